/*
 * A click handler that checks both the increase and complete-circuit buttons while the switch
 * button is checked and the increase button is not. After that the guard fails, so repeated clicks
 * change nothing.
 */
package app.circuit.game.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class CompassCheckListener extends ClickListener {
    public CompassCheckListener(HeaderApp screen) {
        super();
        this.screen = screen;
    }

    @Override



    public void clicked(InputEvent event, float x, float y) {
    if (screen.getSwitchButton().isChecked()
            && !screen.getIncreaseButton().isChecked()) {
        screen.getIncreaseButton().setChecked(true);
        screen.getCompleteCircuitButton().setChecked(true);
    }
}

    public final HeaderApp screen;
}
