/*
 * Runs a drag-and-drop labelling exercise: it inflates a layout with a body image, seven empty
 * target labels and seven option labels in shuffled order, then plays narration. Options become
 * draggable when the narration ends. Dropping an option on a target records its text in
 * userAnsList at that target's fixed index and greys the option out, or swaps labels if the target
 * is already filled. The submit button alternates between marking the user's answers against fixed
 * strings (checkAnswer) and displaying the correct ones (showAnswer). The drag listeners and the
 * button share userAnsList, userDropCount and butVar.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l10.t03.sc02;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Collections;

public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {

    /**
     * The seven drop targets, one per structure, each bound to a fixed index in userAnsList;
     * submitButton is a plain TextView driven by a touch listener rather than a click.
     */
    public TextView nasaltextView, mouthtextView, pharynxtextView, tracheatextView, lungstextView, ribstextView, diaphragmtextView, submitButton;
    /**
     * The options show optionList after shuffling, so which label sits in optiontextView1 changes
     * on every load.
     */
    public TextView optiontextView1, optiontextView2, optiontextView3, optiontextView4, optiontextView5, optiontextView6, optiontextView7;
    /**
     * userAnsList and correctAnsList share one index order (0 nasal through 6 diaphragm), which
     * addUserAnswerToList, checkAnswer and showAnswer all depend on; optionList only supplies the
     * option texts.
     */
    public ArrayList<String> optionList, userAnsList, correctAnsList;
    public BitmapDrawable wrightTxtBackImg, wrongTxtBackImg, optTxtBackImg, optTxtDullImg;
    public Context myCtx;
    /**
     * butVar is 3 when the next button release should mark the user's answers and 2 when it should
     * show the correct ones; userDropCount counts drops into empty targets only.
     */
    public int butVar, userDropCount;

    public RelativeLayout rootContainer;

    public CustomView(Context ctx) {
        super(ctx);
        myCtx = ctx;
        LayoutInflater li = (LayoutInflater) myCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent means the layout_* attributes on the XML root are not
        // applied; addView then gives it default layout parameters.
        rootContainer = (RelativeLayout) li.inflate(R.layout.cbse_g07_s02_l10_t03_sc01b, null);
        addView(rootContainer);

        // Must follow addView, because loadContainer finds its views with findViewById on this
        // layout, which only sees rootContainer once it is a child.
        loadContainer();

        // On screen destruction the views are disposed first and the shared media player released,
        // which also stops the narration whose completion callback enables dragging.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }

        });

        ResourceUtil.forceGcAndNotify();
    }


    private void loadContainer() {
        ResourceUtil.setBackgroundCompat(findViewById(R.id.bodyimageView), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t3_1b_5")));

        gradientStartToEndColorForShadow("#4c4c4c", "#1a000000", findViewById(R.id.headshwimgview), GradientDrawable.Orientation.TOP_BOTTOM);
        gradientStartToEndColorForShadow("#4c4c4c", "#1a000000", findViewById(R.id.optionshwimgview), GradientDrawable.Orientation.RIGHT_LEFT);
        gradientStartToEndColorForShadow("#4c4c4c", "#1a000000", findViewById(R.id.ansshwimgview), GradientDrawable.Orientation.BOTTOM_TOP);

        nasaltextView = (TextView) findViewById(R.id.nasaltextView);
        mouthtextView = (TextView) findViewById(R.id.mouthtextView);
        pharynxtextView = (TextView) findViewById(R.id.pharynxtextView);
        tracheatextView = (TextView) findViewById(R.id.tracheatextView);
        lungstextView = (TextView) findViewById(R.id.lungstextView);
        ribstextView = (TextView) findViewById(R.id.ribstextView);
        diaphragmtextView = (TextView) findViewById(R.id.diaphragmtextView);

        // Loaded once and reused by checkAnswer and showAnswer; the drop handler builds fresh
        // drawables from the same image names instead.
        optTxtBackImg = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t3_1b_1"));
        wrightTxtBackImg = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t3_1b_3"));
        wrongTxtBackImg = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t3_1b_4"));
        optTxtDullImg = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l10_t3_1b_2"));

        optiontextView1 = (TextView) findViewById(R.id.optiontextView1);
        ResourceUtil.setBackgroundCompat(optiontextView1, optTxtBackImg);
        optiontextView2 = (TextView) findViewById(R.id.optiontextView2);
        ResourceUtil.setBackgroundCompat(optiontextView2, optTxtBackImg);
        optiontextView3 = (TextView) findViewById(R.id.optiontextView3);
        ResourceUtil.setBackgroundCompat(optiontextView3, optTxtBackImg);
        optiontextView4 = (TextView) findViewById(R.id.optiontextView4);
        ResourceUtil.setBackgroundCompat(optiontextView4, optTxtBackImg);
        optiontextView5 = (TextView) findViewById(R.id.optiontextView5);
        ResourceUtil.setBackgroundCompat(optiontextView5, optTxtBackImg);
        optiontextView6 = (TextView) findViewById(R.id.optiontextView6);
        ResourceUtil.setBackgroundCompat(optiontextView6, optTxtBackImg);
        optiontextView7 = (TextView) findViewById(R.id.optiontextView7);
        ResourceUtil.setBackgroundCompat(optiontextView7, optTxtBackImg);

        optionList = new ArrayList<String>();
        userAnsList = new ArrayList<String>();
        correctAnsList = new ArrayList<String>();

        optionList.add("Nasal Cavity");
        optionList.add("Mouth Cavity");
        optionList.add("Pharynx");
        optionList.add("Trachea");
        optionList.add("Lungs");
        optionList.add("Ribs");
        optionList.add("Diaphragm");

        // Only the display order is shuffled; correctAnsList below is built separately, so marking
        // does not depend on where an option appears.
        Collections.shuffle(optionList);
        optiontextView1.setText(optionList.get(0));
        optiontextView2.setText(optionList.get(1));
        optiontextView3.setText(optionList.get(2));
        optiontextView4.setText(optionList.get(3));
        optiontextView5.setText(optionList.get(4));
        optiontextView6.setText(optionList.get(5));
        optiontextView7.setText(optionList.get(6));

        correctAnsList.add("Nasal Cavity");
        correctAnsList.add("Mouth Cavity");
        correctAnsList.add("Pharynx");
        correctAnsList.add("Trachea");
        correctAnsList.add("Lungs");
        correctAnsList.add("Ribs");
        correctAnsList.add("Diaphragm");


        // Seven empty slots are needed because addUserAnswerToList uses set(pos, …), which throws
        // on an index past the list's size; a target never filled keeps "" and is marked wrong.
        userAnsList.add("");
        userAnsList.add("");
        userAnsList.add("");
        userAnsList.add("");
        userAnsList.add("");
        userAnsList.add("");
        userAnsList.add("");

        submitButton = (TextView) findViewById(R.id.submitButton);
        // Starting at 3 makes the first release mark the answers.
        butVar = 3;

        submitButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true from ACTION_DOWN is what lets this listener receive the matching
                // ACTION_UP.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        submitButton.setBackgroundColor(Color.parseColor("#ffb3cd"));
                        return true;

                    // Trace: first release with butVar 3 runs checkAnswer, labels the button "SHOW
                    // ANSWER" and sets 2; the next release runs showAnswer, labels it "MY ANSWER"
                    // and sets 3 again, and so on.
                    case MotionEvent.ACTION_UP:
                        submitButton.setBackgroundColor(Color.parseColor("#ff4081"));
                        if (butVar == 2) {
                            submitButton.setText("MY ANSWER");
                            showAnswer();
                            butVar = 3;
                        } else if (butVar == 3) {
                            submitButton.setText("SHOW ANSWER");
                            checkAnswer();
                            butVar = 2;
                        }
                        return true;
                }

                // Moves and cancels are consumed with no colour reset, so the button keeps the
                // pressed colour until an ACTION_UP arrives.
                return true;
            }
        });

        userDropCount = 0;

        // Each target gets its own MyDragListener; the listener keeps no fields, so the instances
        // behave the same.
        nasaltextView.setOnDragListener(new MyDragListener());
        mouthtextView.setOnDragListener(new MyDragListener());
        pharynxtextView.setOnDragListener(new MyDragListener());
        tracheatextView.setOnDragListener(new MyDragListener());
        lungstextView.setOnDragListener(new MyDragListener());
        ribstextView.setOnDragListener(new MyDragListener());
        diaphragmtextView.setOnDragListener(new MyDragListener());

        // Options become draggable only after the narration has finished
        ResourceUtil.playAudio("cbse_g07_s02_l10_t3_01b", new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                optiontextView1.setOnLongClickListener(new MyTouchListener());
                optiontextView2.setOnLongClickListener(new MyTouchListener());
                optiontextView3.setOnLongClickListener(new MyTouchListener());
                optiontextView4.setOnLongClickListener(new MyTouchListener());
                optiontextView5.setOnLongClickListener(new MyTouchListener());
                optiontextView6.setOnLongClickListener(new MyTouchListener());
                optiontextView7.setOnLongClickListener(new MyTouchListener());
            }
        });
    }

    /**
     * Maps the target to its slot by object identity, not by id or text. A later drop on the same
     * target overwrites the earlier answer in that slot, and a view that is not one of the seven
     * targets leaves the list unchanged.
     */
    private void addUserAnswerToList(View v, String txt)
    {
        ArrayList<String> list = null;
        int pos = -1;
        if(v == nasaltextView)
        {
            list = userAnsList;
            pos = 0;

        }
        else if(v == mouthtextView)
        {
            list = userAnsList;
            pos = 1;
        }
        else if(v == pharynxtextView)
        {
            list = userAnsList;
            pos = 2;
        }
        else if(v == tracheatextView)
        {
            list = userAnsList;
            pos = 3;
        }
        else if(v == lungstextView)
        {
            list = userAnsList;
            pos = 4;
        }
        else if(v == ribstextView)
        {
            list = userAnsList;
            pos = 5;
        }
        else if(v == diaphragmtextView)
        {
            list = userAnsList;
            pos = 6;
        }
        else
        {
            return;
        }
        list.set(pos,txt);
    }

    /**
     * Replaces each target's text with the stored answer before comparing, so anything showAnswer
     * put there is overwritten. The comparison ignores case against fixed strings that match
     * correctAnsList, and each target gets the correct or wrong background.
     */
    private void checkAnswer() {
        nasaltextView.setText(userAnsList.get(0));
        if (ViewHelper.equalsTextViewIgnoreCase(nasaltextView, "Nasal Cavity")) {
            ResourceUtil.setBackgroundCompat(nasaltextView, wrightTxtBackImg);
        } else {
            ResourceUtil.setBackgroundCompat(nasaltextView, wrongTxtBackImg);
        }

        mouthtextView.setText(userAnsList.get(1));
        if (ViewHelper.equalsTextViewIgnoreCase(mouthtextView, "Mouth Cavity")) {
            ResourceUtil.setBackgroundCompat(mouthtextView, wrightTxtBackImg);
        } else {
            ResourceUtil.setBackgroundCompat(mouthtextView, wrongTxtBackImg);
        }

        pharynxtextView.setText(userAnsList.get(2));
        if (ViewHelper.equalsTextViewIgnoreCase(pharynxtextView, "Pharynx")) {
            ResourceUtil.setBackgroundCompat(pharynxtextView, wrightTxtBackImg);
        } else {
            ResourceUtil.setBackgroundCompat(pharynxtextView, wrongTxtBackImg);
        }

        tracheatextView.setText(userAnsList.get(3));
        if (ViewHelper.equalsTextViewIgnoreCase(tracheatextView, "Trachea")) {
            ResourceUtil.setBackgroundCompat(tracheatextView, wrightTxtBackImg);
        } else {
            ResourceUtil.setBackgroundCompat(tracheatextView, wrongTxtBackImg);
        }

        lungstextView.setText(userAnsList.get(4));
        if (ViewHelper.equalsTextViewIgnoreCase(lungstextView, "Lungs")) {
            ResourceUtil.setBackgroundCompat(lungstextView, wrightTxtBackImg);
        } else {
            ResourceUtil.setBackgroundCompat(lungstextView, wrongTxtBackImg);
        }

        ribstextView.setText(userAnsList.get(5));
        if (ViewHelper.equalsTextViewIgnoreCase(ribstextView, "Ribs")) {
            ResourceUtil.setBackgroundCompat(ribstextView, wrightTxtBackImg);
        } else {
            ResourceUtil.setBackgroundCompat(ribstextView, wrongTxtBackImg);
        }

        diaphragmtextView.setText(userAnsList.get(6));
        if (ViewHelper.equalsTextViewIgnoreCase(diaphragmtextView, "Diaphragm")) {
            ResourceUtil.setBackgroundCompat(diaphragmtextView, wrightTxtBackImg);
        } else {
            ResourceUtil.setBackgroundCompat(diaphragmtextView, wrongTxtBackImg);
        }

    }

    /**
     * Writes the correct labels over the targets but leaves userAnsList untouched, so the next
     * checkAnswer restores and re-marks the user's own answers.
     */
    private void showAnswer() {
        nasaltextView.setText(correctAnsList.get(0));
        ResourceUtil.setBackgroundCompat(nasaltextView, wrightTxtBackImg);

        mouthtextView.setText(correctAnsList.get(1));
        ResourceUtil.setBackgroundCompat(mouthtextView, wrightTxtBackImg);

        pharynxtextView.setText(correctAnsList.get(2));
        ResourceUtil.setBackgroundCompat(pharynxtextView, wrightTxtBackImg);

        tracheatextView.setText(correctAnsList.get(3));
        ResourceUtil.setBackgroundCompat(tracheatextView, wrightTxtBackImg);

        lungstextView.setText(correctAnsList.get(4));
        ResourceUtil.setBackgroundCompat(lungstextView, wrightTxtBackImg);

        ribstextView.setText(correctAnsList.get(5));
        ResourceUtil.setBackgroundCompat(ribstextView, wrightTxtBackImg);

        diaphragmtextView.setText(correctAnsList.get(6));
        ResourceUtil.setBackgroundCompat(diaphragmtextView, wrightTxtBackImg);

    }

    /**
     * Both colours go through Color.parseColor, which accepts #RRGGBB or #AARRGGBB and throws
     * IllegalArgumentException on anything else; here the end colour "#1a000000" is black with
     * alpha 0x1a, about 10% opacity, so the shadow fades out.
     */
    public void gradientStartToEndColorForShadow(String _sColor, String _eColor, View view, GradientDrawable.Orientation _orientation) {
        int[] colors = {Color.parseColor(_sColor), Color.parseColor(_eColor)};
        GradientDrawable gd = new GradientDrawable(_orientation, colors);

        ResourceUtil.setBackgroundCompat(view, gd);
    }

    /**
     * Handles drops on the seven targets; v is the target and the local state is the option view
     * passed to startDragCompat in MyTouchListener.
     */
    class MyDragListener implements OnDragListener {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            int dragEvent = event.getAction();
            final View view = (View) event.getLocalState();
            String txt_last = "";
            // The casts assume every drag comes from an option TextView and lands on a target
            // TextView.
            TextView target = (TextView) v;
            // onDrag returns true for every action, including ACTION_DRAG_STARTED, which is what
            // lets a target go on to receive ACTION_DROP.
            switch (dragEvent) {
                case DragEvent.ACTION_DRAG_ENTERED:

                    break;
                case DragEvent.ACTION_DRAG_EXITED:

                    break;
                case DragEvent.ACTION_DROP:
                    TextView dragView = (TextView) view;
                    TextView dropedView = null;
                    // The answer is recorded before txt_last is read, so the slot always holds the
                    // newly dropped text, whether the target was empty or is being swapped.
                    addUserAnswerToList(v, dragView.getText().toString());
                    txt_last = target.getText().toString();

                    // Empty target: it takes the option's text and background, and the option is
                    // dulled, greyed and disabled so it no longer answers long presses.
                    if (txt_last.equals("")) {
                        target.setText(dragView.getText().toString());
                        ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(ResourceUtil.getPngBitmap("l10_t3_1b_1")));
                        ResourceUtil.setBackgroundCompat(view, new BitmapDrawable(ResourceUtil.getPngBitmap("l10_t3_1b_2")));
                        ((TextView) view).setTextColor(Color.parseColor("#6b7380"));
                        userDropCount++;
                        view.setEnabled(false);
                    } else {
                        ViewHelper.copyText(dragView, target);
                        if (optiontextView1.getText().toString().equalsIgnoreCase(txt_last)) {
                            dropedView = optiontextView1;
                        } else
                        if (optiontextView2.getText().toString().equalsIgnoreCase(txt_last)) {
                            dropedView = optiontextView2;
                        } else
                        if (optiontextView3.getText().toString().equalsIgnoreCase(txt_last)) {
                            dropedView = optiontextView3;
                        } else
                        if (optiontextView4.getText().toString().equalsIgnoreCase(txt_last)) {
                            dropedView = optiontextView4;
                        } else
                        if (optiontextView5.getText().toString().equalsIgnoreCase(txt_last)) {
                            dropedView = optiontextView5;
                        } else
                        if (optiontextView6.getText().toString().equalsIgnoreCase(txt_last)) {
                            dropedView = optiontextView6;
                        } else
                        if (optiontextView7.getText().toString().equalsIgnoreCase(txt_last)) {
                            dropedView = optiontextView7;
                        }
                        if(dropedView != null)
                        {
                            ViewHelper.copyText(dragView,dropedView);
                        }
                        dragView.setText(txt_last);
                    }

                    // Reaches 7 only after seven drops into empty targets, since swaps never
                    // increment the count.
                    if (userDropCount == 7) {
                        submitButton.setBackgroundColor(Color.parseColor("#ff4081"));
                        submitButton.setTextColor(Color.parseColor("#FFFFFF"));
                        submitButton.setEnabled(true);
                    }
                    break;

                case DragEvent.ACTION_DRAG_STARTED:
                    break;
            }
            return true;
        }
    }

    /**
     * Started only by long presses, and these listeners are attached only once the narration has
     * finished.
     */
    private final class MyTouchListener implements OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            // The clip data is empty; the dragged view itself is the local state, and
            // MyDragListener reads its text on drop.
            ViewHelper.startDragCompat(view, ClipData.newPlainText("", ""), view, 0, 0);
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();

    }

}
