package app.listeners;

import com.bradenor.dalbetro.activity.ChatActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Reply of a chat server request; the body is handled on the UI thread by ConversationResponseRunnable.
 */
public class ConversationCallback implements Callback {
    public final ChatActivity chatActivity;

    public ConversationCallback(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String json = response.body().string();
        chatActivity.runOnUiThread(new ConversationResponseRunnable(this, json));
    }
}
