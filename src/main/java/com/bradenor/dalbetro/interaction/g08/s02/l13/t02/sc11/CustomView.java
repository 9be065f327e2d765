/*
 * Inflates a layout holding a VideoView and plays one video in it as soon as the view is built.
 * Before playback starts, it registers a screen-destroy listener that releases the media player
 * and requests garbage collection.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc11;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends RelativeLayout{
	
	public LayoutInflater mInflator;
	public RelativeLayout rootContainer,RELvvsc10;
	
	
	
	public VideoView VVSC10soundT2;
	
	public CustomView(Context context) {
		super(context);
		mInflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflator.inflate(R.layout.cbse_g08_s02_l13_t02_sc10b, null);
		addView(rootContainer);
		VVSC10soundT2 = (VideoView)rootContainer.findViewById(R.id.vvsc10soundT2);
			
		// The release hook is registered before the video starts, so it is already in place once
		// playback begins.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
				
			}
		});
		ResourceUtil.forceGcAndNotify();
		
		ResourceUtil.playVideo(VVSC10soundT2, "cbse_g08_s02_l13_t02_sc10a");
	}

}
