package ui.scroll.markers;

/**
 * <h2>ScrollObserver</h2>
 * <p>
 * Empty marker interface.
 */
public interface ScrollObserver {
}
