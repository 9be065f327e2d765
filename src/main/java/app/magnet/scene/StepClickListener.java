/*
 * Handles touches on one page dot, but only once SharedState.revealedCount reaches 4 and no
 * animation is running. A press turns every dot green, turns this dot blue and hides the tap hint.
 * A release marks this dot purple and switches to the page whose number is the image's name.
 */
package app.magnet.scene;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class StepClickListener extends ClickListener {
	public final Image image;
	public final MagnetismScreen panel;

	public StepClickListener(Image image, MagnetismScreen panel, Image qr) {
		super();
		this.image = image;
		this.panel = panel;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		if (SharedState.revealedCount < 4) {
			// Returning false declines the touch, so scene2d sends this listener no touchUp for
			// that press.
			return false;
		}
		if (!SharedState.animationDone) {
			return false;
		}

		if (panel.tap.isVisible()) panel.tap.setVisible(false);

		for (final Image aDot : panel.dots) {
			aDot.setColor(panel.getAssets().greenColor);
		}
		image.setColor(panel.getAssets().blueColor);

		return super.touchDown(event, x, y, pointer, button);
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		if (SharedState.revealedCount < 4) return;
		if (!SharedState.animationDone) return;

		for (final Image aDot : panel.dots) {
			aDot.setColor(panel.getAssets().greenColor);
		}

		image.setColor(panel.getAssets().purpleColor);

		// the image name holds the page index
		String name = image.getName();
		Intrinsics.checkExpressionValueIsNotNull(name, "image.name");
		// A name such as "3" selects page 3. A null or non-numeric name throws here.
		int index = Integer.parseInt(name);
		if (index != panel.currentPage) {
			panel.selectPage(index);
		}

		super.touchUp(event, x, y, pointer, button);
	}
}
