/*
 * Screen-destroy callback that releases the media player through ResourceUtil. The CustomView12
 * given to the constructor is stored in owner.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc13;

import app.core.ResourceUtil;

public class CustomView12ScreenListener implements ResourceUtil.ScreenDestroyListener {

	private final CustomView12 owner;

	public CustomView12ScreenListener(CustomView12 owner) {
		this.owner = owner;
	}

	@Override
	public void onScreenDestroy() {
		ResourceUtil.releaseMediaPlayer();
	}

}
