/*
 * Screen-destroy callback registered by CustomViewScreen2. When the screen is destroyed, it
 * releases the media player used for its narration.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc02;

import app.core.ResourceUtil;

public class ScreenDestroyHandler implements ResourceUtil.ScreenDestroyListener {
    public final CustomViewScreen2 screen;

    public ScreenDestroyHandler(CustomViewScreen2 screen) {
        this.screen = screen;
    }
    
    @Override
    public void onScreenDestroy() {
        ResourceUtil.releaseMediaPlayer();
    }
}
