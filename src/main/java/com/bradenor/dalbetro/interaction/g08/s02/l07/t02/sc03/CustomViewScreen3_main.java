/*
 * Shows three tappable icons, each in its own panel, and hands taps to a shared Listener, which
 * getComponentIds builds before the constructor uses it. When appPrefs.isMySwar is true, as set by
 * the sc02 screen, the panels pop in one by one and the voice-over plays, and click handlers are
 * attached only once the audio finishes. Otherwise the handlers are attached at once, with no
 * intro.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t02.sc03;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen3_main extends DisposableRelativeLayout {
	
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;

	/**
	 * icons, iconsId and iconName are parallel by index and must stay the same length.
	 */
	public ImageView[] icons = new ImageView[3];
	
	public int[] iconsId = {
			R.id.biosphereIcon, R.id.wildLifeIcon, R.id.NationalParkIcon
	};
	
	public String[] iconName = {
			"t2_03_01","t2_03_02","t2_03_03"
	};
	
	/**
	 * These are the panels that animate; their ids pair by index with tappableLayId.
	 */
	public RelativeLayout[] tappableLay = new RelativeLayout[3];
	public int[] tappableLayId = {
			R.id.biosphereLay,R.id.wildlifeLay,R.id.NationalParkLay
	};
	

	public Listener listener;
	public boolean active;
	public CustomViewScreen3_main(Context context) {
		super(context);
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l07_t02_sc03_main, null);
		addView(rootContainer);
		getComponentIds();
		
		
		ResourceUtil.setPendingStateW(7);
		ResourceUtil.forceGcAndNotify();	
		// Until the voice-over ends the icons have no click listener, so taps during the intro do
		// nothing.
		if(((ScreenBrowseActivity)context).appPrefs.isMySwar()){
			declareAnimation();
			ResourceUtil.playAudio("cbse_g08_s02_l07_t02_sc03_vo", new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					active = true;
					for (int i = 0; i < iconsId.length; i++) {
						icons[i].setOnClickListener(listener);
					}
				}
			});
		}else{
			active = true;
			for (int i = 0; i < iconsId.length; i++) {
				icons[i].setOnClickListener(listener);
			}
		}
			
			ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
				@Override
				public void onScreenDestroy() {
					disposeAll();
					clearAnimation();	
					ResourceUtil.releaseMediaPlayer();
				}
			});
			
		
	}
	
	/**
	 * The panels start at 2200, 4000 and 5800 ms, 1800 ms apart.
	 */
	private void declareAnimation() {	
		for (int i = 0; i < tappableLay.length; i++) {
			animatePopOutEffect(tappableLay[i], 2200 + i*1800);
		}
	}
	
	private void getComponentIds() {
		// the helper sets the image and returns the next index
		for (int i = 0; i < iconsId.length; ) {
			icons[i] = (ImageView) rootContainer.findViewById(iconsId[i]);
			i=ViewHelper.setImageFromAssetSum(iconName[i], icons[i], i, 1);
		}
		
		for (int i = 0; i < tappableLay.length; i++) {
			tappableLay[i] = (RelativeLayout) rootContainer.findViewById(tappableLayId[i]);
		}
		listener = new Listener(rootContainer,icons);
	}
	
	/**
	 * s1 grows the panel from 0 to 1.1 over 500 ms. s2 scales from 1 to 0.85 over 250 ms and is
	 * given offset+500 by the helper, the moment s1 ends. The pivot 93,88 is in pixels, not
	 * relative to the view.
	 */
	private void animatePopOutEffect(View target, int offset) {
		
		ScaleAnimation s1 = new ScaleAnimation(0,1.1f,0,1.1f, 93f, 88f);
		s1.setDuration(500);
		s1.setStartOffset(offset);
		s1.setFillAfter(true); 
		
		ScaleAnimation s2 = new ScaleAnimation(1,0.85f,1,0.85f, 93f, 88f);
		s2.setDuration(250);
		AnimationSet mAnimationSet2 = ViewHelper.alphaOffsetAnimationSet(s2, offset+500, true,false);
		
		ViewHelper.addTwoAndStart(mAnimationSet2, s1, s2, target, mAnimationSet2);
	}

}
