// Stand-in for the floating YouTube video library (com.pipvideo.youtubepipvideoplayer, not served on
// Maven Central): one shared player per app.
package com.pipvideo.youtubepipvideoplayer;

import androidx.appcompat.app.AppCompatActivity;

public class FlyingVideo {
    private static TaskCoffeeVideo taskCoffeeVideo = null;

    public static TaskCoffeeVideo get(AppCompatActivity activity) {
        if (taskCoffeeVideo == null) {
            taskCoffeeVideo = new TaskCoffeeVideo(activity);
        }
        return taskCoffeeVideo;
    }
}
