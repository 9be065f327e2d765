package com.bradenor.dalbetro.interaction.g08.s02.l08.t02.sc02;

import app.core.ResourceUtil;

/**
 * On screen teardown, releases the audio player and cancels the screen's shared animation fields.
 */
public class CustomViewScreen2$3
    implements ResourceUtil.ScreenDestroyListener
{
    public final CustomViewScreen2 screen;

    public CustomViewScreen2$3(CustomViewScreen2 asd)
    {
      super();
      screen = asd;
    }

    @Override
    public void onScreenDestroy()
    {
		ResourceUtil.releaseMediaPlayer();
		screen.fadeAnim.cancel();
		screen.scaleAnim.cancel();
		screen.transAnim.cancel();    }
  }
