/*
 * Builds the view for this screen. It inflates the screen's layout, looks up its VideoView and
 * plays the screen's video via ResourceUtil. A screen-destroy listener calls
 * ResourceUtil.releaseMediaPlayer when the screen goes away.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc03;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView3 extends RelativeLayout {

	public LayoutInflater mInflator;
	public RelativeLayout rootContainer, RELvvsc07;
	public VideoView VVSC03soundT2;

	public CustomView3(final Context context) {
		super(context);
		mInflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated without a parent, so nothing shows until addView attaches it to
		// this view.
		rootContainer = (RelativeLayout) mInflator.inflate(
				R.layout.cbse_g08_s02_l13_t02_sc03, null);

		addView(rootContainer);

		VVSC03soundT2 = (VideoView) rootContainer.findViewById(R.id.vvsc03soundT2);
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.playVideo(VVSC03soundT2, "cbse_g08_s02_l13_t02_sc03");

	}
}
