/*
 * Listens for the screen being destroyed on behalf of a CustomView9, then releases the shared
 * media player and removes the view's delayed runnable from its handler.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc09;

import app.core.ResourceUtil;

public class ScreenDestroyHandler implements ResourceUtil.ScreenDestroyListener {
    public final CustomView9 outer;

    public ScreenDestroyHandler(CustomView9 outer) {
        this.outer = outer;
    }


    @Override
    public void onScreenDestroy() {
        ResourceUtil.releaseMediaPlayer();
        outer.frame2Handler.removeCallbacks(outer.frame2Runnable);
        new Thread(outer.frame2Runnable).interrupt();
    }
}
