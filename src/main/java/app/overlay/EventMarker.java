/*
 * Declares no methods; implementing it only tags a type.
 */
package app.overlay;

public interface EventMarker {
}
