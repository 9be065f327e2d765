/*
 * Releases the shared media player when the screen is torn down and removes the owner's pending
 * voice-over from its handler, so a playAudio() call that has not yet run is dropped.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc13;

import app.core.ResourceUtil;

public class CustomViewScreen13ScreenListener implements ResourceUtil.ScreenDestroyListener{
	
	private final CustomViewScreen13 owner;
	
	public CustomViewScreen13ScreenListener(final CustomViewScreen13 owner) {
			this.owner = owner;
	}
	
	@Override
	public void onScreenDestroy() {
		ResourceUtil.releaseMediaPlayer();
		
		owner.handlerBtn.removeCallbacks(owner.btnAudio);
		owner.handlerBtn =null;
		new Thread(owner.btnAudio).interrupt();
		owner.btnAudio=null;
	}
}
