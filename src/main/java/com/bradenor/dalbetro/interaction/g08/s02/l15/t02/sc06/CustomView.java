/*
 * Builds the experiment screen: it inflates the layout, gathers the views into arrays by id,
 * styles the buttons, passes those arrays to a ClickListener and starts the intro. The order of
 * the id arrays fixes the meaning of each index that ClickListener uses, so reordering them
 * changes which view each index refers to. The experiment buttons get their listener only when the
 * intro narration finishes. A screen-destroy callback cancels pending work and releases the media
 * player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc06;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

    public RelativeLayout rootContainer;

    /**
     * Sized to match relativeId's 16 ids; the filling loop runs to this length, so a shorter id
     * array would throw ArrayIndexOutOfBoundsException.
     */
    public RelativeLayout[] relative = new RelativeLayout[16];

    public int[] relativeId = {R.id.experiment1,
            R.id.experiment2, R.id.experiment3,
            R.id.experimentLayout, R.id.experiment1Layout, R.id.experiment2Layout, R.id.experiment3Layout, R.id.view1, R.id.view2, R.id.balloonimage1, R.id.balloonimage2, R.id.balloonimage3, R.id.combimage1, R.id.combimage2, R.id.combimage3, R.id.combTap

    };


    public ViewAnimation viewAnimation = new ViewAnimation();


    /**
     * Fifteen slots, one for each id in textId, in the same order.
     */
    public TextView[] text = new TextView[15];

    /**
     * Ten slots, one for each id in imageId, in the same order.
     */
    public ImageView[] image = new ImageView[10];

    public int[] imageId = {
            R.id.cross, R.id.crossCover, R.id.exp1Image1,
            R.id.exp1Image2, R.id.exp1Image3, R.id.exp1Image12,
            R.id.exp1Image22, R.id.exp1Image32, R.id.exp2Image1, R.id.exp3Image1

    };

    public int[] textId = {
            R.id.experiment1Click, R.id.experiment2Click, R.id.experiment3Click,
            R.id.tapText, R.id.experimentText, R.id.exp1text1, R.id.exp1text2, R.id.exp1text3, R.id.exp1text12, R.id.exp1text22, R.id.exp1text32, R.id.exp2text1, R.id.exp2text2, R.id.exp3text1, R.id.exp3text2

    };

    public ClickListener click;

    public CustomView(Context context) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent and then added, so the root's own layout_ attributes are not
        // applied from the XML.
        rootContainer = (RelativeLayout) inflater.inflate(
                R.layout.cbse_g08_s02_l15_t02_sc06, null);
        addView(rootContainer);

        for (int i = 0; i < relative.length; i++) {
            // Looks up the ids among this view's descendants; an id missing from the layout leaves
            // null in that slot.
            relative[i] = (RelativeLayout) findViewById(relativeId[i]);
        }


        for (int i = 0; i < image.length; i++) {
            image[i] = (ImageView) findViewById(imageId[i]);
        }

        for (int i = 0; i < text.length; i++) {
            text[i] = (TextView) findViewById(textId[i]);

        }

        text[0].setBackground(ResourceUtil.createColorStateDrawable("#660099FF", "#00000000", 0));
        text[1].setBackground(ResourceUtil.createColorStateDrawable("#660099FF", "#00000000", 0));
        text[2].setBackground(ResourceUtil.createColorStateDrawable("#660099FF", "#00000000", 0));

        relative[15].setBackground(ResourceUtil.createColorStateDrawable("#660099FF", "#36474f", 0));
        // The listener must exist before the intro clip ends, because the completion callback
        // attaches this field to the buttons.
        click = new ClickListener(this, relative, text, image, context);
        playAudio("cbse_g08_s02_l15_t02_f06");
        // The three experiment panels grow from zero to full size about their centres, starting at
        // 1000, 1300 and 1500 ms.
        viewAnimation.scaleObject(relative[0], 0.0f, 1f, 0.0f, 1f, 0.5f, 0.5f, 400, 1000);
        viewAnimation.scaleObject(relative[1], 0.0f, 1f, 0.0f, 1f, 0.5f, 0.5f, 500, 1300);
        viewAnimation.scaleObject(relative[2], 0.0f, 1f, 0.0f, 1f, 0.5f, 0.5f, 500, 1500);

        // The tap hint fades from 0 to 1 while rising 100 raw pixels (not dp) into place, both
        // over 500 ms after 2000 ms.
        viewAnimation.alphaTrans(text[3], 0f, 1f, 0f, 0f, 100, 0, 500, 2000, 500, 2000);
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

            @Override
            public void onScreenDestroy() {
                // Runs when the screen is torn down, cancelling pending work and freeing the
                // player.
                disposeAll();
                ResourceUtil.releaseMediaPlayer();


            }
        });

        ResourceUtil.forceGcAndNotify();
    }

    /**
     * The buttons get their click listener only after this clip completes, so taps before then do
     * nothing.
     */
    public void playAudio(String audioFile) {
        ResourceUtil.playAudio(audioFile, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                text[0].setOnClickListener(click);
                text[1].setOnClickListener(click);
                text[2].setOnClickListener(click);
            }
        });
    }

}
