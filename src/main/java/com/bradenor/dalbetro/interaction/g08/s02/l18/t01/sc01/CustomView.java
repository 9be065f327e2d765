/*
 * Builds an interactive scene from one inflated layout: five sliders, each handled at positions 0,
 * 1 and 2, switch groups of car, industry, tree, windmill, solar and thermal views on and off, and
 * an arrow over a bar moves to a level computed from all five positions. The constructor binds
 * views, assigns bitmaps, starts the looping car animations and registers this view as the
 * listener of every slider. onProgressChanged is the one entry point for slider changes: it
 * records the position, switches visibility (partly through windThermal) and finishes with
 * setPollutionLevel. The line4 and line5 sliders set each other, so after any handled change their
 * positions add up to 2. Sliders stay disabled until a runnable posted 5 s after the audio clip
 * starts, or a touch on the play icon once Active is true; the clip itself is queued 800 ms after
 * construction. A screen-destroy callback removes the pending runnables, releases the player and
 * drops the animation references.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l18.t01.sc01;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Serves itself as the listener of all five SeekBars, and onProgressChanged tells them apart by
 * view id. Adding a slider therefore needs both a listener registration in the constructor and a
 * case in that switch.
 */
public class CustomView extends RelativeLayout implements SeekBar.OnSeekBarChangeListener {

    public RelativeLayout rootContainer;
    public Context context;
    public LayoutInflater mInflater;
    public int gap = 10;
    /**
     * Last position seen for each slider, numbered like the line1 to line5 ids. In this class they
     * change only inside onProgressChanged, so a progress set in the layout before the listeners
     * were attached is not reflected here. setPollutionLevel reads only these fields, never the
     * SeekBars.
     */
    public int progress1 = 0;
    public int progress2 = 0;
    public int progress3 = 0;
    public int progress4 = 0;
    public int progress5 = 0;

    public SeekBar sliderLine1, sliderLine2, sliderLine3,
            sliderLine4, sliderLine5;


    public Drawable pointer;

    public TranslateAnimation car1Anim, car2Anim, car3Anim, car4Anim, car5Anim;
    public Canvas canvas, canvas2;
    public int x1 = 80;
    public Bitmap line;
    public Bitmap circle;
    /**
     * Written as this.i in the slider branches because onProgressChanged's own parameter i hides
     * this field; most branches store the step plus one, giving 1 to 3.
     */
    public int i = 1;
    public int dx = 0;

    public ImageView barImage, arrowImage;
    public LinearLayout cityImage;
    public boolean Play;
    public int x;
    public int y;
    public int index = 1;
    public int pos;
    /**
     * Each of these drawables is built once in the constructor and set as the background of
     * several views, for example wmup on all six windMillUpper views and ind on all four industry
     * views.
     */
    public Drawable t3, t2, wm, tp, ind, spup, sp1, sp2, wmup;
    public ObjectAnimator moveLeftToRight;
    public ObjectAnimator moveRightToLeft;
    public boolean flag;

    public ImageView carPic, treePic, industryPic, thermalPic, windsolarPic;

    /**
     * One instance of each animation is shared: rotateAnim by every windMillUpper view and
     * scaleAnim by thermalPower1 and thermalPower3, so all views using one of them run on the same
     * Animation object. Both references are set to null on screen destroy.
     */
    public Animation rotateAnim,scaleAnim;

    public ImageView solarPlate7, solarPlate8;
    public ImageView solarPlate1, solarPlate2, solarPlate3;
    public ImageView solarPlate4, solarPlate5, solarPlate6;
    public ImageView solarPlateUp4, solarPlateUp5, solarPlateUp6;
    public ImageView thermalPower1, thermalPower2, thermalPower3;
    public ImageView industry1, industry2, industry3, industry4;
    public ImageView tree1, tree2, tree3, tree4, tree5, tree6, tree7, tree8;
    public ImageView car1, car2, car3, car4, car5;
    public ImageView playIcon,playIconBack;
    public RelativeLayout lineback1,lineback2,lineback3,lineback4,lineback5;
    public ImageView windMill1, windMillUpper1;
    public ImageView windMill2, windMillUpper2;
    public ImageView windMill3, windMillUpper3;
    public ImageView windMill4, windMillUpper4;
    public ImageView windMill5, windMillUpper5;
    public ImageView windMill6, windMillUpper6;
    /**
     * Becomes true either when the delayed activeThread runs or when audio playback completes, and
     * the play icon's touch handler does nothing until then. Nothing in this class sets it back to
     * false.
     */
    public boolean Active;
    public Handler handlerLeft;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public CustomView(Context context) {
        super(context);
        this.context = context;
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent means the layout root's own layout_ attributes are not
        // applied; addView then gives it this RelativeLayout's default layout parameters.
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l18_t01_sc01, null);
        addView(rootContainer);
        // handler is declared near the end of the class but already exists here, because field
        // initializers run right after super(context) and before the rest of this body. The clip
        // only starts 800 ms later, on the thread that created this view, so never before the
        // constructor returns.
        setAudioHandler("cbse_g08_s02_l18_t01_f01");

