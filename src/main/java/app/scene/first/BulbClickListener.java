/*
 * Click handler that sets the bulb button to the opposite of the switch button's checked state,
 * then calls screen.check() to update the scene.
 */
package app.scene.first;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class BulbClickListener extends ClickListener {
	public final MagnetApp screen;

	public BulbClickListener(MagnetApp screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		MagnetApp screen = this.screen;
		final Button bulbButton = screen.getBulb();
		if (bulbButton == null) {
			Intrinsics.throwUninitializedPropertyAccessException("bulb");
			throw null;
		}
		final Button switchButton = screen.getSwitch();
		if (switchButton == null) {
			Intrinsics.throwUninitializedPropertyAccessException("switch");
			throw null;
		}
		// For example, with the switch checked the bulb becomes unchecked. If either button was
		// never assigned, the check above throws first.
		bulbButton.setChecked(!switchButton.isChecked());

		this.screen.check();
	}
}
