/*
 * When the screen is destroyed, disposes the held view and then releases the shared media player.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l17.t01.sc04;

import app.core.ResourceUtil;

public class CustomViewScreenDestroyListener implements ResourceUtil.ScreenDestroyListener {
    private final CustomView customView;

    public CustomViewScreenDestroyListener(CustomView customView) {
        this.customView = customView;
    }

    @Override
    public void onScreenDestroy() {
    	customView.disposeAll();
		ResourceUtil.releaseMediaPlayer();
    }
}
