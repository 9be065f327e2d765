/*
 * Plays a timed eight-step walkthrough of centrifuging milk on a layout inflated in the
 * constructor, then lets the user open one of two text panels. The constructor looks up every view
 * and schedules each step with postThreadDelayed, 4000 apart from 8000 to 36000. Each step fades
 * images in or out with runAnimationFade and rewrites and recolours one numbered label. Later runs
 * make the two buttons opaque and then enable them. Their click listeners and the shadow's
 * listener share the flag field to decide which panel to grow or shrink. On screen destroy the
 * views are disposed and the media player is released.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t04.sc03;


import app.quiz.assessment.ListTagHandler;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * All behaviour is set up in the constructor, so creating this view starts the timeline at once.
 * The scheduling and disposal calls come from DisposableRelativeLayout.
 */
public class CustomviewT2_3_2 extends DisposableRelativeLayout {
    public LayoutInflater inflator;
    public RelativeLayout rootContainer;
    /**
     * t1 to t8 are the numbered step labels; each scheduled step fills and recolours exactly one
     * of them, in order.
     */
    public TextView milk, app_txt, princ_txt, t1, t2, t3, t4, t5, t6, t7, t8, water,skim_milk,cream_layer;
    public TextView app_btn, princ_btn, centrifuge_title, centrifuge_tube_title, centrifuge_tube_filling;
    public RelativeLayout skim_milk_line,cream_layer_line;
    public View shadow_all;

    /**
     * Records which panel is open: 0 means none, 1 means the application text and 2 means the
     * principle text. The two button listeners and the shadow listener read it to pick animations
     * and then overwrite it.
     */
    public int flag = 0;

    /**
     * These images are shown and hidden only through visibility and alpha changes in the scheduled
     * steps; none are moved.
     */
    public ImageView centrifuge_mchine, tube_milk, centrifuge_tube, tube_water, centrifuge_mchine_with_tube, centrifuge_mchine_with_water_tube, centrifuge_mchine_closed, arrow, tube_r, tube_water_r, tube_water_r2, result_tube;

    public CustomviewT2_3_2(Context context) {
        super(context);

        inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Because the layout is inflated with a null parent, its root layout_ attributes are not
        // applied, and addView attaches it with default layout parameters.
        rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l02_t2_3_2, null);
        addView(rootContainer);


        //Init textviews
        t1 = (TextView) findViewById(R.id.centrifugation_l_1);
        t2 = (TextView) findViewById(R.id.centrifugation_l_2);
        t3 = (TextView) findViewById(R.id.centrifugation_l_3);
        t4 = (TextView) findViewById(R.id.centrifugation_l_4);
        t5 = (TextView) findViewById(R.id.centrifugation_l_5);
        t6 = (TextView) findViewById(R.id.centrifugation_l_6);
        t7 = (TextView) findViewById(R.id.centrifugation_l_7);
        t8 = (TextView) findViewById(R.id.centrifugation_l_8);

        // All eight labels start with the same background; each step later switches its own label
        // to the step colour so progress is visible.
        t1.setBackgroundColor(Color.parseColor("#135041"));
        t2.setBackgroundColor(Color.parseColor("#135041"));
        t3.setBackgroundColor(Color.parseColor("#135041"));
        t4.setBackgroundColor(Color.parseColor("#135041"));
        t5.setBackgroundColor(Color.parseColor("#135041"));
        t6.setBackgroundColor(Color.parseColor("#135041"));
        t7.setBackgroundColor(Color.parseColor("#135041"));
        t8.setBackgroundColor(Color.parseColor("#135041"));


