/*
 * Receives a success flag and an error message string.
 */
package app.callbacks;

public interface ResponseCallback {
    void onResponse(boolean success, String errorMessage);
}
