/*
 * Shows a generic error toast on the chat activity; ChatLoginCallback posts it to the UI thread
 * when the login request fails.
 */
package app.listeners;

import android.widget.Toast;

import app.store.AppUtils;

public class ShowErrorRunnable implements Runnable {

    public final ChatLoginCallback parent;

    public ShowErrorRunnable(ChatLoginCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        AppUtils.showToast(parent.activity, "Something went wrong!", Toast.LENGTH_LONG, true);
    }
}
