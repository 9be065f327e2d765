/*
 * Draws the outline of an axis-aligned square whose top-left corner is initPts and whose side is
 * radius. It uses four separate 2 dp stroked lines.
 */
package com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import app.core.ResourceUtil;

public class DrawArcSquare extends View {

    public Paint linePaint = new Paint();
    public Path path = new Path();
    public int[] initPts;
    public int radius;

    public DrawArcSquare(Context context, int[] initPts, int strokeColor, int radius) {
        super(context);

        linePaint.setColor(strokeColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(ResourceUtil.getDpAsPixelX(2));

        // The array is held by reference, and only its first two entries are read, on each draw.
        this.initPts = initPts;
        this.radius = radius;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // DRAW LINES OF ARC SQUARE
        canvas.drawLine(initPts[0], initPts[1], initPts[0] + radius, initPts[1], linePaint);
        // The edges run clockwise from the top-left corner: top, right, bottom, left. For example,
        // corner (5, 5) with radius 10 outlines the square from 5,5 to 15,15.
        canvas.drawLine(initPts[0] + radius, initPts[1], initPts[0] + radius, initPts[1] + radius, linePaint);
        canvas.drawLine(initPts[0] + radius, initPts[1] + radius, initPts[0], initPts[1] + radius, linePaint);
        canvas.drawLine(initPts[0], initPts[1] + radius, initPts[0], initPts[1], linePaint);

    }
}
