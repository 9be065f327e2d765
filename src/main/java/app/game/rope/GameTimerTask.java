/*
 * Timer task whose each run calls the owning screen's createRope.
 */
package app.game.rope;

import com.badlogic.gdx.utils.Timer;

public final class GameTimerTask extends Timer.Task {

    public final RopeGameScreen owner;

    public GameTimerTask(RopeGameScreen owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.createRope();
    }

}
