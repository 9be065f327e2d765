package com.bradenor.dalbetro.interaction.g08.s01.l04.commonclasses;

import android.content.Context;
import android.widget.RelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;

// Draws the answer screens for a practical geometry lesson.
public class PracGeoShowAnsClass {
    public int arcColor;
    public int bulletOffset;
    public int lineColor;
    public int[] offsetArr;
    public int txtColor;
    public int txtSize;
    public int vertexColor;
    /**
     * Every coordinate in the figure is a multiple of BLOCKSIZE, with one block per unit of
     * printed length. AB spans right - left = 13 - 8 = 5 blocks under the label "5.0".
     */
    public final int BLOCKSIZE;
    public final int VERTEXRADIUS;

    // Lays out the step-by-step construction: base AB, arcs locating D and C, and the joining lines.
    public void showAnsT1Screen12(Context ctx, CanvasResourceUtil cru, RelativeLayout parent) {
        // initAnsOffset runs before any offsetArr read. The reads below go up to index 32, so
        // offsetArr must hold at least 33 entries by then or an ArrayIndexOutOfBoundsException is
        // thrown.
        initAnsOffset(ctx);

        insertText(ctx, parent, R.string.showans_t1sc12_inst1, 3 * BLOCKSIZE, BLOCKSIZE / 2, true);
        int left = BLOCKSIZE * 8;
        int right = BLOCKSIZE * 13;
        int baseGap = BLOCKSIZE * 4;
        int currY = BLOCKSIZE * 2;

        // Step 1: base line AB
        insertTextBullet(ctx, parent, "1", 3 * BLOCKSIZE + bulletOffset, currY + bulletOffset);
        insertBaseLine(ctx, cru, parent, left, right, BLOCKSIZE * 2 + currY, new String[]{"A", "B", "5.0"});
        insertText(ctx, parent, R.string.showans_t1sc12_inst2, 3 * BLOCKSIZE, BLOCKSIZE * 3 + currY, false);

        // arc1 is 3.5 blocks, the length labelled "3.5" in later steps. BLOCKSIZE / 2 is integer
        // division, so an odd BLOCKSIZE loses the half block: BLOCKSIZE 25 gives arc1 = 12 + 75 =
        // 87, not 87.5.
        int arc1 = BLOCKSIZE / 2 + BLOCKSIZE * 3;
        int arc2 = BLOCKSIZE / 2 + BLOCKSIZE * 5;
        // Each arc's point is shifted left and up by the same amount as its radius, so arc1 pairs
        // with A at (left, baseY) and arc2 with B at (right, baseY). Keep both shifts equal to the
        // radius when changing one.
        int arc1X = left - arc1;
        int arc2X = right - arc2;

        // Step 2: arcs from A and B meeting at D
        currY = BLOCKSIZE * 7;
        // Each step draws a fresh copy of the figure lower on the screen, so later steps redraw
        // the earlier arcs, lines and labels at their own currY. A change to one step's figure
        // must be repeated in every step after it. Step origins sit at 2, 7, 14, 24, 33 and 41
        // blocks, so each gap must cover its figure and text or the copies overlap.
        insertTextBullet(ctx, parent, "2", 3 * BLOCKSIZE + bulletOffset, currY + bulletOffset);
        // baseY is always 4 blocks below the step's currY, and all arcs, lines and the base line
        // of that step hang off it.
        int baseY = currY + baseGap;
        insertBaseLine(ctx, cru, parent, left, right, baseY, new String[]{"A", "B", "5.0"});
        cru.createStrokeArc(ctx, parent, new int[]{arc1X, baseY - arc1}, arcColor, arc1, -90, 30);
        cru.createStrokeArc(ctx, parent, new int[]{arc2X, baseY - arc2}, arcColor, arc2, -155, 20);
        // D is always at (left + offsetArr[32], currY + offsetArr[28]). The same pair ends AD and
        // BD and later DC, so edit every use together.
        cru.createVertex(ctx, parent, -1, vertexColor, new int[]{offsetArr[32] + left, currY + offsetArr[28]}, VERTEXRADIUS);
        cru.createText(ctx, parent, -1, new Integer[]{offsetArr[18] + left, currY + offsetArr[12]}, "D", txtColor, txtSize);
        insertText(ctx, parent, R.string.showans_t1sc12_inst3, 3 * BLOCKSIZE, baseY + BLOCKSIZE, false);

        // Step 3: join AD and BD
        currY = BLOCKSIZE * 14;
        insertTextBullet(ctx, parent, "3", 3 * BLOCKSIZE + bulletOffset, currY + bulletOffset);
        baseY = currY + baseGap;
        cru.createStrokeArc(ctx, parent, new int[]{arc1X, baseY - arc1}, arcColor, arc1, -90, 30);
        cru.createStrokeArc(ctx, parent, new int[]{arc2X, baseY - arc2}, arcColor, arc2, -155, 20);
        cru.createLine(ctx, parent, new int[][]{{left, baseY}, {offsetArr[32] + left, currY + offsetArr[28]}}, lineColor, 2);
        cru.createLine(ctx, parent, new int[][]{{right, baseY}, {offsetArr[32] + left, currY + offsetArr[28]}}, lineColor, 2);
        cru.createVertex(ctx, parent, -1, vertexColor, new int[]{offsetArr[32] + left, currY + offsetArr[28]}, VERTEXRADIUS);
        cru.createText(ctx, parent, -1, new Integer[]{offsetArr[18] + left, currY + offsetArr[12]}, "D", txtColor, txtSize);
        cru.createText(ctx, parent, -1, new Integer[]{left - BLOCKSIZE + offsetArr[18], BLOCKSIZE * 2 + currY + offsetArr[24]}, "3.5", txtColor, txtSize);
        cru.createText(ctx, parent, -1, new Integer[]{right - BLOCKSIZE - offsetArr[24], BLOCKSIZE * 2 + currY + offsetArr[24]}, "5.0", txtColor, txtSize);
        insertBaseLine(ctx, cru, parent, left, right, baseY, new String[]{"A", "B", "5.0"});
        insertText(ctx, parent, R.string.showans_t1sc12_inst4, 3 * BLOCKSIZE, BLOCKSIZE * 5 + currY, false);
        insertText(ctx, parent, R.string.showans_t1sc12_inst5, 3 * BLOCKSIZE, BLOCKSIZE * 7 + currY, true);

        // Step 4: arcs from A and B meeting at C
        currY = BLOCKSIZE * 24;
        // arc3 is 5.5 blocks and arc4 is 4 blocks, the lengths labelled "5.5" and "4.0" in step 5.
        // Both are measured from the same A and B points as arc1 and arc2.
        int arc3 = BLOCKSIZE / 2 + BLOCKSIZE * 5;
        int arc4 = BLOCKSIZE * 4;
        insertTextBullet(ctx, parent, "4", 3 * BLOCKSIZE + bulletOffset, currY + bulletOffset);
        baseY = currY + baseGap;
        cru.createStrokeArc(ctx, parent, new int[]{arc1X, baseY - arc1}, arcColor, arc1, -90, 30);
        cru.createStrokeArc(ctx, parent, new int[]{arc2X, baseY - arc2}, arcColor, arc2, -155, 20);
        cru.createLine(ctx, parent, new int[][]{{left, baseY}, {offsetArr[32] + left, currY + offsetArr[28]}}, lineColor, 2);
        cru.createLine(ctx, parent, new int[][]{{right, baseY}, {offsetArr[32] + left, currY + offsetArr[28]}}, lineColor, 2);
        cru.createVertex(ctx, parent, -1, vertexColor, new int[]{offsetArr[32] + left, currY + offsetArr[28]}, VERTEXRADIUS);
        cru.createText(ctx, parent, -1, new Integer[]{offsetArr[18] + left, currY + offsetArr[12]}, "D", txtColor, txtSize);
        cru.createText(ctx, parent, -1, new Integer[]{left - BLOCKSIZE + offsetArr[18], BLOCKSIZE * 2 + currY + offsetArr[24]}, "3.5", txtColor, txtSize);
        cru.createText(ctx, parent, -1, new Integer[]{right - BLOCKSIZE - offsetArr[24], BLOCKSIZE * 2 + currY + offsetArr[24]}, "5.0", txtColor, txtSize);
        int arc3X = left - arc3;
        int arc4X = right - arc4;
        cru.createStrokeArc(ctx, parent, new int[]{arc3X, baseY - arc3}, arcColor, arc3, -50, 25);
        cru.createStrokeArc(ctx, parent, new int[]{arc4X, baseY - arc4}, arcColor, arc4, -120, 30);
        // C is always at (right - BLOCKSIZE - offsetArr[2], currY + offsetArr[6]). Lines AC, BC
        // and DC reuse this exact pair, so it must stay in step with the vertex.
        cru.createVertex(ctx, parent, -1, vertexColor, new int[]{right - BLOCKSIZE - offsetArr[2], currY + offsetArr[6]}, VERTEXRADIUS);
        cru.createText(ctx, parent, -1, new Integer[]{right - BLOCKSIZE - offsetArr[6], currY - offsetArr[12]}, "C", txtColor, txtSize);
        insertBaseLine(ctx, cru, parent, left, right, baseY, new String[]{"A", "B", "5.0"});
        insertText(ctx, parent, R.string.showans_t1sc12_inst6, 3 * BLOCKSIZE, BLOCKSIZE * 5 + currY, false);
        // inst7 starts one offsetArr[24] below inst6 at the same x, so that gap must fit one line
        // of inst6.
        insertText(ctx, parent, R.string.showans_t1sc12_inst7, 3 * BLOCKSIZE, BLOCKSIZE * 5 + currY + offsetArr[24], false);

        // Step 5: join AC and BC
        currY = BLOCKSIZE * 33;
        insertTextBullet(ctx, parent, "5", 3 * BLOCKSIZE + bulletOffset, currY + bulletOffset);
        baseY = currY + baseGap;
        cru.createStrokeArc(ctx, parent, new int[]{arc1X, baseY - arc1}, arcColor, arc1, -90, 30);
        cru.createStrokeArc(ctx, parent, new int[]{arc2X, baseY - arc2}, arcColor, arc2, -155, 20);
        cru.createLine(ctx, parent, new int[][]{{left, baseY}, {offsetArr[32] + left, currY + offsetArr[28]}}, lineColor, 2);
        cru.createLine(ctx, parent, new int[][]{{right, baseY}, {offsetArr[32] + left, currY + offsetArr[28]}}, lineColor, 2);
        cru.createVertex(ctx, parent, -1, vertexColor, new int[]{offsetArr[32] + left, currY + offsetArr[28]}, VERTEXRADIUS);
        cru.createText(ctx, parent, -1, new Integer[]{offsetArr[18] + left, currY + offsetArr[12]}, "D", txtColor, txtSize);
        cru.createText(ctx, parent, -1, new Integer[]{left - BLOCKSIZE + offsetArr[18], BLOCKSIZE * 2 + currY + offsetArr[24]}, "3.5", txtColor, txtSize);
        cru.createText(ctx, parent, -1, new Integer[]{right - BLOCKSIZE - offsetArr[24], BLOCKSIZE * 2 + currY + offsetArr[24]}, "5.0", txtColor, txtSize);
        cru.createStrokeArc(ctx, parent, new int[]{arc3X, baseY - arc3}, arcColor, arc3, -50, 25);
        cru.createStrokeArc(ctx, parent, new int[]{arc4X, baseY - arc4}, arcColor, arc4, -120, 30);
        // BLOCKSIZE * 4 + currY equals baseY only while baseGap stays 4 blocks. Changing baseGap
        // alone would leave these lines starting off A and B.
        cru.createLine(ctx, parent, new int[][]{{left, BLOCKSIZE * 4 + currY}, {right - BLOCKSIZE - offsetArr[2], currY + offsetArr[6]}}, lineColor, 2);
        cru.createLine(ctx, parent, new int[][]{{right, BLOCKSIZE * 4 + currY}, {right - BLOCKSIZE - offsetArr[2], currY + offsetArr[6]}}, lineColor, 2);
        cru.createVertex(ctx, parent, -1, vertexColor, new int[]{right - BLOCKSIZE - offsetArr[2], currY + offsetArr[6]}, VERTEXRADIUS);
        cru.createText(ctx, parent, -1, new Integer[]{right - BLOCKSIZE - offsetArr[6], currY - offsetArr[12]}, "C", txtColor, txtSize);
        cru.createText(ctx, parent, -1, new Integer[]{BLOCKSIZE * 2 + left + offsetArr[20], currY + BLOCKSIZE}, "5.5", txtColor, txtSize);
        cru.createText(ctx, parent, -1, new Integer[]{right - offsetArr[12], BLOCKSIZE * 2 + currY}, "4.0", txtColor, txtSize);
        insertBaseLine(ctx, cru, parent, left, right, baseY, new String[]{"A", "B", "5.0"});
        insertText(ctx, parent, R.string.showans_t1sc12_inst8, 3 * BLOCKSIZE, BLOCKSIZE * 5 + currY, false);

        // Final figure: join DC
        currY = BLOCKSIZE * 41;
        insertTextBullet(ctx, parent, "5", 3 * BLOCKSIZE + bulletOffset, currY + bulletOffset);
        baseY = currY + baseGap;
        cru.createStrokeArc(ctx, parent, new int[]{arc1X, baseY - arc1}, arcColor, arc1, -90, 30);
        cru.createStrokeArc(ctx, parent, new int[]{arc2X, baseY - arc2}, arcColor, arc2, -155, 20);
        cru.createLine(ctx, parent, new int[][]{{left, baseY}, {offsetArr[32] + left, offsetArr[28] + currY}}, lineColor, 2);
        cru.createLine(ctx, parent, new int[][]{{right, baseY}, {offsetArr[32] + left, offsetArr[28] + currY}}, lineColor, 2);
        cru.createLine(ctx, parent, new int[][]{{offsetArr[32] + left, offsetArr[28] + currY}, {right - BLOCKSIZE - offsetArr[2], offsetArr[6] + currY}}, lineColor, 2);
        cru.createVertex(ctx, parent, -1, vertexColor, new int[]{offsetArr[32] + left, offsetArr[28] + currY}, VERTEXRADIUS);
        cru.createText(ctx, parent, -1, new Integer[]{offsetArr[18] + left, offsetArr[12] + currY}, "D", txtColor, txtSize);
        cru.createText(ctx, parent, -1, new Integer[]{left - BLOCKSIZE + offsetArr[18], BLOCKSIZE * 2 + currY + offsetArr[24]}, "3.5", txtColor, txtSize);
        cru.createText(ctx, parent, -1, new Integer[]{right - BLOCKSIZE - offsetArr[24], BLOCKSIZE * 2 + currY + offsetArr[24]}, "5.0", txtColor, txtSize);
        cru.createStrokeArc(ctx, parent, new int[]{arc3X, baseY - arc3}, arcColor, arc3, -50, 25);
        cru.createStrokeArc(ctx, parent, new int[]{arc4X, baseY - arc4}, arcColor, arc4, -120, 30);
        cru.createLine(ctx, parent, new int[][]{{left, BLOCKSIZE * 4 + currY}, {right - BLOCKSIZE - offsetArr[2], offsetArr[6] + currY}}, lineColor, 2);
        cru.createLine(ctx, parent, new int[][]{{right, BLOCKSIZE * 4 + currY}, {right - BLOCKSIZE - offsetArr[2], offsetArr[6] + currY}}, lineColor, 2);
        cru.createVertex(ctx, parent, -1, vertexColor, new int[]{right - BLOCKSIZE - offsetArr[2], offsetArr[6] + currY}, VERTEXRADIUS);
        cru.createText(ctx, parent, -1, new Integer[]{right - BLOCKSIZE - offsetArr[6], currY - offsetArr[12]}, "C", txtColor, txtSize);
        cru.createText(ctx, parent, -1, new Integer[]{BLOCKSIZE * 2 + left + offsetArr[20], BLOCKSIZE + currY}, "5.5", txtColor, txtSize);
        cru.createText(ctx, parent, -1, new Integer[]{right - offsetArr[12], BLOCKSIZE * 2 + currY + offsetArr[24]}, "4.0", txtColor, txtSize);
        insertBaseLine(ctx, cru, parent, left, right, baseY, new String[]{"A", "B", "5.0"});
        insertText(ctx, parent, R.string.showans_t1sc12_inst9, 3 * BLOCKSIZE, BLOCKSIZE * 6 + currY, true);
    }
}
