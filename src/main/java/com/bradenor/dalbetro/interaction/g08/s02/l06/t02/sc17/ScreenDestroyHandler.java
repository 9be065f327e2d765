/*
 * When the screen is destroyed, calls disposeAll on the wrapped CustomView15b and then
 * ResourceUtil.releaseMediaPlayer.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t02.sc17;

import app.core.ResourceUtil;

public class ScreenDestroyHandler implements ResourceUtil.ScreenDestroyListener {
    private final CustomView15b view;

    public ScreenDestroyHandler(CustomView15b view) {
        this.view = view;
    }
    @Override
    public void onScreenDestroy() {
        view.disposeAll();
        ResourceUtil.releaseMediaPlayer();
        ResourceUtil.releaseMediaPlayer();
    }
}
