/*
 * Runs two seconds after a correct submission, scheduled on the stage by SubmitClickListener. It
 * hides the correct label and re-enables typing. Then it either unlocks next or, on the last
 * question, marks the quiz finished and unlocks previous for review. It also records how many
 * attempts remained, marks the question done and appends the typed answer. Finally it hides the
 * question number and question labels, and clears and unchecks the checked letter buttons.
 */
package app.dallerex.screen;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ResetAnswerTask implements Runnable {

    public final QuizScreen screen;

    @Override
    public final void run() {
        QuizScreen.getCorrectLabel(screen).setVisible(false);
        screen.initialized = true;
        // Next is not unlocked on the last question, and finished switches NextClickListener into
        // review mode.
        if (screen.questionIndex < (screen.questions.size() - 1)) {
            QuizScreen.getNextButton(screen).setTouchable(Touchable.enabled);
            QuizScreen.getNextButton(screen).setChecked(false);
        } else {
            screen.finished = true;
            screen.getPreviousButton().setTouchable(Touchable.enabled);
            screen.getPreviousButton().setChecked(false);
        }

        List<Integer> attemptsPerQuestion = screen.attemptsPerQuestion;
        int index = screen.questionIndex;
        List<ImageButton> icons = screen.attemptIcons;

        // number of attempt icons that are still checked
        int checkedCount = 0;

        if ((icons instanceof Collection) && icons.isEmpty()) {
            checkedCount = 0;
        } else {
            Iterator<ImageButton> it = icons.iterator();
            do {

                if (!it.hasNext()) {
                    break;
                }
                ImageButton icon = it.next();
                if (icon.isChecked()) {
                    ++checkedCount;
                    // The count turns negative only after int overflow, which
                    // CollectionsKt.throwCountOverflow reports.
                    if (checkedCount < 0) {
                        CollectionsKt.throwCountOverflow();
                    }
                }
            } while (true);
        }

        // Example: with 2 of 3 icons still checked, the stored value is 1; with none checked it is
        // -1, which the review loops treat as no icons.
        attemptsPerQuestion.set(index, checkedCount - 1);
        screen.questionDone.set(screen.questionIndex, true);
        // typedAnswers grows by one per call, because the answer is appended rather than stored at
        // questionIndex.
        screen.typedAnswers.add(screen.readAnswer());
        Actor view = screen.questionNumberLabel;

        // A null label raises the same uninitialized-property exception as Kotlin lateinit access.
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionNumber");
            throw null;
        } else {
            view.setVisible(false);
            view = screen.questionLabel;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("question");
                throw null;
            } else {
                view.setVisible(false);
                Iterable<TextButton> buttons = screen.letterButtons;
                Collection<TextButton> checkedButtons = new ArrayList<>();
                Iterator<TextButton> iterator = buttons.iterator();

                while (iterator.hasNext()) {
                    TextButton element = iterator.next();
                    if (element.isChecked()) {
                        checkedButtons.add(element);
                    }
                }

                Iterator<TextButton> checkedIterator = checkedButtons.iterator();

                while (checkedIterator.hasNext()) {
                    TextButton it = checkedIterator.next();
                    it.setText("");
                    // Unlike in ClearTextTask, the slots are also unchecked here, so none stays
                    // active.
                    it.setChecked(false);
                }
            }
        }

    }

    public ResetAnswerTask(QuizScreen screen) {
        this.screen = screen;
    }
}
