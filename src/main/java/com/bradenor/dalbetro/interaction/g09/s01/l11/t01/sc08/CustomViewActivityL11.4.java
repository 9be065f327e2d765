package com.bradenor.dalbetro.interaction.g09.s01.l11.t01.sc08;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.quiz.drawing.ArcView;
import app.quiz.drawing.CircleView;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;
import com.bradenor.dalbetro.interaction.g09.s01.l11.commonclasses.PracGeoConstants;
import java.util.ArrayList;

public class CustomViewActivityL11 extends DisposableRelativeLayout {

    public Context ctx;
    public int vertexId, lineId, proLineId;
    public int startX, startY, endX, endY;

    /**
     * These are static, so every instance shares them.
     */
    public static int
            startAngle,
            endAngle;

    public final int
            blockSize = PracGeoConstants.BLOCK_SIZE,
            vertexRadius = PracGeoConstants.VERTEX_RADIUS,
            canvasTextSize = ResourceUtil.getDpAsPixelX(16),
            lineWidth = PracGeoConstants.LINE_WIDTH;

    public static int
            xVal, yVal,
            pencilArcRadius;

    public int
            vertexColor, txtAlpha, txtColor,
            compassLineColor, arcColor, selViewId,
            initScVertexId, rotDirection, prevEndAngle,
            arcId, stopAngle,
            startAngleX, startAngleY,
            highlightColor;

    public LayoutViewFactory canvasUtilObj;
    public SparseArray<int[]> vertexPosArray;
    public SparseArray<int[][]> linePosArray;
    public SparseArray<int[][]> proLinePosArray;
    public SparseArray<int[][]> rayPosArray;
    public DrawUtils mathUtilObj;
    public RelativeLayout vertexLayout, canvasLayout, toolVwLayout;
    public SparseArray<String> labelTextMap;
    public int[][] compassLineCords;
    public ArcView drawArc;
    public SparseArray<ArrayList<Integer>> lineInterVertexMap;
    public ArrayList<Integer> selectedView;
    public Typeface typeface;
    public LinearLayout proToolLayout;
    public ImageView imgVwPencil;

    private void checkLineLineIntersection(SparseArray<int[][]> srcHMap, SparseArray<int[][]> tarHMap, int srcKey){
        int[][] srcVal = null, tarVal = null;
        srcVal = srcHMap.get(srcKey);
        int x1 = 0, x2 = 0;
        int y1 = 0, y2 = 0;
        int x3 = 0, x4 = 0;
        int y3 = 0, y4 = 0;
        boolean pointIntersectOnline1 = false, pointIntersectOnline2 = false;
        // A missing source line produces no vertices and no map changes.
        if(srcHMap.get(srcKey) != null) {
            ArrayList<Integer> overlapvertexList = new ArrayList<>();
            x1 = srcVal[0][0];
            y1 = srcVal[0][1];
            x2 = srcVal[1][0];
            y2 = srcVal[1][1];
            for (int tarCt = 0; tarCt < tarHMap.size(); tarCt++) {
                int tarKey = tarHMap.keyAt(tarCt);
                // This skips the source line itself when both maps are the same array.
                if (tarKey != srcKey) {
                    tarVal = tarHMap.get(tarKey);
                    x3 = tarVal[0][0];
                    y3 = tarVal[0][1];
                    x4 = tarVal[1][0];
                    y4 = tarVal[1][1];
                    // parallel lines have no single intersection point
                    int denominator = (x1 - x2) * (y3 - y4) - (y1 - y2) * (x3 - x4);
                    if (denominator != 0) {
                        // Standard two-line intersection. Both the numerator and the divisor are
                        // negated, so the sign cancels. Integer division truncates toward zero.
                        // Example: (0,0)-(10,10) with (0,10)-(10,0) gives 1000 / 200 = 5, so x =
                        // 5.
                        int x = ((x1 - x2) * (x3 * y4 - x4 * y3) - (x3 - x4) * (x1 * y2 - y1 * x2)) / ((x3 - x4) * (y1 - y2) - (x1 - x2) * (y3 - y4));
                        // This divisor is also the negated denominator, so it is non-zero here.
                        // The same example gives y = 5.
                        int y = ((y1 - y2) * (x3 * y4 - x4 * y3) - (y3 - y4) * (x1 * y2 - y1 * x2)) / ((y1 - y2) * (x3 - x4) - (y3 - y4) * (x1 - x2));
                        pointIntersectOnline1 = mathUtilObj.isPointOnLine(srcVal, x, y);
                        pointIntersectOnline2 = mathUtilObj.isPointOnLine(tarVal, x, y);
                        // The point must lie on both segments, not only on the infinite lines. A
                        // vertex is added only when returnOverlapVertexId reports -1 for tolerance
                        // 6.
                        if(pointIntersectOnline1 && pointIntersectOnline2 && returnOverlapVertexId(x, y, 6) == -1) {
                            canvasUtilObj.createVertex(ctx, vertexLayout, ++vertexId, vertexColor, new int[]{x, y}, vertexRadius);
                            vertexPosArray.put(vertexId, new int[]{x, y});
                            // The new vertex is appended to the target line's list. Absent entries
                            // start a new list.
                            ArrayList<Integer> lineIntersecList = lineInterVertexMap.get(tarKey, null);
                            if(lineIntersecList == null){
                                lineIntersecList = new ArrayList<Integer>();
                            }
                            lineIntersecList.add(vertexId);
                            lineInterVertexMap.put(tarKey,lineIntersecList);
                            overlapvertexList.add(vertexId);
                        }
                    }
                }
            }
            // This replaces any list already stored under srcKey. When no intersection is found,
            // the existing entry is left untouched.
            if(overlapvertexList.size() > 0){
                lineInterVertexMap.put(srcKey, overlapvertexList);
            }
        }
    }

