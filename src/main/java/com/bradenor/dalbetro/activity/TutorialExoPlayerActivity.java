package com.bradenor.dalbetro.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the tutorial video player screen (an ExoPlayer host that is not served): it plays
 * the intent's video with the platform VideoView; refreshPlayer starts it again from the start.
 */
public class TutorialExoPlayerActivity extends AppCompatActivity {

    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoView = new VideoView(this);
        setContentView(videoView);
        refreshPlayer();
    }

    public void refreshPlayer() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            videoView.setVideoURI(uri);
            videoView.start();
        }
    }
}
