/*
 * Keeps a crop rectangle in image coordinates and a matrix that maps it to screen pixels. It draws
 * a darkened frame around the rectangle with rule-of-thirds lines, a size label and drag handles,
 * and it moves or resizes the rectangle from touch deltas. setup must run first: it stores the
 * crop and bounds rectangles, copies the matrix, loads the handle drawables and derives minimum
 * sizes from the crop mode and orientation. A touch goes through hitTest, which returns a bit mask
 * of the nearby edges and records the matching touchMode. moveByHandle then turns screen deltas
 * into image deltas and either shifts the rectangle or calls resizeCropRect, which reads that
 * touchMode. Both keep the rectangle inside boundsRect, recompute displayRect and invalidate the
 * view so that draw paints the new state.
 */
package com.mt.mttt.cropImage;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import com.mt.config.AppConstants;
import com.mt.mttt.R;
import com.mt.mttt.app.AppHelper;
import com.mt.mttt.cropImage.bitmap.BitmapUtils;

/**
 * Draws the crop window and the shaded background outside the crop window, and moves or resizes it.
 */
final class CropOverlay {
    private static final String TAG = "a";

    /**
     * The MODE_ values are sums of HIT_ edge bits (top-left is 8+2=10), so the touchMode that
     * hitTest gets by subtracting HIT_NONE from its result matches them directly.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_TOP_LEFT = 8 + 2;
    private static final int MODE_TOP_RIGHT = 8 + 4;
    private static final int MODE_BOTTOM_LEFT = 16 + 2;
    private static final int MODE_BOTTOM_RIGHT = 16 + 4;
    /**
     * hitTest ORs these bit flags onto a starting value of HIT_NONE; HIT_MOVE replaces the result
     * rather than being combined with it.
     */
    public static final int HIT_NONE = 1;
    public static final int HIT_LEFT = 2;
    public static final int HIT_RIGHT = 4;
    public static final int HIT_TOP = 8;
    public static final int HIT_BOTTOM = 16;
    public static final int HIT_MOVE = 32;

    private static final float CORNER_STROKE_WIDTH = 6;
    /**
     * Four slots in the order top-left, top-right, bottom-left, bottom-right, which draw follows;
     * each slot holds either cornerHandleNormal or pressedHandle.
     */
    private Drawable[] cornerHandles;
    private Drawable pressedHandle;
    private Drawable cornerHandleNormal;
    private Drawable edgeHandleVertical;
    private Drawable edgeHandleHorizontal;
    /**
     * Written by hitTest and read by the switch in resizeCropRect; it holds a MODE_ corner value,
     * a single HIT_ edge value, or MODE_NONE.
     */
    private int touchMode = MODE_NONE;

    /**
     * In fixed-ratio modes, vertical lets the horizontal change drive the vertical one, and
     * horizontal does the reverse.
     */
    private Orientation orientation = Orientation.vertical;      // 사진 방향

    private DragMode dragMode = DragMode.None;
    /**
     * Stays null until setCropMode runs; null matches none of the mode checks, so resizing then
     * has no ratio coupling, no single-edge drags and still has the bounds check.
     */
    private AppConstants.PhotoSizeMode cropMode = null;

    // Shades 그림자
    private final Paint shadePaint = new Paint();
    /**
     * setup fills it with black at alpha 204, about 80% opaque, for the frame outside the crop
     * window.
     */
    private final Paint overlayPaint = new Paint();
    private final Paint textPaint = new Paint();
    // Corner GridLine
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint();
    private MtCropImageView view;

    // The bounds of the cropping area
    RectF boundsRect;
    // The bounds of the Bitmap displayed
    RectF bitmapRect;
    // The bounds of the cropping area, adjusted for user selection and fixed aspect mode
    RectF cropRect;
    // The bounds of the cropping area, mapped to screen space
    Rect displayRect;
    Matrix matrix;

    /**
     * Screen-pixel distance within which a touch counts as hitting an edge; setup enlarges it, and
     * moveCropRect pads its repaint area by it.
     */
    private int touchTolerance = 20;
    /**
     * Minimums in image coordinates, set in setup; resizeCropRect widens a smaller result back to
     * them, and draw shows them in place of smaller sizes.
     */
    private float minWidth = 0;
    private float minHeight = 0;
    private float lastWidth = 0;
    private float lastHeight = 0;
    /**
     * The label from the previous draw; draw reads its length before rebuilding it.
     */
    private String sizeLabel = "";
    private float density = 1f;
    /**
     * Width over height, used in screen and original size modes; for example, 0.75 means a height
     * of 400 for a width of 300.
     */
    private float aspectRatio = 1f;

