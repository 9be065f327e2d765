/*
 * Builds one lesson screen entirely in the constructor. It inflates its layout into this container
 * and loads two specimen bitmaps by asset name. It sets a third bitmap through
 * setImageAndFindView, moves the heading and its shadow with identical animation arguments, and
 * starts narration. Views can only be looked up after addView has attached the inflated tree, and
 * teardown waits for the destroy callback registered last.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc03;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Screen with three specimen images, a heading that slides up together with its shadow, and
 * narration. Teardown is registered with ResourceUtil.
 */
public class CustomViewt3_03_01_01 extends DisposableRelativeLayout {
    public  LayoutInflater inflator;
    public  RelativeLayout rootcontainer ;

    public ImageView refbuttont3_03_01_01;
    public ImageView SpongillaImgVw;
    public ImageView SyconImgVw;
    public ImageView EuplecteleaImgVw;


    public CustomViewt3_03_01_01(final Context context) {
        super(context);
        inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout root's own layout_ attributes are not applied,
        // and addView gives it this container's default layout parameters instead.
        rootcontainer = (RelativeLayout)inflator.inflate(R.layout.cbse_g09_s02_l07_t3_03_01_01, null);
        addView(rootcontainer);

        refbuttont3_03_01_01 = (ImageView) rootcontainer.findViewById(R.id.ivrefbuttont3_03_01_01);

        SpongillaImgVw =(ImageView)rootcontainer.findViewById(R.id.ivSpongilla);
        SyconImgVw =(ImageView)rootcontainer.findViewById(R.id.ivSycon);
        EuplecteleaImgVw =(ImageView)rootcontainer.findViewById(R.id.ivEuplectelea);

        SpongillaImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_01_01_02"));
        SyconImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_01_01_03"));
        // The view returned by setImageAndFindView is the one animated here; that call receives
        // the asset name, the Euplectelea image view, this layout and the heading id.
        ViewHelper.animateFloatAndShow(ViewHelper.setImageAndFindView("t3_03_01_01_01", EuplecteleaImgVw, this , R.id.heading), "translationY", new float[]{0.0f, ResourceUtil.getDpAsPixelX(-100)}, 0, 500L, 4000L);

        ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow), "translationY", new float[]{0.0f, ResourceUtil.getDpAsPixelX(-100)}, 0, 500L, 4000L);

        ResourceUtil.playAudio("cbse_g09_s02_l07_3_03_01_01");

        ResourceUtil.forceGcAndNotify();

        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

            @Override
            public void onScreenDestroy() {
                // No completion listener is passed to playAudio above, so in this file the player
                // is released only here, once ResourceUtil fires the destroy callback.
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });

    }

}
