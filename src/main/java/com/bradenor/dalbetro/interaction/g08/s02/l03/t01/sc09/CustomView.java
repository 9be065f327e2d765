/*
 * Builds a timed screen: it inflates a layout, sets bitmaps on images and labels, draws two
 * indicator dots, then plays a fixed run of fades, slides and scale-ins across three panels while
 * two narration clips play. The constructor finishes every view lookup and creates the
 * ViewAnimation helper before firstAnimation queues its steps, because each queued runnable reads
 * those fields when it runs. Steps go to postThreadDelayed with offsets from 600 to 19500, and
 * those offsets, not the call order, set the sequence. Three labels start other actions on tap,
 * and the screen-destroy callback tears down views and audio.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t01.sc09;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

@SuppressLint("UseValueOf")
public class CustomView extends DisposableRelativeLayout {

    public Context context;
    public RelativeLayout firstView1, secView2;
    public LayoutInflater mInflater;
    public RelativeLayout rootContainer;
    public ViewAnimation viewAnimation;
    public RelativeLayout thirdView2;
    public TextView rayon, nylon, polyster, acrylic;
    public ImageView indicator1, indicator2;
    public ImageView umbrella, cloth;
    public TextView umbrellaText1, umbrellaText2;
    public Drawable umbrellaImg, clothsImg;
    public RelativeLayout secondView2;
    public TextView polyText;
    public Drawable polyImg, petroImg;
    public ImageView petrochemical, polyester;
    public TextView petroText;
    public TextView clothText1, clothText2, text;
    public Animation slidedown1;
    public TranslateAnimation transUp, transLeft;
    public Runnable audioThread = null;
    public Thread workerThread = null;
    public int index = 1;
    public int touch = 0;


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public CustomView(Context context) {
        super(context);
        this.context = context;

        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and then added, so every later lookup goes through
        // rootContainer.
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l03_t01_sc09, null);
        addView(rootContainer);
        // Queues the first narration clip 800 ms out.
        setAudioHandler("cbse_g08_s02_l03_t01_f09a");

        context.getResources().getDisplayMetrics();


        viewAnimation = new ViewAnimation();


        thirdView2 = (RelativeLayout) rootContainer.findViewById(R.id.thirdView2);
        rayon = (TextView) rootContainer.findViewById(R.id.rayon);
        nylon = (TextView) rootContainer.findViewById(R.id.nylon);
        polyster = (TextView) rootContainer.findViewById(R.id.polyster);
        acrylic = (TextView) rootContainer.findViewById(R.id.acrylic);
        indicator1 = (ImageView) rootContainer.findViewById(R.id.indicator1);
        indicator2 = (ImageView) rootContainer.findViewById(R.id.indicator2);
        umbrella = (ImageView) rootContainer.findViewById(R.id.umbrella);
        cloth = (ImageView) rootContainer.findViewById(R.id.cloth);
        umbrellaText1 = (TextView) rootContainer.findViewById(R.id.umbrellaText1);
        umbrellaText2 = (TextView) rootContainer.findViewById(R.id.umbrellaText2);

        clothsImg = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_04_05"));
        umbrellaImg = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_04_04"));

        polyText = (TextView) rootContainer.findViewById(R.id.polyText);
        ResourceUtil.setBackgroundCompat(umbrella, umbrellaImg);
        ResourceUtil.setBackgroundCompat(rayon,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_02_04")));
        ResourceUtil.setBackgroundCompat(nylon,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_02_03")));
        ResourceUtil.setBackgroundCompat(polyster,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_02_02")));
        ResourceUtil.setBackgroundCompat(acrylic,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_02_01")));
        ResourceUtil.setBackgroundCompat(cloth, clothsImg);

        // The two 20x20 dots are drawn in code; the decoded drawable only supplies the bitmap
        // config, and a radius-10 circle centred at (10,10) fills the bitmap edge to edge.
        Bitmap mutableBitmap = null;
        Bitmap mutableBitmap1 = null;
        Canvas canvas = null;
        Canvas canvas2 = null;
        Paint paint2 = null;
        Paint paint = null;

        // hollow white circle for the inactive indicator
        mutableBitmap = Bitmap.createBitmap(20, 20, BitmapFactory.decodeResource(
                context.getResources(), R.drawable.t2_01_img_02).getConfig());
        canvas2 = new Canvas(mutableBitmap);

        paint2 = new Paint();
        paint2.setColor(0xffffffff);
        paint2.setAntiAlias(true);
        paint2.setDither(true);
        paint2.setStyle(Paint.Style.STROKE);

        canvas2.drawCircle(10, 10, 10, paint2);

        // filled white circle for the active indicator
        mutableBitmap1 = Bitmap.createBitmap(20, 20, BitmapFactory.decodeResource(
                context.getResources(), R.drawable.t2_01_img_02).getConfig());
        canvas = new Canvas(mutableBitmap1);

        paint = new Paint();
        paint.setColor(0xffffffff);
        paint.setStyle(Paint.Style.FILL);

        canvas.drawCircle(10, 10, 10, paint);

        // The filled dot goes to indicator1 and the hollow ring to indicator2, so indicator1 shows
        // as the active one.
        indicator1.setImageBitmap(mutableBitmap1);
        indicator2.setImageBitmap(mutableBitmap);

        petroImg = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_04_02"));
        System.gc();

        polyImg = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_04_01"));


        firstView1 = (RelativeLayout) rootContainer.findViewById(R.id.firstView1);

        rootContainer.clearAnimation();
        secView2 = (RelativeLayout) rootContainer.findViewById(R.id.secondView2);
        petrochemical = (ImageView) rootContainer.findViewById(R.id.petrochemicals);
        polyester = (ImageView) rootContainer.findViewById(R.id.polyester);
        petroText = (TextView) rootContainer.findViewById(R.id.petroText);
        clothText1 = (TextView) rootContainer.findViewById(R.id.clothText1);
        clothText2 = (TextView) rootContainer.findViewById(R.id.clothText2);
        System.gc();
        ResourceUtil.setBackgroundCompat(petrochemical, petroImg);
        ResourceUtil.setBackgroundCompat(polyester, polyImg);


        // Called only after all fields the queued runnables read are set.
        firstAnimation();

        rayon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Plays the tap sound, then asks ResourceUtil for state 6; nylon does the same
                // with 4.
                ResourceUtil.playSfxSound();
                ResourceUtil.requestStateX(6);

            }
        });

        nylon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ResourceUtil.playSfxSound();
                ResourceUtil.requestStateX(4);

            }
        });

        acrylic.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Unlike the other two labels, acrylic plays no tap sound and goes through
                // ViewHelper.
                ViewHelper.resetAndShowValue(2);
            }
        });
        
        // On teardown, child content is disposed, the shared player released and the animation
        // fields dropped so nothing stays referenced after the screen goes.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
                slidedown1 = null;
                transUp = null;
                transLeft = null;
            }
        });

        ResourceUtil.forceGcAndNotify();
    }

    // ********used to play the audio********//
    public void playAudio(final String path) {
            // The clip starts only once its player is prepared, and the player releases itself
            // when playback completes, so this class keeps no reference to it.
            ResourceUtil.playAudio(path, new MediaPlayer.OnPreparedListener() {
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
     * Releases the current player before queueing and keeps the runnable in audioThread; the 10000
     * ms step repeats these steps inline for the second clip and replaces that field.
     */
    public void setAudioHandler(final String path){
        ResourceUtil.releaseMediaPlayer();
        audioThread = new Runnable() {

            @Override
            public void run() {
                playAudio(path);
            }
        };
        postThreadDelayed(audioThread, 800);
    }

    /**
     * Example: polyester and polyText fade in at 600 ms over 2400 ms, are fully shown at 3000 ms,
     * and stay 2.6 s before the 5600 ms step.
     */
    private void firstAnimation() {
        postThreadDelayed(new Runnable() {

            @Override
            public void run() {
                viewAnimation.alphaanimation(polyester, 1);
                viewAnimation.alphaanimation(polyText, 1);
            }
        }, 600);

        postThreadDelayed(new Runnable() {

            @Override
            public void run() {
                // rightanimation moves polyester 200 dp left and leftanimation moves petrochemical
                // 200 dp right, both over 1500 ms and held, while polyText fades out.
                viewAnimation.alphaanimation(polyText, 500, 1.0f, 0.0f, 2);
                viewAnimation.rightanimation(polyester, 3);
                viewAnimation.leftanimation(petrochemical, 3);
            }
        }, 5600);

        postThreadDelayed(new Runnable() {

            @Override
            public void run() {
                viewAnimation.alphaanimation(petroText, 1);

            }
        }, 6600);

        postThreadDelayed(new Runnable() {

            @Override
            public void run() {
                // INVISIBLE is set before the 600 ms fade, so the first panel stays gone once the
                // fade ends at 10000 ms, just as secView2 appears.
                viewAnimation.alphaanimation(firstView1, 600, 1.0f, 0.0f, 2);
            }
        }, 9400);

        postThreadDelayed(new Runnable() {

            @Override
            public void run() {
                // The second panel appears over only 100 ms; its narration starts 800 ms later, at
                // about 10800 ms.
                viewAnimation.alphaanimation(secView2, 100, 0.0f, 1.0f, 1);

                ResourceUtil.releaseMediaPlayer();
                audioThread = new Runnable() {

                    @Override
                    public void run() {
                        playAudio("cbse_g08_s02_l03_t01_f10a");
                    }
                };
                postThreadDelayed(audioThread, 800);

            }
        }, 10000);

        postThreadDelayed(new Runnable() {

            @Override
            public void run() {
                // cloth drops from 100 dp above into place over 1400 ms and is held there.
                viewAnimation.leftanimation(cloth, 0.0f, 0.0f,
                        ResourceUtil.getDpAsPixelX(-100), 0.0f, 1400);
            }
        }, 10200);

        postThreadDelayed(new Runnable() {

            @Override
            public void run() {
                // clothText1 rises from 80 dp below; at 15400 ms clothText2 grows down from its
                // top edge, since flag 0 picks Scale's vertical branch.
                viewAnimation.leftanimation(clothText1, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(80),
                        0.0f, 500);
            }
        }, 14900);

        postThreadDelayed(new Runnable() {

            @Override
            public void run() {
                viewAnimation.Scale(clothText2, 0, 500);
            }
        }, 15400);

        postThreadDelayed(new Runnable() {

            @Override
            public void run() {
                // cloth fades over 800 ms while both captions slide 80 dp right and fade out over
                // 700 ms.
                viewAnimation.alphaanimation(cloth, 800, 1.0f, 0.0f, 2);
                viewAnimation.animationset(clothText1, 3);
                viewAnimation.animationset(clothText2, 3);

            }
        }, 17000);

        postThreadDelayed(new Runnable() {

            @Override
            public void run() {
                // The third panel is shown first so the umbrella's slide-in from 300 dp left is
                // drawn; its captions follow at 19000 and 19500 ms.
                thirdView2.setVisibility(VISIBLE);
                viewAnimation.leftanimation(umbrella, ResourceUtil.getDpAsPixelX(-300), 0.0f, 0.0f, 0.0f,
                        500);
            }
        }, 17900);

        postThreadDelayed(new Runnable() {

            @Override
            public void run() {
                viewAnimation.leftanimation(umbrellaText1, ResourceUtil.getDpAsPixelX(100), 0.0f, 0.0f,
                        0.0f, 500);
            }
        }, 19000);

        postThreadDelayed(new Runnable() {

            @Override
            public void run() {
                viewAnimation.Scale(umbrellaText2, 0, 500);
            }
        }, 19500);
    }
}
