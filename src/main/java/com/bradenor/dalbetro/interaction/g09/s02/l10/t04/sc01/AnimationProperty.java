/*
 * Plain data holder for one animated value: a start and end float, a type string, a duration and
 * delay in longs, and an interpolation code. All fields are public and are filled by one of three
 * constructors.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l10.t04.sc01;

public class AnimationProperty {

    public float from;
    public float to;
    public long duration=0;
    public long delay;
    public String type;

     public AnimationProperty(float from, float to, String type, long duration, long delay) {
         this.from = from;
         this.to = to;
         this.type = type;
         this.duration = duration;
         this.delay = delay;
     }
    public int interpType = 0;
    /**
     * Leaves delay and interpType at their default of 0.
     */
    public AnimationProperty(float from, float to, String type, long duration) {
        this.from = from;
        this.to = to;
        this.type = type;
        this.duration = duration;

    }

    public AnimationProperty(float from, float to, String type, long duration, long delay, int interpType) {
        this.from = from;
        this.to = to;
        this.type = type;
        this.duration = duration;
        this.delay = delay;
        this.interpType = interpType;
    }
}