    // Constructor and Initialization //////////////////////////////////////////////////////////////
    public CropOverlay(MtCropImageView view) {
        this.view = view;
        // bitmapRect may be null here; draw replaces a null value with a full-screen rectangle
        // through rectOrScreen.
        bitmapRect = view.getBitmapRectF();

        gridPaint.setStrokeWidth(2f);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setARGB(150, 255, 255, 255);

        cornerPaint.setStrokeWidth(CORNER_STROKE_WIDTH);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setAntiAlias(true);
        cornerPaint.setColor(Color.WHITE);

        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(20);
        textPaint.setAntiAlias(true);

        density = AppHelper.screenDensity;

        // This replaces the earlier size of 20 with 14 scaled by screen density, so density 2
        // gives 28px text.
        textPaint.setTextSize(14 * density);
    }


    public void setCropMode(AppConstants.PhotoSizeMode mode) {
        // In no-limit mode both minimums become the smaller one, so 200 by 150 becomes 150 by 150.
        // setup also branches on cropMode, so the mode should be set before setup for its
        // mode-specific minimums to apply.
        cropMode = mode;
        if (cropMode == AppConstants.PhotoSizeMode.NO_LIMIT) {
            float min = Math.min(minWidth, minHeight);
            minWidth = min;
            minHeight = min;
        }
    }

    Path clipPath = new Path();

    public RectF rectOrScreen(RectF rect) {
        // A null rectangle stands for the whole screen, from 0,0 to the display metrics size; any
        // other rectangle is returned as the same object.
        if (rect == null) {
            int width = view.getResources().getDisplayMetrics().widthPixels;
            int height = view.getResources().getDisplayMetrics().heightPixels;
            return new RectF(0, 0, width, height);
        }
        return rect;
    }

    /**
     * Scratch rectangle shared by draw and resizeCropRect; each overwrites it, so its contents are
     * meaningful only within one call.
     */
    RectF tempRect = new RectF();

