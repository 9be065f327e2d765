/*
 * Smoothly scrolls the owner's RecyclerView to the last entry in owner.messages, so it is posted
 * after a message has been appended.
 */
package app.ui.adapters;

public class ScrollToLastItemRunnable implements Runnable  {

    public final ChatAdapter owner;

    @Override
    public void run() {
        owner.recyclerView.smoothScrollToPosition(owner.messages.size() - 1);
    }

    public ScrollToLastItemRunnable(ChatAdapter chatAdapter) {
        owner = chatAdapter;
    }
}
