package com.bradenor.dalbetro.interaction.g07.s02.l03.t03.sc02;

import app.lesson.core.assets.AssetUtils;

/**
 * On screen destroy, this frees the view's resources and releases the audio player.
 */
public class CustomView$1 implements AssetUtils.ScreenDestroyListener {
   public final CustomView customView;

   public CustomView$1( CustomView view ) {
      this.customView = view;
   }

   @Override
   public void onScreenDestroy() {
      customView.disposeAll();
      AssetUtils.releaseMediaPlayer();
   }
}
