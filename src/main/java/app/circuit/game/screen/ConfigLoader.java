package app.circuit.game.screen;

import app.common.base.core.AssetUtils;
import app.platform.ScreenshotUtils;

/**
 * Has no instance state and is shared through INSTANCE. Each run overwrites
 * AssetUtils.cachedBitmap with a fresh capture.
 */
public final class ConfigLoader implements Runnable {
    public static final ConfigLoader INSTANCE = new ConfigLoader();

    public ConfigLoader() {
    }

    @Override



    public final void run() {
    // Caches a screenshot of the current frame.
    AssetUtils.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
}


}
