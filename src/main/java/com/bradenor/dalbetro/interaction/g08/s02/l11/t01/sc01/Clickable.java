/*
 * Touch handler that reports whether a tap at these coordinates was consumed.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc01;

public interface Clickable extends ItemInteractionProcessor {
    public boolean onclick(float screenX, float screenY);

}
