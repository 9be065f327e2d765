// Stand-in for ExoPlayer 2's playback error (video player library, not served on Maven Central).
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    public ExoPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
