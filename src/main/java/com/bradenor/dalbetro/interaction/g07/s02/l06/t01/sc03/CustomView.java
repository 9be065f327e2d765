/*
 * Runs a drag-and-drop sorting exercise. Three statements are shuffled into left source slots, and
 * each is paired with a fixed partner statement on the right; the learner drags them into a
 * physical-change box or a chemical-change box. Once the intro audio finishes, touching a source
 * slot stores its text in dragtext and starts a drag that carries the slot view. MyDragListener
 * then fills the answer row selected by the drop counter k: the dragged text goes on the dropped
 * box's side and its partner goes on the other side, through dropStr. When k reaches 3, the six
 * answer cells are collected into MyAnswer_box and the submit control is enabled. The submit
 * control then cycles by its label between showing the learner's rows marked green or red and
 * showing the correct pairing.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l06.t01.sc03;

import android.content.ClipData;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Root view of the exercise. The constructor builds the whole screen, and all later behaviour runs
 * from the touch and drag listeners it installs on child views.
 */
public class CustomView extends DisposableRelativeLayout {
    public RelativeLayout rootContainer;
    public Context ctx;

    /**
     * The two drop targets. A drop into box_physicalChange puts the dragged text in the left
     * answer column; a drop into box_chemicalChange puts it in the right column.
     */
    public LinearLayout box_physicalChange, box_chemicalChange;
    /**
     * MyAnswer_box starts empty and is filled once all three rows are placed. The submit handler
     * reads indices 0-2 as the left answer column and 3-5 as the right, top row first.
     */
    public ArrayList<String> Answer_box_physicalChange, Answer_box_chemicalChange, MyAnswer_box_chemicalChange, MyAnswer_box ;
    public TextView submit_txt;
    /**
     * Statements that belong in the physical-change box. Every text comparison in this class reads
     * these fields, so the strings shown in the cells must equal them exactly, including the
     * embedded newline in S3.
     */
    public String S1, S2, S3;
    /**
     * dragtxt_List_left is the shuffled order of S1-S3 in the left source slots, and grading tests
     * membership in it. dragtxt_List_right keeps a fixed order: index i is the partner of S(i+1),
     * for example index 0 pairs with S1.
     */
    public ArrayList<String> dragtxt_List_left, dragtxt_List_right;
    /**
     * Source slots. Each is a RelativeLayout whose first child is the TextView read on touch. Left
     * slot i and right slot i form one pair and are hidden together after either one is dropped.
     */
    public RelativeLayout dragTxt_LeftSide_1, dragTxt_LeftSide_2, dragTxt_LeftSide_3,
            dragTxt_RightSide_1, dragTxt_RightSide_2, dragTxt_RightSide_3;
    /**
     * The leftSideBox/rightSideBox text views belong to the source slots. The linearLay_ text
     * views are the answer cells, filled in drop order.
     */
    public TextView linearLay_leftSideBox_txtBox_1, linearLay_leftSideBox_txtBox_2, linearLay_leftSideBox_txtBox_3,
            rightSideBox_txtBox_1, rightSideBox_txtBox_2, rightSideBox_txtBox_3,
            leftSideBox_txtBox_1, leftSideBox_txtBox_2, leftSideBox_txtBox_3, linearLay_rightSideBox_txtBox_1,
            linearLay_rightSideBox_txtBox_2, linearLay_rightSideBox_txtBox_3 ;
    /**
     * Images beside the source and answer cells. Each is given one of two PNGs chosen by which
     * statement its row holds.
     */
    public ImageView leftSideBox_img_1, leftSideBox_img_2, leftSideBox_img_3, rightSideBox_img_1,
            rightSideBox_img_2, rightSideBox_img_3, linearLay_leftSideBox_img_1, linearLay_leftSideBox_img_2,
            linearLay_leftSideBox_img_3, linearLay_rightSideBox_img_1, linearLay_rightSideBox_img_2,
            linearLay_rightSideBox_img_3;
    /**
     * Answer row containers. Row i is made visible by the i-th drop.
     */
    public RelativeLayout linearLay_dragTxt_LeftSide_1, linearLay_dragTxt_LeftSide_2, linearLay_dragTxt_LeftSide_3,
            linearLay_dragTxt_RightSide_1, linearLay_dragTxt_RightSide_2, linearLay_dragTxt_RightSide_3 ;
    /**
     * Written by MyTouchListener when a drag starts and read by the drop handler. The ClipData
     * sent with the drag is empty, so this field is the only carrier of the dragged text.
     */
    public String dragtext = "";
    // number of items dropped so far; selects the answer row filled by the next drop
    public int k = 0;
    public int n = 0;
    public int k1 = 0, n1 = 0;