    private void checkLineSelection(){
        for (int i = 0; i < linePosArray.size(); i++) {
            int key = linePosArray.keyAt(i);
            if (checkIfInsideLine(linePosArray, key)) {
                selectedView.add(key);
            }
        }
    }

    /**
     * This resets any previous selection first. A vertex matches on an exact hit or when it lies
     * within 2 * blockSize of the point.
     */
    private void checkMultiVertexSelection(int x1, int y1){
        unselectMultipleViews();
        selectedView.clear();
        selViewId = -1;
        for (int cnt = 0; cnt < vertexPosArray.size(); cnt++) {
            int key = vertexPosArray.keyAt(cnt);
            if((vertexPosArray.get(key)[0] == x1 && vertexPosArray.get(key)[1] == y1)
                || mathUtilObj.isPointNear(vertexPosArray.get(key), x1, y1, 2 * blockSize, 2 * blockSize)){
                selectedView.add(key);
            }
        }

        ViewHelper.newBuilder("selectedView : ").append(selectedView).append(" -- size : ").append(selectedView.size())
                .append(" -- selViewId : ").append(selViewId).toString();
    }

    private void checkProLineSelection(){
        for (int i = 0; i < proLinePosArray.size(); i++) {
            int key = proLinePosArray.keyAt(i);
            if (checkIfInsideLine(proLinePosArray, key)) {
                selectedView.add(key);
            }
        }
    }

    private void checkRaySelection(){
        for (int i = 0; i < rayPosArray.size(); i++) {
            int key = rayPosArray.keyAt(i);
            if (checkIfInsideLine(rayPosArray, key)) {
                selectedView.add(key);
            }
        }
    }

    private int checkVertexSelection(){
        // SparseArray keys are in ascending order, so scanning backwards makes the highest key
        // win. Keys up to initScVertexId are never selectable, and -1 means nothing was hit.
        for (int cnt = vertexPosArray.size() - 1; cnt >= 0; cnt--) {
            int key = vertexPosArray.keyAt(cnt);
            int[] valArray = vertexPosArray.get(key);
            if(key > initScVertexId && mathUtilObj.isPointNear(valArray, startX, startY, blockSize, blockSize)){
                CircleView zoomCircleView = (CircleView) findViewById(key);
                zoomCircleView.setColors(highlightColor);
                return key;
            }
        }
        return -1;
    }

