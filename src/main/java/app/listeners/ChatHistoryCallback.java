/*
 * OkHttp callback for the chat history request. It reads the body on the network thread, then
 * posts ChatHistoryTask with that text to the UI thread. A failed request prints the error and
 * posts ShowErrorTask instead.
 */
package app.listeners;

import com.bradenor.dalbetro.activity.ChatActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ChatHistoryCallback implements Callback{
    public final ChatActivity activity;

    public ChatHistoryCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        activity.runOnUiThread(new ShowErrorTask(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String json = response.body().string();
        activity.runOnUiThread(new ChatHistoryTask(this, json));
    }
}
