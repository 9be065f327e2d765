/*
 * Animates a prism whose face polygon changes shape. The constructor builds a tilted top face and
 * a lowered bottom face from one polygon and, when isPrev is set, doubles the vertex at morphPos.
 * Each onDraw moves the vertices at morphPos and morphPos + 1 by fixed steps, then draws both
 * faces and every side quad. onDraw keeps calling invalidate until it has run iter times, so one
 * constructor call plays a short animation.
 */
package com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import java.util.ArrayList;

public class MorphPrism extends View {

    public ArrayList<Integer[]> shapeFace1, shapeFace2;
    public Integer shapePoints1[][], shapePoints2[][];

    public Paint bgPaint = new Paint();
    public Paint linePaint = new Paint();

    public Path path = new Path();

    public int viewHeight;
    public int viewTilt;
    public int morphPos;
    /**
     * incVals[0] is the per-frame x and y step for vertex morphPos, incVals[1] the step for vertex
     * morphPos + 1, and ctr counts the frames drawn.
     */
    public int[][] incVals;
    public int iter, ctr;

    public MorphPrism(Context context, Integer[][] shapePointsT, int[][] incValsT,  int morphPosT, int iterT, int viewHeightT, int viewTiltT,
                      int colorBg, int colorLine, int alpha, int circleRadius, boolean isPrev) {
        super(context);

        linePaint.setStrokeWidth(circleRadius);
        bgPaint.setColor(colorBg);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAlpha(alpha);
        linePaint.setColor(colorLine);
        linePaint.setAntiAlias(true);
        bgPaint.setAntiAlias(true);

        viewHeight = viewHeightT;
        viewTilt = viewTiltT;
        morphPos = morphPosT;
        iter = iterT;
        incVals = incValsT;
        ctr = 0;

        // With isPrev the arrays get one extra slot for the doubled vertex; without it, morphPos +
        // 1 must still be a valid index, because onDraw writes to it.
        shapePoints1 = new Integer[isPrev ? shapePointsT.length + 1 : shapePointsT.length][2];
        shapePoints2 = new Integer[isPrev ? shapePointsT.length + 1 : shapePointsT.length][2];

        shapeFace1 = new ArrayList<Integer[]>();
        shapeFace2 = new ArrayList<Integer[]>();

        // After the duplicate, idx runs one ahead of i; for three points with morphPos 1, input 0
        // goes to slot 0, input 1 to slots 1 and 2, and input 2 to slot 3.
        for (int i = 0, idx = 0; i < shapePointsT.length;) {

            shapePoints1[idx][0] = shapePointsT[i][0] + viewTilt;
            shapePoints1[idx][1] = shapePointsT[i][1];
            shapePoints2[idx][0] = shapePointsT[i][0];
            shapePoints2[idx][1] = shapePointsT[i][1] + viewHeight;

            // duplicate the vertex at morphPos so it can split into two while morphing
            if(idx == morphPos && isPrev){

                shapePoints1[++idx][0] = shapePointsT[i][0] + viewTilt;
                shapePoints1[idx][1] = shapePointsT[i][1];
                shapePoints2[idx][0] = shapePointsT[i][0];
                shapePoints2[idx][1] = shapePointsT[i][1] + viewHeight;

            }

            i++;
            idx++;

        }

    }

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

        // The path does not return to the first point, but the fill still closes it.
        canvas.drawPath(path, bgPaint);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        shapeFace1.clear();
        shapeFace2.clear();

        // The steps add to the stored points, so the motion accumulates: after iter frames each
        // moved vertex is off by iter times its step, and any extra redraw, such as one from
        // setColors, moves it one step further.
        shapePoints1[morphPos][0] = shapePoints1[morphPos][0] + incVals[0][0];
        shapePoints1[morphPos][1] = shapePoints1[morphPos][1] + incVals[0][1];
        shapePoints2[morphPos][0] = shapePoints2[morphPos][0] + incVals[0][0];
        shapePoints2[morphPos][1] = shapePoints2[morphPos][1] + incVals[0][1];

        shapePoints1[morphPos + 1][0] = shapePoints1[morphPos + 1][0] + incVals[1][0];
        shapePoints1[morphPos + 1][1] = shapePoints1[morphPos + 1][1] + incVals[1][1];
        shapePoints2[morphPos + 1][0] = shapePoints2[morphPos + 1][0] + incVals[1][0];
        shapePoints2[morphPos + 1][1] = shapePoints2[morphPos + 1][1] + incVals[1][1];

        for(int i = 0; i < shapePoints1.length; i++){

            shapeFace1.add(shapePoints1[i]);
            shapeFace2.add(shapePoints2[i]);

        }

        drawFace(canvas, shapeFace1);

        for(int i = 0; i < shapePoints1.length; i++){

            int pt1 = 0;
            int pt2 = 0;

            if( i < shapePoints1.length-1) { pt1 = i; }
            if( i < shapePoints1.length-1) { pt2 = i + 1; }
            else { pt2 = i; }

            // shapeFace1 is reused as scratch for each side quad, which is why the top face is
            // drawn before this loop and the list is rebuilt at the start of every frame.
            shapeFace1.clear();
            shapeFace1.add(shapePoints1[pt1]);
            shapeFace1.add(shapePoints1[pt2]);
            shapeFace1.add(shapePoints2[pt2]);
            shapeFace1.add(shapePoints2[pt1]);

            drawFace(canvas, shapeFace1);

        }

        drawFace(canvas, shapeFace2);

        // keep redrawing until the morph has run for iter frames
        if(ctr < iter-1) {
            // With iter 3, the frames with ctr 0 and 1 request another redraw and the frame with
            // ctr 2 does not, giving three frames in all.
            invalidate();
            path.reset();
        }
        ctr++;

    }

    public void setColors(int colorBg, int colorLine, int alpha) {

        super.invalidate();

        bgPaint.setColor(colorBg);
        linePaint.setColor(colorLine);
        bgPaint.setAlpha(alpha);

    }

}
