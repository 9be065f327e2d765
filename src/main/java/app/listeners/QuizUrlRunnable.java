package app.listeners;

import app.network.tasks.QuizApiUrls;

import com.bradenor.dalbetro.activity.QuizQuestionaireActivity;

public class QuizUrlRunnable implements Runnable {

    public final QuizQuestionaireActivity activity;
    public final String path;

    public QuizUrlRunnable(QuizQuestionaireActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        // Keeps the text after ":8081" and appends it to storageUrl. Without ":8081", indexOf
        // gives -1 and only the first four characters are dropped.
        QuizQuestionaireActivity.loadFromUrl(activity, QuizApiUrls.storageUrl + path.substring(path.indexOf(":8081") + 5));
    }
}
