/*
 * Builds an interactive screen with three touchable zones; releasing a zone reveals its arrow,
 * example and staggered texts and plays a two-part audio sequence. The constructor inflates the
 * layout, loads the bitmaps and starts the intro audio, and the zone touch listeners are attached
 * only when that audio completes. onTouch maps a zone's id to an index from 1 to 3 and hands it to
 * doAction, which runs the timed animation helpers below and then playAudio. The shared
 * isCandleMove flag keeps the candle's slide from repeating, and a screen-destroy listener
 * releases audio and disposes the views.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc24;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Registers itself as the touch listener of the three zones, so onTouch receives their events.
 */
public class CustomView15 extends DisposableRelativeLayout implements View.OnTouchListener{
	public LayoutInflater inflator ;
	/**
	 * All are assigned from the inflated layout in the constructor. outerzoneRL, middlezoneRL and
	 * innerzoneRL are the touch targets, and the Example and ArrowBoxRL groups are hidden on every
	 * press and reshown for the released zone.
	 */
	public RelativeLayout rootcontainer,outerzoneRL,middlezoneRL,innerzoneRL,button_container,outerzoneExample,middlezoneExample,innerzoneExample,outerzoneExampleBox,middlezoneExampleBox,innerzoneExampleBox;
	public RelativeLayout outerzoneArrowBoxRL,middlezoneArrowBoxRL,innerzoneArrowBoxRL;
	public ImageView outerZoneIV,middleZoneIV,innerZoneIV,candleIV,outerzoneArrow,middlezoneArrow,innerzoneArrow;
	public TextView outerArrowTxt,middleArrowTxt,innerArrowTxt,outerZoneFirstTxt,middleZoneFirstTxt,innerZoneFirstTxt,outerZoneSecondTxt,outerZoneThiredTxt,innerZoneSecondTxt;
	/**
	 * Set on the first release of any zone and never cleared, so the candle slides once per
	 * instance of this view.
	 */
	public boolean isCandleMove;
	public CustomView15(Context context) {
		super(context);
		inflator = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated with no parent, so the root's layout_ attributes in the XML are
		// not applied; addView then gives it default layout params.
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g08_s02_l06_t01_sc24, null);
		addView(rootcontainer);
		outerzoneRL = (RelativeLayout)rootcontainer.findViewById(R.id.outerzoneRL);
		middlezoneRL = (RelativeLayout)rootcontainer.findViewById(R.id.middlezoneRL);
		innerzoneRL = (RelativeLayout)rootcontainer.findViewById(R.id.innerzoneRL);
		// All three zones start with the same dim background, and doAction later restores this
		// color on the two zones that were not touched.
		outerzoneRL.setBackgroundColor(Color.parseColor("#30000000"));
		middlezoneRL.setBackgroundColor(Color.parseColor("#30000000"));
		innerzoneRL.setBackgroundColor(Color.parseColor("#30000000"));
		
		outerzoneExample = (RelativeLayout)rootcontainer.findViewById(R.id.outerzoneExample);
		middlezoneExample = (RelativeLayout)rootcontainer.findViewById(R.id.middlezoneExample);
		innerzoneExample = (RelativeLayout)rootcontainer.findViewById(R.id.innerzoneExample);
		
		outerzoneExampleBox = (RelativeLayout)rootcontainer.findViewById(R.id.outerzoneExampleBox);
		// The three example boxes share one background bitmap, each wrapped in its own
		// BitmapDrawable.
		outerzoneExampleBox.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_24_08")));
		middlezoneExampleBox = (RelativeLayout)rootcontainer.findViewById(R.id.middlezoneExampleBox);
		middlezoneExampleBox.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_24_08")));
		innerzoneExampleBox = (RelativeLayout)rootcontainer.findViewById(R.id.innerzoneExampleBox);
		innerzoneExampleBox.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_24_08")));
		
