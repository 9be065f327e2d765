/*
 * Runs a step-by-step multiple-choice quiz screen. The constructor inflates a layout, styles four
 * option views and a submit button, and starts narration audio whose completion turns the options
 * on. One click handler serves both the options and the submit button. Tapping an option
 * highlights it and records it in tappedOption. Pressing submit increments counter, and the switch
 * on counter alternates between revealing the answer (odd values return early and keep the
 * selection) and loading the next question image and option texts (even values break and clear the
 * selection). At counter 17 the submit button is disabled, which ends the sequence.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l05.t02.sc01;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Serves as its own click listener, so onClick must tell an option tap from a submit press by
 * comparing the clicked view against optionTxts and sbmtTxt.
 */
public class CustomViewT2_01 extends DisposableRelativeLayout implements View.OnClickListener {

    /**
     * tappedOption stays null until an option is tapped, and onClick ignores submit presses while
     * it is null; sbmtTxt is the submit/next button whose label and style flip on every press.
     */
    public TextView  sbmtTxt, tappedOption, text;
    public LayoutInflater inflator;
    public RelativeLayout rootcontainer;
    public ImageView questionImg,arrowside,arrowup;
    /**
     * Ids of the four option views in display order; index i here is the same index i used in
     * optionTxts and in each optionStings array.
     */
    public int[] optionsId = {R.id.optionTxt1, R.id.optionTxt2, R.id.optionTxt3, R.id.optionTxt4};
    /**
     * Counts submit presses and selects the quiz step; it only grows, and values above 17 do
     * nothing.
     */
    public int counter = 0;
    /**
     * Two-entry option set, used when options 3 and 4 are hidden; the other sets have four
     * entries, one per option view.
     */
    public String optionStings_1[] = {"groups, periods", "periods, groups"};

    public String optionStings_2[] = {"7, 16", "5, 18", "7, 18", "5, 14"};

    public String optionStings_3[] = {"decreases", "increases"};

    public String optionStings_4[] = {"increases,\nincreases", "increases,\ndecreases", "decreases,\nincreases", "decreases,\ndecreases"};

    public String optionStings_5[] = {"basic, basic", "acidic, basic", "basic, acidic", "acidic, acidic"};

    public String optionStings_6[] = {"increases, increases", "increases, decreases", "decreases, increases", "decreases, decreases"};
    /**
     * Filled in the constructor from optionsId, so it has exactly as many entries as optionsId.
     */
    public TextView optionTxts[];
    public CustomViewT2_01(Context context) {
        super(context);
        inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent and then added to this layout, so the findViewById calls
        // below search the inflated tree through this view.
        rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g10_s02_l05_t2_01, null);
        this.addView(rootcontainer);
        questionImg = (ImageView) findViewById(R.id.questionImg);

