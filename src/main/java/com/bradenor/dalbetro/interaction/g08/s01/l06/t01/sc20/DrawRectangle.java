/*
 * Draws a checkerboard grid of length columns by breadth rows, centred on a fixed-size offscreen
 * bitmap, and then animates the cells of its last column, which slide up out of the grid and then
 * left, one more starting every size pixels of travel. A draw while isFirstTime is set paints the
 * whole grid and fills four parallel lists, indexed by row: corners, colour code, and remaining x
 * and y travel. moveRect switches onDraw to the animation branch. Every timeCheck milliseconds
 * that branch repaints the fixed columns, redraws the moving cells and steps them by movepixel,
 * re-invalidating itself until the last started cell arrives.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l06.t01.sc20;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import app.core.ResourceUtil;

import java.util.ArrayList;

public class DrawRectangle extends View {
    public Paint bgPaint1 = new Paint();
    public Paint bgPaint2 = new Paint();
    public Paint strokePaint = new Paint();
    public Paint bgPaint = new Paint();

   
    public Path path = new Path();
    
    public int x;
    public int y;
    public int bgColorId1;
    public int bgColorId2;
    public int strokeWidth;
    public int length;
    public int breadth;
    public int size;
    /**
     * One entry per row of the last column, in row order: the four corners clockwise from
     * top-left, changed in place as the cell moves; rectColor, xToMove and yToMove share the same
     * index.
     */
    public ArrayList<ArrayList<Integer[]>> rectCoordinate;
    /**
     * Pixels each moving cell still has to travel up; the cell only moves left once this is no
     * longer positive.
     */
    public ArrayList<Integer> yToMove;
    public ArrayList<Integer> xToMove;
    public ArrayList<Integer> rectColor;
    /**
     * Set during the animation branch to keep requesting frames; onDraw ends with postInvalidate
     * while it is true.
     */
    public boolean frameRefresh = false;
    /**
     * Selects the onDraw branch: true repaints the full grid and rebuilds the movement lists,
     * false runs the animation.
     */
    public boolean isFirstTime = true;
    /**
     * Minimum milliseconds between two animation steps.
     */
    public int timeCheck = 30;
    public int curPos = 0;
    public int y_increament = 0;
    public int x_increament = 0;

    /**
     * Restores the untouched grid: the next onDraw takes the first-time branch, which creates a
     * new bitmap before anything draws myBitmap.
     */
    public void GotoInitial(){
        isFirstTime = true;
        rectToMove = 0;
        timeStamp = System.currentTimeMillis() + timeCheck;
        myBitmap = null;
        super.invalidate();
    }

    /**
     * Starts the animation; the movement lists are filled only by a first-time draw, so this needs
     * one such draw first, and a second call mid-animation keeps rectToMove as it is.
     */
    public void moveRect(){
        if(isFirstTime) {
            rectToMove = 0;
        }
        isFirstTime = false;
        super.invalidate();
    }

    /**
     * Index of the latest cell that has started moving; cells 0 to rectToMove are stepped on each
     * animation step.
     */
    public int rectToMove = 0;
    /**
     * Pixels counted since the latest cell started; reaching size starts the next one.
     */
    public int x1stCount = 0;
    public Bitmap myBitmap = null;
    /**
     * Pixels per animation step; size is rounded to a multiple of 5, matching this, and all travel
     * distances are multiples of size, so counters reach exactly zero.
     */
    public int movepixel = 5;
    /**
     * Size of the offscreen bitmap and of the area the grid is centred in, both converted from dp
     * with ResourceUtil.getDpAsPixelX.
     */
    public int scrnWidth = ResourceUtil.getDpAsPixelX(460);
    public int scrnHeight = ResourceUtil.getDpAsPixelX(360);
    public DrawRectangle(Context context, int x, int y, int bgColor1, int bgColor2,
           int strokeColor, int strokeWidth, int breadth, int length, int size) {

        super(context);
        // round the cell size up to a multiple of 5
        if(size%5 != 0){
            // For example 23 becomes 4*5+5 = 25, while 20 is left as it is.
            size = ((size/5)*5)+ 5;
        }
        
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(strokeColor);
        strokePaint.setAntiAlias(true);
        
        bgPaint1.setAntiAlias(true);
        bgPaint1.setStyle(Paint.Style.FILL);
        bgPaint1.setColor(bgColor1);
        
        bgPaint2.setAntiAlias(true);
        bgPaint2.setStyle(Paint.Style.FILL);
        bgPaint2.setColor(bgColor2);

        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(Color.parseColor("#EEEEEE"));

        // Centres the grid: with length 4 and size 40 the left edge is scrnWidth/2 - 80; the
        // parameters are used here because the fields are assigned only below.
        this.x = scrnWidth/2 - (int)((size*(length/2.0f)));
        this.y = scrnHeight/2 - (int)((size*(breadth/2.0f)));

        this.length = length;
        this.breadth = breadth;
        this.size = size;
        this.strokeWidth = strokeWidth;
        this.bgColorId1 = bgColor1;
        this.bgColorId2 = bgColor2;
        isFirstTime = true;

        rectCoordinate = new ArrayList<ArrayList<Integer[]>>();
        rectColor = new ArrayList<Integer>();
        yToMove = new ArrayList<Integer>();
        xToMove = new ArrayList<Integer>();

        // Gives onDraw a bitmap from construction on; the first-time branch replaces it.
        myBitmap = Bitmap.createBitmap(scrnWidth, scrnHeight, Bitmap.Config.RGB_565);
        timeStamp = System.currentTimeMillis();
    }
    public long timeStamp = 0;
    
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // First-time branch: paints the full grid into a new bitmap and records the last column's
        // cells as the movable set.
        if(isFirstTime) {
            myBitmap = Bitmap.createBitmap(scrnWidth, scrnHeight, Bitmap.Config.RGB_565);
            Canvas bCanvas = new Canvas(myBitmap);
            bCanvas.drawRect(
                    0,
                    0,
                    scrnWidth, scrnHeight, bgPaint);

            // Cleared so that repeating this branch after GotoInitial does not append a second set
            // of cells.
            rectCoordinate.clear();
            rectColor.clear();
            xToMove.clear();
            yToMove.clear();
            
            x1stCount = 0;
            rectToMove = 0;
            x1stCount = 0;

            int xTemp = x;
            int yTemp = y;
            for (int i = 0; i < length; i++) {
                yTemp = this.y;
                xTemp = this.x + (i * size);
                for (int j = 0; j < breadth; j++) {
                    path = new Path();
                    // the last column is recorded as movable cells
                    if(i == length-1){
                        ArrayList<Integer[]> tArray = new ArrayList<Integer[]>();
                        tArray.add(new Integer[]{xTemp, yTemp});
                        tArray.add(new Integer[]{xTemp + size, yTemp});
                        tArray.add(new Integer[]{xTemp + size, yTemp + size});
                        tArray.add(new Integer[]{xTemp, yTemp + size});
                        rectCoordinate.add(tArray);
                        // With one column the general formula below gives negative x travel, so
                        // each cell is given one size up and one size left instead.
                        if(length == 1) {
                            xToMove.add(size);
                            yToMove.add(size);
                        }else {
                            // Row j rises j+1 cells to clear the grid and shifts left length-j-2
                            // cells; with length 4, row 0 goes up 1 and left 2, row 1 up 2 and
                            // left 1, and rows from length-1 on get zero or negative x travel and
                            // only rise.
                            xToMove.add(((length - j - 2)) * size);
                            yToMove.add((j + 1) * size);
                        }
                        // The colour is that of the cell's end square, column j+1 of the row
                        // above the grid, so the finished square keeps the checkerboard.
                        if(j%2 == 0) {
                            rectColor.add(1);
                        }else{
                            rectColor.add(2);
                        }
                    }

                    path.moveTo(xTemp, yTemp);
                    path.lineTo(xTemp + size, yTemp);
                    path.lineTo(xTemp + size, yTemp + size);
                    path.lineTo(xTemp, yTemp + size);

                    // Checkerboard: an even column plus row sum uses bgPaint1, an odd one
                    // bgPaint2.
                    if ((i + j) % 2 == 0) {
                        bCanvas.drawPath(path, bgPaint1);
                    } else {
                        bCanvas.drawPath(path, bgPaint2);
                    }

                    yTemp = yTemp + size;
                }
            }
            // Outlines come in a second pass after all fills, so a later fill cannot cover the
            // strokes of a cell drawn before it.
            for (int i = 0; i < length; i++) {
                yTemp = y;
                xTemp = x + (i * size);
                for (int j = 0; j < breadth; j++) {
                    bCanvas.drawLine(xTemp, yTemp, xTemp + size, yTemp, strokePaint);                
                    bCanvas.drawLine(xTemp + size, yTemp, xTemp + size, yTemp + size, strokePaint);
                    bCanvas.drawLine(xTemp, yTemp, xTemp, yTemp + size, strokePaint);
                    bCanvas.drawLine(xTemp, yTemp + size, xTemp + size, yTemp + size, strokePaint);
                    yTemp = yTemp + size;
                }
            }
        }else{
            // Stays true while waiting for the next step, so frames keep being requested until
            // timeCheck has passed.
            frameRefresh = true;
            int xTemp = x;
            int yTemp = y;
            // Each step rebuilds the bitmap from scratch: the grid without its last column, then
            // the moving cells at their current corners.
            if(System.currentTimeMillis() > timeStamp){
                myBitmap = Bitmap.createBitmap(scrnWidth, scrnHeight, Bitmap.Config.RGB_565);
                Canvas bCanvas = new Canvas(myBitmap);
                bCanvas.drawRect(
                        0,
                        0,
                        scrnWidth, scrnHeight,  bgPaint);

                timeStamp = System.currentTimeMillis() + timeCheck;

                // length-1 leaves out the last column, whose cells are drawn from rectCoordinate
                // instead, so the places they left show the background.
                for (int i = 0; i < length-1; i++) {
                    yTemp = y;
                    xTemp = x + (i * size);
                    for (int j = 0; j < breadth; j++) {
                        path = new Path();

                        path.moveTo(xTemp, yTemp);
                        path.lineTo(xTemp + size, yTemp);
                        path.lineTo(xTemp + size, yTemp + size);
                        path.lineTo(xTemp, yTemp + size);

                        if ((i + j) % 2 == 0) {
                            bCanvas.drawPath(path, bgPaint1);
                        } else {
                            bCanvas.drawPath(path, bgPaint2);
                        }

                        yTemp = yTemp + size;
                    }
                }
                for (int i = 0; i < length-1; i++) {
                    yTemp = y;
                    xTemp = x + (i * size);
                    for (int j = 0; j < breadth; j++) {
                        bCanvas.drawLine(xTemp, yTemp, xTemp + size, yTemp, strokePaint);
                        bCanvas.drawLine(xTemp + size, yTemp, xTemp + size, yTemp + size, strokePaint);
                        bCanvas.drawLine(xTemp, yTemp, xTemp, yTemp + size, strokePaint);
                        bCanvas.drawLine(xTemp, yTemp + size, xTemp + size, yTemp + size, strokePaint);
                        yTemp = yTemp + size;
                    }
                }
                
                for (int i = 0; i < rectColor.size(); i++) {

                    ArrayList<Integer[]> tArray = rectCoordinate.get(i);

                    path = new Path();
                    path.moveTo(tArray.get(0)[0], tArray.get(0)[1]);
                    path.lineTo(tArray.get(1)[0], tArray.get(1)[1]);
                    path.lineTo(tArray.get(2)[0], tArray.get(2)[1]);
                    path.lineTo(tArray.get(3)[0], tArray.get(3)[1]);

                    if (rectColor.get(i) == 1) {
                        bCanvas.drawPath(path, bgPaint1);
                    } else {
                        bCanvas.drawPath(path, bgPaint2);
                    }

                }

                for (int i = 0; i < rectColor.size(); i++) {

                    ArrayList<Integer[]> tArray = rectCoordinate.get(i);

                    bCanvas.drawLine
                            (tArray.get(0)[0], tArray.get(0)[1], tArray.get(1)[0], tArray.get(1)[1],strokePaint);
                    bCanvas.drawLine(tArray.get(1)[0], tArray.get(1)[1], tArray.get(2)[0], tArray.get(2)[1],strokePaint);
                    bCanvas.drawLine(tArray.get(2)[0], tArray.get(2)[1], tArray.get(3)[0], tArray.get(3)[1], strokePaint);
                    bCanvas.drawLine(tArray.get(3)[0], tArray.get(3)[1], tArray.get(0)[0], tArray.get(0)[1], strokePaint);

                }
                // Stops requesting frames once the most recently started cell has no up or left
                // travel left.
                if (yToMove.get(rectToMove) <=0  && xToMove.get(rectToMove) <= 0) {
                    frameRefresh = false;

                } else {
                    // The count grows before the checks below, so with size 10 cell 0 moves alone
                    // on the first two steps and cell 1 first moves on the third.
                    x1stCount = x1stCount+movepixel;

                    // While only the first cell has started it rises alone, just as the loop below
                    // would do with rectToMove 0.
                    if(rectToMove == 0 && x1stCount <size) {
                            rectCoordinate.get(rectToMove).get(0)[1] = (rectCoordinate.get(rectToMove).get(0)[1]) - movepixel;
                            rectCoordinate.get(rectToMove).get(1)[1] = (rectCoordinate.get(rectToMove).get(1)[1]) - movepixel;
                            rectCoordinate.get(rectToMove).get(2)[1] = (rectCoordinate.get(rectToMove).get(2)[1]) - movepixel;
                            rectCoordinate.get(rectToMove).get(3)[1] = (rectCoordinate.get(rectToMove).get(3)[1]) - movepixel;

                            yToMove.set(rectToMove, yToMove.get(rectToMove) - movepixel);
                    }else{
                        // move each started cell up first, then left
                        for (int j = 0; j <= rectToMove; j++) {
                            // A cell with both counters at zero or below is not moved.
                            if ((yToMove.get(j)) > 0) {
                                    rectCoordinate.get(j).get(0)[1] = (rectCoordinate.get(j).get(0)[1]) - movepixel;
                                    rectCoordinate.get(j).get(1)[1] = (rectCoordinate.get(j).get(1)[1]) - movepixel;
                                    rectCoordinate.get(j).get(2)[1] = (rectCoordinate.get(j).get(2)[1]) - movepixel;
                                    rectCoordinate.get(j).get(3)[1] = (rectCoordinate.get(j).get(3)[1]) - movepixel;

                                    yToMove.set(j, yToMove.get(j) - movepixel);
                            } else if (xToMove.get(j) > 0) {
                                    rectCoordinate.get(j).get(0)[0] = (rectCoordinate.get(j).get(0)[0]) - movepixel;
                                    rectCoordinate.get(j).get(1)[0] = (rectCoordinate.get(j).get(1)[0]) - movepixel;
                                    rectCoordinate.get(j).get(2)[0] = (rectCoordinate.get(j).get(2)[0]) - movepixel;
                                    rectCoordinate.get(j).get(3)[0] = (rectCoordinate.get(j).get(3)[0]) - movepixel;
                                    xToMove.set(j, xToMove.get(j) - movepixel);
                            }
                        }

                    }
                    // After size pixels the next row's cell starts; rectToMove stops at breadth-1,
                    // the last row.
                    if(x1stCount >= size){
                        if(breadth > 1) {
                            if (rectToMove < breadth - 1) {
                                rectToMove = rectToMove + 1;
                            }
                            x1stCount = 0;
                        }else{
                            frameRefresh = false;
                        }

                    }
                    frameRefresh = true;
                }
            }

        }
            // Drawn on every frame; between steps this shows the last built bitmap unchanged.
            canvas.drawBitmap(myBitmap, 0, 0, null);

        if(frameRefresh) {
            postInvalidate();
        }

    }

}
