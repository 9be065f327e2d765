/*
 * Runs after the dial fade of FadeInStepTask and fades in the page's side label and bar magnet
 * together, one second each.
 */
package app.magnet.scene;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public final class BarMagnetTask implements Runnable {
    public final FadeInStepTask previous;

    public BarMagnetTask(FadeInStepTask fadeInStepTask) {
        super();

        this.previous = fadeInStepTask;
    }

    @Override
    public final void run() {
        previous.page.getSideLabel().addAction(Actions.fadeIn(1.0F));

        Actor actor = this.previous.page.barMagnet;

        Actor nextImage = actor;

        // The follow-up is queued on the magnet, so FadeOutTextTask starts when the magnet's fade
        // ends.
        Object eimg = Actions.sequence(
                Actions.fadeIn(1f),
                Actions.run(new FadeOutTextTask (this))
        );

        nextImage.addAction((Action) eimg);
    }
}
