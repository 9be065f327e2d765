package com.bradenor.dalbetro.interaction.g07.s01.l10.t01.sc04;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.core.AssetUtils;
import app.ui.draw.LayoutSizes;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.store.AppUtils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

public class CustomView extends DisposableRelativeLayout {

	public Context ctx;

	public int screenNo;

	public final int blockSize = LayoutSizes.SIZE_24;

	public RelativeLayout canvasLayout, vertexLayout, selectionLayout,
			selectionListPopup;

	public int selViewId;

	public int selToolId;

	public ArrayList<Integer> selectedView;

	public ImageView[] imgVwTools;

	public int toolBarColor, toolHlColor, disableColor;

	public boolean isSelectionMode;

	public int[] selListPopUpPos;

	/** Maps vertex id to its position. */
	public SparseArray<int[]> vertexPosArray;

	public SparseArray<int[]> lineVertexMap;

	/**
	 * It maps all vertex id with the views or line ids whose coordinates
	 * intersect at that vertex.
	 * */
	public SparseArray<ArrayList<Integer>> vertexIntersMap;

	/** Ids of arc centre vertices. */
	public Set<Integer> arcCenterVertexList;

	public SparseArray<Integer> arcMappingFor180Plus;

	public SparseArray<int[][]> arcPosArray;

	public SparseArray<int[]> arcValuesArray;

	public SparseArray<int[][]> arcCornersArray;

	public SparseArray<int[][]> rayPosArray;

	/** It is used to store the coordinates of the produced line. */
	public SparseArray<int[][]> proLinePosArray;

	/**
	 * Remove the view id from every vertex. A vertex is removed when fewer
	 * views than needed are left on it (one if a ray or line is among them,
	 * else two).
	 * */
	private void deleteVertex(int id) {
		for (int i = 0; i < vertexIntersMap.size(); i++) {
			int key = vertexIntersMap.keyAt(i);
			ArrayList<Integer> arrayList = vertexIntersMap.get(key);
			if (arrayList.contains(id)) {
				// Integer.valueOf makes this remove by value; a bare int would remove by index.
				arrayList.remove(Integer.valueOf(id));
			}
			int minSize = ifContainsRayOrLine(key, arrayList) ? 1 : 2;
			if (vertexIntersMap.get(key).size() < minSize) {
				// SparseArray.delete compacts on the next size() or keyAt() call, so the next
				// entry moves into index i; stepping back keeps it from being skipped.
				i--;
				vertexIntersMap.delete(key);
				vertexLayout.removeView(findViewById(key));
				ViewHelper.animateRemoveView(key, 500, this,
						canvasLayout);
				vertexPosArray.delete(key);
			} else {
				// The same list is stored back under the same key, so the map size and index i
				// stay unchanged.
				vertexIntersMap.remove(key);
				vertexIntersMap.put(key, arrayList);
			}
		}
	}

