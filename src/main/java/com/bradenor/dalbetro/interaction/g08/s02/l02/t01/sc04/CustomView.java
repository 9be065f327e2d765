/*
 * Plays a slideshow of five images, each growing from half to full size while fading in, then
 * handed to a second image view that zooms it up to 4.3 times and fades it out as the next image
 * begins. The constructor inflates the layout, sets the background, chains two voice-over clips
 * and starts scaleAnimation. scaleAnimation and its end listener call each other: the listener
 * moves the shared index i forward and calls scaleAnimation again. The chain stops once i reaches
 * pics.length. A destroy listener disposes the views and releases the media player when the screen
 * goes away.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l02.t01.sc04;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	public final RelativeLayout rootContainer;
	public ImageView image;
	public ImageView img_next;

	public Context context;
	/**
	 * Index of the image now being animated, shared by scaleAnimation and its end listener, and
	 * advanced only in onAnimationEnd.
	 */
	public int i = 0;
	/**
	 * PNG resource names shown in order, indexed by i in step with size, so both arrays must keep
	 * the same length.
	 */
	public String[] pics = { "t01_sc04_mountain",
			"t01_sc04_ocean", "t01_sc04_volcano",
			"t01sc04_desert", "t01_sc04_body"

	};

	/**
	 * Width and height in dp for each entry of pics, e.g. index 0 is 618 by 300, converted to
	 * pixels before layout.
	 */
	public int[][] size = { { 618, 300 }, { 926, 553 }, { 660, 526 },
			{ 642, 444 }, { 156, 398 } };
	public MediaPlayer mp;
	public MediaPlayer mp1;
	public ImageView img_body;

	public CustomView(Context context) {
		super(context);
		this.context = context;
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) layoutInflater.inflate(
				R.layout.cbse_g08_s02_l2_t01_sc04_main, null);
		addView(rootContainer);

		Bitmap bckgrnd_bmp = ResourceUtil.getPngBitmap("t01_bg");
		ResourceUtil.setBackgroundCompat(rootContainer, new BitmapDrawable(
				getResources(), bckgrnd_bmp));
		image = (ImageView) rootContainer.findViewById(R.id.imageView1);
		img_next = (ImageView) rootContainer.findViewById(R.id.imageView2);

		// The second voice-over is started from the first one's completion listener, so the two
		// clips play back to back.
		ResourceUtil.playAudio("cbse_g08_s02_l02_t01_sc04_vo4",
				new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp2) {

						ResourceUtil
								.playAudio("cbse_g08_s02_l02_t01_sc04_vo5");
					}
				});
		scaleAnimation();
		// On screen teardown, child views are disposed and the shared media player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();

	}

	private void scaleAnimation() {
		// Once i passes the last image, the else branch ends the animation chain.
		if (i < pics.length) {
			image.setImageBitmap(ResourceUtil.getPngBitmap(pics[i]));
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.width = ResourceUtil.getDpAsPixelX(size[i][0]);
			params.height = ResourceUtil.getPixelsForDpX(size[i][1]);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			image.setLayoutParams(params);
			image.setVisibility(View.VISIBLE);

			// Grows from half size to full size about the image's own centre over 1800 ms.
			Animation scaleAnim = new ScaleAnimation(0.5f, // from X
					1.0f, // to X
					0.5f, // from Y
					1.0f, // to Y
					Animation.RELATIVE_TO_SELF, // pivotX type
					0.5f, // central pivotX
					Animation.RELATIVE_TO_SELF, 0.5f);
			scaleAnim.setDuration(1800);
			// Only the first image waits 20 ms before scaling, and later images start at once.
			if (i == 0)
				scaleAnim.setStartOffset(20);
			else
				scaleAnim.setStartOffset(0);

			// The fade-in from 0.1 to 1 alpha runs over 1200 ms alongside the 1800 ms scale.
			ObjectAnimator anim = ObjectAnimator.ofFloat(image, "alpha", 0.1f,
					1f);
			anim.setDuration(1200);
			anim.start();

			scaleAnim.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation arg0) {
					image.setVisibility(View.VISIBLE);

				}

				@Override
				public void onAnimationRepeat(Animation arg0) {

				}

				@Override
				public void onAnimationEnd(Animation arg0) {
					// Zoom from 1 to 4.3 times about the centre, applied to img_next, which shows
					// a copy of the image that just finished.
					Animation s = new ScaleAnimation(1.0f, // from X
							4.3f, // to X
							1.0f, // from Y
							4.3f, // to Y
							Animation.RELATIVE_TO_SELF, // pivotX type
							0.5f, // central pivotX
							Animation.RELATIVE_TO_SELF, 0.5f);
					s.setFillAfter(false);
					img_next.setImageBitmap(ResourceUtil
							.getPngBitmap(pics[i]));
					RelativeLayout.LayoutParams paramsarr = new RelativeLayout.LayoutParams(
							LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					// Width is read with the current i, and height uses i++, so both come from the
					// same entry and i then points at the next image: with i = 0 the size is 618
					// by 300 and i becomes 1.
					paramsarr.width = ResourceUtil
							.getDpAsPixelX(size[CustomView.this.i][0]);
					paramsarr.height = ResourceUtil
							.getPixelsForDpX(size[CustomView.this.i++][1]);
					paramsarr.addRule(RelativeLayout.CENTER_IN_PARENT);
					img_next.setLayoutParams(paramsarr);
					img_next.startAnimation(s);
					// After the increment, i is 1 to 4 while more images follow; for the last
					// image i is 5, so the else branch keeps image visible.
					if (i <= 4) {
						s.setDuration(1900);

						ViewHelper.playFloatWithDuration(img_next, "alpha",
								new float[] { 1f, 0f }, 1200);
						image.setVisibility(View.GONE);

					} else {
						s.setDuration(2500);
						image.setVisibility(View.VISIBLE);
					}

					// Starts the next image; with i now 5 this call takes the end branch.
					scaleAnimation();

				}
			});

			image.startAnimation(scaleAnim);
		} else {
			// End of the chain: the zoom copy is hidden and the last image stays on screen.
			img_next.setVisibility(View.GONE);
			image.setVisibility(View.VISIBLE);
		}

	}
}
