/*
 * Builds a timed screen on construction. It inflates a layout, gives two images bitmap
 * backgrounds, starts one narration clip and schedules all of its entrance animations through
 * ViewAnimation. Each animation's delay is a start offset in milliseconds counted from this
 * constructor, so the schedule reads as one timeline. The text and relative arrays are filled by
 * index from textId and relativeId, so each array's order decides which view an index such as
 * text[9] refers to. A screen-destroy listener disposes the layout and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t01.sc15;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
	public Context context;
	public ScreenBrowseActivity activity = null;
	public ViewAnimation viewAnimation;

	public RelativeLayout[] relative = new RelativeLayout[4];
	public TextView[] text = new TextView[14];
	/**
	 * The lookup loop reads relativeId[i] for each slot of relative, so this array needs at least
	 * four ids in the intended order.
	 */
	public int relativeId[] = new int[] { R.id.mars, R.id.earth, R.id.venus,
			R.id.mercury };
	/**
	 * Holds fourteen ids, one for each slot of text. A shorter array would throw
	 * ArrayIndexOutOfBoundsException in the lookup loop.
	 */
	public int textId[] = new int[] { R.id.neptune, R.id.uranus, R.id.saturn,
			R.id.jupiter, R.id.neptuneVerLine, R.id.neptuneHorLine,
			R.id.jupiterVerLine, R.id.jupiterHorLine, R.id.outerPlanet,
			R.id.marsVerLine, R.id.marsHorLine, R.id.mercuryVerLine,
			R.id.mercuryHorLine, R.id.innerPlanet };
	public ImageView back, milkyway;

	public CustomView(Context context) {
		super(context);
		this.context = context;
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent means the root's layout_* attributes are not applied, and
		// addView gives it default parameters.
		RelativeLayout CustomView = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l17_t01_sc15, null);
		addView(CustomView);
		viewAnimation = new ViewAnimation();

		// findViewById searches this view's children, so these lookups only work after addView has
		// attached the inflated layout.
		back = (ImageView) findViewById(R.id.backSkyImage);
		milkyway = (ImageView) findViewById(R.id.milkyway);

		back.setBackground(new BitmapDrawable(getResources(), ResourceUtil
				.getPngBitmap("t1_15_03")));
		milkyway.setBackground(new BitmapDrawable(getResources(), ResourceUtil
				.getPngBitmap("t1_03a_01")));

		ResourceUtil.playAudio("cbse_g08_s02_l17_t01_f15_all");

		for (int i = 0; i < text.length; i++) {
			text[i] = (TextView) findViewById(textId[i]);
		}
		for (int i = 0; i < relative.length; i++) {
			relative[i] = (RelativeLayout) findViewById(relativeId[i]);
		}

		// Scales milkyway from 1x to 3x about its centre (pivot 0.5, 0.5) over 500 ms, starting at
		// 7.5 s. Fill-after keeps it at 3x.
		viewAnimation.scaleObject(milkyway, 1f, 3f, 1f, 3f, .5f, .5f, 500,
				7500);
		// The fade-in starts at 7.9 s, which is 100 ms before the zoom ends at 7500 + 500 = 8000
		// ms.
		viewAnimation.alphaanimation(back, 1200, 0, 1, 1, 7900);

		// Draws a bracket. text[9] grows in height from the top edge (pivotY 0) at 19 s, then
		// text[10] grows in width from its right edge (pivotX 1) at 19.4 s. text[11] and text[12]
		// follow the same timing, with text[12] growing from its left edge.
		viewAnimation.scaleObject(text[9], 1.0f, 1.0f, 0f, 1.0f, 1.0f, 0.0f,
				400, 19000);
		viewAnimation.scaleObject(text[10], 0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.0f,
				400, 19400);
		viewAnimation.scaleObject(text[11], 1.0f, 1.0f, 0f, 1.0f, 1.0f, 0.0f,
				400, 19000);
		viewAnimation.scaleObject(text[12], 0f, 1.0f, 1.0f, 1.0f, 0.0f, 1.0f,
				400, 19400);
		// Starts at 19.8 s, when the 400 ms line animations that began at 19.4 s have finished.
		viewAnimation.alphaanimation(text[13], 800, 0, 1, 1, 19800);
		// The four containers fade in one second apart, from index 3 down to index 0.
		viewAnimation.alphaanimation(relative[3], 800, 0, 1, 1, 21200);
		viewAnimation.alphaanimation(relative[2], 800, 0, 1, 1, 22200);
		viewAnimation.alphaanimation(relative[1], 800, 0, 1, 1, 23200);
		viewAnimation.alphaanimation(relative[0], 800, 0, 1, 1, 24200);

		// Repeats the same bracket pattern at 31 s and 31.4 s, with text[8] fading in at 31.8 s.
		viewAnimation.scaleObject(text[4], 1.0f, 1.0f, 0f, 1.0f, 1.0f, 0.0f,
				400, 31000);
		viewAnimation.scaleObject(text[5], 0f, 1.0f, 1.0f, 1.0f, 0.0f, 1.0f,
				400, 31400);
		viewAnimation.scaleObject(text[6], 1.0f, 1.0f, 0f, 1.0f, 1.0f, 0.0f,
				400, 31000);
		viewAnimation.scaleObject(text[7], 0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.0f,
				400, 31400);
		viewAnimation.alphaanimation(text[8], 800, 0, 1, 1, 31800);
		// These four fade-ins are written after the brackets but run earlier. They start one
		// second apart from 27 s (text[3]) to 30 s (text[0]).
		viewAnimation.alphaanimation(text[0], 800, 0, 1, 1, 30000);
		viewAnimation.alphaanimation(text[1], 800, 0, 1, 1, 29000);
		viewAnimation.alphaanimation(text[2], 800, 0, 1, 1, 28000);
		viewAnimation.alphaanimation(text[3], 800, 0, 1, 1, 27000);

		// Runs when the screen is destroyed: it disposes this layout, then releases the media
		// player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();
	}

}
