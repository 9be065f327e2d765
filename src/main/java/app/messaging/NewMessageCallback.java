/*
 * OkHttp callback for a new chat message request. It reads and logs the reply body, then tells an
 * open chat screen to refresh through a local broadcast built from the receiver's context.
 * Failures are only printed, so a failed request triggers no broadcast.
 */
package app.messaging;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Intent;

import app.billing.callback.SessionState;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.receiver.AutoMessageReceiver;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class NewMessageCallback implements Callback {
    public final AutoMessageReceiver receiver;

    public NewMessageCallback(AutoMessageReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read and logged even when no chat is open. The broadcast carries only the
        // new_message flag, not this text.
        String res = response.body().string();
        ViewHelper.logMessage("Res ", res);
        // An "auto_message" intent with new_message=true goes to the receiver's broadcast manager
        // only while the chat screen is open (SessionState.chatOpen).
        if (SessionState.chatOpen) {
            Intent intent = new Intent("auto_message");
            intent.putExtra("new_message", true);
            LocalBroadcastManager.getInstance(receiver.context).sendBroadcast(intent);
        }
    }
}
