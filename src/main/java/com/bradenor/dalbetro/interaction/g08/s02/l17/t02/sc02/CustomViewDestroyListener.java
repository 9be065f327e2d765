/*
 * Frees a CustomView's resources on screen destroy by disposing its content, then releasing the
 * shared media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t02.sc02;

import app.core.ResourceUtil;

public class CustomViewDestroyListener implements ResourceUtil.ScreenDestroyListener
{
	public final CustomView owner;

	public CustomViewDestroyListener(CustomView view)
	{
		owner = view;
	}

	@Override
	public void onScreenDestroy()
	{
		owner.disposeAll();
		ResourceUtil.releaseMediaPlayer();
	}
}
