/*
 * Shares one mutable static task reference across the app; it is null until some code assigns it.
 */
package app.resources;

import com.pipvideo.youtubepipvideoplayer.TaskCoffeeVideo;

public class TaskHolder {
    public static TaskCoffeeVideo currentTask = null;
}
