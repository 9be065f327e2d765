package com.bradenor.dalbetro.interaction.g08.s01.l04.commonclasses;

import android.content.Context;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;

/**
 * Builds the worked-answer diagrams for one construction exercise as stacked panels, one per step.
 * Positions are multiples or halves of BLOCKSIZE, with small adjustments taken from offsetArr.
 */
public class PracGeoShowAnsClass {

	//colors and offsets
	public int txtColor;
	public int dashLineColor;
	public int arcColor;
	public int lineColor;
	public int vertexColor;
	public int bulletOffset;
	
	//sizes
	public final int BLOCKSIZE;
	public final int HALFBLOCKSIZE;
	public final int VERTEXRADIUS;
	public int txtSize;

	/**
	 * Filled by initAnsOffset before use. showAnsT2Screen11 reads indices up to 34, so the array
	 * needs at least 35 entries.
	 */
	public int[] offsetArr;
	
	// Lays out the answer diagrams for each construction step of screen 11
	public void showAnsT2Screen11( Context context, CanvasResourceUtil canvasUtil, RelativeLayout rl )
	{
		// aX, bX, qrR and arcADR stay fixed for every panel. aY and the points measured from it
		// are recomputed for each panel.
		int aX, aY, bX, bY, dX, dY, eX, eY, qX, qY, qrX, qrY, qrR;
		// Must run before any offsetArr read below, because vertex and label positions add entries
		// of it.
		initAnsOffset(context);
		
		//bullet1 with corresponding text
		int text1x = 3*BLOCKSIZE;
		int text1y = BLOCKSIZE/2;
		insertText(context, rl, R.string.showans_t2sc11_inst1, text1x, text1y, true);
		
		//Baseline Point A
		aX = 7*BLOCKSIZE;
		//Baseline Point B
		bX = 11*BLOCKSIZE + HALFBLOCKSIZE;
		//Radius of the small arcs
		qrR = BLOCKSIZE/2 + BLOCKSIZE;
		//Radius of arc AD
		int arcADR = 5*BLOCKSIZE;
		
		//Bullet 1 with baseline AB
		int bullet1y = 3*BLOCKSIZE;
		insertTextBullet(context, rl, "1", 3*BLOCKSIZE + bulletOffset, bullet1y + bulletOffset);
		// The first panel holds only AB, 5 blocks down (bullet1y plus 2 blocks).
		insertBaseLine(context, canvasUtil, rl, aX, bX, 2*BLOCKSIZE + bullet1y, new String[]{"A", "B", "4.5"});
		
		//bullet2 text
		int text2x = 3*BLOCKSIZE;
		int text2y = 3*BLOCKSIZE + bullet1y;
		insertText(context, rl, R.string.showans_t2sc11_inst2, text2x, text2y, false);
		
		//Base line
		int lineY1 = 9*BLOCKSIZE;
		aY = lineY1 + 5*BLOCKSIZE;
		
		//Arc intersection on baseline
		qrX = aX + qrR;
		qrY = aY;
		//Vertex Q
		qX = aX - BLOCKSIZE + offsetArr[10];
		// y grows downward: points above the baseline, such as Q, R and D, take smaller y than aY.
		qY = aY - qrR + offsetArr[10];
		//Vertex R
		dX = aX + BLOCKSIZE - offsetArr[14];
		dY = aY - qrR + offsetArr[10];
		
		//Bullet 2
		ViewHelper.addNumberedBullet(lineY1, BLOCKSIZE, bulletOffset, this, context, rl, "2", text2x+bulletOffset);
	
		int dashLineCoords1[][] = {
				{aX, aY},				//X Intercept
				{aX, lineY1 - BLOCKSIZE}	//Line - Q
		};
		
		canvasUtil.createLine(context, rl, -1, dashLineCoords1, dashLineColor, 2);
		canvasUtil.insertRayArrow(context, rl, -90, aX, lineY1 - BLOCKSIZE, -1);
		
		//Arc centred at A
		int centreArcQ[] = {aX - qrR, aY - qrR};
		canvasUtil.createStrokeArc(context, rl, centreArcQ, arcColor, qrR, 0, -180);
		
		//Arc centred at the baseline intersection
		int centreArcQR1[] = {qrX - qrR, qrY - qrR};
		canvasUtil.createStrokeArc(context, rl, centreArcQR1, arcColor, qrR, -140, 45);
			
		//Arc centred at R
		int centreArcR[] = {dX - qrR, dY - qrR};
		canvasUtil.createStrokeArc(context, rl, centreArcR, arcColor, qrR, 160, 40);
		
		//Arc centred at Q
		int centreArcQR2[] = {qX - qrR, qY - qrR};
		canvasUtil.createStrokeArc(context, rl, centreArcQR2, arcColor, qrR, -40, -40);
		
		//Arc centred at R
		canvasUtil.createStrokeArc(context, rl, centreArcR, arcColor, qrR, -140, 45);
		
		//Create Baseline
		insertBaseLine(context, canvasUtil, rl, aX, bX, aY, new String[]{"A", "B", "4.5"}); 
		
		//Baseline intersection
		canvasUtil.createVertex(context, rl, -1, vertexColor, new int[]{qrX, qrY}, VERTEXRADIUS);
		
		//Vertex Q
		canvasUtil.createVertex(context, rl, -1, vertexColor, new int[]{qX, qY}, VERTEXRADIUS);
		
		//Vertex R
		canvasUtil.createVertex(context, rl, -1, vertexColor, new int[]{dX, dY}, VERTEXRADIUS);
		
		//Vertex X
		canvasUtil.createVertex(context, rl, -1, vertexColor, new int[]{aX, aY - 3*BLOCKSIZE + offsetArr[20]}, VERTEXRADIUS);
		
		//Text X
		canvasUtil.createText(context, rl, -1, new Integer[]{aX-BLOCKSIZE/2, lineY1-BLOCKSIZE}, "X", txtColor, txtSize);
		
		//bullet3 text
		
		int text3x = 3*BLOCKSIZE;
		// Each instruction starts one block under its panel's A, and the next panel's top line is
		// 4 blocks below A. With BLOCKSIZE 40 the text is at aY + 40 and the next lineY at aY +
		// 160.
		int text3y = aY + BLOCKSIZE;
		insertText(context, rl, R.string.showans_t2sc11_inst3, text3x, text3y, false);
		
		//Base line
		int lineY2 = lineY1 + 9*BLOCKSIZE;	
		aY = lineY2 + 5*BLOCKSIZE;
		
		//Arc intersection on baseline
		qrX = aX + qrR;
		qrY = aY;
		//Vertex Q
		qX = aX - BLOCKSIZE + offsetArr[10];
		qY = aY - qrR + offsetArr[10];
		
		//Vertex R
		dX = aX + BLOCKSIZE - offsetArr[14];
		dY = aY - qrR + offsetArr[10];
		
		//Bullet 3
		int text4x = 3*BLOCKSIZE;
		
		ViewHelper.addNumberedBullet(lineY2, BLOCKSIZE, bulletOffset, this, context, rl, "3", text4x+bulletOffset);

		int dashLineCoords2[][] = {
				{aX, aY},				//X Intercept
				{aX, lineY2 - BLOCKSIZE}	//Line - Q
		};
		canvasUtil.createLine(context, rl, -1, dashLineCoords2, dashLineColor, 2);
		
		//Arrow head X
		canvasUtil.insertRayArrow(context, rl, -90, aX, lineY2 - BLOCKSIZE, -1);
		
		//Line AD
		int lineADcoords[][] = {
									{aX, aY}, 		//A 
									{aX, aY - BLOCKSIZE - 4*BLOCKSIZE} 	//D
		};
		// A sits 5 blocks below lineY2, so the top end at aY - 5*BLOCKSIZE is exactly (aX,
		// lineY2), where vertex D and its label are placed.
		canvasUtil.createLine(context, rl, lineADcoords, lineColor, 2);
		
		//Arc AD
		int centreArcAD[] = {aX - arcADR, aY - arcADR};
		canvasUtil.createStrokeArc(context, rl, centreArcAD, arcColor, arcADR, -80, -20);
		
		//Arc centred at A
		int centreArcQ2[] = {aX - qrR, aY - qrR};
		canvasUtil.createStrokeArc(context, rl, centreArcQ2, arcColor, qrR, 0, -180);
		
		//Arc centred at the baseline intersection
		int centreArcQR3[] = {qrX - qrR, qrY - qrR};
		canvasUtil.createStrokeArc(context, rl, centreArcQR3, arcColor, qrR, -140, 45);
		
		//Arc centred at R
		int centreArcR2[] = {dX - qrR, dY - qrR};
		canvasUtil.createStrokeArc(context, rl, centreArcR2, arcColor, qrR, 160, 40);
			
		//Arc centred at Q
		int centreArcQR4[] = {qX - qrR, qY - qrR};
		canvasUtil.createStrokeArc(context, rl, centreArcQR4, arcColor, qrR, -40, -40);
		
		//Arc centred at R
		canvasUtil.createStrokeArc(context, rl, centreArcR2, arcColor, qrR, -140, 45);
		
		//Create Baseline
		insertBaseLine(context, canvasUtil, rl, aX, bX, aY, new String[]{"A", "B", "4.5"}); 
		
		//Baseline intersection
		canvasUtil.createVertex(context, rl, -1, vertexColor, new int[]{qrX, qrY}, VERTEXRADIUS);
		
		//Vertex Q
		canvasUtil.createVertex(context, rl, -1, vertexColor, new int[]{qX, qY}, VERTEXRADIUS);
		
		//Vertex R
		canvasUtil.createVertex(context, rl, -1, vertexColor, new int[]{dX, dY}, VERTEXRADIUS);
		
		//Vertex D
		canvasUtil.createVertex(context, rl, -1, vertexColor, new int[]{aX, lineY2}, VERTEXRADIUS);
		
		//Vertex X
		canvasUtil.createVertex(context, rl, -1, vertexColor, new int[]{aX, aY - 3*BLOCKSIZE + offsetArr[20]}, VERTEXRADIUS);
		
		//textL
		canvasUtil.createText(context, rl, -1, new Integer[]{aX-BLOCKSIZE, aY-2*BLOCKSIZE-HALFBLOCKSIZE}, "5.0", txtColor, txtSize);
		
		//Text X
		canvasUtil.createText(context, rl, -1, new Integer[]{aX-BLOCKSIZE/2, lineY2-BLOCKSIZE}, "X", txtColor, txtSize);
		
		//Text D
		canvasUtil.createText(context, rl, -1, new Integer[]{aX-HALFBLOCKSIZE, lineY2 + offsetArr[18]}, "D", txtColor, txtSize);
		
		//bullet4 text
		
		int text5x = 3*BLOCKSIZE;
		int text5y = aY +BLOCKSIZE;
		insertText(context, rl, R.string.showans_t2sc11_inst4, text5x, text5y, false);
				
		//Base line
		int lineY3 = lineY2 + 9*BLOCKSIZE;	
		aY = lineY3 + 5*BLOCKSIZE;
		bY = aY;
		
		//Arc intersection on baseline
		qrX = aX + qrR;
		qrY = aY;
		//Vertex Q
		qX = aX - BLOCKSIZE + offsetArr[10];
		qY = aY - qrR + offsetArr[10];
		
		//Vertex R
		dX = aX + BLOCKSIZE - offsetArr[14];
		dY = aY - qrR + offsetArr[10];
		
		//Vertex S
		int sX = bX - qrR;
		int sY = aY;
		
		//Vertex T
		int tX = bX - BLOCKSIZE + offsetArr[10];
		int tY = aY - qrR + offsetArr[10];
		
		//Bullet 4
		int text6x = 3*BLOCKSIZE;
		
		ViewHelper.addNumberedBullet(lineY3, BLOCKSIZE, bulletOffset, this, context, rl, "4", text6x+bulletOffset);

		int dashLineCoords3[][] = {
				{aX, aY},				//X Intercept
				{aX, lineY3 - BLOCKSIZE}	//Line - Q
		};
		canvasUtil.createLine(context, rl, -1, dashLineCoords3, dashLineColor, 2);
		//Arrow head X
		canvasUtil.insertRayArrow(context, rl, -90, aX, lineY3 - BLOCKSIZE, -1);
		
		// The ray from B ends one block right of X's line and one block above the panel's top
		// line. Its arrow uses -120 where the vertical ray's arrow uses -90.
		int lineBYcoords[][] = {
			{bX, bY},							//B
			{aX + BLOCKSIZE, lineY3 - BLOCKSIZE}	//Y
		};
		canvasUtil.createLine(context, rl, -1,  lineBYcoords, dashLineColor, 2);
		canvasUtil.insertRayArrow(context, rl, -120, aX + BLOCKSIZE, lineY3 - BLOCKSIZE, -1);

		//Line AD
		int lineADcoords1[][] = {
			{aX, aY}, 							//A
			{aX, aY - BLOCKSIZE - 4*BLOCKSIZE} 	//D
		};
		canvasUtil.createLine(context, rl, lineADcoords1, lineColor, 2);
		
		//Arc AD
		int centreArcAD1[] = {aX - arcADR, aY - arcADR};
		canvasUtil.createStrokeArc(context, rl, centreArcAD1, arcColor, arcADR, -80, -20);
		
		//Arc centred at A
		int centreArcQ3[] = {aX - qrR, aY - qrR};
		canvasUtil.createStrokeArc(context, rl, centreArcQ3, arcColor, qrR, 0, -180);
		
		//Arc centred at the baseline intersection
		int centreArcQR5[] = {qrX - qrR, qrY - qrR};
		canvasUtil.createStrokeArc(context, rl, centreArcQR5, arcColor, qrR, -140, 45);
		
		//Arc centred at R
		int centreArcR3[] = {dX - qrR, dY - qrR};
		canvasUtil.createStrokeArc(context, rl, centreArcR3, arcColor, qrR, 160, 40);
			
		//Arc centred at Q
		int centreArcQR6[] = {qX - qrR, qY - qrR};
		canvasUtil.createStrokeArc(context, rl, centreArcQR6, arcColor, qrR, -40, -40);
		
		//Arc centred at R
		canvasUtil.createStrokeArc(context, rl, centreArcR3, arcColor, qrR, -140, 45);
		
		//Arc centred at B
		int centreArcS[] = {bX - qrR, bY - qrR};
		canvasUtil.createStrokeArc(context, rl, centreArcS, arcColor, qrR, -180, 120);
		
		//Arc centred at S
		int centreArcT1[] = {sX - qrR, sY - qrR};
		canvasUtil.createStrokeArc(context, rl, centreArcT1, arcColor, qrR, -40, -45);
		
		//Create Baseline
		insertBaseLine(context, canvasUtil, rl, aX, bX, aY, new String[]{"A", "B", "4.5"}); 
		
		//Baseline intersection
		canvasUtil.createVertex(context, rl, -1, vertexColor, new int[]{qrX, qrY}, VERTEXRADIUS);
		
		//Vertex Q
		canvasUtil.createVertex(context, rl, -1, vertexColor, new int[]{qX, qY}, VERTEXRADIUS);
		
		//Vertex R
		canvasUtil.createVertex(context, rl, -1, vertexColor, new int[]{dX, dY}, VERTEXRADIUS);
		
		//Vertex D
		canvasUtil.createVertex(context, rl, -1, vertexColor, new int[]{aX, lineY3}, VERTEXRADIUS);
		
		//Vertex S
		canvasUtil.createVertex(context, rl, -1, vertexColor, new int[]{sX, sY}, VERTEXRADIUS);
	
		//Vertex T
		canvasUtil.createVertex(context, rl, -1, vertexColor, new int[]{tX, tY}, VERTEXRADIUS);
	
		//Vertex X
		canvasUtil.createVertex(context, rl, -1, vertexColor, new int[]{aX, aY - 3*BLOCKSIZE + offsetArr[20]}, VERTEXRADIUS);
		
		//textL
		canvasUtil.createText(context, rl, -1, new Integer[]{aX-BLOCKSIZE, aY-2*BLOCKSIZE-HALFBLOCKSIZE}, "5.0", txtColor, txtSize);
		
		//Text X
		canvasUtil.createText(context, rl, -1, new Integer[]{aX-BLOCKSIZE/2, lineY3-BLOCKSIZE}, "X", txtColor, txtSize);
		
		//Text Y
		canvasUtil.createText(context, rl, -1, new Integer[]{ViewHelper.labelPosX(BLOCKSIZE, 2, aX+BLOCKSIZE), lineY3-BLOCKSIZE}, "Y", txtColor, txtSize);
		
		//Text D
		canvasUtil.createText(context, rl, -1, new Integer[]{aX-HALFBLOCKSIZE, lineY3 + offsetArr[18]}, "D", txtColor, txtSize);
		
		//bullet5 text
		int text7x = 3*BLOCKSIZE;
		int text7y = aY +BLOCKSIZE;
		insertText(context, rl, R.string.showans_t2sc11_inst5, text7x, text7y, false);
		
		//Base line
		int lineY4 = lineY3 + 9*BLOCKSIZE;	
		aY = lineY4 + 5*BLOCKSIZE;
		bY = aY;
		
		//Arc intersection on baseline
		qrX = aX + qrR;
		qrY = aY;
		//Vertex Q
		qX = aX - BLOCKSIZE + offsetArr[10];
		qY = aY - qrR + offsetArr[10];
		
		//Vertex R
		dX = aX + BLOCKSIZE - offsetArr[14];
		dY = aY - qrR + offsetArr[10];
		
		//Vertex E
		eX = aX + 2*BLOCKSIZE + offsetArr[34];
		eY = bY - 3*BLOCKSIZE - offsetArr[2];
		
		//Vertex S
		sX = bX - qrR;
		sY = aY;
		
		//Vertex T
		tX = bX - BLOCKSIZE + offsetArr[10];
		tY = aY - qrR + offsetArr[10];
		
		//Radius of the arc centred at B
		int arc3_5R = 3*BLOCKSIZE + HALFBLOCKSIZE;

		//Bullet 5
		int text8x = 3*BLOCKSIZE;
		
		ViewHelper.addNumberedBullet(lineY4, BLOCKSIZE, bulletOffset, this, context, rl, "5", text8x+bulletOffset);
		
		int dashLineCoords4[][] = {
				{aX, aY},				//X Intercept
				{aX, lineY4 - BLOCKSIZE}	//Line - Q
		};
		canvasUtil.createLine(context, rl,  -1,  dashLineCoords4, dashLineColor, 2);
		//Arrow head X
		canvasUtil.insertRayArrow(context, rl, -90, aX, lineY4 - BLOCKSIZE, -1);
		
		int dashLineCoords5[][] = {
				{bX, bY},							//B
				{aX + BLOCKSIZE, lineY4 - BLOCKSIZE}	//Y
		};
		canvasUtil.createLine(context, rl,  -1,  dashLineCoords5, dashLineColor, 2);
		canvasUtil.createLine(context, rl, new int[][] {
								{bX, bY}, {eX, eY} 	//B,E 
		}, lineColor, 2);
		
		//Arrow head Y
		canvasUtil.insertRayArrow(context, rl, -120, aX + BLOCKSIZE, lineY4 - BLOCKSIZE, -1);
		
		//Line AD
		int lineADcoords2[][] = {
			{aX, aY}, 							//A 
			{aX, aY - BLOCKSIZE - 4*BLOCKSIZE} 	//D
		};
		canvasUtil.createLine(context, rl, lineADcoords2, lineColor, 2);
		
		//Arc AD
		int centreArcAD2[] = {aX - arcADR, aY - arcADR};
		canvasUtil.createStrokeArc(context, rl, centreArcAD2, arcColor, arcADR, -80, -20);
		
		//Arc centred at A
		int centreArcQ4[] = {aX - qrR, aY - qrR};
		canvasUtil.createStrokeArc(context, rl, centreArcQ4, arcColor, qrR, 0, -180);
		
		//Arc centred at the baseline intersection
		int centreArcQR7[] = {qrX - qrR, qrY - qrR};
		canvasUtil.createStrokeArc(context, rl, centreArcQR7, arcColor, qrR, -140, 45);
		
		//Arc centred at R
		int centreArcR4[] = {dX - qrR, dY - qrR};
		canvasUtil.createStrokeArc(context, rl, centreArcR4, arcColor, qrR, 160, 40);
			
		//Arc centred at Q
		int centreArcQR8[] = {qX - qrR, qY - qrR};
		canvasUtil.createStrokeArc(context, rl, centreArcQR8, arcColor, qrR, -40, -40);
		
		//Arc centred at R
		canvasUtil.createStrokeArc(context, rl, centreArcR4, arcColor, qrR, -140, 45);
		
		//Arc centred at B
		int centreArcS2[] = {bX - qrR, bY - qrR};
		canvasUtil.createStrokeArc(context, rl, centreArcS2, arcColor, qrR, -180, 120);
		
		//Arc centred at S
		int centreArcT2[] = {sX - qrR, sY - qrR};
		canvasUtil.createStrokeArc(context, rl, centreArcT2, arcColor, qrR, -40, -45);
		
		//Larger arc centred at B
		centreArcS2 = new int[]{bX - arc3_5R, bY - arc3_5R};
		canvasUtil.createStrokeArc(context, rl, centreArcS2, arcColor, arc3_5R, -110,-25);
		
		//Create Baseline
		insertBaseLine(context, canvasUtil, rl, aX, bX, aY, new String[]{"A", "B", "4.5"}); 
		
		//Baseline intersection
		canvasUtil.createVertex(context, rl, -1, vertexColor, new int[]{qrX, qrY}, VERTEXRADIUS);
		
		//Vertex Q
		canvasUtil.createVertex(context, rl, -1, vertexColor, new int[]{qX, qY}, VERTEXRADIUS);
		
		//Vertex R
		canvasUtil.createVertex(context, rl, -1, vertexColor, new int[]{dX, dY}, VERTEXRADIUS);
		
		//Vertex D
		canvasUtil.createVertex(context, rl, -1, vertexColor, new int[]{aX, lineY4}, VERTEXRADIUS);
		
		//Vertex S
		canvasUtil.createVertex(context, rl, -1, vertexColor, new int[]{sX, sY}, VERTEXRADIUS);
	
		//Vertex T
		canvasUtil.createVertex(context, rl, -1, vertexColor, new int[]{tX, tY}, VERTEXRADIUS);
	
		//Vertex E
		canvasUtil.createVertex(context, rl, -1, vertexColor, new int[]{eX, eY}, VERTEXRADIUS);
		
		//Vertex X
		canvasUtil.createVertex(context, rl, -1, vertexColor, new int[]{aX, aY - 3*BLOCKSIZE + offsetArr[20]}, VERTEXRADIUS);
		
		//textL
		canvasUtil.createText(context, rl, -1, new Integer[]{aX-BLOCKSIZE, aY-2*BLOCKSIZE-HALFBLOCKSIZE}, "5.0", txtColor, txtSize);
		
		//Text 3.5
		canvasUtil.createText(context, rl, -1, new Integer[]{bX-BLOCKSIZE, ViewHelper.labelPosY(BLOCKSIZE, 2, aY)}, "3.5", txtColor, txtSize);
		
		//Text X
		canvasUtil.createText(context, rl, -1, new Integer[]{aX-BLOCKSIZE/2, lineY4-BLOCKSIZE}, "X", txtColor, txtSize);
		
		//Text Y
		canvasUtil.createText(context, rl, -1, new Integer[]{ViewHelper.labelPosX(BLOCKSIZE, 2, aX+BLOCKSIZE), lineY4-BLOCKSIZE}, "Y", txtColor, txtSize);
				
		//Text D
		canvasUtil.createText(context, rl, -1, new Integer[]{aX-HALFBLOCKSIZE, lineY4 + offsetArr[18]}, "D", txtColor, txtSize);
				
		//Text C
		canvasUtil.createText(context, rl, -1, new Integer[]{eX + offsetArr[12], eY - offsetArr[12]}, "C", txtColor, txtSize);
		
		//bullet6 text
		int text9x = 3*BLOCKSIZE;
		int text9y = aY +BLOCKSIZE;
		insertText(context, rl, R.string.showans_t2sc11_inst6, text9x, text9y, false);
				
		//Base line
		int lineY5 = lineY4 + 9*BLOCKSIZE;	
		aY = lineY5 + 5*BLOCKSIZE;
		bY = aY;
		
		//Arc intersection on baseline
		qrX = aX + qrR;
		qrY = aY;
		//Vertex Q
		qX = aX - BLOCKSIZE + offsetArr[10];
		qY = aY - qrR + offsetArr[10];
		
		//Vertex R
		dX = aX + BLOCKSIZE - offsetArr[14];
		dY = aY - qrR + offsetArr[10];
		
		//Vertex G
		int gX = aX + 2*BLOCKSIZE + offsetArr[34];
		int gY = bY - 3*BLOCKSIZE - offsetArr[2];
		
		//Vertex H
		int hX = bX - qrR;
		int hY = aY;
		
		//Vertex I
		int iX = bX - BLOCKSIZE + offsetArr[10];
		int iY = aY - qrR + offsetArr[10];
		
		//Bullet 6
		int text10x = 3*BLOCKSIZE;
		
		ViewHelper.addNumberedBullet(lineY5, BLOCKSIZE, bulletOffset, this, context, rl, "6", text10x+bulletOffset);

		int dashLineCoords6[][] = {
				{aX, aY},				//X Intercept
				{aX, lineY5 - BLOCKSIZE}	//Line - Q
		};
		canvasUtil.createLine(context, rl,  -1,  dashLineCoords6, dashLineColor, 2);	
		
		//Arrow head X
		canvasUtil.insertRayArrow(context, rl, -90, aX, lineY5 - BLOCKSIZE, -1);
		
		int dashLineCoords7[][] = {
				{bX, bY},							//B
				{aX + BLOCKSIZE, lineY5 - BLOCKSIZE}	//Line - Y
		};
		canvasUtil.createLine(context, rl, -1,  dashLineCoords7, dashLineColor, 2);	
		
		//Arrow head Y
		canvasUtil.insertRayArrow(context, rl, -120, aX + BLOCKSIZE, lineY5 - BLOCKSIZE, -1);
		
		canvasUtil.createLine(context, rl, new int[][] {
								{bX, bY}, {gX, gY} 	//B,G
		}, lineColor, 2);
		
		// Joins D at (aX, lineY5) to G.
		canvasUtil.createLine(context, rl, new int[][] {
								{aX, lineY5}, {gX, gY} 	//D,G
		}, lineColor, 2);
		
		canvasUtil.createLine(context, rl, new int[][] {
								{aX, aY}, {aX, aY - BLOCKSIZE - 4*BLOCKSIZE} 	//A,D
		}, lineColor, 2);
		
		//Arc AD
		int centreArcAD3[] = {aX - arcADR, aY - arcADR};
		canvasUtil.createStrokeArc(context, rl, centreArcAD3, arcColor, arcADR, -80, -20);
		
		//Arc centred at A
		int centreArcQ5[] = {aX - qrR, aY - qrR};
		canvasUtil.createStrokeArc(context, rl, centreArcQ5, arcColor, qrR, 0, -180);
		
		//Arc centred at the baseline intersection
		int centreArcQR10[] = {qrX - qrR, qrY - qrR};
		canvasUtil.createStrokeArc(context, rl, centreArcQR10, arcColor, qrR, -140, 45);
		
		//Arc centred at R
		int centreArcR5[] = {dX - qrR, dY - qrR};
		canvasUtil.createStrokeArc(context, rl, centreArcR5, arcColor, qrR, 160, 40);
			
		//Arc centred at Q
		int centreArcQR11[] = {qX - qrR, qY - qrR};
		canvasUtil.createStrokeArc(context, rl, centreArcQR11, arcColor, qrR, -40, -40);
		
		//Arc centred at R
		canvasUtil.createStrokeArc(context, rl, centreArcR5, arcColor, qrR, -140, 45);
		
		//Arc centred at B
		int centreArcS3[] = {bX - qrR, bY - qrR};
		canvasUtil.createStrokeArc(context, rl, centreArcS3, arcColor, qrR, -180, 120);
		
		//Arc centred at H
		int centreArcT3[] = {hX - qrR, hY - qrR};
		canvasUtil.createStrokeArc(context, rl, centreArcT3, arcColor, qrR, -40, -45);
		
		//Larger arc centred at B
		centreArcS3 = new int[]{bX - arc3_5R, bY - arc3_5R};
		canvasUtil.createStrokeArc(context, rl, centreArcS3, arcColor, arc3_5R, -110,-25);
		
		//Create Baseline
		insertBaseLine(context, canvasUtil, rl, aX, bX, aY, new String[]{"A", "B", "4.5"}); 
		
		//Baseline intersection
		canvasUtil.createVertex(context, rl, -1, vertexColor, new int[]{qrX, qrY}, VERTEXRADIUS);
		
		//Vertex Q
		canvasUtil.createVertex(context, rl, -1, vertexColor, new int[]{qX, qY}, VERTEXRADIUS);
		
		//Vertex R
		canvasUtil.createVertex(context, rl, -1, vertexColor, new int[]{dX, dY}, VERTEXRADIUS);
		
		//Vertex D
		canvasUtil.createVertex(context, rl, -1, vertexColor, new int[]{aX, lineY5}, VERTEXRADIUS);
		
		//Vertex H
		canvasUtil.createVertex(context, rl, -1, vertexColor, new int[]{hX, hY}, VERTEXRADIUS);
	
		//Vertex I
		canvasUtil.createVertex(context, rl, -1, vertexColor, new int[]{iX, iY}, VERTEXRADIUS);
	
		//Vertex G
		canvasUtil.createVertex(context, rl, -1, vertexColor, new int[]{gX, gY}, VERTEXRADIUS);
		
		//Vertex X
		canvasUtil.createVertex(context, rl, -1, vertexColor, new int[]{aX, aY - 3*BLOCKSIZE + offsetArr[20]}, VERTEXRADIUS);
		
		//textL
		canvasUtil.createText(context, rl, -1, new Integer[]{aX-BLOCKSIZE, aY-2*BLOCKSIZE-HALFBLOCKSIZE}, "5.0", txtColor, txtSize);
		
		//Text 3.5
		canvasUtil.createText(context, rl, -1, new Integer[]{bX-BLOCKSIZE, ViewHelper.labelPosY(BLOCKSIZE, 2, aY)}, "3.5", txtColor, txtSize);
		
		//Text X
		canvasUtil.createText(context, rl, -1, new Integer[]{aX-BLOCKSIZE/2, lineY5-BLOCKSIZE}, "X", txtColor, txtSize);
		
		//Text Y
		canvasUtil.createText(context, rl, -1, new Integer[]{ViewHelper.labelPosX(BLOCKSIZE, 2, aX+BLOCKSIZE), lineY5-BLOCKSIZE}, "Y", txtColor, txtSize);
				
		//Text D
		canvasUtil.createText(context, rl, -1, new Integer[]{aX-HALFBLOCKSIZE, lineY5 + offsetArr[18]}, "D", txtColor, txtSize);
				
		//Text C
		canvasUtil.createText(context, rl, -1, new Integer[]{gX + offsetArr[12], gY - offsetArr[12]}, "C", txtColor, txtSize);
			
		int text11x = 3*BLOCKSIZE;
		int text11y = aY +BLOCKSIZE;
		insertText(context, rl, R.string.showans_t2sc11_inst7, text11x, text11y, false);
				
		int text12x = 3*BLOCKSIZE;
		// Half a block under the previous instruction, which starts at aY + BLOCKSIZE.
		int text12y = aY +BLOCKSIZE + HALFBLOCKSIZE;
		insertText(context, rl, R.string.showans_t2sc11_inst8, text12x, text12y, true);
	}
}
