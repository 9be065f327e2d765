/*
 * Completes hiding the language panel: when the hide animation ends, the panel is set to GONE so
 * it no longer takes layout space; start and repeat events are ignored.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ScreenBrowseHideListener implements Animation.AnimationListener{
    public final ScreenBrowseActivity activity;

    public ScreenBrowseHideListener(ScreenBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
            activity.langPanel.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
