package app.listeners;

import app.ui.adapters.ChatAdapter;

import com.google.gson.Gson;
import com.bradenor.dalbetro.activity.ChatActivity;
import com.bradenor.dalbetro.models.ChatMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles one chat reply, then sends the next automatic message or ends the sequence.
 */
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
            // The index advances only if the reply parses. A JSONException stops the sequence
            // without sending more.
            owner.activity.autoMessageIndex++;
            // Continues while the index is below the size of ChatAdapter.chatMessages.
            if(owner.activity.autoMessageIndex<ChatAdapter.chatMessages.size()){
                ChatActivity.sendAutoChatMessage(owner.activity,owner.activity.currentSession);
            }
            else{
                owner.activity.finishAutoMessages();
            }
        }catch(JSONException e){
            e.printStackTrace();
        }
    }
}
