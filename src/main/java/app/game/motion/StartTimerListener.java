/*
 * On click, this hides the game's ostGroup and then starts the game's timer; each repeated click
 * calls start again.
 */
package app.game.motion;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class StartTimerListener extends ClickListener {

	private final MotionGame piece;

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// CLOCK VISIBILITY 
		piece.ostGroup.setVisible(false);
		// START TIMER
		piece.timer.start();
	}

	public StartTimerListener(final MotionGame piece) {
		this.piece = piece;
	}
}
