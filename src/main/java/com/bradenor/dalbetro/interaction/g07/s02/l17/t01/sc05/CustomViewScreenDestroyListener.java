package com.bradenor.dalbetro.interaction.g07.s02.l17.t01.sc05;

import app.core.common.assets.AssetUtils;

/**
 * On screen teardown, disposes the custom view's contents, then releases the media player.
 */
public class CustomViewScreenDestroyListener implements AssetUtils.ScreenDestroyListener {
    public final CustomView customView;

    public  CustomViewScreenDestroyListener(CustomView customView){
        this.customView=customView;
    }

    @Override
    public void onScreenDestroy() {
        this.customView.disposeAll();
        AssetUtils.releaseMediaPlayer();
    }
}
