package com.bradenor.dalbetro.interaction.g09.s01.l11.t01.sc08;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.common.utils.AssetUtils;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;
import app.gdx.helpers.ViewHelper;
import com.bradenor.dalbetro.interaction.g09.s01.l11.commonclasses.PracGeoConstants;
import java.util.ArrayList;

public class CustomViewActivityL11 extends DisposableRelativeLayout {

	public final int blockSize = PracGeoConstants.BLOCK_SIZE;
	public final int vertexRadius = PracGeoConstants.VERTEX_RADIUS;
	public final int lineWidth = PracGeoConstants.LINE_WIDTH;
	
	public int arcId, rayId, vertexId, proLineId;

	public int overlapVertId, screenNo;
    
    public int [][] proLineCords, proVwPos, proRotCords;
    
	public int startX, endX, startY, endY, startVertexId;
	public static int diffX, diffY, startAngle, endAngle;
	
    public SparseArray <int []> vertexPosArray, arcValuesArray, lineVertexMap;
	public SparseArray <int [][]> linePosArray, rayPosArray, proLinePosArray, arcPosArray;
	public SparseArray <ArrayList <Integer>> vertexIntersMap; 
	public ArrayList <Integer > selectedView;
	public SparseArray <Integer> overlapLineAngles;
	
	public boolean isPencilMove, isProtectorMove, isProtectorRotate, isCreateRay, isDoubleRaySel,
				enableProtector;
	public DrawUtils mathUtilObj;
	public LayoutViewFactory canvasUtilObj;
	
	public int compassLineColor, vertexColor;
	public int selViewId;
	
	public Context ctx;

	public LinearLayout proToolLayout;
	public TextView txtVwProAngle1, txtVwProAngle2;
	public RelativeLayout vertexLayout, canvasLayout;

