/*
 * Inflates the floating-button layout into this frame and, when `Global.floatIcon` is set, shows
 * that bitmap in its icon view.
 */
package com.fz.sdk.login.floatview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fz.sdk.R;
import com.fz.sdk.common.config.Global;

/**
 * 悬浮球视图
 */

public class PFloatingView extends FrameLayout {
    public PFloatingView(Context context) {
        this(context, R.layout.htsd_float_layout);
    }

    public PFloatingView(Context context, int layoutId) {
        super(context, null);
        // With this frame as root, the layout is attached as its child.
        View view = inflate(context, layoutId, this);
        ImageView icon = view.findViewById(R.id.icon);
        if (Global.floatIcon != null && icon != null) {
            icon.setImageBitmap(Global.floatIcon);
        }
    }
}
