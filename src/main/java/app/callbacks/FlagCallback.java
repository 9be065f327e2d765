/*
 * Receives a success flag with an int error code when set.
 */
package app.callbacks;

public interface FlagCallback {
    void onFlagSet(boolean success, int errorCode);
}
