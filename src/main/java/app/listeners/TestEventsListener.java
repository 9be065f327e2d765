package app.listeners;

/**
 * The screen that runs a test (app.assessment.quiz.QuizScreen).
 */
public interface TestEventsListener {
}
