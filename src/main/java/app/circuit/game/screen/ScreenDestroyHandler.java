/*
 * On screen destruction, releases ResourceUtil's media player and stops the assets' music. If
 * assets was never set, the media player is already released before
 * UninitializedPropertyAccessException is thrown.
 */
package app.circuit.game.screen;

import app.core.ResourceUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenDestroyHandler implements ResourceUtil.ScreenDestroyListener {
    public final HeaderApp screen;

    @Override
    public final void onScreenDestroy() {
        ResourceUtil.releaseMediaPlayer();
        MagnetAssets magnetAssets = this.screen.assets;
        if (magnetAssets != null) {
            magnetAssets.music.stop();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("assets");
            throw null;
        }
    }

    public ScreenDestroyHandler(HeaderApp circuitScreen) {
        this.screen = circuitScreen;
    }
}
