/*
 * Receives the list of attempted question details once it has been loaded.
 */
package app.callbacks;

import com.bradenor.dalbetro.models.AttemptedQuestionDetailsModel;

import java.util.ArrayList;

public interface AttemptedQuestionsCallback {
    void onAttemptedQuestionsLoaded(ArrayList<AttemptedQuestionDetailsModel> attemptedQuestionDetailsArray);
}
