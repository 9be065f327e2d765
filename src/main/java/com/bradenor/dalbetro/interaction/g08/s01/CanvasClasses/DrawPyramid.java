/*
 * Draws a pyramid as a custom view: the base polygon is outlined and filled, then one triangle per
 * base edge joins that edge to the apex. drawFace outlines and fills any point list using the
 * shared path and paints, and setColors swaps the paint colors and requests a redraw.
 */
package com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import java.util.ArrayList;

public class DrawPyramid extends View {

    public ArrayList<Integer[]> shapeFace;
    public Integer shapePoints[][];
    public Integer topPoint[];

    public Paint bgPaint = new Paint();
    public Paint linePaint = new Paint();

    public Path path = new Path();

    /**
     * The points and the apex are kept by reference, not copied, so later changes the caller makes
     * to those arrays show on the next draw.
     */
    public DrawPyramid(Context context, Integer[][] shapePointsT, Integer[] topPointT, int colorBg, int colorLine, int alpha, int circleRadius) {
        super(context);

        linePaint.setStrokeWidth(circleRadius);
        bgPaint.setColor(colorBg);
        bgPaint.setStyle(Paint.Style.FILL);
        // setAlpha comes after setColor, which would otherwise overwrite the alpha with the
        // color's own.
        bgPaint.setAlpha(alpha);
        linePaint.setColor(colorLine);
        linePaint.setAntiAlias(true);
        bgPaint.setAntiAlias(true);

        topPoint = topPointT;

        shapePoints = shapePointsT;

        shapeFace = new ArrayList<Integer[]>();

        for (int i = 0; i < shapePointsT.length; i++) {

            shapeFace.add(shapePointsT[i]);

        }

    }

    /**
     * Wraps ii to 0 on the last point to draw the closing edge, then fills over the outline; the
     * path is reset first because every face shares it.
     */
    private void drawFace(Canvas canvas, ArrayList<Integer[]> facePoints){

        for (int i = 0; i < facePoints.size(); i++) {

            int ii = i == facePoints.size() - 1 ? 0 : i + 1;
            canvas.drawLine(facePoints.get(i)[0], facePoints.get(i)[1], facePoints.get(ii)[0], facePoints.get(ii)[1], linePaint);

        }

        path.reset();
        path.moveTo(facePoints.get(0)[0], facePoints.get(0)[1]);

        for (int i = 0; i < facePoints.size(); i++) {

            path.lineTo(facePoints.get(i)[0],facePoints.get(i)[1]);

        }

        path.lineTo(facePoints.get(0)[0], facePoints.get(0)[1]);
        canvas.drawPath(path, bgPaint);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawFace(canvas, shapeFace);

        for(int i = 0; i < shapePoints.length; i++){

            int pt1 = 0;
            int pt2 = 0;

            if( i < shapePoints.length-1) { pt1 = i; }

            // The last index pairs vertex n-1 with vertex 0, because pt1 stays 0, so the final
            // triangle covers the closing base edge; a one-point base yields a single degenerate
            // triangle.
            if( i < shapePoints.length-1) { pt2 = i + 1; }
            else { pt2 = i; }

            // Each triangle is built in its own list, so shapeFace keeps the base polygon.
            ArrayList<Integer[]> triangleFace = new ArrayList<Integer[]>();
            triangleFace.add(topPoint);
            triangleFace.add(shapePoints[pt1]);
            triangleFace.add(shapePoints[pt2]);

            drawFace(canvas, triangleFace);

        }

    }

    public void setColors(int colorBg, int colorLine, int alpha) {

        super.invalidate();

        bgPaint.setColor(colorBg);
        linePaint.setColor(colorLine);
        bgPaint.setAlpha(alpha);

    }

}
