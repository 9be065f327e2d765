package com.bradenor.dalbetro.interaction.g09.s01.l11.t01.sc08;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.quiz.assessment.DisposableRelativeLayout;
import app.lib.core.utils.AssetUtils;
import app.ui.draw.DrawUtils;
import app.store.AppUtils;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewActivityL11 extends DisposableRelativeLayout
{

	public Context ctx;
	public DrawUtils mathUtilObj;

	public RelativeLayout canvasLayout,instLayout,rCanvasLayout;
	public RelativeLayout feedbackLayout;
	public RelativeLayout showAnsLayout;
	public RelativeLayout sidePanel;
	public LinearLayout sideMenuLayout;

	public ImageView imgVwHelpIcon, imgVwHelpContent, imgVwSubmit, imgVwCloseAns;
	public ImageView imgVwPencil,imgVwREraser, imgVwRPencil,imgVwRRefresh;
	public ImageView imgVwSideMenu;

	public LinearLayout labelLayout;
	public LinearLayout arrowLabelLayout;

	public TextView txtVwHelp, txtVwTryAgain, txtVwAnsMethod1, txtVwAnsMethod2, txtVwShowAnsA, txtVwShowAns, txtVwReset;
	public LinearLayout feedbackPopup, closeInstLayout, lineToolsLayout, arcToolsLayout;

	public int toolBarColor, btnPressColor, toolHlColor;
	public int selViewId;
	public int selToolId;
	public int arcState;

	public SparseArray<String> labelTextMap;

	public boolean isCompassSel;
	public boolean isProtectorSel;
	public boolean isSelectionMode, isRPencil;

	class ToolsTouchListener implements View.OnTouchListener
	{
		public ToolsTouchListener()
		{

		}

		@Override
		public boolean onTouch(View v, MotionEvent event) 
		{
			// press: show the pressed state of the touched control
			if(event.getAction() == MotionEvent.ACTION_DOWN)
			{
				// In selection mode, pressing delete or label leaves the toolbar as it is, so the
				// select highlight stays on while the selected view is acted on.
				if(isSelectionMode && (v.getId()==R.id.imageViewDelete || v.getId()==R.id.imageViewLabel))
				{
					// do nothing
				}
				else
				{
					resetToolBar(v);
				}
				
				switch (v.getId()) 
				{
					case R.id.closeInstLayout:
						mathUtilObj.setRoundedBackground(closeInstLayout,Color.parseColor("#1565C0"),4);
					break;

					// These containers take the press but get no pressed look; this keeps them out
					// of the default background colour.
					case R.id.feedbackLayout:
					case R.id.instructionLayout:
					case R.id.sidePanel:
					break;

					case R.id.imageViewCloseAns:
						imgVwCloseAns.setImageBitmap(AssetUtils.loadBitmapFromPath("t1_03_43a"));
					break;

					case R.id.imageViewREraser:
						imgVwREraser.setImageBitmap(AssetUtils.loadBitmapFromPath("t1_05_24"));
					break;
					case R.id.imageViewRPencil:
						imgVwRPencil.setImageBitmap(AssetUtils.loadBitmapFromPath("t1_05_22"));
					break;
					case R.id.imageViewRRefresh:
						imgVwRRefresh.setImageBitmap(AssetUtils.loadBitmapFromPath("t1_05_26"));
					break;

					// MENU PANEL
					case R.id.imageViewSideMenu:
						imgVwSideMenu.setImageBitmap(AssetUtils.loadBitmapFromPath("t1_05_35"));
					break;

					// SUBMIT LAYOUT
					case R.id.imageViewSubmit:
						imgVwSubmit.setImageBitmap(AssetUtils.loadBitmapFromPath("t1_03_56a"));
					break;

					case R.id.textViewAnsMethod1:
						// The thicker border (2) marks the chosen method; the other gets 1.
						mathUtilObj.setRoundedBorder(txtVwAnsMethod1,0,Color.parseColor("#42A5F5"),2,16);
						mathUtilObj.setRoundedBorder(txtVwAnsMethod2,0,Color.parseColor("#42A5F5"),1,16);
					break;

					case R.id.textViewAnsMethod2:
						mathUtilObj.setRoundedBorder(txtVwAnsMethod1,0,Color.parseColor("#42A5F5"),1,16);
						mathUtilObj.setRoundedBorder(txtVwAnsMethod2,0,Color.parseColor("#42A5F5"),2,16);
					break;

					case R.id.textViewReset:
						mathUtilObj.setRoundedBorder(txtVwReset,0,Color.parseColor("#42A5F5"),2,16);
					break;

					case R.id.textViewShowAns:
						mathUtilObj.setRoundedBorder(txtVwShowAns,0,Color.parseColor("#42A5F5"),2,16);
					break;

					case R.id.textViewShowAnsA:
						txtVwShowAnsA.setBackground(new BitmapDrawable(ctx.getResources(),AssetUtils.loadBitmapFromPath("t1_03_42")));
					break;

					case R.id.textViewTryAgain:
						txtVwTryAgain.setBackground(new BitmapDrawable(ctx.getResources(),AssetUtils.loadBitmapFromPath("t1_03_40")));
					break;

					// Tool icons without their own pressed image get the flat press colour.
					default:
						v.setBackgroundColor(btnPressColor);
					break;
				}
				// Returning true on ACTION_DOWN claims the gesture, so this listener also receives
				// the matching ACTION_UP.
				return true;

			}
			// release: perform the action of the touched control
			else if(event.getAction() == MotionEvent.ACTION_UP)
			{
				switch(v.getId()) 
				{
					case R.id.imageViewSelect:
						v.setBackgroundColor(toolHlColor);

						isSelectionMode = true;
						
						displayInterVertexLogs();
						selToolId = 0;
					break;

					case R.id.imageViewLine:
						// Visibility is read before expandCollapseSubMenu runs, so the highlight
						// and selToolId come from the state before the call. 0 is View.VISIBLE.
						v.setBackgroundColor((lineToolsLayout.getVisibility()==0)?toolBarColor:toolHlColor);

						// selToolId codes: 0 select, 1 line, 2 label, 3 compass, 4 protector, -1
						// none.
						selToolId = (lineToolsLayout.getVisibility()!=0) ? 1 : -1; // toggle state
						expandCollapseSubMenu(lineToolsLayout);
					break;

					case R.id.imageViewLabel:
						boolean showLabelLayout = ((labelLayout.getVisibility()==0)||(arrowLabelLayout.getVisibility()==0));
						
						v.setBackgroundColor(showLabelLayout?toolBarColor:toolHlColor);

						selToolId = (!showLabelLayout) ? 2 : -1; // toggle state
						// Ids of 4001 and above get the arrow label layout; lower ids get the
						// plain label layout.
						LinearLayout layout2Sel = (selViewId>=4001) ? arrowLabelLayout : labelLayout;
						expandCollapseSubMenu(layout2Sel);
					break;


					case R.id.imageViewCompass:
						v.setBackgroundColor((arcToolsLayout.getVisibility()==0)?toolBarColor:toolHlColor);
						selToolId = (arcToolsLayout.getVisibility()!=0)? 3 : -1; // toggle state
						expandCollapseSubMenu(arcToolsLayout);
						// Unlike the lines above, this check runs after expandCollapseSubMenu, so
						// it sees the new state. 4 below is View.INVISIBLE.
						if(arcToolsLayout.getVisibility()==0 && arcState==0)
						{
							isCompassSel = true;	// compass selected
							
							if(imgVwPencil.getVisibility()!=0)
								initCompass(true,true);
						}
						else if(arcToolsLayout.getVisibility()==4) 
						{
							isCompassSel = false;
							initCompass(false,true);
						}
					break;


					case R.id.imageViewProtector:
						// The protector has no submenu, so its on/off state lives in
						// isProtectorSel rather than in a layout's visibility.
						isProtectorSel = !isProtectorSel;
						v.setBackgroundColor(isProtectorSel?toolHlColor:toolBarColor);
						selToolId = (isProtectorSel)? 4 : -1; // toggle state

						if(isProtectorSel)
							initProtector(true,true);
						else
							initProtector(false,true);
					break;

					case R.id.imageViewDelete:
						v.setBackgroundColor(toolBarColor);
						deleteView();
						// Runs after deleteView so the tools reflect what is left on the canvas.
						enableDisableTools();
					break;


					case R.id.imageViewConstMode:
						switchModeEffect(false);
					break;

					// ROUGH PLAY -- FUNCTIONS
					case R.id.imageViewRoughMode:
						switchModeEffect(true);
					break;

					case R.id.imageViewREraser:
						isRPencil=false;
						// Choosing the eraser sets the pencil back to its unpressed image; the
						// pencil case below does the same for the eraser.
						imgVwRPencil.setImageBitmap(AssetUtils.loadBitmapFromPath("t1_05_21"));
					break;

					case R.id.imageViewRPencil:
						isRPencil=true;
						imgVwREraser.setImageBitmap(AssetUtils.loadBitmapFromPath("t1_05_23"));
					break;

					case R.id.imageViewRRefresh:
						rCanvasLayout.removeAllViews();
						imgVwRRefresh.setImageBitmap(AssetUtils.loadBitmapFromPath("t1_05_25"));
					break;

					// MENU PANEL
					case R.id.imageViewSideMenu:

						boolean isVisible = (sidePanel.getVisibility()==0);
						imgVwSideMenu.setImageBitmap(AssetUtils.loadBitmapFromPath("t1_05_32"));

						// The side panel animates closed or open depending on its visibility
						// before the tap.
						if(isVisible)
						{
							rotateAnim(imgVwSideMenu, 180,0,300);
							AppUtils.animateAlpha(sidePanel, 1, 0, 1, 300);
							AppUtils.animateAlpha(findViewById(R.id.sidePanelBg), 1, 0, 300, 0);
							AppUtils.animateAlphaTranslate(sideMenuLayout,1, 0, 0, 0, 160, 0, 300, 0,false );
						}
						else
						{
							rotateAnim(imgVwSideMenu, 0,180,300);
							AppUtils.animateAlpha(sidePanel, 0, 1, 1, 0);
							AppUtils.animateAlpha(findViewById(R.id.sidePanelBg), 0, 1, 300, 0);
							AppUtils.animateAlphaTranslate(sideMenuLayout,0, 1, 160, 0, 0, 0, 300, 0,false );
						}
					break;

					// SUBMIT LAYOUT
					case R.id.imageViewSubmit:
						imgVwSubmit.setImageBitmap(AssetUtils.loadBitmapFromPath("t1_03_56"));
						// Submit needs "A", "B" and "C" each among the label values; otherwise
						// dispDialogBox(false) runs instead of submitShape.
						if(labelTextMap.indexOfValue("A")==-1 || labelTextMap.indexOfValue("B")==-1 || labelTextMap.indexOfValue("C")==-1)
							dispDialogBox(false);
						else
							submitShape();
					break;

					case R.id.feedbackLayout:
					case R.id.textViewTryAgain:
						// Tapping outside the popup only closes the feedback; Try Again also
						// resets the values and the screen.
						if(v.getId()==R.id.textViewTryAgain)
						{
							initValues();
							initScreen(false);
						}

						resetToolBar(null);
						
						// The fade runs only if the feedback is showing, so a hidden layout is not
						// animated again.
						if (feedbackLayout.getVisibility()==0)
						{
							AppUtils.animateAlpha(feedbackLayout, 1, 0, 300, 0);
							AppUtils.animateAlphaTranslate(feedbackPopup, 1, 0, 0, 0, 0, 60, 200, 0,false );
						}

						txtVwTryAgain.setEnabled(false);
						txtVwTryAgain.setBackground(new BitmapDrawable(ctx.getResources(),AssetUtils.loadBitmapFromPath("t1_03_39")));
					break;

					case R.id.textViewShowAnsA:
						AppUtils.animateAlpha(feedbackLayout, 1, 0, 200, 200);
						AppUtils.animateAlphaTranslate(feedbackPopup, 1, 0, 0, 0, 0, 60, 200, 0,false );
						txtVwShowAnsA.setBackground(new BitmapDrawable(ctx.getResources(),AssetUtils.loadBitmapFromPath("t1_03_41")));
					// There is no break above, so a touch on textViewShowAnsA also runs every
					// show-answer step below, after first fading out the feedback popup.
					case R.id.textViewShowAns:
						mathUtilObj.setRoundedBorder(txtVwShowAns,0,Color.parseColor("#42A5F5"),1,16);
						AppUtils.animateAlphaTranslate(showAnsLayout, 0,1,  0,540, 0, 0, 500, 200, false);
						imgVwCloseAns.setEnabled(true);
						generateShowAnsUI(true);
						(findViewById(R.id.scrollView1)).setScrollY(0);
					break;

					case R.id.imageViewCloseAns:
						imgVwCloseAns.setImageBitmap(AssetUtils.loadBitmapFromPath("t1_03_43"));
						imgVwCloseAns.setEnabled(false);
						AppUtils.animateAlphaTranslate(showAnsLayout, 1,0,0,0, 0,540, 500, 0, false);
					break;

					case R.id.textViewAnsMethod1:
						// The current method's button is disabled so it cannot be chosen again.
						txtVwAnsMethod1.setEnabled(false);
						txtVwAnsMethod2.setEnabled(true);
						generateShowAnsUI(true);
					break;

					case R.id.textViewAnsMethod2:
						txtVwAnsMethod1.setEnabled(true);
						txtVwAnsMethod2.setEnabled(false);
						generateShowAnsUI(false);
					break;

					case R.id.textViewHelp:
						AppUtils.animateScale(instLayout, 480, 270, 0, 1, 200);
						txtVwHelp.setBackgroundColor(Color.TRANSPARENT);
						txtVwHelp.setEnabled(false);

						closeInstLayout.setEnabled(true);

						// 4 is View.INVISIBLE and 0 below is View.VISIBLE, so the help content is
						// swapped for the instruction image.
						imgVwHelpIcon.setVisibility(4);
						imgVwHelpContent.setVisibility(4);

						findViewById(R.id.imageViewHelpInst).setVisibility(0);
					break;
					

					case R.id.closeInstLayout:
						mathUtilObj.setRoundedBackground(closeInstLayout,Color.parseColor("#1976D2"),4);
						AppUtils.animateScale(instLayout, 480, 270, 1, 0, 200);

						closeInstLayout.setEnabled(false);
						txtVwHelp.setEnabled(true);
					break;

					case R.id.textViewReset:
						mathUtilObj.setRoundedBorder(txtVwReset,0,Color.parseColor("#42A5F5"),1,16);

						// The reset dialog appears only when something has been drawn.
						if(canvasLayout.getChildCount()>0)
						{
							dispDialogBox(true);
						}
					break;

				}
				return true;
			}
			
			// Every other action, such as ACTION_MOVE, is consumed too, so no click handler on
			// these views ever fires.
			return true;
		}

	}

}
