package com.bradenor.dalbetro.interaction.g07.s01.l10.t01.sc04;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutSizes;
import app.ui.draw.LayoutViewFactory;
import app.quiz.assessment.DisposableRelativeLayout;
import app.quiz.drawing.ArcView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

public class CustomView extends DisposableRelativeLayout {

	public final int blockSize = LayoutSizes.blockSize;
	public final int vertexRadius = LayoutSizes.vertexRadius;
	public Context ctx;

	public RelativeLayout canvasLayout, vertexLayout;

	public int				vertexId		= 0, lineId = 0, arcId = 0, startVertexId;
	public int[][] compassLineCords;

	public int arcColor, vertexColor, arcState;

	public int startX, startY, startAngleX, startAngleY;

	public SparseArray<int[]>	vertexPosArray;
	public SparseArray<int[][]>arcCornersArray;
	public SparseArray<int[][]>arcPosArray;
	public SparseArray<int[]>	arcValuesArray;
	public SparseArray<Integer>	arcMappingFor180Plus;
	
	public ArrayList<Integer>	selectedView;

	public DrawUtils mathUtilObj;
	public LayoutViewFactory canvasUtilObj;
	public boolean isLineSel, isCompassSel, isCreatedVertexOrSnapped, isCreateLine;
	public int		selViewId;

	public boolean isLineUp;
	public ImageView	imgVwArcS3;
	public int[]		compassVwIds;
	public int[][]		compassVwPos;

	public static int startAngle, endAngle, pencilArcRadius, diffX, diffY;
	public int stopAngle;
	
	public static int xVal, yVal;

	public int rotDirection;
	public boolean isPencilMove;
	public ImageView	imgVwPencil;
	public ArcView		drawArc;
	public boolean isCompassMove;
	
	public boolean isClockWiseCircleCompleted,isAntiClockWiseCircleCompleted,isCrossed340Degree,
	isCrossed180Degree,isCrossedMinus180Degree,isCrossedMinus340Degree,isCalculateEndAngle;
	
	public int[][] compassInitialCordsArcMode; 

	public SparseArray<ArrayList<Integer>> vertexIntersMap;
	public Set<Integer>						arcCenterVertexList;
	
