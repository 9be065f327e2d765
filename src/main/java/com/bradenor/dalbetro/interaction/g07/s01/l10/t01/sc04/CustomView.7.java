package com.bradenor.dalbetro.interaction.g07.s01.l10.t01.sc04;

import android.content.Context;
import android.util.SparseArray;
import android.widget.RelativeLayout;
import app.quiz.assessment.DisposableRelativeLayout;
import app.quiz.drawing.ArcView;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutSizes;
import app.ui.draw.LayoutViewFactory;

/**
 * Layout that draws a compass arc around the centre point compassLineCords[0] as the pencil end is
 * dragged, and marks new vertices.
 */
public class CustomView extends DisposableRelativeLayout {

	public Context ctx;
	public RelativeLayout canvasLayout;
	public LayoutViewFactory canvasUtilObj;
	public DrawUtils mathUtilObj;

	public static int xVal;
	public static int yVal;

	public static int startAngle;
	public static int endAngle;
	public static int pencilArcRadius;

	public int endX;
	public int endY;
	public int startY;
	public int arcId;
	public ArcView drawArc;

	public int vertexId;
	public RelativeLayout vertexLayout;
	public int vertexColor;
	public int arcColor;
	public final int vertexRadius = LayoutSizes.SIZE_6;

	public SparseArray<int[]> vertexPosArray;
	public int[][] compassLineCords;
	// Rotation directions: 1001 clockwise, 1002 anticlockwise, -1 not yet known
	public int rotDirection;
	public int tempRotDirection;
	public int prevStopAngle;
	public int prevEndAngle;
	public int stopAngle;
	public int stopAngle1;
	public boolean isClockWiseCircleCompleted;
	public boolean isAntiClockWiseCircleCompleted;
	public boolean isCalculateEndAngle;
	public boolean isCrossed180Degree;
	public boolean isCrossedMinus180Degree;
	public boolean isCrossed340Degree;
	public boolean isCrossedMinus340Degree;

