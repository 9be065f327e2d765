package com.bradenor.dalbetro.interaction.g10.s01.l11.t01.sc03;
import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;
import com.bradenor.dalbetro.interaction.g10.s01.l11.commonclasses.PracGeoConstants;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

public class CustomViewActivityL11 extends DisposableRelativeLayout {

	public final int blockSize = PracGeoConstants.BLOCK_SIZE;
	public Context ctx;
	public int screenNo;

	// selection
	public int selToolId;

	public RelativeLayout selectionLayout, selectionListPopup, canvasLayout, vertexLayout;
	public Set<Integer> arcCenterVertexList;
	public SparseArray<ArrayList<Integer>> vertexIntersMap, lineInterVertexMap;
	public SparseArray<int[][]> rayPosArray, arcPosArray, proLinePosArray;
	public SparseArray<int[]> vertexPosArray, arcValuesArray;
	public SparseArray<Integer> arcMappingFor180Plus;
	public SparseArray<int[][]> arcCornersArray;

	public ImageView[] imgVwTools;

	public int[] selListPopUpPos;

	public int toolBarColor;
	public int toolHlColor;
	public int disableColor;

	public int selViewId;

	public boolean isSelectionMode;
	public ArrayList<Integer> selectedView;

	/**
	 * Unlinks a line from its vertices; a vertex only on this line, or shared with an arc it is
	 * not the centre of, is deleted.
	 */
	private void deleteVertexOfLine(int line) {
		int vertexInterSize = vertexIntersMap.size();
		ArrayList<Integer> keysToDelete = new ArrayList<Integer>();

		for (int index = 0; index < vertexInterSize; index++) {
			int vertexKeyVal = vertexIntersMap.keyAt(index);
			ArrayList<Integer> intersectingPointVW = vertexIntersMap.get(vertexKeyVal);
			if (intersectingPointVW.size() == 1 && intersectingPointVW.get(0) == line) {
				
				keysToDelete.add(vertexKeyVal);
				vertexLayout.removeView(findViewById(vertexKeyVal));
				// Also drops the vertex's companion view at offset 500 on the canvas, the same
				// view deleteLineIntersVertex removes by id + 500.
				ViewHelper.removeViewByOffset(vertexKeyVal, 500,this, canvasLayout);
				continue;
			}

			if (intersectingPointVW.size() == 2) {
				if (intersectingPointVW.contains(line)) {
					// Works on a copy so the stored list stays whole when the vertex is deleted
					// anyway.
					ArrayList<Integer> tempIVW = new ArrayList<Integer>(intersectingPointVW);
					// Removes by position, not by value: with a list of Integer, remove(line)
					// would pick the index overload, so indexOf finds the position first.
					tempIVW.remove(tempIVW.indexOf(line));
                    // the other element is an arc and the vertex is no arc centre
                    if ((tempIVW.get(0) >= 3000
                            && tempIVW.get(0) < 4000) &&! arcCenterVertexList.contains(vertexKeyVal)) {
						keysToDelete.add(vertexKeyVal);
                        vertexLayout.removeView(findViewById(vertexKeyVal));
                        ViewHelper.removeViewByOffset(vertexKeyVal,
                                500, this,
                                canvasLayout);

                    } else {
						intersectingPointVW.remove(intersectingPointVW
								.indexOf(line));
						// The key is put back straight away, so the key set, and with it the
						// loop's cached size, does not change.
						vertexIntersMap.remove(vertexKeyVal);
						vertexIntersMap.put(vertexKeyVal, intersectingPointVW);
					}
				}
			} else if (intersectingPointVW.size() > 2) {
				if (intersectingPointVW.contains(line)) { 
                    intersectingPointVW.remove(intersectingPointVW
                            .indexOf(line));
                    vertexIntersMap.remove(vertexKeyVal);
                    vertexIntersMap.put(vertexKeyVal, intersectingPointVW);
                }
            }
		}

		// Keys are deleted only after the loop so that keyAt indexes and the cached size stay
		// valid while iterating.
		int counter = 0;
		while (counter < keysToDelete.size()) {
			vertexIntersMap.delete(keysToDelete.get(counter));
			vertexPosArray.delete(keysToDelete.get(counter));
			counter++;
		}
	}

