/*
 * Music completion callback that routes Gdx input to the MagnetApp screen's stage once a clip
 * finishes. It throws if the stage has not been assigned yet.
 */
package app.scene.first;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.Stage;

import kotlin.jvm.internal.Intrinsics;

public final class InputRestoreListener implements Music.OnCompletionListener {
	public final MagnetApp screen;

	public InputRestoreListener(MagnetApp screen) {
		this.screen = screen;
	}

	@Override
	public final void onCompletion(Music music) {
		final Input input = Gdx.input;
		Intrinsics.checkExpressionValueIsNotNull(input, "Gdx.input");
		Stage stage = screen.stage;
		if (stage == null) {
			Intrinsics.throwUninitializedPropertyAccessException("stage");
			throw null;
		}
		input.setInputProcessor(stage);
	}
}
