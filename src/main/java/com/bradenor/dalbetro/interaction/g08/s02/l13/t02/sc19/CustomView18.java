/*
 * Builds the decibel meter screen by inflating the screen layout into this container, handing the
 * meter view the background and text views it updates, then freeing memory and playing the
 * narration clip. The meter samples the microphone as soon as it is attached to the window, but
 * its needle only starts moving once the narration finishes.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc19;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView18 extends DisposableRelativeLayout {

    public Context context;
    public RelativeLayout rootContainer;
    public LayoutInflater mInflater;
    public NoiseDetecter noiseDetecter;


    public Thread noiseDetectorEnableThread;
    public Runnable noiseDetectorRunnable;



    public CustomView18(Context context) {
        super(context);
        this.context = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l13_t02_sc18,
                null);
        this.addView(rootContainer);
        noiseDetecter = (NoiseDetecter) findViewById(R.id.noiseDetecter);
        final View bg = findViewById(R.id.noiceDectecterBg);
        final View relBottom = findViewById(R.id.relBottomsc18);

        final TextView dbbottom = (TextView) findViewById(R.id.txtvDBbottom);
        TextView condtion = (TextView) findViewById(R.id.txtvDBCondition);
        TextView dbCenter = (TextView) findViewById(R.id.txtvDBCENTER);

        // This must run before the meter starts moving, because every moving frame writes the
        // reading and its label into these text views.
        noiseDetecter.setBackgroundColor(bg, relBottom, dbbottom, condtion, dbCenter);

        ResourceUtil.forceGcAndNotify();
        ResourceUtil.playAudio("cbse_g08_s02_l13_t02_sc18",
                new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // This runs in the media player's completion callback, so until the
                        // narration ends the meter keeps drawing its mask at the starting
                        // rotation.
                        noiseDetecter.activateMoveMask();
                    }
                });
    }
}
