package app.ui.header;

import app.core.AssetUtils;

public final class ScreenDestroyListener implements AssetUtils.ScreenDestroyListener {
    public final NutrientsGame game;

    public ScreenDestroyListener(NutrientsGame game) {
        this.game = game;
    }

    @Override
    public final void onScreenDestroy() {
        this.game.getAssets().music.stop();
        AssetUtils.releaseMediaPlayer();
    }
}
