package com.bradenor.dalbetro.interaction.g10.s01.l11.t01.sc03;

import android.content.Context;
import android.util.SparseArray;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;
import com.bradenor.dalbetro.interaction.g10.s01.l11.commonclasses.PracGeoConstants;
import java.util.ArrayList;

// Geometry canvas: protractor, ray and arc drawing, view selection and intersection handling.
public class CustomViewActivityL11 extends DisposableRelativeLayout 
{
	public Context ctx;
	public RelativeLayout vertexLayout, canvasLayout;
	public LinearLayout proToolLayout;
	public TextView txtVwProAngle1, txtVwProAngle2;
	
	public final int blockSize = PracGeoConstants.BLOCK_SIZE;
	public final int vertexRadius = PracGeoConstants.VERTEX_RADIUS;
	public final int lineWidth = PracGeoConstants.LINE_WIDTH;
	public int compassLineColor;
	public int vertexId, proLineId, rayId;
	public int startX, startY, endX, endY;
	public int vertexColor;
	public int overlapVertId;
	public int startVertexId;
	
	public boolean isCreateRay;
	public boolean isRaySel, isDoubleRaySel;
	public boolean isPencilMove, isProtectorMove, isProtectorRotate;
	
	public boolean enableProtector;
	
	public int selViewId;
	public static int startAngle, endAngle;
	public static int diffX, diffY;
	public int proLineCords[][], proVwPos[][], proRotCords[][];
	
	public  ArrayList<Integer> selectedView;
	public LayoutViewFactory canvasUtilObj;
	
	public DrawUtils mathUtilObj;
	public int screenNo;
	
	public SparseArray<int[][]> linePosArray;
	public SparseArray<int[][]> rayPosArray;
	public SparseArray<int[][]> arcPosArray;
	public SparseArray<int[][]> proLinePosArray;
	public SparseArray<int[]> vertexPosArray;
	public SparseArray<ArrayList<Integer>> vertexIntersMap;
	public SparseArray<int[]> lineVertexMap;
	public SparseArray<int[]> arcValuesArray;
	public SparseArray<Integer> arcMappingFor180Plus;
	public SparseArray<Integer> overlapLineAngles;
	
	private void canvasProtectorUp()
	{
		canvasProtectorMove();
		if(isPencilMove && enableProtector)
		{
			canvasLayout.removeView(findViewById(proLineId));
			txtVwProAngle1.setVisibility(TextView.INVISIBLE);
			txtVwProAngle2.setVisibility(TextView.INVISIBLE);
			
			// The protractor line runs 800 px from its start at endAngle.
			int[] arr = calculateEndPoint(proLineCords[0][0], proLineCords[0][1], endAngle, proLineId, 800);
			
			if(isLineViewAlreadyExist(proLinePosArray, proLineCords[0][0], proLineCords[0][1], arr[0], arr[1]) == false)
			{
				canvasUtilObj.createLineView(ctx, canvasLayout, proLineId, new int[][]{proLineCords[0], arr}, compassLineColor, lineWidth); 
				int oVertId = returnOverlapVertexId(proLineCords[0][0], proLineCords[0][1], blockSize);
				if(oVertId != -1)	createProtectorArc(oVertId);
				
				proLinePosArray.put(proLineId, new int[][]{{proLineCords[0][0], proLineCords[0][1]}, {arr[0], arr[1]}});// put line coordinates in sparse array
				
				
				checkLineLineIntersection(proLinePosArray, proLinePosArray, proLineId);
				
				checkLineLineIntersection(proLinePosArray, linePosArray, proLineId);
				checkLineLineIntersection(proLinePosArray, rayPosArray, rayId);
				checkArcLineIntersection(proLineId, proLinePosArray.get(proLineId));
				
				// The id advances only when a line was actually added.
				proLineId++;
			}
			else
			{
				ViewHelper.showItemExists(proLineId, 800, this, canvasLayout);
			}
			initProtector(true, false);
		}
		else if(isProtectorMove)
		{
			//Update Protector position on translation
			proVwPos = new int[][]{
					{proVwPos[0][0] + diffX, proVwPos[0][1] + diffY}, 
					{proVwPos[1][0] + diffX, proVwPos[1][1] + diffY}
					};
			//Update Protector Arc Position on translation
			proLineCords = new int[][]{
					{proLineCords[0][0] + diffX, proLineCords[0][1] + diffY}, 
					{proLineCords[1][0] + diffX, proLineCords[1][1] + diffY}
					};
			// After a move over a vertex, records the angle of every line attached to it.
			if(overlapVertId != -1)
			{
				for(int i = 0; i < lineVertexMap.size(); i++)
				{
					int key = lineVertexMap.keyAt(i);
					int[] vertId = lineVertexMap.get(key);
					if(vertId[0] == overlapVertId || vertId[1] == overlapVertId)
					{
						int[][] arr = linePosArray.get(key);
						if(arr != null)
						{
							overlapLineAngles.put(key, mathUtilObj.calculateAngle(arr[0][0], arr[0][1], arr[1][0], arr[1][1]));
						}
					}
				}
			}
			
		}
		else if(isProtectorRotate)
		{
			// Centre of the protractor view, used as the rotation pivot.
			int cenX = (int) (proToolLayout.getX() + proToolLayout.getWidth()/2);
			int cenY = (int) (proToolLayout.getY() + proToolLayout.getHeight()/2);
			
			// Rotates the points kept in proRotCords, not the current ones, by startAngle.
			proLineCords[0] = mathUtilObj.rotatePoint(cenX, cenY, startAngle, proRotCords[0][0], proRotCords[0][1]);
			proLineCords[1] = mathUtilObj.rotatePoint(cenX, cenY, startAngle, proRotCords[1][0], proRotCords[1][1]);
		}
		
		// Every touch up ends whichever protractor gesture was active.
		isProtectorMove = false;
		isPencilMove = false;
		isProtectorRotate = false;
	}
	
