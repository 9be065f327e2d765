package app.interaction.common;

/**
 * Told when a quiz shows or hides its answer feedback.
 */
public interface AssessmentCallback {
    void onFeedbackShown();

    void onFeedbackHidden();
}
