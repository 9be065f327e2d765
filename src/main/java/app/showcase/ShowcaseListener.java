package app.showcase;

/**
 * Told when a tutorial showcase is shown and when the user dismisses it.
 */
public interface ShowcaseListener {
    void onShowcaseDismissed(ItemActionEvent itemActionEvent);

    void onShowcaseDisplayed(ItemActionEvent itemActionEvent);
}