        //machine and tube images
        centrifuge_mchine = (ImageView) findViewById(R.id.centrifuge_mchine);
        centrifuge_title = (TextView) findViewById(R.id.centrifuge_title);
        centrifuge_tube = (ImageView) findViewById(R.id.centrifuge_tube);
        centrifuge_tube_title = (TextView) findViewById(R.id.centrifuge_tube_title);
        tube_milk = (ImageView) findViewById(R.id.tube_milk);
        centrifuge_tube_filling = (TextView) findViewById(R.id.centrifuge_tube_filling);
        milk = (TextView) findViewById(R.id.milk);
        centrifuge_mchine_with_tube = (ImageView) findViewById(R.id.centrifuge_mchine_with_tube);
        arrow = (ImageView) findViewById(R.id.arrow);
        tube_r = (ImageView) findViewById(R.id.tube_r);
        tube_water = (ImageView) findViewById(R.id.tube_water);
        water = (TextView) findViewById(R.id.water);
        centrifuge_mchine_with_water_tube = (ImageView) findViewById(R.id.centrifuge_mchine_with_water_tube);
        tube_water_r = (ImageView) findViewById(R.id.tube_water_r);

        centrifuge_mchine_closed = (ImageView) findViewById(R.id.centrifuge_mchine_closed);
        tube_water_r2 = (ImageView) findViewById(R.id.tube_water_r2);
        result_tube = (ImageView) findViewById(R.id.result_tube);
        cream_layer = (TextView) findViewById(R.id.cream_layer);
        skim_milk = (TextView) findViewById(R.id.skim_milk);
        skim_milk_line = (RelativeLayout) findViewById(R.id.skim_milk_line);
        cream_layer_line = (RelativeLayout) findViewById(R.id.cream_layer_line);


        //buttons....
        app_btn = (TextView) findViewById(R.id.application);
        princ_btn = (TextView) findViewById(R.id.principle);
        //Disable initially....
        app_btn.setEnabled(false);
        princ_btn.setEnabled(false);

        //Button text...
        app_txt = (TextView) findViewById(R.id.app_txt);
        princ_txt = (TextView) findViewById(R.id.princ_txt);
        String sourceString_1 = new String("<ul><li>Used in diagnostic laboratories for blood and urine tests</li><li>Used in dairies and home to separate butter from cream</li><li>Used in washing machines to squeeze out water from wet clothes</li></ul>");
        // Html.fromHtml hands any tag it does not handle itself to the supplied tag handler. That
        // is how the ul/li markup reaches ListTagHandler.
        app_txt.setText(Html.fromHtml(sourceString_1, null, new ListTagHandler()));

        shadow_all = findViewById(R.id.shadow_all);
        // Kept faint until the run at 38000 sets alpha back to 1; alpha alone does not block
        // clicks, which is why they are also disabled.
        app_btn.setAlpha((float) 0.1);
        princ_btn.setAlpha((float) 0.1);

        //bottom text
        final TextView bottom_txt = (TextView) findViewById(R.id.bottom_txt);
        ResourceUtil.playAudio("cbse_g09_s02_l02_t01_sc17a");
        // bottom_txt slides vertically from the pixel value ResourceUtil gives for 100 dp down to
        // its laid-out position, over 500 after a 1000 offset; X stays 0 throughout.
        alphaTrans(bottom_txt, 0, 0, ResourceUtil.getPixelsForDpX(100), 0, 500, 1000);


        // Moved up and back by the animSet calls at the 36000 and 38000 steps.
        final LinearLayout scroll = (LinearLayout) findViewById(R.id.scroll);

        postThreadDelayed(new Runnable() {
            public void run() {

                //hide the machine, show the milk tube
                runAnimationFade(tube_milk,0,1,600,0);
                // runAnimationFade only changes alpha, so views faded out here stay VISIBLE at
                // alpha 0 rather than being hidden.
                runAnimationFade(centrifuge_mchine, 1, 0, 400, 0);
                runAnimationFade(centrifuge_title, 1, 0, 400, 0);
                runAnimationFade(centrifuge_tube, 1, 0, 400, 0);
                runAnimationFade(centrifuge_tube_title, 1, 0, 400, 0);

                // Each view is made VISIBLE before its fade-in, because the fade cannot reveal a
                // view whose visibility hides it.
                tube_milk.setVisibility(View.VISIBLE);
                runAnimationFade(tube_milk, 0, 1, 400, 0);
                centrifuge_tube_filling.setVisibility(View.VISIBLE);
                runAnimationFade(centrifuge_tube_filling, 0, 1, 400, 0);
                milk.setVisibility(View.VISIBLE);
                runAnimationFade(milk, 0, 1, 400, 0);

                t1.setText("1. Take a centrifuge tube and fill it \n \u00a0 \u00a0 with milk.");
                t1.setBackgroundColor(Color.parseColor("#3cb878"));

            }
        }, 8000);


