// Stand-in for ExoPlayer 2's TrackSelectionArray (video player library, not served on Maven Central).
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
    public final int length;

    public TrackSelectionArray(int length) {
        this.length = length;
    }
}
