/*
 * Callbacks the analysis adapters use to open a review of one topic's questions or of one attempt.
 */
package app.quiz.analysis;

import com.bradenor.dalbetro.models.AttemptedQuestionDetailsModel;

import java.util.ArrayList;

public interface AnalysisActionListener
{
	void openTopicReview(ArrayList<AttemptedQuestionDetailsModel> questions, String quizSetName);

	void openAttemptReview(int attemptedQuizSetId, String quizSetName);
}
