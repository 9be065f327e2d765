package com.bradenor.dalbetro.interaction.g08.s01.l04.t01.sc05;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import app.lib.base.core.AssetUtils;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;

/**
 * Shared view fields and two touch listeners for this screen; both listeners show press feedback
 * on ACTION_DOWN and act only on ACTION_UP.
 */
public class CustomView extends DisposableRelativeLayout {

	public Context ctx;

	// interaction related attributes containers
	public RelativeLayout canvasLayout;

	// image views -> toolbar items
	public ImageView imgVwSideMenu, imgVwHelpIcon, imgVwHelpContent,
			imgVwSubmit, imgVwCloseAns, imgVwRPencil, imgVwRRefresh, imgVwREraser,
			imgVwLine, imgVwCompass, imgVwPencil;

	// RelativeLayout and linear layout:
	public LinearLayout sideMenuLayout, lineToolsLayout, arcToolsLayout, labelLayout,
			arrowLabelLayout, closeInstLayout, feedbackPopup;

	public RelativeLayout rCanvasLayout, instLayout, sidePanel, showAnsLayout,
			showAnsCanvas, feedbackLayout;

	// text views
	public TextView txtVwHelp, txtVwReset, txtVwShowAns, txtVwTryAgain, txtVwShowAnsA;

	public MathsResourceUtil mathUtilObj;

	public int toolBarColor, toolHlColor, btnPressColor;
	public int arcId, selToolId, arcState, selViewId, rotDirection;
	public boolean isRPencil = false, isSelectionMode = false;

	public boolean isCompassSel = false, isProtectorSel = false, isLineSel = false,
			isRaySel = false, isDoubleRaySel = false;

	public SparseArray<String> labelTextMap;
	
	public int screenNo;
	/**
	 * Handles toolbar, side menu, help and feedback controls; the view's id picks both the pressed
	 * look and the action.
	 */
	class ToolsTouchListener implements View.OnTouchListener {
		public ToolsTouchListener() {}

