package com.bradenor.dalbetro.interaction.g08.s01.l04.commonclasses;

import android.content.Context;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;

/**
 * Draws the worked answer for a construction screen as stacked rows of drawn views, with every
 * position expressed in multiples of BLOCKSIZE.
 */
public class PracGeoShowAnsClass{

    public int offsetArr[];
	public int lineColor, vertexColor, arcColor, dashLineColor;
	public int bulletOffset;

	public int txtColor, txtSize;
	
	public final int BLOCKSIZE;
	public final int HALFBLOCKSIZE;	
	public final int VERTEXRADIUS;
	
	/**
	 * Adds six steps to parentLayout, one per row. Each step redraws all earlier marks and adds
	 * its new ones, so a change to the figure in one step must be repeated in every later step.
	 * Calling it twice adds a second full set of views.
	 */
	public void showAnsT2Screen9(Context context, CanvasResourceUtil crUtil, RelativeLayout parentLayout){
		// Runs before any drawing, because every step below reads offsetArr.
		initAnsOffset(context);
		insertText(context, parentLayout, R.string.showans_t2sc9_inst1, 3*BLOCKSIZE, BLOCKSIZE/2, true);
		
		/*Step-1*/
		int secx=7*BLOCKSIZE, secy=14*BLOCKSIZE, linelen=6*BLOCKSIZE, topy=3*BLOCKSIZE;
		
		insertTextBullet(context, parentLayout, "1", 3*BLOCKSIZE + bulletOffset,            
				topy + bulletOffset);
		 insertBaseLine(context, crUtil, parentLayout, secx, secy, topy+2*BLOCKSIZE, new String[]{"B","C", "7.0"});		/*BaseLine*/
		 insertText(context, parentLayout, R.string.showans_t2sc9_inst2, 3*BLOCKSIZE, topy+3*BLOCKSIZE, false);
		 
		/*Step-2*/
		topy += 6*BLOCKSIZE;
		ViewHelper.insertNumberedBullet(topy, BLOCKSIZE, bulletOffset,this, context, parentLayout, "2", 3*BLOCKSIZE + bulletOffset);		
		// The ray from B ends one block above the row top, so the arrow and the X label sit above
		// the figure.
		crUtil.createDashedLine(context, parentLayout, -1, new int[][]{{secx, topy+linelen}, {secx+2*BLOCKSIZE+offsetArr[28], topy-BLOCKSIZE}}, dashLineColor, 2);	
		// The -70 heading matches the 70° mark at B; the ray and its arrow must change together.
		crUtil.insertRayArrow(context, parentLayout, -70, secx+2*BLOCKSIZE+offsetArr[28], topy-BLOCKSIZE, -1);	/*arrow on dashed line*/
		crUtil.createText(context, parentLayout, -1, new Integer[]{secx+2*BLOCKSIZE - offsetArr[6], topy-BLOCKSIZE}, "X", txtColor, txtSize);
		crUtil.createStrokeArc(context, parentLayout, new int[]{secx-HALFBLOCKSIZE, topy+linelen-HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 0, -70);		/*Angle*/
		crUtil.createText(context, parentLayout, -1, new Integer[]{secx+BLOCKSIZE, topy+linelen-HALFBLOCKSIZE}, "70°", txtColor, txtSize);		/*70 degree*/
		insertBaseLine(context, crUtil, parentLayout, secx, secy, topy+linelen, new String[]{"B","C", "7.0"});		/*BaseLine*/
		insertText(context, parentLayout, R.string.showans_t2sc9_inst3, 3*BLOCKSIZE, topy+linelen+BLOCKSIZE, false);
		
		/*Step-3*/
		topy += 10*BLOCKSIZE;
		// aoffx and aoffy are indices into offsetArr, not pixel offsets. A is placed from those
		// entries rather than computed from the 70° angle and the 6-block radius, so moving the
		// ray or arc does not move A.
		int aoffx=4, aoffy=18, radius = 6*BLOCKSIZE;
		int[] vertexA_1 = {2*BLOCKSIZE+secx + offsetArr[aoffx], topy + offsetArr[aoffy]};
		ViewHelper.insertNumberedBullet(topy, BLOCKSIZE, bulletOffset,this, context, parentLayout, "3", 3*BLOCKSIZE + bulletOffset);		
		crUtil.createDashedLine(context, parentLayout, -1, new int[][]{{secx, topy+linelen}, {secx+2*BLOCKSIZE+offsetArr[28], topy-BLOCKSIZE}}, dashLineColor, 2);	
		crUtil.createLine(context, parentLayout, new int[][]{{secx, topy+linelen}, vertexA_1}, lineColor, 2);			/*LINE*/
		crUtil.insertRayArrow(context, parentLayout, -70, secx+2*BLOCKSIZE+offsetArr[28], topy-BLOCKSIZE, -1);	/*arrow*/
		crUtil.createText(context, parentLayout, -1, new Integer[]{secx+2*BLOCKSIZE - offsetArr[6], topy-BLOCKSIZE}, "X", txtColor, txtSize);	/*label X*/
		crUtil.createStrokeArc(context, parentLayout, new int[]{secx-HALFBLOCKSIZE, topy+linelen-HALFBLOCKSIZE}, dashLineColor, HALFBLOCKSIZE, 0, -70);		/*Angle*/
		// Its radius equals linelen, so it marks where the 6.0 length along BX meets the ray, near
		// A.
		crUtil.createStrokeArc(context, parentLayout, new int[]{secx-radius, topy+linelen-radius}, arcColor, radius, -60, -20);	/*arc, left*/
		crUtil.createVertex(context, parentLayout, -1, vertexColor, vertexA_1, VERTEXRADIUS);
		
		//label
		crUtil.createText(context, parentLayout, -1, new Integer[]{secx+BLOCKSIZE, topy+linelen-HALFBLOCKSIZE}, "70°", txtColor, txtSize);		/*70 degree*/
		// offsetArr[18] is reused here, so moving A vertically also moves the "A" label.
		crUtil.createText(context, parentLayout, -1, new Integer[]{(vertexA_1[0]-HALFBLOCKSIZE), vertexA_1[1]+offsetArr[18]}, "A", txtColor, txtSize);		
		crUtil.createText(context, parentLayout, -1, new Integer[]{offsetArr[12]+secx, ViewHelper.computeLabelY(HALFBLOCKSIZE, 6,topy+linelen)}, "6.0", txtColor, txtSize);		
		
		insertBaseLine(context, crUtil, parentLayout, secx, secy, topy+linelen, new String[]{"B", "C", "7.0"});		/*BaseLine*/
		insertText(context, parentLayout, R.string.showans_t2sc9_inst4, 3*BLOCKSIZE, topy+linelen+BLOCKSIZE, false);
		
		/*Step-4*/
		topy += 10*BLOCKSIZE;
		int[] vertexA_2 = {2*BLOCKSIZE+secx + offsetArr[aoffx], topy + offsetArr[aoffy]};
		ViewHelper.insertNumberedBullet(topy, BLOCKSIZE, bulletOffset,this, context, parentLayout, "4", 3*BLOCKSIZE + bulletOffset);		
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
		crUtil.createText(context, parentLayout, -1, new Integer[]{offsetArr[12]+secx, ViewHelper.computeLabelY(HALFBLOCKSIZE, 6,topy+linelen)}, 
				"6.0", txtColor, txtSize);		
		insertBaseLine(context, crUtil, parentLayout, secx, secy, topy+linelen, new String[]{"B", "C", "7.0"});		/*BaseLine*/
		insertText(context, parentLayout, R.string.showans_t2sc9_inst5, 3*BLOCKSIZE, topy+linelen+BLOCKSIZE, false);
		
		/*Step-5*/
		topy += 10*BLOCKSIZE;
		int[] vertexA_3 = {2*BLOCKSIZE+secx + offsetArr[aoffx], topy + offsetArr[aoffy]};
		// D uses the same offsets from C as A does from B. So D - C equals A - B, and AD is 7
		// blocks long and horizontal.
		int[] vertexD = {2*BLOCKSIZE+secy + offsetArr[aoffx], topy + offsetArr[aoffy]};
		ViewHelper.insertNumberedBullet(topy, BLOCKSIZE, bulletOffset,this, context, parentLayout, "5", 3*BLOCKSIZE + bulletOffset);		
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
		// This is the same 6-block arc as at B, moved to C, so CD is cut to 6.0 like BA.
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
		crUtil.createText(context, parentLayout, -1, new Integer[]{offsetArr[12]+secx, ViewHelper.computeLabelY(HALFBLOCKSIZE, 6,topy+linelen)}, 
				"6.0", txtColor, txtSize);
		crUtil.createText(context, parentLayout, -1, new Integer[]{offsetArr[12]+secy, ViewHelper.computeLabelY(HALFBLOCKSIZE, 6,topy+linelen)}, 
				"6.0", txtColor, txtSize);
		
		insertBaseLine(context, crUtil, parentLayout, secx, secy, topy+linelen, new String[]{"B", "C", "7.0"});		/*BaseLine*/
		insertText(context, parentLayout, R.string.showans_t2sc9_inst6, 3*BLOCKSIZE, topy+linelen+BLOCKSIZE, false);
		
		/*Step-6*/
		topy += 10*BLOCKSIZE;
		// These are recomputed because topy has moved down a row; the step-5 arrays would place A
		// and D in the previous row.
		vertexA_3 = new int[]{2*BLOCKSIZE+secx + offsetArr[aoffx], topy + offsetArr[aoffy]};
		vertexD = new int[]{2*BLOCKSIZE+secy + offsetArr[aoffx], topy + offsetArr[aoffy]};
		ViewHelper.insertNumberedBullet(topy, BLOCKSIZE, bulletOffset,this, context, parentLayout, "6", 3*BLOCKSIZE + bulletOffset);		
		crUtil.createDashedLine(context, parentLayout, -1, new int[][]{{secx, topy+linelen}, {secx+2*BLOCKSIZE+offsetArr[28], topy-BLOCKSIZE}}, dashLineColor, 2);	
		crUtil.createDashedLine(context, parentLayout, -1, new int[][]{{secy, topy+linelen}, {secy+2*BLOCKSIZE+offsetArr[28], topy-BLOCKSIZE}}, dashLineColor, 2);
		crUtil.createLine(context, parentLayout, new int[][]{{secx, topy+linelen}, vertexA_3}, lineColor, 2);			/*LINE for segment 1*/
		crUtil.createLine(context, parentLayout, new int[][]{{secy, topy+linelen}, vertexD}, lineColor, 2);			/*LINE for segment 2*/
		// Closing A to D completes ABCD. Opposite sides BA and CD have equal vectors, so ABCD is a
		// parallelogram with AD parallel to BC.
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
		crUtil.createText(context, parentLayout, -1, new Integer[]{offsetArr[12]+secx, ViewHelper.computeLabelY(HALFBLOCKSIZE, 6,topy+linelen)}, 
				"6.0", txtColor, txtSize);
		crUtil.createText(context, parentLayout, -1, new Integer[]{offsetArr[12]+secy, ViewHelper.computeLabelY(HALFBLOCKSIZE, 6,topy+linelen)}, 
				"6.0", txtColor, txtSize);
		
		
		insertBaseLine(context, crUtil, parentLayout, secx, secy, topy+linelen, new String[]{"B", "C", "7.0"});		/*BaseLine*/		
		
		insertText(context, parentLayout, R.string.showans_t2sc9_inst7, 3*BLOCKSIZE, topy+linelen+BLOCKSIZE, false);
		// This is placed half a block below the previous instruction so the two final lines do not
		// overlap.
		insertText(context, parentLayout, R.string.showans_t2sc9_inst8, 3*BLOCKSIZE, topy+linelen+BLOCKSIZE+HALFBLOCKSIZE, true);
	}
	
}
