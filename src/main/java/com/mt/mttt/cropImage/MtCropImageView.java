/*
 * An image view for choosing a crop region. It shows a bitmap, lays a CropOverlay frame over it
 * sized by a PhotoSizeMode, sends touch drags to that frame and cuts the chosen region out of the
 * bitmap. setCropBitmap must run before touches or cropBitmap do anything, since both need the
 * overlay it builds, and cropBitmap drops that overlay again. Screen size measured at construction
 * feeds the frame sizes for 3:4 and screen-size modes. After drags and layouts the view pans so
 * the frame's display rect stays within the view's bounds.
 */
package com.mt.mttt.cropImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.mt.config.AppConstants.PhotoSizeMode;
import com.mt.mttt.app.AppHelper;
import com.mt.mttt.util.Logger;

public final class MtCropImageView extends ImageViewTouchBase
{
    /**
     * Previous touch point, so each move applies only the distance since the last event.
     */
    private float lastX;
    private float lastY;
    /**
     * Hit code from ACTION_DOWN, reused for every move until the finger lifts.
     */
    private int hitMode;

    /**
     * 裁剪框的模式
     */
    private PhotoSizeMode cropMode = null;
    /**
     * 裁剪框
     */
    private CropOverlay overlay = null;
    /**
     * 手机的宽高
     */
    private int screenWidth = 0, screenHeight = 0;
    /**
     * 手机宽高比
     */
    private float scale = 1;


