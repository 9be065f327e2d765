/*
 * Draws a single circle centered at arcStartPt with the given radius. The constructor decides once
 * whether it is filled at the given opacity or stroked at the given width. setColors recolors it
 * and requests a redraw.
 */
package com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class DrawCircle extends View {

    public Paint circlePaint = new Paint();
    public int radius;
    public int[] arcStartPt;

    public DrawCircle(Context context, int strokeColor, int[] arcStartPt,
                      int radius, int shapeOpacity, int strokeWidth, boolean fillCircle) {
        super(context);
        circlePaint.setColor(strokeColor);
        circlePaint.setAntiAlias(true);

        if (fillCircle) {
            circlePaint.setStyle(Paint.Style.FILL);
            // Alpha is set after the color, which it would otherwise take from. In fill mode
            // strokeWidth is unused; in outline mode shapeOpacity is unused.
            circlePaint.setAlpha(shapeOpacity);
        } else {
            circlePaint.setStyle(Paint.Style.STROKE);
            circlePaint.setStrokeWidth(strokeWidth);
        }
        this.arcStartPt = arcStartPt;
        this.radius = radius;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Here arcStartPt is the circle's center, unlike DrawArc, where it is the top-left corner
        // of the bounds.
        canvas.drawCircle(arcStartPt[0], arcStartPt[1], radius, circlePaint);
    }

    public void setColors(int strokeColor) {
        super.invalidate();
        // setColor also replaces the alpha, so a filled circle keeps its constructor opacity only
        // if the new color carries it.
        circlePaint.setColor(strokeColor);
    }
}