        // Step 2 hides the milk tube and shows the machine with the tube, the arrow and tube_r.
        // Every fade lasts 400, well inside the 4000 gap before the next step.
        postThreadDelayed(new Runnable() {
            public void run() {

                runAnimationFade(tube_milk, 1, 0, 400, 0);
                runAnimationFade(centrifuge_tube_filling, 1, 0, 400, 0);
                runAnimationFade(milk, 1, 0, 400, 0);
                t2.setText("2. Place the centrifuge tube in one \n \u00a0 \u00a0of the holes of the centrifuge\n    machine.");
                t2.setBackgroundColor(Color.parseColor("#3cb878"));


                //show machine
                centrifuge_mchine_with_tube.setVisibility(View.VISIBLE);
                arrow.setVisibility(View.VISIBLE);
                tube_r.setVisibility(View.VISIBLE);

                runAnimationFade(centrifuge_mchine_with_tube, 0, 1, 400, 0);
                runAnimationFade(arrow, 0, 1, 400, 0);
                runAnimationFade(tube_r, 0, 1, 400, 0);
                runAnimationFade(centrifuge_title, 0, 1, 400, 0);

            }
        }, 12000);


        // Step 3 fades the machine views out and shows the water tube.
        postThreadDelayed(new Runnable() {
            public void run() {

                runAnimationFade(centrifuge_mchine_with_tube, 1, 0, 400, 0);
                runAnimationFade(arrow, 1, 0, 400, 0);
                runAnimationFade(tube_r, 1, 0, 400, 0);

                runAnimationFade(centrifuge_mchine, 1, 0, 400, 0);
                runAnimationFade(centrifuge_title, 1, 0, 400, 0);



                t3.setText("3. Take another centrifuge tube\n \u00a0 \u00a0which is filled with same\n \u00a0 \u00a0amount of distilled water.");
                t3.setBackgroundColor(Color.parseColor("#3cb878"));


                tube_water.setVisibility(View.VISIBLE);
                water.setVisibility(View.VISIBLE);
                runAnimationFade(tube_water, 0, 1, 400, 0);
                runAnimationFade(water, 0, 1, 400, 0);
                // The filling caption from step 1 is faded in again to label the water tube.
                runAnimationFade(centrifuge_tube_filling, 0, 1, 400, 0);


            }
        }, 16000);



        // Step 4 shows the machine holding both tubes; it reuses centrifuge_title and arrow, which
        // step 3 faded to 0.
        postThreadDelayed(new Runnable() {
            public void run() {

                runAnimationFade(tube_water, 1, 0, 400, 0);
                runAnimationFade(water, 1, 0, 400, 0);
                runAnimationFade(centrifuge_tube_filling, 1, 0, 400, 0);


                t4.setText("4. Place it opposite to the first \n \u00a0 \u00a0centrifuge tube to balance the\n \u00a0 \u00a0rotor in the centrifuge machine. ");
                t4.setBackgroundColor(Color.parseColor("#3cb878"));

                centrifuge_mchine_with_water_tube.setVisibility(View.VISIBLE);
                tube_r.setVisibility(View.VISIBLE);
                tube_water_r.setVisibility(View.VISIBLE);

                runAnimationFade(centrifuge_mchine_with_water_tube, 0, 1, 400, 0);
                runAnimationFade(tube_water_r, 0, 1, 400, 0);
                runAnimationFade(centrifuge_title, 0, 1, 400, 0);
                runAnimationFade(arrow, 0, 1, 400, 0);
            }
        }, 20000);


