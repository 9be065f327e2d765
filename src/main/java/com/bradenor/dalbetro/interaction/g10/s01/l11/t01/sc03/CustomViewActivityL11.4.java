package com.bradenor.dalbetro.interaction.g10.s01.l11.t01.sc03;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;
import com.bradenor.dalbetro.interaction.g10.s01.l11.commonclasses.PracGeoConstants;
import java.util.ArrayList;

public class CustomViewActivityL11 extends DisposableRelativeLayout {


	/**
	 * Static, so these values are shared by every instance of this view.
	 */
	public static int	diffX, diffY, startAngle;

	public int vertexId, lineId, startVertexId;

	public final int vertexRadius = PracGeoConstants.VERTEX_RADIUS, lineWidth = PracGeoConstants.LINE_WIDTH;

	public int			lineColor, vertexColor, txtColor, compassLineColor, txtAlpha;
	public Typeface	typeface;
	public Context		ctx;

	public RelativeLayout vertexLayout, canvasLayout, proVwLayout, toolVwLayout;

	public int		startX, startY, endX, endY, selViewId, overlapVertId, proLineId;
	public boolean isCreateLine, isLineSel, isCreatedVertexOrSnapped, isProtectorRotate, isProtectorMove, isPencilMove, isLineUp, enableProtector;

	public ArrayList<Integer> selectedView;

	// Vertex and Line position array
	public SparseArray<int[][]>	linePosArray, rayPosArray, proLinePosArray;
	public SparseArray<int[]>		lineVertexMap, vertexPosArray;
	public int[][]							proRotCords, proLineCords, proVwPos;
	public LinearLayout 					proToolLayout;
	public TextView 						txtVwProAngle1, txtVwProAngle2;
	public ImageView 						imgVwPencil;
	
	// Math Utility object to perform different mathematical operations
	public DrawUtils			mathUtilObj;

	// Canvas utility object that adds vertex, line and label views
	public LayoutViewFactory	canvasUtilObj;

	// Grid block size and label text size in pixels
	public final int	blockSize		= PracGeoConstants.BLOCK_SIZE, canvasTextSize = ResourceUtil.getDpAsPixelX(16);

	private void canvasLineDown() {
		isLineUp = false;

		// -1 means no vertex was chosen beforehand, so the touch point decides the start.
		if (selViewId == -1) {
			checkMultiVertexSelection(startX, startY);

			if (selectedView.size() == 0) {
				isCreatedVertexOrSnapped = true;
				isCreateLine = true;
				// lineId advances before any view is added, so the preview line and its final view
				// use the new id.
				lineId += 1;
				vertexId += 1;

				canvasUtilObj.addRingView(ctx, vertexLayout, vertexId, vertexColor, new int[] { startX, startY }, vertexRadius);

				vertexPosArray.put(vertexId, new int[] { startX, startY });
				startX = vertexPosArray.get(vertexId)[0];
				startY = vertexPosArray.get(vertexId)[1];
				startVertexId = vertexId;

			} else if (selectedView.size() == 1) {
				// A single selected vertex: snap the line start to it
				isCreatedVertexOrSnapped = false;
				isCreateLine = true;
				lineId += 1;
				int snapVertexId = selectedView.get(0);
				startX = vertexPosArray.get(snapVertexId)[0];
				startY = vertexPosArray.get(snapVertexId)[1];
				startVertexId = snapVertexId;

			} else {
				// Several vertices selected: let the user choose one
				isLineSel = false;
				isCreateLine = false;
				displayMultiSelectList(false, true, false, false, false, false, false);
			}
		} else {
			isCreateLine = true;
			lineId += 1;
			startX = vertexPosArray.get(selViewId)[0];
			startY = vertexPosArray.get(selViewId)[1];
			startVertexId = selViewId;
		}
	}

