package app.dallerex.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.List;

/**
 * The keyboard's DEL key: clears the last letter typed into the answer slots, under the same
 * conditions as a letter key (AnswerClickListener), and takes Submit back until the slots are full.
 */
public final class DeleteListener extends ClickListener {
    public final QuizScreen screen;

    public DeleteListener(QuizScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (screen.finished || !screen.initialized) return;
        if (!screen.getPreviousButton().isChecked() || !QuizScreen.getNextButton(screen).isChecked()) return;
        List<TextButton> buttons = screen.letterButtons;
        for (int i = buttons.size() - 1; i >= 0; i--) {
            TextButton button = buttons.get(i);
            if (button.isChecked() && button.getText().length() > 0) {
                button.setText("");
                screen.getSubmitButton().setChecked(true);
                screen.getSubmitButton().setTouchable(Touchable.disabled);
                return;
            }
        }
    }
}
