/*
 * When run, refreshes the tutorial player by calling the activity's refreshPlayer.
 */
package app.listeners;

import com.bradenor.dalbetro.activity.TutorialExoPlayerActivity;

public final class TutorialPlayerTask implements Runnable {

    public final TutorialExoPlayerActivity activity;

    public TutorialPlayerTask(TutorialExoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.refreshPlayer();
    }
}
