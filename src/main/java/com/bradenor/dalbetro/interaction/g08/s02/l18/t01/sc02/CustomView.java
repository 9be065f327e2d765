/*
 * Builds one animated city scene that changes on a fixed timeline. The constructor inflates a
 * layout and gives its image views shared bitmap backgrounds. It hides the views that appear later
 * and starts five looping car animations. A set of delayed runnables on handlerLeft then changes
 * the picture over about fourteen seconds: thermal plants and industry fade out, windmills, solar
 * plates and trees fade in, and three cars stop. Narration is queued separately through
 * setAudioHandler. A screen-destroy listener registered with ResourceUtil clears every pending
 * step on both handlers, releases the player and drops the car animations.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l18.t01.sc02;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends RelativeLayout {

    public ImageView arrowImage, barImage, carPic, industryPic, thermalPic, treePic, windsolarPic;
    public ImageView sliderCircle1, sliderCircle2, sliderCircle3, sliderCircle4, sliderCircle5;
    public SeekBar sliderLine1, sliderLine2, sliderLine3, sliderLine4, sliderLine5;
    public ImageView solarPlate7, solarPlate8, solarPlateUp7, solarPlateUp8;

    public Context context;
    public LayoutInflater mInflater;
    public RelativeLayout rootContainer;

    public Thread workerThread = null;
    /**
     * Posts only the narration runnable. The no-argument Handler binds to the looper of the thread
     * that builds this view.
     */
    public Handler handler = new Handler();
    /**
     * The pending narration task is kept here so that a later setAudioHandler call or the destroy
     * listener can remove it before it fires.
     */
    public Runnable audioThread = null;
    public int index = 1;

    public LinearLayout cityImage;
    public RelativeLayout citySmaug;

    public ImageView windMillUpper1, windMillUpper2, windMillUpper3, windMillUpper4, windMillUpper5, windMillUpper6;
    public ImageView windMill1, windMill2, windMill3, windMill4, windMill5, windMill6;

    public ImageView solarPlate1, solarPlate2, solarPlate3, solarPlate4, solarPlate5, solarPlate6;
    public ImageView solarPlateUp4, solarPlateUp5, solarPlateUp6;

    public ImageView thermalPower1, thermalPower2, thermalPower3;

    public ImageView industry1, industry2, industry3, industry4;

    public ImageView tree1, tree2, tree3, tree4, tree5, tree6, tree7, tree8;

    /**
     * One rotation, loaded from R.anim.rotate, is shared by every upper windmill. Starting it on
     * any of them restarts its timing for all views that hold it.
     */
    public Animation rotateAnim;
    public ImageView car1, car2, car3, car4, car5;
    public TranslateAnimation car1Anim, car2Anim, car3Anim, car4Anim, car5Anim;

    /**
     * Runs the timed scene steps. The destroy listener sets it to null after clearing its queue.
     */
    public Handler handlerLeft;

    /**
     * Each drawable is decoded once and then set as the background of every view of its kind.
     */
    public Drawable sp1, sp2, spup, tp, wm, wmup, ind, t3, t2;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public CustomView(Context context) {
        super(context);

        this.context = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root means the layout_ attributes on the layout's own root element
        // are not applied. The result is then added to this view as its child.
        rootContainer=(RelativeLayout)mInflater.inflate(R.layout.cbse_g08_s02_l18_t01_sc02, null);

        this.addView(rootContainer);

        cityImage=(LinearLayout)rootContainer.findViewById(R.id.cityLandscape);
        citySmaug=(RelativeLayout)rootContainer.findViewById(R.id.cityLandscapeSmaug);
        // Both landscapes get their backgrounds. citySmaug is hidden further down and is not shown
        // again in this class.
        ResourceUtil.setBackgroundCompat(citySmaug,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_26")));
        ResourceUtil.setBackgroundCompat(cityImage,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_01")));

        sp1=new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_08"));
        sp2=new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_07"));
        spup=new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_20"));
        tp=new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_05"));
        wm=new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_21"));
        wmup=new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_04"));
        ind=new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_06"));
        t3=new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_03"));
        t2=new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_02"));

        // Queues the narration to start 800 ms from now. This runs alongside the timed steps
        // below, which count from nearly the same moment.
        setAudioHandler("cbse_g08_s02_l18_t01_f02");

        windMillUpper1=(ImageView)rootContainer.findViewById(R.id.windMillUp1);
        windMillUpper2=(ImageView)rootContainer.findViewById(R.id.windMillUp2);
        windMillUpper3=(ImageView)rootContainer.findViewById(R.id.windMillUp3);
        windMillUpper4=(ImageView)rootContainer.findViewById(R.id.windMillUp4);
        windMillUpper5=(ImageView)rootContainer.findViewById(R.id.windMillUp5);
        windMillUpper6=(ImageView)rootContainer.findViewById(R.id.windMillUp6);

        windMill1=(ImageView)rootContainer.findViewById(R.id.windMill1);
        windMill2=(ImageView)rootContainer.findViewById(R.id.windMill2);
        windMill3=(ImageView)rootContainer.findViewById(R.id.windMill3);
        windMill4=(ImageView)rootContainer.findViewById(R.id.windMill4);
        windMill5=(ImageView)rootContainer.findViewById(R.id.windMill5);
        windMill6=(ImageView)rootContainer.findViewById(R.id.windMill6);

        windMill1.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_21"));
        windMill2.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_21"));
        windMill3.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_21"));
        windMill4.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_21"));
        windMill5.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_21"));
        windMill6.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_21"));

        ResourceUtil.setBackgroundCompat(windMillUpper1,wmup);
        ResourceUtil.setBackgroundCompat(windMillUpper2,wmup);
        ResourceUtil.setBackgroundCompat(windMillUpper3,wmup);
        ResourceUtil.setBackgroundCompat(windMillUpper4,wmup);
        ResourceUtil.setBackgroundCompat(windMillUpper5,wmup);
        ResourceUtil.setBackgroundCompat(windMillUpper6,wmup);

        rotateAnim= AnimationUtils.loadAnimation(context, R.anim.rotate);

        solarPlate1=(ImageView)rootContainer.findViewById(R.id.solarPlate1);
        solarPlate2=(ImageView)rootContainer.findViewById(R.id.solarPlate2);
        solarPlate3=(ImageView)rootContainer.findViewById(R.id.solarPlate3);
        solarPlate4=(ImageView)rootContainer.findViewById(R.id.solarPlate4);
        solarPlate5=(ImageView)rootContainer.findViewById(R.id.solarPlate5);
        solarPlate6=(ImageView)rootContainer.findViewById(R.id.solarPlate6);

        // Plates 1 to 3 take sp1 and plates 4 to 6 take sp2. Only plates 4 to 6 have an upper
        // part, and all of those use spup.
        ResourceUtil.setBackgroundCompat(solarPlate1,sp1);
        ResourceUtil.setBackgroundCompat(solarPlate2,sp1);
        ResourceUtil.setBackgroundCompat(solarPlate3,sp1);
        ResourceUtil.setBackgroundCompat(solarPlate4,sp2);
        ResourceUtil.setBackgroundCompat(solarPlate5,sp2);
        ResourceUtil.setBackgroundCompat(solarPlate6,sp2);

        solarPlateUp4=(ImageView)rootContainer.findViewById(R.id.solarPlateUp4);
        solarPlateUp5=(ImageView)rootContainer.findViewById(R.id.solarPlateUp5);
        solarPlateUp6=(ImageView)rootContainer.findViewById(R.id.solarPlateUp6);

        ResourceUtil.setBackgroundCompat(solarPlateUp4,spup);
        ResourceUtil.setBackgroundCompat(solarPlateUp5,spup);
        ResourceUtil.setBackgroundCompat(solarPlateUp6,spup);

        thermalPower1=(ImageView)rootContainer.findViewById(R.id.thermalPower1);
        ResourceUtil.setBackgroundCompat(thermalPower1,tp);
        thermalPower2=(ImageView)rootContainer.findViewById(R.id.thermalPower2);
        ResourceUtil.setBackgroundCompat(thermalPower2,tp);
        thermalPower3=(ImageView)rootContainer.findViewById(R.id.thermalPower3);
        ResourceUtil.setBackgroundCompat(thermalPower3,tp);

        industry1=(ImageView)rootContainer.findViewById(R.id.industry1);
        ResourceUtil.setBackgroundCompat(industry1,ind);
        industry2=(ImageView)rootContainer.findViewById(R.id.industry2);
        ResourceUtil.setBackgroundCompat(industry2,ind);
        industry3=(ImageView)rootContainer.findViewById(R.id.industry3);
        ResourceUtil.setBackgroundCompat(industry3,ind);
        industry4=(ImageView)rootContainer.findViewById(R.id.industry4);
        ResourceUtil.setBackgroundCompat(industry4,ind);

        tree1=(ImageView)rootContainer.findViewById(R.id.tree1);
        tree2=(ImageView)rootContainer.findViewById(R.id.tree2);
        tree3=(ImageView)rootContainer.findViewById(R.id.tree3);
        tree4=(ImageView)rootContainer.findViewById(R.id.tree4);
        tree5=(ImageView)rootContainer.findViewById(R.id.tree5);
        tree6=(ImageView)rootContainer.findViewById(R.id.tree6);
        tree7=(ImageView)rootContainer.findViewById(R.id.tree7);
        tree8=(ImageView)rootContainer.findViewById(R.id.tree8);

        // Trees alternate between the two drawables: odd-numbered trees take t2 and even-numbered
        // trees take t3.
        ResourceUtil.setBackgroundCompat(tree1,t2);
        ResourceUtil.setBackgroundCompat(tree2,t3);
        ResourceUtil.setBackgroundCompat(tree3,t2);
        ResourceUtil.setBackgroundCompat(tree4,t3);
        ResourceUtil.setBackgroundCompat(tree5,t2);
        ResourceUtil.setBackgroundCompat(tree6,t3);
        ResourceUtil.setBackgroundCompat(tree7,t2);
        ResourceUtil.setBackgroundCompat(tree8,t3);

        // setAnimation only attaches the rotation to windmill 5, which stays visible from the
        // start, so it turns once the view is drawn. When the other upper windmills start the same
        // object at 9700 ms, this windmill's rotation restarts too.
        windMillUpper5.setAnimation(rotateAnim);

        // Hides everything that appears later. Index 5 of each windmill and solar set, all thermal
        // plants, all industry views, and trees 1 and 7 stay on screen from the start.
        tree8.setVisibility(View.INVISIBLE);
        tree2.setVisibility(View.INVISIBLE);
        tree3.setVisibility(View.INVISIBLE);
        tree4.setVisibility(View.INVISIBLE);
        tree5.setVisibility(View.INVISIBLE);
        tree6.setVisibility(View.INVISIBLE);

        windMillUpper1.setVisibility(View.INVISIBLE);
        windMillUpper2.setVisibility(View.INVISIBLE);
        windMillUpper3.setVisibility(View.INVISIBLE);
        windMillUpper4.setVisibility(View.INVISIBLE);
        windMillUpper6.setVisibility(View.INVISIBLE);

        windMill1.setVisibility(View.INVISIBLE);
        windMill2.setVisibility(View.INVISIBLE);
        windMill3.setVisibility(View.INVISIBLE);
        windMill4.setVisibility(View.INVISIBLE);
        windMill6.setVisibility(View.INVISIBLE);

        solarPlate1.setVisibility(View.INVISIBLE);
        solarPlate2.setVisibility(View.INVISIBLE);
        solarPlate3.setVisibility(View.INVISIBLE);
        solarPlate4.setVisibility(View.INVISIBLE);
        solarPlate6.setVisibility(View.INVISIBLE);


        solarPlateUp4.setVisibility(View.INVISIBLE);
        solarPlateUp6.setVisibility(View.INVISIBLE);


        car1=(ImageView)rootContainer.findViewById(R.id.car1);
        car2=(ImageView)rootContainer.findViewById(R.id.car2);
        car3=(ImageView)rootContainer.findViewById(R.id.car3);
        car4=(ImageView)rootContainer.findViewById(R.id.car4);
        car5=(ImageView)rootContainer.findViewById(R.id.car5);

        // Cars 1 and 5 share one image, and cars 2, 3 and 4 each have their own.
        ResourceUtil.setBackgroundCompat(car1,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_09")));
        ResourceUtil.setBackgroundCompat(car5,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_09")));
        ResourceUtil.setBackgroundCompat(car2,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_10")));
        ResourceUtil.setBackgroundCompat(car3,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_11")));
        ResourceUtil.setBackgroundCompat(car4,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_12")));
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(25000);
        alphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        alphaAnimation.setFillAfter(true);

        citySmaug.setVisibility(View.INVISIBLE);

        // Each car slides horizontally between 1000 dp and -150 dp, converted with getDpAsPixelX,
        // while Y stays at 0. Cars 1, 3 and 5 move toward -150 and cars 2 and 4 move the other
        // way. A repeat count of 1000 gives 1001 passes, so car 1 at 4000 ms runs about 4004
        // seconds. The different durations, from 3000 to 9000 ms, keep the cars out of step.
        car1Anim=new TranslateAnimation(ResourceUtil.getDpAsPixelX(1000),ResourceUtil.getDpAsPixelX(-150),0.0f ,0.0f);
        car1Anim.setRepeatCount(1000);
        car1Anim.setRepeatMode(Animation.INFINITE);
        car1Anim.setDuration(4000);
        car1Anim.setFillAfter(true);
        car1.startAnimation(car1Anim);

        car2Anim=new TranslateAnimation(ResourceUtil.getDpAsPixelX(-150),ResourceUtil.getDpAsPixelX(1000),0.0f ,0.0f);
        car2Anim.setRepeatCount(1000);
        car2Anim.setRepeatMode(Animation.INFINITE);
        car2Anim.setDuration(7000);
        car2Anim.setFillAfter(true);
        car2.startAnimation(car2Anim);

        car3Anim=new TranslateAnimation(ResourceUtil.getDpAsPixelX(1000),ResourceUtil.getDpAsPixelX(-150),0.0f ,0.0f);
        car3Anim.setRepeatCount(1000);
        car3Anim.setRepeatMode(Animation.INFINITE);
        car3Anim.setDuration(8000);
        car3Anim.setFillAfter(true);
        car3.startAnimation(car3Anim);


        car4Anim=new TranslateAnimation(ResourceUtil.getDpAsPixelX(-150),ResourceUtil.getDpAsPixelX(1000),0.0f ,0.0f);
        car4Anim.setRepeatCount(1000);
        car4Anim.setRepeatMode(Animation.INFINITE);
        car4Anim.setDuration(9000);
        car4Anim.setFillAfter(true);
        car4.startAnimation(car4Anim);

        car5Anim=new TranslateAnimation(ResourceUtil.getDpAsPixelX(1000),ResourceUtil.getDpAsPixelX(-150),0.0f ,0.0f);
        car5Anim.setRepeatCount(1000);
        car5Anim.setRepeatMode(Animation.INFINITE);
        car5Anim.setDuration(3000);
        car5Anim.setFillAfter(true);
        car5.startAnimation(car5Anim);

        // Every delay below counts from this constructor, not from the step before it. The steps
        // are not posted in time order: the 14000 ms step is posted last but runs before the 14400
        // ms step.
        handlerLeft=new Handler();
        handlerLeft.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each view is made INVISIBLE before its fade starts. A parent still draws a child
                // while it has an animation, so the view fades from 1 to 0 over 2000 ms and then
                // stays hidden instead of reappearing. Only thermal plants 1 and 3 go; plant 2
                // remains.
                AlphaAnimation animation= ViewHelper.createAlphaAnimation(1.0f,0.0f,2000);
                thermalPower3.setVisibility(INVISIBLE);
                thermalPower3.startAnimation(animation);
                thermalPower1.setVisibility(INVISIBLE);
                thermalPower1.startAnimation(animation);


            }
        },5700);

        handlerLeft.postDelayed(new Runnable() {
            @Override
            public void run() {
                // At 9100 ms the hidden windmills and solar plates are made visible and faded in
                // from 0 to 1 over 1000 ms. One AlphaAnimation object is shared, so they all fade
                // together.
                AlphaAnimation animation= ViewHelper.createAlphaAnimation(0.0f,1.0f,1000);

                windMill1.setVisibility(VISIBLE);
                windMill2.setVisibility(VISIBLE);
                windMill3.setVisibility(VISIBLE);
                windMill4.setVisibility(VISIBLE);
                windMill6.setVisibility(VISIBLE);

                solarPlate1.setVisibility(VISIBLE);
                solarPlate2.setVisibility(VISIBLE);
                solarPlate3.setVisibility(VISIBLE);
                solarPlate4.setVisibility(VISIBLE);
                solarPlate6.setVisibility(VISIBLE);
                solarPlateUp4.setVisibility(VISIBLE);
                solarPlateUp6.setVisibility(VISIBLE);
                windMillUpper1.setVisibility(VISIBLE);
                windMillUpper2.setVisibility(VISIBLE);
                windMillUpper3.setVisibility(VISIBLE);
                windMillUpper4.setVisibility(VISIBLE);
                windMillUpper6.setVisibility(VISIBLE);

                windMill1.startAnimation(animation);
                windMill2.startAnimation(animation);
                windMill3.startAnimation(animation);
                windMill4.startAnimation(animation);
                windMill6.startAnimation(animation);

                solarPlate1.startAnimation(animation);
                solarPlate2.startAnimation(animation);
                solarPlate3.startAnimation(animation);
                solarPlate4.startAnimation(animation);
                solarPlate6.startAnimation(animation);

                solarPlateUp4.startAnimation(animation);
                solarPlateUp6.startAnimation(animation);

                windMillUpper1.startAnimation(animation);
                windMillUpper2.startAnimation(animation);
                windMillUpper3.startAnimation(animation);
                windMillUpper4.startAnimation(animation);
                windMillUpper6.startAnimation(animation);
            }
        },9100);

        handlerLeft.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The rotation starts 600 ms after the fade-in step begins, on the five upper
                // windmills that were hidden at first.
                windMillUpper1.startAnimation(rotateAnim);
                windMillUpper4.startAnimation(rotateAnim);
                windMillUpper6.startAnimation(rotateAnim);
                windMillUpper2.startAnimation(rotateAnim);
                windMillUpper3.startAnimation(rotateAnim);
            }
        },9700);

        handlerLeft.postDelayed(new Runnable() {
            @Override
            public void run() {
                AlphaAnimation animation= ViewHelper.createAlphaAnimation(0.0f,1.0f,1000);

                // At 11000 ms the six hidden trees become visible and fade in together over 1000
                // ms through one shared animation.
                tree2.setVisibility(View.VISIBLE);
                tree3.setVisibility(VISIBLE);
                tree4.setVisibility(View.VISIBLE);
                tree5.setVisibility(View.VISIBLE);
                tree6.setVisibility(View.VISIBLE);
                tree8.setVisibility(VISIBLE);

                tree2.startAnimation(animation);
                tree3.startAnimation(animation);
                tree4.startAnimation(animation);
                tree5.startAnimation(animation);
                tree6.startAnimation(animation);
                tree8.startAnimation(animation);
            }
        },11000);

        handlerLeft.postDelayed(new Runnable() {
            @Override
            public void run() {
                AlphaAnimation animation= ViewHelper.createAlphaAnimation(1.0f,0.0f,1000);
                // At 14400 ms industry views 1 to 3 fade out and stay hidden, as the thermal
                // plants did. Industry 4 is left on screen.
                industry2.setVisibility(INVISIBLE);
                industry3.setVisibility(INVISIBLE);
                industry1.setVisibility(INVISIBLE);

                industry2.startAnimation(animation);
                industry3.startAnimation(animation);
                industry1.startAnimation(animation);

            }
        },14400);

        handlerLeft.postDelayed(new Runnable() {
            @Override
            public void run() {

                // onScreenDestroy sets these fields to null.
                if(car1Anim!=null)
                    car1Anim.cancel();
                if(car4Anim!=null)
                    car4Anim.cancel();
                if(car3Anim!=null)
                    car3Anim.cancel();

                // At 14000 ms only cars 1, 3 and 4 are stopped and hidden. Cars 2 and 5 keep
                // looping.
                car1.setVisibility(INVISIBLE);
                car3.setVisibility(INVISIBLE);
                car4.setVisibility(INVISIBLE);

            }
        },14000);



        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {

                // Removing the queued narration and every pending scene step stops anything still
                // waiting from running after the screen goes. The car animations are only dropped
                // from their fields here, not cancelled.
                handler.removeCallbacks(audioThread);
                if(handlerLeft!=null)
                    handlerLeft.removeCallbacksAndMessages(null);
                // handlerLeft is nulled after its queue is cleared, which matches the null check
                // above, so a second destroy call does not touch a dropped handler.
                handlerLeft=null;
                ResourceUtil.releaseMediaPlayer();

                car1Anim=null;
                car2Anim=null;
                car3Anim=null;
                car4Anim=null;
                car5Anim=null;
            }
        });
        ResourceUtil.forceGcAndNotify();

    }
    /**
     * Passes the clip name to ResourceUtil with two callbacks. The player starts as soon as it is
     * prepared and is released when playback completes.
     */
    public void playAudio(String audioPath){

        ResourceUtil.playAudio(audioPath, new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                player.start();
            }
        }, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
    }

    /**
     * Replaces any narration still waiting to play. It releases the current player through
     * ResourceUtil and removes the earlier runnable before queuing a new one. For example, two
     * calls made 300 ms apart play only the second clip, which starts 800 ms after that call.
     */
    public void setAudioHandler(final String audioName) {

        ResourceUtil.releaseMediaPlayer();
        handler.removeCallbacks(audioThread);
        audioThread = new Runnable() {

            @Override
            public void run() {
                playAudio(audioName);
            }
        };
        handler.postDelayed(audioThread, 800);
    }
}
