/*
 * Turns raw touches into game moves for the rope screen. A tap is ignored while music plays, after
 * game over, or while the play button is visible. Otherwise, a valid tap releases the monkey from
 * its rope joint and flings it toward the next rope. A drag moves the mouse joint while dirty is
 * set, and lifting the finger destroys it.
 */
package app.game.rope;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public final class TouchInputHandler extends InputAdapter {

    public final RopeGameScreen gameState;

    public TouchInputHandler(final RopeGameScreen gameScreen) {
        this.gameState = gameScreen;
    }

    @Override
    public boolean touchDown(final int screenX, final int screenY, final int pointer, final int button) {
        if (gameState.getAssets().music.isPlaying()) return false;
        if (gameState.gameOver) return false;
        if (gameState.playButton.isVisible()) return false;
        gameState.cameraTarget.set(screenX, screenY, 0);
        gameState.camera.unproject(gameState.cameraTarget);
        // ropeIndex must point at an existing hinge before a jump is allowed.
        if ((gameState.hinges.size() > gameState.ropeIndex) && (gameState.ropeIndex >= 0)) {
            // Acts as a cooldown: elapsedTime must exceed 3 since the last jump, and it is reset
            // to 0 below.
            if (gameState.elapsedTime > 3) {
                // After 0.3 stage seconds UnlockRunnable clears started, so the next rope contact
                // can attach the monkey again.
                gameState.stage.addAction(Actions.sequence(Actions.delay(0.3f), Actions.run(new UnlockRunnable(gameState))));
                // RopeJointCreator attaches to ropes.get(ropeIndex - 1), so going from index 2 to
                // 3 makes the next joint use rope 2.
                gameState.ropeIndex++;
                if (gameState.joints.size() > 0) gameState.world.destroyJoint(gameState.joints.remove(0));
                // Moves the monkey 1 unit left, then the (-10, 6) impulse sends it left and up.
                gameState.monkeyBody.setTransform(gameState.monkeyBody.getPosition().x - 1, gameState.monkeyBody.getPosition().y, gameState.monkeyBody.getAngle());
                gameState.monkeyBody.applyLinearImpulse(new Vector2(-10, 6), gameState.monkeyBody.getWorldCenter(), true);
                gameState.elapsedTime = 0;
            }
        }
        // Returning false leaves the event unhandled, so later input processors still receive it.
        return false;
    }

    @Override
    public boolean touchDragged(final int screenX, final int screenY, final int pointer) {
        if (gameState.dirty) {
            gameState.camera.unproject(gameState.cameraTarget.set(screenX, screenY, 0));
            gameState.mouseJoint.setTarget(gameState.anchor.set(gameState.cameraTarget.x, gameState.cameraTarget.y));
        }
        return false;
    }

    @Override
    public boolean touchUp(final int screenX, final int screenY, final int pointer, final int button) {
        // dirty marks that a mouse joint exists; clearing it stops touchDragged from using the
        // destroyed joint.
        if (gameState.dirty) {
            gameState.world.destroyJoint(gameState.mouseJoint);
            gameState.dirty = false;
        }
        return false;
    }

}
