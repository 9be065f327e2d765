package com.bradenor.dalbetro.interaction.g10.s01.l11.t01.sc03;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;
import app.quiz.assessment.DisposableRelativeLayout;
import app.quiz.drawing.CircleView;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;
import com.bradenor.dalbetro.interaction.g10.s01.l11.commonclasses.PracGeoConstants;
import java.util.ArrayList;

public class CustomViewActivityL11 extends DisposableRelativeLayout
{
	public final int blockSize = PracGeoConstants.BLOCK_SIZE;
	public final int lineWidth = PracGeoConstants.LINE_WIDTH;
	public final int hlLineWidth = PracGeoConstants.HLLINE_WIDTH;
	public final int canvasTextSize = ResourceUtil.scaleSize(16);

	public int startX, startY, endX, endY;
	public int startVertexId, selViewId, startAngleX, startAngleY, vertexColor, lineColor,
			highlightColor;
	public int txtAlpha, txtColor;
	public Typeface typeface;
	public int lineId;
	public ArrayList<Integer> selectedView;

	/**
	 * These fields are static, so every instance of this layout shares the same offset and start
	 * angle.
	 */
	public static int diffX, diffY, startAngle;
	public int[][] compassVwPos, compassLineCords;
	public int[] compassVwIds;

	public SparseArray<int[][]> linePosArray, proLinePosArray, rayPosArray;
	public SparseArray<int[]> vertexPosArray;
	public SparseArray<int[]> lineVertexMap;

	public SparseIntArray multiSelVwArray;

	public RelativeLayout selectionLayout, vertexLayout, canvasLayout;

	public Context ctx;

	
	public DrawUtils mathUtilObj;
	public LayoutViewFactory canvasUtilObj;
	
	public boolean isLineSel, isRaySel, isDoubleRaySel, isCompassSel, isPencilMove,
			isCompassMove, isCreatedVertexOrSnapped, isLineUp, isCreateLine, isCreateRay;

	/**
	 * Click handler for selection list items. The constructor flags pick the behaviour, and they
	 * are tested in declaration order, so only the first true flag takes effect. With all flags
	 * false, a click just moves the highlight.
	 */
	class SelViewClickListener implements View.OnClickListener {

		public boolean mIsCompassPointSelection;
		public boolean mIsLineSelectionDown;
		public boolean mIsLineSelectionUp;
		public boolean mIsRaySelectionDown;
		public boolean mIsRaySelectionUp;
		public boolean mIsDoubleRaySelDown;
		public boolean mIsDoubleRaySelUp;

		private SelViewClickListener(boolean isCompassPointSelection,
				boolean isLineSelDown, boolean isLineSelUp, boolean isRaySelDown, boolean isRaySelUp, boolean isDoubleRaySelDown, boolean isDoubleRaySelUp)
		{
			this.mIsCompassPointSelection = isCompassPointSelection;
			this.mIsLineSelectionDown = isLineSelDown;
			this.mIsLineSelectionUp = isLineSelUp;
			this.mIsRaySelectionDown = isRaySelDown;
			this.mIsRaySelectionUp = isRaySelUp;
			this.mIsDoubleRaySelDown = isDoubleRaySelDown;
			this.mIsDoubleRaySelUp = isDoubleRaySelUp;
		}

