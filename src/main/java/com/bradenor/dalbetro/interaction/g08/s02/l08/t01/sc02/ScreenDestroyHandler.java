/*
 * Handles ResourceUtil's screen-destroy callback for one CustomViewScreen2. It releases the shared
 * media player and then cancels the animations held in the screen's public fields.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t01.sc02;

import app.core.ResourceUtil;

public class ScreenDestroyHandler implements ResourceUtil.ScreenDestroyListener {

	public final CustomViewScreen2 screen1;
	
	public ScreenDestroyHandler(CustomViewScreen2 screen1) {
		this.screen1 = screen1;
	}

	@Override
	public void onScreenDestroy() {
		ResourceUtil.releaseMediaPlayer();
		
		// The helpers reassign these fields, so only the instance each field holds at destroy time
		// is cancelled.
		screen1.fadeInAnimHuman.cancel();
		screen1.fadeInAnimHydra.cancel();
		screen1.fadeInAnimAmoeba.cancel();
		screen1.fadeInAnim.cancel();
		
		screen1.fadeOutAnimHuman.cancel();
		screen1.fadeOutAnimHumanNerve.cancel();
		screen1.fadeOutAnimHydra.cancel();
		screen1.fadeOutAnimAmoeba.cancel();
		
		screen1.fadeOutLabelAnim.cancel();
		
		screen1.zoomInAnim.cancel();		
		screen1.zoomOutAnim.cancel();
		screen1.zoomInBlinkAnim.cancel();
		screen1.zoomOutBlinkAnim.cancel();
		screen1.slideDownAnim.cancel();
		
		screen1.moveTxtLeft.cancel();
		screen1.moveTextRight.cancel();
		
		screen1.moveLabel.cancel();
	}
}
