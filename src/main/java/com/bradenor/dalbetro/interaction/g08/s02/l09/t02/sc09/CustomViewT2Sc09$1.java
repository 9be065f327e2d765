package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc09;

import app.core.ResourceUtil;

/**
 * Screen-destroy callback that stops audio by releasing the media player.
 */
public class CustomViewT2Sc09$1 implements ResourceUtil.ScreenDestroyListener {
    public final CustomViewT2Sc09 this$0;
    
    public CustomViewT2Sc09$1(final CustomViewT2Sc09 this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public void onScreenDestroy() {
        ResourceUtil.releaseMediaPlayer();
    }
}
