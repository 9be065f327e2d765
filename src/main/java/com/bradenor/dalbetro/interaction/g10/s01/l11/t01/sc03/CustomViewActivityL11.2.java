package com.bradenor.dalbetro.interaction.g10.s01.l11.t01.sc03;

import android.util.SparseArray;
import android.widget.ImageView;
import app.gdx.helpers.ViewHelper;
import app.ui.draw.DrawUtils;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;
import com.bradenor.dalbetro.interaction.g10.s01.l11.commonclasses.PracGeoConstants;

public class CustomViewActivityL11 extends DisposableRelativeLayout {
	public int startX, startY, endX, endY;

	public DrawUtils mathUtilObj;
	public final int blockSize = PracGeoConstants.BLOCK_SIZE;

	public int arcState;

	/**
	 * Static, so every instance shares these offsets.
	 */
	public static int diffX, diffY;

	public int[] compassVwIds;
	public int[][] compassVwPos;

	public boolean isPencilMove;
	public boolean isCompassMove;

	public SparseArray<int[]> vertexPosArray;
	public int[][] compassInitialCordsArcMode;
	public int[][] compassLineCords; /*
									 * [0] compass vertex point
									 * [1] pencil point
									 */

	public int prevStopAngle, prevEndAngle;
	public int stopAngle, stopAngle1, rotDirection, tempRotDirection;
	public boolean isCalculateEndAngle;

	public ImageView imgVwPencil, imgVwArcS1, imgVwArcS3;

	/**
	 * Starts a drag: resets the angle and direction state to -1, meaning unset, and records which
	 * part of the compass was grabbed.
	 */
	private void canvasCompassDown() {
		prevEndAngle = -1;
		prevStopAngle = -1;
		tempRotDirection = -1;
		rotDirection = -1;
		stopAngle = -1;
		stopAngle1 = -1;
		isCalculateEndAngle = true;
		int delta = ResourceUtil.getDpAsPixelX(6);
		// Hit-testing order matters: the pencil wins first, then a touch near the compass line,
		// then a box twice the block size around the vertex point.
		isPencilMove = mathUtilObj.isInsideBox(new int[] {
				Math.round(imgVwPencil.getX()),
				Math.round(imgVwPencil.getY()) },
				startX, startY, blockSize + delta, blockSize + delta);
		if (!isPencilMove)
			isCompassMove = mathUtilObj.isNearLine(compassLineCords, startX, startY);
		if (!isCompassMove && !isPencilMove)
			isCompassMove = mathUtilObj.isInsideBox(compassLineCords[0], startX,
					startY, blockSize * 2, blockSize * 2);
		// Snapshot positions here, because each move adds the total drag offset since touch-down
		// to these saved values, not a per-event step.
		for (int i = 0; i < compassVwIds.length; i++) {
			compassVwPos[i][0] = Math
					.round(findViewById(compassVwIds[i]).getX());
			compassVwPos[i][1] = Math
					.round(findViewById(compassVwIds[i]).getY());
		}
		// In arc mode, keep the pencil point where the arc begins.
		if (arcState == 2 && isPencilMove) {
			compassInitialCordsArcMode[0][0] = compassLineCords[1][0];
			compassInitialCordsArcMode[0][1] = compassLineCords[1][1];
		}
	}

	private void canvasCompassMove() {
		// Offsets are cumulative from touch-down. For example, pencil at x 100 and a drag from 40
		// to 70 gives diffX 30 and dest_X 130.
		diffX = endX - startX;
		diffY = endY - startY;
		int dest_X = compassLineCords[1][0] + diffX;
		int dest_Y = compassLineCords[1][1] + diffY;
		if (arcState == 0) {
			/* pencil move */
			if (isPencilMove) {
				// Pencil snaps to a vertex within blockSize + 4.
				int id = returnOverlapVertexId(dest_X, dest_Y, blockSize + 4);
				if (id != -1)
					compassPencilMovt(vertexPosArray.get(id)[0],
							vertexPosArray.get(id)[1]);
				else
					compassPencilMovt(dest_X, dest_Y);
			}
			/* compass move */
			else if (isCompassMove) {
				int dest1_X = compassLineCords[0][0] + diffX;
				int dest1_Y = compassLineCords[0][1] + diffY;
				int id = returnOverlapVertexId(dest1_X, dest1_Y, blockSize + 2);
				if (id != -1) {
					imgVwArcS1.setEnabled(true);
					imgVwArcS3.setEnabled(true);
					// The snapped offset is applied to every compass view below, so the parts move
					// together.
					diffX = ViewHelper.snapDelta(compassLineCords[0][0], diffX, vertexPosArray.get(id)[0], diffX);
					diffY = ViewHelper.snapDelta(compassLineCords[0][1], diffY, vertexPosArray.get(id)[1], diffY);
				} else {
					imgVwArcS1.setEnabled(true);
					imgVwArcS3.setEnabled(true);
				}
				for (int i = 0; i < compassVwIds.length; i++) {
					findViewById(compassVwIds[i]).setX(
							compassVwPos[i][0] + diffX);
					findViewById(compassVwIds[i]).setY(
							compassVwPos[i][1] + diffY);
				}
			}
		} else if (arcState == 1) {
			/* pencil move */
			if (isPencilMove) {
				rotateCompass();
			}
			/* compass move */
			else if (isCompassMove) {
				int dest1_X = compassLineCords[0][0] + diffX;
				int dest1_Y = compassLineCords[0][1] + diffY;
				int id = returnOverlapVertexId(dest1_X, dest1_Y, blockSize + 2);
				if (id != -1) {
					imgVwArcS1.setEnabled(true);
					imgVwArcS3.setEnabled(true);
					diffX = ViewHelper.snapDelta(compassLineCords[0][0], diffX, vertexPosArray.get(id)[0], diffX);
					diffY = ViewHelper.snapDelta(compassLineCords[0][1], diffY, vertexPosArray.get(id)[1], diffY);
				} else {
					imgVwArcS1.setEnabled(true);
					imgVwArcS3.setEnabled(true);
				}
				for (int i = 0; i < compassVwIds.length; i++) {
					findViewById(compassVwIds[i]).setX(
							compassVwPos[i][0] + diffX);
					findViewById(compassVwIds[i]).setY(
							compassVwPos[i][1] + diffY);
				}
			}
		} else if (arcState == 2) {
			/* pencil move */
			if (isPencilMove) {
				createArcCanvas();
			}

		}
	}

}
