/*
 * Builds one animated screen: it inflates a layout, fetches its views, gives them images, then
 * schedules a fixed timeline of fades and slides, plays a narration clip and registers cleanup for
 * when the screen is destroyed. All timing lives in the constructor as start delays in
 * milliseconds, counted from construction. The helper methods differ in kind: runAnimationFade and
 * runAnimationTransObj change real view properties through property animators, while
 * runAnimationFade1 and runAnimationTrans use view animations that only change how the view is
 * drawn.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t03.sc01;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewt3_02_a extends DisposableRelativeLayout{
	
	public LayoutInflater inflator;
	public RelativeLayout rootcontainer,PlantaeRel,popUpRel,popUpRel2;
	public ImageView plantaeImgVw,refbuttont3_02_a,arrowgrayt3_02_a,YesBodDonearrowwhitet3_02_a;
	public ImageView YesVascularDonewhitet3_02_a,YesProduceDonewhitet3_02_a,YesSeedDonewhitet3_02_a,
	OneDoneNumarrowgrayt3_02_a,TwoNumarrowgrayt3_02_a,YesdicotDonewhitet3_02_a,NoBodyarrowgrayt3_02_a,
	NoVasculararrowgrayt3_02_a,NoProducearrowgrayt3_02_a,NoSeedarrowgrayt3_02_a;
	/**
	 * The fields are filled once in the constructor from the inflated layout and are not
	 * reassigned in this class.
	 */
	public TextView bodyNoTxtVw,vascularNoTxtVw,produceNoTxtVw,seedNoTxtVw,numberNoTxtVw,dicotTxtvw,monocotTxtvw,
	featuresTxtvw,autoTxtvw,autoYellowTxtvw,mostlyTxtvw,mostlyYellowTxtvw,cellsTxtvw,cellsYellowTxtvw,plantaeTxtVw;
	
	public CustomViewt3_02_a(Context context) {
		super(context);
		
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent and then added explicitly, so the root's layout parameters are
		// not taken from this view.
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l07_t3_02_a,null);
		addView(rootcontainer);
		
		// The heading and its shadow get the same values and timing, so they move as one piece.
		ViewHelper.animateFloatAndShow(findViewById(R.id.heading),"translationY",new float[]{0,ResourceUtil.getDpAsPixelX(-100)},0,500,4000);
		ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow),"translationY",new float[]{0,ResourceUtil.getDpAsPixelX(-100)},0,500,4000);

		PlantaeRel =(RelativeLayout)rootcontainer.findViewById(R.id.relPlantaet3_02_a);
		popUpRel =(RelativeLayout)rootcontainer.findViewById(R.id.relpurple);
		popUpRel2 =(RelativeLayout)rootcontainer.findViewById(R.id.relpurplet3_02_a2);
		plantaeImgVw = (ImageView)rootcontainer.findViewById(R.id.ivplantaet3_02_a);
		plantaeTxtVw =(TextView)rootcontainer.findViewById(R.id.tvPlanta2t3_02_a);
		bodyNoTxtVw =(TextView)rootcontainer.findViewById(R.id.tvNotextbodyt3_02_a);
		vascularNoTxtVw =(TextView)rootcontainer.findViewById(R.id.tvNoTextVasculart3_02_a);
		produceNoTxtVw =(TextView)rootcontainer.findViewById(R.id.tvNoTextProducet3_02_a);
		seedNoTxtVw =(TextView)rootcontainer.findViewById(R.id.tvNoTextseedt3_02_a);
		numberNoTxtVw =(TextView)rootcontainer.findViewById(R.id.tvNoTextNumbert3_02_a);
		dicotTxtvw =(TextView)rootcontainer.findViewById(R.id.tvYes1TextNumbert3_02_a);
		monocotTxtvw =(TextView)rootcontainer.findViewById(R.id.tvYesTextNumbert3_02_a);
		featuresTxtvw =(TextView)rootcontainer.findViewById(R.id.tvFeatures2t3_02_a);
		autoTxtvw =(TextView)rootcontainer.findViewById(R.id.tvautotrophs2t3_02_a);
		autoYellowTxtvw =(TextView)rootcontainer.findViewById(R.id.tvyellow1t3_02_a);
		mostlyTxtvw =(TextView)rootcontainer.findViewById(R.id.tvmostly2t3_02_a);
		mostlyYellowTxtvw =(TextView)rootcontainer.findViewById(R.id.tvyellow2t3_02_a);
		cellsTxtvw =(TextView)rootcontainer.findViewById(R.id.tvcells2t3_02_a);
		cellsYellowTxtvw =(TextView)rootcontainer.findViewById(R.id.tvyellow3t3_02_a);
		refbuttont3_02_a = (ImageView)rootcontainer.findViewById(R.id.ivrefbuttont3_02_a);
		arrowgrayt3_02_a =(ImageView)rootcontainer.findViewById(R.id.ivarrowgrayt3_02_a);
		YesBodDonearrowwhitet3_02_a =(ImageView)rootcontainer.findViewById(R.id.ivYesBodDonearrowwhitet3_02_a);
		YesVascularDonewhitet3_02_a =(ImageView)rootcontainer.findViewById(R.id.ivYesVascularDonewhitet3_02_a);
		YesProduceDonewhitet3_02_a =(ImageView)rootcontainer.findViewById(R.id.ivYesProduceDonewhitet3_02_a);
		YesSeedDonewhitet3_02_a =(ImageView)rootcontainer.findViewById(R.id.ivYesSeedDonewhitet3_02_a);
		OneDoneNumarrowgrayt3_02_a =(ImageView)rootcontainer.findViewById(R.id.ivOneDoneNumarrowgrayt3_02_a);
		TwoNumarrowgrayt3_02_a =(ImageView)rootcontainer.findViewById(R.id.ivTwoNumarrowgrayt3_02_a);
		YesdicotDonewhitet3_02_a =(ImageView)rootcontainer.findViewById(R.id.ivYesdicotDonewhitet3_02_a);
		NoBodyarrowgrayt3_02_a =(ImageView)rootcontainer.findViewById(R.id.ivNoBodyarrowgrayt3_02_a);
		NoVasculararrowgrayt3_02_a =(ImageView)rootcontainer.findViewById(R.id.ivNoVasculararrowgrayt3_02_a);
		NoProducearrowgrayt3_02_a =(ImageView)rootcontainer.findViewById(R.id.ivNoProducearrowgrayt3_02_a);
		NoSeedarrowgrayt3_02_a =(ImageView)rootcontainer.findViewById(R.id.ivNoSeedarrowgrayt3_02_a);
		
		PlantaeRel.setBackground(ResourceUtil.createColorStateDrawable("#00796a","#00796a",5f));
		plantaeImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_a"));
		// Only two bitmaps are used across these arrows, b_01 and b_02, so a maintainer changing
		// an arrow's look should check which of the two it shares.
		arrowgrayt3_02_a.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_01"));
		YesBodDonearrowwhitet3_02_a.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_02"));
		YesVascularDonewhitet3_02_a.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_02"));
		YesProduceDonewhitet3_02_a.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_02"));
		YesSeedDonewhitet3_02_a.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_02"));
		OneDoneNumarrowgrayt3_02_a.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_02"));
		TwoNumarrowgrayt3_02_a.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_01"));
		YesdicotDonewhitet3_02_a.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_01"));
		NoBodyarrowgrayt3_02_a.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_01"));
		NoVasculararrowgrayt3_02_a.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_01"));
		NoProducearrowgrayt3_02_a.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_01"));
		NoSeedarrowgrayt3_02_a.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_01"));
		
		// These views are faded in by property animators with a start delay, so they are set
		// transparent here to keep them hidden until their own fade begins.
		featuresTxtvw.setAlpha(0f);
		autoTxtvw.setAlpha(0f);
		autoYellowTxtvw.setAlpha(0f);
		mostlyTxtvw.setAlpha(0f);
		mostlyYellowTxtvw.setAlpha(0f);
		cellsTxtvw.setAlpha(0f);
		cellsYellowTxtvw.setAlpha(0f);
		
		// The labels fade in 100 ms apart, from 4500 to 5100 ms, each over 500 ms, so the last,
		// monocotTxtvw, is fully shown at 5600 ms; fill-after keeps them drawn opaque.
		runAnimationFade1(bodyNoTxtVw, 0, 1f, 500, 4500);
		runAnimationFade1(vascularNoTxtVw, 0, 1f, 500, 4600);
		runAnimationFade1(produceNoTxtVw, 0, 1f, 500, 4700);
		runAnimationFade1(seedNoTxtVw, 0, 1f, 500, 4800);
		runAnimationFade1(numberNoTxtVw, 0, 1f, 500, 4900);		
		runAnimationFade1(dicotTxtvw, 0, 1f, 500, 5000);
		runAnimationFade1(monocotTxtvw, 0, 1f, 500, 5100);
		
		// Image at 2800 ms, features at 2900 ms, then the three text pairs together at 3000 ms, so
		// they appear just as the pop-ups fade out.
		runAnimationFade1(plantaeImgVw, 0, 1f, 500, 2800);
		runAnimationFade(featuresTxtvw, 0, 1f, 500, 2900);
		runAnimationFade(autoYellowTxtvw, 0, 1f, 500, 3000);
		runAnimationFade(autoTxtvw, 0, 1f, 500, 3000);
		runAnimationFade(mostlyYellowTxtvw, 0, 1f, 500, 3000);
		runAnimationFade(mostlyTxtvw, 0, 1f, 500, 3000);
		runAnimationFade(cellsYellowTxtvw, 0, 1f, 500, 3000);
		runAnimationFade(cellsTxtvw, 0, 1f, 500, 3000);
		
		// The pop-up slides from no offset down by 145 dp on y, from 2100 to 2600 ms; with fill
		// enabled through the helper it stays drawn at the moved spot.
		runAnimationTrans(popUpRel, 500, 2100, ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(0), ResourceUtil.getPixelsForDpX(0), ResourceUtil.getPixelsForDpX(145));
		// Both pop-ups fade from opaque to transparent between 3000 and 3500 ms, after the slide
		// has ended at 2600 ms.
		runAnimationFade(popUpRel, 1f, 0, 500, 3000);
		runAnimationFade(popUpRel2, 1f, 0, 500, 3000);
		
		ResourceUtil.playAudio("cbse_g09_s02_l07_t3_02_a_50");
		
		// On screen destroy the inherited disposeAll runs first, then the media player used by
		// playAudio is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener()
		{
			@Override
			public void onScreenDestroy()
			{
				CustomViewt3_02_a.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * Animates the view's real alpha property, so the final value persists after the animator ends
	 * and can be read back from the view.
	 */
	public void runAnimationFade(View view, float from, float to, int duration, int offset){
    	
	    AnimatorSet objectAnimator = new AnimatorSet();
	    objectAnimator.play(ObjectAnimator.ofFloat(view, "alpha", from,to));
	    objectAnimator.setDuration(duration);
	    objectAnimator.setStartDelay(offset);
	    objectAnimator.start();	    
	    
	}
	
	/**
	 * A view animation: the view's alpha property is untouched, and only setFillAfter keeps the
	 * end value drawn once the animation finishes.
	 */
	public void runAnimationFade1(View view, float from, float to, int duration, int offset){
		
	    AlphaAnimation objectAnimator = new AlphaAnimation(from,to);
	    objectAnimator.setDuration(duration);
	    objectAnimator.setStartOffset(offset);
	    objectAnimator.setFillAfter(true);
	    view.startAnimation(objectAnimator);
	}
	
	/**
	 * The four floats are the from and to x and y deltas of a TranslateAnimation; offset and fill
	 * are applied through ViewHelper rather than set directly.
	 */
	public void runAnimationTrans(View view, int duration, int offset, float fx, float tx, float fy, float ty){
    	
	    TranslateAnimation objectAnimator = new TranslateAnimation(
												fx,tx,
												fy,ty
											);
	    objectAnimator.setDuration(duration);
	    ViewHelper.setOffsetAndFill(objectAnimator, offset, true);
	    view.startAnimation(objectAnimator);	   
	}
	
	/**
	 * Like runAnimationFade, but for any float property named by propertyName, which must exist on
	 * the view for the animator to change it.
	 */
	public void runAnimationTransObj(View view,final String propertyName ,int duration, int offset, float from, float to ){
    	
	    AnimatorSet objectAnimator = new AnimatorSet();
	    objectAnimator.play(ObjectAnimator.ofFloat(view, propertyName, from,to));
	    objectAnimator.setDuration(duration);
	    objectAnimator.setStartDelay(offset);
	    objectAnimator.start();
	}
}
