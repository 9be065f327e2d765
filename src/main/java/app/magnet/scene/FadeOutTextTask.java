/*
 * Fades the side label out over one second, runs NeedleTask while the label is hidden, then fades
 * it back in over half a second with NeedleTask's new text.
 */
package app.magnet.scene;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public final class FadeOutTextTask implements Runnable {
    public final BarMagnetTask previous;

    public FadeOutTextTask(BarMagnetTask barMagnetTask) {
        super();

        this.previous = barMagnetTask;
    }

    @Override
    public final void run() {
        previous.previous.page.getSideLabel().addAction(Actions.sequence(
                Actions.fadeOut(1f),
            Actions.run(new NeedleTask (this)),
            Actions.fadeIn(0.5F)
        ));
    }
}
