package com.bradenor.dalbetro.interaction.g08.s01.l04.t01.sc05;
import android.content.Context;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawArc;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawCircle;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.l04.commonclasses.PracGeoConstants;
import java.util.ArrayList;

/**
 * Layout for a compass-and-ruler construction. Vertices, lines, rays and arcs are kept in
 * SparseArrays keyed by the same ids their views are given, so findViewById(key) reaches the drawn
 * shape.
 */
public class CustomView extends DisposableRelativeLayout {
	public RelativeLayout vertexLayout, canvasLayout, toolVwLayout;
	public ImageView imgVwPencil;
	public DrawArc drawArc;
	public ArrayList<Integer> selectedView;
	public CanvasResourceUtil canvasUtilObj;
	public MathsResourceUtil mathUtilObj;
	public int[][] compassLineCords;
	public Context ctx;
	public int blockSize = PracGeoConstants.BLOCK_SIZE, vertexId, startX, startY, vertexRadius = PracGeoConstants.VERTEX_RADIUS,
			endX, endY, startAngleX, startAngleY, vertexColor, lineColor, lineWidth = PracGeoConstants.LINE_WIDTH, compassLineColor, txtColor, arcId, arcColor, rotDirection, stopAngle,
			lineId, highlightColor;
	public SparseArray<int[][]> linePosArray, rayPosArray, proLinePosArray, arcPosArray;
	public SparseArray<int[]> vertexPosArray, arcValuesArray, lineVertexMap;
	/**
	 * These are static, so every instance shares one pencil radius, angle pair and pencil offset.
	 */
	public static int pencilArcRadius, startAngle, endAngle, xVal, yVal;
	public SparseArray<ArrayList<Integer>> lineInterVertexMap, vertexIntersMap;
	public int prevEndAngle;
	private void checkArcArcIntersection() {
		int[] val1;
		int x1 = arcValuesArray.get(arcId)[0], y1 = arcValuesArray.get(arcId)[1], radius1 = arcValuesArray.get(arcId)[2];
		float dis, x, y, rad, diffPow, x3, y4, x5, y7, area;
		// The last entry is never visited; when arcId is the highest key, this keeps the new arc
		// from being tested against itself.
		for (int i = 0; i < arcValuesArray.size() - 1; i++) {
			int key = arcValuesArray.keyAt(i);
			val1 = arcValuesArray.get(key);
			int x2 = val1[0], y2 = val1[1], radius2 = val1[2];
			dis = (float) Math.sqrt(((x2 - x1) * (x2 - x1)) + ((y2 - y1) * (y2 - y1)));
			// Heron's formula for the triangle of sides radius1, radius2 and dis. When the circles
			// do not cross, the product goes negative and this is NaN, but the range check below
			// skips that pair before it is used.
			area = (float) (Math.sqrt((((radius1 + radius2) + dis) * ((radius1 + radius2) - dis) * (radius1 + dis - radius2)
					* (-radius1 + dis + radius2))) / (float) 4.0);
			if (!(dis > Math.abs(radius2 - radius1) && dis < radius2 + radius1))
				continue;
			// the two points where the circles of both arcs cross
			x = ((radius1 * radius1 - radius2 * radius2) * (x2 - x1)) / (float) (2.0f * dis * dis);
			// Offsets the midpoint of the centres to the foot of the common chord. For centres
			// (0,0) and (8,0), both radius 5: dis 8, area 12, foot (4,0), points (4,-3) and (4,3).
			y = ((radius1 * radius1 - radius2 * radius2) * (y2 - y1)) / (2.0f * dis * dis);
			rad = (x1 + x2) / 2.0f + x;
			diffPow = (y1 + y2) / 2.0f + y;
			x3 = rad + 2.0f * area * (y2 - y1) / (dis * dis);
			y4 = diffPow - 2.0f * area * (x2 - x1) / (dis * dis);
			x5 = rad - 2.0f * area * (y2 - y1) / (dis * dis);
			y7 = diffPow + 2.0f * area * (x2 - x1) / (dis * dis);
			// A crossing point is kept only if it lies on both arcs and no vertex already sits
			// there (-1).
			if (checkIfInsideArcForIntersection(key, (int) x3, (int) y4)
					&& checkIfInsideArcForIntersection(arcId, (int) x3, (int) y4)
					&& returnOverlapVertexId((int) x3, (int) y4, 6) == -1) {
				canvasUtilObj.createVertex(ctx, vertexLayout, ++vertexId, vertexColor, new int[] { (int) x3, (int) y4 },
						vertexRadius);
				vertexPosArray.put(vertexId, new int[] { Math.round(x3), Math.round(y4) });
				insertInVertexIntersectionList(vertexId, key, arcId);
			}
			if (checkIfInsideArcForIntersection(key, (int) x5, (int) y7)
					&& checkIfInsideArcForIntersection(arcId, (int) x5, (int) y7)
					&& returnOverlapVertexId((int) x5, (int) y7, 6) == -1) {
				canvasUtilObj.createVertex(ctx, vertexLayout, ++vertexId, vertexColor, new int[] { (int) x5, (int) y7 },
						vertexRadius);
				vertexPosArray.put(vertexId, new int[] { Math.round(x5), Math.round(y7) });
				insertInVertexIntersectionList(vertexId, key, arcId);
			}
		}
	}

