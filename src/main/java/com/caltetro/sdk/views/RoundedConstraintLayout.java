/*
 * A ConstraintLayout whose drawing and children are clipped to a rounded rectangle, set up in the
 * three-argument constructor that the other two chain to.
 */
package com.caltetro.sdk.views;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * ConstraintLayout clipped to rounded corners.
 */
public class RoundedConstraintLayout extends ConstraintLayout {

    private static final int RADIUS_DP = 10;

    public RoundedConstraintLayout(Context context) {
        this(context, null);
    }

    public RoundedConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 10 dp in pixels by screen density, e.g. 10 × 3.0 = 30 px at density 3; computed once in
        // the constructor.
        final float radius = RADIUS_DP * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Asked for at the view's current size, so the rounded rectangle follows each new
                // layout size.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
