/*
 * Stops the screen's media player and cancels the last animations stored in its fields, once the
 * screen is destroyed and this registered listener fires.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t01.sc03;

import app.core.ResourceUtil;

public class ScreenDestroyHandler implements ResourceUtil.ScreenDestroyListener {
	
	public final CustomViewScreen3 screen;

	public ScreenDestroyHandler(CustomViewScreen3 customviewscreen3) {
		screen = customviewscreen3;
	}
	
	@Override
	public void onScreenDestroy() {
		
		ResourceUtil.releaseMediaPlayer();
		
		//Cancel all animations (if screen dismissed abruptly)
		screen.transAnim.cancel();
		screen.fadeAnim.cancel();
		screen.scaleAnim.cancel();
	}
}
