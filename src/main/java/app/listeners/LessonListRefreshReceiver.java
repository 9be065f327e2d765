/*
 * On any broadcast, refreshes the adapters of the lesson list activity's maths and science
 * fragments, skipping each one that is still null; the intent contents are not read.
 */
package app.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bradenor.dalbetro.activity.LessonListActivity;

public class LessonListRefreshReceiver extends BroadcastReceiver
{

    public final LessonListActivity activity;

    public LessonListRefreshReceiver( LessonListActivity activity )
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive( Context context, Intent intent )
    {
        if ( activity.mathsFragment != null )
        {
            activity.mathsFragment.refreshAdapters();
        }
        if ( activity.scienceFragment != null )
        {
            activity.scienceFragment.refreshAdapters();
        }
    }

}
