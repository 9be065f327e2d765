/*
 * Ties a CustomView to ResourceUtil's screen-destroy callback, disposing the view and then
 * releasing the media player when the screen goes away.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l17.t01.sc05;

import app.core.ResourceUtil;

public class CustomViewScreenDestroyListener implements ResourceUtil.ScreenDestroyListener {
    public final CustomView customView;

    public  CustomViewScreenDestroyListener(CustomView customView){
        this.customView=customView;
    }

    @Override
    public void onScreenDestroy() {
        this.customView.disposeAll();
        ResourceUtil.releaseMediaPlayer();
    }
}
