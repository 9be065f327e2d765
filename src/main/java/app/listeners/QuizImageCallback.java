/*
 * Picasso load callback for quiz images: it ignores success, prints the stack trace of any load
 * error, and keeps no reference to the activity.
 */
package app.listeners;

import com.bradenor.dalbetro.activity.QuizQuestionaireActivity;
import com.squareup.picasso.Callback;

public class QuizImageCallback implements Callback {

    public QuizImageCallback(QuizQuestionaireActivity quizQuestionaireActivity) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(Exception e) {
        e.printStackTrace();
    }
}
