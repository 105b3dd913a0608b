/*
 * First step of changing the bound phone. The current phone is shown masked, and "next" requests a
 * "changeBindPhone" code for it. Only when that request succeeds is PhoneCodeView pushed with the
 * same phone; an error shows a fixed toast and stays here. Back pops with a refresh, and the
 * problem link opens ProblemDialog.
 */
package com.fz.sdk.login.view;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.sdk.R;
import com.fz.sdk.common.http.RequestUtil;
import com.fz.sdk.common.utils.ToastUtil;
import com.fz.sdk.login.FloatMangerActivity;
import com.fz.sdk.login.dialog.ProblemDialog;
import com.caltetro.sdk.http.ResultCallBack;
import com.caltetro.sdk.utils.StringUtils;
import com.caltetro.sdk.views.BaseView;

/**
 * @类功能说明:换绑手机提示
 * Shows the bound phone masked; next sends a code to it and opens PhoneCodeView, which verifies
 * the old phone and then opens the change-bind view.
 */
public class ChangePhoneTipView extends BaseView {

    private FloatMangerActivity activity;
    /**
     * The phone currently bound; the code always goes to it and the player never types it here.
     */
    private String phone;

    private TextView contentTv;
    private Button nextBt;
    private ImageView backIv;
    private TextView problemTv;

    public ChangePhoneTipView(FloatMangerActivity activity, String phone) {
        super(activity, R.layout.htsd_change_phone_tip);
        this.activity = activity;
        this.phone = phone;
        initView(activity);
    }

    @Override
    protected void initView(Context context) {
        contentTv = findViewById(R.id.htsd_tv_phone_change_content);
        // Only the masked form from StringUtils.omitString is shown.
        contentTv.setText(StringUtils.omitString(phone));

        nextBt = findViewById(R.id.htsd_bt_phone_change_next);
        nextBt.setOnClickListener(this);

        backIv = findViewById(R.id.htsd_iv_phone_change_back);
        backIv.setOnClickListener(this);

        problemTv = findViewById(R.id.htsd_tv_phone_change_problem);
        // setFlags replaces all paint flags, so anti-aliasing is set again together with the
        // underline.
        problemTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        problemTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.htsd_bt_phone_change_next) {//下一步
            // The code view is pushed only on success; on error the player stays here with a toast.
            RequestUtil.getInstance().getPhoneCode(activity, phone, "changeBindPhone", true, new ResultCallBack() {
                @Override
                public void onError(String msg, int code, int charge) {
                    super.onError(msg, code, charge);
                    // A fixed resource text is shown, not the server's msg.
                    ToastUtil.showShortT(activity, R.string.htsd_get_phonecode_fail);
                }

                @Override
                public void onSuccess() {
                    // Passing the same phone lets PhoneCodeView verify the number the code was
                    // sent to.
                    activity.pushViewToStack(new PhoneCodeView(activity, phone));
                }
            });
        } else if (id == R.id.htsd_iv_phone_change_back) {//返回
            activity.popViewFromStackWithUpdatedContent();
        } else if (id == R.id.htsd_tv_phone_change_problem) {//遇到问题
            // The dialog is shown through the activity's framework fragment manager under
            // ProblemDialog.TAG.
            new ProblemDialog()
                    .setArguments(activity)
                    .show(activity.getFragmentManager(), ProblemDialog.TAG);
        }
    }

    @Override
    public void onBack() {
        activity.onBackPressed();
    }
}
