package com.bradenor.dalbetro.interaction.g08.s01.l04.commonclasses;

import android.content.Context;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;

/**
 * Draws the worked answers for two triangle-construction screens into a RelativeLayout, one
 * numbered step under another. Every position is a multiple of BLOCKSIZE, and one block stands for
 * one unit of the lengths printed on the figure. For example, base AB labelled "3.0" runs from 8
 * to 11 blocks.
 */
public class PracGeoShowAnsClass {

    /**
     * Grid unit for every coordinate below. Changing it scales the whole figure, including the arc
     * radii and the vertex positions that must sit on the arcs.
     */
    public final int BLOCKSIZE;
    public final int HALFBLOCKSIZE;

    public final int VERTEXRADIUS;
    public int lineColor;
    public int txtColor;

    public int txtSize;

    public int vertexColor;
    public int arcColor;

    public int bulletOffset;
    /**
     * Screen 5 reads index 22 and screen 7 reads up to index 24, so this array needs at least 25
     * entries for both screens.
     */
    public int[] offsetArr;

    public void showAnsT1Screen5(Context context, CanvasResourceUtil crUtil, RelativeLayout parentLayout) {
        // Runs before any drawing so the offset reads below happen after it.
        initAnsOffset(context);

        // Index 6 * 3 + 4 = 22. This lifts the "C" label above its vertex in steps 2 and 3.
        int yOffsetTxt15 = offsetArr[6 * 3 + 4];

        insertText(context, parentLayout, R.string.showans_t1sc5_inst1, 3 * BLOCKSIZE, BLOCKSIZE / 2, true);

        // Step 1 draws no arcs above its base, so its base sits only 2 blocks down, while later
        // steps need 5 blocks of headroom.
        int baseLineY = BLOCKSIZE * 2;
        insertTextBullet(context, parentLayout, "1", 3 * BLOCKSIZE + bulletOffset, baseLineY + bulletOffset);
        insertBaseLine(context, crUtil, parentLayout, 8 * BLOCKSIZE, 11 * BLOCKSIZE, BLOCKSIZE * 2 + baseLineY, new String[]{"A", "B", "3.0"});
        insertText(context, parentLayout, R.string.showans_t1sc5_inst2, 3 * BLOCKSIZE, 3 * BLOCKSIZE + baseLineY, false);

        // Each step starts below the previous step's text. Step 2 text is at 7 + 6 = 13 blocks,
        // and step 3 starts at 15.
        baseLineY = BLOCKSIZE * 7;

        insertTextBullet(context, parentLayout, "2", 3 * BLOCKSIZE + bulletOffset, baseLineY + bulletOffset);
        insertBaseLine(context, crUtil, parentLayout, 8 * BLOCKSIZE, 11 * BLOCKSIZE, BLOCKSIZE * 5 + baseLineY, new String[]{"A", "B", "3.0"});

        int radiusArc = 5 * BLOCKSIZE;
        // Arc origin is the centre minus the radius, the corner of the circle's bounding square.
        // With BLOCKSIZE 40, the centre A at (320, 480) and a radius of 200 give (120, 280).
        int pointA_X = 8 * BLOCKSIZE - radiusArc;
        int pointA_Y = baseLineY + BLOCKSIZE * 5 - radiusArc;

        crUtil.createStrokeArc(context, parentLayout, new int[]{pointA_X, pointA_Y}, arcColor, radiusArc, -40, -25);
        radiusArc = 4 * BLOCKSIZE;

        int pointB_X = 11 * BLOCKSIZE - radiusArc;
        int pointB_Y = baseLineY + BLOCKSIZE * 5 - radiusArc;

        crUtil.createStrokeArc(context, parentLayout, new int[]{pointB_X, pointB_Y}, arcColor, radiusArc, -80, -20);

        // C is drawn directly above B at 4 blocks and is 5 blocks from A, since 3, 4, 5 is a right
        // triangle. It therefore lies on both arcs. Moving it or changing a radius breaks that.
        crUtil.createVertex(context, parentLayout, -1, vertexColor, new int[]{11 * BLOCKSIZE, BLOCKSIZE + baseLineY}, VERTEXRADIUS);
        crUtil.createText(context, parentLayout, -1, new Integer[]{11 * BLOCKSIZE - (offsetArr[4]), BLOCKSIZE + baseLineY - yOffsetTxt15}, "C", txtColor, txtSize);

        insertText(context, parentLayout, R.string.showans_t1sc5_inst3, 3 * BLOCKSIZE, baseLineY + 6 * BLOCKSIZE, false);
        baseLineY = BLOCKSIZE * 15;
        insertTextBullet(context, parentLayout, "3", 3 * BLOCKSIZE + bulletOffset, baseLineY + bulletOffset);

        radiusArc = 5 * BLOCKSIZE;
        pointA_X = 8 * BLOCKSIZE - radiusArc;
        pointA_Y = baseLineY + BLOCKSIZE * 5 - radiusArc;

        crUtil.createStrokeArc(context, parentLayout, new int[]{pointA_X, pointA_Y}, arcColor, radiusArc, -40, -25);
        radiusArc = 4 * BLOCKSIZE;

        pointB_X = 11 * BLOCKSIZE - radiusArc;
        pointB_Y = baseLineY + BLOCKSIZE * 5 - radiusArc;

        crUtil.createStrokeArc(context, parentLayout, new int[]{pointB_X, pointB_Y}, arcColor, radiusArc, -80, -20);

        crUtil.createLine(context, parentLayout, new int[][]{{8 * BLOCKSIZE, baseLineY + BLOCKSIZE * 5}, {11 * BLOCKSIZE, baseLineY + BLOCKSIZE}}, lineColor, 2);
        crUtil.createLine(context, parentLayout, new int[][]{{11 * BLOCKSIZE, baseLineY + BLOCKSIZE * 5}, {11 * BLOCKSIZE, baseLineY + BLOCKSIZE}}, lineColor, 2);

        crUtil.createVertex(context, parentLayout, -1, vertexColor, new int[]{11 * BLOCKSIZE, BLOCKSIZE + baseLineY}, VERTEXRADIUS);
        crUtil.createText(context, parentLayout, -1, new Integer[]{11 * BLOCKSIZE - (offsetArr[4]), BLOCKSIZE + baseLineY - yOffsetTxt15}, "C", txtColor, txtSize);

        // Side labels match the arc radii in blocks: AC = 5.0 and BC = 4.0.
        crUtil.createText(context, parentLayout, -1, new Integer[]{8 * BLOCKSIZE + HALFBLOCKSIZE, ViewHelper.scaledOffset(BLOCKSIZE, 3, baseLineY)}, "5.0", txtColor, txtSize);
        crUtil.createText(context, parentLayout, -1, new Integer[]{11 * BLOCKSIZE + HALFBLOCKSIZE, ViewHelper.scaledOffset(BLOCKSIZE, 3, baseLineY)}, "4.0", txtColor, txtSize);

        insertBaseLine(context, crUtil, parentLayout, 8 * BLOCKSIZE, 11 * BLOCKSIZE, BLOCKSIZE * 5 + baseLineY, new String[]{"A", "B", "3.0"});
        insertText(context, parentLayout, R.string.showans_t1sc5_inst4, 3 * BLOCKSIZE, 6 * BLOCKSIZE + baseLineY, false);
    }

