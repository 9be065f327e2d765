/*
 * Runs a drag-and-drop quiz in which twelve organelle titles are dragged onto twelve grid cells
 * whose descriptions are shuffled at start. The constructor binds views into parallel arrays and
 * shuffles the descriptions. It then animates the grid in and chains two narration clips, and
 * dragging becomes possible only after the second clip ends. Drag events on the root layout
 * highlight the cell under the pointer and place or swap a title there, and the first drop enables
 * submit. Submit scores each cell by description index. After that, one button toggles between the
 * learner's answers and the correct ones, and two others flip between panels.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t02.sc04;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Camera;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Identify the parts of cell
 * 
 */
public class CustomViewScreen4 extends DisposableRelativeLayout implements Animation.AnimationListener {
    /**
     * Inflated screen layout, added as a child in the constructor so that findViewById on this
     * view can reach the views inside it.
     */
    public final RelativeLayout     rootContainer;
    /**
     * Description text views, one per grid cell, filled in random order by addDescText.
     */
    public TextView                 txtVwDesc1, txtVwDesc2, txtVwDesc3, txtVwDesc4, txtVwDesc5, txtVwDesc6, txtVwDesc7, txtVwDesc8, txtVwDesc9,
            txtVwDesc10, txtVwDesc11, txtVwDesc12;
    /**
     * Title text views inside the grid cells that receive dropped titles; their text is what
     * submit snapshots and scores.
     */
    public TextView                 txtVwTitle1, txtVwTitle2, txtVwTitle3, txtVwTitle4, txtVwTitle5, txtVwTitle6, txtVwTitle7, txtVwTitle8, txtVwTitle9,
            txtVwTitle10, txtVwTitle11, txtVwTitle12;
    /**
     * Draggable organelle titles in the list strip; a long click on one starts a drag once the
     * narration has finished.
     */
    public TextView                 txtVwDragTitle1, txtVwDragTitle2, txtVwDragTitle3, txtVwDragTitle4, txtVwDragTitle5, txtVwDragTitle6, txtVwDragTitle7,
            txtVwDragTitle8, txtVwDragTitle9, txtVwDragTitle10, txtVwDragTitle11, txtVwDragTitle12;
    /**
     * First part of each cell's result overlay: its background is the highlight while dragging and
     * the match or mismatch colour after scoring.
     */
    public ImageView                respLayout11, respLayout21, respLayout31, respLayout41, respLayout51, respLayout61, respLayout71, respLayout81,
            respLayout91, respLayout101, respLayout111, respLayout121;
    /**
     * Second part of each cell's result overlay, coloured together with the first part during
     * scoring.
     */
    public ImageView                respLayout12, respLayout22, respLayout32, respLayout42, respLayout52, respLayout62, respLayout72, respLayout82,
            respLayout92, respLayout102, respLayout112, respLayout122;
    /**
     * First part of each cell's default background, crossfaded with the result overlays.
     */
    public ImageView                bgLayout11, bgLayout21, bgLayout31, bgLayout41, bgLayout51, bgLayout61, bgLayout71, bgLayout81, bgLayout91,
            bgLayout101, bgLayout111, bgLayout121;
    public ImageView                bgLayout12, bgLayout22, bgLayout32, bgLayout42, bgLayout52, bgLayout62, bgLayout72, bgLayout82, bgLayout92,
            bgLayout102, bgLayout112, bgLayout122;
    /**
     * dragTxtVw is the title view being dragged, set on long click and read on drop; flybackTxtVw
     * is a floating copy that flyBack moves.
     */
    public TextView                 dragTxtVw, showAnsTxtVw, flybackTxtVw;
    public RelativeLayout           dropLayout1, dropLayout2, dropLayout3, dropLayout4, dropLayout5, dropLayout6, dropLayout7, dropLayout8,
            dropLayout9, dropLayout10, dropLayout11, dropLayout12;
    public RelativeLayout           submitButtonLayout, showImgLayout, showAnsLayout, backImgLayout;
    public RelativeLayout           imageRespLayout, imageBackLayout, iconsLayout, cellImgLayout;
    public ImageView                imgVwSubmit1, imgVwSubmit2;
    public ImageView                imgVwShowImg1, imgVwShowAns1, imgVwBackImg1;
    public ImageView                imgVwShowImg2, imgVwShowAns2, imgVwBackImg2;
    public ImageView                leftArrow, rightArrow, imgVwCell;
    public Vibrator                 vibe;
    /**
     * isMyAns decides which set of answers the answer button shows next; isLocationFetch limits
     * the screen-position fetch to the first drop.
     */
    public boolean                  isMyAns, isLocationFetch;
    public LinearLayout             orgListLayout, organellesLayout;

    /**
     * Holds the drawable most recently coloured by fillRoundRectBgColor; each call overwrites it.
     */
    public GradientDrawable         roundRect;

    /**
     * These fields hold only the most recently created animation of each kind, and onAnimationEnd
     * and ScreenDestroyHandler act on those latest ones.
     */
    public Animation                transAnim, fadeAnim, fadeOutAnim;
    public AnimationSet             transSet, transFadeSet;

    /**
     * The flip started last; onAnimationEnd compares against it to re-enable the panel buttons.
     */
    public FlipAnimation            flipAnimation;