	/**
	 * Unlinks an arc from its vertices and deletes those the arc alone kept in place.
	 */
	private void deleteVertexOfArc(int line) {
		int vertexInterSize = vertexIntersMap.size();
		ArrayList<Integer> keysToDelete = new ArrayList<Integer>();

		for (int index = 0; index < vertexInterSize; index++) {
			int vertexKeyVal = vertexIntersMap.keyAt(index);
			ArrayList<Integer> intersectingPointVW = vertexIntersMap
					.get(vertexKeyVal);
			boolean isStartPInArc = false, isEndPInArc = false;
			// Sorts the stored list in place, so the two smallest ids are at positions 0 and 1 for
			// the range test below.
			Collections.sort(intersectingPointVW);

			// all elements of the sorted list are arcs
			if (intersectingPointVW.contains(line)
                    && intersectingPointVW.size() >= 2
                    && intersectingPointVW.get(0) >= 3000
                    && ((Integer) ViewHelper.getListElement(intersectingPointVW, 1)) < 4000) {

                // Only a vertex shared by exactly two arcs is tested; with more, both flags stay
                // false and this arc is only unlinked.
                if (intersectingPointVW.size() == 2) {
					isStartPInArc = checkIfInsideArc(
							intersectingPointVW.get(0),
							vertexPosArray.get(vertexKeyVal)[0],
							vertexPosArray.get(vertexKeyVal)[1]);
					isEndPInArc = checkIfInsideArc(
							intersectingPointVW.get(1),
							vertexPosArray.get(vertexKeyVal)[0],
							vertexPosArray.get(vertexKeyVal)[1]);
				}

				// A point lying inside both arcs loses its vertex; otherwise the vertex stays with
				// this arc removed from its list.
				if (isStartPInArc && isEndPInArc) {
					keysToDelete.add(vertexKeyVal);
                    vertexLayout.removeView(findViewById(vertexKeyVal));
                    ViewHelper.removeViewByOffset(vertexKeyVal,
                            500, this,
                            canvasLayout);

				} else {
					intersectingPointVW.remove(intersectingPointVW
							.indexOf(line));
					vertexIntersMap.remove(vertexKeyVal);
					vertexIntersMap.put(vertexKeyVal, intersectingPointVW);
				}
			} else if (intersectingPointVW.size() == 1) {
				if (intersectingPointVW.contains(line)) {
					if (intersectingPointVW.contains(line)) {
						keysToDelete.add(vertexKeyVal);
                        vertexLayout.removeView(findViewById(vertexKeyVal));
                        ViewHelper.removeViewByOffset(vertexKeyVal,
                                500, this,
                                canvasLayout);
					}
				}
			} else if (intersectingPointVW.size() == 2) {
				if (intersectingPointVW.contains(line)) {
					// A vertex shared with one non-arc element survives only as an arc centre, and
					// then stops being one.
					if (!arcCenterVertexList.contains(vertexKeyVal)) {
						keysToDelete.add(vertexKeyVal);
                        vertexLayout.removeView(findViewById(vertexKeyVal));
                        ViewHelper.removeViewByOffset(vertexKeyVal,
                                500, this,
                                canvasLayout);
					} else {
						arcCenterVertexList.remove(vertexKeyVal);
						intersectingPointVW.remove(intersectingPointVW
								.indexOf(line));
						vertexIntersMap.remove(vertexKeyVal);
						vertexIntersMap.put(vertexKeyVal, intersectingPointVW);
					}
				}
			} else if (intersectingPointVW.size() > 2) {
				if (intersectingPointVW.contains(line)) {
                    
					intersectingPointVW.remove(intersectingPointVW
							.indexOf(line));
					vertexIntersMap.remove(vertexKeyVal);
					vertexIntersMap.put(vertexKeyVal, intersectingPointVW);
				}
			}
		}

		int counter = 0;
		while (counter < keysToDelete.size()) {
			vertexIntersMap.delete(keysToDelete.get(counter));
			vertexPosArray.delete(keysToDelete.get(counter));
			counter++;
		}
	}

