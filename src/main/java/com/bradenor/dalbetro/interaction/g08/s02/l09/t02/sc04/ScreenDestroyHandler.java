/*
 * Frees this screen's audio when the screen is destroyed: it sets the shared voice-over id array
 * to null and releases the media player through ResourceUtil.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc04;

import app.core.ResourceUtil;

public class ScreenDestroyHandler implements ResourceUtil.ScreenDestroyListener {
   public final CustomViewT2Sc04 screen;

   public ScreenDestroyHandler(CustomViewT2Sc04 screen) {
      this.screen = screen;
   }

   @Override
   public void onScreenDestroy() {
      CustomViewT2Sc04.audioFileIds = null;
      ResourceUtil.releaseMediaPlayer();
   }
}
