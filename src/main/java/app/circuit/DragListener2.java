/*
 * Moves wire pins by drag and drop. On touch down it selects a loose pin, or a placed pin only
 * when it is the top of its slot's stack, and pops it off. The screen's completed flag then marks
 * a drag in progress for the next two handlers. On release the pin is dropped onto an empty slot
 * named "cport" or stacked onto a placed pin. Otherwise it returns to its terminal. Each change to
 * the stacks is followed by solveCircuit.
 */
package app.circuit;

import app.gdx.helpers.ViewHelper;
import kotlin.jvm.internal.Intrinsics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.Stack;

public final class DragListener2 extends ClickListener {
    public final CircuitScreen screen;
    public DragListener2(CircuitScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Hit-tests touchable actors only, at the touch coordinates given to this listener.
        Actor it = this.screen.getStage().hit(x, y, true);
        if (it instanceof Pin) {
            if (((Pin) it).part == null) {
                this.screen.setPin((Pin) it);
                this.screen.getPin().toBack();
                // Starts a drag; touchDragged and touchUp act only while this flag is true.
                this.screen.completed = true;
            }
        }

        Stack<Pin> stack;

        if (it instanceof Pin) {
            if (((Pin) it).part != null) {
                this.screen.setPin((Pin) it);
                Slot part = this.screen.getPin().part;
                boolean hasPins;
                // A slot with no stack counts as having pins, but then top stays null and never
                // equals the selected pin. The size check keeps peek away from an empty stack,
                // which would throw EmptyStackException.
                if (part != null && (stack = part.stack) != null) {
                    hasPins = stack.size() != 0;
                } else {
                    hasPins = true;
                }

                if (hasPins) {
                    part = this.screen.getPin().part;
                    Pin top;
                    if (part != null && (stack = part.stack) != null) {
                        top = stack.peek();
                    } else {
                        top = null;
                    }

                    // only the pin on top of a slot's stack can be picked up again
                    if (Intrinsics.areEqual(top, this.screen.getPin())) {
                        part = this.screen.getPin().part;
                        if (part != null) {
                            stack = part.stack;
                            if (stack != null) {
                                // Removes the pin from its slot before the link is cleared, so the
                                // circuit is solved without it.
                                stack.pop();
                            }
                        }

                        this.screen.getPin().part = null;
                        this.screen.getPin().toBack();
                        this.screen.solveCircuit();
                        this.screen.completed = true;
                    }
                }
            }
        }

        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
        if (this.screen.completed) {
            this.screen.getPin().setPosition(x, y);
        }

        super.touchDragged(event, x, y, pointer);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (this.screen.completed) {
            Stage stage = this.screen.getStage();
            float pinX = this.screen.getPin().getX();
            float pinWidth = this.screen.getPin().getWidth();
            float pinY = this.screen.getPin().getY();
            int notPlaced = 1;
            // Probes the point at the horizontal centre of the pin's bottom edge. For example, x
            // 100 and width 30 probe (115, y).
            Actor target = stage.hit(pinWidth / (float) 2 + pinX, pinY, true);
            if (target != null && target.getName() != null && Intrinsics.areEqual(target.getName(), "cport") && target instanceof Slot) {
                Slot slot = (Slot) target;
                // Only an empty slot takes a pin directly; further pins reach an occupied slot
                // through the pin-on-pin branch below.
                if (slot.stack.isEmpty()) {
                    this.screen.getPin().setPosition(
                            ViewHelper.actorWidthOffset(slot, (float) 2, slot.getX()) - this.screen.getPin().getWidth() / (float) 2,
                            slot.getY() + 10);
                    slot.stack.add(this.screen.getPin());
                    this.screen.getPin().part = slot;
                    this.screen.solveCircuit();
                    notPlaced = 0;
                }
            }

            if (target instanceof Pin) {
                Pin pin = (Pin) target;
                if (pin.part != null) {
                    Pin selected = this.screen.getPin();
                    float newX = ViewHelper.actorWidthOffset(pin, (float) 2, pin.getX()) - this.screen.getPin().getWidth() / (float) 2;
                    float targetY = pin.getY();
                    // Stacks the pin at 0.65 of the target's height above it. For example, a
                    // target at y 100 with height 40 puts it at y 126.
                    selected.setPosition(newX, pin.getHeight() * 0.65F + targetY);
                    Slot targetPart = pin.part;
                    if (targetPart != null) {
                        Stack<Pin> targetStack = targetPart.stack;
                        if (targetStack != null) {
                            // The dropped pin becomes the new top of the target's slot stack, so
                            // only it can be picked up next.
                            targetStack.add(this.screen.getPin());
                        }
                    }

                    this.screen.getPin().part = pin.part;
                    this.screen.solveCircuit();
                    notPlaced = 0;
                }
            }

            // The position in the screen's pin list decides which terminal the pin returns to.
            int index = this.screen.pins.indexOf(this.screen.getPin());
            if (notPlaced != 0) {
                // If the pin still records a slot, that slot's top entry is popped before the link
                // is cleared.
                Slot part = this.screen.getPin().part;
                if (part != null) {
                    Stack<Pin> partStack = part.stack;
                    if (partStack != null) {
                        partStack.pop();
                    }
                }

                this.screen.getPin().part = null;
                // send the pin back to its terminal: even indices left, odd indices right
                Pin selected = this.screen.getPin();
                // An index of -1, for a pin not in the list, gives parity -1 in Java, so that pin
                // takes the right terminal.
                int parity = index % 2;
                selected.setPosition(
                        (parity == 0 ? this.screen.getPin().leftTerminal : this.screen.getPin().rightTerminal).x,
                        (parity == 0 ? this.screen.getPin().leftTerminal : this.screen.getPin().rightTerminal).y);
                this.screen.solveCircuit();
            }
        }

        // Cleared on every release so later drags do nothing until the next valid touch down.
        this.screen.completed = false;
        super.touchUp(event, x, y, pointer, button);
    }
}
