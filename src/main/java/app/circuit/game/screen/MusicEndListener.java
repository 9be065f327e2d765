/*
 * When the music finishes, hands Gdx input to the screen's stage, so stage actors receive touch
 * events only after playback ends. It throws UninitializedPropertyAccessException if the stage was
 * never set.
 */
package app.circuit.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.Stage;

import kotlin.jvm.internal.Intrinsics;

public final class MusicEndListener implements Music.OnCompletionListener {
    public final HeaderApp screen;

    @Override
    public final void onCompletion(Music it) {
        Stage stage = this.screen.stage;
        if (stage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stage");
            throw null;
        }
        Gdx.input.setInputProcessor(stage);
    }

    public MusicEndListener(HeaderApp circuitScreen) {
        this.screen = circuitScreen;
    }
}