	/**
	 * Redraws the arc for the current pencil point (endX, endY). The first moves only fix
	 * rotDirection; after that the arc grows clockwise (positive sweep) or anticlockwise (negative
	 * sweep) until a full circle locks it at 360 or -360.
	 */
	private void createArcCanvas() {
		// The inner round gives a long, which widens to float for the outer round, which returns
		// an int. For example, radius 100 at 30 degrees gives xVal 87 and yVal 50.
		xVal = Math.round(Math.round(pencilArcRadius * Math.cos(Math.toRadians(endAngle))));
		yVal = Math.round(Math.round(pencilArcRadius * Math.sin(Math.toRadians(endAngle))));
		yVal = (endY < startY ? endY >= startY : endY < startY) ? yVal * -1 : yVal;

		// While the direction is still unknown, the arc has zero length.
		endAngle = (rotDirection == -1) ? startAngle : endAngle;
		int endAng = mathUtilObj.angleDegrees(compassLineCords[0][0], compassLineCords[0][1], endX, endY);

		if(rotDirection == -1) {

		} else if (rotDirection == 1001) {

			stopAngle1 = (endAng > startAngle) ? endAng
			             - startAngle : (360 - startAngle) + endAng;
			if (isCalculateEndAngle) {
				endAngle = mathUtilObj.angleDegrees(compassLineCords[0][0],
						compassLineCords[0][1], endX, endY);
				stopAngle = (endAngle >= startAngle)
				            ? endAngle - startAngle : endAngle + (360 - startAngle);
			}

			// Once the circle is complete, it is always redrawn whole. The early return also stops
			// prevStopAngle and prevEndAngle from updating.
			if (isClockWiseCircleCompleted) {
				stopAngle = 360;
				int point[] = new int[] {compassLineCords[0][0] + xVal,
				             compassLineCords[0][1] + yVal};
				compassPencilMovt(point[0], point[1]);
				// The old arc is removed by id and the new one takes the same id, so one view per
				// arcId stays on the canvas.
				canvasLayout.removeView(findViewById(arcId));

				// The top-left corner is the centre minus the radius, which is the circle's
				// bounding box.
				drawArc = canvasUtilObj.addPath(ctx, canvasLayout,
						new int[] {compassLineCords[0][0] - pencilArcRadius,
						           compassLineCords[0][1] - pencilArcRadius}, arcColor,
						pencilArcRadius, startAngle, stopAngle);
				drawArc.setId(arcId);
				return;
			}

			// -1 marks "no earlier sweep". A larger sweep than last time means the pencil is
			// moving clockwise.
			if (stopAngle1 != -1 && prevStopAngle != -1) {
				if (stopAngle1 != prevStopAngle) {
					tempRotDirection = (stopAngle1 > prevStopAngle) ?
					                   1001 : 1002;
				}
			}

			// Near the 0/360 seam, backward movement stops tracking so the sweep cannot jump from
			// about 359 to 0. Forward movement resumes tracking.
			if ((tempRotDirection == 1002) && ((stopAngle < 3)
					|| (stopAngle > 355))) {
				isCalculateEndAngle = false;
			} else if ((tempRotDirection == 1001) && ((stopAngle < 3)
					   || (stopAngle > 355))) {
				isCalculateEndAngle = true;
			}

			// A full circle counts only after passing 180 and then 340 while moving clockwise.
			// After that, landing in 350..355 completes it.
			if ((stopAngle >= 180) && (stopAngle < 190)
					&& (tempRotDirection == 1001)) {
				isCrossed180Degree = true;
			}
			if ((stopAngle >= 340) && (stopAngle < 348)
					&& (tempRotDirection == 1001) && isCrossed180Degree) {
				isCrossed340Degree = true;
			}
			if ((stopAngle >= 350) && (stopAngle <= 355) && isCrossed340Degree
					&& isCrossed180Degree) {
				stopAngle = 360;
				isClockWiseCircleCompleted = true;
			}

			if (isClockWiseCircleCompleted) {
				isCalculateEndAngle = true;
				stopAngle = 360;
			}

			if ((stopAngle >= 340) && (stopAngle <= 360) && isCrossed340Degree
					&& isCrossed180Degree && (tempRotDirection == 1001)
					&& isCalculateEndAngle) {

				int point[] = new int[] {compassLineCords[0][0] + xVal,
				             compassLineCords[0][1] + yVal};
				compassPencilMovt(point[0], point[1]);
				canvasLayout.removeView(findViewById(arcId));

				drawArc = canvasUtilObj.addPath(ctx, canvasLayout,
						new int[] {compassLineCords[0][0] - pencilArcRadius,
						           compassLineCords[0][1] - pencilArcRadius}, arcColor,
						pencilArcRadius, startAngle, stopAngle);
				drawArc.setId(arcId);

			} else if ((stopAngle >= 180) && (stopAngle < 340) && isCrossed180Degree
			           && isCalculateEndAngle) {

				int point[] = new int[] {compassLineCords[0][0] + xVal,
				             compassLineCords[0][1] + yVal};
				compassPencilMovt(point[0], point[1]);
				canvasLayout.removeView(findViewById(arcId));

				drawArc = canvasUtilObj.addPath(ctx, canvasLayout,
						new int[] {compassLineCords[0][0] - pencilArcRadius,
						           compassLineCords[0][1] - pencilArcRadius}, arcColor,
						pencilArcRadius, startAngle, stopAngle);
				drawArc.setId(arcId);

			} else if ((stopAngle >= 180) || (stopAngle <= 0)
					|| !isCalculateEndAngle) {
				endAngle = startAngle;
				stopAngle = 0;

			} else {

				int point[] = new int[] {compassLineCords[0][0] + xVal,
				             compassLineCords[0][1] + yVal};
				compassPencilMovt(point[0], point[1]);
				canvasLayout.removeView(findViewById(arcId));

				drawArc = canvasUtilObj.addPath(ctx, canvasLayout,
						new int[] {compassLineCords[0][0] - pencilArcRadius,
						           compassLineCords[0][1] - pencilArcRadius}, arcColor,
						pencilArcRadius, startAngle, stopAngle);
				drawArc.setId(arcId);

			}
		} else if (rotDirection == 1002) {

			// Anticlockwise sweep, which is negative. For example, start 20 and end 300 gives -80.
			// Equal angles give 0.
			stopAngle1 = (endAng > startAngle)
					? endAng - startAngle - 360 : endAng - startAngle;

			if (isCalculateEndAngle) {
				endAngle = mathUtilObj.angleDegrees(compassLineCords[0][0],
						compassLineCords[0][1], endX, endY);
				stopAngle = (endAngle > startAngle)
				            ? endAngle - startAngle - 360 : endAngle - startAngle;
			}

			if (isAntiClockWiseCircleCompleted) {
				stopAngle = -360;
				int point[] = new int[] {compassLineCords[0][0] + xVal,
				             compassLineCords[0][1] + yVal};
				compassPencilMovt(point[0], point[1]);
				canvasLayout.removeView(findViewById(arcId));

				drawArc = canvasUtilObj.addPath(ctx, canvasLayout,
						new int[] {compassLineCords[0][0] - pencilArcRadius,
						           compassLineCords[0][1] - pencilArcRadius}, arcColor,
						pencilArcRadius, startAngle, stopAngle);
				drawArc.setId(arcId);
				return;
			}
			// First guess from the raw angle change. It is overridden below when the sweep itself
			// changed. Here 0, not -1, marks "no earlier sweep".
			tempRotDirection = (endAng < prevEndAngle) ? 1002 : 1001;

			if (stopAngle1 != 0 && prevStopAngle != 0) {
				if (stopAngle1 != prevStopAngle) {
					tempRotDirection = (stopAngle1 < prevStopAngle) ?
					                   1002 : 1001;
				}
			}

			// Mirror of the clockwise seam rule, using -3 and -355.
			if ((tempRotDirection == 1001) && ((stopAngle > -3)
					|| (stopAngle < -355))) {
				isCalculateEndAngle = false;
			} else if ((tempRotDirection == 1002) && ((stopAngle > -3)
					|| (stopAngle < -355))) {
				isCalculateEndAngle = true;
			}
			// Mirror of the clockwise crossing checks, with negated limits.
			if ((stopAngle <= -180) && (stopAngle > -190)
					&& (tempRotDirection == 1002)) {
				isCrossedMinus180Degree = true;
			}
			if ((stopAngle <= -340) && (stopAngle > -348)
					&& (tempRotDirection == 1002)
					&& isCrossedMinus180Degree) {
				isCrossedMinus340Degree = true;
			}
			if ((stopAngle <= -350) && (stopAngle >= -355)
					&& isCrossedMinus340Degree && isCrossedMinus180Degree) {
				stopAngle = -360;
				isAntiClockWiseCircleCompleted = true;
			}

			if (isAntiClockWiseCircleCompleted) {
				isCalculateEndAngle = true;
				stopAngle = -360;
			}

			if ((stopAngle >= -360) && (stopAngle <= -340) && isCrossedMinus340Degree
					&& isCrossedMinus180Degree && (tempRotDirection == 1002)
					&& isCalculateEndAngle) {

				int point[] = new int[] {compassLineCords[0][0] + xVal,
				             compassLineCords[0][1] + yVal};
				compassPencilMovt(point[0], point[1]);
				canvasLayout.removeView(findViewById(arcId));

				drawArc = canvasUtilObj.addPath(ctx, canvasLayout,
						new int[] {compassLineCords[0][0] - pencilArcRadius,
						           compassLineCords[0][1] - pencilArcRadius}, arcColor,
						pencilArcRadius, startAngle, stopAngle);
				drawArc.setId(arcId);

			} else if ((stopAngle > -340) && (stopAngle <= -180)
					&& isCrossedMinus180Degree && isCalculateEndAngle) {

				int point[] = new int[] {compassLineCords[0][0] + xVal,
				             compassLineCords[0][1] + yVal};
				compassPencilMovt(point[0], point[1]);
				canvasLayout.removeView(findViewById(arcId));

				drawArc = canvasUtilObj.addPath(ctx, canvasLayout,
						new int[] {compassLineCords[0][0] - pencilArcRadius,
						           compassLineCords[0][1] - pencilArcRadius}, arcColor,
						pencilArcRadius, startAngle, stopAngle);
				drawArc.setId(arcId);

			} else if ((stopAngle <= -180) || (stopAngle >= 0)
					|| !isCalculateEndAngle) {
				endAngle = startAngle;
				stopAngle = 0;

			} else {

				int point[] = new int[] {compassLineCords[0][0] + xVal,
				             compassLineCords[0][1] + yVal};
				compassPencilMovt(point[0], point[1]);
				canvasLayout.removeView(findViewById(arcId));
				drawArc = canvasUtilObj.addPath(ctx, canvasLayout,
						new int[] {compassLineCords[0][0] - pencilArcRadius,
						           compassLineCords[0][1] - pencilArcRadius}, arcColor,
						pencilArcRadius, startAngle, stopAngle);
				drawArc.setId(arcId);

			}
		}
		// The direction is fixed from the first two different pencil angles. For example, 40 then
		// 35 gives 1002.
		if (rotDirection == -1) {
			if (prevEndAngle != -1) {
				if (prevEndAngle != endAng) {
					rotDirection = (endAng - prevEndAngle) < 0 ?
					               1002 : 1001;
				}
			}
		}

		prevStopAngle = stopAngle1;
		prevEndAngle = endAng;
	}

	/**
	 * Adds a ring only when returnOverlapVertexId, called with 6 as its third argument, returns -1
	 * for this point. vertexId is pre-incremented so the ring, vertexPosArray and the intersection
	 * list share the new id.
	 */
	private void createIntersectionLine(int x, int y, int arcId1, int arcId2) {
		if (returnOverlapVertexId(x, y, 6) == -1) {
			canvasUtilObj.addRingView(ctx, vertexLayout, ++vertexId, vertexColor,
					new int[] {x, y}, vertexRadius);
			vertexPosArray.put(vertexId, new int[] {x, y});
			insertInVertexIntersectionList(vertexId, arcId1, arcId2);
		}
	}
}
