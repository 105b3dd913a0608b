/*
 * Measures a MaxHeightView under an unbounded (UNSPECIFIED) height, as a scrolling parent gives
 * it, around a child asking for 100000 px. The height must be capped at the smaller of 300 dp and
 * 60% of the screen height.
 */
package com.caltetro.sdk.views;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.View.MeasureSpec;

import com.fz.sdk.common.utils.DimensionUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MaxHeightViewTest {

    @Test
    public void aScrollingParentGetsNoMoreThanTheCap() {
        Context context = RuntimeEnvironment.getApplication();
        MaxHeightView view = new MaxHeightView(context);
        View tall = new View(context);
        tall.setMinimumHeight(100000);
        view.addView(tall);
        view.measure(MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int screen = context.getResources().getDisplayMetrics().heightPixels;
        // For example, on a 1000 px tall screen where 300 dp comes to 300 px, min(300, 600) gives
        // 300.
        assertEquals((int) Math.min(DimensionUtil.dip2px(context, 300), 0.6F * screen), view.getMeasuredHeight());
    }
}
