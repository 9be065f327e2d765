/*
 * Draws an arc inside a square whose top-left corner is arcStartPt and whose side is twice the
 * radius. The first constructor draws it as a filled wedge; the second draws it as a stroked
 * curve. The constructor used sets fillArc, which picks the mode once. setColors and
 * setStrokeWidth change the paints and request a redraw.
 */
package com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class DrawArc extends View {

    public Paint bgPaint = new Paint();
    public Paint linePaint = new Paint();
    public RectF oval = new RectF();
    public int[] arcStartPt;
    public int startAngle, endAngle;
    public int radius;
    public boolean fillArc;

    public DrawArc(Context context, int arcColor, int lineColor, int[] arcStartPt,
                   int radius, int startAngle, int endAngle,  int opacity) {
        super(context);

        bgPaint.setColor(arcColor);
        bgPaint.setStyle(Paint.Style.FILL);
        // The opacity is set after the color because setColor also replaces the alpha.
        bgPaint.setAlpha(opacity);

        linePaint.setStrokeWidth(2);
        linePaint.setColor(lineColor);
        linePaint.setAntiAlias(true);

        bgPaint.setAntiAlias(true);

        this.arcStartPt = arcStartPt;
        this.radius = radius;
        this.startAngle = startAngle;
        this.endAngle = endAngle;

        fillArc = true;
    }

    /**
     * Outline mode sets up only linePaint; bgPaint stays a default paint.
     */
    public DrawArc(Context context, int[] arcStartPt, int lineColor,
                   int radius, int startAngle, int endAngle, int strokeWidth) {
        super(context);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);

        this.arcStartPt = arcStartPt;
        this.radius = radius;
        this.startAngle = startAngle;
        this.endAngle = endAngle;

        fillArc = false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The bounds start at the point, so the arc's center lies one radius to the right of it
        // and one radius below. For example, point (10, 20) with radius 30 gives bounds 10,20 to
        // 70,80 and center (40, 50).
        oval.set(arcStartPt[0], arcStartPt[1], arcStartPt[0] + radius * 2, arcStartPt[1] + radius * 2);
        if (fillArc) {
            // Canvas takes the third argument as the sweep in degrees, so endAngle is measured
            // from startAngle. True joins both ends to the center, which makes a wedge.
            canvas.drawArc(oval, startAngle, endAngle, true, bgPaint);
        } else {
            canvas.drawArc(oval, startAngle, endAngle, false, linePaint);
        }

    }

    public void setColors(int lineColor, int arcColor) {
        super.invalidate();
        linePaint.setColor(lineColor);
        // Passing -1 leaves the fill color unchanged; in outline mode the fill color is not drawn
        // anyway.
        if (arcColor != -1)
            bgPaint.setColor(arcColor);
    }

    public void setStrokeWidth(int strokeWidth) {
        super.invalidate();
        linePaint.setStrokeWidth(strokeWidth);
    }
}
