/*
 * Releases the media player through ResourceUtil, then cancels both animations of the CustomView
 * given at construction when the screen is destroyed.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l06.t01.sc02;

import app.core.ResourceUtil;
import app.core.ResourceUtil.ScreenDestroyListener;

public class CustomViewScreenDestroyListener implements ScreenDestroyListener {

	/**
	 * Must not be null, or onScreenDestroy throws when reaching its animations.
	 */
	public final CustomView customView;

	public CustomViewScreenDestroyListener(CustomView customView) {
		this.customView = customView;
	}

	@Override
	public void onScreenDestroy() {
		ResourceUtil.releaseMediaPlayer();
		customView.transAnim.cancel();
		customView.fadeAnim.cancel();
	}

}
