/*
 * Queues RotateCompassTask on the page's compass panel, so the rotation starts on the panel's next
 * act rather than inside this run.
 */
package app.magnet.scene;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public final class CompassTask implements Runnable {
    public final MagnetScene page;

    public CompassTask(MagnetScene page) {
        super();

        this.page = page;
    }

    @Override
    public final void run() {
        TutorialPanel panel = this.page.compass;

        panel.addAction(Actions.sequence(
                Actions.run(new RotateCompassTask (this))
        ));
    }
}
