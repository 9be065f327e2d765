/*
 * Handles taps on the causes and consequences controls of the screen built by the sc05 CustomView,
 * which passes in its view arrays, so the indices here follow its id lists. Every tap first calls
 * msView.disposeAll(), releases the media player and resets the panel with defaultVal. It then
 * reveals one panel through causes or consequences. The firstClick flag is shared by these steps:
 * defaultVal reads it to play the one-time intro transition, and the reveal method clears it, so
 * the reset must run before the reveal. All animation is delegated to a ViewAnimation instance.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t01.sc05;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnClickListener {
    public DisposableRelativeLayout msView;
    public ViewAnimation viewAnimation = new ViewAnimation();

    public ImageView[] image;
    public RelativeLayout[] relative;
    public TextView[] text;
    public Spinner[] spinner;
    /**
     * True until the first reveal; it selects the longer first-time delays and the intro
     * transition in defaultVal.
     */
    public boolean firstClick = true;

    public ClickListener(DisposableRelativeLayout msView, TextView[] text,
                         RelativeLayout[] relative, ImageView[] image) {
        this.msView = msView;
        this.image = image;
        this.relative = relative;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        // These ids belong to text[0], text[1], text[4] and text[5], the views CustomView gives
        // this listener once its narration completes.
        switch (v.getId()) {
            case R.id.causesCircle:
                msView.disposeAll();
                ResourceUtil.releaseMediaPlayer();
                defaultVal();
                causes();
                break;
            case R.id.causesTap:
                msView.disposeAll();
                ResourceUtil.releaseMediaPlayer();
                defaultVal();
                causes();
                // This runs after defaultVal, which re-enables both tap buttons, so the tapped one
                // stays disabled until a later tap resets it.
                text[4].setEnabled(false);
                break;
            case R.id.consequencesCircle:
                msView.disposeAll();
                ResourceUtil.releaseMediaPlayer();
                defaultVal();
                consequences();
                break;
            case R.id.consequencesTap:
                msView.disposeAll();
                ResourceUtil.releaseMediaPlayer();
                defaultVal();
                text[5].setEnabled(false);
                consequences();
                break;
            default:
                break;
        }
    }

    private void myAnswer() {

    }

    private void consequences() {
        relative[4].setVisibility(View.VISIBLE);
        relative[3].setVisibility(View.INVISIBLE);

        ResourceUtil.setBackgroundCompat(text[5], ResourceUtil.createColorStateDrawable(
                "#00affe", "#00affe", 0));

        // These are the start offsets in milliseconds for the two images, and each caption starts
        // 300 ms after its image. A later tap gives 400/700 for the images and 700/1000 for the
        // captions, while the first tap gives 1200/1400 and 1500/1700.
        int i = 400;
        int j = 700;

        // The first reveal waits for the intro transition to finish
        if (firstClick) {
            i = 1200;
            j = 1400;

            firstClick = false;
        }


        viewAnimation.scaleObject(image[3], 0, 1, 0, 1, 0.5f, 0.5f,
                500, i);
        viewAnimation.scaleObject(image[4], 0, 1, 0, 1, 0.5f, 0.5f,
                500, j);

        // Each caption fades in over 400 ms while sliding up into place from getDpAsPixelX(60)
        // pixels below.
        viewAnimation.alphaTrans(text[8], 0, 1, 0, 0,
                ResourceUtil.getDpAsPixelX(60), 0, 400, i + 300, 400, i + 300);
        viewAnimation.alphaTrans(text[9], 0, 1, 0, 0,
                ResourceUtil.getDpAsPixelX(60), 0, 400, j + 300, 400, j + 300);
    }

    private void causes() {
        relative[3].setVisibility(View.VISIBLE);
        relative[4].setVisibility(View.INVISIBLE);

        ResourceUtil.setBackgroundCompat(text[4], ResourceUtil.createColorStateDrawable(
                "#00affe", "#00affe", 0));

        int i = 400;
        int j = 700;

        // The first reveal waits for the intro transition to finish
        if (firstClick) {
            i = 1200;
            j = 1400;

            firstClick = false;
        }


        viewAnimation.scaleObject(image[1], 0, 1, 0, 1, 0.5f, 0.5f,
                500, i);
        viewAnimation.scaleObject(image[2], 0, 1, 0, 1, 0.5f, 0.5f,
                500, j);

        viewAnimation.alphaTrans(text[6], 0, 1, 0, 0,
                ResourceUtil.getDpAsPixelX(60), 0, 400, i + 300, 400, i + 300);
        viewAnimation.alphaTrans(text[7], 0, 1, 0, 0,
                ResourceUtil.getDpAsPixelX(60), 0, 400, j + 300, 400, j + 300);
    }

    /**
     * Returns the screen to its neutral state. The circles text[0] and text[1] are disabled, and
     * both tap buttons are re-enabled with their starting backgrounds. All four captions and
     * images 1 to 4 are hidden.
     */
    private void defaultVal() {
        for (int i = 0; i < 2; i++) {
            text[i].setEnabled(false);
        }

        for (int i = 4; i < 6; i++) {
            text[i].setEnabled(true);
        }

        ResourceUtil.setBackgroundCompat(text[4], ResourceUtil.createColorStateDrawable(
                "#7eebff", "#e3e7e8", 0));
        ResourceUtil.setBackgroundCompat(text[5], ResourceUtil.createColorStateDrawable(
                "#7eebff", "#e3e7e8", 0));

        for (int i = 6; i < 10; i++) {
            // Clearing the filled-after animation first lets the view be hidden now and replayed
            // from its start on the next reveal.
            text[i].clearAnimation();
            text[i].setVisibility(View.INVISIBLE);
        }

        for (int i = 1; i < 5; i++) {
            image[i].clearAnimation();
            image[i].setVisibility(View.INVISIBLE);
        }

        // This runs only on the first tap, because the reveal that follows clears firstClick. It
        // swaps relative[0] for relative[1], slides relative[2] down into place from
        // getDpAsPixelX(-60) pixels above, and fades in image[0].
        if (firstClick) {
            viewAnimation.alphaTrans(relative[0], 1, 0, 0,
                    0, 0, 0, 200, 100, 200, 100);
            viewAnimation.alphaTrans(relative[1], 0, 1, 0,
                    0, 0, 0, 200, 100, 200, 100);

            relative[0].setVisibility(View.INVISIBLE);
            relative[1].setVisibility(View.VISIBLE);

            viewAnimation.alphaTrans(relative[2], 0, 1, 0,
                    0, ResourceUtil.getDpAsPixelX(-60), 0, 400, 300, 400, 300);

            viewAnimation.alphaTrans(image[0], 0, 1, 0, 0,
                    0, 0, 200, 700, 200, 700);


        }
    }
}