	private void checkArcLineIntersection(int key, int[][] coord, boolean segment, int vertexId1, int vertexId2) {
		ArrayList<Integer> list = vertexIntersMap.get(vertexId1, null);
		// addAll grows the list stored for vertexId1 itself, so the merged arc keys stay in the
		// map. Arcs already in the list are skipped; with no list, nothing is tested.
		if (list != null && vertexId2 != -1 && vertexIntersMap.get(vertexId2) != null)
			list.addAll(vertexIntersMap.get(vertexId2));
		for (int i = 0; i < arcValuesArray.size(); i++) {
			int key2 = arcValuesArray.keyAt(i);
			if (list != null && !list.contains(key2))
				calLineArcIntersection(key, coord[0][0], coord[1][0], coord[0][1], coord[1][1], key2, segment, true);
		}
	}

	private void checkArcLineIntersection(int key, int[][] coord, boolean segment) {
		for (int i = 0; i < arcValuesArray.size(); i++) {
			int key2 = arcValuesArray.keyAt(i);
			calLineArcIntersection(key, coord[0][0], coord[1][0], coord[0][1], coord[1][1], key2, segment, true);
		}
	}

	private void checkArcSelection() {
		for (int i = 0; i < arcPosArray.size(); i++) {
			int key = arcPosArray.keyAt(i);
			if (checkIfInsideArc(key, startX, startY))
				selectedView.add(key);
		}
	}

	private boolean checkIfInsideArc(int key, int px, int py) {
		int blockS = blockSize;
		int blockX = blockSize;
		int[][] coords = arcPosArray.get(key);
		// If the box is thinner than a block, the padding takes the sign of the corner order, so
		// it still widens the box when corners are stored in reverse.
		if (coords[3][1] - coords[0][1] < blockSize)
			blockS = coords[3][1] > coords[0][1] ? blockS * 1 : blockS * -1;

		if (coords[1][0] - coords[0][0] < blockSize)
			blockX = coords[1][0] > coords[0][0] ? blockX * 1 : blockX * -1;

		Integer[][] coor = new Integer[][] { { coords[0][0] - blockX, coords[0][1] - blockS },
				{ coords[1][0] + blockX, coords[1][1] - blockS }, { coords[2][0] + blockX, coords[2][1] + blockS },
				{ coords[3][0] - blockX, coords[3][1] + blockS } };
		int leftLow = coor[0][0] < coor[3][0] ? 0 : 3;
		int leftHigh = coor[0][0] > coor[3][0] ? 0 : 3;
		int rightLow = coor[1][0] < coor[2][0] ? 1 : 2;
		int rightHigh = coor[1][0] < coor[2][0] ? 2 : 1;
		if (leftLow == leftHigh) {
			leftLow = 0;
			leftHigh = 3;
		}
		if (rightLow == rightHigh) {
			rightLow = 1;
			rightHigh = 2;
		}

		// The padded quad is tried in four corner orders, so the test holds whichever way the
		// corners wind.
		return mathUtilObj.isInsidePolygon(new int[][] { { coor[leftLow][0], coor[leftLow][1] }, { coor[rightLow][0], coor[rightLow][1] },
				{ coor[rightHigh][0], coor[rightHigh][1] }, { coor[leftHigh][0], coor[leftHigh][1] } }, px, py)
				|| mathUtilObj.isInsidePolygon(
						new int[][] { { coor[leftLow][0], coor[leftLow][1] }, { coor[rightHigh][0], coor[rightHigh][1] },
								{ coor[rightLow][0], coor[rightLow][1] }, { coor[leftHigh][0], coor[leftHigh][1] } },
						px, py)
				|| mathUtilObj.isInsidePolygon(
						new int[][] { { coor[leftHigh][0], coor[leftHigh][1] }, { coor[rightLow][0], coor[rightLow][1] },
								{ coor[rightHigh][0], coor[rightHigh][1] }, { coor[leftLow][0], coor[leftLow][1] } },
						px, py)
				|| mathUtilObj.isInsidePolygon(
						new int[][] { { coor[leftHigh][0], coor[leftHigh][1] }, { coor[rightHigh][0], coor[rightHigh][1] },
								{ coor[rightLow][0], coor[rightLow][1] }, { coor[leftLow][0], coor[leftLow][1] } },
						px, py);

	}