	/**
	 * Unlinks a ray from its vertices, deleting those that would be left alone or with an element
	 * that cannot hold them.
	 */
	private void deleteVertexOfRay(int line) {
		int vertexInterSize = vertexIntersMap.size();
		ArrayList<Integer> keysToDelete = new ArrayList<Integer>();
		for (int index = 0; index < vertexInterSize; index++) {
			int vertexKeyVal = vertexIntersMap.keyAt(index);
			ArrayList<Integer> intersectingPointVW = vertexIntersMap.get(vertexKeyVal);
			boolean isOPInRay = false;
			if (intersectingPointVW.contains(line)) {
				// The vertex outlives the ray when the other element is a line (1000-1999), a
				// 6000-6999 id, or an arc whose centre it is.
				if (intersectingPointVW.size() == 2) {
					ArrayList<Integer> tempIVW = new ArrayList<Integer>(
							intersectingPointVW);
					tempIVW.remove(tempIVW.indexOf(line));
					if (tempIVW.get(0) >= 1000
                            && tempIVW.get(0) < 2000) {
						isOPInRay = true;
					}
					if (tempIVW.get(0) >= 3000
                            && tempIVW.get(0) < 4000) {
						if (arcCenterVertexList.contains(vertexKeyVal)) {
							isOPInRay = true;
						}
					}
					if (tempIVW.get(0) >= 6000
                            && tempIVW.get(0) < 7000) {
						isOPInRay = true;
					}
				}
			}
			if (intersectingPointVW.contains(line)
					&& intersectingPointVW.size() == 1) {
				
						keysToDelete.add(vertexKeyVal);
                        vertexLayout.removeView(findViewById(vertexKeyVal));
                        ViewHelper.removeViewByOffset(vertexKeyVal,
                                500, this,
                                canvasLayout);
				
			} else if (intersectingPointVW.contains(line)
					&& intersectingPointVW.size() == 2) {
				if (isOPInRay) {
					intersectingPointVW.remove(intersectingPointVW
							.indexOf(line));
					vertexIntersMap.remove(vertexKeyVal);
					vertexIntersMap.put(vertexKeyVal, intersectingPointVW);
				} else {
					keysToDelete.add(vertexKeyVal);
                    vertexLayout.removeView(findViewById(vertexKeyVal));
                    ViewHelper.removeViewByOffset(vertexKeyVal,
                            500, this,
                            canvasLayout);
				}
			} else if (intersectingPointVW.contains(line)
					&& intersectingPointVW.size() >= 2) {
				intersectingPointVW.remove(intersectingPointVW
						.indexOf(line));
				vertexIntersMap.remove(vertexKeyVal);
				vertexIntersMap.put(vertexKeyVal, intersectingPointVW);

			}

		}

		int counter = 0;
		while (counter < keysToDelete.size()) {
			vertexIntersMap.delete(keysToDelete.get(counter));
			vertexPosArray.delete(keysToDelete.get(counter));
			counter++;
		}
	}
	
	/**
	 * Clears the vertices recorded on this line and removes them from every other line's list,
	 * deleting lines left with none.
	 */
	private void deleteLineIntersVertex(int line) {
        ArrayList<Integer> intersectingPointVW = lineInterVertexMap.get(line);
        ArrayList<Integer> vToDList = new ArrayList<Integer>();

        if (intersectingPointVW != null) {
			if (intersectingPointVW.size() > 0) {
				for (int counter = 0; counter < intersectingPointVW.size(); counter++) {
					// Every vertex on the line is collected, but only those shared by exactly two
					// elements are deleted here.
					vToDList.add(intersectingPointVW.get(counter));
					if (vertexIntersMap
							.get(intersectingPointVW.get(counter)).size() == 2) {
                        ViewHelper.removeVertexFromLayout(
                                intersectingPointVW.get(counter), this, vertexLayout);
                        canvasLayout.removeView(findViewById(intersectingPointVW
                                .get(counter)
                                + 500));
						vertexPosArray.remove(intersectingPointVW.get(counter));
						vertexIntersMap.delete(intersectingPointVW.get(counter));
					}
				}

				// The line's own entry goes before the scan, so the loop below only touches the
				// other lines.
				lineInterVertexMap.remove(line);

				// drop the removed vertices from the remaining lines
				for (int index = 0; index < lineInterVertexMap.size(); index++) {
					int vmvwKeyVal = lineInterVertexMap.keyAt(index);
					ArrayList<Integer> vivWList = lineInterVertexMap.get(vmvwKeyVal);

					int fordelList = 0;
					while (fordelList < vToDList.size()) {
						if (vivWList.contains(vToDList.get(fordelList))) {
							vivWList.remove(vivWList.indexOf(vToDList.get(fordelList)));
							if (vivWList.size() >= 1) {
								lineInterVertexMap.put(vmvwKeyVal, vivWList);
							} else {
								lineInterVertexMap.delete(vmvwKeyVal);
								// After a delete the next key moves into this index, so stepping
								// back makes the loop visit it instead of skipping it.
								index--;
							}
						}
						fordelList++;
					}
				}

			}
		}
		
	}

