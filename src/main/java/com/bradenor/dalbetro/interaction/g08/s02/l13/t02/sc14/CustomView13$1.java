package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc14;

import app.core.ResourceUtil;

/**
 * Releases the ResourceUtil media player when the screen is torn down.
 */
public class CustomView13$1
 implements ResourceUtil.ScreenDestroyListener
{
	public final CustomView13 this$0;

	public CustomView13$1(CustomView13 view)
	{
		this$0 = view;
	}
	
	@Override
	public void onScreenDestroy() 
	{
		ResourceUtil.releaseMediaPlayer();
	}
}
