/*
 * Reacts to the screen being destroyed by disposing the wrapped CustomView's contents and then
 * releasing the media player held by ResourceUtil.
 */
package com.bradenor.dalbetro.interaction.g10.s01.l14.t04.sc09;

import app.core.ResourceUtil;

public class CustomViewScreenDestroyListener implements ResourceUtil.ScreenDestroyListener {

    public final CustomView customView;

    public CustomViewScreenDestroyListener(CustomView customView) {
        this.customView = customView;
    }

    @Override
    public void onScreenDestroy() {
        // The view is disposed before the shared player is released.
        customView.disposeAll();
        ResourceUtil.releaseMediaPlayer();
    }

}
