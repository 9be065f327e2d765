package com.bradenor.dalbetro.interaction.g08.s02.l08.t02.sc05;

import app.lib.core.util.AssetUtils;

public class ScreenDestroyHandler implements AssetUtils.ScreenDestroyListener{
    public final CustomViewScreen5 owner;
    public ScreenDestroyHandler(CustomViewScreen5 owner) {
        this.owner = owner;
    }

    @Override
    public void onScreenDestroy() {
        AssetUtils.releaseMediaPlayer();
        // Each field holds only the last animation assigned to it, so only those three are
        // cancelled. All three are non-null once the constructor has run.
        owner.fadeOutAnim.cancel();
        owner.fadeInAnim.cancel();
        owner.transAnim.cancel();
    }
}
