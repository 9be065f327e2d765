/*
 * Last step of the page-two chain, run while the side label is hidden. It sets the shared
 * animation flag, turns the needle back to 0° over half a second, and replaces and re-centres the
 * side label text.
 */
package app.magnet.scene;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

public final class NeedleTask implements Runnable {
    public final FadeOutTextTask previous;

    public NeedleTask(FadeOutTextTask fadeOutTextTask) {
        super();
        this.previous = fadeOutTextTask;
    }

    @Override
    public final void run() {
        SharedState.animationDone = true;

        // Three hops back, through FadeOutTextTask, BarMagnetTask and FadeInStepTask, reach the
        // page the chain started on.
        Actor actor = this.previous.previous.previous.page.needle;

        Actor nextImage = actor;

        Object eimg = Actions.sequence(
            Actions.rotateTo(0f, 0.5f)
        );

        nextImage.addAction((Action) eimg);

        previous.previous.previous.page.getSideLabel().setText("Deflection in needle");

        previous.previous.previous.page.getSideLabel().setPosition(845.0F, 70.0F - previous.previous.previous.page.getSideLabel().getHeight(), Align.center);
    }
}
