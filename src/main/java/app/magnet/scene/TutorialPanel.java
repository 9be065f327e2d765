/*
 * Builds a non-interactive group of three images. texB02 sets the group's size, while texB04 and
 * texB03 are centered on it through ViewHelper and lowered 3 units.
 */
package app.magnet.scene;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialPanel extends Group {

	public final Image leftImage;

	public final Image rightImage;

	public TutorialPanel(final TutorialAssets assets) {
		super();
		Intrinsics.checkParameterIsNotNull(assets, "assets");

		leftImage = new Image(assets.texB02);
		rightImage = new Image(assets.texB04);

		leftImage.setTouchable(Touchable.disabled);

		rightImage.setOrigin(Align.center);
		rightImage.setTouchable(Touchable.disabled);

		addActor(leftImage);
		addActor(rightImage);

		// Sizing must come before the centering below, which reads getWidth and getHeight.
		setSize(leftImage.getWidth(), leftImage.getHeight());
		rightImage.setPosition(
			ViewHelper.actorWidthRemainder(rightImage, 2f, getWidth() / 2),
			ViewHelper.actorHeightRemainder(rightImage, 2f, getHeight() / 2) - 3
		);
		final float actorX = 283f;
		// The height is truncated to an int, so the top edge lands near 146: a height of 80.6
		// gives y 66.
		final float actorY = 146f - (float) (int) leftImage.getHeight();
		setPosition(actorX, actorY);
		final Image label = new Image(assets.texB03);
		label.setOrigin(Align.center);
		label.setPosition(
			ViewHelper.actorWidthRemainder(label, 2f, getWidth() / 2),
			getHeight() / 2 - label.getHeight() / 2 - 3
		);
		addActor(label);
	}
}
