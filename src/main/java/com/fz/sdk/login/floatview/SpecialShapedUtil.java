/*
 * Holds screen size, orientation and display-cutout data as a singleton and computes the floating
 * button's top-left window coordinates from it. `init` records the screen size and orientation
 * and, on API 28+, installs an insets listener that stores the cutout and one bounding rect. That
 * listener then fires `callback`, so the manager can re-snap the button. The start, snapped end,
 * half-hidden and restored positions are all derived from this shared state, and before `init`
 * runs the start position is the (-999, -999) sentinel.
 */
package com.fz.sdk.login.floatview;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;

import com.fz.sdk.common.utils.DimensionUtil;

public class SpecialShapedUtil {

    public interface onWindowInsetsChangeCallback {
        void onChange();
    }

    /**
     * Both stay 0 until `init` runs.
     */
    private int screenWidth;
    private int screenHeight;

    private boolean isLandScape = false;

    /**
     * Set only on API 29+ when a cutout exists, to the rect on the side the cutout's inset points
     * to.
     */
    private Rect shapeRect;//可以知道Rect的坐标和宽高

    /**
     * Stays null below API 28 or when the insets report no cutout.
     */
    private DisplayCutout cutout;//这里包含了可能有的刘海尺寸等信息

    /**
     * A single public slot; assigning a new callback replaces the previous one.
     */
    public onWindowInsetsChangeCallback callback = null;


    public static class Coordinate {

        public Coordinate(int x, int y) {
            this.x = x;
            this.y = y;
        }

        public int x;
        public int y;

    }


    private static class Holder {
        /**
         * The holder class creates the instance lazily and thread-safely on the first
         * `getInstance`.
         */
        private static final SpecialShapedUtil instance = new SpecialShapedUtil();
    }

    public static SpecialShapedUtil getInstance() {
        return SpecialShapedUtil.Holder.instance;
    }

    private SpecialShapedUtil() {
    }


    public void init(Activity context) {
        screenHeight = DimensionUtil.getScreenHeight(context);
        screenWidth = DimensionUtil.getScreenWidth(context);
        // An orientation that is neither landscape nor portrait leaves `isLandScape` unchanged.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandScape = true;
        } else if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            isLandScape = false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {//API28才加入了刘海屏和岛型屏的判断
            // Replaces any earlier insets listener on the decor view and runs on every insets
            // pass; `shapeRect` keeps its last value when the new cutout is null.
            context.getWindow().getDecorView().setOnApplyWindowInsetsListener((v, insets) -> {
                cutout = insets.getDisplayCutout();
                if (cutout != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {//API29才开始支持获取了异形屏的参数
                    if (isLandScape) {
                        if (cutout.getSafeInsetRight() != 0) {
                            shapeRect = cutout.getBoundingRectRight();
                        } else {
                            shapeRect = cutout.getBoundingRectLeft();
                        }
                    } else {
                        shapeRect = cutout.getBoundingRectTop();
                    }
                }
                if (callback != null) {//当获得真实刘海数据后，需要重新计算浮窗起点坐标
                    callback.onChange();
                }
                // The insets are returned unchanged, so default handling still applies them.
                return insets;
            });
        }
    }

    /**
     * 计算浮窗起始位置，异形屏相关信息还没有获取到时返回(-999, -999)
     * 考虑异形屏的时候，需要规避刘海进行浮窗图标的摆放
     *
     * @param context
     * @return 浮窗起始点的左上角坐标
     */

