/*
 * Drives a tap-through menu whose top-level items text[1] to text[3] reset the screen and open a
 * panel, while nested items open submenus and detail panels. onClick dispatches on the tapped
 * view's id. Every case calls msView.disposeAll(), plays a sound and calls hideRelativeLay() so at
 * most one detail panel stays up. It then either fades a panel in with ViewAnimation.alphaTrans or
 * switches submenus through cross(), grafting() or crossHow(). Listeners for nested items are
 * attached only when their submenu first opens, so the order of taps decides which views respond
 * at all.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t01.sc05;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnClickListener {

    /**
     * Shared animation helper; alphaTrans supplies every fade-and-slide used here.
     */
    public ViewAnimation  viewAnimation=new ViewAnimation();
    public DisposableRelativeLayout msView;
    /**
     * Primitive copy of the flag passed by CustomView, so later changes here do not reach
     * CustomView. It is flipped to true only by firstClickCheck.
     */
    public boolean firstClick;
    /**
     * These are the arrays CustomView filled, so index k matches the k-th id in its id tables. For
     * example, text[12] is R.id.cross, text[13] is R.id.grafting, relative[3] is R.id.crossWhatLay
     * and linear[2] is R.id.crosshowExpand.
     */
    public RelativeLayout[] relative;
    public LinearLayout[] linear;
    public ImageView[] shadow;
    public TextView[] text;
    public RelativeLayout[] dropRelative;
    public boolean showCheck, dayTap, nightTap;
    /**
     * Start offset in milliseconds for the panel shown by a top-level tap, written by getTimeDelay
     * just before use.
     */
    public int timeDelay;

    /**
     * Instantiates a new click listener.
     *
     * @param msView     the ms view
     * @param relative   the relative
     * @param linear     the linear
     * @param shadow     the shadow
     * @param text       the text
     * @param firstClick the first click
     */
    public ClickListener(DisposableRelativeLayout msView, RelativeLayout[] relative, LinearLayout[] linear, ImageView[] shadow, TextView[] text, boolean firstClick) {


        this.msView = msView;
        this.relative = relative;
        this.text = text;
        this.linear = linear;
        this.shadow = shadow;
        this.firstClick = firstClick;
    }


    /**
     * Hide relative lay.
     */
    private void hideRelativeLay() {
        // Hides detail panels relative[2] to relative[10] but leaves relative[0] and relative[1],
        // which firstClickCheck slides. Clearing first cancels a fade-in whose start offset has
        // not yet elapsed, so it cannot start after the hide.
        for (int i = 2; i < 11; i++) {

            relative[i].clearAnimation();
            relative[i].setVisibility(View.INVISIBLE);

        }

        // Resets the backgrounds of nested items text[4] to text[11]. The loop has no body and
        // advances only through the index that ViewHelper.setBackgroundStateSum returns, so its
        // progress rests on that helper.
        for (int i = 4; i < 12; i = ViewHelper.setBackgroundStateSum("#4ec4f1", "#9ccc65", 0, text[i], i, 1)) {
            ;
        }
        // Whitens text[1] to text[13]; text[0] is untouched. Each caller then blackens the items
        // on the current path, for example text[2] and text[12].
        for (int i = 1; i < 14; i++) {

            text[i].setTextColor(Color.WHITE);

        }
    }

    /**
     * Shows the grafting panel after the current time delay.
     */
    private void wider() {
        viewAnimation.alphaTrans(linear[3], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(10), 0, 500, timeDelay, 500, timeDelay);
        viewAnimation.alphaTrans(shadow[2], 0, 1, 0, 0, 0, 0, 500, timeDelay + 300, 500, timeDelay + 300);

        text[11].setOnClickListener(this);
        text[12].setOnClickListener(this);
        text[13].setOnClickListener(this);
        text[11].setEnabled(true);
        text[12].setEnabled(true);
        text[13].setEnabled(true);
    }

    /**
     * Grafting.
     */
    public void grafting() {

        // Hides the cross-side submenus linear[1] and linear[2] and their shadows before showing
        // linear[3], so only one submenu is visible.
        linear[1].clearAnimation();
        linear[1].setVisibility(View.INVISIBLE);

        linear[2].clearAnimation();
        linear[2].setVisibility(View.INVISIBLE);


        shadow[0].clearAnimation();
        shadow[0].setVisibility(View.INVISIBLE);
        shadow[2].clearAnimation();

        shadow[2].setVisibility(View.INVISIBLE);

        // Marks the path how then grafting. text[13] gets a drawable with the same color in both
        // states to show it is selected, and text[12] gets back its two-state default.
        text[2].setTextColor(Color.BLACK);
        text[13].setTextColor(Color.BLACK);
        ResourceUtil.setBackgroundCompat(text[13], ResourceUtil.createColorStateDrawable("#b968c7", "#b968c7", 0));
        ResourceUtil.setBackgroundCompat(text[12], ResourceUtil.createColorStateDrawable("#4ec4f1", "#80c783", 0));


        // linear[3] fades from alpha 0 to 1 over 500 ms after a 100 ms offset. It also slides from
        // 10dp below its place up to it. shadow[1] starts at 400 ms, when the panel fade is 300 ms
        // in.
        viewAnimation.alphaTrans(linear[3], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(10), 0, 500, 100, 500, 100);
        viewAnimation.alphaTrans(shadow[1], 0, 1, 0, 0, 0, 0, 500, 400, 500, 400);

        // Listeners for text[9] to text[11] are attached here, on first opening; before that they
        // do not respond.
        text[9].setOnClickListener(this);
        text[10].setOnClickListener(this);
        text[11].setOnClickListener(this);

        // Disables the cross items text[4] to text[6], whose submenu linear[1] is not shown here.
        text[5].setEnabled(false);
        text[6].setEnabled(false);
        text[4].setEnabled(false);
        text[11].setEnabled(true);
        text[9].setEnabled(true);
        text[10].setEnabled(true);
    }

    /**
     * Cross.
     */
    public void cross() {

        // Mirror of grafting(): hides linear[3] and shadow[1], marks text[12] as selected, and
        // shows linear[1] with shadow[0] on the same 100 ms and 400 ms timing.
        linear[3].clearAnimation();
        linear[3].setVisibility(View.INVISIBLE);


        shadow[1].clearAnimation();
        shadow[1].setVisibility(View.INVISIBLE);

        ResourceUtil.setBackgroundCompat(text[12], ResourceUtil.createColorStateDrawable("#b968c7", "#b968c7", 0));
        ResourceUtil.setBackgroundCompat(text[13], ResourceUtil.createColorStateDrawable("#4ec4f1", "#80c783", 0));

        text[2].setTextColor(Color.BLACK);
        text[12].setTextColor(Color.BLACK);


        viewAnimation.alphaTrans(linear[1], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(10), 0, 500, 100, 500, 100);
        viewAnimation.alphaTrans(shadow[0], 0, 1, 0, 0, 0, 0, 500, 400, 500, 400);

        // Enables the cross items text[4] to text[6] and disables the grafting items text[9] to
        // text[11], so only the visible submenu accepts taps.
        text[4].setOnClickListener(this);
        text[5].setOnClickListener(this);
        text[6].setOnClickListener(this);
        text[4].setEnabled(true);
        text[5].setEnabled(true);
        text[6].setEnabled(true);
        text[9].setEnabled(false);
        text[10].setEnabled(false);
        text[11].setEnabled(false);

    }

    /**
     * Cross how.
     */
    public void crossHow() {
        // Selects text[5]: it is disabled so it cannot be tapped again and gets the single-color
        // drawable, while its siblings text[4] and text[6] stay enabled.
        text[4].setEnabled(true);
        text[5].setEnabled(false);
        text[6].setEnabled(true);
        ResourceUtil.setBackgroundCompat(text[5], ResourceUtil.createColorStateDrawable("#b46cf6", "#b46cf6", 0));
        text[2].setTextColor(Color.BLACK);
        text[12].setTextColor(Color.BLACK);
        text[5].setTextColor(Color.BLACK);


        text[4].setEnabled(true);
        text[5].setEnabled(false);
        text[6].setEnabled(true);
        text[9].setEnabled(false);
        text[10].setEnabled(false);
        text[11].setEnabled(false);
    }

    /**
     * Default color.
     */
    public void defaultColor() {

        // Resets text[1] to text[3] through the same helper-driven loop as hideRelativeLay; the
        // loop ends only when the helper returns an index of 4 or more.
        for (int i = 1; i < 4; i = ViewHelper.setBackgroundStateSum("#4ec4f1", "#9ccc65", 0, text[i], i, 1)) {
            ;
        }

        ResourceUtil.setBackgroundCompat(text[12], ResourceUtil.createColorStateDrawable("#4ec4f1", "#80c783", 0));
        ResourceUtil.setBackgroundCompat(text[13], ResourceUtil.createColorStateDrawable("#4ec4f1", "#80c783", 0));

        // Hides all four submenus and all three shadows, clearing animations first, so a top-level
        // tap always starts from a closed menu.
        for (int i = 0; i < 4; i++) {
            linear[i].clearAnimation();
            linear[i].setVisibility(View.INVISIBLE);
        }

        for (int i = 0; i < 3; i++) {

            shadow[i].clearAnimation();
            shadow[i].setVisibility(View.INVISIBLE);
        }

        // Only the top-level items text[1] to text[3] stay enabled, and text[4] to text[13] are
        // disabled. text[0] is not touched.
        for (int i = 1; i < 4; i++) {

            text[i].setEnabled(true);
        }
        for (int i = 4; i < 14; i++) {

            text[i].setEnabled(false);
        }


    }

    /**
     * First click check.
     */
    public void firstClickCheck() {
        // Runs its body once: relative[0] slides on X from 0 to -360dp and relative[1] from 500dp
        // to 0, and then the flag blocks later taps.
        if (firstClick != true) {
            viewAnimation.transObject(relative[0], 0, ResourceUtil.getDpAsPixelX(-360));
            viewAnimation.transObject(relative[1], ResourceUtil.getDpAsPixelX(500), 0);
            firstClick = true;
        }

    }

    /**
     * Sets the time delay, longer before the first click.
     */
    public void getTimeDelay() {
        // The first top-level tap waits 700 ms before its panel fades in, and later taps wait 200
        // ms. onClick calls this before firstClickCheck; in the reverse order the flag would
        // already be true and the delay would always be 200.
        timeDelay = (firstClick != true) ? 700 : 200;

    }

    @Override
    public void onClick(View v) {

        // Ids without a case reach default and nothing happens.
        switch (v.getId()) {


            // Shows relative[3] and selects text[4]. It also closes the crossHow submenu linear[2]
            // with its shadow and disables text[7] and text[8], since that submenu is no longer
            // visible.
            case R.id.crossWhat: {
                linear[2].clearAnimation();
                msView.disposeAll();
                ResourceUtil.playSfxSound();
                hideRelativeLay();
                text[4].setEnabled(false);
                text[5].setEnabled(true);
                text[6].setEnabled(true);
                linear[2].setVisibility(View.INVISIBLE);
                shadow[2].clearAnimation();
                shadow[2].setVisibility(View.INVISIBLE);
                text[7].setEnabled(false);
                text[8].setEnabled(false);

                text[2].setTextColor(Color.BLACK);
                text[12].setTextColor(Color.BLACK);
                text[4].setTextColor(Color.BLACK);
                viewAnimation.alphaTrans(relative[3], 0, 1, 0, 0, 0, 0, 500, 200, 500, 200);
                ResourceUtil.setBackgroundCompat(text[4], ResourceUtil.createColorStateDrawable("#b46cf6", "#b46cf6", 0));

                return;
            }

            // The order of the reset steps matters; see getTimeDelay. text[1] is disabled after
            // being selected, so it ignores taps until defaultColor enables it again on another
            // top-level tap.
            case R.id.what: {
                msView.disposeAll();
                ResourceUtil.playSfxSound();
                getTimeDelay();
                defaultColor();
                firstClickCheck();
                hideRelativeLay();
                text[1].setTextColor(Color.BLACK);


                ResourceUtil.setBackgroundCompat(text[1], ResourceUtil.createColorStateDrawable("#b46cf6", "#b46cf6", 0));
                text[1].setEnabled(false);

                viewAnimation.alphaTrans(relative[2], 0, 1, 0, 0, 0, 0, 500, timeDelay, 500, timeDelay);
                break;
            }
            case R.id.how: {
                msView.disposeAll();
                ResourceUtil.playSfxSound();
                getTimeDelay();
                defaultColor();
                firstClickCheck();
                hideRelativeLay();
                text[2].setTextColor(Color.BLACK);
                // linear[0] fades in while sliding on X from -10dp to its place, after timeDelay.
                viewAnimation.alphaTrans(linear[0], 0, 1, ResourceUtil.getDpAsPixelX(-10), 0, 0, 0, 500, timeDelay, 500, timeDelay);
                // Attaches the submenu headers text[12] and text[13], which have no listener until
                // this item is first tapped.
                text[12].setOnClickListener(this);
                text[13].setOnClickListener(this);

                text[13].setEnabled(true);
                text[12].setEnabled(true);
                ResourceUtil.setBackgroundCompat(text[2], ResourceUtil.createColorStateDrawable("#b46cf6", "#b46cf6", 0));

                break;
            }
            case R.id.types: {
                msView.disposeAll();
                ResourceUtil.playSfxSound();
                getTimeDelay();
                defaultColor();
                firstClickCheck();
                hideRelativeLay();
                text[3].setTextColor(Color.BLACK);

                // Shows relative[10], the last detail panel, which hideRelativeLay also covers.
                viewAnimation.alphaTrans(relative[10], 0, 1, 0, 0, 0, 0, 500, timeDelay, 500, timeDelay);
                ResourceUtil.setBackgroundCompat(text[3], ResourceUtil.createColorStateDrawable("#b46cf6", "#b46cf6", 0));

                break;
            }
            // naturally and artificially swap roles. The tapped one is disabled with the selected
            // drawable and shows its panel, relative[4] or relative[5]. The other is enabled again
            // with the default two-state drawable.
            case R.id.naturally: {
                msView.disposeAll();
                ResourceUtil.playSfxSound();
                hideRelativeLay();
                text[7].setEnabled(false);
                text[8].setEnabled(true);
                text[2].setTextColor(Color.BLACK);
                text[12].setTextColor(Color.BLACK);
                text[5].setTextColor(Color.BLACK);
                text[7].setTextColor(Color.BLACK);
                viewAnimation.alphaTrans(relative[4], 0, 1, 0, 0, 0, 0, 500, 200, 500, 200);
                ResourceUtil.setBackgroundCompat(text[7], ResourceUtil.createColorStateDrawable("#b46cf6", "#b46cf6", 0));
                ResourceUtil.setBackgroundCompat(text[8], ResourceUtil.createColorStateDrawable("#4ec4f1", "#9ccc65", 0));

                break;
            }
            case R.id.artificially: {
                msView.disposeAll();
                ResourceUtil.playSfxSound();
                hideRelativeLay();
                text[8].setEnabled(false);
                text[7].setEnabled(true);

                text[2].setTextColor(Color.BLACK);
                text[12].setTextColor(Color.BLACK);
                text[5].setTextColor(Color.BLACK);
                text[8].setTextColor(Color.BLACK);
                viewAnimation.alphaTrans(relative[5], 0, 1, 0, 0, 0, 0, 500, 200, 500, 200);
                ResourceUtil.setBackgroundCompat(text[8], ResourceUtil.createColorStateDrawable("#b46cf6", "#b46cf6", 0));
                ResourceUtil.setBackgroundCompat(text[7], ResourceUtil.createColorStateDrawable("#4ec4f1", "#9ccc65", 0));

                break;
            }
            // Attaches text[7] and text[8] on first opening, then lets crossHow() set enabled
            // states, and shows linear[2] with shadow[2] on the 100 ms and 400 ms timing.
            case R.id.crossHow: {
                msView.disposeAll();
                ResourceUtil.playSfxSound();
                hideRelativeLay();
                text[7].setOnClickListener(this);
                text[8].setOnClickListener(this);
                text[7].setEnabled(true);
                text[8].setEnabled(true);
                crossHow();
                viewAnimation.alphaTrans(linear[2], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(10), 0, 500, 100, 500, 100);
                viewAnimation.alphaTrans(shadow[2], 0, 1, 0, 0, 0, 0, 500, 400, 500, 400);
                ResourceUtil.setBackgroundCompat(text[5], ResourceUtil.createColorStateDrawable("#b46cf6", "#b46cf6", 0));
                break;
            }
            // Like crossWhat but shows relative[6] and selects text[6], again closing linear[2]
            // and disabling text[7] and text[8].
            case R.id.crossExample: {
                msView.disposeAll();
                ResourceUtil.playSfxSound();
                linear[2].clearAnimation();
                hideRelativeLay();
                text[4].setEnabled(true);
                text[5].setEnabled(true);
                text[6].setEnabled(false);
                linear[2].setVisibility(View.INVISIBLE);
                shadow[2].clearAnimation();
                shadow[2].setVisibility(View.INVISIBLE);
                text[7].setEnabled(false);
                text[8].setEnabled(false);
                text[2].setTextColor(Color.BLACK);
                text[12].setTextColor(Color.BLACK);
                text[6].setTextColor(Color.BLACK);
                viewAnimation.alphaTrans(relative[6], 0, 1, 0, 0, 0, 0, 500, 200, 500, 200);
                ResourceUtil.setBackgroundCompat(text[6], ResourceUtil.createColorStateDrawable("#b46cf6", "#b46cf6", 0));

                break;
            }
            // Disables text[12] so it is not tapped again and enables text[13] so the user can
            // switch to grafting; cross() then swaps the submenus.
            case R.id.cross: {
                msView.disposeAll();
                ResourceUtil.playSfxSound();
                hideRelativeLay();
                text[12].setEnabled(false);
                text[13].setEnabled(true);
                cross();
                break;

            }
            // The grafting detail items select one of text[9] to text[11] and show relative[7],
            // relative[8] or relative[9] in turn. The selected item is disabled and the other two
            // stay enabled.
            case R.id.graftingWhat: {
                msView.disposeAll();
                ResourceUtil.playSfxSound();
                hideRelativeLay();
                text[11].setEnabled(true);
                text[10].setEnabled(true);
                text[9].setEnabled(false);
                text[2].setTextColor(Color.BLACK);
                text[13].setTextColor(Color.BLACK);
                text[9].setTextColor(Color.BLACK);
                viewAnimation.alphaTrans(relative[7], 0, 1, 0, 0, 0, 0, 500, 200, 500, 200);
                ResourceUtil.setBackgroundCompat(text[9], ResourceUtil.createColorStateDrawable("#b46cf6", "#b46cf6", 0));

                break;

            }
            case R.id.graftingHow: {
                msView.disposeAll();
                ResourceUtil.playSfxSound();
                hideRelativeLay();
                text[11].setEnabled(true);
                text[10].setEnabled(false);
                text[9].setEnabled(true);
                text[2].setTextColor(Color.BLACK);
                text[13].setTextColor(Color.BLACK);
                text[10].setTextColor(Color.BLACK);
                viewAnimation.alphaTrans(relative[8], 0, 1, 0, 0, 0, 0, 500, 200, 500, 200);
                ResourceUtil.setBackgroundCompat(text[10], ResourceUtil.createColorStateDrawable("#b46cf6", "#b46cf6", 0));

                break;
            }
            case R.id.graftingExample: {
                msView.disposeAll();
                ResourceUtil.playSfxSound();
                hideRelativeLay();
                text[11].setEnabled(false);
                text[10].setEnabled(true);
                text[9].setEnabled(true);
                text[2].setTextColor(Color.BLACK);
                text[13].setTextColor(Color.BLACK);
                text[11].setTextColor(Color.BLACK);
                viewAnimation.alphaTrans(relative[9], 0, 1, 0, 0, 0, 0, 500, 200, 500, 200);
                ResourceUtil.setBackgroundCompat(text[11], ResourceUtil.createColorStateDrawable("#b46cf6", "#b46cf6", 0));

                break;
            }
            // Reverse of the cross case: text[13] is disabled and text[12] enabled before
            // grafting() swaps submenus.
            case R.id.grafting: {

                msView.disposeAll();
                ResourceUtil.playSfxSound();
                hideRelativeLay();
                text[12].setEnabled(true);
                text[13].setEnabled(false);
                grafting();
                break;

            }

            default:

        }


    }

}
