/*
 * Plays a timed, self-running lesson screen built entirely in the constructor. It inflates a
 * layout, looks up its frames, images and labels, loads named PNG bitmaps into the images, and
 * then schedules the animations with start delays so they form one timeline. Three helpers run
 * view-animation fades, property-animator fades and translations, and a fourth pops in the first
 * label. Two narration clips play back to back. A screen-destroy listener registered with
 * ResourceUtil disposes the view and releases the media player when the screen goes away.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t01.sc04;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewt1_04_a extends DisposableRelativeLayout{
	public RelativeLayout rootcontainer,frame1Rel,frame2Rel,frame3Rel, relGreenFrame3;
    
	public ImageView frame1ImgVw, frame2GreenImgVw, frame2RedImgVw, frame3LeftPlantaeImgVw,
	                 refbuttont1_04_a;
		
	public TextView livingTxtVw, plantsTxtVw, animalsTxtVw, traditionallyTxtVw, robertTxtVw, nutritionTxtVw, nutritionYellowTxtVw, 
	                 structureTxtVw, structureYellowTxtVw, OrganisationTxtVw, OrganisationYellowTxtVw;
	public LayoutInflater inflator;
	
	/**
	 * The delays passed below form one timeline. For example, frame one fades out from 2500 to
	 * 3000 ms, and frame two fades out from 6000 to 6500 ms while the green frame starts sliding
	 * in at 6400 ms.
	 */
	public CustomViewt1_04_a(Context context) {
		super(context);
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Because the parent is null, the XML root's own layout params are not applied. The root
		// is then attached to this view below.
		rootcontainer =  (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l07_t1_04_a, null);
		
		// This must precede the findViewById calls on this view below, since a ViewGroup's lookup
		// only reaches children already added.
		addView(rootcontainer);
		
		// The heading and its shadow get identical translationY values (0 to -100 dp converted to
		// pixels) and identical timing arguments, so the two stay aligned.
		ViewHelper.animateFloatAndShow(findViewById(R.id.heading),
				"translationY", new float[] {
						0f,
						ResourceUtil.getDpAsPixelX(-100)},
				0, 500, (long) 4000);

		ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow),
				"translationY", new float[] {
						0f,
						ResourceUtil.getDpAsPixelX(-100)},
				0, 500, (long) 4000);
		
		refbuttont1_04_a  =  (ImageView) rootcontainer.findViewById(R.id.ivrefbuttont1_04_a);

		frame1Rel  =  (RelativeLayout) rootcontainer.findViewById(R.id.relframe1);
		frame2Rel  =  (RelativeLayout) rootcontainer.findViewById(R.id.relframe2);
		frame3Rel  =  (RelativeLayout) rootcontainer.findViewById(R.id.relframe3);
		relGreenFrame3  =  (RelativeLayout) rootcontainer.findViewById(R.id.relGreen);

		frame1ImgVw  =  (ImageView) rootcontainer.findViewById(R.id.ivgreenbackground);
		frame2GreenImgVw  =  (ImageView) rootcontainer.findViewById(R.id.ivplantgreentop);
		frame2RedImgVw  =  (ImageView) rootcontainer.findViewById(R.id.ivanimalsred);
		frame3LeftPlantaeImgVw  =  (ImageView) rootcontainer.findViewById(R.id.ivPlantaet1_4a);

		livingTxtVw  =  (TextView) rootcontainer.findViewById(R.id.tvliving);
		plantsTxtVw  =  (TextView) rootcontainer.findViewById(R.id.tvPlants);
		animalsTxtVw  =  (TextView) rootcontainer.findViewById(R.id.tvAnimals);
		traditionallyTxtVw  =  (TextView) rootcontainer.findViewById(R.id.tvTraditionally);
		robertTxtVw  =  (TextView) rootcontainer.findViewById(R.id.tvRobert);
		nutritionTxtVw  =  (TextView) rootcontainer.findViewById(R.id.tvNutrition);
		nutritionYellowTxtVw  =  (TextView) rootcontainer.findViewById(R.id.tvyellow1Nutrition);
		structureTxtVw  =  (TextView) rootcontainer.findViewById(R.id.tvStructure);
		structureYellowTxtVw  =  (TextView) rootcontainer.findViewById(R.id.tvyellow2Structure);
		OrganisationTxtVw  =  (TextView) rootcontainer.findViewById(R.id.tvOrganization);
		OrganisationYellowTxtVw  =  (TextView) rootcontainer.findViewById(R.id.tvyellow3Organization);
		
		frame1ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_a_b_02"));
		frame2GreenImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_a_b_03"));
		frame2RedImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_a_b_04"));
		frame3LeftPlantaeImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_a_b_05"));
		
		// These three labels fade in through ObjectAnimator, which applies its start value only
		// once the delay ends. Zeroing alpha here keeps them hidden until then.
		nutritionTxtVw.setAlpha(0f);
		structureTxtVw.setAlpha(0f);
		OrganisationTxtVw.setAlpha(0f);
		
		// Grows the first label from zero size about the point 140, 100 pixels inside it, starting
		// 500 ms after the call.
		runScaleTabs(livingTxtVw, 500,140,100);

		runAnimationFade(frame1Rel, 1f, 0f, 500, 2500);

		// The two labels fade in at 3400 ms, after frame one has gone at 3000 ms; the third label
		// fades in at 3000 ms.
		runAnimationFade(plantsTxtVw, 0f, 1f, 500, 3400);
		runAnimationFade(animalsTxtVw, 0f, 1f, 500, 3400);
		runAnimationFade(traditionallyTxtVw, 0f, 1f, 500, 3000);
        
		runAnimationFade(frame2Rel, 1f, 0f, 500, 6000);

		runAnimationTrans(relGreenFrame3, "x", 500, 6400,  ResourceUtil.getDpAsPixelX(1000), ResourceUtil.getDpAsPixelX(0) , 
				ResourceUtil.getPixelsForDpX(0) , ResourceUtil.getPixelsForDpX(0));

		runAnimationFade(robertTxtVw, 0f, 1f, 500, 6500);

		// Each of the three rows is staged the same way, at 7000, 7300 and 7800 ms. The yellow
		// label fades in, and the plain label fades by property while sliding 100 dp in from the
		// right. A property animator carries that fade because startAnimation replaces any view
		// animation already on the view, which would cancel a second view-animation fade.
		runAnimationFade(nutritionYellowTxtVw, 0f, 1f, 500, 7000);
		runAnimationFade1(nutritionTxtVw, 0f, 1f, 500, 7000);
		runAnimationTrans(nutritionTxtVw, "x", 500, 7000,  ResourceUtil.getDpAsPixelX(100), ResourceUtil.getDpAsPixelX(0) , 
		ResourceUtil.getPixelsForDpX(0) , ResourceUtil.getPixelsForDpX(0));
		
		runAnimationFade(structureYellowTxtVw, 0f, 1f, 500, 7300);
		runAnimationFade1(structureTxtVw, 0f, 1f, 500, 7300);
		runAnimationTrans(structureTxtVw, "x", 500, 7300,  ResourceUtil.getDpAsPixelX(100), ResourceUtil.getDpAsPixelX(0) , 
		ResourceUtil.getPixelsForDpX(0) , ResourceUtil.getPixelsForDpX(0));
		
		runAnimationFade(OrganisationYellowTxtVw, 0f, 1f, 500, 7800);
		runAnimationFade1(OrganisationTxtVw, 0f, 1f, 500, 7800);
		runAnimationTrans(OrganisationTxtVw, "x", 500, 7800,  ResourceUtil.getDpAsPixelX(100), ResourceUtil.getDpAsPixelX(0) , 
		ResourceUtil.getPixelsForDpX(0) , ResourceUtil.getPixelsForDpX(0));
		
		
		// The second clip starts only when the first one completes, chaining the two narrations.
		ResourceUtil.playAudio("cbse_g09_s02_l07_1_04_a", new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {

				ResourceUtil.playAudio("cbse_g09_s02_l07_1_04_a2");
			}
		});
		
		
		// On teardown, disposeAll runs before the media player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * Fades with an AlphaAnimation, which changes how the view is drawn but not its alpha
	 * property. The start offset holds the fade back by delay ms, and ViewHelper handles fill and
	 * start.
	 */
	public void runAnimationFade(View view, float fromValue, float toValue,
			int duration, int delay) {

		AlphaAnimation anim = new AlphaAnimation(fromValue, toValue);
		anim.setDuration(duration);
		anim.setStartOffset(delay);

		ViewHelper.setAnimationFillAndStart(anim, true, view,
				View.VISIBLE, anim);
	}
	/**
	 * Fades the view's real alpha property. The set's duration and start delay override those of
	 * its single animator, and alpha stays at toValue once the fade ends.
	 */
	public void runAnimationFade1(View view, float fromValue, float toValue,
			int duration, int delay) {
		ObjectAnimator delayAnimator = ObjectAnimator.ofFloat(view, "alpha",
				fromValue, toValue);
		

		AnimatorSet animatorset = new AnimatorSet();
		animatorset.play(delayAnimator);
		animatorset.setDuration(duration);
		animatorset.setStartDelay(delay);
		animatorset.start();
	}
	/**
	 * The offsets are pixel deltas from the view's laid-out position, so from 100 dp to 0 slides
	 * the view in from 100 dp to the right. Delay and fill are set through ViewHelper.
	 */
	public void runAnimationTrans(View view, String direction, int duration,
			int delay, float fromXLoc, float toXLoc, float fromYLoc, float toYLoc) {

		TranslateAnimation anim = new TranslateAnimation(fromXLoc, toXLoc,
				fromYLoc, toYLoc);
        anim.setDuration(duration);

		ViewHelper.configureTranslateAnimation(anim, delay, true);
		view.startAnimation(anim);
	}
	

	
	/**
	 * Grows the view from zero to full size over 800 ms after delay. The pivot is in absolute
	 * pixels from the view's left and top, and fill-after keeps the full size once the animation
	 * ends.
	 */
	public void runScaleTabs(View view,int delay, int pivotX, int pivotY)
	{
		ScaleAnimation scale = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, pivotX, pivotY);		
		scale.setDuration(800);
		scale.setStartOffset(delay);
		scale.setFillAfter(true);
		view.startAnimation(scale);

	}

}
