/*
 * Builds a six-step tabbed lesson screen. It inflates a layout, gives the step labels, tab layouts
 * and round markers their rounded backgrounds, and plays a narration clip. Click listeners for the
 * six steps are attached only when that clip completes, one pair per stepOne to stepSix method. A
 * click on a step label is forwarded to its tab while the tab is enabled. The tab's handler shows
 * that step's panel through setLayoutDisplay, restyles every tab through setbackgroundColorofTabs,
 * and starts staggered animations through runAnimationFade and SCaleAnimLine. The handlers share
 * state only through the tabs' enabled flags and the panels' visibility.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l13.t03.sc05;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * The step handlers keep no fields of their own; which step is active is read back from the
 * enabled flag of each tab layout.
 */
public class CustomViewT3_07 extends DisposableRelativeLayout {
    /**
     * Holds the inflated layout, which is added as this view's only child by the constructor.
     */
    public RelativeLayout rootContainer;

    /**
     * The order matters: inflate, attach, style, then start audio, because the styling and every
     * later findViewById search the attached child tree.
     */
    public CustomViewT3_07(Context context) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent means the root element's layout_ attributes are not
        // applied, so addView gives it this RelativeLayout's default layout params.
        rootContainer = (RelativeLayout) inflater.inflate(R.layout
                .cbse_g07_s02_l07_t3_07, null);

        // Until this addView runs, findViewById on this would not reach any view of the inflated
        // layout.
        addView(rootContainer);

        // Each call receives the previous call's result as its view argument, starting from the
        // step-one label. There are six black radius-10 calls, then six light-grey radius-180
        // calls, then five translucent radius-10 calls. The outermost call is given tvblackround6,
        // and the trailing setBackground styles its result with the same translucent drawable.
        ViewHelper.setBackgroundAndFindView("#90000000", "#90000000", 10,
                ViewHelper.setBackgroundAndFindView("#90000000", "#90000000", 10,
                        ViewHelper.setBackgroundAndFindView("#90000000", "#90000000", 10,
                                ViewHelper.setBackgroundAndFindView("#90000000", "#90000000", 10,
                                        ViewHelper.setBackgroundAndFindView("#90000000", "#90000000", 10,
                                                ViewHelper.setBackgroundAndFindView("#f5f5f5", "#f5f5f5", 180,
                                                        ViewHelper.setBackgroundAndFindView("#f5f5f5", "#f5f5f5", 180,
                                                                ViewHelper.setBackgroundAndFindView("#f5f5f5", "#f5f5f5", 180,
                                                                        ViewHelper.setBackgroundAndFindView("#f5f5f5", "#f5f5f5", 180,
                                                                                ViewHelper.setBackgroundAndFindView("#f5f5f5", "#f5f5f5", 180,
                                                                                        ViewHelper.setBackgroundAndFindView("#f5f5f5", "#f5f5f5", 180,
                                                                                                ViewHelper.setBackgroundAndFindView("#000000", "#000000", 10,
                                                                                                        ViewHelper.setBackgroundAndFindView("#000000", "#000000", 10,
                                                                                                                ViewHelper.setBackgroundAndFindView("#000000", "#000000", 10,
                                                                                                                        ViewHelper.setBackgroundAndFindView("#000000", "#000000", 10,
                                                                                                                                ViewHelper.setBackgroundAndFindView("#000000", "#000000", 10,
                                                                                                                                        ViewHelper.setBackgroundAndFindView("#000000", "#000000", 10, findViewById(R.id.tvsteponeT3_07), this, R.id.tvsteptwoT3_07), this, R.id.tvstepthreeT3_07), this, R.id.tvstepfourT3_07), this, R.id.tvstepfiveT3_07), this, R.id.tvstepsixT3_07), this, R.id.relsteponeT3_07), this, R.id.relsteptwoT3_07), this, R.id.relstepthreeT3_07), this, R.id.relstepfourT3_07), this, R.id.relstepfiveT3_07), this, R.id.relstepsixT3_07), this, R.id.tvblackround1), this, R.id.tvblackround2), this, R.id.tvblackround3), this, R.id.tvblackround4), this, R.id.tvblackround5), this, R.id.tvblackround6)
                .setBackground(ResourceUtil.createColorStateDrawable("#90000000", "#90000000", 10));

