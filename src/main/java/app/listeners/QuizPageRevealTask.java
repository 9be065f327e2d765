/*
 * Delayed task that brings a newly loaded quiz page into view. It slides the question view in with
 * slide_leftin and shows the footer. In test mode it shows the test controls for quiz sets other
 * than "IITTEST". It then hides the cover view and reapplies the activity's page state.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bradenor.dalbetro.activity.QuizQuestionaireActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class QuizPageRevealTask implements Runnable {

    private final QuizWebViewClient webViewClient;

    public QuizPageRevealTask(QuizWebViewClient webViewClient) {

        this.webViewClient = webViewClient;
    }

    @Override
    public void run() {
        // setAnimation attaches the animation to run when the view next draws, which happens as it
        // becomes visible on the following line.
        Animation in = AnimationUtils.loadAnimation(webViewClient.activity, R.anim.slide_leftin);
        QuizQuestionaireActivity.getQuestionView(webViewClient.activity).setAnimation(in);
        QuizQuestionaireActivity.getQuestionView(webViewClient.activity).setVisibility(View.VISIBLE);
        QuizQuestionaireActivity.getFooterView(webViewClient.activity).setVisibility(View.VISIBLE);

        // The name comparison ignores case, so "iittest" also leaves the controls as they were.
        if ((QuizQuestionaireActivity.isTestMode(webViewClient.activity)) && (!QuizQuestionaireActivity.getQuizSetName(webViewClient.activity).equalsIgnoreCase("IITTEST"))) {
            QuizQuestionaireActivity.getTestControls(webViewClient.activity).setVisibility(View.VISIBLE);
        }

        QuizQuestionaireActivity.getCoverView(webViewClient.activity).setVisibility(View.GONE);
        // Reads the activity's current page state and applies it again now that the page views are
        // shown.
        QuizQuestionaireActivity.applyPageState(webViewClient.activity, QuizQuestionaireActivity.getPageState(webViewClient.activity));
    }
}
