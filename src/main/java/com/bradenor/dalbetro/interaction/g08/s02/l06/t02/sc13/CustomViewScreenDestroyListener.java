/*
 * Handles screen teardown for a CustomView: it first disposes that view's resources through
 * disposeAll, then releases the shared media player through ResourceUtil.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t02.sc13;

import app.core.ResourceUtil;

public class CustomViewScreenDestroyListener implements
		ResourceUtil.ScreenDestroyListener {
	public final CustomView customView;

	public CustomViewScreenDestroyListener(CustomView customView) {
		this.customView = customView;
	}

	@Override
	public void onScreenDestroy() {
		customView.disposeAll();
		ResourceUtil.releaseMediaPlayer();

	}
}