	/**
	 * Delete vertices of an arc.
	 *
	 * @param id
	 *            - id of the deleted arc.
	 * */
	private void deleteVertexOfArc(int id) {
		// Deletions are collected in tempDelList and applied after the loop, so keyAt(i) stays
		// valid against this fixed size.
		int size = vertexIntersMap.size();
		ArrayList<Integer> tempDelList = new ArrayList<>();

		for (int i = 0; i < size; i++) {
			int key = vertexIntersMap.keyAt(i);
			ArrayList<Integer> arrVtxIntersection = vertexIntersMap
					.get(key);
			// This sorts the stored list in place, so get(0) and get(1) are the two smallest ids
			// and the range test below sees both.
			Collections.sort(arrVtxIntersection);

			boolean isPoint1InsideTheArc = false;
			boolean isPoint2InsideTheArc = false;

			// This branch applies when the two smallest ids both fall in 3000–3999, the range
			// deleteView sends to arc deletion.
			if (arrVtxIntersection.contains(id)
					&& arrVtxIntersection.size() >= 2
					&& arrVtxIntersection.get(0) >= 3000
					&& ((Integer) ViewHelper.getListItemAt(arrVtxIntersection, 1)) < 4000) {
				// The vertex is checked only when exactly two arcs meet; with more, both flags
				// stay false and only the id is dropped.
				if (arrVtxIntersection.size() == 2) {
					isPoint1InsideTheArc = checkIfInsideArc(
							arrVtxIntersection.get(0),
							vertexPosArray.get(key)[0],
							vertexPosArray.get(key)[1]);
					isPoint2InsideTheArc = checkIfInsideArc(
							arrVtxIntersection.get(1),
							vertexPosArray.get(key)[0],
							vertexPosArray.get(key)[1]);
				}
				if (isPoint1InsideTheArc && isPoint2InsideTheArc) {
					tempDelList.add(key);
					vertexLayout.removeView(findViewById(key));
					ViewHelper.animateRemoveView(key, 500, this,
							canvasLayout);
					// continue skips the id removal below, because the whole vertex goes with
					// tempDelList.
					continue;
				}
			} else if (arrVtxIntersection.size() == 1
					&& arrVtxIntersection.contains(id)) {
				if (arrVtxIntersection.contains(id)) {
					tempDelList.add(key);
					vertexLayout.removeView(findViewById(key));
					ViewHelper.animateRemoveView(key, 500, this,
							canvasLayout);
					continue;
				}
			} else if ((arrVtxIntersection.contains(id)
					&& arrVtxIntersection.size() == 2)
					|| (arrVtxIntersection.contains(id)
							&& arrVtxIntersection.size() > 2)) {
				boolean isCutting = false;
				if (arrVtxIntersection.contains(id)
						&& arrVtxIntersection.size() == 2) {
					// An arc-centre vertex is kept but loses its centre mark; the id is then
					// dropped from it.
					if (!arcCenterVertexList.contains(key)) {
						isCutting = true;
					} else {
						arcCenterVertexList.remove(key);
					}
				}
				if (isCutting) {
					tempDelList.add(key);
					vertexLayout.removeView(findViewById(key));
					ViewHelper.animateRemoveView(key, 500, this,
							canvasLayout);
					continue;
				}
			} else {
				// Vertices that do not hold the id are left untouched.
				continue;
			}

			arrVtxIntersection.remove(Integer.valueOf(id));
			vertexIntersMap.remove(key);
			vertexIntersMap.put(key, arrVtxIntersection);
		}

		for (int i = 0; i < tempDelList.size(); i++) {
			vertexIntersMap.delete(tempDelList.get(i));
			vertexPosArray.delete(tempDelList.get(i));
		}
	}

	/**
	 * Delete vertices of a line. A vertex left only with the deleted line, or
	 * shared with an arc it is not the centre of, is removed; otherwise the
	 * line id is dropped from the vertex.
	 * */
	private void deleteVertexOfLine(int id) {
		int noOfVertex = vertexIntersMap.size();
		ArrayList<Integer> tempDelList = new ArrayList<>();

		for (int i = 0; i < noOfVertex; i++) {
			int key = vertexIntersMap.keyAt(i);
			ArrayList<Integer> arrayList = vertexIntersMap.get(key);

			if ((arrayList.size() == 1 && arrayList.get(0) == id)
					|| (arrayList.size() == 2 && arrayList.contains(id))) {
				if (arrayList.size() == 2) {
					// The other view is read from a copy, so the stored list is changed only once
					// the vertex is known to be kept.
					ArrayList<Integer> arrVtxIntrSec = new ArrayList<>(
							arrayList);
					arrVtxIntrSec.remove(arrVtxIntrSec.indexOf(Integer
							.valueOf(id)));

					boolean isInsideArc = false;
					// The one view left on the vertex is in the arc id range.
					if ((arrVtxIntrSec.get(0) >= 3000 && arrVtxIntrSec.get(0) < 4000)) {
						isInsideArc = true;
					}
					if (!isInsideArc || arcCenterVertexList.contains(key)) {
						arrayList.remove(Integer.valueOf(id));
						vertexIntersMap.remove(key);
						vertexIntersMap.put(key, arrayList);
						continue;
					}
				}
				tempDelList.add(key);
				vertexLayout.removeView(findViewById(key));
				ViewHelper.animateRemoveView(key, 500, this,
						canvasLayout);
				continue;
			}

			// A vertex shared by three or more views always survives and only loses this id.
			if (arrayList.contains(id) && arrayList.size() > 2) {
				arrayList.remove(Integer.valueOf(id));
				vertexIntersMap.remove(key);
				vertexIntersMap.put(key, arrayList);
			}
		}

		for (int i = 0; i < tempDelList.size(); i++) {
			vertexIntersMap.delete(tempDelList.get(i));
			vertexPosArray.delete(tempDelList.get(i));
		}
	}

