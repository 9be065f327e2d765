/*
 * Screen-destroy callback holding one CustomView; on destroy it calls the view's disposeAll, then
 * ResourceUtil.releaseMediaPlayer.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l11.t01.sc14;

import app.core.ResourceUtil;

public class DisposeListener implements ResourceUtil.ScreenDestroyListener {
    public final CustomView customView;
    public DisposeListener(CustomView customView) {
        this.customView = customView;
    }

    @Override
    public void onScreenDestroy() {
        customView.disposeAll();
        ResourceUtil.releaseMediaPlayer();
    }
}