    /**
     * These array initializers run while the fields above are still null, so every slot starts
     * null. declareParams writes each slot and its field together, and index i of every array here
     * refers to the same grid cell.
     */
    public TextView[]               txtVwDescArray             = { txtVwDesc1, txtVwDesc2, txtVwDesc3, txtVwDesc4, txtVwDesc5, txtVwDesc6,
            txtVwDesc7, txtVwDesc8, txtVwDesc9, txtVwDesc10, txtVwDesc11, txtVwDesc12 };
    public TextView[]               txtVwDropTitleArray        = { txtVwTitle1, txtVwTitle2, txtVwTitle3, txtVwTitle4, txtVwTitle5, txtVwTitle6,
            txtVwTitle7, txtVwTitle8, txtVwTitle9, txtVwTitle10, txtVwTitle11, txtVwTitle12 };
    public TextView[]               txtVwDragTitleArray        = { txtVwDragTitle1, txtVwDragTitle2, txtVwDragTitle3, txtVwDragTitle4,
            txtVwDragTitle5, txtVwDragTitle6, txtVwDragTitle7, txtVwDragTitle8, txtVwDragTitle9, txtVwDragTitle10, txtVwDragTitle11,
            txtVwDragTitle12 };
    public ImageView[]              respLayoutArray1           = { respLayout11, respLayout21, respLayout31, respLayout41, respLayout51, respLayout61,
            respLayout71, respLayout81, respLayout91, respLayout101, respLayout111, respLayout121 };
    public ImageView[]              respLayoutArray2           = { respLayout12, respLayout22, respLayout32, respLayout42, respLayout52, respLayout62,
            respLayout72, respLayout82, respLayout92, respLayout102, respLayout112, respLayout122 };
    public ImageView[]              bgLayoutArray1             = { bgLayout11, bgLayout21, bgLayout31, bgLayout41, bgLayout51, bgLayout61, bgLayout71,
            bgLayout81, bgLayout91, bgLayout101, bgLayout111, bgLayout121 };
    public ImageView[]              bgLayoutArray2             = { bgLayout12, bgLayout22, bgLayout32, bgLayout42, bgLayout52, bgLayout62, bgLayout72,
            bgLayout82, bgLayout92, bgLayout102, bgLayout112, bgLayout122 };
    public RelativeLayout[]         dropLayoutArray            = { dropLayout1, dropLayout2, dropLayout3, dropLayout4, dropLayout5, dropLayout6,
            dropLayout7, dropLayout8, dropLayout9, dropLayout10, dropLayout11, dropLayout12 };

    /**
     * Screen coordinates of each drop cell as {x, y}, filled on the first drop.
     */
    public int[][]                  dropLayoutLocArray;

    /**
     * Snapshot of the twelve dropped titles taken on submit, put back when the learner's answers
     * are shown again.
     */
    public String[]                 strMyAnsArray;
    /**
     * Entries pair by index with strTitleArray: scoring treats the title at index j as correct for
     * the description at index j, so both arrays must keep the same order.
     */
    public String[]                 strDescArray               = {
            "A large oval body at the center of the cell which directs all cell activities",
            "A thick outer layer which shapes and protects the cell",
            "Outer boundary of the cell which allows nutrients in and out",
            "Multiple  small  or one large cavity in the cytoplasm which contain water, food or metabolic waste",
            "Small spherical bodies that make protein and are found in the cytoplasm",
            "A thick jelly-like substance which acts as a medium for chemical reactions within the cell",
            "A small bubble that stores and transports substances from the Golgi body to the cell membrane",
            "Contains a green pigment known as chlorophyll which is important for photosynthesis in plants",
            "Long fibres made up of proteins that give support to the cell",
            "Oval or round, rod-like organelle that breaks down sugar molecules to release energy",
            "Stacks of flattened sacs which package proteins",
            "Connects the nuclear membrane to the cell membrane and acts as a passageway for material moving through the cell"

                                                               };

    public String[]                 strTitleArray              = { "NUCLEUS", "CELL WALL", "CELL MEMBRANE", "VACUOLE", "RIBOSOMES", "CYTOPLASM",
            "VESICLES", "CHLOROPLAST", "CYTOSKELETON", "MITOCHONDRIA", "GOLGI APPARATUS", "ENDOPLASMIC RETICULUM"          };

    /**
     * Distance passed to transDragLayout for the list slide, converted through
     * ResourceUtil.getDpAsPixelX.
     */
    public int                      orgsLayoutWidth            = 1700;
    public Context                  context;

    /**
     * Resource names of audio clips handed to ResourceUtil.playAudio.
     */
    public String                   mPlayer1, mPlayer2, mPlayer3, mPlayerIncorrect, mPlayerCorrect;

    /**
     * Loads all the components of the screen
     * 
     * @param context
     *            - Context of the activity
     */
    @SuppressWarnings("deprecation")
    public CustomViewScreen4(Context context) {
        super(context);

        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) layoutInflater.inflate(R.layout.cbse_g08_s02_l08_t02_sc04, null);
        this.addView(rootContainer);

        isLocationFetch = false;
        isMyAns = false;

