package com.bradenor.dalbetro.interaction.g07.s01.l10.t01.sc04;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.quiz.assessment.DisposableRelativeLayout;
import app.quiz.drawing.CircleView;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutSizes;
import app.ui.draw.LayoutViewFactory;
import app.store.AppUtils;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import java.util.ArrayList;

public class CustomView extends DisposableRelativeLayout {

	public final int blockSize = LayoutSizes.BLOCK_SIZE;
	public final int lineWidth = LayoutSizes.LINE_WIDTH;
	public final int hlLineWidth = LayoutSizes.HIGHLIGHT_LINE_WIDTH;
	public final int canvasTextSize = ResourceUtil.getDpAsPixelX(16);

	public Context ctx;
	public SparseArray<int[]> vertexPosArray;
	public SparseArray<int[]> lineVertexMap;
	public SparseArray<int[][]> linePosArray;
	public SparseArray<int[][]> rayPosArray;
	public SparseArray<int[][]> proLinePosArray;
	public SparseIntArray multiSelVwArray;

	public int startX, startY, endX, endY, startAngleX, startAngleY, lineId;
	public int selViewId, startVertexId, txtColor, txtAlpha;
	public int vertexColor, lineColor, highlightColor;
	public int helpStrokeColor;

	public RelativeLayout canvasLayout, selectionLayout, imageViewInstContentParent, vertexLayout;
	public Typeface typeface;
	public DrawUtils mathUtilObj;
	public LayoutViewFactory canvasUtilObj;

	/**
	 * These fields are static, so every CustomView instance shares the same compass angle and
	 * offset.
	 */
	public static int startAngle, diffX, diffY;
	public boolean isLineUp, isCreateLine, isCreateRay, isLineSel, isRaySel, isDoubleRaySel, isCreatedVertexOrSnapped, isCompassSel, isCompassMove, isPencilMove;
	public ArrayList<Integer> selectedView;
	public ImageView imgVwHelpIcon, imgVwHelpContent;

	//	compass tool: line coordinates, view positions and view ids
	public int [][] compassLineCords;
	public int [][] compassVwPos;
	public int [] compassVwIds;


	/**
	 * Each listener instance is built with one mode flag set. onClick tests the flags in a fixed
	 * order: compass point, line down, line up, ray down, ray up, double ray down, double ray up.
	 * The first true flag wins, and if all are false it makes a plain list selection.
	 */
	class SelViewClickListener implements OnClickListener {

		public boolean mIsLineSelectionDown,
						mIsLineSelectionUp,
						mIsRaySelectionDown,
						mIsRaySelectionUp,
						mIsCompassPointSelection,
						mIsDoubleRaySelDown,
						mIsDoubleRaySelUp;

		private SelViewClickListener(boolean mIsCompassPointSelection,
				boolean mIsLineSelectionDown, boolean mIsLineSelectionUp, boolean mIsRaySelectionDown,
				boolean mIsRaySelectionUp, boolean mIsDoubleRaySelDown, boolean mIsDoubleRaySelUp) {
			super();
			this.mIsCompassPointSelection = mIsCompassPointSelection;
			this.mIsLineSelectionDown = mIsLineSelectionDown;
			this.mIsLineSelectionUp = mIsLineSelectionUp;
			this.mIsRaySelectionDown = mIsRaySelectionDown;
			this.mIsRaySelectionUp = mIsRaySelectionUp;
			this.mIsDoubleRaySelDown = mIsDoubleRaySelDown;
			this.mIsDoubleRaySelUp = mIsDoubleRaySelUp;
		}