        // Step 5 swaps the open machine for the closed machine image.
        postThreadDelayed(new Runnable() {
            public void run() {

                runAnimationFade(centrifuge_mchine_with_water_tube, 1, 0, 400, 0);
                runAnimationFade(tube_water_r, 1, 0, 400, 0);
                runAnimationFade(arrow, 1, 0, 400, 0);

                t5.setText("5. Close the centrifuge machine and  \n \u00a0 \u00a0centrifuge the milk for 2 minutes.");
                t5.setBackgroundColor(Color.parseColor("#3cb878"));


                centrifuge_mchine_closed.setVisibility(View.VISIBLE);
                runAnimationFade(centrifuge_mchine_closed, 0, 1, 400, 0);

            }
        }, 24000);


        // Step 6 changes only label text and colour; the closed machine from step 5 stays on
        // screen.
        postThreadDelayed(new Runnable() {
            public void run() {

                t6.setText("6. The centrifuge holds the top of the \n    tubes, and the bottom is allowed\n \u00a0 \u00a0to angle out. As it spins, the\n \u00a0 \u00a0heavier particles would sink to\n \u00a0 \u00a0the bottom, and the lighter\n \u00a0 \u00a0particles settle at the top.\n \u00a0 \u00a0");
                t6.setBackgroundColor(Color.parseColor("#3cb878"));


            }
        }, 28000);


        // Step 7 fades the closed machine out and brings back the machine with tube, tube_water_r2
        // and the arrow.
        postThreadDelayed(new Runnable() {
            public void run() {

                runAnimationFade(centrifuge_mchine_closed, 1, 0, 400, 0);

                t7.setText("7. Stop the machine and take out  \n \u00a0 \u00a0 the tube containing milk.");
                t7.setBackgroundColor(Color.parseColor("#3cb878"));

                centrifuge_mchine_closed.setVisibility(View.VISIBLE);
                tube_water_r2.setVisibility(View.VISIBLE);

                runAnimationFade(centrifuge_mchine_with_tube, 0, 1, 400, 0);
                runAnimationFade(tube_water_r2, 0, 1, 400, 0);
                runAnimationFade(arrow, 0, 1, 400, 0);

                // Turns the arrow around to show the tube coming out; the rotation stays at 180
                // for the rest of the screen.
                arrow.setRotation(180);


            }
        }, 32000);


        // Step 8 clears the machine and shows the result tube with its cream and skim milk labels
        // and their lines.
        postThreadDelayed(new Runnable() {
            public void run() {

                runAnimationFade(centrifuge_mchine_with_tube, 1, 0, 400, 0);
                runAnimationFade(tube_water_r2, 1, 0, 400, 0);
                runAnimationFade(arrow, 1, 0, 400, 0);

                runAnimationFade(centrifuge_title, 1, 0, 400, 0);

                t8.setText("8. Cream being lighter than milk  \n \u00a0 \u00a0accumulates at the top while the \n \u00a0 \u00a0milk is settled at the bottom.");
                t8.setBackgroundColor(Color.parseColor("#3cb878"));


                result_tube.setVisibility(View.VISIBLE);
                cream_layer.setVisibility(View.VISIBLE);
                cream_layer_line.setVisibility(View.VISIBLE);

                skim_milk.setVisibility(View.VISIBLE);
                skim_milk_line.setVisibility(View.VISIBLE);

                runAnimationFade(result_tube, 0, 1, 400, 0);
                runAnimationFade(cream_layer, 0, 1, 400, 0);
                runAnimationFade(cream_layer_line, 0, 1, 400, 0);

                runAnimationFade(skim_milk, 0, 1, 400, 0);
                runAnimationFade(skim_milk_line, 0, 1, 400, 0);


                // Alpha goes from 1 to 1, so only the vertical move shows: scroll moves from
                // translationY 0 to the pixel value for -100 dp over 600, with no delay.
                animSet(scroll, 0, 0, 0, ResourceUtil.getPixelsForDpX(-100), 1, 1, 600, 0);
            }
        }, 36000);


