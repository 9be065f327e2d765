/*
 * Click handler that, while the needle is below 85 degrees and has no running action, lowers the
 * shared scrollSpeed by 0.6, turns the needle by +20 degrees over half a second and logs a
 * "Decrease" point in GameState.
 */
package app.game.motion;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class DecreaseRotationListener extends ClickListener {
	
	private final MotionGame piece;

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// RESTRICT MAXIMUM ROTATION
		if (piece.getNeedle().getRotation() < 85 && !piece.getNeedle().hasActions()) {
			piece.scrollSpeed -= 0.6f;
			 // ROTATE NEEDLE BY +20 DEGREES
			piece.getNeedle().addAction(Actions.rotateBy(20, 0.5f));
			// Logs only if game time has moved since the last logged click; the rotation stored is
			// the value before the new animation runs.
			if(GameState.elapsed - piece.elapsed != 0) {
				GameState.labels.add("Decrease");
				GameState.vectorPoints.add(new Vector2(Math.abs(piece.getNeedle().getRotation()), GameState.elapsed - piece.elapsed));
				piece.elapsed = GameState.elapsed;
			}
		}
	}

    public DecreaseRotationListener(final MotionGame piece) {
        this.piece = piece;
    }
}
