/*
 * Plays a timed eight-step animated lesson built from circuit, bulb and fuse images with captions,
 * then lets the user replay any step by tapping one of eight buttons. The constructor inflates the
 * layout, starts an audio clip and registers a destroy hook. loadContainer sets the colour strings
 * and then calls initView, which looks up the views, colours the buttons and posts
 * stepOneAnimation through stepEightAnimation with postThreadDelayed. Every step and every button
 * branch first clears and hides the children of rlHiddenViewParent, then shows and animates its
 * own views and swaps images through ResourceUtil. Click listeners are attached only by the last
 * runnable, at 48000 ms, so onClick cannot fire during the automatic run.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l14.t02.sc10;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

/**
 * Acts as its own click listener for the eight step buttons and the instruction panel. The view
 * references are public fields filled in by initView, so they stay null until the constructor has
 * reached loadContainer.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {

    /**
     * Kept for the cast to Activity in loadContainer, so the context passed to the constructor
     * must be an Activity or that cast throws ClassCastException.
     */
    public Context context;

    /**
     * The inflated layout, added as a child of this view; every findViewById call in initView
     * finds its view through this child.
     */
    public RelativeLayout rootContainer;
    /**
     * Colour strings in #RRGGBB form, assigned in loadContainer. Every button drawable pairs
     * tapColor with one of the others: disable for steps not yet reached, enable for the next
     * step, selected for the current step, and visited for steps already shown or not chosen.
     */
    public String disableColor, enableColor, tapColor, selectedColor, visitedColor;
    public Activity activity;
    public RelativeLayout rlArrowParentLayout, rlHiddenViewParent;
    public ImageView ivCircuit, ivBulb1Off, ivBulb1On, ivBulb2On, ivBulb3On, ivBulbZoom, ivFuseOn, ivFuseOff,
            ivFuseZoom1, ivSwitchOffPart1, ivSwitchOffPart2, ivNormalFuse, ivCartridgeFuse, ivCarFuse;

    /**
     * Button N is the control that replays step N in onClick.
     */
    public RelativeLayout rlButton1, rlButton2, rlButton3, rlButton4, rlButton5, rlButton6,
            rlButton7, rlButton8, rlParentLayout, rlCenterTextParent,rlInstruction;

    public TextView  tvText1, tvText2,tvFuseOfDiff,
            tvGravityRightText, tvCenterText, tvFuseIsAndWireMade,tvHeavyAppliance,
            tvAppliance,tvNormalFuse,tvCartridgeFuse,tvCarFuse,tvExcessiveHeat;

    /**
     * Holds rlButton1 to rlButton8 in that order, so index i-1 is button i. updateButtonBgColor
     * relies on this order, and reordering the adds would recolour the wrong buttons.
     */
    public ArrayList<RelativeLayout> btnList;

    public CustomView(Context context)
    {
        // The layout is inflated with no parent and then added to this view, so this.findViewById
        // can reach its views. loadContainer must run after addView, or every lookup in initView
        // returns null.
        super(context);
        this.context = context;
        rootContainer = (RelativeLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.cbse_g07_s02_l12_t2_07_b_sc01, null);
        this.addView(rootContainer);
        loadContainer();
        // The completion callback is empty, so nothing waits for the clip to end. The step
        // timeline runs only on the delays posted in initView.
        ResourceUtil.playAudio("cbse_g07_s02_l14_t2_07_b", new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
            }
        });

        // On screen destroy this view's disposeAll runs, and then the media player held by
        // ResourceUtil is released.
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
     * Clears the animation on each direct child only, so nested views keep theirs. Steps call this
     * before invisibleAllChild so that a fade or scale left by a previous step cannot play on a
     * view the new step shows again, including one still waiting on its start offset. With no
     * children the loop does nothing.
     */
    private void clearAnimationOfAllView(RelativeLayout rlParentLaout)
    {
        int childCount = rlParentLaout.getChildCount();
        for(int i = 0; i<childCount; i++)
        {
            rlParentLaout.getChildAt(i).clearAnimation();
        }
    }

    /**
     * Looks up every view, paints the buttons and schedules the whole automatic run. It must run
     * after the colour fields are set, because the button drawables read tapColor, enableColor and
     * disableColor here. loadContainer keeps that order.
     */
    private void initView()
    {
        //All View Get First
        rlInstruction = (RelativeLayout) findViewById(R.id.rl_instruction);
        rlArrowParentLayout = (RelativeLayout) findViewById(R.id.rl_arrow_parent_layout);
        rlCenterTextParent = (RelativeLayout) findViewById(R.id.rl_center_text_parent);
        ivCircuit = (ImageView) findViewById(R.id.iv_circuit);
        ivBulb1Off = (ImageView) findViewById(R.id.iv_bulb1_off);
        ivBulb1On =  (ImageView) findViewById(R.id.iv_bulb1_on);
        ivBulb2On =  (ImageView) findViewById(R.id.iv_bulb2_on);
        ivBulb3On =  (ImageView) findViewById(R.id.iv_bulb3_on);
        ivBulbZoom =  (ImageView) findViewById(R.id.iv_bulb_zoom);
        ivFuseOn =  (ImageView) findViewById(R.id.iv_fuse_on);
        ivFuseOff =  (ImageView) findViewById(R.id.iv_fuse_off);
        ivFuseZoom1 =  (ImageView) findViewById(R.id.iv_fuse_zoom1);
        ivNormalFuse =  (ImageView) findViewById(R.id.iv_normal_fuse);
        ivCartridgeFuse =  (ImageView) findViewById(R.id.iv_cartridge_fuse);
        ivCarFuse =  (ImageView) findViewById(R.id.iv_car_fuse);
        ivSwitchOffPart2 =  (ImageView) findViewById(R.id.iv_switch_off_part_2);
        ivSwitchOffPart1 =  (ImageView) findViewById(R.id.iv_switch_off_part_1);
        rlArrowParentLayout  = (RelativeLayout) findViewById(R.id.rl_arrow_parent_layout);
        rlHiddenViewParent = (RelativeLayout) findViewById(R.id.rl_hidden_view_parent);
        tvText1  =  (TextView) findViewById(R.id.tv_text1);
        tvText2  =  (TextView) findViewById(R.id.tv_text2);
        tvCenterText  =  (TextView) findViewById(R.id.tv_center_text);
        tvFuseIsAndWireMade  =  (TextView) findViewById(R.id.tv_fuse_is_and_wire_made);
        tvGravityRightText  =  (TextView) findViewById(R.id.tv_gravity_right_text);
        tvAppliance  =  (TextView) findViewById(R.id.tv_appliance);
        tvNormalFuse  =  (TextView) findViewById(R.id.tv_normal_fuse);
        tvCartridgeFuse  =  (TextView) findViewById(R.id.tv_cartridge_fuse);
        tvCarFuse  =  (TextView) findViewById(R.id.tv_car_fuse);
        tvFuseOfDiff  =  (TextView) findViewById(R.id.tv_fuse_of_diff);
        tvHeavyAppliance  =  (TextView) findViewById(R.id.tv_heavy_appliance);
        tvExcessiveHeat = (TextView) findViewById(R.id.tv_excessive_heat);


        // The shadow line is only a local: it gets a top-to-bottom gradient once and is not
        // touched again.
        ImageView ivShadowLine = (ImageView) findViewById(R.id.iv_shadow_line);
        gradientStartToEndColorForShadow("#4c4c4c", "#1a000000", ivShadowLine, GradientDrawable.Orientation.TOP_BOTTOM);

        //All Btn
        rlButton1 = (RelativeLayout) findViewById(R.id.rl_button1);
        rlButton2 = (RelativeLayout) findViewById(R.id.rl_button2);
        rlButton3 = (RelativeLayout) findViewById(R.id.rl_button3);
        rlButton4 = (RelativeLayout) findViewById(R.id.rl_button4);
        rlButton5 = (RelativeLayout) findViewById(R.id.rl_button5);
        rlButton6 = (RelativeLayout) findViewById(R.id.rl_button6);
        rlButton7 = (RelativeLayout) findViewById(R.id.rl_button7);
        rlButton8 = (RelativeLayout) findViewById(R.id.rl_button8);

        // Before the run starts, button one shows enableColor and the other seven show
        // disableColor, marking step one as next and the rest as not yet reached.
        ResourceUtil.setBackgroundCompat(rlButton1, ResourceUtil.createColorStateDrawable(tapColor, enableColor, 360));
        ResourceUtil.setBackgroundCompat(rlButton2, ResourceUtil.createColorStateDrawable(tapColor, disableColor, 360));
        ResourceUtil.setBackgroundCompat(rlButton3, ResourceUtil.createColorStateDrawable(tapColor, disableColor, 360));
        ResourceUtil.setBackgroundCompat(rlButton4, ResourceUtil.createColorStateDrawable(tapColor, disableColor, 360));
        ResourceUtil.setBackgroundCompat(rlButton5, ResourceUtil.createColorStateDrawable(tapColor, disableColor, 360));
        ResourceUtil.setBackgroundCompat(rlButton6, ResourceUtil.createColorStateDrawable(tapColor, disableColor, 360));
        ResourceUtil.setBackgroundCompat(rlButton7, ResourceUtil.createColorStateDrawable(tapColor, disableColor, 360));
        ResourceUtil.setBackgroundCompat(rlButton8, ResourceUtil.createColorStateDrawable(tapColor, disableColor, 360));

        //btnAddToList
        btnList = new ArrayList<RelativeLayout>();
        btnList.add(rlButton1);
        btnList.add(rlButton2);
        btnList.add(rlButton3);
        btnList.add(rlButton4);
        btnList.add(rlButton5);
        btnList.add(rlButton6);
        btnList.add(rlButton7);
        btnList.add(rlButton8);

        //Automatic run through all steps, then enable the buttons
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
               // All nine runnables are posted together here, so their delays grow instead of
               // chaining. Each step's time on screen is the gap to the next one: step one gets
               // 6500 ms, step two 5000, step three 4000, step four 14000, step five 7000, step
               // six 3000, step seven 6000 and step eight 2000, and then the buttons unlock at
               // 48000.
               stepOneAnimation();
            }
        },500);
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                stepTwoAnimation();
            }
        },7000);
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                stepThreeAnimation();
            }
        },12000);
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                // Step four's own delays run up to a fade that starts at 12000 and lasts 500 ms,
                // ending at 28500 on this timeline. That is inside its slot before step five at
                // 30000, so lengthening them would overlap step five.
                stepFourAnimation();
            }
        },16000);
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                // Step five posts its circuit-break change 5000 ms in, which is 35000 on this
                // timeline and two seconds before step six replaces everything.
                stepFiveAnimation();
            }
        },30000);
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
               stepSixAnimation();
            }
        },37000);
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                 stepSevenAnimation();
            }
        },40000);
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
               stepEightAnimation();
            }
        },46000);
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                // The final runnable stops the switch animation started by step one and hides the
                // step views. It then marks all eight buttons visited and only now attaches the
                // click listeners, so taps during the 48-second run do nothing.
                ivSwitchOffPart2.clearAnimation();
                invisibleAllChild(rlHiddenViewParent);

                ResourceUtil.setBackgroundCompat(rlButton1, ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360));
                ResourceUtil.setBackgroundCompat(rlButton2, ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360));
                ResourceUtil.setBackgroundCompat(rlButton3, ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360));
                ResourceUtil.setBackgroundCompat(rlButton4, ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360));
                ResourceUtil.setBackgroundCompat(rlButton5, ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360));
                ResourceUtil.setBackgroundCompat(rlButton6, ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360));
                ResourceUtil.setBackgroundCompat(rlButton7, ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360));
                ResourceUtil.setBackgroundCompat(rlButton8, ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360));

                rlButton1.setOnClickListener(CustomView.this);
                rlButton2.setOnClickListener(CustomView.this);
                rlButton3.setOnClickListener(CustomView.this);
                rlButton4.setOnClickListener(CustomView.this);
                rlButton5.setOnClickListener(CustomView.this);
                rlButton6.setOnClickListener(CustomView.this);
                rlButton7.setOnClickListener(CustomView.this);
                rlButton8.setOnClickListener(CustomView.this);
                // The instruction panel gets the same listener, so tapping it reaches the hide
                // branch in onClick.
                rlInstruction.setOnClickListener(CustomView.this);
                rlInstruction.setVisibility(View.VISIBLE);
            }
        },48000);
    }

    /**
     * Hides each direct child with INVISIBLE, which keeps each child's layout space, so views that
     * a step shows again appear where the layout put them. The parent itself stays visible.
     */
    private void invisibleAllChild(RelativeLayout rlParentLayout) {
        int childCount = rlParentLayout.getChildCount();
        for(int i = 0; i<childCount; i++)
        {
            rlParentLayout.getChildAt(i).setVisibility(INVISIBLE);
        }
    }

    //fade in a view
    public void alphaAnimation(View view, int delay, int duration) {
        // setAnimation attaches the fade without starting it; with no start time set, it begins
        // when the view is next drawn. The offset delays it from then. For example,
        // stepSevenAnimation passes 300 and 400 for tvNormalFuse, which fades in from 300 to 700
        // ms.
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setStartOffset(delay);
        animation.setDuration(duration);
        view.setAnimation(animation);
    }
    /**
     * The colours are set before initView because initView builds the button drawables from them.
     */
    private void loadContainer()
    {
        disableColor = "#2d3b42";
        enableColor = "#b7b7b7";
        tapColor = "#3bb9ff";
        selectedColor = "#d500f9";
        visitedColor = "#2e7d32";

        rlParentLayout = (RelativeLayout) findViewById(R.id.rl_parent_layout);
        activity = (Activity) context;
        initView();

    }
    /**
     * Builds a 500 ms rotation from 0 to 50 degrees about the view's top-left corner, and a 500 ms
     * translation from (v1, v3) to (v2, v4), because TranslateAnimation takes fromX, toX, fromY,
     * toY. Both animations are then passed with the target to ViewHelper.createAnimationSet. In
     * stepOneAnimation the X runs from 0 to 37 dp and the Y from 0 to -3 dp, converted to pixels
     * first.
     */
    private void rotateAndTranslateView(View targetView, float v1, float v2, float v3, float v4){
        RotateAnimation rotationAnimation = new RotateAnimation(0, 50);
        rotationAnimation.setDuration(500);
        targetView.startAnimation(rotationAnimation);
        TranslateAnimation translateAnimation = new TranslateAnimation(v1, v2, v3, v4);
        translateAnimation.setDuration(500);
        targetView.startAnimation(translateAnimation);

        ViewHelper.createAnimationSet(true, rotationAnimation, translateAnimation, true, targetView);
    }
    /**
     * The last step shows the fuse pair, the unlit bulb and the replacement caption with no
     * animation at all. ivFuseOn gets the same image that steps six and seven use. There is no
     * button nine, so only button eight (selected) and button seven (visited) change colour.
     */
    private void stepEightAnimation()
    {
        //All Hidden View Invisible 1st
        clearAnimationOfAllView(rlHiddenViewParent);
        invisibleAllChild(rlHiddenViewParent);

        ivFuseOn.setVisibility(VISIBLE);
        ResourceUtil.setBackgroundCompat(ivFuseOn, new BitmapDrawable(getResources(), ResourceUtil
                .getPngBitmap("t2_07_b_21")));

        ivFuseOff.setVisibility(VISIBLE);

        rlCenterTextParent.setVisibility(VISIBLE);
        tvCenterText.setVisibility(VISIBLE);
        tvCenterText.setText("Damaged fuse replaced by new one");


        ivBulb1Off.setVisibility(VISIBLE);

        ResourceUtil.setBackgroundCompat(ivCircuit, new BitmapDrawable(getResources(), ResourceUtil
                .getPngBitmap("t2_07_b_19")));

        ResourceUtil.setBackgroundCompat(rlButton8, ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360));
        ResourceUtil.setBackgroundCompat(rlButton7, ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360));
    }
    /**
     * Runs in two phases. At 0 ms it shows the working circuit and the overload caption; the
     * caption hides at 2000, the zoom grows in from 2500 to 2900, and the side caption fades in
     * from 3000 to 3500. At 5000 a posted runnable switches the bulb off, hides the arrows,
     * changes the fuse and zoom images, and replays the zoom and caption with no delay.
     */
    private void stepFiveAnimation()
    {
        //All Hidden View Invisible 1st
        clearAnimationOfAllView(rlHiddenViewParent);
        invisibleAllChild(rlHiddenViewParent);

        // Steps four and five start ivFuseOn from this image. Step five's break, and steps six to
        // eight, switch it to t2_07_b_21.
        ResourceUtil.setBackgroundCompat(ivFuseOn, new BitmapDrawable(getResources(), ResourceUtil
                .getPngBitmap("t2_07_b_12")));

        ivFuseOn.setVisibility(VISIBLE);

        rlArrowParentLayout.setVisibility(VISIBLE);
        ivBulb1On.setVisibility(VISIBLE);

        rlCenterTextParent.setVisibility(VISIBLE);
        tvCenterText.setVisibility(VISIBLE);
        tvCenterText.setText("Excessive current flow");
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                tvCenterText.setVisibility(INVISIBLE);
            }
        },2000);

        ivFuseZoom1.setVisibility(VISIBLE);
        ResourceUtil.setBackgroundCompat(ivFuseZoom1, new BitmapDrawable(getResources(), ResourceUtil
                .getPngBitmap("t2_07_b_09")));
        // With pivotX 1 and pivotY 0.5 relative to the view, the zoom grows out of the middle of
        // its right edge.
        scaleInView(ivFuseZoom1, 0f, 1f, 400, 2500, 1f, 0.5f);

        tvGravityRightText.setVisibility(VISIBLE);
        tvGravityRightText.setText("Fuse wire gets heated and melts");
        alphaAnimation(tvGravityRightText, 3000, 500);

        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                ivBulb1On.setVisibility(INVISIBLE);
                ivBulb1Off.setVisibility(VISIBLE);
                rlArrowParentLayout.setVisibility(INVISIBLE);

                ResourceUtil.setBackgroundCompat(ivFuseOn, new BitmapDrawable(getResources(), ResourceUtil
                        .getPngBitmap("t2_07_b_21")));
                ResourceUtil.setBackgroundCompat(ivFuseZoom1, new BitmapDrawable(getResources(), ResourceUtil
                        .getPngBitmap("t2_07_b_10")));
                // The zoom is already visible. Calling scaleInView again replaces its animation
                // and restarts it from zero size, so the new image grows in.
                scaleInView(ivFuseZoom1, 0f, 1f, 400, 0, 1f, 0.5f);

                tvGravityRightText.setText("Circuit breaks");
                alphaAnimation(tvGravityRightText, 0,500);
            }
        },5000);


        ResourceUtil.setBackgroundCompat(ivCircuit, new BitmapDrawable(getResources(), ResourceUtil
                .getPngBitmap("t2_07_b_19")));

        // This is the hand-off each step uses: its own button turns selected, the previous one
        // visited and the next one enabled, here buttons five, four and six.
        ResourceUtil.setBackgroundCompat(rlButton5, ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360));
        ResourceUtil.setBackgroundCompat(rlButton4, ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360));
        ResourceUtil.setBackgroundCompat(rlButton6, ResourceUtil.createColorStateDrawable(tapColor, enableColor, 360));
    }
    /**
     * The longest step. The first caption shows at once, is swapped and faded in from 6000 to
     * 6400, and is hidden at 10000. The zoom then grows from 11000 to 11400 and the side caption
     * fades from 12000 to 12500. The 14000 ms gap before step five in initView leaves room for all
     * of this.
     */
    private void stepFourAnimation()
    {
        //All Hidden View Invisible 1st
        clearAnimationOfAllView(rlHiddenViewParent);
        invisibleAllChild(rlHiddenViewParent);
        tvFuseIsAndWireMade.setVisibility(VISIBLE);
        ivBulb1On.setVisibility(VISIBLE);

        ResourceUtil.setBackgroundCompat(ivFuseOn, new BitmapDrawable(getResources(), ResourceUtil
                .getPngBitmap("t2_07_b_12")));

        ivFuseOn.setVisibility(VISIBLE);

        tvFuseIsAndWireMade.setText("Fuse is introduced");
        // The caption swap is posted rather than done with an animation offset, because the text
        // itself changes. The fade with offset 0 then brings the new text in.
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                tvFuseIsAndWireMade.setText("Wire made up of an alloy of tin and lead");
                alphaAnimation(tvFuseIsAndWireMade,0, 400);
            }
        },6000);

        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                tvFuseIsAndWireMade.setVisibility(INVISIBLE);
            }
        },10000);

        ivFuseZoom1.setVisibility(VISIBLE);
        ResourceUtil.setBackgroundCompat(ivFuseZoom1, new BitmapDrawable(getResources(), ResourceUtil
                .getPngBitmap("t2_07_b_08")));
        scaleInView(ivFuseZoom1, 0f, 1f, 400, 11000, 1f, 0.5f);

        tvGravityRightText.setVisibility(VISIBLE);
        tvGravityRightText.setText("Fuse wire has low melting point");
        alphaAnimation(tvGravityRightText, 12000, 500);

        ResourceUtil.setBackgroundCompat(ivCircuit, new BitmapDrawable(getResources(), ResourceUtil
                .getPngBitmap("t2_07_b_19")));

        ResourceUtil.setBackgroundCompat(rlButton4, ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360));
        ResourceUtil.setBackgroundCompat(rlButton3, ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360));
        ResourceUtil.setBackgroundCompat(rlButton5, ResourceUtil.createColorStateDrawable(tapColor, enableColor, 360));
    }
    /**
     * Animates the switch and shows the arrows, the lit bulb and two captions. At 500 ms, when the
     * 500 ms switch animations end, it replaces the circuit image. Button one turns selected and
     * button two enabled; no button is marked visited yet.
     */
    private void stepOneAnimation() {
        clearAnimationOfAllView(rlHiddenViewParent);
        invisibleAllChild(rlHiddenViewParent);
        rotateAndTranslateView(ivSwitchOffPart2, ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(37)
                , ResourceUtil.getPixelsForDpX(0), ResourceUtil.getPixelsForDpX(-3));

        ResourceUtil.setBackgroundCompat(ivCircuit, new BitmapDrawable(getResources(), ResourceUtil
                .getPngBitmap("t2_07_b_19")));

        rlArrowParentLayout.setVisibility(VISIBLE);
        ivBulb1On.setVisibility(VISIBLE);

        tvText1.setVisibility(VISIBLE);
        tvText2.setVisibility(VISIBLE);

        // The arrows appear in one quick 50 ms fade starting at 300 ms. The captions fade over 500
        // ms, with the second starting 100 ms after the first.
        alphaAnimation(rlArrowParentLayout, 300, 50);
        alphaAnimation(tvText1, 0, 500);
        alphaAnimation(tvText2, 100, 500);
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                ResourceUtil.setBackgroundCompat(ivCircuit, new BitmapDrawable(getResources(), ResourceUtil
                        .getPngBitmap("t2_07_b_22")));
            }
        }, 500);

        ResourceUtil.setBackgroundCompat(rlButton1, ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360));
        ResourceUtil.setBackgroundCompat(rlButton2, ResourceUtil.createColorStateDrawable(tapColor, enableColor, 360));
    }
    /**
     * Shows all three lit bulbs and fades the overload caption in over 500 ms. No delayed work is
     * posted, so nothing from this step can fire later.
     */
    private void stepThreeAnimation()
    {
        clearAnimationOfAllView(rlHiddenViewParent);
        invisibleAllChild(rlHiddenViewParent);

        ivBulb1On.setVisibility(VISIBLE);
        ivBulb2On.setVisibility(VISIBLE);
        ivBulb3On.setVisibility(VISIBLE);

        tvCenterText.setVisibility(VISIBLE);
        rlCenterTextParent.setVisibility(VISIBLE);
        tvCenterText.setText("Excessive heating during circuit overload");
        alphaAnimation(tvCenterText, 0, 500);

        ResourceUtil.setBackgroundCompat(ivCircuit, new BitmapDrawable(getResources(), ResourceUtil
                .getPngBitmap("t2_07_b_19")));

        ResourceUtil.setBackgroundCompat(rlButton3, ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360));
        ResourceUtil.setBackgroundCompat(rlButton2, ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360));
        ResourceUtil.setBackgroundCompat(rlButton4, ResourceUtil.createColorStateDrawable(tapColor, enableColor, 360));
    }
    /**
     * Shows the unlit bulb and a zoomed bulb that grows from its bottom-left corner, pivot (0, 1),
     * over 500 ms. The heat caption then fades in from 500 to 1000 ms.
     */
    private void stepTwoAnimation()
    {
        clearAnimationOfAllView(rlHiddenViewParent);
        invisibleAllChild(rlHiddenViewParent);

        ivBulb1Off.setVisibility(VISIBLE);
        ivBulbZoom.setVisibility(VISIBLE);

        tvExcessiveHeat.setVisibility(VISIBLE);
        // scaleInView always scales Y from 0 to 1, so with 0f and 1f passed here both axes grow
        // from 0 to 1.
        scaleInView(ivBulbZoom, 0f, 1f, 500, 0, 0, 1f);
        alphaAnimation(tvExcessiveHeat,500, 500);

        // Every step after the first resets ivCircuit to this image, replacing the one
        // stepOneAnimation swaps in at 500 ms.
        ResourceUtil.setBackgroundCompat(ivCircuit, new BitmapDrawable(getResources(), ResourceUtil
                .getPngBitmap("t2_07_b_19")));

        ResourceUtil.setBackgroundCompat(rlButton2, ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360));
        ResourceUtil.setBackgroundCompat(rlButton1, ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360));
        ResourceUtil.setBackgroundCompat(rlButton3, ResourceUtil.createColorStateDrawable(tapColor, enableColor, 360));
    }
    /**
     * Fades in three fuse images and their labels one after another, 300 ms apart up to 1800, then
     * the last label at 2000, each over 400 ms. The sequence is complete at 2400 ms.
     */
    private void stepSevenAnimation()
    {
        clearAnimationOfAllView(rlHiddenViewParent);
        invisibleAllChild(rlHiddenViewParent);
        ivBulb1Off.setVisibility(VISIBLE);
        ivFuseOn.setVisibility(VISIBLE);
        ResourceUtil.setBackgroundCompat(ivFuseOn, new BitmapDrawable(getResources(), ResourceUtil
                .getPngBitmap("t2_07_b_21")));

        ivNormalFuse.setVisibility(VISIBLE);
        alphaAnimation(ivNormalFuse, 0, 400);
        tvNormalFuse.setVisibility(VISIBLE);
        alphaAnimation(tvNormalFuse, 300, 400);
        ivCartridgeFuse.setVisibility(VISIBLE);
        alphaAnimation(ivCartridgeFuse, 600, 400);
        tvCartridgeFuse.setVisibility(VISIBLE);
        alphaAnimation(tvCartridgeFuse, 900, 400);

        ivCarFuse.setVisibility(VISIBLE);
        alphaAnimation(ivCarFuse, 1200, 400);
        tvCarFuse.setVisibility(VISIBLE);
        alphaAnimation(tvCarFuse, 1500, 400);

        tvFuseOfDiff.setVisibility(VISIBLE);
        alphaAnimation(tvFuseOfDiff, 1800, 400);

        tvHeavyAppliance.setVisibility(VISIBLE);
        alphaAnimation(tvHeavyAppliance, 2000, 400);


        ResourceUtil.setBackgroundCompat(ivCircuit, new BitmapDrawable(getResources(), ResourceUtil
                .getPngBitmap("t2_07_b_19")));

        ResourceUtil.setBackgroundCompat(rlButton7, ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360));
        ResourceUtil.setBackgroundCompat(rlButton6, ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360));
        ResourceUtil.setBackgroundCompat(rlButton8, ResourceUtil.createColorStateDrawable(tapColor, enableColor, 360));
    }
    /**
     * Shows the blown-fuse image with the unlit bulb. The centre caption fades in at once and the
     * appliance label 300 ms later, both over 500 ms.
     */
    private void stepSixAnimation()
    {
        clearAnimationOfAllView(rlHiddenViewParent);
        invisibleAllChild(rlHiddenViewParent);

        ivFuseOn.setVisibility(VISIBLE);
        ResourceUtil.setBackgroundCompat(ivFuseOn, new BitmapDrawable(getResources(), ResourceUtil
                .getPngBitmap("t2_07_b_21")));

        rlCenterTextParent.setVisibility(VISIBLE);
        tvCenterText.setVisibility(VISIBLE);
        ivBulb1Off.setVisibility(VISIBLE);
        tvCenterText.setText("Current flows stops");
        alphaAnimation(tvCenterText, 0, 500);
        tvAppliance.setVisibility(VISIBLE);
        alphaAnimation(tvAppliance, 300, 500);

        ResourceUtil.setBackgroundCompat(ivCircuit, new BitmapDrawable(getResources(), ResourceUtil
                .getPngBitmap("t2_07_b_19")));

        ResourceUtil.setBackgroundCompat(rlButton6, ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360));
        ResourceUtil.setBackgroundCompat(rlButton5, ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360));
        ResourceUtil.setBackgroundCompat(rlButton7, ResourceUtil.createColorStateDrawable(tapColor, enableColor, 360));
    }

    //marks every button except the given one (1-based) as visited
    private void updateButtonBgColor(ArrayList<RelativeLayout> buttonList, int buttonNumber)
    {
        // i runs from 1 to size so it can be compared with the 1-based button number, and index
        // i-1 is read. With 8 buttons and buttonNumber 3, indices 0, 1 and 3 to 7 turn visited,
        // and index 2 keeps what the caller set. A number outside 1 to 8 matches nothing, so all
        // eight turn visited.
        for(int i = 1; i<=buttonList.size(); i++)
        {
            if(i!=buttonNumber)
                ResourceUtil.setBackgroundCompat(buttonList.get(i-1),ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360));
        }
    }

    /**
     * Color.parseColor accepts both #RRGGBB and #AARRGGBB, so endColor may carry an alpha; a
     * malformed string throws IllegalArgumentException. The two parsed colours become the
     * gradient's start and end in the given orientation.
     */
    @TargetApi(16)
    public void gradientStartToEndColorForShadow(String startColor, String endColor, View v, GradientDrawable.Orientation orientation) {
        ViewHelper.setGradientBackground(orientation, new int[]{Color.parseColor(startColor), Color.parseColor(endColor)}, v);

    }

    /**
     * Grows and fades in a view together. X scales from startScale to endScale, but Y always from
     * 0 to 1, and the pivots are fractions of the view's own size. The AnimationSet shares its
     * linear interpolator and its duration with both children, and the start offset delays the
     * pair. For example, duration 400 and delay 2500 make the view appear from 2500 to 2900 ms.
     * startAnimation replaces any animation already on the view.
     */
    public void scaleInView(View view, float startScale, float endScale, long duration, long delay, float pivotX, float pivotY) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(startScale, endScale, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF,
                pivotX, Animation.RELATIVE_TO_SELF, pivotY);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(duration);
        animationSet.setInterpolator(new LinearInterpolator());
        animationSet.setStartOffset(delay);
        view.startAnimation(animationSet);
    }

    /**
     * Each button case shows the same views as the matching step method but calls disposeAll first
     * and uses shorter delays. Instead of the step hand-off, it marks its own button selected and
     * every other button visited. The instruction case only hides the instruction panel.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId())
        {
            case R.id.rl_button1:
                // disposeAll comes first, ahead of every postThreadDelayed in this branch, so the
                // work this branch schedules is posted only after it has run.
                disposeAll();
                clearAnimationOfAllView(rlHiddenViewParent);
                invisibleAllChild(rlHiddenViewParent);
                rotateAndTranslateView(ivSwitchOffPart2, ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(37)
                        , ResourceUtil.getPixelsForDpX(0), ResourceUtil.getPixelsForDpX(-3));

                ResourceUtil.setBackgroundCompat(ivCircuit, new BitmapDrawable(getResources(), ResourceUtil
                        .getPngBitmap("t2_07_b_19")));

                rlArrowParentLayout.setVisibility(VISIBLE);
                ivBulb1On.setVisibility(VISIBLE);

                tvText1.setVisibility(VISIBLE);
                tvText2.setVisibility(VISIBLE);

                alphaAnimation(rlArrowParentLayout, 300, 50);
                alphaAnimation(tvText1, 0, 500);
                alphaAnimation(tvText2, 100, 500);
                postThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ResourceUtil.setBackgroundCompat(ivCircuit, new BitmapDrawable(getResources(), ResourceUtil
                                .getPngBitmap("t2_07_b_22")));
                    }
                }, 500);

                ResourceUtil.setBackgroundCompat(rlButton1, ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360));
                // Button one was just set to selected, and updateButtonBgColor skips index 0, so
                // button one keeps that colour while the other seven turn visited.
                updateButtonBgColor(btnList,1);
                break;
            case R.id.rl_button2:
                disposeAll();
                clearAnimationOfAllView(rlHiddenViewParent);
                invisibleAllChild(rlHiddenViewParent);
                ivBulb1Off.setVisibility(VISIBLE);
                ivBulbZoom.setVisibility(VISIBLE);

                tvExcessiveHeat.setVisibility(VISIBLE);
                scaleInView(ivBulbZoom, 0f, 1f, 500, 0, 0, 1f);
                alphaAnimation(tvExcessiveHeat,500, 500);

                ResourceUtil.setBackgroundCompat(ivCircuit, new BitmapDrawable(getResources(), ResourceUtil
                        .getPngBitmap("t2_07_b_19")));

                ResourceUtil.setBackgroundCompat(rlButton2, ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360));
                updateButtonBgColor(btnList,2);
                break;
            case R.id.rl_button3:
                disposeAll();
                clearAnimationOfAllView(rlHiddenViewParent);
                invisibleAllChild(rlHiddenViewParent);

                ivBulb1On.setVisibility(VISIBLE);
                ivBulb2On.setVisibility(VISIBLE);
                ivBulb3On.setVisibility(VISIBLE);

                tvCenterText.setVisibility(VISIBLE);
                rlCenterTextParent.setVisibility(VISIBLE);
                tvCenterText.setText("Excessive heating during circuit overload");
                alphaAnimation(tvCenterText, 0, 500);
                ResourceUtil.setBackgroundCompat(ivCircuit, new BitmapDrawable(getResources(), ResourceUtil
                        .getPngBitmap("t2_07_b_19")));

                ResourceUtil.setBackgroundCompat(rlButton3, ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360));
                updateButtonBgColor(btnList,3);
                break;
            case R.id.rl_button4:
                disposeAll();
                clearAnimationOfAllView(rlHiddenViewParent);
                invisibleAllChild(rlHiddenViewParent);
                tvFuseIsAndWireMade.setVisibility(VISIBLE);
                ivBulb1On.setVisibility(VISIBLE);

                ResourceUtil.setBackgroundCompat(ivFuseOn, new BitmapDrawable(getResources(), ResourceUtil
                        .getPngBitmap("t2_07_b_12")));

                ivFuseOn.setVisibility(VISIBLE);

                tvFuseIsAndWireMade.setText("Fuse is introduced");
                // The delays shrink from the scheduled step's 6000, 10000, 11000 and 12000 to
                // 1000, 2200, 2200 and 2200. The caption swaps at 1000 and hides at 2200, and the
                // zoom and side caption start together at 2200.
                postThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tvFuseIsAndWireMade.setText("Wire made up of an alloy of tin and lead");
                        alphaAnimation(tvFuseIsAndWireMade,0, 400);
                    }
                },1000);

                postThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tvFuseIsAndWireMade.setVisibility(INVISIBLE);
                    }
                },2200);

                ivFuseZoom1.setVisibility(VISIBLE);
                ResourceUtil.setBackgroundCompat(ivFuseZoom1, new BitmapDrawable(getResources(), ResourceUtil
                        .getPngBitmap("t2_07_b_08")));
                scaleInView(ivFuseZoom1, 0f, 1f, 400, 2200,1f, 0.5f);

                tvGravityRightText.setVisibility(VISIBLE);
                tvGravityRightText.setText("Fuse wire has low melting point");
                alphaAnimation(tvGravityRightText, 2200,500);

                ResourceUtil.setBackgroundCompat(ivCircuit, new BitmapDrawable(getResources(), ResourceUtil
                        .getPngBitmap("t2_07_b_19")));

                ResourceUtil.setBackgroundCompat(rlButton4, ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360));
                updateButtonBgColor(btnList,4);
                break;
            case R.id.rl_button5:
                disposeAll();
                clearAnimationOfAllView(rlHiddenViewParent);
                invisibleAllChild(rlHiddenViewParent);

                ResourceUtil.setBackgroundCompat(ivFuseOn, new BitmapDrawable(getResources(), ResourceUtil
                        .getPngBitmap("t2_07_b_12")));

                ivFuseOn.setVisibility(VISIBLE);

                rlArrowParentLayout.setVisibility(VISIBLE);
                ivBulb1On.setVisibility(VISIBLE);

                rlCenterTextParent.setVisibility(VISIBLE);
                tvCenterText.setVisibility(VISIBLE);
                tvCenterText.setText("Excessive current flow");
                // Compared with stepFiveAnimation, the centre caption hides at 1000 instead of
                // 2000, the zoom and side caption both start at 1000, and the circuit break
                // follows at 3000 instead of 5000.
                postThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tvCenterText.setVisibility(INVISIBLE);
                    }
                },1000);

                ivFuseZoom1.setVisibility(VISIBLE);
                ResourceUtil.setBackgroundCompat(ivFuseZoom1, new BitmapDrawable(getResources(), ResourceUtil
                        .getPngBitmap("t2_07_b_09")));
                scaleInView(ivFuseZoom1, 0f, 1f, 400, 1000,1f, 0.5f);

                tvGravityRightText.setVisibility(VISIBLE);
                tvGravityRightText.setText("Fuse wire gets heated and melts");
                alphaAnimation(tvGravityRightText, 1000, 500);

                postThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rlArrowParentLayout.setVisibility(INVISIBLE);
                        ivBulb1On.setVisibility(INVISIBLE);
                        ivBulb1Off.setVisibility(VISIBLE);

                        ResourceUtil.setBackgroundCompat(ivFuseOn, new BitmapDrawable(getResources(), ResourceUtil
                                .getPngBitmap("t2_07_b_21")));
                        ResourceUtil.setBackgroundCompat(ivFuseZoom1, new BitmapDrawable(getResources(), ResourceUtil
                                .getPngBitmap("t2_07_b_10")));
                        scaleInView(ivFuseZoom1, 0f, 1f, 400, 0,1f, 0.5f);

                        tvGravityRightText.setText("Circuit breaks");
                        alphaAnimation(tvGravityRightText, 0,500);
                    }
                },3000);


                ResourceUtil.setBackgroundCompat(ivCircuit, new BitmapDrawable(getResources(), ResourceUtil
                        .getPngBitmap("t2_07_b_19")));

                ResourceUtil.setBackgroundCompat(rlButton5, ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360));
                updateButtonBgColor(btnList,5);
                break;
            case R.id.rl_button6:
                disposeAll();
                clearAnimationOfAllView(rlHiddenViewParent);
                invisibleAllChild(rlHiddenViewParent);

                ivFuseOn.setVisibility(VISIBLE);
                ResourceUtil.setBackgroundCompat(ivFuseOn, new BitmapDrawable(getResources(), ResourceUtil
                        .getPngBitmap("t2_07_b_21")));

                rlCenterTextParent.setVisibility(VISIBLE);
                tvCenterText.setVisibility(VISIBLE);
                ivBulb1Off.setVisibility(VISIBLE);
                tvCenterText.setText("Current flows stops");
                alphaAnimation(tvCenterText, 0, 500);
                tvAppliance.setVisibility(VISIBLE);
                alphaAnimation(tvAppliance, 300, 500);

                ResourceUtil.setBackgroundCompat(ivCircuit, new BitmapDrawable(getResources(), ResourceUtil
                        .getPngBitmap("t2_07_b_19")));

                ResourceUtil.setBackgroundCompat(rlButton6, ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360));
                updateButtonBgColor(btnList,6);
                break;
            // Same staggered fades as stepSevenAnimation, finished at 2400 ms; no delayed runnable
            // is posted.
            case R.id.rl_button7:
                disposeAll();
                clearAnimationOfAllView(rlHiddenViewParent);
                invisibleAllChild(rlHiddenViewParent);
                ivBulb1Off.setVisibility(VISIBLE);
                ivFuseOn.setVisibility(VISIBLE);
                ResourceUtil.setBackgroundCompat(ivFuseOn, new BitmapDrawable(getResources(), ResourceUtil
                        .getPngBitmap("t2_07_b_21")));

                ivNormalFuse.setVisibility(VISIBLE);
                alphaAnimation(ivNormalFuse, 0, 400);
                tvNormalFuse.setVisibility(VISIBLE);
                alphaAnimation(tvNormalFuse, 300, 400);
                ivCartridgeFuse.setVisibility(VISIBLE);
                alphaAnimation(ivCartridgeFuse, 600, 400);
                tvCartridgeFuse.setVisibility(VISIBLE);
                alphaAnimation(tvCartridgeFuse, 900, 400);

                ivCarFuse.setVisibility(VISIBLE);
                alphaAnimation(ivCarFuse, 1200, 400);
                tvCarFuse.setVisibility(VISIBLE);
                alphaAnimation(tvCarFuse, 1500, 400);

                tvFuseOfDiff.setVisibility(VISIBLE);
                alphaAnimation(tvFuseOfDiff, 1800, 400);

                tvHeavyAppliance.setVisibility(VISIBLE);
                alphaAnimation(tvHeavyAppliance, 2000, 400);

                ResourceUtil.setBackgroundCompat(ivCircuit, new BitmapDrawable(getResources(), ResourceUtil
                        .getPngBitmap("t2_07_b_19")));

                ResourceUtil.setBackgroundCompat(rlButton7, ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360));
                updateButtonBgColor(btnList,7);
                break;
            // Like stepEightAnimation, this branch shows its views with no animation and no
            // delayed work.
            case R.id.rl_button8:
                disposeAll();
                clearAnimationOfAllView(rlHiddenViewParent);
                invisibleAllChild(rlHiddenViewParent);

                ivFuseOn.setVisibility(VISIBLE);
                ResourceUtil.setBackgroundCompat(ivFuseOn, new BitmapDrawable(getResources(), ResourceUtil
                        .getPngBitmap("t2_07_b_21")));

                ivFuseOff.setVisibility(VISIBLE);
                rlCenterTextParent.setVisibility(VISIBLE);
                tvCenterText.setVisibility(VISIBLE);
                tvCenterText.setText("Damaged fuse replaced by new one");


                ivBulb1Off.setVisibility(VISIBLE);
                ResourceUtil.setBackgroundCompat(ivCircuit, new BitmapDrawable(getResources(), ResourceUtil
                        .getPngBitmap("t2_07_b_19")));

                ResourceUtil.setBackgroundCompat(rlButton8, ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360));
                updateButtonBgColor(btnList,8);
                break;
            // Tapping the panel only hides it. It was made visible by the final scheduled
            // runnable, and nothing in this class shows it again.
            case R.id.rl_instruction:rlInstruction.setVisibility(INVISIBLE);
                break;
        }

    }
}
