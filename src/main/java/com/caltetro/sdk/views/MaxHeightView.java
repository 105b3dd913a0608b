/*
 * FrameLayout that holds its height to a cap of min(DEFAULT_MAX_HEIGHT, 0.6 × screen height),
 * fixed by init in each constructor. onMeasure lowers the height spec to that cap before
 * FrameLayout measures its children. initAttrs and setMaxHeight do nothing, so the cap can't be
 * changed after construction.
 */
package com.caltetro.sdk.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.fz.sdk.common.utils.DimensionUtil;

public class MaxHeightView extends FrameLayout {
    private static final float DEFAULT_MAX_RATIO = 0.6F;
    /**
     * Instance-level because converting it to pixels needs a Context.
     */
    private final float DEFAULT_MAX_HEIGHT;
    private float mMaxRatio;
    private float mMaxHeight;

    public MaxHeightView(Context context) {
        super(context);
        this.DEFAULT_MAX_HEIGHT = DimensionUtil.dip2px(this.getContext(), 300);
        this.mMaxRatio = DEFAULT_MAX_RATIO;
        this.mMaxHeight = this.DEFAULT_MAX_HEIGHT;
        this.init();
    }

    public MaxHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.DEFAULT_MAX_HEIGHT = DimensionUtil.dip2px(this.getContext(), 300);
        this.mMaxRatio = DEFAULT_MAX_RATIO;
        this.mMaxHeight = this.DEFAULT_MAX_HEIGHT;
        this.initAttrs(context, attrs);
        this.init();
    }

    public MaxHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.DEFAULT_MAX_HEIGHT = DimensionUtil.dip2px(this.getContext(), 300);
        this.mMaxRatio = DEFAULT_MAX_RATIO;
        this.mMaxHeight = this.DEFAULT_MAX_HEIGHT;
        this.initAttrs(context, attrs);
        this.init();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
    }

    private void init() {
        // Needs mMaxRatio and mMaxHeight to be set first. For example, if dip2px gives 900 on a
        // screen 1920 pixels tall, the cap is min(900, 0.6 × 1920 = 1152) = 900.
        this.mMaxHeight = Math.min(this.mMaxHeight, this.mMaxRatio * this.getScreenHeight(this.getContext()));
    }

    // Caps the measured height at mMaxHeight in every measure mode.
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (mode == MeasureSpec.EXACTLY && height > this.mMaxHeight) {
            // For example, a parent demanding exactly 1200 gets exactly 900. The cast truncates a
            // fractional cap.
            height = (int) this.mMaxHeight;
        }

        if (mode == MeasureSpec.UNSPECIFIED) {
            // An unspecified size carries no limit, so the cap itself becomes the upper bound.
            height = (int) this.mMaxHeight;
            mode = MeasureSpec.AT_MOST;
        }

        // Has no effect on a converted UNSPECIFIED spec, because its height already equals the
        // cap.
        if (mode == MeasureSpec.AT_MOST && height > this.mMaxHeight) {
            height = (int) this.mMaxHeight;
        }

        // EXACTLY and AT_MOST keep their mode and only the size is lowered: EXACTLY yields exactly
        // the cap, and AT_MOST at most the cap. UNSPECIFIED (as in a scrolling parent, whose size
        // says nothing) becomes AT_MOST the cap.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, mode));
    }

    public void setMaxHeight() {
    }

    private int getScreenHeight(Context context) {
        // Read only during construction, so a later rotation does not recompute the cap.
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }
}