    /**
     * Removes the vertex id from every list and drops any vertex left below its threshold, along
     * with its views and position.
     */
    private void deleteVertex(int vertex) {
        for (int index = 0; index < vertexIntersMap.size(); index++) {
            int vmvwKeyVal = vertexIntersMap.keyAt(index);
            ArrayList<Integer> vivWList = vertexIntersMap.get(vmvwKeyVal);

            if (vivWList.contains(vertex)) {
                vivWList.remove(vivWList.indexOf(vertex));
            }

            // a vertex on a ray or line needs one element, any other two
            int threshold = 2;

            if (ifContainsRayOrLine(vmvwKeyVal, vivWList)) {
                threshold = 1;
            }

            if (vertexIntersMap.get(vmvwKeyVal).size() < threshold) {
                // Same as above: the following key now sits at this index and must not be skipped.
                index--;
                vertexIntersMap.delete(vmvwKeyVal);
                vertexLayout.removeView(findViewById(vmvwKeyVal));
                ViewHelper.removeViewByOffset(vmvwKeyVal, 500, this,
                        canvasLayout);
                vertexPosArray.delete(vmvwKeyVal);

            } else {
                vertexIntersMap.remove(vmvwKeyVal);
                vertexIntersMap.put(vmvwKeyVal, vivWList);
            }

        }
    }
    
	/**
	 * Deletes the selected element by its id range and clears the selection.
	 */
	private void deleteView() {
		// id ranges: lines 1000-1999, arcs 3001-4000, protractor lines 4001-4999, rays 6000-6499
		if (selViewId >= 1000 && selViewId < 2000) {
			deleteLine(selViewId);
			deleteVertexOfLine(selViewId);
		} else if (selViewId > 3000
				&& selViewId < 4001) {
			deleteVertexOfArc(selViewId);					
            canvasLayout.removeView(findViewById(selViewId));
			// An arc listed in arcMappingFor180Plus keeps a second piece under id + 1, which has
			// to be removed with it.
			if(arcMappingFor180Plus.indexOfKey(selViewId)>=0){
				arcMappingFor180Plus.remove(selViewId);
				arcPosArray.remove(selViewId + 1);
				arcValuesArray.remove(selViewId + 1);
			}
			arcPosArray.remove(selViewId);
			arcValuesArray.remove(selViewId);
			arcCornersArray.remove(selViewId);
		} else if (selViewId >= 4001
				&& selViewId < 5000) {
            // Besides its own view, a protractor line owns views at offsets 500, 600, 700 and 800.
            canvasLayout.removeView(findViewById(selViewId));
            ViewHelper.removeViewByOffset(selViewId, 500, this,
                    canvasLayout);
            ViewHelper.removeViewByOffset(selViewId, 600, this,
                    canvasLayout);
            ViewHelper.removeViewByOffset(selViewId, 700, this,
                    canvasLayout);
            ViewHelper.removeViewByOffset(selViewId, 800, this,
                    canvasLayout);

            // screen 119 may hold one more view at offset 950
            if (screenNo == 119 && findViewById(selViewId + 950) != null)
                ViewHelper.removeViewByOffset(selViewId, 950,
                        this, canvasLayout);				

            proLinePosArray.delete(selViewId);
            // deleteVertexOfLine runs first, so the two-element check in deleteLineIntersVertex
            // sees the vertex lists already reduced.
            deleteVertexOfLine(selViewId);
            deleteLineIntersVertex(selViewId);
		} else if (selViewId >= 6000
				&& selViewId < 6500) {
			// Must run while the ray is still listed on its vertices, because the two-element size
			// check there counts the ray; deleteVertexOfRay below unlinks it.
			deleteLineIntersVertex(selViewId);
			deleteVertexOfRay(selViewId);
            canvasLayout.removeView(findViewById(selViewId));
            ViewHelper.removeViewByOffset(selViewId, 500, this,
                    canvasLayout);
            ViewHelper.removeViewByOffset(selViewId, 1000, this,
                    canvasLayout);
            ViewHelper.removeViewByOffset(selViewId, 1500, this,
                    canvasLayout);
            ViewHelper.removeViewByOffset(selViewId, 2000, this,
                    canvasLayout);
			rayPosArray.delete(selViewId);
		} else {
			unselectView(selViewId);
		}
		// Removes by position; selViewId has to be in selectedView whenever that list is
		// non-empty.
		if (selectedView.size() > 0 && selViewId != -1) {
			selectedView.remove(selectedView.indexOf(selViewId));
			unselectMultipleViews();

		}
		// -1 marks "nothing selected"; enableDisableTools checks for it.
		selViewId = -1;
	}

