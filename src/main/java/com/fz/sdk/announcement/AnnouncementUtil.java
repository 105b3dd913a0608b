/*
 * Decides whether the server announcement is shown and keeps a per-user record of its showings
 * through SPHelper as Gson JSON. getNotice fetches the announcement; resultCode 0 wipes the
 * record, any other code goes to showAnnounceMentDialog. That method sets the per-openId storage
 * key, resets the record when the id or type changed, checks read state, pop count and hour
 * interval, then posts showDialog 150 ms later. showDialog updates and saves the record before
 * opening the text or image dialog, whose taps call setRead. Every record read or write uses the
 * static ANNOUNCEMENT_DATA key, so its value at call time picks the user.
 */
package com.fz.sdk.announcement;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.fz.sdk.FzApp;
import com.fz.sdk.common.config.UrlConst;
import com.fz.sdk.common.http.HttpUtils;
import com.fz.sdk.common.http.RequestUtil;
import com.fz.sdk.common.utils.MyActivityManager;
import com.fz.sdk.login.utils.AccountHelper;
import com.google.gson.Gson;
import com.caltetro.sdk.http.Callback;
import com.caltetro.sdk.http.Request;
import com.caltetro.sdk.http.Response;
import com.caltetro.sdk.utils.JsonUtil;
import com.caltetro.sdk.utils.LogUtils;
import com.caltetro.sdk.utils.SPHelper;

public class AnnouncementUtil {

    /**
     * Set in showAnnounceMentDialog to "<openId>_data"; the storage methods below use whatever
     * value it last received.
     */
    private static  String ANNOUNCEMENT_DATA;

    public static void showAnnounceMentDialog(AnnounceMentRep data){
        String openId = AccountHelper.getOpenIdFromCache(MyActivityManager.getInstance().getCurrentActivity());
        ANNOUNCEMENT_DATA = openId + "_data";
        int popTimes = data.getPopTimes(); //弹出次数
        int popFrequency = data.getPopFrequency(); //弹出频率
        long popInterval = data.getPopInterval(); //弹出间隔

        // Returns early when the same announcement was already read and interfereStatus is
        // non-zero; a new id or type wipes the record first, so the checks below start from a
        // fresh count.
        if(!resetLocalPopData(data.getId(), data.getType(), data.getInterfereStatus())) return;

        // Read after the reset so a wiped record is seen.
        AcLocalData localData = getLocalPopData();

        // Example: popTimes 3 allows a showing while the stored count is 0, 1 or 2; popTimes 0
        // never shows.
        if (localData.getCount() < popTimes) {// 未达到弹出上限
            long interval = System.currentTimeMillis() - localData.popLastTime;//计算间隔
            // popInterval is a long here, so the product is computed in long: 2 hours gives 2 *
            // 3600 * 1000 = 7,200,000 ms, and 0 passes unless the clock went backwards.
            if (interval >= popInterval * 3600 * 1000) {// 达到间隔
                runDialog(() -> showDialog(data, localData));
            }
        }

    }

    private static void showDialog(AnnounceMentRep data, AcLocalData localData) {

        int type = data.getType();
        // The record is saved before any dialog is tried, so this showing counts toward popTimes
        // and restarts the interval even when no activity is current or the picture URL is
        // rejected.
        localData.count++;
        localData.id = data.getId();
        localData.popLastTime = System.currentTimeMillis();
        localData.popType = data.getType();
        saveLocalPopData(localData);

        if (type == 1) {
            // 1文本 其他图片
            try {
                // Exceptions while showing are swallowed, leaving the saved count in place.
                if (MyActivityManager.getInstance().getCurrentActivity()!=null){
                    AnnouncementTextDialog.getInstance().setData(data).showDialog(MyActivityManager.getInstance().getCurrentActivity());
                }

            } catch (Exception e) {
            }
        } else if (!TextUtils.isEmpty(data.getPictureUrl()) && data.getPictureUrl().contains("http")) {
            // Reached for a non-empty picture URL containing "http"; any other non-text
            // announcement shows no dialog.
            try {
                if (MyActivityManager.getInstance().getCurrentActivity()!=null){
                    AnnouncementImageDialog.getInstance().setData(data).showDialog(MyActivityManager.getInstance().getCurrentActivity());
                }
            } catch (Exception e) {
            }
        }

    }

    /**
     * 命中清空
     */
    public static void cleanLocalPopData() {
        // A fresh AcLocalData replaces the stored record, resetting its count, read flag, id and
        // type.
        saveLocalPopData(new AcLocalData());
    }

    /**
     * 命中更新
     */
    public static void saveLocalPopData(AcLocalData localData) {
        String json = new Gson().toJson(localData);
        SPHelper.getInstance(FzApp.getApplication()).put(ANNOUNCEMENT_DATA, json);
    }

    /**
     * 用户操作行为
     */
    public static void setRead() {
        AcLocalData localData = getLocalPopData();
        // The record is saved even when it was already read.
        if (!localData.hasRead) {
            localData.hasRead = true;
        }
        saveLocalPopData(localData);
    }

    //获取本地保存json内容
    public static AcLocalData getLocalPopData() {
        AcLocalData localData = null;
        try {
            String jsonString = (String) SPHelper.getInstance(FzApp.getApplication())
                    .getSp(ANNOUNCEMENT_DATA, new AcLocalData());
            Gson gson = new Gson();
            localData = gson.fromJson(jsonString, AcLocalData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception while reading or parsing, or a null parse result, falls back to a new
        // AcLocalData.
        if (localData == null) {
            localData = new AcLocalData();
        }
        return localData;
    }

    //返回值true是可以显示公告   ：  false不可以显示公告
    public static boolean resetLocalPopData(long id, int type, int interfereStatus) {
        // Example: stored id 5, type 1 and incoming id 6, type 1 differ, so the record is wiped
        // and true returned; with the same id and type, interfereStatus 0 returns true and any
        // other value returns true only while unread.
        long local_id = getLocalPopData().id;
        long local_popType = getLocalPopData().popType;
        if(local_id != id || type != local_popType){
            cleanLocalPopData();
            return true;
        }
        if (interfereStatus == 0) return true;
        return !getLocalPopData().hasRead;
    }

    public static void getNotice(Activity activity) {

        try {
            // The request goes through the current activity, while the openId for the URL is
            // looked up with the passed activity.
            HttpUtils.get(MyActivityManager.getInstance().getCurrentActivity(), UrlConst.getNoticeUrl(AccountHelper.getOpenIdFromCache(activity)), RequestUtil.getInstance().getTokenHeader(), new Callback() {
                @Override
                public void onFailure(Request request, Exception e) {
                    LogUtils.e("获取公告失败：" + e.getMessage());
                }

                @Override
                public void onResponse(Response response) {
                    AnnounceMentRep data = JsonUtil.parseJSonObjectNotShortName(AnnounceMentRep.class, response.responseContent.toString());
                    if (data == null) return;
                    // On resultCode 0 the stored record is wiped and no dialog appears.
                    if (data.resultCode == 0) {
                        AnnouncementUtil.cleanLocalPopData();
                    } else {
                        try {
                            showAnnounceMentDialog(data);

                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static  void runDialog(Runnable runnable){
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, and the dialog code then runs on that thread 150 ms later.
        Handler handler = new Handler();
        handler.postDelayed(runnable,150);
    }

}