	/**
	 * Runs the move step first so the final pointer position is applied before the release is
	 * handled.
	 */
	private void canvasProtectorUp() { 
		canvasProtectorMove();
		if(isPencilMove && enableProtector){    
			//Remove temporary protector line      	
			canvasLayout.removeView(findViewById(proLineId));
			
			txtVwProAngle1.setVisibility(View.INVISIBLE);
			txtVwProAngle2.setVisibility(View.INVISIBLE);
					
			int [] endPoint = calculateEndPoint(proLineCords[0][0],proLineCords[0][1],endAngle,proLineId, 800);
				    			    	
			if(isLineViewAlreadyExist(proLinePosArray,proLineCords[0][0],proLineCords[0][1],endPoint[0], endPoint[1]) == false){
			
				//Draw a protractor line on ending position.
				canvasUtilObj.drawLine(ctx, canvasLayout, proLineId, new int [][]{proLineCords[0], 
						endPoint}, compassLineColor, lineWidth);
				
				//Check if line is overlapping on vertex
				 int proVertId = returnOverlapVertexId(proLineCords[0][0], proLineCords[0][1], blockSize);
				 			 
				 //if overlapVertex exist then cteate an arc with intersecting lines. 
				 if(proVertId != -1) createProtectorArc(proVertId);
				
				//setting the default position of protector
				if(screenNo==119){
					// SparseArray.get returns null for a missing key, including -1, so the null
					// check also covers the case with no overlapped vertex.
					int [] overVertexCords = vertexPosArray.get(proVertId);
					if(overVertexCords != null && overVertexCords[0] == blockSize*12 && overVertexCords[1] == blockSize*12){
						canvasLayout.removeView(findViewById(proLineId));
						// Moves the start 950 back along the opposite direction, so the line
						// extends through the vertex. The moved start is what gets stored below.
						proLineCords[0] = calculateEndPoint(proLineCords[0][0], proLineCords[0][1], 180+endAngle, proLineId, 950);
						canvasUtilObj.drawLine(ctx, canvasLayout, proLineId, new int [][]{proLineCords[0], 
								endPoint}, compassLineColor, lineWidth);
					}
				}
				
				//Insert temporary protector line in list
				 proLinePosArray.put(proLineId, new int [][]{{proLineCords[0][0], proLineCords[0][1]},
						 										{endPoint[0], endPoint[1]}});
				 
				 //Check for line to intersect with other line.
				 checkLineLineIntersection(proLinePosArray, proLinePosArray , proLineId);
				 checkLineLineIntersection(proLinePosArray, linePosArray , proLineId);

				 //Intersect ray with protactor line
				 checkLineLineIntersection(proLinePosArray, rayPosArray, rayId);				 				 

				 //Check if new line intersect with all available arcs
				 checkArcLineIntersection(proLineId, proLinePosArray.get(proLineId));				 

				 // Incremented only after every use above, so the next protractor line gets a
				 // fresh id.
				 proLineId++;
			}
			//If line is drawn on top of existing line the remove it from canvas. 
			else{    
				// The 800 here matches the 800 passed to calculateEndPoint above. Change them
				// together.
				ViewHelper.removeOffsetView(proLineId, 800, this,canvasLayout);
			}
			
			initProtector(true, false);
		}		
		else if(isProtectorMove){    
			// Both points shift by the same drag offset. For example, {10,20} with diffX 5 and
			// diffY -3 becomes {15,17}. diffX and diffY are static, so all instances share them.
			proVwPos = new int[][]{{ proVwPos[0][0] + diffX, proVwPos[0][1] + diffY },{ proVwPos[1][0] + diffX, proVwPos[1][1] + diffY }};
			proLineCords = new int[][]{{ proLineCords[0][0] + diffX, proLineCords[0][1] + diffY },{ proLineCords[1][0] + diffX, proLineCords[1][1] + diffY }};
			
			/**Update the angle arrays of all lines connecting this overlapped vertex;*/
			if(overlapVertId != -1){
				// Only lines whose coordinates are in linePosArray get an angle recorded. Lines
				// that touch overlapVertId but have no coordinates are skipped.
				for (int i = 0; i < lineVertexMap.size(); i++) {
					int lineId =  lineVertexMap.keyAt(i);
		    		int [] lineVerts = lineVertexMap.get(lineId);
		    		
		    		if( lineVerts[0] == overlapVertId || lineVerts[1] == overlapVertId ){
		    			 int [][] lineCords = linePosArray.get(lineId);
		    			 if(lineCords != null)
		    				overlapLineAngles.put(lineId, mathUtilObj.angleDegrees(lineCords[0][0], lineCords[0][1], lineCords[1][0], lineCords[1][1]));
		    		}
				}
			}    
		}
		else if(isProtectorRotate){
			int x = (int) (proToolLayout.getX() + proToolLayout.getWidth() / 2);
			int y = (int) (proToolLayout.getY() + proToolLayout.getHeight() / 2);
			
			// Rotation starts from the stored proRotCords, not from the current proLineCords, so
			// repeated rotations do not accumulate. The pivot is the centre of proToolLayout.
			proLineCords[0] = mathUtilObj.rotatePoint(x, y, startAngle, proRotCords[0][0], proRotCords[0][1]);
			proLineCords[1] = mathUtilObj.rotatePoint(x, y, startAngle, proRotCords[1][0], proRotCords[1][1]);
		}
 
		// Every mode flag is cleared on release, whichever branch ran.
		isProtectorMove = false;    
		isPencilMove = false;    
		isProtectorRotate = false;    
	}

	private void canvasRayDown() {
		// The start tolerance is blockSize + 2, slightly looser than the blockSize used at ray
		// end.
		int startVertId = returnOverlapVertexId(startX, startY , blockSize + 2);
		
		if(startVertId != -1){
			isCreateRay = true;			
			// rayId advances only when the drag starts on a vertex. Otherwise no ray is in
			// progress.
			rayId++;
			
			startX = vertexPosArray.get(startVertId)[0];
			startY = vertexPosArray.get(startVertId)[1];
			startVertexId = startVertId;
		}    
		
	}