	private void canvasLineUp(int endVertexId) {
		boolean isDrawLine = false;
		isLineUp = true;

		// Nearly level drags snap to horizontal: if endY is within 20 px of startY it takes
		// startY, e.g. startY 300 and endY 315 give endY 300.
		if (startY > endY && startY - endY <= 20) {
			endY = startY;
		} else if (startY < endY && endY - startY <= 20) {
			endY = startY;
		}
		// Nearly upright drags snap to vertical, with a tighter 10 px tolerance than the
		// horizontal snap.
		if (startX > endX && startX - endX <= 10) {
			endX = startX;
		} else if (startX < endX && endX - startX <= 10) {
			endX = startX;
		}

		// A line this short is discarded together with its newly created start vertex.
		if (mathUtilObj.distance(startX, endX, startY, endY) <= blockSize * 2 && isCreatedVertexOrSnapped) {
			isCreatedVertexOrSnapped = false;
			vertexPosArray.delete(startVertexId);
			vertexLayout.removeView(findViewById(startVertexId));

			if (findViewById(lineId) != null) {
				canvasLayout.removeView(findViewById(lineId));
				ViewHelper.removeViewWithDelay(lineId, 500, this, canvasLayout);
			}

		} else {

			if (endVertexId == -1) {
				checkMultiVertexSelection(endX, endY);

				if (selectedView.size() == 0) {
					vertexId += 1;

					canvasUtilObj.addRingView(ctx, vertexLayout, vertexId, vertexColor, new int[] { endX, endY }, vertexRadius);
					vertexPosArray.put(vertexId, new int[] { endX, endY });
					endX = vertexPosArray.get(vertexId)[0];
					endY = vertexPosArray.get(vertexId)[1];
					endVertexId = vertexId;
					isDrawLine = true;

				} else if (selectedView.size() == 1) {
					// A single selected vertex: snap the line end to it
					endVertexId = selectedView.get(0);

				} else if (mathUtilObj.distance(startX, endX, startY, endY) >= blockSize * 2) {
					// Several vertices selected: let the user choose one
					isLineSel = false;
					isCreateLine = false;
					displayMultiSelectList(false, false, true, false, false, false, false);
				}
			}

			// An end id is kept only while its position is still stored; otherwise it falls back
			// to -1 and no line is drawn.
			if (endVertexId != -1 && vertexPosArray.get(endVertexId) != null) {
				endX = vertexPosArray.get(endVertexId)[0];
				endY = vertexPosArray.get(endVertexId)[1];
				isDrawLine = true;
			} else {
				endVertexId = -1;
			}

			// A line from a vertex to itself is never drawn.
			if (startVertexId == endVertexId) {
				isDrawLine = false;
			}

			// Loop through lineVertexMap and check whether a line already joins these two vertices
			for (int i = 0; i < lineVertexMap.size(); i++) {
				int[] lineVertexArr = lineVertexMap.get(lineVertexMap.keyAt(i));

				if ((lineVertexArr[0] == startVertexId && lineVertexArr[1] == endVertexId) || (lineVertexArr[1] == startVertexId && lineVertexArr[0] == endVertexId)) {
					isDrawLine = false;
					
				}
			}

			if (isDrawLine) {
				// The preview view shares lineId with the final line, so it must go before a view
				// with that id is added.
				canvasLayout.removeView(findViewById(lineId));
				ViewHelper.removeViewWithDelay(lineId, 500, this, canvasLayout);
				if(!isLineViewAlreadyExist(linePosArray, startX, startY, endX, endY)) {
				canvasUtilObj.addPointWithId(ctx, canvasLayout, lineId, new int[][] { { startX, startY }, { endX, endY } }, lineColor, lineWidth);
				// The label id is lineId + 500, so label ids must not clash with other view ids on
				// canvasLayout.
				canvasUtilObj.addLineLabel(ctx, canvasLayout, (lineId + 500), mathUtilObj.midpointOffset(startX, endX, startY, endY), mathUtilObj.formatDistance(
						startX, endX, startY, endY, blockSize * 2), txtColor, canvasTextSize, txtAlpha, typeface);

				// Put the vertex ids inside the lineVertexMap
				lineVertexMap.put(lineId, new int[] { startVertexId, endVertexId });
				// Both maps must hold lineId before the intersection checks, which read
				// linePosArray.get(lineId).
				linePosArray.put(lineId, new int[][] { { startX, startY }, { endX, endY } });
				
				// Check for intersection between this line and other line
				checkLineLineIntersection(linePosArray, linePosArray, lineId);

				// Check for intersection between this line and the arcs
				checkArcLineIntersection(lineId, linePosArray.get(lineId));

				// insert into vertex InterSectionArray
				insertInVertexIntersectionList(startVertexId, lineId, -1);
				insertInVertexIntersectionList(endVertexId, lineId, -1);

				checkLineLineIntersection(linePosArray, rayPosArray, lineId);
				checkLineLineIntersection(linePosArray, proLinePosArray, lineId);
				}
			} else {				
				canvasLayout.removeView(findViewById(lineId));
				ViewHelper.removeViewWithDelay(lineId, 500, this, canvasLayout);

			}
			if (selectedView.size() == 1 || selViewId != -1) {
				unselectMultipleViews();
			}
		}
		// Resets the preselection so the next touch-down starts without a chosen vertex.
		selViewId = -1;

		isCreateLine = false;
	}
	private void canvasProtectorDown() {
		if(isProtectorRotate) {
			// Rotation pivot is the centre of the tool layout.
			int centRotX = Math.round(proToolLayout.getX()+(proToolLayout.getWidth()/2));
			int centRotY = Math.round(proToolLayout.getY()+(proToolLayout.getHeight()/2));
			// Turns the marker ends back by the current angle around the centre, so a later
			// rotation starts from the unrotated ends; both arrays end up holding the same point
			// arrays.
			proLineCords[0] = proRotCords[0] = mathUtilObj.rotatePoint(centRotX, centRotY, -startAngle, proLineCords[0][0], proLineCords[0][1]);
			proLineCords[1] = proRotCords[1] = mathUtilObj.rotatePoint(centRotX, centRotY, -startAngle, proLineCords[1][0], proLineCords[1][1]);
		}
		else {
		// The pencil is grabbed only when the touch lies within blockSize * 2 of its top-left
		// corner.
		isPencilMove = mathUtilObj.isNear(new int[] { Math.round(imgVwPencil.getX()), Math.round(imgVwPencil.getY()) }, startX, startY, blockSize * 2, blockSize * 2);
		if(isPencilMove) {
			txtVwProAngle1.setVisibility(View.VISIBLE);
			txtVwProAngle2.setVisibility(View.VISIBLE);
			startAngle = Math.round(proToolLayout.getRotation());
			
			deleteLineIntersVertex(proLineId);
			
		}
		else {
			isProtectorMove = mathUtilObj.isNear(new int[] { Math.round(proToolLayout.getX()), Math.round(proToolLayout.getY() + proVwLayout.getY()) }, startX, startY, proVwLayout.getWidth(), proVwLayout.getHeight());	
			// Positions at touch-down; the move step offsets the tool and pencil from these by the
			// drag distance.
			proVwPos[0][0] = Math.round(proToolLayout.getX()); 
			proVwPos[0][1] = Math.round(proToolLayout.getY());
			proVwPos[1][0] = Math.round(imgVwPencil.getX()); 
			proVwPos[1][1] = Math.round(imgVwPencil.getY());
			}
		}
	}

