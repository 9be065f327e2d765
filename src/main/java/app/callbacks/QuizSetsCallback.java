/*
 * Receives loaded quiz sets together with attempted-set details, and a separate notification when
 * the quiz is reset.
 */
package app.callbacks;

import com.bradenor.dalbetro.models.AttemptedQuizSetModel;
import com.bradenor.dalbetro.models.QuizSetModel;

import java.util.ArrayList;

public interface QuizSetsCallback {
    void onQuizSetsLoaded(ArrayList<QuizSetModel> quizSetModelsArray, ArrayList<AttemptedQuizSetModel> attemptedQuizSetsDetailsArray);
    void onQuizReset();
}
