/*
 * Screen-destroy listener holding a CustomViewScreen3: on destroy it releases the shared media
 * player, then disposes that screen's resources.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc03;

import app.core.ResourceUtil;

public class ScreenDestroyHandler implements ResourceUtil.ScreenDestroyListener {
    public final CustomViewScreen3 screen;

    public ScreenDestroyHandler(CustomViewScreen3 screen) {
        this.screen = screen;
    }

    @Override
    public void onScreenDestroy() {
        ResourceUtil.releaseMediaPlayer();
        screen.disposeAll();
    }
}
