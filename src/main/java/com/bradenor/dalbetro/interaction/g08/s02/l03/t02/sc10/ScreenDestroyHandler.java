/*
 * Releases the shared media player through ResourceUtil when told the screen is destroyed, so
 * audio the screen started is freed.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc10;

import app.core.ResourceUtil;

public class ScreenDestroyHandler implements ResourceUtil.ScreenDestroyListener {

    public final CustomViewScreen10 screen;

    public ScreenDestroyHandler(CustomViewScreen10 screen) {
        this.screen = screen;
    }

    @Override
    public void onScreenDestroy() {
        ResourceUtil.releaseMediaPlayer();
    }
}