        // The step listeners are wired only in onCompletion, so the tabs cannot be driven through
        // these handlers while the narration plays.
        ResourceUtil.playAudio("cbse_g07_s02_l07_3_7", new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {


                // Each step method only registers listeners and none triggers a click, so the
                // order of these six calls has no effect on what is shown.
                stepOne();
                stepTwo();
                stepThree();
                stepFour();
                stepFive();
                stepSix();


            }
        });

    }

    /**
     * Hides all six step panels and then shows the one passed in, so exactly one panel is visible
     * after any tab click.
     */
    private void setLayoutDisplay(RelativeLayout id) {

        ViewHelper.setChildVisibility(this, R.id.relstep1T3_07, View.GONE, R.id.relstep2T3_07, View.GONE);
        ViewHelper.setChildVisibility(this, R.id.relstep3T3_07, View.GONE, R.id.relstep4T3_07, View.GONE);
        ViewHelper.setChildVisibility(this, R.id.relstep5T3_07, View.GONE, R.id.relstep6T3_07, View.GONE);
        id.setVisibility(View.VISIBLE);
        // Only direct children of the panel lose their animations; deeper descendants keep
        // whatever animation they had. The step handler then starts fresh animations, so
        // revisiting a step replays them.
        for (int i = 0; i < id.getChildCount(); i++) id.getChildAt(i).clearAnimation();
    }

    /**
     * Every tab layout must have at least two children: getChildAt returns null past the end, and
     * the calls below would then throw.
     */
    private void setbackgroundColorofTabs(RelativeLayout id) {

        // All six tabs are reset to the light-grey radius-180 style, with child 1 shown and the
        // tab enabled. This undoes the highlight left by whichever tab was chosen before.
        RelativeLayout rll = (RelativeLayout) ViewHelper.setBackgroundAndFindView("#f5f5f5", "#f5f5f5", 180, findViewById(R.id.relsteponeT3_07), this, R.id.relsteponeT3_07);
        rll.getChildAt(1).setVisibility(View.VISIBLE);
        findViewById(R.id.relsteponeT3_07).setEnabled(true);
        RelativeLayout rl = (RelativeLayout) ViewHelper.setBackgroundAndFindView("#f5f5f5", "#f5f5f5", 180, findViewById(R.id.relsteptwoT3_07), this, R.id.relsteptwoT3_07);
        rl.setEnabled(true);
        rl = (RelativeLayout) findViewById(R.id.relsteptwoT3_07);
        rl.getChildAt(1).setVisibility(View.VISIBLE);
        rl = (RelativeLayout) ViewHelper.setBackgroundAndFindView("#f5f5f5", "#f5f5f5", 180, findViewById(R.id.relstepthreeT3_07), this, R.id.relstepthreeT3_07);
        rl.setEnabled(true);
        rl = (RelativeLayout) findViewById(R.id.relstepthreeT3_07);
        rl.getChildAt(1).setVisibility(View.VISIBLE);
        rl = (RelativeLayout) ViewHelper.setBackgroundAndFindView("#f5f5f5", "#f5f5f5", 180, findViewById(R.id.relstepfourT3_07), this, R.id.relstepfourT3_07);
        rl.setEnabled(true);
        rl = (RelativeLayout) findViewById(R.id.relstepfourT3_07);
        rl.getChildAt(1).setVisibility(View.VISIBLE);
        rl = (RelativeLayout) ViewHelper.setBackgroundAndFindView("#f5f5f5", "#f5f5f5", 180, findViewById(R.id.relstepfiveT3_07), this, R.id.relstepfiveT3_07);
        rl.setEnabled(true);
        rl = (RelativeLayout) findViewById(R.id.relstepfiveT3_07);
        rl.getChildAt(1).setVisibility(View.VISIBLE);
        rl = (RelativeLayout) ViewHelper.setBackgroundAndFindView("#f5f5f5", "#f5f5f5", 180, findViewById(R.id.relstepsixT3_07), this, R.id.relstepsixT3_07);
        rl.getChildAt(1).setVisibility(View.VISIBLE);
        rl = (RelativeLayout) findViewById(R.id.relstepsixT3_07);
        rl.setEnabled(true);
        // The chosen tab is restyled after the reset loop; the reverse order would have the reset
        // overwrite its highlight.
        id.setBackground(ResourceUtil.createColorStateDrawable("#d600fa", "#d600fa", 180));
        id.getChildAt(1).setVisibility(View.INVISIBLE);
        id.getChildAt(0).setVisibility(View.VISIBLE);
        // Disabling the chosen tab makes its label's isEnabled check skip repeat clicks. Another
        // tab's click re-enables it through the reset above.
        id.setEnabled(false);


    }

    /**
     * Unlike the other steps, step five runs no line-scale animations, only two delayed fades.
     */
    private void stepFive() {
        findViewById(R.id.tvstepfiveT3_07).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // performClick invokes the tab's own listener, so a label click and a tab click go
                // through the same handler.
                if (findViewById(R.id.relstepfiveT3_07).isEnabled())
                    findViewById(R.id.relstepfiveT3_07).performClick();
            }
        });

        findViewById(R.id.relstepfiveT3_07).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                setLayoutDisplay((RelativeLayout) findViewById(R.id.relstep5T3_07));
                setbackgroundColorofTabs((RelativeLayout) findViewById(R.id.relstepfiveT3_07));
                findViewById(R.id.relstepfiveT3_07).setEnabled(false);
                // With a 2000 ms offset and a 300 ms duration, the marker and message fade in
                // between 2.0 s and 2.3 s after the click.
                runAnimationFade(findViewById(R.id.tvblackround5), 0f, 1f, 300, 2000, 1);
                runAnimationFade(findViewById(R.id.tvhavevery), 0f, 1f, 300, 2000, 1);

            }
        });
    }

    /**
     * Step four's timing: the two labels fade from 1000 to 1300 ms, and the two lines scale from
     * 500 to 900 ms. The marker and message then appear last, from 2000 to 2300 ms.
     */
    private void stepFour() {
        findViewById(R.id.tvstepfourT3_07).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (findViewById(R.id.relstepfourT3_07).isEnabled())
                    findViewById(R.id.relstepfourT3_07).performClick();
            }
        });

        findViewById(R.id.relstepfourT3_07).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setLayoutDisplay((RelativeLayout) findViewById(R.id.relstep4T3_07));
                setbackgroundColorofTabs((RelativeLayout) findViewById(R.id.relstepfourT3_07));
                runAnimationFade(findViewById(R.id.tvthick), 0, 1, 300, 1000, 1);
                runAnimationFade(findViewById(R.id.tvsharpeye), 0, 1, 300, 1000, 1);
                // The pivot (0, 90) is in pixels from the view's top-left, so this line grows
                // outward from a point 90 px below its left edge.
                SCaleAnimLine(findViewById(R.id.ivstep4line1), 500, 400, 0, 90, 0);
                SCaleAnimLine(findViewById(R.id.ivstep4line2), 500, 400, 0, 120, 0);
                runAnimationFade(findViewById(R.id.tvblackround4), 0f, 1f, 300, 2000, 1);
                runAnimationFade(findViewById(R.id.tvhavethick), 0f, 1f, 300, 2000, 1);
                findViewById(R.id.relstepfourT3_07).setEnabled(false);

            }
        });
    }

    private void stepOne() {
        findViewById(R.id.tvsteponeT3_07).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (findViewById(R.id.relsteponeT3_07).isEnabled())
                    findViewById(R.id.relsteponeT3_07).performClick();
            }
        });

        findViewById(R.id.relsteponeT3_07).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setLayoutDisplay((RelativeLayout) findViewById(R.id.relstep1T3_07));
                setbackgroundColorofTabs((RelativeLayout) findViewById(R.id.relsteponeT3_07));
                runAnimationFade(findViewById(R.id.tvLong), 0, 1, 300, 1000, 1);//animation
                // Pivot (0, 1) is almost the top-left corner, so these lines appear to grow right
                // and down from it.
                SCaleAnimLine(findViewById(R.id.ivline1), 500, 400, 0, 1, 0);
                SCaleAnimLine(findViewById(R.id.ivline2), 500, 400, 0, 1, 0);
                runAnimationFade(findViewById(R.id.tvblackround1), 0f, 1f, 300, 2000, 1);
                runAnimationFade(findViewById(R.id.tvhave), 0f, 1f, 300, 2000, 1);
                findViewById(R.id.relsteponeT3_07).setEnabled(false);

            }
        });
    }


    private void stepSix() {
        findViewById(R.id.tvstepsixT3_07).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (findViewById(R.id.relstepsixT3_07).isEnabled())
                    findViewById(R.id.relstepsixT3_07).performClick();
            }
        });

        findViewById(R.id.relstepsixT3_07).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setLayoutDisplay((RelativeLayout) findViewById(R.id.relstep6T3_07));
                setbackgroundColorofTabs((RelativeLayout) findViewById(R.id.relstepsixT3_07));
                runAnimationFade(findViewById(R.id.tvlargeears), 0, 1, 300, 1000, 1);
                runAnimationFade(findViewById(R.id.tvtrunk), 0, 1, 300, 1000, 1);
                // Step six uses horizontal pivots: 110 px from the left for the first line and 70
                // px for the second, so each grows outward from that point instead of from its
                // left edge.
                SCaleAnimLine(findViewById(R.id.ivstep6line1), 500, 400, 110, 1, 0);
                SCaleAnimLine(findViewById(R.id.ivstep6line2), 500, 400, 70, 0, 0);
                runAnimationFade(findViewById(R.id.tvblackround6), 0f, 1f, 300, 2000, 1);
                runAnimationFade(findViewById(R.id.tvhavetrunk), 0f, 1f, 300, 2000, 1);
                findViewById(R.id.relstepsixT3_07).setEnabled(false);

            }
        });


    }

    private void stepThree() {
        findViewById(R.id.tvstepthreeT3_07).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (findViewById(R.id.relstepthreeT3_07).isEnabled())
                    findViewById(R.id.relstepthreeT3_07).performClick();
            }
        });

        findViewById(R.id.relstepthreeT3_07).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setLayoutDisplay((RelativeLayout) findViewById(R.id.relstep3T3_07));
                setbackgroundColorofTabs((RelativeLayout) findViewById(R.id.relstepthreeT3_07));
                runAnimationFade(findViewById(R.id.tvlonglarge), 0, 1, 300, 1000, 1);
                runAnimationFade(findViewById(R.id.tvstrongclaws), 0, 1, 300, 1000, 1);
                SCaleAnimLine(findViewById(R.id.ivstep3line1), 500, 400, 0, 90, 0);
                SCaleAnimLine(findViewById(R.id.ivstep3line2), 500, 400, 0, 90, 0);
                runAnimationFade(findViewById(R.id.tvblackround3), 0f, 1f, 300, 2000, 1);
                runAnimationFade(findViewById(R.id.tvhavelong2), 0f, 1f, 300, 2000, 1);
                findViewById(R.id.relstepthreeT3_07).setEnabled(false);
            }
        });
    }

    private void stepTwo() {
        findViewById(R.id.tvsteptwoT3_07).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (findViewById(R.id.relsteptwoT3_07).isEnabled())
                    findViewById(R.id.relsteptwoT3_07).performClick();
            }
        });

        findViewById(R.id.relsteptwoT3_07).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setLayoutDisplay((RelativeLayout) findViewById(R.id.relstep2T3_07));
                setbackgroundColorofTabs((RelativeLayout) findViewById(R.id.relsteptwoT3_07));
                runAnimationFade(findViewById(R.id.tvLongand), 0, 1, 300, 1000, 1);
                runAnimationFade(findViewById(R.id.tvhands), 0, 1, 300, 1000, 1);
                // The first line grows from a point 290 px below its left edge, the second from
                // 120 px below.
                SCaleAnimLine(findViewById(R.id.ivstep2line1), 500, 400, 0, 290, 0);
                SCaleAnimLine(findViewById(R.id.ivstep2line2), 500, 400, 0, 120, 0);
                runAnimationFade(findViewById(R.id.tvblackround2), 0f, 1f, 300, 2000, 1);
                runAnimationFade(findViewById(R.id.tvhavelong), 0f, 1f, 300, 2000, 1);
                findViewById(R.id.relsteptwoT3_07).setEnabled(false);
            }
        });
    }

    /**
     * Scales the view from zero to full size on both axes about an absolute pixel pivot (sx, sy)
     * measured from its top-left corner. start_time is handed with the animation to
     * ViewHelper.setAnimationStartOffset before the animation starts.
     */
    public void SCaleAnimLine(View view, final int start_time, int duration, int sx, int sy, int vis_val) {
        ScaleAnimation sc_anim = new ScaleAnimation(0, 1, 0, 1, sx, sy);
        sc_anim.setDuration(duration);
        ViewHelper.setAnimationStartOffset(sc_anim, start_time, true);
        view.startAnimation(sc_anim);
    }

    /**
     * Fades the view's alpha from start to end over duration ms, beginning start_time ms after the
     * animation starts. vis_val 1 or 11 makes the view visible before the fade, 2 makes it GONE
     * once the fade ends, and any other value leaves visibility alone. Every caller here passes 1
     * with 0 to 1.
     */
    public void runAnimationFade(final View view, float start, float end, int duration, int start_time, final int vis_val) {
        if (vis_val == 1 || vis_val == 11)
            view.setVisibility(View.VISIBLE);
        final AlphaAnimation alpha_anim = new AlphaAnimation(start, end);
        alpha_anim.setDuration(duration);
        alpha_anim.setStartOffset(start_time);
        // Fill-after keeps the end alpha once the fade finishes. Without it, a view faded from 0
        // to 1 would return to its unanimated alpha at the end. During the offset, Android's
        // default fill-before already holds the start alpha, so the view stays transparent until
        // the fade begins.
        alpha_anim.setFillAfter(true);
        view.startAnimation(alpha_anim);
        // The listener is set just after startAnimation, but before the next frame draws the
        // animation, so it still receives the end callback.
        alpha_anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only vis_val 2 removes the view at the end; with the value 1 used here, the view
                // stays visible at the fill-after alpha.
                if (vis_val == 2)
                    view.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
    }
}
