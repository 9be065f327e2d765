package app.listeners;

import c.f.b.f.a.c_2;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.bradenor.dalbetro.activity.TutVideoPlayerActivity;

public class TutVideoInitListener implements c_2.a_2 {
  public final String videoId;

  /**
   * Keeps only the video id; the activity argument is not stored.
   */
  public TutVideoInitListener(TutVideoPlayerActivity tutVideoPlayerActivity, String videoId) {
    this.videoId = videoId;
  }

  public void a(c_2.b_2 provider,
                YouTubeInitializationResult errorReason) {

  }
}
