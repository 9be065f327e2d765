/*
 * Runs one step of the page animation for a single page group. The group whose position in
 * panel.pages, counted from the end, equals index plays the animation for its MagnetScene stage.
 * Any other MagnetScene only has its layout reapplied. Each animating branch first clears
 * SharedState.animationDone, which makes StepClickListener ignore dot touches while the actions
 * play.
 */
package app.magnet.scene;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import kotlin.jvm.internal.Intrinsics;

public final class ItemAnimationRunnable implements Runnable {
	public final MagnetismScreen panel;
	public final Group group;
	public final int index;

	public ItemAnimationRunnable(MagnetismScreen panel, Group group, int index) {
		this.panel = panel;
		this.group = group;
		this.index = index;
	}

	@Override
	public final void run() {
		// only the item at the selected position animates its current stage; the others reset their layout
		if (panel.pages.indexOf(group) == panel.pages.size() - 1 - index) {
			if (group instanceof MagnetScene) {
				MagnetScene pair = (MagnetScene) group;
				if (pair.stage == 0) {
					SharedState.animationDone = false;
					Actor actor = pair.compass;
					if (actor == null) {
						Intrinsics.throwUninitializedPropertyAccessException("compass");
						throw null;
					}
					// The follow-up task sits inside the sequence, so it runs only after the
					// one-second lift of 50 units has finished.
					actor.addAction(Actions.sequence(Actions.moveBy(0, 50, 1), Actions.run(new ShowLabelTask(pair))));
				}
				if (pair.stage == 1) {
					SharedState.animationDone = false;
					pair.panel.addAction((Actions.sequence(Actions.fadeIn(1), Actions.run(new CompassTask(pair)))));
				}
				if (pair.stage == 2) {
					SharedState.animationDone = false;
					Actor compass = pair.compass;
					if (compass == null) {
						Intrinsics.throwUninitializedPropertyAccessException("compass");
						throw null;
					}
					// Compass, kit and label all slide 250 units left over the same half second,
					// but only the compass sequence runs FadeInStepTask, so that task fires once.
					compass.addAction(Actions.sequence(Actions.moveBy(-250, 0, 0.5f), Actions.run(new FadeInStepTask(pair))));
					Actor kit = pair.kit;
					if (kit == null) {
						Intrinsics.throwUninitializedPropertyAccessException("kit");
						throw null;
					}
					kit.addAction(Actions.moveBy(-250, 0, 0.5f));
					Actor label = pair.label;
					if (label == null) {
						Intrinsics.throwUninitializedPropertyAccessException("label");
						throw null;
					}
					label.addAction(Actions.moveBy(-250, 0, 0.5f));
				}
			}
		} else {
			if (group instanceof MagnetScene) {
				MagnetScene pair = (MagnetScene) group;
				pair.applyLayout();
			}
		}
	}
}
