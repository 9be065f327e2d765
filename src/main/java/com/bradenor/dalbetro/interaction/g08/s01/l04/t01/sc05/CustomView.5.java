package com.bradenor.dalbetro.interaction.g08.s01.l04.t01.sc05;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.lesson.core.util.AssetUtils;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawCircle;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.l04.commonclasses.PracGeoConstants;
import com.bradenor.dalbetro.interaction.g08.s01.l04.commonclasses.PracGeoShowAnsClass;
import java.util.ArrayList;

public class CustomView extends DisposableRelativeLayout {

	public Context ctx;

	public RelativeLayout canvasLayout;
	public MathsResourceUtil mathUtilObj;
	public CanvasResourceUtil canvasUtilObj;
	public PracGeoShowAnsClass pracGeoAnsObj;

	public int blockSize = PracGeoConstants.BLOCK_SIZE;

	public ImageView[] imgVwTools;
	public int selToolId;

	public boolean isSelectionMode;


	public int selViewId;
	public int hlLineWidth = PracGeoConstants.HLLINE_WIDTH;
	public ArrayList<Integer> selectedView;

	public SparseArray<int[]> vertexPosArray;
	public SparseArray<int[]> lineVertexMap;
	public SparseArray<ArrayList<Integer>> vertexIntersMap;
	public SparseArray<String[]> ansMap;
	public SparseArray<int[][]> linePosArray;
	public SparseArray<int[][]> rayPosArray;
	public SparseArray<int[][]> proLinePosArray;
	public SparseArray<String> labelTextMap;
	public SparseArray<int[][]> arcPosArray;
	public SparseArray<int[]> arcValuesArray;
	public SparseArray<int[][]> arcCornersArray;

	public RelativeLayout showAnsCanvas;

	public int screenNo;

	public boolean isDisableProScreen;

	public int disableColor;

	public int toolHlColor;

	public int toolBarColor;

	public int highlightColor;

	/**
	 * The selected id's range picks what kind of item is deleted: 1001–1999, 3001–4000, 4001–4999
	 * and 6000–6499 each clean up their own maps, and any other id is only unselected. The bounds
	 * are exclusive or inclusive exactly as written, so 1000, 2000 and 3000 fall through to
	 * unselect.
	 */
	private void deleteView() {
		if (selViewId > 1000 && selViewId < 2000) {
			deleteLine(selViewId);

		} else if (selViewId > 3000 && selViewId < 4001) {
			deleteVertex(selViewId);

			// Ids in this range also own entries in the three arc maps, which must go with the
			// view so no stale geometry stays keyed by a reused id.
			canvasLayout.removeView(findViewById(selViewId));
			arcPosArray.remove(selViewId);
			arcValuesArray.remove(selViewId);
			arcCornersArray.remove(selViewId);
		}

		else if (selViewId >= 4001 && selViewId < 5000) {
			canvasLayout.removeView(findViewById(selViewId));
			// Views keyed at offsets 500 to 800 from the selected id are updated along with it.
			ViewHelper.updateViewPosition(selViewId, 500, this, canvasLayout);
			ViewHelper.updateViewPosition(selViewId, 600, this, canvasLayout);
			ViewHelper.updateViewPosition(selViewId, 700, this, canvasLayout);
			ViewHelper.updateViewPosition(selViewId, 800, this, canvasLayout);
			proLinePosArray.delete(selViewId);
			deleteVertex(selViewId);
			deleteLineIntersVertex(selViewId);
		} else if (selViewId >= 6000 && selViewId < 6500) {
			// For this range, intersection and vertex data are cleared before the view is removed;
			// the ray's companions sit at offsets 500, 1000, 1500 and 2000.
			deleteLineIntersVertex(selViewId);
			deleteVertex(selViewId);
			canvasLayout.removeView(findViewById(selViewId));
			ViewHelper.updateViewPosition(selViewId, 500, this, canvasLayout);
			ViewHelper.updateViewPosition(selViewId, 1000, this, canvasLayout);
			ViewHelper.updateViewPosition(selViewId, 1500, this, canvasLayout);
			ViewHelper.updateViewPosition(selViewId, 2000, this, canvasLayout);
			rayPosArray.delete(selViewId);
		} else
			unselectView(selViewId);

		// In multi-select, the deleted id is dropped from the list before the remaining selections
		// are cleared.
		if (selectedView.size() > 0) {
			selectedView.remove(selectedView.indexOf(selViewId));
			unselectMultipleViews();
		}

		// -1 means nothing is selected; enableDisableTools and higlightView rely on it.
		selViewId = -1;
	}

