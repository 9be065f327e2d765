/*
 * Draws one anti-aliased circle centred on a given point. The circle is either filled with the
 * given alpha or outlined with the given stroke width.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l13.t01.sc03;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class DrawCircle extends View {
    public Paint circlePaint = new Paint();
    public int radius;
    public int[] arcStartPt;

    /**
     * When fill is set, alpha is applied and stroke is ignored. Otherwise only the stroke width is
     * applied, and the colour keeps its own alpha.
     */
    public DrawCircle(Context context, int color, int[] arcStartPt, int radius, int alpha, int stroke, boolean fill) {
        super(context);
        circlePaint.setColor(color);
        circlePaint.setAntiAlias(true);

        if (fill) {
            circlePaint.setStyle(Paint.Style.FILL);
            circlePaint.setAlpha(alpha);
        } else {
            circlePaint.setStyle(Paint.Style.STROKE);
            circlePaint.setStrokeWidth(stroke);
        }

        this.arcStartPt = arcStartPt;
        this.radius = radius;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // arcStartPt must hold at least two values, which are read as the centre's x and y.
        canvas.drawCircle(arcStartPt[0], arcStartPt[1], radius, circlePaint);
    }

    public void setColors(int color) {
        super.invalidate();
        circlePaint.setColor(color);
    }
}
