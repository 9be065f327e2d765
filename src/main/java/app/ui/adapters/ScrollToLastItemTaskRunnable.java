/*
 * Smoothly scrolls the owner's RecyclerView to the last entry in owner.messages, using the list
 * size at the moment it runs.
 */
package app.ui.adapters;

public class ScrollToLastItemTaskRunnable implements Runnable  {

    public final ChatAdapter owner;

    @Override
    public void run() {
        owner.recyclerView.smoothScrollToPosition(owner.messages.size() - 1);
    }

    public ScrollToLastItemTaskRunnable(ChatAdapter chatAdapter) {
        owner = chatAdapter;
    }
}
