/*
 * Hooks a CustomView into ResourceUtil's screen-destroy callback: on destroy it calls the view's
 * disposeAll, then ResourceUtil.releaseMediaPlayer.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t02.sc09;

import app.core.ResourceUtil;

public class CustomViewScreenDestroyListener implements ResourceUtil.ScreenDestroyListener{

    public final CustomView view;

    public CustomViewScreenDestroyListener(CustomView view) {
        this.view = view;
    }

    @Override
    public void onScreenDestroy() {
        view.disposeAll();
        ResourceUtil.releaseMediaPlayer();

    }
}
