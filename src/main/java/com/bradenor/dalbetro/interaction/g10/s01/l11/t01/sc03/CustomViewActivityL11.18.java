package com.bradenor.dalbetro.interaction.g10.s01.l11.t01.sc03;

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
import app.ui.draw.DrawUtils;
import app.core.common.util.AssetUtils;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import java.util.ArrayList;

public class CustomViewActivityL11 extends DisposableRelativeLayout {

	public int selViewId, selToolId;
	public boolean isProtectorSel, isCompassSel,
			isSelectionMode, isLineSel, isRaySel,
			isDoubleRaySel, isScrollModeSelected, isRPencil;
	public ScrollView verticalScrollView;
	public HorizontalScrollView horizontalScrollView;
	public ImageView imgVwLine, imgVwSideMenu,
			imgVwArcS1, imgVwLineS1, imgVwLineS2,
			imgVwArcS3, imgVwLineS3, imgVwPencil, imgVwSubmit, imgVwCloseAns,
			imgVwHelpIcon, imgVwHelpContent, imgVwREraser, imgVwRRefresh, imgVwRPencil;
	public ImageView[] imgVwTools;
	public RelativeLayout sidePanel, canvasLayout,
			showAnsLayout, rCanvasLayout, instLayout,
			imageViewInstContentParent, scrollColorLayout, feedbackLayout, toolVwLayout;
	public LinearLayout labelLayout, lineToolsLayout, arrowLabelLayout,
			sideMenuLayout, closeInstLayout, feedbackPopup;
	public TextView txtVwHelp, txtVwAnsMethod1, txtVwAnsMethod2, txtVwReset,
			txtVwShowAns, txtVwTryAgain, txtVwShowAnsA;
	public SparseArray<String> labelTextMap;
	public DrawUtils mathUtilObj;
	public Context ctx;
	public int[] imgVwToolsId;
	public int btnPressColor, disableColor, toolBarColor, scrollModeSelectedColor, toolHlColor;
	public ArrayList<String> requiredLabelListForAnswer;

	/**
	 * One listener for all toolbar and popup controls. ACTION_DOWN only shows pressed feedback,
	 * and the action itself runs on ACTION_UP.
	 */
	class ToolsTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Stop both scroll views from taking over the gesture while a tool is touched. Scroll
			// mode hands touches back to them by passing false.
			verticalScrollView.requestDisallowInterceptTouchEvent(true);
			horizontalScrollView.requestDisallowInterceptTouchEvent(true);

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// In selection mode, delete and label must not reset the toolbar, or the current
				// selection would be lost. The three mode toggles never reset it.
				if (!isSelectionMode || (v.getId() != R.id.imageViewDelete && v.getId() != R.id.imageViewLabel) ) {
					if ((v.getId() != R.id.imageViewScrollMode)  && (v.getId() != R.id.imageViewRoughMode)  && (v.getId() != R.id.imageViewConstMode) )
						resetToolBar(v);
				}
				switch (v.getId()) {
				case R.id.imageViewSelect:
					v.setBackgroundColor(btnPressColor);
					break;

				case R.id.imageViewProtector:
					v.setBackgroundColor(btnPressColor);
					break;

				case R.id.imageViewCompass:
					v.setBackgroundColor(btnPressColor);
					break;

				case R.id.imageViewCloseAns:
					imgVwCloseAns.setImageBitmap(AssetUtils.c("t1_03_43a"));
					break;

				case R.id.imageViewDelete:
					v.setBackgroundColor(btnPressColor);
					break;

				case R.id.imageViewLabel:
					v.setBackgroundColor(btnPressColor);
					break;

				case R.id.imageViewLine:
					v.setBackgroundColor(btnPressColor);
					break;

				case R.id.imageViewSubmit:
					imgVwSubmit.setImageBitmap(AssetUtils.c("t1_03_56a"));
					break;

				case R.id.imageViewRRefresh:
					imgVwRRefresh.setImageBitmap(AssetUtils.c("t1_05_26"));
					break;

				case R.id.imageViewREraser:
					imgVwREraser.setImageBitmap(AssetUtils.c("t1_05_24"));
					break;

				case R.id.imageViewRPencil:
					imgVwRPencil.setImageBitmap(AssetUtils.c("t1_05_22"));
					break;

				case R.id.imageViewSideMenu:
					imgVwSideMenu.setImageBitmap(AssetUtils.c("t1_05_35"));
					break;
					
				case R.id.textViewHelp:
					v.setBackgroundColor(btnPressColor);
					break;

				case R.id.textViewShowAns:
					break;

				case R.id.textViewReset:
					mathUtilObj
							.a(txtVwReset, 0, Color.parseColor("#42A5F5"), 2, 16);
					break;

				case R.id.textViewAnsMethod1:
					mathUtilObj
							.a(txtVwAnsMethod1, 0, Color.parseColor("#42A5F5"), 2, 16);
					mathUtilObj
							.a(txtVwAnsMethod2, 0, Color.parseColor("#42A5F5"), 1, 16);
					break;

				case R.id.textViewAnsMethod2:
					mathUtilObj
							.a(txtVwAnsMethod1, 0, Color.parseColor("#42A5F5"), 1, 16);
					mathUtilObj
							.a(txtVwAnsMethod2, 0, Color.parseColor("#42A5F5"), 2, 16);
					break;

				case R.id.textViewTryAgain:
					txtVwTryAgain.setBackground(new BitmapDrawable(
							ctx.getResources(), AssetUtils.c("t1_03_40")));
					break;

				case R.id.textViewShowAnsA:
					txtVwShowAnsA.setBackground(new BitmapDrawable(
							ctx.getResources(), AssetUtils.c("t1_03_42")));
					break;
					
				case R.id.closeInstLayout:
					mathUtilObj.a(closeInstLayout, Color.parseColor("#1565C0"), 4);
					break;

				case R.id.feedbackLayout:
					break;

				case R.id.sidePanel:
					break;
				case R.id.instructionLayout:
					break;

				default:
					v.setBackgroundColor(btnPressColor);
				}