		@Override
		public void onClick(View vw) {

			if(mIsCompassPointSelection){

				if(selectionLayout.getVisibility() == RelativeLayout.VISIBLE){
					AppUtils.fadeView(selectionLayout, 1.0f, 0.0f, 300, 0);
				}
				isCompassSel = true;
				findViewById(102).setVisibility(View.VISIBLE);
				findViewById(105).setEnabled(true);
				findViewById(106).setEnabled(true);

				// multiSelVwArray maps the id of the clicked view to the vertex id used as the key
				// in vertexPosArray.
				selViewId = multiSelVwArray.get(vw.getId());
				String debugMsg = "selViewId " + selViewId + "XXX--> " + vertexPosArray.get(selViewId)[0] + "  YYY--> " + vertexPosArray.get(selViewId)[1];

				// Offset from the compass pivot to the tapped vertex. For example, a vertex at
				// (300, 200) and a pivot at (250, 180) give diffX 50 and diffY 20, and every
				// compass view is shifted by that amount.
				diffX = vertexPosArray.get(selViewId)[0] - compassLineCords[0][0];
				diffY = vertexPosArray.get(selViewId)[1] - compassLineCords[0][1];

				for (int pos = 0; pos < compassVwIds.length; pos++) {
					findViewById(compassVwIds[pos]).setX(compassVwPos[pos][0] + diffX);
					findViewById(compassVwIds[pos]).setY(compassVwPos[pos][1] + diffY);
				}
				// Both compass line ends and the angle reference point move by the same offset, so
				// the angle recomputed below matches the angle before the move.
				compassLineCords[0][0] += diffX;
				compassLineCords[0][1] += diffY;
				startAngleX += diffX;
				startAngleY += diffY;

				compassLineCords[1][0] += diffX;
				compassLineCords[1][1] += diffY;

				startAngle = mathUtilObj.calcAngle(compassLineCords[0][0], compassLineCords[0][1], startAngleX, startAngleY);

				isCompassMove = false;
				isPencilMove = false;

				if(selectedView.size() > 0 && selViewId!=-1){
					// This removes by position, using the index that indexOf returns for the boxed
					// vertex id.
					selectedView.remove(selectedView.indexOf(selViewId));
					unselectMultipleViews();
				}
				// selViewId returns to -1 so the next tap starts with no vertex selected.
				selViewId = -1;

			}else if(mIsLineSelectionDown){

				isLineSel=true;
				isCreateLine=true;

				if(selectionLayout.getVisibility() == RelativeLayout.VISIBLE){
					AppUtils.fadeView(selectionLayout, 1.0f, 0.0f, 300, 0);
				}

				isCreatedVertexOrSnapped = false;

				selViewId = multiSelVwArray.get(vw.getId());
				vw.setBackgroundColor(Color.parseColor("#E3F2FD"));
				toggleSelListItem(selViewId, hlLineWidth, highlightColor);

				//	Reset the colour of the other vertices
				for(int selArr = 0; selArr < multiSelVwArray.size(); selArr++){

					if(multiSelVwArray.get(multiSelVwArray.keyAt(selArr)) != selViewId) {
						if( findViewById(multiSelVwArray.get(multiSelVwArray.keyAt(selArr))) != null ){

							// Only ids strictly between 2000 and 3000 are cast to CircleView and
							// recoloured here.
							if(multiSelVwArray.get(multiSelVwArray.keyAt(selArr)) > 2000 && multiSelVwArray.get(multiSelVwArray.keyAt(selArr)) < 3000){
								((CircleView)findViewById(multiSelVwArray.get(multiSelVwArray.keyAt(selArr)))).setColors(vertexColor);
							}
						}
					}
				}

			}else if (mIsLineSelectionUp) {

				isLineSel=true;

				if(selectionLayout.getVisibility() == RelativeLayout.VISIBLE){
					AppUtils.fadeView(selectionLayout, 1.0f, 0.0f, 300, 0);
				}

				selViewId = multiSelVwArray.get(vw.getId());
				vw.setBackgroundColor(Color.parseColor("#E3F2FD"));
				toggleSelListItem(selViewId, hlLineWidth, highlightColor);


				for(int selArr = 0; selArr < multiSelVwArray.size(); selArr++){
					if( findViewById(multiSelVwArray.get(multiSelVwArray.keyAt(selArr))) != null ){
						((CircleView)findViewById(multiSelVwArray.get(multiSelVwArray.keyAt(selArr)))).setColors(vertexColor);
					}
				}


				endX = vertexPosArray.get(selViewId)[0];
				endY = vertexPosArray.get(selViewId)[1];

				startX = vertexPosArray.get(startVertexId)[0];
				startY = vertexPosArray.get(startVertexId)[1];

				int verifyDistance = mathUtilObj.calcDistance(startX, endX, startY, endY);

				// too short: discard the new vertex and the temporary line
				if(verifyDistance <= (blockSize*2) && isCreatedVertexOrSnapped){
					isCreatedVertexOrSnapped = false;

					vertexPosArray.delete(startVertexId);
					vertexLayout.removeView(findViewById(startVertexId));

					if(findViewById(lineId)!=null){
						canvasLayout.removeView(findViewById(lineId));
						// A line's length label always uses the id lineId + 500, so the two are
						// removed together.
						canvasLayout.removeView(findViewById(lineId + 500));
					}
					selViewId = -1;
					isCreateLine=false;
					return;
				}

				// The temporary line and its label are removed before the final one is drawn,
				// which keeps a single view for each id.
				canvasLayout.removeView(findViewById(lineId));
				canvasLayout.removeView(findViewById(lineId + 500));

				// If the segment already exists, nothing is drawn and none of the maps change.
				if (!isLineViewAlreadyExist(linePosArray, startX, startY, endX, endY)) {
					canvasUtilObj.drawLine(ctx, canvasLayout, lineId, new int[][] {{ startX, startY }, 	{ endX, endY }}, lineColor, lineWidth);

					canvasUtilObj.drawLabel(	ctx, 
										canvasLayout, 
										lineId + 500,
										mathUtilObj.getMidPoint(startX, endX, startY, endY),
										mathUtilObj.formatLength(startX, endX, startY, endY, (blockSize*2)),
										txtColor, 
										canvasTextSize, 
										txtAlpha, 
										typeface
									);

					// Both maps are keyed by lineId, so a second line with the same id replaces
					// the first entry.
					lineVertexMap.put(lineId, new int[] { startVertexId, selViewId });
					linePosArray.put(lineId, new int[][] { { startX, startY }, { endX, endY } });

					// The new line is already stored in linePosArray, so this call passes the
					// array as both source and target. The put above has to run first.
					checkLineLineIntersection(linePosArray, linePosArray, lineId);
					checkArcLineIntersection(lineId, linePosArray.get(lineId));

					// Both end vertices record the new line. -1 is passed for the third argument.
					insertInVertexIntersectionList(startVertexId, lineId, -1);
					insertInVertexIntersectionList(selViewId, lineId, -1);

					checkLineLineIntersection(linePosArray, rayPosArray, lineId);
					checkLineLineIntersection(linePosArray, proLinePosArray, lineId);

				}

				selViewId = -1;
				isCreateLine=false;

			}else if(mIsRaySelectionDown){

				isRaySel=true;
				isCreateRay=true;

				if(selectionLayout.getVisibility() == RelativeLayout.VISIBLE){
					AppUtils.fadeView(selectionLayout, 1.0f, 0.0f, 300, 0);
				}

				selViewId = multiSelVwArray.get(vw.getId());
				vw.setBackgroundColor(Color.parseColor("#E3F2FD"));
				toggleSelListItem(selViewId, hlLineWidth, highlightColor);

				//	Reset the colour of the other vertices
				for(int selArr = 0; selArr < multiSelVwArray.size(); selArr++){

					if(multiSelVwArray.get(multiSelVwArray.keyAt(selArr)) != selViewId) {

						if( findViewById(multiSelVwArray.get(multiSelVwArray.keyAt(selArr))) != null ){

							if(multiSelVwArray.get(multiSelVwArray.keyAt(selArr)) > 2000 && multiSelVwArray.get(multiSelVwArray.keyAt(selArr)) < 3000){
								((CircleView)findViewById(multiSelVwArray.get(multiSelVwArray.keyAt(selArr)))).setColors(vertexColor);
							}
						}
					}
				}

			}else if(mIsRaySelectionUp){

			}else if(mIsDoubleRaySelDown){

				isDoubleRaySel = true;
				isCreateRay = true;

				if(selectionLayout.getVisibility() == RelativeLayout.VISIBLE){
					AppUtils.fadeView(selectionLayout, 1.0f, 0.0f, 300, 0);
				}

				selViewId = multiSelVwArray.get(vw.getId());
				vw.setBackgroundColor(Color.parseColor("#E3F2FD"));
				toggleSelListItem(selViewId, hlLineWidth, highlightColor);

				//	Reset the colour of the other vertices
				for(int selArr = 0; selArr < multiSelVwArray.size(); selArr++){

					if(multiSelVwArray.get(multiSelVwArray.keyAt(selArr)) != selViewId) {

						if( findViewById(multiSelVwArray.get(multiSelVwArray.keyAt(selArr))) != null ){

							if(multiSelVwArray.get(multiSelVwArray.keyAt(selArr)) > 2000 && multiSelVwArray.get(multiSelVwArray.keyAt(selArr)) < 3000){
								((CircleView)findViewById(multiSelVwArray.get(multiSelVwArray.keyAt(selArr)))).setColors(vertexColor);
							}
						}
					}
				}

			}else if(mIsDoubleRaySelUp){

			}else {

				resetListItems();
				// This runs while selViewId still holds the previous vertex. It restores that
				// vertex to the normal width before the new id is read.
				toggleSelListItem(selViewId, lineWidth, -1);

				selViewId = multiSelVwArray.get(vw.getId());
				vw.setBackgroundColor(Color.parseColor("#E3F2FD"));
				toggleSelListItem(selViewId, hlLineWidth, highlightColor);
				enableDisableTools();

				String debugMsg = "SelViewClickListener > isLineUp : "+isLineUp;
			}

		}
	}