	private void canvasRayUp() {
		int endVertId = returnOverlapVertexId(endX, endY,blockSize);    
    	
		if(endVertId != -1){
			endX = vertexPosArray.get(endVertId)[0];
			endY = vertexPosArray.get(endVertId)[1];
			
			// The argument order is x1, x2, y1, y2, unlike angleDegrees.
			int dist = mathUtilObj.distance(startX, endX, startY, endY);    
			
			canvasLayout.removeView(findViewById(rayId));
			
			endAngle = mathUtilObj.angleDegrees(startX, startY, endX, endY);
			// Start and end can snap to the same vertex. A gap of 1 or less draws nothing; the
			// drag view was already removed.
			if( dist > 1){
				/**Calculating the end point of the ray from he angle made by the line **/
				int [] startPoint = new int[]{startX,startY};
				
				if(isDoubleRaySel == true)				
					startPoint = calculateEndPoint(startX,startY,endAngle+180,rayId,1500);
				
		    	int [] endPoint = calculateEndPoint(endX,endY,endAngle,rayId,1000);

		    	if(isLineViewAlreadyExist(rayPosArray,startPoint[0], startPoint[1],endPoint[0], endPoint[1]) == false){
			    	canvasUtilObj.drawRay(ctx, canvasLayout, rayId, new int[][]{{startPoint[0],startPoint[1]}, 
										 					  {endPoint[0],endPoint[1]}},compassLineColor, lineWidth);    

			    	rayPosArray.put(rayId,  new int [][]{{startPoint[0],startPoint[1]}, 
					 					              {endPoint[0],endPoint[1]}} );
			    	// Arcs already registered at either endpoint vertex are skipped, so their
			    	// intersection vertices are not duplicated.
			    	checkArcLineIntersection(rayId, rayPosArray.get(rayId),startVertexId,endVertId );
			    	// The ray is registered at both endpoint vertices, with -1 for the second id.
			    	insertInVertexIntersectionList(startVertexId,rayId,-1);
			    	insertInVertexIntersectionList(endVertId,rayId,-1);
			    	
			    	 //Check if ray intersect with line
					 checkLineLineIntersection(rayPosArray, linePosArray , rayId);
					 
					 //Check if ray intersect with other rays
					 checkLineLineIntersection(rayPosArray, rayPosArray , rayId);
					 
					 //Check if ray intersect with protactor line
					 checkLineLineIntersection(rayPosArray, proLinePosArray , rayId);
		    	}
		    	else{    
		    		//If line is drawn on top of existing line the remove it from canvas.  
		    		canvasLayout.removeView(findViewById(rayId + 1500));
		    	}    
			}    
		}
		else{    
    		//If line ending point is not over any vertex of previous lines then remove the line from canvas.  
    		canvasLayout.removeView(findViewById(rayId));
		}    
		// Cleared on every release, whether or not a ray was kept.
		isCreateRay = false;
	}
	
	private void canvasViewSelection() {    
		unselectMultipleViews();    
		// A vertex hit takes priority. The other views are only tested when no vertex is hit.
		selViewId = checkVertexSelection();
      
		//If vertex is not selected than check for entire all available view for selecion.
		if(selViewId == -1){    
			checkLineSelection();    
			checkArcSelection();
		 checkProLineSelection();
		 checkRaySelection();
		 
	    	//If only single view is selected then highlight that view.
	    	if(selectedView.size() == 1 || (selectedView.size() == 2 && selectedView.contains(1000))){
	    		selViewId = selectedView.get(0);
	    		higlightView (selectedView.get(0));
	    	}
	    	//Else if multiple view is selected then dispaly multiselect list.
	    	else if(selectedView.size() > 1)
	    		displayMultiSelectList();    
		}    
		else 
				higlightView(selViewId);
	}
	
