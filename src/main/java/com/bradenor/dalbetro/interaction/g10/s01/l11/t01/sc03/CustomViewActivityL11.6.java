package com.bradenor.dalbetro.interaction.g10.s01.l11.t01.sc03;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.quiz.drawing.CircleView;
import app.quiz.drawing.DashedLineView;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;
import com.bradenor.dalbetro.interaction.g10.s01.l11.commonclasses.PracGeoConstants;
import java.util.ArrayList;

/**
 * Touch and drawing logic for a geometry canvas. Vertices, lines, rays and arcs are kept in
 * SparseArrays keyed by their view ids.
 */
public class CustomViewActivityL11 extends DisposableRelativeLayout {
	
	public Typeface typeface;

	
	public DrawUtils mathUtilObj;

	public LayoutViewFactory canvasUtilObj;

	public Context ctx;
	public boolean isDashedLineConvertToLine;
    public final int lineWidth = PracGeoConstants.LINE_WIDTH;	
	
	public RelativeLayout vertexLayout;
	/**
	 * Keyed by vertex id; each value is {x, y}.
	 */
	public SparseArray<int[]> vertexPosArray;
	/**
	 * Keyed by line id; each value holds two end points {{x1, y1}, {x2, y2}}.
	 */
	public SparseArray<int[][]> linePosArray;
	public SparseArray<int[][]> proLinePosArray;
	public SparseArray<int[][]> rayPosArray;
	/**
	 * Each arc entry holds four corner points.
	 */
	public SparseArray<int[][]> arcPosArray;
	/**
	 * Maps a line id to the ids of vertices created where it crosses other lines.
	 */
	public SparseArray<ArrayList<Integer>> lineInterVertexMap;
	
	public ArrayList<Integer> selectedView;
	public int selViewId;
	public int vertexId;
	
	public final int blockSize = PracGeoConstants.BLOCK_SIZE;
	public final int canvasTextSize = ResourceUtil.getDpAsPixelX(16);
	public final int vertexRadius = PracGeoConstants.VERTEX_RADIUS;
	
	public int vertexColor;
	public int highlightColor;	
		
	public int compassLineColor;
	public int txtColor;
	public int txtAlpha;
	public int startX, startY;
	public int startAngleX, startAngleY;
	public RelativeLayout toolVwLayout;
	public ImageView imgVwPencil;
	public ImageView imgVwArcS1;
	public ImageView imgVwArcS3;
	public int arcState;
	public int[][] compassLineCords;


