/*
 * Shows one draggable floating button over the current activity's window and manages its position
 * and visibility. Touches drag the button, a short tap opens `Connector.goFloat`, and any other
 * release snaps it to an edge with a 300 ms animation. Three seconds later a `Timer` slides it
 * half off screen and fades it to 0.6 alpha. `mLayoutParams` holds the only position and is
 * changed by the drag code, both animators and `resetHide`. `isPlayingAnim` blocks touches while
 * an animation runs, and `isHalfHide` records whether the half-hide offset is applied. `attach`
 * must run first to create the view and its params, and `remove` tears them down on the main
 * thread.
 */
package com.fz.sdk.login.floatview;

import android.animation.Animator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;

import com.fz.sdk.FzApp;
import com.fz.sdk.common.utils.DimensionUtil;
import com.fz.sdk.connect.Connector;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class FloatingViewManager implements View.OnTouchListener {

    /**
     * Both references are weak because the static singleton can outlive the activity it was
     * attached to.
     */
    private WeakReference<WindowManager> mWindowManager;
    private WeakReference<Activity> mContext;
    /**
     * Created once in `attach` and reused on later attaches; only `remove` clears it, and only
     * when the view was attached.
     */
    private PFloatingView mFloatingView;
    /**
     * Rebuilt by `setParams` only when null or when `needRecalculateStartPosition` is set, so the
     * last position otherwise carries over between attaches.
     */
    private WindowManager.LayoutParams mLayoutParams;
    /**
     * Raw screen position of the last applied drag step, not of the first touch.
     */
    private float startX;
    private float startY;
    /**
     * Bound to the main looper so `remove` can run its window work on the UI thread from any
     * caller.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 半隐藏延时任务
     */
    private Timer timer;
    /**
     * 上次触屏幕时间
     */
    private long startTime;
    /**
     * 当前时间
     */
    private long endTime;
    /**
     * 浮窗控件宽度
     */
    private int floatWidth = DimensionUtil.dip2px(FzApp.getApplication(), 70);
    /**
     * 浮窗控件高度
     */
    private int floatHeight = DimensionUtil.dip2px(FzApp.getApplication(), 70);
    /**
     * 当前浮窗是否半隐藏状态
     */
    private boolean isHalfHide = false;
    /**
     * 是否正在执行动画
     */
    private boolean isPlayingAnim = false;
    /**
     * 计算初始位置需要使用到的异形屏刘海相关参数，这些参数可能还没有获取到，
     * 所以需要在获取到之后重新计算一次，刘海参数通过onWindowInset的回调获得，
     * 所以需要在对应回调之后再调用一次attach方法
     */
    private boolean needRecalculateStartPosition = false;

    private static volatile FloatingViewManager mInstance;

    /**
     * Double-checked locking on the volatile field creates at most one instance.
     */
    public static FloatingViewManager getFloatingViewManager() {
        if (mInstance == null) {
            synchronized (FloatingViewManager.class) {
                if (mInstance == null) {
                    mInstance = new FloatingViewManager();
                }
            }
        }
        return mInstance;
    }

    private FloatingViewManager() {
    }

    public FloatingViewManager remove() {
        // The work is posted, so the method returns before the view is removed; the timer is
        // cancelled even if no view exists.
        handler.post(() -> {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (mFloatingView == null) {
                return;
            }
            // The references are cleared only after a removal attempt, so a view that was never
            // attached stays cached for the next `attach`.
            if ((ViewCompat.isAttachedToWindow(mFloatingView)) && mWindowManager != null && mWindowManager.get() != null) {
                try {
                    mWindowManager.get().removeView(mFloatingView);
                } catch (Exception e) {
                }
                mFloatingView = null;
                mWindowManager = null;
            }
        });
        return this;
    }


    /**
     * 将浮窗添加到当前Activity视图中，需要在resume和权限弹窗关闭之后调用，为了对岛形切刘海
     * 的机型做适配
     *
     * @param activity
     */
    public void attach(Activity activity) {
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        this.mContext = new WeakReference<>(activity);
        // Must run before `addView`, which uses `mLayoutParams`.
        setParams(activity);
        if (mFloatingView == null) {
            mFloatingView = new PFloatingView(activity);
            mFloatingView.getRootView().setOnTouchListener(this);
            // Replaces the 70 dp default size with the measured size after the first layout; the
            // listener removes itself so this happens once.
            ViewTreeObserver vto = mFloatingView.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try {
                        mFloatingView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        floatWidth = mFloatingView.getWidth();
                        floatHeight = mFloatingView.getHeight();
                    } catch (Exception e) {
                    }
                }
            });
        }
        if (windowManager == null) {
            return;
        }
        this.mWindowManager = new WeakReference<>(windowManager);
        try {
            // Any failure while adding is swallowed, leaving the view unshown without notice.
            windowManager.addView(mFloatingView, mLayoutParams);
        } catch (Exception e) {
        }
        // A single public slot, so each attach replaces the previous handler; when insets arrive,
        // the button is snapped to a cutout-aware edge position.
        SpecialShapedUtil.getInstance().callback = () -> {
            mLayoutParams.alpha = 1;
            computeFinalPosition();
        };
        // Starts the 3 s half-hide countdown right after showing the button.
        timeForHide();
    }

    /**
     * 初始化浮窗参数
     */
    private void setParams(Context context) {
        if (mLayoutParams == null || needRecalculateStartPosition) {
            // The 0,0 position and `TRANSPARENT` format are placeholders that the lines below
            // overwrite.
            mLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, 0, 0, PixelFormat.TRANSPARENT);
            // Touches outside the button reach the activity, the button never takes focus, and
            // no-limits lets the half-hidden position extend past the screen edge.
            mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            mLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            SpecialShapedUtil.Coordinate mCoordinate = SpecialShapedUtil.getInstance().computeStartPosition(context);
            // The (-999, -999) pair is the sentinel `SpecialShapedUtil` returns when it has no
            // screen data yet.
            if (mCoordinate.x == -999 && mCoordinate.y == -999) {
                //异形屏刘海相关参数还没有算好，先给个默认值
                mLayoutParams.x = 10;
                mLayoutParams.y = 100;
                // Forces the next `attach` to rebuild the params once real data exists.
                needRecalculateStartPosition = true;
            } else {
                mLayoutParams.x = mCoordinate.x;
                mLayoutParams.y = mCoordinate.y;
                needRecalculateStartPosition = false;
            }
            mLayoutParams.format = PixelFormat.RGBA_8888;
            // A panel window layered over the activity's own window.
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false while an animation runs ignores the whole gesture, so a drag cannot
        // fight the animator over `mLayoutParams`.
        if (event == null || isPlayingAnim) {
            return false;
        }
        if (timer != null) {//如果点击了，就停止半隐藏的任务，然后下面会根据触发的事件决定是否重新开启
            timer.cancel();
            timer = null;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down time and raw position are the baseline for the tap test and the first
                // drag step.
                startTime = System.currentTimeMillis();
                startX = event.getRawX();
                startY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getRawX();
                float y = event.getRawY();
                float moveX = x - startX;
                float moveY = y - startY;
                //计算偏移量，刷新视图
                if (Math.abs(moveX) > 3 || Math.abs(moveY) > 3) {
                    // The anchor moves only with an applied step, so small steps add up until
                    // their sum passes 3 px.
                    startX = (int) x;
                    startY = (int) y;
                    // `mLayoutParams.x` is an int, so the compound add truncates the float delta,
                    // e.g. x=10 with moveX=4.7 gives 14.
                    mLayoutParams.x += moveX;
                    mLayoutParams.y += moveY;
                    mLayoutParams.alpha = 1; //重置成不透明（如果之前opacity变化过）
                    if (mWindowManager != null && mWindowManager.get() != null) {
                        try {
                            mWindowManager.get().updateViewLayout(mFloatingView, mLayoutParams);
                        } catch (Exception e) {
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                endTime = System.currentTimeMillis();
                //不超过150毫秒视为点击并进行打开处理，否则吸附到最终位置
                if ((endTime - startTime) > 150) {
                    computeFinalPosition();
                } else {
                    if (mContext != null && mContext.get() != null) {
                        //如果当前是半隐藏状态需要先重置，再执行打开的动作
                        if (isHalfHide) {
                            // Moves the button back by half its width before opening, so it is
                            // fully visible.
                            resetHide();
                            isHalfHide = false;
                        }
                        Connector.goFloat(mContext.get());
                    }
                }
                break;
            default:
                break;
        }
        // Consuming every event keeps MOVE and UP coming to this listener.
        return true;
    }


    /**
     * 通过属性动画将浮窗移动到计算出的最终位置
     */
    private void computeFinalPosition() {
        // The target comes from `SpecialShapedUtil` using the measured size; the animator
        // interpolates x and y from the current params to it.
        SpecialShapedUtil.Coordinate mCoordinate = SpecialShapedUtil.getInstance().computeEndPosition(mLayoutParams.x, mLayoutParams.y, floatWidth, floatHeight);
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofInt("x", mLayoutParams.x, mCoordinate.x);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofInt("y", mLayoutParams.y, mCoordinate.y);
        ValueAnimator vAnimator = ValueAnimator.ofPropertyValuesHolder(pvhX, pvhY);
        vAnimator.setDuration(300);
        // An early return here leaves `isPlayingAnim` false and schedules no hide timer.
        if (mWindowManager == null || mWindowManager.get() == null) {
            return;
        }
        // The snapped position is fully visible, so the half-hide offset no longer applies.
        isHalfHide = false;
        vAnimator.addUpdateListener(animation -> {
            mLayoutParams.x = (int) animation.getAnimatedValue("x");
            mLayoutParams.y = (int) animation.getAnimatedValue("y");
            if (mWindowManager != null && mWindowManager.get() != null) {
                try {
                    mWindowManager.get().updateViewLayout(mFloatingView, mLayoutParams);
                } catch (Exception e) {
                }
            }
        });
        vAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isPlayingAnim = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        isPlayingAnim = true;
        vAnimator.start();
        // The countdown starts as the slide begins, so the 3000 ms includes the 300 ms animation.
        timeForHide();
    }

    /**
     * 开启延时任务，在任务中去执行动画移动到半隐藏位置
     */
    public void timeForHide() {
        // Cancelling first keeps at most one pending countdown, which each touch or snap restarts.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the `Timer` thread; `halfHide` moves the UI work onto the activity's UI
                // thread.
                if (!isHalfHide) {
                    halfHide();
                }
            }
            //这里控制超时时间
        }, 3000);

    }


    /**
     * 走到这个方法说明当前浮窗已经在边界位置，需要做的移动位置动画距离也已经确定
     * 所以只需要移动一半的图标即可，所以传入图标的宽高
     */
    private void halfHide() {
        // The target is read from the current params on the timer thread; it moves half the button
        // width outward and keeps y.
        SpecialShapedUtil.Coordinate mCoordinate = SpecialShapedUtil.getInstance().computeHidePosition(mLayoutParams.x, mLayoutParams.y, floatWidth, floatHeight);
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofInt("x", mLayoutParams.x, mCoordinate.x);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofInt("y", mLayoutParams.y, mCoordinate.y);
        ValueAnimator vAnimator = ValueAnimator.ofPropertyValuesHolder(pvhX, pvhY, PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.6f));
        vAnimator.setDuration(300);
        // If the activity is gone, nothing runs and `isHalfHide` stays false.
        if (mContext == null || mContext.get() == null) {
            return;
        }
        mContext.get().runOnUiThread(() -> {
            if (mWindowManager == null || mWindowManager.get() == null) {
                return;
            }
            // Set before the animation starts, so a tap arriving after it ends calls `resetHide`
            // first.
            isHalfHide = true;
            vAnimator.addUpdateListener(animation -> {
                mLayoutParams.x = (int) animation.getAnimatedValue("x");
                mLayoutParams.y = (int) animation.getAnimatedValue("y");
                mLayoutParams.alpha = (float) animation.getAnimatedValue("alpha");
                if (mWindowManager != null && mWindowManager.get() != null) {
                    try {
                        mWindowManager.get().updateViewLayout(mFloatingView, mLayoutParams);
                    } catch (Exception e) {
                    }
                }
            });
            vAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    isPlayingAnim = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            isPlayingAnim = true;
            vAnimator.start();
        });
    }

    /**
     * 从半隐藏状态恢复到正常位置并重置为不透明
     * 这个方法直接设置最终属性即可，不需要做动画
     */
    private void resetHide() {
        // Undoes `computeHidePosition` in one step, e.g. a 140 px button hidden at x=-60 returns
        // to x=10.
        SpecialShapedUtil.Coordinate mCoordinate = SpecialShapedUtil.getInstance().resetNormalPosition(mLayoutParams.x, mLayoutParams.y, floatWidth, floatHeight);
        mLayoutParams.x = mCoordinate.x;
        mLayoutParams.y = mCoordinate.y;
        mLayoutParams.alpha = 1;
        if (mWindowManager != null && mWindowManager.get() != null) {
            try {
                mWindowManager.get().updateViewLayout(mFloatingView, mLayoutParams);
            } catch (Exception e) {
            }
        }
    }
}
