package com.bradenor.dalbetro.interaction.g08.s01.l04.commonclasses;

import android.content.Context;
import android.widget.RelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;

/**
 * Drawing settings shared by the show-answer routines. Every position is a multiple of BLOCKSIZE
 * or HALFBLOCKSIZE, sometimes adjusted by an entry of offsetArr, so the whole figure scales with
 * one block size.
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
	
	// Draws the six construction steps of the answer for task 2, screen 4.
	public void showAnsT2Screen4(Context context, CanvasResourceUtil canvasUtil, RelativeLayout baseLayout) {
		// Each step draws a complete fresh copy of the figure in its own band lower down. A value
		// changed in one step has to be changed in every later step as well.
		int ystart, ybase, ycorner, xstart, xend, lineDrop, arcRadius, arcX, ypos;
		int[] vertexC, vertexD;
		int[][] vertexPosArr;
		
		// Runs before any drawing, since offsetArr and bulletOffset are read from here on.
		initAnsOffset(context);
		insertText (context, baseLayout, R.string.showans_t2sc4_inst1, BLOCKSIZE*3, BLOCKSIZE/2, true);
		// A and B are 6 blocks apart, one block per unit of the "6.0" label. With BLOCKSIZE 20
		// they sit at x 140 and 260.
		xstart=BLOCKSIZE*7;
		xend=BLOCKSIZE*13;
		// Vertical gap between the top of a step's band (ystart) and its base line (ybase).
		lineDrop=BLOCKSIZE*6;
		// Step 1 puts its base line at 4 blocks, 2 blocks below its bullet row.
		ypos=BLOCKSIZE*2;
		insertTextBullet(context, baseLayout, "1", BLOCKSIZE*3+bulletOffset, ypos+bulletOffset);
		insertBaseLine(context, canvasUtil, baseLayout, xstart, xend, BLOCKSIZE*2+ypos, new String[] {"A", "B", "6.0"});
		insertText (context, baseLayout, R.string.showans_t2sc4_inst2, BLOCKSIZE*3, BLOCKSIZE*3+ypos, false);
	
		// step 2: ray BX at 105 degrees
		ystart=BLOCKSIZE*8;
		insertTextBullet(context, baseLayout, "2", BLOCKSIZE*3+bulletOffset, ystart-BLOCKSIZE+bulletOffset);
		// -75 is 105 minus 180, so the ray leaves B at 105° from BA. Changing the angle means
		// changing this arrow, the dashed line's end point and the arc below together.
		canvasUtil.insertRayArrow(context, baseLayout, -75, xend+BLOCKSIZE*2-offsetArr[8], ystart-BLOCKSIZE, -1);
		canvasUtil.createText(context, baseLayout, -1, new Integer[]{xend+BLOCKSIZE*2+offsetArr[12], ystart-HALFBLOCKSIZE}, "X", txtColor, txtSize);
		// Bands start 10 blocks apart (8, 18, 28, 38, 48), so each base line is 6 blocks lower
		// than its band top: 14, 24, 34, 44, 54.
		ybase=ystart+lineDrop;
		vertexPosArr = new int[][]{{xend, ybase}, {xend+BLOCKSIZE*2-offsetArr[8], ystart-BLOCKSIZE}};
		canvasUtil.createDashedLine(context, baseLayout, -1, vertexPosArr, dashLineColor, 2);
		// Small angle mark of radius HALFBLOCKSIZE at B. The corner passed is B moved half a block
		// left and up.
		canvasUtil.createStrokeArc(context, baseLayout, new int[] {xend-HALFBLOCKSIZE, ybase-HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 180, 105);
		canvasUtil.createText(context, baseLayout, -1, new Integer[] {xend-BLOCKSIZE-offsetArr[16], ybase-offsetArr[36]}, "105\u00b0", txtColor, txtSize);
		insertBaseLine(context, canvasUtil, baseLayout, xstart, xend, ybase, new String[] {"A", "B", "6.0"});
		insertText(context, baseLayout, R.string.showans_t2sc4_inst3, BLOCKSIZE*3, ybase+BLOCKSIZE, false);
		
		// step 3: point C on BX with BC = 4.5
		ystart=BLOCKSIZE*18;
		// 4.5 blocks, matching the BC = 4.5 label.
		arcRadius=BLOCKSIZE*4+HALFBLOCKSIZE;
		ybase=ystart+lineDrop;
		// Same corner rule as the small arcs: B shifted left and up by arcRadius, so the compass
		// arc drawn from arcX and ycorner is centred on B. With BLOCKSIZE 20 and ybase 480,
		// ycorner is 390.
		ycorner=ybase-arcRadius;
		// C is placed by offsets near the top of the compass arc, not computed from the 105°
		// angle. Keep it in step with the ray and the arc if either changes.
		vertexC = new int[] {xend+BLOCKSIZE+offsetArr[6], ycorner+offsetArr[6]};
		insertTextBullet(context, baseLayout, "3", BLOCKSIZE*3+bulletOffset, ystart-BLOCKSIZE+bulletOffset);
		vertexPosArr = new int [][]{ {xend, ybase}, {xend+BLOCKSIZE*2-offsetArr[8], ystart-BLOCKSIZE}};
		canvasUtil.createDashedLine(context, baseLayout, -1, vertexPosArr, dashLineColor, 2);
		canvasUtil.insertRayArrow(context, baseLayout, -75, xend+BLOCKSIZE*2-offsetArr[8], ystart-BLOCKSIZE, -1);
		canvasUtil.createText(context, baseLayout, -1, new Integer[] {xend+BLOCKSIZE*2+offsetArr[12], ystart-HALFBLOCKSIZE}, "X", txtColor, txtSize);
		canvasUtil.createLine(context, baseLayout, new int[][]{{xend, ybase}, vertexC}, lineColor, 2);
		canvasUtil.createStrokeArc(context, baseLayout, new int[] {xend-HALFBLOCKSIZE, ybase-HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 180, 105);
		// Computed once here and reused by steps 4 to 6, which holds only while xend and arcRadius
		// stay fixed.
		arcX=xend-arcRadius;
		// Only a short stretch of the compass arc is drawn. The span from -60 to -85 contains the
		// ray's -75, so the mark crosses BX where C is.
		canvasUtil.createStrokeArc(context, baseLayout, new int[] {arcX, ycorner}, arcColor, arcRadius, -60, -25);	
		canvasUtil.createVertex(context, baseLayout, -1, vertexColor, vertexC, VERTEXRADIUS);
		canvasUtil.createText(context, baseLayout, -1, new Integer[] {xend-BLOCKSIZE-offsetArr[16], ybase-offsetArr[36]}, "105\u00b0", txtColor, txtSize);
		canvasUtil.createText(context, baseLayout, -1, new Integer[] {xend+BLOCKSIZE, ybase-BLOCKSIZE*2}, "4.5", txtColor, txtSize);
		canvasUtil.createText(context, baseLayout, -1, new Integer[] {xend+BLOCKSIZE+HALFBLOCKSIZE, ycorner}, "C", txtColor, txtSize);
		insertBaseLine(context, canvasUtil, baseLayout, xstart, xend, ybase, new String[] {"A", "B", "6.0"});
		insertText (context, baseLayout, R.string.showans_t2sc4_inst4, BLOCKSIZE*3, ybase+BLOCKSIZE, false);
		
		// step 4: ray CY at 105 degrees
		ystart=BLOCKSIZE*28;
		ybase=ystart+lineDrop;
		ycorner=ybase-arcRadius;
		// Recomputed in every step because ycorner follows that band's ybase.
		vertexC = new int[] {xend+BLOCKSIZE+offsetArr[6], ycorner+offsetArr[6]};
		insertTextBullet(context, baseLayout, "4", BLOCKSIZE*3+bulletOffset, ystart-BLOCKSIZE+bulletOffset);
		vertexPosArr = new int[][]{ {xend, ybase}, {xend+BLOCKSIZE*2-offsetArr[8], ystart-BLOCKSIZE}};
		canvasUtil.createDashedLine(context, baseLayout, -1, vertexPosArr, dashLineColor, 2);
		vertexPosArr = new int[][]{ vertexC, {xstart+BLOCKSIZE*2+HALFBLOCKSIZE, ystart-BLOCKSIZE}};
		canvasUtil.createDashedLine(context, baseLayout, -1, vertexPosArr, dashLineColor, 2);
		canvasUtil.insertRayArrow(context, baseLayout, -75, xend+BLOCKSIZE*2-offsetArr[8], ystart-BLOCKSIZE, -1);
		canvasUtil.insertRayArrow(context, baseLayout, -140, xstart+BLOCKSIZE*2+HALFBLOCKSIZE, ystart-BLOCKSIZE, -1);
		canvasUtil.createText(context, baseLayout, -1, new Integer[] {xend+BLOCKSIZE*2+offsetArr[12], ystart-HALFBLOCKSIZE}, "X", txtColor, txtSize);			
		canvasUtil.createText(context, baseLayout, -1, new Integer[] {xstart+BLOCKSIZE+offsetArr[36], ystart-BLOCKSIZE}, "Y", txtColor, txtSize);
		canvasUtil.createLine(context, baseLayout, new int[][]{{xend, ybase}, vertexC}, lineColor, 2);
		canvasUtil.createStrokeArc(context, baseLayout, new int[]{vertexC[0]-HALFBLOCKSIZE, vertexC[1]-HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 105, 105);
		canvasUtil.createStrokeArc(context, baseLayout, new int[]{xend-HALFBLOCKSIZE, ybase-HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 180, 105);
		canvasUtil.createStrokeArc(context, baseLayout, new int[] {arcX, ycorner}, arcColor, arcRadius, -60, -25);
		canvasUtil.createVertex(context, baseLayout, -1, vertexColor, vertexC, VERTEXRADIUS);
		canvasUtil.createText (context, baseLayout, -1, new Integer[]{xend-HALFBLOCKSIZE, ystart+BLOCKSIZE*2}, "105\u00b0", txtColor, txtSize);
		canvasUtil.createText(context, baseLayout, -1, new Integer[] {xend-BLOCKSIZE-offsetArr[16], ybase-offsetArr[36]}, "105\u00b0", txtColor, txtSize);
		canvasUtil.createText(context, baseLayout, -1, new Integer[] {xend+BLOCKSIZE, ybase-BLOCKSIZE*2}, "4.5", txtColor, txtSize);
		canvasUtil.createText(context, baseLayout, -1, new Integer[] {xend+BLOCKSIZE+HALFBLOCKSIZE, ycorner}, "C", txtColor, txtSize);
		insertBaseLine(context, canvasUtil, baseLayout, xstart, xend, ybase, new String[] {"A", "B", "6.0"});
		insertText (context, baseLayout, R.string.showans_t2sc4_inst5, BLOCKSIZE*3, ybase+BLOCKSIZE, false);
		
		// step 5: ray AZ at 60 degrees meeting CY at D
		ystart=BLOCKSIZE*38;
		// D is set by fixed offsets near the end of ray AZ, not by intersecting AZ with CY, so
		// moving either ray needs D moved by hand.
		vertexD = new int[] {xstart+BLOCKSIZE*4-offsetArr[18], ystart-offsetArr[18]};
		ybase=ystart+lineDrop;
		ycorner=ybase-arcRadius;
		vertexC = new int[] {xend+BLOCKSIZE+offsetArr[6], ycorner+offsetArr[6]};
		insertTextBullet(context, baseLayout, "5", BLOCKSIZE*3+bulletOffset, ystart-BLOCKSIZE+bulletOffset);
		vertexPosArr = new int [][]{ {xend, ybase}, {xend+BLOCKSIZE*2-offsetArr[8], ystart-BLOCKSIZE}};
		canvasUtil.createDashedLine(context, baseLayout, -1, vertexPosArr, dashLineColor, 2);
		vertexPosArr = new int [][]{ vertexC, {xstart+BLOCKSIZE*2+HALFBLOCKSIZE, ystart-BLOCKSIZE}};
		canvasUtil.createDashedLine(context, baseLayout, -1, vertexPosArr, dashLineColor, 2);
		vertexPosArr = new int [][]{ {xstart, ybase}, {xstart+BLOCKSIZE*4, ystart-BLOCKSIZE}};
		canvasUtil.createDashedLine(context, baseLayout, -1, vertexPosArr, dashLineColor, 2);
		canvasUtil.insertRayArrow(context, baseLayout, -75, xend+BLOCKSIZE*2-offsetArr[8], ystart-BLOCKSIZE, -1);
		// The -60 of this arrow matches the 60° mark at A, which is drawn from 0 with sweep -60.
		canvasUtil.insertRayArrow(context, baseLayout, -60, xstart+BLOCKSIZE*4, ystart-BLOCKSIZE, -1);
		canvasUtil.insertRayArrow(context, baseLayout, -140, xstart+BLOCKSIZE*2+HALFBLOCKSIZE, ystart-BLOCKSIZE, -1);
		canvasUtil.createText(context, baseLayout, -1, new Integer[] {xend+BLOCKSIZE*2+offsetArr[12], ystart-HALFBLOCKSIZE}, "X", txtColor, txtSize);			
		canvasUtil.createText(context, baseLayout, -1, new Integer[] {xstart+BLOCKSIZE+offsetArr[36], ystart-BLOCKSIZE}, "Y", txtColor, txtSize);
		canvasUtil.createText(context, baseLayout, -1, new Integer[] {xstart+BLOCKSIZE*4+HALFBLOCKSIZE, ystart-BLOCKSIZE}, "Z", txtColor, txtSize);
		
		canvasUtil.createLine(context, baseLayout, new int[][]{{xend, ybase}, vertexC}, lineColor, 2);
		canvasUtil.createStrokeArc(context, baseLayout, new int[]{vertexC[0]-HALFBLOCKSIZE, vertexC[1]-HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 105, 105);
		// Angle mark at A, the counterpart of the mark at B, lying between AB and the ray AZ.
		canvasUtil.createStrokeArc(context, baseLayout, new int[]{xstart-HALFBLOCKSIZE, ybase-HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 0, -60);
		canvasUtil.createStrokeArc(context, baseLayout, new int[]{xend-HALFBLOCKSIZE, ybase-HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 180, 105);
		canvasUtil.createStrokeArc(context, baseLayout, new int[] {arcX, ycorner}, arcColor, arcRadius, -60, -25);	
		canvasUtil.createVertex(context, baseLayout, -1, vertexColor, vertexC, VERTEXRADIUS);
		canvasUtil.createVertex(context, baseLayout, -1, vertexColor, vertexD, VERTEXRADIUS);
		
		canvasUtil.createText(context, baseLayout, -1, new Integer[] {xend-HALFBLOCKSIZE, ystart+BLOCKSIZE*2}, "105\u00b0", txtColor, txtSize);
		canvasUtil.createText(context, baseLayout, -1, new Integer[] {xend-BLOCKSIZE-offsetArr[16], ybase-offsetArr[36]}, "105\u00b0", txtColor, txtSize);
		canvasUtil.createText(context, baseLayout, -1, new Integer[] {xstart+offsetArr[32], ybase-HALFBLOCKSIZE}, "60\u00b0", txtColor, txtSize);
		canvasUtil.createText(context, baseLayout, -1, new Integer[] {xend+BLOCKSIZE, ybase-BLOCKSIZE*2}, "4.5", txtColor, txtSize);
		canvasUtil.createText(context, baseLayout, -1, new Integer[] {xend+BLOCKSIZE+HALFBLOCKSIZE, ycorner}, "C", txtColor, txtSize);
		canvasUtil.createText(context, baseLayout, -1, new Integer[] {xstart+BLOCKSIZE*3+offsetArr[12], ystart-HALFBLOCKSIZE-offsetArr[12]}, "D", txtColor, txtSize);
	
		insertBaseLine(context, canvasUtil, baseLayout, xstart, xend, ybase, new String[] {"A", "B", "6.0"});
		insertText (context, baseLayout, R.string.showans_t2sc4_inst6, BLOCKSIZE*3, ybase+BLOCKSIZE, false);
		
		// step 6: join AD and CD to complete the quadrilateral
		ystart=BLOCKSIZE*48;
		// Same value as ystart+lineDrop in the earlier steps.
		ybase=lineDrop+ystart;
		ycorner=ybase-arcRadius;
		vertexC = new int[] {xend+BLOCKSIZE+offsetArr[6], ycorner+offsetArr[6]};
		vertexD = new int[] {xstart+BLOCKSIZE*4-offsetArr[18], ystart-offsetArr[18]};
		insertTextBullet(context, baseLayout, "6", BLOCKSIZE*3+bulletOffset, ystart-BLOCKSIZE+bulletOffset);
		vertexPosArr = new int [][]{ {xend, ybase}, {xend+BLOCKSIZE*2-offsetArr[8], ystart-BLOCKSIZE}};
		canvasUtil.createDashedLine(context, baseLayout, -1, vertexPosArr, dashLineColor, 2);
		vertexPosArr = new int [][]{ vertexC, {xstart+BLOCKSIZE*2+HALFBLOCKSIZE, ystart-BLOCKSIZE}};
		canvasUtil.createDashedLine(context, baseLayout, -1, vertexPosArr, dashLineColor, 2);
		vertexPosArr = new int [][]{ {xstart, ybase}, {xstart+BLOCKSIZE*4, ystart-BLOCKSIZE}};
		canvasUtil.createDashedLine(context, baseLayout, -1, vertexPosArr, dashLineColor, 2);
		canvasUtil.insertRayArrow(context, baseLayout, -75, xend+BLOCKSIZE*2-offsetArr[8], ystart-BLOCKSIZE, -1);
		canvasUtil.insertRayArrow(context, baseLayout, -60, xstart+BLOCKSIZE*4, ystart-BLOCKSIZE, -1);
		canvasUtil.insertRayArrow(context, baseLayout, -140, xstart+BLOCKSIZE*2+HALFBLOCKSIZE, ystart-BLOCKSIZE, -1);
		canvasUtil.createText(context, baseLayout, -1, new Integer[] {xend+BLOCKSIZE*2+offsetArr[12], ystart-HALFBLOCKSIZE}, "X", txtColor, txtSize);			
		canvasUtil.createText(context, baseLayout, -1, new Integer[] {xstart+BLOCKSIZE+offsetArr[36], ystart-BLOCKSIZE}, "Y", txtColor, txtSize);
		canvasUtil.createText(context, baseLayout, -1, new Integer[] {xstart+BLOCKSIZE*4+HALFBLOCKSIZE, ystart-BLOCKSIZE}, "Z", txtColor, txtSize);
		
		canvasUtil.createLine(context, baseLayout, new int[][]{{xend, ybase}, vertexC}, lineColor, 2);
		canvasUtil.createStrokeArc(context, baseLayout, new int[]{vertexC[0]-HALFBLOCKSIZE, vertexC[1]-HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 105, 105);
		canvasUtil.createStrokeArc(context, baseLayout, new int[]{xstart-HALFBLOCKSIZE, ybase-HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 0, -60);
		canvasUtil.createStrokeArc(context, baseLayout, new int[]{xend-HALFBLOCKSIZE, ybase-HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 180, 105);
		canvasUtil.createStrokeArc(context, baseLayout, new int[] {arcX, ycorner}, arcColor, arcRadius, -60, -25);
		// AD and CD appear only in this last step. Earlier steps show only the rays they lie on.
		canvasUtil.createLine(context, baseLayout, new int[][]{{xstart, ybase}, vertexD}, lineColor, 2);
		canvasUtil.createLine(context, baseLayout, new int[][]{vertexC, vertexD}, lineColor, 2);
		canvasUtil.createVertex(context, baseLayout, -1, vertexColor, vertexC, VERTEXRADIUS);
		canvasUtil.createVertex(context, baseLayout, -1, vertexColor, vertexD, VERTEXRADIUS);
		
		canvasUtil.createText(context, baseLayout, -1, new Integer[] {xend-HALFBLOCKSIZE, ystart+BLOCKSIZE*2}, "105\u00b0", txtColor, txtSize);
		canvasUtil.createText(context, baseLayout, -1, new Integer[] {xend-BLOCKSIZE-offsetArr[16], ybase-offsetArr[36]}, "105\u00b0", txtColor, txtSize);
		canvasUtil.createText(context, baseLayout, -1, new Integer[] {xstart+offsetArr[32], ybase-HALFBLOCKSIZE}, "60\u00b0", txtColor, txtSize);
		canvasUtil.createText(context, baseLayout, -1, new Integer[] {xend+BLOCKSIZE, ybase-BLOCKSIZE*2}, "4.5", txtColor, txtSize);
		canvasUtil.createText(context, baseLayout, -1, new Integer[] {xend+BLOCKSIZE+HALFBLOCKSIZE, ycorner}, "C", txtColor, txtSize);
		canvasUtil.createText(context, baseLayout, -1, new Integer[] {xstart+BLOCKSIZE*3+offsetArr[12], ystart-HALFBLOCKSIZE-offsetArr[12]}, "D", txtColor, txtSize);
		
		insertBaseLine(context, canvasUtil, baseLayout, xstart, xend, ybase, new String[] {"A", "B", "6.0"});
		insertText (context, baseLayout, R.string.showans_t2sc4_inst7, BLOCKSIZE*3, ybase+BLOCKSIZE, false);
		// Placed half a block below inst7 instead of the full block used for other step texts.
		insertText (context, baseLayout, R.string.showans_t2sc4_inst8, BLOCKSIZE*3, ybase+BLOCKSIZE+HALFBLOCKSIZE, true);
	}

}
