/*
 * Builds and shows the SDK's modal dialogs from inflated layouts: a spinning wait indicator, a
 * privacy-consent dialog with tappable agreement links, an exit confirmation, and a permission
 * explanation pinned to the top of the screen. Only the single-argument wait dialog keeps static
 * state, in waitingDialog, which cancelDialog later clears. The privacy flow chains dialogs: the
 * consent dialog's exit button opens the confirmation dialog on top of it. Agreeing records
 * consent in SPHelper and then calls back to the caller.
 */
package com.fz.sdk.common.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.LineHeightSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fz.sdk.R;
import com.fz.sdk.common.utils.IPrivacyCallback;
import com.caltetro.sdk.utils.SPHelper;

public class DialogView {


    /**
     * Values for the type argument of showPermissionTipDialog; each selects one of the two
     * description strings below.
     */
    public static final int CONTENT_READ_PHONE_STATE = 1001;
    public static final int CONTENT_WRITE_EXTERNAL_STORAGE = 1002;

    /**
     * Shared by showWaitingDialog(Context) and cancelDialog, so at most one tracked wait dialog
     * exists at a time.
     */
    private static Dialog waitingDialog;

    private static final String READ_PHONE_STATE_DESC = "权限说明\n" +
            "是否允许游戏读写您设备信息或通话的权限，获取该权限读取AndroidId，硬件序列号，imei、oaid、mac地址信息，目的是确保游戏账户安全、能正常使用游戏服务及游戏基础功能。";

    private static final String WRITE_EXTERNAL_STORAGE_DESC = "权限说明\n" +
            "是否允许游戏访问您设备上存储文件的权限，获得该权限目的为了实现账号使用、确保可以下载并保存内容，或者通过缓存来实现内容分享发布服务";

    /**
     * Unlike the single-argument overload, the dialog is cancelable and is never stored in
     * waitingDialog, so cancelDialog cannot close it; the caller must keep and dismiss the
     * returned instance.
     */
    public static Dialog showWaitingDialog(Context activity, DialogInterface.OnCancelListener onCancelListener) {

        View dialogView = LayoutInflater.from(activity).inflate(R.layout.htsd_wait_dialog, null);
        LinearLayout dialog = dialogView.findViewById(R.id.htsd_waiting_dialog);
        ImageView waitIv = dialogView.findViewById(R.id.waitIv);
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.htsd_wait_anim);
        waitIv.startAnimation(animation);

        Dialog dialogContext = new Dialog(activity, R.style.ark_dialog_wait);
        dialogContext.setContentView(dialog, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        dialogContext.setCancelable(true);
        dialogContext.setOnCancelListener(onCancelListener);
        dialogContext.show();
        return dialogContext;
    }

    /**
     * Returns early while the tracked dialog is showing, so repeated calls never stack spinners; a
     * stored dialog that is no longer showing is simply replaced.
     */
    public static void showWaitingDialog(Context activity) {
        if (waitingDialog != null && waitingDialog.isShowing()) {
            return;
        }
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.htsd_wait_dialog, null);
        LinearLayout dialog = dialogView.findViewById(R.id.htsd_waiting_dialog);

