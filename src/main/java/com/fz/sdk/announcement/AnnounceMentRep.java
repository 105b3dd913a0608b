/*
 * Holds one announcement read from a server response: parseJson lets the Result base read its
 * part, then copies each announcement field from the nested object named by getShortName(),
 * "data". Being Serializable, an instance travels in a dialog fragment's Bundle arguments, and
 * AnnouncementUtil reads its id, type, popTimes, popInterval and interfereStatus to decide whether
 * the text or image dialog is shown.
 */
package com.fz.sdk.announcement;

import com.fz.sdk.common.dao.Result;
import com.caltetro.sdk.utils.JsonParseInterface;

import java.io.Serializable;

import org.json.JSONObject;

public class AnnounceMentRep extends Result implements JsonParseInterface, Serializable {

    private long id;// 公告id
    private int type;// 公告类型（1：文字公告，其他：图片公告）
    private String title;// 公告标题
    private String content;// 公告内容
    private String btnContent;// 按钮内容
    private String jumpUrl;// 跳转链接
    private String pictureUrl;// 公告图片
    private int popFrequency;// 弹出频率
    private int popTimes;// 可弹出次数,整数
    private int popInterval;//可弹出间隔、小时，整数
    private int interfereStatus;// 公告强制标志：0 时不论是否已读都可弹出，其他值时已读后不再弹出

    @Override
    public void parseJson(JSONObject json) {
        super.parseJson(json);
        // A null object leaves every announcement field untouched.
        if (json == null) return;

        try {
            // getJSONObject throws if "data" is missing or is not an object; the catch below then
            // leaves every field at its prior value, 0 or null on a fresh instance.
            JSONObject noticedata = json.getJSONObject(getShortName());
            if (noticedata != null) {
                // Each opt call falls back to 0 or "" when its key is absent, so a partial object
                // still fills all eleven fields.
                id = noticedata.optLong("id", 0);
                type = noticedata.optInt("type", 0);
                title = noticedata.optString("title", "");
                content = noticedata.optString("content", "");
                btnContent = noticedata.optString("btnContent", "");
                jumpUrl = noticedata.optString("jumpUrl", "");
                pictureUrl = noticedata.optString("pictureUrl", "");
                popFrequency = noticedata.optInt("popFrequency", 0);
                popTimes = noticedata.optInt("popTimes", 0);
                popInterval = noticedata.optInt("popInterval", 0);
                interfereStatus = noticedata.optInt("interfereStatus", 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBtnContent() {
        return btnContent;
    }

    public void setBtnContent(String btnContent) {
        this.btnContent = btnContent;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public int getPopFrequency() {
        return popFrequency;
    }

    public void setPopFrequency(int popFrequency) {
        this.popFrequency = popFrequency;
    }

    public int getPopTimes() {
        return popTimes;
    }

    public void setPopTimes(int popTimes) {
        this.popTimes = popTimes;
    }

    public int getPopInterval() {
        return popInterval;
    }

    public void setPopInterval(int popInterval) {
        this.popInterval = popInterval;
    }

    public int getInterfereStatus() {
        return interfereStatus;
    }

    public void setInterfereStatus(int interfereStatus) {
        this.interfereStatus = interfereStatus;
    }

    @Override
    public String getShortName() {
        return "data";
    }

    @Override
    public JSONObject buildJson() {
        return null;
    }
}
