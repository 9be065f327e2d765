/*
 * When the music it listens to finishes, makes the controller's stage the input processor again,
 * so touches reach the stage.
 */
package app.motion.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

public final class InputRestorer implements Music.OnCompletionListener {
    public final MotionGame controller;

    @Override
    public final void onCompletion(Music music) {
        Gdx.input.setInputProcessor(this.controller.stage);
    }

    public InputRestorer(MotionGame controller) {
        this.controller = controller;
    }
}
