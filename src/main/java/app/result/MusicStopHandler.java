/*
 * Screen-destroy callback for UnitsScreen that stops its assets' background music and then
 * releases ResourceUtil's media player.
 */
package app.result;

import app.core.ResourceUtil;

public final class MusicStopHandler implements ResourceUtil.ScreenDestroyListener {
  @Override
  public final void onScreenDestroy() {
    screen.getAssets().backgroundMusic.stop();
    ResourceUtil.releaseMediaPlayer();
  }

  public final UnitsScreen screen;

  public MusicStopHandler(UnitsScreen screen) {
    super();
    this.screen = screen;
  }
}
