// Stand-in for ExoPlayer 2's TrackGroupArray (video player library, not served on Maven Central).
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
    public final int length;

    public TrackGroupArray(int length) {
        this.length = length;
    }
}
