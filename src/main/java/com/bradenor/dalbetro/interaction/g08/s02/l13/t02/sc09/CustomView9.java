/*
 * Builds an animated loudness-scale screen. The constructor inflates a layout, loads bitmaps and
 * hides most views at alpha 0. It then schedules staggered fade, slide and scale animations for
 * six labels, five dotted lines and six circles, and plays the first audio clip. When that clip
 * completes, each circle gets a click listener. A click swaps the circle for its blue twin,
 * reveals two example pictures with captions and a summary line, and raises the shared counter.
 * Once all six circles are clicked the counter reaches 16, which cross-fades the first frame into
 * the second and, through a delayed runnable on frame2Handler, slides in a text panel and plays
 * the second clip.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc09;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * The inflated layout is added as a child of this view, and every view reference below is looked
 * up inside that child, rootContainer.
 */
public class CustomView9 extends DisposableRelativeLayout {
    public Context context;
    public LayoutInflater mInflater;
    public RelativeLayout rootContainer;
    /**
     * frame1sc9 is faded out and frame2sc9 faded in once every circle has been clicked;
     * frame3txtsc9 is the panel that endAnimation's runnable fades and slides in.
     */
    public RelativeLayout frame1sc9, frame2sc9, frame3txtsc9;
    /**
     * Assigned only by endAnimation and read by ScreenDestroyHandler to cancel the delayed final
     * step.
     */
    public Runnable frame2Runnable;
    public ImageView dotLineOne, dotLineTwo, dotLineThree, dotLineFour, dotLineFive, earplugsImgVw, earmuffsImgVw, gradientLINEImgVwsc09, gradLINEImgVwsc09, gradLINE60ImgVwsc09, gradLINE80ImgVwsc09, gradLINE100ImgVwsc09, gradLINE120ImgVwsc09, circle30dbImgVw, circle30dbBLUEImgVw, circle60dbImgVw, circle60dbBLUEImgVw, circle80dbImgVw, circle80dbBLUEImgVw, circle100dbBLUEImgVw, circle100dbImgVw, circle120dbImgVw, circle120dbBLUEImgVw, circle140dbImgVw, circle140dbBLUEImgVw, conversationImgVw, stereoMusicImgVw, DriillingMachImgVw, whisperImgVw, alarmClickImgVw, washingMachineImgVw, motorCycleImgVw, FactoryImgVw, AmbulanceImgvw, RockconcertImgVw, FireCrackerImgVw, JetEngineImgVw;
    public TextView thirtyHzTxtVw, sixtyHzTxtVw, eightyHzTxtVw, hundredHzTxtVw, onetweentyHzTxtVw, onefourtyHzTxtVw, EarMuffTxtVw, EarplugsTxtVw;
    public TextView whisperTxtVwsc09, conversationTxtVwsc09, thirtydbTxtVwsc09, fiftytoSixtydbTxtVwsc09, noRiskTxtVwsc09, alarmclockTxtVw, sixtytoseventyTxtvw, washingMachineTxtVw, seventyTosevenfiveTxtVw, loudSoundTxtVw;
    public TextView MotorCyCleTxtVw, ninetyFivedBtxtvw, FactoryTxtV, eightyFivedBTxtVw, risktohearTxtVw, StereoMusicTxtVw, hundredFivedBTxtVw, drillingMachTxtVw, hundreddBtxtVw, longExpTxtVw, Ambulancetxtvw, hundredtweentydBtxtvw, RockConcertTxtVw, hundredtendBtxtvw, longlossTxtVw, FirecrakerTxtvw, hundredFiftyTxtVw, JetengineTxtVw, hundredfourtyTxtVw, veryLoudTxtVw;
    /**
     * counter starts at 10 and each of the six circle handlers adds 1 at most once, because every
     * handler removes its own listener; the scene change fires when it equals 16, that is 10 + 6,
     * after the last circle in any order.
     */
    public int counter = 10, currentTrack = 0;
    public ScaleAnimation scaleC09;
    public TranslateAnimation trans09;
    public AnimationSet anim09;
    /**
     * Each call to runAnimationFade or runAnimationTrans overwrites these, so they reference only
     * the most recently started set; earlier sets already started keep running.
     */
    public AnimatorSet animI09, animTrans09;
    public TextView FactoryTxtVw;
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that
     * constructs this view; endAnimation posts the delayed second-frame step here.
     */
    public Handler frame2Handler = new Handler();
    /**
     * Index 0 is played by the constructor, index 1 when the text panel appears; setAudioHandler
     * indexes this array directly.
     */
    public static String audioFileIds[] = {"cbse_g08_s02_l13_t02_sc09_9", "cbse_g08_s02_l13_t02_sc09_9a"};

    /**
     * Order matters here: lookups and bitmap loads come before the alpha resets and animations
     * that use those fields, and click listeners are deferred until the first clip completes.
     */
    public CustomView9(Context context) {
        super(context);
        this.context = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the XML layout_* attributes of the layout root are not
        // applied; addView then gives it this layout's default params.
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l13_t02_sc09a, null);
        addView(rootContainer);

