/*
 * On screen teardown, releases the media player and cancels the animation objects that the
 * screen's fields reference at that moment; instances already overwritten in those fields are not
 * reached.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t01.sc05;

import app.core.ResourceUtil;

public class ScreenDestroyHandler implements ResourceUtil.ScreenDestroyListener {
    private final CustomViewScreen5 screen;

    public ScreenDestroyHandler(CustomViewScreen5 screen) {
        this.screen = screen;
    }

    @Override
    public void onScreenDestroy() {
        ResourceUtil.releaseMediaPlayer();

        this.screen.scaleAnim.cancel();
        this.screen.translateAnim.cancel();
        this.screen.fadeInAnim.cancel();
        this.screen.fadeOutAnim.cancel();
        this.screen.zoomInBlinkAnim.cancel();
        this.screen.zoomOutBlinkAnim.cancel();
    }
}
