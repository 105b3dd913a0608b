/*
 * Shows an image-only announcement in a dialog fragment that the back key and outside taps do not
 * cancel; the close icon dismisses it. A static instance is handed out by getInstance, given the
 * announcement in its arguments by setData, shown by showDialog, and dropped again in onDismiss so
 * the next getInstance creates a new one. onInflated dims the window, sizes the image to a square,
 * loads the picture URL, and on an image tap marks the announcement read and opens its jump link
 * if there is one.
 */
package com.fz.sdk.announcement;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.fz.sdk.R;
import com.fz.sdk.common.utils.DimensionUtil;
import com.fz.sdk.common.utils.NetImageView;
import com.fz.sdk.common.views.PrivacyWebActivity;
import com.fz.sdk.dialog.BaseDialogFragment;

/**
 * 后台公告 纯图
 */
public class AnnouncementImageDialog extends BaseDialogFragment {
    private static final String CONTENT = "content";
    @Override
    protected int getDialogLayoutResId() {
        return R.layout.htsd_announcement_image_dialog;
    }

    @Override
    protected boolean getCancelable() {
        return false;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Guarded because getDialog() can return null; the content setup below still runs then.
        if (getDialog() != null) {
            WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
            // A dim of 0.85 darkens what lies behind the dialog; it takes effect only with
            // FLAG_DIM_BEHIND added below.
            layoutParams.dimAmount = 0.85f;
            layoutParams.alpha = 1.0f;
            getDialog().getWindow().setAttributes(layoutParams);
            // 背景变暗
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        AnnounceMentRep popData = (AnnounceMentRep) getArguments().getSerializable(CONTENT);
        View htsd_ivClose = contentView.findViewById(R.id.iv_close);
        NetImageView htsd_ivImage = contentView.findViewById(R.id.iv_image);

        ViewGroup.LayoutParams lp = htsd_ivImage.getLayoutParams();
        // Width and height both use screen width, so the image is square: on a 1080-pixel-wide
        // screen, (int)(1080 * 0.85) = 918 by 918.
        lp.width =(int) (DimensionUtil.getScreenWidth(getActivity()) * 0.85);
        lp.height =(int) (DimensionUtil.getScreenWidth(getActivity()) * 0.85);
        htsd_ivImage.setLayoutParams(lp);


        if (popData != null){
            htsd_ivImage.setImageURL(popData.getPictureUrl());
        }

        htsd_ivImage.setOnClickListener(v -> {
            // Any tap on the image counts as read, even with no link, and the dialog stays open
            // after the link opens.
            AnnouncementUtil.setRead();
            if (popData != null && popData.getJumpUrl() != null && !popData.getJumpUrl().isEmpty()){
                PrivacyWebActivity.start(getActivity(), popData.getJumpUrl());
            }
        });

        htsd_ivClose.setOnClickListener(v -> {dismiss();});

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
        // Same 85% of screen width as the image.
        return (int)(DimensionUtil.getScreenWidth(getActivity()) * 0.85);
    }

    private static AnnouncementImageDialog dialogFrg;
    public static AnnouncementImageDialog getInstance(){
        if (dialogFrg == null) {
            dialogFrg = new AnnouncementImageDialog();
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

    public AnnouncementImageDialog setData(AnnounceMentRep data) {
        Bundle args = new Bundle();
        args.putSerializable(CONTENT, data);
        // Arguments go on the static instance, so getInstance must run before this.
        dialogFrg.setArguments(args);
        return dialogFrg;
    }

}
