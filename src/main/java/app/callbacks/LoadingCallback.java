/*
 * Receives the new loading visibility as a boolean value.
 */
package app.callbacks;

public interface LoadingCallback {
    void onLoadingChanged(boolean visible);
}
