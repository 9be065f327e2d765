/*
 * Runnable that calls advanceTarget on its DropResultTask's controller, queued at the end of a
 * wrong drop's animation.
 */
package app.motion.screen;

public final class ActionCallback implements Runnable {
    public final DropResultTask action;

    @Override
    public final void run() {
        this.action.controller.advanceTarget();
    }

    public ActionCallback(DropResultTask action) {
        this.action = action;
    }
}
