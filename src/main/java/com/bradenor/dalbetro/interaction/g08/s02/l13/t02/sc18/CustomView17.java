/*
 * Drops a text view in from above and raises four category panels one after another with an
 * overshoot. The panels become clickable only once the narration clip finishes. A click shows the
 * panel's text block with the slide_down animation, lifts the panel from 190 dp to 140 dp, and
 * removes its own listener, so each panel reacts only once. Positions go through
 * ResourceUtil.getPixelsForDpX, and the constructor also registers the screen-destroy cleanup.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc18;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView17 extends DisposableRelativeLayout {

	public Context context;
	public ImageView HOUSEImgVwsc17, SOCIALImgVwsc17, COMMERImgVwsc17, TRANSImgVwsc17;
	public RelativeLayout rootContainer, houseREL, socialREL, transportationREL, commercialIndustryREL, housetxtREL,socialtxtREL,
	commercialtxtREL, transporttxtREL;
	public LayoutInflater mInflater;
	public TextView LimitTxtVw;
	public TranslateAnimation transUp;
	/**
	 * Only the latest slide_down animation is kept here, and it is the one that ClearAllAnimation
	 * cancels.
	 */
	public Animation slidedown;
	public boolean transUpHOUSE, transUpSOCIAL, transUpTRANS, transUpCOMMER;

	public CustomView17(Context context)  {
		super(context);
		this.context = context;

		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l13_t02_sc17a, null);
		addView(rootContainer);

		houseREL = (RelativeLayout) rootContainer
				.findViewById(R.id.relhouseholdsc17);
		socialREL = (RelativeLayout) rootContainer
				.findViewById(R.id.relsocialeventsc17);
		transportationREL = (RelativeLayout) rootContainer
				.findViewById(R.id.reltransportationsc17);
		commercialIndustryREL = (RelativeLayout) rootContainer
				.findViewById(R.id.relcommercialsc17);
		
		housetxtREL = (RelativeLayout) rootContainer.findViewById(R.id.relTextHH);
		socialtxtREL = (RelativeLayout) rootContainer
				.findViewById(R.id.relTextSOCIALsc17);
		commercialtxtREL = (RelativeLayout) rootContainer
				.findViewById(R.id.relTextCommercialsc17);
		transporttxtREL = (RelativeLayout) rootContainer
				.findViewById(R.id.relTextTransportsc17);

		// ------------images
		HOUSEImgVwsc17 = (ImageView) rootContainer.findViewById(R.id.ivhousesc17);
		SOCIALImgVwsc17 = (ImageView) rootContainer
				.findViewById(R.id.ivsocialeventsc17);
		COMMERImgVwsc17 = (ImageView) rootContainer
				.findViewById(R.id.ivcommercialsc17);
		TRANSImgVwsc17 = (ImageView) rootContainer
				.findViewById(R.id.ivtransportationsc17);
		
		//-------------textview------------------------//
		LimitTxtVw=(TextView) rootContainer.findViewById(R.id.txtvlimitnoise);
		// Placed at -200 dp before its animation starts after a 1 s delay.
		LimitTxtVw.setY(ResourceUtil.getPixelsForDpX(-200));

		// ---------------set images- -------------//
		
		HOUSEImgVwsc17.setImageBitmap(ResourceUtil.getPngBitmap("t2_17_04"));
		SOCIALImgVwsc17.setImageBitmap(ResourceUtil.getPngBitmap("t2_17_03"));
		COMMERImgVwsc17.setImageBitmap(ResourceUtil.getPngBitmap("t2_17_02"));
		TRANSImgVwsc17.setImageBitmap(ResourceUtil.getPngBitmap("t2_17_01"));
		
		//---run animation--------//
		runAnimationTrans(LimitTxtVw,"y",500,1000,-200f,30f,false);
		
		// Each panel is parked at the same 1000 dp its animator starts from, so nothing jumps when
		// the staggered animations begin.
		houseREL.setY(ResourceUtil.getPixelsForDpX(1000));
		socialREL.setY(ResourceUtil.getPixelsForDpX(1000));
		commercialIndustryREL.setY(ResourceUtil.getPixelsForDpX(1000));
		transportationREL.setY(ResourceUtil.getPixelsForDpX(1000));
		
		// Start delays of 1000, 1500, 2000 and 2500 ms with 500 ms each make the panels land in
		// order (house, social, commercial, transportation), the last at 3 s. The overshoot
		// carries each one past 190 dp before it settles.
		runAnimationTrans(houseREL,"y",500,1000,ResourceUtil.getPixelsForDpX(1000),ResourceUtil.getPixelsForDpX(190),true);
		runAnimationTrans(socialREL,"y",500,1500,ResourceUtil.getPixelsForDpX(1000),ResourceUtil.getPixelsForDpX(190),true);
		runAnimationTrans(commercialIndustryREL,"y",500,2000,ResourceUtil.getPixelsForDpX(1000),ResourceUtil.getPixelsForDpX(190),true);
		runAnimationTrans(transportationREL,"y",500,2500,ResourceUtil.getPixelsForDpX(1000),ResourceUtil.getPixelsForDpX(190),true);
		//--------------------------------------------------//
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
				ResourceUtil.releaseBgMediaPlayer();
				
			}
		});
		ResourceUtil.forceGcAndNotify();
		
		// The panels get their click listeners only when this clip completes, so taps during the
		// entrance do nothing.
		ResourceUtil.playAudio("cbse_g08_s02_l13_t02_sc17_17", new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer arg0) {
				houseREL.setOnClickListener(HOUSECLICK);
				socialREL.setOnClickListener(SOCIALCLICK);
				transportationREL.setOnClickListener(TRANSPOTATIONCLICK);
				commercialIndustryREL.setOnClickListener(COMMERCIALINDUSTRYCLICK);
				
			}
		});
		

	}

	/**
	 * Listener fields are initialised before the constructor body runs, so they already exist when
	 * the completion callback attaches them.
	 */
	public View.OnClickListener HOUSECLICK = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			ResourceUtil.playSfxSound();
			// Alpha 1 and VISIBLE are forced before the slide so the text block is seen whatever
			// state the layout gave it.
			housetxtREL.setAlpha(1f);
			housetxtREL.setVisibility(View.VISIBLE);
            slidedownAnimation(housetxtREL);
            transUp(houseREL);
			
			// Removing the listener makes the click one-shot, so a second tap can't restart the
			// lift from the fixed 190 dp.
			houseREL.setOnClickListener(null);

		}
	};
	/**
	 * Same steps as HOUSECLICK, except that the sound effect plays after the animations start
	 * instead of before.
	 */
	public View.OnClickListener SOCIALCLICK = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			socialtxtREL.setAlpha(1f);
			socialtxtREL.setVisibility(View.VISIBLE);
			slidedownAnimation(socialtxtREL);
			transUp(socialREL);
			ResourceUtil.playSfxSound();
			socialREL.setOnClickListener(null);
		}
	};
	public View.OnClickListener TRANSPOTATIONCLICK = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			transporttxtREL.setAlpha(1f);
			transporttxtREL.setVisibility(View.VISIBLE);
			slidedownAnimation(transporttxtREL);
		transUp(transportationREL);
			
			ResourceUtil.playSfxSound();
			transportationREL.setOnClickListener(null);
		}
	};
	public View.OnClickListener COMMERCIALINDUSTRYCLICK = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			commercialtxtREL.setAlpha(1f);
			commercialtxtREL.setVisibility(View.VISIBLE);
			

			slidedownAnimation(commercialtxtREL);
			
			transUp(commercialIndustryREL);
			ResourceUtil.playSfxSound();
			commercialIndustryREL.setOnClickListener(null);
		}
	};
	/**
	 * Cancels and clears only the references held in the fields; the AnimatorSets started by the
	 * other helpers are local and are not reached here.
	 */
	public void ClearAllAnimation() {
		// either animation may never have been created
		if (transUp != null) {
			transUp.cancel();
			transUp=null;
		}
		if (slidedown != null) {
			slidedown.cancel();
			slidedown = null;
		}

	}
	
	
	/**
	 * ObjectAnimator finds the property setter by name, so "y" drives setY. Passing true for isInt
	 * adds an OvershootInterpolator; otherwise the AnimatorSet's default interpolator applies.
	 */
	public void runAnimationTrans(View view,String trans,int animationDuration,int startDelay,float pos1,float pos2,boolean isInt){
		
			AnimatorSet animTrans = new AnimatorSet();		

			ObjectAnimator animationFly = ObjectAnimator
					.ofFloat(view, trans, pos1,
						pos2);

			animTrans.play(animationFly);
			animTrans.setDuration(animationDuration);
			animTrans.setStartDelay(startDelay);
			if(isInt)
			{
				animTrans.setInterpolator(new OvershootInterpolator());
			}
			
			animTrans.start();
		
		
		
		
}
	public void slidedownAnimation(View v) {
		// Loaded fresh on every call, replacing the previous reference in slidedown.
		slidedown = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
		
		v.startAnimation(slidedown);
		
	}
	
		/**
		 * Mirror of transUp: moves from a fixed 140 dp down to 190 dp in 200 ms, whatever the
		 * view's current y is.
		 */
		public void transDown(View v){
		
		AnimatorSet animScale = new AnimatorSet();
		ObjectAnimator animOlost1 = ObjectAnimator.ofFloat(v, "y",
				ResourceUtil.getPixelsForDpX(140),ResourceUtil.getPixelsForDpX(190));
		animScale.play(animOlost1);

		animScale.setDuration(200);
		animScale.start();
		
	}
	
	/**
	 * Animates y from a fixed 190 dp to 140 dp over 200 ms, so a panel that is still overshooting
	 * its entrance first jumps to 190 dp.
	 */
	public void transUp(View v){
		
		AnimatorSet animScale = new AnimatorSet();
		ObjectAnimator animOlost1 = ObjectAnimator.ofFloat(v, "y",
				ResourceUtil.getPixelsForDpX(190),ResourceUtil.getPixelsForDpX(140));
		animScale.play(animOlost1);

		animScale.setDuration(200);
		animScale.start();
		
	}
}
