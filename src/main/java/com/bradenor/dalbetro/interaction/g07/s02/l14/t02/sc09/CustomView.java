/*
 * Shows a circuit in which the learner adds up to three batteries and one fuse while the switch is
 * open, then closes the switch to see the result. One battery lights the bulb dimly and two light
 * it brighter. Three batteries surge: after 500 ms the filament breaks if there is no fuse, or the
 * fuse blows if one is fitted. The buttons stay inert until the intro audio finishes, and then a
 * single onClick dispatches on the view id. The methods share noOfBattery, noOfFuse, circuitOff
 * and the "true"/"false" string tags on the buttons and the fuse image, which act as enabled
 * flags. Each tag is paired with a background: "#3bb9ff" for enabled and "#455a64" for disabled.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l14.t02.sc09;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Interactive circuit with batteries, a fuse and a bulb.
 *
 */
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {
    public static final String								TAG                = CustomView.class.getSimpleName();
    public ImageView								ivCurrentFlow;
    public RelativeLayout							rlParentLayout;
    public ImageView								ivBulbOff;
    public ImageView								ivBulbFilamentBreak;
    public ImageView								ivBulbStage1 ,ivBulbStage2, ivBulbStage3;
    public ImageView								ivCircuitOn  ,ivCircuitOff;
    public ImageView								ivFuse;
    public ImageView								ivBatteryTop, ivBatteryCenter , ivBatteryBottom;
    public TextView								tvReset, tvAddBattery , tvRemoveBattery,
    tvAddFuse, tvRemoveFuse;
    public Activity								activity;
    public Context									context;
    public RelativeLayout							rootContainer;
    /**
     * True while the switch is open. The add/remove buttons and iv_circuit_off act only while it
     * is true, and iv_circuit_on acts only while it is false.
     */
    public boolean circuitOff = true;
    /**
     * Ranges from 0 to 3. It decides which battery images show and which bulb stage appears when
     * the switch closes.
     */
    public int noOfBattery;
    /**
     * Either 0 or 1, because adding a second fuse is blocked once the count reaches 1.
     */
    public int noOfFuse;
    /**
     * The no-arg Handler binds to the looper of the constructing thread. Keeping a single instance
     * lets reset cancel every pending surge runnable with removeCallbacksAndMessages(null).
     */
    private final Handler surgeHandler = new Handler();

    /**
     * Inflates the layout, plays the screen audio and enables the controls once it finishes.
     *
     * @param context
     */
    public CustomView(Context context) {
        super(context);
        this.context = context;

        // The layout is inflated with a null parent and then added as the only child. findViewById
        // in initView searches this tree, so the addView must happen before loadContainer.
        rootContainer = (RelativeLayout) ((LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.cbse_g07_s02_l12_t2_07_a_sc01, null);
        this.addView(rootContainer);

        loadContainer();
        // Listeners are attached only in the completion callback, so taps during the narration do
        // nothing. If the callback never fires, the controls stay inert.
        ResourceUtil.playAudio("cbse_g07_s02_l14_t2_07_a", new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                tvAddBattery.setOnClickListener(CustomView.this);
                tvRemoveBattery.setOnClickListener(CustomView.this);
                tvAddFuse.setOnClickListener(CustomView.this);
                tvRemoveFuse.setOnClickListener(CustomView.this);
                tvReset.setOnClickListener(CustomView.this);
                ivCircuitOff.setOnClickListener(CustomView.this);
                ivCircuitOn.setOnClickListener(CustomView.this);
            }
        });

        /** *************************************Screen Destroy Listener*************************************** */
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
     * Clears animations on direct children only; it does not recurse into nested layouts.
     */
    private void clearAnimationOfAllView(RelativeLayout layout) {
        final int childCount = layout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            layout.getChildAt(i).clearAnimation();
        }
    }

    /**
     * Binds every view field and paints the initial styles: add buttons enabled, remove and reset
     * disabled. onClick reads getTag() on these buttons, and this method sets no tags.
     */
    private void initView() {
        rlParentLayout = (RelativeLayout) findViewById(R.id.rl_parent_layout);
        ivCurrentFlow = (ImageView) findViewById(R.id.iv_current_flow);
        ivBulbFilamentBreak = (ImageView) findViewById(R.id.iv_bulb_filament_break);
        ivBulbOff = (ImageView) findViewById(R.id.iv_bulb_off);
        ivBulbStage1 = (ImageView) findViewById(R.id.iv_bulb_on_stage1);
        ivBulbStage2 = (ImageView) findViewById(R.id.iv_bulb_on_stage2);
        ivBulbStage3 = (ImageView) findViewById(R.id.iv_bulb_on_stage3);
        ivCircuitOn = (ImageView) findViewById(R.id.iv_circuit_on);
        ivCircuitOff = (ImageView) findViewById(R.id.iv_circuit_off);
        ivFuse = (ImageView) findViewById(R.id.iv_fuse_off);
        ivBatteryTop = (ImageView) findViewById(R.id.iv_battery_top);
        ivBatteryCenter = (ImageView) findViewById(R.id.iv_battery_center);
        ivBatteryBottom = (ImageView) findViewById(R.id.iv_battery_bottom);
        tvReset = (TextView) findViewById(R.id.tv_reset);
        tvAddBattery = (TextView) findViewById(R.id.tv_add_battery);
        tvRemoveBattery = (TextView) findViewById(R.id.tv_remove_battery);
        tvAddFuse = (TextView) findViewById(R.id.tv_add_fuse);
        tvRemoveFuse = (TextView) findViewById(R.id.tv_remove_fuse);

        ResourceUtil.setBackgroundCompat(tvAddBattery, ResourceUtil.createColorStateDrawable("#3bb9ff", "#ffffff", 4.0f));
        ResourceUtil.setBackgroundCompat(tvAddFuse, ResourceUtil.createColorStateDrawable("#3bb9ff", "#ffffff", 4.0f));
        ResourceUtil.setBackgroundCompat(tvRemoveBattery, ResourceUtil.createColorStateDrawable("#455a64", "#455a64", 4.0f));
        ResourceUtil.setBackgroundCompat(tvRemoveFuse, ResourceUtil.createColorStateDrawable("#455a64", "#455a64", 4.0f));

        ResourceUtil.setBackgroundCompat(tvReset, ResourceUtil.createColorStateDrawable("#455a64", "#455a64", 6.0f));
    }

    /**
     * Hides direct children only; it does not recurse into nested layouts.
     */
    private void invisibleAllChild(RelativeLayout layout) {
        final int childCount = layout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            layout.getChildAt(i).setVisibility(INVISIBLE);
        }
    }

    private void loadContainer() {
        // This cast throws ClassCastException unless the context is an Activity; ViewGenerator
        // passes a ScreenBrowseActivity.
        activity = (Activity) context;
        initView();
    }

    @TargetApi(16)
    public void gradientStartToEndColorForShadow(String startColor, String endColor, View yutBody, GradientDrawable.Orientation orientation){
        // Color.parseColor throws IllegalArgumentException on a malformed colour string. The two
        // parsed colours form the gradient in the given orientation.
        ViewHelper.setGradientBackground(orientation, new int[] {Color.parseColor(startColor), Color.parseColor(endColor)}, yutBody);
    }

    @Override
    public void onClick(View view) {
        // Every case ends in return, so control never falls through from one case into the next.
        int id=view.getId();
        switch(id){
            case R.id.tv_add_battery:
                // Acts only while the switch is open and the button is tagged "true". Any add
                // enables reset and remove-battery.
                if(circuitOff&&(view.getTag().equals("true"))){
                    tvReset.setTag("true");
                    ResourceUtil.setBackgroundCompat(tvReset, ResourceUtil.createColorStateDrawable("#3bb9ff", "#ffffff", 6.0f));
                    tvRemoveBattery.setTag("true");
                    ResourceUtil.setBackgroundCompat(tvRemoveBattery, ResourceUtil.createColorStateDrawable("#3bb9ff", "#ffffff", 4.0f));
                    // Each step reveals one more battery, bottom first. For example, going from 1
                    // to 2 shows the bottom and center images while the top stays hidden. The
                    // steps 0→1 and 1→2 also repaint the fuse with the intact image.
                    if(noOfBattery==0){
                        noOfBattery = 1;
                        ResourceUtil.setBackgroundCompat(ivFuse, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_a_13")));
                        ivBatteryBottom.setVisibility(VISIBLE);
                        ivBatteryCenter.setVisibility(INVISIBLE);
                        ivBatteryTop.setVisibility(INVISIBLE);
                    }else if(noOfBattery==1){
                        noOfBattery = 2;
                        ResourceUtil.setBackgroundCompat(ivFuse, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_a_13")));
                        ivBatteryBottom.setVisibility(VISIBLE);
                        ivBatteryCenter.setVisibility(VISIBLE);
                        ivBatteryTop.setVisibility(INVISIBLE);
                    }else if(noOfBattery==2){
                        // Reaching 3 tags add-battery "false", so later clicks fall to the outer
                        // else until a removal re-enables it.
                        noOfBattery = 3;
                        ivBatteryBottom.setVisibility(VISIBLE);
                        ivBatteryCenter.setVisibility(VISIBLE);
                        ivBatteryTop.setVisibility(VISIBLE);
                        tvAddBattery.setTag("false");
                        ResourceUtil.setBackgroundCompat(tvAddBattery, ResourceUtil.createColorStateDrawable("#455a64", "#455a64", 4.0f));

                    } else{
                        return;
                    }

                } else{
                    return;
                }
                return;
            case R.id.tv_remove_battery:
                // Any removal re-enables add-battery, since the count drops below 3.
                if(circuitOff&&(view.getTag().equals("true"))){
                    tvAddBattery.setTag("true");
                    ResourceUtil.setBackgroundCompat(tvAddBattery, ResourceUtil.createColorStateDrawable("#3bb9ff", "#ffffff", 4.0f));
                    if(noOfBattery==3){
                        ivBatteryBottom.setVisibility(VISIBLE);
                        ivBatteryCenter.setVisibility(VISIBLE);
                        ivBatteryTop.setVisibility(INVISIBLE);
                        noOfBattery = 2;
                        // Dropping from 3 batteries re-tags the fuse "true" and repaints it
                        // intact. A blown fuse can then blow again the next time three batteries
                        // are closed.
                        ivFuse.setTag("true");
                        ResourceUtil.setBackgroundCompat(ivFuse, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_a_13")));
                    } else if(noOfBattery==2){
                        ivBatteryBottom.setVisibility(VISIBLE);
                        ivBatteryCenter.setVisibility(INVISIBLE);
                        ivBatteryTop.setVisibility(INVISIBLE);
                        noOfBattery = 1;
                        ResourceUtil.setBackgroundCompat(ivFuse, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_a_13")));
                    } else if(noOfBattery==1){
                        noOfBattery = 0;
                        ResourceUtil.setBackgroundCompat(ivFuse, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_a_13")));
                        ivBatteryBottom.setVisibility(INVISIBLE);
                        ivBatteryCenter.setVisibility(INVISIBLE);
                        ivBatteryTop.setVisibility(INVISIBLE);
                        // At zero batteries only the disabled style is applied. A further click
                        // still returns harmlessly, because none of the count branches match 0.
                        ResourceUtil.setBackgroundCompat(tvRemoveBattery, ResourceUtil.createColorStateDrawable("#455a64", "#455a64", 4.0f));
                    } else{
                        return;
                    }
                } else{
                    return;
                }
                return;
            case R.id.tv_add_fuse:
                // The fuse image is repainted intact before it is shown, so a newly added fuse
                // never appears blown.
                if(circuitOff&&(view.getTag().equals("true"))){
                    tvReset.setTag("true");
                    ResourceUtil.setBackgroundCompat(ivFuse, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_a_13")));
                    ResourceUtil.setBackgroundCompat(tvReset, ResourceUtil.createColorStateDrawable("#3bb9ff", "#ffffff", 6.0f));
                    tvRemoveFuse.setTag("true");
                    ResourceUtil.setBackgroundCompat(tvRemoveFuse, ResourceUtil.createColorStateDrawable("#3bb9ff", "#ffffff", 4.0f));
                    // Only one fuse is allowed. Going from 0 to 1 tags the fuse "true" (intact)
                    // and disables add-fuse by its tag.
                    if(noOfFuse==0){
                        noOfFuse = 1;
                        ivFuse.setVisibility(VISIBLE);
                        tvAddFuse.setTag("false");
                        ivFuse.setTag("true");
                        ResourceUtil.setBackgroundCompat(tvAddFuse, ResourceUtil.createColorStateDrawable("#455a64", "#455a64", 4.0f));
                    } else{
                        return;
                    }
                } else{
                    return;
                }
                return;
            case R.id.tv_remove_fuse:
                if(circuitOff&&(view.getTag().equals("true"))) {
                    tvAddFuse.setTag("true");
                    ResourceUtil.setBackgroundCompat(tvAddFuse, ResourceUtil.createColorStateDrawable("#3bb9ff", "#ffffff", 4.0f));
                    // Removing the fuse re-tags it "true" so that a re-added fuse starts intact.
                    // Reset is disabled only if no batteries remain either.
                    if(noOfFuse==1){
                        noOfFuse = 0;
                        ivFuse.setTag("true");
                        ivFuse.setVisibility(INVISIBLE);
                        tvRemoveFuse.setTag("false");
                        ResourceUtil.setBackgroundCompat(tvRemoveFuse, ResourceUtil.createColorStateDrawable("#455a64", "#455a64", 4.0f));
                        if(noOfBattery==0) {
                            tvReset.setTag("false");
                            ResourceUtil.setBackgroundCompat(tvReset, ResourceUtil.createColorStateDrawable("#455a64", "#455a64", 6.0f));
                        }
                    }else{
                        return;
                    }
                }else{
                    return;
                }
                return;
            case R.id.iv_circuit_off:
                // Closing the switch detaches the four add/remove listeners, so the circuit cannot
                // change while it is closed. Reset keeps its listener.
                if(circuitOff){
                    tvAddBattery.setOnClickListener(null);
                    tvRemoveBattery.setOnClickListener(null);
                    tvAddFuse.setOnClickListener(null);
                    tvRemoveFuse.setOnClickListener(null);
                    ResourceUtil.setBackgroundCompat(tvAddBattery, ResourceUtil.createColorStateDrawable("#455a64", "#455a64", 4.0f));
                    ResourceUtil.setBackgroundCompat(tvAddFuse, ResourceUtil.createColorStateDrawable("#455a64", "#455a64", 4.0f));
                    ResourceUtil.setBackgroundCompat(tvRemoveBattery, ResourceUtil.createColorStateDrawable("#455a64", "#455a64", 4.0f));
                    ResourceUtil.setBackgroundCompat(tvRemoveFuse, ResourceUtil.createColorStateDrawable("#455a64", "#455a64", 4.0f));

                    circuitOff = false;
                    ivCircuitOff.setVisibility(INVISIBLE);
                    ivCircuitOn.setVisibility(VISIBLE);
                    String TAG;
                    TAG = CustomView.TAG;
                    // One battery gives the low flow with bulb stage 1, and two give the mid flow
                    // with stage 2. With zero batteries, or three with a blown fuse, the final
                    // else runs and only the switch image changes.
                    if(noOfBattery==1){
                        ivCurrentFlow.setVisibility(VISIBLE);
                        ResourceUtil.setBackgroundCompat(ivCurrentFlow, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_a_low_flow")));
                        ivBulbOff.setVisibility(INVISIBLE);
                        ivBulbStage1.setVisibility(VISIBLE);
                        ivBulbStage2.setVisibility(INVISIBLE);
                        ivBulbStage3.setVisibility(INVISIBLE);
                        ivBulbFilamentBreak.setVisibility(INVISIBLE);
                        return;
                    } else if(noOfBattery==2){
                        ivCurrentFlow.setVisibility(VISIBLE);
                        ResourceUtil.setBackgroundCompat(ivCurrentFlow, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_a_mid_flow")));
                        ivBulbOff.setVisibility(INVISIBLE);
                        ivBulbStage1.setVisibility(INVISIBLE);
                        ivBulbStage2.setVisibility(VISIBLE);
                        ivBulbStage3.setVisibility(INVISIBLE);
                        ivBulbFilamentBreak.setVisibility(INVISIBLE);
                        return;
                    } else if(noOfBattery==3&&noOfFuse==0){
                        // A bulb that is already broken stays broken. The switch image still shows
                        // closed.
                        if(ivBulbFilamentBreak.getVisibility()==VISIBLE) return;
                        ivCurrentFlow.setVisibility(VISIBLE);
                        ResourceUtil.setBackgroundCompat(ivCurrentFlow, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_a_high_flow")));
                        ivBulbOff.setVisibility(INVISIBLE);
                        ivBulbStage1.setVisibility(INVISIBLE);
                        ivBulbStage2.setVisibility(INVISIBLE);
                        ivBulbStage3.setVisibility(VISIBLE);
                        ivBulbFilamentBreak.setVisibility(INVISIBLE);
                        // without a fuse the filament breaks after the surge
                        Handler handler = surgeHandler;
                        // After 500 ms the flow and every lit stage are hidden and the broken
                        // filament is shown. The reset handler cancels this post if it runs first.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ivCurrentFlow.setVisibility(INVISIBLE);
                                ivBulbOff.setVisibility(INVISIBLE);
                                ivBulbStage1.setVisibility(INVISIBLE);
                                ivBulbStage2.setVisibility(INVISIBLE);
                                ivBulbStage3.setVisibility(INVISIBLE);
                                ivBulbFilamentBreak.setVisibility(VISIBLE);
                            }
                        }, 500);

                        return;
                    } else if(noOfBattery==3&&noOfFuse==1&&((ivFuse.getTag()==null)||(!ivFuse.getTag().equals("false")))){
                        if(ivBulbFilamentBreak.getVisibility()==VISIBLE) return;
                        ivCurrentFlow.setVisibility(VISIBLE);
                        ResourceUtil.setBackgroundCompat(ivCurrentFlow, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_a_high_flow")));
                        ivBulbOff.setVisibility(INVISIBLE);
                        ivBulbStage1.setVisibility(INVISIBLE);
                        ivBulbStage2.setVisibility(INVISIBLE);
                        ivBulbStage3.setVisibility(VISIBLE);
                        ivBulbFilamentBreak.setVisibility(INVISIBLE);
                        // the fuse blows after the surge and the bulb survives
                        Handler handler = surgeHandler;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ivCurrentFlow.setVisibility(INVISIBLE);
                                ivBulbOff.setVisibility(VISIBLE);
                                ivBulbStage3.setVisibility(INVISIBLE);
                                // Tagging the fuse "false" makes later closes with three batteries
                                // skip this branch and only flip the switch.
                                ivFuse.setTag("false");
                                ResourceUtil.setBackgroundCompat(ivFuse, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_a_14")));
                            }
                        }, 500);
                        return;
                    } else{
                        return;
                    }
                }else{
                    return;
                }
            case R.id.iv_circuit_on:
                // Opening the switch reattaches the listeners and recolours the buttons from the
                // counts alone; the enable tags are left unchanged.
                if(!circuitOff){
                    tvAddBattery.setOnClickListener(CustomView.this);
                    tvRemoveBattery.setOnClickListener(CustomView.this);
                    tvAddFuse.setOnClickListener(CustomView.this);
                    tvRemoveFuse.setOnClickListener(CustomView.this);
                    if(noOfBattery==0){
                        ResourceUtil.setBackgroundCompat(tvAddBattery, ResourceUtil.createColorStateDrawable("#3bb9ff", "#ffffff", 4.0f));
                        ResourceUtil.setBackgroundCompat(tvRemoveBattery, ResourceUtil.createColorStateDrawable("#455a64", "#455a64", 4.0f));
                    }else if((noOfBattery==1)||(noOfBattery==2)){
                        ResourceUtil.setBackgroundCompat(tvAddBattery, ResourceUtil.createColorStateDrawable("#3bb9ff", "#ffffff", 4.0f));
                        ResourceUtil.setBackgroundCompat(tvRemoveBattery, ResourceUtil.createColorStateDrawable("#3bb9ff", "#ffffff", 4.0f));
                    }else if (noOfBattery==3){
                        ResourceUtil.setBackgroundCompat(tvAddBattery, ResourceUtil.createColorStateDrawable("#455a64", "#455a64", 4.0f));
                        ResourceUtil.setBackgroundCompat(tvRemoveBattery, ResourceUtil.createColorStateDrawable("#3bb9ff", "#ffffff", 4.0f));
                    }
                    if(noOfFuse==0){
                        ResourceUtil.setBackgroundCompat(tvAddFuse, ResourceUtil.createColorStateDrawable("#3bb9ff", "#ffffff", 4.0f));
                        ResourceUtil.setBackgroundCompat(tvRemoveFuse, ResourceUtil.createColorStateDrawable("#455a64", "#455a64", 4.0f));
                    }else if(noOfFuse==1){
                        ResourceUtil.setBackgroundCompat(tvAddFuse, ResourceUtil.createColorStateDrawable("#455a64", "#455a64", 4.0f));
                        ResourceUtil.setBackgroundCompat(tvRemoveFuse, ResourceUtil.createColorStateDrawable("#3bb9ff", "#ffffff", 4.0f));
                    }
                    circuitOff = true;
                    ivCurrentFlow.setVisibility(INVISIBLE);
                    ivCircuitOff.setVisibility(VISIBLE);
                    ivCircuitOn.setVisibility(INVISIBLE);
                    ivBulbStage1.setVisibility(INVISIBLE);
                    ivBulbStage2.setVisibility(INVISIBLE);
                    ivBulbStage3.setVisibility(INVISIBLE);
                    // Below three batteries, no surge can have happened on this close, so the bulb
                    // shows plain off.
                    if(noOfBattery<3){
                        ivBulbOff.setVisibility(VISIBLE);
                        ivBulbFilamentBreak.setVisibility(INVISIBLE);
                    }
                    // With three batteries and a fuse, a filament broken earlier stays broken and
                    // the fuse is drawn intact. Otherwise the fuse is drawn blown and the bulb is
                    // off. This branch does not wait for the 500 ms post.
                    if(noOfBattery==3&&noOfFuse==1){
                        if(ivBulbFilamentBreak.getVisibility()==VISIBLE){
                            ResourceUtil.setBackgroundCompat(ivFuse, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_a_13")));
                            ivBulbOff.setVisibility(INVISIBLE);
                            ivBulbFilamentBreak.setVisibility(VISIBLE);
                        }else{
                            ResourceUtil.setBackgroundCompat(ivFuse, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_a_14")));
                            ivBulbOff.setVisibility(VISIBLE);
                            ivBulbFilamentBreak.setVisibility(INVISIBLE);
                        }
                    }
                    // With three batteries and no fuse, opening the switch always shows the broken
                    // filament, even when the delayed post has not run yet.
                    if(noOfBattery==3&&noOfFuse==0){
                        ivBulbOff.setVisibility(INVISIBLE);
                        ivBulbFilamentBreak.setVisibility(VISIBLE);
                    }
                    String TAG;
                    TAG = CustomView.TAG;
                } else return;
                return;
            case R.id.tv_reset:
                // Acts only when reset is tagged "true", meaning a battery or fuse was added.
                // Pending surge posts are cancelled first so that none repaints the scene after
                // the reset.
                if(view.getTag().equals("true")){
                    surgeHandler.removeCallbacksAndMessages(null);
                    ivCurrentFlow.setVisibility(INVISIBLE);
                    // Restores counts, switch state, tags, visibility, listeners and button styles
                    // to their start-up values.
                    noOfBattery = 0;
                    noOfFuse = 0;
                    circuitOff = true;
                    ivFuse.setTag("true");
                    ResourceUtil.setBackgroundCompat(ivFuse, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_07_a_13")));
                    tvReset.setTag("false");
                    tvAddBattery.setTag("true");
                    tvRemoveBattery.setTag("false");
                    tvAddFuse.setTag("true");
                    tvRemoveFuse.setTag("false");
                    ivCircuitOff.setVisibility(VISIBLE);
                    ivCircuitOn.setVisibility(INVISIBLE);
                    ivFuse.setVisibility(INVISIBLE);
                    ivBatteryBottom.setVisibility(INVISIBLE);
                    ivBatteryCenter.setVisibility(INVISIBLE);
                    ivBatteryTop.setVisibility(INVISIBLE);
                    ivBulbOff.setVisibility(VISIBLE);
                    ivBulbStage1.setVisibility(INVISIBLE);
                    ivBulbStage2.setVisibility(INVISIBLE);
                    ivBulbStage3.setVisibility(INVISIBLE);
                    ivBulbFilamentBreak.setVisibility(INVISIBLE);
                    tvAddBattery.setOnClickListener(this);
                    tvRemoveBattery.setOnClickListener(this);
                    tvAddFuse.setOnClickListener(this);
                    tvRemoveFuse.setOnClickListener(this);
                    ResourceUtil.setBackgroundCompat(ivFuse, ResourceUtil.createColorStateDrawable("#3bb9ff", "#ffffff", 4.0f));
                    ResourceUtil.setBackgroundCompat(tvAddBattery, ResourceUtil.createColorStateDrawable("#3bb9ff", "#ffffff", 4.0f));
                    ResourceUtil.setBackgroundCompat(tvAddFuse, ResourceUtil.createColorStateDrawable("#3bb9ff", "#ffffff", 4.0f));
                    ResourceUtil.setBackgroundCompat(tvRemoveBattery, ResourceUtil.createColorStateDrawable("#455a64", "#455a64", 4.0f));
                    ResourceUtil.setBackgroundCompat(tvRemoveFuse, ResourceUtil.createColorStateDrawable("#455a64", "#455a64", 4.0f));

                    ResourceUtil.setBackgroundCompat(tvReset, ResourceUtil.createColorStateDrawable("#455a64", "#455a64", 6.0f));
                    String TAG;
                    TAG = CustomView.TAG;
                }else{
                    return;
                }
                return;
        }
    }
}