	private void canvasProtectorMove() {
		
		// Offsets are measured from the touch-down point, not from the previous move event.
		diffX = endX - startX;
		diffY = endY - startY;
		if(isPencilMove && enableProtector) {
			protectorPencilMovt();
		}
		else if(isProtectorMove) {
					int btmHght = proVwLayout.getHeight(), btmWdt = proVwLayout.getWidth(), btmPad = ResourceUtil.getDpAsPixelX(10), profixHght = ResourceUtil.getDpAsPixelX(42);
					// The protractor's bottom-centre point is tested against vertices within
					// blockSize * 2 to snap the tool onto one.
					overlapVertId = returnOverlapVertexId(proVwPos[0][0]	+ btmPad + btmWdt / 2	+ diffX, proVwPos[0][1] + btmPad + btmHght - profixHght	+ diffY, blockSize * 2);
					if(overlapVertId != -1) {
					int pTemp = diffX;
					diffX = ViewHelper.offsetDifference(proVwPos[0][0]	+ btmPad + btmWdt / 2	, pTemp, vertexPosArray.get(overlapVertId)[0], diffX);
					pTemp = diffY;
					diffY = ViewHelper.offsetDifference(proVwPos[0][1] + btmPad + btmHght - profixHght, pTemp, vertexPosArray.get(overlapVertId)[1], diffY);
					
					// Pencil drawing is enabled only while the protractor sits on a vertex.
					enableProtector = true;
					}
					else {
						enableProtector = false;
					}
						proToolLayout.setX(proVwPos[0][0] + diffX);
						proToolLayout.setY(proVwPos[0][1] + diffY);
					
						imgVwPencil.setX(proVwPos[1][0] + diffX);
						imgVwPencil.setY(proVwPos[1][1] + diffY);
					
					// The marker always uses view id 201 and is replaced on every move.
					toolVwLayout.removeView(findViewById(201));
					canvasUtilObj.addIntPointMarker(ctx, this.toolVwLayout, 201, new int[][] {
							{ proLineCords[0][0] + diffX, proLineCords[0][1] + diffY },
							{ proLineCords[1][0] + diffX, proLineCords[1][1] + diffY }, },
							compassLineColor, lineWidth);
			
			
		}
		else if(isProtectorRotate) {
			int centRotX = (int) (proToolLayout.getX()+(proToolLayout.getWidth()/2));
			int centRotY = (int) (proToolLayout.getY()+(proToolLayout.getHeight()/2));	
			startAngle = mathUtilObj.angleDegrees(centRotX,	centRotY, endX, endY);		
			// The angle from the centre to the touch point is offset by 90 degrees before it is
			// applied as the tool's rotation.
			startAngle -= 90; 
			startAngle = startAngle - startAngle % 1 ;					
			proToolLayout.setRotation(startAngle);
			int[] values1 = mathUtilObj.rotatePoint(centRotX, centRotY, startAngle, proLineCords[0][0], proLineCords[0][1]);
			int[] values2 = mathUtilObj.rotatePoint(centRotX, centRotY, startAngle, proLineCords[1][0], proLineCords[1][1]);
			
			toolVwLayout.removeView(findViewById(201));
			canvasUtilObj.addIntPointMarker(ctx, toolVwLayout, 201, new int[][] { values1, values2 }, compassLineColor, lineWidth);
			// The pencil follows the second rotated end, with its bottom edge placed on that
			// point.
			imgVwPencil.setX(ViewHelper.imageWidthDifference(imgVwPencil, 2, values2[0]));				
			imgVwPencil.setY(values2[1]- imgVwPencil.getHeight());			
		}
								
	}
	
}