    private void compassPencilMovt(int x1, int y1){
        // The previous line and length label are removed before redrawing so ids 101 and 103 stay
        // unique.
        toolVwLayout.removeView(findViewById(101));
        toolVwLayout.removeView(findViewById(103));
        canvasUtilObj.createLine(ctx, toolVwLayout, 101, new int[][]{{compassLineCords[0][0], compassLineCords[0][1]}, {x1, y1}}, compassLineColor, lineWidth);
        canvasUtilObj.createText(ctx, toolVwLayout, 103, mathUtilObj.getLineLabelPosition(compassLineCords[0][0], x1, compassLineCords[0][1], y1),
                returnLength(compassLineCords[0][0], x1, compassLineCords[0][1], y1, 2 * blockSize),
                txtColor, canvasTextSize, txtAlpha, typeface);
        imgVwPencil.setX(ViewHelper.centeredX(imgVwPencil, 2, x1));
        // This places the bottom edge of the pencil image at y1.
        imgVwPencil.setY(y1 - imgVwPencil.getHeight());
        startAngleX = x1; startAngleY = y1;
    }

    private void createArcCanvas(){
        // These use endAngle before it is recomputed below, so the pencil follows the previous
        // angle.
        xVal = (int) ViewHelper.polarX(endAngle, pencilArcRadius, pencilArcRadius);
        yVal = (int) ViewHelper.polarY(endAngle, pencilArcRadius, pencilArcRadius);
        yVal = (endY < startY ? endY >= startY : endY < startY) ? yVal * -1 : yVal;
        endAngle = mathUtilObj.getAngle(compassLineCords[0][0],
                compassLineCords[0][1], endX, endY);
        stopAngle = endAngle;
        // For 1001 the sweep is positive in 0..360. Example: start 300, end 30 gives 30 + 60 = 90.
        if(rotDirection == 1001){
            stopAngle = (endAngle > startAngle) ? (endAngle - startAngle) : endAngle+(360-startAngle);}
        else if(rotDirection == 1002){
            // For 1002 the sweep is negative. Example: start 30, end 300 gives 300 - 30 - 360 =
            // -90.
            stopAngle = (endAngle > startAngle) ? endAngle - startAngle - 360 : endAngle - startAngle;
            endAngle = (startAngle == 0) ? stopAngle : endAngle;
        }
        // The arc is redrawn only while a direction is known and the sweep stays within ±180. The
        // old arc view is removed first so only one exists.
        if(rotDirection != -1 && stopAngle < 181 && stopAngle > -181){
            canvasLayout.removeView(findViewById(arcId));
            drawArc = canvasUtilObj.createArc(ctx, canvasLayout,
                    new int[]{compassLineCords[0][0]-pencilArcRadius, compassLineCords[0][1]-pencilArcRadius},
                    arcColor, pencilArcRadius, startAngle, stopAngle);
            drawArc.setId(arcId);
        }else if(stopAngle >181 && stopAngle < -181){
            canvasLayout.removeView(findViewById(arcId));
        }
        compassPencilMovt(compassLineCords[0][0] + xVal, compassLineCords[0][1] + yVal);
        // A zero sweep clears the direction so it can be decided again.
        if(stopAngle == 0) {rotDirection = -1;}
        if(rotDirection == -1 && startAngle == 0 && endAngle > 180){
            rotDirection = 1002;
        }
        // The direction is taken from the first change of endAngle. A decrease means 1002 and an
        // increase means 1001. prevEndAngle -1 means no previous value.
        if(rotDirection == -1 && prevEndAngle != -1 && prevEndAngle != endAngle) {
            rotDirection = (endAngle < prevEndAngle) ? 1002 : 1001;
        }
        prevEndAngle = endAngle;
    }

