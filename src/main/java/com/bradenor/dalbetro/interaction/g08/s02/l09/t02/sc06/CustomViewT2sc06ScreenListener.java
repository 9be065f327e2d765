/*
 * Releases the shared media player when the screen is destroyed, which ends the narration that
 * CustomViewT2sc06 starts.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc06;

import app.core.ResourceUtil;

public class CustomViewT2sc06ScreenListener implements ResourceUtil.ScreenDestroyListener
{
	public final CustomViewT2sc06 view;
	
	public CustomViewT2sc06ScreenListener(CustomViewT2sc06 view) 
	{
		this.view = view;
	}
	
	@Override
	public void onScreenDestroy() 
	{        
        ResourceUtil.releaseMediaPlayer();     	
	}
	
}
