package com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc06;

import app.core.ResourceUtil;

/**
 * Cleanup run when the screen is destroyed.
 */
public class ScreenDestroyHandler implements ResourceUtil.ScreenDestroyListener {
	
	public final CustomViewScreen6 screen;
	
	public ScreenDestroyHandler(CustomViewScreen6 screen) {
		this.screen = screen;
	}
	
	@Override
	public void onScreenDestroy() {
		// Pending runnables are removed first so none fires after the screen is gone. The static
		// handler is then cleared.
		ResourceUtil.releaseMediaPlayer();
		CustomViewScreen6.handlerTab.removeCallbacks(this.screen.btnThread);
		CustomViewScreen6.handlerTab.removeCallbacks(this.screen.audioThread);
		CustomViewScreen6.handlerTab.removeCallbacks(this.screen.animThread);
		CustomViewScreen6.handlerTab = null;
		Thread btnWorker = new Thread(this.screen.btnThread);
		btnWorker.interrupt();
		Thread audioWorker = new Thread(this.screen.audioThread);
		audioWorker.interrupt();
		Thread animWorker = new Thread(this.screen.animThread);
		animWorker.interrupt();
		this.screen.btnThread = null;
		this.screen.audioThread = null;
		this.screen.animThread = null;
	}
	}