        ImageView waitIv = dialogView.findViewById(R.id.waitIv);
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.htsd_wait_anim);
        waitIv.startAnimation(animation);

        waitingDialog = new Dialog(activity, R.style.ark_dialog_wait);
        waitingDialog.setContentView(dialog, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // Not cancelable, so back presses and outside taps are ignored and only cancelDialog
        // closes it.
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    /**
     * Exceptions thrown by dismiss are ignored, and the field is cleared in every case, so the
     * next showWaitingDialog call builds a fresh dialog.
     */
    public static void cancelDialog() {
        if (waitingDialog != null && waitingDialog.isShowing()) {
            try {
                waitingDialog.dismiss();
            } catch (Exception e) {
            }
        }
        waitingDialog = null;
    }

    public static Dialog showPrivacyDialog(Activity context, IPrivacyCallback callback) {

        View dialogView = LayoutInflater.from(context).inflate(R.layout.htsd_privacy_dialog, null);
        LinearLayout dialog = dialogView.findViewById(R.id.htsd_privacy_dialog);
        TextView tvContent = dialogView.findViewById(R.id.htsd_tv_content);


        Button exit = dialogView.findViewById(R.id.htsd_bt_exit);
        Button agree = dialogView.findViewById(R.id.htsd_bt_agree);

        Dialog dialogContext = new Dialog(context, R.style.ark_dialog);
        dialogContext.setContentView(dialog, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        dialogContext.setCancelable(false);

        // The text starts with three spaces, so the span offsets below count them: indices 16 to
        // 21 are 《用户协议》 and 22 to 27 are 《隐私政策》, brackets included, with each end index exclusive.
        SpannableStringBuilder builder = new SpannableStringBuilder();

        builder.append("   请您在使用本游戏前充分阅读《用户协议》《隐私政策》各条款，了解我们对您个人信息" +
                "的处理规则及申请权限的目的。点击“同意”按钮代表你已同意前述协议及本指引。" +
                "\n   在您使用游戏服务的过程中，我们可能会申请【存储（相册）权限】用于下载缓存相关文件。" +
                "可能会申请【设备信息（通话状态与移动网络信息）权限】用于保障服务的正常使用，运行以及账号安全。" +
                "读取电话状态:帮助广告SDK更好识别用户，访问粗略定位:帮助广告SDK更好的工作。上述权限均不会默认或强制开启收集信息。");

        ClickableSpan userAgreement = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the agreement page with 1; the privacy-policy span below passes 0 for the
                // other page.
                PrivacyWebActivity.start(context, 1);
            }
        };

        ClickableSpan privacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyWebActivity.start(context, 0);
            }
        };

        builder.setSpan(userAgreement, 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacyPolicy, 22, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan userAgreementColor = new ForegroundColorSpan(context.getResources().getColor(R.color.htsd_blue));
        ForegroundColorSpan privacyAgreementColor = new ForegroundColorSpan(context.getResources().getColor(R.color.htsd_blue));
        builder.setSpan(userAgreementColor, 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacyAgreementColor, 22, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        // Indents every line of the paragraph by 4 pixels, including wrapped lines.
        LeadingMarginSpan.Standard leadingMarginSpan = new LeadingMarginSpan.Standard(4);
        builder.setSpan(leadingMarginSpan, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Raises any line shorter than 48 pixels to 48 by splitting the gap between top and
        // bottom. Example: top to bottom of 40 gives extra 4, so top moves up 4 and bottom down 4;
        // a height of 41 gives extra 3 because the division truncates.
        LineHeightSpan lineHeightSpan = (text, start, end, spanstartv, v, fm) -> {
            if (fm.bottom - fm.top < 48) {
                int extra = (48 - (fm.bottom - fm.top)) / 2;
                fm.top = fm.ascent - extra;
                fm.bottom = fm.descent + extra;
                // Setting ascent equal to top moves the baseline down by the added space, and
                // zeroing leading keeps the height at the computed value.
                fm.ascent = fm.top;
                fm.leading = 0;
            }
        };

        builder.setSpan(lineHeightSpan, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(builder);

        // Opens the confirmation dialog on top and leaves this one showing behind it, so agreeing
        // there returns the user here.
        exit.setOnClickListener(v -> {
            showPrivacyConfirmDialog(context);
        });
        // Dismisses first, then saves the consent flag, then notifies the caller.
        agree.setOnClickListener(v -> {
            dialogContext.dismiss();
            SPHelper.getInstance(context).put("privacy_is_agree", true);
            callback.onAgree();
        });
        dialogContext.show();
        return dialogContext;

    }

    public static Dialog showPrivacyConfirmDialog(Activity context) {

        View dialogView = LayoutInflater.from(context).inflate(R.layout.htsd_privacy_confirm_dialog, null);
        LinearLayout dialog = dialogView.findViewById(R.id.htsd_privacy_confirm_dialog);
        TextView tvContent = dialogView.findViewById(R.id.htsd_tv_content);

        Button exit = dialogView.findViewById(R.id.htsd_bt_exit);
        Button agree = dialogView.findViewById(R.id.htsd_bt_agree);

        Dialog dialogContext = new Dialog(context, R.style.ark_dialog);
        dialogContext.setContentView(dialog, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        dialogContext.setCancelable(false);

        SpannableStringBuilder builder = new SpannableStringBuilder();

        builder.append(context.getString(R.string.htsd_privacy_confirm_tip));

        ClickableSpan userAgreement = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyWebActivity.start(context, 1);
            }
        };

        ClickableSpan privacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyWebActivity.start(context, 0);
            }
        };

        // The offsets are fixed, so they only line up with the link text if the string resource
        // keeps both links at exactly these character positions.
        builder.setSpan(userAgreement, 2, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacyPolicy, 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan userAgreementColor = new ForegroundColorSpan(context.getResources().getColor(R.color.htsd_blue));
        ForegroundColorSpan privacyAgreementColor = new ForegroundColorSpan(context.getResources().getColor(R.color.htsd_blue));
        builder.setSpan(userAgreementColor, 2, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacyAgreementColor, 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        LineHeightSpan lineHeightSpan = (text, start, end, spanstartv, v, fm) -> {
            if (fm.bottom - fm.top < 48) {
                int extra = (48 - (fm.bottom - fm.top)) / 2;
                fm.top = fm.ascent - extra;
                fm.bottom = fm.descent + extra;
                fm.ascent = fm.top;
                fm.leading = 0;
            }
        };

        builder.setSpan(lineHeightSpan, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(builder);

        exit.setOnClickListener(v -> {
            // Ends the whole process immediately, not just this dialog.
            System.exit(0);
        });
        agree.setOnClickListener(v -> {
            // Closes only the confirmation, so the privacy dialog underneath is shown again.
            dialogContext.dismiss();
        });
        dialogContext.show();
        return dialogContext;

    }

    /**
     * A type other than the two constants leaves whatever text the layout already defines. The
     * dialog uses the default theme rather than an SDK style and stays cancelable.
     */
    public static Dialog showPermissionTipDialog(Context context, int type) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.htsd_permission_tip, null);
        TextView tvContent = dialogView.findViewById(R.id.htsd_tv_content);

        if (type == CONTENT_READ_PHONE_STATE) {
            tvContent.setText(READ_PHONE_STATE_DESC);
        } else if (type == CONTENT_WRITE_EXTERNAL_STORAGE) {
            tvContent.setText(WRITE_EXTERNAL_STORAGE_DESC);
        }
        Dialog dialogContext = new Dialog(context);
        dialogContext.setContentView(dialogView);
        //dialog 顶部展示
        dialogContext.getWindow().setGravity(Gravity.TOP);
        // A transparent window, so only the inflated layout's own background is visible.
        dialogContext.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogContext.show();
        return dialogContext;
    }
}
