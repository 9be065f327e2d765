/*
 * Linear damping applied to each body BaseBox2DObjects creates or rebuilds.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc01;

public class Constants {
    public static final float LINEAR_DAMPING = 0.7f;
}
