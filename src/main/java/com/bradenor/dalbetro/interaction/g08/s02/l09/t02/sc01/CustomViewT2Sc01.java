/*
 * Plays a timed four-frame animated scene in a RelativeLayout while four voice-over tracks play
 * one after another. The constructor inflates the layout, loads bitmaps into each frame's children
 * and starts frame 1's fades directly. It then posts Runnables that switch to frame 2 at 8000 ms,
 * frame 3 at 15000 ms and frame 4 at 47000 ms after construction. Frame 3's Runnable posts four
 * more Runnables that step a ScrollView down in fixed increments. Animations are delegated to a
 * MyAnimation instance, and bitmaps and audio to ResourceUtil. The Handler and Runnables are
 * public fields so CustomViewT2Sc01ScreenListener can cancel them when the screen is destroyed.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc01;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT2Sc01 extends RelativeLayout {

    /**
     * Resource names of the voice-over tracks, played in index order by playAudio. The array is
     * static, so all instances share it, and CustomViewT2Sc01ScreenListener sets it to null on
     * destroy.
     */
    public static String[] audioFileIds = {
            "cbse_g08_s02_l09_t02_f1_vo1",
            "cbse_g08_s02_l09_t02_f1_vo2",
            "cbse_g08_s02_l09_t02_f1_vo3",
            "cbse_g08_s02_l09_t02_f1_vo4",
    };

    public LayoutInflater mInflater;
    public RelativeLayout rootContainer;
    public RelativeLayout frame1;
    public RelativeLayout frame2;
    public RelativeLayout frame3;
    public RelativeLayout frame3CHILD;
    public RelativeLayout frame4;
    /**
     * Index into audioFileIds of the track now playing; the completion listener in playAudio
     * advances it.
     */
    public int currentTrack = 0;
    public TranslateAnimation transDown;
    public boolean FRAME2;
    /**
     * Performs every fade, translate and zoom in this class; it must exist before the first
     * animation call in the constructor.
     */
    public MyAnimation animAccess;
    /**
     * Running start offset in ms for frame 1's staggered image reveals.
     */
    public int delay;
    /**
     * Delays the frame switches. Inside frame3Runnable this field is replaced twice by new Handler
     * instances, so which instance it holds depends on whether frame 3 has started.
     */
    public Handler frame2Handler;
    /**
     * Switches from frame 1 to frame 2; posted 8000 ms after construction.
     */
    public Runnable frame2Runnable;
    public ImageView FERTILISATION;
    public ImageView BotFish3;
    public ImageView NEWBORN3;
    public ImageView FEMALEFISH3;
    public ImageView MALEFISH3;
    /**
     * Switches to frame 3 and schedules the caption reveals and scroll steps; posted 15000 ms
     * after construction.
     */
    public Runnable frame3Runnable;
    /**
     * Reveals frame 4's images and captions; posted 47000 ms after construction.
     */
    public Runnable frame4Runnable;
    /**
     * Scroll steps posted from frame3Runnable. Their delays count from when that Runnable runs, so
     * A fires 15000 + 14500 = 29500 ms after construction.
     */
    public Runnable frame3ARunnable;
    public Runnable frame3BRunnable;
    public Runnable frame3CRunnable;
    public Runnable frame3DRunnable;


    /**
     * Builds the whole scene and starts it at once. Frame 1 animates immediately, later frames are
     * posted with delays counted from this call, and audio starts at the end.
     */
    public CustomViewT2Sc01(Context context) {
        super(context);
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l09_t02_sc01_main,
                null);
        // With a null parent, inflate does not apply the root's layout_ attributes from the XML,
        // so rootContainer is attached here with default params.
        this.addView(rootContainer);

        frame1 = (RelativeLayout) rootContainer.findViewById(R.id.rframe1);
        frame2 = (RelativeLayout) rootContainer.findViewById(R.id.rframe2);
        frame3 = (RelativeLayout) rootContainer.findViewById(R.id.rframe3);
        frame4 = (RelativeLayout) rootContainer.findViewById(R.id.rframe4);

        // Children 1 to 4 start transparent so the fades below can reveal them; child 0 keeps its
        // layout alpha.
        for (int i = 1; i <= 4; i++) {
            frame1.getChildAt(i).setAlpha(0.0f);
        }
        animAccess = new MyAnimation();

        // Child 4 fades in 100 ms after construction, ahead of the three images.
        animAccess.runAnimationFade(frame1.getChildAt(4), 0f, 1f, 1000, 100);
        delay = 500;
        ResourceUtil.setBackgroundCompat(frame1.getChildAt(1), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_01_01")));
        ResourceUtil.setBackgroundCompat(frame1.getChildAt(2), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_01_02")));
        ResourceUtil.setBackgroundCompat(frame1.getChildAt(3), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_01_03")));
        // Because i starts at 1, the i > 0 test always holds and delay grows by 700 on each pass.
        // Images 1, 2 and 3 therefore fade and zoom starting at 1200, 1900 and 2600 ms.
        for (int i = 1; i <= 3; i++) {
            frame1.setVisibility(View.VISIBLE);
            if (i > 0) {
                delay = delay + 700;
            }
            animAccess.runAnimationFade(frame1.getChildAt(i), 0f, 1f, 800, delay);
            animAccess.ZoomInOutAnimation(frame1.getChildAt(i), delay);

        }
        // Frame 1 starts fading out at 2600 + 5000 = 7600 ms, shortly before frame2Runnable runs
        // at 8000 ms.
        animAccess.runAnimationFade(frame1, 1f, 0f, 1000, (delay + 5000));


        ResourceUtil.setBackgroundCompat(frame2, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_01_13")));


        // Children 1 to 30 share one bitmap and children 31 to 45 share another; only 31 to 45 are
        // moved in frame2Runnable.
        for (int i = 1; i <= 30; i++) {
            ResourceUtil.setBackgroundCompat(frame2.getChildAt(i), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_01_07")));
        }
        for (int i = 31; i <= 45; i++) {
            ResourceUtil.setBackgroundCompat(frame2.getChildAt(i), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_01_06")));
        }

        frame2Handler = new Handler();
        frame2Runnable = new Runnable() {
            @Override
            public void run() {
                // Alpha is zeroed before the frame becomes visible, so the fade-in starts from
                // transparent instead of showing the frame fully opaque first.
                frame2.setAlpha(0f);
                animAccess.runAnimationFade(frame1, 1f, 0f, 1000, 1000);
                frame1.setVisibility(View.GONE);


                frame2.setVisibility(VISIBLE);
                animAccess.runAnimationFade(frame2, 0f, 1f, 800, 500);


                // Children 31 to 45 each get their own X animation with different timing and dp
                // offsets, so they do not move in lockstep.
                animAccess.runAnimationTrans(frame2.getChildAt(31), "X", 7000, 1550, ResourceUtil.getDpAsPixelX(-250), ResourceUtil.getDpAsPixelX(350));
                animAccess.runAnimationTrans(frame2.getChildAt(32), "X", 7000, 1350, ResourceUtil.getDpAsPixelX(-280), ResourceUtil.getDpAsPixelX(280));
                animAccess.runAnimationTrans(frame2.getChildAt(33), "X", 7000, 1450, ResourceUtil.getDpAsPixelX(-130), ResourceUtil.getDpAsPixelX(350));
                animAccess.runAnimationTrans(frame2.getChildAt(34), "X", 7000, 1700, ResourceUtil.getDpAsPixelX(-170), ResourceUtil.getDpAsPixelX(320));
                animAccess.runAnimationTrans(frame2.getChildAt(35), "X", 7000, 1800, ResourceUtil.getDpAsPixelX(-280), ResourceUtil.getDpAsPixelX(280));
                animAccess.runAnimationTrans(frame2.getChildAt(36), "X", 7000, 1500, ResourceUtil.getDpAsPixelX(-230), ResourceUtil.getDpAsPixelX(230));
                animAccess.runAnimationTrans(frame2.getChildAt(37), "X", 6750, 1900, ResourceUtil.getDpAsPixelX(-130), ResourceUtil.getDpAsPixelX(430));
                animAccess.runAnimationTrans(frame2.getChildAt(38), "X", 6750, 1800, ResourceUtil.getDpAsPixelX(-100), ResourceUtil.getDpAsPixelX(400));
                animAccess.runAnimationTrans(frame2.getChildAt(39), "X", 7000, 1400, ResourceUtil.getDpAsPixelX(-280), ResourceUtil.getDpAsPixelX(380));

                animAccess.runAnimationTrans(frame2.getChildAt(40), "X", 6550, 1250, ResourceUtil.getDpAsPixelX(-150), ResourceUtil.getDpAsPixelX(510));
                animAccess.runAnimationTrans(frame2.getChildAt(41), "X", 6550, 1050, ResourceUtil.getDpAsPixelX(-150), ResourceUtil.getDpAsPixelX(480));
                animAccess.runAnimationTrans(frame2.getChildAt(42), "X", 6550, 1800, ResourceUtil.getDpAsPixelX(-70), ResourceUtil.getDpAsPixelX(470));
                animAccess.runAnimationTrans(frame2.getChildAt(43), "X", 6550, 1400, ResourceUtil.getDpAsPixelX(-140), ResourceUtil.getDpAsPixelX(440));
                animAccess.runAnimationTrans(frame2.getChildAt(44), "X", 6450, 1000, ResourceUtil.getDpAsPixelX(-100), ResourceUtil.getDpAsPixelX(570));
                animAccess.runAnimationTrans(frame2.getChildAt(45), "X", 6350, 1000, ResourceUtil.getDpAsPixelX(-100), ResourceUtil.getDpAsPixelX(540));

            }
        };
        frame2Handler.postDelayed(frame2Runnable, 8000);


        // These lookups search this view's whole hierarchy, which includes the inflated
        // rootContainer.
        FERTILISATION = (ImageView) findViewById(R.id.iFERTILISATIONFAME3SC01);
        BotFish3 = (ImageView) findViewById(R.id.iBOTTOMFISH);
        NEWBORN3 = (ImageView) findViewById(R.id.iNEWBORNFRAME3sc01);
        FEMALEFISH3 = (ImageView) findViewById(R.id.ifishFEMALEFRAME3SC01);
        MALEFISH3 = (ImageView) findViewById(R.id.ifishMALEARROWframe3sc01);
        NEWBORN3.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_29"));
        FEMALEFISH3.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_26"));
        MALEFISH3.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_27"));
        BotFish3.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_41"));
        FERTILISATION.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_28"));


        frame3Runnable = new Runnable() {
            @Override
            public void run() {
                // Same order as frame 2: zero the alpha, swap visibility, then fade in.
                frame3.setAlpha(0f);
                frame2.setVisibility(GONE);
                frame3.setVisibility(VISIBLE);
                animAccess.runAnimationFade(frame3, 0f, 1f, 800, 500);
                animAccess.runAnimationFade(frame2, 1f, 0f, 1000, 1000);


                final ScrollView scrollView = (ScrollView) frame3.findViewById(R.id.scroll);
                // Stop ScrollView from scrolling manually
                scrollView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
                final TextView tfishLAYS = (TextView) findViewById(R.id.tfishLAYS);
                final TextView tMALELAYS = (TextView) findViewById(R.id.tMALELAYS);
                final TextView tNEWBORN = (TextView) findViewById(R.id.tNEWBORN);
                final TextView tfERt = (TextView) findViewById(R.id.tfERt);
                TextView tExternalFertilisation = (TextView) findViewById(R.id.tExternalFertilisation);
                // All five captions start transparent. Each one is then faded and slid in at its
                // own delay, counted from when this Runnable runs.
                tfishLAYS.setAlpha(0f);
                tMALELAYS.setAlpha(0f);
                tNEWBORN.setAlpha(0f);
                tfERt.setAlpha(0f);
                tExternalFertilisation.setAlpha(0f);
                animAccess.runAnimationFade(tfishLAYS, 0f, 1f, 1000, 3000);
                animAccess.runAnimationTrans(tfishLAYS, "X", 1000, 3000, ResourceUtil.getDpAsPixelX(725), ResourceUtil.getDpAsPixelX(700));
                // Each step animates scrollY over 1000 ms from where the previous step ended: 0 to
                // 510, 510 to 1040, 1040 to 1575, then 1575 to 2070, all passed through
                // getDpAsPixelX. The steps at 14500, 19500 and 21500 ms land 500 ms before the
                // captions at 15000, 20000 and 22000 ms.
                frame3ARunnable = new Runnable() {
                    @Override
                    public void run() {
                        // ObjectAnimator drives the ScrollView's scrollY property. The start value
                        // must match where the previous step left off, or the view jumps.
                        ObjectAnimator.ofInt(scrollView, "scrollY", new int[]{ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(510)}).setDuration(1000).start();

                    }
                };
                // Runs 14500 ms after this Runnable, which is 29500 ms after construction.
                frame2Handler.postDelayed(frame3ARunnable, 14500);
                animAccess.runAnimationFade(tMALELAYS, 0f, 1f, 1000, 15000);
                animAccess.runAnimationTrans(tMALELAYS, "X", 1000, 15000, ResourceUtil.getDpAsPixelX(725), ResourceUtil.getDpAsPixelX(700));
                frame3BRunnable = new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator.ofInt(scrollView, "scrollY", new int[]{ResourceUtil.getDpAsPixelX(510), ResourceUtil.getDpAsPixelX(1040)}).setDuration(1000).start();

                    }
                };
                frame2Handler.postDelayed(frame3BRunnable, 19500);
                animAccess.runAnimationFade(tfERt, 0f, 1f, 1000, 20000);
                animAccess.runAnimationTrans(tfERt, "X", 1000, 20000, ResourceUtil.getDpAsPixelX(725), ResourceUtil.getDpAsPixelX(700));
                // From here on, the field refers to a new Handler. frame3CRunnable is posted on
                // it, while frame4Runnable, frame3ARunnable and frame3BRunnable stay on the
                // earlier instance.
                frame2Handler = new Handler();
                frame3CRunnable = new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator.ofInt(scrollView, "scrollY", new int[]{ResourceUtil.getDpAsPixelX(1040), ResourceUtil.getDpAsPixelX(1575)}).setDuration(1000).start();
                    }
                };
                frame2Handler.postDelayed(frame3CRunnable, 21500);
                animAccess.runAnimationFade(tNEWBORN, 0f, 1f, 1000, 22000);
                animAccess.runAnimationTrans(tNEWBORN, "X", 1000, 22000, ResourceUtil.getDpAsPixelX(725), ResourceUtil.getDpAsPixelX(700));
                // A third Handler; frame3DRunnable is posted on it, and the field keeps this
                // instance from now on.
                frame2Handler = new Handler();
                frame3DRunnable = new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator.ofInt(scrollView, "scrollY", new int[]{ResourceUtil.getDpAsPixelX(1575), ResourceUtil.getDpAsPixelX(2070)}).setDuration(1000).start();

                    }
                };
                frame2Handler.postDelayed(frame3DRunnable, 23300);
                animAccess.runAnimationFade(tExternalFertilisation, 0f, 1f, 1000, 26500);
                // Unlike the other captions, this one slides along Y instead of X.
                animAccess.runAnimationTrans(tExternalFertilisation, "Y", 1000, 26500, ResourceUtil.getDpAsPixelX(2480), ResourceUtil.getDpAsPixelX(2450));


            }
        };
        // Posted on the Handler created in the constructor, 15000 ms after construction.
        frame2Handler.postDelayed(frame3Runnable, 15000);


        ResourceUtil.setBackgroundCompat(frame4.getChildAt(1), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_01_23")));
        ResourceUtil.setBackgroundCompat(frame4.getChildAt(2), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_01_24")));
        ResourceUtil.setBackgroundCompat(frame4.getChildAt(3), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_01_25")));

        // Every child of frame4 starts transparent; frame4Runnable fades in children 1 through 8.
        for (int i = 0; i < frame4.getChildCount(); i++) {
            frame4.getChildAt(i).setAlpha(0f);
        }

        frame4Runnable = new Runnable() {
            @Override
            public void run() {
                frame3.setVisibility(View.GONE);
                frame4.setVisibility(View.VISIBLE);
                // Images 1 to 3 fade and zoom at 1000, 2000 and 3000 ms. Children 4 and 5 start at
                // 500 ms, and children 6 to 8 start at 1000, 2000 and 3000 ms.
                animAccess.runAnimationFade(frame4.getChildAt(1), 0f, 1f, 1000, 1000);
                animAccess.ZoomInOutAnimation(frame4.getChildAt(1), 1000);
                animAccess.runAnimationFade(frame4.getChildAt(2), 0f, 1f, 1000, 2000);
                animAccess.ZoomInOutAnimation(frame4.getChildAt(2), 2000);
                animAccess.runAnimationFade(frame4.getChildAt(3), 0f, 1f, 1000, 3000);
                animAccess.ZoomInOutAnimation(frame4.getChildAt(3), 3000);


                animAccess.runAnimationFade(frame4.getChildAt(4), 0f, 1f, 1000, 500);
                animAccess.runAnimationTrans(frame4.getChildAt(4), "Y", 1000, 500, ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(50));
                animAccess.runAnimationFade(frame4.getChildAt(5), 0f, 1f, 1000, 500);
                animAccess.runAnimationTrans(frame4.getChildAt(5), "Y", 1000, 500, ResourceUtil.getDpAsPixelX(50), ResourceUtil.getDpAsPixelX(90));
                animAccess.runAnimationFade(frame4.getChildAt(6), 0f, 1f, 1000, 1000);
                animAccess.runAnimationTrans(frame4.getChildAt(6), "Y", 1000, 1000, ResourceUtil.getDpAsPixelX(420), ResourceUtil.getDpAsPixelX(400));
                animAccess.runAnimationFade(frame4.getChildAt(7), 0f, 1f, 1000, 2000);
                animAccess.runAnimationTrans(frame4.getChildAt(7), "Y", 1000, 2000, ResourceUtil.getDpAsPixelX(420), ResourceUtil.getDpAsPixelX(400));
                animAccess.runAnimationFade(frame4.getChildAt(8), 0f, 1f, 1000, 3000);
                animAccess.runAnimationTrans(frame4.getChildAt(8), "Y", 1000, 3000, ResourceUtil.getDpAsPixelX(420), ResourceUtil.getDpAsPixelX(400));
            }
        };
        // Runs after frame 3's last caption, which starts at 15000 + 26500 = 41500 ms. It is
        // posted on the constructor's Handler, because frame3Runnable has not yet replaced the
        // field.
        frame2Handler.postDelayed(frame4Runnable, 47000);
        // Audio starts at construction time alongside frame 1 and follows its own track
        // completions, not the Handler timeline.
        playAudio();
        ResourceUtil.forceGcAndNotify();
    }

    /**
     * Plays audioFileIds[currentTrack] and, when the track completes, plays the next one, until
     * all the tracks have played. For example, after track 3 completes, currentTrack becomes 4,
     * which is not less than the length of 4, so the chain stops.
     */
    private void playAudio() {

        MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The finished player is released before the recursive call starts the next track.
                ResourceUtil.releaseMediaPlayer();
                currentTrack++;
                if(currentTrack < audioFileIds.length)
                    playAudio();
            }
        };
        ResourceUtil.playAudio(CustomViewT2Sc01.audioFileIds[currentTrack], completionListener);
    }

    /**
     * Plays one track by index with no completion listener, so it neither advances currentTrack
     * nor chains to the next track. The index must be 0 to 3 and audioFileIds must be non-null.
     */
    public static void setAudioHandler(int i) {
        ResourceUtil.playAudio(audioFileIds[i]);
    }

    /**
     * Replays track 0, 1, 2 or 3 on request; the default branch ignores any other value instead of
     * indexing past the array.
     */
    public void playAssociatedComponents(int track) {

        switch (track) {
            case 0:
                CustomViewT2Sc01.setAudioHandler(0);
                break;
            case 1:
                CustomViewT2Sc01.setAudioHandler(1);
                break;
            case 2:
                CustomViewT2Sc01.setAudioHandler(2);
                break;

            case 3:
                CustomViewT2Sc01.setAudioHandler(3);
                break;
            default:
                break;
        }

    }

}
