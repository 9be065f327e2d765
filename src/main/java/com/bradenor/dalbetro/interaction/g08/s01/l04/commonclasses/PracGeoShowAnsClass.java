/*
 * Builds, inside a RelativeLayout, the worked answers for the ruler-and-compass construction
 * exercises of this lesson. Each showAns method stacks numbered panels down the page, and every
 * panel redraws its figure from scratch: all earlier arcs, rays, vertices and labels, plus the
 * newest step, followed by an instruction string. Drawing goes through insertText,
 * insertTextBullet and insertBaseLine here, and through the CanvasResourceUtil the caller passes
 * in. Positions are pixel coordinates built from BLOCKSIZE and HALFBLOCKSIZE plus small dp-based
 * nudges from offsetArr, with larger y further down. The shared instance from getInstance holds
 * the colours, text size, offsetArr and bulletOffset; initAnsOffset fills them, every showAns
 * method calls it before drawing, and insertBaseLine reads those fields for its labels.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l04.commonclasses;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;
import common.code.base.outline.StepMarkerOutline;
import common.layout.util.helpers.LayoutHelper;

/**
 * Keeps no per-figure state apart from the fields below. Every show method holds its geometry in
 * local variables, so the only link between calls is what initAnsOffset writes into the shared
 * fields.
 */
public class PracGeoShowAnsClass {
	/**
	 * Null until getInstance first runs, which creates it lazily. It is public and not final, so
	 * any code can also read or replace it directly.
	 */
	public static PracGeoShowAnsClass pracGeoAnsObj = null;

	/**
	 * Grid unit for every coordinate in the show methods. It is twice HALFBLOCKSIZE, so it is
	 * always even and BLOCKSIZE / 2 equals HALFBLOCKSIZE with no rounding. In most figures one
	 * block stands for one unit of a labelled length; for example, a base drawn from 8 to 12.5
	 * blocks carries the label 4.5.
	 */
	public final int BLOCKSIZE;
	/**
	 * Copied straight from PracGeoConstants.BLOCK_SIZE in the constructor. BLOCKSIZE is derived
	 * from it, not the other way round.
	 */
	public final int HALFBLOCKSIZE;
	/**
	 * Radius passed to every createVertex call in this class; it comes from
	 * PracGeoConstants.VERTEX_RADIUS.
	 */
	public final int VERTEXRADIUS;
	/**
	 * After initAnsOffset, entry i holds the pixel value that ResourceUtil.getDpAsPixelX returns
	 * for i, for i from 0 to 36. The array has 38 slots and the last is never written, so it stays
	 * 0. The show methods use the entries as small nudges, for example offsetArr[24] to drop a
	 * label below a point. The field is null until initAnsOffset first runs, so any index read
	 * before then throws NullPointerException.
	 */
	public int[] offsetArr;

	/**
	 * Set to offsetArr[6] by initAnsOffset. It is added to both the x and the y of every step
	 * bullet, which shifts the 36 dp bullet square off the block corner.
	 */
	public int bulletOffset;
	/**
	 * Colour for labels drawn through CanvasResourceUtil and for insertBaseLine's three labels. It
	 * is 0 until initAnsOffset loads l04_text_color.
	 */
	public int txtColor;
	/**
	 * Colour of the solid construction lines in the show methods. insertBaseLine does not use this
	 * field: it reads the same resource into a local.
	 */
	public int lineColor;
	/**
	 * Colour of vertex dots in the show methods. insertBaseLine reads its own copy from the same
	 * resource.
	 */
	public int vertexColor;

	/**
	 * Colour of the compass arcs that locate points, as opposed to the small angle marks, which
	 * use dashLineColor.
	 */
	public int arcColor;
	/**
	 * Colour for dashed guide rays and for the half-block angle marks at their feet. Some methods
	 * also pass it to the form of createLine that takes an extra -1 argument, which they use for
	 * guide rays.
	 */
	public int dashLineColor;
	/**
	 * Text size for every canvas label, fixed at 16 by initAnsOffset. insertText passes 18 and
	 * insertTextBullet passes 20 to the scaling helper instead.
	 */
	public int txtSize;

	/**
	 * Reads only the two constants. The colours, offsetArr, bulletOffset and txtSize keep their
	 * Java defaults (0 or null) until initAnsOffset runs.
	 */
	public PracGeoShowAnsClass() {
		HALFBLOCKSIZE = PracGeoConstants.BLOCK_SIZE;
		// Doubling keeps BLOCKSIZE even, so midpoints such as (8 * BLOCKSIZE + 13 * BLOCKSIZE) / 2
		// divide without losing a pixel. With HALFBLOCKSIZE at 10, BLOCKSIZE is 20 and 21 * 20 / 2
		// is exactly 210.
		BLOCKSIZE = 2 * HALFBLOCKSIZE;
		VERTEXRADIUS = PracGeoConstants.VERTEX_RADIUS;
	}

	/**
	 * Creates the instance on the first call and returns that same object afterwards. Every show
	 * method invoked on it therefore shares one set of colour and offset fields.
	 */
	public static PracGeoShowAnsClass getInstance() {
		if (pracGeoAnsObj == null)
			pracGeoAnsObj = new PracGeoShowAnsClass();
		return pracGeoAnsObj;
	}

	/**
	 * On every call, reloads the five colours from the Context's resources and rebuilds offsetArr.
	 * Each call overwrites what the previous one stored, so the values always match the Context
	 * passed to the latest show method.
	 */
	private void initAnsOffset(Context _context) {
		txtColor = _context.getResources().getColor(R.color.l04_text_color);
		lineColor = _context.getResources().getColor(R.color.l04_line_color);
		vertexColor = _context.getResources().getColor(R.color.l04_vertex_color);
		arcColor = _context.getResources().getColor(R.color.l04_arc_color);
		dashLineColor = _context.getResources().getColor(R.color.l04_compassline_color);

		// A constant rather than a resource value, so all canvas labels share one size whatever
		// Context is passed.
		txtSize = 16;

		// Pixel values for offsets of 0..36 dp
		offsetArr = new int[36 + 2];
		// The bound is inclusive, so 37 entries (0 through 36) are filled. That includes
		// offsetArr[36], the largest nudge the show methods read.
		for (int i = 0; i <= 36; i++) {
			// Each entry comes from its own getDpAsPixelX call. The table is rebuilt on every
			// initAnsOffset call rather than kept from an earlier one.
			offsetArr[i] = ResourceUtil.getDpAsPixelX(i);
		}
		// 6 dp in pixels. It is read after the loop because offsetArr[6] must already be filled.
		bulletOffset = offsetArr[6];
	}

	/**
	 * Draws a horizontal segment from (x1, y) to (x2, y) with a vertex dot at each end and three
	 * labels: labels[0] below-left of x1, labels[1] below-right of x2, labels[2] below the
	 * midpoint. Line and vertex colours are read from resources here, but the labels use txtColor
	 * and txtSize, which only initAnsOffset sets, so it must run first. labels needs at least
	 * three entries; a shorter array throws ArrayIndexOutOfBoundsException after the line and
	 * vertices are already added.
	 */
	public void insertBaseLine(Context _context, CanvasResourceUtil canvasResourceUtil, RelativeLayout layout, int x1,
			int x2, int y, String[] labels) {
		// These locals shadow the fields of the same names and use the same resource ids. The base
		// line's own colours therefore do not depend on the fields having been loaded.
		int lineColor = _context.getResources().getColor(R.color.l04_line_color);
		int vertexColor = _context.getResources().getColor(R.color.l04_vertex_color);

		// One 22 dp offset serves both axes: every label starts labelOffset below the line and
		// labelOffset to the side. Example with BLOCKSIZE 20, x1 = 160 and x2 = 250: the first
		// label starts at x 160 - labelOffset, the second at 250 + labelOffset, and the length
		// label at 205 - labelOffset.
		int labelOffset = ResourceUtil.getDpAsPixelX(22);

		// Stroke width 2, the width every solid and guide line in this class passes.
		canvasResourceUtil.createLine(_context, layout, new int[][] { { x1, y }, { x2, y } }, lineColor, 2);
		canvasResourceUtil.createVertex(_context, layout, -1, vertexColor, new int[] { x1, y }, VERTEXRADIUS);
		canvasResourceUtil.createVertex(_context, layout, -1, vertexColor, new int[] { x2, y }, VERTEXRADIUS);

		// The order within labels is fixed: start-point name, end-point name, then the length
		// text.
		canvasResourceUtil.createText(_context, layout, -1,
				new Integer[] { x1 - labelOffset, y + labelOffset }, labels[0], txtColor, txtSize);
		canvasResourceUtil.createText(_context, layout, -1,
				new Integer[] { x2 + labelOffset, y + labelOffset }, labels[1], txtColor, txtSize);
		// (x1 + x2) / 2 is integer division, so an odd sum drops half a pixel. Because BLOCKSIZE
		// is even, the block-multiple ends used by the show methods never hit this case.
		canvasResourceUtil.createText(_context, layout, -1,
				new Integer[] { (x1 + x2) / 2 - labelOffset, y + labelOffset }, labels[2], txtColor, txtSize);
	}

	/**
	 * Adds a TextView showing string resource idx with its top-left at (x, y) and returns it; the
	 * show methods here ignore the returned view. idx must be a string resource id, because
	 * Resources.getString throws Resources.NotFoundException for an unknown one.
	 */
	public TextView insertText(Context _context, RelativeLayout layout, int idx, int x, int y,
			boolean isBold) {
		TextView txt = new TextView(_context);
		txt.setText(_context.getResources().getString(idx));
		// A RelativeLayout child with no layout rules starts at the parent's top-left, so setX and
		// setY put the view's corner at (x, y) in layout pixels.
		txt.setX(x);
		txt.setY(y);

		if (isBold) {
			// A null typeface combined with Typeface.BOLD selects the default typeface in bold.
			txt.setTypeface(null, Typeface.BOLD);
		}
		// Reads the same resource as txtColor, but directly, so this helper works even before
		// initAnsOffset has run.
		txt.setTextColor(_context.getResources().getColor(R.color.l04_text_color));

		// Passes size 18 to the scaling helper, two more than the 16 used for canvas labels, so
		// instructions read larger than figure labels.
		ResourceUtil.setScaledTextSize(txt, 18);
		// Children added later draw over earlier ones by default, so an instruction added after a
		// figure sits above it wherever the two overlap.
		layout.addView(txt);
		return txt;
	}

	/**
	 * Adds a 36 dp square TextView with an image background and the step number centred in white
	 * bold text, placed at (x, y). Callers have already added bulletOffset to both coordinates.
	 */
	public TextView insertTextBullet(Context _context, RelativeLayout layout, String text, int x, int y) {
		TextView txt = new TextView(_context);
		// Both sides go through getDpAsPixelX, so the bullet stays square in pixels.
		txt.setLayoutParams(new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(36),
				ResourceUtil.getDpAsPixelX(36)));
		// The bitmap is fetched by name and wrapped in a new BitmapDrawable for every bullet, so
		// bullets share no drawable object.
		txt.setBackground(new BitmapDrawable(_context.getResources(),
				ResourceUtil.getPngBitmap("t1_03_44")));
		txt.setText(text);
		txt.setX(x);
		txt.setY(y);
		// Gravity.CENTER keeps a one-digit step number centred inside the fixed square.
		txt.setGravity(Gravity.CENTER);
		ResourceUtil.setScaledTextSize(txt, 20);
		txt.setTypeface(null, Typeface.BOLD);
		txt.setTextColor(Color.WHITE);

