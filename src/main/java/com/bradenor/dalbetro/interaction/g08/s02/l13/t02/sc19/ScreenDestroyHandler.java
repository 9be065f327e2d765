package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc19;

import app.core.AssetUtils;

public class ScreenDestroyHandler implements AssetUtils.ScreenDestroyListener{

    public final CustomView18 owner;

    public ScreenDestroyHandler(CustomView18 owner) {
        this.owner = owner;
    }

    @Override
    public void onScreenDestroy() {
        owner.disposeAll();
        AssetUtils.releaseMediaPlayer();
        AssetUtils.releaseBgMediaPlayer();

        // Stopping the recorder also deletes its file. Any exception is caught so that teardown
        // still completes.
        try {
            owner.noiseDetecter.deleteFile();
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
