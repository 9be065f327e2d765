package com.bradenor.dalbetro.interaction.g10.s01.l14.t04.sc06;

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
     * Disposal of the view always comes before the media player is released.
     */
    @Override
    public void onScreenDestroy() {
        customView.disposeAll();
        ResourceUtil.releaseMediaPlayer();
    }
}
