/*
 * Builds the slide that follows sc11. It has the same fibre buttons and indicator dots, but the
 * dots are swapped and the buttons map to states 9, 3 and 7. Its timeline brings in two circles
 * with captions and a middle text, then slides the circles past each other while hiding those
 * texts. A second narration clip follows, and the timeline ends by fading in acrylic2 and four
 * more lines one after another. All steps are queued with postThreadDelayed from construction, and
 * a destroy listener on ResourceUtil disposes the view and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t01.sc12;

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
    /**
     * popularText1 to popularText4 fade in, in that order, at the end of secAnimation.
     */
    public TextView polyster, rayon, nylon, acrylic, text, popularText3, popularText1,
            popularText2, popularText4;
    public ImageView indicator1, indicator2;
    public ViewAnimation viewAnimation;
    public Animation slidedown1;

    /**
     * Built once in the constructor and used as the backgrounds of acrylicCircle and woolenCircle.
     */
    public Drawable acryCircle, woolCircle;

    public RelativeLayout firstView2;
    public TextView acrylic1, acrylic2, woollen, middleText1, middleText2;
    public ImageView acrylicCircle, woolenCircle;

    /**
     * Holds the runnable most recently queued by setAudioHandler; the second narration request
     * overwrites the first.
     */
    public Runnable audioThread = null;
    public Thread workerThread = null;
    public int index = 1, counter;
    public int touch = 0;

    @TargetApi(16)
    public CustomView(Context context) {
        super(context);

        this.context = context;

        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without a parent, so its root takes this view's default layout
        // parameters when addView attaches it.
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l03_t01_sc12, null);
        addView(rootContainer);

        context.getResources().getDisplayMetrics();
        rayon = (TextView) rootContainer.findViewById(R.id.rayon);
        nylon = (TextView) rootContainer.findViewById(R.id.nylon);
        polyster = (TextView) rootContainer.findViewById(R.id.polyster);
        acrylic = (TextView) rootContainer.findViewById(R.id.acrylic);
        indicator1 = (ImageView) rootContainer.findViewById(R.id.indicator1);
        indicator2 = (ImageView) rootContainer.findViewById(R.id.indicator2);
        popularText1 = (TextView) rootContainer.findViewById(R.id.popularText1);
        popularText2 = (TextView) rootContainer.findViewById(R.id.popularText2);
        popularText3 = (TextView) rootContainer.findViewById(R.id.popularText3);
        popularText4 = (TextView) rootContainer.findViewById(R.id.popularText4);

        viewAnimation = new ViewAnimation();

        // Each fibre button gets a named PNG background, as in sc11; acrylic again gets no click
        // listener.
        ResourceUtil.setBackgroundCompat(rayon,new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_04")));
        ResourceUtil.setBackgroundCompat(nylon,new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_03")));
        ResourceUtil.setBackgroundCompat(polyster,new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_02")));
        ResourceUtil.setBackgroundCompat(acrylic,new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_01")));

        // Outlined circle for the page indicator
        Bitmap blankCD = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.t2_01_img_02);
        // Only the decoded drawable's config is used; the 20x20 bitmap starts empty.
        Bitmap mutableBitmap = Bitmap.createBitmap(20, 20,
                blankCD.getConfig());
        Canvas canvas = new Canvas(mutableBitmap);

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Style.STROKE);

        // Radius 10 around (10,10) fills the 20-pixel square edge to edge, drawn as an outline
        // because of STROKE.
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
        // The outline goes to indicator1 and the filled circle to indicator2, the reverse of sc11,
        // so the second dot is marked on this slide.
        indicator1.setImageBitmap(mutableBitmap);
        indicator2.setImageBitmap(mutableBitmap1);

        rootContainer.clearAnimation();

        acryCircle = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_05_01"));
        woolCircle = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_05_02"));

        // Made VISIBLE at 1600 ms, just before its circles start sliding in.
        firstView2 = (RelativeLayout) rootContainer
                .findViewById(R.id.firstView2);
        acrylic1 = (TextView) rootContainer.findViewById(R.id.acrylic1);
        acrylic2 = (TextView) rootContainer.findViewById(R.id.acrylic2);
        woollen = (TextView) rootContainer.findViewById(R.id.woolen);
        middleText1 = (TextView) rootContainer.findViewById(R.id.midText1);
        middleText2 = (TextView) rootContainer.findViewById(R.id.midText1);
        acrylicCircle = (ImageView) rootContainer
                .findViewById(R.id.acrylicCircle);
        woolenCircle = (ImageView) rootContainer.findViewById(R.id.woolCircle);

        ResourceUtil.setBackgroundCompat(acrylicCircle, acryCircle);
        ResourceUtil.setBackgroundCompat(woolenCircle, woolCircle);

        // Each button plays the click sound, then requests a screen state: 9 for rayon, 3 for
        // polyster, 7 for nylon, each one higher than in sc11.
        rayon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ResourceUtil.playSfxSound();
                ResourceUtil.requestStateX(9);
            }
        });
        polyster.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ResourceUtil.playSfxSound();
                ResourceUtil.requestStateX(3);
            }
        });
        nylon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ResourceUtil.playSfxSound();
                ResourceUtil.requestStateX(7);
            }
        });

        secAnimation();

        // Teardown hook: when the screen goes away, the view is disposed, the media player is
        // released and slidedown1 is dropped.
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
     * The timeline has two narration clips. f12a is requested at 400 ms and plays at about 1200
     * ms; f12b is requested at 7600 ms and plays at about 8400 ms, because setAudioHandler adds
     * 800 ms to each.
     */
    private void secAnimation() {

        postThreadDelayed(new Runnable() {

            @Override
            public void run() {
                setAudioHandler("cbse_g08_s02_l03_t01_f12a");
            }
        }, 400);
        postThreadDelayed(new Runnable() {

            @Override
            public void run() {
                firstView2.setVisibility(View.VISIBLE);
                // acrylicCircle enters from the left, moving from the offset for -100 dp to 0 over
                // 600 ms. Because it ends at its layout spot, fill-after leaves no offset.
                viewAnimation.leftanimation(acrylicCircle,
                        ResourceUtil.getDpAsPixelX(-100), 0, 0, 0, 600);
            }
        }, 1600);
        postThreadDelayed(new Runnable() {

            @Override
            public void run() {
                // acrylic1 fades in at 2400 ms, 200 ms after the circle settles (1600 + 600 =
                // 2200).
                viewAnimation.alphaanimation(acrylic1, 500, 0f, 1f, 1);
            }

        }, 2400);
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                // woolenCircle mirrors the acrylic entry from the right. It settles at 3600 ms,
                // 200 ms before woollen fades in.
                viewAnimation.leftanimation(woolenCircle,
                        ResourceUtil.getDpAsPixelX(100), 0, 0, 0, 600);

            }
        }, 3000);
        postThreadDelayed(new Runnable() {

            @Override
            public void run() {
                viewAnimation.alphaanimation(woollen, 500, 0f, 1f, 1);
            }
        }, 3800);
        postThreadDelayed(new Runnable() {

            @Override
            public void run() {
                // middleText1 fades in over one second, from 4400 ms to 5400 ms.
                viewAnimation.alphaanimation(middleText1, 1000, 0f, 1f, 1);
            }
        }, 4400);
        postThreadDelayed(new Runnable() {

            @Override
            public void run() {

                // Both circles start from 0, where their entry slides ended, so neither jumps.
                // Equal and opposite 283 dp offsets carry each circle across toward the other's
                // side, and fill-after holds them there.
                viewAnimation.leftanimation(acrylicCircle, 0,
                        ResourceUtil.getDpAsPixelX(283), 0f, 0f, 600);
                viewAnimation.leftanimation(woolenCircle, 0,
                        ResourceUtil.getDpAsPixelX(-283), 0f, 0f, 600);
                // Code 2 sets each text INVISIBLE before its 800 ms fade-out. The framework still
                // draws a view while its animation runs, so each text fades and then stays hidden.
                viewAnimation.alphaanimation(middleText1, 800, 1f, 0f, 2);
                viewAnimation.alphaanimation(acrylic1, 800, 1f, 0f, 2);
                viewAnimation.alphaanimation(woollen, 800, 1f, 0f, 2);
                // The second clip is queued together with the crossing slide and plays at about
                // 8400 ms, as acrylic2 appears.
                setAudioHandler("cbse_g08_s02_l03_t01_f12b");
            }
        }, 7600);
        postThreadDelayed(new Runnable() {

            @Override
            public void run() {
                // acrylic2 fades in at 8400 ms, exactly when the fade-outs begun at 7600 ms
                // finish.
                viewAnimation.alphaanimation(acrylic2, 800, 0f, 1f, 1);
            }

        }, 8400);
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                // The four lines start 500 ms apart, which equals each fade's length, so each
                // begins as the one before it completes: 10800, 11300, 11800 and 12300 ms.
                viewAnimation.alphaanimation(popularText1, 500, 0f, 1f, 1);

            }
        }, 10800);
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                viewAnimation.alphaanimation(popularText2, 500, 0f, 1f, 1);

            }
        }, 11300);
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                viewAnimation.alphaanimation(popularText3, 500, 0f, 1f, 1);

            }
        }, 11800);
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                viewAnimation.alphaanimation(popularText4, 500, 0f, 1f, 1);

            }
        }, 12300);

    }

    /**
     * The prepared listener starts the player; the completion listener releases it once the clip
     * has played through.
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
     * ResourceUtil.releaseMediaPlayer runs at once, 800 ms before the new clip is played. The
     * second call at 7600 ms therefore does this while f12a may still be sounding.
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
