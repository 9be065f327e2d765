/*
 * Receives the chat request's raw response body on success and parses it into the activity's key
 * questions. It then builds a new ChatAdapter from those questions and the activity's messages and
 * attaches it to the message list. The activity's loading dialog, if any, is dismissed on success
 * and on failure.
 */
package app.listeners;

import app.ui.adapters.ChatAdapter;

import com.bradenor.dalbetro.activity.AutoChatActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatResponseCallback implements Callback<ResponseBody> {
    public final AutoChatActivity activity;

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Only a successful response reads the body and dismisses the dialog here.
        if (response.isSuccessful()) {
            try {
                // Any exception from reading the body, parsing it or building the adapter is
                // printed, and the dismissal below still runs.
                String data = response.body().string();
                AutoChatActivity.setKeyQuestionsFrom(activity, data);
                // The adapter has to be created after setKeyQuestionsFrom so that it sees the
                // questions just parsed.
                ChatAdapter adapter = new ChatAdapter(activity, AutoChatActivity.getKeyQuestions(activity), AutoChatActivity.getMessages(activity), activity.messageList);
                activity.messageList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (AutoChatActivity.getLoadingDialog(activity) != null) {
                AutoChatActivity.getLoadingDialog(activity).dismiss();
            }
        }
    }

    public ChatResponseCallback(AutoChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // On network failure the list is left unchanged; only the dialog is closed.
        t.printStackTrace();
        if (AutoChatActivity.getLoadingDialog(activity) != null) {
            AutoChatActivity.getLoadingDialog(activity).dismiss();
        }
    }
}
