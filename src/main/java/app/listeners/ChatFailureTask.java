/*
 * Runnable that reports a failed chat request: it shows a long "Something went wrong!" toast on
 * the callback's activity, then hides that activity's progress layout so the spinner does not stay
 * on screen.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.store.AppUtils;

public class ChatFailureTask implements java.lang.Runnable {
    private final LoginCallback2 chatViewContext;


    public ChatFailureTask(LoginCallback2 chatViewContext) {

        this.chatViewContext = chatViewContext;
    }

    @Override
    public void run() {
        AppUtils.showToast(chatViewContext.activity, "Something went wrong!", Toast.LENGTH_LONG, true);
        chatViewContext.activity.progressLayout.setVisibility(View.GONE);
    }
}
