/*
 * When the screen is destroyed, frees the view's resources through disposeAll and releases the
 * shared media player.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l03.t03.sc02;

import app.core.ResourceUtil;

public class ScreenDestroyHandler implements ResourceUtil.ScreenDestroyListener {
   public final CustomView customView;

   public ScreenDestroyHandler( CustomView view ) {
      this.customView = view;
   }

   @Override
   public void onScreenDestroy() {
      customView.disposeAll();
      ResourceUtil.releaseMediaPlayer();
   }
}