        frame1sc9 = (RelativeLayout) rootContainer.findViewById(R.id.relsc9frame1);
        frame2sc9 = (RelativeLayout) rootContainer.findViewById(R.id.relsc9frame2);
        frame3txtsc9 = (RelativeLayout) rootContainer.findViewById(R.id.reltxtsc09);
        // frame2sc9 and frame3txtsc9 are made VISIBLE but kept at alpha 0, so later alpha
        // animations alone can reveal them with no visibility change.
        frame2sc9.setVisibility(View.VISIBLE);
        // Parked at y = 1000 pixels; the runnable in endAnimation later animates y from the pixel
        // value of 1000 dp to that of 450 dp.
        frame3txtsc9.setY(1000);
        frame3txtsc9.setVisibility(View.VISIBLE);
        frame2sc9.setAlpha(0f);
        frame3txtsc9.setAlpha(0f);
        dotLineOne = (ImageView) rootContainer.findViewById(R.id.txtvDOTLINE111sc09);
        dotLineOne.setImageBitmap(ResourceUtil.getPngBitmap("t2_09a_14"));
        dotLineTwo = (ImageView) rootContainer.findViewById(R.id.txtvDOTLINE222sc09);
        dotLineTwo.setImageBitmap(ResourceUtil.getPngBitmap("t2_09a_14"));
        dotLineThree = (ImageView) rootContainer.findViewById(R.id.txtvDOTLINE333sc09);
        dotLineThree.setImageBitmap(ResourceUtil.getPngBitmap("t2_09a_14"));
        dotLineFour = (ImageView) rootContainer.findViewById(R.id.txtvDOTLINE444sc09);
        dotLineFour.setImageBitmap(ResourceUtil.getPngBitmap("t2_09a_14"));
        dotLineFive = (ImageView) rootContainer.findViewById(R.id.txtvDOTLINE555sc09);
        dotLineFive.setImageBitmap(ResourceUtil.getPngBitmap("t2_09a_14"));
        earplugsImgVw = (ImageView) rootContainer.findViewById(R.id.ivEarPlugssc09);
        earmuffsImgVw = (ImageView) rootContainer.findViewById(R.id.ivEamuffssc09);
        gradientLINEImgVwsc09 = (ImageView) rootContainer.findViewById(R.id.ivLINEGREENSC09);
        gradLINEImgVwsc09 = (ImageView) rootContainer.findViewById(R.id.ivLINEGREENBORDERSC09);
        gradLINE60ImgVwsc09 = (ImageView) rootContainer.findViewById(R.id.ivLINEgrad60SC09);
        gradLINE80ImgVwsc09 = (ImageView) rootContainer.findViewById(R.id.ivLINEgrad80SC09);
        gradLINE100ImgVwsc09 = (ImageView) rootContainer.findViewById(R.id.ivLINEgrad100SC09);
        gradLINE120ImgVwsc09 = (ImageView) rootContainer.findViewById(R.id.ivLINEgrad120SC09);
        // Each level has a grey circle (bitmap t2_09a_13) that takes the click and a blue twin
        // (t2_09a_15) that starts at alpha 0 and is faded in as the grey one fades out.
        circle30dbImgVw = (ImageView) rootContainer.findViewById(R.id.ivCircle30dbC09);
        circle30dbImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_09a_13"));
        circle30dbBLUEImgVw = (ImageView) rootContainer.findViewById(R.id.ivCircleblue30dbC09);
        circle30dbBLUEImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_09a_15"));
        circle60dbImgVw = (ImageView) rootContainer.findViewById(R.id.ivCircle60dbC09);
        circle60dbImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_09a_13"));
        circle60dbBLUEImgVw = (ImageView) rootContainer.findViewById(R.id.ivCircleblue60dbC09);
        circle60dbBLUEImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_09a_15"));
        circle80dbImgVw = (ImageView) rootContainer.findViewById(R.id.ivCircle80dbC09);
        circle80dbImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_09a_13"));
        circle80dbBLUEImgVw = (ImageView) rootContainer.findViewById(R.id.ivCircleblue80dbC09);
        circle80dbBLUEImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_09a_15"));
        circle100dbBLUEImgVw = (ImageView) rootContainer.findViewById(R.id.ivCircleblue100dbC09);
        circle100dbBLUEImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_09a_15"));
        circle100dbImgVw = (ImageView) rootContainer.findViewById(R.id.ivCircle100dbC09);
        circle100dbImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_09a_13"));
        circle120dbImgVw = (ImageView) rootContainer.findViewById(R.id.ivCircle120dbC09);
        circle120dbImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_09a_13"));
        circle120dbBLUEImgVw = (ImageView) rootContainer.findViewById(R.id.ivCircleblue120dbC09);
        circle120dbBLUEImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_09a_15"));
        circle140dbImgVw = (ImageView) rootContainer.findViewById(R.id.ivCircle140dbC09);
        circle140dbImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_09a_13"));
        circle140dbBLUEImgVw = (ImageView) rootContainer.findViewById(R.id.ivCircleblue140dbC09);
        circle140dbBLUEImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_09a_15"));
        conversationImgVw = (ImageView) rootContainer.findViewById(R.id.ivconversationC09);
        conversationImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_09a_01"));
        stereoMusicImgVw = (ImageView) rootContainer.findViewById(R.id.ivstereomusicC09);
        stereoMusicImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_09a_10"));
        DriillingMachImgVw = (ImageView) rootContainer.findViewById(R.id.ivDrilling_machinesc09);
        DriillingMachImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_09a_04"));
        whisperImgVw = (ImageView) rootContainer.findViewById(R.id.ivwhisperC09);
        whisperImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_09a_07"));
        alarmClickImgVw = (ImageView) rootContainer.findViewById(R.id.ivalarmclockC09);
        alarmClickImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_09a_08"));
        washingMachineImgVw = (ImageView) rootContainer.findViewById(R.id.ivwashingMC09);
        washingMachineImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_09a_02"));
        motorCycleImgVw = (ImageView) rootContainer.findViewById(R.id.ivmotorcycleC09);
        motorCycleImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_09a_09"));
        FactoryImgVw = (ImageView) rootContainer.findViewById(R.id.ivFactorysc09);
        FactoryImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_09a_03"));
        AmbulanceImgvw = (ImageView) rootContainer.findViewById(R.id.ivAmbulanceC09);
        AmbulanceImgvw.setImageBitmap(ResourceUtil.getPngBitmap("t2_09a_11"));
        RockconcertImgVw = (ImageView) rootContainer.findViewById(R.id.ivRockConcertsc09);
        RockconcertImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_09a_05"));
        FireCrackerImgVw = (ImageView) rootContainer.findViewById(R.id.ivFireCrackerC09);
        FireCrackerImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_09a_12"));
        JetEngineImgVw = (ImageView) rootContainer.findViewById(R.id.ivJetEnginesc09);
        JetEngineImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_09a_06"));
        // The five gradient lines start visible but transparent; a click sets one to alpha 1 and
        // SCaleAnimLine grows it sideways.
        gradLINEImgVwsc09.setVisibility(View.VISIBLE);
        gradLINEImgVwsc09.setAlpha(0f);
        gradLINE60ImgVwsc09.setVisibility(View.VISIBLE);
        gradLINE60ImgVwsc09.setAlpha(0f);
        gradLINE80ImgVwsc09.setVisibility(View.VISIBLE);
        gradLINE80ImgVwsc09.setAlpha(0f);
        gradLINE100ImgVwsc09.setVisibility(View.VISIBLE);
        gradLINE100ImgVwsc09.setAlpha(0f);
        gradLINE120ImgVwsc09.setVisibility(View.VISIBLE);
        gradLINE120ImgVwsc09.setAlpha(0f);
        // Example pictures, captions and dB labels are zeroed here so each stays hidden until its
        // delayed fade-in runs.
        AmbulanceImgvw.setAlpha(0f);
        RockconcertImgVw.setAlpha(0f);
        FireCrackerImgVw.setAlpha(0f);
        RockconcertImgVw.setAlpha(0f);
        JetEngineImgVw.setAlpha(0f);
        thirtyHzTxtVw = (TextView) rootContainer.findViewById(R.id.txtv30dbC09);
        sixtyHzTxtVw = (TextView) rootContainer.findViewById(R.id.txtv60dbC09);
        eightyHzTxtVw = (TextView) rootContainer.findViewById(R.id.txtv80dbC09);
        hundredHzTxtVw = (TextView) rootContainer.findViewById(R.id.txtv100dbC09);
        onetweentyHzTxtVw = (TextView) rootContainer.findViewById(R.id.txtv120dbC09);
        onefourtyHzTxtVw = (TextView) rootContainer.findViewById(R.id.txtv140dbC09);
        EarMuffTxtVw = (TextView) rootContainer.findViewById(R.id.txtvEamuffsssc09);
        EarplugsTxtVw = (TextView) rootContainer.findViewById(R.id.txtvEarPlugssc09);
        // These two images fade from 0 to 0.5 only after the sixth click, and endAnimation's
        // runnable then raises them to 1.
        earplugsImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_09b_02"));
        earmuffsImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_09b_01"));
        EarplugsTxtVw.setAlpha(0f);
        EarMuffTxtVw.setAlpha(0f);
        FactoryImgVw.setAlpha(0f);
        motorCycleImgVw.setAlpha(0f);
        thirtyHzTxtVw.setAlpha(0f);
        sixtyHzTxtVw.setAlpha(0f);
        eightyHzTxtVw.setAlpha(0f);
        onetweentyHzTxtVw.setAlpha(0f);
        hundredHzTxtVw.setAlpha(0f);
        onefourtyHzTxtVw.setAlpha(0f);
        circle30dbBLUEImgVw.setAlpha(0f);
        circle60dbBLUEImgVw.setAlpha(0f);
        circle80dbBLUEImgVw.setAlpha(0f);
        circle100dbBLUEImgVw.setAlpha(0f);
        circle120dbBLUEImgVw.setAlpha(0f);
        circle140dbBLUEImgVw.setAlpha(0f);
        alarmClickImgVw.setAlpha(0f);
        onefourtyHzTxtVw.setAlpha(0f);
        washingMachineImgVw.setAlpha(0f);
        stereoMusicImgVw.setAlpha(0f);
        DriillingMachImgVw.setAlpha(0f);

