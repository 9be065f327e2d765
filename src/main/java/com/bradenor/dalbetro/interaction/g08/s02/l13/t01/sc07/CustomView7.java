/*
 * Plays a single video and takes no user input. The constructor inflates the layout, finds the
 * VideoView, registers a teardown callback that releases the media player, and then starts one
 * named clip, so playback begins as soon as the view is built.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t01.sc07;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView7 extends RelativeLayout {
	public LayoutInflater		mInflator;
	public RelativeLayout		rootContainer;
	public VideoView			VVSC07;
	public RelativeLayout		RELvvsc07;

	public CustomView7(final Context context) {
		super(context);
		mInflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent drops the layout root's own layout_ attributes, so addView
		// gives it default RelativeLayout params.
		rootContainer = (RelativeLayout) mInflator.inflate(R.layout.cbse_g08_s02_l13_t01_sc07, null);
		addView(rootContainer);
		// init view
		VVSC07 = (VideoView) rootContainer.findViewById(R.id.vvsc07);
		//releaser
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener(){
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
			}});
		ResourceUtil.forceGcAndNotify();
		
		ResourceUtil.playVideo(VVSC07, "cbse_g08_s02_l13_t01_07");
	}
}
