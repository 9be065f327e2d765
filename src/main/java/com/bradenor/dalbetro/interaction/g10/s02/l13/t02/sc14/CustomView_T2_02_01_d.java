/*
 * Runs a lesson screen with four captioned diagrams on a timed chain. animation1 to animation4
 * each reset the views, show one picture with its arrow overlays, and post the next stage 6000 ms
 * later while buttonNotClicked is true. Two seconds into the fourth stage the chain stops, the
 * flag "4" is saved in Prefs, and the four thumbnails become clickable so any single stage can be
 * replayed. onClick sends step buttons to ResourceUtil state requests and sends thumbnails to
 * enableClick plus the matching stage. Prefs flags such as "55", which CustomView_T2_02_01_e sets,
 * decide which later step buttons start enabled.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t02.sc14;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

public class CustomView_T2_02_01_d extends DisposableRelativeLayout implements View.OnClickListener {

    public Context           context;
    public RelativeLayout    rootContainer;
    public AnimationHelper   viewAnimation   = new AnimationHelper();
    /**
     * Holds 16 views in textIds order: 0 to 5 are step buttons, 6 to 11 their shadows, 12 the
     * caption, and 13 to 15 the finger hints.
     */
    public TextView[]        text            = new TextView[16];
    /**
     * Indexes follow imageIds: 0 to 3 are the stage pictures, 4 the center circuit, 5 the finger
     * image, and 6 to 9 the stage thumbnails.
     */
    public ImageView[]       image           = new ImageView[10];
    /**
     * Overlays in rotatedImageIds order; showHide(int) hides all 16, and then each stage makes its
     * own subset visible.
     */
    public ImageView[]       animationImage  = new ImageView[16];
    /**
     * fingerImage is looked up with the same id as image[5], so both reach one view.
     */
    public ImageView         centerImage, fingerImage;
    public Prefs             pref            = null;
    /**
     * Stays true until the fourth stage's delayed task clears it. While it is true each stage
     * schedules the next; after that, a thumbnail click runs only its own stage.
     */
    public boolean           buttonNotClicked= true;

    public CustomView_T2_02_01_d(Context context) {
        super(context);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and then added to this layout, so the findViewById calls below
        // search inside it.
        rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g10_s02_l13_sc_t2_02_01_4, null);
        addView(rootContainer);

        pref = Prefs.getInstance(context);

        // Each id table must be at least as long as the array its loop fills (16, 10 and 16
        // entries), because the loops index one by the other's length.
        int textIds[] = { R.id.step1,                   // 0
                          R.id.step2,                   // 1
                          R.id.step3,                   // 2
                          R.id.step4,                   // 3
                          R.id.step5,                   // 4
                          R.id.step6,                   // 5
                          R.id.step1Shadow,             // 6
                          R.id.step2Shadow,             // 07
                          R.id.step3Shadow,             // 08
                          R.id.step4Shadow,             // 09
                          R.id.step5Shadow,             // 10
                          R.id.step6Shadow,             // 11
                          R.id.bottomText,              // 12
                          R.id.fingerText1,             // 13
                          R.id.fingerText2,             // 14
                          R.id.fingerText3,             // 15
                        };

        int imageIds[] = { R.id.animation1,             // 00
                           R.id.animation2,             // 01
                           R.id.animation3,             // 02
                           R.id.animation4,             // 03
                           R.id.centerCircuitImage,     // 04
                           R.id.fingerImage,            // 05
                           R.id.animation11,            // 06
                           R.id.animation22,            // 07
                           R.id.animation33,            // 08
                           R.id.animation44,            // 09
                         };

        int rotatedImageIds[] = {R.id.yellowArrow1,             // 00
                                R.id.yellowArrow2,              // 01
                                R.id.greenArrow1,               // 02
                                R.id.greenArrow2,               // 03
                                R.id.redArrow1,                 // 04
                                R.id.redArrow2,                 // 05
                                R.id.yellowArrowThin,           // 06
                                R.id.yellowArrowThick,          // 07
                                R.id.threeArrow,                // 08
                                R.id.twoArrow,                  // 09
                                R.id.threeArrowThick,           // 10
                                R.id.twoArrowThick1,            // 11
                                R.id.centerCircuitGrey,         // 12
                                R.id.centerCircuitThin,         // 13
                                R.id.centerCircuitThick,        // 14
                                R.id.centerCircuitThick2,       // 15
                              };

        for (int i = 0; i < rotatedImageIds.length; i++) {
            animationImage[i] = (ImageView) findViewById(rotatedImageIds[i]);
        }

        for (int i = 0; i < text.length; i++) {
            text[i] = (TextView) findViewById(textIds[i]);
        }

        for (int i = 0; i < image.length; i++) {
            image[i] = (ImageView) findViewById(imageIds[i]);
        }

        centerImage = (ImageView) findViewById(R.id.centerImage);
        fingerImage = (ImageView) findViewById(R.id.fingerImage);


        // i advances only by the value setBackgroundStateSum returns, so the loop ends only once
        // that value reaches 6; it covers step buttons 0 to 5.
        for (int i = 0; i < 6;) {
            i = ViewHelper.setBackgroundStateSum("#7fd4ff", "#bedcc0", 180, text[i], i, 1);
        }

        // These run after the loop, so they replace the backgrounds it gave text[0] to text[3].
        // text[3] gets its own second color, while the three clickable steps share "#007236".
        ResourceUtil.setBackgroundCompat(text[3], ResourceUtil.createColorStateDrawable("#7fd4ff", "#3bb9ff",
                180));
        ResourceUtil.setBackgroundCompat(text[2], ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236",
                180));
        ResourceUtil.setBackgroundCompat(text[0], ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236",
                180));
        ResourceUtil.setBackgroundCompat(text[1], ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236",
                180));


        // Same return-value indexing over the six shadow views, with black for both colors.
        for (int i = 6; i < 12;) {
            i = ViewHelper.setBackgroundStateSum("#000000", "#000000", 180, text[i], i, 1);
        }

        // Only the first three steps listen at first; step4 never gets a listener, and step5 and
        // step6 wait for Prefs flags or the end of the chain.
        text[0].setOnClickListener(this);
        text[1].setOnClickListener(this);
        text[2].setOnClickListener(this);

        // The chain starts before the flags are read, so stage one and its follow-up are scheduled
        // whatever state is stored.
        animation1();

        // Saved on every construction; the separate flag "4" is set only when the chain finishes.
        pref.setSlideState("44", true);

        // If an earlier visit finished the chain, the thumbnails are clickable at once, yet
        // buttonNotClicked is true again in this new instance, so the automatic chain still runs.
        if (pref.isSlideState("4")) {
            for (int k = 6; k < 10; k++)
                image[k].setOnClickListener(this);
        }

        // CustomView_T2_02_01_e saves "55" in its constructor, so having opened that screen
        // unlocks step5 here.
        if (pref.isSlideState("55")) {
            text[4].setOnClickListener(this);
            ResourceUtil.setBackgroundCompat(text[4], ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236",
                    180));
        }

        // Same unlock for step6, keyed on "66".
        if (pref.isSlideState("66")) {
            text[5].setOnClickListener(this);
            ResourceUtil.setBackgroundCompat(text[5], ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236",
                    180));
        }
        // On screen destroy, disposeAll runs and the media player held by ResourceUtil is
        // released.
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
     * Swaps the caption in text[12]. It fades the current text out and hides it, then 1000 ms
     * later sets s and animates the view from alpha 0 to 1 with a 40 dp offset.
     */
    public void animation(final String s, String audioName) {
        text[12].clearAnimation();
        viewAnimation.animateAlphaTranslate(text[12], 1f, 0f, 0f, 0f, 0f, 0f, 200, 0);
        text[12].clearAnimation();
        text[12].setVisibility(View.INVISIBLE);
        this.postThreadDelayed(new Runnable() {
            public void run() {
                text[12].setText(s);
                viewAnimation.animateAlphaTranslate(text[12], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(40), 0, 500,
                        0);
            }
        } ,1000);
    }

    /**
     * With true, clears animations on the three finger hints and the finger image (image[5]) and
     * makes them visible; false does nothing.
     */
    public void showHide(boolean show) {
        if (show) {
            text[13].clearAnimation();
            text[14].clearAnimation();
            text[15].clearAnimation();
            image[5].clearAnimation();
            text[13].setVisibility(View.VISIBLE);
            text[14].setVisibility(View.VISIBLE);
            text[15].setVisibility(View.VISIBLE);
            image[5].setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows stage picture i among image[0..3] and hides every overlay, so callers must re-show the
     * overlays they need afterwards. i must lie in 0 to 9; the stages pass 0 to 3.
     */
    public void showHide(int i) {
        for (int j = 0; j < 4; j++) {
            image[j].setVisibility(View.INVISIBLE);
        }
        image[i].setVisibility(View.VISIBLE);
        for (int j = 0; j < 16; j++) {
            animationImage[j].clearAnimation();
            animationImage[j].setVisibility(INVISIBLE);
        }

    }

    /**
     * Stage one shows picture 0 with the six colored arrows (0 to 5) and the grey center circuit
     * (12). Every stage calls disposeAll and both showHide methods first, so nothing from the
     * previous stage stays visible.
     */
    public void animation1() {
        disposeAll();
        showHide(true);
        showHide(0);

        for (int i = 0; i < 6; i++){
            animationImage[i].clearAnimation();
            animationImage[i].setVisibility(VISIBLE);
        }

        animationImage[12].setVisibility(View.VISIBLE);

        animation("The force is maximum when the coil and the magnetic field are in the same plane","t2_02_01_a24");
        // The next stage is posted only while buttonNotClicked is true; after the chain has
        // finished, a thumbnail click runs this stage alone.
        if (buttonNotClicked) {
            this.postThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    animation2(); // Function call after delay
                }
            }, 6000);
        }
    }

    /**
     * Stage two shows picture 1 with the thin circuit (13), the thin yellow arrow (6) and the
     * three and two arrows (8, 9).
     */
    public void animation2() {
        disposeAll();
        showHide(true);
        showHide(1);
        animationImage[13].setVisibility(View.VISIBLE);
        animationImage[6].setVisibility(View.VISIBLE);
        animationImage[8].setVisibility(View.VISIBLE);
        animationImage[9].setVisibility(View.VISIBLE);
        animation("Force is minimum when the planes of the coil and the magnetic field are perpendicular to each other ","t2_02_01_a25");
        if (buttonNotClicked) {
            this.postThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    animation3();
                }
            }, 6000);
        }
    }

    /**
     * Stage three shows picture 2 with all six colored arrows, the thick circuit (14) and the
     * thick overlays 7, 10 and 11.
     */
    public void animation3() {
        disposeAll();
        showHide(true);
        showHide(2);
        for (int i = 0; i < 6; i++)
            animationImage[i].setVisibility(View.VISIBLE);
        animationImage[14].setVisibility(View.VISIBLE);

        animationImage[7].setVisibility(View.VISIBLE);
        animationImage[10].setVisibility(View.VISIBLE);
        animationImage[11].setVisibility(View.VISIBLE);

        animation("If other coil is added perpendicular to the first one","t2_02_01_a26");
        if (buttonNotClicked) {
            this.postThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    animation4();
                }
            }, 6000);
        }
    }

    /**
     * Stage four shows picture 3 with stage three's thick overlays but without the colored arrows.
     * It always ends the chain: 2000 ms later it clears buttonNotClicked and saves flag "4". It
     * also makes thumbnails 6 to 9 and step5 clickable, disables thumbnail 9, colors step5 with
     * "#f10cf9", and gives step4 the color the first three steps use.
     */
    public void animation4() {
        disposeAll();
        showHide(true);
        showHide(3);

        animation("Fluctuation in the speed of rotation reduces","t2_02_01_a26");
        animationImage[14].setVisibility(View.VISIBLE);

        animationImage[7].setVisibility(View.VISIBLE);
        animationImage[10].setVisibility(View.VISIBLE);
        animationImage[11].setVisibility(View.VISIBLE);


        this.postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                buttonNotClicked=false;
                if(!buttonNotClicked){
                    pref.setSlideState("4",true);
                    for(int i =6; i< 10;i++) {
                        image[i].setOnClickListener(CustomView_T2_02_01_d.this);
                    }
                    text[4].setOnClickListener(CustomView_T2_02_01_d.this);
                    image[9].setEnabled(false);
                    ResourceUtil.setBackgroundCompat(text[4], ResourceUtil.createColorStateDrawable("#7fd4ff", "#f10cf9",
                            180));
                    ResourceUtil.setBackgroundCompat(text[3], ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236",
                            180));
                }
            }
        }, 2000);

    }

    /**
     * Re-enables thumbnails 6 to 9, then disables only thumbnail i, the stage now shown. For
     * example, enableClick(7) leaves image[6], image[8] and image[9] enabled and image[7]
     * disabled. Callers pass 6 to 9.
     */
    public void enableClick(int i) {
        for (int j = 6; j < 10; j++) {
            image[j].setEnabled(true);
        }
        image[i].setEnabled(false);
    }

    public void callClass(final int i) {
    }

    /**
     * step1, step2 and step3 pass 3, 2 and 1 to requestStateX, so the earlier the step, the larger
     * the number. step5 and step6 pass 1 and 2 to requestStateW. A thumbnail first sets which
     * thumbnail is disabled, then replays its stage. Ids without a case are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.step1:
                ResourceUtil.requestStateX(3);
                break;
            case R.id.step2:
                ResourceUtil.requestStateX(2);
                break;
            case R.id.step3:
                ResourceUtil.requestStateX(1);
                break;
            case R.id.step5:
                ResourceUtil.requestStateW(1);
                break;
            case R.id.step6:
                ResourceUtil.requestStateW(2);
                break;
            case R.id.animation11:
                enableClick(6);
                animation1();
                break;
            case R.id.animation22:
                enableClick(7);
                animation2();
                break;
            case R.id.animation33:
                enableClick(8);
                animation3();
                break;
            case R.id.animation44:
                enableClick(9);
                animation4();
                break;
        }
    }
}