	/**
	 * To calculate intersection of each arc with each other arc
	 */
	private void checkArcArcIntersection() {
		// For each arc fetch center and radius
		int x1 = arcValuesArray.get(arcId)[0];    
		int y1 = arcValuesArray.get(arcId)[1];    
		int r1 = arcValuesArray.get(arcId)[2];
		
		// SparseArray keeps keys in ascending order. Stopping one short skips the highest id,
		// which is arcId itself when the newest arc has the largest id.
		for(int x=0; x<arcValuesArray.size()-1; x++ ){    
			int gcArcId = arcValuesArray.keyAt(x);
			
			// Fetch center and radius of second arc
			int x2 = arcValuesArray.get(gcArcId)[0];
			int y2 = arcValuesArray.get(gcArcId)[1];    
			int r2 = arcValuesArray.get(gcArcId)[2];
			
			// distance between the two circle centers and its square
			float sq = (float) Math.sqrt((y2-y1)*(y2-y1) + (x2-x1)*(x2-x1));
			float a2 = sq * sq;
			
			float rad = sq + r1 + r2;
			float rsd = r1 - sq + r2;
			float sra = sq + r1 - r2;
			float sra2  = sq - r1 + r2;
			
			// triangle nHeight
			float h = (float) (Math.sqrt(rsd*(sra2*(sra*rad)))/4);
			
			// Intersection is only possible when the center distance lies strictly between the difference and the sum of the radii
			if (sq > Math.abs(r2-r1) && sq < r2+r1 ){
				
				// The two points are the chord midpoint offset by ±2h/a2 along (dy, -dx). In the
				// example this gives (3,-4) and (3,4), both 5 from each centre.
				float px = (float) (((x2 + x1)/ 2.0f) + (r1*r1 - r2*r2)*(x2 - x1)/(2.0f*a2) + (2.0f * h * (y2-y1))/a2);
				float py = (float) (((y2 + y1)/ 2.0f) + (r1*r1 - r2*r2)*(y2 - y1)/(2.0f*a2) - (2.0f * h * (x2-x1))/a2);
				
				float px2 = (float) (((x2 + x1)/ 2.0f) + (r1*r1 - r2*r2)*(x2 - x1)/(2.0f*a2) - (2.0f * h * (y2-y1))/a2);    
				float py2 = (float) (((y2 + y1)/ 2.0f) + (r1*r1 - r2*r2)*(y2 - y1)/(2.0f*a2) + (2.0f * h * (x2-x1))/a2);
				
				// Making it integer by rounding off 
				int iPx = (int) px;
				int iPy = (int) py;
				
				int iPx2 = (int) px2;
				int iPy2 = (int) py2;

				//NOTE: We donot check if these point lies on line this is because this is a curve and we don't know so. We just check if its inside main arc , gc arc
				//      and finally, no other intersection is present on this location.
				if(checkIfInsideArc(gcArcId,iPx,iPy)){    
					//If first intersection point is inside both arc.
					if(checkIfInsideArc(arcId,iPx,iPy)){
						//If intersection point is not inside any vertex.
						if(returnOverlapVertexId(iPx,iPy,6) == -1){
							// Pre-increment keeps vertexId equal to the last id handed out.
							int selid = ++vertexId;    
							canvasUtilObj.drawVertex(ctx, vertexLayout, selid, vertexColor, new int[]{iPx,iPy}, vertexRadius);
							vertexPosArray.put(selid, new int[]{ Math.round(px),  Math.round(py)});
							
							insertInVertexIntersectionList(selid,gcArcId,arcId);
						}    
					}    
				}    
				if(checkIfInsideArc(gcArcId,iPx2,iPy2)){    
					//if intersection point is inside first arc.
					if(checkIfInsideArc(arcId,iPx2,iPy2)){
						//If intersection point is not inside any vertex.
						if(returnOverlapVertexId(iPx2,iPy2,6) == -1){
							int selid = ++vertexId;    
							
							canvasUtilObj.drawVertex(ctx, vertexLayout, selid, vertexColor, new int[]{iPx2,iPy2}, vertexRadius);
							vertexPosArray.put(selid, new int[]{ Math.round(px2),  Math.round(py2)});
							
							insertInVertexIntersectionList(selid, gcArcId, arcId);
						}    
					}    
				}
			}
		} 
	}
	
