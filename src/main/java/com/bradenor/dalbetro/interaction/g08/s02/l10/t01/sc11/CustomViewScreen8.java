/*
 * Builds a static screen: it inflates the layout, paints the categories area dark grey, gives six
 * containers a rounded state-list background, loads the same grey arrow bitmap into five arrows
 * and starts the voice-over. The two side arrows are placed horizontally by converting dp offsets
 * to pixels. convertColorIntoBitmap creates new drawables on each call, so no background object is
 * shared between containers.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t01.sc11;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen8 extends DisposableRelativeLayout {

    public final RelativeLayout rootContainer;
    /**
     * Static, so every instance shares it and each new screen overwrites it; it holds the
     * application context rather than the activity passed in.
     */
    public static Context context;
    public RelativeLayout roundedRectangleArray[];
    public int layoutIds[] = new int[]{R.id.ppLay1, R.id.ppLay2, R.id.ppLay3, R.id.ppLay4, R.id.ppLay5, R.id.ppLay6};
    public ImageView leftArrow, rightArrow, primaryArrow, mentalArrow, secondaryArrow;


    public CustomViewScreen8(Context context) {
        super(context);
        this.context = context.getApplicationContext();
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l10_t01_sc03, null);
        this.addView(rootContainer);
        RelativeLayout categoriesLayout = (RelativeLayout) rootContainer.findViewById(R.id.categoriesLayout);
        categoriesLayout.setBackgroundColor(Color.parseColor("#383838"));

        roundedRectangleArray = new RelativeLayout[layoutIds.length];
        for (int i = 0; i < layoutIds.length; i++) {
            roundedRectangleArray[i] = (RelativeLayout) findViewById(layoutIds[i]);
            // Pressed and normal colours are the same here, so pressing a container does not
            // change its look.
            roundedRectangleArray[i].setBackground(convertColorIntoBitmap("#1C8268", "#1C8268"));
        }

        leftArrow = (ImageView) findViewById(R.id.leftArrow);
        rightArrow = (ImageView) findViewById(R.id.rightArrow);
        leftArrow.setImageBitmap(ResourceUtil.getPngBitmap("arrow_gray"));
        rightArrow.setImageBitmap(ResourceUtil.getPngBitmap("arrow_gray"));
        leftArrow.setX(ResourceUtil.getDpAsPixelX(114));
        rightArrow.setX(ResourceUtil.getDpAsPixelX(569));

        primaryArrow = (ImageView) findViewById(R.id.primaryArrow);
        // Each call's result is passed into the next, so primaryArrow must be found before
        // mentalArrow, and mentalArrow before secondaryArrow.
        mentalArrow = (ImageView) ViewHelper.setImageAndFindView("arrow_gray", primaryArrow, this, R.id.mentalArrow);
        secondaryArrow = (ImageView) ViewHelper.setImageAndFindView("arrow_gray", mentalArrow, this, R.id.secondaryArrow);
        secondaryArrow.setImageBitmap(ResourceUtil.getPngBitmap("arrow_gray"));

        ResourceUtil.forceGcAndNotify();
        ResourceUtil.playAudio("cbse_g08_s02_l10_t01_sc11_vo");

    }


    /**
     * cd is the pressed colour and cnd the normal one; setColor switches each GradientDrawable to
     * that solid fill in place of the colors gradient.
     */
    public StateListDrawable convertColorIntoBitmap(String cd, String cnd) {
        int[] colors = {0xFF0000FF, 0xFFFF0000, 0xFF0000FF};
        final GradientDrawable shade_v = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);

        ViewHelper.configureGradient(shade_v, 1, 140, 0.0f, 0.45f);
        shade_v.setColor(Color.parseColor(cd));

        // The first eight values are x/y radius pairs for the four corners, giving every corner a
        // 4 px radius.
        float r[] = {4, 4, 4, 4, 4, 4, 4, 4, 4};
        shade_v.setCornerRadii(r);

        final GradientDrawable shade_nv = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);

        ViewHelper.configureGradient(shade_nv, 1, 140, 0.0f, 0.45f);
        shade_nv.setColor(Color.parseColor(cnd));


        StateListDrawable sl = ViewHelper.setCornerRadiiDrawable(shade_nv, r);

        // A StateListDrawable uses the first state that matches, so the pressed state must be
        // added before WILD_CARD, which matches every state.
        sl.addState(new int[]{android.R.attr.state_pressed}, shade_v);
        sl.addState(StateSet.WILD_CARD, shade_nv);

        return sl;
    }

}
