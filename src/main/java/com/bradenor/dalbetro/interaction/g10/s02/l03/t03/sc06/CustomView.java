/*
 * Runs a drag-and-drop ordering exercise in which fifteen element-name tiles are arranged into the
 * order held in CorrectAnswer. Two tiles start in place, and the other thirteen move by long-press
 * and drop, which swaps the texts of two tiles. Setup inflates the layout, wires the tiles, and
 * plays an intro scroll and narration; the tiles are enabled only when the narration ends. Each
 * drop locks any tile that now shows its expected name and counts it. At thirteen, the arrow and
 * top bar slide away and the mnemonic cards appear. Submit snapshots and grades the tiles, after
 * which ShowAnswer and MyAnswer alternate between the correct and saved arrangements.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l03.t03.sc06;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Acts as its own click listener for Submit, ShowAnswer and MyAnswer. Long presses and drops on
 * tiles go to the inner MyTouchListener and MyDragListener, which read and write the same fields
 * as onClick.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {

    public RelativeLayout rootContainer;
    /**
     * F1 to F15 are the tiles in screen order. F6 and F11 are fixed, and the other thirteen are
     * movable.
     */
    public TextView shadow_F1, F1, F2, F3, F4, F5, F6, F7, F8, F9, F10, F11, F12, F13, F14, F15, ShowAnswer,  Myanswer, Submit, RectangleFormula1,
            RectangleFormula2, RectangleFormula3, FormulaPleaseCharles;
    public RelativeLayout relativeLayoutScrolltop,Bottom;
    public ImageView imgArrow;
    public ScrollView scrollView;
	/**
	 * correctAnswerCount counts tiles locked by drops. It reaches 13 when every movable tile holds
	 * its expected name.
	 */
	public int mScrollDistance,correctAnswerCount =0;
    public ObjectAnimator objectAnimator;
    /**
     * Starting text of each tile: entry i goes to tile F(i+1). Only entries 5 and 10 (Carbon and
     * Hydrogen) already equal the matching CorrectAnswer entries, which is why F6 and F11 are left
     * out of dragging. None of the other thirteen starts in place.
     */
    public String[] Element = {"Zinc(Zn)" ,"Calcium(Ca)" ,"Lead(Pb)" , "Gold(Au)", "Potassium(K)", "Carbon(C)", "Platinum(Pt)",
            "Sodium(Na)" , "Magnesium(Mg)", "Tin(Sn)", "Hydrogen(H)", "Iron(Fe)", "Aluminium(Al)", "Silver(Ag)", "Copper(Cu)"};

    /**
     * Expected name for each tile position, indexed like Element. loadContainer copies it into
     * each movable tile's tag, and the bold initials of the Pretty mnemonic follow this same
     * order.
     */
    public String[] CorrectAnswer = {"Potassium(K)", "Sodium(Na)", "Calcium(Ca)", "Magnesium(Mg)", "Aluminium(Al)", "Carbon(C)", "Zinc(Zn)",
            "Iron(Fe)", "Tin(Sn)", "Lead(Pb)", "Hydrogen(H)", "Copper(Cu)", "Silver(Ag)", "Gold(Au)" , "Platinum(Pt)"};

    /**
     * Snapshot of the tile texts, written by Submit and restored by the MyAnswer button. Indexes 5
     * and 10 are never written and stay empty. playAudio's completion callback treats a non-empty
     * index 0 as the sign that Submit has run.
     */
    public String[] MyAnswer = {"" ,"" ,"" ,"" ,"" ,"" ,"" ,"" ,"" ,"" ,"" ,"" ,"" ,"" ,""};

    /**
     * Text of the tile under the current long press. The drop handler writes it onto the target
     * tile.
     */
    public String dragtext = "";
    /**
     * The target tile's text just before a drop. It is written back onto the dragged tile to
     * complete the swap.
     */
    public String droptext = "";
    /**
     * Per-tile flags that str() sets to 1 on a match and reads when choosing red backgrounds; no
     * code here resets them to 0. formula moves from 0 to 1 the first time ShowAnswer reveals the
     * mnemonic cards, so that reveal runs once.
     */
    public int a1 = 0, a2 = 0 ,a3 = 0, a4 = 0,
            a5 = 0,a7 = 0, a8 = 0,a9 = 0, a10 = 0,a12 = 0,
            a13 = 0,a14 = 0,a15 = 0,formula = 0;

    public TextView txtEasyWayRem,FormulaPrettySally,FormulaPleaseStop;
    public String Pretty,PlsCharles;
    public String PlsStop;
    /**
     * Layout obtained while setting the second mnemonic's HTML; the posted intro fades it in.
     */
    public RelativeLayout linear1;

    /**
     * Edge the auto-scroll is heading toward: "up", "down", or empty after a drop. A change of
     * edge cancels the running scroll and starts a new one.
     */
    public String scrollDirection = "";

    /**
     * Order matters here: the inflated layout must be added before loadContainer runs, because its
     * findViewById calls search this view's children.
     */
    public CustomView(Context context) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root means the layout's root gets no parent params at inflation;
        // addView below supplies default ones.
        rootContainer = (RelativeLayout) inflater.inflate(
                R.layout.activity_cbse_g10_s02_l03_t1_1_4, null);
        addView(rootContainer);
        loadContainer();
        ResourceUtil.forceGcAndNotify();
        // Disposal of this view and release of the shared media player are tied to the screen's
        // destroy callback registered here.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });

        // Creates the first objectAnimator, with zero duration. The drag listener calls cancel()
        // and isStarted() on that field, so it must be non-null before any drag event arrives.
        translateScrollView(0,0);
    }

    /**
     * Binds the views, fills and tags the tiles, attaches gesture listeners, sets up the two
     * mnemonic texts, and starts the intro animations and narration.
     */
    private void loadContainer() {
        imgArrow = (ImageView) findViewById(R.id.imgArrow);
        Bottom = (RelativeLayout) findViewById(R.id.Bottom);
        relativeLayoutScrolltop = (RelativeLayout) findViewById(R.id.relativeLayoutScrolltop);
        Submit = (TextView) findViewById(R.id.Submit);
        shadow_F1 = (TextView) findViewById(R.id.shadow_F1);
        F1= (TextView) findViewById(R.id.F1);
        F2 = (TextView) findViewById(R.id.F2);
        F3 = (TextView) findViewById(R.id.F3);
        F4 = (TextView) findViewById(R.id.F4);
        F5 = (TextView) findViewById(R.id.F5);
        F6 = (TextView) findViewById(R.id.F6);
        F7 = (TextView) findViewById(R.id.F7);
        F8 = (TextView) findViewById(R.id.F8);
        F9 = (TextView) findViewById(R.id.F9);
        F10 = (TextView) findViewById(R.id.F10);
        F11 = (TextView) findViewById(R.id.F11);
        F12 = (TextView) findViewById(R.id.F12);
        F13 = (TextView) findViewById(R.id.F13);
        F14 = (TextView) findViewById(R.id.F14);
        F15 = (TextView) findViewById(R.id.F15);
        ShowAnswer = (TextView) findViewById(R.id.ShowAnswer);
        Myanswer = (TextView) findViewById(R.id.MyAnswer);
        txtEasyWayRem = (TextView) findViewById(R.id.txtEasyWayRem);
        FormulaPrettySally = (TextView) findViewById(R.id.FormulaPrettySally);
        FormulaPleaseStop = (TextView) findViewById(R.id.FormulaPleaseStop);
        RectangleFormula1 = (TextView) findViewById(R.id.RectangleFormula1);
        RectangleFormula2 = (TextView) findViewById(R.id.RectangleFormula2);
        RectangleFormula3 = (TextView) findViewById(R.id.RectangleFormula3);
        scrollView = (ScrollView)findViewById(R.id.scrollView);

        // Tile F(i+1) gets Element[i], so the starting arrangement is exactly the Element array.
        F1.setText(Element[0]);
        F2.setText(Element[1]);
        F3.setText(Element[2]);
        F4.setText(Element[3]);
        F5.setText(Element[4]);
        F6.setText(Element[5]);
        F7.setText(Element[6]);
        F8.setText(Element[7]);
        F9.setText(Element[8]);
        F10.setText(Element[9]);
        F11.setText(Element[10]);
        F12.setText(Element[11]);
        F13.setText(Element[12]);
        F14.setText(Element[13]);
        F15.setText(Element[14]);

        // Each tag holds the name the tile must end up with. F6 and F11 get no tag because their
        // starting text already matches. The drop handler compares against these tags and clears a
        // tag to the empty string once its tile is locked.
        F1.setTag(CorrectAnswer[0]);
        F2.setTag(CorrectAnswer[1]);
        F3.setTag(CorrectAnswer[2]);
        F4.setTag(CorrectAnswer[3]);
        F5.setTag(CorrectAnswer[4]);
        F7.setTag(CorrectAnswer[6]);
        F8.setTag(CorrectAnswer[7]);
        F9.setTag(CorrectAnswer[8]);
        F10.setTag(CorrectAnswer[9]);
        F12.setTag(CorrectAnswer[11]);
        F13.setTag(CorrectAnswer[12]);
        F14.setTag(CorrectAnswer[13]);
        F15.setTag(CorrectAnswer[14]);

        Myanswer.setOnClickListener(this);
        ShowAnswer.setOnClickListener(this);
        Submit.setOnClickListener(this);

        // Each tile gets its own listener instance. The listeners keep no state of their own and
        // write into this view's fields.
        F1.setOnLongClickListener(new MyTouchListener());
        F2.setOnLongClickListener(new MyTouchListener());
        F3.setOnLongClickListener(new MyTouchListener());
        F4.setOnLongClickListener(new MyTouchListener());
        F5.setOnLongClickListener(new MyTouchListener());
        F7.setOnLongClickListener(new MyTouchListener());
        F8.setOnLongClickListener(new MyTouchListener());
        F9.setOnLongClickListener(new MyTouchListener());
        F10.setOnLongClickListener(new MyTouchListener());
        F12.setOnLongClickListener(new MyTouchListener());
        F13.setOnLongClickListener(new MyTouchListener());
        F14.setOnLongClickListener(new MyTouchListener());
        F15.setOnLongClickListener(new MyTouchListener());

        // Each movable tile is also a drop target, so a drop lands on a tile and the exchange is
        // always a swap between two tiles.
        F1.setOnDragListener(new MyDragListener());
        F2.setOnDragListener(new MyDragListener());
        F3.setOnDragListener(new MyDragListener());
        F4.setOnDragListener(new MyDragListener());
        F5.setOnDragListener(new MyDragListener());
        F7.setOnDragListener(new MyDragListener());
        F8.setOnDragListener(new MyDragListener());
        F9.setOnDragListener(new MyDragListener());
        F10.setOnDragListener(new MyDragListener());
        F12.setOnDragListener(new MyDragListener());
        F13.setOnDragListener(new MyDragListener());
        F14.setOnDragListener(new MyDragListener());
        F15.setOnDragListener(new MyDragListener());

        // Tiles start disabled, which blocks the long press, until the intro narration finishes
        // and playAudio's callback enables them.
        F1.setEnabled(false);
        F2.setEnabled(false);
        F3.setEnabled(false);
        F4.setEnabled(false);
        F5.setEnabled(false);
        F7.setEnabled(false);
        F8.setEnabled(false);
        F9.setEnabled(false);
        F10.setEnabled(false);
        F12.setEnabled(false);
        F13.setEnabled(false);
        F14.setEnabled(false);
        F15.setEnabled(false);

        // First mnemonic: its bold initials spell the CorrectAnswer order, P for Potassium through
        // P for Platinum. The no-break spaces keep words together when the text wraps, and the
        // initials use the same red that str() gives wrong tiles.
        Pretty = "<font color='#9e0b0f'><b>P</b></font>retty\u00a0<font color='#9e0b0f'><b>S</b></font>ally\u00a0<font color='#9e0b0f'><b>C</b></font>ould\u00a0<font color='#9e0b0f'><b>M</b></font>arry\u00a0<font color='#9e0b0f'><b>A</b> </font><font color='#9e0b0f'><b>C</b></font>razy<br />\u00a0<font color='#9e0b0f'><b>Z</b></font>ulu "
                + "<font color='#9e0b0f'><b>I</b></font>n\u00a0<font color='#9e0b0f'><b>T</b></font>ree\u00a0<font color='#9e0b0f'><b>L</b></font>ined "
                + "<font color='#9e0b0f'><b>H</b></font>ouse\u00a0<font color='#9e0b0f'><b>C</b></font>ausing<br />\u00a0<font color='#9e0b0f'><b>S</b></font>trangely\u00a0<font color='#9e0b0f'><b>G</b></font>lancing\u00a0<font color='#9e0b0f'><b>P</b></font>eople.";

        // Second mnemonic: it has thirteen bold initials, the same sequence as above without the C
        // and H of Carbon and Hydrogen.
        PlsStop = "<font color='#9e0b0f'><b>P</b></font>lease <font color='#9e0b0f'><b>S</b></font>top <font color='#9e0b0f'><b>C</b></font>alling <font color='#9e0b0f'><b>M</b></font>e <font color='#9e0b0f'><b>A</b></font> <font color='#9e0b0f'><b>Z</b></font>ebra. <font color='#9e0b0f'><b>I</b></font>ts<br /> not <font color='#9e0b0f'><b>T</b></font>hat <font color='#9e0b0f'><b>L</b></font>ovely. <font color='#9e0b0f'><b>C</b></font>all me <font color='#9e0b0f'><b>S</b></font>omething<br /> <font color='#9e0b0f'><b>G</b></font>reat <font color='#9e0b0f'><b>P</b></font>lease.";

        FormulaPrettySally.setText(Html.fromHtml(Pretty));
        // Besides setting the HTML on FormulaPleaseStop, this call yields the layout kept as
        // linear1, which the posted intro fades in.
        linear1 = (RelativeLayout)ViewHelper.setHtmlTextAndFindView(PlsStop,FormulaPleaseStop,this,R.id.linear1);
        // Fades the arrow in: alpha goes from 0 to 1, with no translation and scale held at 1,
        // starting after 1000 ms and lasting 1000 ms.
        animSet(imgArrow, 1, 0, 0, 0, 0, 0f, 1f, 1, 1f, 1f, 1f, 1000, 1000);
        // Intro narration; its completion callback is what unlocks the tiles.
        playAudio("cbse_g10_s02_l03_t03_1_4_1");
        // Posted so it runs after the pending layout pass, because fullScroll and the scroll
        // animation need the scroll view's content measured.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_UP);

                animSet(linear1 , 1 , 0 , 0 , 0 ,  0, 0f , 1f ,1 , 1f , 1f , 1f ,1000, 1000);
                animSet(scrollView, 1, 0 , 0 ,0 , 0, 0f, 1f, 1, 1f, 1f , 1f, 1000, 1000);
                // Starts the two-step intro: after a 1000 ms delay, it scrolls from 0 down to
                // 600dp over 2000 ms. Step 4's end handler then scrolls back to the top, and step
                // 5's end handler reveals Bottom.
                scroolToTop(4,0, 0, ResourceUtil.getDpAsPixelX(600),2000,1000);
            }
        });


    }

    /**
     * Runs five property animations on one view with a shared duration and delay: alpha,
     * translationX, translationY, scaleX and scaleY, each going from the first to the second value
     * of its pair. For example, animSet(txtEasyWayRem, 4, 0, 0, -20dp, 0, 0f, 1f, 1, 1f, 1f, 1f,
     * 400, 1200) keeps X at 0, moves Y from 20dp above its place down to 0, and fades the view
     * from 0 to 1 at unit scale, starting 1200 ms later and lasting 400 ms.
     */
    public void animSet(View viewAnim, int setApha, int Xinit,
                        int TranslatetoX, int Yinit, int TranslatetoY, float alphaInit,
                        float alphaFinal, float doScaleX, float scalingFactorX,
                        float scalingFactorY, float scalingFactorZ2, int Scaleduration, int delay) {

        ObjectAnimator animator = ObjectAnimator.ofFloat(viewAnim, "alpha",
                alphaInit, alphaFinal);
        animator.setDuration(Scaleduration);
        animator.setStartDelay(delay);
        animator.start();

        ObjectAnimator translateY_obj = ViewHelper.playFloatReturn(viewAnim,"translationY", new float[]{Yinit,TranslatetoY}, Scaleduration, delay);
        ObjectAnimator translateX_obj = ViewHelper.playFloatReturn(viewAnim,"translationX", new float[]{Xinit,TranslatetoX}, Scaleduration, delay);

        // scaleX starts from doScaleX, while scaleY starts from scalingFactorY. Every call in this
        // class passes 1 for all four, so scale stays at 1.
        ObjectAnimator scaleXObj = ViewHelper.playFloatReturn(viewAnim,"scaleX", new float[]{doScaleX,scalingFactorX}, Scaleduration, delay);
        scaleXObj.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        ObjectAnimator scaleYObj = ViewHelper.playFloatReturn(viewAnim,"scaleY", new float[]{scalingFactorY,scalingFactorZ2}, Scaleduration, delay);

        AnimatorSet set = new AnimatorSet();
        // The helper receives the five animators and View.VISIBLE, so views that are hidden in the
        // layout, such as the mnemonic cards, are shown through this call.
        ViewHelper.playTogetherAndShow(set,new Animator[]{animator,translateY_obj,translateX_obj,
                        scaleXObj,scaleYObj},
                viewAnim,View.VISIBLE);
    }

    /**
     * Converts a drag position, which DragEvent reports relative to the view receiving it, into
     * the coordinate space of getGlobalVisibleRect by adding the visible rect's top-left corner.
     * Example: a tile whose visible rect starts at (40, 500), with an event at (12.6, 20.4), gives
     * (40 + 13, 500 + 20) = (53, 520).
     */
    public static Point getTouchPositionFromDragEvent(View item, DragEvent event)
    {
        Rect rItem = new Rect();
        item.getGlobalVisibleRect(rItem);
        return new Point(rItem.left + Math.round(event.getX()), rItem.top + Math.round(event.getY()));
    }

    /**
     * Each button case ends with exactly one of ShowAnswer and MyAnswer enabled. ShowAnswer leaves
     * only MyAnswer on, and MyAnswer leaves only ShowAnswer on, so the two alternate.
     */
    @Override
    public void onClick(View v) {
        ResourceUtil.playSfxSound();
        switch (v.getId()){
            case R.id.Submit:
                // Takes the snapshot before grading. F6 and F11 are skipped, so MyAnswer[5] and
                // [10] stay empty. Tiles always hold an element name, so MyAnswer[0] is non-empty
                // from here on, which keeps playAudio's callback from re-enabling the tiles.
                MyAnswer[0] = F1.getText().toString();
                MyAnswer[1] = F2.getText().toString();
                MyAnswer[2] = F3.getText().toString();
                MyAnswer[3] = F4.getText().toString();
                MyAnswer[4] = F5.getText().toString();
                MyAnswer[6] = F7.getText().toString();
                MyAnswer[7] = F8.getText().toString();
                MyAnswer[8] = F9.getText().toString();
                MyAnswer[9] = F10.getText().toString();
                MyAnswer[11] = F12.getText().toString();
                MyAnswer[12] = F13.getText().toString();
                MyAnswer[13] = F14.getText().toString();
                MyAnswer[14] = F15.getText().toString();

                ResourceUtil.setBackgroundCompat(Submit,
                        ResourceUtil.createColorStateDrawable("#1EF8EE",
                                "#B0B7BA",0));
                // Grades and disables the thirteen tiles, which freezes the submitted arrangement.
                str();

                // Slides the arrow and the top bar 180dp to the left. This is the same motion that
                // runs when all thirteen tiles are solved by dragging.
                animSet(imgArrow, 2, 0, ResourceUtil
                                .getDpAsPixelX(-180), 0, 0, 1f, 1f, 1, 1f, 1f, 1f, 500,
                        500);

                animSet(relativeLayoutScrolltop , 14 , 0, ResourceUtil
                                .getDpAsPixelX(-180) , 0 , 0, 1f, 1f, 1, 1f, 1f, 1f, 500, 500);

                break;
            // Both buttons are disabled while the tiles are rewritten, and only MyAnswer is turned
            // back on at the end.
            case R.id.ShowAnswer:
                Myanswer.setEnabled(false);
                ShowAnswer.setEnabled(false);
                ResourceUtil.setBackgroundCompat(Myanswer,
                        ResourceUtil.createColorStateDrawable("#1EF8EE",
                                "#aa00ff",0));
                ResourceUtil.setBackgroundCompat(ShowAnswer,
                        ResourceUtil.createColorStateDrawable("#1EF8EE",
                                "#DCCAE5",0));
                // Writes the expected names and paints every movable tile green. Tags, locks and
                // correctAnswerCount are not touched.
                F1.setText(CorrectAnswer[0]);
                F2.setText(CorrectAnswer[1]);
                F3.setText(CorrectAnswer[2]);
                F4.setText(CorrectAnswer[3]);
                F5.setText(CorrectAnswer[4]);
                F7.setText(CorrectAnswer[6]);
                F8.setText(CorrectAnswer[7]);
                F9.setText(CorrectAnswer[8]);
                F10.setText(CorrectAnswer[9]);
                F12.setText(CorrectAnswer[11]);
                F13.setText(CorrectAnswer[12]);
                F14.setText(CorrectAnswer[13]);
                F15.setText(CorrectAnswer[14]);

                ResourceUtil.setBackgroundCompat(F1,
                        ResourceUtil.createColorStateDrawable("#ff6600",
                                "#067009",0));
                ResourceUtil.setBackgroundCompat(F2,
                        ResourceUtil.createColorStateDrawable("#ff6600",
                                "#067009",0));
                ResourceUtil.setBackgroundCompat(F3,
                        ResourceUtil.createColorStateDrawable("#ff6600",
                                "#067009",0));
                ResourceUtil.setBackgroundCompat(F4,
                        ResourceUtil.createColorStateDrawable("#ff6600",
                                "#067009",0));
                ResourceUtil.setBackgroundCompat(F5,
                        ResourceUtil.createColorStateDrawable("#ff6600",
                                "#067009",0));
                ResourceUtil.setBackgroundCompat(F7,
                        ResourceUtil.createColorStateDrawable("#ff6600",
                                "#067009",0));
                ResourceUtil.setBackgroundCompat(F8,
                        ResourceUtil.createColorStateDrawable("#ff6600",
                                "#067009",0));
                ResourceUtil.setBackgroundCompat(F9,
                        ResourceUtil.createColorStateDrawable("#ff6600",
                                "#067009",0));
                ResourceUtil.setBackgroundCompat(F10,
                        ResourceUtil.createColorStateDrawable("#ff6600",
                                "#067009",0));
                ResourceUtil.setBackgroundCompat(F12,
                        ResourceUtil.createColorStateDrawable("#ff6600",
                                "#067009",0));
                ResourceUtil.setBackgroundCompat(F13,
                        ResourceUtil.createColorStateDrawable("#ff6600",
                                "#067009",0));
                ResourceUtil.setBackgroundCompat(F14,
                        ResourceUtil.createColorStateDrawable("#ff6600",
                                "#067009",0));
                ResourceUtil.setBackgroundCompat(F15,
                        ResourceUtil.createColorStateDrawable("#ff6600",
                                "#067009",0));

                // The mnemonic cards are revealed only on the first press, because formula then
                // stays 1. The delays stagger them: the heading at 1200 ms, the first mnemonic and
                // its box at 1800 ms, and the second mnemonic and its box at 2400 ms.
                if (formula == 0) {

                    animSet(txtEasyWayRem, 4, 0, 0, ResourceUtil
                                    .getDpAsPixelX(-20), 0, 0f, 1f, 1, 1f, 1f, 1f, 400,
                            1200);
                    animSet(FormulaPrettySally, 4, 0, 0, ResourceUtil
                                    .getDpAsPixelX(-20), 0, 0f, 1f, 1, 1f, 1f, 1f, 500,
                            1800);
                    animSet(RectangleFormula1, 4, 0, 0, ResourceUtil
                                    .getDpAsPixelX(-20), 0, 0f, 1f, 1, 1f, 1f, 1f, 500,
                            1800);
                    animSet(FormulaPleaseStop, 4, 0, 0, ResourceUtil
                                    .getDpAsPixelX(-20), 0, 0f, 1f, 1, 1f, 1f, 1f, 500,
                            2400);
                    animSet(RectangleFormula2, 4, 0, 0, ResourceUtil
                                    .getDpAsPixelX(-20), 0, 0f,
                            1f, 1, 1f, 1f, 1f, 500, 2400);
                    formula = 1;
                }

                Myanswer.setEnabled(true);
                break;


            // Restores the arrangement saved by Submit and regrades it with str(), which replaces
            // the all-green correct-answer view with green and red marks again.
            case R.id.MyAnswer:
                Myanswer.setEnabled(false);
                ShowAnswer.setEnabled(false);
                ResourceUtil.setBackgroundCompat(Myanswer,
                        ResourceUtil.createColorStateDrawable("#1EF8EE",
                                "#DCCAE5",0));
                ResourceUtil.setBackgroundCompat(ShowAnswer,
                        ResourceUtil.createColorStateDrawable("#1EF8EE",
                                "#ae1558",0));

                F1.setText(MyAnswer[0]);
                F2.setText(MyAnswer[1]);
                F3.setText(MyAnswer[2]);
                F4.setText(MyAnswer[3]);
                F5.setText(MyAnswer[4]);
                F7.setText(MyAnswer[6]);
                F8.setText(MyAnswer[7]);
                F9.setText(MyAnswer[8]);
                F10.setText(MyAnswer[9]);
                F12.setText(MyAnswer[11]);
                F13.setText(MyAnswer[12]);
                F14.setText(MyAnswer[13]);
                F15.setText(MyAnswer[14]);

                // Regrading repaints each restored tile: matches turn green, and a tile turns red
                // only where its a-flag is still 0.
                str();

                ShowAnswer.setEnabled(true);

                break;
        }
    }

    /**
     * Starts a drag from a movable tile on long press. The tile itself is passed as the local
     * state, so the drop handler can reach both the source tile and the target.
     */
    private final class MyTouchListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            mScrollDistance = scrollView.getScrollY();
            // Captured now, because the drop handler copies this text onto the target tile.
            dragtext = ((TextView) view).getText().toString();
            // The clip data is empty. Everything the drop needs travels in the local state and in
            // dragtext.
            ClipData data = ClipData.newPlainText("", "");
            ViewHelper.startDragAtPosition(view, data, view,0,0);
            return true;
        }
    }

    /**
     * Handles every drag event on a movable tile: it swaps tile texts on a drop, locks tiles that
     * end up with their expected name, and auto-scrolls the scroll view when the pointer nears the
     * top or bottom.
     */
    class MyDragListener implements View.OnDragListener {

        @Override
        public boolean onDrag(View v, DragEvent event) {
            final int action = event.getAction();
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    break;
                case DragEvent.ACTION_DROP:
                    // Stops any auto-scroll in progress and clears the direction, so the next drag
                    // starts with no direction set. objectAnimator is non-null thanks to the
                    // constructor's translateScrollView call.
                    objectAnimator.cancel();
                    scrollDirection = "";
                    // text1 is the dragged tile, taken from the local state set in onLongClick,
                    // and text2 is the tile it was dropped on.
                    TextView text1 = (TextView) event.getLocalState();
                    TextView text2 = (TextView) v;
                    // A target with an empty tag is already locked. Dropping on it does nothing,
                    // not even a swap.
                    if (!text2.getTag().toString().equals("")) {
                        // Compares the target's expected name with the dragged text before the
                        // swap, which tells whether the target will hold its own name once the
                        // texts are exchanged. A match locks the target: its long press is
                        // removed, it is painted green, and its tag is cleared.
                        if(ViewHelper.equalsTextViewString(text1,text2.getTag().toString())){
                            text2.setOnLongClickListener(null);
                            ResourceUtil.setBackgroundCompat(text2,
                                    ResourceUtil.createColorStateDrawable("#067009",
                                            "#067009",0));
                            text2.setTag("");

                            // Each tile adds to the count at most once. Locking clears its tag and
                            // removes its long press, so it is neither a drop target nor draggable
                            // afterwards.
                            correctAnswerCount++;
                        }
                        droptext = text2.getText().toString();
                        // Removing and re-adding keeps the dragged tile in the same parent but
                        // moves it to the end of the child list.
                        ViewGroup oldOwner = (ViewGroup) text1.getParent();
                        oldOwner.removeView(text1);
                        oldOwner.addView(text1);  //re-adding child view

                        // Mirror check for the dragged tile, against the target's text, which
                        // still holds its pre-swap value. Example: F5 shows Potassium(K) and
                        // expects Aluminium(Al). Dropped on F1, which shows Zinc(Zn) and expects
                        // Potassium(K), F1 locks on the first check and this check fails. After
                        // the swap, F1 reads Potassium(K) and F5 reads Zinc(Zn).
                        if(ViewHelper.equalsTextViewString(text2,text1.getTag().toString())){
                            text1.setOnLongClickListener(null);
                            ResourceUtil.setBackgroundCompat(text1,
                                    ResourceUtil.createColorStateDrawable("#067009",
                                            "#067009",0));
                            text1.setTag("");
                            correctAnswerCount++;
                        }
                        // Swap the texts of the dragged and the target view
                        text2.setText(dragtext);
                        text1.setText(droptext);
                        text1.setVisibility(View.VISIBLE);

                        String countProperList = "correctAnswerCount  "+ correctAnswerCount;

                        // 13 is the number of movable tiles, so this block runs when the last one
                        // locks. It repeats the Submit slide-out and the ShowAnswer card reveal,
                        // then plays the well-done audio. formula is not changed here, so a later
                        // ShowAnswer press still runs its reveal.
                        if(correctAnswerCount == 13){
                            animSet(imgArrow, 2, 0, ResourceUtil
                                            .getDpAsPixelX(-180), 0, 0, 1f, 1f, 1, 1f, 1f, 1f, 500,
                                    500);

                            animSet(relativeLayoutScrolltop , 14 , 0, ResourceUtil
                                            .getDpAsPixelX(-180) , 0 , 0, 1f, 1f, 1, 1f, 1f, 1f, 500, 500);
                            animSet(txtEasyWayRem, 4, 0, 0, ResourceUtil
                                            .getDpAsPixelX(-20), 0, 0f, 1f, 1, 1f, 1f, 1f, 400,
                                    1200);
                            animSet(FormulaPrettySally, 4, 0, 0, ResourceUtil
                                            .getDpAsPixelX(-20), 0, 0f, 1f, 1, 1f, 1f, 1f, 500,
                                    1800);
                            animSet(RectangleFormula1, 4, 0, 0, ResourceUtil
                                            .getDpAsPixelX(-20), 0, 0f, 1f, 1, 1f, 1f, 1f, 500,
                                    1800);
                            animSet(FormulaPleaseStop, 4, 0, 0, ResourceUtil
                                            .getDpAsPixelX(-20), 0, 0f, 1f, 1, 1f, 1f, 1f, 500,
                                    2400);
                            animSet(RectangleFormula2, 4, 0, 0, ResourceUtil
                                            .getDpAsPixelX(-20), 0, 0f,
                                    1f, 1, 1f, 1f, 1f, 500, 2400);
                            ResourceUtil.playAudio("cbse_g10_s02_l03_t00_welldone");
                        }
                    }

                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    break;

                case DragEvent.ACTION_DRAG_LOCATION :
                    // Auto-scroll while dragging near the top or bottom edge
                    Point pointPosition = getTouchPositionFromDragEvent(v, event);
                    String message = ViewHelper.newBuilderWithString("YYY  ").append(pointPosition.y).toString();

                    // When the pointer is within 160dp of the top, the view scrolls toward 0 over
                    // 4000 ms. Switching over from "down" cancels and restarts at once; otherwise
                    // a new animator starts only when none is running.
                    if(pointPosition.y < ResourceUtil.getPixelsForDpX(160)){
                        if(scrollDirection.equals("down")){
                            objectAnimator.cancel();

                            translateScrollView(0,4000);
                        }
                        // isStarted stays true from start() until the animator ends or is
                        // cancelled. Because of that, the stream of location events in the same
                        // zone leaves the running scroll alone instead of restarting it on each
                        // move.
                        if(!objectAnimator.isStarted()){
                            translateScrollView(0,4000);
                        }
                        scrollDirection = "up";

                    }
                    else if(pointPosition.y > ResourceUtil.getPixelsForDpX(340)){
                        // Beyond 340dp, the same pattern runs toward the bottom. The target passed
                        // to translateScrollView is the scroll view's bottom plus
                        // getPixelsForDpX(230).
                        if(scrollDirection.equals("up")){
                            objectAnimator.cancel();

                            translateScrollView(scrollView.getBottom() + ResourceUtil.getPixelsForDpX(230),4000);
                        }
                        if(!objectAnimator.isStarted()){
                            translateScrollView(scrollView.getBottom() + ResourceUtil.getPixelsForDpX(230),4000);
                        }
                        scrollDirection = "down";

                    }
                    else {
                        // Between the two zones any auto-scroll stops, but scrollDirection keeps
                        // its last value.
                        objectAnimator.cancel();
                    }
                    break;
            }
            // Returning true for every action, ACTION_DRAG_STARTED included, keeps each tile
            // eligible for the location and drop events of the current drag.
            return true;
        }
    }

    public void playAudio(String Count){
        // The completion callback is what unlocks dragging for the thirteen movable tiles, unless
        // Submit has already saved and graded them.
        ResourceUtil.playAudio(Count, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // MyAnswer[0] is only filled by Submit with a tile's text, which is always an
                // element name, so checking index 0 alone tells whether Submit has run.
                if (!MyAnswer[0].isEmpty()) {
                    return;
                }
                F1.setEnabled(true);
                F2.setEnabled(true);
                F3.setEnabled(true);
                F4.setEnabled(true);
                F5.setEnabled(true);
                F7.setEnabled(true);
                F8.setEnabled(true);
                F9.setEnabled(true);
                F10.setEnabled(true);
                F12.setEnabled(true);
                F13.setEnabled(true);
                F14.setEnabled(true);
                F15.setEnabled(true);
            }
        });
    }

    /**
     * Animates scrollX to scrollToX and scrollY from scrollToYInit to scrollToYFinal together,
     * then uses step to chain the intro. Step 4 schedules step 5, which scrolls from 600dp back to
     * 0 with no delay. Step 5 fades Bottom in while sliding it up from 30dp below. Any other step
     * ends with nothing further. With the constructor's values, the view reaches 600dp at about
     * 3000 ms, is back at the top near 5000 ms, and Bottom finishes appearing about a second
     * later.
     */
    public void scroolToTop(final int step, int scrollToX, int scrollToYInit, final int scrollToYFinal, int scrollDuration, int delayScrollTop){

        // With a single value, scrollX animates from its current value to scrollToX.
        ObjectAnimator scrollX = ObjectAnimator.ofInt(scrollView, "scrollX", scrollToX);
        ObjectAnimator scrollY = ObjectAnimator.ofInt(scrollView, "scrollY", scrollToYInit, scrollToYFinal);
        AnimatorSet scrollSet = new AnimatorSet();
        // The duration set on the AnimatorSet applies to both child animators, and the start delay
        // holds back the whole set.
        scrollSet.setDuration(scrollDuration);
        scrollSet.setStartDelay(delayScrollTop);
        scrollSet.playTogether(scrollX, scrollY);
        scrollSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                String excuteStep = ViewHelper.newBuilderWithString("").append(step).toString();

                if(step == 4 )
                {
                    String excuteStep2 = ViewHelper.newBuilderWithString("").append(step).toString();
                    // Posted rather than called directly, so the next scroll starts after this end
                    // callback has returned.
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scroolToTop(5,0, ResourceUtil
                                    .getDpAsPixelX(600), 0,2000,0);
                        }
                    });

                }

                if(step == 5){
                    animSet(Bottom , 1 , 0 , 0 , ResourceUtil
                    .getDpAsPixelX(30) , 0 , 0f , 1f , 1 , 1f , 1f , 1f , 500 , 500);
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        scrollSet.start();
    }
    /**
     * Grades the thirteen movable tiles against CorrectAnswer and disables them. The first pass
     * paints matching tiles green and sets their a-flags. The second pass paints red every tile
     * whose flag is not 1. It reads the flags rather than the texts, and flags set by an earlier
     * call remain set.
     */
    public void str(){
        // Disabling the tiles blocks further long presses, so the graded arrangement cannot be
        // dragged again.
        F1.setEnabled(false);
        F2.setEnabled(false);
        F3.setEnabled(false);
        F4.setEnabled(false);
        F5.setEnabled(false);
        F7.setEnabled(false);
        F8.setEnabled(false);
        F9.setEnabled(false);
        F10.setEnabled(false);
        F12.setEnabled(false);
        F13.setEnabled(false);
        F14.setEnabled(false);
        F15.setEnabled(false);

        if (F1.getText().toString().equals(CorrectAnswer[0])) {
            ResourceUtil.setBackgroundCompat(F1,
                    ResourceUtil.createColorStateDrawable("#ff6600",
                            "#067009",0));
            a1 = 1;
        }
        if (F2.getText().toString().equals(CorrectAnswer[1])) {
            ResourceUtil.setBackgroundCompat(F2,
                    ResourceUtil.createColorStateDrawable("#ff6600",
                            "#067009",0));
            a2 = 1;
        }
        if (F3.getText().toString().equals(CorrectAnswer[2])) {
            ResourceUtil.setBackgroundCompat(F3,
                    ResourceUtil.createColorStateDrawable("#ff6600",
                            "#067009",0));
            a3 = 1;
        }
        if (F4.getText().toString().equals(CorrectAnswer[3])) {
            ResourceUtil.setBackgroundCompat(F4,
                    ResourceUtil.createColorStateDrawable("#ff6600",
                            "#067009",0));
            a4 = 1;
        }
        if (F5.getText().toString().equals(CorrectAnswer[4])) {
            ResourceUtil.setBackgroundCompat(F5,
                    ResourceUtil.createColorStateDrawable("#ff6600",
                            "#067009",0));
            a5 = 1;
        }
        if (F7.getText().toString().equals(CorrectAnswer[6])) {
            ResourceUtil.setBackgroundCompat(F7,
                    ResourceUtil.createColorStateDrawable("#ff6600",
                            "#067009",0));
            a7 = 1;
        }
        if (F8.getText().toString().equals(CorrectAnswer[7])) {
            ResourceUtil.setBackgroundCompat(F8,
                    ResourceUtil.createColorStateDrawable("#ff6600",
                            "#067009",0));
            a8 = 1;
        }
        if (F9.getText().toString().equals(CorrectAnswer[8])) {
            ResourceUtil.setBackgroundCompat(F9,
                    ResourceUtil.createColorStateDrawable("#ff6600",
                            "#067009",0));
            a9 = 1;
        }
        if (F10.getText().toString().equals(CorrectAnswer[9])) {
            ResourceUtil.setBackgroundCompat(F10,
                    ResourceUtil.createColorStateDrawable("#ff6600",
                            "#067009",0));
            a10 = 1;
        }
        if (F12.getText().toString().equals(CorrectAnswer[11])) {
            ResourceUtil.setBackgroundCompat(F12,
                    ResourceUtil.createColorStateDrawable("#ff6600",
                            "#067009",0));
            a12 = 1;
        }
        if (F13.getText().toString().equals(CorrectAnswer[12])) {
            ResourceUtil.setBackgroundCompat(F13,
                    ResourceUtil.createColorStateDrawable("#ff6600",
                            "#067009",0));
            a13 = 1;
        }
        if (F14.getText().toString().equals(CorrectAnswer[13])) {
            ResourceUtil.setBackgroundCompat(F14,
                    ResourceUtil.createColorStateDrawable("#ff6600",
                            "#067009",0));
            a14 = 1;
        }
        if (F15.getText().toString().equals(CorrectAnswer[14])) {
            ResourceUtil.setBackgroundCompat(F15,
                    ResourceUtil.createColorStateDrawable("#ff6600",
                            "#067009",0));
            a15 = 1;
        }

        // Second pass: any tile whose flag is still 0 gets the red background.
        if (a1 != 1) {
            ResourceUtil.setBackgroundCompat(F1,
                    ResourceUtil.createColorStateDrawable("#ff6600",
                            "#9e0b0f",0));
        }
        if (a2 != 1) {
            ResourceUtil.setBackgroundCompat(F2,
                    ResourceUtil.createColorStateDrawable("#ff6600",
                            "#9e0b0f",0));

        }
        if (a3 != 1) {
            ResourceUtil.setBackgroundCompat(F3,
                    ResourceUtil.createColorStateDrawable("#ff6600",
                            "#9e0b0f",0));
        }

        if (a4 != 1) {
            ResourceUtil.setBackgroundCompat(F4,
                    ResourceUtil.createColorStateDrawable("#ff6600",
                            "#9e0b0f",0));
        }

        if (a5 != 1) {
            ResourceUtil.setBackgroundCompat(F5,
                    ResourceUtil.createColorStateDrawable("#ff6600",
                            "#9e0b0f",0));

        }
        if (a7 != 1) {
            ResourceUtil.setBackgroundCompat(F7,
                    ResourceUtil.createColorStateDrawable("#ff6600",
                            "#9e0b0f",0));

        }

        if (a8 != 1) {
            ResourceUtil.setBackgroundCompat(F8,
                    ResourceUtil.createColorStateDrawable("#ff6600",
                            "#9e0b0f",0));
        }
        if (a9 != 1) {
            ResourceUtil.setBackgroundCompat(F9,
                    ResourceUtil.createColorStateDrawable("#ff6600",
                            "#9e0b0f",0));
        }
        if (a10 != 1) {
            ResourceUtil.setBackgroundCompat(F10,
                    ResourceUtil.createColorStateDrawable("#ff6600",
                            "#9e0b0f",0));
        }
        if (a12 != 1) {
            ResourceUtil.setBackgroundCompat(F12,
                    ResourceUtil.createColorStateDrawable("#ff6600",
                            "#9e0b0f",0));

        }
        if (a13 != 1) {
            ResourceUtil.setBackgroundCompat(F13,
                    ResourceUtil.createColorStateDrawable("#ff6600",
                            "#9e0b0f",0));

        }
        if (a14 != 1) {
            ResourceUtil.setBackgroundCompat(F14,
                    ResourceUtil.createColorStateDrawable("#ff6600",
                            "#9e0b0f",0));
        }
        if (a15 != 1) {
            ResourceUtil.setBackgroundCompat(F15,
                    ResourceUtil.createColorStateDrawable("#ff6600",
                            "#9e0b0f",0));
        }
    }

    /**
     * Replaces the shared objectAnimator with a new scrollY animation from the current scroll
     * position to getPixelsForDpX(scrollToY), and starts it. The drag listener's cancel and
     * isStarted calls act only on the animator made by the latest call. Example:
     * translateScrollView(0, 4000) scrolls to the top over 4 s, while the constructor's (0, 0)
     * gets there with zero duration.
     */
    public void translateScrollView(int scrollToY,int scrollDuration){
        objectAnimator = ObjectAnimator.ofInt(scrollView, "scrollY", ResourceUtil.getPixelsForDpX(scrollToY));
        objectAnimator.setDuration(scrollDuration).start();
    }

}
