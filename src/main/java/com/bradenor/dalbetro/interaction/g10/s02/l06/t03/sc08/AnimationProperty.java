/*
 * Holds the settings of one animation step: start and end values, a type string, a duration, a
 * delay and an interpolation code. The three constructors differ only in how many trailing values
 * they set.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l06.t03.sc08;

public class AnimationProperty
{
    public long duration=0;
    public float to;
    public float from;
    public int interpType=0;
    public long delay;
    public String type;
    public AnimationProperty(float from, float to, String type, long duration, long delay, int interpType)
    {
        this.from = from;
        this.to = to;
        this.type = type;
        this.duration = duration;
        this.delay=delay;
        this.interpType = interpType;
    }
    public AnimationProperty(float from, float to, String type, long duration, long delay)
    {
        this.from = from;
        this.to = to;
        this.type = type;
        this.duration = duration;
        this.delay=delay;
    }
    /**
     * With this shortest form, delay keeps the long default of 0 and interpType keeps its initial
     * 0.
     */
    public AnimationProperty(float from, float to, String type, long duration)
    {
        this.from = from;
        this.to = to;
        this.type = type;
        this.duration = duration;
    }
}
