/*
 * Teardown hook for CustomViewScreen8 that releases the media player through ResourceUtil. It then
 * removes both pending Runnables from the owner's Handler so neither fires after the screen is
 * gone, and clears those fields.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc08;

import app.core.ResourceUtil;

public class CustomViewScreen8ScreenDestroyListener implements
		ResourceUtil.ScreenDestroyListener {
	private final CustomViewScreen8 owner;

	public CustomViewScreen8ScreenDestroyListener(CustomViewScreen8 owner) {
		this.owner = owner;
	}

	@Override
	public void onScreenDestroy() {
		
		ResourceUtil.releaseMediaPlayer();
		owner.handlerBtn.removeCallbacks(owner.btnAnimation);
		owner.handlerBtn.removeCallbacks(owner.btnAudio);
		
		owner.handlerBtn = null;
		new Thread(owner.btnAnimation).interrupt();
		new Thread(owner.btnAudio).interrupt();
		owner.btnAnimation = null;
		owner.btnAudio = null;
		
	}
}
