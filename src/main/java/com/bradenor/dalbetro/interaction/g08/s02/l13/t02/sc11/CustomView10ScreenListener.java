package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc11;

import app.core.common.util.AssetUtils;

/**
 * Destroy listener that releases the media player when the screen goes away.
 */
public class CustomView10ScreenListener implements AssetUtils.ScreenDestroyListener{
	private final CustomView10 view;
	
	public CustomView10ScreenListener(CustomView10  cv){
		this.view = cv;
	}

	@Override
	public void onScreenDestroy() {
		AssetUtils.releaseMediaPlayer();
	}

}
