/*
 * Declares an empty type with no fields, methods or drawing of its own.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc02Common;

public class DrawFilledArc  {

}
