package com.bradenor.dalbetro.interaction.g07.s02.l11.t02.sc02;

import app.core.ResourceUtil;

public class CustomViewScreenListener implements ResourceUtil.ScreenDestroyListener {


    private final CustomView customView;

    public CustomViewScreenListener(CustomView customView) {
        this.customView = customView;
    }

    @Override
    public void onScreenDestroy() {
        // Disposes the view, then releases ResourceUtil' media player when the screen is destroyed.
        customView.disposeAll();
        ResourceUtil.releaseMediaPlayer();
    }

}
