/*
 * Builds a lesson screen as a RelativeLayout: it inflates a layout, fills and colours four tiles
 * with an image and caption, loads eight item images from assets, and fades in the centre panel
 * together with its first child. The voice-over starts with a completion listener that does
 * nothing. Taps on three tiles send fixed numbers to ResourceUtil, and two pending values are set
 * last. animatePopOutEffect and scale each make a view visible and grow it from zero size, using
 * different pivots.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t01.sc11;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen3d extends DisposableRelativeLayout {

    public Context context;
    public LayoutInflater mInflater;
    public RelativeLayout rootContainer;

    /**
     * Index i pairs with topImgName[i] and topImgTxt[i] in the constructor loop.
     */
    public int[] topLayIds = {R.id.DropLay1, R.id.DropLay2, R.id.DropLay3, R.id.DropLay4};
    public String[] topImgName = {"t1_3a_12", "t1_3a_13", "t1_3a_14", "t1_3a_15"};
    public String[] topImgTxt = {"Increased Carbon emissions", "Soil erosion", "Loss of habitat", "Shortage of forest products"};
    public RelativeLayout[] topRel, centerPopLayItem;

    public RelativeLayout ostLay;
    public int[] popLayItemId = {R.id.popLayItem1, R.id.popLayItem2, R.id.popLayItem3, R.id.popLayItem4, R.id.popLayItem5, R.id.popLayItem6, R.id.popLayItem7, R.id.popLayItem8};

    /**
     * Parallel to setAssetName, entry for entry.
     */
    public int[] setAssetId = {R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.item5, R.id.item6, R.id.item7, R.id.item8};
    public String[] setAssetName = {"t1_3d_01", "t1_3d_02", "t1_3d_03", "t1_3d_04", "t1_3d_05", "t1_3d_06", "t1_3d_07", "t1_3d_08"};


    public CustomViewScreen3d(Context context) {
        super(context);
        this.context = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l07_t01_sc03d, null);
        addView(rootContainer);

        topRel = new RelativeLayout[4 + 1];

        for (int i = 0; i < 4; i++) {
            topRel[i] = (RelativeLayout) rootContainer.findViewById(topLayIds[i]);
            drawTopLay(topRel[i], topImgName[i], topImgTxt[i]);
            if (i == 0)
                topRel[i].setBackgroundColor(Color.parseColor("#8C0000"));
            if (i == 1)
                topRel[i].setBackgroundColor(Color.parseColor("#9f2800"));
            if (i == 2)
                topRel[i].setBackgroundColor(Color.parseColor("#8C4600"));
            if (i == 3)
                topRel[i].setBackgroundColor(Color.parseColor("#00BFFF"));
        }

        ostLay = (RelativeLayout) rootContainer.findViewById(R.id.OstLay);
        // #8C2300 shows normally and #B22D00 while pressed.
        ostLay.setBackground(convertColorIntoBitmap("#B22D00", "#8C2300"));

        ((ScreenBrowseActivity) context).appPrefs.setMySwar(false);
        // Must follow the lookup of ostLay above, which both fades read.
        declareAnimation();
        setAsset();
        ResourceUtil.forceGcAndNotify();
        // The listener's onCompletion is empty, so nothing runs when the voice-over ends.
        ResourceUtil.playAudio("cbse_g08_s02_l07_t01_sc03d_vo", new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
            }
        });

        // Tile 3 gets no listener; each of the others forwards a fixed number.
        topRel[1].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ResourceUtil.requestStateX(4);
            }
        });
        topRel[0].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ResourceUtil.requestStateX(7);
            }
        });
        topRel[2].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ResourceUtil.requestStateX(1);
            }
        });
        ResourceUtil.setPendingStateX(8);
        ResourceUtil.setPendingStateW(-8);
    }

    /**
     * Makes the view visible, then grows it from zero to full size over 400 ms, starting after
     * offset ms. With this ScaleAnimation constructor the pivot 61.5, 61.5 is an absolute pixel
     * point in the view, not a fraction, so growth spreads from that point; fillAfter holds the
     * full size.
     */
    private void animatePopOutEffect(View centerPopLayItem2, int offset) {
        centerPopLayItem2.setVisibility(View.VISIBLE);
        float xMove = 61.5f;
        float yMove = 61.5f;
        ScaleAnimation scaleAnim = new ScaleAnimation(0, 1, 0, 1, xMove, yMove);
        scaleAnim.setDuration(400);
        scaleAnim.setStartOffset(offset);
        scaleAnim.setFillAfter(true);
        centerPopLayItem2.startAnimation(scaleAnim);
    }

    /**
     * Both fades run from 5000 to 5800 ms, so child 0 fades in at the same pace as the panel.
     */
    private void declareAnimation() {
        fade(ostLay, 0, 1, 800, 5000);
        fade(ostLay.getChildAt(0), 0, 1, 800, 5000);
    }

    private void drawTopLay(RelativeLayout topRel2, String imgName, String imgTxt) {
        ImageView img = (ImageView) topRel2.findViewById(R.id.Img);
        TextView txt = (TextView) ViewHelper.setImageAndFindText(imgName, img, topRel2, R.id.Txt);
        txt.setText(imgTxt);
        txt.setTextColor(Color.WHITE);
    }

    /**
     * Unlike animatePopOutEffect, no pivot is given here, so the view grows from its top-left
     * corner.
     */
    private void scale(View view, int offset) {
        view.setVisibility(View.VISIBLE);
        ScaleAnimation scale = new ScaleAnimation(0, 1, 0, 1);
        scale.setDuration(400);
        scale.setStartOffset(offset);
        scale.setFillAfter(true);
        view.startAnimation(scale);
    }

    private void setAsset() {
        ImageView[] img = new ImageView[setAssetId.length];
        // the helper loads the asset image and returns the next index
        for (int i = 0; i < setAssetId.length; i = ViewHelper.setImageFromAssetSum(setAssetName[i], img[i], i, 1)) {
            // The loop body runs before the for-update, so img[i] is set when the helper receives
            // it; the loop stops once the returned index reaches setAssetId.length.
            img[i] = (ImageView) rootContainer.findViewById(setAssetId[i]);
        }
    }

    /**
     * setColor turns each gradient into one solid fill, so the three constructor colours are
     * replaced: normStr shows normally and pressStr while pressed.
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
        // Added before the wildcard, which matches any state; in the other order the pressed look
        // would never show.
        stateListDrawable.addState(
                new int[]{android.R.attr.state_pressed},
                gradientButtonDrawablepress);

        stateListDrawable.addState(StateSet.WILD_CARD,
                gradientButtonDrawable);

        return stateListDrawable;
    }

    /**
     * Clears any running animation, then sets VISIBLE so that a view hidden by the layout can
     * appear, since the alpha animation never changes visibility itself. fillAfter keeps the final
     * alpha.
     */
    public void fade(final View v, int fadeFrom, float fadeTo, int duration,
                     int offset) {
        v.clearAnimation();
        v.setVisibility(View.VISIBLE);
        AlphaAnimation fade = new AlphaAnimation(fadeFrom, fadeTo);
        fade.setStartOffset(offset);
        fade.setDuration(duration);
        fade.setFillAfter(true);
        v.startAnimation(fade);
    }
}
