/*
 * Inflates a rolling-object layout and plays its video. When the video ends, it starts narration,
 * shows the rolling image and animates the energy_loss panel. The panel grows in vertically after
 * 1.2 s, its first child slides up 30 dp at 5.5 s, and its second child fades in at 5.7 s. A
 * screen-destroy listener releases the media and video players when the screen goes away.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t02.sc01;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	public ImageView arrow_img, rolling_img;
	public RelativeLayout energy_loss;
	public VideoView videoView;

	public CustomView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s02_l12_t02_sc01, null);
		addView(layout);

		arrow_img = (ImageView) layout.findViewById(R.id.arrow_img);
		// The returned view is cast to ImageView and stays hidden until the video completes.
		rolling_img = (ImageView) ViewHelper.setImageAndFindView("t2_08_03", arrow_img, layout, R.id.rolling_img);
		rolling_img.setVisibility(View.INVISIBLE);
		energy_loss = (RelativeLayout) layout.findViewById(R.id.energy_loss);
		videoView = (VideoView) layout.findViewById(R.id.rolling_videoview);
		ResourceUtil.playVideo(videoView, "cbse_g08_s02_l12_t02_sc01", new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				// Narration waits for the video to finish.
				ResourceUtil.playAudio("cbse_g08_s02_l12_t02_sc01");
				rolling_img.setVisibility(View.VISIBLE);
				animatePopOutEffect(energy_loss, 1200, 500, 0, 0, 0, -30, 5500, 300);
				// The fade starts at 5.7 s while the child-0 slide (5.5 s to 5.8 s) is still
				// running; both offsets count from this callback.
				fadeIn(energy_loss.getChildAt(1), 0f, 1f, 500, 5700);
			}
		});

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
				ResourceUtil.releaseVideoPlayer();
			}
		});
		
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Sets the view visible, then fades alpha from `from` to `to` over duration ms after
	 * startOffset ms; fillAfter keeps the final alpha.
	 */
	private void fadeIn(View view, float from, float to, int duration, int startOffset) {
		view.setVisibility(View.VISIBLE);
		AlphaAnimation alphaAnimation = new AlphaAnimation(from, to);
		alphaAnimation.setDuration(duration);
		alphaAnimation.setStartOffset(startOffset);
		alphaAnimation.setFillAfter(true);
		view.startAnimation(alphaAnimation);
	}

	private void translate(View view, int fromXDelta, int toXDelta, int fromYDelta, int toYDelta, int startOffset,
			int duration) {
		view.setVisibility(View.VISIBLE);
		TranslateAnimation translateAnimation = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
		translateAnimation.setDuration(duration);
		translateAnimation.setFillAfter(true);
		translateAnimation.setStartOffset(startOffset);
		view.startAnimation(translateAnimation);
	}

	// Scales the view in vertically, then moves its first child.
	private void animatePopOutEffect( View view, int scaleDelay, int scaleDuration, int fromXDeltaInDp,
			int toXDeltaInDp, int fromYDeltaInDp, int toYDeltaInDp, int translationDelay, int translationDuration) {
		int fromXDelta = ResourceUtil.getDpAsPixelX(fromXDeltaInDp);
		int toXDelta = ResourceUtil.getDpAsPixelX(toXDeltaInDp);
		int fromYDelta = ResourceUtil.getDpAsPixelX(fromYDeltaInDp);
		int toYDelta = ResourceUtil.getDpAsPixelX(toYDeltaInDp);
		
		view.setVisibility(View.VISIBLE);
		
		// Scales only Y, from 0 to 1, pivoting on the view's top-left point, so the panel unrolls
		// downward from its top edge while X stays full size.
		ScaleAnimation scale = new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f, Animation.ABSOLUTE, 0.0f,
				Animation.ABSOLUTE, 0.0f);
		scale.setDuration(scaleDuration);
		scale.setStartOffset(scaleDelay);
		scale.setFillAfter(true);
		view.startAnimation(scale);
		TranslateAnimation translateAnimation = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
		translateAnimation.setDuration(translationDuration);
		translateAnimation.setStartOffset(translationDelay);
		translateAnimation.setFillAfter(true);
		// The slide runs on energy_loss's first child, a different view from the one scaled above,
		// so the two animations play independently.
		energy_loss.getChildAt(0).startAnimation(translateAnimation);
	}
}
