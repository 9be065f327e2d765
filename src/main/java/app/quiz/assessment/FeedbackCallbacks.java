/*
 * Two callbacks that report when feedback is shown and when it is hidden.
 */
package app.quiz.assessment;

public interface FeedbackCallbacks {
    void onFeedbackShown();
    void onFeedbackHidden();
}
