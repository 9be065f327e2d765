/*
 * On screen destruction, releases ResourceUtil's media player and then stops the tutorial music
 * held by the screen's assets.
 */
package app.magnet.scene;

import app.core.ResourceUtil;

public final class TutorialDestroyListener implements ResourceUtil.ScreenDestroyListener {
	public final MagnetismScreen panel;

	public TutorialDestroyListener(MagnetismScreen panel) {
		this.panel = panel;
	}

	@Override
	public final void onScreenDestroy() {
		ResourceUtil.releaseMediaPlayer();
		panel.getAssets().music.stop();
	}
}
