/*
 * An Android view for a breathing-count exercise. The user picks one of six activity tiles,
 * watches lung and diaphragm images pulse a set number of times beside a timer arc, and types the
 * breaths for each activity on a two-digit keypad. loadContainer finds the views and styles them,
 * but the tile, field and keypad listeners are attached only when the intro audio finishes. A tile
 * tap goes to getTotalVibrationCount, which starts a self-repeating scale animation; its end
 * callback advances the shared count field until it reaches vibrationCount. The submit button then
 * steps through butVar states to grade the six entries, show the correct counts and bring back the
 * user's entries.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l10.t02.sc05;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.logging.Handler;

/**
 * Keeps all views and quiz state in public fields. The inner listeners and animation callbacks
 * read and write these fields directly instead of passing values around, so a change to one
 * field's meaning affects several handlers.
 */
public class CustomView extends DisposableRelativeLayout {

    public RelativeLayout rootContainer;
    public Handler handler;
    public ImageView lungsimageView, diaphragmimageViewsmall, diaphragmimageViewbig, sleepingCheckImageView, exerciseCheckImageView, walkingCheckImageView, runningCheckImageView, readingCheckImageView, climbCheckImageView, fullBodyimageView;
    /**
     * Full breaths finished in the current animation chain, compared with vibrationCount in
     * scaleMyView's end callback. Handlers set it to 111 to stop the chain.
     */
    public int count = 0;
    public Context myCtx;
    public AnimatorSet animset;
    /**
     * Breaths to animate for the chosen tile, set from the same numbers as the expected answers. A
     * non-zero value tells the submit and tile handlers that a breathing chain may still be
     * running and must be stopped.
     */
    public int vibrationCount = 0;
    /**
     * Milliseconds for one half breath (one contraction or one expansion), computed in
     * getTotalVibrationCount.
     */
    public int durationtovibrate = 0;
    /**
     * Multiplied by 360 and divided by the breath count to get the breath length; also passed to
     * the time arc view so the arc and the breathing share one span.
     */
    public int timecheck = 60;
    public RelativeLayout fullbodylayout, timeLayout, timeLayoutback, keyboardLayout;
    public TextView timetextView;
    // 1: submit the user's answer, 2: show the correct answer, 3: restore the user's answer
    public int butVar = 1;
    /**
     * Set to 1 after the answer audio first plays, so later SHOW ANSWER presses do not replay it.
     */
    public int a1 = 0;
    public BitmapDrawable textViewBackImgUp, textViewBackImgDown;
    public RelativeLayout walkingImageLayout, exerciseImageLayout, runningImageLayout, readingImageLayout, sleepingImageLayout, climbImageLayout, preImageLayout;
    public TextView walkingValueTextView, exerciseValueTextView, runningValueTextView, readingValueTextView, sleepingValueTextView, climbValueTextView, preValueTextView, selectedTextView, textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textViewDel, textView0;
    /**
     * Copy of the six entries taken on the first submit, in the order walking, exercise, running,
     * reading, sleeping, climb. The butVar 3 path writes them back after showAnswer has
     * overwritten the fields.
     */
    public String[] tapText = {"", "", "", "", "", ""};
    public TextView digitText;
    public BitmapDrawable crossImg, tickImg;
    public Button submitBtn;
    /**
     * Expected breath counts. getTotalVibrationCount uses the same numbers as vibrationCount and
     * checkAnswer compares against the same values as literals, so a change here must be made in
     * all three places.
     */
    public final int corWalkingCount = 20, corExerciseCount = 35, corRunningCount = 60, corReadingCount = 15, corSleepingCount = 12, corClimbCount = 30;
    /**
     * Entries parsed by getUserAnswer, where an empty field counts as 0.
     */
    public int userWalkingCount = 0, userExerciseCount = 0, userRunningCount = 0, userReadingCount = 0, userSleepingCount = 0, userClimbCount = 0;

    /**
     * The layout is added to this view before loadContainer runs, because loadContainer's
     * findViewById calls only search this view's children.
     */
    public CustomView(Context context) {
        super(context);
        myCtx = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g07_s02_l10_t02_sc04, null);
        addView(rootContainer);
        loadContainer();

