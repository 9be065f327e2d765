/*
 * Hides the screen-browse language panel once its animation finishes, so the panel stays laid out
 * while the animation plays and leaves layout only at the end; start and repeat are ignored.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ScreenBrowseAnimationListener implements Animation.AnimationListener
{
    public final ScreenBrowseActivity activity;

    public ScreenBrowseAnimationListener( ScreenBrowseActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd( Animation animation )
    {
        activity.langPanel.setVisibility( View.GONE );
    }

    @Override
    public void onAnimationRepeat( Animation arg0 )
    {
    }

    @Override
    public void onAnimationStart( Animation arg0 )
    {
    }
}
