package com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc12;

import app.core.ResourceUtil;

/**
 * On screen teardown, clears the shared sound id array and releases the media player.
 */
public class CustomViewScreen12$2 implements ResourceUtil.ScreenDestroyListener
{
	public final CustomViewScreen12 this$0;

	public CustomViewScreen12$2(CustomViewScreen12 screen)
	{
		this$0 = screen;
	}

	@Override
	public void onScreenDestroy() 
	{
		// This field is static, so it is cleared for the whole class, not just this screen.
		CustomViewScreen12.audioFileIds = null;
		ResourceUtil.releaseMediaPlayer();
	}
}
