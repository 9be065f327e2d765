package app.electromagnet;

import app.core.AssetUtils;

public final class ScreenDestroyListener implements AssetUtils.OnScreenDestroyListener {
  public final ElectromagnetScreen screen;

  @Override
  public final void onScreenDestroy() {
    AssetUtils.releaseMediaPlayer();
    this.screen.getAssets().music.stop();
  }

  public ScreenDestroyListener(ElectromagnetScreen screen) {
    this.screen = screen;
  }

}
