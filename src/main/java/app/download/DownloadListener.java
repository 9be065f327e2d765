/*
 * Callbacks a download request's listener gets for progress, completion and errors on that
 * request.
 */
package app.download;

public interface DownloadListener {
    public void onProgress(DownloadRequest request, long totalBytes, long downloadedBytes, int progress);
    public void onComplete(DownloadRequest request);
    public void onError(DownloadRequest request, int errorCode, String errorMessage, int fileNotFoundErrorCode);
}
