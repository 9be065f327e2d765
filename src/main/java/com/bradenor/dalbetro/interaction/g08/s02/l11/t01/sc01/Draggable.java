/*
 * Touch handler for drag gestures: a press, movement with deltas, and a release, each returning
 * whether the event was consumed.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc01;

public interface Draggable extends ItemInteractionProcessor {

    public boolean touchDown(float screenX, float screenY, int pointer, int button) ;
    public boolean touchDragged (float screenX, float screenY, float deltaX, float deltaY);
    public boolean touchUp (float screenX, float screenY, int pointer, int button);
}
