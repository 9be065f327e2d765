/*
 * A click handler that reveals the screen's upBattery actor and checks the add button. It acts
 * only while the switch button is checked and the add button is not, so once it has run, further
 * clicks do nothing until both buttons change.
 */
package app.circuit.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class BatteryListener extends ClickListener {
    public final HeaderApp screen;

    @Override



    public void clicked(InputEvent event, float x, float y) {
    if (this.screen.getSwitchButton().isChecked()
            && !this.screen.getAddButton().isChecked()) {
        // The Kotlin helper throws UninitializedPropertyAccessException when upBattery was never
        // set, so the throw after it is never reached.
        Actor actor = this.screen.upBattery;
        if (actor != null) {
            actor.setVisible(true);
            this.screen.getAddButton().setChecked(true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("upBattery");
            throw null;
        }
    }
}

    public BatteryListener(HeaderApp circuitScreen) {
        this.screen = circuitScreen;
    }
}