    /**
     * Draw crop overlay and crop window.
     */
    protected void draw(Canvas canvas) {
        // Requires setup to have run, because displayRect, cropRect and the handle drawables are
        // assigned there.
        tempRect.set(displayRect);

        clipPath.reset();
        bitmapRect = rectOrScreen(bitmapRect);
        // The outer bitmap rectangle is added counter-clockwise and the crop rectangle clockwise.
        // Under the path's default non-zero winding fill, that opposite winding leaves the crop
        // window as a hole, so only the frame around it is darkened.
        clipPath.addRect(bitmapRect, Path.Direction.CCW);

        tempRect = rectOrScreen(tempRect);

        clipPath.addRect(tempRect, Path.Direction.CW);
        canvas.drawPath(clipPath, overlayPaint);
        canvas.save();

        clipPath.reset();
        tempRect = rectOrScreen(tempRect);
        clipPath.addRect(tempRect, Path.Direction.CW);
        canvas.clipPath(clipPath, Region.Op.DIFFERENCE);
        canvas.restore();

        // clipPath now holds only the crop rectangle, so this strokes the window border with the
        // 6px white corner paint.
        canvas.drawPath(clipPath, cornerPaint);
        // Draw rule of thirds guides
        int cl = displayRect.left;
        int cr = displayRect.right;
        int ct = displayRect.top;
        int cb = displayRect.bottom;
        // The thirds use integer division before widening to float; a 301px-wide window gives h =
        // 100, so the lines fall at left+101.5 and left+201.5.
        float h = (cr - cl) / 3;
        float v = (cb - ct) / 3;

        canvas.drawLine(cl + h + 1.5f, ct + 1.5f, cl + h + 1.5f, cb - 1.5f, gridPaint);
        canvas.drawLine(cl + (h * 2) + 1.5f, ct + 1.5f, cl + (h * 2) + 1.5f, cb - 1.5f, gridPaint);
        canvas.drawLine(cl + 1.5f, ct + v + 1.5f, cr - 1.5f, ct + v + 1.5f, gridPaint);
        canvas.drawLine(cl + 1.5f, ct + (v * 2) + 1.5f, cr - 1.5f, ct + (v * 2) + 1.5f, gridPaint);

        // Draw cropRect size text
        int lx = (displayRect.left + ((displayRect.right - displayRect.left) / 2)) - (sizeLabel.length() / 2);
        // ly is the window's vertical centre, and lx is the horizontal centre shifted left by half
        // the previous label's character count; both anchor the text and the edge handles.
        int ly = (displayRect.top + ((displayRect.bottom - displayRect.top) / 2));

        // The label shows the image-space size, with each side raised to its minimum; a width of
        // 180.4 with minWidth 200 shows as 200.
        int w = Math.round(cropRect.width());
        int w1 = w < minWidth ? Math.round(minWidth) : w;

        int h1 = Math.round(cropRect.height());
        h1 = h1 < minHeight ? Math.round(minHeight) : h1;

        sizeLabel = w1 + "x" + h1;

        Rect bounds = new Rect();
        textPaint.getTextBounds(sizeLabel, 0, sizeLabel.length(), bounds);

        // Subtracting half the measured text width and adding half its height centres the label on
        // lx, ly.
        canvas.drawText(sizeLabel, lx - bounds.width() / 2, ly + bounds.height() / 2, textPaint);

        // 테두리 핸들
        int xWidth = edgeHandleVertical.getIntrinsicWidth() / 2;
        // Half extents used to centre each edge handle drawable on its edge point.
        int xHeight = edgeHandleVertical.getIntrinsicHeight() / 2;
        int yWidth = edgeHandleHorizontal.getIntrinsicHeight() / 2;
        int yHeight = edgeHandleHorizontal.getIntrinsicWidth() / 2;

        int borderT, borderR, borderB, borderL;
        // Corner and edge handles are centred on these points, each a few pixels off the
        // displayRect edges.
        borderT = displayRect.top + 4;
        borderR = displayRect.right + 1;
        borderB = displayRect.bottom + 3;
        borderL = displayRect.left + 1;

        // Edge handles appear only in no-limit mode, the only mode in which resizeCropRect honours
        // single-edge drags.
        if (cropMode == AppConstants.PhotoSizeMode.NO_LIMIT) {
            // vertical edge
            edgeHandleVertical.setBounds(borderL - xWidth, ly - xHeight, borderL + xWidth, ly + xHeight);
            edgeHandleVertical.draw(canvas);
            edgeHandleVertical.setBounds(borderR - xWidth, ly - xHeight, borderR + xWidth, ly + xHeight);
            edgeHandleVertical.draw(canvas);

            // horizontal edge
            edgeHandleHorizontal.setBounds(lx - yHeight, borderT - yWidth - 4, lx + yHeight, borderT + yWidth);
            edgeHandleHorizontal.draw(canvas);
            edgeHandleHorizontal.setBounds(lx - yHeight, borderB - yWidth, lx + yHeight, borderB + yWidth - 1);
            edgeHandleHorizontal.draw(canvas);
        }

        // corner
        Drawable dr1 = cornerHandles[0];
        Drawable dr2 = cornerHandles[1];
        Drawable dr3 = cornerHandles[2];
        Drawable dr4 = cornerHandles[3];

        // Each corner's bounds form a square of the drawable's intrinsic width centred on its
        // border point, so pressedHandle is drawn at its own intrinsic size.
        int d = dr1.getIntrinsicWidth() >> 1;
        dr1.setBounds(borderL - d, borderT - d, borderL + d, borderT + d);
        dr1.draw(canvas);

        d = dr2.getIntrinsicWidth() >> 1;
        dr2.setBounds(borderR - d, borderT - d, borderR + d, borderT + d);
        dr2.draw(canvas);

        d = dr3.getIntrinsicWidth() >> 1;
        dr3.setBounds(borderL - d, borderB - d, borderL + d, borderB + d);
        dr3.draw(canvas);

        d = dr4.getIntrinsicWidth() >> 1;
        dr4.setBounds(borderR - d, borderB - d, borderR + d, borderB + d);
        dr4.draw(canvas);
    }

    public void setDragMode(DragMode mode) {
        // Repaints only on an actual change, so repeated calls with the same mode cost nothing.
        if (mode != dragMode) {
            dragMode = mode;
            view.invalidate();
        }
    }

