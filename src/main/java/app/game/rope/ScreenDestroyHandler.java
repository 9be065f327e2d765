package app.game.rope;

import app.core.AssetUtils;

public final class ScreenDestroyHandler implements AssetUtils.ScreenDestroyListener {

    public final RopeGameScreen $;

    public ScreenDestroyHandler(RopeGameScreen $) {
        this.$ = $;
    }

    @Override
    public final void onScreenDestroy() {
        $.getAssets().music.stop();
        AssetUtils.releaseMediaPlayer();
    }
}
