/*
 * Receives an event as an int code with an untyped payload object.
 */
package app.overlay;

public interface EventCallback {
    void onEvent(int code, Object object);
}
