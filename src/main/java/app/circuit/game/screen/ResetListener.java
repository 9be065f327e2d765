/*
 * A click handler that returns the circuit to its start state. It checks only the switch button,
 * unchecks the other four, hides upBattery, zeroes coinCount, and scatters the particles in a
 * shuffled order along a row. The button changes happen before the upBattery check, so they stay
 * applied even if that check throws.
 */
package app.circuit.game.screen;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;

public final class ResetListener extends ClickListener {
    public final HeaderApp screen;

    @Override
    public void clicked(InputEvent event, float x, float y) {
        screen.getSwitchButton().setChecked(true);
        screen.getBulbButton().setChecked(false);
        screen.getAddButton().setChecked(false);
        screen.getIncreaseButton().setChecked(false);
        screen.getCompleteCircuitButton().setChecked(false);
        Actor actor = screen.upBattery;
        if (actor != null) {
            actor.setVisible(false);
            // Setting coinCount to 0 lets ToggleListener recompute the count from the add and
            // increase buttons on the next toggle.
            screen.coinCount = 0;
            // The shuffle makes different particles occupy the first slots. ToggleListener moves
            // only the first coinCount of them.
            Collections.shuffle(screen.particles);
            int index = 0;
            for (Image particle : screen.particles) {
                // Particles step left by 20 from x 650, so the first is at 650, the second at 630
                // and the fourth at 590. Each gets a random y from 0 to 50 and a random rotation
                // from 0 to 360 degrees.
                particle.setPosition(650 - 20f * (index++), MathUtils.random(0f, 50f));
                particle.setRotation(MathUtils.random(360f));
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("upBattery");
            throw null;
        }
    }

    public ResetListener(HeaderApp circuitScreen) {
        super();
        this.screen = circuitScreen;

    }
}
