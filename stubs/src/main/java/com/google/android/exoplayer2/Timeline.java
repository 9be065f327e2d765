// Stand-in for ExoPlayer 2's Timeline (video player library, not served on Maven Central).
package com.google.android.exoplayer2;

public abstract class Timeline {
    public abstract int getWindowCount();
}
