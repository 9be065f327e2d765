/*
 * Posted to the UI thread by ChatHistoryCallback when the history request fails; shows a long
 * "Something went wrong!" toast.
 */
package app.listeners;

import android.widget.Toast;

import app.store.AppUtils;

public class ShowErrorTask implements Runnable {
    public final ChatHistoryCallback owner;

    public ShowErrorTask(ChatHistoryCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AppUtils.showToast(owner.activity, "Something went wrong!", Toast.LENGTH_LONG, true);
    }
}
