package com.bradenor.dalbetro.interaction.g08.s01.l04.commonclasses;

import android.content.Context;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;

/**
 * Lays out a step-by-step answer screen on the canvas. Every position is a multiple of BLOCKSIZE,
 * so the whole drawing scales with that one value.
 */
public class PracGeoShowAnsClass {

	public final int BLOCKSIZE; // minimum value to increment while working on rendering horizontal and vertical lines
	public final int HALFBLOCKSIZE;
	public final int VERTEXRADIUS;

	public int lineColor;
	public int vertexColor;
	public int txtColor;
	public int bulletOffset;
	public int arcColor;

	public int txtSize;
	public int[] offsetArr;
 

	public void showAnsT3Screen7 (Context ctx, CanvasResourceUtil canvasUtil, RelativeLayout interactionPannel)
	{
		// Must run before any drawing. offsetArr is read at indexes 12, 18 and 20 below, so it
		// needs at least 21 entries.
		initAnsOffset (ctx);

		insertText (ctx, interactionPannel, R.string.showans_t3sc7_inst1, BLOCKSIZE*3, (BLOCKSIZE/2), true);
		insertTextBullet(ctx, interactionPannel, "1", (BLOCKSIZE*3) + bulletOffset, (BLOCKSIZE*3) + bulletOffset);

		int base_startX = BLOCKSIZE*6;
		int base_endX = BLOCKSIZE*14;
		int base_Y = BLOCKSIZE*3 + BLOCKSIZE*2;
		// Pixel length of the base, 8 blocks. It is the horizontal gap between the two arc
		// centres. Example: BLOCKSIZE 10 gives 140 - 60 = 80.
		int basestr_xCordinate = base_endX - base_startX;

		String str[] = {"A", "C", "8.0"};
		insertBaseLine(ctx, canvasUtil, interactionPannel, base_startX, base_endX, base_Y, str);

		insertText(ctx, interactionPannel, R.string.showans_t3sc7_inst2, BLOCKSIZE*3, BLOCKSIZE*3 + BLOCKSIZE*3, false);


		// Each step starts 15 blocks below the previous one (9, 24, 39). Its baseline sits 4
		// blocks below that start.
		base_Y = BLOCKSIZE*6 + BLOCKSIZE*3;
		// Midpoint of the base, with integer division. Example: (60 + 140) / 2 = 100. pt1 and pt2
		// are each 4.5 blocks from the baseline, one above and one below.
		int[] pt1 = {(base_endX + base_startX)/2, base_Y - HALFBLOCKSIZE};
		int[] pt2 = {(base_endX + base_startX)/2, base_Y + BLOCKSIZE*8 + HALFBLOCKSIZE};
		int radius = BLOCKSIZE*6;

		//Add the annotation
		ViewHelper.insertBulletLabel(base_Y, BLOCKSIZE, bulletOffset, this, ctx, interactionPannel, "2", (BLOCKSIZE*3 + bulletOffset));

		//Add the arc cordinates
		int[] rightArcCord = {base_startX - radius, base_Y + BLOCKSIZE*4 - radius};
		// Same box shifted by the base length, so this arc set is centred on the right end of the
		// base instead of the left.
		int[] rightArcAtAngleCord = {rightArcCord[0] + basestr_xCordinate, rightArcCord[1]};
		// Each -start/-sweep call is paired with a +start/+sweep call. This mirrors the arc marks
		// above and below the baseline.
		canvasUtil.createStrokeArc(ctx, interactionPannel, rightArcCord, arcColor, radius,-35, -20);
		canvasUtil.createStrokeArc(ctx, interactionPannel, rightArcAtAngleCord, arcColor, radius,-125, -25);

		canvasUtil.createStrokeArc(ctx, interactionPannel, new int[]{rightArcCord[0], rightArcCord[1]}, arcColor, radius,35, 20);
		canvasUtil.createStrokeArc(ctx, interactionPannel, new int[]{rightArcAtAngleCord[0], rightArcAtAngleCord[1]}, arcColor, radius,125, 25);

		//Add vertex cordinates
		canvasUtil.createVertex(ctx, interactionPannel, -1, vertexColor, pt1,VERTEXRADIUS);
		canvasUtil.createVertex(ctx, interactionPannel, -1, vertexColor, pt2,VERTEXRADIUS);
		//Add baseline
		insertBaseLine(ctx, canvasUtil, interactionPannel, base_startX, base_endX, base_Y + BLOCKSIZE*4, new String[]{"A", "C", "8.0"});

		//Add step2's explanation
		int base_X = BLOCKSIZE*3;
		insertText(ctx, interactionPannel, R.string.showans_t3sc7_inst3, base_X, base_Y + BLOCKSIZE*4 + (BLOCKSIZE * 6), false);



		//Add step3 annotation and vertex points

		base_Y = BLOCKSIZE*24;
		// Radius of the small angle marks at the midpoint, 2.5 blocks.
		int angRadius = BLOCKSIZE*2 + HALFBLOCKSIZE;
		pt1 = new int[]{(base_endX + base_startX)/2, base_Y - HALFBLOCKSIZE};
		pt2 = new int[]{(base_endX + base_startX)/2, base_Y + BLOCKSIZE*8 + HALFBLOCKSIZE};
		int[] pt3 = new int[]{(base_endX + base_startX)/2, base_Y + BLOCKSIZE*4};

		// pt4 and pt5 lie 2.5 blocks above and below the baseline point pt3.
		int[] pt4 = new int[]{(base_endX + base_startX)/2, base_Y +BLOCKSIZE*4 - BLOCKSIZE*2 - HALFBLOCKSIZE};
		int[] pt5 = new int[]{(base_endX + base_startX)/2, base_Y +BLOCKSIZE*4 + + BLOCKSIZE*2 + HALFBLOCKSIZE};

		//Add the annotation
		ViewHelper.insertBulletLabel(base_Y, BLOCKSIZE, bulletOffset, this, ctx, interactionPannel, "3", (BLOCKSIZE*3 + bulletOffset));

		//Add the line cordinates

		int line[][] = {pt1, pt2};
		canvasUtil.createLine(ctx, interactionPannel, line, lineColor, 2);

		//Add the arc cordinates
		rightArcCord = new int[]{base_startX - radius, base_Y + BLOCKSIZE*4 - BLOCKSIZE*6};
		rightArcAtAngleCord = new int[]{rightArcCord[0] + basestr_xCordinate, rightArcCord[1]};
		canvasUtil.createStrokeArc(ctx, interactionPannel, rightArcCord, arcColor, radius,-35, -20);
		canvasUtil.createStrokeArc(ctx, interactionPannel, rightArcAtAngleCord, arcColor, radius,-125, -25);
		canvasUtil.createStrokeArc(ctx, interactionPannel, new int[]{rightArcCord[0], rightArcCord[1]}, arcColor, radius,35, 20);
		canvasUtil.createStrokeArc(ctx, interactionPannel, new int[]{rightArcAtAngleCord[0], rightArcAtAngleCord[1]}, arcColor, radius,125, 25);

		//Add the Angle cordinates
		int[] angCord = {pt3[0] - angRadius, pt3[1] - angRadius};
		int startAng = -75;
		int sweepAng = -30;
		canvasUtil.createStrokeArc(ctx, interactionPannel, angCord, arcColor, angRadius, startAng, sweepAng);

		startAng = 75;
		sweepAng = 30;
		canvasUtil.createStrokeArc(ctx, interactionPannel, new int[]{angCord[0], angCord[1]}, arcColor, angRadius, startAng, sweepAng);

		//Add text cordinates

		//X
		Integer[] pos = {pt3[0] + offsetArr[20], pt3[1] - offsetArr[18]};
		canvasUtil.createText(ctx, interactionPannel, -1, pos, "X", txtColor, txtSize);

		pos = new Integer[]{pt3[0] + offsetArr[20], pt3[1] - BLOCKSIZE - offsetArr[12]};
		canvasUtil.createText(ctx, interactionPannel, -1, pos, "2.5", txtColor, txtSize);

		pos = new Integer[]{pt3[0] + offsetArr[20], pt3[1] + BLOCKSIZE + HALFBLOCKSIZE};
		canvasUtil.createText(ctx, interactionPannel, -1, pos, "2.5", txtColor, txtSize);

		pos = new Integer[]{pt4[0] + offsetArr[20], pt4[1] - offsetArr[12]};
		canvasUtil.createText(ctx, interactionPannel, -1, pos, "B", txtColor, txtSize);

		pos = new Integer[]{pt5[0] + offsetArr[20], pt5[1] + HALFBLOCKSIZE};
		canvasUtil.createText(ctx, interactionPannel, -1, pos, "D", txtColor, txtSize);

		//Add baseline
		insertBaseLine(ctx, canvasUtil, interactionPannel, base_startX, base_endX, base_Y + BLOCKSIZE*4, new String[]{"A", "C", "8.0"});

		//Add vertex cordinates
		canvasUtil.createVertex(ctx, interactionPannel, -1, vertexColor, pt1,VERTEXRADIUS);
		canvasUtil.createVertex(ctx, interactionPannel, -1, vertexColor, pt2,VERTEXRADIUS);
		canvasUtil.createVertex(ctx, interactionPannel, -1, vertexColor, pt4,VERTEXRADIUS);
		canvasUtil.createVertex(ctx, interactionPannel, -1, vertexColor, pt5,VERTEXRADIUS);
		canvasUtil.createVertex(ctx, interactionPannel, -1, vertexColor, pt3,VERTEXRADIUS);

		//Add step3's explanation
		base_X = BLOCKSIZE*3;
		insertText(ctx, interactionPannel, R.string.showans_t3sc7_inst4, base_X, base_Y + BLOCKSIZE*4 + (BLOCKSIZE * 6), false);


		//Add Step 4's annotationn
		base_Y = BLOCKSIZE*39;

		pt1 = new int[]{(base_endX + base_startX)/2, base_Y - HALFBLOCKSIZE};
		pt2 = new int[]{(base_endX + base_startX)/2, base_Y + BLOCKSIZE*8 + HALFBLOCKSIZE};
		pt3 = new int[]{(base_endX + base_startX)/2, base_Y + BLOCKSIZE*4};

		pt4 = new int[]{(base_endX + base_startX)/2, base_Y + BLOCKSIZE*4 - BLOCKSIZE*2 - HALFBLOCKSIZE};
		pt5 = new int[]{(base_endX + base_startX)/2, base_Y + BLOCKSIZE*4 + + BLOCKSIZE*2 + HALFBLOCKSIZE};

		//Add the annotation
		ViewHelper.insertBulletLabel(base_Y, BLOCKSIZE, bulletOffset, this, ctx, interactionPannel, "4", (BLOCKSIZE*3 + bulletOffset));

		//Add the line cordinates

		line = new int[][]{pt1,pt2};
		canvasUtil.createLine(ctx, interactionPannel, line, lineColor, 2);

		// Joins B and D to both ends of the base. This is why pt4 and pt5 are computed before the
		// lines.
		line = new int[][]{pt4,{base_startX,base_Y + BLOCKSIZE*4}};
		canvasUtil.createLine(ctx, interactionPannel, line, lineColor, 2);

		line = new int[][]{pt4,{base_endX,base_Y + BLOCKSIZE*4}};
		canvasUtil.createLine(ctx, interactionPannel, line, lineColor, 2);

		line = new int[][]{pt5,{base_startX,base_Y + BLOCKSIZE*4}};
		canvasUtil.createLine(ctx, interactionPannel, line, lineColor, 2);

		line = new int[][]{pt5,{base_endX,base_Y + BLOCKSIZE*4}};
		canvasUtil.createLine(ctx, interactionPannel, line, lineColor, 2);


		//Add the arc cordinates
		rightArcCord = new int[]{base_startX - radius, base_Y + BLOCKSIZE*4 - BLOCKSIZE*6};
		rightArcAtAngleCord = new int[]{rightArcCord[0] + basestr_xCordinate, rightArcCord[1]};
		canvasUtil.createStrokeArc(ctx, interactionPannel, rightArcCord, arcColor, radius,-35, -20);
		canvasUtil.createStrokeArc(ctx, interactionPannel, rightArcAtAngleCord, arcColor, radius,-125, -25);
		canvasUtil.createStrokeArc(ctx, interactionPannel, new int[]{rightArcCord[0], rightArcCord[1]}, arcColor, radius,35, 20);
		canvasUtil.createStrokeArc(ctx, interactionPannel, new int[]{rightArcAtAngleCord[0], rightArcAtAngleCord[1]}, arcColor, radius,125, 25);

		//Add the Angle cordinates
		angCord = new int[]{pt3[0] - angRadius, pt3[1] - angRadius};
		startAng = -75;
		sweepAng = -30;
		canvasUtil.createStrokeArc(ctx, interactionPannel, angCord, arcColor, angRadius, startAng, sweepAng);

		startAng = 75;
		sweepAng = 30;
		canvasUtil.createStrokeArc(ctx, interactionPannel, new int[]{angCord[0], angCord[1]}, arcColor, angRadius, startAng, sweepAng);

		//Add text cordinates

		//X
		pos = new Integer[]{pt3[0] + offsetArr[20], pt3[1] - offsetArr[18]};
		canvasUtil.createText(ctx, interactionPannel, -1, pos, "X", txtColor, txtSize);

		pos = new Integer[]{pt3[0] + offsetArr[20], pt3[1] - BLOCKSIZE - offsetArr[12]};
		canvasUtil.createText(ctx, interactionPannel, -1, pos, "2.5", txtColor, txtSize);

		pos = new Integer[]{pt3[0] + offsetArr[20], pt3[1] + BLOCKSIZE + HALFBLOCKSIZE};
		canvasUtil.createText(ctx, interactionPannel, -1, pos, "2.5", txtColor, txtSize);

		pos = new Integer[]{pt4[0] + offsetArr[20], pt4[1] - offsetArr[12]};
		canvasUtil.createText(ctx, interactionPannel, -1, pos, "B", txtColor, txtSize);

		pos = new Integer[]{pt5[0] + offsetArr[20], pt5[1] + HALFBLOCKSIZE};
		canvasUtil.createText(ctx, interactionPannel, -1, pos, "D", txtColor, txtSize);

		//Add baseline

		base_Y = base_Y + BLOCKSIZE*4;
		insertBaseLine(ctx, canvasUtil, interactionPannel, base_startX, base_endX, base_Y, new String[]{"A", "C", "8.0"});

		//Add vertex cordinates
		canvasUtil.createVertex(ctx, interactionPannel, -1, vertexColor, pt1,VERTEXRADIUS);
		canvasUtil.createVertex(ctx, interactionPannel, -1, vertexColor, pt2,VERTEXRADIUS);
		canvasUtil.createVertex(ctx, interactionPannel, -1, vertexColor, pt4,VERTEXRADIUS);
		canvasUtil.createVertex(ctx, interactionPannel, -1, vertexColor, pt5,VERTEXRADIUS);
		canvasUtil.createVertex(ctx, interactionPannel, -1, vertexColor, pt3,VERTEXRADIUS);

		//Add step4's explanation
		base_X = BLOCKSIZE*3;
		insertText(ctx, interactionPannel, R.string.showans_t3sc7_inst5, base_X, base_Y + (BLOCKSIZE * 6), true);

	}

}