	private boolean checkIfInsideArcForIntersection(int key, int px, int py) {
		boolean leftCon = false, rightCon = false;
		int[] coords = arcValuesArray.get(key);
		int angle = mathUtilObj.returnAngle(coords[0], coords[1], px, py);
		int lesserAngle = coords[3] < coords[4] ? coords[3] : coords[4];
		int greaterAngle = coords[3] < coords[4] ? coords[4] : coords[3];
		// arcs spanning 0 degrees are shifted so the range stays continuous
		if (Math.abs(coords[3] - coords[4]) >= 180 && !(lesserAngle == 90 && greaterAngle == 270)) {
			if (angle < 180 && greaterAngle > 180) {
				int temp = lesserAngle;
				lesserAngle = greaterAngle - 360;
				greaterAngle = temp;
			} else if (angle > 180 && lesserAngle < 180) {
				int temp = lesserAngle;
				lesserAngle = greaterAngle;
				greaterAngle = temp + 360;
			}
		}

		// Both end angles count as inside.
		if (angle > lesserAngle && angle < greaterAngle)
			return true;
		else {
			if (angle == lesserAngle)
				leftCon = true;
			if (angle == greaterAngle)
				rightCon = true;
		}

		return leftCon || rightCon;
	}

	private boolean checkIfInsideLine(SparseArray<int[][]> array, int key, int px, int py) {
		// The band is two blocks wide across x. It gets y padding only when the line is
		// horizontal.
		int blockSX = blockSize * 2;
		int[][] coords = array.get(key);
		int minIdx = coords[0][0] < coords[1][0] ? 0 : 1;
		int maxIdx = coords[0][0] > coords[1][0] ? 0 : 1;
		if (coords[0][0] == coords[1][0]) {
			minIdx = 0;
			maxIdx = 1;
		}
		int blockSY = coords[0][1] == coords[1][1] ? blockSize * 2 : 0;
		// hit test is done against the touch-down point
		return mathUtilObj.isInsidePolygon(new int[][] { { coords[minIdx][0] + blockSX, coords[minIdx][1] + blockSY },
				{ coords[maxIdx][0] + blockSX, coords[maxIdx][1] + blockSY },
				{ coords[maxIdx][0] - blockSX, coords[maxIdx][1] - blockSY },
				{ coords[minIdx][0] - blockSX, coords[minIdx][1] - blockSY } }, startX, startY)
				|| mathUtilObj.isInsidePolygon(new int[][] { { coords[maxIdx][0] + blockSX, coords[maxIdx][1] + blockSY },
						{ coords[minIdx][0] + blockSX, coords[minIdx][1] + blockSY },
						{ coords[minIdx][0] - blockSX, coords[minIdx][1] - blockSY },
						{ coords[maxIdx][0] - blockSX, coords[maxIdx][1] - blockSY } }, startX, startY);
	}

	private void checkLineArcIntersection() {
		for (int i = 0; i < linePosArray.size(); i++) {
			int key = linePosArray.keyAt(i);
			int[][] coords = linePosArray.get(key);
			calLineArcIntersection(key, coords[0][0], coords[1][0], coords[0][1], coords[1][1], arcId, false, false);
		}

		for (int i = 0; i < proLinePosArray.size(); i++) {
			int key = proLinePosArray.keyAt(i);
			int[][] coords = proLinePosArray.get(key);
			calLineArcIntersection(key, coords[0][0], coords[1][0], coords[0][1], coords[1][1], arcId, true, false);
		}

		for (int i = 0; i < rayPosArray.size(); i++) {
			int key = rayPosArray.keyAt(i);
			int[][] coords = rayPosArray.get(key);
			calLineArcIntersection(key, coords[0][0], coords[1][0], coords[0][1], coords[1][1], arcId, true, false);
		}
	}