	private void canvasRayDown()
	{
		// -1 means no vertex is selected yet, so the touch point decides.
		if(selViewId == -1)		//no vertex selection until now
		{
			//multi vertex selection check
			checkMultiVertexSelection(startX, startY);
			if(selectedView.size() == 1)
			{
				int vertexSelId = selectedView.get(0);
				
				isCreateRay = true;
				// The id is taken on touch down so the preview and the final ray share it.
				rayId++;
				startX = vertexPosArray.get(vertexSelId)[0];
				startY = vertexPosArray.get(vertexSelId)[1];
				startVertexId = vertexSelId;
			}
			else if(selectedView.size() > 1)
			{
				// Several vertices under the touch: the list is shown, the pending ray mode is
				// cleared and no ray starts.
				boolean a = false, b = false;
				if(isDoubleRaySel)
				{
					isDoubleRaySel = false;
					a = true;
				}
				else 
				{
					isRaySel = false;
					b = true;
				}
				displayMultiSelectList(false, false, false, b, false, a, false);
				isCreateRay = false;
			}
		}
		else
		{
			isCreateRay = true;
			rayId++;
			startX = vertexPosArray.get(selViewId)[0];
			startY = vertexPosArray.get(selViewId)[1];
			startVertexId = selViewId;
		}
	}
	
	private void canvasRayUp()
	{
		// Snaps the ray end to a vertex within blockSize+6 px.
		int vertexID = returnOverlapVertexId(endX, endY, blockSize+6);
		if(vertexID != -1)
		{
			endX = vertexPosArray.get(vertexID)[0];
			endY = vertexPosArray.get(vertexID)[1];
		}

		// Offsets of 10 px or less snap the ray straight. Start (100,200) and end (107,350) become
		// a vertical ray ending at (100,350).
		if(startX > endX && (startX - endX) <= 10)
			endX = startX;
		else if(startX < endX && (endX - startX) <= 10)
			endX = startX;
		
		if(startY > endY && (startY - endY) <= 10)
			endY = startY;
		else if(startY < endY && (endY - startY) <= 10)
			endY = startY;
		
		int length = (int) mathUtilObj.calculateDistance(startX, endX, startY, endY);
		
		// Removes the preview drawn under rayId before the final ray is built with the same id.
		canvasLayout.removeView(findViewById(rayId));
		endAngle = mathUtilObj.calculateAngle(startX, startY, endX, endY);
		// A drag of two blocks or less leaves only the removed preview and creates no ray.
		if(length > blockSize * 2)
		{
			// start point of the ray, moved to the opposite end for a double ray
			int arr[] = new int[]{startX, startY};
			// For a double ray, the start is pushed 1500 px the opposite way, so the line runs
			// through the vertex in both directions.
			if(isDoubleRaySel)	arr = calculateEndPoint(arr[0], arr[1], endAngle+180, rayId, 1500);
			int arr1[];
			// Both choices follow endAngle from a point on the same line. Starting from a snapped
			// end vertex keeps that vertex on the ray.
			if(vertexID != -1)	arr1 = calculateEndPoint(endX, endY, endAngle, rayId, 1000);
			else 				arr1 = calculateEndPoint(startX, startY, endAngle, rayId, 1000);
			
			// An identical ray is not added twice; a notice is shown instead.
			if(isLineViewAlreadyExist(rayPosArray, arr[0], arr[1], arr1[0], arr1[1]) == false)
			{
				canvasUtilObj.createRayView(ctx, canvasLayout, rayId, new int[][]{{arr[0], arr[1]}, {arr1[0], arr1[1]}}, compassLineColor, lineWidth);
				rayPosArray.put(rayId, new int[][]{{arr[0], arr[1]}, {arr1[0], arr1[1]}});// put ray coordinates in sparse array
				checkArcLineIntersection(rayId, rayPosArray.get(rayId), startVertexId, vertexID);
				insertInVertexIntersectionList(startVertexId, rayId, -1);
				
				checkLineLineIntersection(rayPosArray, linePosArray, rayId);
				checkLineLineIntersection(rayPosArray, rayPosArray, rayId);
				checkLineLineIntersection(rayPosArray, proLinePosArray, rayId);
			}
			else
			{
				ViewHelper.showItemExists(rayId, 1500, this, canvasLayout);
			}
		}
		
		// Clears the selection once a single vertex started this ray.
		if(selectedView.size() == 1 || selViewId != -1)
			unselectMultipleViews();
		
		selViewId = -1;
		isCreateRay = false;
	}
	
