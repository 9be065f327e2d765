/*
 * For every socket event, a ChatLogRunnable is posted to the chat activity's UI thread; the event
 * payload is not passed on.
 */
package app.listeners;

import com.bradenor.dalbetro.activity.ChatActivity;

import io.socket.emitter.Emitter;

public class ChatSocketListener implements Emitter.Listener {
  public final ChatActivity activity;

  public ChatSocketListener(ChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object... data) {
    activity.runOnUiThread(new ChatLogRunnable(this));
  }
}
