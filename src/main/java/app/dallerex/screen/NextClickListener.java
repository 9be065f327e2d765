/*
 * Moves the quiz one question forward, with two behaviors chosen by the screen's finished flag.
 * While the quiz runs, it rechecks every attempt icon, advances the index, shows the new question
 * and makes next untouchable. After the quiz has finished, it steps through questions for review.
 * It restores the attempt icons, the correct or incorrect labels, the correct answer and the typed
 * answer, then updates which navigation buttons can be used.
 */
package app.dallerex.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.Iterator;

public final class NextClickListener extends ClickListener {


    public NextClickListener(final QuizScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x , float y ) {

        if(!screen.finished) {
            Iterator<ImageButton> it = this.screen.attemptIcons.iterator();
            while (it.hasNext()) {
                it.next().setChecked(true);
            }
            ++screen.questionIndex;
            screen.showQuestion(screen.questionIndex);
            QuizScreen.getNextButton(screen).setTouchable(Touchable.disabled);
        } else{
            // In review, the index stops advancing once it reaches 9.
            if(screen.questionIndex < 9) {
                ++screen.questionIndex;
                QuizScreen.getNextButton(screen).setChecked(false);
                Iterator<ImageButton> it = screen.attemptIcons.iterator();
                while (it.hasNext()) {
                    it.next().setChecked(false);
                }

                // ResetAnswerTask stores the checked icon count minus one. So a stored 2 rechecks
                // icons 0 to 2, and -1 leaves all of them unchecked.
                int lastAttempt = screen.attemptsPerQuestion.get(screen.questionIndex);
                if(lastAttempt >= 0) {
                    for(int i = 0; i <= lastAttempt; ++i) {
                        this.screen.attemptIcons.get(i).setChecked(true);
                    }
                }

                // A question marked done shows only the correct label. Otherwise the incorrect
                // label appears along with the correct answer and its caption.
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
                label.setText((CharSequence)(screen.answers.get(screen.questionIndex)));
                screen.showQuestion(screen.questionIndex);
                screen.showTypedAnswer(screen.questionIndex);
            }


            // On the last question, next is made untouchable and left checked.
            if(screen.questionIndex == screen.questions.size() - 1) {
                QuizScreen.getNextButton(screen).setTouchable(Touchable.disabled);
                QuizScreen.getNextButton(screen).setChecked(true);
            }

            // Once past the first question, previous becomes usable for stepping back.
            if(screen.questionIndex > 0) {
                screen.getPreviousButton().setTouchable(Touchable.enabled);
                screen.getPreviousButton().setChecked(false);
            }
        }
    }

   public final QuizScreen screen;
}
