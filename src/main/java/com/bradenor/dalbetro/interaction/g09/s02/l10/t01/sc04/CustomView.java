/*
 * Builds the gravitation screen. It inflates the layout, collects 21 text views into the text
 * array in textid order, writes the formula and its legend with HTML subscripts and superscripts,
 * and styles the mass and distance buttons with R preselected. It then plays two narration clips
 * in sequence, and only after the second finishes does callClick attach the shared ClickListener,
 * so the buttons have no listener until then. The text and firstClick arrays go to ClickListener
 * by reference, so both classes share one state. On screen destroy it disposes its content and
 * releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l10.t01.sc04;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
    public RelativeLayout rootContainer;
    public ImageView arrowLeft, arrowRight;
    public RelativeLayout massLayLeft, massLayRight;
    public ClickListener click;
    /**
     * Must stay the same length as textid, because the constructor loop runs over text.length and
     * indexes textid with the same i.
     */
    public TextView[] text = new TextView[21];
    public int textid[] = {R.id.formulaText1, R.id.formulaMid, R.id.formulaText2,
            R.id.formulaDescription1, R.id.formulaDescription2, R.id.mass11,
            R.id.mass12, R.id.mass13, R.id.mass21, R.id.mass22, R.id.mass23,
            R.id.distR, R.id.distR2, R.id.distR4, R.id.gravitation,
            R.id.distance, R.id.mass1, R.id.mass2, R.id.massClickLeft,
            R.id.massClickRight, R.id.distanceLine};
    /**
     * Index 3 starts true so that the first distance click animates from the line's initial scale
     * of 1.
     */
    public boolean[] firstClick = {false, false, false, true}; //selected distance: R, R/2, 2R, initial state
    /**
     * Counts finished narration clips for playAudio.
     */
    public int k = 0;

    public CustomView(final Context context) {
        super(context);
        rootContainer = (RelativeLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cbse_g09_s02_l10_t01_sc04, null);
        // Must come before the findViewById calls, which search this view's children.
        addView(rootContainer);
        for (int i = 0; i < text.length; i++) {
            text[i] = (TextView) findViewById(textid[i]);
        }

        arrowLeft = (ImageView) findViewById(R.id.distanceArrowLeft);
        arrowRight = (ImageView) findViewById(R.id.distanceArrowRight);
        massLayLeft = (RelativeLayout) findViewById(R.id.massLayLeft);
        massLayRight = (RelativeLayout) findViewById(R.id.massLayRight);
        text[0].setText(Html
                .fromHtml("Gm"
                        + "<sub><small><small><small>" + "1"
                        + "</small></small></small></sub>" + "m"
                        + "<sub><small><small><small>" + "2"
                        + "</small></small></small></sub>"));
        // Keeps the layout's existing text of text[1] and appends F with a subscript g and "= ".
        text[1].setText(Html.fromHtml(text[1]
                .getText().toString()
                + "F"
                + "<sub><small><small><small><small>"
                + "g"
                + "</small></small></small></small></sub>" + "= "));
        text[2].setText(Html.fromHtml("R"
                + "<sup><small><small>" + "2"
                + "</small></small></sup>"));
        text[3].setText(Html
                .fromHtml("G = Gravitational constant = 6.67 X 10" + "<sup><small>-11</small>"
                        + "</sup>" + " Nm" + "<sup><small>2</small></sup>" + "/kg" + "<sup><small>2</small></sup>" + ""));
        text[4].setText(Html.fromHtml("\n"
                + "m" + "<sub><small>" + "1" + "</small></sub>" + " = mass"
                + " of object #1" + "<br />" + "m" + "<sub><small>" + "2"
                + "</small></sub>" + " = mass of object #2" + "<br />" + "R" + " = distance between the objects"));

        ResourceUtil.setBackgroundCompat(text[18], ResourceUtil.createColorStateDrawable("#1a7ca9", "#263238", 180));
        ResourceUtil.setBackgroundCompat(text[19], ResourceUtil.createColorStateDrawable("#4f601c", "#263238", 180));
        // Created here but registered on the views only in callClick.
        click = new ClickListener(this, text, firstClick, massLayLeft,
                massLayRight, arrowLeft, arrowRight);
        for (int i = 11; i < 14; i++) {
            ResourceUtil.setBackgroundCompat(text[i], ResourceUtil.createColorStateDrawable("#7be9ff", "#273238", 0));
            text[i].setEnabled(true);
        }
        for (int i = 5; i < 11; i++) {
            ResourceUtil.setBackgroundCompat(text[i], ResourceUtil.createColorStateDrawable("#7be9ff", "#ffffff", 0));
            text[i].setEnabled(true);
        }


        // R starts selected, matching the initial line state that firstClick[3] records.
        ResourceUtil.setBackgroundCompat(text[11], ResourceUtil.createColorStateDrawable("#2f7d31", "#2f7d31", 0));
        text[11].setTextColor(-1);

        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });

        playAudio("cbse_g09_s02_l10_sc04a");
        ResourceUtil.forceGcAndNotify();
    }

    /**
     * Registers the listener on the mass options and distance buttons (5-13) and on the two mass
     * buttons (18, 19); labels 14-17 and the line stay unclickable. Both mass buttons get the
     * shared style that ClickListener restores after each choice.
     */
    public void callClick() {
        text[18].setOnClickListener(click);
        text[19].setOnClickListener(click);
        for (int i = 5; i < 14; i++) {
            text[i].setOnClickListener(click);
        }
        ResourceUtil.setBackgroundCompat(text[18], ResourceUtil.createColorStateDrawable("#1f637e", "#1f637e", 180));
        ResourceUtil.setBackgroundCompat(text[19], ResourceUtil.createColorStateDrawable("#1f637e", "#1f637e", 180));
        text[18].setTextColor(-1);
        text[19].setTextColor(-1);
    }

    /**
     * Plays a clip and counts each completion in k. The first completion starts the second clip,
     * the second completion calls callClick, and any later one does nothing.
     */
    public void playAudio(String audioString) {
        ResourceUtil.playAudio(audioString, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                k++;
                if (k == 1)
                    playAudio("cbse_g09_s02_l10_sc04b");
                else if (k == 2)
                    callClick();
            }
        });
    }
}
