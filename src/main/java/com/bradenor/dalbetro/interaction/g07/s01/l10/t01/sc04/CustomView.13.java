package com.bradenor.dalbetro.interaction.g07.s01.l10.t01.sc04;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;
import core.lesson.app.utils.AssetUtils;
import app.quiz.assessment.DisposableRelativeLayout;
import app.quiz.drawing.ArcView;
import app.quiz.drawing.CircleView;
import app.quiz.drawing.DashedLineView;
import app.quiz.drawing.LabeledLine;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutSizes;
import app.ui.draw.LayoutViewFactory;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import java.util.ArrayList;

public class CustomView extends DisposableRelativeLayout {
	public Context ctx;
	public int compassLineColor;
	public final int blockSize = LayoutSizes.SIZE_24, lineWidth = LayoutSizes.SIZE_2;
	public int selToolId, toolBarColor, txtColor, txtAlpha, selViewId, proLineId;
	public LayoutViewFactory canvasUtilObj;
	public DrawUtils mathUtilObj;
	public boolean isLineSel, isRaySel, isDoubleRaySel, isCompassSel, isProtectorSel, isDashedLineConvertToLine;
	public int arcState, startX, startY, endX, endY, hlViewColor[];
	public boolean isSelectionMode;
	public ImageView[] imgVwTools;
	public LinearLayout labelLayout, arrowLabelLayout, lineToolsLayout, sideMenuLayout;
	public RelativeLayout canvasLayout, toolVwLayout, sidePanel, selectionLayout;
	public SparseArray<int[]> vertexPosArray;
	public SparseArray<int[][]> rayPosArray, proLinePosArray;
	public int[][] proLineCords;
	public SparseArray<String> labelTextMap;
	public TextView txtVwShowAns, txtVwProAngle1, txtVwProAngle2;
	public LinearLayout proToolLayout;
	public ImageView imgVwLine, imgVwPencil, imgVwSideMenu, imgVwArcS1, imgVwArcS2, imgVwArcS3;
	public static int endAngle, xVal, yVal;
	public final int canvasTextSize = AssetUtils.getDpAsPixelX(16);
	public SparseIntArray multiSelVwArray;
	public Typeface typeface;
	public ArrayList<Integer> selectedView;

