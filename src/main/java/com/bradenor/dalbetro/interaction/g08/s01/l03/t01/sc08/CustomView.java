/*
 * Shows a video screen: the constructor inflates this screen's layout into a RelativeLayout, adds
 * it to this view, then calls ResourceUtil.forceGcAndNotify. It then finds the VideoView in the
 * added layout and has ResourceUtil.playVideo start the named clip in it, so playback begins as
 * soon as the view is constructed.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t01.sc08;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
	public RelativeLayout rootContainer;
	
	public VideoView screenVideoVw;
	
	public CustomView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s01_l03_t01_sc08, null);
		addView(rootContainer);
		ResourceUtil.forceGcAndNotify();
		
		// Looked up only after addView, because findViewById searches this view's children.
		screenVideoVw = (VideoView) findViewById(R.id.videoView);
		ResourceUtil.playVideo(screenVideoVw, "cbse_g08_s01_l03_t01_08_01");
	}
}
