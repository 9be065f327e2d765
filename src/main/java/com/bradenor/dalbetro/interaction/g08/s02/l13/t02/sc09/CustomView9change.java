/*
 * Builds one interactive screen from an inflated layout: nine tabs, each with an image, a label, a
 * coloured line and a risk text, plus decorative panels and backdrops. The constructor looks up
 * every view, hides or parks each tab's extras, runs a fixed intro timeline of slides and fades,
 * and plays an intro narration whose completion attaches the nine click listeners. Each click
 * listener sets its tab's flag, detaches all listeners through DisableTabs, plays that tab's
 * narration and reveals its extras. The narration's completion reattaches only tabs whose flag is
 * still false, so each tab works once and one tab narration plays at a time. runAnimationFade,
 * runAnimationTrans and ScaleAnimLine carry out all of the animation.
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
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Its state is the looked-up view references, one visited flag per tab and the click listener
 * fields. The listeners are created when the instance is built, before the constructor body runs,
 * so the intro's completion callback can attach them.
 */
public class CustomView9change extends DisposableRelativeLayout {

    /**
     * Narration ids played by index through setAudioHandler. Index 0 is also the intro narration
     * the constructor plays, and any index other than 0 or 1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String audioFileIds[] = {
            "cbse_g08_s02_l13_t02_sc09_9" ,
            "cbse_g08_s02_l13_t02_sc09_9a" ,
    };

    /**
     * The destroy listener removes frame2Runnable callbacks from this handler. Nothing in this
     * class posts to it or assigns frame2Runnable.
     */
    public Handler frame2Handler = new Handler();
    public Runnable frame2Runnable;
    public Context context;

    public int counter = 10;
    public LayoutInflater mInflater;
    /**
     * Panels and tab containers. The nine ...REL tabs from whisperREL to FireCrackersREL are the
     * click targets, and the rest are decorative blocks animated in by the constructor.
     */
    public RelativeLayout  rootContainer,frame1sc9,conservBackREL,factoryBackREL,drillingBackREL,jetBackREL,
    belowWhite,topwhiteREL,topGreenREL,leftGreenREL,
            leftGreenGRADREL,whisperREL,normalConversationREL,WashingMachineREL,
            FactoryREL,MotorCycleREL,DrillingMachineREL,AmbulanceREL,
            JetEngineREL,FireCrackersREL;

    public ImageView whisperImgVwsc09,normalConverImgVwsc09,WashingImgVwsc09,trafficImgVwsc09,
            AmbulanceImgVwsc09,motorImgVwsc09,drillingImgVwsc09,JetImgVwsc09,fireworkImgVwsc09;



    /**
     * Each tab has a pair of texts. The label starts hidden just below its final Y, and the
     * ...Risk text is parked off to the right until the tab is clicked.
     */
    public TextView  whisperTxtVwsc09,WhisperRiskTxtsc09,NormalTxtVwsc09,NomalRiskTxtsc09,
            WashingMachTxtsc09,WashingMachRiskTxtsc09,factoryTxtsc09,FactoryRiskTxtsc09,
            MotorCycleTxtsc09,MotorCycleRiskTxtsc09,DrillingMachineTxtsc09,
            DrillingMachineRiskTxtsc09,AmbulanceTxtvwsc09,AmbulanceRiskTxtvwsc09,
            JetEngineTxtvwsc09,JetEngineRiskTxtvwsc09,
            FireCrackerTxtVwsc09,FireCrackerRiskTxtVwsc09;

    /**
     * One line per tab. Each starts at alpha 0 and is revealed by ScaleAnimLine when its tab is
     * clicked.
     */
    public ImageView linewhisperImgVw,lineNormalImgVw,lineWashingImgVw,
            lineFactoryImgVw,lineMotorCycleImgVw,lineAmbulanceImgVw,
            lineJetImgVw,lineDrillingImgVw,lineFireCrckerImgVw;

    /**
     * One visited flag per tab, set at the start of its click handler. Every completion callback
     * reads these flags to decide which tabs to reattach. The ambulance tab's flag is
     * AmbulanceSiren, and no shown code reads Ambulance.
     */
    public boolean whisper,conversation,washingMach,factory,motorCycle,DriilingMach,Ambulance,AmbulanceSiren,
            JetEngine,FireCracker;

