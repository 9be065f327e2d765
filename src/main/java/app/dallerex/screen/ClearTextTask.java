/*
 * Runs after the two-second delay that SubmitClickListener sets up for a wrong answer. It hides
 * the incorrect label, sets initialized so typing is accepted again, and empties the text of each
 * checked letter button. The buttons stay checked, so the same slots can be typed into again.
 */
package app.dallerex.screen;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class ClearTextTask implements Runnable {
    public final QuizScreen screen;

    @Override
    public final void run() {
        QuizScreen.getIncorrectLabel(screen).setVisible(false);
        screen.initialized = true;
        Iterable<TextButton> buttons = screen.letterButtons;
        Collection<TextButton> checkedButtons = new ArrayList<>();
        Iterator<TextButton> iterator = buttons.iterator();
        // The loop first gathers the checked buttons and clears them only once the iterator is
        // exhausted.
        do {
            if (!iterator.hasNext()) {
                // clears the text of every checked letter button
                Iterator<TextButton> checkedIterator = checkedButtons.iterator();
                while(checkedIterator.hasNext()) {
                    TextButton selectedButton = checkedIterator.next();
                    selectedButton.setText("");
                }
                return;
            }
            TextButton element = iterator.next();
            if (element.isChecked()) {
                checkedButtons.add(element);
            }
        } while(true);
    }

    public ClearTextTask(QuizScreen screen) {
        this.screen = screen;
    }

}
