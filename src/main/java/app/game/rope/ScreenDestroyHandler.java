/*
 * Screen-destroy callback that stops the game's music, then has ResourceUtil release its media
 * player.
 */
package app.game.rope;

import app.core.ResourceUtil;

public final class ScreenDestroyHandler implements ResourceUtil.ScreenDestroyListener {

    public final RopeGameScreen $;

    public ScreenDestroyHandler(RopeGameScreen $) {
        this.$ = $;
    }

    @Override
    public final void onScreenDestroy() {
        $.getAssets().music.stop();
        ResourceUtil.releaseMediaPlayer();
    }
}
