/*
 * Reacts to a lesson-list tab change by storing the tab position, refreshing the protected layer,
 * switching the subject, retitling the subject menu item and updating the download-all button. The
 * activity's subject id and the shared static MSConstants.tabType are kept in step, both 1 for tab
 * 1 and 2 otherwise.
 */
package app.listeners;

import android.view.MenuItem;
import android.view.View;

import app.core.ResourceUtil;

import com.google.android.material.tabs.TabLayout;
import com.bradenor.dalbetro.activity.LessonListActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.util.MSConstants;

public class LessonListTabListener implements TabLayout.OnTabSelectedListener
{
    public final LessonListActivity activity;

    public LessonListTabListener( LessonListActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onTabSelected( TabLayout.Tab tab )
    {
        activity.savedTab = tab.getPosition();
        LessonListActivity.refreshProtectedLayer( activity );

        String msg = "onTabSelected tabPosition" + activity.savedTab;
        MenuItem menuItem;
        String title;
        // Only position 1 maps to subject 1; every other position, including 0 and 2, maps to
        // subject 2.
        if ( activity.savedTab == 1 )
        {
            LessonListActivity.setSubjectId( activity, 1 );
            MSConstants.tabType = 1;
            menuItem = activity.subjectNameItem;
            title = ResourceUtil
                .getSubjectName( MSConstants.tabType );
        }
        else
        {
            MSConstants.tabType = 2;
            LessonListActivity.setSubjectId( activity, 2 );
            menuItem = activity.subjectNameItem;
            title = ResourceUtil
                .getSubjectName( 2 );
        }
        menuItem.setTitle( title );

        LessonListActivity.refreshDownloadAllButton( activity );

        // Tab 2 hides the download-all button after the refresh above has run.
        if ( activity.savedTab == 2 )
        {
            activity.findViewById( R.id.fabDownloadAll ).setVisibility( View.INVISIBLE );
        }

        // Asks the JVM to collect garbage after the switch; this is only a hint.
        System.gc();
    }

    @Override
    public void onTabReselected( TabLayout.Tab tab )
    {
    }

    @Override
    public void onTabUnselected( TabLayout.Tab tab )
    {
    }

}
