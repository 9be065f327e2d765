/*
 * Click handler that switches the panel to its testosterone content, using the same steps and
 * timing tools as the estrogen handler. onClick zeroes the counter and recolors the buttons.
 * TestoText and TestoImage then fill the views, and startAnimation schedules fades, pulses and
 * slides for about 47 seconds. Narration is a chain of five clips counted in first, and only the
 * fifth completion enables button[1].
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t02.sc05;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class OnTestoButtonClick implements View.OnClickListener {
	public DisposableRelativeLayout msView;
	public RelativeLayout[] relativeLayout;
	public TextView[] text;
	public ImageView[] image;
	public Drawable[] drawable;
	public Button[] button;
	public ViewAnimation viewanimation = new ViewAnimation();
	/**
	 * Counts completed narration clips. It is reset in onClick and read only in playAudio's
	 * listener.
	 */
	public int first = 0;

	public OnTestoButtonClick(DisposableRelativeLayout view,
			RelativeLayout[] relativeLayout, ImageView[] image, TextView[] text,
			Drawable[] drawable, Button[] button) {
		this.msView = view;
		this.relativeLayout = relativeLayout;
		this.text = text;
		this.image = image;
		this.drawable = drawable;
		this.button = button;

	}

	/**
	 * Shows image[8] in place of image[9] and loads drawables 10–15 into image[10]–image[15].
	 * image[15] is hidden until its pulse at 30000 ms.
	 */
	private void TestoImage() {

		image[9].setVisibility(View.GONE);
		image[8].setVisibility(View.VISIBLE);

		image[9].setBackground(null);
		ResourceUtil.setBackgroundCompat(image[8], drawable[8]);
		ResourceUtil.setBackgroundCompat(image[10], drawable[10]);
		ResourceUtil.setBackgroundCompat(image[11], drawable[11]);
		ResourceUtil.setBackgroundCompat(image[12], drawable[12]);
		ResourceUtil.setBackgroundCompat(image[13], drawable[13]);
		ResourceUtil.setBackgroundCompat(image[14], drawable[14]);
		ResourceUtil.setBackgroundCompat(image[15], drawable[15]);
		image[15].setVisibility(View.INVISIBLE);
	}

	/**
	 * Fills labels 7, 10, 12–20, 23–25 and 36 with male-side strings, and empties and hides labels
	 * 21, 22 and 26–32. text[36] and text[37] stay hidden until startAnimation fades them in.
	 */
	private void TestoText() {
		text[27].setText(" ");
		text[27].setVisibility(View.GONE);
		text[7].setVisibility(View.VISIBLE);
		text[27].clearAnimation();
		text[12].setText(R.string.hairTextMale);
		text[13].setText(R.string.voiceTextMale);
		text[14].setText(R.string.musclesTextMale);
		text[15].setText(R.string.spermTextMale);
		text[7].setText("testosterone");
		text[16].setText(R.string.testosteron);
		text[17].setText(R.string.maleText1);
		text[18].setText(R.string.maleText2);
		text[19].setText(R.string.maleText3);
		text[20].setText(R.string.maleText4);
		text[36].setText("48");
		text[10].setText("Testes");
		text[23].setText(R.string.andro);
		text[24].setText(R.string.malepause);
		text[25].setText(R.string.slowMale);
		text[16].setVisibility(View.VISIBLE);
		text[36].setVisibility(View.INVISIBLE);
		text[23].setVisibility(View.VISIBLE);
		text[24].setVisibility(View.VISIBLE);
		text[32].setVisibility(View.INVISIBLE);
		text[28].setVisibility(View.INVISIBLE);
		text[29].setVisibility(View.INVISIBLE);
		text[30].setVisibility(View.INVISIBLE);
		text[31].setVisibility(View.INVISIBLE);
		text[37].setVisibility(View.INVISIBLE);
		text[26].setVisibility(View.INVISIBLE);
		text[21].setVisibility(View.INVISIBLE);
		text[22].setVisibility(View.INVISIBLE);
		text[32].setText("");
		text[28].setText("");
		text[29].setText("");
		text[30].setText("");
		text[31].setText("");
		text[26].setText("");
		text[21].setText("");
		text[22].setText("");

	}

	/**
	 * Every start offset is in ms from the click. The first clip plays at 500 ms. text[8] fades in
	 * from 1400 ms to 1900 ms, and the last slide, text[20], starts at 46700 ms and ends at 47200
	 * ms.
	 */
	private void startAnimation() {
		msView.postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				playAudio("cbse_g08_s02_l10_t02_f05a");
			}
		}, 500);
		viewanimation.alphaanimation(text[9], 500, 0, 1, 1, 1420);
		viewanimation.alphaanimation(text[11], 500, 0, 1, 1, 7200);
		viewanimation.alphaanimation(text[8], 500, 0, 1, 1, 1400);
		viewanimation.alphaanimation(text[1], 500, 0, 1, 1, 2500);
		viewanimation.alphaanimation(text[2], 500, 0, 1, 1, 2500);
		viewanimation.alphaanimation(text[4], 500, 0, 1, 1, 3900);
		viewanimation.alphaanimation(text[10], 500, 0, 1, 1, 7200);
		viewanimation.alphaanimation(text[6], 500, 0, 1, 1, 10500);
		viewanimation.alphaanimation(text[7], 500, 0, 1, 1, 10600);
		viewanimation.scaleupdown(image[3], 1400);
		viewanimation.scaleupdown(image[8], 6600);
		// Posted instead of offset because a new animation on image[8] would replace the pending
		// 6600 ms pulse. The delay gives a second pulse once the first has ended.
		msView.postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				viewanimation.scaleupdown(image[8], 0);
			}
		}, 9200);

		viewanimation.alphaanimation(text[33], 500, 0, 1, 1, 12200);
		viewanimation.alphaanimation(text[34], 500, 0, 1, 1, 13600);
		viewanimation.alphaanimation(text[35], 500, 0, 1, 1, 16000);

		// Slides each label from 500 dp to the right into place over 500 ms. text[12] arrives at
		// 18500 ms.
		viewanimation.transanimation(text[12], ResourceUtil.getDpAsPixelX(500), 0, 0, 0,
				500, 18000);
		viewanimation.transanimation(text[13], ResourceUtil.getDpAsPixelX(500), 0, 0, 0,
				500, 19000);
		viewanimation.transanimation(text[14], ResourceUtil.getDpAsPixelX(500), 0, 0, 0,
				500, 21000);
		viewanimation.transanimation(text[15], ResourceUtil.getDpAsPixelX(500), 0, 0, 0,
				500, 22000);
		// Posted so that this fade-out does not replace the fade-in that onClick started on
		// relativeLayout[1]. Flag 2 hides that panel just before relativeLayout[2] fades in at
		// 26000 ms.
		msView.postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				viewanimation.alphaanimation(relativeLayout[1], 400, 1, 0, 2, 10);
			}
		}, 25500);
		viewanimation.alphaanimation(relativeLayout[2], 1000, 0, 1, 1, 26000);
		viewanimation.scaleupdown(image[15], 30000);

		viewanimation.alphaanimation(text[36], 500, 0, 1, 1, 30000);
		viewanimation.scaleupdown(text[23], 34000);
		viewanimation.scaleupdown(text[24], 36000);
		// These labels rise from 300 dp below their spot. text[37] fades in at 43900 ms, between
		// the second and third slides.
		viewanimation.transanimation(text[17], 0, 0, ResourceUtil.getDpAsPixelX(300), 0, 500,
				41200);
		viewanimation.transanimation(text[18], 0, 0, ResourceUtil.getDpAsPixelX(300), 0, 500,
				43400);
		viewanimation.alphaanimation(text[37], 800, 0, 1, 1, 43900);
		viewanimation.transanimation(text[19], 0, 0, ResourceUtil.getDpAsPixelX(300), 0, 500,
				45000);
		viewanimation.transanimation(text[20], 0, 0, ResourceUtil.getDpAsPixelX(300), 0, 500,
				46700);

	}

	@Override
	public void onClick(View arg0) {
		// Clears the panel through disposeAll and resets the counter before any views are
		// rewritten.
		msView.disposeAll();
		first = 0;
		ResourceUtil.playSfxSound();

		text[37].setBackgroundColor(Color.parseColor("#26c9ff"));
		// Marks button[0] as active in blue and button[1] in grey.
		button[0].setBackgroundColor(Color.parseColor("#007fff"));
		button[1].setBackgroundColor(Color.parseColor("#686859"));
		viewanimation.alphaanimation(relativeLayout[1], 300, 0, 1, 1, 10);
		image[0].setVisibility(View.GONE);

		TestoText();
		TestoImage();
		startAnimation();

	}

	/**
	 * Each completion increments first. Counts 1–4 each start the next of four further clips, so
	 * five clips play in all. Count 5 enables button[1] and sets it fully opaque, and any higher
	 * count is ignored.
	 */
	public void playAudio(String audioName) {
		ResourceUtil.playAudio(audioName, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer arg0) {

				first++;
				if (first == 1) {

					playAudio("cbse_g08_s02_l10_t02_f05b");

				} else if (first == 2) {

					playAudio("cbse_g08_s02_l10_t02_f05c");

				}

				else if (first == 3) {

					playAudio("cbse_g08_s02_l10_t02_f05d");

				}

				else if (first == 4) {

					playAudio("cbse_g08_s02_l10_t02_f05e");

				} else if (first == 5) {

					button[1].setEnabled(true);
					button[1].setAlpha(1);

				}

			}
		});

	}

}
