package com.bradenor.dalbetro.interaction.g08.s01.l04.commonclasses;

import android.content.Context;
import android.widget.RelativeLayout;

import common.layout.util.helpers.LayoutHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;

/**
 * This is the common class for all the show answer related functions used in the Practical Geometry section.
 * 
 * This class creates the individual views that make up the show answer screen.
 * Takes in the objects and specifications required to create that view.
 */

public class PracGeoShowAnsClass
{
	/** Text properties */
	public int txtSize, txtColor;

	/** The line colour which can be passed to the functions */
	public int lineColor;

	/** The arc colour which can be passed to the functions */
	public int arcColor;

	/** The dashed line colour which can be passed to the functions */
	public int dashLineColor;

	/** The vertex color - this variable can be passed to the vertex functions */
	public int vertexColor;

	/** The different offsets used for different positioning. */
	public int offsetArr[];
	/**
	 * Added to both x and y of the step-1 bullet, and passed to every later numbered step.
	 */
	public int bulletOffset;

	/**
	 * Grid unit for the screen. Every coordinate and radius in showAnsT2Screen6 is built from it.
	 */
	public final int BLOCKSIZE;
	public final int HALFBLOCKSIZE;
	/**
	 * Radius passed to every createVertex call, so all vertex dots share one size.
	 */
	public final int VERTEXRADIUS;

