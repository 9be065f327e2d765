/*
 * Releases the media player held by ResourceUtil when told the screen is being destroyed, keeping
 * a reference to the screen it belongs to.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t02.sc12;

import app.core.ResourceUtil;

public class ScreenDestroyHandler implements ResourceUtil.ScreenDestroyListener {

    private final CustomViewScreen12 owner;

    public ScreenDestroyHandler(CustomViewScreen12 owner) {
        this.owner = owner;
    }

    @Override
    public void onScreenDestroy() {
        ResourceUtil.releaseMediaPlayer();
    }

}