        // When the screen is destroyed, the view's resources are disposed and the shared media
        // player is released, which also stops a pending intro-audio completion callback from
        // running.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                CustomView.this.disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });

        ResourceUtil.forceGcAndNotify();
    }

    /**
     * Decodes the bitmaps, looks up every view and gives them their first backgrounds. The submit
     * listener is attached at once, while the field, keypad and tile listeners wait for the intro
     * clip to finish.
     */
    private void loadContainer() {
        crossImg = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t2_4_1"));
        tickImg = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t2_4_2"));

        textViewBackImgUp = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t2_4_11"));
        textViewBackImgDown = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t2_4_12"));

        gradientStartToEndColorForShadow(findViewById(R.id.headshwimgview), GradientDrawable.Orientation.TOP_BOTTOM);
        gradientStartToEndColorForShadow(findViewById(R.id.verticalshwimgview), GradientDrawable.Orientation.LEFT_RIGHT);

        fullBodyimageView = (ImageView) findViewById(R.id.fullBodyimageView);
        ResourceUtil.setBackgroundCompat(fullBodyimageView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t2_4_16")));

        diaphragmimageViewsmall = (ImageView) findViewById(R.id.diaphragmimageViewsmall);
        ResourceUtil.setBackgroundCompat(diaphragmimageViewsmall, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t2_4_18")));
        diaphragmimageViewbig = (ImageView) findViewById(R.id.diaphragmimageViewbig);
        ResourceUtil.setBackgroundCompat(diaphragmimageViewbig, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t2_4_19")));
        lungsimageView = (ImageView) findViewById(R.id.lungsimageView);
        ResourceUtil.setBackgroundCompat(lungsimageView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t2_4_17")));

        // No breathing chain is running yet.
        count = 0;

        timeLayoutback = (RelativeLayout) findViewById(R.id.timeLayoutback);
        // Green disc behind the timer and white disc under the time text. Each oval takes its
        // intrinsic size from the view's current width and height.
        drawCircle(timeLayoutback, Color.parseColor("#689f38"), 1, 1);
        timeLayout = (RelativeLayout) findViewById(R.id.timeLayout);
        timetextView = (TextView) findViewById(R.id.timetextView);
        drawCircle(timetextView, Color.parseColor("#FFFFFF"), 1, 1);

        walkingImageLayout = (RelativeLayout) findViewById(R.id.walkingImageLayout);
        walkingValueTextView = (TextView) findViewById(R.id.walkingValueTextView);
        // Every value field starts with the raised image. The field listener swaps in the pressed
        // image on touch down and restores the raised one on release.
        ResourceUtil.setBackgroundCompat(walkingValueTextView, textViewBackImgUp);
        walkingCheckImageView = (ImageView) findViewById(R.id.walkingCheckImageView);

        exerciseImageLayout = (RelativeLayout) findViewById(R.id.exerciseImageLayout);
        exerciseValueTextView = (TextView) findViewById(R.id.exerciseValueTextView);
        ResourceUtil.setBackgroundCompat(exerciseValueTextView, textViewBackImgUp);
        exerciseCheckImageView = (ImageView) findViewById(R.id.exerciseCheckImageView);

        runningImageLayout = (RelativeLayout) findViewById(R.id.runningImageLayout);
        runningValueTextView = (TextView) findViewById(R.id.runningValueTextView);
        ResourceUtil.setBackgroundCompat(runningValueTextView, textViewBackImgUp);
        runningCheckImageView = (ImageView) findViewById(R.id.runningCheckImageView);

        readingImageLayout = (RelativeLayout) findViewById(R.id.readingImageLayout);
        readingValueTextView = (TextView) findViewById(R.id.readingValueTextView);
        ResourceUtil.setBackgroundCompat(readingValueTextView, textViewBackImgUp);
        readingCheckImageView = (ImageView) findViewById(R.id.readingCheckImageView);

        sleepingImageLayout = (RelativeLayout) findViewById(R.id.sleepingImageLayout);
        sleepingValueTextView = (TextView) findViewById(R.id.sleepingValueTextView);
        ResourceUtil.setBackgroundCompat(sleepingValueTextView, textViewBackImgUp);
        sleepingCheckImageView = (ImageView) findViewById(R.id.sleepingCheckImageView);

        climbImageLayout = (RelativeLayout) findViewById(R.id.climbImageLayout);
        climbValueTextView = (TextView) findViewById(R.id.climbValueTextView);
        ResourceUtil.setBackgroundCompat(climbValueTextView, textViewBackImgUp);
        climbCheckImageView = (ImageView) findViewById(R.id.climbCheckImageView);

        submitBtn = (Button) findViewById(R.id.submitBtn);
        ResourceUtil.setBackgroundCompat(submitBtn, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t1_5_8")));

        // The submit button's touch handler first closes the keyboard, stops any breathing and
        // clears the tile highlight. It then acts on butVar: state 1 grades, state 2 shows the
        // answers, state 3 restores the user's entries.
        submitBtn.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // Pressed image while the finger is down; a different image replaces it on
                        // release.
                        ResourceUtil.setBackgroundCompat(submitBtn, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t2_4_10")));
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        ResourceUtil.setBackgroundCompat(submitBtn, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t2_4_9")));

                        // Closes the keyboard with the same shrink animation (id 11) used
                        // elsewhere, so it ends up INVISIBLE.
                        if (keyboardLayout.getVisibility() == VISIBLE) {
                            scaleMyView(11, keyboardLayout, 1, 0, 1, 0, 500, 0, ResourceUtil.getDpAsPixelX(200), ResourceUtil.getDpAsPixelX(247));
                        }


                        // Sets count to 111 and vibrationCount to 0, so the count < vibrationCount
                        // check in scaleMyView's end callback fails and no new half breath starts.
                        // Removing timeLayout's children takes the timer arc away.
                        if (vibrationCount != 0) {
                            vibrationCount = 0;
                            count = 111;
                            lungsimageView.animate().setListener(null);
                            lungsimageView.animate().cancel();
                            lungsimageView.clearAnimation();
                            diaphragmimageViewsmall.animate().setListener(null);
                            diaphragmimageViewsmall.animate().cancel();
                            diaphragmimageViewsmall.clearAnimation();
                            diaphragmimageViewbig.animate().setListener(null);
                            diaphragmimageViewbig.animate().cancel();
                            diaphragmimageViewbig.clearAnimation();
                            timeLayout.removeAllViews();
                        }

                        // Gives the highlighted tile back its resting colour. Clearing the
                        // reference stops the next tile touch from restoring it a second time.
                        if (preImageLayout != null) {
                            setPreImageLayout(preImageLayout);
                            preImageLayout = null;
                        }

                        if (animset != null) {
                            animset.removeAllListeners();
                            animset.end();
                            animset.cancel();
                        }

                        // First submit: snapshot the six texts, parse them into the user counts,
                        // then fall through to checkAnswer and move to state 2.
                        if (butVar == 1) {
                            tapText[0] = walkingValueTextView.getText().toString();
                            tapText[1] = exerciseValueTextView.getText().toString();
                            tapText[2] = runningValueTextView.getText().toString();
                            tapText[3] = readingValueTextView.getText().toString();
                            tapText[4] = sleepingValueTextView.getText().toString();
                            tapText[5] = climbValueTextView.getText().toString();
                            submitBtn.setText("SHOW ANSWER");
                            getUserAnswer();
                        } else if (butVar == 2) {
                            submitBtn.setText("MY ANSWER");
                            showAnswer();
                            butVar = 3;
                            if (a1 == 0) {
                                ResourceUtil.playAudio("cbse_g07_s02_l10_t2_04b");
                                a1 = 1;
                            }
                            break;
                        } else if (butVar == 3) {
                            walkingValueTextView.setText(tapText[0]);
                            exerciseValueTextView.setText(tapText[1]);
                            runningValueTextView.setText(tapText[2]);
                            readingValueTextView.setText(tapText[3]);
                            sleepingValueTextView.setText(tapText[4]);
                            climbValueTextView.setText(tapText[5]);
                            submitBtn.setText("SHOW ANSWER");

                        } else {
                            break;
                        }
                        // Reached only from states 1 and 3.
                        checkAnswer();
                        butVar = 2;
                        break;
                    }
                    default:
                        break;
                }
                return true;
            }
        });

        textView1 = (TextView) findViewById(R.id.textView1);
        textView2 = (TextView) findViewById(R.id.textView2);
        textView3 = (TextView) findViewById(R.id.textView3);
        textView4 = (TextView) findViewById(R.id.textView4);
        textView5 = (TextView) findViewById(R.id.textView5);
        textView6 = (TextView) findViewById(R.id.textView6);
        textView7 = (TextView) findViewById(R.id.textView7);
        textView8 = (TextView) findViewById(R.id.textView8);
        textView9 = (TextView) findViewById(R.id.textView9);
        textViewDel = (TextView) findViewById(R.id.textViewDel);
        textView0 = (TextView) findViewById(R.id.textView0);
        keyboardLayout = (RelativeLayout) findViewById(R.id.keyboardLayout);
        fullbodylayout = (RelativeLayout) findViewById(R.id.fullbodylayout);
        
        // The intro clip plays first. Its completion callback is the only place the field, keypad,
        // tile and body listeners are attached, so those views do nothing until the clip ends.
        ResourceUtil.playAudio("cbse_g07_s02_l10_t2_04a", new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                walkingValueTextView.setOnTouchListener(new CustomValueTextTouchListener());
                exerciseValueTextView.setOnTouchListener(new CustomValueTextTouchListener());
                runningValueTextView.setOnTouchListener(new CustomValueTextTouchListener());
                readingValueTextView.setOnTouchListener(new CustomValueTextTouchListener());
                sleepingValueTextView.setOnTouchListener(new CustomValueTextTouchListener());
                climbValueTextView.setOnTouchListener(new CustomValueTextTouchListener());

                textView1.setOnTouchListener(new CustomDiditTouchListener());
                textView2.setOnTouchListener(new CustomDiditTouchListener());
                textView3.setOnTouchListener(new CustomDiditTouchListener());
                textView4.setOnTouchListener(new CustomDiditTouchListener());
                textView5.setOnTouchListener(new CustomDiditTouchListener());
                textView6.setOnTouchListener(new CustomDiditTouchListener());
                textView7.setOnTouchListener(new CustomDiditTouchListener());
                textView8.setOnTouchListener(new CustomDiditTouchListener());
                textView9.setOnTouchListener(new CustomDiditTouchListener());
                textView0.setOnTouchListener(new CustomDiditTouchListener());
                textViewDel.setOnTouchListener(new CustomDiditTouchListener());

                walkingImageLayout.setOnTouchListener(new ActTouchListener());
                exerciseImageLayout.setOnTouchListener(new ActTouchListener());
                runningImageLayout.setOnTouchListener(new ActTouchListener());
                readingImageLayout.setOnTouchListener(new ActTouchListener());
                sleepingImageLayout.setOnTouchListener(new ActTouchListener());
                climbImageLayout.setOnTouchListener(new ActTouchListener());

                // Android calls a view's OnTouchListener only while the view is enabled, so these
                // fields ignore taps until a tile tap enables exactly one of them.
                walkingValueTextView.setEnabled(false);
                exerciseValueTextView.setEnabled(false);
                runningValueTextView.setEnabled(false);
                readingValueTextView.setEnabled(false);
                sleepingValueTextView.setEnabled(false);
                climbValueTextView.setEnabled(false);

                // A tap on the body area closes an open keyboard.
                fullbodylayout.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (keyboardLayout.getVisibility() == VISIBLE) {
                            scaleMyView(11, keyboardLayout, 1, 0, 1, 0, 500, 0, ResourceUtil.getDpAsPixelX(200), ResourceUtil.getDpAsPixelX(247));
                        }
                    }
                });
            }
        });

    }

    /**
     * A touch on a value field opens the keypad and makes that field the keypad's target.
     */
    private class CustomValueTextTouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t2_4_12")));
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t2_4_11")));

                    // Opens the keypad (id -11 has no end action) and marks it VISIBLE at once, so
                    // the next tap takes the else branch even while the grow animation is still
                    // running.
                    if (keyboardLayout.getVisibility() == INVISIBLE) {
                        scaleMyView(-11, keyboardLayout, 0, 1, 0, 1, 500, 0, ResourceUtil.getDpAsPixelX(200), ResourceUtil.getDpAsPixelX(247));
                        keyboardLayout.setVisibility(VISIBLE);
                    } else {
                        // A second tap on the same field closes the keypad. A tap on a different
                        // field leaves it open and only changes the target below.
                        if (preValueTextView == v) {
                            scaleMyView(11, keyboardLayout, 1, 0, 1, 0, 500, 0, ResourceUtil.getDpAsPixelX(200), ResourceUtil.getDpAsPixelX(247));
                        }
                    }
                    preValueTextView = (TextView) v;
                    selectedTextView = (TextView) v;
                    break;
                }
                default:
                    break;
            }
            return true;
        }
    }

    /**
     * A touch on a keypad key either deletes the last character of the selected field or appends
     * the key's text, then checks whether submit can be enabled.
     */
    private class CustomDiditTouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t2_4_14")));
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    v.setBackgroundColor(Color.TRANSPARENT);
                    digitText = (TextView) v;

                    // selectedTextView is the value field tapped last; this listener writes into
                    // it.
                    String prevText = selectedTextView.getText().toString();
                    int i = prevText.length();
                    // Delete trims one character, for example "35" becomes "3". An empty field is
                    // left as it is.
                    if (v == textViewDel) {
                        if (i > 0) {
                            selectedTextView.setText(prevText.substring(0, prevText.length() - 1));
                        }
                    } else if (i < 2) {
                        String text = ViewHelper.newBuilderWithString(prevText).append(digitText.getText().toString()).toString();
                        selectedTextView.setText(text);
                    }
                    // Checks the submit state after every key press, so deleting a digit can
                    // disable submit again.
                    checkSubmitButtonAct();
                    break;
                }
                default:
                    break;
            }
            return true;
        }
    }

    /**
     * A touch on an activity tile highlights it and restarts the breathing animation with that
     * tile's breath count.
     */
    private class ActTouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // On touch down, the previous tile gets its resting colour back and this tile
                    // is dimmed to 0.2 alpha while pressed. It is recorded as the tile to restore
                    // on the next touch or submit.
                    if (preImageLayout != null) {
                        setPreImageLayout(preImageLayout);
                    }
                    v.setAlpha(0.2f);
                    preImageLayout = (RelativeLayout) v;
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    // On release, the tile is shown at full opacity with the highlight colour, the
                    // keypad closes, and any running chain is stopped the same way as on submit.
                    // The arc is left for getTotalVibrationCount to replace.
                    if (keyboardLayout.getVisibility() == VISIBLE) {
                        scaleMyView(11, keyboardLayout, 1, 0, 1, 0, 500, 0, ResourceUtil.getDpAsPixelX(200), ResourceUtil.getDpAsPixelX(247));
                    }
                    v.setAlpha(1f);
                    v.setBackgroundColor(Color.parseColor("#05daaa"));
                    if (vibrationCount != 0) {
                        vibrationCount = 0;
                        count = 111;
                        lungsimageView.animate().setListener(null);
                        lungsimageView.animate().cancel();
                        lungsimageView.clearAnimation();
                        diaphragmimageViewsmall.animate().setListener(null);
                        diaphragmimageViewsmall.animate().cancel();
                        diaphragmimageViewsmall.clearAnimation();
                        diaphragmimageViewbig.animate().setListener(null);
                        diaphragmimageViewbig.animate().cancel();
                        diaphragmimageViewbig.clearAnimation();
                    }
                    if (animset != null) {
                        animset.removeAllListeners();
                        animset.end();
                        animset.cancel();
                    }
                    // Enables the matching value field and starts the new breath count.
                    getTotalVibrationCount((RelativeLayout) v);
                    break;
                }
                default:
                    break;

            }
            return true;
        }
    }

    /**
     * Sets a two-colour gradient background, from solid dark grey to nearly transparent black, in
     * the given orientation; it is used for the head and vertical shadow strips.
     */
    public void gradientStartToEndColorForShadow(View view, GradientDrawable.Orientation ori) {
        int[] colors = new int[2];
        colors[0] = Color.parseColor("#4c4c4c");
        colors[1] = Color.parseColor("#1a000000");
        GradientDrawable shwgradientDrawable = new GradientDrawable(ori, colors);
        ResourceUtil.setBackgroundCompat(view, shwgradientDrawable);
    }

    /**
     * Fills an oval ShapeDrawable with the colour and sets it as the background. Only the colour
     * argument affects the result.
     */
    private void drawCircle(View view, int color, int strokewidth, int strokecolor) {
        ShapeDrawable mDrawable = new ShapeDrawable(new OvalShape());
        mDrawable.setIntrinsicWidth(view.getWidth());
        mDrawable.setIntrinsicHeight(view.getHeight());
        mDrawable.getPaint().setColor(color);

        ResourceUtil.setBackgroundCompat(view, mDrawable);
    }

    /**
     * fillAfter keeps the final alpha after the animation ends, so each diaphragm image stays
     * fully shown or hidden between half breaths.
     */
    private void fadeInOutMyView(int animId, View element, float startvalue, float endValue, int duration, int startOffset) {
        AlphaAnimation alpha = ViewHelper.clearAndCreateAlpha(element, startvalue, endValue);
        alpha.setDuration(duration);
        alpha.setStartOffset(startOffset);
        alpha.setFillAfter(true);
        element.startAnimation(alpha);
    }

    /**
     * Runs one scale animation. animId chooses what happens when it ends: 1 and 2 call each other
     * while count < vibrationCount, 11 hides the view (used for the keyboard), and any other id
     * does nothing. The pivot values are pixels.
     */
    private void scaleMyView(final int animId, final View element, float startXScale, float endXScale, float startYScale, float endYScale, int duration, int startOffset, float pivotX, float pivotY) {

        // Clearing first lets the new scale replace one still running on the same view.
        element.clearAnimation();

        ScaleAnimation scale = new ScaleAnimation(startXScale, endXScale, startYScale, endYScale, pivotX, pivotY);

        scale.setDuration(duration);
        scale.setStartOffset(startOffset);
        scale.setFillAfter(true);
        element.startAnimation(scale);

        scale.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A contraction (id 1, ending at 0.9) has finished, so the next step expands back
                // to 1 with id 2 and shows the big diaphragm image instead of the small one.
                if (animId == 1 && count < vibrationCount) {
                    scaleMyView(2, lungsimageView, 0.9f, 1, 0.9f, 1, durationtovibrate, 0, ResourceUtil.getDpAsPixelX(99), ResourceUtil.getDpAsPixelX(94));
                    fadeInOutMyView(-1, diaphragmimageViewsmall, 1, 0, durationtovibrate, 0);
                    fadeInOutMyView(-1, diaphragmimageViewbig, 0, 1, durationtovibrate, 0);


                } else if (animId == 2 && count < vibrationCount) {
                    scaleMyView(1, lungsimageView, 1, 0.9f, 1, 0.9f, durationtovibrate, 0, ResourceUtil.getDpAsPixelX(99), ResourceUtil.getDpAsPixelX(94));
                    fadeInOutMyView(-1, diaphragmimageViewsmall, 0, 1, durationtovibrate, 0);
                    fadeInOutMyView(-1, diaphragmimageViewbig, 1, 0, durationtovibrate, 0);
                    count++;
                } else if (animId == 11) {
                    keyboardLayout.setVisibility(INVISIBLE);
                }
            }
        });
    }

    /**
     * Enables only the value field that belongs to the tapped tile and sets that activity's breath
     * count. It then resets the chain and the timer arc. A layout that is none of the six leaves
     * the fields and vibrationCount unchanged.
     */
    private void getTotalVibrationCount(RelativeLayout imgLayout) {
        if (imgLayout == walkingImageLayout) {
            walkingValueTextView.setEnabled(true);
            exerciseValueTextView.setEnabled(false);
            runningValueTextView.setEnabled(false);
            readingValueTextView.setEnabled(false);
            sleepingValueTextView.setEnabled(false);
            climbValueTextView.setEnabled(false);
            vibrationCount = 20;
        } else if (imgLayout == exerciseImageLayout) {
            walkingValueTextView.setEnabled(false);
            exerciseValueTextView.setEnabled(true);
            runningValueTextView.setEnabled(false);
            readingValueTextView.setEnabled(false);
            sleepingValueTextView.setEnabled(false);
            climbValueTextView.setEnabled(false);
            vibrationCount = 35;
        } else if (imgLayout == runningImageLayout) {
            walkingValueTextView.setEnabled(false);
            exerciseValueTextView.setEnabled(false);
            runningValueTextView.setEnabled(true);
            readingValueTextView.setEnabled(false);
            sleepingValueTextView.setEnabled(false);
            climbValueTextView.setEnabled(false);
            vibrationCount = 60;
        } else if (imgLayout == readingImageLayout) {
            walkingValueTextView.setEnabled(false);
            exerciseValueTextView.setEnabled(false);
            runningValueTextView.setEnabled(false);
            readingValueTextView.setEnabled(true);
            sleepingValueTextView.setEnabled(false);
            climbValueTextView.setEnabled(false);
            vibrationCount = 15;
        } else if (imgLayout == sleepingImageLayout) {
            walkingValueTextView.setEnabled(false);
            exerciseValueTextView.setEnabled(false);
            runningValueTextView.setEnabled(false);
            readingValueTextView.setEnabled(false);
            sleepingValueTextView.setEnabled(true);
            climbValueTextView.setEnabled(false);
            vibrationCount = 12;
        } else if (imgLayout == climbImageLayout) {
            walkingValueTextView.setEnabled(false);
            exerciseValueTextView.setEnabled(false);
            runningValueTextView.setEnabled(false);
            readingValueTextView.setEnabled(false);
            sleepingValueTextView.setEnabled(false);
            climbValueTextView.setEnabled(true);
            vibrationCount = 30;
        }

        // Half of one breath cycle, so that vibrationCount breaths fit into timecheck
        durationtovibrate = ((timecheck * 360) / (vibrationCount)) / 2;
        // The half breath computed above uses integer division. With timecheck 60 and walking's
        // 20: 60*360 = 21600, /20 = 1080, /2 = 540 ms. For exercise's 35, 21600/35 truncates to
        // 617, giving 308 ms. The new chain's count starts from zero.
        count = 0;
        // A zero-length contraction ends right away, so its end callback starts the first
        // expansion without delay. The two fades below set the diaphragm images to match the
        // contracted pose.
        scaleMyView(1, lungsimageView, 1, 0.9f, 1, 0.9f, 0, 0, ResourceUtil.getDpAsPixelX(99), ResourceUtil.getDpAsPixelX(94));
        fadeInOutMyView(-1, diaphragmimageViewsmall, 0, 1, durationtovibrate, 0);
        fadeInOutMyView(-1, diaphragmimageViewbig, 1, 0, durationtovibrate, 0);
        // Removes any earlier arc so timeLayout holds only one time arc, drawn with the same
        // timecheck as the breathing.
        timeLayout.removeAllViews();
        timeLayout.addView(new DrawTimeArc(myCtx, Color.parseColor("#689f38"), 5, timecheck, 360));
    }

    private void makeAllImageActive() {
        walkingImageLayout.setEnabled(true);
        exerciseImageLayout.setEnabled(true);
        runningImageLayout.setEnabled(true);
        readingImageLayout.setEnabled(true);
        sleepingImageLayout.setEnabled(true);
        climbImageLayout.setEnabled(true);
    }

    private void makeAllImageNonActive() {
        walkingImageLayout.setEnabled(false);
        exerciseImageLayout.setEnabled(false);
        runningImageLayout.setEnabled(false);
        readingImageLayout.setEnabled(false);
        sleepingImageLayout.setEnabled(false);
        climbImageLayout.setEnabled(false);
    }

    /**
     * Gives a tile back its resting background. Walking, running and sleeping share one colour and
     * the other three share the other; any other layout is left unchanged.
     */
    private void setPreImageLayout(RelativeLayout relativeLayout) {
        if (relativeLayout == walkingImageLayout || relativeLayout == runningImageLayout || relativeLayout == sleepingImageLayout) {
            relativeLayout.setBackgroundColor(Color.parseColor("#412020"));
        } else if (relativeLayout == exerciseImageLayout || relativeLayout == readingImageLayout || relativeLayout == climbImageLayout) {
            relativeLayout.setBackgroundColor(Color.parseColor("#5d3737"));
        }
    }

    /**
     * Shows a tick where the parsed entry equals the expected count and a cross otherwise. For
     * example, walking entered as "20" gets a tick, and an empty field, parsed as 0, always gets a
     * cross.
     */
    private void checkAnswer() {
        ResourceUtil.setBackgroundCompat(walkingCheckImageView, 20 == userWalkingCount ? tickImg : crossImg);
        ResourceUtil.setBackgroundCompat(exerciseCheckImageView, 35 == userExerciseCount ? tickImg : crossImg);
        ResourceUtil.setBackgroundCompat(runningCheckImageView, 60 == userRunningCount ? tickImg : crossImg);
        ResourceUtil.setBackgroundCompat(readingCheckImageView, 15 == userReadingCount ? tickImg : crossImg);
        ResourceUtil.setBackgroundCompat(sleepingCheckImageView, 12 == userSleepingCount ? tickImg : crossImg);
        ResourceUtil.setBackgroundCompat(climbCheckImageView, 30 == userClimbCount ? tickImg : crossImg);
    }

    /**
     * Parses each field into its user count, with an empty field giving 0. Keypad input caps each
     * field at two characters, so each parsed value is at most 99.
     */
    private void getUserAnswer() {
        if (walkingValueTextView.getText().toString().length() > 0) {
            userWalkingCount = Integer.parseInt(walkingValueTextView.getText().toString());
            ViewHelper.newBuilderWithString("khu").append(userWalkingCount).toString();
        } else {
            userWalkingCount = 0;
        }

        if (exerciseValueTextView.getText().toString().length() > 0) {
            userExerciseCount = Integer.parseInt(exerciseValueTextView.getText().toString());
        } else {
            userExerciseCount = 0;
        }

        if (runningValueTextView.getText().toString().length() > 0) {
            userRunningCount = Integer.parseInt(runningValueTextView.getText().toString());
        } else {
            userRunningCount = 0;
        }

        if (readingValueTextView.getText().toString().length() > 0) {
            userReadingCount = Integer.parseInt(readingValueTextView.getText().toString());
        } else {
            userReadingCount = 0;
        }

        if (sleepingValueTextView.getText().toString().length() > 0) {
            userSleepingCount = Integer.parseInt(sleepingValueTextView.getText().toString());
        } else {
            userSleepingCount = 0;
        }

        if (climbValueTextView.getText().toString().length() > 0) {
            userClimbCount = Integer.parseInt(climbValueTextView.getText().toString());
        } else {
            userClimbCount = 0;
        }
    }

    /**
     * Writes each expected count into its field and marks every row with a tick. The user's own
     * text survives only in tapText.
     */
    private void showAnswer() {
        walkingValueTextView.setText(corWalkingCount + "");
        ResourceUtil.setBackgroundCompat(walkingCheckImageView, tickImg);

        exerciseValueTextView.setText(corExerciseCount + "");
        ResourceUtil.setBackgroundCompat(exerciseCheckImageView, tickImg);

        runningValueTextView.setText(corRunningCount + "");
        ResourceUtil.setBackgroundCompat(runningCheckImageView, tickImg);

        readingValueTextView.setText(corReadingCount + "");
        ResourceUtil.setBackgroundCompat(readingCheckImageView, tickImg);

        sleepingValueTextView.setText(corSleepingCount + "");
        ResourceUtil.setBackgroundCompat(sleepingCheckImageView, tickImg);

        climbValueTextView.setText(corClimbCount + "");
        ResourceUtil.setBackgroundCompat(climbCheckImageView, tickImg);
    }

    /**
     * Submit is enabled and shows its ready image only while all six fields have text; otherwise
     * it is disabled with its inactive image, and its touch listener stops receiving touches until
     * the fields are filled again.
     */
    private void checkSubmitButtonAct() {
        if (walkingValueTextView.getText().toString().length() > 0 &&
                exerciseValueTextView.getText().toString().length() > 0 &&
                runningValueTextView.getText().toString().length() > 0 &&
                readingValueTextView.getText().toString().length() > 0 &&
                sleepingValueTextView.getText().toString().length() > 0 &&
                climbValueTextView.getText().toString().length() > 0) {
            ResourceUtil.setBackgroundCompat(submitBtn, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t2_4_9")));
            submitBtn.setEnabled(true);
        } else {
            ResourceUtil.setBackgroundCompat(submitBtn, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t1_5_8")));
            submitBtn.setEnabled(false);
        }
    }
}
