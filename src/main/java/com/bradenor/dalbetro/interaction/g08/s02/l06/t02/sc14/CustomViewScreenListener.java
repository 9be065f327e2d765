/*
 * Cleans up after a CustomView when the screen is destroyed: disposes the view's contents, then
 * releases the media player through ResourceUtil.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t02.sc14;

import app.core.ResourceUtil;

public class CustomViewScreenListener implements ResourceUtil.ScreenDestroyListener
{

	public final CustomView customView;
	
	public CustomViewScreenListener(CustomView view)
	{
		customView = view;
	}
	
	@Override
	public void onScreenDestroy()
	{
		customView.disposeAll();
		ResourceUtil.releaseMediaPlayer();
	}

}
