/*
 * Receives a no-argument cancel notification through onCancel.
 */
package app.callbacks;

public interface CancelCallback {
    void onCancel();
}
