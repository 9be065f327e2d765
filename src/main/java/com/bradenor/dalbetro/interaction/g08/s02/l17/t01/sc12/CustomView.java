/*
 * Builds the season and constellation screen. The constructor inflates the layout, fills the
 * panel, label and image arrays by id, and assigns bitmaps plus three panel backgrounds. It then
 * queues a timed intro that draws two guide lines and fades in month labels and constellation
 * pairs between 2.2 s and 5 s. At 13 s the background panel cross-fades, and at 14 s the upper and
 * lower layouts slide in. Narration plays as a chain of three clips; only when the last one ends
 * is ClickListener attached to the eight season controls, which share this view's arrays.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t01.sc12;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	public Context context;
	public ImageView universeImage1;
	public ImageView universeImage2;
	/**
	 * image, drawable and imageId are matched by index and must all hold 20 entries, because the
	 * loops run to image.length. The same holds for text/textId (14) and relative/relativeId (17).
	 */
	public ImageView image[] = new ImageView[20];
	public TextView text[] = new TextView[14];
	public int textId[] = { R.id.ursaText, R.id.scorpiusText,
			R.id.capricornusText, R.id.aquariusText, R.id.orionText,
			R.id.cassiText, R.id.leoText, R.id.cancerText, R.id.aprilText,
			R.id.julyText, R.id.octoberText, R.id.janText, R.id.line1,
			R.id.line2 };
	public String drawable[] = { "t1_12_01", "t1_12_02", "t1_12_03", "t1_12_04",
			"t1_12_05", "t1_12_06", "t1_12_07", "t1_12_08", "t1_12b_01",
			"t1_12b_02", "t1_12b_03", "t1_12b_04", "t1_12d_02", "t1_12d_04",
			"t1_12d_06", "t1_12d_08", "t1_12d_10", "t1_12e_10", "t1_12f_10",
			"t1_12g_10" };
	public int imageId[] = { R.id.constel1, R.id.constel2, R.id.constel3,
			R.id.constel4, R.id.constel5, R.id.constel6, R.id.constel7,
			R.id.constel8, R.id.summer, R.id.autmn, R.id.winter, R.id.spring,
			R.id.summerSmall, R.id.autmnSmall, R.id.winterSmall,
			R.id.springSmall, R.id.summerView, R.id.autmnView,
			R.id.winterView, R.id.springView };
	public int relativeId[] = { R.id.background1, R.id.background2,
			R.id.background3, R.id.summerLayout, R.id.winterLayout,
			R.id.autmnLayout, R.id.springLayout, R.id.summerButton,
			R.id.winterButton, R.id.autmnButton, R.id.springButton,
			R.id.upperLayout, R.id.lowerLayout, R.id.summerDate,
			R.id.winterDate, R.id.autmnDate, R.id.springDate };
	public RelativeLayout relative[] = new RelativeLayout[17];
	public RelativeLayout rootContainer;
	public ViewAnimation viewAnimation = new ViewAnimation();
	public int duration = 600;
	public ClickListener click;
	/**
	 * Narration step: 1 while the first clip plays, 2 for the second, 3 for the third; read in
	 * playAudio's completion callback.
	 */
	public int first = 1;

	public CustomView(Context context) {
		super(context);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g08_s02_l17_t01_sc12, null);
		addView(rootContainer);
		/*********************Listener***********/
		click = new ClickListener(relative, text, image);
		for (int i = 0; i < relative.length; i++) {
			relative[i] = (RelativeLayout) findViewById(relativeId[i]);
		}
		playAudio("cbse_g08_s02_l17_t01_f12a");
		for (int i = 0; i < text.length; i++) {
			text[i] = (TextView) findViewById(textId[i]);
		}
		for (int i = 0; i < image.length; i++) {
			image[i] = (ImageView) findViewById(imageId[i]);
		}
		for (int i = 0; i < image.length; i++) {
			ResourceUtil.setBackgroundCompat(image[i], new BitmapDrawable(
					getResources(), ResourceUtil.getPngBitmap(drawable[i])));
		}
		// Panels 0-2 get their own backgrounds: relative[0] shows first, relative[1] replaces it
		// at 13 s, and ClickListener later swaps relative[1] for relative[2].
		ResourceUtil.setBackgroundCompat(relative[0], new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_12_09")));
		ResourceUtil.setBackgroundCompat(relative[1], new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_12b_05")));
		ResourceUtil.setBackgroundCompat(relative[2], new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_12d_09")));
		duration = duration + 300;
		// **********************************Line********************************************
		viewAnimation.scaleObject(text[13], 1.0f, 1f, 0, 1, 1, 0, 600, 600);
		viewAnimation.scaleObject(text[12], 0, 1, 1, 1, 0, 1, 600, 600);
		viewAnimation.alphaanimation(text[11], 400, 0, 1, 1, 2200);
		
		/*************************Leo****************/
		viewAnimation.alphaanimation(image[6], 600, 0, 1, 1, 2400);
		// Each label follows its image by 0.2 s: image[6] and image[7] start at 2.4 s and their
		// labels at 2.6 s. Each later pair repeats this 0.8 s after the previous one, with a month
		// label fading in between pairs.
		viewAnimation.alphaanimation(text[6], 600, 0, 1, 1, 2600);
		/****************Canser*********************/
		viewAnimation.alphaanimation(image[7], 600, 0, 1, 1, 2400);
		viewAnimation.alphaanimation(text[7], 600, 0, 1, 1, 2600);
		/****************April*********************/
		viewAnimation.alphaanimation(text[8], 400, 0, 1, 1, 3000);
		/****************Ursa+Scopins*********************/
		viewAnimation.alphaanimation(image[0], 600, 0, 1, 1, 3200);
		viewAnimation.alphaanimation(text[0], 600, 0, 1, 1, 3400);
		viewAnimation.alphaanimation(image[1], 600, 0, 1, 1, 3200);
		viewAnimation.alphaanimation(text[1], 600, 0, 1, 1, 3400);
		/****************July*********************/
		viewAnimation.alphaanimation(text[9], 400, 0, 1, 1, 3800);
		/****************Capricornus*********************/
		viewAnimation.alphaanimation(image[2], 600, 0, 1, 1, 4000);
		viewAnimation.alphaanimation(text[2], 600, 0, 1, 1, 4200);
		/****************Aquarius*********************/
		viewAnimation.alphaanimation(image[3], 600, 0, 1, 1, 4000);
		viewAnimation.alphaanimation(text[3], 600, 0, 1, 1, 4200);
		/****************Octzober*********************/
		viewAnimation.alphaanimation(text[10], 400, 0, 1, 1, 4600);
		/****************Orion+Cassio*********************/
		viewAnimation.alphaanimation(image[4], 600, 0, 1, 1, 4800);
		viewAnimation.alphaanimation(text[4], 600, 0, 1, 1, 5000);
		viewAnimation.alphaanimation(image[5], 600, 0, 1, 1, 4800);
		viewAnimation.alphaanimation(text[5], 600, 0, 1, 1, 5000);
		// Cross-fade at 13 s: relative[1] fades in and stays visible, while relative[0] fades out
		// and is set INVISIBLE.
		viewAnimation.alphaanimation(relative[1],600, 0, 1, 1, 13000);
		viewAnimation.alphaanimation(relative[0],600, 1, 0, 2, 13000);
		// The upper layout slides from -1000 to +100 (ResourceUtil.getDpAsPixelX values) over 1 s
		// at 14 s, overshooting its place. Trans's second 0.5 s move then takes it from +100 back
		// to 0, and the next call mirrors this from the right.
		viewAnimation.Trans(relative[11], ResourceUtil.getDpAsPixelX(-1000), ResourceUtil.getDpAsPixelX(100), 0, 0, ResourceUtil.getDpAsPixelX(100), 0, 0, 0, 1000, 14000);
		viewAnimation.Trans(relative[12],ResourceUtil.getDpAsPixelX( 1000), ResourceUtil.getDpAsPixelX(-100), 0, 0, ResourceUtil.getDpAsPixelX(-100), 0, 0, 0, 1000, 14000);
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {

			}
		}, 1500L);
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	
	/**
	 * Each completion advances first and plays the next clip, so f12a, f12b and f12c play in
	 * order. When the third finishes, the tiles and buttons (relative[3..10]) get ClickListener,
	 * which is not attached while narration plays.
	 */
	public void playAudio(String name) {
		ResourceUtil.playAudio(name, new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				
				if (first == 1) {
					first = 2;
					playAudio("cbse_g08_s02_l17_t01_f12b");
				} else if (first == 2) {
					first = 3;
					playAudio("cbse_g08_s02_l17_t01_f12c");
				} else if (first == 3) {
					relative[3].setOnTouchListener(click);
					relative[4].setOnTouchListener(click);
					relative[5].setOnTouchListener(click);
					relative[6].setOnTouchListener(click);
					relative[7].setOnTouchListener(click);
					relative[8].setOnTouchListener(click);
					relative[9].setOnTouchListener(click);
					relative[10].setOnTouchListener(click);
				}
			}
		});
	}

}
