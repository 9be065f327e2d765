/*
 * Counterpart of the decrease handler: while the needle is above 5 degrees and idle, it raises
 * scrollSpeed by 0.6, turns the needle by -20 degrees over half a second and logs an "Increase"
 * point in GameState.
 */
package app.game.motion;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class IncreaseRotationListener extends ClickListener {
	
	private final MotionGame piece;

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// RESTRICT MINIMUM ROTATION
		if (piece.getNeedle().getRotation() > 5 && !piece.getNeedle().hasActions()) {
			piece.scrollSpeed += 0.6f;
			 // ROTATE NEEDLE BY -20 DEGREES
			piece.getNeedle().addAction(Actions.rotateBy(-20, 0.5f));
			// The stored gap is the number of seconds since the previous logged click, e.g. 42
			// minus 30 gives 12, and piece.elapsed then moves up to 42.
			if (GameState.elapsed - piece.elapsed != 0) {
				GameState.labels.add("Increase");
				GameState.vectorPoints.add(new Vector2(Math.abs(piece.getNeedle().getRotation()), GameState.elapsed - piece.elapsed));
				piece.elapsed = GameState.elapsed;
			}
		}
		// Prints the rotation on every click, including clicks the guard above rejected.
		System.out.println(piece.getNeedle().getRotation());
	}

    public IncreaseRotationListener(final MotionGame piece) {
        this.piece = piece;
    }
}