	private void checkLineLineIntersection(SparseArray<int[][]> array, SparseArray<int[][]> array2, int key) {
		int a1, a2, b1, b2, c1, c2, x, y;
		ArrayList<Integer> listOfInterVertices = new ArrayList<Integer>();
		int[][] coords = array.get(key);
		if (array.get(key) == null)
			return;

		int x1 = coords[0][0], y1 = coords[0][1], x2 = coords[1][0], y2 = coords[1][1];
		for (int i = 0; i < array2.size(); i++) {
			int key2 = array2.keyAt(i);
			if (!(key2 == key)) {
				coords = array2.get(key2);
				int x3 = coords[0][0], y3 = coords[0][1], x4 = coords[1][0], y4 = coords[1][1];
				a1 = x1 - x2;
				b2 = y3 - y4;
				a2 = y1 - y2;
				b1 = x3 - x4;
				c1 = x1 * y2 - y1 * x2;
				c2 = x3 * y4 - y3 * x4;
				// A zero determinant means the lines are parallel and there is no crossing.
				// Integer division truncates the point. Lines (0,0)-(10,10) and (0,10)-(10,0) give
				// determinant -200 and point (5,5).
				if ((a1 * b2 - a2 * b1) != 0) {
					x = (b1 * c1 - a1 * c2) / (a1 * b2 - a2 * b1);
					y = (c1 * b2 - a2 * c2) / (a1 * b2 - a2 * b1);
					boolean vertexIn1 = mathUtilObj.isInsideBlock(array.get(key), x, y);
					boolean vertexIn2 = mathUtilObj.isInsideBlock(array2.get(key2), x, y);
					if (vertexIn1 && vertexIn2 && returnOverlapVertexId(x, y, 6) == -1) {
						canvasUtilObj.createVertex(ctx, vertexLayout, ++vertexId, vertexColor, new int[] { x, y },
								vertexRadius);
						vertexPosArray.put(vertexId, new int[] { x, y });
						ArrayList<Integer> reqList = lineInterVertexMap.get(key2, null);
						if (reqList == null)
							reqList = new ArrayList<Integer>();
						reqList.add(vertexId);
						lineInterVertexMap.put(key2, reqList);
						listOfInterVertices.add(vertexId);
					}
				}
			}
		}
		// This replaces any list key held before. Each other line instead has the new vertex
		// appended to its own list.
		if (listOfInterVertices.size() > 0)
			lineInterVertexMap.put(key, listOfInterVertices);
	}

	private void checkLineSelection() {
		for (int i = 0; i < linePosArray.size(); i++) {
			int key = linePosArray.keyAt(i);
			if (checkIfInsideLine(linePosArray, key, startX, startY))
				selectedView.add(key);
		}
	}

	private void checkProLineSelection() {
		for (int i = 0; i < proLinePosArray.size(); i++) {
			int key = proLinePosArray.keyAt(i);
			if (checkIfInsideLine(proLinePosArray, key, startX, startY))
				selectedView.add(key);
		}
	}

	private void checkRaySelection() {
		for (int i = 0; i < rayPosArray.size(); i++) {
			int key = rayPosArray.keyAt(i);
			if (checkIfInsideLine(rayPosArray, key, startX, startY))
				selectedView.add(key);
		}
	}

	private int checkVertexSelection() {
		int[] coords;
		int key, returnVal = -1;
		// Scanning from the end makes the vertex added last win when vertices overlap.
		for (int i = vertexPosArray.size() - 1; i >= 0; i--) {
			key = vertexPosArray.keyAt(i);
			coords = vertexPosArray.get(key);
			if (mathUtilObj.isInside(coords, startX, startY, blockSize, blockSize)) {
				((DrawCircle) findViewById(key)).setColors(highlightColor);
				return key;
			}
		}
		return returnVal;
	}

	private void compassPencilMovt(int endx, int endy) {
		// Ids 101 and 103 are removed before being redrawn, so only one dashed radius line and one
		// length label ever exist.
		toolVwLayout.removeView(findViewById(101));
		toolVwLayout.removeView(findViewById(103));
		canvasUtilObj.createDashedLine(ctx, toolVwLayout, 101,
				new int[][] { { compassLineCords[0][0], compassLineCords[0][1] }, { endx, endy } }, compassLineColor,
				lineWidth);
		canvasUtilObj.createText(ctx, toolVwLayout, 103,
				mathUtilObj.returnPos(compassLineCords[0][0], endx, compassLineCords[0][1], endy),
				returnLength(compassLineCords[0][0], endx, compassLineCords[0][1], endy, 2 * blockSize), txtColor, 16);
		imgVwPencil.setX(ViewHelper.imageWidthDifference(imgVwPencil, 2, endx));
		imgVwPencil.setY(endy - imgVwPencil.getHeight());
		startAngleX = endx;
		startAngleY = endy;
	}

