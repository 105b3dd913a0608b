package com.fz.sdk.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows its item views one at a time, each sliding up out of sight as the next slides in from
 * below, every few seconds and round in a loop.
 */
public class VerticalMarqueeLayout extends ViewFlipper {
    private static final int INTERVAL = 3000;
    private static final int DURATION = 500;

    private List<View> viewList = new ArrayList<>();

    public VerticalMarqueeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        return animation;
    }

    public List<View> getViewList() {
        return viewList;
    }

    /**
     * Replaces the items and starts the loop over from the first one.
     */
    public void setViewList(List<View> viewList) {
        this.viewList = viewList;
        stopFlipping();
        removeAllViews();
        for (View view : viewList) {
            addView(view);
        }
        startFlipping();
    }
}
