/*
 * Builds a screen with no images of its own. It inflates a layout, animates its heading and
 * heading shadow, starts a narration clip, and registers cleanup that runs when ResourceUtil
 * reports the screen destroyed.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc20;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	public Context ctx;
	public RelativeLayout rootContainer;

	public CustomView(Context context) {
		super(context);
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated with a null parent, so its root layout parameters are not
		// applied; addView then attaches it with this layout's default parameters.
		rootContainer = (RelativeLayout) layoutInflater.inflate(R.layout.cbse_g09_s02_l07_t3_03_04_01_1, null);
		addView(rootContainer);

		// Both calls pass identical arguments so the shadow moves in step with the heading.
		ViewHelper.animateFloatAndShow(findViewById(R.id.heading), "translationY", new float[] {0, ResourceUtil.getDpAsPixelX(-100)}, 
				0, 500, 4000);
		ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow), "translationY", new float[] {0, ResourceUtil.getDpAsPixelX(-100)}, 
				0, 500, 4000);
		
		ctx = context;
		ResourceUtil.playAudio("cbse_g09_s02_l07_109");
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		// The garbage-collection request comes last, after the destroy listener is registered.
		ResourceUtil.forceGcAndNotify();
	}
	
	private void loadContainer() {}

}