	private void canvasViewSelection()
	{
		unselectMultipleViews();
		selViewId = checkVertexSelection();
		// A vertex hit takes priority; other shapes are tested only when none is found.
		if(selViewId == -1)
		{
			checkLineSelection();
			checkArcSelection();
			checkProLineSelection();
			checkRaySelection();
			
			// view 3001 is not selectable on screens 212 and 213
			if((screenNo == 212 || screenNo == 213) && selectedView.contains(3001))
				selectedView.remove(selectedView.indexOf(3001));
			
			if(selectedView.size() == 1)
			{
				selViewId = selectedView.get(0);
			}
			else
			{
				if(selectedView.size() > 1)
					displayMultiSelectList(false, false, false, false, false, false, false);
				// Nothing is highlighted for zero or several hits. Several hits open the choice
				// list instead.
				return;
			}
		}
		higlightView(selViewId);
	}
	
	private void checkArcArcIntersection(int viewId)
	{
		int xc1 = arcValuesArray.get(viewId)[0];
		int yc1 = arcValuesArray.get(viewId)[1];
		int r1 = arcValuesArray.get(viewId)[2];
		
		
		// Each stored arc is compared with the arc viewId using its centre and radius.
		for(int i = 0; i < arcValuesArray.size()-1; i++)
		{
			int vid = arcValuesArray.keyAt(i);
			int xc2 = arcValuesArray.get(vid)[0];
			int yc2 = arcValuesArray.get(vid)[1];
			int r2 = arcValuesArray.get(vid)[2];
			
			
			float d = (float) Math.sqrt((xc2-xc1)*(xc2-xc1)+(yc2-yc1)*(yc2-yc1));
			
			// Heron's formula for the triangle formed by the two centres and one crossing point.
			// For centres (0,0) and (6,0) with r1 = r2 = 5: d = 6 and area = sqrt(4*6*6*16)/4 =
			// 12.
			float area = (float) (Math.sqrt((-d+r1+r2)*((d-r1+r2)*((d+r1-r2)*(d+r1+r2))))/4);
			
			// Requires exactly two crossing points. Tangent, nested or separate circles are
			// skipped, so the square root above is never used when negative, and d is never zero
			// in the divisions.
			if(d > Math.abs(r2-r1) && d < (r1+r2))
			{
				// Continuing the example: x = 3 and y = 0 - 2*12*6/36 = -4. The second point (x1,
				// y1) comes out as (3, 4).
				float x = (((r1*r1-r2*r2)*(xc2-xc1))/(2*d*d) + (xc1+xc2)/2.0f + (2*area*(yc2-yc1))/(d*d));
				float y = (((r1*r1-r2*r2)*(yc2-yc1))/(2*d*d) + (yc1+yc2)/2.0f - (2*area*(xc2-xc1))/(d*d));
				
				float x1 = (((r1*r1-r2*r2)*(xc2-xc1))/(2*d*d) + (xc1+xc2)/2.0f - (2*area*(yc2-yc1))/(d*d));
				float y1 = (((r1*r1-r2*r2)*(yc2-yc1))/(2*d*d) + (yc1+yc2)/2.0f + (2*area*(xc2-xc1))/(d*d));
				
				// A point is kept when either arc test passes on both arcs and no vertex already
				// lies within 6 px.
				boolean isTrue = true;						//use this flag for combination checking
				if(checkIfInsideArc(vid, (int) Math.round(x), (int) Math.round(y)) && 
						checkIfInsideArc(viewId, (int) Math.round(x), (int) Math.round(y)) && 
						returnOverlapVertexId(Math.round(x), Math.round(y), 6) == -1)
				{
					isTrue = true;
				}
				else if(checkIfPointInsideArc(vid, (int) Math.round(x), (int) Math.round(y)) &&
						checkIfPointInsideArc(viewId, (int) Math.round(x), (int) Math.round(y)) &&
						returnOverlapVertexId(Math.round(x), Math.round(y), 6) == -1)
				{
					isTrue = true;
				}
				else
				{
					isTrue = false;
				}
				
				if(isTrue)
				{
					// The pre-increment gives the new vertex the next unused id before it is
					// stored.
					canvasUtilObj.createVertexView(ctx, vertexLayout, ++vertexId, vertexColor, new int[]{Math.round(x), Math.round(y)}, vertexRadius);
					vertexPosArray.put(vertexId, new int[]{Math.round(x), Math.round(y)});
					insertInVertexIntersectionList(vertexId, vid, viewId);
				}
				
				if(checkIfInsideArc(vid, (int) Math.round(x1), (int) Math.round(y1)) && 
						checkIfInsideArc(viewId, (int) Math.round(x1), (int) Math.round(y1)) && 
						returnOverlapVertexId(Math.round(x1), Math.round(y1), 6) == -1)
				{
					isTrue = true;
				}
				else if(checkIfPointInsideArc(vid, (int) Math.round(x1), (int) Math.round(y1)) &&
						checkIfPointInsideArc(viewId, (int) Math.round(x1), (int) Math.round(y1)) &&
						returnOverlapVertexId(Math.round(x1), Math.round(y1), 6) == -1)
				{
					isTrue = true;
				}
				else
				{
					isTrue = false;
				}
				if(isTrue)
				{
					canvasUtilObj.createVertexView(ctx, vertexLayout, ++vertexId, vertexColor, new int[]{Math.round(x1), Math.round(y1)}, vertexRadius);
					vertexPosArray.put(vertexId, new int[]{Math.round(x1), Math.round(y1)});
					insertInVertexIntersectionList(vertexId, vid, viewId);
				}
			}
		}
	}

	
	private void checkArcLineIntersection(int viewId, int coord[][])
	{
		for(int i = 0; i < arcValuesArray.size(); i++)
		{
			int vid = arcValuesArray.keyAt(i);
			calLineArcIntersection(viewId, coord[0][0], coord[1][0], coord[0][1], coord[1][1], vid, false);
		}
	}
	
