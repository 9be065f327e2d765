/*
 * Captures a screenshot through ScreenshotUtils into the shared ResourceUtil.cachedBitmap;
 * PuzzleGame.render posts this single shared INSTANCE.
 */
package app.reproduction;

import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;

public final class ApplyDataRunnable implements Runnable {
    @Override
    public final void run() {
        ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
    }

    public static final ApplyDataRunnable INSTANCE = new ApplyDataRunnable();
}
