/*
 * Animated screen about six organs: brain, lung, heart, liver, kidney and intestine, each with a
 * line image, a panel, a left tab and a right tab. The constructor inflates the layout and moves
 * every panel and right tab to its closed spot. It hides the lines and panels, disables the tabs,
 * plays the first clip and fades the organs in one after another. The tabs only become touchable
 * once that clip ends. From then on, onTouch slides the chosen organ open after closing the one
 * held in opened and opened_tab_r, so one organ is open at a time.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l13.t03.sc01;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements View.OnTouchListener {
    /**
     * The inflated screen layout; every child view below is looked up from it.
     */
    public RelativeLayout rootContainer=null;
    public LayoutInflater inflator=null;
    /**
     * Each organ has one field in each of these groups, and all six sets are wired the same way.
     */
    public ImageView brainline,heartline,lungline,liverline,kidneyline,intestineline;

    public RelativeLayout brain,lung,heart,liver,kidney,intestine;
    public TextView brain_tab_l,lung_tab_l,heart_tab_l,liver_tab_l,kidney_tab_l,intestine_tab_l, Header;

    public RelativeLayout brain_tab_r,lung_tab_r,heart_tab_r,liver_tab_r,kidney_tab_r,intestine_tab_r;
    public TextView brain_tab_r_txt,lung_tab_r_txt,heart_tab_r_txt,liver_tab_r_txt,kidney_tab_r_txt,intestine_tab_r_txt;

    /**
     * The panel and right tab now open, or null until the first tab is touched; onTouch reads them
     * to close the previous organ.
     */
    public View opened,opened_tab_r;

    public CustomView(Context context) {
        super(context);

        inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l13_activity_screen2, null);
        addView(rootContainer);

        brainline=(ImageView) rootContainer.findViewById(R.id.brainline);
        heartline=(ImageView) rootContainer.findViewById(R.id.heartline);
        lungline=(ImageView) rootContainer.findViewById(R.id.lungline);
        liverline=(ImageView) rootContainer.findViewById(R.id.liverline);
        kidneyline=(ImageView) rootContainer.findViewById(R.id.kidneyline);
        intestineline=(ImageView) rootContainer.findViewById(R.id.intestineline);

        brain=(RelativeLayout) rootContainer.findViewById(R.id.brain);
        lung=(RelativeLayout) rootContainer.findViewById(R.id.lung);
        heart=(RelativeLayout) rootContainer.findViewById(R.id.heart);
        liver=(RelativeLayout) rootContainer.findViewById(R.id.liver);
        kidney=(RelativeLayout) rootContainer.findViewById(R.id.kidney);
        intestine=(RelativeLayout) rootContainer.findViewById(R.id.intestine);

        brain_tab_l=(TextView) rootContainer.findViewById(R.id.brain_tab_l);
        lung_tab_l=(TextView) rootContainer.findViewById(R.id.lung_tab_l);
        heart_tab_l=(TextView) rootContainer.findViewById(R.id.heart_tab_l);
        liver_tab_l=(TextView) rootContainer.findViewById(R.id.liver_tab_l);
        kidney_tab_l=(TextView) rootContainer.findViewById(R.id.kidney_tab_l);
        intestine_tab_l=(TextView) rootContainer.findViewById(R.id.intestine_tab_l);

        brain_tab_r=(RelativeLayout) rootContainer.findViewById(R.id.brain_tab_r);
        brain_tab_r_txt=(TextView) rootContainer.findViewById(R.id.brain_tab_r_txt);
        lung_tab_r=(RelativeLayout) rootContainer.findViewById(R.id.lung_tab_r);
        lung_tab_r_txt=(TextView) rootContainer.findViewById(R.id.lung_tab_r_txt);
        heart_tab_r=(RelativeLayout) rootContainer.findViewById(R.id.heart_tab_r);
        heart_tab_r_txt=(TextView) rootContainer.findViewById(R.id.heart_tab_r_txt);
        liver_tab_r=(RelativeLayout) rootContainer.findViewById(R.id.liver_tab_r);
        liver_tab_r_txt=(TextView) rootContainer.findViewById(R.id.liver_tab_r_txt);
        kidney_tab_r=(RelativeLayout) rootContainer.findViewById(R.id.kidney_tab_r);
        kidney_tab_r_txt=(TextView) rootContainer.findViewById(R.id.kidney_tab_r_txt);
        intestine_tab_r=(RelativeLayout) rootContainer.findViewById(R.id.intestine_tab_r);
        intestine_tab_r_txt=(TextView) rootContainer.findViewById(R.id.intestine_tab_r_txt);

        // Only the six left tabs listen for touches, and onTouch tells them apart by view id.
        brain_tab_l.setOnTouchListener(this);
        lung_tab_l.setOnTouchListener(this);
        liver_tab_l.setOnTouchListener(this);
        heart_tab_l.setOnTouchListener(this);
        kidney_tab_l.setOnTouchListener(this);
        intestine_tab_l.setOnTouchListener(this);

        // The -100 offset is in dp and is converted to pixels by getDpAsPixelX before the header
        // and its shadow are animated on translationY.
        ViewHelper.animateFloatAndShow(findViewById(R.id.Header), "translationY", new float[]{0F, ResourceUtil.getDpAsPixelX(-100)}, 0, 500, 4000);
        ViewHelper.animateFloatAndShow(findViewById(R.id.shadow), "translationY", new float[]{0F, ResourceUtil.getDpAsPixelX(-100)}, 0, 500, 4000);

        // Order matters here. set_in_mid puts the panels and right tabs in their closed positions,
        // and hide_by_alfa sets panels and lines to alpha 0 so start_animation can fade them in.
        // disable_touch keeps the tabs inert until the completion callback of playAudio with ID 1
        // turns them back on.
        set_in_mid();
        hide_by_alfa();
        disable_touch();
        playAudio(1, "cbse_g09_s02_l13_t3_01");

        // When the screen is destroyed, this disposes the layout's resources and releases the
        // shared media player.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        ResourceUtil.forceGcAndNotify();
        start_animation();

    }

    /**
     * A disabled tab no longer delivers touches to onTouch, because Android skips a view's touch
     * listener while the view is disabled.
     */
    public void disable_touch(){
        brain_tab_l.setEnabled(false);
        lung_tab_l.setEnabled(false);
        heart_tab_l.setEnabled(false);
        liver_tab_l.setEnabled(false);
        kidney_tab_l.setEnabled(false);
        intestine_tab_l.setEnabled(false);
    }

    /**
     * Turns every left tab back on, including the one onTouch disabled when its organ opened.
     */
    public void enable_touch(){
        brain_tab_l.setEnabled(true);
        lung_tab_l.setEnabled(true);
        heart_tab_l.setEnabled(true);
        liver_tab_l.setEnabled(true);
        kidney_tab_l.setEnabled(true);
        intestine_tab_l.setEnabled(true);
    }

    /**
     * Sets each organ panel and its line to alpha 0 so start_animation can fade them in from
     * nothing; the right tabs' alpha is not changed here.
     */
    public void hide_by_alfa(){
        brainline.setAlpha(0f);
        brain.setAlpha(0f);
        lungline.setAlpha(0f);
        lung.setAlpha(0f);
        heartline.setAlpha(0f);
        heart.setAlpha(0f);

        kidneyline.setAlpha(0f);
        kidney.setAlpha(0f);
        liverline.setAlpha(0f);
        liver.setAlpha(0f);
        intestineline.setAlpha(0f);
        intestine.setAlpha(0f);
    }

    /**
     * If an organ is open, it is closed first: its panel slides from x 0 back to 109 dp, and its
     * right tab slides from 130 dp to -109 dp while fading out. All tabs are then turned back on.
     * After that, the touched tab opens its own organ with the reverse moves, fades its right tab
     * in and is disabled so it cannot reopen itself. Re-enabling before the switch is what lets
     * that disable stay in place. The method returns true, so the event is consumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (opened!=null && opened_tab_r!=null) {
            runAnimationTrans(opened, "x", 500, 0, 0, 109);
            runAnimationTrans(opened_tab_r, "x", 500, 0, 130, -109);
            runAnimationFade(opened_tab_r, 1, 0, 500, 0, false);
            enable_touch();
        }
        switch (v.getId()){
            case R.id.brain_tab_l:
                // Opening the brain moves the panel's x from 109 dp to 0 and the right tab's x
                // from -109 dp to 130 dp, each over 500 ms with no delay.
                runAnimationTrans(brain, "x", 500, 0, 109, 0);
                runAnimationTrans(brain_tab_r, "x", 500, 0, -109, 130);
                runAnimationFade(brain_tab_r, 0, 1, 500, 0, false);
                brain_tab_l.setEnabled(false);
                opened=brain;
                opened_tab_r=brain_tab_r;
                break;

            case R.id.lung_tab_l:
                runAnimationTrans(lung, "x", 500, 0, 109, 0);
                runAnimationTrans(lung_tab_r, "x", 500, 0, -109, 130);
                runAnimationFade(lung_tab_r, 0, 1, 500, 0, false);
                lung_tab_l.setEnabled(false);
                opened=lung;
                opened_tab_r=lung_tab_r;
                break;

            case R.id.heart_tab_l:
                runAnimationTrans(heart, "x", 500, 0, 109, 0);
                runAnimationTrans(heart_tab_r, "x", 500, 0, -109, 130);
                runAnimationFade(heart_tab_r, 0, 1, 500, 0, false);
                heart_tab_l.setEnabled(false);
                opened=heart;
                opened_tab_r=heart_tab_r;
                break;

            case R.id.liver_tab_l:
                runAnimationTrans(liver, "x", 500, 0, 109, 0);
                runAnimationTrans(liver_tab_r, "x", 500, 0, -109, 130);
                runAnimationFade(liver_tab_r, 0, 1, 500, 0, false);
                liver_tab_l.setEnabled(false);
                opened=liver;
                opened_tab_r=liver_tab_r;
                break;

            case R.id.kidney_tab_l:
                runAnimationTrans(kidney, "x", 500, 0, 109, 0);
                runAnimationTrans(kidney_tab_r, "x", 500, 0, -109, 130);
                runAnimationFade(kidney_tab_r, 0, 1, 500, 0, false);
                kidney_tab_l.setEnabled(false);
                opened=kidney;
                opened_tab_r=kidney_tab_r;
                break;

            case R.id.intestine_tab_l:
                runAnimationTrans(intestine, "x", 500, 0, 109, 0);
                runAnimationTrans(intestine_tab_r, "x", 500, 0, -109, 130);
                runAnimationFade(intestine_tab_r, 0, 1, 500, 0, false);
                intestine_tab_l.setEnabled(false);
                opened=intestine;
                opened_tab_r=intestine_tab_r;
                break;

        }
        return true;
    }

    /**
     * Plays the clip through ResourceUtil. When it completes, the player is released, and only ID
     * 1, the clip the constructor plays, also turns the tabs on. Any other ID only releases the
     * player.
     */
    public void playAudio(int ID, String audio) {
        ResourceUtil.playAudio(audio, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                if (ID == 1)
                    enable_touch();
            }
        });
    }

    /**
     * Animates alpha from x to y over duration ms, starting after delay ms; here x and y are alpha
     * values, not positions. For example, (brain, 0, 1, 1000, 100) fades the brain fully in
     * between 100 ms and 1100 ms.
     */
    public void runAnimationFade(View view, float x, float y, int duration, int delay,
                                 boolean sound) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator fadeIn = ObjectAnimator
                .ofFloat(view, "alpha", new float[]{x, y});
        animatorSet.play(fadeIn);
        animatorSet.setDuration(duration);
        animatorSet.setStartDelay(delay);
        animatorSet.start();
        if (sound) {
            fadeIn.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {


                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {


                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }
            });
        }
    }


    /**
     * Animates the named property from a to b, both given in dp and converted to pixels with
     * getDpAsPixelX. Despite the names, Ay holds the start value from a and Ax holds the end value
     * from b. With axis "x", the values are absolute positions in the parent, not offsets. The set
     * is started through ViewHelper with the given delay. With duration 0, as in set_in_mid, the
     * view simply ends up at b with no visible motion.
     */
    public void runAnimationTrans(View view, String axis, int duration,
                                  int delay, int a, int b) {
        int Ax=ResourceUtil.getDpAsPixelX(b);
        int Ay  = ResourceUtil.getDpAsPixelX(a);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animation = ObjectAnimator.ofFloat(view, axis,
                new float[]{Ay, Ax});
        animatorSet.play(animation);
        animatorSet.setDuration(duration);
        ViewHelper.startDelayedWithInterpolator(animatorSet, delay);
    }

    /**
     * Puts every organ in the closed state at once: panels at x 109 dp and right tabs at x -109
     * dp. These are the same end points onTouch uses when it closes an organ.
     */
    public void set_in_mid(){
        runAnimationTrans(brain, "x", 0, 0, 0, 109);
        runAnimationTrans(brain_tab_r, "x", 0, 0, 0, -109);
        runAnimationTrans(lung, "x", 0, 0, 0, 109);
        runAnimationTrans(lung_tab_r, "x", 0, 0, 0, -109);
        runAnimationTrans(heart, "x", 0, 0, 0, 109);
        runAnimationTrans(heart_tab_r, "x", 0, 0, 0, -109);
        runAnimationTrans(liver, "x", 0, 0, 0, 109);
        runAnimationTrans(liver_tab_r, "x", 0, 0, 0, -109);
        runAnimationTrans(kidney, "x", 0, 0, 0, 109);
        runAnimationTrans(kidney_tab_r, "x", 0, 0, 0, -109);
        runAnimationTrans(intestine, "x", 0, 0, 0, 109);
        runAnimationTrans(intestine_tab_r, "x", 0, 0, 0, -109);
    }

    /**
     * The fade-ins are staggered one second apart. Each panel starts at 100 + 1000·k ms, with k
     * running from 0 for the brain to 5 for the intestine. Each line starts 200 ms after its
     * panel, and every fade lasts 1000 ms, so the intestine line is fully shown at 6300 ms.
     */
    public void start_animation(){
        runAnimationFade(brain, 0, 1, 1000, 100, false);
        runAnimationFade(brainline, 0, 1, 1000, 300, false);
        runAnimationFade(lung, 0, 1, 1000, 1100, false);
        runAnimationFade(lungline, 0, 1, 1000, 1300, false);
        runAnimationFade(heart, 0, 1, 1000, 2100, false);
        runAnimationFade(heartline, 0, 1, 1000, 2300, false);

        runAnimationFade(liver, 0, 1, 1000, 3100, false);
        runAnimationFade(liverline, 0, 1, 1000, 3300, false);
        runAnimationFade(kidney, 0, 1, 1000, 4100, false);
        runAnimationFade(kidneyline, 0, 1, 1000, 4300, false);
        runAnimationFade(intestine, 0, 1, 1000, 5100, true);
        runAnimationFade(intestineline, 0, 1, 1000, 5300, true);

    }
}
