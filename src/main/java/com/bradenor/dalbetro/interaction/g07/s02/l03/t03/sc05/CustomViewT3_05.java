/*
 * Builds an exercise of five dropdowns, each set in a tappable panel with an arrow, a tick and a
 * cross image, and checks each choice against a fixed correct value. The dropdowns get their
 * shared adapter and listeners only after the intro narration finishes, and the panel click
 * handlers are attached at that same moment. Each listener reads the shared userSelect flags so
 * that it ignores selections the user did not make, and it increments the shared counter on a
 * correct answer. When counter reaches five, displayText fades in the closing messages and plays
 * the well-done audio. runAnimationFade is the common fade helper, used for those messages and for
 * the grey overlay.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l03.t03.sc05;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Because it extends DisposableRelativeLayout, its cleanup goes through disposeAll, which both
 * screen-destroy hooks below call.
 */
public class CustomViewT3_05 extends DisposableRelativeLayout {
    public LayoutInflater inflator;
    public RelativeLayout rootContainer;
    /**
     * Five answer dropdowns; index i in userSelect, rightImgs and wrongImgs belongs to the (i+1)th
     * dropdown.
     */
    public Spinner firstDrpDwn, secondDrpDwn, thirdDrpDwn, fourthDrpDwn, fifthDrpDwn;

    /**
     * Tappable panels that wrap the dropdowns; a tap opens the panel's dropdown, and a correct
     * answer disables the panel.
     */
    public RelativeLayout relwhite1T3_05, relwhite2T3_05, relwhite3T3_05, relwhite4T3_05, relwhite5T3_05;

    /**
     * Number of dropdowns answered correctly; each correct branch increments it and then disables
     * its dropdown and panel, and the value 5 triggers displayText.
     */
    public int counter = 0;
    /**
     * One adapter is shared by all five dropdowns, so every dropdown lists the same choices.
     */
    public ArrayAdapter<String> adapter;

    /**
     * Arrow image ids; the listeners toggle only the odd slots 1, 3, 5, 7 and 9, one per dropdown,
     * showing the arrow while the placeholder is selected and hiding it once a value is picked.
     */
    public int[] arrimgsId = {R.id.ivarrim1T3_05, R.id.ivarrim2T3_05,
            R.id.ivarrim2aT3_05, R.id.ivarrim2bT3_05,
            R.id.ivarrim3aT3_05, R.id.ivarrim3bT3_05,
            R.id.ivarrim4aT3_05, R.id.ivarrim4bT3_05,
            R.id.ivarrim5aT3_05, R.id.ivarrim5bT3_05};
    public int[] rightimgsId = {R.id.ivright1T3_05, R.id.ivright2T3_05, R.id.ivright3T3_05, R.id.ivright4T3_05, R.id.ivright5T3_05};
    public int[] wrongimgsId = {R.id.ivwrong1T3_05, R.id.ivwrong2T3_05, R.id.ivwrong3T3_05, R.id.ivwrong4T3_05, R.id.ivwrong5T3_05};

    /**
     * Filled from the id arrays in the constructor by matching index, so each array must be at
     * least as long as its id array.
     */
    public ImageView[] arrImgs = new ImageView[10];
    public ImageView[] rightImgs = new ImageView[5];
    public ImageView[] wrongImgs = new ImageView[5];

    /**
     * Grey overlay that fades out and is removed when tapped; its click handler is set only after
     * the intro audio has finished.
     */
    public RelativeLayout relgreyT3_3a;

    /**
     * Each listener object acts as both the touch listener and the selection listener for one
     * dropdown.
     */
    public SpinnerFirstListener firstListener = new SpinnerFirstListener();
    public SpinnerSecondListener secondListener = new SpinnerSecondListener();
    public SpinnerThirdListener thirdListener = new SpinnerThirdListener();
    public SpinnerFourthListener fourthListener = new SpinnerFourthListener();
    public SpinnerFifthListener fifthListener = new SpinnerFifthListener();

