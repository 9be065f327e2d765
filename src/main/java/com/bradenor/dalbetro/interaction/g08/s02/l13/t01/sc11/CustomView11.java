/*
 * Builds a one-video screen: it inflates its layout, registers a destroy callback that releases
 * the shared media player, asks ResourceUtil to force garbage collection, then plays the named
 * video in the layout's VideoView.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t01.sc11;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView11 extends RelativeLayout {
    public LayoutInflater mInflator;
    public VideoView VVSC11;
    public RelativeLayout rootContainer;
    public RelativeLayout  RELvvsc04;
    public CustomView11(Context context) {
        super(context);

        mInflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent the inflated root is returned as is, and it is then added as this
        // view's only child.
        rootContainer = (RelativeLayout)mInflator.inflate(R.layout.cbse_g08_s02_l13_t01_sc11, null);
        this.addView(rootContainer);

        VVSC11 = (VideoView) rootContainer.findViewById(R.id.vvsc11);
        // Registered before the video starts; its callback only releases the shared media player.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener(){

            @Override
            public void onScreenDestroy() {
                ResourceUtil.releaseMediaPlayer();
            }
        });
        ResourceUtil.forceGcAndNotify();
        ResourceUtil.playVideo(VVSC11, "cbse_g08_s02_l13_t01_sc11a");

    }
}
