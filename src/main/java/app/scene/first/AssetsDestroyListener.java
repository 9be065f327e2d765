/*
 * When the screen is destroyed, stops the scene's music and releases ResourceUtil's media player.
 * It throws if the screen's assets were never assigned.
 */
package app.scene.first;

import app.core.ResourceUtil;

import kotlin.jvm.internal.Intrinsics;

public final class AssetsDestroyListener implements ResourceUtil.ScreenDestroyListener {
	public final MagnetApp screen;

	public AssetsDestroyListener(MagnetApp screen) {
		this.screen = screen;
	}

	@Override
	public final void onScreenDestroy() {
		Assets assets = screen.assets;
		if (assets == null) {
			Intrinsics.throwUninitializedPropertyAccessException("assets");
			throw null;
		}
		assets.music.stop();
		ResourceUtil.releaseMediaPlayer();
	}
}
