package com.bradenor.dalbetro.interaction.g07.s02.l14.t02.sc06;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

/**
 * Plays a timed walkthrough of a circuit lesson on one inflated layout, then lets the user replay
 * each step by tapping its button. The constructor inflates the layout, starts the narration audio
 * and registers a destroy hook that disposes the children and releases the media player. initView
 * looks up the shared labels, panels and battery images and posts five step runnables plus a final
 * reset with rising delays. Each step, and the matching onClick case, sets the visibility of the
 * same shared views and recolours the five step buttons to mark which step is current, which are
 * done and which comes next.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {
    //Views
    public Activity activity;
    /**
     * Cast to Activity in loadContainer, so it must be an Activity context.
     */
    public Context context;
    public RelativeLayout rootContainer, rlCurrentInRouteParent, rlLowFlowCurrentParent, rlHeavyFlowCurrentParent,
            rlButton1, rlButton2, rlButton3, rlButton4, rlButton5, rlInstruction;
    public TextView tvCurrentCanFlow, tvAbc, tvShortCircuit;
    public ImageView ivBigCircle, ivBigCircleFire, ivBatteryBlack, ivBatteryRed;
    /**
     * Holds the buttons in step order; updateButtonBgColor relies on button n sitting at index n -
     * 1.
     */
    public ArrayList<RelativeLayout> btnList;

    //Values
    public String disableColor, enableColor, tapColor, selectedColor, visitedColor;

    public CustomView(Context context) {
        super(context);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's layout_ parameters are not applied; it is then
        // attached as this view's only added child.
        rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g07_s02_l12_t2_05_a_sc01, null);

        // Must come before loadContainer, because the findViewById lookups in initView only find
        // views that are already inside this layout.
        addView(rootContainer);

        loadContainer();

        // Narration starts as soon as the view is built, and nothing happens when it finishes.
        ResourceUtil.playAudio("cbse_g07_s02_l14_t2_05_a", new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
            }
        });
        
        // Registered here so that leaving the screen disposes this layout's children and frees the
        // player that started the audio above.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
        
        ResourceUtil.forceGcAndNotify();
    }

    private void loadContainer() {
        activity = (Activity) context;
        initView();

    }

    private void initView() {
        // tapColor is always the first argument to createColorStateDrawable; the second shows a
        // button's stage: disableColor for steps not yet reached, enableColor for the next step,
        // selectedColor for the current one and visitedColor for finished ones. These must be set
        // before any button drawable is built.
        disableColor = "#2d3b42";
        enableColor = "#b7b7b7";
        tapColor = "#3bb9ff";
        selectedColor = "#d500f9";
        visitedColor = "#2e7d32";

        // The shadow line gets a two-colour top-to-bottom gradient; parseColor throws
        // IllegalArgumentException on a malformed colour string.
        gradientStartToEndColorForShadow("#4c4c4c", "#1a000000", (ImageView) findViewById(R.id.iv_shadow_line),
                GradientDrawable.Orientation.TOP_BOTTOM);

        rlInstruction = (RelativeLayout) findViewById(R.id.rl_instruction);
        rlCurrentInRouteParent = (RelativeLayout) findViewById(R.id.rl_current_in_route_parent);
        rlLowFlowCurrentParent = (RelativeLayout) findViewById(R.id.rl_low_flow_current_parent);
        rlHeavyFlowCurrentParent = (RelativeLayout) findViewById(R.id.rl_heavy_flow_current_parent);

        tvCurrentCanFlow = (TextView) findViewById(R.id.tv_current_can_flow);
        tvAbc = (TextView) findViewById(R.id.tv_abc);
        tvShortCircuit = (TextView) findViewById(R.id.tv_short_circuit);

        ivBigCircle = (ImageView) findViewById(R.id.iv_big_circle);
        ivBigCircleFire = (ImageView) findViewById(R.id.iv_big_circle_fire);

        ivBatteryBlack = (ImageView) findViewById(R.id.iv_battery_black);
        ivBatteryRed = (ImageView) findViewById(R.id.iv_battery_red);

        TextView tvLetterC = (TextView) findViewById(R.id.tv_letter_c);
        TextView tvLetterB = (TextView) findViewById(R.id.tv_letter_b);
        TextView tvLetterA = (TextView) findViewById(R.id.tv_letter_a);

        // The letter badges use the same colour for both arguments, so their look is the same in
        // every state.
        ResourceUtil.setBackgroundCompat(tvLetterC, ResourceUtil.createColorStateDrawable("#42a5f5", "#42a5f5", 360.0F));
        ResourceUtil.setBackgroundCompat(tvLetterB, ResourceUtil.createColorStateDrawable("#e97f17", "#e97f17", 360.0F));
        ResourceUtil.setBackgroundCompat(tvLetterA, ResourceUtil.createColorStateDrawable("#ff0000", "#ff0000", 360.0F));

        rlButton1 = (RelativeLayout) findViewById(R.id.rl_button1);
        rlButton2 = (RelativeLayout) findViewById(R.id.rl_button2);
        rlButton3 = (RelativeLayout) findViewById(R.id.rl_button3);
        rlButton4 = (RelativeLayout) findViewById(R.id.rl_button4);
        rlButton5 = (RelativeLayout) findViewById(R.id.rl_button5);

        // Only the first button starts as the next step; the other four begin in the disabled
        // colour.
        ResourceUtil.setBackgroundCompat(rlButton1, ResourceUtil.createColorStateDrawable(tapColor, enableColor, 360.0F));
        ResourceUtil.setBackgroundCompat(rlButton2, ResourceUtil.createColorStateDrawable(tapColor, disableColor, 360.0F));
        ResourceUtil.setBackgroundCompat(rlButton3, ResourceUtil.createColorStateDrawable(tapColor, disableColor, 360.0F));
        ResourceUtil.setBackgroundCompat(rlButton4, ResourceUtil.createColorStateDrawable(tapColor, disableColor, 360.0F));
        ResourceUtil.setBackgroundCompat(rlButton5, ResourceUtil.createColorStateDrawable(tapColor, disableColor, 360.0F));

        btnList = new ArrayList<>();
        btnList.add(rlButton1);
        btnList.add(rlButton2);
        btnList.add(rlButton3);
        btnList.add(rlButton4);
        btnList.add(rlButton5);

        // The delays rise from 500 to 35000, so the five steps run in order 1 to 5 and the reset
        // always comes last.
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                stepOneAnimation();
            }
        }, 500);

        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                stepTwoAnimation();
            }
        }, 5000);

        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                stepThreeAnimation();
            }
        }, 10000);

        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                stepFourAnimation();
            }
        }, 22000);

        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                stepFiveAnimation();
            }
        }, 30000);

        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                // After the walkthrough every button is marked finished and the diagram goes back
                // to the start view, with the black battery shown and all panels and labels
                // hidden.
                ResourceUtil.setBackgroundCompat(rlButton1, ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360.0F));
                ResourceUtil.setBackgroundCompat(rlButton2, ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360.0F));
                ResourceUtil.setBackgroundCompat(rlButton3, ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360.0F));
                ResourceUtil.setBackgroundCompat(rlButton4, ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360.0F));
                ResourceUtil.setBackgroundCompat(rlButton5, ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360.0F));

                rlCurrentInRouteParent.setVisibility(View.INVISIBLE);
                rlLowFlowCurrentParent.setVisibility(View.INVISIBLE);
                rlHeavyFlowCurrentParent.setVisibility(View.INVISIBLE);
                tvCurrentCanFlow.setVisibility(View.INVISIBLE);
                tvAbc.setVisibility(View.INVISIBLE);
                tvShortCircuit.setVisibility(View.INVISIBLE);
                ivBigCircle.setVisibility(View.INVISIBLE);
                ivBigCircleFire.setVisibility(View.INVISIBLE);
                ivBatteryBlack.setVisibility(View.VISIBLE);
                ivBatteryRed.setVisibility(View.INVISIBLE);

                // Click listeners are attached only here, so taps on the buttons or the
                // instruction during the timed walkthrough do nothing.
                rlButton1.setOnClickListener(CustomView.this);
                rlButton2.setOnClickListener(CustomView.this);
                rlButton3.setOnClickListener(CustomView.this);
                rlButton4.setOnClickListener(CustomView.this);
                rlButton5.setOnClickListener(CustomView.this);
                rlInstruction.setOnClickListener(CustomView.this);

                // The instruction overlay appears once interaction is possible; tapping it hides
                // it again.
                rlInstruction.setVisibility(View.VISIBLE);
            }
        }, 35000);
    }

    /**
     * Final step: both flow panels, the highlighted circle with its fire image, the consequence
     * text and the red battery are shown, while the route panel and flow labels are hidden.
     */
    private void stepFiveAnimation() {
        rlCurrentInRouteParent.setVisibility(View.INVISIBLE);
        rlLowFlowCurrentParent.setVisibility(View.VISIBLE);
        rlHeavyFlowCurrentParent.setVisibility(View.VISIBLE);
        tvCurrentCanFlow.setVisibility(View.INVISIBLE);
        tvAbc.setVisibility(View.INVISIBLE);
        tvShortCircuit.setVisibility(View.VISIBLE);
        tvShortCircuit.setText("\nLeads to:\n\n" + ".   Fire or even explosion");
        ivBigCircle.setVisibility(View.VISIBLE);
        ivBigCircleFire.setVisibility(View.VISIBLE);
        ivBatteryBlack.setVisibility(View.INVISIBLE);
        ivBatteryRed.setVisibility(View.VISIBLE);

        // Step 5 becomes current and step 4 finished; as there is no later step, no button is set
        // to the enabled colour.
        ResourceUtil.setBackgroundCompat(rlButton5, ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360.0F));
        ResourceUtil.setBackgroundCompat(rlButton4, ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360.0F));
    }

    /**
     * Short-circuit step: the causes text and the circle are shown without fire, and the battery
     * turns red.
     */
    private void stepFourAnimation() {
        rlCurrentInRouteParent.setVisibility(View.INVISIBLE);
        rlLowFlowCurrentParent.setVisibility(View.VISIBLE);
        rlHeavyFlowCurrentParent.setVisibility(View.VISIBLE);
        tvCurrentCanFlow.setVisibility(View.INVISIBLE);
        tvAbc.setVisibility(View.INVISIBLE);
        tvShortCircuit.setVisibility(View.VISIBLE);
        tvShortCircuit.setText("Short circuit\n\n" + "Also caused by:\n" +
                ".   Direct touching of wires" + "\n" +
                ".   Loss of insulation");
        ivBigCircle.setVisibility(View.VISIBLE);
        ivBigCircleFire.setVisibility(View.INVISIBLE);
        ivBatteryBlack.setVisibility(View.INVISIBLE);
        ivBatteryRed.setVisibility(View.VISIBLE);

        // Each step recolours only the current, previous and next buttons; the rest keep the
        // colours set by earlier steps.
        ResourceUtil.setBackgroundCompat(rlButton4, ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360.0F));
        ResourceUtil.setBackgroundCompat(rlButton3, ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360.0F));
        ResourceUtil.setBackgroundCompat(rlButton5, ResourceUtil.createColorStateDrawable(tapColor, enableColor, 360.0F));
    }

    /**
     * Heavy-flow step: both flow panels stay up, the labels name route A, and the red battery
     * replaces the black one.
     */
    private void stepThreeAnimation() {
        rlCurrentInRouteParent.setVisibility(View.INVISIBLE);
        rlLowFlowCurrentParent.setVisibility(View.VISIBLE);
        rlHeavyFlowCurrentParent.setVisibility(View.VISIBLE);
        tvCurrentCanFlow.setVisibility(View.VISIBLE);
        tvAbc.setVisibility(View.VISIBLE);
        tvCurrentCanFlow.setText("Heavy current flow in route");
        tvAbc.setText("A");
        tvShortCircuit.setVisibility(View.INVISIBLE);
        ivBigCircle.setVisibility(View.INVISIBLE);
        ivBigCircleFire.setVisibility(View.INVISIBLE);
        ivBatteryBlack.setVisibility(View.INVISIBLE);
        ivBatteryRed.setVisibility(View.VISIBLE);

        // Step 3 is current, step 2 finished and step 4 marked as next.
        ResourceUtil.setBackgroundCompat(rlButton3, ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360.0F));
        ResourceUtil.setBackgroundCompat(rlButton2, ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360.0F));
        ResourceUtil.setBackgroundCompat(rlButton4, ResourceUtil.createColorStateDrawable(tapColor, enableColor, 360.0F));
    }

    /**
     * Route step: the route and low-flow panels are shown, the heavy-flow panel and all labels are
     * hidden, and the battery is black.
     */
    private void stepTwoAnimation() {
        rlCurrentInRouteParent.setVisibility(View.VISIBLE);
        rlLowFlowCurrentParent.setVisibility(View.VISIBLE);
        rlHeavyFlowCurrentParent.setVisibility(View.INVISIBLE);
        tvCurrentCanFlow.setVisibility(View.INVISIBLE);
        tvAbc.setVisibility(View.INVISIBLE);
        tvShortCircuit.setVisibility(View.INVISIBLE);
        ivBigCircle.setVisibility(View.INVISIBLE);
        ivBigCircleFire.setVisibility(View.INVISIBLE);
        ivBatteryBlack.setVisibility(View.VISIBLE);
        ivBatteryRed.setVisibility(View.INVISIBLE);

        // Step 2 is current, step 1 finished and step 3 marked as next.
        ResourceUtil.setBackgroundCompat(rlButton2, ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360.0F));
        ResourceUtil.setBackgroundCompat(rlButton1, ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360.0F));
        ResourceUtil.setBackgroundCompat(rlButton3, ResourceUtil.createColorStateDrawable(tapColor, enableColor, 360.0F));
    }

    /**
     * Opening step: the flow panels are hidden and the labels say current can flow through A, B
     * and C, with the black battery.
     */
    private void stepOneAnimation() {
        rlCurrentInRouteParent.setVisibility(View.INVISIBLE);
        rlLowFlowCurrentParent.setVisibility(View.INVISIBLE);
        rlHeavyFlowCurrentParent.setVisibility(View.INVISIBLE);
        tvCurrentCanFlow.setVisibility(View.VISIBLE);
        tvAbc.setVisibility(View.VISIBLE);
        tvCurrentCanFlow.setText("Current can flow through");
        tvAbc.setText("A, B, C");
        tvShortCircuit.setVisibility(View.INVISIBLE);
        ivBigCircle.setVisibility(View.INVISIBLE);
        ivBigCircleFire.setVisibility(View.INVISIBLE);
        ivBatteryBlack.setVisibility(View.VISIBLE);
        ivBatteryRed.setVisibility(View.INVISIBLE);

        // Step 1 is current and step 2 becomes the next step; steps 3 to 5 stay disabled.
        ResourceUtil.setBackgroundCompat(rlButton1, ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360.0F));
        ResourceUtil.setBackgroundCompat(rlButton2, ResourceUtil.createColorStateDrawable(tapColor, enableColor, 360.0F));
    }

    /**
     * Hides each direct child of the given layout; grandchildren keep their own visibility but
     * cannot show once their parent is hidden.
     */
    private void invisibleAllChild(RelativeLayout relativeLayout) {
        int count = relativeLayout.getChildCount();
        for (int loop = 0; loop < count; loop++) {
            View child = relativeLayout.getChildAt(loop);
            child.setVisibility(View.INVISIBLE);
        }
    }

    @TargetApi(16)
    public void gradientStartToEndColorForShadow(String startColor, String endColor,
                                                 View view, GradientDrawable.Orientation orientation) {
        // The two parsed colours form the gradient, from start to end along the given orientation.
        ViewHelper.setGradientBackground(orientation, new int[]{Color.parseColor(startColor), Color.parseColor(endColor)}, view);
    }

    /**
     * Each button case sets the same views and texts as its timed step method, so a change to one
     * needs the same change in the other. A click marks every other button as finished instead of
     * setting a next step.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Dismisses the instruction overlay; the current diagram state stays as it is.
            case R.id.rl_instruction:
                rlInstruction.setVisibility(View.INVISIBLE);
                break;

            case R.id.rl_button1:
                rlCurrentInRouteParent.setVisibility(View.INVISIBLE);
                rlLowFlowCurrentParent.setVisibility(View.INVISIBLE);
                rlHeavyFlowCurrentParent.setVisibility(View.INVISIBLE);
                tvCurrentCanFlow.setVisibility(View.VISIBLE);
                tvAbc.setVisibility(View.VISIBLE);
                tvCurrentCanFlow.setText("Current can flow through");
                tvAbc.setText("A, B, C");
                tvShortCircuit.setVisibility(View.INVISIBLE);
                ivBigCircle.setVisibility(View.INVISIBLE);
                ivBigCircleFire.setVisibility(View.INVISIBLE);
                ivBatteryBlack.setVisibility(View.VISIBLE);
                ivBatteryRed.setVisibility(View.INVISIBLE);

                // The tapped button is marked current first; updateButtonBgColor then skips its
                // position, so its colour is left as set here.
                ResourceUtil.setBackgroundCompat(rlButton1, ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360.0F));
                // Positions passed here are 1-based to match the button numbers.
                updateButtonBgColor(btnList, 1);
                break;

            case R.id.rl_button2:
                rlCurrentInRouteParent.setVisibility(View.VISIBLE);
                rlLowFlowCurrentParent.setVisibility(View.VISIBLE);
                rlHeavyFlowCurrentParent.setVisibility(View.INVISIBLE);
                tvCurrentCanFlow.setVisibility(View.INVISIBLE);
                tvAbc.setVisibility(View.INVISIBLE);
                tvShortCircuit.setVisibility(View.INVISIBLE);
                ivBigCircle.setVisibility(View.INVISIBLE);
                ivBigCircleFire.setVisibility(View.INVISIBLE);
                ivBatteryBlack.setVisibility(View.VISIBLE);
                ivBatteryRed.setVisibility(View.INVISIBLE);

                ResourceUtil.setBackgroundCompat(rlButton2, ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360.0F));
                updateButtonBgColor(btnList, 2);
                break;

            case R.id.rl_button3:
                rlCurrentInRouteParent.setVisibility(View.INVISIBLE);
                rlLowFlowCurrentParent.setVisibility(View.VISIBLE);
                rlHeavyFlowCurrentParent.setVisibility(View.VISIBLE);
                tvCurrentCanFlow.setVisibility(View.VISIBLE);
                tvAbc.setVisibility(View.VISIBLE);
                tvCurrentCanFlow.setText("Heavy current flow in route");
                tvAbc.setText("A");
                tvShortCircuit.setVisibility(View.INVISIBLE);
                ivBigCircle.setVisibility(View.INVISIBLE);
                ivBigCircleFire.setVisibility(View.INVISIBLE);
                ivBatteryBlack.setVisibility(View.INVISIBLE);
                ivBatteryRed.setVisibility(View.VISIBLE);

                ResourceUtil.setBackgroundCompat(rlButton3, ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360.0F));
                updateButtonBgColor(btnList, 3);
                break;

            case R.id.rl_button4:
                rlCurrentInRouteParent.setVisibility(View.INVISIBLE);
                rlLowFlowCurrentParent.setVisibility(View.VISIBLE);
                rlHeavyFlowCurrentParent.setVisibility(View.VISIBLE);
                tvCurrentCanFlow.setVisibility(View.INVISIBLE);
                tvAbc.setVisibility(View.INVISIBLE);
                tvShortCircuit.setVisibility(View.VISIBLE);
                tvShortCircuit.setText("Short circuit\n\n" + "Also caused by:\n" +
                        ".   Direct touching of wires" + "\n" +
                        ".   Loss of insulation");
                ivBigCircle.setVisibility(View.VISIBLE);
                ivBigCircleFire.setVisibility(View.INVISIBLE);
                ivBatteryBlack.setVisibility(View.INVISIBLE);
                ivBatteryRed.setVisibility(View.VISIBLE);

                ResourceUtil.setBackgroundCompat(rlButton4, ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360.0F));
                // After the reset every button is in the finished colour, so replaying step 4
                // changes only button 4 to the selected colour.
                updateButtonBgColor(btnList, 4);
                break;

            case R.id.rl_button5:
                rlCurrentInRouteParent.setVisibility(View.INVISIBLE);
                rlLowFlowCurrentParent.setVisibility(View.VISIBLE);
                rlHeavyFlowCurrentParent.setVisibility(View.VISIBLE);
                tvCurrentCanFlow.setVisibility(View.INVISIBLE);
                tvAbc.setVisibility(View.INVISIBLE);
                tvShortCircuit.setVisibility(View.VISIBLE);
                tvShortCircuit.setText("\nLeads to:\n\n" + ".   Fire or even explosion");
                ivBigCircle.setVisibility(View.VISIBLE);
                ivBigCircleFire.setVisibility(View.VISIBLE);
                ivBatteryBlack.setVisibility(View.INVISIBLE);
                ivBatteryRed.setVisibility(View.VISIBLE);

                ResourceUtil.setBackgroundCompat(rlButton5, ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360.0F));
                updateButtonBgColor(btnList, 5);
                break;

        }
    }

    /**
     * Paints every button except the one at the 1-based position in the finished colour. With
     * position 3 and five buttons, indices 0, 1, 3 and 4 change and index 2 is left alone. A
     * position outside 1 to size matches no button, so all of them change.
     */
    private void updateButtonBgColor(ArrayList<RelativeLayout> btnList, int position) {
        for (int i = 1; i <= btnList.size(); i++) {
            if (i != position) {
                ResourceUtil.setBackgroundCompat(btnList.get(i - 1), ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360.0F));
            }
        }
    }
}
