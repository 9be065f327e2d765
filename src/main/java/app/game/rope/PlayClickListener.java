/*
 * Click handler for the play button that hides the title, the button itself, the message label and
 * the game-over image. It then starts the screen's timer.
 */
package app.game.rope;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class PlayClickListener extends ClickListener {

    public final RopeGameScreen gameState;

    public PlayClickListener(RopeGameScreen gameState) {
        this.gameState = gameState;
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        gameState.title.setVisible(false);
        gameState.playButton.setVisible(false);
        gameState.timer.start();
        gameState.messageLabel.setVisible(false);
        gameState.gameOverImage.setVisible(false);
    }

}
