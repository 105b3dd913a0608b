package com.fz.sdk.announcement;

/**
 * The per-account pop record of the current announcement, stored as JSON by AnnouncementUtil.
 */
public class AcLocalData {
    int count;
    long id;
    long popLastTime;
    int popType;
    boolean hasRead;

    public int getCount() {
        return count;
    }
}