		outerzoneArrowBoxRL = (RelativeLayout)rootcontainer.findViewById(R.id.outerzoneArrowBoxRL);
		middlezoneArrowBoxRL = (RelativeLayout)rootcontainer.findViewById(R.id.middlezoneArrowBoxRL);
		innerzoneArrowBoxRL = (RelativeLayout)rootcontainer.findViewById(R.id.innerzoneArrowBoxRL);
		candleIV = (ImageView)rootcontainer.findViewById(R.id.candleIV);
		candleIV.setImageBitmap(ResourceUtil.getPngBitmap("t1_24_01"));
		outerzoneArrow = (ImageView)rootcontainer.findViewById(R.id.outerzoneArrow);
		outerzoneArrow.setImageBitmap(ResourceUtil.getPngBitmap("t1_24_05"));
		middlezoneArrow = (ImageView)rootcontainer.findViewById(R.id.middlezoneArrow);
		middlezoneArrow.setImageBitmap(ResourceUtil.getPngBitmap("t1_24_06"));
		innerzoneArrow = (ImageView)rootcontainer.findViewById(R.id.innerzoneArrow);
		innerzoneArrow.setImageBitmap(ResourceUtil.getPngBitmap("t1_24_07"));
		outerZoneIV = (ImageView)rootcontainer.findViewById(R.id.outerZoneIV);
		outerZoneIV.setImageBitmap(ResourceUtil.getPngBitmap("t1_24_02"));
		middleZoneIV = (ImageView)rootcontainer.findViewById(R.id.middleZoneIV);
		middleZoneIV.setImageBitmap(ResourceUtil.getPngBitmap("t1_24_03"));
		innerZoneIV = (ImageView)rootcontainer.findViewById(R.id.innerZoneIV);
		innerZoneIV.setImageBitmap(ResourceUtil.getPngBitmap("t1_24_04"));
		outerArrowTxt = (TextView)rootcontainer.findViewById(R.id.outerArrowTxt);
		middleArrowTxt = (TextView)rootcontainer.findViewById(R.id.middleArrowTxt);
		innerArrowTxt = (TextView)rootcontainer.findViewById(R.id.innerArrowTxt);
		
		outerZoneFirstTxt = (TextView)rootcontainer.findViewById(R.id.outerZoneFirstTxt);
		middleZoneFirstTxt = (TextView)rootcontainer.findViewById(R.id.middleZoneFirstTxt);
		innerZoneFirstTxt = (TextView)rootcontainer.findViewById(R.id.innerZoneFirstTxt);
		outerZoneSecondTxt = (TextView)rootcontainer.findViewById(R.id.outerZoneSecondTxt);
		outerZoneThiredTxt = (TextView)rootcontainer.findViewById(R.id.outerZoneThiredTxt);
		innerZoneSecondTxt = (TextView)rootcontainer.findViewById(R.id.innerZoneSecondTxt);
		button_container = (RelativeLayout)rootcontainer.findViewById(R.id.button_container);
		// Drops the button container in from 60 dp above its place (fromY -60 to 0) after a 4000
		// ms delay, over 400 ms, and fillAfter holds it there.
		translate(button_container, 0, 0, -60, 0, 4000, 400);
		
