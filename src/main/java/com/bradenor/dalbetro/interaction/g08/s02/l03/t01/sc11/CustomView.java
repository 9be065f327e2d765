/*
 * Builds one slide of a lesson screen. It inflates a layout, gives the fibre buttons PNG
 * backgrounds, draws two small circles for a page indicator and wires three buttons to jump to
 * other screen states. The constructor then starts a timed sequence of fades and slides that also
 * queues a narration clip, with every delay measured from construction through postThreadDelayed.
 * A screen-destroy listener registered on ResourceUtil tears the view down and releases the media
 * player. ViewAnimation performs the actual animations, and ViewGenerator creates this view.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t01.sc11;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

    public Context context;
    public RelativeLayout rootContainer;
    public LayoutInflater mInflater;
    public TextView polyster, rayon, nylon, acrylic, text;
    public ImageView indicator1, indicator2;
    /**
     * Shared helper used by every fade, slide and scale step in firstAnimation.
     */
    public ViewAnimation viewAnimation;
    public Animation slidedown1;

    /**
     * Built once in the constructor and set as the backgrounds of acrylicGirl and woolBoy.
     */
    public Drawable acry, wool;

    public RelativeLayout firstView1;
    public TextView acrylicText, cheapText;
    public ImageView acrylicGirl, woolBoy;

    /**
     * Holds the runnable most recently queued by setAudioHandler; each call overwrites it.
     */
    public Runnable audioThread = null;
    public Thread workerThread = null;
    public int index = 1;
    public int touch = 0;

    @TargetApi(16)
    public CustomView(Context context) {
        super(context);

        this.context = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent, the root's layout_ attributes are not applied; addView then attaches
        // the tree with this layout's default parameters.
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l03_t01_sc11, null);
        addView(rootContainer);

        context.getResources().getDisplayMetrics();

        rayon = (TextView) rootContainer.findViewById(R.id.rayon);
        nylon = (TextView) rootContainer.findViewById(R.id.nylon);
        polyster = (TextView) rootContainer.findViewById(R.id.polyster);
        acrylic = (TextView) rootContainer.findViewById(R.id.acrylic);
        indicator1 = (ImageView) rootContainer.findViewById(R.id.indicator1);
        indicator2 = (ImageView) rootContainer.findViewById(R.id.indicator2);

        viewAnimation = new ViewAnimation();

        // Each fibre button gets a named PNG background through setBackgroundCompat. The acrylic
        // button gets one too, but unlike rayon, polyster and nylon it gets no click listener
        // below.
        ResourceUtil.setBackgroundCompat(rayon,new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_04")));
        ResourceUtil.setBackgroundCompat(nylon,new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_03")));
        ResourceUtil.setBackgroundCompat(polyster,new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_02")));
        ResourceUtil.setBackgroundCompat(acrylic,new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_01")));

        // Outlined circle for the page indicator
        Bitmap blankCD = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.t2_01_img_02);
        // The decoded drawable supplies only its pixel config; the 20x20 bitmap starts blank and
        // receives its circle from the canvas below.
        Bitmap mutableBitmap = Bitmap.createBitmap(20, 20,
                blankCD.getConfig());
        Canvas canvas = new Canvas(mutableBitmap);

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Style.STROKE);

        // A centre of (10,10) with radius 10 makes the circle span the whole 20-pixel bitmap, and
        // the STROKE style leaves only the outline.
        canvas.drawCircle(10, 10, 10, paint);

        // Filled circle for the current page
        Bitmap blankCD1 = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.t2_01_img_02);
        Bitmap mutableBitmap1 = Bitmap.createBitmap(20, 20,
                blankCD1.getConfig());
        Canvas canvas1 = new Canvas(mutableBitmap1);

        Paint paint1 = new Paint();
        paint1.setColor(Color.WHITE);
        paint1.setStyle(Style.FILL);

        canvas1.drawCircle(10, 10, 10, paint1);
        // On this slide indicator1 shows the filled circle and indicator2 the outline; sc12 swaps
        // them so that the second dot is marked there.
        indicator1.setImageBitmap(mutableBitmap1);
        indicator2.setImageBitmap(mutableBitmap);
        
        acry = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_05_04"));
        wool = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_05_03"));

        rootContainer.clearAnimation();

        firstView1 = (RelativeLayout) rootContainer.findViewById(R.id.firstView1);
        acrylicText = (TextView) rootContainer.findViewById(R.id.acrylicText);
        cheapText = (TextView) rootContainer.findViewById(R.id.cheapText);
        acrylicGirl = (ImageView) rootContainer.findViewById(R.id.acrylicGirl);
        woolBoy = (ImageView) rootContainer.findViewById(R.id.woolBoy);

        System.gc();

        ResourceUtil.setBackgroundCompat(acrylicGirl, acry);
        ResourceUtil.setBackgroundCompat(woolBoy, wool);

        // Rayon, polyster and nylon each play the click sound, then ask ResourceUtil for a screen
        // state by number: 8, 2 and 6 here, one less than the numbers sc12 uses.
        rayon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ResourceUtil.playSfxSound();
                ResourceUtil.requestStateX(8);
            }
        });
        polyster.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ResourceUtil.playSfxSound();
                ResourceUtil.requestStateX(2);
            }
        });
        nylon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ResourceUtil.playSfxSound();
                ResourceUtil.requestStateX(6);
            }
        });

        firstAnimation();

        // Teardown hook: when the screen is destroyed, the view's resources are disposed and the
        // shared media player is released.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
                slidedown1 = null;
            }
        });
        ResourceUtil.forceGcAndNotify();
    }

    /**
     * Delays count from this call. Narration is requested at 400 ms but starts at about 1200 ms,
     * because setAudioHandler adds its own 800 ms.
     */
    private void firstAnimation() {

        postThreadDelayed(new Runnable() {

            @Override
            public void run() {
                setAudioHandler("cbse_g08_s02_l03_t01_f11");
                viewAnimation.alphaanimation(firstView1, 500, 0f, 1f, 1);
            }
        }, 400);
        postThreadDelayed(new Runnable() {

            @Override
            public void run() {
                // woolBoy begins a 2500 ms fade-in at 1600 ms.
                viewAnimation.alphaanimation(woolBoy, 2500, 0f, 1f, 1);
            }
        }, 1600);
        postThreadDelayed(new Runnable() {

            @Override
            public void run() {
                // At 2400 ms woolBoy slides left by the pixel offset for -280 dp over 800 ms, and
                // fill-after keeps it drawn there. Starting this animation replaces the fade begun
                // at 1600 ms, which has then run only 800 of its 2500 ms.
                viewAnimation.leftanimation(woolBoy, 0f, ResourceUtil.getDpAsPixelX(-280), 0f, 0f, 800);
                viewAnimation.alphaanimation(acrylicGirl, 2500, 0f, 1f, 1);
            }
        }, 2400);
        postThreadDelayed(new Runnable() {

            @Override
            public void run() {
                // At 11800 ms acrylicText slides in over one second, from the offset for 200 dp to
                // its layout position.
                viewAnimation.leftanimation(acrylicText, ResourceUtil.getDpAsPixelX(200), 0f, 0f, 0f, 1000);

            }
        }, 11800);
        postThreadDelayed(new Runnable() {

            @Override
            public void run() {
                // At 12800 ms, just as the acrylicText slide ends, cheapText grows vertically into
                // view.
                viewAnimation.scaleAnim(cheapText, 1);

            }
        }, 12800);

        index = 1;
    }

    /**
     * Gives the clip name to ResourceUtil.playAudio with two listeners: one starts the player once
     * it is prepared, the other releases it when the clip ends.
     */
    public void playAudio(String audioName) {
        ResourceUtil.playAudio(audioName, new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        }, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }

    /**
     * Calls ResourceUtil.releaseMediaPlayer at once, then queues playAudio 800 ms later. audioName
     * is final because the runnable captures it.
     */
    public void setAudioHandler(final String audioName) {

        ResourceUtil.releaseMediaPlayer();
        audioThread = new Runnable() {

            @Override
            public void run() {

                playAudio(audioName);

            }

        };
        postThreadDelayed(audioThread, 800);
    }
}
