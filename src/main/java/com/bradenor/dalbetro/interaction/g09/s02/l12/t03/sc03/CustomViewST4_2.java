/*
 * Drives an animated, touch-driven ear diagram with timed narration. The constructor inflates the
 * layout, hides almost every part, plays an intro fade sequence, and after a delay attaches touch
 * listeners to the three green region borders. Releasing one border disables all three, dims the
 * screen with that region's overlay, schedules its labels and sound-flow images, and later posts a
 * runnable that makes the overlay tappable. Tapping the overlay reverses the popup and re-enables
 * the borders one second later. Every delayed step goes through the one shared Handler, and the
 * screen-destroy listener cancels those steps through it.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l12.t03.sc03;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s02.l13.t01.sc10.MyAnimationSc10;

/**
 * RelativeLayout subclass that adds the inflated layout as its only child and keeps each child
 * view it drives in a public field, so the listeners and runnables below share those views
 * directly.
 */
public class CustomViewST4_2 extends RelativeLayout {

    public static MediaPlayer mp;
    /**
     * Played in order by playAudio(), which steps currentTrack through this array from one
     * completion callback to the next.
     */
    public static String[] audioFileIds = { "cbse_g09_s02_l12_4_2c1",
            "cbse_g09_s02_l12_4_2c2" };

    public LayoutInflater mInflator;
    public RelativeLayout rootContainer;
    public TextView Header;
    /**
     * Four narration ids that setAudioHandler1 selects by index 0 to 3. The constructor and the
     * three tab listeners pass the same strings to ResourceUtil.playAudio as literals, so changing
     * an entry here does not change what they play.
     */
    public static String[] audioFileIdsA = { "cbse_g09_s02_l12_4_2a",
            "cbse_g09_s02_l12_4_2b", "cbse_g09_s02_l12_4_2c1c2",
            "cbse_g09_s02_l12_4_2d" };
    public int time = 1000;
    /**
     * Index of the next audioFileIds entry for playAudio(). Only that method's completion callback
     * advances it, and nothing shown resets it, so a later chain starts from wherever the last one
     * stopped.
     */
    public int currentTrack = 0;
    public Animation animVib;
    public ImageView soundSourcSc10, earDrumGREEN1ImgVw,
            borderOuterearImgVw, borderOuterearGreenImgVw,
            borderMiddleearImgVw,
            borderInnerearImgVw, borderMiddleearGreenImgVw,
            borderInnerearGreenImgVw,
            soundFlow2Sc10ImgVw, soundFlow3Sc10ImgVw, soundFlow4Sc10ImgVw,
            soundFlow5Sc10ImgVw, soundFlow6Sc10ImgVw, soundFlow7Sc10ImgVw,
            soundFlow21Sc10ImgVw, soundFlow31Sc10ImgVw, soundFlow41Sc10ImgVw,
            soundFlow51Sc10ImgVw, soundFlow61Sc10ImgVw, soundFlow71Sc10ImgVw;
    public ImageView faceImgVw, earImgVw, arrowImgVw, shadow, pathImgVw,
            earDrumImgVw, earDrumGREEN2ImgVw, earDrumGREEN3ImgVw;

    public RelativeLayout blackBGOUTEREAR, blackBGINNEREAR,
            blackBGMIDDLEEAR;
    /**
     * Single Handler for every delayed step on this screen, so the destroy listener can cancel
     * them all through one object. The no-argument Handler constructor binds to the Looper of the
     * thread that builds the view, so the posted runnables run on that thread and may touch views.
     */
    public Handler vibAnimCancelHandler;
    /**
     * Kept as fields, not locals, because Handler.removeCallbacks matches by reference: the
     * destroy listener can cancel a pending step only if the field still holds the exact object
     * that was posted.
     */
    public Runnable OuterEarAnimRunnbale, OEAnimrunnable, animME,
            middleEarPopupAnimrunnable, IEAnimrunnable, POPUPOUTERAnimrunnable,
            POPUPmiddleAnimrunnable, POPUPinnerAnimrunnable;
    /**
     * OuterEarTabbool, MiddleEarTabbool and InnerearTabbool are set true when their tab is
     * released and checked just afterwards to post the dismiss-enabling runnable. outEAR and
     * midEAR are set at the end of the inner and middle release handlers. No code shown sets any
     * of them back to false.
     */
    public boolean outEAR, InnerearTabbool, MiddleEarTabbool, OuterEarTabbool,
            midEAR, inEAR;
    public TextView OutereartxtVw, middleearTxtVw, innerearTxtVw,
            tabOutereartxtVw, tabmiddleearTxtVw, tabinnerearTxtVw,
            earCanaltxtVw, pinnaTxtVw, earDrumTxtVw, hammerTxtVw, anvilTxtVw,
            stirrupTxtVw, semicircularTxtVw, OssiclesTxtVw, earNerveTxtVw,
            tubeTxtVw, nerveTxtVw, translateTxtVw, electricalSignalTxtVw,
            connectsBrainTxtVw, connectsNoseTxtVw;
    public ImageView OEPOPUP1, OEPOPUP2, OEPOPUP3, lineimgVw, pinnaLineImgVw,
            lineimgDrumVw, lineHammerImgVw, lineAnvilImgVw, OssiclesImgVw,
            lineStirrupImgVw, lineSemicircularImgVw,
            MEPOPUP, MEPOPUP1, INEPOPUP111, arrow9ImgVw, INEPOPUPGREEN,
            lineimgNerveVw, linenerveImgVW, lineTube, MEdrumImgVw, MEdrumBACKImgVw,
            MEdrum1ImgVw, MEdrumgreen2ImgVw, MEdrumgreen3ImgVw,
            MEdrumgreen1ImgVw;
    /**
     * Helper through which all fades, moves, rotations and scales on this screen are started. Its
     * timing parameters decide every sequence below.
     */
    public MyAnimationSc10 animAcess;

