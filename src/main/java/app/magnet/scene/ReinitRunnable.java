package app.magnet.scene;

import app.core.AssetUtils;
import app.platform.ScreenshotUtils;

public final class ReinitRunnable implements Runnable {
	/**
	 * Shared instance; each run stores a fresh screenshot in AssetUtils.cachedBitmap.
	 */
	public static final ReinitRunnable INSTANCE = new ReinitRunnable();

	@Override
	public final void run() {
		AssetUtils.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
	}
}