    /**
     * Per-dropdown gate: a selection is judged only after the user has touched the dropdown or
     * tapped its panel, so the selection a Spinner reports by itself after setAdapter is ignored.
     */
    public boolean[] userSelect = {false, false, false, false, false};

    public CustomViewT3_05(Context context) {
        super(context);

        inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the layout_ attributes of the layout root are not applied;
        // it is then added to this view.
        rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g07_s02_l03_t3_05, null);
        addView(rootContainer);

        firstDrpDwn = (Spinner) rootContainer.findViewById(R.id.spinner1T3_05);
        secondDrpDwn = (Spinner) rootContainer.findViewById(R.id.spinner2T3_05);
        thirdDrpDwn = (Spinner) rootContainer.findViewById(R.id.spinner3T3_05);
        fourthDrpDwn = (Spinner) rootContainer.findViewById(R.id.spinner4T3_05);
        fifthDrpDwn = (Spinner) rootContainer.findViewById(R.id.spinner5T3_05);

        relgreyT3_3a = (RelativeLayout) rootContainer.findViewById(R.id.relgreyT3_3a);

        // Index 0 is a single-space placeholder that each dropdown shows before a choice; the
        // listeners compare against this exact string to restore the arrow.
        String[] arrtest = {" ", "50000", "1000", "3000", "140", "100"};
        adapter = new ArrayAdapter<String>(context, R.layout.cbse_g07_s02_l03_t3_05_txtvw, arrtest) {

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // This override builds only the rows of the opened list; the collapsed spinner
                // still shows the placeholder through getView.
                View tv = null;
                if (position == 0) {
                    // The blank first entry is a placeholder and is hidden from the list
                    TextView hintView = new TextView(getContext());
                    tv = hintView;
                    // Zero height together with GONE keeps the placeholder row from taking up any
                    // space in the open list.
                    hintView.setHeight(0);
                    hintView.setVisibility(View.GONE);

                } else {
                    // convertView is replaced with null, so a recycled zero-height placeholder is
                    // never reused for a real row; each real row is built fresh from the row
                    // layout.
                    tv = super.getDropDownView(position, null, parent);
                }
                // Turns off the scroll bar of the open list each time a row is built.
                parent.setVerticalScrollBarEnabled(false);
                return tv;
            }

        };

        String bluecolour = "#399ed6";
        // Looked up after addView, so ids inside the inflated root resolve from this view.
        View relwhitegrey = findViewById(R.id.relwhitegreyT3_05);

        // Each panel's call receives the view returned by the previous call plus the next panel's
        // id and the same 5.0f value, so the calls form a chain that starts from relwhitegrey; the
        // first panel gets the blue colour and the other four get white.
        View relwhite1 = ViewHelper.setStateBackgroundAndFindView(bluecolour, bluecolour, 5.0f, relwhitegrey, this, R.id.relwhite1T3_05);
        View relwhite2 = ViewHelper.setStateBackgroundAndFindView("#ffffff", "#ffffff", 5.0f, relwhite1, this, R.id.relwhite2T3_05);
        View relwhite3 = ViewHelper.setStateBackgroundAndFindView("#ffffff", "#ffffff", 5.0f, relwhite2, this, R.id.relwhite3T3_05);
        View relwhite4 = ViewHelper.setStateBackgroundAndFindView("#ffffff", "#ffffff", 5.0f, relwhite3, this, R.id.relwhite4T3_05);
        View relwhite5 = ViewHelper.setStateBackgroundAndFindView("#ffffff", "#ffffff", 5.0f, relwhite4, this, R.id.relwhite5T3_05);
        // The fifth panel also gets its white state drawable set directly.
        relwhite5.setBackground(ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 5.0f));

        for (int i = 0; i < arrimgsId.length; i++) {
            arrImgs[i] = (ImageView) findViewById(arrimgsId[i]);
        }

        for (int i = 0; i < rightimgsId.length; i++) {
            rightImgs[i] = (ImageView) findViewById(rightimgsId[i]);
        }

        for (int i = 0; i < wrongimgsId.length; i++) {
            wrongImgs[i] = (ImageView) findViewById(wrongimgsId[i]);
        }

        // Typed panel references used by the click handlers and by the correct-answer branches of
        // the listeners.
        relwhite1T3_05 = (RelativeLayout) findViewById(R.id.relwhite1T3_05);
        relwhite2T3_05 = (RelativeLayout) findViewById(R.id.relwhite2T3_05);
        relwhite3T3_05 = (RelativeLayout) findViewById(R.id.relwhite3T3_05);
        relwhite4T3_05 = (RelativeLayout) findViewById(R.id.relwhite4T3_05);
        relwhite5T3_05 = (RelativeLayout) findViewById(R.id.relwhite5T3_05);

        // Registers disposeAll for screen teardown; the registration after the audio call also
        // releases the media player.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();

            }
        });
        // Nothing is interactive until this narration completes: before then the dropdowns have no
        // adapter and the panels have no click handlers.
        ResourceUtil.playAudio("cbse_g07_s02_l03_48", new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                activatespinner(adapter);
                // Tapping a panel opens its dropdown and sets that dropdown's userSelect flag, so
                // a choice made from the opened list gets judged.
                relwhite4T3_05.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fourthDrpDwn.performClick();
                        userSelect[3] = true;

                    }
                });
                relwhite1T3_05.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        firstDrpDwn.performClick();
                        userSelect[0] = true;
                    }
                });

                relwhite2T3_05.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        secondDrpDwn.performClick();
                        userSelect[1] = true;
                    }
                });
                relwhite3T3_05.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        thirdDrpDwn.performClick();
                        userSelect[2] = true;
                    }
                });
                relwhite5T3_05.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fifthDrpDwn.performClick();
                        userSelect[4] = true;
                    }
                });
                // Tapping the overlay fades it from opaque to clear over 200 ms after a 200 ms
                // delay; visVal 2 sets it GONE when the fade ends.
                relgreyT3_3a.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        runAnimationFade(relgreyT3_3a,1.0f,0.0f,200,200,2);
                    }
                });
            }
        });

        // Second teardown hook: disposes the views and also releases the media player used for the
        // audio.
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
     * Gives all five dropdowns the same adapter and binds each one to its own listener for both
     * touches and selections; it is called from the completion callback of the intro audio.
     */
    public void activatespinner(ArrayAdapter<String> adapter) {
        firstDrpDwn.setAdapter(adapter);
        secondDrpDwn.setAdapter(adapter);
        thirdDrpDwn.setAdapter(adapter);
        fourthDrpDwn.setAdapter(adapter);
        fifthDrpDwn.setAdapter(adapter);

        firstDrpDwn.setOnTouchListener(firstListener);
        firstDrpDwn.setOnItemSelectedListener(firstListener);

        secondDrpDwn.setOnTouchListener(secondListener);
        secondDrpDwn.setOnItemSelectedListener(secondListener);

        thirdDrpDwn.setOnTouchListener(thirdListener);
        thirdDrpDwn.setOnItemSelectedListener(thirdListener);

        fourthDrpDwn.setOnTouchListener(fourthListener);
        fourthDrpDwn.setOnItemSelectedListener(fourthListener);

        fifthDrpDwn.setOnTouchListener(fifthListener);
        fifthDrpDwn.setOnItemSelectedListener(fifthListener);

    }


    /**
     * Judges the first dropdown against "50000"; the other four listeners follow the same pattern
     * with their own index, arrow slot and answer.
     */
    public class SpinnerFirstListener implements AdapterView.OnItemSelectedListener, View.OnTouchListener {


        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {
            // Selections that come before any touch or panel tap are skipped, including the one
            // the Spinner reports after setAdapter.
            if (userSelect[0]) {
                // Correct answer: lock the dropdown and its panel, count it, show the tick and
                // hide the arrow at arrImgs[1].
                if (firstDrpDwn.getSelectedItem().equals("50000")) {
                    firstDrpDwn.setEnabled(false);
                    relwhite1T3_05.setOnClickListener(null);
                    relwhite1T3_05.setEnabled(false);
                    counter++;
                    rightImgs[0].setVisibility(View.VISIBLE);
                    wrongImgs[0].setVisibility(View.INVISIBLE);
                    arrImgs[1].setVisibility(View.INVISIBLE);

                    // Each dropdown is locked after its correct answer, so the count reaches 5
                    // when the last of the five is answered.
                    if (counter == 5) {
                        displayText();
                    }
                } else {

                    // Any other value, including the placeholder, first shows the cross; the check
                    // below then undoes this for the placeholder.
                    wrongImgs[0].setVisibility(View.VISIBLE);
                    arrImgs[1].setVisibility(View.INVISIBLE);
                    rightImgs[0].setVisibility(View.INVISIBLE);
                }
                // Example: picking "1000" here shows the cross, and going back to " " hides both
                // marks and shows the arrow again.
                if (firstDrpDwn.getSelectedItem().equals(" ")) {
                    arrImgs[1].setVisibility(View.VISIBLE);
                    rightImgs[0].setVisibility(View.INVISIBLE);
                    wrongImgs[0].setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Do nothing.

        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Marks the dropdown as chosen by the user on any touch; returning false lets the
            // Spinner still handle the touch and open its list.
            userSelect[0] = true;

            return false;
        }

    }

    /**
     * Second dropdown: answer "1000", arrow slot 3, marks at index 1.
     */
    public class SpinnerSecondListener implements AdapterView.OnItemSelectedListener, View.OnTouchListener {


        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {

            if (userSelect[1]) {
                if (secondDrpDwn.getSelectedItem().equals("1000")) {
                    secondDrpDwn.setEnabled(false);
                    relwhite2T3_05.setOnClickListener(null);
                    relwhite2T3_05.setEnabled(false);
                    counter++;
                    rightImgs[1].setVisibility(View.VISIBLE);
                    wrongImgs[1].setVisibility(View.INVISIBLE);
                    arrImgs[3].setVisibility(View.INVISIBLE);

                    if (counter == 5) {
                        displayText();
                    }
                } else {
                    arrImgs[3].setVisibility(View.INVISIBLE);
                    wrongImgs[1].setVisibility(View.VISIBLE);
                    rightImgs[1].setVisibility(View.INVISIBLE);
                }
                if (secondDrpDwn.getSelectedItem().equals(" ")) {
                    arrImgs[3].setVisibility(View.VISIBLE);
                    wrongImgs[1].setVisibility(View.INVISIBLE);
                    rightImgs[1].setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Do nothing.

        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            userSelect[1] = true;

            return false;
        }

    }

    /**
     * Third dropdown: answer "140", arrow slot 5, marks at index 2.
     */
    public class SpinnerThirdListener implements AdapterView.OnItemSelectedListener, View.OnTouchListener {


        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {

            if (userSelect[2]) {
                if (thirdDrpDwn.getSelectedItem().equals("140")) {
                    thirdDrpDwn.setEnabled(false);
                    relwhite3T3_05.setOnClickListener(null);
                    relwhite3T3_05.setEnabled(false);
                    counter++;
                    rightImgs[2].setVisibility(View.VISIBLE);
                    wrongImgs[2].setVisibility(View.INVISIBLE);
                    arrImgs[5].setVisibility(View.INVISIBLE);

                    if (counter == 5) {
                        displayText();
                    }
                } else {
                    wrongImgs[2].setVisibility(View.VISIBLE);
                    arrImgs[5].setVisibility(View.INVISIBLE);
                    rightImgs[2].setVisibility(View.INVISIBLE);
                }
                if (thirdDrpDwn.getSelectedItem().equals(" ")) {
                    rightImgs[2].setVisibility(View.INVISIBLE);
                    arrImgs[5].setVisibility(View.VISIBLE);
                    wrongImgs[2].setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Do nothing.

        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            userSelect[2] = true;

            return false;
        }

    }

    /**
     * Fourth dropdown: answer "100", arrow slot 7, marks at index 3.
     */
    public class SpinnerFourthListener implements AdapterView.OnItemSelectedListener, View.OnTouchListener {


        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {

            if (userSelect[3]) {
                if (fourthDrpDwn.getSelectedItem().equals("100")) {
                    fourthDrpDwn.setEnabled(false);
                    relwhite4T3_05.setOnClickListener(null);
                    relwhite4T3_05.setEnabled(false);
                    counter++;
                    rightImgs[3].setVisibility(View.VISIBLE);
                    wrongImgs[3].setVisibility(View.INVISIBLE);
                    arrImgs[7].setVisibility(View.INVISIBLE);

                    if (counter == 5) {
                        displayText();
                    }
                } else {

                    wrongImgs[3].setVisibility(View.VISIBLE);
                    arrImgs[7].setVisibility(View.INVISIBLE);
                    rightImgs[3].setVisibility(View.INVISIBLE);
                }
                if (fourthDrpDwn.getSelectedItem().equals(" ")) {
                    arrImgs[7].setVisibility(View.VISIBLE);
                    rightImgs[3].setVisibility(View.INVISIBLE);
                    wrongImgs[3].setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Do nothing.

        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            userSelect[3] = true;

            return false;
        }

    }

    /**
     * Fifth dropdown: answer "3000", arrow slot 9, marks at index 4.
     */
    public class SpinnerFifthListener implements AdapterView.OnItemSelectedListener, View.OnTouchListener {


        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {
            if (userSelect[4]) {
                if (fifthDrpDwn.getSelectedItem().equals("3000")) {
                    fifthDrpDwn.setEnabled(false);
                    relwhite5T3_05.setOnClickListener(null);
                    relwhite5T3_05.setEnabled(false);
                    counter++;
                    rightImgs[4].setVisibility(View.VISIBLE);
                    wrongImgs[4].setVisibility(View.INVISIBLE);
                    arrImgs[9].setVisibility(View.INVISIBLE);

                    if (counter == 5) {
                        displayText();
                    }
                } else {

                    wrongImgs[4].setVisibility(View.VISIBLE);
                    arrImgs[9].setVisibility(View.INVISIBLE);
                    rightImgs[4].setVisibility(View.INVISIBLE);
                }
                if (fifthDrpDwn.getSelectedItem().equals(" ")) {
                    arrImgs[9].setVisibility(View.VISIBLE);
                    rightImgs[4].setVisibility(View.INVISIBLE);
                    wrongImgs[4].setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Do nothing.

        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            userSelect[4] = true;

            return false;
        }

    }

    /**
     * Fades the first message in over 200 ms after a 200 ms delay, fades it out over 400 ms
     * starting at 1500 ms and then hides it, and fades the second message in over 400 ms starting
     * at 1800 ms, while the well-done audio plays.
     */
    public void displayText() {
        runAnimationFade(this.findViewById(R.id.tvthatsT3_05), 0.0f, 1.0f, 200, 200, 1);
        runAnimationFade(this.findViewById(R.id.tvthatsT3_05), 1.0f, 0.0f, 400, 1500, 2);
        runAnimationFade(this.findViewById(R.id.tvwellT3_05), 0.0f, 1.0f, 400, 1800, 1);
        ResourceUtil.playAudio("cbse_g07_s02_l03_welldone");
    }

    /**
     * Animates alpha from start_alpha to end_alpha over duration ms after start_delay ms; visVal 1
     * first makes the view visible at alpha 0 so a fade-in starts from clear, visVal 2 sets it
     * GONE when the fade ends, and any other value changes only the alpha.
     */
    public void runAnimationFade(View element, float start_alpha, float end_alpha, int duration, int start_delay, int visVal) {

        if (visVal == 1) {
            element.setVisibility(View.VISIBLE);
            element.setAlpha(0.0f);
        }

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animator = ObjectAnimator.ofFloat(element, "alpha", start_alpha, end_alpha);
        animatorSet.play(animator);
        animatorSet.setDuration(duration);
        animatorSet.setStartDelay(start_delay);
        animatorSet.start();

        // Of the four callbacks, only onAnimationEnd acts, and only when visVal is 2.
        animatorSet.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (visVal == 2)
                    element.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
    }


}
