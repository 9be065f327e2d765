/*
 * Declares no members; it serves only as a marker type.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc01;

public interface ItemInteractionProcessor {

}