	private void checkArcLineIntersection(int vid, int[][] newLineCord){

		for(int x=0; x<arcValuesArray.size(); x++){    
			int gcArcId = arcValuesArray.keyAt(x);
			
			// calLineArcIntersection takes x1, x2, y1, y2, not point pairs.
			calLineArcIntersection(vid,newLineCord[0][0],newLineCord[1][0],newLineCord[0][1],newLineCord[1][1],gcArcId, true);
		}
	}
	
	/**
	 * lineEndVertId may be -1, meaning only the start vertex's arcs are excluded.
	 */
	private void checkArcLineIntersection(int nvid, int[][] newLineCord,int lineStartVertId, int lineEndVertId){    
		ArrayList<Integer> checkList = new ArrayList<Integer>(); 
		 
		if(vertexIntersMap.get(lineStartVertId)!=null)
			checkList.addAll(vertexIntersMap.get(lineStartVertId));
		
		if(lineEndVertId != -1 && vertexIntersMap.get(lineEndVertId)!=null)
			checkList.addAll(vertexIntersMap.get(lineEndVertId));
		
		for(int x=0; x<arcValuesArray.size(); x++){    
			int gcArcId = arcValuesArray.keyAt(x);
			if(!checkList.contains(gcArcId)){
				calLineArcIntersection(nvid, newLineCord[0][0],newLineCord[1][0],newLineCord[0][1],newLineCord[1][1], gcArcId, true);
			}    
		}    
	}    
	
	private void checkArcSelection() {    
		for (int i = 0; i < arcPosArray.size(); i++) {
			int tempLinePos =  arcPosArray.keyAt(i);
			if(checkIfInsideArc(tempLinePos, startX, startY))
				selectedView.add(tempLinePos);
		}	
	}
	
	private boolean checkIfInsideArc(int gcArcId,int currentX,int currentY){
		int newBlkSize = AssetUtils.getDpAsPixelX(16);
		int newBlkSize2 = AssetUtils.getDpAsPixelX(16);
		
		int [][] gcArcPos = arcPosArray.get(gcArcId);
		
		/**Checking the dyamic arc type to assign the padding**/    
		if(gcArcPos[3][1] - gcArcPos[0][1] < blockSize){    
			if( gcArcPos[3][1] <= gcArcPos[0][1]){
				newBlkSize2 *=-1;
			}
		}
		
		if(gcArcPos[1][0] - gcArcPos[0][0] < blockSize){ 
			if(gcArcPos[1][0] <= gcArcPos[0][0]){
				newBlkSize *=-1;
			}
		}
		
		/**To draw a proper polygon from the arc corner points we should change the order of the points*/    
		Integer[][] allPos = {{ gcArcPos[0][0] - newBlkSize, gcArcPos[0][1] - newBlkSize2 },	{gcArcPos[1][0] + newBlkSize, gcArcPos[1][1] - newBlkSize2},
    						 {gcArcPos[2][0] + newBlkSize, gcArcPos[2][1] + newBlkSize2},
        					 {gcArcPos[3][0] - newBlkSize, gcArcPos[3][1] + newBlkSize2}
        				   };
        
    
        // The corners may come in an order that makes a self-crossing quadrilateral. The point
        // counts as inside if any of the four orderings contains it.
        int a = allPos[0][0] < allPos[3][0] ? 0 : 3;
        int b = allPos[0][0] > allPos[3][0] ? 0 : 3;
        int c = allPos[1][0] < allPos[2][0] ? 1 : 2;
        int d = allPos[1][0] < allPos[2][0] ? 2 : 1;
        
    	if(a == b){a=0;b=3;};	//Special case when two positions are on the same X axis.   
        if(c == d){c = 1;d = 2;};
        
        
    	return mathUtilObj.isInsidePolygon(new int[][]{{allPos[a][0], allPos[a][1]},
									{allPos[c][0], allPos[c][1]},
									{allPos[d][0], allPos[d][1]},
									{allPos[b][0], allPos[b][1]}} , currentX, currentY) 
				||mathUtilObj.isInsidePolygon(new int[][]{{allPos[a][0], allPos[a][1]},
									{allPos[d][0], allPos[d][1]},
									{allPos[c][0], allPos[c][1]},
									{allPos[b][0], allPos[b][1]}} , currentX, currentY) 
				|| mathUtilObj.isInsidePolygon(new int[][]{{allPos[b][0], allPos[b][1]},
						{allPos[c][0], allPos[c][1]},
						{allPos[d][0], allPos[d][1]},
						{allPos[a][0], allPos[a][1]}} , currentX, currentY) 
				|| mathUtilObj.isInsidePolygon(new int[][]{{allPos[b][0], allPos[b][1]},
						{allPos[d][0], allPos[d][1]},
						{allPos[c][0], allPos[c][1]},
						{allPos[a][0], allPos[a][1]}} , currentX, currentY);
	}
	
