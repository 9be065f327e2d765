/*
 * Tears down a CustomViewScreen7 when its screen is destroyed: it releases the shared media player
 * and removes the five delayed steps posted on the screen's handler, so they do not run after
 * teardown.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc07;

import app.core.ResourceUtil;

public class ScreenDestroyer implements ResourceUtil.ScreenDestroyListener
{
	
	private final CustomViewScreen7 owner;

	public ScreenDestroyer(CustomViewScreen7 wcv)
	{
		owner = wcv;
	}

	@Override
	public void onScreenDestroy()
	{
		ResourceUtil.releaseMediaPlayer();
		// ******** Cancel pending callbacks and drop the references ***********//
		owner.handlerBtn.removeCallbacks(owner.btnAnimation);
		owner.handlerBtn.removeCallbacks(owner.btnAudio);
		owner.handlerBtn.removeCallbacks(owner.animThread);
		owner.handlerBtn.removeCallbacks(owner.fadeThread);
		owner.handlerBtn.removeCallbacks(owner.timerThread);

		owner.handlerBtn = null;
		
		new Thread(owner.btnAnimation).interrupt();
		new Thread(owner.btnAudio).interrupt();
		new Thread(owner.animThread).interrupt();
		new Thread(owner.fadeThread).interrupt();
		new Thread(owner.timerThread).interrupt();
		
		owner.btnAnimation = null;
		owner.btnAudio = null;
		owner.animThread = null;
		owner.fadeThread = null;
		owner.timerThread = null;
		
	}

}
