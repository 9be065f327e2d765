/*
 * On screen teardown, releases the shared media player through ResourceUtil and stops the
 * background music held in the controller's assets.
 */
package app.motion.screen;

import app.core.ResourceUtil;

public final class ScreenDestroyHandler implements ResourceUtil.ScreenDestroyListener {
    public final MotionGame controller;

    @Override
    public final void onScreenDestroy() {
        ResourceUtil.releaseMediaPlayer();
        this.controller.getAssets().music.stop();
    }

    public ScreenDestroyHandler(MotionGame controller) {
        this.controller = controller;
    }
}
