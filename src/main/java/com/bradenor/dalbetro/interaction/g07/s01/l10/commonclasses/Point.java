package com.bradenor.dalbetro.interaction.g07.s01.l10.commonclasses;

/**
 * A point of the plane.
 */
public class Point {
    public final float x;
    public final float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
