/*
 * When ResourceUtil reports the screen destroyed, disposes the wrapped CustomView and then
 * releases the media player through ResourceUtil.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l09.t03.sc07;

import app.core.ResourceUtil;

public class CustomViewScreenListener implements ResourceUtil.ScreenDestroyListener
{
	public final CustomView customView;

	public CustomViewScreenListener(CustomView customView)
	{
		this.customView = customView;
	}

	@Override
	public void onScreenDestroy()
	{
		customView.disposeAll();
		ResourceUtil.releaseMediaPlayer();
	}
}
