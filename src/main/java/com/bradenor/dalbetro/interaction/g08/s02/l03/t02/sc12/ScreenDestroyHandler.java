package com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc12;

import app.core.ResourceUtil;

/**
 * On screen teardown, clears the shared sound id array and releases the media player.
 */
public class ScreenDestroyHandler implements ResourceUtil.ScreenDestroyListener
{
	public final CustomViewScreen12 screen;

	public ScreenDestroyHandler(CustomViewScreen12 screen)
	{
		this.screen = screen;
	}

	@Override
	public void onScreenDestroy() 
	{
		// This field is static, so it is cleared for the whole class, not just this screen.
		CustomViewScreen12.audioFileIds = null;
		ResourceUtil.releaseMediaPlayer();
	}
}
