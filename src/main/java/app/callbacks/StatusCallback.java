/*
 * Receives a boolean status with an accompanying message string.
 */
package app.callbacks;

public interface StatusCallback {
    void onStatusResponse(boolean status, String msg);
}