        /************************************ Design Start Here **********************************************/
        lineback1=(RelativeLayout)rootContainer.findViewById(R.id.lineback1);
        lineback2=(RelativeLayout)rootContainer.findViewById(R.id.lineback2);
        lineback3=(RelativeLayout)rootContainer.findViewById(R.id.lineback3);
        lineback4=(RelativeLayout)rootContainer.findViewById(R.id.lineback4);
        lineback5=(RelativeLayout)rootContainer.findViewById(R.id.lineback5);
        playIcon = (ImageView) rootContainer.findViewById(R.id.playIcon);
        playIconBack=(ImageView)rootContainer.findViewById(R.id.playIconBack);
        barImage = (ImageView) rootContainer.findViewById(R.id.barPic);
        arrowImage = (ImageView) rootContainer.findViewById(R.id.arrowPics);
        cityImage = (LinearLayout) rootContainer.findViewById(R.id.cityLandscape);
        carPic = (ImageView) rootContainer.findViewById(R.id.carPic);
        treePic = (ImageView) rootContainer.findViewById(R.id.treePic);
        industryPic = (ImageView) rootContainer.findViewById(R.id.industryPic);
        thermalPic = (ImageView) rootContainer.findViewById(R.id.thermalPower);
        windsolarPic = (ImageView) rootContainer.findViewById(R.id.windSolar);
        ResourceUtil.setBackgroundCompat(carPic, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_13")));
        ResourceUtil.setBackgroundCompat(treePic, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_15")));
        ResourceUtil.setBackgroundCompat(industryPic, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_14")));
        ResourceUtil.setBackgroundCompat(thermalPic, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_16")));
        ResourceUtil.setBackgroundCompat(windsolarPic, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_17")));


        sp1 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_08"));
        sp2 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_07"));
        spup = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_20"));
        tp = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_05"));
        wm = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_21"));
        wmup = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_04"));
        ind = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_06"));
        t3 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_03"));
        t2 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_02"));

        sliderLine1 = (SeekBar) rootContainer.findViewById(R.id.line1);
        sliderLine2 = (SeekBar) rootContainer.findViewById(R.id.line2);
        sliderLine3 = (SeekBar) rootContainer.findViewById(R.id.line3);
        sliderLine4 = (SeekBar) rootContainer.findViewById(R.id.line4);
        sliderLine5 = (SeekBar) rootContainer.findViewById(R.id.line5);


        windMillUpper1 = (ImageView) rootContainer.findViewById(R.id.windMillUp1);
        windMillUpper2 = (ImageView) rootContainer.findViewById(R.id.windMillUp2);
        windMillUpper3 = (ImageView) rootContainer.findViewById(R.id.windMillUp3);
        windMillUpper4 = (ImageView) rootContainer.findViewById(R.id.windMillUp4);
        windMillUpper5 = (ImageView) rootContainer.findViewById(R.id.windMillUp5);
        windMillUpper6 = (ImageView) rootContainer.findViewById(R.id.windMillUp6);

        windMill1 = (ImageView) rootContainer.findViewById(R.id.windMill1);
        windMill2 = (ImageView) rootContainer.findViewById(R.id.windMill2);
        windMill3 = (ImageView) rootContainer.findViewById(R.id.windMill3);
        windMill4 = (ImageView) rootContainer.findViewById(R.id.windMill4);
        windMill5 = (ImageView) rootContainer.findViewById(R.id.windMill5);
        windMill6 = (ImageView) rootContainer.findViewById(R.id.windMill6);


        windMill1.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_21"));
        windMill2.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_21"));
        windMill3.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_21"));
        windMill4.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_21"));
        windMill5.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_21"));
        windMill6.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_21"));


        ResourceUtil.setBackgroundCompat(windMillUpper1, wmup);
        ResourceUtil.setBackgroundCompat(windMillUpper2, wmup);
        ResourceUtil.setBackgroundCompat(windMillUpper3, wmup);
        ResourceUtil.setBackgroundCompat(windMillUpper4, wmup);
        ResourceUtil.setBackgroundCompat(windMillUpper5, wmup);
        ResourceUtil.setBackgroundCompat(windMillUpper6, wmup);

        rotateAnim = AnimationUtils.loadAnimation(context, R.anim.rotate);
		scaleAnim = AnimationUtils.loadAnimation(context, R.anim.g08_s01_l01_t01_sc14_scaleup);


        // Only windMillUpper4 gets the rotation here; if the sliderLine4.setProgress(1) call below
        // reaches the listener, windThermal(41) clears it again and spins windMillUpper2, 3 and 5
        // instead.
        windMillUpper4.setAnimation(rotateAnim);

        solarPlate1 = (ImageView) rootContainer.findViewById(R.id.solarPlate1);
        solarPlate2 = (ImageView) rootContainer.findViewById(R.id.solarPlate2);
        solarPlate3 = (ImageView) rootContainer.findViewById(R.id.solarPlate3);
        solarPlate4 = (ImageView) rootContainer.findViewById(R.id.solarPlate4);
        solarPlate5 = (ImageView) rootContainer.findViewById(R.id.solarPlate5);
        solarPlate6 = (ImageView) rootContainer.findViewById(R.id.solarPlate6);
        ResourceUtil.setBackgroundCompat(solarPlate1, sp1);
        ResourceUtil.setBackgroundCompat(solarPlate2, sp1);
        ResourceUtil.setBackgroundCompat(solarPlate3, sp1);
        ResourceUtil.setBackgroundCompat(solarPlate4, sp2);
        ResourceUtil.setBackgroundCompat(solarPlate5, sp2);
        ResourceUtil.setBackgroundCompat(solarPlate6, sp2);


        solarPlateUp4 = (ImageView) rootContainer.findViewById(R.id.solarPlateUp4);
        solarPlateUp5 = (ImageView) rootContainer.findViewById(R.id.solarPlateUp5);
        solarPlateUp6 = (ImageView) rootContainer.findViewById(R.id.solarPlateUp6);
        ResourceUtil.setBackgroundCompat(solarPlateUp4, spup);
        ResourceUtil.setBackgroundCompat(solarPlateUp5, spup);
        ResourceUtil.setBackgroundCompat(solarPlateUp6, spup);

        thermalPower1 = (ImageView) rootContainer.findViewById(R.id.thermalPower1);
       
        ResourceUtil.setBackgroundCompat(thermalPower1, tp);
        thermalPower2 = (ImageView) rootContainer.findViewById(R.id.thermalPower2);
        ResourceUtil.setBackgroundCompat(thermalPower2, tp);
        thermalPower3 = (ImageView) rootContainer.findViewById(R.id.thermalPower3);
      
        ResourceUtil.setBackgroundCompat(thermalPower3, tp);

        industry1 = (ImageView) rootContainer.findViewById(R.id.industry1);
        ResourceUtil.setBackgroundCompat(industry1, ind);
      

        industry2 = (ImageView) rootContainer.findViewById(R.id.industry2);
        ResourceUtil.setBackgroundCompat(industry2, ind);
       

        industry3 = (ImageView) rootContainer.findViewById(R.id.industry3);
        ResourceUtil.setBackgroundCompat(industry3, ind);
        
        industry4 = (ImageView) rootContainer.findViewById(R.id.industry4);
        ResourceUtil.setBackgroundCompat(industry4, ind);
       
        tree1 = (ImageView) rootContainer.findViewById(R.id.tree1);
        tree2 = (ImageView) rootContainer.findViewById(R.id.tree2);
        tree3 = (ImageView) rootContainer.findViewById(R.id.tree3);
        tree4 = (ImageView) rootContainer.findViewById(R.id.tree4);
        tree5 = (ImageView) rootContainer.findViewById(R.id.tree5);
        tree6 = (ImageView) rootContainer.findViewById(R.id.tree6);
        tree7 = (ImageView) rootContainer.findViewById(R.id.tree7);
        tree8 = (ImageView) rootContainer.findViewById(R.id.tree8);
        ResourceUtil.setBackgroundCompat(tree1, t2);
        ResourceUtil.setBackgroundCompat(tree2, t3);
        ResourceUtil.setBackgroundCompat(tree3, t2);
        ResourceUtil.setBackgroundCompat(tree4, t3);
        ResourceUtil.setBackgroundCompat(tree5, t2);
        ResourceUtil.setBackgroundCompat(tree6, t3);
        ResourceUtil.setBackgroundCompat(tree7, t2);
        ResourceUtil.setBackgroundCompat(tree8, t3);

        car1 = (ImageView) rootContainer.findViewById(R.id.car1);
        car2 = (ImageView) rootContainer.findViewById(R.id.car2);
        car3 = (ImageView) rootContainer.findViewById(R.id.car3);
        car4 = (ImageView) rootContainer.findViewById(R.id.car4);
        car5 = (ImageView) rootContainer.findViewById(R.id.car5);
        
        ResourceUtil.setBackgroundCompat(car1, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_09")));

        ResourceUtil.setBackgroundCompat(car5, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_09")));
        ResourceUtil.setBackgroundCompat(car2, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_10")));
        ResourceUtil.setBackgroundCompat(car3, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_11")));
        ResourceUtil.setBackgroundCompat(car4, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_12")));
        // Disabling only blocks user input: the setProgress calls further down and the
        // cross-updates between line4 and line5 still change the bars and reach the listener.
        sliderLine1.setEnabled(false);
        sliderLine2.setEnabled(false);
        sliderLine3.setEnabled(false);
        sliderLine4.setEnabled(false);
        sliderLine5.setEnabled(false);


       // The thumb bitmap is scaled to a square of 30 dp as converted by
       // ResourceUtil.getDpAsPixelX; h and w hold the same value, so their order in
       // createScaledBitmap does not matter.
       BitmapDrawable thumbDrawable=new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_23"));

        int h=ResourceUtil.getDpAsPixelX(30);
        int w=ResourceUtil.getDpAsPixelX(30);
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(thumbDrawable.getBitmap(), h,w, true);
        BitmapDrawable resizedThumb=new BitmapDrawable(getResources(),resizedBitmap);
        resizedThumb.setBounds(0,0, resizedThumb.getIntrinsicWidth(), resizedThumb.getIntrinsicHeight());
        // Every slider gets its own BitmapDrawable over the one scaled bitmap, because a SeekBar
        // positions its thumb by changing the drawable's bounds; a single shared drawable object
        // would be moved by whichever bar laid it out last.
        BitmapDrawable resizedThumb1=new BitmapDrawable(getResources(),resizedBitmap);
        resizedThumb1.setBounds(0,0, resizedThumb1.getIntrinsicWidth(), resizedThumb1.getIntrinsicHeight());
        BitmapDrawable resizedThumb2=new BitmapDrawable(getResources(),resizedBitmap);
        resizedThumb2.setBounds(0,0, resizedThumb2.getIntrinsicWidth(), resizedThumb2.getIntrinsicHeight());
        BitmapDrawable resizedThumb3=new BitmapDrawable(getResources(),resizedBitmap);
        resizedThumb3.setBounds(0,0, resizedThumb3.getIntrinsicWidth(), resizedThumb3.getIntrinsicHeight());
        BitmapDrawable resizedThumb4=new BitmapDrawable(getResources(),resizedBitmap);
        resizedThumb4.setBounds(0, 0, resizedThumb4.getIntrinsicWidth(), resizedThumb4.getIntrinsicHeight());




        sliderLine1.setThumb(resizedThumb);
        sliderLine2.setThumb(resizedThumb1);
        sliderLine3.setThumb(resizedThumb2);
        sliderLine4.setThumb(resizedThumb3);
        sliderLine5.setThumb(resizedThumb4);

        // Listeners are attached before the setProgress calls below, so those calls go through
        // onProgressChanged and fill the progress fields and the view visibility.
        sliderLine1.setOnSeekBarChangeListener(this);
        sliderLine2.setOnSeekBarChangeListener(this);
        sliderLine3.setOnSeekBarChangeListener(this);
        sliderLine4.setOnSeekBarChangeListener(this);
        sliderLine5.setOnSeekBarChangeListener(this);

        ResourceUtil.setBackgroundCompat(playIcon, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_25")));
        // Does nothing until Active is true; after that a touch does the same hiding and enabling
        // as activeThread, which can come sooner when playback completes within the 5 s delay.
        playIcon.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(Active){
                playIcon.setVisibility(INVISIBLE);
                    playIconBack.setVisibility(INVISIBLE);
                sliderLine1.setEnabled(true);
                    sliderLine2.setEnabled(true);
                    sliderLine3.setEnabled(true);
                    sliderLine4.setEnabled(true);
                    sliderLine5.setEnabled(true);
                        }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
        });

        BitmapFactory.decodeResource(context.getResources(),
                R.drawable.t2_01_img_02);
        pointer = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_05_img_03"));

        ResourceUtil.setBackgroundCompat(lineback1, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_22")));
        ResourceUtil.setBackgroundCompat(lineback2, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_22")));
        ResourceUtil.setBackgroundCompat(lineback3, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_22")));
        ResourceUtil.setBackgroundCompat(lineback4, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_22")));
        ResourceUtil.setBackgroundCompat(lineback5, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_22")));

        // If each call changes its bar, the listener runs. line1 at 2 makes cars 1, 4 and 5
        // visible but cannot start them, since the car animations are still null. line4 at 1 calls
        // windThermal(41) and sets line5 to 1, whose branch sets line4 to 1 again; that is already
        // its value, so no further callback fires and the mirroring stops. The fields then hold 2,
        // 0, 0, 1, 1, and setPollutionLevel computes 2 + 0 + 0 + 3 - 3 + 10 = 12, the middle of
        // the 24-step bar.
        sliderLine1.setProgress(2);
        sliderLine4.setProgress(1);
        // Cars 1, 3 and 5 cross right to left and cars 2 and 4 left to right, between the
        // positions ResourceUtil.getDpAsPixelX returns for 800 and -150. Their durations of 3 to 9 s
        // keep them out of step. With 1000 repeats, car 1 at 4000 ms per pass keeps moving for
        // about 4000 s, a little over an hour.
        car1Anim = new TranslateAnimation(ResourceUtil.getDpAsPixelX(800), ResourceUtil.getDpAsPixelX(-150), 0, 0);

        car1Anim.setRepeatCount(1000);
        car1Anim.setRepeatMode(-1);
        car1Anim.setDuration(4000);
        car1Anim.setFillAfter(true);
        // Cars start moving here rather than in the line1 branch run above, which skipped
        // startAnimation while car1Anim was still null. No slider branch touches car2 or car3, so
        // no slider stops them.
        car1.startAnimation(car1Anim);

        car2Anim = new TranslateAnimation(ResourceUtil.getDpAsPixelX(-150), ResourceUtil.getDpAsPixelX(800), 0, 0);
        car2Anim.setRepeatCount(1000);
        car2Anim.setRepeatMode(-1);
        car2Anim.setDuration(7000);
        car2Anim.setFillAfter(true);
        car2.startAnimation(car2Anim);

        car3Anim = new TranslateAnimation(ResourceUtil.getDpAsPixelX(800), ResourceUtil.getDpAsPixelX(-150), 0, 0);
        car3Anim.setRepeatCount(1000);
        car3Anim.setRepeatMode(-1);
        car3Anim.setDuration(8000);
        car3Anim.setFillAfter(true);
        car3.startAnimation(car3Anim);

        car4Anim = new TranslateAnimation(ResourceUtil.getDpAsPixelX(-150), ResourceUtil.getDpAsPixelX(800), 0, 0);
        car4Anim.setRepeatCount(1000);
        car4Anim.setRepeatMode(-1);
        car4Anim.setDuration(9000);
        car4Anim.setFillAfter(true);
        car4.startAnimation(car4Anim);

        car5Anim = new TranslateAnimation(ResourceUtil.getDpAsPixelX(800), ResourceUtil.getDpAsPixelX(-150), 0, 0);
        car5Anim.setRepeatCount(1000);
        car5Anim.setRepeatMode(-1);
        car5Anim.setDuration(3000);
        car5Anim.setFillAfter(true);
        car5.startAnimation(car5Anim);
        
        ResourceUtil.setBackgroundCompat(barImage, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_18")));
        ResourceUtil.setBackgroundCompat(arrowImage, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_19")));
        ResourceUtil.setBackgroundCompat(cityImage, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_01")));

        // This runs after the constructor's setProgress calls, whose setPollutionLevel saw
        // unmeasured views, so the arrow's starting x is set again once the views are laid out.
        arrowImage.post(new Runnable() {
            @Override
            public void run() {
                setPollutionLevel();
            }
        });

//set screen destroy listener
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                handler.removeCallbacks(audioThread);
                activeHandler.removeCallbacks(activeThread);
                handlerLeft=null;
                ResourceUtil.releaseMediaPlayer();
                // Nulling the car animations is why the line1 branches check each one for null; a
                // slider change after this only toggles the cars' visibility.
                car1Anim = null;
                car2Anim = null;
                car3Anim = null;
                car4Anim = null;
                car5Anim = null;
                moveLeftToRight = null;
                moveRightToLeft = null;
                scaleAnim=null;
                rotateAnim=null;
            }
        });

        ResourceUtil.forceGcAndNotify();
    }

    /**
     * Moves arrowImage along barImage to the step given by the weighted slider sum. It reads only
     * the progress fields and the measured widths of the two views; before the first layout both
     * widths are 0 and the arrow is placed at x 0.
     */
    private void setPollutionLevel() {
        handlerLeft = new Handler();

        // weighted sum of the slider positions, offset by 10
        int pollutionLevel = progress1 + progress2 * 3 + progress3 * -2 + progress4 * 3 + progress5 * -3 + 10;

        ResourceUtil.getXYByDp(5,0);
        ResourceUtil.getXYByDp(250,0);
        int mWidth=barImage.getMeasuredWidth();
        // the bar is divided into 24 steps
        float desire = (mWidth / 24 * pollutionLevel)-arrowImage.getMeasuredWidth()/2;

        ResourceUtil.getXYByDp((int)desire,0);


        // setX sets the arrow's visual left position in its parent's coordinates, so desire is the
        // left edge that puts the arrow's centre on the step.
        arrowImage.setX(desire);

        String s = "evapl   =  "+pollutionLevel + " mWidth = "+ mWidth + " desire  "+ desire  + "x :" + 12;

    }
    /*******************************************************Wind And thermal Conditions**************************************/

    //####wind and thermal #######
    private void windThermal(int i) {

        // Dispatches on a code rather than a slider value: 40 to 42 set the windmill and solar
        // views for line4 positions 0 to 2, and 50 to 52 set the thermal views for line5 positions
        // 0 to 2. Any other code does nothing.
        switch (i) {

            // All six windmills with spinning rotors, solar plates 1 to 3 and the three raised
            // plates are shown. solarPlate4 to solarPlate6 are left as they are in every case of
            // this class.
            case 40:
                windMillUpper1.setAnimation(rotateAnim);
                windMillUpper2.setAnimation(rotateAnim);
                windMillUpper3.setAnimation(rotateAnim);
                windMillUpper4.setAnimation(rotateAnim);
                windMillUpper5.setAnimation(rotateAnim);
                windMillUpper6.setAnimation(rotateAnim);
                windMillUpper1.setVisibility(VISIBLE);
                windMillUpper2.setVisibility(VISIBLE);
                windMillUpper3.setVisibility(VISIBLE);
                windMillUpper4.setVisibility(VISIBLE);
                windMillUpper5.setVisibility(VISIBLE);
                windMillUpper6.setVisibility(VISIBLE);
                windMill1.setVisibility(VISIBLE);
                windMill2.setVisibility(VISIBLE);
                windMill3.setVisibility(VISIBLE);
                windMill4.setVisibility(VISIBLE);
                windMill5.setVisibility(VISIBLE);
                windMill6.setVisibility(VISIBLE);
                solarPlate1.setVisibility(VISIBLE);
                solarPlate2.setVisibility(VISIBLE);
                solarPlate3.setVisibility(VISIBLE);
                solarPlateUp4.setVisibility(VISIBLE);
                solarPlateUp5.setVisibility(VISIBLE);
                solarPlateUp6.setVisibility(VISIBLE);
                break;
            // Three of the six windmills remain, 2, 3 and 5, each with a spinning rotor; of the
            // plates, only solarPlate1 and the raised plates 4 and 5 stay visible.
            case 41:

                windMillUpper1.clearAnimation();
                windMillUpper2.setAnimation(rotateAnim);
                windMillUpper3.setAnimation(rotateAnim);
                windMillUpper4.clearAnimation();
                windMillUpper5.setAnimation(rotateAnim);
                windMillUpper6.clearAnimation();

                windMillUpper1.setVisibility(INVISIBLE);
                windMillUpper2.setVisibility(VISIBLE);
                windMillUpper3.setVisibility(VISIBLE);
                windMillUpper4.setVisibility(INVISIBLE);
                windMillUpper5.setVisibility(VISIBLE);
                windMillUpper6.setVisibility(INVISIBLE);
                windMill1.setVisibility(INVISIBLE);
                windMill2.setVisibility(VISIBLE);
                windMill3.setVisibility(VISIBLE);
                windMill4.setVisibility(INVISIBLE);
                windMill5.setVisibility(VISIBLE);
                windMill6.setVisibility(INVISIBLE);
                solarPlate1.setVisibility(VISIBLE);
                solarPlate2.setVisibility(INVISIBLE);
                solarPlate3.setVisibility(INVISIBLE);
                solarPlateUp4.setVisibility(VISIBLE);
                solarPlateUp5.setVisibility(VISIBLE);
                solarPlateUp6.setVisibility(INVISIBLE);

                break;

            // First runs case 50 through a nested call, showing all three thermal views with
            // thermalPower1 and thermalPower3 scaling. It then leaves only windmill 4 spinning and
            // only raised plate 5 visible.
            case 42:
                windThermal(50);
                windMillUpper1.clearAnimation();
                windMillUpper2.clearAnimation();
                windMillUpper3.clearAnimation();
                windMillUpper4.setAnimation(rotateAnim);
                windMillUpper5.clearAnimation();
                windMillUpper6.clearAnimation();

                windMillUpper1.setVisibility(INVISIBLE);
                windMillUpper2.setVisibility(INVISIBLE);
                windMillUpper3.setVisibility(INVISIBLE);
                windMillUpper4.setVisibility(VISIBLE);
                windMillUpper5.setVisibility(INVISIBLE);
                windMillUpper6.setVisibility(INVISIBLE);
                windMill1.setVisibility(INVISIBLE);
                windMill2.setVisibility(INVISIBLE);
                windMill3.setVisibility(INVISIBLE);
                windMill4.setVisibility(VISIBLE);
                windMill5.setVisibility(INVISIBLE);
                windMill6.setVisibility(INVISIBLE);
                solarPlate1.setVisibility(INVISIBLE);
                solarPlate2.setVisibility(INVISIBLE);
                solarPlate3.setVisibility(INVISIBLE);
                solarPlateUp4.setVisibility(INVISIBLE);
                solarPlateUp5.setVisibility(VISIBLE);
                solarPlateUp6.setVisibility(INVISIBLE);
                break;
            // Shows all three thermal views; thermalPower2 is made visible but gets no animation
            // in any case.
            case 50:
                thermalPower1.setAnimation(scaleAnim);
                thermalPower3.setAnimation(scaleAnim);
                thermalPower1.setVisibility(VISIBLE);
                thermalPower2.setVisibility(VISIBLE);
                thermalPower3.setVisibility(VISIBLE);
                break;

            // Keeps thermalPower1 scaling and hides thermalPower3. thermalPower2 is not touched,
            // so it keeps whatever visibility an earlier call gave it.
            case 51:
                thermalPower1.setAnimation(scaleAnim);
                thermalPower1.setVisibility(VISIBLE);

                thermalPower1.setVisibility(VISIBLE);

                thermalPower3.clearAnimation();
                thermalPower3.setVisibility(INVISIBLE);
                break;
            // Only thermalPower2 stays visible, with both scaling views stopped and hidden.
            case 52:

                thermalPower1.clearAnimation();
                thermalPower3.clearAnimation();
                thermalPower1.setVisibility(INVISIBLE);
                thermalPower2.setVisibility(VISIBLE);
                thermalPower3.setVisibility(INVISIBLE);
                break;
            default:
                break;
        }
    }

    ////#################### SeekListener ################
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

        // fromUser (b) is ignored, so a drag and a setProgress call from code take the same path;
        // seekBar.getProgress() returns the same value as the i parameter.
        int progress = seekBar.getProgress();
        String s = "value" + String.valueOf(progress);
        switch (seekBar.getId()) {

            // line4 and line5 are mirrored: each branch here sets line5 to 2 minus this position,
            // and the line5 branches set line4 back the same way. The nested call stops because
            // the bar it targets already holds that value. Moving line4 from 1 to 2, for example,
            // sets progress4 to 2 and calls windThermal(42). setProgress(0) on line5 then runs the
            // line5 case 0 branch inside this call, and its setProgress(2) on line4 changes
            // nothing.
            case R.id.line4:
                progress4 = progress;
                switch (progress) {
                    case 0:
                        windThermal(40);
                        this.i = 1;
                        sliderLine5.setProgress(2);
                        // These lines repeat windThermal(52), so the thermal views match even when
                        // line5 already stood at 2 and the setProgress above triggered no nested
                        // branch.
                        thermalPower1.clearAnimation();
                        thermalPower3.clearAnimation();
                        thermalPower1.setVisibility(INVISIBLE);
                        thermalPower2.setVisibility(VISIBLE);
                        thermalPower3.setVisibility(INVISIBLE);
                        break;
                    case 1:
                        windThermal(41);
                        this.i = 2;
                        sliderLine5.setProgress(1);

                        // Same thermal state as windThermal(51), applied here for the case where
                        // line5 already stood at 1.
                        thermalPower1.setAnimation(scaleAnim);
                        thermalPower1.setVisibility(VISIBLE);

                        thermalPower1.setVisibility(VISIBLE);
                        thermalPower3.clearAnimation();
                        thermalPower3.setVisibility(INVISIBLE);
                        break;
                    case 2:
                        windThermal(42);
                        this.i = 3;
                        sliderLine5.setProgress(0);

                        thermalPower1.setAnimation(scaleAnim);
                        thermalPower3.setAnimation(scaleAnim);
                        thermalPower1.setVisibility(VISIBLE);
                        thermalPower2.setVisibility(VISIBLE);
                        thermalPower3.setVisibility(VISIBLE);

                        break;
                }
                break;
            // Mirror of the line4 branch: each case sets line4 to 2 minus this position. It also
            // repeats the windmill and solar state that windThermal would give for that line4
            // position, so the scene is right even when line4 already held that value.
            case R.id.line5:
                progress5 = progress;
                switch (progress) {
                    case 0:
                        windThermal(50);
                        windMillUpper1.clearAnimation();
                        windMillUpper2.clearAnimation();
                        windMillUpper3.clearAnimation();
                        windMillUpper4.setAnimation(rotateAnim);
                        windMillUpper5.clearAnimation();
                        windMillUpper6.clearAnimation();

                        sliderLine4.setProgress(2);

                        windMillUpper1.setVisibility(INVISIBLE);
                        windMillUpper2.setVisibility(INVISIBLE);
                        windMillUpper3.setVisibility(INVISIBLE);
                        windMillUpper4.setVisibility(VISIBLE);
                        windMillUpper5.setVisibility(INVISIBLE);
                        windMillUpper6.setVisibility(INVISIBLE);
                        windMill1.setVisibility(INVISIBLE);
                        windMill2.setVisibility(INVISIBLE);
                        windMill3.setVisibility(INVISIBLE);
                        windMill4.setVisibility(VISIBLE);
                        windMill5.setVisibility(INVISIBLE);
                        windMill6.setVisibility(INVISIBLE);
                        solarPlate1.setVisibility(INVISIBLE);
                        solarPlate2.setVisibility(INVISIBLE);
                        solarPlate3.setVisibility(INVISIBLE);
                        solarPlateUp4.setVisibility(INVISIBLE);
                        solarPlateUp5.setVisibility(VISIBLE);
                        solarPlateUp6.setVisibility(INVISIBLE);

                        break;
                    case 1:
                        windThermal(51);
                        sliderLine4.setProgress(1);
                        this.i = 2;


                        windMillUpper1.clearAnimation();
                        windMillUpper2.setAnimation(rotateAnim);
                        windMillUpper3.setAnimation(rotateAnim);
                        windMillUpper4.clearAnimation();
                        windMillUpper5.setAnimation(rotateAnim);
                        windMillUpper6.clearAnimation();

                        windMillUpper1.setVisibility(INVISIBLE);
                        windMillUpper2.setVisibility(VISIBLE);
                        windMillUpper3.setVisibility(VISIBLE);
                        windMillUpper4.setVisibility(INVISIBLE);
                        windMillUpper5.setVisibility(VISIBLE);
                        windMillUpper6.setVisibility(INVISIBLE);
                        windMill1.setVisibility(INVISIBLE);
                        windMill2.setVisibility(VISIBLE);
                        windMill3.setVisibility(VISIBLE);
                        windMill4.setVisibility(INVISIBLE);
                        windMill5.setVisibility(VISIBLE);
                        windMill6.setVisibility(INVISIBLE);
                        solarPlate1.setVisibility(VISIBLE);
                        solarPlate2.setVisibility(INVISIBLE);
                        solarPlate3.setVisibility(INVISIBLE);
                        solarPlateUp4.setVisibility(VISIBLE);
                        solarPlateUp5.setVisibility(VISIBLE);
                        solarPlateUp6.setVisibility(INVISIBLE);

                        break;
                    case 2:
                        windThermal(52);
                        sliderLine4.setProgress(0);

                        windMillUpper1.setAnimation(rotateAnim);
                        windMillUpper2.setAnimation(rotateAnim);
                        windMillUpper3.setAnimation(rotateAnim);
                        windMillUpper4.setAnimation(rotateAnim);
                        windMillUpper5.setAnimation(rotateAnim);
                        windMillUpper6.setAnimation(rotateAnim);

                        windMillUpper1.setVisibility(VISIBLE);
                        windMillUpper2.setVisibility(VISIBLE);
                        windMillUpper3.setVisibility(VISIBLE);
                        windMillUpper4.setVisibility(VISIBLE);
                        windMillUpper5.setVisibility(VISIBLE);
                        windMillUpper6.setVisibility(VISIBLE);
                        windMill1.setVisibility(VISIBLE);
                        windMill2.setVisibility(VISIBLE);
                        windMill3.setVisibility(VISIBLE);
                        windMill4.setVisibility(VISIBLE);
                        windMill5.setVisibility(VISIBLE);
                        windMill6.setVisibility(VISIBLE);
                        solarPlate1.setVisibility(VISIBLE);
                        solarPlate2.setVisibility(VISIBLE);
                        solarPlate3.setVisibility(VISIBLE);
                        solarPlateUp4.setVisibility(VISIBLE);
                        solarPlateUp5.setVisibility(VISIBLE);
                        solarPlateUp6.setVisibility(VISIBLE);
                        break;
                }
                break;

            // line1 steps show none, one or all three of car1, car4 and car5: none at 0, car5 at
            // 1, all three at 2. Hidden cars have their animation cancelled, and each shown car
            // restarts its animation from the beginning through startAnimation.
            case R.id.line1:
                progress1 = progress;
                switch (progress) {
                    case 0:
                        this.i = 1;
                        if (car1Anim != null) {
                            car1Anim.cancel();
                        }
                        car1.setVisibility(INVISIBLE);
                        if (car4Anim != null) {
                            car4Anim.cancel();
                        }
                        car4.setVisibility(INVISIBLE);
                        if (car5Anim != null) {
                            car5Anim.cancel();
                        }
                        car5.setVisibility(INVISIBLE);
                        break;
                    case 1:
                        this.i = 2;

                        if (car1Anim != null) {
                            car1Anim.cancel();
                        }
                        car1.setVisibility(INVISIBLE);

                        if (car4Anim != null) {
                            car4Anim.cancel();
                        }
                        car4.setVisibility(INVISIBLE);
                        car5.setVisibility(VISIBLE);
                        if (car5Anim != null) {
                            car5.startAnimation(car5Anim);
                        }
                        break;
                    case 2:
                        this.i = 3;

                        car1.setVisibility(VISIBLE);
                        if (car1Anim != null) {
                            car1.startAnimation(car1Anim);
                        }

                        car4.setVisibility(VISIBLE);
                        if (car4Anim != null) {
                            car4.startAnimation(car4Anim);
                        }

                        car5.setVisibility(VISIBLE);
                        if (car5Anim != null) {
                            car5.startAnimation(car5Anim);
                        }
                        break;
                }
                break;
            // industry3 is shown at every step; step 1 adds industry1, and step 2 shows all four.
            case R.id.line2:
                progress2 = progress;
                switch (progress) {
                    case 0:
                        this.i = 1;
                        industry1.setVisibility(INVISIBLE);
                        industry2.setVisibility(INVISIBLE);
                        industry3.setVisibility(VISIBLE);

                        industry4.setVisibility(INVISIBLE);

                        break;
                    case 1:
                        this.i = 2;
                        industry1.setVisibility(VISIBLE);
                        industry2.setVisibility(INVISIBLE);
                        industry3.setVisibility(VISIBLE);
                        industry4.setVisibility(INVISIBLE);
                        break;
                    case 2:
                        this.i = 3;
                        industry1.setVisibility(VISIBLE);
                        industry2.setVisibility(VISIBLE);
                        industry3.setVisibility(VISIBLE);
                        industry4.setVisibility(VISIBLE);
                        break;

                }
                break;
            // Steps show 2, 4 or 8 trees: tree5 and tree7 at 0, the four odd-numbered trees at 1
            // and all eight at 2.
            case R.id.line3:
                progress3 = progress;
                switch (progress) {
                    case 0:
                        this.i = 1;
                        tree1.setVisibility(INVISIBLE);
                        tree2.setVisibility(INVISIBLE);
                        tree3.setVisibility(INVISIBLE);
                        tree4.setVisibility(INVISIBLE);
                        tree5.setVisibility(VISIBLE);
                        tree6.setVisibility(INVISIBLE);
                        tree7.setVisibility(VISIBLE);
                        tree8.setVisibility(INVISIBLE);
                        break;
                    case 1:
                        this.i = 2;

                        tree1.setVisibility(VISIBLE);
                        tree2.setVisibility(INVISIBLE);
                        tree3.setVisibility(VISIBLE);
                        tree4.setVisibility(INVISIBLE);
                        tree5.setVisibility(VISIBLE);
                        tree6.setVisibility(INVISIBLE);
                        tree7.setVisibility(VISIBLE);
                        tree8.setVisibility(INVISIBLE);
                        break;
                    case 2:
                        this.i = 3;
                        tree1.setVisibility(VISIBLE);
                        tree2.setVisibility(VISIBLE);
                        tree3.setVisibility(VISIBLE);
                        tree4.setVisibility(VISIBLE);
                        tree5.setVisibility(VISIBLE);
                        tree6.setVisibility(VISIBLE);
                        tree7.setVisibility(VISIBLE);
                        tree8.setVisibility(VISIBLE);
                        break;

                }
                break;
        }
        // Runs after every slider change, including the nested ones from the line4 and line5
        // mirroring, so one change on either of them can place the arrow twice with the same
        // fields. By the first of those calls both fields already hold their new values, because
        // the outer branch stored its progress before calling setProgress on the other bar.
        setPollutionLevel();
    }

    /**
     * Both tracking callbacks are required by SeekBar.OnSeekBarChangeListener; all the work
     * happens in onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

//audio handler
    public Handler handler = new Handler();
    /**
     * The pending runnable that starts the clip; setAudioHandler replaces it and the destroy
     * callback removes it from handler.
     */
    public Runnable audioThread = null;
    /**
     * Created anew each time a player becomes prepared, so the destroy callback can remove only
     * the latest one from activeHandler.
     */
    public Runnable activeThread = null;
    /**
     * new Handler() binds to the looper of the thread constructing this view, so both handlers run
     * their runnables on that thread.
     */
    public Handler activeHandler = new Handler();

    /**
     * Passes the clip name to ResourceUtil.playAudio together with two callbacks. The prepared
     * callback starts playback and schedules activeThread; the completion callback releases the
     * player and sets Active.
     */
    public void playAudio(String audioName) {

        ResourceUtil.playAudio(audioName, new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(final MediaPlayer mp) {
                mp.start();
                activeThread = new Runnable() {
                    @Override
                    public void run() {
                        Active = true;
                        playIcon.setVisibility(INVISIBLE);
                        playIconBack.setVisibility(INVISIBLE);
                        sliderLine1.setEnabled(true);
                        sliderLine2.setEnabled(true);
                        sliderLine3.setEnabled(true);
                        sliderLine4.setEnabled(true);
                        sliderLine5.setEnabled(true);
                    }
                };
                // 5000 ms after playback starts, the sliders are enabled and the play icons
                // hidden, whether or not the clip has finished.
                activeHandler.postDelayed(activeThread, 5000);

            }
        }, new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releases the player it was given and sets Active, but enables no sliders itself;
                // that is left to activeThread or a touch on the play icon.
                mp.release();
                Active = true;
            }
        });
    }

    /**
     * Schedules a clip to play 800 ms from now. Any current player is released and a still-pending
     * earlier request is removed first, so repeated calls leave at most one request queued.
     */
    public void setAudioHandler(final String audioName) {
        ResourceUtil.releaseMediaPlayer();
        handler.removeCallbacks(audioThread);

        audioThread = new Runnable() {
            @Override
            public void run() {
                playAudio(audioName);
            }
        };
        handler.postDelayed(audioThread, 800);
    }

}
