/*
 * Receives a changed index value, separate from the callbacks package IndexCallback.
 */
package app.overlay;

public interface IndexCallback {
    void onIndexChanged(int newValue);
}
