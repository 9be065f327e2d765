package com.bradenor.dalbetro.activity;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.TutVideoInitListener;

import com.google.android.youtube.player.YouTubePlayerView;

/**
 * Plays a news-feed video on the YouTube player. The feed passes the video's address as
 * "urlForUtube"; the player is given the video id taken from it.
 */
public class TutVideoPlayerActivity extends AppCompatActivity {

    public YouTubePlayerView playerView;
    public String videoId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playerView = new YouTubePlayerView(this);
        setContentView(playerView);
        videoId = getVideoId(getIntent().getStringExtra("urlForUtube"));
        playerView.initialize("", new TutVideoInitListener(this, videoId));
    }

    /** "https://www.youtube.com/watch?v=ID" and "https://youtu.be/ID" both give ID. */
    public static String getVideoId(String url) {
        if (url == null) {
            return "";
        }
        Uri uri = Uri.parse(url);
        String id = uri.getQueryParameter("v");
        if (id == null) {
            id = uri.getLastPathSegment();
        }
        return id == null ? url : id;
    }
}
