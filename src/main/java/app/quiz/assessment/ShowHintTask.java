/*
 * Runnable that passes a hint to FormativeTestFragment.showHint. The hint is read from the
 * Question given at construction when the task runs, not when it is created.
 */
package app.quiz.assessment;

import com.bradenor.dalbetro.interaction.common.components.Question;

public class ShowHintTask implements Runnable {

    public final FormativeTestFragment host;
    public final Question question;


    public ShowHintTask(FormativeTestFragment host, Question question) {
        this.host = host;
        this.question = question;
    }

    @Override
    public void run() {
        host.showHint(question.hint);
    }
}
