/*
 * Runs a four-question quiz screen whose views, answer state and flags are arrays shared by
 * reference with the view that creates this listener. Taps on answer labels record a choice in
 * indexCheck[0] and enable the button in text[5]. A tap on that button either reveals the answer
 * through showSolution or moves on through next, depending on whether its label reads Submit or
 * Next. showSolution marks the options, fills the feedback and slides the two panels; after a
 * delay it relabels the button Next and raises the question counter indexCheck[1]. next then
 * restores the options and loads the question for the new counter, so the counter only moves
 * between a reveal and the following Next.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l04.t04.sc02;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Indexes into text follow the id order in CustomView: 0 and 1 are the two choices, 2 to 4 the
 * three gas labels, 5 the button, 6 the question, and 7 and 8 the feedback labels.
 */
public class ClickListener implements View.OnClickListener {

    /**
     * The layout that created this listener, used here only to post the delayed steps of a reveal.
     */
    public DisposableRelativeLayout msView;
    public AnimationHelper viewAnimation = new AnimationHelper();
    public TextView[] text;
    /**
     * Slot 0 holds the current pick: 0 for none, 1 and 2 for text[0] and text[1], and 3, 4 and 5
     * for the gas labels. Slot 1 is the zero-based question counter. The caller keeps the same
     * array, so writes here are visible to it.
     */
    public int[] indexCheck;
    public LinearLayout[] linear;
    /**
     * Slot 0 is raised when the button turns into Next and lowered again in next.
     */
    public boolean[] clickEnable;
    public RelativeLayout[] relative;
    public Drawable[] drawable;
    public ImageView[] image;

    public ClickListener(DisposableRelativeLayout msView, TextView[] text, LinearLayout[] linear, RelativeLayout[] relative, ImageView[] image, int[] indexCheck, boolean[] clickEnable, Drawable[] drawable) {
        this.msView = msView;
        this.linear = linear;
        this.relative = relative;
        this.indexCheck = indexCheck;
        this.clickEnable = clickEnable;
        this.text = text;
        this.drawable = drawable;
        this.image = image;
    }

