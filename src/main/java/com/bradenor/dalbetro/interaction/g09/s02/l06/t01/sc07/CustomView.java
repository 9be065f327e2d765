/*
 * Runs a sorting game: thirteen food drops, queued as the children of dropRelativeParent, fall one
 * at a time, and the player taps one of two fish to claim the falling drop. When the intro audio
 * finishes, taps are enabled and the first fall starts. The end of each fall runs check(), which
 * compares the head drop's text with merismetic for the first fish or permanent for the second. A
 * match raises the two-digit score and removes the drop. A miss, or a drop nobody tapped, moves
 * the drop to the back of the queue, and each miss shrinks a three-step energy bar through
 * finishGame. The next fall starts either from the fall's own end or from the tapped fish's return
 * animation, as chosen by the shared flags startFishMovement, checkEndOfGame and playBg.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l06.t01.sc07;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Handles clicks on the two fish areas and the two finish buttons. It also listens to the score
 * slide animation, whose three callbacks are empty.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener, Animation.AnimationListener {
    public RelativeLayout rootContainer;
    public ViewAnimation viewAnimation;
    public ImageView fish1, fish2;
    public RelativeLayout dropRelativeParent;
    public Vibrator vibe;
    /**
     * Holds thirteen bubble images, each animated with its own distance and timing in both the
     * constructor and reInitialize.
     */
    public ImageView image[] = new ImageView[13];
    public int imageId[] = new int[]{
            R.id.bubble11,
            R.id.bubble12,
            R.id.bubble13,
            R.id.bubble14,
            R.id.bubble15,
            R.id.bubble16,
            R.id.bubble17,
            R.id.bubble18,
            R.id.bubble19,
            R.id.bubble20,
            R.id.bubble21,
            R.id.bubble22,
            R.id.bubble23
    };

    /**
     * Index map: 0 to 12 are text1 to text13, 13 is the energy bar, 14 and 15 are the incoming and
     * outgoing score digits, 16 and 17 are the +1 labels for each fish, 18 is the final score, 19
     * is correctText and 20 is tryText.
     */
    public TextView text[] = new TextView[21];
    public int textId[] = new int[]{
            R.id.text1,
            R.id.text2,
            R.id.text3,
            R.id.text4,
            R.id.text5,
            R.id.text6,
            R.id.text7,
            R.id.text8,
            R.id.text9,
            R.id.text10,
            R.id.text11,
            R.id.text12,
            R.id.text13,
            R.id.energyLevelGreen,
            R.id.scoreVal1,
            R.id.scoreVal2,
            R.id.plusOneForFish1,
            R.id.plusOneForFish2,
            R.id.scoreText,
            R.id.correctText,
            R.id.tryText
    };

    public TextView dropText[] = new TextView[13];
    public int dropTextId[] = new int[]{
            R.id.dropText1,
            R.id.dropText2,
            R.id.dropText3,
            R.id.dropText4,
            R.id.dropText5,
            R.id.dropText6,
            R.id.dropText7,
            R.id.dropText8,
            R.id.dropText9,
            R.id.dropText10,
            R.id.dropText11,
            R.id.dropText12,
            R.id.dropText13
    };
    /**
     * Index map: 0 scoring, 1 and 2 the tappable fish areas, 3 and 4 their backgrounds, 5 the
     * game-over layout, 6 correctLayout, 7 the layout shown when every drop fell with no tap.
     */
    public RelativeLayout relative[] = new RelativeLayout[8];
    public int relativeId[] = new int[]{
            R.id.scoring,
            R.id.fish1Area,
            R.id.fish2Area,
            R.id.fish1AreaBack,
            R.id.fish2AreaBack,
            R.id.onfinish,
            R.id.correctLayout,
            R.id.onfinishWithoutPlay
    };
    /**
     * The thirteen drop containers in queue order. reInitialize re-adds them in this order, so
     * after a retry index 0 falls first.
     */
    public RelativeLayout dropRelative[] = new RelativeLayout[13];
    public int dropRelativeId[] = new int[]{
            R.id.dropLay1,
            R.id.dropLay2,
            R.id.dropLay3,
            R.id.dropLay4,
            R.id.dropLay5,
            R.id.dropLay6,
            R.id.dropLay7,
            R.id.dropLay8,
            R.id.dropLay9,
            R.id.dropLay10,
            R.id.dropLay11,
            R.id.dropLay12,
            R.id.dropLay13
    };
    /**
     * Animators built by fishmoveforfoodAnimation1 and kept as fields so reInitialize can strip
     * their listeners and stop them.
     */
    public ObjectAnimator oanim, oanim2, rotate1, rotate2;
    /**
     * Set by any fish tap and cleared only in reInitialize. While it is true, the no-play ending
     * in fishFoodAnimation cannot trigger.
     */
    public boolean fishClick;
    /**
     * oa is the current fall animation, and finishGame(3) cancels it. The two slide fields are
     * rebuilt on every score change.
     */
    public TranslateAnimation oa, slideTimeUp, slideTimeUpCopy;

    /**
     * Counts falls started, including repeat falls of drops that were sent back. The no-play
     * ending fires when it equals 13 and no fish was tapped.
     */
    public int numberofFall = 0;
    public Animation shake;
    /**
     * Drop texts that count as correct for the first fish; check() needs an exact string match.
     */
    public String[] merismetic = {"Dividing cells",
            "Thin cell wall",
            "Large nucleus",
            "Small cells",
            "Vacuole absent",
            "Dense cytoplasm",
            "Produce permanent tissues"};

    /**
     * Drop texts that count as correct for the second fish.
     */
    public String[] permanent = {
            "Small nucleus",
            "Vacuole present",
            "Thick cell wall",
            "Vary in shape and size",
            "Thin cytoplasm",
            "Do not divide continuously"
    };

    /**
     * Becomes true once the game ends. The delayed background music in fishFoodAnimation plays
     * only while it is false.
     */
    public boolean playBg;
    /**
     * Records which fish claimed the current drop. onClick sets it, and check() reads and then
     * clears it.
     */
    public boolean fish1Flag, fish2Flag;
    /**
     * Becomes true at game end. Once set, check() skips the untapped-drop handling and the fish
     * return no longer starts a new fall.
     */
    public boolean checkEndOfGame;
    public boolean fish1FlagEnable, fish2FlagEnable;
    /**
     * When true at the end of a fall, onAnimationEnd starts the next fall itself. When false, the
     * tapped fish's return animation does it instead.
     */
    public boolean startFishMovement = true;
    /**
     * Number of misses so far. It is passed straight to finishGame, which reacts to 1, 2 and 3;
     * the value 99 marks an empty queue.
     */
    public int endofLife = 0;
    public int j = 0;
    public int totalScore;
    /**
     * Labels for the score counter. animateUpTxtVw steps through them and wraps from "13" back to
     * "00".
     */
    public String[] timerTxtArray = {"00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13"};

    /**
     * Index into timerTxtArray of the score currently on show. It is advanced only by
     * animateUpTxtVw.
     */
    public int ctrTimer1 = 0;
    public int ctrTimer2;

    /**
     * Holds the match result of the current check. The scoring branch clears it 600 ms after the
     * score animation.
     */
    public boolean fishFoodText1, fishFoodText2;
    public boolean timerClick1, timerClick2;
    public RelativeLayout header;
    public RelativeLayout scroll;
    public boolean nylonFlag = false;
    public boolean steelFlag = false;
    /**
     * Time in ms between a correct check and the score animation. The drop is removed 600 ms after
     * that.
     */
    public long timedelayFish1 = 1000, timedelayFish2 = 1000;

    public CustomView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates with a null parent and then adds the result explicitly, so this view becomes
        // the layout's parent.
        rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g09_s02_l06_t01_sc19, null);
        addView(rootContainer);
        viewAnimation = new ViewAnimation(context);
        fish1 = (ImageView) findViewById(R.id.fish1);
        fish2 = (ImageView) findViewById(R.id.fish2);
        for (int i = 0; i < image.length; i++)
            image[i] = (ImageView) findViewById(imageId[i]);
        for (int i = 0; i < relative.length; i++) {
            relative[i] = (RelativeLayout) findViewById(relativeId[i]);
        }

        for (int i = 0; i < dropRelative.length; i++) {
            dropRelative[i] = (RelativeLayout) findViewById(dropRelativeId[i]);
            // Once looked up, the drop containers get ids 0 to 12, so later code reaches them
            // through the arrays or through dropRelativeParent, not through their layout ids.
            dropRelative[i].setId(i);
        }
        for (int i = 0; i < dropText.length; i++)
            dropText[i] = (TextView) findViewById(dropTextId[i]);

        for (int i = 0; i < text.length; i++) {
            text[i] = (TextView) findViewById(textId[i]);
            // Only the thirteen answer labels get the red rounded background. The energy bar,
            // score and button texts keep their own styling.
            if (i < 13) {
                text[i].setBackground(ResourceUtil.createColorStateDrawable("#af3b3b", "#af3b3b", 6f));
            }
        }
        dropRelativeParent = (RelativeLayout) findViewById(R.id.dropLayout);
        RelativeLayout score = (RelativeLayout) findViewById(R.id.score);
        score.setBackground(ResourceUtil.createRoundedDrawable("#2e3192", 6f));
        // Every bubble gets different values so the thirteen do not move in step. reInitialize
        // repeats exactly this list.
        viewAnimation.bubbleAnimation(image[0], 0f, -300f, 1900, 100);
        viewAnimation.bubbleAnimation(image[1], 0f, -200f, 1200, 100);
        viewAnimation.bubbleAnimation(image[2], 0f, -400f, 2800, 300);
        viewAnimation.bubbleAnimation(image[3], 0f, -400f, 2000, 100);
        viewAnimation.bubbleAnimation(image[4], 0f, -100f, 2000, 200);
        viewAnimation.bubbleAnimation(image[5], 0f, -500f, 2000, 100);
        viewAnimation.bubbleAnimation(image[6], 0f, -280f, 1500, 100);
        viewAnimation.bubbleAnimation(image[7], 0f, -500f, 1800, 300);
        viewAnimation.bubbleAnimation(image[8], 0f, -300f, 1800, 200);
        viewAnimation.bubbleAnimation(image[9], 0f, -540f, 2400, 300);
        viewAnimation.bubbleAnimation(image[10], 0f, -100f, 2600, 400);
        viewAnimation.bubbleAnimation(image[11], 0f, -400f, 3000, 100);
        viewAnimation.bubbleAnimation(image[12], 0f, -250f, 2600, 400);

        viewAnimation.doBlinking(fish1, 1);
        viewAnimation.doBlinking(fish2, 2);
        text[19].setBackground(ResourceUtil.createColorStateDrawable("#67b9e8", "#ffffff", 0f));
        text[20].setBackground(ResourceUtil.createColorStateDrawable("#67b9e8", "#ffffff", 0f));
        // The fish areas stay disabled until a drop has been falling for 3.2 s (see
        // fishFoodAnimation), so no tap is possible before the game starts.
        relative[1].setEnabled(false);
        relative[2].setEnabled(false);
        // When the screen is torn down, pending work is disposed and the shared media player is
        // released.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        // This intro clip's completion listener, in playAudio, is what enables taps and starts the
        // first fall.
        playAudio("cbse_g09_s02_l06_t01_sc19");
        vibe = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Shake animation run on a drop that was missed or not tapped.
        shake = AnimationUtils.loadAnimation(context, R.anim.shake);
        ResourceUtil.forceGcAndNotify();

    }

    /**
     * Lights the first fish's background for 500 ms, then the second's for another 500 ms, and
     * then clears both.
     */
    private void highlightBackground() {
        relative[3].setBackgroundColor(Color.parseColor("#65b6e7"));
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                relative[3].setBackgroundColor(0);
                relative[4].setBackgroundColor(Color.parseColor("#65b6e7"));
            }
        }, 500);
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                relative[4].setBackgroundColor(0);
            }
        }, 1000);
    }

    /**
     * The new digit in txt1 slides up from below the centre of rl while txt2, holding the old
     * digit, slides up out of view, both over l ms. For example, with rl 100 px high and txt1 20
     * px high, txt1 starts 70 px down and txt2 ends 70 px up.
     */
    public void animateTimeUp(final TextView txt1, final TextView txt2, final RelativeLayout rl,
                              int l, int counter) {
        // Must run before the slides so both views already hold their final texts when they start
        // moving.
        animateUpTxtVw(txt1, txt2, counter);
        // Translate up animation
        int a = rl.getHeight() / 2;
        float b = txt1.getHeight();

        float toYDelta1 = a + b;
        slideTimeUp = new TranslateAnimation(0, 0, toYDelta1, 0);
        slideTimeUp.setDuration(l);
        slideTimeUp.setAnimationListener(this);
        txt1.startAnimation(slideTimeUp);

        float toYDelta2 = 0 - rl.getHeight() / 2 - txt1.getHeight();
        slideTimeUpCopy = new TranslateAnimation(0, 0, 0, toYDelta2);
        slideTimeUpCopy.setDuration(l);
        txt2.startAnimation(slideTimeUpCopy);
    }

    /**
     * Puts the current digit on the outgoing copy and the next digit on the main view, then stores
     * the next index. For example, counter 3 shows "03" leaving, "04" arriving, and sets ctrTimer1
     * to 4; counter 13 wraps, showing "00" and resetting ctrTimer1 to 0.
     */
    public void animateUpTxtVw(final TextView txtVw, final TextView txtVwCopy, int counter) {
        txtVwCopy.setText(timerTxtArray[counter]);
        int blockIndex = 0;
        String strTveMnt = "";
        if (counter < timerTxtArray.length - 1) {
            blockIndex = counter + 1;
            strTveMnt = timerTxtArray[blockIndex];
        } else {
            blockIndex = 0;
            strTveMnt = timerTxtArray[blockIndex];
        }
        txtVw.setText(strTveMnt);
        ctrTimer1 = blockIndex;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Runs when a fall ends and judges the head drop against whichever fish was tapped, if any.
     * Correct drops are removed and scored; wrong or untapped drops are sent to the back of the
     * queue.
     */
    public void check() {
        if (fish1Flag == true) {
            // The falling drop is always child 0 of dropRelativeParent, and its label is that
            // container's first child.
            ViewGroup vg = (ViewGroup) dropRelativeParent.getChildAt(0);
            String drop = ((TextView) vg.getChildAt(0)).getText().toString();
            // Scans the whole list, so a match anywhere sets the flag. A drop text in neither list
            // always counts as a miss.
            for (int i = 0; i < merismetic.length; i++) {
                if (drop.equals(merismetic[i])) {
                    fishFoodText1 = true;
                }
            }
            // Correct path: after timedelayFish1 the +1 pops and the score rolls forward; 600 ms
            // later the drop leaves the queue.
            if (fishFoodText1 == true) {
                postThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        viewAnimation.scaleObject(text[16], 0f, 1f, 0f, 2f, 0f, 2f, 0.5f, 0.5f, 500, 0);
                        animateTimeUp(text[14], text[15], relative[0], 500, ctrTimer1);
                        ResourceUtil.playAudio("cbse_g09_s02_l06_positive_sfx");
                    }
                }, timedelayFish1);

                postThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dropRelativeParent.getChildAt(0);
                        // Removing child 0 advances the queue: the next drop becomes child 0 for
                        // the next fall.
                        if (dropRelativeParent.getChildAt(0) != null) {
                            dropRelativeParent.getChildAt(0).setVisibility(View.INVISIBLE);
                            dropRelativeParent.removeView(dropRelativeParent.getChildAt(0));


                        }
                        fishFoodText1 = false;
                    }
                }, timedelayFish1 + 600);
            } else if (fishFoodText1 == false) {
                // Wrong path for the first fish: after 1.4 s it gets the mirrored miss image and
                // the negative sound plays.
                postThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap fish_1 = ResourceUtil.getPngBitmap("T1a7");
                        fish1.setBackground(new BitmapDrawable(getResources(), flip(fish_1)));
                        ResourceUtil.playAudio("cbse_g09_s02_l06_negative_sfx");
                    }
                }, 1400);
                postThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dropRelativeParent.getChildAt(0).startAnimation(shake);
                        // Captured before removal so the same view can be appended again.
                        View view = dropRelativeParent.getChildAt(0);
                        if (dropRelativeParent.getChildAt(0) != null) {
                            dropRelativeParent.getChildAt(0).setVisibility(View.INVISIBLE);
                            dropRelativeParent.removeView(dropRelativeParent.getChildAt(0));
                        }
                        // Move the rejected drop to the end of the queue
                        int count = dropRelativeParent.getChildCount();
                        // Adding at the current child count appends the drop, so it falls again
                        // only after every other remaining drop.
                        dropRelativeParent.addView(view, count);
                        // Each miss costs one life. For example, a second miss calls
                        // finishGame(2), shrinking the energy bar from 0.7 to 0.3.
                        endofLife = endofLife + 1;
                        finishGame(endofLife);
                    }
                }, 2000);
            }
            fish1Flag = false;
        } else if (fish2Flag == true) {
            ViewGroup vg = (ViewGroup) dropRelativeParent.getChildAt(0);
            String drop = ((TextView) vg.getChildAt(0)).getText().toString();
            for (int j = 0; j < permanent.length; j++) {
                if (drop.equals(permanent[j])) {
                    fishFoodText2 = true;
                }
            }
            // Same scoring path as the first fish, using the second fish's +1 label and
            // timedelayFish2.
            if (fishFoodText2 == true) {
                postThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        viewAnimation.scaleObject(text[17], 0f, 1f, 0f, 2f, 0f, 2f, 0.5f, 0.5f, 500, 0);
                        animateTimeUp(text[14], text[15], relative[0], 500, ctrTimer1);
                        ResourceUtil.playAudio("cbse_g09_s02_l06_positive_sfx");
                    }
                }, timedelayFish2);

                postThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dropRelativeParent.getChildAt(0);
                        if (dropRelativeParent.getChildAt(0) != null) {
                            dropRelativeParent.getChildAt(0).setVisibility(View.INVISIBLE);
                            dropRelativeParent.removeView(dropRelativeParent.getChildAt(0));
                        }
                        fishFoodText2 = false;
                    }
                }, timedelayFish2 + 600);
            } else if (fishFoodText2 == false) {
                // Wrong path for the second fish: the miss image is used unmirrored, after 1.2 s,
                // and the drop is requeued at 1.8 s.
                postThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap fish_1 = ResourceUtil.getPngBitmap("T1a7");
                        fish2.setBackground(new BitmapDrawable(getResources(), fish_1));
                        ResourceUtil.playAudio("cbse_g09_s02_l06_negative_sfx");
                    }
                }, 1200);
                postThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dropRelativeParent.getChildAt(0).startAnimation(shake);
                        View view = dropRelativeParent.getChildAt(0);
                        if (dropRelativeParent.getChildAt(0) != null) {
                            dropRelativeParent.getChildAt(0).setVisibility(View.INVISIBLE);
                            dropRelativeParent.removeView(dropRelativeParent.getChildAt(0));
                        }
                        // Move the rejected drop to the end of the queue
                        int count = dropRelativeParent.getChildCount();
                        dropRelativeParent.addView(view, count);
                        endofLife = endofLife + 1;
                        finishGame(endofLife);
                    }
                }, 1800);

            }
            fish2Flag = false;
        } else {
            // No fish was tapped: the drop is sent to the back after a vibration, unless the game
            // has already ended.
            if (checkEndOfGame == false) {
                vibe.vibrate(800);
                String child = "child count endind " + dropRelativeParent.getChildCount();
                dropRelativeParent.getChildAt(0).startAnimation(shake);
                View vg = dropRelativeParent.getChildAt(0);
                dropRelativeParent.getChildAt(0).setVisibility(View.INVISIBLE);
                dropRelativeParent.removeView(dropRelativeParent.getChildAt(0));

                int count = dropRelativeParent.getChildCount();

                dropRelativeParent.addView(vg, count);

                // Lets onAnimationEnd in fishFoodAnimation chain the next fall, since no fish
                // animation will do it.
                startFishMovement = true;
                // The value 100 matches none of finishGame's branches, so an untapped drop costs
                // no life.
                finishGame(100);
            }
        }
    }

    public void enableTap() {
        // The scoring area is registered too, but onClick has no case for its id, so tapping it
        // does nothing.
        relative[0].setOnClickListener(this);
        relative[1].setOnClickListener(this);
        relative[2].setOnClickListener(this);
        text[19].setOnClickListener(this);
        text[20].setOnClickListener(this);

    }

    /**
     * Shrinks the energy bar one step per life lost: 1 goes from 1 to 0.7, 2 from 0.7 to 0.3, and
     * 3 from 0.3 to 0 and ends the game. 99 ends the game at once when no drops remain.
     */
    public void finishGame(int life) {
        if (life == 1) {
            viewAnimation.scaleObject(text[13], 1f, 0.7f, 500, 500);
        } else if (life == 2) {
            viewAnimation.scaleObject(text[13], 0.7f, 0.3f, 500, 500);
        } else if (life == 3) {
            viewAnimation.scaleObject(text[13], 0.3f, 0f, 500, 500);
            ResourceUtil.releaseMediaPlayer();
            // Setting checkEndOfGame and playBg here, before the delayed overlay, stops the fish
            // return from starting another fall and stops the music from restarting.
            checkEndOfGame = true;
            playBg = true;
            fish1Flag = false;
            fish2Flag = false;
            // The game-over overlay and final score appear 1 s later, after the last bar shrink
            // has had time to play.
            postThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    relative[5].setVisibility(View.VISIBLE);
                    String score = text[14].getText().toString();

                    text[18].setText(score);

                    viewAnimation.scaleObject(text[13], 0f, 1f, 500, 500);
                    startFishMovement = false;
                    if (oa != null) {
                        oa.cancel();
                    }
                }
            }, 1000);

        } else if (life == 99) {
            // Reached when fishFoodAnimation finds the queue empty, meaning every drop was
            // matched. The overlay is shown immediately.
            ResourceUtil.releaseMediaPlayer();
            playBg = true;
            checkEndOfGame = true;
            relative[5].setVisibility(View.VISIBLE);
            String score = text[14].getText().toString();

            text[18].setText(score);

            viewAnimation.scaleObject(text[13], 0f, 1f, 500, 500);
            fish1Flag = false;
            fish2Flag = false;
            startFishMovement = false;
            if (viewAnimation.fish1anim1 != null) {
                viewAnimation.fish1anim1.removeAllListeners();
                viewAnimation.fish1anim1.end();
                viewAnimation.fish1anim1.cancel();
            }
            if (viewAnimation.fish1anim1 != null) {
                viewAnimation.fish1anim2.removeAllListeners();
                viewAnimation.fish1anim2.end();
                viewAnimation.fish1anim2.cancel();
            }

        }
    }

    /**
     * Starts the next fall of the head drop, or ends the game if the queue is empty. When the fall
     * ends, it runs check() and, if startFishMovement allows, calls itself for the next drop.
     */
    public void fishFoodAnimation() {

        // Counted before the empty check, so even the call that finds no drops increments it.
        numberofFall = numberofFall + 1;
        if (dropRelativeParent.getChildCount() == 0) {
            endofLife = 99;
            finishGame(endofLife);
        } else if (dropRelativeParent.getChildCount() > 0) {
            // Background music starts 1.5 s in, but only while playBg is false, so it stays silent
            // after game end.
            postThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!playBg) {
                        ResourceUtil.playAudio("cbse_g09_s02_l06_gameBg");
                    }
                }
            }, 1500);
            // The drop falls from 400 px above its resting place over 5 s, starting after a 1 s
            // offset.
            oa = new TranslateAnimation(0, 0, -400f, 0f);
            oa.setDuration(5000);
            oa.setStartOffset(1000);
            dropRelativeParent.getChildAt(0).startAnimation(oa);
            dropRelativeParent.getChildAt(0).setVisibility(View.VISIBLE);
            oa.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // The fish become tappable 3.2 s after the fall starts. onAnimationEnd
                    // disables them again, which leaves a short window near the bottom.
                    postThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            relative[1].setEnabled(true);
                            relative[2].setEnabled(true);
                        }
                    }, 3200);
                    // Cleared here so that check() or the fish return decides who starts the next
                    // fall.
                    startFishMovement = false;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    relative[1].setEnabled(false);
                    relative[2].setEnabled(false);
                    // Stops the background music before check() plays a positive or negative
                    // sound.
                    ResourceUtil.releaseMediaPlayer();
                    check();
                    if (dropRelativeParent.getChildCount() > 0) {
                        if (startFishMovement) {
                            // When all 13 falls have gone by with no tap at all, the no-play
                            // layout is shown instead of another fall.
                            if (numberofFall == 13 && !fishClick) {
                                disposeAll();
                                String child = "child is  else" + 0 + numberofFall;
                                checkEndOfGame = true;
                                fish1Flag = false;
                                fish2Flag = false;
                                ResourceUtil.releaseMediaPlayer();
                                playBg = true;

                                relative[7].setVisibility(View.VISIBLE);

                            } else {
                                fishFoodAnimation();
                                String child1 = "child is  if" + 0 + numberofFall;
                            }
                        }
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    //fish moving animation toward food
    public void fishmoveforfoodAnimation1(View vw, int viewWidth, float Ay, float By) {
        // Swims vw horizontally by viewWidth over 1 s. After a 3.5 s pause it turns by rotationY
        // Ay to By and swims back, then turns back from By to Ay when it arrives.
        vw.clearAnimation();
        oanim = ObjectAnimator.ofFloat(vw, "translationX", 0f, viewWidth);
        oanim2 = ObjectAnimator.ofFloat(vw, "translationX", +viewWidth, 0f);
        rotate1 = ObjectAnimator.ofFloat(vw, "rotationY", Ay, By);
        rotate1.setDuration(100);
        rotate2 = ObjectAnimator.ofFloat(vw, "rotationY", By, Ay);
        rotate2.setDuration(100);
        oanim2.setDuration(1000);
        oanim.setDuration(1000);
        oanim.start();
        oanim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The 3.5 s pause covers check()'s delayed scoring or miss handling before the
                // fish images and +1 labels are reset.
                postThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap fish_2 = ResourceUtil.getPngBitmap("T1a5");
                        fish2.setBackground(new BitmapDrawable(getResources(), fish_2));
                        Bitmap fish_1 = ResourceUtil.getPngBitmap("T1a4");
                        fish1.setBackground(new BitmapDrawable(getResources(), fish_1));
                        viewAnimation.doBlinking(fish1, 1);
                        viewAnimation.doBlinking(fish2, 2);
                        // rotate1 and oanim2 start together, so the fish turns as it starts back.
                        // rotate2 runs from oanim2's end listener.
                        rotate1.start();
                        oanim2.start();
                        text[16].clearAnimation();
                        text[16].setVisibility(View.INVISIBLE);
                        text[17].clearAnimation();
                        text[17].setVisibility(View.INVISIBLE);
                        // The fish is home, so the next fall is started here rather than by the
                        // previous fall's end.
                        startFishMovement = true;
                        if (!checkEndOfGame) {
                            fishFoodAnimation();
                        }
                    }
                }, 3500);

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

        });
        oanim2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                rotate2.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Resets the game for a retry: it clears flags, stops every fish animator, restores all
     * thirteen drops in order and the score, refills the energy bar, and starts the first fall.
     */
    public void reInitialize() {
        playBg = false;
        fish1Flag = false;
        fish2Flag = false;
        checkEndOfGame = false;
        fishClick = false;

        fish1.clearAnimation();
        fish2.clearAnimation();

        if (oanim != null) {
            // Listeners are removed before end() so that ending the animators does not run their
            // end callbacks and start a stray fall.
            oanim.removeAllListeners();
            oanim.end();
            oanim.cancel();
        }
        if (oanim2 != null) {
            oanim2.removeAllListeners();
            oanim2.end();
            oanim2.cancel();
        }
        if (rotate1 != null) {
            rotate1.removeAllListeners();
            rotate1.end();
            rotate1.cancel();
        }
        if (rotate2 != null) {
            rotate2.removeAllListeners();
            rotate2.end();
            rotate2.cancel();
        }
        if (viewAnimation.fish1anim1 != null) {
            viewAnimation.fish1anim1.removeAllListeners();
            viewAnimation.fish1anim1.end();
            viewAnimation.fish1anim1.cancel();
        }
        if (viewAnimation.fish1anim2 != null) {
            viewAnimation.fish1anim2.cancel();
            viewAnimation.fish1anim2.removeAllListeners();
            viewAnimation.fish1anim2.end();
        }
        numberofFall = 0;
        for (int i = 0; i < dropRelativeParent.getChildCount(); i++) {
            dropRelativeParent.getChildAt(i).clearAnimation();
            dropRelativeParent.getChildAt(i).setVisibility(View.INVISIBLE);
            dropRelativeParent.removeViewAt(i);
        }

        for (int i = 0; i < dropRelative.length; i++) {
            dropRelative[i].setVisibility(View.INVISIBLE);
        }

        // Ensures the parent is empty before the drops are re-added, whatever order earlier misses
        // left them in.
        dropRelativeParent.removeAllViews();

        // Re-adds the drops in array order, so the queue matches the initial layout order.
        for (int i = 0; i < dropRelative.length; i++) {
            dropRelativeParent.addView(dropRelative[i]);
        }

        ctrTimer1 = 0;
        fishFoodText1 = false;
        fishFoodText2 = false;
        endofLife = 0;
        // Shows "00", which matches ctrTimer1 being reset to 0.
        text[14].setText(timerTxtArray[0]);
        startFishMovement = true;
        text[13].clearAnimation();
        // Scaling from 1 to 1 puts the energy bar back at full width after it shrank to 0.
        viewAnimation.scaleObject(text[13], 1f, 1f, 500, 500);
        text[13].setVisibility(View.VISIBLE);
        viewAnimation.bubbleAnimation(image[0], 0f, -300f, 1900, 100);
        viewAnimation.bubbleAnimation(image[1], 0f, -200f, 1200, 100);
        viewAnimation.bubbleAnimation(image[2], 0f, -400f, 2800, 300);
        viewAnimation.bubbleAnimation(image[3], 0f, -400f, 2000, 100);
        viewAnimation.bubbleAnimation(image[4], 0f, -100f, 2000, 200);
        viewAnimation.bubbleAnimation(image[5], 0f, -500f, 2000, 100);
        viewAnimation.bubbleAnimation(image[6], 0f, -280f, 1500, 100);
        viewAnimation.bubbleAnimation(image[7], 0f, -500f, 1800, 300);
        viewAnimation.bubbleAnimation(image[8], 0f, -300f, 1800, 200);
        viewAnimation.bubbleAnimation(image[9], 0f, -540f, 2400, 300);
        viewAnimation.bubbleAnimation(image[10], 0f, -100f, 2600, 400);
        viewAnimation.bubbleAnimation(image[11], 0f, -400f, 3000, 100);
        viewAnimation.bubbleAnimation(image[12], 0f, -250f, 2600, 400);
        viewAnimation.doBlinking(fish1, 1);
        viewAnimation.doBlinking(fish2, 2);
        text[19].setBackground(ResourceUtil.createColorStateDrawable("#67b9e8", "#ffffff", 0f));
        text[20].setBackground(ResourceUtil.createColorStateDrawable("#67b9e8", "#ffffff", 0f));
        relative[1].setEnabled(false);
        relative[2].setEnabled(false);
        // Starts the game straight away, with no intro audio this time.
        fishFoodAnimation();
    }

    public void playAudio(String s) {
        // Plays the clip through ResourceUtil. When it completes, taps are enabled and the first
        // fall starts, so the game cannot begin before the clip ends.
        ResourceUtil.playAudio(s, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                enableTap();
                fishFoodAnimation();
            }
        });
    }

    // Mirrors the bitmap horizontally
    public Bitmap flip(Bitmap src) {
        Bitmap dst = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dst);
        Matrix matrix = new Matrix();
        // Scaling x by -1 and then shifting by the width maps x to width minus x. For example, in
        // a 100 px bitmap a pixel at x=10 lands at x=90.
        matrix.setScale(-1, 1);
        matrix.postTranslate(src.getWidth(), 0);
        canvas.drawBitmap(src, matrix, null);
        return dst;
    }

    @Override
    public void onClick(View v) {
        View vw = null;
        switch (v.getId()) {
            case R.id.fish1Area:
                // Each tap sets flags for check() and disables both areas, so only one fish can
                // claim a drop per fall.
                disposeAll();
                ResourceUtil.playSfxSound();
                fishClick = true;
                fish1Flag = true;
                fish1FlagEnable = true;
                relative[2].setEnabled(false);
                relative[1].setEnabled(false);
                vw = fish1;
                // The first fish swims 350 dp right and the second 350 dp left, both turning 180
                // degrees about the y axis for the trip back.
                fishmoveforfoodAnimation1(vw, ResourceUtil.getDpAsPixelX(+350), 0f, 180f);
                vibe.vibrate(600);
                break;
            case R.id.fish2Area:
                disposeAll();
                vw = fish2;
                fishClick = true;
                ResourceUtil.playSfxSound();
                fish2FlagEnable = true;
                fish2Flag = true;
                relative[1].setEnabled(false);
                relative[2].setEnabled(false);
                fishmoveforfoodAnimation1(vw, ResourceUtil.getDpAsPixelX(-350), 0f, 180f);
                vibe.vibrate(600);
                break;
            case R.id.tryText:
                disposeAll();
                ResourceUtil.playSfxSound();
                // Hides the game-over overlay and restarts through reInitialize.
                relative[5].setVisibility(View.INVISIBLE);
                reInitialize();
                break;
            case R.id.correctText:
                disposeAll();
                ResourceUtil.playSfxSound();
                // Pushes the fall count past 13 so the no-play ending cannot match. Clearing
                // startFishMovement stops a finishing fall from chaining another.
                numberofFall = 14;
                startFishMovement = false;
                viewAnimation.scaleObject(relative[6], 0f, 1f, 0f, 1f, 0f, 1f, 0.5f, 0.5f, 500, 220);
                break;
        }
    }
}
