/*
 * Plays a timed, self-running slide. The constructor inflates a layout, looks up its headings,
 * rows and numbered circles, and moves the headings and rows away from their resting places. It
 * then schedules every animation at once, with start delays counted from construction. The
 * headings slide in first. Each of six circles then bounces in scale, and 1500 ms later its pair
 * of rows bounces in from opposite sides. A Handler shared with onDetachedFromWindow posts two
 * scroll steps that move the ScrollView down while touch scrolling is blocked.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc06;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends RelativeLayout {
	
	public Runnable framerunnable;

    public LayoutInflater mInflater;
    public RelativeLayout rootContainer,softREL,hardREL,flexibleREL,nonflexibleREL,lessbrittleREL,
            morebrittleREL,resischemleftREL,resischemrightREL,
            badcondelecREL,badcondheatREL,canrecycleREL,cannotRecycleREL;
    public ScrollView sc;
    public TextView propertiesTXTVw,thermoTxtVw,thermoplasticSTxtVw,bluecircleTxtVw,blue1circleTxtVw,blue2circleTxtVw,greencircleTxtVw,redcircleTxtVw,yellowcircleTxtVw;
    public MediaPlayer mp;

    /**
     * Created in the constructor, where it posts the two scroll steps; onDetachedFromWindow uses
     * the same instance to cancel them.
     */
    public Handler handle;
    public ImageView ivSOFT,imgvwFLEXIBLE,ivLESSBRITTLE,ivRESTOCHEMICAL,ivBADCONDUCTORELEC,ivCANRECYCLE,ivpplastic,ivNONFLEXIBLE,ivMOREBRITTLE,ivRESTOCHEMICALRIGHT,ivBADCONDHEATNELEC,ivCANNOTRECYCLE;

	public CustomView(Context context) {
		super(context);

        mInflater=(LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with a null parent, so the XML root's layout attributes are ignored and addView
        // gives it default layout params.
        rootContainer= (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l03_t02_sc06, null);
        addView(rootContainer);

        softREL=(RelativeLayout)rootContainer.findViewById(R.id.relSOFT);
        hardREL=(RelativeLayout)rootContainer.findViewById(R.id.relHARD);
        flexibleREL=(RelativeLayout)rootContainer.findViewById(R.id.relFLEXIBLE);
        nonflexibleREL=(RelativeLayout)rootContainer.findViewById(R.id.relNONFLEXIBLE);
        lessbrittleREL=(RelativeLayout)rootContainer.findViewById(R.id.relLESSBRITTLE);
        morebrittleREL=(RelativeLayout)rootContainer.findViewById(R.id.relMOREBRITTLE);
        resischemleftREL=(RelativeLayout)rootContainer.findViewById(R.id.relRESTOCHEMICAL);
        resischemrightREL=(RelativeLayout)rootContainer.findViewById(R.id.relRESTOCHEMICALRIGHT);
        badcondelecREL=(RelativeLayout)rootContainer.findViewById(R.id.relBADCONDUCTORELEC);
        badcondheatREL=(RelativeLayout)rootContainer.findViewById(R.id.relBADCONDHEATNELEC);
        canrecycleREL=(RelativeLayout)rootContainer.findViewById(R.id.relCANRECYCLE);
        cannotRecycleREL=(RelativeLayout)rootContainer.findViewById(R.id.relCANNOTRECYCLE);
        // Searched from this view rather than rootContainer, which still finds it because
        // rootContainer was just added as a child; the minimum height is in raw pixels.
        sc = (ScrollView) findViewById(R.id.scrollview);
        sc.setMinimumHeight(520);

        yellowcircleTxtVw=(TextView)rootContainer.findViewById(R.id.yellowcircletTxtVw);
        redcircleTxtVw=(TextView)rootContainer.findViewById(R.id.redcircletTxtVw);
        greencircleTxtVw=(TextView)rootContainer.findViewById(R.id.greencircletTxtVw);
        blue2circleTxtVw=(TextView)rootContainer.findViewById(R.id.blue2circletTxtVw);
        blue1circleTxtVw=(TextView)rootContainer.findViewById(R.id.blue1circletTxtVw);
        bluecircleTxtVw=(TextView)rootContainer.findViewById(R.id.bluecircletTxtVw);

        propertiesTXTVw=(TextView)rootContainer.findViewById(R.id.tvproperties);
        thermoTxtVw=(TextView)rootContainer.findViewById(R.id.tvThermoplastic);
        thermoplasticSTxtVw=(TextView)rootContainer.findViewById(R.id.tvThermoplasticsetting);

        ivSOFT=(ImageView)rootContainer.findViewById(R.id.ivSOFT);
        imgvwFLEXIBLE=(ImageView)rootContainer.findViewById(R.id.ivFLEXIBLE);
        ivLESSBRITTLE=(ImageView)rootContainer.findViewById(R.id.ivLESSBRITTLE);
        ivRESTOCHEMICAL=(ImageView)rootContainer.findViewById(R.id.ivRESTOCHEMICAL);
        ivBADCONDUCTORELEC=(ImageView)rootContainer.findViewById(R.id.ivBADCONDUCTORELEC);
        ivCANRECYCLE=(ImageView)rootContainer.findViewById(R.id.ivCANRECYCLE);
        ivpplastic=(ImageView)rootContainer.findViewById(R.id.ivpplastic);

        ivNONFLEXIBLE=(ImageView)rootContainer.findViewById(R.id.ivNONFLEXIBLE);
        ivMOREBRITTLE=(ImageView)rootContainer.findViewById(R.id.ivMOREBRITTLE);
        ivRESTOCHEMICALRIGHT=(ImageView)rootContainer.findViewById(R.id.ivRESTOCHEMICALRIGHT);
        ivBADCONDHEATNELEC=(ImageView)rootContainer.findViewById(R.id.ivBADCONDHEATNELEC);
        ivCANNOTRECYCLE=(ImageView)rootContainer.findViewById(R.id.ivCANNOTRECYCLE);

        // These starting values equal the from values of the three animations below, so the
        // headings begin exactly where their slides start.
        propertiesTXTVw.setY(-80.0f);
        thermoTxtVw.setX(-480.0f);
        thermoplasticSTxtVw.setX(960.0f);

        // The arguments are view, property, duration ms, delay ms, from and to. The heading drops
        // from y -80 to 5 at 0.5 s, one text moves from x -480 to 0 at 3 s, and the other moves
        // from 960 to 480 at 3.7 s, each over 0.8 s.
        runAnimationTrans(propertiesTXTVw,"y",800,500,-80.0f,5.0f);
        runAnimationTrans(thermoTxtVw,"x",800,3000,-480.0f,0.0f);
        runAnimationTrans(thermoplasticSTxtVw,"x",800,3700,960.0f,480.0f);

        // Rows start off screen and slide in later
        softREL.setX(480.0f);
        // Partners alternate between +480 and -480 pixels, while the slides below work in dp
        // converted by ResourceUtil.
        hardREL.setX(-480.0f);
        flexibleREL.setX(480.0f);
        nonflexibleREL.setX(-480.0f);
        lessbrittleREL.setX(480.0f);
        morebrittleREL.setX(-480.0f);
        resischemleftREL.setX(480.0f);
        resischemrightREL.setX(-480.0f);
        badcondelecREL.setX(480.0f);
        badcondheatREL.setX(-480.0f);
        canrecycleREL.setX(480.0f);
        cannotRecycleREL.setX(-480.0f);

        // Each circle starts scaling 1500 ms before its pair slides. For example, the yellow
        // circle scales at 7000 ms and its pair starts at 8500 ms; the later pairs follow at
        // 11000, 17000, 20000, 25000 and 28000 ms.
        runAnimationScale(yellowcircleTxtVw, 800, 7000);
        // The first row of each pair bounces from 80 dp to 15 dp and its partner from -80 dp to 0,
        // so the two close in from opposite sides.
        runAnimationTransIn(softREL,"x",1500,8500,(float)ResourceUtil.getDpAsPixelX(80),(float)ResourceUtil.getDpAsPixelX(15));
        runAnimationTransIn(hardREL,"x",1500,8500,(float )ResourceUtil.getDpAsPixelX(-80),(float)ResourceUtil.getDpAsPixelX(0));

        runAnimationScale(redcircleTxtVw, 1500,9500);
        runAnimationTransIn(flexibleREL,"x",2500,11000,(float)ResourceUtil.getDpAsPixelX(80),(float)ResourceUtil.getDpAsPixelX(15));
        runAnimationTransIn(nonflexibleREL,"x",2500,11000,(float)ResourceUtil.getDpAsPixelX(-80),(float)ResourceUtil.getDpAsPixelX(0));

        runAnimationScale(greencircleTxtVw,1500,15500);
        runAnimationTransIn(lessbrittleREL,"x",2500,17000,(float)ResourceUtil.getDpAsPixelX(80),(float)ResourceUtil.getDpAsPixelX(15));
        runAnimationTransIn(morebrittleREL,"x",2500,17000,(float)ResourceUtil.getDpAsPixelX(-80),(float)ResourceUtil.getDpAsPixelX(0));

        runAnimationScale(blue2circleTxtVw, 1500, 18500);

        runAnimationTransIn(resischemleftREL,"x",2500,20000,(float)ResourceUtil.getDpAsPixelX(80),(float)ResourceUtil.getDpAsPixelX(15));
        runAnimationTransIn(resischemrightREL,"x",2500,20000,(float)ResourceUtil.getDpAsPixelX(-80),(float)ResourceUtil.getDpAsPixelX(0));

        runAnimationScale(blue1circleTxtVw, 1500, 23500);

        runAnimationTransIn(badcondelecREL,"x",2500,25000,(float)ResourceUtil.getDpAsPixelX(80),(float)ResourceUtil.getDpAsPixelX(15));
        runAnimationTransIn(badcondheatREL,"x",2500,25000,(float)ResourceUtil.getDpAsPixelX(-80),(float)ResourceUtil.getDpAsPixelX(0));

        runAnimationScale(bluecircleTxtVw, 1500, 26500);
        runAnimationTransIn(canrecycleREL,"x",2500,28000,(float)ResourceUtil.getDpAsPixelX(80),(float)ResourceUtil.getDpAsPixelX(15));
        runAnimationTransIn(cannotRecycleREL,"x",2500,28000,(float)ResourceUtil.getDpAsPixelX(-80),(float)ResourceUtil.getDpAsPixelX(0));
        final long TIME = System.currentTimeMillis();
        final StringBuilder builder = new StringBuilder();
        builder.append("_").append(TIME);
         handle = new Handler();
        // Scrolls the list down to reveal the middle rows
        Runnable runnableCode = new Runnable() {
            @Override
            public void run() {
                // The first scroll step fires at 15000 ms, between the 11000 and 17000 pairs, and
                // animates scrollY from 0 to 380 dp over 2 s through the ScrollView's setScrollY.
                ObjectAnimator animation = ObjectAnimator.ofInt(sc, "scrollY", ResourceUtil.getDpAsPixelX(0),ResourceUtil.getDpAsPixelX(380)).setDuration(2000);

                animation.start();


                StringBuilder builder = new StringBuilder();
                builder.append("_").append(TIME);


            }
        };

        handle.postDelayed(runnableCode, 15000);


        // Scrolls to the last rows and then lets the user scroll again
        final Runnable runnableRevCode = new Runnable() {
            @Override
            public void run() {
                // The second step fires at 21000 ms and starts at 380 dp, the end of the first
                // step, so the list continues without a jump.
                ObjectAnimator animation = ObjectAnimator.ofInt(sc, "scrollY", ResourceUtil.getDpAsPixelX(380), ResourceUtil.getDpAsPixelX(780)).setDuration(2000);
                StringBuilder builder = new StringBuilder();
                builder.append("_").append(TIME);
                animation.start();
                // Swapping in a listener that returns false lets touches reach the ScrollView's
                // own handling again; this happens as the second scroll starts, not when it ends.
                sc.setOnTouchListener(new OnTouchListener() {

                    @Override
                    public boolean onTouch(View arg0, MotionEvent arg1) {
                        return false;
                    }
                });
            }
        };

        handle.postDelayed(runnableRevCode, 21000);

        // Block manual scrolling while the animation runs
        sc.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                // Returning true consumes every touch, so drags never reach the ScrollView until
                // runnableRevCode replaces this listener.
                return true;
            }
        });



        ResourceUtil.forceGcAndNotify();
		
	}
    /**
     * Uses the older view-animation API. Each call loads its own copy of R.anim.scale, so the
     * duration and start offset set here affect only this circle.
     */
    public void runAnimationScale(final View circle, int duration, int delay){
        Animation animation = null;
        animation = AnimationUtils.loadAnimation(this.getContext(), R.anim.scale);
        animation.setDuration(duration);
        animation.setStartOffset(delay);

        animation.setInterpolator(new BounceInterpolator());
        circle.startAnimation(animation);

    }
    /**
     * Starts the animation at once and returns. ObjectAnimator drives the property named by attr,
     * such as x or y, through its setter, and the AnimatorSet's duration overrides that of its
     * single child.
     */
    public void runAnimationTrans(View image, String attr, int duration, int delay, float fromVal, float toVal){
        ObjectAnimator animPropertyX = ObjectAnimator.ofFloat(image, attr, fromVal,toVal);
        AnimatorSet setProperty = new AnimatorSet();
        setProperty.play(animPropertyX);

        setProperty.setDuration(duration);
        setProperty.setStartDelay(delay);
        setProperty.start();

    }
    /**
     * Differs from runAnimationTrans only by the BounceInterpolator, which makes the view bounce
     * as it reaches toVal.
     */
    public void runAnimationTransIn(View image, String attr, int duration, int delay, float fromVal, float toVal){
        ObjectAnimator animPropertyX = ObjectAnimator.ofFloat(image, attr, fromVal,toVal);
        AnimatorSet setProperty = new AnimatorSet();
        setProperty.play(animPropertyX);
        setProperty.setDuration(duration);
        setProperty.setStartDelay(delay);
        setProperty.setInterpolator(new BounceInterpolator());
        setProperty.start();


    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Passing null clears every pending callback on this handler, so a scroll step still
        // waiting, such as the 21000 ms one, never runs after detach.
        handle.removeCallbacksAndMessages(null);
    }

	
	
	
}
