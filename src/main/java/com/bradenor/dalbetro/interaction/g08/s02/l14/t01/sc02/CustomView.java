/*
 * Builds an interactive screen: it inflates a layout, starts narration audio, looks up child views
 * by id into arrays, and runs timed entry animations through ViewAnimation. Each view array is
 * filled by index from its matching id array, so the order of the id arrays decides which view
 * every later index refers to. The filled arrays and a shared drawable are handed to
 * ClickListener. The three layout labels are wired to that listener only when the narration
 * finishes. A screen-destroy hook disposes the views and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t01.sc02;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	public RelativeLayout rootContainer;
	/**
	 * Filled from relativeId; indices 0 to 2 are the tappable layouts that scale in on entry.
	 */
	public RelativeLayout[] relative = new RelativeLayout[6];
	/**
	 * Sized to match the 24 entries of textId, because the lookup loop indexes textId up to
	 * text.length.
	 */
	public TextView[] text = new TextView[24];
	public int[] textId = { R.id.top1, R.id.top2, R.id.top3, R.id.bulbCaption,
			R.id.ledCaption, R.id.compassCaption, R.id.headingLeft,
			R.id.tungstenLine, R.id.tungstenCaption, R.id.metallicLine,
			R.id.metallicCaption, R.id.bulbuppertext, R.id.bulblowertext,
			R.id.emitLine, R.id.emitCaption, R.id.diodeLine, R.id.diodeCaption,
			R.id.lctext, R.id.needleLine, R.id.needleCaption, R.id.bulbLay,
			R.id.LEDLay, R.id.compassLay, R.id.headingDtectors };
	/**
	 * Sized to match the 21 entries of imageId; indices 0 to 2 are the shadow images.
	 */
	public ImageView[] image = new ImageView[21];
	public int[] imageId = { R.id.shadow1, R.id.shadow2, R.id.shadow3, R.id.bulbBig,
			R.id.ledBig, R.id.compassBig, R.id.bulbUpperLine,
			R.id.bulbLowerLine, R.id.bulbUpperImage, R.id.bulbLowerImage,
			R.id.ledCompassLine, R.id.centralImageLed,
			R.id.centralImageCompass, R.id.compassUpperImage, R.id.cross,
			R.id.crossCover, R.id.bulbUpperFilament, R.id.bulbUpperImageGlow,
			R.id.bulbLowerFilament, R.id.dividerline, R.id.centralImageLedGlow };
	/**
	 * Sized to match the 12 entries of arrowId.
	 */
	public ImageView[] arrow = new ImageView[12];
	public int[] arrowId = { R.id.bulbarrow1, R.id.bulbarrow2, R.id.bulbarrow3,
			R.id.bulbarrow4, R.id.bulbarrow5, R.id.bulbarrow6, R.id.bulbarrow7,
			R.id.bulbarrow8, R.id.lcarrow1, R.id.lcarrow2, R.id.lcarrow3,
			R.id.lcarrow4 };
	public int[] relativeId = { R.id.bulbLayClick, R.id.LEDLayClick,
			R.id.compassLayClick, R.id.descriptionLayout, R.id.bulbRightLay,
			R.id.ledCompassLay };
	public ClickListener click;
	public Drawable drawable;
	public ViewAnimation viewAnimation = new ViewAnimation();
	public int first = 1;

	public CustomView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated with a null parent and then added to this layout, so its views become reachable
		// through findViewById on this view.
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g08_s02_l14_t01_sc02, null);
		this.addView(rootContainer);
		// The completion callback reads click, which is assigned further down in this constructor.
		playAudio("cbse_g08_s02_l14_t01_f02");
		// Loaded once here and passed to ClickListener with the view arrays.
		drawable = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_02_17"));
		for (int i = 0; i < text.length; i++) {
			text[i] = (TextView) findViewById(textId[i]);
		}
		for (int i = 0; i < image.length; i++) {
			image[i] = (ImageView) findViewById(imageId[i]);
		}
		for (int i = 0; i < arrow.length; i++) {
			arrow[i] = (ImageView) findViewById(arrowId[i]);
		}
		for (int i = 0; i < relative.length; i++) {
			relative[i] = (RelativeLayout) findViewById(relativeId[i]);

		}
		// Stretches the three shadow images to fill their bounds.
		image[0].setScaleType(ImageView.ScaleType.FIT_XY);
		image[1].setScaleType(ImageView.ScaleType.FIT_XY);
		image[2].setScaleType(ImageView.ScaleType.FIT_XY);
		// Indices 3 to 5 are the bulb, LED and compass captions, which all get the same style.
		for (int i = 3; i < 6; i++) {
			text[i].setBackground(ResourceUtil.createColorStateDrawable(
					"#546f7a", "#546f7a", 6));
		}
		// Indices 20 to 22 are the bulb, LED and compass layouts, given a state drawable with two
		// different color arguments.
		for (int i = 20; i < 23; i++) {
			text[i].setBackground(ResourceUtil.createColorStateDrawable(
					"#660099FF", "#016064", 6));
		}
		click = new ClickListener(this, relative, text, image, arrow, drawable,
				context);
		// The heading at index 23 fades in over 600 ms after 4000 ms while moving vertically from
		// an offset of -80 dp to 0.
		viewAnimation.alphaTrans(text[23], 0f, 1f, 0f, 0f,
				ResourceUtil.getDpAsPixelX(-80), 0f, 600, 4000, 600, 4000);
		// The three tappable layouts grow from zero to full size about their centers, starting at
		// 2000, 2300 and 2500 ms so they appear one after another.
		viewAnimation.scaleObject(relative[0], 0f, 1f, 0f, 1f, 0.5f, 0.5f, 400,
				2000);
		viewAnimation.scaleObject(relative[1], 0f, 1f, 0f, 1f, 0.5f, 0.5f, 500,
				2300);
		viewAnimation.scaleObject(relative[2], 0f, 1f, 0f, 1f, 0.5f, 0.5f, 500,
				2500);
		// The captions slide up from 200 dp into place, with fades starting at 6200, 6500 and 6700
		// ms, after all three layouts have grown.
		viewAnimation.alphaTrans(text[3], 0f, 1f, 0f, 0f,
				ResourceUtil.getDpAsPixelX(200), 0f, 600, 6200, 600, 6000);
		viewAnimation.alphaTrans(text[4], 0f, 1f, 0f, 0f,
				ResourceUtil.getDpAsPixelX(200), 0f, 600, 6500, 600, 6300);
		viewAnimation.alphaTrans(text[5], 0f, 1f, 0f, 0f,
				ResourceUtil.getDpAsPixelX(200), 0f, 600, 6700, 600, 6600);

		// On screen teardown, releases the views and the shared media player.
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
	 * Plays the named file; only on completion do the layouts at indices 20 to 22 get the shared
	 * listener, so taps made during narration are not routed to ClickListener.
	 */
	public void playAudio(String fileName) {
		ResourceUtil.playAudio(fileName, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				text[20].setOnClickListener(click);
				text[21].setOnClickListener(click);
				text[22].setOnClickListener(click);
			}
		});
	}

}