    /**
     * Determine which, if any, handle is close to this position.
     */
    public int hitTest(float x, float y) {
        // The display rectangle is rebuilt from cropRect here, so the test uses the current crop
        // even if displayRect is stale.
        final Rect r = mapToDisplayRect();
        final int T = touchTolerance;

        // A touch hits an edge only if it is also within the edge's span plus tolerance; without
        // this, a touch in line with an edge but far beyond the window would still hit it.
        int hmv = 0;
        int hmh = 0;
        if (y >= r.top - T && y < r.bottom + T) {
            hmv = 1;
        }
        if (x >= r.left - T && x < r.right + T) {
            hmh = 1;
        }

        // A touch near both the left and top edges gives 1|2|8 = 11 and touchMode 10
        // (MODE_TOP_LEFT); a touch near the left edge alone gives 3 and touchMode 2 (HIT_LEFT).
        int result = HIT_NONE;
        if (Math.abs(r.left - x) < T && hmv != 0) {
            result |= HIT_LEFT;
        }
        if (Math.abs(r.right - x) < T && hmv != 0) {
            result |= HIT_RIGHT;
        }
        if (Math.abs(r.top - y) < T && hmh != 0) {
            result |= HIT_TOP;
        }
        if (Math.abs(r.bottom - y) < T && hmh != 0) {
            result |= HIT_BOTTOM;
        }
        // When no edge is near and the point is inside, the result is HIT_MOVE; touchMode and the
        // handle drawables then keep their previous values.
        if (result == HIT_NONE && r.contains((int) x, (int) y)) {
            result = HIT_MOVE;
        }
        else{
            // Otherwise touchMode is the result minus HIT_NONE, so a miss outside the window gives
            // 0, which is MODE_NONE.
            touchMode = result-1;

            // Values 9 to 21 reset every handle before marking the pressed corner; bottom-only
            // (16) resets without marking any corner, while top-only, left-only and right-only
            // leave the handles untouched.
            if(touchMode>8 && touchMode<22) {
                resetHandles();
                switch (touchMode) {
                    case MODE_TOP_LEFT:
                        cornerHandles[0] = pressedHandle;
                        break;
                    case MODE_TOP_RIGHT:
                        cornerHandles[1] = pressedHandle;
                        break;
                    case MODE_BOTTOM_LEFT:
                        cornerHandles[2] = pressedHandle;
                        break;
                    case MODE_BOTTOM_RIGHT:
                        cornerHandles[3] = pressedHandle;
                        break;
                }
            }
        }
        return result;
    }

    void moveByHandle(int hit, float dx, float dy) {
        // hit is a value returned by hitTest, and dx and dy are screen-pixel deltas.
        final Rect r = mapToDisplayRect();
        if (hit == HIT_NONE) {
            // NOOP
        } else if (hit == HIT_MOVE) {
            // fx, 화면상(스케일된)에서 변화될 길이
            // width, 원본의 길이
            // displaywidth 화면상(기본 스케일링과 터치핀치에의한 스케일이 모두 적용된)에서 크기
            // offset
            float fx = dx * (this.cropRect.width() / r.width());
            // The ratio of image size to display size undoes the matrix scale; a crop 400 wide
            // shown 200px wide turns a 10px drag into 20 image units.
            float fy = dy * (this.cropRect.height() / r.height());
            moveCropRect(fx, fy);
        } else {
            // An axis whose edges were not grabbed ignores its delta.
            if ((hit & (HIT_LEFT | HIT_RIGHT)) == 0) {
                dx = 0;
            }
            if ((hit & (HIT_TOP | HIT_BOTTOM)) == 0) {
                dy = 0;
            }
            float width = this.cropRect.width();
            float height = this.cropRect.height();
            int left = hit & HIT_LEFT;
            int top = hit & HIT_TOP;

            // The sign is flipped for left and top so that a positive value always means growing
            // outward; dragging the left handle by -10px at scale 2 gives +20.
            dx = (left != 0 ? -1 : 1) * dx * (width / r.width());
            dy = (top != 0 ? -1 : 1) * dy * (height / r.height());
            // resizeCropRect picks the sides to move from touchMode, not from hit, so hitTest must
            // have run for this touch.
            resizeCropRect(dx, dy);
        }
    }

    void moveCropRect(float dx, float dy) {
        // The old display area is kept so that both the old and the new positions get repainted.
        Rect invalidRect = new Rect(displayRect);

        // After the offset, the rectangle is pushed back by any overrun, first right or down past
        // the left or top bound, then left or up past the right or bottom bound; a left edge at
        // -15 against a bound of 0 shifts by +15.
        cropRect.offset(dx, dy);
        // Put the cropping rectangle inside the image rectangle.
        cropRect.offset(Math.max(0, boundsRect.left - cropRect.left), Math.max(0, boundsRect.top - cropRect.top));
        cropRect.offset(Math.min(0, boundsRect.right - cropRect.right), Math.min(0, boundsRect.bottom - cropRect.bottom));

        displayRect = mapToDisplayRect();
        invalidRect.union(displayRect);
        int p = touchTolerance;
        // A negative inset grows the area by the tolerance on every side, so handles drawn past
        // the window edges are repainted too.
        invalidRect.inset(-(p), -(p));
        view.invalidate(invalidRect);
    }

