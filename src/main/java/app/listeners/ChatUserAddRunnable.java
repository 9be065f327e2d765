/*
 * When the chat activity's admin flag is not yet set, emits an "add user" event with the
 * activity's first name, if it has one, and then sets the flag. A later run therefore skips the
 * emit while the flag stays set, even if no name was sent.
 */
package app.listeners;

import com.bradenor.dalbetro.activity.ChatActivity;

public class ChatUserAddRunnable implements Runnable {

    public final ChatSocketListener2 owner;

    public ChatUserAddRunnable(ChatSocketListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if(!ChatActivity.getAdminFlag(owner.chatActivity)) {
            if (owner.chatActivity.firstName != null) {
                ChatActivity.getSocket(owner.chatActivity).emit("add user", owner.chatActivity.firstName);
            }
            ChatActivity.setAdminFlag(owner.chatActivity, true);
        }
    }
}