	/**
	 * Returns false when there is no arc table or no entry for arcId. Each arc entry holds four
	 * corner points, with 0 and 3 on one side and 1 and 2 on the other.
	 */
	private boolean checkIfInsideArc(int arcId, int xPt, int yPt) {
		
		int adjXtoFixEndCords = ResourceUtil.getDpAsPixelX(6);
		int adjYtoFixEndCords = ResourceUtil.getPixelsForDpX(6);
		
		Integer corPts[][]    = null;
		
		if(arcPosArray != null) {
			
			if(arcPosArray.get(arcId) != null) {
				
				int arcPts[][] = arcPosArray.get(arcId);
				
				// When corner 3 is level with or above corner 0, the vertical padding changes sign
				// so the padded corners still move away from each other.
				if((arcPts[3][1] - arcPts[0][1] < blockSize) && (arcPts[3][1] <= arcPts[0][1]))
					adjYtoFixEndCords *= -1;
				
				// The same sign flip is applied horizontally when corner 1 is level with or left
				// of corner 0.
				if((arcPts[1][0] - arcPts[0][0] < blockSize) && (arcPts[1][0] <= arcPts[0][0]))
					adjXtoFixEndCords *= -1;
				
				// Each corner is pushed about 6dp outward so touches near the arc's ends still
				// count.
				corPts = new Integer[][] {
						{arcPts[0][0] - adjXtoFixEndCords, arcPts[0][1] - adjYtoFixEndCords},
						{arcPts[1][0] + adjXtoFixEndCords, arcPts[1][1] - adjYtoFixEndCords},
						{arcPts[2][0] + adjXtoFixEndCords, arcPts[2][1] + adjYtoFixEndCords},
						{arcPts[3][0] - adjXtoFixEndCords, arcPts[3][1] + adjYtoFixEndCords}
				};
				
				int arcLeftTopIndex = -1;
				int arcLeftBottomIndex = -1;
				int arcRightTopIndex = -1;
				int arcRightBottomIndex = -1;
				
				if(corPts[0][0] < corPts[3][0])
					arcLeftTopIndex = 0;
				else
					arcLeftTopIndex = 3;
				
				if(corPts[0][0] > corPts[3][0])
					arcLeftBottomIndex = 0;
				else
					arcLeftBottomIndex = 3;
				
				if(corPts[1][0] < corPts[2][0])
					arcRightTopIndex = 1;
				else
					arcRightTopIndex = 2;
				
				if(corPts[1][0] < corPts[2][0])
					arcRightBottomIndex = 2;
				else
					arcRightBottomIndex = 1;
				
				// When corners 0 and 3 share an x, both tests above pick 3. Resetting to 0 and 3
				// keeps the left side made of two distinct corners.
				if(arcLeftTopIndex == arcLeftBottomIndex) {
					arcLeftTopIndex = 0;
					arcLeftBottomIndex = 3;
				}
				
				if(arcRightTopIndex == arcRightBottomIndex) {
					arcRightTopIndex = 1;
					arcRightBottomIndex = 2;
				}
				
				
				
				/**
				 * The touch point counts as inside if it lies in the area spanned by
				 * the corner points taken in any of the four orderings below.
				 */
				return ((mathUtilObj.isPointInsideQuad(new int[][] {   {corPts[arcLeftTopIndex][0], corPts[arcLeftTopIndex][1] },
                                               {corPts[arcRightTopIndex][0], corPts[arcRightTopIndex][1] },
                                               {corPts[arcRightBottomIndex][0], corPts[arcRightBottomIndex][1] },
                                               {corPts[arcLeftBottomIndex][0], corPts[arcLeftBottomIndex][1] }},xPt,yPt)) ||
                        (mathUtilObj.isPointInsideQuad(new int[][] {    {corPts[arcLeftTopIndex][0], corPts[arcLeftTopIndex][1] },
                                                {corPts[arcRightBottomIndex][0], corPts[arcRightBottomIndex][1] },
                                                {corPts[arcRightTopIndex][0], corPts[arcRightTopIndex][1] },
                                                {corPts[arcLeftBottomIndex][0], corPts[arcLeftBottomIndex][1] }},xPt,yPt)) ||
                        (mathUtilObj.isPointInsideQuad(new int[][] {	{corPts[arcLeftBottomIndex][0], corPts[arcLeftBottomIndex][1] },
                                               	{corPts[arcRightTopIndex][0], corPts[arcRightTopIndex][1] },
                                               	{corPts[arcRightBottomIndex][0], corPts[arcRightBottomIndex][1] },
                                               	{corPts[arcLeftTopIndex][0], corPts[arcLeftTopIndex][1] }},xPt,yPt)) ||
                        (mathUtilObj.isPointInsideQuad(new int[][] {	{corPts[arcLeftBottomIndex][0], corPts[arcLeftBottomIndex][1] },
                                               	{corPts[arcRightBottomIndex][0], corPts[arcRightBottomIndex][1] },
                                               	{corPts[arcRightTopIndex][0], corPts[arcRightTopIndex][1] },
                                               	{corPts[arcLeftTopIndex][0], corPts[arcLeftTopIndex][1] }},xPt,yPt)));
			}
		}
        
        return false;
	}

	

	/**
	 * Checks whether the touch point (startX, startY) lies inside the
	 * selection area around the given line.
	 * @param sArray - Array holding the line's end points
	 * @param lineId - Id of the line to check
	 * @return true if the touch point is inside the selection area
	 */
	private boolean checkIfInsideLine(SparseArray<int[][]> sArray, int lineId) {
		
		
		// Needs startX and startY set to the touch point, and an entry for lineId in sArray. The
		// hit area reaches two blocks past each end horizontally. With blockSize 40, rectGap is
		// 80, and adjY is 20 for horizontal lines and 10 otherwise.
		int rectGap = (blockSize * 2);
		int adjY = 0;
		int[][] linePos = sArray.get(lineId);
		int lineEndLeftIndex = -1;
        int lineEndRightIndex = -1;
        
        // Checking which end point is in which side of lines.
        if(linePos[0][0] < linePos[1][0]) {
        	lineEndLeftIndex = 0;
        	lineEndRightIndex = 1;
        }else if(linePos[0][0] > linePos[1][0]) {
        	lineEndLeftIndex = 1;
        	lineEndRightIndex = 0;
        }else if(linePos[0][0] == linePos[1][0]) {
        	// Vertical lines keep end 0 as the left end.
        	lineEndLeftIndex = 0;
        	lineEndRightIndex = 1;
        }
        
        // Horizontal lines get a larger vertical allowance to select.
        if(linePos[0][1] == linePos[1][1])
        	adjY = (blockSize / 2);
        else
        	adjY = (blockSize / 4);
      
        int [][] cords = {
        		{ linePos[lineEndLeftIndex][0] + rectGap, linePos[lineEndLeftIndex][1] + adjY },
        		{ linePos[lineEndRightIndex][0] + rectGap, linePos[lineEndRightIndex][1] + adjY },
        		{ linePos[lineEndRightIndex][0] - rectGap, linePos[lineEndRightIndex][1] - adjY },
        		{ linePos[lineEndLeftIndex][0] - rectGap, linePos[lineEndLeftIndex][1] - adjY }

	        };
        
        // The point counts as inside if either corner ordering contains it.
        return (mathUtilObj.isPointInsideQuad(cords, startX, startY) ||
        		mathUtilObj.isPointInsideQuad(new int[][] {
        				cords[1], cords[0], cords[3], cords[2]
        		}, startX, startY));
	}
	
