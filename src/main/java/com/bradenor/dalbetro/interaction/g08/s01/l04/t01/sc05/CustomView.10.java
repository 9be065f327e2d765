package com.bradenor.dalbetro.interaction.g08.s01.l04.t01.sc05;

import android.content.Context;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.core.AssetUtils;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.l04.commonclasses.PracGeoConstants;

public class CustomView extends DisposableRelativeLayout {
	public Context ctx;

	public CanvasResourceUtil canvasUtilObj;
	public MathsResourceUtil mathUtilObj;

	public RelativeLayout canvasLayout, selectionListPopup, rCanvasLayout;

	public int blockSize = PracGeoConstants.BLOCK_SIZE;
	public int lineWidth = PracGeoConstants.LINE_WIDTH;
	public int rlineWidth = PracGeoConstants.RLINE_WIDTH;
	public int startX, startY, endX, endY;
	public int lineId, txtColor, rayId, rCanvasViewId;
	public int rLineColor, lineColor, compassLineColor;

	public int[] selListPopUpPos;
	public SparseArray<int[][]> roughVwsPosArray;

	public boolean isLineSel, isRaySel, isCreateLine, isCreateRay, isCompassSel,
			isProtectorSel, isSelectionMode, isDoubleRaySel, isPencilMove, isProtectorRotate,
			isSelListMove, isRPencil;

	public static int diffX, diffY;

	class CanvasTouchListener implements View.OnTouchListener {
		public CanvasTouchListener() {}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Selection mode passes a base of 1, while drawing tools pass blockSize.
				int baseVal = (isSelectionMode ? 1 : blockSize);
				startX = mathUtilObj.restrictXVal((int) event.getX(), baseVal,
						AssetUtils.getDpAsPixelX(840));
				startY = mathUtilObj.restrictYVal((int) event.getY(), baseVal,
						AssetUtils.getDpAsPixelX(540));

				if (isLineSel) {
					canvasLineDown();
				} else if (isRaySel || isDoubleRaySel) {
					canvasRayDown();
				} else if (isCompassSel) {
					canvasCompassDown();
				} else if (isProtectorSel) {
					canvasProtectorDown();
				} else if (isSelectionMode & !isSelListMove) {
					canvasViewSelection();
				}
				break;
			case MotionEvent.ACTION_MOVE:
				baseVal = (isProtectorRotate ||
						(isProtectorSel && isPencilMove) || isSelectionMode ? 1
						: blockSize);
				endX = mathUtilObj.restrictXVal((int) event.getX(), baseVal,
						AssetUtils.getDpAsPixelX(840));
				endY = mathUtilObj.restrictYVal((int) event.getY(), baseVal,
						AssetUtils.getDpAsPixelX(540));

				if (isCreateLine) {
					// The preview line from the previous move event is removed first, so each move
					// leaves one line instead of a pile of them.
					View v2 = findViewById(lineId);
					canvasLayout.removeView(v2);

					ViewHelper.animateLineView(lineId, 500, CustomView.this,
							canvasLayout);

					canvasUtilObj
							.createLine(
									ctx,
									canvasLayout,
									lineId,
									new int[][] { { startX, startY },
											{ endX, endY } }, lineColor,
									lineWidth);

					// The label id is offset by 500 to keep it apart from the line's id.
					canvasUtilObj.createText(
							ctx,
							canvasLayout,
							lineId + 500,
							mathUtilObj.returnPos(startX, endX, startY, endY),
							mathUtilObj.returnLength(startX, endX, startY, endY,
									blockSize * 2), txtColor, 16);
				} else if (isCreateRay) {
					View v2 = findViewById(rayId);
					canvasLayout.removeView(v2);
					canvasUtilObj
							.createLine(
									ctx,
									canvasLayout,
									rayId,
									new int[][] { { startX, startY },
											{ endX, endY } },
									compassLineColor, lineWidth);
				} else if (isCompassSel) {
					canvasCompassMove();
				} else if (isProtectorSel) {
					canvasProtectorMove();
				} else if (isSelListMove) {
					// Offsets are measured from the press point, not from the previous move, so
					// they are added to the saved popup position; that position only changes on
					// release.
					diffX = (endX - startX);
					diffY = (endY - startY);

					selectionListPopup.setX(selListPopUpPos[0] + diffX);
					selectionListPopup.setY(selListPopUpPos[1] + diffY);
				}
				break;

			case MotionEvent.ACTION_UP:
				if (isCreateLine) {
					canvasLineUp();
				} else if (isCreateRay) {
					canvasRayUp();
				} else if (isCompassSel) {
					canvasCompassUp();
				} else if (isProtectorSel) {
					// End point is recomputed from the release event, so the protector uses where
					// the finger actually lifted.
					baseVal = (isProtectorRotate ||
							(isProtectorSel && isPencilMove) ||
							isSelectionMode? 1 : blockSize);
					endX = mathUtilObj.restrictXVal((int) event.getX(), baseVal,
							AssetUtils.getDpAsPixelX(840));
					endY = mathUtilObj.restrictYVal((int) event.getY(), baseVal,
							AssetUtils.getDpAsPixelX(540));
					canvasProtectorUp();
				} else if (isSelListMove) {
					isSelListMove = false;
					// Folding the final offset into the saved position lets the next drag start
					// from where the popup now sits.
					selListPopUpPos[0] += diffX;
					selListPopUpPos[1] += diffY;
				}

				// This runs after every release, whichever tool was active.
				enableDisableTools();
				break;
			}
			// Consuming ACTION_DOWN is what makes Android deliver the following MOVE and UP
			// events.
			return true;
		}
	}

	class RoughModeCanvasTouch implements View.OnTouchListener {
		public RoughModeCanvasTouch() {}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Rough mode uses raw touch coordinates, with no restriction or grid base.
				startX = (int) event.getX();
				startY = (int) event.getY();
				break;

			case MotionEvent.ACTION_MOVE:
				endX = (int) event.getX();
				endY = (int) event.getY();

				if (isRPencil) {
					// Each segment gets a fresh id that also keys its end points, which lets the
					// eraser find and remove the view later.
					canvasUtilObj
							.createLine(
									ctx,
									rCanvasLayout,
									++rCanvasViewId,
									new int[][] { { startX, startY },
											{ endX, endY } }, rLineColor,
									rlineWidth);
					roughVwsPosArray
							.put(rCanvasViewId,
									new int[][] { { startX, startY },
											{ endX, endY } });
				} else {
					// Eraser: drop rough strokes with an end point near the touch
					for (int i = 0; i < roughVwsPosArray.size(); i++) {
						int key = roughVwsPosArray.keyAt(i);
						if (mathUtilObj.isInside(roughVwsPosArray.get(key)[0],
								endX, endY, 16, 16)
								|| mathUtilObj
										.isInside(roughVwsPosArray.get(key)[1],
												endX, endY, 16, 16)) {
							View v2 = findViewById(key);
							rCanvasLayout.removeView(v2);
							roughVwsPosArray.remove(key);
						}
					}
				}
				// Chaining start to end makes a pencil stroke a series of short segments, one per
				// move event.
				startX = endX;
				startY = endY;
				break;

			case MotionEvent.ACTION_UP:
				break;
			}

			return true;
		}
	}
}
