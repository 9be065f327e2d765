package app.download;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Runs the delivery's callbacks on the handler's (main) thread.
 */
public class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(DownloadManager.Delivery delivery, DownloadManager manager, Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
