package app.listeners;

import app.overlay.StateMarker;

/**
 * The host of a test's question-number strip (app.ui.adapters.QuestionNumberAdapter2), which
 * shows the question that a number is tapped for.
 */
public interface TestQuestionEventsListner extends StateMarker {
}
