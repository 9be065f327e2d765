/*
 * Builds the screen: it inflates the layout, collects the views into parallel id-indexed arrays,
 * loads ten images and defines three looping sequences, one for the swing rotation and one for
 * each bar. It hands the sequences and views to a ClickListener, whose construction starts the
 * loops and which then handles option clicks. A screen-destroy callback registered here stops
 * those loops, releases media and clears the views' animations.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc10;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

public class CustomView extends DisposableRelativeLayout {
    public ArrayList<ArrayList<AnimationProperty[]>> aims;
    public RelativeLayout rootContainer;
    public ViewAnimation viewAnimation;
    public boolean check = false;

    public CustomView(Context context) {
        super(context);

        viewAnimation  = new ViewAnimation();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g09_s02_l11_t01_sc11, null);
        this.addView(rootContainer);

        // Entries 0 to 3 all look up R.id.swing, so they refer to one view; image[1] is the entry
        // that rotates.
        final ImageView image[] = new ImageView[9];
        final int imgID[] = {R.id.swing, R.id.swing, R.id.swing, R.id.swing, R.id.TrampolineImage, R.id.parabolicImage, R.id.swingImage, R.id.slopeImage, R.id.seesawImage};
        final TextView text[] = new TextView[8]; //2 for kinetic potential, 5 for the option texts, 1 for boyText
        final int txtID[] = {R.id.kinetic, R.id.potential, R.id.TrampolineText, R.id.parabolicText, R.id.swingText, R.id.slopeText, R.id.seesawText, R.id.boyText};
        final RelativeLayout relative[] = new RelativeLayout[8]; //2 side layouts, 5 clickable options, 1 swing layout
        final int rltID[] = {R.id.leftLay, R.id.rightLay, R.id.TrampolineClick, R.id.parabolicClick, R.id.swingClick, R.id.slopeClick, R.id.seesawClick, R.id.swingLay};
        // ClickListener uses drawables 0 to 4 for chosen options and 5 to 9 for the default look.
        final Drawable drawable[] = new Drawable[5 * 2];
        final String path[] = {"t2_2_h", "t2_2_f", "t2_2_i", "t2_2_g", "t2_2_j", "t2_2_c", "t2_2_a", "t2_2_d", "t2_2_b", "t2_2_e"};
        final boolean clickVal[] = {false, false, false, false, false, false, false};

        for (int i = 0; i < text.length; i++) {
            text[i] = (TextView) findViewById(txtID[i]);
        }
        text[7].setVisibility(View.INVISIBLE);
        for (int i = 0; i < image.length; i++) {
            image[i] = (ImageView) findViewById(imgID[i]);
        }
        for (int i = 0; i < relative.length; i++) {
            relative[i] = (RelativeLayout) findViewById(rltID[i]);
        }

        for (int i = 0; i < drawable.length; i++) {
            drawable[i] = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(path[i]));
        }

        for (int i = 2; i < 7; i++) {
            ResourceUtil.setBackgroundCompat(relative[i], ResourceUtil.createColorStateDrawable("#67defc", "#ffffff", 0.0F));
        }

        relative[7].setVisibility(View.VISIBLE);
        ArrayList<AnimationProperty[]> swingAims = new ArrayList<AnimationProperty[]>();
        // Sets the point the swing image rotates around, using dp values that ResourceUtil
        // converts.
        int popupList[] = ResourceUtil.getXYByDp(0, 45);
        image[1].setPivotY(popupList[0]);
        image[1].setPivotX(popupList[1]);

        // Two steps swing from 40 to -40 and back. The fifth argument, 3, is a start delay, and
        // interpType stays 0, which is linear. One full swing lasts 2 × (1000 + 3) = 2006.
        swingAims.add(new AnimationProperty[]{new AnimationProperty(40, -40, "rotation", 1000, 3)});
        swingAims.add(new AnimationProperty[]{new AnimationProperty(-40, 40, "rotation", 1000, 3)});
        ArrayList<AnimationProperty[]> kineticAims = new ArrayList<AnimationProperty[]>();
        ArrayList<AnimationProperty[]> potentialAims = new ArrayList<AnimationProperty[]>();

        // Kinetic and potential steps are added in turn as mirror images: while one bar scales
        // from 1 to 8, the other scales from 8 to 1. Four 500-long steps give each bar two
        // grow-and-shrink cycles, 2000 per loop.
        kineticAims.add(new AnimationProperty[]{new AnimationProperty(1f, 8f, "scaleY", 500)});
        potentialAims.add(new AnimationProperty[]{new AnimationProperty(8f, 1f, "scaleY", 500)});
        kineticAims.add(new AnimationProperty[]{new AnimationProperty(8f, 1f, "scaleY", 500)});
        potentialAims.add(new AnimationProperty[]{new AnimationProperty(1f, 8f, "scaleY", 500)});
        kineticAims.add(new AnimationProperty[]{new AnimationProperty(1f, 8f, "scaleY", 500)});
        potentialAims.add(new AnimationProperty[]{new AnimationProperty(8f, 1f, "scaleY", 500)});
        kineticAims.add(new AnimationProperty[]{new AnimationProperty(8f, 1f, "scaleY", 500)});
        potentialAims.add(new AnimationProperty[]{new AnimationProperty(1f, 8f, "scaleY", 500)});
        // Order matters: ClickListener reads index 0 as swing, 1 as kinetic and 2 as potential.
        aims = new ArrayList<ArrayList<AnimationProperty[]>>();

        aims.add(swingAims);
        aims.add(kineticAims);
        aims.add(potentialAims);

        // Constructing the listener already starts the animations, so aims and the views must be
        // ready here.
        final ClickListener listener = new ClickListener(context, this, text, image, relative, drawable, clickVal, aims);
        // Only the five option layouts, indices 2 to 6, receive clicks.
        for (int i = 2; i < 7; i++) {
            relative[i].setOnClickListener(listener);
        }
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

            @Override
            public void onScreenDestroy() {
                CustomView.this.disposeAll();
                ResourceUtil.releaseMediaPlayer();
                viewAnimation.cancelSeqAnim(0);
                // The swing's and both bars' loops run on the click listener's animators.
                for (ViewAnimation seqAnim : listener.seqAnims)
                    seqAnim.cancelSeqAnim(0);
       	        // Clears any view animations left on the two bars and the swing image.
       	        text[0].clearAnimation();
       	        text[1].clearAnimation();
       	        image[1].clearAnimation();
                System.gc();
            }
        });
        ResourceUtil.forceGcAndNotify();

    }

    /**
     * Plays the named audio through ResourceUtil; nothing runs on completion.
     */
    public void playAudio(String name) {
        ResourceUtil.playAudio(name, new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {

            }
        });
    }
}
