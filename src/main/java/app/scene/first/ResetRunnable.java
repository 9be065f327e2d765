package app.scene.first;

import app.core.AssetUtils;
import app.platform.ScreenshotUtils;

public final class ResetRunnable implements Runnable {
	/**
	 * Shared instance; each run stores a fresh screenshot in AssetUtils.cachedBitmap.
	 */
	public static final ResetRunnable INSTANCE = new ResetRunnable();

	@Override
	public final void run() {
		AssetUtils.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
	}
}
