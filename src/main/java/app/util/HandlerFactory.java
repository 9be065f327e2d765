/*
 * Builds Handlers that run on an existing Handler's Looper but send messages to another callback.
 */
package app.util;

import android.os.Handler;

public final class HandlerFactory implements Runnable {
    public static Handler createHandler(Handler handler, Handler.Callback cb) {
        return new Handler(handler.getLooper(), cb);
    }

    @Override
    public void run() {
    }
}
