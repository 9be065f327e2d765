package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc08;

import app.core.ResourceUtil;

/**
 * Screen teardown hook for CustomViewNaturalsc08. It holds the view it was created with.
 */
public class CustomViewNaturalsc08$1 implements ResourceUtil.ScreenDestroyListener {
    public final CustomViewNaturalsc08 this$0;

    public CustomViewNaturalsc08$1(CustomViewNaturalsc08 customView) {
        this.this$0 = customView;
    }

    @Override
    public void onScreenDestroy() {

        // Calls disposeAll on the view first, then releases the shared media player.
        this$0.disposeAll();
        ResourceUtil.releaseMediaPlayer();
    }
}
