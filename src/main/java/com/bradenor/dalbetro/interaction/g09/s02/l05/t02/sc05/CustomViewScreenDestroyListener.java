/*
 * Calls disposeAll on the held CustomView when the screen is destroyed, then releases
 * ResourceUtil's media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l05.t02.sc05;

import app.core.ResourceUtil;

public class CustomViewScreenDestroyListener implements ResourceUtil.ScreenDestroyListener {

	final private CustomView customView;
	
	public CustomViewScreenDestroyListener(CustomView customView) {
		this.customView = customView;
	}
	
	@Override
	public void onScreenDestroy() {
		customView.disposeAll();
		ResourceUtil.releaseMediaPlayer();
	}

}
