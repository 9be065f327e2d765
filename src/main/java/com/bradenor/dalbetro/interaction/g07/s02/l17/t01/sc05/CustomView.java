/*
 * Builds a drag-and-drop matching screen with fourteen plant pictures in shuffled slots and
 * fourteen name chips, shuffled separately, that the user long-presses and drags onto the text box
 * under each picture. Position k of indexList picks which entry of the parallel picture,
 * pressed-picture, hint-picture, hint-text and correct-name lists belongs to slot k+1, so a slot's
 * plant data is always looked up through indexList.get(k). Tapping a picture opens a hint popup.
 * The drop listener counts first-time fills, and when all fourteen slots are full it enables
 * submit. Submit then steps through checking, showing the key and restoring the user's answers,
 * driven by butVar and the stored userNameList and userIsCorrectList.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l17.t01.sc05;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Collections;

public class CustomView extends DisposableRelativeLayout {

    /**
     * Root of the inflated screen layout and the only child this view adds itself.
     */
    public RelativeLayout rootContainer;
    /**
     * Picture slots 1 to 14. Slot k+1 shows the picture at imageList.get(indexList.get(k)), and
     * tapping it opens that same plant's hint popup.
     */
    public RelativeLayout listItemlayout1;
    public RelativeLayout listItemlayout2;
    public RelativeLayout listItemlayout3;
    public RelativeLayout listItemlayout4;
    public RelativeLayout listItemlayout5;
    public RelativeLayout listItemlayout6;
    public RelativeLayout listItemlayout7;
    public RelativeLayout listItemlayout8;
    public RelativeLayout listItemlayout9;
    public RelativeLayout listItemlayout10;
    public RelativeLayout listItemlayout11;
    public RelativeLayout listItemlayout12;
    public RelativeLayout listItemlayout13;
    public RelativeLayout listItemlayout14;
    /**
     * Drop-target boxes under the pictures. Each starts empty, receives a chip's name on drop, and
     * its text is what the first answer check compares.
     */
    public TextView listitemTv1;
    public TextView listitemTv2;
    public TextView listitemTv3;
    public TextView listitemTv4;
    public TextView listitemTv5;
    public TextView listitemTv6;
    public TextView listitemTv7;
    public TextView listitemTv8;
    public TextView listitemTv9;
    public TextView listitemTv10;
    public TextView listitemTv11;
    public TextView listitemTv12;
    public TextView listitemTv13;
    public TextView listitemTv14;
    /**
     * Per-slot result marks. They get a tick or cross background only from the three result
     * methods.
     */
    public ImageView checkimageView1;
    public ImageView checkimageView2;
    public ImageView checkimageView3;
    public ImageView checkimageView4;
    public ImageView checkimageView5;
    public ImageView checkimageView6;
    public ImageView checkimageView7;
    public ImageView checkimageView8;
    public ImageView checkimageView9;
    public ImageView checkimageView10;
    public ImageView checkimageView11;
    public ImageView checkimageView12;
    public ImageView checkimageView13;
    public ImageView checkimageView14;
    /**
     * Draggable name chips, labelled from the shuffled nameList. A chip turns grey and is disabled
     * once its name fills an empty slot.
     */
    public TextView optionTv1;
    public TextView optionTv2;
    public TextView optionTv3;
    public TextView optionTv4;
    public TextView optionTv5;
    public TextView optionTv6;
    public TextView optionTv7;
    public TextView optionTv8;
    public TextView optionTv9;
    public TextView optionTv10;
    public TextView optionTv11;
    public TextView optionTv12;
    public TextView optionTv13;
    public TextView optionTv14;
    public HorizontalScrollView optionScrollView;
    /**
     * The drop listener enables this button after the fourteenth empty-slot fill. Its touch
     * listener then cycles through check, key and restore.
     */
    public Button submitBtn;
    /**
     * Decoded once in loadContainer and reused as the background of every check mark that gets a
     * tick or cross. crossImg is also the close button's starting background.
     */
    public BitmapDrawable crossImg;
    public BitmapDrawable tickImg;

    /**
     * Hint popup layer. A picture tap fades it in, the close button fades it out, and its
     * clickable flag is switched on when it opens and off when the fade-out ends.
     */
    public RelativeLayout popupBackLayout;
    public ImageView popupTreeimgview;
    public TextView popupTextView;
    public Button popupCloseBtn;

    /**
     * Styling for the slot boxes: white fill, olive stroke, stroke width and corner radius in
     * pixels. The width and radius are reused for chips.
     */
    public int gridTextStrokeSize;
    public int gridTextStrokeColor;
    public int gridTextFillColor;
    public int gridTextRadius;
    /**
     * imageList, downimageList, hintImageList and hintTextlist are parallel, so entry i of each
     * belongs to the same plant, and correctNamelist entry i is that plant's name.
     */
    public ArrayList<String> imageList;
    public ArrayList<String> downimageList;
    public ArrayList<String> hintImageList;
    public ArrayList<String> hintTextlist;
    /**
     * Chip labels. These are the same fourteen strings as correctNamelist, shuffled independently
     * of indexList.
     */
    public ArrayList<String> nameList;
    public ArrayList<String> correctNamelist;
    /**
     * Shuffled plant indices 0 to 13. Slot k+1 holds plant indexList.get(k).
     */
    public ArrayList<Integer> indexList;
    /**
     * Slot texts captured at the first check, stored by slot index. They let the restore step put
     * the user's answers back after showAnswer has overwritten the slots.
     */
    public ArrayList<String> userNameList;
    /**
     * Per-slot results of the first check. It starts as fourteen falses, and checkAnswerRepeat
     * reads it back without comparing again.
     */
    public ArrayList<Boolean> userIsCorrectList;

    /**
     * Counts drops into an empty slot only; drops onto a filled slot do not count. It therefore
     * reaches 14 exactly when every slot has been filled once.
     */
    public int userDropCount=0;
    /**
     * Submit state. It is 1 before the first check, then alternates between 2 (next tap shows the
     * key) and 3 (next tap restores the user's answers).
     */
    public int butVar=1;
    public GridView itemGridView;
    /**
     * Blue is used for an active chip and for a filled slot; grey is used for a chip whose name
     * has been placed.
     */
    public int optionBackColor;
    public int optionDullColor;

    public Context myCtx;

    /**
     * Needs a Context that can supply the layout inflater service. Construction does all the setup
     * and starts the intro audio, so nothing else has to be called before the screen is usable.
     */
    public CustomView(Context context) {
        super(context);

        myCtx = context;
        LayoutInflater mInflater = (LayoutInflater) myCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the XML root's layout attributes are not turned into
        // layout params. addView then attaches it with this layout's default params.
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g07_s02_l17_t01_sc05,
                null);

        // The tree has to be attached before loadContainer runs, because every findViewById call
        // there searches this view's children.
        addView(rootContainer);
        ResourceUtil.forceGcAndNotify();
        loadContainer();

    }

    /**
     * One-time setup called only from the constructor: it builds the data lists, styles and wires
     * the fourteen slots, boxes and chips, sets up the popup, and starts the intro audio. The size
     * and colour fields are assigned first because the drawRoundedRect calls further down read
     * them.
     */
    private void loadContainer() {

        // Header shadow, darkest at the top edge and fading downward.
        gradientStartToEndColorForShadow(findViewById(R.id.headshwimgview), GradientDrawable.Orientation.TOP_BOTTOM);

        // Stroke width and corner radius come from ResourceUtil.getDpAsPixelX for 2 and 25. They
        // must be assigned before any drawRoundedRect call below.
        gridTextStrokeSize=ResourceUtil.getDpAsPixelX(2);
        gridTextStrokeColor=Color.parseColor("#827717");
        gridTextFillColor=Color.parseColor("#FFFFFF");
        gridTextRadius= ResourceUtil.getDpAsPixelX(25);

        // Decoded once here and then shared as drawables by all result marks and by the close
        // button's first state.
        crossImg = new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("l17_t1_4_41"));
        tickImg = new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("l17_t1_4_42"));

        optionBackColor= Color.parseColor("#3949ab");
        optionDullColor= Color.parseColor("#d1d1d1");

        imageList = new ArrayList<String>();
        downimageList = new ArrayList<String>();
        userNameList = new ArrayList<String>();
        userIsCorrectList = new ArrayList<Boolean>();
        nameList = new ArrayList<String>();
        hintImageList = new ArrayList<String>();
        hintTextlist = new ArrayList<String>();
        indexList = new ArrayList<Integer>();
        correctNamelist = new ArrayList<String>();

        // Plant indices 0 to 13 in order. After the shuffle, position k tells slot k+1 which plant
        // it shows.
        indexList.add(0);
        indexList.add(1);
        indexList.add(2);
        indexList.add(3);
        indexList.add(4);
        indexList.add(5);
        indexList.add(6);
        indexList.add(7);
        indexList.add(8);
        indexList.add(9);
        indexList.add(10);
        indexList.add(11);
        indexList.add(12);
        indexList.add(13);

        // Randomises which picture lands in which slot. Every later lookup for slot k reads
        // indexList.get(k), so nothing may reorder the list after this point. Example: if the list
        // becomes [5, 0, ...], slot 1 shows the sixth picture, and its correct name is
        // correctNamelist.get(5), the Semal tree entry.
        Collections.shuffle(indexList);

        // Unpressed pictures, one per plant. Each position must match that plant's position in the
        // other parallel lists.
        imageList.add("l17_t1_5_1");
        imageList.add("l17_t1_5_2");
        imageList.add("l17_t1_5_3");
        imageList.add("l17_t1_5_4");
        imageList.add("l17_t1_5_5");
        imageList.add("l17_t1_5_6");
        imageList.add("l17_t1_5_7");
        imageList.add("l17_t1_5_8");
        imageList.add("l17_t1_5_9");
        imageList.add("l17_t1_5_10");
        imageList.add("l17_t1_5_11");
        imageList.add("l17_t1_5_12");
        imageList.add("l17_t1_5_13");
        imageList.add("l17_t1_5_14");

        // Pressed-state pictures, swapped in on ACTION_DOWN by ImageTouchListener. They follow the
        // same plant order as imageList.
        downimageList.add("l17_t1_5_15");
        downimageList.add("l17_t1_5_16");
        downimageList.add("l17_t1_5_17");
        downimageList.add("l17_t1_5_18");
        downimageList.add("l17_t1_5_19");
        downimageList.add("l17_t1_5_20");
        downimageList.add("l17_t1_5_21");
        downimageList.add("l17_t1_5_22");
        downimageList.add("l17_t1_5_23");
        downimageList.add("l17_t1_5_24");
        downimageList.add("l17_t1_5_25");
        downimageList.add("l17_t1_5_26");
        downimageList.add("l17_t1_5_27");
        downimageList.add("l17_t1_5_28");

        // Popup pictures in imageList's plant order. Their resource numbers do not ascend, so each
        // entry has to stay at its plant's position rather than be sorted.
        hintImageList.add("l17_t1_5_44");
        hintImageList.add("l17_t1_5_29");
        hintImageList.add("l17_t1_5_35");
        hintImageList.add("l17_t1_5_36");
        hintImageList.add("l17_t1_5_37");
        hintImageList.add("l17_t1_5_43");
        hintImageList.add("l17_t1_5_38");
        hintImageList.add("l17_t1_5_30");
        hintImageList.add("l17_t1_5_31");
        hintImageList.add("l17_t1_5_42");
        hintImageList.add("l17_t1_5_32");
        hintImageList.add("l17_t1_5_40");
        hintImageList.add("l17_t1_5_41");
        hintImageList.add("l17_t1_5_39");

        // The embedded newlines split a label over two lines. The answer check compares slot text
        // with correctNamelist including those newlines, so both lists must spell each name
        // identically.
        nameList.add("Aloe vera \n(herb)");
        nameList.add("Amla");
        nameList.add("Ashwagandha \n(Shrub)");
        nameList.add("Bamboo");
        nameList.add("Banyan");
        nameList.add("Semal \ntree");
        nameList.add("Brahmi \n(Creeper)");
        nameList.add("Sal");
        nameList.add("Teak");
        nameList.add("Palash");
        nameList.add("Neem");
        nameList.add("Kachnar");
        nameList.add("Money plant \n(climber)");
        nameList.add("Fig");

        // Shuffled independently of indexList, so chip k has no relation to slot k.
        Collections.shuffle(nameList);

        // Left unshuffled: entry i is the correct name for plant i. The answer for slot k+1 is
        // therefore correctNamelist.get(indexList.get(k)).
        correctNamelist.add("Aloe vera \n(herb)");
        correctNamelist.add("Amla");
        correctNamelist.add("Ashwagandha \n(Shrub)");
        correctNamelist.add("Bamboo");
        correctNamelist.add("Banyan");
        correctNamelist.add("Semal \ntree");
        correctNamelist.add("Brahmi \n(Creeper)");
        correctNamelist.add("Sal");
        correctNamelist.add("Teak");
        correctNamelist.add("Palash");
        correctNamelist.add("Neem");
        correctNamelist.add("Kachnar");
        correctNamelist.add("Money plant \n(climber)");
        correctNamelist.add("Fig");

        // Popup texts, one per plant in imageList's order. Entry i is shown for the plant named by
        // correctNamelist entry i.
        hintTextlist.add("It is one of the smallest plants also known as a herb. It is used in " +
                "medicines and facial creams. It is 12 to 16 inches tall and has thick fleshy leaves with " +
                "sharp points. Its leaves are rich in water, so it can survive without moisture for " +
                "very long periods of time.");
        hintTextlist.add("It is a medium sized plant with a height of 8-18metres. It has " +
                "yellow-green coloured flowers. Amla fruit is pale yellow in colour. " +
                "Its fruit is the richest source of Vitamin C and is used in powder form " +
                "in shampoo and hair oil as well.");
        hintTextlist.add("It is an evergreen shrub (medium sized plant) that grows upto the " +
                "height of 0.5m to 1.5 metre. It is covered with leaves throughout the year. It is used " +
                "in ayurvedic medicines and soaps.");
        hintTextlist.add("It is found almost everywhere in the world. It is one of the fastest growing plants " +
                "and does not require any kind of maintenance. It is mainly used in medicines, in food and for the production of woody objects.");
        hintTextlist.add("It is known by the name of \u2018bargad\u2019 in India. It is a huge " +
                "tree with extensive branches. It grows upto a height of 21 metres. It is considered as " +
                "the national tree of India and found in almost every state.");
        hintTextlist.add("It is a tall tree which has a tall, straight trunk and grows upto a height of 20 metres. " +
                "It is covered with red-coloured leaves in winter. " +
                "It produces a capsule which contains fibres like cotton. " +
                "It is used for the manufacture of plywood, matchbox and sticks.");
        hintTextlist.add("It is a small creeping (plants which creep on grounds) herb with multiple branches. It grows upto 2-3 feet" +
                " tall. It has oval-shaped leaves and white-purple flowers. It is used in traditional medicines, salads, soups and sandwiches" +
                " due to its high vitamin C content.");
        hintTextlist.add("This tree is around 30 metres tall. It is found mainly in central India and the north east region." +
                " It sheds its leaves from Feb to March and new leaves start appearing from April." +
                " It is used as an ingredient for ointments and foot creams.");
        hintTextlist.add("It is a tall evergreen tree with height upto 30 metres." +
                " It is grown in all parts of India. It is widely used for making furniture, indoor flooring, doors and windows.");
        hintTextlist.add("It is the state flower of Jharkhand state. It is a moderate sized tree which grows " +
                "upto 15 metres tall. It\u2019s flowers are orange-red in colour. It is used for timber, resin, fodder, medicine and dyes.");
        hintTextlist.add("It is also known as a miracle tree as it cures many diseases." +
                " It is a tall evergreen tree with small, bright green leaves." +
                " It can grow upto 100 feet tall." +
                " It is found all over India. " +
                "It is used in medicines, especially Ayurvedic medicines where its oil is added. " +
                "It can cure skin disease, fever and headache. Its twigs are also used to brush teeth.");
        hintTextlist.add("It is a small to medium sized tree with height upto 10-12 metres. " +
                "It has bright pink or white flowers. It is also known as orchid tree.");
        hintTextlist.add("It is a climber plant which can grow upto 20 metres tall." +
                " It has round, green, heart-shaped leaves. It is considered as a lucky plant and mainly used indoor for d\u00e9cor.");
        hintTextlist.add("It is a small sized tree with height upto 4 metres." +
                " Its flowers grow inside a pear shaped receptacle, which later becomes fruit.");

        // Fourteen placeholders, one per slot index, which the first check replaces with the slot
        // texts.
        userNameList.add("");
        userNameList.add("");
        userNameList.add("");
        userNameList.add("");
        userNameList.add("");
        userNameList.add("");
        userNameList.add("");
        userNameList.add("");
        userNameList.add("");
        userNameList.add("");
        userNameList.add("");
        userNameList.add("");
        userNameList.add("");
        userNameList.add("");
        // Fourteen false entries give userIsCorrectList.set(k, ...) an element to replace. They
        // also leave any slot that the first check does not mark as correct at false.
        userIsCorrectList.add(false);
        userIsCorrectList.add(false);
        userIsCorrectList.add(false);
        userIsCorrectList.add(false);
        userIsCorrectList.add(false);
        userIsCorrectList.add(false);
        userIsCorrectList.add(false);
        userIsCorrectList.add(false);
        userIsCorrectList.add(false);
        userIsCorrectList.add(false);
        userIsCorrectList.add(false);
        userIsCorrectList.add(false);
        userIsCorrectList.add(false);
        userIsCorrectList.add(false);

        // Each slot's background is its plant's unpressed picture, chosen through indexList.
        listItemlayout1 = (RelativeLayout) findViewById(R.id.listItemlayout1);
        ResourceUtil.setBackgroundCompat(listItemlayout1, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(imageList.get(indexList.get(0)))));

        listItemlayout2 = (RelativeLayout) findViewById(R.id.listItemlayout2);
        ResourceUtil.setBackgroundCompat(listItemlayout2, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(imageList.get(indexList.get(1)))));

        listItemlayout3 = (RelativeLayout) findViewById(R.id.listItemlayout3);
        ResourceUtil.setBackgroundCompat(listItemlayout3, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(imageList.get(indexList.get(2)))));

        listItemlayout4 = (RelativeLayout) findViewById(R.id.listItemlayout4);
        ResourceUtil.setBackgroundCompat(listItemlayout4, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(imageList.get(indexList.get(3)))));

        listItemlayout5 = (RelativeLayout) findViewById(R.id.listItemlayout5);
        ResourceUtil.setBackgroundCompat(listItemlayout5, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(imageList.get(indexList.get(4)))));

        listItemlayout6 = (RelativeLayout) findViewById(R.id.listItemlayout6);
        ResourceUtil.setBackgroundCompat(listItemlayout6, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(imageList.get(indexList.get(5)))));

        listItemlayout7 = (RelativeLayout) findViewById(R.id.listItemlayout7);
        ResourceUtil.setBackgroundCompat(listItemlayout7, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(imageList.get(indexList.get(6)))));

        listItemlayout8 = (RelativeLayout) findViewById(R.id.listItemlayout8);
        ResourceUtil.setBackgroundCompat(listItemlayout8, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(imageList.get(indexList.get(7)))));

        listItemlayout9 = (RelativeLayout) findViewById(R.id.listItemlayout9);
        ResourceUtil.setBackgroundCompat(listItemlayout9, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(imageList.get(indexList.get(8)))));

        listItemlayout10 = (RelativeLayout) findViewById(R.id.listItemlayout10);
        ResourceUtil.setBackgroundCompat(listItemlayout10, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(imageList.get(indexList.get(9)))));

        listItemlayout11 = (RelativeLayout) findViewById(R.id.listItemlayout11);
        ResourceUtil.setBackgroundCompat(listItemlayout11, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(imageList.get(indexList.get(10)))));

        listItemlayout12 = (RelativeLayout) findViewById(R.id.listItemlayout12);
        ResourceUtil.setBackgroundCompat(listItemlayout12, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(imageList.get(indexList.get(11)))));

        listItemlayout13 = (RelativeLayout) findViewById(R.id.listItemlayout13);
        ResourceUtil.setBackgroundCompat(listItemlayout13, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(imageList.get(indexList.get(12)))));

        listItemlayout14 = (RelativeLayout) findViewById(R.id.listItemlayout14);
        ResourceUtil.setBackgroundCompat(listItemlayout14, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(imageList.get(indexList.get(13)))));

        // Each slot's listener captures the pressed picture, normal picture, hint picture and hint
        // text of the same plant index, so a tap needs no lookup later.
        listItemlayout1.setOnTouchListener(new ImageTouchListener(downimageList.get(indexList.get(0)),
                imageList.get(indexList.get(0)), hintImageList.get(indexList.get(0)), hintTextlist.get(indexList.get(0))));
        listItemlayout2.setOnTouchListener(new ImageTouchListener(downimageList.get(indexList.get(1)),
                imageList.get(indexList.get(1)), hintImageList.get(indexList.get(1)), hintTextlist.get(indexList.get(1))));
        listItemlayout3.setOnTouchListener(new ImageTouchListener(downimageList.get(indexList.get(2)),
                imageList.get(indexList.get(2)), hintImageList.get(indexList.get(2)), hintTextlist.get(indexList.get(2))));
        listItemlayout4.setOnTouchListener(new ImageTouchListener(downimageList.get(indexList.get(3)),
                imageList.get(indexList.get(3)), hintImageList.get(indexList.get(3)), hintTextlist.get(indexList.get(3))));
        listItemlayout5.setOnTouchListener(new ImageTouchListener(downimageList.get(indexList.get(4)),
                imageList.get(indexList.get(4)), hintImageList.get(indexList.get(4)), hintTextlist.get(indexList.get(4))));
        listItemlayout6.setOnTouchListener(new ImageTouchListener(downimageList.get(indexList.get(5)),
                imageList.get(indexList.get(5)), hintImageList.get(indexList.get(5)), hintTextlist.get(indexList.get(5))));
        listItemlayout7.setOnTouchListener(new ImageTouchListener(downimageList.get(indexList.get(6)),
                imageList.get(indexList.get(6)), hintImageList.get(indexList.get(6)), hintTextlist.get(indexList.get(6))));
        listItemlayout8.setOnTouchListener(new ImageTouchListener(downimageList.get(indexList.get(7)),
                imageList.get(indexList.get(7)), hintImageList.get(indexList.get(7)), hintTextlist.get(indexList.get(7))));
        listItemlayout9.setOnTouchListener(new ImageTouchListener(downimageList.get(indexList.get(8)),
                imageList.get(indexList.get(8)), hintImageList.get(indexList.get(8)), hintTextlist.get(indexList.get(8))));
        listItemlayout10.setOnTouchListener(new ImageTouchListener(downimageList.get(indexList.get(9)),
                imageList.get(indexList.get(9)), hintImageList.get(indexList.get(9)), hintTextlist.get(indexList.get(9))));
        listItemlayout11.setOnTouchListener(new ImageTouchListener(downimageList.get(indexList.get(10)),
                imageList.get(indexList.get(10)), hintImageList.get(indexList.get(10)), hintTextlist.get(indexList.get(10))));
        listItemlayout12.setOnTouchListener(new ImageTouchListener(downimageList.get(indexList.get(11)),
                imageList.get(indexList.get(11)), hintImageList.get(indexList.get(11)), hintTextlist.get(indexList.get(11))));
        listItemlayout13.setOnTouchListener(new ImageTouchListener(downimageList.get(indexList.get(12)),
                imageList.get(indexList.get(12)), hintImageList.get(indexList.get(12)), hintTextlist.get(indexList.get(12))));
        listItemlayout14.setOnTouchListener(new ImageTouchListener(downimageList.get(indexList.get(13)),
                imageList.get(indexList.get(13)), hintImageList.get(indexList.get(13)), hintTextlist.get(indexList.get(13))));

        // A disabled view does not pass touches to its OnTouchListener, so no hint popup can open
        // until the audio completion handler below enables the slots.
        listItemlayout1.setEnabled(false);
        listItemlayout2.setEnabled(false);
        listItemlayout3.setEnabled(false);
        listItemlayout4.setEnabled(false);
        listItemlayout5.setEnabled(false);
        listItemlayout6.setEnabled(false);
        listItemlayout7.setEnabled(false);
        listItemlayout8.setEnabled(false);
        listItemlayout9.setEnabled(false);
        listItemlayout10.setEnabled(false);
        listItemlayout11.setEnabled(false);
        listItemlayout12.setEnabled(false);
        listItemlayout13.setEnabled(false);
        listItemlayout14.setEnabled(false);


        // Drop-target boxes: white rounded rectangles with an olive border. The drop listener
        // repaints a box blue once it is filled.
        listitemTv1 = (TextView) findViewById(R.id.listitemTv1);
        drawRoundedRect(listitemTv1,gridTextFillColor,gridTextStrokeColor,gridTextStrokeSize,gridTextRadius);
        listitemTv2 = (TextView) findViewById(R.id.listitemTv2);
        drawRoundedRect(listitemTv2,gridTextFillColor,gridTextStrokeColor,gridTextStrokeSize,gridTextRadius);
        listitemTv3 = (TextView) findViewById(R.id.listitemTv3);
        drawRoundedRect(listitemTv3,gridTextFillColor,gridTextStrokeColor,gridTextStrokeSize,gridTextRadius);
        listitemTv4 = (TextView) findViewById(R.id.listitemTv4);
        drawRoundedRect(listitemTv4,gridTextFillColor,gridTextStrokeColor,gridTextStrokeSize,gridTextRadius);
        listitemTv5 = (TextView) findViewById(R.id.listitemTv5);
        drawRoundedRect(listitemTv5,gridTextFillColor,gridTextStrokeColor,gridTextStrokeSize,gridTextRadius);
        listitemTv6 = (TextView) findViewById(R.id.listitemTv6);
        drawRoundedRect(listitemTv6,gridTextFillColor,gridTextStrokeColor,gridTextStrokeSize,gridTextRadius);
        listitemTv7 = (TextView) findViewById(R.id.listitemTv7);
        drawRoundedRect(listitemTv7,gridTextFillColor,gridTextStrokeColor,gridTextStrokeSize,gridTextRadius);
        listitemTv8 = (TextView) findViewById(R.id.listitemTv8);
        drawRoundedRect(listitemTv8,gridTextFillColor,gridTextStrokeColor,gridTextStrokeSize,gridTextRadius);
        listitemTv9 = (TextView) findViewById(R.id.listitemTv9);
        drawRoundedRect(listitemTv9,gridTextFillColor,gridTextStrokeColor,gridTextStrokeSize,gridTextRadius);
        listitemTv10 = (TextView) findViewById(R.id.listitemTv10);
        drawRoundedRect(listitemTv10,gridTextFillColor,gridTextStrokeColor,gridTextStrokeSize,gridTextRadius);
        listitemTv11 = (TextView) findViewById(R.id.listitemTv11);
        drawRoundedRect(listitemTv11,gridTextFillColor,gridTextStrokeColor,gridTextStrokeSize,gridTextRadius);
        listitemTv12 = (TextView) findViewById(R.id.listitemTv12);
        drawRoundedRect(listitemTv12,gridTextFillColor,gridTextStrokeColor,gridTextStrokeSize,gridTextRadius);
        listitemTv13 = (TextView) findViewById(R.id.listitemTv13);
        drawRoundedRect(listitemTv13,gridTextFillColor,gridTextStrokeColor,gridTextStrokeSize,gridTextRadius);
        listitemTv14 = (TextView) findViewById(R.id.listitemTv14);
        drawRoundedRect(listitemTv14,gridTextFillColor,gridTextStrokeColor,gridTextStrokeSize,gridTextRadius);

        // These start without a mark; only checkAnswerFirstTime, showAnswer and checkAnswerRepeat
        // set their backgrounds.
        checkimageView1 = (ImageView) findViewById(R.id.checkimageView1);
        checkimageView2 = (ImageView) findViewById(R.id.checkimageView2);
        checkimageView3=(ImageView) findViewById(R.id.checkimageView3);
        checkimageView4 = (ImageView) findViewById(R.id.checkimageView4);
        checkimageView5=(ImageView) findViewById(R.id.checkimageView5);
        checkimageView6 = (ImageView) findViewById(R.id.checkimageView6);
        checkimageView7 = (ImageView) findViewById(R.id.checkimageView7);
        checkimageView8 = (ImageView) findViewById(R.id.checkimageView8);
        checkimageView9 = (ImageView) findViewById(R.id.checkimageView9);
        checkimageView10=(ImageView) findViewById(R.id.checkimageView10);
        checkimageView11=(ImageView) findViewById(R.id.checkimageView11);
        checkimageView12 = (ImageView) findViewById(R.id.checkimageView12);
        checkimageView13 = (ImageView) findViewById(R.id.checkimageView13);
        checkimageView14=(ImageView) findViewById(R.id.checkimageView14);

        // Chip backgrounds use a stroke colour equal to the fill, so no border shows against the
        // blue.
        optionTv1 = (TextView) findViewById(R.id.optionTv1);
        drawRoundedRect(optionTv1,optionBackColor,optionBackColor,gridTextStrokeSize,gridTextRadius);
        optionTv2 = (TextView) findViewById(R.id.optionTv2);
        drawRoundedRect(optionTv2,optionBackColor,optionBackColor,gridTextStrokeSize,gridTextRadius);
        optionTv3 = (TextView) findViewById(R.id.optionTv3);
        drawRoundedRect(optionTv3,optionBackColor,optionBackColor,gridTextStrokeSize,gridTextRadius);
        optionTv4 = (TextView) findViewById(R.id.optionTv4);
        drawRoundedRect(optionTv4,optionBackColor,optionBackColor,gridTextStrokeSize,gridTextRadius);
        optionTv5 = (TextView) findViewById(R.id.optionTv5);
        drawRoundedRect(optionTv5,optionBackColor,optionBackColor,gridTextStrokeSize,gridTextRadius);
        optionTv6 = (TextView) findViewById(R.id.optionTv6);
        drawRoundedRect(optionTv6,optionBackColor,optionBackColor,gridTextStrokeSize,gridTextRadius);
        optionTv7 = (TextView) findViewById(R.id.optionTv7);
        drawRoundedRect(optionTv7,optionBackColor,optionBackColor,gridTextStrokeSize,gridTextRadius);
        optionTv8 = (TextView) findViewById(R.id.optionTv8);
        drawRoundedRect(optionTv8,optionBackColor,optionBackColor,gridTextStrokeSize,gridTextRadius);
        optionTv9 = (TextView) findViewById(R.id.optionTv9);
        drawRoundedRect(optionTv9,optionBackColor,optionBackColor,gridTextStrokeSize,gridTextRadius);
        optionTv10= (TextView) findViewById(R.id.optionTv10);
        drawRoundedRect(optionTv10,optionBackColor,optionBackColor,gridTextStrokeSize,gridTextRadius);
        optionTv11 = (TextView) findViewById(R.id.optionTv11);
        drawRoundedRect(optionTv11,optionBackColor,optionBackColor,gridTextStrokeSize,gridTextRadius);
        optionTv12 = (TextView) findViewById(R.id.optionTv12);
        drawRoundedRect(optionTv12,optionBackColor,optionBackColor,gridTextStrokeSize,gridTextRadius);
        optionTv13 = (TextView) findViewById(R.id.optionTv13);
        drawRoundedRect(optionTv13,optionBackColor,optionBackColor,gridTextStrokeSize,gridTextRadius);
        optionTv14 = (TextView) findViewById(R.id.optionTv14);
        drawRoundedRect(optionTv14,optionBackColor,optionBackColor,gridTextStrokeSize,gridTextRadius);

        // Chip k shows shuffled name k. The drop listener later finds chips by their current
        // label, so labels must stay distinct for the right chip to be found.
        optionTv1.setText(nameList.get(0));
        optionTv2.setText(nameList.get(1));
        optionTv3.setText(nameList.get(2));
        optionTv4.setText(nameList.get(3));
        optionTv5.setText(nameList.get(4));
        optionTv6.setText(nameList.get(5));
        optionTv7.setText(nameList.get(6));
        optionTv8.setText(nameList.get(7));
        optionTv9.setText(nameList.get(8));
        optionTv10.setText(nameList.get(9));
        optionTv11.setText(nameList.get(10));
        optionTv12.setText(nameList.get(11));
        optionTv13.setText(nameList.get(12));
        optionTv14.setText(nameList.get(13));

        // A long press, not a plain touch, starts the drag. The listener keeps no state, so a
        // separate instance per chip behaves the same as a shared one.
        optionTv1.setOnLongClickListener(new ToDragTouchListener());
        optionTv2.setOnLongClickListener(new ToDragTouchListener());
        optionTv3.setOnLongClickListener(new ToDragTouchListener());
        optionTv4.setOnLongClickListener(new ToDragTouchListener());
        optionTv5.setOnLongClickListener(new ToDragTouchListener());
        optionTv6.setOnLongClickListener(new ToDragTouchListener());
        optionTv7.setOnLongClickListener(new ToDragTouchListener());
        optionTv8.setOnLongClickListener(new ToDragTouchListener());
        optionTv9.setOnLongClickListener(new ToDragTouchListener());
        optionTv10.setOnLongClickListener(new ToDragTouchListener());
        optionTv11.setOnLongClickListener(new ToDragTouchListener());
        optionTv12.setOnLongClickListener(new ToDragTouchListener());
        optionTv13.setOnLongClickListener(new ToDragTouchListener());
        optionTv14.setOnLongClickListener(new ToDragTouchListener());

        // A disabled view reports no long clicks, so no drag can start until the completion
        // handler enables the chips.
        optionTv1.setEnabled(false);
        optionTv2.setEnabled(false);
        optionTv3.setEnabled(false);
        optionTv4.setEnabled(false);
        optionTv5.setEnabled(false);
        optionTv6.setEnabled(false);
        optionTv7.setEnabled(false);
        optionTv8.setEnabled(false);
        optionTv9.setEnabled(false);
        optionTv10.setEnabled(false);
        optionTv11.setEnabled(false);
        optionTv12.setEnabled(false);
        optionTv13.setEnabled(false);
        optionTv14.setEnabled(false);


        // Only these boxes accept drops. A chip released anywhere else reaches no listener here
        // and keeps its label and colour.
        listitemTv1.setOnDragListener(new MyDragListener());
        listitemTv2.setOnDragListener(new MyDragListener());
        listitemTv3.setOnDragListener(new MyDragListener());
        listitemTv4.setOnDragListener(new MyDragListener());
        listitemTv5.setOnDragListener(new MyDragListener());
        listitemTv6.setOnDragListener(new MyDragListener());
        listitemTv7.setOnDragListener(new MyDragListener());
        listitemTv8.setOnDragListener(new MyDragListener());
        listitemTv9.setOnDragListener(new MyDragListener());
        listitemTv10.setOnDragListener(new MyDragListener());
        listitemTv11.setOnDragListener(new MyDragListener());
        listitemTv12.setOnDragListener(new MyDragListener());
        listitemTv13.setOnDragListener(new MyDragListener());
        listitemTv14.setOnDragListener(new MyDragListener());

        // Shares its listener class with the popup close button; the listener tells the two apart
        // by view id.
        submitBtn = (Button) findViewById(R.id.submitBtn);
        submitBtn.setOnTouchListener(new MyButtonTouchListener());

        optionScrollView=(HorizontalScrollView) findViewById(R.id.optionScrollView);

        // The previous and next buttons only get a background here; this view sets no listener on
        // them.
        ResourceUtil.setBackgroundCompat(findViewById(R.id.previousBtn), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l17_t1_5_47")));
        ResourceUtil.setBackgroundCompat(findViewById(R.id.nextBtn), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l17_t1_5_47")));

        // Popup frame shadows. Each gradient is darkest on the edge named first in its
        // orientation, so BOTTOM_TOP is darkest at the bottom.
        popupBackLayout = (RelativeLayout) findViewById(R.id.popupBackLayout);
        gradientStartToEndColorForShadow(findViewById(R.id.popupTopshwimgview), GradientDrawable.Orientation.BOTTOM_TOP);
        gradientStartToEndColorForShadow(findViewById(R.id.popupBottomshwimgview), GradientDrawable.Orientation.TOP_BOTTOM);
        gradientStartToEndColorForShadow(findViewById(R.id.popupLeftshwimgview), GradientDrawable.Orientation.RIGHT_LEFT);
        gradientStartToEndColorForShadow(findViewById(R.id.popupRightshwimgview), GradientDrawable.Orientation.LEFT_RIGHT);
        popupTreeimgview = (ImageView) findViewById(R.id.popupTreeimgview);
        popupTextView = (TextView) findViewById(R.id.popupTextView);
        popupCloseBtn=(Button) findViewById(R.id.popupCloseBtn);
        // Starts with the shared cross drawable. The touch listener switches it to other pictures
        // on press and release.
        ResourceUtil.setBackgroundCompat(popupCloseBtn,crossImg);
        popupCloseBtn.setOnTouchListener(new MyButtonTouchListener());

        // Items and options stay disabled until the intro audio has finished
        ResourceUtil.playAudio("cbse_g07_s02_l17_t1_5", new MediaPlayer.OnCompletionListener() {
            // Runs once playback completes and enables all fourteen slots and chips together.
            // Submit is not touched here; only the drop listener enables it.
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                listItemlayout1.setEnabled(true);
                listItemlayout2.setEnabled(true);
                listItemlayout3.setEnabled(true);
                listItemlayout4.setEnabled(true);
                listItemlayout5.setEnabled(true);
                listItemlayout6.setEnabled(true);
                listItemlayout7.setEnabled(true);
                listItemlayout8.setEnabled(true);
                listItemlayout9.setEnabled(true);
                listItemlayout10.setEnabled(true);
                listItemlayout11.setEnabled(true);
                listItemlayout12.setEnabled(true);
                listItemlayout13.setEnabled(true);
                listItemlayout14.setEnabled(true);

                optionTv1.setEnabled(true);
                optionTv2.setEnabled(true);
                optionTv3.setEnabled(true);
                optionTv4.setEnabled(true);
                optionTv5.setEnabled(true);
                optionTv6.setEnabled(true);
                optionTv7.setEnabled(true);
                optionTv8.setEnabled(true);
                optionTv9.setEnabled(true);
                optionTv10.setEnabled(true);
                optionTv11.setEnabled(true);
                optionTv12.setEnabled(true);
                optionTv13.setEnabled(true);
                optionTv14.setEnabled(true);


            }
        });
    }

    /**
     * Creates a new GradientDrawable on each call, so no two views styled here share one
     * background instance. The stroke width and radius are in pixels.
     */
    private void drawRoundedRect(View view,int fillColor,int strokeColor,int gridTextstrokeSize,int gridTextradius){
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setStroke(gridTextstrokeSize, strokeColor);
        drawable.setCornerRadius(gridTextradius);
        ResourceUtil.setBackgroundCompat(view,drawable);
    }

    /**
     * Fades the view from alphafrom to alphato and moves its translation from xfrom to xto and
     * yfrom to yto pixels, all with the same duration and delay. The callers pass 0 and 1 as
     * offsets, so the view moves at most one pixel and the fade carries the visible change. A tag
     * of 111 marks the close animation.
     */
    public void animSet(final int tag,View view, int xfrom, int xto,int yfrom, int yto, float alphafrom,
                        float alphato,int duration,int delay) {
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha",alphafrom,alphato);
        alphaAnim.setDuration(duration);
        alphaAnim.setStartDelay(delay);
        alphaAnim.start();
        // ViewHelper.playFloatReturn gets the same duration and delay as the alpha animator. The
        // animators it returns are what the end listener and the AnimatorSet below work with.
        ObjectAnimator translationYAnim = ViewHelper.playFloatReturn(view, "translationY",new float[]{yfrom,yto}, duration,delay);
        ObjectAnimator translationXAnim = ViewHelper.playFloatReturn(view, "translationX",new float[]{xfrom,xto}, duration,delay);
        // The end listener is attached to the X animator only. That animator has the same timing
        // as the others, so its end stands for the end of the whole fade.
        translationXAnim.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Only the closing call (tag 111) clears clickability; the opening call passes -1,
                // so the layer stays clickable while the popup is open. Clearing it at the end
                // rather than the start keeps the layer catching touches during the 100 ms
                // fade-out.
                if(tag==111){
                    popupBackLayout.setClickable(false);
                }

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }
        });
        ViewHelper.playTogetherAndShow(new AnimatorSet(), new Animator[]{alphaAnim, translationYAnim, translationXAnim}, view, 0);

    }
    /**
     * Starts a drag from a chip. The drop handler casts the drag's local state to a TextView and
     * treats it as the dragged chip, so the chip itself is passed as local state.
     */
    private final class ToDragTouchListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {

            // The clip holds empty strings and is never read. The name travels with the chip view
            // in the local state.
            ClipData data = ClipData.newPlainText("","");
            ViewHelper.startDragWithShadowFlags(view,data,view,0,0);
            // Returning true reports the long click as handled.
            return true;
        }

    }

    /**
     * Drop logic for the slot boxes. An instance keeps no fields of its own; the counters and
     * views on CustomView tie all drops together.
     */
    class MyDragListener implements View.OnDragListener {

        @Override
        public boolean onDrag(View v, DragEvent event) {

            int dragEvent = event.getAction();

            switch (dragEvent) {

                // Entering, exiting and ending a drag leave the slot unchanged; only ACTION_DROP
                // edits text, colours and counters.
                case DragEvent.ACTION_DRAG_ENTERED:

                    break;

                case DragEvent.ACTION_DRAG_ENDED:
                    break;

                // v is the box that received the drop and the local state is the dragged chip, so
                // both casts assume slots and chips are TextViews.
                case DragEvent.ACTION_DROP:
                    View view = (View) event.getLocalState();
                    TextView textView1 = (TextView) view;
                    TextView textView2 = (TextView)v;
                    // An empty string means the slot has never been filled, because boxes start
                    // empty and this handler only writes names into them.
                    String v2String=textView2.getText().toString();

                    // Trace, with copyText(a, b) writing a's text into b as the empty-slot branch
                    // relies on. The slot holds Neem from grey chip N, and active chip A showing
                    // Sal is dropped on it. The slot becomes Sal, the matching below finds chip N
                    // by its label Neem and relabels it Sal, and A is relabelled Neem. The grey
                    // chip now names the slot's new plant, A stays enabled with the displaced
                    // name, and userDropCount does not change.
                    if(!(v2String.equals(""))){
                        // Slot already filled: swap the names and hand the old one back to its option
                        ViewHelper.copyText(textView1, textView2);
                        // Chips are matched case-insensitively against the slot's previous text,
                        // and the first match wins. If no chip matches, only the slot and the
                        // dragged chip change.
                        if(optionTv1.getText().toString().equalsIgnoreCase(v2String)){
                            ViewHelper.copyText(textView1,optionTv1);
                        }else if(optionTv2.getText().toString().equalsIgnoreCase(v2String)){
                            ViewHelper.copyText(textView1,optionTv2);
                        }else if(optionTv3.getText().toString().equalsIgnoreCase(v2String)){
                            ViewHelper.copyText(textView1,optionTv3);
                        }else if(optionTv4.getText().toString().equalsIgnoreCase(v2String)){
                            ViewHelper.copyText(textView1,optionTv4);
                        }else if(optionTv5.getText().toString().equalsIgnoreCase(v2String)){
                            ViewHelper.copyText(textView1,optionTv5);
                        }else if(optionTv6.getText().toString().equalsIgnoreCase(v2String)){
                            ViewHelper.copyText(textView1,optionTv6);
                        }else if(optionTv7.getText().toString().equalsIgnoreCase(v2String)){
                            ViewHelper.copyText(textView1,optionTv7);
                        }else if(optionTv8.getText().toString().equalsIgnoreCase(v2String)){
                            ViewHelper.copyText(textView1,optionTv8);
                        }else if(optionTv9.getText().toString().equalsIgnoreCase(v2String)){
                            ViewHelper.copyText(textView1,optionTv9);
                        }else if(optionTv10.getText().toString().equalsIgnoreCase(v2String)){
                            ViewHelper.copyText(textView1,optionTv10);
                        }else if(optionTv11.getText().toString().equalsIgnoreCase(v2String)){
                            ViewHelper.copyText(textView1,optionTv11);
                        }else if(optionTv12.getText().toString().equalsIgnoreCase(v2String)){
                            ViewHelper.copyText(textView1,optionTv12);
                        }else if(optionTv13.getText().toString().equalsIgnoreCase(v2String)){
                            ViewHelper.copyText(textView1,optionTv13);
                        }else if(optionTv14.getText().toString().equalsIgnoreCase(v2String)){
                            ViewHelper.copyText(textView1,optionTv14);
                        }
                        // Must run after the copyText calls above, which read the dragged chip's
                        // old name. Setting it earlier would write the displaced name into the
                        // slot and the matched chip.
                        textView1.setText(v2String);
                    }else{

                        // Empty slot: the chip's name fills it, the box turns blue and fully
                        // opaque, and the chip turns grey with pale text.
                        ViewHelper.copyText(textView1, textView2);
                        drawRoundedRect(v, optionBackColor,optionBackColor,gridTextStrokeSize,gridTextRadius);
                        v.setAlpha(1);
                        drawRoundedRect(view, optionDullColor,optionDullColor,gridTextStrokeSize,gridTextRadius);
                        textView1.setTextColor(Color.parseColor("#e8f5e9"));
                        // Incremented only on this branch, so each slot is counted once, when it
                        // is first filled. Fourteen such fills mean every slot and every chip has
                        // been used.
                        userDropCount++;

                        // A disabled chip no longer reports long clicks, so a placed name cannot
                        // be dragged again. After the fourteenth fill no chip is enabled, which
                        // means no drag can start once submit is available.
                        view.setEnabled(false);

                    }

                    // Reached on the fourteenth empty-slot fill. The red set here is the same
                    // colour the submit listener restores on release.
                    if (userDropCount == 14) {
                        submitBtn.setBackgroundColor(Color.parseColor("#e53935"));
                        submitBtn.setTextColor(Color.parseColor("#FFFFFF"));
                        submitBtn.setEnabled(true);
                    }

                    break;

                case DragEvent.ACTION_DRAG_EXITED:
                    break;
            }

            // Returning true for every action, ACTION_DRAG_STARTED included, is what registers the
            // box to receive the later drag events and the drop itself.
            return true;
        }

    }

    /**
     * Tap handler for a picture slot. It shows the pressed picture while the finger is down, and
     * on release restores the picture and opens the popup for that slot's plant.
     */
    private class ImageTouchListener implements View.OnTouchListener {

        /**
         * Resource names for the pressed, normal and popup pictures, plus the popup text, all for
         * one plant.
         */
        public String downImageName;
        public String upImageName;
        public String hintImageName;
        public String hintText;

        /**
         * All four values come from the same plant index when loadContainer wires the slot.
         */
        public ImageTouchListener(String downImageName, String upImageName, String hintImageName, String hintText) {
            this.downImageName = downImageName;
            this.upImageName=upImageName;
            this.hintImageName=hintImageName;
            this.hintText=hintText;
        };

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only the raw action is compared, so a second finger's down or up has a different
            // value, falls to default and changes nothing.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    ResourceUtil.setBackgroundCompat(v,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap(downImageName)));
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                    // Release restores the picture, loads the hint picture and text, makes the
                    // popup layer clickable, then starts a 1000 ms fade-in from alpha 0 to 1. The
                    // tag -1 makes the end listener leave clickability on.
                    ResourceUtil.setBackgroundCompat(v,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap(upImageName)));
                    ResourceUtil.setBackgroundCompat(popupTreeimgview,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap(hintImageName)));
                    popupTextView.setText(hintText);
                    popupBackLayout.setClickable(true);
                    animSet(-1,popupBackLayout,0,1,0,1,0,1,1000,0);
                    break;

                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture only restores the picture; no popup opens.
                    ResourceUtil.setBackgroundCompat(v,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap(upImageName)));
                    break;

                default:
                    break;
            }
            // Returning true for ACTION_DOWN is what delivers the matching ACTION_UP or
            // ACTION_CANCEL. It also stops the slot's own onTouchEvent from running.
            return true;
        };
    }


    /**
     * Press and release handling for the popup close button and the submit button. A view with any
     * other id skips both inner switches and still returns true.
     */
    private class MyButtonTouchListener implements  View.OnTouchListener{

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (view.getId()) {

                case R.id.popupCloseBtn:
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // The close button shows its pressed picture on down. On up it shows
                            // its normal picture and starts the 100 ms fade-out with tag 111,
                            // whose end turns off the popup layer's clickability.
                            ResourceUtil.setBackgroundCompat(view,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("l17_t1_5_34")));
                            break;
                        case MotionEvent.ACTION_MOVE:
                            break;
                        case MotionEvent.ACTION_UP:
                            ResourceUtil.setBackgroundCompat(view,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("l17_t1_5_33")));
                            animSet(111,popupBackLayout,1,0,1,0,1,0,100,0);

                            break;
                        case MotionEvent.ACTION_CANCEL:
                            break;

                        default:
                            break;
                    }
                    break;
                case R.id.submitBtn:
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // Light red while pressed. Release restores the red that was set when
                            // submit was enabled, then runs the step that butVar selects.
                            view.setBackgroundColor(Color.parseColor("#F5B0Ae"));
                            break;
                        case MotionEvent.ACTION_MOVE:
                            break;
                        case MotionEvent.ACTION_UP:
                            view.setBackgroundColor(Color.parseColor("#e53935"));
                            // 1: check answers, 2: show correct answers, 3: show the user's answers again
                            if(butVar==1) {
                            	// The new label names what the next tap will do. State 1 occurs
                            	// only once, so the stored answers and results come from the first
                            	// check alone. Example: taps 1 to 4 run check, key, restore, key.
                            	submitBtn.setText("SHOW ANSWER");														
                                checkAnswerFirstTime();
                                butVar=2;
                            }else if(butVar==2) {
                            	// From state 2: the key replaces the slot texts, and the next tap
                            	// restores the user's answers.
                            	submitBtn.setText("MY ANSWER");														
                                showAnswer();
                                butVar=3;
                            }else if(butVar==3) {
                            	// From state 3: the stored answers come back, and the next tap
                            	// shows the key again.
                            	submitBtn.setText("SHOW ANSWER");														
                                checkAnswerRepeat();
                                butVar=2;
                            }
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            break;
                        default:
                            break;
                    }
            }
            return true;
        }
    }

    /**
     * Runs on the first submit only. For each slot k it stores the box text and compares it,
     * ignoring case, with correctNamelist.get(indexList.get(k)), then records a tick or cross.
     * Example: with indexList.get(0) equal to 5 and box 1 holding the Semal tree name, check mark
     * 1 gets a tick and userIsCorrectList.get(0) becomes true.
     */
    private void checkAnswerFirstTime() {
        String firstAnswerText = listitemTv1.getText().toString()+" "+correctNamelist.get(indexList.get(0));

        // Stores box 1's text at index 0 of userNameList before showAnswer can overwrite it.
        // checkAnswerRepeat writes index k back into box k+1, so each index must match its slot.
        ViewHelper.setTextInList(this.listitemTv1,this.userNameList,0);

        // The comparison keeps the embedded newline, so a match needs the exact chip spelling;
        // equalsIgnoreCase only relaxes letter case.
        if (listitemTv1.getText().toString().equalsIgnoreCase(correctNamelist.get(indexList.get(0)))) {
            userIsCorrectList.set(0, true);
            ResourceUtil.setBackgroundCompat(checkimageView1,tickImg);
        } else {
            // Only slot 1 writes false explicitly. For the other slots the false entries from
            // loadContainer stand, which works because this method runs once.
            userIsCorrectList.set(0, false);
            ResourceUtil.setBackgroundCompat(checkimageView1,crossImg);
        }
        // Slots 2 to 14 repeat the same steps with index k-1 for slot k. Each setTextInList index,
        // correctNamelist lookup and check image must stay paired to the same slot.
        ViewHelper.setTextInList(this.listitemTv2,this.userNameList,1);
        if (listitemTv2.getText().toString().equalsIgnoreCase(correctNamelist.get(indexList.get(1)))) {
            userIsCorrectList.set(1, true);
            ResourceUtil.setBackgroundCompat(checkimageView2,tickImg);
        } else {
            ResourceUtil.setBackgroundCompat(checkimageView2,crossImg);
        }
        ViewHelper.setTextInList(this.listitemTv3,this.userNameList,2);
        if (listitemTv3.getText().toString().equalsIgnoreCase(correctNamelist.get(indexList.get(2)))) {
            userIsCorrectList.set(2, true);
            ResourceUtil.setBackgroundCompat(checkimageView3,tickImg);
        } else {
            ResourceUtil.setBackgroundCompat(checkimageView3,crossImg);
        }
        ViewHelper.setTextInList(this.listitemTv4,this.userNameList,3);
        if (listitemTv4.getText().toString().equalsIgnoreCase(correctNamelist.get(indexList.get(3)))) {
            userIsCorrectList.set(3, true);
            ResourceUtil.setBackgroundCompat(checkimageView4,tickImg);
        } else {
            ResourceUtil.setBackgroundCompat(checkimageView4,crossImg);
        }
        ViewHelper.setTextInList(this.listitemTv5,this.userNameList,4);
        if (listitemTv5.getText().toString().equalsIgnoreCase(correctNamelist.get(indexList.get(4)))) {
            userIsCorrectList.set(4, true);
            ResourceUtil.setBackgroundCompat(checkimageView5,tickImg);
        } else {
            ResourceUtil.setBackgroundCompat(checkimageView5,crossImg);
        }
        ViewHelper.setTextInList(this.listitemTv6,this.userNameList,5);
        if (listitemTv6.getText().toString().equalsIgnoreCase(correctNamelist.get(indexList.get(5)))) {
            userIsCorrectList.set(5, true);
            ResourceUtil.setBackgroundCompat(checkimageView6,tickImg);
        } else {
            ResourceUtil.setBackgroundCompat(checkimageView6,crossImg);
        }
        ViewHelper.setTextInList(this.listitemTv7,this.userNameList,6);
        if (listitemTv7.getText().toString().equalsIgnoreCase(correctNamelist.get(indexList.get(6)))) {
            userIsCorrectList.set(6, true);
            ResourceUtil.setBackgroundCompat(checkimageView7,tickImg);
        } else {
            ResourceUtil.setBackgroundCompat(checkimageView7,crossImg);
        }
        ViewHelper.setTextInList(this.listitemTv8,this.userNameList,7);
        if (listitemTv8.getText().toString().equalsIgnoreCase(correctNamelist.get(indexList.get(7)))) {
            userIsCorrectList.set(7, true);
            ResourceUtil.setBackgroundCompat(checkimageView8,tickImg);
        } else {
            ResourceUtil.setBackgroundCompat(checkimageView8,crossImg);
        }
        ViewHelper.setTextInList(this.listitemTv9,this.userNameList,8);
        if (listitemTv9.getText().toString().equalsIgnoreCase(correctNamelist.get(indexList.get(8)))) {
            userIsCorrectList.set(8, true);
            ResourceUtil.setBackgroundCompat(checkimageView9,tickImg);
        } else {
            ResourceUtil.setBackgroundCompat(checkimageView9,crossImg);
        }
        ViewHelper.setTextInList(this.listitemTv10,this.userNameList,9);
        if (listitemTv10.getText().toString().equalsIgnoreCase(correctNamelist.get(indexList.get(9)))) {
            userIsCorrectList.set(9, true);
            ResourceUtil.setBackgroundCompat(checkimageView10,tickImg);
        } else {
            ResourceUtil.setBackgroundCompat(checkimageView10,crossImg);
        }
        ViewHelper.setTextInList(this.listitemTv11,this.userNameList,10);
        if (listitemTv11.getText().toString().equalsIgnoreCase(correctNamelist.get(indexList.get(10)))) {
            userIsCorrectList.set(10, true);
            ResourceUtil.setBackgroundCompat(checkimageView11,tickImg);
        } else {
            ResourceUtil.setBackgroundCompat(checkimageView11,crossImg);
        }
        ViewHelper.setTextInList(this.listitemTv12,this.userNameList,11);
        if (listitemTv12.getText().toString().equalsIgnoreCase(correctNamelist.get(indexList.get(11)))) {
            userIsCorrectList.set(11, true);
            ResourceUtil.setBackgroundCompat(checkimageView12,tickImg);
        } else {
            ResourceUtil.setBackgroundCompat(checkimageView12,crossImg);
        }
        ViewHelper.setTextInList(this.listitemTv13,this.userNameList,12);
        if (listitemTv13.getText().toString().equalsIgnoreCase(correctNamelist.get(indexList.get(12)))) {
            userIsCorrectList.set(12, true);
            ResourceUtil.setBackgroundCompat(checkimageView13,tickImg);
        } else {
            ResourceUtil.setBackgroundCompat(checkimageView13,crossImg);
        }
        ViewHelper.setTextInList(this.listitemTv14,this.userNameList,13);
        if (listitemTv14.getText().toString().equalsIgnoreCase(correctNamelist.get(indexList.get(13)))) {
            userIsCorrectList.set(13, true);
            ResourceUtil.setBackgroundCompat(checkimageView14,tickImg);
        } else {
            ResourceUtil.setBackgroundCompat(checkimageView14,crossImg);
        }
    }

    /**
     * Restores each box's text from userNameList and its mark from userIsCorrectList. It does not
     * compare again, so the marks are exactly those of the first check.
     */
    private void checkAnswerRepeat() {

        // Index k of both stored lists belongs to box k+1, as checkAnswerFirstTime wrote them.
        listitemTv1.setText(userNameList.get(0));
        if (userIsCorrectList.get(0)) {
           ResourceUtil.setBackgroundCompat(checkimageView1,tickImg);
        } else {
            ResourceUtil.setBackgroundCompat(checkimageView1,crossImg);
        }
        listitemTv2.setText(userNameList.get(1));
        if (userIsCorrectList.get(1)) {
            ResourceUtil.setBackgroundCompat(checkimageView2,tickImg);
        } else {
            ResourceUtil.setBackgroundCompat(checkimageView2,crossImg);
        }
        listitemTv3.setText(userNameList.get(2));
        if (userIsCorrectList.get(2)) {
            ResourceUtil.setBackgroundCompat(checkimageView3,tickImg);
        } else {
            ResourceUtil.setBackgroundCompat(checkimageView3,crossImg);
        }
        listitemTv4.setText(userNameList.get(3));
        if (userIsCorrectList.get(3)) {
            ResourceUtil.setBackgroundCompat(checkimageView4,tickImg);
        } else {
            ResourceUtil.setBackgroundCompat(checkimageView4,crossImg);
        }
        listitemTv5.setText(userNameList.get(4));
        if (userIsCorrectList.get(4)) {
            ResourceUtil.setBackgroundCompat(checkimageView5,tickImg);
        } else {
            ResourceUtil.setBackgroundCompat(checkimageView5,crossImg);
        }
        listitemTv6.setText(userNameList.get(5));
        if (userIsCorrectList.get(5)) {
            ResourceUtil.setBackgroundCompat(checkimageView6,tickImg);
        } else {
            ResourceUtil.setBackgroundCompat(checkimageView6,crossImg);
        }
        listitemTv7.setText(userNameList.get(6));
        if (userIsCorrectList.get(6)) {
            ResourceUtil.setBackgroundCompat(checkimageView7,tickImg);
        } else {
            ResourceUtil.setBackgroundCompat(checkimageView7,crossImg);
        }
        listitemTv8.setText(userNameList.get(7));
        if (userIsCorrectList.get(7)) {
            ResourceUtil.setBackgroundCompat(checkimageView8,tickImg);
        } else {
            ResourceUtil.setBackgroundCompat(checkimageView8,crossImg);
        }
        listitemTv9.setText(userNameList.get(8));
        if (userIsCorrectList.get(8)) {
            ResourceUtil.setBackgroundCompat(checkimageView9,tickImg);
        } else {
            ResourceUtil.setBackgroundCompat(checkimageView9,crossImg);
        }
        listitemTv10.setText(userNameList.get(9));
        if (userIsCorrectList.get(9)) {
            ResourceUtil.setBackgroundCompat(checkimageView10,tickImg);
        } else {
            ResourceUtil.setBackgroundCompat(checkimageView10,crossImg);
        }
        listitemTv11.setText(userNameList.get(10));
        if (userIsCorrectList.get(10)) {
            ResourceUtil.setBackgroundCompat(checkimageView11,tickImg);
        } else {
            ResourceUtil.setBackgroundCompat(checkimageView11,crossImg);
        }
        listitemTv12.setText(userNameList.get(11));
        if (userIsCorrectList.get(11)) {
            ResourceUtil.setBackgroundCompat(checkimageView12,tickImg);
        } else {
            ResourceUtil.setBackgroundCompat(checkimageView12,crossImg);
        }
        listitemTv13.setText(userNameList.get(12));
        if (userIsCorrectList.get(12)) {
            ResourceUtil.setBackgroundCompat(checkimageView13,tickImg);
        } else {
            ResourceUtil.setBackgroundCompat(checkimageView13,crossImg);
        }
        listitemTv14.setText(userNameList.get(13));
        if (userIsCorrectList.get(13)) {
            ResourceUtil.setBackgroundCompat(checkimageView14,tickImg);
        } else {
            ResourceUtil.setBackgroundCompat(checkimageView14,crossImg);
        }
    }
    /**
     * Overwrites each box with its correct name and ticks every mark. The user's texts then
     * survive only in userNameList, which is why the first check must run before this.
     */
    private void showAnswer() {

        // The key for a box is looked up through indexList exactly as in the first check, so the
        // shown answer matches what that check counted as correct.
        listitemTv1.setText(correctNamelist.get(indexList.get(0)));
        ResourceUtil.setBackgroundCompat(checkimageView1,tickImg);

        listitemTv2.setText(correctNamelist.get(indexList.get(1)));
        ResourceUtil.setBackgroundCompat(checkimageView2,tickImg);

        listitemTv3.setText(correctNamelist.get(indexList.get(2)));
        ResourceUtil.setBackgroundCompat(checkimageView3,tickImg);

        listitemTv4.setText(correctNamelist.get(indexList.get(3)));
        ResourceUtil.setBackgroundCompat(checkimageView4,tickImg);

        listitemTv5.setText(correctNamelist.get(indexList.get(4)));
        ResourceUtil.setBackgroundCompat(checkimageView5,tickImg);

        listitemTv6.setText(correctNamelist.get(indexList.get(5)));
        ResourceUtil.setBackgroundCompat(checkimageView6,tickImg);

        listitemTv7.setText(correctNamelist.get(indexList.get(6)));
        ResourceUtil.setBackgroundCompat(checkimageView7,tickImg);

        listitemTv8.setText(correctNamelist.get(indexList.get(7)));
        ResourceUtil.setBackgroundCompat(checkimageView8,tickImg);

        listitemTv9.setText(correctNamelist.get(indexList.get(8)));
        ResourceUtil.setBackgroundCompat(checkimageView9,tickImg);

        listitemTv10.setText(correctNamelist.get(indexList.get(9)));
        ResourceUtil.setBackgroundCompat(checkimageView10,tickImg);

        listitemTv11.setText(correctNamelist.get(indexList.get(10)));
        ResourceUtil.setBackgroundCompat(checkimageView11,tickImg);

        listitemTv12.setText(correctNamelist.get(indexList.get(11)));
        ResourceUtil.setBackgroundCompat(checkimageView12,tickImg);

        listitemTv13.setText(correctNamelist.get(indexList.get(12)));
        ResourceUtil.setBackgroundCompat(checkimageView13,tickImg);

        listitemTv14.setText(correctNamelist.get(indexList.get(13)));
        ResourceUtil.setBackgroundCompat(checkimageView14,tickImg);

    }

    /**
     * Sets a two-stop gradient background running from opaque dark grey to black at alpha 0x1a,
     * about 10% opacity, in the direction the orientation names. The header and the four popup
     * shadows use it.
     */
    public void gradientStartToEndColorForShadow(View view,GradientDrawable.Orientation orientation) {

        int[] colors={Color.parseColor("#4c4c4c"),Color.parseColor("#1a000000")};

        GradientDrawable colorDrawable = new GradientDrawable(orientation,colors);

        ResourceUtil.setBackgroundCompat(view,colorDrawable);
    }


}
