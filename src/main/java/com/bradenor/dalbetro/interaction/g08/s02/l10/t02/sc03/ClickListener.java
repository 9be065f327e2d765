/*
 * Handles clicks for six buttons told apart by view id, each revealing its own group of text views
 * once. The flag array holds one entry per button, true until the first click clears it, so repeat
 * clicks do nothing; because the constructor keeps the caller's array rather than a copy, the
 * caller sees these changes too. Groups sit back to back in text: pituitary 0 to 4, adrenal 5 to
 * 8, ovary 9 to 14, thyroid 15 to 19, pancreas 20 to 22, testes 23 to 28, so text needs at least
 * 29 entries and flag six. In each group the first entry is the one disabled after the reveal.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t02.sc03;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnClickListener {
    public TextView text[];
    public boolean flag[];
    public boolean active;
    public ViewAnimation viewAnimation;
    public RelativeLayout textLayout[];

    public ClickListener(TextView[] text, boolean flag[], boolean active, RelativeLayout textLayout[]) {
        this.text = text;
        this.flag = flag;
        this.active = active;
        this.viewAnimation = new ViewAnimation();
        this.textLayout = textLayout;
    }

    @Override
    public void onClick(View v) {

        // Debug message; the result is not used.
        ViewHelper.newBuilderWithString("call on click:  ")
                .append(flag[0]).append("    ::  ")
                .append(active)
                .toString();


        // An id not among the six cases matches nothing, and the click is ignored.
        switch (v.getId()) {
            case R.id.pituitary: {
                // The sound and animations run only on the first click, because the flag is
                // cleared right away.
                if (flag[0]) {
                    ResourceUtil.playSfxSound();
                    flag[0] = false;

                    // The entry after the label gets alphaTransanimation with an x value of -10 dp
                    // converted to pixels; the other entries get alphaanimation, all with the same
                    // timing arguments as in every other case.
                    viewAnimation.alphaTransanimation(text[1], 0f, 0f, ResourceUtil.getDpAsPixelX(-10), 0f, 600, 10);
                    viewAnimation.alphaanimation(text[2], 800, 0f, 1f, 1, 200);
                    viewAnimation.alphaanimation(text[3], 800, 0f, 1f, 1, 200);
                    viewAnimation.alphaanimation(text[4], 800, 0f, 1f, 1, 200);

                    // text[0] heads this group; each case disables its own group's first entry
                    // last.
                    text[0].setEnabled(false);


                }
            }
            break;

            case R.id.adrenal: {
                if (flag[1]) {
                    ResourceUtil.playSfxSound();
                    flag[1] = false;

                    viewAnimation.alphaTransanimation(text[6], 0f, 0f, ResourceUtil.getDpAsPixelX(-10), 0f, 600, 10);
                    viewAnimation.alphaanimation(text[7], 800, 0f, 1f, 1, 200);
                    viewAnimation.alphaanimation(text[8], 800, 0f, 1f, 1, 200);


                    text[5].setEnabled(false);
                }
            }
            break;
            case R.id.ovary: {
                if (flag[2]) {
                    ResourceUtil.playSfxSound();
                    flag[2] = false;
                    viewAnimation.alphaTransanimation(text[10], 0f, 0f, ResourceUtil.getDpAsPixelX(-10), 0f, 600, 10);
                    viewAnimation.alphaanimation(text[11], 800, 0f, 1f, 1, 200);
                    viewAnimation.alphaanimation(text[12], 800, 0f, 1f, 1, 200);
                    viewAnimation.alphaanimation(text[13], 800, 0f, 1f, 1, 200);
                    viewAnimation.alphaanimation(text[14], 800, 0f, 1f, 1, 200);


                    text[9].setEnabled(false);
                }
            }
            break;


            case R.id.thyroid: {
                if (flag[3]) {
                    ResourceUtil.playSfxSound();
                    flag[3] = false;
                    viewAnimation.alphaTransanimation(text[16], 0f, 0f, ResourceUtil.getDpAsPixelX(-10), 0f, 600, 10);
                    viewAnimation.alphaanimation(text[17], 800, 0f, 1f, 1, 200);
                    viewAnimation.alphaanimation(text[18], 800, 0f, 1f, 1, 200);
                    viewAnimation.alphaanimation(text[19], 800, 0f, 1f, 1, 200);

                    text[15].setEnabled(false);

                }

            }
            break;
            // This group has only three entries, so a single fade follows the slide.
            case R.id.pancreas: {
                if (flag[4]) {
                    ResourceUtil.playSfxSound();
                    flag[4] = false;
                    viewAnimation.alphaTransanimation(text[21], 0f, 0f, ResourceUtil.getDpAsPixelX(-10), 0f, 600, 10);
                    viewAnimation.alphaanimation(text[22], 800, 0f, 1f, 1, 200);

                    text[20].setEnabled(false);

                }

            }
            break;
            case R.id.testes: {
                if (flag[5]) {
                    ResourceUtil.playSfxSound();
                    flag[5] = false;

                    viewAnimation.alphaTransanimation(text[24], 0f, 0f, ResourceUtil.getDpAsPixelX(-10), 0f, 600, 10);
                    viewAnimation.alphaanimation(text[25], 800, 0f, 1f, 1, 200);
                    viewAnimation.alphaanimation(text[26], 800, 0f, 1f, 1, 200);
                    viewAnimation.alphaanimation(text[27], 800, 0f, 1f, 1, 200);
                    viewAnimation.alphaanimation(text[28], 800, 0f, 1f, 1, 200);

                    text[23].setEnabled(false);

                }

            }
            break;

        }

    }
}