    /**
     * Resize the cropping rectangle by the given deltas, maintaining the aspect ratio if
     * the mode is not free.
     */
    void resizeCropRect(float dx, float dy) {
        // Resizing is ignored unless the drag mode is Grow.
        if (dragMode != DragMode.Grow) return;

        tempRect.set(cropRect);

        float w = Math.round(tempRect.width());
        float h = Math.round(tempRect.height());
        // atMin is true only when both sides are at or below their minimums; the canResize checks
        // use it.
        boolean atMin = w <= minWidth && h <= minHeight;
        float maxWidth = Math.round(boundsRect.width());
        float maxHeight = Math.round(boundsRect.height());
        float ddx = Math.round(dx);
        float x2 = Math.round(dy);
        // Growth is capped so that twice the delta still fits the bounds; with w 600, max 800 and
        // ddx 150, 150*2+600 = 900 > 800, so ddx becomes 100.
        ddx = ddx > 0 && ddx * 2 + w > maxWidth ? (maxWidth - w) / 2 : ddx;
        x2 = x2 > 0 && x2 * 2 + h > maxHeight ? (maxHeight - h) / 2 : x2;
        // xa or ya turns false when that side is already at its minimum and the delta would shrink
        // it, which blocks that axis.
        boolean xa = !(w <= minWidth && ddx < 0);
        boolean ya = !(h <= minHeight && x2 < 0);

        boolean isNoLimit = cropMode == AppConstants.PhotoSizeMode.NO_LIMIT;
        float left = cropRect.left;      // 화면 좌측 원점좌표 기준으로, 이미지 모서리 좌표를 사용한다.
        float top = cropRect.top;
        float right = cropRect.right;
        float bottom = cropRect.bottom;

        // Fixed modes derive one delta from the other; 3:4 vertical turns ddx 30 into 40, and
        // screen mode with aspect 0.75 vertical also turns 30 into 40.
        if (cropMode == AppConstants.PhotoSizeMode.SCREEN_SIZE || cropMode == AppConstants.PhotoSizeMode.ORIGINAL_SIZE) {
            if (orientation == Orientation.vertical) {
                x2 = ddx / aspectRatio;
            }
            else{
                ddx = x2 * aspectRatio;
            }
        } else if (cropMode == AppConstants.PhotoSizeMode.SIZE_1_TO_1) {
            if (orientation == Orientation.vertical) {
                x2 = ddx;
            }
            else{
                ddx = x2;
            }
        } else if (cropMode == AppConstants.PhotoSizeMode.SIZE_3_TO_4) {
            if (orientation == Orientation.vertical) {// 수직일 경우, 가로를 기준으로 세로를 계산
                x2 = ddx * 4 / 3;
            }
            else{
                ddx = x2 * 3 / 4;
            }
        }

        // Negating lets left and top add the delta and right and bottom subtract it; left 100 with
        // growth 20 becomes 80.
        ddx = -Math.round(ddx);
        x2 = -Math.round(x2);

        // Corner cases are gated by the canResize checks; single-edge cases change anything only
        // in no-limit mode.
        switch(touchMode){
            case MODE_NONE:
                break;
            case MODE_TOP_LEFT: {
                if (!canResizeTopLeft(atMin)) break;
                if (xa)
                    left += ddx;
                if (ya)
                    top += x2;

                break;
            }
            case MODE_TOP_RIGHT: {
                if (!canResizeTopRight(atMin)) break;

                if (xa)
                    right -= ddx;
                if (ya)
                    top += x2;

                break;
            }
            case MODE_BOTTOM_LEFT: {
                if (!canResizeBottomLeft(atMin)) break;


                if (xa)
                    left += ddx;
                if (ya)
                    bottom -= x2;

                break;
            }
            case MODE_BOTTOM_RIGHT:{
                if (!canResizeBottomRight(atMin)) break;

                if (xa)
                    right -= ddx;
                if (ya)
                    bottom -= x2;

                break;
            }
            case HIT_LEFT: {
                if (isNoLimit && xa)
                    left += ddx;
                break;
            }
            case HIT_RIGHT: {
                if (isNoLimit && xa)
                    right -= ddx;
                break;
            }
            case HIT_TOP: {
                if (isNoLimit && ya)
                    top += x2;
                break;
            }
            case HIT_BOTTOM: {
                if (isNoLimit && ya)
                    bottom -= x2;
                break;
            }
        }

        tempRect.set(left, top, right, bottom);
        // A result below the minimum is widened evenly about its centre; width 180 with min 200 is
        // inset by -10 on each side.
        if (tempRect.width() < minWidth) {
            tempRect.inset(-(minWidth - tempRect.width()) / 2, 0);
        }
        if (tempRect.height() < minHeight) {
            tempRect.inset(0, -(minHeight - tempRect.height()) / 2);
        }
        // Only one side per axis is clamped (else-if), and the left or top side is checked first.
        if (tempRect.left < boundsRect.left) {
            tempRect.set(boundsRect.left, tempRect.top, tempRect.right, tempRect.bottom);
        }
        else if (tempRect.right > boundsRect.right) {
            tempRect.set(tempRect.left, tempRect.top, boundsRect.right, tempRect.bottom);
        }
        if (tempRect.top < boundsRect.top) {
            tempRect.set(tempRect.left, boundsRect.top, tempRect.right, tempRect.bottom);
        }
        else if (tempRect.bottom > boundsRect.bottom) {
            tempRect.set(tempRect.left, tempRect.top, tempRect.right, boundsRect.bottom);
        }

        // The ratio is reapplied from the rounded size, anchored at the top-left: 1:1 gives a
        // square of the smaller side, 3:4 vertical turns width 300 into height 400, and screen
        // mode with w 300, h 500 and aspect 0.75 gives height 400.
        final float w1 = Math.round(tempRect.width());
        float h1 = Math.round(tempRect.height());
        final float min = Math.min(w1, h1);

        if (cropMode == AppConstants.PhotoSizeMode.SIZE_1_TO_1) {
            if (w1 != h1) {
                tempRect.set(tempRect.left, tempRect.top, tempRect.left + min, tempRect.top + min);
            }
        }
        else if (cropMode == AppConstants.PhotoSizeMode.SIZE_3_TO_4) {
            float nWidth = w1;
            float nHeight = h1;
            if (orientation == Orientation.vertical) {
                nHeight = (nWidth * 4) / 3;
            }
            else{
                nWidth = (nHeight * 3)/4;
            }
            tempRect.set(tempRect.left, tempRect.top, tempRect.left + nWidth, tempRect.top + nHeight);
        }
        else if (cropMode == AppConstants.PhotoSizeMode.SCREEN_SIZE || cropMode == AppConstants.PhotoSizeMode.ORIGINAL_SIZE) {
            float nWidth = w1;
            float nHeight = h1;
            if (min == w1) {
                nHeight = min / aspectRatio;
            }
            else{
                nWidth = min * aspectRatio;
            }
            tempRect.set(tempRect.left, tempRect.top, tempRect.left + nWidth, tempRect.top + nHeight);
        }

        boolean b = true;
        // In modes other than no-limit, the whole candidate must lie inside the bounds, or the
        // change is dropped and cropRect stays as it was.
        if (cropMode != AppConstants.PhotoSizeMode.NO_LIMIT) {
            b = tempRect.top >= boundsRect.top && (tempRect.bottom <= boundsRect.bottom)
                    && tempRect.left >= boundsRect.left && (tempRect.right <= boundsRect.right);
        }
        else{
            b = true;
        }

        if (b) {
            cropRect.set(tempRect);
            displayRect = mapToDisplayRect();
            view.invalidate();
        }
    }

