/*
 * Receives loaded question details, plus a separate notification when finished.
 */
package app.callbacks;

import com.bradenor.dalbetro.models.QuestionDetailsModel;

import java.util.ArrayList;

public interface QuestionsCallback {
    void onQuestionsLoaded(ArrayList<QuestionDetailsModel> questionsArray);
    void onFinished();
}