	/**
	 * Draws the answer as six snapshots stacked down the layout. Each snapshot redraws everything
	 * from the earlier steps and adds that step's new lines, arcs and labels, so each one stands
	 * on its own. Every position is a multiple of BLOCKSIZE. The lowest base line sits at 55
	 * blocks, with its instruction text below that.
	 */
	public void showAnsT2Screen6(Context context, CanvasResourceUtil resObj, RelativeLayout mainLayout)
	{
		// Runs before any drawing, because offsetArr and bulletOffset are read from here on.
		initAnsOffset(context);
		int xi, yi;
		// the radius of the arcs
		int arcR = BLOCKSIZE + BLOCKSIZE / 2;
		// the starting x coordinate
		xi = 3 * BLOCKSIZE;
		// the starting y coordinate
		yi = BLOCKSIZE / 2;
		// The opening instruction sits half a block from the top, three blocks in from the left
		// edge.
		insertText(context, mainLayout, R.string.showans_t2sc6_inst1, xi, yi, true);

		/****************** First Step ****************************/
		// x coordinates of the base line end points A and B
		int xa = 7 * BLOCKSIZE;
		// AB spans xf - xa = 7 blocks, which matches the "7.0" label passed in baseLExt.
		int xf = 14 * BLOCKSIZE;
		// From step 2 on, each base line sits six blocks below that step's y2. The label C is
		// placed one block below y2, so BC comes to 6 - 1 = 5 blocks, matching the "5.0" label.
		int baseLineSpace = 6 * BLOCKSIZE;
		// Step 1 only has the bullet and the base line. The bullet is at 3 blocks, the base line
		// at 5 blocks and its text at 6 blocks, which leaves room before step 2 starts at 9
		// blocks.
		int y = 3 * BLOCKSIZE;
		String newStep = "1";
		insertTextBullet(context, mainLayout, newStep, xi + bulletOffset, y + bulletOffset);
		String[] baseLExt = { "A", "B", "7.0" };
		/* Base Line */
		y = y + 2 * BLOCKSIZE;
		// The same A, B, "7.0" labels are reused by every later step, so changing baseLExt changes
		// all six snapshots.
		insertBaseLine(context, resObj, mainLayout, xa, xf, y, baseLExt);
		insertText(context, mainLayout, R.string.showans_t2sc6_inst2, xi, y + BLOCKSIZE, false);

		/***************** Second Step ********************************/
		// top of the ray drawn at B
		int y2 = 9 * BLOCKSIZE;
		// One block. It is the horizontal distance of the arc points p2 and p3 from B.
		int rayLen = BLOCKSIZE;
		// y of the base line
		y = y2 + baseLineSpace;
		// This is the point on AB at arcR left of B. With BLOCKSIZE 40, arcR is 40 + 20 = 60, so
		// x1 is 14*40 - 60 = 500.
		int x1 = xf - arcR;
		int[] p1 = { x1, y };

		// points where the arcs cut
		int[] p2 = { xf - rayLen + offsetArr[10], y - arcR + offsetArr[10] };
		int[] p3 = { xf + rayLen - offsetArr[14], y - arcR + offsetArr[10] };

		newStep = "2";
		// Each later step starts ten blocks below the previous one (9, 19, 29, 39, 49). That gap
		// has to cover the six blocks down to the base line plus its instruction text.
		LayoutHelper.insertNumberedStep(y2, rayLen, bulletOffset, this, context, mainLayout, newStep, xi + bulletOffset);
		// The dashed ray from B runs up to one block above y2, so its arrow and the X label sit
		// above the level of C.
		resObj.createLine(context, mainLayout, -1, new int[][] { { xf, y }, { xf, y2 - BLOCKSIZE } }, dashLineColor, 2);

		resObj.insertRayArrow(context, mainLayout, -90, xf, y2 - BLOCKSIZE, -1);

		// create angle ray1
		resObj.createStrokeArc(context, mainLayout, new int[] { p1[0], p1[1] - arcR }, arcColor, arcR, 0, -180);
		// create angle ray2
		resObj.createStrokeArc(context, mainLayout, new int[] { p1[0] - arcR, p1[1] - arcR }, arcColor, arcR, -45, -35);
		// createStrokeArc is given the top-left of the arc's bounding square. Subtracting arcR
		// from both coordinates therefore centres these arcs on p2 and p3.
		resObj.createStrokeArc(context, mainLayout, new int[] { p2[0] - arcR, p2[1] - arcR }, arcColor, arcR, -15, 30);
		resObj.createStrokeArc(context, mainLayout, new int[] { p2[0] - arcR, p2[1] - arcR }, arcColor, arcR, -40, -40);
		resObj.createStrokeArc(context, mainLayout, new int[] { p3[0] - arcR, p3[1] - arcR }, arcColor, arcR, -140, 45);

		// Vertices are added after the lines and arcs, so they are drawn over them in the layout.
		resObj.createVertex(context, mainLayout, -1, vertexColor, p2, VERTEXRADIUS);
		resObj.createVertex(context, mainLayout, -1, vertexColor, p3, VERTEXRADIUS);

		// This vertex lies on the ray from B, three blocks above the base line, nudged by
		// offsetArr[20].
		resObj.createVertex(context, mainLayout, -1, vertexColor, new int[] { xf, y - (3 * BLOCKSIZE) + offsetArr[20] }, VERTEXRADIUS);
		resObj.createText(context, mainLayout, -1, new Integer[] { LayoutHelper.blockOffsetInteger(BLOCKSIZE, 2, xf), y2 - BLOCKSIZE }, "X", txtColor, txtSize);

		/* Base Line */
		insertBaseLine(context, resObj, mainLayout, xa, xf, y, baseLExt);
		/* Vertex */
		resObj.createVertex(context, mainLayout, -1, vertexColor, p1, VERTEXRADIUS);

		// Each step's instruction text goes one block below that step's base line.
		insertText(context, mainLayout, R.string.showans_t2sc6_inst3, xi, y + BLOCKSIZE, false);

		/***************** Third Step **************************************/
		y2 = 19 * BLOCKSIZE;
		// Every point that depends on y is rebuilt here for the new snapshot. New arrays are
		// created rather than editing the old ones, so the points handed to the earlier step's
		// calls are left as they were.
		y = y2 + baseLineSpace;
		int[] p4 = { xf, y2 + BLOCKSIZE }; // point C
		p1 = new int[] { x1, y };
		p2 = new int[] { xf - rayLen + offsetArr[10], y - arcR + offsetArr[10] };
		p3 = new int[] { xf + rayLen - offsetArr[14], y - arcR + offsetArr[10] };

		// arc cutting the ray at C
		int angleR = 5 * BLOCKSIZE;
		int x4 = xf - angleR;
		// This is the top-left of the bounding square for the arc of radius angleR centred on B.
		int[] p5 = { x4, y - angleR };

		newStep = "3";
		LayoutHelper.insertNumberedStep(y2, rayLen, bulletOffset, this, context, mainLayout, newStep, xi + bulletOffset);
		resObj.createLine(context, mainLayout, -1, new int[][] { { xf, y }, { xf, y2 - BLOCKSIZE } }, dashLineColor, 2);
		resObj.insertRayArrow(context, mainLayout, -90, xf, y2 - BLOCKSIZE, -1);
		// create seg BC
		resObj.createLine(context, mainLayout, new int[][] { { xf, y }, p4 }, lineColor, 2);
		// create angle ray1
		resObj.createStrokeArc(context, mainLayout, new int[] { p1[0], p1[1] - arcR }, arcColor, arcR, 0, -180);
		resObj.createStrokeArc(context, mainLayout, new int[] { p1[0] - arcR, p1[1] - arcR }, arcColor, arcR, -45, -35);
		resObj.createStrokeArc(context, mainLayout, new int[] { p2[0] - arcR , p2[1] - arcR }, arcColor, arcR, -15, 30);
		resObj.createStrokeArc(context, mainLayout, new int[] { p2[0] - arcR , p2[1] - arcR }, arcColor, arcR, -40, -40);
		resObj.createStrokeArc(context, mainLayout, new int[] { p3[0] - arcR, p3[1] - arcR }, arcColor, arcR, -140, 45);
		//create angle x1
		resObj.createStrokeArc(context, mainLayout, p5, arcColor, angleR, -80, -20);

		resObj.createVertex(context, mainLayout, -1, vertexColor, p4, VERTEXRADIUS);
		resObj.createText(context, mainLayout, -1, new Integer[] { LayoutHelper.blockOffsetInteger(BLOCKSIZE, 2, xf), y2 - BLOCKSIZE }, "X", txtColor, txtSize);
		resObj.createText(context, mainLayout, -1, new Integer[] { (p4[0] + offsetArr[6]), (p4[1] - HALFBLOCKSIZE) }, "C", txtColor, txtSize);
		// The length label sits half a block right of C, beside the segment BC.
		resObj.createText(context, mainLayout, -1, new Integer[] { p4[0] + HALFBLOCKSIZE, LayoutHelper.scaledOffsetInteger(HALFBLOCKSIZE, 4, p4[1]) }, "5.0", txtColor, txtSize);

		resObj.createVertex(context, mainLayout, -1, vertexColor, p2, VERTEXRADIUS);
		resObj.createVertex(context, mainLayout, -1, vertexColor, p3, VERTEXRADIUS);

		resObj.createVertex(context, mainLayout, -1, vertexColor, new int[] { xf, y - (3 * BLOCKSIZE) + offsetArr[20] }, VERTEXRADIUS);
		insertBaseLine(context, resObj, mainLayout, xa, xf, y, baseLExt);
		/* Vertex */
		resObj.createVertex(context, mainLayout, -1, vertexColor, p1, VERTEXRADIUS);

		insertText(context, mainLayout, R.string.showans_t2sc6_inst4, xi, y + BLOCKSIZE, false);

		/***************** Fourth Step **************************************/
		y2 = 29 * BLOCKSIZE;
		y = y2 + baseLineSpace;
		int[] c = { xf, y2 + BLOCKSIZE }; // point C
		p1 = new int[] { x1, y };
		p2 = new int[] { xf - rayLen + offsetArr[10], y - arcR + offsetArr[10] };
		p3 = new int[] { xf + rayLen - offsetArr[14], y - arcR + offsetArr[10] };
		// points of the arcs drawn at C
		int[] trivertex = { xf, c[1] + arcR };
		int[] r3p1 = { xf - BLOCKSIZE - offsetArr[14], c[1] + BLOCKSIZE - offsetArr[14] };
		int[] r3p2 = { xf - BLOCKSIZE - offsetArr[14], c[1] - BLOCKSIZE + offsetArr[10] };

		newStep = "4";
		LayoutHelper.insertNumberedStep(y2, rayLen, bulletOffset, this, context, mainLayout, newStep, xi + bulletOffset);
		resObj.createLine(context, mainLayout, -1, new int[][] { {xf, y},{xf, y2 - BLOCKSIZE } }, dashLineColor, 2);
		resObj.insertRayArrow(context, mainLayout, -90, xf, y2 - BLOCKSIZE, -1);
		// This is the dashed ray from C, running left to two blocks past A. The 180 arrow and the
		// Y label mark its left end.
		resObj.createLine(context, mainLayout, -1, new int[][] { {xf, c[1]},{xa - BLOCKSIZE * 2, c[1]} }, dashLineColor, 2);
		resObj.insertRayArrow(context, mainLayout, 180, xa - BLOCKSIZE * 2, c[1], -1);
		// create seg BC
		resObj.createLine(context, mainLayout, new int[][] { { xf, y }, c }, lineColor, 2);
		// create angle ray1
		resObj.createStrokeArc(context, mainLayout, new int[] { p1[0], p1[1] - arcR }, arcColor, arcR, 0, -180);
		resObj.createStrokeArc(context, mainLayout, new int[] { p1[0] - arcR, p1[1] - arcR }, arcColor, arcR, -45, -35);
		resObj.createStrokeArc(context, mainLayout, new int[] { p2[0] - arcR , p2[1] - arcR }, arcColor, arcR, -15, 30);
		resObj.createStrokeArc(context, mainLayout, new int[] { p2[0] - arcR , p2[1] - arcR }, arcColor, arcR, -40, -40);
		resObj.createStrokeArc(context, mainLayout, new int[] { p3[0] - arcR, p3[1] - arcR }, arcColor, arcR, -140, 45);
		//create angle x1
		resObj.createStrokeArc(context, mainLayout, new int[] { x4, y - angleR }, arcColor, angleR, -80, -20);
		resObj.createStrokeArc(context, mainLayout, new int[] { p1[0], p1[1] - arcR }, arcColor, arcR, 0, -180);

		// angle at C
		resObj.createStrokeArc(context, mainLayout, new int[] { c[0] - arcR, c[1] - arcR }, arcColor, arcR, 90, 180);
		resObj.createStrokeArc(context, mainLayout, new int[] { trivertex[0] - arcR, trivertex[1] - arcR }, arcColor, arcR, -130, -40);
		resObj.createStrokeArc(context, mainLayout, new int[] { r3p1[0] - arcR , r3p1[1] - arcR }, arcColor, arcR, -70, -40);
		resObj.createStrokeArc(context, mainLayout, new int[] { r3p1[0] - arcR , r3p1[1] - arcR }, arcColor, arcR, 190, 45);
		resObj.createStrokeArc(context, mainLayout, new int[] { r3p2[0] - arcR , r3p2[1] - arcR }, arcColor, arcR, 130, 45);

		insertBaseLine(context, resObj, mainLayout, xa, xf, y, baseLExt);

		resObj.createText(context, mainLayout, -1, new Integer[] { HALFBLOCKSIZE + xf, y2 - BLOCKSIZE }, "X", txtColor, txtSize);
		resObj.createText(context, mainLayout, -1, new Integer[] { (xa - BLOCKSIZE * 2 - HALFBLOCKSIZE), (y2 + HALFBLOCKSIZE)}, "Y", txtColor, txtSize);
		resObj.createText(context, mainLayout, -1, new Integer[] { (c[0] + offsetArr[6]), (c[1] - HALFBLOCKSIZE) }, "C", txtColor, txtSize);
		resObj.createText(context, mainLayout, -1, new Integer[] { c[0] + HALFBLOCKSIZE, LayoutHelper.scaledOffsetInteger(HALFBLOCKSIZE, 4, c[1]) }, "5.0", txtColor, txtSize);

		resObj.createVertex(context, mainLayout, -1, vertexColor, c, VERTEXRADIUS);
		resObj.createVertex(context, mainLayout, -1, vertexColor, p2, VERTEXRADIUS);
		resObj.createVertex(context, mainLayout, -1, vertexColor, p3, VERTEXRADIUS);
		resObj.createVertex(context, mainLayout, -1, vertexColor, new int[] { xf, y - (3 * BLOCKSIZE) + offsetArr[20] }, VERTEXRADIUS);
		resObj.createVertex(context, mainLayout, -1, vertexColor, p1, VERTEXRADIUS);
		// vertices of the arcs at C
		resObj.createVertex(context, mainLayout, -1, vertexColor, trivertex, VERTEXRADIUS);
		resObj.createVertex(context, mainLayout, -1, vertexColor, r3p1, VERTEXRADIUS);
		resObj.createVertex(context, mainLayout, -1, vertexColor, r3p2, VERTEXRADIUS);
		// This vertex lies on the ray CY, at the level of C, about two blocks left of C.
		resObj.createVertex(context, mainLayout, -1, vertexColor, new int[] { c[0] - BLOCKSIZE * 2 - offsetArr[28], c[1]}, VERTEXRADIUS);

		insertText(context, mainLayout, R.string.showans_t2sc6_inst5, xi, y + BLOCKSIZE, false);

		/***************** Fifth Step **************************************/
		y2 = 39 * BLOCKSIZE;
		y = y2 + baseLineSpace;
		c = new int[] { xf, y2 + BLOCKSIZE };
		p1 = new int[] { x1, y };
		p2 = new int[] { xf - rayLen + offsetArr[10], y - arcR + offsetArr[10] };
		p3 = new int[] { xf + rayLen - offsetArr[14], y - arcR + offsetArr[10] };
		trivertex = new int[] { xf, c[1] + arcR };
		r3p1 = new int[] { xf - BLOCKSIZE - offsetArr[14], c[1] + BLOCKSIZE - offsetArr[14] };
		r3p2 = new int[] { xf - BLOCKSIZE - offsetArr[14], c[1] - BLOCKSIZE + offsetArr[10] };

		// points of the arcs drawn at A
		int zArcRightX = xa + arcR;
		int[] r5p1 = { zArcRightX, y };
		int[] r5p2 = { xa - rayLen + offsetArr[10], y - arcR + offsetArr[10] };
		int[] r5p3 = { xa + rayLen - offsetArr[14], y - arcR + offsetArr[10] };
		// D is placed on the ray from A at the same height as C. That makes CD horizontal and AD 5
		// blocks long, the same as BC.
		int[] d = { xa, y2 + BLOCKSIZE };

		newStep = "5";
		LayoutHelper.insertNumberedStep(y2, rayLen, bulletOffset, this, context, mainLayout, newStep, xi + bulletOffset);
		resObj.createLine(context, mainLayout, -1, new int[][] { {xf, y},{xf, y2 - BLOCKSIZE } }, dashLineColor , 2);
		resObj.insertRayArrow(context, mainLayout, -90, xf, y2 - BLOCKSIZE, -1);
		resObj.createLine(context, mainLayout, -1, new int[][] { {xf, c[1]},{xa - BLOCKSIZE * 2, c[1]} }, dashLineColor, 2);
		resObj.insertRayArrow(context, mainLayout, 180, xa - BLOCKSIZE * 2, c[1], -1);
		// This is the dashed ray from A, drawn the same way as the one from B: up to one block
		// above y2.
		resObj.createLine(context, mainLayout, -1, new int[][] { {xa, y},{xa, y2 - BLOCKSIZE } }, dashLineColor, 2);
		resObj.insertRayArrow(context, mainLayout, -90, xa, y2 - BLOCKSIZE, -1);
		// create seg BC
		resObj.createLine(context, mainLayout, new int[][] { { xf, y }, c }, lineColor, 2);

		// create angle ray1
		resObj.createStrokeArc(context, mainLayout, new int[] { p1[0], p1[1] - arcR }, arcColor, arcR, 0, -180);
		resObj.createStrokeArc(context, mainLayout, new int[] { p1[0] - arcR, p1[1] - arcR }, arcColor, arcR, -45, -35);
		resObj.createStrokeArc(context, mainLayout, new int[] { p2[0] - arcR , p2[1] - arcR }, arcColor, arcR, -15, 30);
		resObj.createStrokeArc(context, mainLayout, new int[] { p2[0] - arcR , p2[1] - arcR }, arcColor, arcR, -40, -40);
		resObj.createStrokeArc(context, mainLayout, new int[] { p3[0] - arcR, p3[1] - arcR }, arcColor, arcR, -140, 45);
		//create angle x1
		resObj.createStrokeArc(context, mainLayout, new int[] { x4, y - angleR }, arcColor, angleR, -80, -20);
		resObj.createStrokeArc(context, mainLayout, new int[] { p1[0], p1[1] - arcR }, arcColor, arcR, 0, -180);

		// angle at C
		resObj.createStrokeArc(context, mainLayout, new int[] { c[0] - arcR, c[1] - arcR }, arcColor, arcR, 90, 180);
		resObj.createStrokeArc(context, mainLayout, new int[] { trivertex[0] - arcR, trivertex[1] - arcR }, arcColor, arcR, -130, -40);
		resObj.createStrokeArc(context, mainLayout, new int[] { r3p1[0] - arcR , r3p1[1] - arcR }, arcColor, arcR, -70, -40);
		resObj.createStrokeArc(context, mainLayout, new int[] { r3p1[0] - arcR , r3p1[1] - arcR }, arcColor, arcR, 190, 45);
		resObj.createStrokeArc(context, mainLayout, new int[] { r3p2[0] - arcR , r3p2[1] - arcR }, arcColor, arcR, 130, 45);

		// angle at A
		int zArcLeftX = xa - arcR;
		resObj.createStrokeArc(context, mainLayout, new int[] { zArcLeftX, y - arcR }, arcColor, arcR, 0, -180);
		resObj.createStrokeArc(context, mainLayout, new int[] { r5p1[0] - arcR, r5p1[1] - arcR }, arcColor, arcR, -140, 45 );
		resObj.createStrokeArc(context, mainLayout, new int[] { r5p3[0] - arcR, r5p3[1] - arcR }, arcColor, arcR, 160, 40 );
		resObj.createStrokeArc(context, mainLayout, new int[] { r5p2[0] - arcR, r5p2[1] - arcR }, arcColor, arcR, -40, -40 );
		resObj.createStrokeArc(context, mainLayout, new int[] { r5p3[0] - arcR, r5p3[1] - arcR }, arcColor, arcR, -140, 45 );

		insertBaseLine(context, resObj, mainLayout, xa, xf, y, baseLExt);

		resObj.createText(context, mainLayout, -1, new Integer[] { LayoutHelper.blockOffsetInteger(BLOCKSIZE, 2, xf), y2 - BLOCKSIZE }, "X", txtColor, txtSize);
		resObj.createText(context, mainLayout, -1, new Integer[] { (xa - BLOCKSIZE * 2 - HALFBLOCKSIZE), (y2 + HALFBLOCKSIZE)}, "Y", txtColor, txtSize);
		// The Z label goes half a block left of the top of the ray from A.
		resObj.createText(context, mainLayout, -1, new Integer[] { (xa - BLOCKSIZE/2), y2 - BLOCKSIZE }, "Z", txtColor, txtSize);
		resObj.createText(context, mainLayout, -1, new Integer[] { (c[0] + offsetArr[6]), (c[1] - HALFBLOCKSIZE) }, "C", txtColor, txtSize);
		resObj.createText(context, mainLayout, -1, new Integer[] { c[0] + HALFBLOCKSIZE, LayoutHelper.scaledOffsetInteger(HALFBLOCKSIZE, 4, c[1]) }, "5.0", txtColor, txtSize);

		resObj.createVertex(context, mainLayout, -1, vertexColor, c, VERTEXRADIUS);
		resObj.createVertex(context, mainLayout, -1, vertexColor, p1, VERTEXRADIUS);
		resObj.createVertex(context, mainLayout, -1, vertexColor, p2, VERTEXRADIUS);
		resObj.createVertex(context, mainLayout, -1, vertexColor, p3, VERTEXRADIUS);
		resObj.createVertex(context, mainLayout, -1, vertexColor, trivertex, VERTEXRADIUS);
		resObj.createVertex(context, mainLayout, -1, vertexColor, r3p1, VERTEXRADIUS);
		resObj.createVertex(context, mainLayout, -1, vertexColor, r3p2, VERTEXRADIUS);
		resObj.createVertex(context, mainLayout, -1, vertexColor, r5p1, VERTEXRADIUS);
		resObj.createVertex(context, mainLayout, -1, vertexColor, r5p2, VERTEXRADIUS);
		resObj.createVertex(context, mainLayout, -1, vertexColor, r5p3, VERTEXRADIUS);
		resObj.createVertex(context, mainLayout, -1, vertexColor, d, VERTEXRADIUS);
		resObj.createVertex(context, mainLayout, -1, vertexColor, new int[] { xf, y - (3 * BLOCKSIZE) + offsetArr[20] }, VERTEXRADIUS);
		resObj.createVertex(context, mainLayout, -1, vertexColor, new int[] { xa, y - (3 * BLOCKSIZE) + offsetArr[20] }, VERTEXRADIUS);
		resObj.createVertex(context, mainLayout, -1, vertexColor, new int[] { c[0] - BLOCKSIZE * 2 - offsetArr[28], c[1]}, VERTEXRADIUS);

		insertText(context, mainLayout, R.string.showans_t2sc6_inst6, xi, y + BLOCKSIZE, false);

		/***************** Sixth Step **************************************/
		y2 = 49 * BLOCKSIZE;
		y = y2 + baseLineSpace;
		c = new int[] { xf, y2 + BLOCKSIZE };
		// Both C and D are rebuilt at this step's y2 + 1 block, so the side DC stays horizontal.
		d = new int[] { xa, y2 + BLOCKSIZE };
		p1 = new int[] { x1, y };
		p2 = new int[] { xf - rayLen + offsetArr[10], y - arcR + offsetArr[10] };
		p3 = new int[] { xf + rayLen - offsetArr[14], y - arcR + offsetArr[10] };
		trivertex = new int[] { xf, c[1] + arcR };
		r3p1 = new int[] { xf - BLOCKSIZE - offsetArr[14], c[1] + BLOCKSIZE - offsetArr[14] };
		r3p2 = new int[] { xf - BLOCKSIZE - offsetArr[14], c[1] - BLOCKSIZE + offsetArr[10] };
		r5p1 = new int[] { zArcRightX, y };
		r5p2 = new int[] { xa - rayLen + offsetArr[10], y - arcR + offsetArr[10] };
		r5p3 = new int[] { xa + rayLen - offsetArr[14], y - arcR + offsetArr[10] };

		newStep = "6";
		LayoutHelper.insertNumberedStep(y2, rayLen, bulletOffset, this, context, mainLayout, newStep, xi + bulletOffset);
		//dash line from B
		resObj.createLine(context, mainLayout, -1, new int[][] { {xf, y},{xf, y2 - BLOCKSIZE } }, dashLineColor , 2);
		resObj.insertRayArrow(context, mainLayout, -90, xf, y2 - BLOCKSIZE, -1);
		//dash line from C
		resObj.createLine(context, mainLayout, -1, new int[][] { {xf, c[1]},{xa - BLOCKSIZE * 2, c[1]} }, dashLineColor, 2);
		resObj.insertRayArrow(context, mainLayout, 180, xa - BLOCKSIZE * 2, c[1], -1);
		//dash line from A
		resObj.createLine(context, mainLayout, -1, new int[][] { {xa, y},{xa, y2 - BLOCKSIZE } }, dashLineColor, 2);
		resObj.insertRayArrow(context, mainLayout, -90, xa, y2 - BLOCKSIZE, -1);
		// sides BC, DC and AD
		resObj.createLine(context, mainLayout, new int[][] { { xf, y }, c }, lineColor, 2);
		resObj.createLine(context, mainLayout, new int[][] { d, c }, lineColor, 2);
		resObj.createLine(context, mainLayout, new int[][] { { xa, y }, d }, lineColor, 2);

		// create angle ray1
		resObj.createStrokeArc(context, mainLayout, new int[] { p1[0], p1[1] - arcR }, arcColor, arcR, 0, -180);
		resObj.createStrokeArc(context, mainLayout, new int[] { p1[0] - arcR , p1[1] - arcR }, arcColor, arcR, -45, -35);
		resObj.createStrokeArc(context, mainLayout, new int[] { p2[0] - arcR , p2[1] - arcR }, arcColor, arcR, -15, 30);
		resObj.createStrokeArc(context, mainLayout, new int[] { p2[0] - arcR , p2[1] - arcR }, arcColor, arcR, -40, -40);
		resObj.createStrokeArc(context, mainLayout, new int[] { p3[0] - arcR , p3[1] - arcR }, arcColor, arcR, -140, 45);
		//create angle x1
		resObj.createStrokeArc(context, mainLayout, new int[] { x4, y - angleR }, arcColor, angleR, -80, -20);
		resObj.createStrokeArc(context, mainLayout, new int[] { p1[0], p1[1] - arcR }, arcColor, arcR, 0, -180);

		// angle at C
		resObj.createStrokeArc(context, mainLayout, new int[] { c[0] - arcR, c[1] - arcR }, arcColor, arcR, 90, 180);
		resObj.createStrokeArc(context, mainLayout, new int[] { trivertex[0] - arcR, trivertex[1] - arcR }, arcColor, arcR, -130, -40);
		resObj.createStrokeArc(context, mainLayout, new int[] { r3p1[0] - arcR , r3p1[1] - arcR }, arcColor, arcR, -70, -40);
		resObj.createStrokeArc(context, mainLayout, new int[] { r3p1[0] - arcR , r3p1[1] - arcR }, arcColor, arcR, 190, 45);
		resObj.createStrokeArc(context, mainLayout, new int[] { r3p2[0] - arcR , r3p2[1] - arcR }, arcColor, arcR, 130, 45);

		// angle at A
		resObj.createStrokeArc(context, mainLayout, new int[] { zArcLeftX, y - arcR }, arcColor, arcR, 0, -180);
		resObj.createStrokeArc(context, mainLayout, new int[] { r5p1[0] - arcR, r5p1[1] - arcR }, arcColor, arcR, -140, 45 );
		resObj.createStrokeArc(context, mainLayout, new int[] { r5p3[0] - arcR, r5p3[1] - arcR }, arcColor, arcR, 160, 40 );
		resObj.createStrokeArc(context, mainLayout, new int[] { r5p2[0] - arcR, r5p2[1] - arcR }, arcColor, arcR, -40, -40 );
		resObj.createStrokeArc(context, mainLayout, new int[] { r5p3[0] - arcR, r5p3[1] - arcR }, arcColor, arcR, -140, 45 );

		insertBaseLine(context, resObj, mainLayout, xa, xf, y, baseLExt);

		resObj.createText(context, mainLayout, -1, new Integer[] { LayoutHelper.blockOffsetInteger(BLOCKSIZE, 2, xf), y2 - BLOCKSIZE }, "X", txtColor, txtSize);
		resObj.createText(context, mainLayout, -1, new Integer[] { (xa - BLOCKSIZE * 2 - HALFBLOCKSIZE), (y2 + HALFBLOCKSIZE)}, "Y", txtColor, txtSize);
		resObj.createText(context, mainLayout, -1, new Integer[] { (xa - BLOCKSIZE/2), y2 - BLOCKSIZE }, "Z", txtColor, txtSize);

		resObj.createText(context, mainLayout, -1, new Integer[] { (c[0] + offsetArr[6]), (c[1] - HALFBLOCKSIZE) }, "C", txtColor, txtSize);
		resObj.createText(context, mainLayout, -1, new Integer[] { c[0] + HALFBLOCKSIZE, LayoutHelper.scaledOffsetInteger(HALFBLOCKSIZE, 4, c[1]) }, "5.0", txtColor, txtSize);

		resObj.createVertex(context, mainLayout, -1, vertexColor, c, VERTEXRADIUS);
		resObj.createVertex(context, mainLayout, -1, vertexColor, p1, VERTEXRADIUS);
		resObj.createVertex(context, mainLayout, -1, vertexColor, p2, VERTEXRADIUS);
		resObj.createVertex(context, mainLayout, -1, vertexColor, p3, VERTEXRADIUS);
		resObj.createVertex(context, mainLayout, -1, vertexColor, trivertex, VERTEXRADIUS);
		resObj.createVertex(context, mainLayout, -1, vertexColor, r3p1, VERTEXRADIUS);
		resObj.createVertex(context, mainLayout, -1, vertexColor, r3p2, VERTEXRADIUS);
		resObj.createVertex(context, mainLayout, -1, vertexColor, r5p1, VERTEXRADIUS);
		resObj.createVertex(context, mainLayout, -1, vertexColor, r5p2, VERTEXRADIUS);
		resObj.createVertex(context, mainLayout, -1, vertexColor, r5p3, VERTEXRADIUS);
		resObj.createVertex(context, mainLayout, -1, vertexColor, d, VERTEXRADIUS);
		resObj.createVertex(context, mainLayout, -1, vertexColor, new int[] { xf, y - (3 * BLOCKSIZE) + offsetArr[20] }, VERTEXRADIUS);
		resObj.createVertex(context, mainLayout, -1, vertexColor, new int[] { xa, y - (3 * BLOCKSIZE) + offsetArr[20] }, VERTEXRADIUS);
		resObj.createVertex(context, mainLayout, -1, vertexColor, new int[] { c[0] - BLOCKSIZE * 2 - offsetArr[28], c[1]}, VERTEXRADIUS);
		// D is labelled half a block up and to the left of the point, away from the sides DC and
		// AD.
		resObj.createText(context, mainLayout, -1, new Integer[] { d[0] - HALFBLOCKSIZE, d[1] - HALFBLOCKSIZE }, "D", txtColor, txtSize);

		insertText(context, mainLayout, R.string.showans_t2sc6_inst7, xi, y + BLOCKSIZE, false);
		// This closing text goes half a block below the step-6 instruction.
		insertText(context, mainLayout, R.string.showans_t2sc6_inst8, xi, y + BLOCKSIZE + HALFBLOCKSIZE, true);
	}
}
