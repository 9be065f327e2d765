/*
 * Callback told the server id of a quiz set once its submission succeeds.
 */
package app.quiz.analysis;

public interface QuizSetSavedListener
{
	void onQuizSetSaved(int quizSetId);
}
