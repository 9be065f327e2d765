/*
 * Runs a timed, narrated walkthrough of getting a solid residue by evaporation, then lets the
 * learner open one of two text panels. The constructor inflates the layout and dims the step
 * labels and both buttons. It posts runnables that turn each step label green and swap the
 * pictured stage at 7, 10, 13 and 17 seconds, restyle the buttons at 19 seconds and enable them at
 * 27 seconds. The two buttons and the full-screen shadow_all overlay share the flag field to
 * decide which panel shrinks and which grows. A screen-destroy callback disposes the view and
 * releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t04.sc02;


import app.quiz.assessment.ListTagHandler;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomviewT2_3 extends DisposableRelativeLayout {

    public LayoutInflater                    inflator;
    public RelativeLayout            rootContainer;

    public ImageView                 salt_jar, img1, img2, img3, img4;
    public RelativeLayout            salt_solution_line, solid_residue_line;
    public TextView                  t1, t2, t3, t4, salt_solution_txt, solid_residue_txt, app_btn, princ_btn, app_txt, princ_txt, bottom_txt;
    public View                      shadow_all;

    /**
     * 0 means neither panel is open, 1 means app_txt is open and 2 means princ_txt is open; each
     * click handler reads it before setting its own value.
     */
    public int                               flag      = 0;

    
    public CustomviewT2_3(Context context) {

        super(context);

        inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent and then added to this layout, so findViewById below searches
        // the inflated tree through this view.
        rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l02_t2_3_1, null);

        addView(rootContainer);

        // Rendered as a bulleted list by Html.fromHtml together with ListTagHandler when app_txt
        // is filled in.
        String val = new String("<ul><li>Drying wet clothes</li><br/><li>Obtaining common salt from the sea</li></ul>");

        t1 = (TextView) findViewById(R.id.evaporation_l_1);
        t2 = (TextView) findViewById(R.id.evaporation_l_2);
        t3 = (TextView) findViewById(R.id.evaporation_l_3);
        t4 = (TextView) findViewById(R.id.evaporation_l_4);

        // The dark green marks steps not yet reached; each timed runnable switches its label to
        // the lighter green when that step is narrated.
        t1.setBackgroundColor(Color.parseColor("#135041"));
        t2.setBackgroundColor(Color.parseColor("#135041"));
        t3.setBackgroundColor(Color.parseColor("#135041"));
        t4.setBackgroundColor(Color.parseColor("#135041"));

        app_btn = (TextView) findViewById(R.id.application);
        princ_btn = (TextView) findViewById(R.id.principle);
        bottom_txt = (TextView) findViewById(R.id.bottom_txt);
        // Both buttons stay unclickable and nearly transparent until the timed runnables restore
        // them.
        app_btn.setEnabled(false);
        princ_btn.setEnabled(false);
        app_btn.setAlpha(0.1f);
        princ_btn.setAlpha(0.1f);

        app_txt = (TextView) findViewById(R.id.app_txt);
        princ_txt = (TextView) findViewById(R.id.princ_txt);
        app_txt.setText(Html.fromHtml(val, null, new ListTagHandler()));

        salt_solution_txt = (TextView) findViewById(R.id.salt_solution_txt);
        salt_solution_line = (RelativeLayout) findViewById(R.id.salt_solution_line);
        salt_jar = (ImageView) findViewById(R.id.salt_jar);
        runAnimationFade(salt_jar, 0f, 1f, 600, 0);

        solid_residue_txt = (TextView) findViewById(R.id.solid_residue_txt);
        solid_residue_line = (RelativeLayout) findViewById(R.id.solid_residue_line);
        shadow_all = findViewById(R.id.shadow_all);

        img1 = (ImageView) findViewById(R.id.img1);
        img2 = (ImageView) findViewById(R.id.img2);
        img3 = (ImageView) findViewById(R.id.img3);
        img4 = (ImageView) findViewById(R.id.img4);

        ResourceUtil.playAudio("cbse_g09_s02_l02_t01_sc16a");
        // Through this class's own alphaTrans, this becomes TranslateAnimation(0, 0, 100dp, 0):
        // bottom_txt slides up from 100 dp below its place over 500 ms, starting after 1000 ms.
        alphaTrans(bottom_txt, 0, 0, ResourceUtil.getPixelsForDpX(100), 0, 500, 1000);

        // delay screen 1
        postThreadDelayed(new Runnable() {
            public void run() {

                t1.setText("1. Pour a salt solution in an \n \u00a0 \u00a0 evaporating dish.");
                t1.setBackgroundColor(Color.parseColor("#3cb878"));
                salt_jar.setVisibility(View.VISIBLE);
                runAnimationFade(salt_jar, 0f, 1f, 600, 0);
            }
        }, 7000);

        // delay screen 2
        postThreadDelayed(new Runnable() {
            public void run() {

                t2.setText("2. Heat the solution.");
                t2.setBackgroundColor(Color.parseColor("#3cb878"));
                // The line and label are made VISIBLE before fading in because runAnimationFade
                // changes only alpha, never visibility.
                runAnimationFade(salt_jar, 1f, 0f, 600, 0);
                salt_solution_txt.setVisibility(View.VISIBLE);
                salt_solution_line.setVisibility(View.VISIBLE);
                runAnimationFade(salt_solution_txt, 0f, 1f, 600, 0);
                runAnimationFade(salt_solution_line, 0f, 1f, 600, 0);
                // display_it hides all four stage images first, so only img2 stays visible.
                display_it(img2);
            }
        }, 10000);

        // delay screen 3
        postThreadDelayed(new Runnable() {
            public void run() {

                t3.setText("3. Water starts evaporating from \n \u00a0 \u00a0 the container, leaving the solid \n \u00a0 \u00a0 residue (solute) behind.");
                t3.setBackgroundColor(Color.parseColor("#3cb878"));
                display_it(img3);
            }
        }, 13000);

        // delay screen 4
        postThreadDelayed(new Runnable() {
            public void run() {

                t4.setText("4. Solid residue is then collected.");
                t4.setBackgroundColor(Color.parseColor("#3cb878"));
                display_it(img4);
                solid_residue_line.setVisibility(View.VISIBLE);
                solid_residue_txt.setVisibility(View.VISIBLE);
                runAnimationFade(solid_residue_line, 0f, 1f, 600, 0);
                runAnimationFade(solid_residue_txt, 0f, 1f, 600, 0);
                // The salt-solution label and line fade to alpha 0 but keep VISIBLE, so they still
                // take up layout space.
                runAnimationFade(salt_solution_txt, 1f, 0f, 600, 0);
                runAnimationFade(salt_solution_line, 1f, 0f, 600, 0);
            }
        }, 17000);

        // From 19 seconds the buttons look active, but clicks do nothing until the 27000 runnable
        // enables them.
        postThreadDelayed(new Runnable() {
            @SuppressLint("NewApi")
            public void run() {

                ResourceUtil.playAudio("cbse_g09_s02_l02_t01_sc16b");
                app_btn.setAlpha(1f);
                princ_btn.setAlpha(1f);
                app_btn.setBackground(ResourceUtil.createColorStateDrawable("#3766fc", "#9933cc", 0f));
                princ_btn.setBackground(ResourceUtil.createColorStateDrawable("#3766fc", "#9933cc", 0f));
            }
        }, 19000);

        postThreadDelayed(new Runnable() {
            @SuppressLint("NewApi")
            public void run() {

                app_btn.setEnabled(true);
                princ_btn.setEnabled(true);
            }
        }, 27000);

        // Example: with flag 2, princ_txt shrinks about x = 300 px while app_txt grows, and flag
        // becomes 1. With flag 0, only app_txt grows. With flag 1 nothing animates, because this
        // button is disabled while its own panel is open.
        app_btn.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            public void onClick(View v) {

                shadow_all.setVisibility(View.VISIBLE);
                app_btn.setBackground(ResourceUtil.createColorStateDrawable("#3766fc", "#4f186b", 0f));
                princ_btn.setBackground(ResourceUtil.createColorStateDrawable("#3766fc", "#9933cc", 0f));
                princ_btn.setEnabled(true);
                app_btn.setEnabled(false);
                app_txt.setVisibility(View.VISIBLE);
                
                if (2 == flag) {
                    alfaScaleAnimation(princ_txt, 0, 600, 1f, 0f, 1f, 0f, 300, 0);
                }
                // app_txt grows only when it is not already open, so a repeated click cannot
                // restart its animation.
                if (0 == flag || 2 == flag) {
                    alfaScaleAnimation(app_txt, 0, 600, 0f, 1f, 0f, 1f, 0, 0);
                }

                flag = 1;
            }
        });

        // Mirrors the application handler: it shrinks app_txt if flag is 1, grows princ_txt from
        // flag 0 or 1, and always ends with flag 2.
        princ_btn.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            public void onClick(View v) {

                shadow_all.setVisibility(View.VISIBLE);
                app_btn.setBackground(ResourceUtil.createColorStateDrawable("#3766fc", "#9933cc", 0f));
                princ_btn.setBackground(ResourceUtil.createColorStateDrawable("#3766fc", "#4f186b", 0f));
                princ_btn.setEnabled(false);
                app_btn.setEnabled(true);
                princ_txt.setVisibility(View.VISIBLE);
                
                if (1 == flag) {
                    alfaScaleAnimation(app_txt, 0, 600, 1f, 0f, 1f, 0f, 0, 0);
                }
                if (0 == flag || 1 == flag) {
                    alfaScaleAnimation(princ_txt, 0, 600, 0f, 1f, 0f, 1f, 300, 0);
                }

                flag = 2;
            }
        });

        // Tapping the overlay closes whichever panel flag names, re-enables both buttons and
        // resets flag to 0; with flag already 0 nothing animates.
        shadow_all.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            public void onClick(View v) {

                shadow_all.setVisibility(View.INVISIBLE);
                app_btn.setBackground(ResourceUtil.createColorStateDrawable("#3766fc", "#9933cc", 0f));
                princ_btn.setBackground(ResourceUtil.createColorStateDrawable("#3766fc", "#9933cc", 0f));
                princ_btn.setEnabled(true);
                app_btn.setEnabled(true);

                if (2 == flag) {

                    alfaScaleAnimation(princ_txt, 0, 600, 1f, 0f, 1f, 0f, 300, 0);
                }
                if (1 == flag) {
                    alfaScaleAnimation(app_txt, 0, 600, 1f, 0f, 1f, 0f, 0, 0);
                }
                flag = 0;
            }
        });
        // Cleanup runs when the screen is destroyed, disposing this layout's resources and
        // stopping the audio started above.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            
            @Override
            public void onScreenDestroy() {

                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        // Requested once construction and listener setup are finished.
        ResourceUtil.forceGcAndNotify();
    }

    /**
     * Despite its name this animates scale only. The six-argument ScaleAnimation takes its pivot
     * in absolute pixels, so 300 means 300 px from the view's left edge.
     */
    private void alfaScaleAnimation(View view, int offset, int duration, float xS, float xE, float yS, float yE, float xPivot, float yPivot) {

        view.setVisibility(View.VISIBLE);
        ScaleAnimation scale = new ScaleAnimation(xS, xE, yS, yE, xPivot, yPivot);
        scale.setDuration(duration);
        AnimationSet set = ViewHelper.scaleOffsetAnimationSet(scale, offset, true, false);
        ViewHelper.addFillAndStart(set, scale, true, view, set);
    }

    /**
     * Translation only, with no fade; as in ViewAnimation, y1 and y2 are horizontal deltas and x1
     * and x2 are vertical ones.
     */
    public void alphaTrans(View view, float y1, float y2, float x1, float x2, int tl_duration, int tl_delay) {

        TranslateAnimation tl = new TranslateAnimation(y1, y2, x1, x2);
        tl.setDuration(tl_duration);
        tl.setStartOffset(tl_delay);
        tl.setFillAfter(true);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(tl);

    }

    /**
     * Keeps the four stage images exclusive: every call hides them all and then shows only v.
     */
    public void display_it(View v) {

        hide_all();
        v.setVisibility(View.VISIBLE);

    }

    public void hide_all() {

        img1.setVisibility(View.INVISIBLE);
        img2.setVisibility(View.INVISIBLE);
        img3.setVisibility(View.INVISIBLE);
        img4.setVisibility(View.INVISIBLE);
    }

    /**
     * Plays the named clip with an empty completion callback, so nothing happens when the clip
     * ends.
     */
    public void playAudio(String filename) {

        ResourceUtil.playAudio(filename, new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {

            }
        });
    }

    /**
     * ObjectAnimator changes the view's real alpha property, so the end value stays after the
     * animation, unlike a view Animation without fill-after.
     */
    public void runAnimationFade(View v, float s, float e, int duration, int delay) {

        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator flipView = ObjectAnimator.ofFloat(v, "alpha", s, e);

        animatorSet.play(flipView);

        animatorSet.setDuration(duration);
        animatorSet.setStartDelay(delay);
        animatorSet.start();
    }// This methods runs the desired fade animation properly

}
