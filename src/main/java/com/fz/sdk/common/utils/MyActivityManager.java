package com.fz.sdk.common.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The app's live activities and the last resumed one, fed by FzApp's lifecycle callbacks. Only
 * weak references are kept, so a finished activity is never held here.
 */
public class MyActivityManager {
    private static final MyActivityManager instance = new MyActivityManager();

    private final List<WeakReference<Activity>> activities = new ArrayList<>();
    private WeakReference<Activity> currentActivity;

    private MyActivityManager() {
    }

    public static MyActivityManager getInstance() {
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    /**
     * Also forgets it as the current activity, so getCurrentActivity never returns a destroyed one.
     */
    public synchronized void removeActivity(Activity activity) {
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            Activity item = it.next().get();
            if (item == null || item == activity) {
                it.remove();
            }
        }
        if (getCurrentActivity() == activity) {
            currentActivity = null;
        }
    }

    public synchronized void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    /**
     * null before any activity has resumed, or once the last resumed one is gone.
     */
    public synchronized Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }
}
