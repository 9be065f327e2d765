/*
 * Runs a four-frame, narrated lesson screen. The constructor inflates one layout, looks up each
 * frame's views, gives the tab panels colored backgrounds, attaches the tree and schedules a timed
 * fade-and-slide script for frames one to three. The four center tabs on frame three accept
 * touches only after two chained narration clips finish. Releasing a center tab reveals frame
 * four, selects that topic's back panel and panel group, swaps the center tabs' listeners for the
 * four left tabs' listeners, and starts the topic's staggered reveal. The left tabs then switch
 * topics, using four booleans to track which topic sequence is live so the others can be cancelled
 * and faded out.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc17;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Extends DisposableRelativeLayout, whose disposeAll() the screen-destroy callback calls. Every
 * view reference is a public field assigned once in the constructor, and all timing is done with
 * view animations that carry start offsets, not with timers or handlers.
 */
public class CustomViewNP17 extends DisposableRelativeLayout {


    /**
     * Comes from the context's system service and is used only in the constructor to inflate the
     * screen layout.
     */
    public LayoutInflater mInflater;


    /**
     * rootContainer is the inflated layout. frame1REL to frame4REL are its four stages, and each
     * one is the search root for the views listed under it below.
     */
    public RelativeLayout rootContainer,

    //  Frames
    frame1REL,
            frame2REL,
            frame3REL,
            frame4REL;

    //  Screen 1 items
    public TextView scientistsTxtVw,
            butTxtVw;

    /**
     * Frame-one images: the map, the two figures and four pins. The pins share one bitmap key and
     * fade in one after another.
     */
    public ImageView mapImgView,
            leftHUmanImgView,
            rightHUmanImgView,
            pin1ImgVw,
            pin2ImgVw,
            pin3ImgVw,
            pin4ImgVw;

    //  Screen 2 items
    public TextView importantTxtVw;

    /**
     * Frame-two images. The two wave-source views share one bitmap key in setResources.
     */
    public ImageView handImgVw,
            buildingImgVw,
            waveSrc1ImgVw,
            waveSrc2ImgVw;

    //Screen3 items
    public TextView whatTxtVw;

    /**
     * The four center tabs on frame three. They get touch listeners only after the opening
     * narration completes, and setCentertabsInActive removes those listeners after the first
     * release.
     */
    public RelativeLayout roadREL,
            hillREL,
            coastLineREL,
            buildingREL;

    /**
     * The icon inside each center tab, in the same topic order as the tabs above.
     */
    public ImageView building111ImgVw,
            coastLineImgVw,
            hillImgVw,
            roadImgVw;

    //  Screen 4 items
    public TextView TopTxtVw,
            TopSmallTxtVw;

    /**
     * Left tabs on frame four (…tapREL) and their back panels (…tapbackREL). Whenever a handler
     * updates the back panels, it leaves one VISIBLE to mark the selected topic and sets the other
     * three INVISIBLE.
     */
    public RelativeLayout roadtapREL,
            roadtapbackREL,
            hilltapREL,
            hilltapbackREL,
            coastLinetapREL,
            coastLinetapbackREL,
            buildingtapREL,
            buildingtapbackREL;

    /**
     * Icons inside the left tabs, with bitmaps that differ from the frame-three icons.
     */
    public ImageView buildingTappableNPImgVw,
            coastLineTapImgVw,
            hillTapImgVw,
            roadTapImgVw;

    /**
     * The four topic groups (…ontapREL) come first. On every selection one group fades in and the
     * rest fade out. The building topic's four item panels follow.
     */
    public RelativeLayout roadontapREL,
            hillontapREL,
            coastLineontapREL,
            buildingontapREL,
            stairCaseREL,
            underTableREL,
            fallingREL,
            glassPanesREL;

    /**
     * Images of the building topic's item panels, revealed by buildingTouchAnimation.
     */
    public ImageView glasspanesImgVw,
            underTableImgVw,
            fallingImgVw,
            staircaseImgVw;

    /**
     * Captions of the building items. buildingTouchAnimation slides each one in at the moment its
     * panel reaches full alpha.
     */
    public TextView glasspanesTxtVw,
            underTableTxtVw,
            fallingTxtVw,
            staircaseTxtVw;

    /**
     * Images of the road topic's three item panels.
     */
    public ImageView highBuildingImgVw,
            electricPolesImgVw,
            bridgesImgVw;

    /**
     * Road item panels. They share one background color and are revealed by roadTouchAnimation.
     */
    public RelativeLayout highBuildingREL,
            electricPolesREL,
            bridgesREL;

    /**
     * Road item captions, which slide up into place as their panels brighten.
     */
    public TextView highBuildingTxtVw,
            electricPolesTxtVw,
            bridgesTxtVw;

    /**
     * Images of the hill topic's two item panels.
     */
    public ImageView cliffImgVw,
            stepawayImgVw;

    /**
     * Hill item captions, moved by hillTouchAnimation.
     */
    public TextView cliffTxtVw,
            stepawayTxtVw;

    /**
     * Hill item panels, with one shared background color.
     */
    public RelativeLayout cliffREL,
            stepawayREL;

    /**
     * Image of the coastline topic's single item panel.
     */
    public ImageView coastLineInImgVw;

    /**
     * Caption of the coastline item, slid in by coastLineTouchAnimation.
     */
    public TextView coastLineInTxtVw;

    /**
     * The coastline topic's only item panel.
     */
    public RelativeLayout coastLineInREL;


    //variables defined
    public AlphaAnimation animIfade;

    /**
     * Hold the translation animations created most recently by runAnimationTrans and
     * runAnimationTransEnd. Each call replaces the field with a new instance, so the field refers
     * only to the newest one while older instances stay attached to their views.
     */
    public TranslateAnimation animITrans,
            animITransEnd;

    /**
     * Each flag is true while its topic's reveal sequence is live. The *TouchAnimation methods and
     * the left-tab releases set them, and the *TouchAnimationCancel methods clear them. The
     * left-tab handlers read them to decide which other topics to cancel and fade out.
     */
    public boolean buildingLefttapbool,
            hillLefttapbool,
            roadLefttapbool,
            coastLineLefttapbool;

    /**
     * False until the first center-tab release. It gates the one-time frame-four setup in the
     * center handlers and the clearing of back-panel slides in the left-tab handlers. As a Java
     * field it starts out false.
     */
    public boolean firstClick;

//-----------------------------------Constructor--------------------------------------------//

    public CustomViewNP17(Context context) {
        // Order matters here. Views are looked up before backgrounds and animations use them, and
        // the tree is attached before the script starts. The listener fields used in the audio
        // callback are already set, because field initializers run right after this super call and
        // before the rest of the body.
        super(context);

        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with a null parent, so the XML root's own layout_ attributes are
        // not applied. The result becomes this layout's child through addView further down.
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l15_t01_sc17, null);

        // Each frame is looked up once, and the lookups that follow search only inside the frame
        // that owns the view.
        frame1REL = (RelativeLayout) rootContainer.findViewById(R.id.relframe1npsc17);
        frame2REL = (RelativeLayout) rootContainer.findViewById(R.id.relframe2npsc17);
        frame3REL = (RelativeLayout) rootContainer.findViewById(R.id.relframe3npsc17);
        frame4REL = (RelativeLayout) rootContainer.findViewById(R.id.relframe4npsc17);

        //////////////////////          screen1 components        /////////////////////////

        scientistsTxtVw = (TextView) frame1REL.findViewById(R.id.tvScientist17);
        // Frame-one captions. startScreenAnimation moves them vertically at 6000 ms.
        butTxtVw = (TextView) frame1REL.findViewById(R.id.tvbutsc17);

        mapImgView = (ImageView) frame1REL.findViewById(R.id.ivmapsc17);
        leftHUmanImgView = (ImageView) frame1REL.findViewById(R.id.ivlefthumansc17);
        rightHUmanImgView = (ImageView) frame1REL.findViewById(R.id.ivRighthumansc17);
        pin1ImgVw = (ImageView) frame1REL.findViewById(R.id.ivpin1sc17);
        pin2ImgVw = (ImageView) frame1REL.findViewById(R.id.ivpin2sc17);
        pin3ImgVw = (ImageView) frame1REL.findViewById(R.id.ivpin3sc17);
        pin4ImgVw = (ImageView) frame1REL.findViewById(R.id.ivpin4sc17);

        //////////////////////          screen2 components        /////////////////////////

        importantTxtVw = (TextView) frame2REL.findViewById(R.id.tvitsimportantsc17);

