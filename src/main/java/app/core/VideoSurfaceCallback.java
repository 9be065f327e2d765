/*
 * Surface callback that, once the surface exists, replaces the shared video player with a fresh
 * one. It loads the named video from the media path built with type 3 and attaches the surface. It
 * then prepares synchronously, so VideoPreparedListener can start playback.
 */
package app.core;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import java.io.FileInputStream;
import java.io.IOException;

public final class VideoSurfaceCallback implements SurfaceHolder.Callback {
    public final String videoName;

    public VideoSurfaceCallback(String videoName) {
        this.videoName = videoName;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        try {
            // Frees the earlier player before a new one is created.
            ResourceUtil.releaseVideoPlayer();
            MediaPlayer mp = ResourceUtil.createVideoPlayer();
            FileInputStream fis = new FileInputStream(ResourceUtil.buildMediaPath(videoName, 3));
            try {
                mp.setDataSource(fis.getFD());
            } finally {
                // The descriptor may be closed once setDataSource returns, and the finally closes
                // it even when that call throws.
                fis.close();
            }
            mp.setDisplay(holder);
            // Listeners are set before prepare, so the prepared callback can start the video.
            mp.setOnPreparedListener(new VideoPreparedListener(this));
            mp.setOnCompletionListener(new VideoCompletionListener(this));
            mp.prepare();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }


}
