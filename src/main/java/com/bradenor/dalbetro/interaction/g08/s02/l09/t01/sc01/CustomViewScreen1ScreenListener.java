/*
 * Lets the screen-destroy callback release the media player held by ResourceUtil, the same call
 * the voice-over's completion handler in CustomViewScreen1 makes.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc01;

import app.core.ResourceUtil;

public class CustomViewScreen1ScreenListener implements ResourceUtil.ScreenDestroyListener
{
    private final CustomViewScreen1 screen;

    public CustomViewScreen1ScreenListener(CustomViewScreen1 screen)
    {
      this.screen = screen;
    }

    @Override
    public void onScreenDestroy()
    {
        ResourceUtil.releaseMediaPlayer();
    }
}
