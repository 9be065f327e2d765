/*
 * Shows one PNG image on a SurfaceView, drawn by a background thread. The inner MainThread loads
 * the bitmap and builds the paint and a scale-and-offset matrix into the outer fields, then loops:
 * it locks the canvas, draws the bitmap and posts it. surfaceCreated starts a thread, replacing
 * one that has already run, and surfaceDestroyed clears its running flag and waits for it to end,
 * so drawing stops before the surface goes away.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t03.sc07;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Environment;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import app.core.ResourceUtil;

public class MainView extends SurfaceView implements SurfaceHolder.Callback {
    public MainThread mainthread;
    public SurfaceHolder holder = getHolder();
    public Bitmap bmp1;
    public String storagePath;
    public WindowManager wm;
    public Paint paint1;
    public int width, height;
    public Matrix mat;

    public MainView(Context context) {
        super(context);
        holder.addCallback(this);
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        height = size.y;

        if(android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)){
            storagePath = "/storage/sdcard1";
        } else {

            storagePath = "/storage/sdcard0";
        }

        // Created here so the first surfaceCreated finds a thread in the NEW state and starts it
        // directly.
        mainthread = new MainThread(holder,context);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        holder
                = null;
        mainthread = null;
        bmp1 = null;
        storagePath = null;
        wm = null;
        paint1 = null;
        mat = null;

    }

    /**
     * As an inner class, each new thread reloads the bitmap and rebuilds the paint and matrix into
     * the shared outer fields.
     */
    class MainThread extends Thread {
        public SurfaceHolder holder;
        public Context context;
        public volatile boolean running = true;

        public MainThread(SurfaceHolder holder, Context context) {
            this.holder = holder;
            this.context = context;
            bmp1 = ResourceUtil.getPngBitmap("cbse_g08_s02_l16_t03_sc07_horsescreen7");
            paint1 = new Paint();
            paint1.setDither(true);
            paint1.setAntiAlias(true);
            paint1.setFilterBitmap(true);
            mat = new Matrix();
            mat.setScale((float)0.6,(float)0.6);
            // The translate is applied after the 0.6 scale, so the offset is not scaled: on a 1000
            // by 600 display the image's corner lands at 100, 60.
            mat.postTranslate(width * 0.1F, height * 0.1F);

        }
        @Override
        public void run() {
            while(running
                    ){
                Canvas canvas = holder.lockCanvas();
                // lockCanvas gives null while the surface is not ready; the loop just retries
                // until running is cleared.
                if(canvas == null)
                    continue;
                if(bmp1!=null)
                    canvas.drawBitmap(bmp1, mat, paint1);
                holder.unlockCanvasAndPost(canvas);
            }

        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format,
                               int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder arg0) {


        // A Thread can be started only once, so a thread that has already run is replaced by a new
        // one when the surface is created again.
        if(mainthread == null || mainthread.getState() != Thread.State.NEW)
            mainthread = new MainThread(arg0, getContext());
        mainthread.start();

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder arg0) {
        if(mainthread != null) {
            mainthread.running = false;
            try {
                // Waiting here keeps the thread from drawing on a surface that is being released.
                mainthread.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag that catching the exception cleared.
                Thread.currentThread().interrupt();
            }
        }
    }

}
