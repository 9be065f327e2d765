/*
 * Runnable singleton that stores a libGDX screenshot capture in ResourceUtil.cachedBitmap.
 */
package app.circuit;

import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;

public final class Initializer implements Runnable {
    public static final Initializer INSTANCE = new Initializer();

    @Override
    public final void run() {
        ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
    }
}
