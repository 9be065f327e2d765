/*
 * Draws one straight line between two fixed points. When isDispMeasure is set, it also draws
 * measureText at the start point. The two constructors differ only in applying an extra opacity.
 * setColors and setStrokeWidth change the shared paint and request a redraw.
 */
package com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import app.core.ResourceUtil;

public class DrawLine extends View {

    public Paint paint = new Paint();
    public int startX, startY, stopX, stopY;
    public int strokeWidth;

    /**
     * This text is drawn at the start point only while isDispMeasure is true; the constructors
     * leave it unset.
     */
    public String measureText;
    public boolean isDispLine;
    public boolean isDispMeasure;

    public DrawLine(Context context, int startX, int startY, int stopX, int stopY,
                    int strokeColor, int strokeWidth) {
        super(context);

        paint = new Paint();
        paint.setColor(strokeColor);
        paint.setAntiAlias(true);

        this.startX = startX;
        this.startY = startY;

        this.stopX = stopX;
        this.stopY = stopY;

        isDispLine = true;
        isDispMeasure = false;

        // The field keeps only the constructor's value; setStrokeWidth changes the paint but not
        // this field.
        this.strokeWidth = strokeWidth;

        paint.setStrokeWidth(strokeWidth);
    }

    public DrawLine(Context context, int startX, int startY, int stopX, int stopY,
                    int strokeColor, int strokeWidth, int shapeOpacity) {
        super(context);

        paint = new Paint();
        paint.setColor(strokeColor);
        // The opacity is applied after the color, replacing the alpha that the color carried.
        paint.setAlpha(shapeOpacity);
        paint.setAntiAlias(true);

        this.startX = startX;
        this.startY = startY;

        this.stopX = stopX;
        this.stopY = stopY;

        isDispLine = true;
        isDispMeasure = false;

        this.strokeWidth = strokeWidth;

        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (isDispLine) {
            canvas.drawLine(startX, startY, stopX, stopY, paint);
        }
        if (isDispMeasure) {
            // The label shares the line's paint, so it takes the line's color, and the text size
            // set here stays on that paint.
            paint.setTextSize(ResourceUtil.getScaledTextSize(16));
            canvas.drawText(measureText, startX, startY, paint);
        }

    }

    public void setColors(int strokeColor) {
        super.invalidate();
        // setColor also resets the alpha to the new color's alpha, which drops any shapeOpacity
        // given at construction.
        paint.setColor(strokeColor);
    }

    public void setStrokeWidth(int strokeWidth) {
        super.invalidate();
        paint.setStrokeWidth(strokeWidth);
    }
}
