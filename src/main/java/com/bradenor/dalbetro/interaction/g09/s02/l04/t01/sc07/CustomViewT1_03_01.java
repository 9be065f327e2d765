/*
 * Builds an animated screen: it inflates a layout, loads two bitmaps into image views and, in the
 * constructor, schedules every fade, slide and scale-in at once, each timed only by its own start
 * delay from construction. Text and images therefore appear and disappear on a fixed timeline
 * while a narration clip plays and, on completion, chains a second clip. A screen-destroy listener
 * calls disposeAll and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t01.sc07;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT1_03_01 extends DisposableRelativeLayout {

	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	public RelativeLayout orangeRel;

	public TextView massTxtVw, ballTxTVw, riceTxTVw, protonTxTVw;

	public ImageView cricketBallImgVw, riceImgVw;

	public CustomViewT1_03_01(Context context) {
		super(context);

		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l04_t01_t03_01, null);

		orangeRel = (RelativeLayout) rootcontainer
				.findViewById(R.id.relorangeballT3_1_01);
		((GradientDrawable) orangeRel.getBackground()).setColor(Color.parseColor("#ff3c00"));

		massTxtVw = (TextView) rootcontainer
				.findViewById(R.id.tvmassqualtoT3_1_01);
		ballTxTVw = (TextView) rootcontainer
				.findViewById(R.id.tvcricketballT3_1_01);
		riceTxTVw = (TextView) rootcontainer.findViewById(R.id.tvriceT3_1_01);
		protonTxTVw = (TextView) rootcontainer
				.findViewById(R.id.tvprotonT3_1_01);

		cricketBallImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivcricketballT3_1_01);
		riceImgVw = (ImageView) rootcontainer.findViewById(R.id.ivriceT3_1_01);

		addView(rootcontainer);

		cricketBallImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_03_01a"));
		riceImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_01b"));

		// The mass label fades in at 1000 ms while sliding along x from 230 to 250 dp-derived
		// pixels, both over the same 500 ms.
		runAnimationFade(massTxtVw, 0f, 1f, 500, 1000,1);
		runAnimationTrans(massTxtVw, "x", 500, 1000,
				ResourceUtil.getDpAsPixelX(230), ResourceUtil.getDpAsPixelX(250));

		// The ball grows from nothing at 3000 ms, and its label fades in 500 ms later.
		Scale(cricketBallImgVw, 3000, 150, 150);
		runAnimationFade(ballTxTVw, 0f, 1f, 500, 3500,1);

		runAnimationFade(massTxtVw, 1f, 0f, 500, 8300,0);

		// At 9000 ms the ball and its label slide left together, each starting off to the right.
		runAnimationTrans(cricketBallImgVw, "x", 500, 9000,
				ResourceUtil.getDpAsPixelX(500), ResourceUtil.getDpAsPixelX(150));
		runAnimationTrans(ballTxTVw, "x", 500, 9000,
				ResourceUtil.getDpAsPixelX(620), ResourceUtil.getDpAsPixelX(260));

		runAnimationFade(riceImgVw, 0f, 1f, 500, 10500,1);
		runAnimationFade(riceTxTVw, 0f, 1f, 500, 10500,1);

		// At 14500 ms the ball, rice and their labels fade out while the orange shape and proton
		// label fade in, all in one 500 ms window.
		runAnimationFade(cricketBallImgVw, 1f, 0f, 500, 14500,0);
		runAnimationFade(ballTxTVw, 1f, 0f, 500, 14500,0);

		runAnimationFade(orangeRel, 0f, 1f, 500, 14500,1);
		runAnimationFade(protonTxTVw, 0f, 1f, 500, 14500,1);

		runAnimationFade(riceImgVw, 1f, 0f, 500, 14500,0);
		runAnimationFade(riceTxTVw, 1f, 0f, 500, 14500,0);

		ResourceUtil.playAudio("cbse_g09_s02_l04_t1_03_01",
				new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						ResourceUtil.playAudio("cbse_g09_s02_l04_1_03_a_25");
					}
				});
		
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
	 * The duration argument becomes the animation offset passed to ViewHelper, while the length is
	 * fixed at 400 ms; the pivots are absolute pixel coordinates within the view.
	 */
	public void Scale(View myView, int duration, int xPivot, int yPivot) {
		ScaleAnimation scale = new ScaleAnimation(0f, 1f, 0f, 1f, xPivot, yPivot);
		scale.setDuration(400);
		ViewHelper.setAnimationOffset(scale, duration, true);
		myView.startAnimation(scale);
	}

	/**
	 * With vis set to 1 the view is made visible at alpha 0 straight away, so it stays unseen
	 * until its delayed fade-in starts; with any other value visibility is left as it is, which
	 * suits fade-outs.
	 */
	public void runAnimationFade(View inp, float Start, float Finish,
			int duration, int wait,int vis) {
		AnimatorSet animSet;
		if(vis==1){
			inp.setVisibility(View.VISIBLE);
			inp.setAlpha(0f);
		}
		animSet = new AnimatorSet();
		animSet.play(
				ObjectAnimator.ofFloat(inp, "alpha", new float[] { Start,
						Finish }));
		animSet.setDuration(duration);
		animSet.setStartDelay(wait);
		animSet.start();
	}

	/**
	 * The condition names the float property animated through its setter, such as "x" for setX.
	 */
	public void runAnimationTrans(View inp, String condition, int duration,
			int wait, float start, float finish) {
		AnimatorSet animSet = new AnimatorSet();
		animSet.play(
				ObjectAnimator.ofFloat(inp, condition, new float[] { start,
						finish }));
		animSet.setDuration(duration);
		animSet.setStartDelay(wait);
		animSet.start();
	}
}
