package com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc02;

import app.core.ResourceUtil;

/**
 * When the screen is destroyed, stops narration by releasing the shared media player.
 */
public class CustomViewScreen2$1 implements ResourceUtil.ScreenDestroyListener {
    public final CustomViewScreen2 this$0;

    public CustomViewScreen2$1(CustomViewScreen2 this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public void onScreenDestroy() {
        ResourceUtil.releaseMediaPlayer();
    }
}
