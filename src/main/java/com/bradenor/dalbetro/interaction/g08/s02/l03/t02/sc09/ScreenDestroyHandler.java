/*
 * Destroy listener for screen 9: onScreenDestroy calls ResourceUtil.releaseMediaPlayer, and the
 * constructor only stores the screen.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc09;

import app.core.ResourceUtil;

public class ScreenDestroyHandler implements ResourceUtil.ScreenDestroyListener {
    public final CustomViewScreen9 screen;

    public ScreenDestroyHandler(CustomViewScreen9 screen) {
        this.screen = screen;
    }

    @Override
    public void onScreenDestroy() {
        ResourceUtil.releaseMediaPlayer();
    }
}
