/*
 * Stateless singleton task that captures the current libGDX screen and stores that bitmap in
 * ResourceUtil.cachedBitmap whenever run.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l07.t01.sc06;

import app.platform.ScreenshotUtils;
import app.core.ResourceUtil;

public final class CacheBitmapRunnable implements Runnable {
    public static final CacheBitmapRunnable INSTANCE = new CacheBitmapRunnable();

    @Override
    public final void run() {
        ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
    }
}
