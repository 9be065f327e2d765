/*
 * Screen-destroy callback that stops the screen's background music and then has ResourceUtil
 * release its media player. It throws if the screen's assets were never initialised.
 */
package app.pendulum;

import app.core.ResourceUtil;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenDestroyHandler implements ResourceUtil.ScreenDestroyListener {

  @Override
  public final void onScreenDestroy() {
    Lesson13aAssets assets = this.screen.assets;
    if (assets == null) {
      Intrinsics.throwUninitializedPropertyAccessException("assets");
    }

    assets.backgroundMusic.stop();
    ResourceUtil.releaseMediaPlayer();
  }

  public final PendulumGame screen;

  public ScreenDestroyHandler(PendulumGame screen) {
    super();
    this.screen = screen;
  }
}
