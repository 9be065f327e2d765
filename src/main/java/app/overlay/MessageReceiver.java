/*
 * Receives a message as a JSON string through onMessageReceived.
 */
package app.overlay;

public interface MessageReceiver {
    void onMessageReceived(String jsonString);
}
