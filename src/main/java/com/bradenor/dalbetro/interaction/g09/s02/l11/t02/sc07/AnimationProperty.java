/*
 * Holds the settings for one animation: the start and end values, the property name in type,
 * duration, start delay and an interpolator selector. Each constructor sets the fields of the one
 * before it plus one more. Fields a constructor does not set keep their defaults, so delay and
 * interpType stay 0.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc07;

public class AnimationProperty {

    public float from, to;
    public String type;
    public long duration = 0;
    public long delay;
    public int interpType = 0;

    public AnimationProperty(float from, float to, String type, long duration) {
        this.from = from;
        this.to = to;
        this.type = type;
        this.duration = duration;
    }

    public AnimationProperty(float from, float to, String type, long duration,
                      long delay) {
        this.from = from;
        this.to = to;
        this.type = type;
        this.duration = duration;
        this.delay = delay;
    }

    public AnimationProperty(float from, float to, String type, long duration,
                      long delay, int interpType) {
        this.from = from;
        this.to = to;
        this.type = type;
        this.duration = duration;
        this.delay = delay;
        this.interpType = interpType;
    }

}