        // declareParams must run first, because addDescText and animateDropLayouts dereference the
        // array slots it fills.
        declareParams();
        addDescText();
        animateDropLayouts();
        ResourceUtil.forceGcAndNotify();
        // Narration starts last; its completion chain is what enables dragging.
        playAudio();
    }

    /**
     * Each description i goes to a random cell from 0 to 11 (Math.random() * 12, truncated). If
     * the chosen cell fails the empty-text check, i is decremented so the same description draws
     * again. For example, if description 0 went to cell 5 and description 1 also draws 5, it
     * redraws until a free cell comes up.
     */
    private void addDescText() {
        for (int i = 0; i < txtVwDescArray.length; i++) {
            int random = (int) (Math.random() * 12) + 0;
            if (txtVwDescArray[random].getText() == "") {
                txtVwDescArray[random].setText(strDescArray[i]);
            } else {
                i--;
            }
        }
    }

    /**
     * Slides the twelve cells down into place, staggered by column of a four-wide grid. Indices 0,
     * 4 and 8 start at 600 ms, 1, 5 and 9 at 900 ms, 2, 6 and 10 at 1200 ms, and 3, 7 and 11 keep
     * the default 1500 ms. Each drag title gets the list slide from 3000 ms. The bar background
     * and the list then fade in while rising 70 into place from 2500 ms.
     */
    private void animateDropLayouts() {
        for (int i = 0; i < dropLayoutArray.length; i++) {
            int offset = 1500;

            if (i % 4 == 0) {
                offset = 600;
            } else if (i == 1 || i == 5 || i == 9) {
                offset = 900;
            } else if (i == 2 || i == 6 || i == 10) {
                offset = 1200;
            }

            transDropLayout(0, -480, offset, dropLayoutArray[i]);
            transDragLayout(orgsLayoutWidth, 3000, txtVwDragTitleArray[i]);
        }
        transFadeView(findViewById(R.id.imageViewBarLayoutBg), 0, 0, 70, 0, 2500, 400, 0, 1, false);
        transFadeView(orgListLayout, 0, 0, 70, 0, 2500, 700, 0, 1, false);
    }

    /**
     * Shows a press by setting the Y position of a button's top image: 4 on touch down and 0 on
     * release or cancel. A view other than the submit, answer or back buttons maps to the
     * show-image button's image.
     */
    private void animateTouchEffects(View view, int moveX) {
        ImageView imagep = (view == submitButtonLayout) ? imgVwSubmit1 : (view == showAnsLayout) ? imgVwShowAns1
                : view == backImgLayout ? imgVwBackImg1 : imgVwShowImg1;
        imagep.setY(moveX);
    }

    private void clearScreen() {
    }

    /**
     * Shows the correct titles. For each cell it finds the index j of the description the cell
     * holds, writes strTitleArray[j] into the cell, colours the background pair with the match
     * colours, and crossfades the result overlays out and the backgrounds in. The answer and image
     * buttons are disabled here and come back in onAnimationEnd when the most recently started
     * fade-out ends.
     */
    private void correctResponse() {
        for (int i = 0; i < txtVwDescArray.length; i++) {
            for (int j = 0; j < strDescArray.length; j++) {
                respLayoutArray1[i].setAlpha(1.0f);
                if (txtVwDescArray[i].getText().equals(strDescArray[j])) {
                    txtVwDropTitleArray[i].setText(strTitleArray[j]);
                    bgLayoutArray1[i].setBackgroundColor(Color.parseColor("#0E7D21"));
                    bgLayoutArray2[i].setBackgroundColor(Color.parseColor("#0E741B"));
                }

                crossFadeLayouts(respLayoutArray1[i], bgLayoutArray1[i], 1500, 0);
                crossFadeLayouts(respLayoutArray2[i], bgLayoutArray2[i], 1500, 0);
            }
        }
        showAnsLayout.setEnabled(false);
        showImgLayout.setEnabled(false);

    }

    /**
     * Fades view1 out and view2 in with the same duration and delay. The final visibility is set
     * right after starting, so each view stays in its end state once the alpha animation is done.
     * Only the fade-out reports to this listener, and because fadeOutAnim is replaced on every
     * call, only the newest one is matched in onAnimationEnd.
     */
    private void crossFadeLayouts(View view1, View view2, int duration, int timing) {
        fadeOutAnim = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnim.setDuration(duration);
        fadeOutAnim.setStartOffset(timing);
        fadeOutAnim.setAnimationListener(this);
        view1.startAnimation(fadeOutAnim);
        view1.setVisibility(INVISIBLE);
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(duration);
        anim.setStartOffset(timing);
        view2.startAnimation(anim);
        view2.setVisibility(VISIBLE);
    }

    /**
     * Binds every view, storing each one in both its named field and its array slot, then sets
     * start colours, listeners, bitmaps and audio names.
     */
    private void declareParams() {
        txtVwDescArray[0] = txtVwDesc1 = (TextView) findViewById(R.id.textViewDesc1);
        txtVwDescArray[1] = txtVwDesc2 = (TextView) findViewById(R.id.textViewDesc2);
        txtVwDescArray[2] = txtVwDesc3 = (TextView) findViewById(R.id.textViewDesc3);
        txtVwDescArray[3] = txtVwDesc4 = (TextView) findViewById(R.id.textViewDesc4);
        txtVwDescArray[4] = txtVwDesc5 = (TextView) findViewById(R.id.textViewDesc5);
        txtVwDescArray[5] = txtVwDesc6 = (TextView) findViewById(R.id.textViewDesc6);
        txtVwDescArray[6] = txtVwDesc7 = (TextView) findViewById(R.id.textViewDesc7);
        txtVwDescArray[7] = txtVwDesc8 = (TextView) findViewById(R.id.textViewDesc8);
        txtVwDescArray[8] = txtVwDesc9 = (TextView) findViewById(R.id.textViewDesc9);
        txtVwDescArray[9] = txtVwDesc10 = (TextView) findViewById(R.id.textViewDesc10);
        txtVwDescArray[10] = txtVwDesc11 = (TextView) findViewById(R.id.textViewDesc11);
        txtVwDescArray[11] = txtVwDesc12 = (TextView) findViewById(R.id.textViewDesc12);

        txtVwDropTitleArray[0] = txtVwTitle1 = (TextView) findViewById(R.id.textViewTitle1);
        txtVwDropTitleArray[1] = txtVwTitle2 = (TextView) findViewById(R.id.textViewTitle2);
        txtVwDropTitleArray[2] = txtVwTitle3 = (TextView) findViewById(R.id.textViewTitle3);
        txtVwDropTitleArray[3] = txtVwTitle4 = (TextView) findViewById(R.id.textViewTitle4);
        txtVwDropTitleArray[4] = txtVwTitle5 = (TextView) findViewById(R.id.textViewTitle5);
        txtVwDropTitleArray[5] = txtVwTitle6 = (TextView) findViewById(R.id.textViewTitle6);
        txtVwDropTitleArray[6] = txtVwTitle7 = (TextView) findViewById(R.id.textViewTitle7);
        txtVwDropTitleArray[7] = txtVwTitle8 = (TextView) findViewById(R.id.textViewTitle8);
        txtVwDropTitleArray[8] = txtVwTitle9 = (TextView) findViewById(R.id.textViewTitle9);
        txtVwDropTitleArray[9] = txtVwTitle10 = (TextView) findViewById(R.id.textViewTitle10);
        txtVwDropTitleArray[10] = txtVwTitle11 = (TextView) findViewById(R.id.textViewTitle11);
        txtVwDropTitleArray[11] = txtVwTitle12 = (TextView) findViewById(R.id.textViewTitle12);

        txtVwDragTitleArray[0] = txtVwDragTitle1 = (TextView) findViewById(R.id.textViewDragTitle1);
        txtVwDragTitleArray[1] = txtVwDragTitle2 = (TextView) findViewById(R.id.textViewDragTitle2);
        txtVwDragTitleArray[2] = txtVwDragTitle3 = (TextView) findViewById(R.id.textViewDragTitle3);
        txtVwDragTitleArray[3] = txtVwDragTitle4 = (TextView) findViewById(R.id.textViewDragTitle4);
        txtVwDragTitleArray[4] = txtVwDragTitle5 = (TextView) findViewById(R.id.textViewDragTitle5);
        txtVwDragTitleArray[5] = txtVwDragTitle6 = (TextView) findViewById(R.id.textViewDragTitle6);
        txtVwDragTitleArray[6] = txtVwDragTitle7 = (TextView) findViewById(R.id.textViewDragTitle7);
        txtVwDragTitleArray[7] = txtVwDragTitle8 = (TextView) findViewById(R.id.textViewDragTitle8);
        txtVwDragTitleArray[8] = txtVwDragTitle9 = (TextView) findViewById(R.id.textViewDragTitle9);
        txtVwDragTitleArray[9] = txtVwDragTitle10 = (TextView) findViewById(R.id.textViewDragTitle10);
        txtVwDragTitleArray[10] = txtVwDragTitle11 = (TextView) findViewById(R.id.textViewDragTitle11);
        txtVwDragTitleArray[11] = txtVwDragTitle12 = (TextView) findViewById(R.id.textViewDragTitle12);

        dropLayoutArray[0] = dropLayout1 = (RelativeLayout) findViewById(R.id.dropLayout1);
        dropLayoutArray[1] = dropLayout2 = (RelativeLayout) findViewById(R.id.dropLayout2);
        dropLayoutArray[2] = dropLayout3 = (RelativeLayout) findViewById(R.id.dropLayout3);
        dropLayoutArray[3] = dropLayout4 = (RelativeLayout) findViewById(R.id.dropLayout4);
        dropLayoutArray[4] = dropLayout5 = (RelativeLayout) findViewById(R.id.dropLayout5);
        dropLayoutArray[5] = dropLayout6 = (RelativeLayout) findViewById(R.id.dropLayout6);
        dropLayoutArray[6] = dropLayout7 = (RelativeLayout) findViewById(R.id.dropLayout7);
        dropLayoutArray[7] = dropLayout8 = (RelativeLayout) findViewById(R.id.dropLayout8);
        dropLayoutArray[8] = dropLayout9 = (RelativeLayout) findViewById(R.id.dropLayout9);
        dropLayoutArray[9] = dropLayout10 = (RelativeLayout) findViewById(R.id.dropLayout10);
        dropLayoutArray[10] = dropLayout11 = (RelativeLayout) findViewById(R.id.dropLayout11);
        dropLayoutArray[11] = dropLayout12 = (RelativeLayout) findViewById(R.id.dropLayout12);

        respLayoutArray1[0] = respLayout11 = (ImageView) findViewById(R.id.imageViewRespLayout11);
        respLayoutArray1[1] = respLayout21 = (ImageView) findViewById(R.id.imageViewRespLayout21);
        respLayoutArray1[2] = respLayout31 = (ImageView) findViewById(R.id.imageViewRespLayout31);
        respLayoutArray1[3] = respLayout41 = (ImageView) findViewById(R.id.imageViewRespLayout41);
        respLayoutArray1[4] = respLayout51 = (ImageView) findViewById(R.id.imageViewRespLayout51);
        respLayoutArray1[5] = respLayout61 = (ImageView) findViewById(R.id.imageViewRespLayout61);
        respLayoutArray1[6] = respLayout71 = (ImageView) findViewById(R.id.imageViewRespLayout71);
        respLayoutArray1[7] = respLayout81 = (ImageView) findViewById(R.id.imageViewRespLayout81);
        respLayoutArray1[8] = respLayout91 = (ImageView) findViewById(R.id.imageViewRespLayout91);
        respLayoutArray1[9] = respLayout101 = (ImageView) findViewById(R.id.imageViewRespLayout101);
        respLayoutArray1[10] = respLayout111 = (ImageView) findViewById(R.id.imageViewRespLayout111);
        respLayoutArray1[11] = respLayout121 = (ImageView) findViewById(R.id.imageViewRespLayout121);

        respLayoutArray2[0] = respLayout12 = (ImageView) findViewById(R.id.imageViewRespLayout12);
        respLayoutArray2[1] = respLayout22 = (ImageView) findViewById(R.id.imageViewRespLayout22);
        respLayoutArray2[2] = respLayout32 = (ImageView) findViewById(R.id.imageViewRespLayout32);
        respLayoutArray2[3] = respLayout42 = (ImageView) findViewById(R.id.imageViewRespLayout42);
        respLayoutArray2[4] = respLayout52 = (ImageView) findViewById(R.id.imageViewRespLayout52);
        respLayoutArray2[5] = respLayout62 = (ImageView) findViewById(R.id.imageViewRespLayout62);
        respLayoutArray2[6] = respLayout72 = (ImageView) findViewById(R.id.imageViewRespLayout72);
        respLayoutArray2[7] = respLayout82 = (ImageView) findViewById(R.id.imageViewRespLayout82);
        respLayoutArray2[8] = respLayout92 = (ImageView) findViewById(R.id.imageViewRespLayout92);
        respLayoutArray2[9] = respLayout102 = (ImageView) findViewById(R.id.imageViewRespLayout102);
        respLayoutArray2[10] = respLayout112 = (ImageView) findViewById(R.id.imageViewRespLayout112);
        respLayoutArray2[11] = respLayout122 = (ImageView) findViewById(R.id.imageViewRespLayout122);

        bgLayoutArray1[0] = bgLayout11 = (ImageView) findViewById(R.id.imageViewBG11);
        bgLayoutArray1[1] = bgLayout21 = (ImageView) findViewById(R.id.imageViewBG21);
        bgLayoutArray1[2] = bgLayout31 = (ImageView) findViewById(R.id.imageViewBG31);
        bgLayoutArray1[3] = bgLayout41 = (ImageView) findViewById(R.id.imageViewBG41);
        bgLayoutArray1[4] = bgLayout51 = (ImageView) findViewById(R.id.imageViewBG51);
        bgLayoutArray1[5] = bgLayout61 = (ImageView) findViewById(R.id.imageViewBG61);
        bgLayoutArray1[6] = bgLayout71 = (ImageView) findViewById(R.id.imageViewBG71);
        bgLayoutArray1[7] = bgLayout81 = (ImageView) findViewById(R.id.imageViewBG81);
        bgLayoutArray1[8] = bgLayout91 = (ImageView) findViewById(R.id.imageViewBG91);
        bgLayoutArray1[9] = bgLayout101 = (ImageView) findViewById(R.id.imageViewBG101);
        bgLayoutArray1[10] = bgLayout111 = (ImageView) findViewById(R.id.imageViewBG111);
        bgLayoutArray1[11] = bgLayout121 = (ImageView) findViewById(R.id.imageViewBG121);

        bgLayoutArray2[0] = bgLayout12 = (ImageView) findViewById(R.id.imageViewBG12);
        bgLayoutArray2[1] = bgLayout22 = (ImageView) findViewById(R.id.imageViewBG22);
        bgLayoutArray2[2] = bgLayout32 = (ImageView) findViewById(R.id.imageViewBG32);
        bgLayoutArray2[3] = bgLayout42 = (ImageView) findViewById(R.id.imageViewBG42);
        bgLayoutArray2[4] = bgLayout52 = (ImageView) findViewById(R.id.imageViewBG52);
        bgLayoutArray2[5] = bgLayout62 = (ImageView) findViewById(R.id.imageViewBG62);
        bgLayoutArray2[6] = bgLayout72 = (ImageView) findViewById(R.id.imageViewBG72);
        bgLayoutArray2[7] = bgLayout82 = (ImageView) findViewById(R.id.imageViewBG82);
        bgLayoutArray2[8] = bgLayout92 = (ImageView) findViewById(R.id.imageViewBG92);
        bgLayoutArray2[9] = bgLayout102 = (ImageView) findViewById(R.id.imageViewBG102);
        bgLayoutArray2[10] = bgLayout112 = (ImageView) findViewById(R.id.imageViewBG112);
        bgLayoutArray2[11] = bgLayout122 = (ImageView) findViewById(R.id.imageViewBG122);

        // Start colours for every cell; the first result overlays start at 0.7 alpha and go to
        // full alpha on submit or when the correct answers are shown.
        for (int i = 0; i < bgLayoutArray1.length; i++) {
            bgLayoutArray1[i].setBackgroundColor(Color.parseColor("#006C6C"));
            bgLayoutArray2[i].setBackgroundColor(Color.parseColor("#004E5A"));
            respLayoutArray1[i].setAlpha(0.7f);
        }

        imgVwSubmit1 = (ImageView) findViewById(R.id.imageViewSubmit1);
        imgVwSubmit2 = (ImageView) findViewById(R.id.imageViewSubmit2);
        imgVwShowImg1 = (ImageView) findViewById(R.id.imageViewShowImg1);
        imgVwShowImg2 = (ImageView) findViewById(R.id.imageViewShowImg2);
        imgVwShowAns1 = (ImageView) findViewById(R.id.imageViewShowAns1);
        imgVwShowAns2 = (ImageView) findViewById(R.id.imageViewShowAns2);
        imgVwBackImg1 = (ImageView) findViewById(R.id.imageViewBackImg1);
        imgVwBackImg2 = (ImageView) findViewById(R.id.imageViewBackImg2);

        orgListLayout = (LinearLayout) findViewById(R.id.orgListLayout);
        organellesLayout = (LinearLayout) findViewById(R.id.organellesLayout);
        imageRespLayout = (RelativeLayout) findViewById(R.id.imageRespLayout);

        submitButtonLayout = (RelativeLayout) findViewById(R.id.submitRespLayout);
        imageBackLayout = (RelativeLayout) findViewById(R.id.imageBackLayout);
        showImgLayout = (RelativeLayout) findViewById(R.id.showImgLayout);
        showAnsLayout = (RelativeLayout) findViewById(R.id.showAnsLayout);
        backImgLayout = (RelativeLayout) findViewById(R.id.backImgLayout);

        iconsLayout = (RelativeLayout) findViewById(R.id.iconsLayout);
        cellImgLayout = (RelativeLayout) findViewById(R.id.cellImgLayout);

        flybackTxtVw = (TextView) findViewById(R.id.textViewflyback);

        showAnsTxtVw = (TextView) findViewById(R.id.textViewShowAns);

        // One drag listener on the root layout handles every drop; the target cell is computed
        // from the event coordinates, not from the view under the pointer.
        findViewById(R.id.rootLayout).setOnDragListener(new MyDragListener());
        submitButtonLayout.setOnClickListener(new MyClickListener());
        showImgLayout.setOnClickListener(new MyClickListener());
        showAnsLayout.setOnClickListener(new MyClickListener());
        backImgLayout.setOnClickListener(new MyClickListener());

        // Each button has a touch listener, for the press effect and for locking the other
        // buttons, as well as a click listener for its action.
        submitButtonLayout.setOnTouchListener(new MyTouchListener());
        showImgLayout.setOnTouchListener(new MyTouchListener());
        showAnsLayout.setOnTouchListener(new MyTouchListener());
        backImgLayout.setOnTouchListener(new MyTouchListener());

        leftArrow = (ImageView) findViewById(R.id.imageViewLeftArrow);
        rightArrow = (ImageView) findViewById(R.id.imageViewRightArrow);
        imgVwCell = (ImageView) findViewById(R.id.imageView6);

        imgVwCell.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_01"));
        leftArrow.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_02"));
        rightArrow.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_02"));

        // Submit stays disabled and dimmed until dropTxtVw handles the first drop.
        submitButtonLayout.setEnabled(false);
        submitButtonLayout.setAlpha(.6f);

        vibe = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // The helper colours each drag title and returns the next index
        for (int i = 0; i < txtVwDragTitleArray.length; i = ViewHelper.setTextBackgroundColorSum("#DAC8DF", txtVwDragTitleArray[i], i, 1))
            ;

        // Sized for the twelve cells.
        dropLayoutLocArray = new int[12][2];
        strMyAnsArray = new String[12];

        // Each of these views gets its own mutated rounded-rectangle background in the given
        // colour.
        fillRoundRectBgColor(organellesLayout, "#462B4A");
        fillRoundRectBgColor(imgVwSubmit1, "#F7805E");
        fillRoundRectBgColor(imgVwSubmit2, "#3F1103");
        fillRoundRectBgColor(imgVwShowImg1, "#F7805E");
        fillRoundRectBgColor(imgVwShowImg2, "#3F1103");
        fillRoundRectBgColor(imgVwShowAns1, "#F7805E");
        fillRoundRectBgColor(imgVwShowAns2, "#3F1103");
        fillRoundRectBgColor(imgVwBackImg1, "#F7805E");
        fillRoundRectBgColor(imgVwBackImg2, "#3F1103");

        mPlayer1 = "cbse_g08_s02_l08_t02_f4a";
        mPlayer2 = "cbse_g08_s02_l08_t02_f4b";
        mPlayer3 = "cbse_g08_s02_l08_t02_f4c";

        mPlayerIncorrect = "cbse_g08_s02_l08_negative_sfx";
        mPlayerCorrect = "cbse_g08_s02_l08_pluck";
    }

    /**
     * Disables all four panel buttons and then re-enables the pressed one, so the others do not
     * respond while it is held.
     */
    private void disableListener(View view1) {
        submitButtonLayout.setEnabled(false);
        showImgLayout.setEnabled(false);
        showAnsLayout.setEnabled(false);
        backImgLayout.setEnabled(false);
        view1.setEnabled(true);
    }

    /**
     * Converts the drag point to a grid index. The column is x divided by the pixel width for 240,
     * and the row start is ((y - 30) divided by the pixel height for 159) * 4, with integer
     * division done before the multiply. If the conversions return 240 and 159, then x = 500 and y
     * = 200 give column 2 and (170 / 159) * 4 = 4, so index 6. The old highlight is cleared, and
     * an index of 11 or less gets the highlight colour.
     */
    private void dragResponseImgVw(DragEvent event) {
        // Map the drag position to a cell of the 4-column grid
        int x_cord = (int) event.getX();
        int y_cord = (int) event.getY() - 30;
        int loc_x = x_cord / ResourceUtil.getDpAsPixelX(240);
        int loc_y = y_cord / ResourceUtil.getDpAsPixelX(159) * 4;

        int rowNum = (loc_x + loc_y);
        if (-1 != rowNum) {
            resetDropLayout();
        }

        if (rowNum <= 11) {
            respLayoutArray1[rowNum].setBackgroundColor(Color.parseColor("#007FFF"));
        }
    }

    /**
     * Uses the same coordinate-to-index mapping as dragResponseImgVw. A cell that passes the
     * empty-text check takes the dragged title, and the dragged list view is hidden. An occupied
     * cell takes the dragged title and hands its old title to the dragged view, which stays
     * visible so it can be dragged again. Indices past 11 are ignored and play no sound.
     */
    private void dropTxtVw(DragEvent event, View view) {
        // The first drop enables submit and restores its full alpha.
        if (!submitButtonLayout.isEnabled()) {
            submitButtonLayout.setEnabled(true);
            submitButtonLayout.setAlpha(1.0f);
        }
        int x_cord = (int) event.getX();
        int y_cord = (int) event.getY() - 30;
        int loc_x = x_cord / ResourceUtil.getDpAsPixelX(240);
        int loc_y = y_cord / ResourceUtil.getDpAsPixelX(159) * 4;

        int rowNum = (loc_x + loc_y);
        if (rowNum <= 11) {
            if (txtVwDropTitleArray[rowNum].getText() == "") {
                txtVwDropTitleArray[rowNum].setText(dragTxtVw.getText());
                dragTxtVw.setVisibility(View.GONE);
            } else {
                // Swap the dropped title with the one already in the cell
                String myTxt = (String) txtVwDropTitleArray[rowNum].getText();
                txtVwDropTitleArray[rowNum].setText(dragTxtVw.getText());
                dragTxtVw.setText(myTxt);
            }
            ResourceUtil.playAudio(mPlayerCorrect);
        }
    }

    /**
     * Re-enables all four panel buttons when a press ends or is cancelled.
     */
    private void enableListener() {
        submitButtonLayout.setEnabled(true);
        showImgLayout.setEnabled(true);
        showAnsLayout.setEnabled(true);
        backImgLayout.setEnabled(true);
    }

    /**
     * Scores each cell. The inner loop finds the index j whose description the cell holds, and the
     * cell counts as a match only when its title equals strTitleArray[j]. The result overlays get
     * the match or the mismatch colour pair and are crossfaded in over the backgrounds. The break
     * ends the search at the first matching description.
     */
    private void evaluateResponse() {
        for (int i = 0; i < txtVwDescArray.length; i++) {
            for (int j = 0; j < strDescArray.length; j++) {
                if (txtVwDescArray[i].getText().equals(strDescArray[j])) {
                    respLayoutArray1[i].setAlpha(1.0f);
                    if (txtVwDropTitleArray[i].getText().equals(strTitleArray[j])) {
                        respLayoutArray1[i].setBackgroundColor(Color.parseColor("#0E7D21"));
                        respLayoutArray2[i].setBackgroundColor(Color.parseColor("#0E741B"));
                    } else {
                        respLayoutArray1[i].setBackgroundColor(Color.parseColor("#B22121"));
                        respLayoutArray2[i].setBackgroundColor(Color.parseColor("#B2181B"));
                    }
                    crossFadeLayouts(bgLayoutArray1[i], respLayoutArray1[i], 1500, 0);
                    crossFadeLayouts(bgLayoutArray2[i], respLayoutArray2[i], 1500, 0);
                    break;
                }

            }

        }
        showAnsLayout.setEnabled(false);
        showImgLayout.setEnabled(false);
    }

    /**
     * Records each drop cell's on-screen position, zeroing the pair before getLocationOnScreen
     * fills it.
     */
    private void fetchDropLayoutLocation() {
        for (int i = 0; i < dropLayoutArray.length; i++) {
            dropLayoutLocArray[i][0] = dropLayoutLocArray[i][1] = 0;
            dropLayoutArray[i].getLocationOnScreen(dropLayoutLocArray[i]);
        }
    }

    /**
     * mutate() gives this view a drawable whose state is not shared with other views using
     * cell_round_rect, so setting the colour here recolours only this view.
     */
    private void fillRoundRectBgColor(View view, String myColor) {
        view.setBackgroundResource(R.drawable.cell_round_rect);
        roundRect = (GradientDrawable) view.getBackground().mutate();
        roundRect.setColor(Color.parseColor(myColor));
        roundRect.setCornerRadius(4);
    }

    /**
     * Chains the narration: mPlayer1 plays, its completion starts mPlayer2, and that completion
     * attaches the long-click listener to every drag title, so no title can be dragged until both
     * clips have finished. audioFinish2 is declared first because audioFinish1 captures it.
     */
    private void playAudio() {
        final MediaPlayer.OnCompletionListener audioFinish2 = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer arg0) {
                ResourceUtil.releaseMediaPlayer();
                for (int i = 0; i < txtVwDragTitleArray.length; i++) {
                    txtVwDragTitleArray[i].setOnLongClickListener(new MyLongTouchListener());
                }
            }
        };

        final MediaPlayer.OnCompletionListener audioFinish1 = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer arg0) {
                ResourceUtil.releaseMediaPlayer();
                ResourceUtil.playAudio(mPlayer2, audioFinish2);
            }
        };

        ResourceUtil.playAudio(mPlayer1, audioFinish1);
    }

    /**
     * Clears the drag highlight from every cell by making the first result overlay's background
     * transparent.
     */
    private void resetDropLayout() {
        for (int i = 0; i < respLayoutArray1.length; i++) {
            respLayoutArray1[i].setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Slides a view across using a set of two translations. The first runs from +moveX to -moveX
     * over 2000 ms after sleepTime and holds there. The second starts as the first ends and adds 0
     * to +moveX over 1000 ms. The set composes both, so the view enters from the right, passes to
     * the left and returns to its layout position. With moveX 1700 and sleepTime 3000, it is back
     * in place at 6000 ms.
     */
    private void transDragLayout(int moveX, int sleepTime, View translateView) {
        transAnim = new TranslateAnimation(ResourceUtil.getDpAsPixelX(moveX), ResourceUtil.getDpAsPixelX(-moveX), 0, 0);
        transAnim.setDuration(2000);
        transAnim.setStartOffset(sleepTime);
        transAnim.setFillAfter(true);

        transSet = new AnimationSet(false);
        transSet.addAnimation(transAnim);
        transAnim = new TranslateAnimation(0, ResourceUtil.getDpAsPixelX(moveX), 0, 0);
        transAnim.setDuration(1000);
        transAnim.setStartOffset(sleepTime + 2000);
        transAnim.setFillAfter(true);
        transSet.addAnimation(transAnim);
        translateView.startAnimation(transSet);
    }

    /**
     * Moves the view from the converted (moveX, moveY) offset back to its layout position over 900
     * ms, after sleepTime.
     */
    private void transDropLayout(int moveX, int moveY, int sleepTime, RelativeLayout translateView) {
        transAnim = new TranslateAnimation(ResourceUtil.getDpAsPixelX(moveX), 0, ResourceUtil.getDpAsPixelX(moveY), 0);
        transAnim.setDuration(900);
        transAnim.setStartOffset(sleepTime);
        translateView.startAnimation(transAnim);
    }

    /**
     * Runs a translation and an alpha fade with the same delay and duration in one set. Alpha
     * values are whole numbers, so they act as fully transparent 0 or opaque 1. Callers pair an
     * outgoing view (y 0 to 70, alpha 1 to 0, no delay) with an incoming one (y 70 to 0, alpha 0
     * to 1, after 300 ms), setting the target visibility before the call. When listener is true,
     * the fade reports to this class's onAnimationEnd.
     */
    private void transFadeView(View translateView, int moveXFrom, int moveXTo, int moveYFrom, int moveYTo, int stimeFrm, int durationTime,
            int alphaFrom, int alphaTo, boolean listener) {
        transAnim = new TranslateAnimation(ResourceUtil.getDpAsPixelX(moveXFrom), ResourceUtil.getDpAsPixelX(moveXTo),
                ResourceUtil.getDpAsPixelX(moveYFrom), ResourceUtil.getDpAsPixelX(moveYTo));
        transAnim.setDuration(durationTime);
        transAnim.setStartOffset(stimeFrm);
        fadeAnim = new AlphaAnimation(alphaFrom, alphaTo);
        fadeAnim.setDuration(durationTime);
        fadeAnim.setStartOffset(stimeFrm);

        if (listener) {
            fadeAnim.setAnimationListener(this);
        }

        transFadeSet = new AnimationSet(false);
        transFadeSet.addAnimation(transAnim);
        transFadeSet.addAnimation(fadeAnim);
        translateView.startAnimation(transFadeSet);
    }

    /**
     * Returning true for every action, including ACTION_DRAG_STARTED, keeps the root layout
     * receiving the rest of the drag's events. During a drag the cell under the point is
     * highlighted, the highlight is cleared when the drag ends, and a drop places the title.
     */
    class MyDragListener implements OnDragListener {

        @Override
        public boolean onDrag(View v, DragEvent event) {
            int action = event.getAction();
            switch (action) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;

            case DragEvent.ACTION_DRAG_ENTERED:
                break;

            case DragEvent.ACTION_DRAG_EXITED:
                break;

            case DragEvent.ACTION_DRAG_LOCATION:

                dragResponseImgVw(event);
                break;
            case DragEvent.ACTION_DRAG_ENDED:

                resetDropLayout();
                break;
            case DragEvent.ACTION_DROP:
                // Screen positions are captured only on the first drop; later drops skip the
                // fetch.
                if (!isLocationFetch) {
                    fetchDropLayoutLocation();
                }
                isLocationFetch = true;
                dropTxtVw(event, v);
                break;
            default:
                break;
            }
            return true;
        }
    }

    class MyClickListener implements OnClickListener {

        @Override
        public void onClick(View view) {
            if (view == submitButtonLayout) {
                // isMyAns becomes true, so the next press of the answer button shows the correct
                // answers. The titles are snapshotted before scoring so that they can be restored
                // later.
                isMyAns = true;

                for (int i = 0; i < txtVwDropTitleArray.length; i++) {
                    strMyAnsArray[i] = (String) txtVwDropTitleArray[i].getText();
                    respLayoutArray1[i].setAlpha(1.0f);
                }
                evaluateResponse();

                imageRespLayout.setVisibility(View.VISIBLE);
                orgListLayout.setVisibility(View.INVISIBLE);

                transFadeView(orgListLayout, 0, 0, 0, 70, 0, 300, 1, 0, false);
                transFadeView(imageRespLayout, 0, 0, 70, 0, 300, 300, 0, 1, false);

            } else if (view == showAnsLayout) {
                if (!isMyAns) {
                    showAnsTxtVw.setText("CORRECT ANSWER");
                    for (int i = 0; i < txtVwDropTitleArray.length; i++) {
                        txtVwDropTitleArray[i].setText(strMyAnsArray[i]);
                    }
                    evaluateResponse();
                } else {
                    showAnsTxtVw.setText("MY ANSWER");
                    correctResponse();
                }
                isMyAns = !isMyAns;
            } else if (view == backImgLayout) {
                backImgLayout.setEnabled(false);
                showImgLayout.setEnabled(false);
                showAnsLayout.setEnabled(false);

                animateFlip((RelativeLayout) findViewById(R.id.flipViewContainer), iconsLayout, cellImgLayout);

                imageRespLayout.setVisibility(View.VISIBLE);
                imageBackLayout.setVisibility(View.INVISIBLE);
                transFadeView(imageBackLayout, 0, 0, 0, 70, 0, 300, 1, 0, false);
                transFadeView(imageRespLayout, 0, 0, 70, 0, 300, 300, 0, 1, false);
            } else if (view == showImgLayout) {
                backImgLayout.setEnabled(false);
                showImgLayout.setEnabled(false);
                showAnsLayout.setEnabled(false);

                imageRespLayout.setVisibility(View.INVISIBLE);
                imageBackLayout.setVisibility(View.VISIBLE);
                transFadeView(imageRespLayout, 0, 0, 0, 70, 0, 300, 1, 0, false);
                transFadeView(imageBackLayout, 0, 0, 70, 0, 300, 300, 0, 1, false);
                animateFlip((RelativeLayout) findViewById(R.id.flipViewContainer), cellImgLayout, iconsLayout);
            }
        }

    }

    /**
     * Supplies drag shadow metrics. shadow is a static light-grey drawable shared by every
     * instance and replaced on each construction, and it is sized to the dragged view. The touch
     * point's x comes from ViewHelper.getLocationAndSetPoint, which receives the size point and
     * the view's dimensions; its y is twice the view's height.
     */
    private static class MyDragShadowBuilder extends View.DragShadowBuilder {

        public static Drawable shadow;
        public View            myView;

        public MyDragShadowBuilder(View v) {
            super(v);
            myView = v;
            shadow = new ColorDrawable(Color.LTGRAY);
        }

        @Override
        public void onProvideShadowMetrics(Point size, Point touch) {
            int width = getView().getWidth();
            int height = getView().getHeight();
            shadow.setBounds(0, 0, width, height);
            int[] locArray = new int[2];
            touch.set(ViewHelper.getLocationAndSetPoint(myView, locArray, size, width, height, width, 2), height * 2);
        }
    }

    /**
     * The ClipData is empty because the dragged view itself travels as the drag's local state;
     * dragTxtVw keeps it for dropTxtVw. Returning true consumes the long click.
     */
    private final class MyLongTouchListener implements OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            ClipData data = ClipData.newPlainText("", "");
            DragShadowBuilder shadowBuilder = new MyDragShadowBuilder(v);
            v.startDrag(data, shadowBuilder, v, 0);
            v.setVisibility(View.VISIBLE);
            dragTxtVw = (TextView) v;
            return true;
        }
    }

    /**
     * Rotates the whole container while FlipAnimation swaps which child is visible at the half-way
     * point. If the front view is already invisible, the views are swapped and the turn runs the
     * other way, so the flip goes from the visible panel to the hidden one. When it ends,
     * onAnimationEnd re-enables the panel buttons.
     */
    public void animateFlip(RelativeLayout container, RelativeLayout frontView, RelativeLayout backView) {
        flipAnimation = new FlipAnimation(frontView, backView);

        if (frontView.getVisibility() == View.INVISIBLE) {
            flipAnimation.reverse();
        }
        flipAnimation.setDuration(700);
        flipAnimation.setAnimationListener(this);
        container.startAnimation(flipAnimation);
    }

    class FlipAnimation extends Animation {
        public Camera camera;

        public View   fromView;
        public View   toView;

        public float  centerX;
        public float  centerY;

        /**
         * Set to false by reverse(), which also stops the sign inversion in applyTransformation,
         * so the rotation runs the other way.
         */
        public boolean forward = true;

        public FlipAnimation(View fromView, View toView) {
            this.fromView = fromView;
            this.toView = toView;

            ViewHelper.configureAnimation(this, 700, false);
        }

        /**
         * Swaps the two views and turns off forward; it has effect only if called before the
         * animation starts running.
         */
        public void reverse() {
            forward = false;
            View switchView = toView;
            toView = fromView;
            fromView = switchView;
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            // Pivot of the rotation at half the animated view's size, computed with integer
            // halves, so a width of 301 gives 150.
            centerX = (float) (width / 2);
            centerY = (float) (height / 2);
            camera = new Camera();
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            float degree = (float) ViewHelper.proportionDouble(interpolatedTime, interpolatedTime, Math.PI, 180, Math.PI);
            // Past the half-way point the back view is shown instead of the front one
            if (interpolatedTime >= .5f) {
                degree -= 180.f;
                fromView.setVisibility(View.INVISIBLE);
                toView.setVisibility(View.VISIBLE);
            }

            // Forward flips negate the angle, so forward and reversed flips turn in opposite
            // directions about Y.
            if (forward)
                degree = -degree;
            Matrix matrix = t.getMatrix();
            // save() and restore() around the rotation keep the camera from accumulating rotation
            // across frames.
            camera.save();
            camera.rotateY(degree);
            camera.getMatrix(matrix);

            camera.restore();
            // Translating by the centre before and after the camera matrix makes the rotation
            // pivot on the view's centre instead of its top-left corner.
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }
    }

    /**
     * Returning false leaves the event to the view's own handling, so the click listener still
     * fires after ACTION_UP. Because that click runs after enableListener here, the disables
     * inside onClick take effect.
     */
    class MyTouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
            // On press, only the touched button stays enabled and its top image moves down. On
            // release or cancel, all buttons are enabled again and the image returns; release also
            // plays the effect sound.
            case MotionEvent.ACTION_DOWN:
                disableListener(v);
                animateTouchEffects(v, 4);
                break;
            case MotionEvent.ACTION_CANCEL:
                enableListener();
                animateTouchEffects(v, 0);
                break;
            case MotionEvent.ACTION_UP:
                ResourceUtil.playSfxSound();
                enableListener();
                animateTouchEffects(v, 0);
                break;
            }
            return false;
        }
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        if (arg0 == fadeOutAnim) {
            showAnsLayout.setEnabled(true);
            showImgLayout.setEnabled(true);
        } else if (arg0 == flipAnimation) {
            backImgLayout.setEnabled(true);
            showImgLayout.setEnabled(true);
            showAnsLayout.setEnabled(true);
        }
    }

    /**
     * Animates a copy of a dragged title back to where it came from. The dragged view comes from
     * the event's local state, and flybackTxtVw is placed at that view's screen position with
     * dragTxtVw's text. A 500 ms translation runs from an offset derived from the event point to
     * zero; for example, event x 800, view width 200 and view x 100 give a start x offset of 500.
     * When it ends, the original view is shown and the copy hidden, and the device vibrates for
     * 500 ms meanwhile.
     */
    public void flyBack(DragEvent event) {
        final View view = (View) event.getLocalState();
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        flybackTxtVw.setX(loc[0]);
        flybackTxtVw.setY(loc[1]);
        flybackTxtVw.setVisibility(View.VISIBLE);
        flybackTxtVw.setText(dragTxtVw.getText());
        TranslateAnimation fly = new TranslateAnimation((event.getX() - view.getWidth()) - view.getX(), 0,
                (event.getY() - view.getHeight()) - loc[1], 0);
        fly.setDuration(500);
        fly.setAnimationListener(new TranslateAnimation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                view.setVisibility(View.VISIBLE);
                flybackTxtVw.setVisibility(View.INVISIBLE);
            }
        });
        flybackTxtVw.startAnimation(fly);
        vibe.vibrate(500);
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {

    }

    @Override
    public void onAnimationStart(Animation arg0) {

    }

}
