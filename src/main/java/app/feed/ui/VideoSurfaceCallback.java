/*
 * Plays a screen's video on a surface as soon as that surface exists. surfaceCreated releases any
 * earlier player and opens the screen's content file as the data source. It derives a video id
 * from the path and prepares the player. A VideoPreparedListener holding that id then starts
 * playback. The other surface callbacks do nothing.
 */
package app.feed.ui;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import java.io.FileInputStream;
import java.io.IOException;

import app.core.ResourceUtil;

public class VideoSurfaceCallback implements SurfaceHolder.Callback {

    public final ScreenFragment screen;

    public VideoSurfaceCallback(ScreenFragment screen) {
        this.screen = screen;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Releasing first means at most one player is held by ResourceUtil at a time.
            ResourceUtil.releaseVideoPlayer();
            MediaPlayer player = ResourceUtil.createVideoPlayer();

            FileInputStream fstm = new FileInputStream(ScreenFragment.getContentPath(screen));

            String vifdId;
            try {
                String videoId = ScreenFragment.getContentPath(screen);
                String[] videosId = videoId.split("SCN/");
                // For a path ending in SCN/intro.mp4 the id is "intro". A path without "SCN/"
                // makes index 1 throw ArrayIndexOutOfBoundsException, which the catches below do
                // not cover.
                vifdId = videosId[1].split(".mp4")[0];

                player.setDataSource(fstm.getFD());
            } finally {
                fstm.close();
            }
            player.setDisplay(holder);
            // The listener is registered before prepare so the prepared callback can start
            // playback with the derived id.
            player.setOnPreparedListener(new VideoPreparedListener(this, vifdId));

            player.prepare();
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
