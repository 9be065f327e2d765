/*
 * Timer task that, on each run, reports the DownloadWorker's current task progress through
 * DownloadWorker.updateProgress.
 */
package app.download;

import java.util.TimerTask;

public class DownloadProgressTask extends TimerTask
{
    public final DownloadWorker target;
    
    public DownloadProgressTask(DownloadWorker dw) {
        this.target = dw;
    }
    
    @Override
    public void run() {
        DownloadWorker.updateProgress(this.target, DownloadWorker.getTask(this.target).progress);
    }
}