	/**
	 * Called when a compass drag ends. In arcState 2 with the pencil moving it commits the drawn
	 * arc; otherwise it applies the pending drag offsets. Move flags and diffX/diffY are always
	 * cleared at the end.
	 */
	private void canvasCompassUp() {

		// / WHILE DRAG
		// RETURN THE POSITION OF COMPASS_LAYOUT & ALL ITS VIEW
		// ( IMG , COMPASS_LEG, PENCIL_LEG)
		// COMPASS NEVER CHANGE == COMPASS_LAYOUT
		for (int i = 0; i < compassVwIds.length; i++) {
			// Absent views are skipped, so their slots in compassVwPos keep the last stored
			// position.
			if (findViewById(compassVwIds[i]) != null) {
				// STORE THE CURRENT POSITION OF THIS COMPASS VIEW
				compassVwPos[i][0] = Math.round(findViewById(compassVwIds[i]).getX());
				compassVwPos[i][1] = Math.round(findViewById(compassVwIds[i]).getY());
			}
		}

		if (arcState == 2 && isPencilMove) {
			// RESET PENCIL MOVING ICON
			imgVwPencil.setImageBitmap(ResourceUtil.getBitmap("t1_03_24"));

			// UPDATE THE COMPASS NODE VALUE WITH COMPASS MOVE
			compassLineCords[1][0] = compassLineCords[0][0] + xVal;
			compassLineCords[1][1] = compassLineCords[0][1] + yVal;

			// REMOVE THE INITIAL ARC, IS REQUIRED FOR THE MOVE EVENT.
			canvasLayout.removeView(findViewById(arcId));

			// FINAL ARC CREATION WHEN USER RELEASE THE MOUSE
			int angleDiff = Math.abs(stopAngle);
			// The minimum sweep in degrees shrinks as the radius grows. A radius within 3 blocks
			// must sweep more than 40 degrees, and one beyond 8 blocks only more than 5. The
			// preview is already removed, so a shorter sweep leaves no arc at all.
			int threshold = 0;
			if (pencilArcRadius <= blockSize * 3) {
				threshold = 40;
			} else if (pencilArcRadius <= blockSize * 4) {
				threshold = 30;
			} else if (pencilArcRadius <= blockSize * 6) {
				threshold = 20;
			} else if (pencilArcRadius <= blockSize * 8) {
				threshold = 10;
			} else {
				threshold = 5;
			}
			if (Math.abs(angleDiff) > threshold && rotDirection != -1) {
				// CHECK IF SNAPPING IS REQUIRED FOR THE NODE
				int lineSnapVex = returnOverlapVertexId(compassLineCords[0][0], compassLineCords[0][1], blockSize + 2);

				if (lineSnapVex == -1) {
					// CREATE THE NODE CENTER VERTEX
					canvasUtilObj.createVertex(ctx, vertexLayout, ++vertexId, vertexColor, new int[] { compassLineCords[0][0], compassLineCords[0][1] }, vertexRadius);

					vertexPosArray.put(vertexId, new int[] { compassLineCords[0][0], compassLineCords[0][1] });

					ArrayList<Integer> arcVexId = new ArrayList<Integer>();
					arcVexId.add(arcId); // ADD THE ARC TO THE VERTEX IN ITS CENTER
					vertexIntersMap.put(vertexId, arcVexId);

					arcCenterVertexList.add(vertexId);
				} else {
					ArrayList<Integer> lineIdList = vertexIntersMap.get(lineSnapVex);
					// NULL CHECK
					if (lineIdList == null) {
						// The vertex exists but has no intersection list yet. Its position is
						// overwritten with the compass center, and it becomes a center holding
						// only this arc.
						if (vertexPosArray.get(lineSnapVex) != null) {
							vertexPosArray.remove(lineSnapVex);
						}
						vertexPosArray.put(lineSnapVex, new int[] { compassLineCords[0][0], compassLineCords[0][1] });

						ArrayList<Integer> arcVexId = new ArrayList<Integer>();
						arcVexId.add(arcId); // ADD THE ARC TO THE VERTEX IN ITS CENTER
						vertexIntersMap.put(lineSnapVex, arcVexId);
						arcCenterVertexList.add(lineSnapVex);
					} else {
						Collections.sort(lineIdList);
						if (lineIdList.get(0) >= 3000 && (Integer) ViewHelper.getListElement(lineIdList, 1) < 4000) {
							lineIdList.add(arcId);
							vertexIntersMap.remove(lineSnapVex);
							vertexIntersMap.put(lineSnapVex, lineIdList);
							arcCenterVertexList.add(vertexId);
						}
					}
				}
				ViewHelper.newStringBuilder("stopAngle1 : ").append(stopAngle).toString();
				drawArc = canvasUtilObj.createArc(ctx, canvasLayout, new int[] { compassLineCords[0][0] - pencilArcRadius, compassLineCords[0][1] - pencilArcRadius }, arcColor, pencilArcRadius, startAngle, stopAngle);
				drawArc.setId(arcId);

				// SHIFT TO -VE NODE X
				int tempStartAngle = startAngle > 0 ? 360 - startAngle : startAngle;
				int tempEndAngle = endAngle > 0 ? 360 - endAngle : endAngle;
				// A completed circle ignores the drag angles and covers 0 to 359.
				if(isClockWiseCircleCompleted || isAntiClockWiseCircleCompleted){
					tempStartAngle = 0;
					tempEndAngle = 359;
				}
				if (!(isClockWiseCircleCompleted || isAntiClockWiseCircleCompleted)) {
					// A sweep past 180 degrees is stored as two arcs split at a midpoint. The
					// first half keeps arcId, and the second half takes arcId + 1.
					if ((rotDirection == 1001 && stopAngle > 180) || (rotDirection == 1002 && stopAngle < -180)) {
						// MID POINT FOR DIVIDE THE CLOCKWISE INTO PART
						int stopAngeMid = 0;
						if (rotDirection != 1001) {
							if (endAngle > startAngle) {
								// For rotDirection 1002, start 40 and stopAngle -240 give 40 - 120
								// = -80, which wraps to 280.
								stopAngeMid = endAngle + Math.abs(stopAngle) / 2;
							} else {
								stopAngeMid = startAngle - Math.abs(stopAngle) / 2;
								if (stopAngeMid < 0) {// WRAP AROUND
									stopAngeMid = Math.abs(stopAngeMid);
									stopAngeMid = 360 - stopAngeMid;
								}
							}
						} else {
							if (endAngle > startAngle) {
								// For rotDirection 1001, start 30, end 270 and stopAngle 240 give
								// a midpoint of 30 + 120 = 150.
								stopAngeMid = startAngle + stopAngle / 2;
							} else {
								stopAngeMid = endAngle - stopAngle / 2;
								if (stopAngeMid < 0) {// WRAP AROUND
									stopAngeMid = Math.abs(stopAngeMid);
									stopAngeMid = 360 - stopAngeMid;
								}
							}
						}
						// SHIFT TO -VE NODE X
						int startAngeMidForMinus = startAngle > 0 ? 360 - startAngle : startAngle;
						// SHIFT TO -VE NODE X
						int stopAngeMidForMinus1 = stopAngeMid > 0 ? 360 - stopAngeMid : stopAngeMid;
						int stopAngeForMinus = stopAngeMid > 0 ? 360 - stopAngeMid : stopAngeMid;
						// SHIFT TO -VE NODE X
						int endAngeMidForMinus = endAngle > 0 ? 360 - endAngle : endAngle;

						arcPosArray.put(arcId, retArcRect(compassLineCords[0][0], compassLineCords[0][1], retArcVertex(compassLineCords[0][0], compassLineCords[0][1], pencilArcRadius, startAngeMidForMinus, stopAngeMidForMinus1), startAngle, stopAngeMid));
						arcValuesArray.put(arcId, new int[] { compassLineCords[0][0], compassLineCords[0][1], pencilArcRadius, startAngle, stopAngeMid });

						// MAP THE FIRST HALF TO THE SECOND HALF OF THE SPLIT ARC
						arcMappingFor180Plus.put(arcId, arcId + 1);
						// From here on arcId names the second half. The first half is reached as
						// arcId - 1.
						arcId++;
						
						arcPosArray.put(arcId, retArcRect(compassLineCords[0][0], compassLineCords[0][1], retArcVertex(compassLineCords[0][0], compassLineCords[0][1], pencilArcRadius, stopAngeForMinus, endAngeMidForMinus), stopAngeMid, endAngle));
						arcValuesArray.put(arcId, new int[] { compassLineCords[0][0], compassLineCords[0][1], pencilArcRadius, stopAngeMid, endAngle });
						
					} else {

						arcPosArray.put(arcId, retArcRect(compassLineCords[0][0], compassLineCords[0][1], new int[][] { { compassInitialCordsArcMode[0][0], compassInitialCordsArcMode[0][1] }, { compassLineCords[1][0], compassLineCords[1][1] } }, startAngle, endAngle));
						arcValuesArray.put(arcId, new int[] { compassLineCords[0][0], compassLineCords[0][1], pencilArcRadius, startAngle, endAngle });
						
						// DEBUG DESCRIPTIONS OF THE ARC CORNERS, NOT USED FURTHER
						String first = "FIRST " + Arrays.deepToString(retArcVertex(compassLineCords[0][0], compassLineCords[0][1], pencilArcRadius, tempStartAngle, tempEndAngle));
						String second = "SECOND " + Arrays.deepToString(new int[][] { { compassInitialCordsArcMode[0][0], compassInitialCordsArcMode[0][1] }, { compassLineCords[1][0], compassLineCords[1][1] } });
					}
				} else {
					// FULL CIRCLE: SQUARE AROUND THE CENTER WITH A SMALL MARGIN
					int margin = ResourceUtil.scaleSize(4);
					// The four corners are center ± (radius + margin). With the radius at 100 and
					// a margin of 4, every corner is 104 from the center on both axes.
					arcPosArray.put(arcId, new int[][] {
							{ compassLineCords[0][0] + pencilArcRadius + margin, compassLineCords[0][1] + pencilArcRadius + margin },
							{ compassLineCords[0][0] + pencilArcRadius + margin, compassLineCords[0][1] - pencilArcRadius - margin },
							{ compassLineCords[0][0] - pencilArcRadius - margin, compassLineCords[0][1] - pencilArcRadius - margin },
							{ compassLineCords[0][0] - pencilArcRadius - margin, compassLineCords[0][1] + pencilArcRadius + margin } });
					arcValuesArray.put(arcId, new int[] { compassLineCords[0][0], compassLineCords[0][1], pencilArcRadius, startAngle, endAngle });
				}

				// Corners are computed for the current arcId, which is the second half when the
				// arc was split. They always use the whole-arc temp angles.
				arcCornersArray.put(arcId, retArcVertex(arcValuesArray.get(arcId)[0], arcValuesArray.get(arcId)[1], arcValuesArray.get(arcId)[2], tempStartAngle, tempEndAngle));
				
				// Arc-arc checks need at least one other stored arc. A split arc checks both of
				// its halves.
				if (arcValuesArray.size() > 1) {
					
					if(!(isClockWiseCircleCompleted || isAntiClockWiseCircleCompleted)
							&&((rotDirection == 1001 && stopAngle > 180) 
							|| (rotDirection == 1002 && stopAngle < -180))){
						checkArcArcIntersection(arcId-1);
					}
					
					checkArcArcIntersection(arcId);
					
				}
				if(!(isClockWiseCircleCompleted || isAntiClockWiseCircleCompleted)
						&&((rotDirection == 1001 && stopAngle > 180) 
						|| (rotDirection == 1002 && stopAngle < -180))){
					checkLineArcIntersection(arcId-1);
				}
				checkLineArcIntersection(arcId);
			}

			// The mode returns to 1 and the circle and crossing flags are reset whether or not an
			// arc was stored, so the next drag starts fresh.
			arcState = 1;
			imgVwArcS3.setImageBitmap(ResourceUtil.getBitmap("draw_normal"));
			
			isClockWiseCircleCompleted = false;
			isAntiClockWiseCircleCompleted = false;
			isCrossed340Degree = false;
			isCrossed180Degree = false;
			isCrossedMinus180Degree = false;
			isCrossedMinus340Degree = false;
			isCalculateEndAngle = true;
		} else if ((isCompassMove && arcState == 1) || (isCompassMove && arcState == 0) || isPencilMove) {
			if (isCompassMove) {
				// The multi-selection check runs at the compass center after the pending drag
				// offset.
				checkMultiVertexSelection(compassLineCords[0][0] + diffX, compassLineCords[0][1] + diffY);
				if (selectedView.size() > 1) {
					isCompassSel = false;
					findViewById(102).setVisibility(View.GONE);
					findViewById(105).setEnabled(false);
					findViewById(106).setEnabled(false);
					compassLineCords[0][0] += diffX;
					compassLineCords[0][1] += diffY;
					startAngleX += diffX;
					startAngleY += diffY;
					displayMultiSelectList(true, false, false, false, false, false, false);
				} else {
					// DIRECTLY DRAG THE COMPASS WITHOUT BUTTONS DISPLAY
					compassLineCords[0][0] += diffX;
					compassLineCords[0][1] += diffY;
					startAngleX += diffX;
					startAngleY += diffY;
				}
			}
			// In arcState 1 the pencil leg is placed at center + (xVal, yVal). Otherwise it
			// follows the raw drag delta.
			if (arcState == 1 && isPencilMove) {
				compassLineCords[1][0] = compassLineCords[0][0] + xVal;
				compassLineCords[1][1] = compassLineCords[0][1] + yVal;
			} else {
				compassLineCords[1][0] += diffX;
				compassLineCords[1][1] += diffY;
			}

			// The radius is only recomputed in arcState 0. In arcState 1 it stays fixed.
			if (arcState == 0) {
				pencilArcRadius = mathUtilObj.getDistance(compassLineCords[0][0], startAngleX, compassLineCords[0][1], startAngleY);
			}
			startAngle = mathUtilObj.getAngle(compassLineCords[0][0], compassLineCords[0][1], startAngleX, startAngleY);
		}
		// The flags and deltas are cleared so that a later release does not apply them again.
		isCompassMove = false;
		isPencilMove = false;
		diffX = 0;
		diffY = 0;
	}
		
