/*
 * Holds its CustomViewScreen3 owner and releases ResourceUtil's media player when ResourceUtil
 * reports that the screen is destroyed.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc03;

import app.core.ResourceUtil;

public class ScreenDestroyHandler implements ResourceUtil.ScreenDestroyListener
{

	public final CustomViewScreen3 owner;

	public ScreenDestroyHandler(CustomViewScreen3 owner)
	{
		this.owner = owner;
	}

	@Override
	public void onScreenDestroy()
	{
		ResourceUtil.releaseMediaPlayer();
	}
}