    @Override
    public void onClick(View v) {
        // Dispatch is on the view id, so this one listener serves every label it is attached to,
        // and views with other ids fall through without effect.
        switch (v.getId()) {
            // The picked label gets the selected state and is disabled so a second tap cannot
            // re-run this case, while the other choice is reset and re-enabled. The button becomes
            // fully opaque and enabled because a choice now exists.
            case R.id.clean:
                ResourceUtil.setBackgroundCompat(text[0], ResourceUtil.createColorStateDrawable("#7e57c2", "#00affe", 0));
                ResourceUtil.setBackgroundCompat(text[1], ResourceUtil.createColorStateDrawable("#7fd4ff", "#ba68c8", 0));
                text[0].setEnabled(false);
                text[1].setEnabled(true);
                text[5].setAlpha(1f);
                text[5].setEnabled(true);
                indexCheck[0] = 1;
                break;

            // Mirror of the case above with text[0] and text[1] swapped, recording the pick as 2.
            case R.id.sooty:
                ResourceUtil.setBackgroundCompat(text[1], ResourceUtil.createColorStateDrawable("#7e57c2", "#00affe", 0));
                ResourceUtil.setBackgroundCompat(text[0], ResourceUtil.createColorStateDrawable("#7fd4ff", "#ba68c8", 0));
                text[0].setEnabled(true);
                text[1].setEnabled(false);
                text[5].setAlpha(1f);
                text[5].setEnabled(true);
                indexCheck[0] = 2;
                break;

            // The three gas labels act as one radio group: the picked one is highlighted and
            // disabled, and the other two are reset and re-enabled.
            case R.id.co:
                ResourceUtil.setBackgroundCompat(text[2], ResourceUtil.createColorStateDrawable("#7fd4ff", "#00b0ff", 0));
                ResourceUtil.setBackgroundCompat(text[3], ResourceUtil.createColorStateDrawable("#7fd4ff", "#ba68c8", 0));
                ResourceUtil.setBackgroundCompat(text[4], ResourceUtil.createColorStateDrawable("#7fd4ff", "#ba68c8", 0));
                text[2].setEnabled(false);
                text[3].setEnabled(true);
                text[4].setEnabled(true);
                text[5].setAlpha(1f);
                text[5].setEnabled(true);
                indexCheck[0] = 3;
                break;
            // text[4] records 5 and text[3] records 4, so the codes run 3, 4, 5 in label order
            // even though this case is written first.
            case R.id.no:
                ResourceUtil.setBackgroundCompat(text[4], ResourceUtil.createColorStateDrawable("#7fd4ff", "#00b0ff", 0));
                ResourceUtil.setBackgroundCompat(text[3], ResourceUtil.createColorStateDrawable("#7fd4ff", "#ba68c8", 0));
                ResourceUtil.setBackgroundCompat(text[2], ResourceUtil.createColorStateDrawable("#7fd4ff", "#ba68c8", 0));
                text[4].setEnabled(false);
                text[3].setEnabled(true);
                text[2].setEnabled(true);
                text[5].setAlpha(1f);
                text[5].setEnabled(true);
                indexCheck[0] = 5;
                break;

            case R.id.so:
                ResourceUtil.setBackgroundCompat(text[3], ResourceUtil.createColorStateDrawable("#7fd4ff", "#00affe", 0));
                ResourceUtil.setBackgroundCompat(text[2], ResourceUtil.createColorStateDrawable("#7fd4ff", "#ba68c8", 0));
                ResourceUtil.setBackgroundCompat(text[4], ResourceUtil.createColorStateDrawable("#7fd4ff", "#ba68c8", 0));
                text[3].setEnabled(false);
                text[2].setEnabled(true);
                text[4].setEnabled(true);
                text[5].setAlpha(1f);
                text[5].setEnabled(true);
                indexCheck[0] = 4;
                break;

            // The button's own label is its mode: Submit reveals the answer, Next loads the
            // following question, and any other label is ignored.
            case R.id.submit:
                ViewHelper.newBuilderWithString("next submit").append(text[5].getText().toString()).toString();
                if (ViewHelper.equalsTextViewString(text[5], "Submit")) {
                    // Disabled at once so a second tap during the delayed reveal cannot start
                    // showSolution again for the same question.
                    text[5].setEnabled(false);
                    showSolution();
                } else if (ViewHelper.equalsTextViewString(text[5],"Next")) {
                    next();
                }
                break;
        }
    }

