/*
 * Checks the typed answer when submit is tapped. The answer is the joined text of the letter
 * buttons accepted by CheckAnswerPredicate, compared with the answer for the current question. A
 * match adds 10 to the score, shows the correct label, locks submit and typing, and schedules
 * ResetAnswerTask on the stage after two seconds. A miss shows the incorrect label, locks typing,
 * schedules ClearTextTask after two seconds and uses up one attempt icon. When no icon is left, it
 * also records the typed answer and schedules QuizReset. Submit ends untouchable on every path.
 */
package app.dallerex.screen;

import app.gdx.helpers.ViewHelper;
import kotlin.sequences.SequencesKt;
import com.dalbetro.seventh.transportation.t1_5.CheckAnswerPredicate;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class SubmitClickListener extends ClickListener {

    public SubmitClickListener (final QuizScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x , float y ) {
        int checkedCount;

        // joins the texts of the filtered letter buttons
        String typedAnswer = "";
        // Only buttons accepted by CheckAnswerPredicate are used, in list order. For example,
        // slots "C", "A", "T" give "CAT", and with none accepted the answer stays empty.
        for (Iterator iterator = SequencesKt.filter(CollectionsKt.asSequence(screen.letterButtons), CheckAnswerPredicate.INSTANCE).iterator(); iterator.hasNext();) {
            TextButton button = (TextButton) iterator.next();
            typedAnswer = ViewHelper.builderOf(typedAnswer).append(button.getText()).toString();
        }

        // The match is exact and case-sensitive against the stored answer for questionIndex.
        if(Intrinsics.areEqual(typedAnswer, screen.answers.get(screen.questionIndex))) {
            Label label = screen.scoreLabel;
            if (label == null) {
                Intrinsics.throwUninitializedPropertyAccessException("scoreValue");
                throw null;
            }
        	
            String score = label.getText().toString();
            String scoreText = score;
            Intrinsics.checkExpressionValueIsNotNull(score, "scoreValue.text.toString()");
            // "00" is turned into "0", and any other text goes straight to parseInt, which throws
            // NumberFormatException if it is not an integer. Example: "20" becomes "30".
            if (Intrinsics.areEqual(scoreText, "00")) {
                scoreText = "0";
            }

            int scoreInt = Integer.parseInt(scoreText);
            label = screen.scoreLabel;
            if (label == null) {
                Intrinsics.throwUninitializedPropertyAccessException("scoreValue");
                throw null;
            }

            label.setText((CharSequence)String.valueOf(scoreInt + 10));
            QuizScreen.getCorrectLabel(screen).setVisible(true);
            screen.submitButton.setChecked(true);
            screen.submitButton.setTouchable(Touchable.disabled);
            // Clearing initialized blocks AnswerClickListener until ResetAnswerTask sets it again.
            screen.initialized = false;
            Stage stage = screen.stage;
            if (stage == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stage");
                throw null;
            }

            stage.addAction((Action)Actions.sequence(new Action[]{(Action)Actions.delay(2.0F), (Action)Actions.run((Runnable)(new ResetAnswerTask(screen)))}));
        } 
        else {
            QuizScreen.getIncorrectLabel(screen).setVisible(true);
            screen.initialized = false;
            // The ClearTextTask delay runs on the incorrect label rather than on the stage.
            QuizScreen.getIncorrectLabel(screen).addAction((Action)Actions.sequence(new Action[]{(Action)Actions.delay(2.0F), (Action)Actions.run((Runnable)(new ClearTextTask(screen)))}));

            List<ImageButton> icons = screen.attemptIcons;
            int count = 0;

            if ((icons instanceof Collection && icons.isEmpty())) {
                checkedCount = 0;
            } else {
                Iterator<ImageButton> it = icons.iterator();
                do {
                    if (!it.hasNext()) {
                        break;
                    }

                    // Unchecking index checkedCount - 1 relies on the checked icons forming a
                    // prefix, which the restore loops in NextClickListener and PrevClickListener
                    // keep. With three checked, icon 2 is unchecked. At least one icon must be
                    // checked here.
                    ImageButton element = it.next();
                    if (element.isChecked()) {
                        ++count;

                        if (count < 0) {
                            CollectionsKt.throwCountOverflow();
                        }
                    }
                } while (true);

                checkedCount = count;
            }

            // uses up one attempt
            screen.attemptIcons.get(checkedCount - 1).setChecked(false);
            // The recount after the uncheck decides whether that was the last attempt; from one
            // checked icon, the count drops to 0.
            icons = screen.attemptIcons;
            count = 0;
            if (((icons instanceof Collection)) && icons.isEmpty()) {
                checkedCount = 0;
            } else {
                Iterator<ImageButton> it = icons.iterator();
                do {
                    if (!it.hasNext()) {
                        break;
                    }

                    boolean isChecked = it.next().isChecked();
                    if (isChecked) {
                        ++count;

                        if (count < 0) {
                            CollectionsKt.throwCountOverflow();
                        }
                    }
                } while(true);

                checkedCount = count;
            }

            boolean finalWrongAttempt = (checkedCount != 0) ? false : true;

            if ((finalWrongAttempt)) {
                screen.typedAnswers.add(screen.readAnswer());
                screen.initialized = false;
                Stage stage = screen.stage;
                if (stage == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stage");
                    throw null;
                }

                // The 2.1-second delay makes QuizReset run just after ClearTextTask's 2.0-second
                // one.
                stage.addAction((Action) Actions.sequence(new Action[]{(Action) Actions.delay(2.1F), (Action) Actions.run((Runnable) (new QuizReset(screen)))}));
            }
        }

        // Submit is locked on every path, and AnswerClickListener unlocks it again once every
        // checked slot is filled.
        screen.getSubmitButton().setTouchable(Touchable.disabled);
    }

    public final QuizScreen screen;
}
