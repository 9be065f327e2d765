// Stand-in for the floating YouTube video library (com.pipvideo.youtubepipvideoplayer, not served on
// Maven Central). A video player of a host: this one shows the video's id in a floating panel in
// place of playing it, and keeps the mode, gravity and id it was given.
package com.pipvideo.youtubepipvideoplayer;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class TaskCoffeeVideo {
    public enum FLOAT_MOVE {
        STICKY, FREE
    }

    public enum FLY_GRAVITY {
        TOP, BOTTOM
    }

    public final AppCompatActivity activity;
    public FLOAT_MOVE floatMode = FLOAT_MOVE.STICKY;
    public FLY_GRAVITY flyGravity = FLY_GRAVITY.TOP;
    public String videoId;
    public PopupWindow popupWindow;

    public TaskCoffeeVideo(AppCompatActivity activity) {
        this.activity = activity;
    }

    public TaskCoffeeVideo setFloatMode(FLOAT_MOVE floatMode) {
        this.floatMode = floatMode;
        return this;
    }

    public TaskCoffeeVideo setFlyGravity(FLY_GRAVITY flyGravity) {
        this.flyGravity = flyGravity;
        return this;
    }

    public TaskCoffeeVideo coffeeVideoSetup(String youtubeVideoId) {
        videoId = youtubeVideoId;
        if (popupWindow == null) {
            TextView panel = new TextView(activity);
            panel.setBackgroundColor(Color.BLACK);
            panel.setTextColor(Color.WHITE);
            panel.setGravity(Gravity.CENTER);
            popupWindow = new PopupWindow(panel, 640, 360);
        }
        ((TextView) popupWindow.getContentView()).setText("Video " + youtubeVideoId);
        return this;
    }

    public void show(View targetView) {
        int y = flyGravity == FLY_GRAVITY.TOP ? 100 : targetView.getRootView().getHeight() - 460;
        popupWindow.showAtLocation(targetView, Gravity.NO_GRAVITY, 0, y);
    }

    public void close() {
        if (popupWindow != null) popupWindow.dismiss();
    }
}
