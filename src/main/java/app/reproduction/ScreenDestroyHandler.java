/*
 * Stops the puzzle music and releases ResourceUtil's media player when ResourceUtil reports the
 * screen destroyed; create() registers it.
 */
package app.reproduction;

import app.core.ResourceUtil;

public final class ScreenDestroyHandler implements ResourceUtil.ScreenDestroyListener {
    @Override
    public final void onScreenDestroy() {
        game.getAssets().music.stop();
        ResourceUtil.releaseMediaPlayer();
    }

    public final PuzzleGame game;

    public ScreenDestroyHandler(PuzzleGame game) {
        this.game = game;
    }
}
