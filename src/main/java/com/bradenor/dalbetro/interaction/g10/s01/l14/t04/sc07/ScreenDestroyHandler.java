package com.bradenor.dalbetro.interaction.g10.s01.l14.t04.sc07;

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
     * Needs a non-null view; releaseMediaPlayer runs only after disposeAll completes.
     */
    @Override
    public void onScreenDestroy() {
        customView.disposeAll();
        ResourceUtil.releaseMediaPlayer();
    }
}
