/*
 * Receives one message string through the single onMessage method.
 */
package app.callbacks;

public interface MessageCallback {
    void onMessage(String message);
}
