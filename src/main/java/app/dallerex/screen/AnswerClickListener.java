/*
 * Types the letter of a tapped answer key into the quiz's answer slots. A tap counts only while
 * the quiz is not finished, both the previous and next buttons are checked, and the screen's
 * initialized flag is set. Otherwise the tap is ignored. The letter goes into the first checked
 * letter button that is still empty. Once no checked button is empty, the submit button becomes
 * touchable and is unchecked.
 */
package app.dallerex.screen;

import kotlin.jvm.internal.Intrinsics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class AnswerClickListener extends ClickListener {

    public final QuizScreen screen;

    /**
     * Only the screen is kept; the string, style and id arguments are not stored.
     */
    public AnswerClickListener(final QuizScreen screen, String string, TextButton.TextButtonStyle btnStyle, int btnID) {
        super();
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
            String buttonString;

            if(!this.screen.finished) {
                if(this.screen.getPreviousButton().isChecked() && QuizScreen.getNextButton(this.screen).isChecked()) {
                    // SubmitClickListener clears initialized for its two-second feedback, and
                    // ResetAnswerTask or ClearTextTask set it again, so taps in that window do
                    // nothing.
                    if(!this.screen.initialized) {
                        return ;
                    }

                    Actor target = event.getTarget();
                    // The letter is the target actor's name, so each key must be named with the
                    // text it types.
                    buttonString = target.getName();
                    Iterator<TextButton> iterator = this.screen.letterButtons.iterator();

                    // puts the letter into the first empty checked button
                    while(iterator.hasNext()) {
                        TextButton activeButton = iterator.next();
                        // Example: the checked slots hold "C", "", "" and key "A" is tapped; the
                        // second slot becomes "A" and the loop stops, so one tap fills one slot.
                        // If no checked slot is empty, nothing changes.
                        if(((activeButton.isChecked()) && Intrinsics.areEqual(activeButton.getText().toString(), ""))) {
                            activeButton.setText(buttonString);
                            break;
                        }
                    }

                    List<TextButton> buttons = this.screen.letterButtons;
                    boolean allHasValue = true;
                    // With an empty list allHasValue stays true, so submit is enabled at once.
                    if(!(buttons instanceof Collection) || !buttons.isEmpty()) {
                        Iterator<TextButton> buttonIterator = buttons.iterator();

                        while(buttonIterator.hasNext()) {
                            TextButton it = buttonIterator.next();
                            // Unchecked buttons are skipped, because only checked buttons are
                            // answer slots.
                            if((it.isChecked() && Intrinsics.areEqual(it.getText().toString(), ""))) {
                                allHasValue = false;
                                break;
                            }
                        }
                    }

                    if(allHasValue) {
                        this.screen.getSubmitButton().setTouchable(Touchable.enabled);
                        this.screen.getSubmitButton().setChecked(false);
                        return ;
                    }

                } else {
                   return;
                }
            }
        }

}
