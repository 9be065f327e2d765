/*
 * Builds a screen with two reaction buttons. The constructor inflates the layout, starts the first
 * clip, loads seven drawables, binds views through the id arrays and sets backgrounds. It then
 * fades in the parent layout, slides relative[2] and text[2] down, and creates a ClickListener
 * that shares these arrays. The button listeners are attached only in playAudio's completion
 * callback, after the second clip, so taps before that reach no ClickListener. A screen-destroy
 * listener calls disposeAll and releases the players.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t02.sc09;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public RelativeLayout[] relative = new RelativeLayout[3];
	public TextView[] text = new TextView[6];
	public ImageView[] image = new ImageView[11];
	public VideoView video;
	public int[] relativeId = new int[] { R.id.parentLayout, R.id.videoLayout, R.id.ostImage };
	public int first = 1;
	/**
	 * Index 1 and index 3 both map to R.id.ironCopper, so image[1] and image[3] are the same view;
	 * ClickListener uses the indices from 3 up.
	 */
	public int[] imageId = new int[] { R.id.backImage, R.id.ironCopper, R.id.videoImageBackground, R.id.ironCopper, R.id.copperSilver, R.id.ironCopperCover, R.id.copperSilverCover, R.id.videoImage, R.id.imageIn, R.id.imageOut,
			R.id.labelCurveArrow };
	public int[] textId = new int[] { R.id.headerText, R.id.ostText, R.id.tapText, R.id.ironCopperText, R.id.copperSilverText, R.id.solutionText };
	public boolean active;
	/**
	 * drawable[i] is built from imageName[i]; ClickListener uses indices 3 to 5 for one reaction
	 * and 0, 1, 2 and 6 for the other.
	 */
	public String[] imageName = new String[] { "t2_09_01_copper_sn", "t2_09_02_copper_sn", "t2_09_03_copper_sn", "t2_09_01_iron_cs", "t2_09_02_iron_cs", "t2_09_03_iron_cs", "t2_09_04_copper_sn" };
	public Drawable[] drawable = new Drawable[7];
	public String[] drawableString = new String[] { "t2_09_01", "t2_09_03", "t2_09_02", "t2_09_04", "t2_09_05" };
	public ClickListener click;
	public ViewAnimation viewAnimation = new ViewAnimation();

	public CustomView(Context context) {
		super(context);

		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l04_t02_sc09, null);
		addView(rootContainer);
		video = (VideoView) findViewById(R.id.videoView);
		
		playAudio("cbse_g08_s02_l04_t02_sc09_first");
		for (int i = 0; i < 7; i++) {
			drawable[i] = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(imageName[i]));
		}
		for (int i = 0; i < relative.length; i++) {
			relative[i] = (RelativeLayout) findViewById(relativeId[i]);
		}

		for (int i = 0; i < image.length; i++) {
			image[i] = (ImageView) findViewById(imageId[i]);
		}

		for (int i = 0; i < text.length; i++) {
			text[i] = (TextView) findViewById(textId[i]);
		}

		// Only image[2] to image[4] take the drawableString entry at their own index; entries 0
		// and 1 go to image[0] and relative[2] below.
		for (int i = 2; i < 5; i++) {
			ResourceUtil.setBackgroundCompat(image[i], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(drawableString[i])));
		}
		ResourceUtil.setBackgroundCompat(relative[2], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(drawableString[1])));
		ResourceUtil.setBackgroundCompat(image[0], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(drawableString[0])));
		ResourceUtil.setBackgroundCompat(image[10], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_08")));
		text[0].setText(R.string.displacementHeading);
		text[2].setText(R.string.reaction);
		viewAnimation.alphaanimation(relative[0], 1000, 0, 1, 1, 100);
		// After a 3000 ms delay, relative[2] and text[2] move over 800 ms from translationY 0 to
		// 190 dp in pixels.
		viewAnimation.transanimation(relative[2], 0, 0, 0, ResourceUtil.getPixelsForDpX(190), 800, 3000);
		viewAnimation.transanimation(text[2], 0, 0, 0, ResourceUtil.getPixelsForDpX(190), 800, 3000);
		click = new ClickListener(this, relative, text, image, video, drawable);
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				CustomView.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
				ResourceUtil.releaseVideoPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * first starts at 1 and goes up each time a clip started here completes: at 2 the second clip
	 * plays, and at 3 the listeners are attached. Clips played by ClickListener use their own
	 * callback and leave first unchanged.
	 */
	public void playAudio(String str) {

		ResourceUtil.playAudio(str, new MediaPlayer.OnPreparedListener() {
			public void onPrepared(MediaPlayer mp) {
				mp.start();
			}
		}, new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				first++;
				if (first == 2) {
					playAudio("cbse_g08_s02_l04_t02_sc09_second");
				}
				// the reaction buttons become clickable once both intro clips have played
				if (first == 3) {
					image[3].setOnClickListener(click);
					image[4].setOnClickListener(click);
				}

			}
		});
	}

}
