/*
 * One shared runnable that stores a libGDX screenshot in ResourceUtil's cached bitmap; the
 * odometer screen posts it to the render thread.
 */
package app.dashboard;

import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;

public final class SettingsLoader implements Runnable {
    public static final SettingsLoader instance = new SettingsLoader();

    @Override
    public final void run() {
        ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
    }
}
