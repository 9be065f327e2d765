/*
 * Draws a closed polygon from a list of points, stroking each edge and filling the shape, while
 * the first point moves step by step toward a target. Each onDraw replaces the first point with
 * the stored start plus one increment, rebuilds the path, and draws the edges and then the fill.
 * While the moved point has not reached the target on the tested axis, it requests another frame
 * and advances the start. The caller's list is held by reference, so it is changed in place.
 */
package com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import java.util.ArrayList;

public class DrawAndMorphShape extends View {

    public Paint bgPaint = new Paint();
    public Paint linePaint = new Paint();
    public Path path = new Path();

    public ArrayList<Integer[]> shapeLinesPoints = new ArrayList<>();
    public int[] morphPts = new int[2];

    public float xInit, yInit;
    public float xIncrement, yIncrement;

    public DrawAndMorphShape(Context context, ArrayList<Integer[]> shapeLinesPoints, int[] morphPts,
                             int bgColor, int lineColor, int shapeOpacity, float xIncrement,
                             float yIncrement, int strokeWidth) {
        super(context);
        bgPaint.setColor(bgColor);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAlpha(shapeOpacity);

        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setAntiAlias(true);

        bgPaint.setAntiAlias(true);

        this.shapeLinesPoints = shapeLinesPoints;
        this.morphPts = morphPts;
        // The list must hold at least one point. Its first point becomes the float start that each
        // frame steps from.
        this.xInit = shapeLinesPoints.get(0)[0];
        this.yInit = shapeLinesPoints.get(0)[1];

        this.xIncrement = xIncrement;
        this.yIncrement = yIncrement;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();

        // The first point is the start plus one step, truncated to int, so the very first frame
        // already shows one step of movement. For example, start (10, 0) with step (2.5, 0) draws
        // the point at 12.
        shapeLinesPoints.set(0, new Integer[]{(int) (xInit + xIncrement), (int) (yInit + yIncrement)});
        path.moveTo(shapeLinesPoints.get(0)[0], shapeLinesPoints.get(0)[1]);

        float startX = 0, startY = 0, endX = 0, endY = 0;

        for (int i = 0; i < shapeLinesPoints.size(); i++) {

            path.lineTo(shapeLinesPoints.get(i)[0], shapeLinesPoints.get(i)[1]);

            // Each point joins the next one and the last joins back to the first, so n points give
            // n edges.
            if (i < shapeLinesPoints.size() - 1) {
                startX = shapeLinesPoints.get(i)[0];
                startY = shapeLinesPoints.get(i)[1];

                endX = shapeLinesPoints.get(i + 1)[0];
                endY = shapeLinesPoints.get(i + 1)[1];
            } else {
                startX = shapeLinesPoints.get(i)[0];
                startY = shapeLinesPoints.get(i)[1];

                endX = shapeLinesPoints.get(0)[0];
                endY = shapeLinesPoints.get(0)[1];
            }

            canvas.drawLine(startX, startY, endX, endY, linePaint);
        }
        // The fill is drawn after the edges, so it lies on top of them, tinted by its opacity.
        canvas.drawPath(path, bgPaint);

        boolean advance = false;
        // Only one axis is tested: x, unless the x step is zero, in which case y. The target's
        // other coordinate is ignored. For example, with start x 10, step 2 and target x 16, the
        // point is drawn at 12, 14 and 16, and it stops at 16 because 16 < 16 fails.
        if (xIncrement == 0) {
            if (yIncrement > 0 && yInit + yIncrement < morphPts[1]) {
                advance = true;
            }
            if (yIncrement < 0 && yInit + yIncrement > morphPts[1]) {
                advance = true;
            }

        } else {
            if (xIncrement > 0 && xInit + xIncrement < morphPts[0]) {
                advance = true;
            }
            if (xIncrement < 0 && xInit + xIncrement > morphPts[0]) {
                advance = true;
            }
        }
        // The start advances after invalidate is called, and the frame that call schedules sees
        // the new value.
        if (advance) {
            invalidate();
            xInit += xIncrement;
            yInit += yIncrement;
        }

    }

    /**
     * arcColor goes to the fill paint. The fill alpha is set after its color because setColor also
     * replaces the alpha.
     */
    public void setColors(int arcColor, int lineColor, int shapeOpacity) {
        super.invalidate();
        bgPaint.setColor(arcColor);
        linePaint.setColor(lineColor);
        bgPaint.setAlpha(shapeOpacity);
    }
}
