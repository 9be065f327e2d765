package app.listeners;

import java.util.ArrayList;
import java.util.HashMap;

import app.assessment.quiz.QuestionData;
import app.overlay.EventMarker;

/**
 * Receives the answers given on a test question: app.ui.adapters.OptionsAdapter and
 * SpinnerSelectionListener report each choice, with whether it is correct.
 */
public interface TestAnswerListener extends EventMarker {
    void onOptionSelected(QuestionData questionId, Boolean checkAnswer, int optionId);

    void onTextAnswerSubmitted(QuestionData questionId, Boolean checkAnswer, ArrayList<String> answersGiven,
            HashMap<Integer, String> labelsHash);

    void onOptionSelectedAndNext(QuestionData questionId, boolean checkAnswer, int optionId);

    void onMultiOptionSelected(QuestionData questionId, Boolean checkAnswer, ArrayList<Integer> optionId);
}
