/*
 * A Runnable that calls showGameOver on the given MotionGame.
 */
package app.game.motion;

public final class ScreenRefreshTask implements Runnable {
    public final MotionGame screen;

    public ScreenRefreshTask(MotionGame motionGame) {
        this.screen = motionGame;
    }

    @Override
    public final void run() {
        this.screen.showGameOver();
    }
}
