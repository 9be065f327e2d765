package com.bradenor.dalbetro.interaction.g07.s01.l10.t01.sc04;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.store.AppUtils;
import app.quiz.assessment.DisposableRelativeLayout;
import app.learning.core.util.AssetUtils;
import app.ui.draw.DrawUtils;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import java.util.ArrayList;

public class CustomView extends DisposableRelativeLayout {
	
	public ArrayList<String> requiredLabelListForAnswer;

	public Context ctx;

	public RelativeLayout toolVwLayout, rCanvasLayout, feedbackLayout,
			instLayout, showAnsLayout, imageViewInstContentParent, sidePanel, vertexLayout, canvasLayout;

	public ScrollView verticalScrollView;
	public HorizontalScrollView horizontalScrollView;

	public ImageView[] imgVwTools;

	public int[] imgVwToolsId;

	public ImageView imgVwSubmit, imgVwCloseAns, imgVwHelpIcon,
			imgVwHelpContent;

	public TextView txtVwTryAgain, txtVwShowAnsA, txtVwShowAns, txtVwHelp, txtVwReset, txtVwAnsMethod1, txtVwAnsMethod2;

	public boolean isSelectionMode, isVertexSelected, isCompassSel,
			isLineSel, isRaySel, isDoubleRaySel, isProtectorSel;

	public int toolBarColor, toolHlColor, disableColor, btnPressColor,
			selToolId;

	public int selViewId;

	public DrawUtils mathUtilObj;

	public RelativeLayout scrollColorLayout;
	public LinearLayout lineToolsLayout;
	public ImageView imgVwArcS1, imgVwArcS3, imgVwLineS1, imgVwLineS2,
			imgVwLineS3, imageViewVertex;
	public ImageView imgVwLine;
	
	public LinearLayout labelLayout;
	public LinearLayout arrowLabelLayout;

	public int scrollModeSelectedColor;
	public boolean isScrollModeSelected, isRPencil;

	public ImageView imgVwRPencil, imgVwREraser, imgVwPencil, imgVwRRefresh,
			imgVwSideMenu;
	public LinearLayout closeInstLayout;
	public LinearLayout sideMenuLayout;
	public SparseArray<String> labelTextMap;
	public LinearLayout feedbackPopup;

	/**
	 * Handles touches on every toolbar button and dialog control. A press gives visual feedback,
	 * and the action runs on release. While a tool is touched, the scroll views are kept from
	 * taking over the gesture.
	 */
	class ToolsTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			verticalScrollView.requestDisallowInterceptTouchEvent(true);
			horizontalScrollView.requestDisallowInterceptTouchEvent(true);

			// Touching any tool clears vertex selection. Only a release on the vertex button
			// selects it again.
			isVertexSelected = false;
			findViewById(R.id.imageViewVertex).setBackgroundColor(
					toolBarColor);

