/*
 * Stops a screen's pending work when the screen is destroyed. It releases the media player,
 * removes four runnables from the screen's handler, and then clears those runnables and the
 * handler.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc05;

import app.core.ResourceUtil;

public class ScreenDestroyHandler implements ResourceUtil.Callback {
	public final com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc05.CustomViewT2Sc05 screen;

	public ScreenDestroyHandler(CustomViewT2Sc05 customviewt2sc05) {
		screen = customviewt2sc05;
	}

	/**
	 * Releases the media player and removes every pending re-enable callback, so none runs
	 * setEnabledTabs after the screen is gone.
	 */
	@Override
	public void onScreenDestroy() {
		ResourceUtil.releaseMediaPlayer();
		screen.activeHandler.removeCallbacks(screen.antThread);
		screen.activeHandler.removeCallbacks(screen.beeThread);
		screen.activeHandler.removeCallbacks(screen.grasshoperThread);
		screen.activeHandler.removeCallbacks(screen.tabActive);
		Thread t = new Thread(screen.antThread);
		t.interrupt();
		t = new Thread(screen.beeThread);
		t.interrupt();
		t = new Thread(screen.grasshoperThread);
		t.interrupt();
		t = new Thread(screen.tabActive);
		t.interrupt();
		screen.antThread = null;
		screen.beeThread = null;
		screen.grasshoperThread = null;
		screen.tabActive = null;
		// The handler is cleared last because each removeCallbacks call above still goes through
		// it.
		screen.activeHandler = null;
	}
}
