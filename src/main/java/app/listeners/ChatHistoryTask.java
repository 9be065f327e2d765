/*
 * Runs on the UI thread with the chat history JSON that ChatHistoryCallback read. When the reply's
 * "code" is 1, it uses Gson to turn "result" into ChatMessage objects and takes the conversation
 * and receiver ids from the first message. It then binds a new ChatMessageAdapter to the message
 * list, wires and connects the activity's socket, and finally sets pendingFlag, which
 * ChatSendClickListener checks before posting to an existing conversation.
 */
package app.listeners;

import app.ui.adapters.ChatMessageAdapter;

import com.google.gson.Gson;
import com.bradenor.dalbetro.activity.ChatActivity;
import com.bradenor.dalbetro.models.ChatMessage;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChatHistoryTask implements Runnable {
    public final ChatHistoryCallback owner;
    public final String json;

    public ChatHistoryTask(ChatHistoryCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optInt yields 0 for a missing or non-numeric "code", so such replies change nothing.
            if (jsonObject.optInt("code") == 1) {
                JSONArray result = jsonObject.getJSONArray("result");
                Type listType = new ChatMessageListType2(this).getType();
                ChatActivity.setMessages(owner.activity, new Gson().<List<ChatMessage>>fromJson(result.toString(), listType));
                // An empty "result" array makes get(0) throw; the catch below swallows it, leaving
                // the messages set but no adapter, socket wiring or pendingFlag.
                owner.activity.conversationId = ((ChatMessage) ChatActivity.getMessages(owner.activity).get(0)).getConversationId();
                owner.activity.receiverId = ((ChatMessage) ChatActivity.getMessages(owner.activity).get(0)).getReceiverId();
                ChatActivity.setChatHelper(owner.activity, new ChatMessageAdapter(owner.activity, ChatActivity.getMessages(owner.activity)));
                ChatActivity.getMessageList(owner.activity).setAdapter(ChatActivity.getChatHelper(owner.activity));
                ChatActivity.getChatHelper(owner.activity).notifyDataSetChanged();
                // show the latest message
                ChatActivity.getMessageList(owner.activity).scrollToPosition(ChatActivity.getChatHelper(owner.activity).getItemCount() - 1);
                ChatActivity.getSocket(owner.activity).on("connect", ChatActivity.getNewMessageListener(owner.activity));
                ChatActivity.getSocket(owner.activity).on("disconnect", ChatActivity.getConnectListener(owner.activity));
                ChatActivity.getSocket(owner.activity).on("connect_error", ChatActivity.getDisconnectListener(owner.activity));
                ChatActivity.getSocket(owner.activity).on("connect_timeout", ChatActivity.getDisconnectListener(owner.activity));
                // Listens on an event named by the conversation id itself, once: a reload of the
                // conversation replaces the listener that an earlier load or the first message set.
                ChatActivity.getSocket(owner.activity).off(owner.activity.conversationId);
                ChatActivity.getSocket(owner.activity).on(owner.activity.conversationId, ChatActivity.getErrorListener(owner.activity));
                ChatActivity.getSocket(owner.activity).connect();
                // Set only after connect() was called, so ChatSendClickListener posts to this
                // conversation only once every step above has succeeded.
                owner.activity.pendingFlag = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
