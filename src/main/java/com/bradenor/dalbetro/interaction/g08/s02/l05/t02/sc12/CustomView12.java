/*
 * Builds a narrated screen of steps: it inflates a layout, loads six PNG bitmaps, and queues
 * slide-in animations from the constructor, timed from construction. The steps heading slides
 * vertically at 1 s. Five pairs then arrive at 5, 6.2, 10, 13 and 15 s, each made of a circle
 * panel and its caption sliding horizontally at the same moment from different start offsets. A
 * screen destroy listener disposes the views and releases the media player, and audio starts last.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l05.t02.sc12;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * @class CustomView12
 */

public class CustomView12 extends DisposableRelativeLayout{
	
	public RelativeLayout rootcontainer;
	public LayoutInflater inflator;
	public MediaPlayer mp;
	public RelativeLayout circleAplasticREL,circleUsepublictransREL,circleElctricalREL,circlePlantREL,circleEnergyREL,frame1REL,frame2REL;
	public TranslateAnimation transCNPsc01;
	public ScaleAnimation scaleCNPsc01;
	public ImageView APlasticImgVwsc08,publicTransportImgVwsc08,plantImgVwsc08,EnergyImgVwsc08,AelectricityImgvwsc08,PreserveplanetImgVwsc08;
	public TextView StepsTxtVw,APlasticsTxtVw,UsePublicTransTxtvw,AelectricityTxtVw,plantTxtVw,EnergyTxtvw;
	public AnimationSet animSetCNPsc01;
	

	@SuppressWarnings("deprecation")
	public CustomView12(final Context context) {
		super(context);
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g08_s02_l05_t02_sc08, null);

		addView(rootcontainer);
		
		//ANIMATING OBJECTS
		
		circleAplasticREL = (RelativeLayout) rootcontainer.findViewById(R.id.relCircleAPlasticSC08);
		frame1REL = (RelativeLayout) rootcontainer.findViewById(R.id.relframe1sc08CNOT2);
		frame2REL = (RelativeLayout) rootcontainer.findViewById(R.id.relframe2sc08CNOT2);
		
		circleUsepublictransREL = (RelativeLayout) rootcontainer.findViewById(R.id.relCirclePublicSC08);
		circleElctricalREL = (RelativeLayout) rootcontainer.findViewById(R.id.relCircleAElectricitySC08);
		circlePlantREL = (RelativeLayout) rootcontainer.findViewById(R.id.relCirclePlantSC08);
		circleEnergyREL = (RelativeLayout) rootcontainer.findViewById(R.id.relCircleEnerySC08);
		
		StepsTxtVw = (TextView) rootcontainer.findViewById(R.id.tvStepssc08);
		APlasticsTxtVw = (TextView) rootcontainer.findViewById(R.id.tvAvoidsc08);
		UsePublicTransTxtvw = (TextView) rootcontainer.findViewById(R.id.tvPublicsc08);
		AelectricityTxtVw= (TextView) rootcontainer.findViewById(R.id.tvElectricitysc08);
		plantTxtVw= (TextView) rootcontainer.findViewById(R.id.tvPlantsc08);
		EnergyTxtvw = (TextView) rootcontainer.findViewById(R.id.tvEnergysc08);
		
		APlasticImgVwsc08 = (ImageView) rootcontainer.findViewById(R.id.ivCircleAPlasticsC08);
		AelectricityImgvwsc08 = (ImageView) rootcontainer.findViewById(R.id.ivCircleAElectricitySC08);
		publicTransportImgVwsc08 = (ImageView) rootcontainer.findViewById(R.id.ivCirclePublicSC08);
		plantImgVwsc08 = (ImageView) rootcontainer.findViewById(R.id.ivCirclePlantSC08);
		EnergyImgVwsc08 = (ImageView) rootcontainer.findViewById(R.id.ivCircleEnerySC08);
		PreserveplanetImgVwsc08 = (ImageView) rootcontainer.findViewById(R.id.ivPreservePlanetSC08);
		
		APlasticImgVwsc08.setImageBitmap(ResourceUtil.getPngBitmap("t2_08_02"));
		AelectricityImgvwsc08.setImageBitmap(ResourceUtil.getPngBitmap("t2_08_05"));
		publicTransportImgVwsc08.setImageBitmap(ResourceUtil.getPngBitmap("t2_08_03"));
		plantImgVwsc08.setImageBitmap(ResourceUtil.getPngBitmap("t2_08_01"));
		EnergyImgVwsc08.setImageBitmap(ResourceUtil.getPngBitmap("t2_08_04"));
		PreserveplanetImgVwsc08.setImageBitmap(ResourceUtil.getPngBitmap("t2_08_06"));
		
