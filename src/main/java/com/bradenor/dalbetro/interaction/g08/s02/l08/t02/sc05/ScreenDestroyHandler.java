/*
 * Releases the narration player when ResourceUtil calls onScreenDestroy, then cancels the owner's
 * latest fade-out, fade-in and translate animations.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t02.sc05;

import app.core.ResourceUtil;

public class ScreenDestroyHandler implements ResourceUtil.ScreenDestroyListener{
    public final CustomViewScreen5 owner;
    public ScreenDestroyHandler(CustomViewScreen5 owner) {
        this.owner = owner;
    }

    @Override
    public void onScreenDestroy() {
        ResourceUtil.releaseMediaPlayer();
        owner.fadeOutAnim.cancel();
        owner.fadeInAnim.cancel();
        owner.transAnim.cancel();
    }
}
