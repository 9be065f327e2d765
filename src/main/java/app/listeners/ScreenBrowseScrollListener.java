/*
 * When its animation ends, scrolls the language list back to the top and sets langChangePending on
 * the activity; start and repeat events do nothing.
 */
package app.listeners;

import android.view.animation.Animation;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ScreenBrowseScrollListener implements Animation.AnimationListener{

    public final ScreenBrowseActivity activity;

    public ScreenBrowseScrollListener(ScreenBrowseActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.langScrollView.scrollTo(0, 0);
        activity.langChangePending = true;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
