/*
 * Starts a new MotionGame round when retry is clicked. It removes the game-over actors, puts the
 * van and progress bar back at a fixed stage x, and resets speed, score, stars, needle and elapsed
 * time before starting the timer again. Each screen field is null-checked, and an unset one throws
 * Kotlin's UninitializedPropertyAccessException, so the screen must have built all of them before
 * any click.
 */
package app.game.motion;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.Align;

import kotlin.jvm.internal.Intrinsics;

public final class RetryClickListener extends ClickListener {
    public final MotionGame screen;

    public RetryClickListener(MotionGame motionGame) {
        this.screen = motionGame;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        Actor a = screen.outOfSightLabel;
        if (a == null) { Intrinsics.throwUninitializedPropertyAccessException("outOfSight"); throw null; }
        a.remove();
        a = screen.topImage;
        if (a == null) { Intrinsics.throwUninitializedPropertyAccessException("topImage"); throw null; }
        a.remove();
        a = screen.retry;
        if (a == null) { Intrinsics.throwUninitializedPropertyAccessException("retry"); throw null; }
        a.remove();
        a = screen.gameOverText;
        if (a == null) { Intrinsics.throwUninitializedPropertyAccessException("gameOverText"); throw null; }
        a.remove();
        // Stage x 750 is turned into bgGroup-local coordinates in place, so the van lands at the
        // same on-screen x however far the group has scrolled; for example, with bgGroup at stage
        // x 200 and no scale or rotation, tmpVector.x becomes 550.
        screen.tmpVector.set(750.0f, 0.0f);
        a = screen.bgGroup;
        if (a == null) { Intrinsics.throwUninitializedPropertyAccessException("bgGroup"); throw null; }
        a.stageToLocalCoordinates(screen.tmpVector);
        a = screen.policeVanImage;
        if (a == null) { Intrinsics.throwUninitializedPropertyAccessException("policeVanImage"); throw null; }
        a.setX(screen.tmpVector.x);
        MotionGame.ProgressBar progressBar = screen.progressBar;
        if (progressBar == null) { Intrinsics.throwUninitializedPropertyAccessException("progressBar"); throw null; }
        // The progress bar takes the same local x, so it stays lined up with the van.
        progressBar.setX(screen.tmpVector.x);
        progressBar.progress = 100.0f;
        a = screen.gameOverText;
        if (a == null) { Intrinsics.throwUninitializedPropertyAccessException("gameOverText"); throw null; }
        // Align.center centres the actor on the point; gameOverText and retry were removed above, so
        // this only sets their next position.
        a.setPosition(GameState.viewport.getWorldWidth() * 0.5f, 0.0f, Align.center);
        a = screen.retry;
        if (a == null) { Intrinsics.throwUninitializedPropertyAccessException("retry"); throw null; }
        a.setPosition(GameState.viewport.getWorldWidth() * 0.5f, 0.0f, Align.center);
        // Clears outOfSight and sets scrollSpeed to 2.1, the speed the new round starts with.
        screen.outOfSight = false;
        screen.scrollSpeed = 2.1f;
        Label score = screen.score;
        if (score == null) { Intrinsics.throwUninitializedPropertyAccessException("score"); throw null; }
        // The label text and the static GameState.score are both reset, so the shown and stored
        // scores agree at 0.
        score.setText("0");
        GameState.score = 0;
        screen.starCount = 0;
        // clear removes the needle's actions and listeners before its rotation is set to 35
        // degrees, so a running action cannot keep turning it from the old angle.
        screen.getNeedle().clear();
        screen.getNeedle().setRotation(35.0f);
        Timer timer = screen.timer;
        if (timer == null) { Intrinsics.throwUninitializedPropertyAccessException("timer"); throw null; }
        // Once the timer restarts, elapsed is set to 0 so the new round's time counts from zero.
        timer.start();
        GameState.elapsed = 0.0f;
    }
}
