package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc12;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import com.lib.app.assets.AssetUtils;

/**
 * setAlpha needs API 11, which is why the NewApi lint check is suppressed here and onClick is
 * marked for API 11.
 */
@SuppressLint("NewApi")
public class CustomViewT2Sc12 extends RelativeLayout {

	/**
	 * Must be assigned before the dolphin image can be tapped, since the click handler uses it
	 * without a null check.
	 */
	public MyAnimationFinal animAccess;

	/**
	 * Each Handler binds to the looper of the thread that constructs this view, so the delayed
	 * runnables run on that thread.
	 */
	public Handler lefttabdolphinHandler = new Handler(),
			dolphinFULLHandler = new Handler();

	public Runnable lefttabdolphinThread, dolphinFULLThread;

	public TextView seaurchintxtGRAY, screenLOADtxt, close, dolphintxtGRAY, yeasttxtGRAY, paramoeciomtxtGRAY, dolphintxt, seaurchintxt, paramoeciomtxt, yeasttxt;
	
	public ImageView dolphin,yeast,seaurchin,paramoecium;
	public RelativeLayout toblurRIGHTlAYOUT,DOLPHINLayoutFULL,dolphinLayout,yeastLayout,seaurchinLayout,paramoeciumLayout;

	public View.OnClickListener dolphinClickListener = new View.OnClickListener() {

		@Override
		@TargetApi(11)
		public void onClick(View v) {
			
			AssetUtils.playSfxSound();
			
			DOLPHINLayoutFULL.setVisibility(VISIBLE);
			// Alpha starts at 0 so the fade below starts from fully transparent rather than
			// flashing the panel at full opacity.
			DOLPHINLayoutFULL.setAlpha(0);

			// All four images stop taking taps so a second tap cannot start another sequence on
			// top of this one.
			dolphin.setClickable(false);
			yeast.setClickable(false);
			seaurchin.setClickable(false);
			paramoecium.setClickable(false);

			animAccess.runAnimationFade(DOLPHINLayoutFULL, 0.0f, 1.0f, 100, 100);
			animAccess.ZoomInOutAnEXPAND(DOLPHINLayoutFULL, 0, 10, 0);

			toblurRIGHTlAYOUT.setVisibility(VISIBLE);
			
			checkyeastTxtActiveState();
			checkseaurchinTxtActiveState();
			checkpramoeciumTxtActiveState();
			checkdolphinTxtActiveState();
			
			// An active label shrinks its grey twin; otherwise the coloured label shrinks, the
			// grey one fades out, and the label stops taking input.
			if(checkdolphinTxtActiveState()==true){
				StringBuilder builder = ViewHelper.newBuilderWithString("");
				ViewHelper.appendViewSummary(CustomViewT2Sc12.this, builder);
				animAccess.ZoomtoSmallAnimation(dolphin, 500);
				animAccess.ZoomtoSmallAnimation(dolphintxtGRAY, 500);
				
			}else{
				StringBuilder builder = ViewHelper.newBuilderWithString("");
				ViewHelper.appendViewSummary(CustomViewT2Sc12.this, builder);
				animAccess.ZoomtoSmallAnimation(dolphin, 500);
				animAccess.ZoomtoSmallAnimation(dolphintxt, 500);
				animAccess.runAnimationFade(dolphintxtGRAY, 1.0f, 0.0f, 500, 100);

				dolphintxt.setClickable(false);
				dolphintxt.setEnabled(false);
			}
			
			if(checkyeastTxtActiveState()==true){
				StringBuilder builder = ViewHelper.newBuilderWithString("");
				ViewHelper.appendViewSummary(CustomViewT2Sc12.this, builder);
				animAccess.ZoomtoSmallAnimation(yeast, 500);
				animAccess.ZoomtoSmallAnimation(yeasttxtGRAY, 500);
			}else{
				StringBuilder builder = ViewHelper.newBuilderWithString("");
				ViewHelper.appendViewSummary(CustomViewT2Sc12.this, builder);
				animAccess.ZoomtoSmallAnimation(yeast, 500);
				animAccess.ZoomtoSmallAnimation(yeasttxt, 500);
				animAccess.runAnimationFade(yeasttxtGRAY, 1.0f, 0.0f, 500, 100);

				yeasttxt.setEnabled(false);
				yeasttxt.setClickable(false);
			}
			
			if(checkseaurchinTxtActiveState()==true){
				StringBuilder builder = ViewHelper.newBuilderWithString("");
				ViewHelper.appendViewSummary(CustomViewT2Sc12.this, builder);
				animAccess.ZoomtoSmallAnimation(seaurchin, 500);
				animAccess.ZoomtoSmallAnimation(seaurchintxtGRAY, 500);

			}else{
				StringBuilder builder = ViewHelper.newBuilderWithString("");
				ViewHelper.appendViewSummary(CustomViewT2Sc12.this, builder);
				animAccess.ZoomtoSmallAnimation(seaurchin, 500);
				animAccess.ZoomtoSmallAnimation(seaurchintxt, 500);
				animAccess.runAnimationFade(seaurchintxtGRAY, 1.0f, 0.0f, 500, 100);

				seaurchintxt.setEnabled(false);
				seaurchintxt.setClickable(false);

			}
			
			if(checkpramoeciumTxtActiveState()==true){
				StringBuilder builder = ViewHelper.newBuilderWithString("");
				ViewHelper.appendViewSummary(CustomViewT2Sc12.this, builder);
				animAccess.ZoomtoSmallAnimation(paramoecium, 500);
				animAccess.ZoomtoSmallAnimation(paramoeciomtxtGRAY, 500);
				
			}else if(checkpramoeciumTxtActiveState()!=true){
				StringBuilder builder = ViewHelper.newBuilderWithString("");
				ViewHelper.appendViewSummary(CustomViewT2Sc12.this, builder);
				animAccess.ZoomtoSmallAnimation(paramoecium, 500);
				animAccess.ZoomtoSmallAnimation(paramoeciomtxt, 500);
				animAccess.runAnimationFade(paramoeciomtxtGRAY, 1.0f, 0.0f, 500, 100);
				
				paramoeciomtxt.setClickable(false);
				paramoeciomtxt.setEnabled(false);
			}
			// Taps on the full panel stay off until dolphinFULLThread puts the listener back.
			DOLPHINLayoutFULL.setOnClickListener(null);
			
			if(screenLOADtxt.getVisibility()==VISIBLE){
				screenLOADtxt.setVisibility(GONE);
			}
			// Each loop step resets a child's alpha and returns the next index
			for (int i = 0;i < dolphinLayout.getChildCount();i = ViewHelper.setChildAlpha(dolphinLayout, i, 0.0f, i, 1)) {
				dolphinLayout.getChildAt(i).clearAnimation();
				dolphinLayout.setVisibility(VISIBLE);
			}
			
			for (int i = 0;i < yeastLayout.getChildCount();i = ViewHelper.setChildAlpha(yeastLayout, i, 0.0f, i, 1)) {
				dolphinLayout.getChildAt(i).clearAnimation();
				yeastLayout.setVisibility(VISIBLE);
			}
			
			for (int i = 0;i < paramoeciumLayout.getChildCount();i = ViewHelper.setChildAlpha(paramoeciumLayout, i, 0.0f, i, 1)) {
			
				yeastLayout.setVisibility(VISIBLE);
			}
			
			for (int i = 0;i < seaurchinLayout.getChildCount();i = ViewHelper.setChildAlpha(seaurchinLayout, i, 0.0f, i, 1)) {
				dolphinLayout.getChildAt(i).clearAnimation();
				yeastLayout.setVisibility(VISIBLE);		
			}

			lefttabdolphinThread = new Runnable() {

				@Override
				public void run() {
					// Reads children 0 to 17, so dolphinLayout needs at least 18 children. Each
					// fade and zoom call takes a duration, then a delay in ms after this runnable
					// runs; each translate call takes axis, start and end dp, duration, then
					// delay. Children appear in pairs about one second apart, from 1000 to 9000
					// ms.
					runAnimationFade(dolphinLayout.getChildAt(10), 100, 500);
					runAnimationTransLate(dolphinLayout.getChildAt(10), "X", AssetUtils.getDpAsPixelX(500), AssetUtils.getDpAsPixelX(225), 500, 500);
					runAnimationFade(dolphinLayout.getChildAt(11), 100, 500);
					runAnimationTransLate(dolphinLayout.getChildAt(11), "X", AssetUtils.getDpAsPixelX(200), AssetUtils.getDpAsPixelX(265), 500, 500);
					runAnimationFade(dolphinLayout.getChildAt(0), 1000, 1000);
					ZoomInOutAnimation(dolphinLayout.getChildAt(0), 1000);
					runAnimationFade(dolphinLayout.getChildAt(9), 1000, 1000);
					ZoomInOutAnimation(dolphinLayout.getChildAt(9), 1000);
					runAnimationFade(dolphinLayout.getChildAt(12), 1000, 2000);
					runAnimationTransLate(dolphinLayout.getChildAt(12), "X", AssetUtils.getDpAsPixelX(80), AssetUtils.getDpAsPixelX(100), 500, 2000);
					runAnimationFade(dolphinLayout.getChildAt(17), 1000, 2000);
					runAnimationTransLate(dolphinLayout.getChildAt(17), "X", AssetUtils.getDpAsPixelX(490), AssetUtils.getDpAsPixelX(470), 500, 2000);
					runAnimationFade(dolphinLayout.getChildAt(1), 1000, 3000);
					runAnimationFade(dolphinLayout.getChildAt(8), 1000, 3000);
					runAnimationFade(dolphinLayout.getChildAt(2), 1000, 4000);
					ZoomInOutAnimation(dolphinLayout.getChildAt(2), 4000);
					runAnimationFade(dolphinLayout.getChildAt(7), 1000, 4000);
					ZoomInOutAnimation(dolphinLayout.getChildAt(7), 4000);
					runAnimationFade(dolphinLayout.getChildAt(13), 1000, 5000);
					runAnimationTransLate(dolphinLayout.getChildAt(13), "X", AssetUtils.getDpAsPixelX(80), AssetUtils.getDpAsPixelX(100), 500, 5000);
					runAnimationFade(dolphinLayout.getChildAt(16), 1000, 5000);
					runAnimationTransLate(dolphinLayout.getChildAt(16), "X", AssetUtils.getDpAsPixelX(470), AssetUtils.getDpAsPixelX(450), 500, 5000);
					runAnimationFade(dolphinLayout.getChildAt(3), 1000, 6000);
					runAnimationFade(dolphinLayout.getChildAt(6), 1000, 6000);
					runAnimationFade(dolphinLayout.getChildAt(4), 1000, 7000);
					ZoomInOutAnimation(dolphinLayout.getChildAt(4), 7000);
					runAnimationFade(dolphinLayout.getChildAt(14), 1000, 8000);
					runAnimationTransLate(dolphinLayout.getChildAt(14), "Y", AssetUtils.getDpAsPixelX(500), AssetUtils.getDpAsPixelX(480), 500, 8000);
					runAnimationFade(dolphinLayout.getChildAt(5), 1000, 9000);
					runAnimationTransLate(dolphinLayout.getChildAt(5), "Y", AssetUtils.getDpAsPixelX(320), AssetUtils.getDpAsPixelX(330), 500, 9000);
					runAnimationFade(dolphinLayout.getChildAt(15), 1000, 9000);
					runAnimationTransLate(dolphinLayout.getChildAt(15), "Y", AssetUtils.getDpAsPixelX(325), AssetUtils.getDpAsPixelX(335), 500, 9000);

					// The close control comes last, starting 9500 ms into the sequence.
					animAccess.runAnimationFade(close, 0.0f, 1.0f, 500, 9500);
					runAnimationTransLate(close, "X", AssetUtils.getDpAsPixelX(580), AssetUtils.getDpAsPixelX(540), 1000, 9500);
				}
			};
			// The sequence starts 2000 ms after the tap, so every delay above is measured from
			// that point.
			lefttabdolphinHandler.postDelayed(lefttabdolphinThread, 2000);
			
			dolphinFULLThread = new Runnable() {

				@Override
				public void run() {

					DOLPHINLayoutFULL.setOnClickListener(DOLPHINLayoutFULLClickListener);
				}
			};
			// The close slide finishes about 2000 + 9500 + 1000 = 12500 ms after the tap, so panel
			// taps come back roughly one second after close is in place.
			dolphinFULLHandler.postDelayed(dolphinFULLThread, 13500);

		}
	};
}