    /**
     * Builds the screen, hides the parts that later sequences reveal, starts the intro sequence
     * and narration, and registers cleanup. Listeners are not attached here, only posted for
     * later.
     */
    public CustomViewST4_2(Context context) {

        super(context);

        mInflator = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflating with a null root means the layout's root element gets no layout params from a
        // parent during inflation. The result is then added to this view by hand.
        rootContainer = (RelativeLayout) mInflator.inflate(
                R.layout.cbse_g09_s02_l12_t04_2, null);

        // Must come before the findViewById calls on this view (the Header and shadow lookups near
        // the end), which search children and find nothing until rootContainer is attached.
        addView(rootContainer);

        // Six of the twelve sound-flow images. All twelve get the same bitmap and alpha 0, so they
        // stay laid out but unseen until one of the startSoundAnimation methods fades them in.
        soundFlow2Sc10ImgVw = (ImageView) rootContainer
                .findViewById(R.id.ivSflow2ASC10);

        soundFlow3Sc10ImgVw = (ImageView) rootContainer
                .findViewById(R.id.ivSflow3ASC10);

        soundFlow4Sc10ImgVw = (ImageView) rootContainer
                .findViewById(R.id.ivSflow4ASC10);

        soundFlow5Sc10ImgVw = (ImageView) rootContainer
                .findViewById(R.id.ivSflow5ASC10);

        soundFlow6Sc10ImgVw = (ImageView) rootContainer
                .findViewById(R.id.ivSflow6SC10);

        soundFlow7Sc10ImgVw = (ImageView) rootContainer
                .findViewById(R.id.ivSflow7SC10);

        soundFlow2Sc10ImgVw.setImageBitmap(ResourceUtil
                .getPngBitmap("t1_10_03"));

        soundFlow3Sc10ImgVw.setImageBitmap(ResourceUtil
                .getPngBitmap("t1_10_03"));

        soundFlow4Sc10ImgVw.setImageBitmap(ResourceUtil
                .getPngBitmap("t1_10_03"));

        soundFlow5Sc10ImgVw.setImageBitmap(ResourceUtil
                .getPngBitmap("t1_10_03"));

        soundFlow6Sc10ImgVw.setImageBitmap(ResourceUtil
                .getPngBitmap("t1_10_03"));

        soundFlow7Sc10ImgVw.setImageBitmap(ResourceUtil
                .getPngBitmap("t1_10_03"));

        soundFlow21Sc10ImgVw = (ImageView) rootContainer
                .findViewById(R.id.ivSflow21SC10);

        soundFlow31Sc10ImgVw = (ImageView) rootContainer
                .findViewById(R.id.ivSflow31SC10);

        soundFlow41Sc10ImgVw = (ImageView) rootContainer
                .findViewById(R.id.ivSflow41SC10);

        soundFlow51Sc10ImgVw = (ImageView) rootContainer
                .findViewById(R.id.ivSflow51SC10);

        soundFlow61Sc10ImgVw = (ImageView) rootContainer
                .findViewById(R.id.ivSflow61SC10);

        soundFlow71Sc10ImgVw = (ImageView) rootContainer
                .findViewById(R.id.ivSflow71SC10);

        soundFlow21Sc10ImgVw.setImageBitmap(ResourceUtil
                .getPngBitmap("t1_10_03"));

        soundFlow31Sc10ImgVw.setImageBitmap(ResourceUtil
                .getPngBitmap("t1_10_03"));

        soundFlow41Sc10ImgVw.setImageBitmap(ResourceUtil
                .getPngBitmap("t1_10_03"));

        soundFlow51Sc10ImgVw.setImageBitmap(ResourceUtil
                .getPngBitmap("t1_10_03"));

        soundFlow61Sc10ImgVw.setImageBitmap(ResourceUtil
                .getPngBitmap("t1_10_03"));

        soundFlow71Sc10ImgVw.setImageBitmap(ResourceUtil
                .getPngBitmap("t1_10_03"));

        // Alpha 0 rather than GONE keeps each image in the layout at its own position, so the
        // later translations start from there and a fade from 0 to 1 is enough to show it.
        soundFlow2Sc10ImgVw.setAlpha(0.0f);

        soundFlow3Sc10ImgVw.setAlpha(0.0f);

        soundFlow4Sc10ImgVw.setAlpha(0.0f);

        soundFlow5Sc10ImgVw.setAlpha(0.0f);

        soundFlow6Sc10ImgVw.setAlpha(0.0f);

        soundFlow7Sc10ImgVw.setAlpha(0.0f);

        soundFlow21Sc10ImgVw.setAlpha(0.0f);

        soundFlow31Sc10ImgVw.setAlpha(0.0f);

        soundFlow41Sc10ImgVw.setAlpha(0.0f);

        soundFlow51Sc10ImgVw.setAlpha(0.0f);

        soundFlow61Sc10ImgVw.setAlpha(0.0f);

        soundFlow71Sc10ImgVw.setAlpha(0.0f);

        soundSourcSc10 = (ImageView) rootContainer
                .findViewById(R.id.ivsoundSourceSC10);

        soundSourcSc10.setImageBitmap(ResourceUtil
                .getPngBitmap("t1_06_01"));

        earDrumGREEN1ImgVw = (ImageView) rootContainer
                .findViewById(R.id.ivearDGreen1);

        borderOuterearImgVw = (ImageView) rootContainer
                .findViewById(R.id.ivOEBordersc10);

        borderOuterearGreenImgVw = (ImageView) rootContainer
                .findViewById(R.id.ivOEBorGreen1sc10);

        borderMiddleearImgVw = (ImageView) rootContainer
                .findViewById(R.id.ivMEBordersc10);

        borderInnerearImgVw = (ImageView) rootContainer
                .findViewById(R.id.ivIEBordersc10);

        borderMiddleearGreenImgVw = (ImageView) rootContainer
                .findViewById(R.id.ivOEBorGren21sc10);

        borderInnerearGreenImgVw = (ImageView) rootContainer
                .findViewById(R.id.ivOEBorGrn3sc10);

        blackBGOUTEREAR = (RelativeLayout) rootContainer
                .findViewById(R.id.ivBackGOUTEREAR);

        blackBGINNEREAR = (RelativeLayout) rootContainer
                .findViewById(R.id.ivBackGINNEREAR);

        blackBGMIDDLEEAR = (RelativeLayout) rootContainer
                .findViewById(R.id.ivBackGMIDDLEEAR);

        // Each overlay is hidden only when the layout marks it clickable. Otherwise it keeps
        // whatever visibility the layout gives it until a tab release makes it VISIBLE.
        if (blackBGOUTEREAR.isClickable())
            blackBGOUTEREAR.setVisibility(View.GONE);

        if (blackBGMIDDLEEAR.isClickable())
            blackBGMIDDLEEAR.setVisibility(View.GONE);

        if (blackBGINNEREAR.isClickable())
            blackBGINNEREAR.setVisibility(View.GONE);

        // The grey region borders start transparent so the intro can fade them in one by one. The
        // green borders start transparent too and show only while pressed.
        borderOuterearImgVw.setAlpha(0.0f);
        borderMiddleearImgVw.setAlpha(0.0f);
        borderInnerearImgVw.setAlpha(0.0f);
        borderOuterearGreenImgVw.setAlpha(0.0f);
        borderMiddleearGreenImgVw.setAlpha(0.0f);
        borderInnerearGreenImgVw.setAlpha(0.0f);

        // Created before any runnable is posted. The first post is OuterEarAnimRunnbale a little
        // further down.
        vibAnimCancelHandler = new Handler();

        faceImgVw = (ImageView) rootContainer.findViewById(R.id.ivFACEsc10);

        earImgVw = (ImageView) rootContainer.findViewById(R.id.ivEARsc10);

        OutereartxtVw = (TextView) rootContainer
                .findViewById(R.id.tvOuterEarSc10);

        tabOutereartxtVw = (TextView) rootContainer.findViewById(R.id.tvOESc10);

        middleearTxtVw = (TextView) rootContainer
                .findViewById(R.id.tvMiddleEarSc10);

        tabmiddleearTxtVw = (TextView) rootContainer.findViewById(R.id.tvMEsc10);

        innerearTxtVw = (TextView) rootContainer
                .findViewById(R.id.tvInnerEarSc10);

        tabinnerearTxtVw = (TextView) rootContainer.findViewById(R.id.tvIEsc10);

        // Bitmaps are loaded by name through ResourceUtil. The same name may serve several views,
        // as with the twelve sound-flow images above.
        faceImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_10_01"));

        earImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_10_05"));

        borderOuterearImgVw.setImageBitmap(ResourceUtil
                .getPngBitmap("t1_10_06"));

        borderMiddleearImgVw.setImageBitmap(ResourceUtil
                .getPngBitmap("t1_10_07"));

        borderInnerearImgVw.setImageBitmap(ResourceUtil
                .getPngBitmap("t1_10_08"));
        earDrumGREEN1ImgVw.setImageBitmap(ResourceUtil
                .getPngBitmap("t1_10_15"));

        borderOuterearGreenImgVw.setImageBitmap(ResourceUtil
                .getPngBitmap("t1_10_09"));

        borderInnerearGreenImgVw.setImageBitmap(ResourceUtil
                .getPngBitmap("t1_10_11"));

        borderMiddleearGreenImgVw.setImageBitmap(ResourceUtil
                .getPngBitmap("t1_10_10"));

        // Tab titles stay hidden until their tab is released. Each release handler fades its own
        // title in, and each dismiss handler fades it out.
        tabOutereartxtVw.setAlpha(0.0f);
        tabmiddleearTxtVw.setAlpha(0.0f);
        tabinnerearTxtVw.setAlpha(0.0f);

        OEPOPUP1 = (ImageView) rootContainer.findViewById(R.id.ivOEPOPUPAA111sc10);

        OEPOPUP2 = (ImageView) rootContainer.findViewById(R.id.ivOEPOPUPBB111sc10);

        OEPOPUP3 = (ImageView) rootContainer.findViewById(R.id.ivOEPOPUPCC111sc10);

        OEPOPUP1.setImageBitmap(ResourceUtil
                .getPngBitmap("t1_10_22"));

        OEPOPUP2.setImageBitmap(ResourceUtil
                .getPngBitmap("t1_10_23"));

        OEPOPUP3.setImageBitmap(ResourceUtil
                .getPngBitmap("t1_10_24"));

        // The three outer-ear popup images start hidden. The outer release handler reveals them at
        // different times, and POPUPouterCLICKLISTENER fades them out together.
        OEPOPUP1.setAlpha(0.0f);
        OEPOPUP2.setAlpha(0.0f);
        OEPOPUP3.setAlpha(0.0f);

        lineimgVw = (ImageView) rootContainer.findViewById(R.id.ivLinesc10);

        pinnaLineImgVw = (ImageView) rootContainer
                .findViewById(R.id.ivLinePinnasc10);

        lineimgDrumVw = (ImageView) rootContainer.findViewById(R.id.ivLineDRUMsc10);

        lineHammerImgVw = (ImageView) rootContainer
                .findViewById(R.id.ivLineHammersc10);

        lineAnvilImgVw = (ImageView) rootContainer.findViewById(R.id.ivLineAnvilsc10);

        lineStirrupImgVw = (ImageView) rootContainer
                .findViewById(R.id.ivLineStirrupsc10);

        lineSemicircularImgVw = (ImageView) rootContainer
                .findViewById(R.id.ivLineSemicircularsc10);

        lineimgNerveVw = (ImageView) rootContainer.findViewById(R.id.ivLineNERVEsc10);

        lineTube = (ImageView) rootContainer.findViewById(R.id.ivtubesc10);

        linenerveImgVW = (ImageView) rootContainer.findViewById(R.id.ivnervessc10);

        earCanaltxtVw = (TextView) rootContainer
                .findViewById(R.id.tvEarCanal);

        // Html.fromHtml turns the <br/> tags into line breaks and the nested <small> tags into two
        // steps of smaller text, so the bracketed note sits under the name in a smaller size.
        earCanaltxtVw.setText(Html.fromHtml("Ear Canal<br/><small><small>(transfers sound<br/>to the middle<br/>ear)</small></small>"));

        pinnaTxtVw = (TextView) rootContainer.findViewById(R.id.tvPinna);

        pinnaTxtVw.setText(Html.fromHtml("Pinna<br/><small><small>(collects sound <br/>from the <br/>surroundings)</small></small>"));

        earDrumTxtVw = (TextView) rootContainer
                .findViewById(R.id.tvMEEarDrum);

        earDrumTxtVw.setText(Html.fromHtml("Ear Drum<br/><small><small>(produces pressure <br/>vibrations)</small>"));

        earNerveTxtVw = (TextView) rootContainer
                .findViewById(R.id.tvIENerveCell);

        stirrupTxtVw = (TextView) rootContainer
                .findViewById(R.id.tvMEStirrup);

        OssiclesImgVw = (ImageView) rootContainer.findViewById(R.id.ivMEOssiclesbracket);
        OssiclesImgVw.setImageBitmap(ResourceUtil
                .getPngBitmap("t4_3b_14"));

        OssiclesTxtVw = (TextView) rootContainer
                .findViewById(R.id.tvMEOssicles);

        OssiclesTxtVw.setText(Html.fromHtml("Ossicles<br/><small><small>(transmits amplified <br/>pressure variations <br/>to inner ear)</small></small>"));

        anvilTxtVw = (TextView) rootContainer.findViewById(R.id.tvMEAnvil);
        semicircularTxtVw = (TextView) rootContainer
                .findViewById(R.id.tvMESemicircular);

        hammerTxtVw = (TextView) rootContainer.findViewById(R.id.tvMEHammer);
        tubeTxtVw = (TextView) rootContainer.findViewById(R.id.tvtube);

        nerveTxtVw = (TextView) rootContainer.findViewById(R.id.tvnerves);

        translateTxtVw = (TextView) rootContainer
                .findViewById(R.id.tvIEtranslate);

        electricalSignalTxtVw = (TextView) rootContainer
                .findViewById(R.id.tvIEelectricalSignal);

        connectsBrainTxtVw = (TextView) rootContainer
                .findViewById(R.id.tvIEconnectsbrain);

        connectsNoseTxtVw = (TextView) rootContainer
                .findViewById(R.id.tvIEconnectsnose);

        // Every leader line and part label starts transparent. Each release handler fades in only
        // its own region's subset, and the matching dismiss handler sets that subset back to 0.
        lineimgVw.setAlpha(0.0f);

        earCanaltxtVw.setAlpha(0.0f);

        pinnaLineImgVw.setAlpha(0.0f);

        pinnaTxtVw.setAlpha(0.0f);

        lineimgDrumVw.setAlpha(0.0f);

        lineHammerImgVw.setAlpha(0.0f);

        lineAnvilImgVw.setAlpha(0.0f);

        lineStirrupImgVw.setAlpha(0.0f);

        lineSemicircularImgVw.setAlpha(0.0f);

        stirrupTxtVw.setAlpha(0.0f);

        OssiclesImgVw.setAlpha(0.0f);

        OssiclesTxtVw.setAlpha(0.0f);

        semicircularTxtVw.setAlpha(0.0f);

        anvilTxtVw.setAlpha(0.0f);

        earNerveTxtVw.setAlpha(0.0f);

        earDrumTxtVw.setAlpha(0.0f);

        lineimgNerveVw.setAlpha(0.0f);

        lineTube.setAlpha(0.0f);

        tubeTxtVw.setAlpha(0.0f);

        linenerveImgVW.setAlpha(0.0f);

        nerveTxtVw.setAlpha(0.0f);

        hammerTxtVw.setAlpha(0.0f);

        translateTxtVw.setAlpha(0.0f);

        electricalSignalTxtVw.setAlpha(0.0f);

        connectsBrainTxtVw.setAlpha(0.0f);

        connectsNoseTxtVw.setAlpha(0.0f);

        // Middle-ear popup backgrounds, shown only by MiddleGREENcLICKLISTENER and hidden again by
        // POPUPmiddleCLICKLISTENER.
        MEPOPUP = (ImageView) rootContainer.findViewById(R.id.ivMEPOPUPsc10);

        MEPOPUP.setImageBitmap(ResourceUtil
                .getPngBitmap("t1_10_28"));

        MEPOPUP1 = (ImageView) rootContainer.findViewById(R.id.ivMEPOPUP1sc10);

        MEPOPUP1.setImageBitmap(ResourceUtil
                .getPngBitmap("t1_10_13"));

        MEPOPUP.setAlpha(0.0f);
        MEPOPUP1.setAlpha(0.0f);

        MEdrumBACKImgVw = (ImageView) rootContainer.findViewById(R.id.ivMEearDrumbacksc10);

        MEdrumImgVw = (ImageView) rootContainer
                .findViewById(R.id.ivMEearDrumsc10);

        MEdrum1ImgVw = (ImageView) rootContainer
                .findViewById(R.id.ivMEearDrum11sc10);

        MEdrumgreen2ImgVw = (ImageView) rootContainer
                .findViewById(R.id.ivMEearDrumgreen11sc10);

        MEdrumgreen3ImgVw = (ImageView) rootContainer
                .findViewById(R.id.ivMEearDrumgreen2sc10);

        MEdrumgreen1ImgVw = (ImageView) rootContainer
                .findViewById(R.id.ivMEearDrumgreensc10);

        // Both MEdrumgreen1ImgVw and earDrumGREEN1ImgVw receive the bitmap named t1_10_15.
        MEdrumImgVw.setImageBitmap(ResourceUtil
                .getPngBitmap("t1_10_18"));
        MEdrum1ImgVw.setImageBitmap(ResourceUtil
                .getPngBitmap("t1_10_19"));

        MEdrumgreen1ImgVw.setImageBitmap(ResourceUtil
                .getPngBitmap("t1_10_15"));
        MEdrumgreen3ImgVw.setImageBitmap(ResourceUtil
                .getPngBitmap("t1_10_17"));
        MEdrumgreen2ImgVw.setImageBitmap(ResourceUtil
                .getPngBitmap("t1_10_16"));
        MEdrumBACKImgVw.setImageBitmap(ResourceUtil
                .getPngBitmap("t1_10_34"));

        // The drum images stay hidden until the middle tab runs. animME later rotates, moves and
        // scales them.
        MEdrumBACKImgVw.setAlpha(0.0f);
        MEdrum1ImgVw.setAlpha(0.0f);
        MEdrumImgVw.setAlpha(0.0f);

        MEdrumgreen1ImgVw.setAlpha(0.0f);
        MEdrumgreen2ImgVw.setAlpha(0.0f);
        MEdrumgreen3ImgVw.setAlpha(0.0f);

        INEPOPUP111 = (ImageView) rootContainer.findViewById(R.id.iviNEPOPUP111sc10);

        arrow9ImgVw = (ImageView) rootContainer
                .findViewById(R.id.iviNEPOPUPARROWJUSTsc10);
        // Arrow for the inner-ear popup. It is faded in late in the inner sequence, together with
        // the three signal labels.
        arrow9ImgVw.setImageBitmap(ResourceUtil
                .getPngBitmap("t1_10_arrow"));

        arrow9ImgVw.setAlpha(0.0f);

        INEPOPUPGREEN = (ImageView) rootContainer.findViewById(R.id.iviNEPOPUPsc10);

        INEPOPUPGREEN.setImageBitmap(ResourceUtil
                .getPngBitmap("t1_10_27"));

        INEPOPUP111.setImageBitmap(ResourceUtil
                .getPngBitmap("t1_10_21"));

        INEPOPUP111.setAlpha(0.0f);

        INEPOPUPGREEN.setAlpha(0.0f);

        // The three region labels, the sound source and the ear image start transparent. The intro
        // fades in the ear and labels, while the sound source appears only inside a tab sequence.
        OutereartxtVw.setAlpha(0.0f);
        middleearTxtVw.setAlpha(0.0f);
        innerearTxtVw.setAlpha(0.0f);

        soundSourcSc10.setAlpha(0.0f);

        earImgVw.setAlpha(0.0f);

        // One helper instance serves the whole screen, including the anonymous listeners and
        // runnables that read the field.
        animAcess = new MyAnimationSc10();

        // Moves the Header view up by the same -100 offset used for the shadow below, with the
        // same 500 and 4000 figures, so the two move in step.
        ViewHelper.animateFloatAndShow(findViewById(R.id.Header),
                "translationY",
                new float[] { 0, ResourceUtil.getDpAsPixelX(-100) }, 0, 500,
                4000);

        View shadow = findViewById(R.id.shadow);

        // ObjectAnimator moves the shadow's translationY from 0 to the -100 offset over 500 ms,
        // starting 4000 ms after start().
        ObjectAnimator downAnim = ObjectAnimator.ofFloat(shadow, "translationY", 0.0f,
                ResourceUtil.getDpAsPixelX(-100));
        shadow.setVisibility(View.VISIBLE);
        downAnim.setDuration(500);
        downAnim.setStartDelay(4000);
        downAnim.start();

        // the ear tabs become touchable once the intro animation has finished
        OuterEarAnimRunnbale = new Runnable() {

            public void run() {
                borderOuterearGreenImgVw
                        .setOnTouchListener(OuterGREENcLICKLISTENER);

                borderMiddleearGreenImgVw
                        .setOnTouchListener(MiddleGREENcLICKLISTENER);

                borderInnerearGreenImgVw
                        .setOnTouchListener(InnerGREENcLICKLISTENER);
            }

        };
        // 100 * 100 gives 10000 ms. The intro's last fade call below has trailing values 1000 and
        // 5500, so touch listeners arrive well after the last of those numbers.
        vibAnimCancelHandler.postDelayed(OuterEarAnimRunnbale, 100 * 100);

        // Intro order: the face scale, then the ear at trailing value 2000, then each grey border
        // followed by its label 500 later (3000/3500, 4000/4500, 5000/5500).
        animAcess.startScaleFace(faceImgVw);
        animAcess.runAnimationFade(earImgVw, 0.0f, 1, 1000, 2000);

        animAcess.runAnimationFade(borderOuterearImgVw, 0.0f, 1, 1000, 3000);
        animAcess.runAnimationFade(OutereartxtVw, 0.0f, 1, 1000, 3500);

        animAcess.runAnimationFade(borderMiddleearImgVw, 0.0f, 1, 1000, 4000);
        animAcess.runAnimationFade(middleearTxtVw, 0.0f, 1, 1000, 4500);

        animAcess.runAnimationFade(borderInnerearImgVw, 0.0f, 1, 1000, 5000);
        animAcess.runAnimationFade(innerearTxtVw, 0.0f, 1, 1000, 5500);

        // Registered with ResourceUtil so this runs when the screen is torn down. It stops audio,
        // cancels every pending step on the shared handler, drops the runnable references and
        // clears the sound-flow animations.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

            @Override
            public void onScreenDestroy() {

                ResourceUtil.releaseMediaPlayer();

                // Removal has to happen before the fields are set to null below, because
                // removeCallbacks needs the same references that were posted.
                vibAnimCancelHandler.removeCallbacks(OuterEarAnimRunnbale);
                vibAnimCancelHandler.removeCallbacks(OEAnimrunnable);
                vibAnimCancelHandler.removeCallbacks(animME);
                vibAnimCancelHandler.removeCallbacks(middleEarPopupAnimrunnable);
                vibAnimCancelHandler.removeCallbacks(IEAnimrunnable);
                vibAnimCancelHandler.removeCallbacks(POPUPOUTERAnimrunnable);
                vibAnimCancelHandler.removeCallbacks(POPUPmiddleAnimrunnable);
                vibAnimCancelHandler.removeCallbacks(POPUPinnerAnimrunnable);

                new Thread(OuterEarAnimRunnbale).interrupt();
                new Thread(OEAnimrunnable).interrupt();
                new Thread(animME).interrupt();
                new Thread(middleEarPopupAnimrunnable).interrupt();
                new Thread(IEAnimrunnable).interrupt();
                new Thread(POPUPOUTERAnimrunnable).interrupt();
                new Thread(POPUPmiddleAnimrunnable).interrupt();
                new Thread(POPUPinnerAnimrunnable).interrupt();

                // The anonymous runnables hold a reference to this view. Dropping the fields
                // releases those references once they are no longer queued.
                vibAnimCancelHandler = null;
                OuterEarAnimRunnbale = null;
                OEAnimrunnable = null;
                animME = null;
                middleEarPopupAnimrunnable = null;
                IEAnimrunnable = null;
                POPUPOUTERAnimrunnable = null;
                POPUPmiddleAnimrunnable = null;
                POPUPinnerAnimrunnable = null;

                // clearAnimation detaches any android.view.animation.Animation still set on each
                // sound-flow image.
                soundFlow2Sc10ImgVw.clearAnimation();
                soundFlow3Sc10ImgVw.clearAnimation();
                soundFlow4Sc10ImgVw.clearAnimation();
                soundFlow5Sc10ImgVw.clearAnimation();
                soundFlow6Sc10ImgVw.clearAnimation();
                soundFlow7Sc10ImgVw.clearAnimation();
                soundFlow21Sc10ImgVw.clearAnimation();
                soundFlow31Sc10ImgVw.clearAnimation();
                soundFlow41Sc10ImgVw.clearAnimation();
                soundFlow51Sc10ImgVw.clearAnimation();
                soundFlow61Sc10ImgVw.clearAnimation();
                soundFlow71Sc10ImgVw.clearAnimation();
            }
        });

        // Starts the intro narration, the first id of audioFileIdsA, at construction time,
        // alongside the intro fades.
        ResourceUtil.playAudio("cbse_g09_s02_l12_4_2a");
        ResourceUtil.forceGcAndNotify();

    }

    /**
     * Opens the outer-ear popup. ACTION_DOWN only highlights the green border and plays the tap
     * sound. The whole sequence runs on ACTION_UP. Returning true consumes ACTION_DOWN, which
     * Android requires before it delivers the rest of the gesture, including ACTION_UP, to this
     * listener.
     */
    public OnTouchListener OuterGREENcLICKLISTENER = new OnTouchListener() {

        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                animAcess.runAnimationFade(borderOuterearGreenImgVw,
                        0.0f, 1.0f, 300, 100);
                ResourceUtil.playSfxSound();

                break;

            case MotionEvent.ACTION_UP:
                // Plays the second id of audioFileIdsA as a literal, the outer region's narration.
                ResourceUtil.playAudio("cbse_g09_s02_l12_4_2b");
                OuterEarTabbool = true;

                // Detaches all three tab listeners so no second region sequence can start while
                // this one plays. setTABSactive puts them back only after the popup is dismissed.
                setTABSinactive();

                // Clears overlay click listeners so a tap on the overlay during the sequence
                // cannot dismiss it early. OEAnimrunnable attaches the real dismiss listener
                // later.
                blackBGMIDDLEEAR.setOnClickListener(null);
                blackBGINNEREAR.setOnClickListener(null);
                blackBGOUTEREAR.setOnClickListener(null);

                // The three region labels are hidden while the popup is open. Each dismiss handler
                // sets them back to 1.
                OutereartxtVw.setAlpha(0.0f);
                middleearTxtVw.setAlpha(0.0f);
                innerearTxtVw.setAlpha(0.0f);

                // The overlay must be VISIBLE for its fade to show. Its alpha is forced to 0
                // first, to match the fade's 0.0f start, and the fade stops at 0.8 so the diagram
                // stays faintly visible behind it.
                blackBGOUTEREAR.setVisibility(View.VISIBLE);

                blackBGOUTEREAR.setAlpha(0.0f);
                animAcess.runAnimationFade(blackBGOUTEREAR,
                        0.0f, 0.8f, 300, 100);

                // With delay 7000 the four flow images start at 7000, 7300, 7600 and 7900, and the
                // last fade-out call is at 8600.
                startSoundAnimationOUTEREAR(7000);

                animAcess.runAnimationFade(
                        borderOuterearGreenImgVw, 1,
                        0.0f, 300, 100);

                // Every tab places the sound source at the same vertical position,
                // getPixelsForDpX(235), before fading it in.
                soundSourcSc10.setY(ResourceUtil.getPixelsForDpX(235));

                // The sound source fades in at trailing value 5000 and out at 6600, both before
                // the flow images start at 7000.
                animAcess.runAnimationFade(soundSourcSc10, 0, 1, 1000,
                        5000);

                animAcess.runAnimationFade(tabOutereartxtVw, 0.0f, 1,
                        1000, 500);

                // The three outer popups appear at trailing values 100, 2600 and 11000. The pinna
                // line and label come at 2500, the ear-canal line and label at 10500.
                animAcess.runAnimationFade(OEPOPUP1, 0, 1, 100, 100);

                animAcess.runAnimationFade(OEPOPUP2, 0.0f, 1, 200, 2600);
                animAcess.runAnimationFade(OEPOPUP3, 0.0f, 1, 100, 11000);

                // All three grey borders fade out so only the popup content stands out over the
                // overlay.
                animAcess.runAnimationFade(borderMiddleearImgVw, 1,
                        0.0f, 100, 500);

                animAcess.runAnimationFade(borderInnerearImgVw, 1,
                        0.0f, 100, 500);

                animAcess.runAnimationFade(borderOuterearImgVw, 1,
                        0.0f, 100, 100);

                animAcess.runAnimationFade(soundSourcSc10, 1, 0.0f, 1000,
                        6600);

                animAcess.runAnimationFade(lineimgVw, 0, 1, 1000, 10500);

                animAcess.runAnimationFade(earCanaltxtVw, 0, 1, 1000,
                        10500);

                animAcess.runAnimationFade(pinnaLineImgVw, 0, 1, 1000,
                        2500);

                animAcess
                        .runAnimationFade(pinnaTxtVw, 0, 1, 1000, 2500);

                // The flag was set true earlier in this same case, so on every release the dismiss
                // step is posted, 14 * 1000 = 14000 ms later. That is after the largest trailing
                // value in this handler, 11000.
                if (OuterEarTabbool) {

                    OEAnimrunnable = new Runnable() {

                        // Calls setTABSinactive again, then makes the overlay the only tappable
                        // way out by giving it POPUPouterCLICKLISTENER.
                        public void run() {
                            setTABSinactive();
                            blackBGOUTEREAR
                                    .setOnClickListener(POPUPouterCLICKLISTENER);
                        }

                    };
                    vibAnimCancelHandler.postDelayed(OEAnimrunnable,
                            14 * 1000);

                }
                break;
            }
            return true;
        }
    };

    /**
     * Opens the inner-ear popup. It follows the same press and release pattern as the outer tab.
     * The trailing values run: popups at 500, tube at 800, nerve-cell line and translate label at
     * 1500, sound source 5000 to 9000, flows from 6500, arrow and signal labels at 13600, nerve
     * line at 17000, and the dismiss step posted at 19000.
     */
    public OnTouchListener InnerGREENcLICKLISTENER = new OnTouchListener() {

        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                animAcess.runAnimationFade(borderInnerearGreenImgVw,
                        0.0f, 1.0f, 300, 100);
                ResourceUtil.playSfxSound();

                break;

            case MotionEvent.ACTION_UP:
                // Here the tabs are disabled before the narration starts, unlike the outer
                // handler, which plays audio first. Both happen within the same event.
                setTABSinactive();
                // Plays the fourth id of audioFileIdsA, the inner region's narration.
                ResourceUtil.playAudio("cbse_g09_s02_l12_4_2d");
                blackBGMIDDLEEAR.setOnClickListener(null);
                blackBGINNEREAR.setOnClickListener(null);
                blackBGOUTEREAR.setOnClickListener(null);

                InnerearTabbool = true;

                OutereartxtVw.setAlpha(0.0f);
                middleearTxtVw.setAlpha(0.0f);
                innerearTxtVw.setAlpha(0.0f);

                // Overlay shown, set to 0 and faded to 0.8, the same as in the outer handler.
                blackBGINNEREAR.setVisibility(View.VISIBLE);

                blackBGINNEREAR.setAlpha(0.0f);
                animAcess.runAnimationFade(blackBGINNEREAR,
                        0.0f, 0.8f, 300, 100);

                animAcess.runAnimationFade(borderInnerearGreenImgVw, 1,
                        0.0f, 300, 100);

                soundSourcSc10.setY(ResourceUtil.getPixelsForDpX(235));

                animAcess.runAnimationFade(tabinnerearTxtVw, 0.0f, 1,
                        1000, 500);

                animAcess.runAnimationFade(INEPOPUPGREEN, 0, 1, 100, 500);

                animAcess
                        .runAnimationFade(INEPOPUP111, 0, 1, 100, 500);

                animAcess.runAnimationFade(borderMiddleearImgVw, 1,
                        0.0f, 100, 500);

                animAcess.runAnimationFade(borderInnerearImgVw, 1,
                        0.0f, 100, 500);

                animAcess.runAnimationFade(borderOuterearImgVw, 1,
                        0.0f, 100, 100);

                // The arrow and the three signal labels share trailing value 13600, so they come
                // in together near the end.
                animAcess
                        .runAnimationFade(arrow9ImgVw, 0, 1, 1000, 13600);

                animAcess.runAnimationFade(electricalSignalTxtVw, 0, 1,
                        1000, 13600);

                animAcess.runAnimationFade(connectsBrainTxtVw, 0, 1, 1000,
                        13600);

                animAcess.runAnimationFade(connectsNoseTxtVw, 0, 1, 1000,
                        13600);

                animAcess.runAnimationFade(soundSourcSc10, 0, 1, 1000,
                        5000);

                animAcess.runAnimationFade(lineimgNerveVw, 0, 1, 1000,
                        1500);

                animAcess.runAnimationFade(earNerveTxtVw, 0, 1, 1000,
                        1500);

                animAcess.runAnimationFade(lineTube, 0, 1, 1000, 800);

                animAcess.runAnimationFade(tubeTxtVw, 0, 1, 1000, 800);

                animAcess
                        .runAnimationFade(linenerveImgVW, 0, 1, 1000, 17000);

                animAcess.runAnimationFade(nerveTxtVw, 0, 1, 1000, 17000);

                animAcess
                        .runAnimationFade(translateTxtVw, 0, 1, 1000, 1500);

                // With delay 6500 the ten inner flow images start at 6500 through 9200, 300 apart.
                // The last fade-out call, for soundFlow51, is at 10100.
                startSoundAnimationINNEREAR(6500);

                animAcess.runAnimationFade(soundSourcSc10, 1, 0.0f,
                        1000, 9000);

                blackBGMIDDLEEAR.setOnClickListener(null);
                blackBGOUTEREAR.setOnClickListener(null);

                // The flag was set true above, so the 19000 ms dismiss step is always posted. It
                // comes after the nerve line's trailing value of 17000.
                if (InnerearTabbool) {

                    IEAnimrunnable = new Runnable() {

                        public void run() {
                            setTABSinactive();
                            blackBGINNEREAR
                                    .setOnClickListener(POPUPinnerCLICKLISTENER);
                        }

                    };

                    vibAnimCancelHandler.postDelayed(IEAnimrunnable,
                            19000);

                }

                outEAR = true;
                break;
            }

            return true;
        }
    };

    /**
     * Opens the middle-ear popup. Its timeline is the longest: popups and drum at 500, drum
     * overlay at 2500, labels from 5000 to 13000, sound source 6000 to 7500, vibration at 8000,
     * flow images from 14000, and the dismiss step at 30100.
     */
    public OnTouchListener MiddleGREENcLICKLISTENER = new OnTouchListener() {

        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                animAcess.runAnimationFade(borderMiddleearGreenImgVw,
                        0.0f, 1.0f, 300, 100);
                ResourceUtil.playSfxSound();

                break;

            case MotionEvent.ACTION_UP:
                // Plays the third id of audioFileIdsA, the middle region's narration.
                ResourceUtil.playAudio("cbse_g09_s02_l12_4_2c1c2");
                setTABSinactive();
                MiddleEarTabbool = true;

                OutereartxtVw.setAlpha(0.0f);
                middleearTxtVw.setAlpha(0.0f);
                innerearTxtVw.setAlpha(0.0f);

                blackBGMIDDLEEAR.setVisibility(View.VISIBLE);

                blackBGMIDDLEEAR.setAlpha(0.0f);
                animAcess.runAnimationFade(blackBGMIDDLEEAR,
                        0.0f, 0.8f, 300, 100);

                animAcess.runAnimationFade(borderMiddleearGreenImgVw,
                        1, 0.0f, 300, 100);

                animAcess
                        .runAnimationFade(MEPOPUP, 0, 1, 100, 500);

                animAcess
                        .runAnimationFade(MEPOPUP1, 0, 1, 100, 500);
                // MEdrumImgVw and MEdrum1ImgVw are both faded in here. animME later rotates
                // MEdrumImgVw.
                animAcess.runAnimationFade(MEdrumImgVw, 0, 1, 100, 500);
                animAcess.runAnimationFade(MEdrum1ImgVw, 0, 1, 1000,
                        2500);

                blackBGMIDDLEEAR.setOnClickListener(null);
                blackBGINNEREAR.setOnClickListener(null);
                blackBGOUTEREAR.setOnClickListener(null);

                // With delay 14000 the four flow images start at 14000, 14300, 14600 and 14900.
                // The last fade-out call is at 15600.
                startSoundAnimationMIDDLEEAR(14000);

                soundSourcSc10.setY(ResourceUtil.getPixelsForDpX(235));

                animAcess.runAnimationFade(soundSourcSc10, 0, 1, 1000,
                        6000);

                animAcess.runAnimationFade(tabmiddleearTxtVw, 0.0f, 1,
                        1000, 500);

                animAcess.runAnimationFade(MEdrumBACKImgVw, 0.0f, 1, 100,
                        600);

                animAcess.runAnimationFade(MEdrumgreen1ImgVw, 0.0f, 1,
                        100, 500);
                animAcess.runAnimationFade(MEdrumgreen2ImgVw, 0.0f, 1,
                        100, 500);

                animAcess.runAnimationFade(MEdrumgreen3ImgVw, 0.0f, 1,
                        100, 500);

                animAcess.runAnimationFade(borderMiddleearImgVw, 1,
                        0.0f, 100, 500);

                animAcess.runAnimationFade(borderInnerearImgVw, 1,
                        0.0f, 100, 500);

                animAcess.runAnimationFade(borderOuterearImgVw, 1,
                        0.0f, 100, 500);

                animAcess.runAnimationFade(soundSourcSc10, 1, 0.0f,
                        1000, 7500);

                animAcess.runAnimationFade(lineimgDrumVw, 0, 1, 1000,
                        5000);

                animAcess.runAnimationFade(earDrumTxtVw, 0, 1, 1000,
                        5000);

                animAcess.runAnimationFade(lineHammerImgVw, 0, 1, 1000,
                        13000);

                animAcess.runAnimationFade(hammerTxtVw, 0, 1, 1000,
                        13000);

                animAcess.runAnimationFade(lineAnvilImgVw, 0, 1, 1000,
                        11000);

                animAcess
                        .runAnimationFade(anvilTxtVw, 0, 1, 1000, 11000);

                animAcess.runAnimationFade(lineStirrupImgVw, 0, 1, 1000,
                        12000);

                animAcess.runAnimationFade(stirrupTxtVw, 0, 1, 1000,
                        12000);

                // The Ossicles label has trailing value 9000 and its bracket image 13000, so the
                // text comes in before the bracket.
                animAcess.runAnimationFade(OssiclesTxtVw, 0, 1, 1000,
                        9000);

                animAcess.runAnimationFade(OssiclesImgVw, 0, 1, 1000,
                        13000);

                animAcess.runAnimationFade(lineSemicircularImgVw, 0, 1,
                        1000, 5000);

                animAcess.runAnimationFade(semicircularTxtVw, 0, 1,
                        1000, 5000);

                blackBGINNEREAR.setOnClickListener(null);
                blackBGOUTEREAR.setOnClickListener(null);

                // ear drum and ossicles vibrate once the sound reaches them
                animME = new Runnable() {

                    public void run() {
                        animAcess.RotationAnimation(0, 7, 600,
                                MEdrumImgVw, 1000, MEdrumImgVw.getWidth() / 2,
                                MEdrumImgVw.getHeight() / 2);
                        animAcess.RotationAnimation(0, 15, 500,
                                MEdrumgreen1ImgVw, 1300,
                                MEdrumgreen1ImgVw.getWidth() / 2,
                                MEdrumgreen1ImgVw.getHeight() / 2 + 10);
                        animAcess.RotationAnimation(0, -15, 500,
                                MEdrumgreen2ImgVw, 1500,
                                MEdrumgreen2ImgVw.getWidth() / 2,
                                MEdrumgreen2ImgVw.getHeight() / 2 + 10);

                        // Moves the second green piece 10 on both axes while it rotates, and
                        // scales the third. All three use 1500 as their last timing argument.
                        animAcess
                                .TransLateAnimation(
                                        ResourceUtil.getDpAsPixelX(0),
                                        ResourceUtil.getDpAsPixelX(10),
                                        ResourceUtil.getPixelsForDpX(0),
                                        ResourceUtil.getPixelsForDpX(10),
                                        300, MEdrumgreen2ImgVw, 1500);
                        animAcess.ScaleTo(MEdrumgreen3ImgVw, 300, 1500);

                    }
                };

                // 0 + 8000 gives 8000 ms, after the drum labels at 5000 and the sound source's
                // fade-out at 7500, and before the flow images at 14000.
                vibAnimCancelHandler.postDelayed(animME, 0 + 8000);

                if (MiddleEarTabbool) {

                    middleEarPopupAnimrunnable = new Runnable() {

                        public void run() {
                            setTABSinactive();
                            blackBGMIDDLEEAR
                                    .setOnClickListener(POPUPmiddleCLICKLISTENER);
                        }

                    };
                    // 0 + 30100 gives 30100 ms, well after the last flow fade-out call at 15600.
                    vibAnimCancelHandler.postDelayed(
                            middleEarPopupAnimrunnable, 0 + 30100);

                }
                midEAR = true;
                break;
            }

            return true;
        }
    };

    /**
     * Closes the outer popup. It hides the overlay, fades out the title and the three popups,
     * fades the grey borders back in, snaps the pinna and canal lines and labels to 0, and
     * restores the three region labels to full alpha.
     */
    public OnClickListener POPUPouterCLICKLISTENER = new OnClickListener() {

        public void onClick(View v) {
            blackBGOUTEREAR.setVisibility(View.GONE);
            animAcess.runAnimationFade(blackBGOUTEREAR, 0.8f, 0.0f,
                    100, 200);
            animAcess.runAnimationFade(tabOutereartxtVw, 1.0f, 0, 100,
                    200);
            animAcess.runAnimationFade(OEPOPUP1, 1.0f, 0, 100, 200);
            animAcess.runAnimationFade(OEPOPUP2, 1.0f, 0, 100, 200);
            animAcess.runAnimationFade(OEPOPUP3, 1.0f, 0, 100, 200);

            animAcess.runAnimationFade(borderMiddleearImgVw, 0, 1, 100,
                    500);

            animAcess.runAnimationFade(borderInnerearImgVw, 0, 1, 100,
                    500);

            animAcess.runAnimationFade(borderOuterearImgVw, 0, 1, 100,
                    500);

            lineimgVw.setAlpha(0.0f);

            earCanaltxtVw.setAlpha(0.0f);

            pinnaLineImgVw.setAlpha(0.0f);

            pinnaTxtVw.setAlpha(0.0f);
            OutereartxtVw.setAlpha(1.0f);
            middleearTxtVw.setAlpha(1.0f);
            innerearTxtVw.setAlpha(1.0f);

            // Removes its own listener so further taps on the overlay do nothing until the next
            // outer release attaches it again.
            blackBGOUTEREAR.setOnClickListener(null);

            // Tabs come back after 1000 ms, later than the largest trailing value here (500), so a
            // new region cannot open while these fades are still running.
            POPUPOUTERAnimrunnable = new Runnable() {

                public void run() {
                    setTABSactive();
                }
            };
            vibAnimCancelHandler.postDelayed(POPUPOUTERAnimrunnable,
                    1000);
        }
    };

    /**
     * Closes the middle popup. It fades out the popups, labels and drum overlay, stops the drum
     * vibrations, fades the borders back in, then re-enables the tabs 1000 ms later.
     */
    public OnClickListener POPUPmiddleCLICKLISTENER = new OnClickListener() {

        public void onClick(View v) {
            blackBGMIDDLEEAR.setVisibility(View.GONE);
            animAcess.runAnimationFade(MEPOPUP, 1.0f, 0, 100, 200);
            animAcess.runAnimationFade(MEPOPUP1, 1.0f, 0, 100, 200);
            animAcess.runAnimationFade(lineimgDrumVw, 1.0f, 0, 50, 100);
            animAcess.runAnimationFade(earDrumTxtVw, 1.0f, 0, 50, 100);
            animAcess
                    .runAnimationFade(lineHammerImgVw, 1.0f, 0, 50, 100);
            animAcess.runAnimationFade(hammerTxtVw, 1.0f, 0, 50, 100);
            animAcess.runAnimationFade(lineAnvilImgVw, 1.0f, 0, 50,
                    100);
            animAcess.runAnimationFade(anvilTxtVw, 1.0f, 0, 50, 100);
            animAcess.runAnimationFade(lineStirrupImgVw, 1.0f, 0, 50,
                    100);
            animAcess.runAnimationFade(stirrupTxtVw, 1.0f, 0, 50, 100);
            animAcess.runAnimationFade(OssiclesTxtVw, 1.0f, 0, 50, 100);
            animAcess.runAnimationFade(OssiclesImgVw, 1.0f, 0, 50, 100);
            animAcess.runAnimationFade(lineSemicircularImgVw, 1.0f, 0,
                    50, 100);
            animAcess.runAnimationFade(semicircularTxtVw, 1.0f, 0,
                    50, 100);

            animAcess.runAnimationFade(tabmiddleearTxtVw, 1.0f, 0, 100,
                    200);
            animAcess
                    .runAnimationFade(MEdrumBACKImgVw, 1.0f, 0, 100, 200);
            animAcess.runAnimationFade(borderMiddleearImgVw, 0, 1, 100,
                    500);

            animAcess.runAnimationFade(borderInnerearImgVw, 0, 1, 100,
                    500);

            animAcess.runAnimationFade(borderOuterearImgVw, 0, 1, 100,
                    500);
            // These lines and labels are also set straight to 0 alongside their fades. The three
            // region labels go back to 1.
            lineimgDrumVw.setAlpha(0.0f);
            earDrumTxtVw.setAlpha(0.0f);
            lineHammerImgVw.setAlpha(0.0f);
            hammerTxtVw.setAlpha(0.0f);
            lineAnvilImgVw.setAlpha(0.0f);
            anvilTxtVw.setAlpha(0.0f);
            lineStirrupImgVw.setAlpha(0.0f);
            stirrupTxtVw.setAlpha(0.0f);
            OssiclesImgVw.setAlpha(0.0f);
            OssiclesTxtVw.setAlpha(0.0f);
            lineSemicircularImgVw.setAlpha(0.0f);
            semicircularTxtVw.setAlpha(0.0f);
            OutereartxtVw.setAlpha(1.0f);
            middleearTxtVw.setAlpha(1.0f);
            innerearTxtVw.setAlpha(1.0f);

            // clearAnimationVibration removes any view Animation still attached to each drum piece
            // before the drums fade out.
            clearAnimationVibration(MEdrumImgVw);
            clearAnimationVibration(MEdrumgreen1ImgVw);
            clearAnimationVibration(MEdrumgreen2ImgVw);
            clearAnimationVibration(MEdrumgreen3ImgVw);

            animAcess.runAnimationFade(MEdrumImgVw, 1, 0, 100, 100);
            animAcess.runAnimationFade(MEdrum1ImgVw, 1, 0, 100, 100);

            animAcess.runAnimationFade(MEdrumgreen1ImgVw, 1, 0, 100,
                    100);
            animAcess.runAnimationFade(MEdrumgreen2ImgVw, 1, 0, 100,
                    100);
            animAcess.runAnimationFade(MEdrumgreen3ImgVw, 1, 0, 100,
                    100);

            // Clears the overlay's touch listener.
            blackBGMIDDLEEAR.setOnTouchListener(null);

            POPUPmiddleAnimrunnable = new Runnable() {

                public void run() {
                    setTABSactive();
                }
            };

            // Same 1000 ms wait before setTABSactive as the outer dismiss.
            vibAnimCancelHandler.postDelayed(POPUPmiddleAnimrunnable,
                    1000);
        }
    };

    /**
     * Closes the inner popup. It hides the overlay, fades out every inner popup, arrow, line and
     * label, fades the borders back in, snaps the nerve and tube items to 0, and restores the
     * region labels.
     */
    public OnClickListener POPUPinnerCLICKLISTENER = new OnClickListener() {

        public void onClick(View v) {

            blackBGINNEREAR.setVisibility(View.GONE);
            animAcess.runAnimationFade(blackBGINNEREAR, 0.8f, 0.0f, 100,
                    100);
            animAcess.runAnimationFade(INEPOPUPGREEN, 1.0f, 0, 100, 100);
            animAcess.runAnimationFade(INEPOPUP111, 1.0f, 0, 100, 100);
            animAcess.runAnimationFade(arrow9ImgVw, 1.0f, 0, 100, 100);
            animAcess.runAnimationFade(electricalSignalTxtVw, 1.0f, 0,
                    100, 100);
            animAcess.runAnimationFade(connectsBrainTxtVw, 1.0f, 0, 100,
                    100);
            animAcess.runAnimationFade(connectsNoseTxtVw, 1.0f, 0, 100,
                    100);
            animAcess.runAnimationFade(lineimgNerveVw, 1.0f, 0, 100,
                    100);
            animAcess.runAnimationFade(earNerveTxtVw, 1.0f, 0, 100,
                    100);
            animAcess.runAnimationFade(lineTube, 1.0f, 0, 100, 100);
            animAcess.runAnimationFade(tubeTxtVw, 1.0f, 0, 100, 100);
            animAcess.runAnimationFade(linenerveImgVW, 1.0f, 0, 100,
                    100);
            animAcess.runAnimationFade(nerveTxtVw, 1.0f, 0, 100, 100);
            animAcess.runAnimationFade(translateTxtVw, 1.0f, 0, 100,
                    100);

            animAcess.runAnimationFade(tabinnerearTxtVw, 1.0f, 0, 100,
                    200);

            animAcess.runAnimationFade(borderMiddleearImgVw, 0, 1, 100,
                    500);

            animAcess.runAnimationFade(borderInnerearImgVw, 0, 1, 100,
                    500);

            animAcess.runAnimationFade(borderOuterearImgVw, 0, 1, 100,
                    500);

            translateTxtVw.setAlpha(0.0f);
            lineTube.setAlpha(0.0f);
            tubeTxtVw.setAlpha(0.0f);
            lineimgNerveVw.setAlpha(0.0f);
            linenerveImgVW.setAlpha(0.0f);
            earNerveTxtVw.setAlpha(0.0f);
            nerveTxtVw.setAlpha(0.0f);

            OutereartxtVw.setAlpha(1.0f);
            middleearTxtVw.setAlpha(1.0f);
            innerearTxtVw.setAlpha(1.0f);

            // Clears the overlay's touch listener.
            blackBGINNEREAR.setOnTouchListener(null);

            POPUPinnerAnimrunnable = new Runnable() {

                public void run() {
                    setTABSactive();
                }
            };
            // Tabs come back after 1000 ms, the same as in the other two dismiss handlers.
            vibAnimCancelHandler.postDelayed(POPUPinnerAnimrunnable,
                    1000);
        }
    };

    /**
     * Plays audioFileIds as a chain. Each track's completion callback releases the player,
     * advances currentTrack and starts the next, so with two ids it plays index 0, then 1, then
     * stops when currentTrack reaches 2. It needs currentTrack to be below audioFileIds.length on
     * entry.
     */
    private void playAudio() {

        MediaPlayer.OnCompletionListener playAudioListener = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ResourceUtil.releaseMediaPlayer();
                currentTrack++;
                if (currentTrack < audioFileIds.length)
                    playAudio();
            }
        };

        ResourceUtil.playAudio(audioFileIds[currentTrack], playAudioListener);
    }

    /**
     * Plays audioFileIdsA[index]. Valid indices are 0 to 3. Any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    public static void setAudioHandler1(int index) {

        ResourceUtil.playAudio(audioFileIdsA[index]);

    }

    /**
     * Four flow images, each with a fade-in, a translate-with-scale toward 400 and a later
     * fade-out. Start offsets are 0, 300, 600 and 900 after delay, and the fade-outs come at 800,
     * 1000, 1300 and 1600. With delay 1000 the last fade-out call is at 2600.
     */
    private void startSoundAnimation(final int delay) {

        animAcess.runAnimationFade(soundFlow2Sc10ImgVw, 0, 1, 100, 0
                + delay);
        animAcess.runAnimationTransWithScale(soundFlow2Sc10ImgVw, 800, 0
                + delay, ResourceUtil.getDpAsPixelX(0), ResourceUtil
                .getDpAsPixelX(400), ResourceUtil.getPixelsForDpX(20),
                ResourceUtil.getPixelsForDpX(30));
        animAcess.runAnimationFade(soundFlow2Sc10ImgVw, 1, 0, 100,
                800 + delay);

        animAcess.runAnimationFade(soundFlow3Sc10ImgVw, 0, 1, 100,
                300 + delay);
        animAcess.runAnimationTransWithScale(soundFlow3Sc10ImgVw, 800,
                300 + delay, ResourceUtil.getDpAsPixelX(0), ResourceUtil
                .getDpAsPixelX(400), ResourceUtil.getPixelsForDpX(20),
                ResourceUtil.getPixelsForDpX(30));
        animAcess.runAnimationFade(soundFlow3Sc10ImgVw, 1, 0, 100,
                1000 + delay);

        animAcess.runAnimationFade(soundFlow4Sc10ImgVw, 0, 1, 100,
                600 + delay);
        animAcess.runAnimationTransWithScale(soundFlow4Sc10ImgVw, 800,
                600 + delay, ResourceUtil.getDpAsPixelX(0), ResourceUtil
                .getDpAsPixelX(400), ResourceUtil.getPixelsForDpX(20),
                ResourceUtil.getPixelsForDpX(30));
        animAcess.runAnimationFade(soundFlow4Sc10ImgVw, 1, 0, 100,
                1300 + delay);

        animAcess.runAnimationFade(soundFlow5Sc10ImgVw, 0, 1, 100,
                900 + delay);
        animAcess.runAnimationTransWithScale(soundFlow5Sc10ImgVw, 800,
                900 + delay, ResourceUtil.getDpAsPixelX(0), ResourceUtil
                .getDpAsPixelX(400), ResourceUtil.getPixelsForDpX(20),
                ResourceUtil.getPixelsForDpX(30));
        animAcess.runAnimationFade(soundFlow5Sc10ImgVw, 1, 0, 100,
                1600 + delay);

    }

    /**
     * Inner-ear version with ten images and the farthest target, 635, with scale arguments 15 and
     * 40. Start offsets rise by 300 from 0 to 2700. Each fade-out is 700 after its start, except
     * the last, which is 900 after (2700 to 3600).
     */
    private void startSoundAnimationINNEREAR(final int delay) {

        animAcess.runAnimationFade(soundFlow2Sc10ImgVw, 0, 1, 100, 0
                + delay);
        animAcess.runAnimationTransWithScale(soundFlow2Sc10ImgVw, 800, 0
                + delay, ResourceUtil.getDpAsPixelX(0), ResourceUtil
                .getDpAsPixelX(635), ResourceUtil.getPixelsForDpX(15),
                ResourceUtil.getPixelsForDpX(40));
        animAcess.runAnimationFade(soundFlow2Sc10ImgVw, 1, 0, 100,
                700 + delay);

        animAcess.runAnimationFade(soundFlow3Sc10ImgVw, 0, 1, 100,
                300 + delay);
        animAcess.runAnimationTransWithScale(soundFlow3Sc10ImgVw, 800,
                300 + delay, ResourceUtil.getDpAsPixelX(0), ResourceUtil
                .getDpAsPixelX(635), ResourceUtil.getPixelsForDpX(15),
                ResourceUtil.getPixelsForDpX(40));
        animAcess.runAnimationFade(soundFlow3Sc10ImgVw, 1, 0, 100,
                1000 + delay);

        animAcess.runAnimationFade(soundFlow4Sc10ImgVw, 0, 1, 100,
                600 + delay);
        animAcess.runAnimationTransWithScale(soundFlow4Sc10ImgVw, 800,
                600 + delay, ResourceUtil.getDpAsPixelX(0), ResourceUtil
                .getDpAsPixelX(635), ResourceUtil.getPixelsForDpX(15),
                ResourceUtil.getPixelsForDpX(40));
        animAcess.runAnimationFade(soundFlow4Sc10ImgVw, 1, 0, 100,
                1300 + delay);

        animAcess.runAnimationFade(soundFlow5Sc10ImgVw, 0, 1, 100,
                900 + delay);
        animAcess.runAnimationTransWithScale(soundFlow5Sc10ImgVw, 800,
                900 + delay, ResourceUtil.getDpAsPixelX(0), ResourceUtil
                .getDpAsPixelX(635), ResourceUtil.getPixelsForDpX(15),
                ResourceUtil.getPixelsForDpX(40));
        animAcess.runAnimationFade(soundFlow5Sc10ImgVw, 1, 0, 100,
                1600 + delay);

        animAcess.runAnimationFade(soundFlow6Sc10ImgVw, 0, 1, 100,
                1200 + delay);
        animAcess.runAnimationTransWithScale(soundFlow6Sc10ImgVw, 800,
                1200 + delay, ResourceUtil.getDpAsPixelX(0), ResourceUtil
                .getDpAsPixelX(635), ResourceUtil.getPixelsForDpX(15),
                ResourceUtil.getPixelsForDpX(40));
        animAcess.runAnimationFade(soundFlow6Sc10ImgVw, 1, 0, 100,
                1900 + delay);

        animAcess.runAnimationFade(soundFlow7Sc10ImgVw, 0, 1, 100,
                1500 + delay);
        animAcess.runAnimationTransWithScale(soundFlow7Sc10ImgVw, 800,
                1500 + delay, ResourceUtil.getDpAsPixelX(0), ResourceUtil
                .getDpAsPixelX(635), ResourceUtil.getPixelsForDpX(15),
                ResourceUtil.getPixelsForDpX(40));
        animAcess.runAnimationFade(soundFlow7Sc10ImgVw, 1, 0, 100,
                2200 + delay);

        animAcess.runAnimationFade(soundFlow21Sc10ImgVw, 0, 1, 100,
                1800 + delay);
        animAcess.runAnimationTransWithScale(soundFlow21Sc10ImgVw, 800,
                1800 + delay, ResourceUtil.getDpAsPixelX(0), ResourceUtil
                .getDpAsPixelX(635), ResourceUtil.getPixelsForDpX(15),
                ResourceUtil.getPixelsForDpX(40));
        animAcess.runAnimationFade(soundFlow21Sc10ImgVw, 1, 0, 100,
                2500 + delay);

        animAcess.runAnimationFade(soundFlow31Sc10ImgVw, 0, 1, 100,
                2100 + delay);
        animAcess.runAnimationTransWithScale(soundFlow31Sc10ImgVw, 800,
                2100 + delay, ResourceUtil.getDpAsPixelX(0), ResourceUtil
                .getDpAsPixelX(635), ResourceUtil.getPixelsForDpX(15),
                ResourceUtil.getPixelsForDpX(40));
        animAcess.runAnimationFade(soundFlow31Sc10ImgVw, 1, 0, 100,
                2800 + delay);

        animAcess.runAnimationFade(soundFlow41Sc10ImgVw, 0, 1, 100,
                2400 + delay);
        animAcess.runAnimationTransWithScale(soundFlow41Sc10ImgVw, 800,
                2400 + delay, ResourceUtil.getDpAsPixelX(0), ResourceUtil
                .getDpAsPixelX(635), ResourceUtil.getPixelsForDpX(15),
                ResourceUtil.getPixelsForDpX(40));
        animAcess.runAnimationFade(soundFlow41Sc10ImgVw, 1, 0, 100,
                3100 + delay);

        animAcess.runAnimationFade(soundFlow51Sc10ImgVw, 0, 1, 100,
                2700 + delay);
        animAcess.runAnimationTransWithScale(soundFlow51Sc10ImgVw, 800,
                2700 + delay, ResourceUtil.getDpAsPixelX(0), ResourceUtil
                .getDpAsPixelX(635), ResourceUtil.getPixelsForDpX(15),
                ResourceUtil.getPixelsForDpX(40));
        animAcess.runAnimationFade(soundFlow51Sc10ImgVw, 1, 0, 100,
                3600 + delay);

    }

    /**
     * Middle-ear version with four images moving to 430 and scale arguments 15 and 40. Offsets are
     * 0, 300, 600 and 900, with fade-outs 700 later. The second image's move uses 700 where the
     * others use 800.
     */
    private void startSoundAnimationMIDDLEEAR(final int delay) {

        animAcess.runAnimationFade(soundFlow2Sc10ImgVw, 0, 1, 100, 0
                + delay);
        animAcess.runAnimationTransWithScale(soundFlow2Sc10ImgVw, 800, 0
                + delay, ResourceUtil.getDpAsPixelX(0), ResourceUtil
                .getDpAsPixelX(430), ResourceUtil.getPixelsForDpX(15),
                ResourceUtil.getPixelsForDpX(40));
        animAcess.runAnimationFade(soundFlow2Sc10ImgVw, 1, 0, 100,
                700 + delay);

        animAcess.runAnimationFade(soundFlow3Sc10ImgVw, 0, 1, 100,
                300 + delay);
        animAcess.runAnimationTransWithScale(soundFlow3Sc10ImgVw, 700,
                300 + delay, ResourceUtil.getDpAsPixelX(0), ResourceUtil
                .getDpAsPixelX(430), ResourceUtil.getPixelsForDpX(15),
                ResourceUtil.getPixelsForDpX(40));
        animAcess.runAnimationFade(soundFlow3Sc10ImgVw, 1, 0, 100,
                1000 + delay);

        animAcess.runAnimationFade(soundFlow4Sc10ImgVw, 0, 1, 100,
                600 + delay);
        animAcess.runAnimationTransWithScale(soundFlow4Sc10ImgVw, 800,
                600 + delay, ResourceUtil.getDpAsPixelX(0), ResourceUtil
                .getDpAsPixelX(430), ResourceUtil.getPixelsForDpX(15),
                ResourceUtil.getPixelsForDpX(40));
        animAcess.runAnimationFade(soundFlow4Sc10ImgVw, 1, 0, 100,
                1300 + delay);

        animAcess.runAnimationFade(soundFlow5Sc10ImgVw, 0, 1, 100,
                900 + delay);
        animAcess.runAnimationTransWithScale(soundFlow5Sc10ImgVw, 800,
                900 + delay, ResourceUtil.getDpAsPixelX(0), ResourceUtil
                .getDpAsPixelX(430), ResourceUtil.getPixelsForDpX(15),
                ResourceUtil.getPixelsForDpX(40));
        animAcess.runAnimationFade(soundFlow5Sc10ImgVw, 1, 0, 100,
                1600 + delay);

    }

    /**
     * Outer-ear version with four images and the shortest target, 350. The third image passes a
     * literal 0 as its start position where the others pass getDpAsPixelX(0).
     */
    private void startSoundAnimationOUTEREAR(final int delay) {

        animAcess.runAnimationFade(soundFlow2Sc10ImgVw, 0, 1, 100, 0
                + delay);
        animAcess.runAnimationTransWithScale(soundFlow2Sc10ImgVw, 800, 0
                + delay, ResourceUtil.getDpAsPixelX(0), ResourceUtil
                .getDpAsPixelX(350), ResourceUtil.getPixelsForDpX(15),
                ResourceUtil.getPixelsForDpX(40));
        animAcess.runAnimationFade(soundFlow2Sc10ImgVw, 1, 0, 100,
                700 + delay);

        animAcess.runAnimationFade(soundFlow3Sc10ImgVw, 0, 1, 100,
                300 + delay);
        animAcess.runAnimationTransWithScale(soundFlow3Sc10ImgVw, 800,
                300 + delay, ResourceUtil.getDpAsPixelX(0), ResourceUtil
                .getDpAsPixelX(350), ResourceUtil.getPixelsForDpX(15),
                ResourceUtil.getPixelsForDpX(40));
        animAcess.runAnimationFade(soundFlow3Sc10ImgVw, 1, 0, 100,
                1000 + delay);

        animAcess.runAnimationFade(soundFlow4Sc10ImgVw, 0, 1, 100,
                600 + delay);
        animAcess.runAnimationTransWithScale(soundFlow4Sc10ImgVw, 800,
                600 + delay, 0, ResourceUtil.getDpAsPixelX(350),
                ResourceUtil.getPixelsForDpX(15), ResourceUtil
                        .getPixelsForDpX(40));
        animAcess.runAnimationFade(soundFlow4Sc10ImgVw, 1, 0, 100,
                1300 + delay);

        animAcess.runAnimationFade(soundFlow5Sc10ImgVw, 0, 1, 100,
                900 + delay);
        animAcess.runAnimationTransWithScale(soundFlow5Sc10ImgVw, 800,
                900 + delay, ResourceUtil.getDpAsPixelX(0), ResourceUtil
                .getDpAsPixelX(350), ResourceUtil.getPixelsForDpX(15),
                ResourceUtil.getPixelsForDpX(40));
        animAcess.runAnimationFade(soundFlow5Sc10ImgVw, 1, 0, 100,
                1600 + delay);

    }

    /**
     * Stops any view Animation running on the given image. The middle dismiss handler uses it on
     * the four drum pieces.
     */
    public void clearAnimationVibration(ImageView imgView) {
        imgView.clearAnimation();
    }

    /**
     * Maps 0 to 3 onto setAudioHandler1 with the same index. Any other value falls through the
     * switch and plays nothing.
     */
    public void playAssociatedComponents1(int num) {
        switch (num) {
            case 3:
                setAudioHandler1(3);
                break;

            case 2:
                setAudioHandler1(2);
                break;

            case 1:
                setAudioHandler1(1);
                break;

            case 0:
                setAudioHandler1(0);
                break;
        }
    }

    /**
     * Attaches the three tab listeners. OuterEarAnimRunnbale attaches the same three at the end of
     * the intro, and each dismiss handler calls this after its 1000 ms wait.
     */
    public void setTABSactive() {

        borderOuterearGreenImgVw.setOnTouchListener(OuterGREENcLICKLISTENER);

        borderMiddleearGreenImgVw
                .setOnTouchListener(MiddleGREENcLICKLISTENER);

        borderInnerearGreenImgVw
                .setOnTouchListener(InnerGREENcLICKLISTENER);

    }

    /**
     * Removes all three tab listeners so the green borders ignore touches. Each release handler
     * calls this first, and again from its dismiss-enabling runnable.
     */
    public void setTABSinactive() {

        borderOuterearGreenImgVw.setOnTouchListener(null);

        borderMiddleearGreenImgVw.setOnTouchListener(null);

        borderInnerearGreenImgVw.setOnTouchListener(null);

    }

}
