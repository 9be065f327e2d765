/*
 * Run from CompassTask's queued action: turns the compass panel's right image to 0° over one
 * second and fades in the page label over the same second.
 */
package app.magnet.scene;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public final class RotateCompassTask implements Runnable {
    public final CompassTask previous;

    public RotateCompassTask(CompassTask previous) {
        super();

        this.previous = previous;
    }

    @Override
    public final void run() {
        TutorialPanel panel = this.previous.page.compass;

        Actor nextImage = panel.rightImage;

        Object eimg = Actions.rotateTo(0.0F, 1f);

        nextImage.addAction((Action) eimg);

        Actor label = this.previous.page.label;

        label.addAction(Actions.fadeIn(1f));
        // The flag is set when these actions are queued, not when they finish.
        SharedState.animationDone = true;
    }
}
