/*
 * Draws one anti-aliased circle, outlined or filled, at a stored point in its own canvas. The
 * colour can be changed later through setColors.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t02.sc09;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class DrawCircle extends View {
    public float radius;
    public int[] arcStartPt;
    /**
     * The constructor sets alpha after colour because setColor also replaces alpha.
     */
    public Paint circlePaint = new Paint();


    public DrawCircle(Context context, int colour, int arcStartPt[], float radius, int alpha, float strokeLength, boolean fill) {
        super(context);

        circlePaint.setColor(colour);
        circlePaint.setAntiAlias(true);
        if (fill) {
            circlePaint.setStyle(Paint.Style.FILL);
        } else {
            circlePaint.setStyle(Paint.Style.STROKE);
            circlePaint.setStrokeWidth(strokeLength);
        }
        circlePaint.setAlpha(alpha);

        this.arcStartPt = arcStartPt;
        this.radius = radius;

    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The array is read on every draw, so changes to it appear after the next invalidate.
        canvas.drawCircle(arcStartPt[0], arcStartPt[1], radius, circlePaint);
    }

    /**
     * The new colour's own alpha replaces the constructor's alpha. Invalidate only schedules a
     * redraw, so the colour set after it still shows.
     */
    public void setColors(int color) {
        super.invalidate();
        circlePaint.setColor(color);

    }
}
