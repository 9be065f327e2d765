package com.bradenor.dalbetro.interaction.g08.s01.l04.commonclasses;

import android.content.Context;
import android.widget.RelativeLayout;

import common.code.base.outline.StepMarkerOutline;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;

/**
 * Draws the answer diagrams for this screen on a grid of BLOCKSIZE units, so every position below
 * is a multiple or fraction of BLOCKSIZE and the figures scale with it.
 */
public class PracGeoShowAnsClass {

    public final int BLOCKSIZE;
    public final int HALFBLOCKSIZE;
    public final int VERTEXRADIUS;

    public int bulletOffset;
    public int[] offsetArr;
    public int lineColor, vertexColor;
    public int dashLineColor;
    public int arcColor;
    public int txtColor, txtSize;
    
    
    /**
     * Lays out six numbered steps down the layout. Each step from the second onward redraws
     * everything from the earlier steps and then adds its new part, so each panel can be read on
     * its own. Steps start 10 blocks apart (9, 19, 29, 39, 49). Within a step, rays reach up to
     * one block above the step top, the base line sits 6 blocks below the top, and the instruction
     * text sits one block under the base line. That leaves room before the next step, so changing
     * one spacing means checking the others.
     */
    public void showAnsT2Screen5(Context context, CanvasResourceUtil canvasResourceUtil, RelativeLayout layout) {
        // Runs before any drawing, since bulletOffset and offsetArr are read from the first bullet
        // onward.
        initAnsOffset(context);
        
        // DISPLAY INST 1
        
        insertText(context, layout, R.string.showans_t2sc5_inst1, 3*BLOCKSIZE, BLOCKSIZE/2, true);
        
        int startX, startY, rightMarginTo = 12*BLOCKSIZE, AC_MAGNITUDEOFFSET = 6*BLOCKSIZE;
        
        // The base line runs from 7 to 12 blocks, so it is 5 blocks long and labelled "5.0". In
        // the same way, AC_MAGNITUDEOFFSET is 6 blocks and the side drawn with it is labelled
        // "6.0".
        startX = 7 * BLOCKSIZE;
        startY = 3 * BLOCKSIZE;
        
        // INSERT THE BULLETs
    
        insertTextBullet(context, layout, "1", 3*BLOCKSIZE+bulletOffset, startY+bulletOffset);
        insertBaseLine(context, canvasResourceUtil, layout, startX, rightMarginTo, startY + BLOCKSIZE*2, new String[]{"A", "B", "5.0"});
        insertText(context, layout, R.string.showans_t2sc5_inst2, 3*BLOCKSIZE, 3*BLOCKSIZE + startY, false);
        
        // The bullet labels run one behind the variable names: stepThird carries marker "2",
        // stepFourth carries "3", and so on.
        int stepThird = 9*BLOCKSIZE;
        
        startY = stepThird;
        // y of the base line drawn in the current step
        int baseLineY = startY + AC_MAGNITUDEOFFSET;
        
        StepMarkerOutline.insertStepMarker(stepThird, BLOCKSIZE, bulletOffset, this, context, layout, "2", BLOCKSIZE*3+bulletOffset);
        
        // The ray from B ends offsetArr[28] to the left and one block above the step top. The
        // arrow and the "X" label are placed at that same end point, so all three must change
        // together.
        canvasResourceUtil.createDashedLine(context, layout, -1, new int[][]{new int[] {rightMarginTo, baseLineY}, new int[] {rightMarginTo - offsetArr[28], startY - BLOCKSIZE}}, dashLineColor, 2);
        
        canvasResourceUtil.insertRayArrow(context, layout, -95, rightMarginTo - offsetArr[28], startY - BLOCKSIZE, -1);
        canvasResourceUtil.createText(context, layout, -1, new Integer[]{rightMarginTo - offsetArr[12], startY - BLOCKSIZE}, "X", txtColor, txtSize);
        
        // Sweeps from 180° (toward A) through 85° to 265°, which is the -95° direction of the
        // arrow at X.
        canvasResourceUtil.createStrokeArc(context, layout, new int[]{rightMarginTo - HALFBLOCKSIZE, baseLineY - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 180, 85);
        canvasResourceUtil.createText(context, layout, -1, new Integer[]{rightMarginTo - 56, baseLineY - HALFBLOCKSIZE}, "85°", txtColor, txtSize);
        
        
        insertBaseLine(context, canvasResourceUtil, layout, startX, rightMarginTo, baseLineY, new String[]{"A", "B", "5.0"});
        
       

        insertText(context, layout, R.string.showans_t2sc5_inst3, 3*BLOCKSIZE, baseLineY + BLOCKSIZE, false);

        int stepFourth = 19*BLOCKSIZE, arcRadius = 6*BLOCKSIZE;
        // C sits half a block left of B and 6 blocks above the base line. That gives BC ≈
        // sqrt(0.5² + 6²) ≈ 6.02 blocks and an angle of atan(6 / 0.5) ≈ 85.2° at B, which matches
        // the "6.0" and "85°" labels.
        int[] stepC = { rightMarginTo - HALFBLOCKSIZE, stepFourth };
        
        startY = stepFourth;
        
        StepMarkerOutline.insertStepMarker(stepFourth, BLOCKSIZE, bulletOffset, this, context, layout, "3", BLOCKSIZE*3+bulletOffset);
        
        baseLineY = startY + AC_MAGNITUDEOFFSET;
        canvasResourceUtil.createDashedLine(context, layout, -1, new int[][]{ new int[] {rightMarginTo, baseLineY}, new int[] {rightMarginTo - offsetArr[28], startY - BLOCKSIZE} }, dashLineColor, 2);
        
        // right end of the base line to C
        canvasResourceUtil.createLine(context, layout, new int[][] { new int[] { rightMarginTo, baseLineY }, stepC }, lineColor, 2);
        
        canvasResourceUtil.insertRayArrow(context, layout, -95, rightMarginTo - offsetArr[28], startY - BLOCKSIZE, -1);
        canvasResourceUtil.createText(context, layout, -1, new Integer[]{rightMarginTo - offsetArr[12], startY - BLOCKSIZE}, "X", txtColor, txtSize);
        
        canvasResourceUtil.createStrokeArc(context, layout, new int[]{rightMarginTo - HALFBLOCKSIZE, baseLineY - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 180, 85);
        
        // Depends only on x, so the later steps reuse it and recompute only the y from their own
        // baseLineY.
        int arcLeft = rightMarginTo - arcRadius;
        
        // Large arc of radius 6 blocks, anchored at B by the same radius offset the small angle
        // arc uses. It spans -80° to -110°, around the -95° ray, so it crosses BX where C is
        // placed.
        canvasResourceUtil.createStrokeArc(context, layout, new int[]{arcLeft, baseLineY - arcRadius}, arcColor, arcRadius, -80, -30);
        
        canvasResourceUtil.createVertex(context, layout, -1, vertexColor, stepC, VERTEXRADIUS);
        
        // Placed at half of AC_MAGNITUDEOFFSET, midway along BC.
        canvasResourceUtil.createText(context, layout, -1, new Integer[]{rightMarginTo, startY + AC_MAGNITUDEOFFSET/2}, "6.0", txtColor, txtSize);
        canvasResourceUtil.createText(context, layout, -1, new Integer[]{rightMarginTo - BLOCKSIZE - offsetArr[16], baseLineY - offsetArr[36]}, "85°", txtColor, txtSize);
        canvasResourceUtil.createText(context, layout, -1, new Integer[]{stepC[0] + offsetArr[6], stepC[1] - offsetArr[12]}, "C", txtColor, txtSize);
        
        
        insertBaseLine(context, canvasResourceUtil, layout, startX, rightMarginTo, baseLineY, new String[]{"A", "B", "5.0"});
        

        insertText(context, layout, R.string.showans_t2sc5_inst4, 3*BLOCKSIZE, baseLineY + BLOCKSIZE, false);
        
        // stepD holds point C for this step, at the same offsets from B as in the previous step.
        int stepFifth = 29*BLOCKSIZE;
        int[] stepD = { rightMarginTo - HALFBLOCKSIZE, stepFifth };
        
        startY = stepFifth;
        
        StepMarkerOutline.insertStepMarker(stepFifth, BLOCKSIZE, bulletOffset, this, context, layout, "4", BLOCKSIZE*3+bulletOffset);
        
        baseLineY = startY + AC_MAGNITUDEOFFSET;
        canvasResourceUtil.createDashedLine(context, layout, -1, new int[][]{ new int[] {rightMarginTo, baseLineY}, new int[] {rightMarginTo - offsetArr[28], startY - BLOCKSIZE} }, dashLineColor, 2);
        // Both ends share startY, so CY is horizontal. With 85° at B and 95° at C summing to 180°,
        // CY is parallel to AB.
        canvasResourceUtil.createDashedLine(context, layout, -1, new int[][]{ stepD, new int[] {startX - 2*BLOCKSIZE, startY} }, dashLineColor, 2);
        
        // right end of the base line to C
        canvasResourceUtil.createLine(context, layout, new int[][] { new int[] { rightMarginTo, baseLineY }, stepD }, lineColor, 2);
        
        canvasResourceUtil.insertRayArrow(context, layout, -95, rightMarginTo - offsetArr[28], startY - BLOCKSIZE, -1);
        canvasResourceUtil.insertRayArrow(context, layout, 180, startX - 2*BLOCKSIZE, startY, -1);
        canvasResourceUtil.createText(context, layout, -1, new Integer[]{rightMarginTo - offsetArr[12], startY - BLOCKSIZE}, "X", txtColor, txtSize);
        canvasResourceUtil.createText(context, layout, -1, new Integer[]{startX - 2*BLOCKSIZE - HALFBLOCKSIZE, startY}, "Y", txtColor, txtSize);
        
        canvasResourceUtil.createStrokeArc(context, layout, new int[]{rightMarginTo - HALFBLOCKSIZE, baseLineY - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 180, 85);
        // Sweeps from 85°, the screen direction from C down to B, to 180°, along CY, giving the
        // 95° angle at C.
        canvasResourceUtil.createStrokeArc(context, layout, new int[]{stepD[0] - HALFBLOCKSIZE, stepD[1] - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 85, 95);
        
        canvasResourceUtil.createStrokeArc(context, layout, new int[]{arcLeft, baseLineY - arcRadius}, arcColor, arcRadius, -80, -30);
        
        canvasResourceUtil.createVertex(context, layout, -1, vertexColor, stepD, VERTEXRADIUS);
        
        canvasResourceUtil.createText(context, layout, -1, new Integer[]{rightMarginTo, startY + AC_MAGNITUDEOFFSET/2}, "6.0", txtColor, txtSize);
        canvasResourceUtil.createText(context, layout, -1, new Integer[]{rightMarginTo - BLOCKSIZE - offsetArr[16], baseLineY - offsetArr[36]}, "85°", txtColor, txtSize);
        canvasResourceUtil.createText(context, layout, -1, new Integer[]{stepD[0] - BLOCKSIZE, stepD[1] + BLOCKSIZE}, "95°", txtColor, txtSize);
        canvasResourceUtil.createText(context, layout, -1, new Integer[]{stepD[0] + offsetArr[6], stepD[1] - offsetArr[12]}, "C", txtColor, txtSize);
        
        
        insertBaseLine(context, canvasResourceUtil, layout, startX, rightMarginTo, baseLineY, new String[]{"A", "B", "5.0"});
        
        insertText(context, layout, R.string.showans_t2sc5_inst5, 3*BLOCKSIZE, baseLineY + BLOCKSIZE, false);
        
        
        int stepSixth = 39*BLOCKSIZE;
        int[] stepF = { rightMarginTo - HALFBLOCKSIZE, stepSixth };
        // stepG is D: half a block left of A and level with C, the same offset C has from B. AD is
        // therefore parallel to BC, and DC is parallel to AB.
        int[] stepG = { startX - HALFBLOCKSIZE, stepSixth };
        
        startY = stepSixth;
        
        StepMarkerOutline.insertStepMarker(stepSixth, BLOCKSIZE, bulletOffset, this, context, layout, "5", BLOCKSIZE*3+bulletOffset);
        
        baseLineY = startY + AC_MAGNITUDEOFFSET;
        canvasResourceUtil.createDashedLine(context, layout, -1, new int[][]{ new int[] {rightMarginTo, baseLineY}, new int[] {rightMarginTo - offsetArr[28], startY - BLOCKSIZE} }, dashLineColor, 2);
        canvasResourceUtil.createDashedLine(context, layout, -1, new int[][]{ stepF, new int[] {startX - 2*BLOCKSIZE, startY} }, dashLineColor, 2);
        
        
        // Uses the same -offsetArr[28] and one-block rise as the ray from B, so AZ is parallel to
        // BX.
        canvasResourceUtil.createDashedLine(context, layout, -1, new int[][]{ new int[] {startX, baseLineY}, new int[] {startX -offsetArr[28], startY - BLOCKSIZE} }, dashLineColor, 2);
        
        
        
        // right end of the base line to C
        canvasResourceUtil.createLine(context, layout, new int[][] { new int[] { rightMarginTo, baseLineY }, stepF }, lineColor, 2);
        
        canvasResourceUtil.insertRayArrow(context, layout, -95, rightMarginTo - offsetArr[28], startY - BLOCKSIZE, -1);
        canvasResourceUtil.insertRayArrow(context, layout, 180, startX - 2*BLOCKSIZE, startY, -1);
        canvasResourceUtil.insertRayArrow(context, layout, -95, startX - offsetArr[28], startY - BLOCKSIZE, -1);
        
        canvasResourceUtil.createText(context, layout, -1, new Integer[]{rightMarginTo - offsetArr[12], startY - BLOCKSIZE}, "X", txtColor, txtSize);
        canvasResourceUtil.createText(context, layout, -1, new Integer[]{startX - 2*BLOCKSIZE - HALFBLOCKSIZE, startY}, "Y", txtColor, txtSize);
        canvasResourceUtil.createText(context, layout, -1, new Integer[]{startX - offsetArr[12], startY - BLOCKSIZE}, "Z", txtColor, txtSize);
        
        canvasResourceUtil.createStrokeArc(context, layout, new int[]{rightMarginTo - HALFBLOCKSIZE, baseLineY - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 180, 85);
        // Sweeps from 0° (toward B) to -95° (along AZ), the 95° angle at A.
        canvasResourceUtil.createStrokeArc(context, layout, new int[]{startX - HALFBLOCKSIZE, baseLineY - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 0, -95);
        canvasResourceUtil.createStrokeArc(context, layout, new int[]{stepF[0] - HALFBLOCKSIZE, stepF[1] - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 85, 95);
        
        
        
        canvasResourceUtil.createStrokeArc(context, layout, new int[]{arcLeft, baseLineY - arcRadius}, arcColor, arcRadius, -80, -30);
        
        
        
        
        canvasResourceUtil.createVertex(context, layout, -1, vertexColor, stepG, VERTEXRADIUS);
        canvasResourceUtil.createVertex(context, layout, -1, vertexColor, stepF, VERTEXRADIUS);
        
        canvasResourceUtil.createText(context, layout, -1, new Integer[]{rightMarginTo, startY + AC_MAGNITUDEOFFSET/2}, "6.0", txtColor, txtSize);
        canvasResourceUtil.createText(context, layout, -1, new Integer[]{rightMarginTo - BLOCKSIZE - offsetArr[16], baseLineY - offsetArr[36]}, "85°", txtColor, txtSize);
        canvasResourceUtil.createText(context, layout, -1, new Integer[]{stepF[0] - BLOCKSIZE, stepF[1] + BLOCKSIZE}, "95°", txtColor, txtSize);
        canvasResourceUtil.createText(context, layout, -1, new Integer[]{stepF[0] + offsetArr[6], stepF[1] - offsetArr[12]}, "C", txtColor, txtSize);
        
        // Placed one block right of A along the base line, inside the arc just drawn.
        canvasResourceUtil.createText(context, layout, -1, new Integer[]{BLOCKSIZE + startX - offsetArr[12], baseLineY - offsetArr[36]}, "95°", txtColor, txtSize);
        canvasResourceUtil.createText(context, layout, -1, new Integer[]{stepG[0] - HALFBLOCKSIZE, stepG[1] - HALFBLOCKSIZE}, "D", txtColor, txtSize);
        
        insertBaseLine(context, canvasResourceUtil, layout, startX, rightMarginTo, baseLineY, new String[]{"A", "B", "5.0"});
        
        insertText(context, layout, R.string.showans_t2sc5_inst6, 3*BLOCKSIZE, baseLineY + BLOCKSIZE, false);
        
        // In the last step, stepH holds C and stepI holds D, at the same offsets as in the step
        // above.
        int stepSeventh = 49*BLOCKSIZE;
        int[] stepH = { rightMarginTo - HALFBLOCKSIZE, stepSeventh };
        int[] stepI = { startX - HALFBLOCKSIZE, stepSeventh };
        
        startY = stepSeventh;
        
        
        
        
        
        StepMarkerOutline.insertStepMarker(stepSeventh, BLOCKSIZE, bulletOffset, this, context, layout, "6", BLOCKSIZE*3+bulletOffset);
        
        baseLineY = startY + AC_MAGNITUDEOFFSET;
        canvasResourceUtil.createDashedLine(context, layout, -1, new int[][]{ new int[] {rightMarginTo, baseLineY}, new int[] {rightMarginTo - offsetArr[28], startY - BLOCKSIZE} }, dashLineColor, 2);
        canvasResourceUtil.createDashedLine(context, layout, -1, new int[][]{ stepH, new int[] {startX - 2*BLOCKSIZE, startY} }, dashLineColor, 2);
        
        
        canvasResourceUtil.createDashedLine(context, layout, -1, new int[][]{ new int[] {startX, baseLineY}, new int[] {startX -offsetArr[28], startY - BLOCKSIZE} }, dashLineColor, 2);
        
        
        
        // right end of the base line to C
        canvasResourceUtil.createLine(context, layout, new int[][] { new int[] { rightMarginTo, baseLineY }, stepH }, lineColor, 2);
        
        canvasResourceUtil.insertRayArrow(context, layout, -95, rightMarginTo - offsetArr[28], startY - BLOCKSIZE, -1);
        canvasResourceUtil.insertRayArrow(context, layout, 180, startX - 2*BLOCKSIZE, startY, -1);
        canvasResourceUtil.insertRayArrow(context, layout, -95, startX - offsetArr[28], startY - BLOCKSIZE, -1);
        
        canvasResourceUtil.createText(context, layout, -1, new Integer[]{rightMarginTo - offsetArr[12], startY - BLOCKSIZE}, "X", txtColor, txtSize);
        canvasResourceUtil.createText(context, layout, -1, new Integer[]{startX - 2*BLOCKSIZE - HALFBLOCKSIZE, startY}, "Y", txtColor, txtSize);
        canvasResourceUtil.createText(context, layout, -1, new Integer[]{startX - offsetArr[12], startY - BLOCKSIZE}, "Z", txtColor, txtSize);
        
        canvasResourceUtil.createStrokeArc(context, layout, new int[]{rightMarginTo - HALFBLOCKSIZE, baseLineY - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 180, 85);
        canvasResourceUtil.createStrokeArc(context, layout, new int[]{startX - HALFBLOCKSIZE, baseLineY - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 0, -95);
        canvasResourceUtil.createStrokeArc(context, layout, new int[]{stepH[0] - HALFBLOCKSIZE, stepH[1] - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 85, 95);
        
        
        
        canvasResourceUtil.createStrokeArc(context, layout, new int[]{arcLeft, baseLineY - arcRadius}, arcColor, arcRadius, -80, -30);
        
        
        
        
        // Draws the two remaining sides solid, AD and DC, closing the quadrilateral ABCD.
        canvasResourceUtil.createLine(context, layout, new int[][] { new int[] { startX, baseLineY }, stepI }, lineColor, 2);
        canvasResourceUtil.createLine(context, layout, new int[][] { stepH, stepI }, lineColor, 2);
        
        canvasResourceUtil.createVertex(context, layout, -1, vertexColor, stepI, VERTEXRADIUS);
        canvasResourceUtil.createVertex(context, layout, -1, vertexColor, stepH, VERTEXRADIUS);
        
        
        canvasResourceUtil.createText(context, layout, -1, new Integer[]{rightMarginTo, startY + AC_MAGNITUDEOFFSET/2}, "6.0", txtColor, txtSize);
        canvasResourceUtil.createText(context, layout, -1, new Integer[]{rightMarginTo - BLOCKSIZE - offsetArr[16], baseLineY - offsetArr[36]}, "85°", txtColor, txtSize);
        canvasResourceUtil.createText(context, layout, -1, new Integer[]{stepH[0] - BLOCKSIZE, stepH[1] + BLOCKSIZE}, "95°", txtColor, txtSize);
        canvasResourceUtil.createText(context, layout, -1, new Integer[]{stepH[0] + offsetArr[6], stepH[1] - offsetArr[12]}, "C", txtColor, txtSize);
        
        
        canvasResourceUtil.createText(context, layout, -1, new Integer[]{BLOCKSIZE + startX - offsetArr[12], baseLineY - offsetArr[36]}, "95°", txtColor, txtSize);
        canvasResourceUtil.createText(context, layout, -1, new Integer[]{stepI[0] - HALFBLOCKSIZE, stepI[1] - HALFBLOCKSIZE}, "D", txtColor, txtSize);
        
        insertBaseLine(context, canvasResourceUtil, layout, startX, rightMarginTo, baseLineY, new String[]{"A", "B", "5.0"});
        
        insertText(context, layout, R.string.showans_t2sc5_inst7, BLOCKSIZE * 3, baseLineY + BLOCKSIZE, false);
        // Placed half a block below the previous instruction, so the two texts stack under the
        // final figure.
        insertText(context, layout, R.string.showans_t2sc5_inst8, BLOCKSIZE * 3, baseLineY + BLOCKSIZE + HALFBLOCKSIZE, true);
        

    }

}
