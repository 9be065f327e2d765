/*
 * Marker interface that declares no methods; implementing it adds no behaviour.
 */
package app.feed.ui;

public interface LessonActionCallback {
}
