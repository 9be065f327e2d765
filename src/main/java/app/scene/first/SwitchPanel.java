/*
 * Group that keeps the battery and switch buttons it was given, plus three non-interactive images.
 * texA07 defines the group's size, while texA08 and texA09 are centered on it and lowered 3 units.
 * The group sits at x 348 with its top edge near y 146.
 */
package app.scene.first;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.utils.Align;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchPanel extends Group {
	public ImageButton battery;
	public ImageButton switchButton;

	public final Image leftImage;

	public final Image rightImage;

	/**
	 * Starts false. BatteryClickListener writes it before calling screen.check().
	 */
	public boolean batteryOn;

	public SwitchPanel(Assets assets, ImageButton battery, ImageButton aSwitch) {
		super();

		Intrinsics.checkParameterIsNotNull(assets, "assets");
		Intrinsics.checkParameterIsNotNull(battery, "battery");
		Intrinsics.checkParameterIsNotNull(aSwitch, "switch");
		this.battery = battery;
		this.switchButton = aSwitch;

		float width;
		float height;
		float actorHeightRemainder;

		leftImage = new Image(assets.texA07);
		rightImage = new Image(assets.texA08);

		leftImage.setTouchable(Touchable.disabled);

		rightImage.setOrigin(Align.center);
		rightImage.setTouchable(Touchable.disabled);

		addActor(leftImage);
		addActor(rightImage);

		setSize(leftImage.getWidth(), leftImage.getHeight());

		width = getWidth();
		height = getHeight();

		rightImage.setPosition(
			ViewHelper.actorWidthRemainder(rightImage, 2f, width / 2),
			ViewHelper.actorHeightRemainder(rightImage, 2f, height / 2) - 3
		);

		float actorX = 348f;
		// Truncating the height to an int matters: a height of 80.6 yields y 66.
		float actorY = 146f - (float) (int) leftImage.getHeight();
		setPosition(actorX, actorY);
		Image label = new Image(assets.texA09);

		label.setOrigin(Align.center);

		width = getWidth();
		height = getHeight();

		actorHeightRemainder = label.getHeight() / 2;

		// Label y example: a group height of 100 and a label height of 40 give 50 - 20 - 3 = 27.
		label.setPosition(
			ViewHelper.actorWidthRemainder(label, 2f, width / 2),
			height / 2 - actorHeightRemainder - 3
		);

		addActor(label);
	}
}
