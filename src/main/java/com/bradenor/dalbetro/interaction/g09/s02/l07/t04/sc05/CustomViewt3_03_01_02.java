/*
 * Builds a single-specimen screen in the constructor. The heading and its shadow move with
 * identical arguments, one bitmap loaded by asset name goes into the sea anemone view, and
 * narration starts without a completion listener. Teardown waits for the destroy callback, which
 * disposes resources and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc05;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewt3_03_01_02 extends DisposableRelativeLayout {
    public LayoutInflater inflator;
    public RelativeLayout rootcontainer;
    public RelativeLayout PlantaeRel;

    public ImageView refbuttont3_03_01_02;
    public ImageView SeaAnemoneImgVw;




    public CustomViewt3_03_01_02(Context context) {
        super(context);
        inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootcontainer = (RelativeLayout)inflator.inflate(R.layout.cbse_g09_s02_l07_t3_03_01_02, null);
        addView(rootcontainer);

        ViewHelper.animateFloatAndShow(findViewById(R.id.heading), "translationY", new float[]{0.0f, ResourceUtil.getDpAsPixelX(-100)}, 0, 500L, 4000L);
        ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow), "translationY", new float[]{0.0f, ResourceUtil.getDpAsPixelX(-100)}, 0, 500L, 4000L);
        refbuttont3_03_01_02 = (ImageView) rootcontainer.findViewById(R.id.ivrefbuttont3_03_01_02);

        SeaAnemoneImgVw =(ImageView)rootcontainer.findViewById(R.id.ivSeaAnemone);
        SeaAnemoneImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_02_02"));

        ResourceUtil.playAudio("cbse_g09_s02_l07_3_03_02_02");

       // Because playAudio above gets no completion listener, this callback is the only place in
       // this class that releases the player.
       ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

           @Override
           public void onScreenDestroy() {
               disposeAll();
               ResourceUtil.releaseMediaPlayer();
           }
       });
       ResourceUtil.forceGcAndNotify();

    }

}
