/*
 * When the screen is destroyed, stops the odometer screen's narration and then has ResourceUtil
 * release its media player.
 */
package app.dashboard;

import app.core.ResourceUtil;

public final class NarrationStopHandler implements ResourceUtil.ScreenDestroyListener {
    public final OdometerScreen owner;

    public NarrationStopHandler(OdometerScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void onScreenDestroy() {
        owner.getAssets().narration.stop();
        ResourceUtil.releaseMediaPlayer();
    }
}
