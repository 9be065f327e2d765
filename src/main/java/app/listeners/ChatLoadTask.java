/*
 * Runnable that parses a chat-load JSON reply and updates the chat activity. When "code" is 1 it
 * stores the "result" array as ChatMessage objects, takes the conversation and receiver ids from
 * the first message and calls loadConversation. Any other code calls sendAutoMessageAt with the
 * receiver id already set. The progress dialog is dismissed afterwards whether parsing succeeded
 * or not.
 */
package app.listeners;

import com.google.gson.Gson;
import com.bradenor.dalbetro.activity.ChatActivity;
import com.bradenor.dalbetro.models.ChatMessage;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChatLoadTask implements Runnable {
    private final String json;
    private final ChatMessagesCallback chatContext;


    public ChatLoadTask(ChatMessagesCallback chatContext, String json) {

        this.chatContext = chatContext;
        this.json = json;
    }

    @Override
    public void run() {

        try {
            JSONObject jsonObject = new JSONObject(json);
            // optInt gives 0 when "code" is missing or not numeric, so such replies take the
            // auto-message branch.
            if (jsonObject.optInt("code") == 1) {
                JSONArray result = jsonObject.getJSONArray("result");
                Type type = new ChatMessageListType(this).getType();
                // ChatMessageListType supplies the List<ChatMessage> type, so Gson builds
                // ChatMessage elements instead of generic maps.
                ChatActivity.setMessages(chatContext.activity, (List) new Gson().fromJson(result.toString(), type));
                // An empty "result" array makes get(0) throw; the catch logs it, loadConversation
                // is skipped, and the dialog is still dismissed below.
                chatContext.activity.conversationId = ((ChatMessage) ChatActivity.getMessages(chatContext.activity).get(0)).getConversationId();
                chatContext.activity.receiverId = ((ChatMessage) ChatActivity.getMessages(chatContext.activity).get(0)).getReceiverId();
                chatContext.activity.loadConversation();
            } else {
                String str = chatContext.activity.TAG;
                chatContext.activity.sendAutoMessageAt(chatContext.activity.receiverId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ChatActivity.getProgressDialog(chatContext.activity) != null) {
            ChatActivity.getProgressDialog(chatContext.activity).dismiss();
        }
    }
}