	/**
	 * All three tables must be non-null. The argument order is both x values, then both y values.
	 */
	private void checkLineArcIntersection(int arcId) {
		
		
		for(int index = 0; index < linePosArray.size(); index++) {
        	
        	int currentLineId = linePosArray.keyAt(index);
        	int[][] lineCords = linePosArray.get(currentLineId);
        	
        	calLineArcIntersection(currentLineId, lineCords[0][0], lineCords[1][0], lineCords[0][1], lineCords[1][1], arcId, false);
        
    		// Calling method to check intersection of with Arc
            
    	}
    	
    	for(int index = 0; index < proLinePosArray.size(); index++) {
        	
        	int currentProLineId = proLinePosArray.keyAt(index);
        	int[][] proLineCords = proLinePosArray.get(currentProLineId);
        	
        	calLineArcIntersection(currentProLineId, proLineCords[0][0], proLineCords[1][0], proLineCords[0][1], proLineCords[1][1], arcId, false);
        
    		// Calling method to check intersection of with Arc  
    	}
    	
    	
    	for(int index = 0; index < rayPosArray.size(); index++) {
        	
        	int currentRayId = rayPosArray.keyAt(index);
        	int[][] rayCords = rayPosArray.get(currentRayId);
        	
        	calLineArcIntersection(currentRayId, rayCords[0][0], rayCords[1][0], rayCords[0][1], rayCords[1][1], arcId, false);
        
    		// Calling method to check intersection of with Arc  
    	}
	}

	
	private void checkLineLineIntersection(SparseArray<int[][]> lineArray, SparseArray<int[][]> lineArray2, int lineId) {
		
		// Read before the null check but used only inside it.
		int[][] mainLineCords = lineArray.get(lineId);
		
		if(lineArray.get(lineId) != null) {
		
			ArrayList<Integer> interPointIdList = new ArrayList<Integer>();
			
			int x1 = mainLineCords[0][0];
			int y1 = mainLineCords[0][1];
			int x2 = mainLineCords[1][0];
			int y2 = mainLineCords[1][1];
			for( int index = 0; index < lineArray2.size(); index++) {
				
				int lineId2 = lineArray2.keyAt(index);
				// Skips the line itself when both tables are the same.
				if(lineId2 != lineId) {
					int[][] lineCords2 = lineArray2.get(lineId2);
					
					int x3 = lineCords2[0][0];
					int y3 = lineCords2[0][1];
					int x4 = lineCords2[1][0];
					int y4 = lineCords2[1][1];
	
					// This is the cross-product denominator of the two-line intersection formula.
					// Zero means the lines are parallel or coincident, so no point is computed.
					// Example: (0,0)-(4,4) against (0,4)-(4,0) gives -32 here and -64 for both
					// numerators, so the point is (2,2).
					int intX_t1 = ((x1 - x2) * (y3 - y4)) - ((y1 - y2) * (x3 - x4));
					if(intX_t1 != 0) {
						
						int intX_t2 = (x1 * y2) - (y1 * x2);
						int intX_t3 = (x3 * y4) - (y3 * x4);
						int intX_t4 = (intX_t2 * (x3 - x4)) - ((x1 - x2) * intX_t3);
						int intX_t5 = (intX_t2 * (y3 - y4)) - ((y1 - y2) * intX_t3);
						
						// Integer division truncates toward zero, so the intersection is cut to a
						// whole pixel before the on-line checks.
						int intersectX = intX_t4 / intX_t1;
						int intersectY = intX_t5 / intX_t1;
						
						// For drawing vertex -- Starting
						boolean isInterPointOnFirstLine = mathUtilObj.isPointOnLine(mainLineCords, intersectX, intersectY);
						boolean isInterPointOnSecondLine = mathUtilObj.isPointOnLine(lineCords2, intersectX, intersectY);
						
						if(isInterPointOnFirstLine && isInterPointOnSecondLine) {
							
							// A vertex is created only when returnOverlapVertexId reports none
							// here. An overlapping intersection adds nothing to either line's
							// list.
							int ovId = returnOverlapVertexId(intersectX, intersectY, 6);
							
							if(ovId == -1) {
							
								// Vertex ids are sequential, taken from this shared counter.
								vertexId = vertexId + 1;
								canvasUtilObj.addVertexView(ctx, vertexLayout, vertexId, vertexColor, new int[] {intersectX, intersectY}, vertexRadius);
								vertexPosArray.put(vertexId, new int[] {intersectX, intersectY});
								
								this.insertInVertexIntersectionList(vertexId, lineId, lineId2);
								
								
								// Inserting intersection point Id of second line wrt to 1st line id.
								ArrayList<Integer> listContainingVertexIdInLine2 = lineInterVertexMap.get(lineId2, null);
								
								if(listContainingVertexIdInLine2 == null) {
									listContainingVertexIdInLine2 = new ArrayList<Integer>();
								}
								
								listContainingVertexIdInLine2.add(vertexId);
								lineInterVertexMap.put(lineId2, listContainingVertexIdInLine2);
								
								
								// Inserting intersection point Id of first line.
								// here is a very good chance some Id may be already present.
								// so check it and add it accordingly.
								
								interPointIdList.add(vertexId);
								
								
								
							}
								
						}
						
						// For drawing vertex -- Ending  
					}
				}
				
						
			}
			
			// The first line's new ids are merged once, after the loop.
			if(interPointIdList.size() > 0) {
				ArrayList<Integer> listContainingInterPointsIdInLine1 = lineInterVertexMap.get(lineId);
				
				// A missing or empty list is replaced by the new one rather than appended to.
				if(listContainingInterPointsIdInLine1 != null && listContainingInterPointsIdInLine1.size() > 0) {
					listContainingInterPointsIdInLine1.addAll(interPointIdList);
					lineInterVertexMap.put(lineId, listContainingInterPointsIdInLine1);
				} else {
					lineInterVertexMap.put(lineId, interPointIdList);
				}
			}
		}

	}
	