    public CustomView9change(Context context) {
        super(context);
        this.context = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent ignores the layout root's layout_ attributes, so addView
        // attaches it with default layout parameters. Every findViewById below searches this
        // inflated tree, and a missing id gives null, which makes the following setAlpha or
        // setImageBitmap calls throw.
        rootContainer = (RelativeLayout)mInflater.inflate(R.layout.cbse_g08_s02_l13_t02_sc09changed,null);
        addView(rootContainer);

        frame1sc9 = (RelativeLayout)rootContainer.findViewById(R.id.relsc9frame1);
        conservBackREL = (RelativeLayout)rootContainer.findViewById(R.id.relconversationbacksc09);
        factoryBackREL = (RelativeLayout)rootContainer.findViewById(R.id.relfactorybacksc09);

        drillingBackREL = (RelativeLayout)rootContainer.findViewById(R.id.reldrillingbacksc09);

        jetBackREL = (RelativeLayout)rootContainer.findViewById(R.id.reljetbacksc09);

        belowWhite = (RelativeLayout)rootContainer.findViewById(R.id.relbelowwhitesc09);

        topwhiteREL = (RelativeLayout)rootContainer.findViewById(R.id.relTOPWHITE111c09);

        topGreenREL = (RelativeLayout)rootContainer.findViewById(R.id.relTOPGREEN111c09);

        leftGreenREL = (RelativeLayout)rootContainer.findViewById(R.id.relgreenleftsc09);

        leftGreenGRADREL = (RelativeLayout)rootContainer.findViewById(R.id.relgreengradsc09);

        whisperREL = (RelativeLayout)rootContainer.findViewById(R.id.relWHISPER111sc09);

        normalConversationREL = (RelativeLayout)rootContainer.findViewById(R.id.relcONVERSATIONsc09);

        WashingMachineREL = (RelativeLayout)rootContainer.findViewById(R.id.relWASHINGMACHINEsc09);

        FactoryREL = (RelativeLayout)rootContainer.findViewById(R.id.relFACTORYsc09);

        MotorCycleREL = (RelativeLayout)rootContainer.findViewById(R.id.relMOTORCYCLEsc09);

        DrillingMachineREL = (RelativeLayout)rootContainer.findViewById(R.id.relDRILLINGMACHINEsc09);

        AmbulanceREL = (RelativeLayout)rootContainer.findViewById(R.id.relAMBULANCEsc09);

        JetEngineREL = (RelativeLayout)rootContainer.findViewById(R.id.relJETsc09);

        FireCrackersREL = (RelativeLayout)rootContainer.findViewById(R.id.relFIRECRACKERsc09);

        whisperImgVwsc09 = (ImageView)rootContainer.findViewById(R.id.ivWHISPERsc09);

        normalConverImgVwsc09 = (ImageView)rootContainer.findViewById(R.id.ivconversationsc09);

        WashingImgVwsc09 = (ImageView)rootContainer.findViewById(R.id.ivWASHINGMACHINEsc09);

        trafficImgVwsc09 = (ImageView)rootContainer.findViewById(R.id.ivTRAFFICsc09);

        AmbulanceImgVwsc09 = (ImageView)rootContainer.findViewById(R.id.ivAMBULANCEsc09);

        motorImgVwsc09 = (ImageView)rootContainer.findViewById(R.id.ivMOTORCYCLEsc09);

        drillingImgVwsc09 = (ImageView)rootContainer.findViewById(R.id.ivDRILLINGMACHINEsc09);

        JetImgVwsc09 = (ImageView)rootContainer.findViewById(R.id.ivJETsc09);

        fireworkImgVwsc09 = (ImageView)rootContainer.findViewById(R.id.ivFIRECRACKERsc09);

        // Bitmaps are assigned by string key, in tab order from whisper to firework. The factory
        // tab shows trafficImgVwsc09, key 04.
        whisperImgVwsc09.setImageBitmap(ResourceUtil.getPngBitmap("t2_09a_01"));
        normalConverImgVwsc09.setImageBitmap(ResourceUtil.getPngBitmap("t2_09a_02"));
        WashingImgVwsc09.setImageBitmap(ResourceUtil.getPngBitmap("t2_09a_03"));
        trafficImgVwsc09.setImageBitmap(ResourceUtil.getPngBitmap("t2_09a_04"));
        motorImgVwsc09.setImageBitmap(ResourceUtil.getPngBitmap("t2_09a_05"));
        drillingImgVwsc09.setImageBitmap(ResourceUtil.getPngBitmap("t2_09a_06"));
        AmbulanceImgVwsc09.setImageBitmap(ResourceUtil.getPngBitmap("t2_09a_07"));
        JetImgVwsc09.setImageBitmap(ResourceUtil.getPngBitmap("t2_09a_08"));
        fireworkImgVwsc09.setImageBitmap(ResourceUtil.getPngBitmap("t2_09a_09"));


        whisperTxtVwsc09 = (TextView)rootContainer.findViewById(R.id.txtvWhispersc09);

        WhisperRiskTxtsc09 = (TextView)rootContainer.findViewById(R.id.txtvWhispertxtsc09);
        NormalTxtVwsc09 = (TextView)rootContainer.findViewById(R.id.txtvCONVERSATIONsc09);

        NomalRiskTxtsc09 = (TextView)rootContainer.findViewById(R.id.txtvCONVERSATIONtxtsc09);

        WashingMachTxtsc09 = (TextView)rootContainer.findViewById(R.id.txtvWashingsc09);

        WashingMachRiskTxtsc09 = (TextView)rootContainer.findViewById(R.id.txtvWashingtxtsc09);

        factoryTxtsc09 = (TextView)rootContainer.findViewById(R.id.txtvFactorysc09);

        FactoryRiskTxtsc09 = (TextView)rootContainer.findViewById(R.id.txtvFactorytxtsc09);
        MotorCycleTxtsc09 = (TextView)rootContainer.findViewById(R.id.txtvMOTORCYCLEsc09);

        MotorCycleRiskTxtsc09 = (TextView)rootContainer.findViewById(R.id.txtvMOTORCYCLEtxtsc09);
        DrillingMachineTxtsc09 = (TextView)rootContainer.findViewById(R.id.txtvDRILLINGsc09);

        DrillingMachineRiskTxtsc09 = (TextView)rootContainer.findViewById(R.id.txtvDRILLINGtxtsc09);
        AmbulanceTxtvwsc09 = (TextView)rootContainer.findViewById(R.id.txtvAMBULANCEsc09);

        AmbulanceRiskTxtvwsc09 = (TextView)rootContainer.findViewById(R.id.txtvAMBULANCEStxtsc09);
        JetEngineTxtvwsc09 = (TextView)rootContainer.findViewById(R.id.txtvJETWORKSsc09);

        JetEngineRiskTxtvwsc09 = (TextView)rootContainer.findViewById(R.id.txtvJETStxtsc09);
        FireCrackerTxtVwsc09 = (TextView)rootContainer.findViewById(R.id.txtvfIREWORKSsc09);

        FireCrackerRiskTxtVwsc09 = (TextView)rootContainer.findViewById(R.id.txtvfIREWORKStxtsc09);


        linewhisperImgVw = (ImageView)rootContainer.findViewById(R.id.ivLINEgreenWhispersC09);

        lineNormalImgVw = (ImageView)rootContainer.findViewById(R.id.ivLINEgreenCONVERSATIONsC09);

        lineWashingImgVw = (ImageView)rootContainer.findViewById(R.id.ivLINEgreenWashingsC09);

        lineFactoryImgVw = (ImageView)rootContainer.findViewById(R.id.ivLINEREDFactorysC09);

        lineMotorCycleImgVw = (ImageView)rootContainer.findViewById(R.id.ivLINEREDMOTORCYCLEC09);

        lineAmbulanceImgVw = (ImageView)rootContainer.findViewById(R.id.ivLINEREDAMBULANCEEC09);

        lineJetImgVw = (ImageView)rootContainer.findViewById(R.id.ivLINEREDJETEC09);

        lineDrillingImgVw = (ImageView)rootContainer.findViewById(R.id.ivLINEREDDRILLINGC09);

        lineFireCrckerImgVw = (ImageView)rootContainer.findViewById(R.id.ivLINEREDFIREC09);

        // Backdrops and lines start fully transparent. The backdrops fade in later in the
        // constructor, and each line appears only through ScaleAnimLine.
        conservBackREL.setAlpha(0.0f);
        factoryBackREL.setAlpha(0.0f);
        drillingBackREL.setAlpha(0.0f);
        jetBackREL.setAlpha(0.0f);
        linewhisperImgVw.setAlpha(0.0f);
        lineNormalImgVw.setAlpha(0.0f);
        lineWashingImgVw.setAlpha(0.0f);
        lineFactoryImgVw.setAlpha(0.0f);
        lineMotorCycleImgVw.setAlpha(0.0f);
        lineAmbulanceImgVw.setAlpha(0.0f);
        lineJetImgVw.setAlpha(0.0f);
        lineDrillingImgVw.setAlpha(0.0f);
        lineFireCrckerImgVw.setAlpha(0.0f);

        // Each label starts invisible and 7 units below its resting Y. On click it fades in while
        // moving up, for example whisper goes from getPixelsForDpX(102) to 95 and fireworks from
        // 499 to 492.
        whisperTxtVwsc09.setAlpha(0f);
        whisperTxtVwsc09.setY(ResourceUtil.getPixelsForDpX(102));
        NormalTxtVwsc09.setAlpha(0f);
        NormalTxtVwsc09.setY(ResourceUtil.getPixelsForDpX(150));
        WashingMachTxtsc09.setAlpha(0f);
        WashingMachTxtsc09.setY(ResourceUtil.getPixelsForDpX(200));
        factoryTxtsc09.setAlpha(0f);
        factoryTxtsc09.setY(ResourceUtil.getPixelsForDpX(247));
        MotorCycleTxtsc09.setAlpha(0f);
        MotorCycleTxtsc09.setY(ResourceUtil.getPixelsForDpX(302));
        DrillingMachineTxtsc09.setAlpha(0f);
        DrillingMachineTxtsc09.setY(ResourceUtil.getPixelsForDpX(352));
        AmbulanceTxtvwsc09.setAlpha(0f);
        AmbulanceTxtvwsc09.setY(ResourceUtil.getPixelsForDpX(399));
        JetEngineTxtvwsc09.setAlpha(0f);
        JetEngineTxtvwsc09.setY(ResourceUtil.getPixelsForDpX(449));
        FireCrackerTxtVwsc09.setAlpha(0f);
        FireCrackerTxtVwsc09.setY(ResourceUtil.getPixelsForDpX(499));

       // The header and left panels are placed at -200 on their axis so that the intro slides
       // below can bring them in from off screen.
       belowWhite.setY(ResourceUtil.getPixelsForDpX(-200));
       topGreenREL.setY(ResourceUtil.getPixelsForDpX(-200));
       topwhiteREL.setY(ResourceUtil.getPixelsForDpX(-200));
       leftGreenREL.setX(ResourceUtil.getDpAsPixelX(-200));
       leftGreenGRADREL.setX(ResourceUtil.getDpAsPixelX(-200));
        // Every risk text is parked at getDpAsPixelX(1200). The click handlers slide it left to a
        // per-tab X, such as 795 for whisper and conversation or 551 for factory and motorcycle.
        WhisperRiskTxtsc09.setX(ResourceUtil.getDpAsPixelX(1200));
        NomalRiskTxtsc09.setX(ResourceUtil.getDpAsPixelX(1200));
        WashingMachRiskTxtsc09.setX(ResourceUtil.getDpAsPixelX(1200));
        FactoryRiskTxtsc09.setX(ResourceUtil.getDpAsPixelX(1200));
        MotorCycleRiskTxtsc09.setX(ResourceUtil.getDpAsPixelX(1200));
        DrillingMachineRiskTxtsc09.setX(ResourceUtil.getDpAsPixelX(1200));
        AmbulanceRiskTxtvwsc09.setX(ResourceUtil.getDpAsPixelX(1200));
        JetEngineRiskTxtvwsc09.setX(ResourceUtil.getDpAsPixelX(1200));
        FireCrackerRiskTxtVwsc09.setX(ResourceUtil.getDpAsPixelX(1200));

        // Intro timeline, counted from construction with each step lasting 500 ms. The green
        // header starts at 1000 ms, the two white bars start at 1500 ms, and the left panels start
        // at 2000 ms.
        runAnimationTrans(topGreenREL,"y",500,1000,ResourceUtil.getPixelsForDpX(-200),ResourceUtil.getPixelsForDpX(0));
        runAnimationTrans(topwhiteREL,"y",500,1500,ResourceUtil.getPixelsForDpX(-200),ResourceUtil.getPixelsForDpX(40));
        runAnimationTrans(belowWhite,"y",500,1500,ResourceUtil.getPixelsForDpX(-200),ResourceUtil.getPixelsForDpX(85));
        runAnimationTrans(leftGreenREL,"x",500,2000,ResourceUtil.getDpAsPixelX(-200),ResourceUtil.getDpAsPixelX(0));
        runAnimationTrans(leftGreenGRADREL,"x",500,2000,ResourceUtil.getDpAsPixelX(-200),ResourceUtil.getDpAsPixelX(50));


        // The four backdrops fade in 100 ms apart, starting at 2100, 2200, 2300 and 2400 ms. The
        // last one is fully visible at 2900 ms.
        runAnimationFade(conservBackREL,0.0f,1.0f,500,2100);
        runAnimationFade(factoryBackREL,0.0f,1.0f,500,2200);
        runAnimationFade(drillingBackREL,0.0f,1.0f,500,2300);
        runAnimationFade(jetBackREL,0.0f,1.0f,500,2400);
        // When the screen is destroyed, shared media playback is released and pending
        // frame2Handler callbacks are dropped.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                ResourceUtil.releaseMediaPlayer();
                frame2Handler.removeCallbacks(frame2Runnable);
                Thread t = new Thread(frame2Runnable);
                t.interrupt();
            }
        });

        ResourceUtil.forceGcAndNotify();

        // The tabs become clickable once the intro narration has finished.
        ResourceUtil.playAudio("cbse_g08_s02_l13_t02_sc09_9", new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Attaches all nine listeners unconditionally, because no tab can have been
                // visited before this point.
                whisperREL.setOnClickListener(whisperCLICK);
                normalConversationREL.setOnClickListener(normalConverCLICK);
                WashingMachineREL.setOnClickListener(washingmachineCLICK);
                FactoryREL.setOnClickListener(FactoryorTrafficCLICK);
                MotorCycleREL.setOnClickListener(MotorCLICK);
                DrillingMachineREL.setOnClickListener(DrillingMCLICK);
                AmbulanceREL.setOnClickListener(AmbulanceCLICK);
                JetEngineREL.setOnClickListener(JetEngineCLICK);
                FireCrackersREL.setOnClickListener(FireCrackersCLICK);
            }
        });

    }

    /**
     * Static, so it reads only the shared id table and not the instance's views.
     */
    public static void setAudioHandler(int val){
        ResourceUtil.playAudio(audioFileIds[val]);
    }


    /**
     * Detaches every tab's listener so no tab responds while a tab narration plays. Only the
     * completion callbacks inside the click listeners attach them again.
     */
    public void DisableTabs(){
        whisperREL.setOnClickListener(null);
        normalConversationREL.setOnClickListener(null);
        WashingMachineREL.setOnClickListener(null);
        FactoryREL.setOnClickListener(null);
        MotorCycleREL.setOnClickListener(null);
        DrillingMachineREL.setOnClickListener(null);
        AmbulanceREL.setOnClickListener(null);
        JetEngineREL.setOnClickListener(null);
        FireCrackersREL.setOnClickListener(null);
    }
