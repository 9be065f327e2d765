/*
 * Queues download requests by priority and tracks them in a shared set, where every access to the
 * set is synchronized on the set itself. It runs worker threads that take requests from the queue
 * and report back through an executor built on a main-looper Handler. Callers construct or get the
 * shared instance, enqueue requests, then call start to launch workers. cancel and cancelAll only
 * set each request's cancelled flag and leave it in the queue. release tears the instance down so
 * getInstance builds a new one.
 */
package app.download;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.Executor;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadManager {

    public PriorityBlockingQueue<DownloadRequest> queue;
    public DownloadWorker[] workers;
    public Delivery delivery;
    public Set<DownloadRequest> activeRequests = new HashSet<>();
    public static DownloadManager instance;
    private AtomicInteger counter = new AtomicInteger();
    public int threadCount = 1;

    public DownloadManager(int noOfWorkers) {
        this.threadCount = noOfWorkers;
        queue = new PriorityBlockingQueue<>();
        Handler handler = new Handler(Looper.getMainLooper());
        int cpuCount = Runtime.getRuntime().availableProcessors();
        // The array has one slot per available processor, and start fills only the first
        // threadCount of them.
        workers = new DownloadWorker[cpuCount];
        delivery = new Delivery(handler);
    }

    public int enqueue(DownloadRequest downloadRequest) {
        // The back-reference is set before the request reaches the queue, where workers can take
        // it.
        downloadRequest.manager = this;
        // Adding to the set under its lock, before queueing, lets cancel find the request by id as
        // soon as enqueue returns.
        synchronized (activeRequests) {
            activeRequests.add(downloadRequest);
        }
        queue.add(downloadRequest);
        // enqueue assigns no id and returns the one already on the request.
        return downloadRequest.getRequestId();
    }

    public void stopWorkers() {
        if (workers != null) {
            for (int i = 0; i < workers.length; i++) {
                if (workers[i] != null) {
                    DownloadWorker worker = workers[i];
                    // Workers are only flagged and their timers cancelled; the threads are neither
                    // interrupted nor joined here.
                    worker.quit = true;
                    Timer timer = worker.timer;
                    if (timer != null) {
                        timer.cancel();
                    }
                }
            }
        }
    }

    // Returns 1 if a request with this id was found and cancelled, otherwise 0.
    public int cancel(int requestId) {
        synchronized (activeRequests) {

            // Linear scan that stops at the first request with a matching id.
            for (DownloadRequest request : activeRequests) {
                if (request.getRequestId() == requestId) {
                    request.cancelled = true;
                    return 1;
                }
            }
        }

        return 0;
    }

    public void cancelAll() {
        synchronized (activeRequests) {
            for (DownloadRequest downloadRequest : activeRequests) {
                downloadRequest.cancelled = true;
            }
            // Once the set is cleared, cancel on any of these ids returns 0.
            activeRequests.clear();
        }
    }

    static public DownloadManager getInstance() {
        // Created lazily on the first call, with one worker thread.
        if (instance == null) {
            instance = new DownloadManager(1);
        }
        return instance;
    }

    public void remove(DownloadRequest downloadRequest) {
        // release sets the set to null, hence the check before locking on it.
        if (activeRequests != null)
            synchronized (activeRequests) {
                activeRequests.remove(downloadRequest);
            }
    }

   /**
    * Nulls the set, queue and workers after stopping the workers; getInstance then makes a new one,
    * and so does LessonDownloadManager.getInstance, whose manager holds this queue.
    */
   public void release(){
       instance = null;
       LessonDownloadManager.instance = null;

       if(activeRequests != null){
           synchronized (activeRequests) {
               activeRequests.clear();
               activeRequests = null;
           }
       }

       if(queue != null) {
           queue = null;
       }

       if(workers != null) {
           // stopWorkers reads the array, so it must run before the slots and the array are
           // nulled.
           stopWorkers();
           for(int i=0; i<workers.length; i++){
               workers[i] = null;
           }
           workers = null;
       }

    }

    public void start() {
        // Stopping existing workers first means a repeated start replaces their slots instead of
        // leaving the old threads taking from the same queue.
        stopWorkers();
        for (int i = 0; i < threadCount; i++) {
            DownloadWorker downloadWorker = new DownloadWorker(queue, delivery);
            workers[i] = downloadWorker;
            downloadWorker.start();
        }
    }

    class Delivery {
        public final Executor executor;

        public Delivery(Handler handler) {
            this.executor = new HandlerExecutor(this, DownloadManager.this, handler);
        }
    }
}
