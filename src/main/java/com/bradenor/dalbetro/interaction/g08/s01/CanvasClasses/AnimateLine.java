/*
 * Animates a straight line that grows from a fixed start point toward a stop point, one step per
 * frame. The constructor places the moving end on the start. Each onDraw draws the line from start
 * to end. Then, if the end has not yet reached stop in the direction of travel, it asks for
 * another frame and moves the end by the x and y increments. The signs of the increments choose
 * which stop test applies.
 */
package com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import app.core.ResourceUtil;

public class AnimateLine extends View {

    public Paint paint = new Paint();
    public int startX, startY, stopX, stopY;
    public float endX, endY;
    public float xIncrement, yIncrement;

    public AnimateLine(Context context, int startX, int startY, int stopX, int stopY, float xIncrement,
                       float yIncrement, int strokeColor) {
        super(context);

        paint = new Paint();
        paint.setColor(strokeColor);
        paint.setAntiAlias(true);
        // The stroke is 2 dp, converted to pixels by ResourceUtil.
        paint.setStrokeWidth(ResourceUtil.getDpAsPixelX(2));

        this.startX = startX;
        // The end begins at the start, so the first frame draws a zero-length line.
        this.endX = startX;

        this.startY = startY;
        this.endY = startY;

        this.stopX = stopX;
        this.stopY = stopY;

        this.xIncrement = xIncrement;
        this.yIncrement = yIncrement;
    }

    /**
     * Sorts the direction of travel by the sign of each increment, with zero counted as positive.
     * For example, step (0, -3) gives 4, and step (0, 0) gives 1.
     */
    private int getQuadrant() {
        if (xIncrement >= 0) {
            if (yIncrement >= 0) {
                return 1;
            } else {
                return 4;
            }
        } else {
            if (yIncrement >= 0) {
                return 2;
            } else {
                return 3;
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean invalidate = false;

        // Another frame is requested only while each moving end coordinate is still short of stop. For
        // example, start (0,0), stop (10,20) and step (2,4) end exactly at (10,20). With uneven
        // steps the end can pass stop by less than one step.
        switch (getQuadrant()) {
            case 1:
                // The sum test matters when both steps are zero: both zero checks would pass, and
                // frames would be requested forever without the line ever moving.
                if ((endX < stopX || xIncrement == 0) && (endY < stopY || yIncrement == 0)
                        && xIncrement + yIncrement > 0) {
                    invalidate = true;
                }
                break;

            case 2:
                if (endX > stopX && (endY < stopY || yIncrement == 0)) {
                    invalidate = true;
                }
                break;

            case 3:
                if (endX > stopX && endY > stopY) {
                    invalidate = true;
                }
                break;

            case 4:
                if ((endX < stopX || xIncrement == 0) && endY > stopY) {
                    invalidate = true;
                }
                break;

            default:
                break;
        }
        // invalidate only schedules a later redraw, so calling it before drawing still lets this
        // frame show the current end.
        if (invalidate) {
            invalidate();
        }
        canvas.drawLine(startX, startY, endX, endY, paint);
        // The end moves after the draw, so each frame shows the position reached by the frame
        // before it.
        if (invalidate) {
            endX += xIncrement;
            endY += yIncrement;
        }
    }
}
