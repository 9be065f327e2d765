/*
 * Starts a prepared video. For non-English languages that have a voice-over text stored under the
 * video's id, it mutes the video and speaks that text. Afterwards it records the start time and
 * content path in shared ResourceUtil fields.
 */
package app.feed.ui;

import android.media.MediaPlayer;

import org.json.JSONObject;

import app.core.ResourceUtil;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public final VideoSurfaceCallback videoCallback;
    public final String videoId;

    public VideoPreparedListener(VideoSurfaceCallback videoCallback, String videoId) {
        this.videoCallback = videoCallback;
        this.videoId = videoId;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        try {
            String idLog = ":::::::" + videoId;
            // optString returns an empty string for a missing key, so a video without an entry
            // keeps its sound.
            String instruction = new JSONObject(ResourceUtil.readVoiceOverJson())
                    .optString(videoId);
            // Non-English languages mute the video and speak the localized instruction instead
            if (!videoCallback.screen.prefs.getLanguage().equalsIgnoreCase("EN") && instruction != null && !instruction.equalsIgnoreCase("")) {
                player.setVolume(0, 0);
                ResourceUtil.initSpeech(videoCallback.screen.getActivity(), instruction, null, videoId);
            } else {
                player.setVolume(1, 1);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        player.start();
        ResourceUtil.forceGcAndNotify();
        // These static fields are overwritten on every start, so they describe only the most
        // recent video.
        ResourceUtil.lastTimestamp = System.currentTimeMillis();
        ResourceUtil.lastText = ScreenFragment.getContentPath(videoCallback.screen);
    }
}
