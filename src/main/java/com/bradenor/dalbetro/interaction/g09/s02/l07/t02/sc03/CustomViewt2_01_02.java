/*
 * Builds a fixed Android screen entirely in its constructor. It inflates a layout, loads PNG
 * bitmaps into three image views, gives three text views the same coloured background and attaches
 * the tree to this layout. It then slides the heading and its shadow upward, starts the narration
 * audio, registers cleanup for when the screen is destroyed and asks ResourceUtil to force a
 * garbage collection.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t02.sc03;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewt2_01_02 extends DisposableRelativeLayout{

    public RelativeLayout rootcontainer,PlantaeRel;
    public LayoutInflater inflator;
    public ImageView leftImgVw, CyanoImgVw, MethanImgVw, refbuttont2_01_02;
    public TextView DecompositionTxtVw, DigestionTxtVw, CausingTxtVw;


    public CustomViewt2_01_02(Context context) {
        super(context);

        inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout's root gets layout params only when addView
        // attaches it further down.
        rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l07_t2_01_02, null);

        leftImgVw= (ImageView) rootcontainer.findViewById(R.id.ivLeftt2_01_02);
        CyanoImgVw= (ImageView) rootcontainer.findViewById(R.id.ivCyano);
        MethanImgVw= (ImageView) rootcontainer.findViewById(R.id.ivMethan);
        DecompositionTxtVw= (TextView) rootcontainer.findViewById(R.id.tvyellow3Decomposition);
        DigestionTxtVw= (TextView) rootcontainer.findViewById(R.id.tvyellow4Digestion);
        CausingTxtVw= (TextView) rootcontainer.findViewById(R.id.tvyellow4Causing);
        refbuttont2_01_02= (ImageView) rootcontainer.findViewById(R.id.ivrefbuttont2_01_02);

        leftImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_09"));
        CyanoImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_08"));
        MethanImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_06"));
        // Both colour arguments are equal, so every state the drawable tells apart looks the same;
        // each text view gets its own drawable object.
        DecompositionTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#fede00", "#fede00", 5f));
        DigestionTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#fede00", "#fede00", 5f));
        CausingTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#fede00", "#fede00", 5f));

        // Must come before the heading lookups below, because they search this view's children and
        // not rootcontainer.
        addView(rootcontainer);

        ViewHelper.animateFloatAndShow(findViewById(R.id.heading), "translationY", new float[]{0, ResourceUtil.getDpAsPixelX(-100)}, 0, 500, 4000);
        ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow), "translationY", new float[]{0, ResourceUtil.getDpAsPixelX(-100)}, 0, 500, 4000);

        ResourceUtil.playAudio("cbse_g09_s02_l07_2_01_02");

        // Cleanup runs from ResourceUtil's destroy callback, which disposes this layout's
        // resources and releases the media player that playAudio started.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                CustomViewt2_01_02.this.disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        ResourceUtil.forceGcAndNotify();
    }
}
