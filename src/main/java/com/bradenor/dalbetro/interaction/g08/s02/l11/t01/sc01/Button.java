/*
 * Callback interface for buttons identified by an int id; ButtonDetails hit-tests a rectangle and
 * reports its id to the callback.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc01;

import com.badlogic.gdx.math.Rectangle;

public interface Button {

    public void onClick(int id);

    public class ButtonDetails implements Clickable {

        public final Button callback;
        public final int id;
        public Rectangle bounds  = null;

        public ButtonDetails(Button i, int buttonEty, Rectangle rectPane){
            id  = buttonEty;
            callback = i;
            bounds = rectPane;
        }

        @Override
        public boolean onclick(float screenX, float screenY) {
            // bounds must be set and use the same coordinate space as the touch point; a hit
            // returns true to consume the event.
            if(bounds.contains(screenX, screenY)){
                callback.onClick(id);
                return true;
            }
            return false;
        }

    }
}