    private boolean isAtLeftBound() {
        float left = cropRect.left;
        // Touching the bound or lying beyond it both count as being at the bound; the other three
        // checks follow the same rule.
        return left <= boundsRect.left;
    }

    private boolean isAtRightBound() {
        float right = cropRect.right;
        return right >= boundsRect.right;
    }

    private boolean isAtTopBound() {
        float top = cropRect.top;
        return top <= boundsRect.top;
    }

    private boolean isAtBottomBound() {
        float bottom = cropRect.bottom;
        return bottom >= boundsRect.bottom;
    }

    private boolean canResizeTopLeft(boolean atMin) {
        // Can return false only when atMin and the mode is not no-limit; every other path returns
        // true. Because && binds tighter than ||, the last test reads left || (right && top).
        if (cropMode == AppConstants.PhotoSizeMode.NO_LIMIT)
            return true;

        boolean isLeftAtBounds = isAtLeftBound();
        boolean isRightAtBounds = isAtRightBound();
        boolean isTopAtBounds = isAtTopBound();
        boolean isBottomAtBounds = isAtBottomBound();

        if(atMin) {
            if (isBottomAtBounds && !isLeftAtBounds && !isRightAtBounds) {
                return true;
            }
            if (isTopAtBounds && !isLeftAtBounds && !isRightAtBounds) {
                return false;
            }
            if (isLeftAtBounds || isRightAtBounds && isTopAtBounds) {
                return false;
            }
        }
        else{
            if(isFullyInside())
                return true;
        }

        return true;
    }

