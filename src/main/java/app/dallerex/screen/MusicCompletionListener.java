/*
 * When the music it listens to finishes, hands libGDX input to the quiz screen's stage, so the
 * stage's actors receive touches from then on. A null stage throws an uninitialized-property
 * exception instead.
 */
package app.dallerex.screen;

import kotlin.jvm.internal.Intrinsics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.Stage;

public final class MusicCompletionListener implements Music.OnCompletionListener {

    @Override
	public final void onCompletion(Music it) {
        Input input = Gdx.input;
        Intrinsics.checkExpressionValueIsNotNull(input, "Gdx.input");
        Stage stage = screen.stage;
        if (stage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stage");
            throw null;
        } else {
            input.setInputProcessor(stage);
        }
    }

    public MusicCompletionListener(QuizScreen screen) {
        this.screen = screen;
    }

    public final QuizScreen screen;
}