			if (event.getAction() == MotionEvent.ACTION_DOWN) {

				// By precedence this reads: (selection mode and delete or label) or scroll, rough
				// or const mode. So the three mode buttons never reset the toolbar, and delete and
				// label skip the reset only in selection mode.
				if ((isSelectionMode)
						&& (v.getId() == R.id.imageViewDelete || v.getId() == R.id.imageViewLabel)
						|| v.getId() == R.id.imageViewScrollMode
						|| v.getId() == R.id.imageViewRoughMode
						|| v.getId() == R.id.imageViewConstMode)
					;
				else
					resetToolBar(v);

				switch (v.getId()) {

				case R.id.imageViewSideMenu:
					imgVwSideMenu.setImageBitmap(AssetUtils
							.loadBitmap("t1_05_35"));
					break;
				case R.id.imageViewSubmit:
					imgVwSubmit.setImageBitmap(AssetUtils
							.loadBitmap("t1_03_56a"));
					break;
				case R.id.imageViewCloseAns:
					imgVwCloseAns.setImageBitmap(AssetUtils
							.loadBitmap("t1_03_43a"));
					break;
				case R.id.imageViewREraser:
					imgVwREraser.setImageBitmap(AssetUtils
							.loadBitmap("t1_05_24"));
					break;
				case R.id.imageViewRPencil:
					imgVwRPencil
							.setImageBitmap(AssetUtils.loadBitmap("t1_05_22"));
					break;
				case R.id.imageViewRRefresh:
					imgVwRRefresh
							.setImageBitmap(AssetUtils.loadBitmap("t1_05_26"));
					break;
				case R.id.textViewShowAnsA:
					txtVwShowAnsA.setBackground(new BitmapDrawable(
							ctx.getResources(), AssetUtils
									.loadBitmap("t1_03_42")));
					break;
				case R.id.textViewTryAgain:
					txtVwTryAgain.setBackground(new BitmapDrawable(
							ctx.getResources(), AssetUtils
									.loadBitmap("t1_03_40")));
					break;
				// The show-answer button and the panels get no pressed look on down.
				case R.id.textViewShowAns:

				case R.id.sidePanel:
				case R.id.instructionLayout:
				case R.id.feedbackLayout:
					break;
				case R.id.closeInstLayout:
					mathUtilObj.setRoundedBackground(closeInstLayout,
							Color.parseColor("#1565C0"), 4);
					break;
				case R.id.textViewAnsMethod1:
					
					mathUtilObj.setBorderedBackground(txtVwAnsMethod1, 0,
							Color.parseColor("#42A5F5"), 2, (float) 16.0);
					mathUtilObj.setBorderedBackground(txtVwAnsMethod2, 0,
							Color.parseColor("#42A5F5"), 1, (float) 16.0);
						
					break;
				case R.id.textViewAnsMethod2:
					mathUtilObj.setBorderedBackground(txtVwAnsMethod1, 0,
							Color.parseColor("#42A5F5"), 1, (float) 16.0);
					mathUtilObj.setBorderedBackground(txtVwAnsMethod2, 0,
							Color.parseColor("#42A5F5"), 2, (float) 16.0);
					
					break;
				case R.id.textViewReset:

					mathUtilObj.setBorderedBackground(txtVwReset,
							0, Color.parseColor("#42A5F5"), 2, (float) 16.0);

					break;
				default:
					v.setBackgroundColor(btnPressColor);
					break;
				}
				// Consuming the down event is what makes the matching up event arrive here.
				return true;
			}
			if (event.getAction() == MotionEvent.ACTION_UP) {
				switch (v.getId()) {
				case R.id.imageViewVertex:

					v.setBackgroundColor(toolHlColor);
					isSelectionMode = false;
					isVertexSelected = true;
					isLineSel = isRaySel = isDoubleRaySel = false;
					selToolId = 5;
					checkLineToolsVisibility();
					break;

				case R.id.imageViewScrollMode:

					// Scroll mode is a toggle. On entry the drawing tools are disabled; on exit
					// they are restored from the current selection flags.
					isScrollModeSelected = !isScrollModeSelected;
					v.setBackgroundColor(isScrollModeSelected ? scrollModeSelectedColor
							: toolBarColor);

					if (isScrollModeSelected) {
						imgVwSideMenu.setEnabled(false);
						imageViewVertex.setEnabled(false);
						imageViewVertex.setBackgroundColor(disableColor);
						scrollColorLayout.setVisibility(View.VISIBLE);
						// Views 105 and 106 are toggled only when both exist.
						if (findViewById(105) != null
								&& findViewById(106) != null) {
							findViewById(105).setEnabled(false);
							findViewById(106).setEnabled(false);
						}
						((ImageView) v).setImageBitmap(AssetUtils
								.loadBitmap("t1_05_34"));
						imgVwTools = new ImageView[imgVwToolsId.length];
						for (int i = 0; i < imgVwToolsId.length; i++) {
							imgVwTools[i] = (ImageView) findViewById(imgVwToolsId[i]);
							// Every tool but the last entry of imgVwToolsId loses its listener and
							// is greyed out. The last entry stays live.
							if (i < imgVwToolsId.length - 1) {
								imgVwTools[i].setOnTouchListener(null);
								imgVwTools[i]
										.setBackgroundColor(disableColor);
							}
						}
						canvasLayout.setOnTouchListener(null);
						if (lineToolsLayout.getVisibility() == View.VISIBLE) {
							// The line icon shows the chosen variant, or the plain icon when no
							// variant is chosen.
							imgVwLine
									.setImageBitmap(isLineSel ? AssetUtils
											.loadBitmap("t1_05_03") : isRaySel ? AssetUtils
											.loadBitmap("t1_05_04") : !isDoubleRaySel ? AssetUtils
											.loadBitmap("t1_05_02") : AssetUtils
											.loadBitmap("t1_05_05"));
							AppUtils.alphaTranslateAnimation(lineToolsLayout, 1f, 0f, 0,
									0, -lineToolsLayout.getWidth(), 0, 200, 0,
									false);
						}
						if (labelLayout.getVisibility() == View.VISIBLE) {
							AppUtils.alphaTranslateAnimation(labelLayout,1f,0f,0,0,-labelLayout.getWidth(),0,200,0,false);
						}
						// Releasing the intercept lock lets both scroll views pan while scroll
						// mode is on.
						verticalScrollView.requestDisallowInterceptTouchEvent(false);
						horizontalScrollView.requestDisallowInterceptTouchEvent(false);
					}
					else {
						scrollColorLayout.setVisibility(View.GONE);
						imgVwSideMenu.setEnabled(true);
						imageViewVertex.setEnabled(true);
						imageViewVertex.setBackgroundColor(toolBarColor);
						if (findViewById(105) != null
								&& findViewById(106) != null) {
							findViewById(105).setEnabled(true);
							findViewById(106).setEnabled(true);
						}
						((ImageView) v).setImageBitmap(AssetUtils
								.loadBitmap("t1_05_33"));

						imgVwTools = new ImageView[imgVwToolsId.length];
						for (int i = 0; i < imgVwToolsId.length; i++) {
							imgVwTools[i] = (ImageView) findViewById(imgVwToolsId[i]);
							imgVwTools[i]
									.setOnTouchListener(new ToolsTouchListener());
						}
						canvasLayout
								.setOnTouchListener(new CanvasTouchListener());

						// Index 3 follows the compass flag, 4 the protractor flag, and 1 any of
						// the three line variants.
						imgVwTools[3].setBackgroundColor(isCompassSel ? toolHlColor
								: toolBarColor);
						imgVwTools[4].setBackgroundColor(isProtectorSel ? toolHlColor
								: toolBarColor);
						imgVwTools[1]
								.setBackgroundColor(isLineSel || isRaySel
										|| isDoubleRaySel ? toolHlColor
										: toolBarColor);
						// Tool 0 is usable only when the canvas or vertex layer has children.
						enableDisableATool(
								0,
								canvasLayout.getChildCount() > 0
										|| vertexLayout.getChildCount() > 0 ? true
										: false);
						// Tool 2 is enabled only when the selection is a vertex, line or ray. Tool
						// 5 is enabled only when something other than a vertex is selected.
						enableDisableATool(
								2,
								selViewId == -1 ? false : isSelViewVertex()
										|| isSelViewProLine()
										|| isSelViewRay() ? true : false);
						enableDisableATool(5, selViewId == -1 ? false
								: isSelViewVertex() ? false : true);

						// This overrides the colour set above: tool 1 stays highlighted only if it
						// is also the active tool.
						imgVwTools[1]
								.setBackgroundColor(selToolId == 1 ? isLineSel
										|| isRaySel || isDoubleRaySel ? toolHlColor
										: toolBarColor
										: toolBarColor);

						// By precedence, any child in the vertex layer alone also highlights tool
						// 0.
						if (isSelectionMode && canvasLayout.getChildCount() > 0
								|| vertexLayout.getChildCount() > 0)
							imgVwTools[0].setBackgroundColor(toolHlColor);

						// Runs last, so an empty drawing always greys out tool 0, whatever was set
						// before.
						if (canvasLayout.getChildCount() == 0
								&& vertexLayout.getChildCount() == 0)
							imgVwTools[0].setBackgroundColor(disableColor);
						
						verticalScrollView.requestDisallowInterceptTouchEvent(true);
						horizontalScrollView.requestDisallowInterceptTouchEvent(true);
					}
					break;

				case R.id.imageViewSelect:

					v.setBackgroundColor(toolHlColor);
					isSelectionMode = true;
					displayInterVertexLogs();
					selToolId = 0;
					break;

				case R.id.imageViewLine:

					// Opening the line submenu makes the line tool active (1). Closing it leaves
					// no tool active (-1).
					selToolId = lineToolsLayout.getVisibility() != View.VISIBLE ? 1
							: -1;

					if (lineToolsLayout.getVisibility() == View.VISIBLE) {

						imgVwLine.setImageBitmap(isLineSel ? AssetUtils
								.loadBitmap("t1_05_03") : isRaySel ? AssetUtils
								.loadBitmap("t1_05_04") : !isDoubleRaySel ? AssetUtils
								.loadBitmap("t1_05_02") : AssetUtils
								.loadBitmap("t1_05_05"));

						v.setBackgroundColor(isLineSel || isRaySel
								|| isDoubleRaySel ? toolHlColor : toolBarColor);
					} else {
						v.setBackgroundColor(toolHlColor);
						imgVwLine.setImageBitmap(AssetUtils
								.loadBitmap("t1_05_02"));
						if (isLineSel) {
							imgVwLineS1.setBackgroundColor(toolHlColor);
							imgVwLineS2.setBackgroundColor(toolBarColor);
							imgVwLineS3.setBackgroundColor(toolBarColor);
						} else if (isRaySel) {
							imgVwLineS1.setBackgroundColor(toolBarColor);
							imgVwLineS2.setBackgroundColor(toolHlColor);
							imgVwLineS3.setBackgroundColor(toolBarColor);
						} else if (isDoubleRaySel) {
							imgVwLineS1.setBackgroundColor(toolBarColor);
							imgVwLineS2.setBackgroundColor(toolBarColor);
							imgVwLineS3.setBackgroundColor(toolHlColor);
						} else {
							imgVwLineS1.setBackgroundColor(toolBarColor);
							imgVwLineS2.setBackgroundColor(toolBarColor);
							imgVwLineS3.setBackgroundColor(toolBarColor);
						}
					}
					int[] l = new int[2];
					findViewById(R.id.imageViewLine)
							.getLocationOnScreen(l);

					// The submenu is aligned 7 pixels above the button's on-screen top.
					lineToolsLayout.setY(l[1] - 7);
					expandCollapseSubMenu(lineToolsLayout);
					break;

				case R.id.imageViewLabel:

					// The label menu counts as open if either the plain or the arrow label layout
					// is visible.
					boolean showlabellayout = labelLayout.getVisibility() == View.VISIBLE || arrowLabelLayout.getVisibility() == View.VISIBLE ? true
							: false;

					v.setBackgroundColor(showlabellayout ? toolBarColor
							: toolHlColor);
					selToolId = showlabellayout ? -1 : 2;

					int[] l1 = new int[2];
					findViewById(R.id.imageViewLabel).getLocationOnScreen(l1);

					labelLayout.setY(l1[1] - 7);
					expandCollapseSubMenu(labelLayout);
					break;

				case R.id.imageViewCompass:

					if (!isCompassSel) {
						isCompassSel = true;
						selToolId = 3;
						v.setBackgroundColor(toolHlColor);
						imgVwArcS1.setImageBitmap(AssetUtils
								.loadBitmap("unlock_normal"));
						imgVwArcS3.setImageBitmap(AssetUtils
								.loadBitmap("draw_normal"));
						// The compass is set up only if its pencil is not already showing.
						if (imgVwPencil.getVisibility() != View.VISIBLE)
							initCompass(true, true);
					} else {
						// Deselecting the compass also removes its views from the tool layer.
						isCompassSel = false;
						selToolId = -1;
						v.setBackgroundColor(toolBarColor);
						imgVwPencil.setVisibility(View.INVISIBLE);
						toolVwLayout.removeAllViews();
					}
					break;

				case R.id.imageViewProtector:

					isProtectorSel = !isProtectorSel;
					v.setBackgroundColor(isProtectorSel ? toolHlColor
							: toolBarColor);
					// The protractor toggles between active tool 4 and no tool (-1).
					selToolId = isProtectorSel ? 4 : -1;
					initProtector(isProtectorSel, true);
					break;

				case R.id.imageViewConstMode:

					switchModeEffect(false);
					break;

				case R.id.imageViewRoughMode:
					
					switchModeEffect(true);
					break;

				case R.id.imageViewREraser:
					
					isRPencil = false;
					imgVwRPencil.setImageBitmap(AssetUtils
							.loadBitmap("t1_05_21"));
					break;
				case R.id.imageViewRPencil:
					isRPencil = true;
					imgVwREraser
							.setImageBitmap(AssetUtils.loadBitmap("t1_05_23"));
					break;
				case R.id.imageViewRRefresh:
					rCanvasLayout.removeAllViews();
					imgVwRRefresh
							.setImageBitmap(AssetUtils.loadBitmap("t1_05_25"));
					break;

				case R.id.imageViewSideMenu:
					// A visible side panel is faded out and slid away; otherwise it is faded in
					// and the button rotates the other way.
					boolean isSideMenuCollapsed = sidePanel.getVisibility() == View.VISIBLE ? true
							: false;
					imgVwSideMenu.setImageBitmap(AssetUtils
							.loadBitmap("t1_05_32"));

					if (isSideMenuCollapsed) {

						rotateAnim(imgVwSideMenu, 180, 0, 300);
						AppUtils.alphaAnimation(sidePanel, 1f, 0f, 1, 300);
						AppUtils.alphaAnimation(findViewById(R.id.sidePanelBg), 1f,
								0f, 300, 0);
						
						AppUtils.alphaTranslateAnimation(sideMenuLayout, 1f, 0f, 0, 0, 160, 0, 300, 0, false);
					} else {
						rotateAnim(imgVwSideMenu, 0, 180, 300);
						AppUtils.alphaAnimation(sidePanel, 0f, 1f, 1, 0);
						AppUtils.alphaAnimation(findViewById(R.id.sidePanelBg), 0f,
								1f, 300, 0);
						
						AppUtils.alphaTranslateAnimation(sideMenuLayout, 0f, 1f, 160, 0, 0, 0, 300, 0, false);
					}
					break;
					
				case R.id.imageViewSubmit:
					
					imgVwSubmit
							.setImageBitmap(AssetUtils.loadBitmap("t1_03_56"));
					
					// With no required labels the loop never runs, so the answer stays false and
					// the dialog is shown.
					boolean isCorrect = false;
					
					// Every required label has to be placed before the shape can be submitted
					for(String label: requiredLabelListForAnswer) {
						if(labelTextMap.indexOfValue(label) == -1) {
							isCorrect = false;
							break;
						}
						isCorrect = true;
					}
					
					if(!isCorrect) {
						dispDialogBox(false);
					}
					else {
						submitShape();
					}
					
					break;
				case R.id.imageViewCloseAns:
					imgVwCloseAns
							.setImageBitmap(AssetUtils.loadBitmap("t1_03_43"));

					// Stays disabled while the answer panel is closed. Opening the panel enables
					// it again.
					imgVwCloseAns.setEnabled(false);

					AppUtils.alphaTranslateAnimation(showAnsLayout, 1f, 0f, 0, 0, 0, 540, 500, 0,
							false);
					break;
				case R.id.textViewTryAgain:
					// Falls through so that "try again" also closes the feedback overlay after the
					// values are reset.
					initValues();
				case R.id.feedbackLayout:
					resetToolBar(null);

					if (feedbackLayout.getVisibility() == View.VISIBLE) {
						AppUtils.alphaAnimation(feedbackLayout, 1f, 0f, 300, 0);
						AppUtils.alphaTranslateAnimation(feedbackPopup, 1f, 0f, 0, 0, 0, 60, 200, 0,
								false);
					}
					// Disabled after the overlay closes, so it cannot fire again.
					txtVwTryAgain.setEnabled(false);
					
					txtVwTryAgain.setBackground(new BitmapDrawable(
							ctx.getResources(), AssetUtils
									.loadBitmap("t1_03_39")));

					break;
				case R.id.imageViewDelete:
					v.setBackgroundColor(toolBarColor);
					deleteView();
					enableDisableTools();
					break;
				case R.id.textViewShowAnsA:
					AppUtils.alphaAnimation(feedbackLayout, 1f, 0f, 200, 200);
					AppUtils.alphaTranslateAnimation(feedbackPopup, 1f, 0f, 0, 0, 0, 60, 200, 0,
							false);
					txtVwShowAnsA.setBackground(new BitmapDrawable(
							ctx.getResources(), AssetUtils
									.loadBitmap("t1_03_41")));
					// Falls through to open the answer panel
				case R.id.textViewShowAns:
					mathUtilObj.setBorderedBackground(txtVwShowAns,
							0, Color.parseColor("#42A5F5"), 1, (float)16.0);

					AppUtils.alphaTranslateAnimation(showAnsLayout, 0f, 1f, 0, 540, 0, 0, 500, 200, false);
					
					imgVwCloseAns.setEnabled(true);

					generateShowAnsUI(true);
					// Each time the answer panel opens, its content starts scrolled to the top.
					findViewById(R.id.scrollView1)
							.setScrollY(0);
					
					break;

				case R.id.closeInstLayout:

					mathUtilObj.setRoundedBackground(closeInstLayout,
							Color.parseColor("#1976D2"), 4);

					// Closing scales the instruction panel down and opening scales it up. Help and
					// close are enabled in turn, so only one of them can be pressed.
					AppUtils.scaleAnimation(instLayout, 480, 270, 1, 0, 200);
					closeInstLayout.setEnabled(false);
					txtVwHelp.setEnabled(true);
					break;

				case R.id.textViewHelp:

					AppUtils.scaleAnimation(instLayout, 480, 270, 0, 1, 200);
					
					txtVwHelp.setBackgroundColor(Color.TRANSPARENT);
					txtVwHelp.setEnabled(false);
					closeInstLayout.setEnabled(true);

					imgVwHelpIcon.setVisibility(View.INVISIBLE);
					imgVwHelpContent.setVisibility(View.INVISIBLE);
					imageViewInstContentParent.setVisibility(View.INVISIBLE);
					findViewById(R.id.imageViewHelpInst).setVisibility(
							View.VISIBLE);

					break;

				// The disabled method button marks the solution that is shown. Method 1 passes
				// true and method 2 passes false.
				case R.id.textViewAnsMethod1:
					txtVwAnsMethod1.setEnabled(false);
					txtVwAnsMethod2.setEnabled(true);
					
					generateShowAnsUI(true);
					break;

				case R.id.textViewAnsMethod2:
					txtVwAnsMethod1.setEnabled(true);
					txtVwAnsMethod2.setEnabled(false);
					
					generateShowAnsUI(false);
					break;

				case R.id.textViewReset:
					mathUtilObj.setBorderedBackground(txtVwReset,
							0, Color.parseColor("#42A5F5"), 1, (float) 16.0);

					// The reset confirmation appears only when something has been drawn.
					if (canvasLayout.getChildCount() > 0
							|| vertexLayout.getChildCount() > 0)
						dispDialogBox(true);
					break;

				default:
					break;
				}
			}
			return true;
		}
	}
	
}
