/*
 * Runnable run when loading chat messages fails: it dismisses the chat activity's progress dialog
 * if one exists, then shows a long generic error toast.
 */
package app.listeners;

import android.widget.Toast;

import app.store.AppUtils;

import com.bradenor.dalbetro.activity.ChatActivity;

public class ChatLoadFailureTask implements Runnable {
    private final ChatMessagesCallback chatContext;


    public ChatLoadFailureTask(ChatMessagesCallback chatContext) {

        this.chatContext = chatContext;
    }

    @Override
    public void run() {
        // The null check skips dismiss when no dialog was ever created.
        if (ChatActivity.getProgressDialog(chatContext.activity) != null) {
            ChatActivity.getProgressDialog(chatContext.activity).dismiss();
        }
        AppUtils.showToast(chatContext.activity, "Something went wrong!", Toast.LENGTH_LONG, true);
    }
}
