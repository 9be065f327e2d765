/*
 * Image actor for one circuit element, tagged with its ElementType. It keeps a stack of the pins
 * dropped onto it, a partner slot and a charge. The partner and charge getters throw Kotlin's
 * uninitialized-property exception when the value was never set.
 */
package app.circuit;

import app.gdx.helpers.ViewHelper;
import kotlin.jvm.internal.Intrinsics;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalbetro.seventh.electricity.t1_04_a.Charge;
import com.dalbetro.seventh.electricity.t1_04_a.ElementType;

import java.util.Stack;

public final class Slot extends Image {
    public boolean visited;
    public final ElementType elementType;
    /**
     * Pins placed on this slot, most recent on top. DragListener2 picks up only the top pin and
     * accepts direct drops only when the stack is empty.
     */
    public Stack<Pin> stack = new Stack<>();

    public Slot(ElementType elementType, Texture texture) {
        super(texture);
        this.elementType = elementType;
        stack = new Stack<>();
    }

    public Slot partner;
    public Charge charge;

    @Override
    public String toString() {
        // The index is -1 when this slot is not in Board.parts.
        return ViewHelper.newBuilderWithString("elementType").append(this.elementType).append("And Index").append(
                Board.parts.indexOf(this)).toString();
    }

    /**
     * Use the field directly to test for an unset charge; this getter throws instead of returning
     * null.
     */
    public final Charge getCharge() {
        Charge charge = this.charge;
        if (charge == null) {
            Intrinsics.throwUninitializedPropertyAccessException("charge");
        }

        return charge;
    }


    public final void setPartner(Slot partner) {
        this.partner = partner;
    }


    public final void setCharge(Charge charge) {
        this.charge = charge;
    }

    /**
     * Like getCharge, this throws rather than returning null when no partner was set.
     */
    public final Slot getPartner() {
        Slot partner = this.partner;
        if (partner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("partner");
        }

        return partner;
    }

}
