package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc12;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import core.lib.app.assets.AssetUtils;

@SuppressLint("NewApi")
public class CustomViewT2Sc12 extends RelativeLayout {

	public RelativeLayout toblurRIGHTlAYOUT;
	public TextView screenLOADtxt;
	public TextView close;
	public TextView yeasttxt,dolphintxt,paramoeciomtxt,seaurchintxt;
	public TextView yeasttxtGRAY,dolphintxtGRAY,paramoeciomtxtGRAY,seaurchintxtGRAY;
	public RelativeLayout YEASTLayoutFULL,yeastLayout;
	public ImageView yeast,dolphin,seaurchin,paramoecium;
	public Runnable lefttabyeastThread,yeastFULLThread;
	public Handler lefttabyeastHandler=new Handler(),yeastFULLHandler=new Handler();
	
	public MyAnimationFinal animAccess;
	
	public OnClickListener yeastClickListener = new OnClickListener() {

		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		@Override
		public void onClick(View v) {


			AssetUtils.playSfxSound();

			if(screenLOADtxt.getVisibility()==View.VISIBLE){
				screenLOADtxt.setVisibility(View.GONE);
			}
			
			
			// the step also sets the alpha of child i to 0
			for(int i=0;i<yeastLayout.getChildCount();i=ViewHelper.setChildAlphaAndStep(yeastLayout, i, 0.0f, i, 1))
			{
				// The step sets each child's alpha to 0 before the timed reveal. If yeastLayout
				// has no children, the body never runs and the layout is not made visible.
				yeastLayout.setVisibility(View.VISIBLE);
			}


			toblurRIGHTlAYOUT.setVisibility(View.VISIBLE);

			// All four images stop taking clicks while the panel is open. Each click builds new
			// runnables and posts them again, and the fields keep only the newest ones.
			yeast.setClickable(false);
			dolphin.setClickable(false);
			seaurchin.setClickable(false);
			paramoecium.setClickable(false);
			YEASTLayoutFULL.setVisibility(View.VISIBLE);
			// Alpha is set to 0 before the fade so the panel does not flash at full opacity on its
			// first frame.
			YEASTLayoutFULL.setAlpha(0.0f);

			animAccess.runAnimationFade(YEASTLayoutFULL, (float) 0.0f, (float) 1.0f, 100, 100);
			animAccess.ZoomInOutAnEXPAND(YEASTLayoutFULL, 0, 10, 0);

			////TO lock other 3 Text...
			
			checkyeastTxtActiveState();
			checkseaurchinTxtActiveState();
			checkpramoeciumTxtActiveState();
			checkyeastTxtActiveState();
			
			
			// Active text shrinks its grey copy. Otherwise the normal text shrinks, the grey copy
			// fades out, and the text is disabled so it cannot be tapped again.
			if(checkyeastTxtActiveState())
			{

				StringBuilder builder = ViewHelper.newBuilder("");
				ViewHelper.appendViewInfo(CustomViewT2Sc12.this, builder);
				animAccess.ZoomtoSmallAnimation(yeast, 500);
				animAccess.ZoomtoSmallAnimation(yeasttxtGRAY, 500);
			}
			else
			{				
				StringBuilder builder = ViewHelper.newBuilder("");
				ViewHelper.appendViewInfo(CustomViewT2Sc12.this, builder);
				animAccess.ZoomtoSmallAnimation(yeast, 500);
				animAccess.ZoomtoSmallAnimation(yeasttxt, 500);
				animAccess.runAnimationFade(yeasttxtGRAY, (float) 1.0f, (float) 0.0f, 500, 100);
				yeasttxt.setEnabled(false);
				yeasttxt.setClickable(false);
			}


			if(checkdolphinTxtActiveState())
			{

				StringBuilder builder = ViewHelper.newBuilder("");
				ViewHelper.appendViewInfo(CustomViewT2Sc12.this, builder);
				animAccess.ZoomtoSmallAnimation(dolphin, 500);
				animAccess.ZoomtoSmallAnimation(dolphintxtGRAY, 500);
			}
			else
			{				
				StringBuilder builder = ViewHelper.newBuilder("");
				ViewHelper.appendViewInfo(CustomViewT2Sc12.this, builder);
				animAccess.ZoomtoSmallAnimation(dolphin, 500);
				animAccess.ZoomtoSmallAnimation(dolphintxt, 500);
				animAccess.runAnimationFade(dolphintxtGRAY, (float) 1.0f, (float) 0.0f, 500, 100);
				dolphintxt.setClickable(false);
				dolphintxt.setEnabled(false);
			}

			if(checkseaurchinTxtActiveState())
			{

				StringBuilder builder = ViewHelper.newBuilder("");
				ViewHelper.appendViewInfo(CustomViewT2Sc12.this, builder);
				animAccess.ZoomtoSmallAnimation(seaurchin, 500);
				animAccess.ZoomtoSmallAnimation(seaurchintxtGRAY, 500);
			}
			else
			{				
				StringBuilder builder = ViewHelper.newBuilder("");
				ViewHelper.appendViewInfo(CustomViewT2Sc12.this, builder);
				animAccess.ZoomtoSmallAnimation(seaurchin, 500);
				animAccess.ZoomtoSmallAnimation(seaurchintxt, 500);
				animAccess.runAnimationFade(seaurchintxtGRAY, (float) 1.0f, (float) 0.0f, 500, 100);
				seaurchintxt.setEnabled(false);
				seaurchintxt.setClickable(false);
			}


			if(checkpramoeciumTxtActiveState())
			{
				StringBuilder builder = ViewHelper.newBuilder("");
				ViewHelper.appendViewInfo(CustomViewT2Sc12.this, builder);
				animAccess.ZoomtoSmallAnimation(paramoecium, 500);
				animAccess.ZoomtoSmallAnimation(paramoeciomtxtGRAY, 500);
			}
			else if(!checkpramoeciumTxtActiveState())
			{				
				StringBuilder builder = ViewHelper.newBuilder("");
				ViewHelper.appendViewInfo(CustomViewT2Sc12.this, builder);
				animAccess.ZoomtoSmallAnimation(paramoecium, 500);
				animAccess.ZoomtoSmallAnimation(paramoeciomtxt, 500);
				animAccess.runAnimationFade(paramoeciomtxtGRAY, (float) 1.0f, (float) 0.0f, 500, 100);
				paramoeciomtxt.setClickable(false);
				paramoeciomtxt.setEnabled(false);
			}


			// The panel's click listener is only attached 9000 ms after the click. Taps on
			// YEASTLayoutFULL do nothing until the reveal posted at 2000 ms has had time to run
			// its offsets, which reach 6200 ms.
			yeastFULLThread=new Runnable() {

				@Override
				public void run() {

					YEASTLayoutFULL.setOnClickListener(YEASTLayoutFULLClickListener);
				}
			};yeastFULLHandler.postDelayed(yeastFULLThread, 9000);

			lefttabyeastThread=new Runnable() {

				public void run() {
					
					// yeastLayout must have at least 9 children. getChildAt returns null for a
					// missing index. Children 7 and 8 slide in first, then 6 down to 0 appear at
					// 1000 ms steps; 2 and 1 share the 5000 ms offset.
					runAnimationFade(yeastLayout.getChildAt(7), 100, 500);
					runAnimationTransLate(yeastLayout.getChildAt(7),"X",AssetUtils.getDpAsPixelX(500), AssetUtils.getDpAsPixelX(240), 500, 500);

					runAnimationFade(yeastLayout.getChildAt(8), 100, 500);
					runAnimationTransLate(yeastLayout.getChildAt(8),"X",AssetUtils.getDpAsPixelX(200), AssetUtils.getDpAsPixelX(290), 500, 500);

					runAnimationFade(yeastLayout.getChildAt(6), 1000, 1000);
					ZoomInOutAnimation(yeastLayout.getChildAt(6), 1000);
					
					runAnimationFade(yeastLayout.getChildAt(5), 1000, 2000);

					runAnimationFade(yeastLayout.getChildAt(4), 1000, 3000);
					ZoomInOutAnimation(yeastLayout.getChildAt(4), 3000);

					runAnimationFade(yeastLayout.getChildAt(3), 1000, 4000);

					runAnimationFade(yeastLayout.getChildAt(2), 1000, 5000);
					ZoomInOutAnimation(yeastLayout.getChildAt(2), 5000);

					runAnimationFade(yeastLayout.getChildAt(1), 1000, 5000);
					runAnimationFade(yeastLayout.getChildAt(0), 1000, 6000);
					ZoomInOutAnimation(yeastLayout.getChildAt(0), 6000);
					
					// The close control fades and slides in last, after child 0.
					animAccess.runAnimationFade(close, (float) 0.0f, (float) 1.0f, 500, 6200);
					runAnimationTransLate(close,"X",AssetUtils.getDpAsPixelX(580), AssetUtils.getDpAsPixelX(540), 1000, 6200);
				}
			};
			lefttabyeastHandler.postDelayed(lefttabyeastThread, 2000);
		}

	};
}
