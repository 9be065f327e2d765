/*
 * Draws a prism as a custom view: the constructor offsets one polygon into two copies, a front
 * face and a back face, and onDraw outlines and fills both faces and then each side quad that
 * joins matching vertices of the copies. Every face goes through drawFace, which shares one path
 * and two paints; setColors changes those paints and asks for a redraw.
 */
package com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import java.util.ArrayList;

public class DrawPrism extends View {

    /**
     * The face lists hold the same Integer[] arrays as shapePoints1 and shapePoints2.
     */
    public ArrayList<Integer[]> shapeFace1, shapeFace2;
    public Integer shapePoints1[][], shapePoints2[][];

    public Paint bgPaint = new Paint();
    public Paint linePaint = new Paint();

    public Path path = new Path();

    public DrawPrism(Context context, Integer[][] shapePointsT, int incY, int incX, int colorBg, int colorLine, int alpha, int circleRadius, boolean toAdd) {
        super(context);

        linePaint.setStrokeWidth(circleRadius);
        bgPaint.setColor(colorBg);
        bgPaint.setStyle(Paint.Style.FILL);
        // setAlpha runs after setColor because setColor also sets the alpha channel and would
        // otherwise replace this alpha with the color's own.
        bgPaint.setAlpha(alpha);
        linePaint.setColor(colorLine);
        linePaint.setAntiAlias(true);
        bgPaint.setAntiAlias(true);

        shapePoints1 = new Integer[shapePointsT.length][2];
        shapePoints2 = new Integer[shapePointsT.length][2];

        shapeFace1 = new ArrayList<Integer[]>();
        shapeFace2 = new ArrayList<Integer[]>();

        // With toAdd false both offsets are negated; for point (10,20) with incX 5 and incY 8,
        // toAdd true gives faces (15,20) and (10,28), and toAdd false gives (10,20) and (5,12).
        if (!toAdd)
            incX = incX * (-1);

        if (!toAdd)
            incY = incY * (-1);

        for (int i = 0; i < shapePointsT.length; i++) {

            shapePoints1[i][0] = toAdd ? shapePointsT[i][0] + incX : shapePointsT[i][0];
            shapePoints1[i][1] = shapePointsT[i][1];
            shapePoints2[i][0] = toAdd ? shapePointsT[i][0] : shapePointsT[i][0] + incX;
            shapePoints2[i][1] = shapePointsT[i][1] + incY;

            shapeFace1.add(shapePoints1[i]);
            shapeFace2.add(shapePoints2[i]);

        }

    }

    /**
     * Outlines each edge, wrapping from the last point back to the first, then resets the shared
     * path and fills the polygon over the lines; an empty list throws at get(0).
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

        drawFace(canvas, shapeFace1);
        drawFace(canvas, shapeFace2);

        for(int i = 0; i < shapePoints1.length; i++){

            int pt1 = 0;
            int pt2 = 0;

            // On the last vertex pt1 stays 0 and pt2 is n-1, so the final quad closes the ring of
            // sides; with four vertices, i = 3 joins vertices 0 and 3.
            if( i < shapePoints1.length-1) { pt1 = i; }
            if( i < shapePoints1.length-1) { pt2 = i + 1; }
            else { pt2 = i; }

            // Each side quad gets its own buffer, so shapeFace1 still lists the first face.
            ArrayList<Integer[]> sideFace = new ArrayList<Integer[]>();
            sideFace.add(shapePoints1[pt1]);
            sideFace.add(shapePoints1[pt2]);
            sideFace.add(shapePoints2[pt2]);
            sideFace.add(shapePoints2[pt1]);

            drawFace(canvas, sideFace);

        }

    }

    public void setColors(int colorBg, int colorLine, int alpha) {

        // invalidate only schedules a redraw, so the paints set after it still apply to that
        // redraw.
        super.invalidate();

        bgPaint.setColor(colorBg);
        linePaint.setColor(colorLine);
        bgPaint.setAlpha(alpha);

    }

}
