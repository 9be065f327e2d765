/*
 * Clears the screen's started flag when run, so CollisionListener reacts again to a rope-monkey
 * contact.
 */
package app.game.rope;

public final class UnlockRunnable implements Runnable {

    public final RopeGameScreen gameState;

    public UnlockRunnable(RopeGameScreen gameState) {
        this.gameState = gameState;
    }

    @Override
    public final void run() {
        gameState.started = false;
    }

}