    /**
     * Branches on the question counter indexCheck[1] (0 to 3) and grades the pick in indexCheck[0]
     * against a fixed answer: text[0] for question 0, text[1] for questions 1 and 2, and text[2]
     * for question 3. The right label gets the #227b00 state, and on a wrong pick the wrong label
     * or labels get #ed145b. For example, on question 1 with pick 1, text[0] gets #ed145b and
     * text[1] gets #227b00.
     */
    private void showSolution() {
        if (indexCheck[1] == 0) {
            text[5].setEnabled(false);
            // The button is shown in its waiting state while the reveal runs.
            ResourceUtil.setBackgroundCompat(text[5], ResourceUtil.createColorStateDrawable("#7fd4ff", "#00b0ff", 180));
            if (indexCheck[0] == 1) {
                ResourceUtil.setBackgroundCompat(text[0], ResourceUtil.createColorStateDrawable("#7fd4ff", "#227b00", 0));
            } else if (indexCheck[0] == 2) {
                ResourceUtil.setBackgroundCompat(text[1], ResourceUtil.createColorStateDrawable("#7fd4ff", "#ed145b", 0));
                ResourceUtil.setBackgroundCompat(text[0], ResourceUtil.createColorStateDrawable("#7fd4ff", "#227b00", 0));
            }
            text[7].setText("When the gas stove gives a\nblue flame, there is no black\nsoot at the bottom of the\nvessel.");
            // The first delayed step, posted with 1000, slides relative[0] from 0 to
            // getDpAsPixelX(215) and relative[1] from getDpAsPixelX(-430) to 0 on translationX,
            // and shows image[0]. next plays the same slide in reverse.
            msView.postThreadDelayed(new Runnable() {
                @Override
                public void run() {

                    viewAnimation.animateFloatProperty(relative[0], 0, ResourceUtil.getDpAsPixelX(215), "translationX", 500, 0);
                    viewAnimation.animateFloatProperty(relative[1], ResourceUtil.getDpAsPixelX(-430), 0, "translationX", 500, 0);
                    image[0].setVisibility(View.VISIBLE);

                }
            }, 1000);

            // Posted with 3000 against the 1000 above, so the button becomes Next only after the
            // panels have moved. Raising indexCheck[1] here is what makes next load the following
            // question.
            msView.postThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    text[5].setText("Next");
                    text[5].setEnabled(true);
                    ResourceUtil.setBackgroundCompat(text[5], ResourceUtil.createColorStateDrawable("#7fd4ff", "#3e42eb", 180));
                    clickEnable[0] = true;
                    indexCheck[1]++;

                }
            }, 3000);

        } else if (indexCheck[1] == 1) {
            // Question 1 expects text[1] and keeps the same timing as question 0, but its delayed
            // step hides image[0] and shows image[1].
            text[5].setEnabled(false);
            ResourceUtil.setBackgroundCompat(text[5], ResourceUtil.createColorStateDrawable("#7fd4ff", "#00b0ff", 180));
            if (indexCheck[0] == 2) {
                ResourceUtil.setBackgroundCompat(text[1], ResourceUtil.createColorStateDrawable("#7fd4ff", "#227b00", 0));
            } else if (indexCheck[0] == 1) {
                ResourceUtil.setBackgroundCompat(text[0], ResourceUtil.createColorStateDrawable("#7fd4ff", "#ed145b", 0));
                ResourceUtil.setBackgroundCompat(text[1], ResourceUtil.createColorStateDrawable("#7fd4ff", "#227b00", 0));
            }
            text[7].setText("A yellow flame from your gas stove burner is \nan indication that the holes are blocked. \nIt leads to black soot at the bottom \nof the utensil.");
            msView.postThreadDelayed(new Runnable() {
                @Override
                public void run() {

                    image[0].setVisibility(View.INVISIBLE);
                    image[1].setVisibility(View.VISIBLE);
                    viewAnimation.animateFloatProperty(relative[0], 0, ResourceUtil.getDpAsPixelX(215), "translationX", 500, 0);
                    viewAnimation.animateFloatProperty(relative[1], ResourceUtil.getDpAsPixelX(-430), 0, "translationX", 500, 0);
                }
            }, 1000);

            msView.postThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    text[5].setText("Next");
                    text[5].setEnabled(true);
                    ResourceUtil.setBackgroundCompat(text[5], ResourceUtil.createColorStateDrawable("#7fd4ff", "#3e42eb", 180));
                    clickEnable[0] = true;
                    indexCheck[1]++;

                }
            }, 3000);

        } else if (indexCheck[1] == 2) {
            // Question 2 grades like question 1 and differs only in the feedback text and in
            // showing image[2].
            text[5].setEnabled(false);
            ResourceUtil.setBackgroundCompat(text[5], ResourceUtil.createColorStateDrawable("#7fd4ff", "#00b0ff", 180));
            if (indexCheck[0] == 2) {
                ResourceUtil.setBackgroundCompat(text[1], ResourceUtil.createColorStateDrawable("#7fd4ff", "#227b00", 0));
            } else if (indexCheck[0] == 1) {
                ResourceUtil.setBackgroundCompat(text[0], ResourceUtil.createColorStateDrawable("#7fd4ff", "#ed145b", 0));
                ResourceUtil.setBackgroundCompat(text[1], ResourceUtil.createColorStateDrawable("#7fd4ff", "#227b00", 0));
            }
            text[7].setText("Due to incomplete combustion, unsaturated hydrocarbons give a sooty flame.");
            msView.postThreadDelayed(new Runnable() {
                @Override
                public void run() {

                    image[0].setVisibility(View.INVISIBLE);
                    image[1].setVisibility(View.INVISIBLE);
				 	image[2].setVisibility(View.VISIBLE);

                    viewAnimation.animateFloatProperty(relative[0], 0, ResourceUtil.getDpAsPixelX(215), "translationX", 500, 0);
                    viewAnimation.animateFloatProperty(relative[1], ResourceUtil.getDpAsPixelX(-430), 0, "translationX", 500, 0);
                }
            }, 1000);

            msView.postThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    text[5].setText("Next");
                    text[5].setEnabled(true);
                    ResourceUtil.setBackgroundCompat(text[5], ResourceUtil.createColorStateDrawable("#7fd4ff", "#3e42eb", 180));
                    clickEnable[0] = true;
                    indexCheck[1]++;

                }
            }, 3000);

        } else if (indexCheck[1] == 3) {
            // On the last question every input is locked and the button dimmed. No second delayed
            // step is posted, so the button never turns into Next and the counter stays at 3,
            // which ends the sequence.
            text[5].setAlpha(0.4f);
            text[5].setEnabled(false);
            text[2].setEnabled(false);
            text[3].setEnabled(false);
            text[4].setEnabled(false);
            ResourceUtil.setBackgroundCompat(text[5], ResourceUtil.createColorStateDrawable("#7fd4ff", "#00b0ff", 180));
            if (indexCheck[0] == 3) {
                ResourceUtil.setBackgroundCompat(text[2], ResourceUtil.createColorStateDrawable("#7fd4ff", "#227b00", 0));
            } else if (indexCheck[0] == 4) {
                ResourceUtil.setBackgroundCompat(text[3], ResourceUtil.createColorStateDrawable("#7fd4ff", "#ed145b", 0));
                ResourceUtil.setBackgroundCompat(text[4], ResourceUtil.createColorStateDrawable("#7fd4ff", "#ed145b", 0));
                ResourceUtil.setBackgroundCompat(text[2], ResourceUtil.createColorStateDrawable("#7fd4ff", "#227b00", 0));
            } else if (indexCheck[0] == 5) {
                ResourceUtil.setBackgroundCompat(text[3], ResourceUtil.createColorStateDrawable("#7fd4ff", "#ed145b", 0));
                ResourceUtil.setBackgroundCompat(text[4], ResourceUtil.createColorStateDrawable("#7fd4ff", "#ed145b", 0));
                ResourceUtil.setBackgroundCompat(text[2], ResourceUtil.createColorStateDrawable("#7fd4ff", "#227b00", 0));
            }

            // The final feedback goes to text[8] as HTML with subscripts, while text[7] is hidden.
            text[7].setVisibility(View.INVISIBLE);
            text[8].setVisibility(View.VISIBLE);
            text[8].setText(Html.fromHtml("When any hydrocarbon burns, CO<sub><small>2</small></sub> is definitely released. Depending on the presence of impurities,\n" +
                    "SO<sub><small>2</small></sub> and NO<sub><small>2</small></sub> may also be released. These two are major pollutants of air."));

            msView.postThreadDelayed(new Runnable() {
                @Override
                public void run() {

                    image[0].setVisibility(View.INVISIBLE);
                    image[1].setVisibility(View.INVISIBLE);
                    image[2].setVisibility(View.VISIBLE);
                    viewAnimation.animateFloatProperty(relative[0], 0, ResourceUtil.getDpAsPixelX(215), "translationX", 500, 0);
                    viewAnimation.animateFloatProperty(relative[1], ResourceUtil.getDpAsPixelX(-430), 0, "translationX", 500, 0);
                }
            }, 1000);


        }
        // Runs after every branch, so the two-choice labels stay locked while feedback is on
        // screen, until next re-enables them.
        text[1].setEnabled(false);
        text[0].setEnabled(false);

    }

    public void defaultValue() {
        // The loop index is advanced by whatever ViewHelper.setBackgroundStateSum returns, and the
        // helper is given text[i] and i along with the two colors.
        for (int i = 0; i < 8; i = ViewHelper.setBackgroundStateSum("#5fd5f8", "#04988a", 0, text[i], i, 1)) ;

    }

    /**
     * Reached only from the Next label, so showSolution has already raised indexCheck[1] to 1, 2
     * or 3. It clears the pick, resets both choice labels, and dims and disables the button. It
     * then sets the question text for the new counter and slides the panels back to their starting
     * place.
     */
    private void next() {
        clickEnable[0] = false;

        ResourceUtil.setBackgroundCompat(text[0], ResourceUtil.createColorStateDrawable("#7fd4ff", "#ba68c8", 0));
        ResourceUtil.setBackgroundCompat(text[1], ResourceUtil.createColorStateDrawable("#7fd4ff", "#ba68c8", 0));
        ResourceUtil.setBackgroundCompat(text[5], ResourceUtil.createColorStateDrawable("#7fd4ff", "#3e42eb", 180));
        ResourceUtil.setBackgroundCompat(text[5], ResourceUtil.createColorStateDrawable("#7fd4ff", "#3e42eb", 180));
        text[5].setAlpha(0.4f);
        text[1].setEnabled(true);
        text[0].setEnabled(true);
        // Disabled together with the Submit label set below, so no submit can happen without a new
        // pick; the option cases re-enable it.
        text[5].setEnabled(false);

        text[5].setText("Submit");
        indexCheck[0] = 0;

        if (indexCheck[1] == 1) {
            text[6].setText("Saturated hydrocarbons burn in the absence of sufficient oxygen to give a ________ flame. ");
            // Reverse of the reveal slide: relative[0] goes from getDpAsPixelX(215) back to 0 and
            // relative[1] from 0 to getDpAsPixelX(-430).
            viewAnimation.animateFloatProperty(relative[0], ResourceUtil.getDpAsPixelX(215), 0, "translationX", 500, 0);
            viewAnimation.animateFloatProperty(relative[1], 0, ResourceUtil.getDpAsPixelX(-430), "translationX", 500, 0);

        } else if (indexCheck[1] == 2) {
            text[6].setText("Even in the presence of sufficient oxygen, unsaturated hydrocarbons give a ________ flame. ");
            viewAnimation.animateFloatProperty(relative[0], ResourceUtil.getDpAsPixelX(215), 0, "translationX", 500, 0);
            viewAnimation.animateFloatProperty(relative[1], 0, ResourceUtil.getDpAsPixelX(-430), "translationX", 500, 0);
        } else if (indexCheck[1] == 3) {


            // Counter 3 swaps the two-choice row for the three gas labels in linear[1]. text[0]
            // and text[1] are hidden and disabled so their cases cannot fire on the last question.
            text[0].setVisibility(View.INVISIBLE);
            text[1].setVisibility(View.INVISIBLE);
            text[0].setEnabled(false);
            text[1].setEnabled(false);
            text[2].setVisibility(View.VISIBLE);
            text[3].setVisibility(View.VISIBLE);
            text[4].setVisibility(View.VISIBLE);
            linear[1].setVisibility(View.VISIBLE);
            text[2].setEnabled(true);
            text[3].setEnabled(true);
            text[4].setEnabled(true);

            text[6].setText("When coal or petroleum is burnt, which of the following gases is released the most.");
            viewAnimation.animateFloatProperty(relative[0], ResourceUtil.getDpAsPixelX(215), 0, "translationX", 500, 0);
            viewAnimation.animateFloatProperty(relative[1], 0, ResourceUtil.getDpAsPixelX(-430), "translationX", 500, 0);

        }
    }
}
