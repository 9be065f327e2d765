/*
 * Builds a guided exercise screen. After an opening audio clip ends, the upper overlay fades away,
 * and the learner taps one of two numerator buttons and one of seven rule panels, then presses
 * check or show-answer. Touch listeners record the picks in shared fields (firstSelno,
 * selectedIdentity and the panel view references). checkIdentity judges those picks against
 * current_row. A correct pick, or showNextStep, grows the next row with the ani height animation
 * and fades in its lower part. current_row goes from 1 to 2 to 3: row 1 accepts numerator 1 with
 * identity 5, and row 2 accepts identity 4.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l12.t01.sc13;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CustomTypefaceSpan;

/**
 * All state lives in public fields shared by the inner listeners and the ani animation, so a
 * change to one handler's bookkeeping affects the others.
 */
public class CustomView extends DisposableRelativeLayout {
    public RelativeLayout secondrowlayout, thirdrowlayout;
    public Button checkBtn, showAnsBtn;
    public int initialHeight, actualHeight;
    public Context context;

    public ImageView row1HintImgView, row1HImg, row2HImg;
    public TextView row2HintTxtView;

    public RelativeLayout rootContainer, upperlayout;

    public ImageView imageView1, amnIntoRuleImgview, amnDevideRuleImgview, ampowernruleImgview,
            ambIntoruleImgview, ambdevideruleImgview, a0ruleImgview, aminusmruleImgview;
    public ImageView amnIntowrngimgView, amnDevidewrngimgView, ampowernwrngimgView, abmintowrngimgView,
            abmdevidewrngimgView, a0wrngimgView, aminusmwrngimgView;
    /**
     * rowOnePreButSel is the numerator button pressed last. panalPreSel is the rule panel touched
     * last, used only to repaint it. panalbutsel and panalwrngcrossSel are the panel registered by
     * checkRule and its cross image.
     */
    public View rowOnePreButSel = null, panalPreSel = null, panalwrngcrossSel = null, panalbutsel = null;
    /**
     * The rule panel and cross image from the latest checkRule; the check button uses them to mark
     * a wrong answer. Both are nulled after a correct check or showNextStep.
     */
    public View rulewrngBtn, ruleSelBut;
    public RelativeLayout secondrowlayoutdown, thirdrowlayoutdown, rightToppanallayout;
    public Button firstnum1btn, firstnum2btn;
    public ImageView firstnum1wrngbtn, firstnum2wrngbtn;
    public ImageView firstExpimgview, secidImgview, secExpimgview, thirdExpimgview, thirdidImgview;
    public RelativeLayout msglayout;

    public TextView msgtxtview;
    public ScrollView stepScrollView;

    public TextView textView1;

    /**
     * Step counter, 1 to 3. Rows 1 and 2 are answerable; at 3, checkIdentity returns false without
     * any message.
     */
    public int current_row = 1;
    public int ruleBackColor = Color.parseColor("#FFFFFF");
    public int ruleStrokeColor = Color.parseColor("#EEEEEE");
    public int ruleTDownColor = Color.parseColor("#2DEAFF");
    public int ruleSelColor = Color.parseColor("#D4D4D4");
    public int textSelColor = Color.parseColor("#F1BECF");
    public int textBackColor = Color.parseColor("#8f8f8f");
    public int highlightColor = Color.parseColor("#F1BECF");
    /**
     * Corner radii for highlight boxes and buttons, computed once when the view is created.
     */
    public int highlighBoxRound = ResourceUtil.getDpAsPixelX(4);
    public int textRound = ResourceUtil.getDpAsPixelX(16);

    /**
     * Shared drawables: the same crossBitmap instance backs every rule cross and firstnum2wrngbtn,
     * while tickBitmap backs only firstnum1wrngbtn.
     */
    public BitmapDrawable crossBitmap, tickBitmap;
    /**
     * 0 means no rule picked. checkRule sets 1 to 7 in the order of the rule panels, so identity 5
     * is ambdevideruleImgview and 4 is ambIntoruleImgview.
     */
    public int selectedIdentity = 0;
    /**
     * 0 means no numerator picked, 1 is firstnum1btn and 2 is firstnum2btn; reset to 0 on each
     * release of a numerator button.
     */
    public int firstSelno = 0;

