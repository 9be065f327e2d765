/*
 * Hooks the screen into the ResourceUtil destroy callback, which disposes the view's contents and
 * then releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc08;

import app.core.ResourceUtil;

public class ScreenDestroyHandler implements ResourceUtil.ScreenDestroyListener {
    public final CustomViewNaturalsc08 screen;

    public ScreenDestroyHandler(CustomViewNaturalsc08 customView) {
        this.screen = customView;
    }

    @Override
    public void onScreenDestroy() {

        screen.disposeAll();
        ResourceUtil.releaseMediaPlayer();
    }
}
