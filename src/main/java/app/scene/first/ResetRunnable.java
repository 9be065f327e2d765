package app.scene.first;

import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;

public final class ResetRunnable implements Runnable {
	/**
	 * Shared instance; each run stores a fresh screenshot in ResourceUtil.cachedBitmap.
	 */
	public static final ResetRunnable INSTANCE = new ResetRunnable();

	@Override
	public final void run() {
		ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
	}
}
