package app.listeners;

import com.google.android.youtube.player.YouTubePlayer;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.bradenor.dalbetro.activity.TutVideoPlayerActivity;

public class TutVideoInitListener implements YouTubePlayer.OnInitializedListener {
  public final String videoId;

  /**
   * Keeps only the video id; the activity argument is not stored.
   */
  public TutVideoInitListener(TutVideoPlayerActivity tutVideoPlayerActivity, String videoId) {
    this.videoId = videoId;
  }

  public void onInitializationFailure(YouTubePlayer.Provider provider,
                YouTubeInitializationResult errorReason) {

  }

  /**
   * Loads the kept video once the player is ready (a restored player keeps its own video).
   */
  public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
    if (!wasRestored) {
      player.loadVideo(videoId);
    }
  }
}
