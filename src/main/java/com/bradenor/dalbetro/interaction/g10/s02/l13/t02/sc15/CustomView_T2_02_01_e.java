/*
 * Runs a lesson screen with three captioned diagrams on a timed chain. animation1 to animation3
 * each reset the views, show one picture with its overlays, and post the next stage 6000 ms later
 * while buttonNotClicked is true. Two seconds into the third stage the chain stops, flag "5" is
 * saved in Prefs, and the three thumbnails and step6 become clickable. Building the view also
 * saves flag "55", which CustomView_T2_02_01_d reads to unlock its step5. onClick sends step
 * buttons to ResourceUtil state requests and sends thumbnails to enableClick plus their stage.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t02.sc15;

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

public class CustomView_T2_02_01_e extends DisposableRelativeLayout implements View.OnClickListener {

    public Context           context;
    public RelativeLayout    rootContainer;

    public AnimationHelper   viewAnimation   = new AnimationHelper();
    /**
     * Same 16-view order as textIds: step buttons 0 to 5, shadows 6 to 11, caption 12, finger
     * hints 13 to 15.
     */
    public TextView[]        text            = new TextView[16];
    /**
     * Indexes follow imageIds: 0 to 2 are stage pictures, 3 the center circuit, 4 the finger
     * image, and 5 to 7 the thumbnails.
     */
    public ImageView[]       image           = new ImageView[8];
    public Prefs             pref            = null;
    /**
     * Sized 7 to match rotatedImageIds, because the fill loop runs over that list's length.
     */
    public ImageView[]       animationImage  = new ImageView[7];
    public ImageView         centerImage, fingerImage;
    /**
     * Stays true until the third stage's delayed task clears it; until then each stage schedules
     * the next.
     */
    public boolean           buttonNotClicked= true;

    public CustomView_T2_02_01_e(Context context) {
        super(context);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and then added to this layout, so the lookups below search
        // inside it.
        rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g10_s02_l13_sc_t2_02_01_5, null);
        addView(rootContainer);

        pref = Prefs.getInstance(context);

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
                           R.id.centerCircuitImage,     // 03
                           R.id.fingerImage,            // 04
                           R.id.animation11,            // 05
                           R.id.animation22,            // 06
                           R.id.animation33,            // 07
                         };

        int rotatedImageIds[] = { R.id.yellowArrow1,             // 00
                                  R.id.yellowArrow2,             // 01
                                  R.id.redArrow1,                // 02
                                  R.id.redArrow2,                // 03
                                  R.id.circularArrowGrey,        // 04
                                  R.id.centerCircuitGrey,        // 05
                                  R.id.centerCircuitThick,       // 06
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

        // i advances only by the helper's return value and the loop stops once that value reaches
        // 6. The two calls after the loop then replace the backgrounds of text[4] and text[5] with
        // their own second colors.
        for (int i = 0; i < 6;) {
            i = ViewHelper.setBackgroundStateSum("#7fd4ff","#007236", 180,  text[i], i, 1);
        }
        ResourceUtil.setBackgroundCompat(text[4], ResourceUtil.createColorStateDrawable("#7fd4ff", "#3bb9ff",
                180));

        ResourceUtil.setBackgroundCompat(text[5], ResourceUtil.createColorStateDrawable("#7fd4ff", "#bedcc0",
                180));

        // Same return-value indexing over the six shadow views, with black for both colors.
        for (int i = 6; i < 12;) {
            i = ViewHelper.setBackgroundStateSum("#000000", "#000000", 180, text[i], i, 1);
        }
        // Saved on every construction; CustomView_T2_02_01_d checks it to make its step5
        // clickable.
        pref.setSlideState("55",true);
        // Steps 1 to 4 listen from the start. step6 waits for flag "66" or the end of the chain,
        // and step5 never gets a listener.
        text[0].setOnClickListener(this);
        text[1].setOnClickListener(this);
        text[2].setOnClickListener(this);
        text[3].setOnClickListener(this);

        animation1();

        // Flag "5" is saved only when stage three's delayed task runs. A return visit therefore
        // gets clickable thumbnails at once, while the automatic chain still runs for this new
        // instance.
        if (pref.isSlideState("5")) {
            for (int k = 5; k < 8; k++)
                image[k].setOnClickListener(this);
        }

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
     * Hides the caption at once with no fade-out, then 1000 ms later sets s and animates text[12]
     * from alpha 0 to 1 with a 40 dp offset.
     */
    public void animation(final String s, String audioName) {
        text[12].clearAnimation();
        text[12].setVisibility(View.INVISIBLE);
        this.postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                text[12].setText(s);
                viewAnimation.animateAlphaTranslate(text[12], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(40), 0, 500, 0);
            }
        },1000);
    }

    /**
     * With true, clears animations on the three finger hints and the finger image (image[4]) and
     * shows them; false does nothing.
     */
    public void showHide(boolean show) {
        if (show) {
            text[13].clearAnimation();
            text[14].clearAnimation();
            text[15].clearAnimation();
            image[4].clearAnimation();
            text[13].setVisibility(View.VISIBLE);
            text[14].setVisibility(View.VISIBLE);
            text[15].setVisibility(View.VISIBLE);
            image[4].setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows stage picture i among image[0..2] and hides all seven overlays; callers pass 0 to 2
     * and then re-show what they need.
     */
    public void showHide(int i) {
        for (int j = 0; j < 3; j++) {
            image[j].setVisibility(View.INVISIBLE);
        }
        image[i].setVisibility(View.VISIBLE);
        for (int j = 0; j < 7; j++) {
            animationImage[j].clearAnimation();
            animationImage[j].setVisibility(INVISIBLE);
        }

    }

    /**
     * Stage one shows picture 0 with only the grey center circuit (5).
     */
    public void animation1() {
        disposeAll();
        showHide(true);
        showHide(0);
        String temp="As more and more coils are added";
        animation(temp, "t2_02_01_a27");
        animationImage[5].clearAnimation();
        animationImage[5].setVisibility(View.VISIBLE);

        // The next stage is posted only while buttonNotClicked is true, so after the chain ends a
        // thumbnail click runs this stage alone.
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
     * Stage two shows picture 1 with the thick circuit (6) and animates the two yellow arrows in
     * from alpha 0 rather than simply setting them visible.
     */
    public void animation2() {
        disposeAll();
        showHide(true);
        showHide(1);
        animationImage[6].setVisibility(View.VISIBLE);
        viewAnimation.animateAlphaTranslate(animationImage[0], 0, 1, 0, 0, 0, 0, 500,500);
        viewAnimation.animateAlphaTranslate(animationImage[1], 0, 1, 0, 0, 0, 0, 500,500);
        animation("Total force applied on the coils tends towards a constant amount ",
                "t2_02_01_a28");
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
     * Stage three shows picture 2, shows the yellow arrows and thick circuit directly, and fades
     * in the red arrows and grey circular arrow. It always ends the chain: 2000 ms later it clears
     * buttonNotClicked, saves "5", and makes thumbnails 5 to 7 and step6 clickable. It also
     * disables thumbnail 7, colors step6 with "#f10cf9", and gives step5 "#007236".
     */
    public void animation3() {
        disposeAll();
        showHide(true);
        showHide(2);
        animation("Electrical energy thus is converted to mechanical energy", "t2_02_01_a29");
        animationImage[0].setVisibility(View.VISIBLE);
        animationImage[1].setVisibility(View.VISIBLE);
        animationImage[6].setVisibility(View.VISIBLE);
        viewAnimation.animateAlphaTranslate(animationImage[2], 0, 1, 0, 0, 0, 0,500,500);
        viewAnimation.animateAlphaTranslate(animationImage[3], 0, 1, 0, 0, 0, 0,500,500);
        viewAnimation.animateAlphaTranslate(animationImage[4], 0, 1, 0, 0, 0, 0,500,500);
        this.postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                buttonNotClicked=false;
                if(!buttonNotClicked){
                    pref.setSlideState("5",true);
                    for(int i =5; i< 8;i++)
                        image[i].setOnClickListener(CustomView_T2_02_01_e.this);
                    text[5].setEnabled(true);
                    text[5].setOnClickListener(CustomView_T2_02_01_e.this);
                    image[7].setEnabled(false);
                    ResourceUtil.setBackgroundCompat(text[5], ResourceUtil.createColorStateDrawable("#7fd4ff", "#f10cf9",
                            180));
                    ResourceUtil.setBackgroundCompat(text[4], ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236",
                            180));
                }
            }
        }, 2000);

    }
    /**
     * Re-enables thumbnails 5 to 7, then disables only thumbnail i. For example, enableClick(6)
     * leaves image[5] and image[7] enabled and image[6] disabled. Callers pass 5 to 7.
     */
    public void enableClick(int i) {
        for (int j = 5; j < 8; j++) {
            image[j].setEnabled(true);
        }
        image[i].setEnabled(false);
    }

    public void callClass(final int i) {
    }

    /**
     * step1 to step4 pass 4, 3, 2 and 1 to requestStateX, so the earlier the step, the larger the
     * number. step6 passes 1 to requestStateW, and step5 has no case. A thumbnail sets which
     * thumbnail is disabled and then replays its stage.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.step1:
                ResourceUtil.requestStateX(4);
                break;
            case R.id.step2:
                ResourceUtil.requestStateX(3);
                break;
            case R.id.step3:
                ResourceUtil.requestStateX(2);
                break;
            case R.id.step4:
                ResourceUtil.requestStateX(1);
                break;
            case R.id.step6:
                ResourceUtil.requestStateW(1);
                break;
            case R.id.animation11:
                enableClick(5);
                animation1();
                break;
            case R.id.animation22:
                enableClick(6);
                animation2();
                break;
            case R.id.animation33:
                enableClick(7);
                animation3();
                break;
        }
    }
}