        // Two steps after the walkthrough ends, the buttons become opaque and get their
        // backgrounds. The second narration clip starts, and scroll moves from the -100 dp offset
        // back to 0.
        postThreadDelayed(new Runnable() {
            @SuppressLint("NewApi")
            public void run() {
                app_btn.setAlpha((float) 1);
                princ_btn.setAlpha((float) 1);

                app_btn.setBackground(ResourceUtil.createColorStateDrawable("#3766fc", "#9933cc", 0));
                princ_btn.setBackground(ResourceUtil.createColorStateDrawable("#3766fc", "#9933cc", 0));
                ResourceUtil.playAudio("cbse_g09_s02_l02_t01_sc17b");
                animSet(scroll, 0, 0, ResourceUtil.getPixelsForDpX(-100), 0, 1, 1, 600, 0);
            }
        }, 38000);


        // Enabling comes 8000 after the buttons turn opaque, so they look active for a while
        // before they respond to clicks.
        postThreadDelayed(new Runnable() {
            @SuppressLint("NewApi")
            public void run() {
                app_btn.setEnabled(true);
                princ_btn.setEnabled(true);
            }
        },46000);


        // Opens the application panel. The button disables itself and enables the other one, so a
        // second click cannot arrive while flag is 1. Its background uses the selected colour
        // while the other button's uses the normal one.
        app_btn.setOnClickListener(new OnClickListener() {
            @SuppressLint("NewApi")
            public void onClick(View v) {
                shadow_all.setVisibility(View.VISIBLE);
                app_btn.setBackground(ResourceUtil.createColorStateDrawable("#3766fc", "#4f186b", 0));
                princ_btn.setBackground(ResourceUtil.createColorStateDrawable("#3766fc", "#9933cc", 0));
                princ_btn.setEnabled(true);
                app_btn.setEnabled(false);
                app_txt.setVisibility(View.VISIBLE);


                // When the principle panel is open, it shrinks from scale 1 to 0 about the point
                // (300, 0) before the application text grows.
                if (2 == flag) {
                    alfaScaleAnimation(princ_txt, 0, 600, 1, 0, 1, 0, 300, 0);
                }

                // Grows app_txt from scale 0 to 1 about its top-left corner. For example, with
                // flag 2 a click shrinks princ_txt, grows app_txt and leaves flag at 1.
                if (0 == flag || 2 == flag) {
                    alfaScaleAnimation(app_txt, 0, 600, 0, 1, 0, 1, 0, 0);
                }

                flag = 1;
            }
        });


//Listener for principle text
        princ_btn.setOnClickListener(new OnClickListener() {
            @SuppressLint("NewApi")
            public void onClick(View v) {
                shadow_all.setVisibility(View.VISIBLE);
                app_btn.setBackground(ResourceUtil.createColorStateDrawable("#3766fc", "#9933cc", 0));
                princ_btn.setBackground(ResourceUtil.createColorStateDrawable("#3766fc", "#4f186b", 0));
                princ_btn.setEnabled(false);
                app_btn.setEnabled(true);
                princ_txt.setVisibility(View.VISIBLE);


                // When flag is 1, app_txt shrinks from 1 to 0 about its top-left corner, the same
                // pivot it grew from.
                if (1 == flag) {
                    alfaScaleAnimation(app_txt, 0, 600, 1, 0, 1, 0, 0, 0);
                }

                // princ_txt grows about the point (300, 0), matching the pivot it shrinks about
                // elsewhere.
                if (0 == flag || 1 == flag) {
                    alfaScaleAnimation(princ_txt, 0, 600, 0, 1, 0, 1, 300, 0);
                }

                flag = 2;
            }
        });

//Listener for shadow on screen
        shadow_all.setOnClickListener(new OnClickListener() {
            @SuppressLint("NewApi")
            public void onClick(View v) {
                shadow_all.setVisibility(View.INVISIBLE);
                app_btn.setBackground(ResourceUtil.createColorStateDrawable("#3766fc", "#9933cc", 0));
                princ_btn.setBackground(ResourceUtil.createColorStateDrawable("#3766fc", "#9933cc", 0));
                princ_btn.setEnabled(true);
                app_btn.setEnabled(true);


                if (2 == flag) {
                    alfaScaleAnimation(princ_txt, 0, 600, 1, 0, 1, 0, 300, 0);

                }
                if (1 == flag) {
                    alfaScaleAnimation(app_txt, 0, 600, 1, 0, 1, 0, 0, 0);

                }

                // Resetting to 0 means the next button click always takes the grow-only branch.
                flag = 0;

            }

        });
        // Registered at the end of the constructor so that leaving the screen disposes these views
        // and releases the media player started by playAudio.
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
     * Makes v visible, then builds a ScaleAnimation of the given duration and hands it, with
     * startOffset, to ViewHelper to be filled and started. The pivot values are absolute pixels in
     * v's own coordinates, so 0,0 is its top-left corner and 300,0 is 300 pixels to the right
     * along its top edge.
     */
    @SuppressWarnings("deprecation")
    private void alfaScaleAnimation(View v, int startOffset, int duration,
                                    float fromX, float toX, float fromY, float toY, float pivotX,
                                    float pivotY) {
        v.setVisibility(View.VISIBLE);
        ScaleAnimation scaleAnimation = new ScaleAnimation(fromX, toX, fromY,
                toY, pivotX, pivotY);
        scaleAnimation.setDuration(duration);
        AnimationSet set = ViewHelper.createAnimationSet(
                scaleAnimation, startOffset, true, false);
        ViewHelper.addFillAndStart(set, scaleAnimation, true, v, set);
    }


