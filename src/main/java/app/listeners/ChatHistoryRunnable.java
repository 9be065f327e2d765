/*
 * Adds a chat message parsed from a server response to the chat list, then emits it over the
 * socket. It touches the activity's list, adapter and list view, so it belongs on the UI thread.
 */
package app.listeners;

import com.google.gson.Gson;
import com.bradenor.dalbetro.activity.ChatActivity;
import com.bradenor.dalbetro.models.ChatMessage;

import org.json.JSONException;
import org.json.JSONObject;

// Adds the returned message and forwards it over the socket
public class ChatHistoryRunnable implements Runnable {
    public final StatusCallback owner;
    public final String responseJson;

    public ChatHistoryRunnable(StatusCallback owner, String responseJson) {
        this.owner = owner;
        this.responseJson = responseJson;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(responseJson);
            // Only the "result" object is used. If that key is missing, a JSONException skips
            // every step below.
            ChatMessage botChatMessage = new Gson().fromJson(object.getJSONObject("result").toString(), ChatMessage.class);
            ChatActivity.getMessages(owner.chatActivity).add(botChatMessage);
            ChatActivity.getChatHelper(owner.chatActivity).notifyDataSetChanged();
            // The scroll runs after the add and the notify, so the count includes the new message.
            // With 5 messages before, the list scrolls to index 5.
            ChatActivity.getMessageList(owner.chatActivity).scrollToPosition(ChatActivity.getChatHelper(owner.chatActivity).getItemCount() - 1);
            ChatActivity.emitNewMessage(owner.chatActivity, object.getJSONObject("result"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
