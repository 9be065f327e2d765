/*
 * When run, calls ChatActivity.setAdminFlag with false on the chat activity reached through the
 * wrapped ChatEmitterListener's activity field.
 */
package app.listeners;

import com.bradenor.dalbetro.activity.ChatActivity;

public class ChatRefreshRunnable implements Runnable
{

    public final ChatEmitterListener chatContext;

    public ChatRefreshRunnable( ChatEmitterListener chatContext )
    {
        this.chatContext = chatContext;
    }

    @Override
    public void run()
    {
        String tag = chatContext.activity.TAG;
        ChatActivity.setAdminFlag( chatContext.activity ,  false );
    }

}
