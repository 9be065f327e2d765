/*
 * Tears down screen state when ResourceUtil reports the screen destroyed: it clears the shared
 * clip table, releases the player and cancels its owner's pending listener attach.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc05;

import app.core.ResourceUtil;

/******************************** AUDIO STUFF *********************************************/
public class CustomViewScFibSc05ScreenDestroyListener implements ResourceUtil.ScreenDestroyListener 
{
	public final CustomViewScFibSc05 owner;
	
	public CustomViewScFibSc05ScreenDestroyListener(CustomViewScFibSc05 globalSC)
	{
		this.owner = globalSC;
	}
	
	@Override
	public void onScreenDestroy() 
	{
		CustomViewScFibSc05.audioFileIds = null;
		ResourceUtil.releaseMediaPlayer();
		
		// Removing the callback before the fields are set to null stops the delayed Runnable from
		// arming tiles after teardown.
		owner.handleaudio.removeCallbacks(owner.setEnableButtons);
		
		new Thread(owner.setEnableButtons).interrupt();
							
		owner.handleaudio = null;
		owner.setEnableButtons = null;			
	}
}
