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
		// slideUp and fadeOutAnim are set once the second voice begins, the blinks once the rows
		// have slid in
		if (screen.slideUp != null) {
			screen.slideUp.cancel();
		}
		screen.fadeInAnim.cancel();
		if (screen.fadeOutAnim != null) {
			screen.fadeOutAnim.cancel();
		}
		if (screen.zoomInBlinkAnim != null) {
			screen.zoomInBlinkAnim.cancel();
			screen.zoomOutBlinkAnim.cancel();
		}
	}
}
