package app.game.rope;

import app.core.AssetUtils;
import app.platform.ScreenshotUtils;

/**
 * A shared stateless instance whose run() overwrites AssetUtils.cachedBitmap with a new
 * screenshot.
 */
public final class InitRunnable implements Runnable {

    public static final InitRunnable INSTANCE = new InitRunnable();

    @Override
    public final void run() {
        AssetUtils.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
    }

}