    private void createIntersectionLine(int sX, int sY, int initLineId, int refLineId){
        // lineId advances even when an overlapping vertex prevents a new one.
        lineId++;
        if(returnOverlapVertexId(sX, sY, 6) == -1){
            canvasUtilObj.createVertex(ctx, vertexLayout, ++vertexId, vertexColor, new int[]{sX, sY}, vertexRadius);
            vertexPosArray.put(vertexId, new int[]{sX, sY});
            insertInVertexIntersectionList(vertexId, initLineId, refLineId);
        }
    }

    private void createProtectorArc(int sVertexId){
        int selProVertex = returnOtherVertexOfLine(sVertexId);
        // Nothing is drawn when the vertex has no partner on a line.
        if(selProVertex != -1){
            int tempAngl = (proToolLayout.getRotation() > endAngle) ? (int) (proToolLayout.getRotation() - endAngle): (int) (endAngle - proToolLayout.getRotation());
            // This folds the rotation difference into 0..180. Example: 350 becomes 10.
            tempAngl = (tempAngl > 180) ? 360 - tempAngl: tempAngl;
            if(vertexPosArray.get(sVertexId)[0] < vertexPosArray.get(selProVertex)[0]){
                if(proToolLayout.getRotation() == 0){
                    tempAngl = tempAngl + startAngle;
                    tempAngl = tempAngl * (-1);
                }
                else if(proToolLayout.getRotation() >= 90){
                    // This changes the shared static startAngle, which later arcs also read.
                    startAngle = startAngle - 180;
                    tempAngl = (endAngle - startAngle);
                }
                else{
                    tempAngl = tempAngl * (-1);
                }
            }else{
                if(proToolLayout.getRotation() < 90 && startAngle != 180){
                    startAngle = (startAngle + 180)%360;
                }
                tempAngl = (endAngle - startAngle);
                tempAngl = (tempAngl > 180) ? 360 - tempAngl: tempAngl;
            }
            drawArc = canvasUtilObj.createArc(ctx, canvasLayout, new int[]{vertexPosArray.get(sVertexId)[0]-blockSize, vertexPosArray.get(sVertexId)[1]-blockSize},
                    compassLineColor, blockSize, startAngle, tempAngl);
            drawArc.setId(proLineId+500);
            // Negative sweeps get a 40dp label offset and positive ones 60dp.
            int xGap = (tempAngl < 0) ? 40 : 60;
            xGap = ResourceUtil.getDpAsPixelX(xGap);
            // The label sits a quarter of the sweep past startAngle.
            int[] textPos = mathUtilObj.rotatePoint(vertexPosArray.get(sVertexId)[0], vertexPosArray.get(sVertexId)[1],
                    startAngle+(tempAngl/4), vertexPosArray.get(sVertexId)[0]+xGap, vertexPosArray.get(sVertexId)[1]);
            // The displayed value is unsigned. Example: -45 shows as 45.
            tempAngl = Math.abs(tempAngl) % 360;
            canvasUtilObj.createText(ctx, canvasLayout, proLineId+600, new Integer[]{textPos[0], textPos[1]},
                    String.valueOf(tempAngl)+""+(char) 0x00B0, txtColor, canvasTextSize, txtAlpha, typeface);
            insertInVertexIntersectionList(sVertexId, proLineId, -1);
        }

    }

    private void createVertexWithLabel(int[] initPos, String vertexName){
        // vertexId is pre-incremented, so the view and the map use the new id.
        canvasUtilObj.createVertex(ctx, vertexLayout, ++vertexId, vertexColor, initPos, vertexRadius);
        // The caller's array is stored as is, not copied.
        vertexPosArray.put(vertexId, initPos);
        Integer[] vertexObEnd = mathUtilObj.getLabelPosition(initPos[0], initPos[1]);
        canvasUtilObj.createText(ctx, canvasLayout, selViewId+500, vertexObEnd, vertexName, txtColor, canvasTextSize, txtAlpha, typeface);
        labelTextMap.put(vertexId + 500, vertexName);
    }
}
