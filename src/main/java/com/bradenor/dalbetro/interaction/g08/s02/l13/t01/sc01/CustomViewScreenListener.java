/*
 * Links a CustomView screen to ResourceUtil's destroy callback, so tearing the screen down
 * releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t01.sc01;

import app.core.ResourceUtil;

public class CustomViewScreenListener implements ResourceUtil.ScreenDestroyListener {
    public final CustomView customView;

    public CustomViewScreenListener(CustomView customView) {
        this.customView = customView;
    }

    @Override
    public void onScreenDestroy() {
        ResourceUtil.releaseMediaPlayer();
    }
}
