/*
 * Forwards the "message" string extra of a received broadcast to the lesson list activity, logging
 * it first, but only while the activity's resumed flag is set; broadcasts arriving otherwise are
 * dropped.
 */
package app.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.activity.LessonListActivity;

public class LessonListMessageReceiver extends BroadcastReceiver
{
    public final LessonListActivity activity;

    public LessonListMessageReceiver( LessonListActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onReceive( Context context, Intent intent )
    {
        if ( activity.resumed )
        {
            String message = intent.getStringExtra( "message" );
            ViewHelper.logTagged( "-", message );
            activity.onMessageReceived( message );
        }
    }
}
