/*
 * Music completion callback that routes Gdx input to the MagnetismScreen's stage when a clip
 * finishes playing.
 */
package app.magnet.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.Stage;

import kotlin.jvm.internal.Intrinsics;

public final class MusicRestoreListener implements Music.OnCompletionListener {

	public final MagnetismScreen panel;

	public MusicRestoreListener(MagnetismScreen panel) {
		this.panel = panel;
	}

	@Override
	public final void onCompletion(final Music music) {
		final Input input = Gdx.input;
		Intrinsics.checkExpressionValueIsNotNull(input, "Gdx.input");
		Stage stage = panel.stage;
		// Throws if the screen's stage has not been assigned, so the callback must not fire before
		// the stage exists.
		if (stage == null) {
			Intrinsics.throwUninitializedPropertyAccessException("stage");
			throw null;
		}
		input.setInputProcessor(stage);
	}
}
