package com.bradenor.dalbetro.interaction.g10.s01.l14.t04.sc05;

import app.core.ResourceUtil;

/**
 * Disposes the custom view and releases the media player when the screen is destroyed.
 */
public class ScreenDestroyHandler implements ResourceUtil.ScreenDestroyListener{
    private final CustomView customView;
    public ScreenDestroyHandler(CustomView customView){
        this.customView = customView;
    }

    /**
     * If disposeAll throws, the media player is not released by this handler.
     */
    @Override
    public void onScreenDestroy() {
        customView.disposeAll();
        ResourceUtil.releaseMediaPlayer();
    }
}
