package com.bradenor.dalbetro.interaction.g08.s02.l08.t01.sc01;

import app.core.ResourceUtil;

/**
 * onScreenDestroy() clears the resources used by the screen
 * like Media Players, Animations, etc...
 */
public class ScreenDestroyHandler implements ResourceUtil.ScreenDestroyListener{
    public final CustomViewScreen1 screen;

    public ScreenDestroyHandler(CustomViewScreen1 screen) {
        this.screen = screen;
    }

    @Override
	public void onScreenDestroy() {
		ResourceUtil.releaseMediaPlayer();
		screen.transAnim.cancel();
		screen.slideUp.cancel();
		screen.fadeInAnim.cancel();
		screen.fadeOutAnim.cancel();
		screen.zoomInBlinkAnim.cancel();
		screen.zoomOutBlinkAnim.cancel();
	}
}
