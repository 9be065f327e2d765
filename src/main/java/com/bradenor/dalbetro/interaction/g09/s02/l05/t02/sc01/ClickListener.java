/*
 * Handles taps on the four nucleus-part labels and the close control of this package's CustomView.
 * It holds that view's own arrays, so its indices follow CustomView's id tables. text[0..3] are
 * the labels and relative[4] the close control. relative[5] and relative[6] are the description
 * header and panel, relative[7..10] the per-part markers, and text[8..10] the description lines
 * and title. Opening a part moves the listener from the labels to close, and closing moves it
 * back, so at most one panel is open at a time.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l05.t02.sc01;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnClickListener {
    public int first;
    public DisposableRelativeLayout msView;
    /**
     * These are the same array objects CustomView uses, not copies, so every visibility and text
     * change here acts on the live views.
     */
    public RelativeLayout[] relative;
    public TextView[] text;
    public ImageView[] image;
    public ImageView[] arrow;
    public ViewAnimation viewAnimation = new ViewAnimation();
    public Context mContext;

    public ClickListener(DisposableRelativeLayout msView, RelativeLayout[] relative, TextView[] text, ImageView[] image, Context context) {
        this.mContext = context;
        this.msView = msView;
        this.relative = relative;
        this.image = image;
        this.text = text;
    }

    /**
     * Opens the nuclear membrane panel: it pops in from its center, shows the header, shadow and
     * the relative[7] marker, and fills both description lines and the title.
     */
    private void membrane() {
        text[9].setVisibility(View.VISIBLE);
        // Stops any animation still running on the panel, such as a close shrink, so the pop
        // always starts from scale 0.
        relative[6].clearAnimation();
        // Alpha 0 to 1 and scale 0 to 1 on both axes around the center (0.5, 0.5), 500 ms with no
        // offset.
        viewAnimation.scaleObject(relative[6], 0, 1, 0, 1, 0, 1, .5f, .5f, 500, 0);
        relative[6].setVisibility(View.VISIBLE);
        relative[7].setVisibility(View.VISIBLE);
        relative[5].setVisibility(View.VISIBLE);
        image[5].setVisibility(View.VISIBLE);
        text[9].setText("Separates the nucleus from the cytoplasm");
        text[8].setText("Consists of nuclear pores for exchanging materials between cytoplasm and nucleus");
        text[10].setText("Nuclear Membrane");
    }

    private void chromosom() {
        relative[6].clearAnimation();
        viewAnimation.scaleObject(relative[6], 0, 1, 0, 1, 0, 1, .5f, .5f, 500, 0);
        relative[6].setVisibility(View.VISIBLE);
        relative[8].setVisibility(View.VISIBLE);
        relative[5].setVisibility(View.VISIBLE);
        image[5].setVisibility(View.VISIBLE);
        // This part uses a single description line, so text[9] is hidden; the other openers make
        // it visible again.
        text[9].setVisibility(View.INVISIBLE);
        text[8].setText("Thick thread-like structures which carry genes and transmit characteristics from parents to their \noffspring in the form of DNA");
        text[10].setText("Chromosomes");
    }

    /**
     * Closes the panel: shrinks and fades relative[6] from 1 to 0 around its center over 500 ms,
     * then hides relative[5] through relative[10] and the description shadow; the label layouts
     * relative[0..3] are untouched.
     */
    private void cross() {

        relative[6].clearAnimation();
        viewAnimation.scaleObject(relative[6], 1, 0, 1, 0, 1, 0, .5f, .5f, 500, 0);
        for (int i = 5; i < 11; i++)
            relative[i].setVisibility(View.INVISIBLE);
        image[5].setVisibility(View.INVISIBLE);
    }

    private void nucleolus() {
        text[9].setVisibility(View.VISIBLE);
        relative[6].clearAnimation();
        viewAnimation.scaleObject(relative[6], 0, 1, 0, 1, 0, 1, .5f, .5f, 500, 0);
        relative[6].setVisibility(View.VISIBLE);
        relative[10].setVisibility(View.VISIBLE);
        relative[5].setVisibility(View.VISIBLE);
        image[5].setVisibility(View.VISIBLE);
        text[8].setText("Assembles ribosomes");
        text[9].setText("Small spherical body that contains proteins and nucleic acids");
        text[10].setText("Nucleolus");
    }

    private void chromatin() {
        text[9].setVisibility(View.VISIBLE);
        relative[6].clearAnimation();
        viewAnimation.scaleObject(relative[6], 0, 1, 0, 1, 0, 1, .5f, .5f, 500, 0);
        relative[6].setVisibility(View.VISIBLE);
        relative[9].setVisibility(View.VISIBLE);
        relative[5].setVisibility(View.VISIBLE);
        image[5].setVisibility(View.VISIBLE);
        text[8].setText("Complex of DNA and proteins that forms chromosomes");
        text[9].setText("Contains DNA in a non-dividing cell");
        text[10].setText("Chromatin");
    }

    /**
     * Mode 1 (a part is open) removes the listener from the four labels and gives it to the close
     * control; mode 2 (closed) does the reverse; any other value changes nothing.
     */
    public void disableTap(int first) {
        if (first == 1) {
            text[0].setOnClickListener(null);
            text[1].setOnClickListener(null);
            text[2].setOnClickListener(null);
            relative[4].setOnClickListener(this);
            text[3].setOnClickListener(null);
        } else if (first == 2) {
            text[0].setOnClickListener(this);
            text[1].setOnClickListener(this);
            text[2].setOnClickListener(this);
            text[3].setOnClickListener(this);
            relative[4].setOnClickListener(null);
        }
    }

    @Override
    public void onClick(View v) {
        // Every branch calls disposeAll on the owning view and plays ResourceUtil's sound effect,
        // then switches listeners before updating the panel; ids not listed here fall through with
        // no effect.
        switch (v.getId()) {
            case R.id.membrane:
                msView.disposeAll();
                ResourceUtil.playSfxSound();
                disableTap(1);
                membrane();
                break;

            case R.id.nucleolus:
                msView.disposeAll();
                ResourceUtil.playSfxSound();
                disableTap(1);
                nucleolus();
                break;
            case R.id.chromosomes:
                msView.disposeAll();
                ResourceUtil.playSfxSound();
                disableTap(1);
                chromosom();
                break;
            case R.id.chromatin:
                msView.disposeAll();
                ResourceUtil.playSfxSound();
                disableTap(1);
                chromatin();
                break;
            case R.id.cross:
                msView.disposeAll();
                ResourceUtil.playSfxSound();
                disableTap(2);
                cross();
                break;
        }
    }

}
