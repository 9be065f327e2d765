/*
 * Parses a chat result, advances the activity's shared currentIndex, and then either posts the
 * next automatic message or ends the automatic sequence.
 */
package app.listeners;

import app.ui.adapters.ChatAdapter;

import com.google.gson.Gson;
import com.bradenor.dalbetro.activity.ChatActivity;
import com.bradenor.dalbetro.models.ChatMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatResultTask implements Runnable{

    public final ChatActivityRef owner;
    public final String json;

    public ChatResultTask(ChatActivityRef activity, String result) {
        this.owner = activity;
        this.json = result;
    }

    @Override
    public void run() {
        try{
            JSONObject jsonObject = new JSONObject(json);
            ChatMessage chatMessage = new Gson().fromJson(jsonObject.getJSONObject("result").toString(), ChatMessage.class);
            // The index is incremented before the bound check: with three chatMessages, index 1
            // becomes 2 and continues, while 2 becomes 3 and finishes.
            owner.activity.currentIndex++;
            if(owner.activity.currentIndex<ChatAdapter.chatMessages.size()){
                ChatActivity.addAutoChatConversation(owner.activity, owner.activity.senderId);
            }
            else{
                owner.activity.finishAutoMessages();
            }
        }catch(JSONException e){
            // Bad JSON or a missing "result" object skips both outcomes, so the sequence stays
            // where it is.
            e.printStackTrace();
        }
    }
}
