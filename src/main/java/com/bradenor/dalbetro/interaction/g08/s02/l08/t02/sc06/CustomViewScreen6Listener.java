package com.bradenor.dalbetro.interaction.g08.s02.l08.t02.sc06;

import com.learn.app.assets.AssetUtils;

/**
 * Stops audio and cancels only the latest translate and fade animations the screen started.
 */
public class CustomViewScreen6Listener implements AssetUtils.ScreenDestroyListener {

	public final CustomViewScreen6 screen;

	public CustomViewScreen6Listener(CustomViewScreen6 screen) {
		this.screen = screen;
	}

	@Override
	public void onScreenDestroy() {
		AssetUtils.releaseMediaPlayer();
		if (screen.transAnim != null)
			screen.transAnim.cancel();
		if (screen.fadeAnim != null)
			screen.fadeAnim.cancel();

	}
}
