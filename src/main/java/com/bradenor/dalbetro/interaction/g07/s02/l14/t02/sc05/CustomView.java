/*
 * Plays a timed, narrated walkthrough of a light bulb diagram in seven steps, then lets the
 * learner replay any step by tapping one of seven buttons. The constructor inflates the layout,
 * builds four path overlays tagged path1 to path4 at alpha 0, and queues the steps with
 * postThreadDelayed. Each step hides the arrow container's children, shows the arrows, labels and
 * bulb image for its stage, and raises at most one path overlay to full alpha, found by tag.
 * During the timed run the current step's button turns selected, the one before it visited and the
 * next one enabled. A final task at 37 s marks every button visited and attaches click handling,
 * and onClick then redoes the matching step's view changes.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l14.t02.sc05;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Build;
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
import java.util.List;

/**
 * Serves as its own click listener for the seven step buttons and the instruction overlay.
 * Listeners are attached only in the last scheduled task, so onClick cannot be reached before that
 * task runs.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener{

    /**
     * Context given to the constructor; loadContainer also casts it to Activity.
     */
    public Context context;
    /**
     * Same object as context, cast to Activity at the end of loadContainer.
     */
    public Activity activity;
    public RelativeLayout rootContainer;  // root container
    /**
     * Container that receives the four path overlays, found by id inside the inflated layout.
     */
    public RelativeLayout rlParentLayout;
    /**
     * Scratch list of points for one path at a time. Before the next path's points are appended,
     * it is replaced by the list that addViewToListLayout returns.
     */
    public List<Point> points;
    /**
     * Scratch reference, reused for each overlay. It holds the last overlay created, and the step
     * methods overwrite it with each findViewWithTag result, so its value between calls carries no
     * meaning.
     */
    public PathView pathView;
    /**
     * Seven step buttons; tapping button N, once listeners are attached, replays step N.
     */
    public RelativeLayout rlButton1,rlButton2,rlButton3,rlButton4,rlButton5,rlButton6,rlButton7;
    public RelativeLayout rlInstruction,rlArrowParentLayout;
    /**
     * Arrow images. The steps show a growing run of them: arrow 1 only in step one, arrows 1 to 5
     * in step two, 1 to 6 in step three, and all eleven from step four on.
     */
    public ImageView ivArrow1,ivArrow2,ivArrow3,
            ivArrow4,ivArrow5,ivArrow6,ivArrow7,ivArrow8,ivArrow9,ivArrow10,ivArrow11;
    /**
     * Bulb images. ivBulbOff's background switches between two bitmaps for the unlit and hot
     * stages, ivBulbOn is shown from step five on, and ivBulbRays is shown only by step six and
     * its replay.
     */
    public ImageView ivBulbOn,ivBulbOff,ivBulbRays;
    /**
     * Step labels. Of these, setText is called here only on tvCurrentFlowInOut, tvBrassBaseCap,
     * tvCoiledTung and tvVeryHighTemp; the last two get different wording in different steps.
     */
    public TextView tvCurrentFlowInOut,tvBrassBaseCap,tvLeadInWires,tvCoiledTung,tvVeryHighTemp,tvInertGas,tvInertGasAtLow;

    /**
     * Hex color strings for button backgrounds. In the timed run, disable marks steps not yet
     * reached, enable the next step, selected the current one and visited the finished ones.
     * tapColor is the first color in every createColorStateDrawable call.
     */
    public String disableColor ,enableColor, tapColor, selectedColor, visitedColor;

    /**
     * Buttons in step order, so index i - 1 holds button i; updateButtonBgColor depends on this
     * order.
     */
    public ArrayList<RelativeLayout> btnList;

    /**
     * Builds the screen and starts the timed walkthrough. The context must be an Activity, because
     * loadContainer casts it.
     */
    public CustomView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, then added as a child here, so the findViewById calls in
        // loadContainer and initView can reach its views.
        rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g07_s02_l12_t2_04_b_sc01, null);
        addView(rootContainer);
        // Must come after addView, because the lookups it makes search this view's children.
        loadContainer();
        // Starts the narration. The completion callback is empty, so the step schedule in initView
        // follows its own fixed delays and does not wait for the audio.
        ResourceUtil.playAudio("cbse_g07_s02_l14_t2_04_b", new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
            }
        });

        // On screen teardown, disposeAll runs first and then the media player is released.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        ResourceUtil.forceGcAndNotify();
    }

    /**
     * Sets the color strings, builds the four path overlays, casts the context and then calls
     * initView. The colors must be assigned first, because initView uses them at once for the
     * button backgrounds.
     */
    private void loadContainer() {

        rlParentLayout = (RelativeLayout) findViewById(R.id.rl_parent_layout);
        disableColor = "#2d3b42";
        enableColor = "#b7b7b7";
        tapColor = "#3bb9ff";
        selectedColor = "#d500f9";
        visitedColor = "#2e7d32";

        // Each path is built the same way: its points are converted from dp to pixels, a PathView
        // is made from them with the value 10, then it is tagged, set to alpha 0 and attached.
        // Every step finds these views by the tags path1 to path4, so the tags must stay unique
        // within this view.
        points = new ArrayList<>();
        // path 1
        points.add(new Point(ResourceUtil.getDpAsPixelX(504),ResourceUtil.getPixelsForDpX(424)));
        // Path 1 is one horizontal segment at y 424, from x 504 to x 641 in dp.
        points.add(new Point(ResourceUtil.getDpAsPixelX(641), ResourceUtil.getPixelsForDpX(424)));
        pathView = new PathView(context, points, 10);
        pathView.setTag("path1");
        pathView.setAlpha(0.0f);
        // The points for path 2 are appended to whatever list this call returns, not to the list
        // just handed to the PathView.
        points = ViewHelper.addViewToListLayout(rlParentLayout, pathView);
        // path 2
        points.add(new Point(ResourceUtil.getDpAsPixelX(327),ResourceUtil.getPixelsForDpX(252)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(434), ResourceUtil.getPixelsForDpX(252)));
        pathView = new PathView(context, points, 10);
        pathView.setTag("path2");
        pathView.setAlpha(0.0f);
        points = ViewHelper.addViewToListLayout(rlParentLayout, pathView);
        //path 3
        points.add(new Point(ResourceUtil.getDpAsPixelX(470),ResourceUtil.getPixelsForDpX(233)));
        // Path 3 has three points and two segments: up from y 233 to y 109 at x 470, then left to
        // x 327.
        points.add(new Point(ResourceUtil.getDpAsPixelX(470), ResourceUtil.getPixelsForDpX(109)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(327),ResourceUtil.getPixelsForDpX(109)));
        pathView = new PathView(context, points, 10);
        pathView.setTag("path3");
        pathView.setAlpha(0.0f);
        points = ViewHelper.addViewToListLayout(rlParentLayout, pathView);
        //path 4
        points.add(new Point(ResourceUtil.getDpAsPixelX(534),ResourceUtil.getPixelsForDpX(181)));
        points.add(new Point(ResourceUtil.getDpAsPixelX(641), ResourceUtil.getPixelsForDpX(181)));
        pathView = new PathView(context, points, 10);
        pathView.setTag("path4");
        pathView.setAlpha(0.0f);
        // The last path is attached with a plain addView, and no list is taken back because no
        // path follows it.
        rlParentLayout.addView(pathView);

        // Throws ClassCastException if the constructor received a context that is not an Activity.
        activity = (Activity) context;
        // Runs last, so all four tagged overlays exist before any scheduled step looks them up.
        initView();

    }

    // init all views
    private void initView() {

        // Looks up every widget, colors the buttons for the start state and posts eight timed
        // tasks at once, with delays rising from 1.5 s to 37 s.
        rlInstruction = (RelativeLayout) findViewById(R.id.rl_instruction);

        // At the start of every step, invisibleAllChild hides all direct children of this
        // container, so each step must show again whatever it needs from it.
        rlArrowParentLayout = (RelativeLayout) findViewById(R.id.rl_arrow_parent_layout);
        ivArrow1 = (ImageView) findViewById(R.id.iv_arrow1);
        ivArrow2 = (ImageView) findViewById(R.id.iv_arrow2);
        ivArrow3 = (ImageView) findViewById(R.id.iv_arrow3);
        ivArrow4 = (ImageView) findViewById(R.id.iv_arrow4);
        ivArrow5 = (ImageView) findViewById(R.id.iv_arrow5);
        ivArrow6 = (ImageView) findViewById(R.id.iv_arrow6);
        ivArrow7 = (ImageView) findViewById(R.id.iv_arrow7);
        ivArrow8 = (ImageView) findViewById(R.id.iv_arrow8);
        ivArrow9 = (ImageView) findViewById(R.id.iv_arrow9);
        ivArrow10 = (ImageView) findViewById(R.id.iv_arrow10);
        ivArrow11 = (ImageView) findViewById(R.id.iv_arrow11);

        ivBulbOff = (ImageView) findViewById(R.id.iv_bulb_off);
        ivBulbOn = (ImageView) findViewById(R.id.iv_bulb_on);
        ivBulbRays = (ImageView) findViewById(R.id.iv_bulb_rays);

        tvCurrentFlowInOut= (TextView) findViewById(R.id.tv_current_flow_in_out);
        tvBrassBaseCap = (TextView) findViewById(R.id.tv_brass_base_cap);
        tvLeadInWires = (TextView) findViewById(R.id.tv_lead_in_wires);
        tvCoiledTung = (TextView) findViewById(R.id.tv_coiled_tung);
        tvVeryHighTemp = (TextView) findViewById(R.id.tv_very_high_temp);
        tvInertGas = (TextView) findViewById(R.id.tv_inert_gas);
        tvInertGasAtLow = (TextView) findViewById(R.id.tv_inert_gas_at_low);

        rlButton1 = (RelativeLayout) findViewById(R.id.rl_button1);
        rlButton2 = (RelativeLayout) findViewById(R.id.rl_button2);
        rlButton3 = (RelativeLayout) findViewById(R.id.rl_button3);
        rlButton4 = (RelativeLayout) findViewById(R.id.rl_button4);
        rlButton5 = (RelativeLayout) findViewById(R.id.rl_button5);
        rlButton6 = (RelativeLayout) findViewById(R.id.rl_button6);
        rlButton7 = (RelativeLayout) findViewById(R.id.rl_button7);

        // Filled in button-number order; updateButtonBgColor maps number i to index i - 1.
        btnList = new ArrayList<>();
        btnList.add(rlButton1);btnList.add(rlButton2);
        btnList.add(rlButton3);btnList.add(rlButton4);
        btnList.add(rlButton5);btnList.add(rlButton6);
        btnList.add(rlButton7);

        // linear shadow line
        gradientStartToEndColorForShadow("#4c4c4c","#1a000000",(ImageView) findViewById(R.id.iv_shadow_line),GradientDrawable.Orientation.TOP_BOTTOM);
        // change button color
        ResourceUtil.setBackgroundCompat(rlButton1, ResourceUtil.createColorStateDrawable(tapColor, enableColor, 360));
        // Buttons 2 to 7 start in the disabled color, while button 1, set just above, starts
        // enabled as the first step to come.
        ResourceUtil.setBackgroundCompat(rlButton2, ResourceUtil.createColorStateDrawable(tapColor, disableColor, 360));
        ResourceUtil.setBackgroundCompat(rlButton3, ResourceUtil.createColorStateDrawable(tapColor, disableColor, 360));
        ResourceUtil.setBackgroundCompat(rlButton4, ResourceUtil.createColorStateDrawable(tapColor, disableColor, 360));
        ResourceUtil.setBackgroundCompat(rlButton5, ResourceUtil.createColorStateDrawable(tapColor, disableColor, 360));
        ResourceUtil.setBackgroundCompat(rlButton6, ResourceUtil.createColorStateDrawable(tapColor, disableColor, 360));
        ResourceUtil.setBackgroundCompat(rlButton7, ResourceUtil.createColorStateDrawable(tapColor, disableColor, 360));

       // 1st part
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
               // Timing: step one at 1.5 s, two at 8 s, three at 10 s, four at 12 s, five at 22 s,
               // six at 28 s, seven at 33 s, and the reset task at 37 s. Step four posts two more
               // tasks, 4 s and 6 s after it runs, so they fall at 16 s and 18 s, before step
               // five.
               stepOneAnimation();
            }
        },1500);
        // 2nd part
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                stepTwoAnimation();
            }
        },8000);
        // 3rd part
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                stepThreeAnimation();
            }
        }, 10000);
        // 4th part
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                stepFourAnimation();
            }
        },12000);
        // 5th part
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                stepFiveAnimation();

            }
        },22000);
        // 6th part
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                stepSixAnimation();
            }
        },28000);
        // 7th part
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                stepSevenAnimation();
            }
        },33000);
        // 8th part
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {

                // Final task: every button turns visited, and the diagram goes back to the unlit
                // bulb with all arrow-container children hidden and every path at alpha 0.
                ResourceUtil.setBackgroundCompat(rlButton1, ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360));
                ResourceUtil.setBackgroundCompat(rlButton2, ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360));
                ResourceUtil.setBackgroundCompat(rlButton3, ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360));
                ResourceUtil.setBackgroundCompat(rlButton4, ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360));
                ResourceUtil.setBackgroundCompat(rlButton5, ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360));
                ResourceUtil.setBackgroundCompat(rlButton6, ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360));
                ResourceUtil.setBackgroundCompat(rlButton7, ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360));

                invisibleAllChild(rlArrowParentLayout);

                ivBulbOn.setVisibility(INVISIBLE);
                ivBulbOff.setVisibility(VISIBLE);
                // Puts back the first bitmap. Steps five to seven leave ivBulbOff holding the
                // second bitmap that step four's delayed tasks set.
                ResourceUtil.setBackgroundCompat(ivBulbOff,new BitmapDrawable(getResources() , ResourceUtil.getPngBitmap("t2_04_b_01")));

                pathView = (PathView) findViewWithTag("path1");
                pathView.setAlpha(0);
                pathView = (PathView) findViewWithTag("path2");
                pathView.setAlpha(0);
                pathView = (PathView) findViewWithTag("path3");
                pathView.setAlpha(0);
                pathView = (PathView) findViewWithTag("path4");
                pathView.setAlpha(0);

                // Listeners are set only here, so no tap can start a replay while timed steps are
                // still pending.
                rlButton1.setOnClickListener(CustomView.this);
                rlButton2.setOnClickListener(CustomView.this);
                rlButton3.setOnClickListener(CustomView.this);
                rlButton4.setOnClickListener(CustomView.this);
                rlButton5.setOnClickListener(CustomView.this);
                rlButton6.setOnClickListener(CustomView.this);
                rlButton7.setOnClickListener(CustomView.this);

                rlInstruction.setOnClickListener(CustomView.this);
                // The instruction overlay appears last, and tapping it hides it again through
                // onClick.
                rlInstruction.setVisibility(VISIBLE);
            }
        },37000);

    }

    /**
     * Hides each direct child of the given layout but does not touch deeper descendants. The child
     * count is read once, which holds because the loop neither adds nor removes children.
     */
    private void invisibleAllChild(RelativeLayout relativeLayout) {

        int childCnt = relativeLayout.getChildCount();
        for (int i=0;i<childCnt;i++)
        {
            relativeLayout.getChildAt(i).setVisibility(INVISIBLE);
        }
    }

    /**
     * Last timed step: all eleven arrows, the lit bulb, path 3 at full alpha and the filament
     * label with its step-seven text. Button 7 becomes selected and button 6 visited, and no next
     * button is enabled.
     */
    private void stepSevenAnimation() {

        invisibleAllChild(rlArrowParentLayout);

        ivArrow1.setVisibility(VISIBLE);ivArrow2.setVisibility(VISIBLE);ivArrow3.setVisibility(VISIBLE);
        ivArrow4.setVisibility(VISIBLE);ivArrow5.setVisibility(VISIBLE);ivArrow6.setVisibility(VISIBLE);
        ivArrow7.setVisibility(VISIBLE);ivArrow8.setVisibility(VISIBLE);ivArrow9.setVisibility(VISIBLE);
        ivArrow10.setVisibility(VISIBLE);ivArrow11.setVisibility(VISIBLE);
        ivBulbOn.setVisibility(VISIBLE);
        ivBulbOff.setVisibility(INVISIBLE);

        // path3 is also made VISIBLE before its alpha is set; the other steps change only its
        // alpha.
        pathView = (PathView) findViewWithTag("path3");
        pathView.setVisibility(VISIBLE);
        tvCoiledTung.setText("Tungsten does not burn");
        tvCoiledTung.setVisibility(VISIBLE);
        pathView = (PathView) findViewWithTag("path1");
        pathView.setAlpha(0);
        pathView = (PathView) findViewWithTag("path2");
        pathView.setAlpha(0);
        pathView = (PathView) findViewWithTag("path3");
        pathView.setAlpha(1);
        pathView = (PathView) findViewWithTag("path4");
        pathView.setAlpha(0);

        ResourceUtil.setBackgroundCompat(rlButton7, ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360));
        ResourceUtil.setBackgroundCompat(rlButton6, ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360));
    }

    /**
     * Shows all arrows, the lit bulb with its rays, both inert gas labels and path 4 at full
     * alpha. Selection moves from button 5 to button 6, and button 7 is enabled.
     */
    private void stepSixAnimation() {

        invisibleAllChild(rlArrowParentLayout);

        ivArrow1.setVisibility(VISIBLE);ivArrow2.setVisibility(VISIBLE);ivArrow3.setVisibility(VISIBLE);
        ivArrow4.setVisibility(VISIBLE);ivArrow5.setVisibility(VISIBLE);ivArrow6.setVisibility(VISIBLE);
        ivArrow7.setVisibility(VISIBLE);ivArrow8.setVisibility(VISIBLE);ivArrow9.setVisibility(VISIBLE);
        ivArrow10.setVisibility(VISIBLE);ivArrow11.setVisibility(VISIBLE);
        ivBulbOn.setVisibility(VISIBLE);
        ivBulbOff.setVisibility(INVISIBLE);

        // ivBulbRays is made visible only here and in the button 6 replay.
        ivBulbRays.setVisibility(VISIBLE);
        pathView = (PathView) findViewWithTag("path4");
        pathView.setVisibility(VISIBLE);
        tvInertGas.setVisibility(VISIBLE);
        tvInertGasAtLow.setVisibility(VISIBLE);
        pathView = (PathView) findViewWithTag("path1");
        pathView.setAlpha(0);
        pathView = (PathView) findViewWithTag("path2");
        pathView.setAlpha(0);
        pathView = (PathView) findViewWithTag("path3");
        pathView.setAlpha(0);
        pathView = (PathView) findViewWithTag("path4");
        pathView.setAlpha(1);

        ResourceUtil.setBackgroundCompat(rlButton6, ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360));
        ResourceUtil.setBackgroundCompat(rlButton5, ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360));
        ResourceUtil.setBackgroundCompat(rlButton7, ResourceUtil.createColorStateDrawable(tapColor, enableColor, 360));
    }

    /**
     * Lights the bulb by showing ivBulbOn and hiding the off image, and reuses tvVeryHighTemp for
     * the glow text with no path shown. The text color is not set, so in the timed run the label
     * keeps the dark color set by step four's last delayed task at 18 s.
     */
    private void stepFiveAnimation() {

        invisibleAllChild(rlArrowParentLayout);

        ivArrow1.setVisibility(VISIBLE);ivArrow2.setVisibility(VISIBLE);ivArrow3.setVisibility(VISIBLE);
        ivArrow4.setVisibility(VISIBLE);ivArrow5.setVisibility(VISIBLE);ivArrow6.setVisibility(VISIBLE);
        ivArrow7.setVisibility(VISIBLE);ivArrow8.setVisibility(VISIBLE);ivArrow9.setVisibility(VISIBLE);
        ivArrow10.setVisibility(VISIBLE);ivArrow11.setVisibility(VISIBLE);
        tvVeryHighTemp.setVisibility(VISIBLE);

        ivBulbOn.setVisibility(VISIBLE);
        ivBulbOff.setVisibility(INVISIBLE);
        tvVeryHighTemp.setText("Bulb glows");

        pathView = (PathView) findViewWithTag("path1");
        pathView.setAlpha(0);
        pathView = (PathView) findViewWithTag("path2");
        pathView.setAlpha(0);
        pathView = (PathView) findViewWithTag("path3");
        pathView.setAlpha(0);
        pathView = (PathView) findViewWithTag("path4");
        pathView.setAlpha(0);

        // Selection moves from button 4 to button 5, and button 6 is enabled.
        ResourceUtil.setBackgroundCompat(rlButton5, ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360));
        ResourceUtil.setBackgroundCompat(rlButton4, ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360));
        ResourceUtil.setBackgroundCompat(rlButton6, ResourceUtil.createColorStateDrawable(tapColor, enableColor, 360));
    }

    /**
     * A three-stage step on one label and the unlit bulb. It starts with the first bitmap and
     * white text, then two delayed tasks switch to the second bitmap and dark text with new
     * wording. All four paths stay at alpha 0.
     */
    private void stepFourAnimation() {

        invisibleAllChild(rlArrowParentLayout);

        ivArrow1.setVisibility(VISIBLE);ivArrow2.setVisibility(VISIBLE);ivArrow3.setVisibility(VISIBLE);
        ivArrow4.setVisibility(VISIBLE);ivArrow5.setVisibility(VISIBLE);ivArrow6.setVisibility(VISIBLE);
        ivArrow7.setVisibility(VISIBLE);ivArrow8.setVisibility(VISIBLE);ivArrow9.setVisibility(VISIBLE);
        ivArrow10.setVisibility(VISIBLE);ivArrow11.setVisibility(VISIBLE);
        tvVeryHighTemp.setVisibility(VISIBLE);

        ivBulbOn.setVisibility(INVISIBLE);
        ivBulbOff.setVisibility(VISIBLE);
        ResourceUtil.setBackgroundCompat(ivBulbOff,new BitmapDrawable(getResources() , ResourceUtil.getPngBitmap("t2_04_b_01")));
        // The white text goes with the first bitmap, and the delayed tasks switch to a dark color
        // together with the second bitmap.
        tvVeryHighTemp.setTextColor(Color.parseColor("#ffffff"));
        tvVeryHighTemp.setText("High melting point");

        pathView = (PathView) findViewWithTag("path1");
        pathView.setAlpha(0);
        pathView = (PathView) findViewWithTag("path2");
        pathView.setAlpha(0);
        pathView = (PathView) findViewWithTag("path3");
        pathView.setAlpha(0);
        pathView = (PathView) findViewWithTag("path4");
        pathView.setAlpha(0);

        // add some delay
       postThreadDelayed(new Runnable() {
           @Override
           public void run() {
               // Runs 4 s into this step, 16 s into the walkthrough. Both delayed tasks set the
               // same bitmap and color and differ only in their text.
               ivBulbOn.setVisibility(INVISIBLE);
               ivBulbOff.setVisibility(VISIBLE);
               ResourceUtil.setBackgroundCompat(ivBulbOff, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_04_b_02")));
               tvVeryHighTemp.setTextColor(Color.parseColor("#263238"));
               tvVeryHighTemp.setText("Very high temperature");
           }
       },4000);

        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 6 s into the step, 18 s overall. The label keeps this text until step five
                // replaces it at 22 s.
                ivBulbOn.setVisibility(INVISIBLE);
                ivBulbOff.setVisibility(VISIBLE);
                ResourceUtil.setBackgroundCompat(ivBulbOff, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_04_b_02")));
                tvVeryHighTemp.setTextColor(Color.parseColor("#263238"));
                tvVeryHighTemp.setText("Turns red");
            }
        },6000);


        // These button colors apply as soon as the step runs, not after its delayed tasks: button
        // 4 is selected, button 3 visited and button 5 enabled.
        ResourceUtil.setBackgroundCompat(rlButton4, ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360));
        ResourceUtil.setBackgroundCompat(rlButton3, ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360));
        ResourceUtil.setBackgroundCompat(rlButton5, ResourceUtil.createColorStateDrawable(tapColor, enableColor, 360));
    }

    /**
     * Adds arrow 6, shows the filament label with its step-three text, keeps the unlit bulb and
     * gives path 3 full alpha. Selection moves from button 2 to button 3, and button 4 is enabled.
     */
    private void stepThreeAnimation() {

        invisibleAllChild(rlArrowParentLayout);

        ivArrow1.setVisibility(VISIBLE);ivArrow2.setVisibility(VISIBLE);ivArrow3.setVisibility(VISIBLE);
        ivArrow4.setVisibility(VISIBLE);ivArrow5.setVisibility(VISIBLE);ivArrow6.setVisibility(VISIBLE);

        pathView = (PathView) findViewWithTag("path3");
        pathView.setVisibility(VISIBLE);

        ivBulbOn.setVisibility(INVISIBLE);
        ivBulbOff.setVisibility(VISIBLE);
        ResourceUtil.setBackgroundCompat(ivBulbOff,new BitmapDrawable(getResources() , ResourceUtil.getPngBitmap("t2_04_b_01")));
        tvCoiledTung.setText("Coiled tungsten filament");
        tvCoiledTung.setVisibility(VISIBLE);
        pathView = (PathView) findViewWithTag("path1");
        pathView.setAlpha(0);
        pathView = (PathView) findViewWithTag("path2");
        pathView.setAlpha(0);
        pathView = (PathView) findViewWithTag("path3");
        pathView.setAlpha(1);
        pathView = (PathView) findViewWithTag("path4");
        pathView.setAlpha(0);

        ResourceUtil.setBackgroundCompat(rlButton3, ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360));
        ResourceUtil.setBackgroundCompat(rlButton2, ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360));
        ResourceUtil.setBackgroundCompat(rlButton4, ResourceUtil.createColorStateDrawable(tapColor, enableColor, 360));
    }

    /**
     * Adds arrows 2 to 5 and the lead-in wires label, keeps the unlit bulb and moves full alpha
     * from path 1 to path 2. Selection moves from button 1 to button 2, and button 3 is enabled.
     */
    private void stepTwoAnimation() {

        invisibleAllChild(rlArrowParentLayout);

        ivArrow1.setVisibility(VISIBLE);ivArrow2.setVisibility(VISIBLE);ivArrow3.setVisibility(VISIBLE);
        ivArrow4.setVisibility(VISIBLE);ivArrow5.setVisibility(VISIBLE);
        tvLeadInWires.setVisibility(VISIBLE);

        ivBulbOn.setVisibility(INVISIBLE);
        ivBulbOff.setVisibility(VISIBLE);
        ResourceUtil.setBackgroundCompat(ivBulbOff,new BitmapDrawable(getResources() , ResourceUtil.getPngBitmap("t2_04_b_01")));
        pathView = (PathView) findViewWithTag("path1");
        pathView.setAlpha(0);
        pathView = (PathView) findViewWithTag("path2");
        pathView.setAlpha(1);
        pathView = (PathView) findViewWithTag("path3");
        pathView.setAlpha(0);
        pathView = (PathView) findViewWithTag("path4");
        pathView.setAlpha(0);

        ResourceUtil.setBackgroundCompat(rlButton2, ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360));
        ResourceUtil.setBackgroundCompat(rlButton1, ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360));
        ResourceUtil.setBackgroundCompat(rlButton3, ResourceUtil.createColorStateDrawable(tapColor, enableColor, 360));

    }

    /**
     * First timed step: sets and shows the two base labels, and shows only arrow 1 and path 1 on
     * the unlit bulb. Button 1 becomes selected and button 2 enabled.
     */
    private void stepOneAnimation() {

        invisibleAllChild(rlArrowParentLayout);

        tvCurrentFlowInOut.setVisibility(VISIBLE);tvCurrentFlowInOut.setText("Current flows in and out");
        tvBrassBaseCap.setVisibility(VISIBLE);tvBrassBaseCap.setText("Brass base/cap");
        ivBulbOn.setVisibility(INVISIBLE);
        ivBulbOff.setVisibility(VISIBLE);
        ResourceUtil.setBackgroundCompat(ivBulbOff,new BitmapDrawable(getResources() , ResourceUtil.getPngBitmap("t2_04_b_01")));
        ivArrow1.setVisibility(VISIBLE);
        pathView = (PathView) findViewWithTag("path1");
        pathView.setAlpha(1);
        pathView = (PathView) findViewWithTag("path2");
        pathView.setAlpha(0);
        pathView = (PathView) findViewWithTag("path3");
        pathView.setAlpha(0);
        pathView = (PathView) findViewWithTag("path4");
        pathView.setAlpha(0);

        ResourceUtil.setBackgroundCompat(rlButton1, ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360));
        ResourceUtil.setBackgroundCompat(rlButton2, ResourceUtil.createColorStateDrawable(tapColor, enableColor, 360));
    }

    /**
     * Marks every button except number currentTag as visited, counting from 1, so button i sits at
     * index i - 1. For currentTag 3 the loop paints indices 0, 1, 3, 4, 5 and 6 and skips index 2,
     * which the caller sets to selected. A currentTag outside 1 to size paints every button
     * visited, and an empty list paints none.
     */
    private void updateButtonBgColor(ArrayList<RelativeLayout> btnList, int currentTag) {

        for (int i=1; i<=btnList.size(); i++){
            if (i != currentTag) {
                RelativeLayout tempButton = btnList.get(i-1);
                ResourceUtil.setBackgroundCompat(tempButton, ResourceUtil.createColorStateDrawable(tapColor,visitedColor, 360));
            }
        }
    }

    /**
     * Sets a two-color linear gradient on the view. Both strings go through Color.parseColor,
     * which accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException for other formats.
     * The shadow line uses an opaque start color and an end color with a low alpha byte.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void gradientStartToEndColorForShadow(String startColor,String endColor, View view , GradientDrawable.Orientation orientation){

        ViewHelper.setGradientBackground(orientation,new int[]{Color.parseColor(startColor),Color.parseColor(endColor)},view);
    }

    /**
     * Handles the instruction overlay and the seven buttons. Each button case calls disposeAll,
     * then redoes what the matching step method does to the diagram. Button colors come from
     * updateButtonBgColor, so every other button shows as visited and none is marked enabled.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.rl_instruction:
                // Hides the overlay; the code shown never makes it visible again after the final
                // timed task.
                rlInstruction.setVisibility(INVISIBLE);
                break;
            case R.id.rl_button1:
                // disposeAll comes first in every button case; it is the same call made on screen
                // teardown.
                disposeAll();
                invisibleAllChild(rlArrowParentLayout);

                tvCurrentFlowInOut.setVisibility(VISIBLE);tvCurrentFlowInOut.setText("Current flows in and out");
                tvBrassBaseCap.setVisibility(VISIBLE);tvBrassBaseCap.setText("Brass base/cap");
                ivBulbOn.setVisibility(INVISIBLE);
                ivBulbOff.setVisibility(VISIBLE);
                ResourceUtil.setBackgroundCompat(ivBulbOff,new BitmapDrawable(getResources() , ResourceUtil.getPngBitmap("t2_04_b_01")));
                ivArrow1.setVisibility(VISIBLE);
                ((PathView) findViewWithTag("path1")).setAlpha(1);
                ((PathView) findViewWithTag("path2")).setAlpha(0);
                ((PathView) findViewWithTag("path3")).setAlpha(0);
                ((PathView) findViewWithTag("path4")).setAlpha(0);

                ResourceUtil.setBackgroundCompat(rlButton1, ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360));

                // Called after the selected color is set, and it skips button 1, so swapping these
                // two lines would give the same result.
                updateButtonBgColor(btnList, 1);
                break;
            case R.id.rl_button2:
                disposeAll();
                invisibleAllChild(rlArrowParentLayout);

                ivArrow1.setVisibility(VISIBLE);ivArrow2.setVisibility(VISIBLE);ivArrow3.setVisibility(VISIBLE);
                ivArrow4.setVisibility(VISIBLE);ivArrow5.setVisibility(VISIBLE);
                tvLeadInWires.setVisibility(VISIBLE);

                ivBulbOn.setVisibility(INVISIBLE);
                ivBulbOff.setVisibility(VISIBLE);
                ResourceUtil.setBackgroundCompat(ivBulbOff,new BitmapDrawable(getResources() , ResourceUtil.getPngBitmap("t2_04_b_01")));
                ((PathView) findViewWithTag("path1")).setAlpha(0);
                ((PathView) findViewWithTag("path2")).setAlpha(1);
                ((PathView) findViewWithTag("path3")).setAlpha(0);
                ((PathView) findViewWithTag("path4")).setAlpha(0);

                ResourceUtil.setBackgroundCompat(rlButton2, ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360));

                // Leaves button 2 as selected and paints buttons 1 and 3 to 7 visited.
                updateButtonBgColor(btnList, 2);
                break;
            case R.id.rl_button3:
                disposeAll();
                invisibleAllChild(rlArrowParentLayout);

                ivArrow1.setVisibility(VISIBLE);ivArrow2.setVisibility(VISIBLE);ivArrow3.setVisibility(VISIBLE);
                ivArrow4.setVisibility(VISIBLE);ivArrow5.setVisibility(VISIBLE);ivArrow6.setVisibility(VISIBLE);

                ((PathView) findViewWithTag("path3")).setVisibility(VISIBLE);

                ivBulbOn.setVisibility(INVISIBLE);
                ivBulbOff.setVisibility(VISIBLE);
                ResourceUtil.setBackgroundCompat(ivBulbOff,new BitmapDrawable(getResources() , ResourceUtil.getPngBitmap("t2_04_b_01")));
                tvCoiledTung.setText("Coiled tungsten filament");
                tvCoiledTung.setVisibility(VISIBLE);
                ((PathView) findViewWithTag("path1")).setAlpha(0);
                ((PathView) findViewWithTag("path2")).setAlpha(0);
                ((PathView) findViewWithTag("path3")).setAlpha(1);
                ((PathView) findViewWithTag("path4")).setAlpha(0);


                ResourceUtil.setBackgroundCompat(rlButton3, ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360));
                // Same pattern as the cases above: button 3 stays selected and the other six turn
                // visited.
                updateButtonBgColor(btnList, 3);
                break;
            case R.id.rl_button4:
                disposeAll();
                invisibleAllChild(rlArrowParentLayout);

                ivArrow1.setVisibility(VISIBLE);ivArrow2.setVisibility(VISIBLE);ivArrow3.setVisibility(VISIBLE);
                ivArrow4.setVisibility(VISIBLE);ivArrow5.setVisibility(VISIBLE);ivArrow6.setVisibility(VISIBLE);
                ivArrow7.setVisibility(VISIBLE);ivArrow8.setVisibility(VISIBLE);ivArrow9.setVisibility(VISIBLE);
                ivArrow10.setVisibility(VISIBLE);ivArrow11.setVisibility(VISIBLE);
                tvVeryHighTemp.setVisibility(VISIBLE);

                ivBulbOn.setVisibility(INVISIBLE);
                ivBulbOff.setVisibility(VISIBLE);
                ResourceUtil.setBackgroundCompat(ivBulbOff,new BitmapDrawable(getResources() , ResourceUtil.getPngBitmap("t2_04_b_01")));
                // Starts with white text and the first bitmap, as step four does, before the two
                // shortened delayed tasks take over.
                tvVeryHighTemp.setTextColor(Color.parseColor("#ffffff"));
                tvVeryHighTemp.setText("High melting point");

                ((PathView) findViewWithTag("path1")).setAlpha(0);
                ((PathView) findViewWithTag("path2")).setAlpha(0);
                ((PathView) findViewWithTag("path3")).setAlpha(0);
                ((PathView) findViewWithTag("path4")).setAlpha(0);

                // add some delay
                postThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 1 s after the tap, compared with 4 s in the timed step four.
                        ivBulbOn.setVisibility(INVISIBLE);
                        ivBulbOff.setVisibility(VISIBLE);
                        ResourceUtil.setBackgroundCompat(ivBulbOff, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_04_b_02")));
                        tvVeryHighTemp.setTextColor(Color.parseColor("#263238"));
                        tvVeryHighTemp.setText("Very high temperature");
                    }
                },1000);

                postThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 2 s after the tap, compared with 6 s in step four; it changes only
                        // the text from the previous task.
                        ivBulbOn.setVisibility(INVISIBLE);
                        ivBulbOff.setVisibility(VISIBLE);
                        ResourceUtil.setBackgroundCompat(ivBulbOff, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_04_b_02")));
                        tvVeryHighTemp.setTextColor(Color.parseColor("#263238"));
                        tvVeryHighTemp.setText("Turns red");
                    }
                },2000);

                ResourceUtil.setBackgroundCompat(rlButton4, ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360));
                updateButtonBgColor(btnList, 4);

                break;
            case R.id.rl_button5:
                disposeAll();
                invisibleAllChild(rlArrowParentLayout);

                ivArrow1.setVisibility(VISIBLE);ivArrow2.setVisibility(VISIBLE);ivArrow3.setVisibility(VISIBLE);
                ivArrow4.setVisibility(VISIBLE);ivArrow5.setVisibility(VISIBLE);ivArrow6.setVisibility(VISIBLE);
                ivArrow7.setVisibility(VISIBLE);ivArrow8.setVisibility(VISIBLE);ivArrow9.setVisibility(VISIBLE);
                ivArrow10.setVisibility(VISIBLE);ivArrow11.setVisibility(VISIBLE);
                tvVeryHighTemp.setVisibility(VISIBLE);

                ivBulbOn.setVisibility(VISIBLE);
                ivBulbOff.setVisibility(INVISIBLE);
                // The text color is not set here, so the label keeps whatever color the last step
                // or replay left on it.
                tvVeryHighTemp.setText("Bulb glows");

                ((PathView) findViewWithTag("path1")).setAlpha(0);
                ((PathView) findViewWithTag("path2")).setAlpha(0);
                ((PathView) findViewWithTag("path3")).setAlpha(0);
                ((PathView) findViewWithTag("path4")).setAlpha(0);


                ResourceUtil.setBackgroundCompat(rlButton5, ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360));
                updateButtonBgColor(btnList, 5);
                break;
            case R.id.rl_button6:
                disposeAll();
                invisibleAllChild(rlArrowParentLayout);

                ivArrow1.setVisibility(VISIBLE);ivArrow2.setVisibility(VISIBLE);ivArrow3.setVisibility(VISIBLE);
                ivArrow4.setVisibility(VISIBLE);ivArrow5.setVisibility(VISIBLE);ivArrow6.setVisibility(VISIBLE);
                ivArrow7.setVisibility(VISIBLE);ivArrow8.setVisibility(VISIBLE);ivArrow9.setVisibility(VISIBLE);
                ivArrow10.setVisibility(VISIBLE);ivArrow11.setVisibility(VISIBLE);

                ivBulbOn.setVisibility(VISIBLE);
                ivBulbOff.setVisibility(INVISIBLE);

                // The rays are shown together with path 4 and both inert gas labels, as in step
                // six.
                ivBulbRays.setVisibility(VISIBLE);
                ((PathView) findViewWithTag("path4")).setVisibility(VISIBLE);
                tvInertGas.setVisibility(VISIBLE);
                tvInertGasAtLow.setVisibility(VISIBLE);

                ((PathView) findViewWithTag("path1")).setAlpha(0);
                ((PathView) findViewWithTag("path2")).setAlpha(0);
                ((PathView) findViewWithTag("path3")).setAlpha(0);
                ((PathView) findViewWithTag("path4")).setAlpha(1);


                ResourceUtil.setBackgroundCompat(rlButton6, ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360));
                updateButtonBgColor(btnList, 6);

                break;
            case R.id.rl_button7:
                disposeAll();
                invisibleAllChild(rlArrowParentLayout);

                ivArrow1.setVisibility(VISIBLE);ivArrow2.setVisibility(VISIBLE);ivArrow3.setVisibility(VISIBLE);
                ivArrow4.setVisibility(VISIBLE);ivArrow5.setVisibility(VISIBLE);ivArrow6.setVisibility(VISIBLE);
                ivArrow7.setVisibility(VISIBLE);ivArrow8.setVisibility(VISIBLE);ivArrow9.setVisibility(VISIBLE);
                ivArrow10.setVisibility(VISIBLE);ivArrow11.setVisibility(VISIBLE);


                // Like step seven, this case shows the lit bulb together with path 3 and the
                // filament label's step-seven text.
                ivBulbOn.setVisibility(VISIBLE);
                ivBulbOff.setVisibility(INVISIBLE);
                ((PathView) findViewWithTag("path3")).setVisibility(VISIBLE);
                tvCoiledTung.setText("Tungsten does not burn");
                tvCoiledTung.setVisibility(VISIBLE);
                ((PathView) findViewWithTag("path1")).setAlpha(0);
                ((PathView) findViewWithTag("path2")).setAlpha(0);
                ((PathView) findViewWithTag("path3")).setAlpha(1);
                ((PathView) findViewWithTag("path4")).setAlpha(0);

                ResourceUtil.setBackgroundCompat(rlButton7, ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360));
                updateButtonBgColor(btnList, 7);
                break;

        }
    }
}