        // The question image gets a fixed size and a left/top margin of 622 by 119 in converted
        // units; each question step later rebuilds these params so they fit its own image.
        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(253),ResourceUtil.getPixelsForDpX(71));
        rp.setMargins(ResourceUtil.getDpAsPixelX(622),ResourceUtil.getPixelsForDpX(119),0,0);
        questionImg.setLayoutParams(rp);
        // The helper both puts the first question image into questionImg and returns the submit
        // view, which is cast to TextView here.
        sbmtTxt = ((TextView) ViewHelper.setImageAndFindView("t2_01a", questionImg, this, R.id.submitTxt));
       text = (TextView)findViewById(R.id.textt2_01);
        arrowside = (ImageView)findViewById(R.id.arrowside);
        arrowup = (ImageView)findViewById(R.id.arrowup);


        // Each option gets this class as its click listener and an idle background built from two
        // colours and a 3f value; onClick restores the same background to clear an earlier
        // highlight.
        optionTxts = new TextView[optionsId.length];
        for(int i=0; i < optionsId.length; i++){
            optionTxts[i] = (TextView)findViewById(optionsId[i]);
            optionTxts[i].setOnClickListener(this);
            optionTxts[i].setBackground(ResourceUtil.createColorStateDrawable("#a9b6ff","#536dfe",3f));
        }

        // Initial "Submit" look: light fill with a pink 3px stroke and 3px corners; the "Next"
        // state reuses the pink for both fill and stroke.
        drawRectWithStroke(sbmtTxt, Color.parseColor("#efebe9"), Color.parseColor("#ec407a"),3,3);

        // Options are enabled only in the completion callback, so tapping is tied to the narration
        // finishing.
        ResourceUtil.playAudio("cbse_g10_s02_l05_t2_01", new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer m) {
                // Releases the player handed to the callback before touching the views.
                m.release();
                for(int i=0; i < optionsId.length; i++){
                    CustomViewT2_01.this.optionTxts[i].setEnabled(true);
                }
            }
        });

        // On screen destroy, the shared media player is released and disposeAll is run on this
        // layout, so the audio stops even if the narration never finished.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                ResourceUtil.releaseMediaPlayer();
                disposeAll();
            }
        });
        ResourceUtil.forceGcAndNotify();
    }
    /**
     * Builds a new rectangle drawable on each call: fill col1, stroke col2 of strW pixels, and
     * corner radius round when it is positive. A round of 0 or less leaves square corners.
     */
    private void drawRectWithStroke(View gd2, int col1, int col2, int strW, int round) {
        GradientDrawable gd = new GradientDrawable();
        // Specify the shape of your drawable
        gd.setColor(col1);
        gd.setShape(GradientDrawable.RECTANGLE);

        // You can specify the stroke width and the color for the stroke
        // around the background of your view/drawable
        gd.setStroke(strW, col2);

        // The corner radius is set after the drawable is attached, which still applies because the
        // view holds this same drawable instance.
        ResourceUtil.setBackgroundCompat(gd2, gd);

        // Specify the bounds for the drawable as a rectangle with rounder corners
        if(round > 0) {
            gd.setCornerRadius(round);
        }
    }
    /**
     * Handles both option taps and submit presses. Every click first resets all options to the
     * idle background, and then the branch for the clicked view runs.
     */
    @Override
    public void onClick(View view) {

        for(int i=0; i<optionsId.length; i++){
            optionTxts[i].setBackground(ResourceUtil.createColorStateDrawable("#a9b6ff","#536dfe",3f));
            // Only an option click matches here, so a submit press leaves tappedOption as it was
            // and goes on to the counter logic.
            if(view == optionTxts[i]){
                optionTxts[i].setBackground(ResourceUtil.createColorStateDrawable("#5e35b1","#5e35b1",3f));
                // The submit listener is attached only once some option has been tapped, so submit
                // is inert before the first choice.
                sbmtTxt.setOnClickListener(this);
                tappedOption = (TextView) view;
                new StringBuilder("tapped option==").append(tappedOption.getText()).toString();
            }
        }
        // A non-null tappedOption is required both for submit to advance and for the answer checks
        // below to read its text.
        if(tappedOption == null)
            return;
        if (view == sbmtTxt) {
            // Example: after the first question is answered, submit makes counter 1 (reveal). The
            // next press makes it 2 and loads the second question.
            counter++;
            sbmtTxt.setTextColor(Color.parseColor("#efebe9"));
            drawRectWithStroke(sbmtTxt, Color.parseColor("#ec407a"), Color.parseColor("#ec407a"),3,3);
            int i;
            // Options are locked during a reveal; each even step unlocks exactly the options it
            // fills with text.
            for(i=0; i<optionsId.length; i++){
                optionTxts[i].setClickable(false);
            }
            // Odd steps reveal the answer, even steps load the next question.
            switch (counter) {
                case 1:
                    sbmtTxt.setText("Next");
                    // The correct option gets the green background before the check, so a wrong
                    // tap shows the right answer in green next to the tapped one in red.
                    optionTxts[0].setBackgroundColor(Color.parseColor("#43a047"));
                    if (tappedOption.getText().equals("atomic number")) {
                       return;
                    }
                    tappedOption.setBackgroundColor(Color.parseColor("#ef5350"));
                    return;
                case 2:
                    // The second question has only two choices, so options 3 and 4 are hidden and
                    // the loop fills just indices 0 and 1 from the two-entry array.
                    ViewHelper.setChildVisibility(this, R.id.optionTxt3, View.GONE, R.id.optionTxt4, View.GONE);
                    drawRectWithStroke(sbmtTxt, Color.parseColor("#efebe9"), Color.parseColor("#ec407a"),3,3);
                    sbmtTxt.setText("Submit");
                    sbmtTxt.setTextColor(Color.parseColor("#37474f"));
                    // Each question step builds new layout params sized for its own image before
                    // swapping the bitmap.
                    RelativeLayout.LayoutParams rp1 = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(253),ResourceUtil.getPixelsForDpX(71));
                    rp1.setMargins(ResourceUtil.getDpAsPixelX(622),ResourceUtil.getPixelsForDpX(119),0,0);
                    questionImg.setLayoutParams(rp1);
                    questionImg.setImageBitmap(ResourceUtil.getPngBitmap("t2_01b"));
                    for(i=0; i<optionStings_1.length; i++){

                        optionTxts[i].setText(optionStings_1[i]);
                        optionTxts[i].setClickable(true);
                    }
                    break;
                case 3:

                    sbmtTxt.setText("Next");
                    sbmtTxt.setTextColor(Color.parseColor("#efebe9"));
                    drawRectWithStroke(sbmtTxt, Color.parseColor("#ec407a"), Color.parseColor("#ec407a"),3,3);
                    optionTxts[1].setBackgroundColor(Color.parseColor("#43a047"));
                    if (tappedOption.getText().equals("periods, groups")) {
                        return;
                    }
                    tappedOption.setBackgroundColor(Color.parseColor("#ef5350"));
                    return;
                case 4:
                    // Brings back options 3 and 4, which step 2 hid, because this question has
                    // four choices.
                    ViewHelper.setChildVisibility(this, R.id.optionTxt3, View.VISIBLE, R.id.optionTxt4, View.VISIBLE);
                    sbmtTxt.setText("Submit");
                    drawRectWithStroke(sbmtTxt, Color.parseColor("#efebe9"), Color.parseColor("#ec407a"),3,3);
                    sbmtTxt.setTextColor(Color.parseColor("#37474f"));
                    RelativeLayout.LayoutParams rp2 = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(289),ResourceUtil.getPixelsForDpX(35));
                    rp2.setMargins(ResourceUtil.getDpAsPixelX(622),ResourceUtil.getPixelsForDpX(119),0,0);
                    questionImg.setLayoutParams(rp2);
                    questionImg.setImageBitmap(ResourceUtil.getPngBitmap("t2_01c"));
                    for(i=0; i<optionsId.length; i++){

                        optionTxts[i].setText(optionStings_2[i]);
                        optionTxts[i].setClickable(true);
                    }
                    break;
                case 5:
                    sbmtTxt.setText("Next");
                    sbmtTxt.setTextColor(Color.parseColor("#efebe9"));
                    drawRectWithStroke(sbmtTxt, Color.parseColor("#ec407a"), Color.parseColor("#ec407a"),3,3);
                    optionTxts[2].setBackgroundColor(Color.parseColor("#43a047"));
                    if (tappedOption.getText().equals("7, 18")) {
                        return;
                    }
                    tappedOption.setBackgroundColor(Color.parseColor("#ef5350"));
                    return;
                case 6:

                    ViewHelper.setChildVisibility(this, R.id.optionTxt3, View.VISIBLE, R.id.optionTxt4, View.VISIBLE);
                    // Shows the arrows and the label view for the property questions that follow.
                    ViewHelper.setChildVisibility(this, R.id.arrowup, View.VISIBLE, R.id.arrowside, View.VISIBLE);
                   // setScaleY and setScaleX set absolute values, so calling them with -1 in later
                   // steps does not undo a flip. The arrowside scale stays as the last step left
                   // it.
                   arrowside.setScaleY(-1);
                    text.setVisibility(View.VISIBLE);
                    text.setText("Atomic radius");
                    drawRectWithStroke(sbmtTxt, Color.parseColor("#efebe9"), Color.parseColor("#ec407a"),3,3);
                    sbmtTxt.setText("Submit");
                    sbmtTxt.setTextColor(Color.parseColor("#37474f"));
                    RelativeLayout.LayoutParams rp5 = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(293),ResourceUtil.getPixelsForDpX(129));
                    rp5.setMargins(ResourceUtil.getDpAsPixelX(622),ResourceUtil.getPixelsForDpX(90),0,0);
                    questionImg.setLayoutParams(rp5);
                    questionImg.setImageBitmap(ResourceUtil.getPngBitmap("t2_01i"));
                    // These option texts pass through Html.fromHtml, so the views hold styled text
                    // rather than the plain String.
                    for(i=0; i<optionStings_6.length; i++){

                        optionTxts[i].setText(Html.fromHtml(optionStings_6[i]));
                        optionTxts[i].setClickable(true);
                    }
                    break;
                case 7:

                    sbmtTxt.setText("Next");
                    sbmtTxt.setTextColor(Color.parseColor("#efebe9"));
                    drawRectWithStroke(sbmtTxt, Color.parseColor("#ec407a"), Color.parseColor("#ec407a"),3,3);
                    // Here the wrong-answer red is applied before the green, so if the tapped
                    // option is the correct one it ends up green.
                    if (!tappedOption.getText().equals("decreases, increases")) {
                        tappedOption.setBackgroundColor(Color.parseColor("#ef5350"));
                    }
                    optionTxts[2].setBackgroundColor(Color.parseColor("#43a047"));
                    return;
                case 8:

                    ViewHelper.setChildVisibility(this, R.id.optionTxt3, View.VISIBLE, R.id.optionTxt4, View.VISIBLE);
                    ViewHelper.setChildVisibility(this, R.id.arrowup, View.VISIBLE, R.id.arrowside, View.VISIBLE);
                    // Flips arrowside on both axes. Steps 10 and 12 keep it mirrored the same way
                    // because no step sets the scale back to 1.
                    arrowside.setScaleX(-1);
                    arrowside.setScaleY(-1);
                    text.setVisibility(View.VISIBLE);
                    text.setText("Electronegativity");
                    drawRectWithStroke(sbmtTxt, Color.parseColor("#efebe9"), Color.parseColor("#ec407a"),3,3);
                    sbmtTxt.setText("Submit");
                    sbmtTxt.setTextColor(Color.parseColor("#37474f"));
                    RelativeLayout.LayoutParams rp6 = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(297),ResourceUtil.getPixelsForDpX(129));
                    rp6.setMargins(ResourceUtil.getDpAsPixelX(622),ResourceUtil.getPixelsForDpX(90),0,0);
                    questionImg.setLayoutParams(rp6);
                    questionImg.setImageBitmap(ResourceUtil.getPngBitmap("t2_01j"));
                    for(i=0; i<optionStings_4.length; i++){

                        optionTxts[i].setText(Html.fromHtml(optionStings_4[i]));
                        optionTxts[i].setClickable(true);
                    }
                    break;
                case 9:

                    sbmtTxt.setText("Next");
                    sbmtTxt.setTextColor(Color.parseColor("#efebe9"));
                    drawRectWithStroke(sbmtTxt, Color.parseColor("#ec407a"), Color.parseColor("#ec407a"),3,3);
                    if (!tappedOption.getText().equals("increases, decreases")) {
                        tappedOption.setBackgroundColor(Color.parseColor("#ef5350"));
                    }
                    optionTxts[1].setBackgroundColor(Color.parseColor("#43a047"));
                    return;
                case 10:

                    ViewHelper.setChildVisibility(this, R.id.arrowup, View.VISIBLE, R.id.arrowside, View.VISIBLE);
                    text.setVisibility(View.VISIBLE);
                    text.setText("Electron affinity");
                    drawRectWithStroke(sbmtTxt, Color.parseColor("#efebe9"), Color.parseColor("#ec407a"),3,3);
                    sbmtTxt.setText("Submit");
                    sbmtTxt.setTextColor(Color.parseColor("#37474f"));
                    RelativeLayout.LayoutParams rp8 = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(292),ResourceUtil.getPixelsForDpX(75));
                    rp8.setMargins(ResourceUtil.getDpAsPixelX(622),ResourceUtil.getPixelsForDpX(119),0,0);
                    questionImg.setLayoutParams(rp8);
                    questionImg.setImageBitmap(ResourceUtil.getPngBitmap("t2_01k"));
                    // Arrows and label stay visible from the previous step; only the label text,
                    // the image and the option texts change.
                    for(i=0; i<optionStings_6.length; i++){

                        optionTxts[i].setText(optionStings_6[i]);
                        optionTxts[i].setClickable(true);
                    }
                    break;
                case 11:

                    sbmtTxt.setText("Next");
                    sbmtTxt.setTextColor(Color.parseColor("#efebe9"));
                    drawRectWithStroke(sbmtTxt, Color.parseColor("#ec407a"), Color.parseColor("#ec407a"),3,3);
                    optionTxts[1].setBackgroundColor(Color.parseColor("#43a047"));
                    if (tappedOption.getText().equals("increases, decreases")) {
                        return;
                    }
                    tappedOption.setBackgroundColor(Color.parseColor("#ef5350"));
                    return;
                case 12:

                    ViewHelper.setChildVisibility(this, R.id.arrowup, View.VISIBLE, R.id.arrowside, View.VISIBLE);
                    arrowside.setScaleX(-1);
                    arrowside.setScaleY(-1);
                    text.setVisibility(View.VISIBLE);
                    text.setText("Metallic characteristic");
                    drawRectWithStroke(sbmtTxt, Color.parseColor("#efebe9"), Color.parseColor("#ec407a"),3,3);
                    sbmtTxt.setText("Submit");
                    sbmtTxt.setTextColor(Color.parseColor("#37474f"));
                    RelativeLayout.LayoutParams rp9 = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(292),ResourceUtil.getPixelsForDpX(110));
                    rp9.setMargins(ResourceUtil.getDpAsPixelX(622),ResourceUtil.getPixelsForDpX(100),0,0);
                    questionImg.setLayoutParams(rp9);
                    questionImg.setImageBitmap(ResourceUtil.getPngBitmap("t2_01l"));
                    for(i=0; i<optionStings_4.length; i++){

                        optionTxts[i].setText(optionStings_4[i]);
                        optionTxts[i].setClickable(true);
                    }
                    break;
                case 13:

                    sbmtTxt.setText("Next");
                    optionTxts[2].setBackgroundColor(Color.parseColor("#43a047"));
                    // optionStings_4 entries contain a newline, and step 12 sets them without Html
                    // conversion, so the compared text includes the "\n".
                    if (tappedOption.getText().equals("decreases,\nincreases")) {
                        return;
                    }
                    tappedOption.setBackgroundColor(Color.parseColor("#ef5350"));
                    return;
                case 14:

                    // The arrows and label are still visible from step 12, so only the label text
                    // changes and arrowside's vertical flip is set again.
                    text.setText("Ionization energy");
                    drawRectWithStroke(sbmtTxt, Color.parseColor("#efebe9"), Color.parseColor("#ec407a"),3,3);
                    sbmtTxt.setText("Submit");
                    arrowside.setScaleY(-1);
                    sbmtTxt.setTextColor(Color.parseColor("#37474f"));
                    RelativeLayout.LayoutParams rp10 = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(297),ResourceUtil.getPixelsForDpX(93));
                    rp10.setMargins(ResourceUtil.getDpAsPixelX(622),ResourceUtil.getPixelsForDpX(119),0,0);
                    questionImg.setLayoutParams(rp10);
                    questionImg.setImageBitmap(ResourceUtil.getPngBitmap("t2_01m"));
                    for(i=0; i<optionStings_4.length; i++){

                        optionTxts[i].setText(optionStings_4[i]);
                        optionTxts[i].setClickable(true);
                    }
                    break;
                case 15:

                    // Hides the arrows and the label before the last question, which has no
                    // direction diagram.
                    ViewHelper.setChildVisibility(this, R.id.arrowup, View.GONE, R.id.arrowside, View.GONE);
                    text.setVisibility(View.GONE);
                    sbmtTxt.setText("Next");
                    optionTxts[1].setBackgroundColor(Color.parseColor("#43a047"));
                    if (tappedOption.getText().equals("increases,\ndecreases")) {
                        return;
                    }
                    tappedOption.setBackgroundColor(Color.parseColor("#ef5350"));
                    return;
                case 16:

                    drawRectWithStroke(sbmtTxt, Color.parseColor("#efebe9"), Color.parseColor("#ec407a"),3,3);
                    sbmtTxt.setText("Submit");
                    sbmtTxt.setTextColor(Color.parseColor("#37474f"));
                    RelativeLayout.LayoutParams rp12 = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(296),ResourceUtil.getPixelsForDpX(34));
                    rp12.setMargins(ResourceUtil.getDpAsPixelX(622),ResourceUtil.getPixelsForDpX(119),0,0);
                    questionImg.setLayoutParams(rp12);
                    questionImg.setImageBitmap(ResourceUtil.getPngBitmap("t2_01n"));
                    for(i=0; i<optionStings_5.length; i++){

                        optionTxts[i].setText(optionStings_5[i]);
                        optionTxts[i].setClickable(true);
                    }
                    break;
                case 17:

                    // Final reveal: the submit button is disabled and dimmed instead of relabelled
                    // "Next", so counter cannot pass 17 through a click.
                    sbmtTxt.setEnabled(false);
                    sbmtTxt.setAlpha(0.5f);
                    optionTxts[2].setBackgroundColor(Color.parseColor("#43a047"));
                    if (tappedOption.getText().equals("basic, acidic")) {
                        return;
                    }
                    tappedOption.setBackgroundColor(Color.parseColor("#ef5350"));
                    return;
                default:
                    return;
            }
            // Reached only by the even, question-loading steps. Clearing the selection forces a
            // fresh tap before the next submit counts.
            tappedOption = null;
        }

    }



}
