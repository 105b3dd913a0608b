/*
 * Base for dialog fragments that inflate a layout chosen by the subclass and then style the dialog
 * window. onCreateView applies the cancel rules to the dialog and inflates getDialogLayoutResId
 * into mContainer. onActivityCreated later passes that view to onInflated and sets a transparent,
 * padding-free window sized by getWidth, getHeight and setPosition. isShow makes a second show
 * call do nothing while the dialog is up, and onDismiss clears it.
 */
package com.fz.sdk.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 描述:封装弹出框的基本属性
 */

public  abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Set in onCreateView; onActivityCreated runs onInflated and window styling only when it is
     * non-null.
     */
    protected View mContainer;
    /**
     * True from a successful show call until onDismiss, and used to block repeated show calls.
     */
    private boolean isShow;


    /**
     * Full width and content height by default, read through getWidth and getHeight when the
     * window params are built.
     */
    private int mWidth = WindowManager.LayoutParams.MATCH_PARENT;
    private int mHeight = WindowManager.LayoutParams.WRAP_CONTENT;



    protected abstract int getDialogLayoutResId();

    protected abstract void onInflated(View v, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            return null;
        }
        // Cancel rules are applied before inflation, while the dialog already exists.
        setDialogAttributes(getDialog());
        mContainer = inflater.inflate(getDialogLayoutResId(), container,
                false);
        return mContainer;
    }

    protected void setDialogAttributes(Dialog dialog) {
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(getCanceledOnTouchOutside());
            // 设置屏蔽返回键
            getDialog().setOnKeyListener(new Dialog.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Returning true consumes the back key, so a non-cancelable dialog ignores
                        // it; with the default getCancelable of true this returns false and back
                        // closes the dialog normally.
                        return !getCancelable();
                    } else {
                        return false;
                    }
                }
            });
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Null when the inflater was null in onCreateView, in which case onInflated and styling
        // are skipped.
        if (mContainer != null) {
            onInflated(mContainer, savedInstanceState);
            // Window styling runs after onInflated, so the subclass has set up its views before
            // the window is resized.
            setWindowStyle(getDialog().getWindow());
        }
    }

    protected boolean isShow() {
        return isShow;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        isShow = false;

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A second show while isShow is true returns early, so the same fragment is not added to
        // the manager twice.
        if (isShow) {
            return;
        }
        super.show(manager, tag);
        // Set after super.show, which only commits a fragment transaction; the dialog itself
        // appears later.
        isShow = true;
    }

    protected void setWindowStyle(Window window) {
        // On API 23 and up, a null window or a missing context skips all styling.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && (window == null || getContext() == null)) {
            return;
        }
        // A transparent background lets the layout's own shape show, and zero decor padding lets a
        // MATCH_PARENT width reach the screen edges.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(getLayoutParams(window.getAttributes()));
    }


    public int setPosition() {
        return Gravity.CENTER;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    protected WindowManager.LayoutParams getLayoutParams(WindowManager.LayoutParams layoutParams) {
        if (layoutParams == null) {
            // A fresh LayoutParams is returned without the width, height or gravity from the
            // getters.
            return new WindowManager.LayoutParams();
        }
        layoutParams.width = getWidth();
        layoutParams.height = getHeight();
        // Gravity comes from setPosition, which gives CENTER unless a subclass overrides it.
        layoutParams.gravity = setPosition();
        return layoutParams;
    }

    /**
     * back键是否可以关闭弹框
     */
    protected boolean getCancelable() {
        return true;
    }

    /**
     * 是否外层Touch事件
     */
    protected boolean getCanceledOnTouchOutside() {
        // Passed to setCanceledOnTouchOutside in setDialogAttributes; false keeps the dialog open
        // when the user touches outside it.
        return false;
    }


}
