/*
 * Reloads the chat conversation when a broadcast carries the boolean extra "new_message" set to
 * true; broadcasts without that extra default to false and are ignored.
 */
package app.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bradenor.dalbetro.activity.ChatActivity;

public class ChatNewMessageReceiver extends BroadcastReceiver
{
    public final ChatActivity activity;

    public ChatNewMessageReceiver( ChatActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onReceive( Context context, Intent intent )
    {
        boolean newMessage = intent.getBooleanExtra( "new_message", false );
        if ( newMessage )
        {
            activity.loadConversation();
        }
    }
}