	/**
	 * To check if selected Point is inside a line or not. 
	 */
    private boolean checkIfInsideLine(SparseArray<int[][]> inputCords,int lineId){
		int newBlkSize = blockSize*2;
		int gap = 0;
		int [][] objPos = inputCords.get(lineId);
		
		// a indexes the endpoint with the smaller x and b the larger. When both x are equal, both
		// become 1, hence the reset below.
		int a = objPos[0][0] < objPos[1][0] ? 0 : 1;	//Fetching top left corner.   
		int b = objPos[0][0] > objPos[1][0] ? 0 : 1;	//Fetching bottom right corner.
		
		//Special case when two positions are on the same X axis.
		if(objPos[0][0] == objPos[1][0]){a = 0; b = 1;}
		
		//Special case when two positions are on the same Y axis.
		gap = objPos[0][1] == objPos[1][1] ? blockSize*2 : gap;
		
		/**To draw a proper polygon from the presented coordinate points we can change the order of the points*/
		return mathUtilObj.isInsidePolygon(new int[][]{{objPos[a][0] + newBlkSize, objPos[a][1] + gap},
										{objPos[b][0] + newBlkSize, objPos[b][1] + gap},
										{objPos[b][0] - newBlkSize, objPos[b][1] - gap},
										{objPos[a][0] - newBlkSize, objPos[a][1] - gap}} ,
										startX , startY) 					
				|| mathUtilObj.isInsidePolygon(
										new int[][]{{objPos[b][0] + newBlkSize, objPos[b][1] + gap},
										{objPos[a][0] + newBlkSize, objPos[a][1] + gap},
										{objPos[a][0] - newBlkSize, objPos[a][1] - gap},
										{objPos[b][0] - newBlkSize, objPos[b][1] - gap}} , startX, startY);
	}

    /**
     * To check intersection between arc and line
     */
	private void checkLineArcIntersection() {

		// For all lines present on line pos array and find its intersection points against arcs    
		for(int x=0; x<linePosArray.size(); x++){    
			int slId = linePosArray.keyAt(x);
			
			int [][] gcLineVertPos = linePosArray.get(slId);
			
			calLineArcIntersection(slId,gcLineVertPos[0][0], gcLineVertPos[1][0],
					gcLineVertPos[0][1], gcLineVertPos[1][1], arcId,false);
		}
		
		// For all protracotr line present on proLine pos array and find its intersection points against arcs    
		for(int x=0; x<proLinePosArray.size(); x++){    
			int slId = proLinePosArray.keyAt(x);
			
			int [][] gcLineVertPos = proLinePosArray.get(slId);
			
			calLineArcIntersection(slId,gcLineVertPos[0][0], gcLineVertPos[1][0],
					gcLineVertPos[0][1], gcLineVertPos[1][1], arcId,false);
		}
		
		// For all ray present on ray pos array and find its intersection points against arcs    
		for(int x=0; x<rayPosArray.size(); x++){    
			int slId = rayPosArray.keyAt(x);
			
			int [][] gcLineVertPos = rayPosArray.get(slId);
			
			calLineArcIntersection(slId,gcLineVertPos[0][0], gcLineVertPos[1][0],
					gcLineVertPos[0][1], gcLineVertPos[1][1], arcId,false);
		}
	}
}
