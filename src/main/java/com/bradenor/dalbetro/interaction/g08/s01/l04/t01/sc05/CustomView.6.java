package com.bradenor.dalbetro.interaction.g08.s01.l04.t01.sc05;
import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.lesson.core.util.AssetUtils;
import app.quiz.assessment.DisposableRelativeLayout;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawShape;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.l04.commonclasses.PracGeoConstants;
import java.util.ArrayList;

public class CustomView extends DisposableRelativeLayout {

    public int lineId, vertexId;

    public int arcId, startAngleX, startAngleY;

    public DrawShape drawShape;

    public int rCanvasViewId;

    /**
     * Static, so one value is shared by every CustomView instance; a new screen keeps the last
     * radius and angle until initCompass or initProtector sets them again.
     */
    public static int pencilArcRadius, startAngle;

    public int rotDirection;


    public int screenNo;


    public int blockSize = PracGeoConstants.BLOCK_SIZE;

    public int vertexRadius = PracGeoConstants.VERTEX_RADIUS;

    public int lineWidth = PracGeoConstants.LINE_WIDTH, txtColor;

    public int startX, startY, endX, endY;

    public int compassLineCords[][], compassLineColor;

    public int proLineCords[][], proRotCords[][], proLineId;
    public SparseArray<int[]> lineVertexMap,vertexPosArray;


    public boolean enableProtector;

    public int arcState;

    public SparseArray<String[]> ansMap;


    public Context ctx;

    public int rayId;

    public CanvasResourceUtil canvasUtilObj;

    public MathsResourceUtil mathUtilObj;


    public RelativeLayout canvasLayout,toolVwLayout,vertexLayout,proVwLayout;
    public LinearLayout proToolLayout;
    public ImageView imgVwLine, imgVwArcS2, imgVwArcS3, imgVwPencil, imgVwCompass, imgVwProRotIcon;


    public SparseArray<int[]> arcValuesArray;

    public ArrayList<Integer> selectedView;

    public SparseArray<int[][]> arcCornersArray,arcPosArray,proLinePosArray,linePosArray,rayPosArray;

    public SparseArray<String> labelTextMap;

    public SparseArray<ArrayList<Integer>> lineInterVertexMap,vertexIntersMap;


