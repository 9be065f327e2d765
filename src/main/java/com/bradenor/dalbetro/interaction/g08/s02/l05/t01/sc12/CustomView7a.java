/*
 * Shows the same four-panel layout as a highlight sequence: the panels stay at their layout
 * positions at half opacity and brighten to full one by one, while only the heading slides down
 * from above. Bitmaps come from ResourceUtil, audio starts through playAssociatedComponents(0),
 * and a ResourceUtil screen-destroy listener disposes the views and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l05.t01.sc12;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView7a extends DisposableRelativeLayout {

	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	
	public TextView proceesingTxtVw;

	public static String audioFileIds[] = {"cbse_g08_s02_l05_t01_7"};
	
	public RelativeLayout electricityREL,iron_SteelREL,cementREl,plant_fertREl;
	public ImageView electricityImgVw,ironNSteelImgVw,cementImgVw,fertilizerImgVw;
	
	public CustomView7a(Context context){
		super(context);
		inflator = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer = (RelativeLayout)inflator.inflate(R.layout.cbse_g08_s02_l05_t01_sc07, null);
		addView(rootcontainer);
		
		proceesingTxtVw = (TextView)rootcontainer.findViewById(R.id.tvprocess111CNPsc07);	
		
		electricityREL = (RelativeLayout)rootcontainer.findViewById(R.id.relElectricitygenCNPsc07);
		iron_SteelREL = (RelativeLayout)rootcontainer.findViewById(R.id.relIronandsteelCNPsc07);
		cementREl = (RelativeLayout)rootcontainer.findViewById(R.id.relcementmanufacturingCNPsc07);
		plant_fertREl = (RelativeLayout)rootcontainer.findViewById(R.id.relPlantFertilizerCNPsc07);
		
		electricityImgVw = (ImageView)rootcontainer.findViewById(R.id.ivElectricitygenCNPsc07);
		ironNSteelImgVw = (ImageView)rootcontainer.findViewById(R.id.ivIronandsteelCNPsc07);
		cementImgVw = (ImageView)rootcontainer.findViewById(R.id.ivcementmanufacturingCNPsc07);
		fertilizerImgVw = (ImageView)rootcontainer.findViewById(R.id.ivPlantFertilizerCNPsc07);
		
		
		electricityImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_01"));
		ironNSteelImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_03"));
		cementImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_02"));
		fertilizerImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_04"));
		
		// Half alpha dims every panel until its own fade starts, so the order of highlighting
		// stays visible.
		electricityREL.setAlpha(.50f);
		iron_SteelREL.setAlpha(.50f);
		cementREl.setAlpha(.50f);
		plant_fertREl.setAlpha(.50f);
		
		proceesingTxtVw.setY(ResourceUtil.getPixelsForDpX(-100));
		
		// The heading slides from getDpAsPixelX(-100) to getDpAsPixelX(0) between 1000 ms and 1500
		// ms.
		runAnimationTrans(proceesingTxtVw,"y",500,1000,ResourceUtil.getDpAsPixelX(-100),ResourceUtil.getDpAsPixelX(0));	
		// Each panel brightens from 0.5 to 1.0 over 500 ms: cement at 6000 ms, iron and steel at
		// 7000, electricity at 8000, fertilizer at 9500. Electricity, for example, is fully lit at
		// 8500 ms.
		runAnimationFade(electricityREL,0.5f,1.0f,500,8000);
		runAnimationFade(cementREl,0.5f,1.0f,500,6000);
		runAnimationFade(plant_fertREl,0.5f,1.0f,500,9500);
		runAnimationFade(iron_SteelREL,0.5f,1.0f,500,7000);
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
				
			}
		});
		ResourceUtil.forceGcAndNotify();
		playAssociatedComponents(0);
	}
	
	/**
	 * Plays audioFileIds[index]; the array holds one id, so any index other than 0 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static void setAudioHandler(int index){
		ResourceUtil.playAudio(audioFileIds[index]);
	}
	
	/**
	 * Acts only for index 0, which it forwards to setAudioHandler.
	 */
	public void playAssociatedComponents(int index)
	{
		if(index == 0){
			setAudioHandler(0);	
		}
	}
	
	
	/**
	 * Drives alpha through an ObjectAnimator inside an AnimatorSet that sets the duration and
	 * start delay in milliseconds and starts at once; no handle is returned.
	 */
	public void runAnimationFade(View target, float from_alpha,
			float to_alpha, int duration, int startDelay){
		ObjectAnimator fadeIn = ObjectAnimator.ofFloat(target, "alpha",
				from_alpha, to_alpha);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(fadeIn);
		animatorSet.setDuration(duration);
		animatorSet.setStartDelay(startDelay);
		animatorSet.start();
	}
	
	public void runAnimationTrans(View target, String animationType,
			int duration, final int startDelay, float startPos, float endPos){
		ObjectAnimator fadeIn = ObjectAnimator.ofFloat(target,
				animationType, startPos, endPos);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(fadeIn);
		animatorSet.setDuration(duration);
		animatorSet.setStartDelay(startDelay);
		animatorSet.start();
	}
}
