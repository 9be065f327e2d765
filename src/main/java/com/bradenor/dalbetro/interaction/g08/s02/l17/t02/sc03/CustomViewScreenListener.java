/*
 * When the hosting screen is destroyed, disposes everything the wrapped CustomView holds, then
 * releases the shared media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t02.sc03;

import app.core.ResourceUtil;

public class CustomViewScreenListener implements ResourceUtil.ScreenDestroyListener {

    private final CustomView customView;

    public CustomViewScreenListener(CustomView customView) {
        this.customView = customView;
    }

    @Override
    public void onScreenDestroy() {
        customView.disposeAll();
        ResourceUtil.releaseMediaPlayer();
    }
}