				// Every event is consumed, which keeps ACTION_UP coming to this view after
				// ACTION_DOWN.
				return true;
			} 
			else if (event.getAction() == MotionEvent.ACTION_UP) {
				switch (v.getId()) {
				case R.id.imageViewSelect:
					v.setBackgroundColor(toolHlColor);
					isSelectionMode = true;
					displayInterVertexLogs();
					selToolId = 0;
					break;

				case R.id.imageViewProtector:
					isProtectorSel = !isProtectorSel;
					v.setBackgroundColor((isProtectorSel) ? toolHlColor : toolBarColor);

					// selToolId is -1 for no tool. It takes the same number as the tool's index in
					// imgVwTools: 0 select, 1 line, 2 label, 3 compass, 4 this tool.
					selToolId = (!isProtectorSel)?-1:4;
					if (isProtectorSel)
						initProtector(true, true);
					else
						initProtector(false, true);
					break;

				case R.id.imageViewCompass:
					if (!isCompassSel) {
						isCompassSel = true;
						selToolId = 3;
						v.setBackgroundColor(toolHlColor);
						imgVwArcS1.setImageBitmap(AssetUtils
								.c("unlock_normal"));
						imgVwArcS3.setImageBitmap(AssetUtils
								.c("draw_normal"));

						// The compass is set up only when its pencil is not already on screen.
						if (imgVwPencil.getVisibility() != View.VISIBLE) {
							initCompass(true, true);
						}
					} else {
						isCompassSel = false;
						selToolId = -1;
						v.setBackgroundColor(toolBarColor);
						// Deselecting the compass hides its pencil and removes the drawn tool
						// views.
						imgVwPencil.setVisibility(View.INVISIBLE);
						toolVwLayout.removeAllViews();
					}
					break;

				case R.id.imageViewCloseAns:
						imgVwCloseAns.setImageBitmap(AssetUtils
								.c("t1_03_43"));
						// Stays disabled until the answer panel opens again (textViewShowAns
						// enables it), so it cannot be pressed twice while the panel animates
						// away.
						imgVwCloseAns.setEnabled(false);

						AppUtils.b(showAnsLayout, 1,
								0, 0, 0, 0, 540,
								500, 0, false);
					break;

				case R.id.imageViewDelete:
					v.setBackgroundColor(toolBarColor);
					deleteView();
					enableDisableTools();
					break;

				case R.id.imageViewLabel:
					// The label menu counts as open if either labelLayout or arrowLabelLayout is
					// showing.
					boolean isLabelLayoutOpen = labelLayout.getVisibility()==View.VISIBLE || arrowLabelLayout.getVisibility()==View.VISIBLE ;
					v.setBackgroundColor((isLabelLayoutOpen)?toolBarColor:toolHlColor);
					selToolId = (isLabelLayoutOpen)?-1:2;
					expandCollapseSubMenu(labelLayout);
					break;

				case R.id.imageViewLine:
					// Visibility is read before expandCollapseSubMenu toggles it, so VISIBLE here
					// means the submenu is about to close.
					selToolId = (lineToolsLayout.getVisibility() == View.VISIBLE)?-1:1;
					if (lineToolsLayout.getVisibility() == View.VISIBLE) {
						if(isLineSel){
							imgVwLine.setImageBitmap(AssetUtils.c("t1_05_03"));
							v.setBackgroundColor(toolHlColor);
						}
						else if(isRaySel){
							imgVwLine.setImageBitmap(AssetUtils.c("t1_05_04"));
							v.setBackgroundColor(toolHlColor);
						}
						else if(isDoubleRaySel){
							imgVwLine.setImageBitmap(AssetUtils.c("t1_05_05"));
							v.setBackgroundColor(toolHlColor);
						}
						else{
							imgVwLine.setImageBitmap(AssetUtils.c("t1_05_02"));
							v.setBackgroundColor(toolBarColor);
						}
					} else {
						v.setBackgroundColor(toolHlColor);
						imgVwLine.setImageBitmap(AssetUtils.c("t1_05_02"));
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
					expandCollapseSubMenu(lineToolsLayout);
					break;

				case R.id.imageViewRoughMode:
					switchModeEffect(true);
					break;

				case R.id.imageViewConstMode:
					switchModeEffect(false);
					break;

				case R.id.imageViewScrollMode:
					isScrollModeSelected = !isScrollModeSelected;
					
					v.setBackgroundColor((isScrollModeSelected)?scrollModeSelectedColor:toolBarColor);
					
					if(isScrollModeSelected){
						imgVwSideMenu.setEnabled(false);
						scrollColorLayout.setVisibility(View.VISIBLE);
						// Both views are toggled together, and only when both exist.
						if(findViewById(105)!=null && findViewById(106)!=null){
							findViewById(105).setEnabled(false);
							findViewById(106).setEnabled(false);
						}
						((ImageView)v).setImageBitmap(AssetUtils.c("t1_05_34"));
						
					// The tool array is rebuilt from imgVwToolsId on every toggle, so every id
					// must resolve to an ImageView in this layout.
					imgVwTools = new ImageView[imgVwToolsId.length];
					for (int i = 0; i < imgVwToolsId.length; i++) {
						imgVwTools[i] = (ImageView)findViewById(imgVwToolsId[i]);
						// every tool except the last one is disabled while scrolling
						if(i < (imgVwToolsId.length - 1)){
							imgVwTools[i].setOnTouchListener(null);
							imgVwTools[i].setBackgroundColor(disableColor);
						}
					}
					
					// With the canvas listener removed, drags reach the scroll views and scroll
					// the canvas instead of drawing.
					canvasLayout.setOnTouchListener(null);
					
					if(lineToolsLayout.getVisibility()==View.VISIBLE){
						if(isLineSel)
							imgVwLine.setImageBitmap(AssetUtils.c("t1_05_03"));
						else if(isRaySel)
							imgVwLine.setImageBitmap(AssetUtils.c("t1_05_04"));
						else if(isDoubleRaySel)
							imgVwLine.setImageBitmap(AssetUtils.c("t1_05_05"));
						else
							imgVwLine.setImageBitmap(AssetUtils.c("t1_05_02"));
						
						// Slides the submenu left by its own width over 200 ms so it is hidden
						// during scrolling.
						AppUtils.b(lineToolsLayout, 1, 0,
								0, 0,
								-lineToolsLayout.getWidth(), 0,
								200, 0, false);
					}
					
					if(labelLayout.getVisibility()==View.VISIBLE)
						AppUtils.b(labelLayout, 1, 0,	
								0, 0,
								-labelLayout.getWidth(), 0,
								200, 0, false);
					
					// Hands the gesture back to the scroll views so scrolling works right away.
					verticalScrollView.requestDisallowInterceptTouchEvent(false);
					horizontalScrollView.requestDisallowInterceptTouchEvent(false);
					}
					else{
						scrollColorLayout.setVisibility(View.GONE);
						imgVwSideMenu.setEnabled(true);
						if(findViewById(105)!=null && findViewById(106)!=null) {
							findViewById(105).setEnabled(true);
							findViewById(106).setEnabled(true);
						}
						((ImageView)v).setImageBitmap(AssetUtils.c("t1_05_33"));
						
						// Fresh listeners are attached to every tool, including the scroll-mode
						// button, which kept its listener while scrolling.
						imgVwTools = new ImageView[imgVwToolsId.length];
						for (int i = 0; i < imgVwToolsId.length; i++) {
							imgVwTools[i] = (ImageView)findViewById(imgVwToolsId[i]);
							imgVwTools[i].setOnTouchListener(new ToolsTouchListener());
						}
						
						canvasLayout.setOnTouchListener(new CanvasTouchListener());
						
						imgVwTools[3].setBackgroundColor((isCompassSel)?toolHlColor:toolBarColor);
						imgVwTools[4].setBackgroundColor((isProtectorSel)?toolHlColor:toolBarColor);
						imgVwTools[1].setBackgroundColor((isLineSel||isRaySel||isDoubleRaySel)?toolHlColor:toolBarColor);
						
						// Tool 0 needs at least one shape on the canvas. Tool 2 needs a selected
						// vertex, line or ray. Tool 5 needs a selection that is not a vertex.
						enableDisableATool(0, canvasLayout.getChildCount() > 0);
						enableDisableATool(2, (selViewId==-1)?false:((isSelViewVertex()||isSelViewProLine()||isSelViewRay())?true:false));
						enableDisableATool(5, (selViewId==-1)?false:((isSelViewVertex())?false:true));
						
						// The final line-tool colour also requires the line tool to be the current
						// tool, not just a line variant to be chosen.
						imgVwTools[1].setBackgroundColor((selToolId==1 && (isLineSel || isRaySel || isDoubleRaySel))?toolHlColor:toolBarColor);
						if(isSelectionMode)
							if(canvasLayout.getChildCount() > 0)
								imgVwTools[0].setBackgroundColor(toolHlColor);
						
						// An empty canvas always shows tool 0 as disabled, even in selection mode.
						if(canvasLayout.getChildCount() == 0)
							imgVwTools[0].setBackgroundColor(disableColor);

						verticalScrollView.requestDisallowInterceptTouchEvent(true);
						horizontalScrollView.requestDisallowInterceptTouchEvent(true);
					}
					break;

				case R.id.imageViewREraser:
					isRPencil = false;
					imgVwRPencil.setImageBitmap(AssetUtils.c("t1_05_21"));
					break;

				case R.id.imageViewRPencil:
					isRPencil = true;
					imgVwREraser.setImageBitmap(AssetUtils.c("t1_05_23"));
					break;

				case R.id.imageViewRRefresh:
					rCanvasLayout.removeAllViews();
					imgVwRRefresh.setImageBitmap(AssetUtils.c("t1_05_25"));
					break;

				case R.id.imageViewSideMenu:
					// The state is read before any animation starts, so the tap toggles the panel.
					boolean isPanelOpen = sidePanel.getVisibility() == View.VISIBLE ? true : false;

					imgVwSideMenu.setImageBitmap(AssetUtils.c("t1_05_32"));

					if (isPanelOpen) {
						rotateAnim(imgVwSideMenu, 180, 0, 300);

						AppUtils.a(sidePanel, 1, 0, 1,
								300);
						AppUtils.a(findViewById(R.id.sidePanelBg), 1, 0,
								300, 0);

						AppUtils.b(sideMenuLayout, 1, 0,
								0, 0,
								160, 0,
								300, 0, false);

					} else {
						rotateAnim(imgVwSideMenu, 0, 180, 300);

						AppUtils.a(sidePanel, 0, 1, 1,
								0);
						AppUtils.a(findViewById(R.id.sidePanelBg), 0, 1,
								300, 0);

						AppUtils.b(sideMenuLayout, 0, 1,
								160, 0,
								0, 0,
								300, 0, false);
					}
					break;

				case R.id.imageViewHelpIcon:
					break;

				case R.id.textViewHelp:
					AppUtils.b(instLayout, 480, 270, 0, 1, 200);
					txtVwHelp.setBackgroundColor(Color.TRANSPARENT);
					// Only one of help and close is enabled at a time. closeInstLayout swaps them
					// back.
					txtVwHelp.setEnabled(false);
					closeInstLayout.setEnabled(true);
					imgVwHelpIcon.setVisibility(View.INVISIBLE);
					imgVwHelpContent.setVisibility(View.INVISIBLE);
					imageViewInstContentParent.setVisibility(View.INVISIBLE);
					findViewById(R.id.imageViewHelpInst).setVisibility(View.VISIBLE);
					break;

				case R.id.textViewShowAnsA:
					AppUtils.a(feedbackLayout, 1, 0, 200,
							200);
					AppUtils.b(feedbackPopup, 1, 0, 0,
							0, 0,
							60, 200, 0, false);

					// Falls through on purpose. The feedback popup is dismissed first, then the
					// answer panel opens as it would for textViewShowAns.
					txtVwShowAnsA.setBackground(new BitmapDrawable(ctx
							.getResources(), AssetUtils.c("t1_03_41")));
					// falls through to show the answer

				case R.id.textViewShowAns:
					mathUtilObj
							.a(txtVwShowAns, 0, Color.parseColor("#42A5F5"), 1, 16);
					
					AppUtils.b(showAnsLayout, 0, 1,
							0, 540, 0,
							0, 500, 200, false);
					imgVwCloseAns.setEnabled(true);
					generateShowAnsUI(true);
					// Each time the answer opens, it starts scrolled to the top.
					findViewById(R.id.scrollView1)
							.setScrollY(0);
					break;

				case R.id.textViewReset:
					mathUtilObj
							.a(txtVwReset, 0, Color.parseColor("#42A5F5"), 1, 16);
					// A confirmation is shown only when there is something on the canvas to clear.
					if (canvasLayout.getChildCount() > 0)
						dispDialogBox(true);
					break;

				case R.id.textViewTryAgain:
					initValues();
					initScreen(false);
				// textViewTryAgain falls through to here, so after the screen is reset the
				// feedback popup is dismissed the same way as tapping its background.
				case R.id.feedbackLayout:
					resetToolBar((View) null);

					// The popup is animated out only if it is showing, because Try Again also
					// arrives here when it is already hidden.
					if (feedbackLayout.getVisibility() == View.VISIBLE) {
						AppUtils.a(feedbackLayout, 1, 0, 300,
								0);
						AppUtils.b(feedbackPopup, 1, 0,
								0, 0,
								0, 60,
								200, 0, false);
					}

					txtVwTryAgain.setEnabled(false);

					txtVwTryAgain.setBackground(new BitmapDrawable(
							ctx.getResources(), AssetUtils.c("t1_03_39")));
					break;

				case R.id.textViewAnsMethod1:
					// The active method's button is disabled, so tapping it again does nothing.
					txtVwAnsMethod1.setEnabled(false);
					txtVwAnsMethod2.setEnabled(true);

					generateShowAnsUI(true);
					break;

				case R.id.textViewAnsMethod2:
					txtVwAnsMethod1.setEnabled(true);
					txtVwAnsMethod2.setEnabled(false);

					generateShowAnsUI(false);
					break;

				case R.id.closeInstLayout:
					mathUtilObj.a(closeInstLayout, Color.parseColor("#1976D2"), 4);
					
					AppUtils.b(instLayout, 480, 270, 1, 0, 200);
					
					closeInstLayout.setEnabled(false);
					txtVwHelp.setEnabled(true);
					break;

				case R.id.imageViewSubmit:
					imgVwSubmit.setImageBitmap(AssetUtils.c("t1_03_56"));
					boolean isCorrectAnswer = false;
					// Every required label must appear among the values of labelTextMap. If the
					// list is empty, the loop never runs and the answer counts as wrong.
					// SparseArray.indexOfValue compares with ==, so a match needs the same String
					// instance.
					for(String s : requiredLabelListForAnswer) {
						if(labelTextMap.indexOfValue(s) == -1) {
							isCorrectAnswer = false;
							break;
						}
						isCorrectAnswer = true;
					}
					if(!isCorrectAnswer)
						dispDialogBox(false);
					else
						submitShape();
					break;

				case R.id.imageViewHelpContent:
					break;

				case R.id.sidePanel:
					break;

				case R.id.instructionLayout:
					break;

				default:
				}

				return true;
			}

			return true;
		}
	}
}
