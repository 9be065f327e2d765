/*
 * Builds a screen of four fiber cards (rayon, nylon, polyster, acrylic) and a tap prompt, plays
 * one narration clip, and runs a timed series of slide animations over them. The constructor
 * inflates the layout and sets the card backgrounds. It then queues every animation through
 * postThreadDelayed and wires click handlers that do nothing until the Active flag is set.
 * setAudioHandler schedules playAudio, and playAudio's completion callback sets Active to true, so
 * taps only count once the narration has finished. A screen-destroy listener disposes the view and
 * releases the shared media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t01.sc02;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
	
	public Context context;
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	/**
	 * The four tappable cards plus the prompt found at R.id.tapText, all looked up from
	 * rootContainer in the constructor.
	 */
	public TextView rayon,nylon,polyster,acrylic,text;
	/**
	 * Holds the runnable most recently queued by setAudioHandler.
	 */
	public Runnable audioThread=null;
	public int index=1;
	/**
	 * Starts false, so the card click handlers do nothing until playAudio's completion callback
	 * sets it; nothing here sets it back.
	 */
	public boolean Active;
	public Animation slidedown1;
	

	@SuppressWarnings("deprecation")
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public CustomView(Context context) {
		super(context);
		
		this.context = context;
		this.mInflater = (LayoutInflater) context
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l03_t01_sc02, null);
		addView(rootContainer);
		// Queues the narration before the views are looked up; setAudioHandler adds its own delay
		// of 800 before playing, and taps only become live when that clip completes.
		setAudioHandler("cbse_g08_s02_l03_t01_f02");
		context.getResources().getDisplayMetrics();
		
		rayon=(TextView)rootContainer.findViewById(R.id.rayon);
		nylon=(TextView)rootContainer.findViewById(R.id.nylon);
		polyster=(TextView)rootContainer.findViewById(R.id.polyster);
		acrylic=(TextView)rootContainer.findViewById(R.id.acrylic);
		text=(TextView)rootContainer.findViewById(R.id.tapText);
		
		// Each card gets its own PNG, loaded through ResourceUtil, as its background.
		ResourceUtil.setBackgroundCompat(rayon,
				new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t1_02_04")));
		ResourceUtil.setBackgroundCompat(nylon,
				new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t1_02_03")));
		ResourceUtil.setBackgroundCompat(polyster,
				new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t1_02_02")));
		ResourceUtil.setBackgroundCompat(acrylic,
				new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t1_02_01")));
		
		// All four cards start together at delay 200, each sliding down into place from 500dp
		// (converted to pixels) above its layout position over 800.
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				translateUp(rayon, 0,0,ResourceUtil.getDpAsPixelX(-500), 0, 800);

			}
		}, 200);
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				translateUp(nylon, 0,0,ResourceUtil.getDpAsPixelX(-500), 0, 800);
			}
		}, 200);
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				translateUp(polyster, 0,0,ResourceUtil.getDpAsPixelX(-500), 0, 800);
			}
		}, 200);
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				translateUp(acrylic, 0,0,ResourceUtil.getDpAsPixelX(-500), 0, 800);
			}
		}, 200);
		
		// At 3200, after the cards have landed, the tap prompt slides in horizontally from 1000dp
		// to the left over 500.
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				translateUp(text, ResourceUtil.getDpAsPixelX(-1000), 0,0, 0, 500);
			}
		}, 3200);
		
		// From 4200 the cards rise 160dp one after another (at 4200, 4400, 4800 and 5200), each
		// over 300; fill-after keeps each one drawn at the raised position.
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				translateUp(rayon, 0,0,0, ResourceUtil.getDpAsPixelX(-160), 300);

			}
		}, 4200);
		
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				translateUp(nylon, 0,0,0, ResourceUtil.getDpAsPixelX(-160), 300);

			}
		}, 4400);
		
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				translateUp(polyster, 0,0,0, ResourceUtil.getDpAsPixelX(-160), 300);

			}
		}, 4800);
		
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				translateUp(acrylic, 0,0,0, ResourceUtil.getDpAsPixelX(-160), 300);

			}
		}, 5200);
		
		// Each card passes its own fixed value to ViewHelper.resetAndShowValue: rayon 1, nylon 3,
		// polyster 7, acrylic 9, and only once Active is true.
		rayon.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(Active){
					ViewHelper.resetAndShowValue(1);
				}
			}
		});
		
		nylon.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(Active)
					ViewHelper.resetAndShowValue(3);
				
			}
		});
		
		polyster.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(Active)
					ViewHelper.resetAndShowValue(7);
			}
		});
		
		acrylic.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(Active)
					ViewHelper.resetAndShowValue(9);
				
			}
		});
		
		// When the screen is destroyed, the view's disposables and the shared media player are
		// released together.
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
	 * Plays a named clip through ResourceUtil: playback starts as soon as the player is prepared,
	 * and on completion Active is set before the player is released, which enables the card taps.
	 */
	public void playAudio(String Filename){
		ResourceUtil.playAudio(Filename, new MediaPlayer.OnPreparedListener() {
			
			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();
				
			}
		}, new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				Active=true;
				mp.release();
				
			}
		});
	}
	/**
	 * Asks ResourceUtil to release the media player, stores a runnable that plays the clip, and
	 * posts it with delay 800.
	 */
	public void setAudioHandler(final String Filename) {
		ResourceUtil.releaseMediaPlayer();
		audioThread = new Runnable() {

			@Override
			public void run() {
				playAudio(Filename);
			}
		};

		postThreadDelayed(audioThread, 800);

	}
	
	 /**
	  * Slides v by the given pixel deltas from its layout position with ease-in-out. The view is
	  * made visible first, and setFillAfter(true) keeps it drawn at the end offset; for example,
	  * toYDelta of -160dp leaves the card raised.
	  */
	 public void translateUp(View v,float fromXDelta,float toXDelta,float fromYDelta, float toYDelta, int duration){
		 TranslateAnimation slideUp = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
			slideUp.setInterpolator(new AccelerateDecelerateInterpolator());
			slideUp.setFillAfter(true);
			slideUp.setDuration(duration);
			v.setVisibility(View.VISIBLE);
			v.startAnimation(slideUp);
	 }
}
