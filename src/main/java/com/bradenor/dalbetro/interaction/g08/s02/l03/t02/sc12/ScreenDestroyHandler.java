package com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc12;

import app.core.ResourceUtil;

/**
 * On screen teardown, clears the screen's sound id array and releases the media player.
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
		// The field belongs to this screen, so a screen opened later keeps its own sound ids.
		screen.audioFileIds = null;
		ResourceUtil.releaseMediaPlayer();
	}
}
