/*
 * Hooks this screen into ResourceUtil's destroy callback; on destroy it releases the media player
 * that CustomViewT2Sc10's voice-over uses.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc10;

import app.core.ResourceUtil;

public class ScreenDestroyHandler implements ResourceUtil.ScreenDestroyListener{
    public final CustomViewT2Sc10 owner;

    public ScreenDestroyHandler(CustomViewT2Sc10 owner)
    {
        this.owner=owner;

    }
    @Override
    public void onScreenDestroy() {
        ResourceUtil.releaseMediaPlayer();
    }
}