    /**
     * Loads the expected answers for the current screen. Each key is an answer index starting at
     * 1, and each value is {length as text, first vertex label, second vertex label}. Lengths stay
     * strings, so "5" and "5.0" are different texts.
     */
    private void initAnsMap(){

        String audio = null;
        switch (screenNo){
            case 105:
                ansMap.put(1,new String[]{"3","A","B"});
                ansMap.put(2,new String[]{"4","B","C"});
                ansMap.put(3,new String[]{"5","A","C"});
                audio = "cbse_g08_s01_l04_t01_sc05_01";
                break;
            case 107:
                ansMap.put(1,new String[]{"3.5","A","B"});
                ansMap.put(2,new String[]{"4.5","B","C"});
                ansMap.put(3,new String[]{"3","C","D"});
                ansMap.put(4,new String[]{"5","A","D"});
                ansMap.put(5,new String[]{"6","A","C"});
                audio = "cbse_g08_s01_l04_t01_sc07_01";
                break;
            case 108:
                ansMap.put(1,new String[]{"3.5","A","B"});
                ansMap.put(2,new String[]{"5.0","B","C"});
                ansMap.put(3,new String[]{"3.5","C","D"});
                ansMap.put(4,new String[]{"5.0","D","A"});
                ansMap.put(5,new String[]{"6.5","D","B"});
                audio = "cbse_g08_s01_l04_t01_sc08_01";
                break;
            case 109:
                ansMap.put(1,new String[]{"3.5","A","B"});
                ansMap.put(2,new String[]{"3.5","B","C"});
                ansMap.put(3,new String[]{"3.5","C","D"});
                ansMap.put(4,new String[]{"3.5","D","A"});
                ansMap.put(5,new String[]{"5.0","B","D"});
                audio = "cbse_g08_s01_l04_t01_sc09_01";
                break;
            case 111:
                ansMap.put(1,new String[]{"4.5","A","B"});
                ansMap.put(2,new String[]{"5.5","B","C"});
                ansMap.put(3,new String[]{"3.5","D","A"});
                ansMap.put(4,new String[]{"5.9","C","D"});
                ansMap.put(5,new String[]{"6.5","A","C"});
                ansMap.put(6,new String[]{"7","B","D"});
                audio = "cbse_g08_s01_l04_t01_sc11_01";
                break;

            case 112:
                ansMap.put(1,new String[]{"5","A","B"});
                ansMap.put(2,new String[]{"4","B","C"});
                ansMap.put(3,new String[]{"2.8","C","D"});
                ansMap.put(4,new String[]{"3.5","D","A"});
                ansMap.put(5,new String[]{"5.5","A","C"});
                ansMap.put(6,new String[]{"5","B","D"});
                audio = "cbse_g08_s01_l04_t01_sc12_01";
                break;
            case 113:
                ansMap.put(1,new String[]{"6.5","B","C"});
                ansMap.put(2,new String[]{"5.0","A","B"});
                ansMap.put(3,new String[]{"5","A","C"});
                ansMap.put(4,new String[]{"5","A","D"});
                ansMap.put(5,new String[]{"4","C","D"});
                ansMap.put(6,new String[]{"9","B","D"});
                audio = "cbse_g08_s01_l04_t01_sc13_01";
                break;
            case 204:
                ansMap.put(1, new String[]{"6.0", "A", "B"});//line AB
                ansMap.put(2, new String[]{"4.5", "B", "C"});//line BC
                ansMap.put(3, new String[]{"4.0", "C", "D"});//line CD
                ansMap.put(4, new String[]{"7.4", "A", "D"});//line AD
                audio = "cbse_g08_s01_l04_t02_sc04_01";
                break;
            case 205:
                ansMap.put(1, new String[]{"5.0", "A", "B"});//line AB
                ansMap.put(2, new String[]{"6.0", "B", "C"});//line BC
                ansMap.put(3, new String[]{"5.0", "C", "D"});//line CD
                ansMap.put(4, new String[]{"6.0", "A", "D"});//line AD
                audio = "cbse_g08_s01_l04_t02_sc05_01";
                break;
            case 206:
                ansMap.put(1, new String[]{"7.0", "A", "B"});//line AB
                ansMap.put(2, new String[]{"5.0", "B", "C"});//line BC
                ansMap.put(3, new String[]{"7.0", "C", "D"});//line CD
                ansMap.put(4, new String[]{"5.0", "A", "D"});//line AD
                audio = "cbse_g08_s01_l04_t02_sc06_01";
                break;
            case 209:
                ansMap.put(1, new String[]{"6.0", "A", "B"});//line AB
                ansMap.put(2, new String[]{"7.0", "B", "C"});
                ansMap.put(3, new String[]{"6.0", "C", "D"});
                ansMap.put(4, new String[]{"7.0", "A", "D"});
                audio = "cbse_g08_s01_l04_t02_sc09_01";
                break;
            case 210:
                ansMap.put(1, new String[]{"5.5", "A", "B"});//line AB
                ansMap.put(2, new String[]{"6.0", "B", "C"});
                ansMap.put(3, new String[]{"4.0", "C", "D"});
                ansMap.put(4, new String[]{"5.2", "A", "D"});
                audio = "cbse_g08_s01_l04_t02_sc10_01";
                break;
            case 211:
                ansMap.put(1, new String[]{"4.5", "A", "B"});//line AB
                ansMap.put(2, new String[]{"3.5", "B", "C"});
                ansMap.put(3, new String[]{"3.3", "C", "D"});
                ansMap.put(4, new String[]{"5.0", "A", "D"});
                audio = "cbse_g08_s01_l04_t02_sc11_01";
                break;

            case 302:
                ansMap.put(1,new String[]{"4.0","A","B"});
                ansMap.put(2, new String[]{"4.0","B","C"});
                ansMap.put(3, new String[]{"4.0","C","D"});
                ansMap.put(4,new String[]{"4.0","A","D"});
                audio = "cbse_g08_s01_l04_t03_sc02_01";
                break;
            case 305:
                ansMap.put(1,new String[]{"3.5","A","B"});
                ansMap.put(2,new String[]{"4.5","B","C"});
                ansMap.put(3,new String[]{"4.5","C","D"});
                ansMap.put(4,new String[]{"3.5","A","D"});
                ansMap.put(5,new String[]{"5.0","B","D"});
                audio = "cbse_g08_s01_l04_t03_sc05_01";
                break;
            case 306:
                ansMap.put(1,new String[]{"6.5","A","B"});
                ansMap.put(2,new String[]{"6.5","B","C"});
                ansMap.put(3,new String[]{"6.5","C","D"});
                ansMap.put(4,new String[]{"6.5","A","D"});
                audio = "cbse_g08_s01_l04_t03_sc06_01";
                break;
            case 307:
                ansMap.put(1,new String[]{"4.7","A","B"});
                ansMap.put(2,new String[]{"4.7","B","C"});
                ansMap.put(3,new String[]{"4.7","C","D"});
                ansMap.put(4,new String[]{"4.7","A","D"});
                ansMap.put(5,new String[]{"8.0","A","C"});

                audio = "cbse_g08_s01_l04_t03_sc07_01";
                break;
            case 304:
                ansMap.put(1,new String[]{"3.9","A","B"});
                ansMap.put(2,new String[]{"3.9","B","C"});
                ansMap.put(3,new String[]{"3.9","C","D"});
                ansMap.put(4,new String[]{"3.9","A","D"});
                ansMap.put(5,new String[]{"6.0","A","C"});
                audio = "cbse_g08_s01_l04_t03_sc04_01";
                break;
        }

        // audio stays null when screenNo matches no case above.
        AssetUtils.playAudioFile(audio);
    }