        // Frame-two images. The hand fades in at 11000 ms and the other three at 12000 ms.
        handImgVw = (ImageView) frame2REL.findViewById(R.id.ivhandssc17);
        buildingImgVw = (ImageView) frame2REL.findViewById(R.id.ivbuildsc17);
        waveSrc1ImgVw = (ImageView) frame2REL.findViewById(R.id.ivsoundSrc1sc17);
        waveSrc2ImgVw = (ImageView) frame2REL.findViewById(R.id.ivsoundSrc2sc17);

        //////////////////////          screen3 components        /////////////////////////

        whatTxtVw = (TextView) frame3REL.findViewById(R.id.tvwhat17);

        // Center tabs, each holding one of the icons looked up next. Their backgrounds are set
        // below and swapped while they are pressed.
        roadREL = (RelativeLayout) frame3REL.findViewById(R.id.relroadssc17);
        hillREL = (RelativeLayout) frame3REL.findViewById(R.id.relhillssc17);
        coastLineREL = (RelativeLayout) frame3REL.findViewById(R.id.relcoastlinesc17);
        buildingREL = (RelativeLayout) frame3REL.findViewById(R.id.relhousesc17);

        building111ImgVw = (ImageView) frame3REL.findViewById(R.id.ivhouseNPsc17);
        coastLineImgVw = (ImageView) frame3REL.findViewById(R.id.ivcoastlinesc17);
        hillImgVw = (ImageView) frame3REL.findViewById(R.id.ivhillssc17);
        roadImgVw = (ImageView) frame3REL.findViewById(R.id.ivroadssc17);

        //////////////////////          screen4 components        /////////////////////////

        TopTxtVw = (TextView) frame4REL.findViewById(R.id.tvtopsc17);

        // Left tabs and their back panels. setLefttabsActive attaches the tab listeners after the
        // first center release.
        roadtapREL = (RelativeLayout) frame4REL.findViewById(R.id.relroadstapsc17);
        roadtapbackREL = (RelativeLayout) frame4REL.findViewById(R.id.relroadstapbacksc17);
        hilltapREL = (RelativeLayout) frame4REL.findViewById(R.id.relhilltapssc17);
        hilltapbackREL = (RelativeLayout) frame4REL.findViewById(R.id.relhilltapbackssc17);
        coastLinetapREL = (RelativeLayout) frame4REL.findViewById(R.id.relcoastlinetapsc17);
        coastLinetapbackREL = (RelativeLayout) frame4REL.findViewById(R.id.relcoastlinetapbacksc17);
        buildingtapREL = (RelativeLayout) frame4REL.findViewById(R.id.relhousetapsc17);
        buildingtapbackREL = (RelativeLayout) frame4REL.findViewById(R.id.relhousetapbacksc17);

        buildingTappableNPImgVw = (ImageView) frame4REL.findViewById(R.id.ivhousetappableNPsc17);
        coastLineTapImgVw = (ImageView) frame4REL.findViewById(R.id.ivcoastlinetapsc17);
        hillTapImgVw = (ImageView) frame4REL.findViewById(R.id.ivhillstapsc17);
        roadTapImgVw = (ImageView) frame4REL.findViewById(R.id.ivroadstapsc17);

        TopSmallTxtVw = (TextView) frame4REL.findViewById(R.id.tvtopOnesc17);

        // Topic groups. Only runAnimationFade, the left-tab presses and the cancel methods change
        // their alpha and animations.
        roadontapREL = (RelativeLayout) frame4REL.findViewById(R.id.relROADSonTapsc17);
        hillontapREL = (RelativeLayout) frame4REL.findViewById(R.id.relHILLSonTapsc17);
        coastLineontapREL = (RelativeLayout) frame4REL.findViewById(R.id.relCOASTLINEonTapsc17);
        buildingontapREL = (RelativeLayout) frame4REL.findViewById(R.id.relHOUSEonTapsc17);

        // Building item panels, which buildingTouchAnimation holds at half alpha and then
        // brightens one at a time.
        stairCaseREL = (RelativeLayout) frame4REL.findViewById(R.id.relstaircasesc17);
        underTableREL = (RelativeLayout) frame4REL.findViewById(R.id.relsheltertablesc17);
        fallingREL = (RelativeLayout) frame4REL.findViewById(R.id.relfallingobjectsc17);
        glassPanesREL = (RelativeLayout) frame4REL.findViewById(R.id.relglasspanesc17);

        glasspanesImgVw = (ImageView) frame4REL.findViewById(R.id.ivglasspanesc17);
        underTableImgVw = (ImageView) frame4REL.findViewById(R.id.ivsheltertablesc17);
        fallingImgVw = (ImageView) frame4REL.findViewById(R.id.ivfallingobjectsc17);
        staircaseImgVw = (ImageView) frame4REL.findViewById(R.id.ivstairsc17);

        glasspanesTxtVw = (TextView) frame4REL.findViewById(R.id.tvglasspanesc17);
        underTableTxtVw = (TextView) frame4REL.findViewById(R.id.tvsheltertablesc17);
        fallingTxtVw = (TextView) frame4REL.findViewById(R.id.tvfallingobjectsc17);
        staircaseTxtVw = (TextView) frame4REL.findViewById(R.id.tvstairssc17);

        // Road item views, which roadTouchAnimation uses at 2000, 8000 and 11000 ms.
        highBuildingImgVw = (ImageView) frame4REL.findViewById(R.id.ivHIGHBUIDINGsc17);
        electricPolesImgVw = (ImageView) frame4REL.findViewById(R.id.ivSTREETsc17);
        bridgesImgVw = (ImageView) frame4REL.findViewById(R.id.ivBRIDGEsc17);

        highBuildingREL = (RelativeLayout) frame4REL.findViewById(R.id.relHIGHBUIDINGsc17);
        electricPolesREL = (RelativeLayout) frame4REL.findViewById(R.id.relSTREETsc17);
        bridgesREL = (RelativeLayout) frame4REL.findViewById(R.id.relBRIDGEsc17);

        highBuildingTxtVw = (TextView) frame4REL.findViewById(R.id.tvHIGHBUIDINGsc17);
        electricPolesTxtVw = (TextView) frame4REL.findViewById(R.id.tvSTREETsc17);
        bridgesTxtVw = (TextView) frame4REL.findViewById(R.id.tvBRIDGEsc17);

        // Hill item views, which hillTouchAnimation uses at 3000 and 9000 ms.
        cliffImgVw = (ImageView) frame4REL.findViewById(R.id.ivCLIFFsc17);
        stepawayImgVw = (ImageView) frame4REL.findViewById(R.id.ivSTEPAWAYsc17);

        cliffTxtVw = (TextView) frame4REL.findViewById(R.id.tvCLIFFsc17);
        stepawayTxtVw = (TextView) frame4REL.findViewById(R.id.tvSTEPAWAYsc17);

        cliffREL = (RelativeLayout) frame4REL.findViewById(R.id.relCLIFFsc17);
        stepawayREL = (RelativeLayout) frame4REL.findViewById(R.id.relSTEPAWAYsc17);

        // Coastline item views, which coastLineTouchAnimation uses at 2000 ms.
        coastLineInImgVw = (ImageView) frame4REL.findViewById(R.id.ivCOASTLINEsc17);

        coastLineInTxtVw = (TextView) frame4REL.findViewById(R.id.tvCOASTLINEsc17);

        coastLineInREL = (RelativeLayout) frame4REL.findViewById(R.id.relCOASTLINEsc17);


        //*******************************  GROUP BG   *******************************//

        buildingREL.setBackground(ResourceUtil.createColorStateDrawable("#aa49bd", "#aa49bd", 5.0f));
        // Each center tab gets one color, passed twice to ResourceUtil.createColorStateDrawable
        // along with 5.0f. Every touch handler restores exactly these colors on ACTION_UP after
        // showing the pressed color on ACTION_DOWN.
        roadREL.setBackground(ResourceUtil.createColorStateDrawable("#6a38bb", "#6a38bb", 5.0f));
        hillREL.setBackground(ResourceUtil.createColorStateDrawable("#018390", "#018390", 5.0f));
        coastLineREL.setBackground(ResourceUtil.createColorStateDrawable("#b61c1e", "#b61c1e", 5.0f));

        // Each left tab reuses its center tab's color. Changing one means changing the other and
        // the colors restored in both touch handlers.
        buildingtapREL.setBackground(ResourceUtil.createColorStateDrawable("#aa49bd", "#aa49bd", 5.0f));
        roadtapREL.setBackground(ResourceUtil.createColorStateDrawable("#6a38bb", "#6a38bb", 5.0f));
        hilltapREL.setBackground(ResourceUtil.createColorStateDrawable("#018390", "#018390", 5.0f));
        coastLinetapREL.setBackground(ResourceUtil.createColorStateDrawable("#b61c1e", "#b61c1e", 5.0f));

