/*
 * Screen view whose constructor inflates a layout, attaches it as a child, looks up the VideoView
 * inside it, and passes that view with a fixed name to ResourceUtil.playVideo.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t02.sc07;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout{

	public RelativeLayout rootContainer;
	public VideoView screenVideoVw;
	public CustomView(Context context) {
		super(context);
		LayoutInflater myInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) myInflater.inflate(R.layout.cbse_g08_s01_l03_t01_sc08, null);
        // Attaching must come before the lookup below, because findViewById searches only this
        // view's own children, so the videoView would not be found without it.
        addView(rootContainer);
        
        ResourceUtil.forceGcAndNotify();
        screenVideoVw = (VideoView) findViewById(R.id.videoView);
        ResourceUtil.playVideo(screenVideoVw, "cbse_g08_s01_l03_t02_07_01");
	}

}