    public MtCropImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        this.initScreen();
    }

    public MtCropImageView(final Context context, final PhotoSizeMode mode)
    {
        super(context, null);

        this.cropMode = mode;
        this.initScreen();
    }

    /**
     * Takes the display's pixel size, subtracts 48 density-scaled pixels from the height and
     * stores width over height. For example, 1080x1920 at density 3 gives a height of 1776 and a
     * scale of about 0.608.
     */
    private void initScreen(){
        WindowManager windowManager = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        screenHeight = screenHeight - (int) (48 * AppHelper.screenDensity);
        scale = screenWidth / (float)screenHeight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // With no frame set up, every touch is still consumed but ignored.
        if (overlay == null)
            return true;

        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN: {
                int direction = overlay.hitTest(event.getX(), event.getY());

                lastX = event.getX();
                lastY = event.getY();
                hitMode = direction;
                // hit code 32 starts a move, any other hit resizes
                overlay.setDragMode(direction == 32 ? CropOverlay.DragMode.Move : CropOverlay.DragMode.Grow);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (overlay != null) {
                    overlay.moveByHandle(hitMode, event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();

                    // Pans after every step of the drag, not just at the end, so the frame is kept
                    // in view while it moves.
                    scrollToCrop(overlay);
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                if (overlay != null) {
                    // On release the handles are reset and the view is panned once more before
                    // dragging is switched off.
                    overlay.resetHandles();
                    refreshScroll(overlay);

                    overlay.setDragMode(CropOverlay.DragMode.None);
                }
                break;
            }
        }

        return true;
    }


    /**
     * @function 裁剪框交叉处理函数
     */
    private void scrollToCrop(final CropOverlay ov) {
        final Rect displayRect = ov.displayRect;
        int deltaX = Math.max(0, this.getLeft() - displayRect.left);
        int deltaY = Math.max(0, this.getTop() - displayRect.top);

        if (deltaX == 0)
            deltaX = Math.min(0, this.getRight() - displayRect.right);

        if (deltaY == 0)
            deltaY = Math.min(0, this.getBottom() - displayRect.bottom);

        if (deltaX != 0 || deltaY != 0)
            panBy(deltaX, deltaY);
    }

    private void refreshScroll(final CropOverlay ov)
    {
        scrollToCrop(ov);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        if (overlay != null)
            overlay.draw(canvas);
    }

    /**
     * @function 设置裁切框的样式
     */
    public void setCropBitmap(final Bitmap srcBitmap, final PhotoSizeMode mode) {
        if (srcBitmap == null || srcBitmap.isRecycled()) {
            Logger.logMessage("srcBitmap is NULL or isRecycled");
            return;
        }
        // A null mode, or the current mode while a frame exists, does nothing, so calling again
        // with the same mode does not reset the frame.
        if (mode == null || (cropMode == mode && overlay != null)) {
            return;
        }
        // An existing frame switched to NO_LIMIT only changes its mode and keeps its size, and the
        // image is not reset.
        if (overlay != null && mode == PhotoSizeMode.NO_LIMIT) {
            overlay.setCropMode(mode);
        } else {
            // In every other case the image is reset and centred and a fresh overlay replaces the
            // old one.
            setImageBitmapResetBase(srcBitmap, true);
            center(true, true);
            overlay = null;
            overlay = new CropOverlay(this);
            overlay.setCropMode(mode);
            CropOverlay.Orientation orientation = CropOverlay.Orientation.vertical;
            Matrix imageMatrix = getImageMatrix();
            int bitmapWidth = srcBitmap.getWidth();
            int bitmapHeight = srcBitmap.getHeight();
            // Only a strictly wider image counts as horizontal, so a square one stays vertical.
            if (bitmapWidth > bitmapHeight) {
                Log.e("View", "---- 该图为横构图 ----");
                orientation = CropOverlay.Orientation.horizontal;
            }
            Rect originalRect = new Rect(0, 0,
                    bitmapWidth, bitmapHeight);
            int cropWidth = 0;
            int cropHeight = 0;
            switch (mode) {
                case NO_LIMIT:
                    cropWidth = Math.min(bitmapWidth, bitmapHeight);
                    cropHeight = cropWidth;
                    break;
                case SIZE_1_TO_1:
                    cropWidth = Math.min(bitmapWidth, bitmapHeight);
                    cropHeight = cropWidth;
                    break;
                case SIZE_3_TO_4:
                    // For example, a 2000x1500 bitmap (ratio 1.33) on a screen 1776 pixels high
                    // gives a height of 1500 and a width of 1500*3>>2 = 1125. In the else branch
                    // the height, width*4/3, never exceeds the bitmap's height.
                    if ((float)bitmapWidth / (float)bitmapHeight > 0.75f) {
                        cropHeight = Math.min(bitmapHeight, screenHeight);
                        cropWidth = cropHeight * 3 >> 2;
                    } else {
                        cropWidth =  Math.min(bitmapWidth, screenWidth);
                        cropHeight = cropWidth * 4 / 3;
                    }
                    break;
                case ORIGINAL_SIZE:
                    cropWidth = bitmapWidth;
                    cropHeight = bitmapHeight;
                    // This overwrites the scale field with the bitmap's ratio. The value persists
                    // into later calls until SCREEN_SIZE recomputes it from the screen.
                    scale = bitmapWidth / (float)bitmapHeight;
                    Logger.logMessage(">>>>screenScale = " + scale);
                    break;
                case SCREEN_SIZE:
                    cropWidth = Math.min(screenWidth, bitmapWidth);
                    cropHeight = Math.min(screenHeight, bitmapHeight);
                    cropWidth = Math.min(cropWidth, cropHeight);
                    scale = screenWidth / (float)screenHeight;
                    // For example, on a 1080x1776 screen a 2000x1500 bitmap first gives a width of
                    // 1080. Since 1.33 is more than 0.608, the height becomes max(1080, 1500) =
                    // 1500 and the width becomes (int)(1500*0.608) = 912.
                    if ((float)bitmapWidth / (float)bitmapHeight > scale) {
                        cropHeight = Math.min(bitmapHeight, screenHeight);
                        cropHeight = Math.max(cropWidth, cropHeight);
                        cropWidth = (int)(cropHeight * scale);
                    } else {
                        cropHeight = (int)(cropWidth / scale);
                    }
                    break;
            }
            // Centres the frame in the bitmap; for example, (2000-912)>>1 = 544.
            int insetX = (bitmapWidth - cropWidth) >> 1;
            int insetY = (bitmapHeight - cropHeight) >> 1;
            RectF startRectF = new RectF(insetX, insetY,
                    insetX + cropWidth, insetY + cropHeight);
            overlay.setup(imageMatrix, originalRect, startRectF, orientation, scale);
        }
        cropMode = mode;
        invalidate();
    }

    /**
     * Draws the overlay's crop rect from srcBitmap into a new ARGB_8888 bitmap of the same size.
     * Only in that case is srcBitmap recycled and the overlay cleared, so a later setCropBitmap
     * builds a new frame. Without an overlay it returns null and leaves srcBitmap alone.
     */
    public final Bitmap cropBitmap(final Bitmap srcBitmap)
    {
        if (srcBitmap == null || srcBitmap.isRecycled())
            return null;
        Bitmap croppedBitmap = null;
        if (overlay != null) {
            final Rect r = overlay.getCropRect();
            final int width = r.width();
            final int height = r.height();
            croppedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(croppedBitmap);
            canvas.drawBitmap(srcBitmap, r, new Rect(0, 0, width, height), null);
            srcBitmap.recycle();
            overlay = null;
        }
        return croppedBitmap;
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);

        // After layout the overlay's matrix is re-synced to the image matrix before its display
        // rect is recomputed and the view re-panned.
        if (super.displayedBitmap.getBitmap() != null && overlay != null) {
            overlay.matrix.set(getImageMatrix());
            overlay.updateDisplayRect();
            refreshScroll(overlay);
        }
    }

    /**
     * Returns the last mode applied by setCropBitmap, or the constructor's mode, or null.
     */
    public PhotoSizeMode getCrop(){
        return cropMode;
    }
}