        // All item panels in one topic share a color. Each topic uses a different one.
        stairCaseREL.setBackground(ResourceUtil.createColorStateDrawable("#cf93d9", "#cf93d9", 5.0f));
        underTableREL.setBackground(ResourceUtil.createColorStateDrawable("#cf93d9", "#cf93d9", 5.0f));
        fallingREL.setBackground(ResourceUtil.createColorStateDrawable("#cf93d9", "#cf93d9", 5.0f));
        glassPanesREL.setBackground(ResourceUtil.createColorStateDrawable("#cf93d9", "#cf93d9", 5.0f));

        highBuildingREL.setBackground(ResourceUtil.createColorStateDrawable("#9675cc", "#9675cc", 5.0f));
        bridgesREL.setBackground(ResourceUtil.createColorStateDrawable("#9675cc", "#9675cc", 5.0f));
        electricPolesREL.setBackground(ResourceUtil.createColorStateDrawable("#9675cc", "#9675cc", 5.0f));

        cliffREL.setBackground(ResourceUtil.createColorStateDrawable("#80cbc4", "#80cbc4", 5.0f));
        stepawayREL.setBackground(ResourceUtil.createColorStateDrawable("#80cbc4", "#80cbc4", 5.0f));

        coastLineInREL.setBackground(ResourceUtil.createColorStateDrawable("#e57275", "#e57275", 5.0f));

        // Attaches the inflated tree as this layout's child. Every animation started below targets
        // views inside it.
        addView(rootContainer);

//*******************************    AUDIO     *******************************//

        // ----- ----- ----- audio 17a ----- ----- ----- ---
        ResourceUtil.playAudio("cbse_g08_s02_l15_t01_sc17_17a", new MediaPlayer.OnCompletionListener() {
            // Narration chain. When the first clip completes the second starts, and only when the
            // second completes do the four center tabs get their listeners. Until then the center
            // tabs have no touch listener, whatever the visual script is showing.
            @Override
            public void onCompletion(MediaPlayer arg0) {
                // ----- ----- ----- audio 17b ----- ----- ----- ---
                ResourceUtil.playAudio("cbse_g08_s02_l15_t01_sc17_17b_01", new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer arg0) {

                        // Each center tab gets its own handler, and all four handlers share
                        // firstClick and the topic flags.
                        buildingREL.setOnTouchListener(buildingTOUCH);
                        roadREL.setOnTouchListener(roadTOUCH);
                        hillREL.setOnTouchListener(hillTOUCH);
                        coastLineREL.setOnTouchListener(coastLineTOUCH);

                    }

                });
            }

        });

        // On screen destroy, the code disposes through the superclass, releases the shared media
        // player, and clears the animations on the four topic groups and the four center tabs.
        // Clearing cancels the pending start offsets on these eight views. The item panels and
        // captions keep whatever animations they hold.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();

                hillontapREL.clearAnimation();
                roadontapREL.clearAnimation();
                buildingontapREL.clearAnimation();
                coastLineontapREL.clearAnimation();
                buildingREL.clearAnimation();
                hillREL.clearAnimation();
                roadREL.clearAnimation();
                coastLineREL.clearAnimation();


            }
        });

        // The script is scheduled first, and bitmaps are assigned right after in the same call.
        // Nothing draws before the constructor returns, and every element's earliest fade or slide
        // has a start offset of at least 1000 ms.
        startScreenAnimation();
        setResources();

        // Runs last, after every bitmap has been assigned.
        ResourceUtil.forceGcAndNotify();
    }


//------------------------------setBitmap----------------------------------------------------//

    private void setResources() {


        //Screen1 Bitmpas
        mapImgView.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_03"));
        // Gives each ImageView its bitmap by key through ResourceUtil.getPngBitmap. It is called
        // once, from the constructor. The four map pins use the same key, and so do the two wave
        // sources. Every other view has its own key.
        leftHUmanImgView.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_01"));
        rightHUmanImgView.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_02"));
        pin1ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_04"));
        pin2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_04"));
        pin3ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_04"));
        pin4ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_04"));

        //Screen2 Bitmpas
        handImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_05"));
        buildingImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_06"));
        waveSrc1ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_07"));
        waveSrc2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_07"));

        //Screen3 Bitmpas
        building111ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_09"));
        // Frame-three tab icons. The frame-four left-tab icons below use different keys for the
        // same four topics.
        coastLineImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_12"));
        roadImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_10"));
        hillImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_11"));

        //Screen4 Bitmpas
        buildingTappableNPImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_13"));
        coastLineTapImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_16"));
        hillTapImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_15"));
        roadTapImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_14"));
        // Item images for the four topic groups, assigned here but shown only when a topic's group
        // is faded in.
        glasspanesImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_20"));
        fallingImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_19"));
        underTableImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_18"));
        staircaseImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_17"));
        cliffImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_24"));
        stepawayImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_25"));
        highBuildingImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_21"));
        bridgesImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_22"));
        electricPolesImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_23"));
        coastLineInImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_16_26"));

    }

