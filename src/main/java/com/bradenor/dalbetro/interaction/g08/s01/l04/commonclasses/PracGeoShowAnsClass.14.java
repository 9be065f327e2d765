package com.bradenor.dalbetro.interaction.g08.s01.l04.commonclasses;

import android.content.Context;
import android.widget.RelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;

/**
 * Draws the worked answer for one practical-geometry screen as stacked, self-contained figures.
 * Each numbered step redraws every line and mark from the steps before it, so any step can be read
 * without the ones above it.
 */
public class PracGeoShowAnsClass {

	/**
	 * Grid unit for the whole screen. Every position below is a whole or half multiple of it, so
	 * changing it rescales the layout as a whole.
	 */
	public final int BLOCKSIZE;
	public final int HALFBLOCKSIZE;
	public final int VERTEXRADIUS;
	
	public int bulletOffset;
	public int txtSize, txtColor, vertexColor;
	public int arcColor, lineColor, dashLineColor;
	/**
	 * Read at indexes 12 and 36 below, so it must hold at least 37 entries before the answer is
	 * drawn.
	 */
	public int[] offsetArr;

	/**
	 * Section 1 builds square ABCD of side 4.0 by marking D with two arcs, one from C and one from
	 * A. Section 2 builds it by raising a second perpendicular at A.
	 */
	public void showAnsT3Screen2(Context con, CanvasResourceUtil canvRc,
			RelativeLayout holderLayout) {

		// Comes before any drawing, because every step reads bulletOffset, offsetArr and the
		// colour and size fields.
		initAnsOffset(con);

		int baseY1 = HALFBLOCKSIZE;
		insertText(con, holderLayout, R.string.showans_t3sc2_inst1m1,
				3 * BLOCKSIZE, baseY1, true);
		baseY1 += BLOCKSIZE;
		insertText(con, holderLayout, R.string.showans_t3sc2_inst2m1,
				3 * BLOCKSIZE, baseY1, true);

		// A sits at 8 blocks and B at 12, a gap of 4 blocks. That gap equals resLength, which is
		// why every side is labelled with the same "4.0".
		int horLx = 8 * BLOCKSIZE;
		int horEx = 12 * BLOCKSIZE;
		// Vertical distance from a row's baseY1 down to the base line AB. C and D are placed
		// resLength above it, at baseY1 itself.
		int resLength = 4 * BLOCKSIZE;
		// Rows for steps 2 to 5 sit 8 blocks apart. A figure spans from baseY1 - BLOCKSIZE (arrow
		// tip) to baseY1 + resLength + BLOCKSIZE (its caption), 6 blocks, which leaves a 2-block
		// gap. Step 1 draws only AB at +2 blocks, so its row is 6 blocks above step 2.
		baseY1 = 3 * BLOCKSIZE;

		// The bullet is pushed by bulletOffset on both axes from the caption column at 3 blocks.
		insertTextBullet(con, holderLayout, "1", 3 * BLOCKSIZE + bulletOffset,
				baseY1 + bulletOffset);

		insertBaseLine(con, canvRc, holderLayout, horLx, horEx, baseY1 + 2
				* BLOCKSIZE, new String[] { "A", "B", "4.0" });

		insertText(con, holderLayout, R.string.showans_t3sc2_inst3m1,
				3 * BLOCKSIZE, baseY1 + 3 * BLOCKSIZE, false);

		baseY1 = 9 * BLOCKSIZE;

		insertTextBullet(con, holderLayout, "2", 3 * BLOCKSIZE + bulletOffset,
				baseY1 + bulletOffset);

		// Ray BX runs from B up to one block above C's height, so the arrow and the "X" label
		// clear point C.
		canvRc.createDashedLine(
				con,
				holderLayout,
				-1,
				new int[][] { { horEx, baseY1 + resLength },
						{ horEx, baseY1 - BLOCKSIZE } }, dashLineColor, 2);

		// An angle of -90 points the arrow straight up. The arcs below use the same angle
		// convention.
		canvRc.insertRayArrow(con, holderLayout, -90, horEx, baseY1 - BLOCKSIZE,
				-1);

		canvRc.createText(con, holderLayout, -1, new Integer[] { horEx
				+ HALFBLOCKSIZE, baseY1 - BLOCKSIZE }, "X", txtColor, txtSize);

		// The arc's corner is pulled back by its own radius on both axes, so it centres on B.
		// Start 180 with sweep 90 fills the quarter between BA and BX, marking the right angle.
		canvRc.createStrokeArc(con, holderLayout, new int[] {
				horEx - HALFBLOCKSIZE, baseY1 + resLength - HALFBLOCKSIZE },
				dashLineColor, HALFBLOCKSIZE, 180, 90);

		canvRc.createText(con, holderLayout, -1, new Integer[] {
				horEx - BLOCKSIZE, baseY1 + resLength - HALFBLOCKSIZE }, "90°",
				txtColor, txtSize);

		insertBaseLine(con, canvRc, holderLayout, horLx, horEx, baseY1
				+ resLength, new String[] { "A", "B", "4.0" });

		insertText(con, holderLayout, R.string.showans_t3sc2_inst4m1,
				3 * BLOCKSIZE, baseY1 + resLength + BLOCKSIZE, false);

		baseY1 = 17 * BLOCKSIZE;
		// C lies straight above B at distance resLength, on ray BX.
		int[] coord = { horEx, baseY1 };
		
		insertTextBullet(con, holderLayout, "3", 3 * BLOCKSIZE + bulletOffset,
				baseY1 + bulletOffset);
		

		canvRc.createDashedLine(
				con,
				holderLayout,
				-1,
				new int[][] { { horEx, baseY1 + resLength },
						{ horEx, baseY1 - BLOCKSIZE } }, dashLineColor, 2);

		canvRc.createLine(con, holderLayout, new int[][] {
				{ horEx, baseY1 + resLength }, coord }, lineColor, 2);

		canvRc.insertRayArrow(con, holderLayout, -90, horEx, baseY1 - BLOCKSIZE,
				-1);

		canvRc.createText(con, holderLayout, -1, new Integer[] { horEx
				+ HALFBLOCKSIZE, baseY1 - BLOCKSIZE }, "X", txtColor, txtSize);

		canvRc.createStrokeArc(con, holderLayout, new int[] {
				horEx - HALFBLOCKSIZE, baseY1 + resLength - HALFBLOCKSIZE },
				dashLineColor, HALFBLOCKSIZE, 180, 90);

		// Centred on B with radius 4 blocks, the length of AB. The 20 degrees from -80 to -100
		// straddle straight up, so the arc cuts BX exactly at C, giving BC = AB.
		canvRc.createStrokeArc(con, holderLayout,
				new int[] { horEx - BLOCKSIZE * 4,
						baseY1 + resLength - BLOCKSIZE * 4 }, arcColor,
				BLOCKSIZE * 4, -80, -20);

		canvRc.createText(con, holderLayout, -1, new Integer[] { horEx
				- BLOCKSIZE, baseY1 + resLength - HALFBLOCKSIZE }, "90°",
				txtColor, txtSize);

		// offsetArr[12] nudges the "C" label up and left, away from the vertex dot and the ray.
		canvRc.createText(con, holderLayout, -1, new Integer[] {
				coord[0] + HALFBLOCKSIZE - offsetArr[12],
				coord[1] - offsetArr[12] }, "C", txtColor, txtSize);

		// BLOCKSIZE minus BLOCKSIZE / 2 puts the BC label about half a block below C, to the right
		// of the line.
		canvRc.createText(con, holderLayout, -1, new Integer[] {
				coord[0] + HALFBLOCKSIZE, BLOCKSIZE + coord[1] - BLOCKSIZE / 2 },
				"4.0", txtColor, txtSize);

		canvRc.createVertex(con, holderLayout, -1, vertexColor, coord,
				VERTEXRADIUS);

		// AB is drawn again in every step because each row is its own figure, not an overlay on
		// the one above.
		insertBaseLine(con, canvRc, holderLayout, horLx, horEx, baseY1
				+ resLength, new String[] { "A", "B", "4.0" });

		insertText(con, holderLayout, R.string.showans_t3sc2_inst5m1,
				3 * BLOCKSIZE, baseY1 + resLength + BLOCKSIZE, false);

		baseY1 = 25 * BLOCKSIZE;
		// D lies straight above A at the same height as C. coord and coord2 get new arrays instead
		// of being changed in place.
		coord = new int[] { horEx, baseY1 };
		int[] coord2 = new int[] { horLx, baseY1 };

		insertTextBullet(con, holderLayout, "4", 3 * BLOCKSIZE + bulletOffset,
				baseY1 + bulletOffset);

		canvRc.createDashedLine(
				con,
				holderLayout,
				-1,
				new int[][] { { horEx, baseY1 + resLength },
						{ horEx, baseY1 - BLOCKSIZE } }, dashLineColor, 2);

		canvRc.createLine(con, holderLayout, new int[][] {
				{ horEx, baseY1 + resLength }, coord }, lineColor, 2);

		canvRc.insertRayArrow(con, holderLayout, -90, horEx, baseY1 - BLOCKSIZE,
				-1);

		canvRc.createText(con, holderLayout, -1, new Integer[] { horEx
				+ HALFBLOCKSIZE, baseY1 - BLOCKSIZE }, "X", txtColor, txtSize);

		canvRc.createStrokeArc(con, holderLayout, new int[] {
				horEx - HALFBLOCKSIZE, baseY1 + resLength - HALFBLOCKSIZE },
				dashLineColor, HALFBLOCKSIZE, 180, 90);

		canvRc.createStrokeArc(con, holderLayout,
				new int[] { horEx - BLOCKSIZE * 4,
						baseY1 + resLength - BLOCKSIZE * 4 }, arcColor,
				BLOCKSIZE * 4, -80, -20);

		// Centred on C with radius 4 blocks. The span from 165 to 195 straddles due left, so the
		// arc passes through D.
		canvRc.createStrokeArc(
				con,
				holderLayout,
				new int[] { coord[0] - BLOCKSIZE * 4, coord[1] - BLOCKSIZE * 4 },
				arcColor, BLOCKSIZE * 4, 165, 30);

		// Centred on A with the same 4-block radius. This arc crosses straight above A, and where
		// it meets the arc from C fixes D with AD = CD = 4.0.
		canvRc.createStrokeArc(con, holderLayout,
				new int[] { horLx - BLOCKSIZE * 4,
						baseY1 + resLength - BLOCKSIZE * 4 }, arcColor,
				BLOCKSIZE * 4, -80, -20);

		canvRc.createText(con, holderLayout, -1, new Integer[] { horEx
				- BLOCKSIZE, baseY1 + resLength - HALFBLOCKSIZE }, "90°",
				txtColor, txtSize);

		canvRc.createText(con, holderLayout, -1, new Integer[] {
				coord[0] + HALFBLOCKSIZE - offsetArr[12],
				coord[1] - offsetArr[12] }, "C", txtColor, txtSize);

		canvRc.createText(con, holderLayout, -1, new Integer[] {
				coord2[0] - HALFBLOCKSIZE, coord[1] - offsetArr[12] }, "D",
				txtColor, txtSize);

		canvRc.createText(con, holderLayout, -1, new Integer[] {
				coord[0] + HALFBLOCKSIZE, BLOCKSIZE + coord[1] - BLOCKSIZE / 2 },
				"4.0", txtColor, txtSize);

		canvRc.createVertex(con, holderLayout, -1, vertexColor, coord,
				VERTEXRADIUS);

		canvRc.createVertex(con, holderLayout, -1, vertexColor, coord2,
				VERTEXRADIUS);

		insertBaseLine(con, canvRc, holderLayout, horLx, horEx, baseY1
				+ resLength, new String[] { "A", "B", "4.0" });

		insertText(con, holderLayout, R.string.showans_t3sc2_inst6m1,
				3 * BLOCKSIZE, baseY1 + resLength + BLOCKSIZE, false);

		// Step 5 keeps every construction mark and adds the sides CD and DA with solid lines.
		baseY1 = 33 * BLOCKSIZE;
		coord = new int[] { horEx, baseY1 };
		coord2 = new int[] { horLx, baseY1 };

		insertTextBullet(con, holderLayout, "5", 3 * BLOCKSIZE + bulletOffset,
				baseY1 + bulletOffset);

		canvRc.createDashedLine(
				con,
				holderLayout,
				-1,
				new int[][] { { horEx, baseY1 + resLength },
						{ horEx, baseY1 - BLOCKSIZE } }, dashLineColor, 2);

		canvRc.createLine(con, holderLayout, new int[][] {
				{ horEx, baseY1 + resLength }, coord }, lineColor, 2);

		canvRc.createLine(con, holderLayout, new int[][] { coord, coord2 },
				lineColor, 2);

		canvRc.createLine(con, holderLayout, new int[][] {
				{ horLx, baseY1 + resLength }, coord2 }, lineColor, 2);

		canvRc.insertRayArrow(con, holderLayout, -90, horEx, baseY1 - BLOCKSIZE,
				-1);

		canvRc.createText(con, holderLayout, -1, new Integer[] { horEx
				+ HALFBLOCKSIZE, baseY1 - BLOCKSIZE }, "X", txtColor, txtSize);

		canvRc.createStrokeArc(con, holderLayout, new int[] {
				horEx - HALFBLOCKSIZE, baseY1 + resLength - HALFBLOCKSIZE },
				dashLineColor, HALFBLOCKSIZE, 180, 90);

		canvRc.createStrokeArc(con, holderLayout,
				new int[] { horEx - BLOCKSIZE * 4,
						baseY1 + resLength - BLOCKSIZE * 4 }, arcColor,
				BLOCKSIZE * 4, -80, -20);

		canvRc.createStrokeArc(
				con,
				holderLayout,
				new int[] { coord[0] - BLOCKSIZE * 4, coord[1] - BLOCKSIZE * 4 },
				arcColor, BLOCKSIZE * 4, 165, 30);

		canvRc.createStrokeArc(con, holderLayout,
				new int[] { horLx - BLOCKSIZE * 4,
						baseY1 + resLength - BLOCKSIZE * 4 }, arcColor,
				BLOCKSIZE * 4, -80, -20);

		canvRc.createText(con, holderLayout, -1, new Integer[] { horEx
				- BLOCKSIZE, baseY1 + resLength - HALFBLOCKSIZE }, "90°",
				txtColor, txtSize);

		canvRc.createText(con, holderLayout, -1, new Integer[] {
				coord[0] + HALFBLOCKSIZE - offsetArr[12],
				coord[1] - offsetArr[12] }, "C", txtColor, txtSize);

		canvRc.createText(con, holderLayout, -1, new Integer[] {
				coord2[0] - HALFBLOCKSIZE, coord[1] - offsetArr[12] }, "D",
				txtColor, txtSize);

		canvRc.createText(con, holderLayout, -1, new Integer[] {
				coord[0] + HALFBLOCKSIZE, BLOCKSIZE + coord[1] - BLOCKSIZE / 2 },
				"4.0", txtColor, txtSize);

		canvRc.createText(con, holderLayout, -1, new Integer[] {
				coord2[0] - BLOCKSIZE, BLOCKSIZE + coord[1] - BLOCKSIZE / 2 },
				"4.0", txtColor, txtSize);

		// Two blocks right of D is the midpoint of CD (e.g. 8 + 2 = 10 blocks). offsetArr[12]
		// shifts the text back so it centres over that point.
		canvRc.createText(con, holderLayout, -1, new Integer[] {
				coord2[0] + 2 * BLOCKSIZE - offsetArr[12],
				coord[1] - HALFBLOCKSIZE }, "4.0", txtColor, txtSize);

		canvRc.createVertex(con, holderLayout, -1, vertexColor, coord,
				VERTEXRADIUS);

		canvRc.createVertex(con, holderLayout, -1, vertexColor, coord2,
				VERTEXRADIUS);

		insertBaseLine(con, canvRc, holderLayout, horLx, horEx, baseY1
				+ resLength, new String[] { "A", "B", "4.0" });

		insertText(con, holderLayout, R.string.showans_t3sc2_inst7m1,
				3 * BLOCKSIZE, baseY1 + resLength + BLOCKSIZE, true);

		/********************************************
		 * 
		 * 
		 * Section 2 of the screen
		 * 
		 **********************************************/

		baseY1 = 39 * BLOCKSIZE;
		// Section 2 starts at 39 blocks, clear of the last section-1 caption at 33 + 4 + 1 = 38
		// blocks.
		insertText(con, holderLayout, R.string.showans_t3sc2_inst1m2,
				3 * BLOCKSIZE, baseY1 + HALFBLOCKSIZE, true);
		baseY1 += BLOCKSIZE;
		insertText(con, holderLayout, R.string.showans_t3sc2_inst2m2,
				3 * BLOCKSIZE, baseY1 + HALFBLOCKSIZE, true);

		baseY1 = 43 * BLOCKSIZE;

		insertTextBullet(con, holderLayout, "1", 3 * BLOCKSIZE + bulletOffset,
				baseY1 + bulletOffset);

		insertBaseLine(con, canvRc, holderLayout, horLx, horEx, baseY1 + 2
				* BLOCKSIZE, new String[] { "A", "B", "4.0" });

		insertText(con, holderLayout, R.string.showans_t3sc2_inst3m2,
				3 * BLOCKSIZE, baseY1 + 3 * BLOCKSIZE, false);

		baseY1 = 49 * BLOCKSIZE;

		insertTextBullet(con, holderLayout, "2", 3 * BLOCKSIZE + bulletOffset,
				baseY1 + bulletOffset);

		canvRc.createDashedLine(
				con,
				holderLayout,
				-1,
				new int[][] { { horEx, baseY1 + resLength },
						{ horEx, baseY1 - BLOCKSIZE } }, dashLineColor, 2);

		canvRc.insertRayArrow(con, holderLayout, -90, horEx, baseY1 - BLOCKSIZE,
				-1);

		canvRc.createText(con, holderLayout, -1, new Integer[] { horEx
				+ HALFBLOCKSIZE, baseY1 - BLOCKSIZE }, "X", txtColor, txtSize);

		canvRc.createStrokeArc(con, holderLayout, new int[] {
				horEx - HALFBLOCKSIZE, baseY1 + resLength - HALFBLOCKSIZE },
				dashLineColor, HALFBLOCKSIZE, 180, 90);

		canvRc.createText(con, holderLayout, -1, new Integer[] {
				horEx - BLOCKSIZE, baseY1 + resLength - HALFBLOCKSIZE }, "90°",
				txtColor, txtSize);

		insertBaseLine(con, canvRc, holderLayout, horLx, horEx, baseY1
				+ resLength, new String[] { "A", "B", "4.0" });

		insertText(con, holderLayout, R.string.showans_t3sc2_inst4m2,
				3 * BLOCKSIZE, baseY1 + resLength + BLOCKSIZE, false);

		baseY1 = 57 * BLOCKSIZE;
		coord = new int[] { horEx, baseY1 };

		insertTextBullet(con, holderLayout, "3", 3 * BLOCKSIZE + bulletOffset,
				baseY1 + bulletOffset);

		canvRc.createDashedLine(
				con,
				holderLayout,
				-1,
				new int[][] { { horEx, baseY1 + resLength },
						{ horEx, baseY1 - BLOCKSIZE } }, dashLineColor, 2);

		canvRc.createLine(con, holderLayout, new int[][] {
				{ horEx, baseY1 + resLength }, coord }, lineColor, 2);

		canvRc.insertRayArrow(con, holderLayout, -90, horEx, baseY1 - BLOCKSIZE,
				-1);

		canvRc.createText(con, holderLayout, -1, new Integer[] { horEx
				+ HALFBLOCKSIZE, baseY1 - BLOCKSIZE }, "X", txtColor, txtSize);

		canvRc.createStrokeArc(con, holderLayout, new int[] {
				horEx - HALFBLOCKSIZE, baseY1 + resLength - HALFBLOCKSIZE },
				dashLineColor, HALFBLOCKSIZE, 180, 90);

		canvRc.createStrokeArc(con, holderLayout,
				new int[] { horEx - BLOCKSIZE * 4,
						baseY1 + resLength - BLOCKSIZE * 4 }, arcColor,
				BLOCKSIZE * 4, -80, -20);

		canvRc.createText(con, holderLayout, -1, new Integer[] { horEx
				- BLOCKSIZE, baseY1 + resLength - HALFBLOCKSIZE }, "90°",
				txtColor, txtSize);

		canvRc.createText(con, holderLayout, -1, new Integer[] {
				coord[0] + HALFBLOCKSIZE - offsetArr[12],
				coord[1] - offsetArr[12] }, "C", txtColor, txtSize);

		canvRc.createText(con, holderLayout, -1, new Integer[] {
				coord[0] + HALFBLOCKSIZE, BLOCKSIZE + coord[1] - BLOCKSIZE / 2 },
				"4.0", txtColor, txtSize);

		canvRc.createVertex(con, holderLayout, -1, vertexColor, coord,
				VERTEXRADIUS);

		insertBaseLine(con, canvRc, holderLayout, horLx, horEx, baseY1
				+ resLength, new String[] { "A", "B", "4.0" });

		insertText(con, holderLayout, R.string.showans_t3sc2_inst5m2,
				3 * BLOCKSIZE, baseY1 + resLength + BLOCKSIZE, false);

		baseY1 = 65 * BLOCKSIZE;
		coord = new int[] { horEx, baseY1 };

		insertTextBullet(con, holderLayout, "4", 3 * BLOCKSIZE + bulletOffset,
				baseY1 + bulletOffset);

		canvRc.createDashedLine(
				con,
				holderLayout,
				-1,
				new int[][] { { horEx, baseY1 + resLength },
						{ horEx, baseY1 - BLOCKSIZE } }, dashLineColor, 2);

		// This method raises a second perpendicular, ray AY, at A, drawn the same way as BX at B.
		canvRc.createDashedLine(
				con,
				holderLayout,
				-1,
				new int[][] { { horLx, baseY1 + resLength },
						{ horLx, baseY1 - BLOCKSIZE } }, dashLineColor, 2);

		canvRc.createLine(con, holderLayout, new int[][] {
				{ horEx, baseY1 + resLength }, coord }, lineColor, 2);

		canvRc.insertRayArrow(con, holderLayout, -90, horEx, baseY1 - BLOCKSIZE,
				-1);

		canvRc.insertRayArrow(con, holderLayout, -90, horLx, baseY1 - BLOCKSIZE,
				-1);

		canvRc.createText(con, holderLayout, -1, new Integer[] { horEx
				+ HALFBLOCKSIZE, baseY1 - BLOCKSIZE }, "X", txtColor, txtSize);

		canvRc.createText(con, holderLayout, -1, new Integer[] { horLx
				+ HALFBLOCKSIZE, baseY1 - BLOCKSIZE }, "Y", txtColor, txtSize);

		canvRc.createStrokeArc(con, holderLayout, new int[] {
				horEx - HALFBLOCKSIZE, baseY1 + resLength - HALFBLOCKSIZE },
				dashLineColor, HALFBLOCKSIZE, 180, 90);

		// Mirror of B's mark. Start 0 with sweep -90 fills the quarter between AB, to the right,
		// and AY, above.
		canvRc.createStrokeArc(con, holderLayout, new int[] {
				horLx - HALFBLOCKSIZE, baseY1 + resLength - HALFBLOCKSIZE },
				dashLineColor, HALFBLOCKSIZE, 0, -90);

		canvRc.createStrokeArc(con, holderLayout,
				new int[] { horEx - BLOCKSIZE * 4,
						baseY1 + resLength - BLOCKSIZE * 4 }, arcColor,
				BLOCKSIZE * 4, -80, -20);

		canvRc.createText(con, holderLayout, -1, new Integer[] { horEx
				- BLOCKSIZE, baseY1 + resLength - HALFBLOCKSIZE }, "90°",
				txtColor, txtSize);

		// The A-side "90°" sits inside the angle, so it is shifted right of A where B's is shifted
		// left.
		canvRc.createText(con, holderLayout, -1, new Integer[] { horLx
				+ BLOCKSIZE, baseY1 + resLength - HALFBLOCKSIZE }, "90°",
				txtColor, txtSize);

		canvRc.createText(con, holderLayout, -1, new Integer[] {
				coord[0] + HALFBLOCKSIZE - offsetArr[12],
				coord[1] - offsetArr[12] }, "C", txtColor, txtSize);

		canvRc.createText(con, holderLayout, -1, new Integer[] {
				coord[0] + HALFBLOCKSIZE, BLOCKSIZE + coord[1] - BLOCKSIZE / 2 },
				"4.0", txtColor, txtSize);

		canvRc.createVertex(con, holderLayout, -1, vertexColor, coord,
				VERTEXRADIUS);

		insertBaseLine(con, canvRc, holderLayout, horLx, horEx, baseY1
				+ resLength, new String[] { "A", "B", "4.0" });

		insertText(con, holderLayout, R.string.showans_t3sc2_inst6m2,
				3 * BLOCKSIZE, baseY1 + resLength + BLOCKSIZE, false);

		baseY1 = 73 * BLOCKSIZE;
		coord = new int[] { horEx, baseY1 };
		coord2 = new int[] { horLx, baseY1 };

		insertTextBullet(con, holderLayout, "5", 3 * BLOCKSIZE + bulletOffset,
				baseY1 + bulletOffset);

		canvRc.createDashedLine(
				con,
				holderLayout,
				-1,
				new int[][] { { horEx, baseY1 + resLength },
						{ horEx, baseY1 - BLOCKSIZE } }, dashLineColor, 2);

		canvRc.createDashedLine(
				con,
				holderLayout,
				-1,
				new int[][] { { horLx, baseY1 + resLength },
						{ horLx, baseY1 - BLOCKSIZE } }, dashLineColor, 2);

		canvRc.createLine(con, holderLayout, new int[][] {
				{ horEx, baseY1 + resLength }, coord }, lineColor, 2);

		canvRc.createLine(con, holderLayout, new int[][] {
				{ horLx, baseY1 + resLength }, coord2 }, lineColor, 2);

		canvRc.insertRayArrow(con, holderLayout, -90, horEx, baseY1 - BLOCKSIZE,
				-1);

		canvRc.insertRayArrow(con, holderLayout, -90, horLx, baseY1 - BLOCKSIZE,
				-1);

		canvRc.createText(con, holderLayout, -1, new Integer[] { horEx
				+ HALFBLOCKSIZE, baseY1 - BLOCKSIZE }, "X", txtColor, txtSize);

		canvRc.createText(con, holderLayout, -1, new Integer[] { horLx
				+ HALFBLOCKSIZE, baseY1 - BLOCKSIZE }, "Y", txtColor, txtSize);

		canvRc.createStrokeArc(con, holderLayout, new int[] {
				horEx - HALFBLOCKSIZE, baseY1 + resLength - HALFBLOCKSIZE },
				dashLineColor, HALFBLOCKSIZE, 180, 90);

		canvRc.createStrokeArc(con, holderLayout, new int[] {
				horLx - HALFBLOCKSIZE, baseY1 + resLength - HALFBLOCKSIZE },
				dashLineColor, HALFBLOCKSIZE, 0, -90);

		canvRc.createStrokeArc(con, holderLayout,
				new int[] { horEx - BLOCKSIZE * 4,
						baseY1 + resLength - BLOCKSIZE * 4 }, arcColor,
				BLOCKSIZE * 4, -80, -20);

		// Centred on A with radius 4 blocks, the arc crosses AY at D, so AD = AB without an arc
		// from C.
		canvRc.createStrokeArc(con, holderLayout,
				new int[] { horLx - BLOCKSIZE * 4,
						baseY1 + resLength - BLOCKSIZE * 4 }, arcColor,
				BLOCKSIZE * 4, -80, -20);

		canvRc.createText(con, holderLayout, -1, new Integer[] { horEx
				- BLOCKSIZE, baseY1 + resLength - HALFBLOCKSIZE }, "90°",
				txtColor, txtSize);

		// In steps 5 and 6 the A-side "90°" is offset by offsetArr[36] rather than one block.
		canvRc.createText(con, holderLayout, -1, new Integer[] {
				horLx + offsetArr[36],
				baseY1 + resLength - HALFBLOCKSIZE }, "90°", txtColor,
				txtSize);

		canvRc.createText(con, holderLayout, -1, new Integer[] {
				coord[0] + HALFBLOCKSIZE - offsetArr[12],
				coord[1] - offsetArr[12] }, "C", txtColor, txtSize);

		canvRc.createText(con, holderLayout, -1, new Integer[] {
				coord2[0] - HALFBLOCKSIZE, coord2[1] - offsetArr[12] }, "D",
				txtColor, txtSize);

		canvRc.createText(con, holderLayout, -1, new Integer[] {
				coord[0] + HALFBLOCKSIZE, BLOCKSIZE + coord[1] - BLOCKSIZE / 2 },
				"4.0", txtColor, txtSize);

		canvRc.createText(con, holderLayout, -1, new Integer[] {
				coord2[0] - BLOCKSIZE, BLOCKSIZE + coord[1] - BLOCKSIZE / 2 },
				"4.0", txtColor, txtSize);

		canvRc.createVertex(con, holderLayout, -1, vertexColor, coord,
				VERTEXRADIUS);

		canvRc.createVertex(con, holderLayout, -1, vertexColor, coord2,
				VERTEXRADIUS);

		insertBaseLine(con, canvRc, holderLayout, horLx, horEx, baseY1
				+ resLength, new String[] { "A", "B", "4.0" });

		insertText(con, holderLayout, R.string.showans_t3sc2_inst7m2,
				3 * BLOCKSIZE, baseY1 + resLength + BLOCKSIZE, false);

		baseY1 = 81 * BLOCKSIZE;
		coord = new int[] { horEx, baseY1 };
		coord2 = new int[] { horLx, baseY1 };

		insertTextBullet(con, holderLayout, "6", 3 * BLOCKSIZE + bulletOffset,
				baseY1 + bulletOffset);

		canvRc.createDashedLine(
				con,
				holderLayout,
				-1,
				new int[][] { { horEx, baseY1 + resLength },
						{ horEx, baseY1 - BLOCKSIZE } }, dashLineColor, 2);

		canvRc.createDashedLine(
				con,
				holderLayout,
				-1,
				new int[][] { { horLx, baseY1 + resLength },
						{ horLx, baseY1 - BLOCKSIZE } }, dashLineColor, 2);

		canvRc.createLine(con, holderLayout, new int[][] {
				{ horEx, baseY1 + resLength }, coord }, lineColor, 2);

		canvRc.createLine(con, holderLayout, new int[][] {
				{ horLx, baseY1 + resLength }, coord2 }, lineColor, 2);

		// Joining C and D closes the square. Both ends already lie 4.0 from their base corners on
		// perpendicular rays.
		canvRc.createLine(con, holderLayout, new int[][] { coord, coord2 },
				lineColor, 2);

		canvRc.insertRayArrow(con, holderLayout, -90, horEx, baseY1 - BLOCKSIZE,
				-1);

		canvRc.insertRayArrow(con, holderLayout, -90, horLx, baseY1 - BLOCKSIZE,
				-1);

		canvRc.createText(con, holderLayout, -1, new Integer[] { horEx
				+ HALFBLOCKSIZE, baseY1 - BLOCKSIZE }, "X", txtColor, txtSize);

		canvRc.createText(con, holderLayout, -1, new Integer[] { horLx
				+ HALFBLOCKSIZE, baseY1 - BLOCKSIZE }, "Y", txtColor, txtSize);

		canvRc.createStrokeArc(con, holderLayout, new int[] {
				horEx - HALFBLOCKSIZE, baseY1 + resLength - HALFBLOCKSIZE },
				dashLineColor, HALFBLOCKSIZE, 180, 90);

		canvRc.createStrokeArc(con, holderLayout, new int[] {
				horLx - HALFBLOCKSIZE, baseY1 + resLength - HALFBLOCKSIZE },
				dashLineColor, HALFBLOCKSIZE, 0, -90);

		canvRc.createStrokeArc(con, holderLayout,
				new int[] { horEx - BLOCKSIZE * 4,
						baseY1 + resLength - BLOCKSIZE * 4 }, arcColor,
				BLOCKSIZE * 4, -80, -20);

		canvRc.createStrokeArc(con, holderLayout,
				new int[] { horLx - BLOCKSIZE * 4,
						baseY1 + resLength - BLOCKSIZE * 4 }, arcColor,
				BLOCKSIZE * 4, -80, -20);

		canvRc.createText(con, holderLayout, -1, new Integer[] { horEx
				- BLOCKSIZE, baseY1 + resLength - HALFBLOCKSIZE }, "90°",
				txtColor, txtSize);

		canvRc.createText(con, holderLayout, -1, new Integer[] {
				horLx + offsetArr[36],
				baseY1 + resLength - HALFBLOCKSIZE }, "90°", txtColor,
				txtSize);

		canvRc.createText(con, holderLayout, -1, new Integer[] {
				coord[0] + HALFBLOCKSIZE - offsetArr[12],
				coord[1] - offsetArr[12] }, "C", txtColor, txtSize);

		canvRc.createText(con, holderLayout, -1, new Integer[] {
				coord2[0] - HALFBLOCKSIZE, coord2[1] - offsetArr[12] }, "D",
				txtColor, txtSize);

		canvRc.createText(con, holderLayout, -1, new Integer[] {
				coord[0] + HALFBLOCKSIZE, BLOCKSIZE + coord[1] - BLOCKSIZE / 2 },
				"4.0", txtColor, txtSize);

		canvRc.createText(con, holderLayout, -1, new Integer[] {
				coord2[0] - BLOCKSIZE, BLOCKSIZE + coord[1] - BLOCKSIZE / 2 },
				"4.0", txtColor, txtSize);

		canvRc.createText(con, holderLayout, -1, new Integer[] {
				coord2[0] + 2 * BLOCKSIZE - offsetArr[12],
				coord[1] - HALFBLOCKSIZE }, "4.0", txtColor, txtSize);

		canvRc.createVertex(con, holderLayout, -1, vertexColor, coord,
				VERTEXRADIUS);

		canvRc.createVertex(con, holderLayout, -1, vertexColor, coord2,
				VERTEXRADIUS);

		insertBaseLine(con, canvRc, holderLayout, horLx, horEx, baseY1
				+ resLength, new String[] { "A", "B", "4.0" });

		insertText(con, holderLayout, R.string.showans_t3sc2_inst8m2,
				3 * BLOCKSIZE, baseY1 + resLength + BLOCKSIZE, false);

		// The closing line sits one block below the step 6 caption.
		insertText(con, holderLayout, R.string.showans_t3sc2_inst9m2,
				3 * BLOCKSIZE, baseY1 + resLength + 2 * BLOCKSIZE, true);

	}
}
