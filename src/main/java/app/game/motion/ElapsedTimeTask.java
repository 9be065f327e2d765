/*
 * Timer task that adds one second to GameState.elapsed on each run and shows the total on the
 * game's timer label.
 */
package app.game.motion;

import com.badlogic.gdx.utils.Timer;

public final class ElapsedTimeTask extends Timer.Task {

	private final MotionGame piece;

	// ELAPSED TIME
	@Override
    public void run() {
		GameState.elapsed += 1.0f;
        // Example: 125 seconds is shown as 02: 05.
        piece.timerLabel.setText(
                java.lang.String.format("%02d", (int) (GameState.elapsed / 60)) + ": " + java.lang.String.format("%02d", (int) (GameState.elapsed % 60))
        );
    }

	public ElapsedTimeTask(MotionGame piece) {
		this.piece = piece;
	}
}
