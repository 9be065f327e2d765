/*
 * Shows one video screen. It inflates its layout, registers a destroy callback that releases the
 * shared media player, asks ResourceUtil to force garbage collection, then plays the named video
 * in the layout's VideoView.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc01;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView1 extends RelativeLayout {
    public LayoutInflater mInflator;
    public RelativeLayout rootContainer, RELvvsc07;
    public VideoView VVSC01soundT2;

    public CustomView1(Context context) {
        super(context);
        mInflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent the root's own layout parameters are not applied, and the root is
        // added as this view's only child.
        rootContainer = (RelativeLayout) mInflator.inflate(
                R.layout.cbse_g08_s02_l13_t02_sc01, null);
        this.addView(rootContainer);

        VVSC01soundT2 = (VideoView) rootContainer.findViewById(R.id.vvsc01soundT2);
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

            @Override
            public void onScreenDestroy() {
                ResourceUtil.releaseMediaPlayer();

            }
        });
        ResourceUtil.forceGcAndNotify();

        // Playback starts last, after the destroy listener is registered and garbage collection
        // has been requested.
        ResourceUtil.playVideo(VVSC01soundT2, "cbse_g08_s02_l13_t02_sc01");

    }
}
