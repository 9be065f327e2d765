/*
 * Builds an intro screen on causes of forest loss. It inflates a layout, fills five white tabs
 * with an image and caption each, loads eight fixed images, and starts a timed sequence of fade,
 * slide and scale animations. All five tabs share one ListenerClass, which is attached only when
 * the intro voice-over completes, so earlier taps do nothing. The static fade, trans and transFade
 * helpers are also called from ListenerClass to animate what a tapped tab reveals. A
 * screen-destroy listener registered with ResourceUtil disposes views and releases the media
 * player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t01.sc02;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen2 extends DisposableRelativeLayout {
    public Context context;
    public LayoutInflater mInflater;
    public RelativeLayout rootContainer, topDropLay;
    public TextView headerSc1Txt, TapTxt;
    public ImageView globeImg, forestImg;
    public RelativeLayout[] topRel;
    /**
     * topLayIds, topImgName and topImgTxt are parallel arrays paired by index; the loops hardcode
     * five entries, so each must keep length 5 and the same order.
     */
    public int[] topLayIds = {R.id.DropLay1, R.id.DropLay2, R.id.DropLay3, R.id.DropLay4, R.id.DropLay5};
    public String[] topImgName = {"t1_02_24", "t1_02_25", "t1_02_26", "t1_02_27", "t1_02_28"};
    public String[] topImgTxt = {"Logging", "Agricultural\n  activities", "Urbanisation", "Mining", "Forest fires"};
    public RelativeLayout popupLay, ostLay, mainLay;

    /**
     * setAssetId and setAssetName are parallel arrays of eight, matched by index in setAsset.
     */
    public int[] setAssetId = {R.id.circleMiddleImg, R.id.circleLeft1Img, R.id.circleLeft2Img, R.id.circleRight1Img, R.id.circleRight2Img, R.id.globeImg, R.id.forestImg, R.id.rightFeature};
    public String[] setAssetName = {"t1_02_04", "t1_02_02", "t1_02_03", "t1_02_06", "t1_02_05", "t1_02_01", "t1_02_11", "t1_02_10"};
    public ListenerClass clickListener;


    public CustomViewScreen2(Context context) {
        super(context);
        this.context = context;
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) mInflater.inflate(
                R.layout.cbse_g08_s02_l07_t01_sc02, null);

        addView(rootContainer);
        // The lookups must run first, because the animation setup, the ostLay background and the
        // listener all use the fields found here.
        getCompoentsIds();
        getAnimationDeclaration();
        ostLay.setBackground(convertColorIntoBitmap("#B22D00", "#B22D00"));
        setAsset();


        ResourceUtil.forceGcAndNotify();
        // the tabs become tappable only after the intro voice-over
        ResourceUtil.playAudio("cbse_g08_s02_l07_t01_sc02_voTap", new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Attaching the shared listener only in the completion callback is what keeps the
                // tabs inert during the intro audio.
                for (int i = 0; i < 5; i++) {
                    topRel[i].setOnTouchListener(clickListener);
                }
            }
        });
        ((ScreenBrowseActivity) context).appPrefs.setMySwar(true);
        // On screen destroy, disposes this layout's resources and then releases the media player
        // that the voice-overs use.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
    }

    /**
     * Finds the tab's Img child; ViewHelper sets the named image and returns the child with id
     * Txt, which receives the caption.
     */
    private void drawTopLay(RelativeLayout l, String bg, String headTxt) {
        ImageView img = (ImageView) l.findViewById(R.id.Img);
        TextView txt = (TextView) ViewHelper.setImageAndFindView(bg, img, l, R.id.Txt);
        txt.setText(headTxt);
    }

    /**
     * Returns a drawable that shows Color1 while pressed and Color2 otherwise.
     * GradientDrawable.setColor switches each layer to a single solid colour, so the blue and red
     * colour array has no visible effect.
     */
    public StateListDrawable convertColorIntoBitmap(String Color1, String Color2) {

        int[] colorsAl = new int[]{Color.BLUE, Color.rgb(255, 0, 0), Color.BLUE};

        GradientDrawable fill = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colorsAl);

        ViewHelper.configureGradient(fill, GradientDrawable.RADIAL_GRADIENT, 140f, 0, 0.45f);
        fill.setColor(Color.parseColor(Color1));
        fill.setCornerRadii(new float[]{4, 4, 4, 4, 4, 4, 4, 4, 4});

        GradientDrawable defA = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colorsAl);

        ViewHelper.configureGradient(defA, GradientDrawable.RADIAL_GRADIENT, 140f, 0, 0.45f);
        defA.setColor(Color.parseColor(Color2));

        StateListDrawable imgBut = ViewHelper.setCornerRadiiDrawable(defA, new float[]{12, 12, 12, 12, 12, 12, 12, 12, 12});

        // StateListDrawable uses the first state that matches, so the pressed state has to be
        // added before the WILD_CARD default, which matches everything.
        imgBut.addState(new int[]{android.R.attr.state_pressed}, fill);
        imgBut.addState(StateSet.WILD_CARD, defA);


        return imgBut;

    }

    private void getCompoentsIds() {
        headerSc1Txt = (TextView) rootContainer.findViewById(R.id.headerSc1Txt);
        TapTxt = (TextView) rootContainer.findViewById(R.id.TapTxt);
        globeImg = (ImageView) rootContainer.findViewById(R.id.globeImg);
        forestImg = (ImageView) rootContainer.findViewById(R.id.forestImg);
        popupLay = (RelativeLayout) rootContainer.findViewById(R.id.popupLay);
        topDropLay = (RelativeLayout) rootContainer.findViewById(R.id.topDropLay);
        ostLay = (RelativeLayout) rootContainer.findViewById(R.id.OstLay);
        mainLay = (RelativeLayout) rootContainer.findViewById(R.id.mainLay);

        topRel = new RelativeLayout[5];


        for (int i = 0; i < 5; i++) {
            topRel[i] = (RelativeLayout) rootContainer.findViewById(topLayIds[i]);
            drawTopLay(topRel[i], topImgName[i], topImgTxt[i]);
            topRel[i].setBackgroundColor(Color.parseColor("#FFFFFF"));

            // Each pass replaces clickListener; the one kept is built on the final pass and holds
            // the topRel array itself, not a copy.
            clickListener = new ListenerClass(ostLay, mainLay, topRel, TapTxt);
        }

    }

    /**
     * Arguments follow TranslateAnimation order (fromX, toX, fromY, toY) as pixel offsets.
     * Fill-after keeps the view drawn at the end offset, while its layout position stays
     * unchanged.
     */
    public static void trans(final View v, final int mainX1, final int mainX2, final int mainY1, final int mainY2, final int dura, int offset) {
        TranslateAnimation ts = new TranslateAnimation(mainX1, mainX2, mainY1, mainY2);
        ts.setStartOffset(offset);
        ts.setDuration(dura);
        ts.setFillAfter(true);
        v.startAnimation(ts);
    }

    /**
     * Runs the alpha and translate animations as one set, so both share the same start offset,
     * duration and fill-after.
     */
    public static void transFade(final View v, float alphaV1, float alphaV2, final int mainX1, final int mainX2, final int mainY1, final int mainY2, final int dura, int offset) {
        TranslateAnimation ts = new TranslateAnimation(mainX1, mainX2, mainY1, mainY2);
        AlphaAnimation alpha = new AlphaAnimation(alphaV1, alphaV2);
        AnimationSet animSet = ViewHelper.createAnimationSet(true, alpha, ts);
        animSet.setStartOffset(offset);
        animSet.setDuration(dura);
        animSet.setFillAfter(true);
        v.startAnimation(animSet);
    }

    private void setAsset() {
        ImageView[] img = new ImageView[8];

        // the helper loads the asset into the view and returns the next index
        for (int i = 0; i < 8; i = ViewHelper.setImageFromAssetSum(setAssetName[i], img[i], i, 1)) {
            img[i] = (ImageView) rootContainer.findViewById(setAssetId[i]);
        }
    }

    /**
     * Timeline: the header fades in at 200ms and the globe rises from 167dp below over 500ms. The
     * popup grows from nothing at 700ms for 1000ms. At 4000ms the tap hint fades in, the tab strip
     * drops from 70dp above, and the forest image rises from 93dp below.
     */
    private void getAnimationDeclaration() {
        fade(headerSc1Txt, 0, 1, 300, 200);
        fade(TapTxt, 0, 1, 300, 4000);
        trans(globeImg, 0, 0, ResourceUtil.getPixelsForDpX(167), 0, 500, 200);
        scaleTrans(popupLay, 0, 0, ResourceUtil.getPixelsForDpX(304), 0, 0, 1, 0, 1, 1000, 700);
        trans(topDropLay, 0, 0, ResourceUtil.getPixelsForDpX(-70), 0, 700, 4000);

        trans(forestImg, 0, 0, ResourceUtil.getPixelsForDpX(93), 0, 600, 4000);
    }


    /**
     * The pivot is the horizontal centre of the bottom edge (0.5, 1.0 relative to self), so the
     * view grows upward. Scale factors are ints, so only whole-number scales such as 0 to 1 can be
     * passed.
     */
    private void scaleTrans(final View view, int xStart, int xEnd, int yStart,
                            int yEnd, int xFrom, int xTo, int yFrom, int yTo, int duration,
                            int start) {

        ScaleAnimation scale = new ScaleAnimation(xFrom, xTo, yFrom, yTo,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 1.0f);

        TranslateAnimation anim = new TranslateAnimation(xStart, xEnd, yStart, yEnd);
        AnimationSet an = ViewHelper.createAnimationSet(true, scale, anim);
        an.setStartOffset(start);
        an.setDuration(duration);
        an.setFillAfter(true);
        view.startAnimation(an);

        an.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            // The popup's intro ends at 700+1000=1700ms; 2000ms later, around 3700ms, the popup
            // slides up 380dp while the globe slides back down 167dp, both over 700ms.
            @Override
            public void onAnimationEnd(Animation arg0) {
                trans(popupLay, 0, 0, 0, ResourceUtil
                        .getPixelsForDpX(-380), 700, 2000);
                trans(globeImg, 0, 0, 0, ResourceUtil.getPixelsForDpX(167), 700, 2000);
            }
        });
    }

    /**
     * clearAnimation first stops any running animation on the view, so repeated taps restart the
     * fade from alphaV1 instead of stacking on an earlier one.
     */
    public static void fade(final View v, int alphaV1, float alphaV2, final int dura, int offset) {

        v.clearAnimation();
        AlphaAnimation alpha = new AlphaAnimation(alphaV1, alphaV2);
        alpha.setStartOffset(offset);
        alpha.setDuration(dura);
        alpha.setFillAfter(true);
        v.startAnimation(alpha);
    }

}
