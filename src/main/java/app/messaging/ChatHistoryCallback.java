/*
 * OkHttp callback for a chat history request. When the reply has code 1, its result array is read
 * as ChatMessage objects. If AutoMessageReceiver.hasOtherMessages finds nothing from others for
 * its senderId, the receiver sends the later_message text as an automatic reply. Request failures
 * and bad JSON are only printed.
 */
package app.messaging;

import com.google.gson.Gson;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.models.ChatMessage;
import com.bradenor.dalbetro.receiver.AutoMessageReceiver;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChatHistoryCallback implements Callback {
    public final AutoMessageReceiver receiver;

    public ChatHistoryCallback(AutoMessageReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read before the try, so a read error propagates out of onResponse instead of
        // being printed below.
        String resp = response.body().string();
        try {
            JSONObject root = new JSONObject(resp);
            // optInt gives 0 when code is missing or not a number, so such replies are ignored. A
            // missing result array throws and is caught below.
            if (root.optInt("code") == 1) { // Valid data received
                JSONArray result = root.getJSONArray("result");
                // The token's constructor ignores its argument; only the List<ChatMessage> type it
                // carries matters to Gson.
                Type type = new ChatMessageListToken(this).getType();
                ArrayList<ChatMessage> history = new Gson().fromJson(result.toString(), type);
                if (!receiver.hasOtherMessages(history, receiver.senderId))
                    receiver.sendAutoMessage(receiver.context.getString(R.string.later_message));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
