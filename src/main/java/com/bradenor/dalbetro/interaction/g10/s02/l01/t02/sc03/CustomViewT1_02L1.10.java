package com.bradenor.dalbetro.interaction.g10.s02.l01.t02.sc03;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

/**
 * Holds eight equation views, eight popups and eight rows of answer options. Tapping an option
 * highlights it, locks every option in its row and passes the option's text on to that row's check
 * method.
 */
public class CustomViewT1_02L1 extends DisposableRelativeLayout {

    /**
     * Plain text of the most recently tapped option. It is shared by all eight rows, so each tap
     * overwrites it.
     */
    public String val = "";
    /**
     * Each option array takes its length from the matching id array. That id array must already be
     * non-null when this initializer runs, or construction throws.
     */
    public TextView[] l1q1OptionTxtVw = new TextView[this.l1q1OptionTxtVwId.length],
            l1q2OptionTxtVw = new TextView[this.l1q2OptionTxtVwId.length],
            l1q3OptionTxtVw = new TextView[this.l1q3OptionTxtVwId.length],
            l1q4OptionTxtVw = new TextView[this.l1q4OptionTxtVwId.length],
            l1q5OptionTxtVw = new TextView[this.l1q5OptionTxtVwId.length],
            l1q6OptionTxtVw = new TextView[this.l1q6OptionTxtVwId.length],
            l1q7OptionTxtVw = new TextView[this.l1q7OptionTxtVwId.length],
            l1q8OptionTxtVw = new TextView[this.l1q8OptionTxtVwId.length];
    public TextView level1eq1TxtVw, level1eq2TxtVw, level1eq3TxtVw, level1eq4TxtVw, level1eq5TxtVw, level1eq6TxtVw,
            level1eq7TxtVw, level1eq8TxtVw;
    public RelativeLayout popUpl1q1Rel, popUpl1q2Rel, popUpl1q3Rel, popUpl1q4Rel, popUpl1q5Rel, popUpl1q6Rel, popUpl1q7Rel,
            popUpl1q8Rel;
    /**
     * Slot i holds i + 1 once option i has been tapped. The same slots are read and written by
     * every row. Row 8 touches index 4, so the array needs at least five entries and must be set
     * before any setl1optionclickable method runs.
     */
    public int[] tapped;

