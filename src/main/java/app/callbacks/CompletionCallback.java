/*
 * Receives a no-argument completion notification through onComplete.
 */
package app.callbacks;

public interface CompletionCallback {
    void onComplete();
}
