/*
 * Builds the smooth-muscle screen from a shared layout, gathering seventeen views into text by
 * their position in textId. It colors the marker lines and tabs, fades in the bottom panel and the
 * table, and attaches one ClickListener. The smooth tab, text[2], is marked as current and
 * disabled, and the structure tab starts selected. A screen-destroy hook registered with
 * ResourceUtil disposes the view and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l06.t02.sc03;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
	public RelativeLayout rootContainer;
	/**
	 * Index i here gives the id for text[i]; the arrays must stay aligned, and every id must
	 * resolve to a TextView in the inflated layout.
	 */
	public int[] textId = { R.id.text1, R.id.skeletalClick, R.id.smoothClick,
			R.id.cardiacClick, R.id.StructureClick, R.id.FunctionClick,
			R.id.locationClick, R.id.tableShadow, R.id.tableShadowVer,
			R.id.nucLine, R.id.nucLine1, R.id.nucLine2, R.id.nucLine3,R.id.nucLine4, R.id.striationLine,R.id.striationLine2,
			R.id.discLine2};

	public TextView[] text;

	public CustomView(Context context) {
		super(context);
		text = new TextView[17];
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g09_s02_l06_t01_sc13, null);
		addView(rootContainer);
		for (int i = 0; i < text.length; i++) {

			text[i] = (TextView) findViewById(textId[i]);
			// Views 9 to 16 are drawn as red lines with a 1-pixel white outline, which works only
			// when their backgrounds are GradientDrawable shapes.
			if (i > 8) 
			{
				
				GradientDrawable bgShape = (GradientDrawable)text[i].getBackground();
				bgShape.setColor(Color.RED);
				bgShape.setStroke(1, Color.WHITE);
			}

		}
		RelativeLayout Rellay = (RelativeLayout) findViewById(R.id.smoothBottomLay);
		LinearLayout layTable = (LinearLayout) findViewById(R.id.table);

	    // The current-screen tab gets a single color and is disabled below, while tabs 1 and 3 use
	    // the navigation colors.
	    text[2].setBackground(ResourceUtil.createColorStateDrawable(
				"#146cf1", "#146cf1", 0));
	    
	    text[1].setBackground(ResourceUtil.createColorStateDrawable(
				"#3399ff", "#78909c", 0));
	    
	    text[3].setBackground(ResourceUtil.createColorStateDrawable(
				"#3399ff", "#78909c", 0));
	    
	    text[4].setBackground(ResourceUtil.createColorStateDrawable(
				"#3399ff", "#aa00ff", 0));
	    
	    text[5].setBackground(ResourceUtil.createColorStateDrawable(
				"#3399ff", "#aa00ff", 0));
	    
	    text[6].setBackground(ResourceUtil.createColorStateDrawable(
				"#3399ff", "#aa00ff", 0));
		
		
		// Both panels fade in over 800 ms starting at 600 ms; the table also moves from 200 px
		// right back to its place.
		alphaTrans(Rellay, 0f, 1f, 0f, 0f, 0f, 0f, 800, 300 * 2, 800, 300 * 2);
		alphaTrans(layTable, 0f, 1f, 200f, 0f, 0f, 0f, 800, 300 * 2, 800,
				300 * 2);

		// The shadow views start fading in at 1200 ms.
		alphaTrans(text[7], 0f, 1f, 0f, 0f, 0f, 0f, 800, 400 * 3, 800, 400 * 3);
		alphaTrans(text[8], 0f, 1f, 0f, 0f, 0f, 0f, 800, 400 * 3, 800, 400 * 3);

		ClickListener click = new ClickListener(this, text, context);

		// Covers tabs 1 to 8, so the shadow views 7 and 8 also get the listener; their ids match
		// no case, so taps on them do nothing. Tab 4's listener is cleared again after the loop
		// because the loop replaced the one ClickListener had removed.
		for (int i = 1; i < 9; i++) {
			text[i].setOnClickListener(click);
		}
		text[2].setEnabled(false);
		text[4].setOnClickListener(null);
		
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
	 * Combines, through ViewHelper, an alpha change and a translation, each with its own duration
	 * and start delay, keeping the final alpha. The view is set visible before it starts, so views
	 * hidden in the layout still appear.
	 */
	public void alphaTrans(View v, float falpha, float talpha, float xfrom,
			float xto, float yfrom, float yto, int duration, int alphaDelay,
			int transDuration, int transDelay) {
		AlphaAnimation alphaAnimation = new AlphaAnimation(falpha, talpha);
		alphaAnimation.setDuration(duration);
		alphaAnimation.setStartOffset(alphaDelay);
		alphaAnimation.setFillAfter(true);

		TranslateAnimation translateAnimation = new TranslateAnimation(xfrom,
				xto, yfrom, yto);
		translateAnimation.setDuration(transDuration);
		AnimationSet animationSet = ViewHelper.createAnimationSet(
				translateAnimation, transDelay, true, true);
		ViewHelper.addTwoAndFill(animationSet, alphaAnimation,
				translateAnimation, true);

		v.setVisibility(View.VISIBLE);
		v.startAnimation(animationSet);

	}

	/**
	 * Hands the named sound to ResourceUtil with an empty completion callback, so nothing happens
	 * when playback ends.
	 */
	public void playAudio(String _audioName) {
		ResourceUtil.playAudio(_audioName, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {

			}
		});
	}

}