		// The heading ends at the value for 10 rather than 0, and fillAfter keeps it there, so it
		// rests offset from its layout position instead of on it.
		int posx = ResourceUtil.getPixelsForDpX(-100);;
		int posy = ResourceUtil.getPixelsForDpX(10);;
		
		// Horizontal start offsets for the pairs: circles start displaced by the value
		// getDpAsPixelX gives for -500, and captions by the value for 1200. Both end at delta 0,
		// their layout positions.
		int startPositionx = ResourceUtil.getDpAsPixelX(-500);
		int startPositionx1 = ResourceUtil.getDpAsPixelX(1200);
		
		
		runAnimationTrans(StepsTxtVw, "y", 500, 1000, 0.0f, 0.0f, posx, posy);
		
		// Each circle and its caption share one offset, so they move together. For example, the
		// first pair slides from 5000 to 5500 ms and the second from 6200 to 6700 ms.
		runAnimationTrans(circleAplasticREL, "x", 500, 5000, startPositionx, 0.0f, 0.0f, 0.0f);
		runAnimationTrans(APlasticsTxtVw, "x", 500, 5000, startPositionx1, 0.0f, 0.0f, 0.0f);
		
		runAnimationTrans(circleUsepublictransREL, "x", 500, 6200, startPositionx, 0.0f, 0.0f, 0.0f);
		runAnimationTrans(UsePublicTransTxtvw, "x", 500, 6200, startPositionx1, 0.0f, 0.0f, 0.0f);

		runAnimationTrans(circleElctricalREL, "x", 500, 10000, startPositionx, 0.0f, 0.0f, 0.0f);
		runAnimationTrans(AelectricityTxtVw, "x", 500, 10000, startPositionx1, 0.0f, 0.0f, 0.0f);
		
		runAnimationTrans(circlePlantREL, "x", 500, 13000, startPositionx, 0.0f, 0.0f, 0.0f);
		runAnimationTrans(plantTxtVw, "x", 500, 13000, startPositionx1, 0.0f, 0.0f, 0.0f);
		
		runAnimationTrans(circleEnergyREL, "x", 500, 15000, startPositionx, 0.0f, 0.0f, 0.0f);
		runAnimationTrans(EnergyTxtvw, "x", 500, 15000, startPositionx1, 0.0f, 0.0f, 0.0f);
		
		
		// When the screen goes away, views are disposed before the media player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
				
			}
		});
		
		ResourceUtil.forceGcAndNotify();
		// The one-argument playAudio is used here, so no completion callback is registered for
		// this clip.
		ResourceUtil.playAudio("cbse_g08_s02_l05_t02_8a");
		
	}

	/**
	 * Fades with a property animator, which sets the view's real alpha, so the final value stays
	 * after the animation ends with no fill setting. delay is the number of milliseconds before
	 * the fade starts.
	 */
	public void runAnimationFade(View view, float from, float to,
			int duration, int delay) {
		AnimatorSet animSet = new AnimatorSet();
		ObjectAnimator fade = ObjectAnimator.ofFloat(view, "alpha", from, to);
		animSet.play(fade);
		animSet.setDuration(duration);
		animSet.setStartDelay(delay);
		animSet.start();
	}
 
	/**
	 * Slides by pixel deltas from the layout position, holds the end deltas through fillAfter, and
	 * makes the view visible before starting.
	 */
	public void runAnimationTrans(View view, String dir, int duration,
			int offset, float fromX, float toX, float fromY, float toY) {
		TranslateAnimation trans = new TranslateAnimation(fromX, toX, fromY,
				toY);
		trans.setDuration(duration);
		trans.setStartOffset(offset);
		trans.setFillAfter(true);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(trans);
	}
	
	/**
	 * Pops a view in: the scale grows from 0 to full size about a pivot at half the view's left
	 * and top coordinates (plus 10 px in x), while a translate moves it from (100, 100) px back to
	 * its place. getLeft and getTop are read at call time, so before layout both are 0 and the
	 * pivot is (10, 0).
	 */
	public void runScaleCircle(View view, int duration) {
		ScaleAnimation scale = new ScaleAnimation(0, 1, 0, 1,
				view.getLeft() / 2 + 10, view.getTop() / 2);
		TranslateAnimation trans = new TranslateAnimation(100, 0, 100, 0);
		trans.setInterpolator(new AccelerateInterpolator());
		scale.setInterpolator(new AccelerateInterpolator());
		// The set's duration is 300 ms. The duration argument goes to
		// ViewHelper.addAnimationWithOffset together with the scale, while the translate is added
		// directly.
		AnimationSet set = new AnimationSet(true);
		set.setDuration(300);
		ViewHelper.addAnimationWithOffset(set, duration, true, scale);
		set.addAnimation(trans);
		view.startAnimation(set);

	}

}