	private void displayInterVertexLogs() {
		for (int i = 0; i < vertexIntersMap.size(); i++) {
			int key = vertexIntersMap.keyAt(i);
			String s = " ";
			for (int j = 0; j < vertexIntersMap.get(key).size(); j++) {
				s = ViewHelper.appendWithSpace(s, " ").append(
						vertexIntersMap.get(key).get(j)).toString();
			}
		}
	}

	private void disposeMediaPlayer() {
		// Disposal waits until the screen is destroyed. Views are disposed before the shared media
		// player is released.
		AssetUtils.setScreenListener(new AssetUtils.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				CustomView.this.disposeAll();
				AssetUtils.releaseMediaPlayer();
			}
		});
	}

	private void enableDisableATool(int index, boolean isEnable) {
		imgVwTools[index].setEnabled(isEnable);
		imgVwTools[index].setBackgroundColor(isEnable ? toolBarColor
				: disableColor);
	}

	/**
	 * Tool indices are fixed slots in imgVwTools. Index 1 is never changed here, and tool 5 stays
	 * off while a vertex is selected.
	 */
	private void enableDisableTools() {
		enableDisableATool(0, canvasLayout.getChildCount() > 0);
		enableDisableATool(2, selViewId != -1
				&& (isSelViewVertex() || isSelViewProLine() || isSelViewRay()));
		enableDisableATool(3, canvasLayout.getChildCount() > 0);
		enableDisableATool(4, canvasLayout.getChildCount() > 0
				&& !isDisableProScreen);

		enableDisableATool(5, selViewId != -1 && !isSelViewVertex());

		// The selected-tool highlight is applied after the enable colours, so it overrides them.
		if (selToolId != -1)
			imgVwTools[selToolId].setBackgroundColor(toolHlColor);

		if (isSelectionMode)
			if (canvasLayout.getChildCount() > 0)
				imgVwTools[0].setBackgroundColor(toolHlColor);
		// An empty canvas always leaves tool 0 in the disabled colour, even in selection mode.
		if (canvasLayout.getChildCount() == 0)
			imgVwTools[0].setBackgroundColor(disableColor);
	}

	/**
	 * Passes only when the number of drawn lines that match some answer equals ansMap.size(). An
	 * empty ansMap always fails. Each line counts at most once because of the break.
	 */
	private boolean evaluateResponse() {
		boolean isCorrect = false;
		int count = 0;

		for (int i = 0; i < linePosArray.size(); i++) {
			int key = linePosArray.keyAt(i);
			int totalLength = mathUtilObj.returnIntLength(
					linePosArray.get(key)[0][0], linePosArray.get(key)[1][0],
					linePosArray.get(key)[0][1], linePosArray.get(key)[1][1]);
			for (int j = 0; j < ansMap.size(); j++) {
				// An answer length is in grid units, and each unit spans 2 * blockSize pixels. For
				// example, "3" expects 6 * blockSize pixels, within the tolerance of 5 given to
				// isInRangeLength.
				if (isInRangeLength(
						totalLength,
						(int) (Float.parseFloat(ansMap
								.get(ansMap.keyAt(j))[0]) * 2 * blockSize), 5)) {
					// Endpoint labels are stored at vertex id + 500. Labels may match in either
					// order, so a segment drawn from either end is accepted.
					if ((ansMap.get(ansMap.keyAt(j))[1].equals(labelTextMap
							.get(lineVertexMap.get(key, null)[0] + 500, "")) && ansMap
							.get(ansMap.keyAt(j))[2].equals(labelTextMap
							.get(lineVertexMap.get(key, null)[1] + 500, "")))
							|| (ansMap
									.get(ansMap.keyAt(j))[1]
									.equals(labelTextMap.get(
											lineVertexMap.get(key, null)[1] + 500,
											""))
									&& ansMap.get(ansMap.keyAt(j))[2]
											.equals(labelTextMap
													.get(lineVertexMap.get(key,
															null)[0] + 500, "")))) {

						count++;
						break;
					}
				}
			}
		}
		if (count == ansMap.size() && ansMap.size() > 0) {
			return true;
		} else
			return isCorrect;
	}

	private void expandCollapseSubMenu(View vw) {

		// A hidden menu fades in and a visible one fades out, with its own width as the horizontal
		// offset.
		if (vw.getVisibility() == View.INVISIBLE) {
			AnimResourceUtil.transFadeView(vw, 0, 1, -vw.getWidth(), 0, 0, 0,
					200, 0, false);
		} else {

			AnimResourceUtil.transFadeView(vw, 1, 0, 0, 0, -vw.getWidth(), 0,
					200, 0, false);
		}
	}

	private void generateShowAnsUI() {
		// Each screen number sets a fixed height, in dp, for both the layout and the grid. A
		// screen not listed leaves showAnsCanvas unchanged.
		int canvasWidth = AssetUtils.getDpAsPixelX(960);
		switch (screenNo) {

		case 105:
			showAnsCanvas.setLayoutParams(new LinearLayout.LayoutParams(
					canvasWidth, AssetUtils.getDpAsPixelX(1104)));
			canvasUtilObj.createGrid(ctx, showAnsCanvas, blockSize, 1104);
			pracGeoAnsObj.showAnsT1Screen5(ctx, canvasUtilObj, showAnsCanvas);
			break;
		case 107:
			showAnsCanvas.setLayoutParams(new LinearLayout.LayoutParams(
					canvasWidth, AssetUtils.getDpAsPixelX(2164)));
			canvasUtilObj.createGrid(ctx, showAnsCanvas, blockSize, 2164);
			pracGeoAnsObj.showAnsT1Screen7(ctx, canvasUtilObj, showAnsCanvas);
			break;
		case 108:
			showAnsCanvas.setLayoutParams(new LinearLayout.LayoutParams(
					canvasWidth, AssetUtils.getDpAsPixelX(2164)));
			canvasUtilObj.createGrid(ctx, showAnsCanvas, blockSize, 2164);
			pracGeoAnsObj.showAnsT1Screen8(ctx, canvasUtilObj, showAnsCanvas);
			break;
		case 109:
			showAnsCanvas.setLayoutParams(new LinearLayout.LayoutParams(
					canvasWidth, AssetUtils.getDpAsPixelX(2164)));
			canvasUtilObj.createGrid(ctx, showAnsCanvas, blockSize, 2164);
			pracGeoAnsObj.showAnsT1Screen9(ctx, canvasUtilObj, showAnsCanvas);
			break;

		case 111:
			showAnsCanvas.setLayoutParams(new LinearLayout.LayoutParams(
					canvasWidth, AssetUtils.getDpAsPixelX(2448)));
			canvasUtilObj.createGrid(ctx, showAnsCanvas, blockSize, 2448);
			pracGeoAnsObj.showAnsT1Screen11(ctx, canvasUtilObj, showAnsCanvas);
			break;
		case 112:
			showAnsCanvas.setLayoutParams(new LinearLayout.LayoutParams(
					canvasWidth, AssetUtils.getDpAsPixelX(2352)));
			canvasUtilObj.createGrid(ctx, showAnsCanvas, blockSize, 2352);
			pracGeoAnsObj.showAnsT1Screen12(ctx, canvasUtilObj, showAnsCanvas);
			break;
		case 113:
			showAnsCanvas.setLayoutParams(new LinearLayout.LayoutParams(
					canvasWidth, AssetUtils.getDpAsPixelX(2832)));
			canvasUtilObj.createGrid(ctx, showAnsCanvas, blockSize, 2832);
			pracGeoAnsObj.showAnsT1Screen13(ctx, canvasUtilObj, showAnsCanvas);
			break;
		case 204:
			showAnsCanvas.setLayoutParams(new LinearLayout.LayoutParams(
					canvasWidth, AssetUtils.getDpAsPixelX(2736)));
			canvasUtilObj.createGrid(ctx, showAnsCanvas, blockSize, 2736);
			pracGeoAnsObj.showAnsT2Screen4(ctx, canvasUtilObj, showAnsCanvas);
			break;
		case 205:
			showAnsCanvas.setLayoutParams(new LinearLayout.LayoutParams(
					canvasWidth, AssetUtils.getDpAsPixelX(174 * 16)));
			canvasUtilObj.createGrid(ctx, showAnsCanvas, blockSize, 174 * 16);
			pracGeoAnsObj.showAnsT2Screen5(ctx, canvasUtilObj, showAnsCanvas);
			break;
		case 206:
			showAnsCanvas.setLayoutParams(new LinearLayout.LayoutParams(
					canvasWidth, AssetUtils.getDpAsPixelX(174 * 16)));
			canvasUtilObj.createGrid(ctx, showAnsCanvas, blockSize, 174 * 16);
			pracGeoAnsObj.showAnsT2Screen6(ctx, canvasUtilObj, showAnsCanvas);
			break;
		case 209:
			showAnsCanvas.setLayoutParams(new LinearLayout.LayoutParams(
					canvasWidth, AssetUtils.getDpAsPixelX(174 * 16)));
			canvasUtilObj.createGrid(ctx, showAnsCanvas, blockSize, 174 * 16);
			pracGeoAnsObj.showAnsT2Screen9(ctx, canvasUtilObj, showAnsCanvas);
			break;
		case 210:
			showAnsCanvas.setLayoutParams(new LinearLayout.LayoutParams(
					canvasWidth, AssetUtils.getDpAsPixelX(168 * 16)));
			canvasUtilObj.createGrid(ctx, showAnsCanvas, blockSize, 168 * 16);
			pracGeoAnsObj.showAnsT2Screen10(ctx, canvasUtilObj, showAnsCanvas);
			break;
		case 211:
			showAnsCanvas.setLayoutParams(new LinearLayout.LayoutParams(
					canvasWidth, AssetUtils.getDpAsPixelX(159 * 16)));
			canvasUtilObj.createGrid(ctx, showAnsCanvas, blockSize, 159 * 16);
			pracGeoAnsObj.showAnsT2Screen11(ctx, canvasUtilObj, showAnsCanvas);
			break;

		case 304:
			showAnsCanvas.setLayoutParams(new LinearLayout.LayoutParams(
					canvasWidth, AssetUtils.getDpAsPixelX(144 * 16)));
			canvasUtilObj.createGrid(ctx, showAnsCanvas, blockSize, 144 * 16);
			pracGeoAnsObj.showAnsT3Screen4(ctx, canvasUtilObj, showAnsCanvas);
			break;
		case 305:
			showAnsCanvas.setLayoutParams(new LinearLayout.LayoutParams(
					canvasWidth, AssetUtils.getDpAsPixelX(2280)));
			canvasUtilObj.createGrid(ctx, showAnsCanvas, blockSize, 2280);
			pracGeoAnsObj.showAnsT3Screen5(ctx, canvasUtilObj, showAnsCanvas);
			break;
		case 306:
			showAnsCanvas.setLayoutParams(new LinearLayout.LayoutParams(
					canvasWidth, AssetUtils.getDpAsPixelX(189 * 16)));
			canvasUtilObj.createGrid(ctx, showAnsCanvas, blockSize, 189 * 16);
			pracGeoAnsObj.showAnsT3Screen6(ctx, canvasUtilObj, showAnsCanvas);
			break;
		case 302:
			showAnsCanvas.setLayoutParams(new LinearLayout.LayoutParams(
					canvasWidth, AssetUtils.getDpAsPixelX(267 * 16)));
			canvasUtilObj.createGrid(ctx, showAnsCanvas, blockSize, 267 * 16);
			pracGeoAnsObj.showAnsT3Screen2(ctx, canvasUtilObj, showAnsCanvas);
			break;
		case 307:
			showAnsCanvas.setLayoutParams(new LinearLayout.LayoutParams(
					canvasWidth, AssetUtils.getDpAsPixelX(150 * 16)));
			canvasUtilObj.createGrid(ctx, showAnsCanvas, blockSize, 150 * 16);
			pracGeoAnsObj.showAnsT3Screen7(ctx, canvasUtilObj, showAnsCanvas);
			break;
		default:
			break;
		}
	}

	/**
	 * Acts only while something is selected and vwId exists. Ids 2001–2999 are DrawCircle views.
	 * Every other id is highlighted through selViewId, not vwId.
	 */
	private void higlightView(int vwId) {
		if (selViewId != -1)
			if (findViewById(vwId) != null) {
				if (vwId > 2000 && vwId < 3000)
					((DrawCircle) findViewById(vwId))
							.setColors(highlightColor);
				else
					toggleSelListItem(selViewId, hlLineWidth, highlightColor);
			}
	}

	/**
	 * Only ids 1001–1999, read from linePosArray, and 6001–6999, read from rayPosArray, are
	 * checked. vertexPosArray must hold childId.
	 */
	private boolean ifContainsRayOrLine(int childId,
			ArrayList<Integer> intersectionList) {
		int[][] linePos = null;
		for (int i = 0; i < intersectionList.size(); i++) {
			if ((intersectionList.get(i) > 1000 && intersectionList.get(i) < 2000)
					|| (intersectionList.get(i) > 6000 && intersectionList
							.get(i) < 7000)) {
				linePos = intersectionList.get(i) > 6000 ? rayPosArray
						.get(intersectionList.get(i), null) : linePosArray.get(
						intersectionList.get(i), null);
				if (linePos != null) {
					// x and y are matched separately, so the x of one endpoint with the y of the
					// other also returns true.
					if ((vertexPosArray.get(childId)[0] == linePos[0][0] || vertexPosArray
							.get(childId)[0] == linePos[1][0])
							&& (vertexPosArray.get(childId)[1] == linePos[0][1] || vertexPosArray
									.get(childId)[1] == linePos[1][1]))
						return true;
				}
			}
		}
		return false;
	}

}
