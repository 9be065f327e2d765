/*
 * Makes the quiz screen's back control act like the system Back key by calling the activity's
 * onBackPressed on tap.
 */
package app.listeners;

import android.view.View;

import com.bradenor.dalbetro.activity.QuizQuestionaireActivity;

// Back click listener
public class QuizBackClickListener implements View.OnClickListener {
    public final QuizQuestionaireActivity quizActivity;

    public QuizBackClickListener(QuizQuestionaireActivity activity) {
        this.quizActivity = activity;
    }

    @Override
    public void onClick(View view) {
        quizActivity.onBackPressed();
    }
}
