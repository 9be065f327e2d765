/*
 * When the screen is destroyed, releases the shared media player and cancels the fade, scale and
 * translate animations last stored in CustomViewScreen1's fields.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t02.sc01;

import app.core.ResourceUtil;

public class CustomViewScreenDestroyListener implements
		ResourceUtil.ScreenDestroyListener {
	private final CustomViewScreen1 screen;

	public CustomViewScreenDestroyListener(CustomViewScreen1 screen) {
		this.screen = screen;
	}

	@Override
	public void onScreenDestroy() {
		ResourceUtil.releaseMediaPlayer();
		screen.fadeAnim.cancel();
		screen.scaleAnim.cancel();
		screen.transAnim.cancel();
	}

}
