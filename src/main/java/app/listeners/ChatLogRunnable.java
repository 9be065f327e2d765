/*
 * ChatSocketListener runs this on the UI thread, and its body only reads the chat activity's TAG.
 */
package app.listeners;

public class ChatLogRunnable implements Runnable {
  public final ChatSocketListener listener;

  public ChatLogRunnable(ChatSocketListener listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    String tag = listener.activity.TAG;
  }
}
