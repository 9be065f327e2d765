/*
 * Declares no methods; implementing it only tags a type.
 */
package app.callbacks;

public interface ResetMarker {
}
