package com.bradenor.dalbetro.interaction.g08.s01.l04.commonclasses;

import android.content.Context;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;

/**
 * Holds the sizes, colours and offsets its drawing methods share. Every position below is a
 * multiple of BLOCKSIZE plus offsetArr entries, so the figure scales with BLOCKSIZE.
 */
public class PracGeoShowAnsClass {

    /**
     * This method reads offsetArr only at indices 4, 8, 12, 16, 22 and 24, so it must hold at
     * least 25 entries before drawing starts.
     */
    public int[] offsetArr;
    public int bulletOffset;
    public int txtSize, txtColor;
    public int vertexColor, lineColor, arcColor;
    public final int BLOCKSIZE, HALFBLOCKSIZE, VERTEXRADIUS;

    /**
     * Draws six numbered steps of a construction on base AB: point D from A and B, then point C,
     * then the joining lines. Each step comes with its instruction text, stacked down theRL. All
     * side labels are fixed strings.
     */
    public void showAnsT1Screen11(Context context, CanvasResourceUtil canvasResourceUtil, RelativeLayout theRL){
        // Called before any drawing, since every step below reads offsetArr and bulletOffset.
        initAnsOffset(context);

        insertText(context, theRL, R.string.showans_t1sc11_inst1, BLOCKSIZE *3, BLOCKSIZE /2, true);

        // Base line AB spans 8 blocks to 12 blocks plus HALFBLOCKSIZE at the same x in every step.
        // Its label is the fixed string 4.5, not a measured length.
        int lineSX = BLOCKSIZE*8, lineEX = BLOCKSIZE*12 + HALFBLOCKSIZE;
        // Radius of the arc about A is 3 blocks plus BLOCKSIZE/2, matching the AD label 3.5. With
        // BLOCKSIZE 20 it is 70. For an odd BLOCKSIZE the integer division drops the remainder, so
        // 21 gives 10 + 63 = 73.
        int arcRadius2 = BLOCKSIZE /2 + BLOCKSIZE *3;
        // Radius of the arc about B is 7 blocks, matching the BD label 7.0. Each arc's position is
        // its centre point (A or B) minus the radius on both axes.
        int arcRadius1 = BLOCKSIZE *7;

        // Each numbered step redraws the whole figure built so far at a new posY (2, 7, 14, 25, 35
        // and 44 blocks). A change to one shape must be copied into every later step that repeats
        // it.
        int posY = BLOCKSIZE *2;
        insertTextBullet(context, theRL, "1", BLOCKSIZE *3 + bulletOffset, BLOCKSIZE *2 + bulletOffset);
        insertBaseLine(context, canvasResourceUtil, theRL, lineSX, lineEX, BLOCKSIZE *2 + posY, new String[]{"A", "B", "4.5"});

        insertText(context, theRL, R.string.showans_t1sc11_inst2, BLOCKSIZE *3, BLOCKSIZE *3 + posY, false);

        // Step 2 shows only the two arcs and point D, with no lines yet.
        posY = BLOCKSIZE *7;
        insertTextBullet(context, theRL, "2", BLOCKSIZE *3 + bulletOffset, BLOCKSIZE *7 + bulletOffset);
        // D is placed from fixed block offsets and offsetArr[8], not from where the two arcs meet.
        // Changing a radius or a line end means moving D and C by hand in every step. Here D sits
        // at posY + BLOCKSIZE, 3 blocks above the base line.
        int baseLineY = posY + BLOCKSIZE *4;
        insertBaseLine(context, canvasResourceUtil, theRL, lineSX, lineEX, baseLineY,
                new String[]{"A", "B", "4.5"});
        // small stroke arc on DA
        canvasResourceUtil.createStrokeArc(context, theRL, new int[]{(lineSX-arcRadius2), (baseLineY-arcRadius2)}, arcColor, arcRadius2, -100, -35);
        // small stroke arc on DB
        canvasResourceUtil.createStrokeArc(context, theRL, new int[]{(lineEX-arcRadius1), (baseLineY-arcRadius1)}, arcColor, arcRadius1, -140, -20);

        // Create vertex
        canvasResourceUtil.createVertex(context, theRL, -1, vertexColor,
                new int[]{lineSX-BLOCKSIZE *2+offsetArr[8], posY+BLOCKSIZE}, VERTEXRADIUS);
        // create vertex Name
        canvasResourceUtil.createText(context, theRL, -1, new Integer[]{(lineSX-BLOCKSIZE*2-offsetArr[16]), (posY+offsetArr[24])},
                "D", txtColor, txtSize);

        insertText(context, theRL, R.string.showans_t1sc11_inst3, BLOCKSIZE *3, baseLineY + BLOCKSIZE, false);

        posY = BLOCKSIZE * 14;
        insertTextBullet(context, theRL, "3", BLOCKSIZE *3 + bulletOffset, BLOCKSIZE *14 + bulletOffset);
        // Step 3 adds lines AD and BD and the 3.5 and 7.0 side labels to the step 2 arcs and D.
        baseLineY = posY + BLOCKSIZE *4;
        // small stroke arc on DA
        canvasResourceUtil.createStrokeArc(context, theRL, new int[]{(lineSX-arcRadius2), (baseLineY-arcRadius2)}, arcColor, arcRadius2, -100, -35);
        // small stroke arc on DB
        canvasResourceUtil.createStrokeArc(context, theRL, new int[]{(lineEX-arcRadius1), (baseLineY-arcRadius1)}, arcColor, arcRadius1, -140, -20);
        // line AD
        canvasResourceUtil.createLine(context, theRL,
                new int[][]{{lineSX, baseLineY}, {lineSX-BLOCKSIZE*2+offsetArr[8], posY+BLOCKSIZE}},
                lineColor, 2);
        //line BD
        canvasResourceUtil.createLine(context, theRL,
                new int[][]{{lineEX, baseLineY}, {lineSX-BLOCKSIZE*2+offsetArr[8], posY+BLOCKSIZE}},
                lineColor, 2);
        // Create vertex
        canvasResourceUtil.createVertex(context, theRL, -1, vertexColor,
                new int[]{lineSX-BLOCKSIZE *2+offsetArr[8], posY+BLOCKSIZE}, VERTEXRADIUS);
        // create vertex Name
        canvasResourceUtil.createText(context, theRL, -1, new Integer[]{(lineSX-BLOCKSIZE*2-offsetArr[16]), (posY+offsetArr[24])},
                "D", txtColor, txtSize);
        // create side text AD
        canvasResourceUtil.createText(context, theRL, -1,
                new Integer[]{(ViewHelper.offsetBack(BLOCKSIZE, 2, lineSX)), (posY+BLOCKSIZE*2+offsetArr[24])}, "3.5", txtColor, txtSize);
        // create side text BD
        canvasResourceUtil.createText(context, theRL, -1,
                new Integer[]{(ViewHelper.offsetForward(BLOCKSIZE, 2, lineSX)), (posY+BLOCKSIZE*2+offsetArr[24])}, "7.0", txtColor, txtSize);

        insertBaseLine(context, canvasResourceUtil, theRL, lineSX, lineEX, baseLineY,
                new String[]{"A", "B", "4.5"});
        insertText(context, theRL, R.string.showans_t1sc11_inst4, BLOCKSIZE *3, BLOCKSIZE *5 + posY, false);
        insertText(context, theRL, R.string.showans_t1sc11_inst5, BLOCKSIZE *3, BLOCKSIZE *7 + posY, true);

        posY = BLOCKSIZE * 25;
        // Radii of the arcs that cut at C are 6.5 blocks from A and 5.5 blocks from B. They match
        // the AC and BC labels added in step 5.
        int arcRadius4 = (BLOCKSIZE /2 + BLOCKSIZE *6);
        int arcRadius3 = (BLOCKSIZE /2 + BLOCKSIZE *5);
        // From step 4 on, the bullet sits 2 blocks above posY because C is drawn above posY, at
        // posY - BLOCKSIZE - offsetArr[22]. Step 4 adds the arcs for C and point C, without lines
        // to it.
        insertTextBullet(context, theRL, "4", BLOCKSIZE *3 + bulletOffset, BLOCKSIZE *25 - BLOCKSIZE *2+ bulletOffset);
        baseLineY = posY + BLOCKSIZE *4;
        // small stroke arc on DA
        canvasResourceUtil.createStrokeArc(context, theRL, new int[]{(lineSX-arcRadius2), (baseLineY-arcRadius2)}, arcColor, arcRadius2, -100, -35);
        // small stroke arc on DB
        canvasResourceUtil.createStrokeArc(context, theRL, new int[]{(lineEX-arcRadius1), (baseLineY-arcRadius1)}, arcColor, arcRadius1, -140, -20);
        // line AD
        canvasResourceUtil.createLine(context, theRL,
                new int[][]{{lineSX, baseLineY}, {lineSX-BLOCKSIZE*2+offsetArr[8], posY+BLOCKSIZE}},
                lineColor, 2);
        //line BD
        canvasResourceUtil.createLine(context, theRL,
                new int[][]{{lineEX, baseLineY}, {lineSX-BLOCKSIZE*2+offsetArr[8], posY+BLOCKSIZE}},
                lineColor, 2);
        // Create vertex
        canvasResourceUtil.createVertex(context, theRL, -1, vertexColor,
                new int[]{lineSX-BLOCKSIZE *2+offsetArr[8], posY+BLOCKSIZE}, VERTEXRADIUS);
        // create vertex Name
        canvasResourceUtil.createText(context, theRL, -1, new Integer[]{(lineSX-BLOCKSIZE*2-offsetArr[16]), (posY+offsetArr[24])},
                "D", txtColor, txtSize);
        // create side text AD
        canvasResourceUtil.createText(context, theRL, -1,
                new Integer[]{(ViewHelper.offsetBack(BLOCKSIZE, 2, lineSX)), (posY+BLOCKSIZE*2+offsetArr[24])}, "3.5", txtColor, txtSize);
        // create side text BD
        canvasResourceUtil.createText(context, theRL, -1,
                new Integer[]{(ViewHelper.offsetForward(BLOCKSIZE, 2, lineSX)), (posY+BLOCKSIZE*2+offsetArr[24])}, "7.0", txtColor, txtSize);
        // stroke arc from A for C
        canvasResourceUtil.createStrokeArc(context, theRL, new int[]{(lineSX-arcRadius4), (baseLineY-arcRadius4)}, arcColor, arcRadius4, -70, 25);
        // stroke arc from B for C
        canvasResourceUtil.createStrokeArc(context, theRL, new int[]{(lineEX-arcRadius3), (baseLineY-arcRadius3)}, arcColor, arcRadius3, -120, 30);
        // create Arc vertex point C
        canvasResourceUtil.createVertex(context, theRL, -1, vertexColor,
                new int[]{(lineEX-BLOCKSIZE+offsetArr[4]), (posY-BLOCKSIZE-offsetArr[22])},
                VERTEXRADIUS);
        // Create vertex Name
        canvasResourceUtil.createText(context, theRL, -1,
                new Integer[]{(lineEX-offsetArr[24]), (ViewHelper.offsetBack(BLOCKSIZE, 2, posY))}, "C", txtColor, txtSize);

        insertBaseLine(context, canvasResourceUtil, theRL, lineSX, lineEX, baseLineY,
                new String[]{"A", "B", "4.5"});

        insertText(context, theRL, R.string.showans_t1sc11_inst6, BLOCKSIZE * 3, BLOCKSIZE * 5 + posY, false);
        // The second instruction line is placed offsetArr[24] below the first, at the same x.
        insertText(context, theRL, R.string.showans_t1sc11_inst7, BLOCKSIZE *3, BLOCKSIZE *5 + posY + offsetArr[24], false);


        posY = BLOCKSIZE * 35;
        insertTextBullet(context, theRL, "5", BLOCKSIZE *3 + bulletOffset, BLOCKSIZE *35 - BLOCKSIZE *2+ bulletOffset);
        // Step 5 adds lines AC and BC with their labels. Their A and B ends use posY +
        // BLOCKSIZE*4, which equals baseLineY and must change with it.
        baseLineY = posY + BLOCKSIZE *4;
        // small stroke arc on DA
        canvasResourceUtil.createStrokeArc(context, theRL, new int[]{(lineSX-arcRadius2), (baseLineY-arcRadius2)}, arcColor, arcRadius2, -100, -35);
        // small stroke arc on DB
        canvasResourceUtil.createStrokeArc(context, theRL, new int[]{(lineEX-arcRadius1), (baseLineY-arcRadius1)}, arcColor, arcRadius1, -140, -20);
        // line AD
        canvasResourceUtil.createLine(context, theRL,
                new int[][]{{lineSX, baseLineY}, {lineSX-BLOCKSIZE*2+offsetArr[8], posY+BLOCKSIZE}},
                lineColor, 2);
        //line BD
        canvasResourceUtil.createLine(context, theRL,
                new int[][]{{lineEX, baseLineY}, {lineSX-BLOCKSIZE*2+offsetArr[8], posY+BLOCKSIZE}},
                lineColor, 2);
        // Create vertex
        canvasResourceUtil.createVertex(context, theRL, -1, vertexColor,
                new int[]{lineSX-BLOCKSIZE *2+offsetArr[8], posY+BLOCKSIZE}, VERTEXRADIUS);
        // create vertex Name
        canvasResourceUtil.createText(context, theRL, -1, new Integer[]{(lineSX-BLOCKSIZE*2-offsetArr[16]), (posY+offsetArr[24])},
                "D", txtColor, txtSize);
        // create side text AD
        canvasResourceUtil.createText(context, theRL, -1,
                new Integer[]{(ViewHelper.offsetBack(BLOCKSIZE, 2, lineSX)), (posY+BLOCKSIZE*2+offsetArr[24])}, "3.5", txtColor, txtSize);
        // create side text BD
        canvasResourceUtil.createText(context, theRL, -1,
                new Integer[]{(ViewHelper.offsetForward(BLOCKSIZE, 2, lineSX)), (posY+BLOCKSIZE*2+offsetArr[24])}, "7.0", txtColor, txtSize);
        // stroke arc from A for C
        canvasResourceUtil.createStrokeArc(context, theRL, new int[]{(lineSX-arcRadius4), (baseLineY-arcRadius4)}, arcColor, arcRadius4, -70, 25);
        // stroke arc from B for C
        canvasResourceUtil.createStrokeArc(context, theRL, new int[]{(lineEX-arcRadius3), (baseLineY-arcRadius3)}, arcColor, arcRadius3, -120, 30);
        // line AC
        canvasResourceUtil.createLine(context, theRL,
                new int[][]{{lineSX, posY+BLOCKSIZE*4}, {(lineEX-BLOCKSIZE+offsetArr[4]),
                        (posY-BLOCKSIZE-offsetArr[22])}},
                lineColor, 2);
        // line BC
        canvasResourceUtil.createLine(context, theRL,
                new int[][]{{lineEX, posY+BLOCKSIZE*4}, {(lineEX-BLOCKSIZE+offsetArr[4]),
                        (posY-BLOCKSIZE-offsetArr[22])}},
                lineColor, 2);

        // create Arc vertex point C
        canvasResourceUtil.createVertex(context, theRL, -1, vertexColor,
                new int[]{(lineEX-BLOCKSIZE+offsetArr[4]), (posY-BLOCKSIZE-offsetArr[22])},
                VERTEXRADIUS);
        // Create vertex Name
        canvasResourceUtil.createText(context, theRL, -1,
                new Integer[]{(lineEX-offsetArr[24]), (ViewHelper.offsetBack(BLOCKSIZE, 2, posY))}, "C", txtColor, txtSize);
        // create side text AC
        canvasResourceUtil.createText(context, theRL, -1,
                new Integer[]{(BLOCKSIZE +lineSX+offsetArr[24]), (posY+offsetArr[24])}, "6.5", txtColor, txtSize);
        // create side text BC
        canvasResourceUtil.createText(context, theRL, -1,
                new Integer[]{(lineEX-offsetArr[12]), (posY+offsetArr[24])}, "5.5", txtColor, txtSize);

        insertBaseLine(context, canvasResourceUtil, theRL, lineSX, lineEX, baseLineY,
                new String[]{"A", "B", "4.5"});
        insertText(context, theRL, R.string.showans_t1sc11_inst8, BLOCKSIZE * 3, BLOCKSIZE * 5 + posY, false);

        posY = BLOCKSIZE * 44;
        insertTextBullet(context, theRL, "6", BLOCKSIZE * 3 + bulletOffset, BLOCKSIZE * 44 - BLOCKSIZE * 2 + bulletOffset);
        // Step 6 differs from step 5 only by line DC. Its ends use the same coordinates as the D
        // and C vertices.
        baseLineY = posY + BLOCKSIZE * 4;
        // small stroke arc on DA
        canvasResourceUtil.createStrokeArc(context, theRL, new int[]{(lineSX - arcRadius2), (baseLineY - arcRadius2)}, arcColor, arcRadius2, -100, -35);
        // small stroke arc on DB
        canvasResourceUtil.createStrokeArc(context, theRL, new int[]{(lineEX - arcRadius1), (baseLineY - arcRadius1)}, arcColor, arcRadius1, -140, -20);
        // line AD
        canvasResourceUtil.createLine(context, theRL,
                new int[][]{{lineSX, baseLineY}, {lineSX - BLOCKSIZE * 2 + offsetArr[8], posY + BLOCKSIZE}},
                lineColor, 2);
        //line BD
        canvasResourceUtil.createLine(context, theRL,
                new int[][]{{lineEX, baseLineY}, {lineSX - BLOCKSIZE * 2 + offsetArr[8], posY + BLOCKSIZE}},
                lineColor, 2);
        // line DC
        canvasResourceUtil.createLine(context, theRL,
                new int[][]{{lineSX-BLOCKSIZE*2+offsetArr[8], posY + BLOCKSIZE}, {(lineEX - BLOCKSIZE + offsetArr[4]),
                        (posY - BLOCKSIZE - offsetArr[22])}},
                lineColor, 2);

        // Create vertex
        canvasResourceUtil.createVertex(context, theRL, -1, vertexColor,
                new int[]{lineSX - BLOCKSIZE * 2 + offsetArr[8], posY + BLOCKSIZE}, VERTEXRADIUS);
        // create vertex Name
        canvasResourceUtil.createText(context, theRL, -1, new Integer[]{(lineSX - BLOCKSIZE * 2 - offsetArr[16]), (posY + offsetArr[24])},
                "D", txtColor, txtSize);
        // create side text AD
        canvasResourceUtil.createText(context, theRL, -1,
                new Integer[]{(ViewHelper.offsetBack(BLOCKSIZE, 2, lineSX)), (posY + BLOCKSIZE * 2 + offsetArr[24])}, "3.5", txtColor, txtSize);
        // create side text BD
        canvasResourceUtil.createText(context, theRL, -1,
                new Integer[]{(ViewHelper.offsetForward(BLOCKSIZE, 2, lineSX)), (posY + BLOCKSIZE * 2 + offsetArr[24])}, "7.0", txtColor, txtSize);
        // stroke arc from A for C
        canvasResourceUtil.createStrokeArc(context, theRL, new int[]{(lineSX - arcRadius4), (baseLineY - arcRadius4)}, arcColor, arcRadius4, -70, 25);
        // stroke arc from B for C
        canvasResourceUtil.createStrokeArc(context, theRL, new int[]{(lineEX - arcRadius3), (baseLineY - arcRadius3)}, arcColor, arcRadius3, -120, 30);
        // line AC
        canvasResourceUtil.createLine(context, theRL,
                new int[][]{{lineSX, posY + BLOCKSIZE * 4}, {(lineEX - BLOCKSIZE + offsetArr[4]),
                        (posY - BLOCKSIZE - offsetArr[22])}},
                lineColor, 2);
        // line BC
        canvasResourceUtil.createLine(context, theRL,
                new int[][]{{lineEX, posY + BLOCKSIZE * 4}, {(lineEX - BLOCKSIZE + offsetArr[4]),
                        (posY - BLOCKSIZE - offsetArr[22])}},
                lineColor, 2);

        // create Arc vertex point C
        canvasResourceUtil.createVertex(context, theRL, -1, vertexColor,
                new int[]{(lineEX - BLOCKSIZE + offsetArr[4]), (posY - BLOCKSIZE - offsetArr[22])},
                VERTEXRADIUS);
        // Create vertex Name
        canvasResourceUtil.createText(context, theRL, -1,
                new Integer[]{(lineEX - offsetArr[24]), (ViewHelper.offsetBack(BLOCKSIZE, 2, posY))}, "C", txtColor, txtSize);
        // create side text AC
        canvasResourceUtil.createText(context, theRL, -1,
                new Integer[]{(BLOCKSIZE + lineSX + offsetArr[24]), (posY + offsetArr[24])}, "6.5", txtColor, txtSize);
        // create side text BC
        canvasResourceUtil.createText(context, theRL, -1,
                new Integer[]{(lineEX - offsetArr[12]), (posY + offsetArr[24])}, "5.5", txtColor, txtSize);

        insertBaseLine(context, canvasResourceUtil, theRL, lineSX, lineEX, baseLineY,
                new String[]{"A", "B", "4.5"});
        insertText(context, theRL, R.string.showans_t1sc11_inst9, BLOCKSIZE * 3, BLOCKSIZE * 5 + posY , true);
    }

}