    private boolean canResizeBottomLeft(boolean atMin) {
        // At the minimum, resizing is refused when the bottom alone touches its bound, or when
        // left is at its bound, or when right and bottom both are.
        if (cropMode == AppConstants.PhotoSizeMode.NO_LIMIT)
            return true;

        boolean isLeftAtBounds = isAtLeftBound();
        boolean isRightAtBounds = isAtRightBound();
        boolean isBottomAtBounds = isAtBottomBound();

        if(atMin){
            if (isBottomAtBounds && !isLeftAtBounds && !isRightAtBounds) {
                return false;
            }
            if (isLeftAtBounds || (isRightAtBounds && isBottomAtBounds)) {
                return false;
            }
        }
        else{
            if (isFullyInside()) {
                return true;
            }
        }

        return true;
    }

    private boolean canResizeBottomRight(boolean atMin) {
        // At the minimum, resizing is refused when the bottom alone touches its bound, or when
        // right is at its bound, or when left and bottom both are.
        if (cropMode == AppConstants.PhotoSizeMode.NO_LIMIT)
            return true;

        boolean isLeftAtBounds = isAtLeftBound();
        boolean isRightAtBounds = isAtRightBound();
        boolean isBottomAtBounds = isAtBottomBound();

        if(atMin){
            if (isBottomAtBounds && !isLeftAtBounds && !isRightAtBounds) {
                return false;
            }
            if(isRightAtBounds || (isLeftAtBounds && isBottomAtBounds)){
                return false;
            }
        }
        else{
            if(isFullyInside())
                return true;
        }

        return true;
    }

    private boolean canResizeTopRight(boolean atMin) {
        // At the minimum, resizing is allowed when the bottom alone touches its bound; it is
        // refused when the top alone does, or when right is at its bound, or when left and top
        // both are.
        if (cropMode == AppConstants.PhotoSizeMode.NO_LIMIT)
            return true;

        boolean isLeftAtBounds = isAtLeftBound();
        boolean isRightAtBounds = isAtRightBound();
        boolean isTopAtBounds = isAtTopBound();
        boolean isBottomAtBounds = isAtBottomBound();

        if(atMin){
            if (isBottomAtBounds && !isLeftAtBounds && !isRightAtBounds) {
                return true;
            }
            if (isTopAtBounds && !isLeftAtBounds && !isRightAtBounds) {
                return false;
            }
            if (isRightAtBounds || (isLeftAtBounds && isTopAtBounds)) {
                return false;
            }
        }
        else{
            if(isFullyInside())
                return true;
        }

        return true;
    }

    private boolean isFullyInside() {
        // True only when no edge touches or passes its bound.
        boolean isLeftAtBounds = isAtLeftBound();
        boolean isRightAtBounds = isAtRightBound();
        boolean isTopAtBounds = isAtTopBound();
        boolean isBottomAtBounds = isAtBottomBound();
        if (!isLeftAtBounds && !isRightAtBounds && !isTopAtBounds && !isBottomAtBounds) {
            return true;
        }
        return false;
    }

    /**
     * Maps a Rect in image space to a Rect in screen pixel space.
     */
    private Rect mapToDisplayRect() {
        // The copy keeps cropRect unchanged while it is mapped; edges are then rounded, so scale
        // 0.5 turns left 101 into 50.5 and then 51.
        RectF r = new RectF(cropRect.left,cropRect.top,cropRect.right,cropRect.bottom);
        matrix.mapRect(r);

        return new Rect(Math.round(r.left), Math.round(r.top), Math.round(r.right), Math.round(r.bottom));
    }

    /**
     * The Rect in image space that is currently selected.
     */
    public Rect getCropRect() {
        // The int casts truncate toward zero rather than round, so 99.9 becomes 99.
        return new Rect((int) cropRect.left,(int) cropRect.top, (int)cropRect.right, (int)cropRect.bottom);
    }

    public void updateDisplayRect() {
        // Uses the matrix copy stored by setup, so it reflects changes to cropRect but not later
        // changes to the caller's matrix.
        displayRect = mapToDisplayRect();
    }

