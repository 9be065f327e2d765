/*
 * Moves the quiz one question back and restores that question's review state the same way
 * NextClickListener does in review mode, but without checking the finished flag. After the move,
 * it locks previous at the first question and unlocks next whenever the index is before the last
 * question.
 */
package app.dallerex.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.Iterator;

public final class PrevClickListener extends ClickListener {

    public PrevClickListener(final QuizScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y){
        // At index 0 the question does not change; only the button states below are set.
        if(screen.questionIndex  > 0){
            --screen.questionIndex;
            screen.getPreviousButton().setChecked(false);
            Iterator<ImageButton> it = screen.attemptIcons.iterator();
            while(it.hasNext()) {
                it.next().setChecked(false);
            }

            // Example: a stored 1 rechecks icons 0 and 1, while -1, stored when no icon was left,
            // rechecks none.
            int lastAttempt = screen.attemptsPerQuestion.get(screen.questionIndex).intValue();
            if(lastAttempt >= 0) {
                for(int i = 0; i <= lastAttempt; ++i) {
                    screen.attemptIcons.get(i).setChecked(true);
                }
            }

            if(screen.questionDone.get(screen.questionIndex).booleanValue()) {
                QuizScreen.getCorrectLabel(screen).setVisible(true);
                QuizScreen.getIncorrectLabel(screen).setVisible(false);
                screen.getCorrectAnswerLabel().setVisible(false);
                screen.getCorrectAnswerCaptionLabel().setVisible(false);
            } else {
                QuizScreen.getCorrectLabel(screen).setVisible(false);
                QuizScreen.getIncorrectLabel(screen).setVisible(true);
                screen.getCorrectAnswerLabel().setVisible(true);
                screen.getCorrectAnswerCaptionLabel().setVisible(true);
            }

            Label label = screen.getCorrectAnswerLabel();
            label.setText((CharSequence)screen.answers.get(screen.questionIndex));
            screen.showQuestion(screen.questionIndex);
            screen.showTypedAnswer(screen.questionIndex);
        }

        // At the first question, previous is made untouchable and left checked, as next is at the
        // last question.
        if(screen.questionIndex == 0) {
            screen.getPreviousButton().setTouchable(Touchable.disabled);
            screen.getPreviousButton().setChecked(true);
        }

        if(screen.questionIndex < screen.questions.size() - 1) {
            QuizScreen.getNextButton(screen).setTouchable(Touchable.enabled);
            QuizScreen.getNextButton(screen).setChecked(false);
        }

    }


  public final QuizScreen screen;
}
