/*
 * Runs an animated lesson panel with four topics, each tied to one of four buttons. The
 * constructor finds every view through getIds, which ends by starting the voice topic, so building
 * the object already starts an animation and its narration. onClick hides each topic container,
 * cancels its pending view animations, then uses indexNo, fixed at construction, to pick one timed
 * sequence and its audio clip. While audio plays, enableDisableView disables all four buttons and
 * dims all but the current one; EnableViewsOnCompletion restores them when the clip ends. getIds
 * assigns the fields the other methods read, so it must run first.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t01.sc08;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class FemaleCharacteristics implements View.OnClickListener {

    public DisposableRelativeLayout msView;
    public RelativeLayout tappedLayout, maleLayout, femaleCategory2, femaleCategory2b, yrsProgree, comparisonLay,
            voiceCategory, thirdCategory, addLay, textPart, mensturationCategory;
    public TextView mensturationTxt, ovaryTxt, vocalcordTxt, adamText, voicelarynxTxt;

    /**
     * Topic button ids; position i here is the button that enableDisableView leaves undimmed when
     * onClick runs case i.
     */
    public int[] femaleCharateristicsIds = new int[]{
            R.id.VoiceTxtFemale, R.id.breastsTxtFemale, R.id.hipsTxtFemale, R.id.MenstruationTxtFemale
    };

    public Button[] femaleCharateristicstTxt;

    /**
     * Selects the onClick switch branch; a value outside 0 to 3 only runs the reset part of
     * onClick.
     */
    public int indexNo;

    /**
     * One inflated row per entry in addLayout, whose loop bound of 6 must match this length.
     */
    public String[] texts = {"Bloating",
            "Weight gain",
            "Cramps and aches in the head, back or joints",
            "Irritability, mood swings, crying spells, depression or anxiety",
            "Fatigue, tiredness and depression",
            "Food cravings"
    };

    /**
     * play and setClickable index entries 0 to 3, so this array needs at least four views.
     */
    public TextView[] tappingTV;
    public RelativeLayout rootcontainer;

    /**
     * Parallel to femaleCategory2Resources: index i pairs a view id with the asset loaded into it
     * in onClick case 1.
     */
    public int[] femaleCategory2Ids = new int[]{
            R.id.female1, R.id.female2, R.id.female3, R.id.female4
    };

    public String[] femaleCategory2Resources = new String[]{
            "t1_06b_02_03", "t1_06b_02_04", "t1_06b_02_05", "t1_06b_02_06"
    };

    public ImageView pinkGradient, Category4Gal;
    public LinearLayout Category4TextLay;

    /**
     * Parallel to hipImgResources; onClick case 2 loops over all four pairs.
     */
    public int[] hipsId = new int[]{
            R.id.img1,
            R.id.img2,
            R.id.img3,
            R.id.img4
    };

    public String[] hipImgResources = new String[]{
            "t1_06b_03_01", "t1_06b_03_02", "t1_06b_03_03", "t1_06b_03_04"
    };

    public RelativeLayout cordLay, adamLay;


    /**
     * Parallel to voiceImgResources; voiceCase walks both by voiceImg.length, which getIds sets to
     * 2.
     */
    public int[] voiceIds = new int[]{
            R.id.face, R.id.larynxLabel
    };

    public String[] voiceImgResources = new String[]{
            "t1_06b_01_01", "t1_06a_02_06"
    };

    /**
     * Parallel to voicefadedImgResources; voiceCase loops up to this array's length.
     */
    public int[] voicefadedImgIds = new int[]{
            R.id.chordImg, R.id.chordLabel
    };

    public String[] voicefadedImgResources = new String[]{
            "t1_06b_01_04", "t1_06b_01_07"
    };


    public ImageView cycleBlue, cycleGreen, cycleRed1,
            cycleRed2, cyclePurple, adamImg, ovaryArrow, ovaryEgg, ovaryImg, mensturationCycle1, mensturationCycle2,
            mensturationCycle3, mensturationCycle4, mensturationCycle5, mensturationCycleNext, ovaryImg2, ovaryImg3, ovaryImg4, ovaryLabel;
    /**
     * Allocated in getIds with sizes 4, 4, 2 and 2, then filled with findViewById results in
     * onClick and voiceCase.
     */
    public ImageView[] hipsImg, category2Img, voiceImg, voicefadedImg;
    /**
     * Per-image sizes in dp for the four hips images, converted to pixels in setBodyLay; index i
     * sizes hipsImg[i].
     */
    public int[] bodyWidth = {86, 105, 122, 121},
            bodyHeight = {310, 365, 414, 455};

    /**
     * getIds runs before anything else here, and because it ends in voiceCase, construction starts
     * the voice sequence and its audio.
     */
    public FemaleCharacteristics(TextView[] tappedTV, RelativeLayout rootContainer, int index,
                                 DisposableRelativeLayout msView, RelativeLayout femaleLayout,
                                 RelativeLayout maleLayout) {
        this.msView = msView;
        rootcontainer = rootContainer;
        this.tappingTV = tappedTV;
        tappedLayout = femaleLayout;
        this.maleLayout = maleLayout;
        indexNo = index;
        getIds(rootcontainer);
        tappedLayout.setClickable(false);

        maleLayout.setClickable(true);
    }

    /**
     * Dims the three given buttons to 0.5 and disables the four tapping views; when the clip ends
     * only the tapping views get clickability and alpha 1 back.
     */
    private void play(String path, final Button btnA, final Button btnB, final Button btnC) {
        setClickable(false);
        btnA.setAlpha(.5f);
        btnB.setAlpha(.5f);
        btnC.setAlpha(.5f);
        ResourceUtil.playAudio(path, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setClickable(true);
                tappingTV[0].setAlpha(1);
                tappingTV[1].setAlpha(1);
                tappingTV[2].setAlpha(1);
                tappingTV[3].setAlpha(1);
            }
        });
    }

    /**
     * Drops the view to alpha 0 at once and cancels any pending view animation, so a sequence
     * scheduled by an earlier click cannot fade it back in. msView.disposeAll is called on every
     * invocation.
     */
    public void fadeOut(View v) {
        v.setAlpha(0f);
        v.clearAnimation();
        msView.disposeAll();
    }


    /**
     * Throws ArrayIndexOutOfBoundsException if tappingTV holds fewer than four views.
     */
    private void setClickable(boolean bool) {
        tappingTV[0].setClickable(bool);
        tappingTV[1].setClickable(bool);
        tappingTV[2].setClickable(bool);
        tappingTV[3].setClickable(bool);
    }

    /**
     * Same button handling as the onClick cases: disable all, dim all but viewIndex to 0.5, then
     * on completion enable all at alpha 1.
     */
    private void play(String path, final int viewIndex) {
        enableDisableView(viewIndex, false, .5f);
        ResourceUtil.playAudio(path, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                enableDisableView(-1, true, 1f);
            }
        });

    }

    /**
     * Two phases: hide every topic and cancel its leftover animations, then start the sequence
     * chosen by indexNo.
     */
    @Override
    public void onClick(View v) {
        ResourceUtil.playSfxSound();
        v.clearAnimation();
        fadeOut(voiceCategory);
        // Children are cleared one by one because each can carry its own delayed animation from
        // the previous sequence.
        for (int i = 0; i < voiceCategory.getChildCount(); i++) {
            fadeOut(voiceCategory.getChildAt(i));
        }

        fadeOut(femaleCategory2b);
        for (int i = 0; i < femaleCategory2.getChildCount(); i++) {

            fadeOut(femaleCategory2.getChildAt(i));
            femaleCategory2.getChildAt(i).clearAnimation();
        }
        fadeOut(femaleCategory2b);
        femaleCategory2b.clearAnimation();
        fadeOut(textPart);
        textPart.clearAnimation();

        fadeOut(thirdCategory);
        for (int i = 0; i < mensturationCategory.getChildCount(); i++) {
            fadeOut(mensturationCategory.getChildAt(i));
        }

        fadeOut(mensturationCategory);

        fadeOut(Category4Gal);
        fadeOut(Category4TextLay);
        // addLayout appends six rows on every case 3 run, so earlier rows are removed here to keep
        // them from piling up.
        if (Category4TextLay.getChildCount() != 0)

            Category4TextLay.removeAllViews();

        String path;

        switch (indexNo) {

            case 0:
                voiceCase();
                break;
            case 1:
                // the helper sets the image and returns the next index
                for (int i = 0; i < 4; i = ViewHelper.setImageFromAssetSum(
                        femaleCategory2Resources[i],
                        category2Img[i],
                        i, 1
                )) {
                    category2Img[i] = (ImageView) rootcontainer.findViewById(femaleCategory2Ids[i]);
                }
                // Two-color left-to-right gradient used as the pinkGradient background.
                int[] colors = new int[]{Color.parseColor("#ccc4d5"), Color.parseColor("#b188c4")};
                GradientDrawable gradShape = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);

                ResourceUtil.setBackgroundCompat(pinkGradient, gradShape);
                // fadeOut left the container at alpha 0, and children are drawn inside their
                // parent's alpha, so it must be back at 1 before the child fades can show.
                femaleCategory2.setAlpha(1);
                // Staggered ObjectAnimator fades: children start at 200, 900, 1600 and 2300 ms,
                // each over 500 ms, so the last is fully shown at 2800 ms.
                fade(femaleCategory2.getChildAt(0), 0f, 1, 500, 200);
                fade(femaleCategory2.getChildAt(1), 0f, 1, 500, 900);
                fade(femaleCategory2.getChildAt(2), 0f, 1, 500, 1600);
                fade(femaleCategory2.getChildAt(3), 0f, 1, 500, 2300);
                fade(yrsProgree, 0f, 1, 500, 2000);
                // At 6000 ms the container fades out over 300 ms, held at 0 by fillAfter;
                // femaleCategory2b follows at 6200 ms and textPart at 18000 ms.
                fadeAlpha(femaleCategory2, 1f, 0, 300, 6000);
                fadeAlpha(femaleCategory2b, 0f, 1, 400, 6200);
                fadeAlpha(textPart, 0f, 1, 400, 18000);
                // All four buttons are disabled and buttons 0, 2 and 3 go to 0.5 alpha, while
                // button 1 keeps its alpha to mark the current topic.
                enableDisableView(1, false, 0.5f);
                path = "cbse_g08_s02_l10_t01_vo6b_chest";
                ResourceUtil.playAudio(path, new EnableViewsOnCompletion(FemaleCharacteristics.this));
                break;

            case 2:

                // thirdCategory comes back from alpha 0 over 100 ms, starting 100 ms after the
                // click.
                fade(thirdCategory, 0f, 1, 100, 100);
                for (int i = 0; i < 4; i++) {
                    hipsImg[i] = (ImageView) rootcontainer.findViewById(hipsId[i]);
                    hipsImg[i].setImageBitmap(ResourceUtil.getPngBitmap(hipImgResources[i]));
                    // Start offsets are 400 + i * 1000, so the images appear at 400, 1400, 2400
                    // and 3400 ms.
                    fadeAlpha(hipsImg[i], 0f, 1, 300, 400 + (i * 1000));
                }
                // Runs after the bitmaps are set and replaces each image's layout params with its
                // size and position.
                setBodyLay();
                enableDisableView(2, false, 0.5f);
                path = "cbse_g08_s02_l10_t01_vo6b_hips";
                ResourceUtil.playAudio(path, new EnableViewsOnCompletion(FemaleCharacteristics.this));
                break;

            case 3:
                // Both parents were left at alpha 0 by the reset; making them visible lets the
                // per-view fades below show.
                mensturationCategory.setAlpha(1);
                ((View) Category4Gal.getParent()).setAlpha(1);

                // Arguments are fade-in start, fade-in length, fade-out start, fade-out length, in
                // ms from the click: this text appears from 1300 to 2000 ms and fades from 23000
                // to 23400 ms.
                fadeInOutView(mensturationTxt, 1300, 700, 23000, 400);


                // Cycle stages run in sequence: image 1 until 8000 ms, the next image from 8300
                // ms, image 2 from 13300 ms, with colored markers timed alongside each stage.
                fadeInOutView(mensturationCycle1, 1300, 700, 8000, 600);
                fadeInOutView(mensturationCycleNext, 8300, 700, 13000, 600);
                fadeInOutView(mensturationCycle2, 13300, 500, 23000, 400);
                fadeInOutView(cycleRed1, 13300, 500, 16000, 400);
                fadeInOutView(cyclePurple, 16200, 500, 23000, 400);

                // Ovary images enter at 23200 ms, arrow at 24000 and egg at 24300 ms; all three
                // fade out together at 29000 ms.
                fadeInOutView(ovaryImg, 23200, 500, 29000, 400);
                fadeInOutView(ovaryArrow, 24000, 500, 29000, 400);
                fadeInOutView(ovaryEgg, 24300, 500, 29000, 400);

                fadeInOutView(mensturationCycle3, 29200, 500, 31000, 400);
                fadeInOutView(cycleBlue, 29200, 500, 31000, 400);
                fadeInOutView(ovaryImg2, 31200, 500, 38000, 600);

                fadeInOutView(ovaryLabel, 31700, 500, 38000, 600);
                fadeInOutView(ovaryTxt, 31700, 500, 38000, 600);

                fadeInOutView(mensturationCycle4, 38300, 500, 41500, 400);
                fadeInOutView(cycleGreen, 38300, 500, 41500, 400);
                fadeInOutView(ovaryImg3, 41500, 500, 48000, 400);

                fadeInOutView(mensturationCycle5, 48200, 500, 52000, 400);
                fadeInOutView(cycleRed2, 48200, 500, 52000, 400);
                fadeInOutView(ovaryImg4, 52200, 500, 65800, 400);

                // Same 66000 ms delay as the posted addLayout, so the image and the inflated rows
                // appear together.
                fadeAlpha(Category4Gal, 0f, 1, 500, 66000);

                // addLayout runs about 66 seconds after the click, at the end of this timeline.
                msView.postThreadDelayed(new Runnable() {
                    @Override
                    public void run() {

                        addLayout();


                    }
                }, 66000L);

                // Button 3 keeps its alpha while the other three dim; all four are re-enabled when
                // the mensturation clip completes.
                enableDisableView(3, false, 0.5f);
                path = "cbse_g08_s02_l10_t01_vo6b_mensturation";
               ResourceUtil.playAudio(path, new EnableViewsOnCompletion(FemaleCharacteristics.this));
                break;

        }


    }


    /**
     * Plays an AlphaAnimation from 'from' to 'to' after 'offset' ms and holds the end value. The
     * view's own alpha is set to 1 because the animation's alpha is applied on top of it, and a
     * view left at 0 by fadeOut would stay hidden. cordLay keeps its running animation set instead
     * of being cleared.
     */
    private void fadeAlpha(View view, float from, int to, int duration, int offset) {
        if (view != cordLay)
            view.clearAnimation();

        view.setAlpha(1);
        AlphaAnimation alpha = new AlphaAnimation(from, to);
        alpha.setDuration(duration);
        alpha.setStartOffset(offset);
        alpha.setFillAfter(true);
        view.startAnimation(alpha);
    }

    /**
     * Inflates six rows from item_textlayout into Category4TextLay, each showing texts[i], all
     * added with one shared WRAP_CONTENT params object. onClick removes existing rows first, so
     * repeated runs do not add duplicates.
     */
    public void addLayout() {
        Category4TextLay.setAlpha(1);
        RelativeLayout.LayoutParams InfoViewLayoutParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        );

        LayoutInflater inflater = (LayoutInflater) Category4TextLay.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < 6; i++) {
            // attachToRoot is false so the row is not added twice; the addView below attaches it.
            View v = inflater.inflate(R.layout.item_textlayout, Category4TextLay, false);
            TextView txtView = (TextView) v.findViewById(R.id.Category4Textt);
            txtView.setText(texts[i]);
            Category4TextLay.addView(v, InfoViewLayoutParam);

        }

    }

    /**
     * Looks up and caches every view field from the given layout, allocates the image arrays, then
     * starts the voice topic.
     */
    private void getIds(RelativeLayout layout) {
        ImageView blueIcon = (ImageView) layout.findViewById(R.id.blueIcon);
        ImageView redIcon = (ImageView) layout.findViewById(R.id.redIcon);
        blueIcon.setVisibility(View.GONE);
        redIcon.setVisibility(View.GONE);


        thirdCategory = (RelativeLayout) layout.findViewById(R.id.thirdCharacteristics);
        // Hides children 4 to 9, so thirdCategory needs at least ten children; getChildAt returns
        // null past the end and the call would throw.
        for (int i = 4; i < 10; i++) {
            thirdCategory.getChildAt(i).setVisibility(View.GONE);

        }


        femaleCategory2 = (RelativeLayout) layout.findViewById(R.id.femaleCategory2);

        voiceCategory = (RelativeLayout) layout.findViewById(R.id.voiceCharacteristics);
        voicelarynxTxt = (TextView) layout.findViewById(R.id.larynxTxt);

        // Sizes here bound the loops in onClick and voiceCase; the slots are filled later by
        // findViewById.
        hipsImg = new ImageView[4];
        category2Img = new ImageView[4];
        voiceImg = new ImageView[2];
        voicefadedImg = new ImageView[2];
        vocalcordTxt = (TextView) layout.findViewById(R.id.chordTxt);
        cordLay = (RelativeLayout) layout.findViewById(R.id.chordLay);
        adamLay = (RelativeLayout) layout.findViewById(R.id.adamLay);
        adamText = (TextView) layout.findViewById(R.id.adamText);
        adamImg = (ImageView) layout.findViewById(R.id.adamImg);
        comparisonLay = (RelativeLayout) layout.findViewById(R.id.comparisonLay);


        pinkGradient = (ImageView) layout.findViewById(R.id.pinkGradient);
        femaleCategory2b = (RelativeLayout) layout.findViewById(R.id.femaleCategory2b);
        mensturationCycle1 = (ImageView) layout.findViewById(R.id.cycleImg1);
        mensturationCycle2 = (ImageView) layout.findViewById(R.id.cycleImg2);
        mensturationCycle3 = (ImageView) layout.findViewById(R.id.cycleImg3);
        mensturationCycle4 = (ImageView) layout.findViewById(R.id.cycleImg4);
        mensturationCycle5 = (ImageView) layout.findViewById(R.id.cycleImg5);
        mensturationCycleNext = (ImageView) layout.findViewById(R.id.cycleImgNext);
        cycleRed1 = (ImageView) layout.findViewById(R.id.cycleRed1);
        cycleRed2 = (ImageView) layout.findViewById(R.id.cycleRed2);
        cyclePurple = (ImageView) layout.findViewById(R.id.cyclePurple);
        mensturationTxt = (TextView) layout.findViewById(R.id.mensturationTxt);
        ovaryImg = (ImageView) layout.findViewById(R.id.ovaryImg);
        ovaryArrow = (ImageView) layout.findViewById(R.id.ovaryArrow);
        ovaryEgg = (ImageView) layout.findViewById(R.id.ovaryEgg);
        cycleBlue = (ImageView) layout.findViewById(R.id.cycleBlue);
        ovaryImg2 = (ImageView) layout.findViewById(R.id.ovaryImg2);
        ovaryLabel = (ImageView) layout.findViewById(R.id.ovaryLabel);
        ovaryTxt = (TextView) layout.findViewById(R.id.ovaryTxt);
        cycleGreen = (ImageView) layout.findViewById(R.id.cycleGreen);
        ovaryImg3 = (ImageView) layout.findViewById(R.id.ovaryImg3);
        ovaryImg4 = (ImageView) layout.findViewById(R.id.ovaryImg4);
        Category4Gal = (ImageView) layout.findViewById(R.id.Category4Gal);
        addLay = (RelativeLayout) layout.findViewById(R.id.addLay);
        Category4TextLay = (LinearLayout) layout.findViewById(R.id.Category4TextLay);
        mensturationCategory = (RelativeLayout) layout.findViewById(R.id.mensturationCategory);


        textPart = (RelativeLayout) layout.findViewById(R.id.textPart);

        // Filled in femaleCharateristicsIds order, so index i of this array matches ignoreIndex i
        // in enableDisableView.
        femaleCharateristicstTxt = new Button[4];
        for (int i = 0; i < 4; i++) {
            femaleCharateristicstTxt[i] = (Button) layout.findViewById(femaleCharateristicsIds[i]);


        }

        yrsProgree = (RelativeLayout) layout.findViewById(R.id.yrsProgree);

        // Must stay last: voiceCase reads voiceCategory, adamText, cordLay, the voice arrays and
        // the buttons, all assigned above.
        voiceCase();


    }

    /**
     * Builds the voice topic. Voice images and the larynx label show from 1000 to 10000 ms, the
     * vocal cord group fades in and slides left at 10000 ms, the Adam's apple group shows from
     * 21000 to 24900 ms, and the comparison layout fades in at 25000 ms. Narration starts at the
     * end with the buttons locked.
     */
    public void voiceCase() {
        voiceCategory.setAlpha(1);
        adamText.setText("No Adam's apple");
        adamImg.setImageBitmap(ResourceUtil.getPngBitmap("t1_06b_01_03"));

        // the helper sets the image and returns the next index
        for (int i = 0; i < voiceImg.length; ) {
            voiceImg[i] = (ImageView) rootcontainer.findViewById(voiceIds[i]);
            i = ViewHelper.setImageFromAssetSum(
                    voiceImgResources[i],
                    voiceImg[i],
                    i, 1
            );
        }

        // Face image gets a fixed size from the two ResourceUtil conversions and is pinned
        // bottom-center.
        RelativeLayout.LayoutParams pr = new RelativeLayout.LayoutParams
                (ResourceUtil.getDpAsPixelX(403), ResourceUtil.getPixelsForDpX(437));
        pr.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        pr.addRule(RelativeLayout.CENTER_HORIZONTAL);
        voiceImg[0].setLayoutParams(pr);
        voicelarynxTxt.setText("Larynx");

        // Each image: in from 1000 to 1200 ms, visible, out from 10000 to 10200 ms.
        for (int i = 0; i < voiceImg.length; i++) {
            fadeInOutView(voiceImg[i], 1000, 200, 10000, 200);
        }

        fadeInOutView(voicelarynxTxt, 1000, 200, 10000, 200);

        for (int i = 0; i < voicefadedImgIds.length; ) {
            voicefadedImg[i] = (ImageView) rootcontainer.findViewById(voicefadedImgIds[i]);

            i = ViewHelper.setImageFromAssetSum(
                    voicefadedImgResources[i],
                    voicefadedImg[i],
                    i, 1
            );
        }

        // Starts from the text's current alpha and reaches 1 at 10200 ms.
        fadeAlpha(vocalcordTxt, vocalcordTxt.getAlpha(), 1, 200, 10000);
        // Fades cordLay in at 10000 ms over 400 ms while it moves from x 0 to -200 dp; fadeInTrans
        // then fades it out from 24900 ms.
        fadeInTrans(cordLay, 10000, 400, 0, ResourceUtil.getDpAsPixelX(-200), 10000, 400);
        adamImg.setImageBitmap(ResourceUtil.getPngBitmap("t1_06b_01_03"));
        adamText.setText("No Adam's apple");
        RelativeLayout.LayoutParams pr1 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Left margin 16 dp and bottom margin 88 dp, bottom-aligned.
        pr1.setMargins(ResourceUtil.getDpAsPixelX(16), 0, 0, ResourceUtil.getPixelsForDpX(88));
        pr1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        adamText.setLayoutParams(pr1);
        // Fade-out starts at 24900 ms, the moment cordLay's built-in fade-out begins, just before
        // comparisonLay fades in at 25000 ms.
        fadeInOutView(adamLay, 21000, 400, 24900, 200);
        fadeAlpha(comparisonLay, 0f, 1, 400, 25000);
        // Button 0 keeps its alpha while the others dim to 0.5 until the voice clip ends.
        enableDisableView(0, false, 0.5f);
        String path = "cbse_g08_s02_l10_t01_vo6b_voice";

        ResourceUtil.playAudio(path, new EnableViewsOnCompletion(this));

    }

    /**
     * Runs a fade-in, an X translation in pixels, and a fade-out starting at a fixed 24900 ms, all
     * together in one set. Offsets count from the set's start, and AnimationSet(false) lets each
     * part keep its own interpolator. Alpha parts in a set multiply, so the view ends at 0 after
     * the last fade.
     */
    private void fadeInTrans(View view, int offset1, int duration1,
                             int previousXPosition, int newXPosition, int offset2, int duration2) {
        view.clearAnimation();
        view.setAlpha(1);
        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        alpha.setStartOffset(offset1);
        alpha.setDuration(duration1);
        alpha.setFillAfter(true);

        TranslateAnimation trans = new TranslateAnimation
                (previousXPosition, newXPosition, 0, 0);
        trans.setStartOffset(offset2);
        trans.setDuration(duration2);
        trans.setFillAfter(true);

        AlphaAnimation alpha2 = new AlphaAnimation(1, 0);
        alpha2.setStartOffset(24900);
        alpha2.setDuration(200);
        alpha2.setFillAfter(true);

        AnimationSet set = new AnimationSet(false);
        set.addAnimation(alpha);
        set.addAnimation(trans);
        set.addAnimation(alpha2);

        set.setFillAfter(true);
        view.startAnimation(set);

    }

    /**
     * Combines a fade-in and a 1-to-0 fade-out in one set, offsets counted from the start call.
     * For example (1000, 200, 10000, 200) shows the view from 1000 to 1200 ms and hides it from
     * 10000 to 10200 ms.
     */
    private void fadeInOutView(View view, int offset1, int duration1, int offset2, int duration2) {
        AlphaAnimation fadein = ViewHelper.createViewAlphaAnimation(view, 1f, 0f, 1f);
        fadein.setStartOffset(offset1);
        fadein.setDuration(duration1);
        fadein.setFillAfter(true);

        AlphaAnimation fadeout = new AlphaAnimation(1f, 0f);
        fadeout.setStartOffset(offset2);
        fadeout.setDuration(duration2);
        fadeout.setFillAfter(true);

        AnimationSet set = new AnimationSet(false);
        ViewHelper.addTwoAndFill(set, fadein, fadeout, true);
        view.startAnimation(set);
    }

    /**
     * Gives hipsImg[i] a bodyWidth[i] by bodyHeight[i] dp box aligned to the parent bottom. For i
     * = 2 that is 122 by 414 dp at x 435 dp. Images 1 and 2 are also left-aligned to the previous
     * image, and setX sets each x position.
     */
    private void setBodyLay() {
        for (int i = 0; i < 4; i++) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ResourceUtil.getDpAsPixelX(bodyWidth[i]), ResourceUtil.getPixelsForDpX(bodyHeight[i])
            );
            switch (i) {
                case 0:
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    hipsImg[0].setX(ResourceUtil.getDpAsPixelX(85));
                    break;
                case 1:
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.img1);
                    hipsImg[1].setX(ResourceUtil.getDpAsPixelX(245));
                    break;
                case 2:
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.img2);
                    hipsImg[2].setX(ResourceUtil.getDpAsPixelX(435));
                    break;
                case 3:
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    hipsImg[3].setX(ResourceUtil.getDpAsPixelX(625));
                    break;
            }
            hipsImg[i].setLayoutParams(layoutParams);
        }
    }

    /**
     * Unlike the AlphaAnimation helpers, ObjectAnimator changes the view's real alpha, so the
     * final value stays after it ends. clearAnimation only cancels view Animations, not an
     * ObjectAnimator already started on the view.
     */
    private void fade(View view, float from, int to, int duration, int offset) {
        view.clearAnimation();
        ObjectAnimator nameFadeAnim = ObjectAnimator.ofFloat(view, "alpha", from, to);
        nameFadeAnim.setStartDelay(offset);
        nameFadeAnim.setDuration(duration);
        nameFadeAnim.start();
    }

    /**
     * Moves the view by pixel offsets from (from, fromY) to (to, toY) after offset ms, over time
     * ms, holding the end position.
     */
    private void trans(View view, int from, int to, int fromY, int toY, int time, int offset) {
        view.clearAnimation();
        TranslateAnimation trans = new TranslateAnimation
                (from, to, fromY, toY);
        trans.setStartOffset(offset);
        trans.setDuration(time);
        trans.setFillAfter(true);
        view.startAnimation(trans);
    }

    /**
     * Method to enable and disable the clickable state of the text after every audio
     */
    final void enableDisableView(int ignoreIndex, boolean bool, float alpha) {
        for (int i = 0; i < femaleCharateristicstTxt.length; i++) {

            femaleCharateristicstTxt[i].setEnabled(bool);
            // ignoreIndex only skips the alpha change, never the enabled state; -1 matches no
            // index, so every button gets the given alpha.
            if (i != ignoreIndex) {

                femaleCharateristicstTxt[i].setAlpha(alpha);
            }

        }
    }
}
