/*
 * Sizes a TextureView so a video keeps its aspect ratio inside the space its parent offers.
 * setVideoSize and setRotation store new values and call requestLayout only when something
 * changed, and that leads to onMeasure. onMeasure starts from the video size and may reshape it to
 * the parent's aspect ratio (FILL_PARENT mode). It swaps the parent's constraints when the view is
 * turned 90 or 270 degrees, fits the video into those constraints, and then lets the mode enlarge
 * the result to cover the parent (FILL_SCROP) or use the raw video size (ORIGINAL).
 */
package com.renvozo.openad.ads.reward.module.player.widget;

import android.content.Context;
import android.support.annotation.IntDef;
import android.util.AttributeSet;
import android.util.Log;
import android.view.TextureView;
import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MTTextureView extends TextureView {

    protected static final String TAG = "MTTextureView";
    /**
     * Static, so it holds the mode passed to the latest constructor call. onMeasure reads the
     * mode of its own instance.
     */
    public static int layoutMode;
    private int instanceLayoutMode;
    /**
     * Zero means the video size is not known yet. onMeasure then skips every aspect-ratio branch
     * and keeps whatever getDefaultSize returned.
     */
    public int videoWidth = 0;
    public int videoHeight = 0;

    /**
     * SOURCE retention means the allowed values are checked only by lint. At runtime any int is
     * accepted, and an unknown value falls to the switch default, which keeps the fitted size.
     */
    @IntDef(
            {TextureLayoutMode.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER
                    , TextureLayoutMode.VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT
                    , TextureLayoutMode.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP
                    , TextureLayoutMode.VIDEO_IMAGE_DISPLAY_TYPE_ORIGINAL
            })
    @Retention(RetentionPolicy.SOURCE)
    public @interface TextureLayoutMode {

        int VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER =
                0; // 自动适配
        int VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT =
                1; // 全屏显示  : 宽and高 和宽高比例 适配parent,
        int VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP =
                2; //按比例裁剪大边  :仅仅根据宽高比例适配,大边按比例裁切后填充parent.
        int VIDEO_IMAGE_DISPLAY_TYPE_ORIGINAL = 3; //原图适配   : 不做任何处理.
    }

    public MTTextureView(Context context,@TextureLayoutMode int type) {
        super(context);
        layoutMode = type;
        instanceLayoutMode = type;
    }


    public MTTextureView(Context context, AttributeSet attrs,@TextureLayoutMode int type) {
        super(context, attrs);
        layoutMode = type;
        instanceLayoutMode = type;

    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        // Calling it again with the same size does nothing, so it can be called on every size
        // callback without repeated layout passes.
        if (this.videoWidth != videoWidth || this.videoHeight != videoHeight) {
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            //视频宽高发生变化,主动触发requestLayout适配大小.
            requestLayout();
        }
    }

    @Override
    public void setRotation(float rotation) {
        // Rotation changes which parent constraint limits which side in onMeasure, so a new angle
        // needs a fresh measure. Setting the same angle again is ignored.
        if (rotation != getRotation()) {
            super.setRotation(rotation);
            //旋转角度发生变化,主动触发requestLayout.
            requestLayout();
        }
    }


    /**
     * measure 几个比较经常用的模式，makeMeasureSpec(size, EXACTLY)，size和期望的大小一模一样
     * makeMeasureSpec(size, AT_MOST)，size为最大上限值
     * onMeasure 提供的widthMeasureSpec,heightMeasureSpec是parent给出的约束.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        Log.i(TAG,"[surface] onMeasure " + " ["+this.hashCode()+"] ");
        // The float angle is truncated. Only exactly 90 or 270 count as a quarter turn, so values
        // such as -90 or 450 are measured as if unrotated.
        int rotation = (int) getRotation();
        int layoutWidth = videoWidth;
        int layoutHeight = videoHeight;
        // The parent's measured size comes from its last completed measure. If it is still zero,
        // both the FILL_PARENT reshaping and the mode switch below are skipped.
        int parentHeight = ((View)this.getParent()).getMeasuredHeight();
        int parentWidth = ((View) this.getParent()).getMeasuredWidth();

        /****FILL_PARENT 模式下,按父窗口的宽高比例重新计算layoutHeight*****/
        //如果parentHeight,parentWidth,layoutWidth,layoutHeight都具备,这个时候处理
        if (parentWidth != 0 && parentHeight != 0
                && layoutWidth != 0 && layoutHeight != 0
                && instanceLayoutMode == TextureLayoutMode.VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT) {
            //宽高比例

            if (rotation == 90 || rotation == 270) {
                int tmp = parentWidth;
                parentWidth = parentHeight;
                parentHeight = tmp;
            }
            // The video height is replaced so the layout box takes the parent's ratio. Example:
            // video 1920x1080 in a 1080x1920 parent at rotation 0 gives 1920*1920/1080 = 3413. At
            // rotation 90 the parent reads as 1920x1080, giving 1920*1080/1920 = 1080.
            layoutHeight = layoutWidth * parentHeight / parentWidth;
        }


        /**************旋转时候widthMeasureSpec和heightMeasureSpec的交换******************/
        //旋转90度或270度时,宽和高的约束对调.
        if (rotation == 90 || rotation == 270) {

            // A view turned a quarter turn shows its own width along the parent's height, so its
            // width must obey the height constraint and the reverse.
            int temp = widthMeasureSpec;
            widthMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = temp;

        }
        /*************************************************************************************/

        // widthMeasureSpec 和 heightMeasureSpec 是根据MeasureSpec构建的一个32bit int类型数值，用于告诉View的自己的enforceSize是什么。
        int width = getDefaultSize(layoutWidth, widthMeasureSpec);
        // With the line above, these are the fallback sizes. The spec size is used under AT_MOST
        // or EXACTLY, and the layout size under UNSPECIFIED. They survive unchanged when the video
        // size is unknown.
        int height = getDefaultSize(layoutHeight, heightMeasureSpec);

        //根据View的尺寸 和 Mode , 去计算宽高.
        //height,width 就是所谓的 enforceSize,是系统的分配.
        // layoutWidth,layoutHeight 是自己算的大小.
        if (layoutWidth > 0 && layoutHeight > 0) {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);

            Log.i(TAG,"[surface] widthMeasureSpec  ["+MeasureSpec.toString(widthMeasureSpec)+"]");
            Log.i(TAG,"[surface] heightMeasureSpec ["+MeasureSpec.toString(heightMeasureSpec)+"]");
            //exactly 精确的. 未指定： 父容器对于子容器没有任何限制，子容器想要多大就多大。
            if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
              //系统的期望大小 和 视频的大小.
                width = widthSize;
                height = heightSize;
                // Comparing cross-products compares the two aspect ratios without dividing.
                // Example: video 1920x1080 with exact specs 1080x1920 gives 3686400 > 1166400, so
                // height becomes 1080*1080/1920 = 607 and the video is letterboxed.
                if (layoutWidth * height < width * layoutHeight) {
                    //video比例比view 的比例小,保留height.
                    //根据height 和 video 尺寸比例 重新设置width.
                    width = height * layoutWidth / layoutHeight;
                } else if (layoutWidth * height > width * layoutHeight) {
                    //video比例比view 的比例大,保留width.

                    //根据width 和 video 尺寸比例 重新设置height.
                    height = width * layoutHeight / layoutWidth;
                }
            } else if (widthMode == MeasureSpec.EXACTLY) {

                // Example: exact width 720 with video 1920x1080 gives height 405. If the height
                // spec is AT_MOST 300, both sides shrink: width 1920*300/1080 = 533 and height
                // 300.
                width = widthSize;
                //根据视频尺寸比例和计算的需要的高度
                height = width * layoutHeight / layoutWidth;

                //AT_MOST 模式下,按比例求取的高度大于了系统指定的高度.
                if (heightMode == MeasureSpec.AT_MOST && height > heightSize) {
                    //width 和 height 都进行了按 比例 缩放.
                    width = layoutWidth * heightSize / layoutHeight;
                    height = heightSize;
                }
            } else if (heightMode == MeasureSpec.EXACTLY) {

                // This mirrors the width-exact branch: height is fixed, width follows the video
                // ratio, and both shrink if an AT_MOST width is exceeded.
                height = heightSize;
                width = height * layoutWidth / layoutHeight;
                if (widthMode == MeasureSpec.AT_MOST && width > widthSize) {

                    width = widthSize;
                    height = layoutHeight * widthSize / layoutWidth;
                }
            } else {

                // With no exact side, the video's own size is the start. It is clamped first by
                // the height limit and then by the width limit, and each clamp keeps the ratio.
                width = layoutWidth;
                height = layoutHeight;

                if (heightMode == MeasureSpec.AT_MOST && height > heightSize) {

                    height = heightSize;
                    width = heightSize * layoutWidth / layoutHeight;
                }
                if (widthMode == MeasureSpec.AT_MOST && width > widthSize) {

                    width = widthSize;
                    height = widthSize * layoutHeight / layoutWidth;
                }
            }
        }

        Log.i(TAG,"[surface] parentWidth  ["+parentWidth+"],"+"parentHeight  ["+parentHeight+"],"+
                "videoWidth  ["+layoutWidth+"],"+ "videoHeight  ["+layoutHeight+"]," );
        // Without all four sizes the mode adjustments are skipped, and the fitted size from above
        // is used as is.
        if (parentWidth != 0 && parentHeight != 0&&layoutWidth!=0 && layoutHeight!=0) {
            switch (instanceLayoutMode) {

                case TextureLayoutMode.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER: {
                }
                break;

                case TextureLayoutMode.VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT: {
                }
                break;

                case TextureLayoutMode.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP: {

                    // Only this mode swaps here; the earlier swap ran only in FILL_PARENT mode, so
                    // the parent size is not swapped twice.
                    if (rotation == 90 || rotation == 270) {
                        //如果角度不对,把长宽也要对调
                        int tmp = parentWidth;
                        parentWidth = parentHeight;
                        parentHeight = tmp;
                    }

                    //宽高比
                    double parentRate = (double) parentHeight / parentWidth;
                    double videoRate =
                            ((double) layoutHeight / layoutWidth);
                    //比例大  宽度适配parent的宽度,高度按同样比例缩放
                    if (videoRate > parentRate) {
                        // This scales the fitted size, not the video size, until it covers the
                        // parent. Example: parent 1080x1920, video 1080x2400 fits as 864x1920.
                        // Since 2.22 > 1.78, height becomes (1080/864)*1920 = 2400 and width 1080,
                        // so the excess height is cut off by the parent.
                        height = (int) (((double) parentWidth / width) * height);
                        width = parentWidth;
                    } else if (videoRate < parentRate) {
                        //比例小  高度适配parent的高度,宽度按同样比例缩放
                        width = (int) (((double) parentHeight / height) * width);
                        height = parentHeight;
                    }
                }
                break;

                case TextureLayoutMode.VIDEO_IMAGE_DISPLAY_TYPE_ORIGINAL: {
                    // This discards the fitting above, so the view may be larger or smaller than
                    // the parent.
                    width = layoutWidth;
                    height = layoutHeight;
                }
                break;

                default:
                break;
            }
        }
        // The final size is applied once here, after the rotation swap. Width and height are in
        // the view's unrotated frame.
        setMeasuredDimension(width, height);
    }
}
