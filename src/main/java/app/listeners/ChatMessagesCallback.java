/*
 * OkHttp callback for loading chat messages. A failure prints the error and posts
 * ChatLoadFailureTask to the UI thread. A response is logged, handed to ChatLoadTask on the UI
 * thread, and then arms the send button.
 */
package app.listeners;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.activity.ChatActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ChatMessagesCallback implements Callback {
    public final ChatActivity activity;

    public ChatMessagesCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        activity.runOnUiThread(new ChatLoadFailureTask(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String json = response.body().string();
        ViewHelper.logMessage("insidegetmessage response is ", json);
        activity.runOnUiThread(new ChatLoadTask(this, json));

        // setOnClickListener replaces any earlier listener, so each response leaves exactly one
        // ChatSendClickListener on the button.
        activity.findViewById(R.id.button_chatbox_send).setOnClickListener(new ChatSendClickListener(this));

    }
}
