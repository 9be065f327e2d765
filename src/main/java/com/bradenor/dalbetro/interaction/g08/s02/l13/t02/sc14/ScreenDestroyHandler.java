package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc14;

import app.core.ResourceUtil;

/**
 * Releases the ResourceUtil media player when the screen is torn down.
 */
public class ScreenDestroyHandler
 implements ResourceUtil.ScreenDestroyListener
{
	public final CustomView13 screen;

	public ScreenDestroyHandler(CustomView13 view)
	{
		screen = view;
	}
	
	@Override
	public void onScreenDestroy() 
	{
		ResourceUtil.releaseMediaPlayer();
	}
}
