/*
 * Builds a screen that drops a heading and four image panels into place. It inflates a layout,
 * loads four PNGs, moves every animated view upward out of place, then schedules one slide per
 * view on a shared timeline counted from construction. Audio plays through
 * playAssociatedComponents(0), which maps index 0 to the only entry of audioFileIds. A
 * ResourceUtil screen-destroy listener runs disposeAll and releases the media player.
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

public class CustomView7 extends DisposableRelativeLayout{

	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	
	public TextView proceesingTxtVw;

	/**
	 * Audio ids are looked up by position. With one entry, only index 0 is valid, and any other
	 * index passed to setAudioHandler throws ArrayIndexOutOfBoundsException.
	 */
	public static String audioFileIds[] = {"cbse_g08_s02_l05_t01_7"};
	
	public RelativeLayout electricityREL,iron_SteelREL,cementREl,plant_fertREl;
	public ImageView electricityImgVw,ironNSteelImgVw,cementImgVw,fertilizerImgVw;
	
	public CustomView7(Context context){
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
		
		// Start positions are set before scheduling, so each view stays above its place while it
		// waits for its delay.
		proceesingTxtVw.setY(ResourceUtil.getPixelsForDpX(-100));
		electricityREL.setY(ResourceUtil.getPixelsForDpX(-800));
		iron_SteelREL.setY(ResourceUtil.getPixelsForDpX(-800));
		cementREl.setY(ResourceUtil.getPixelsForDpX(-8800));
		plant_fertREl.setY(ResourceUtil.getPixelsForDpX(-800));
		
		// Each slide lasts 500 ms. The heading moves at 1000 ms to 0, cement at 6000 ms and iron
		// and steel at 7000 ms to 70, then electricity at 8000 ms and fertilizer at 9300 ms to
		// 305, filling the upper row before the lower one.
		runAnimationTrans(proceesingTxtVw,"y",500,1000,ResourceUtil.getDpAsPixelX(-100),ResourceUtil.getDpAsPixelX(0));	
		runAnimationTrans(electricityREL,"y",500,8000,ResourceUtil.getDpAsPixelX(-800),ResourceUtil.getDpAsPixelX(305));	
		runAnimationTrans(cementREl,"y",500,6000,ResourceUtil.getDpAsPixelX(-800),ResourceUtil.getDpAsPixelX(70));	
		runAnimationTrans(plant_fertREl,"y",500,9300,ResourceUtil.getDpAsPixelX(-800),ResourceUtil.getDpAsPixelX(305));	
		runAnimationTrans(iron_SteelREL,"y",500,7000,ResourceUtil.getDpAsPixelX(-800),ResourceUtil.getDpAsPixelX(70));
		
		// Views are disposed and audio is released only when ResourceUtil signals that the screen
		// is destroyed.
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
	 * Static, so it reads the shared audioFileIds array and plays the id at index.
	 */
	public static void setAudioHandler(int index){
		ResourceUtil.playAudio(audioFileIds[index]);
	}
	
	/**
	 * Only index 0 does anything; any other value is ignored.
	 */
	public void playAssociatedComponents(int index)
	{
		if(index == 0){
			setAudioHandler(0);	
		}
	}
	
	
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
	
	/**
	 * Builds an ObjectAnimator for the named property and wraps it in an AnimatorSet that applies
	 * duration and startDelay in milliseconds, then starts it. Nothing keeps the set, so it cannot
	 * be cancelled from here later.
	 */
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
