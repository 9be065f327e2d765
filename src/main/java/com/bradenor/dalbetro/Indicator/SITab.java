/*
 * Draws one step of the indicator as a filled rectangle in its colour, inset on every side by a
 * quarter of the view's height. The position is the step's index, fixed when the step is created.
 */
package com.bradenor.dalbetro.Indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * One step of a StepIndicatorBar: a bar drawn in its indicator colour.
 */
public class SITab extends View {
    public final int position;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int indicatorColor = Color.LTGRAY;

    public SITab(Context context, int position) {
        super(context);
        this.position = position;
        // The paint must start in the colour field's value, because onDraw reads only the paint.
        paint.setColor(indicatorColor);
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        paint.setColor(color);
        invalidate();
    }

    public int getIndicatorColor() {
        return indicatorColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For a view 100 px wide and 40 px high, the inset is 10 and the rectangle runs from (10,
        // 10) to (90, 30).
        float inset = getHeight() / 4f;
        canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, paint);
    }
}
