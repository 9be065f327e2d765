/*
 * Builds a drag-and-drop sorting exercise in which sixteen shuffled tiles, each showing a label
 * and a picture chosen from that label, are dragged onto one of two target boxes. The constructor
 * inflates the layout, and loadContainer sets up the label strings, answer lists, view references
 * and tiles, then enables dragging only after the intro audio finishes. MyTouchListener stores the
 * touched tile's text in the shared field dragtext and starts the drag. On a drop, MyDragListener
 * checks that text against the target box's answer list and either fills the box's next result
 * slot and advances its counter, or vibrates and returns the tile to its tray. When both counters
 * reach their end values, a well-done message and audio play.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l06.t01.sc02;

import android.content.ClipData;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Vibrator;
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
 * Screen view for the sorting exercise; it holds every view reference and all game state as
 * fields, so the listener inner classes read and change them directly.
 */
public class CustomView extends DisposableRelativeLayout {
    /**
     * Kept so the drop handler can reach the vibrator system service through the application
     * context.
     */
    public Context ctx;
    /**
     * rootContainer is the inflated layout. dropTxt_1 to dropTxt_8 are result slots filled from
     * the first box and dropTxt_9 to dropTxt_16 from the second. dragTxt_1 to dragTxt_16 are the
     * draggable tiles, and each tile's first child must be a TextView because MyTouchListener
     * reads its text from getChildAt(0).
     */
    public RelativeLayout rootContainer, dropTxt_1, dropTxt_2, dropTxt_3, dropTxt_4, dropTxt_5, dropTxt_6, dropTxt_7,
            dropTxt_8, dropTxt_9, dropTxt_10, dropTxt_11, dropTxt_12, dropTxt_13, dropTxt_14, dropTxt_15,
            dropTxt_16,
            dragTxt_1, dragTxt_2, dragTxt_3, dragTxt_4, dragTxt_5, dragTxt_6, dragTxt_7,
            dragTxt_8, dragTxt_9, dragTxt_10, dragTxt_11, dragTxt_12, dragTxt_13, dragTxt_14, dragTxt_15,
            dragTxt_16;
    /**
     * Picture views paired with each slot and tile by number; BottomBoxSetTxtStr sets their
     * background from the matching text view's label.
     */
    public ImageView dropTxt_1_img_1, dropTxt_2_img_2, dropTxt_3_img_3, dropTxt_4_img_4, dropTxt_5_img_5, dropTxt_6_img_6,
            dropTxt_7_img_7, dropTxt_8_img_8, dropTxt_9_img_9, dropTxt_10_img_10, dropTxt_11_img_11, dropTxt_12_img_12,
            dropTxt_13_img_13, dropTxt_14_img_14, dropTxt_15_img_15, dropTxt_16_img_16,
            dragTxt_1_img_1, dragTxt_2_img_2, dragTxt_3_img_3, dragTxt_4_img_4, dragTxt_5_img_5, dragTxt_6_img_6,
            dragTxt_7_img_7, dragTxt_8_img_8, dragTxt_9_img_9, dragTxt_10_img_10, dragTxt_11_img_11, dragTxt_12_img_12,
            dragTxt_13_img_13, dragTxt_14_img_14, dragTxt_15_img_15, dragTxt_16_img_16,
            shadow_dragBox;
    /**
     * Label text views paired with each slot and tile by number; Welldone stays hidden until the
     * completion check passes.
     */
    public TextView dropTxt_1_txtBox1, dropTxt_2_txtBox2, dropTxt_3_txtBox3, dropTxt_4_txtBox4, dropTxt_5_txtBox5, dropTxt_6_txtBox6,
            dropTxt_7_txtBox7, dropTxt_8_txtBox8, dropTxt_9_txtBox9, dropTxt_10_txtBox10, dropTxt_11_txtBox11, dropTxt_12_txtBox12,
            dropTxt_13_txtBox13, dropTxt_14_txtBox14, dropTxt_15_txtBox15, dropTxt_16_txtBox16,
            dragTxt_1_txtBox1, dragTxt_2_txtBox2, dragTxt_3_txtBox3, dragTxt_4_txtBox4, dragTxt_5_txtBox5, dragTxt_6_txtBox6,
            dragTxt_7_txtBox7, dragTxt_8_txtBox8, dragTxt_9_txtBox9, dragTxt_10_txtBox10, dragTxt_11_txtBox11, dragTxt_12_txtBox12,
            dragTxt_13_txtBox13, dragTxt_14_txtBox14, dragTxt_15_txtBox15, dragTxt_16_txtBox16, Welldone;

