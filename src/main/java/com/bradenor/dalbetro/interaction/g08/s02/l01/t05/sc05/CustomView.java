/*
 * Shows two background layers that shrink from double size to normal about their centres, then
 * fades the first layer out. A narration clip starts after a short delay. Everything starts in the
 * constructor, and on screen destroy the view disposes its resources and releases the media
 * player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t05.sc05;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;

	public double scale = 1;

	public CustomView(final Context context) {
		super(context);

		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l01_t05_sc05, null);
		addView(rootContainer);

		RelativeLayout bg1 = (RelativeLayout) rootContainer.findViewById(R.id.l2t5s1bg1);

		ResourceUtil.setBackgroundCompat(bg1.getChildAt(0), new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_01_bg_01")));

        // fillBefore holds the 2x scale during the 1 s offset, so the layer doesn't first flash at
        // normal size.
        ScaleAnimation anim = new ScaleAnimation(2f, 1f, 2f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,  Animation.RELATIVE_TO_SELF, 0.5f);//scaling of from/to x, y;
        anim.setDuration(3000);
        anim.setFillBefore(true);
        anim.setStartOffset(1000);
        bg1.startAnimation(anim);

		View bg2 = rootContainer.findViewById(R.id.l2t5s1bg2);
        ResourceUtil.setBackgroundCompat(bg2, new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t5_04_02")));
         // A fresh instance with the same settings, so both layers zoom in together.
         anim = new ScaleAnimation(2f, 1f, 2f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,  Animation.RELATIVE_TO_SELF, 0.5f);//scaling of from/to x, y;
        anim.setDuration(3000);
        anim.setFillBefore(true);
        anim.setStartOffset(1000);
        bg2.startAnimation(anim);
        // Takes bg1's alpha from 1 to 0 through ViewHelper, using the timing values 4000 and 1000.
        ViewHelper.playFloatWithDelay(bg1, "alpha", new float[] {1f, 0f}, 4000,1000);
        setAudioHandler("cbse_g08_s02_l01_t05_sc04_audio");
        ResourceUtil.forceGcAndNotify();
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
	}

	public void playAudio(String path) {
		ResourceUtil.playAudio(path);
	}

	/**
	 * Releases the current player, then plays the clip 800 ms later.
	 */
	public void setAudioHandler(final String audioName) {
		ResourceUtil.releaseMediaPlayer();
		postThreadDelayed(new Runnable() {
			public void run() {
				playAudio(audioName);
			}
		}, 800);
	}

}
