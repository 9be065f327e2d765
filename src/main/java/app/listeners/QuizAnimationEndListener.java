/*
 * Animation listener for the quiz page change. When the outgoing animation ends, it hides both the
 * question view and the cover view of the client's activity. The start and repeat callbacks do
 * nothing.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.bradenor.dalbetro.activity.QuizQuestionaireActivity;

public class QuizAnimationEndListener implements Animation.AnimationListener {

    private final QuizWebViewClient webViewClient;

    public QuizAnimationEndListener(QuizWebViewClient webViewClient) {
        this.webViewClient = webViewClient;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Hiding only at the end keeps the question view visible while its exit animation plays.
        QuizQuestionaireActivity.getQuestionView(webViewClient.activity).setVisibility(View.GONE);
        QuizQuestionaireActivity.getCoverView(webViewClient.activity).setVisibility(View.GONE);

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
