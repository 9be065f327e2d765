/*
 * On screen destroy, this stops the background music held by the game's assets and then releases
 * the shared media player through ResourceUtil.
 */
package app.game.motion;

import app.core.ResourceUtil;

public final class ScreenDestroyCleanup implements ResourceUtil.ScreenDestroyListener {

	private final MotionGame piece;

	@Override
    public final void onScreenDestroy() {
        piece.getAssets().bgMusic.stop();
        ResourceUtil.releaseMediaPlayer();
    }

	public ScreenDestroyCleanup(final MotionGame piece) {
		this.piece = piece;
	}
}
