/*
 * Builds a timed animation screen from an inflated layout and narrates it with three audio clips.
 * The constructor looks up each view and then schedules all of the motion at once. Most steps are
 * view animations whose start offsets, from 1.2 s to 30 s, form the timeline, and two posted
 * runnables handle the steps at 19 s and 25 s. The fade helpers rely on Android's default
 * fill-before, so each view sits at its start alpha until its offset passes. A screen-destroy
 * listener releases the player and stops the animations.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc20;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen20 extends DisposableRelativeLayout {
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public ImageView arrowImg,airImg,lighteningPic,airImg1,generatorPic,airImg2,popUpImg;
	public TextView OSTFrame2,OSTFrame1,label2Frame2,label1Frame2;
	public RelativeLayout frame2;
	/**
	 * Clip names are played in array order; i indexes the clip now playing and is advanced by the
	 * completion callback in playAudio.
	 */
	public String audioName[] = {
			"cbse_g08_s02_l15_t02_sc20_vo1",
			"cbse_g08_s02_l15_t02_sc20_vo2",
			"cbse_g08_s02_l15_t02_sc20_vo3",
	};
	public int i=0;
	public CustomViewScreen20(Context context)
	{
		super(context);
		mInflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated without a parent, so its root's own layout_ attributes are
		// dropped and addView gives it default params.
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l15_t02_sc20, null);
		addView(rootContainer);
		
		lighteningPic = (ImageView) rootContainer.findViewById(R.id.lighteningPic);
		airImg = (ImageView) rootContainer.findViewById(R.id.airImg);
		airImg1 = (ImageView) rootContainer.findViewById(R.id.airImg1);
		airImg2 = (ImageView) rootContainer.findViewById(R.id.airImg2);
		generatorPic = (ImageView) rootContainer.findViewById(R.id.generatorPic);
		arrowImg = (ImageView) rootContainer.findViewById(R.id.arrowImg);
		popUpImg = (ImageView) rootContainer.findViewById(R.id.popUpImg);

		
		OSTFrame1 = (TextView) rootContainer.findViewById(R.id.OSTFrame1);
		OSTFrame2 = (TextView) rootContainer.findViewById(R.id.OSTFrame2);
		label1Frame2 = (TextView) rootContainer.findViewById(R.id.label1Frame2);
		label2Frame2 = (TextView) rootContainer.findViewById(R.id.label2Frame2);

		frame2 = (RelativeLayout) rootContainer.findViewById(R.id.frame2);
	
		// The lightning grows from zero about its top-right corner (pivot 1,0 relative to itself)
		// while fading in, running 400 ms after a 1200 ms offset.
		scaleFade(lighteningPic, 0, 1, 0, 1, 1f, 0f,0,1, 400, 1200);
		
		scaleFade(arrowImg, 0, 1, 0, 1, 1f, 0f,0,1, 300, 4000);
		fade(generatorPic,0, 1, 300, 5000);
		// The caption rises from 20 dp below its place to rest over 300 ms at 7 s, and fillAfter
		// true keeps it shown.
		transFade(OSTFrame1,0.0f, 1f, 0, 0,ResourceUtil.getPixelsForDpX(20), 0,300, 7000, true);

		
		fade(frame2,0, 1, 700, 10000);
		transFade(OSTFrame2,0.0f, 1f, 0, 0,ResourceUtil.getPixelsForDpX(20), 0,300, 12000, true);
		
		// At 19 s the caption is reused for a second line and faded in again 2 s later; fade
		// clears its earlier translate first. The pop-up scales out from its centre at once. The
		// three air images sweep from -123 dp to 432 dp while fading out, starting 2, 3 and 4 s
		// after the runnable (21 to 23 s overall). With fillAfter false, each returns to its
		// layout state when its 2 s run ends.
		postDelayed(new Runnable() {
			
			@Override
			public void run() {
				
				OSTFrame2.setText("Rubbing of water droplets and ice in the\nclouds with the drafts of moving air");
				fade(OSTFrame2,0, 1f, 300, 2000);

				scaleFade(popUpImg,0, 1, 0, 1, 0.5f, 0.5f,0,1, 300, 0);
				transFade(airImg,1.0f, 0f, ResourceUtil.getDpAsPixelX(-123), ResourceUtil.getDpAsPixelX(432),0, 1,2000, 2000, false);
				transFade(airImg1,1.0f, 0f, ResourceUtil.getDpAsPixelX(-123), ResourceUtil.getDpAsPixelX(432),0, 1,2000, 3000, false);
				transFade(airImg2,1.0f, 0f, ResourceUtil.getDpAsPixelX(-123), ResourceUtil.getDpAsPixelX(432),0, 1,2000, 4000, false);

			}
		}, 19000);
		postDelayed(new Runnable() {
			
			@Override
			public void run() {
				// setAlpha changes the view property, which combines with any animation alpha, so
				// the caption stays hidden even though its last fade filled at 1.
				OSTFrame2.setAlpha(0.0f);
			}
		}, 25000);

		// The two labels slide in from opposite sides, 20 dp left and 20 dp right, at 28 s and 30
		// s.
		transFade(label1Frame2,0.0f, 1f, 0, 0,ResourceUtil.getPixelsForDpX(-20), 0,300, 28000, true);
		transFade(label2Frame2,0.0f, 1f, 0, 0,ResourceUtil.getPixelsForDpX(20), 0,300, 30000, true);

		// The pop-up's parent fades out by property animation; it is scheduled now with a 25 s
		// start delay rather than inside the 25 s runnable.
		fadeObject((View) popUpImg.getParent(),1.0f, 0f, 300, 25000);
		ResourceUtil.forceGcAndNotify();
		// This starts the first clip; the other two follow through the completion chain.
		playAudio(audioName[i]);
		// On destroy the player is released first, then disposeAll and clearAnimation run.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
				disposeAll();
				clearAnimation();
			}
		});
	}

	// Plays the clips one after another until the list is done
	private void playAudio(String audioFile) {
		ResourceUtil.playAudio(audioFile, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp)
			{
				// Because i is a field, its value carries across callbacks; once it reaches
				// audioName.length (3), nothing further is played.
				i++;
				if (i<audioName.length)
				{
					playAudio(audioName[i]);

				}

			}
		});

	}




	/**
	 * Clears any animation on the view, then runs an alpha change that waits startFrom ms, lasts
	 * animationDuration ms and holds its end value. Because start is an int, the only starting
	 * alphas a caller can pass are whole numbers such as 0 or 1.
	 */
	public void fade(View view, int start, float dest, int animationDuration,int startFrom)
	{
		view.clearAnimation();
		AlphaAnimation alphaAnimation = new AlphaAnimation(start,dest);
		alphaAnimation.setStartOffset(startFrom);
		alphaAnimation.setDuration(animationDuration);
		alphaAnimation.setFillAfter(true);
		view.startAnimation(alphaAnimation);

	}
	/**
	 * Animates the view's real alpha property, so the result stays after the animator ends;
	 * clearAnimation removes only view animations and does not stop an earlier ObjectAnimator on
	 * this view.
	 */
	public void fadeObject(View view, float start, float dest, int animationDuration,int startFrom)
	{
		view.clearAnimation();
		ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(view, "alpha", start, dest);
		alphaAnimation.setStartDelay(startFrom);
		alphaAnimation.setDuration(animationDuration);
		alphaAnimation.start();

	}

	/***
	 * Scales a view about a relative pivot while fading it;
	 * start and end are the alpha values
	 */
	public void scaleFade(View view, int startX, int endX, int startY,int endY,
										 float pivotX, float pivotY, int start,int end, int animationDuration,int startFrom)
	{
		// Scale factors run 0 to 1 on each axis, and the pivots are fractions of the view's own
		// size: 1f,0f is the top-right corner and 0.5f,0.5f is the centre.
		ScaleAnimation scaleAnimation = new ScaleAnimation(startX,endX,startY,endY,Animation.RELATIVE_TO_SELF,pivotX,Animation.RELATIVE_TO_SELF,pivotY);
		AlphaAnimation alphaAnimation = new AlphaAnimation(start,end);
		AnimationSet animSet = new AnimationSet(true);
		// A duration set on an AnimationSet is pushed down to its children. startFrom goes to
		// ViewHelper together with the alpha only, and the scale is added directly afterwards.
		animSet.setDuration(animationDuration);
		ViewHelper.addAnimationWithOffset(animSet,startFrom,true,alphaAnimation);
		animSet.addAnimation(scaleAnimation);
		view.startAnimation(animSet);
	}

	/****
	 * Moves a view between two translation offsets while fading it;
	 * reset is used as the fill-after flag
	 */
	public void transFade(View view, float startAlpha, float endAlpha, int startTranslateX,
											int endTranslateX, int startTranslateY,
											int endTranslateY,int duration, int startFrom, boolean reset)
	{
		// Offsets are in pixels relative to the laid-out position; for example (0,0,20dp,0) starts
		// the view 20 dp lower and moves it up to rest.
		TranslateAnimation transAnimation = new TranslateAnimation(startTranslateX
				,endTranslateX,startTranslateY,endTranslateY);
		AlphaAnimation alphaAnimation = new AlphaAnimation(startAlpha,endAlpha);
		AnimationSet animationSet = ViewHelper.createAnimationSet(true,alphaAnimation,transAnimation);
		// The offset and duration are set on the set, so alpha and translate start and end
		// together.
		animationSet.setStartOffset(startFrom);
		animationSet.setDuration(duration);
		// false lets the view return to its layout state after the run; true holds the final alpha
		// and position.
		animationSet.setFillAfter(reset);
		view.startAnimation(animationSet);

	}

}
