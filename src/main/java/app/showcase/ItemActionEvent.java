package app.showcase;

/**
 * The showcase an event is about, by the id it is stored under once seen.
 */
public class ItemActionEvent {
    public final String showcaseId;

    public ItemActionEvent(String showcaseId) {
        this.showcaseId = showcaseId;
    }
}
