/*
 * Hooks the screen into ResourceUtil's destroy callback, releasing the media player and cancelling
 * the screen's latest translate and fade animations.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t02.sc04;

import app.core.ResourceUtil;

public class ScreenDestroyHandler implements ResourceUtil.ScreenDestroyListener {
    public final CustomViewScreen4 screen;

    public ScreenDestroyHandler(CustomViewScreen4 screen) {
        this.screen = screen;
    }

    @Override
    public void onScreenDestroy() {
        ResourceUtil.releaseMediaPlayer();
        screen.transAnim.cancel();
        screen.fadeAnim.cancel();
    }
}
