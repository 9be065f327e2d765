/*
 * Starts video playback once a display surface exists. It releases any previous shared player and
 * creates a new one through ResourceUtil. It then loads the file built from path, binds the player
 * to the surface and prepares it synchronously, so VideoPreparer can start playback.
 */
package app.core;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import java.io.FileInputStream;
import java.io.IOException;

public final class VideoSurfaceCallback2 implements SurfaceHolder.Callback
    {


        /**
         * Serves both as the media name passed to ResourceUtil.buildMediaPath and as the narration
         * key that VideoPreparer looks up.
         */
        public final String path;
        public final MediaPlayer.OnCompletionListener completionListener;


        public VideoSurfaceCallback2(String path,MediaPlayer.OnCompletionListener completionListener) {
            this.path = path;

            this.completionListener=completionListener;

        }



        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            try {
                ResourceUtil.releaseVideoPlayer();
                final MediaPlayer mp = ResourceUtil.createVideoPlayer();


                FileInputStream fileStream = new FileInputStream(ResourceUtil.buildMediaPath(path, 3));
                // The stream is closed once setDataSource returns, even if that call throws.
                try {
                    mp.setDataSource(fileStream.getFD());
                } finally {
                    fileStream.close();
                }
                mp.setDisplay(surfaceHolder);

                mp.setOnPreparedListener(new VideoPreparer(this));
                mp.setOnCompletionListener(completionListener);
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
        public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height)
        {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder)
        {

        }
    }