	/**
	 * This method will check if any line has been selected or not.
	 */
	private void checkLineSelection() {
		
		// Adds to selectedView without clearing it, so earlier entries stay.
		for (int i = 0; i < linePosArray.size(); i++) {
			int lineId = linePosArray.keyAt(i);
			if (checkIfInsideLine(linePosArray, lineId))
				selectedView.add(lineId);
		}
	}

	/**
	 * This method will check for multiple vertex click at a point.
	 * @param x
	 * @param y
	 */
	private void checkMultiVertexSelection(int x, int y){
		
		// Any previous selection is dropped before collecting vertices.
		unselectMultipleViews();
		selectedView.clear();
		selViewId = -1;
		int rectGap = blockSize * 2;
		
		// Checking if multiple vertex are clicked.
		for(int index = 0; index < vertexPosArray.size(); index++) {
			
			int currentRayId = vertexPosArray.keyAt(index);
			int[] rayCords = vertexPosArray.get(currentRayId);
			
			// A vertex is taken on an exact hit or when within two blocks on each axis. All
			// matches are collected, not just the nearest.
			if((rayCords[0] == x && rayCords[1] == y) || (mathUtilObj.isPointNearVertex(rayCords, x, y, rectGap, rectGap)))
			{
				selectedView.add(currentRayId);
			}
		}
		
		new StringBuilder("selectedView : ").append(selectedView)
					.append(" -- size : ").append(selectedView.size())
					.append(" -- selViewId : ").append(selViewId).toString();
		
	}

	/**
	 * This method will check if any faded line has been selected or not.
	 */
	private void checkProLineSelection() {
		for (int i = 0; i < proLinePosArray.size(); i++) {
			int lineId = proLinePosArray.keyAt(i);
			if (checkIfInsideLine(proLinePosArray, lineId))
				selectedView.add(lineId);
		}
	}