    /**
     * newPencil draws the compass line again, and resetFlag puts it back at its start position.
     * Without a reset the line keeps its current left end and its first width.
     */
    private void initCompass(boolean newPencil,boolean resetFlag){

        arcState = 0;
        imgVwPencil.setImageBitmap(AssetUtils.loadBitmapFromPath("t1_03_24"));
        imgVwCompass.setImageBitmap(AssetUtils.loadBitmapFromPath("t1_05_15"));

        int pencilX1 = resetFlag ? PracGeoConstants.INIT_COMPASSX1 : compassLineCords[0][0];
        // Keeps the first span. If INIT_COMPASSX1 were 100 and INIT_COMPASSX2 were 250, a line
        // starting at 300 would end at 450.
        int pencilX2 = resetFlag ? PracGeoConstants.INIT_COMPASSX2 : compassLineCords[0][0]+(PracGeoConstants.INIT_COMPASSX2-PracGeoConstants.INIT_COMPASSX1);
        int pencilY1 = resetFlag ? PracGeoConstants.INIT_COMPASSY : compassLineCords[0][1];

        int visibility = newPencil ? View.VISIBLE : View.INVISIBLE;
        startAngleX = startAngleY = 0;

        if(resetFlag) {
            imgVwArcS2.setEnabled(false);
            imgVwArcS3.setEnabled(false);
        }

        if(newPencil){

            toolVwLayout.removeAllViews();
            toolVwLayout.addView(imgVwPencil);

            int lineLeft[] = new int[] { pencilX1, pencilY1 };
            int lineRight[] = new int[] { pencilX2, pencilY1 };


            int lineCords[][] = new int[][] {
                    lineLeft, lineRight };

            // Ids 101, 102 and 103 are the dashed line, its end vertex and its length label. The
            // findViewById(101) check below depends on id 101.
            canvasUtilObj.createDashedLine(ctx, toolVwLayout, 101, lineCords, compassLineColor,lineWidth);


            canvasUtilObj.createVertex(ctx, toolVwLayout, 102, compassLineColor, new int[] { pencilX1, pencilY1 },vertexRadius);
            canvasUtilObj.createText(ctx, toolVwLayout, 103, mathUtilObj.returnPos(pencilX1, pencilX2, pencilY1, pencilY1),
                    mathUtilObj.returnLength(pencilX1, pencilX2, pencilY1, pencilY1,blockSize*2), txtColor, 16);

            // Stored only after drawing. Without newPencil, the earlier coordinates in
            // compassLineCords stay in place.
            compassLineCords[0][0] = pencilX1;
            compassLineCords[0][1] = pencilY1;
            compassLineCords[1][0] = pencilX2;
            compassLineCords[1][1] = pencilY1;

            startAngleX = compassLineCords[1][0];
            startAngleY = compassLineCords[1][1];

            // The line is horizontal, so the radius is pencilX2 - pencilX1, which is 150 in the
            // example above.
            pencilArcRadius = mathUtilObj.returnIntLength(compassLineCords[0][0], startAngleX, compassLineCords[0][1], startAngleY);

        }
        // Visibility and pencil position change only once the dashed line exists, whether this
        // call or an earlier one created it.
        if(findViewById(101) != null){
            ViewHelper.setVisibilityWithChild(imgVwPencil, visibility, this, 101,visibility);
            ViewHelper.setChildrenVisibility(this, 102, visibility, 103, visibility);

            imgVwPencil.setId(104);

            float pencilImgWidthDiff = ViewHelper.
                    imageWidthDifference(imgVwPencil, 2, pencilX2);
            imgVwPencil.setX(pencilImgWidthDiff);

            // getHeight() is 0 until the view has been laid out. Subtracting it puts the pencil's
            // bottom edge on the line.
            float pencilImgHeightDiff = imgVwPencil.getHeight();
            imgVwPencil.setY(pencilY1 - pencilImgHeightDiff);
        }
        rotDirection = -1;
    }

