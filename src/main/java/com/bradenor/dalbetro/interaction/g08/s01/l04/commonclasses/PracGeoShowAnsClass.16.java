package com.bradenor.dalbetro.interaction.g08.s01.l04.commonclasses;

import android.content.Context;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;

/**
 * Draws the worked answer for one construction as a column of numbered steps inside interactionRL.
 * Every position is a multiple of BLOCKSIZE or HALFBLOCKSIZE, so the whole layout scales with the
 * block size.
 */
public class PracGeoShowAnsClass {

    public final int BLOCKSIZE, HALFBLOCKSIZE;
    public int arcColor, vertexColor, txtColor, txtSize, lineColor, dashLineColor, bulletOffset;
    public final int VERTEXRADIUS;
    public int offsetArr[];

    /**
     * Stacks six steps vertically. Each step redraws every element of the earlier steps and then
     * adds its new element. Removing a call from one step therefore leaves the other steps
     * unchanged, and an edit meant for all steps has to be repeated in each one.
     */
    public void showAnsT3Screen6(Context context, CanvasResourceUtil cru, RelativeLayout interactionRL) {

        // Called before any drawing, because the calls below read bulletOffset and offsetArr.
        initAnsOffset(context);

        // Length of the base line AB in blocks. It is also the height of each figure from ray tip
        // down to the base line. The "6.5" label is fixed text and does not follow this value.
        int baseLineLength = 7;

        // x of point A, 13.5 blocks in; with BLOCKSIZE 40 this is 540. Points D and the end of ray
        // Y use absolute x values of about 7 blocks, so they lie to the left of A.
        int sidePad = BLOCKSIZE * (baseLineLength + 6) + HALFBLOCKSIZE;

        int ansTopPos = BLOCKSIZE * 3;

        insertText(context, interactionRL, R.string.showans_t3sc6_inst1, BLOCKSIZE * 3, HALFBLOCKSIZE, true);

        insertTextBullet(context, interactionRL, "1", BLOCKSIZE * 3 + bulletOffset, ansTopPos + bulletOffset);
        insertBaseLine(context, cru, interactionRL, baseLineLength * BLOCKSIZE, sidePad, ansTopPos + BLOCKSIZE * 2, new String[]{"A", "B", "6.5"});

        insertText(context, interactionRL, R.string.showans_t3sc6_inst2, BLOCKSIZE * 3, ansTopPos + BLOCKSIZE * 3, false);

        // Step 1 holds only a base line and one caption, so it takes 6 blocks instead of the 11
        // used by later steps.
        ansTopPos += BLOCKSIZE * 6;

        ViewHelper.insertStepMarker(ansTopPos, BLOCKSIZE, bulletOffset, PracGeoShowAnsClass.this, context, interactionRL, "2", BLOCKSIZE * 3 + bulletOffset);
        // Ray X rises from A on the base line (ansTopPos + 7 blocks) to one block above ansTopPos.
        // Its arrow and "X" label sit at that upper end.
        cru.createDashedLine(context, interactionRL, -1, new int[][]{{sidePad, ansTopPos + baseLineLength * BLOCKSIZE},
                        {sidePad, ansTopPos - BLOCKSIZE}},
                dashLineColor, 2);
        cru.insertRayArrow(context, interactionRL, -90, sidePad, ansTopPos - BLOCKSIZE, -1);
        cru.createText(context, interactionRL, -1, new Integer[]{sidePad + HALFBLOCKSIZE, ansTopPos - BLOCKSIZE - offsetArr[12]}, "X", txtColor, txtSize);


        // Right-angle mark at A. The box corner is A shifted by the radius on both axes.
        cru.createStrokeArc(context, interactionRL, new int[]{sidePad - HALFBLOCKSIZE, ansTopPos + baseLineLength * BLOCKSIZE - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 180, 90);
        cru.createText(context, interactionRL, -1, new Integer[]{sidePad - BLOCKSIZE, ansTopPos + baseLineLength * BLOCKSIZE - HALFBLOCKSIZE}, "90\u00B0", txtColor, txtSize);

        insertBaseLine(context, cru, interactionRL, baseLineLength * BLOCKSIZE, sidePad, ansTopPos + baseLineLength * BLOCKSIZE, new String[]{"A", "B", "6.5"});
        insertText(context, interactionRL, R.string.showans_t3sc6_inst3, BLOCKSIZE * 3, ansTopPos + (baseLineLength + 1) * BLOCKSIZE, false);


        // Each later step needs 11 blocks: from the ray tip one block above ansTopPos down to the
        // caption 8 blocks below it.
        ansTopPos += BLOCKSIZE * 11;
        // 6.5 blocks is exactly the distance from A (ansTopPos + 7 blocks) to C (ansTopPos + half
        // a block), so this arc passes through C. With BLOCKSIZE 40 both distances are 260.
        int arcRadius = 6 * BLOCKSIZE + HALFBLOCKSIZE;
        int cPointHandle[] = new int[]{sidePad, ansTopPos + HALFBLOCKSIZE}; // point C

        ViewHelper.insertStepMarker(ansTopPos, BLOCKSIZE, bulletOffset, PracGeoShowAnsClass.this, context, interactionRL, "3", BLOCKSIZE * 3 + bulletOffset);
        cru.createDashedLine(context, interactionRL, -1, new int[][]{{sidePad, ansTopPos + baseLineLength * BLOCKSIZE},
                        {sidePad, ansTopPos - BLOCKSIZE}},
                dashLineColor, 2);


        cru.createLine(context, interactionRL, new int[][]{{sidePad, ansTopPos + baseLineLength * BLOCKSIZE},
                cPointHandle}, lineColor, 2);

        cru.insertRayArrow(context, interactionRL, -90, sidePad, ansTopPos - BLOCKSIZE, -1);
        cru.createText(context, interactionRL, -1, new Integer[]{sidePad + HALFBLOCKSIZE, ansTopPos - BLOCKSIZE - offsetArr[12]}, "X", txtColor, txtSize);

        cru.createStrokeArc(context, interactionRL, new int[]{sidePad - HALFBLOCKSIZE, ansTopPos + baseLineLength * BLOCKSIZE - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 180, 90);
        // Starting at -80 and sweeping -20 keeps the arc centred on -90, the same angle as the
        // arrow on ray X. Only the short cut across X near C is shown.
        cru.createStrokeArc(context, interactionRL, new int[]{sidePad - arcRadius, ansTopPos + baseLineLength * BLOCKSIZE - arcRadius}, arcColor, arcRadius, -80, -20);
        cru.createText(context, interactionRL, -1, new Integer[]{sidePad - BLOCKSIZE, ansTopPos + baseLineLength * BLOCKSIZE - HALFBLOCKSIZE}, "90\u00B0", txtColor, txtSize);
        cru.createText(context, interactionRL, -1, new Integer[]{cPointHandle[0] + HALFBLOCKSIZE, cPointHandle[1] - offsetArr[18]}, "C", txtColor, txtSize);
        cru.createText(context, interactionRL, -1, new Integer[]{cPointHandle[0] + HALFBLOCKSIZE, ViewHelper.labelPositionOffset(BLOCKSIZE, 3, cPointHandle[1])}, "6.5", txtColor, txtSize);
        cru.createVertex(context, interactionRL, -1, vertexColor, cPointHandle, VERTEXRADIUS);

        insertBaseLine(context, cru, interactionRL, baseLineLength * BLOCKSIZE, sidePad, ansTopPos + baseLineLength * BLOCKSIZE, new String[]{"A", "B", "6.5"});
        insertText(context, interactionRL, R.string.showans_t3sc6_inst4, BLOCKSIZE * 3, ansTopPos + (baseLineLength + 1) * BLOCKSIZE, false);

        ansTopPos += BLOCKSIZE * 11;
        int lPointHandleArr[] = new int[]{sidePad, ansTopPos + HALFBLOCKSIZE}; // point C on ray X
        // This x is an absolute 7 blocks, not an offset from sidePad. Ray Y stops 2 blocks short
        // of it, where its arrow points at 180.
        int rPointHandleArr[] = new int[]{baseLineLength * BLOCKSIZE, ansTopPos + HALFBLOCKSIZE}; // far end of ray Y

        ViewHelper.insertStepMarker(ansTopPos, BLOCKSIZE, bulletOffset, PracGeoShowAnsClass.this, context, interactionRL, "4", BLOCKSIZE * 3 + bulletOffset);
        cru.createDashedLine(context, interactionRL, -1, new int[][]{{sidePad, ansTopPos + baseLineLength * BLOCKSIZE},
                        {sidePad, ansTopPos - BLOCKSIZE}},
                dashLineColor, 2);

        // Ray Y is dashed from C leftward, at C's height.
        cru.createDashedLine(context, interactionRL, -1, new int[][]{lPointHandleArr, {rPointHandleArr[0] - 2 * BLOCKSIZE, rPointHandleArr[1]}}, dashLineColor, 2);
        cru.createLine(context, interactionRL, new int[][]{{sidePad, ansTopPos + baseLineLength * BLOCKSIZE},
                lPointHandleArr}, lineColor, 2);

        cru.insertRayArrow(context, interactionRL, -90, sidePad, ansTopPos - BLOCKSIZE, -1);
        cru.insertRayArrow(context, interactionRL, 180, rPointHandleArr[0] - 2 * BLOCKSIZE, rPointHandleArr[1], -1);

        cru.createText(context, interactionRL, -1, new Integer[]{sidePad + HALFBLOCKSIZE, ansTopPos - BLOCKSIZE - offsetArr[12]}, "X", txtColor, txtSize);
        cru.createText(context, interactionRL, -1, new Integer[]{rPointHandleArr[0] - 2 * BLOCKSIZE - HALFBLOCKSIZE, rPointHandleArr[1] - offsetArr[12]}, "Y", txtColor, txtSize);

        cru.createStrokeArc(context, interactionRL, new int[]{sidePad - HALFBLOCKSIZE, ansTopPos + baseLineLength * BLOCKSIZE - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 180, 90);
        // Right-angle mark at C between ray X and ray Y. It starts at 90 where A's mark starts at
        // 180.
        cru.createStrokeArc(context, interactionRL, new int[]{lPointHandleArr[0] - HALFBLOCKSIZE, lPointHandleArr[1] - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 90, 90);
        cru.createStrokeArc(context, interactionRL, new int[]{sidePad - arcRadius, ansTopPos + baseLineLength * BLOCKSIZE - arcRadius}, arcColor, arcRadius, -80, -20);
        cru.createText(context, interactionRL, -1, new Integer[]{sidePad - BLOCKSIZE, ansTopPos + baseLineLength * BLOCKSIZE - HALFBLOCKSIZE}, "90\u00B0", txtColor, txtSize);
        cru.createText(context, interactionRL, -1, new Integer[]{lPointHandleArr[0] - BLOCKSIZE, lPointHandleArr[1] + BLOCKSIZE}, "90\u00B0", txtColor, txtSize);
        cru.createText(context, interactionRL, -1, new Integer[]{lPointHandleArr[0] + HALFBLOCKSIZE, lPointHandleArr[1] - offsetArr[18]}, "C", txtColor, txtSize);

        cru.createText(context, interactionRL, -1, new Integer[]{lPointHandleArr[0] + HALFBLOCKSIZE, ViewHelper.labelPositionOffset(BLOCKSIZE, 3, lPointHandleArr[1])}, "6.5", txtColor, txtSize);
        cru.createVertex(context, interactionRL, -1, vertexColor, lPointHandleArr, VERTEXRADIUS);

        insertBaseLine(context, cru, interactionRL, baseLineLength * BLOCKSIZE, sidePad, ansTopPos + baseLineLength * BLOCKSIZE, new String[]{"A", "B", "6.5"});
        insertText(context, interactionRL, R.string.showans_t3sc6_inst5, BLOCKSIZE * 3, ansTopPos + (baseLineLength + 1) * BLOCKSIZE, false);

        ansTopPos += BLOCKSIZE * 11;

        // Doubled to 14, but every use below divides by 2. The vertical extents and the x of ray Z
        // therefore stay at 7 blocks. 14 * BLOCKSIZE is always even, so the integer division drops
        // nothing.
        baseLineLength *= 2;

        // A new array is needed because ansTopPos has moved. Reusing the old one would put C back
        // in the previous step.
        lPointHandleArr = new int[]{sidePad, ansTopPos + HALFBLOCKSIZE}; // point C on ray X
        // D sits at C's height on ray Z.
        int bLPointHandleArr[] = new int[]{baseLineLength * BLOCKSIZE / 2, ansTopPos + HALFBLOCKSIZE}; // point D on ray Z


        ViewHelper.insertStepMarker(ansTopPos, BLOCKSIZE, bulletOffset, PracGeoShowAnsClass.this, context, interactionRL, "5", BLOCKSIZE * 3 + bulletOffset);
        cru.createDashedLine(context, interactionRL, -1, new int[][]{{sidePad, ansTopPos + baseLineLength * BLOCKSIZE / 2},
                        {sidePad, ansTopPos - BLOCKSIZE}},
                dashLineColor, 2);
        // Ray Z is drawn like ray X but at x = 7 blocks, with the same bottom, top and arrow
        // angle.
        cru.createDashedLine(context, interactionRL, -1, new int[][]{{baseLineLength * BLOCKSIZE / 2, ansTopPos + baseLineLength * BLOCKSIZE / 2},
                        {baseLineLength * BLOCKSIZE / 2, ansTopPos - BLOCKSIZE}},
                dashLineColor, 2);
        cru.createDashedLine(context, interactionRL, -1, new int[][]{lPointHandleArr, {bLPointHandleArr[0] - 2 * BLOCKSIZE, bLPointHandleArr[1]}}, dashLineColor, 2);
        cru.createLine(context, interactionRL, new int[][]{{sidePad, ansTopPos + baseLineLength * BLOCKSIZE / 2},
                lPointHandleArr}, lineColor, 2);
        cru.insertRayArrow(context, interactionRL, -90, sidePad, ansTopPos - BLOCKSIZE, -1);
        cru.insertRayArrow(context, interactionRL, 180, bLPointHandleArr[0] - 2 * BLOCKSIZE, bLPointHandleArr[1], -1);
        cru.insertRayArrow(context, interactionRL, -90, baseLineLength * BLOCKSIZE / 2, ansTopPos - BLOCKSIZE, -1);

        cru.createText(context, interactionRL, -1, new Integer[]{sidePad + HALFBLOCKSIZE, ansTopPos - BLOCKSIZE - offsetArr[12]}, "X", txtColor, txtSize);
        cru.createText(context, interactionRL, -1, new Integer[]{bLPointHandleArr[0] - 2 * BLOCKSIZE - HALFBLOCKSIZE, bLPointHandleArr[1] - offsetArr[12]}, "Y", txtColor, txtSize);
        cru.createText(context, interactionRL, -1, new Integer[]{baseLineLength * BLOCKSIZE / 2 + HALFBLOCKSIZE, ansTopPos - BLOCKSIZE - offsetArr[12]}, "Z", txtColor, txtSize);

        cru.createStrokeArc(context, interactionRL, new int[]{sidePad - HALFBLOCKSIZE, ansTopPos + baseLineLength * BLOCKSIZE / 2 - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 180, 90);
        // Right-angle mark at the foot of ray Z, covering the quadrant opposite the one marked at
        // A.
        cru.createStrokeArc(context, interactionRL, new int[]{baseLineLength * BLOCKSIZE / 2 - HALFBLOCKSIZE, ansTopPos + baseLineLength * BLOCKSIZE / 2 - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 0, -90);
        cru.createStrokeArc(context, interactionRL, new int[]{lPointHandleArr[0] - HALFBLOCKSIZE, lPointHandleArr[1] - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 90, 90);
        cru.createStrokeArc(context, interactionRL, new int[]{sidePad - arcRadius, ansTopPos + baseLineLength * BLOCKSIZE / 2 - arcRadius}, arcColor, arcRadius, -80, -20);
        cru.createText(context, interactionRL, -1, new Integer[]{sidePad - BLOCKSIZE, ansTopPos + baseLineLength * BLOCKSIZE / 2 - HALFBLOCKSIZE}, "90\u00B0", txtColor, txtSize);
        // offsetArr[36] shifts this "90°" label sideways from ray Z, where the label at A uses a
        // full block.
        cru.createText(context, interactionRL, -1, new Integer[]{baseLineLength * BLOCKSIZE / 2 + offsetArr[36], ansTopPos + baseLineLength * BLOCKSIZE / 2 - HALFBLOCKSIZE}, "90\u00B0", txtColor, txtSize);

        cru.createText(context, interactionRL, -1, new Integer[]{lPointHandleArr[0] - BLOCKSIZE, lPointHandleArr[1] + BLOCKSIZE}, "90\u00B0", txtColor, txtSize);
        cru.createText(context, interactionRL, -1, new Integer[]{lPointHandleArr[0] + HALFBLOCKSIZE, lPointHandleArr[1] - offsetArr[18]}, "C", txtColor, txtSize);
        cru.createText(context, interactionRL, -1, new Integer[]{bLPointHandleArr[0] - HALFBLOCKSIZE, lPointHandleArr[1] - offsetArr[18]}, "D", txtColor, txtSize);

        cru.createText(context, interactionRL, -1, new Integer[]{lPointHandleArr[0] + HALFBLOCKSIZE, ViewHelper.labelPositionOffset(BLOCKSIZE, 3, lPointHandleArr[1])}, "6.5", txtColor, txtSize);
        cru.createVertex(context, interactionRL, -1, vertexColor, lPointHandleArr, VERTEXRADIUS);
        cru.createVertex(context, interactionRL, -1, vertexColor, bLPointHandleArr, VERTEXRADIUS);

        insertBaseLine(context, cru, interactionRL, baseLineLength * BLOCKSIZE / 2, sidePad, ansTopPos + baseLineLength * BLOCKSIZE / 2, new String[]{"A", "B", "6.5"});
        // The caption sits one block below the base line, the same 8 blocks below ansTopPos as in
        // steps 2 to 4.
        insertText(context, interactionRL, R.string.showans_t3sc6_inst6, BLOCKSIZE * 3, ansTopPos + baseLineLength * BLOCKSIZE / 2 + BLOCKSIZE, false);

        ansTopPos += BLOCKSIZE * 11;

        // Rebuilt for the same reason as in step 5; the coordinates match step 5 apart from the
        // new ansTopPos.
        lPointHandleArr = new int[]{sidePad, ansTopPos + HALFBLOCKSIZE}; // point C on ray X
        bLPointHandleArr = new int[]{baseLineLength * BLOCKSIZE / 2, ansTopPos + HALFBLOCKSIZE}; // point D on ray Z


        ViewHelper.insertStepMarker(ansTopPos, BLOCKSIZE, bulletOffset, PracGeoShowAnsClass.this, context, interactionRL, "6", BLOCKSIZE * 3 + bulletOffset);
        cru.createDashedLine(context, interactionRL, -1, new int[][]{{sidePad, ansTopPos + baseLineLength * BLOCKSIZE / 2},
                        {sidePad, ansTopPos - BLOCKSIZE}},
                dashLineColor, 2);
        cru.createDashedLine(context, interactionRL, -1, new int[][]{{baseLineLength * BLOCKSIZE / 2, ansTopPos + baseLineLength * BLOCKSIZE / 2},
                        {baseLineLength * BLOCKSIZE / 2, ansTopPos - BLOCKSIZE}},
                dashLineColor, 2);
        cru.createDashedLine(context, interactionRL, -1, new int[][]{lPointHandleArr, {bLPointHandleArr[0] - 2 * BLOCKSIZE, bLPointHandleArr[1]}}, dashLineColor, 2);
        // Step 6 turns the dashed construction into solid sides: A to C, the foot of ray Z to D,
        // and C to D.
        cru.createLine(context, interactionRL, new int[][]{{sidePad, ansTopPos + baseLineLength * BLOCKSIZE / 2},
                lPointHandleArr}, lineColor, 2);
        cru.createLine(context, interactionRL, new int[][]{{baseLineLength * BLOCKSIZE / 2, ansTopPos + baseLineLength * BLOCKSIZE / 2},
                bLPointHandleArr}, lineColor, 2);
        cru.createLine(context, interactionRL, new int[][]{lPointHandleArr, bLPointHandleArr}, lineColor, 2);

        cru.insertRayArrow(context, interactionRL, -90, sidePad, ansTopPos - BLOCKSIZE, -1);
        cru.insertRayArrow(context, interactionRL, 180, bLPointHandleArr[0] - 2 * BLOCKSIZE, bLPointHandleArr[1], -1);
        cru.insertRayArrow(context, interactionRL, -90, baseLineLength * BLOCKSIZE / 2, ansTopPos - BLOCKSIZE, -1);

        cru.createText(context, interactionRL, -1, new Integer[]{sidePad + HALFBLOCKSIZE, ansTopPos - BLOCKSIZE - offsetArr[12]}, "X", txtColor, txtSize);
        cru.createText(context, interactionRL, -1, new Integer[]{bLPointHandleArr[0] - 2 * BLOCKSIZE - HALFBLOCKSIZE, bLPointHandleArr[1] - offsetArr[12]}, "Y", txtColor, txtSize);
        cru.createText(context, interactionRL, -1, new Integer[]{baseLineLength * BLOCKSIZE / 2 + HALFBLOCKSIZE, ansTopPos - BLOCKSIZE - offsetArr[12]}, "Z", txtColor, txtSize);

        cru.createStrokeArc(context, interactionRL, new int[]{sidePad - HALFBLOCKSIZE, ansTopPos + baseLineLength * BLOCKSIZE / 2 - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 180, 90);
        cru.createStrokeArc(context, interactionRL, new int[]{baseLineLength * BLOCKSIZE / 2 - HALFBLOCKSIZE, ansTopPos + baseLineLength * BLOCKSIZE / 2 - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 0, -90);
        cru.createStrokeArc(context, interactionRL, new int[]{lPointHandleArr[0] - HALFBLOCKSIZE, lPointHandleArr[1] - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 90, 90);
        cru.createStrokeArc(context, interactionRL, new int[]{sidePad - arcRadius, ansTopPos + baseLineLength * BLOCKSIZE / 2 - arcRadius}, arcColor, arcRadius, -80, -20);
        cru.createText(context, interactionRL, -1, new Integer[]{sidePad - BLOCKSIZE, ansTopPos + baseLineLength * BLOCKSIZE / 2 - HALFBLOCKSIZE}, "90\u00B0", txtColor, txtSize);
        cru.createText(context, interactionRL, -1, new Integer[]{baseLineLength * BLOCKSIZE / 2 + offsetArr[36], ansTopPos + baseLineLength * BLOCKSIZE / 2 - HALFBLOCKSIZE}, "90\u00B0", txtColor, txtSize);

        cru.createText(context, interactionRL, -1, new Integer[]{lPointHandleArr[0] - BLOCKSIZE, lPointHandleArr[1] + BLOCKSIZE}, "90\u00B0", txtColor, txtSize);
        cru.createText(context, interactionRL, -1, new Integer[]{lPointHandleArr[0] + HALFBLOCKSIZE, lPointHandleArr[1] - offsetArr[18]}, "C", txtColor, txtSize);
        cru.createText(context, interactionRL, -1, new Integer[]{bLPointHandleArr[0] - HALFBLOCKSIZE, lPointHandleArr[1] - offsetArr[18]}, "D", txtColor, txtSize);

        cru.createText(context, interactionRL, -1, new Integer[]{lPointHandleArr[0] + HALFBLOCKSIZE, ViewHelper.labelPositionOffset(BLOCKSIZE, 3, lPointHandleArr[1])}, "6.5", txtColor, txtSize);
        cru.createVertex(context, interactionRL, -1, vertexColor, lPointHandleArr, VERTEXRADIUS);
        cru.createVertex(context, interactionRL, -1, vertexColor, bLPointHandleArr, VERTEXRADIUS);


        insertBaseLine(context, cru, interactionRL, baseLineLength * BLOCKSIZE / 2, sidePad, ansTopPos + baseLineLength * BLOCKSIZE / 2, new String[]{"A", "B", "6.5"});
        insertText(context, interactionRL, R.string.showans_t3sc6_inst7, BLOCKSIZE * 3, ansTopPos + baseLineLength * BLOCKSIZE / 2 + BLOCKSIZE, false);

        // The last instruction sits one block below the step 6 caption and passes true, like the
        // heading at the top.
        insertText(context, interactionRL, R.string.showans_t3sc6_inst8, BLOCKSIZE * 3, ansTopPos + baseLineLength * BLOCKSIZE / 2 + BLOCKSIZE * 2, true);


    }

}