    /**
     * Runs a view-animation slide from (a, c) to (b, d) lasting f, after an offset of s. Because
     * fill-after is set, the view stays drawn at (b, d) once the animation ends, although its
     * layout position does not change.
     */
    public void alphaTrans(View dragObj, float a, float b, float c, float d, int f, int s) {
        TranslateAnimation anim = new TranslateAnimation(a, b, c, d);
        anim.setDuration(f);
        anim.setStartOffset(s);
        anim.setFillAfter(true);
        dragObj.setVisibility(View.VISIBLE);
        dragObj.startAnimation(anim);
    }


    /**
     * Animates the alpha of v from startAlpha to targetAlpha with ObjectAnimator. It also passes
     * translationY from fy to ty and translationX from fx to tx to ViewHelper, all with the same
     * duration and delay. The translation values are in pixels, so callers convert dp with
     * ResourceUtil first.
     */
    public void animSet(View v, int fx, int tx, int fy, int ty, float startAlpha, float targetAlpha, int duration, int delay) {
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(v, "alpha", startAlpha, targetAlpha);
        ofFloat.setDuration((long) duration);
        ofFloat.setStartDelay((long) delay);
        ofFloat.start();
        ViewHelper.playFloatWithDelay(v, "translationY", new float[]{(float) fy, (float) ty}, (long) duration, (long) delay);
        ViewHelper.playFloatWithDelay(v, "translationX", new float[]{(float) fx, (float) tx}, (long) duration, (long) delay);
    }


    /**
     * Animates only v's alpha from f to t through an AnimatorSet of the given duration and start
     * delay; visibility is never touched, so callers set VISIBLE themselves before fading a view
     * in.
     */
    public void runAnimationFade(View v, float f, float t, int dur, int delay) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(v, "alpha", new float[]{f, t}));
        animatorSet.setDuration((long) dur);
        animatorSet.setStartDelay((long) delay);
        animatorSet.start();
    }


}
