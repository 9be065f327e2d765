/*
 * Draws a labelled box in a slanted 3D projection as a custom Android view. The constructor turns
 * length, breadth and height in units into eight screen corners, groups those corner arrays into
 * face lists, and places the three dimension labels. changeLBH later rewrites the corners in
 * place, so every face list holding them follows. onDraw paints the faces back to front through
 * DrawMyShape, and with drawUp set it swaps the top and bottom faces for copies shifted apart by
 * upHeigh.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t02.sc18;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import java.util.ArrayList;

public class DrawCylinder extends View {
    /**
     * Each face list holds four corners in outline order; except for shapePointsUpTop and
     * shapePointsDownBottom, they hold the very arrays stored in shapePoints, so writing one
     * corner moves every face that uses it.
     */
    public ArrayList<Integer[]> shapePointsLeft;
    public ArrayList<Integer[]> shapePointsRight;
    public ArrayList<Integer[]> shapePointsfront;
    public ArrayList<Integer[]> shapePointsUpTop;
    public ArrayList<Integer[]> shapePointsDownBottom;
    public ArrayList<Integer[]> shapePointsBottom;
    public ArrayList<Integer[]> shapePointsTop;
    public ArrayList<Integer[]> shapePointsback;
    /**
     * Face fill colours as ARGB ints, set in the constructor and by setColor, and read only in
     * onDraw.
     */
    public int topBgColorId, bottomBgColorId, leftBgColorId, rightBgColorId, backBgColorId, frontBgColorId;

    /**
     * Eight {x, y} corners in pixels, with 0 to 3 on top and 4 to 7 below; boxed arrays let the
     * face lists share them by reference.
     */
    public Integer[][] shapePoints;
    public Paint BgPaint = new Paint();
    public Paint strokePaint = new Paint();
    public Paint textPaint = new Paint();
    public Path path = new Path();
    public int l, b, h;
    public int initX, initY, pixelPerunit, drawUp = 0;
    /**
     * Projection factors: an edge of n pixels along length or breadth moves a corner about
     * n*cos(24°) across and n*sin(20°) down the screen.
     */
    public double sinValue = Math.sin(Math.toRadians(20));
    public double cosValue = Math.cos(Math.toRadians(24));
    public Integer[] lPostion;
    public Integer[] bPostion;
    public Integer[] hPostion;
    /**
     * Vertical gap by which the lifted top and lowered bottom faces are moved away from the box
     * when drawUp is non-zero.
     */
    public int upHeigh = ResourceUtil.getDpAsPixelX(28);

    public DrawCylinder(Context context, int initX, int initY, int pixelPerunit, int l, int b, int h,
                        int strokeColor, int bgColor, int strockStroke, int drawUp) {
        super(context);
        shapePoints = new Integer[][]{
                {0, 0},
                {0, 0},
                {0, 0},
                {0, 0},
                {0, 0},
                {0, 0},
                {0, 0},
                {0, 0}
        };

        lPostion = new Integer[]{0, 0};
        bPostion = new Integer[]{0, 0};
        hPostion = new Integer[]{0, 0};
        shapePointsback = new ArrayList<Integer[]>();
        shapePointsBottom = new ArrayList<Integer[]>();
        shapePointsLeft = new ArrayList<Integer[]>();
        shapePointsRight = new ArrayList<Integer[]>();
        shapePointsTop = new ArrayList<Integer[]>();
        shapePointsfront = new ArrayList<Integer[]>();
        shapePointsUpTop = new ArrayList<Integer[]>();
        shapePointsDownBottom = new ArrayList<Integer[]>();

        topBgColorId = Color.parseColor("#A4FFEB");
        bottomBgColorId = Color.parseColor("#A7FFEB");
        leftBgColorId = Color.parseColor("#00EAB5");
        rightBgColorId = Color.parseColor("#0097A8");
        backBgColorId = Color.parseColor("#A4FFEB");
        frontBgColorId = Color.parseColor("#00C0A5");

        // drawLine uses this width whatever the paint style, so the default FILL style still draws
        // visible edges.
        strokePaint.setStrokeWidth(strockStroke);
        strokePaint.setColor(strokeColor);
        strokePaint.setAntiAlias(true);
        BgPaint.setColor(backBgColorId);
        BgPaint.setStyle(Paint.Style.FILL);
        BgPaint.setAntiAlias(true);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(ResourceUtil.getTextSizeForResolution(16));
        textPaint.setColor(Color.parseColor("#383838"));
        textPaint.setStrokeWidth(1);
        this.initX = initX;
        this.initY = initY;
        this.pixelPerunit = pixelPerunit;
        this.l = l;
        this.b = b;
        this.h = h;
        this.drawUp = drawUp;
         /*
         * updating x y coordinate point
         * points 0 to 3 form the top face, points 4 to 7 the bottom face
         */
        // 0
        shapePoints[0][0] = initX - (int) (cosValue * ((b * pixelPerunit)));
        shapePoints[0][1] = (initY + (int) (sinValue * ((b * pixelPerunit)))) -
                (h * pixelPerunit);

        // 1
        shapePoints[1][0] = initX;
        // Canvas y grows downward, so subtracting h*pixelPerunit places corner 1 straight above
        // the anchor corner 5.
        shapePoints[1][1] = initY - (h * pixelPerunit);
        // 2
        shapePoints[2][0] = initX + (int) (cosValue * ((l * pixelPerunit)));
        shapePoints[2][1] = initY + (int) ((l * sinValue) * ((double) pixelPerunit)) - (h * pixelPerunit);
        // 3
        shapePoints[3][0] = initX + (int) (cosValue * ((l - b) * pixelPerunit));
        // The far corner adds the length and breadth offsets: x moves by their difference because
        // they slant in opposite horizontal directions, y by their sum because both slant
        // downward.
        shapePoints[3][1] = initY + (int) (sinValue * ((l + b) * pixelPerunit)) - (h * pixelPerunit);
        // 4
        shapePoints[4][0] = initX + (int) (cosValue * ((l * pixelPerunit)));
        shapePoints[4][1] = initY + (int) Math.round((l * sinValue) * pixelPerunit);
        // 5
        shapePoints[5][0] = initX;
        // Corner 5 is the anchor; every other corner is an offset from (initX, initY).
        shapePoints[5][1] = initY;
        //6
        shapePoints[6][0] = initX - (int) (cosValue * (b * pixelPerunit));
        shapePoints[6][1] = (int) (sinValue * (b * pixelPerunit)) + initY;
        //7
        shapePoints[7][0] = initX + (int) ((double) ((l - b) * pixelPerunit) * (cosValue));
        shapePoints[7][1] = initY + (int) ((double) ((l + b) * pixelPerunit) * (sinValue));


        // Back face: corners 0, 1, 5, 6 form the vertical face along the breadth edge.
        shapePointsback.add(shapePoints[0]);
        shapePointsback.add(shapePoints[1]);
        shapePointsback.add(shapePoints[5]);
        shapePointsback.add(shapePoints[6]);


        for (int i = 4; i < 8; i++) {
            shapePointsBottom.add(shapePoints[i]);
        }

        shapePointsLeft.add(shapePoints[0]);
        shapePointsLeft.add(shapePoints[3]);
        shapePointsLeft.add(shapePoints[7]);
        shapePointsLeft.add(shapePoints[6]);

        shapePointsRight.add(shapePoints[1]);
        shapePointsRight.add(shapePoints[2]);
        shapePointsRight.add(shapePoints[4]);
        shapePointsRight.add(shapePoints[5]);

        for (int i = 0; i < 4; i++) {
            shapePointsTop.add(shapePoints[i]);
        }

        shapePointsfront.add(shapePoints[2]);
        shapePointsfront.add(shapePoints[3]);
        shapePointsfront.add(shapePoints[7]);
        shapePointsfront.add(shapePoints[4]);

        // These are new arrays with copied values raised by upHeigh. Unlike the other face lists,
        // they do not share arrays with shapePoints, so changeLBH updates them itself.
        for (int i = 0; i < 4; i++) {
            Integer[] p = new Integer[2];
            p[0] = shapePoints[i][0];
            p[1] = shapePoints[i][1] - upHeigh;
            shapePointsUpTop.add(p);
        }

        for (int i = 4; i < 8; i++) {
            Integer[] p = new Integer[2];
            p[0] = shapePoints[i][0];
            p[1] = shapePoints[i][1] + upHeigh;
            shapePointsDownBottom.add(p);
        }

        // l-dash Position
        lPostion[0] = shapePoints[6][0] + (int) ((l * pixelPerunit) * cosValue / 2.0) - ResourceUtil.getDpAsPixelX(40);
        // The l label sits near the middle of the length edge that starts at corner 6, pulled left
        // by a 40 dp conversion.
        lPostion[1] = ViewHelper.getDpPlusOffset(10, (shapePoints[6][1] + (int) ((l * pixelPerunit) * sinValue / 2.0)));

        // b-dash postion
        bPostion[0] = shapePoints[7][0] + (int) ((b * pixelPerunit) * cosValue / 2.0);
        bPostion[1] = ViewHelper.getDpPlusOffset(20, (shapePoints[7][1] - (int) ((b * pixelPerunit) * sinValue / 2.0)));

        // h-dash postion
        hPostion[0] = ViewHelper.integerAddition(shapePoints[2][0], 4);
        hPostion[1] = ViewHelper.getDpPlusOffset(10, (shapePoints[2][1] + (h * pixelPerunit) / 2));
    }

    /**
     * Fills one face polygon and then outlines it; the list must be non-empty, since get(0) on an
     * empty list throws IndexOutOfBoundsException.
     */
    public void DrawMyShape(Canvas canvas, ArrayList<Integer[]> shapePoints, int bgColor, int alphaValue) {
        BgPaint.setColor(bgColor);
        // setColor also sets alpha from the colour's own alpha byte, so setAlpha must follow it
        // for the face's transparency to apply.
        BgPaint.setAlpha(alphaValue);
        path.reset();
        // The loop then draws a line back to this first point, a zero-length segment, and drawPath
        // fills the shape as closed whether or not it is closed.
        path.moveTo(shapePoints.get(0)[0], shapePoints.get(0)[1]);
        int size = shapePoints.size();
        for (int i = 0; i < size; i++) {
            path.lineTo(shapePoints.get(i)[0], shapePoints.get(i)[1]);
        }
        canvas.drawPath(path, BgPaint);

        // Edges are drawn separately on top of the fill, with the last one joining back to the
        // start; for four points the edges are 0-1, 1-2, 2-3 and 3-0.
        for (int i = 0; i < size; i++) {
            if (i < size - 1)
                canvas.drawLine(shapePoints.get(i)[0], shapePoints.get(i)[1], shapePoints.get(i + 1)[0], shapePoints.get(i + 1)[1], strokePaint);
            else
                canvas.drawLine(shapePoints.get(i)[0], shapePoints.get(i)[1], shapePoints.get(0)[0], shapePoints.get(0)[1], strokePaint);

        }
    }

    /**
     * Recomputes the eight corners for new dimensions using the same projection as the
     * constructor; the l, b, h fields and label positions stay unchanged, so the text in onDraw
     * keeps the constructor values.
     */
    public void changeLBH(int lValue, int bValue, int hValue) {
        // invalidate only requests a later onDraw, so when called on the UI thread the redraw
        // still sees the corners written below.
        super.invalidate();
        //0
        shapePoints[0][0] = initX - (int) ((double) (bValue * pixelPerunit) * (cosValue));
        shapePoints[0][1] = ViewHelper.subtractScaled(pixelPerunit, hValue, (initY +
                (int) ((double) (bValue * pixelPerunit) * (sinValue))));

        //1
        shapePoints[1][0] = initX;
        shapePoints[1][1] = ViewHelper.subtractScaled(pixelPerunit, hValue, initY);

        //2
        shapePoints[2][0] = initX + (int) ((double) ((lValue * pixelPerunit)) * (cosValue));
        shapePoints[2][1] = ViewHelper.subtractScaled(pixelPerunit, hValue, (initY + (int) ((lValue * sinValue) * ((double) pixelPerunit))));

        //3
        shapePoints[3][0] = initX + (int) ((double) ((lValue - bValue) * pixelPerunit) * (cosValue));

        shapePoints[3][1] = ViewHelper.subtractScaled(hValue, pixelPerunit,
                (initY + (int) ((double) ((lValue + bValue) * pixelPerunit) * (sinValue))));

        //4
        shapePoints[4][0] = initX + (int) ((double) ((lValue) * pixelPerunit) * (cosValue));
        shapePoints[4][1] = initY + (int) ((lValue * sinValue) * (pixelPerunit));

        //5
        shapePoints[5][0] = initX;
        shapePoints[5][1] = initY;

        //6
        shapePoints[6][0] = initX - (int) ((double) (bValue * pixelPerunit) * (cosValue));
        shapePoints[6][1] = initY + (int) ((double) (bValue * pixelPerunit) * (sinValue));

        //7
        shapePoints[7][0] = initX + (int) ((double) ((lValue - bValue) * pixelPerunit) * (cosValue));

        shapePoints[7][1] = initY + (int) ((double) ((lValue + bValue) * pixelPerunit) * (sinValue));

        // The shifted faces hold their own arrays, so their values are copied here; DownBottom
        // entry i mirrors corner i+4.
        for (int i = 0; i < 4; i++) {
            shapePointsUpTop.get(i)[0] = shapePoints[i][0];
            shapePointsUpTop.get(i)[1] = shapePoints[i][1] - upHeigh;
            shapePointsDownBottom.get(i)[0] = shapePoints[i + 4][0];
            shapePointsDownBottom.get(i)[1] = shapePoints[i + 4][1] + upHeigh;
        }

        // Clearing and re-adding the same four shared arrays leaves the back face with the same
        // corners it already held.
        shapePointsback.clear();
        shapePointsback.add(shapePoints[0]);
        shapePointsback.add(shapePoints[1]);
        shapePointsback.add(shapePoints[5]);
        shapePointsback.add(shapePoints[6]);

    }

    /**
     * Replaces all six face colours; the invalidate call asks for a redraw so the new colours show
     * on the next onDraw.
     */
    public void setColor(int top, int bottom, int left, int right, int back, int front) {
        super.invalidate();
        topBgColorId = top;
        bottomBgColorId = bottom;
        leftBgColorId = left;
        rightBgColorId = right;
        backBgColorId = back;
        frontBgColorId = front;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Faces are painted back to front, so the opaque right and back faces go first and the
        // translucent faces over them; alpha 76 and 125 leave about 30% and 49% opacity.
        if (drawUp == 0) {
            DrawMyShape(canvas, shapePointsRight, rightBgColorId, 255);
            DrawMyShape(canvas, shapePointsback, backBgColorId, 255);
            DrawMyShape(canvas, shapePointsBottom, bottomBgColorId, 76);
            DrawMyShape(canvas, shapePointsLeft, leftBgColorId, 125);
            DrawMyShape(canvas, shapePointsTop, topBgColorId, 76);
            DrawMyShape(canvas, shapePointsfront, frontBgColorId, 125);
        } else {
            // This branch swaps the closed top and bottom for the detached copies, drawn last so
            // they sit over the side faces.
            DrawMyShape(canvas, shapePointsRight, rightBgColorId, 255);
            DrawMyShape(canvas, shapePointsback, backBgColorId, 255);
            DrawMyShape(canvas, shapePointsLeft, leftBgColorId, 125);
            DrawMyShape(canvas, shapePointsfront, frontBgColorId, 125);
            DrawMyShape(canvas, shapePointsUpTop, topBgColorId, 76);
            DrawMyShape(canvas, shapePointsDownBottom, bottomBgColorId, 76);

        }
        // Labels show the constructor's l, b and h values at positions worked out once in the
        // constructor.
        canvas.drawText(ViewHelper.newBuilderWithString("l = ").append(l).toString(), lPostion[0], lPostion[1], textPaint);
        canvas.drawText("b = " + b, bPostion[0], bPostion[1], textPaint);
        canvas.drawText("h = " + h, hPostion[0], hPostion[1], textPaint);
    }
}
