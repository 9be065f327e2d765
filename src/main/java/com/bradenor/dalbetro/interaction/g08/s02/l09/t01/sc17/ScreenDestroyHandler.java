/*
 * Stops the screen's pending work on destroy by releasing the media player and dropping the
 * delayed runnables and handler.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc17;

import app.core.ResourceUtil;

public class ScreenDestroyHandler implements ResourceUtil.ScreenDestroyListener {

    private final CustomViewScreen17 owner;

    public ScreenDestroyHandler(CustomViewScreen17 screen) {
        this.owner = screen;
    }

    @Override
    public void onScreenDestroy() {
        ResourceUtil.releaseMediaPlayer();

        // The callbacks must be removed before handlerBtn is set to null.
        owner.handlerBtn.removeCallbacks(owner.btnAudio);
        owner.handlerBtn.removeCallbacks(owner.animThread);

        owner.handlerBtn = null;

        new Thread(owner.btnAudio).interrupt();
        new Thread(owner.animThread).interrupt();

        owner.animThread = null;
        owner.btnAudio = null;
    }

}
