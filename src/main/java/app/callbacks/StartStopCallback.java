/*
 * Implementers must supply onStart2; onStopped has an empty default body.
 */
package app.callbacks;

public interface StartStopCallback {
    void onStart2();
    default void onStopped() {
    }
}
