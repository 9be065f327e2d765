/*
 * Registers as the step-click listener of the quiz step bar. Its only code is the constructor
 * storing the quiz activity.
 */
package app.listeners;

import com.bradenor.dalbetro.Indicator.StepIndicatorBar;
import com.bradenor.dalbetro.activity.QuizQuestionaireActivity;

// Step click listener for quiz navigation
public class QuizStepListener implements StepIndicatorBar.OnStepClickListener {
    public final QuizQuestionaireActivity quizActivity;

    public QuizStepListener(QuizQuestionaireActivity activity) {
        this.quizActivity = activity;
    }
}
