/*
 * On screen destruction, releases the shared media player and cancels the latest translate, fade
 * and scale animations that CustomViewScreen4 kept in its fields.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t01.sc04;

import app.core.ResourceUtil;

public class ScreenDestroyHandler implements ResourceUtil.ScreenDestroyListener
{
	public final CustomViewScreen4 screen;
	
	public ScreenDestroyHandler(CustomViewScreen4 screen)
	{
		this.screen = screen;
	}
	
	@Override
	public void onScreenDestroy() 
	{
		ResourceUtil.releaseMediaPlayer();
		
		screen.transAnim.cancel();
		screen.fadeAnim.cancel();
		screen.scaleAnim.cancel();
	}
}
