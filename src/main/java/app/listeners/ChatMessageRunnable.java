/*
 * Appends one incoming chat message to the chat screen. The "message" field is a JSON string that
 * Gson maps to a ChatMessage. The message is added to the activity's list, the adapter is
 * notified, and the list scrolls to the last item.
 */
package app.listeners;

import com.google.gson.Gson;
import com.bradenor.dalbetro.activity.ChatActivity;
import com.bradenor.dalbetro.models.ChatMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatMessageRunnable implements Runnable {
  public final ChatEventListener listener;
  public final Object[]          args;

  public ChatMessageRunnable(ChatEventListener listener, Object[] args) {
    this.listener = listener;
    this.args = args;
  }

  @Override
  public void run() {
    // args must hold at least one element, and the first must be a JSONObject.
    JSONObject data = (JSONObject) args[0];
    try {
      String tag = listener.activity.TAG;
      ChatMessage message =
          new Gson().fromJson(data.getString("message"), ChatMessage.class);
      String tag1 = listener.activity.TAG;
      final String s = "data.getString(\"message\")  " + data.getString("message");
      ChatActivity.getMessages(listener.activity).add(message);
      ChatActivity.getChatHelper(listener.activity).notifyDataSetChanged();
      // getItemCount() - 1 is the index of the message just added; for example, 5 items scroll to
      // position 4.
      ChatActivity.getMessageList(listener.activity)
          .scrollToPosition(ChatActivity.getChatHelper(listener.activity).getItemCount() - 1);
      // A received message cancels the pending alarm, but only when both the manager and its
      // intent are set.
      if (listener.activity.alarmManager != null && listener.activity.alarmIntent != null) {
        listener.activity.alarmManager.cancel(listener.activity.alarmIntent);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
