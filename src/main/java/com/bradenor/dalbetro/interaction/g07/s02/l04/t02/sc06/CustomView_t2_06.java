/*
 * Runs a three-tab quiz screen whose question panels are switched by visibility, and unlocks each
 * tab only when the one before it is finished. Narration audio starts first, and its completion
 * wires tab 1. Submitting question 1 marks the answers, arms its feedback and wires tab 2, and
 * answering the true/false question in tab 2 wires tab 3, whose own submit ends the sequence. The
 * selection flags and the submitted and answered flags are the shared state: option handlers set
 * the selection, submit handlers read it, and the gating flags stop later re-wiring from
 * re-attaching listeners that submitting removed.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l04.t02.sc06;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_t2_06 extends DisposableRelativeLayout {
    public LayoutInflater inflator;
    public RelativeLayout rootContainer;
    /**
     * Selection flags for question 1 (a to d) and question 3 (a to c). Each option handler sets
     * its own flag true and the others in its group false, so at most one flag per group is true.
     */
    public boolean q1a, q1b, q1c, q1d, q3a, q3b, q3c;
    /**
     * Set once by the submit or answer handlers and never cleared, so tabs can be re-wired without
     * reviving questions that are already finished.
     */
    private boolean q1Submitted, q2Answered, q3Submitted;
    /**
     * The single Unicode degree Celsius sign, inserted after each 37 in the tab 2 feedback text.
     */
    public String degreeC = "\u2103";
    public TextView feedback2TxtVw;

    public CustomView_t2_06(Context context) {
        super(context);
        this.inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g07_s02_l04_t2_06, null);
        this.addView(rootContainer);

        feedback2TxtVw = findViewById(R.id.tvfeedbacktapq2t2_04);
        // The text passed here uses <br/> tags for its line breaks and puts degreeC after each 37.
        ViewHelper.appendAndSetHtml(
                ViewHelper.newBuilderWithString("The normal temperature of a human body<br/>is 37").
                append(degreeC).append(". If we convert 37"),
                degreeC,
                " into Fahrenheit <br/>by using the formula ‘F = 1.8 C + 32’,<br/>we get F = 1.8 x 37 + 32 = 66.6 + 32 = 98.6 F",
                feedback2TxtVw);

        // Each call styles the given view and returns the view with the given id for the next call
        ViewHelper.setBackgroundAndFindView("#36474f", "#36474f", 180.0F,
                ViewHelper.setBackgroundAndFindView("#50595e", "#50595e", 180.0F,
                ViewHelper.setBackgroundAndFindView("#36474f", "#36474f", 180.0F,
                ViewHelper.setBackgroundAndFindView("#cfd8dd", "#cfd8dd", 180.0F,
                ViewHelper.setBackgroundAndFindView("#55646b", "#55646b", 180.0F, findViewById(R.id.relcircleq1t2_06), this, R.id.tvcircleq1at2_06),
                this, R.id.relcircleq2t2_06), this, R.id.tvcircleq2at2_06), this, R.id.relcircleq3t2_06), this,
                R.id.tvcircleq3at2_06).setBackground(ResourceUtil.createColorStateDrawable("#50595e", "#50595e", 180.0F));
        // The styling chain above gives tab 1's circle and label #55646b and #cfd8dd, the same
        // pair the tab 2 and tab 3 handlers apply when opened, and gives tabs 2 and 3 other
        // shades. Only the question 1 panel starts out visible.
        findViewById(R.id.relq1t2_06).setVisibility(View.VISIBLE);
        findViewById(R.id.relq2t2_06).setVisibility(View.GONE);
        findViewById(R.id.relq3t2_06).setVisibility(View.GONE);

        // Q1Click runs from the completion callback, so neither tab 1 nor the question 1 options
        // respond to taps until the narration has finished.
        ResourceUtil.playAudio("cbse_g07_s02_l04_2_6", new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                Q1Click();
            }
        });

        findViewById(R.id.relcircleq1t2_06).performClick();

        // On screen teardown, disposes this layout through disposeAll and then has ResourceUtil
        // release its media player.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        ResourceUtil.forceGcAndNotify();
    }

    /**
     * Wires tab 1 and, until question 1 is submitted, the four question 1 options. Each option
     * shades itself and arms submit.
     * setOnClickListener replaces any earlier listener, so calling this again does not stack
     * handlers.
     */
    private void Q1Click() {
        // Tab 1 only switches panels; unlike the tab 2 and tab 3 handlers, it does not restyle its
        // circle.
        findViewById(R.id.relcircleq1t2_06).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                findViewById(R.id.relq1t2_06).setVisibility(View.VISIBLE);
                findViewById(R.id.relq2t2_06).setVisibility(View.GONE);
                findViewById(R.id.relq3t2_06).setVisibility(View.GONE);

            }
        });

        // The tab 3 handler calls Q1Click again after question 1 is submitted. Returning here
        // keeps the options that submit detached from being re-armed.
        if (q1Submitted) {
            return;
        }
        // Each option handler sets its flag alone, shades its own image and re-arms submit.
        // Picking another option before submitting just moves the shade, because both calls
        // replace earlier state.
        findViewById(R.id.ivq1at2_06).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                q1a = true;
                q1b = false;
                q1c = false;
                q1d = false;
                q1clickTabsState(findViewById(R.id.ivq1at2_06));
                q1clickSubmit(findViewById(R.id.ivq1ashadet2_06));

            }
        });

        findViewById(R.id.ivq1bt2_06).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                q1a = false;
                q1b = true;
                q1c = false;
                q1d = false;
                q1clickTabsState(findViewById(R.id.ivq1bt2_06));
                q1clickSubmit(findViewById(R.id.ivq1bshadet2_06));

            }
        });
        findViewById(R.id.ivq1ct2_06).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                q1a = false;
                q1b = false;
                q1c = true;
                q1d = false;
                q1clickTabsState(findViewById(R.id.ivq1ct2_06));
                q1clickSubmit(findViewById(R.id.ivq1cshadet2_06));

            }
        });

        findViewById(R.id.ivq1dt2_06).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                q1a = false;
                q1b = false;
                q1c = false;
                q1d = true;
                q1clickTabsState(findViewById(R.id.ivq1dt2_06));
                q1clickSubmit(findViewById(R.id.ivq1dshadet2_06));

            }
        });
    }

    /**
     * Wires tab 2. The true/false listeners are attached only when the tab is opened, until an
     * answer is chosen. Either
     * answer colours its box (green for true, red for false), arms the feedback button and wires
     * tab 3.
     */
    final void Q2Click() {
        // Called only from the question 1 submit handler and from the tab 3 handler, so tab 2 does
        // nothing before question 1 is submitted.
        findViewById(R.id.relcircleq2t2_06).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Gives tab 2 the active colours, replacing the black that question 1 submit set.
                findViewById(R.id.relcircleq2t2_06).setBackground(ResourceUtil.createColorStateDrawable("#55646b", "#55646b", 180.0F));
                findViewById(R.id.tvcircleq2at2_06).setBackground(ResourceUtil.createColorStateDrawable("#cfd8dd", "#cfd8dd", 180.0F));
                findViewById(R.id.relq2t2_06).setVisibility(View.VISIBLE);
                findViewById(R.id.relq1t2_06).setVisibility(View.GONE);
                findViewById(R.id.relq3t2_06).setVisibility(View.GONE);
                // Once an answer is chosen, reopening the tab only shows the panel, with the
                // chosen box still coloured.
                if (q2Answered) {
                    return;
                }
                findViewById(R.id.reltrueq2t2_06).setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // Radius 0 gives the answer box square corners, unlike the 180 used for
                        // the round tab circles.
                        findViewById(R.id.reltrueq2t2_06).setBackground(ResourceUtil.createColorStateDrawable("#398e3b", "#398e3b", 0.0F));
                        q2clickFeedback();
                        // Gives tab 3 the same black and light pair that question 1 submit gave
                        // tab 2, then wires it.
                        findViewById(R.id.relcircleq3t2_06).setBackground(ResourceUtil.createColorStateDrawable("#000000", "#000000", 180.0F));
                        findViewById(R.id.tvcircleq3at2_06).setBackground(ResourceUtil.createColorStateDrawable("#cfd8dd", "#cfd8dd", 180.0F));
                        Q3Click();
                        // Detaches both boxes so a further tap does not repeat the colouring and
                        // unlock.
                        findViewById(R.id.reltrueq2t2_06).setOnClickListener(null);
                        findViewById(R.id.relfalseq2t2_06).setOnClickListener(null);
                        q2Answered = true;

                    }
                });

                // Mirrors the true handler and differs only in the red colour, so both answers
                // unlock tab 3 the same way.
                findViewById(R.id.relfalseq2t2_06).setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        findViewById(R.id.relfalseq2t2_06).setBackground(ResourceUtil.createColorStateDrawable("#b71b1c", "#b71b1c", 0.0F));
                        q2clickFeedback();
                        findViewById(R.id.relcircleq3t2_06).setBackground(ResourceUtil.createColorStateDrawable("#000000", "#000000", 180.0F));
                        findViewById(R.id.tvcircleq3at2_06).setBackground(ResourceUtil.createColorStateDrawable("#cfd8dd", "#cfd8dd", 180.0F));
                        Q3Click();
                        findViewById(R.id.reltrueq2t2_06).setOnClickListener(null);
                        findViewById(R.id.relfalseq2t2_06).setOnClickListener(null);
                        q2Answered = true;
                    }
                });
            }
        });

    }

    /**
     * Wires tab 3. Opening it re-runs all three tab setups so every tab navigates from then on,
     * then attaches the three question 3 options until question 3 is submitted.
     */
    private void Q3Click() {
        // First called from a tab 2 answer handler, so tab 3 responds only after question 2 is
        // answered.
        findViewById(R.id.relcircleq3t2_06).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                findViewById(R.id.relq3t2_06).setVisibility(View.VISIBLE);
                findViewById(R.id.relq2t2_06).setVisibility(View.GONE);
                findViewById(R.id.relq1t2_06).setVisibility(View.GONE);
                // Question 1 is always submitted by the time tab 3 can be opened, so these calls
                // reset the three tab listeners without re-arming finished questions. Q3Click
                // replaces the listener that is currently running with an equivalent one.
                Q1Click();
                Q2Click();
                Q3Click();
                findViewById(R.id.relcircleq3t2_06).setBackground(ResourceUtil.createColorStateDrawable("#55646b", "#55646b", 180.0F));
                findViewById(R.id.tvcircleq3at2_06).setBackground(ResourceUtil.createColorStateDrawable("#cfd8dd", "#cfd8dd", 180.0F));

                // After submission the tab still opens, but the three options stay detached.
                if (q3Submitted) {
                    return;
                }
                // Follows the same pattern as question 1: the handler sets one flag, shows its own
                // shade and re-arms submit.
                findViewById(R.id.ivq3at2_06).setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        q3a = true;
                        q3b = false;
                        q3c = false;
                        q3clickTabsState(findViewById(R.id.ivq3at2_06));
                        q3clickSubmit(findViewById(R.id.ivq3ashadet2_06));

                    }
                });

                findViewById(R.id.ivq3bt2_06).setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        q3a = false;
                        q3b = true;
                        q3c = false;
                        q3clickTabsState(findViewById(R.id.ivq3bt2_06));
                        q3clickSubmit(findViewById(R.id.ivq3bshadet2_06));

                    }
                });

                findViewById(R.id.ivq3ct2_06).setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        q3a = false;
                        q3b = false;
                        q3c = true;
                        q3clickTabsState(findViewById(R.id.ivq3ct2_06));
                        q3clickSubmit(findViewById(R.id.ivq3cshadet2_06));

                    }
                });
            }
        });

    }

    /**
     * Armed only by question 1 submit, so the feedback button has no effect earlier. Tapping it
     * shows the text panel, and tapping the panel hides it again; each show re-sets the hide
     * listener.
     */
    final void q1clickFeedback() {
        findViewById(R.id.relfeedbackq1t2_06).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                findViewById(R.id.relfdbktextt2_06).setVisibility(View.VISIBLE);
                findViewById(R.id.relfdbktextt2_06).setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        findViewById(R.id.relfdbktextt2_06).setVisibility(View.GONE);
                    }
                });


            }
        });

    }

    /**
     * Re-attached on every option tap. An option must be tapped before submit is armed, so at
     * least one of q1a to q1d is true when this runs.
     */
    private void q1clickSubmit(View currentView) {
        findViewById(R.id.relsumitq1t2_06).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clears the selection shade before the marks are shown.
                findViewById(R.id.ivq1ashadet2_06).setVisibility(View.GONE);
                findViewById(R.id.ivq1bshadet2_06).setVisibility(View.GONE);
                findViewById(R.id.ivq1cshadet2_06).setVisibility(View.GONE);
                findViewById(R.id.ivq1dshadet2_06).setVisibility(View.GONE);
                // Turns tab 2 black with a light label as it becomes reachable.
                findViewById(R.id.relcircleq2t2_06).setBackground(ResourceUtil.createColorStateDrawable("#000000", "#000000", 180.0F));
                findViewById(R.id.tvcircleq2at2_06).setBackground(ResourceUtil.createColorStateDrawable("#cfd8dd", "#cfd8dd", 180.0F));
                // Option a shows no wrong mark, while b, c and d each show their own wrong mark
                // and hide the other two.
                if (q1a) {
                    findViewById(R.id.ivwrq1ct2_06).setVisibility(View.GONE);
                    findViewById(R.id.ivwrq1dt2_06).setVisibility(View.GONE);
                    findViewById(R.id.ivwrq1bt2_06).setVisibility(View.GONE);
                }
                if (q1b) {
                    findViewById(R.id.ivwrq1bt2_06).setVisibility(View.VISIBLE);
                    findViewById(R.id.ivrq1t2_06).setVisibility(View.GONE);
                    findViewById(R.id.ivwrq1ct2_06).setVisibility(View.GONE);
                    findViewById(R.id.ivwrq1dt2_06).setVisibility(View.GONE);
                }
                if (q1c) {
                    findViewById(R.id.ivwrq1ct2_06).setVisibility(View.VISIBLE);
                    findViewById(R.id.ivwrq1bt2_06).setVisibility(View.GONE);
                    findViewById(R.id.ivrq1t2_06).setVisibility(View.GONE);
                    findViewById(R.id.ivwrq1dt2_06).setVisibility(View.GONE);
                }
                if (q1d) {
                    findViewById(R.id.ivwrq1dt2_06).setVisibility(View.VISIBLE);
                    findViewById(R.id.ivwrq1bt2_06).setVisibility(View.GONE);
                    findViewById(R.id.ivwrq1ct2_06).setVisibility(View.GONE);
                    findViewById(R.id.ivrq1t2_06).setVisibility(View.GONE);
                }
                // Runs after the branches, so ivrq1t2_06 ends up visible whichever option was
                // chosen, even when a branch hid it. For example, choosing c leaves both
                // ivwrq1ct2_06 and ivrq1t2_06 showing.
                findViewById(R.id.ivrq1t2_06).setVisibility(View.VISIBLE);
                q1clickFeedback();
                // Detaches the options and submit so the marks cannot change. With q1Submitted
                // set, later Q1Click calls leave them detached.
                findViewById(R.id.ivq1dt2_06).setOnClickListener(null);
                findViewById(R.id.ivq1at2_06).setOnClickListener(null);
                findViewById(R.id.ivq1ct2_06).setOnClickListener(null);
                findViewById(R.id.ivq1bt2_06).setOnClickListener(null);
                findViewById(R.id.relsumitq1t2_06).setOnClickListener(null);
                q1Submitted = true;
                // Unlocks tab 2 only after the flag is set, so its wiring sees question 1 as
                // finished.
                Q2Click();
            }
        });

    }

    /**
     * Hides all four shades, then shows the one whose flag is set. Callers set exactly one flag
     * beforehand, so one shade ends up visible.
     */
    private void q1clickTabsState(View currentView) {
        ViewHelper.setChildVisibility(this, R.id.ivq1ashadet2_06, View.GONE, R.id.ivq1bshadet2_06, View.GONE);
        ViewHelper.setChildVisibility(this, R.id.ivq1cshadet2_06, View.GONE, R.id.ivq1dshadet2_06, View.GONE);
        if (q1a) {
            findViewById(R.id.ivq1ashadet2_06).setVisibility(View.VISIBLE);
        }
        if (q1b) {
            findViewById(R.id.ivq1bshadet2_06).setVisibility(View.VISIBLE);
        }
        if (q1c) {
            findViewById(R.id.ivq1cshadet2_06).setVisibility(View.VISIBLE);
        }
        if (q1d) {
            findViewById(R.id.ivq1dshadet2_06).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Armed from either tab 2 answer, with the same show-then-tap-to-hide behaviour as the
     * question 1 feedback.
     */
    private void q2clickFeedback() {
        findViewById(R.id.relfeedbackq2t2_06).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                findViewById(R.id.relfdbktextq2t2_06).setVisibility(View.VISIBLE);
                findViewById(R.id.relfdbktextq2t2_06).setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        findViewById(R.id.relfdbktextq2t2_06).setVisibility(View.GONE);

                    }
                });


            }
        });
    }

    /**
     * Armed only by question 3 submit, so this feedback button does nothing before that.
     */
    final void q3clickFeedback() {
        findViewById(R.id.relfeedbackq3t2_06).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                findViewById(R.id.relfdbktextq3t2_06).setVisibility(View.VISIBLE);
                findViewById(R.id.relfdbktextq3t2_06).setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        findViewById(R.id.relfdbktextq3t2_06).setVisibility(View.GONE);
                    }
                });

            }
        });
    }

    /**
     * Only an option tap arms this, so one of q3a to q3c is true. Unlike question 1, submitting
     * here wires no further tab.
     */
    private void q3clickSubmit(View currentView) {
        findViewById(R.id.relsubmitq3t2_06).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                findViewById(R.id.ivq3ashadet2_06).setVisibility(View.GONE);
                findViewById(R.id.ivq3bshadet2_06).setVisibility(View.GONE);
                findViewById(R.id.ivq3cshadet2_06).setVisibility(View.GONE);
                // Choosing a or b shows that option's wrong mark and hides the other one; choosing
                // c hides both.
                if (q3a) {
                    findViewById(R.id.ivwrq3at2_06).setVisibility(View.VISIBLE);
                    findViewById(R.id.ivwrq3bt2_06).setVisibility(View.GONE);
                }
                if (q3b) {
                    findViewById(R.id.ivwrq3at2_06).setVisibility(View.GONE);
                    findViewById(R.id.ivwrq3bt2_06).setVisibility(View.VISIBLE);
                }
                if (q3c) {
                    findViewById(R.id.ivwrq3at2_06).setVisibility(View.GONE);
                    findViewById(R.id.ivwrq3bt2_06).setVisibility(View.GONE);
                }
                // Shown whatever the choice, so choosing b leaves both ivwrq3bt2_06 and
                // ivrtq3ct2_06 visible.
                findViewById(R.id.ivrtq3ct2_06).setVisibility(View.VISIBLE);
                q3clickFeedback();
                // Detaches the options and submit. q3Submitted then keeps later tab 3 openings
                // from re-attaching them.
                findViewById(R.id.ivq3at2_06).setOnClickListener(null);
                findViewById(R.id.ivq3ct2_06).setOnClickListener(null);
                findViewById(R.id.ivq3bt2_06).setOnClickListener(null);
                findViewById(R.id.relsubmitq3t2_06).setOnClickListener(null);
                q3Submitted = true;
            }
        });
    }

    /**
     * Works like the question 1 version but with three shades: all are hidden, then the flagged
     * one is shown.
     */
    private void q3clickTabsState(View currentView) {
        ViewHelper.setChildVisibility(this, R.id.ivq3ashadet2_06, View.GONE, R.id.ivq3bshadet2_06, View.GONE);
        findViewById(R.id.ivq3cshadet2_06).setVisibility(View.GONE);
        if (q3a) {
            findViewById(R.id.ivq3ashadet2_06).setVisibility(View.VISIBLE);
        }
        if (q3b) {
            findViewById(R.id.ivq3bshadet2_06).setVisibility(View.VISIBLE);
        }
        if (q3c) {
            findViewById(R.id.ivq3cshadet2_06).setVisibility(View.VISIBLE);
        }
    }

}