    /**
     * Same flags as initCompass. Without a reset, the protractor stays at its current layout
     * position.
     */
    private void initProtector(boolean newPencil, boolean resetFlag){
        int proPosX = resetFlag ? PracGeoConstants.INIT_PROTECTORX : (int) proToolLayout.getX();
        int proPosY = resetFlag ? PracGeoConstants.INIT_PROTECTORY : (int) proToolLayout.getY();

        int visibility = newPencil ? View.VISIBLE : View.INVISIBLE;

        // These sizes are 0 before the first layout pass, and the line coordinates below depend on
        // them.
        int protHei = proVwLayout.getHeight();
        int protWid = proVwLayout.getWidth();

        // Rotation and startAngle go back to 0 so the coordinates below describe the unrotated
        // protractor.
        proToolLayout.setRotation(0);
        startAngle = 0;

        int pad = AssetUtils.dpToPx(10);

        if(newPencil) {

            // The outline runs from 0 to size-1, so the 1px stroke stays inside the view's bounds.
            Integer shapeFree[][] = new Integer[][] { { 0, 0 },
                    { protWid - 1, 0 }, { protWid - 1, protHei - 1 },
                    { 0, protHei - 1 } };


            toolVwLayout.removeAllViews();
            toolVwLayout.addView(proToolLayout);
            toolVwLayout.addView(imgVwPencil);


            // Both ends share the same x, the protractor's horizontal centre plus padding, so the
            // line is vertical. The bottom end is 42dp above the base. The top end is 18dp below
            // the top edge.
            proRotCords[0][0] = proLineCords[0][0] = (proPosX+pad)+(protWid/2);
            proRotCords[0][1] = proLineCords[0][1] = (proPosY+pad)+protHei-AssetUtils.dpToPx(42);

            proRotCords[1][0] = proLineCords[1][0] = (proPosX+pad)+(protWid/2);
            proRotCords[1][1] = proLineCords[1][1] = (proPosY)+AssetUtils.dpToPx(18);


            canvasUtilObj.createDashedLine(ctx, toolVwLayout, 201,proLineCords, compassLineColor,lineWidth);


            drawShape = canvasUtilObj.createAndReturnStrokeShape(ctx, proVwLayout, shapeFree, Color.parseColor("#9E9E9E"),1);

            // Ids 201 to 204 are the dashed line, outline, pencil and rotate icon. The
            // findViewById(201) check below depends on id 201.
            drawShape.setId(202);

            imgVwPencil.setId(203);

            imgVwProRotIcon.setId(204);
        }

        if (findViewById(201) != null){
            ViewHelper.setChildrenVisibility(this,201,visibility,203,visibility);

            imgVwProRotIcon.setVisibility(visibility);
            imgVwPencil.setVisibility(visibility);
            proToolLayout.setVisibility(visibility);


            proToolLayout.setX(proPosX);
            proToolLayout.setY(proPosY);

            float pencilImgWidthDiff = ViewHelper.
                    imageWidthDifference(imgVwPencil, 2, (int)proPosX+(pad+(protWid / 2)));
            imgVwPencil.setX(pencilImgWidthDiff);

            float pencilImgHeightDiff = imgVwPencil.getHeight();
            // Puts the pencil's bottom edge at the top end of the dashed line, 18dp below the
            // protractor's top edge.
            imgVwPencil.setY(proPosY + AssetUtils.dpToPx(18)- pencilImgHeightDiff);

        }

        // On reset, the protractor is enabled only when its base point is reported as overlapping
        // a vertex, with blockSize*2 as the tolerance. -1 means no vertex.
        if(resetFlag){
            enableProtector = returnOverlapVertexId(proLineCords[0][0], proLineCords[0][1], blockSize*2) != -1;
        }
    }




