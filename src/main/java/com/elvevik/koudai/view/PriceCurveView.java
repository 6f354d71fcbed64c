/*
 * Draws a stepped price line over a 90-day window, with three dashed grid lines, price labels on
 * the left and four date labels underneath. setData must run before the view is measured or drawn,
 * because onMeasure reads the paint, unit and data it sets up. onMeasure then reserves a left
 * label column and the text rows. onDraw shifts the canvas into the plot area, draws the grid and
 * labels, and maps the prices to pixels with buildPoints. It then traces the steps into curvePath
 * and marks both ends with small circles.
 */
package com.elvevik.koudai.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.elvevik.koudai.R;
import com.elvevik.koudai.log.Logger;
import com.elvevik.koudai.log.LoggerFactory;
import com.elvevik.koudai.model.PriceCurve;
import com.elvevik.koudai.model.PricePoint;
import com.elvevik.koudai.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class PriceCurveView extends View {
    /**
     * Stays null until setData runs; onDraw draws nothing while it is null or has no points.
     */
    private PriceCurve data = null;

    /**
     * Grey 1px stroke paint for the dashed grid lines, created in setData.
     */
    private Paint gridPaint;
    /**
     * Shared by labels, dots and the curve. onDraw changes its colour, style and stroke width
     * between steps, and each helper puts back any stroke width it changes.
     */
    private Paint paint;

    private Logger logger = LoggerFactory.getLogger("PriceCurveView");

    /**
     * Width kept left of the plot for price labels, set in onMeasure from the text width of unit
     * plus maxLabel, plus the left padding.
     */
    private float leftSpace;
    /**
     * Height of one text line (font bottom minus top). Half of it sits above the top grid line so
     * the top label fits, and a full row holds the date labels.
     */
    private float textHeight;
    private float bottomSpace;

    /**
     * 2dp in pixels once setData has run. It serves as the dot radius, and twice its value is the
     * margin that points are clamped to.
     */
    private int padding = 0;
    /**
     * Prefix put before each price label: the product name, or empty when there is no product or
     * name.
     */
    private String unit = "";
    /**
     * One path reused on every draw; onDraw resets it before rebuilding it.
     */
    private Path curvePath;

    /**
     * Length of each dash and of each gap, replaced by 2dp in pixels in setData.
     */
    private float dashLength = 3;

    public PriceCurveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PriceCurveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Draws dashes along y = startY from x 0 up to endX, each dash and gap dashLength long, with
     * the last dash cut at endX. For example, dashLength 4 and endX 10 give dashes 0-4 and 8-10.
     */
    private void drawDashedLine(Canvas canvas, float startX, float startY, float endX) {
        float x = 0;
        while (x < endX) {
            canvas.drawLine(x, startY, Math.min(dashLength + x, endX), startY, gridPaint);
            x += 2 * dashLength;
        }
    }

    /**
     * Centres text on x and vertically on y. The baseline works out to y minus the midpoint of the
     * font's top and bottom. For example, top -20, bottom 5 and y 100 give baseline 107.5, a box
     * from 87.5 to 112.5. Stroke width 0 draws glyph outlines as hairlines under STROKE style. The
     * text align is left at CENTER.
     */
    private PointF drawLabel(Canvas canvas, float x, float y, String text) {
        Paint.FontMetrics f = paint.getFontMetrics();
        float pre = paint.getStrokeWidth();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(0);
        float top_off = 2 * y - (2 * y - (f.bottom - f.top)) / 2 - f.bottom;
        canvas.drawText(text, x, top_off, paint);
        paint.setStrokeWidth(pre);
        return new PointF(x, top_off);
    }

    /**
     * Draws one circle at p0 with half the current stroke width; onDraw uses it when only one
     * point is left.
     */
    private void drawDot(Canvas canvas, float radius, PointF p0) {
        float pre = paint.getStrokeWidth();
        paint.setStrokeWidth(pre / 2);
        canvas.drawCircle(p0.x, p0.y, radius, paint);
        paint.setStrokeWidth(pre);
    }

    /**
     * Appends steps to a path already moved to points[0], so size must be at least 2. Each point
     * runs level to the next point's x, then vertically to its y. For example, (0,10) then (5,20)
     * adds lineTo(5,10) and lineTo(5,20).
     */
    private void drawCurve(PointF[] points, int size) {
        curvePath.lineTo(points[1].x, points[0].y);
        curvePath.lineTo(points[1].x, points[1].y);
        for (int i = 1; i < size - 1; i++) {
            curvePath.lineTo(points[i + 1].x, points[i].y);
            curvePath.lineTo(points[i + 1].x, points[i + 1].y);
        }
    }

    private void drawEndDot(Canvas canvas, float radius, PointF[] points, PointF p0) {
        float pre = paint.getStrokeWidth();
        paint.setStrokeWidth(pre / 2);
        PointF p1 = points[1];
        // if the first segment is vertical, shift the dot vertically, otherwise to the left
        if ((p0.x == p1.x) && (p0.y != p1.y)) {
            // Moves the centre one radius away from p1 along the vertical segment, so the circle
            // sits past the line's end instead of on it.
            canvas.drawCircle(p0.x, p0.y > p1.y ? p0.y + radius : p0.y - radius, radius, paint);
        } else {
            // Shifts the circle one radius to the left of points[0].
            canvas.drawCircle(p0.x - radius, p0.y, radius, paint);
        }
        paint.setStrokeWidth(pre);
    }

    private void drawStartDot(Canvas canvas, int viewWidth, float radius, PointF[] points, int size, PointF pl_1) {
        PointF plL_1 = points[size - 2];
        float cx, cy;
        // if the last segment is horizontal, shift the dot to the right, otherwise vertically
        if (plL_1.y == pl_1.y) {
            cx = pl_1.x + radius;
            cy = pl_1.y;
        } else {
            cx = pl_1.x;
            // Moves the centre one radius away from the previous point along the vertical segment.
            cy = pl_1.y > plL_1.y ? pl_1.y + radius : pl_1.y - radius;
        }
        float pre = paint.getStrokeWidth();
        paint.setStrokeWidth(pre / 2);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStrokeWidth(pre);
    }

    /**
     * Maps each PricePoint to pixels. x is the point's time placed linearly between endTime minus
     * 90 days and endTime across the width; halfway through with width 300 gives 150. y puts
     * bounds[2] at the top and bounds[0] at the bottom. The first point is always kept, so a
     * non-empty list never yields an empty array.
     */
    private PointF[] buildPoints(PriceCurve price, int width, int height) {
        List<PricePoint> origPP = price.points;
        int col = origPP.size();
        // Smallest gap kept between inner points: whole pixels per day ((width - 4·padding) / 90,
        // integer division) divided by the stroke width. For example, width 904, padding 4 and
        // stroke 3 give 888/90 = 9, then 3px.
        float minCol = ((width - padding * 4) / 90) / paint.getStrokeWidth();
        // Inner points past this x are dropped, so they stay at least minCol left of where the
        // last point is clamped.
        float maxCol = width - padding * 2 - minCol;
        List<PointF> points = new ArrayList<PointF>(col);
        PointF lastPoint = null;
        long endTime = price.endTime;
        // 90 days in milliseconds, computed in long so it does not overflow int.
        long startTime = endTime - 90L * 24L * 60L * 60L * 1000L;
        float[] yLabels = price.getBounds();
        float x, y;
        for (int i = 0; i < col; i++) {
            PricePoint pi = origPP.get(i);
            x = (pi.time - startTime) * width / (endTime - startTime);
            y = (yLabels[2] - pi.price) * height / (yLabels[2] - yLabels[0]);
            // the first and last points are clamped to the edges,
            // other points too close to the point before are skipped
            if (y < padding * 2) y = padding * 2;
            if (y > height - padding * 2) y = height - padding * 2;
            if (i == 0) {
                if (x < padding * 2) x = padding * 2;
                if (x > width - padding * 2) x = width - padding * 2;
            } else if (i == col - 1) {
                if (x > width - padding * 2) x = width - padding * 2;
            } else {
                // lastPoint is never null here, because index 0 is never skipped and is always
                // stored first. Gaps are measured from the last kept point, not the last input
                // point.
                if (x - lastPoint.x < minCol) continue;
                if (x > maxCol) continue;
            }

            lastPoint = new PointF(x, y);
            points.add(lastPoint);
        }
        return points.toArray(new PointF[points.size()]);
    }

    /**
     * Stores the curve, works out the unit prefix, builds both paints and the path, and turns
     * padding and dashLength into 2dp in pixels. It then invalidates so onDraw runs with the new
     * data.
     */
    public void setData(PriceCurve data, int mLineWidth, float mtitleSize) {
        this.setDrawingCacheEnabled(true);
        this.data = data;
        this.unit = "";
        if (this.data.product != null) {
            this.unit = this.data.product.getName();
        }
        if (unit == null)
            unit = "";

        // set up paints and sizes
        padding = DensityUtil.dip2px(getContext(), 2);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(getContext().getResources().getDimension(R.dimen.kd_Content_Size));
        // Only the initial value: drawLabel switches the alignment to CENTER the first time it
        // runs.
        paint.setTextAlign(Paint.Align.RIGHT);
        curvePath = new Path();
        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(0xFFB5B5B6);
        gridPaint.setStrokeWidth(1);
        dashLength = DensityUtil.dip2px(getContext(), 2);
        // ask to draw
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setData supplies a curve with at least one point.
        if ((data == null) || (data.points.size() <= 0))
            return;
        canvas.save();
        // Plot width: measured width minus the label column and both paddings, minus one more
        // pixel.
        int width = (int) (getMeasuredWidth() - leftSpace - getPaddingRight() - getPaddingLeft()) - 1;
        // Plot height leaves room for half a text row above the top line, half below the bottom
        // line for its label, and the date row in bottomSpace.
        int height = (int) (getMeasuredHeight() - (getPaddingTop() + getPaddingBottom() + bottomSpace + textHeight));
        // Moves the origin to the top-left of the plot; the textHeight/2 shift keeps the top price
        // label, centred on y 0, inside the view.
        canvas.translate(getPaddingLeft() + leftSpace, getPaddingTop() + textHeight / 2);
        int gridLineColor = this.getResources().getColor(R.color.kd_content_light);
        paint.setColor(gridLineColor);
        paint.setStrokeWidth(DensityUtil.dip2px(getContext(), 2));
        paint.setStyle(Paint.Style.STROKE);
        // Centre of the label column, at a negative x: the midpoint between the view's left edge
        // and the plot's left edge.
        float labelX = 0 - (leftSpace + getPaddingLeft()) / 2;
        // draw the top grid line, parameters are startX, startY, endX
        drawDashedLine(canvas, 0, 0, width);
        // Label index 2 goes with the top line, 1 with the middle and 0 with the bottom, matching
        // how buildPoints puts bounds[2] at y 0.
        drawLabel(canvas, labelX, 0, unit + data.getYLabels()[2]);
        // draw the middle grid line
        drawDashedLine(canvas, 0, height / 2f, width);
        drawLabel(canvas, labelX, height / 2, unit + data.getYLabels()[1]);
        // draw the bottom grid line
        drawDashedLine(canvas, 0, height, width);
        drawLabel(canvas, labelX, height, unit + data.getYLabels()[0]);

        // draw the text for x axis
        float labelY = height + textHeight;
        // left side part, the start point
        drawLabel(canvas, paint.measureText(data.getXLabels()[0]) / 2, labelY, data.getXLabels()[0]);
        // middle
        drawLabel(canvas, width / 3, labelY, data.getXLabels()[1]);
        drawLabel(canvas, width * 2 / 3, labelY, data.getXLabels()[2]);
        // right side part, the end point
        drawLabel(canvas, width - paint.measureText(data.getXLabels()[3]) / 2, labelY, data.getXLabels()[3]);

        float radius = padding;

        // draw curve
        paint.setColor(getContext().getResources().getColor(R.color.kd_content_red_light));
        paint.setStyle(Paint.Style.STROKE);

        curvePath.reset();
        // generate the plot points
        PointF[] points = buildPoints(data, width, height);
        int pointSize = points.length;
        PointF p0 = points[0];
        // With a single point there is no line, just one circle.
        if (pointSize == 1) {
            drawDot(canvas, radius, p0);
        } else {
            PointF pl_1 = points[pointSize - 1];
            curvePath.moveTo(p0.x, p0.y);
            // draw the dot at the first point
            drawEndDot(canvas, radius, points, p0);
            // draw main curve
            drawCurve(points, pointSize);
            // draw the dot at the last point
            drawStartDot(canvas, width, radius, points, pointSize, pl_1);
            // The path is drawn after both end circles, so the line lies on top of them.
            canvas.drawPath(curvePath, paint);
        }

        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        if (!isInEditMode()) {
            // Skipped in the layout editor, where these keep their earlier values (0 at first) and
            // no data is needed.
            this.leftSpace = (int) (paint.measureText(unit + String.valueOf(data.maxLabel)) + getPaddingLeft());
            this.textHeight = paint.getFontMetrics().bottom - paint.getFontMetrics().top;
        }
        // reserve space below the chart for the x axis labels
        this.bottomSpace = getPaddingBottom() + textHeight;
        // The plot is a third as tall as it is wide. For example, width 960, leftSpace 60, zero
        // paddings and textHeight 30 give bottomSpace 30 and height 300 + 30 + 30 = 360.
        int height = (int) (getPaddingTop() + (width - getPaddingLeft() - leftSpace - getPaddingRight()) / 3 + getPaddingBottom() + textHeight + bottomSpace);
        logger.debug("onMeasure(width:" + width + ",height:" + height + ")");
        setMeasuredDimension(width, height);
    }

}
