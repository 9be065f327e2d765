package com.bradenor.dalbetro.interaction.g08.s01.l04.commonclasses;

import android.content.Context;
import android.widget.RelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;

/*
 * Draws the step-by-step answer diagrams for the practical geometry screens.
 */
public class PracGeoShowAnsClass {
    public int arcColor;
    public int bulletOffset;
    public int dashLineColor;
    public int lineColor;
    public int[] offsetArr;
    public int txtColor;
    public int txtSize;
    public int vertexColor;
    public final int BLOCKSIZE;
    public final int HALFBLOCKSIZE;
    public final int VERTEXRADIUS;

    /**
     * Draws six stacked bands, one per construction step. Each band redraws everything from the
     * earlier steps and adds one new element, so every step has to repeat the full previous
     * drawing.
     */
    public void showAnsT2Screen10(Context ctx, CanvasResourceUtil canvasUtil, RelativeLayout main) {

        // Runs before anything reads offsetArr or bulletOffset, which every step below uses.
        initAnsOffset(ctx);

        insertText(ctx, main, R.string.showans_t2sc10_inst1, BLOCKSIZE * 3, BLOCKSIZE / 2, true);

        // B sits at 7 blocks and C at 13, so BC is 6 blocks, matching the "6.0" label. The other
        // lengths use the same scale: 5.5 blocks for "5.5" and 4 blocks for "4.0".
        int baseLineCircleX = BLOCKSIZE * 7;
        int baseLineAngleX = BLOCKSIZE * 13;
        // vertical rise of each ray from its base line
        int rayRise = BLOCKSIZE * 6;

        // Step 1: base line BC
        int step1Top = BLOCKSIZE * 3;
        insertTextBullet(ctx, main, "1", BLOCKSIZE * 3 + bulletOffset, step1Top + bulletOffset);
        // Step 1 has no ray above its base line, so the base sits only 2 blocks below the band
        // top. Later bands put it rayRise (6 blocks) down, and their tops are 9 to 10 blocks apart
        // (8, 17, 27, 37, 47).
        insertBaseLine(ctx, canvasUtil, main, baseLineCircleX, baseLineAngleX, BLOCKSIZE * 2 + step1Top, new String[]{"B", "C", "6.0"});
        insertText(ctx, main, R.string.showans_t2sc10_inst2, BLOCKSIZE * 3, BLOCKSIZE * 3 + step1Top, false);

        // Step 2: ray BX at 50 degrees
        int step2Top = BLOCKSIZE * 8;
        insertTextBullet(ctx, main, "2", BLOCKSIZE * 3 + bulletOffset, step2Top + bulletOffset);
        int step2BaseY = step2Top + rayRise;
        // BX runs 5 blocks right and rayRise up. atan(6/5) is about 50.2°, which is why it reads
        // as the 50° ray. Changing either number tilts it away from the label and from the
        // arrowhead, which keeps a fixed -50.
        canvasUtil.createDashedLine(ctx, main, -1, new int[][]{{baseLineCircleX, step2BaseY},
                                                                {BLOCKSIZE * 5 + baseLineCircleX, step2Top}},
                                                                dashLineColor, 2);
        canvasUtil.insertRayArrow(ctx, main, -50, BLOCKSIZE * 5 + baseLineCircleX, step2Top, -1);
        canvasUtil.createText(ctx, main, -1, new Integer[]{BLOCKSIZE * 5 + baseLineCircleX + HALFBLOCKSIZE, step2Top}, "X", txtColor, txtSize);
        // The origin is B minus the radius on both axes, so the mark is centred on B. Screen y
        // grows downward, so the upward angle is the negative sweep 0 to -50.
        canvasUtil.createStrokeArc(ctx, main, new int[]{baseLineCircleX - HALFBLOCKSIZE, step2BaseY - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 0, -50);
        canvasUtil.createText(ctx, main, -1, new Integer[]{baseLineCircleX + BLOCKSIZE, step2BaseY - HALFBLOCKSIZE}, "50°", txtColor, txtSize);
        insertBaseLine(ctx, canvasUtil, main, baseLineCircleX, baseLineAngleX, step2BaseY, new String[]{"B", "C", "6.0"});
        insertText(ctx, main, R.string.showans_t2sc10_inst3, BLOCKSIZE * 3, step2BaseY + BLOCKSIZE, false);

        // Step 3: point A on BX
        int step3Top = BLOCKSIZE * 17;
        // This radius matches the "5.5" label, so the cut mark crosses BX at the length BA.
        int angle50ArcRadius = BLOCKSIZE * 5 + HALFBLOCKSIZE;
        // Along a 5-by-6 slope, 5.5 blocks is about 3.5 across and 4.2 up. A is placed 3 blocks
        // plus offsetArr[26] across, and 4 blocks plus offsetArr[12] up from the base.
        int[] step3PointA = new int[]{BLOCKSIZE * 3 + baseLineCircleX + offsetArr[26], BLOCKSIZE * 2 + step3Top - offsetArr[12]};
        insertTextBullet(ctx, main, "3", BLOCKSIZE * 3 + bulletOffset, step3Top + bulletOffset);
        int step3BaseY = step3Top + rayRise;
        canvasUtil.createDashedLine(ctx, main, -1, new int[][]{{baseLineCircleX, step3BaseY},
                {BLOCKSIZE * 5 + baseLineCircleX, step3Top}},
                dashLineColor, 2);
        canvasUtil.createLine(ctx, main, new int[][]{{baseLineCircleX, step3BaseY}, step3PointA}, lineColor, 2);
        canvasUtil.insertRayArrow(ctx, main, -50, BLOCKSIZE * 5 + baseLineCircleX, step3Top, -1);
        canvasUtil.createText(ctx, main, -1, new Integer[]{BLOCKSIZE * 5 + baseLineCircleX + HALFBLOCKSIZE, step3Top}, "X", txtColor, txtSize);
        canvasUtil.createStrokeArc(ctx, main, new int[]{baseLineCircleX - HALFBLOCKSIZE, step3BaseY - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 0, -50);
        // Computed once because the arc's x never changes between bands; only its y follows each
        // band's base.
        int angle50ArcX = baseLineCircleX - angle50ArcRadius;
        // The sweep from -40 through -65 is a short mark straddling the -50 ray where A is cut,
        // not a full circle.
        canvasUtil.createStrokeArc(ctx, main, new int[]{angle50ArcX, step3BaseY - angle50ArcRadius}, arcColor, angle50ArcRadius, -40, -25);
        canvasUtil.createVertex(ctx, main, -1, vertexColor, step3PointA, VERTEXRADIUS);
        canvasUtil.createText(ctx, main, -1, new Integer[]{baseLineCircleX + BLOCKSIZE, step3BaseY - BLOCKSIZE * 2 - HALFBLOCKSIZE}, "5.5", txtColor, txtSize);
        canvasUtil.createText(ctx, main, -1, new Integer[]{baseLineCircleX + BLOCKSIZE, step3BaseY - HALFBLOCKSIZE}, "50°", txtColor, txtSize);
        canvasUtil.createText(ctx, main, -1, new Integer[]{step3PointA[0] - HALFBLOCKSIZE - offsetArr[8], step3PointA[1] + offsetArr[8]}, "A", txtColor, txtSize);
        insertBaseLine(ctx, canvasUtil, main, baseLineCircleX, baseLineAngleX, step3BaseY, new String[]{"B", "C", "6.0"});
        insertText(ctx, main, R.string.showans_t2sc10_inst4, BLOCKSIZE * 3, step3BaseY + BLOCKSIZE, false);

        // Step 4: ray CY at 130 degrees
        int step4Top = BLOCKSIZE * 27;
        // A is recomputed for each band because its y hangs off that band's top. Keep the formula
        // identical to step 3, so A lands at the same spot on BX in every band.
        int[] step4PointA = new int[]{BLOCKSIZE * 3 + baseLineCircleX + offsetArr[26], BLOCKSIZE * 2 + step4Top - offsetArr[12]};
        insertTextBullet(ctx, main, "4", BLOCKSIZE * 3 + bulletOffset, step4Top + bulletOffset);
        int step4BaseY = step4Top + rayRise;
        canvasUtil.createDashedLine(ctx, main, -1, new int[][]{{baseLineCircleX, step4BaseY},
                {BLOCKSIZE * 5 + baseLineCircleX, step4Top}},
                dashLineColor, 2);
        // CY uses the same 5-across, 6-up run as BX, so the two rays are parallel. CY makes 180 -
        // 50 = 130° with CB, which matches the "130°" label.
        canvasUtil.createDashedLine(ctx, main, -1, new int[][]{{baseLineAngleX, step4BaseY},
                {BLOCKSIZE * 5 + baseLineAngleX, step4Top}},
                dashLineColor, 2);
        canvasUtil.createLine(ctx, main, new int[][]{{baseLineCircleX, step4BaseY}, step4PointA}, lineColor, 2);
        canvasUtil.insertRayArrow(ctx, main, -50, BLOCKSIZE * 5 + baseLineCircleX, step4Top, -1);
        canvasUtil.insertRayArrow(ctx, main, -50, BLOCKSIZE * 5 + baseLineAngleX, step4Top, -1);
        canvasUtil.createText(ctx, main, -1, new Integer[]{BLOCKSIZE * 5 + baseLineCircleX + HALFBLOCKSIZE, step4Top}, "X", txtColor, txtSize);
        canvasUtil.createText(ctx, main, -1, new Integer[]{BLOCKSIZE * 5 + baseLineAngleX + HALFBLOCKSIZE, step4Top}, "Y", txtColor, txtSize);
        canvasUtil.createStrokeArc(ctx, main, new int[]{baseLineCircleX - HALFBLOCKSIZE, step4BaseY - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 0, -50);
        // Starting at 180 (towards B) and sweeping 130 ends at 310, the same direction as -50.
        // That is the direction of CY.
        canvasUtil.createStrokeArc(ctx, main, new int[]{baseLineAngleX - HALFBLOCKSIZE, step4BaseY - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 180, 130);
        canvasUtil.createStrokeArc(ctx, main, new int[]{angle50ArcX, step4BaseY - angle50ArcRadius}, arcColor, angle50ArcRadius, -40, -25);
        canvasUtil.createVertex(ctx, main, -1, vertexColor, step4PointA, VERTEXRADIUS);
        canvasUtil.createText(ctx, main, -1, new Integer[]{baseLineCircleX + BLOCKSIZE, step4BaseY - HALFBLOCKSIZE}, "50°", txtColor, txtSize);
        canvasUtil.createText(ctx, main, -1, new Integer[]{baseLineAngleX - BLOCKSIZE, step4BaseY - HALFBLOCKSIZE}, "130°", txtColor, txtSize);
        canvasUtil.createText(ctx, main, -1, new Integer[]{baseLineCircleX + BLOCKSIZE, step4BaseY - BLOCKSIZE * 2 - HALFBLOCKSIZE}, "5.5", txtColor, txtSize);
        canvasUtil.createText(ctx, main, -1, new Integer[]{step4PointA[0] - HALFBLOCKSIZE - offsetArr[8], step4PointA[1] + offsetArr[8]}, "A", txtColor, txtSize);
        insertBaseLine(ctx, canvasUtil, main, baseLineCircleX, baseLineAngleX, step4BaseY, new String[]{"B", "C", "6.0"});
        insertText(ctx, main, R.string.showans_t2sc10_inst5, BLOCKSIZE * 3, step4BaseY + BLOCKSIZE, false);

        // Step 5: point D on CY
        int step5Top = BLOCKSIZE * 37;
        int[] step5PointA = new int[]{BLOCKSIZE * 3 + baseLineCircleX + offsetArr[26], BLOCKSIZE * 2 + step5Top - offsetArr[12]};
        int step5BaseY = step5Top + rayRise;
        // Along a 5-by-6 slope, 4 blocks is about 2.6 across and 3.1 up. D is placed 2 blocks plus
        // offsetArr[26] across, and 3 blocks plus offsetArr[4] up from C.
        int[] step5PointD = new int[]{BLOCKSIZE * 2 + baseLineAngleX + offsetArr[26], step5BaseY - BLOCKSIZE * 3 - offsetArr[4]};
        // This radius matches the "4.0" label for CD.
        int angleDArcRadius = BLOCKSIZE * 4;
        insertTextBullet(ctx, main, "5", BLOCKSIZE * 3 + bulletOffset, step5Top + bulletOffset);
        canvasUtil.createDashedLine(ctx, main, -1, new int[][]{{baseLineCircleX, step5BaseY},
                {BLOCKSIZE * 5 + baseLineCircleX, step5Top}},
                dashLineColor, 2);
        canvasUtil.createDashedLine(ctx, main, -1, new int[][]{{baseLineAngleX, step5BaseY},
                        {BLOCKSIZE * 5 + baseLineAngleX, step5Top}},
                dashLineColor, 2);
        canvasUtil.createLine(ctx, main, new int[][]{{baseLineCircleX, step5BaseY}, step5PointA}, lineColor, 2);
        canvasUtil.createLine(ctx, main, new int[][]{{baseLineAngleX, step5BaseY}, step5PointD}, lineColor, 2);
        canvasUtil.insertRayArrow(ctx, main, -50, BLOCKSIZE * 5 + baseLineCircleX, step5Top, -1);
        canvasUtil.insertRayArrow(ctx, main, -50, BLOCKSIZE * 5 + baseLineAngleX, step5Top, -1);
        canvasUtil.createText(ctx, main, -1, new Integer[]{BLOCKSIZE * 5 + baseLineCircleX + HALFBLOCKSIZE, step5Top}, "X", txtColor, txtSize);
        canvasUtil.createText(ctx, main, -1, new Integer[]{BLOCKSIZE * 5 + baseLineAngleX + HALFBLOCKSIZE, step5Top}, "Y", txtColor, txtSize);
        canvasUtil.createStrokeArc(ctx, main, new int[]{baseLineCircleX - HALFBLOCKSIZE, step5BaseY - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 0, -50);
        canvasUtil.createStrokeArc(ctx, main, new int[]{baseLineAngleX - HALFBLOCKSIZE, step5BaseY - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 180, 130);
        canvasUtil.createStrokeArc(ctx, main, new int[]{angle50ArcX, step5BaseY - angle50ArcRadius}, arcColor, angle50ArcRadius, -40, -25);
        // Like the arc at B, the origin is C minus the radius, and -40 through -65 straddles CY
        // where D is cut.
        int angleDArcX = baseLineAngleX - angleDArcRadius;
        canvasUtil.createStrokeArc(ctx, main, new int[]{angleDArcX, step5BaseY - angleDArcRadius}, arcColor, angleDArcRadius, -40, -25);
        canvasUtil.createVertex(ctx, main, -1, vertexColor, step5PointA, VERTEXRADIUS);
        canvasUtil.createVertex(ctx, main, -1, vertexColor, step5PointD, VERTEXRADIUS);
        canvasUtil.createText(ctx, main, -1, new Integer[]{baseLineCircleX + BLOCKSIZE, step5BaseY - HALFBLOCKSIZE}, "50°", txtColor, txtSize);
        canvasUtil.createText(ctx, main, -1, new Integer[]{baseLineAngleX - BLOCKSIZE, step5BaseY - HALFBLOCKSIZE}, "130°", txtColor, txtSize);
        canvasUtil.createText(ctx, main, -1, new Integer[]{baseLineCircleX + BLOCKSIZE, step5BaseY - BLOCKSIZE * 2 - HALFBLOCKSIZE}, "5.5", txtColor, txtSize);
        canvasUtil.createText(ctx, main, -1, new Integer[]{BLOCKSIZE * 2 + baseLineAngleX - HALFBLOCKSIZE, step5BaseY - BLOCKSIZE}, "4.0", txtColor, txtSize);
        canvasUtil.createText(ctx, main, -1, new Integer[]{step5PointA[0] - HALFBLOCKSIZE - offsetArr[8], step5PointA[1] + offsetArr[8]}, "A", txtColor, txtSize);
        // D's label goes to the right of the vertex, while A's label goes to the left.
        canvasUtil.createText(ctx, main, -1, new Integer[]{step5PointD[0] + HALFBLOCKSIZE, step5PointD[1] + offsetArr[8]}, "D", txtColor, txtSize);
        insertBaseLine(ctx, canvasUtil, main, baseLineCircleX, baseLineAngleX, step5BaseY, new String[]{"B", "C", "6.0"});
        insertText(ctx, main, R.string.showans_t2sc10_inst6, BLOCKSIZE * 3, step5BaseY + BLOCKSIZE, false);

        // Step 6: join A and D
        int step6Top = BLOCKSIZE * 47;
        int[] step6PointA = new int[]{BLOCKSIZE * 3 + baseLineCircleX + offsetArr[26], BLOCKSIZE * 2 + step6Top - offsetArr[12]};
        int step6BaseY = step6Top + rayRise;
        int[] step6PointD = new int[]{BLOCKSIZE * 2 + baseLineAngleX + offsetArr[26], step6BaseY - BLOCKSIZE * 3 - offsetArr[4]};
        insertTextBullet(ctx, main, "6", BLOCKSIZE * 3 + bulletOffset, step6Top + bulletOffset);
        canvasUtil.createDashedLine(ctx, main, -1, new int[][]{{baseLineCircleX, step6BaseY},
                        {BLOCKSIZE * 5 + baseLineCircleX, step6Top}},
                dashLineColor, 2);
        canvasUtil.createDashedLine(ctx, main, -1, new int[][]{{baseLineAngleX, step6BaseY},
                        {BLOCKSIZE * 5 + baseLineAngleX, step6Top}},
                dashLineColor, 2);
        canvasUtil.createLine(ctx, main, new int[][]{{baseLineCircleX, step6BaseY}, step6PointA}, lineColor, 2);
        canvasUtil.createLine(ctx, main, new int[][]{{baseLineAngleX, step6BaseY}, step6PointD}, lineColor, 2);
        // AD is the only segment new in this step; it closes the figure ABCD.
        canvasUtil.createLine(ctx, main, new int[][]{step6PointD, step6PointA}, lineColor, 2);
        canvasUtil.insertRayArrow(ctx, main, -50, BLOCKSIZE * 5 + baseLineCircleX, step6Top, -1);
        canvasUtil.insertRayArrow(ctx, main, -50, BLOCKSIZE * 5 + baseLineAngleX, step6Top, -1);
        canvasUtil.createText(ctx, main, -1, new Integer[]{BLOCKSIZE * 5 + baseLineCircleX + HALFBLOCKSIZE, step6Top}, "X", txtColor, txtSize);
        canvasUtil.createText(ctx, main, -1, new Integer[]{BLOCKSIZE * 5 + baseLineAngleX + HALFBLOCKSIZE, step6Top}, "Y", txtColor, txtSize);
        canvasUtil.createStrokeArc(ctx, main, new int[]{baseLineCircleX - HALFBLOCKSIZE, step6BaseY - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 0, -50);
        canvasUtil.createStrokeArc(ctx, main, new int[]{baseLineAngleX - HALFBLOCKSIZE, step6BaseY - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 180, 130);
        canvasUtil.createStrokeArc(ctx, main, new int[]{angle50ArcX, step6BaseY - angle50ArcRadius}, arcColor, angle50ArcRadius, -40, -25);
        canvasUtil.createStrokeArc(ctx, main, new int[]{angleDArcX, step6BaseY - angleDArcRadius}, arcColor, angleDArcRadius, -40, -25);
        canvasUtil.createVertex(ctx, main, -1, vertexColor, step6PointA, VERTEXRADIUS);
        canvasUtil.createVertex(ctx, main, -1, vertexColor, step6PointD, VERTEXRADIUS);
        canvasUtil.createText(ctx, main, -1, new Integer[]{baseLineCircleX + BLOCKSIZE, step6BaseY - HALFBLOCKSIZE}, "50°", txtColor, txtSize);
        canvasUtil.createText(ctx, main, -1, new Integer[]{baseLineAngleX - BLOCKSIZE, step6BaseY - HALFBLOCKSIZE}, "130°", txtColor, txtSize);
        canvasUtil.createText(ctx, main, -1, new Integer[]{baseLineCircleX + BLOCKSIZE, step6BaseY - BLOCKSIZE * 2 - HALFBLOCKSIZE}, "5.5", txtColor, txtSize);
        canvasUtil.createText(ctx, main, -1, new Integer[]{BLOCKSIZE * 2 + baseLineAngleX - HALFBLOCKSIZE, step6BaseY - BLOCKSIZE}, "4.0", txtColor, txtSize);
        canvasUtil.createText(ctx, main, -1, new Integer[]{step6PointA[0] - HALFBLOCKSIZE - offsetArr[8], step6PointA[1] + offsetArr[8]}, "A", txtColor, txtSize);
        canvasUtil.createText(ctx, main, -1, new Integer[]{step6PointD[0] + HALFBLOCKSIZE, step6PointD[1] + offsetArr[8]}, "D", txtColor, txtSize);
        insertBaseLine(ctx, canvasUtil, main, baseLineCircleX, baseLineAngleX, step6BaseY, new String[]{"B", "C", "6.0"});
        insertText(ctx, main, R.string.showans_t2sc10_inst7, BLOCKSIZE * 3, step6BaseY + BLOCKSIZE, false);
        // This extra line sits half a block under the previous instruction rather than a full
        // block.
        insertText(ctx, main, R.string.showans_t2sc10_inst8, BLOCKSIZE * 3, step6BaseY + BLOCKSIZE + HALFBLOCKSIZE, true);
    }
}
