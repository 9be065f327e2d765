/*
 * Handler for a fling gesture, given its release velocity on each axis.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc01;

public interface FlingableObject extends ItemInteractionProcessor {
    public boolean fling(float velocityX, float velocityY, int button);
}
