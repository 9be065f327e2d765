/*
 * On ResourceUtil's screen-destroy callback, stops the game music and then has ResourceUtil
 * release its media player.
 */
package app.ui.header;

import app.core.ResourceUtil;

public final class ScreenDestroyListener implements ResourceUtil.ScreenDestroyListener {
    public final NutrientsGame game;

    public ScreenDestroyListener(NutrientsGame game) {
        this.game = game;
    }

    @Override
    public final void onScreenDestroy() {
        this.game.getAssets().music.stop();
        ResourceUtil.releaseMediaPlayer();
    }
}
