package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc08;

import app.core.ResourceUtil;

/**
 * Screen-destroy callback bound to one view; it stops audio and cancels that view's animator sets.
 */
public class ScreenDestroyHandler implements ResourceUtil.ScreenDestroyListener {
    public final CustomViewT2Sc08 screen;
    
    public ScreenDestroyHandler(final CustomViewT2Sc08 screen) {
        this.screen = screen;
    }
    
    @Override
    public void onScreenDestroy() {
        ResourceUtil.releaseMediaPlayer();
        // A set is cancelled and its field cleared only once started; a finished set keeps its
        // reference.
        if (this.screen.animD.isStarted()) {
            this.screen.animD.cancel();
            this.screen.animD = null;
        }
        if (this.screen.animB.isStarted()) {
            this.screen.animB.cancel();
            this.screen.animB = null;
        }
        if (this.screen.animE.isStarted()) {
            this.screen.animE.cancel();
            this.screen.animE = null;
        }
        if (this.screen.animA.isStarted()) {
            this.screen.animA.cancel();
            this.screen.animA = null;
        }
        if (this.screen.animC.isStarted()) {
            this.screen.animC.cancel();
            this.screen.animC = null;
        }
        if (this.screen.animEText.isStarted()) {
            this.screen.animEText.cancel();
            this.screen.animEText = null;
        }
    }
}
