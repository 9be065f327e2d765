package com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc06;

import app.core.ResourceUtil;

/**
 * Cleanup run when the screen is destroyed.
 */
public class CustomViewScreen6$2 implements ResourceUtil.ScreenDestroyListener {
	
	public final CustomViewScreen6 this$0;
	
	public CustomViewScreen6$2(CustomViewScreen6 screen) {
		this.this$0 = screen;
	}
	
	@Override
	public void onScreenDestroy() {
		// Pending runnables are removed first so none fires after the screen is gone. The static
		// handler is then cleared.
		ResourceUtil.releaseMediaPlayer();
		CustomViewScreen6.handlerTab.removeCallbacks(this.this$0.btnThread);
		CustomViewScreen6.handlerTab.removeCallbacks(this.this$0.audioThread);
		CustomViewScreen6.handlerTab.removeCallbacks(this.this$0.animThread);
		CustomViewScreen6.handlerTab = null;
		Thread btnWorker = new Thread(this.this$0.btnThread);
		btnWorker.interrupt();
		Thread audioWorker = new Thread(this.this$0.audioThread);
		audioWorker.interrupt();
		Thread animWorker = new Thread(this.this$0.animThread);
		animWorker.interrupt();
		this.this$0.btnThread = null;
		this.this$0.audioThread = null;
		this.this$0.animThread = null;
	}
	}