	private void checkArcLineIntersection(int viewId, int coord[][], int startViewId, int endViewId)
	{
		// Collects the ids recorded for the start and end vertices, so arcs passing through them
		// are not intersected again.
		ArrayList<Integer> vertexArcList = new ArrayList<>();
		if(vertexIntersMap.get(startViewId) != null)
			vertexArcList.addAll(vertexIntersMap.get(startViewId));
		if(endViewId != -1 && vertexIntersMap.get(endViewId) != null)
			vertexArcList.addAll(vertexIntersMap.get(endViewId));
		
		for(int i = 0; i < arcValuesArray.size(); i++)
		{
			int vid = arcValuesArray.keyAt(i);
			if(vertexArcList.contains(vid) == false)
			{
				calLineArcIntersection(viewId, coord[0][0], coord[1][0], coord[0][1], coord[1][1], vid, true);
			}
			else
			{
				// With no end vertex, every arc is checked, so the list only filters when the ray
				// ends on a vertex.
				if(endViewId == -1)
					calLineArcIntersection(viewId, coord[0][0], coord[1][0], coord[0][1], coord[1][1], vid, true);
			}
		}
	}
	
	private void checkArcSelection()
	{
		for(int i = 0; i < arcPosArray.size(); i++)
		{
			int vid = arcPosArray.keyAt(i);
			if(checkIfPointInsideArc(vid, startX, startY))
			{
				// When vid-1 is a key in arcMappingFor180Plus, that id is selected in place of
				// vid.
				if(arcMappingFor180Plus.indexOfKey(vid-1) >= 0)	selectedView.add(vid-1);
				else 											selectedView.add(vid); 
			}
			else if(checkIfInsideArc(vid, startX, startY))
			{
				if(arcMappingFor180Plus.indexOfKey(vid-1) >= 0)	selectedView.add(vid-1);
				else 											selectedView.add(vid);
			}
		}
	}

}
