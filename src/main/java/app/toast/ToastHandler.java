/*
 * Shows toasts through a handler built on MainHandler.handler's looper: show2 posts the text as a
 * message, and handleMessage resolves an application context and displays it, using the message's
 * what as the duration.
 */
package app.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import app.store.AppUtils;

import app.util.ApplicationHolder;
import app.util.HandlerFactory;
import app.util.MainHandler;

public final class ToastHandler implements Handler.Callback {
    public static final Handler handler = HandlerFactory.createHandler(MainHandler.handler, new ToastHandler());

    // The message's "what" (1) doubles as the toast duration.
    public static void show2(CharSequence sequence) {
        Message.obtain(handler, 1, sequence).sendToTarget();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Fills the shared context from ApplicationHolder on first use, so later messages reuse
        // it.
        if(AppUtils.appContext == null) {
            AppUtils.appContext = ApplicationHolder.application;
        }
        Context context = AppUtils.appContext;
        if (context == null) {
            throw new NullPointerException();
        }
        // A what of 1 equals Toast.LENGTH_LONG.
        Toast.makeText(context, (CharSequence) msg.obj, msg.what).show();
        return true;
    }
}