	/**
	 * Delete vertices of a ray. A vertex is kept when a line, another ray or
	 * an arc it is the centre of still passes through it.
	 * */
	private void deleteVertexOfRay(int id) {
		int noOfVertex = vertexIntersMap.size();
		ArrayList<Integer> tempDelList = new ArrayList<>();

		for (int i = 0; i < noOfVertex; i++) {
			int key = vertexIntersMap.keyAt(i);
			ArrayList<Integer> arrVtxIntrSec = vertexIntersMap
					.get(key);

			boolean isCutting = false;
			if (arrVtxIntrSec.contains(id) && arrVtxIntrSec.size() == 2) {
				// A copy is used so that the one other view can be read without changing the
				// stored list.
				ArrayList<Integer> tempList = new ArrayList<>(arrVtxIntrSec);
				tempList
						.remove(tempList.indexOf(Integer.valueOf(id)));

				if ((tempList.get(0) >= 1000 && tempList
						.get(0) < 2000)) {
					isCutting = true;
				}
				if ((tempList.get(0) >= 3000 && tempList
						.get(0) < 4000) && arcCenterVertexList.contains(key)) {
					isCutting = true;
				}
				if ((tempList.get(0) >= 6000 && tempList
						.get(0) < 7000)) {
					isCutting = true;
				}
			}

			if ((arrVtxIntrSec.contains(id) && arrVtxIntrSec.size() == 1)
					|| (arrVtxIntrSec.contains(id) && arrVtxIntrSec
							.size() == 2 && !isCutting)) {
				tempDelList.add(key);
				vertexLayout.removeView(findViewById(key));
				ViewHelper.animateRemoveView(key, 500, this,
						canvasLayout);
				continue;
			}

			// This is reached only for vertices kept above, so the ray id is dropped and the rest
			// stays.
			if (arrVtxIntrSec.contains(id) && arrVtxIntrSec.size() >= 2) {
				arrVtxIntrSec
						.remove(arrVtxIntrSec.indexOf(Integer.valueOf(id)));

				vertexIntersMap.remove(key);
				vertexIntersMap.put(key, arrVtxIntrSec);
			}
		}

		for (int i = 0; i < tempDelList.size(); i++) {
			vertexIntersMap.delete(tempDelList.get(i));
			vertexPosArray.delete(tempDelList.get(i));
		}
	}

	private void deleteView() {
		// Line ids are 1000–1999; the line goes first, then its vertices.
		if (selViewId >= 1000 && selViewId < 2000) {
			deleteLine(selViewId);
			deleteVertexOfLine(selViewId);
		} else if (selViewId >= 2000 && selViewId < 3000
				&& (lineVertexMap.get(selViewId) == null)
				&& (vertexIntersMap.get(selViewId) == null)) {
			deleteStandalonevertex(selViewId);
		} else if (selViewId > 3000 && selViewId < 4001) {
			deleteVertexOfArc(selViewId);
			canvasLayout.removeView(findViewById(selViewId));
			// Arcs listed in arcMappingFor180Plus also have a second entry at id + 1 in
			// arcPosArray and arcValuesArray, which goes with them.
			if (arcMappingFor180Plus.indexOfKey(selViewId) >= 0) {
				arcMappingFor180Plus.remove(selViewId);
				arcPosArray.remove(selViewId + 1);
				arcValuesArray.remove(selViewId + 1);
			}
			arcPosArray.remove(selViewId);
			arcValuesArray.remove(selViewId);
			arcCornersArray.remove(selViewId);
		} else if (selViewId >= 4001 && selViewId < 5000) {
			canvasLayout.removeView(findViewById(selViewId));
			ViewHelper.animateRemoveView(selViewId, 500, this,
					canvasLayout);
			ViewHelper.animateRemoveView(selViewId, 600, this,
					canvasLayout);
			ViewHelper.animateRemoveView(selViewId, 700, this,
					canvasLayout);
			ViewHelper.animateRemoveView(selViewId, 800, this,
					canvasLayout);

			if (screenNo == 119) {
				if (findViewById(selViewId + 950) != null) {
					ViewHelper.animateRemoveView(selViewId, 950, this,
							canvasLayout);
				}
			}
			proLinePosArray.delete(selViewId);
			deleteVertexOfLine(selViewId);
			deleteLineIntersVertex(selViewId);
		} else if (selViewId >= 6000 && selViewId < 6500) {
			deleteLineIntersVertex(selViewId);
			deleteVertexOfRay(selViewId);
			canvasLayout.removeView(findViewById(selViewId));
			ViewHelper.animateRemoveView(selViewId, 500, this,
					canvasLayout);
			ViewHelper.animateRemoveView(selViewId, 1000, this,
					canvasLayout);
			ViewHelper.animateRemoveView(selViewId, 1500, this,
					canvasLayout);
			ViewHelper.animateRemoveView(selViewId, 2000, this,
					canvasLayout);
			rayPosArray.delete(selViewId);
		} else {
			unselectView(selViewId);
		}

		// If selectedView is not empty, it must hold selViewId, since indexOf gives -1 and
		// remove(-1) throws.
		if (selectedView.size() > 0 && selViewId != -1) {
			selectedView.remove(selectedView.indexOf(Integer.valueOf(selViewId)));
			unselectMultipleViews();
		}
		// -1 means nothing is selected, which enableDisableTools checks.
		selViewId = -1;
	}