    /**
     * The two drop targets; each gets its own MyDragListener, which tells them apart by comparing
     * object identity.
     */
    public LinearLayout box_physicalChange, box_chemicalChange;
    /**
     * These labels double as lookup keys: the picture choice and both answer checks compare text
     * with equals, so any edit to a string, including its line breaks and trailing spaces, changes
     * every match at once.
     */
    public String TearingPaper_Str, BreakingAnEgg_Str, DissolvingSalt_Str, ChangingHairStyle_Str, CrushingCan_Str, BoilingWater_Str, MeltingSnowman_Str,
            BreakingPlate_Str, BurningWood_Str, GrowingPlant_Str, BakingCake_Str, MixingSoda_Str,
            BoilingEgg_Str, RipeningFruit_Str, CleaningCopper_Str, BurstingFireCr_Str;
    /**
     * Labels accepted by the physical-change box; checked with contains on each drop.
     */
    public ArrayList<String> correctAnswer_PhysicalChange;
    /**
     * Labels accepted by the chemical-change box; checked the same way.
     */
    public ArrayList<String> correctAnswer_ChemicalChange;
    /**
     * Text of the tile most recently pressed, written on ACTION_DOWN and read on ACTION_DROP; the
     * drag's ClipData is empty, so this field is the only record of what is being dragged.
     */
    public String dragtext = "";
    /**
     * All sixteen labels in shuffled order; element i goes to tile i+1.
     */
    public ArrayList<String> dragtxt_List;
    /**
     * Next result slot for each box: p1 runs from 1 and p2 from 9, and each rises by one per
     * accepted drop. For example, after three accepted physical drops p1 is 4, so the next one
     * fills dropTxt_4. Completion needs p1 == 9 and p2 == 17, which takes eight accepted drops
     * into each box.
     */
    public int p1 = 1, p2 = 9;

