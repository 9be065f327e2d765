/*
 * Settles a card placed in a column. If the card's slot matches the column, the card is pushed
 * onto that column's stack, tinted and the target advances. Otherwise the card returns to the
 * pieces list and is shaken out before the next target.
 */
package app.motion.screen;

import app.core.ResourceUtil;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public final class DropResultTask implements Runnable {
    public final int column;
    public final MotionGame controller;

    @Override
    public final void run() {
        // The target leaves pieces in both branches; the mismatch branch adds it back.
        this.controller.pieces.remove(this.controller.getTarget());
        if (this.controller.getTarget().slot == this.column) {
            this.controller.stacks.get(this.column).push(this.controller.getTarget());
            this.controller.getTarget().borderImage.setColor(this.controller.getAssets().tileColors.get(this.column));
            this.controller.advanceTarget();
            ResourceUtil.playSound(this.controller.getAssets().successSound, "cbse_g07_s02_l13_success", 0.0F);
        } else {
            // wrong column: shake, fade out and move on to the next card
            this.controller.pieces.add(this.controller.getTarget());
            ResourceUtil.playSound(this.controller.getAssets().flybackSound, "cbse_g07_s02_l13_flyback", 0.0F);
            Gdx.input.vibrate(300);
            // Four rounds of +5, -10 and +5 px take 0.2 s each, 0.8 s in all with no net move,
            // while the 0.25 s fade runs alongside; the callback then advances the target and the
            // card is taken off the stage.
            this.controller.getTarget().addAction(Actions.sequence(Actions.parallel(Actions.fadeOut(0.25F), Actions.repeat(4, Actions.sequence(Actions.moveBy(5.0F, 0.0F, 0.05F), Actions.moveBy(-10.0F, 0.0F, 0.1F), Actions.moveBy(5.0F, 0.0F, 0.05F)))), Actions.run((Runnable)(new ActionCallback(this))), Actions.removeActor()));
        }

    }

    public DropResultTask(MotionGame controller, int column) {
        this.controller = controller;
        this.column = column;
    }
}
