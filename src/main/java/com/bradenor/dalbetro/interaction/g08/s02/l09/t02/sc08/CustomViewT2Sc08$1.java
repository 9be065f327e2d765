package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc08;

import app.core.ResourceUtil;

/**
 * Screen-destroy callback bound to one view; it stops audio and cancels that view's animator sets.
 */
public class CustomViewT2Sc08$1 implements ResourceUtil.ScreenDestroyListener {
    public final CustomViewT2Sc08 this$0;
    
    public CustomViewT2Sc08$1(final CustomViewT2Sc08 this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public void onScreenDestroy() {
        ResourceUtil.releaseMediaPlayer();
        // A set is cancelled and its field cleared only once started; a finished set keeps its
        // reference.
        if (this.this$0.animD.isStarted()) {
            this.this$0.animD.cancel();
            this.this$0.animD = null;
        }
        if (this.this$0.animB.isStarted()) {
            this.this$0.animB.cancel();
            this.this$0.animB = null;
        }
        if (this.this$0.animE.isStarted()) {
            this.this$0.animE.cancel();
            this.this$0.animE = null;
        }
        if (this.this$0.animA.isStarted()) {
            this.this$0.animA.cancel();
            this.this$0.animA = null;
        }
        if (this.this$0.animC.isStarted()) {
            this.this$0.animC.cancel();
            this.this$0.animC = null;
        }
        if (this.this$0.animEText.isStarted()) {
            this.this$0.animEText.cancel();
            this.this$0.animEText = null;
        }
    }
}
