/*
 * Plays the well-done sound through ResourceUtil, reaching the assets through the listener's game.
 * SelectionListener schedules it once, a second after the final word is found.
 */
package app.ui.header;

import app.core.ResourceUtil;

public final class WinSoundRunnable implements Runnable {
    public final SelectionListener listener;

    public WinSoundRunnable(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        ResourceUtil.playSound(
            this.listener.game.getAssets().wellDoneSound,
            "cbse_g07_s02_l01_WellDone",
            0.0f
        );
    }
}