/**
 * Whisper tab click. The other eight listeners follow the same sequence with their own flag,
 * narration, image, line, texts and target positions.
 */
public View.OnClickListener whisperCLICK = new OnClickListener() {
    @Override
    public void onClick(View v) {
        // Order matters here: the flag must be set before DisableTabs and before the narration's
        // completion runs, because that completion checks the flags of all tabs.
        ResourceUtil.playSfxSound();
        whisper=true;
        DisableTabs();
        // Runs when the tab narration ends and reattaches every unvisited tab. The visited tab is
        // not reattached here, so it stays inert for the rest of the screen.
        ResourceUtil.playAudio("cbse_g08_s02_l13_t02_sc09_whispers", new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (!conversation){
                    normalConversationREL.setOnClickListener(normalConverCLICK);
                }
                if (!washingMach){
                    WashingMachineREL.setOnClickListener(washingmachineCLICK);
                }
                if (!factory){
                    FactoryREL.setOnClickListener(FactoryorTrafficCLICK);
                }
                if (!motorCycle){
                    MotorCycleREL.setOnClickListener(MotorCLICK);
                }
                if (!DriilingMach){
                    DrillingMachineREL.setOnClickListener(DrillingMCLICK);
                }
                if (!AmbulanceSiren){
                    AmbulanceREL.setOnClickListener(AmbulanceCLICK);
                }
                if (!JetEngine){
                    JetEngineREL.setOnClickListener(JetEngineCLICK);
                }
                if (!FireCracker){
                    FireCrackersREL.setOnClickListener(FireCrackersCLICK);
                }

            }
        });
        whisper = true;
        // The line grows in from 500 ms after the click, while the risk text slides in from 1200
        // to 795, starting at 1000 ms and arriving at 1500 ms.
        ScaleAnimLine(linewhisperImgVw);
       runAnimationTrans(WhisperRiskTxtsc09,"x",500,1000,ResourceUtil.getDpAsPixelX(1200),ResourceUtil.getDpAsPixelX(795));
        // The tab image dims to 0.4 as a visible mark that this tab has been visited.
        whisperImgVwsc09.setAlpha(0.4f);
        whisperREL.setOnClickListener(null);
        // The label fades in over the same 500 to 1000 ms window in which it moves from Y 102 to
        // 95.
        runAnimationFade(whisperTxtVwsc09,0f,1f,500,500);
        runAnimationTrans(whisperTxtVwsc09,"y",500,500,ResourceUtil.getPixelsForDpX(102),ResourceUtil.getPixelsForDpX(95));
        counter=counter+1;
    }
};

    /**
     * Conversation tab, with flag conversation. Its label moves from 150 to 143 and its risk text
     * stops at X 795.
     */
    public View.OnClickListener normalConverCLICK = new OnClickListener() {
        @Override
        public void onClick(View v) {
            ResourceUtil.playSfxSound();
            conversation=true;
            DisableTabs();
            // The completion callback omits only this tab's own flag check. It reattaches whisper
            // and the remaining tabs that are still unvisited.
            ResourceUtil.playAudio("cbse_g08_s02_l13_t02_sc09_conversation", new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (!whisper){
                        whisperREL.setOnClickListener(whisperCLICK);
                    }
                    if (!washingMach){
                        WashingMachineREL.setOnClickListener(washingmachineCLICK);
                    }
                    if (!factory){
                        FactoryREL.setOnClickListener(FactoryorTrafficCLICK);
                    }
                    if (!motorCycle){
                        MotorCycleREL.setOnClickListener(MotorCLICK);
                    }
                    if (!DriilingMach){
                        DrillingMachineREL.setOnClickListener(DrillingMCLICK);
                    }
                    if (!AmbulanceSiren){
                        AmbulanceREL.setOnClickListener(AmbulanceCLICK);
                    }
                    if (!JetEngine){
                        JetEngineREL.setOnClickListener(JetEngineCLICK);
                    }
                    if (!FireCracker){
                        FireCrackersREL.setOnClickListener(FireCrackersCLICK);
                    }
                }
            });
            normalConverImgVwsc09.setAlpha(0.4f);
            ScaleAnimLine(lineNormalImgVw);
            runAnimationTrans(NomalRiskTxtsc09,"x",500,1000,ResourceUtil.getDpAsPixelX(1200),ResourceUtil.getDpAsPixelX(795));
            normalConversationREL.setOnClickListener(null);
            runAnimationFade(NormalTxtVwsc09,0f,1f,500,500);
            runAnimationTrans(NormalTxtVwsc09,"y",500,500,ResourceUtil.getPixelsForDpX(150),ResourceUtil.getPixelsForDpX(143));
            counter=counter+1;

        }
    };

    /**
     * Washing machine tab, with flag washingMach. It uses the same steps as the other tabs and
     * does not change counter.
     */
    public OnClickListener washingmachineCLICK = new OnClickListener() {
        @Override
        public void onClick(View v) {
            ResourceUtil.playSfxSound();
            washingMach=true;
            DisableTabs();
            ResourceUtil.playAudio("cbse_g08_s02_l13_t02_sc09_washing-machine", new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (!whisper){
                        whisperREL.setOnClickListener(whisperCLICK);
                    }
                    if (!conversation){
                        normalConversationREL.setOnClickListener(normalConverCLICK);
                    }
                    if (!factory){
                        FactoryREL.setOnClickListener(FactoryorTrafficCLICK);
                    }
                    if (!motorCycle){
                        MotorCycleREL.setOnClickListener(MotorCLICK);
                    }
                    if (!DriilingMach){
                        DrillingMachineREL.setOnClickListener(DrillingMCLICK);
                    }
                    if (!AmbulanceSiren){
                        AmbulanceREL.setOnClickListener(AmbulanceCLICK);
                    }
                    if (!JetEngine){
                        JetEngineREL.setOnClickListener(JetEngineCLICK);
                    }
                    if (!FireCracker){
                        FireCrackersREL.setOnClickListener(FireCrackersCLICK);
                    }
                }
            });
            WashingImgVwsc09.setAlpha(0.4f);
            ScaleAnimLine(lineWashingImgVw);
            // Its risk text stops at X 637, and its label moves from Y 200 to 193.
            runAnimationTrans(WashingMachRiskTxtsc09,"x",500,1000,ResourceUtil.getDpAsPixelX(1200),ResourceUtil.getDpAsPixelX(637));
            WashingMachineREL.setOnClickListener(null);
            runAnimationFade(WashingMachTxtsc09,0f,1f,500,500);
            runAnimationTrans(WashingMachTxtsc09,"y",500,500,ResourceUtil.getPixelsForDpX(200),ResourceUtil.getPixelsForDpX(193));

        }
    };

    /**
     * Factory tab, with flag factory. The image it dims is trafficImgVwsc09.
     */
    public OnClickListener FactoryorTrafficCLICK = new OnClickListener() {
        @Override
        public void onClick(View v) {
            ResourceUtil.playSfxSound();
            factory=true;
            DisableTabs();
            ResourceUtil.playAudio("cbse_g08_s02_l13_t02_sc09_factory", new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (!whisper){
                        whisperREL.setOnClickListener(whisperCLICK);
                    }
                    if (!conversation){
                        normalConversationREL.setOnClickListener(normalConverCLICK);
                    }
                    if (!washingMach){
                        WashingMachineREL.setOnClickListener(washingmachineCLICK);
                    }
                    if (!motorCycle){
                        MotorCycleREL.setOnClickListener(MotorCLICK);
                    }
                    if (!DriilingMach){
                        DrillingMachineREL.setOnClickListener(DrillingMCLICK);
                    }
                    if (!AmbulanceSiren){
                        AmbulanceREL.setOnClickListener(AmbulanceCLICK);
                    }
                    if (!JetEngine){
                        JetEngineREL.setOnClickListener(JetEngineCLICK);
                    }
                    if (!FireCracker){
                        FireCrackersREL.setOnClickListener(FireCrackersCLICK);
                    }
                }
            });
            trafficImgVwsc09.setAlpha(0.4f);
            ScaleAnimLine(lineFactoryImgVw);
            // Its risk text stops at X 551, and its label moves from Y 247 to 240.
            runAnimationTrans(FactoryRiskTxtsc09,"x",500,1000,ResourceUtil.getDpAsPixelX(1200),ResourceUtil.getDpAsPixelX(551));
            FactoryREL.setOnClickListener(null);
            counter = counter+1;
            runAnimationFade(factoryTxtsc09,0f,1f,500,500);
            runAnimationTrans(factoryTxtsc09,"y",500,500,ResourceUtil.getPixelsForDpX(247),ResourceUtil.getPixelsForDpX(240));



        }
    };

    /**
     * Motorcycle tab, with flag motorCycle. Its risk text stops at X 551, and its label moves from
     * Y 302 to 295.
     */
    public OnClickListener MotorCLICK = new OnClickListener() {
        @Override
        public void onClick(View v) {
            ResourceUtil.playSfxSound();
            motorCycle=true;
            DisableTabs();
            ResourceUtil.playAudio("cbse_g08_s02_l13_t02_sc09_motorcycle", new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (!whisper){
                        whisperREL.setOnClickListener(whisperCLICK);
                    }
                    if (!conversation){
                        normalConversationREL.setOnClickListener(normalConverCLICK);
                    }
                    if (!factory){
                        FactoryREL.setOnClickListener(FactoryorTrafficCLICK);
                    }
                    if (!washingMach){
                        WashingMachineREL.setOnClickListener(washingmachineCLICK);
                    }
                    if (!DriilingMach){
                        DrillingMachineREL.setOnClickListener(DrillingMCLICK);
                    }
                    if (!AmbulanceSiren){
                        AmbulanceREL.setOnClickListener(AmbulanceCLICK);
                    }
                    if (!JetEngine){
                        JetEngineREL.setOnClickListener(JetEngineCLICK);
                    }
                    if (!FireCracker){
                        FireCrackersREL.setOnClickListener(FireCrackersCLICK);
                    }
                }
            });
            motorImgVwsc09.setAlpha(0.4f);
            ScaleAnimLine(lineMotorCycleImgVw);
            runAnimationTrans(MotorCycleRiskTxtsc09,"x",500,1000,ResourceUtil.getDpAsPixelX(1200),ResourceUtil.getDpAsPixelX(551));
            MotorCycleREL.setOnClickListener(null);
            counter=counter+1;
            runAnimationFade(MotorCycleTxtsc09,0f,1f,500,500);
            runAnimationTrans(MotorCycleTxtsc09,"y",500,500,ResourceUtil.getPixelsForDpX(302),ResourceUtil.getPixelsForDpX(295));

        }
    };

    /**
     * Drilling tab, with flag DriilingMach. Its risk text stops at X 612, and its label moves from
     * Y 352 to 345.
     */
    public OnClickListener DrillingMCLICK = new OnClickListener() {
        @Override
        public void onClick(View v) {
            ResourceUtil.playSfxSound();
            DriilingMach=true;
            DisableTabs();
            ResourceUtil.playAudio("cbse_g08_s02_l13_t02_sc09_electric_drill", new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (!whisper){
                        whisperREL.setOnClickListener(whisperCLICK);
                    }
                    if (!conversation){
                        normalConversationREL.setOnClickListener(normalConverCLICK);
                    }
                    if (!factory){
                        FactoryREL.setOnClickListener(FactoryorTrafficCLICK);
                    }
                    if (!washingMach){
                        WashingMachineREL.setOnClickListener(washingmachineCLICK);
                    }
                    if (!motorCycle){
                        MotorCycleREL.setOnClickListener(MotorCLICK);
                    }
                    if (!AmbulanceSiren){
                        AmbulanceREL.setOnClickListener(AmbulanceCLICK);
                    }
                    if (!JetEngine){
                        JetEngineREL.setOnClickListener(JetEngineCLICK);
                    }
                    if (!FireCracker){
                        FireCrackersREL.setOnClickListener(FireCrackersCLICK);
                    }
                }
            });
            drillingImgVwsc09.setAlpha(0.4f);
            ScaleAnimLine(lineDrillingImgVw);
            runAnimationTrans(DrillingMachineRiskTxtsc09,"x",500,1000,ResourceUtil.getDpAsPixelX(1200),ResourceUtil.getDpAsPixelX(612));
            DrillingMachineREL.setOnClickListener(null);
            counter=counter+1;
            runAnimationFade(DrillingMachineTxtsc09,0f,1f,500,500);
            runAnimationTrans(DrillingMachineTxtsc09,"y",500,500,ResourceUtil.getPixelsForDpX(352),ResourceUtil.getPixelsForDpX(345));



        }
    };

    /**
     * Ambulance tab, whose flag is AmbulanceSiren. Its risk text stops at X 632, and its label
     * moves from Y 399 to 392.
     */
    public OnClickListener AmbulanceCLICK = new OnClickListener() {
        @Override
        public void onClick(View v) {
            ResourceUtil.playSfxSound();
            AmbulanceSiren=true;
            DisableTabs();
            ResourceUtil.playAudio("cbse_g08_s02_l13_t02_sc09_ambulance", new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (!whisper){
                        whisperREL.setOnClickListener(whisperCLICK);
                    }
                    if (!conversation){
                        normalConversationREL.setOnClickListener(normalConverCLICK);
                    }
                    if (!factory){
                        FactoryREL.setOnClickListener(FactoryorTrafficCLICK);
                    }
                    if (!washingMach){
                        WashingMachineREL.setOnClickListener(washingmachineCLICK);
                    }
                    if (!motorCycle){
                        MotorCycleREL.setOnClickListener(MotorCLICK);
                    }
                    if (!DriilingMach){
                        DrillingMachineREL.setOnClickListener(DrillingMCLICK);
                    }
                    if (!JetEngine){
                        JetEngineREL.setOnClickListener(JetEngineCLICK);
                    }
                    if (!FireCracker){
                        FireCrackersREL.setOnClickListener(FireCrackersCLICK);
                    }
                }
            });
            AmbulanceImgVwsc09.setAlpha(0.4f);
            ScaleAnimLine(lineAmbulanceImgVw);
            runAnimationTrans(AmbulanceRiskTxtvwsc09,"x",500,1000,ResourceUtil.getDpAsPixelX(1200),ResourceUtil.getDpAsPixelX(632));
            AmbulanceREL.setOnClickListener(null);
            counter=counter+1;
            runAnimationFade(AmbulanceTxtvwsc09,0f,1f,500,500);
            runAnimationTrans(AmbulanceTxtvwsc09,"y",500,500,ResourceUtil.getPixelsForDpX(399),ResourceUtil.getPixelsForDpX(392));


        }
    };

    /**
     * Jet engine tab, with flag JetEngine. Its risk text stops at X 575, and its label moves from
     * Y 449 to 442.
     */
    public OnClickListener JetEngineCLICK = new OnClickListener() {
        @Override
        public void onClick(View v) {
            ResourceUtil.playSfxSound();
            JetEngine=true;
            DisableTabs();
            ResourceUtil.playAudio("cbse_g08_s02_l13_t02_sc09_jetengine", new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (!whisper){
                        whisperREL.setOnClickListener(whisperCLICK);
                    }
                    if (!conversation){
                        normalConversationREL.setOnClickListener(normalConverCLICK);
                    }
                    if (!factory){
                        FactoryREL.setOnClickListener(FactoryorTrafficCLICK);
                    }
                    if (!washingMach){
                        WashingMachineREL.setOnClickListener(washingmachineCLICK);
                    }
                    if (!motorCycle){
                        MotorCycleREL.setOnClickListener(MotorCLICK);
                    }
                    if (!DriilingMach){
                        DrillingMachineREL.setOnClickListener(DrillingMCLICK);
                    }
                    if (!AmbulanceSiren){
                        AmbulanceREL.setOnClickListener(AmbulanceCLICK);
                    }
                    if (!FireCracker){
                        FireCrackersREL.setOnClickListener(FireCrackersCLICK);
                    }
                }
            });
            JetImgVwsc09.setAlpha(0.4f);
            ScaleAnimLine(lineJetImgVw);
            runAnimationTrans(JetEngineRiskTxtvwsc09,"x",500,1000,ResourceUtil.getDpAsPixelX(1200),ResourceUtil.getDpAsPixelX(575));
            JetEngineREL.setOnClickListener(null);
            counter=counter+1;
            runAnimationFade(JetEngineTxtvwsc09,0f,1f,500,500);
            runAnimationTrans(JetEngineTxtvwsc09,"y",500,500,ResourceUtil.getPixelsForDpX(449),ResourceUtil.getPixelsForDpX(442));

        }
    };

    /**
     * Fireworks tab, with flag FireCracker. Its risk text stops at X 575, and its label moves from
     * Y 499 to 492.
     */
    public OnClickListener FireCrackersCLICK = new OnClickListener() {
        @Override
        public void onClick(View v) {
            ResourceUtil.playSfxSound();
            FireCracker=true;
            DisableTabs();
            ResourceUtil.playAudio("cbse_g08_s02_l13_t02_sc09_fireworks", new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (!whisper){
                        whisperREL.setOnClickListener(whisperCLICK);
                    }
                    if (!conversation){
                        normalConversationREL.setOnClickListener(normalConverCLICK);
                    }
                    if (!factory){
                        FactoryREL.setOnClickListener(FactoryorTrafficCLICK);
                    }
                    if (!washingMach){
                        WashingMachineREL.setOnClickListener(washingmachineCLICK);
                    }
                    if (!motorCycle){
                        MotorCycleREL.setOnClickListener(MotorCLICK);
                    }
                    if (!DriilingMach){
                        DrillingMachineREL.setOnClickListener(DrillingMCLICK);
                    }
                    if (!AmbulanceSiren){
                        AmbulanceREL.setOnClickListener(AmbulanceCLICK);
                    }
                    if (!JetEngine){
                        JetEngineREL.setOnClickListener(JetEngineCLICK);
                    }
                }
            });
            fireworkImgVwsc09.setAlpha(0.4f);
            ScaleAnimLine(lineFireCrckerImgVw);
            // The label fade is started before the risk-text slide here, but each animator runs on
            // its own start delay, so the timing matches the other tabs.
            runAnimationFade(FireCrackerTxtVwsc09, 0f, 1f, 500, 500);
            runAnimationTrans(FireCrackerRiskTxtVwsc09, "x", 500, 1000, ResourceUtil.getDpAsPixelX(1200),ResourceUtil.getDpAsPixelX(575));
            FireCrackersREL.setOnClickListener(null);
            counter=counter+1;
            runAnimationTrans(FireCrackerTxtVwsc09, "y", 500, 500, ResourceUtil.getPixelsForDpX(499), ResourceUtil.getPixelsForDpX(492));
        }
    };



    /**
     * Reveals a tab line by growing it horizontally. Alpha is set to 1 first because every line
     * starts at 0, and a view Animation transforms only the drawing and does not change alpha.
     */
    public void ScaleAnimLine(View v){

        v.setAlpha(1.0f);
        ScaleAnimation scaleAnimation;
        // X scales from 0 to 1 while Y stays at 1. The four-argument constructor pivots at the
        // view's top-left corner, so the line grows rightward from its left edge.
        scaleAnimation = new ScaleAnimation(0,1,1,1);
        scaleAnimation.setDuration(500);
        // Keeps the full-width state after the animation ends. Without it the line would snap back
        // to its unanimated drawing.
        scaleAnimation.setFillAfter(true);
        // Starts 500 ms after the call and ends at 1000 ms. The accelerate interpolator makes it
        // grow slowly at first and faster near the end.
        scaleAnimation.setStartOffset(500);
        scaleAnimation.setInterpolator(new AccelerateInterpolator());

        v.startAnimation(scaleAnimation);
    }


    /**
     * Plays intro narration 0 or narration 1 through setAudioHandler. Any other index falls
     * through the switch and plays nothing.
     */
    public void playAssociatedComponents(int index){
        switch (index){
            case 0:
                setAudioHandler(0);
                break;

            case 1:
                setAudioHandler(1);
                break;


        }
    }

    /**
     * Fades v's alpha from a to b over length ms, starting delay ms after the call. The animator
     * sets the property directly, so the final alpha stays after it ends.
     */
    public void runAnimationFade(View v, float a, float b, int length, int delay){
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(v,
                "alpha", a, b));
        set.setDuration(length);
        set.setStartDelay(delay);
        set.start();
    }

    /**
     * Animates the float property named by axis, "x" or "y" in this class, from a to b over length
     * ms after delay ms. It works by the property's setter, so the view keeps its final position
     * for layout and touch as well as for drawing. Overlapping calls on the same property would
     * fight each other, which this class avoids by using distinct views or windows.
     */
    public void runAnimationTrans(View v, String axis, int length, int delay, float a, float b){
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(v,
                axis, a, b));
        set.setDuration(length);
        set.setStartDelay(delay);
        set.start();
    }
}
