/*
 * Releases the shared media player and cancels the screen's latest fade, scale and translate
 * animations when ResourceUtil reports the screen destroyed.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t02.sc02;

import app.core.ResourceUtil;

public class ScreenDestroyHandler
    implements ResourceUtil.ScreenDestroyListener
{
    public final CustomViewScreen2 screen;

    public ScreenDestroyHandler(CustomViewScreen2 screen)
    {
      super();
      this.screen = screen;
    }

    @Override
    public void onScreenDestroy()
    {
		ResourceUtil.releaseMediaPlayer();
		screen.fadeAnim.cancel();
		screen.scaleAnim.cancel();
		screen.transAnim.cancel();    }
  }
