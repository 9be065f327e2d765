/*
 * Draws a dashed straight line from start to stop with the given stroke width. The dash pattern is
 * 8 pixels drawn and 6 pixels left blank, repeating. setColors and setStrokeWidth update the paint
 * and request a redraw.
 */
package com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.view.View;

public class DrawDashedLine extends View {

    public Paint paint = new Paint();
    public int startX, startY, stopX, stopY;
    public PathEffect effects;
    public Path path;

    public String measureText;
    public boolean isDispLine;
    public boolean isDispMeasure;


    public DrawDashedLine(Context context, int startX, int startY, int stopX,
                          int stopY, int opacity, int strokeWidth) {
        super(context);

        paint = new Paint();
        // The value named opacity is used as the paint's whole color, alpha included.
        paint.setColor(opacity);

        this.startX = startX;
        this.startY = startY;

        this.stopX = stopX;
        this.stopY = stopY;

        isDispLine = true;
        isDispMeasure = false;

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

        path = new Path();
        paint.setColor(opacity);
        // Dash intervals alternate between drawn and gap lengths in pixels, giving 8 on and 6 off,
        // repeated. A phase of 0 starts the line with a dash.
        effects = new DashPathEffect(new float[]{8, 6, 8, 6}, 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The effect is applied on each draw, so the paint is dashed before the path is stroked.
        paint.setPathEffect(effects);

        path.moveTo(startX, startY);
        path.lineTo(stopX, stopY);


        canvas.drawPath(path, paint);

    }

    public void setColors(int opacity) {
        super.invalidate();
        paint.setColor(opacity);
    }

    public void setStrokeWidth(int strokeWidth) {
        super.invalidate();
        paint.setStrokeWidth(strokeWidth);
    }
}
