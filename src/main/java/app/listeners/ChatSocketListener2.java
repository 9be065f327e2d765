/*
 * On any socket event it posts a ChatUserAddRunnable to the chat activity's UI thread. The event
 * arguments are not passed on.
 */
package app.listeners;

import com.bradenor.dalbetro.activity.ChatActivity;

import io.socket.emitter.Emitter;

// Socket event listener
public class ChatSocketListener2 implements Emitter.Listener {
    public final ChatActivity chatActivity;

    public ChatSocketListener2(ChatActivity activity) {
        this.chatActivity = activity;
    }

    @Override
    public void call(Object... args) {
        chatActivity.runOnUiThread(new ChatUserAddRunnable(this));
    }
}
