/*
 * Fades the page's label in over one second and sets the shared animation flag at once, without
 * waiting for the fade.
 */
package app.magnet.scene;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public final class ShowLabelTask implements Runnable {
    public final MagnetScene page;

    public ShowLabelTask(MagnetScene page) {
        super();

        this.page = page;
    }

    @Override
    public final void run() {
        Actor label = this.page.label;

        label.addAction(Actions.fadeIn(1f));
        SharedState.animationDone = true;
    }
}
