/*
 * Stops the screen's music and releases the shared media player when the screen is destroyed. It
 * throws Kotlin's uninitialized-property exception if the screen's assets were never set.
 */
package app.circuit;

import app.core.ResourceUtil;
import kotlin.jvm.internal.Intrinsics;

public final class DisposeListener implements ResourceUtil.ScreenDestroyListener {
    public final CircuitScreen screen;
    public DisposeListener(CircuitScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onScreenDestroy() {
        Assets assets = this.screen.assets;
        if (assets == null) {
            Intrinsics.throwUninitializedPropertyAccessException("assets");
        }

        assets.music.stop();
        ResourceUtil.releaseMediaPlayer();
    }
}
