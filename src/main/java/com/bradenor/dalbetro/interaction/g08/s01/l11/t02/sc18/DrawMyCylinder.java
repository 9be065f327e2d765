/*
 * Draws a cylinder at a fixed spot on the view: a filled rectangle for the side sits between two
 * ellipses for the top and bottom faces, with a radius line labelled "r =" and an "h =" label
 * giving sizes in units. The constructor turns the unit sizes into pixels and fixes the corners
 * and label spots once. onDraw then paints the layers back to front with one shared fill paint,
 * and DrawMyShape fills the side. A nonzero drawUp adds a faint pair of faces pushed away from the
 * real ones.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t02.sc18;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import java.util.ArrayList;

public class DrawMyCylinder extends View {

    public Paint BgPaint = new Paint();
    public Paint strokePaint = new Paint();
    public Path path = new Path();

    /**
     * Pixel size of one unit; every length below is a multiple of it, and the labels divide back
     * by it.
     */
    public int pixelPerunit= ResourceUtil.getDpAsPixelX(30);
    /**
     * l is the half-width (the radius), b the half-height of each face ellipse and h the side
     * height; the constructor replaces all three.
     */
    public int l=2*pixelPerunit;
    public int b=1*pixelPerunit;
    public int h=4*pixelPerunit;
    /**
     * initX, initY is the centre of the bottom face; the top face is centred h above it.
     */
    public int initX=ResourceUtil.getDpAsPixelX(250);
    public int initY=ResourceUtil.getDpAsPixelX(330);
    /**
     * Corners A top-left, B top-right, C bottom-right, D bottom-left; the list holds these same
     * arrays, so changing a point changes the drawn side.
     */
    public ArrayList<Integer[]> rectPointList=new ArrayList<Integer[]>();
    public Integer[] pointA={0,0},pointB={0,0},pointC={0,0},pointD={0,0};
    public int drawUp=0;
    public int upPosition=ResourceUtil.getDpAsPixelX(30);
    public Integer[] rPostion={0,0},hPostion={0,0};

    public int rectBgColorId=Color.parseColor("#0ABC98");
    public int rectalpha=204;
    public int topelipeBgColorId=Color.parseColor("#49EECE");
    public int topelipseAlpha=153;
    public int bottomEllipseBgColorId=Color.parseColor("#40B8A5");
    public int botelipseAlpha=255;
    public int upBgColorId=Color.parseColor("#49EECE");
    public int upbgAlpha=67;
    public int textColor=Color.parseColor("#383838");
    public int strokeColor=Color.parseColor("#0097A7");

    public DrawMyCylinder(Context context, int drawUpTop,int radiusInUnit,int heightInUnit,int textSize) {
        super(context);
        drawUp=drawUpTop;
        l=radiusInUnit*pixelPerunit;
        // b is half of l, so each face is twice as wide as tall; radiusInUnit 3 with a 30-pixel
        // unit gives l = 90 and b = 45.
        b=radiusInUnit*pixelPerunit/2;
        h=heightInUnit*pixelPerunit;
        BgPaint.setStyle(Paint.Style.FILL);
        BgPaint.setAntiAlias(true);
        BgPaint.setTextSize(textSize);
        strokePaint.setStrokeWidth(1);
        strokePaint.setColor(strokeColor);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        pointA[0]=initX-l;
        pointA[1]=initY-h;
        pointB[0]=initX+l;
        pointB[1]=initY-h;
        pointC[0]=initX+l;
        pointC[1]=initY;
        pointD[0]=initX-l;
        pointD[1]=initY;
        rectPointList.add(pointA);
        rectPointList.add(pointB);
        rectPointList.add(pointC);
        rectPointList.add(pointD);

        hPostion[0]= ViewHelper.integerAddition(pointB[0],4);
        hPostion[1]=initY-h/2;
        rPostion[0]=initX+l/2-ResourceUtil.getDpAsPixelX(10);
        rPostion[1]=ViewHelper.getDpPlusOffset(15,initY);

        // How far each faint face moves away from its real face: half the radius.
        upPosition=l/2;
    }


    /**
     * Fills the polygon through the given points with BgPaint; an empty list throws at get(0).
     */
    public void DrawMyShape(Canvas canvas,ArrayList<Integer[]> pointList){
        path.reset();
        path.moveTo(pointList.get(0)[0], pointList.get(0)[1]);
        // The loop starts at 0, so the first lineTo repeats the moveTo point; the fill closes the
        // shape itself.
        for(int i=0;i<pointList.size();i++)
        {
            String s=(new StringBuilder("point").append(i)).toString();
            String b=(new StringBuilder().append(pointList.get(i)[0]).append(" ").append(pointList.get(i)[1])).toString();
            path.lineTo(pointList.get(i)[0], pointList.get(i)[1]);
        }
        canvas.drawPath(path, BgPaint);
        // Only the left and right edges are stroked, since the face ellipses cover the top and
        // bottom edges.
        if(pointList.size()==4){
            canvas.drawLine(pointList.get(1)[0], pointList.get(1)[1],pointList.get(2)[0], pointList.get(2)[1], strokePaint);
            canvas.drawLine(pointList.get(0)[0],pointList.get(0)[1],pointList.get(3)[0],pointList.get(3)[1],strokePaint);

        }
    }

    @Override
    public void onDraw(Canvas canvas){
        super.onDraw(canvas);

        RectF rectTop=new RectF(initX-l,initY-h-b,initX+l,initY-h+b);
        RectF rectBottom=new RectF(initX-l,initY-b,initX+l,initY+b);

        if(drawUp==0){
            // setAlpha must follow setColor, because setColor replaces the alpha too.
            BgPaint.setColor(rectBgColorId);
            BgPaint.setAlpha(rectalpha);
            // Angles run clockwise from the right, so 0 to 180 with useCenter true fills the lower
            // half of the bottom ellipse.
            canvas.drawArc(rectBottom, 0,180,true, BgPaint);
            BgPaint.setColor(bottomEllipseBgColorId);
            BgPaint.setAlpha(botelipseAlpha);
            canvas.drawOval(rectBottom, BgPaint);
            canvas.drawOval(rectBottom, strokePaint);

            BgPaint.setColor(rectBgColorId);
            BgPaint.setAlpha(rectalpha);
            DrawMyShape(canvas,rectPointList);

            BgPaint.setColor(textColor);
            BgPaint.setAlpha(255);
            canvas.drawCircle(initX,initY,2,BgPaint);
            canvas.drawLine(initX,initY,initX+l,initY,BgPaint );
            // l divided by pixelPerunit gives back radiusInUnit exactly, since l was built as its
            // multiple.
            canvas.drawText((new StringBuilder("r = ").append(l/pixelPerunit).toString()),rPostion[0],rPostion[1],BgPaint);

            BgPaint.setColor(rectBgColorId);
            BgPaint.setAlpha(rectalpha);
            // The upper half of the top ellipse is filled in the side colour before the top oval
            // goes over it.
            canvas.drawArc(rectTop,180,180,true, BgPaint);
            BgPaint.setColor(topelipeBgColorId);
            BgPaint.setAlpha(topelipseAlpha);
            canvas.drawOval(rectTop,BgPaint);
            canvas.drawOval(rectTop, strokePaint);
        }else {

            // Copies of both faces shifted by upPosition: the top one up, the bottom one down.
            RectF rectTopUp=new RectF(initX-l,initY-h-b-upPosition,initX+l,initY-h+b-upPosition);
            RectF rectBottomUp=new RectF(initX-l,initY-b+upPosition,initX+l,initY+b+upPosition);

            BgPaint.setColor(rectBgColorId);
            BgPaint.setAlpha(rectalpha);
            canvas.drawArc(rectBottom,0,180,true, BgPaint);
            canvas.drawOval(rectBottom,strokePaint);
            BgPaint.setColor(upBgColorId);
            BgPaint.setAlpha(upbgAlpha);
            canvas.drawOval(rectBottomUp, BgPaint);
            canvas.drawOval(rectBottomUp,strokePaint);

            BgPaint.setColor(rectBgColorId);
            BgPaint.setAlpha(rectalpha);
            DrawMyShape(canvas, rectPointList);

            BgPaint.setColor(textColor);
            BgPaint.setAlpha(255);
            canvas.drawCircle(initX,initY,2,BgPaint);
            canvas.drawLine(initX,initY,initX+l,initY,BgPaint );
            canvas.drawText((new StringBuilder("r = ").append(l/pixelPerunit).toString()),rPostion[0],rPostion[1],BgPaint);

            BgPaint.setColor(rectBgColorId);
            BgPaint.setAlpha(rectalpha);
            canvas.drawArc(rectTop,180,180,true, BgPaint);
            canvas.drawOval(rectTop,strokePaint);
            BgPaint.setColor(upBgColorId);
            BgPaint.setAlpha(upbgAlpha);
            canvas.drawOval(rectTopUp,BgPaint);
            canvas.drawOval(rectTopUp,strokePaint);
        }
        BgPaint.setColor(textColor);
        BgPaint.setAlpha(255);
        // Drawn after either branch so the height label lies over every other layer.
        canvas.drawText((new StringBuilder().append("h = ").append(h/pixelPerunit).toString()),hPostion[0],hPostion[1],BgPaint);
    }
}
