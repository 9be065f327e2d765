/*
 * A single shared Runnable whose run stores a screenshot from ScreenshotUtils in
 * ResourceUtil.cachedBitmap.
 */
package app.audio;

import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;

public final class ConfigInitTask implements Runnable {
    public static final ConfigInitTask instance = new ConfigInitTask();

    @Override
    public final void run() {
        ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
    }
}
