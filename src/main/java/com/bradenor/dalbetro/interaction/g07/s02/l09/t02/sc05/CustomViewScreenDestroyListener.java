/*
 * When the screen is destroyed, disposes the given CustomView through disposeAll and then has
 * ResourceUtil release its media player.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l09.t02.sc05;

import app.core.ResourceUtil;

public class CustomViewScreenDestroyListener implements ResourceUtil.ScreenDestroyListener {

	public final CustomView customView ;

    public CustomViewScreenDestroyListener(CustomView customView){
        this.customView = customView;
    }

    @Override
    public void onScreenDestroy(){
        customView.disposeAll();
        ResourceUtil.releaseMediaPlayer();
    }
}