	private void createArcCanvas() {
		double radius = pencilArcRadius;
		// The pencil offset uses endAngle from the previous call, because endAngle is recomputed
		// below.
		xVal = (int) ViewHelper.cosScaled(endAngle, radius, radius);
		double radiusY = pencilArcRadius;
		yVal = (int) ViewHelper.sinScaled(endAngle, radiusY, radiusY);
		yVal *= (endY < startY ? endY >= startY : endY < startY) ? -1 : 1;
		endAngle = mathUtilObj.returnAngle(compassLineCords[0][0], compassLineCords[0][1], endX, endY);
		stopAngle = endAngle;
		// 1001 sweeps forward and 1002 backward. Start 300, end 20 gives 80 under 1001. Start 20,
		// end 300 gives -80 under 1002.
		if (rotDirection == 1001) {
			stopAngle = endAngle > startAngle ? (endAngle - startAngle) : (360 - startAngle + endAngle);
		} else if (rotDirection == 1002) {
			stopAngle = endAngle > startAngle ? (endAngle - startAngle - 360) : (endAngle - startAngle);
			endAngle = startAngle == 0 ? stopAngle : endAngle;
		}
		// The arc is redrawn only while the sweep stays within half a turn. Past that, the last
		// drawn arc stays.
		if (rotDirection != -1 && stopAngle < 181 && stopAngle > -181) {
			canvasLayout.removeView(findViewById(arcId));
			drawArc = canvasUtilObj.createStrokeArc(ctx, canvasLayout, new int[] {
					compassLineCords[0][0] - pencilArcRadius, compassLineCords[0][1] - pencilArcRadius }, arcColor,
					pencilArcRadius, startAngle, stopAngle);
			drawArc.setId(arcId);
		} else if (stopAngle > 181 && stopAngle < -181) {
			canvasLayout.removeView(findViewById(arcId));
		}
		compassPencilMovt(compassLineCords[0][0] + xVal, compassLineCords[0][1] + yVal);
		// A sweep back near 0 frees the direction, so it is chosen again from the next movement.
		if (isInRangeAngle(0, stopAngle, 5))
			rotDirection = -1;
		if (rotDirection == -1 && startAngle == 0 && endAngle > 180)
			rotDirection = 1002;
		// Once free, the direction follows whether the end angle rose or fell since the last call.
		// prevEndAngle of -1 means there is no earlier angle yet.
		if (rotDirection == -1 && prevEndAngle != -1 && prevEndAngle != endAngle) {
			rotDirection = endAngle < prevEndAngle ? 1002 : 1001;
		}
		prevEndAngle = endAngle;
	}

	private void createIntersectionLine(int x1, int y1, int x2, int y2, int key1, int key2, boolean segment) {
		// lineId advances even when no segment is drawn.
		lineId++;
		// An end vertex is added only if no vertex already sits at (x2, y2).
		if (returnOverlapVertexId(x2, y2, 6) == -1) {
			canvasUtilObj.createVertex(ctx, vertexLayout, ++vertexId, vertexColor, new int[] { x2, y2 }, vertexRadius);
			vertexPosArray.put(vertexId, new int[] { x2, y2 });
			insertInVertexIntersectionList(vertexId, key1, key2);
		}
		if(segment){
			canvasUtilObj.createLine(ctx, canvasLayout, lineId, new int[][] { { x1, y1 }, { x2, y2 } }, lineColor,
					lineWidth);
			// The length label takes lineId + 500, so its view id stays apart from the line's own
			// id.
			canvasUtilObj.createText(ctx, canvasLayout, lineId + 500, mathUtilObj.returnPos(x1, x2, y1, y2),
					mathUtilObj.returnLength(x1, x2, y1, y2, 2 * blockSize), txtColor, 16);
	
			int vertexId1 = returnOverlapVertexId(x1, y1, 1), vertexId2 = vertexId;
			lineVertexMap.put(lineId, new int[] { vertexId1, vertexId2 });
			linePosArray.put(lineId, new int[][] { { x1, y1 }, { x2, y2 } });
			insertInVertexIntersectionList(returnOverlapVertexId(x1, y1, 2), lineId, -1);
			insertInVertexIntersectionList(returnOverlapVertexId(x2, y2, 2), lineId, -1);
			// The new segment is then checked against every other stored line for crossings.
			checkLineLineIntersection(linePosArray, linePosArray, lineId);
		}
	}
}