    /**
     * The inflated layout is added to this view before loadContainer runs, because loadContainer's
     * findViewById lookups search this view's children.
     */
    public CustomView(Context context) {
        super(context);
        ctx = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) inflater.inflate(
                R.layout.cbse_g07_s02_l06_t1_03, null);
        addView(rootContainer);

        loadContainer();

        // When the screen is destroyed, the views held by this layout are disposed and the shared
        // media player is released.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();

            }
        });
        ResourceUtil.forceGcAndNotify();
    }

    /**
     * Looks up every view, fills the source slots, builds the answer lists and installs the
     * listeners. Drag sources become active only after the intro audio completes.
     */
    private void loadContainer() {
        box_physicalChange = (LinearLayout) findViewById(R.id.box_physicalChange);
        box_chemicalChange = (LinearLayout) findViewById(R.id.box_chemicalChange);
        dragTxt_LeftSide_1 = (RelativeLayout) findViewById(R.id.dragTxt_LeftSide_1);
        dragTxt_LeftSide_2 = (RelativeLayout) findViewById(R.id.dragTxt_LeftSide_2);
        dragTxt_LeftSide_3 = (RelativeLayout) findViewById(R.id.dragTxt_LeftSide_3);
        dragTxt_RightSide_1 = (RelativeLayout) findViewById(R.id.dragTxt_RightSide_1);
        dragTxt_RightSide_2 = (RelativeLayout) findViewById(R.id.dragTxt_RightSide_2);
        dragTxt_RightSide_3 = (RelativeLayout) findViewById(R.id.dragTxt_RightSide_3);

        linearLay_dragTxt_LeftSide_1 = (RelativeLayout) findViewById(R.id.linearLay_dragTxt_LeftSide_1);
        linearLay_dragTxt_LeftSide_2 = (RelativeLayout) findViewById(R.id.linearLay_dragTxt_LeftSide_2);
        linearLay_dragTxt_LeftSide_3 = (RelativeLayout) findViewById(R.id.linearLay_dragTxt_LeftSide_3);
        linearLay_dragTxt_RightSide_1 = (RelativeLayout) findViewById(R.id.linearLay_dragTxt_RightSide_1);
        linearLay_dragTxt_RightSide_2 = (RelativeLayout) findViewById(R.id.linearLay_dragTxt_RightSide_2);
        linearLay_dragTxt_RightSide_3 = (RelativeLayout) findViewById(R.id.linearLay_dragTxt_RightSide_3);

        submit_txt = (TextView) findViewById(R.id.submit_txt);
        rightSideBox_txtBox_1 = (TextView) findViewById(R.id.rightSideBox_txtBox_1);
        rightSideBox_txtBox_2 = (TextView) findViewById(R.id.rightSideBox_txtBox_2);
        rightSideBox_txtBox_3 = (TextView) findViewById(R.id.rightSideBox_txtBox_3);

        leftSideBox_txtBox_1 = (TextView) findViewById(R.id.leftSideBox_txtBox_1);
        leftSideBox_txtBox_2 = (TextView) findViewById(R.id.leftSideBox_txtBox_2);
        leftSideBox_txtBox_3 = (TextView) findViewById(R.id.leftSideBox_txtBox_3);
        leftSideBox_img_1 = (ImageView) findViewById(R.id.leftSideBox_img_1);
        leftSideBox_img_2 = (ImageView) findViewById(R.id.leftSideBox_img_2);
        leftSideBox_img_3 = (ImageView) findViewById(R.id.leftSideBox_img_3);
        rightSideBox_img_1 = (ImageView) findViewById(R.id.rightSideBox_img_1);
        rightSideBox_img_2 = (ImageView) findViewById(R.id.rightSideBox_img_2);
        rightSideBox_img_3 = (ImageView) findViewById(R.id.rightSideBox_img_3);

        linearLay_rightSideBox_txtBox_1 = (TextView) findViewById(R.id.linearLay_rightSideBox_txtBox_1);
        linearLay_rightSideBox_txtBox_2 = (TextView) findViewById(R.id.linearLay_rightSideBox_txtBox_2);
        linearLay_rightSideBox_txtBox_3 = (TextView) findViewById(R.id.linearLay_rightSideBox_txtBox_3);
        linearLay_leftSideBox_txtBox_1 = (TextView) findViewById(R.id.linearLay_leftSideBox_txtBox_1);
        linearLay_leftSideBox_txtBox_2 = (TextView) findViewById(R.id.linearLay_leftSideBox_txtBox_2);
        linearLay_leftSideBox_txtBox_3 = (TextView) findViewById(R.id.linearLay_leftSideBox_txtBox_3);
        linearLay_leftSideBox_img_1 = (ImageView) findViewById(R.id.linearLay_leftSideBox_img_1);
        linearLay_leftSideBox_img_2 = (ImageView) findViewById(R.id.linearLay_leftSideBox_img_2);
        linearLay_leftSideBox_img_3 = (ImageView) findViewById(R.id.linearLay_leftSideBox_img_3);
        linearLay_rightSideBox_img_1 = (ImageView) findViewById(R.id.linearLay_rightSideBox_img_1);
        linearLay_rightSideBox_img_2 = (ImageView) findViewById(R.id.linearLay_rightSideBox_img_2);
        linearLay_rightSideBox_img_3 = (ImageView) findViewById(R.id.linearLay_rightSideBox_img_3);

        S1 = "The substance present in the beginning does not change.";
        S2 = "The shape, size or state changes.";
        S3 = "The changes are generally \nreversible (can be undone).";
        dragtxt_List_left = new ArrayList<>();
        dragtxt_List_left.add(S1);
        dragtxt_List_left.add(S2);
        dragtxt_List_left.add(S3);
        // Shuffling decides only which left slot receives which statement. The right-hand partner
        // text and the images then follow from the left text through the BottomBoxSetTxtStr calls
        // below.
        Collections.shuffle(dragtxt_List_left);
        leftSideBox_txtBox_1.setText(dragtxt_List_left.get(0));
        leftSideBox_txtBox_2.setText(dragtxt_List_left.get(1));
        leftSideBox_txtBox_3.setText(dragtxt_List_left.get(2));
        dragtxt_List_right = new ArrayList<>();
        dragtxt_List_right.add("The substance present in the beginning changes.");
        dragtxt_List_right.add("A new substance is formed");
        dragtxt_List_right.add("The changes are irreversible \n(cannot be undone).");
        // For each source row, all three statements are tried and only the matching call changes
        // anything. For example, if the shuffle put S2 in leftSideBox_txtBox_3, only the second
        // call matches: it sets rightSideBox_txtBox_3 to "A new substance is formed" and draws
        // l06_t1_02_13 on the left and l06_t1_02_9 on the right.
        BottomBoxSetTxtStr(leftSideBox_txtBox_3, S1, rightSideBox_txtBox_3, dragtxt_List_right.get(0), leftSideBox_img_3, "l06_t1_02_15", rightSideBox_img_3, "l06_t1_02_1");
        BottomBoxSetTxtStr(leftSideBox_txtBox_3, S2, rightSideBox_txtBox_3, dragtxt_List_right.get(1), leftSideBox_img_3, "l06_t1_02_13", rightSideBox_img_3, "l06_t1_02_9");
        BottomBoxSetTxtStr(leftSideBox_txtBox_3, S3, rightSideBox_txtBox_3, dragtxt_List_right.get(2), leftSideBox_img_3, "l06_t1_02_6", rightSideBox_img_3, "l06_t1_02_10");

        BottomBoxSetTxtStr(leftSideBox_txtBox_2, S1, rightSideBox_txtBox_2, dragtxt_List_right.get(0), leftSideBox_img_2, "l06_t1_02_15", rightSideBox_img_2, "l06_t1_02_1");
        BottomBoxSetTxtStr(leftSideBox_txtBox_2, S2, rightSideBox_txtBox_2, dragtxt_List_right.get(1), leftSideBox_img_2, "l06_t1_02_13", rightSideBox_img_2, "l06_t1_02_9");
        BottomBoxSetTxtStr(leftSideBox_txtBox_2, S3, rightSideBox_txtBox_2, dragtxt_List_right.get(2), leftSideBox_img_2, "l06_t1_02_6", rightSideBox_img_2, "l06_t1_02_10");

        BottomBoxSetTxtStr(leftSideBox_txtBox_1, S1, rightSideBox_txtBox_1, dragtxt_List_right.get(0), leftSideBox_img_1, "l06_t1_02_15", rightSideBox_img_1, "l06_t1_02_1");
        BottomBoxSetTxtStr(leftSideBox_txtBox_1, S2, rightSideBox_txtBox_1, dragtxt_List_right.get(1), leftSideBox_img_1, "l06_t1_02_13", rightSideBox_img_1, "l06_t1_02_9");
        BottomBoxSetTxtStr(leftSideBox_txtBox_1, S3, rightSideBox_txtBox_1, dragtxt_List_right.get(2), leftSideBox_img_1, "l06_t1_02_6", rightSideBox_img_1, "l06_t1_02_10");


        MyAnswer_box = new ArrayList<>();
        MyAnswer_box_chemicalChange = new ArrayList<>();
        Answer_box_physicalChange = new ArrayList<>();
        Answer_box_physicalChange.add(S1);
        Answer_box_physicalChange.add(S2);
        Answer_box_chemicalChange = ViewHelper.addAndCreateList(Answer_box_physicalChange, S3);
        Answer_box_chemicalChange.add(dragtxt_List_right.get(0));
        Answer_box_chemicalChange.add(dragtxt_List_right.get(1));
        Answer_box_chemicalChange.add(dragtxt_List_right.get(2));
        // The six source slots receive their touch listeners only in the completion callback, so
        // nothing can be dragged while the intro narration is playing.
        ResourceUtil.playAudio("cbse_g07_s02_l06_t1_3", new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                dragTxt_LeftSide_1.setOnTouchListener(new MyTouchListener());
                dragTxt_LeftSide_2.setOnTouchListener(new MyTouchListener());
                dragTxt_LeftSide_3.setOnTouchListener(new MyTouchListener());
                dragTxt_RightSide_1.setOnTouchListener(new MyTouchListener());
                dragTxt_RightSide_2.setOnTouchListener(new MyTouchListener());
                dragTxt_RightSide_3.setOnTouchListener(new MyTouchListener());
            }

        });
        // The submit listener is attached now, but the view is disabled. Android does not pass
        // touches on a disabled view to its OnTouchListener, so submit stays inert until the third
        // drop enables it.
        submit_txt.setOnTouchListener(new MyTouchListener());
        submit_txt.setEnabled(false);
        // Both boxes use separate instances of the same listener class. Each drop compares the
        // target view against the two box fields to decide which column receives the dragged text.
        box_physicalChange.setOnDragListener(new MyDragListener());
        box_chemicalChange.setOnDragListener(new MyDragListener());
    }

    /**
     * Paints one source row from its left text. Only when txt1 already shows str1 does it put the
     * partner text str2 in txt2 and load PNGs str3 and str4 into the two images. A mismatch does
     * nothing, so callers try every candidate statement per row.
     */
    public void BottomBoxSetTxtStr(TextView txt1, String str1, TextView txt2, String str2, ImageView img1, String str3, ImageView img2, String str4) {
        if(ViewHelper.equalsTextViewString(txt1, str1))
        {
            txt2.setText(str2);
            ResourceUtil.setBackgroundCompat(img1, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(str3)));
            ResourceUtil.setBackgroundCompat(img2,  new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(str4)));
        }

    }
    /**
     * Redraws a row's two images from the text of its left answer cell. The first three branches
     * cover rows whose left cell holds a physical statement (dropped into the physical box). The
     * last three cover rows filled by chemical-box drops, where the image order is swapped. This
     * reproduces exactly what dropStr drew; text matching no branch leaves the images unchanged.
     */
    public void SubmitSetTxtImgStr(TextView txt, ImageView img1, ImageView img2){
        if (txt.getText().toString().equals(S1))
        {
            ResourceUtil.setBackgroundCompat(img1, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t1_02_15")));
            ResourceUtil.setBackgroundCompat(img2, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t1_02_1")));
        }
        else if (txt.getText().toString().equals(S2))
        {
            ResourceUtil.setBackgroundCompat(img1, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t1_02_13")));
            ResourceUtil.setBackgroundCompat(img2, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t1_02_9")));
        }
        else if (txt.getText().toString().equals(S3))
        {
            ResourceUtil.setBackgroundCompat(img1, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t1_02_6")));
            ResourceUtil.setBackgroundCompat(img2, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t1_02_10")));
        }
        else if (txt.getText().toString().equals(dragtxt_List_right.get(0)))
        {
            ResourceUtil.setBackgroundCompat(img1, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t1_02_1")));
            ResourceUtil.setBackgroundCompat(img2, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t1_02_15")));
        }
        else if (txt.getText().toString().equals(dragtxt_List_right.get(1)))
        {
            ResourceUtil.setBackgroundCompat(img1, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t1_02_9")));
            ResourceUtil.setBackgroundCompat(img2, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t1_02_13")));
        }
        else if (txt.getText().toString().equals(dragtxt_List_right.get(2)))
        {
            ResourceUtil.setBackgroundCompat(img1, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t1_02_10")));
            ResourceUtil.setBackgroundCompat(img2, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t1_02_6")));
        }
    }

    /**
     * Completes a row from dragtext. img1 is the image on the side where the item landed, while
     * img2 and txt2 are on the opposite side, which receives the partner text. Example: dropping
     * S3 into the chemical box as the second drop calls this with the row-2 right image, left
     * image and left text. The right image gets l06_t1_02_6, the left gets l06_t1_02_10, and the
     * left text becomes the irreversible statement. Text matching no branch changes nothing.
     */
    public void dropStr(ImageView img1, ImageView img2, TextView txt2){
        if (dragtext.equals(S1))
        {
            ResourceUtil.setBackgroundCompat(img1, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t1_02_15")));
            ResourceUtil.setBackgroundCompat(img2, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t1_02_1")));
            txt2.setText(dragtxt_List_right.get(0));
        }
        else if (dragtext.equals(S2))
        {
            ResourceUtil.setBackgroundCompat(img1, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t1_02_13")));
            ResourceUtil.setBackgroundCompat(img2, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t1_02_9")));
            txt2.setText(dragtxt_List_right.get(1));
        }
        else if (dragtext.equals(S3))
        {
            ResourceUtil.setBackgroundCompat(img1, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t1_02_6")));
            ResourceUtil.setBackgroundCompat(img2,  new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t1_02_10")));
            txt2.setText(dragtxt_List_right.get(2));
        }
        else if (dragtext.equals(dragtxt_List_right.get(0)))
        {
            ResourceUtil.setBackgroundCompat(img1, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t1_02_1")));
            ResourceUtil.setBackgroundCompat(img2,  new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t1_02_15")));
            txt2.setText(S1);
        }
        else if (dragtext.equals(dragtxt_List_right.get(1)))
        {
            ResourceUtil.setBackgroundCompat(img1, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t1_02_9")));
            ResourceUtil.setBackgroundCompat(img2,  new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t1_02_13")));
            txt2.setText(S2);
        }
        else if (dragtext.equals(dragtxt_List_right.get(2)))
        {
            ResourceUtil.setBackgroundCompat(img1, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t1_02_10")));
            ResourceUtil.setBackgroundCompat(img2,  new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t1_02_6")));
            txt2.setText(S3);
        }
    }
    /**
     * Hides both slots of the dragged item's row, because a left statement and its partner count
     * as one item placed by a single drop. An invisible view receives no touches, so the partner
     * that stays attached cannot be dragged afterwards.
     */
    private void hideSourcePair(View view) {
        if (view == dragTxt_LeftSide_1 || view == dragTxt_RightSide_1) {
            dragTxt_LeftSide_1.setVisibility(View.INVISIBLE);
            dragTxt_RightSide_1.setVisibility(View.INVISIBLE);
        } else if (view == dragTxt_LeftSide_2 || view == dragTxt_RightSide_2) {
            dragTxt_LeftSide_2.setVisibility(View.INVISIBLE);
            dragTxt_RightSide_2.setVisibility(View.INVISIBLE);
        } else if (view == dragTxt_LeftSide_3 || view == dragTxt_RightSide_3) {
            dragTxt_LeftSide_3.setVisibility(View.INVISIBLE);
            dragTxt_RightSide_3.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Handles drops on the two boxes. onDrag returns true for every event, which Android requires
     * on ACTION_DRAG_STARTED for a view to receive the later ACTION_DROP. Only ACTION_DROP does
     * any work.
     */
    class MyDragListener implements View.OnDragListener {
        public boolean onDrag(View v, DragEvent event) {
            int action = event.getAction();
            switch (action) {
                case DragEvent.ACTION_DROP:
                    if (v == box_physicalChange)
                    {
                        // The local state is the source slot that MyTouchListener passed to
                        // startDragWithShadow.
                        View view = (View) event.getLocalState();
                        if (view != null) {
                            ViewGroup owner = (ViewGroup) view.getParent();
                            // Detaching the slot removes it from the source area. Its partner
                            // stays attached and is hidden by hideSourcePair below. Disabling the
                            // detached view keeps it from being touched again.
                            owner.removeView(view);
                            view.setVisibility(View.VISIBLE);
                            view.setEnabled(false);
                            // The row is chosen by the drop count alone, not by which item was
                            // dragged. Drops 1, 2 and 3 fill rows 1, 2 and 3; each drop also hides
                            // the dragged source slot and its partner.
                            switch (k) {
                                case 0:
                                    linearLay_dragTxt_LeftSide_1.setVisibility(View.VISIBLE);
                                    linearLay_dragTxt_RightSide_1.setVisibility(View.VISIBLE);
                                    linearLay_leftSideBox_txtBox_1.setText(dragtext);
                                    dropStr(linearLay_leftSideBox_img_1, linearLay_rightSideBox_img_1, linearLay_rightSideBox_txtBox_1);
                                    hideSourcePair(view);
                                    ResourceUtil.playSfxSound();
                                    break;
                                case 1:
                                    linearLay_dragTxt_LeftSide_2.setVisibility(View.VISIBLE);
                                    linearLay_dragTxt_RightSide_2.setVisibility(View.VISIBLE);
                                    linearLay_leftSideBox_txtBox_2.setText(dragtext);
                                    dropStr(linearLay_leftSideBox_img_2, linearLay_rightSideBox_img_2, linearLay_rightSideBox_txtBox_2);
                                    hideSourcePair(view);
                                    ResourceUtil.playSfxSound();
                                    break;
                                case 2:
                                    linearLay_dragTxt_LeftSide_3.setVisibility(View.VISIBLE);
                                    linearLay_dragTxt_RightSide_3.setVisibility(View.VISIBLE);
                                    linearLay_leftSideBox_txtBox_3.setText(dragtext);
                                    dropStr(linearLay_leftSideBox_img_3, linearLay_rightSideBox_img_3, linearLay_rightSideBox_txtBox_3);
                                    hideSourcePair(view);
                                    ResourceUtil.playSfxSound();
                                    break;
                            }
                            // k advances only when a slot was carried in the drag, so a drop
                            // without local state fills no row. k is shared by both boxes, so rows
                            // fill in drop order whichever box is hit.
                            k++;
                        }
                    } else if(v == box_chemicalChange) {
                        View view = (View) event.getLocalState();
                        if (view != null) {
                            ViewGroup owner = (ViewGroup) view.getParent();
                            owner.removeView(view);
                            view.setVisibility(View.VISIBLE);
                            view.setEnabled(false);
                            // Mirrors the physical-box branch: the dragged text goes into the
                            // right cell, and dropStr gets the right image first, so the partner
                            // text and images land on the left.
                            switch (k) {
                                case 0:
                                    linearLay_dragTxt_LeftSide_1.setVisibility(View.VISIBLE);
                                    linearLay_dragTxt_RightSide_1.setVisibility(View.VISIBLE);
                                    linearLay_rightSideBox_txtBox_1.setText(dragtext);
                                    dropStr(linearLay_rightSideBox_img_1, linearLay_leftSideBox_img_1, linearLay_leftSideBox_txtBox_1);
                                    hideSourcePair(view);
                                    ResourceUtil.playSfxSound();
                                    break;
                                case 1:
                                    linearLay_dragTxt_LeftSide_2.setVisibility(View.VISIBLE);
                                    linearLay_dragTxt_RightSide_2.setVisibility(View.VISIBLE);
                                    linearLay_rightSideBox_txtBox_2.setText(dragtext);
                                    dropStr(linearLay_rightSideBox_img_2, linearLay_leftSideBox_img_2, linearLay_leftSideBox_txtBox_2);
                                    hideSourcePair(view);
                                    ResourceUtil.playSfxSound();
                                    break;
                                case 2:
                                    linearLay_dragTxt_LeftSide_3.setVisibility(View.VISIBLE);
                                    linearLay_dragTxt_RightSide_3.setVisibility(View.VISIBLE);
                                    linearLay_rightSideBox_txtBox_3.setText(dragtext);
                                    dropStr(linearLay_rightSideBox_img_3, linearLay_leftSideBox_img_3, linearLay_leftSideBox_txtBox_3);
                                    hideSourcePair(view);
                                    ResourceUtil.playSfxSound();
                                    break;
                            }
                            k++;
                        }
                    }
                    else {
                        // Any other target puts the dragged slot back by removing it and adding it
                        // again to the same parent, which places it at the end of that parent's
                        // children, and shows it.
                        View view = (View) event.getLocalState();
                        if (view != null) {
                            ViewGroup owner = (ViewGroup) view.getParent();
                            owner.removeView(view);
                            owner.addView(view);
                            view.setVisibility(View.VISIBLE);
                        }
                    }

                    // all three rows are filled: record the answers and enable submitting
                    if (k == 3) {
                        // The order of these six calls defines the MyAnswer_box indices the submit
                        // handler reads: left cells of rows 1-3 first, then right cells of rows
                        // 1-3.
                        ViewHelper.setTextFromList(linearLay_leftSideBox_txtBox_1, MyAnswer_box);
                        ViewHelper.setTextFromList(linearLay_leftSideBox_txtBox_2, MyAnswer_box);
                        ViewHelper.setTextFromList(linearLay_leftSideBox_txtBox_3, MyAnswer_box);
                        ViewHelper.setTextFromList(linearLay_rightSideBox_txtBox_1, MyAnswer_box);
                        ViewHelper.setTextFromList(linearLay_rightSideBox_txtBox_2, MyAnswer_box);
                        ViewHelper.setTextFromList(linearLay_rightSideBox_txtBox_3, MyAnswer_box);
                        // Swaps the submit background image and enables the control, which lets
                        // its touch listener run.
                        ResourceUtil.setBackgroundCompat(submit_txt, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t1_03_1")));
                        submit_txt.setEnabled(true);
                    }
                    break;
            }
            return true;
        }


    }

    /**
     * A single listener class serves both the submit control and the six source slots, branching
     * on the touched view.
     */
    private final class MyTouchListener implements View.OnTouchListener {

        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            int i;
            switch (action) {
                // Only ACTION_DOWN acts, and returning true claims the gesture. All other actions
                // fall through and return false.
                case MotionEvent.ACTION_DOWN:
                    if (v == submit_txt) {
                        // The submit label drives a two-state cycle, and the comparisons need
                        // exact matches, including the newline in "My\nAnswer". "Submit" and
                        // "My\nAnswer" both show the learner's graded answers and then relabel to
                        // "Show Answer". "Show Answer" shows the correct pairing and relabels to
                        // "My\nAnswer", so repeated taps alternate between the two views.
                        if (ViewHelper.equalsTextViewString(submit_txt, "Submit") || ViewHelper.equalsTextViewString(submit_txt, "My\nAnswer")) {
                            // Cell texts are restored from MyAnswer_box because a previous Show
                            // Answer tap overwrote them with the correct pairing.
                            linearLay_rightSideBox_txtBox_1.setText(MyAnswer_box.get(3));
                            linearLay_rightSideBox_txtBox_2.setText(MyAnswer_box.get(4));
                            linearLay_rightSideBox_txtBox_3.setText(MyAnswer_box.get(5));

                            linearLay_leftSideBox_txtBox_1.setText(MyAnswer_box.get(0));
                            linearLay_leftSideBox_txtBox_2.setText(MyAnswer_box.get(1));
                            linearLay_leftSideBox_txtBox_3.setText(MyAnswer_box.get(2));

                            // Images are derived from the left cell alone. SubmitSetTxtImgStr
                            // covers every text a left cell can hold after either kind of drop.
                            SubmitSetTxtImgStr(linearLay_leftSideBox_txtBox_1, linearLay_leftSideBox_img_1, linearLay_rightSideBox_img_1);
                            SubmitSetTxtImgStr(linearLay_leftSideBox_txtBox_2, linearLay_leftSideBox_img_2, linearLay_rightSideBox_img_2);
                            SubmitSetTxtImgStr(linearLay_leftSideBox_txtBox_3, linearLay_leftSideBox_img_3, linearLay_rightSideBox_img_3);
                            // Grading: row i+1 is correct when its left cell, which is the
                            // physical-box side, holds one of S1-S3. Both cells of the row are
                            // filled #099e40 if correct and #cb0b0a if not. Example: if the first
                            // drop put S2 into the chemical box, MyAnswer_box[0] is "A new
                            // substance is formed", which is not in dragtxt_List_left, so row 1
                            // turns red.
                            for (i = 0; i < dragtxt_List_left.size(); i++) {
                                if (dragtxt_List_left.contains(MyAnswer_box.get(i))) {
                                    if (i == 0){
                                        ResourceUtil.setBackgroundCompat(linearLay_leftSideBox_txtBox_1, ResourceUtil.createColorStateDrawable("#099e40", "#099e40", 0));
                                        ResourceUtil.setBackgroundCompat(linearLay_rightSideBox_txtBox_1, ResourceUtil.createColorStateDrawable("#099e40", "#099e40", 0));
                                    }
                                    else if (i == 1){
                                        ResourceUtil.setBackgroundCompat(linearLay_leftSideBox_txtBox_2, ResourceUtil.createColorStateDrawable("#099e40", "#099e40", 0));
                                        ResourceUtil.setBackgroundCompat(linearLay_rightSideBox_txtBox_2, ResourceUtil.createColorStateDrawable("#099e40", "#099e40", 0));
                                    }
                                    else if (i == 2){
                                        ResourceUtil.setBackgroundCompat(linearLay_leftSideBox_txtBox_3, ResourceUtil.createColorStateDrawable("#099e40", "#099e40", 0));
                                        ResourceUtil.setBackgroundCompat(linearLay_rightSideBox_txtBox_3, ResourceUtil.createColorStateDrawable("#099e40", "#099e40", 0));
                                    }
                                } else {
                                    if (i == 0){
                                        ResourceUtil.setBackgroundCompat(linearLay_leftSideBox_txtBox_1, ResourceUtil.createColorStateDrawable("#cb0b0a", "#cb0b0a", 0));
                                        ResourceUtil.setBackgroundCompat(linearLay_rightSideBox_txtBox_1, ResourceUtil.createColorStateDrawable("#cb0b0a", "#cb0b0a", 0));
                                    }
                                    else if (i == 1){
                                        ResourceUtil.setBackgroundCompat(linearLay_leftSideBox_txtBox_2, ResourceUtil.createColorStateDrawable("#cb0b0a", "#cb0b0a", 0));
                                        ResourceUtil.setBackgroundCompat(linearLay_rightSideBox_txtBox_2, ResourceUtil.createColorStateDrawable("#cb0b0a", "#cb0b0a", 0));
                                    }
                                    else if (i == 2){
                                        ResourceUtil.setBackgroundCompat(linearLay_leftSideBox_txtBox_3, ResourceUtil.createColorStateDrawable("#cb0b0a", "#cb0b0a", 0));
                                        ResourceUtil.setBackgroundCompat(linearLay_rightSideBox_txtBox_3, ResourceUtil.createColorStateDrawable("#cb0b0a", "#cb0b0a", 0));
                                    }
                                }
                            }

                            // Returning here skips the Show Answer branch, so the next tap on
                            // submit shows the correct pairing.
                            submit_txt.setText("Show Answer");
                            return true;
                        }
                        else if(ViewHelper.equalsTextViewString(submit_txt, "Show Answer")){
                            ResourceUtil.setBackgroundCompat(linearLay_leftSideBox_txtBox_3, ResourceUtil.createColorStateDrawable("#099e40", "#099e40", 0));
                            ResourceUtil.setBackgroundCompat(linearLay_rightSideBox_txtBox_3, ResourceUtil.createColorStateDrawable("#099e40", "#099e40", 0));
                            ResourceUtil.setBackgroundCompat(linearLay_leftSideBox_txtBox_2, ResourceUtil.createColorStateDrawable("#099e40", "#099e40", 0));
                            ResourceUtil.setBackgroundCompat(linearLay_rightSideBox_txtBox_2, ResourceUtil.createColorStateDrawable("#099e40", "#099e40", 0));
                            ResourceUtil.setBackgroundCompat(linearLay_leftSideBox_txtBox_1, ResourceUtil.createColorStateDrawable("#099e40", "#099e40", 0));
                            ResourceUtil.setBackgroundCompat(linearLay_rightSideBox_txtBox_1, ResourceUtil.createColorStateDrawable("#099e40", "#099e40", 0));
                            linearLay_rightSideBox_txtBox_1.setText(dragtxt_List_right.get(0));
                            linearLay_rightSideBox_txtBox_2.setText(dragtxt_List_right.get(1));
                            linearLay_rightSideBox_txtBox_3.setText(dragtxt_List_right.get(2));

                            linearLay_leftSideBox_txtBox_1.setText(S1);
                            linearLay_leftSideBox_txtBox_2.setText(S2);
                            linearLay_leftSideBox_txtBox_3.setText(S3);
                            ResourceUtil.setBackgroundCompat(linearLay_leftSideBox_img_1, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t1_02_15")));
                            ResourceUtil.setBackgroundCompat(linearLay_rightSideBox_img_1, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t1_02_1")));

                            ResourceUtil.setBackgroundCompat(linearLay_leftSideBox_img_2, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t1_02_13")));
                            ResourceUtil.setBackgroundCompat(linearLay_rightSideBox_img_2, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t1_02_9")));

                            ResourceUtil.setBackgroundCompat(linearLay_leftSideBox_img_3, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t1_02_6")));
                            ResourceUtil.setBackgroundCompat(linearLay_rightSideBox_img_3, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t1_02_10")));
                            submit_txt.setText("My\nAnswer");
                        }
                    }
                    else {
                        // A source slot was touched. Its first child must be the TextView holding
                        // the statement. The text is stored in dragtext before the drag starts so
                        // the drop handler can read it, and the slot itself is passed as local
                        // state so the drop handler can detach it and hide its pair.
                        ViewGroup owner = (ViewGroup) v;
                        TextView txtView = (TextView) owner.getChildAt(0);
                        dragtext = txtView.getText().toString();
                        ViewHelper.startDragWithShadow(v, ClipData.newPlainText("", ""), v, 0, 0);

                    }
                    return true;
                // Move and up events are not consumed, so they return false.
                default:
                    break;
            }
            return false;
        }
    }
}
