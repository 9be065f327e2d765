/*
 * Receives progress as an int percentage through onProgress.
 */
package app.callbacks;

public interface ProgressCallback {
    void onProgress(int progressPercent);
}