		layout.addView(txt);
		return txt;
	}

	/**
	 * Builds six panels for a figure on base AB = 4.5 blocks. D is fixed by arcs of 3.5 from A and
	 * 7.0 from B, and C by arcs of 6.5 from A and 5.5 from B. Then AD, BD, AC, BC and finally DC
	 * are joined. Each panel recomputes its coordinates from its own posY and repeats every
	 * earlier arc, line and label, so a change to one construction detail must be copied into
	 * every later panel.
	 */
	public void showAnsT1Screen11(Context context, CanvasResourceUtil canvasResourceUtil, RelativeLayout theRL){
		// Must run first: the side labels and insertBaseLine's labels read txtColor and txtSize,
		// and the vertex positions below read offsetArr.
		initAnsOffset(context);

		// Heading at x = 3 blocks, y = half a block. Every later instruction shares the 3-block x,
		// so the text column lines up under it.
		insertText(context, theRL, R.string.showans_t1sc11_inst1, BLOCKSIZE *3, BLOCKSIZE /2, true);

		// A at 8 blocks and B at 12.5 blocks give a 4.5-block base, matching the "4.5" passed to
		// insertBaseLine in all six panels.
		int lineSX = BLOCKSIZE*8, lineEX = BLOCKSIZE*12 + HALFBLOCKSIZE;
		// Radius of the arc about A toward D: 0.5 + 3 = 3.5 blocks, the length labelled "3.5" on
		// AD.
		int arcRadius2 = BLOCKSIZE /2 + BLOCKSIZE *3;
		// Radius of the arc about B toward D: 7 blocks, the length labelled "7.0" on BD.
		int arcRadius1 = BLOCKSIZE *7;

		// posY is the top of each panel. In this first panel the base sits only 2 blocks below it,
		// at 4 blocks, because nothing rises above the line yet.
		int posY = BLOCKSIZE *2;
		// The bullet shares the panel top, offset by bulletOffset on both axes like every bullet
		// in the method.
		insertTextBullet(context, theRL, "1", BLOCKSIZE *3 + bulletOffset, BLOCKSIZE *2 + bulletOffset);
		// Just the base, at y = 4 blocks, with its three labels.
		insertBaseLine(context, canvasResourceUtil, theRL, lineSX, lineEX, BLOCKSIZE *2 + posY, new String[]{"A", "B", "4.5"});

		// Instruction one block below the base, at posY + 3 blocks = 5 blocks.
		insertText(context, theRL, R.string.showans_t1sc11_inst2, BLOCKSIZE *3, BLOCKSIZE *3 + posY, false);

		// Second panel starts at 7 blocks. From here on the base sits 4 blocks below posY to leave
		// room for D above it.
		posY = BLOCKSIZE *7;
		insertTextBullet(context, theRL, "2", BLOCKSIZE *3 + bulletOffset, BLOCKSIZE *7 + bulletOffset);
		// Base y for this panel, 11 blocks. Each arc is given (A.x - r, baseLineY - r) or (B.x -
		// r, baseLineY - r): the centre moved up and left by the radius, the pattern every arc in
		// this class follows.
		int baseLineY = posY + BLOCKSIZE *4;
		// Here the base is added before the arcs and D; from panel 3 on it is added last. D sits
		// at x = lineSX - 2 blocks + 8 dp and y = posY + 1 block, three blocks above the base. Its
		// label starts 16 dp left of lineSX - 2 blocks and 24 dp below posY.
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

		// Instruction one block under this panel's base, at 12 blocks.
		insertText(context, theRL, R.string.showans_t1sc11_inst3, BLOCKSIZE *3, baseLineY + BLOCKSIZE, false);

		// Third panel top at 14 blocks; its base is at 18.
		posY = BLOCKSIZE * 14;
		// Bullet at the panel top, the same pattern as panels 1 and 2.
		insertTextBullet(context, theRL, "3", BLOCKSIZE *3 + bulletOffset, BLOCKSIZE *14 + bulletOffset);
		// The block after this repeats panel 2's two arcs, then joins A and B to D. Both lines end
		// on the same D expression as the vertex drawn after them, so all three must change
		// together. The AD and BD length labels take their x from
		// ViewHelper.multiplySubtractInteger and ViewHelper.multiplyAddInteger, each called with
		// BLOCKSIZE, 2 and lineSX.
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
				new Integer[]{(ViewHelper.multiplySubtractInteger(BLOCKSIZE, 2, lineSX)), (posY+BLOCKSIZE*2+offsetArr[24])}, "3.5", txtColor, txtSize);
		// create side text BD
		canvasResourceUtil.createText(context, theRL, -1,
				new Integer[]{(ViewHelper.multiplyAddInteger(BLOCKSIZE, 2, lineSX)), (posY+BLOCKSIZE*2+offsetArr[24])}, "7.0", txtColor, txtSize);

		// From this panel on, the base goes in after the arcs and lines.
		insertBaseLine(context, canvasResourceUtil, theRL, lineSX, lineEX, baseLineY,
				new String[]{"A", "B", "4.5"});
		// Two instructions 5 and 7 blocks below posY (19 and 21 blocks); the second one is bold.
		insertText(context, theRL, R.string.showans_t1sc11_inst4, BLOCKSIZE *3, BLOCKSIZE *5 + posY, false);
		insertText(context, theRL, R.string.showans_t1sc11_inst5, BLOCKSIZE *3, BLOCKSIZE *7 + posY, true);

		// Fourth panel top at 25 blocks. C will be drawn above this line.
		posY = BLOCKSIZE * 25;
		// Arc about A toward C: 0.5 + 6 = 6.5 blocks, the "6.5" later shown on AC.
		int arcRadius4 = (BLOCKSIZE /2 + BLOCKSIZE *6);
		// Arc about B toward C: 0.5 + 5 = 5.5 blocks, the "5.5" later shown on BC.
		int arcRadius3 = (BLOCKSIZE /2 + BLOCKSIZE *5);
		// Unlike panels 1 to 3, this bullet sits 2 blocks above posY, because C at posY - 1 block
		// - 22 dp rises above the panel top.
		insertTextBullet(context, theRL, "4", BLOCKSIZE *3 + bulletOffset, BLOCKSIZE *25 - BLOCKSIZE *2+ bulletOffset);
		// Base at 29 blocks. The panel repeats panel 3, then adds the two C arcs, vertex C at
		// (lineEX - 1 block + 4 dp, posY - 1 block - 22 dp), and C's label. The label's y comes
		// from ViewHelper.multiplySubtractInteger(BLOCKSIZE, 2, posY).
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
				new Integer[]{(ViewHelper.multiplySubtractInteger(BLOCKSIZE, 2, lineSX)), (posY+BLOCKSIZE*2+offsetArr[24])}, "3.5", txtColor, txtSize);
		// create side text BD
		canvasResourceUtil.createText(context, theRL, -1,
				new Integer[]{(ViewHelper.multiplyAddInteger(BLOCKSIZE, 2, lineSX)), (posY+BLOCKSIZE*2+offsetArr[24])}, "7.0", txtColor, txtSize);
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
				new Integer[]{(lineEX-offsetArr[24]), (ViewHelper.multiplySubtractInteger(BLOCKSIZE, 2, posY))}, "C", txtColor, txtSize);

		// Base added last, over the repeated construction.
		insertBaseLine(context, canvasResourceUtil, theRL, lineSX, lineEX, baseLineY,
				new String[]{"A", "B", "4.5"});

		// Two instruction lines; the second is 24 dp below the first, not a full block.
		insertText(context, theRL, R.string.showans_t1sc11_inst6, BLOCKSIZE * 3, BLOCKSIZE * 5 + posY, false);
		insertText(context, theRL, R.string.showans_t1sc11_inst7, BLOCKSIZE *3, BLOCKSIZE *5 + posY + offsetArr[24], false);


		// Fifth panel top at 35 blocks; base at 39.
		posY = BLOCKSIZE * 35;
		// Bullet again raised 2 blocks so it sits level with C.
		insertTextBullet(context, theRL, "5", BLOCKSIZE *3 + bulletOffset, BLOCKSIZE *35 - BLOCKSIZE *2+ bulletOffset);
		// Repeats panel 4 and joins A and B to C. The AC and BC lines start at posY + 4 blocks,
		// which equals baseLineY, and end on the same C expression as the vertex, so edits must
		// keep them matched. "6.5" and "5.5" go near the upper parts of AC and BC.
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
				new Integer[]{(ViewHelper.multiplySubtractInteger(BLOCKSIZE, 2, lineSX)), (posY+BLOCKSIZE*2+offsetArr[24])}, "3.5", txtColor, txtSize);
		// create side text BD
		canvasResourceUtil.createText(context, theRL, -1,
				new Integer[]{(ViewHelper.multiplyAddInteger(BLOCKSIZE, 2, lineSX)), (posY+BLOCKSIZE*2+offsetArr[24])}, "7.0", txtColor, txtSize);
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
				new Integer[]{(lineEX-offsetArr[24]), (ViewHelper.multiplySubtractInteger(BLOCKSIZE, 2, posY))}, "C", txtColor, txtSize);
		// create side text AC
		canvasResourceUtil.createText(context, theRL, -1,
				new Integer[]{(BLOCKSIZE +lineSX+offsetArr[24]), (posY+offsetArr[24])}, "6.5", txtColor, txtSize);
		// create side text BC
		canvasResourceUtil.createText(context, theRL, -1,
				new Integer[]{(lineEX-offsetArr[12]), (posY+offsetArr[24])}, "5.5", txtColor, txtSize);

		// The same "A", "B", "4.5" labels as every other panel.
		insertBaseLine(context, canvasResourceUtil, theRL, lineSX, lineEX, baseLineY,
				new String[]{"A", "B", "4.5"});
		// One instruction, 5 blocks below posY.
		insertText(context, theRL, R.string.showans_t1sc11_inst8, BLOCKSIZE * 3, BLOCKSIZE * 5 + posY, false);

		// Final panel top at 44 blocks; base at 48.
		posY = BLOCKSIZE * 44;
		insertTextBullet(context, theRL, "6", BLOCKSIZE * 3 + bulletOffset, BLOCKSIZE * 44 - BLOCKSIZE * 2 + bulletOffset);
		// Repeats panel 5 and adds DC between the D and C expressions used above, completing the
		// figure.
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
				new Integer[]{(ViewHelper.multiplySubtractInteger(BLOCKSIZE, 2, lineSX)), (posY + BLOCKSIZE * 2 + offsetArr[24])}, "3.5", txtColor, txtSize);
		// create side text BD
		canvasResourceUtil.createText(context, theRL, -1,
				new Integer[]{(ViewHelper.multiplyAddInteger(BLOCKSIZE, 2, lineSX)), (posY + BLOCKSIZE * 2 + offsetArr[24])}, "7.0", txtColor, txtSize);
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
				new Integer[]{(lineEX - offsetArr[24]), (ViewHelper.multiplySubtractInteger(BLOCKSIZE, 2, posY))}, "C", txtColor, txtSize);
		// create side text AC
		canvasResourceUtil.createText(context, theRL, -1,
				new Integer[]{(BLOCKSIZE + lineSX + offsetArr[24]), (posY + offsetArr[24])}, "6.5", txtColor, txtSize);
		// create side text BC
		canvasResourceUtil.createText(context, theRL, -1,
				new Integer[]{(lineEX - offsetArr[12]), (posY + offsetArr[24])}, "5.5", txtColor, txtSize);

		// Base last, as in panels 3 to 5.
		insertBaseLine(context, canvasResourceUtil, theRL, lineSX, lineEX, baseLineY,
				new String[]{"A", "B", "4.5"});
		// Bold closing instruction 5 blocks below posY, at 49 blocks.
		insertText(context, theRL, R.string.showans_t1sc11_inst9, BLOCKSIZE * 3, BLOCKSIZE * 5 + posY , true);
	}

	// Draws the answer screens for a practical geometry lesson.
	// Lays out the step-by-step construction: base AB, arcs locating D and C, and the joining lines.
	public void showAnsT1Screen12(Context ctx, CanvasResourceUtil cru, RelativeLayout parent) {
		// Six panels for base AB = 5.0 blocks, from 8 to 13 blocks. D comes from arcs of 3.5 about
		// A and 5.5 about B, and C from arcs of 5.5 about A and 4.0 about B. Then AD, BD, AC, BC
		// and DC are joined. Each panel recomputes from currY and repeats every earlier mark.
		// initAnsOffset runs first because the labels and dp offsets below depend on it.
		initAnsOffset(ctx);

		// Heading in the slot all show methods use: 3 blocks across, half a block down.
		insertText(ctx, parent, R.string.showans_t1sc12_inst1, 3 * BLOCKSIZE, BLOCKSIZE / 2, true);
		// A's x, constant for the whole method.
		int left = BLOCKSIZE * 8;
		// B's x, 5 blocks right of A to match the "5.0" label.
		int right = BLOCKSIZE * 13;
		// Distance from each panel's currY down to its base line, shared by panels 2 to 6.
		int baseGap = BLOCKSIZE * 4;
		// First panel top. Its base sits only 2 blocks lower, at 4 blocks, because nothing is
		// drawn above it.
		int currY = BLOCKSIZE * 2;

		// Step 1: base line AB
		insertTextBullet(ctx, parent, "1", 3 * BLOCKSIZE + bulletOffset, currY + bulletOffset);
		// Step 1 shows only the base and its labels.
		insertBaseLine(ctx, cru, parent, left, right, BLOCKSIZE * 2 + currY, new String[]{"A", "B", "5.0"});
		// Instruction 3 blocks below currY, one under the base.
		insertText(ctx, parent, R.string.showans_t1sc12_inst2, 3 * BLOCKSIZE, BLOCKSIZE * 3 + currY, false);

		// Radius of the arc about A toward D: 3.5 blocks.
		int arc1 = BLOCKSIZE / 2 + BLOCKSIZE * 3;
		// Radius of the arc about B toward D: 5.5 blocks.
		int arc2 = BLOCKSIZE / 2 + BLOCKSIZE * 5;
		// The arc x positions never change between panels, so they are computed once here; only
		// baseY - radius is recomputed per panel. The C arcs below get their own arc3X and arc4X
		// for the same reason.
		int arc1X = left - arc1;
		int arc2X = right - arc2;

		// Step 2: arcs from A and B meeting at D
		currY = BLOCKSIZE * 7;
		// Step 2 bullet level with currY = 7 blocks.
		insertTextBullet(ctx, parent, "2", 3 * BLOCKSIZE + bulletOffset, currY + bulletOffset);
		// Base at 11 blocks.
		int baseY = currY + baseGap;
		// In this panel the base goes in before the arcs; later panels add it last.
		insertBaseLine(ctx, cru, parent, left, right, baseY, new String[]{"A", "B", "5.0"});
		// Arc about A with start -90 and sweep 30. The same pair is repeated in every later panel
		// so the marks match.
		cru.createStrokeArc(ctx, parent, new int[]{arc1X, baseY - arc1}, arcColor, arc1, -90, 30);
		// Arc about B with start -155 and sweep 20, also repeated unchanged.
		cru.createStrokeArc(ctx, parent, new int[]{arc2X, baseY - arc2}, arcColor, arc2, -155, 20);
		// D sits at left + 32 dp and currY + 28 dp, so its place relative to the block grid
		// depends on dp density rather than on BLOCKSIZE. Every later line to D repeats this exact
		// expression.
		cru.createVertex(ctx, parent, -1, vertexColor, new int[]{offsetArr[32] + left, currY + offsetArr[28]}, VERTEXRADIUS);
		// D's label is 14 dp left of and 16 dp above the vertex (offsets 18 against 32, and 12
		// against 28).
		cru.createText(ctx, parent, -1, new Integer[]{offsetArr[18] + left, currY + offsetArr[12]}, "D", txtColor, txtSize);
		// Instruction one block under the base, at 12 blocks.
		insertText(ctx, parent, R.string.showans_t1sc12_inst3, 3 * BLOCKSIZE, baseY + BLOCKSIZE, false);

		// Step 3: join AD and BD
		currY = BLOCKSIZE * 14;
		// Third panel top at 14 blocks; its base is at 18.
		insertTextBullet(ctx, parent, "3", 3 * BLOCKSIZE + bulletOffset, currY + bulletOffset);
		baseY = currY + baseGap;
		cru.createStrokeArc(ctx, parent, new int[]{arc1X, baseY - arc1}, arcColor, arc1, -90, 30);
		cru.createStrokeArc(ctx, parent, new int[]{arc2X, baseY - arc2}, arcColor, arc2, -155, 20);
		// Lines from A and then from B to D, both ending on D's expression from panel 2.
		cru.createLine(ctx, parent, new int[][]{{left, baseY}, {offsetArr[32] + left, currY + offsetArr[28]}}, lineColor, 2);
		cru.createLine(ctx, parent, new int[][]{{right, baseY}, {offsetArr[32] + left, currY + offsetArr[28]}}, lineColor, 2);
		cru.createVertex(ctx, parent, -1, vertexColor, new int[]{offsetArr[32] + left, currY + offsetArr[28]}, VERTEXRADIUS);
		cru.createText(ctx, parent, -1, new Integer[]{offsetArr[18] + left, currY + offsetArr[12]}, "D", txtColor, txtSize);
		// "3.5" near AD, at left - 1 block + 18 dp and 2 blocks + 24 dp below currY.
		cru.createText(ctx, parent, -1, new Integer[]{left - BLOCKSIZE + offsetArr[18], BLOCKSIZE * 2 + currY + offsetArr[24]}, "3.5", txtColor, txtSize);
		// "5.0" near BD, at right - 1 block - 24 dp, on the same height as the AD label.
		cru.createText(ctx, parent, -1, new Integer[]{right - BLOCKSIZE - offsetArr[24], BLOCKSIZE * 2 + currY + offsetArr[24]}, "5.0", txtColor, txtSize);
		// Base added after the lines.
		insertBaseLine(ctx, cru, parent, left, right, baseY, new String[]{"A", "B", "5.0"});
		// Two instructions 5 and 7 blocks below currY; the second is bold.
		insertText(ctx, parent, R.string.showans_t1sc12_inst4, 3 * BLOCKSIZE, BLOCKSIZE * 5 + currY, false);
		insertText(ctx, parent, R.string.showans_t1sc12_inst5, 3 * BLOCKSIZE, BLOCKSIZE * 7 + currY, true);

		// Step 4: arcs from A and B meeting at C
		currY = BLOCKSIZE * 24;
		// Arc about A toward C: 5.5 blocks, the "5.5" written on AC in panel 5.
		int arc3 = BLOCKSIZE / 2 + BLOCKSIZE * 5;
		// Arc about B toward C: 4 blocks, the "4.0" written on BC.
		int arc4 = BLOCKSIZE * 4;
		// Fourth panel top at 24 blocks; base at 28.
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
		// arc3X and arc4X are declared here and reused by panels 5 and 6, so they must stay ahead
		// of those panels.
		int arc3X = left - arc3;
		int arc4X = right - arc4;
		// The C arcs use starts -50 and -120, with sweeps 25 and 30.
		cru.createStrokeArc(ctx, parent, new int[]{arc3X, baseY - arc3}, arcColor, arc3, -50, 25);
		cru.createStrokeArc(ctx, parent, new int[]{arc4X, baseY - arc4}, arcColor, arc4, -120, 30);
		// C sits at right - 1 block - 2 dp and currY + 6 dp, just under the panel top.
		cru.createVertex(ctx, parent, -1, vertexColor, new int[]{right - BLOCKSIZE - offsetArr[2], currY + offsetArr[6]}, VERTEXRADIUS);
		// C's label is 4 dp left of C and 12 dp above currY, which is 18 dp above the vertex.
		cru.createText(ctx, parent, -1, new Integer[]{right - BLOCKSIZE - offsetArr[6], currY - offsetArr[12]}, "C", txtColor, txtSize);
		insertBaseLine(ctx, cru, parent, left, right, baseY, new String[]{"A", "B", "5.0"});
		// First instruction 5 blocks below currY.
		insertText(ctx, parent, R.string.showans_t1sc12_inst6, 3 * BLOCKSIZE, BLOCKSIZE * 5 + currY, false);
		insertText(ctx, parent, R.string.showans_t1sc12_inst7, 3 * BLOCKSIZE, BLOCKSIZE * 5 + currY + offsetArr[24], false);

		// Step 5: join AC and BC
		currY = BLOCKSIZE * 33;
		// Fifth panel top at 33 blocks.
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
		// AC and BC start at BLOCKSIZE * 4 + currY, the same value as baseY, and end on C's
		// expression.
		cru.createLine(ctx, parent, new int[][]{{left, BLOCKSIZE * 4 + currY}, {right - BLOCKSIZE - offsetArr[2], currY + offsetArr[6]}}, lineColor, 2);
		cru.createLine(ctx, parent, new int[][]{{right, BLOCKSIZE * 4 + currY}, {right - BLOCKSIZE - offsetArr[2], currY + offsetArr[6]}}, lineColor, 2);
		cru.createVertex(ctx, parent, -1, vertexColor, new int[]{right - BLOCKSIZE - offsetArr[2], currY + offsetArr[6]}, VERTEXRADIUS);
		cru.createText(ctx, parent, -1, new Integer[]{right - BLOCKSIZE - offsetArr[6], currY - offsetArr[12]}, "C", txtColor, txtSize);
		// "5.5" beside AC, at 2 blocks + 20 dp right of A and 1 block below currY.
		cru.createText(ctx, parent, -1, new Integer[]{BLOCKSIZE * 2 + left + offsetArr[20], currY + BLOCKSIZE}, "5.5", txtColor, txtSize);
		// "4.0" beside BC, 12 dp left of B and 2 blocks below currY.
		cru.createText(ctx, parent, -1, new Integer[]{right - offsetArr[12], BLOCKSIZE * 2 + currY}, "4.0", txtColor, txtSize);
		insertBaseLine(ctx, cru, parent, left, right, baseY, new String[]{"A", "B", "5.0"});
		// Instruction 5 blocks below currY.
		insertText(ctx, parent, R.string.showans_t1sc12_inst8, 3 * BLOCKSIZE, BLOCKSIZE * 5 + currY, false);

		// Final figure: join DC
		currY = BLOCKSIZE * 41;
		// Last panel top at 41 blocks.
		insertTextBullet(ctx, parent, "6", 3 * BLOCKSIZE + bulletOffset, currY + bulletOffset);
		baseY = currY + baseGap;
		cru.createStrokeArc(ctx, parent, new int[]{arc1X, baseY - arc1}, arcColor, arc1, -90, 30);
		cru.createStrokeArc(ctx, parent, new int[]{arc2X, baseY - arc2}, arcColor, arc2, -155, 20);
		cru.createLine(ctx, parent, new int[][]{{left, baseY}, {offsetArr[32] + left, offsetArr[28] + currY}}, lineColor, 2);
		cru.createLine(ctx, parent, new int[][]{{right, baseY}, {offsetArr[32] + left, offsetArr[28] + currY}}, lineColor, 2);
		// DC, between the D and C expressions, is the only line new in this panel.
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
		// Bold closing instruction 6 blocks below currY, one block lower than the 5-block offset
		// the earlier instructions use.
		insertText(ctx, parent, R.string.showans_t1sc12_inst9, 3 * BLOCKSIZE, BLOCKSIZE * 6 + currY, true);
	}

	/**
	 * This class is used to show answers for each and every screen in Practical Geometry
	 */
	/**
	 * For Topic 1 screen 13
	 */
	public void showAnsT1Screen13(Context con, CanvasResourceUtil crUtil, RelativeLayout parentLayout){
		// Six panels on base CD = 4.0 blocks (9 to 13). A is fixed by two 5.0 arcs about C and D,
		// and B by arcs of 6.5 about C and 9.0 about D. CA, DA, CB, DB and finally AB are drawn.
		// From step 2 on, vertHeight is the y of A's label, with the base 5 blocks below it. Each
		// later panel repeats every earlier arc, line and label.
		initAnsOffset(con);
		// Scratch variables shared by all panels and reassigned before each use. A new arc that
		// forgets to set startAngle or sweepAngle inherits the previous arc's values.
		int x, y, startAngle, sweepAngle;
		// The step number passed to each bullet.
		String bullet;
		// C's x, 9 blocks, constant for the whole method.
		final int linePos1 = 9 * BLOCKSIZE;
		// D's x, 13 blocks, 4 blocks right of C to match the "4.0" label.
		final int linePos2 = 13 * BLOCKSIZE;
		
		//insert the text message
		insertText(con, parentLayout, R.string.showans_t1sc13_inst1, 3*BLOCKSIZE, BLOCKSIZE/2, true);
		
		//insert the bullet point
		y = 2 * BLOCKSIZE;
		// Every bullet in this method uses this x: 3 blocks plus bulletOffset.
		x = 3 * BLOCKSIZE + bulletOffset;
		bullet = "1";
		// Step 1 bullet at the panel top of 2 blocks.
		insertTextBullet(con, parentLayout, bullet, x, y + bulletOffset);
		
		//insert the base line
		y += 2 * BLOCKSIZE;
		// Labels for insertBaseLine in start, end, length order. The base lands at 4 blocks, two
		// below the bullet.
		String[] lineTxts = {"C","D","4.0"};
		// Step 1 shows only the base.
		insertBaseLine(con,crUtil,parentLayout,linePos1,linePos2,y,lineTxts);
		
		//insert the text message
		y += BLOCKSIZE; 
		// Instruction one block under the base, at 5 blocks.
		insertText(con, parentLayout, R.string.showans_t1sc13_inst2, 3*BLOCKSIZE, y, false);
		
		//insert the bullet point
		int vertHeight = 8 * BLOCKSIZE;
		// From here vertHeight marks the top of the figure, the y of A's label. A's vertex sits 20
		// dp lower and the base 5 blocks lower.
		x = 3 * BLOCKSIZE + bulletOffset; 
		// The bullet is one block above vertHeight, at 7 blocks plus bulletOffset.
		y = vertHeight - BLOCKSIZE + bulletOffset; // Subtracting an extra block size so as to set the arcs appropriately
		bullet = "2";
		insertTextBullet(con, parentLayout, bullet, x, y);
		
		//insert the base line
		y = vertHeight + 5 * BLOCKSIZE;
		// Base at 13 blocks.
		String[] lineTxts1 = {"C","D","4.0"};
		insertBaseLine(con,crUtil,parentLayout,linePos1,linePos2,y,lineTxts1);

		//insert the arcs around the point C and D
		int radius = 5 * BLOCKSIZE;
		// Radius of both arcs that meet at A: 5 blocks, matching the two "5.0" side labels.
		int[] center = new int[2];
		// For the arc about C, the point passed is (9 - 5, 13 - 5) = (4, 8) blocks: C moved up and
		// left by the radius.
		center[0] = linePos1 - radius;
		center[1] = y - radius;
		// C's arc uses start -80 and sweep 30; D's arc uses -100 and -25. Every later panel
		// repeats these four values.
		startAngle = -80;
		sweepAngle = 30;
		crUtil.createStrokeArc(con, parentLayout, center, arcColor, radius, startAngle, sweepAngle);
		center = new int[2];
		// D's arc point is (13 - 5, 13 - 5) = (8, 8) blocks.
		center[0] = linePos2 - radius;
		center[1] = y - radius;
		startAngle = -100;
		sweepAngle = -25;
		crUtil.createStrokeArc(con, parentLayout, center, arcColor, radius, startAngle, sweepAngle);

		//insert the vertex
		x = linePos1 + 2 * BLOCKSIZE;
		// A's x is 9 + 2 = 11 blocks, the midpoint of CD, as equal sides of 5.0 require. The exact
		// apex would be √(25 - 4) ≈ 4.58 blocks above the base; the code puts A 5 blocks minus 20
		// dp above it.
		int[] position = new int[2];
		position[0] = x;
		position[1] = vertHeight + offsetArr[20];
		crUtil.createVertex(con, parentLayout, -1, vertexColor, position, VERTEXRADIUS);
		
		//insert the text for vertex
		Integer[] txtPosition = {x - offsetArr[6], vertHeight};
		// A's label starts 6 dp left of A, at vertHeight, 20 dp above the vertex.
		crUtil.createText(con, parentLayout, -1, txtPosition, "A", txtColor, txtSize);
		//insert the instruction text
		y = y + BLOCKSIZE;
		// Instruction one block under the base, at 14 blocks.
		insertText(con, parentLayout, R.string.showans_t1sc13_inst3, 3*BLOCKSIZE, y, false);
		
		//insert the bullet point
		vertHeight = 17 * BLOCKSIZE;
		// Step 3 top at 17 blocks; the base will be at 22.
		bullet = "3";
		x = 3 * BLOCKSIZE + bulletOffset;
		// This bullet goes through ViewHelper.insertTextBulletAt with vertHeight, BLOCKSIZE,
		// bulletOffset and this instance, rather than through insertTextBullet as in steps 1 and
		// 2.
		ViewHelper.insertTextBulletAt(vertHeight, BLOCKSIZE, bulletOffset, this, con, parentLayout, bullet, x);

		//insert the arcs around the point C and D
		y = vertHeight + 5 * BLOCKSIZE;
		// The same two arcs as step 2, rebuilt for base y 22 blocks.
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
		// Side CA runs from C on the base to A. A fresh two-point array is built for each line.
		int[][] pos = new int[2][2];
		pos[0][0] = linePos1;
		pos[0][1] = y;
		pos[1][0] = x;
		pos[1][1] = vertHeight + offsetArr[20];
		// Both sides end on A's point, which the vertex call below repeats exactly.
		crUtil.createLine(con, parentLayout, pos, lineColor, 2);
		// Side DA, from D on the base to the same A point.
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
		// A's label, placed as in step 2.
		crUtil.createText(con, parentLayout, -1, txtPosition, "A", txtColor, txtSize);	
			
		//insert the length of sides
		int sideTxtY = 2 * BLOCKSIZE + vertHeight + offsetArr[24];
		// The "5.0" labels sit 2 blocks + 24 dp below vertHeight, one at C's x and one 24 dp left
		// of D's x.
		txtPosition = new Integer[]{linePos1, sideTxtY};
		crUtil.createText(con, parentLayout, -1, txtPosition, "5.0", txtColor, txtSize);
		txtPosition = new Integer[]{linePos2 - offsetArr[24], sideTxtY};
		crUtil.createText(con, parentLayout, -1, txtPosition, "5.0", txtColor, txtSize);
		
		//insert the base line
		String[] lineTxts2 = {"C","D","4.0"};
		// The base goes in after the sides. If the canvas helpers add views in call order, its end
		// dots sit over the line ends.
		insertBaseLine(con,crUtil,parentLayout,linePos1,linePos2,y,lineTxts2);

		//insert the instruction text
		insertText(con, parentLayout, R.string.showans_t1sc13_inst4, 3*BLOCKSIZE, vertHeight + 6 * BLOCKSIZE, false);
		// Bold instruction at vertHeight + 8 blocks, two blocks below the first one at + 6.
		insertText(con, parentLayout, R.string.showans_t1sc13_inst5, 3*BLOCKSIZE, vertHeight + 8 * BLOCKSIZE, true);
		
		// Radius of the arc about C toward B: 6.5 blocks, the "6.5" on CB.
		int smallRadius = 6 * BLOCKSIZE + BLOCKSIZE/2;
		// Radius of the arc about D toward B: 9 blocks, the "9.0" on DB.
		int mediumRadius = 9 * BLOCKSIZE;
		// Arc x positions fixed for steps 4 to 6: 9 - 6.5 = 2.5 blocks about C and 13 - 9 = 4
		// blocks about D.
		int smallArcX = linePos1 - smallRadius;
		int mediumArcX = linePos2 - mediumRadius;
		
		//insert the bullet point
		vertHeight = BLOCKSIZE * 29;
		// Step 4 top at 29 blocks; base at 34.
		bullet = "4";
		x = 3 * BLOCKSIZE + bulletOffset;
		// The bullet moves 2 blocks above vertHeight, because B, drawn in this panel, sits above
		// A's level.
		y = vertHeight - 2 * BLOCKSIZE;
		y = y + bulletOffset;
		insertTextBullet(con, parentLayout, bullet, x, y);
		
		//insert the arcs around the point C and D
		y = vertHeight + 5 * BLOCKSIZE;
		// Repeats the pair of A arcs for this panel's base.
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
		// The y term subtracts smallRadius, so this arc is centred on C at the panel's base.
		center[1] = y - smallRadius;
		startAngle = -100;
		sweepAngle = -25;
		// Arc about C toward B, with start -100 and sweep -25.
		crUtil.createStrokeArc(con, parentLayout, center, arcColor, smallRadius, startAngle, sweepAngle);
		// insert the medium arc around the point D
		center = new int[2];
		center[0] = mediumArcX;
		center[1] = y - mediumRadius;
		startAngle = -130;
		sweepAngle = -20;
		// Arc about D toward B, with start -130 and sweep -20.
		crUtil.createStrokeArc(con, parentLayout, center, arcColor, mediumRadius, startAngle, sweepAngle);

		//insert the vertex for point for which the line has to be drawn
		int vertexColorTemp = vertexColor;
		// vertexColorTemp holds the same value as vertexColor, so B's dot matches the other
		// vertices.
		position = new int[2];
		// B sits at 9 - 3 = 6 blocks plus 8 dp, and at vertHeight - 1 block + 6 dp. Without the dp
		// terms, B would be 3 left and 6 above C (√45 ≈ 6.7 blocks), and 7 left and 6 above D (√85
		// ≈ 9.2 blocks). The positive dp terms shorten both distances toward the labelled 6.5 and
		// 9.0.
		position[0] = linePos1 - 3 * BLOCKSIZE + offsetArr[8];
		position[1] = vertHeight - BLOCKSIZE + offsetArr[6];
		crUtil.createVertex(con, parentLayout, -1, vertexColorTemp, position, VERTEXRADIUS);
		
		//insert the text for vertex
		txtPosition = new Integer[]{ViewHelper.multiplySubtractInteger(BLOCKSIZE, 3, linePos1), vertHeight - BLOCKSIZE - offsetArr[6]};
		// B's label takes its x from ViewHelper.multiplySubtractInteger(BLOCKSIZE, 3, linePos1);
		// its y is 12 dp above B's vertex.
		crUtil.createText(con, parentLayout, -1, txtPosition, "B", txtColor, txtSize);

		//insert the base line
		String[] lineTxts3 = {"C","D","4.0"};
		// Base added last in this panel.
		insertBaseLine(con,crUtil,parentLayout,linePos1,linePos2,y,lineTxts3);

		//insert the instruction text
		insertText(con, parentLayout, R.string.showans_t1sc13_inst6, 3*BLOCKSIZE, vertHeight + 6 * BLOCKSIZE, false);
		insertText(con, parentLayout, R.string.showans_t1sc13_inst7, 3*BLOCKSIZE, vertHeight + 6 * BLOCKSIZE + offsetArr[24], false);
		
		//insert the bullet point
		vertHeight = 40 * BLOCKSIZE;
		// Step 5 top at 40 blocks; base at 45.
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
		// CB and DB end on the same B expression as the vertex below, so all three must stay
		// identical.
		pos3[0][0] = linePos1;
		pos3[0][1] = y;
		pos3[1][0] = linePos1 - 3 * BLOCKSIZE + offsetArr[8];
		pos3[1][1] = vertHeight - BLOCKSIZE + offsetArr[6];
		// Side CB is drawn; DB follows with a fresh array.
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
		// B's vertex, the same point the two sides end on.
		crUtil.createVertex(con, parentLayout, -1, vertexColor, position, VERTEXRADIUS);
		
		//insert the text for vertex
		txtPosition = new Integer[]{ViewHelper.multiplySubtractInteger(BLOCKSIZE, 3, linePos1), vertHeight - BLOCKSIZE - offsetArr[6]};
		crUtil.createText(con, parentLayout, -1, txtPosition, "B", txtColor, txtSize);
	
		//insert the length of sides
		Integer[] position1 = {linePos1 - 3 * BLOCKSIZE + offsetArr[20], vertHeight + BLOCKSIZE};
		// "6.5" beside CB, at 6 blocks + 20 dp and one block below vertHeight.
		crUtil.createText(con, parentLayout, -1, position1, "6.5", txtColor, txtSize);
		position1 = new Integer[]{linePos1 - BLOCKSIZE + offsetArr[30], vertHeight + BLOCKSIZE};
		// "9.0" beside DB, at 8 blocks + 30 dp on the same height.
		crUtil.createText(con, parentLayout, -1, position1, "9.0", txtColor, txtSize);
	
		//insert the base line
		String[] lineTxts4 = {"C","D","4.0"};
		// Base last, as in the earlier panels.
		insertBaseLine(con,crUtil,parentLayout,linePos1,linePos2,y,lineTxts4);

		//insert the instruction text
		insertText(con, parentLayout, R.string.showans_t1sc13_inst8, 3*BLOCKSIZE, vertHeight + 6 * BLOCKSIZE, false);
		
		//insert the bullet point
		vertHeight = 51 * BLOCKSIZE;
		// Step 6 top at 51 blocks; base at 56.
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
		// Side AB, from A's point to B's point. It is the only line new in step 6.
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
		txtPosition = new Integer[]{ViewHelper.multiplySubtractInteger(BLOCKSIZE, 3, linePos1), vertHeight - BLOCKSIZE - offsetArr[6]};
		crUtil.createText(con, parentLayout, -1, txtPosition, "B", txtColor, txtSize);
	
		//insert the length of sides
		Integer[] position2 = {linePos1 - 3 * BLOCKSIZE + offsetArr[20], vertHeight + BLOCKSIZE};
		crUtil.createText(con, parentLayout, -1, position2, "6.5", txtColor, txtSize);
		position2 = new Integer[]{linePos1 - BLOCKSIZE + offsetArr[30], vertHeight + BLOCKSIZE};
		crUtil.createText(con, parentLayout, -1, position2, "9.0", txtColor, txtSize);
	
		//insert the base line
		String[] lineTxts5 = {"C","D","4.0"};
		// Base last in the final panel. The bold closing instruction follows 6 blocks under
		// vertHeight.
		insertBaseLine(con,crUtil,parentLayout,linePos1,linePos2,y,lineTxts5);

		//insert the instruction text
		insertText(con, parentLayout, R.string.showans_t1sc13_inst9, 3*BLOCKSIZE, vertHeight + 6 * BLOCKSIZE, true);
	}

	/**
	 * Three panels for a triangle on base AB = 3.0 blocks (8 to 11). Arcs of 5.0 about A and 4.0
	 * about B meet at C, which lies straight above B; then AC and BC are joined. Every point below
	 * is built from block multiples, apart from the dp shifts on C's label.
	 */
	public void showAnsT1Screen5(Context context, CanvasResourceUtil crUtil, RelativeLayout parentLayout) {
		// Loads the colours, text size and offsets before any drawing.
		initAnsOffset(context);

		// The index 6 * 3 + 4 is 22, so this is 22 dp in pixels. It lifts C's label above its
		// vertex in both panels that draw C.
		int yOffsetTxt15 = offsetArr[6 * 3 + 4];

		// Heading in the shared 3-block, half-block slot.
		insertText(context, parentLayout, R.string.showans_t1sc5_inst1, 3 * BLOCKSIZE, BLOCKSIZE / 2, true);

		// Here baseLineY is the panel top, not the base: the base is drawn 2 blocks lower in step
		// 1 and 5 blocks lower in steps 2 and 3.
		int baseLineY = BLOCKSIZE * 2;
		insertTextBullet(context, parentLayout, "1", 3 * BLOCKSIZE + bulletOffset, baseLineY + bulletOffset);
		// 8 to 11 blocks gives 3 blocks for the "3.0" label; the base y is 4 blocks.
		insertBaseLine(context, crUtil, parentLayout, 8 * BLOCKSIZE, 11 * BLOCKSIZE, BLOCKSIZE * 2 + baseLineY, new String[]{"A", "B", "3.0"});
		// Instruction at 5 blocks, one under the base.
		insertText(context, parentLayout, R.string.showans_t1sc5_inst2, 3 * BLOCKSIZE, 3 * BLOCKSIZE + baseLineY, false);

		// Step 2 top at 7 blocks.
		baseLineY = BLOCKSIZE * 7;

		insertTextBullet(context, parentLayout, "2", 3 * BLOCKSIZE + bulletOffset, baseLineY + bulletOffset);
		// Base at 12 blocks. The arc points and C below are measured from this same baseLineY + 5
		// blocks.
		insertBaseLine(context, crUtil, parentLayout, 8 * BLOCKSIZE, 11 * BLOCKSIZE, BLOCKSIZE * 5 + baseLineY, new String[]{"A", "B", "3.0"});

		// The arc about A uses 5 blocks, so its point is (8 - 5, 12 - 5) = (3, 7) blocks.
		int radiusArc = 5 * BLOCKSIZE;
		int pointA_X = 8 * BLOCKSIZE - radiusArc;
		int pointA_Y = baseLineY + BLOCKSIZE * 5 - radiusArc;

		// Start -40 and sweep -25 for A's arc; both repeat in step 3.
		crUtil.createStrokeArc(context, parentLayout, new int[]{pointA_X, pointA_Y}, arcColor, radiusArc, -40, -25);
		// The same variable is reused for B's 4-block arc, so this assignment must follow the call
		// that draws A's arc.
		radiusArc = 4 * BLOCKSIZE;

		// B's arc point: (11 - 4, 12 - 4) = (7, 8) blocks.
		int pointB_X = 11 * BLOCKSIZE - radiusArc;
		int pointB_Y = baseLineY + BLOCKSIZE * 5 - radiusArc;

		// Start -80 and sweep -20 for B's arc.
		crUtil.createStrokeArc(context, parentLayout, new int[]{pointB_X, pointB_Y}, arcColor, radiusArc, -80, -20);

		// C is at (11 blocks, baseLineY + 1 block): 4 blocks straight above B, and 3 right and 4
		// up from A, hence 5 blocks from A. Both arcs pass exactly through C (a 3-4-5 right
		// triangle), so no dp nudge is needed.
		crUtil.createVertex(context, parentLayout, -1, vertexColor, new int[]{11 * BLOCKSIZE, BLOCKSIZE + baseLineY}, VERTEXRADIUS);
		// C's label starts 4 dp left of C and 22 dp above it.
		crUtil.createText(context, parentLayout, -1, new Integer[]{11 * BLOCKSIZE - (offsetArr[4]), BLOCKSIZE + baseLineY - yOffsetTxt15}, "C", txtColor, txtSize);

		// Instruction one block under the base, at 13 blocks.
		insertText(context, parentLayout, R.string.showans_t1sc5_inst3, 3 * BLOCKSIZE, baseLineY + 6 * BLOCKSIZE, false);
		// Step 3 top at 15 blocks; base at 20.
		baseLineY = BLOCKSIZE * 15;
		// Bullet at the panel top, offset like the others.
		insertTextBullet(context, parentLayout, "3", 3 * BLOCKSIZE + bulletOffset, baseLineY + bulletOffset);

		// The same arc set-up recomputed for this baseLineY; radiusArc again switches from 5 to 4
		// blocks between the two arcs.
		radiusArc = 5 * BLOCKSIZE;
		pointA_X = 8 * BLOCKSIZE - radiusArc;
		pointA_Y = baseLineY + BLOCKSIZE * 5 - radiusArc;

		crUtil.createStrokeArc(context, parentLayout, new int[]{pointA_X, pointA_Y}, arcColor, radiusArc, -40, -25);
		radiusArc = 4 * BLOCKSIZE;

		pointB_X = 11 * BLOCKSIZE - radiusArc;
		pointB_Y = baseLineY + BLOCKSIZE * 5 - radiusArc;

		crUtil.createStrokeArc(context, parentLayout, new int[]{pointB_X, pointB_Y}, arcColor, radiusArc, -80, -20);

		// AC runs from A on the base to C; BC, which follows, is vertical because B and C share x
		// = 11 blocks.
		crUtil.createLine(context, parentLayout, new int[][]{{8 * BLOCKSIZE, baseLineY + BLOCKSIZE * 5}, {11 * BLOCKSIZE, baseLineY + BLOCKSIZE}}, lineColor, 2);
		crUtil.createLine(context, parentLayout, new int[][]{{11 * BLOCKSIZE, baseLineY + BLOCKSIZE * 5}, {11 * BLOCKSIZE, baseLineY + BLOCKSIZE}}, lineColor, 2);

		// C's dot after the two sides.
		crUtil.createVertex(context, parentLayout, -1, vertexColor, new int[]{11 * BLOCKSIZE, BLOCKSIZE + baseLineY}, VERTEXRADIUS);
		crUtil.createText(context, parentLayout, -1, new Integer[]{11 * BLOCKSIZE - (offsetArr[4]), BLOCKSIZE + baseLineY - yOffsetTxt15}, "C", txtColor, txtSize);

		// "5.0" near AC at 8.5 blocks and "4.0" near BC at 11.5 blocks. Both y values come from
		// ViewHelper.multiplySubtractInteger(BLOCKSIZE, 3, baseLineY).
		crUtil.createText(context, parentLayout, -1, new Integer[]{8 * BLOCKSIZE + HALFBLOCKSIZE, ViewHelper.multiplySubtractInteger(BLOCKSIZE, 3, baseLineY)}, "5.0", txtColor, txtSize);
		crUtil.createText(context, parentLayout, -1, new Integer[]{11 * BLOCKSIZE + HALFBLOCKSIZE, ViewHelper.multiplySubtractInteger(BLOCKSIZE, 3, baseLineY)}, "4.0", txtColor, txtSize);

		// Base added last in step 3.
		insertBaseLine(context, crUtil, parentLayout, 8 * BLOCKSIZE, 11 * BLOCKSIZE, BLOCKSIZE * 5 + baseLineY, new String[]{"A", "B", "3.0"});
		// Closing instruction one block under the base.
		insertText(context, parentLayout, R.string.showans_t1sc5_inst4, 3 * BLOCKSIZE, 6 * BLOCKSIZE + baseLineY, false);
	}

	/**
	 * Five panels on base AC = 6.0 blocks (8 to 14). B is fixed above the base by arcs of 3.5
	 * about A and 4.5 about C, and D below it by arcs of 5.0 about A and 3.0 about C. The sides to
	 * B and then to D are joined. Index expressions such as offsetArr[4 * 4] are plain constants,
	 * here 16.
	 */
	public void showAnsT1Screen7(Context context, CanvasResourceUtil crUtil, RelativeLayout parentLayout) {
		// Must run before the offsets and label colours below are read.
		initAnsOffset(context);

		// Heading in the shared top slot.
		insertText(context, parentLayout, R.string.showans_t1sc7_inst1, 3 * BLOCKSIZE, BLOCKSIZE / 2, true);

		// Panel top at 2 blocks; the first base is 2 blocks lower.
		int baseLineY = BLOCKSIZE * 2;
		insertTextBullet(context, parentLayout, "1", 3 * BLOCKSIZE + bulletOffset, baseLineY + bulletOffset);
		// Labels "A", "C", "6.0": the base joins A and C, and B is the apex.
		insertBaseLine(context, crUtil, parentLayout, 8 * BLOCKSIZE, 14 * BLOCKSIZE, BLOCKSIZE * 2 + baseLineY, new String[]{"A", "C", "6.0"});

		// Instruction 3 blocks below the top, at 5 blocks.
		insertText(context, parentLayout, R.string.showans_t1sc7_inst2, 3 * BLOCKSIZE, 3 * BLOCKSIZE + baseLineY, false);

		// Radii of the arcs drawn from A and from C
		int radiusArcA = 3 * BLOCKSIZE + (BLOCKSIZE / 2);
		int radiusArcC = 4 * BLOCKSIZE + (BLOCKSIZE / 2);
		// Step 2 top at 7 blocks. From here the base sits 4 blocks lower, at 11.
		baseLineY = BLOCKSIZE * 7;

		// Bullet at the panel top.
		insertTextBullet(context, parentLayout, "2", 3 * BLOCKSIZE + bulletOffset, baseLineY + bulletOffset);
		insertBaseLine(context, crUtil, parentLayout, 8 * BLOCKSIZE, 14 * BLOCKSIZE, BLOCKSIZE * 4 + baseLineY, new String[]{"A", "C", "6.0"});

		// Arc point for A: (8 - 3.5, 11 - 3.5) = (4.5, 7.5) blocks.
		int pointA_X = 8 * BLOCKSIZE - radiusArcA;
		int pointA_Y = baseLineY + BLOCKSIZE * 4 - radiusArcA;

		// Start -35 and sweep -30, repeated by every later panel.
		crUtil.createStrokeArc(context, parentLayout, new int[]{pointA_X, pointA_Y}, arcColor, radiusArcA, -35, -30);

		// pointB_X and pointB_Y hold the arc point about C, not about B: (14 - 4.5, 11 - 4.5) =
		// (9.5, 6.5) blocks.
		int pointB_X = 14 * BLOCKSIZE - radiusArcC;
		int pointB_Y = baseLineY + BLOCKSIZE * 4 - radiusArcC;

		// Start -160 and sweep 30 for C's arc.
		crUtil.createStrokeArc(context, parentLayout, new int[]{pointB_X, pointB_Y}, arcColor, radiusArcC, -160, 30);

		//Point B
		crUtil.createVertex(context, parentLayout, -1, vertexColor, new int[]{10 * BLOCKSIZE + offsetArr[4 * 4], baseLineY + BLOCKSIZE + offsetArr[18]}, VERTEXRADIUS);
		// B's vertex, drawn just before this, is at 10 blocks + 16 dp and top + 1 block + 18 dp.
		// This label sits 4 dp further left and 18 dp higher.
		crUtil.createText(context, parentLayout, -1, new Integer[]{10 * BLOCKSIZE + offsetArr[4 * 3], baseLineY + BLOCKSIZE}, "B", txtColor, txtSize);

		// Instruction at top + 5 blocks, one under the base.
		insertText(context, parentLayout, R.string.showans_t1sc7_inst3, 3 * BLOCKSIZE, 5 * BLOCKSIZE + baseLineY, false);
		// Step 3 top at 14 blocks; base at 18.
		baseLineY = BLOCKSIZE * 14;

		insertTextBullet(context, parentLayout, "3", 3 * BLOCKSIZE + bulletOffset, baseLineY + bulletOffset);

		pointA_X = 8 * BLOCKSIZE - radiusArcA;
		pointA_Y = baseLineY + BLOCKSIZE * 4 - radiusArcA;

		crUtil.createStrokeArc(context, parentLayout, new int[]{pointA_X, pointA_Y}, arcColor, radiusArcA, -35, -30);

		pointB_X = 14 * BLOCKSIZE - radiusArcC;
		pointB_Y = baseLineY + BLOCKSIZE * 4 - radiusArcC;

		crUtil.createStrokeArc(context, parentLayout, new int[]{pointB_X, pointB_Y}, arcColor, radiusArcC, -160, 30);

		// AB and CB end on B's expression, repeated exactly from the vertex call.
		crUtil.createLine(context, parentLayout, new int[][]{{8 * BLOCKSIZE, baseLineY + BLOCKSIZE * 4}, {10 * BLOCKSIZE + offsetArr[4 * 4], baseLineY + BLOCKSIZE + offsetArr[18]}}, lineColor, 2);
		crUtil.createLine(context, parentLayout, new int[][]{{14 * BLOCKSIZE, baseLineY + BLOCKSIZE * 4}, {10 * BLOCKSIZE + offsetArr[4 * 4], baseLineY + BLOCKSIZE + offsetArr[18]}}, lineColor, 2);

		// B's dot is drawn after the sides that meet there.
		crUtil.createVertex(context, parentLayout, -1, vertexColor, new int[]{10 * BLOCKSIZE + offsetArr[4 * 4], baseLineY + BLOCKSIZE + offsetArr[18]}, VERTEXRADIUS);
		crUtil.createText(context, parentLayout, -1, new Integer[]{10 * BLOCKSIZE + offsetArr[4 * 3], baseLineY + BLOCKSIZE}, "B", txtColor, txtSize);

		// "3.5" beside AB at 8 blocks + 12 dp. Both side labels sit 2 blocks + 16 dp below the
		// top.
		crUtil.createText(context, parentLayout, -1,
				new Integer[]{8 * BLOCKSIZE + offsetArr[4 * 3], (baseLineY + 2 * BLOCKSIZE + offsetArr[4 * 4])}, "3.5", txtColor, txtSize);
		// "4.5" beside CB at 12 blocks.
		crUtil.createText(context, parentLayout, -1,
				new Integer[]{12 * BLOCKSIZE, (baseLineY + BLOCKSIZE * 2 + offsetArr[4 * 4])}, "4.5", txtColor, txtSize);

		// Base last in this panel.
		insertBaseLine(context, crUtil, parentLayout, 8 * BLOCKSIZE, 14 * BLOCKSIZE, BLOCKSIZE * 4 + baseLineY, new String[]{"A", "C", "6.0"});
		// Instructions at 5 and 7 blocks below the top; the second is bold.
		insertText(context, parentLayout, R.string.showans_t1sc7_inst4, 3 * BLOCKSIZE, 5 * BLOCKSIZE + baseLineY, false);

		insertText(context, parentLayout, R.string.showans_t1sc7_inst5, 3 * BLOCKSIZE, 7 * BLOCKSIZE + baseLineY, true);

		// Step 4 top at 23 blocks. D now hangs below the base.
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

		// New local for the two lower arcs, starting with 5 blocks about A.
		int radiusArc = 5 * BLOCKSIZE;
		pointA_X = 8 * BLOCKSIZE - (radiusArc);
		pointA_Y = baseLineY + BLOCKSIZE * 4 - (radiusArc);

		// The arcs below the base use positive starts (20 here, 100 about C), where the upper arcs
		// use negative ones.
		crUtil.createStrokeArc(context, parentLayout, new int[]{pointA_X, pointA_Y}, arcColor, radiusArc, 20, 32);

		// Then 3 blocks about C, assigned after A's lower arc is drawn.
		radiusArc = 3 * BLOCKSIZE;
		pointB_X = 14 * BLOCKSIZE - (radiusArc);
		pointB_Y = baseLineY + BLOCKSIZE * 4 - (radiusArc);

		crUtil.createStrokeArc(context, parentLayout, new int[]{pointB_X, pointB_Y}, arcColor, radiusArc, 100, 35);

		// D is at 12 blocks + 16 dp and top + 6 blocks + 24 dp, which is 2 blocks + 24 dp below
		// the base at top + 4 blocks.
		crUtil.createVertex(context, parentLayout, -1, vertexColor, new int[]{12 * BLOCKSIZE + offsetArr[4 * 4], 6 * BLOCKSIZE + baseLineY + offsetArr[6 * 4]}, VERTEXRADIUS);
		// D's label is 2 dp left of D (offset 14 against 16) and 1 block minus 16 dp lower than
		// the vertex.
		crUtil.createText(context, parentLayout, -1, new Integer[]{12 * BLOCKSIZE + offsetArr[14], 7 * BLOCKSIZE + baseLineY + offsetArr[2 * 4]}, "D", txtColor, txtSize);

		// Base added after the D construction.
		insertBaseLine(context, crUtil, parentLayout, 8 * BLOCKSIZE, 14 * BLOCKSIZE, BLOCKSIZE * 4 + baseLineY, new String[]{"A", "C", "6.0"});
		// Instruction 8 blocks below the top, 4 under the base, to clear D.
		insertText(context, parentLayout, R.string.showans_t1sc7_inst6, 3 * BLOCKSIZE, 8 * BLOCKSIZE + baseLineY, false);

		// Step 5 top at 34 blocks.
		baseLineY = BLOCKSIZE * 34;

		insertTextBullet(context, parentLayout, "5", 3 * BLOCKSIZE + bulletOffset, baseLineY + bulletOffset);

		// The upper B arcs are repeated as in steps 3 and 4.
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

		// The lower arcs are recomputed for this top with the same 5-block and 3-block radii.
		radiusArc = 5 * BLOCKSIZE;
		pointA_X = 8 * BLOCKSIZE - (radiusArc);
		pointA_Y = baseLineY + BLOCKSIZE * 4 - (radiusArc);

		crUtil.createStrokeArc(context, parentLayout, new int[]{pointA_X, pointA_Y}, arcColor, radiusArc, 20, 32);

		radiusArc = 3 * BLOCKSIZE;
		pointB_X = 14 * BLOCKSIZE - (radiusArc);
		pointB_Y = baseLineY + BLOCKSIZE * 4 - (radiusArc);

		crUtil.createStrokeArc(context, parentLayout, new int[]{pointB_X, pointB_Y}, arcColor, radiusArc, 100, 35);

		// AD and CD end on D's expression from step 4, matching the vertex call.
		crUtil.createLine(context, parentLayout, new int[][]{{8 * BLOCKSIZE, baseLineY + BLOCKSIZE * 4}, {12 * BLOCKSIZE + offsetArr[4 * 4], 6 * BLOCKSIZE + baseLineY + offsetArr[6 * 4]}}, lineColor, 2);
		crUtil.createLine(context, parentLayout, new int[][]{{14 * BLOCKSIZE, baseLineY + BLOCKSIZE * 4}, {12 * BLOCKSIZE + offsetArr[4 * 4], 6 * BLOCKSIZE + baseLineY + offsetArr[6 * 4]}}, lineColor, 2);

		crUtil.createVertex(context, parentLayout, -1, vertexColor, new int[]{12 * BLOCKSIZE + offsetArr[4 * 4], 6 * BLOCKSIZE + baseLineY + offsetArr[6 * 4]}, VERTEXRADIUS);
		crUtil.createText(context, parentLayout, -1, new Integer[]{12 * BLOCKSIZE + offsetArr[14], 7 * BLOCKSIZE + baseLineY + offsetArr[2 * 4]}, "D", txtColor, txtSize);

		// "5.0" beside AD at 9 blocks + 16 dp, 5 blocks + 24 dp under the top.
		crUtil.createText(context, parentLayout, -1,
				new Integer[]{9 * BLOCKSIZE + offsetArr[4 * 4], 5 * BLOCKSIZE + baseLineY + offsetArr[6 * 4]}, "5.0", txtColor, txtSize);
		// "3.0" beside CD at 13 blocks + 16 dp, on the same height.
		crUtil.createText(context, parentLayout, -1,
				new Integer[]{13 * BLOCKSIZE + offsetArr[4 * 4], 5 * BLOCKSIZE + baseLineY + offsetArr[6 * 4]}, "3.0", txtColor, txtSize);

		// Base last.
		insertBaseLine(context, crUtil, parentLayout, 8 * BLOCKSIZE, 14 * BLOCKSIZE, BLOCKSIZE * 4 + baseLineY, new String[]{"A", "C", "6.0"});
		// Instructions 8 and 9 blocks below the top; the second is bold.
		insertText(context, parentLayout, R.string.showans_t1sc7_inst7, 3 * BLOCKSIZE, 8 * BLOCKSIZE + baseLineY, false);

		insertText(context, parentLayout, R.string.showans_t1sc7_inst8, 3 * BLOCKSIZE, 9 * BLOCKSIZE + baseLineY, true);
	}

	/**
	 * Draws the worked answer for a triangle construction onto a RelativeLayout. Every position is a
	 * multiple of BLOCKSIZE, nudged by entries of offsetArr.
	 */
	////////////////////////////////////////////////
    // TABLE 1
    ////////////////////////////////////////////////
	public void showAnsT1Screen8(Context ctx, CanvasResourceUtil crUtil, RelativeLayout ll)  
	{
		// Five panels on base DB = 6.5 blocks (8 to 14.5). C is fixed above the base by arcs of
		// 3.5 about D and 5.0 about B, and A below it by arcs of 5.0 about D and 3.5 about B. The
		// four sides to C and A are joined. initAnsOffset runs first for the offsets and label
		// colours.
		initAnsOffset(ctx);

		// x1 and x2 are fixed for the whole method; y and top change with each panel.
		int x1, x2, y, top;
		
		/////// DESCRIPTION TEXT
		insertText(ctx, ll, R.string.showans_t1sc8_inst1, BLOCKSIZE*3, BLOCKSIZE/2, true);
		
		// D's x, 8 blocks.
		x1 = BLOCKSIZE*8;
		// B's x, 0.5 + 14 = 14.5 blocks, 6.5 blocks right of D.
		x2 = BLOCKSIZE/2+BLOCKSIZE*14;
		// First base at 4 blocks, 2 below the first bullet.
		y = BLOCKSIZE*2+BLOCKSIZE*2;
		
		// Step 1 bullet at 2 blocks.
		insertTextBullet(ctx, ll, "1", BLOCKSIZE*3 + bulletOffset, BLOCKSIZE*2 + bulletOffset);
		
		// BOTTOM LINE
		insertBaseLine(ctx, crUtil, ll, x1, x2, y, new String[]{"D", "B", "6.5"});
		
		//////// DESCRIPTION TEXT
		insertText(ctx, ll, R.string.showans_t1sc8_inst2, BLOCKSIZE*3, BLOCKSIZE*3+BLOCKSIZE*2, false);
		
		// r is BLOCKSIZE under a shorter name, used for the radii below.
		int r = BLOCKSIZE;
		// 3.5 blocks: used about D above the base and about B below it.
		int smallArcRadius = r/2+r*3;
		// 5 blocks: used about B above the base and about D below it.
		int largeArcRadius = 5*r;
		// Step 2 top at 7 blocks.
		top = BLOCKSIZE*7;
		// Bullet at the panel top.
		insertTextBullet(ctx, ll, "2", BLOCKSIZE*3 + bulletOffset, top + bulletOffset);
		
		// base line sits four blocks below the bullet row
		y = top+BLOCKSIZE*4;
		
		// BOTTOM LINE
		insertBaseLine(ctx, crUtil, ll, x1, x2, y, new String[]{"D", "B", "6.5"});
		
		// Arc from D
		crUtil.createStrokeArc(ctx, ll, new int[]{x1 - smallArcRadius, y - smallArcRadius}, arcColor, smallArcRadius, -35, -30);
		
		// Arc from B
		crUtil.createStrokeArc(ctx, ll, new int[]{x2 - largeArcRadius, y - largeArcRadius}, arcColor, largeArcRadius, -160, 30);
		
		// C is at 10 blocks + 12 dp and top + 1 block + 14 dp. The lines in later panels repeat
		// this point exactly.
		crUtil.createVertex(ctx, ll, -1, vertexColor, new int[]{BLOCKSIZE*10+offsetArr[12], top+BLOCKSIZE+offsetArr[14]}, VERTEXRADIUS);
		// C's label is 6 dp left of C and 14 dp above it.
		crUtil.createText(ctx, ll, -1, new Integer[]{BLOCKSIZE*10+offsetArr[6], top+BLOCKSIZE}, "C", txtColor, txtSize);		
		
		//////// DESCRIPTION TEXT
		insertText(ctx, ll, R.string.showans_t1sc8_inst3, BLOCKSIZE*3, BLOCKSIZE*5+top, false);
		
		// Step 3 top at 14 blocks; base at 18.
		top = BLOCKSIZE*14;
		// Bullet at the panel top.
		insertTextBullet(ctx, ll, "3", BLOCKSIZE*3 + bulletOffset, top + bulletOffset);
		
		// y is recomputed for each panel; x1 and x2 stay put.
		y = top+BLOCKSIZE*4;
		
		// Arc from D
		crUtil.createStrokeArc(ctx, ll, new int[]{x1 - smallArcRadius, y - smallArcRadius}, arcColor, smallArcRadius, -35, -30);
		
		// Arc from B
		crUtil.createStrokeArc(ctx, ll, new int[]{x2 - largeArcRadius, y - largeArcRadius}, arcColor, largeArcRadius, -160, 30);
		
		// Line D-C
		crUtil.createLine(ctx, ll, new int[][]{{x1, y}, {BLOCKSIZE*10+offsetArr[12], top+BLOCKSIZE+offsetArr[14]}}, lineColor, 2);
		// Line B-C
		crUtil.createLine(ctx, ll, new int[][]{{x2, y}, {BLOCKSIZE*10+offsetArr[12], top+BLOCKSIZE+offsetArr[14]}}, lineColor, 2);
		
		// Vertex C
		crUtil.createVertex(ctx, ll, -1, vertexColor, new int[]{BLOCKSIZE*10+offsetArr[12], top+BLOCKSIZE+offsetArr[14]}, VERTEXRADIUS);
		
		// C's label, placed as in step 2.
		crUtil.createText(ctx, ll, -1, new Integer[]{BLOCKSIZE*10+offsetArr[6], top+BLOCKSIZE}, "C", txtColor, txtSize);
		
		// "3.5" for DC starts 18 dp right of D, 2 blocks + 16 dp under the top.
		crUtil.createText(ctx, ll, -1, new Integer[]{offsetArr[18]+x1, BLOCKSIZE*2+top+offsetArr[16]}, "3.5", txtColor, txtSize);
		
		// "5.0" for BC at 12 blocks + 4 dp, on the same height.
		crUtil.createText(ctx, ll, -1, new Integer[]{BLOCKSIZE*12+offsetArr[4], BLOCKSIZE*2+top+offsetArr[16]}, "5.0", txtColor, txtSize);
		
		// BOTTOM LINE
		insertBaseLine(ctx, crUtil, ll, x1, x2, y, new String[]{"D", "B", "6.5"});
		
		//////// DESCRIPTION TEXT
		insertText(ctx, ll, R.string.showans_t1sc8_inst4, BLOCKSIZE*3, BLOCKSIZE*5+top, false);

		// Bold instruction 7 blocks under the top.
		insertText(ctx, ll, R.string.showans_t1sc8_inst5, BLOCKSIZE*3, BLOCKSIZE*7+top, true);
		
		// Step 4 top at 23 blocks. A will hang below the base.
		top = BLOCKSIZE*23;
		// Bullet at the panel top.
		insertTextBullet(ctx, ll, "4", BLOCKSIZE*3 + bulletOffset, top + bulletOffset);
		
		// Base at 27 blocks.
		y = top+BLOCKSIZE*4;
		
		// Arc from D
		crUtil.createStrokeArc(ctx, ll, new int[]{x1 - smallArcRadius, y - smallArcRadius}, arcColor, smallArcRadius, -35, -30);
		
		// Arc from B
		crUtil.createStrokeArc(ctx, ll, new int[]{x2 - largeArcRadius, y - largeArcRadius}, arcColor, largeArcRadius, -160, 30);
		
		// Line D-C
		crUtil.createLine(ctx, ll, new int[][]{{x1, y}, {BLOCKSIZE*10+offsetArr[12], top+BLOCKSIZE+offsetArr[14]}}, lineColor, 2);
		// Line B-C
		crUtil.createLine(ctx, ll, new int[][]{{x2, y}, {BLOCKSIZE*10+offsetArr[12], top+BLOCKSIZE+offsetArr[14]}}, lineColor, 2);
		
		// Vertex C
		crUtil.createVertex(ctx, ll, -1, vertexColor, new int[]{BLOCKSIZE*10+offsetArr[12], top+BLOCKSIZE+offsetArr[14]}, VERTEXRADIUS);
		
		// C's label again.
		crUtil.createText(ctx, ll, -1, new Integer[]{BLOCKSIZE*10+offsetArr[6], top+BLOCKSIZE}, "C", txtColor, txtSize);
		
		// The DC and BC length labels repeat those of step 3.
		crUtil.createText(ctx, ll, -1, new Integer[]{offsetArr[18]+x1, BLOCKSIZE*2+top+offsetArr[16]}, "3.5", txtColor, txtSize);
		
		// Below the base the radii swap roles: the 5-block arc is now about D and the 3.5-block
		// arc about B. That makes DA 5.0 and BA 3.5, as labelled later.
		crUtil.createText(ctx, ll, -1, new Integer[]{BLOCKSIZE*12+offsetArr[4], BLOCKSIZE*2+top+offsetArr[16]}, "5.0", txtColor, txtSize);

		// Arc from D, below the base line
		crUtil.createStrokeArc(ctx, ll, new int[]{x1 - largeArcRadius, y - largeArcRadius}, arcColor, largeArcRadius, 16, 20);
		
		// Arc from B, below the base line
		crUtil.createStrokeArc(ctx, ll, new int[]{x2 - smallArcRadius, y - smallArcRadius}, arcColor, smallArcRadius, 120, 30);
		
		// Vertex A
		crUtil.createVertex(ctx, ll, -1, vertexColor, new int[]{BLOCKSIZE*12+offsetArr[12], BLOCKSIZE*7+top-offsetArr[16]}, VERTEXRADIUS);
		
		// A's vertex, drawn just before this, is at 12 blocks + 12 dp and top + 7 blocks - 16 dp,
		// which is 3 blocks - 16 dp under the base. This label sits 32 dp lower than the vertex.
		crUtil.createText(ctx, ll, -1, new Integer[]{BLOCKSIZE*12+offsetArr[6], BLOCKSIZE*7+top+offsetArr[16]}, "A", txtColor, txtSize);
		
		// BOTTOM LINE
		insertBaseLine(ctx, crUtil, ll, x1, x2, y, new String[]{"D", "B", "6.5"});
		
		//////// DESCRIPTION TEXT
		insertText(ctx, ll, R.string.showans_t1sc8_inst6, BLOCKSIZE*3, BLOCKSIZE*8+top, false);
		
		insertText(ctx, ll, R.string.showans_t1sc8_inst7, BLOCKSIZE*3, BLOCKSIZE*8+top+offsetArr[24], false);
		
		// Step 5 top at 34 blocks.
		top = BLOCKSIZE*34;
		// Bullet at the panel top.
		insertTextBullet(ctx, ll, "5", BLOCKSIZE*3 + bulletOffset, top + bulletOffset);
		
		// Base at 38 blocks.
		y = top+BLOCKSIZE*4;
		
		// Arc from D
		crUtil.createStrokeArc(ctx, ll, new int[]{x1 - smallArcRadius, y - smallArcRadius}, arcColor, smallArcRadius, -35, -30);
		
		// Arc from B
		crUtil.createStrokeArc(ctx, ll, new int[]{x2 - largeArcRadius, y - largeArcRadius}, arcColor, largeArcRadius, -160, 30);
		
		// Line D-C
		crUtil.createLine(ctx, ll, new int[][]{{x1, y}, {BLOCKSIZE*10+offsetArr[12], top+BLOCKSIZE+offsetArr[14]}}, lineColor, 2);
		// Line B-C
		crUtil.createLine(ctx, ll, new int[][]{{x2, y}, {BLOCKSIZE*10+offsetArr[12], top+BLOCKSIZE+offsetArr[14]}}, lineColor, 2);
		
		// Vertex C
		crUtil.createVertex(ctx, ll, -1, vertexColor, new int[]{BLOCKSIZE*10+offsetArr[12], top+BLOCKSIZE+offsetArr[14]}, VERTEXRADIUS);
		
		// C's label.
		crUtil.createText(ctx, ll, -1, new Integer[]{BLOCKSIZE*10+offsetArr[6], top+BLOCKSIZE}, "C", txtColor, txtSize);
		
		// DC and BC labels as before.
		crUtil.createText(ctx, ll, -1, new Integer[]{offsetArr[18]+x1, BLOCKSIZE*2+top+offsetArr[16]}, "3.5", txtColor, txtSize);
		
		// The "5.0" beside BC.
		crUtil.createText(ctx, ll, -1, new Integer[]{BLOCKSIZE*12+offsetArr[4], BLOCKSIZE*2+top+offsetArr[16]}, "5.0", txtColor, txtSize);

		// Arc from D, below the base line
		crUtil.createStrokeArc(ctx, ll, new int[]{x1 - largeArcRadius, y - largeArcRadius}, arcColor, largeArcRadius, 16, 20);
		
		// Arc from B, below the base line
		crUtil.createStrokeArc(ctx, ll, new int[]{x2 - smallArcRadius, y - smallArcRadius}, arcColor, smallArcRadius, 120, 30);
		
		// Line D-A
		crUtil.createLine(ctx, ll, new int[][]{{x1, BLOCKSIZE*4+top}, {BLOCKSIZE*12+offsetArr[12], BLOCKSIZE*7+top-offsetArr[16]}}, lineColor, 2);
		
		// Line B-A
		crUtil.createLine(ctx, ll, new int[][]{{x2, BLOCKSIZE*4+top}, {BLOCKSIZE*12+offsetArr[12], BLOCKSIZE*7+top-offsetArr[16]}}, lineColor, 2);
		
		// Vertex A
		crUtil.createVertex(ctx, ll, -1, vertexColor, new int[]{BLOCKSIZE*12+offsetArr[12], BLOCKSIZE*7+top-offsetArr[16]}, VERTEXRADIUS);
		
		// A's label, 32 dp under the vertex as in step 4.
		crUtil.createText(ctx, ll, -1, new Integer[]{BLOCKSIZE*12+offsetArr[6], BLOCKSIZE*7+top+offsetArr[16]}, "A", txtColor, txtSize);
		
		// "5.0" beside DA at 9 blocks + 16 dp, 5 blocks + 24 dp under the top.
		crUtil.createText(ctx, ll, -1, new Integer[]{BLOCKSIZE*9+offsetArr[16], BLOCKSIZE*5+top+offsetArr[24]}, "5.0", txtColor, txtSize);
				
		// "3.5" beside BA at 13 blocks + 26 dp, on the same height.
		crUtil.createText(ctx, ll, -1, new Integer[]{BLOCKSIZE*13+offsetArr[26], BLOCKSIZE*5+top+offsetArr[24]}, "3.5", txtColor, txtSize);
		
		// BOTTOM LINE
		insertBaseLine(ctx, crUtil, ll, x1, x2, y, new String[]{"D", "B", "6.5"});

		//////// DESCRIPTION TEXT
		insertText(ctx, ll, R.string.showans_t1sc8_inst8, BLOCKSIZE*3, BLOCKSIZE*8+top, false);
		
		// Bold closing line at 10 blocks - 24 dp under the top, two blocks minus 24 dp below the
		// previous instruction.
		insertText(ctx, ll, R.string.showans_t1sc8_inst9, BLOCKSIZE*3, BLOCKSIZE*10+top-offsetArr[24], true);
	}

	/**
	 * Five panels on base DB = 5.0 blocks (8 to 13). Two equal 3.5-block arcs, one about each end,
	 * fix A above the base and C below it, and DA, BA, DC and BC are joined; all four sides are
	 * labelled "3.5". Each panel repeats the earlier marks at its own height.
	 */
	public void showAnsT1Screen9(Context context, CanvasResourceUtil canvasRes, RelativeLayout parentView) {
		// Loads colours, text size and offsets before drawing.
		initAnsOffset(context);

		// Question Text
		insertText(context, parentView, R.string.showans_t1sc9_inst1, BLOCKSIZE * 3, BLOCKSIZE / 2, true);

		// x of the base's left end, labelled D.
		int questionX = BLOCKSIZE * 8;
		// x of the base's right end, labelled B, 5 blocks to the right.
		int questionBigspace = BLOCKSIZE * 13;
		// Drop from a panel's bullet row to its base, 4 blocks.
		int questionSmallspace = BLOCKSIZE * 4;
		// Step 1 top at 2 blocks; its base is 2 blocks lower.
		int bullet1Y = BLOCKSIZE * 2;
		// One labels array shared by every insertBaseLine call. insertBaseLine only reads it.
		String[] markersArr = {"D", "B", "5.0"};

		// Qno screen 1
		insertTextBullet(context, parentView, "1", BLOCKSIZE * 3 + bulletOffset, bullet1Y + bulletOffset);

		// Question Base Line
		insertBaseLine(context, canvasRes, parentView, questionX, questionBigspace, BLOCKSIZE * 2 + bullet1Y, markersArr);
		// Question Text
		insertText(context, parentView, R.string.showans_t1sc9_inst2, BLOCKSIZE * 3, BLOCKSIZE * 3 + bullet1Y, false);

		// 3.5 blocks, the radius of all eight arcs in the method.
		int arcradius = BLOCKSIZE / 2 + BLOCKSIZE * 3;

		// 2nd Screen layout
		int bullet2Y = BLOCKSIZE * 7;
		// Step 2 bullet at 7 blocks.
		insertTextBullet(context, parentView, "2", BLOCKSIZE * 3 + bulletOffset, bullet2Y + bulletOffset);
		// Base at 11 blocks.
		int q1Y = bullet2Y + questionSmallspace;
		// Question Baseline
		insertBaseLine(context, canvasRes, parentView, questionX, questionBigspace, q1Y, markersArr);

		// Arc for parallel lines in the figure
		// parallel lines sign
		int arcLeftX = questionX - arcradius;
		// arcLeftX = 8 - 3.5 = 4.5 blocks, and arcRightX further down is 13 - 3.5 = 9.5 blocks.
		// Both are reused unchanged by every later panel.
		int[] arcCenter = new int[2];
		arcCenter[0] = arcLeftX;
		arcCenter[1] = q1Y - arcradius;
		// D's upper arc uses start -30 and sweep -25.
		canvasRes.createStrokeArc(context, parentView, arcCenter, arcColor, arcradius, -30, -25);

		// for 2nd line
		int arcRightX = questionBigspace - arcradius;
		// A new array for B's arc; the previous one was already passed to createStrokeArc.
		arcCenter = new int[2];
		arcCenter[0] = arcRightX;
		arcCenter[1] = q1Y - arcradius;
		// B's upper arc uses start -150 and sweep 35.
		canvasRes.createStrokeArc(context, parentView, arcCenter, arcColor, arcradius, -150, 35);

		// Question Vertex-A
		int[] vertexCenter = new int[2];
		// A is at 10 blocks + 24 dp. The exact meeting point of two 3.5-block arcs over a 5-block
		// base is over the midpoint, 10.5 blocks, and √(3.5² - 2.5²) ≈ 2.45 blocks high. The code
		// uses 3 blocks - 24 dp above the base.
		vertexCenter[0] = BLOCKSIZE * 10 + offsetArr[24];
		vertexCenter[1] = bullet2Y + BLOCKSIZE + offsetArr[24];
		// A's dot. Its label sits 6 dp left of and 18 dp above it.
		canvasRes.createVertex(context, parentView, -1, vertexColor, vertexCenter, VERTEXRADIUS);

		// Question Vertex - A Lable
		canvasRes.createText(context, parentView, -1, new Integer[]{BLOCKSIZE * 10 + offsetArr[18], bullet2Y + BLOCKSIZE + offsetArr[6]}, "A", txtColor, txtSize);

		// Instruction 5 blocks under the top, one under the base.
		insertText(context, parentView, R.string.showans_t1sc9_inst3, BLOCKSIZE * 3, BLOCKSIZE * 5 + bullet2Y, false);

		// 3rd screen layout
		int bullet3Y = BLOCKSIZE * 14;
		// Step 3 top at 14 blocks; base at 18.
		insertTextBullet(context, parentView, "3", BLOCKSIZE * 3 + bulletOffset, bullet3Y + bulletOffset);
		// This panel's base y.
		int q2Y = bullet3Y + questionSmallspace;

		// Arc for parallel lines in the figure screen 3
		// parallel lines sign
		arcCenter = new int[2];
		// The arcs are repeated at the same x, with only y moved.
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
		// Lines from each base end to A, ending on A's vertex expression.
		canvasRes.createLine(context, parentView, fincirclePoints1, lineColor, 2);
		int[][] fincirclePoints2 = {{questionBigspace, q2Y}, {BLOCKSIZE * 10 + offsetArr[24], bullet3Y + BLOCKSIZE + offsetArr[24]}};
		// BA, drawn second.
		canvasRes.createLine(context, parentView, fincirclePoints2, lineColor, 2);

		// Question Vertex-A
		vertexCenter = new int[2];
		vertexCenter[0] = BLOCKSIZE * 10 + offsetArr[24];
		vertexCenter[1] = bullet3Y + BLOCKSIZE + offsetArr[24];
		// A's dot over the two lines.
		canvasRes.createVertex(context, parentView, -1, vertexColor, vertexCenter, VERTEXRADIUS);
		// Question Vertex - A Lable
		canvasRes.createText(context, parentView, -1, new Integer[]{BLOCKSIZE * 10 + offsetArr[18], bullet3Y + BLOCKSIZE + offsetArr[6]}, "A", txtColor, txtSize);
		// Question side length Labels
		canvasRes.createText(context, parentView, -1, new Integer[]{offsetArr[22] + questionX, BLOCKSIZE * 2 + bullet3Y + offsetArr[16]}, "3.5", txtColor, txtSize);
		// "3.5" labels 22 dp right of D and 1 block left of B, 2 blocks + 16 dp under the top.
		canvasRes.createText(context, parentView, -1, new Integer[]{questionBigspace - BLOCKSIZE, BLOCKSIZE * 2 + bullet3Y + offsetArr[16]}, "3.5", txtColor, txtSize);
		// line markers
		insertBaseLine(context, canvasRes, parentView, questionX, questionBigspace, q2Y, markersArr);

		// 3rd Question Text
		insertText(context, parentView, R.string.showans_t1sc9_inst4, BLOCKSIZE * 3, BLOCKSIZE * 5 + bullet3Y, false);
		// Bold second instruction 7 blocks under the top.
		insertText(context, parentView, R.string.showans_t1sc9_inst5, BLOCKSIZE * 3, BLOCKSIZE * 7 + bullet3Y, true);

		// 4th screen layout
		int bullet4Y = BLOCKSIZE * 23;
		// Step 4 top at 23 blocks; base at 27.
		insertTextBullet(context, parentView, "4", BLOCKSIZE * 3 + bulletOffset, bullet4Y + bulletOffset);
		int q3Y = bullet4Y + questionSmallspace;
		// q3ArcY is the y of all four arc points in this panel. The upper and lower arcs about
		// each end share a point and differ only in angles.
		int q3ArcY = q3Y - arcradius;

		// Arc for parallel lines in the figure screen 4
		// parallel lines sign
		arcCenter = new int[2];
		arcCenter[0] = arcLeftX;
		arcCenter[1] = q3ArcY;
		// Upper arc about D, as before.
		canvasRes.createStrokeArc(context, parentView, arcCenter, arcColor, arcradius, -30, -25);

		// for 2nd line
		canvasRes.createStrokeArc(context, parentView, new int[]{arcRightX, q3ArcY}, arcColor, arcradius, -150, 35);

		// lines attached from the base line ends to A
		int[][] f1PQRm1Points1 = {{questionX, q3Y}, {BLOCKSIZE * 10 + offsetArr[24], bullet4Y + BLOCKSIZE + offsetArr[24]}};
		// Lines to A repeated.
		canvasRes.createLine(context, parentView, f1PQRm1Points1, lineColor, 2);
		int[][] m1aPoints2 = {{questionBigspace, q3Y}, {BLOCKSIZE * 10 + offsetArr[24], bullet4Y + BLOCKSIZE + offsetArr[24]}};
		canvasRes.createLine(context, parentView, m1aPoints2, lineColor, 2);

		// Question Vertex-A
		vertexCenter = new int[2];
		vertexCenter[0] = BLOCKSIZE * 10 + offsetArr[24];
		vertexCenter[1] = bullet4Y + BLOCKSIZE + offsetArr[24];
		// A's dot.
		canvasRes.createVertex(context, parentView, -1, vertexColor, vertexCenter, VERTEXRADIUS);
		// Question Vertex - A Lable
		canvasRes.createText(context, parentView, -1, new Integer[]{BLOCKSIZE * 10 + offsetArr[18], bullet4Y + BLOCKSIZE + offsetArr[6]}, "A", txtColor, txtSize);
		// Question side length Labels
		canvasRes.createText(context, parentView, -1, new Integer[]{offsetArr[22] + questionX, BLOCKSIZE * 2 + bullet4Y + offsetArr[16]}, "3.5", txtColor, txtSize);
		// Upper side labels as in step 3.
		canvasRes.createText(context, parentView, -1, new Integer[]{questionBigspace - BLOCKSIZE, BLOCKSIZE * 2 + bullet4Y + offsetArr[16]}, "3.5", txtColor, txtSize);

		// Arcs below the base line
		canvasRes.createStrokeArc(context, parentView, new int[]{arcLeftX, q3ArcY}, arcColor, arcradius, 35, 25);
		// Arcs below the base: 35 and 25 about D on the line before, 120 and 30 about B here.
		canvasRes.createStrokeArc(context, parentView, new int[]{arcRightX, q3ArcY}, arcColor, arcradius, 120, 30);

		// big point for C
		int[] bigpointCcoordinate = {BLOCKSIZE * 10 + offsetArr[24], BLOCKSIZE * 2 + q3Y + offsetArr[24]};
		// C lies on A's x, 2 blocks + 24 dp below this base.
		canvasRes.createVertex(context, parentView, -1, vertexColor, bigpointCcoordinate, VERTEXRADIUS);
		// Point C lable
		canvasRes.createText(context, parentView, -1, new Integer[]{BLOCKSIZE * 10 + offsetArr[20], BLOCKSIZE * 7 + bullet4Y + offsetArr[6]}, "C", txtColor, txtSize);

		// line markers
		insertBaseLine(context, canvasRes, parentView, questionX, questionBigspace, q3Y, markersArr);
		// 4th Question Text
		insertText(context, parentView, R.string.showans_t1sc9_inst6, BLOCKSIZE * 3, BLOCKSIZE * 8 + bullet4Y, false);
		insertText(context, parentView, R.string.showans_t1sc9_inst7, BLOCKSIZE * 3, BLOCKSIZE * 8 + bullet4Y + offsetArr[24], false);

		// 5th screen layout
		int bullet5Y = BLOCKSIZE * 34;
		// Step 5 top at 34 blocks; base at 38.
		insertTextBullet(context, parentView, "5", BLOCKSIZE * 3 + bulletOffset, bullet5Y + bulletOffset);
		int q4Y = bullet5Y + questionSmallspace;
		// Shared arc y for this panel.
		int q4ArcY = q4Y - arcradius;

		// Arc for parallel lines in the figure screen 5
		// parallel lines sign
		arcCenter = new int[2];
		arcCenter[0] = arcLeftX;
		arcCenter[1] = q4ArcY;
		// Upper arcs repeated.
		canvasRes.createStrokeArc(context, parentView, arcCenter, arcColor, arcradius, -30, -25);

		// for 2nd line
		canvasRes.createStrokeArc(context, parentView, new int[]{arcRightX, q4ArcY}, arcColor, arcradius, -150, 35);

		// lines attached from the base line ends to A
		int[][] lineToA1 = {{questionX, q4Y}, {BLOCKSIZE * 10 + offsetArr[24], bullet5Y + BLOCKSIZE + offsetArr[24]}};
		// Lines to A.
		canvasRes.createLine(context, parentView, lineToA1, lineColor, 2);
		int[][] lineToA2 = {{questionBigspace, q4Y}, {BLOCKSIZE * 10 + offsetArr[24], bullet5Y + BLOCKSIZE + offsetArr[24]}};
		canvasRes.createLine(context, parentView, lineToA2, lineColor, 2);

		// Question Vertex-A
		vertexCenter = new int[2];
		vertexCenter[0] = BLOCKSIZE * 10 + offsetArr[24];
		vertexCenter[1] = bullet5Y + BLOCKSIZE + offsetArr[24];
		// A's dot.
		canvasRes.createVertex(context, parentView, -1, vertexColor, vertexCenter, VERTEXRADIUS);
		// Question Vertex - A Lable
		canvasRes.createText(context, parentView, -1, new Integer[]{BLOCKSIZE * 10 + offsetArr[18], bullet5Y + BLOCKSIZE + offsetArr[6]}, "A", txtColor, txtSize);
		// Question side length Labels
		canvasRes.createText(context, parentView, -1, new Integer[]{offsetArr[22] + questionX, BLOCKSIZE * 2 + bullet5Y + offsetArr[16]}, "3.5", txtColor, txtSize);
		// Upper labels.
		canvasRes.createText(context, parentView, -1, new Integer[]{questionBigspace - BLOCKSIZE, BLOCKSIZE * 2 + bullet5Y + offsetArr[16]}, "3.5", txtColor, txtSize);

		// Arcs below the base line
		canvasRes.createStrokeArc(context, parentView, new int[]{arcLeftX, q4ArcY}, arcColor, arcradius, 35, 25);
		// Lower arcs repeated.
		canvasRes.createStrokeArc(context, parentView, new int[]{arcRightX, q4ArcY}, arcColor, arcradius, 120, 30);

		// lines attached from the base line ends to C
		int[][] lineToC1 = {{questionX, BLOCKSIZE * 4 + bullet5Y}, {BLOCKSIZE * 10 + offsetArr[24], BLOCKSIZE * 2 + q4Y + offsetArr[24]}};
		// DC and BC start at BLOCKSIZE * 4 + bullet5Y, the same value as q4Y, and end on C's
		// expression.
		canvasRes.createLine(context, parentView, lineToC1, lineColor, 2);
		int[][] lineToC2 = {{questionBigspace, BLOCKSIZE * 4 + bullet5Y}, {BLOCKSIZE * 10 + offsetArr[24], BLOCKSIZE * 2 + q4Y + offsetArr[24]}};
		canvasRes.createLine(context, parentView, lineToC2, lineColor, 2);

		// big point for C
		int[] bigpointC2coordinate = {BLOCKSIZE * 10 + offsetArr[24], BLOCKSIZE * 2 + q4Y + offsetArr[24]};
		// C's dot over its two sides.
		canvasRes.createVertex(context, parentView, -1, vertexColor, bigpointC2coordinate, VERTEXRADIUS);
		// Point C lable
		canvasRes.createText(context, parentView, -1, new Integer[]{BLOCKSIZE * 10 + offsetArr[20], BLOCKSIZE * 7 + bullet5Y + offsetArr[6]}, "C", txtColor, txtSize);
		// Lower side length Labels
		canvasRes.createText(context, parentView, -1, new Integer[]{offsetArr[22] + questionX, BLOCKSIZE * 5 + bullet5Y + offsetArr[24]}, "3.5", txtColor, txtSize);
		// Lower "3.5" labels, 5 blocks + 24 dp under the top.
		canvasRes.createText(context, parentView, -1, new Integer[]{questionBigspace - BLOCKSIZE, BLOCKSIZE * 5 + bullet5Y + offsetArr[24]}, "3.5", txtColor, txtSize);

		// line markers
		insertBaseLine(context, canvasRes, parentView, questionX, questionBigspace, q4Y, markersArr);
		// 5th Question Text
		insertText(context, parentView, R.string.showans_t1sc9_inst8, BLOCKSIZE * 3, BLOCKSIZE * 8 + bullet5Y, false);
		insertText(context, parentView, R.string.showans_t1sc9_inst9, BLOCKSIZE * 3, BLOCKSIZE * 10 + bullet5Y - offsetArr[24], true);
	}

	/*
	 * Draws the step-by-step answer diagrams for the practical geometry screens.
	 */
	public void showAnsT2Screen10(Context ctx, CanvasResourceUtil canvasUtil, RelativeLayout main) {

		// Six panels on base BC = 6.0 blocks (7 to 13). A 50° ray BX carries A at 5.5 blocks from
		// B, a 130° ray CY carries D at 4.0 blocks from C, and AD closes the figure. Both rays are
		// drawn with the same rise and run, so they come out parallel, consistent with their
		// labels of 50° and 130° adding to 180°.
		initAnsOffset(ctx);

		// Heading in the shared top slot.
		insertText(ctx, main, R.string.showans_t2sc10_inst1, BLOCKSIZE * 3, BLOCKSIZE / 2, true);

		// B's x, 7 blocks.
		int baseLineCircleX = BLOCKSIZE * 7;
		// C's x, 13 blocks, 6 to the right to match "6.0".
		int baseLineAngleX = BLOCKSIZE * 13;
		// vertical rise of each ray from its base line
		int rayRise = BLOCKSIZE * 6;

		// Step 1: base line BC
		int step1Top = BLOCKSIZE * 3;
		// Step 1 bullet at 3 blocks.
		insertTextBullet(ctx, main, "1", BLOCKSIZE * 3 + bulletOffset, step1Top + bulletOffset);
		// Base at 5 blocks.
		insertBaseLine(ctx, canvasUtil, main, baseLineCircleX, baseLineAngleX, BLOCKSIZE * 2 + step1Top, new String[]{"B", "C", "6.0"});
		// Instruction at 6 blocks.
		insertText(ctx, main, R.string.showans_t2sc10_inst2, BLOCKSIZE * 3, BLOCKSIZE * 3 + step1Top, false);

		// Step 2: ray BX at 50 degrees
		int step2Top = BLOCKSIZE * 8;
		// Step 2 top at 8 blocks.
		insertTextBullet(ctx, main, "2", BLOCKSIZE * 3 + bulletOffset, step2Top + bulletOffset);
		// Base at top + 6 blocks = 14 blocks.
		int step2BaseY = step2Top + rayRise;
		// Dashed ray from B to (12, 8) blocks: 5 across and 6 up, a tilt of atan(6 / 5) ≈ 50.2°,
		// close to the 50° label.
		canvasUtil.createDashedLine(ctx, main, -1, new int[][]{{baseLineCircleX, step2BaseY},
																{BLOCKSIZE * 5 + baseLineCircleX, step2Top}},
																dashLineColor, 2);
		// Arrow at the ray's tip, passed -50. The X label sits half a block right of the tip.
		canvasUtil.insertRayArrow(ctx, main, -50, BLOCKSIZE * 5 + baseLineCircleX, step2Top, -1);
		// "X" next to the arrow.
		canvasUtil.createText(ctx, main, -1, new Integer[]{BLOCKSIZE * 5 + baseLineCircleX + HALFBLOCKSIZE, step2Top}, "X", txtColor, txtSize);
		// Half-block angle mark at B in the dashed colour, with start 0 and sweep -50.
		canvasUtil.createStrokeArc(ctx, main, new int[]{baseLineCircleX - HALFBLOCKSIZE, step2BaseY - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 0, -50);
		// "50°" 1 block right of B and half a block above the base.
		canvasUtil.createText(ctx, main, -1, new Integer[]{baseLineCircleX + BLOCKSIZE, step2BaseY - HALFBLOCKSIZE}, "50°", txtColor, txtSize);
		// Base after the ray.
		insertBaseLine(ctx, canvasUtil, main, baseLineCircleX, baseLineAngleX, step2BaseY, new String[]{"B", "C", "6.0"});
		// Instruction one block under the base.
		insertText(ctx, main, R.string.showans_t2sc10_inst3, BLOCKSIZE * 3, step2BaseY + BLOCKSIZE, false);

		// Step 3: point A on BX
		int step3Top = BLOCKSIZE * 17;
		// Radius of the arc about B that marks A: 5.5 blocks, the "5.5" on BA.
		int angle50ArcRadius = BLOCKSIZE * 5 + HALFBLOCKSIZE;
		// A is at 10 blocks + 26 dp and top + 2 blocks - 12 dp. A point 5.5 blocks along the ray
		// from B is about (10.5, top + 1.8) blocks, so the dp terms place A near it.
		int[] step3PointA = new int[]{BLOCKSIZE * 3 + baseLineCircleX + offsetArr[26], BLOCKSIZE * 2 + step3Top - offsetArr[12]};
		// Step 3 bullet at 17 blocks.
		insertTextBullet(ctx, main, "3", BLOCKSIZE * 3 + bulletOffset, step3Top + bulletOffset);
		// Base at 23 blocks.
		int step3BaseY = step3Top + rayRise;
		// Dashed ray repeated at the new height.
		canvasUtil.createDashedLine(ctx, main, -1, new int[][]{{baseLineCircleX, step3BaseY},
				{BLOCKSIZE * 5 + baseLineCircleX, step3Top}},
				dashLineColor, 2);
		// Solid BA over the dashed ray.
		canvasUtil.createLine(ctx, main, new int[][]{{baseLineCircleX, step3BaseY}, step3PointA}, lineColor, 2);
		// Arrow at the tip, as in step 2.
		canvasUtil.insertRayArrow(ctx, main, -50, BLOCKSIZE * 5 + baseLineCircleX, step3Top, -1);
		canvasUtil.createText(ctx, main, -1, new Integer[]{BLOCKSIZE * 5 + baseLineCircleX + HALFBLOCKSIZE, step3Top}, "X", txtColor, txtSize);
		canvasUtil.createStrokeArc(ctx, main, new int[]{baseLineCircleX - HALFBLOCKSIZE, step3BaseY - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 0, -50);
		// Arc x of 7 - 5.5 = 1.5 blocks, computed once and reused in steps 4 to 6.
		int angle50ArcX = baseLineCircleX - angle50ArcRadius;
		// Start -40 and sweep -25 for the arc through A.
		canvasUtil.createStrokeArc(ctx, main, new int[]{angle50ArcX, step3BaseY - angle50ArcRadius}, arcColor, angle50ArcRadius, -40, -25);
		// A's dot.
		canvasUtil.createVertex(ctx, main, -1, vertexColor, step3PointA, VERTEXRADIUS);
		// "5.5" 1 block right of B and 2.5 blocks above the base.
		canvasUtil.createText(ctx, main, -1, new Integer[]{baseLineCircleX + BLOCKSIZE, step3BaseY - BLOCKSIZE * 2 - HALFBLOCKSIZE}, "5.5", txtColor, txtSize);
		canvasUtil.createText(ctx, main, -1, new Integer[]{baseLineCircleX + BLOCKSIZE, step3BaseY - HALFBLOCKSIZE}, "50°", txtColor, txtSize);
		// A's label is half a block + 8 dp left of A and 8 dp below it.
		canvasUtil.createText(ctx, main, -1, new Integer[]{step3PointA[0] - HALFBLOCKSIZE - offsetArr[8], step3PointA[1] + offsetArr[8]}, "A", txtColor, txtSize);
		// Base last.
		insertBaseLine(ctx, canvasUtil, main, baseLineCircleX, baseLineAngleX, step3BaseY, new String[]{"B", "C", "6.0"});
		insertText(ctx, main, R.string.showans_t2sc10_inst4, BLOCKSIZE * 3, step3BaseY + BLOCKSIZE, false);

		// Step 4: ray CY at 130 degrees
		int step4Top = BLOCKSIZE * 27;
		// A recomputed with the same formula for step 4's top of 27 blocks.
		int[] step4PointA = new int[]{BLOCKSIZE * 3 + baseLineCircleX + offsetArr[26], BLOCKSIZE * 2 + step4Top - offsetArr[12]};
		insertTextBullet(ctx, main, "4", BLOCKSIZE * 3 + bulletOffset, step4Top + bulletOffset);
		// Base at 33 blocks.
		int step4BaseY = step4Top + rayRise;
		canvasUtil.createDashedLine(ctx, main, -1, new int[][]{{baseLineCircleX, step4BaseY},
				{BLOCKSIZE * 5 + baseLineCircleX, step4Top}},
				dashLineColor, 2);
		// Dashed ray CY from (13, base) to (18, top) blocks: the same 5 across and 6 up as BX, so
		// the two rays are parallel.
		canvasUtil.createDashedLine(ctx, main, -1, new int[][]{{baseLineAngleX, step4BaseY},
				{BLOCKSIZE * 5 + baseLineAngleX, step4Top}},
				dashLineColor, 2);
		// BA repeated.
		canvasUtil.createLine(ctx, main, new int[][]{{baseLineCircleX, step4BaseY}, step4PointA}, lineColor, 2);
		canvasUtil.insertRayArrow(ctx, main, -50, BLOCKSIZE * 5 + baseLineCircleX, step4Top, -1);
		// Both arrows pass -50 because the two rays share a direction.
		canvasUtil.insertRayArrow(ctx, main, -50, BLOCKSIZE * 5 + baseLineAngleX, step4Top, -1);
		canvasUtil.createText(ctx, main, -1, new Integer[]{BLOCKSIZE * 5 + baseLineCircleX + HALFBLOCKSIZE, step4Top}, "X", txtColor, txtSize);
		// "Y" half a block right of CY's tip.
		canvasUtil.createText(ctx, main, -1, new Integer[]{BLOCKSIZE * 5 + baseLineAngleX + HALFBLOCKSIZE, step4Top}, "Y", txtColor, txtSize);
		canvasUtil.createStrokeArc(ctx, main, new int[]{baseLineCircleX - HALFBLOCKSIZE, step4BaseY - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 0, -50);
		// Angle mark at C with start 180 and sweep 130: the interior angle labelled "130°".
		canvasUtil.createStrokeArc(ctx, main, new int[]{baseLineAngleX - HALFBLOCKSIZE, step4BaseY - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 180, 130);
		// A's arc repeated.
		canvasUtil.createStrokeArc(ctx, main, new int[]{angle50ArcX, step4BaseY - angle50ArcRadius}, arcColor, angle50ArcRadius, -40, -25);
		canvasUtil.createVertex(ctx, main, -1, vertexColor, step4PointA, VERTEXRADIUS);
		canvasUtil.createText(ctx, main, -1, new Integer[]{baseLineCircleX + BLOCKSIZE, step4BaseY - HALFBLOCKSIZE}, "50°", txtColor, txtSize);
		// "130°" 1 block left of C.
		canvasUtil.createText(ctx, main, -1, new Integer[]{baseLineAngleX - BLOCKSIZE, step4BaseY - HALFBLOCKSIZE}, "130°", txtColor, txtSize);
		canvasUtil.createText(ctx, main, -1, new Integer[]{baseLineCircleX + BLOCKSIZE, step4BaseY - BLOCKSIZE * 2 - HALFBLOCKSIZE}, "5.5", txtColor, txtSize);
		canvasUtil.createText(ctx, main, -1, new Integer[]{step4PointA[0] - HALFBLOCKSIZE - offsetArr[8], step4PointA[1] + offsetArr[8]}, "A", txtColor, txtSize);
		insertBaseLine(ctx, canvasUtil, main, baseLineCircleX, baseLineAngleX, step4BaseY, new String[]{"B", "C", "6.0"});
		// Instruction under the base.
		insertText(ctx, main, R.string.showans_t2sc10_inst5, BLOCKSIZE * 3, step4BaseY + BLOCKSIZE, false);

		// Step 5: point D on CY
		int step5Top = BLOCKSIZE * 37;
		// Step 5 top at 37 blocks; A is recomputed.
		int[] step5PointA = new int[]{BLOCKSIZE * 3 + baseLineCircleX + offsetArr[26], BLOCKSIZE * 2 + step5Top - offsetArr[12]};
		// Base at 43 blocks.
		int step5BaseY = step5Top + rayRise;
		// D is at 15 blocks + 26 dp and base - 3 blocks - 4 dp. A point 4 blocks along CY from C
		// is about (15.56 blocks, base - 3.07 blocks), so D sits near it.
		int[] step5PointD = new int[]{BLOCKSIZE * 2 + baseLineAngleX + offsetArr[26], step5BaseY - BLOCKSIZE * 3 - offsetArr[4]};
		// Radius of the arc about C that marks D: 4 blocks, the "4.0" label.
		int angleDArcRadius = BLOCKSIZE * 4;
		// Bullet at the panel top.
		insertTextBullet(ctx, main, "5", BLOCKSIZE * 3 + bulletOffset, step5Top + bulletOffset);
		canvasUtil.createDashedLine(ctx, main, -1, new int[][]{{baseLineCircleX, step5BaseY},
				{BLOCKSIZE * 5 + baseLineCircleX, step5Top}},
				dashLineColor, 2);
		canvasUtil.createDashedLine(ctx, main, -1, new int[][]{{baseLineAngleX, step5BaseY},
						{BLOCKSIZE * 5 + baseLineAngleX, step5Top}},
				dashLineColor, 2);
		// BA, then CD on the next line, both solid.
		canvasUtil.createLine(ctx, main, new int[][]{{baseLineCircleX, step5BaseY}, step5PointA}, lineColor, 2);
		canvasUtil.createLine(ctx, main, new int[][]{{baseLineAngleX, step5BaseY}, step5PointD}, lineColor, 2);
		canvasUtil.insertRayArrow(ctx, main, -50, BLOCKSIZE * 5 + baseLineCircleX, step5Top, -1);
		canvasUtil.insertRayArrow(ctx, main, -50, BLOCKSIZE * 5 + baseLineAngleX, step5Top, -1);
		canvasUtil.createText(ctx, main, -1, new Integer[]{BLOCKSIZE * 5 + baseLineCircleX + HALFBLOCKSIZE, step5Top}, "X", txtColor, txtSize);
		canvasUtil.createText(ctx, main, -1, new Integer[]{BLOCKSIZE * 5 + baseLineAngleX + HALFBLOCKSIZE, step5Top}, "Y", txtColor, txtSize);
		canvasUtil.createStrokeArc(ctx, main, new int[]{baseLineCircleX - HALFBLOCKSIZE, step5BaseY - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 0, -50);
		canvasUtil.createStrokeArc(ctx, main, new int[]{baseLineAngleX - HALFBLOCKSIZE, step5BaseY - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 180, 130);
		canvasUtil.createStrokeArc(ctx, main, new int[]{angle50ArcX, step5BaseY - angle50ArcRadius}, arcColor, angle50ArcRadius, -40, -25);
		// angleDArcX = 13 - 4 = 9 blocks; declared in step 5 and reused in step 6.
		int angleDArcX = baseLineAngleX - angleDArcRadius;
		// D's arc about C uses start -40 and sweep -25, the same pair as A's arc about B.
		canvasUtil.createStrokeArc(ctx, main, new int[]{angleDArcX, step5BaseY - angleDArcRadius}, arcColor, angleDArcRadius, -40, -25);
		canvasUtil.createVertex(ctx, main, -1, vertexColor, step5PointA, VERTEXRADIUS);
		// D's dot.
		canvasUtil.createVertex(ctx, main, -1, vertexColor, step5PointD, VERTEXRADIUS);
		canvasUtil.createText(ctx, main, -1, new Integer[]{baseLineCircleX + BLOCKSIZE, step5BaseY - HALFBLOCKSIZE}, "50°", txtColor, txtSize);
		canvasUtil.createText(ctx, main, -1, new Integer[]{baseLineAngleX - BLOCKSIZE, step5BaseY - HALFBLOCKSIZE}, "130°", txtColor, txtSize);
		canvasUtil.createText(ctx, main, -1, new Integer[]{baseLineCircleX + BLOCKSIZE, step5BaseY - BLOCKSIZE * 2 - HALFBLOCKSIZE}, "5.5", txtColor, txtSize);
		// "4.0" at 14.5 blocks, 1 block above the base.
		canvasUtil.createText(ctx, main, -1, new Integer[]{BLOCKSIZE * 2 + baseLineAngleX - HALFBLOCKSIZE, step5BaseY - BLOCKSIZE}, "4.0", txtColor, txtSize);
		canvasUtil.createText(ctx, main, -1, new Integer[]{step5PointA[0] - HALFBLOCKSIZE - offsetArr[8], step5PointA[1] + offsetArr[8]}, "A", txtColor, txtSize);
		// D's label half a block right of D and 8 dp lower.
		canvasUtil.createText(ctx, main, -1, new Integer[]{step5PointD[0] + HALFBLOCKSIZE, step5PointD[1] + offsetArr[8]}, "D", txtColor, txtSize);
		// Base last.
		insertBaseLine(ctx, canvasUtil, main, baseLineCircleX, baseLineAngleX, step5BaseY, new String[]{"B", "C", "6.0"});
		insertText(ctx, main, R.string.showans_t2sc10_inst6, BLOCKSIZE * 3, step5BaseY + BLOCKSIZE, false);

		// Step 6: join A and D
		int step6Top = BLOCKSIZE * 47;
		// Step 6 top at 47 blocks; A is recomputed.
		int[] step6PointA = new int[]{BLOCKSIZE * 3 + baseLineCircleX + offsetArr[26], BLOCKSIZE * 2 + step6Top - offsetArr[12]};
		int step6BaseY = step6Top + rayRise;
		// D recomputed with the step 5 formula.
		int[] step6PointD = new int[]{BLOCKSIZE * 2 + baseLineAngleX + offsetArr[26], step6BaseY - BLOCKSIZE * 3 - offsetArr[4]};
		insertTextBullet(ctx, main, "6", BLOCKSIZE * 3 + bulletOffset, step6Top + bulletOffset);
		canvasUtil.createDashedLine(ctx, main, -1, new int[][]{{baseLineCircleX, step6BaseY},
						{BLOCKSIZE * 5 + baseLineCircleX, step6Top}},
				dashLineColor, 2);
		canvasUtil.createDashedLine(ctx, main, -1, new int[][]{{baseLineAngleX, step6BaseY},
						{BLOCKSIZE * 5 + baseLineAngleX, step6Top}},
				dashLineColor, 2);
		canvasUtil.createLine(ctx, main, new int[][]{{baseLineCircleX, step6BaseY}, step6PointA}, lineColor, 2);
		canvasUtil.createLine(ctx, main, new int[][]{{baseLineAngleX, step6BaseY}, step6PointD}, lineColor, 2);
		// AD, the only line new in this panel, closes the figure.
		canvasUtil.createLine(ctx, main, new int[][]{step6PointD, step6PointA}, lineColor, 2);
		canvasUtil.insertRayArrow(ctx, main, -50, BLOCKSIZE * 5 + baseLineCircleX, step6Top, -1);
		canvasUtil.insertRayArrow(ctx, main, -50, BLOCKSIZE * 5 + baseLineAngleX, step6Top, -1);
		canvasUtil.createText(ctx, main, -1, new Integer[]{BLOCKSIZE * 5 + baseLineCircleX + HALFBLOCKSIZE, step6Top}, "X", txtColor, txtSize);
		canvasUtil.createText(ctx, main, -1, new Integer[]{BLOCKSIZE * 5 + baseLineAngleX + HALFBLOCKSIZE, step6Top}, "Y", txtColor, txtSize);
		canvasUtil.createStrokeArc(ctx, main, new int[]{baseLineCircleX - HALFBLOCKSIZE, step6BaseY - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 0, -50);
		canvasUtil.createStrokeArc(ctx, main, new int[]{baseLineAngleX - HALFBLOCKSIZE, step6BaseY - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 180, 130);
		canvasUtil.createStrokeArc(ctx, main, new int[]{angle50ArcX, step6BaseY - angle50ArcRadius}, arcColor, angle50ArcRadius, -40, -25);
		canvasUtil.createStrokeArc(ctx, main, new int[]{angleDArcX, step6BaseY - angleDArcRadius}, arcColor, angleDArcRadius, -40, -25);
		canvasUtil.createVertex(ctx, main, -1, vertexColor, step6PointA, VERTEXRADIUS);
		canvasUtil.createVertex(ctx, main, -1, vertexColor, step6PointD, VERTEXRADIUS);
		canvasUtil.createText(ctx, main, -1, new Integer[]{baseLineCircleX + BLOCKSIZE, step6BaseY - HALFBLOCKSIZE}, "50°", txtColor, txtSize);
		canvasUtil.createText(ctx, main, -1, new Integer[]{baseLineAngleX - BLOCKSIZE, step6BaseY - HALFBLOCKSIZE}, "130°", txtColor, txtSize);
		canvasUtil.createText(ctx, main, -1, new Integer[]{baseLineCircleX + BLOCKSIZE, step6BaseY - BLOCKSIZE * 2 - HALFBLOCKSIZE}, "5.5", txtColor, txtSize);
		canvasUtil.createText(ctx, main, -1, new Integer[]{BLOCKSIZE * 2 + baseLineAngleX - HALFBLOCKSIZE, step6BaseY - BLOCKSIZE}, "4.0", txtColor, txtSize);
		canvasUtil.createText(ctx, main, -1, new Integer[]{step6PointA[0] - HALFBLOCKSIZE - offsetArr[8], step6PointA[1] + offsetArr[8]}, "A", txtColor, txtSize);
		canvasUtil.createText(ctx, main, -1, new Integer[]{step6PointD[0] + HALFBLOCKSIZE, step6PointD[1] + offsetArr[8]}, "D", txtColor, txtSize);
		// Base last.
		insertBaseLine(ctx, canvasUtil, main, baseLineCircleX, baseLineAngleX, step6BaseY, new String[]{"B", "C", "6.0"});
		insertText(ctx, main, R.string.showans_t2sc10_inst7, BLOCKSIZE * 3, step6BaseY + BLOCKSIZE, false);
		// Bold closing line half a block below the previous instruction.
		insertText(ctx, main, R.string.showans_t2sc10_inst8, BLOCKSIZE * 3, step6BaseY + BLOCKSIZE + HALFBLOCKSIZE, true);
	}

	/**
	 * Builds the worked-answer diagrams for one construction exercise as stacked panels, one per step.
	 * Positions are multiples or halves of BLOCKSIZE, with small adjustments taken from offsetArr.
	 */
	// Lays out the answer diagrams for each construction step of screen 11
	public void showAnsT2Screen11( Context context, CanvasResourceUtil canvasUtil, RelativeLayout rl )
	{
		// Six panels on base AB = 4.5 blocks (7 to 11.5). A perpendicular AX is built at A with
		// 1.5-block arcs, D is marked 5.0 up it, a ray BY is built at B with two more arcs, C is
		// cut on BY by a 3.5-block arc about B, and DC closes the figure. These scratch
		// coordinates are reassigned in each panel, whose base moves down 9 blocks from the last.
		int aX, aY, bX, bY, dX, dY, eX, eY, qX, qY, qrX, qrY, qrR;
		// Runs before drawing; the declarations above need nothing from it.
		initAnsOffset(context);
		
		//bullet1 with corresponding text
		int text1x = 3*BLOCKSIZE;
		// Heading y, half a block.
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
		// Step 1 bullet at 3 blocks.
		insertTextBullet(context, rl, "1", 3*BLOCKSIZE + bulletOffset, bullet1y + bulletOffset);
		// Base at 5 blocks.
		insertBaseLine(context, canvasUtil, rl, aX, bX, 2*BLOCKSIZE + bullet1y, new String[]{"A", "B", "4.5"});
		
		//bullet2 text
		int text2x = 3*BLOCKSIZE;
		// Instruction at 6 blocks.
		int text2y = 3*BLOCKSIZE + bullet1y;
		insertText(context, rl, R.string.showans_t2sc11_inst2, text2x, text2y, false);
		
		//Base line
		int lineY1 = 9*BLOCKSIZE;
		// lineY1, 9 blocks, is the top of step 2's figure; the base aY is 5 blocks lower, at 14.
		aY = lineY1 + 5*BLOCKSIZE;
		
		//Arc intersection on baseline
		qrX = aX + qrR;
		// qrX and qrY give the point where the 1.5-block arc about A cuts the base, 1.5 blocks
		// right of A.
		qrY = aY;
		//Vertex Q
		qX = aX - BLOCKSIZE + offsetArr[10];
		// Q is at A.x - 1 block + 10 dp and base - 1.5 blocks + 10 dp, left of the perpendicular.
		qY = aY - qrR + offsetArr[10];
		//Vertex R
		dX = aX + BLOCKSIZE - offsetArr[14];
		// The point stored in dX and dY, commented as R, mirrors Q: A.x + 1 block - 14 dp at the
		// same height. dX and dY hold this point in every panel, not D.
		dY = aY - qrR + offsetArr[10];
		
		//Bullet 2
		ViewHelper.insertTextBulletAt(lineY1, BLOCKSIZE, bulletOffset, this, context, rl, "2", text2x+bulletOffset);
	
		// The perpendicular at A, from A straight up to 1 block above lineY1.
		int dashLineCoords1[][] = {
				{aX, aY},				//X Intercept
				{aX, lineY1 - BLOCKSIZE}	//Line - Q
		};
		
		// This createLine form takes an extra -1 before the points and is used here for guide
		// lines in the dashed colour; the solid sides use the form without it.
		canvasUtil.createLine(context, rl, -1, dashLineCoords1, dashLineColor, 2);
		// Arrow -90 at the top of the vertical ray.
		canvasUtil.insertRayArrow(context, rl, -90, aX, lineY1 - BLOCKSIZE, -1);
		
		//Arc centred at A
		int centreArcQ[] = {aX - qrR, aY - qrR};
		// Half-circle about A with start 0 and sweep -180.
		canvasUtil.createStrokeArc(context, rl, centreArcQ, arcColor, qrR, 0, -180);
		
		//Arc centred at the baseline intersection
		int centreArcQR1[] = {qrX - qrR, qrY - qrR};
		// Arc about the base cut point, start -140 and sweep 45.
		canvasUtil.createStrokeArc(context, rl, centreArcQR1, arcColor, qrR, -140, 45);
			
		//Arc centred at R
		int centreArcR[] = {dX - qrR, dY - qrR};
		// Arc about R, start 160 and sweep 40; the same point is used again two calls later with
		// different angles.
		canvasUtil.createStrokeArc(context, rl, centreArcR, arcColor, qrR, 160, 40);
		
		//Arc centred at Q
		int centreArcQR2[] = {qX - qrR, qY - qrR};
		// Arc about Q, start -40 and sweep -40.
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
		// Instruction one block under the base.
		int text3y = aY + BLOCKSIZE;
		// Instruction added after the figure.
		insertText(context, rl, R.string.showans_t2sc11_inst3, text3x, text3y, false);
		
		//Base line
		int lineY2 = lineY1 + 9*BLOCKSIZE;	
		// Step 3: lineY2 is 18 blocks and the base is at 23.
		aY = lineY2 + 5*BLOCKSIZE;
		
		//Arc intersection on baseline
		qrX = aX + qrR;
		// The arc cut point moves with the base.
		qrY = aY;
		//Vertex Q
		qX = aX - BLOCKSIZE + offsetArr[10];
		// Q recomputed.
		qY = aY - qrR + offsetArr[10];
		
		//Vertex R
		dX = aX + BLOCKSIZE - offsetArr[14];
		// R recomputed.
		dY = aY - qrR + offsetArr[10];
		
		//Bullet 3
		int text4x = 3*BLOCKSIZE;
		
		// The bullet goes through ViewHelper.insertTextBulletAt with lineY2, BLOCKSIZE,
		// bulletOffset and this instance.
		ViewHelper.insertTextBulletAt(lineY2, BLOCKSIZE, bulletOffset, this, context, rl, "3", text4x+bulletOffset);

		int dashLineCoords2[][] = {
				{aX, aY},				//X Intercept
				{aX, lineY2 - BLOCKSIZE}	//Line - Q
		};
		// Perpendicular guide repeated.
		canvasUtil.createLine(context, rl, -1, dashLineCoords2, dashLineColor, 2);
		
		//Arrow head X
		canvasUtil.insertRayArrow(context, rl, -90, aX, lineY2 - BLOCKSIZE, -1);
		
		//Line AD
		int lineADcoords[][] = {
									{aX, aY}, 		//A 
									{aX, aY - BLOCKSIZE - 4*BLOCKSIZE} 	//D
		};
		// AD runs from A up 1 + 4 = 5 blocks and ends exactly at lineY2, where vertex D is placed.
		// The 5 blocks match the "5.0" label.
		canvasUtil.createLine(context, rl, lineADcoords, lineColor, 2);
		
		//Arc AD
		int centreArcAD[] = {aX - arcADR, aY - arcADR};
		// The 5-block arc about A that marks D, with start -80 and sweep -20.
		canvasUtil.createStrokeArc(context, rl, centreArcAD, arcColor, arcADR, -80, -20);
		
		//Arc centred at A
		int centreArcQ2[] = {aX - qrR, aY - qrR};
		// The small arcs of the right-angle construction are repeated.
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
		// Step 4: lineY3 is 27 blocks and the base is at 32. bY equals aY because AB is
		// horizontal.
		aY = lineY3 + 5*BLOCKSIZE;
		// bY is used for B's end of the ray and arcs.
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
		// S is B.x - 1.5 blocks on the base, where the small arc about B cuts BA.
		int sY = aY;
		
		//Vertex T
		int tX = bX - BLOCKSIZE + offsetArr[10];
		// T is at B.x - 1 block + 10 dp, 1.5 blocks - 10 dp above the base.
		int tY = aY - qrR + offsetArr[10];
		
		//Bullet 4
		int text6x = 3*BLOCKSIZE;
		
		// Step 4 bullet through the same helper.
		ViewHelper.insertTextBulletAt(lineY3, BLOCKSIZE, bulletOffset, this, context, rl, "4", text6x+bulletOffset);

		int dashLineCoords3[][] = {
				{aX, aY},				//X Intercept
				{aX, lineY3 - BLOCKSIZE}	//Line - Q
		};
		// Perpendicular guide repeated.
		canvasUtil.createLine(context, rl, -1, dashLineCoords3, dashLineColor, 2);
		//Arrow head X
		canvasUtil.insertRayArrow(context, rl, -90, aX, lineY3 - BLOCKSIZE, -1);
		
		// Ray BY runs from B to (8, 26) blocks: 3.5 blocks left and 6 up, about atan(6 / 3.5) ≈
		// 59.7° above BA.
		int lineBYcoords[][] = {
			{bX, bY},							//B
			{aX + BLOCKSIZE, lineY3 - BLOCKSIZE}	//Y
		};
		// Drawn with the guide form of createLine in the dashed colour.
		canvasUtil.createLine(context, rl, -1,  lineBYcoords, dashLineColor, 2);
		// Arrow -120 at Y.
		canvasUtil.insertRayArrow(context, rl, -120, aX + BLOCKSIZE, lineY3 - BLOCKSIZE, -1);

		//Line AD
		int lineADcoords1[][] = {
			{aX, aY}, 							//A
			{aX, aY - BLOCKSIZE - 4*BLOCKSIZE} 	//D
		};
		// AD repeated.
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
		// Arc about B with start -180 and sweep 120.
		canvasUtil.createStrokeArc(context, rl, centreArcS, arcColor, qrR, -180, 120);
		
		//Arc centred at S
		int centreArcT1[] = {sX - qrR, sY - qrR};
		// Arc about S with start -40 and sweep -45, cutting the arc about B.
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
		canvasUtil.createText(context, rl, -1, new Integer[]{ViewHelper.multiplySubtractInteger(BLOCKSIZE, 2, aX+BLOCKSIZE), lineY3-BLOCKSIZE}, "Y", txtColor, txtSize);
		
		//Text D
		canvasUtil.createText(context, rl, -1, new Integer[]{aX-HALFBLOCKSIZE, lineY3 + offsetArr[18]}, "D", txtColor, txtSize);
		
		//bullet5 text
		int text7x = 3*BLOCKSIZE;
		// Instruction one block under the base.
		int text7y = aY +BLOCKSIZE;
		insertText(context, rl, R.string.showans_t2sc11_inst5, text7x, text7y, false);
		
		//Base line
		int lineY4 = lineY3 + 9*BLOCKSIZE;	
		// Step 5: lineY4 is 36 blocks and the base is at 41.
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
		// E, labelled "C", is at 9 blocks + 34 dp and 3 blocks + 2 dp above the base. A point 3.5
		// blocks from B along BY is about (9.74 blocks, base - 3.02 blocks), so E lies near it.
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
		
		// Step 5 bullet.
		ViewHelper.insertTextBulletAt(lineY4, BLOCKSIZE, bulletOffset, this, context, rl, "5", text8x+bulletOffset);
		
		int dashLineCoords4[][] = {
				{aX, aY},				//X Intercept
				{aX, lineY4 - BLOCKSIZE}	//Line - Q
		};
		// Perpendicular guide.
		canvasUtil.createLine(context, rl,  -1,  dashLineCoords4, dashLineColor, 2);
		//Arrow head X
		canvasUtil.insertRayArrow(context, rl, -90, aX, lineY4 - BLOCKSIZE, -1);
		
		int dashLineCoords5[][] = {
				{bX, bY},							//B
				{aX + BLOCKSIZE, lineY4 - BLOCKSIZE}	//Y
		};
		// BY guide.
		canvasUtil.createLine(context, rl,  -1,  dashLineCoords5, dashLineColor, 2);
		// Solid BE over the dashed BY; E carries the label C.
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
		// AD repeated.
		canvasUtil.createLine(context, rl, lineADcoords2, lineColor, 2);
		
		//Arc AD
		int centreArcAD2[] = {aX - arcADR, aY - arcADR};
		// The 5-block arc for D repeated.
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
		// centreArcS2 now points to a new array for the 3.5-block arc about B (start -110, sweep
		// -25); the earlier array had already been passed.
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
		canvasUtil.createText(context, rl, -1, new Integer[]{bX-BLOCKSIZE, ViewHelper.multiplySubtractInteger(BLOCKSIZE, 2, aY)}, "3.5", txtColor, txtSize);
		
		//Text X
		canvasUtil.createText(context, rl, -1, new Integer[]{aX-BLOCKSIZE/2, lineY4-BLOCKSIZE}, "X", txtColor, txtSize);
		
		//Text Y
		canvasUtil.createText(context, rl, -1, new Integer[]{ViewHelper.multiplySubtractInteger(BLOCKSIZE, 2, aX+BLOCKSIZE), lineY4-BLOCKSIZE}, "Y", txtColor, txtSize);
				
		//Text D
		canvasUtil.createText(context, rl, -1, new Integer[]{aX-HALFBLOCKSIZE, lineY4 + offsetArr[18]}, "D", txtColor, txtSize);
				
		//Text C
		canvasUtil.createText(context, rl, -1, new Integer[]{eX + offsetArr[12], eY - offsetArr[12]}, "C", txtColor, txtSize);
		
		//bullet6 text
		int text9x = 3*BLOCKSIZE;
		// Instruction under the base.
		int text9y = aY +BLOCKSIZE;
		insertText(context, rl, R.string.showans_t2sc11_inst6, text9x, text9y, false);
				
		//Base line
		int lineY5 = lineY4 + 9*BLOCKSIZE;	
		// Step 6: lineY5 is 45 blocks and the base is at 50.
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
		
		// Step 6 bullet.
		ViewHelper.insertTextBulletAt(lineY5, BLOCKSIZE, bulletOffset, this, context, rl, "6", text10x+bulletOffset);

		int dashLineCoords6[][] = {
				{aX, aY},				//X Intercept
				{aX, lineY5 - BLOCKSIZE}	//Line - Q
		};
		// Perpendicular guide.
		canvasUtil.createLine(context, rl,  -1,  dashLineCoords6, dashLineColor, 2);	
		
		//Arrow head X
		canvasUtil.insertRayArrow(context, rl, -90, aX, lineY5 - BLOCKSIZE, -1);
		
		int dashLineCoords7[][] = {
				{bX, bY},							//B
				{aX + BLOCKSIZE, lineY5 - BLOCKSIZE}	//Line - Y
		};
		// BY guide.
		canvasUtil.createLine(context, rl, -1,  dashLineCoords7, dashLineColor, 2);	
		
		//Arrow head Y
		canvasUtil.insertRayArrow(context, rl, -120, aX + BLOCKSIZE, lineY5 - BLOCKSIZE, -1);
		
		// BG.
		canvasUtil.createLine(context, rl, new int[][] {
								{bX, bY}, {gX, gY} 	//B,G
		}, lineColor, 2);
		
		// DG, from (A.x, lineY5), where D sits, to G.
		canvasUtil.createLine(context, rl, new int[][] {
								{aX, lineY5}, {gX, gY} 	//D,G
		}, lineColor, 2);
		
		// AD completes the figure, together with AB from insertBaseLine.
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
		// Arc about B repeated.
		canvasUtil.createStrokeArc(context, rl, centreArcS3, arcColor, qrR, -180, 120);
		
		//Arc centred at H
		int centreArcT3[] = {hX - qrR, hY - qrR};
		canvasUtil.createStrokeArc(context, rl, centreArcT3, arcColor, qrR, -40, -45);
		
		//Larger arc centred at B
		centreArcS3 = new int[]{bX - arc3_5R, bY - arc3_5R};
		// The 3.5-block arc repeated.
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
		canvasUtil.createText(context, rl, -1, new Integer[]{bX-BLOCKSIZE, ViewHelper.multiplySubtractInteger(BLOCKSIZE, 2, aY)}, "3.5", txtColor, txtSize);
		
		//Text X
		canvasUtil.createText(context, rl, -1, new Integer[]{aX-BLOCKSIZE/2, lineY5-BLOCKSIZE}, "X", txtColor, txtSize);
		
		//Text Y
		canvasUtil.createText(context, rl, -1, new Integer[]{ViewHelper.multiplySubtractInteger(BLOCKSIZE, 2, aX+BLOCKSIZE), lineY5-BLOCKSIZE}, "Y", txtColor, txtSize);
				
		//Text D
		canvasUtil.createText(context, rl, -1, new Integer[]{aX-HALFBLOCKSIZE, lineY5 + offsetArr[18]}, "D", txtColor, txtSize);
				
		//Text C
		canvasUtil.createText(context, rl, -1, new Integer[]{gX + offsetArr[12], gY - offsetArr[12]}, "C", txtColor, txtSize);
			
		// Two instructions under the base.
		int text11x = 3*BLOCKSIZE;
		int text11y = aY +BLOCKSIZE;
		insertText(context, rl, R.string.showans_t2sc11_inst7, text11x, text11y, false);
				
		int text12x = 3*BLOCKSIZE;
		// The second line is half a block below the first.
		int text12y = aY +BLOCKSIZE + HALFBLOCKSIZE;
		// Bold closing line.
		insertText(context, rl, R.string.showans_t2sc11_inst8, text12x, text12y, true);
	}

	/**
	 * Drawing settings shared by the show-answer routines. Every position is a multiple of BLOCKSIZE
	 * or HALFBLOCKSIZE, sometimes adjusted by an entry of offsetArr, so the whole figure scales with
	 * one block size.
	 */
	// Draws the six construction steps of the answer for task 2, screen 4.
	public void showAnsT2Screen4(Context context, CanvasResourceUtil canvasUtil, RelativeLayout baseLayout) {
		// Six panels on base AB = 6.0 blocks (7 to 13). A 105° ray BX at B carries C at 4.5
		// blocks, a ray CY makes another 105° angle at C, a 60° ray AZ at A meets CY at D, and AD
		// and CD close the figure. Locals are declared up front and reassigned for each panel;
		// arcX and arcRadius are set only in step 3 and reused by later steps.
		int ystart, ybase, ycorner, xstart, xend, lineDrop, arcRadius, arcX, ypos;
		int[] vertexC, vertexD;
		int[][] vertexPosArr;
		
		// Must run before any offset or colour is read.
		initAnsOffset(context);
		// Heading.
		insertText (context, baseLayout, R.string.showans_t2sc4_inst1, BLOCKSIZE*3, BLOCKSIZE/2, true);
		// A's x, 7 blocks.
		xstart=BLOCKSIZE*7;
		// B's x, 13 blocks.
		xend=BLOCKSIZE*13;
		// Drop from each panel's ystart to its base, 6 blocks.
		lineDrop=BLOCKSIZE*6;
		// Step 1 top at 2 blocks; its base is 2 lower.
		ypos=BLOCKSIZE*2;
		// Bullet at the top.
		insertTextBullet(context, baseLayout, "1", BLOCKSIZE*3+bulletOffset, ypos+bulletOffset);
		// Base at 4 blocks.
		insertBaseLine(context, canvasUtil, baseLayout, xstart, xend, BLOCKSIZE*2+ypos, new String[] {"A", "B", "6.0"});
		// Instruction at 5 blocks.
		insertText (context, baseLayout, R.string.showans_t2sc4_inst2, BLOCKSIZE*3, BLOCKSIZE*3+ypos, false);
	
		// step 2: ray BX at 105 degrees
		ystart=BLOCKSIZE*8;
		// The bullet sits 1 block above ystart, because the rays end a block above it.
		insertTextBullet(context, baseLayout, "2", BLOCKSIZE*3+bulletOffset, ystart-BLOCKSIZE+bulletOffset);
		// Arrow at the tip of BX, (15 blocks - 8 dp, ystart - 1 block), passed -75. Ignoring the 8
		// dp, the ray climbs 7 blocks over 2, and atan(7 / 2) ≈ 74°, the supplement of the
		// labelled 105°.
		canvasUtil.insertRayArrow(context, baseLayout, -75, xend+BLOCKSIZE*2-offsetArr[8], ystart-BLOCKSIZE, -1);
		// "X" beside the tip.
		canvasUtil.createText(context, baseLayout, -1, new Integer[]{xend+BLOCKSIZE*2+offsetArr[12], ystart-HALFBLOCKSIZE}, "X", txtColor, txtSize);
		// Base at 14 blocks.
		ybase=ystart+lineDrop;
		// Ray from B at (13, 14) blocks to the tip.
		vertexPosArr = new int[][]{{xend, ybase}, {xend+BLOCKSIZE*2-offsetArr[8], ystart-BLOCKSIZE}};
		canvasUtil.createDashedLine(context, baseLayout, -1, vertexPosArr, dashLineColor, 2);
		// Angle mark at B with start 180 and sweep 105.
		canvasUtil.createStrokeArc(context, baseLayout, new int[] {xend-HALFBLOCKSIZE, ybase-HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 180, 105);
		canvasUtil.createText(context, baseLayout, -1, new Integer[] {xend-BLOCKSIZE-offsetArr[16], ybase-offsetArr[36]}, "105\u00b0", txtColor, txtSize);
		// Base after the ray.
		insertBaseLine(context, canvasUtil, baseLayout, xstart, xend, ybase, new String[] {"A", "B", "6.0"});
		insertText(context, baseLayout, R.string.showans_t2sc4_inst3, BLOCKSIZE*3, ybase+BLOCKSIZE, false);
		
		// step 3: point C on BX with BC = 4.5
		ystart=BLOCKSIZE*18;
		// Radius of the arc about B that marks C: 4.5 blocks, the "4.5" on BC.
		arcRadius=BLOCKSIZE*4+HALFBLOCKSIZE;
		ybase=ystart+lineDrop;
		// ycorner = base - 4.5 blocks. It is the y of the arc point, and also C's y before the 6
		// dp nudge.
		ycorner=ybase-arcRadius;
		// C is at B.x + 1 block + 6 dp and ycorner + 6 dp. On a 74° ray, 4.5 blocks from B is
		// about 1.24 blocks across and 4.33 up.
		vertexC = new int[] {xend+BLOCKSIZE+offsetArr[6], ycorner+offsetArr[6]};
		insertTextBullet(context, baseLayout, "3", BLOCKSIZE*3+bulletOffset, ystart-BLOCKSIZE+bulletOffset);
		vertexPosArr = new int [][]{ {xend, ybase}, {xend+BLOCKSIZE*2-offsetArr[8], ystart-BLOCKSIZE}};
		canvasUtil.createDashedLine(context, baseLayout, -1, vertexPosArr, dashLineColor, 2);
		canvasUtil.insertRayArrow(context, baseLayout, -75, xend+BLOCKSIZE*2-offsetArr[8], ystart-BLOCKSIZE, -1);
		canvasUtil.createText(context, baseLayout, -1, new Integer[] {xend+BLOCKSIZE*2+offsetArr[12], ystart-HALFBLOCKSIZE}, "X", txtColor, txtSize);
		// Solid BC over the dashed ray.
		canvasUtil.createLine(context, baseLayout, new int[][]{{xend, ybase}, vertexC}, lineColor, 2);
		canvasUtil.createStrokeArc(context, baseLayout, new int[] {xend-HALFBLOCKSIZE, ybase-HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 180, 105);
		// arcX = 13 - 4.5 = 8.5 blocks, set here and reused in steps 4 to 6.
		arcX=xend-arcRadius;
		// Start -60 and sweep -25.
		canvasUtil.createStrokeArc(context, baseLayout, new int[] {arcX, ycorner}, arcColor, arcRadius, -60, -25);	
		canvasUtil.createVertex(context, baseLayout, -1, vertexColor, vertexC, VERTEXRADIUS);
		canvasUtil.createText(context, baseLayout, -1, new Integer[] {xend-BLOCKSIZE-offsetArr[16], ybase-offsetArr[36]}, "105\u00b0", txtColor, txtSize);
		// "4.5" 1 block right of B and 2 blocks above the base.
		canvasUtil.createText(context, baseLayout, -1, new Integer[] {xend+BLOCKSIZE, ybase-BLOCKSIZE*2}, "4.5", txtColor, txtSize);
		// C's label half a block right of C.
		canvasUtil.createText(context, baseLayout, -1, new Integer[] {xend+BLOCKSIZE+HALFBLOCKSIZE, ycorner}, "C", txtColor, txtSize);
		insertBaseLine(context, canvasUtil, baseLayout, xstart, xend, ybase, new String[] {"A", "B", "6.0"});
		insertText (context, baseLayout, R.string.showans_t2sc4_inst4, BLOCKSIZE*3, ybase+BLOCKSIZE, false);
		
		// step 4: ray CY at 105 degrees
		ystart=BLOCKSIZE*28;
		// Step 4 base at 34 blocks.
		ybase=ystart+lineDrop;
		ycorner=ybase-arcRadius;
		// C recomputed for this panel.
		vertexC = new int[] {xend+BLOCKSIZE+offsetArr[6], ycorner+offsetArr[6]};
		insertTextBullet(context, baseLayout, "4", BLOCKSIZE*3+bulletOffset, ystart-BLOCKSIZE+bulletOffset);
		vertexPosArr = new int[][]{ {xend, ybase}, {xend+BLOCKSIZE*2-offsetArr[8], ystart-BLOCKSIZE}};
		canvasUtil.createDashedLine(context, baseLayout, -1, vertexPosArr, dashLineColor, 2);
		// Ray CY runs from C to (9.5 blocks, ystart - 1 block), with arrow -140 at its tip.
		vertexPosArr = new int[][]{ vertexC, {xstart+BLOCKSIZE*2+HALFBLOCKSIZE, ystart-BLOCKSIZE}};
		canvasUtil.createDashedLine(context, baseLayout, -1, vertexPosArr, dashLineColor, 2);
		canvasUtil.insertRayArrow(context, baseLayout, -75, xend+BLOCKSIZE*2-offsetArr[8], ystart-BLOCKSIZE, -1);
		canvasUtil.insertRayArrow(context, baseLayout, -140, xstart+BLOCKSIZE*2+HALFBLOCKSIZE, ystart-BLOCKSIZE, -1);
		canvasUtil.createText(context, baseLayout, -1, new Integer[] {xend+BLOCKSIZE*2+offsetArr[12], ystart-HALFBLOCKSIZE}, "X", txtColor, txtSize);			
		// "Y" at A.x + 1 block + 36 dp.
		canvasUtil.createText(context, baseLayout, -1, new Integer[] {xstart+BLOCKSIZE+offsetArr[36], ystart-BLOCKSIZE}, "Y", txtColor, txtSize);
		canvasUtil.createLine(context, baseLayout, new int[][]{{xend, ybase}, vertexC}, lineColor, 2);
		// Angle mark at C with start 105 and sweep 105. Its "105°" label goes half a block left of
		// B.x, 2 blocks below ystart.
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
		// D is at 11 blocks - 18 dp and ystart - 18 dp.
		vertexD = new int[] {xstart+BLOCKSIZE*4-offsetArr[18], ystart-offsetArr[18]};
		// Step 5 base at 44 blocks.
		ybase=ystart+lineDrop;
		ycorner=ybase-arcRadius;
		vertexC = new int[] {xend+BLOCKSIZE+offsetArr[6], ycorner+offsetArr[6]};
		insertTextBullet(context, baseLayout, "5", BLOCKSIZE*3+bulletOffset, ystart-BLOCKSIZE+bulletOffset);
		vertexPosArr = new int [][]{ {xend, ybase}, {xend+BLOCKSIZE*2-offsetArr[8], ystart-BLOCKSIZE}};
		canvasUtil.createDashedLine(context, baseLayout, -1, vertexPosArr, dashLineColor, 2);
		vertexPosArr = new int [][]{ vertexC, {xstart+BLOCKSIZE*2+HALFBLOCKSIZE, ystart-BLOCKSIZE}};
		canvasUtil.createDashedLine(context, baseLayout, -1, vertexPosArr, dashLineColor, 2);
		// Ray AZ runs from A at (7, base) to (11, ystart - 1 block): 4 across and 7 up, atan(7 /
		// 4) ≈ 60.3°, matching the 60° label and the -60 arrow.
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
		// Angle mark at A with start 0 and sweep -60.
		canvasUtil.createStrokeArc(context, baseLayout, new int[]{xstart-HALFBLOCKSIZE, ybase-HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 0, -60);
		canvasUtil.createStrokeArc(context, baseLayout, new int[]{xend-HALFBLOCKSIZE, ybase-HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 180, 105);
		canvasUtil.createStrokeArc(context, baseLayout, new int[] {arcX, ycorner}, arcColor, arcRadius, -60, -25);	
		canvasUtil.createVertex(context, baseLayout, -1, vertexColor, vertexC, VERTEXRADIUS);
		canvasUtil.createVertex(context, baseLayout, -1, vertexColor, vertexD, VERTEXRADIUS);
		
		canvasUtil.createText(context, baseLayout, -1, new Integer[] {xend-HALFBLOCKSIZE, ystart+BLOCKSIZE*2}, "105\u00b0", txtColor, txtSize);
		canvasUtil.createText(context, baseLayout, -1, new Integer[] {xend-BLOCKSIZE-offsetArr[16], ybase-offsetArr[36]}, "105\u00b0", txtColor, txtSize);
		// "60°" 32 dp right of A.
		canvasUtil.createText(context, baseLayout, -1, new Integer[] {xstart+offsetArr[32], ybase-HALFBLOCKSIZE}, "60\u00b0", txtColor, txtSize);
		canvasUtil.createText(context, baseLayout, -1, new Integer[] {xend+BLOCKSIZE, ybase-BLOCKSIZE*2}, "4.5", txtColor, txtSize);
		canvasUtil.createText(context, baseLayout, -1, new Integer[] {xend+BLOCKSIZE+HALFBLOCKSIZE, ycorner}, "C", txtColor, txtSize);
		// D's label sits 12 dp right of 10 blocks, half a block + 12 dp above ystart.
		canvasUtil.createText(context, baseLayout, -1, new Integer[] {xstart+BLOCKSIZE*3+offsetArr[12], ystart-HALFBLOCKSIZE-offsetArr[12]}, "D", txtColor, txtSize);
	
		insertBaseLine(context, canvasUtil, baseLayout, xstart, xend, ybase, new String[] {"A", "B", "6.0"});
		insertText (context, baseLayout, R.string.showans_t2sc4_inst6, BLOCKSIZE*3, ybase+BLOCKSIZE, false);
		
		// step 6: join AD and CD to complete the quadrilateral
		ystart=BLOCKSIZE*48;
		// Step 6 base at 54 blocks.
		ybase=lineDrop+ystart;
		ycorner=ybase-arcRadius;
		vertexC = new int[] {xend+BLOCKSIZE+offsetArr[6], ycorner+offsetArr[6]};
		// D recomputed with the step 5 formula.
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
		// AD and CD complete the figure.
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
		// Bold closing line half a block below the last instruction.
		insertText (context, baseLayout, R.string.showans_t2sc4_inst8, BLOCKSIZE*3, ybase+BLOCKSIZE+HALFBLOCKSIZE, true);
	}

	/**
	 * Six step panels on base AB = 5.0 blocks (7 to 12). An 85° ray BX at B carries C at 6.0
	 * blocks, a ray CY leaves C at 95°, a 95° ray AZ at A meets CY at D, and AD and CD close the
	 * figure. Steps 2 to 6 place their bullets through StepMarkerOutline.insertStepMarker.
	 */
	public void showAnsT2Screen5(Context context, CanvasResourceUtil canvasResourceUtil, RelativeLayout layout) {
		// Loads colours and offsets first.
		initAnsOffset(context);
		
		// DISPLAY INST 1
		
		insertText(context, layout, R.string.showans_t2sc5_inst1, 3*BLOCKSIZE, BLOCKSIZE/2, true);
		
		// rightMarginTo is B's x, 12 blocks. AC_MAGNITUDEOFFSET is the 6-block drop from each
		// panel's startY to its base.
		int startX, startY, rightMarginTo = 12*BLOCKSIZE, AC_MAGNITUDEOFFSET = 6*BLOCKSIZE;
		
		// A's x, 7 blocks.
		startX = 7 * BLOCKSIZE;
		// Step 1 top at 3 blocks.
		startY = 3 * BLOCKSIZE;
		
		// INSERT THE BULLETs
	
		insertTextBullet(context, layout, "1", 3*BLOCKSIZE+bulletOffset, startY+bulletOffset);
		// Base at 5 blocks.
		insertBaseLine(context, canvasResourceUtil, layout, startX, rightMarginTo, startY + BLOCKSIZE*2, new String[]{"A", "B", "5.0"});
		insertText(context, layout, R.string.showans_t2sc5_inst2, 3*BLOCKSIZE, 3*BLOCKSIZE + startY, false);
		
		// Step 2 top at 9 blocks.
		int stepThird = 9*BLOCKSIZE;
		
		startY = stepThird;
		// y of the base line drawn in the current step
		int baseLineY = startY + AC_MAGNITUDEOFFSET;
		
		// Step marker called with the panel top, BLOCKSIZE, bulletOffset, this instance, the
		// layout, the number and the x column.
		StepMarkerOutline.insertStepMarker(stepThird, BLOCKSIZE, bulletOffset, this, context, layout, "2", BLOCKSIZE*3+bulletOffset);
		
		// Dashed BX from (12, 15) blocks up to (12 blocks - 28 dp, 8 blocks): almost vertical,
		// leaning left by 28 dp over 7 blocks.
		canvasResourceUtil.createDashedLine(context, layout, -1, new int[][]{new int[] {rightMarginTo, baseLineY}, new int[] {rightMarginTo - offsetArr[28], startY - BLOCKSIZE}}, dashLineColor, 2);
		
		// Arrow -95 at the tip.
		canvasResourceUtil.insertRayArrow(context, layout, -95, rightMarginTo - offsetArr[28], startY - BLOCKSIZE, -1);
		canvasResourceUtil.createText(context, layout, -1, new Integer[]{rightMarginTo - offsetArr[12], startY - BLOCKSIZE}, "X", txtColor, txtSize);
		
		// Angle mark at B with start 180 and sweep 85.
		canvasResourceUtil.createStrokeArc(context, layout, new int[]{rightMarginTo - HALFBLOCKSIZE, baseLineY - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 180, 85);
		// "85°" at a fixed 56 pixels left of B.
		canvasResourceUtil.createText(context, layout, -1, new Integer[]{rightMarginTo - 56, baseLineY - HALFBLOCKSIZE}, "85°", txtColor, txtSize);
		
		
		// Base after the ray.
		insertBaseLine(context, canvasResourceUtil, layout, startX, rightMarginTo, baseLineY, new String[]{"A", "B", "5.0"});
		
	   

		insertText(context, layout, R.string.showans_t2sc5_inst3, 3*BLOCKSIZE, baseLineY + BLOCKSIZE, false);

		// Step 3 top at 19 blocks; arcRadius is 6 blocks, the "6.0" on BC.
		int stepFourth = 19*BLOCKSIZE, arcRadius = 6*BLOCKSIZE;
		// C at (11.5, 19) blocks. From B at (12, 25) blocks that is √(0.5² + 6²) ≈ 6.02 blocks,
		// close to the 6-block arc.
		int[] stepC = { rightMarginTo - HALFBLOCKSIZE, stepFourth };
		
		startY = stepFourth;
		
		// Step marker for step 3.
		StepMarkerOutline.insertStepMarker(stepFourth, BLOCKSIZE, bulletOffset, this, context, layout, "3", BLOCKSIZE*3+bulletOffset);
		
		// Base at 25 blocks.
		baseLineY = startY + AC_MAGNITUDEOFFSET;
		canvasResourceUtil.createDashedLine(context, layout, -1, new int[][]{ new int[] {rightMarginTo, baseLineY}, new int[] {rightMarginTo - offsetArr[28], startY - BLOCKSIZE} }, dashLineColor, 2);
		
		// right end of the base line to C
		canvasResourceUtil.createLine(context, layout, new int[][] { new int[] { rightMarginTo, baseLineY }, stepC }, lineColor, 2);
		
		canvasResourceUtil.insertRayArrow(context, layout, -95, rightMarginTo - offsetArr[28], startY - BLOCKSIZE, -1);
		canvasResourceUtil.createText(context, layout, -1, new Integer[]{rightMarginTo - offsetArr[12], startY - BLOCKSIZE}, "X", txtColor, txtSize);
		
		canvasResourceUtil.createStrokeArc(context, layout, new int[]{rightMarginTo - HALFBLOCKSIZE, baseLineY - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 180, 85);
		
		// arcLeft = 12 - 6 = 6 blocks, reused by the later panels.
		int arcLeft = rightMarginTo - arcRadius;
		
		// Start -80 and sweep -30.
		canvasResourceUtil.createStrokeArc(context, layout, new int[]{arcLeft, baseLineY - arcRadius}, arcColor, arcRadius, -80, -30);
		
		// C's dot.
		canvasResourceUtil.createVertex(context, layout, -1, vertexColor, stepC, VERTEXRADIUS);
		
		// "6.0" at B.x and half the drop (3 blocks) below startY.
		canvasResourceUtil.createText(context, layout, -1, new Integer[]{rightMarginTo, startY + AC_MAGNITUDEOFFSET/2}, "6.0", txtColor, txtSize);
		canvasResourceUtil.createText(context, layout, -1, new Integer[]{rightMarginTo - BLOCKSIZE - offsetArr[16], baseLineY - offsetArr[36]}, "85°", txtColor, txtSize);
		// C's label 6 dp right of and 12 dp above the point.
		canvasResourceUtil.createText(context, layout, -1, new Integer[]{stepC[0] + offsetArr[6], stepC[1] - offsetArr[12]}, "C", txtColor, txtSize);
		
		
		insertBaseLine(context, canvasResourceUtil, layout, startX, rightMarginTo, baseLineY, new String[]{"A", "B", "5.0"});
		

		insertText(context, layout, R.string.showans_t2sc5_inst4, 3*BLOCKSIZE, baseLineY + BLOCKSIZE, false);
		
		// Step 4 top at 29 blocks. stepD is C for this panel (same formula) and is labelled "C".
		int stepFifth = 29*BLOCKSIZE;
		int[] stepD = { rightMarginTo - HALFBLOCKSIZE, stepFifth };
		
		startY = stepFifth;
		
		// Step marker for step 4.
		StepMarkerOutline.insertStepMarker(stepFifth, BLOCKSIZE, bulletOffset, this, context, layout, "4", BLOCKSIZE*3+bulletOffset);
		
		baseLineY = startY + AC_MAGNITUDEOFFSET;
		canvasResourceUtil.createDashedLine(context, layout, -1, new int[][]{ new int[] {rightMarginTo, baseLineY}, new int[] {rightMarginTo - offsetArr[28], startY - BLOCKSIZE} }, dashLineColor, 2);
		// Ray CY from C leftward to (5 blocks, startY). It is horizontal because both ends share
		// startY.
		canvasResourceUtil.createDashedLine(context, layout, -1, new int[][]{ stepD, new int[] {startX - 2*BLOCKSIZE, startY} }, dashLineColor, 2);
		
		// right end of the base line to C
		canvasResourceUtil.createLine(context, layout, new int[][] { new int[] { rightMarginTo, baseLineY }, stepD }, lineColor, 2);
		
		canvasResourceUtil.insertRayArrow(context, layout, -95, rightMarginTo - offsetArr[28], startY - BLOCKSIZE, -1);
		// Arrow 180 at Y.
		canvasResourceUtil.insertRayArrow(context, layout, 180, startX - 2*BLOCKSIZE, startY, -1);
		canvasResourceUtil.createText(context, layout, -1, new Integer[]{rightMarginTo - offsetArr[12], startY - BLOCKSIZE}, "X", txtColor, txtSize);
		canvasResourceUtil.createText(context, layout, -1, new Integer[]{startX - 2*BLOCKSIZE - HALFBLOCKSIZE, startY}, "Y", txtColor, txtSize);
		
		canvasResourceUtil.createStrokeArc(context, layout, new int[]{rightMarginTo - HALFBLOCKSIZE, baseLineY - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 180, 85);
		// Angle mark at C with start 85 and sweep 95; its "95°" label is one block left and one
		// below.
		canvasResourceUtil.createStrokeArc(context, layout, new int[]{stepD[0] - HALFBLOCKSIZE, stepD[1] - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 85, 95);
		
		canvasResourceUtil.createStrokeArc(context, layout, new int[]{arcLeft, baseLineY - arcRadius}, arcColor, arcRadius, -80, -30);
		
		canvasResourceUtil.createVertex(context, layout, -1, vertexColor, stepD, VERTEXRADIUS);
		
		canvasResourceUtil.createText(context, layout, -1, new Integer[]{rightMarginTo, startY + AC_MAGNITUDEOFFSET/2}, "6.0", txtColor, txtSize);
		canvasResourceUtil.createText(context, layout, -1, new Integer[]{rightMarginTo - BLOCKSIZE - offsetArr[16], baseLineY - offsetArr[36]}, "85°", txtColor, txtSize);
		canvasResourceUtil.createText(context, layout, -1, new Integer[]{stepD[0] - BLOCKSIZE, stepD[1] + BLOCKSIZE}, "95°", txtColor, txtSize);
		canvasResourceUtil.createText(context, layout, -1, new Integer[]{stepD[0] + offsetArr[6], stepD[1] - offsetArr[12]}, "C", txtColor, txtSize);
		
		
		insertBaseLine(context, canvasResourceUtil, layout, startX, rightMarginTo, baseLineY, new String[]{"A", "B", "5.0"});
		
		insertText(context, layout, R.string.showans_t2sc5_inst5, 3*BLOCKSIZE, baseLineY + BLOCKSIZE, false);
		
		
		// Step 5 top at 39 blocks. stepF is C again, and stepG is D at (6.5, 39) blocks, half a
		// block left of A.x on CY.
		int stepSixth = 39*BLOCKSIZE;
		int[] stepF = { rightMarginTo - HALFBLOCKSIZE, stepSixth };
		int[] stepG = { startX - HALFBLOCKSIZE, stepSixth };
		
		startY = stepSixth;
		
		// Step marker for step 5.
		StepMarkerOutline.insertStepMarker(stepSixth, BLOCKSIZE, bulletOffset, this, context, layout, "5", BLOCKSIZE*3+bulletOffset);
		
		baseLineY = startY + AC_MAGNITUDEOFFSET;
		canvasResourceUtil.createDashedLine(context, layout, -1, new int[][]{ new int[] {rightMarginTo, baseLineY}, new int[] {rightMarginTo - offsetArr[28], startY - BLOCKSIZE} }, dashLineColor, 2);
		canvasResourceUtil.createDashedLine(context, layout, -1, new int[][]{ stepF, new int[] {startX - 2*BLOCKSIZE, startY} }, dashLineColor, 2);
		
		
		// Dashed AZ from A at (7, 45) to (7 blocks - 28 dp, 38): the same lean as BX, so AZ and BX
		// are parallel.
		canvasResourceUtil.createDashedLine(context, layout, -1, new int[][]{ new int[] {startX, baseLineY}, new int[] {startX -offsetArr[28], startY - BLOCKSIZE} }, dashLineColor, 2);
		
		
		
		// right end of the base line to C
		canvasResourceUtil.createLine(context, layout, new int[][] { new int[] { rightMarginTo, baseLineY }, stepF }, lineColor, 2);
		
		canvasResourceUtil.insertRayArrow(context, layout, -95, rightMarginTo - offsetArr[28], startY - BLOCKSIZE, -1);
		canvasResourceUtil.insertRayArrow(context, layout, 180, startX - 2*BLOCKSIZE, startY, -1);
		// Arrow -95 at Z.
		canvasResourceUtil.insertRayArrow(context, layout, -95, startX - offsetArr[28], startY - BLOCKSIZE, -1);
		
		canvasResourceUtil.createText(context, layout, -1, new Integer[]{rightMarginTo - offsetArr[12], startY - BLOCKSIZE}, "X", txtColor, txtSize);
		canvasResourceUtil.createText(context, layout, -1, new Integer[]{startX - 2*BLOCKSIZE - HALFBLOCKSIZE, startY}, "Y", txtColor, txtSize);
		canvasResourceUtil.createText(context, layout, -1, new Integer[]{startX - offsetArr[12], startY - BLOCKSIZE}, "Z", txtColor, txtSize);
		
		canvasResourceUtil.createStrokeArc(context, layout, new int[]{rightMarginTo - HALFBLOCKSIZE, baseLineY - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 180, 85);
		// Angle mark at A with start 0 and sweep -95.
		canvasResourceUtil.createStrokeArc(context, layout, new int[]{startX - HALFBLOCKSIZE, baseLineY - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 0, -95);
		canvasResourceUtil.createStrokeArc(context, layout, new int[]{stepF[0] - HALFBLOCKSIZE, stepF[1] - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 85, 95);
		
		
		
		canvasResourceUtil.createStrokeArc(context, layout, new int[]{arcLeft, baseLineY - arcRadius}, arcColor, arcRadius, -80, -30);
		
		
		
		
		// D's dot, then C's.
		canvasResourceUtil.createVertex(context, layout, -1, vertexColor, stepG, VERTEXRADIUS);
		canvasResourceUtil.createVertex(context, layout, -1, vertexColor, stepF, VERTEXRADIUS);
		
		canvasResourceUtil.createText(context, layout, -1, new Integer[]{rightMarginTo, startY + AC_MAGNITUDEOFFSET/2}, "6.0", txtColor, txtSize);
		canvasResourceUtil.createText(context, layout, -1, new Integer[]{rightMarginTo - BLOCKSIZE - offsetArr[16], baseLineY - offsetArr[36]}, "85°", txtColor, txtSize);
		canvasResourceUtil.createText(context, layout, -1, new Integer[]{stepF[0] - BLOCKSIZE, stepF[1] + BLOCKSIZE}, "95°", txtColor, txtSize);
		canvasResourceUtil.createText(context, layout, -1, new Integer[]{stepF[0] + offsetArr[6], stepF[1] - offsetArr[12]}, "C", txtColor, txtSize);
		
		// "95°" at A.x + 1 block - 12 dp.
		canvasResourceUtil.createText(context, layout, -1, new Integer[]{BLOCKSIZE + startX - offsetArr[12], baseLineY - offsetArr[36]}, "95°", txtColor, txtSize);
		// D's label half a block left of and above the point.
		canvasResourceUtil.createText(context, layout, -1, new Integer[]{stepG[0] - HALFBLOCKSIZE, stepG[1] - HALFBLOCKSIZE}, "D", txtColor, txtSize);
		
		insertBaseLine(context, canvasResourceUtil, layout, startX, rightMarginTo, baseLineY, new String[]{"A", "B", "5.0"});
		
		insertText(context, layout, R.string.showans_t2sc5_inst6, 3*BLOCKSIZE, baseLineY + BLOCKSIZE, false);
		
		// Step 6 top at 49 blocks; stepH is C and stepI is D.
		int stepSeventh = 49*BLOCKSIZE;
		int[] stepH = { rightMarginTo - HALFBLOCKSIZE, stepSeventh };
		int[] stepI = { startX - HALFBLOCKSIZE, stepSeventh };
		
		startY = stepSeventh;
		
		
		
		
		
		// Step marker for step 6.
		StepMarkerOutline.insertStepMarker(stepSeventh, BLOCKSIZE, bulletOffset, this, context, layout, "6", BLOCKSIZE*3+bulletOffset);
		
		baseLineY = startY + AC_MAGNITUDEOFFSET;
		canvasResourceUtil.createDashedLine(context, layout, -1, new int[][]{ new int[] {rightMarginTo, baseLineY}, new int[] {rightMarginTo - offsetArr[28], startY - BLOCKSIZE} }, dashLineColor, 2);
		canvasResourceUtil.createDashedLine(context, layout, -1, new int[][]{ stepH, new int[] {startX - 2*BLOCKSIZE, startY} }, dashLineColor, 2);
		
		
		canvasResourceUtil.createDashedLine(context, layout, -1, new int[][]{ new int[] {startX, baseLineY}, new int[] {startX -offsetArr[28], startY - BLOCKSIZE} }, dashLineColor, 2);
		
		
		
		// right end of the base line to C
		canvasResourceUtil.createLine(context, layout, new int[][] { new int[] { rightMarginTo, baseLineY }, stepH }, lineColor, 2);
		
		canvasResourceUtil.insertRayArrow(context, layout, -95, rightMarginTo - offsetArr[28], startY - BLOCKSIZE, -1);
		canvasResourceUtil.insertRayArrow(context, layout, 180, startX - 2*BLOCKSIZE, startY, -1);
		canvasResourceUtil.insertRayArrow(context, layout, -95, startX - offsetArr[28], startY - BLOCKSIZE, -1);
		
		canvasResourceUtil.createText(context, layout, -1, new Integer[]{rightMarginTo - offsetArr[12], startY - BLOCKSIZE}, "X", txtColor, txtSize);
		canvasResourceUtil.createText(context, layout, -1, new Integer[]{startX - 2*BLOCKSIZE - HALFBLOCKSIZE, startY}, "Y", txtColor, txtSize);
		canvasResourceUtil.createText(context, layout, -1, new Integer[]{startX - offsetArr[12], startY - BLOCKSIZE}, "Z", txtColor, txtSize);
		
		canvasResourceUtil.createStrokeArc(context, layout, new int[]{rightMarginTo - HALFBLOCKSIZE, baseLineY - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 180, 85);
		canvasResourceUtil.createStrokeArc(context, layout, new int[]{startX - HALFBLOCKSIZE, baseLineY - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 0, -95);
		canvasResourceUtil.createStrokeArc(context, layout, new int[]{stepH[0] - HALFBLOCKSIZE, stepH[1] - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 85, 95);
		
		
		
		canvasResourceUtil.createStrokeArc(context, layout, new int[]{arcLeft, baseLineY - arcRadius}, arcColor, arcRadius, -80, -30);
		
		
		
		
		// AD, and on the next line CD, close the figure.
		canvasResourceUtil.createLine(context, layout, new int[][] { new int[] { startX, baseLineY }, stepI }, lineColor, 2);
		canvasResourceUtil.createLine(context, layout, new int[][] { stepH, stepI }, lineColor, 2);
		
		canvasResourceUtil.createVertex(context, layout, -1, vertexColor, stepI, VERTEXRADIUS);
		canvasResourceUtil.createVertex(context, layout, -1, vertexColor, stepH, VERTEXRADIUS);
		
		
		canvasResourceUtil.createText(context, layout, -1, new Integer[]{rightMarginTo, startY + AC_MAGNITUDEOFFSET/2}, "6.0", txtColor, txtSize);
		canvasResourceUtil.createText(context, layout, -1, new Integer[]{rightMarginTo - BLOCKSIZE - offsetArr[16], baseLineY - offsetArr[36]}, "85°", txtColor, txtSize);
		canvasResourceUtil.createText(context, layout, -1, new Integer[]{stepH[0] - BLOCKSIZE, stepH[1] + BLOCKSIZE}, "95°", txtColor, txtSize);
		canvasResourceUtil.createText(context, layout, -1, new Integer[]{stepH[0] + offsetArr[6], stepH[1] - offsetArr[12]}, "C", txtColor, txtSize);
		
		
		canvasResourceUtil.createText(context, layout, -1, new Integer[]{BLOCKSIZE + startX - offsetArr[12], baseLineY - offsetArr[36]}, "95°", txtColor, txtSize);
		canvasResourceUtil.createText(context, layout, -1, new Integer[]{stepI[0] - HALFBLOCKSIZE, stepI[1] - HALFBLOCKSIZE}, "D", txtColor, txtSize);
		
		insertBaseLine(context, canvasResourceUtil, layout, startX, rightMarginTo, baseLineY, new String[]{"A", "B", "5.0"});
		
		insertText(context, layout, R.string.showans_t2sc5_inst7, BLOCKSIZE * 3, baseLineY + BLOCKSIZE, false);
		// Bold closing line half a block below the last instruction.
		insertText(context, layout, R.string.showans_t2sc5_inst8, BLOCKSIZE * 3, baseLineY + BLOCKSIZE + HALFBLOCKSIZE, true);
		

	}

	/**
	 * This is the common class for all the show answer related functions used in the Practical Geometry section.
	 * 
	 * This class creates the individual views that make up the show answer screen.
	 * Takes in the objects and specifications required to create that view.
	 */
	public void showAnsT2Screen6(Context context, CanvasResourceUtil resObj, RelativeLayout mainLayout)
	{
		// Six panels on base AB = 7.0 blocks (7 to 14). Right angles are built with 1.5-block
		// compass arcs at B, at C and at A. C is marked 5.0 up the perpendicular BX, a
		// perpendicular CY runs left from C, D lies where the perpendicular AZ meets CY, and the
		// sides are joined. initAnsOffset runs before drawing.
		initAnsOffset(context);
		// Heading column and y; xi stays 3 blocks for every instruction and bullet.
		int xi, yi;
		// the radius of the arcs
		int arcR = BLOCKSIZE + BLOCKSIZE / 2;
		// the starting x coordinate
		xi = 3 * BLOCKSIZE;
		// the starting y coordinate
		yi = BLOCKSIZE / 2;
		// Heading.
		insertText(context, mainLayout, R.string.showans_t2sc6_inst1, xi, yi, true);

		/****************** First Step ****************************/
		// x coordinates of the base line end points A and B
		int xa = 7 * BLOCKSIZE;
		// B's x, 14 blocks.
		int xf = 14 * BLOCKSIZE;
		// Drop from each panel top y2 to its base, 6 blocks.
		int baseLineSpace = 6 * BLOCKSIZE;
		int y = 3 * BLOCKSIZE;
		String newStep = "1";
		insertTextBullet(context, mainLayout, newStep, xi + bulletOffset, y + bulletOffset);
		// Labels shared by every base line.
		String[] baseLExt = { "A", "B", "7.0" };
		/* Base Line */
		y = y + 2 * BLOCKSIZE;
		// Base at 5 blocks.
		insertBaseLine(context, resObj, mainLayout, xa, xf, y, baseLExt);
		// Instruction one block under it.
		insertText(context, mainLayout, R.string.showans_t2sc6_inst2, xi, y + BLOCKSIZE, false);

		/***************** Second Step ********************************/
		// top of the ray drawn at B
		int y2 = 9 * BLOCKSIZE;
		// rayLen equals BLOCKSIZE. It is the horizontal offset of p2 and p3 from B, and it is
		// passed to LayoutHelper.insertNumberedStep where the other methods pass BLOCKSIZE.
		int rayLen = BLOCKSIZE;
		// y of the base line
		y = y2 + baseLineSpace;
		// x1 = B.x - 1.5 blocks, where the small arc about B cuts BA.
		int x1 = xf - arcR;
		// p1 is that cut point on the base.
		int[] p1 = { x1, y };

		// points where the arcs cut
		int[] p2 = { xf - rayLen + offsetArr[10], y - arcR + offsetArr[10] };
		// p3 is B.x + 1 block - 14 dp, the mirror of p2.
		int[] p3 = { xf + rayLen - offsetArr[14], y - arcR + offsetArr[10] };

		newStep = "2";
		// Bullet through LayoutHelper.insertNumberedStep.
		LayoutHelper.insertNumberedStep(y2, rayLen, bulletOffset, this, context, mainLayout, newStep, xi + bulletOffset);
		// Vertical guide from B up to y2 - 1 block, through the createLine form that takes -1.
		resObj.createLine(context, mainLayout, -1, new int[][] { { xf, y }, { xf, y2 - BLOCKSIZE } }, dashLineColor, 2);

		// Arrow -90 at its top.
		resObj.insertRayArrow(context, mainLayout, -90, xf, y2 - BLOCKSIZE, -1);

		// create angle ray1
		resObj.createStrokeArc(context, mainLayout, new int[] { p1[0], p1[1] - arcR }, arcColor, arcR, 0, -180);
		// create angle ray2
		resObj.createStrokeArc(context, mainLayout, new int[] { p1[0] - arcR, p1[1] - arcR }, arcColor, arcR, -45, -35);
		// Arcs about p2; p3's follows. Where they cross above B, the construction marks the
		// perpendicular.
		resObj.createStrokeArc(context, mainLayout, new int[] { p2[0] - arcR, p2[1] - arcR }, arcColor, arcR, -15, 30);
		resObj.createStrokeArc(context, mainLayout, new int[] { p2[0] - arcR, p2[1] - arcR }, arcColor, arcR, -40, -40);
		resObj.createStrokeArc(context, mainLayout, new int[] { p3[0] - arcR, p3[1] - arcR }, arcColor, arcR, -140, 45);

		resObj.createVertex(context, mainLayout, -1, vertexColor, p2, VERTEXRADIUS);
		resObj.createVertex(context, mainLayout, -1, vertexColor, p3, VERTEXRADIUS);

		// Mark on BX at B.x, 3 blocks - 20 dp above the base.
		resObj.createVertex(context, mainLayout, -1, vertexColor, new int[] { xf, y - (3 * BLOCKSIZE) + offsetArr[20] }, VERTEXRADIUS);
		// The X label's x comes from LayoutHelper.blockOffsetInteger(BLOCKSIZE, 2, xf).
		resObj.createText(context, mainLayout, -1, new Integer[] { LayoutHelper.blockOffsetInteger(BLOCKSIZE, 2, xf), y2 - BLOCKSIZE }, "X", txtColor, txtSize);

		/* Base Line */
		insertBaseLine(context, resObj, mainLayout, xa, xf, y, baseLExt);
		/* Vertex */
		resObj.createVertex(context, mainLayout, -1, vertexColor, p1, VERTEXRADIUS);

		// Instruction under the base.
		insertText(context, mainLayout, R.string.showans_t2sc6_inst3, xi, y + BLOCKSIZE, false);

		/***************** Third Step **************************************/
		y2 = 19 * BLOCKSIZE;
		// Step 3 base at 25 blocks.
		y = y2 + baseLineSpace;
		// C at (14, 20) blocks: exactly 5 blocks above B at (14, 25), matching "5.0".
		int[] p4 = { xf, y2 + BLOCKSIZE }; // point C
		p1 = new int[] { x1, y };
		// p1 to p3 are rebuilt for the new base; the step 2 arrays are replaced, not changed.
		p2 = new int[] { xf - rayLen + offsetArr[10], y - arcR + offsetArr[10] };
		p3 = new int[] { xf + rayLen - offsetArr[14], y - arcR + offsetArr[10] };

		// arc cutting the ray at C
		int angleR = 5 * BLOCKSIZE;
		// x4 = 14 - 5 = 9 blocks, and p5 is the point for the 5-block arc about B. x4 is reused by
		// steps 4 to 6.
		int x4 = xf - angleR;
		int[] p5 = { x4, y - angleR };

		newStep = "3";
		// Bullet for step 3.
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

		// C's dot.
		resObj.createVertex(context, mainLayout, -1, vertexColor, p4, VERTEXRADIUS);
		resObj.createText(context, mainLayout, -1, new Integer[] { LayoutHelper.blockOffsetInteger(BLOCKSIZE, 2, xf), y2 - BLOCKSIZE }, "X", txtColor, txtSize);
		resObj.createText(context, mainLayout, -1, new Integer[] { (p4[0] + offsetArr[6]), (p4[1] - HALFBLOCKSIZE) }, "C", txtColor, txtSize);
		// The "5.0" y comes from LayoutHelper.scaledOffsetInteger(HALFBLOCKSIZE, 4, p4[1]).
		resObj.createText(context, mainLayout, -1, new Integer[] { p4[0] + HALFBLOCKSIZE, LayoutHelper.scaledOffsetInteger(HALFBLOCKSIZE, 4, p4[1]) }, "5.0", txtColor, txtSize);

		resObj.createVertex(context, mainLayout, -1, vertexColor, p2, VERTEXRADIUS);
		resObj.createVertex(context, mainLayout, -1, vertexColor, p3, VERTEXRADIUS);

		resObj.createVertex(context, mainLayout, -1, vertexColor, new int[] { xf, y - (3 * BLOCKSIZE) + offsetArr[20] }, VERTEXRADIUS);
		// Base added near the end.
		insertBaseLine(context, resObj, mainLayout, xa, xf, y, baseLExt);
		/* Vertex */
		resObj.createVertex(context, mainLayout, -1, vertexColor, p1, VERTEXRADIUS);

		insertText(context, mainLayout, R.string.showans_t2sc6_inst4, xi, y + BLOCKSIZE, false);

		/***************** Fourth Step **************************************/
		y2 = 29 * BLOCKSIZE;
		// Step 4 base at 35 blocks; C is at (14, 30).
		y = y2 + baseLineSpace;
		int[] c = { xf, y2 + BLOCKSIZE }; // point C
		p1 = new int[] { x1, y };
		p2 = new int[] { xf - rayLen + offsetArr[10], y - arcR + offsetArr[10] };
		p3 = new int[] { xf + rayLen - offsetArr[14], y - arcR + offsetArr[10] };
		// points of the arcs drawn at C
		int[] trivertex = { xf, c[1] + arcR };
		// r3p1 and r3p2 sit 1 block + 14 dp left of C, below and above it; trivertex is 1.5 blocks
		// below C on BC. These are the crossing points of the right-angle construction at C.
		int[] r3p1 = { xf - BLOCKSIZE - offsetArr[14], c[1] + BLOCKSIZE - offsetArr[14] };
		int[] r3p2 = { xf - BLOCKSIZE - offsetArr[14], c[1] - BLOCKSIZE + offsetArr[10] };

		newStep = "4";
		// Bullet for step 4.
		LayoutHelper.insertNumberedStep(y2, rayLen, bulletOffset, this, context, mainLayout, newStep, xi + bulletOffset);
		resObj.createLine(context, mainLayout, -1, new int[][] { {xf, y},{xf, y2 - BLOCKSIZE } }, dashLineColor, 2);
		resObj.insertRayArrow(context, mainLayout, -90, xf, y2 - BLOCKSIZE, -1);
		// Horizontal guide CY from C to xa - 2 blocks = 5 blocks, with arrow 180 at its end.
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
		// Repeats the half-circle about B drawn a few calls earlier, with the same arguments.
		resObj.createStrokeArc(context, mainLayout, new int[] { p1[0], p1[1] - arcR }, arcColor, arcR, 0, -180);

		// angle at C
		resObj.createStrokeArc(context, mainLayout, new int[] { c[0] - arcR, c[1] - arcR }, arcColor, arcR, 90, 180);
		// Arc about trivertex, start -130 and sweep -40.
		resObj.createStrokeArc(context, mainLayout, new int[] { trivertex[0] - arcR, trivertex[1] - arcR }, arcColor, arcR, -130, -40);
		resObj.createStrokeArc(context, mainLayout, new int[] { r3p1[0] - arcR , r3p1[1] - arcR }, arcColor, arcR, -70, -40);
		resObj.createStrokeArc(context, mainLayout, new int[] { r3p1[0] - arcR , r3p1[1] - arcR }, arcColor, arcR, 190, 45);
		resObj.createStrokeArc(context, mainLayout, new int[] { r3p2[0] - arcR , r3p2[1] - arcR }, arcColor, arcR, 130, 45);

		insertBaseLine(context, resObj, mainLayout, xa, xf, y, baseLExt);

		// Here the X label sits at B.x + half a block rather than going through
		// blockOffsetInteger.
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
		// Mark on CY at C.x - 2 blocks - 28 dp.
		resObj.createVertex(context, mainLayout, -1, vertexColor, new int[] { c[0] - BLOCKSIZE * 2 - offsetArr[28], c[1]}, VERTEXRADIUS);

		insertText(context, mainLayout, R.string.showans_t2sc6_inst5, xi, y + BLOCKSIZE, false);

		/***************** Fifth Step **************************************/
		y2 = 39 * BLOCKSIZE;
		// Step 5 base at 45 blocks.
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
		// r5p1 to r5p3 mirror, at A, the p1 to p3 points at B.
		int[] r5p1 = { zArcRightX, y };
		int[] r5p2 = { xa - rayLen + offsetArr[10], y - arcR + offsetArr[10] };
		int[] r5p3 = { xa + rayLen - offsetArr[14], y - arcR + offsetArr[10] };
		// D at (7, 40) blocks, 5 above A and level with C at (14, 40). So DC is horizontal and 7
		// blocks long, like AB.
		int[] d = { xa, y2 + BLOCKSIZE };

		newStep = "5";
		LayoutHelper.insertNumberedStep(y2, rayLen, bulletOffset, this, context, mainLayout, newStep, xi + bulletOffset);
		resObj.createLine(context, mainLayout, -1, new int[][] { {xf, y},{xf, y2 - BLOCKSIZE } }, dashLineColor , 2);
		resObj.insertRayArrow(context, mainLayout, -90, xf, y2 - BLOCKSIZE, -1);
		resObj.createLine(context, mainLayout, -1, new int[][] { {xf, c[1]},{xa - BLOCKSIZE * 2, c[1]} }, dashLineColor, 2);
		resObj.insertRayArrow(context, mainLayout, 180, xa - BLOCKSIZE * 2, c[1], -1);
		// Guide AZ straight up from A, with arrow -90.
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
		// Half-circle about A, start 0 and sweep -180.
		resObj.createStrokeArc(context, mainLayout, new int[] { zArcLeftX, y - arcR }, arcColor, arcR, 0, -180);
		resObj.createStrokeArc(context, mainLayout, new int[] { r5p1[0] - arcR, r5p1[1] - arcR }, arcColor, arcR, -140, 45 );
		resObj.createStrokeArc(context, mainLayout, new int[] { r5p3[0] - arcR, r5p3[1] - arcR }, arcColor, arcR, 160, 40 );
		resObj.createStrokeArc(context, mainLayout, new int[] { r5p2[0] - arcR, r5p2[1] - arcR }, arcColor, arcR, -40, -40 );
		resObj.createStrokeArc(context, mainLayout, new int[] { r5p3[0] - arcR, r5p3[1] - arcR }, arcColor, arcR, -140, 45 );

		insertBaseLine(context, resObj, mainLayout, xa, xf, y, baseLExt);

		resObj.createText(context, mainLayout, -1, new Integer[] { LayoutHelper.blockOffsetInteger(BLOCKSIZE, 2, xf), y2 - BLOCKSIZE }, "X", txtColor, txtSize);
		resObj.createText(context, mainLayout, -1, new Integer[] { (xa - BLOCKSIZE * 2 - HALFBLOCKSIZE), (y2 + HALFBLOCKSIZE)}, "Y", txtColor, txtSize);
		// "Z" half a block left of A.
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
		// D's dot.
		resObj.createVertex(context, mainLayout, -1, vertexColor, d, VERTEXRADIUS);
		resObj.createVertex(context, mainLayout, -1, vertexColor, new int[] { xf, y - (3 * BLOCKSIZE) + offsetArr[20] }, VERTEXRADIUS);
		resObj.createVertex(context, mainLayout, -1, vertexColor, new int[] { xa, y - (3 * BLOCKSIZE) + offsetArr[20] }, VERTEXRADIUS);
		resObj.createVertex(context, mainLayout, -1, vertexColor, new int[] { c[0] - BLOCKSIZE * 2 - offsetArr[28], c[1]}, VERTEXRADIUS);

		insertText(context, mainLayout, R.string.showans_t2sc6_inst6, xi, y + BLOCKSIZE, false);

		/***************** Sixth Step **************************************/
		y2 = 49 * BLOCKSIZE;
		// Step 6 base at 55 blocks.
		y = y2 + baseLineSpace;
		c = new int[] { xf, y2 + BLOCKSIZE };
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
		// D's label half a block left of and above D.
		resObj.createText(context, mainLayout, -1, new Integer[] { d[0] - HALFBLOCKSIZE, d[1] - HALFBLOCKSIZE }, "D", txtColor, txtSize);

		insertText(context, mainLayout, R.string.showans_t2sc6_inst7, xi, y + BLOCKSIZE, false);
		// Bold closing line half a block below.
		insertText(context, mainLayout, R.string.showans_t2sc6_inst8, xi, y + BLOCKSIZE + HALFBLOCKSIZE, true);
	}

	/**
	 * Six panels on base BC = 7.0 blocks (7 to 14). A 70° ray BX at B carries A at 6.0 blocks, a
	 * parallel 110° ray CY at C carries D at 6.0 blocks, and AD closes the figure. topy
	 * accumulates from 3 to 9 and then to 19, 29, 39 and 49 blocks.
	 */
	public void showAnsT2Screen9(Context context, CanvasResourceUtil crUtil, RelativeLayout parentLayout){
		// Loads colours and offsets first.
		initAnsOffset(context);
		// Heading.
		insertText(context, parentLayout, R.string.showans_t2sc9_inst1, 3*BLOCKSIZE, BLOCKSIZE/2, true);
		
		/*Step-1*/
		int secx=7*BLOCKSIZE, secy=14*BLOCKSIZE, linelen=6*BLOCKSIZE, topy=3*BLOCKSIZE;
		
		// Step 1 bullet at topy.
		insertTextBullet(context, parentLayout, "1", 3*BLOCKSIZE + bulletOffset,            
				topy + bulletOffset);
		 // Base at 5 blocks; despite their names, secx and secy hold the x of B and C.
		 insertBaseLine(context, crUtil, parentLayout, secx, secy, topy+2*BLOCKSIZE, new String[]{"B","C", "7.0"});		/*BaseLine*/
		 // Instruction at 6 blocks.
		 insertText(context, parentLayout, R.string.showans_t2sc9_inst2, 3*BLOCKSIZE, topy+3*BLOCKSIZE, false);
		 
		/*Step-2*/
		topy += 6*BLOCKSIZE;
		// Step 2 bullet through ViewHelper.insertTextBulletAt at topy = 9 blocks.
		ViewHelper.insertTextBulletAt(topy, BLOCKSIZE, bulletOffset,this, context, parentLayout, "2", 3*BLOCKSIZE + bulletOffset);		
		// Ray from B at (7, 15) blocks to (9 blocks + 28 dp, 8 blocks).
		crUtil.createDashedLine(context, parentLayout, -1, new int[][]{{secx, topy+linelen}, {secx+2*BLOCKSIZE+offsetArr[28], topy-BLOCKSIZE}}, dashLineColor, 2);	
		// Arrow -70 at its tip.
		crUtil.insertRayArrow(context, parentLayout, -70, secx+2*BLOCKSIZE+offsetArr[28], topy-BLOCKSIZE, -1);	/*arrow on dashed line*/
		crUtil.createText(context, parentLayout, -1, new Integer[]{secx+2*BLOCKSIZE - offsetArr[6], topy-BLOCKSIZE}, "X", txtColor, txtSize);
		// Angle mark at B, start 0 and sweep -70.
		crUtil.createStrokeArc(context, parentLayout, new int[]{secx-HALFBLOCKSIZE, topy+linelen-HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 0, -70);		/*Angle*/
		crUtil.createText(context, parentLayout, -1, new Integer[]{secx+BLOCKSIZE, topy+linelen-HALFBLOCKSIZE}, "70°", txtColor, txtSize);		/*70 degree*/
		// Base at topy + 6 blocks.
		insertBaseLine(context, crUtil, parentLayout, secx, secy, topy+linelen, new String[]{"B","C", "7.0"});		/*BaseLine*/
		insertText(context, parentLayout, R.string.showans_t2sc9_inst3, 3*BLOCKSIZE, topy+linelen+BLOCKSIZE, false);
		
		/*Step-3*/
		topy += 10*BLOCKSIZE;
		// aoffx and aoffy are indices into offsetArr (4 and 18), so A and D get a 4 dp right and
		// an 18 dp down nudge. radius is 6 blocks, the "6.0".
		int aoffx=4, aoffy=18, radius = 6*BLOCKSIZE;
		// A at 9 blocks + 4 dp and topy + 18 dp; the base is at topy + 6 blocks.
		int[] vertexA_1 = {2*BLOCKSIZE+secx + offsetArr[aoffx], topy + offsetArr[aoffy]};
		ViewHelper.insertTextBulletAt(topy, BLOCKSIZE, bulletOffset,this, context, parentLayout, "3", 3*BLOCKSIZE + bulletOffset);		
		crUtil.createDashedLine(context, parentLayout, -1, new int[][]{{secx, topy+linelen}, {secx+2*BLOCKSIZE+offsetArr[28], topy-BLOCKSIZE}}, dashLineColor, 2);	
		// Solid BA over the dashed ray.
		crUtil.createLine(context, parentLayout, new int[][]{{secx, topy+linelen}, vertexA_1}, lineColor, 2);			/*LINE*/
		crUtil.insertRayArrow(context, parentLayout, -70, secx+2*BLOCKSIZE+offsetArr[28], topy-BLOCKSIZE, -1);	/*arrow*/
		crUtil.createText(context, parentLayout, -1, new Integer[]{secx+2*BLOCKSIZE - offsetArr[6], topy-BLOCKSIZE}, "X", txtColor, txtSize);	/*label X*/
		crUtil.createStrokeArc(context, parentLayout, new int[]{secx-HALFBLOCKSIZE, topy+linelen-HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 0, -70);		/*Angle*/
		// Arc about B, point (1, topy) blocks, start -60 and sweep -20.
		crUtil.createStrokeArc(context, parentLayout, new int[]{secx-radius, topy+linelen-radius}, arcColor, radius, -60, -20);	/*arc, left*/
		crUtil.createVertex(context, parentLayout, -1, vertexColor, vertexA_1, VERTEXRADIUS);
		
		//label
		crUtil.createText(context, parentLayout, -1, new Integer[]{secx+BLOCKSIZE, topy+linelen-HALFBLOCKSIZE}, "70°", txtColor, txtSize);		/*70 degree*/
		crUtil.createText(context, parentLayout, -1, new Integer[]{(vertexA_1[0]-HALFBLOCKSIZE), vertexA_1[1]+offsetArr[18]}, "A", txtColor, txtSize);		
		// "6.0" 12 dp right of B; y from ViewHelper.multiplySubtractInteger(HALFBLOCKSIZE, 6, topy
		// + linelen).
		crUtil.createText(context, parentLayout, -1, new Integer[]{offsetArr[12]+secx, ViewHelper.multiplySubtractInteger(HALFBLOCKSIZE, 6,topy+linelen)}, "6.0", txtColor, txtSize);		
		
		insertBaseLine(context, crUtil, parentLayout, secx, secy, topy+linelen, new String[]{"B", "C", "7.0"});		/*BaseLine*/
		insertText(context, parentLayout, R.string.showans_t2sc9_inst4, 3*BLOCKSIZE, topy+linelen+BLOCKSIZE, false);
		
		/*Step-4*/
		topy += 10*BLOCKSIZE;
		// A recomputed for step 4's topy of 29 blocks.
		int[] vertexA_2 = {2*BLOCKSIZE+secx + offsetArr[aoffx], topy + offsetArr[aoffy]};
		ViewHelper.insertTextBulletAt(topy, BLOCKSIZE, bulletOffset,this, context, parentLayout, "4", 3*BLOCKSIZE + bulletOffset);		
		crUtil.createDashedLine(context, parentLayout, -1, new int[][]{{secx, topy+linelen}, {secx+2*BLOCKSIZE+offsetArr[28], topy-BLOCKSIZE}}, dashLineColor, 2);	
		crUtil.createDashedLine(context, parentLayout, -1, new int[][]{{secy, topy+linelen}, {secy+2*BLOCKSIZE+offsetArr[28], topy-BLOCKSIZE}}, dashLineColor, 2);
		crUtil.createLine(context, parentLayout, new int[][]{{secx, topy+linelen}, vertexA_2}, lineColor, 2);			/*LINE*/
		crUtil.insertRayArrow(context, parentLayout, -70, secx+2*BLOCKSIZE+offsetArr[28], topy-BLOCKSIZE, -1);	/*arrow on dashed line1*/
		 crUtil.insertRayArrow(context, parentLayout, -70, secy+2*BLOCKSIZE+offsetArr[28], topy-BLOCKSIZE, -1);	/*arrow on dashed line2*/
		crUtil.createText(context, parentLayout, -1, new Integer[]{secx+2*BLOCKSIZE - offsetArr[6], topy-BLOCKSIZE}, "X", 
				txtColor, txtSize);	/*label X*/
		crUtil.createText(context, parentLayout, -1, new Integer[]{secy+2*BLOCKSIZE - offsetArr[6], topy-BLOCKSIZE}, "Y", 
				txtColor, txtSize);	/*label Y*/
		crUtil.createStrokeArc(context, parentLayout, new int[]{secx-HALFBLOCKSIZE, topy+linelen-HALFBLOCKSIZE}, dashLineColor, 
				HALFBLOCKSIZE, 0, -70);		/*Angle XBA*/
		crUtil.createStrokeArc(context, parentLayout, new int[]{secy-HALFBLOCKSIZE, topy+linelen-HALFBLOCKSIZE}, dashLineColor, 
				HALFBLOCKSIZE, 180, 110);		/*Angle YCA*/
		crUtil.createStrokeArc(context, parentLayout, new int[]{secx-radius, topy+linelen-radius}, arcColor, radius, -60, -20);	/*arc, left*/
		crUtil.createVertex(context, parentLayout, -1, vertexColor, vertexA_2, VERTEXRADIUS);
		//label
		crUtil.createText(context, parentLayout, -1, 
				new Integer[]{secx+BLOCKSIZE, topy+linelen-HALFBLOCKSIZE}, "70°", txtColor, txtSize);		/*70 degree*/
		crUtil.createText(context, parentLayout, -1, new Integer[]{(secy-BLOCKSIZE), topy+linelen-HALFBLOCKSIZE}, "110°", txtColor, txtSize);		
		crUtil.createText(context, parentLayout, -1, new Integer[]{(vertexA_2[0]-HALFBLOCKSIZE), vertexA_2[1]+
				offsetArr[18]}, "A", txtColor, txtSize);		
		crUtil.createText(context, parentLayout, -1, new Integer[]{offsetArr[12]+secx, ViewHelper.multiplySubtractInteger(HALFBLOCKSIZE, 6,topy+linelen)}, 
				"6.0", txtColor, txtSize);		
		insertBaseLine(context, crUtil, parentLayout, secx, secy, topy+linelen, new String[]{"B", "C", "7.0"});		/*BaseLine*/
		insertText(context, parentLayout, R.string.showans_t2sc9_inst5, 3*BLOCKSIZE, topy+linelen+BLOCKSIZE, false);
		
		/*Step-5*/
		topy += 10*BLOCKSIZE;
		int[] vertexA_3 = {2*BLOCKSIZE+secx + offsetArr[aoffx], topy + offsetArr[aoffy]};
		int[] vertexD = {2*BLOCKSIZE+secy + offsetArr[aoffx], topy + offsetArr[aoffy]};
		ViewHelper.insertTextBulletAt(topy, BLOCKSIZE, bulletOffset,this, context, parentLayout, "5", 3*BLOCKSIZE + bulletOffset);		
		crUtil.createDashedLine(context, parentLayout, -1, new int[][]{{secx, topy+linelen}, {secx+2*BLOCKSIZE+offsetArr[28], topy-BLOCKSIZE}}, dashLineColor, 2);	
		crUtil.createDashedLine(context, parentLayout, -1, new int[][]{{secy, topy+linelen}, {secy+2*BLOCKSIZE+offsetArr[28], topy-BLOCKSIZE}}, dashLineColor, 2);
		crUtil.createLine(context, parentLayout, new int[][]{{secx, topy+linelen}, vertexA_3}, lineColor, 2);			/*LINE for segment 1*/
		crUtil.createLine(context, parentLayout, new int[][]{{secy, topy+linelen}, vertexD}, lineColor, 2);			/*LINE for segment 2*/
		crUtil.insertRayArrow(context, parentLayout, -70, secx+2*BLOCKSIZE+offsetArr[28], topy-BLOCKSIZE, -1);	/*arrow on dashed line1*/
		crUtil.insertRayArrow(context, parentLayout, -70, secy+2*BLOCKSIZE+offsetArr[28], topy-BLOCKSIZE, -1);	/*arrow on dashed line2*/
		crUtil.createText(context, parentLayout, -1, new Integer[]{secx+2*BLOCKSIZE - offsetArr[6], topy-BLOCKSIZE}, "X", 
				txtColor, txtSize);	/*label X*/
		crUtil.createText(context, parentLayout, -1, new Integer[]{secy+2*BLOCKSIZE - offsetArr[6], topy-BLOCKSIZE}, "Y", 
				txtColor, txtSize);	/*label Y*/
		crUtil.createStrokeArc(context, parentLayout, new int[]{secx-HALFBLOCKSIZE, topy+linelen-HALFBLOCKSIZE}, dashLineColor, 
				HALFBLOCKSIZE, 0, -70);		/*Angle XBA*/
		crUtil.createStrokeArc(context, parentLayout, new int[]{secy-HALFBLOCKSIZE, topy+linelen-HALFBLOCKSIZE}, dashLineColor, 
				HALFBLOCKSIZE, 180, 110);		/*Angle YCA*/
		crUtil.createStrokeArc(context, parentLayout, new int[]{secx-radius, topy+linelen-radius}, arcColor, radius, -60, -20);	/*arc, left*/
		crUtil.createStrokeArc(context, parentLayout, new int[]{secy-radius, topy+linelen-radius}, arcColor, radius, -60, -20);	/*arc, right*/
		crUtil.createVertex(context, parentLayout, -1, vertexColor, vertexA_3, VERTEXRADIUS);
		crUtil.createVertex(context, parentLayout, -1, vertexColor, vertexD, VERTEXRADIUS);
		//label
		crUtil.createText(context, parentLayout, -1, 
				new Integer[]{secx+BLOCKSIZE, topy+linelen-HALFBLOCKSIZE}, "70°", txtColor, txtSize);		/*70 degree*/
		crUtil.createText(context, parentLayout, -1, new Integer[]{(secy-BLOCKSIZE), topy+linelen-HALFBLOCKSIZE}, "110°", txtColor, txtSize);		
		crUtil.createText(context, parentLayout, -1, new Integer[]{(vertexA_3[0]-HALFBLOCKSIZE), vertexA_3[1]+
				offsetArr[18]}, "A", txtColor, txtSize);		
		crUtil.createText(context, parentLayout, -1, new Integer[]{(vertexD[0]-HALFBLOCKSIZE), vertexD[1]+offsetArr[18]}, 
				"D", txtColor, txtSize);	
		crUtil.createText(context, parentLayout, -1, new Integer[]{offsetArr[12]+secx, ViewHelper.multiplySubtractInteger(HALFBLOCKSIZE, 6,topy+linelen)}, 
				"6.0", txtColor, txtSize);
		crUtil.createText(context, parentLayout, -1, new Integer[]{offsetArr[12]+secy, ViewHelper.multiplySubtractInteger(HALFBLOCKSIZE, 6,topy+linelen)}, 
				"6.0", txtColor, txtSize);
		
		insertBaseLine(context, crUtil, parentLayout, secx, secy, topy+linelen, new String[]{"B", "C", "7.0"});		/*BaseLine*/
		insertText(context, parentLayout, R.string.showans_t2sc9_inst6, 3*BLOCKSIZE, topy+linelen+BLOCKSIZE, false);
		
		/*Step-6*/
		topy += 10*BLOCKSIZE;
		vertexA_3 = new int[]{2*BLOCKSIZE+secx + offsetArr[aoffx], topy + offsetArr[aoffy]};
		vertexD = new int[]{2*BLOCKSIZE+secy + offsetArr[aoffx], topy + offsetArr[aoffy]};
		ViewHelper.insertTextBulletAt(topy, BLOCKSIZE, bulletOffset,this, context, parentLayout, "6", 3*BLOCKSIZE + bulletOffset);		
		crUtil.createDashedLine(context, parentLayout, -1, new int[][]{{secx, topy+linelen}, {secx+2*BLOCKSIZE+offsetArr[28], topy-BLOCKSIZE}}, dashLineColor, 2);	
		crUtil.createDashedLine(context, parentLayout, -1, new int[][]{{secy, topy+linelen}, {secy+2*BLOCKSIZE+offsetArr[28], topy-BLOCKSIZE}}, dashLineColor, 2);
		crUtil.createLine(context, parentLayout, new int[][]{{secx, topy+linelen}, vertexA_3}, lineColor, 2);			/*LINE for segment 1*/
		crUtil.createLine(context, parentLayout, new int[][]{{secy, topy+linelen}, vertexD}, lineColor, 2);			/*LINE for segment 2*/
		crUtil.createLine(context, parentLayout, new int[][]{vertexA_3, vertexD}, lineColor, 2);	/*LINE for segment 3*/
		
		crUtil.insertRayArrow(context, parentLayout, -70, secx+2*BLOCKSIZE+offsetArr[28], topy-BLOCKSIZE, -1);	/*arrow on dashed line1*/
		crUtil.insertRayArrow(context, parentLayout, -70, secy+2*BLOCKSIZE+offsetArr[28], topy-BLOCKSIZE, -1);	/*arrow on dashed line2*/
		crUtil.createText(context, parentLayout, -1, new Integer[]{secx+2*BLOCKSIZE - offsetArr[6], topy-BLOCKSIZE}, "X", 
				txtColor, txtSize);	/*label X*/
		crUtil.createText(context, parentLayout, -1, new Integer[]{secy+2*BLOCKSIZE - offsetArr[6], topy-BLOCKSIZE}, "Y", 
				txtColor, txtSize);	/*label Y*/
		crUtil.createStrokeArc(context, parentLayout, new int[]{secx-HALFBLOCKSIZE, topy+linelen-HALFBLOCKSIZE}, dashLineColor, 
				HALFBLOCKSIZE, 0, -70);		/*Angle XBA*/
		crUtil.createStrokeArc(context, parentLayout, new int[]{secy-HALFBLOCKSIZE, topy+linelen-HALFBLOCKSIZE}, dashLineColor, 
				HALFBLOCKSIZE, 180, 110);		/*Angle YCA*/
		crUtil.createStrokeArc(context, parentLayout, new int[]{secx-radius, topy+linelen-radius}, arcColor, radius, -60, -20);	/*arc, left*/
		crUtil.createStrokeArc(context, parentLayout, new int[]{secy-radius, topy+linelen-radius}, arcColor, radius, -60, -20);	/*arc, right*/
		crUtil.createVertex(context, parentLayout, -1, vertexColor, vertexA_3, VERTEXRADIUS);
		crUtil.createVertex(context, parentLayout, -1, vertexColor, vertexD, VERTEXRADIUS);
		//label
		crUtil.createText(context, parentLayout, -1, 
				new Integer[]{secx+BLOCKSIZE, topy+linelen-HALFBLOCKSIZE}, "70°", txtColor, txtSize);		/*70 degree*/
		crUtil.createText(context, parentLayout, -1, new Integer[]{(secy-BLOCKSIZE), topy+linelen-HALFBLOCKSIZE}, "110°", txtColor, txtSize);		
		crUtil.createText(context, parentLayout, -1, new Integer[]{(vertexA_3[0]-HALFBLOCKSIZE), vertexA_3[1]+
				offsetArr[18]}, "A", txtColor, txtSize);		
		crUtil.createText(context, parentLayout, -1, new Integer[]{(vertexD[0]-HALFBLOCKSIZE), vertexD[1]+offsetArr[18]}, 
				"D", txtColor, txtSize);	
		crUtil.createText(context, parentLayout, -1, new Integer[]{offsetArr[12]+secx, ViewHelper.multiplySubtractInteger(HALFBLOCKSIZE, 6,topy+linelen)}, 
				"6.0", txtColor, txtSize);
		crUtil.createText(context, parentLayout, -1, new Integer[]{offsetArr[12]+secy, ViewHelper.multiplySubtractInteger(HALFBLOCKSIZE, 6,topy+linelen)}, 
				"6.0", txtColor, txtSize);
		
		
		insertBaseLine(context, crUtil, parentLayout, secx, secy, topy+linelen, new String[]{"B", "C", "7.0"});		/*BaseLine*/		
		
		insertText(context, parentLayout, R.string.showans_t2sc9_inst7, 3*BLOCKSIZE, topy+linelen+BLOCKSIZE, false);
		insertText(context, parentLayout, R.string.showans_t2sc9_inst8, 3*BLOCKSIZE, topy+linelen+BLOCKSIZE+HALFBLOCKSIZE, true);
	}

	public void showAnsT3Screen2(Context con, CanvasResourceUtil canvRc,
			RelativeLayout holderLayout) {

		initAnsOffset(con);

		int baseY1 = HALFBLOCKSIZE;
		insertText(con, holderLayout, R.string.showans_t3sc2_inst1m1,
				3 * BLOCKSIZE, baseY1, true);
		baseY1 += BLOCKSIZE;
		insertText(con, holderLayout, R.string.showans_t3sc2_inst2m1,
				3 * BLOCKSIZE, baseY1, true);

		int horLx = 8 * BLOCKSIZE;
		int horEx = 12 * BLOCKSIZE;
		int resLength = 4 * BLOCKSIZE;
		baseY1 = 3 * BLOCKSIZE;

		insertTextBullet(con, holderLayout, "1", 3 * BLOCKSIZE + bulletOffset,
				baseY1 + bulletOffset);

		insertBaseLine(con, canvRc, holderLayout, horLx, horEx, baseY1 + 2
				* BLOCKSIZE, new String[] { "A", "B", "4.0" });

		insertText(con, holderLayout, R.string.showans_t3sc2_inst3m1,
				3 * BLOCKSIZE, baseY1 + 3 * BLOCKSIZE, false);

		baseY1 = 9 * BLOCKSIZE;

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

		insertText(con, holderLayout, R.string.showans_t3sc2_inst4m1,
				3 * BLOCKSIZE, baseY1 + resLength + BLOCKSIZE, false);

		baseY1 = 17 * BLOCKSIZE;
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

		insertText(con, holderLayout, R.string.showans_t3sc2_inst5m1,
				3 * BLOCKSIZE, baseY1 + resLength + BLOCKSIZE, false);

		baseY1 = 25 * BLOCKSIZE;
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

		canvRc.createVertex(con, holderLayout, -1, vertexColor, coord,
				VERTEXRADIUS);

		canvRc.createVertex(con, holderLayout, -1, vertexColor, coord2,
				VERTEXRADIUS);

		insertBaseLine(con, canvRc, holderLayout, horLx, horEx, baseY1
				+ resLength, new String[] { "A", "B", "4.0" });

		insertText(con, holderLayout, R.string.showans_t3sc2_inst6m1,
				3 * BLOCKSIZE, baseY1 + resLength + BLOCKSIZE, false);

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

		insertText(con, holderLayout, R.string.showans_t3sc2_inst9m2,
				3 * BLOCKSIZE, baseY1 + resLength + 2 * BLOCKSIZE, true);

	}

	/**
	 * Draws the worked answers for the lesson's construction screens into a RelativeLayout. Positions
	 * are multiples of BLOCKSIZE, and one block stands for one unit of the drawn lengths.
	 */
	//***********************************************************
	//********************LESSON SHOW ANSWER FUNCTIONS*************
	//***********************************************************

	public void showAnsT3Screen4(Context ctx, CanvasResourceUtil canUtil, RelativeLayout rl){
		initAnsOffset(ctx);
		//instruction
		insertText(ctx, rl, R.string.showans_t3sc4_inst1, BLOCKSIZE*3, BLOCKSIZE/2, true);

		int lx = BLOCKSIZE*7;
		int rx = BLOCKSIZE*13;
		int topy = BLOCKSIZE*3;
		int bly = BLOCKSIZE*13;
		int by = BLOCKSIZE*9;
		int radius = BLOCKSIZE*5;

		insertTextBullet(ctx, rl, "1", BLOCKSIZE*3+bulletOffset, topy+bulletOffset);
		insertBaseLine(ctx, canUtil, rl, lx, rx, topy+BLOCKSIZE*2, new String[]{"A", "C", "6.0"});

		insertText(ctx, rl, R.string.showans_t3sc4_inst2, BLOCKSIZE*3, topy+BLOCKSIZE*3, false);
		int[] topCircle = new int[]{(lx+rx)/2, by};
		int[] botCircle = new int[]{(lx+rx)/2, by+BLOCKSIZE*8};
		
		ViewHelper.insertTextBulletAt(by, BLOCKSIZE, bulletOffset, this, ctx, rl, "2", BLOCKSIZE*3+bulletOffset);
		canUtil.createStrokeArc(ctx, rl, new int[]{lx-radius, bly-radius}, arcColor, radius, -40, -25);
		canUtil.createStrokeArc(ctx, rl, new int[]{rx-radius, bly-radius}, arcColor, radius, -120, -25);

		canUtil.createStrokeArc(ctx, rl, new int[]{lx-radius, bly-radius}, arcColor, radius, 40, 25);
		canUtil.createStrokeArc(ctx, rl, new int[]{rx-radius, bly-radius}, arcColor, radius, 120, 25);

		canUtil.createVertex(ctx, rl, -1, vertexColor, topCircle, VERTEXRADIUS);
		canUtil.createVertex(ctx, rl, -1, vertexColor, botCircle, VERTEXRADIUS);

		insertBaseLine(ctx, canUtil, rl, lx, rx, bly, new String[]{"A", "C", "6.0"});


		//2nd part of ans

		insertText(ctx, rl, R.string.showans_t3sc4_inst3, BLOCKSIZE*3, bly+BLOCKSIZE*5, false);
		int tryby = BLOCKSIZE*23;

		int r2 = BLOCKSIZE*2+HALFBLOCKSIZE;		
		topCircle = new int[]{(lx+rx)/2, tryby};
		botCircle = new int[]{(lx+rx)/2, tryby+BLOCKSIZE*8};
		int[] midCircle = new int[]{topCircle[0], tryby+BLOCKSIZE*4};
		int[] lCircle = new int[]{topCircle[0], midCircle[1]-BLOCKSIZE*2-HALFBLOCKSIZE};
		int[] rCircle = new int[]{topCircle[0], midCircle[1]+BLOCKSIZE*2+HALFBLOCKSIZE};

		ViewHelper.insertTextBulletAt(tryby, BLOCKSIZE, bulletOffset, this, ctx, rl, "3", BLOCKSIZE*3+bulletOffset);
		canUtil.createLine(ctx, rl, new int[][]{topCircle, botCircle}, lineColor, 2);


		canUtil.createStrokeArc(ctx, rl, new int[]{lx-radius, midCircle[1]-radius}, arcColor, radius, -40, -25);
		canUtil.createStrokeArc(ctx, rl, new int[]{rx-radius, midCircle[1]-radius}, arcColor, radius, -120, -25);

		canUtil.createStrokeArc(ctx, rl, new int[]{lx-radius, midCircle[1]-radius}, arcColor, radius, 40, 25);
		canUtil.createStrokeArc(ctx, rl, new int[]{rx-radius, midCircle[1]-radius}, arcColor, radius, 120, 25);

		canUtil.createStrokeArc(ctx, rl, new int[]{midCircle[0]-r2, midCircle[1]-r2}, arcColor, r2, -75, -30);
		canUtil.createStrokeArc(ctx, rl, new int[]{midCircle[0]-r2, midCircle[1]-r2}, arcColor, r2, 75, 30);

		canUtil.createText(ctx, rl, -1, new Integer[]{midCircle[0]+offsetArr[20], midCircle[1]-offsetArr[18]}, "O", txtColor, txtSize);
		canUtil.createText(ctx, rl, -1, new Integer[]{midCircle[0]+offsetArr[20], midCircle[1]-BLOCKSIZE-offsetArr[12]}, "2.5", txtColor, txtSize);
		canUtil.createText(ctx, rl, -1, new Integer[]{midCircle[0]+offsetArr[20], midCircle[1]+BLOCKSIZE+offsetArr[12]}, "2.5", txtColor, txtSize);

		canUtil.createText(ctx, rl, -1, new Integer[]{lCircle[0]+offsetArr[20], lCircle[1]-offsetArr[12]}, "B", txtColor, txtSize);
		canUtil.createText(ctx, rl, -1, new Integer[]{rCircle[0]+offsetArr[20], rCircle[1]+HALFBLOCKSIZE}, "D", txtColor, txtSize);

		insertBaseLine(ctx, canUtil, rl, lx, rx, midCircle[1], new String[]{"A", "C", "6.0"});
		canUtil.createVertex(ctx, rl, -1, vertexColor, topCircle, VERTEXRADIUS);
		canUtil.createVertex(ctx, rl, -1, vertexColor, botCircle, VERTEXRADIUS);
		canUtil.createVertex(ctx, rl, -1, vertexColor, lCircle, VERTEXRADIUS);
		canUtil.createVertex(ctx, rl, -1, vertexColor, rCircle, VERTEXRADIUS);
		canUtil.createVertex(ctx, rl, -1, vertexColor, midCircle, VERTEXRADIUS);



		//3rd part of ans
		insertText(ctx, rl, R.string.showans_t3sc4_inst4, BLOCKSIZE*3, midCircle[1]+BLOCKSIZE*5, false);

		tryby = BLOCKSIZE*37;

		topCircle = new int[]{(lx+rx)/2, tryby};
		botCircle = new int[]{(lx+rx)/2, tryby+BLOCKSIZE*8};
		midCircle = new int[]{topCircle[0], tryby+BLOCKSIZE*4};
		lCircle = new int[]{topCircle[0], midCircle[1]-BLOCKSIZE*2-HALFBLOCKSIZE};
		rCircle = new int[]{topCircle[0], midCircle[1]+BLOCKSIZE*2+HALFBLOCKSIZE};

		ViewHelper.insertTextBulletAt(tryby, BLOCKSIZE, bulletOffset, this, ctx, rl, "4", BLOCKSIZE*3+bulletOffset);
		canUtil.createLine(ctx, rl, new int[][]{topCircle, botCircle}, lineColor, 2);

		canUtil.createLine(ctx, rl, new int[][]{lCircle, new int[]{lx, midCircle[1]}}, lineColor, 2);
		canUtil.createLine(ctx, rl, new int[][]{lCircle, new int[]{rx, midCircle[1]}}, lineColor, 2);
		canUtil.createLine(ctx, rl, new int[][]{rCircle, new int[]{lx, midCircle[1]}}, lineColor, 2);
		canUtil.createLine(ctx, rl, new int[][]{rCircle, new int[]{rx, midCircle[1]}}, lineColor, 2);

		canUtil.createStrokeArc(ctx, rl, new int[]{lx-radius, midCircle[1]-radius}, arcColor, radius, -40, -25);
		canUtil.createStrokeArc(ctx, rl, new int[]{rx-radius, midCircle[1]-radius}, arcColor, radius, -120, -25);

		canUtil.createStrokeArc(ctx, rl, new int[]{lx-radius, midCircle[1]-radius}, arcColor, radius, 40, 25);
		canUtil.createStrokeArc(ctx, rl, new int[]{rx-radius, midCircle[1]-radius}, arcColor, radius, 120, 25);

		canUtil.createStrokeArc(ctx, rl, new int[]{midCircle[0]-r2, midCircle[1]-r2}, arcColor, r2, -75, -30);
		canUtil.createStrokeArc(ctx, rl, new int[]{midCircle[0]-r2, midCircle[1]-r2}, arcColor, r2, 75, 30);

		canUtil.createText(ctx, rl, -1, new Integer[]{midCircle[0]+offsetArr[20], midCircle[1]-offsetArr[18]}, "O", txtColor, txtSize);
		canUtil.createText(ctx, rl, -1, new Integer[]{midCircle[0]+offsetArr[20], midCircle[1]-BLOCKSIZE-offsetArr[12]}, "2.5", txtColor, txtSize);
		canUtil.createText(ctx, rl, -1, new Integer[]{midCircle[0]+offsetArr[20], midCircle[1]+BLOCKSIZE+offsetArr[12]}, "2.5", txtColor, txtSize);

		canUtil.createText(ctx, rl, -1, new Integer[]{lCircle[0]+offsetArr[20], lCircle[1]-offsetArr[12]}, "B", txtColor, txtSize);
		canUtil.createText(ctx, rl, -1, new Integer[]{rCircle[0]+offsetArr[20], rCircle[1]+HALFBLOCKSIZE}, "D", txtColor, txtSize);

		insertBaseLine(ctx, canUtil, rl, lx, rx, midCircle[1], new String[]{"A", "C", "6.0"});
		canUtil.createVertex(ctx, rl, -1, vertexColor, topCircle, VERTEXRADIUS);
		canUtil.createVertex(ctx, rl, -1, vertexColor, botCircle, VERTEXRADIUS);
		canUtil.createVertex(ctx, rl, -1, vertexColor, lCircle, VERTEXRADIUS);
		canUtil.createVertex(ctx, rl, -1, vertexColor, rCircle, VERTEXRADIUS);
		canUtil.createVertex(ctx, rl, -1, vertexColor, midCircle, VERTEXRADIUS);

		insertText(ctx, rl, R.string.showans_t3sc4_inst5, BLOCKSIZE*3, midCircle[1]+BLOCKSIZE*5, true);
	}

	public void showAnsT3Screen5(Context ctx, CanvasResourceUtil canUtil, RelativeLayout rl){
		initAnsOffset(ctx);
		//instruction
		insertText(ctx, rl, R.string.showans_t3sc5_inst1, BLOCKSIZE*3, BLOCKSIZE/2, true);

		int lx = BLOCKSIZE*8;
		int rx = BLOCKSIZE*13;
		int topy = BLOCKSIZE*3;
		int bly = BLOCKSIZE*13;
		int by = BLOCKSIZE*9;
		int radius = BLOCKSIZE*5;

		insertTextBullet(ctx, rl, "1", BLOCKSIZE*3+bulletOffset, topy+bulletOffset);
		insertBaseLine(ctx, canUtil, rl, lx, rx, topy+BLOCKSIZE*2, new String[]{"B", "D", "5.0"});

		insertText(ctx, rl, R.string.showans_t3sc5_inst2, BLOCKSIZE*3, topy+BLOCKSIZE*3, false);
		int[] topCircle = new int[]{(lx+rx)/2, by-offsetArr[16]};
		int[] botCircle = new int[]{(lx+rx)/2, by+BLOCKSIZE*8+offsetArr[16]};
		int[] midCircle = new int[]{(lx+rx)/2, by+BLOCKSIZE*4};
		
		ViewHelper.insertTextBulletAt(by, BLOCKSIZE, bulletOffset, this, ctx, rl, "2", BLOCKSIZE*3+bulletOffset);
		canUtil.createLine(ctx, rl, new int[][]{topCircle, botCircle}, lineColor, 2);
		canUtil.createStrokeArc(ctx, rl, new int[]{lx-radius, bly-radius}, arcColor, radius, -45, -20);
		canUtil.createStrokeArc(ctx, rl, new int[]{rx-radius, bly-radius}, arcColor, radius, -115, -20);

		canUtil.createStrokeArc(ctx, rl, new int[]{lx-radius, bly-radius}, arcColor, radius, 45, 20);
		canUtil.createStrokeArc(ctx, rl, new int[]{rx-radius, bly-radius}, arcColor, radius, 115, 20);
		insertBaseLine(ctx, canUtil, rl, lx, rx, bly, new String[]{"B", "D", "5.0"});

		canUtil.createVertex(ctx, rl, -1, vertexColor, topCircle, VERTEXRADIUS);
		canUtil.createVertex(ctx, rl, -1, vertexColor, botCircle, VERTEXRADIUS);
		canUtil.createVertex(ctx, rl, -1, vertexColor, midCircle, VERTEXRADIUS);
		canUtil.createText(ctx, rl, -1, new Integer[]{midCircle[0]+offsetArr[20], midCircle[1]-offsetArr[18]}, "O", txtColor, txtSize);



		//2nd part of ans
		insertText(ctx, rl, R.string.showans_t3sc5_inst3, BLOCKSIZE*3, bly+BLOCKSIZE*5, false);
		int tryby = BLOCKSIZE*23;

		topCircle = new int[]{(lx+rx)/2, tryby-offsetArr[16]};
		botCircle = new int[]{(lx+rx)/2, tryby+BLOCKSIZE*8+offsetArr[16]};
		midCircle = new int[]{topCircle[0], tryby+BLOCKSIZE*4};
		int[] lCircle = new int[]{topCircle[0], tryby+BLOCKSIZE+HALFBLOCKSIZE};

		ViewHelper.insertTextBulletAt(tryby, BLOCKSIZE, bulletOffset, this, ctx, rl, "3", BLOCKSIZE*3+bulletOffset);
		canUtil.createLine(ctx, rl, new int[][]{topCircle, botCircle}, lineColor, 2);

		canUtil.createLine(ctx, rl, new int[][]{new int[]{lx, midCircle[1]}, lCircle}, lineColor, 2);
		canUtil.createLine(ctx, rl, new int[][]{new int[]{rx, midCircle[1]}, lCircle}, lineColor, 2);

		bly = midCircle[1];
		radius = BLOCKSIZE*5;



		canUtil.createStrokeArc(ctx, rl, new int[]{lx-radius, bly-radius}, arcColor, radius, -45, -20);
		canUtil.createStrokeArc(ctx, rl, new int[]{rx-radius, bly-radius}, arcColor, radius, -115, -20);
		canUtil.createStrokeArc(ctx, rl, new int[]{lx-radius, bly-radius}, arcColor, radius, 45, 20);
		canUtil.createStrokeArc(ctx, rl, new int[]{rx-radius, bly-radius}, arcColor, radius, 115, 20);

		radius = BLOCKSIZE*3+HALFBLOCKSIZE;
		canUtil.createStrokeArc(ctx, rl, new int[]{rx-radius, midCircle[1]-radius}, arcColor, radius, -120, -30);
		insertBaseLine(ctx, canUtil, rl, lx, rx, midCircle[1], new String[]{"B", "D", "5.0"});

		canUtil.createVertex(ctx, rl, -1, vertexColor, topCircle, VERTEXRADIUS);
		canUtil.createVertex(ctx, rl, -1, vertexColor, botCircle, VERTEXRADIUS);
		canUtil.createVertex(ctx, rl, -1, vertexColor, midCircle, VERTEXRADIUS);
		canUtil.createVertex(ctx, rl, -1, vertexColor, lCircle, VERTEXRADIUS);

		canUtil.createText(ctx, rl, -1, new Integer[]{lCircle[0]-HALFBLOCKSIZE, lCircle[1]-offsetArr[12]}, "A", txtColor, txtSize);
		canUtil.createText(ctx, rl, -1, new Integer[]{midCircle[0]+offsetArr[20], midCircle[1]-offsetArr[18]}, "O", txtColor, txtSize);
		canUtil.createText(ctx, rl, -1, new Integer[]{midCircle[0]+BLOCKSIZE+HALFBLOCKSIZE, midCircle[1]-BLOCKSIZE-offsetArr[20]}, "3.5", txtColor, txtSize);
		canUtil.createText(ctx, rl, -1, new Integer[]{ViewHelper.multiplySubtractInteger(BLOCKSIZE, 2, midCircle[0]) , midCircle[1]-BLOCKSIZE-offsetArr[20]}, "3.5", txtColor, txtSize);



		//3rd part of ans
		insertText(ctx, rl, R.string.showans_t3sc5_inst4, BLOCKSIZE*3, midCircle[1]+BLOCKSIZE*5, false);

		tryby = BLOCKSIZE*35;

		int r2 = BLOCKSIZE*4+HALFBLOCKSIZE;

		topCircle = new int[]{(lx+rx)/2, tryby-offsetArr[16]};
		botCircle = new int[]{(lx+rx)/2, tryby+BLOCKSIZE*8+offsetArr[16]};
		midCircle = new int[]{topCircle[0], tryby+BLOCKSIZE*4};
		lCircle = new int[]{topCircle[0], tryby+BLOCKSIZE+HALFBLOCKSIZE};
		int[] rCircle = new int[]{topCircle[0], midCircle[1]+BLOCKSIZE*4-offsetArr[12]};


		ViewHelper.insertTextBulletAt(tryby, BLOCKSIZE, bulletOffset, this, ctx, rl, "4", BLOCKSIZE*3+bulletOffset);
		canUtil.createLine(ctx, rl, new int[][]{topCircle, botCircle}, lineColor, 2);

		canUtil.createLine(ctx, rl, new int[][]{new int[]{lx, midCircle[1]}, lCircle}, lineColor, 2);
		canUtil.createLine(ctx, rl, new int[][]{new int[]{lx, midCircle[1]}, rCircle}, lineColor, 2);
		canUtil.createLine(ctx, rl, new int[][]{new int[]{rx, midCircle[1]}, lCircle}, lineColor, 2);
		canUtil.createLine(ctx, rl, new int[][]{new int[]{rx, midCircle[1]}, rCircle}, lineColor, 2);

		radius = BLOCKSIZE*5;
		bly = midCircle[1];

		canUtil.createStrokeArc(ctx, rl, new int[]{lx-radius, bly-radius}, arcColor, radius, -45, -20);
		canUtil.createStrokeArc(ctx, rl, new int[]{rx-radius, bly-radius}, arcColor, radius, -115, -20);

		canUtil.createStrokeArc(ctx, rl, new int[]{lx-radius, bly-radius}, arcColor, radius, 50, 15);
		canUtil.createStrokeArc(ctx, rl, new int[]{rx-radius, bly-radius}, arcColor, radius, 115, 20);


		//vertical segment arcs
		canUtil.createStrokeArc(ctx, rl, new int[]{rx-(BLOCKSIZE*3+HALFBLOCKSIZE) , midCircle[1]-(BLOCKSIZE*3+HALFBLOCKSIZE)}, arcColor, BLOCKSIZE*3+HALFBLOCKSIZE, -120, -30);
		canUtil.createStrokeArc(ctx, rl, new int[]{rx-r2, midCircle[1]-r2}, arcColor, r2, 120, 15);

		insertBaseLine(ctx, canUtil, rl, lx, rx, midCircle[1], new String[]{"B", "D", "5.0"});

		canUtil.createVertex(ctx, rl, -1, vertexColor, topCircle, VERTEXRADIUS);
		canUtil.createVertex(ctx, rl, -1, vertexColor, botCircle, VERTEXRADIUS);
		canUtil.createVertex(ctx, rl, -1, vertexColor, midCircle, VERTEXRADIUS);
		canUtil.createVertex(ctx, rl, -1, vertexColor, lCircle, VERTEXRADIUS);
		canUtil.createVertex(ctx, rl, -1, vertexColor, rCircle, VERTEXRADIUS);

		canUtil.createText(ctx, rl, -1, new Integer[]{lCircle[0]-HALFBLOCKSIZE, lCircle[1]-offsetArr[12]}, "A", txtColor, txtSize);
		canUtil.createText(ctx, rl, -1, new Integer[]{rCircle[0]+HALFBLOCKSIZE, rCircle[1]-offsetArr[12]}, "C", txtColor, txtSize);
		canUtil.createText(ctx, rl, -1, new Integer[]{midCircle[0]+offsetArr[20], midCircle[1]-offsetArr[18]}, "O", txtColor, txtSize);
		canUtil.createText(ctx, rl, -1, new Integer[]{midCircle[0]+BLOCKSIZE+HALFBLOCKSIZE, midCircle[1]-BLOCKSIZE-offsetArr[20]}, "3.5", txtColor, txtSize);
		canUtil.createText(ctx, rl, -1, new Integer[]{ViewHelper.multiplySubtractInteger(BLOCKSIZE, 2, midCircle[0]) , midCircle[1]-BLOCKSIZE-offsetArr[20]}, "3.5", txtColor, txtSize);
		canUtil.createText(ctx, rl, -1, new Integer[]{midCircle[0]+BLOCKSIZE+HALFBLOCKSIZE, ViewHelper.multiplySubtractInteger(BLOCKSIZE, 2, midCircle[1])}, "4.5", txtColor, txtSize);
		canUtil.createText(ctx, rl, -1, new Integer[]{ViewHelper.multiplySubtractInteger(BLOCKSIZE, 2, midCircle[0]) , ViewHelper.multiplySubtractInteger(BLOCKSIZE, 2, midCircle[1])}, "4.5", txtColor, txtSize);

		insertText(ctx, rl, R.string.showans_t3sc5_inst5, BLOCKSIZE*3, midCircle[1]+BLOCKSIZE*5, false);

		//last instruction
		insertText(ctx, rl, R.string.showans_t3sc5_inst6, BLOCKSIZE*3, midCircle[1]+BLOCKSIZE*7, true);
	}

	public void showAnsT3Screen6(Context context, CanvasResourceUtil cru, RelativeLayout interactionRL) {

		initAnsOffset(context);

		int baseLineLength = 7;

		int sidePad = BLOCKSIZE * (baseLineLength + 6) + HALFBLOCKSIZE;

		int ansTopPos = BLOCKSIZE * 3;

		insertText(context, interactionRL, R.string.showans_t3sc6_inst1, BLOCKSIZE * 3, HALFBLOCKSIZE, true);

		insertTextBullet(context, interactionRL, "1", BLOCKSIZE * 3 + bulletOffset, ansTopPos + bulletOffset);
		insertBaseLine(context, cru, interactionRL, baseLineLength * BLOCKSIZE, sidePad, ansTopPos + BLOCKSIZE * 2, new String[]{"A", "B", "6.5"});

		insertText(context, interactionRL, R.string.showans_t3sc6_inst2, BLOCKSIZE * 3, ansTopPos + BLOCKSIZE * 3, false);

		ansTopPos += BLOCKSIZE * 6;

		ViewHelper.insertTextBulletAt(ansTopPos, BLOCKSIZE, bulletOffset, PracGeoShowAnsClass.this, context, interactionRL, "2", BLOCKSIZE * 3 + bulletOffset);
		cru.createDashedLine(context, interactionRL, -1, new int[][]{{sidePad, ansTopPos + baseLineLength * BLOCKSIZE},
						{sidePad, ansTopPos - BLOCKSIZE}},
				dashLineColor, 2);
		cru.insertRayArrow(context, interactionRL, -90, sidePad, ansTopPos - BLOCKSIZE, -1);
		cru.createText(context, interactionRL, -1, new Integer[]{sidePad + HALFBLOCKSIZE, ansTopPos - BLOCKSIZE - offsetArr[12]}, "X", txtColor, txtSize);


		cru.createStrokeArc(context, interactionRL, new int[]{sidePad - HALFBLOCKSIZE, ansTopPos + baseLineLength * BLOCKSIZE - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 180, 90);
		cru.createText(context, interactionRL, -1, new Integer[]{sidePad - BLOCKSIZE, ansTopPos + baseLineLength * BLOCKSIZE - HALFBLOCKSIZE}, "90\u00B0", txtColor, txtSize);

		insertBaseLine(context, cru, interactionRL, baseLineLength * BLOCKSIZE, sidePad, ansTopPos + baseLineLength * BLOCKSIZE, new String[]{"A", "B", "6.5"});
		insertText(context, interactionRL, R.string.showans_t3sc6_inst3, BLOCKSIZE * 3, ansTopPos + (baseLineLength + 1) * BLOCKSIZE, false);


		ansTopPos += BLOCKSIZE * 11;
		int arcRadius = 6 * BLOCKSIZE + HALFBLOCKSIZE;
		int cPointHandle[] = new int[]{sidePad, ansTopPos + HALFBLOCKSIZE}; // point C

		ViewHelper.insertTextBulletAt(ansTopPos, BLOCKSIZE, bulletOffset, PracGeoShowAnsClass.this, context, interactionRL, "3", BLOCKSIZE * 3 + bulletOffset);
		cru.createDashedLine(context, interactionRL, -1, new int[][]{{sidePad, ansTopPos + baseLineLength * BLOCKSIZE},
						{sidePad, ansTopPos - BLOCKSIZE}},
				dashLineColor, 2);


		cru.createLine(context, interactionRL, new int[][]{{sidePad, ansTopPos + baseLineLength * BLOCKSIZE},
				cPointHandle}, lineColor, 2);

		cru.insertRayArrow(context, interactionRL, -90, sidePad, ansTopPos - BLOCKSIZE, -1);
		cru.createText(context, interactionRL, -1, new Integer[]{sidePad + HALFBLOCKSIZE, ansTopPos - BLOCKSIZE - offsetArr[12]}, "X", txtColor, txtSize);

		cru.createStrokeArc(context, interactionRL, new int[]{sidePad - HALFBLOCKSIZE, ansTopPos + baseLineLength * BLOCKSIZE - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 180, 90);
		cru.createStrokeArc(context, interactionRL, new int[]{sidePad - arcRadius, ansTopPos + baseLineLength * BLOCKSIZE - arcRadius}, arcColor, arcRadius, -80, -20);
		cru.createText(context, interactionRL, -1, new Integer[]{sidePad - BLOCKSIZE, ansTopPos + baseLineLength * BLOCKSIZE - HALFBLOCKSIZE}, "90\u00B0", txtColor, txtSize);
		cru.createText(context, interactionRL, -1, new Integer[]{cPointHandle[0] + HALFBLOCKSIZE, cPointHandle[1] - offsetArr[18]}, "C", txtColor, txtSize);
		cru.createText(context, interactionRL, -1, new Integer[]{cPointHandle[0] + HALFBLOCKSIZE, ViewHelper.multiplySubtractInteger(BLOCKSIZE, 3, cPointHandle[1])}, "6.5", txtColor, txtSize);
		cru.createVertex(context, interactionRL, -1, vertexColor, cPointHandle, VERTEXRADIUS);

		insertBaseLine(context, cru, interactionRL, baseLineLength * BLOCKSIZE, sidePad, ansTopPos + baseLineLength * BLOCKSIZE, new String[]{"A", "B", "6.5"});
		insertText(context, interactionRL, R.string.showans_t3sc6_inst4, BLOCKSIZE * 3, ansTopPos + (baseLineLength + 1) * BLOCKSIZE, false);

		ansTopPos += BLOCKSIZE * 11;
		int lPointHandleArr[] = new int[]{sidePad, ansTopPos + HALFBLOCKSIZE}; // point C on ray X
		int rPointHandleArr[] = new int[]{baseLineLength * BLOCKSIZE, ansTopPos + HALFBLOCKSIZE}; // far end of ray Y

		ViewHelper.insertTextBulletAt(ansTopPos, BLOCKSIZE, bulletOffset, PracGeoShowAnsClass.this, context, interactionRL, "4", BLOCKSIZE * 3 + bulletOffset);
		cru.createDashedLine(context, interactionRL, -1, new int[][]{{sidePad, ansTopPos + baseLineLength * BLOCKSIZE},
						{sidePad, ansTopPos - BLOCKSIZE}},
				dashLineColor, 2);

		cru.createDashedLine(context, interactionRL, -1, new int[][]{lPointHandleArr, {rPointHandleArr[0] - 2 * BLOCKSIZE, rPointHandleArr[1]}}, dashLineColor, 2);
		cru.createLine(context, interactionRL, new int[][]{{sidePad, ansTopPos + baseLineLength * BLOCKSIZE},
				lPointHandleArr}, lineColor, 2);

		cru.insertRayArrow(context, interactionRL, -90, sidePad, ansTopPos - BLOCKSIZE, -1);
		cru.insertRayArrow(context, interactionRL, 180, rPointHandleArr[0] - 2 * BLOCKSIZE, rPointHandleArr[1], -1);

		cru.createText(context, interactionRL, -1, new Integer[]{sidePad + HALFBLOCKSIZE, ansTopPos - BLOCKSIZE - offsetArr[12]}, "X", txtColor, txtSize);
		cru.createText(context, interactionRL, -1, new Integer[]{rPointHandleArr[0] - 2 * BLOCKSIZE - HALFBLOCKSIZE, rPointHandleArr[1] - offsetArr[12]}, "Y", txtColor, txtSize);

		cru.createStrokeArc(context, interactionRL, new int[]{sidePad - HALFBLOCKSIZE, ansTopPos + baseLineLength * BLOCKSIZE - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 180, 90);
		cru.createStrokeArc(context, interactionRL, new int[]{lPointHandleArr[0] - HALFBLOCKSIZE, lPointHandleArr[1] - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 90, 90);
		cru.createStrokeArc(context, interactionRL, new int[]{sidePad - arcRadius, ansTopPos + baseLineLength * BLOCKSIZE - arcRadius}, arcColor, arcRadius, -80, -20);
		cru.createText(context, interactionRL, -1, new Integer[]{sidePad - BLOCKSIZE, ansTopPos + baseLineLength * BLOCKSIZE - HALFBLOCKSIZE}, "90\u00B0", txtColor, txtSize);
		cru.createText(context, interactionRL, -1, new Integer[]{lPointHandleArr[0] - BLOCKSIZE, lPointHandleArr[1] + BLOCKSIZE}, "90\u00B0", txtColor, txtSize);
		cru.createText(context, interactionRL, -1, new Integer[]{lPointHandleArr[0] + HALFBLOCKSIZE, lPointHandleArr[1] - offsetArr[18]}, "C", txtColor, txtSize);

		cru.createText(context, interactionRL, -1, new Integer[]{lPointHandleArr[0] + HALFBLOCKSIZE, ViewHelper.multiplySubtractInteger(BLOCKSIZE, 3, lPointHandleArr[1])}, "6.5", txtColor, txtSize);
		cru.createVertex(context, interactionRL, -1, vertexColor, lPointHandleArr, VERTEXRADIUS);

		insertBaseLine(context, cru, interactionRL, baseLineLength * BLOCKSIZE, sidePad, ansTopPos + baseLineLength * BLOCKSIZE, new String[]{"A", "B", "6.5"});
		insertText(context, interactionRL, R.string.showans_t3sc6_inst5, BLOCKSIZE * 3, ansTopPos + (baseLineLength + 1) * BLOCKSIZE, false);

		ansTopPos += BLOCKSIZE * 11;

		baseLineLength *= 2;

		lPointHandleArr = new int[]{sidePad, ansTopPos + HALFBLOCKSIZE}; // point C on ray X
		int bLPointHandleArr[] = new int[]{baseLineLength * BLOCKSIZE / 2, ansTopPos + HALFBLOCKSIZE}; // point D on ray Z


		ViewHelper.insertTextBulletAt(ansTopPos, BLOCKSIZE, bulletOffset, PracGeoShowAnsClass.this, context, interactionRL, "5", BLOCKSIZE * 3 + bulletOffset);
		cru.createDashedLine(context, interactionRL, -1, new int[][]{{sidePad, ansTopPos + baseLineLength * BLOCKSIZE / 2},
						{sidePad, ansTopPos - BLOCKSIZE}},
				dashLineColor, 2);
		cru.createDashedLine(context, interactionRL, -1, new int[][]{{baseLineLength * BLOCKSIZE / 2, ansTopPos + baseLineLength * BLOCKSIZE / 2},
						{baseLineLength * BLOCKSIZE / 2, ansTopPos - BLOCKSIZE}},
				dashLineColor, 2);
		cru.createDashedLine(context, interactionRL, -1, new int[][]{lPointHandleArr, {bLPointHandleArr[0] - 2 * BLOCKSIZE, bLPointHandleArr[1]}}, dashLineColor, 2);
		cru.createLine(context, interactionRL, new int[][]{{sidePad, ansTopPos + baseLineLength * BLOCKSIZE / 2},
				lPointHandleArr}, lineColor, 2);
		cru.insertRayArrow(context, interactionRL, -90, sidePad, ansTopPos - BLOCKSIZE, -1);
		cru.insertRayArrow(context, interactionRL, 180, bLPointHandleArr[0] - 2 * BLOCKSIZE, bLPointHandleArr[1], -1);
		cru.insertRayArrow(context, interactionRL, -90, baseLineLength * BLOCKSIZE / 2, ansTopPos - BLOCKSIZE, -1);

		cru.createText(context, interactionRL, -1, new Integer[]{sidePad + HALFBLOCKSIZE, ansTopPos - BLOCKSIZE - offsetArr[12]}, "X", txtColor, txtSize);
		cru.createText(context, interactionRL, -1, new Integer[]{bLPointHandleArr[0] - 2 * BLOCKSIZE - HALFBLOCKSIZE, bLPointHandleArr[1] - offsetArr[12]}, "Y", txtColor, txtSize);
		cru.createText(context, interactionRL, -1, new Integer[]{baseLineLength * BLOCKSIZE / 2 + HALFBLOCKSIZE, ansTopPos - BLOCKSIZE - offsetArr[12]}, "Z", txtColor, txtSize);

		cru.createStrokeArc(context, interactionRL, new int[]{sidePad - HALFBLOCKSIZE, ansTopPos + baseLineLength * BLOCKSIZE / 2 - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 180, 90);
		cru.createStrokeArc(context, interactionRL, new int[]{baseLineLength * BLOCKSIZE / 2 - HALFBLOCKSIZE, ansTopPos + baseLineLength * BLOCKSIZE / 2 - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 0, -90);
		cru.createStrokeArc(context, interactionRL, new int[]{lPointHandleArr[0] - HALFBLOCKSIZE, lPointHandleArr[1] - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 90, 90);
		cru.createStrokeArc(context, interactionRL, new int[]{sidePad - arcRadius, ansTopPos + baseLineLength * BLOCKSIZE / 2 - arcRadius}, arcColor, arcRadius, -80, -20);
		cru.createText(context, interactionRL, -1, new Integer[]{sidePad - BLOCKSIZE, ansTopPos + baseLineLength * BLOCKSIZE / 2 - HALFBLOCKSIZE}, "90\u00B0", txtColor, txtSize);
		cru.createText(context, interactionRL, -1, new Integer[]{baseLineLength * BLOCKSIZE / 2 + offsetArr[36], ansTopPos + baseLineLength * BLOCKSIZE / 2 - HALFBLOCKSIZE}, "90\u00B0", txtColor, txtSize);

		cru.createText(context, interactionRL, -1, new Integer[]{lPointHandleArr[0] - BLOCKSIZE, lPointHandleArr[1] + BLOCKSIZE}, "90\u00B0", txtColor, txtSize);
		cru.createText(context, interactionRL, -1, new Integer[]{lPointHandleArr[0] + HALFBLOCKSIZE, lPointHandleArr[1] - offsetArr[18]}, "C", txtColor, txtSize);
		cru.createText(context, interactionRL, -1, new Integer[]{bLPointHandleArr[0] - HALFBLOCKSIZE, lPointHandleArr[1] - offsetArr[18]}, "D", txtColor, txtSize);

		cru.createText(context, interactionRL, -1, new Integer[]{lPointHandleArr[0] + HALFBLOCKSIZE, ViewHelper.multiplySubtractInteger(BLOCKSIZE, 3, lPointHandleArr[1])}, "6.5", txtColor, txtSize);
		cru.createVertex(context, interactionRL, -1, vertexColor, lPointHandleArr, VERTEXRADIUS);
		cru.createVertex(context, interactionRL, -1, vertexColor, bLPointHandleArr, VERTEXRADIUS);

		insertBaseLine(context, cru, interactionRL, baseLineLength * BLOCKSIZE / 2, sidePad, ansTopPos + baseLineLength * BLOCKSIZE / 2, new String[]{"A", "B", "6.5"});
		insertText(context, interactionRL, R.string.showans_t3sc6_inst6, BLOCKSIZE * 3, ansTopPos + baseLineLength * BLOCKSIZE / 2 + BLOCKSIZE, false);

		ansTopPos += BLOCKSIZE * 11;

		lPointHandleArr = new int[]{sidePad, ansTopPos + HALFBLOCKSIZE}; // point C on ray X
		bLPointHandleArr = new int[]{baseLineLength * BLOCKSIZE / 2, ansTopPos + HALFBLOCKSIZE}; // point D on ray Z


		ViewHelper.insertTextBulletAt(ansTopPos, BLOCKSIZE, bulletOffset, PracGeoShowAnsClass.this, context, interactionRL, "6", BLOCKSIZE * 3 + bulletOffset);
		cru.createDashedLine(context, interactionRL, -1, new int[][]{{sidePad, ansTopPos + baseLineLength * BLOCKSIZE / 2},
						{sidePad, ansTopPos - BLOCKSIZE}},
				dashLineColor, 2);
		cru.createDashedLine(context, interactionRL, -1, new int[][]{{baseLineLength * BLOCKSIZE / 2, ansTopPos + baseLineLength * BLOCKSIZE / 2},
						{baseLineLength * BLOCKSIZE / 2, ansTopPos - BLOCKSIZE}},
				dashLineColor, 2);
		cru.createDashedLine(context, interactionRL, -1, new int[][]{lPointHandleArr, {bLPointHandleArr[0] - 2 * BLOCKSIZE, bLPointHandleArr[1]}}, dashLineColor, 2);
		cru.createLine(context, interactionRL, new int[][]{{sidePad, ansTopPos + baseLineLength * BLOCKSIZE / 2},
				lPointHandleArr}, lineColor, 2);
		cru.createLine(context, interactionRL, new int[][]{{baseLineLength * BLOCKSIZE / 2, ansTopPos + baseLineLength * BLOCKSIZE / 2},
				bLPointHandleArr}, lineColor, 2);
		cru.createLine(context, interactionRL, new int[][]{lPointHandleArr, bLPointHandleArr}, lineColor, 2);

		cru.insertRayArrow(context, interactionRL, -90, sidePad, ansTopPos - BLOCKSIZE, -1);
		cru.insertRayArrow(context, interactionRL, 180, bLPointHandleArr[0] - 2 * BLOCKSIZE, bLPointHandleArr[1], -1);
		cru.insertRayArrow(context, interactionRL, -90, baseLineLength * BLOCKSIZE / 2, ansTopPos - BLOCKSIZE, -1);

		cru.createText(context, interactionRL, -1, new Integer[]{sidePad + HALFBLOCKSIZE, ansTopPos - BLOCKSIZE - offsetArr[12]}, "X", txtColor, txtSize);
		cru.createText(context, interactionRL, -1, new Integer[]{bLPointHandleArr[0] - 2 * BLOCKSIZE - HALFBLOCKSIZE, bLPointHandleArr[1] - offsetArr[12]}, "Y", txtColor, txtSize);
		cru.createText(context, interactionRL, -1, new Integer[]{baseLineLength * BLOCKSIZE / 2 + HALFBLOCKSIZE, ansTopPos - BLOCKSIZE - offsetArr[12]}, "Z", txtColor, txtSize);

		cru.createStrokeArc(context, interactionRL, new int[]{sidePad - HALFBLOCKSIZE, ansTopPos + baseLineLength * BLOCKSIZE / 2 - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 180, 90);
		cru.createStrokeArc(context, interactionRL, new int[]{baseLineLength * BLOCKSIZE / 2 - HALFBLOCKSIZE, ansTopPos + baseLineLength * BLOCKSIZE / 2 - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 0, -90);
		cru.createStrokeArc(context, interactionRL, new int[]{lPointHandleArr[0] - HALFBLOCKSIZE, lPointHandleArr[1] - HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 90, 90);
		cru.createStrokeArc(context, interactionRL, new int[]{sidePad - arcRadius, ansTopPos + baseLineLength * BLOCKSIZE / 2 - arcRadius}, arcColor, arcRadius, -80, -20);
		cru.createText(context, interactionRL, -1, new Integer[]{sidePad - BLOCKSIZE, ansTopPos + baseLineLength * BLOCKSIZE / 2 - HALFBLOCKSIZE}, "90\u00B0", txtColor, txtSize);
		cru.createText(context, interactionRL, -1, new Integer[]{baseLineLength * BLOCKSIZE / 2 + offsetArr[36], ansTopPos + baseLineLength * BLOCKSIZE / 2 - HALFBLOCKSIZE}, "90\u00B0", txtColor, txtSize);

		cru.createText(context, interactionRL, -1, new Integer[]{lPointHandleArr[0] - BLOCKSIZE, lPointHandleArr[1] + BLOCKSIZE}, "90\u00B0", txtColor, txtSize);
		cru.createText(context, interactionRL, -1, new Integer[]{lPointHandleArr[0] + HALFBLOCKSIZE, lPointHandleArr[1] - offsetArr[18]}, "C", txtColor, txtSize);
		cru.createText(context, interactionRL, -1, new Integer[]{bLPointHandleArr[0] - HALFBLOCKSIZE, lPointHandleArr[1] - offsetArr[18]}, "D", txtColor, txtSize);

		cru.createText(context, interactionRL, -1, new Integer[]{lPointHandleArr[0] + HALFBLOCKSIZE, ViewHelper.multiplySubtractInteger(BLOCKSIZE, 3, lPointHandleArr[1])}, "6.5", txtColor, txtSize);
		cru.createVertex(context, interactionRL, -1, vertexColor, lPointHandleArr, VERTEXRADIUS);
		cru.createVertex(context, interactionRL, -1, vertexColor, bLPointHandleArr, VERTEXRADIUS);


		insertBaseLine(context, cru, interactionRL, baseLineLength * BLOCKSIZE / 2, sidePad, ansTopPos + baseLineLength * BLOCKSIZE / 2, new String[]{"A", "B", "6.5"});
		insertText(context, interactionRL, R.string.showans_t3sc6_inst7, BLOCKSIZE * 3, ansTopPos + baseLineLength * BLOCKSIZE / 2 + BLOCKSIZE, false);

		insertText(context, interactionRL, R.string.showans_t3sc6_inst8, BLOCKSIZE * 3, ansTopPos + baseLineLength * BLOCKSIZE / 2 + BLOCKSIZE * 2, true);


	}

	public void showAnsT3Screen7 (Context ctx, CanvasResourceUtil canvasUtil, RelativeLayout interactionPannel)
	{
		initAnsOffset (ctx);

		insertText (ctx, interactionPannel, R.string.showans_t3sc7_inst1, BLOCKSIZE*3, (BLOCKSIZE/2), true);
		insertTextBullet(ctx, interactionPannel, "1", (BLOCKSIZE*3) + bulletOffset, (BLOCKSIZE*3) + bulletOffset);

		int base_startX = BLOCKSIZE*6;
		int base_endX = BLOCKSIZE*14;
		int base_Y = BLOCKSIZE*3 + BLOCKSIZE*2;
		int basestr_xCordinate = base_endX - base_startX;

		String str[] = {"A", "C", "8.0"};
		insertBaseLine(ctx, canvasUtil, interactionPannel, base_startX, base_endX, base_Y, str);

		insertText(ctx, interactionPannel, R.string.showans_t3sc7_inst2, BLOCKSIZE*3, BLOCKSIZE*3 + BLOCKSIZE*3, false);


		base_Y = BLOCKSIZE*6 + BLOCKSIZE*3;
		int[] pt1 = {(base_endX + base_startX)/2, base_Y - HALFBLOCKSIZE};
		int[] pt2 = {(base_endX + base_startX)/2, base_Y + BLOCKSIZE*8 + HALFBLOCKSIZE};
		int radius = BLOCKSIZE*6;

		//Add the annotation
		ViewHelper.insertTextBulletAt(base_Y, BLOCKSIZE, bulletOffset, this, ctx, interactionPannel, "2", (BLOCKSIZE*3 + bulletOffset));

		//Add the arc cordinates
		int[] rightArcCord = {base_startX - radius, base_Y + BLOCKSIZE*4 - radius};
		int[] rightArcAtAngleCord = {rightArcCord[0] + basestr_xCordinate, rightArcCord[1]};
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
		int angRadius = BLOCKSIZE*2 + HALFBLOCKSIZE;
		pt1 = new int[]{(base_endX + base_startX)/2, base_Y - HALFBLOCKSIZE};
		pt2 = new int[]{(base_endX + base_startX)/2, base_Y + BLOCKSIZE*8 + HALFBLOCKSIZE};
		int[] pt3 = new int[]{(base_endX + base_startX)/2, base_Y + BLOCKSIZE*4};

		int[] pt4 = new int[]{(base_endX + base_startX)/2, base_Y +BLOCKSIZE*4 - BLOCKSIZE*2 - HALFBLOCKSIZE};
		int[] pt5 = new int[]{(base_endX + base_startX)/2, base_Y +BLOCKSIZE*4 + + BLOCKSIZE*2 + HALFBLOCKSIZE};

		//Add the annotation
		ViewHelper.insertTextBulletAt(base_Y, BLOCKSIZE, bulletOffset, this, ctx, interactionPannel, "3", (BLOCKSIZE*3 + bulletOffset));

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
		ViewHelper.insertTextBulletAt(base_Y, BLOCKSIZE, bulletOffset, this, ctx, interactionPannel, "4", (BLOCKSIZE*3 + bulletOffset));

		//Add the line cordinates

		line = new int[][]{pt1,pt2};
		canvasUtil.createLine(ctx, interactionPannel, line, lineColor, 2);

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