	private void displayInterVertexLogs() {
		for (int i = 0; i < vertexIntersMap.size(); i++) {
			int key = vertexIntersMap.keyAt(i);
			String line = " ";
			for (int j = 0; j < vertexIntersMap.get(key).size(); j++) {
				line = ViewHelper.concatToBuilder(line, " ")
						.append(vertexIntersMap.get(key).get(j))
						.toString();
			}
		}
	}

	/** Shows the popup listing the selected views. */
	private void displayMultiSelectList(boolean sq, boolean trnglEQI,
			boolean trnglISO, boolean trnglSCLN, boolean rect, boolean parlgm,
			boolean rmbs) {
		// The popup is cleared first so that repeated calls do not stack rows.
		selectionListPopup.removeAllViews();

		if (selectionLayout.getVisibility() == View.INVISIBLE) {
			AppUtils.fadeView(selectionLayout, 0.0f, 1.0f, 300, 0);
		}

		LinearLayout mainLayout = new LinearLayout(ctx);
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		mainLayout.setBackgroundColor(Color.parseColor("#90A4AE"));
		RelativeLayout.LayoutParams paramsLayoutPopup = new RelativeLayout.LayoutParams(
				AssetUtils.getDpAsPixelX(192),
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		selectionListPopup.addView(mainLayout, paramsLayoutPopup);

		// The popup sits two blocks from the left and one block from the top.
		selListPopUpPos = new int[] { blockSize * 2, blockSize };
		selectionListPopup.setX(selListPopUpPos[0]);
		selectionListPopup.setY(selListPopUpPos[1]);

		LinearLayout.LayoutParams paramsHeaderLayout = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				AssetUtils.getDpAsPixelX(36));
		mainLayout.addView(insertTextView("ELEMENTS", Color
				.parseColor("#FFFFFF"), Color.parseColor("#90A4AE"),
				-1, false, false, false, false, false, false, false),
				paramsHeaderLayout);

		int[] size = { 1, 1, 1, 1 };
		for (int i = 0; i < selectedView.size(); i++) {
			insertSelectionView(mainLayout, i, selectedView.get(i), size, sq,
					trnglEQI, trnglISO, trnglSCLN, rect, parlgm, rmbs);
		}
	}

	private void disposeMediaPlayer() {
		AssetUtils
				.setScreenListener(new AssetUtils.ScreenDestroyListener() {

					@Override
					public void onScreenDestroy() {
						// Views are disposed before the media player is released when the screen
						// is destroyed.
						CustomView.this.disposeAll();
						AssetUtils.releaseMediaPlayer();
					}
				});
	}

	private void enableDisableATool(int id, boolean activeCase) {
		// id indexes imgVwTools directly and must be within its length.
		imgVwTools[id].setEnabled(activeCase);
		imgVwTools[id].setBackgroundColor(activeCase ? toolBarColor
				: disableColor);
	}

	/** Enabling and disabling icons based on user activity. */
	private void enableDisableTools() {
		int noOfViews = canvasLayout.getChildCount();
		enableDisableATool(0, noOfViews > 0
				|| vertexLayout.getChildCount() > 0);

		enableDisableATool(2,
				selViewId != -1
						&& (isSelViewVertex() || isSelViewProLine() || isSelViewRay()));

		enableDisableATool(3, true);
		enableDisableATool(4, true);

		enableDisableATool(5, selViewId != -1);

		// The highlight is applied after enableDisableATool, which resets backgrounds to the bar
		// or disabled colour.
		if (selToolId != -1) {
			imgVwTools[selToolId].setBackgroundColor(toolHlColor);
		}

		if ((isSelectionMode && canvasLayout.getChildCount() > 0)
				|| vertexLayout.getChildCount() > 0) {
			imgVwTools[0]
					.setBackgroundColor(toolHlColor);
		}

		// This runs last so that an empty canvas always shows tool 0 as disabled, overriding the
		// highlight above.
		if (canvasLayout.getChildCount() == 0
				&& vertexLayout.getChildCount() == 0) {
			imgVwTools[0]
					.setBackgroundColor(disableColor);
		}
	}
}