	/**
	 * Consumes the typed label for the selected view, then closes both label panels and clears the
	 * selection. View id ranges decide the target: 2000-2999 vertices, 4001-5000 protractor lines,
	 * 6000-6999 rays.
	 */
	private void insertLabel(String label) {
		if (selToolId != -1) {
			imgVwTools[selToolId].setBackgroundColor(toolBarColor);
		}
		selToolId = -1;

		if (labelLayout.getVisibility() == View.VISIBLE) {
			AppUtils.slideFadeViewDp(labelLayout, 1f, 0f, 0, 0, -labelLayout.getWidth(), 0, 200, 0, false);
		}
		if (arrowLabelLayout.getVisibility() == View.VISIBLE) {
			AppUtils.slideFadeViewDp(arrowLabelLayout, 1f, 0f, 0, 0, -arrowLabelLayout.getWidth(), 0, 200, 0, false);
		}
		// Labels can be attached to vertices, protractor lines and rays
		if (selViewId != -1 && ((selViewId > 2000 && selViewId < 3000) || (selViewId > 6000 && selViewId < 7000) || (selViewId >= 4001 && selViewId < 5001))) {
			// A label text is used only once: drop the older label with the same text
			for (int i = 0; i < labelTextMap.size(); i++) {
				if (labelTextMap.get(labelTextMap.keyAt(i)).equals(label)) {
					int oldKey = labelTextMap.keyAt(i);
					labelTextMap.delete(oldKey);
					canvasLayout.removeView(findViewById(oldKey));
					break;
				}
			}
			// Clears the map entry for the label id this view already owns before its label view
			// is replaced, so a stale text cannot block reuse.
			if (findViewById(selViewId) != null) {
				int addNo = 500;
				if (selViewId >= 4001 && selViewId < 5001) {
					addNo = 700;
				}
				int newKey = selViewId + addNo;
				labelTextMap.delete(newKey);
				ViewHelper.replaceViewInCanvas(selViewId, addNo, this, canvasLayout);
			}
			int newKey = selViewId + 500;
			// Only vertices 2000-2499 get a label here, with id vertex id + 500.
			if (selViewId >= 2000 && selViewId < 2500) {
				Integer[] labelCord = mathUtilObj.randomOffsetPoint(vertexPosArray.get(selViewId)[0], vertexPosArray.get(selViewId)[1]);
				canvasUtilObj.addTextLabel(ctx, canvasLayout, newKey, labelCord, label, txtColor, canvasTextSize, txtAlpha, typeface);
				labelTextMap.put(newKey, label);
			} else if (selViewId >= 4001 && selViewId < 5001) {
				// Protractor line labels use id + 700 and sit near the far end point.
				newKey = selViewId + 700;
				Integer[] labelCord = mathUtilObj.randomOffsetPoint(proLinePosArray.get(selViewId)[1][0], proLinePosArray.get(selViewId)[1][1]);
				canvasUtilObj.addTextLabel(ctx, canvasLayout, newKey, labelCord, label, txtColor, canvasTextSize, txtAlpha, typeface);
				labelTextMap.put(newKey, label);
			} else if (selViewId >= 6000 && selViewId < 7000) {
				int points[][] = rayPosArray.get(selViewId);
				// When a view with id selViewId + 1500 exists, the touch decides which end is
				// labelled. Example: start (100,100), end (300,300), midpoint (200,200); a touch
				// at (150,150) falls in the start-to-midpoint box and labels the start with id
				// selViewId + 2000.
				if (findViewById(newKey + 1000) != null) {
					// Touch on the half near the start point labels the start point
					int midXY[] = mathUtilObj.midpoint(points[0], points[1]);
					int[] A = {points[0][0] < midXY[0] ? points[0][0] : midXY[0], points[0][0] < midXY[0] ? midXY[0] : points[0][0]};
					int[] B = {points[0][1] < midXY[1] ? points[0][1] : midXY[1], points[0][1] < midXY[1] ? midXY[1] : points[0][1]};
					if (startX >= A[0] && startX < A[1] && startY >= B[0] && startY < B[1]) {
						newKey = selViewId + 2000;
						ViewHelper.replaceViewInCanvas(selViewId, 2000, this, canvasLayout);
						Integer[] labelCord = mathUtilObj.randomOffsetPoint(points[0][0], points[0][1]);
						canvasUtilObj.addTextLabel(ctx, canvasLayout, newKey, labelCord, label, txtColor, canvasTextSize, txtAlpha, typeface);
					} else {
						Integer[] labelCord = mathUtilObj.randomOffsetPoint(points[1][0], points[1][1]);
						canvasUtilObj.addTextLabel(ctx, canvasLayout, newKey, labelCord, label, txtColor, canvasTextSize, txtAlpha, typeface);
					}
				} else {
					Integer[] labelCord = mathUtilObj.randomOffsetPoint(points[1][0], points[1][1]);
					canvasUtilObj.addTextLabel(ctx, canvasLayout, newKey, labelCord, label, txtColor, canvasTextSize, txtAlpha, typeface);
				}
				labelTextMap.put(newKey, label);
			}
		}

		labelLayout.setVisibility(View.INVISIBLE);
		arrowLabelLayout.setVisibility(View.INVISIBLE);
		unselectView(selViewId);
		enableDisableTools();
	}

