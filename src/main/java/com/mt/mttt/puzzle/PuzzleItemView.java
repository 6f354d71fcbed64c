/*
 * A photo item that the user can drag, rotate, scale, double-tap and delete. It draws its bitmap
 * through one Matrix and keeps the bitmap's four corners and center, mapped through that matrix,
 * in dstPoints, which drawing, hit testing and every transform step read back. dispatchTouchEvent
 * selects the item on a hit inside the rotated rectangle or on an icon. It then routes moves to
 * dragTo, or to rotateByGesture and scaleByGesture for the rotate icon or a second finger. Each
 * step post-multiplies the matrix and remaps the points. applyTransform and applyTransformAnimated
 * place the item from outside, and initBitmap must run before any touch or transform because it
 * creates the matrix and point arrays.
 */
package com.mt.mttt.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.support.annotation.MainThread;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.mt.mttt.R;
import com.mt.mttt.app.AppHelper;
import com.mt.mttt.util.BitmapOperator;
import com.mt.mttt.util.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @description 拼图中的item
 */
public class PuzzleItemView extends android.support.v7.widget.AppCompatImageView {

    /**
     * Every drag, scale and rotate step is post-multiplied onto this matrix, and onDraw draws
     * targetBitmap through it.
     */
    private Matrix matrix;
    /**
     * Ten floats set in initBitmap: the corners top-left, top-right, bottom-right and bottom-left
     * as x,y pairs, then the center at indexes 8 and 9; dstPoints holds the same points mapped
     * through matrix.
     */
    private float[] srcPoints;
    private float[] dstPoints;
    private float[] tempPoints;
    private RectF srcRect;
    private RectF dstRect;
    private int bitmapWidth;
    private int bitmapHeight;

    /**
     * pivot and lastPivot are equal after every dragTo or translateTo, and getMatrixsInfo reports
     * lastPivot as the item's position.
     */
    private Point pivot;      // 拖动时的中心位置
    private Point lastPivot;  // 每次拖动事件后中心的位置
    private Point lastTouch;  // 上一次手指拖动后位置

    /**
     * mTouchMode is set to TOUCH_IDLE, TOUCH_DRAG or TOUCH_ROTATE, and the icon hit tests return
     * NO_HIT on a miss.
     */
    private static final int NO_HIT = -1;
    private static final int TOUCH_IDLE = 0;
    private static final int TOUCH_DRAG = 1;
    private static final int TOUCH_ROTATE = 2;
    private static final int TOUCH_SCALE = 3;
    private static final int TOUCH_ZOOM = 4;

    private Paint iconPaint;

    private int index;

    /**
     * lastScaleSpacing is the finger spacing that two-finger scale steps are measured from;
     * maxScale is set by applyTransform, and any scale above it always passes scaleByGesture.
     */
    private float lastScaleSpacing = 1.0f;
    private float currentScaleSpacing = 1.0f;
    private float maxScale = 1.0f;

    /**
     * Of these kinds, PHOTO_KIND_3 and PHOTO_KIND_5 are the only ones this class checks: kind 3
     * caps growth at the screen size and skips the minimum-size check, and kind 5 hides the border
     * and icons and keeps drags on screen.
     */
    private static final int PHOTO_KIND_0 = 0;
    private static final int PHOTO_KIND_1 = 1;
    private static final int PHOTO_KIND_2 = 2;
    private static final int PHOTO_KIND_3 = 3;
    private static final int PHOTO_KIND_4 = 4;
    private static final int PHOTO_KIND_5 = 5;
    private int photoType;

    /**
     * Chooses which single relative step setMatrix posts before it remaps the points.
     */
    private static final int MATRIX_TRANSLATE = 0;
    private static final int MATRIX_SCALE = 1;
    private static final int MATRIX_ROTATE = 2;

    private Bitmap targetBitmap = null;
    private Bitmap rotateIconBitmap = null;
    private Bitmap deleteIconBitmap = null;
    private Paint borderPaint = null;
    private Paint maskPaint = null;
    /**
     * Both icons are placed and hit-tested by the rotate icon's size.
     */
    private int iconWidth = 0;
    private int iconHeight = 0;

    private int mTouchMode = TOUCH_IDLE;
    /**
     * Set by a hit on ACTION_DOWN and cleared by a miss; it gates drawing the border and icons and
     * the handling of moves.
     */
    private boolean mSelected = false;
    /**
     * Cleared on each ACTION_DOWN that does not hit the delete icon; set by a drag step of at
     * least the move threshold, by a second finger, or by a rotate or scale move.
     */
    private boolean mMoved = false;

