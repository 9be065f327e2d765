/*
 * On click, makes the shared static temp and overlay views in ResourceUtil unclickable, then moves
 * the screen-browse activity back one screen through swipeToPrevious.
 */
package app.listeners;

import android.view.View;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ScreenBrowseClickListener implements View.OnClickListener
{

    public final ScreenBrowseActivity activity;

    public ScreenBrowseClickListener( ScreenBrowseActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick( View view )
    {
        ResourceUtil.tempView.setClickable( false );
        ResourceUtil.overlayView.setClickable( false );
        activity.swipeToPrevious();
    }

}
