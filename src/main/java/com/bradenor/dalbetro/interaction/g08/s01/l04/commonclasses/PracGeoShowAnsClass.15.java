package com.bradenor.dalbetro.interaction.g08.s01.l04.commonclasses;

import android.content.Context;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;

/**
 * Draws the worked answers for the lesson's construction screens into a RelativeLayout. Positions
 * are multiples of BLOCKSIZE, and one block stands for one unit of the drawn lengths.
 */
public class PracGeoShowAnsClass {

	public final int 	BLOCKSIZE;
	public final int 	HALFBLOCKSIZE;
	public final int	VERTEXRADIUS;

	public 	int txtColor;
	public 	int txtSize;

	public 	int lineColor;
	public 	int arcColor;
	public 	int vertexColor;
	
	public  	int[] offsetArr;
	public 	int bulletOffset;






	//***********************************************************
	//********************LESSON SHOW ANSWER FUNCTIONS*************
	//***********************************************************

	public void showAnsT3Screen4(Context ctx, CanvasResourceUtil canUtil, RelativeLayout rl){
		// Runs before any offsetArr lookup in this method.
		initAnsOffset(ctx);
		//instruction
		insertText(ctx, rl, R.string.showans_t3sc4_inst1, BLOCKSIZE*3, BLOCKSIZE/2, true);

		// lx and rx are 6 blocks apart, which matches the "6.0" label on AC.
		int lx = BLOCKSIZE*7;
		int rx = BLOCKSIZE*13;
		int topy = BLOCKSIZE*3;
		int bly = BLOCKSIZE*13;
		int by = BLOCKSIZE*9;
		// The radius of 5 blocks is more than half of AC (3), so the arcs from A and C meet. They
		// meet sqrt(25 - 9) = 4 blocks above and below the base.
		int radius = BLOCKSIZE*5;

		insertTextBullet(ctx, rl, "1", BLOCKSIZE*3+bulletOffset, topy+bulletOffset);
		insertBaseLine(ctx, canUtil, rl, lx, rx, topy+BLOCKSIZE*2, new String[]{"A", "C", "6.0"});

		insertText(ctx, rl, R.string.showans_t3sc4_inst2, BLOCKSIZE*3, topy+BLOCKSIZE*3, false);
		// The top point is at by = 9B, which is bly - 4B. The bottom point is 8B lower, at 17B.
		// Both are the arc crossings on the perpendicular bisector.
		int[] topCircle = new int[]{(lx+rx)/2, by};
		int[] botCircle = new int[]{(lx+rx)/2, by+BLOCKSIZE*8};
		
		ViewHelper.createBulletLabel(by, BLOCKSIZE, bulletOffset, this, ctx, rl, "2", BLOCKSIZE*3+bulletOffset);
		// The box corner is the centre minus the radius, so this arc is centred on A. The crossing
		// lies about 53 degrees from A (atan(4/3)), inside -40..-65. Seen from C it lies at about
		// -127, inside -120..-145.
		canUtil.createStrokeArc(ctx, rl, new int[]{lx-radius, bly-radius}, arcColor, radius, -40, -25);
		canUtil.createStrokeArc(ctx, rl, new int[]{rx-radius, bly-radius}, arcColor, radius, -120, -25);

		// The same pair mirrored below the base, at +53 and +127 degrees.
		canUtil.createStrokeArc(ctx, rl, new int[]{lx-radius, bly-radius}, arcColor, radius, 40, 25);
		canUtil.createStrokeArc(ctx, rl, new int[]{rx-radius, bly-radius}, arcColor, radius, 120, 25);

		canUtil.createVertex(ctx, rl, -1, vertexColor, topCircle, VERTEXRADIUS);
		canUtil.createVertex(ctx, rl, -1, vertexColor, botCircle, VERTEXRADIUS);

		insertBaseLine(ctx, canUtil, rl, lx, rx, bly, new String[]{"A", "C", "6.0"});


		//2nd part of ans

		insertText(ctx, rl, R.string.showans_t3sc4_inst3, BLOCKSIZE*3, bly+BLOCKSIZE*5, false);
		int tryby = BLOCKSIZE*23;

		// r2 of 2.5 blocks puts B and D 2.5 units from O, which matches the "2.5" labels. The
		// diagonals are then 6 and 5.
		int r2 = BLOCKSIZE*2+HALFBLOCKSIZE;		
		topCircle = new int[]{(lx+rx)/2, tryby};
		botCircle = new int[]{(lx+rx)/2, tryby+BLOCKSIZE*8};
		// O sits on this figure's base line, 4 blocks below the top point and 4 above the bottom
		// one.
		int[] midCircle = new int[]{topCircle[0], tryby+BLOCKSIZE*4};
		// lCircle is above O and is labelled B. rCircle is below O and is labelled D.
		int[] lCircle = new int[]{topCircle[0], midCircle[1]-BLOCKSIZE*2-HALFBLOCKSIZE};
		int[] rCircle = new int[]{topCircle[0], midCircle[1]+BLOCKSIZE*2+HALFBLOCKSIZE};

		ViewHelper.createBulletLabel(tryby, BLOCKSIZE, bulletOffset, this, ctx, rl, "3", BLOCKSIZE*3+bulletOffset);
		canUtil.createLine(ctx, rl, new int[][]{topCircle, botCircle}, lineColor, 2);


		canUtil.createStrokeArc(ctx, rl, new int[]{lx-radius, midCircle[1]-radius}, arcColor, radius, -40, -25);
		canUtil.createStrokeArc(ctx, rl, new int[]{rx-radius, midCircle[1]-radius}, arcColor, radius, -120, -25);

		canUtil.createStrokeArc(ctx, rl, new int[]{lx-radius, midCircle[1]-radius}, arcColor, radius, 40, 25);
		canUtil.createStrokeArc(ctx, rl, new int[]{rx-radius, midCircle[1]-radius}, arcColor, radius, 120, 25);

		// These arcs around O span -75..-105 and 75..105, so they cross the vertical straight
		// above and below O.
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

		// 37B keeps the same 14-block step between figures as 9B to 23B.
		tryby = BLOCKSIZE*37;

		topCircle = new int[]{(lx+rx)/2, tryby};
		botCircle = new int[]{(lx+rx)/2, tryby+BLOCKSIZE*8};
		midCircle = new int[]{topCircle[0], tryby+BLOCKSIZE*4};
		lCircle = new int[]{topCircle[0], midCircle[1]-BLOCKSIZE*2-HALFBLOCKSIZE};
		rCircle = new int[]{topCircle[0], midCircle[1]+BLOCKSIZE*2+HALFBLOCKSIZE};

		ViewHelper.createBulletLabel(tryby, BLOCKSIZE, bulletOffset, this, ctx, rl, "4", BLOCKSIZE*3+bulletOffset);
		canUtil.createLine(ctx, rl, new int[][]{topCircle, botCircle}, lineColor, 2);

		// The four sides join B and D to A and C.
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

		// lx and rx are 5 blocks apart, which matches the "5.0" label on BD.
		int lx = BLOCKSIZE*8;
		int rx = BLOCKSIZE*13;
		int topy = BLOCKSIZE*3;
		int bly = BLOCKSIZE*13;
		int by = BLOCKSIZE*9;
		int radius = BLOCKSIZE*5;

		insertTextBullet(ctx, rl, "1", BLOCKSIZE*3+bulletOffset, topy+bulletOffset);
		insertBaseLine(ctx, canUtil, rl, lx, rx, topy+BLOCKSIZE*2, new String[]{"B", "D", "5.0"});

		insertText(ctx, rl, R.string.showans_t3sc5_inst2, BLOCKSIZE*3, topy+BLOCKSIZE*3, false);
		// Arcs of radius 5 over a base of 5 meet sqrt(25 - 6.25), about 4.33 blocks, from the
		// base. The line's ends therefore go offsetArr[16] beyond 4 blocks.
		int[] topCircle = new int[]{(lx+rx)/2, by-offsetArr[16]};
		int[] botCircle = new int[]{(lx+rx)/2, by+BLOCKSIZE*8+offsetArr[16]};
		int[] midCircle = new int[]{(lx+rx)/2, by+BLOCKSIZE*4};
		
		ViewHelper.createBulletLabel(by, BLOCKSIZE, bulletOffset, this, ctx, rl, "2", BLOCKSIZE*3+bulletOffset);
		canUtil.createLine(ctx, rl, new int[][]{topCircle, botCircle}, lineColor, 2);
		// The crossings are about 60 degrees from B (atan(4.33 / 2.5)). That is inside -45..-65,
		// and from D inside -115..-135.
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
		// A sits 2.5 blocks above O. A 3.5-block arc from D meets the bisector sqrt(12.25 - 6.25),
		// about 2.45 blocks, above O.
		int[] lCircle = new int[]{topCircle[0], tryby+BLOCKSIZE+HALFBLOCKSIZE};

		ViewHelper.createBulletLabel(tryby, BLOCKSIZE, bulletOffset, this, ctx, rl, "3", BLOCKSIZE*3+bulletOffset);
		canUtil.createLine(ctx, rl, new int[][]{topCircle, botCircle}, lineColor, 2);

		canUtil.createLine(ctx, rl, new int[][]{new int[]{lx, midCircle[1]}, lCircle}, lineColor, 2);
		canUtil.createLine(ctx, rl, new int[][]{new int[]{rx, midCircle[1]}, lCircle}, lineColor, 2);

		// These are moved to this figure's base so the four B/D arcs below keep the same form as
		// in the first figure.
		bly = midCircle[1];
		radius = BLOCKSIZE*5;



		canUtil.createStrokeArc(ctx, rl, new int[]{lx-radius, bly-radius}, arcColor, radius, -45, -20);
		canUtil.createStrokeArc(ctx, rl, new int[]{rx-radius, bly-radius}, arcColor, radius, -115, -20);
		canUtil.createStrokeArc(ctx, rl, new int[]{lx-radius, bly-radius}, arcColor, radius, 45, 20);
		canUtil.createStrokeArc(ctx, rl, new int[]{rx-radius, bly-radius}, arcColor, radius, 115, 20);

		// The radius becomes 3.5 blocks for the arc from D. Its span -120..-150 holds A's
		// direction from D, about -135.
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
		canUtil.createText(ctx, rl, -1, new Integer[]{ViewHelper.blockOffsetX(BLOCKSIZE, 2, midCircle[0]) , midCircle[1]-BLOCKSIZE-offsetArr[20]}, "3.5", txtColor, txtSize);



		//3rd part of ans
		insertText(ctx, rl, R.string.showans_t3sc5_inst4, BLOCKSIZE*3, midCircle[1]+BLOCKSIZE*5, false);

		tryby = BLOCKSIZE*35;

		// The radius becomes 4.5 blocks for the arc from D to C.
		int r2 = BLOCKSIZE*4+HALFBLOCKSIZE;

		topCircle = new int[]{(lx+rx)/2, tryby-offsetArr[16]};
		botCircle = new int[]{(lx+rx)/2, tryby+BLOCKSIZE*8+offsetArr[16]};
		midCircle = new int[]{topCircle[0], tryby+BLOCKSIZE*4};
		lCircle = new int[]{topCircle[0], tryby+BLOCKSIZE+HALFBLOCKSIZE};
		// C is placed 4 blocks less offsetArr[12] below O. A 4.5-block arc from D meets the
		// bisector sqrt(20.25 - 6.25), about 3.74 blocks, below O.
		int[] rCircle = new int[]{topCircle[0], midCircle[1]+BLOCKSIZE*4-offsetArr[12]};


		ViewHelper.createBulletLabel(tryby, BLOCKSIZE, bulletOffset, this, ctx, rl, "4", BLOCKSIZE*3+bulletOffset);
		canUtil.createLine(ctx, rl, new int[][]{topCircle, botCircle}, lineColor, 2);

		canUtil.createLine(ctx, rl, new int[][]{new int[]{lx, midCircle[1]}, lCircle}, lineColor, 2);
		canUtil.createLine(ctx, rl, new int[][]{new int[]{lx, midCircle[1]}, rCircle}, lineColor, 2);
		canUtil.createLine(ctx, rl, new int[][]{new int[]{rx, midCircle[1]}, lCircle}, lineColor, 2);
		canUtil.createLine(ctx, rl, new int[][]{new int[]{rx, midCircle[1]}, rCircle}, lineColor, 2);

		// This resets the radius to 5 blocks, because the second figure left it at 3.5.
		radius = BLOCKSIZE*5;
		bly = midCircle[1];

		canUtil.createStrokeArc(ctx, rl, new int[]{lx-radius, bly-radius}, arcColor, radius, -45, -20);
		canUtil.createStrokeArc(ctx, rl, new int[]{rx-radius, bly-radius}, arcColor, radius, -115, -20);

		// This arc starts at 50 and sweeps 15 instead of 45 and 20. It still holds the 60-degree
		// crossing.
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
		canUtil.createText(ctx, rl, -1, new Integer[]{ViewHelper.blockOffsetX(BLOCKSIZE, 2, midCircle[0]) , midCircle[1]-BLOCKSIZE-offsetArr[20]}, "3.5", txtColor, txtSize);
		canUtil.createText(ctx, rl, -1, new Integer[]{midCircle[0]+BLOCKSIZE+HALFBLOCKSIZE, ViewHelper.blockOffsetY(BLOCKSIZE, 2, midCircle[1])}, "4.5", txtColor, txtSize);
		canUtil.createText(ctx, rl, -1, new Integer[]{ViewHelper.blockOffsetX(BLOCKSIZE, 2, midCircle[0]) , ViewHelper.blockOffsetY(BLOCKSIZE, 2, midCircle[1])}, "4.5", txtColor, txtSize);

		insertText(ctx, rl, R.string.showans_t3sc5_inst5, BLOCKSIZE*3, midCircle[1]+BLOCKSIZE*5, false);

		//last instruction
		insertText(ctx, rl, R.string.showans_t3sc5_inst6, BLOCKSIZE*3, midCircle[1]+BLOCKSIZE*7, true);
	}

}
