/*
 * Shared mutable static values for timing, state markers, a counter, a version code and a retry
 * count.
 */
package app.core;

public class TimingConfig{


    public static int unsetState=-1;
    public static int activeState=1;
    public static int counter=0;

    public static int delayMillis=500;
    public static int durationMillis=535;
    public static int versionCode=7;
    public static int retryCount=3;

}
