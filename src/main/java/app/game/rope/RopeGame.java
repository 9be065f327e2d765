/*
 * Top-level libgdx Game that opens one RopeGameScreen, passing itself and true.
 */
package app.game.rope;

import com.badlogic.gdx.Game;

public final class RopeGame extends Game {

    @Override
    public void create() {
        setScreen(new RopeGameScreen(this, true));
    }

    @Override
    public void dispose() {
        super.dispose();
        // Game.dispose only hides the screen, so the screen is disposed explicitly.
        getScreen().dispose();
    }

}
