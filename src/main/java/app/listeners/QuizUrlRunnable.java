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
        // Keeps the text after ":8081" and appends it to storageUrl; a url without ":8081" is
        // loaded as it is.
        QuizQuestionaireActivity.loadFromUrl(activity, path.contains(":8081") ? QuizApiUrls.storageUrl + path.substring(path.indexOf(":8081") + 5) : path);
    }
}
