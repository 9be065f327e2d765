/*
 * Click handler for the battery button. It copies the battery's checked state onto the screen's
 * imageButton, sets the compass's batteryOn flag to false, and then calls screen.check() so the
 * scene recomputes from the new state.
 */
package app.scene.first;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class BatteryClickListener extends ClickListener {
	public final MagnetApp screen;
	public final ImageButton batteryButton;

	public BatteryClickListener(MagnetApp screen, ImageButton batteryButton) {
		this.screen = screen;
		this.batteryButton = batteryButton;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		final Button imageButton = screen.imageButton;
		if (imageButton == null) {
			// Throws if imageButton has not been assigned yet.
			Intrinsics.throwUninitializedPropertyAccessException("imageButton");
			throw null;
		}

		imageButton.setChecked(batteryButton.isChecked());

		screen.getCompass().batteryOn = false;
		screen.check();
	}
}
