/*
 * Runs one download thread over a shared priority queue. run takes each request, drops cancelled
 * ones and hands the rest to download, which repeats fetch until it succeeds, gets a status other
 * than 200, or the retry policy gives up. fetch streams the body into the destination and updates
 * the shared Task, and a Timer reads that Task every 500 ms to post progress. Each outcome first
 * removes the request from its manager through finish, then posts onComplete or onError to the
 * delivery's executor, so listeners run there and not on this thread.
 */
package app.download;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.downloadManager.MSDownloadManager;
import com.bradenor.dalbetro.downloadManager.RedownloadPolicyException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * One download thread: takes requests from the queue in priority order, fetches each into its
 * destination and reports progress (by a timer), completion and errors through the delivery, on
 * the main thread. A failed attempt is retried as the request's RetryPolicy allows.
 */
public class DownloadWorker extends Thread {
    /** Failure codes handed to onError as its last argument (besides HTTP statuses). */
    public static final int ERROR_CANCELLED = 1225;
    public static final int ERROR_NO_SPACE = 1226;

    /**
     * Progress of the request now being downloaded. download replaces it with a fresh instance for
     * each request. totalBytes is the Content-Length, which is -1 when the server sends none.
     */
    public static class Task {
        public DownloadRequest request;
        public long totalBytes;
        public long downloadedBytes;
        /**
         * Percent from 0 to 100; it stays 0 while the total is unknown, until fetch sets it to 100
         * at the end.
         */
        public int progress;
    }

    public final PriorityBlockingQueue<DownloadRequest> queue;
    public final DownloadManager.Delivery delivery;
    /**
     * Volatile so that a quit set from another thread is seen by this loop.
     */
    public volatile boolean quit = false;
    /**
     * Created anew by each fetch and cancelled in that fetch's finally block.
     */
    public Timer timer;
    public Task task = new Task();

    public DownloadWorker(PriorityBlockingQueue<DownloadRequest> queue, DownloadManager.Delivery delivery) {
        this.queue = queue;
        this.delivery = delivery;
    }

    public static Task getTask(DownloadWorker worker) {
        return worker.task;
    }

    /**
     * Posts a progress event only while a request is current. The byte counts are read from Task
     * when this is called, so the runnable carries a snapshot: 4,000 of 10,000 bytes at 40 percent
     * posts (request, 10000, 4000, 40).
     */
    public static void updateProgress(DownloadWorker worker, int progress) {
        Task current = worker.task;
        if (current.request != null) {
            worker.delivery.executor.execute(new ProgressRunnable(worker.delivery, current.request, current.totalBytes, current.downloadedBytes, progress));
        }
    }

    @Override
    public void run() {
        while (!quit) {
            DownloadRequest request;
            try {
                // take blocks until a request arrives; an interrupt wakes a blocked worker, and
                // continue goes back to check quit.
                request = queue.take();
            } catch (InterruptedException e) {
                continue;
            }
            if (quit) {
                // A stopped worker hands the request back to the workers that replaced it.
                queue.add(request);
                return;
            }
            // A request cancelled while it waited in the queue is only removed from its manager;
            // no listener is told.
            if (request.cancelled) {
                finish(request);
                continue;
            }
            download(request);
        }
    }

    /** The url is the request's own when it is one, else the server's path for that file name. */
    public static String resolveUrl(DownloadRequest request) {
        String name = request.getFileName();
        if (name.startsWith("http://") || name.startsWith("https://")) {
            return name;
        }
        int source = name.contains("pdf") ? MSDownloadManager.SourceType.DALBETRO_SAMPLEPAPER_SERVER.getCode()
                : MSDownloadManager.SourceType.DALBETRO_SERVER.getCode();
        return MSDownloadManager.SourceType.getSourcePath(source, name);
    }

