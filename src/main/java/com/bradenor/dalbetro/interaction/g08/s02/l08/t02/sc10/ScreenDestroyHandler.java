/*
 * When ScreenUtils reports the screen destroyed, this releases the shared media player and cancels
 * the owner's latest translate, fade and scale animations.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t02.sc10;

import common.lib.app.util.ScreenUtils;

public class ScreenDestroyHandler implements ScreenUtils.ScreenDestroyListener 
{
	private final CustomViewScreen10 owner;
	
	
	public ScreenDestroyHandler(CustomViewScreen10 owner) 
	{
		this.owner = owner;
	}

	@Override
	public void onScreenDestroy() 
	{		
		ScreenUtils.releaseMediaPlayer();
		owner.transAnim.cancel();
		owner.fadeAnim.cancel();
		owner.scaleAnim.cancel();
	}
}
