/*
 * Shows a text announcement in a dialog fragment that the back key and outside taps can cancel,
 * sized to 85% of screen width and 60% of screen height. It uses the same static single-instance
 * flow as the image dialog: getInstance, setData storing the announcement in the arguments,
 * showDialog, and onDismiss clearing the reference. onInflated renders content and title from HTML
 * and shows the button only when both button text and a jump link exist; otherwise it hides the
 * button and records the announcement as read.
 */
package com.fz.sdk.announcement;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.fz.sdk.R;
import com.fz.sdk.common.utils.DimensionUtil;
import com.fz.sdk.common.views.PrivacyWebActivity;
import com.fz.sdk.dialog.BaseDialogFragment;

/**
 * 后台公告 纯文本
 */
public class AnnouncementTextDialog extends BaseDialogFragment {
    private static final String CONTENT = "content";

    private TextView htsd_tv_title;
    private TextView htsd_tv_content;
    private TextView confirmBt;

    @Override
    protected int getDialogLayoutResId() {
        return R.layout.htsd_announcement_text_dialog;
    }

    @Override
    protected boolean getCancelable() {
        return true;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {


        htsd_tv_title = contentView.findViewById(R.id.htsd_tv_title);
        htsd_tv_content = contentView.findViewById(R.id.htsd_tv_content);
        confirmBt = contentView.findViewById(R.id.confirmBt);

        // The announcement comes back from the Bundle filled in setData.
        AnnounceMentRep popData = (AnnounceMentRep) getArguments().getSerializable(CONTENT);
        if (popData != null) {
            // Content keeps its HTML styling and links as a Spanned, while the title below is
            // flattened to plain text with toString().
            htsd_tv_content.setText(HtmlCompat.fromHtml(popData.getContent(), HtmlCompat.FROM_HTML_MODE_COMPACT));

            // With an empty title the layout's own title text stays.
            if (!TextUtils.isEmpty(popData.getTitle())){
                htsd_tv_title.setText(Html.fromHtml(popData.getTitle()).toString());
            }

            if (!TextUtils.isEmpty(popData.getBtnContent()) && !TextUtils.isEmpty(popData.getJumpUrl())){
                confirmBt.setVisibility(View.VISIBLE);
                String text = HtmlCompat.fromHtml(popData.getBtnContent(), HtmlCompat.FROM_HTML_MODE_COMPACT).toString();//去掉后部自动添加的换行符的空行
                // Example: a result of "Go\n" becomes "Go"; only one trailing newline is removed,
                // so "Go\n\n" keeps one.
                if (text.endsWith("\n"))
                    text = text.substring(0, text.length() - 1);
                confirmBt.setText(text);
            } else {
                confirmBt.setVisibility(View.GONE);
                // 没有跳转按钮时，展示即视为已读
                AnnouncementUtil.setRead();
            }
        }

        // Marks the announcement as read before opening the link. Both branches dismiss this
        // fragment, which after a rotation is no longer the shared instance.
        confirmBt.setOnClickListener(v -> {
            AnnouncementUtil.setRead();
            if (TextUtils.isEmpty(popData.getJumpUrl())){
                dismiss();
            } else {
                // Dismissing right after start removes the dialog while the web page opens over
                // it.
                PrivacyWebActivity.start(getActivity(), popData.getJumpUrl());
                dismiss();
            }
        });

    }

    //------------------------以下为 Dialog 默认所需方法 -----------------------------
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing the static reference makes getInstance build a new fragment next time instead
        // of returning this one.
        dialogFrg = null;
    }

    @Override
    public int getWidth() {
        return (int)(DimensionUtil.getScreenWidth(getActivity()) * 0.85);
    }

    @Override
    public int getHeight() {
        // Example: on a 2340-pixel-high screen the dialog is (int)(2340 * 0.6) = 1404 pixels tall;
        // the image dialog sets no height here.
        return (int)(DimensionUtil.getScreenHeight(getActivity()) * 0.6);
    }

    private static AnnouncementTextDialog dialogFrg;
    public static AnnouncementTextDialog getInstance(){
        if (dialogFrg == null) {
            dialogFrg = new AnnouncementTextDialog();
        }
        return dialogFrg;
    }

    public void showDialog(Activity activity) {
        // Shows nothing once onDismiss has cleared the static instance; the empty string is the
        // fragment tag.
        if (dialogFrg != null) {
            show(activity.getFragmentManager(), "");
        }

    }

    public AnnouncementTextDialog setData(AnnounceMentRep data) {
        Bundle args = new Bundle();
        args.putSerializable(CONTENT, data);
        // Arguments go on the static instance, so getInstance must run before this.
        dialogFrg.setArguments(args);
        return dialogFrg;
    }

}
