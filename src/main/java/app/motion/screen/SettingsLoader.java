/*
 * Shared single task that, when run, stores the screenshot from
 * ScreenshotUtils.captureLibgdxScreenshot in ResourceUtil.cachedBitmap.
 */
package app.motion.screen;

import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;

public final class SettingsLoader implements Runnable {
    public static final SettingsLoader INSTANCE = new SettingsLoader();

    @Override
    public final void run() {
        ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
    }
}
