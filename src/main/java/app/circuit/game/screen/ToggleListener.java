/*
 * A click handler that toggles the circuit. When the switch button is checked, it swaps to the
 * bulb button, fixes how many particles move, checks the add and increase buttons, and sends those
 * particles toward the complete-circuit button. Otherwise it swaps back and returns the same
 * particles to the starting row.
 */
package app.circuit.game.screen;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class ToggleListener extends ClickListener {
    public final HeaderApp screen;

    @Override



    public void clicked(InputEvent event, float x, float y) {
    if (screen.getSwitchButton().isChecked()) {
        screen.getSwitchButton().setChecked(false);
        screen.getBulbButton().setChecked(true);
        // With add checked this gives 6, and increase adds 3, making 9. With neither checked the
        // count is 3.
        int battery = screen.getAddButton().isChecked() ? 6 : 3;
        int dial = screen.getIncreaseButton().isChecked() ? 3 : 0;
        // The count is computed only while it is 0, so later toggles reuse it until ResetListener
        // zeroes it. Checking both buttons just below does not raise an existing count.
        if (screen.coinCount == 0) {
            screen.coinCount = battery + dial;
        }

        screen.getIncreaseButton().setChecked(true);
        screen.getAddButton().setChecked(true);

        // particles must hold at least coinCount entries, otherwise subList throws
        // IndexOutOfBoundsException.
        for (Image coin : screen.particles.subList(0, screen.coinCount)) {
            float targetX = screen.getCompleteCircuitButton().getX() + screen.getCompleteCircuitButton().getWidth() * 0.95f;
            float startX = coin.getX();
            // The horizontal offset puts the particle's center at 95% of the complete-circuit
            // button's width from its left edge. The particle also rises a random 100 to 200 over
            // one second.
            coin.addAction(Actions.moveBy(targetX - (startX + coin.getWidth() / 2), MathUtils.random(100f, 200f), 1f));
        }

    } else {
        screen.getSwitchButton().setChecked(true);
        screen.getBulbButton().setChecked(false);
        int index = 0;
        // The moves use the same row as ResetListener: x 650, 630, 610 and so on, with a random y
        // from 0 to 50, over one second.
        for (Image coin : screen.particles.subList(0, screen.coinCount)) {
            coin.addAction(Actions.moveTo(650 - 20f * (index++), MathUtils.random(0f, 50f), 1f));
        }
    }
}

    public ToggleListener(HeaderApp circuitScreen) {
        this.screen = circuitScreen;
    }
}
