package com.bradenor.dalbetro.interaction.g08.s01.l04.commonclasses;

import android.content.Context;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;

/**
 * This class is used to show answers for each and every screen in Practical Geometry
 */
public class PracGeoShowAnsClass{
	
	/**
	 * Unit for every coordinate here. One block is drawn as one unit of the printed lengths: CD
	 * runs from 9 to 13 blocks and is labelled "4.0", and the 5-block arcs stand for the "5.0"
	 * sides.
	 */
	public final int BLOCKSIZE;
	
	public int[] offsetArr;
	public int vertexColor, txtColor, lineColor, arcColor, txtSize, bulletOffset;
	public final int VERTEXRADIUS;
	/**
	 * For Topic 1 screen 13
	 */
	public void showAnsT1Screen13(Context con, CanvasResourceUtil crUtil, RelativeLayout parentLayout){
		// Draws six numbered stages of the construction, each in its own horizontal band. Each
		// band repeats everything from the stage before and adds the next step. This call comes
		// before any drawing because the positions below read offsetArr and bulletOffset.
		initAnsOffset(con);
		int x, y, startAngle, sweepAngle;
		String bullet;
		// C and D keep these x positions in every stage, so all bands line up vertically. With
		// BLOCKSIZE 10 they sit at 90 and 130.
		final int linePos1 = 9 * BLOCKSIZE;
		final int linePos2 = 13 * BLOCKSIZE;
		
		//insert the text message
		insertText(con, parentLayout, R.string.showans_t1sc13_inst1, 3*BLOCKSIZE, BLOCKSIZE/2, true);
		
		//insert the bullet point
		y = 2 * BLOCKSIZE;
		x = 3 * BLOCKSIZE + bulletOffset;
		bullet = "1";
		insertTextBullet(con, parentLayout, bullet, x, y + bulletOffset);
		
		//insert the base line
		y += 2 * BLOCKSIZE;
		String[] lineTxts = {"C","D","4.0"};
		insertBaseLine(con,crUtil,parentLayout,linePos1,linePos2,y,lineTxts);
		
		//insert the text message
		y += BLOCKSIZE; 
		insertText(con, parentLayout, R.string.showans_t1sc13_inst2, 3*BLOCKSIZE, y, false);
		
		//insert the bullet point
		int vertHeight = 8 * BLOCKSIZE;
		x = 3 * BLOCKSIZE + bulletOffset; 
		y = vertHeight - BLOCKSIZE + bulletOffset; // Subtracting an extra block size so as to set the arcs appropriately
		bullet = "2";
		insertTextBullet(con, parentLayout, bullet, x, y);
		
		//insert the base line
		y = vertHeight + 5 * BLOCKSIZE;
		String[] lineTxts1 = {"C","D","4.0"};
		insertBaseLine(con,crUtil,parentLayout,linePos1,linePos2,y,lineTxts1);

		//insert the arcs around the point C and D
		int radius = 5 * BLOCKSIZE;
		// The box corner is moved up and left by the radius so the circle is centred on C at
		// (linePos1, y). The D arc below does the same with linePos2, and every later stage
		// repeats this shift.
		int[] center = new int[2];
		center[0] = linePos1 - radius;
		center[1] = y - radius;
		startAngle = -80;
		sweepAngle = 30;
		crUtil.createStrokeArc(con, parentLayout, center, arcColor, radius, startAngle, sweepAngle);
		center = new int[2];
		center[0] = linePos2 - radius;
		center[1] = y - radius;
		startAngle = -100;
		sweepAngle = -25;
		crUtil.createStrokeArc(con, parentLayout, center, arcColor, radius, startAngle, sweepAngle);

		//insert the vertex
		x = linePos1 + 2 * BLOCKSIZE;
		int[] position = new int[2];
		position[0] = x;
		position[1] = vertHeight + offsetArr[20];
		crUtil.createVertex(con, parentLayout, -1, vertexColor, position, VERTEXRADIUS);
		
		//insert the text for vertex
		Integer[] txtPosition = {x - offsetArr[6], vertHeight};
		crUtil.createText(con, parentLayout, -1, txtPosition, "A", txtColor, txtSize);
		//insert the instruction text
		y = y + BLOCKSIZE;
		insertText(con, parentLayout, R.string.showans_t1sc13_inst3, 3*BLOCKSIZE, y, false);
		
		//insert the bullet point
		vertHeight = 17 * BLOCKSIZE;
		bullet = "3";
		x = 3 * BLOCKSIZE + bulletOffset;
		ViewHelper.insertPointLabel(vertHeight, BLOCKSIZE, bulletOffset, this, con, parentLayout, bullet, x);

		//insert the arcs around the point C and D
		y = vertHeight + 5 * BLOCKSIZE;
		center = new int[2];
		center[0] = linePos1 - radius;
		center[1] = y - radius;
		startAngle = -80;
		sweepAngle = 30;
		crUtil.createStrokeArc(con, parentLayout, center, arcColor, radius, startAngle, sweepAngle);
		center = new int[2];
		center[0] = linePos2 - radius;
		center[1] = y - radius;
		startAngle = -100;
		sweepAngle = -25;
		crUtil.createStrokeArc(con, parentLayout, center, arcColor, radius, startAngle, sweepAngle);
		
		//insert the lines depicting the triangle
		x = linePos1 + 2 * BLOCKSIZE;
		int[][] pos = new int[2][2];
		pos[0][0] = linePos1;
		pos[0][1] = y;
		pos[1][0] = x;
		pos[1][1] = vertHeight + offsetArr[20];
		crUtil.createLine(con, parentLayout, pos, lineColor, 2);
		pos = new int[2][2];
		pos[0][0] = linePos2;
		pos[0][1] = y;
		pos[1][0] = x;
		pos[1][1] = vertHeight + offsetArr[20];
		crUtil.createLine(con, parentLayout, pos, lineColor, 2);
		
		//insert the vertex
		position = new int[2];
		position[0] = x;
		position[1] = vertHeight + offsetArr[20];
		crUtil.createVertex(con, parentLayout, -1, vertexColor, position, VERTEXRADIUS);
		
		//insert the text for vertex
		txtPosition = new Integer[]{x - offsetArr[6], vertHeight};
		crUtil.createText(con, parentLayout, -1, txtPosition, "A", txtColor, txtSize);	
			
		//insert the length of sides
		int sideTxtY = 2 * BLOCKSIZE + vertHeight + offsetArr[24];
		txtPosition = new Integer[]{linePos1, sideTxtY};
		crUtil.createText(con, parentLayout, -1, txtPosition, "5.0", txtColor, txtSize);
		txtPosition = new Integer[]{linePos2 - offsetArr[24], sideTxtY};
		crUtil.createText(con, parentLayout, -1, txtPosition, "5.0", txtColor, txtSize);
		
		//insert the base line
		String[] lineTxts2 = {"C","D","4.0"};
		insertBaseLine(con,crUtil,parentLayout,linePos1,linePos2,y,lineTxts2);

		//insert the instruction text
		insertText(con, parentLayout, R.string.showans_t1sc13_inst4, 3*BLOCKSIZE, vertHeight + 6 * BLOCKSIZE, false);
		insertText(con, parentLayout, R.string.showans_t1sc13_inst5, 3*BLOCKSIZE, vertHeight + 8 * BLOCKSIZE, true);
		
		// These radii in blocks match the lengths printed for B: 6.5 from C and 9.0 from D. Both
		// arc x values depend only on the fixed base ends, so they are worked out once and reused
		// in stages 4 to 6.
		int smallRadius = 6 * BLOCKSIZE + BLOCKSIZE/2;
		int mediumRadius = 9 * BLOCKSIZE;
		// Same corner shift as the 5-block arcs. With BLOCKSIZE 10, smallArcX = 90 - 65 = 25
		// centres the small arc on C, and mediumArcX = 130 - 90 = 40 centres the medium arc on D.
		int smallArcX = linePos1 - smallRadius;
		int mediumArcX = linePos2 - mediumRadius;
		
		//insert the bullet point
		vertHeight = BLOCKSIZE * 29;
		bullet = "4";
		x = 3 * BLOCKSIZE + bulletOffset;
		// Bullets for stages 4 to 6 sit two blocks above vertHeight, one block higher than the
		// stage 2 bullet.
		y = vertHeight - 2 * BLOCKSIZE;
		y = y + bulletOffset;
		insertTextBullet(con, parentLayout, bullet, x, y);
		
		//insert the arcs around the point C and D
		y = vertHeight + 5 * BLOCKSIZE;
		center = new int[2];
		center[0] = linePos1 - radius;
		center[1] = y - radius;
		startAngle = -80;
		sweepAngle = 30;
		crUtil.createStrokeArc(con, parentLayout, center, arcColor, radius, startAngle, sweepAngle);
		center = new int[2];
		center[0] = linePos2 - radius;
		center[1] = y - radius;
		startAngle = -100;
		sweepAngle = -25;
		crUtil.createStrokeArc(con, parentLayout, center, arcColor, radius, startAngle, sweepAngle);
		
		//insert the lines depicting the triangle
		x = linePos1 + 2 * BLOCKSIZE;
		pos = new int[2][2];
		pos[0][0] = linePos1;
		pos[0][1] = y;
		pos[1][0] = x;
		pos[1][1] = vertHeight + offsetArr[20];
		crUtil.createLine(con, parentLayout, pos, lineColor, 2);
		pos = new int[2][2];
		pos[0][0] = linePos2;
		pos[0][1] = y;
		pos[1][0] = x;
		pos[1][1] = vertHeight + offsetArr[20];
		crUtil.createLine(con, parentLayout, pos, lineColor, 2);
		
		//insert the vertex
		position = new int[2];
		position[0] = x;
		position[1] = vertHeight + offsetArr[20];
		crUtil.createVertex(con, parentLayout, -1, vertexColor, position, VERTEXRADIUS);
		
		//insert the text for vertex
		txtPosition = new Integer[]{x - offsetArr[6], vertHeight};
		crUtil.createText(con, parentLayout, -1, txtPosition, "A", txtColor, txtSize);	
			
		//insert the length of sides
		sideTxtY = 2 * BLOCKSIZE + vertHeight + offsetArr[24];
		txtPosition = new Integer[]{linePos1, sideTxtY};
		crUtil.createText(con, parentLayout, -1, txtPosition, "5.0", txtColor, txtSize);
		txtPosition = new Integer[]{linePos2 - offsetArr[24], sideTxtY};
		crUtil.createText(con, parentLayout, -1, txtPosition, "5.0", txtColor, txtSize);
		
		//insert the small arc around the point C
		center = new int[2];
		center[0] = smallArcX;
		center[1] = y - smallRadius;
		startAngle = -100;
		sweepAngle = -25;
		crUtil.createStrokeArc(con, parentLayout, center, arcColor, smallRadius, startAngle, sweepAngle);
		// insert the medium arc around the point D
		center = new int[2];
		center[0] = mediumArcX;
		center[1] = y - mediumRadius;
		startAngle = -130;
		sweepAngle = -20;
		crUtil.createStrokeArc(con, parentLayout, center, arcColor, mediumRadius, startAngle, sweepAngle);

		//insert the vertex for point for which the line has to be drawn
		int vertexColorTemp = vertexColor;
		position = new int[2];
		// B lies left of C, near linePos1 - 3 blocks. This exact expression is repeated for the B
		// vertex and for the ends of CB, DB and AB in stages 5 and 6. Change all copies together
		// or the lines stop meeting the drawn point.
		position[0] = linePos1 - 3 * BLOCKSIZE + offsetArr[8];
		position[1] = vertHeight - BLOCKSIZE + offsetArr[6];
		crUtil.createVertex(con, parentLayout, -1, vertexColorTemp, position, VERTEXRADIUS);
		
		//insert the text for vertex
		txtPosition = new Integer[]{ViewHelper.toBlockOffset(BLOCKSIZE, 3, linePos1), vertHeight - BLOCKSIZE - offsetArr[6]};
		crUtil.createText(con, parentLayout, -1, txtPosition, "B", txtColor, txtSize);

		//insert the base line
		String[] lineTxts3 = {"C","D","4.0"};
		insertBaseLine(con,crUtil,parentLayout,linePos1,linePos2,y,lineTxts3);

		//insert the instruction text
		insertText(con, parentLayout, R.string.showans_t1sc13_inst6, 3*BLOCKSIZE, vertHeight + 6 * BLOCKSIZE, false);
		insertText(con, parentLayout, R.string.showans_t1sc13_inst7, 3*BLOCKSIZE, vertHeight + 6 * BLOCKSIZE + offsetArr[24], false);
		
		//insert the bullet point
		vertHeight = 40 * BLOCKSIZE;
		bullet = "5";
		x = 3 * BLOCKSIZE + bulletOffset;
		y = vertHeight - 2 * BLOCKSIZE;
		y = y + bulletOffset;
		insertTextBullet(con, parentLayout, bullet, x, y);
		
		//insert the arcs around the point C and D
		y = vertHeight + 5 * BLOCKSIZE;
		center = new int[2];
		center[0] = linePos1 - radius;
		center[1] = y - radius;
		startAngle = -80;
		sweepAngle = 30;
		crUtil.createStrokeArc(con, parentLayout, center, arcColor, radius, startAngle, sweepAngle);
		center = new int[2];
		center[0] = linePos2 - radius;
		center[1] = y - radius;
		startAngle = -100;
		sweepAngle = -25;
		crUtil.createStrokeArc(con, parentLayout, center, arcColor, radius, startAngle, sweepAngle);
		
		//insert the lines depicting the triangle
		x = linePos1 + 2 * BLOCKSIZE;
		pos = new int[2][2];
		pos[0][0] = linePos1;
		pos[0][1] = y;
		pos[1][0] = x;
		pos[1][1] = vertHeight + offsetArr[20];
		crUtil.createLine(con, parentLayout, pos, lineColor, 2);
		pos = new int[2][2];
		pos[0][0] = linePos2;
		pos[0][1] = y;
		pos[1][0] = x;
		pos[1][1] = vertHeight + offsetArr[20];
		crUtil.createLine(con, parentLayout, pos, lineColor, 2);
		
		//insert the vertex
		position = new int[2];
		position[0] = x;
		position[1] = vertHeight + offsetArr[20];
		crUtil.createVertex(con, parentLayout, -1, vertexColor, position, VERTEXRADIUS);
		
		//insert the text for vertex
		txtPosition = new Integer[]{x - offsetArr[6], vertHeight};
		crUtil.createText(con, parentLayout, -1, txtPosition, "A", txtColor, txtSize);	
			
		//insert the length of sides
		sideTxtY = 2 * BLOCKSIZE + vertHeight + offsetArr[24];
		txtPosition = new Integer[]{linePos1, sideTxtY};
		crUtil.createText(con, parentLayout, -1, txtPosition, "5.0", txtColor, txtSize);
		txtPosition = new Integer[]{linePos2 - offsetArr[24], sideTxtY};
		crUtil.createText(con, parentLayout, -1, txtPosition, "5.0", txtColor, txtSize);
		
		//insert the small arc around the point C
		center = new int[2];
		center[0] = smallArcX;
		center[1] = y - smallRadius;
		startAngle = -100;
		sweepAngle = -25;
		crUtil.createStrokeArc(con, parentLayout, center, arcColor, smallRadius, startAngle, sweepAngle);
		
		// insert the medium arc around the point D
		center = new int[2];
		center[0] = mediumArcX;
		center[1] = y - mediumRadius;
		startAngle = -130;
		sweepAngle = -20;
		crUtil.createStrokeArc(con, parentLayout, center, arcColor, mediumRadius, startAngle, sweepAngle);
		
		//insert the lines from C and D to the point B
		int[][] pos3 = new int[2][2];
		pos3[0][0] = linePos1;
		pos3[0][1] = y;
		pos3[1][0] = linePos1 - 3 * BLOCKSIZE + offsetArr[8];
		pos3[1][1] = vertHeight - BLOCKSIZE + offsetArr[6];
		crUtil.createLine(con, parentLayout, pos3, lineColor, 2);
		pos3 = new int[2][2];
		pos3[0][0] = linePos2;
		pos3[0][1] = y;
		pos3[1][0] = linePos1 - 3 * BLOCKSIZE + offsetArr[8];
		pos3[1][1] = vertHeight - BLOCKSIZE + offsetArr[6];
		crUtil.createLine(con, parentLayout, pos3, lineColor, 2);
		
		//insert the vertex
		position = new int[2];
		position[0] = linePos1 - 3 * BLOCKSIZE + offsetArr[8];
		position[1] = vertHeight - BLOCKSIZE + offsetArr[6];
		crUtil.createVertex(con, parentLayout, -1, vertexColor, position, VERTEXRADIUS);
		
		//insert the text for vertex
		txtPosition = new Integer[]{ViewHelper.toBlockOffset(BLOCKSIZE, 3, linePos1), vertHeight - BLOCKSIZE - offsetArr[6]};
		crUtil.createText(con, parentLayout, -1, txtPosition, "B", txtColor, txtSize);
	
		//insert the length of sides
		Integer[] position1 = {linePos1 - 3 * BLOCKSIZE + offsetArr[20], vertHeight + BLOCKSIZE};
		crUtil.createText(con, parentLayout, -1, position1, "6.5", txtColor, txtSize);
		position1 = new Integer[]{linePos1 - BLOCKSIZE + offsetArr[30], vertHeight + BLOCKSIZE};
		crUtil.createText(con, parentLayout, -1, position1, "9.0", txtColor, txtSize);
	
		//insert the base line
		String[] lineTxts4 = {"C","D","4.0"};
		insertBaseLine(con,crUtil,parentLayout,linePos1,linePos2,y,lineTxts4);

		//insert the instruction text
		insertText(con, parentLayout, R.string.showans_t1sc13_inst8, 3*BLOCKSIZE, vertHeight + 6 * BLOCKSIZE, false);
		
		//insert the bullet point
		vertHeight = 51 * BLOCKSIZE;
		bullet = "6";
		x = 3 * BLOCKSIZE + bulletOffset;
		y = vertHeight - 2 * BLOCKSIZE;
		y = y + bulletOffset;
		insertTextBullet(con, parentLayout, bullet, x, y);
		
		//insert the arcs around the point C and D
		y = vertHeight + 5 * BLOCKSIZE;
		center = new int[2];
		center[0] = linePos1 - radius;
		center[1] = y - radius;
		startAngle = -80;
		sweepAngle = 30;
		crUtil.createStrokeArc(con, parentLayout, center, arcColor, radius, startAngle, sweepAngle);
		center = new int[2];
		center[0] = linePos2 - radius;
		center[1] = y - radius;
		startAngle = -100;
		sweepAngle = -25;
		crUtil.createStrokeArc(con, parentLayout, center, arcColor, radius, startAngle, sweepAngle);
		
		//insert the lines depicting the triangle
		x = linePos1 + 2 * BLOCKSIZE;
		pos = new int[2][2];
		pos[0][0] = linePos1;
		pos[0][1] = y;
		pos[1][0] = x;
		pos[1][1] = vertHeight + offsetArr[20];
		crUtil.createLine(con, parentLayout, pos, lineColor, 2);
		pos = new int[2][2];
		pos[0][0] = linePos2;
		pos[0][1] = y;
		pos[1][0] = x;
		pos[1][1] = vertHeight + offsetArr[20];
		crUtil.createLine(con, parentLayout, pos, lineColor, 2);
		
		//insert the line joining the points A and B
		pos = new int[2][2];
		pos[0][0] = x;
		pos[0][1] = vertHeight + offsetArr[20];
		pos[1][0] = linePos1 - 3 * BLOCKSIZE + offsetArr[8];
		pos[1][1] = vertHeight - BLOCKSIZE + offsetArr[6];
		crUtil.createLine(con, parentLayout, pos, lineColor, 2);
		
		//insert the vertex
		position = new int[2];
		position[0] = x;
		position[1] = vertHeight + offsetArr[20];
		crUtil.createVertex(con, parentLayout, -1, vertexColor, position, VERTEXRADIUS);
		
		//insert the text for vertex
		txtPosition = new Integer[]{x - offsetArr[6], vertHeight};
		crUtil.createText(con, parentLayout, -1, txtPosition, "A", txtColor, txtSize);	
			
		//insert the length of sides
		sideTxtY = 2 * BLOCKSIZE + vertHeight + offsetArr[24];
		txtPosition = new Integer[]{linePos1, sideTxtY};
		crUtil.createText(con, parentLayout, -1, txtPosition, "5.0", txtColor, txtSize);
		txtPosition = new Integer[]{linePos2 - offsetArr[24], sideTxtY};
		crUtil.createText(con, parentLayout, -1, txtPosition, "5.0", txtColor, txtSize);
		
		//insert the small arc around the point C
		center = new int[2];
		center[0] = smallArcX;
		center[1] = y - smallRadius;
		startAngle = -100;
		sweepAngle = -25;
		crUtil.createStrokeArc(con, parentLayout, center, arcColor, smallRadius, startAngle, sweepAngle);
		
		// insert the medium arc around the point D
		center = new int[2];
		center[0] = mediumArcX;
		center[1] = y - mediumRadius;
		startAngle = -130;
		sweepAngle = -20;
		crUtil.createStrokeArc(con, parentLayout, center, arcColor, mediumRadius, startAngle, sweepAngle);
		
		//insert the lines from C and D to the point B
		pos3 = new int[2][2];
		pos3[0][0] = linePos1;
		pos3[0][1] = y;
		pos3[1][0] = linePos1 - 3 * BLOCKSIZE + offsetArr[8];
		pos3[1][1] = vertHeight - BLOCKSIZE + offsetArr[6];
		crUtil.createLine(con, parentLayout, pos3, lineColor, 2);
		pos3 = new int[2][2];
		pos3[0][0] = linePos2;
		pos3[0][1] = y;
		pos3[1][0] = linePos1 - 3 * BLOCKSIZE + offsetArr[8];
		pos3[1][1] = vertHeight - BLOCKSIZE + offsetArr[6];
		crUtil.createLine(con, parentLayout, pos3, lineColor, 2);
		
		//insert the vertex
		position = new int[2];
		position[0] = linePos1 - 3 * BLOCKSIZE + offsetArr[8];
		position[1] = vertHeight - BLOCKSIZE + offsetArr[6];
		crUtil.createVertex(con, parentLayout, -1, vertexColor, position, VERTEXRADIUS);
		
		//insert the text for vertex
		txtPosition = new Integer[]{ViewHelper.toBlockOffset(BLOCKSIZE, 3, linePos1), vertHeight - BLOCKSIZE - offsetArr[6]};
		crUtil.createText(con, parentLayout, -1, txtPosition, "B", txtColor, txtSize);
	
		//insert the length of sides
		Integer[] position2 = {linePos1 - 3 * BLOCKSIZE + offsetArr[20], vertHeight + BLOCKSIZE};
		crUtil.createText(con, parentLayout, -1, position2, "6.5", txtColor, txtSize);
		position2 = new Integer[]{linePos1 - BLOCKSIZE + offsetArr[30], vertHeight + BLOCKSIZE};
		crUtil.createText(con, parentLayout, -1, position2, "9.0", txtColor, txtSize);
	
		//insert the base line
		String[] lineTxts5 = {"C","D","4.0"};
		insertBaseLine(con,crUtil,parentLayout,linePos1,linePos2,y,lineTxts5);

		//insert the instruction text
		insertText(con, parentLayout, R.string.showans_t1sc13_inst9, 3*BLOCKSIZE, vertHeight + 6 * BLOCKSIZE, true);
	}
}
