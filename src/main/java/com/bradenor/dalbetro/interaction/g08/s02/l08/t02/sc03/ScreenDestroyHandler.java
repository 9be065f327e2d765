package com.bradenor.dalbetro.interaction.g08.s02.l08.t02.sc03;

import app.lib.core.util.AssetUtils;

public class ScreenDestroyHandler implements AssetUtils.ScreenDestroyListener{
    public final CustomViewScreen3 owner;
    public ScreenDestroyHandler(CustomViewScreen3 owner) {
        this.owner = owner;
    }

    @Override
    public void onScreenDestroy() {
        // Only the media player is released here; no animation is cancelled.
        AssetUtils.releaseMediaPlayer();
    }
}