        whisperTxtVwsc09 = (TextView) rootContainer.findViewById(R.id.txtvwhispersc09);
        conversationTxtVwsc09 = (TextView) rootContainer.findViewById(R.id.txtvconversationsc09);
        thirtydbTxtVwsc09 = (TextView) rootContainer.findViewById(R.id.txtv30whisperdbsc09);
        fiftytoSixtydbTxtVwsc09 = (TextView) rootContainer.findViewById(R.id.txtv50to60dbsc09);
        noRiskTxtVwsc09 = (TextView) rootContainer.findViewById(R.id.txtvNorisksc09);
        alarmclockTxtVw = (TextView) rootContainer.findViewById(R.id.txtvalarmclocksc09);
        sixtytoseventyTxtvw = (TextView) rootContainer.findViewById(R.id.txtv60to70dbALARMsc09);
        washingMachineTxtVw = (TextView) rootContainer.findViewById(R.id.txtvwashingMsc09);
        seventyTosevenfiveTxtVw = (TextView) rootContainer.findViewById(R.id.txtv70to75dbsc09);
        loudSoundTxtVw = (TextView) rootContainer.findViewById(R.id.txtvLoudwithc09);
        MotorCyCleTxtVw = (TextView) rootContainer.findViewById(R.id.txtvmotorcyclesc09);
        ninetyFivedBtxtvw = (TextView) rootContainer.findViewById(R.id.txtv95dBmotorcyclesc09);
        FactoryTxtV = (TextView) rootContainer.findViewById(R.id.txtvFactorysc09);
        eightyFivedBTxtVw = (TextView) rootContainer.findViewById(R.id.txtv85dbsc09);
        risktohearTxtVw = (TextView) rootContainer.findViewById(R.id.txtvRisksc09);
        StereoMusicTxtVw = (TextView) rootContainer.findViewById(R.id.txtvstereomusicc09);
        hundredFivedBTxtVw = (TextView) rootContainer.findViewById(R.id.txtv105dBstereomusicsc09);
        drillingMachTxtVw = (TextView) rootContainer.findViewById(R.id.txtvDrilling_machinesc09);
        hundreddBtxtVw = (TextView) rootContainer.findViewById(R.id.txtv100dbDrilling_machinesc09);
        longExpTxtVw = (TextView) rootContainer.findViewById(R.id.txtvlongdamagec09);
        Ambulancetxtvw = (TextView) rootContainer.findViewById(R.id.txtvAmbulancec09);
        hundredtweentydBtxtvw = (TextView) rootContainer.findViewById(R.id.txtv120dBAmbulancesc09);
        RockConcertTxtVw = (TextView) rootContainer.findViewById(R.id.txtvRockConcertsc09);
        hundredtendBtxtvw = (TextView) rootContainer.findViewById(R.id.txtv110dbRockConcertsc09);
        longlossTxtVw = (TextView) rootContainer.findViewById(R.id.txtvLoudexplosstoc09);
        FirecrakerTxtvw = (TextView) rootContainer.findViewById(R.id.txtvFireCrackerc09);
        hundredFiftyTxtVw = (TextView) rootContainer.findViewById(R.id.txtv150dBFireCrackersc09);
        JetengineTxtVw = (TextView) rootContainer.findViewById(R.id.txtvJetEnginesc09);
        hundredfourtyTxtVw = (TextView) rootContainer.findViewById(R.id.txtv140dbJetEnginesc09);
        veryLoudTxtVw = (TextView) rootContainer.findViewById(R.id.txtvveryloudsc09);
        Ambulancetxtvw.setAlpha(0f);
        hundredfourtyTxtVw.setAlpha(0f);
        FirecrakerTxtvw.setAlpha(0f);
        hundredtweentydBtxtvw.setAlpha(0f);
        FirecrakerTxtvw.setAlpha(0f);
        RockConcertTxtVw.setAlpha(0f);
        hundredtendBtxtvw.setAlpha(0f);
        longlossTxtVw.setAlpha(0f);
        FirecrakerTxtvw.setAlpha(0f);
        hundredFiftyTxtVw.setAlpha(0f);
        JetengineTxtVw.setAlpha(0f);
        veryLoudTxtVw.setAlpha(0f);
        StereoMusicTxtVw.setAlpha(0f);
        hundreddBtxtVw.setAlpha(0f);
        hundredFivedBTxtVw.setAlpha(0f);
        drillingMachTxtVw.setAlpha(0f);
        hundreddBtxtVw.setAlpha(0f);
        longExpTxtVw.setAlpha(0f);
        noRiskTxtVwsc09.setAlpha(0f);
        whisperTxtVwsc09.setAlpha(0f);
        conversationTxtVwsc09.setAlpha(0f);
        thirtydbTxtVwsc09.setAlpha(0f);
        alarmclockTxtVw.setAlpha(0f);
        sixtytoseventyTxtvw.setAlpha(0f);
        washingMachineTxtVw.setAlpha(0f);
        seventyTosevenfiveTxtVw.setAlpha(0f);
        loudSoundTxtVw.setAlpha(0f);
        MotorCyCleTxtVw.setAlpha(0f);
        ninetyFivedBtxtvw.setAlpha(0f);
        FactoryTxtV.setAlpha(0f);
        eightyFivedBTxtVw.setAlpha(0f);
        risktohearTxtVw.setAlpha(0f);

