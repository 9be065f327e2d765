/*
 * Draws one straight dashed grey line from the view's top-left corner, used as a separator. The
 * path is built once in the constructor: vertical lines run down by the width argument, horizontal
 * ones run right by the height argument, so callers pass the length in the argument matching the
 * direction. Dashes are 8dp long with 4dp gaps, stroked at strokeWidth pixels.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l11.t01.sc14;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import app.core.ResourceUtil;

public class DrawDotttedLine extends View {
    public Path mPath;
    public Paint mPaint;
    public DrawDotttedLine(Context context, int width, int height, int strokeWidth, boolean vertical) {
        super(context);
        mPath = new Path();
        mPath.moveTo(0, 0);
        if(vertical)
            mPath.lineTo(0, width);
        else
            mPath.lineTo(height, 0);
        mPaint = new Paint();
        mPaint.setARGB(255, 0, 0, 0);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setColor(Color.parseColor("#9e9c9b"));
        mPaint.setPathEffect(new DashPathEffect(new float[] { ResourceUtil.getDpAsPixelX(8), ResourceUtil.getDpAsPixelX(4) }, 0));
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(mPath, mPaint);
    }
}
