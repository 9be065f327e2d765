/*
 * Handles clicks on the gravitation screen: choosing a mass for either object, opening a mass
 * picker, or choosing a distance of R, R/2 or 2R. Each handled click first calls msView.disposeAll
 * and plays a sound. It then restyles the buttons through defaultColor or inline code, writes the
 * new mass or distance labels, and derives the force label with calculateGravitation. Distance
 * changes also animate the distance line and its two arrows through callDistanceAnimation. That
 * method reads and updates the firstClick array shared with CustomView to know which distance was
 * shown before. The text array is indexed in CustomView's textid order.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l10.t01.sc04;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnClickListener {

    /**
     * Owning view; disposeAll is called on it at the start of every handled case.
     */
    public DisposableRelativeLayout msView;
    /**
     * Same array object as CustomView.text. Indices 5-7 are the left mass options, 8-10 the right
     * mass options, and 11-13 the R, R/2 and 2R buttons. Index 14 is the force label, 15 the
     * distance label, 16 and 17 the two mass labels, 18 and 19 the left and right mass buttons,
     * and 20 the distance line.
     */
    public TextView[] text;
    /**
     * Mass pickers. massClickLeft shows the left one and hides the right, massClickRight does the
     * reverse, a mass choice hides its own picker, and a distance choice hides both.
     */
    public RelativeLayout massLayLeft;
    public RelativeLayout massLayRight;
    public ViewAnimation viewAnimation = new ViewAnimation();
    /**
     * Moved along X together with the line: both at 0 at R, left +24 dp and right -24 dp at R/2,
     * left -38 dp and right +38 dp at 2R.
     */
    public ImageView arrowLeft;
    public ImageView arrowRight;
    /**
     * Same array object as CustomView.firstClick. Index 0, 1 or 2 is true after R, R/2 or 2R was
     * chosen, and index 3 while the line is at R in its initial state or after a mass picker reset
     * it.
     */
    public boolean[] firstClick;

    public ClickListener(DisposableRelativeLayout msView, TextView[] text,
                  boolean[] firstClick, RelativeLayout massLayLeft,
                  RelativeLayout massLayRight, ImageView arrowLeft,
                  ImageView arrowRight) {
        this.msView = msView;
        this.arrowLeft = arrowLeft;
        this.arrowRight = arrowRight;
        this.text = text;
        this.massLayLeft = massLayLeft;
        this.massLayRight = massLayRight;
        this.firstClick = firstClick;
    }

    /**
     * Resets button styles after a choice. viewID 1 (left mass) re-enables the left options 5-7
     * and the distance buttons 11-13, then disables the chosen option num and marks R (11) green
     * and disabled, because a mass change puts the distance back to R. viewID 2 does the same with
     * the right options 8-10. viewID 3 (distance) re-enables all six mass options and the three
     * distance buttons, marks the chosen distance num green and disabled, and resets both mass
     * labels to 1M. Any other viewID changes nothing.
     */
    private void defaultColor(int viewID, int num) {
        String disabledColor = "#0c47a1";
        if (viewID == 1) {// for mass left click
            for (int i = 11; i < 14; i++) {
                ResourceUtil.setBackgroundCompat(text[i], ResourceUtil.createColorStateDrawable("#7be9ff", "#273238", 0));
                text[i].setEnabled(true);
                text[i].setTextColor(Color.parseColor("#444c51"));
            }
            for (int i = 5; i < 8; i++) {
                ResourceUtil.setBackgroundCompat(text[i], ResourceUtil.createColorStateDrawable("#7be9ff", "#ffffff", 0));
                text[i].setEnabled(true);
                text[i].setTextColor(Color.parseColor("#444c51"));
            }
            // Runs after the loops so its style wins over theirs. Example: a left click on 2M (num
            // 6) leaves 5 and 7 enabled, and 6 and 11 disabled.
            ResourceUtil.setBackgroundCompat(text[11], ResourceUtil.createColorStateDrawable("#2f7d31", "#2f7d31", 0));//green
            text[11].setEnabled(false);
            text[11].setTextColor(-1);
            ResourceUtil.setBackgroundCompat(text[num], ResourceUtil.createColorStateDrawable(disabledColor, disabledColor, 0));
            text[num].setEnabled(false);
            text[num].setTextColor(-1);
            // Only the label is reset here; the line and arrows were already animated back to R by
            // callDistanceAnimation(4) when the picker opened.
            text[15].setText("R");
            // Gives both mass buttons one shared style again, undoing the highlight that
            // massClickLeft or massClickRight gave the open side.
            ResourceUtil.setBackgroundCompat(text[18], ResourceUtil.createColorStateDrawable("#1f637e", "#1f637e", 180));
            ResourceUtil.setBackgroundCompat(text[19], ResourceUtil.createColorStateDrawable("#1f637e", "#1f637e", 180));
            text[18].setTextColor(-1);
            text[19].setTextColor(-1);
        } else if (viewID == 2) {//for mass right click
            for (int i = 11; i < 14; i++) {
                ResourceUtil.setBackgroundCompat(text[i], ResourceUtil.createColorStateDrawable("#7be9ff", "#273238", 0));
                text[i].setEnabled(true);
                text[i].setTextColor(Color.parseColor("#444c51"));
            }
            for (int i = 8; i < 11; i++) {
                ResourceUtil.setBackgroundCompat(text[i], ResourceUtil.createColorStateDrawable("#7be9ff", "#ffffff", 0));
                text[i].setEnabled(true);
                text[i].setTextColor(Color.parseColor("#444c51"));
            }
            // num is 8, 9 or 10 here, the right option just chosen; the left options keep their
            // earlier state.
            ResourceUtil.setBackgroundCompat(text[num], ResourceUtil.createColorStateDrawable(disabledColor, disabledColor, 0));
            text[num].setEnabled(false);
            text[num].setTextColor(-1);
            text[15].setText("R");
            ResourceUtil.setBackgroundCompat(text[11], ResourceUtil.createColorStateDrawable("#2f7d31", "#2f7d31", 0));//green
            text[11].setEnabled(false);
            text[11].setTextColor(-1);
            ResourceUtil.setBackgroundCompat(text[18], ResourceUtil.createColorStateDrawable("#1f637e", "#1f637e", 180));
            ResourceUtil.setBackgroundCompat(text[19], ResourceUtil.createColorStateDrawable("#1f637e", "#1f637e", 180));
            text[18].setTextColor(-1);
            text[19].setTextColor(-1);
        } else if (viewID == 3) {// for R,R/2 and 2R or distance layout
            for (int i = 5; i < 11; i++) {
                ResourceUtil.setBackgroundCompat(text[i], ResourceUtil.createColorStateDrawable("#7be9ff", "#ffffff", 0));
                text[i].setEnabled(true);
                text[i].setTextColor(Color.parseColor("#444c51"));
            }
            for (int i = 11; i < 14; i++) {
                ResourceUtil.setBackgroundCompat(text[i], ResourceUtil.createColorStateDrawable("#7be9ff", "#273238", 0));
                text[i].setEnabled(true);
                text[i].setTextColor(Color.parseColor("#444c51"));
            }
            // num is 11, 12 or 13 here, the distance just chosen.
            ResourceUtil.setBackgroundCompat(text[num], ResourceUtil.createColorStateDrawable("#2f7d31", "#2f7d31", 0));//green
            text[num].setEnabled(false);
            text[num].setTextColor(-1);
            // Distance mode shows only the effect of distance, so both masses go back to 1M;
            // onClick sets the mass buttons 18 and 19 to match.
            text[16].setText("1M");
            text[17].setText("1M");
            ResourceUtil.setBackgroundCompat(text[18], ResourceUtil.createColorStateDrawable("#1f637e", "#1f637e", 180));
            ResourceUtil.setBackgroundCompat(text[19], ResourceUtil.createColorStateDrawable("#1f637e", "#1f637e", 180));

            text[18].setTextColor(-1);
            text[19].setTextColor(-1);
        }
    }

    /**
     * Marks distance pos (0 = R, 1 = R/2, 2 = 2R) as the one shown and clears the other two. Index
     * 3 is left untouched; callDistanceAnimation clears or sets it itself.
     */
    private void disable(int pos) {
        for (int i = 0; i < 3; i++) {
            firstClick[i] = false;
        }
        firstClick[pos] = true;
    }

    /**
     * Writes the force into text[14] as a multiple of F by reading the labels. width 1 uses only
     * the two mass labels, taking the product of their factors in either order: 3M with 2M gives
     * 6F. width 2 uses only the distance label, following the inverse square: R/2 gives 4F and 2R
     * gives F/4. A pair not listed, or any other width, leaves text[14] unchanged.
     */
    public void calculateGravitation(int width) {
        String mass1 = text[16].getText().toString();
        String mass2 = text[17].getText().toString();
        String distance = text[15].getText().toString();
        if (width == 1) {
            if (mass1.equals("1M") && mass2.equals("1M")) {
                text[14].setText("F");
            } else if (mass1.equals("2M") && mass2.equals("2M")) {
                text[14].setText("4F");
            } else if (mass1.equals("3M") && mass2.equals("3M")) {
                text[14].setText("9F");
            } else if ((mass1.equals("3M") && mass2.equals("1M")) || (mass1.equals("1M") && mass2.equals("3M"))) {
                text[14].setText("3F");
            } else if ((mass1.equals("3M") && mass2.equals("2M")) || (mass1.equals("2M") && mass2.equals("3M"))) {
                text[14].setText("6F");
            } else if ((mass1.equals("2M") && mass2.equals("1M")) || (mass1.equals("1M") && mass2.equals("2M"))) {
                text[14].setText("2F");
            }
        } else if (width == 2) {
            if (distance.equals("R")) {
                text[14].setText("F");
            } else if (distance.equals("R/2")) {
                text[14].setText("4F");
            } else if (distance.equals("2R")) {
                text[14].setText("F/4");
            }
        }
    }

    /**
     * Animates the distance line (text[20]) and the arrows from the previously shown distance to
     * the new one, then records the new one in firstClick. pos 1, 2 and 3 target R, R/2 and 2R;
     * pos 4 targets R when a mass picker opens. The line's X scale is 1 at R, 0.5 at R/2 and 2 at
     * 2R, with Y fixed at 1 and the pivot at the centre, over 500 ms. Example: going from 2R to
     * R/2 (pos 2 with firstClick[2] true) scales 2 to 0.5 and moves the left arrow from -38 dp to
     * +24 dp.
     */
    public void callDistanceAnimation(int pos) {
        if (pos == 1) { // for R
            // If the line is already at R (index 0 or 3 set), no branch runs and nothing moves.
            if (firstClick[1]) {
                viewAnimation.scaleObject(text[20], 0.5f, 1f, 1f, 1f, 0.5f,
                        0.5f, 500, 0);
                viewAnimation.transObject(arrowLeft, ResourceUtil.getDpAsPixelX(24), 0,
                        "translationX",500);
                viewAnimation.transObject(arrowRight, ResourceUtil.getDpAsPixelX(-24), 0,
                        "translationX",500);
            } else if (firstClick[2]) {
                viewAnimation.scaleObject(text[20], 2f, 1f, 1f, 1f, 0.5f,
                        0.5f, 500, 0);
                viewAnimation.transObject(arrowLeft, ResourceUtil.getDpAsPixelX(-38), 0,
                        "translationX",500);
                viewAnimation.transObject(arrowRight, ResourceUtil.getDpAsPixelX(38), 0,
                        "translationX",500);
            }
            // If index 3 was true it stays true after this call, which still means the line sits
            // at scale 1.
            disable(0);
        } else if (pos == 2) { // for R/2
            // Index 3 and index 0 both mean the line is at scale 1, so these two branches animate
            // alike.
            if (firstClick[3]) {
                viewAnimation.scaleObject(text[20], 1f, 0.5f, 1f, 1f, 0.5f,
                        0.5f, 500, 0);
                viewAnimation.transObject(arrowLeft, 0, ResourceUtil.getDpAsPixelX(24),
                        "translationX",500);
                viewAnimation.transObject(arrowRight, 0, ResourceUtil.getDpAsPixelX(-24),
                        "translationX",500);
                // Cleared here because disable does not touch index 3.
                firstClick[3] = false;
            } else if (firstClick[2]) {
                viewAnimation.scaleObject(text[20], 2f, 0.5f, 1f, 1f, 0.5f,
                        0.5f, 500, 0);
                viewAnimation.transObject(arrowLeft, ResourceUtil.getDpAsPixelX(-38), ResourceUtil.getDpAsPixelX(24),
                        "translationX",500);
                viewAnimation.transObject(arrowRight, ResourceUtil.getDpAsPixelX(38), ResourceUtil.getDpAsPixelX(-24),
                        "translationX",500);
            } else if (firstClick[0]) {
                viewAnimation.scaleObject(text[20], 1f, 0.5f, 1f, 1f, 0.5f,
                        0.5f, 500, 0);
                viewAnimation.transObject(arrowLeft, 0, ResourceUtil.getDpAsPixelX(24),
                        "translationX",500);
                viewAnimation.transObject(arrowRight, 0, ResourceUtil.getDpAsPixelX(-24),
                        "translationX",500);
            }
            disable(1);
        } else if (pos == 3) {// for 2R
            // Mirrors pos 2 with 2R as the target: scale 2, left arrow at -38 dp and right at +38
            // dp.
            if (firstClick[3]) {
                viewAnimation.scaleObject(text[20], 1f, 2f, 1f, 1f, 0.5f,
                        0.5f, 500, 0);
                viewAnimation.transObject(arrowLeft, 0, ResourceUtil.getDpAsPixelX(-38),
                        "translationX",500);
                viewAnimation.transObject(arrowRight, 0, ResourceUtil.getDpAsPixelX(38),
                        "translationX",500);
                firstClick[3] = false;
            } else if (firstClick[1]) {
                viewAnimation.scaleObject(text[20], 0.5f, 2f, 1f, 1f, 0.5f,
                        0.5f, 500, 0);
                viewAnimation.transObject(arrowLeft, ResourceUtil.getDpAsPixelX(24), ResourceUtil.getDpAsPixelX(-38),
                        "translationX",500);
                viewAnimation.transObject(arrowRight, ResourceUtil.getDpAsPixelX(-24), ResourceUtil.getDpAsPixelX(38),
                        "translationX",500);
            } else if (firstClick[0]) {
                viewAnimation.scaleObject(text[20], 1f, 2f, 1f, 1f, 0.5f,
                        0.5f, 500, 0);
                viewAnimation.transObject(arrowLeft, 0, ResourceUtil.getDpAsPixelX(-38),
                        "translationX",500);
                viewAnimation.transObject(arrowRight, 0, ResourceUtil.getDpAsPixelX(38),
                        "translationX",500);
            }
            disable(2);
        } else if (pos == 4) { // back to R when a mass layout opens
            if (firstClick[1]) {
                viewAnimation.scaleObject(text[20], 0.5f, 1f, 1f, 1f, 0.5f,
                        0.5f, 500, 0);
                viewAnimation.transObject(arrowLeft, ResourceUtil.getDpAsPixelX(24), 0,
                        "translationX",500);
                viewAnimation.transObject(arrowRight, ResourceUtil.getDpAsPixelX(-24), 0,
                        "translationX",500);
            } else if (firstClick[2]) {
                viewAnimation.scaleObject(text[20], 2f, 1f, 1f, 1f, 0.5f,
                        0.5f, 500, 0);
                viewAnimation.transObject(arrowLeft, ResourceUtil.getDpAsPixelX(-38), 0,
                        "translationX",500);
                viewAnimation.transObject(arrowRight, ResourceUtil.getDpAsPixelX(38), 0,
                        "translationX",500);
            }
            firstClick[0] = false;
            firstClick[1] = false;
            firstClick[2] = false;
            firstClick[3] = true;
        }
    }

    /**
     * Dispatches on the clicked view's id. The six mass options set one object's mass on its label
     * (16 or 17) and its button (18 or 19), recompute the force from the masses and close the
     * picker. massClickLeft and massClickRight open a picker and reset the distance to R. distR,
     * distR2 and distR4 set the distance label, reset both masses to 1M and animate the line. Ids
     * not listed reach default and change nothing.
     */
    @Override
    public void onClick(View view) {
        String defaultR = "R";
        String highlightR = "#444c51";
        String disabledColor = "#7be9ff";
        String notSelectedColor = "#263238";
        int whiteColor = -1;
        String firstMass = "1M";
        switch (view.getId()) {
            // ................click for mass................
            case R.id.mass11:
                // Every case starts with the same two steps: dispose the owning view's
                // disposables, then play the click sound.
                msView.disposeAll();
                ResourceUtil.playSfxSound();
                // defaultColor resets text[15] to R, so the force shown depends only on the
                // masses. Example: left 2M while the right still shows 3M gives 6F.
                defaultColor(1, 5);
                text[18].setText(firstMass);
                text[16].setText(firstMass);
                // Re-enables both mass buttons, which the picker disabled while it was open.
                text[18].setEnabled(true);
                text[19].setEnabled(true);
                // text[17] keeps whatever the right side last held.
                calculateGravitation(1);
                massLayLeft.setVisibility(View.INVISIBLE);
                break;
            case R.id.mass12:
                msView.disposeAll();
                ResourceUtil.playSfxSound();
                text[18].setEnabled(true);
                text[19].setEnabled(true);
                defaultColor(1, 6);
                text[16].setText("2M");
                text[18].setText("2M");
                calculateGravitation(1);
                massLayLeft.setVisibility(View.INVISIBLE);
                break;
            case R.id.mass13:
                msView.disposeAll();
                ResourceUtil.playSfxSound();
                text[18].setEnabled(true);
                text[19].setEnabled(true);
                defaultColor(1, 7);
                text[16].setText("3M");
                text[18].setText("3M");
                calculateGravitation(1);
                massLayLeft.setVisibility(View.INVISIBLE);
                break;
            case R.id.mass21:
                msView.disposeAll();
                ResourceUtil.playSfxSound();
                defaultColor(2, 8);
                text[18].setEnabled(true);
                text[19].setEnabled(true);
                text[17].setText(firstMass);
                text[19].setText(firstMass);
                calculateGravitation(1);
                massLayRight.setVisibility(View.INVISIBLE);
                break;
            case R.id.mass22:
                msView.disposeAll();
                ResourceUtil.playSfxSound();
                defaultColor(2, 9);
                text[18].setEnabled(true);
                text[19].setEnabled(true);
                text[17].setText("2M");
                text[19].setText("2M");
                calculateGravitation(1);
                massLayRight.setVisibility(View.INVISIBLE);
                break;
            case R.id.mass23:
                msView.disposeAll();
                ResourceUtil.playSfxSound();
                defaultColor(2, 10);
                text[18].setEnabled(true);
                text[19].setEnabled(true);
                text[17].setText("3M");
                text[19].setText("3M");
                calculateGravitation(1);
                massLayRight.setVisibility(View.INVISIBLE);
                massLayRight.setEnabled(true);
                break;
            // .................mass layout click left..................
            case R.id.massClickLeft:
                // Opens the left picker: it blanks the left button, disables both mass buttons,
                // and shows the left layout while hiding the right one.
                msView.disposeAll();
                ResourceUtil.playSfxSound();
                text[18].setText("");
                text[18].setEnabled(false);
                text[19].setEnabled(false);
                massLayLeft.setVisibility(View.VISIBLE);
                massLayRight.setVisibility(View.INVISIBLE);
                for (int i = 11; i < 14; i++) {
                    text[i].setEnabled(false);
                }
                text[18].setTextColor(-1);
                // The open side gets the -1 text colour and a highlight background, while the
                // other side is dimmed.
                text[19].setTextColor(Color.parseColor(highlightR));
                ResourceUtil.setBackgroundCompat(text[18], ResourceUtil.createColorStateDrawable("#1f637e", "#1f637e", 180));
                ResourceUtil.setBackgroundCompat(text[19], ResourceUtil.createColorStateDrawable("#4f601c", notSelectedColor, 180));
                // Moves the line and arrows back to R to match the R label set below, since a mass
                // choice always shows the force at distance R.
                callDistanceAnimation(4);
                // Restyles 11-13 and leaves them enabled, with R in green, matching the reset to
                // R.
                for (int i = 11; i < 14; i++) {
                    ResourceUtil.setBackgroundCompat(text[i], ResourceUtil.createColorStateDrawable(disabledColor, "#273238", 0));
                    text[i].setEnabled(true);
                }
                ResourceUtil.setBackgroundCompat(text[11], ResourceUtil.createColorStateDrawable("#2f7d31", "#2f7d31", 0));//green
                text[15].setText(defaultR);
                for (int i = 11; i < 14; i++) {
                    text[i].setTextColor(Color.parseColor(highlightR));
                }
                text[11].setTextColor(whiteColor);
                break;

            // ..........................mass layout right..........................

            case R.id.massClickRight:
                msView.disposeAll();
                ResourceUtil.playSfxSound();
                // Mirror of the left case, applied to the right button and the right picker.
                text[19].setText("");
                text[18].setEnabled(false);
                text[19].setEnabled(false);
                for (int i = 11; i < 14; i++) {
                    text[i].setEnabled(false);
                }
                massLayLeft.setVisibility(View.INVISIBLE);
                massLayRight.setVisibility(View.VISIBLE);
                text[19].setTextColor(whiteColor);
                text[18].setTextColor(Color.parseColor(highlightR));
                ResourceUtil.setBackgroundCompat(text[18], ResourceUtil.createColorStateDrawable("#1a7ca9", "#263238", 180));
                ResourceUtil.setBackgroundCompat(text[19], ResourceUtil.createColorStateDrawable("#1f637e", "#1f637e", 180));
                // Same return to R as in the left case.
                callDistanceAnimation(4);
                for (int i = 11; i < 14; i++) {
                    ResourceUtil.setBackgroundCompat(text[i], ResourceUtil.createColorStateDrawable(disabledColor, "#273238", 0));
                    text[i].setEnabled(true);
                }
                ResourceUtil.setBackgroundCompat(text[11], ResourceUtil.createColorStateDrawable("#2f7d31", "#2f7d31", 0));//green
                for (int i = 11; i < 14; i++) {
                    text[i].setTextColor(Color.parseColor(highlightR));
                }
                text[15].setText(defaultR);
                text[11].setTextColor(whiteColor);
                break;

            // ................................R, R/2 and 2R..........................


            case R.id.distR:
                msView.disposeAll();
                ResourceUtil.playSfxSound();
                // defaultColor(3, 11) runs before the force is calculated, so the masses are
                // already back at 1M; with R the result is F.
                defaultColor(3, 11);
                text[15].setText(defaultR);
                calculateGravitation(2);
                text[19].setTextColor(whiteColor);
                text[18].setTextColor(whiteColor);
                text[18].setText(firstMass);
                text[19].setText(firstMass);
                massLayLeft.setVisibility(View.INVISIBLE);
                massLayRight.setVisibility(View.INVISIBLE);
                ResourceUtil.setBackgroundCompat(text[18], ResourceUtil.createColorStateDrawable("#4f601c", "#1f637e", 180));
                ResourceUtil.setBackgroundCompat(text[19], ResourceUtil.createColorStateDrawable("#4f601c", "#1f637e", 180));
                // Runs last; it reads firstClick for the old distance before disable records R.
                callDistanceAnimation(1);
                break;
            case R.id.distR2:
                msView.disposeAll();
                ResourceUtil.playSfxSound();
                defaultColor(3, 12);
                text[15].setText("R/2");
                text[18].setText(firstMass);
                text[19].setText(firstMass);
                text[19].setTextColor(whiteColor);
                text[18].setTextColor(whiteColor);
                massLayLeft.setVisibility(View.INVISIBLE);
                massLayRight.setVisibility(View.INVISIBLE);
                ResourceUtil.setBackgroundCompat(text[18], ResourceUtil.createColorStateDrawable("#4f601c", "#1f637e", 180));
                ResourceUtil.setBackgroundCompat(text[19], ResourceUtil.createColorStateDrawable("#4f601c", "#1f637e", 180));
                // R/2 gives 4F here.
                calculateGravitation(2);
                callDistanceAnimation(2);
                break;
            // This case sets the distance label to 2R and passes 3 to callDistanceAnimation;
            // calculateGravitation(2) then shows F/4.
            case R.id.distR4:
                msView.disposeAll();
                ResourceUtil.playSfxSound();
                text[19].setTextColor(whiteColor);
                text[18].setTextColor(whiteColor);
                text[18].setText(firstMass);
                text[19].setText(firstMass);
                massLayLeft.setVisibility(View.INVISIBLE);
                massLayRight.setVisibility(View.INVISIBLE);
                defaultColor(3, 13);
                text[15].setText("2R");
                calculateGravitation(2);
                ResourceUtil.setBackgroundCompat(text[18], ResourceUtil.createColorStateDrawable("#4f601c", "#1f637e", 180));
                ResourceUtil.setBackgroundCompat(text[19], ResourceUtil.createColorStateDrawable("#4f601c", "#1f637e", 180));
                callDistanceAnimation(3);
                break;
            default:
                break;

        }
    }
}