        dotLineOne.setAlpha(0f);
        dotLineTwo.setAlpha(0f);
        dotLineThree.setAlpha(0f);
        dotLineFour.setAlpha(0f);
        dotLineFive.setAlpha(0f);

        // Labels appear every 200 ms from 900 ms to 1900 ms. Each fades in over 500 ms while
        // rising 20 dp (385 dp to 365 dp) in 200 ms, and the dotted lines fade in between them at
        // 1000, 1200 up to 1800 ms.
        runAnimationFade(thirtyHzTxtVw, 0f, 1f, 500, 900);
        runAnimationTrans(thirtyHzTxtVw, "y", 200, 900, ResourceUtil.getPixelsForDpX(385), ResourceUtil.getPixelsForDpX(365));
        runAnimationFade(dotLineOne, 0f, 1f, 500, 1000);
        runAnimationFade(sixtyHzTxtVw, 0f, 1f, 500, 1100);
        runAnimationTrans(sixtyHzTxtVw, "y", 200, 1100, ResourceUtil.getPixelsForDpX(385), ResourceUtil.getPixelsForDpX(365));
        runAnimationFade(dotLineTwo, 0f, 1f, 500, 1200);
        runAnimationFade(eightyHzTxtVw, 0f, 1f, 500, 1300);
        runAnimationTrans(eightyHzTxtVw, "y", 200, 1300, ResourceUtil.getPixelsForDpX(385), ResourceUtil.getPixelsForDpX(365));
        runAnimationFade(dotLineThree, 0f, 1f, 500, 1400);
        runAnimationFade(hundredHzTxtVw, 0f, 1f, 500, 1500);
        runAnimationTrans(hundredHzTxtVw, "y", 200, 1500, ResourceUtil.getPixelsForDpX(385), ResourceUtil.getPixelsForDpX(365));
        runAnimationFade(dotLineFour, 0f, 1f, 500, 1600);
        runAnimationFade(onetweentyHzTxtVw, 0f, 1f, 500, 1700);
        runAnimationTrans(onetweentyHzTxtVw, "y", 200, 1700, ResourceUtil.getPixelsForDpX(385), ResourceUtil.getPixelsForDpX(365));
        runAnimationFade(dotLineFive, 0f, 1f, 500, 1800);
        runAnimationFade(onefourtyHzTxtVw, 0f, 1f, 500, 1900);
        runAnimationTrans(onefourtyHzTxtVw, "y", 200, 1900, ResourceUtil.getPixelsForDpX(385), ResourceUtil.getPixelsForDpX(365));

