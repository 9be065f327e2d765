package com.bradenor.dalbetro.interaction.g10.s01.l11.t01.sc03;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.quiz.drawing.ArcView;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;
import com.bradenor.dalbetro.interaction.g10.s01.l11.commonclasses.PracGeoConstants;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

public class CustomViewActivityL11 extends DisposableRelativeLayout{

	public boolean isCompassSel,isCompassMove,isPencilMove, isCalculateEndAngle;

	public int [] compassVwIds;
	public final int blockSize = PracGeoConstants.BLOCK_SIZE;
	public final int vertexRadius = PracGeoConstants.VERTEX_RADIUS;
	/*Compass CoOrdinates & arcCoOrdinates*/
	public int [][] compassVwPos,compassLineCords,compassInitialCordsArcMode;
	public static int xVal,yVal,startAngle,endAngle,pencilArcRadius;
	public int rotDirection,startAngleX,startAngleY,stopAngle;
	public boolean isClockWiseCircleCompleted,isAntiClockWiseCircleCompleted,
	isCrossed340Degree,isCrossed180Degree,isCrossedMinus180Degree,isCrossedMinus340Degree;
	
	public ImageView imgVwArcS3,imgVwPencil;

	/*Views*/
	public ArcView drawArc;
	
	public RelativeLayout canvasLayout, vertexLayout;
    public SparseArray<ArrayList<Integer>> vertexIntersMap;
	public int arcId,vertexId,arcColor,vertexColor,arcState;
	public static int diffX,diffY;
	public DrawUtils mathUtilObj;
	public SparseArray<int [][]> arcPosArray, arcCornersArray;
	public SparseArray<int []> arcValuesArray,vertexPosArray;
	public SparseArray<Integer> arcMappingFor180Plus;
	public LayoutViewFactory canvasUtilObj;
	public ArrayList<Integer> selectedView;
	public Context ctx;
	public Set<Integer> arcCenterVertexList;

