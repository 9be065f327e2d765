package app.game.rope;

import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;

/**
 * A shared stateless instance whose run() overwrites ResourceUtil.cachedBitmap with a new
 * screenshot.
 */
public final class InitRunnable implements Runnable {

    public static final InitRunnable INSTANCE = new InitRunnable();

    @Override
    public final void run() {
        ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
    }

}
