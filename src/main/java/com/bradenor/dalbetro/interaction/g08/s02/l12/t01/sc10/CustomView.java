/*
 * Builds a fixed screen in its constructor: it inflates a layout, fills its image view with a PNG
 * bitmap and starts a narration clip, so the screen shows and plays as soon as it is created.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc10;

import android.app.Service;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

    public LayoutInflater mInflater;
    public RelativeLayout rootContainer;
    public ImageView bgImageView;

    public CustomView(Context context) {

        super(context);
        mInflater = (LayoutInflater) context
                .getSystemService(Service.LAYOUT_INFLATER_SERVICE);

        rootContainer = (RelativeLayout) mInflater.inflate(
                R.layout.cbse_g08_s02_l12_t01_sc09, null);
        addView(rootContainer);
        bgImageView = (ImageView) rootContainer.findViewById(R.id.second_graph);
        bgImageView.setImageBitmap(ResourceUtil.getPngBitmap("t1_09"));

        ResourceUtil.playAudio("cbse_g08_s02_l12_t01_sc10");

        // Garbage collection is forced only after the bitmap and audio are loaded, so it runs once
        // the screen's resources are in place.
        ResourceUtil.forceGcAndNotify();

    }

    public void playAudio(String filename) {
        // The completion listener is empty, so nothing happens when the clip finishes.
        ResourceUtil.playAudio(filename, new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer player) {

            }
        });
    }


}
