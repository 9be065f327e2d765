/*
 * Cleans up a CustomViewT2Sc01 when ResourceUtil reports its screen destroyed. It stops audio,
 * cancels the view's pending Runnables and drops its references to them, reaching them through the
 * view's public fields.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc01;

import app.core.ResourceUtil;

public class CustomViewT2Sc01ScreenListener implements ResourceUtil.ScreenDestroyListener {


    private final CustomViewT2Sc01 outer;

    public CustomViewT2Sc01ScreenListener(CustomViewT2Sc01 customView) {
        outer = customView;
    }

    @Override
    public void onScreenDestroy() {
        // audioFileIds is static, so this clears the track list for the whole class, not only for
        // this view.
        CustomViewT2Sc01.audioFileIds = null;
        ResourceUtil.releaseMediaPlayer();
        // removeCallbacks acts only on the Handler instance that frame2Handler holds at this
        // moment.
        outer.frame2Handler.removeCallbacks(outer.frame4Runnable);
        outer.frame2Handler.removeCallbacks(outer.frame3Runnable);
        outer.frame2Handler.removeCallbacks(outer.frame2Runnable);
        outer.frame2Handler.removeCallbacks(outer.frame3CRunnable);
        outer.frame2Handler.removeCallbacks(outer.frame3DRunnable);
        outer.frame2Handler.removeCallbacks(outer.frame3BRunnable);
        outer.frame2Handler = null;
        Thread th1 = new Thread(outer.frame4Runnable);
        th1.interrupt();
        new Thread(outer.frame3Runnable);
        th1.interrupt();
        new Thread(outer.frame2Runnable).interrupt();
        new Thread(outer.frame3BRunnable).interrupt();
        new Thread(outer.frame3CRunnable).interrupt();
        new Thread(outer.frame3DRunnable).interrupt();

        outer.frame4Runnable = null;
        outer.frame3Runnable = null;
        outer.frame2Runnable = null;
        outer.frame3BRunnable = null;
        outer.frame3CRunnable = null;
        outer.frame3DRunnable = null;
    }
}
