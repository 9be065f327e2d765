/*
 * Builds the screen that pairs metals with sulphate solutions. It inflates the layout, collects
 * its views into index-aligned arrays, loads the bitmaps, fills the six equation labels and starts
 * fade and slide-in animations. The same arrays go to ClickListener, so an index names the same
 * view in both classes: text[2] to text[7] are the equations and text[8] to text[13] their covers.
 * Two narration clips play one after the other, and the equations receive the click listener only
 * when the second one finishes. When the screen is destroyed, disposable resources and both media
 * players are released.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t02.sc10;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
	/**
	 * These sizes must equal the lengths of relativeId, imageId and textId (9, 7 and 20), because
	 * the lookup loops index the id arrays by these lengths.
	 */
	public RelativeLayout[] relative = new RelativeLayout[9];
	public TextView[] text = new TextView[20];
	public ImageView[] image = new ImageView[7];
	public int[] relativeId = { R.id.parentLayout, R.id.videoLayout, R.id.leftLayout, R.id.rightLayout, R.id.firstText, R.id.secondText, R.id.thirdText, R.id.submitLayout,
	            R.id.bottomLayout };
	public int[] imageId = { R.id.backImage, R.id.videoImageBackground, R.id.submitBack, R.id.submitCover, R.id.videoImage, R.id.videoImage1, R.id.videoImage2 };
	public int[] textId = { R.id.headerText, R.id.tapText, R.id.equation1, R.id.equation2, R.id.equation3, R.id.equation4, R.id.equation5, R.id.equation6, R.id.equation1Cover,
	            R.id.equation2Cover, R.id.equation3Cover, R.id.equation4Cover, R.id.equation5Cover, R.id.equation6Cover, R.id.firstTextCov, R.id.secondTextCov, R.id.thirdTextCov,
	            R.id.centerText, R.id.leftText, R.id.rightText };
	public VideoView video;
	/**
	 * Counts narration clips. It starts at 1 and goes up after each clip completes, so 2 starts
	 * the second clip and 3 enables the equations.
	 */
	public int first = 1;
	/**
	 * Index order is not use order. Entry 0 is the back image, 1 the video background, 3 the side
	 * panel art and 4 the submit background. Entry 2 is never read here.
	 */
	public String[] drawableString = { "t2_10_01", "t2_10_04", "t2_10_02", "t2_10_03", "t2_10_05" };
	public String[] string = { "t2_10_07_zinc_coppersulphate", "t2_10_08_iron_coppersulphate", "t2_10_09_copper_zincsulphate", "t2_10_10_iron_zincsulphate",
	            "t2_10_11_zinc_ironsulphate", "t2_10_12_ironsulphate_copper", "t2_10_07_zinc_coppersulphate_1", "t2_10_11_zinc_ironsulphate_2" };
	/**
	 * The load loop runs to drawable.length and reads string[i], so this array and string must
	 * stay the same length (8).
	 */
	public Drawable[] drawable = new Drawable[8];
	public ClickListener click;
	public ViewAnimation viewAnimation = new ViewAnimation();
	public Bitmap left;
	public Bitmap right;
	public boolean active;

	@SuppressWarnings("ResourceType")
	public CustomView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout rel = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s02_l04_t02_sc10, null);
		addView(rel);
		video = (VideoView) findViewById(R.id.videoView);

		for (int i = 0; i < drawable.length; i++) {
			drawable[i] = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(string[i]));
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

		// The right panel gets a mirrored copy of the left bitmap rather than its own image.
		left = ResourceUtil.getPngBitmap(drawableString[3]);
		right = flip(left);

		ResourceUtil.setBackgroundCompat(image[1], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(drawableString[1])));
		ResourceUtil.setBackgroundCompat(image[2], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(drawableString[4])));
		ResourceUtil.setBackgroundCompat(image[0], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(drawableString[0])));
		ResourceUtil.setBackgroundCompat(relative[2], new BitmapDrawable(getResources(), left));
		ResourceUtil.setBackgroundCompat(relative[3], new BitmapDrawable(getResources(), right));

		text[0].setText(R.string.displaceHeading);
		text[1].setText("Arrange the metals in order of their reactivity.");
		text[2].setText(Html.fromHtml("CuSO<sub>4</sub>" + " + Zn"));
		text[3].setText(Html.fromHtml("CuSO<sub>4</sub>" + " + Fe"));
		text[4].setText(Html.fromHtml("ZnSO<sub>4</sub>" + " + Cu"));
		text[5].setText(Html.fromHtml("FeSO<sub>4</sub>" + " + Cu"));
		text[6].setText(Html.fromHtml("ZnSO<sub>4</sub>" + " + Fe"));
		text[7].setText(Html.fromHtml("FeSO<sub>4</sub>" + " + Zn"));

		// The arguments are duration, start and end alpha, visibility mode 1 (make visible) and
		// start offset in ms. The three panels then slide in over 800 ms after 1000 ms: from 300
		// px left, from 300 px right, and from 300 px below.
		viewAnimation.alphaanimation(relative[0], 1000, 0, 1, 1, 100);
		viewAnimation.alphaanimation(image[1], 1000, 0, 1, 1, 1000);
		viewAnimation.alphaanimation(text[1], 1000, 0, 1, 1, 1000);
		viewAnimation.alphaanimation(relative[1], 1000, 0, 1, 1, 1000);
		viewAnimation.transanimation(relative[2], -300, 0, 0, 0, 800, 1000);
		viewAnimation.transanimation(relative[3], 300, 0, 0, 0, 800, 1000);
		viewAnimation.transanimation(relative[8], 0, 0, 300, 0, 800, 1000);
		// Built before narration starts, so its 14-second drag timer counts from here. It receives
		// a copy of active's current value, false.
		click = new ClickListener(context, this, relative, text, image, video, drawable, active);
		playAudio("cbse_g08_s02_l04_t02_sc10_first");

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				// Runs when the screen is torn down. It disposes this layout's resources and
				// releases the audio and video players that ResourceUtil holds.
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
				ResourceUtil.releaseVideoPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Mirrors horizontally. Scaling x by -1 maps x to -x, and translating by the width moves the
	 * result back into range. For width 200, a pixel at x=0 lands at 200 and one at x=50 lands at
	 * 150.
	 */
	public Bitmap flip(Bitmap src) {
		Bitmap dst = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(dst);
		Matrix matrix = new Matrix();
		matrix.setScale(-1, 1);
		matrix.postTranslate(src.getWidth(), 0);
		canvas.drawBitmap(src, matrix, null);
		return dst;
	}

	public void playAudio(String name) {
		ResourceUtil.playAudio(name, new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();
			}
		}, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				first++;
				if (first == 2) {
					playAudio("cbse_g08_s02_l04_t02_sc10_second");
				}
				if (first == 3) {

					// The click listener goes on text[2] to text[7] only at this point, after both
					// clips, so the equations cannot be tapped during narration.
					for (int i = 2; i < 8; i++) {
						active = true;
						text[i].setOnClickListener(click);
					}
				}
			}
		});
	}
}
