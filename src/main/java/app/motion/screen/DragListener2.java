/*
 * Drives the dragging of the current target card on the stage. touchDown decides whether a drag
 * starts and stores the grab offset in controller.touchPoint, touchDragged moves the card by that
 * offset, and touchUp either passes the card to one of three columns or animates it back to its
 * start. The shared controller.started flag links the three calls.
 */
package app.motion.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class DragListener2 extends InputListener {
    public final MotionGame controller;
    /**
     * Raw list whose elements are cast to ImageButton; if any one is checked, a drag cannot start.
     */
    public final List buttons;

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        Iterable buttonList = (Iterable)this.buttons;
        boolean checked = false;
        // An empty collection skips the scan and leaves checked false.
        if (!(buttonList instanceof Collection && ((Collection)buttonList).isEmpty())) {
            Iterator iterator = buttonList.iterator();

            while(iterator.hasNext()) {
                if (((ImageButton)iterator.next()).isChecked()) {
                    checked = true;
                    break;
                }
            }
        }

        // touchPoint first holds the touch in stage coordinates, which stage.hit also takes.
        this.controller.touchPoint.set(x, y);
        Actor hitActor = this.controller.stage.hit(x, y, true);
        // dragging starts only on the current card and while no button is checked
        if (hitActor != null && hitActor instanceof PuzzleCard && hitActor.equals(this.controller.getTarget()) && !checked) {
            this.controller.started = true;
            // Turns touchPoint into the card's local coordinates, giving the grab offset from the
            // card's corner; touching (400, 50) on a card at (335, 4) stores (65, 46).
            this.controller.getTarget().stageToLocalCoordinates(this.controller.touchPoint);
        }

        // Returning true every time keeps this listener receiving drag and up events, even when no
        // drag started.
        return true;
    }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
        if (this.controller.started) {
            // Subtracting the grab offset keeps the touched spot of the card under the finger.
            this.controller.getTarget().setPosition(x - this.controller.touchPoint.x, y - this.controller.touchPoint.y);
        }

    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // Horizontal centre of the card: a 290-wide card at x 100 gives 100 + 145 = 245.
        float centerX = this.controller.getTarget().getX();
        float width = this.controller.getTarget().getWidth();
        float two = (float)2;
        centerX += width / two;
        if (this.controller.started) {
            int dropped;
            // A card released with its bottom at y 100 or lower is not dropped anywhere.
            if (this.controller.getTarget().getY() > (float)100) {
                dropped = 0;
                float leftEdge = (float)320;
                float rightEdge = (float)640;
                // left, right or middle column by the card's horizontal centre, if it has room
                if (centerX < leftEdge && this.controller.stacks.get(0).size() < 3) {
                    MotionGame.moveTargetToColumn(this.controller, 0);
                    dropped = 1;
                }

                if (centerX > rightEdge && this.controller.stacks.get(2).size() < 3) {
                    MotionGame.moveTargetToColumn(this.controller, 2);
                    dropped = 1;
                }

                // Checked only when neither side column took the card, and centres exactly at 320
                // or 640 match no column. A centre of 245 with column 0 already holding three
                // cards also falls through here, because 245 is not above 320, so the card flies
                // back.
                if (dropped == 0 && centerX > leftEdge && centerX < rightEdge && this.controller.stacks.get(1).size() < 3) {
                    MotionGame.moveTargetToColumn(this.controller, 1);
                    dropped = 1;
                }
            } else {
                dropped = 0;
            }

            if (dropped == 0) {
                // Flies back over 0.25 s to y 4, centred on x 480; a 290-wide card ends at x 335.
                this.controller.getTarget().addAction(Actions.moveTo(480.0F - this.controller.getTarget().getWidth() / two, 4.0F, 0.25F));
            }

            // Cleared after each release, so the next drag needs a fresh touchDown on the target.
            this.controller.started = false;
        }

    }

    public DragListener2(MotionGame controller, List buttons) {
        this.controller = controller;
        this.buttons = buttons;
    }
}