		@Override
		public boolean onTouch(View v, MotionEvent motionEvent) {
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				// In selection mode, delete and label taps leave the toolbar as it is, so the
				// current selection survives them.
				if(isSelectionMode && (v.getId()==R.id.imageViewDelete || v.getId()==R.id.imageViewLabel)){
					
				}else{
					resetToolBar(v);
				}
				
				switch (v.getId()) {
				case R.id.sidePanel:
					break;
				case R.id.textViewReset:
					// Stroke width 2 marks the press; ACTION_UP puts it back to 1.
					mathUtilObj.fillRoundRectStroked(txtVwReset,
							Color.TRANSPARENT, Color.parseColor("#42A5F5"), 2,
							16);
					break;
				case R.id.textViewShowAns:
					mathUtilObj.fillRoundRectStroked(txtVwShowAns,
							Color.TRANSPARENT, Color.parseColor("#42A5F5"), 2,
							16);
					break;
				case R.id.textViewShowAnsA:
					txtVwShowAnsA.setBackground(new BitmapDrawable(ctx
							.getResources(), AssetUtils
							.loadBitmapFromPath("t1_03_42")));
					break;
				case R.id.textViewTryAgain:
					txtVwTryAgain.setBackground(new BitmapDrawable(ctx
							.getResources(), AssetUtils
							.loadBitmapFromPath("t1_03_40")));
					break;
				case R.id.imageViewSubmit:
					imgVwSubmit.setImageBitmap(AssetUtils
							.loadBitmapFromPath("t1_03_56a"));
					break;
				case R.id.imageViewCloseAns:
					imgVwCloseAns.setImageBitmap(AssetUtils
							.loadBitmapFromPath("t1_03_43a"));
					break;
				case R.id.imageViewSideMenu:
					imgVwSideMenu.setImageBitmap(AssetUtils
							.loadBitmapFromPath("t1_05_35"));
					break;
				case R.id.imageViewRRefresh:
					imgVwRRefresh.setImageBitmap(AssetUtils
							.loadBitmapFromPath("t1_05_26"));
					break;
				case R.id.imageViewREraser:
					imgVwREraser.setImageBitmap(AssetUtils
							.loadBitmapFromPath("t1_05_24"));
					break;
				case R.id.imageViewRPencil:
					imgVwRPencil.setImageBitmap(AssetUtils
							.loadBitmapFromPath("t1_05_22"));
					break;
				case R.id.closeInstLayout:
					mathUtilObj.fillRoundRectBgColor(closeInstLayout,
							Color.parseColor("#1565C0"), 4);
					break;
				case R.id.instructionLayout:
					break;
				case R.id.feedbackLayout:
					break;
				default:
					v.setBackgroundColor(btnPressColor);
					break;
				}
			}else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
				int selId = v.getId();
				switch (selId) {
				case R.id.sidePanel:
					break;
				case R.id.textViewReset:
					mathUtilObj.fillRoundRectStroked(txtVwReset,
							Color.TRANSPARENT, Color.parseColor("#42A5F5"), 1,
							16);
					// The reset dialog only appears once something has been drawn on the canvas.
					if (canvasLayout.getChildCount() > 0)
						dispDialogBox(true);
					
					break;

				case R.id.textViewShowAnsA:
					AnimResourceUtil.fadeView(feedbackLayout, 1f, 0f, 200, 200);
					AnimResourceUtil.transFadeView(feedbackPopup, 1f, 0f, 0, 0,
							0, 60, 200, 0, false);
					txtVwShowAnsA.setBackground(new BitmapDrawable(ctx
							.getResources(), AssetUtils
							.loadBitmapFromPath("t1_03_41")));
					// falls through: closing the feedback also opens the answer
				case R.id.textViewShowAns:
					mathUtilObj.fillRoundRectStroked(txtVwShowAns,
							Color.TRANSPARENT, Color.parseColor("#42A5F5"), 1,
							16);
					AnimResourceUtil.transFadeView(showAnsLayout, 0f, 1f, 0,
							540, 0, 0, 500, 200, false);
					imgVwCloseAns.setEnabled(true);

					// The answer UI is built only on first open and reused afterwards, but the
					// scroll always returns to the top.
					if (showAnsCanvas.getChildCount() == 0)
						generateShowAnsUI();
					((ScrollView) findViewById(R.id.scrollView1)).setScrollY(0);

					break;
				
				// tapping the feedback closes it like try again, but keeps the values
				case R.id.feedbackLayout:
				case R.id.textViewTryAgain:
					// Only Try Again reinitialises values; a tap on the feedback layout just
					// closes it.
					if (selId == R.id.textViewTryAgain)
						initValues();
					resetToolBar(null);

					if (feedbackLayout.getVisibility() == View.VISIBLE) {
						AnimResourceUtil.fadeView(feedbackLayout, 1f, 0f, 300,
								0);
						AnimResourceUtil.transFadeView(feedbackPopup, 1f, 0f,
								0, 0, 0, 60, 200, 0, false);
					}
					txtVwTryAgain.setEnabled(false);
					txtVwTryAgain.setBackground(new BitmapDrawable(ctx
							.getResources(), AssetUtils
							.loadBitmapFromPath("t1_03_39")));

					break;
				case R.id.imageViewSubmit:
					imgVwSubmit
							.setImageBitmap(AssetUtils
									.loadBitmapFromPath("t1_03_56"));
					// Submit needs labels A, B and C placed, plus D on every screen except 105;
					// anything less shows the dialog instead.
					if (labelTextMap.indexOfValue("A") != -1
							&& labelTextMap.indexOfValue("B") != -1
							&& labelTextMap.indexOfValue("C") != -1
							&& (screenNo == 105 || labelTextMap
									.indexOfValue("D") != -1))
						submitShape();
					else
						dispDialogBox(false);
					break;
				case R.id.imageViewCloseAns:
					imgVwCloseAns.setImageBitmap(AssetUtils
							.loadBitmapFromPath("t1_03_43"));
					// Stays disabled until Show Answer enables it again.
					imgVwCloseAns.setEnabled(false);
					AnimResourceUtil.transFadeView(showAnsLayout, 1f, 0f, 0, 0,
							0, 540, 500, 0, false);
					break;
				case R.id.imageViewRoughMode:
					switchModeEffect(true);
					break;
				case R.id.imageViewConstMode:
					switchModeEffect(false);
					break;
				case R.id.imageViewSideMenu:
					// Visibility is read before the animations start, so it reflects the state
					// before this tap.
					boolean isOpen = (sidePanel.getVisibility() == View.VISIBLE) ? true
							: false;
					imgVwSideMenu.setImageBitmap(AssetUtils
							.loadBitmapFromPath("t1_05_32"));
					if (isOpen) {
						rotateAnim(imgVwSideMenu, 180, 0, 300);
						AnimResourceUtil
								.fadeView(sidePanel, 1.0f, 0.0f, 1, 300);
						AnimResourceUtil.fadeView(
								findViewById(R.id.sidePanelBg), 1.0f, 0.0f,
								300, 0);
						AnimResourceUtil.transFadeView(sideMenuLayout, 1f, 0f,
								0, 0, 160, 0, 300, 0, false);
					} else {
						rotateAnim(imgVwSideMenu, 0, 180, 300);
						AnimResourceUtil.fadeView(sidePanel, 0.0f, 1.0f, 1, 0);
						AnimResourceUtil.fadeView(
								findViewById(R.id.sidePanelBg), 0.0f, 1.0f,
								300, 0);
						AnimResourceUtil.transFadeView(sideMenuLayout, 0f, 1f,
								160, 0, 0, 0, 300, 0, false);
					}
					break;
				case R.id.imageViewRRefresh:
					rCanvasLayout.removeAllViews();
					imgVwRRefresh.setImageBitmap(AssetUtils
							.loadBitmapFromPath("t1_05_25"));
					break;
				case R.id.imageViewRPencil:
					isRPencil = true;
					imgVwREraser.setImageBitmap(AssetUtils
							.loadBitmapFromPath("t1_05_23"));
					break;
				case R.id.imageViewREraser:
					isRPencil = false;
					imgVwRPencil.setImageBitmap(AssetUtils
							.loadBitmapFromPath("t1_05_21"));
					break;
				case R.id.imageViewHelpContent:
					break;
				case R.id.imageViewLine:
					// Visibility is read before expandCollapseSubMenu runs: an open menu gets the
					// plain colour and -1, a closed one the highlight and tool id 1.
					v.setBackgroundColor(lineToolsLayout.getVisibility() == View.VISIBLE ? toolBarColor
							: toolHlColor);
					selToolId = (lineToolsLayout.getVisibility() == View.VISIBLE) ? -1
							: 1;
					expandCollapseSubMenu(lineToolsLayout);
					break;
				case R.id.imageViewCompass:
					v.setBackgroundColor(arcToolsLayout.getVisibility() == View.VISIBLE ? toolBarColor
							: toolHlColor);
					selToolId = (arcToolsLayout.getVisibility() == View.VISIBLE) ? -1
							: 3;
					expandCollapseSubMenu(arcToolsLayout);
					// The compass is set up only on a fresh open (arcState 0) while the pencil is
					// hidden; only INVISIBLE, not GONE, clears it.
					if (arcToolsLayout.getVisibility() == View.VISIBLE
							&& arcState == 0) {
						isCompassSel = true;
						if (imgVwPencil.getVisibility() != View.VISIBLE)
							initCompass(true, true);
					} else if (arcToolsLayout.getVisibility() == View.INVISIBLE) {
						isCompassSel = false;
						initCompass(false, true);
					}
					break;
				case R.id.imageViewProtector:
					// The protractor has no submenu, so its own flag toggles the highlight and
					// tool id 4.
					isProtectorSel = !isProtectorSel;
					v.setBackgroundColor(isProtectorSel ? toolHlColor
							: toolBarColor);
					selToolId = (!isProtectorSel) ? -1 : 4;
					if (isProtectorSel)
						initProtector(true, true);
					else
						initProtector(false, true);
					break;
				case R.id.imageViewLabel:
					boolean isLabelOpen = (labelLayout.getVisibility() == View.VISIBLE || arrowLabelLayout
							.getVisibility() == View.VISIBLE) ? true : false;
					v.setBackgroundColor(isLabelOpen ? toolBarColor
							: toolHlColor);
					selToolId = (isLabelOpen) ? -1 : 2;
					// Views with selViewId 4001 or higher use the arrow label layout instead of
					// the plain one.
					expandCollapseSubMenu((selViewId >= 4001) ? arrowLabelLayout
							: labelLayout);
					break;
				case R.id.imageViewDelete:
					v.setBackgroundColor(toolBarColor);
					deleteView();
					enableDisableTools();
					break;
				case R.id.closeInstLayout:
					mathUtilObj.fillRoundRectBgColor(closeInstLayout,
							Color.parseColor("#1976D2"), 4);
					AnimResourceUtil.scaleFadeView(instLayout, 480, 270, 1, 0,
							200);
					// Help and its close control enable each other, so only one of them can be
					// used at a time.
					closeInstLayout.setEnabled(false);
					txtVwHelp.setEnabled(true);
					break;
				case R.id.textViewHelp:
					AnimResourceUtil.scaleFadeView(instLayout, 480, 270, 0, 1,
							200);
					txtVwHelp.setBackgroundColor(Color.TRANSPARENT);
					txtVwHelp.setEnabled(false);
					closeInstLayout.setEnabled(true);
					imgVwHelpIcon.setVisibility(View.INVISIBLE);
					imgVwHelpContent.setVisibility(View.INVISIBLE);
					findViewById(R.id.imageViewHelpInst).setVisibility(
							View.VISIBLE);
					break;
				case R.id.instructionLayout:
					break;
				// Selection mode uses tool id 0; with no break this falls into default, which does
				// nothing.
				case R.id.imageViewSelect:
					v.setBackgroundColor(toolHlColor);
					isSelectionMode = true;
					displayInterVertexLogs();
					selToolId = 0;
				default:
					break;
				}
			}
			// Returning true keeps the gesture with this view, so its ACTION_UP arrives here.
			return true;
		}
	}

	/**
	 * Handles submenu items: arc states, line types and label letters.
	 */
	class LabelTouchListener implements View.OnTouchListener {
		public LabelTouchListener() {}

		@Override
		public boolean onTouch(View v, MotionEvent motionEvent) {
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				v.setBackgroundColor(btnPressColor);
			} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
				v.setBackgroundColor(toolBarColor);
				String insLetter = null;
				LinearLayout selLayout = null;
				switch (v.getId()) {
				case R.id.imageViewArcState1:
					selLayout = arcToolsLayout;
					// State 1 keeps arcState unchanged and only sets up the compass and its image.
					initCompass(true, false);
					imgVwCompass.setImageBitmap(AssetUtils
							.loadBitmapFromPath("t1_05_27"));
					break;
				case R.id.imageViewArcState2:
					selLayout = arcToolsLayout;
					arcState = 1;
					imgVwPencil.setImageBitmap(AssetUtils
							.loadBitmapFromPath("t1_03_24"));
					imgVwCompass.setImageBitmap(AssetUtils
							.loadBitmapFromPath("t1_05_28"));
					break;
				case R.id.imageViewArcState3:
					selLayout = arcToolsLayout;
					arcState = 2;
					// Only state 3 sets rotDirection to -1 and increments arcId.
					rotDirection = -1;
					imgVwPencil.setImageBitmap(AssetUtils
							.loadBitmapFromPath("t1_03_25"));
					imgVwCompass.setImageBitmap(AssetUtils
							.loadBitmapFromPath("t1_05_29"));
					// The submenu slides left by its own width, then the method returns early so
					// the shared hide further down does not run a second time.
					AnimResourceUtil.transFadeView(selLayout, 1f, 0f, 0, 0,
							-selLayout.getWidth(), 0, 200, 0, false);
					arcId++;
					return true;
				case R.id.imageViewLineState1:
					selLayout = lineToolsLayout;
					isLineSel = true;
					imgVwLine.setImageBitmap(AssetUtils
							.loadBitmapFromPath("t1_05_03"));
					break;
				case R.id.imageViewLineState2:
					selLayout = lineToolsLayout;
					isRaySel = true;
					imgVwLine.setImageBitmap(AssetUtils
							.loadBitmapFromPath("t1_05_04"));
					break;
				case R.id.imageViewLineState3:
					selLayout = lineToolsLayout;
					isDoubleRaySel = true;
					imgVwLine.setImageBitmap(AssetUtils
							.loadBitmapFromPath("t1_05_05"));
					break;
				case R.id.imageViewLabelA:
					insLetter = "A";
					break;
				case R.id.imageViewLabelB:
					insLetter = "B";
					break;
				case R.id.imageViewLabelC:
					insLetter = "C";
					break;
				case R.id.imageViewLabelD:
					insLetter = "D";
					break;
				case R.id.imageViewLabelO:
					insLetter = "O";
					break;
				case R.id.imageViewLabelX:
					insLetter = "X";
					break;
				case R.id.imageViewLabelY:
					insLetter = "Y";
					break;
				case R.id.imageViewLabelZ:
					insLetter = "Z";
					break;
				default:
					// Unknown ids leave both insLetter and selLayout null, so they return before
					// the null layout could be animated.
					return true;
				}
				// A letter tap inserts a label and keeps its submenu open; a tool tap hides the
				// submenu it came from.
				if (insLetter != null)
					insertLabel(insLetter);
				else
					AnimResourceUtil.transFadeView(selLayout, 1f, 0f, 0, 0,
							-selLayout.getWidth(), 0, 200, 0, false);

			}
			return true;
		}
	}
}
