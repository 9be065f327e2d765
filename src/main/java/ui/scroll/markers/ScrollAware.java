package ui.scroll.markers;

/**
 * <h2>ScrollAware</h2>
 * <p>
 * Empty marker interface.
 */
public interface ScrollAware {
}
