package com.bradenor.dalbetro.interaction.g08.s01.l04.commonclasses;

import android.content.Context;
import android.widget.RelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;

/**
 * Draws the worked-answer figures for one screen on a canvas layer. offsetArr is read up to index
 * 24, so initAnsOffset must leave it with at least 25 entries.
 */
public class PracGeoShowAnsClass {
    public int arcColor;
    public int bulletOffset;
    public int lineColor;
    public int[] offsetArr;
    public int txtColor;
    public int txtSize;
    public int vertexColor;
    public final int BLOCKSIZE;
    public final int VERTEXRADIUS;

    /**
     * Stacks five numbered stages down the parent view. Each stage redraws the earlier stage's
     * figure in full and adds its new strokes, so every stage stands on its own.
     */
    public void showAnsT1Screen9(Context context, CanvasResourceUtil canvasRes, RelativeLayout parentView) {
        // Must run before anything below reads offsetArr or bulletOffset.
        initAnsOffset(context);

        // Question Text
        insertText(context, parentView, R.string.showans_t1sc9_inst1, BLOCKSIZE * 3, BLOCKSIZE / 2, true);

        // The base line runs from 8 to 13 blocks, a length of 5 blocks. This matches the "5.0"
        // marker, so one block stands for one unit in the figure.
        int questionX = BLOCKSIZE * 8;
        int questionBigspace = BLOCKSIZE * 13;
        int questionSmallspace = BLOCKSIZE * 4;
        int bullet1Y = BLOCKSIZE * 2;
        // All stages pass this same marker array, so every base line is labelled alike.
        String[] markersArr = {"D", "B", "5.0"};

        // Qno screen 1
        insertTextBullet(context, parentView, "1", BLOCKSIZE * 3 + bulletOffset, bullet1Y + bulletOffset);

        // Question Base Line
        insertBaseLine(context, canvasRes, parentView, questionX, questionBigspace, BLOCKSIZE * 2 + bullet1Y, markersArr);
        // Question Text
        insertText(context, parentView, R.string.showans_t1sc9_inst2, BLOCKSIZE * 3, BLOCKSIZE * 3 + bullet1Y, false);

        // This is 3.5 blocks, matching the "3.5" side labels at one block per unit. For BLOCKSIZE
        // 20 it gives 10 + 60 = 70. BLOCKSIZE / 2 is integer division, so an odd BLOCKSIZE loses
        // half a pixel.
        int arcradius = BLOCKSIZE / 2 + BLOCKSIZE * 3;

        // 2nd Screen layout
        int bullet2Y = BLOCKSIZE * 7;
        insertTextBullet(context, parentView, "2", BLOCKSIZE * 3 + bulletOffset, bullet2Y + bulletOffset);
        // The base line sits 4 blocks below its bullet. For BLOCKSIZE 20: 140 + 80 = 220.
        int q1Y = bullet2Y + questionSmallspace;
        // Question Baseline
        insertBaseLine(context, canvasRes, parentView, questionX, questionBigspace, q1Y, markersArr);

        // Arc for parallel lines in the figure
        // parallel lines sign
        int arcLeftX = questionX - arcradius;
        int[] arcCenter = new int[2];
        arcCenter[0] = arcLeftX;
        arcCenter[1] = q1Y - arcradius;
        // The arc centres, radius and angles here are reused unchanged in stages 3 to 5, so the
        // repeated marks line up from stage to stage.
        canvasRes.createStrokeArc(context, parentView, arcCenter, arcColor, arcradius, -30, -25);

        // for 2nd line
        int arcRightX = questionBigspace - arcradius;
        arcCenter = new int[2];
        arcCenter[0] = arcRightX;
        arcCenter[1] = q1Y - arcradius;
        canvasRes.createStrokeArc(context, parentView, arcCenter, arcColor, arcradius, -150, 35);

        // Question Vertex-A
        int[] vertexCenter = new int[2];
        // The same x and y expression for A is repeated in stages 3 to 5, both for the vertex and
        // for the line ends. Change them together or the lines will miss the dot.
        vertexCenter[0] = BLOCKSIZE * 10 + offsetArr[24];
        vertexCenter[1] = bullet2Y + BLOCKSIZE + offsetArr[24];
        canvasRes.createVertex(context, parentView, -1, vertexColor, vertexCenter, VERTEXRADIUS);

        // Question Vertex - A Lable
        canvasRes.createText(context, parentView, -1, new Integer[]{BLOCKSIZE * 10 + offsetArr[18], bullet2Y + BLOCKSIZE + offsetArr[6]}, "A", txtColor, txtSize);

        // The stage text goes 5 blocks below the bullet, clear of the figure.
        insertText(context, parentView, R.string.showans_t1sc9_inst3, BLOCKSIZE * 3, BLOCKSIZE * 5 + bullet2Y, false);

        // 3rd screen layout
        int bullet3Y = BLOCKSIZE * 14;
        // The bullets sit at 2, 7, 14, 23 and 34 blocks. Each gap is two blocks larger than the
        // one before, to fit the extra figure rows and text lines of the later stages.
        insertTextBullet(context, parentView, "3", BLOCKSIZE * 3 + bulletOffset, bullet3Y + bulletOffset);
        int q2Y = bullet3Y + questionSmallspace;

        // Arc for parallel lines in the figure screen 3
        // parallel lines sign
        arcCenter = new int[2];
        arcCenter[0] = arcLeftX;
        arcCenter[1] = q2Y - arcradius;
        canvasRes.createStrokeArc(context, parentView, arcCenter, arcColor, arcradius, -30, -25);

        // for 2nd line
        arcCenter = new int[2];
        arcCenter[0] = arcRightX;
        arcCenter[1] = q2Y - arcradius;
        canvasRes.createStrokeArc(context, parentView, arcCenter, arcColor, arcradius, -150, 35);

        // lines attached from the base line ends to A
        int[][] fincirclePoints1 = {{questionX, q2Y}, {BLOCKSIZE * 10 + offsetArr[24], bullet3Y + BLOCKSIZE + offsetArr[24]}};
        // The end point equals the vertex centre drawn below, so both lines meet at the middle of
        // the A dot.
        canvasRes.createLine(context, parentView, fincirclePoints1, lineColor, 2);
        int[][] fincirclePoints2 = {{questionBigspace, q2Y}, {BLOCKSIZE * 10 + offsetArr[24], bullet3Y + BLOCKSIZE + offsetArr[24]}};
        canvasRes.createLine(context, parentView, fincirclePoints2, lineColor, 2);

        // Question Vertex-A
        vertexCenter = new int[2];
        vertexCenter[0] = BLOCKSIZE * 10 + offsetArr[24];
        vertexCenter[1] = bullet3Y + BLOCKSIZE + offsetArr[24];
        canvasRes.createVertex(context, parentView, -1, vertexColor, vertexCenter, VERTEXRADIUS);
        // Question Vertex - A Lable
        canvasRes.createText(context, parentView, -1, new Integer[]{BLOCKSIZE * 10 + offsetArr[18], bullet3Y + BLOCKSIZE + offsetArr[6]}, "A", txtColor, txtSize);
        // Question side length Labels
        canvasRes.createText(context, parentView, -1, new Integer[]{offsetArr[22] + questionX, BLOCKSIZE * 2 + bullet3Y + offsetArr[16]}, "3.5", txtColor, txtSize);
        // The right label is placed one block left of the base line's end, while the left label
        // uses offsetArr[22] from its start.
        canvasRes.createText(context, parentView, -1, new Integer[]{questionBigspace - BLOCKSIZE, BLOCKSIZE * 2 + bullet3Y + offsetArr[16]}, "3.5", txtColor, txtSize);
        // line markers
        insertBaseLine(context, canvasRes, parentView, questionX, questionBigspace, q2Y, markersArr);

        // 3rd Question Text
        insertText(context, parentView, R.string.showans_t1sc9_inst4, BLOCKSIZE * 3, BLOCKSIZE * 5 + bullet3Y, false);
        insertText(context, parentView, R.string.showans_t1sc9_inst5, BLOCKSIZE * 3, BLOCKSIZE * 7 + bullet3Y, true);

        // 4th screen layout
        int bullet4Y = BLOCKSIZE * 23;
        insertTextBullet(context, parentView, "4", BLOCKSIZE * 3 + bulletOffset, bullet4Y + bulletOffset);
        int q3Y = bullet4Y + questionSmallspace;
        // Shared by the arcs above and below the base line, so all four arcs in this stage have
        // the same centres.
        int q3ArcY = q3Y - arcradius;

        // Arc for parallel lines in the figure screen 4
        // parallel lines sign
        arcCenter = new int[2];
        arcCenter[0] = arcLeftX;
        arcCenter[1] = q3ArcY;
        canvasRes.createStrokeArc(context, parentView, arcCenter, arcColor, arcradius, -30, -25);

        // for 2nd line
        canvasRes.createStrokeArc(context, parentView, new int[]{arcRightX, q3ArcY}, arcColor, arcradius, -150, 35);

        // lines attached from the base line ends to A
        int[][] f1PQRm1Points1 = {{questionX, q3Y}, {BLOCKSIZE * 10 + offsetArr[24], bullet4Y + BLOCKSIZE + offsetArr[24]}};
        canvasRes.createLine(context, parentView, f1PQRm1Points1, lineColor, 2);
        int[][] m1aPoints2 = {{questionBigspace, q3Y}, {BLOCKSIZE * 10 + offsetArr[24], bullet4Y + BLOCKSIZE + offsetArr[24]}};
        canvasRes.createLine(context, parentView, m1aPoints2, lineColor, 2);

        // Question Vertex-A
        vertexCenter = new int[2];
        vertexCenter[0] = BLOCKSIZE * 10 + offsetArr[24];
        vertexCenter[1] = bullet4Y + BLOCKSIZE + offsetArr[24];
        canvasRes.createVertex(context, parentView, -1, vertexColor, vertexCenter, VERTEXRADIUS);
        // Question Vertex - A Lable
        canvasRes.createText(context, parentView, -1, new Integer[]{BLOCKSIZE * 10 + offsetArr[18], bullet4Y + BLOCKSIZE + offsetArr[6]}, "A", txtColor, txtSize);
        // Question side length Labels
        canvasRes.createText(context, parentView, -1, new Integer[]{offsetArr[22] + questionX, BLOCKSIZE * 2 + bullet4Y + offsetArr[16]}, "3.5", txtColor, txtSize);
        canvasRes.createText(context, parentView, -1, new Integer[]{questionBigspace - BLOCKSIZE, BLOCKSIZE * 2 + bullet4Y + offsetArr[16]}, "3.5", txtColor, txtSize);

        // Arcs below the base line
        canvasRes.createStrokeArc(context, parentView, new int[]{arcLeftX, q3ArcY}, arcColor, arcradius, 35, 25);
        // These lower arcs use the same centres and radius as the upper pair; only the start and
        // sweep angles differ.
        canvasRes.createStrokeArc(context, parentView, new int[]{arcRightX, q3ArcY}, arcColor, arcradius, 120, 30);

        // big point for C
        int[] bigpointCcoordinate = {BLOCKSIZE * 10 + offsetArr[24], BLOCKSIZE * 2 + q3Y + offsetArr[24]};
        // C sits 2 blocks below the base line. For BLOCKSIZE 20: q3Y = 460 + 80 = 540, so C is at
        // y 580 plus the offset.
        canvasRes.createVertex(context, parentView, -1, vertexColor, bigpointCcoordinate, VERTEXRADIUS);
        // Point C lable
        canvasRes.createText(context, parentView, -1, new Integer[]{BLOCKSIZE * 10 + offsetArr[20], BLOCKSIZE * 7 + bullet4Y + offsetArr[6]}, "C", txtColor, txtSize);

        // line markers
        insertBaseLine(context, canvasRes, parentView, questionX, questionBigspace, q3Y, markersArr);
        // 4th Question Text
        insertText(context, parentView, R.string.showans_t1sc9_inst6, BLOCKSIZE * 3, BLOCKSIZE * 8 + bullet4Y, false);
        // The second text line is placed only offsetArr[24] below the first.
        insertText(context, parentView, R.string.showans_t1sc9_inst7, BLOCKSIZE * 3, BLOCKSIZE * 8 + bullet4Y + offsetArr[24], false);

        // 5th screen layout
        int bullet5Y = BLOCKSIZE * 34;
        insertTextBullet(context, parentView, "5", BLOCKSIZE * 3 + bulletOffset, bullet5Y + bulletOffset);
        int q4Y = bullet5Y + questionSmallspace;
        int q4ArcY = q4Y - arcradius;

        // Arc for parallel lines in the figure screen 5
        // parallel lines sign
        arcCenter = new int[2];
        arcCenter[0] = arcLeftX;
        arcCenter[1] = q4ArcY;
        canvasRes.createStrokeArc(context, parentView, arcCenter, arcColor, arcradius, -30, -25);

        // for 2nd line
        canvasRes.createStrokeArc(context, parentView, new int[]{arcRightX, q4ArcY}, arcColor, arcradius, -150, 35);

        // lines attached from the base line ends to A
        int[][] lineToA1 = {{questionX, q4Y}, {BLOCKSIZE * 10 + offsetArr[24], bullet5Y + BLOCKSIZE + offsetArr[24]}};
        canvasRes.createLine(context, parentView, lineToA1, lineColor, 2);
        int[][] lineToA2 = {{questionBigspace, q4Y}, {BLOCKSIZE * 10 + offsetArr[24], bullet5Y + BLOCKSIZE + offsetArr[24]}};
        canvasRes.createLine(context, parentView, lineToA2, lineColor, 2);

        // Question Vertex-A
        vertexCenter = new int[2];
        vertexCenter[0] = BLOCKSIZE * 10 + offsetArr[24];
        vertexCenter[1] = bullet5Y + BLOCKSIZE + offsetArr[24];
        canvasRes.createVertex(context, parentView, -1, vertexColor, vertexCenter, VERTEXRADIUS);
        // Question Vertex - A Lable
        canvasRes.createText(context, parentView, -1, new Integer[]{BLOCKSIZE * 10 + offsetArr[18], bullet5Y + BLOCKSIZE + offsetArr[6]}, "A", txtColor, txtSize);
        // Question side length Labels
        canvasRes.createText(context, parentView, -1, new Integer[]{offsetArr[22] + questionX, BLOCKSIZE * 2 + bullet5Y + offsetArr[16]}, "3.5", txtColor, txtSize);
        canvasRes.createText(context, parentView, -1, new Integer[]{questionBigspace - BLOCKSIZE, BLOCKSIZE * 2 + bullet5Y + offsetArr[16]}, "3.5", txtColor, txtSize);

        // Arcs below the base line
        canvasRes.createStrokeArc(context, parentView, new int[]{arcLeftX, q4ArcY}, arcColor, arcradius, 35, 25);
        canvasRes.createStrokeArc(context, parentView, new int[]{arcRightX, q4ArcY}, arcColor, arcradius, 120, 30);

        // lines attached from the base line ends to C
        int[][] lineToC1 = {{questionX, BLOCKSIZE * 4 + bullet5Y}, {BLOCKSIZE * 10 + offsetArr[24], BLOCKSIZE * 2 + q4Y + offsetArr[24]}};
        // BLOCKSIZE * 4 + bullet5Y equals q4Y, because questionSmallspace is 4 blocks. If
        // questionSmallspace changes, these starts will no longer meet the base line ends.
        canvasRes.createLine(context, parentView, lineToC1, lineColor, 2);
        int[][] lineToC2 = {{questionBigspace, BLOCKSIZE * 4 + bullet5Y}, {BLOCKSIZE * 10 + offsetArr[24], BLOCKSIZE * 2 + q4Y + offsetArr[24]}};
        canvasRes.createLine(context, parentView, lineToC2, lineColor, 2);

        // big point for C
        int[] bigpointC2coordinate = {BLOCKSIZE * 10 + offsetArr[24], BLOCKSIZE * 2 + q4Y + offsetArr[24]};
        // Must match the lineToC end points above so that both lines end at the C dot.
        canvasRes.createVertex(context, parentView, -1, vertexColor, bigpointC2coordinate, VERTEXRADIUS);
        // Point C lable
        canvasRes.createText(context, parentView, -1, new Integer[]{BLOCKSIZE * 10 + offsetArr[20], BLOCKSIZE * 7 + bullet5Y + offsetArr[6]}, "C", txtColor, txtSize);
        // Lower side length Labels
        canvasRes.createText(context, parentView, -1, new Integer[]{offsetArr[22] + questionX, BLOCKSIZE * 5 + bullet5Y + offsetArr[24]}, "3.5", txtColor, txtSize);
        // These labels are 5 blocks below the bullet, one block under the base line, next to the
        // lower sides.
        canvasRes.createText(context, parentView, -1, new Integer[]{questionBigspace - BLOCKSIZE, BLOCKSIZE * 5 + bullet5Y + offsetArr[24]}, "3.5", txtColor, txtSize);

        // line markers
        insertBaseLine(context, canvasRes, parentView, questionX, questionBigspace, q4Y, markersArr);
        // 5th Question Text
        insertText(context, parentView, R.string.showans_t1sc9_inst8, BLOCKSIZE * 3, BLOCKSIZE * 8 + bullet5Y, false);
        // The last line is 2 blocks below the first, pulled up by offsetArr[24], and ends before
        // the bottom of the layout's 44-block run.
        insertText(context, parentView, R.string.showans_t1sc9_inst9, BLOCKSIZE * 3, BLOCKSIZE * 10 + bullet5Y - offsetArr[24], true);
    }
}