//------------------------------Animation----------------------------------------------------//

    private void startScreenAnimation() {

//Screen1 animations
        runAnimationFade(frame1REL, 0, 1, 500, 1000, true);

        // Timeline in ms from construction. Frame one, its map and both figures fade in over 500
        // from 1000. The pins follow at 2000, 2200, 2400 and 2600, 200 apart. The captions move at
        // 6000. Frame one fades out at 10000 as frame two fades in, and frame three arrives at
        // 20500. A delayed animation applies its start value during the offset (Animation's
        // default fill-before), so each element stays transparent or displaced until its own time.
        runAnimationFade(mapImgView, 0, 1, 500, 1000, true);
        runAnimationFade(pin1ImgVw, 0, 1, 500, 2000, true);
        runAnimationFade(pin2ImgVw, 0, 1, 500, 2200, true);
        runAnimationFade(pin3ImgVw, 0, 1, 500, 2400, true);
        runAnimationFade(pin4ImgVw, 0, 1, 500, 2600, true);
        runAnimationFade(leftHUmanImgView, 0, 1, 500, 1000, true);
        runAnimationFade(rightHUmanImgView, 0, 1, 500, 1000, true);

        // Both captions move on the Y axis. The first starts at the negative offset and the second
        // at the positive one, and both end at their layout positions.
        runAnimationTrans(scientistsTxtVw, 500, 6000, 0, 0, ResourceUtil.getPixelsForDpX(-100), ResourceUtil.getPixelsForDpX(0));
        runAnimationTrans(butTxtVw, 500, 6000, 0, 0, ResourceUtil.getPixelsForDpX(100), ResourceUtil.getPixelsForDpX(0));

        // Passing false marks frame one INVISIBLE at once. The fade itself starts at 10000 ms, the
        // same offset as frame two's fade-in, so the two frames cross over.
        runAnimationFade(frame1REL, 1, 0, 500, 10000, false);

        //Screen2 animations
        runAnimationFade(frame2REL, 0, 1, 500, 10000, true);
        // The headline slides in at 12000 ms, together with the building and wave images, one
        // second after the hand at 11000.
        runAnimationTrans(importantTxtVw, 500, 12000, 0, 0, ResourceUtil.getPixelsForDpX(-100), ResourceUtil.getPixelsForDpX(0));

        runAnimationFade(handImgVw, 0, 1, 500, 11000, true);
        runAnimationFade(buildingImgVw, 0, 1, 500, 12000, true);
        runAnimationFade(waveSrc1ImgVw, 0, 1, 500, 12000, true);
        runAnimationFade(waveSrc2ImgVw, 0, 1, 500, 12000, true);

        //Screen3 animations
        runAnimationFade(frame3REL, 0, 1, 500, 20500, true);
        // Frame-three tabs slide in horizontally at 20500 ms. The building and hill tabs start
        // from a negative X offset and the road and coastline tabs from a positive one. Whether
        // they respond to touch depends on the narration chain, not on this timeline.
        runAnimationTrans(buildingREL, 500, 20500, ResourceUtil.getPixelsForDpX(-100), ResourceUtil.getPixelsForDpX(0), 0, 0);
        runAnimationTrans(hillREL, 500, 20500, ResourceUtil.getPixelsForDpX(-100), ResourceUtil.getPixelsForDpX(0), 0, 0);
        runAnimationTrans(roadREL, 500, 20500, ResourceUtil.getDpAsPixelX(100), ResourceUtil.getDpAsPixelX(0), 0, 0);
        runAnimationTrans(coastLineREL, 500, 20500, ResourceUtil.getDpAsPixelX(100), ResourceUtil.getDpAsPixelX(0), 0, 0);

    }

    //Screen4 Animations
    public View.OnTouchListener buildingTOUCH = new View.OnTouchListener() {
        // Center building tab. ACTION_DOWN shows the pressed color and plays the tap sound.
        // ACTION_UP restores the tab color, sets up frame four on the first release, then selects
        // the building topic. Returning true for every event keeps the gesture routed to this view
        // so that ACTION_UP arrives. Other actions fall through the switch.
        @Override
        public boolean onTouch(View arg0, MotionEvent event) {

            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:

                    // Pressed color, the same in every tab handler. The matching ACTION_UP puts
                    // back the color this tab got in the constructor.
                    buildingREL.setBackground(ResourceUtil.createColorStateDrawable("#0099ff",
                            "#0099ff", 5.0f));
                    ResourceUtil.playSfxSound();

                    break;

                case MotionEvent.ACTION_UP:
                    buildingREL.setBackground(ResourceUtil.createColorStateDrawable("#aa49bd", "#aa49bd", 5.0f));

                    // One-time frame-four setup. It marks the building back panel as selected,
                    // hides the other three, sets the caption text and color, fades frame four in
                    // at 1000 ms, and slides the header, caption, left tabs and selected back
                    // panel into place.
                    if (!firstClick) {
                        buildingtapbackREL.setVisibility(RelativeLayout.VISIBLE);
                        buildingtapbackREL.setAlpha(1);
                        coastLinetapbackREL.setVisibility(RelativeLayout.INVISIBLE);
                        hilltapbackREL.setVisibility(RelativeLayout.INVISIBLE);
                        roadtapbackREL.setVisibility(RelativeLayout.INVISIBLE);
                        TopSmallTxtVw.setText("Inside a house or a building");
                        TopSmallTxtVw.setTextColor(Color.parseColor("#9d50b0"));
                        //*******************************    ANIMATIONS     *******************************//

                        runAnimationFade(frame4REL, 0, 1, 500, 1000, true);

                        runAnimationTrans(TopTxtVw, 500, 500,
                                ResourceUtil.getPixelsForDpX(-100), ResourceUtil.getPixelsForDpX(0), 0, 0);

                        runAnimationTrans(TopSmallTxtVw, 500, 500, 0, 0,
                                ResourceUtil.getPixelsForDpX(-100), ResourceUtil.getPixelsForDpX(0));

                        // Left tabs arrive 100 ms apart: building at 1100, road at 1200, hill at
                        // 1300 and coastline at 1400. All start from the same negative X offset.
                        runAnimationTrans(hilltapREL, 500, 1300,
                                ResourceUtil.getDpAsPixelX(-100), ResourceUtil.getDpAsPixelX(0), 0, 0);
                        runAnimationTrans(roadtapREL, 500, 1200,
                                ResourceUtil.getDpAsPixelX(-100), ResourceUtil.getDpAsPixelX(0), 0, 0);
                        runAnimationTrans(coastLinetapREL, 500, 1400,
                                ResourceUtil.getDpAsPixelX(-100), ResourceUtil.getDpAsPixelX(0), 0, 0);
                        runAnimationTrans(buildingtapREL, 500, 1100,
                                ResourceUtil.getDpAsPixelX(-100), ResourceUtil.getDpAsPixelX(0), 0, 0);
                        // The selected back panel shares its tab's 1100 ms offset and 500 ms
                        // duration but starts from -300 instead of -100, so it covers a longer
                        // distance in the same time.
                        runAnimationTrans(buildingtapbackREL, 500, 1100,
                                ResourceUtil.getDpAsPixelX(-300), ResourceUtil.getDpAsPixelX(0), 0, 0);

                    }

                    // Set after the setup so that any later release skips it. resetHook is called
                    // on every release whether or not setup ran.
                    firstClick = true;
                    ResourceUtil.resetHook();

                    //*******************************    AUDIO     *******************************//

                    ResourceUtil.playAudio("cbse_g08_s02_l15_t01_sc17_171a_01");

                    // Selects the topic. The building group fades in and the other three fade out,
                    // each over 500 ms from 1000 ms. The fade-outs mark those groups INVISIBLE
                    // even if they were never shown.
                    runAnimationFade(buildingontapREL, 0, 1, 500, 1000, true);
                    runAnimationFade(roadontapREL, 1, 0, 500, 1000, false);
                    runAnimationFade(hillontapREL, 1, 0, 500, 1000, false);
                    runAnimationFade(coastLineontapREL, 1, 0, 500, 1000, false);

                    // Hands input over. The left tabs get their listeners and all four center tabs
                    // lose theirs, so this release is the last center-tab event that is handled.
                    setLefttabsActive();
                    setCentertabsInActive();

                    // Starts the building sequence with a 5000 ms base, so its panels reach full
                    // alpha at 5000, 9000, 27000 and 34000 ms. This also sets buildingLefttapbool,
                    // which later left-tab releases read.
                    buildingTouchAnimation(5000);

                    break;

            }

            return true;
        }
    };

    /**
     * Center road tab. It follows the same flow as the building handler but selects the road
     * caption, back panel and group, plays its own clip, and starts roadTouchAnimation, which
     * takes no base delay.
     */
    public View.OnTouchListener roadTOUCH = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View arg0, MotionEvent event) {

            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:

                    roadREL.setBackground(ResourceUtil.createColorStateDrawable("#0099ff", "#0099ff", 5.0f));
                    ResourceUtil.playSfxSound();

                    break;

                case MotionEvent.ACTION_UP:
                    roadREL.setBackground(ResourceUtil.createColorStateDrawable("#6a38bb", "#6a38bb", 5.0f));

                    if (!firstClick) {
                        buildingtapbackREL.setVisibility(RelativeLayout.INVISIBLE);
                        roadtapbackREL.setVisibility(RelativeLayout.VISIBLE);
                        roadtapbackREL.setAlpha(1);
                        coastLinetapbackREL.setVisibility(RelativeLayout.INVISIBLE);
                        hilltapbackREL.setVisibility(RelativeLayout.INVISIBLE);
                        TopSmallTxtVw.setText("On the roads");
                        TopSmallTxtVw.setTextColor(Color.parseColor("#7356b3"));

                        //*******************************    ANIMATIONS     *******************************//
                        runAnimationFade(frame4REL, 0, 1, 500, 1000, true);

                        // The header and caption both slide on Y here, the caption from 500 ms and
                        // the header from 1200 ms.
                        runAnimationTrans(TopTxtVw, 500, 1200, 0, 0,
                                ResourceUtil.getPixelsForDpX(-100), ResourceUtil.getPixelsForDpX(0));

                        runAnimationTrans(TopSmallTxtVw, 500, 500, 0, 0,
                                ResourceUtil.getPixelsForDpX(-100), ResourceUtil.getPixelsForDpX(0));

                        runAnimationTrans(hilltapREL, 500, 1300,
                                ResourceUtil.getDpAsPixelX(-100), ResourceUtil.getDpAsPixelX(0), 0, 0);
                        runAnimationTrans(roadtapREL, 500, 1200,
                                ResourceUtil.getDpAsPixelX(-100), ResourceUtil.getDpAsPixelX(0), 0, 0);
                        // The road back panel slides with its tab at the same 1200 ms offset but
                        // from -300 rather than -100.
                        runAnimationTrans(roadtapbackREL, 500, 1200,
                                ResourceUtil.getDpAsPixelX(-300), ResourceUtil.getDpAsPixelX(0), 0, 0);

                        runAnimationTrans(coastLinetapREL, 500, 1400,
                                ResourceUtil.getDpAsPixelX(-100), ResourceUtil.getDpAsPixelX(0), 0, 0);
                        runAnimationTrans(buildingtapREL, 500, 1100,
                                ResourceUtil.getDpAsPixelX(-100), ResourceUtil.getDpAsPixelX(0), 0, 0);

                    }

                    // Setup is skipped on any later release. resetHook runs every time.
                    firstClick = true;
                    ResourceUtil.resetHook();

                    //*******************************    AUDIO     *******************************//
                    ResourceUtil.playAudio("cbse_g08_s02_l15_t01_sc17_171b_01");

                    // The road group fades in and the other three fade out on the same 1000 ms
                    // schedule.
                    runAnimationFade(roadontapREL, 0, 1, 500, 1000, true);
                    runAnimationFade(buildingontapREL, 1, 0, 500, 1000, false);
                    runAnimationFade(hillontapREL, 1, 0, 500, 1000, false);
                    runAnimationFade(coastLineontapREL, 1, 0, 500, 1000, false);

                    // Enables the left tabs and detaches all center tabs, ending center-tab input.
                    setLefttabsActive();
                    setCentertabsInActive();

                    // Sets roadLefttapbool, so a later left-tab release for another topic cancels
                    // this sequence.
                    roadTouchAnimation();

                    break;

            }

            return true;
        }
    };

    /**
     * Center hill tab. It follows the same flow as the building handler but selects the hill
     * caption, back panel and group, plays its own clip, and starts hillTouchAnimation.
     */
    public View.OnTouchListener hillTOUCH = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View arg0, MotionEvent event) {

            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:

                    hillREL.setBackground(ResourceUtil.createColorStateDrawable("#0099ff", "#0099ff", 5.0f));
                    ResourceUtil.playSfxSound();

                    break;

                case MotionEvent.ACTION_UP:

                    hillREL.setBackground(ResourceUtil.createColorStateDrawable("#018390", "#018390", 5.0f));

                    if (!firstClick) {
                        buildingtapbackREL.setVisibility(RelativeLayout.INVISIBLE);
                        roadtapbackREL.setVisibility(RelativeLayout.INVISIBLE);
                        coastLinetapbackREL.setVisibility(RelativeLayout.INVISIBLE);
                        hilltapbackREL.setVisibility(RelativeLayout.VISIBLE);
                        hilltapbackREL.setAlpha(1);
                        TopSmallTxtVw.setText("Near hills and rivers");
                        TopSmallTxtVw.setTextColor(Color.parseColor("#088796"));

                        //*******************************    ANIMATIONS     *******************************//
                        runAnimationFade(frame4REL, 0, 1, 500, 1000, true);

                        // Header and caption slide on Y, as in the road handler.
                        runAnimationTrans(TopTxtVw, 500, 1200, 0, 0,
                                ResourceUtil.getPixelsForDpX(-100), ResourceUtil.getPixelsForDpX(0));

                        runAnimationTrans(TopSmallTxtVw, 500, 500, 0, 0,
                                ResourceUtil.getPixelsForDpX(-100), ResourceUtil.getPixelsForDpX(0));

                        runAnimationTrans(hilltapREL, 500, 1300,
                                ResourceUtil.getDpAsPixelX(-100), ResourceUtil.getDpAsPixelX(0), 0, 0);
                        // The hill back panel slides with its tab at 1300 ms from the longer -300
                        // offset.
                        runAnimationTrans(hilltapbackREL, 500, 1300,
                                ResourceUtil.getDpAsPixelX(-300), ResourceUtil.getDpAsPixelX(0), 0, 0);
                        runAnimationTrans(roadtapREL, 500, 1200,
                                ResourceUtil.getDpAsPixelX(-100), ResourceUtil.getDpAsPixelX(0), 0, 0);
                        runAnimationTrans(coastLinetapREL, 500, 1400,
                                ResourceUtil.getDpAsPixelX(-100), ResourceUtil.getDpAsPixelX(0), 0, 0);
                        runAnimationTrans(buildingtapREL, 500, 1100,
                                ResourceUtil.getDpAsPixelX(-100), ResourceUtil.getDpAsPixelX(0), 0, 0);

                    }

                    // Setup is skipped on any later release. resetHook runs every time.
                    firstClick = true;
                    ResourceUtil.resetHook();

                    //*******************************    AUDIO     *******************************//
                    ResourceUtil.playAudio("cbse_g08_s02_l15_t01_sc17_171c_01");

                    // The hill group fades in and the other three fade out, all from 1000 ms.
                    runAnimationFade(hillontapREL, 0, 1, 500, 1000, true);
                    runAnimationFade(roadontapREL, 1, 0, 500, 1000, false);
                    runAnimationFade(buildingontapREL, 1, 0, 500, 1000, false);
                    runAnimationFade(coastLineontapREL, 1, 0, 500, 1000, false);

                    // Enables the left tabs and detaches all center tabs.
                    setLefttabsActive();
                    setCentertabsInActive();

                    // Sets hillLefttapbool and schedules the cliff and step-away reveals.
                    hillTouchAnimation();

                    break;

            }

            return true;
        }
    };

    /**
     * Center coastline tab. It follows the same flow as the building handler but selects the
     * coastline caption, back panel and group, plays its own clip, and starts
     * coastLineTouchAnimation.
     */
    public View.OnTouchListener coastLineTOUCH = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View arg0, MotionEvent event) {

            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:

                    coastLineREL.setBackground(ResourceUtil.createColorStateDrawable("#0099ff", "#0099ff", 5.0f));
                    ResourceUtil.playSfxSound();

                    break;

                case MotionEvent.ACTION_UP:
                    coastLineREL.setBackground(ResourceUtil.createColorStateDrawable("#b61c1e", "#b61c1e", 5.0f));

                    if (!firstClick) {
                        buildingtapbackREL.setVisibility(RelativeLayout.INVISIBLE);
                        roadtapbackREL.setVisibility(RelativeLayout.INVISIBLE);
                        hilltapbackREL.setVisibility(RelativeLayout.INVISIBLE);
                        coastLinetapbackREL.setVisibility(RelativeLayout.VISIBLE);
                        coastLinetapbackREL.setAlpha(1);
                        TopSmallTxtVw.setText("Near a coastline");
                        TopSmallTxtVw.setTextColor(Color.parseColor("#b12832"));

                        //*******************************    ANIMATIONS     *******************************//
                        runAnimationFade(frame4REL, 0, 1, 500, 1000, true);

                        // Header and caption slide on Y, as in the road and hill handlers.
                        runAnimationTrans(TopTxtVw, 500, 1200, 0, 0,
                                ResourceUtil.getPixelsForDpX(-100), ResourceUtil.getPixelsForDpX(0));

                        runAnimationTrans(TopSmallTxtVw, 500, 500, 0, 0,
                                ResourceUtil.getPixelsForDpX(-100), ResourceUtil.getPixelsForDpX(0));

                        runAnimationTrans(hilltapREL, 500, 1300,
                                ResourceUtil.getDpAsPixelX(-100), ResourceUtil.getDpAsPixelX(0), 0, 0);
                        runAnimationTrans(roadtapREL, 500, 1200,
                                ResourceUtil.getDpAsPixelX(-100), ResourceUtil.getDpAsPixelX(0), 0, 0);
                        runAnimationTrans(coastLinetapREL, 500, 1400,
                                ResourceUtil.getDpAsPixelX(-100), ResourceUtil.getDpAsPixelX(0), 0, 0);

                        // The coastline back panel slides with its tab at 1400 ms, the latest of
                        // the four, from the -300 offset.
                        runAnimationTrans(coastLinetapbackREL, 500, 1400,
                                ResourceUtil.getDpAsPixelX(-300), ResourceUtil.getDpAsPixelX(0), 0, 0);
                        runAnimationTrans(buildingtapREL, 500, 1100,
                                ResourceUtil.getDpAsPixelX(-100), ResourceUtil.getDpAsPixelX(0), 0, 0);
                    }

                    // Setup is skipped on any later release. resetHook runs every time.
                    firstClick = true;
                    ResourceUtil.resetHook();

                    //*******************************    AUDIO     *******************************//
                    ResourceUtil.playAudio("cbse_g08_s02_l15_t01_sc17_171d_01");

                    // The coastline group fades in and the other three fade out, all from 1000 ms.
                    runAnimationFade(coastLineontapREL, 0, 1, 500, 1000, true);
                    runAnimationFade(roadontapREL, 1, 0, 500, 1000, false);
                    runAnimationFade(buildingontapREL, 1, 0, 500, 1000, false);
                    runAnimationFade(hillontapREL, 1, 0, 500, 1000, false);

                    // Enables the left tabs and detaches all center tabs.
                    setLefttabsActive();
                    setCentertabsInActive();

                    // Sets coastLineLefttapbool and schedules the single coastline panel at 2000
                    // ms.
                    coastLineTouchAnimation();
                    break;

            }

            return true;
        }
    };

    //tap on left building tap
    public View.OnTouchListener buildingtapTOUCH = new View.OnTouchListener() {
        // Left building tab. ACTION_DOWN highlights it, hides the other three left tabs, resets
        // the building group's children to full alpha and, once frame four exists, clears the back
        // panels' slides. ACTION_UP marks the building back panel as selected, plays the building
        // clip, refreshes the caption, restarts the building reveal with a 4000 ms base, and
        // cancels every other topic whose flag is set.
        @Override
        public boolean onTouch(View arg0, MotionEvent event) {
            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:

                    buildingtapREL.setBackground(ResourceUtil.createColorStateDrawable("#0099ff", "#0099ff", 5.0f));
                    ResourceUtil.playSfxSound();

                    coastLinetapREL.setVisibility(RelativeLayout.INVISIBLE);
                    hilltapREL.setVisibility(RelativeLayout.INVISIBLE);
                    roadtapREL.setVisibility(RelativeLayout.INVISIBLE);
                    // Sets each child of the building group to alpha 1 before the group fades back
                    // in, so a group cancelled earlier is opaque inside again.
                    for (int i = 0; i < buildingontapREL.getChildCount(); i++) {

                        buildingontapREL.getChildAt(i).setAlpha(1);
                    }

                    // Clearing ends the back panels' fill-after slides. Every slide ended at
                    // offset 0, so the panels stay where the layout puts them. This is skipped
                    // before the first center release, when those slides were never started.
                    if (firstClick) {
                        coastLinetapbackREL.clearAnimation();
                        hilltapbackREL.clearAnimation();
                        roadtapbackREL.clearAnimation();
                        buildingtapbackREL.clearAnimation();
                    }

                    break;


                case MotionEvent.ACTION_UP:
                    buildingtapREL.setBackground(ResourceUtil.createColorStateDrawable("#aa49bd", "#aa49bd", 5.0f));
                    // Alpha is set to 1 before the panel is shown, so it is opaque regardless of
                    // any earlier setAlpha.
                    buildingtapbackREL.setAlpha(1);
                    buildingtapbackREL.setVisibility(RelativeLayout.VISIBLE);
                    coastLinetapbackREL.setVisibility(RelativeLayout.INVISIBLE);
                    hilltapbackREL.setVisibility(RelativeLayout.INVISIBLE);
                    roadtapbackREL.setVisibility(RelativeLayout.INVISIBLE);
                    // Set before the cancels below, so the building topic is never cancelled by
                    // its own release.
                    buildingLefttapbool = true;

                    ResourceUtil.resetHook();

                    //*******************************    AUDIO     *******************************//

                    ResourceUtil.playAudio("cbse_g08_s02_l15_t01_sc17_171a");

//*******************************    ANIMATIONS     *******************************//

                    TopSmallTxtVw.setText("Inside a house or a building");
                    TopSmallTxtVw.setTextColor(Color.parseColor("#9d50b0"));

                    // Caption and building group both fade from 0 over 500 ms after 500 ms.
                    runAnimationFade(TopSmallTxtVw, 0, 1, 500, 500, true);
                    runAnimationFade(buildingontapREL, 0, 1, 500, 500, true);

                    // Base 4000 puts the panels at 4000, 8000, 26000 and 33000 ms after this
                    // release. Calling it again on a live topic replaces each panel's animation,
                    // so the sequence restarts.
                    buildingTouchAnimation(4000);

                    // Every other live topic is cancelled, which clears its animations and flag,
                    // and then its group fades out over 500 ms from 500 ms and is marked
                    // INVISIBLE.
                    if (roadLefttapbool) {
                        roadTouchAnimationCancel();
                        runAnimationFade(roadontapREL, 1, 0, 500, 500, false);
                        roadLefttapbool = false;
                    }

                    if (hillLefttapbool) {
                        hillTouchAnimationCancel();
                        runAnimationFade(hillontapREL, 1, 0, 500, 500, false);
                        hillLefttapbool = false;
                    }

                    if (coastLineLefttapbool) {
                        coastLineTouchAnimationCancel();
                        runAnimationFade(coastLineontapREL, 1, 0, 500, 500, false);
                        coastLineLefttapbool = false;
                    }

                    break;

            }
            return true;
        }
    };

    //tap on left road tap
    public View.OnTouchListener roadtapTOUCH = new View.OnTouchListener() {
        // Left road tab. It follows the same steps as the building tab with the road views, clip,
        // caption and roadTouchAnimation, and cancels whichever of the building, hill and
        // coastline topics are live.
        @Override
        public boolean onTouch(View arg0, MotionEvent event) {
            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:

                    roadtapREL.setBackground(ResourceUtil.createColorStateDrawable("#0099ff", "#0099ff", 5.0f));
                    ResourceUtil.playSfxSound();

                    buildingtapREL.setVisibility(RelativeLayout.INVISIBLE);
                    coastLinetapREL.setVisibility(RelativeLayout.INVISIBLE);
                    hilltapREL.setVisibility(RelativeLayout.INVISIBLE);
                    // Sets each child of the road group to alpha 1 so that a road group cancelled
                    // earlier is opaque inside when it fades in.
                    for (int i = 0; i < roadontapREL.getChildCount(); i++) {

                        roadontapREL.getChildAt(i).setAlpha(1);
                    }


                    // Clears the back panels' fill-after slides once frame four has been set up.
                    // Their slides all ended at 0.
                    if (firstClick) {
                        coastLinetapbackREL.clearAnimation();
                        hilltapbackREL.clearAnimation();
                        roadtapbackREL.clearAnimation();
                        buildingtapbackREL.clearAnimation();
                    }

                    break;

                case MotionEvent.ACTION_UP:
                    roadtapREL.setBackground(ResourceUtil.createColorStateDrawable("#6a38bb", "#6a38bb", 5.0f));
                    // Full alpha first, then visibility, so the selected road back panel shows
                    // fully opaque.
                    roadtapbackREL.setAlpha(1);
                    buildingtapbackREL.setVisibility(RelativeLayout.INVISIBLE);
                    coastLinetapbackREL.setVisibility(RelativeLayout.INVISIBLE);
                    hilltapbackREL.setVisibility(RelativeLayout.INVISIBLE);
                    roadtapbackREL.setVisibility(RelativeLayout.VISIBLE);
                    roadLefttapbool = true;
                    ResourceUtil.resetHook();

                    //*******************************    AUDIO     *******************************//

                    ResourceUtil.playAudio("cbse_g08_s02_l15_t01_sc17_171b");

//*******************************    ANIMATIONS     *******************************//

                    TopSmallTxtVw.setText("On the roads");
                    TopSmallTxtVw.setTextColor(Color.parseColor("#7356b3"));

                    runAnimationFade(TopSmallTxtVw, 0, 1, 500, 500, true);
                    // The road group fades in from 1000 ms while the caption fades from 500 ms.
                    runAnimationFade(roadontapREL, 0, 1, 500, 1000, true);

                    roadTouchAnimation();

                    // Other live topics are cancelled and then fade out over 500 ms from 500 ms.
                    if (buildingLefttapbool) {
                        buildingTouchAnimationCancel();
                        runAnimationFade(buildingontapREL, 1, 0, 500, 500, false);
                        buildingLefttapbool = false;
                    }

                    if (hillLefttapbool) {
                        hillTouchAnimationCancel();
                        runAnimationFade(hillontapREL, 1, 0, 500, 500, false);
                        hillLefttapbool = false;
                    }

                    if (coastLineLefttapbool) {
                        coastLineTouchAnimationCancel();
                        runAnimationFade(coastLineontapREL, 1, 0, 500, 500, false);
                        coastLineLefttapbool = false;
                    }

                    break;

            }

            return true;
        }
    };

    //tap on left hill tap
    public View.OnTouchListener hilltapTOUCH = new View.OnTouchListener() {
        // Left hill tab. It follows the same steps as the building tab with the hill views, clip,
        // caption and hillTouchAnimation.
        @Override
        public boolean onTouch(View arg0, MotionEvent event) {
            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:

                    hilltapREL.setBackground(ResourceUtil.createColorStateDrawable("#0099ff", "#0099ff", 5.0f));
                    ResourceUtil.playSfxSound();

                    buildingtapREL.setVisibility(RelativeLayout.INVISIBLE);
                    coastLinetapREL.setVisibility(RelativeLayout.INVISIBLE);
                    roadtapREL.setVisibility(RelativeLayout.INVISIBLE);
                    // Sets each child of the hill group to alpha 1 before the group is faded in
                    // again.
                    for (int i = 0; i < hillontapREL.getChildCount(); i++) {

                        hillontapREL.getChildAt(i).setAlpha(1);
                    }


                    // Clears the back-panel slides only after the first center release.
                    if (firstClick) {
                        coastLinetapbackREL.clearAnimation();
                        hilltapbackREL.clearAnimation();
                        roadtapbackREL.clearAnimation();
                        buildingtapbackREL.clearAnimation();
                    }

                    break;

                case MotionEvent.ACTION_UP:

                    hilltapREL.setBackground(ResourceUtil.createColorStateDrawable("#018390", "#018390", 5.0f));
                    // The hill back panel is forced opaque and made the only visible back panel.
                    hilltapbackREL.setAlpha(1);
                    buildingtapbackREL.setVisibility(RelativeLayout.INVISIBLE);
                    coastLinetapbackREL.setVisibility(RelativeLayout.INVISIBLE);
                    hilltapbackREL.setVisibility(RelativeLayout.VISIBLE);
                    roadtapbackREL.setVisibility(RelativeLayout.INVISIBLE);
                    hillLefttapbool = true;
                    ResourceUtil.resetHook();

                    //*******************************    AUDIO     *******************************//

                    ResourceUtil.playAudio("cbse_g08_s02_l15_t01_sc17_171c");

//*******************************    ANIMATIONS     *******************************//

                    TopSmallTxtVw.setText("Near hills and rivers");
                    TopSmallTxtVw.setTextColor(Color.parseColor("#088796"));

                    runAnimationFade(TopSmallTxtVw, 0, 1, 500, 500, true);
                    // The hill group fades in from 1000 ms, after the caption at 500 ms.
                    runAnimationFade(hillontapREL, 0, 1, 500, 1000, true);

                    hillTouchAnimation();

                    // In this handler, other live topics fade out from 1000 ms rather than the 500
                    // ms used by the building and road tab handlers.
                    if (roadLefttapbool) {
                        roadTouchAnimationCancel();
                        runAnimationFade(roadontapREL, 1, 0, 500, 1000, false);
                        roadLefttapbool = false;
                    }

                    if (buildingLefttapbool) {
                        buildingTouchAnimationCancel();
                        runAnimationFade(buildingontapREL, 1, 0, 500, 1000, false);
                        buildingLefttapbool = false;
                    }

                    if (coastLineLefttapbool) {
                        coastLineTouchAnimationCancel();
                        runAnimationFade(coastLineontapREL, 1, 0, 500, 1000, false);
                        coastLineLefttapbool = false;
                    }

                    break;

            }

            return true;
        }
    };

    //tap on left coastline tap
    public View.OnTouchListener coastLinetapTOUCH = new View.OnTouchListener() {
        // Left coastline tab. ACTION_DOWN matches the other left tabs. ACTION_UP marks the
        // coastline as selected, updates the caption, plays the coastline clip, cancels any live
        // hill, road or building topic, and fades the coastline group in.
        @Override
        public boolean onTouch(View arg0, MotionEvent event) {
            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:

                    coastLinetapREL.setBackground(ResourceUtil.createColorStateDrawable("#0099ff", "#0099ff", 5.0f));
                    ResourceUtil.playSfxSound();

                    buildingtapREL.setVisibility(RelativeLayout.INVISIBLE);
                    hilltapREL.setVisibility(RelativeLayout.INVISIBLE);
                    roadtapREL.setVisibility(RelativeLayout.INVISIBLE);
                    // Sets each child of the coastline group to alpha 1 before the group fades in.
                    for (int i = 0; i < coastLineontapREL.getChildCount(); i++) {

                        coastLineontapREL.getChildAt(i).setAlpha(1);
                    }


                    // Clears the back-panel slides only after the first center release.
                    if (firstClick) {
                        coastLinetapbackREL.clearAnimation();
                        hilltapbackREL.clearAnimation();
                        roadtapbackREL.clearAnimation();
                        buildingtapbackREL.clearAnimation();
                    }

                    break;

                case MotionEvent.ACTION_UP:

                    coastLinetapREL.setBackground(ResourceUtil.createColorStateDrawable("#b61c1e", "#b61c1e", 5.0f));
                    // The coastline back panel is forced opaque and made the only visible back
                    // panel.
                    coastLinetapbackREL.setAlpha(1);
                    buildingtapbackREL.setVisibility(RelativeLayout.INVISIBLE);
                    coastLinetapbackREL.setVisibility(RelativeLayout.VISIBLE);
                    hilltapbackREL.setVisibility(RelativeLayout.INVISIBLE);
                    roadtapbackREL.setVisibility(RelativeLayout.INVISIBLE);
                    // The flag is set directly here, and the group fade follows below.
                    coastLineLefttapbool = true;

                    TopSmallTxtVw.setText("Near a coastline");
                    TopSmallTxtVw.setTextColor(Color.parseColor("#b12832"));

                    // Caption fades from 0 over 500 ms after 500 ms, matching the other left tabs.
                    runAnimationFade(TopSmallTxtVw, 0, 1, 500, 500, true);

                    ResourceUtil.resetHook();

                    //*******************************    AUDIO     *******************************//

                    ResourceUtil.playAudio("cbse_g08_s02_l15_t01_sc17_171d");

//*******************************    ANIMATIONS     *******************************//

                    if (hillLefttapbool) {
                        // The hill, road and building topics are each cancelled only if their flag
                        // is set, then fade out over 500 ms from 500 ms.
                        hillTouchAnimationCancel();
                        runAnimationFade(hillontapREL, 1, 0, 500, 500, false);
                        hillLefttapbool = false;
                    }

                    if (roadLefttapbool) {
                        roadTouchAnimationCancel();
                        runAnimationFade(roadontapREL, 1, 0, 500, 500, false);
                        roadLefttapbool = false;
                    }

                    if (buildingLefttapbool) {
                        buildingTouchAnimationCancel();
                        runAnimationFade(buildingontapREL, 1, 0, 500, 500, false);
                        buildingLefttapbool = false;
                    }

                    // Runs after the cancels and fades the coastline group in from 1000 ms.
                    runAnimationFade(coastLineontapREL, 0, 1, 500, 1000, true);

                    break;

            }

            return true;
        }
    };

    //Touch Animation for the left building tap
    public void buildingTouchAnimation(int durationFactor) {

        // Marks the building topic live, then schedules its panels. Each panel's first call (to
        // 0.5 at 500 ms) is replaced by its second, because a view keeps only the animation
        // started last. Fill-before then holds the panel at 0.5 until its own offset, after which
        // it brightens to 1 over 500 ms. Offsets are durationFactor, +4000, +22000 and +29000.
        // With 5000, that gives 5000, 9000, 27000 and 34000 ms.
        buildingLefttapbool = true;

        runAnimationFade(stairCaseREL, 0f, 0.5f, 100, 500, true);
        runAnimationFade(underTableREL, 0f, 0.5f, 100, 500, true);
        runAnimationFade(fallingREL, 0f, 0.5f, 100, 500, true);
        runAnimationFade(glassPanesREL, 0f, 0.5f, 100, 500, true);

        runAnimationFade(stairCaseREL, 0.5f, 1, 500, durationFactor, true);
        // The first caption slides in on X from -400. The other three rise on Y from +300, each at
        // the same moment as its panel.
        runAnimationTrans(staircaseTxtVw, 500, durationFactor,
                ResourceUtil.getDpAsPixelX(-400), ResourceUtil.getDpAsPixelX(0), 0, 0);

        runAnimationFade(underTableREL, 0.5f, 1, 500, durationFactor + 4000, true);
        runAnimationTrans(underTableTxtVw, 500, durationFactor + 4000, 0, 0,
                ResourceUtil.getPixelsForDpX(300), ResourceUtil.getPixelsForDpX(0));

        runAnimationFade(fallingREL, 0.5f, 1, 500, durationFactor + 22000, true);
        runAnimationTrans(fallingTxtVw, 500, durationFactor + 22000, 0, 0,
                ResourceUtil.getPixelsForDpX(300), ResourceUtil.getPixelsForDpX(0));

        runAnimationFade(glassPanesREL, 0.5f, 1, 500, durationFactor + 29000, true);
        runAnimationTrans(glasspanesTxtVw, 500, durationFactor + 29000, 0, 0,
                ResourceUtil.getPixelsForDpX(300), ResourceUtil.getPixelsForDpX(0));

    }

    /**
     * Stops the building sequence. It clears the group's own animation and then each child's. The
     * loop index advances by the value ViewHelper.setChildAlpha returns rather than by i++, and
     * the loop stops once that value reaches getChildCount(). Callers fade the group out after
     * this returns.
     */
    public void buildingTouchAnimationCancel() {
        buildingontapREL.clearAnimation();
        // the helper returns the index of the next child
        for (int i = 0; i < buildingontapREL.getChildCount(); i = ViewHelper.setChildAlpha(buildingontapREL, i, 0, i, 1)) {
            buildingontapREL.getChildAt(i).clearAnimation();

        }
        buildingLefttapbool = false;
    }

    //Touch Animation for the left hill tap
    public void hillTouchAnimation() {

        // Marks the hill topic live. Both panels are held at 0.5 by fill-before, the cliff panel
        // reaches full alpha at 3000 ms and the step-away panel at 9000 ms, and each caption rises
        // from +300 on Y at the same time.
        hillLefttapbool = true;

        runAnimationFade(cliffREL, 0f, 0.5f, 100, 500, true);
        runAnimationFade(stepawayREL, 0f, 0.5f, 100, 500, true);

        runAnimationFade(cliffREL, 0.5f, 1, 500, 3000, true);
        runAnimationTrans(cliffTxtVw, 500, 3000, 0, 0,
                ResourceUtil.getPixelsForDpX(300), ResourceUtil.getPixelsForDpX(0));

        runAnimationFade(stepawayREL, 0.5f, 1, 500, 9000, true);
        runAnimationTrans(stepawayTxtVw, 500, 9000, 0, 0,
                ResourceUtil.getPixelsForDpX(300), ResourceUtil.getPixelsForDpX(0));

    }

    /**
     * Same steps as buildingTouchAnimationCancel, applied to the hill group: clear the group and
     * each visited child, then drop hillLefttapbool.
     */
    public void hillTouchAnimationCancel() {
        hillontapREL.clearAnimation();
        for (int i = 0; i < hillontapREL.getChildCount(); i = ViewHelper.setChildAlpha(hillontapREL, i, 0, i, 1)) {
            hillontapREL.getChildAt(i).clearAnimation();

        }
        hillLefttapbool = false;
    }

    //Touch Animation for the left road tap
    public void roadTouchAnimation() {
        // Marks the road topic live. The three panels sit at 0.5 and reach full alpha at 2000,
        // 8000 and 11000 ms. The last one fades over 100 ms while its caption still slides for 500
        // ms.
        roadLefttapbool = true;

        runAnimationFade(highBuildingREL, 0f, 0.5f, 100, 500, true);
        runAnimationFade(bridgesREL, 0f, 0.5f, 100, 500, true);
        runAnimationFade(electricPolesREL, 0f, 0.5f, 100, 500, true);

        runAnimationFade(highBuildingREL, 0.5f, 1, 500, 2000, true);
        runAnimationTrans(highBuildingTxtVw, 500, 2000, 0, 0,
                ResourceUtil.getPixelsForDpX(300), ResourceUtil.getPixelsForDpX(0));

        runAnimationFade(bridgesREL, 0.5f, 1, 500, 8000, true);
        runAnimationTrans(bridgesTxtVw, 500, 8000, 0, 0,
                ResourceUtil.getPixelsForDpX(300), ResourceUtil.getPixelsForDpX(0));

        runAnimationFade(electricPolesREL, 0.5f, 1, 100, 11000, true);
        runAnimationTrans(electricPolesTxtVw, 500, 11000, 0, 0,
                ResourceUtil.getPixelsForDpX(300), ResourceUtil.getPixelsForDpX(0));

    }

    /**
     * Same steps as buildingTouchAnimationCancel, applied to the road group: clear animations on
     * the group and each visited child, then drop roadLefttapbool.
     */
    public void roadTouchAnimationCancel() {
        roadontapREL.clearAnimation();
        for (int i = 0; i < roadontapREL.getChildCount(); i = ViewHelper.setChildAlpha(roadontapREL, i, 0, i, 1)) {
            roadontapREL.getChildAt(i).clearAnimation();

        }
        roadLefttapbool = false;

    }

    //Touch Animation for the left coastline tap
    public void coastLineTouchAnimation() {

        // Marks the coastline topic live. Its single panel is held at 0.5 and then fades to 1 over
        // 500 ms at 2000 ms, while its caption rises from +300.
        coastLineLefttapbool = true;

        runAnimationFade(coastLineInREL, 0f, 0.5f, 100, 500, true);
        runAnimationFade(coastLineInREL, 0.5f, 1, 500, 2000, true);
        runAnimationTrans(coastLineInTxtVw, 500, 2000, 0, 0,
                ResourceUtil.getPixelsForDpX(300), ResourceUtil.getPixelsForDpX(0));


    }

    /**
     * Same steps as buildingTouchAnimationCancel, applied to the coastline group: clear
     * animations, then drop coastLineLefttapbool.
     */
    public void coastLineTouchAnimationCancel() {
        coastLineontapREL.clearAnimation();
        for (int i = 0; i < coastLineontapREL.getChildCount(); i = ViewHelper.setChildAlpha(coastLineontapREL, i, 0, i, 1)) {
            coastLineontapREL.getChildAt(i).clearAnimation();

        }
        coastLineLefttapbool = false;
    }

