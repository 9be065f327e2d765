/*
 * Starts the page-two animation chain: it fades in the needle over one second and the dial over
 * half a second, then runs BarMagnetTask, which reaches this page through its previous field.
 */
package app.magnet.scene;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public final class FadeInStepTask implements Runnable {
    public final MagnetScene page;

    public FadeInStepTask(MagnetScene page) {
        super();

        this.page = page;
    }

    @Override
    public final void run() {
        Actor actor = this.page.needle;

        Actor nextImage = actor;

        Object eimg = Actions.fadeIn(1f);

        nextImage.addAction((Action) eimg);

        actor = this.page.dial;

        nextImage = actor;

        // Only the dial carries the follow-up, so the chain resumes after 0.5 s.
        eimg = Actions.sequence(
                Actions.fadeIn(0.5F),
                Actions.run(new BarMagnetTask (this))
        );

        nextImage.addAction((Action)eimg);
    }
}