        // SCaleAnimLine adds its fixed 1000 ms offset to the 1000 ms duration passed here, so this
        // line fills between 1000 and 2000 ms.
        SCaleAnimLine(gradientLINEImgVwsc09, 1000);

        // Circles pop in 200 ms apart, from 1000 ms for 30 dB to 2000 ms for 140 dB, each
        // scale-and-slide lasting 200 ms.
        runScaleCircle(circle30dbImgVw, 1000);
        runScaleCircle(circle60dbImgVw, 1200);
        runScaleCircle(circle80dbImgVw, 1400);
        runScaleCircle(circle100dbImgVw, 1600);
        runScaleCircle(circle120dbImgVw, 1800);
        runScaleCircle(circle140dbImgVw, 2000);
        whisperImgVw.setAlpha(0f);
        conversationImgVw.setAlpha(0f);
        thirtydbTxtVwsc09.setAlpha(0f);
        fiftytoSixtydbTxtVwsc09.setAlpha(0f);
        noRiskTxtVwsc09.setAlpha(0f);
        ResourceUtil.forceGcAndNotify();
        // The circles only become clickable once the intro audio has finished
        ResourceUtil.playAudio(audioFileIds[0], new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {

                // Listeners are attached once, here; each handler then sets its own circle's
                // listener to null, so a repeated tap cannot raise counter twice.
                circle30dbImgVw.setOnClickListener(circle30dbImgVwCLICK);
                circle60dbImgVw.setOnClickListener(circle60dbImgVwCLICK);
                circle80dbImgVw.setOnClickListener(circle80dbImgVwCLICK);
                circle100dbImgVw.setOnClickListener(circle100dbImgVwCLICK);
                circle120dbImgVw.setOnClickListener(circle120dbImgVwCLICK);
                circle140dbImgVw.setOnClickListener(circle140dbImgVwCLICK);
            }
        });

    }

    /**
     * which selects an entry of audioFileIds, so only 0 and 1 are valid; any other value throws
     * ArrayIndexOutOfBoundsException. It can be static because it touches only the static array.
     */
    public static void setAudioHandler(final int which) {
        ResourceUtil.playAudio(audioFileIds[which]);
    }

    /**
     * Handler for the 30 dB circle; the five others follow the same timeline with their own views.
     * At 200 ms after the tap, the grey and blue circles cross-fade. At 1000, 1200 and 1400 ms,
     * the first picture, caption and dB label fade in, and the second set follows at 2000, 2200
     * and 2500 ms. At 3000 ms, a summary line fades in while rising 30 dp (450 dp to 420 dp).
     */
    public OnClickListener circle30dbImgVwCLICK = new OnClickListener() {
        @Override
        public void onClick(View clickedImgVw) {
            ResourceUtil.playSfxSound();
            // Here counter is raised before the listener is cleared, while the other handlers do
            // it after; both give the same count because clicks are handled one at a time on the
            // same thread.
            counter++;
            runAnimationFade(circle30dbBLUEImgVw, 0f, 1f, 500, 200);
            runAnimationFade(circle30dbImgVw, 1f, 0f, 500, 200);
            runAnimationFade(whisperImgVw, 0f, 1f, 500, 2000);
            runAnimationFade(whisperTxtVwsc09, 0f, 1f, 500, 2200);
            runAnimationFade(thirtydbTxtVwsc09, 0f, 1f, 500, 2500);
            runAnimationFade(conversationImgVw, 0f, 1f, 500, 1000);
            runAnimationFade(conversationTxtVwsc09, 0f, 1f, 500, 1200);
            runAnimationFade(fiftytoSixtydbTxtVwsc09, 0f, 1f, 500, 1400);
            runAnimationFade(noRiskTxtVwsc09, 0f, 1f, 500, 3000);
            runAnimationTrans(noRiskTxtVwsc09, "y", 500, 3000, ResourceUtil.getPixelsForDpX(450), ResourceUtil.getPixelsForDpX(420));
            circle30dbImgVw.setOnClickListener(null);
            // The line grows over 500 ms after SCaleAnimLine's fixed 1000 ms offset, so it fills
            // between 1000 and 1500 ms after the tap.
            gradLINEImgVwsc09.setAlpha(1f);
            SCaleAnimLine(gradLINEImgVwsc09, 500);
            // Only the sixth distinct tap makes counter 16. For example, tapping 30, 60, 80, 100
            // and 120 dB leaves it at 15, and the 140 dB tap brings it to 16 in that handler.
            // Every handler repeats this block so that whichever circle is last triggers it.
            if (counter == 16) {
                endAnimation();
                // All four fades start 6000 ms after the tap, when endAnimation's runnable also
                // fires. frame1sc9 fades out over 500 ms while frame2sc9 fades in, and the
                // earmuffs and earplugs images rise to half opacity over 1000 ms.
                runAnimationFade(frame1sc9, 1f, 0f, 500, 6000);
                runAnimationFade(frame2sc9, 0f, 1f, 500, 6000);
                runAnimationFade(earmuffsImgVw, 0f, 0.5f, 1000, 6000);
                runAnimationFade(earplugsImgVw, 0f, 0.5f, 1000, 6000);

            }
        }
    };
    /**
     * Same timeline as the 30 dB handler: the washing-machine group at 1000 ms, the alarm-clock
     * group at 2000 ms, and loudSoundTxtVw at 3000 ms.
     */
    public OnClickListener circle60dbImgVwCLICK = new OnClickListener() {
        @Override
        public void onClick(View clickedImgVw) {
            ResourceUtil.playSfxSound();
            gradLINE60ImgVwsc09.setAlpha(1f);
            SCaleAnimLine(gradLINE60ImgVwsc09, 500);
            runAnimationFade(circle60dbBLUEImgVw, 0f, 1f, 500, 200);
            runAnimationFade(circle60dbImgVw, 1f, 0f, 500, 200);
            runAnimationFade(alarmClickImgVw, 0f, 1f, 500, 2000);
            runAnimationFade(alarmclockTxtVw, 0f, 1f, 500, 2200);
            runAnimationFade(sixtytoseventyTxtvw, 0f, 1f, 500, 2400);
            runAnimationFade(washingMachineImgVw, 0f, 1f, 500, 1000);
            runAnimationFade(washingMachineTxtVw, 0f, 1f, 500, 1200);
            runAnimationFade(seventyTosevenfiveTxtVw, 0f, 1f, 500, 1500);
            runAnimationFade(loudSoundTxtVw, 0f, 1f, 500, 3000);
            runAnimationTrans(loudSoundTxtVw, "y", 500, 3000, ResourceUtil.getPixelsForDpX(450), ResourceUtil.getPixelsForDpX(420));
            circle60dbImgVw.setOnClickListener(null);
            // counter is raised after the listener is cleared, and the check below sees the new
            // value.
            counter++;
            if (counter == 16) {
                endAnimation();
                runAnimationFade(frame1sc9, 1f, 0f, 500, 6000);

                runAnimationFade(frame2sc9, 0f, 1f, 500, 6000);

                runAnimationFade(earmuffsImgVw, 0f, 0.5f, 1000, 6000);
                runAnimationFade(earplugsImgVw, 0f, 0.5f, 1000, 6000);

            }
            new StringBuilder("=").append(counter).toString();

        }

    };
    /**
     * Same timeline for 80 dB: the motorcycle group at 1000 ms, the factory group at 2000 ms, and
     * risktohearTxtVw at 3000 ms.
     */
    public OnClickListener circle80dbImgVwCLICK = new OnClickListener() {
        @Override
        public void onClick(View clickedImgVw) {
            ResourceUtil.playSfxSound();
            gradLINE80ImgVwsc09.setAlpha(1f);
            SCaleAnimLine(gradLINE80ImgVwsc09, 500);
            runAnimationFade(circle80dbBLUEImgVw, 0f, 1f, 500, 200);
            runAnimationFade(circle80dbImgVw, 1f, 0f, 500, 200);
            runAnimationFade(motorCycleImgVw, 0f, 1f, 500, 1000);
            runAnimationFade(MotorCyCleTxtVw, 0f, 1f, 500, 1200);
            runAnimationFade(ninetyFivedBtxtvw, 0f, 1f, 500, 1400);
            runAnimationFade(FactoryImgVw, 0f, 1f, 500, 2000);
            runAnimationFade(FactoryTxtV, 0f, 1f, 500, 2200);
            runAnimationFade(eightyFivedBTxtVw, 0f, 1f, 500, 2500);
            runAnimationFade(risktohearTxtVw, 0f, 1f, 500, 3000);
            runAnimationTrans(risktohearTxtVw, "y", 500, 3000, ResourceUtil.getPixelsForDpX(450), ResourceUtil.getPixelsForDpX(420));
            circle80dbImgVw.setOnClickListener(null);
            counter++;
            if (counter == 16) {
                endAnimation();
                runAnimationFade(frame1sc9, 1f, 0f, 500, 6000);
                runAnimationFade(frame2sc9, 0f, 1f, 500, 6000);

                runAnimationFade(earmuffsImgVw, 0f, 0.5f, 1000, 6000);
                runAnimationFade(earplugsImgVw, 0f, 0.5f, 1000, 6000);

            }
            new StringBuilder("=").append(counter).toString();
        }
    };
    /**
     * Same timeline for 100 dB: the stereo group at 1000 ms, the drilling-machine group at 2000
     * ms, and longExpTxtVw at 3000 ms.
     */
    public OnClickListener circle100dbImgVwCLICK = new OnClickListener() {
        @Override
        public void onClick(View clickedImgVw) {
            ResourceUtil.playSfxSound();
            gradLINE100ImgVwsc09.setAlpha(1f);
            SCaleAnimLine(gradLINE100ImgVwsc09, 500);
            runAnimationFade(circle100dbBLUEImgVw, 0f, 1f, 500, 200);
            runAnimationFade(circle100dbImgVw, 1f, 0f, 500, 200);
            runAnimationFade(stereoMusicImgVw, 0f, 1f, 500, 1000);
            runAnimationFade(StereoMusicTxtVw, 0f, 1f, 500, 1200);
            runAnimationFade(hundredFivedBTxtVw, 0f, 1f, 500, 1400);
            runAnimationFade(DriillingMachImgVw, 0f, 1f, 500, 2000);
            runAnimationFade(drillingMachTxtVw, 0f, 1f, 500, 2200);
            runAnimationFade(hundreddBtxtVw, 0f, 1f, 500, 2500);
            runAnimationFade(longExpTxtVw, 0f, 1f, 500, 3000);
            runAnimationTrans(longExpTxtVw, "y", 500, 3000, ResourceUtil.getPixelsForDpX(450), ResourceUtil.getPixelsForDpX(420));
            circle100dbImgVw.setOnClickListener(null);
            counter++;
            if (counter == 16) {
                endAnimation();
                runAnimationFade(frame1sc9, 1f, 0f, 500, 6000);
                runAnimationFade(frame2sc9, 0f, 1f, 500, 6000);

                runAnimationFade(earmuffsImgVw, 0f, 0.5f, 1000, 6000);
                runAnimationFade(earplugsImgVw, 0f, 0.5f, 1000, 6000);

            }
            new StringBuilder("=").append(counter).toString();
        }
    };
    /**
     * Same timeline for 120 dB: the ambulance group at 1000 ms, the rock-concert group at 2000 ms,
     * and longlossTxtVw at 3000 ms.
     */
    public OnClickListener circle120dbImgVwCLICK = new OnClickListener() {
        @Override
        public void onClick(View clickedImgVw) {
            ResourceUtil.playSfxSound();
            gradLINE120ImgVwsc09.setAlpha(1f);
            SCaleAnimLine(gradLINE120ImgVwsc09, 500);
            runAnimationFade(circle120dbBLUEImgVw, 0f, 1f, 500, 200);
            runAnimationFade(circle120dbImgVw, 1f, 0f, 500, 200);
            runAnimationFade(AmbulanceImgvw, 0f, 1f, 500, 1000);
            runAnimationFade(Ambulancetxtvw, 0f, 1f, 500, 1200);
            runAnimationFade(hundredtweentydBtxtvw, 0f, 1f, 500, 1400);
            runAnimationFade(RockconcertImgVw, 0f, 1f, 500, 2000);
            runAnimationFade(RockConcertTxtVw, 0f, 1f, 500, 2200);
            runAnimationFade(hundredtendBtxtvw, 0f, 1f, 500, 2500);
            runAnimationFade(longlossTxtVw, 0f, 1f, 500, 3000);
            runAnimationTrans(longlossTxtVw, "y", 500, 3000, ResourceUtil.getPixelsForDpX(450), ResourceUtil.getPixelsForDpX(420));
            circle120dbImgVw.setOnClickListener(null);
            counter++;
            if (counter == 16) {
                endAnimation();
                runAnimationFade(frame1sc9, 1f, 0f, 500, 6000);
                runAnimationFade(frame2sc9, 0f, 1f, 500, 6000);

                runAnimationFade(earmuffsImgVw, 0f, 0.5f, 1000, 6000);
                runAnimationFade(earplugsImgVw, 0f, 0.5f, 1000, 6000);

            }
            new StringBuilder("=").append(counter).toString();
        }
    };
    /**
     * Same timeline for 140 dB: the firecracker group at 1000 ms, the jet-engine group at 2000 ms,
     * and veryLoudTxtVw at 3000 ms; no gradient line is set here.
     */
    public OnClickListener circle140dbImgVwCLICK = new OnClickListener() {
        @Override
        public void onClick(View clickedImgVw) {
            ResourceUtil.playSfxSound();
            runAnimationFade(circle140dbBLUEImgVw, 0f, 1f, 500, 200);
            runAnimationFade(circle140dbImgVw, 1f, 0f, 500, 200);
            runAnimationFade(FireCrackerImgVw, 0f, 1f, 500, 1000);
            runAnimationFade(FirecrakerTxtvw, 0f, 1f, 500, 1200);
            runAnimationFade(hundredFiftyTxtVw, 0f, 1f, 500, 1400);
            runAnimationFade(JetEngineImgVw, 0f, 1f, 500, 2000);
            runAnimationFade(JetengineTxtVw, 0f, 1f, 500, 2200);
            runAnimationFade(hundredfourtyTxtVw, 0f, 1f, 500, 2500);
            runAnimationFade(veryLoudTxtVw, 0f, 1f, 500, 3000);
            runAnimationTrans(veryLoudTxtVw, "y", 500, 3000, ResourceUtil.getPixelsForDpX(450), ResourceUtil.getPixelsForDpX(420));
            circle140dbImgVw.setOnClickListener(null);
            counter++;
            if (counter == 16) {
                endAnimation();
                runAnimationFade(frame1sc9, 1f, 0f, 500, 6000);
                runAnimationFade(frame2sc9, 0f, 1f, 500, 6000);

                runAnimationFade(earmuffsImgVw, 0f, 0.5f, 1000, 6000);
                runAnimationFade(earplugsImgVw, 0f, 0.5f, 1000, 6000);

            }
            new StringBuilder("=").append(counter).toString();

        }
    };

    /**
     * Grows img horizontally from zero to full width while its height stays at full scale. With no
     * pivot given, the scale is anchored at the view's left edge, so the line extends rightwards.
     */
    public void SCaleAnimLine(View img, int duration) {
        // Forces full opacity because the gradient lines were zeroed in the constructor; without
        // it the scale would run on an invisible view.
        img.setAlpha(1f);
        ScaleAnimation SCale = new ScaleAnimation(0, 1f, 1f, 1f);
        SCale.setDuration(duration);
        // fillAfter keeps the full-width state after the animation ends instead of snapping back
        // to the view's untransformed look.
        SCale.setFillAfter(true);
        // The offset is fixed rather than a parameter, so every caller's line waits 1000 ms before
        // growing; for example, duration 500 fills between 1000 and 1500 ms.
        SCale.setStartOffset(1000);
        SCale.setInterpolator(new AccelerateInterpolator());
        img.startAnimation(SCale);
        SCale.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationStart(Animation arg0) {

            }
        });

    }

    /**
     * Schedules the final step 6000 ms after the call, and the runnable's own delays add on top.
     * For a last tap at time T, clip 1 starts at T + 6000 ms, the panel slides in at T + 8500 ms,
     * and the captions appear with the images rising from 0.5 to 1 at T + 10500 ms.
     */
    public void endAnimation() {
        // Replaces any earlier runnable. This runs at most once, because counter only increases
        // and so equals 16 only once.
        frame2Runnable = new Runnable() {
            @Override
            public void run() {
                runAnimationFade(frame3txtsc9, 0f, 1f, 500, 2500);
                // y moves from the pixel value of 1000 dp to that of 450 dp over 500 ms, bringing
                // the panel up from below.
                runAnimationTrans(frame3txtsc9, "y", 500, 2500, ResourceUtil.getPixelsForDpX(1000), ResourceUtil.getPixelsForDpX(450));
                runAnimationFade(EarMuffTxtVw, 0f, 1f, 500, 4500);
                runAnimationFade(EarplugsTxtVw, 0f, 1f, 500, 4500);
                runAnimationFade(earmuffsImgVw, 0.5f, 1f, 500, 4500);
                runAnimationFade(earplugsImgVw, 0.5f, 1f, 500, 4500);
                playAssociatedComponents(1);
            }
        };
        // Posted through frame2Handler so that ScreenDestroyHandler can remove it using the same
        // handler and runnable pair.
        frame2Handler.postDelayed(frame2Runnable, 6000);
    }

    /**
     * The parameter shadows the field of the same name; 0 and 1 map to the two clips, and any
     * other value plays nothing.
     */
    public void playAssociatedComponents(int currentTrack) {
        switch (currentTrack) {
            case 0:
                setAudioHandler(0);
                break;
            case 1:
                setAudioHandler(1);
                break;
        }

    }

    /**
     * Builds and starts a one-animator set that drives the view's alpha from start to end over dur
     * ms after a delay of sO ms; ObjectAnimator applies the "alpha" name through the view's
     * setAlpha. Example: (v, 0f, 1f, 500, 2000) fades v from 0 to 1 between 2000 and 2500 ms.
     */
    public void runAnimationFade(View view, float start, float end, int dur, int sO) {
        animI09 = new AnimatorSet();
        ObjectAnimator opacity2 = ObjectAnimator.ofFloat(view, "alpha", start, end);
        animI09.play(opacity2);
        animI09.setDuration(dur);
        // The delay counts from this call, not from the end of any earlier animation, so sequences
        // are built by choosing increasing sO values.
        animI09.setStartDelay(sO);
        animI09.start();
    }

    /**
     * Same shape as runAnimationFade, but for any float property named by str. Callers pass "y",
     * which ObjectAnimator resolves to setY, with s and e already converted to pixels. Example:
     * (label, "y", 200, 900, px of 385 dp, px of 365 dp) moves the label up 20 dp between 900 and
     * 1100 ms.
     */
    public void runAnimationTrans(View view, String str, int dur, int sO, float s, float e) {
        animTrans09 = new AnimatorSet();
        ObjectAnimator opacity3 = ObjectAnimator.ofFloat(view, str, s, e);
        animTrans09.play(opacity3);
        animTrans09.setDuration(dur);
        animTrans09.setStartDelay(sO);
        animTrans09.start();
    }

    /**
     * Pops a view in after time ms: over 200 ms it scales from 0 to full size in both axes while
     * sliding back from a 25-pixel offset. The AnimationSet applies its duration and offset to
     * both children, and fillAfter keeps the final state.
     */
    public void runScaleCircle(View vw, int time) {
        // Pivot coordinates are absolute pixels relative to the view's own top-left corner, here
        // half of the view's left and top values read when this method is called.
        scaleC09 = new ScaleAnimation(0, 1f, 0, 1f, vw.getLeft() / 2,
                vw.getTop() / 2);
        // Arguments are from-x, to-x, from-y, to-y in pixels, so the view starts 25 px right and
        // 25 px down and ends at offset 0.
        trans09 = new TranslateAnimation(25, 0, 25, 0);
        trans09.setInterpolator(new AccelerateInterpolator());
        scaleC09.setInterpolator(new AccelerateInterpolator());
        anim09 = new AnimationSet(true);
        anim09.setDuration(200);
        anim09.setStartOffset(time);
        anim09.setFillAfter(true);
        anim09.addAnimation(scaleC09);
        anim09.addAnimation(trans09);
        vw.startAnimation(anim09);
    }

}
