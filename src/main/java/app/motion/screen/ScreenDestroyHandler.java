package app.motion.screen;

import app.core.AssetUtils;

public final class ScreenDestroyHandler implements AssetUtils.ScreenDestroyListener {
    public final MotionGame controller;

    @Override
    public final void onScreenDestroy() {
        AssetUtils.releaseMediaPlayer();
        this.controller.getAssets().music.stop();
    }

    public ScreenDestroyHandler(MotionGame controller) {
        this.controller = controller;
    }
}
