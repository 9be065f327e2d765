/*
 * A single shared runnable that, each time it runs, stores a libGDX screenshot in
 * ResourceUtil.cachedBitmap.
 */
package app.electromagnet;

import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;

public final class SetupRunnable implements Runnable {
  public static final SetupRunnable INSTANCE = new SetupRunnable();

  @Override
  public final void run() {
    ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
  }
}
