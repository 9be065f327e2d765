/*
 * When the screen is destroyed, stops the background music held in the screen's assets and calls
 * ResourceUtil.releaseMediaPlayer. If assets is null, it throws an uninitialized-property
 * exception instead.
 */
package app.dallerex.screen;

import kotlin.jvm.internal.Intrinsics;
import app.core.ResourceUtil;

public final class ScreenDestroyHandler implements ResourceUtil.ScreenDestroyListener{

	public final QuizScreen screen;

    @Override
    public final void onScreenDestroy() {
        Assets assets = screen.assets;
        if (assets == null) {
            Intrinsics.throwUninitializedPropertyAccessException("assets");
            throw null;
        } else {
            assets.backgroundMusic.stop();
            ResourceUtil.releaseMediaPlayer();
        }
    }

    public ScreenDestroyHandler(QuizScreen screen) {
        this.screen = screen;
    }

}
