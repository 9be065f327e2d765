/*
 * Teardown hook for CustomViewScreen9 that releases the media player through ResourceUtil. It
 * removes the pending audio Runnable from the owner's Handler so the voice-over cannot start
 * afterward, then clears both fields.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc09;

import app.core.ResourceUtil;

public class CustomViewScreen9ScreenDestroyListener implements
		ResourceUtil.ScreenDestroyListener {
	private final CustomViewScreen9 owner;

	public CustomViewScreen9ScreenDestroyListener(CustomViewScreen9 owner) {
		this.owner = owner;
	}

	@Override
	public void onScreenDestroy() {
		
		ResourceUtil.releaseMediaPlayer();
		owner.handlerBtn.removeCallbacks(owner.btnAudio);
		owner.handlerBtn = null;
		new Thread(owner.btnAudio).interrupt();
		owner.btnAudio = null;
		
	}
}
