package com.bradenor.dalbetro.interaction.g08.s02.l08.t02.sc04;

import app.core.ResourceUtil;

public class CustomViewScreen4$4 implements ResourceUtil.ScreenDestroyListener {
    public final CustomViewScreen4 this$0;

    public CustomViewScreen4$4(CustomViewScreen4 screen) {
        this$0 = screen;
    }

    @Override
    public void onScreenDestroy() {
        // Stops narration and cancels only the most recently created translate and fade.
        ResourceUtil.releaseMediaPlayer();
        this$0.transAnim.cancel();
        this$0.fadeAnim.cancel();
    }
}
