/*
 * Runs a timed, narrated animation of how a storm forms, then lets the user replay any of its ten
 * steps. The constructor inflates the layout, starts the narration audio and calls loadContainer,
 * which schedules stepTwo through stepTen at growing delays and finally shows an instruction
 * overlay. Tapping the overlay wires the ten step buttons to onClick. Each button snaps the
 * navigator to its step, cancels running animations, hides the scene and rebuilds that step's
 * start state before running the step with animate false. The animation helpers keep their
 * last-built animation in shared fields, and the pathView field is reused as a scratch reference
 * to whichever tagged path was looked up last.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l08.t03.sc01;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.List;

public class CustomView extends DisposableRelativeLayout implements View.OnClickListener{
	/**
	 * Inflated layout that holds every view looked up in initView; it is the only child added
	 * directly to this view.
	 */
	public RelativeLayout rootContainer;
    /**
     * Kept for building PathView instances inside delayed runnables and animation listeners.
     */
    public Context context;
    public ImageView navigator;
    /**
     * Shared scratch reference to a PathView found by tag ("path1", "path2" or "path3"). It is
     * reassigned by steps, runnables and listeners, so it must be looked up again before each use
     * rather than trusted from an earlier call.
     */
    public PathView pathView;
    /**
     * Ten step buttons; button n replays step n. They get click listeners only after the
     * instruction overlay is tapped at the end of the automatic run.
     */
    public ImageView button1Tap,button2Tap,button3Tap,button4Tap,button5Tap,button6Tap,
                                            button7Tap,button8Tap,button9Tap,button10Tap;
    public TextView tvWaterVapour,tvWaterDroplet,tvHeavyAir,tvCoolAir,tvBottomTextView;
    public ImageView ivDropOnCloud,ivStorm,ivRain,ivSun,ivEvaporation,ivWaterGroup1,ivWaterGroup2,ivCloudBlack1,ivCloudBlack2,ivCloudBlack3,
                                         ivVerticalArrowGroup1,ivVerticalArrowGroup2,ivVerticalArrowGroup3,ivVerticalArrowGroup4,
                                         ivSurfaceHeat,ivArrowGroup1,ivArrowGroup2,ivCoolAir,ivWaterDropGroup,ivCloud1,ivWaterGroup3,ivDarkBackground;
    /**
     * Holds only the most recent TranslateAnimation built by translateView, so cancelAnimation can
     * cancel just that one instance and not earlier ones.
     */
    public TranslateAnimation translateAnimation;
    /**
     * Holds only the most recent AlphaAnimation built by alphaAnimationView; each call overwrites
     * it.
     */
    public AlphaAnimation alphaAnimation;
    /**
     * Holds the most recent set built by translateAndAlphaAnimation. It is first assigned when
     * stepThreeAnimation runs, which cancelAnimation relies on.
     */
    public AnimationSet transAlphaSet;
    /**
     * rlParentLayout is the container whose children are hidden on each button replay;
     * rlParentLayoutAbove receives the dynamically created PathViews; rlInstruction is the
     * end-of-run overlay.
     */
    public RelativeLayout rlParentLayout,rlParentLayoutAbove,rlInstruction;
    
    
    /**
     * Order matters: the layout is inflated and added before loadContainer, because initView
     * resolves views with this view's findViewById, which only searches views already attached as
     * descendants.
     */
    public CustomView(final Context context) {
        super(context);
        this.context = context;
        // Inflating with a null parent means the root element's own layout parameters are not
        // applied; addView then gives it default parameters.
        rootContainer = (RelativeLayout) ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.cbse_g07_s02_l8_t1_3_sc01, null);
        addView(rootContainer);
        loadContainer();
        // Starts the narration clip for this screen; the completion callback does nothing, so the
        // visual timeline runs on its own schedule, independent of when the audio ends.
        ResourceUtil.playAudio("cbse_g07_s02_l08_t3_01", new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
            }
        });
        // On screen destruction, disposeAll from the base class runs first, then the shared media
        // player is released.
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
     * Fades a view between two alpha values after a start offset. fillAfter keeps the end alpha
     * once the animation finishes. The view is set INVISIBLE, yet it still draws: a ViewGroup
     * draws a child that has an animation attached even when the child is invisible. This is why
     * other code calls clearAnimation before INVISIBLE to truly hide a view.
     */
    private void alphaAnimationView(final View view, final float fromAlpha,
            final float toAlpha, final int duration, final int startOfset) {
        // The new animation replaces the shared field, so only the latest fade can later be
        // cancelled through it.
        alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
        alphaAnimation.setDuration(duration);
        alphaAnimation.setStartOffset(startOfset);
        alphaAnimation.setFillAfter(true);
        view.setVisibility(View.INVISIBLE);
        // The storm image alone gets a bouncing curve and repeat count 3, so it plays four times
        // in all; with stepNine's 500 duration that is about 2000 of flicker after the start
        // offset.
        if(view.getId()==R.id.ivStorm){
            alphaAnimation.setInterpolator(new BounceInterpolator());
            alphaAnimation.setRepeatCount(3);
        }
        view.startAnimation(alphaAnimation);
        // The listener is attached after startAnimation; this still works because the callbacks
        // fire later, while frames are drawn, not during startAnimation itself.
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            
            @Override
            public void onAnimationStart(Animation animation) {
            }
            
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            
            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
    }

    /**
     * Binds every view field from the inflated layout and paints the shadow line gradient. It must
     * run after rootContainer is added and before any step method, since all of them use these
     * fields without null checks.
     */
    private void initView(){
        rlParentLayout=(RelativeLayout) findViewById(R.id.rlParentLayout);
        rlParentLayoutAbove=(RelativeLayout) findViewById(R.id.rlParentLayoutAbove);
        rlInstruction=(RelativeLayout) findViewById(R.id.rlInstruction);
        tvBottomTextView=(TextView) findViewById(R.id.tvBottomTextView);
        tvWaterVapour=(TextView) findViewById(R.id.tvWaterVapour);
        tvCoolAir=(TextView) findViewById(R.id.tvCoolAir);
        tvWaterDroplet=(TextView) findViewById(R.id.tvWaterDroplet);
        tvHeavyAir=(TextView) findViewById(R.id.tvHeavyAir);
        navigator=(ImageView) findViewById(R.id.navigator);
        ivDropOnCloud=(ImageView) findViewById(R.id.ivDropOnCloud);
        ivCloudBlack1=(ImageView) findViewById(R.id.ivCloudBlack1);
        ivCloudBlack2=(ImageView) findViewById(R.id.ivCloudBlack2);
        ivVerticalArrowGroup1=(ImageView) findViewById(R.id.ivVerticalArrowGroup1);
        ivVerticalArrowGroup2=(ImageView) findViewById(R.id.ivVerticalArrowGroup2);
        ivVerticalArrowGroup3=(ImageView) findViewById(R.id.ivVerticalArrowGroup3);
        ivVerticalArrowGroup4=(ImageView) findViewById(R.id.ivVerticalArrowGroup4);
        ivStorm=(ImageView) findViewById(R.id.ivStorm);
        ivRain=(ImageView) findViewById(R.id.ivRain);
        ivSun=(ImageView) findViewById(R.id.ivSun);
        ivDarkBackground=(ImageView) findViewById(R.id.ivDarkBackground);
        ivCloudBlack3=(ImageView) findViewById(R.id.ivCloudBlack3);
        ivSurfaceHeat=(ImageView) findViewById(R.id.ivSurfaceHeat);
        ivArrowGroup1=(ImageView) findViewById(R.id.ivArrowGroup1);
        ivArrowGroup2=(ImageView) findViewById(R.id.ivArrowGroup2);
        ivCoolAir=(ImageView) findViewById(R.id.ivCoolAir);
        ivWaterDropGroup=(ImageView) findViewById(R.id.ivWaterDropGroup);
        ivCloud1=(ImageView) findViewById(R.id.ivCloud1);
        ivWaterGroup3=(ImageView) findViewById(R.id.ivWaterGroup3);
        ivEvaporation=(ImageView) findViewById(R.id.ivEvaporation);
        ivWaterGroup1=(ImageView) findViewById(R.id.ivWaterGroup1);
        ivWaterGroup2=(ImageView) findViewById(R.id.ivWaterGroup2);
        
        // The shadow line view is not kept in a field; it only receives its top-to-bottom gradient
        // background here.
        gradientStartToEndColorForShadow("#4c4c4c", "#1a000000",
                (ImageView) findViewById(R.id.img_shadow_line),
                GradientDrawable.Orientation.TOP_BOTTOM);

        button1Tap=(ImageView) findViewById(R.id.button1Tap);
        button2Tap=(ImageView) findViewById(R.id.button2Tap);
        button3Tap=(ImageView) findViewById(R.id.button3Tap);
        button4Tap=(ImageView) findViewById(R.id.button4Tap);
        button5Tap=(ImageView) findViewById(R.id.button5Tap);
        button6Tap=(ImageView) findViewById(R.id.button6Tap);
        button7Tap=(ImageView) findViewById(R.id.button7Tap);
        button8Tap=(ImageView) findViewById(R.id.button8Tap);
        button9Tap=(ImageView) findViewById(R.id.button9Tap);
        button10Tap=(ImageView) findViewById(R.id.button10Tap);
    }
    
    /**
     * Hides every direct child of the given layout except the toolbar and the slider. Nested
     * children are not visited. clearAnimation comes first so a fill-after animation no longer
     * keeps the child drawn after it becomes INVISIBLE.
     */
    private void invisibleAllChild(final RelativeLayout layout){
        int childCount=layout.getChildCount();
        for(int i=0;i<childCount;++i){
            if(layout.getChildAt(i).getId()==R.id.toolbar||layout.getChildAt(i).getId()==R.id.rlSlider){
                // toolbar and slider stay as they are
            }
            else{
                layout.getChildAt(i).clearAnimation();
                layout.getChildAt(i).setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Builds the automatic timeline. Each step is posted with a delay counted from this call, not
     * from the previous step: 500, 4000, 9500, 22000, 32500, 40000, 50500, 60500, 68000, 78000,
     * then the overlay at 88000. Each delay must leave room for the previous step's own delayed
     * actions. For example, stepThree's last runnable fires at 9500 + 10000 = 19500, before
     * stepFour at 22000.
     */
    private void loadContainer() {
        initView();
        
        // stepOneAnimation has an empty body, so the first visible change on screen comes from
        // stepTwo at 4000.
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                stepOneAnimation();
            }
        }, 500);

        // Steps run with animate true so the navigator slides to the next position; button replays
        // pass false and place the navigator themselves.
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                stepTwoAnimation(true);
            }
        }, 4000);

        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                stepThreeAnimation(true);
            }
        }, 9500);
        
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                stepFourAnimation(true);
            }
        }, 22000);
        
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                stepFiveAnimation(true);
            }
        }, 32500);
        
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                stepSixAnimation(true);
            }
        }, 40000);
        
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                stepSevenAnimation(true);
            }
        }, 50500);
        
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                stepEightAnimation(true);
            }
        }, 60500);
        
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                stepNineAnimation(true);
            }
        }, 68000);
        
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                stepTenAnimation(true);
            }
        }, 78000);
        
        
        // After the last step, the overlay appears. Buttons stay inert until the overlay is
        // tapped, which also ensures the fields and paths built by earlier steps exist before any
        // replay.
        postThreadDelayed(new Runnable() {
            
            @Override
            public void run() {
                rlInstruction.setVisibility(VISIBLE);
                // A single tap hides the overlay, attaches this view as the click handler of all
                // ten buttons, and replays step one through button1Tap.
                rlInstruction.setOnClickListener(new OnClickListener() {
                    
                    @Override
                    public void onClick(View v) {
                        rlInstruction.setVisibility(GONE);
                        
                        button1Tap.setOnClickListener(CustomView.this);
                        button2Tap.setOnClickListener(CustomView.this);
                        button3Tap.setOnClickListener(CustomView.this);
                        button4Tap.setOnClickListener(CustomView.this);
                        button5Tap.setOnClickListener(CustomView.this);
                        button6Tap.setOnClickListener(CustomView.this);
                        button7Tap.setOnClickListener(CustomView.this);
                        button8Tap.setOnClickListener(CustomView.this);
                        button9Tap.setOnClickListener(CustomView.this);
                        button10Tap.setOnClickListener(CustomView.this);
                    
                    // performClick runs onClick synchronously, so the scene is reset to step one
                    // immediately after the buttons become active.
                    button1Tap.performClick();
                    }
                });
            }
        }, 88000);
    }

    /**
     * Rain step: moves the navigator from 246 to 277, fades out the arrows, evaporation and water
     * group, hides the storm image and path3, then drops the rain image by 80 dp after 1000.
     * animate false skips only the navigator move.
     */
    private void stepTenAnimation(final boolean animate) {
        if (animate) {
            translateView(navigator, 0,0, ResourceUtil.getPixelsForDpX(246),ResourceUtil.getDpAsPixelX(277), 600, 0,"");
        }
        // The second translateView on the same view replaces the first, because a view holds one
        // animation. The text therefore sits at the 50 dp offset through the 1000 start offset;
        // then its new text is set and it slides back to 0.
        translateView(tvBottomTextView, 0,0, ResourceUtil.getDpAsPixelX(0),ResourceUtil.getDpAsPixelX(50), 800, 0,"");
        translateView(tvBottomTextView, 0,0, ResourceUtil.getDpAsPixelX(50),ResourceUtil.getDpAsPixelX(0), 800, 1000,"Water droplets fall, leading to rain.");
        
        alphaAnimationView(ivVerticalArrowGroup4, 1, 0, 500, 0);
        alphaAnimationView(ivVerticalArrowGroup3, 1, 0, 500, 0);
        alphaAnimationView(ivArrowGroup1, 1, 0, 500, 0);
        alphaAnimationView(ivArrowGroup2, 1, 0, 500, 0);
        alphaAnimationView(ivEvaporation, 1, 0, 500, 0);
        alphaAnimationView(ivWaterGroup3, 1, 0, 500, 0);
        
        // Expects a view tagged path3 to exist. In the automatic run it is added when
        // ivVerticalArrowGroup3's translate ends during stepEight, at 60500 + 1800 + 500.
        pathView = (PathView) findViewWithTag("path3");
        // The storm image keeps a fill-after animation from stepNine, so it is cleared before
        // hiding; otherwise it would still be drawn.
        ivStorm.clearAnimation();
        ivStorm.setVisibility(INVISIBLE);
        pathView.setAlpha(0);
        alphaAnimationView(tvHeavyAir, 1, 0, 500, 0);
        
        translateView(ivRain, 0,0,0, ResourceUtil.getDpAsPixelX(80), 500, 1000,"");
    }

    /**
     * Lightning step: two dark clouds slide in, the vertical arrows drop, path3 reappears, the sun
     * fades out and the dark background is shown. The storm flash is posted 2500 later and itself
     * waits 500, so it starts about 3000 into the step.
     */
    private void stepNineAnimation(final boolean animate) {
        if (animate) {
            translateView(navigator, 0,0, ResourceUtil.getPixelsForDpX(215),ResourceUtil.getDpAsPixelX(246), 600, 0,"");
        }
        translateView(tvBottomTextView, 0,0, ResourceUtil.getDpAsPixelX(0),ResourceUtil.getDpAsPixelX(50), 800, 0,"");
        translateView(tvBottomTextView, 0,0, ResourceUtil.getDpAsPixelX(50),ResourceUtil.getDpAsPixelX(0), 800, 1000,"Clash of currents, give rise to lightning and thunder.");
        
        // Slides ivCloudBlack2 horizontally from 0 to -100 dp and ivCloudBlack3 from -200 to -400
        // dp, both after 1000. Cloud 3 continues from where stepEight left it.
        translateView(ivCloudBlack2, 0,-ResourceUtil.getDpAsPixelX(100),0,0, 600, 1000,"");
        translateView(ivCloudBlack3, -ResourceUtil.getDpAsPixelX(200),-ResourceUtil.getDpAsPixelX(400),0,0, 600, 1000,"");
        // When group 3's translate ends, translateView's listener shows path3 (creating it if
        // missing) and reveals tvHeavyAir 700 later.
        translateView(ivVerticalArrowGroup4, 0,0,0, ResourceUtil.getDpAsPixelX(50), 500, 1600,"");
        translateView(ivVerticalArrowGroup3, 0,0,0, ResourceUtil.getDpAsPixelX(50), 500, 0,"");
        // Checks for null here because a replay from button9 may arrive before path3 was ever
        // created.
        pathView = (PathView) findViewWithTag("path3");
        if (pathView != null) {
            pathView.setAlpha(1);
            pathView.setVisibility(VISIBLE);
        }
        alphaAnimationView(ivVerticalArrowGroup1, 1, 0, 500, 0);
        alphaAnimationView(ivVerticalArrowGroup2, 1, 0, 500, 0);
        
        ivStorm.clearAnimation();
        ivStorm.setVisibility(INVISIBLE);
        // Delaying the flash lets the clouds settle first. The storm image was cleared just above,
        // so the fade starts from a hidden state.
        postThreadDelayed(new Runnable() {
            
            @Override
            public void run() {
                alphaAnimationView(ivStorm, 0.5f, 1, 500, 500);
            }
        }, 2500);
        
        alphaAnimationView(ivSun, 1, 0, 200, 0);
        ivDarkBackground.setVisibility(VISIBLE);
    }

    /**
     * Heavy-air step: slides ivCloudBlack3 in from 0 to -200 dp and drops three vertical arrow
     * groups by 50 dp after 1800. The end of group 3's move triggers the path3 and label logic in
     * translateView.
     */
    private void stepEightAnimation(final boolean animate) {
        if (animate) {
            translateView(navigator, 0,0, ResourceUtil.getPixelsForDpX(185),ResourceUtil.getDpAsPixelX(215), 600, 0,"");
        }
        translateView(tvBottomTextView, 0,0, ResourceUtil.getDpAsPixelX(0),ResourceUtil.getDpAsPixelX(50), 800, 0,"");
        translateView(tvBottomTextView, 0,0, ResourceUtil.getDpAsPixelX(50),ResourceUtil.getDpAsPixelX(0), 800, 1000,"Heavy air tries to descend; hot air continues to rise.");
        
        translateView(ivCloudBlack3, 0,-ResourceUtil.getDpAsPixelX(200),0,0, 600, 1000,"");
        translateView(ivVerticalArrowGroup1, 0,0,0, ResourceUtil.getDpAsPixelX(50), 500, 1800,"");
        translateView(ivVerticalArrowGroup2, 0,0,0, ResourceUtil.getDpAsPixelX(50), 500, 1800,"");
        translateView(ivVerticalArrowGroup3, 0,0,0, ResourceUtil.getDpAsPixelX(50), 500, 1800,"");
    }

    /**
     * Darkening step: cool air and its label fade out; a drop fades in on the cloud over
     * 2000–3000, then fades out over 4000–5000. Meanwhile the white cloud fades out and the first
     * dark cloud fades in over 4000–5000.
     */
    private void stepSevenAnimation(final boolean animate) {
        if (animate) {
            translateView(navigator, 0,0, ResourceUtil.getPixelsForDpX(154),ResourceUtil.getDpAsPixelX(185), 600, 0,"");
        }
        translateView(tvBottomTextView, 0,0, ResourceUtil.getDpAsPixelX(0),ResourceUtil.getDpAsPixelX(50), 800, 0,"");
        translateView(tvBottomTextView, 0,0, ResourceUtil.getDpAsPixelX(50),ResourceUtil.getDpAsPixelX(0), 800, 1000,"More water droplets combine, making "
                + "the clouds heavier, cooler and darker.");
        
        alphaAnimationView(ivCoolAir, 1, 0, 500, 0);
        alphaAnimationView(tvCoolAir, 1, 0, 500, 0);
        alphaAnimationView(ivDropOnCloud, 0, 1, 1000, 2000);
        // Captures the fade-in instance so the delayed fade-out can tell whether something has
        // replaced it by then.
        final Animation dropFadeIn = ivDropOnCloud.getAnimation();
        postThreadDelayed(new Runnable() {
            
            @Override
            public void run() {
                // Not when another step has cleared or replaced the fade-in meanwhile.
                if (ivDropOnCloud.getAnimation() == dropFadeIn)
                    alphaAnimationView(ivDropOnCloud, 1, 0, 1000, 1000);
            }
        }, 3000);
        // Both run from 4000 to 5000, so the white cloud and dark cloud crossfade at the same
        // moment.
        alphaAnimationView(ivCloud1, 1, 0, 1000, 4000);
        alphaAnimationView(ivCloudBlack1, 0, 1, 1000, 4000);
    }

    /**
     * Storm-wind step: swaps arrow group 1 for group 2 with zero-duration fades after 500, so the
     * change is instant, and relabels the cool-air text with the wind speed.
     */
    private void stepSixAnimation(final boolean animate) {
        if (animate) {
            translateView(navigator, 0,0, ResourceUtil.getPixelsForDpX(123),ResourceUtil.getDpAsPixelX(154), 600, 0,"");
        }
        translateView(tvBottomTextView, 0,0, ResourceUtil.getDpAsPixelX(0),ResourceUtil.getDpAsPixelX(50), 800, 0,"");
        translateView(tvBottomTextView, 0,0, ResourceUtil.getDpAsPixelX(50),ResourceUtil.getDpAsPixelX(0), 800, 1000,"Winds, with speed as high as 75-100 km/hr,"
                + " are called storms.");
        // Zero duration plus fillAfter makes each view jump to its end alpha when the 500 offset
        // expires.
        alphaAnimationView(ivArrowGroup1, 1, 0, 0, 500);
        alphaAnimationView(ivArrowGroup2, 0, 1, 0, 500);
        tvCoolAir.setText("Wind speed 75-100km/hr");
    }

    /**
     * Cool-air step: arrow group 1, the cool-air image and its label fade in one after another at
     * 2000, 3000 and 4000, each lasting 800.
     */
    private void stepFiveAnimation(final boolean animate) {
        // Restores the label text first, because stepSix changes it and a replay from button5 may
        // follow a visit to step six.
        tvCoolAir.setText("Cool Air");
        if (animate) {
            translateView(navigator, 0,0, ResourceUtil.getPixelsForDpX(92),ResourceUtil.getDpAsPixelX(123), 600, 0,"");
        }
        translateView(tvBottomTextView, 0,0, ResourceUtil.getDpAsPixelX(0),ResourceUtil.getDpAsPixelX(50), 800, 0,"");
        translateView(tvBottomTextView, 0,0, ResourceUtil.getDpAsPixelX(50),ResourceUtil.getDpAsPixelX(0), 800, 1000,
                "Hot air rises, cooler air from surrounding areas rushes to fill its space.");
        alphaAnimationView(ivArrowGroup1, 0, 1, 800, 2000);
        alphaAnimationView(ivCoolAir, 0, 1, 800, 3000);
        alphaAnimationView(tvCoolAir, 0, 1, 800, 4000);
    }

    /**
     * Cloud step: hides the path2 marker and the droplet label from stepThree, then fades in the
     * cloud and a water group at 7000–7800. path2 is read without a null check; in the automatic
     * run it was added at 19500, before this step at 22000.
     */
    private void stepFourAnimation(final boolean animate) {
        if (animate) {
            translateView(navigator, 0,0, ResourceUtil.getPixelsForDpX(62),ResourceUtil.getDpAsPixelX(92), 600, 0,"");
        }
        translateView(tvBottomTextView, 0,0, ResourceUtil.getDpAsPixelX(0),ResourceUtil.getDpAsPixelX(50), 800, 0,"");
        translateView(tvBottomTextView, 0,0, ResourceUtil.getDpAsPixelX(50),ResourceUtil.getDpAsPixelX(0),  800, 1000,
                "Water droplets combine to form clouds.");
        
        pathView = (PathView) findViewWithTag("path2");
        pathView.setAlpha(0);
        tvWaterDroplet.clearAnimation();
        tvWaterDroplet.setVisibility(INVISIBLE);
        // Called after the text animations have started; the text view's visibility is switched to
        // GONE while those animations are still attached.
        tvBottomTextView.setVisibility(GONE);
        
        alphaAnimationView(ivCloud1, 0, 1, 800, 7000);
        alphaAnimationView(ivWaterGroup3, 0, 1, 800, 7000);
    }

    /**
     * Evaporation step, timed by offsets and posted runnables counted from its start. Vapour rises
     * and fades in from 1800; water group 1 rises 100 dp from 3500; the vapour marker and label
     * appear at 4500; at 7000 they hide while group 1 rises further and fades out; group 2 rises
     * at 7000; the drop group shows at 9000; group 2 fades at 9000; the droplet marker and label
     * appear at 10000.
     */
    private void stepThreeAnimation(final boolean animate) {

        if (animate) {
            translateView(navigator, 0,0, ResourceUtil.getPixelsForDpX(31),ResourceUtil.getDpAsPixelX(62), 600, 0,"");
        }
        translateView(tvBottomTextView, 0,0, ResourceUtil.getDpAsPixelX(0),ResourceUtil.getDpAsPixelX(50), 800, 0,"");
        translateView(tvBottomTextView, 0,0, ResourceUtil.getDpAsPixelX(50),ResourceUtil.getDpAsPixelX(0), 800, 1000,
                "Hot air and water vapour moves upwards. Water vapour cools and forms tiny water droplets.");
        // Moves up 80 dp while fading from 0 to 1 over 1000, starting at 1800. Negative Y deltas
        // move the view up.
        translateAndAlphaAnimation(ivEvaporation, 0,0, 0,-ResourceUtil.getDpAsPixelX(80), 0,1, 1000, 1800);
        translateAndAlphaAnimation(ivWaterGroup1,0,0,0,-ResourceUtil.getDpAsPixelX(100), 0,1,999,3500);
        
        postThreadDelayed(new Runnable() {
            
            @Override
            public void run() {

                // The first run creates a two-point PathView tagged path1 inside
                // rlParentLayoutAbove. Later runs find it by tag and only make it opaque again, so
                // at most one view per tag is ever added.
                pathView = (PathView) findViewWithTag("path1");
                
                if(pathView==null){
                    List<Point> pathPoints = new ArrayList<Point>();
                    pathPoints.add(
                            new Point(ResourceUtil.getDpAsPixelX(406), ResourceUtil.getPixelsForDpX(210)));
                    pathPoints.add(new Point(ResourceUtil.getDpAsPixelX(340),
                            ResourceUtil.getPixelsForDpX(210)));
                      pathView = new PathView(context, pathPoints, 10);
                      pathView.setTag("path1");
                    rlParentLayoutAbove.addView(pathView);
                }
                else{
                    pathView.setAlpha(1);
                }
                alphaAnimationView(tvWaterVapour, 0, 1, 200, 700);
            }
        }, 4500);
        
        // At 7000 the vapour marker and label hide, and group 1 continues from -100 to -200 dp
        // while fading from 1 to 0. The from value matches where the 3500 animation left it, so
        // there is no jump.
        postThreadDelayed(new Runnable() {

            @Override
            public void run() {
                pathView = (PathView) findViewWithTag("path1");
                
                if(pathView!=null&&tvWaterVapour!=null){
                    pathView.setAlpha(0);
                    tvWaterVapour.clearAnimation();
                    tvWaterVapour.setVisibility(GONE);
                    translateAndAlphaAnimation(ivWaterGroup1, 0,0,-ResourceUtil.getDpAsPixelX(100)
                            ,-ResourceUtil.getDpAsPixelX(200), 1, 0, 998, 0);
                }
            }
        }, 7000);
        
        // Group 2 rises 100 dp while fading in over 7000–8000.
        translateAndAlphaAnimation(ivWaterGroup2, 0, 0, 0, -ResourceUtil.getDpAsPixelX(100), 
                0, 1, 1000, 7000);
        alphaAnimationView(ivWaterDropGroup, 0, 1, 1000, 9000);
        
        // Same X and Y on both ends, so group 2 only fades out, in place at -100 dp, starting at
        // 9000.
        postThreadDelayed(new Runnable() {
            
            @Override
            public void run() {
                if(ivWaterGroup2!=null){
                    translateAndAlphaAnimation(ivWaterGroup2, 0, 0, -ResourceUtil.getDpAsPixelX(100), -ResourceUtil.getDpAsPixelX(100),
                            1, 0, 998, 0);
                }
            }
        }, 9000);
        
        // At 10000 the droplet marker path2 is created or re-shown, like path1, and its label
        // fades in 700 later. stepFour hides both of them again.
        postThreadDelayed(new Runnable() {
            
            @Override
            public void run() {
                pathView = (PathView) findViewWithTag("path2");
            
                if(pathView==null){
                    List<Point> pathPoints = new ArrayList<Point>();
                    pathPoints.add(
                            new Point(ResourceUtil.getDpAsPixelX(370), ResourceUtil.getPixelsForDpX(122)));
                    pathPoints.add(new Point(ResourceUtil.getDpAsPixelX(300),
                            ResourceUtil.getPixelsForDpX(122)));
                    pathView = new PathView(context, pathPoints, 10);
                    pathView.setTag("path2");
                    rlParentLayoutAbove.addView(pathView);
                    
                }
                else{
                    pathView.setAlpha(1);
                }
                alphaAnimationView(tvWaterDroplet, 0, 1, 200, 700);
            }
        }, 10000);
    }

    /**
     * Heat step: moves the navigator from 0 to 31 and fades in the surface-heat image after 1000.
     */
    private void stepTwoAnimation(final boolean animate) {
        if (animate) {
            translateView(navigator, 0,0, 0,ResourceUtil.getDpAsPixelX(31), 600, 0,"");
        }
        alphaAnimationView(ivSurfaceHeat, 0, 1, 1000, 1000);
        translateView(tvBottomTextView, 0,0, ResourceUtil.getDpAsPixelX(50),ResourceUtil.getDpAsPixelX(0), 800, 1000,
                "Earth's surface heats up due to convection.");
        // Runs right away and clears the old text. The new caption is set later, by the listener's
        // onAnimationStart, once the 1000 start offset has passed.
        tvBottomTextView.setText("");
    }

    private void stepOneAnimation() {
    }

    /**
     * @param view on which view animation is in action
     * @param animatedFromXDelta movement of View from x position to some distance of x 
     * @param animatedToXDelta movement of View to x position to some distance of x
     * @param animatedFromYDelta movement of View from y position to some distance of y
     * @param animatedToYDelta movement of View to y position to some distance of y
     * @param animatedDuration time take for animation
     * @param animatedStartOfset animation to start after some time has passed(delay)
     * @param _text text set on the bottom text view when its animation starts; empty keeps the current text
     */
    private void translateView(final View view,final float animatedFromXDelta,
            final float animatedToXDelta,final float animatedFromYDelta,
            final float animatedToYDelta, final int animatedDuration, 
            final int animatedStartOfset,final String _text) {
        // Builds a fill-after translation in pixels and stores it in the shared field; the
        // supplied text is applied only when the target is the bottom text view.
        translateAnimation = new TranslateAnimation(animatedFromXDelta, animatedToXDelta,
                animatedFromYDelta, animatedToYDelta);
        translateAnimation.setDuration(animatedDuration);
        translateAnimation.setStartOffset(animatedStartOfset);
        translateAnimation.setFillAfter(true);
        // INVISIBLE does not stop drawing while the animation is attached, so the view appears
        // from its start position once the animation begins.
        view.setVisibility(INVISIBLE);
        view.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // Only the bottom caption's animations carry text; an empty string leaves the
                // current caption untouched, which is why the first slide in each step passes "".
                if(view instanceof TextView&&view.getId()==R.id.tvBottomTextView&&_text.length()>0){
                    tvBottomTextView.setText(_text);
                }
            }
            
            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Any translate of vertical arrow group 3 that ends triggers this, whether it
                // comes from stepEight or stepNine. Each time, it creates path3 the first time or
                // re-shows it, then shows the heavy-air label 700 later.
                if (view.getId() == R.id.ivVerticalArrowGroup3) {
                    pathView = (PathView) findViewWithTag("path3");

                    if (pathView == null) {
                        List<Point> pathPoints = new ArrayList<Point>();
                        pathPoints.add(new Point(ResourceUtil.getDpAsPixelX(292),
                                ResourceUtil.getPixelsForDpX(215)));
                        pathPoints.add(new Point(ResourceUtil.getDpAsPixelX(245),
                                ResourceUtil.getPixelsForDpX(215)));
                        pathView = new PathView(context, pathPoints, 10);
                        pathView.setTag("path3");
                        rlParentLayoutAbove.addView(pathView);

                    } else {
                        pathView.setAlpha(1);
                    }
                    postThreadDelayed(new Runnable() {

                        @Override
                        public void run() {

                            tvHeavyAir.setVisibility(VISIBLE);                        }
                    }, 700);
                }
            }
        });
    }
    /**
     * Calls the base class's disposeAll, hides all three path markers, then cancels the last
     * stored alpha, translate and set animations. All three fields must already be assigned; only
     * onClick calls this, and onClick is wired after stepThree has created the first set. Only the
     * latest instance of each kind is cancelled here; others are handled by invisibleAllChild's
     * clearAnimation.
     */
    public void cancelAnimation(){
        disposeAll();
        pathView = (PathView) findViewWithTag("path1");
        if (pathView != null) {
            pathView.setAlpha(0);
        }
        
        pathView = (PathView) findViewWithTag("path2");
        if (pathView != null) {
            pathView.setAlpha(0);
        }
        
        pathView = (PathView) findViewWithTag("path3");
        if (pathView != null) {
            pathView.setAlpha(0);
        }
        
        alphaAnimation.cancel();
        translateAnimation.cancel();
        transAlphaSet.cancel();
        

    }
    
    /**
     * The annotation only silences lint about API level; it adds no runtime version check.
     * Color.parseColor accepts #RRGGBB or #AARRGGBB strings and throws IllegalArgumentException
     * for other formats.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void gradientStartToEndColorForShadow(String _startColor,String _endColor,View view,GradientDrawable.Orientation orientation){
        ViewHelper.setGradientBackground(orientation, new int[] {
                Color.parseColor(_startColor),
                Color.parseColor(_endColor)
        }, view);
    }
    /**
     * Replays one step. Each case places the navigator at that step's position with a
     * zero-duration translate, cancels animations, hides rlParentLayout's children, restores the
     * views the step builds on, hides the path markers and labels, then runs the step with animate
     * false. Positions in dp: 0, 31, 62, 92, 123, 154, 185, 215, 246, 277 for buttons 1–10.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.button1Tap:
            // From and to are equal and the duration is 0, so fillAfter simply holds the navigator
            // at that offset.
            translateView(navigator, 0,0, 0,0, 0, 0,"");
            cancelAnimation();
            // Runs after cancelAnimation so that views still held by fill-after animations are
            // cleared and really hidden.
            invisibleAllChild(rlParentLayout);
            ivSun.setAlpha(1);
            ivSun.setVisibility(VISIBLE);
            
            pathView = (PathView) findViewWithTag("path1");
            if (pathView != null) {
                pathView.setAlpha(0);
            }
            pathView = (PathView) findViewWithTag("path2");
            if (pathView != null) {
                pathView.setAlpha(0);
            }
            pathView = (PathView) findViewWithTag("path3");
            if (pathView != null) {
                pathView.setAlpha(0);
            }
            
            if (tvHeavyAir.getVisibility() == VISIBLE) {
                tvHeavyAir.setVisibility(INVISIBLE);
            }
            if(tvWaterDroplet.getVisibility()==VISIBLE){
                tvWaterDroplet.setVisibility(INVISIBLE);
            }
            if(tvWaterVapour.getVisibility()==VISIBLE){
                tvWaterVapour.setVisibility(INVISIBLE);
            }
            break;

        case R.id.button2Tap:
            translateView(navigator, 0,0, ResourceUtil.getDpAsPixelX(31),ResourceUtil.getDpAsPixelX(31), 0, 0,"");
            cancelAnimation();
            invisibleAllChild(rlParentLayout);
            ivSun.setAlpha(1);
            ivSun.setVisibility(VISIBLE);
            
            pathView = (PathView) findViewWithTag("path1");
            if (pathView != null) {
                pathView.setAlpha(0);
            }
            pathView = (PathView) findViewWithTag("path2");
            if (pathView != null) {
                pathView.setAlpha(0);
            }
            pathView = (PathView) findViewWithTag("path3");
            if (pathView != null) {
                pathView.setAlpha(0);
            }
            if (tvHeavyAir.getVisibility() == VISIBLE) {
                tvHeavyAir.setVisibility(INVISIBLE);
            }
            if(tvWaterDroplet.getVisibility()==VISIBLE){
                tvWaterDroplet.setVisibility(INVISIBLE);
            }
            if(tvWaterVapour.getVisibility()==VISIBLE){
                tvWaterVapour.setVisibility(INVISIBLE);
            }
            // animate false skips the navigator slide, since the navigator was already placed
            // above.
            stepTwoAnimation(false);
            break;

        case R.id.button3Tap:
            translateView(navigator, 0,0, ResourceUtil.getDpAsPixelX(62),ResourceUtil.getDpAsPixelX(62), 0, 0,"");
            cancelAnimation();
            invisibleAllChild(rlParentLayout);
            ivSun.setAlpha(1);
            ivSun.setVisibility(VISIBLE);
            // Only path3 is hidden here; path1 and path2 are driven by stepThreeAnimation's own
            // runnables during the replay.
            pathView = (PathView) findViewWithTag("path3");
            if (pathView != null) {
                pathView.setAlpha(0);
            }
            if (tvHeavyAir.getVisibility() == VISIBLE) {
                tvHeavyAir.setVisibility(INVISIBLE);
            }
            stepThreeAnimation(false);
            break;

        case R.id.button4Tap:
            translateView(navigator, 0,0, ResourceUtil.getDpAsPixelX(92),ResourceUtil.getDpAsPixelX(92), 0, 0,"");
            cancelAnimation();
            invisibleAllChild(rlParentLayout);
            // Restores the end state of step three (risen vapour, drop group) that step four
            // builds on, since invisibleAllChild hid them.
            ivEvaporation.setVisibility(VISIBLE);
            ivWaterDropGroup.setVisibility(VISIBLE);
            ivSun.setAlpha(1);
            ivSun.setVisibility(VISIBLE);
            
            pathView = (PathView) findViewWithTag("path1");
            if (pathView != null) {
                pathView.setAlpha(0);
            }
            pathView = (PathView) findViewWithTag("path2");
            if (pathView != null) {
                pathView.setAlpha(0);
            }
            pathView = (PathView) findViewWithTag("path3");
            if (pathView != null) {
                pathView.setAlpha(0);
            }
            if (tvHeavyAir.getVisibility() == VISIBLE) {
                tvHeavyAir.setVisibility(INVISIBLE);
            }
            if(tvWaterDroplet.getVisibility()==VISIBLE){
                tvWaterDroplet.setVisibility(INVISIBLE);
            }
            if(tvWaterVapour.getVisibility()==VISIBLE){
                tvWaterVapour.setVisibility(INVISIBLE);
            }
            stepFourAnimation(false);
            break;

        case R.id.button5Tap:
            translateView(navigator, 0,0, ResourceUtil.getDpAsPixelX(123),ResourceUtil.getDpAsPixelX(123), 0, 0,"");
            cancelAnimation();
            invisibleAllChild(rlParentLayout);
            ivEvaporation.setVisibility(VISIBLE);
            ivWaterGroup3.setVisibility(VISIBLE);
            ivCloud1.setVisibility(VISIBLE);
            ivSun.setAlpha(1);
            ivSun.setVisibility(VISIBLE);
            
            pathView = (PathView) findViewWithTag("path1");
            if (pathView != null) {
                pathView.setAlpha(0);
            }
            pathView = (PathView) findViewWithTag("path2");
            if (pathView != null) {
                pathView.setAlpha(0);
            }
            pathView = (PathView) findViewWithTag("path3");
            if (pathView != null) {
                pathView.setAlpha(0);
            }
            if (tvHeavyAir.getVisibility() == VISIBLE) {
                tvHeavyAir.setVisibility(INVISIBLE);
            }
            if(tvWaterDroplet.getVisibility()==VISIBLE){
                tvWaterDroplet.setVisibility(INVISIBLE);
            }
            if(tvWaterVapour.getVisibility()==VISIBLE){
                tvWaterVapour.setVisibility(INVISIBLE);
            }
            stepFiveAnimation(false);
            break;

        case R.id.button6Tap:
            translateView(navigator, 0,0, ResourceUtil.getDpAsPixelX(154),ResourceUtil.getDpAsPixelX(154), 0, 0,"");
            cancelAnimation();
            invisibleAllChild(rlParentLayout);
            ivEvaporation.setVisibility(VISIBLE);
            ivWaterGroup3.setVisibility(VISIBLE);
            ivCloud1.setVisibility(VISIBLE);
            ivCoolAir.setVisibility(VISIBLE);
            ivSun.setAlpha(1);
            ivSun.setVisibility(VISIBLE);
            tvCoolAir.setVisibility(VISIBLE);
            
            pathView = (PathView) findViewWithTag("path1");
            if (pathView != null) {
                pathView.setAlpha(0);
            }
            pathView = (PathView) findViewWithTag("path2");
            if (pathView != null) {
                pathView.setAlpha(0);
            }
            pathView = (PathView) findViewWithTag("path3");
            if (pathView != null) {
                pathView.setAlpha(0);
            }
            if (tvHeavyAir.getVisibility() == VISIBLE) {
                tvHeavyAir.setVisibility(INVISIBLE);
            }
            if(tvWaterDroplet.getVisibility()==VISIBLE){
                tvWaterDroplet.setVisibility(INVISIBLE);
            }
            if(tvWaterVapour.getVisibility()==VISIBLE){
                tvWaterVapour.setVisibility(INVISIBLE);
            }
            stepSixAnimation(false);
            break;

        case R.id.button7Tap:
            translateView(navigator, 0,0, ResourceUtil.getDpAsPixelX(185),ResourceUtil.getDpAsPixelX(185), 0, 0,"");
            cancelAnimation();
            invisibleAllChild(rlParentLayout);
            ivEvaporation.setVisibility(VISIBLE);
            ivWaterGroup3.setVisibility(VISIBLE);
            // Resets the cloud's alpha before showing it. A fill-after fade from an earlier
            // stepSeven may have left it transparent, and clearAnimation has removed that fade.
            ivCloud1.setAlpha(1);
            ivCloud1.setVisibility(VISIBLE);
            ivCoolAir.setVisibility(VISIBLE);
            ivSun.setAlpha(1);
            ivSun.setVisibility(VISIBLE);
            ivArrowGroup2.setVisibility(VISIBLE);
            
            pathView = (PathView) findViewWithTag("path1");
            if (pathView != null) {
                pathView.setAlpha(0);
            }
            pathView = (PathView) findViewWithTag("path2");
            if (pathView != null) {
                pathView.setAlpha(0);
            }
            pathView = (PathView) findViewWithTag("path3");
            if (pathView != null) {
                pathView.setAlpha(0);
            }
            if (tvHeavyAir.getVisibility() == VISIBLE) {
                tvHeavyAir.setVisibility(INVISIBLE);
            }
            if(tvWaterDroplet.getVisibility()==VISIBLE){
                tvWaterDroplet.setVisibility(INVISIBLE);
            }
            if(tvWaterVapour.getVisibility()==VISIBLE){
                tvWaterVapour.setVisibility(INVISIBLE);
            }
            stepSevenAnimation(false);
            break;

        case R.id.button8Tap:
            translateView(navigator, 0,0, ResourceUtil.getDpAsPixelX(215),ResourceUtil.getDpAsPixelX(215), 0, 0,"");
            cancelAnimation();
            invisibleAllChild(rlParentLayout);
            ivSun.setAlpha(1);
            ivSun.setVisibility(VISIBLE);
            ivArrowGroup2.setVisibility(VISIBLE);
            ivCloudBlack1.setVisibility(VISIBLE);
            
            pathView = (PathView) findViewWithTag("path1");
            if (pathView != null) {
                pathView.setAlpha(0);
            }
            pathView = (PathView) findViewWithTag("path2");
            if (pathView != null) {
                pathView.setAlpha(0);
            }
            if(tvWaterDroplet.getVisibility()==VISIBLE){
                tvWaterDroplet.setVisibility(INVISIBLE);
            }
            if(tvWaterVapour.getVisibility()==VISIBLE){
                tvWaterVapour.setVisibility(INVISIBLE);
            }
            stepEightAnimation(false);
            break;

        case R.id.button9Tap:
            translateView(navigator, 0,0, ResourceUtil.getDpAsPixelX(246),ResourceUtil.getDpAsPixelX(246), 0, 0,"");
            cancelAnimation();
            invisibleAllChild(rlParentLayout);
            ivCloudBlack1.setVisibility(VISIBLE);
            // Shown directly because step nine builds on the heavy-air label from step eight, and
            // stepNineAnimation does not reveal it itself.
            tvHeavyAir.setVisibility(VISIBLE);
            ivArrowGroup2.setVisibility(VISIBLE);
            
            pathView = (PathView) findViewWithTag("path1");
            if (pathView != null) {
                pathView.setAlpha(0);
            }
            pathView = (PathView) findViewWithTag("path2");
            if (pathView != null) {
                pathView.setAlpha(0);
            }
            if(tvWaterDroplet.getVisibility()==VISIBLE){
                tvWaterDroplet.setVisibility(INVISIBLE);
            }
            if(tvWaterVapour.getVisibility()==VISIBLE){
                tvWaterVapour.setVisibility(INVISIBLE);
            }
            stepNineAnimation(false);
            break;
            
        case R.id.button10Tap:
            translateView(navigator, 0,0, ResourceUtil.getDpAsPixelX(277),ResourceUtil.getDpAsPixelX(277), 0, 0,"");
            cancelAnimation();
            invisibleAllChild(rlParentLayout);
            ivCloudBlack1.setVisibility(VISIBLE);
            ivCloudBlack2.setVisibility(VISIBLE);
            ivCloudBlack3.setVisibility(VISIBLE);
            ivDarkBackground.setVisibility(VISIBLE);
            
            pathView = (PathView) findViewWithTag("path1");
            if (pathView != null) {
                pathView.setAlpha(0);
            }
            pathView = (PathView) findViewWithTag("path2");
            if (pathView != null) {
                pathView.setAlpha(0);
            }
            
            if(tvWaterDroplet.getVisibility()==VISIBLE){
                tvWaterDroplet.setVisibility(INVISIBLE);
            }
            if(tvWaterVapour.getVisibility()==VISIBLE){
                tvWaterVapour.setVisibility(INVISIBLE);
            }
            
            // Zero duration with a 1000 offset snaps both dark clouds to their stepNine end
            // positions after 1000, since stepTenAnimation does not move them.
            translateView(ivCloudBlack2, 0,-ResourceUtil.getDpAsPixelX(100),0,0, 0, 1000,"");
            translateView(ivCloudBlack3, -ResourceUtil.getDpAsPixelX(200),-ResourceUtil.getDpAsPixelX(400),0,0, 0, 1000,"");
            stepTenAnimation(false);
            break;

        default:
            break;
        }
    
        
    }
    
    /**
     * Moves and fades a view at once. Both child animations share the set's interpolator (the true
     * argument) and take the set's duration. The set's offset delays both, and fillAfter keeps the
     * final position and alpha.
     */
    public void translateAndAlphaAnimation(final View view,float animatedFromXDelta,
            float animatedToXDelta,float animatedFromYDelta,
            float animatedToYDelta, float animatedFromAlphaDelta,float animatedToAlphaDelta,
            int animatedDuration, int animatedStartOfset){
        // Replaces the shared field; cancelAnimation can cancel only this latest set.
        transAlphaSet = new AnimationSet(true);

        TranslateAnimation animation1 = new TranslateAnimation(animatedFromXDelta, animatedToXDelta,
                animatedFromYDelta, animatedToYDelta);
        AlphaAnimation animation2 = new AlphaAnimation(animatedFromAlphaDelta,
                animatedToAlphaDelta);

        transAlphaSet.addAnimation(animation1);
        transAlphaSet.addAnimation(animation2);
    
        // A duration set on the set is applied to both child animations, so the move and the fade
        // finish together.
        transAlphaSet.setDuration(animatedDuration);
        view.setVisibility(INVISIBLE);
        transAlphaSet.setStartOffset(animatedStartOfset);
        transAlphaSet.setFillAfter(true);
        // As in the other helpers, the INVISIBLE view is still drawn while this set is attached.
        // Calling this again on the same view replaces the running set, which stepThree's delayed
        // runnables rely on.
        view.startAnimation(transAlphaSet);
        transAlphaSet.setAnimationListener(new Animation.AnimationListener() {
            
            @Override
            public void onAnimationStart(Animation animation) {
            }
            
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            
            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
    }
}