	class ToolsTouchListener implements OnTouchListener {
		public ToolsTouchListener() {}
	}

	/**
	 * Each help button sets the image block, the arrow box size and the arrow top margin. An id
	 * that matches no case leaves drwInstBlock empty, and the image and layout steps are skipped.
	 */
	class HelpBtnClickListener implements OnClickListener {

		public HelpBtnClickListener() {}

		@Override
		public void onClick(View vw) {

			RelativeLayout.LayoutParams instContentLayoutParams = null;
			int[] instBoxWdHt = {0, 0},
					arrowBtnMargin = {0, 0};
			String drwInstBlock = "";

			switch (vw.getId()) {

				case R.id.imageViewHelpBtn1:
					instContentLayoutParams = new RelativeLayout.LayoutParams(	ResourceUtil.getDpAsPixelX(650),
																				ResourceUtil.getPixelsForDpX(492));
					// These are raw design values. scaleToScreen converts them after the switch.
					instBoxWdHt = new int[] {72, 76};
					drwInstBlock = "t1_03_58";
					break;

				case R.id.imageViewHelpBtn2:
					instContentLayoutParams = new RelativeLayout.LayoutParams(	ResourceUtil.getDpAsPixelX(650),
																				ResourceUtil.getPixelsForDpX(492));
					instBoxWdHt = new int[] {72, 65};
					// The arrow top margins step by 66 per button: 77, 143, 209, 275, 341, 407,
					// 473.
					arrowBtnMargin = new int[] {0, 77};
					drwInstBlock = "t1_03_61";
					break;

				case R.id.imageViewHelpBtn3:
					instContentLayoutParams = new RelativeLayout.LayoutParams(	ResourceUtil.getDpAsPixelX(650),
																				ResourceUtil.getPixelsForDpX(144));
					instBoxWdHt = new int[] {72, 65};
					arrowBtnMargin = new int[] {0, 143};
					drwInstBlock = "t1_03_69";
					break;

				case R.id.imageViewHelpBtn4:
					instContentLayoutParams = new RelativeLayout.LayoutParams(	ResourceUtil.getDpAsPixelX(650),
																				ResourceUtil.getPixelsForDpX(197));
					instBoxWdHt = new int[] {72, 65};
					arrowBtnMargin = new int[] {0, 209};
					drwInstBlock = "t1_03_70";
					break;

				case R.id.imageViewHelpBtn5:
					instContentLayoutParams = new RelativeLayout.LayoutParams(	ResourceUtil.getDpAsPixelX(726),
																				ResourceUtil.getPixelsForDpX(507));
					instBoxWdHt = new int[] {72, 65};
					arrowBtnMargin = new int[] {0, 275};
					drwInstBlock = "t1_03_60";
					break;

				case R.id.imageViewHelpBtn6:
					instContentLayoutParams = new RelativeLayout.LayoutParams(	ResourceUtil.getDpAsPixelX(734),
																				ResourceUtil.getPixelsForDpX(517));
					instBoxWdHt = new int[] {72, 65};
					arrowBtnMargin = new int[] {0, 341};
					drwInstBlock = "t1_03_62";
					break;

				case R.id.imageViewHelpBtn7:
					instContentLayoutParams = new RelativeLayout.LayoutParams(	ResourceUtil.getDpAsPixelX(694),
																				ResourceUtil.getPixelsForDpX(504));
					instBoxWdHt = new int[] {72, 65};
					arrowBtnMargin = new int[] {0, 407};
					drwInstBlock = "t1_03_63";
					break;

				case R.id.imageViewHelpBtn8:
					instContentLayoutParams = new RelativeLayout.LayoutParams(	ResourceUtil.getDpAsPixelX(650),
																				ResourceUtil.getPixelsForDpX(322));
					instBoxWdHt = new int[] {72, 65};
					arrowBtnMargin = new int[] {0, 473};
					drwInstBlock = "t1_03_68";
					break;
			}

			instBoxWdHt = mathUtilObj.scaleToScreen(instBoxWdHt);
			arrowBtnMargin = mathUtilObj.scaleToScreen(arrowBtnMargin);

			imgVwHelpIcon.setVisibility(ImageView.VISIBLE);
			imgVwHelpContent.setVisibility(ImageView.VISIBLE);
			imageViewInstContentParent.setVisibility(RelativeLayout.VISIBLE);
			findViewById(R.id.imageViewHelpInst).setVisibility(ImageView.INVISIBLE);

			// instContentLayoutParams is null only when drwInstBlock is empty, so it is read only
			// inside this block.
			if (!drwInstBlock.equals("")) {

				imgVwHelpContent.setImageBitmap(ResourceUtil.loadBitmapFromPath(drwInstBlock));
				// -1 is RelativeLayout.TRUE, which centres the content vertically in its parent.
				instContentLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
				imgVwHelpContent.setLayoutParams(instContentLayoutParams);

				RelativeLayout.LayoutParams instBtnLayoutParams = new RelativeLayout.LayoutParams(instBoxWdHt[0], instBoxWdHt[1]);
				instBtnLayoutParams.setMargins(arrowBtnMargin[0], arrowBtnMargin[1], 0, 0);
				imgVwHelpIcon.setLayoutParams(instBtnLayoutParams);
			}

			// The stroke is applied on every click, even when no image was set.
			mathUtilObj.applyStroke(imgVwHelpIcon, 0, helpStrokeColor, ResourceUtil.getDpAsPixelX(3), 0.0f);

		}
	}

}
