/*
 * Builds a fixed Android screen in its constructor. It inflates a layout, loads bitmaps into two
 * image views, gives three text views the same coloured background, attaches the tree and slides
 * the heading and its shadow upward. It then plays narration, registers cleanup for screen
 * destruction and forces a garbage collection through ResourceUtil.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t02.sc04;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewt2_02 extends DisposableRelativeLayout{

    public RelativeLayout rootcontainer,PlantaeRel;
    public LayoutInflater inflator;
    public ImageView leftImgVw, ameobaImgVw;
    public TextView ciliaTxtVw, FlagellaTxtVw, PseudopodTxtVw;


    public CustomViewt2_02(Context context) {
        super(context);

        inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With no parent given, the root's layout params take effect only when addView attaches it
        // below.
        rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l07_t2_02, null);

        leftImgVw= (ImageView) rootcontainer.findViewById(R.id.ivLeft02);
        ameobaImgVw= (ImageView) rootcontainer.findViewById(R.id.ivAmoeba);
        ciliaTxtVw= (TextView) rootcontainer.findViewById(R.id.tvyellow4Cilia);
        FlagellaTxtVw= (TextView) rootcontainer.findViewById(R.id.tvyellow4Flagella);
        PseudopodTxtVw= (TextView) rootcontainer.findViewById(R.id.tvyellow4Pseudopod);

        leftImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_02"));
        ameobaImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_03"));
        // Equal colour arguments give a background that looks the same in every state; each view
        // gets a separate drawable.
        ciliaTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#fede00", "#fede00", 5f));
        FlagellaTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#fede00", "#fede00", 5f));
        PseudopodTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#fede00", "#fede00", 5f));

        // The heading lookups that follow go through this view, so the inflated tree has to be
        // attached first.
        addView(rootcontainer);

        ViewHelper.animateFloatAndShow(findViewById(R.id.heading), "translationY", new float[]{0, ResourceUtil.getDpAsPixelX(-100)}, 0, 500, 4000);
        ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow), "translationY", new float[]{0, ResourceUtil.getDpAsPixelX(-100)}, 0, 500, 4000);

        ResourceUtil.playAudio("cbse_g09_s02_l07_2_02");

        // On screen destruction the listener disposes this layout's resources and frees the media
        // player started by playAudio.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                CustomViewt2_02.this.disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        ResourceUtil.forceGcAndNotify();
    }


}
