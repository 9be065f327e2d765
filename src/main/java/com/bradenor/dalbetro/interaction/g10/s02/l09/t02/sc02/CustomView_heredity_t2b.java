/*
 * Builds a screen that inflates a fixed layout and passes its text view to AppUtils.slideFadeView
 * with a 70 dp offset. It then plays two narration clips in sequence, starting the second from the
 * first one's completion callback. It registers a destroy listener that releases the media player
 * and disposes the view, and finally asks ResourceUtil to force a garbage collection.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l09.t02.sc02;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;
import app.store.AppUtils;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_heredity_t2b extends DisposableRelativeLayout{

	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	public Context mContext;

	public CustomView_heredity_t2b(final Context context) {
		super(context);
		this.mContext = context;
		inflator = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer = (RelativeLayout)inflator.inflate(R.layout.cbse_g10_s02_l09_t2b,null);
		addView(rootcontainer);

		AppUtils.slideFadeView((TextView)findViewById(R.id.OST),0, 1, 0,  ResourceUtil.getPixelsForDpX(70), 0, 0, 300, 700, true);
		ResourceUtil.playAudio("cbse_g10_s02_l09_2b1", new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				ResourceUtil.playAudio("cbse_g10_s02_l09_2b2");
			}
		});
		// The listener is registered on ResourceUtil, not on this view, so the audio is released
		// when the screen is destroyed rather than when playback ends.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
				disposeAll();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}
}
