package com.bradenor.dalbetro.interaction.g08.s01.l04.commonclasses;

import android.content.Context;
import android.widget.RelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;

/**
 * Draws the worked answer for a triangle construction onto a RelativeLayout. Every position is a
 * multiple of BLOCKSIZE, nudged by entries of offsetArr.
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
    
    
    ////////////////////////////////////////////////
    // TABLE 1
    ////////////////////////////////////////////////
	public void showAnsT1Screen8(Context ctx, CanvasResourceUtil crUtil, RelativeLayout ll)  
	{
		// Every position below reads offsetArr or bulletOffset, so this call stays ahead of all
		// drawing.
		initAnsOffset(ctx);

		int x1, x2, y, top;
		
		/////// DESCRIPTION TEXT
		insertText(ctx, ll, R.string.showans_t1sc8_inst1, BLOCKSIZE*3, BLOCKSIZE/2, true);
		
		x1 = BLOCKSIZE*8;
		// The base runs from 8 to 14.5 blocks, a gap of 6.5 blocks that matches the "6.5" label.
		// For example, BLOCKSIZE 40 gives 320 and 580, which are 260 apart.
		x2 = BLOCKSIZE/2+BLOCKSIZE*14;
		y = BLOCKSIZE*2+BLOCKSIZE*2;
		
		insertTextBullet(ctx, ll, "1", BLOCKSIZE*3 + bulletOffset, BLOCKSIZE*2 + bulletOffset);
		
		// BOTTOM LINE
		insertBaseLine(ctx, crUtil, ll, x1, x2, y, new String[]{"D", "B", "6.5"});
		
		//////// DESCRIPTION TEXT
		insertText(ctx, ll, R.string.showans_t1sc8_inst2, BLOCKSIZE*3, BLOCKSIZE*3+BLOCKSIZE*2, false);
		
		int r = BLOCKSIZE;
		// This radius is 3.5 blocks, matching the "3.5" label. The r/2 uses integer division, so
		// an odd BLOCKSIZE loses half a pixel: 25 gives 12+75=87 rather than 87.5.
		int smallArcRadius = r/2+r*3;
		// This radius is 5 blocks, matching the "5.0" label. Changing either radius or the base
		// gap means moving C, A and their labels by hand.
		int largeArcRadius = 5*r;
		// The step tops at 2, 7, 14, 23 and 34 blocks leave room for the description rows between
		// steps. The gaps widen where a step carries more text.
		top = BLOCKSIZE*7;
		insertTextBullet(ctx, ll, "2", BLOCKSIZE*3 + bulletOffset, top + bulletOffset);
		
		// base line sits four blocks below the bullet row
		y = top+BLOCKSIZE*4;
		
		// BOTTOM LINE
		insertBaseLine(ctx, crUtil, ll, x1, x2, y, new String[]{"D", "B", "6.5"});
		
		// Arc from D
		crUtil.createStrokeArc(ctx, ll, new int[]{x1 - smallArcRadius, y - smallArcRadius}, arcColor, smallArcRadius, -35, -30);
		
		// Arc from B
		crUtil.createStrokeArc(ctx, ll, new int[]{x2 - largeArcRadius, y - largeArcRadius}, arcColor, largeArcRadius, -160, 30);
		
		// C is placed at a fixed grid point, not computed from the arcs. The true intersection
		// lies about 2.27 blocks right of D and 2.66 blocks above the base. The grid puts it 2
		// blocks right and 3 blocks above, and offsetArr corrects the difference.
		crUtil.createVertex(ctx, ll, -1, vertexColor, new int[]{BLOCKSIZE*10+offsetArr[12], top+BLOCKSIZE+offsetArr[14]}, VERTEXRADIUS);
		crUtil.createText(ctx, ll, -1, new Integer[]{BLOCKSIZE*10+offsetArr[6], top+BLOCKSIZE}, "C", txtColor, txtSize);		
		
		//////// DESCRIPTION TEXT
		insertText(ctx, ll, R.string.showans_t1sc8_inst3, BLOCKSIZE*3, BLOCKSIZE*5+top, false);
		
		top = BLOCKSIZE*14;
		insertTextBullet(ctx, ll, "3", BLOCKSIZE*3 + bulletOffset, top + bulletOffset);
		
		// Each step redraws the whole figure at its own top, so every snapshot stands on its own.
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
		
		crUtil.createText(ctx, ll, -1, new Integer[]{BLOCKSIZE*10+offsetArr[6], top+BLOCKSIZE}, "C", txtColor, txtSize);
		
		// These side labels must agree with the arc radii used from D and B.
		crUtil.createText(ctx, ll, -1, new Integer[]{offsetArr[18]+x1, BLOCKSIZE*2+top+offsetArr[16]}, "3.5", txtColor, txtSize);
		
		crUtil.createText(ctx, ll, -1, new Integer[]{BLOCKSIZE*12+offsetArr[4], BLOCKSIZE*2+top+offsetArr[16]}, "5.0", txtColor, txtSize);
		
		// BOTTOM LINE
		insertBaseLine(ctx, crUtil, ll, x1, x2, y, new String[]{"D", "B", "6.5"});
		
		//////// DESCRIPTION TEXT
		insertText(ctx, ll, R.string.showans_t1sc8_inst4, BLOCKSIZE*3, BLOCKSIZE*5+top, false);

		insertText(ctx, ll, R.string.showans_t1sc8_inst5, BLOCKSIZE*3, BLOCKSIZE*7+top, true);
		
		top = BLOCKSIZE*23;
		insertTextBullet(ctx, ll, "4", BLOCKSIZE*3 + bulletOffset, top + bulletOffset);
		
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
		
		crUtil.createText(ctx, ll, -1, new Integer[]{BLOCKSIZE*10+offsetArr[6], top+BLOCKSIZE}, "C", txtColor, txtSize);
		
		crUtil.createText(ctx, ll, -1, new Integer[]{offsetArr[18]+x1, BLOCKSIZE*2+top+offsetArr[16]}, "3.5", txtColor, txtSize);
		
		crUtil.createText(ctx, ll, -1, new Integer[]{BLOCKSIZE*12+offsetArr[4], BLOCKSIZE*2+top+offsetArr[16]}, "5.0", txtColor, txtSize);

		// Arc from D, below the base line
		crUtil.createStrokeArc(ctx, ll, new int[]{x1 - largeArcRadius, y - largeArcRadius}, arcColor, largeArcRadius, 16, 20);
		
		// Arc from B, below the base line
		crUtil.createStrokeArc(ctx, ll, new int[]{x2 - smallArcRadius, y - smallArcRadius}, arcColor, smallArcRadius, 120, 30);
		
		// Vertex A
		crUtil.createVertex(ctx, ll, -1, vertexColor, new int[]{BLOCKSIZE*12+offsetArr[12], BLOCKSIZE*7+top-offsetArr[16]}, VERTEXRADIUS);
		
		// A mirrors C below the base, with the radii swapped between D and B. The vertex subtracts
		// offsetArr[16] while the label adds it, so the two sit on opposite sides.
		crUtil.createText(ctx, ll, -1, new Integer[]{BLOCKSIZE*12+offsetArr[6], BLOCKSIZE*7+top+offsetArr[16]}, "A", txtColor, txtSize);
		
		// BOTTOM LINE
		insertBaseLine(ctx, crUtil, ll, x1, x2, y, new String[]{"D", "B", "6.5"});
		
		//////// DESCRIPTION TEXT
		insertText(ctx, ll, R.string.showans_t1sc8_inst6, BLOCKSIZE*3, BLOCKSIZE*8+top, false);
		
		insertText(ctx, ll, R.string.showans_t1sc8_inst7, BLOCKSIZE*3, BLOCKSIZE*8+top+offsetArr[24], false);
		
		top = BLOCKSIZE*34;
		insertTextBullet(ctx, ll, "5", BLOCKSIZE*3 + bulletOffset, top + bulletOffset);
		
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
		
		crUtil.createText(ctx, ll, -1, new Integer[]{BLOCKSIZE*10+offsetArr[6], top+BLOCKSIZE}, "C", txtColor, txtSize);
		
		crUtil.createText(ctx, ll, -1, new Integer[]{offsetArr[18]+x1, BLOCKSIZE*2+top+offsetArr[16]}, "3.5", txtColor, txtSize);
		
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
		
		crUtil.createText(ctx, ll, -1, new Integer[]{BLOCKSIZE*12+offsetArr[6], BLOCKSIZE*7+top+offsetArr[16]}, "A", txtColor, txtSize);
		
		// Below the base the lengths swap sides, 5.0 by D and 3.5 by B, because A used the other
		// radius from each end.
		crUtil.createText(ctx, ll, -1, new Integer[]{BLOCKSIZE*9+offsetArr[16], BLOCKSIZE*5+top+offsetArr[24]}, "5.0", txtColor, txtSize);
				
		crUtil.createText(ctx, ll, -1, new Integer[]{BLOCKSIZE*13+offsetArr[26], BLOCKSIZE*5+top+offsetArr[24]}, "3.5", txtColor, txtSize);
		
		// BOTTOM LINE
		insertBaseLine(ctx, crUtil, ll, x1, x2, y, new String[]{"D", "B", "6.5"});

		//////// DESCRIPTION TEXT
		insertText(ctx, ll, R.string.showans_t1sc8_inst8, BLOCKSIZE*3, BLOCKSIZE*8+top, false);
		
		insertText(ctx, ll, R.string.showans_t1sc8_inst9, BLOCKSIZE*3, BLOCKSIZE*10+top-offsetArr[24], true);
	}


}