	@SuppressWarnings("unused")
	private void displayInterVertexLogs() {
		for (int index = 0; index < vertexIntersMap.size(); index++) {
			int vmvKeyVal = vertexIntersMap.keyAt(index);
			String line1 = " ";
			for (int index1 = 0; index1 < vertexIntersMap.get(vmvKeyVal)
					.size(); index1++) {
				line1 = ViewHelper.appendText(line1, " ")
						.append(vertexIntersMap.get(vmvKeyVal).get(index1)).toString();
			}

		}
	}

	private void displayMultiSelectList(boolean isSelAngleTools,
			boolean isSelDistTools, boolean isSelChordTools,
			boolean isSelLineProtractor, boolean isSelRecArcProtractor,
			boolean isSelRotArcProtractor, boolean isSelPerArcProtractor) {
		// Old rows are cleared first, so each call rebuilds the list from selectedView alone.
		selectionListPopup.removeAllViews();

		// Fades in over 300 ms only when hidden, so an open popup is refilled without flashing.
		if (selectionLayout.getVisibility() == INVISIBLE) {
			AppUtils.fadeView(selectionLayout, 0.0f, 1.0f, 300, 0);
		}

		LinearLayout rrElemLl = new LinearLayout(ctx);
		rrElemLl.setOrientation(LinearLayout.VERTICAL);
		rrElemLl.setBackgroundColor(Color.parseColor("#90A4AE"));

		RelativeLayout.LayoutParams rrElemLlRParam = new RelativeLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(192), RelativeLayout.LayoutParams.WRAP_CONTENT);
		selectionListPopup.addView(rrElemLl, rrElemLlRParam);
		// Popup sits two blocks right and one block down; with a block size of 40 that is (80,
		// 40).
		selListPopUpPos = new int[] { blockSize * 2, blockSize };
		selectionListPopup.setX(selListPopUpPos[0]);
		selectionListPopup.setY(selListPopUpPos[1]);
		LinearLayout.LayoutParams treatStartLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ResourceUtil.getDpAsPixelX(36));
		rrElemLl.addView(insertTextView("ELEMENTS", Color.parseColor("#FFFFFF"),
				Color.parseColor("#90A4AE"), -1, false, false, false, false,
				false, false, false), treatStartLayoutParams);

		int[] elemList = new int[] { 1, 1, 1, 1 };
		for (int layoutCount = 0; layoutCount < selectedView.size(); layoutCount++) {
			insertSelectionView(rrElemLl, layoutCount,
					selectedView.get(layoutCount), elemList,
					isSelAngleTools, isSelDistTools, isSelChordTools,
					isSelLineProtractor, isSelRecArcProtractor,
					isSelRotArcProtractor, isSelPerArcProtractor);
		}
	}

	/**
	 * On screen destroy the views are disposed before the media player is released.
	 */
	private void disposeMediaPlayer() {
		ResourceUtil
				.setScreenListener(new ResourceUtil.ScreenDestroyListener() {
					@Override
					public void onScreenDestroy() {
						CustomViewActivityL11.this.disposeAll();
						ResourceUtil.releaseMediaPlayer();
					}
				});
	}

	/**
	 * isInvertTool true enables the tool and gives it the toolbar colour; false disables and greys
	 * it.
	 */
	private void enableDisableATool(int toolId, boolean isInvertTool) {
		imgVwTools[toolId].setEnabled(isInvertTool);
		imgVwTools[toolId].setBackgroundColor((isInvertTool) ? toolBarColor
				: disableColor);
	}

	/**
	 * Tool 1 is left untouched here; tools 3 and 4 are always enabled.
	 */
	private void enableDisableTools() {

		enableDisableATool(0, (canvasLayout.getChildCount() > 0));

		enableDisableATool(2, ((selViewId != -1)
				&& (isSelViewVertex() || isSelViewProLine() 
						|| isSelViewRay())));

		enableDisableATool(3, true);

		enableDisableATool(4, true);

		enableDisableATool(5, ((selViewId != -1) && (!isSelViewVertex())));

		// Highlights are applied after enableDisableATool, which would otherwise overwrite the
		// background colour.
		if (selToolId != -1)
			imgVwTools[selToolId].setBackgroundColor(toolHlColor);

		if (isSelectionMode && canvasLayout.getChildCount() > 0)
			imgVwTools[0].setBackgroundColor(toolHlColor);

		// Runs last so an empty canvas always shows tool 0 as disabled, even in selection mode.
		if (!(canvasLayout.getChildCount() > 0))
			imgVwTools[0].setBackgroundColor(disableColor);
	}

}