		@Override
		public void onClick(View v) 
		{
			if (mIsCompassPointSelection)
			{
				if(selectionLayout.getVisibility() == View.VISIBLE){AppUtils.fadeView(selectionLayout, 1f, 0f, 300, 0);}
				isCompassSel = true;
				findViewById(102).setVisibility(View.VISIBLE);
				findViewById(105).setEnabled(true);
				findViewById(106).setEnabled(true);
				// SparseIntArray.get returns 0 for a list item id that has no mapping.
				selViewId = multiSelVwArray.get(v.getId());
				String sts = "selViewId " + selViewId + "XXX--> " + vertexPosArray.get(selViewId)[0] + "  YYY--> " + vertexPosArray.get(selViewId)[1];
				// Offset from the compass pivot to the chosen vertex. For example, a vertex at
				// (300, 200) and a pivot at (100, 50) give diffX 200 and diffY 150.
				diffX =  vertexPosArray.get(selViewId)[0] - compassLineCords[0][0];
				diffY =  vertexPosArray.get(selViewId)[1] - compassLineCords[0][1];
				// Move the compass views onto the selected vertex
				for(int i = 0; i < compassVwIds.length; i++){
					// Each compass view is placed at its stored base position plus the offset.
					// compassVwPos itself is not changed here.
					findViewById(compassVwIds[i]).setX(compassVwPos[i][0] + diffX);
					findViewById(compassVwIds[i]).setY(compassVwPos[i][1] + diffY);
				}
				// The pivot, the angle reference point and the second leg all move by the same
				// offset. This keeps the compass geometry rigid before startAngle is recomputed
				// from the shifted points.
				compassLineCords[0][0] += diffX; compassLineCords[0][1] +=  diffY;
				startAngleX += diffX; startAngleY += diffY;
				compassLineCords[1][0] += diffX; compassLineCords[1][1] +=  diffY;
				startAngle = mathUtilObj.getAngle(compassLineCords[0][0], compassLineCords[0][1], startAngleX, startAngleY);
				isCompassMove = false;
				isPencilMove = false;
				if (selectedView.size()>0 && selViewId != -1){
					// indexOf returns a position, so this calls remove(int) and drops the element
					// at that index.
					selectedView.remove(selectedView.indexOf(selViewId));
					unselectMultipleViews();
				}
				// -1 marks that no vertex is selected.
				selViewId = -1;
			}
			else if (mIsLineSelectionDown)
			{
				isLineSel = true;
				isCreateLine = true;
				if(selectionLayout.getVisibility() == View.VISIBLE){AppUtils.fadeView(selectionLayout, 1f, 0f, 300, 0);}
				isCreatedVertexOrSnapped = false;
				selViewId = multiSelVwArray.get(v.getId());
				v.setBackgroundColor(Color.parseColor("#E3F2FD"));
				toggleSelListItem(selViewId, hlLineWidth, highlightColor);
				for (int i = 0; i < multiSelVwArray.size(); i++){
					if (multiSelVwArray.get(multiSelVwArray.keyAt(i)) != selViewId){
						if (findViewById(multiSelVwArray.get(multiSelVwArray.keyAt(i))) != null){
							// Only mapped ids strictly between 2000 and 3000 are cast to
							// CircleView and reset to the vertex colour. All other ids are left
							// alone.
							if ((multiSelVwArray.get(multiSelVwArray.keyAt(i))) > 2000 && (multiSelVwArray.get(multiSelVwArray.keyAt(i))) < 3000){
								((CircleView)findViewById(multiSelVwArray.get(multiSelVwArray.keyAt(i)))).setColors(vertexColor);
							}
						} 
					}
				}
			}
			else if (mIsLineSelectionUp)
			{		
				isLineSel = true;
				if(selectionLayout.getVisibility() == View.VISIBLE){AppUtils.fadeView(selectionLayout, 1f, 0f, 300, 0);}
				selViewId = multiSelVwArray.get(v.getId());
				v.setBackgroundColor(Color.parseColor("#E3F2FD"));
				toggleSelListItem(selViewId, hlLineWidth, highlightColor);
				for (int i = 0; i < multiSelVwArray.size(); i++)
				{
					// Unlike the down branches, this loop casts every mapped view to CircleView
					// without checking its id range.
					if (findViewById(multiSelVwArray.get(multiSelVwArray.keyAt(i))) != null) {					
						((CircleView)findViewById(multiSelVwArray.get(multiSelVwArray.keyAt(i)))).setColors(vertexColor);
					}
				}
				endX = vertexPosArray.get(selViewId)[0]; endY = vertexPosArray.get(selViewId)[1];
				startX = vertexPosArray.get(startVertexId)[0]; startY = vertexPosArray.get(startVertexId)[1];
				int tD = mathUtilObj.getDistance(startX, endX, startY, endY);
				// A line that is too short is discarded together with its newly created start vertex
				if (tD <= 2*blockSize && isCreatedVertexOrSnapped) {
					isCreatedVertexOrSnapped = false;
					vertexPosArray.delete(startVertexId);
					vertexLayout.removeView(findViewById(startVertexId));
					if(findViewById(lineId) != null) {
						canvasLayout.removeView(findViewById(lineId));
						// The label lives at lineId + 500, so the same offset of 500 removes it.
						ViewHelper.removeOffsetView(lineId, 500, CustomViewActivityL11.this, canvasLayout);
					}
					selViewId = -1;
					isCreateLine = false;
					return;
				}
				// The temporary line and its label are removed before the final line is drawn in
				// their place.
				canvasLayout.removeView(findViewById(lineId));
				ViewHelper.removeOffsetView(lineId, 500, CustomViewActivityL11.this, canvasLayout);
				// A line matching existing endpoints is not drawn twice, but the selection is
				// still cleared below.
				if (!isLineViewAlreadyExist(linePosArray, startX, startY, endX, endY))
				{
					canvasUtilObj.drawLine(ctx, canvasLayout, lineId, new int[][]{ { startX, startY }, { endX, endY } }, lineColor, lineWidth);
					// The label id lineId + 500 must stay in step with the offset passed to
					// removeOffsetView. The length label uses 2 * blockSize as its unit.
					canvasUtilObj.drawLabel(ctx,
							canvasLayout,
							lineId + 500,
							mathUtilObj.getMidPoint(startX, endX, startY, endY),
							mathUtilObj.getLengthLabel(startX, endX, startY, endY, (2 * blockSize)),
							 txtColor,
							canvasTextSize,
							txtAlpha, typeface);
					lineVertexMap.put(lineId, new int[] {startVertexId, selViewId});
					// The line must be registered before the intersection checks, because they
					// read it back from linePosArray.
					linePosArray.put(lineId, new int[][] { { startX, startY }, { endX, endY } });
					checkLineLineIntersection(linePosArray, linePosArray, lineId);
					checkArcLineIntersection(lineId, linePosArray.get(lineId));
					// Both endpoints record this line, with -1 passed as the third argument.
					insertInVertexIntersectionList(startVertexId, lineId, -1);
					insertInVertexIntersectionList(selViewId, lineId, -1);
					checkLineLineIntersection(linePosArray, rayPosArray, lineId);
					checkLineLineIntersection(linePosArray, proLinePosArray, lineId);
					
				}
				selViewId = -1;
				isCreateLine = false;
			}
			else if (mIsRaySelectionDown)
			{
				isRaySel = true;
				isCreateRay = true;
				if(selectionLayout.getVisibility() == View.VISIBLE){AppUtils.fadeView(selectionLayout, 1f, 0f, 300, 0);}
				selViewId = multiSelVwArray.get(v.getId());
				v.setBackgroundColor(Color.parseColor("#E3F2FD"));
				toggleSelListItem(selViewId, hlLineWidth, highlightColor);
				for (int i = 0; i < multiSelVwArray.size(); i++){
					if (multiSelVwArray.get(multiSelVwArray.keyAt(i)) != selViewId){
						if (findViewById(multiSelVwArray.get(multiSelVwArray.keyAt(i))) != null){
							if ((multiSelVwArray.get(multiSelVwArray.keyAt(i))) > 2000 && (multiSelVwArray.get(multiSelVwArray.keyAt(i))) < 3000){
								((CircleView)findViewById(multiSelVwArray.get(multiSelVwArray.keyAt(i)))).setColors(vertexColor);
							}
						}
					}
				}
			}
			else if (mIsRaySelectionUp)
			{
				// Nothing to do on ray selection up
			}
			else if (mIsDoubleRaySelDown)
			{
				isDoubleRaySel = true;
				isCreateRay = true;
				if(selectionLayout.getVisibility() == View.VISIBLE){AppUtils.fadeView(selectionLayout, 1f, 0f, 300, 0);}
				selViewId = multiSelVwArray.get(v.getId());
				v.setBackgroundColor(Color.parseColor("#E3F2FD"));
				toggleSelListItem(selViewId, hlLineWidth, highlightColor);
				for (int i = 0; i < multiSelVwArray.size(); i++){
					if (multiSelVwArray.get(multiSelVwArray.keyAt(i)) != selViewId){
						if (findViewById(multiSelVwArray.get(multiSelVwArray.keyAt(i))) != null){
							if ((multiSelVwArray.get(multiSelVwArray.keyAt(i))) > 2000 && (multiSelVwArray.get(multiSelVwArray.keyAt(i))) < 3000){
								((CircleView)findViewById(multiSelVwArray.get(multiSelVwArray.keyAt(i)))).setColors(vertexColor);
							}
						}
					}
				}
			}
			else if (mIsDoubleRaySelUp)
			{
				// Nothing to do on double ray selection up
			}
			else
			{
				resetListItems();
				// The previous selection is restored to normal width with colour -1 before the
				// newly clicked item is highlighted.
				toggleSelListItem(selViewId, lineWidth, -1);
				selViewId = multiSelVwArray.get(v.getId());
				v.setBackgroundColor(Color.parseColor("#E3F2FD"));
				toggleSelListItem(selViewId, hlLineWidth, highlightColor);
				enableDisableTools();
				String z =  "SelViewClickListener > isLineUp : " + isLineUp;
			}
		}
	}
	
}
