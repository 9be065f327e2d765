/*
 * Tears down the meter screen when it is destroyed by disposing the view, releasing the shared
 * media players and stopping the recorder so that its temporary file is deleted.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc19;

import app.core.ResourceUtil;

public class ScreenDestroyHandler implements ResourceUtil.ScreenDestroyListener{

    public final CustomView18 owner;

    public ScreenDestroyHandler(CustomView18 owner) {
        this.owner = owner;
    }

    @Override
    public void onScreenDestroy() {
        owner.disposeAll();
        ResourceUtil.releaseMediaPlayer();
        ResourceUtil.releaseBgMediaPlayer();

        try {
            // This throws if the meter never attached and has no recorder, and the catch lets
            // teardown finish anyway.
            owner.noiseDetecter.deleteFile();
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
