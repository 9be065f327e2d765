/*
 * Builds a screen that inflates its layout, loops a 13-frame image animation, and brings in two
 * panels on a timer while an audio clip plays. The bottom panel slides up and fades in 1800 ms
 * after construction. At 2000 ms the animated image is shrunk to 80% and moved, and the OST view
 * slides in 1000 ms after that. A screen-destroy listener disposes the views and releases the
 * media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l12.t01.sc01;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
	public String forkArray[] = {"t1_1_a1","t1_1_a2","t1_1_a3","t1_1_a4","t1_1_a5","t1_1_a6","t1_1_a7","t1_1_a8","t1_1_a9","t1_1_a10","t1_1_a11","t1_1_a12","t1_1_a13"};	

	public Context ctx;
	public MediaPlayer mp;

	//Turning fork animation
	public ImageView turningforkImg;
	
	public LayoutInflater mInflater;
	
	public RelativeLayout rootContainer;

	public CustomView(Context c) {
		super(c);
		
		ctx = c;
		mInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g09_s02_l12_t01_sc01, null);
		
		// The layout must be added before findViewById, which searches this view's children.
		addView(rootContainer);
		turningforkImg = (ImageView) findViewById(R.id.turningforkImg);
		
			AnimationDrawable animatedForks = new AnimationDrawable();
		// Each frame shows for 100 ms, so one pass over the 13 names takes 1.3 s, and
		// setOneShot(false) repeats it.
		for(int i = 0; i < forkArray.length; i++) {
			Drawable drawable = new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap(forkArray[i]));
			animatedForks.addFrame(drawable, 100);
		}
		
		animatedForks.setOneShot(false);
		turningforkImg.setBackground(animatedForks);
		animatedForks.start();
		
		//trans fade in bottom lay
		Animations.transFadeView(findViewById(R.id.bottomLay), 0.0f, 1.0f, 0, ResourceUtil.getDpAsPixelX(200), 0, 0, 500,1800, true);
		
		//trans bottom fork
		postDelayed(new Runnable() {
			
			@Override
			public void run() {
				turningforkImg.setScaleX(0.8f);
				turningforkImg.setScaleY(0.8f);
				turningforkImg.setY(ResourceUtil.getDpAsPixelX(30));
				//trans fade in OST
				Animations.transFadeView(findViewById(R.id.OST), 0.0f, 1.0f, 0, ResourceUtil.getDpAsPixelX(200), 0, 0, 500,1000, true);
				
			}
		}, 2000);

		ResourceUtil.playAudio("cbse_g09_s02_l12_1_1");
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy()
			{
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		ResourceUtil.forceGcAndNotify();

	}

}
