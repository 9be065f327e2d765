/*
 * Builds a lesson screen as a RelativeLayout: it inflates a layout, fills four tiles with an image
 * and caption, loads ten images from assets, and starts a timed chain of view animations over the
 * centre panel, arrows, icons and captions. Every animated view must be found before
 * declareAnimation runs, because each helper calls startAnimation on it at once. A fade-in on the
 * panel's child 1 attaches a listener that later crossfades it with child 2. Taps on three tiles
 * go to ResourceUtil, which is also given two pending values.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t01.sc10;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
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

public class CustomViewScreen3c extends DisposableRelativeLayout {

    public Context context;
    public LayoutInflater mInflater;
    public RelativeLayout rootContainer;

    /**
     * Index i pairs with topImgName[i] and topImgTxt[i] in the constructor loop, so these arrays
     * must keep the same order.
     */
    public int[] topLayIds = {R.id.DropLay1, R.id.DropLay2, R.id.DropLay3, R.id.DropLay4};
    /**
     * Caption panel i goes with icon popImageIds[i]; both are animated together in
     * declareAnimation.
     */
    public int[] popTxtIds = {R.id.LeftUpTxtLay, R.id.LeftDownTxtLay, R.id.rightUpTxtLay, R.id.rightDownTxtLay};
    public String[] topImgName = {"t1_3a_12", "t1_3a_13", "t1_3a_14", "t1_3a_15"};
    public String[] topImgTxt = {"Increased Carbon emissions", "Soil erosion", "Loss of habitat", "Shortage of forest products"};
    public RelativeLayout[] topRel, popTxtLay;
    public ImageView[] popImg = new ImageView[4];
    public int[] popImageIds = {R.id.leftImgIcon, R.id.leftImgIcon2, R.id.rightImgIcon, R.id.rightImgIcon2};
    public RelativeLayout ostLay, arrowLay;
    public ImageView centerImg1, centerImg2;

    /**
     * Entry i names the asset for the view at setAssetId[i]; the four arrow views get the same
     * asset name.
     */
    public int[] setAssetId = {R.id.leftUpArrow, R.id.leftDownArrow, R.id.rightUpArrow, R.id.rightDownArrow, R.id.leftImgIcon, R.id.leftImgIcon2, R.id.rightImgIcon, R.id.rightImgIcon2, R.id.centerImg1, R.id.centerImg2};
    public String[] setAssetName = {"t1_3c_07", "t1_3c_07", "t1_3c_07", "t1_3c_07", "t1_3c_02", "t1_3c_03", "t1_3c_04", "t1_3c_05", "t1_3c_01", "t1_3c_06"};

    public CustomViewScreen3c(Context context) {
        super(context);
        this.context = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l07_t01_sc03c, null);
        addView(rootContainer);

        topRel = new RelativeLayout[4 + 1];
        popTxtLay = new RelativeLayout[4];

        for (int i = 0; i < 4; i++) {
            popImg[i] = (ImageView) rootContainer.findViewById(popImageIds[i]);
            popTxtLay[i] = (RelativeLayout) rootContainer.findViewById(popTxtIds[i]);
            topRel[i] = (RelativeLayout) rootContainer.findViewById(topLayIds[i]);
            drawTopLay(topRel[i], topImgName[i], topImgTxt[i]);
            // Tile 0 gets no colour here and keeps the layout's background.
            if (i == 1)
                topRel[i].setBackgroundColor(Color.parseColor("#8C2300"));
            if (i == 2)
                topRel[i].setBackgroundColor(Color.parseColor("#00BFFF"));
            if (i == 3)
                topRel[i].setBackgroundColor(Color.parseColor("#8a6900"));
        }

        ostLay = (RelativeLayout) rootContainer.findViewById(R.id.OstLay);
        // #8C2300 shows normally and #B22D00 while pressed.
        ostLay.setBackground(convertColorIntoBitmap("#B22D00", "#8C2300"));

        centerImg1 = (ImageView) rootContainer.findViewById(R.id.centerImg1);
        centerImg2 = (ImageView) rootContainer.findViewById(R.id.centerImg2);
        arrowLay = (RelativeLayout) rootContainer.findViewById(R.id.arrowLay);

        // Runs after all the lookups above, since every animated view is read from the fields set
        // there.
        declareAnimation();
        ((ScreenBrowseActivity) context).appPrefs.setMySwar(false);
        setAsset();
        ResourceUtil.forceGcAndNotify();
        ResourceUtil.playAudio("cbse_g08_s02_l07_t01_sc03c_vo");

        // Tile 2 gets no listener; the other three each pass a fixed number to ResourceUtil.
        topRel[1].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ResourceUtil.requestStateX(3);
            }
        });
        topRel[0].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ResourceUtil.requestStateX(6);
            }
        });
        topRel[3].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ResourceUtil.requestStateW(1);
            }
        });
        ResourceUtil.setPendingStateX(7);
        ResourceUtil.setPendingStateW(-7);
    }

    /**
     * Schedule in ms from construction: the panel rises 200dp into place and fades in at
     * 1200–1900; the centre images crossfade at 4000–5500; panel children 0 and 1 crossfade and
     * the arrows grow at 7000–7400; the icons fade in at 7500–7900; the captions drop 80dp into
     * place at 8000–8600.
     */
    private void declareAnimation() {
        transFade(ostLay, 0, 1, 0, 0, ResourceUtil.getPixelsForDpX(200), 0, 700, 1200);
        fade(ostLay.getChildAt(0), 1, 0, 400, 7000, 0);
        fade(ostLay.getChildAt(1), 0, 1, 400, 7000, 0);
        fade(centerImg1, 1, 0, 1500, 4000, 0);
        fade(centerImg2, 0, 1, 1500, 4000, 0);
        scale(arrowLay, 0, 1, 0, 1, 400, 7000);
        for (int i = 0; i < 4; i++) {
            fade(popImg[i], 0, 1, 400, 7500, 0);
            transFade(popTxtLay[i], 0f, 1f, 0, 0, ResourceUtil.getPixelsForDpX(-80), ResourceUtil.getPixelsForDpX(0), 600, 8000);
        }
    }

    /**
     * ViewHelper sets the tile image and returns the view with id Txt inside the same tile, which
     * then gets the caption in white.
     */
    private void drawTopLay(RelativeLayout topRel2, String imgName, String imgTxt) {
        ImageView img = (ImageView) topRel2.findViewById(R.id.Img);
        TextView txt = (TextView) ViewHelper.setImageAndFindText(imgName, img, topRel2, R.id.Txt);
        txt.setText(imgTxt);
        txt.setTextColor(Color.WHITE);
    }

    /**
     * The pivot is half the view's own width and height, so a 0-to-1 scale grows the view from its
     * centre; fillAfter keeps the final size.
     */
    private void scale(View view, int scaleFromX, int scaleToX, int scaleFromY,
                       int scaleToY, int duration, int offset) {
        ScaleAnimation scale = new ScaleAnimation(scaleFromX, scaleToX, scaleFromY, scaleToY, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setStartOffset(offset);
        scale.setDuration(duration);
        scale.setFillAfter(true);
        view.startAnimation(scale);
    }

    private void setAsset() {
        ImageView[] img = new ImageView[setAssetId.length];
        // the helper loads the asset image and returns the next index
        for (int i = 0; i < setAssetId.length; i = ViewHelper.setImageFromAssetSum(setAssetName[i], img[i], i, 1)) {
            // The loop body runs before the for-update, so img[i] is already set when the helper
            // receives it; the loop stops once the returned index reaches setAssetId.length.
            img[i] = (ImageView) rootContainer.findViewById(setAssetId[i]);
        }
    }

    /**
     * setColor turns each gradient into one solid fill, so pressStr and normStr replace the three
     * constructor colours; the pressed shape has corner radius 4 and the normal one 12.
     */
    public StateListDrawable convertColorIntoBitmap(String pressStr, String normStr) {
        GradientDrawable gradientButtonDrawablepress = new GradientDrawable(
                GradientDrawable.Orientation.TL_BR, new int[]{Color.BLUE,
                Color.rgb(255, 0, 0), Color.BLUE});
        ViewHelper.configureGradient(gradientButtonDrawablepress, 1, 140,
                0, 0.45f);
        gradientButtonDrawablepress.setColor(Color.parseColor(pressStr));
        gradientButtonDrawablepress.setCornerRadii(new float[]{4, 4, 4, 4, 4, 4, 4, 4, 4});

        GradientDrawable gradientButtonDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TL_BR, new int[]{Color.BLUE,
                Color.rgb(255, 0, 0), Color.BLUE});
        ViewHelper.configureGradient(gradientButtonDrawable, 1, 140, 0, 0.45f);
        gradientButtonDrawable.setColor(Color.parseColor(normStr));
        StateListDrawable stateListDrawable = ViewHelper
                .setCornerRadiiDrawable(gradientButtonDrawable, new float[]{12,
                        12, 12, 12, 12, 12, 12, 12, 12});
        // Entries match in the order they are added, so the pressed entry must come before the
        // wildcard, which matches any state.
        stateListDrawable.addState(
                new int[]{android.R.attr.state_pressed},
                gradientButtonDrawablepress);

        stateListDrawable.addState(StateSet.WILD_CARD,
                gradientButtonDrawable);

        return stateListDrawable;
    }

    /**
     * Any running animation on v is cleared first. A listener is added only for ostLay's child 1
     * with stopAutoPlay 0. When that fade ends, the listener shows child 2, then fades child 1 out
     * and child 2 in, 5000 ms later. The fade-out passes 1, so no listener is added again and the
     * chain stops after one swap.
     */
    public void fade(final View v, int fadeFrom, float fadeTo, int duration,
                     int offset, final int stopAutoPlay) {
        v.clearAnimation();
        AlphaAnimation fade = new AlphaAnimation(fadeFrom, fadeTo);
        fade.setStartOffset(offset);
        fade.setDuration(duration);
        fade.setFillAfter(true);
        v.startAnimation(fade);

        if ((v == ostLay.getChildAt(1)) && (stopAutoPlay == 0)) {
            fade.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Child 2 is made visible first, since the alpha animation alone does not
                    // change a hidden view's visibility.
                    ostLay.getChildAt(2).setVisibility(View.VISIBLE);
                    fade(ostLay.getChildAt(1), 1, 0, 200, 5000, 1);
                    fade(ostLay.getChildAt(2), 0, 1, 400, 5000, 0);
                }
            });
        }
    }

    /**
     * The fade and the translation share the set's offset, duration and fillAfter, so the view
     * keeps its end position and opacity; translation values are pixel offsets from the view's
     * laid-out place.
     */
    public void transFade(final View v, float fadeTof, float fadeToT,
                          int translateFromX, int translateToX, int translateFromY, int translateToY, int duration, int offset) {
        TranslateAnimation translate = new TranslateAnimation(translateFromX, translateToX, translateFromY, translateToY);
        AlphaAnimation fade = new AlphaAnimation(fadeTof, fadeToT);
        AnimationSet transFade = ViewHelper.createAnimationSet(true, fade,
                translate);
        transFade.setStartOffset(offset);
        transFade.setDuration(duration);
        transFade.setFillAfter(true);
        v.startAnimation(transFade);
    }
}
