package app.circuit.game.screen;

import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;

/**
 * Has no instance state and is shared through INSTANCE. Each run overwrites
 * ResourceUtil.cachedBitmap with a fresh capture.
 */
public final class ConfigLoader implements Runnable {
    public static final ConfigLoader INSTANCE = new ConfigLoader();

    public ConfigLoader() {
    }

    @Override



    public final void run() {
    // Caches a screenshot of the current frame.
    ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
}


}
