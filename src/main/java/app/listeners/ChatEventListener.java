/*
 * Receives chat socket events and posts a ChatMessageRunnable, holding this listener and the event
 * arguments, to the chat activity's UI thread.
 */
package app.listeners;

import com.bradenor.dalbetro.activity.ChatActivity;

import io.socket.emitter.Emitter;

public class ChatEventListener implements Emitter.Listener {

    public final ChatActivity activity;
    public ChatEventListener(ChatActivity activity){
        this.activity = activity;
    }

    @Override
    public void call(final Object... args) {
        activity.runOnUiThread(new ChatMessageRunnable(this , args));
    }
}
