/*
 * Closes the tutorial web view panel on tap by setting webViewLayout to GONE, so it is hidden and
 * takes no layout space.
 */
package app.listeners;

import android.view.View;

import com.bradenor.dalbetro.activity.TutorialVideosActivity;

// Webview close listener
public class TutorialCloseClickListener implements View.OnClickListener {
    public final TutorialVideosActivity tutorialActivity;

    public TutorialCloseClickListener(TutorialVideosActivity activity) {
        this.tutorialActivity = activity;
    }

    @Override
    public void onClick(View view) {
        tutorialActivity.webViewLayout.setVisibility(View.GONE);
    }
}
