/*
 * Builds one screen. It inflates a layout, collects eleven views into text using textId, colours
 * the tissue buttons and tabs, and animates the image, table and shadows into view. One
 * ClickListener shares text and handles taps on slots 1 to 8. On screen destroy, a callback
 * registered with ResourceUtil runs disposeAll and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l06.t02.sc09;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

    public RelativeLayout rootContainer;
    public TextView text[] = new TextView[11];

    /**
     * Position sets each view's index in text: 0 is the body, 1 to 5 are the tissues, 6 to 8 are
     * the tabs and 9 to 10 are the shadows. ClickListener relies on this order, and each id must
     * be a TextView or the cast throws.
     */
    public int[] textId = {R.id.text1, R.id.squamusClick, R.id.cuboidalClick, R.id.columnarClick, R.id.stratifiedClick, R.id.glandularClick,
                                R.id.StructureClick, R.id.FunctionClick, R.id.locationClick, R.id.tableShadow, R.id.tableShadowVer};

    public CustomView(Context context) {

        super(context);

        rootContainer = (RelativeLayout) ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.cbse_g09_s02_l06_t01_sc07, null);

        this.addView(rootContainer);

        // This loop has to run after addView, because findViewById only searches views that are
        // already attached.
        for (int c = 0; c < text.length; c++) {
            text[c] = (TextView) findViewById(textId[c]);
        }
        
        LinearLayout tableLayout = (LinearLayout) findViewById(R.id.table);
        ImageView image = (ImageView) findViewById(R.id.image4);
        
        // text[4] gets a single-colour pair and is disabled below, while the other four tissue
        // buttons use the '#3399ff'/'#78909c' pair.
        text[4].setBackground(ResourceUtil.createColorStateDrawable("#146cf1", "#146cf1", 0));

        text[2].setBackground(ResourceUtil.createColorStateDrawable("#3399ff",
                "#78909c", 0));
        
        text[3].setBackground(ResourceUtil.createColorStateDrawable("#3399ff",
                "#78909c", 0));
        
        text[1].setBackground(ResourceUtil.createColorStateDrawable("#3399ff",
                "#78909c", 0));
        
        text[5].setBackground(ResourceUtil.createColorStateDrawable("#3399ff",
                "#78909c", 0));
        
        text[6].setBackground(ResourceUtil.createColorStateDrawable("#3399ff",
                "#aa00ff", 0));
        
        text[7].setBackground(ResourceUtil.createColorStateDrawable("#3399ff",
                "#aa00ff", 0));
        
        text[8].setBackground(ResourceUtil.createColorStateDrawable("#3399ff",
                "#aa00ff", 0));

        // The image and table fade in over 800 ms from 600 ms, finishing at 1400 ms, and the table
        // also slides in from 200 px to the right. The shadows fade from 1200 ms to 2000 ms.
        alphaTrans(image, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 800, 600, 800, 600);

        alphaTrans(tableLayout, 0.0f, 1.0f, 200.0f, 0.0f, 0.0f, 0.0f, 800, 600, 800,  600);

        alphaTrans(text[9], 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 800, 1200, 800, 1200);
        alphaTrans(text[10], 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 800, 1200, 800, 1200);

        // click listener for the tissue and tab views
        ClickListener tL = new ClickListener(this, text, context);

        for (int d = 1; d < 9; d++) {
            text[d].setOnClickListener(tL);
        }
        
        text[4].setEnabled(false);
        // The loop gave text[6] a listener again after ClickListener's constructor had cleared it,
        // so it is removed here to keep the open tab inert.
        text[6].setOnClickListener(null);
        
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();				
				ResourceUtil.releaseMediaPlayer();
			}
		});
        
        ResourceUtil.forceGcAndNotify();
    }

    

    /**
     * The fade runs for alphaOffsetTime ms from alphaOffset ms and keeps its end alpha, while the
     * translate lasts durationTime ms. ViewHelper merges the two into one set using offset. The
     * view is made visible before the animation starts.
     */
    public void alphaTrans(View view, float fromAlpha, float toAlpha,
            float fromx, float toX, float fromY, float toY,
            int alphaOffsetTime, int alphaOffset, int durationTime, int offset) {

        AlphaAnimation alpha = new AlphaAnimation(fromAlpha, toAlpha);
        alpha.setDuration(alphaOffsetTime);
        alpha.setStartOffset(alphaOffset);
        alpha.setFillAfter(true);

        TranslateAnimation trans = new TranslateAnimation(fromx, toX, fromY,
                toY);
        trans.setDuration(durationTime);

        AnimationSet set = ViewHelper.alphaOffsetAnimationSet(trans, offset,
                true, true);

        ViewHelper.addTwoAndFill(set, alpha, trans, true);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(set);

    }

    /**
     * Nothing runs after playback, because the completion callback is empty.
     */
    public void playAudio(String fAudio) {
        ResourceUtil.playAudio(fAudio, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
            }
        });
    }
}