    /**
     * Sets the id bases and empties all per-screen state, so a screen can be restarted on the same
     * view objects.
     */
    private void initValues() {

        lineId = 1000;
        vertexId = lineId * 2;
        arcId = lineId * 3;
        proLineId = lineId*4+1;
        rCanvasViewId = vertexId * 5;
        rayId = lineId * 6;

        imgVwLine.setImageBitmap(AssetUtils.loadBitmapFromPath("t1_05_02"));
        imgVwCompass.setImageBitmap(AssetUtils.loadBitmapFromPath("t1_05_15"));

        rotDirection = -1;
        canvasLayout.removeAllViews();
        vertexLayout.removeAllViews();
        arcValuesArray.clear();
        arcCornersArray.clear();
        lineVertexMap.clear();
        vertexPosArray.clear();
        proLinePosArray.clear();
        linePosArray.clear();
        arcPosArray.clear();
        rayPosArray.clear();
        vertexIntersMap.clear();
        labelTextMap.clear();
        selectedView.clear();
        lineInterVertexMap.clear();
        // -1 marks "no point chosen yet" for both the start and the end of a drag.
        endX = endY = startX = startY = -1;

    }

    /*
    Puts all the intersecting points in one list
    against its vertex.
     */
    private void insertInVertexIntersectionList(int vertexId,int lineInter1,int lineInter2){
        ArrayList<Integer> vertexIntersObj = vertexIntersMap.get(vertexId,null);

        if(vertexIntersObj==null){
            vertexIntersObj = new ArrayList<>();
        }

        if(!vertexIntersObj.contains(lineInter1) && lineInter1 != -1) vertexIntersObj.add(lineInter1);

        if(!vertexIntersObj.contains(lineInter2) && lineInter2 != -1) vertexIntersObj.add(lineInter2);

        // A put is needed even when the list already existed, so that a new list is stored for its
        // vertex.
        vertexIntersMap.put(vertexId,vertexIntersObj);
    }

}