	/**
	 * This method will check if any ray has been selected or not.
	 */
	private void checkRaySelection() {
		
		for (int i = 0; i < rayPosArray.size(); i++) {
		
			int rayId = rayPosArray.keyAt(i);
			if (checkIfInsideLine(rayPosArray, rayId))
				selectedView.add(rayId);
		}
	}

	/**
	 * Checking if any vertex is clicked; the clicked vertex gets highlighted.
	 * @return id of the clicked vertex, or -1 if none
	 */
	private int checkVertexSelection() {
		// Checking from the most recently added vertex.
		for(int index = vertexPosArray.size() - 1; index >= 0; index--) {
			
			// SparseArray keeps keys ascending and vertex ids only grow, so walking backwards
			// tests the newest vertex first. Only the first hit is highlighted and returned.
			// Vertex ids double as view ids, since addVertexView is given the same id.
			int currentVertexId = vertexPosArray.keyAt(index);
			int[] vertexPos = vertexPosArray.get(currentVertexId);
			// The hit area is one block less 6dp on each axis.
			if(mathUtilObj.isPointNearVertex(vertexPos, startX, startY, this.blockSize - ResourceUtil.getDpAsPixelX(6), this.blockSize - ResourceUtil.getDpAsPixelX(6))) {
				
				((CircleView) findViewById(currentVertexId)).setColors(highlightColor);
				return currentVertexId;
			}
		}
		
		return -1;
	}
	
	private void compassPencilMovt(int endX, int endY) {

		// For removing compass line.
		this.toolVwLayout.removeView(findViewById(101));
		// The compass line (id 101) and the label (id 103) are rebuilt on every move, so the dash
		// setting below must be reapplied each time.
		String arcLength = "";
		
		// For removing view which show arcLength during drawing arc.
		if (findViewById(103) != null) {
			// The previous label's tag is read before the label is removed below; it is the only
			// source for the carried-over arc-length text.
			arcLength = findViewById(103).getTag().toString();
		}
		this.toolVwLayout.removeView(findViewById(103));
		// Drawing new compass line.
		
		canvasUtilObj.addLineView(ctx, toolVwLayout, 101, new int[][] {
				{ compassLineCords[0][0], compassLineCords[0][1] }, { endX, endY } }, compassLineColor, lineWidth);
		
		// Making line dash.
		if(isDashedLineConvertToLine)
			((DashedLineView)findViewById(101)).setLineType(true);
		else
			((DashedLineView)findViewById(101)).setLineType(false);
		
	
		
		// A non-empty tag is carried over only while arcState is 1 or 2. Otherwise the label shows
		// the length computed from the compass line.
		if((arcLength.length() > 0 && this.arcState == 1) || 
				(arcLength.length() > 0 && this.arcState == 2)) {

			canvasUtilObj.addTextView(ctx, toolVwLayout, 103,
					mathUtilObj.getMidPoint(compassLineCords[0][0], endX, compassLineCords[0][1], endY), arcLength, txtColor, canvasTextSize, txtAlpha, typeface);
		}
		// For showing numerical value
		else {
			canvasUtilObj.addTextView(ctx, toolVwLayout, 103,
					mathUtilObj.getMidPoint(compassLineCords[0][0], endX, compassLineCords[0][1], endY), returnLength(
							compassLineCords[0][0], endX, compassLineCords[0][1], endY, blockSize * 2), 
							txtColor, canvasTextSize, txtAlpha, typeface);
		}
		
		// Moving pencil on end points.
		imgVwPencil.setX(ViewHelper.computeX(imgVwPencil, 2, endX));
		// Places the pencil so its bottom edge sits on the end point.
		imgVwPencil.setY(endY - imgVwPencil.getHeight());
		
		// Moving Arc before pencil moving. 
		imgVwArcS1.setX(endX + (imgVwPencil.getWidth() / 2) + (ResourceUtil.getDpAsPixelX(8)));
		// S1 goes above the pencil tip and S3 below it, both shifted 8dp right of the pencil's
		// half width.
		imgVwArcS1.setY(endY - (imgVwPencil.getHeight() / 2) - (ResourceUtil.getDpAsPixelX(8)) - imgVwPencil.getHeight());
		
		imgVwArcS3.setX(endX + (imgVwPencil.getWidth() / 2) + (ResourceUtil.getDpAsPixelX(8)));
		imgVwArcS3.setY(endY - (imgVwPencil.getHeight() / 2) + (ResourceUtil.getDpAsPixelX(8)));
		
		// The last end point is kept as the start for the next angle step.
		startAngleX = endX;
		startAngleY = endY;
	}

	
	
}
