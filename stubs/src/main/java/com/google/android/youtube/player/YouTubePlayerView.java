// Stand-in for com.google.android.youtube.player.YouTubePlayerView (YouTube Android Player API, a
// player of a host app that no registry serves). It plays nothing: initialize hands its listener a
// plain player that keeps the video it is asked to load, and the view shows that video's id as text.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    /** Where the loaded video's id shows. */
    public final TextView videoText;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoText = new TextView(context);
        addView(videoText);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, new Player(), false);
    }

    /** The player handed to the listener: it keeps the video it is asked to load and shows its id. */
    public class Player implements YouTubePlayer {
        public String videoId;

        @Override
        public void loadVideo(String videoId) {
            this.videoId = videoId;
            videoText.setText(videoId);
        }
    }
}
