/*
 * When ResourceUtil reports the screen destroyed, disposes the owning CustomView and then releases
 * ResourceUtil's media player.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l11.t01.sc09;

import app.core.ResourceUtil;

public class ScreenDestroyHandler implements ResourceUtil.ScreenDestroyListener {
    public final CustomView owner;

    public ScreenDestroyHandler(final CustomView owner) {
        this.owner = owner;
    }

    @Override
    public void onScreenDestroy() {
        owner.disposeAll();
        ResourceUtil.releaseMediaPlayer();
    }

}
