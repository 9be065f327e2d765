/*
 * Relays a socket emitter event to the chat screen by posting a ChatRefreshRunnable, built from
 * this listener, onto the activity's UI thread.
 */
package app.listeners;

import com.bradenor.dalbetro.activity.ChatActivity;

import io.socket.emitter.Emitter;

public class ChatEmitterListener implements Emitter.Listener {

    public final ChatActivity activity;
    public ChatEmitterListener(ChatActivity activity) {
        this.activity=activity;
    }

    @Override
    public void call(final Object... args) {
        activity.runOnUiThread(new ChatRefreshRunnable(this));
    }
}
