/*
 * On each click, recomputes the circuit by calling the screen's solveCircuit; it changes no other
 * state itself.
 */
package app.circuit;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class ResetClickListener extends ClickListener {
    public final CircuitScreen screen;
    public ResetClickListener(CircuitScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        screen.solveCircuit();
    }
}
