/*
 * On screen destroy, releases ResourceUtil's media player and stops the Assets music so audio does
 * not outlive the screen.
 */
package app.electromagnet;

import app.core.ResourceUtil;

public final class ScreenDestroyListener implements ResourceUtil.OnScreenDestroyListener {
  public final ElectromagnetScreen screen;

  @Override
  public final void onScreenDestroy() {
    ResourceUtil.releaseMediaPlayer();
    this.screen.getAssets().music.stop();
  }

  public ScreenDestroyListener(ElectromagnetScreen screen) {
    this.screen = screen;
  }

}
