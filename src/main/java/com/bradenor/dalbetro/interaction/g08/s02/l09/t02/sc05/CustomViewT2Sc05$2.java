package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc05;

import app.core.ResourceUtil;

public class CustomViewT2Sc05$2 implements ResourceUtil.Callback {
	public final com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc05.CustomViewT2Sc05 this$0;

	public CustomViewT2Sc05$2(CustomViewT2Sc05 customviewt2sc05) {
		this$0 = customviewt2sc05;
	}

	/**
	 * Releases the media player and removes every pending re-enable callback, so none runs
	 * setEnabledTabs after the screen is gone.
	 */
	@Override
	public void onScreenDestroy() {
		ResourceUtil.releaseMediaPlayer();
		this$0.activeHandler.removeCallbacks(this$0.antThread);
		this$0.activeHandler.removeCallbacks(this$0.beeThread);
		this$0.activeHandler.removeCallbacks(this$0.grasshoperThread);
		this$0.activeHandler.removeCallbacks(this$0.tabActive);
		Thread t = new Thread(this$0.antThread);
		t.interrupt();
		t = new Thread(this$0.beeThread);
		t.interrupt();
		t = new Thread(this$0.grasshoperThread);
		t.interrupt();
		t = new Thread(this$0.tabActive);
		t.interrupt();
		this$0.antThread = null;
		this$0.beeThread = null;
		this$0.grasshoperThread = null;
		this$0.tabActive = null;
		this$0.activeHandler = null;
	}
}
