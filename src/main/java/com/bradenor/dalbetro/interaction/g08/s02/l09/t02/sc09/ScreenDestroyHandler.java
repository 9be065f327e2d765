/*
 * Releases the media player through ResourceUtil when notified that this screen is destroyed.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc09;

import app.core.ResourceUtil;

public class ScreenDestroyHandler implements ResourceUtil.ScreenDestroyListener {
    public final CustomViewT2Sc09 screen;
    
    public ScreenDestroyHandler(final CustomViewT2Sc09 screen) {
        this.screen = screen;
    }
    
    @Override
    public void onScreenDestroy() {
        ResourceUtil.releaseMediaPlayer();
    }
}