    /**
     * Inflates the layout into this view first, because loadContainer looks up children by id and
     * would find nothing before addView. It then starts the step-1 audio and registers cleanup for
     * when the screen is destroyed.
     */
    public CustomView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s01_l12_t02_sc05, null);
        this.addView(rootContainer);
        loadContainer();

        // Step 1 is the only step whose completion handler does more than release the player: it
        // fades out upperlayout and makes it non-clickable.
        playMyAudio(1, "cbse_g08_s01_l12_02_sc03_3", 0);
        ResourceUtil.forceGcAndNotify();
        // On screen destroy, views are disposed and the shared media player is released, so audio
        // still playing stops with the screen.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
    }

    /**
     * Looks up every child view, assigns background images or generated shape drawables, and wires
     * the touch listeners. It must run after the layout has been added to this view.
     */
    private void loadContainer() {

        // Built once and reused below for every tick or cross image instead of decoding the bitmap
        // per view.
        crossBitmap = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_19"));
        tickBitmap = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_20"));

        imageView1 = (ImageView) findViewById(R.id.imageView1);
        ResourceUtil.setBackgroundCompat(imageView1,
                new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_18_12")));
        textView1 = (TextView) findViewById(R.id.textView1);
        // Loaded from assets on each construction; used only for the two single-letter spans
        // below.
        Typeface type = Typeface.createFromAsset(getResources().getAssets(), "font/Dustismo_Roman_Italic.ttf");
        String text = "Find the value of this expression. In the identities, a and b represent non-zero integers.";
        Spannable obSpannableString = new SpannableString(text);
        // In the instruction text, indices 0 to 35 cover "Find the value of this expression. "
        // including the trailing space, so only the first sentence is bold and keeps its default
        // color.
        obSpannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Index 54 is the "a" in "a and b" and index 60 is the "b", so each span covers exactly
        // one letter. Editing the sentence shifts these offsets.
        obSpannableString.setSpan(new CustomTypefaceSpan("sans-serif", type), 54, 55,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        obSpannableString.setSpan(new CustomTypefaceSpan("sans-serif", type), 60, 61,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Everything from index 35, the start of "In the identities", to the end of the text is
        // white.
        obSpannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 35, obSpannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView1.setText(obSpannableString);
        ResourceUtil.setBackgroundCompat(findViewById(R.id.amnIntoRuleTextImgview),
                new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_01")));
        ResourceUtil.setBackgroundCompat(findViewById(R.id.amnDevideRuleTextImgview),
                new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
        ResourceUtil.setBackgroundCompat(findViewById(R.id.ampowernruleTextImgview),
                new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_03")));
        ResourceUtil.setBackgroundCompat(findViewById(R.id.ambIntoruleTextImgview),
                new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_04")));
        ResourceUtil.setBackgroundCompat(findViewById(R.id.ambdevideruleTextImgview),
                new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_05")));
        ResourceUtil.setBackgroundCompat(findViewById(R.id.a0ruleTextImgview),
                new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_06")));
        ResourceUtil.setBackgroundCompat(findViewById(R.id.aminusmruleTextImgview),
                new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_07")));

        // Every rule panel starts as a white fill with a 1 px light stroke and no rounding. It
        // gets its own listener instance, but the listeners share state through the outer fields.
        amnIntoRuleImgview = (ImageView) findViewById(R.id.amnIntoRuleImgview);
        drawRectWithStroke(amnIntoRuleImgview, ruleBackColor, ruleStrokeColor, 1, 0);
        amnIntoRuleImgview.setOnTouchListener(new RuleButtonTouchListener());
        amnDevideRuleImgview = (ImageView) findViewById(R.id.amnDevideRuleImgview);
        drawRectWithStroke(amnDevideRuleImgview, ruleBackColor, ruleStrokeColor, 1, 0);
        amnDevideRuleImgview.setOnTouchListener(new RuleButtonTouchListener());
        ampowernruleImgview = (ImageView) findViewById(R.id.ampowernruleImgview);
        drawRectWithStroke(ampowernruleImgview, ruleBackColor, ruleStrokeColor, 1, 0);
        ampowernruleImgview.setOnTouchListener(new RuleButtonTouchListener());
        ambIntoruleImgview = (ImageView) findViewById(R.id.ambIntoruleImgview);
        drawRectWithStroke(ambIntoruleImgview, ruleBackColor, ruleStrokeColor, 1, 0);
        ambIntoruleImgview.setOnTouchListener(new RuleButtonTouchListener());
        ambdevideruleImgview = (ImageView) findViewById(R.id.ambdevideruleImgview);
        drawRectWithStroke(ambdevideruleImgview, ruleBackColor, ruleStrokeColor, 1, 0);
        ambdevideruleImgview.setOnTouchListener(new RuleButtonTouchListener());
        a0ruleImgview = (ImageView) findViewById(R.id.a0ruleImgview);
        drawRectWithStroke(a0ruleImgview, ruleBackColor, ruleStrokeColor, 1, 0);
        a0ruleImgview.setOnTouchListener(new RuleButtonTouchListener());
        aminusmruleImgview = (ImageView) findViewById(R.id.aminusmruleImgview);
        drawRectWithStroke(aminusmruleImgview, ruleBackColor, ruleStrokeColor, 1, 0);
        aminusmruleImgview.setOnTouchListener(new RuleButtonTouchListener());

        secondrowlayout = (RelativeLayout) findViewById(R.id.secondrowlayout);
        thirdrowlayout = (RelativeLayout) findViewById(R.id.thirdrowlayout);

        checkBtn = (Button) findViewById(R.id.checkBtn);
        // The check button's resting look; MyButtonTouchListener restores this exact fill and
        // stroke on release.
        drawRectWithStroke(checkBtn, Color.parseColor("#43A047"), Color.parseColor("#368139"), 2, textRound);
        checkBtn.setOnTouchListener(new MyButtonTouchListener());

        showAnsBtn = (Button) findViewById(R.id.showAnsBtn);
        drawRoundRect(showAnsBtn, Color.parseColor("#FFFFFF"), textRound);
        showAnsBtn.setOnTouchListener(new MyButtonTouchListener());

        row1HintImgView = (ImageView) findViewById(R.id.row1InstImgview);
        ResourceUtil.setBackgroundCompat(row1HintImgView,
                new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_05_22")));

        row2HintTxtView = (TextView) findViewById(R.id.textView4);
        drawRoundRect(row2HintTxtView, textBackColor, textRound);

        row1HImg = (ImageView) findViewById(R.id.imageView2);
        drawRoundRect(row1HImg, highlightColor, highlighBoxRound);
        firstExpimgview = (ImageView) findViewById(R.id.firstExpimgview);
        ResourceUtil.setBackgroundCompat(firstExpimgview,
                new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_05_01")));

        firstnum1btn = (Button) findViewById(R.id.firstnum1btn);
        // Resting look for the numerator buttons, repeated in FirstRowButTouchListener when
        // another button is pressed.
        drawRectWithStroke(firstnum1btn, Color.parseColor("#FFFFFF"), Color.parseColor("#8f8f8f"), 1, highlighBoxRound);
        firstnum1btn.setOnTouchListener(new FirstRowButTouchListener());
        firstnum1wrngbtn = (ImageView) findViewById(R.id.firstnum1wrngbtn);
        // firstnum1wrngbtn holds the tick and firstnum2wrngbtn the cross, so firstnum1btn is the
        // numerator checkIdentity treats as correct.
        ResourceUtil.setBackgroundCompat(firstnum1wrngbtn, tickBitmap);

        firstnum2btn = (Button) findViewById(R.id.firstnum2btn);
        drawRectWithStroke(firstnum2btn, Color.parseColor("#FFFFFF"), Color.parseColor("#8f8f8f"), 1, highlighBoxRound);
        firstnum2btn.setOnTouchListener(new FirstRowButTouchListener());
        firstnum2wrngbtn = (ImageView) findViewById(R.id.firstnum2wrngbtn);
        ResourceUtil.setBackgroundCompat(firstnum2wrngbtn, crossBitmap);

        rightToppanallayout = (RelativeLayout) findViewById(R.id.rightToppanallayout);
        // While clickable, this panel consumes touches that land on it; it is made non-clickable
        // as it fades out on a numerator release or in showNextStep.
        rightToppanallayout.setClickable(true);

        secidImgview = (ImageView) findViewById(R.id.secidImgview);
        ResourceUtil.setBackgroundCompat(secidImgview,
                new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_05_02")));
        secExpimgview = (ImageView) findViewById(R.id.secExpimgview);
        ResourceUtil.setBackgroundCompat(secExpimgview,
                new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_05_03")));

        row2HImg = (ImageView) findViewById(R.id.imageView3);
        drawRoundRect(row2HImg, highlightColor, highlighBoxRound);
        thirdidImgview = (ImageView) findViewById(R.id.thirdidImgview);
        ResourceUtil.setBackgroundCompat(thirdidImgview,
                new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_05_04")));
        thirdExpimgview = (ImageView) findViewById(R.id.thirdExpimgview);
        ResourceUtil.setBackgroundCompat(thirdExpimgview,
                new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_05_05")));

        amnIntowrngimgView = (ImageView) findViewById(R.id.amnIntowrngimgView);
        ResourceUtil.setBackgroundCompat(amnIntowrngimgView, crossBitmap);

        amnDevidewrngimgView = (ImageView) findViewById(R.id.amnDevidewrngimgView);
        ResourceUtil.setBackgroundCompat(amnDevidewrngimgView, crossBitmap);

        ampowernwrngimgView = (ImageView) findViewById(R.id.ampowernwrngimgView);
        ResourceUtil.setBackgroundCompat(ampowernwrngimgView, crossBitmap);

        abmintowrngimgView = (ImageView) findViewById(R.id.abmintowrngimgView);
        ResourceUtil.setBackgroundCompat(abmintowrngimgView, crossBitmap);

        abmdevidewrngimgView = (ImageView) findViewById(R.id.abmdevidewrngimgView);
        ResourceUtil.setBackgroundCompat(abmdevidewrngimgView, crossBitmap);

        a0wrngimgView = (ImageView) findViewById(R.id.a0wrngimgView);
        ResourceUtil.setBackgroundCompat(a0wrngimgView, crossBitmap);

        aminusmwrngimgView = (ImageView) findViewById(R.id.aminusmwrngimgView);
        ResourceUtil.setBackgroundCompat(aminusmwrngimgView, crossBitmap);

        msglayout = (RelativeLayout) findViewById(R.id.msglayout);
        ResourceUtil.setBackgroundCompat(msglayout,
                new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_13_11")));

        msgtxtview = (TextView) findViewById(R.id.msgtxtview);

        stepScrollView = (ScrollView) findViewById(R.id.scrollView1);

        secondrowlayoutdown = (RelativeLayout) findViewById(R.id.secondrowlayoutdown);
        thirdrowlayoutdown = (RelativeLayout) findViewById(R.id.thirdrowlayoutdown);

        upperlayout = (RelativeLayout) findViewById(R.id.upperlayout);
        // Set clickable until the opening audio finishes, when the completion handler fades this
        // layout out and clears the flag.
        upperlayout.setClickable(true);
    }

    /**
     * Gives rule panels a pressed color on touch-down and a selected color on release, then hands
     * the panel to checkRule.
     */
    class RuleButtonTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Repaints the panel touched last back to its resting look, so only one panel
                    // appears selected.
                    if (panalPreSel != null && panalPreSel != v) {
                        drawRectWithStroke(panalPreSel, ruleBackColor, ruleStrokeColor, 1, 0);
                    }
                    drawRectWithStroke(v, ruleTDownColor, ruleTDownColor, 1, 0);
                    break;

                case MotionEvent.ACTION_UP:
                    drawRectWithStroke(v, ruleSelColor, ruleStrokeColor, 1, 0);
                    panalPreSel = v;
                    checkRule(v);
                    break;
            }
            // Returning true consumes ACTION_DOWN. ImageViews are not clickable by default, so
            // without it the panel would not receive the ACTION_UP that calls checkRule.
            return true;
        }

    }

    /**
     * Handles the two numerator buttons. Returning false still lets each Button's own touch
     * handling run and receive ACTION_UP. Once checkIdentity or showNextStep disables the buttons,
     * Android stops calling this listener.
     */
    class FirstRowButTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A new press hides any shown message by sliding it 90 dp down while fading
                    // it; animSet leaves it INVISIBLE, which the show checks elsewhere test for.
                    if (msglayout.getVisibility() == ImageView.VISIBLE) {
                        animSet(msglayout, 1.0f, 0.0f, 500, 0, 0.0f, 0.0f, 0, ResourceUtil.getDpAsPixelX(90));
                    }
                    // Restores the resting look of the button pressed before, which may be this
                    // same button.
                    if (rowOnePreButSel != null) {
                        drawRectWithStroke(rowOnePreButSel, Color.parseColor("#FFFFFF"), Color.parseColor("#8f8f8f"), 1,
                                highlighBoxRound);
                    }

                    rowOnePreButSel = v;
                    drawRectWithStroke(v, ruleTDownColor, ruleTDownColor, 1, highlighBoxRound);
                    break;

                case MotionEvent.ACTION_UP:
                    // The selected look is a white fill with a 3 px pink stroke, distinct from the
                    // 1 px grey resting stroke.
                    drawRectWithStroke(v, Color.parseColor("#FFFFFF"), textSelColor, 3, highlighBoxRound);
                    // Only one mark is expected to show at a time, so just the first visible one
                    // is faded out.
                    if (firstnum1wrngbtn.getVisibility() == ImageView.VISIBLE) {
                        fadeInAnim(-1, firstnum1wrngbtn, 1, 0, 100, 0);
                    } else if (firstnum2wrngbtn.getVisibility() == ImageView.VISIBLE) {
                        fadeInAnim(-1, firstnum2wrngbtn, 1, 0, 100, 0);
                    }

                    if (rightToppanallayout.getVisibility() == ImageView.VISIBLE) {
                        fadeInAnim(-1, rightToppanallayout, 1, 0, 100, 0);
                        rightToppanallayout.setClickable(false);
                    }
                    // Reset first so that a view other than the two numerator buttons would leave
                    // no selection.
                    firstSelno = 0;
                    if (v == firstnum1btn) {
                        firstSelno = 1;
                    } else if (v == firstnum2btn) {
                        firstSelno = 2;
                    }

                    break;
            }
            return false;
        }

    }

    /**
     * Each call makes a new GradientDrawable and replaces the target's background. A round of 0
     * keeps square corners. The stroke width is passed as raw pixels, so 1, 2 and 3 here are pixel
     * widths, not dp.
     */
    private void drawRectWithStroke(View target, int fillColor, int strokeColor, int strokeWidht, int round) {
        GradientDrawable shapeDrawable = ViewHelper.createGradientDrawable(fillColor, GradientDrawable.RECTANGLE);
        if (round > 0) {
            shapeDrawable.setCornerRadius(round);
        }
        shapeDrawable.setStroke(strokeWidht, strokeColor);
        ResourceUtil.setBackgroundCompat(target, shapeDrawable);
    }

    /**
     * Same as drawRectWithStroke but with no stroke and the radius applied even when it is 0.
     */
    private void drawRoundRect(View target, int fillColor, int round) {
        GradientDrawable shapeDrawable = ViewHelper.createGradientDrawable(fillColor, GradientDrawable.RECTANGLE);
        shapeDrawable.setCornerRadius(round);
        ResourceUtil.setBackgroundCompat(target, shapeDrawable);
    }

    /**
     * Runs an alpha fade and a translation together, for example from 1 to 0 alpha while moving
     * from y 0 to y 90 dp to slide the message panel away. When the translation ends, visibility
     * becomes VISIBLE only if the target alpha is exactly 1, otherwise INVISIBLE.
     */
    private void animSet(final View target, float from, final float to, int duration, int delay, float fromX,
                         final float toX, float fromY, final float toY) {

        AlphaAnimation anim1 = ViewHelper.clearAndCreateAlpha(target, from, to);
        anim1.setDuration(duration);
        anim1.setStartOffset(delay);
        anim1.setFillAfter(true);

        // Coordinates are pixel offsets from the view's laid-out position, so fromY 90 dp and toY
        // 0 slides the panel up into place.
        TranslateAnimation anim2 = new TranslateAnimation(fromX, toX, fromY, toY);
        anim2.setDuration(duration);

        AnimationSet finalAnimationSet = ViewHelper.alphaOffsetAnimationSet(anim2, delay, true, true);
        ViewHelper.fillAndAddTwo(finalAnimationSet, true, anim1, anim2);
        target.startAnimation(finalAnimationSet);
        // The listener is attached to the translation rather than the set; both share the same
        // duration and delay, so it fires when the combined animation finishes.
        anim2.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // INVISIBLE rather than GONE keeps the panel's layout space and matches the
                // visibility == INVISIBLE checks before each show.
                target.setVisibility(to == 1f ? View.VISIBLE : View.INVISIBLE);

            }
        });
    }

    /**
     * Posts playback after delayTime. The completion listener releases the finished player. For
     * step 1, it then fades out and unblocks upperlayout, which lets the learner reach the
     * controls beneath once the clip ends.
     */
    private void playMyAudio(final int step, final String audioPath, int delayTime) {

        postThreadDelayed(new Runnable() {

            @Override
            public void run() {
                MediaPlayer.OnCompletionListener listener = new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                        if (step == 1) {
                            fadeInAnim(1, upperlayout, 1, 0, 100, 0);
                            upperlayout.setClickable(false);
                        }
                    }
                };
                ResourceUtil.playAudio(audioPath, listener);
            }
        }, delayTime);
    }

    //To show and hide view with animation
    private void fadeInAnim(final int row, final View view, int from, final int to, int duration,
                            int offset) {

        // Alpha-only animation with fill-after, so the view keeps the final alpha until visibility
        // is changed at the end. The row argument is only a tag: -1 and 11 add nothing, while 12
        // triggers the final teardown.
        final AlphaAnimation anim = new AlphaAnimation(from, to);
        anim.setDuration(duration);
        anim.setStartOffset(offset);
        anim.setFillAfter(true);
        view.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only a target of exactly 1 counts as showing; any other target ends with the
                // view hidden.
                if (to == 1) {
                    view.setVisibility(ImageView.VISIBLE);
                } else {
                    // The second call wins, so the net result is GONE and the view stops taking
                    // layout space.
                    view.setVisibility(ImageView.INVISIBLE);
                    view.setVisibility(View.GONE);
                }
                // Row 12 is the tag used when the third row's lower part is revealed. Its fade
                // ends after 400 ms delay plus 500 ms, later than ani's 300 ms, so these buttons
                // stay disabled after ani re-enables them.
                if (row == 12) {

                    fadeInAnim(-1, findViewById(R.id.outlineImgview), 1, 0, 100, 0);
                    fadeInAnim(-1, showAnsBtn, 1, 0, 100, 0);
                    fadeInAnim(-1, checkBtn, 1, 0, 100, 0);
                    showAnsBtn.setEnabled(false);
                    checkBtn.setEnabled(false);

                }

            }
        });
    }

    /**
     * Gives the check and show-answer buttons pressed and released looks, then runs the check or
     * reveals the next step on release. Returns false so each Button's own handling still runs.
     */
    class MyButtonTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Show-answer presses to a blue fill with white text; check presses to a
                    // darker green than its resting look.
                    if (v == showAnsBtn) {
                        showAnsBtn.setTextColor(Color.parseColor("#FFFFFF"));
                        drawRoundRect(v, Color.parseColor("#42A5F5"), textRound);
                    } else {
                        drawRectWithStroke(v, Color.parseColor("#317534"), Color.parseColor("#275E2A"), 2, textRound);
                    }

                    break;

                case MotionEvent.ACTION_UP:
                    if (v == showAnsBtn) {
                        showAnsBtn.setTextColor(Color.parseColor("#383838"));
                        drawRoundRect(v, Color.parseColor("#FFFFFF"), textRound);
                        // Reveals the next row without checking the picks.
                        showNextStep();
                    } else {
                        drawRectWithStroke(v, Color.parseColor("#43A047"), Color.parseColor("#368139"), 2, textRound);

                        // On false, only a rule that has been picked gets the red outline and
                        // cross. This happens even when the failure came from the numerator,
                        // because checkIdentity returns false whenever row 1 has numerator 2
                        // chosen.
                        boolean chk = checkIdentity();
                        if (!chk) {
                            // The "#00000000" fill is fully transparent, so only the red 2 px
                            // stroke shows around the rule panel.
                            if (ruleSelBut != null) {
                                drawRectWithStroke(ruleSelBut, Color.parseColor("#00000000"), Color.parseColor("#F44336"),
                                        2, 0);
                                fadeInAnim(-1, rulewrngBtn, 0, 1, 200, 0);
                            }
                        } else {
                            // After a correct step, the rule panel, its cross and the selection
                            // fields are reset, as in showNextStep, so the next row starts with no
                            // rule chosen.
                            if (panalbutsel != null) {
                                drawRectWithStroke(panalbutsel, ruleBackColor, ruleStrokeColor, 1, 0);
                            }
                            panalbutsel = null;
                            if (panalwrngcrossSel != null && panalwrngcrossSel.getVisibility() == ImageView.VISIBLE) {
                                fadeInAnim(-1, panalwrngcrossSel, 1, 0, 100, 0);
                            }
                            panalwrngcrossSel = null;
                            selectedIdentity = 0;
                            ruleSelBut = null;
                            rulewrngBtn = null;
                        }
                    }
                    break;

            }
            return false;
        }

    }

    /**
     * Decides a check press from current_row, firstSelno and selectedIdentity. It shows a message
     * for each failure, advances a row on success, and returns true only on an accepted step. It
     * also locks the numerator buttons once numerator 1 is confirmed.
     */
    private boolean checkIdentity() {
        boolean retval = false;
        // Row 1 with no numerator picked: show the message and return false, even if a rule is
        // chosen.
        if (firstSelno == 0 && current_row == 1) {
            msgtxtview.setText("You have not selected any numerator.");
            if (msglayout.getVisibility() == ImageView.INVISIBLE) {
                animSet(msglayout, 0.0f, 1.0f, 500, 0, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(90), 0);
            }
        } else if (current_row == 1 && firstSelno != 1) {
            // Only 2 can reach here, since firstSelno is 0, 1 or 2 and 0 was handled above. The
            // cross is shown and the buttons stay enabled so the learner can try again.
            if (firstSelno == 2) {
                fadeInAnim(-1, firstnum2wrngbtn, 0, 1, 100, 0);
                msgtxtview.setText("That is incorrect. Tap the correct numerator.");
                if (msglayout.getVisibility() == ImageView.INVISIBLE) {
                    animSet(msglayout, 0.0f, 1.0f, 500, 0, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(90), 0);
                }
            }
        } else {
            // Reached in row 1 only with numerator 1, or in any later row.
            if (selectedIdentity == 0) {
                // The correct numerator is confirmed even though no rule is picked yet: the tick
                // appears and both buttons are disabled, so the numerator choice is final.
                if (firstSelno == 1 && firstnum1btn.isEnabled()) {
                    fadeInAnim(-1, firstnum1wrngbtn, 0, 1, 100, 0);

                    firstnum1btn.setEnabled(false);
                    firstnum2btn.setEnabled(false);

                }

                msgtxtview.setText("You have not selected any identity.");
                if (msglayout.getVisibility() == ImageView.INVISIBLE) {
                    animSet(msglayout, 0.0f, 1.0f, 500, 0, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(90), 0);
                }
            } else {

                // Each row checks one expected identity: row 1 expects 5, row 2 expects 4.
                if (current_row == 1) {
                    if (selectedIdentity == 5) {
                        if (firstSelno == 1) {
                            // Grows the second row from 0 to the height given by
                            // ResourceUtil.getDpAsPixelX(210) over 300 ms. That height is fixed
                            // and does not come from the row's content.
                            ani ani = new ani(secondrowlayout, ResourceUtil.getDpAsPixelX(210));
                            secondrowlayout.startAnimation(ani);

                            // Tag 11 adds nothing at the end of the fade. A 500 ms offset plus 600
                            // ms means the lower part appears after the row has grown.
                            fadeInAnim(11, secondrowlayoutdown, 0, 1, 600, 500);
                            row1HintImgView.setVisibility(ImageView.INVISIBLE);
                            current_row = 2;
                            selectedIdentity = 0;
                            if (firstnum1btn.isEnabled()) {
                                fadeInAnim(-1, firstnum1wrngbtn, 0, 1, 100, 0);
                            }
                            firstnum1btn.setEnabled(false);
                            firstnum2btn.setEnabled(false);

                        } else {
                            msgtxtview.setText(
                                    "Choose term(s) that can cancel or combine with other terms and simplify "
                                            + "the expression in the next step.");
                            if (msglayout.getVisibility() == ImageView.INVISIBLE) {
                                animSet(msglayout, 0.0f, 1.0f, 500, 0, 0.0f, 0.0f,
                                        ResourceUtil.getDpAsPixelX(90), 0);
                            }

                        }
                        retval = true;
                    } else {
                        msgtxtview.setText("That is incorrect. Tap the correct identity.");
                        if (msglayout.getVisibility() == ImageView.INVISIBLE) {
                            animSet(msglayout, 0.0f, 1.0f, 500, 0, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(90),
                                    0);
                        }
                        retval = false;
                    }

                    // Marks the numerator if the buttons are still enabled. After a successful row
                    // 1 they are already disabled above, so this runs only on a wrong identity.
                    if (firstnum1btn.isEnabled()) {

                        if (firstSelno == 1) {
                            fadeInAnim(-1, firstnum1wrngbtn, 0, 1, 100, 0);
                            firstnum1btn.setEnabled(false);
                            firstnum2btn.setEnabled(false);
                        } else if (firstSelno == 2) {
                            fadeInAnim(-1, firstnum2wrngbtn, 0, 1, 100, 0);
                        }
                    }

                } else if (current_row == 2) {

                    // In row 2, identity 4 completes the exercise: the third row grows and the
                    // tag-12 fade later hides the check and show-answer buttons.
                    if (selectedIdentity == 4) {
                        ani ani = new ani(thirdrowlayout, ResourceUtil.getDpAsPixelX(150));
                        thirdrowlayout.startAnimation(ani);
                        // Tag 12 hides the outline image and both buttons once this fade ends.
                        fadeInAnim(12, thirdrowlayoutdown, 0, 1, 500, 400);
                        row2HintTxtView.setVisibility(ImageView.INVISIBLE);
                        current_row = 3;
                        selectedIdentity = 0;
                        retval = true;

                    } else {
                        msgtxtview.setText("That is incorrect. Tap the correct identity.");
                        if (msglayout.getVisibility() == ImageView.INVISIBLE) {
                            animSet(msglayout, 0.0f, 1.0f, 500, 0, 0.0f, 0.0f,
                                    ResourceUtil.getDpAsPixelX(90), 0);
                        }
                    }
                }

                return retval;
            }
        }
        // Reached for the "not selected" and wrong-numerator branches, where retval stays false.
        return retval;
    }

    /**
     * Advances one row without checking answers. It hides the message panel and the top-right
     * panel and disables the numerator buttons, but shows no tick. It then clears any rule
     * selection. At row 3 only the clearing happens.
     */
    private void showNextStep() {
        if (msglayout.getVisibility() == ImageView.VISIBLE) {
            animSet(msglayout, 1.0f, 0.0f, 500, 0, 0.0f, 0.0f, 0, ResourceUtil.getDpAsPixelX(90));
        }

        // Same reveal as a correct row-1 check, but with a 400 ms offset and 500 ms fade.
        if (current_row == 1) {
            ani ani = new ani(secondrowlayout, ResourceUtil.getDpAsPixelX(210));
            secondrowlayout.startAnimation(ani);

            fadeInAnim(11, secondrowlayoutdown, 0, 1, 500, 400);
            row1HintImgView.setVisibility(ImageView.INVISIBLE);
            current_row = 2;
            if (rightToppanallayout.getVisibility() == ImageView.VISIBLE) {
                fadeInAnim(-1, rightToppanallayout, 1, 0, 100, 0);
                rightToppanallayout.setClickable(false);
            }

            // Disabling stops the numerator listener from firing, so firstSelno can no longer
            // change after the answer is shown.
            firstnum1btn.setEnabled(false);
            firstnum2btn.setEnabled(false);

        } else if (current_row == 2) {
            // Same as a correct row-2 check; the tag-12 fade ends the exercise.
            ani ani = new ani(thirdrowlayout, ResourceUtil.getDpAsPixelX(150));
            thirdrowlayout.startAnimation(ani);

            fadeInAnim(12, thirdrowlayoutdown, 0, 1, 500, 400);
            row2HintTxtView.setVisibility(ImageView.INVISIBLE);
            current_row = 3;
        }

        // Undoes the selected look from RuleButtonTouchListener's release on the panel registered
        // by checkRule.
        if (panalbutsel != null) {
            drawRectWithStroke(panalbutsel, ruleBackColor, ruleStrokeColor, 1, 0);
        }
        panalbutsel = null;

        if (panalwrngcrossSel != null && panalwrngcrossSel.getVisibility() == ImageView.VISIBLE) {
            fadeInAnim(-1, panalwrngcrossSel, 1, 0, 100, 0);
        }
        panalwrngcrossSel = null;
        selectedIdentity = 0;

        ruleSelBut = null;
        rulewrngBtn = null;

    }

    /**
     * Maps the released rule panel to its identity number 1 to 7 and to its cross image. It first
     * fades out the cross of the rule picked before, so at most one cross stays visible. It does
     * not judge the answer; checkIdentity does that on check.
     */
    private void checkRule(View v) {

        // A sound plays on every rule release, even when the same rule is picked again.
        ResourceUtil.playSfxSound();

        // Any feedback message is slid away as soon as a new rule is picked.
        if (msglayout.getVisibility() == ImageView.VISIBLE) {
            animSet(msglayout, 1.0f, 0.0f, 500, 0, 0.0f, 0.0f, 0, ResourceUtil.getDpAsPixelX(90));
        }

        if (v == amnIntoRuleImgview) {
            panalbutsel = amnIntoRuleImgview;
            if (panalwrngcrossSel != null && panalwrngcrossSel.getVisibility() == ImageView.VISIBLE) {
                fadeInAnim(-1, panalwrngcrossSel, 1, 0, 100, 0);
            }
            panalwrngcrossSel = amnIntowrngimgView;
            selectedIdentity = 1;
            ruleSelBut = amnIntoRuleImgview;
            rulewrngBtn = amnIntowrngimgView;

        } else if (v == amnDevideRuleImgview) {
            panalbutsel = amnDevideRuleImgview;
            if (panalwrngcrossSel != null && panalwrngcrossSel.getVisibility() == ImageView.VISIBLE) {
                fadeInAnim(-1, panalwrngcrossSel, 1, 0, 100, 0);
            }
            panalwrngcrossSel = amnDevidewrngimgView;
            selectedIdentity = 2;
            ruleSelBut = amnDevideRuleImgview;
            rulewrngBtn = amnDevidewrngimgView;
        } else if (v == ampowernruleImgview) {
            panalbutsel = ampowernruleImgview;
            if (panalwrngcrossSel != null && panalwrngcrossSel.getVisibility() == ImageView.VISIBLE) {
                fadeInAnim(-1, panalwrngcrossSel, 1, 0, 100, 0);
            }
            panalwrngcrossSel = ampowernwrngimgView;
            selectedIdentity = 3;
            ruleSelBut = ampowernruleImgview;
            rulewrngBtn = ampowernwrngimgView;
        } else if (v == ambIntoruleImgview) {
            panalbutsel = ambIntoruleImgview;
            if (panalwrngcrossSel != null && panalwrngcrossSel.getVisibility() == ImageView.VISIBLE) {
                fadeInAnim(-1, panalwrngcrossSel, 1, 0, 100, 0);
            }
            panalwrngcrossSel = abmintowrngimgView;
            selectedIdentity = 4;
            ruleSelBut = ambIntoruleImgview;
            rulewrngBtn = abmintowrngimgView;
        } else if (v == ambdevideruleImgview) {
            panalbutsel = ambdevideruleImgview;
            if (panalwrngcrossSel != null && panalwrngcrossSel.getVisibility() == ImageView.VISIBLE) {
                fadeInAnim(-1, panalwrngcrossSel, 1, 0, 100, 0);
            }
            panalwrngcrossSel = abmdevidewrngimgView;
            selectedIdentity = 5;
            ruleSelBut = ambdevideruleImgview;
            rulewrngBtn = abmdevidewrngimgView;
        } else if (v == a0ruleImgview) {
            panalbutsel = a0ruleImgview;
            if (panalwrngcrossSel != null && panalwrngcrossSel.getVisibility() == ImageView.VISIBLE) {
                fadeInAnim(-1, panalwrngcrossSel, 1, 0, 100, 0);
            }
            panalwrngcrossSel = a0wrngimgView;
            selectedIdentity = 6;
            ruleSelBut = a0ruleImgview;
            rulewrngBtn = a0wrngimgView;
        } else if (v == aminusmruleImgview) {
            panalbutsel = aminusmruleImgview;
            if (panalwrngcrossSel != null && panalwrngcrossSel.getVisibility() == ImageView.VISIBLE) {
                fadeInAnim(-1, panalwrngcrossSel, 1, 0, 100, 0);
            }
            panalwrngcrossSel = aminusmwrngimgView;
            selectedIdentity = 7;
            ruleSelBut = aminusmruleImgview;
            rulewrngBtn = aminusmwrngimgView;
        }

    }

    /**
     * Expands a row from height 0 to layHeight pixels over 300 ms. For example, with layHeight 420
     * at interpolated time 0.5, the height becomes 210. It disables the check and show-answer
     * buttons while running, so a second press cannot start another expansion.
     */
    class ani extends Animation implements Animation.AnimationListener {
        public RelativeLayout ril1;
        public int layHeight;

        public ani(RelativeLayout ll, int layHeightt) {
            this.ril1 = ll;
            this.layHeight = layHeightt;
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {

            int newHeight;
            newHeight = (int) (layHeight * interpolatedTime);
            // The cast requires the row's parent to be a LinearLayout. Any other parent type
            // throws ClassCastException on the first frame.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ril1.getLayoutParams();
            lp.height = newHeight;
            ril1.setLayoutParams(lp);
            // Changing the layout height alone does not resize the view on screen; it takes a new
            // layout pass.
            ril1.requestLayout();

        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);

            initialHeight = actualHeight;
            // Duration, fill and interpolator are set here rather than in the constructor, so
            // every ani uses 300 ms and linear timing whatever the caller does.
            setDuration(300);
            setFillAfter(true);
            setInterpolator(new LinearInterpolator());
            // The Android framework calls initialize before the first frame's transformation, so
            // registering the listener here is enough for the start and end callbacks to fire.
            setAnimationListener(this);
        }

        /**
         * Re-enables both buttons and scrolls to the bottom of the step list. The scroll is posted
         * so it runs after the new height has been laid out; otherwise getBottom would still
         * report the old size.
         */
        @Override
        public void onAnimationEnd(Animation animation) {
            showAnsBtn.setEnabled(true);
            checkBtn.setEnabled(true);
            // Scroll down so the newly expanded row is visible
            stepScrollView.post(new Runnable() {
                public void run() {
                    // Scrolls to the bottom edge of the scroll view's first child, so the newly
                    // grown row ends up in view.
                    stepScrollView.scrollTo(0, stepScrollView.getChildAt(0).getBottom());
                }
            });

        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        /**
         * Disabled buttons no longer receive their touch listener calls, which blocks check and
         * show-answer presses during the expansion.
         */
        @Override
        public void onAnimationStart(Animation animation) {
            showAnsBtn.setEnabled(false);
            checkBtn.setEnabled(false);

        }

        /**
         * Returning true tells the animation system that this animation changes the view's size,
         * not just how it is drawn.
         */
        @Override
        public boolean willChangeBounds() {
            return true;
        }

    }

}
