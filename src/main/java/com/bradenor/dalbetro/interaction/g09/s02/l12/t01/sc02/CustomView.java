/*
 * A screen with two tabs, each of which plays its own video and reveals that video's panel the
 * first time it is chosen. The tabs become clickable only after the intro audio finishes. After
 * that, playing one video keeps both tabs locked until it ends, and then only the other tab is
 * unlocked, so the two videos alternate. A screen-destroy listener disposes the views and releases
 * the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l12.t01.sc02;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements
		View.OnClickListener {
	
	public LayoutInflater mInflater;

	public RelativeLayout rootContainer;
	public Context ctx;
	public RelativeLayout tab1;
	public RelativeLayout tab2;
	
	public VideoView video1;
	public VideoView video2;
	public MediaPlayer mp;

	public CustomView(final Context context) {
		super(context);

		ctx = context;

		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g09_s02_l12_t01_sc03, null);

		// Lookups through this and through rootContainer reach the same tree once the inflated
		// layout is added.
		this.addView(rootContainer);
		
		video1=(VideoView) rootContainer.findViewById(R.id.video1);
		video2=(VideoView) rootContainer.findViewById(R.id.video2);

		tab1 = (RelativeLayout) this.findViewById(R.id.tab1);
		tab2 = (RelativeLayout) this.findViewById(R.id.tab2);
		
		
		// The click listeners are attached only in the audio completion callback, so a tap during
		// the intro does nothing.
		ResourceUtil.playAudio("cbse_g09_s02_l12_1_2_1",new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				tab1.setOnClickListener(CustomView.this);
				tab2.setOnClickListener(CustomView.this);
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

	@Override
	public void onClick(View v) {
		// Both tabs are reset to the normal colour before the tapped one is highlighted.
		tab1.setBackgroundColor(Color.parseColor("#f29312"));
		tab2.setBackgroundColor(Color.parseColor("#f29312"));
		v.setBackgroundColor(Color.parseColor("#e65100"));
		
		switch(v.getId()){
			case R.id.tab1:
				// Both tabs are locked so that a second video cannot start while this one plays.
				tab1.setOnClickListener(null);
				tab2.setOnClickListener(null);
				
				ResourceUtil.playVideo(video1, "cbse_g09_s02_l12_t01_03_longitudinal", new MediaPlayer.OnCompletionListener() {
					
					@Override
					public void onCompletion(MediaPlayer mp) {
						// Only the other tab is unlocked, which makes the user alternate between
						// the two videos.
						tab2.setOnClickListener(CustomView.this);
					}
				});
				
				// The panel fades in only while it is GONE. Because fadeView with fadeTo 1 sets it
				// VISIBLE, this reveal runs only on the first tap.
				if(findViewById(R.id.videoLay1).getVisibility()==View.GONE){
					Animations.fadeView(findViewById(R.id.videoLay1),0, 1, 200, 200);
					Animations.fadeView(findViewById(R.id.OST1),0, 1, 200, 100);
					// The caption fades in, then slides 200 dp to the right over 200 ms after a
					// 200 ms delay.
					Animations.trans(findViewById(R.id.OST1), 0, ResourceUtil.getDpAsPixelX(200), 0, 0, 200, 200);
				}
				
			break;
			
			case R.id.tab2:
				tab1.setOnClickListener(null);
				tab2.setOnClickListener(null);
				
				ResourceUtil.playVideo(video2, "cbse_g09_s02_l12_t01_03_transverse", new MediaPlayer.OnCompletionListener() {
					
					@Override
					public void onCompletion(MediaPlayer mp) {
						tab1.setOnClickListener(CustomView.this);
					}
				});
				
				if(findViewById(R.id.videoLay2).getVisibility()==View.GONE){
					Animations.fadeView(findViewById(R.id.videoLay2),0, 1, 200, 200);		
					Animations.fadeView(findViewById(R.id.OST2),0, 1, 200, 100);
					Animations.trans(findViewById(R.id.OST2), 0, ResourceUtil.getDpAsPixelX(200), 0, 0, 200, 200);
				}
				
			break;
		
		}
	}
}
