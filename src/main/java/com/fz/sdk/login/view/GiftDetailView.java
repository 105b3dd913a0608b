/*
 * Shows one gift's name, contents and code, with a button that copies the code to the clipboard
 * and confirms with a toast. GiftView creates it after a gift is claimed, or when an already
 * claimed gift is tapped, and passes the GiftRep that holds the code.
 */
package com.fz.sdk.login.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.sdk.R;
import com.fz.sdk.common.utils.ToastUtil;
import com.fz.sdk.login.dao.GiftRep;
import com.dorratia.cdk.util.SDKTools;
import com.caltetro.sdk.views.BaseActivity;
import com.caltetro.sdk.views.BaseView;

public class GiftDetailView extends BaseView {

    private BaseActivity activity;
    private ImageView backIv;
    private ImageView closeIv;
    private ImageView giftIv;
    private TextView nameTv;
    private TextView contentTv;
    private TextView codeTv;
    private Button copyBt;
    private GiftRep gift;

    public GiftDetailView(BaseActivity activity, GiftRep gift) {
        super(activity, R.layout.htsd_gift_collect);
        this.activity = activity;
        // gift must be non-null and set before initView, which reads its name, content and code.
        this.gift = gift;
        initView(activity);
    }

    @Override
    protected void initView(Context context) {
        backIv = findViewById(R.id.htsd_iv_gift_collect_back);
        backIv.setOnClickListener(this);

        closeIv = findViewById(R.id.htsd_iv_gift_collect_close);
        closeIv.setOnClickListener(this);

        giftIv = findViewById(R.id.htsd_iv_gift_collect_pic);

        nameTv = findViewById(R.id.htsd_iv_gift_collect_gift_name);
        contentTv = findViewById(R.id.htsd_iv_gift_collect_gift_content);
        codeTv = findViewById(R.id.htsd_iv_gift_collect_code);
        copyBt = findViewById(R.id.htsd_iv_gift_collect_copy);
        copyBt.setOnClickListener(this);


        nameTv.setText(gift.getName());
        // The content text is prefixed with the label "Gift contents:".
        contentTv.setText("礼包内容：" + gift.getContent());

        codeTv.setText(gift.getCode());
    }

    @Override
    public void onClick(View view) {
        int vid = view.getId();
        if (vid == R.id.htsd_iv_gift_collect_back) {
            // Back returns to the previous stacked view, the gift list when opened from GiftView;
            // close ends the whole activity.
            activity.popViewFromStackWithUpdatedContent();
        } else if (vid == R.id.htsd_iv_gift_collect_close) {
            activity.finish();
        } else if (vid == R.id.htsd_iv_gift_collect_copy) {
            // Copies the same code shown in codeTv, which GiftView filled from the claim response.
            SDKTools.copyToClipBoard(activity, gift.getCode());
            ToastUtil.showShortT(activity, "复制成功！");
        }
    }

    @Override
    public void onBack() {

    }
}
