/*
 * A single shared Runnable, exposed through INSTANCE, that stores a fresh libGDX screenshot in
 * ResourceUtil's static cachedBitmap field each time it runs.
 */
package app.pendulum;

import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;

public final class ConfigRunnable implements Runnable {
  // Caches a snapshot of the current libGDX screen.
  @Override
  public final void run() {
    ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
  }

  public static final ConfigRunnable INSTANCE;

  static {
    ConfigRunnable instance = new ConfigRunnable();
    INSTANCE = instance;
  }
}
