package com.bradenor.dalbetro.interaction.g07.s01.l10.t01.sc04;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import app.quiz.assessment.DisposableRelativeLayout;
import app.quiz.drawing.ArcView;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutSizes;
import app.ui.draw.LayoutViewFactory;

public class CustomView extends DisposableRelativeLayout {
	
	// Vertex Color
	public int vertexColor;
	
	// Canvas Utility Instance
	public LayoutViewFactory canvasUtilObj;

	// Math Utility Instance
	public DrawUtils mathUtilObj;
	
	// Vertex Id Index
	public int vertexId;
	public final int vertexRadius = LayoutSizes.VERTEX_RADIUS;
	public final int blockSize = LayoutSizes.BLOCK_SIZE;
	
	// Selected view id
	public int selViewId;
	
	// Canvas Layout to add
	public RelativeLayout canvasLayout;
	public RelativeLayout vertexLayout;
	public LinearLayout proToolLayout;
	
	// Text paint details
	public int txtColor;
	public final int canvasTextSize = ResourceUtil.getDpAsPixelX(16);
	public int txtAlpha;
	public Typeface typeface;
	
	// compass Color
	public int compassLineColor;
	
	// Vertex position Array
	public SparseArray<int[]> vertexPosArray;
	
	// Input label String available
	public SparseArray<String> labelTextMap;
	
	// Context
	public Context ctx;
	
	// Protector details
	public int proLineId;
	public ArcView drawArc;
	public static int startAngle;
	public static int endAngle;
	
	private void createProtectorArc(int lastSelViewId) {
		
		int extId = returnOtherVertexOfLine(lastSelViewId);
		// -1 means the line has no other vertex; then no arc, label or intersection entry is made.
		if(extId!=-1){
			// Difference between the protractor rotation and the end angle
			float rotation = proToolLayout.getRotation();
			int mEndAngle;
			if(rotation>endAngle){
				mEndAngle = Math.round(proToolLayout.getRotation()-endAngle);
			}else{
				mEndAngle = Math.round(endAngle-proToolLayout.getRotation());
			}
			
			// Fold to the smaller angle, e.g. 250 becomes 110.
			if(mEndAngle>180){
				mEndAngle=360-mEndAngle;
			}
			
			int[] lastSelVertexPos = vertexPosArray.get(lastSelViewId);
			int[] extVertexPos = vertexPosArray.get(extId);
			
			// Create an arc on canvas
			if(lastSelVertexPos[0]<extVertexPos[0]){
				if(proToolLayout.getRotation()==0){
					mEndAngle+=startAngle;
					
					mEndAngle= (-1)*mEndAngle;
				}else if(proToolLayout.getRotation()>=90){
					// This writes the static startAngle, so the shifted value carries over to
					// later calls and to other instances.
					startAngle-=180;
					mEndAngle=(int)(endAngle-startAngle);
				}else{
					mEndAngle= (-1)*mEndAngle;
				}
				
			}else{
				if(proToolLayout.getRotation()<90 && startAngle!=180){
					// Turn startAngle to the opposite side, e.g. 270 becomes 90; 180 is left
					// unchanged.
					int temp = (startAngle+180)%360;
					startAngle = (int) temp;			
				}
					
				mEndAngle = (int) (endAngle-startAngle);
				
				if(mEndAngle>180){
					mEndAngle=360-mEndAngle;
				}
			}
			
			drawArc = canvasUtilObj.createArcView(ctx, 
					canvasLayout, 
					new int[] { lastSelVertexPos[0] - blockSize, lastSelVertexPos[1] - blockSize },
					compassLineColor, blockSize, (int) startAngle,
					(int)mEndAngle);
			
			// The arc uses proLineId+500 and its label proLineId+600, so the two ids stay apart.
			drawArc.setId(proLineId+500);
			
			// The gap is 40 dp for a negative sweep and 60 dp otherwise.
			int labelGap = mEndAngle<0?40:60;
			
			// Display the Angle mark
			labelGap = ResourceUtil.getDpAsPixelX(labelGap);
			
			// The label is rotated from a point labelGap to the right of the vertex by startAngle
			// plus a quarter of the sweep, using integer division, so -90 adds -22.
			int[] loc = mathUtilObj
					.rotatePoint(lastSelVertexPos[0], lastSelVertexPos[1], (int) startAngle
							+ (int)mEndAngle / 4,
							lastSelVertexPos[0] + labelGap,
							lastSelVertexPos[1]);
			
			// Display the Angle mark
			mEndAngle=Math.abs(mEndAngle)%360;
			
			canvasUtilObj.createTextLabel(ctx,
					canvasLayout,
					500+(proLineId+100), 
					new Integer[] { loc[0],
							loc[1] },
					mEndAngle + "\u00B0", 
					txtColor, 
					canvasTextSize, 
					txtAlpha, 
					typeface
					);
			
			// Insert vertex into intersection list
			insertInVertexIntersectionList(lastSelViewId,proLineId,-1);
		}
		
	}
	
	// Method to create vertex
	private void createVertexWithLabel(int[] loc, String label) {

		// Pre-increment gives the new vertex the next id, which is also its key in vertexPosArray.
		canvasUtilObj.createVertexView(ctx, vertexLayout, ++vertexId, vertexColor,
				loc, vertexRadius);

		// store vertex position
		vertexPosArray.put(vertexId, loc);

		// Create Vertex label
		Integer[] labelLoc = mathUtilObj.getLabelPosition(loc[0], loc[1]);

		canvasUtilObj.createTextLabel(ctx, canvasLayout, 500+selViewId, labelLoc, label, txtColor,
				canvasTextSize, txtAlpha, typeface);
		
		labelTextMap.put(500+vertexId,label);
	}
}