    /**
     * Sets up the screen in a fixed order: inflate, attach, look up and fill views, then register
     * cleanup for when the screen is destroyed.
     */
    public CustomView(Context context) {
        super(context);
        ctx = context;
        // Inflated with no parent and then added explicitly below, so the layout's root becomes
        // this view's child.
        rootContainer = (RelativeLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.cbse_g07_s02_l06_t1_02, null);
        this.addView(rootContainer);

        // Must follow addView: loadContainer calls this view's findViewById, which searches only
        // the views already attached beneath it.
        loadContainer();
        // When the screen is destroyed, disposes this view's resources and releases the shared
        // media player, which stops any audio still queued by the callbacks below.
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
     * Fills the label strings and answer lists, binds every view, deals the shuffled labels onto
     * the tiles with their pictures, then starts the intro audio that gates dragging.
     */
    private void loadContainer() {

        // The embedded line breaks decide where each tile's text wraps; the same strings are
        // compared later, so they must stay identical everywhere they appear.
        TearingPaper_Str = "Tearing of\npaper";
        BreakingAnEgg_Str = "Breaking of\nan egg";
        DissolvingSalt_Str = "Dissolving of\nsalt in water";
        ChangingHairStyle_Str = "Changing of\nhairstyle";
        CrushingCan_Str = "Crushing \nof a can";

        BoilingWater_Str = "Boiling\nof water";
        MeltingSnowman_Str = "Melting of\nsnowman";
        BreakingPlate_Str = "Breaking of\na plate";
        BurningWood_Str = "Burning of\nwood";
        GrowingPlant_Str = "Growing of \na plant";

        BakingCake_Str = "Baking of \ncake";
        MixingSoda_Str = "Mixing of soda \nand vinegar";
        BoilingEgg_Str = "Boiling of\nan egg";
        RipeningFruit_Str = "Ripening\nof fruit";
        CleaningCopper_Str = "Cleaning of\ncopper coins";
        BurstingFireCr_Str = "Bursting of \nfirecrackers";

        // CorrectAnswer
        correctAnswer_PhysicalChange = new ArrayList<String>();
        // Seven labels are added here directly.
        correctAnswer_PhysicalChange.add(BreakingPlate_Str);
        correctAnswer_PhysicalChange.add(BoilingWater_Str);
        correctAnswer_PhysicalChange.add(ChangingHairStyle_Str);
        correctAnswer_PhysicalChange.add(TearingPaper_Str);
        correctAnswer_PhysicalChange.add(CrushingCan_Str);
        correctAnswer_PhysicalChange.add(DissolvingSalt_Str);
        correctAnswer_PhysicalChange.add(BreakingAnEgg_Str);

        // The chemical list is built by ViewHelper.addAndCreateList from the physical list and the
        // snowman label, then eight more labels are added.
        correctAnswer_ChemicalChange = ViewHelper.addAndCreateList(correctAnswer_PhysicalChange, MeltingSnowman_Str);
        correctAnswer_ChemicalChange.add(BakingCake_Str);
        correctAnswer_ChemicalChange.add(RipeningFruit_Str);
        correctAnswer_ChemicalChange.add(CleaningCopper_Str);
        correctAnswer_ChemicalChange.add(BoilingEgg_Str);
        correctAnswer_ChemicalChange.add(BurningWood_Str);
        correctAnswer_ChemicalChange.add(GrowingPlant_Str);
        correctAnswer_ChemicalChange.add(MixingSoda_Str);
        correctAnswer_ChemicalChange.add(BurstingFireCr_Str);

        // view lookups
        dropTxt_1 = (RelativeLayout) findViewById(R.id.dropTxt_1);dropTxt_2 = (RelativeLayout) findViewById(R.id.dropTxt_2);
        // Each lookup depends on the id existing in the inflated layout; a missing id gives null,
        // which fails on first use rather than here.
        dropTxt_3 = (RelativeLayout) findViewById(R.id.dropTxt_3);dropTxt_4 = (RelativeLayout) findViewById(R.id.dropTxt_4);
        dropTxt_5 = (RelativeLayout) findViewById(R.id.dropTxt_5);dropTxt_6 = (RelativeLayout) findViewById(R.id.dropTxt_6);
        dropTxt_7 = (RelativeLayout) findViewById(R.id.dropTxt_7);dropTxt_8 = (RelativeLayout) findViewById(R.id.dropTxt_8);
        dropTxt_9 = (RelativeLayout) findViewById(R.id.dropTxt_9);dropTxt_10 = (RelativeLayout) findViewById(R.id.dropTxt_10);
        dropTxt_11 = (RelativeLayout) findViewById(R.id.dropTxt_11);dropTxt_12 = (RelativeLayout) findViewById(R.id.dropTxt_12);
        dropTxt_13 = (RelativeLayout) findViewById(R.id.dropTxt_13);dropTxt_14 = (RelativeLayout) findViewById(R.id.dropTxt_14);
        dropTxt_15 = (RelativeLayout) findViewById(R.id.dropTxt_15);dropTxt_16 = (RelativeLayout) findViewById(R.id.dropTxt_16);

        dragTxt_1 = (RelativeLayout) findViewById(R.id.dragTxt_1);dragTxt_2 = (RelativeLayout) findViewById(R.id.dragTxt_2);
        dragTxt_3 = (RelativeLayout) findViewById(R.id.dragTxt_3);dragTxt_4 = (RelativeLayout) findViewById(R.id.dragTxt_4);
        dragTxt_5 = (RelativeLayout) findViewById(R.id.dragTxt_5);dragTxt_6 = (RelativeLayout) findViewById(R.id.dragTxt_6);
        dragTxt_7 = (RelativeLayout) findViewById(R.id.dragTxt_7);dragTxt_8 = (RelativeLayout) findViewById(R.id.dragTxt_8);
        dragTxt_9 = (RelativeLayout) findViewById(R.id.dragTxt_9);dragTxt_10 = (RelativeLayout) findViewById(R.id.dragTxt_10);
        dragTxt_11 = (RelativeLayout) findViewById(R.id.dragTxt_11);dragTxt_12 = (RelativeLayout) findViewById(R.id.dragTxt_12);
        dragTxt_13 = (RelativeLayout) findViewById(R.id.dragTxt_13);dragTxt_14 = (RelativeLayout) findViewById(R.id.dragTxt_14);
        dragTxt_15 = (RelativeLayout) findViewById(R.id.dragTxt_15);dragTxt_16 = (RelativeLayout) findViewById(R.id.dragTxt_16);

        dropTxt_1_img_1 = (ImageView) findViewById(R.id.dropTxt_1_img_1);dropTxt_2_img_2 = (ImageView) findViewById(R.id.dropTxt_2_img_2);
        dropTxt_3_img_3 = (ImageView) findViewById(R.id.dropTxt_3_img_3);dropTxt_4_img_4 = (ImageView) findViewById(R.id.dropTxt_4_img_4);
        dropTxt_5_img_5 = (ImageView) findViewById(R.id.dropTxt_5_img_5);dropTxt_6_img_6 = (ImageView) findViewById(R.id.dropTxt_6_img_6);
        dropTxt_7_img_7 = (ImageView) findViewById(R.id.dropTxt_7_img_7);dropTxt_8_img_8 = (ImageView) findViewById(R.id.dropTxt_8_img_8);
        dropTxt_9_img_9 = (ImageView) findViewById(R.id.dropTxt_9_img_9);dropTxt_10_img_10 = (ImageView) findViewById(R.id.dropTxt_10_img_10);
        dropTxt_11_img_11 = (ImageView) findViewById(R.id.dropTxt_11_img_11);dropTxt_12_img_12 = (ImageView) findViewById(R.id.dropTxt_12_img_12);
        dropTxt_13_img_13 = (ImageView) findViewById(R.id.dropTxt_13_img_13);dropTxt_14_img_14 = (ImageView) findViewById(R.id.dropTxt_14_img_14);
        dropTxt_15_img_15 = (ImageView) findViewById(R.id.dropTxt_15_img_15);dropTxt_16_img_16 = (ImageView) findViewById(R.id.dropTxt_16_img_16);

        dragTxt_1_img_1 = (ImageView) findViewById(R.id.dragTxt_1_img_1);dragTxt_2_img_2 = (ImageView) findViewById(R.id.dragTxt_2_img_2);
        dragTxt_3_img_3 = (ImageView) findViewById(R.id.dragTxt_3_img_3);dragTxt_4_img_4 = (ImageView) findViewById(R.id.dragTxt_4_img_4);
        dragTxt_5_img_5 = (ImageView) findViewById(R.id.dragTxt_5_img_5);dragTxt_6_img_6 = (ImageView) findViewById(R.id.dragTxt_6_img_6);
        dragTxt_7_img_7 = (ImageView) findViewById(R.id.dragTxt_7_img_7);dragTxt_8_img_8 = (ImageView) findViewById(R.id.dragTxt_8_img_8);
        dragTxt_9_img_9 = (ImageView) findViewById(R.id.dragTxt_9_img_9);dragTxt_10_img_10 = (ImageView) findViewById(R.id.dragTxt_10_img_10);
        dragTxt_11_img_11 = (ImageView) findViewById(R.id.dragTxt_11_img_11);dragTxt_12_img_12 = (ImageView) findViewById(R.id.dragTxt_12_img_12);
        dragTxt_13_img_13 = (ImageView) findViewById(R.id.dragTxt_13_img_13);dragTxt_14_img_14 = (ImageView) findViewById(R.id.dragTxt_14_img_14);
        dragTxt_15_img_15 = (ImageView) findViewById(R.id.dragTxt_15_img_15);dragTxt_16_img_16 = (ImageView) findViewById(R.id.dragTxt_16_img_16);

        // Completion message view, made visible by the drop handler.
        Welldone = (TextView) findViewById(R.id.Welldone);

        dropTxt_1_txtBox1 = (TextView) findViewById(R.id.dropTxt_1_txtBox1);dropTxt_2_txtBox2 = (TextView) findViewById(R.id.dropTxt_2_txtBox2);
        dropTxt_3_txtBox3 = (TextView) findViewById(R.id.dropTxt_3_txtBox3);dropTxt_4_txtBox4 = (TextView) findViewById(R.id.dropTxt_4_txtBox4);
        dropTxt_5_txtBox5 = (TextView) findViewById(R.id.dropTxt_5_txtBox5);dropTxt_6_txtBox6 = (TextView) findViewById(R.id.dropTxt_6_txtBox6);
        dropTxt_7_txtBox7 = (TextView) findViewById(R.id.dropTxt_7_txtBox7);dropTxt_8_txtBox8 = (TextView) findViewById(R.id.dropTxt_8_txtBox8);
        dropTxt_9_txtBox9 = (TextView) findViewById(R.id.dropTxt_9_txtBox9);dropTxt_10_txtBox10 = (TextView) findViewById(R.id.dropTxt_10_txtBox10);
        dropTxt_11_txtBox11 = (TextView) findViewById(R.id.dropTxt_11_txtBox11);dropTxt_12_txtBox12 = (TextView) findViewById(R.id.dropTxt_12_txtBox12);
        dropTxt_13_txtBox13 = (TextView) findViewById(R.id.dropTxt_13_txtBox13);dropTxt_14_txtBox14 = (TextView) findViewById(R.id.dropTxt_14_txtBox14);
        dropTxt_15_txtBox15 = (TextView) findViewById(R.id.dropTxt_15_txtBox15);dropTxt_16_txtBox16 = (TextView) findViewById(R.id.dropTxt_16_txtBox16);

        dragTxt_1_txtBox1 = (TextView) findViewById(R.id.dragTxt_1_txtBox1);dragTxt_2_txtBox2 = (TextView) findViewById(R.id.dragTxt_2_txtBox2);
        dragTxt_3_txtBox3 = (TextView) findViewById(R.id.dragTxt_3_txtBox3);dragTxt_4_txtBox4 = (TextView) findViewById(R.id.dragTxt_4_txtBox4);
        dragTxt_5_txtBox5 = (TextView) findViewById(R.id.dragTxt_5_txtBox5);dragTxt_6_txtBox6 = (TextView) findViewById(R.id.dragTxt_6_txtBox6);
        dragTxt_7_txtBox7 = (TextView) findViewById(R.id.dragTxt_7_txtBox7);dragTxt_8_txtBox8 = (TextView) findViewById(R.id.dragTxt_8_txtBox8);
        dragTxt_9_txtBox9 = (TextView) findViewById(R.id.dragTxt_9_txtBox9);dragTxt_10_txtBox10 = (TextView) findViewById(R.id.dragTxt_10_txtBox10);
        dragTxt_11_txtBox11 = (TextView) findViewById(R.id.dragTxt_11_txtBox11);dragTxt_12_txtBox12 = (TextView) findViewById(R.id.dragTxt_12_txtBox12);
        dragTxt_13_txtBox13 = (TextView) findViewById(R.id.dragTxt_13_txtBox13);dragTxt_14_txtBox14 = (TextView) findViewById(R.id.dragTxt_14_txtBox14);
        dragTxt_15_txtBox15 = (TextView) findViewById(R.id.dragTxt_15_txtBox15);dragTxt_16_txtBox16 = (TextView) findViewById(R.id.dragTxt_16_txtBox16);

        // The two drop targets; their drag listeners are attached at the end of this method.
        box_physicalChange = (LinearLayout) findViewById(R.id.box_physicalChange);
        box_chemicalChange = (LinearLayout) findViewById(R.id.box_chemicalChange);

        //Random word_List
        dragtxt_List = new ArrayList<String>();
        // Every label is added exactly once, so each tile gets a distinct label and a distinct
        // picture.
        dragtxt_List.add(TearingPaper_Str);
        dragtxt_List.add(BreakingAnEgg_Str);
        dragtxt_List.add(DissolvingSalt_Str);
        dragtxt_List.add(ChangingHairStyle_Str);
        dragtxt_List.add(CrushingCan_Str);
        dragtxt_List.add(BoilingWater_Str);
        dragtxt_List.add(MeltingSnowman_Str);
        dragtxt_List.add(BreakingPlate_Str);
        dragtxt_List.add(BurningWood_Str);
        dragtxt_List.add(GrowingPlant_Str);
        dragtxt_List.add(BakingCake_Str);
        dragtxt_List.add(MixingSoda_Str);
        dragtxt_List.add(BoilingEgg_Str);
        dragtxt_List.add(RipeningFruit_Str);
        dragtxt_List.add(CleaningCopper_Str);
        dragtxt_List.add(BurstingFireCr_Str);
        // Shuffled on every build of the screen, so tile positions differ between visits; the
        // answer lists are independent of this order.
        Collections.shuffle(dragtxt_List);

        //Random word_set
        dragTxt_1_txtBox1.setText(dragtxt_List.get(0));
        // Tile n gets list element n-1. The sixteen tiles use exactly sixteen entries, so a list
        // with fewer labels would throw IndexOutOfBoundsException here, and any extra label would
        // never be shown.
        dragTxt_2_txtBox2.setText(dragtxt_List.get(1));
        dragTxt_3_txtBox3.setText(dragtxt_List.get(2));
        dragTxt_4_txtBox4.setText(dragtxt_List.get(3));
        dragTxt_5_txtBox5.setText(dragtxt_List.get(4));
        dragTxt_6_txtBox6.setText(dragtxt_List.get(5));
        dragTxt_7_txtBox7.setText(dragtxt_List.get(6));
        dragTxt_8_txtBox8.setText(dragtxt_List.get(7));
        dragTxt_9_txtBox9.setText(dragtxt_List.get(8));
        dragTxt_10_txtBox10.setText(dragtxt_List.get(9));
        dragTxt_11_txtBox11.setText(dragtxt_List.get(10));
        dragTxt_12_txtBox12.setText(dragtxt_List.get(11));
        dragTxt_13_txtBox13.setText(dragtxt_List.get(12));
        dragTxt_14_txtBox14.setText(dragtxt_List.get(13));
        dragTxt_15_txtBox15.setText(dragtxt_List.get(14));
        dragTxt_16_txtBox16.setText(dragtxt_List.get(15));

        // Must run after the setText calls above, because the picture is chosen by reading each
        // tile's current text.
        BottomBoxSetTxtStr(dragTxt_1_txtBox1, dragTxt_1_img_1);
        BottomBoxSetTxtStr(dragTxt_2_txtBox2, dragTxt_2_img_2);
        BottomBoxSetTxtStr(dragTxt_3_txtBox3, dragTxt_3_img_3);
        BottomBoxSetTxtStr(dragTxt_4_txtBox4, dragTxt_4_img_4);
        BottomBoxSetTxtStr(dragTxt_5_txtBox5, dragTxt_5_img_5);
        BottomBoxSetTxtStr(dragTxt_6_txtBox6, dragTxt_6_img_6);
        BottomBoxSetTxtStr(dragTxt_7_txtBox7, dragTxt_7_img_7);
        BottomBoxSetTxtStr(dragTxt_8_txtBox8, dragTxt_8_img_8);
        BottomBoxSetTxtStr(dragTxt_9_txtBox9, dragTxt_9_img_9);
        BottomBoxSetTxtStr(dragTxt_10_txtBox10, dragTxt_10_img_10);
        BottomBoxSetTxtStr(dragTxt_11_txtBox11, dragTxt_11_img_11);
        BottomBoxSetTxtStr(dragTxt_12_txtBox12, dragTxt_12_img_12);
        BottomBoxSetTxtStr(dragTxt_13_txtBox13, dragTxt_13_img_13);
        BottomBoxSetTxtStr(dragTxt_14_txtBox14, dragTxt_14_img_14);
        BottomBoxSetTxtStr(dragTxt_15_txtBox15, dragTxt_15_img_15);
        BottomBoxSetTxtStr(dragTxt_16_txtBox16, dragTxt_16_img_16);

        // Touch listeners are attached only in this completion callback, so no tile can start a
        // drag until the intro clip has finished playing.
        ResourceUtil.playAudio("cbse_g07_s02_l06_t1_2",
                new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Each tile gets its own listener instance, although the listener holds no
                        // state; the shared dragtext field records which tile was pressed.
                        dragTxt_1.setOnTouchListener(new MyTouchListener());
                        dragTxt_2.setOnTouchListener(new MyTouchListener());
                        dragTxt_3.setOnTouchListener(new MyTouchListener());
                        dragTxt_4.setOnTouchListener(new MyTouchListener());
                        dragTxt_5.setOnTouchListener(new MyTouchListener());
                        dragTxt_6.setOnTouchListener(new MyTouchListener());
                        dragTxt_7.setOnTouchListener(new MyTouchListener());
                        dragTxt_8.setOnTouchListener(new MyTouchListener());
                        dragTxt_9.setOnTouchListener(new MyTouchListener());
                        dragTxt_10.setOnTouchListener(new MyTouchListener());
                        dragTxt_11.setOnTouchListener(new MyTouchListener());
                        dragTxt_12.setOnTouchListener(new MyTouchListener());
                        dragTxt_13.setOnTouchListener(new MyTouchListener());
                        dragTxt_14.setOnTouchListener(new MyTouchListener());
                        dragTxt_15.setOnTouchListener(new MyTouchListener());
                        dragTxt_16.setOnTouchListener(new MyTouchListener());
                    }
                });

