package com.bradenor.dalbetro.interaction.g07.s02.l11.t02.sc02;

import app.lib.core.utils.AssetUtils;

public class CustomViewScreenListener implements AssetUtils.ScreenDestroyListener {


    private final CustomView customView;

    public CustomViewScreenListener(CustomView customView) {
        this.customView = customView;
    }

    @Override
    public void onScreenDestroy() {
        // Disposes the view, then releases AssetUtils' media player when the screen is destroyed.
        customView.disposeAll();
        AssetUtils.releaseMediaPlayer();
    }

}
