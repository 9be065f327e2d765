/*
 * Builds the screen by inflating the layout, looking each view up through the parallel id arrays,
 * painting backgrounds from PNG names, starting the entry animations and intro narration, and
 * handing the view arrays to a ClickListener. Taps reach that listener only after the intro audio
 * ends, because the audio's completion callback is what attaches it to the element images. A
 * screen-destroy listener disposes the views and releases both media players.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t01.sc04;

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
	public RelativeLayout rootContainer;

	public RelativeLayout relative[] = new RelativeLayout[3];
	public TextView text[] = new TextView[3];
	public ImageView image[] = new ImageView[9];
	public VideoView video;
	public ClickListener click;

	public boolean active;

	/**
	 * Parallel to relative: entry i fills relative[i].
	 */
	public int relativeId[] = new int[] { R.id.parentLayout,
			R.id.videoLayout, R.id.ostImage
			};

	/**
	 * Parallel to image; R.id.iron sits at both index 1 and index 3, so image[1] and image[3] hold
	 * the same view. Element images are at 3 to 6 in iron, copper, sulphur, carbon order, matching
	 * ClickListener's cases.
	 */
	public int imageId[] = new int[] { R.id.backImage, R.id.iron,
			R.id.videoImageBackground, R.id.iron, R.id.copper, R.id.sulphur,
			R.id.carbon, R.id.image2, R.id.videoImage };

	public int textId[] = new int[] { R.id.headerText, R.id.ostText,
			R.id.tapText };

	/**
	 * One flag per element in the same order; ClickListener clears a flag when its element is
	 * tapped.
	 */
	public boolean state[] = new boolean[] { true, true, true, true };

	/**
	 * Bitmap names: index 0 goes to image[0], index 1 to relative[2], and indices 2 to 7 to
	 * image[2] to image[7].
	 */
	public String drawableString[] = new String[] { "t1_02_07", "t1_02_08",
			"t1_02_09", "t1_02_03", "t1_02_04", "t1_02_01", "t1_02_02",
			"t1_04_01" };

	/**
	 * Passed to ClickListener by value, so these stay 1 here whatever is tapped.
	 */
	public int checkValMetal=1;
	public int checkValNonmetal=1;
	
	public ViewAnimation viewAnimation = new ViewAnimation();

	public CustomView(Context context) {
		super(context);
		
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l04_t01_sc02, null);
		this.addView(rootContainer);
		video = (VideoView) findViewById(R.id.videoView);

		// The completion callback reads image and click, which the rest of this constructor fills
		// in.
		playAudio("cbse_g08_s02_l04_t01_sc04");
		for (int i = 0; i < relative.length; i++) {
			relative[i] = (RelativeLayout) findViewById(relativeId[i]);
			
		}
		for (int i = 0; i < image.length; i++) {
			image[i] = (ImageView) findViewById(imageId[i]);
		
		}
		for (int i = 0; i < text.length; i++) {
			text[i] = (TextView) findViewById(textId[i]);
		}

		// Runs i from 2 to 7, pairing image[i] with drawableString[i]. image[8] gets no bitmap
		// here.
		for (int i = 2; i < image.length - 1; i++) {
			ResourceUtil.setBackgroundCompat(image[i], new BitmapDrawable(getResources(),
					ResourceUtil.getPngBitmap(drawableString[i])));
		}

		ResourceUtil.setBackgroundCompat(relative[2], new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap(drawableString[1])));
		ResourceUtil.setBackgroundCompat(image[0], new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap(drawableString[0])));
		image[7].setVisibility(View.VISIBLE);

		// Fades the whole layout in over 1000 ms after a 100 ms offset, making it visible first
		// (visibility code 1).
		viewAnimation.alphaanimation(relative[0], 1000, 0.0f, 1.0f, 1, 100);
		
		text[2].setText(R.string.tapSonority);
		// After a 3000 ms delay, the prompt bar and tap text slide down together by 190 dp,
		// converted to pixels, over 800 ms.
		viewAnimation.transanimation(relative[2], 0.0f, 0.0f, 0.0f,
				ResourceUtil.getPixelsForDpX(190), 800, 3000);
		viewAnimation.transanimation(text[2], 0.0f, 0.0f, 0.0f,
				ResourceUtil.getPixelsForDpX(190), 800, 3000);

		click = new ClickListener(this, relative, text, image, video, state,checkValMetal,checkValNonmetal);
		
		// On screen teardown, the views are disposed and then both the audio and video players are
		// released.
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

	public void playAudio(String soundName) {

		ResourceUtil.playAudio(soundName, new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();
			}
		}, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				// the element images only become tappable once the intro audio has finished
				for (int i = 3; i <= 6; i++) {
					image[i].setOnClickListener(click);
					

				}
			}
		});
	}

	

}