	private void canvasCompassUp() {

		for (int i = 0; i < compassVwIds.length; i++) {

			if (findViewById(compassVwIds[i]) != null) {
				compassVwPos[i][0] = Math.round(findViewById(compassVwIds[i])
						.getX());
				compassVwPos[i][1] = Math.round(findViewById(compassVwIds[i])
						.getY());

			}
		}

		// Pencil released while drawing (arcState 2): the arc is finalized, and the state always
		// drops back to 1 with all rotation flags cleared.
		if (arcState == 2 && isPencilMove) {

			imgVwPencil.setImageBitmap(ResourceUtil.getBitmap("t1_03_24"));

			compassLineCords[1][0] = compassLineCords[0][0] + xVal;
			compassLineCords[1][1] = compassLineCords[0][1] + yVal;
			

			// The preview arc is removed here; the final arc drawn below reuses the same arcId.
			canvasLayout.removeView(findViewById(arcId));
			
			int tempAngle = Math.abs(stopAngle);

			// minimum sweep an arc needs to be kept, smaller for larger radii
			int arcThreshold;
			if (pencilArcRadius <= (blockSize * 3))
				arcThreshold = 40;
			else if (pencilArcRadius <= (blockSize * 4))
				arcThreshold = 30;
			else if (pencilArcRadius <= (blockSize * 6))
				arcThreshold = 20;
			else if (pencilArcRadius <= (blockSize * 8))
				arcThreshold = 10;
			else arcThreshold = 5;
			
			// tempAngle is already absolute. Sweeps at or below the threshold, and any arc with
			// rotDirection -1, are discarded and nothing is stored.
			if (Math.abs(tempAngle) > arcThreshold
					&& rotDirection != -1) {
				
				// A center within blockSize+2 of an existing vertex reuses that vertex instead of
				// placing a new one on top of it.
				int vertexHit=returnOverlapVertexId(compassLineCords[0][0],compassLineCords[0][1],blockSize+2);
				
				//check! if center of drawn arc is hitting some vertex!

				if (vertexHit==-1) {
					canvasUtilObj.drawVertex(ctx, vertexLayout,++vertexId,  vertexColor,
							new int[]{compassLineCords[0][0],compassLineCords[0][1]}, vertexRadius);
					vertexPosArray.put(vertexId,
							new int[] { compassLineCords[0][0], compassLineCords[0][1] });
					
					ArrayList<Integer> vertexIntersList=new ArrayList<Integer>();
					vertexIntersList.add(arcId);
					vertexIntersMap.put(vertexId, vertexIntersList);
					
					arcCenterVertexList.add(vertexId);
				} else {
					ArrayList<Integer> vertexIntersList=vertexIntersMap.get(vertexHit);
					
					Collections.sort(vertexIntersList);
					
					// The arc id is added to the hit vertex only when its sorted list starts at
					// 3000 or above and the entry ViewHelper.getFromEnd returns is below 4000.
					if(vertexIntersList.get(0) >= 3000 && 
							(Integer) ViewHelper.getFromEnd(vertexIntersList,1) < 4000){
						vertexIntersList.add(arcId);
														
						vertexIntersMap.remove(vertexHit);
						vertexIntersMap.put(vertexHit, vertexIntersList);

						arcCenterVertexList.add(vertexId);

					}
					
				}
				
				ViewHelper.newBuilder("stopAngle1 : ").append(stopAngle).toString();
				// Draw Arc
				drawArc = canvasUtilObj.drawArc(ctx, canvasLayout, new int[] {
						compassLineCords[0][0] - pencilArcRadius,
						compassLineCords[0][1] - pencilArcRadius },
						arcColor, pencilArcRadius, startAngle, stopAngle);
				drawArc.setId(arcId);
				int startAngleCanvas,endAngleCanvas;
				
				// Positive angles are mirrored for the canvas, for example 30 becomes 330; zero
				// and negative angles pass through unchanged.
				if(startAngle > 0) startAngleCanvas = 360 - startAngle;
				else startAngleCanvas = startAngle;
				
				if(endAngle > 0) endAngleCanvas = 360 - endAngle;
				else endAngleCanvas = endAngle;
				
				// A full turn is stored as 0 to 359 so the corners cover the whole circle.
				if (isClockWiseCircleCompleted || isAntiClockWiseCircleCompleted) {
					startAngleCanvas = 0;
					endAngleCanvas = 359;
				}

				if (!(isClockWiseCircleCompleted || isAntiClockWiseCircleCompleted)){
				  // Sweeps beyond 180 degrees are stored as two arcs split at a midpoint angle.
				  if ((rotDirection == 1001 && stopAngle > 180) || 
						(rotDirection == 1002 && stopAngle < -180)){

					int absFirstStopAngle=0;
					
					if (rotDirection != 1001){
						if (endAngle > startAngle) {
							// Example: endAngle 200 and stopAngle -240 give 200 + 120 = 320.
							absFirstStopAngle = endAngle + Math.abs(stopAngle)/2;
						} else {
							int stangle = startAngle - Math.abs(stopAngle)/2;
							if(stangle < 0){
								absFirstStopAngle = 360-Math.abs(stangle);
							}else{
								absFirstStopAngle = stangle;
							}
						}
					}else{
						if (endAngle > startAngle) {
							// Example: startAngle 30 and stopAngle 240 give 30 + 120 = 150.
							absFirstStopAngle = startAngle + stopAngle/2;
						} else {
							// Example: endAngle 10 and stopAngle 240 give 10 - 120 = -110, wrapped
							// to 250.
							int stangle = endAngle - stopAngle/2;
							if(stangle < 0){
								absFirstStopAngle = 360-Math.abs(stangle);
							}else{
								absFirstStopAngle = stangle;
							}
						}
					}

					int startAngleFirstCycle = startAngle,endAngleFirstCycle = absFirstStopAngle,
							startAngleSecondCycle = absFirstStopAngle,endAngleSecondCycle = endAngle;
					
					if (startAngle > 0) {
						startAngleFirstCycle = (360 - startAngle);
					}
					
					if (absFirstStopAngle > 0) {
						startAngleSecondCycle = (360 - absFirstStopAngle);
						endAngleFirstCycle = (360 - absFirstStopAngle);
					}
					
					if (endAngle > 0) {
						endAngleSecondCycle = (360 - endAngle);
					}

					arcPosArray.put(arcId, retArcRect(compassLineCords[0][0],compassLineCords[0][1], 
							retArcVertex(compassLineCords[0][0], compassLineCords[0][1], 
									pencilArcRadius, startAngleFirstCycle, endAngleFirstCycle), startAngle, absFirstStopAngle));
					
					arcValuesArray.put(arcId, new int[] {compassLineCords[0][0] ,compassLineCords[0][1] , pencilArcRadius, startAngle, absFirstStopAngle});
					
					// The second half takes the next id, and arcMappingFor180Plus links the first
					// half to it. Only the first id is on the drawn view.
					arcId++;
					//increment arcID For Second rotation
					arcMappingFor180Plus.put(arcId - 1,arcId);
					
					arcPosArray.put(arcId, retArcRect(compassLineCords[0][0],compassLineCords[0][1], 
							retArcVertex(compassLineCords[0][0], compassLineCords[0][1], 
									pencilArcRadius, startAngleSecondCycle, endAngleSecondCycle),absFirstStopAngle, endAngle));
					
					arcValuesArray.put(arcId, new int[] {compassLineCords[0][0] ,compassLineCords[0][1] , pencilArcRadius, absFirstStopAngle, endAngle});

				  } else {
					// A single arc's box runs from the compass start point to the pencil end
					// point.
					arcPosArray.put(arcId, retArcRect(compassLineCords[0][0],compassLineCords[0][1], 
							new int[][] {{compassInitialCordsArcMode[0][0], compassInitialCordsArcMode[0][1]},
						{compassLineCords[1][0], compassLineCords[1][1]}}, startAngle, endAngle));
					
					arcValuesArray.put(arcId, new int[] {compassLineCords[0][0] ,compassLineCords[0][1] , pencilArcRadius, startAngle, endAngle});
					
					String firstLog = "FIRST " + Arrays.deepToString(retArcVertex(compassLineCords[0][0],
							compassLineCords[0][1], pencilArcRadius, startAngleCanvas, endAngleCanvas));

					String secondLog = "SECOND " + Arrays.deepToString(new int[][] {{compassInitialCordsArcMode[0][0], compassInitialCordsArcMode[0][1]},
					{compassLineCords[1][0], compassLineCords[1][1]}});
				  }
				} else {
					// The box is padded by the 4dp stroke. Corners are listed bottom-right,
					// top-right, top-left, bottom-left, with y growing downward.
					int strokeWidth = ResourceUtil.dpToPx( 4);
					arcPosArray.put(arcId, new int[][] {
							{compassLineCords[0][0] + pencilArcRadius +  strokeWidth,
							compassLineCords[0][1] + pencilArcRadius +  strokeWidth},
							{compassLineCords[0][0] + pencilArcRadius +  strokeWidth,
							compassLineCords[0][1] - pencilArcRadius -  strokeWidth},
							{compassLineCords[0][0] - pencilArcRadius -  strokeWidth,
							compassLineCords[0][1] - pencilArcRadius -  strokeWidth},
							{compassLineCords[0][0] - pencilArcRadius -  strokeWidth,
							compassLineCords[0][1] + pencilArcRadius +  strokeWidth}});
					
					arcValuesArray.put(arcId, new int[] {compassLineCords[0][0] ,compassLineCords[0][1] , pencilArcRadius, startAngle, endAngle});
				}
				
				// After a split, arcId is the second half, yet the corners use the full canvas
				// sweep.
				arcCornersArray.put(
						arcId,
						retArcVertex(arcValuesArray.get(arcId)[0],
								arcValuesArray.get(arcId)[1],
								arcValuesArray.get(arcId)[2], startAngleCanvas, endAngleCanvas));
				
				// Arc-arc checks need at least one other stored arc. A split arc checks both
				// halves.
				if(arcValuesArray.size() > 1){
					
					if (isClockWiseCircleCompleted || isAntiClockWiseCircleCompleted) {
						checkArcArcIntersection(arcId);
					}else{
						if(((rotDirection == 1001 && stopAngle > 180) || 
								(rotDirection == 1002 && stopAngle < -180))){
							checkArcArcIntersection(arcId - 1);
						}
						
						checkArcArcIntersection(arcId);
					}
				}
				
				if (isClockWiseCircleCompleted || isAntiClockWiseCircleCompleted) {
					checkLineArcIntersection(arcId);
				} else{
					if(((rotDirection == 1001 && stopAngle > 180) ||
							(rotDirection == 1002 && stopAngle < -180))) {							
						checkLineArcIntersection(arcId - 1);
					}
								
					checkLineArcIntersection(arcId);
				}
				
			}
			arcState = 1;
			imgVwArcS3.setImageBitmap(ResourceUtil.getBitmap("draw_normal"));
			
			isClockWiseCircleCompleted = false;
			isAntiClockWiseCircleCompleted = false;
			isCrossed340Degree = false;
			isCrossed180Degree = false;
			isCrossedMinus180Degree = false;
			isCrossedMinus340Degree = false;
			isCalculateEndAngle = true;
			
		} else if ((isCompassMove && arcState == 1)
				|| (isCompassMove && arcState == 0) || isPencilMove) {
			
			if (isCompassMove) {
				
				/*Select Multiple Objects*/
				
				checkMultiVertexSelection(compassLineCords[0][0] + CustomViewActivityL11.diffX, 
						compassLineCords[0][1] + CustomViewActivityL11.diffY);
				
				// More than one vertex selected: compass selection is dropped, view 102 is hidden,
				// and 105 and 106 are disabled, but the center still moves.
				if(selectedView.size() > 1){
					
					isCompassSel = false;
					findViewById(102).setVisibility(View.GONE);
					findViewById(105).setEnabled(false);
					findViewById(106).setEnabled(false);
					
					compassLineCords[0][0] = compassLineCords[0][0] + diffX;
					compassLineCords[0][1] = compassLineCords[0][1] + diffY;
					
					startAngleX = startAngleX + diffX;
					startAngleY = startAngleY + diffY;
					
					displayMultiSelectList(true,false,false,false,false,false, false);
					
				}else{
					compassLineCords[0][0] = compassLineCords[0][0] + diffX;
					compassLineCords[0][1] = compassLineCords[0][1] + diffY;
					
					startAngleX = startAngleX + diffX;
					startAngleY = startAngleY + diffY;
				}
			}
			
			// In state 1 the pencil end is placed at its offset from the center; otherwise it
			// moves by the drag.
			if (arcState == 1 && isPencilMove) {
				int pencilX = compassLineCords[0][0] + xVal;
				int pencilY = compassLineCords[0][1] + yVal;
				compassLineCords[1][0] = pencilX;
				compassLineCords[1][1] = pencilY;
			} else {
				compassLineCords[1][0] = compassLineCords[1][0] + diffX;
				compassLineCords[1][1] = compassLineCords[1][1] + diffY;

			}
			// The radius is fixed only in state 0; once arc mode starts it stays unchanged.
			if (arcState == 0) {
				pencilArcRadius = mathUtilObj.getDistance(
						compassLineCords[0][0], startAngleX,
						compassLineCords[0][1], startAngleY);
			}
			
			startAngle = mathUtilObj.getAngle(compassLineCords[0][0],
					compassLineCords[0][1], startAngleX,
					startAngleY);
		}
		
		// diffX and diffY are static. Zeroing them stops the next release from applying the same
		// drag again.
		isCompassMove = false;
		isPencilMove = false;
		CustomViewActivityL11.diffX = 0;
		CustomViewActivityL11.diffY = 0;
	}

}
