/*
 * Loads the player's gift list from the server and shows it in a RecyclerView. Tapping an entry
 * claims it, opens its details or explains that it cannot be claimed, depending on its status. The
 * list request runs as soon as the view is built. A successful claim updates the tapped item in
 * place before pushing GiftDetailView with the returned code.
 */
package com.fz.sdk.login.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.sdk.R;
import com.fz.sdk.common.config.FzRoleInfo;
import com.fz.sdk.common.config.UrlConst;
import com.fz.sdk.common.http.HttpUtils;
import com.fz.sdk.common.http.RequestUtil;
import com.fz.sdk.common.utils.ToastUtil;
import com.fz.sdk.login.dao.GiftRep;
import com.fz.sdk.login.utils.GiftAdapter;
import com.google.gson.reflect.TypeToken;
import com.caltetro.sdk.http.ResultCallBack;
import com.caltetro.sdk.utils.GsonUtils;
import com.caltetro.sdk.views.BaseActivity;
import com.caltetro.sdk.views.BaseView;

import java.util.ArrayList;

public class GiftView extends BaseView {

    private final BaseActivity activity;

    private RecyclerView giftList;

    public GiftView(BaseActivity activity) {
        super(activity, R.layout.htsd_gift);
        this.activity = activity;
        initView(activity);
    }

    @Override
    protected void initView(Context context) {
        // Close pops this view back to the previous one instead of finishing the activity.
        findViewById(R.id.htsd_tv_gift_close).setOnClickListener(v -> activity.popViewFromStackWithUpdatedContent());
        giftList = findViewById(R.id.htsd_rv_gift_list);
        initData();
    }

    public void initData() {
        // Fetches the gift list with the login token header. A null or empty list toasts "no gifts
        // to claim", a parse failure toasts "failed to parse gift list", and a request error
        // toasts the server message.
        HttpUtils.get(activity, UrlConst.getGifts(), RequestUtil.getInstance().getTokenHeader(), new ResultCallBack() {
            @Override
            public void onData(String data) {
                try {
                    ArrayList<GiftRep> gifts = GsonUtils.fromJsonList(data, new TypeToken<ArrayList<GiftRep>>() {
                    }.getType());
                    if (gifts != null && !gifts.isEmpty()) {
                        GiftView.this.initList(gifts);
                    } else {
                        ToastUtil.showShortT(GiftView.this.activity, "无可领取礼包");
                    }
                } catch (Exception e) {
                    ToastUtil.showShortT(GiftView.this.activity, "解析礼包列表失败");
                }

            }

            @Override
            public void onError(String msg, int code, int rcode) {
                super.onError(msg, code, rcode);
                ToastUtil.showShortT(GiftView.this.activity, "获取礼包列表失败。" + msg);
            }

        });
    }

    public void initList(ArrayList<GiftRep> gifts) {
        giftList.setLayoutManager(new LinearLayoutManager(activity));
        GiftAdapter adapter = new GiftAdapter(activity, gifts);
        adapter.setClickListener((view, position) -> {
            GiftRep giftRep = gifts.get(position);
            if (giftRep.getStatus() == 1) {
                FzRoleInfo roleInfo = FzRoleInfo.getData();
                // The claim request appends the gift id to the gifts URL, plus the reported role's
                // area and role ids. For example, id 7, area 1 and role 42 give getGifts() +
                // "7?area_id=1&role_id=42".
                HttpUtils.get(activity, UrlConst.getGifts() + giftRep.getId() + "?area_id=" + roleInfo.getAreaId() + "&role_id=" + roleInfo.getRoleId(), RequestUtil.getInstance().getTokenHeader(), new ResultCallBack() {
                    @Override
                    public void onError(String msg, int code, int rcode) {
                        super.onError(msg, code, rcode);
                        ToastUtil.showShortT(GiftView.this.activity, "领取礼包失败，" + msg);
                    }

                    @Override
                    public void onData(String data) {
                        // On success the item becomes status 3 with the response body as its code,
                        // so the row is redrawn and a later tap goes straight to the details.
                        giftRep.setStatus(3);
                        giftRep.setCode(data);
                        gifts.set(position, giftRep);
                        adapter.notifyItemChanged(position);
                        GiftDetailView giftDetailView = new GiftDetailView(GiftView.this.activity, gifts.get(position));
                        GiftView.this.activity.pushViewToStack(giftDetailView);
                    }
                });
            } else if (giftRep.getStatus() == 3) {
                GiftDetailView giftDetailView = new GiftDetailView(activity, gifts.get(position));
                activity.pushViewToStack(giftDetailView);
            } else if (giftRep.getStatus() == 2) {
                ToastUtil.showShortT(activity, "未满足领取条件");
            }
        });
        giftList.setAdapter(adapter);
    }

    @Override
    public void onBack() {

    }

    @Override
    public void onClick(View v) {

    }
}