    public void showAnsT1Screen7(Context context, CanvasResourceUtil crUtil, RelativeLayout parentLayout) {
        initAnsOffset(context);

        insertText(context, parentLayout, R.string.showans_t1sc7_inst1, 3 * BLOCKSIZE, BLOCKSIZE / 2, true);

        int baseLineY = BLOCKSIZE * 2;
        insertTextBullet(context, parentLayout, "1", 3 * BLOCKSIZE + bulletOffset, baseLineY + bulletOffset);
        insertBaseLine(context, crUtil, parentLayout, 8 * BLOCKSIZE, 14 * BLOCKSIZE, BLOCKSIZE * 2 + baseLineY, new String[]{"A", "C", "6.0"});

        insertText(context, parentLayout, R.string.showans_t1sc7_inst2, 3 * BLOCKSIZE, 3 * BLOCKSIZE + baseLineY, false);

        // Radii of the arcs drawn from A and from C
        int radiusArcA = 3 * BLOCKSIZE + (BLOCKSIZE / 2);
        // The base AC is 6 blocks. Radii of 3.5 and 4.5 blocks make the arcs cross about 2.33
        // blocks right of A and 2.61 blocks above the base. The B vertex has to land on that
        // crossing.
        int radiusArcC = 4 * BLOCKSIZE + (BLOCKSIZE / 2);
        baseLineY = BLOCKSIZE * 7;

        insertTextBullet(context, parentLayout, "2", 3 * BLOCKSIZE + bulletOffset, baseLineY + bulletOffset);
        insertBaseLine(context, crUtil, parentLayout, 8 * BLOCKSIZE, 14 * BLOCKSIZE, BLOCKSIZE * 4 + baseLineY, new String[]{"A", "C", "6.0"});

        int pointA_X = 8 * BLOCKSIZE - radiusArcA;
        int pointA_Y = baseLineY + BLOCKSIZE * 4 - radiusArcA;

        // Negative angles keep both B arcs short and above AC, over their crossing. The D arcs in
        // steps 4 and 5 use positive angles to sit below AC.
        crUtil.createStrokeArc(context, parentLayout, new int[]{pointA_X, pointA_Y}, arcColor, radiusArcA, -35, -30);

        int pointB_X = 14 * BLOCKSIZE - radiusArcC;
        int pointB_Y = baseLineY + BLOCKSIZE * 4 - radiusArcC;

        crUtil.createStrokeArc(context, parentLayout, new int[]{pointB_X, pointB_Y}, arcColor, radiusArcC, -160, 30);

        //Point B
        crUtil.createVertex(context, parentLayout, -1, vertexColor, new int[]{10 * BLOCKSIZE + offsetArr[4 * 4], baseLineY + BLOCKSIZE + offsetArr[18]}, VERTEXRADIUS);
        crUtil.createText(context, parentLayout, -1, new Integer[]{10 * BLOCKSIZE + offsetArr[4 * 3], baseLineY + BLOCKSIZE}, "B", txtColor, txtSize);

        insertText(context, parentLayout, R.string.showans_t1sc7_inst3, 3 * BLOCKSIZE, 5 * BLOCKSIZE + baseLineY, false);
        // Step 2 text ends at 7 + 5 = 12 blocks. Step 3 starts at 14 so its two text lines at 19
        // and 21 blocks fit before step 4 at 23.
        baseLineY = BLOCKSIZE * 14;

        insertTextBullet(context, parentLayout, "3", 3 * BLOCKSIZE + bulletOffset, baseLineY + bulletOffset);

        pointA_X = 8 * BLOCKSIZE - radiusArcA;
        pointA_Y = baseLineY + BLOCKSIZE * 4 - radiusArcA;

        crUtil.createStrokeArc(context, parentLayout, new int[]{pointA_X, pointA_Y}, arcColor, radiusArcA, -35, -30);

        pointB_X = 14 * BLOCKSIZE - radiusArcC;
        pointB_Y = baseLineY + BLOCKSIZE * 4 - radiusArcC;

        crUtil.createStrokeArc(context, parentLayout, new int[]{pointB_X, pointB_Y}, arcColor, radiusArcC, -160, 30);

        crUtil.createLine(context, parentLayout, new int[][]{{8 * BLOCKSIZE, baseLineY + BLOCKSIZE * 4}, {10 * BLOCKSIZE + offsetArr[4 * 4], baseLineY + BLOCKSIZE + offsetArr[18]}}, lineColor, 2);
        crUtil.createLine(context, parentLayout, new int[][]{{14 * BLOCKSIZE, baseLineY + BLOCKSIZE * 4}, {10 * BLOCKSIZE + offsetArr[4 * 4], baseLineY + BLOCKSIZE + offsetArr[18]}}, lineColor, 2);

        crUtil.createVertex(context, parentLayout, -1, vertexColor, new int[]{10 * BLOCKSIZE + offsetArr[4 * 4], baseLineY + BLOCKSIZE + offsetArr[18]}, VERTEXRADIUS);
        crUtil.createText(context, parentLayout, -1, new Integer[]{10 * BLOCKSIZE + offsetArr[4 * 3], baseLineY + BLOCKSIZE}, "B", txtColor, txtSize);

        // The printed lengths 3.5 and 4.5 must stay equal to radiusArcA and radiusArcC in blocks.
        crUtil.createText(context, parentLayout, -1,
                new Integer[]{8 * BLOCKSIZE + offsetArr[4 * 3], (baseLineY + 2 * BLOCKSIZE + offsetArr[4 * 4])}, "3.5", txtColor, txtSize);
        crUtil.createText(context, parentLayout, -1,
                new Integer[]{12 * BLOCKSIZE, (baseLineY + BLOCKSIZE * 2 + offsetArr[4 * 4])}, "4.5", txtColor, txtSize);

        insertBaseLine(context, crUtil, parentLayout, 8 * BLOCKSIZE, 14 * BLOCKSIZE, BLOCKSIZE * 4 + baseLineY, new String[]{"A", "C", "6.0"});
        insertText(context, parentLayout, R.string.showans_t1sc7_inst4, 3 * BLOCKSIZE, 5 * BLOCKSIZE + baseLineY, false);

        insertText(context, parentLayout, R.string.showans_t1sc7_inst5, 3 * BLOCKSIZE, 7 * BLOCKSIZE + baseLineY, true);

        // Step 3 still shows B. Step 4 redraws the B construction and adds D underneath, so each
        // step's figure stands on its own.
        baseLineY = BLOCKSIZE * 23;

        insertTextBullet(context, parentLayout, "4", 3 * BLOCKSIZE + bulletOffset, baseLineY + bulletOffset);

        pointA_X = 8 * BLOCKSIZE - radiusArcA;
        pointA_Y = baseLineY + BLOCKSIZE * 4 - radiusArcA;

        crUtil.createStrokeArc(context, parentLayout, new int[]{pointA_X, pointA_Y}, arcColor, radiusArcA, -35, -30);

        pointB_X = 14 * BLOCKSIZE - radiusArcC;
        pointB_Y = baseLineY + BLOCKSIZE * 4 - radiusArcC;

        crUtil.createStrokeArc(context, parentLayout, new int[]{pointB_X, pointB_Y}, arcColor, radiusArcC, -160, 30);

        crUtil.createLine(context, parentLayout, new int[][]{{8 * BLOCKSIZE, baseLineY + BLOCKSIZE * 4}, {10 * BLOCKSIZE + offsetArr[4 * 4], baseLineY + BLOCKSIZE + offsetArr[18]}}, lineColor, 2);
        crUtil.createLine(context, parentLayout, new int[][]{{14 * BLOCKSIZE, baseLineY + BLOCKSIZE * 4}, {10 * BLOCKSIZE + offsetArr[4 * 4], baseLineY + BLOCKSIZE + offsetArr[18]}}, lineColor, 2);

        crUtil.createVertex(context, parentLayout, -1, vertexColor, new int[]{10 * BLOCKSIZE + offsetArr[4 * 4], baseLineY + BLOCKSIZE + offsetArr[18]}, VERTEXRADIUS);
        crUtil.createText(context, parentLayout, -1, new Integer[]{10 * BLOCKSIZE + offsetArr[4 * 3], baseLineY + BLOCKSIZE}, "B", txtColor, txtSize);

        crUtil.createText(context, parentLayout, -1,
                new Integer[]{8 * BLOCKSIZE + offsetArr[4 * 3], baseLineY + 2 * BLOCKSIZE + offsetArr[4 * 4]}, "3.5", txtColor, txtSize);
        crUtil.createText(context, parentLayout, -1,
                new Integer[]{12 * BLOCKSIZE, baseLineY + 2 * BLOCKSIZE + offsetArr[4 * 4]}, "4.5", txtColor, txtSize);

        // The D arcs have radius 5 blocks from A and 3 blocks from C. They meet about 4.33 blocks
        // right of A and 2.49 blocks below the base, where the D vertex is placed.
        int radiusArc = 5 * BLOCKSIZE;
        pointA_X = 8 * BLOCKSIZE - (radiusArc);
        pointA_Y = baseLineY + BLOCKSIZE * 4 - (radiusArc);

        crUtil.createStrokeArc(context, parentLayout, new int[]{pointA_X, pointA_Y}, arcColor, radiusArc, 20, 32);

        radiusArc = 3 * BLOCKSIZE;
        pointB_X = 14 * BLOCKSIZE - (radiusArc);
        pointB_Y = baseLineY + BLOCKSIZE * 4 - (radiusArc);

        crUtil.createStrokeArc(context, parentLayout, new int[]{pointB_X, pointB_Y}, arcColor, radiusArc, 100, 35);

        // Index 24 is the same vertical offset used for D in step 5 and for its 5.0 and 3.0
        // labels, so all of these stay aligned.
        crUtil.createVertex(context, parentLayout, -1, vertexColor, new int[]{12 * BLOCKSIZE + offsetArr[4 * 4], 6 * BLOCKSIZE + baseLineY + offsetArr[6 * 4]}, VERTEXRADIUS);
        crUtil.createText(context, parentLayout, -1, new Integer[]{12 * BLOCKSIZE + offsetArr[14], 7 * BLOCKSIZE + baseLineY + offsetArr[2 * 4]}, "D", txtColor, txtSize);

        insertBaseLine(context, crUtil, parentLayout, 8 * BLOCKSIZE, 14 * BLOCKSIZE, BLOCKSIZE * 4 + baseLineY, new String[]{"A", "C", "6.0"});
        insertText(context, parentLayout, R.string.showans_t1sc7_inst6, 3 * BLOCKSIZE, 8 * BLOCKSIZE + baseLineY, false);

        // Step 4 text runs to 23 + 8 = 31 blocks, and step 5 starts at 34.
        baseLineY = BLOCKSIZE * 34;

        insertTextBullet(context, parentLayout, "5", 3 * BLOCKSIZE + bulletOffset, baseLineY + bulletOffset);

        pointA_X = 8 * BLOCKSIZE - radiusArcA;
        pointA_Y = baseLineY + BLOCKSIZE * 4 - radiusArcA;

        crUtil.createStrokeArc(context, parentLayout, new int[]{pointA_X, pointA_Y}, arcColor, radiusArcA, -35, -30);

        pointB_X = 14 * BLOCKSIZE - radiusArcC;
        pointB_Y = baseLineY + BLOCKSIZE * 4 - radiusArcC;

        crUtil.createStrokeArc(context, parentLayout, new int[]{pointB_X, pointB_Y}, arcColor, radiusArcC, -160, 30);

        crUtil.createLine(context, parentLayout, new int[][]{{8 * BLOCKSIZE, baseLineY + BLOCKSIZE * 4}, {10 * BLOCKSIZE + offsetArr[3 * 4], baseLineY + BLOCKSIZE + offsetArr[18]}}, lineColor, 2);
        crUtil.createLine(context, parentLayout, new int[][]{{14 * BLOCKSIZE, baseLineY + BLOCKSIZE * 4}, {10 * BLOCKSIZE + offsetArr[3 * 4], baseLineY + BLOCKSIZE + offsetArr[18]}}, lineColor, 2);

        crUtil.createVertex(context, parentLayout, -1, vertexColor, new int[]{10 * BLOCKSIZE + offsetArr[4 * 4], baseLineY + BLOCKSIZE + offsetArr[18]}, VERTEXRADIUS);
        crUtil.createText(context, parentLayout, -1, new Integer[]{10 * BLOCKSIZE + offsetArr[4 * 3], baseLineY + BLOCKSIZE}, "B", txtColor, txtSize);

        crUtil.createText(context, parentLayout, -1,
                new Integer[]{8 * BLOCKSIZE + offsetArr[4 * 3], baseLineY + 2 * BLOCKSIZE + offsetArr[4 * 4]}, "3.5", txtColor, txtSize);
        crUtil.createText(context, parentLayout, -1,
                new Integer[]{12 * BLOCKSIZE, baseLineY + 2 * BLOCKSIZE + offsetArr[4 * 4]}, "4.5", txtColor, txtSize);

        radiusArc = 5 * BLOCKSIZE;
        pointA_X = 8 * BLOCKSIZE - (radiusArc);
        pointA_Y = baseLineY + BLOCKSIZE * 4 - (radiusArc);

        crUtil.createStrokeArc(context, parentLayout, new int[]{pointA_X, pointA_Y}, arcColor, radiusArc, 20, 32);

        radiusArc = 3 * BLOCKSIZE;
        pointB_X = 14 * BLOCKSIZE - (radiusArc);
        pointB_Y = baseLineY + BLOCKSIZE * 4 - (radiusArc);

        crUtil.createStrokeArc(context, parentLayout, new int[]{pointB_X, pointB_Y}, arcColor, radiusArc, 100, 35);

        crUtil.createLine(context, parentLayout, new int[][]{{8 * BLOCKSIZE, baseLineY + BLOCKSIZE * 4}, {12 * BLOCKSIZE + offsetArr[4 * 4], 6 * BLOCKSIZE + baseLineY + offsetArr[6 * 4]}}, lineColor, 2);
        crUtil.createLine(context, parentLayout, new int[][]{{14 * BLOCKSIZE, baseLineY + BLOCKSIZE * 4}, {12 * BLOCKSIZE + offsetArr[4 * 4], 6 * BLOCKSIZE + baseLineY + offsetArr[6 * 4]}}, lineColor, 2);

        crUtil.createVertex(context, parentLayout, -1, vertexColor, new int[]{12 * BLOCKSIZE + offsetArr[4 * 4], 6 * BLOCKSIZE + baseLineY + offsetArr[6 * 4]}, VERTEXRADIUS);
        crUtil.createText(context, parentLayout, -1, new Integer[]{12 * BLOCKSIZE + offsetArr[14], 7 * BLOCKSIZE + baseLineY + offsetArr[2 * 4]}, "D", txtColor, txtSize);

        // These labels must match the D arc radii in blocks: AD = 5.0 and CD = 3.0.
        crUtil.createText(context, parentLayout, -1,
                new Integer[]{9 * BLOCKSIZE + offsetArr[4 * 4], 5 * BLOCKSIZE + baseLineY + offsetArr[6 * 4]}, "5.0", txtColor, txtSize);
        crUtil.createText(context, parentLayout, -1,
                new Integer[]{13 * BLOCKSIZE + offsetArr[4 * 4], 5 * BLOCKSIZE + baseLineY + offsetArr[6 * 4]}, "3.0", txtColor, txtSize);

        insertBaseLine(context, crUtil, parentLayout, 8 * BLOCKSIZE, 14 * BLOCKSIZE, BLOCKSIZE * 4 + baseLineY, new String[]{"A", "C", "6.0"});
        insertText(context, parentLayout, R.string.showans_t1sc7_inst7, 3 * BLOCKSIZE, 8 * BLOCKSIZE + baseLineY, false);

        insertText(context, parentLayout, R.string.showans_t1sc7_inst8, 3 * BLOCKSIZE, 9 * BLOCKSIZE + baseLineY, true);
    }

}
