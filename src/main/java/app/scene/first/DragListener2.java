/*
 * Lets the user drag the compass up and down by its leftImage. The screen's active flag and
 * touchPoint carry the drag from touchDown through touchDragged to touchUp.
 */
package app.scene.first;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class DragListener2 extends ClickListener {
	public final MagnetApp screen;

	public DragListener2(MagnetApp screen) {
		this.screen = screen;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		final Stage stage = screen.stage;
		if (stage == null) {
			Intrinsics.throwUninitializedPropertyAccessException("stage");
			throw null;
		}
		// Passing false makes the hit test ignore touchability, so leftImage is still found even
		// though it has touch disabled.
		if (Intrinsics.areEqual(stage.hit(x, y, false), screen.getCompass().leftImage)) {
			screen.active = true;
			screen.touchPoint.set(x, y);
			screen.getCompass().stageToLocalCoordinates(screen.touchPoint);
		}
		return super.touchDown(event, x, y, pointer, button);
	}

	@Override
	public void touchDragged(InputEvent event, float x, float y, int pointer) {
		if (screen.active) {
			// The new y is the pointer y minus the grab offset and must lie strictly between 0 and
			// 110. Grabbed at 20 and dragged to 90 gives y 70; dragged to 140 gives 120, which is
			// ignored.
			if (y - screen.touchPoint.y < 110 && y - screen.touchPoint.y > 0) {
				screen.getCompass().setPosition(screen.getCompass().getX(), (y - screen.touchPoint.y));
				screen.check();
			}
		}
		super.touchDragged(event, x, y, pointer);
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		screen.active = false;
		super.touchUp(event, x, y, pointer, button);
	}
}