	/**
	 * Starts a line. A selViewId of -1 means no vertex was touched directly, so the touch point is
	 * tested for nearby vertices. None creates a new start vertex, one snaps to it, and several
	 * open the selection list without starting a line.
	 */
	private void canvasLineDown() {
		isLineUp = false;

		int nearVex = selViewId;		
		if (nearVex == -1) {
			checkMultiVertexSelection(startX, startY);
			if (selectedView.size() == 0) {
				isCreatedVertexOrSnapped = true;
				isCreateLine = true;
				lineId++;
				// vertexId is pre-incremented, so the new vertex takes the next free id and
				// becomes startVertexId.
				canvasUtilObj.createVertex(ctx, vertexLayout, ++vertexId, vertexColor, new int[] { startX, startY }, vertexRadius);
				vertexPosArray.put(vertexId, new int[] { startX, startY });

				// GET THE START_VERTEX CO_ORD, AS WE HAVEN'T TOUCHED ANY VERTEX
				startX = vertexPosArray.get(vertexId)[0];
				startY = vertexPosArray.get(vertexId)[1];

				startVertexId = vertexId;
			} else if (selectedView.size() == 1) {
				isCreatedVertexOrSnapped = false;
				isCreateLine = true;
				nearVex = selectedView.get(0);
				lineId++;

				// GET THE START_VERTEX CO_ORD, AS WE HAVE TOUCHED ONE OF THE VERTEX
				startX = vertexPosArray.get(nearVex)[0];
				startY = vertexPosArray.get(nearVex)[1];

				startVertexId = nearVex;
			} else {
				isLineSel = false;
				isCreateLine = false;
				displayMultiSelectList(false, true, false, false, false, false, false);
			}
		} else {		
			isCreateLine = true;
			lineId++;
			// GET THE START_VERTEX CO_ORD, AS WE HAVE TOUCHED ONE OF THE
			// VERTEX
			startX = vertexPosArray.get(nearVex)[0];
			startY = vertexPosArray.get(nearVex)[1];

			startVertexId = nearVex;
		}
	}

	}
