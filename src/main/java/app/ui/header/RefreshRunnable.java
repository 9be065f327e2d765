package app.ui.header;

import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;

public final class RefreshRunnable implements Runnable {
    /**
     * Holds no state, so one shared instance is reused.
     */
    public static final RefreshRunnable INSTANCE;

    @Override
    public final void run() {
        // Stores a capture of the current frame in ResourceUtil.cachedBitmap.
        ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
    }

    static {
        INSTANCE = new RefreshRunnable();
    }
}
