/*
 * Screen-destroy listener that holds a CustomView10 and, on destroy, releases the media player
 * through ResourceUtil.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc11;

import app.core.ResourceUtil;

public class CustomView10ScreenListener implements ResourceUtil.ScreenDestroyListener{
	private final CustomView10 view;
	
	public CustomView10ScreenListener(CustomView10  cv){
		this.view = cv;
	}

	@Override
	public void onScreenDestroy() {
		ResourceUtil.releaseMediaPlayer();
	}

}
