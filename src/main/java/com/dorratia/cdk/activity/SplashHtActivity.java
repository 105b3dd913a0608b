/*
 * Gates the app launch on a one-time agreement. On create it reads the agreement page addresses
 * from an asset properties file, then checks the stored "userAgreementResult" flag. If the flag is
 * false, it shows a dialog that cannot be cancelled; its tip text carries two clickable ranges
 * that open those addresses in WebViewHtActivity. Agreeing stores the flag as true and starts the
 * game, while exiting ends the process. Once the flag is true, later launches skip the dialog and
 * go straight to the game activity, which is resolved through the implicit action
 * "<package>.GAME".
 */
package com.dorratia.cdk.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorratia.cdk.R;
import com.dorratia.cdk.ResourcesUtils;
import com.caltetro.sdk.utils.SPHelper;
import com.dorratia.cdk.util.SDKTools;

import java.util.Map;

public class SplashHtActivity extends Activity {
    private ImageView imageView;

    /**
     * Both fields stay "" when the properties file cannot be read; a key that is missing from the
     * file turns the field into null, because Map.get returns null.
     */
    String user_agreement_url = "";
    String privacy_agreement_url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView, otherwise the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ht_agreement);
        Map<String, String> propsConfig = SDKTools.getAssetPropConfig(this,"ht_developer_config.properties");
        imageView=findViewById(ResourcesUtils.getId(this,"htsd_cdk_splash"));
        if (propsConfig != null) {
            user_agreement_url = propsConfig.get("user_agreement_url");
            privacy_agreement_url = propsConfig.get("privacy_agreement_url");
        }
        // The stored value is cast to boolean and defaults to false, so a fresh install always
        // shows the dialog.
        boolean result = (boolean) SPHelper.getInstance(this).getSp("userAgreementResult", false);
        if (!result) {
            showPrivacyDialog(this);
        } else {
            openGameActivity();
        }

    }

    //显示隐私协议窗
    public Dialog showPrivacyDialog(Activity context) {
        View dialogView = LayoutInflater.from(context).inflate(ResourcesUtils.getLayoutId(context,"dialog_ht_agreement"), null);
        TextView textView = dialogView.findViewById(ResourcesUtils.getId(context,"ht_tv_content"));
        Button bt_exit = dialogView.findViewById(ResourcesUtils.getId(context,"ht_bt_exit"));
        Button bt_agree = dialogView.findViewById(ResourcesUtils.getId(context,"ht_bt_agree"));
        Dialog dialog = new Dialog(context, ResourcesUtils.getStyleId(context, "ht_dialog"));
        dialog.setContentView(dialogView);
        // Back press and outside touches cannot dismiss the dialog, so the user has to choose one
        // of the two buttons.
        dialog.setCancelable(false);
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        String privacyTip = ResourcesUtils.getStringFromRes(context,"ht_privacy_tip");
        spannable.append(privacyTip);
        //协议点击事件
        ClickableSpan click_span_1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewHtActivity.startWebViewActivity(context, user_agreement_url);
            }
        };
        ClickableSpan click_span_2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewHtActivity.startWebViewActivity(context, privacy_agreement_url);
            }
        };
        // The offsets are character positions in the ht_privacy_tip string: characters 16–21 open
        // the user agreement and 22–27 open the privacy agreement. Rewording that string means
        // updating these offsets. A string shorter than 28 characters makes setSpan throw.
        spannable.setSpan(click_span_1, 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(click_span_2, 22, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //协议字体颜色
        ForegroundColorSpan span_link1 = new ForegroundColorSpan(ResourcesUtils.getColorFromRes(context,"ht_blue"));
        ForegroundColorSpan span_link2 = new ForegroundColorSpan(ResourcesUtils.getColorFromRes(context,"ht_blue"));
        // Each range gets its own colour span object because one span instance can be attached at
        // only one place in the text.
        spannable.setSpan(span_link1, 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(span_link2, 22, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //启动超链接
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Without the LinkMovementMethod set just above, the ClickableSpans are drawn but taps on
        // them do nothing.
        textView.setText(spannable);
        //退出游戏
        bt_exit.setOnClickListener(v -> {
            // Closes the activity and then terminates the whole process; the agreement flag stays
            // false, so the dialog appears again on the next launch.
            finish();
            System.exit(0);
        });
        //同意协议并进入游戏
        bt_agree.setOnClickListener(v -> {
            // The flag is saved only on this path, so it becomes true only after an explicit
            // agree.
            dialog.dismiss();
            SPHelper.getInstance(context).put("userAgreementResult", true);
            openGameActivity();
        });
        // Makes the dialog window's background transparent, so only the inflated layout's own
        // background is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        return dialog;
    }


    //进入游戏
    public void openGameActivity() {
        // Implicit intent: some activity must declare an intent filter for this action, or
        // startActivity throws ActivityNotFoundException. The finish() call after it removes the
        // splash from the back stack.
        Intent intent = new Intent();
        intent.setAction(getPackageName() + ".GAME");
        startActivity(intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