    public void download(final DownloadRequest request) {
        // Resets the shared Task so that this request's progress starts from zero.
        task = new Task();
        task.request = request;
        // A request without its own policy gets a default one. The policy's retry limit decides
        // how many IOExceptions are tolerated.
        RetryPolicy policy = request.policy != null ? request.policy : new RetryPolicy(1000, 0, 1);
        // Each pass is one attempt; only an IOException that the policy still allows leads to
        // another pass.
        while (true) {
            try {
                fetch(request, policy.timeoutMs);
                // A cancelled download keeps its partial file where it is and is not moved.
                if (!request.cancelled) {
                    keepPaper(request);
                }
                // finish runs before the listener call is posted, so listeners find the request
                // already gone from its manager.
                finish(request);
                if (request.cancelled) {
                    deliverError(request, 0, "Download cancelled", ERROR_CANCELLED);
                } else {
                    // read on the main thread: callers set the listener there after addToQueue has started the worker
                    delivery.executor.execute(() -> { if (request.listener != null) request.listener.onComplete(request); });
                }
                return;
            } catch (HttpStatusException e) {
                finish(request);
                deliverError(request, e.status, e.getMessage(), e.status);
                return;
            } catch (IOException e) {
                try {
                    // retry throws RedownloadPolicyException once the attempts are used up.
                    // Otherwise the loop fetches again from the start, and the new
                    // FileOutputStream truncates the partial file.
                    policy.retry();
                } catch (RedownloadPolicyException exceeded) {
                    finish(request);
                    // String.valueOf covers a null message. A message containing ENOSPC is
                    // reported as ERROR_NO_SPACE, and any other I/O failure gets failCode 0.
                    boolean noSpace = String.valueOf(e.getMessage()).contains("ENOSPC");
                    deliverError(request, 0, e.toString(), noSpace ? ERROR_NO_SPACE : 0);
                    return;
                }
            }
        }
    }

    private void fetch(DownloadRequest request, int timeoutMs) throws IOException {
        // Headers are added before getResponseCode, because that call sends the request.
        HttpURLConnection connection = (HttpURLConnection) new URL(resolveUrl(request)).openConnection();
        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout(timeoutMs);
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            connection.addRequestProperty(header.getKey(), header.getValue());
        }
        int status = connection.getResponseCode();
        // Any status other than 200, such as 206 or 404, ends the attempt with an
        // HttpStatusException.
        if (status != HttpURLConnection.HTTP_OK) {
            connection.disconnect();
            throw new HttpStatusException(status, "HTTP " + status + " for " + request.getFileName());
        }
        File destination = new File(request.getDestination().getPath());
        if (destination.getParentFile() != null) {
            destination.getParentFile().mkdirs();
        }
        task.totalBytes = connection.getContentLengthLong();
        task.downloadedBytes = 0;
        timer = new Timer();
        // The timer posts progress at once and then every 500 ms while the body is copied. finally
        // cancels it even when the copy throws.
        timer.schedule(new DownloadProgressTask(this), 0, 500);
        try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            int read;
            // cancelled is checked before each read, so a cancel stops the copy within one 8 KB
            // buffer.
            while (!request.cancelled && (read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                task.downloadedBytes += read;
                request.setDownloadedBytes(task.downloadedBytes);
                if (task.totalBytes > 0) {
                    // For 4,096 of 10,000 bytes, 409600 / 10000 gives 40. Multiplying in long
                    // before dividing keeps the fraction from truncating to 0.
                    task.progress = (int) (task.downloadedBytes * 100 / task.totalBytes);
                }
            }
        } finally {
            timer.cancel();
            connection.disconnect();
        }
        // A completed copy that was not cancelled always reports 100, which also covers bodies of
        // unknown length.
        if (!request.cancelled) {
            task.progress = 100;
            updateProgress(this, 100);
        }
    }

    /**
     * A downloaded paper (any file but a .7z lesson archive, which the lesson list extracts from the
     * cache) is moved into the app's download directory, where PartnerContent opens and shares it.
     */
    private void keepPaper(DownloadRequest request) throws IOException {
        File downloaded = new File(request.getDestination().getPath());
        // A .7z archive stays in the cache. Nothing is moved while no context is set.
        if (downloaded.getName().endsWith(".7z") || MSDownloadManager.context == null) {
            return;
        }
        File directory = new File(ResourceUtil.getMsDataPath(MSDownloadManager.context.getExternalFilesDir(null).toString()));
        directory.mkdirs();
        File kept = new File(directory, downloaded.getName());
        // REPLACE_EXISTING overwrites an earlier copy with the same name. A failed move throws
        // IOException, which download handles like a failed fetch and may retry.
        Files.move(downloaded.toPath(), kept.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    private void deliverError(final DownloadRequest request, final int errorCode, final String message, final int failCode) {
        // The listener is read when the runnable runs on the executor, not when the error is
        // queued.
        delivery.executor.execute(() -> { if (request.listener != null) request.listener.onError(request, errorCode, message, failCode); });
    }

    private void finish(DownloadRequest request) {
        // A request with no manager is skipped.
        if (request.manager != null) {
            request.manager.remove(request);
        }
    }

    /**
     * Carries the HTTP status so that download can tell a server's answer from a network failure.
     */
    static class HttpStatusException extends IOException {
        final int status;

        HttpStatusException(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
