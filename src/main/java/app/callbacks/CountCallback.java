/*
 * Receives a changed count as a single int value.
 */
package app.callbacks;

public interface CountCallback {
    void onCountChanged(int count);
}
