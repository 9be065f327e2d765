/*
 * Sends the chat box text through the activity and then clears the box.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import com.bradenor.dalbetro.activity.ChatActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ChatSendClickListener implements View.OnClickListener {
    public final ChatMessagesCallback owner;

    public ChatSendClickListener(ChatMessagesCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        String text = ((EditText) owner.activity.findViewById(R.id.edittext_chatbox)).getText().toString();
        // "".equals is false for a null conversationId, which falls to the else branch; when
        // pendingFlag is still false neither post runs and the cleared text is dropped.
        if ("".equals(owner.activity.conversationId)) {
            owner.activity.postMessage(text, true);
        } else if (owner.activity.pendingFlag) {
            owner.activity.postUserConversationMessage(text);
        }
        ((EditText) owner.activity.findViewById(R.id.edittext_chatbox)).setText("");
    }
}