		// The zones only react to touches once the intro audio has finished
		ResourceUtil.playAudio("cbse_g08_s02_l06_t01_sc24", new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				outerzoneRL.setOnTouchListener(CustomView15.this);
				middlezoneRL.setOnTouchListener(CustomView15.this);
				innerzoneRL.setOnTouchListener(CustomView15.this);
			}
		});
		
		// Registered once per construction. On teardown it releases the media player and then
		// calls disposeAll.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
				disposeAll();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Returns true for every event, including events from views outside the three zones. Consuming
	 * ACTION_DOWN is what lets the same zone receive its ACTION_UP; returning false would drop the
	 * release handling.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.outerzoneRL:
			doAction(v, event, 1);
			break;
			
		case R.id.middlezoneRL:
			doAction(v, event, 2);
			break;
			
		case R.id.innerzoneRL:
			doAction(v, event, 3);
			break;
			
		default:
			break;
		}
		
		return true;
	}
	/**
	 * count is the zone index from onTouch: 1 is outer, 2 is middle, and any other value takes the
	 * inner branch. Only press and release are handled, so a cancelled press keeps the pressed
	 * color and the hidden boxes until a later release.
	 */
	private void doAction(final View v, MotionEvent event,final int count) {
		
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Every press hides all arrow boxes and examples, so only the zone released last shows
			// its content.
			v.setBackgroundColor(Color.parseColor("#3BB9FF"));
			outerzoneArrowBoxRL.setVisibility(View.INVISIBLE);
			middlezoneArrowBoxRL.setVisibility(View.INVISIBLE);
			innerzoneArrowBoxRL.setVisibility(View.INVISIBLE);
			outerzoneExample.setVisibility(View.INVISIBLE);
			middlezoneExample.setVisibility(View.INVISIBLE);
			innerzoneExample.setVisibility(View.INVISIBLE);
			
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			ResourceUtil.playSfxSound();
			v.setBackgroundColor(Color.parseColor("#42a5f5"));
			// Both names are set in each branch below, so playAudio never receives null from here.
			String oneZoneAudio = null,twoZoneAudio=null;
			
			// Only the first release slides the candle: it moves 60 dp left (toX -60) over 400 ms
			// with no delay and stays there through fillAfter.
			if (!isCandleMove) {
				translate(candleIV, 0, -60, 0, 0, 0, 400);
				isCandleMove = true;
			}
			// Outer zone timeline in ms after release: the arrow and its label fade in at 1000,
			// the texts rise 10 dp while fading in at 4000, 6000 and 9000, the image pops at 14000
			// and the example box rises 50 dp at 15000.
			if (count == 1) {
				outerzoneArrowBoxRL.setVisibility(View.VISIBLE);
				outerzoneExample.setVisibility(View.VISIBLE);
				fadeIn(outerzoneArrow, 0, 1, 400, 1000);
				fadeIn(outerArrowTxt, 0, 1, 400, 1000);
				
				transFadeView(outerZoneFirstTxt, 0, 0, 10, 0, 4000, 400, 1f);
				transFadeView(outerZoneSecondTxt, 0, 0, 10, 0, 6000, 400, 1f);
				transFadeView(outerZoneThiredTxt, 0, 0, 10, 0, 9000, 400, 1f);
				animatePopOutEffect(outerZoneIV, 14000);
				transFadeView(outerzoneExampleBox, 0, 0, 50, 0, 15000, 400, 1f);
				
				// The other two zones go back to the dim color, so the highlight follows the
				// latest zone.
				middlezoneRL.setBackgroundColor(Color.parseColor("#30000000"));
				innerzoneRL.setBackgroundColor(Color.parseColor("#30000000"));
				oneZoneAudio = "cbse_g08_s02_l06_t01_sc24_a1";
				twoZoneAudio = "cbse_g08_s02_l06_t01_sc24_a2";
			}else if (count == 2) {
				middlezoneArrowBoxRL.setVisibility(View.VISIBLE);
				middlezoneExample.setVisibility(View.VISIBLE);
				fadeIn(middlezoneArrow, 0, 1, 400, 1000);
				fadeIn(middleArrowTxt, 0, 1, 400, 1000);
				transFadeView(middleZoneFirstTxt, 0, 0, 10, 0, 4500, 400, 1f);
				animatePopOutEffect(middleZoneIV, 10000);
				transFadeView(middlezoneExampleBox, 0, 0, 50, 0, 17000, 400, 1f);
				
				outerzoneRL.setBackgroundColor(Color.parseColor("#30000000"));
				innerzoneRL.setBackgroundColor(Color.parseColor("#30000000"));
				oneZoneAudio = "cbse_g08_s02_l06_t01_sc24_b1";
				twoZoneAudio = "cbse_g08_s02_l06_t01_sc24_b2";
			}else {
				innerzoneArrowBoxRL.setVisibility(View.VISIBLE);
				innerzoneExample.setVisibility(View.VISIBLE);
				fadeIn(innerzoneArrow, 0, 1, 400, 1000);
				fadeIn(innerArrowTxt, 0, 1, 400, 1000);
				
				transFadeView(innerZoneFirstTxt, 0, 0, 10, 0, 6000, 400, 1f);
				transFadeView(innerZoneSecondTxt, 0, 0, 10, 0, 9000, 400, 1f);
				animatePopOutEffect(innerZoneIV, 12000);
				transFadeView(innerzoneExampleBox, 0, 0, 50, 0, 15000, 400, 1f);
				
				outerzoneRL.setBackgroundColor(Color.parseColor("#30000000"));
				middlezoneRL.setBackgroundColor(Color.parseColor("#30000000"));
				oneZoneAudio = "cbse_g08_s02_l06_t01_sc24_c1";
				twoZoneAudio = "cbse_g08_s02_l06_t01_sc24_c2";
			}
			playAudio(oneZoneAudio, twoZoneAudio);
		}
	}
	/**
	 * Makes the view visible first, then animates alpha from fromAlpha to toAlpha after delay ms
	 * over duration ms, and fillAfter keeps the final alpha. For example, fadeIn(v, 0, 1, 400,
	 * 1000) ends fully opaque 1400 ms after the call.
	 */
	private void fadeIn(View view,float fromAlpha,float toAlpha,int duration,int delay) {
		view.setVisibility(View.VISIBLE);
		AlphaAnimation fadeAnimation = new AlphaAnimation(fromAlpha, toAlpha);
		fadeAnimation.setDuration(duration);
		fadeAnimation.setStartOffset(delay);
		fadeAnimation.setFillAfter(true);
		view.startAnimation(fadeAnimation);

	}
	// Plays the first clip and chains the second one after it finishes
	private void playAudio(final String audio1,final String audio2) {
		// Calls releaseMediaPlayer before starting audio1. audio2 is started only from audio1's
		// completion callback, so the two clips play in sequence.
		ResourceUtil.releaseMediaPlayer();
		ResourceUtil.playAudio(audio1, new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				ResourceUtil.playAudio(audio2);
				
			}
		});
	}
	/**
	 * Scales the view from 0 to full size while fading alpha from 0 to toAlpha, with both parts
	 * sharing delay and duration before going to ViewHelper.createAnimationSet. The pivots are
	 * absolute, so scaling centers 0.5 px from the view's top-left corner.
	 */
	private void scalFadeView(View view,int fromXScale,int toXScale,int fromYScale,int toYScale,final int delay,final int duration,final float toAlpha){
		fromXScale = ResourceUtil.getDpAsPixelX(fromXScale);
		toXScale = ResourceUtil.getDpAsPixelX(toXScale);
		fromYScale = ResourceUtil.getDpAsPixelX(fromYScale);
		toYScale = ResourceUtil.getDpAsPixelX(toYScale);
		view.setVisibility(View.VISIBLE);
		ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f,  0.0f, 1.0f, 0.5f, 0.5f);
		anim.setDuration(duration);
		anim.setStartOffset(delay);
		AlphaAnimation fade = new AlphaAnimation(0, toAlpha);
		fade.setDuration(duration);
		fade.setStartOffset(delay);
		
		ViewHelper.createAnimationSet(false, anim , fade, true, view);
	}
	
	/**
	 * Slides the view by the dp deltas while fading it from alpha 0 to toAlpha, with both starting
	 * after delay ms and lasting duration ms. Example: (v, 0, 0, 10, 0, 4000, 400, 1f) starts 10
	 * dp below its place and rises into it between 4000 and 4400 ms.
	 */
	private void transFadeView(View view,int fromXDelta,int toXDelta,int fromYDelta,int toYDelta,final int delay,final int duration,final float toAlpha){
		// All four deltas, including the vertical ones, go through getDpAsPixelX, so both axes use
		// the same dp scale.
		fromXDelta = ResourceUtil.getDpAsPixelX(fromXDelta);
		toXDelta = ResourceUtil.getDpAsPixelX(toXDelta);
		fromYDelta = ResourceUtil.getDpAsPixelX(fromYDelta);
		toYDelta = ResourceUtil.getDpAsPixelX(toYDelta);
		// Set visible before animating so a previously hidden view shows the animation.
		view.setVisibility(View.VISIBLE);
		TranslateAnimation anim = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
		anim.setDuration(duration);
		anim.setStartOffset(delay);
		
		final AlphaAnimation fade = new AlphaAnimation(0, toAlpha);
		fade.setDuration(duration);
		fade.setStartOffset(delay);
		ViewHelper.createAnimationSet(false, anim , fade, true, view);
	}
	/**
	 * Works like transFadeView without the fade, and with fillAfter so the view stays drawn at its
	 * end offset. As with any view animation, only the drawing moves; the layout position and
	 * touch area stay where they were.
	 */
	private void translate(View view,int fromXDelta,int toXDelta,int fromYDelta,int toYDelta,final int delay,final int duration){
		fromXDelta = ResourceUtil.getDpAsPixelX(fromXDelta);
		toXDelta = ResourceUtil.getDpAsPixelX(toXDelta);
		fromYDelta = ResourceUtil.getDpAsPixelX(fromYDelta);
		toYDelta = ResourceUtil.getDpAsPixelX(toYDelta);
		view.setVisibility(View.VISIBLE);
		TranslateAnimation anim = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
		anim.setDuration(duration);
		anim.setFillAfter(true);
		anim.setStartOffset(delay);
		view.startAnimation(anim);
	}
	/**
	 * Pops a view in two stages: a zoom from 0 to 1.05 over 500 ms after delay, then a 250 ms
	 * settle from 1.05 back to 1.0, with both pivots absolute at 204 px from the top-left. The
	 * settle is wrapped with offset 500 + delay so it starts as the zoom-in ends. For delay 14000,
	 * the zoom runs from 14000 to 14500 and the settle from 14500 to 14750.
	 */
	@SuppressLint("NewApi")
	private void animatePopOutEffect(final View view,final int delay){
		// Zoom In animation
		final ScaleAnimation zoomInEffect = new ScaleAnimation(0.0f, 1.05f,  0.0f, 1.05f, 204.0f , 204.0f);
		zoomInEffect.setDuration(500L);
		zoomInEffect.setStartOffset(delay);
		zoomInEffect.setFillAfter(true);
		
		//Zoom out animation
		final ScaleAnimation zoomOutAnim = new ScaleAnimation(1.05f, 1.0f,  1.05f, 1.0f, 204.0f , 204.0f);
		zoomOutAnim.setDuration(250);
		
		AnimationSet zoomOutFadeEffect = ViewHelper.alphaOffsetAnimationSet(zoomOutAnim,(500+delay), true, false);
		
		ViewHelper.addTwoAndStart(zoomOutFadeEffect,zoomInEffect, zoomOutAnim, view , zoomOutFadeEffect);
		zoomOutFadeEffect.setFillAfter(true);

	}
}
