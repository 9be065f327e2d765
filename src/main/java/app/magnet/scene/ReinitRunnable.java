package app.magnet.scene;

import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;

public final class ReinitRunnable implements Runnable {
	/**
	 * Shared instance; each run stores a fresh screenshot in ResourceUtil.cachedBitmap.
	 */
	public static final ReinitRunnable INSTANCE = new ReinitRunnable();

	@Override
	public final void run() {
		ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
	}
}