    public void setup(final Matrix m, Rect imageRect, RectF cropRect, Orientation orientation, float aspectRatio) {
        // A null orientation falls back to vertical.
        this.aspectRatio = aspectRatio;
        if(orientation==null)
            orientation = Orientation.vertical;

        if(orientation== Orientation.horizontal)
            lastHeight = imageRect.height();
        else
            lastWidth = imageRect.width();

        // The caller's RectF is kept as the same object, so moves and resizes change it in place.
        this.cropRect = cropRect;
        this.boundsRect = new RectF(imageRect);
        this.orientation = orientation;
        // The matrix is copied, so later changes to m do not affect the mapping.
        this.matrix = new Matrix(m);

        shadePaint.setARGB(125, 50, 50, 50);
        overlayPaint.setStyle(Paint.Style.FILL);
        overlayPaint.setARGB(204, 0, 0, 0);

        dragMode = DragMode.None;

        Context context = view.getContext();
        Resources resources = context.getResources();
        // Handle drawables are loaded again on every setup call, and every corner starts in the
        // normal state.
        cornerHandles = new Drawable[4];

        cornerHandleNormal = resources.getDrawable(R.drawable.decopic_crop_button);
        for (int i=0; i<4; i++)
            cornerHandles[i] = cornerHandleNormal;

        edgeHandleVertical = resources.getDrawable(R.drawable.decopic_crop_button_v);
        edgeHandleHorizontal = resources.getDrawable(R.drawable.decopic_crop_button_h);
        pressedHandle = BitmapUtils.scaleDrawable(resources, cornerHandleNormal, 1.2f);

        int handleWidth = cornerHandleNormal.getIntrinsicHeight();

        // A crop of 800x600 gives minimums of 200 by 200 before the mode adjusts them.
        minWidth = cropRect.width()/4;
        minHeight = cropRect.height()/3;

        // No-limit mode makes the minimum square: width/4 on both sides, or height/2 when the
        // orientation is horizontal.
        if (cropMode == AppConstants.PhotoSizeMode.NO_LIMIT) {
            minHeight = minWidth;
            lastWidth = imageRect.width();

            if(orientation== Orientation.horizontal){        // 높이 우선
                minWidth = cropRect.height()/2;
                minHeight = minWidth;
            }
        }
        else if (cropMode == AppConstants.PhotoSizeMode.SCREEN_SIZE || cropMode == AppConstants.PhotoSizeMode.ORIGINAL_SIZE) {
            // minimum size takes image width or height by layout setting
            if (orientation == Orientation.vertical) {
                // The height follows the width through the aspect ratio; 200 / 0.75 ≈ 266.67,
                // which rounds to 267 below.
                minHeight = minWidth / aspectRatio;
                lastHeight = lastWidth / aspectRatio;
            }
            else{           // 세로 우선
                minWidth = minHeight * aspectRatio;
                lastWidth = lastHeight * aspectRatio;
            }
        }
        else if (cropMode == AppConstants.PhotoSizeMode.SIZE_1_TO_1) {
            if(orientation== Orientation.vertical){
                minHeight = minWidth;
                lastHeight = lastWidth;
            }
            else{           // 세로 우선
                minWidth = minHeight;
                lastWidth = lastHeight;
            }
        }
        else if (cropMode == AppConstants.PhotoSizeMode.SIZE_3_TO_4) {
            if(orientation== Orientation.vertical){
                // In 3:4 vertical mode, a minimum width of 200 gives a minimum height of 266.67,
                // which rounds to 267.
                minHeight = minWidth*4/3;
                lastHeight = lastWidth*4/3;
            }
            else{           // 세로 우선
                minWidth = minHeight*3/4;
                lastWidth = lastHeight*3/4;
            }
        }

        minWidth = Math.round(minWidth);
        minHeight = Math.round(minHeight);
        // The tolerance grows by a quarter of the handle's intrinsic height; a 40px handle adds
        // 10.
        touchTolerance += (handleWidth >> 2);

        // displayRect must be ready here, because draw reads it directly.
        this.displayRect = mapToDisplayRect();
    }

    public void resetHandles() {
        // Puts the normal drawable back in all four slots; hitTest calls this before marking one
        // corner as pressed.
        for(int i=0; i<4; i++)
            cornerHandles[i] = cornerHandleNormal;
    }

    /**
     * Chooses which axis drives the other in fixed-ratio modes.
     */
    public enum Orientation{
        vertical, horizontal
    };
    /**
     * resizeCropRect acts only in Grow; setDragMode repaints when the value changes.
     */
    enum DragMode{
        None,
        Move,
        Grow
    };
}
