/*
 * Updates the lesson list when the pager settles on a page: it refreshes the download-all button,
 * then hides that button on page index 2; scroll callbacks are ignored.
 */
package app.listeners;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bradenor.dalbetro.activity.LessonListActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class LessonListPageListener implements ViewPager.OnPageChangeListener
{

    public final LessonListActivity activity;

    public LessonListPageListener( LessonListActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onPageSelected( int position )
    {
        LessonListActivity.refreshDownloadAllButton( this.activity );

        // This runs after the refresh, so on page 2 it overrides whatever visibility the refresh
        // gave the button.
        if ( position == 2 )
        {
            this.activity.findViewById( R.id.fabDownloadAll ).setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onPageScrolled( int arg0, float arg1, int arg2 )
    {
    }

    @Override
    public void onPageScrollStateChanged( int arg0 )
    {
    }

}
