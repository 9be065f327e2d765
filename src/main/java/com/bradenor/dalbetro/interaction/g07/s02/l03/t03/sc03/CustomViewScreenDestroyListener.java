/*
 * Cleans up when the screen is destroyed: it disposes the view's resources, then releases the
 * shared media player.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l03.t03.sc03;

import app.core.ResourceUtil;

public class CustomViewScreenDestroyListener implements ResourceUtil.ScreenDestroyListener {

	private final CustomView customView;

	public CustomViewScreenDestroyListener(CustomView customView) {
		this.customView = customView;
	}

	@Override
	public void onScreenDestroy() {
		customView.disposeAll();
		ResourceUtil.releaseMediaPlayer();
	}

}
