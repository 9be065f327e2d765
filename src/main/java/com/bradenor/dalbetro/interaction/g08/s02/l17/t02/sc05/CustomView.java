/*
 * Plays a timed lesson sequence over an inflated layout. A central image and a drawn circle fade
 * in, then eight image-and-label pairs appear one at a time around them. Groups are then dimmed to
 * 0.1 alpha and brightened again in step with narration. fadeInAnim and animSet hand control to
 * each other through a stage number read in each animation's end callback, and playMyAudio chains
 * its second clip to the third the same way. loadContainer binds every view field and must run
 * before any animation starts.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t02.sc05;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	/**
	 * These fields are bound only in loadContainer, and the animation and audio callbacks read
	 * them, so they stay null until that method has run.
	 */
	public RelativeLayout rootContainer, sunlightrellayout, totallayout,
			mainrellayout;
	public ImageView topimgview, leftimgview, rightimgview, bottomimgview,
			topleftimgview, toprightimgview, botleftimgview, botrightimgview,
			circleimgview, earthimgview, ray1imgview, ray2imgview, ray3imgview, ray4imgview, ray5imgview;
	public TextView toptxtview, toplefttxtview, lefttxtview, botlefttxtview,
			bottomtxtview, botrighttxtview, righttxtview, toprighttxtview;

	public LayoutInflater mInflater;

	public CustomView(Context context) {
		super(context);
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null parent and then added to this view, so the findViewById calls in
		// loadContainer reach its children through this view.
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l17_t02_sc05, null);
		this.addView(rootContainer);
		// Must run before the audio and animation calls below, which use the fields it sets.
		loadContainer();
		
		// Stage 1 has no branch in the completion callback, so this clip only releases its player
		// when it ends.
		playMyAudio(1, "cbse_g08_s02_l17_02_sc04_4a");
		
		// Starts the visual chain: stage 0 fades earthimgview in over 500 ms after a 10 ms delay,
		// and its end fades the circle in as stage 100.
		fadeInAnim(0, earthimgview, 0, 1, 500, 10);

		ResourceUtil.forceGcAndNotify();

	}

	/**
	 * Sets bitmap backgrounds and binds every field. One Drawable is built per bitmap and reused,
	 * so all eight moon views share one object and all five ray views share another.
	 */
	private void loadContainer() {

		totallayout = (RelativeLayout) findViewById(R.id.totallayout);

		Bitmap bgBit1 = ResourceUtil.getPngBitmap("t2_03_08");

		Drawable drawable = new BitmapDrawable(getResources(), bgBit1);

		ResourceUtil.setBackgroundCompat(totallayout, drawable);

		mainrellayout = (RelativeLayout) findViewById(R.id.mainrellayout);

		sunlightrellayout = (RelativeLayout) findViewById(R.id.sunlightrellayout);

		earthimgview = (ImageView) findViewById(R.id.earthimgview);

		Bitmap bgBit = ResourceUtil.getPngBitmap("t2_05_02");

		drawable = new BitmapDrawable(getResources(), bgBit);

		ResourceUtil.setBackgroundCompat(earthimgview, drawable);

		circleimgview = (ImageView) findViewById(R.id.circleimgview);

		drawCircle(circleimgview);

		bgBit = ResourceUtil.getPngBitmap("t2_05_03");

		drawable = new BitmapDrawable(getResources(), bgBit);

		// This one drawable is set on each of the eight moon image views below.
		topimgview = (ImageView) findViewById(R.id.topmoonimgview);

		ResourceUtil.setBackgroundCompat(topimgview, drawable);

		topleftimgview = (ImageView) findViewById(R.id.topleftmoonimgview);

		ResourceUtil.setBackgroundCompat(topleftimgview, drawable);

		leftimgview = (ImageView) findViewById(R.id.leftmoonimgview);

		ResourceUtil.setBackgroundCompat(leftimgview, drawable);

		botleftimgview = (ImageView) findViewById(R.id.botleftmoonimgview);

		ResourceUtil.setBackgroundCompat(botleftimgview, drawable);

		bottomimgview = (ImageView) findViewById(R.id.bottommoonimgview);

		ResourceUtil.setBackgroundCompat(bottomimgview, drawable);

		botrightimgview = (ImageView) findViewById(R.id.botrightmoonimgview);

		ResourceUtil.setBackgroundCompat(botrightimgview, drawable);

		rightimgview = (ImageView) findViewById(R.id.rightmoonimgview);

		ResourceUtil.setBackgroundCompat(rightimgview, drawable);

		toprightimgview = (ImageView) findViewById(R.id.toprightimgview);

		ResourceUtil.setBackgroundCompat(toprightimgview, drawable);

		toptxtview = (TextView) findViewById(R.id.toptxtview);

		toplefttxtview = (TextView) findViewById(R.id.toplefttxtview);

		lefttxtview = (TextView) findViewById(R.id.lefttxtview);

		botlefttxtview = (TextView) findViewById(R.id.botlefttxtview);

		bottomtxtview = (TextView) findViewById(R.id.bottomtxtview);

		botrighttxtview = (TextView) findViewById(R.id.botrighttxtview);

		righttxtview = (TextView) findViewById(R.id.righttxtview);

		toprighttxtview = (TextView) findViewById(R.id.toprighttxtview);

		bgBit = ResourceUtil.getPngBitmap("t2_02_01");
		
        drawable = new BitmapDrawable(getResources() , bgBit);

		// Field numbers differ from id numbers: ray1imgview takes rayimgview3 and ray3imgview
		// takes rayimgview1.
		ray1imgview = (ImageView) findViewById(R.id.rayimgview3);

		ResourceUtil.setBackgroundCompat(ray1imgview, drawable);
		
		ray2imgview = (ImageView) findViewById(R.id.rayimgview2);
		ResourceUtil.setBackgroundCompat(ray2imgview, drawable);
		
		ray3imgview = (ImageView) findViewById(R.id.rayimgview1);
		ResourceUtil.setBackgroundCompat(ray3imgview, drawable);
		
		ray4imgview = (ImageView) findViewById(R.id.rayimgview4);
		ResourceUtil.setBackgroundCompat(ray4imgview, drawable);
		
		ray5imgview = (ImageView) findViewById(R.id.rayimgview5);
		ResourceUtil.setBackgroundCompat(ray5imgview, drawable);

	}

	// stage decides which animation follows once this one ends
	private void fadeInAnim(final int stage, final View view,
			float fromalpha, float toalpha, int duration, int offset) {

		AlphaAnimation alpha = new AlphaAnimation(fromalpha, toalpha);

		alpha.setDuration(duration);
		alpha.setStartOffset(offset);
		// Fill-after keeps the end alpha on the view; without it the view would snap back to its
		// full opacity when the animation ends.
		alpha.setFillAfter(true);

		view.startAnimation(alpha);

		alpha.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				// 0 leads to the circle fade (100), and 100 leads to the sunlight slide (animSet
				// 1008). 101 to 108 each slide in the label for the image that just appeared, and
				// 109 swaps the left and right pairs. Any other value, such as -109, 110 or 111,
				// matches no branch and ends that chain.
				if (stage == 0) {

					fadeInAnim(100, circleimgview, 0, 1, 1000, 50);

				} else if (stage == 100) {

					// Slides the sunlight layout in from 60 dp left of its place while fading it
					// in; the dp value is converted to pixels before use as a translate delta.
					animSet(1008, sunlightrellayout, 0, 1, 500,
							10, ResourceUtil.getPixelsForDpX(-60), 0, 0, 0);

				} else if (stage == 101) {

					// Each label fades in while moving from 30 dp above its place down to it; the
					// Y delta uses the X-based dp helper, as in every label call.
					animSet(1001, lefttxtview, 0, 1, 500, 10
							, 0, 0, ResourceUtil.getPixelsForDpX(-30),
							0);

				} else if (stage == 102) {

					animSet(1002, botlefttxtview, 0, 1,
							500, 10, 0, 0, ResourceUtil
									.getPixelsForDpX(-30), 0);

				} else if (stage == 103) {

					animSet(1003, bottomtxtview, 0, 1, 500,
							10, 0, 0, ResourceUtil
									.getPixelsForDpX(-30), 0);

				} else if (stage == 104) {

					animSet(1004, botrighttxtview, 0, 1, 500,
							10, 0, 0, ResourceUtil
									.getPixelsForDpX(-30), 0);

				} else if (stage == 105) {

					animSet(1005, righttxtview, 0, 1, 500,
							10, 0, 0, ResourceUtil
									.getPixelsForDpX(-30), 0);

				} else if (stage == 106) {

					animSet(1006, toprighttxtview, 0, 1, 500,
							10, 0, 0, ResourceUtil
									.getPixelsForDpX(-30), 0);

				} else if (stage == 107) {

					animSet(1007, toptxtview, 0, 1, 500,
							10, 0, 0, ResourceUtil
									.getPixelsForDpX(-30), 0);

				} else if (stage == 108) {

					// Uses stage 1009 because 1008 already belongs to the sunlight slide; its end
					// starts the second clip and the first dimming pass.
					animSet(1009, toplefttxtview, 0, 1, 500,
							10, 0, 0, ResourceUtil.getPixelsForDpX(-30), 0);

				} else if (stage == 109) {

					// After 6000 ms the left pair dims from 1 to 0.1 and the right pair rises from
					// 0.1 to 1. Only righttxtview carries a real stage, 110, which has no branch,
					// so the chain stops here.
					fadeInAnim(-109, leftimgview, 1, 0.1f, 500, 6000);

					fadeInAnim(-109, lefttxtview, 1, 0.1f, 500, 6000);

					fadeInAnim(-109, rightimgview, 0.1f, 1f, 500, 6000);

					fadeInAnim(110, righttxtview, 0.1f, 1f, 500, 6000);

				}

			}
		});

	}

	/**
	 * Runs a fade and a slide together as one AnimationSet, with ints for alpha, so only whole
	 * values such as 0 and 1 can be passed. The offset reaches the set through ViewHelper, and the
	 * listener is on the set, so the next stage fires when the set ends.
	 */
	private void animSet(final int stage, View view,
			int fromalpha, int toalpha, int duration, int offset, float xfrom,
			float xto, float yfrom, float yto) {

		AlphaAnimation alpha = new AlphaAnimation(fromalpha, toalpha);

		alpha.setDuration(duration);
		alpha.setStartOffset(offset);
		alpha.setFillAfter(true);

		TranslateAnimation animation = new TranslateAnimation(xfrom, xto, yfrom, yto);

		animation.setDuration(duration);
		AnimationSet set = ViewHelper.translateOffsetAnimationSet(animation,(long) offset, true, true);
		ViewHelper.fillAndAddTwo(set, true, alpha, animation);

		view.startAnimation(set);

		set.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				// Each stage here fades in the next image in the order bottom-left, bottom,
				// bottom-right, right, top-right, top, top-left, passing stages 102 to 108 back to
				// fadeInAnim. Stage 1008 opens the round with the left image as stage 101.
				if (stage == 1001) {
					fadeInAnim(102, botleftimgview, 0, 1,
							500, 100);

				} else if (stage == 1002) {
					fadeInAnim(103, bottomimgview,
							0, 1, 500, 100);

				} else if (stage == 1003) {
					fadeInAnim(104, botrightimgview,
							0, 1, 500, 100);

				} else if (stage == 1004) {
					fadeInAnim(105, rightimgview, 0,
							1, 500, 100);

				} else if (stage == 1005) {
					fadeInAnim(106, toprightimgview,
							0, 1, 500, 100);

				} else if (stage == 1006) {
					fadeInAnim(107, topimgview, 0,
							1, 500, 100);

				} else if (stage == 1007) {
					fadeInAnim(108, topleftimgview,
							0, 1, 500, 100);

				} else if (stage == 1008) {
					fadeInAnim(101, leftimgview,
							0, 1, 500, 100);

				}else if (stage == 1009) {
					
					// When this clip completes, playMyAudio's stage 2 branch plays the third clip
					// and starts the brightening pass.
					playMyAudio(2, "cbse_g08_s02_l17_02_sc04_4b");
					
					// Every pair except the left one dims to 0.1 after 1000 ms. Only the last call
					// carries stage 109, so exactly one end callback continues the chain and the
					// -109 calls end silently.
					fadeInAnim(-109, topimgview, 1, 0.1f,
							500, 1000);

					fadeInAnim(-109, toptxtview, 1, 0.1f,
							500, 1000);

					fadeInAnim(-109, topleftimgview, 1,
							0.1f, 500, 1000);

					fadeInAnim(-109, toplefttxtview, 1,
							0.1f, 500, 1000);

					fadeInAnim(-109, botleftimgview, 1,
							0.1f, 500, 1000);

					fadeInAnim(-109, botlefttxtview, 1,
							0.1f, 500, 1000);

					fadeInAnim(-109, bottomimgview, 1, 0.1f,
							500, 1000);

					fadeInAnim(-109, bottomtxtview, 1, 0.1f,
							500, 1000);

					fadeInAnim(-109, botrightimgview, 1,
							0.1f, 500, 1000);

					fadeInAnim(-109, botrighttxtview, 1,
							0.1f, 500, 1000);

					fadeInAnim(-109, rightimgview, 1, 0.1f,
							500, 1000);

					fadeInAnim(-109, righttxtview, 1, 0.1f,
							500, 1000);

					fadeInAnim(-109, toprightimgview, 1,
							0.1f, 500, 1000);

					fadeInAnim(109, toprighttxtview, 1,
							0.1f, 500, 1000);
					
				}

			}
		});

	}

	/**
	 * Outlines the view with a GradientDrawable that has a 2 dp stroke in #82e9ff and a 400 dp
	 * size; width goes through getDpAsPixelX and height through getPixelsForDpX.
	 */
	private void drawCircle(View view) {
		GradientDrawable gd = ViewHelper.createGradientDrawable(0, 1);
		gd.setStroke(ResourceUtil.getDpAsPixelX(2), Color.parseColor("#82e9ff"));
		gd.setSize(ResourceUtil.getDpAsPixelX(400), ResourceUtil.getPixelsForDpX(400));
		
		ResourceUtil.setBackgroundCompat(view, gd);
		
	}

	/**
	 * Releases the shared player through ResourceUtil before starting the named clip, and the
	 * completion callback releases the player it is handed.
	 */
	private void playMyAudio(final int stage, String audName) {
		ResourceUtil.releaseMediaPlayer();
		ResourceUtil.playAudio(audName, new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				
				// Only stage 2 continues: it plays the third clip and, after 4000 ms, dims the
				// right pair and brightens the other twelve views. Stage 111 on the last call
				// matches no fadeInAnim branch, which ends the sequence.
				if(stage == 2){
					
					playMyAudio(3, "cbse_g08_s02_l17_02_sc04_4c");
					
					fadeInAnim(-109, rightimgview, 1, 0.1f,
							500, 4000);

					fadeInAnim(-109, righttxtview, 1, 0.1f,
							500, 4000);

					fadeInAnim(-109, topimgview, 0.1f, 1,
							500, 4000);

					fadeInAnim(-109, toptxtview, 0.1f, 1,
							500, 4000);

					fadeInAnim(-109, topleftimgview, 0.1f, 1,
							500, 4000);

					fadeInAnim(-109, toplefttxtview, 0.1f, 1,
							500, 4000);

					fadeInAnim(-109, botleftimgview, 0.1f, 1,
							500, 4000);

					fadeInAnim(-109, botlefttxtview, 0.1f, 1,
							500, 4000);

					fadeInAnim(-109, bottomimgview, 0.1f, 1,
							500, 4000);

					fadeInAnim(-109, bottomtxtview, 0.1f, 1,
							500, 4000);

					fadeInAnim(-109, botrightimgview, 0.1f, 1,
							500, 4000);

					fadeInAnim(-109, botrighttxtview, 0.1f, 1,
							500, 4000);

					fadeInAnim(-109, toprightimgview, 0.1f, 1,
							500, 4000);

					fadeInAnim(111, toprighttxtview, 0.1f, 1,
							500, 4000);
					
				}
				
			}
		});
		
	}

}
