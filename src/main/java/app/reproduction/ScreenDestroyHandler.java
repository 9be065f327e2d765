package app.reproduction;

import app.core.AssetUtils;

public final class ScreenDestroyHandler implements AssetUtils.ScreenDestroyListener {
    @Override
    public final void onScreenDestroy() {
        // The music is stopped first, then the shared media player is released.
        game.getAssets().music.stop();
        AssetUtils.releaseMediaPlayer();
    }

    public final PuzzleGame game;

    public ScreenDestroyHandler(PuzzleGame game) {
        this.game = game;
    }
}
