/*
 * Screen destroy callback for CustomViewScreen3; when ResourceUtil calls onScreenDestroy it
 * releases the shared media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t02.sc03;

import app.core.ResourceUtil;

public class ScreenDestroyHandler implements ResourceUtil.ScreenDestroyListener{
    public final CustomViewScreen3 owner;
    public ScreenDestroyHandler(CustomViewScreen3 owner) {
        this.owner = owner;
    }

    @Override
    public void onScreenDestroy() {
        ResourceUtil.releaseMediaPlayer();
    }
}
