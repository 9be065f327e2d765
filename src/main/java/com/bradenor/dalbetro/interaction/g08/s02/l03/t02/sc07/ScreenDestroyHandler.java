/*
 * Releases the shared media player through ResourceUtil on screen destroy; the held CustomView is
 * not touched.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc07;

import app.core.ResourceUtil;

public class ScreenDestroyHandler implements ResourceUtil.ScreenDestroyListener {

	public final CustomView customView;

	public ScreenDestroyHandler(CustomView customView) {
		this.customView = customView;
	}

	@Override
	public void onScreenDestroy() {
		ResourceUtil.releaseMediaPlayer();
	}

}
