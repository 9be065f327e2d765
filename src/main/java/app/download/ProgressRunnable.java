/*
 * Runnable carrying one progress report, forwarded to the request's listener when run.
 */
package app.download;

public class ProgressRunnable implements Runnable{

        public final long startOffset, endOffset;
        public final DownloadRequest request;
        public final int chunkSize;

        public ProgressRunnable(DownloadManager.Delivery delivery, DownloadRequest downloadRequest, long startOffset, long endOffset, int chunkSize) {
            this.request = downloadRequest;
            this.startOffset = startOffset;
            this.endOffset = endOffset;
            this.chunkSize = chunkSize;
        }

        @Override
        public void run () {

            // With no listener nothing happens; otherwise startOffset, endOffset and chunkSize
            // fill the totalBytes, downloadedBytes and progress parameters, in that order.
            if (request.listener != null)
                request.listener.onProgress(request, startOffset, endOffset, chunkSize);
        }
}
