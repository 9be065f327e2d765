/*
 * Shows a still screen. It inflates a layout, puts the bitmap "t1_1_o" into ivmain and registers a
 * destroy listener that disposes the views and releases the media player. It then starts the
 * screen's audio clip.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t01.sc04;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	public RelativeLayout rootContainer;

	public ImageView ivmain;
	public RelativeLayout relativeLayoutFormula;
	public RelativeLayout relativeLayoutGraph;
	public RelativeLayout relativeLayoutExplanation;

	public CustomView(Context context) {
		super(context);
		LayoutInflater mInflater = (LayoutInflater) context

		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g09_s02_l11_t01_sc03, null);
		addView(rootContainer);
		// The lookup goes through rootContainer, the inflated tree that was just attached.
		ivmain = (ImageView) rootContainer.findViewById(R.id.ivmain);

		ivmain.setImageBitmap(ResourceUtil.getPngBitmap("t1_1_o"));

		// On teardown, disposeAll frees this layout's resources and the shared media player is
		// released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		// Playback starts only after the destroy listener is registered.
		ResourceUtil.playAudio("cbse_g09_s02_l11_t01_sc04");
		ResourceUtil.forceGcAndNotify();

	}
}