    /**
     * Tapping the trigger shrinks the popup away and makes the eight equations tappable again.
     */
    private void setPopUpL1quesClickable(final View vPopUp, View triggerView) {
        triggerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scales from 1 to 0 about the centre. p = 2 makes the popup GONE once the shrink
                // finishes.
                ZoomInOutAnimation(vPopUp, 200, 1.0f, 0.0f, 1.0f, 0.0f, 2);
                setallL1Active();
            }
        });
    }

    /**
     * Sets one row of options from HTML strings. tmp needs at least l.length entries or this
     * throws; any extra entries are ignored.
     */
    private void setTextOfOptionsMain(String[] tmp, TextView[] l) {
        for (int i = 0; i < l.length; i++) {
            l[i].setText(Html.fromHtml(tmp[i]));
        }
    }

    /**
     * Rebinds all eight equations to their popups and option rows. This is the counterpart of
     * setallL1DeActive.
     */
    private void setallL1Active() {
        setClickL1Eqns(level1eq1TxtVw, popUpl1q1Rel, 1, l1q1OptionTxtVw);
        setClickL1Eqns(level1eq2TxtVw, popUpl1q2Rel, 2, l1q2OptionTxtVw);
        setClickL1Eqns(level1eq3TxtVw, popUpl1q3Rel, 3, l1q3OptionTxtVw);
        setClickL1Eqns(level1eq4TxtVw, popUpl1q4Rel, 4, l1q4OptionTxtVw);
        setClickL1Eqns(level1eq5TxtVw, popUpl1q5Rel, 5, l1q5OptionTxtVw);
        setClickL1Eqns(level1eq6TxtVw, popUpl1q6Rel, 6, l1q6OptionTxtVw);
        setClickL1Eqns(level1eq7TxtVw, popUpl1q7Rel, 7, l1q7OptionTxtVw);
        setClickL1Eqns(level1eq8TxtVw, popUpl1q8Rel, 8, l1q8OptionTxtVw);
    }

    /**
     * With the listeners cleared, taps on the equations do nothing until setallL1Active binds them
     * again.
     */
    private void setallL1DeActive() {
        level1eq1TxtVw.setOnClickListener(null);
        level1eq2TxtVw.setOnClickListener(null);
        level1eq3TxtVw.setOnClickListener(null);
        level1eq4TxtVw.setOnClickListener(null);
        level1eq5TxtVw.setOnClickListener(null);
        level1eq6TxtVw.setOnClickListener(null);
        level1eq7TxtVw.setOnClickListener(null);
        level1eq8TxtVw.setOnClickListener(null);
    }

    /**
     * Written out by hand, but it follows the same rule as the loops below. An option is bound
     * only if its tapped slot does not yet hold its own marker.
     */
    private void setl1optionclickableQ1() {
        if (tapped[0] != 1) {
            l1q1OptionTxtVw[0].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first two hex digits are alpha: 0x50 is 80 of 255, so the highlight is
                    // roughly 31% opaque over the option.
                    l1q1OptionTxtVw[0].setBackgroundColor(Color.parseColor("#505d35b0"));
                    val = l1q1OptionTxtVw[0].getText().toString();
                    // The option text was set from HTML, so this parses the already plain text a
                    // second time. Concatenating it with "" below turns the Spanned back into a
                    // String.
                    Spanned lql = Html.fromHtml(val);
                    // All four listeners are cleared before the check runs. A second tap in this
                    // row therefore cannot select another option.
                    l1q1OptionTxtVw[0].setOnClickListener(null);
                    l1q1OptionTxtVw[1].setOnClickListener(null);
                    l1q1OptionTxtVw[2].setOnClickListener(null);
                    l1q1OptionTxtVw[3].setOnClickListener(null);
                    checkTappedTvl1q1("" + lql);
                    // Marks option 0 as tapped, so a later call skips rebinding it.
                    tapped[0] = 1;
                }
            });
        }
        if (tapped[1] != 2) {
            l1q1OptionTxtVw[1].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    l1q1OptionTxtVw[1].setBackgroundColor(Color.parseColor("#505d35b0"));
                    val = l1q1OptionTxtVw[1].getText().toString();
                    Spanned lql = Html.fromHtml(val);
                    l1q1OptionTxtVw[0].setOnClickListener(null);
                    l1q1OptionTxtVw[1].setOnClickListener(null);
                    l1q1OptionTxtVw[2].setOnClickListener(null);
                    l1q1OptionTxtVw[3].setOnClickListener(null);
                    checkTappedTvl1q1("" + lql);
                    tapped[1] = 2;
                }
            });
        }
        if (tapped[2] != 3) {
            l1q1OptionTxtVw[2].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    l1q1OptionTxtVw[2].setBackgroundColor(Color.parseColor("#505d35b0"));
                    val = l1q1OptionTxtVw[2].getText().toString();
                    Spanned lql = Html.fromHtml(val);
                    l1q1OptionTxtVw[0].setOnClickListener(null);
                    l1q1OptionTxtVw[1].setOnClickListener(null);
                    l1q1OptionTxtVw[2].setOnClickListener(null);
                    l1q1OptionTxtVw[3].setOnClickListener(null);
                    checkTappedTvl1q1("" + lql);
                    tapped[2] = 3;
                }
            });
        }
        if (tapped[3] != 4) {
            l1q1OptionTxtVw[3].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    l1q1OptionTxtVw[3].setBackgroundColor(Color.parseColor("#505d35b0"));
                    val = l1q1OptionTxtVw[3].getText().toString();
                    Spanned lql = Html.fromHtml(val);
                    l1q1OptionTxtVw[0].setOnClickListener(null);
                    l1q1OptionTxtVw[1].setOnClickListener(null);
                    l1q1OptionTxtVw[2].setOnClickListener(null);
                    l1q1OptionTxtVw[3].setOnClickListener(null);
                    checkTappedTvl1q1("" + lql);
                    tapped[3] = 4;
                }
            });
        }
    }

    private void setl1optionclickableQ2() {
        // The loop bound equals this row's option count; rows 2 to 6 have four options each. Index
        // k is used both for the option and for the shared tapped slot.
        for (int i = 0; i < 4; i++) {
            if (tapped[i] != i + 1) {
                final int k = i;
                l1q2OptionTxtVw[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        l1q2OptionTxtVw[k].setBackgroundColor(Color.parseColor("#505d35b0"));
                        val = l1q2OptionTxtVw[k].getText().toString();
                        Spanned lql = Html.fromHtml(val);
                        l1q2OptionTxtVw[0].setOnClickListener(null);
                        l1q2OptionTxtVw[1].setOnClickListener(null);
                        l1q2OptionTxtVw[2].setOnClickListener(null);
                        l1q2OptionTxtVw[3].setOnClickListener(null);
                        checkTappedTvl1q2("" + lql);
                        tapped[k] = k + 1;
                    }
                });
            }
        }
    }

    private void setl1optionclickableQ3() {
        for (int i = 0; i < 4; i++) {
            if (tapped[i] != i + 1) {
                final int k = i;
                l1q3OptionTxtVw[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        l1q3OptionTxtVw[k].setBackgroundColor(Color.parseColor("#505d35b0"));
                        val = l1q3OptionTxtVw[k].getText().toString();
                        Spanned lql = Html.fromHtml(val);
                        ViewHelper.logText("", lql);
                        l1q3OptionTxtVw[0].setOnClickListener(null);
                        l1q3OptionTxtVw[1].setOnClickListener(null);
                        l1q3OptionTxtVw[2].setOnClickListener(null);
                        l1q3OptionTxtVw[3].setOnClickListener(null);
                        checkTappedTvl1q3("" + lql);
                        tapped[k] = k + 1;
                    }
                });
            }
        }
    }

    private void setl1optionclickableQ4() {
        for (int i = 0; i < 4; i++) {
            if (tapped[i] != i + 1) {
                final int k = i;
                l1q4OptionTxtVw[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        l1q4OptionTxtVw[k].setBackgroundColor(Color.parseColor("#505d35b0"));
                        val = l1q4OptionTxtVw[k].getText().toString();
                        Spanned lql = Html.fromHtml(val);
                        l1q4OptionTxtVw[0].setOnClickListener(null);
                        l1q4OptionTxtVw[1].setOnClickListener(null);
                        l1q4OptionTxtVw[2].setOnClickListener(null);
                        l1q4OptionTxtVw[3].setOnClickListener(null);
                        checkTappedTvl1q4("" + lql);
                        tapped[k] = k + 1;
                    }
                });
            }
        }
    }

    private void setl1optionclickableQ5() {
        for (int i = 0; i < 4; i++) {
            if (tapped[i] != i + 1) {
                final int k = i;
                l1q5OptionTxtVw[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        l1q5OptionTxtVw[k].setBackgroundColor(Color.parseColor("#505d35b0"));
                        val = l1q5OptionTxtVw[k].getText().toString();
                        Spanned lql = Html.fromHtml(val);
                        l1q5OptionTxtVw[0].setOnClickListener(null);
                        l1q5OptionTxtVw[1].setOnClickListener(null);
                        l1q5OptionTxtVw[2].setOnClickListener(null);
                        l1q5OptionTxtVw[3].setOnClickListener(null);
                        checkTappedTvl1q5("" + lql);
                        tapped[k] = k + 1;
                    }
                });
            }
        }
    }

    private void setl1optionclickableQ6() {
        for (int i = 0; i < 4; i++) {
            if (tapped[i] != i + 1) {
                final int k = i;
                l1q6OptionTxtVw[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        l1q6OptionTxtVw[k].setBackgroundColor(Color.parseColor("#505d35b0"));
                        val = l1q6OptionTxtVw[k].getText().toString();
                        Spanned lql = Html.fromHtml(val);
                        l1q6OptionTxtVw[0].setOnClickListener(null);
                        l1q6OptionTxtVw[1].setOnClickListener(null);
                        l1q6OptionTxtVw[2].setOnClickListener(null);
                        l1q6OptionTxtVw[3].setOnClickListener(null);
                        checkTappedTvl1q6("" + lql);
                        tapped[k] = k + 1;
                    }
                });
            }
        }
    }

    private void setl1optionclickableQ7() {
        // Row 7 has only three options, so only indices 0 to 2 are bound and cleared.
        for (int i = 0; i < 3; i++) {
            if (tapped[i] != i + 1) {
                final int k = i;
                l1q7OptionTxtVw[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        l1q7OptionTxtVw[k].setBackgroundColor(Color.parseColor("#505d35b0"));
                        val = l1q7OptionTxtVw[k].getText().toString();
                        Spanned lql = Html.fromHtml(val);
                        l1q7OptionTxtVw[0].setOnClickListener(null);
                        l1q7OptionTxtVw[1].setOnClickListener(null);
                        l1q7OptionTxtVw[2].setOnClickListener(null);
                        checkTappedTvl1q7("" + lql);
                        tapped[k] = k + 1;
                    }
                });
            }
        }
    }

    private void setl1optionclickableQ8() {
        // Row 8 has five options, so l1q8OptionTxtVw needs at least five views and tapped at least
        // five slots.
        for (int i = 0; i < 5; i++) {
            if (tapped[i] != i + 1) {
                final int k = i;
                l1q8OptionTxtVw[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        l1q8OptionTxtVw[k].setBackgroundColor(Color.parseColor("#505d35b0"));
                        val = l1q8OptionTxtVw[k].getText().toString();
                        Spanned lql = Html.fromHtml(val);
                        l1q8OptionTxtVw[0].setOnClickListener(null);
                        l1q8OptionTxtVw[1].setOnClickListener(null);
                        l1q8OptionTxtVw[2].setOnClickListener(null);
                        l1q8OptionTxtVw[3].setOnClickListener(null);
                        l1q8OptionTxtVw[4].setOnClickListener(null);
                        checkTappedTvl1q8("" + lql);
                        tapped[k] = k + 1;
                    }
                });
            }
        }
    }

    /**
     * Makes the view visible and scales it between the given X and Y factors over 100 ms. Only p =
     * 2 hides the view at the end; any other p leaves it visible at the final scale.
     */
    public void ZoomInOutAnimation(final View view, int aniStartOffset, float XStart, float XEnd, float YStart,
                                   float YEnd, final int p) {
        // Made visible first, so a zoom-in is seen from its opening frame.
        view.setVisibility(View.VISIBLE);
        // Pivots at 0.5 relative to the view itself, so scaling happens about its centre.
        ScaleAnimation animation =
                new ScaleAnimation(XStart, XEnd, YStart, YEnd, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                        0.5f);
        // The duration is always 100 ms, whatever the caller passes.
        animation.setDuration(100);
        // Keeps the final scale after the animation ends. Without it the view would snap back to
        // full size.
        animation.setFillAfter(true);
        animation.setInterpolator(new AccelerateInterpolator());

        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // p == 2 means the view is hidden once the zoom-out ends
                if (p == 2) {
                    // Clearing drops the held end scale of 0 before hiding. The next call then
                    // starts from an untransformed view.
                    view.clearAnimation();
                    view.setVisibility(View.GONE);
                }
            }
        });

    }

}
