/*
 * Each run lowers starCount by one, and frameCount is reset when the count hits exactly 0; for
 * example, from 1 it resets, but from 0 the count goes to -1 and nothing resets.
 */
package app.game.motion;

public final class StreakResetTask implements Runnable {
    public final MotionGame screen;

    public StreakResetTask(MotionGame motionGame) {
        this.screen = motionGame;
    }

    @Override
    public final void run() {
        this.screen.starCount = this.screen.starCount - 1;
        if (this.screen.starCount == 0) {
            this.screen.frameCount = 0;
        }
    }
}
