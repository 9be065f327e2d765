/*
 * Builds one scripted screen: it inflates a layout holding an earth image, four picture images and
 * eight caption labels, and gives each picture a bitmap background. It then plays a fixed timeline
 * of entrance and emphasis animations alongside a delayed narration clip. earthLayout posts every
 * timeline step on handlerLeft, at a delay measured from its own call. setAudioHandler posts the
 * narration on handler. Both handlers and the audioThread field are the state that the
 * screen-destroy listener later clears. The constructor looks up every view before earthLayout
 * runs, because each posted step dereferences those fields.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l18.t01.sc10;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends RelativeLayout {
    public Context context;
    public LayoutInflater mInflater;
    public RelativeLayout rootContainer;
    /**
     * Picture views; each gets a PNG background in the constructor and is later revealed by one
     * timeline step.
     */
    public ImageView earth,fish, glacier, rainfall, thermometer;
    public RelativeLayout earthLayout;
    /**
     * Two caption labels per picture; each pair slides in just before its picture and later moves
     * sideways together while that picture grows.
     */
    public TextView fishText1, fishText2, glacierText1, glacierText2, rainfallText1, rainfallText2, thermometerText1, thermometerText2;
    /**
     * handler is created with the view and carries only the narration step; handlerLeft is created
     * in earthLayout and carries the animation timeline, so the two can be cancelled separately. A
     * no-argument Handler binds to the looper of the thread that creates it, and the view-touching
     * runnables run on that thread.
     */
    public Handler handler = new Handler(), handlerLeft;
    /**
     * The latest narration runnable, kept so that a later setAudioHandler call or the destroy
     * listener can remove it before it fires.
     */
    public Runnable audioThread = null;
    
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public CustomView(Context context) {
        super(context);
        
        this.context = context;
        
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the root's XML layout attributes are not applied; addView
        // then attaches it with this layout's default params.
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l18_t01_sc09, null);
        addView(rootContainer);
        
        earth = (ImageView) rootContainer.findViewById(R.id.earth);
        fish = (ImageView) rootContainer.findViewById(R.id.fish);
        glacier = (ImageView) rootContainer.findViewById(R.id.glacier);
        rainfall = (ImageView) rootContainer.findViewById(R.id.rainfall);
        thermometer = (ImageView) rootContainer.findViewById(R.id.thermometer);
        
        fishText1 = (TextView) rootContainer.findViewById(R.id.fishText1);
        glacierText1 = (TextView) rootContainer.findViewById(R.id.glacierText1);
        rainfallText1 = (TextView) rootContainer.findViewById(R.id.rainfallText1);
        thermometerText1 = (TextView) rootContainer.findViewById(R.id.thermometerText1);
        
        fishText2 = (TextView) rootContainer.findViewById(R.id.fishText2);
        glacierText2 = (TextView) rootContainer.findViewById(R.id.glacierText2);
        rainfallText2 = (TextView) rootContainer.findViewById(R.id.rainfallText2);
        thermometerText2 = (TextView) rootContainer.findViewById(R.id.thermometerText2);
        
        // parentLayout is shown as a whole by the first timeline step, 500 ms after earthLayout
        // runs.
        earthLayout = (RelativeLayout) rootContainer.findViewById(R.id.parentLayout);
        
        // Each picture's artwork is a PNG loaded by name through ResourceUtil, wrapped with this
        // view's resources so the drawable takes the screen density.
        ResourceUtil.setBackgroundCompat(earth, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_09_01")));
        ResourceUtil.setBackgroundCompat(fish, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_09_02")));
        ResourceUtil.setBackgroundCompat(glacier, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_09_03")));
        ResourceUtil.setBackgroundCompat(rainfall, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_09_04")));
        ResourceUtil.setBackgroundCompat(thermometer, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_09_05")));
        
        // Must come after the findViewById calls above, since every runnable it posts uses those
        // fields.
        earthLayout();
        
        // On screen destroy, the pending narration and every pending timeline step are removed, so
        // none of them touches the views or starts audio after the screen is gone.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                handler.removeCallbacks(audioThread);
                // handlerLeft is null after this listener has run once, so the check lets it run
                // again without failing.
                if (handlerLeft != null) {
                    handlerLeft.removeCallbacksAndMessages(null);
                }
                handlerLeft = null;
                // Covers narration that has already begun playing, which removing the pending
                // runnable above does not stop.
                ResourceUtil.releaseMediaPlayer();
            }
        });
        
        ResourceUtil.forceGcAndNotify();
    }
    
    /**
     * Every delay counts from this call, not from the previous step, and steps fire in order of
     * delay rather than posting order. Most entrances start 400 ms apart and last 300 ms, so each
     * finishes before the next begins; the glacier image at 5400 ms is the exception, starting 100
     * ms after its second label.
     */
    public void earthLayout() {
        
        // Narration starts 800 ms after this call, between the container appearing at 500 ms and
        // the earth at 900 ms.
        setAudioHandler("cbse_g08_s02_l18_t01_f09");
        
        // A new handler for each call; the destroy listener removes everything queued on it.
        handlerLeft = new Handler();
        handlerLeft.postDelayed(new Runnable() {
            @Override
            public void run() {
                earthLayout.setVisibility(VISIBLE);
            }
        }, 500);
        
        handlerLeft.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The earth starts at 1.5 times its size and shrinks to normal around its centre,
                // because both pivots are half of the view's own width and height.
                ScaleAnimation scale = new ScaleAnimation(1.5f, 1, 1.5f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                ViewHelper.setScaleAnimationDuration(scale, 300);
                // Made visible in the same step its animation starts, so it first appears already
                // enlarged.
                earth.setVisibility(VISIBLE);
                earth.startAnimation(scale);
            }
        }, 900);
        
        handlerLeft.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Offsets are in pixels: the label starts 100 px left of its laid-out position and
                // eases back to it over 300 ms.
                TranslateAnimation trans = new TranslateAnimation(-100, 0, 0, 0);
                trans.setDuration(300);
                trans.setInterpolator(new AccelerateDecelerateInterpolator());
                
                thermometerText1.setVisibility(VISIBLE);
                thermometerText1.startAnimation(trans);
            }
        }, 1300);
        
        handlerLeft.postDelayed(new Runnable() {
            @Override
            public void run() {
                TranslateAnimation trans = new TranslateAnimation(-100, 0, 0, 0);
                trans.setDuration(300);
                trans.setInterpolator(new AccelerateDecelerateInterpolator());
                
                thermometerText2.setVisibility(VISIBLE);
                thermometerText2.startAnimation(trans);
            }
        }, 1700);
        
        handlerLeft.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The picture drops in from 100 px above (y offset -100), while its labels came in
                // sideways.
                TranslateAnimation trans = new TranslateAnimation(0, 0, -100, 0);
                trans.setDuration(300);
                trans.setInterpolator(new AccelerateDecelerateInterpolator());
                
                thermometer.setVisibility(VISIBLE);
                thermometer.startAnimation(trans);
            }
        }, 2100);
        
        handlerLeft.postDelayed(new Runnable() {
            @Override
            public void run() {
                TranslateAnimation trans = new TranslateAnimation(-100, 0, 0, 0);
                trans.setDuration(300);
                trans.setInterpolator(new AccelerateDecelerateInterpolator());
                
                fishText1.setVisibility(VISIBLE);
                fishText1.startAnimation(trans);
            }
        }, 2500);
        
        handlerLeft.postDelayed(new Runnable() {
            @Override
            public void run() {
                TranslateAnimation trans = new TranslateAnimation(-100, 0, 0, 0);
                trans.setDuration(300);
                trans.setInterpolator(new AccelerateDecelerateInterpolator());
                
                fishText2.setVisibility(VISIBLE);
                fishText2.startAnimation(trans);
            }
        }, 2900);
        
        handlerLeft.postDelayed(new Runnable() {
            @Override
            public void run() {
                TranslateAnimation trans = new TranslateAnimation(0, 0, -100, 0);
                trans.setDuration(300);
                trans.setInterpolator(new AccelerateDecelerateInterpolator());
                
                fish.setVisibility(VISIBLE);
                fish.startAnimation(trans);
            }
        }, 3300);
        
        handlerLeft.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Rainfall labels enter from 100 px to the right, the opposite side from the
                // thermometer and fish labels.
                TranslateAnimation trans = new TranslateAnimation(100, 0, 0, 0);
                trans.setDuration(300);
                trans.setInterpolator(new AccelerateDecelerateInterpolator());
                
                rainfallText1.setVisibility(VISIBLE);
                rainfallText1.startAnimation(trans);
            }
        }, 3700);
        
        handlerLeft.postDelayed(new Runnable() {
            @Override
            public void run() {
                TranslateAnimation trans = new TranslateAnimation(100, 0, 0, 0);
                trans.setInterpolator(new AccelerateDecelerateInterpolator());
                trans.setDuration(300);
                
                rainfallText2.setVisibility(VISIBLE);
                rainfallText2.startAnimation(trans);
            }
        }, 4100);
        
        handlerLeft.postDelayed(new Runnable() {
            @Override
            public void run() {
                TranslateAnimation trans = new TranslateAnimation(0, 0, -100, 0);
                trans.setInterpolator(new AccelerateDecelerateInterpolator());
                trans.setDuration(300);
                
                rainfall.setVisibility(VISIBLE);
                rainfall.startAnimation(trans);
            }
        }, 4500);
        
        handlerLeft.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Glacier labels also enter from the right, like the rainfall labels.
                TranslateAnimation trans = new TranslateAnimation(100, 0, 0, 0);
                trans.setInterpolator(new AccelerateDecelerateInterpolator());
                trans.setDuration(300);
                
                glacierText1.setVisibility(VISIBLE);
                glacierText1.startAnimation(trans);

            }
        }, 4900);
        
        handlerLeft.postDelayed(new Runnable() {
            @Override
            public void run() {
                TranslateAnimation trans = new TranslateAnimation(100, 0, 0, 0);
                trans.setInterpolator(new AccelerateDecelerateInterpolator());
                trans.setDuration(300);
                
                glacierText2.setVisibility(VISIBLE);
                glacierText2.startAnimation(trans);
            }
        }, 5300);
        
        handlerLeft.postDelayed(new Runnable() {
            @Override
            public void run() {
                TranslateAnimation trans = new TranslateAnimation(0, 0, -100, 0);
                trans.setInterpolator(new AccelerateDecelerateInterpolator());
                trans.setDuration(300);
                
                // Fires at 5400 ms, 100 ms after its second label, which is sooner than the usual
                // 400 ms gap.
                glacier.setVisibility(VISIBLE);
                glacier.startAnimation(trans);
            }
        }, 5400);
        
        handlerLeft.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Emphasis for the thermometer: the picture grows to 1.2 times around its centre
                // while both labels move 100 px left over 800 ms.
                TranslateAnimation trans = new TranslateAnimation(0, -100, 0, 0);
                ScaleAnimation scale = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                
                trans.setInterpolator(new AccelerateDecelerateInterpolator());
                scale.setInterpolator(new AccelerateDecelerateInterpolator());
                
                scale.setDuration(800);
                trans.setDuration(800);
                
                // No fill-after is set, so each view would snap back to its start state when this
                // ends. The return step at 8600 + 800 = 9400 ms starts from the same 1.2 scale and
                // -100 offset, which hides the jump.
                thermometer.startAnimation(scale);
                // One animation object drives both labels, so they share timing and move in step.
                thermometerText1.startAnimation(trans);
                thermometerText2.startAnimation(trans);
            }
        }, 8600);
        
        handlerLeft.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Return half: the labels ease from 100 px left back home and the picture from 1.2
                // back to 1, in 400 ms, half the outward time.
                TranslateAnimation trans = new TranslateAnimation(-100, 0, 0, 0);
                ScaleAnimation scale = new ScaleAnimation(1.2f, 1f, 1.2f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                
                trans.setInterpolator(new AccelerateDecelerateInterpolator());
                scale.setInterpolator(new AccelerateDecelerateInterpolator());
                
                scale.setDuration(400);
                trans.setDuration(400);
                
                thermometer.startAnimation(scale);
                thermometerText1.startAnimation(trans);
                thermometerText2.startAnimation(trans);
            }
        }, 9400);
        
        handlerLeft.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Fish labels move only 50 px left, half the thermometer distance; the return at
                // 10500 + 800 = 11300 ms starts from that same -50.
                TranslateAnimation trans = new TranslateAnimation(0, -50, 0, 0);
                ScaleAnimation scale = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                
                trans.setInterpolator(new AccelerateDecelerateInterpolator());
                scale.setInterpolator(new AccelerateDecelerateInterpolator());
                
                scale.setDuration(800);
                trans.setDuration(800);
                
                fish.startAnimation(scale);
                fishText1.startAnimation(trans);
                fishText2.startAnimation(trans);
            }
        }, 10500);
        
        handlerLeft.postDelayed(new Runnable() {
            @Override
            public void run() {
                TranslateAnimation trans = new TranslateAnimation(-50, 0, 0, 0);
                ScaleAnimation scale = new ScaleAnimation(1.2f, 1f, 1.2f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                
                trans.setInterpolator(new AccelerateDecelerateInterpolator());
                scale.setInterpolator(new AccelerateDecelerateInterpolator());
                
                scale.setDuration(400);
                trans.setDuration(400);
                
                fish.startAnimation(scale);
                fishText1.startAnimation(trans);
                fishText2.startAnimation(trans);
            }
        }, 11300);
        
        handlerLeft.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Rainfall labels move 100 px to the right, the side they entered from; the return
                // starts at 13000 + 800 = 13800 ms.
                TranslateAnimation trans = new TranslateAnimation(0, 100, 0, 0);
                ScaleAnimation scale = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                
                trans.setInterpolator(new AccelerateDecelerateInterpolator());
                scale.setInterpolator(new AccelerateDecelerateInterpolator());
                
                scale.setDuration(800);
                trans.setDuration(800);
                
                rainfall.startAnimation(scale);
                rainfallText1.startAnimation(trans);
                rainfallText2.startAnimation(trans);
            }
        }, 13000);
        
        handlerLeft.postDelayed(new Runnable() {
            @Override
            public void run() {
                TranslateAnimation trans = new TranslateAnimation(100, 0, 0, 0);
                ScaleAnimation scale = new ScaleAnimation(1.2f, 1f, 1.2f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                
                trans.setInterpolator(new AccelerateDecelerateInterpolator());
                scale.setInterpolator(new AccelerateDecelerateInterpolator());
                
                scale.setDuration(400);
                trans.setDuration(400);
                
                rainfall.startAnimation(scale);
                rainfallText1.startAnimation(trans);
                rainfallText2.startAnimation(trans);
            }
        }, 13800);
        		
        // Posted here but fires at 7000 ms, so the glacier is the first picture emphasised after
        // the last entrance at 5400 ms.
        handlerLeft.postDelayed(new Runnable() {
            @Override
            public void run() {
                TranslateAnimation trans = new TranslateAnimation(0, 100, 0, 0);
                ScaleAnimation scale = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                
                trans.setInterpolator(new AccelerateDecelerateInterpolator());
                scale.setInterpolator(new AccelerateDecelerateInterpolator());
                
                scale.setDuration(800);
                trans.setDuration(800);
                
                glacier.startAnimation(scale);
                glacierText1.startAnimation(trans);
                glacierText2.startAnimation(trans);
            }
        }, 7000);
        
        // 7000 + 800 = 7800, so this return begins exactly where the outward glacier animation
        // ends.
        handlerLeft.postDelayed(new Runnable() {
            @Override
            public void run() {
                TranslateAnimation trans = new TranslateAnimation(100, 0, 0, 0);
                ScaleAnimation scale = new ScaleAnimation(1.2f, 1f, 1.2f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                
                trans.setInterpolator(new AccelerateDecelerateInterpolator());
                scale.setInterpolator(new AccelerateDecelerateInterpolator());
                
                scale.setDuration(400);
                trans.setDuration(400);
                
                glacier.startAnimation(scale);
                glacierText1.startAnimation(trans);
                glacierText2.startAnimation(trans);
            }
        }, 7800);
    }
    
    /**
     * Starts playback once the player is prepared and releases it when the clip ends; uri is the
     * name captured by setAudioHandler.
     */
    public void playAudio(String uri) {
        ResourceUtil.playAudio(uri, new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        }, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Released after a full playback, so a finished clip holds no player resources.
                mp.release();
            }
        });
    }
    
    /**
     * Replaces any queued narration with uri: it releases the current player, removes the earlier
     * runnable and posts a new one to play after 800 ms. uri is final because the anonymous
     * runnable captures it.
     */
    public void setAudioHandler(final String uri) {
        ResourceUtil.releaseMediaPlayer();
        
        // Removing the previous runnable before overwriting audioThread keeps two clips from
        // starting when this is called twice within 800 ms.
        handler.removeCallbacks(audioThread);
        audioThread = new Runnable() {
            @Override
            public void run() {
                playAudio(uri);
            }
        };
        
        handler.postDelayed(audioThread, 800);
    }
}
