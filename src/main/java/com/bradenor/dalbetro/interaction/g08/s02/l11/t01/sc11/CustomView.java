/*
 * Builds a screen that inflates its layout into itself, starts the screen's narration, and gives
 * the scroll view a pixel band around the display's horizontal centre, along with the context and
 * root layout. The media player is released both by the screen-destroy listener and when the view
 * leaves its window.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc11;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

@SuppressLint("NewApi")
public class CustomView extends RelativeLayout {
    public final RelativeLayout rootContainer;
    public Context context;
    public CustomScrollView scrollView;
    /**
     * Left and right x bounds, in pixels, of the centre band passed to the scroll view.
     */
    public float screenCenterX1,screenCenterX2;

    public CustomView(Context ctx) {
        super(ctx);
        context = ctx;

        LayoutInflater layoutInflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) layoutInflater
                .inflate(
                        R.layout.cbse_g08_s02_l11_t01_sc10_main,
                        null);

        addView(rootContainer);

        ResourceUtil.playAudio("cbse_g08_s02_l11_t01_sc10");
        

        // Horizontal band around the screen centre, 40% of half the width on each side
        int width = ctx.getResources().getDisplayMetrics().widthPixels;
        // Integer division halves the width first: for 1080 pixels, 540 - 540*0.4 gives 324 and
        // 540 + 216 gives 756.
        screenCenterX1=width/2-(width/2)*0.4f;
        screenCenterX2=(width/2) +(width/2)*0.4f;
        // The cast requires ScrollView01 in the inflated layout to be a CustomScrollView.
        scrollView = (CustomScrollView) rootContainer.findViewById(R.id.ScrollView01);
        scrollView.setScreenCenterArea(screenCenterX1, screenCenterX2,context,rootContainer);
        
        ResourceUtil.forceGcAndNotify();
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                ResourceUtil.releaseMediaPlayer();
            }
        });

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ResourceUtil.releaseMediaPlayer();
    }

}
