package app.circuit.game.screen;

import app.common.base.core.AssetUtils;

import j.c.b.e_2;

public final class ScreenDestroyHandler implements AssetUtils.ScreenDestroyListener {
    public final CircuitScreen screen;

    @Override
    public final void onScreenDestroy() {
        AssetUtils.releaseMediaPlayer();
        MagnetAssets magnetAssets = this.screen.assets;
        if (magnetAssets != null) {
            magnetAssets.music.stop();
        } else {
            e_2.b("assets");
            throw null;
        }
    }

    public ScreenDestroyHandler(CircuitScreen circuitScreen) {
        this.screen = circuitScreen;
    }
}