    public Coordinate computeStartPosition(Context context) {
        // Only the all-unset state yields the sentinel, so after `init` a real position is
        // returned even before insets arrive.
        if (screenWidth == 0 && screenHeight == 0 && cutout == null && shapeRect == null) {
            //异形屏相关信息没有获取到，等获取完成之后进行设置
            return new Coordinate(-999, -999);
        }
        // Uses the nominal 70 dp width, not the measured one.
        int floatWidth = DimensionUtil.dip2px(context, 70);
        if (cutout != null && shapeRect == null && isLandScape) {//使用最简单的刘海屏
            if (cutout.getSafeInsetLeft() > 0) {//左边刘海，所以起始点是起始点坐标+刘海宽度
                //x=屏幕宽度+刘海宽度-浮窗宽度-gap,y=中点上移100
                return new Coordinate(screenWidth + cutout.getSafeInsetLeft() - floatWidth - 10, screenHeight / 2 - 100);
            }
            //右边和其他没有的情况
            //x=左边0+gap
            return new Coordinate(10, screenHeight / 2 - 100);

        }
        if (cutout != null && shapeRect != null && isLandScape && cutout.getSafeInsetLeft() != 0) {
            //刘海屏水滴屏幕的起始点选择，为了更好的视觉效果，进行一个判断
            //如果Rect绘制区域在屏幕上半部分，那么将起始点放在绘制区域下方100
            if (shapeRect.bottom < screenHeight / 2) {
                return new Coordinate(10, shapeRect.bottom + 100);
            }

            // Example with height 1080 and button 210: a rect from 400 to 600 matches neither half
            // test, and 400>260 gives y=400-210-50=140.
            if (shapeRect.top > screenHeight / 2) {
                return new Coordinate(10, screenHeight / 2 - 100);
            }
            //如果刘海上方空间足够，那么起始点就是放在刘海区域上侧
            if (shapeRect.top > floatWidth + 50) {
                //y=shapeRect.top - floatWidth - 50
                //x=10
                return new Coordinate(10, shapeRect.top - floatWidth - 50);
            }
            if (shapeRect.top > floatWidth) {
                //y=shapeRect.top - floatWidth
                //x=10
                return new Coordinate(10, shapeRect.top - floatWidth);
            }
            //x=刘海的右边坐标+10
            return new Coordinate(shapeRect.right + 10, screenHeight / 2 - 100);

        }

        return new Coordinate(10, screenHeight / 2 - 100);
    }


