/*
 * Runs a ten-round salt-sorting exercise: 27 tiles show shuffled chemical formulas, the learner
 * toggles tiles, and each round's submit button grades every tile by whether its displayed text
 * contains that round's key substring. Control flows from the intro audio ending, to tile clicks
 * that wire the current submit button, to submitClick, which grades and freezes the tiles and
 * fades in a next button, to nextClick, which reshuffles, clears selections and fades in the
 * following submit button. Tiles, tick images and the check and imgclick flags are parallel arrays
 * sharing one index, and submit and next buttons share a round index.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l02.t05.sc01;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.Arrays;
import java.util.Collections;

public class CustomViewAcidT5_01 extends DisposableRelativeLayout {

    public TextView saltTxtVwT5_01;
    public LayoutInflater inflator;
    public RelativeLayout rootContainer;

    public static int qno = 1;
    public static int countersubmitnum;
    public boolean conditionSubmit;

    public TextView[] txts1TxtVw;
    public boolean[] check;
    public RelativeLayout[] submitTxtVw, nextTxtVw;
    public TextView[] nextinnerTxtVw;
    public ImageView[] imgclickImgVw;

    /**
     * Formulas as HTML with subscripts; Html.fromHtml drops the tags, so the fourth entry displays
     * as Fe(NO3)3, which is the text submitClick's substring test sees. Each shuffle reorders this
     * array in place, so its order is not stable after construction.
     */
    public String[] texts = {
            "MgCO<sub><small>3</small></sub>",
            "Zn<sub><small>3</small></sub>(PO<sub><small>4</small></sub>)<sub><small>2</small></sub>",
            "Fe(NO<sub><small>3</small></sub>)<sub><small>2</small></sub>",
            "Fe(NO<sub><small>3</small></sub>)<sub><small>3</small></sub>",
            "Al(NO<sub><small>3</small></sub>)<sub><small>3</small></sub>",
            "NaCl",
            "K<sub><small>2</small></sub>SO<sub><small>4</small></sub>",
            "Na<sub><small>2</small></sub>CO<sub><small>3</small></sub>",
            "Na<sub><small>2</small></sub>SO<sub><small>4</small></sub>",
            "CaCl<sub><small>2</small></sub>",
            "Fe<sub><small>2</small></sub>(SO<sub><small>4</small></sub>)<sub><small>3</small></sub>",
            "AlCl<sub><small>3</small></sub>",
            "Na<sub><small>3</small></sub>PO<sub><small>4</small></sub>",
            "NH<sub><small>4</small></sub>NO<sub><small>3</small></sub>",
            "Mg<sub><small>3</small></sub>(PO<sub><small>4</small></sub>)<sub><small>2</small></sub>",
            "CuSO<sub><small>4</small></sub>",
            "CuCl<sub><small>2</small></sub>",
            "Mg(NO<sub><small>3</small></sub>)<sub><small>2</small></sub>",
            "FeSO<sub><small>4</small></sub>",
            "NH<sub><small>4</small></sub>Cl",
            "MgCl<sub><small>2</small></sub>",
            "ZnSO<sub><small>4</small></sub>",
            "BaCO<sub><small>3</small></sub>",
            "CaSO<sub><small>4</small></sub>",
            "Pb(NO<sub><small>3</small></sub>)<sub><small>2</small></sub>",
            "ZnCl<sub><small>2</small></sub>",
            "KCl",
    };
    /**
     * Layout ids of the 27 formula tiles; its length sizes txts1TxtVw and check, and must not
     * exceed the length of texts, since the fill loops index texts by the same i.
     */
    public int txts1[] = {R.id.tv1T5_01, R.id.tv2T5_01, R.id.tv3T5_01, R.id.tv4T5_01, R.id.tv5T5_01, R.id.tv6T5_01,
            R.id.tv7T5_01, R.id.tv8T5_01, R.id.tv9T5_01, R.id.tv10T5_01, R.id.tv11T5_01, R.id.tv12T5_01,
            R.id.tv13T5_01, R.id.tv14T5_01, R.id.tv15T5_01, R.id.tv16T5_01, R.id.tv17T5_01, R.id.tv18T5_01,
            R.id.tv19T5_01, R.id.tv20T5_01, R.id.tv21T5_01, R.id.tv22T5_01, R.id.tv23T5_01, R.id.tv24T5_01,
            R.id.tv25T5_01, R.id.tv26T5_01, R.id.tv27T5_01,};

    /**
     * Tick images, one per tile at the same index, shown by submitClick on correct tiles the
     * learner did not select.
     */
    public int imgs1[] = {R.id.iv1T5_01, R.id.iv2T5_01, R.id.iv3T5_01, R.id.iv4T5_01, R.id.iv5T5_01, R.id.iv6T5_01,
            R.id.iv7T5_01, R.id.iv8T5_01, R.id.iv9T5_01, R.id.iv10T5_01, R.id.iv11T5_01, R.id.iv12T5_01,
            R.id.iv13T5_01, R.id.iv14T5_01, R.id.iv15T5_01, R.id.iv16T5_01, R.id.iv17T5_01, R.id.iv18T5_01,
            R.id.iv19T5_01, R.id.iv20T5_01, R.id.iv21T5_01, R.id.iv22T5_01, R.id.iv23T5_01, R.id.iv24T5_01,
            R.id.iv25T5_01, R.id.iv26T5_01, R.id.iv27T5_01,};

    /**
     * Ten submit and ten next buttons, one of each per round; the constructor loop sizes both from
     * submitId, so nextId must be no shorter.
     */
    public int submitId[] = {R.id.relsubmit1T5_01, R.id.relsubmit2T5_01, R.id.relsubmit3T5_01, R.id.relsubmit4T5_01,
            R.id.relsubmit5T5_01, R.id.relsubmit6T5_01, R.id.relsubmit7T5_01, R.id.relsubmit8T5_01, R.id.relsubmit9T5_01,
            R.id.relsubmit10T5_01,};
    public int nextId[] = {R.id.relnext1T5_01, R.id.relnext2T5_01, R.id.relnext3T5_01, R.id.relnext4T5_01,
            R.id.relnext5T5_01, R.id.relnext6T5_01, R.id.relnext7T5_01, R.id.relnext8T5_01, R.id.relnext9T5_01,
            R.id.relnext10T5_01};
    public int nextinnerTxtId[] = {R.id.tvnext1T5_01, R.id.tvnext2T5_01, R.id.tvnext3T5_01, R.id.tvnext4T5_01,
            R.id.tvnext5T5_01, R.id.tvnext6T5_01, R.id.tvnext7T5_01, R.id.tvnext8T5_01, R.id.tvnext9T5_01,
            R.id.tvnext10T5_01};

    public int imgclick[];

    public CustomViewAcidT5_01(Context context) {
        super(context);
        txts1TxtVw = new TextView[txts1.length];
        check = new boolean[txts1.length];
        submitTxtVw = new RelativeLayout[submitId.length];
        nextTxtVw = new RelativeLayout[nextId.length];
        nextinnerTxtVw = new TextView[nextinnerTxtId.length];
        // Fixed at 27 to match the tile count; imgclickImgVw takes its length from here, and
        // resetimgsVis also assumes 27.
        imgclick = new int[27];
        imgclickImgVw = new ImageView[imgclick.length];


        inflator = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);

        // The layout is inflated without a parent and then added to this view, so the findViewById
        // calls below, made on this view, find its tiles and buttons.
        rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g10_s02_l02_t05_01, null);
        addView(rootContainer);
        saltTxtVwT5_01 = (TextView) rootContainer.findViewById(R.id.tvsaltT5_01);

        for (int i = 0; i < imgclickImgVw.length; i++) {
            imgclickImgVw[i] = (ImageView) findViewById(imgs1[i]);
        }

        // Arrays.asList is backed by texts, so shuffling the list reorders the array itself and
        // the loop below gives each tile a random formula.
        Collections.shuffle(Arrays.asList(texts));

        for (int i = 0; i < txts1.length; i++) {
            txts1TxtVw[i] = (TextView) findViewById(txts1[i]);
            txts1TxtVw[i].setText(Html.fromHtml(texts[i]));
        }

        for (int i = 0; i < nextinnerTxtVw.length; i++) {
            nextinnerTxtVw[i] = (TextView) findViewById(nextinnerTxtId[i]);
            nextinnerTxtVw[i].setBackground(ResourceUtil.createColorStateDrawable("#d7aabe", "#cfd8dd", 180));
        }
        for (int i = 0; i < submitId.length; i++) {
            submitTxtVw[i] = (RelativeLayout) findViewById(submitId[i]);
            nextTxtVw[i] = (RelativeLayout) findViewById(nextId[i]);
            submitTxtVw[i].setBackground(ResourceUtil.createColorStateDrawable("#f279a2", "#ec407a", 180));

        }

        // Tiles get no click listeners until the intro audio ends, so the first round cannot be
        // answered during the narration.
        ResourceUtil.playAudio("cbse_g10_s02_l02_t5_01", new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setClickonBtns(txts1TxtVw, 0);
            }
        });

        // On screen teardown this view's disposables are released before the shared media player.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                // call all dispose methods
                disposeAll();
                // release
                ResourceUtil.releaseMediaPlayer();
            }
        });

        ResourceUtil.forceGcAndNotify();
    }

    /**
     * Wires submit button num only when at least one tile is selected; conditionSubmit is cleared
     * afterwards so the next call starts fresh. The listener is never removed here, so deselecting
     * every tile afterwards leaves submit clickable.
     */
    public void checkIfTxtIsClicked(int num) {
        for (int i = 0; i < txts1.length; i++) {
            String.valueOf("check[i] i=" + i + "  " + check[i]);
            if (check[i]) {
                conditionSubmit = true;
            }
        }
        if (conditionSubmit) {
            String.valueOf("check[i] num=" + num);
            submitTxtVw[num].setOnClickListener(new MyClickListenerSubnNext());
            conditionSubmit = false;
        }
    }

    /**
     * Routes submit and next clicks by view id. Submit i passes the substring that marks a correct
     * tile in round i; next i passes the heading for round i+1, e.g. next 0 shows Iron Salts
     * before submit 1 grades by Fe. No case exists for a tenth next button, and submitClick never
     * reveals one after round 9.
     */
    public class MyClickListenerSubnNext implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.relsubmit1T5_01:
                    submitClick(0, "SO4");
                    break;
                case R.id.relsubmit2T5_01:
                    submitClick(1, "Fe");
                    break;
                case R.id.relsubmit3T5_01:
                    submitClick(2, "Mg");
                    break;
                case R.id.relsubmit4T5_01:
                    submitClick(3, "NO3");
                    break;
                case R.id.relsubmit5T5_01:
                    submitClick(4, "Cu");
                    break;
                case R.id.relsubmit6T5_01:
                    submitClick(5, "CO3");
                    break;
                case R.id.relsubmit7T5_01:
                    submitClick(6, "Na");
                    break;
                case R.id.relsubmit8T5_01:

                    submitClick(7, "Ca");

                    break;
                case R.id.relsubmit9T5_01:
                    submitClick(8, "NH4");
                    break;
                case R.id.relsubmit10T5_01:
                    submitClick(9, "Cl");
                    break;
                case R.id.relnext1T5_01:
                    nextClick(0, "Iron Salts");
                    // Tick images mark tile positions, not formulas, so they are hidden once the
                    // board is reshuffled.
                    resetimgsVis();
                    break;
                case R.id.relnext2T5_01:
                    nextClick(1, "Magnesium Salts");
                    resetimgsVis();
                    break;
                case R.id.relnext3T5_01:
                    nextClick(2, "Nitrate Salts");
                    resetimgsVis();
                    break;
                case R.id.relnext4T5_01:
                    nextClick(3, "Copper Salts");
                    resetimgsVis();
                    break;
                case R.id.relnext5T5_01:
                    nextClick(4, "Carbonate Salts");
                    resetimgsVis();
                    break;
                case R.id.relnext6T5_01:
                    nextClick(5, "Sodium Salts");
                    resetimgsVis();
                    break;
                case R.id.relnext7T5_01:
                    nextClick(6, "Calcium Salts");
                    resetimgsVis();
                    break;
                case R.id.relnext8T5_01:
                    nextClick(7, "Ammonium Salts");
                    resetimgsVis();
                    break;
                case R.id.relnext9T5_01:
                    nextClick(8, "Chloride Salts");
                    resetimgsVis();
                    break;

            }
        }
    }

    /**
     * Hides every tick image; the bound 27 must equal the length of imgclickImgVw.
     */
    public void resetimgsVis() {
        for (int i = 0; i < 27; i++) {
            imgclickImgVw[i].setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Fades out next button num and, after 1500 ms, fades in submit num+1, so num must be at most
     * 8 for that index to exist. The board is reshuffled, each tile returns to unselected yellow
     * with check cleared, and tile listeners are reattached so new selections wire submit num+1.
     */
    public void nextClick(int num, String ques) {
        runAnimationFade(nextTxtVw[num], 1, 0, 500, 1000, 2, 0, 0);
        runAnimationFade(submitTxtVw[num + 1], 0, 1, 500, 1500, 12, num + 1, 1);


        saltTxtVwT5_01.setText(ques);
        Collections.shuffle(Arrays.asList(texts));

        for (int i = 0; i < txts1.length; i++) {
            txts1TxtVw[i].setText(Html.fromHtml(texts[i]));
            txts1TxtVw[i].setBackgroundColor(Color.parseColor("#ffd741"));
            check[i] = false;
        }
        setClickonBtns(txts1TxtVw, num + 1);

    }

    /**
     * Animates the view's alpha from initialval to finalval after delay ms. visVal selects the
     * behaviour: 1, 11 and 12 first make the view visible at alpha 0 so it can fade in; at the end
     * 2 hides and disables it, 11 attaches the click listener to next button valOfnum, and 12
     * reruns checkIfTxtIsClicked(valOfnum), as does submitactive 1. Example: submitClick(3, ...)
     * passes 11 and 3, so next button 3 becomes clickable only after 1500 + 500 ms.
     */
    public void runAnimationFade(final View view, float initialval, float finalval, int durationset, int delay, final int visVal, final int valOfnum, final int submitactive) {
        if (visVal == 1 || visVal == 11 || visVal == 12) {
            view.setVisibility(View.VISIBLE);
            view.setAlpha(0);
        }
        AnimatorSet lltAnimSet;
        lltAnimSet = new AnimatorSet();
        lltAnimSet.play(ObjectAnimator.ofFloat(view, "alpha", initialval, finalval));
        lltAnimSet.setDuration(durationset);
        lltAnimSet.setStartDelay(delay);
        lltAnimSet.start();
        lltAnimSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {


                // A faded-out button is set to GONE and disabled, so it can no longer take clicks.
                if (visVal == 2) {
                    view.setVisibility(View.GONE);
                    view.setEnabled(false);
                }
                if (visVal == 11)
                    nextTxtVw[valOfnum].setOnClickListener(new MyClickListenerSubnNext());
                if (visVal == 12)
                    checkIfTxtIsClicked(valOfnum);

                String.valueOf("valofnumbef" + valOfnum);

                if (submitactive == 1) {
                    String.valueOf("valofnumcal" + valOfnum);
                    checkIfTxtIsClicked(valOfnum);
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Grades round num by substring: a tile is correct when its displayed text contains text, e.g.
     * CuCl2 for Cl or Na2CO3 for CO3. Selected wrong tiles turn red, every correct tile turns
     * teal, and correct tiles left unselected also show their tick image. Tile listeners are
     * cleared, so the graded board stays frozen until nextClick.
     */
    public void submitClick(int num, String text) {
        for (int i = 0; i < txts1.length; i++) {
            if (!(txts1TxtVw[i].getText().toString().contains(text))) {
                if (check[i] == true)
                    txts1TxtVw[i].setBackgroundColor(Color.parseColor("#ff706c"));
            } else
            if (check[i]) {
                txts1TxtVw[i].setBackgroundColor(Color.parseColor("#06a79d"));
                String.valueOf("Checl[i]=" + check[i]);
            }
            if (txts1TxtVw[i].getText().toString().contains(text)) {
                txts1TxtVw[i].setBackgroundColor(Color.parseColor("#06a79d"));
                if (!check[i])
                    imgclickImgVw[i].setVisibility(View.VISIBLE);

            }
            txts1TxtVw[i].setOnClickListener(null);
        }

        // The submit button fades out; in every round but the last (num 9), this round's next
        // button then fades in and becomes clickable when its fade ends.
        runAnimationFade(submitTxtVw[num], 1, 0, 500, 1000, 2, 0, 0);

        if (num != 9)
            runAnimationFade(nextTxtVw[num], 0, 1, 500, 1500, 11, num, 0);
    }

    // check[ i ] is the status of the button
    public void setClickonBtns(TextView[] txtClkVw, final int num) {
        // Each tile toggles between selected (light yellow, check true, imgclick 1) and unselected
        // (#ffd741, both cleared); only selecting calls checkIfTxtIsClicked(num), so submit for
        // round num is wired on the first selection.
        for (int i = 0; i < txtClkVw.length; i++) {
            // Copied to a final local so the anonymous listener can capture the index.
            final int k = i;
            txtClkVw[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (check[k] == false) {
                        v.setBackgroundColor(Color.parseColor("#ffefb3"));
                        check[k] = true;
                        imgclick[k] = 1;
                        checkIfTxtIsClicked(num);
                    } else {
                        v.setBackgroundColor(Color.parseColor("#ffd741"));
                        check[k] = false;
                        imgclick[k] = 0;
                    }
                }
            });
        }

    }
}
