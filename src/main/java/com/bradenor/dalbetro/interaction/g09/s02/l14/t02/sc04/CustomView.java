/*
 * Builds the screen. It inflates one layout, collects its views into index-aligned arrays, plays
 * the opening animations and hands the arrays to a ClickListener. Six buttons get that listener
 * only when the narration finishes. A screen-destroy hook disposes what runs on this view and
 * releases the media player. ClickListener depends on the order of textId, imageId and relativeId,
 * so reordering them changes what each click shows.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t02.sc04;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout{
	public RelativeLayout rootContainer;
	public ViewAnimation viewAnimation;
	public ImageView[] image;
	public TextView[] text;
	public int[] textId;
	public ClickListener click;
	public RelativeLayout[] relative;
	public int[] relativeId;
	public int imageId[];
	public boolean check = false;
	public CustomView(Context context) {
		super(context);
		viewAnimation = new ViewAnimation();
		image = new ImageView[6];
		// Index i of text holds the view with id textId[i]: 0 to 2 are the circles, 3 to 5 their
		// shadows, 6 to 8 the tap buttons, and 9 to 13 the labels. The same pairing holds for
		// image with imageId and relative with relativeId.
		textId = new int[]{R.id.additionCircle,R.id.removalCircle,R.id.changeCircle,R.id.additionShadow,R.id.removalShadow,R.id.changeShadow,R.id.additionTap,R.id.removalTap,R.id.changeTap,R.id.fertilizersText,R.id.industrialText,R.id.diseaseText,R.id.algaeText,R.id.waterText};
		text = new TextView[textId.length];
		relative = new RelativeLayout[4];
		relativeId = new int[]{R.id.firstLay,R.id.secondLay,R.id.tapLay,R.id.additionLay};
		imageId = new int[]{R.id.tapLayShadow,R.id.fertilizers,R.id.industrial,R.id.disease,R.id.algae,R.id.water};
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g09_s02_l14_t01_sc07, null);
		// Must run before the lookups below, since findViewById searches only this view and its
		// children.
		addView(rootContainer);
		
		for(int i = 0; i<text.length;i++){
			text[i] = (TextView) findViewById(textId[i]);
		}
		for(int i = 0; i<image.length;i++){
			image[i] = (ImageView) findViewById(imageId[i]);
		}
		for(int i = 0; i<relative.length;i++){
			relative[i] = (RelativeLayout) findViewById(relativeId[i]);
		}
		
		ResourceUtil.setBackgroundCompat(text[0], ResourceUtil.createColorStateDrawable("#7eebff", "#7e57c2", 180));
		ResourceUtil.setBackgroundCompat(text[1], ResourceUtil.createColorStateDrawable("#7eebff", "#7e57c2", 180));
		ResourceUtil.setBackgroundCompat(text[2], ResourceUtil.createColorStateDrawable("#7eebff", "#7e57c2", 180));
		ResourceUtil.setBackgroundCompat(text[3], ResourceUtil.createColorStateDrawable("#000000", "#000000", 180));
		ResourceUtil.setBackgroundCompat(text[4], ResourceUtil.createColorStateDrawable("#000000", "#000000", 180));
		ResourceUtil.setBackgroundCompat(text[5], ResourceUtil.createColorStateDrawable("#000000", "#000000", 180));
		
		ResourceUtil.setBackgroundCompat(text[6], ResourceUtil.createColorStateDrawable("#7eebff", "#e3e7e8", 0));
		ResourceUtil.setBackgroundCompat(text[7], ResourceUtil.createColorStateDrawable("#7eebff", "#e3e7e8", 0));
		ResourceUtil.setBackgroundCompat(text[8], ResourceUtil.createColorStateDrawable("#7eebff", "#e3e7e8", 0));
		
		// Circles and their shadows scale in from their centres in three pairs, starting at 200,
		// 400 and 600 ms and each taking 500 ms.
		viewAnimation.scaleObject(text[0], 0.0f, 1.0f, 0.0f, 1.0f, 0.5f, 0.5f, 500, 200);
		viewAnimation.scaleObject(text[1], 0.0f, 1.0f, 0.0f, 1.0f, 0.5f, 0.5f, 500, 400);
		viewAnimation.scaleObject(text[2], 0.0f, 1.0f, 0.0f, 1.0f, 0.5f, 0.5f, 500, 600);
		viewAnimation.scaleObject(text[3], 0.0f, 1.0f, 0.0f, 1.0f, 0.5f, 0.5f, 500, 200);
		viewAnimation.scaleObject(text[4], 0.0f, 1.0f, 0.0f, 1.0f, 0.5f, 0.5f, 500, 400);
		viewAnimation.scaleObject(text[5], 0.0f, 1.0f, 0.0f, 1.0f, 0.5f, 0.5f, 500, 600);
		
		// After 4 seconds the heading and its shadow both slide 100dp up over 500 ms. The shadow
		// uses its own ObjectAnimator with the same values and is made visible first.
		ViewHelper.animateFloatAndShow(findViewById(R.id.heading),
				"translationY", new float[] { 0,
						ResourceUtil.getDpAsPixelX(-100) }, 0, 500L,4000L);

		View shadow = findViewById(R.id.headingshadow);
		ObjectAnimator shadowAnimator = ObjectAnimator.ofFloat(shadow,
				"translationY", new float[] { 0,
						ResourceUtil.getDpAsPixelX(-100) });
		shadow.setVisibility(View.VISIBLE);
		shadowAnimator.setDuration(500);
		shadowAnimator.setStartDelay(4000);
		shadowAnimator.start();
		// Created after the arrays are filled, because the listener keeps these same array
		// objects.
		click = new ClickListener(this,text,relative,image);
		playAudio("cbse_g09_s02_l14_2_02_35");
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				CustomView.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * Only the three circles and the three tap buttons are given the listener; the shadows and
	 * labels get none here.
	 */
	public void playAudio(final String audioName) {
		// the buttons become clickable only once the narration has finished
		ResourceUtil.playAudio(audioName,new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				text[0].setOnClickListener(click);
				text[1].setOnClickListener(click);
				text[2].setOnClickListener(click);
				text[6].setOnClickListener(click);
				text[7].setOnClickListener(click);
				text[8].setOnClickListener(click);
			}
		});
	}
}
