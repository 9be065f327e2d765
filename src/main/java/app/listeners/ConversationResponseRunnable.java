/*
 * Handles the response that creates a conversation. It adds the first message, records the
 * conversation id and installs a fresh adapter over the message list, then wires and opens the
 * chat socket. The socket steps come last because one of them needs the id parsed here.
 * scheduleAutoMessage runs only after connect has been requested.
 */
package app.listeners;

import app.ui.adapters.ChatMessageAdapter;

import com.google.gson.Gson;
import com.bradenor.dalbetro.activity.ChatActivity;
import com.bradenor.dalbetro.models.ChatMessage;

import org.json.JSONException;
import org.json.JSONObject;

// Conversation creation callback
public class ConversationResponseRunnable implements Runnable {
    public final ConversationCallback owner;
    public final String responseJson;

    public ConversationResponseRunnable(ConversationCallback owner, String responseJson) {
        this.owner = owner;
        this.responseJson = responseJson;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(responseJson);
            ChatMessage userChatMessage = new Gson().fromJson(object.getJSONObject("result").toString(), ChatMessage.class);
            ChatActivity.getMessages(owner.chatActivity).add(userChatMessage);
            // This must be set before the socket registrations below, because the last one uses
            // this id as its event name.
            owner.chatActivity.conversationId = userChatMessage.getConversationId();
            // A new adapter is built over the shared message list and attached to the list view,
            // replacing the one it had.
            ChatActivity.setChatHelper(owner.chatActivity, new ChatMessageAdapter(owner.chatActivity, ChatActivity.getMessages(owner.chatActivity)));
            ChatActivity.getMessageList(owner.chatActivity).setAdapter(ChatActivity.getChatHelper(owner.chatActivity));
            ChatActivity.getChatHelper(owner.chatActivity).notifyDataSetChanged();
            String TAG = owner.chatActivity.TAG;
            String str2 = "conversationId " + owner.chatActivity.conversationId + " res is " + responseJson;
            owner.chatActivity.currentIndex++;
            // Handlers are registered before connect() so no connection event arrives without a
            // handler. A JSONException earlier skips all of this socket setup.
            ChatActivity.getSocket(owner.chatActivity).on("connect", ChatActivity.getNewMessageListener(owner.chatActivity));
            ChatActivity.getSocket(owner.chatActivity).on("disconnect", ChatActivity.getConnectListener(owner.chatActivity));
            ChatActivity.getSocket(owner.chatActivity).on("connect_error", ChatActivity.getDisconnectListener(owner.chatActivity));
            ChatActivity.getSocket(owner.chatActivity).on("connect_timeout", ChatActivity.getDisconnectListener(owner.chatActivity));
            ChatActivity.getSocket(owner.chatActivity).on(owner.chatActivity.conversationId, ChatActivity.getErrorListener(owner.chatActivity));
            ChatActivity.getSocket(owner.chatActivity).connect();
            owner.chatActivity.scheduleAutoMessage();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
