package com.bradenor.dalbetro.interaction.g08.s02.l17.t02.sc02;

import app.lib.common.util.AssetUtils;

public class CustomViewDestroyListener implements AssetUtils.ScreenDestroyListener
{
	public final CustomView owner;

	public CustomViewDestroyListener(CustomView view)
	{
		owner = view;
	}

	@Override
	public void onScreenDestroy()
	{
		// Views are disposed first, then audio stops, so no sound outlives the screen.
		owner.disposeAll();
		AssetUtils.releaseMediaPlayer();
	}
}
