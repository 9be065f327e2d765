/*
 * Called when the screen is torn down: it releases the shared media player and cancels the
 * screen's stored animations.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t02.sc07;

import app.core.ResourceUtil;

public class ScreenDestroyHandler implements ResourceUtil.ScreenDestroyListener{

	public final CustomViewScreen7 screen;

	public ScreenDestroyHandler(CustomViewScreen7 screen) {
		this.screen = screen;
	}

	@Override
	public void onScreenDestroy() {
		ResourceUtil.releaseMediaPlayer();
		
		// These fields are set in the screen's constructor, so they are non-null here.
		screen.transAnim.cancel();
		screen.fadeAnim.cancel();
		screen.scaleAnim.cancel();
	}

}