    private float mStartAngle = 0.0f;

    private Context mContext;

    private String mPhotoPath;

    /**
     * While true, both touch entry points return false, so the view takes no gestures.
     */
    private boolean mLockAttr = false;

    private int mTouchSlop;

    private int mDownX;
    private int mDownY;

    private OnRemoveViewListener mOnRemoveViewListener;

    public interface OnRemoveViewListener {
        void onRemoveView(PuzzleItemView view);
    }

    private int uniqueKey;

    private GestureDetector mGestureDetector;
    private boolean mDoubleTapFlag = false;

    private OnDoubleTapListener mOnDoubleTapListener;

    public interface OnDoubleTapListener {
        void onDoubleTap(PuzzleItemView view);
    }

    private boolean mWhiteFrame = false;

    private boolean mShadeFrame = false;

    private int realPhotoWidth = 0;
    private int realPhotoHeight = 0;

    private boolean mInDelAnimation = false;

    /**
     * Set by dragTo, rotateByGesture and accepted scale steps; setEditedFlag is the only way to
     * clear it.
     */
    private boolean mEdited = false;

    private OnPointDownListener pointDownListener = null;

    public interface OnPointDownListener {
        void onPointDown(PuzzleItemView view);
    }

    public PuzzleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setFilterBitmap(true);
        borderPaint.setDither(true);
        borderPaint.setColor(Color.RED);
        borderPaint.setStyle(Paint.Style.STROKE);
        mGestureDetector = new GestureDetector(new DoubleTapListener());
        initUniqueKey();
        // Half the system touch slop, so moves register in smaller steps than the platform
        // default.
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop() / 2;
    }

    /**
     * Both constructors set up borderPaint, the gesture detector, the key and the slop.
     */
    public PuzzleItemView(Context context) {
        super(context);
        mContext = context;
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setFilterBitmap(true);
        borderPaint.setDither(true);
        borderPaint.setColor(Color.RED);
        borderPaint.setStyle(Paint.Style.STROKE);
        mGestureDetector = new GestureDetector(new DoubleTapListener());
        initUniqueKey();
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop() / 2;
    }

    /**
     * Must run before touch handling or any transform, which read the arrays and matrix created
     * here. The center uses integer division, so a 101-pixel-wide bitmap gets center x 50.
     */
    public void initBitmap(Bitmap bitmap) {
        rotateIconBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.btn_rotate_a);
        deleteIconBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.btn_delete_a);
        targetBitmap = bitmap;
        iconWidth = rotateIconBitmap.getWidth();
        iconHeight = rotateIconBitmap.getHeight();
        bitmapWidth = targetBitmap.getWidth();
        bitmapHeight = targetBitmap.getHeight();

        srcPoints = new float[]{
                // l-t
                0, 0,
                // r-t
                bitmapWidth, 0,
                // r-b
                bitmapWidth, bitmapHeight,
                // l-b
                0, bitmapHeight,
                // pivot
                bitmapWidth / 2, bitmapHeight / 2};
        tempPoints = new float[2];
        // Starts equal to srcPoints because the new matrix is the identity.
        dstPoints = srcPoints.clone();
        srcRect = new RectF(0, 0, bitmapWidth, bitmapHeight);
        dstRect = new RectF();
        matrix = new Matrix();
        // Under the identity matrix the center in view coordinates is the bitmap center.
        pivot = new Point(bitmapWidth / 2, bitmapHeight / 2);
        lastPivot = new Point(bitmapWidth / 2, bitmapHeight / 2);
        lastTouch = new Point(0, 0);
        this.setScaleType(ScaleType.MATRIX);
        maskPaint = new Paint();
        maskPaint.setColor(Color.RED);
        maskPaint.setAlpha(100);
        maskPaint.setAntiAlias(true);
        iconPaint = new Paint();
        iconPaint.setDither(true);
        iconPaint.setAntiAlias(true);
        iconPaint.setFilterBitmap(true);
    }

    public Bitmap getTargetBitmap() {
        return targetBitmap;
    }

    @MainThread
    public void replaceBitmap(Bitmap bitmap) {
        // The field points at the new bitmap before the old one is recycled. The corner points and
        // matrix keep the first bitmap's size, so the replacement is drawn through the same
        // transform.
        Bitmap oldBitmap = targetBitmap;
        targetBitmap = bitmap;
        BitmapOperator.recycleBitmap(oldBitmap);
        invalidate();
    }

    private PaintFlagsDrawFilter pfd = null;

    @Override
    protected void onDraw(Canvas canvas) {
        // The filter adds anti-aliasing and bitmap filtering to every draw on this canvas,
        // including the photo drawn with a null paint; it is built once and skipped when
        // Build.MODEL is 3GC101.
        if (!android.os.Build.MODEL.equals("3GC101")) {
            if (pfd == null) {
                pfd = new PaintFlagsDrawFilter(0,
                        Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            }
            canvas.setDrawFilter(pfd);
        }
        if (BitmapOperator.isBitmapValid(targetBitmap)) {
            canvas.drawBitmap(targetBitmap, matrix, null);
        }
        if (mSelected && photoType != PHOTO_KIND_5) {
            drawBorder(canvas);
            drawIcons(canvas);
        }
    }

    /**
     * Each icon is centered on a mapped corner, delete on top-left (indexes 0,1) and rotate on
     * bottom-right (4,5), so the icons follow rotation.
     */
    private void drawIcons(Canvas canvas) {
        if (BitmapOperator.isBitmapValid(deleteIconBitmap))
            canvas.drawBitmap(deleteIconBitmap, dstPoints[0] - iconWidth / 2,
                    dstPoints[1] - iconHeight / 2, iconPaint);
        if (BitmapOperator.isBitmapValid(rotateIconBitmap))
            canvas.drawBitmap(rotateIconBitmap, dstPoints[4] - iconWidth / 2,
                    dstPoints[5] - iconHeight / 2, iconPaint);
    }

    /**
     * Joins the four mapped corners in order, so the outline follows the rotated, scaled photo
     * rather than its bounding box.
     */
    private void drawBorder(Canvas canvas) {
        canvas.drawLine(dstPoints[0], dstPoints[1], dstPoints[2],
                dstPoints[3], borderPaint);
        canvas.drawLine(dstPoints[2], dstPoints[3], dstPoints[4],
                dstPoints[5], borderPaint);
        canvas.drawLine(dstPoints[4], dstPoints[5], dstPoints[6],
                dstPoints[7], borderPaint);
        canvas.drawLine(dstPoints[6], dstPoints[7], dstPoints[0],
                dstPoints[1], borderPaint);
    }

    /**
     * scale and degree are the running totals reported by getMatrixsInfo; scaleStep,
     * rotationDelta, deltaX and deltaY hold the latest relative step.
     */
    private float deltaX = 0.0f;
    private float deltaY = 0.0f;
    private float scale = 1.0f;
    private float degree = 0.0f;
    private float scaleStep = 1.0f;
    private float rotationDelta = 0.0f;

    /**
     * Post-applies one relative step, so it acts in view coordinates after all earlier steps, with
     * scale and rotation pivoting on the current mapped center. It then remaps the corners and
     * bounds that the next step and the hit tests rely on.
     */
    private void setMatrix(int matrixType) {
        switch (matrixType) {
            case MATRIX_TRANSLATE:
                matrix.postTranslate(deltaX, deltaY);
                break;
            case MATRIX_SCALE:
                matrix.postScale(scaleStep, scaleStep, dstPoints[8],
                        dstPoints[9]);
                break;
            case MATRIX_ROTATE:
                // The rotation is the angle change since mLastAngle; callers move mLastAngle
                // forward only after this runs.
                float rDegree = mStartAngle - mLastAngle;
                matrix.postRotate(rDegree, dstPoints[8], dstPoints[9]);
                break;
        }
        matrix.mapPoints(dstPoints, srcPoints);
        matrix.mapRect(dstRect, srcRect);
    }

    private boolean hitTest(int x, int y) {
        if (isInsidePolygon(x, y)) {
            return true;
        } else if (hitRotateIcon(x, y) != NO_HIT) {
            return true;
        } else if (hitDeleteIcon(x, y) != NO_HIT) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reached through super.dispatchTouchEvent; the gesture detector gets first claim, and the
        // ImageView's own handling runs only if it declines.
        if (isLocked()) {
            return false;
        }
        if (mGestureDetector.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (isLocked()) {
            return false;
        }

        // Overriding dispatch makes selection and transforms run on every event before
        // onTouchEvent does.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                Logger.logMessage("MotionEvent.ACTION_DOWN");
                mDownX = x;
                mDownY = y;
                // Returning false on a missed ACTION_DOWN tells the parent this view does not want
                // the gesture, so the rest of it is not delivered here.
                if (!hitTest(x, y)) {
                    mSelected = false;
                    invalidate();
                    return false;
                }
                mSelected = true;
                // The delete icon is checked before the rotate icon and returns at once, so
                // pressing it removes the view through the listener without starting a drag.
                if (hitDeleteIcon(x, y) != NO_HIT) {
                    mTouchMode = PHOTO_KIND_5;
                    notifyRemove();
                    return true;
                }
                if (hitRotateIcon(x, y) != NO_HIT) {
                    // The finger's angle around the mapped center is the baseline; later moves
                    // rotate by the change from it.
                    mLastAngle = angleBetween(new Point((int) event.getX(),
                                    (int) event.getY()),
                            new Point((int) dstPoints[8], (int) dstPoints[9]));
                    mTouchMode = TOUCH_ROTATE;
                } else {
                    mTouchMode = TOUCH_DRAG;
                }
                mMoved = false;
                if (pointDownListener != null) {
                    pointDownListener.onPointDown(this);
                }
                break;
            case MotionEvent.ACTION_UP:
                Logger.logMessage("MotionEvent.ACTION_UP");
                mTouchMode = TOUCH_IDLE;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger sets idle, so moves of the remaining finger do nothing until
                // a finger goes down again.
                mTouchMode = TOUCH_IDLE;
                Logger.logMessage("MotionEvent.ACTION_POINTER_UP");
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                Logger.logMessage("MotionEvent.ACTION_POINTER_DOWN");
                mMoved = true;
                // A second finger records the spacing and the angle between the first two pointers
                // as baselines and switches to two-finger rotate and scale.
                lastScaleSpacing = getFingerSpacing(event);
                mLastAngle = angleBetween(new Point((int) event.getX(0),
                                (int) event.getY(0)),
                        new Point((int) event.getX(1), (int) event.getY(1)));
                mTouchMode = TOUCH_ROTATE;
                break;
            case MotionEvent.ACTION_MOVE:
                // mDownX and mDownY move to each handled point, so moves are processed in steps
                // larger than mTouchSlop.
                if (Math.abs(mDownX - x) > mTouchSlop
                        || Math.abs(mDownY - y) > mTouchSlop) {
                    mDownX = x;
                    mDownY = y;
                    // mSelected can be cleared from outside through setSelected while a gesture is
                    // running.
                    if (!mSelected) {
                        mMoved = true;
                        break;
                    }
                    Logger.logMessage("MotionEvent.ACTION_MOVE");
                    if (mTouchMode == TOUCH_DRAG) {
                        dragTo(x, y);
                    } else if (mTouchMode == TOUCH_ROTATE) {
                        mMoved = true;
                        rotateByGesture(event);
                        scaleByGesture(event);
                    }
                }
                break;
        }
        // lastTouch updates on every event, including moves under the slop, so dragTo applies only
        // the travel since the previous event.
        lastTouch.x = x;
        lastTouch.y = y;
        invalidate();
        return super.dispatchTouchEvent(event);
    }

    private void notifyRemove() {
        if (mOnRemoveViewListener != null) {
            mOnRemoveViewListener.onRemoveView(this);
        }
    }

    /**
     * Moves the center to absolute view coordinates: with pivot (200,100) and target (200,300) it
     * posts a translation of (0,200).
     */
    private void translateTo(float x, float y) {
        deltaX = x - pivot.x;
        deltaY = y - pivot.y;
        pivot.x = (int) x;
        pivot.y = (int) y;
        lastPivot.x = pivot.x;
        lastPivot.y = pivot.y;
        matrix.postTranslate(deltaX, deltaY);
        matrix.mapPoints(dstPoints, srcPoints);
        matrix.mapRect(dstRect, srcRect);
        this.clearAnimation();
    }

    /**
     * Scales the current matrix by dstScale about the mapped center, or about (cX, cY) when
     * fromCenter is true, and stores dstScale as the total scale.
     */
    private void scaleTo(float dstScale, float cX, float cY, boolean fromCenter) {
        scale = dstScale;
        scaleStep = dstScale;
        if (fromCenter)
        {
            matrix.postScale(scaleStep, scaleStep, cX, cY);
        } else {
            matrix.postScale(scaleStep, scaleStep, dstPoints[8], dstPoints[9]);
        }
        matrix.mapPoints(dstPoints, srcPoints);
        matrix.mapRect(dstRect, srcRect);
    }

    private void rotateTo(float dstDegree, float cX, float cY,
                          boolean fromCenter) {
        rotationDelta = dstDegree;
        degree = dstDegree;
        if (fromCenter) {
            matrix.postRotate(rotationDelta, cX, cY);
        } else {
            matrix.postRotate(rotationDelta, dstPoints[8], dstPoints[9]);
        }
        matrix.mapPoints(dstPoints, srcPoints);
        matrix.mapRect(dstRect, srcRect);
    }

    /**
     * Translating first makes the scale and rotation pivot on the new center. On a fresh 400x200
     * bitmap, applyTransform(200, 300, 0.5f, 30) moves the center from (200,100) to (200,300),
     * then halves the size and rotates 30 degrees around that point.
     */
    public void applyTransform(float x, float y, float dstScale,
                               float dstDegree) {
        maxScale = dstScale;
        translateTo(x, y);
        scaleTo(dstScale, 0, 0, false);
        rotateTo(dstDegree, 0, 0, false);
    }

    private void animateScaleReset() {
        ScaleAnimation sa = new ScaleAnimation(1 / scale, 1, 1 / scale, 1,
                dstPoints[8], dstPoints[9]);
        sa.setDuration(800);
        this.startAnimation(sa);
    }

    /**
     * Turns the absolute targets into steps from the current state: scaleStep is dstScale / scale,
     * and rotationDelta is the difference in degrees.
     */
    public void applyTransformAnimated(float x, float y, float dstScale,
                                       float dstDegree) {

        deltaX = x - pivot.x;
        deltaY = y - pivot.y;
        pivot.x = (int) x;
        pivot.y = (int) y;
        float sW = dstRect.left;
        float sH = dstRect.right;
        sW = dstRect.left;
        sW = dstRect.top;
        sH = dstRect.bottom;
        sH = dstRect.top;
        lastPivot.x = pivot.x;
        lastPivot.y = pivot.y;
        scaleStep = (1 / scale) * dstScale;
        scale = dstScale;
        rotationDelta = (-degree + dstDegree);
        degree = dstDegree;

        // Takes the shorter way round: going from 350 to 10 degrees gives -340, which becomes +20.
        if (Math.abs(rotationDelta) > 180) {
            if (rotationDelta > 0) {
                rotationDelta = rotationDelta - 360;
            } else {
                rotationDelta = rotationDelta + 360;
            }
        }
        scaleRotateAnimated(scaleStep, rotationDelta);

        // Waits for the 300 ms scale and rotate animation to end. deltaX and deltaY are captured
        // now, before the runnable fires.
        final float dX = deltaX;
        final float dY = deltaY;
        handler.postDelayed(new Runnable() {
            public void run() {
                translateAnimated(dX, dY);
            }
        }, 300);
    }

    /**
     * The matrix jumps to the new position at once; the TranslateAnimation starts offset by (-dX,
     * -dY) and slides to zero, so the item is seen moving from its old place.
     */
    private void translateAnimated(float dX, float dY) {
        matrix.postTranslate(dX, dY);
        matrix.mapPoints(dstPoints, srcPoints);
        matrix.mapRect(dstRect, srcRect);
        invalidate();
        this.clearAnimation();
        TranslateAnimation ta = new TranslateAnimation(-dX, 0, -dY, 0);
        ta.setDuration(300);
        this.startAnimation(ta);
    }

    /**
     * Both steps pivot on the mapped center, which scaling about itself leaves in place. The
     * matrix is final at once; the animations run from the inverse (scale 1/s, angle -d) back to
     * the identity over 300 ms, so s = 2 starts at half size.
     */
    private void scaleRotateAnimated(float s, float d) {
        matrix.postScale(s, s, dstPoints[8], dstPoints[9]);
        matrix.mapPoints(dstPoints, srcPoints);
        matrix.mapRect(dstRect, srcRect);

        matrix.postRotate(d, dstPoints[8], dstPoints[9]);
        matrix.mapPoints(dstPoints, srcPoints);
        matrix.mapRect(dstRect, srcRect);
        invalidate();

        this.clearAnimation();
        ScaleAnimation sa = new ScaleAnimation(1 / s, 1, 1 / s, 1,
                dstPoints[8], dstPoints[9]);
        sa.setDuration(300);
        RotateAnimation ra = new RotateAnimation(-d, 0, dstPoints[8],
                dstPoints[9]);
        ra.setDuration(300);
        // false lets each child animation keep its own interpolator.
        AnimationSet as = new AnimationSet(false);
        as.addAnimation(sa);
        as.addAnimation(ra);
        this.startAnimation(as);
    }

    public void dragTo(int x, int y) {
        // PHOTO_KIND_5 drops any step that would put the center off screen sideways or below the
        // screen height minus 48 dp; at height 1920 and density 3 that limit is 1776.
        if (photoType == PHOTO_KIND_5) {

            boolean flag = false;

            int tempX = pivot.x + x - lastTouch.x;
            int tempY = pivot.y + y - lastTouch.y;

            if (tempX < 0 || tempX > AppHelper.screenWidth) {
                flag = true;
            }
            if (tempY > (int) Math.ceil((AppHelper.screenHeight - 48 * AppHelper.screenDensity))
                    || tempY < 0) {
                flag = true;
            }

            if (flag == true) {
                return;
            }

        }

        pivot.x += x - lastTouch.x;
        pivot.y += y - lastTouch.y;
        // lastPivot equals pivot after every call, so this delta is just this event's finger
        // travel.
        deltaX = pivot.x - lastPivot.x;
        deltaY = pivot.y - lastPivot.y;

        Logger.logMessage("translate mDeltaX = " + deltaX + " mDeltaY = " + deltaY);
        // mMoved is set only for steps of at least 2 px, or 5 px on three listed device models.
        float moveThreshold = 2;
        if (android.os.Build.MODEL.equals("LT22i")
                || android.os.Build.MODEL.equals("LT18i")
                || android.os.Build.MODEL.equals("LT26ii")) {
            moveThreshold = 5;
        }
        if (Math.abs(deltaX) >= moveThreshold || Math.abs(deltaY) >= moveThreshold) {
            mMoved = true;
        }
        lastPivot.x = pivot.x;
        lastPivot.y = pivot.y;
        setMatrix(MATRIX_TRANSLATE);
        mEdited = true;
    }

    /**
     * With two fingers the angle is the first pointer's direction from the second; with one, the
     * finger's direction from the mapped center. Each call applies only the change since
     * mLastAngle and then moves the baseline forward.
     */
    public void rotateByGesture(MotionEvent event) {
        if (event.getPointerCount() == 2) {
            mStartAngle = angleBetween(new Point((int) event.getX(0), (int) event.getY(0)),
                    new Point((int) event.getX(1), (int) event.getY(1)));
        } else {

            mStartAngle = angleBetween(new Point((int) event.getX(),
                            (int) event.getY()),
                    new Point((int) dstPoints[8], (int) dstPoints[9]));
        }
        setMatrix(MATRIX_ROTATE);
        // Java's % keeps the sign, so degree stays strictly between -360 and 360.
        degree = (degree + (mStartAngle - mLastAngle)) % 360;
        mLastAngle = mStartAngle;
        mEdited = true;
    }

    public void scaleByGesture(MotionEvent event) {
        if (event.getPointerCount() == 2) {
            currentScaleSpacing = getFingerSpacing(event);
            // Each 200 px of spacing change adds 1 to the factor: spacing up by 20 px gives 1.1,
            // and down by 20 px gives 0.9.
            scaleStep = (currentScaleSpacing - lastScaleSpacing) / 200 + 1f;

            if (targetBitmap.getWidth() * scale * scaleStep >= AppHelper.screenWidth
                    || targetBitmap.getHeight() * scale * scaleStep >= AppHelper.screenHeight) {
                if (photoType == PHOTO_KIND_3) {
                    return;
                }
            }

        } else {

            // 右下角
            float dx0 = dstPoints[4];
            float dy0 = dstPoints[5];
            float dx1 = event.getX();
            float dy1 = event.getY();
            // 中心点
            float dx = dstPoints[8];
            float dy = dstPoints[9];

            float d0 = distance(dx0, dy0, dx, dy);
            float d1 = distance(dx1, dy1, dx, dy);

            // The factor is the finger's distance from the center over the bottom-right corner's:
            // a corner 100 px away and a finger 120 px away give 1.2.
            scaleStep = d1 / d0;
        }

        // For PHOTO_KIND_3, a step that makes either unrotated side reach the screen's width or
        // height is dropped.
        if (targetBitmap.getWidth() * scale * scaleStep >= AppHelper.screenWidth
                || targetBitmap.getHeight() * scale * scaleStep >= AppHelper.screenHeight) {
            if (photoType == PHOTO_KIND_3) {
                return;
            }
        }

        // A step passes when the new scale exceeds maxScale, when either scaled side stays at
        // least 40 dp, or for PHOTO_KIND_3. At density 2 the limit is 80 px: a 300x200 bitmap at
        // scale 0.4 stepping by 0.9 gives 108x72, which still passes on width.
        if (scale * scaleStep > maxScale
                || targetBitmap.getWidth() * scale * scaleStep >= 40 * AppHelper.screenDensity
                || targetBitmap.getHeight() * scale * scaleStep >= 40 * AppHelper.screenDensity
                || photoType == PHOTO_KIND_3) {
            setMatrix(MATRIX_SCALE);
            scale *= scaleStep;
            // The spacing baseline moves only on accepted steps, so a dropped step is measured
            // again from the older spacing.
            lastScaleSpacing = currentScaleSpacing;
            mEdited = true;
        }
    }

    private float distance(float x0, float y0, float x1, float y1) {
        float dx = x0 - x1;
        float dy = y0 - y1;
        return (float) (Math.sqrt(dx * dx + dy * dy));
    }

    /**
     * The touch area is twice the icon size in each direction around the bottom-right corner. For
     * a 60x60 icon at (100,100) it runs from 40 up to but not including 160, while hitDeleteIcon's
     * area runs from 70 to 130.
     */
    private int hitRotateIcon(int x, int y) {
        Rect r = new Rect((int) dstPoints[4] - iconWidth,
                (int) dstPoints[5] - iconHeight, (int) dstPoints[4] + iconWidth,
                (int) dstPoints[5] + iconHeight);
        if (r.contains(x, y))
            return TOUCH_ROTATE;
        else
            return NO_HIT;
    }

    private int hitDeleteIcon(int x, int y) {
        Rect r = new Rect((int) dstPoints[0] - iconWidth / 2,
                (int) dstPoints[1] - iconHeight / 2, (int) dstPoints[0]
                + iconWidth / 2, (int) dstPoints[1] + iconHeight / 2);
        // A hit returns TOUCH_IDLE, not NO_HIT; callers compare only against NO_HIT.
        if (r.contains(x, y))
            return TOUCH_IDLE;
        else
            return NO_HIT;
    }

    /**
     * @param start point whose direction is measured
     * @param end   reference point
     * @return angle in degrees of start relative to end, 0 pointing up
     */
    public float angleBetween(Point start, Point end) {
        float A = start.x - end.x;
        float B = start.y - end.y;
        double C = Math.sqrt(A * A + B * B);
        float degree = (float) (Math.asin(A / C) * 180 / Math.PI);
        if (!Float.isNaN(degree)) {
            if ((A >= 0 && B <= 0) || (A <= 0 && B <= 0))
                return degree;
            else if (A <= 0 && B >= 0)
                return -180 - degree;
            else if (A >= 0 && B >= 0)
                return 180 - degree;
        }
        return 0f;
    }

    public void initUniqueKey() {
        // hh is the 12-hour hour, so the 3rd at 14:05:09 gives key 3020509, and views created in
        // the same second get equal keys.
        SimpleDateFormat sdf = new SimpleDateFormat("ddhhmmss");
        Date date = new Date();
        uniqueKey = Integer.parseInt(sdf.format(date));
    }

    /**
     * Recycles the photo and both icon bitmaps and clears the ImageView's own drawable.
     */
    public void recycleBitmaps() {
        BitmapOperator.recycleBitmap(targetBitmap);
        BitmapOperator.recycleBitmap(rotateIconBitmap);
        BitmapOperator.recycleBitmap(deleteIconBitmap);
        this.setImageBitmap(null);
    }

    public Matrix getMatrixs() {
        // The live matrix is returned; a caller's change shows in drawing, but dstPoints keeps its
        // old values until the next step remaps them.
        return matrix;
    }

    /**
     * The values come in applyTransform's argument order: x, y, scale, degree.
     */
    public float[] getMatrixsInfo() {
        float[] floats = new float[4];
        floats[0] = lastPivot.x;
        floats[1] = lastPivot.y;
        floats[2] = scale;
        floats[3] = degree;

        Log.e("getMatrixsInfo", " mScale = " + scale);
        Log.e("getMatrixsInfo", " mDegree = " + degree);
        Log.e("getMatrixsInfo", " mLastPivotx = " + lastPivot.x);
        Log.e("getMatrixsInfo", " mLastPivoty = " + lastPivot.y);
        return floats;
    }

    public int getBitmapWidth() {
        return bitmapWidth;
    }

    public int getBitmapHeight() {
        return bitmapHeight;
    }

    public boolean isSelected() {
        return mSelected;
    }

    /**
     * Overrides View.setSelected without calling super, so only mSelected changes and no redraw is
     * requested.
     */
    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    public boolean isLocked() {
        return mLockAttr;
    }

    public void setLock(boolean b) {
        mLockAttr = b;
    }

    public String getPhotoPath() {
        return mPhotoPath;
    }

    public void setPhotoPath(String photoPath) {
        mPhotoPath = photoPath;
    }

    public int getPhotoType() {
        return photoType;
    }

    public void setPhotoType(int type) {
        photoType = type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isMoved() {
        return mMoved;
    }

    public void setOnClickRemoveViewListener(
            OnRemoveViewListener onRemoveViewListener) {
        this.mOnRemoveViewListener = onRemoveViewListener;
    }

    public void setOnDoubleTapListener(OnDoubleTapListener l) {
        mOnDoubleTapListener = l;
    }

    public int getUniqueKey() {
        return uniqueKey;
    }

    public boolean isWhiteFrame() {
        return mWhiteFrame;
    }

    public void setWihteFrame(boolean whiteFrame) {
        this.mWhiteFrame = whiteFrame;
    }

    public boolean isShadeFrame() {
        return mShadeFrame;
    }

    public void setShadeFrame(boolean frame) {
        this.mShadeFrame = frame;
    }

    public int getRealPhotoWidth() {
        return realPhotoWidth;
    }

    public void setRealPhotoWidth(int realPhotoWidth) {
        this.realPhotoWidth = realPhotoWidth;
    }

    public int getRealPhotoHeight() {
        return realPhotoHeight;
    }

    public void setRealPhotoHeight(int realPhotoHeight) {
        this.realPhotoHeight = realPhotoHeight;
    }

    public boolean getSelectFlag() {
        return mSelected;
    }

    public void setSelectFlag(boolean flag) {
        mSelected = flag;
    }

    public void setPointDownListener(OnPointDownListener pointDownListener) {
        this.pointDownListener = pointDownListener;
    }

    public boolean isInDelAnimation() {
        return mInDelAnimation;
    }

    public void setInDelAnimation(boolean frame) {
        this.mInDelAnimation = frame;
    }

    /**
     * A second double tap within 800 ms of the first is ignored. A delayed handler post clears the
     * flag.
     */
    class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Only double taps inside the rotated photo count; true is returned either way, so the
            // detector treats the tap as handled.
            if (isInsidePolygon((int) e.getX(), (int) e.getY())) {

                if (mDoubleTapFlag == true) {
                    return true;
                }

                mDoubleTapFlag = true;

                if (mOnDoubleTapListener != null) {
                    mOnDoubleTapListener.onDoubleTap(PuzzleItemView.this);
                }

                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        mDoubleTapFlag = false;
                    }
                };

                handler.postDelayed(task, 2 * 400);
            }
            return true;
        }
    }


    /**
     * Built with the looper of the thread that constructs the view; it runs the double-tap reset
     * and the delayed translate in applyTransformAnimated.
     */
    Handler handler = new Handler();


    public boolean isEdited() {
        return mEdited;
    }

    public void setEditedFlag(boolean flag) {
        this.mEdited = flag;
    }


    public float[] getDestPoint() {
        // The live array is returned, and every transform step rewrites it in place.
        return dstPoints;
    }

    /**
     * The angle baseline for incremental rotation, set on a rotate-icon ACTION_DOWN, on a second
     * finger, and after each rotate step.
     */
    private float mLastAngle = 0.0f;

    /**
     * A point is inside when it lies between the top and bottom edge lines and between the right
     * and left edge lines. For an unrotated 100x100 item at the origin, point (50,50) is below the
     * top line but not the bottom one, and left of the right edge but not the left one, so both
     * XORs are true.
     */
    private boolean isInsidePolygon(int x, int y) {
        boolean flag = false;
        flag = ((isPointOnSide(dstPoints[0], dstPoints[1], dstPoints[2],
                dstPoints[3], x, y) ^
                isPointOnSide(dstPoints[4], dstPoints[5], dstPoints[6],
                        dstPoints[7], x, y))
                && (isPointOnSide(dstPoints[2], dstPoints[3], dstPoints[4],
                dstPoints[5], x, y) ^
                isPointOnSide(dstPoints[6], dstPoints[7], dstPoints[0],
                        dstPoints[1], x, y)));
        return flag;
    }

    /**
     * Returns true when the point is above the line through the two ends, in screen terms a
     * smaller y; a vertical line counts the point when x is at or left of it.
     */
    private boolean isPointOnSide(float x0, float y0, float x1, float y1,
                                  float x, float y) {
        float y3;

        // 分别求与上下边框的交点
        if (x0 == x1)// 防止/0
        {
            if (x <= x0) {
                return true;
            } else {
                return false;
            }
        } else {
            // y3 is the line's y at the point's x, found by linear interpolation between the two
            // ends.
            y3 = y0 - (x0 - x) * (y0 - y1) / (x0 - x1);
        }

        // 分别比较大小
        if (y3 > y) {
            return true;
        }
        return false;
    }

    private float getFingerSpacing(MotionEvent event) {
        // Measures the distance between the first two pointers; if reading pointer 1 throws, as it
        // can with one finger down, the spacing is 0.
        try {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return (float) Math.sqrt(x * x + y * y);
        } catch (Exception e) {
            return 0;
        }
    }

}