//------------------Basic methods for Animation---------------------------------------------//

    public void runAnimationFade(View view, float startFade, float endFade, int time,
                                 int offset, boolean visibility) {

        // Fades the view from startFade to endFade over time ms after offset ms and holds the end
        // alpha afterwards (fill-after). Before the offset, the start alpha applies. Visibility is
        // set at call time, so a fade-out with visibility false marks the view INVISIBLE at once.
        // The animation's alpha is a drawing transform, separate from the value setAlpha sets, and
        // the two multiply.
        animIfade = new AlphaAnimation(startFade, endFade);
        animIfade.setDuration(time);
        animIfade.setStartOffset(offset);
        animIfade.setFillAfter(true);
        int vis = (visibility) ? View.VISIBLE : View.INVISIBLE;
        view.setVisibility(vis);
        view.startAnimation(animIfade);
    }

    /**
     * Shows the view and moves it from (deltaXStart, deltaYStart) to (deltaXEnd, deltaYEnd), in
     * pixels relative to its layout position, over time ms after offset ms, using ViewHelper's
     * interpolator and fill-after. Every caller ends at 0, so views settle where the layout places
     * them. The move is drawn only and does not shift the view's touch area.
     */
    public void runAnimationTrans(View view, int time, int offset,
                                  float deltaXStart, float deltaXEnd, float deltaYStart, float deltaYEnd) {

        view.setVisibility(View.VISIBLE);
        animITrans = new TranslateAnimation(deltaXStart, deltaXEnd, deltaYStart, deltaYEnd);
        animITrans.setDuration(time);
        animITrans.setStartOffset(offset);
        ViewHelper.setTranslateInterpolator(animITrans);
        animITrans.setFillAfter(true);
        view.startAnimation(animITrans);

    }

    /**
     * Same slide as runAnimationTrans, stored in animITransEnd. In addition, when the slide ends,
     * endView is made visible and fully opaque, so a second view appears only after this one has
     * arrived.
     */
    public void runAnimationTransEnd(final View view, int time, int offset,
                                     float deltaXStart, float deltaXEnd, float deltaYStart, float deltaYEnd, final View endView) {

        view.setVisibility(View.VISIBLE);
        animITransEnd = new TranslateAnimation(deltaXStart, deltaXEnd, deltaYStart, deltaYEnd);
        animITransEnd.setDuration(time);
        animITransEnd.setStartOffset(offset);
        ViewHelper.setTranslateInterpolator(animITransEnd);
        animITransEnd.setFillAfter(true);
        view.startAnimation(animITransEnd);

        animITransEnd.setAnimationListener(new Animation.AnimationListener() {

            public void onAnimationStart(Animation arg0) {

            }

            public void onAnimationRepeat(Animation arg0) {

            }

            public void onAnimationEnd(Animation arg0) {
                endView.setVisibility(View.VISIBLE);
                endView.setAlpha(1);
            }
        });


    }

    /**
     * Removes the center tabs' listeners by passing null, while the tabs stay on screen. Every
     * center release calls this, so only the first center selection is handled.
     */
    public void setCentertabsInActive() {
        coastLineREL.setOnTouchListener(null);
        hillREL.setOnTouchListener(null);
        roadREL.setOnTouchListener(null);
        buildingREL.setOnTouchListener(null);
    }

    /**
     * Attaches the left-tab listeners. setOnTouchListener replaces any previous listener, so
     * calling this again after another selection changes nothing.
     */
    public void setLefttabsActive() {
        coastLinetapREL.setOnTouchListener(coastLinetapTOUCH);
        hilltapREL.setOnTouchListener(hilltapTOUCH);
        roadtapREL.setOnTouchListener(roadtapTOUCH);
        buildingtapREL.setOnTouchListener(buildingtapTOUCH);
    }
}
