/*
 * Builds a lesson screen from a layout, finding its views through parallel id arrays and giving
 * them bitmap backgrounds. It then runs a timed intro of fades and a slide. A ClickListener shares
 * the view arrays, video and state flags, but it is attached to the four element images only when
 * the intro clip finishes. On screen destruction it calls disposeAll and releases the audio and
 * video players.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t01.sc02;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	public LayoutInflater mInflater;
	/**
	 * The relative, image and text arrays are filled by index from relativeId, imageId and textId,
	 * so each view array must follow its id array's order.
	 */
	public RelativeLayout rootContainer, relative[] = new RelativeLayout[3];
	public TextView[] text = new TextView[9];
	public ImageView[] image = new ImageView[9];
	public int relativeId[] = { R.id.parentLayout, R.id.videoLayout,
			R.id.ostImage };
	/**
	 * Indices 3 to 6 are iron, copper, sulphur and carbon, the ones ClickListener dims and locks;
	 * index 7 is hidden on each tap.
	 */
	public int imageId[] = { R.id.backImage, R.id.iron,R.id.videoImageBackground, R.id.iron,
			R.id.copper, R.id.sulphur, R.id.carbon, R.id.image1,
			R.id.videoImage };
	public int textId[] = { R.id.headerText, R.id.ostText, R.id.tapText,
			R.id.ironTextCov, R.id.copperTextCov, R.id.metalTextCov,
			R.id.sulphurTextCov, R.id.carbonTextCov, R.id.nonmetalTextCov, };
	public boolean[] state= {true,true,true,true};

	/**
	 * drawableString[i] is the background of image[i] for i from 2 to 7, while entries 0 and 1 go
	 * to image[0] and relative[2].
	 */
	public String[] drawableString = { "t1_02_07", "t1_02_08", "t1_02_09",
			"t1_02_03", "t1_02_04", "t1_02_01", "t1_02_02", "t1_02_10" };

	public boolean active;
	/**
	 * These are copied into ClickListener by value; its copies change on taps while these stay 1.
	 */
	public int  checkValMetal=1, checkValNonmetal=1;
	public TextView ostText;

	public ViewAnimation viewAnimation = new ViewAnimation();
	public DisposableRelativeLayout msView;

	public ClickListener click;
	public VideoView video;

	public CustomView(Context context) {
		super(context);

		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l04_t01_sc02, null);
		this.addView(rootContainer);

		video = (VideoView) findViewById(R.id.videoView);

		for (int i = 0; i < relative.length; i++) {
			relative[i] = (RelativeLayout) findViewById(relativeId[i]);
		}
		for (int i = 0; i < image.length; i++) {
			image[i] = (ImageView) findViewById(imageId[i]);
		}
		for (int i = 0; i < text.length; i++) {
			text[i] = (TextView) findViewById(textId[i]);
		}
		// i runs from 2 to 7, so image[1] and image[8] get no background here.
		for (int i = 2; i < image.length - 1; i++) {
			ResourceUtil.setBackgroundCompat(
					image[i],
					new BitmapDrawable(getResources(), ResourceUtil
							.getPngBitmap(drawableString[i])));
		}

		ResourceUtil.setBackgroundCompat(image[0], new BitmapDrawable(
				getResources(), ResourceUtil
						.getPngBitmap(drawableString[0])));

		ResourceUtil.setBackgroundCompat(relative[2], new BitmapDrawable(
				getResources(), ResourceUtil
						.getPngBitmap(drawableString[1])));

		text[2].setText(R.string.tapHardness);
		image[7].setVisibility(View.VISIBLE);
		// The parent layout fades in over 1000 ms after a 100 ms offset.
		viewAnimation.alphaanimation(relative[0], 1000, 0.0f, 1.0f,
				1, 100);

		// The metal labels (text 3 to 5) fade in at 4.5 s. At 6 s the non-metal labels (text 6 to
		// 8) fade in while the metal labels fade out.
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {

				for (int i = 3; i < 6; i++) {

					viewAnimation.alphaanimation(text[i], 500, 0.0f, 1.0f,
							1, 0);
				}
			}
		}, 4500);

		postThreadDelayed(new Runnable() {

			@Override
			public void run() {

				for (int i = 6; i < 9; i++) {

					viewAnimation.alphaanimation(text[i], 500, 0.0f, 1.0f,
							1, 0);

				}
				for (int i = 3; i < 6; i++) {
					viewAnimation.alphaanimation(text[i], 500, 1.0f, 0.0f,
							2, 0);
				}

			}
		}, 6000);

		// The 8000 ms start delay lines up with the runnable posted for 8 s, so the 190 dp slide
		// of the prompt and its image starts together with the last fade.
		viewAnimation.transanimation(relative[2], 0, 0, 0,
				ResourceUtil.getPixelsForDpX(190), 800, 8000);

		viewAnimation.transanimation(text[2], 0, 0, 0,
				ResourceUtil.getPixelsForDpX(190), 800, 8000);

		postThreadDelayed(new Runnable() {

			@Override
			public void run() {

				for (int i = 6; i < 9; i++) {

					viewAnimation.alphaanimation(text[i], 200, 1f, 0f,
							2, 0);

				}

			}
		}, 8000);

		// The counters are copied here, while the state array, view arrays and video are shared as
		// references.
		click = new ClickListener(this, relative, text, image, video, state, checkValMetal, checkValNonmetal, context);
		playAudio("cbse_g08_s02_l04_t01_sc02");
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {

				disposeAll();

				ResourceUtil.releaseMediaPlayer();

				ResourceUtil.releaseVideoPlayer();

			}
		});
		ResourceUtil.forceGcAndNotify();
		
		
	}

	/**
	 * This completion handler differs from ClickListener's: it also attaches the click listener to
	 * images 3 to 6, which is what enables the element taps.
	 */
	public void playAudio(String sound) {
		ResourceUtil.playAudio(sound, new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();
			}
		}, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				for (int k = 3; k <= 6; k++) {
					image[k].setOnClickListener(click);
				}

			}
		});

	}

}