        // Attached right away; these listeners only act on drops, and drops cannot happen until
        // the touch listeners above enable dragging.
        box_physicalChange.setOnDragListener(new MyDragListener());
        box_chemicalChange.setOnDragListener(new MyDragListener());
    }

    /**
     * Chooses a picture by comparing the text view's current text with each label using exact
     * equals, then sets it as the image view's background. For example, text equal to
     * BoilingWater_Str loads bitmap "l06_t1_02_1". Used for both tiles and result slots, so a
     * sorted item shows the same picture as the tile it came from.
     */
    public void BottomBoxSetTxtStr(TextView dragText, ImageView dragImg){
        BitmapDrawable bitmapDrawable = null;
        // The branches are tried in order and the first match wins; because all sixteen labels are
        // distinct, at most one branch can match.
        if (dragText.getText().toString().equals(TearingPaper_Str)) {
            bitmapDrawable = new BitmapDrawable(getResources(),
                    ResourceUtil.getPngBitmap("l06_t1_02_16"));
        } else if (dragText.getText().toString().equals(BreakingAnEgg_Str)) {
            bitmapDrawable = new BitmapDrawable(getResources(),
                    ResourceUtil.getPngBitmap("l06_t1_02_11"));
        } else if (dragText.getText().toString().equals(DissolvingSalt_Str)) {
            bitmapDrawable = new BitmapDrawable(getResources(),
                    ResourceUtil.getPngBitmap("l06_t1_02_14"));
        } else if (dragText.getText().toString().equals(ChangingHairStyle_Str)) {
            bitmapDrawable = new BitmapDrawable(getResources(),
                    ResourceUtil.getPngBitmap("l06_t1_02_5"));
        } else if (dragText.getText().toString().equals(CrushingCan_Str)) {
            bitmapDrawable = new BitmapDrawable(getResources(),
                    ResourceUtil.getPngBitmap("l06_t1_02_13"));
        } else if (dragText.getText().toString().equals(BoilingWater_Str)) {
            bitmapDrawable = new BitmapDrawable(getResources(),
                    ResourceUtil.getPngBitmap("l06_t1_02_1"));
        } else if (dragText.getText().toString().equals(MeltingSnowman_Str)) {
            bitmapDrawable = new BitmapDrawable(getResources(),
                    ResourceUtil.getPngBitmap("l06_t1_02_15"));
        } else if (dragText.getText().toString().equals(BreakingPlate_Str)) {
            bitmapDrawable = new BitmapDrawable(getResources(),
                    ResourceUtil.getPngBitmap("l06_t1_02_4"));
        } else if (dragText.getText().toString().equals(BurningWood_Str)) {
            bitmapDrawable = new BitmapDrawable(getResources(),
                    ResourceUtil.getPngBitmap("l06_t1_02_10"));
        } else if (dragText.getText().toString().equals(GrowingPlant_Str)) {
            bitmapDrawable = new BitmapDrawable(getResources(),
                    ResourceUtil.getPngBitmap("l06_t1_02_7"));
        } else if (dragText.getText().toString().equals(BakingCake_Str)) {
            bitmapDrawable = new BitmapDrawable(getResources(),
                    ResourceUtil.getPngBitmap("l06_t1_02_6"));
        } else if (dragText.getText().toString().equals(MixingSoda_Str)) {
            bitmapDrawable = new BitmapDrawable(getResources(),
                    ResourceUtil.getPngBitmap("l06_t1_02_9"));
        } else if (dragText.getText().toString().equals(BoilingEgg_Str)) {
            bitmapDrawable = new BitmapDrawable(getResources(),
                    ResourceUtil.getPngBitmap("l06_t1_02_2"));
        } else if (dragText.getText().toString().equals(RipeningFruit_Str)) {
            bitmapDrawable = new BitmapDrawable(getResources(),
                    ResourceUtil.getPngBitmap("l06_t1_02_12"));
        } else if (dragText.getText().toString().equals(CleaningCopper_Str)) {
            bitmapDrawable = new BitmapDrawable(getResources(),
                    ResourceUtil.getPngBitmap("l06_t1_02_3"));
        } else if (dragText.getText().toString().equals(BurstingFireCr_Str)) {
            bitmapDrawable = new BitmapDrawable(getResources(),
                    ResourceUtil.getPngBitmap("l06_t1_02_8"));
        } else {
            // unknown text: leave the image unchanged
            return;
        }
        // Applied as the background, not the image source, through ResourceUtil's compatibility
        // helper.
        ResourceUtil.setBackgroundCompat(dragImg, bitmapDrawable);
    }

    /**
     * Starts a drag when a tile is pressed and records the tile's label for the drop handler.
     */
    private final class MyTouchListener implements OnTouchListener {
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Only the press starts a drag; returning true consumes it, and all other actions
            // return false so they pass through.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                ViewGroup getTxtContainerView = (ViewGroup) view;
                // Assumes the tile is a ViewGroup whose first child is the label TextView; a
                // layout with a different first child would fail this cast.
                TextView getTxtView = (TextView) getTxtContainerView.getChildAt(0);
                // Overwritten on every press, so dragtext always belongs to the tile currently
                // being dragged.
                dragtext = getTxtView.getText().toString();
                // The tile itself is passed as the drag's local state, which lets the drop handler
                // remove or re-insert that exact view.
                ViewHelper.startDragWithShadow(view, ClipData.newPlainText("", ""), view, 0, 0);
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Handles drops on either target box, scores them against that box's answer list, and runs the
     * completion check after every drop.
     */
    class MyDragListener implements OnDragListener {

        public MyDragListener() {
        }

        /**
         * Returns true for every action; returning true for ACTION_DRAG_STARTED is what keeps this
         * view receiving the later events of the same drag, including the drop.
         */
        public boolean onDrag(View v, DragEvent event) {    // Called to handle the drag event.
            final int action = event.getAction();
            switch (action) {
                // Start, enter and exit need no response, so the boxes give no hover feedback.
                case DragEvent.ACTION_DRAG_STARTED:
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    break;
                // All scoring happens on the drop, using the dragtext captured at press time and
                // the tile carried as local state.
                case DragEvent.ACTION_DROP:
                    // do this for Physical Change
                    if (v == box_physicalChange) {
                        // A label in the list is accepted; anything else goes to the wrong-answer
                        // branch, even if it belongs in the other box.
                        if (correctAnswer_PhysicalChange.contains(dragtext)) {
                            // The tile that was passed to startDragWithShadow by MyTouchListener.
                            View dropView = (View) event.getLocalState();
                            if (dropView != null) {
                                // Removing the accepted tile from its parent takes it out of the
                                // tray for good; its label and picture then appear in the next
                                // result slot instead.
                                ViewGroup owner = (ViewGroup) dropView.getParent();
                                owner.removeView(dropView);
                                dropView.setVisibility(View.VISIBLE);
                                // p1 picks which of slots 1 to 8 to reveal and fill, with the
                                // picture chosen again from the label. If p1 is above 8, no slot
                                // is shown, but p1 is still incremented below.
                                if (p1 == 1) {
                                    dropTxt_1.setVisibility(View.VISIBLE);
                                    dropTxt_1_txtBox1.setText(dragtext);
                                    BottomBoxSetTxtStr(dropTxt_1_txtBox1, dropTxt_1_img_1);
                                } else if (p1 == 2) {
                                    dropTxt_2.setVisibility(View.VISIBLE);
                                    dropTxt_2_txtBox2.setText(dragtext);
                                    BottomBoxSetTxtStr(dropTxt_2_txtBox2, dropTxt_2_img_2);
                                } else if (p1 == 3) {
                                    dropTxt_3.setVisibility(View.VISIBLE);
                                    dropTxt_3_txtBox3.setText(dragtext);
                                    BottomBoxSetTxtStr(dropTxt_3_txtBox3, dropTxt_3_img_3);
                                } else if (p1 == 4) {
                                    dropTxt_4.setVisibility(View.VISIBLE);
                                    dropTxt_4_txtBox4.setText(dragtext);
                                    BottomBoxSetTxtStr(dropTxt_4_txtBox4, dropTxt_4_img_4);
                                } else if (p1 == 5) {
                                    dropTxt_5.setVisibility(View.VISIBLE);
                                    dropTxt_5_txtBox5.setText(dragtext);
                                    BottomBoxSetTxtStr(dropTxt_5_txtBox5, dropTxt_5_img_5);
                                } else if (p1 == 6) {
                                    dropTxt_6.setVisibility(View.VISIBLE);
                                    dropTxt_6_txtBox6.setText(dragtext);
                                    BottomBoxSetTxtStr(dropTxt_6_txtBox6, dropTxt_6_img_6);
                                } else if (p1 == 7) {
                                    dropTxt_7.setVisibility(View.VISIBLE);
                                    dropTxt_7_txtBox7.setText(dragtext);
                                    BottomBoxSetTxtStr(dropTxt_7_txtBox7, dropTxt_7_img_7);
                                } else if (p1 == 8) {
                                    dropTxt_8.setVisibility(View.VISIBLE);
                                    dropTxt_8_txtBox8.setText(dragtext);
                                    BottomBoxSetTxtStr(dropTxt_8_txtBox8, dropTxt_8_img_8);
                                }

                                // Incremented after the slot is filled, so p1 always points at the
                                // next empty slot.
                                p1++;
                                ResourceUtil.playAudio("cbse_g07_s02_l06_positive_sfx1");
                            }
                        } else { // if it's wrong
                            //vibrator
                            Vibrator vib = (Vibrator) ctx.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
                            // Wrong drop: vibrate for 300 ms.
                            vib.vibrate(300);// 1000 - 1 Second
                            // The tile is removed and re-added at index 0 of the same parent, so
                            // it returns to the tray as that parent's first child and is shown
                            // again; its position in the tray follows from how that parent lays
                            // out its children.
                            View dropView = (View) event.getLocalState();
                            if (dropView != null) {
                                ViewGroup owner = (ViewGroup) dropView.getParent();
                                owner.removeView(dropView);
                                dropView.setVisibility(View.VISIBLE);
                                owner.addView(dropView, 0);
                                // Negative sound plays only when there is a tile to return.
                                ResourceUtil.playAudio("cbse_g07_s02_l06_negative_sfx");
                            }
                        }
                    }
                    // A separate if rather than an else: the dropped-on view matches at most one
                    // box, so only one branch runs per drop.
                    if (v == box_chemicalChange) {
                        // do this for Chemical Change
                        if (correctAnswer_ChemicalChange.contains(dragtext)) {
                            View dropView = (View) event.getLocalState();
                            if (dropView != null) {
                                ViewGroup owner = (ViewGroup) dropView.getParent();
                                owner.removeView(dropView);
                                dropView.setVisibility(View.VISIBLE);

                                // p2 picks which of slots 9 to 16 to fill. For example, p2 == 12
                                // reveals dropTxt_12 and fills its label and picture; a value
                                // above 16 shows nothing but still increments.
                                if (p2 == 9) {
                                    dropTxt_9.setVisibility(View.VISIBLE);
                                    dropTxt_9_txtBox9.setText(dragtext);
                                    BottomBoxSetTxtStr(dropTxt_9_txtBox9, dropTxt_9_img_9);
                                } else if (p2 == 10) {
                                    dropTxt_10.setVisibility(View.VISIBLE);
                                    dropTxt_10_txtBox10.setText(dragtext);
                                    BottomBoxSetTxtStr(dropTxt_10_txtBox10, dropTxt_10_img_10);
                                } else if (p2 == 11) {
                                    dropTxt_11.setVisibility(View.VISIBLE);
                                    dropTxt_11_txtBox11.setText(dragtext);
                                    BottomBoxSetTxtStr(dropTxt_11_txtBox11, dropTxt_11_img_11);
                                } else if (p2 == 12) {
                                    dropTxt_12.setVisibility(View.VISIBLE);
                                    dropTxt_12_txtBox12.setText(dragtext);
                                    BottomBoxSetTxtStr(dropTxt_12_txtBox12, dropTxt_12_img_12);
                                } else if (p2 == 13) {
                                    dropTxt_13.setVisibility(View.VISIBLE);
                                    dropTxt_13_txtBox13.setText(dragtext);
                                    BottomBoxSetTxtStr(dropTxt_13_txtBox13, dropTxt_13_img_13);
                                } else if (p2 == 14) {
                                    dropTxt_14.setVisibility(View.VISIBLE);
                                    dropTxt_14_txtBox14.setText(dragtext);
                                    BottomBoxSetTxtStr(dropTxt_14_txtBox14, dropTxt_14_img_14);
                                } else if (p2 == 15) {
                                    dropTxt_15.setVisibility(View.VISIBLE);
                                    dropTxt_15_txtBox15.setText(dragtext);
                                    BottomBoxSetTxtStr(dropTxt_15_txtBox15, dropTxt_15_img_15);
                                } else if (p2 == 16) {
                                    dropTxt_16.setVisibility(View.VISIBLE);
                                    dropTxt_16_txtBox16.setText(dragtext);
                                    BottomBoxSetTxtStr(dropTxt_16_txtBox16, dropTxt_16_img_16);
                                }

                                // Advances to the next chemical slot after each accepted drop.
                                p2++;
                                ResourceUtil.playAudio("cbse_g07_s02_l06_positive_sfx1");
                            }
                        } else { // if it's wrong
                            //vibrator
                            Vibrator vib = (Vibrator) ctx.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
                            // Same 300 ms vibration as in the physical branch.
                            vib.vibrate(300);// 1000 - 1 Second

                            View dropView = (View) event.getLocalState();
                            if (dropView != null) {
                                ViewGroup owner = (ViewGroup) dropView.getParent();
                                owner.removeView(dropView);
                                dropView.setVisibility(View.VISIBLE);
                                // Returns the tile to the front of its original parent, exactly as
                                // in the physical branch.
                                owner.addView(dropView, 0);
                                ResourceUtil.playAudio("cbse_g07_s02_l06_negative_sfx");
                            }
                        }
                    }
                    // Well done
                    if ((p1 == 9) && (p2 == 17)) {
                        Welldone.setVisibility(View.VISIBLE);
                        // Chained playback: the success sound plays first, and its completion
                        // callback starts the well-done voice clip.
                        ResourceUtil.playAudio("cbse_g07_s02_l06_positive_sfx1",
                                new MediaPlayer.OnCompletionListener() {

                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        ResourceUtil.playAudio("cbse_g07_s02_l06_WellDone");
                                    }
                                });
                    }
                    break;
                // Ended and unlisted actions need no work, because a tile is moved or restored
                // only inside the drop branch.
                case DragEvent.ACTION_DRAG_ENDED:
                default:
                    break;
            }
            // A constant true lets both boxes accept every drag, so the decision about correctness
            // rests entirely on the answer-list checks above.
            return true;
        }
    }
}