    /**
     * 保证浮窗在正常范围内
     *
     * @param x           图标当前x位置
     * @param y           图标当前y位置
     * @param floatWidth  图标宽
     * @param floatHeight 图标高
     * @return 浮窗最终的左上角坐标
     */
    public Coordinate computeEndPosition(int x, int y, int floatWidth, int floatHeight) {
        // y is clamped to [0, screenHeight-floatHeight]; x chooses a side by comparing the left
        // edge with (screenWidth-floatWidth)/2, and exactly centred counts as left (finalX=10).
        if (y < 0) {
            y = 0;
        }
        if (y > (screenHeight - floatHeight)) {
            y = screenHeight - floatHeight;
        }
        int finalX = 10;
        //居中就判定为左侧
        if (x > (screenWidth - floatWidth) / 2) {
            if (cutout != null && cutout.getSafeInsetRight() > 0 && isLandScape) {//右侧刘海（左边应该也有一个刘海但是暂时不做考虑）
                //目前只有横屏的时候需要考虑这种情况
                //算法同左侧一致，只是x取右侧坐标向左偏移浮窗宽度和10的间距
                finalX = (screenWidth + cutout.getSafeInsetRight()) - floatWidth - 10;
                if (shapeRect != null) {//水滴屏
                    // The ranges [y, y+floatHeight) and [top, bottom) overlap, so the button would
                    // cover the cutout.
                    if (y < shapeRect.bottom && (y + floatHeight) > shapeRect.top) {
                        //bottom高于上半屏进行周边讨论（shapeRect是Rect）
                        if (shapeRect.bottom < screenHeight / 2) {
                            y = shapeRect.bottom;
                        } else if (shapeRect.top > screenHeight / 2) {
                            //重叠区域位置靠近下半屏需要进行周边讨论
                            y = shapeRect.top - floatHeight;
                        } else if ((y + floatHeight / 2) > screenHeight / 2) {
                            //左下区域，或者滑动方向往下映射中线下侧
                            //比较到底是刘海下方高还是屏幕下方高
                            if ((screenHeight - shapeRect.bottom) > floatHeight) {
                                y = shapeRect.bottom;
                            } else {
                                // When there is no room, it moves to the plain right edge instead,
                                // keeping y.
                                finalX = screenWidth - floatWidth - 10;
                            }
                        } else {
                            //左上区域，或者滑动方向往下映射中线上侧
                            if (shapeRect.top > floatHeight) {
                                y = shapeRect.top - floatHeight;
                            } else {
                                finalX = screenWidth - floatWidth - 10;
                            }
                        }
                    }
                }
            } else if (cutout != null && shapeRect != null) {
                //右侧触碰判断是否碰到了摄像头(刘海屏不需要考虑，所以现在写小孔屏适配判定)
                //根据横竖屏不同场景重新计算x坐标
                //不是左侧才可能会有摄像头区域
                //目前考虑横屏模式，横竖屏切换的时候问题待优化
                if (!isLandScape) {
                    finalX = screenWidth - floatWidth - 10;
                } else {
                    finalX = screenWidth + cutout.getSafeInsetLeft() - floatWidth - 10;
                }
            } else if (cutout == null) {
                // Without a cutout, the right edge is screen width minus the button and a 10 px
                // gap.
                finalX = screenWidth - floatWidth - 10;
            } else {//Rect为空，刘海不为空
                finalX = screenWidth + cutout.getSafeInsetLeft() - floatWidth - 10;
            }
        } else {
            if (cutout != null && shapeRect == null && isLandScape && cutout.getSafeInsetLeft() > 0) {//横屏可能会有安全区域需要躲避的情况，而且应该也不能悬浮在刘海区域
                finalX = screenWidth + cutout.getSafeInsetLeft() - floatWidth - 10;
            } else if (cutout != null && shapeRect != null && isLandScape && cutout.getSafeInsetLeft() != 0) {
                //刘海屏水滴屏幕的停留点选择望中间靠近
                if (y < shapeRect.bottom && (y + floatHeight) > shapeRect.top) {
                    //bottom高于上半屏进行周边讨论（shapeRect是Rect）
                    if (shapeRect.bottom < screenHeight / 2) {
                        y = shapeRect.bottom;
                    } else if (shapeRect.top > screenHeight / 2) {
                        //重叠区域位置靠近下半屏需要进行周边讨论
                        y = shapeRect.top - floatHeight;
                    } else if ((y + floatHeight / 2) > screenHeight / 2) {
                        //左下区域，或者滑动方向往下映射中线下侧
                        //比较到底是刘海下方高还是屏幕下方高
                        if ((screenHeight - shapeRect.bottom) > floatHeight) {
                            y = shapeRect.bottom;
                        }
                    } else {
                        //左上区域，或者滑动方向往下映射中线上侧
                        if (shapeRect.top > floatHeight) {
                            y = shapeRect.top - floatHeight;
                        }
                    }
                }
            }
        }

        return new Coordinate(finalX, y);
    }

    public Coordinate computeHidePosition(int x, int y, int floatWidth, int floatHeight) {
        int finalX;

        // The side is tested against screenWidth/2, so the button moves half its width outward,
        // e.g. width 1080 and button 210 move x=860 to 965 and x=10 to -95.
        if (x > screenWidth / 2) {
            finalX = x + floatWidth / 2;
        } else {
            finalX = x - floatWidth / 2;
        }
        return new Coordinate(finalX, y);
    }

    public Coordinate resetNormalPosition(int x, int y, int floatWidth, int floatHeight) {
        int finalX;

        // The inverse of `computeHidePosition`, e.g. 965 returns to 860 and -95 returns to 10.
        if (x > screenWidth / 2) {
            finalX = x - floatWidth / 2;
        } else {
            finalX = x + floatWidth / 2;
        }
        return new Coordinate(finalX, y);
    }

}