	/**
	 * Adds one list row per view, with row id 5000 + position; multiSelVwArray maps that row id
	 * back to the view id. Highlight colours repeat every 8 positions. counter[0] numbers line
	 * segments and points together, counter[1] arcs, counter[2] angle rays, counter[3] rays.
	 */
	private void insertSelectionView(LinearLayout lnr, int position, int viewId, int[] counter, boolean touchListener, boolean toggleListener, boolean isToggleListener,
									 boolean toggleListener2, boolean toggleListener3, boolean toggleListener4, boolean toggleListener5) {
		multiSelVwArray.put(position + 5000, viewId);

		String txt;
		boolean isChecked = true;
		if (findViewById(viewId) != null) {
			if (viewId >= 1000 && viewId < 2000) {
				txt = "Line Segment " + (counter[0]++);
				((LabeledLine) findViewById(viewId)).setColors(hlViewColor[position % 8]);
			} else if (viewId >= 2000 && viewId < 3000) {
				txt = "Point " + (counter[0]++);
				((CircleView) findViewById(viewId)).setColors(hlViewColor[position % 8]);
			} else if (viewId > 3000 && viewId < 4001) {
				txt = "Arc " + (counter[1]++);
				((ArcView) findViewById(viewId)).setColors(hlViewColor[position % 8], Color.WHITE);
			} else if (viewId >= 4001 && viewId < 5000) {
				txt = "Angle Ray " + (counter[2]++);
				((DashedLineView) findViewById(viewId)).setColors(hlViewColor[position % 8]);
			} else if (viewId >= 6000 && viewId < 6500) {
				txt = "Ray " + (counter[3]++);
				((LabeledLine) findViewById(viewId)).setColors(hlViewColor[position % 8]);
			} else {
				txt = "";
				isChecked = false;
			}
		} else {
			txt = "";
		}

		if (isChecked) {
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, blockSize * 2);
			lp.setMargins(0, 1, 0, 0);
			lnr.addView(insertTextView(txt, hlViewColor[position % 8], Color.WHITE, 5000 + position, touchListener, toggleListener, isToggleListener, toggleListener2, toggleListener3, toggleListener4, toggleListener5), lp);
		}
	}

	/**
	 * True on an exact match or within prev degrees either side, bounds excluded. 0 matches 360 as
	 * the same direction. Example: curr 90, prev 5 accepts 86-94.
	 */
	private boolean isInRangeAngle(int angle, int curr, int prev) {
		if (curr == 360 && angle == 0) {
			return true;
		} else {
			return angle == curr || (angle > curr - prev && angle < curr + prev);
		}
	}

	/**
	 * prev is a tolerance in dp and is turned into pixels here.
	 */
	private boolean isInRangeLength(int length, int curr, int prev) {
		prev = AssetUtils.getDpAsPixelX(prev);
		return length == curr || (length > curr - prev && length < curr + prev);
	}

	/**
	 * Hit test against the line's bounding box; either end point always counts.
	 */
	private boolean isInsideBlock(int[][] rayCords, int posX, int posY) {
		int[] xBlk = {rayCords[0][0] > rayCords[1][0] ? rayCords[1][0] : rayCords[0][0], rayCords[0][0] < rayCords[1][0] ? rayCords[1][0] : rayCords[0][0]};
		int[] yBlk = {rayCords[0][1] > rayCords[1][1] ? rayCords[1][1] : rayCords[0][1], rayCords[0][1] < rayCords[1][1] ? rayCords[1][1] : rayCords[0][1]};
		int margin = AssetUtils.getDpAsPixelX(8);
		// Widen the block of a nearly vertical or horizontal line
		if (isInRangeLength(rayCords[0][0], rayCords[1][0], AssetUtils.getDpAsPixelX(2))) {
			xBlk[0] = rayCords[0][0] - margin;
			xBlk[1] = rayCords[0][0] + margin;
		}
		if (isInRangeLength(rayCords[0][1], rayCords[1][1], AssetUtils.getPixelsForDpX(2))) {
			yBlk[0] = rayCords[0][1] - margin;
			yBlk[1] = rayCords[0][1] + margin;
		}
		return (posX > xBlk[0] && posX < xBlk[1] && posY > yBlk[0] && posY < yBlk[1]) || (posX == rayCords[0][0] && posY == rayCords[0][1]) || (posX == rayCords[1][0] && posY == rayCords[1][1]);
	}

	/**
	 * Matches a line stored in either direction.
	 */
	private boolean isLineViewAlreadyExist(SparseArray<int[][]> lineViewPosArray, int x, int y, int x1, int y1) {
		for (int i = 0; i < lineViewPosArray.size(); i++) {
			int[][] points = lineViewPosArray.get(lineViewPosArray.keyAt(i));
			if ((points[0][0] == x && points[0][1] == y && points[1][0] == x1 && points[1][1] == y1) || (points[1][0] == x && points[1][1] == y && points[0][0] == x1 && points[0][1] == y1)) {
				return true;
			}
		}
		return false;
	}

	private boolean isSelViewProLine() {
		for (int i = 0; i < proLinePosArray.size(); i++) {
			if (proLinePosArray.keyAt(i) == selViewId) {
				return true;
			}
		}
		return false;
	}

	private boolean isSelViewRay() {
		for (int i = 0; i < rayPosArray.size(); i++) {
			if (rayPosArray.keyAt(i) == selViewId) {
				return true;
			}
		}
		return false;
	}

	private boolean isSelViewVertex() {
		for (int i = 0; i < vertexPosArray.size(); i++) {
			if (vertexPosArray.keyAt(i) == selViewId) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Moves the protractor pencil to the drag point (endX, endY) around the protractor centre and
	 * updates both angle readouts. endAngle, xVal and yVal are static, so all instances share
	 * them.
	 */
	private void protectorPencilMovt() {
		int radius = mathUtilObj.distance(proLineCords[0][0], proLineCords[1][0], proLineCords[0][1], proLineCords[1][1]);
		// The pencil marker always uses id 201 and is redrawn on each move.
		toolVwLayout.removeView(findViewById(201));

		int angle1, angle3;
		int protRotationAngle = Math.round(proToolLayout.getRotation());

		endAngle = mathUtilObj.angleDegrees(proLineCords[0][0], proLineCords[0][1], endX, endY);
		endAngle = (endAngle - protRotationAngle) - ((endAngle - protRotationAngle) % (1)) + protRotationAngle;

		// Keep the pencil on the protractor's half circle
		if (endAngle > protRotationAngle && endAngle < (protRotationAngle + 90)) {
			endAngle = protRotationAngle;
		} else if (endAngle >= (protRotationAngle + 90) && endAngle < (protRotationAngle + 180)) {
			endAngle = protRotationAngle + 180;
		}

		// The two readouts measure from opposite ends of the base line. Example: rotation 0,
		// endAngle 225 gives angle1 45 and angle3 135; both are wrapped into 0-360.
		angle1 = endAngle == 0 ? 180 - endAngle : endAngle - 180;
		angle1 = angle1 - protRotationAngle;
		if (angle1 < 0) {
			angle1 = 360 + angle1;
		} else if (angle1 > 360) {
			angle1 = angle1 - 360;
		}

		angle3 = endAngle != 0 ? 360 - endAngle + protRotationAngle : endAngle;
		if (angle3 < 0) {
			angle3 = 360 + angle3;
		} else if (angle3 > 360) {
			angle3 = angle3 - 360;
		}

		txtVwProAngle1.setText(String.valueOf(angle1));
		txtVwProAngle2.setText(String.valueOf(angle3));

		xVal = Math.round(Math.round((radius) * Math.cos(Math.toRadians(endAngle))));
		yVal = Math.round(Math.round((radius) * Math.sin(Math.toRadians(endAngle))));

		canvasUtilObj.addIntPointMarker(ctx, toolVwLayout, 201, new int[][]{{proLineCords[0][0], proLineCords[0][1]}, {proLineCords[0][0] + xVal, proLineCords[0][1] + yVal}},
				compassLineColor, lineWidth);

		// The drawn protractor line follows the pencil and is rebuilt at a fixed 1100 dp length.
		if (findViewById(proLineId) != null) {
			int dist = AssetUtils.getDpAsPixelX(1100);
			canvasLayout.removeView(findViewById(proLineId));
			radius = Math.round(Math.round((dist) * Math.cos(Math.toRadians(endAngle))));
			int yCord = Math.round(Math.round((dist) * Math.sin(Math.toRadians(endAngle))));

			canvasUtilObj.addIntPointMarker(ctx, canvasLayout, proLineId, new int[][]{{proLineCords[0][0], proLineCords[0][1]}, {proLineCords[0][0] + radius, proLineCords[0][1] + yCord}},
					compassLineColor, lineWidth);
		}
		imgVwPencil.setX(ViewHelper.imageWidthDifference(imgVwPencil, 2, proLineCords[0][0] + xVal));
		// Subtracting the height puts the bottom of the pencil image on the point.
		imgVwPencil.setY((proLineCords[0][1] + yVal) - imgVwPencil.getHeight());
	}

	private void resetListItems() {
		for (int i = 0; i < multiSelVwArray.size(); i++) {
			int id = multiSelVwArray.keyAt(i);
			if (findViewById(id) != null) {
				findViewById(id).setBackgroundColor(Color.WHITE);
			}
		}
	}

	/**
	 * Closes every panel and tool state except those belonging to view, the control just tapped;
	 * null resets everything.
	 */
	private void resetToolBar(View view) {
		selToolId = -1;
		isDashedLineConvertToLine = false;
		if (sidePanel.getVisibility() == View.VISIBLE) {
			if (view != imgVwSideMenu && view != txtVwShowAns) {
				rotateAnim(imgVwSideMenu, 180, 0, 300);
				AppUtils.fadeView(sidePanel, 1f, 0f, 1, 300);
				AppUtils.fadeView(this.findViewById(R.id.sidePanelBg), 1f, 0f, 300, 0);
				AppUtils.slideFadeViewDp(sideMenuLayout, 1f, 0f, 0, 0, 160, 0, 300, 0, false);
			}
		}
		if (lineToolsLayout.getVisibility() == View.VISIBLE && view != imgVwTools[1]) {
			AppUtils.slideFadeViewDp(lineToolsLayout, 1f, 0f, 0, 0, -lineToolsLayout.getWidth(), 0, 200, 0, false);
		}
		if (labelLayout.getVisibility() == View.VISIBLE && view != imgVwTools[2]) {
			AppUtils.slideFadeViewDp(labelLayout, 1f, 0f, 0, 0, -labelLayout.getWidth(), 0, 200, 0, false);
		}
		if (arrowLabelLayout.getVisibility() == View.VISIBLE && view != imgVwTools[2]) {
			AppUtils.slideFadeViewDp(arrowLabelLayout, 1f, 0f, 0, 0, -arrowLabelLayout.getWidth(), 0, 200, 0, false);
		}
		// The compass stays active when the compass tool or one of its arc size buttons is tapped.
		if (view != imgVwTools[3] && view != imgVwArcS1 && view != imgVwArcS2 && view != imgVwArcS3) {
			initCompass(false, true);
			isCompassSel = false;
			arcState = 0;
		}
		if (view != imgVwTools[4] && proToolLayout.getVisibility() == View.VISIBLE) {
			isProtectorSel = false;
			initProtector(false, true);
		}
		if (selectionLayout.getVisibility() == View.VISIBLE) {
			AppUtils.fadeView(selectionLayout, 1f, 0f, 300, 0);
		}
		// Returns every listed view to its normal width and colour.
		for (int i = 0; i < multiSelVwArray.size(); i++) {
			int toolId = multiSelVwArray.get(multiSelVwArray.keyAt(i));
			toggleSelListItem(toolId, lineWidth, 0);
		}

		for (ImageView imgView : imgVwTools) {
			imgView.setBackgroundColor(toolBarColor);
		}
		// Only the line button keeps the line, ray and double-ray modes.
		if (view == null || view.getId() != R.id.imageViewLine) {
			isLineSel = false;
			isRaySel = false;
			isDoubleRaySel = false;
			imgVwLine.setImageBitmap(AssetUtils.loadBitmapFromPath("t1_05_02"));
		}
		isSelectionMode = false;

		// The label and selection tools keep the current selection
		if (view == null || !(view == imgVwTools[2] || view == imgVwTools[5])) {
			// Selection rows use ids 5000 + index, so they must be removed before selectedView is
			// cleared.
			for (int i = 0; i < selectedView.size(); i++) {
				toolVwLayout.removeView(findViewById(i + 5000));
			}
			selectedView.clear();
			if (selViewId != -1) {
				unselectView(selViewId);
			}
			selViewId = -1;
		}

		enableDisableTools();
	}
}
