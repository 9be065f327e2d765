/*
 * Builds a drag-and-drop sorting screen: it inflates its layout, animates the heading, collects
 * thirteen drag texts, three category columns of six drop slots each and a horizontal strip, then
 * sweeps that strip across the screen and back. A LongTouchListener receives these views plus the
 * drop scroll area and is attached to the drag texts once the intro audio completes.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc13;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewt3_03_03_a_01 extends DisposableRelativeLayout {

	public RelativeLayout rootContainer, header, scroll;
	public ImageView image[];
	public RelativeLayout[] relative = new RelativeLayout[12];
	public int relativeId[] = {};
	public int imageId[] = {};
	public TextView text[];
	public TextView dragText[];
	public TextView dropTextAnnelida[];
	public TextView dropTextArthropoda[];
	public TextView dropTextMollusca[];
	public int textId[] = {};
	/**
	 * Order is fixed: indices 0 to 2 are the three category columns and index 3 is the horizontal
	 * strip holding the drag texts, which the completion callback reads as dropRelative[3].
	 */
	public int[] droprelativeId;
	public LinearLayout dropRelative[];
	public int dropTextAnnelidaId[];
	public int dropTextArthropodaId[];
	public int dropTextMolluscaId[];
	public int[] dragtextId;
	public int dragvalue = 99;

	public CustomViewt3_03_03_a_01(Context context) {
		super(context);

		// Each lookup loop below runs to the view array's length, so every id array must be at
		// least that long: 13 drag ids, 6 per column, 4 layout ids.
		image = new ImageView[3];
		relativeId = new int[] {};
		imageId = new int[] {};
		text = new TextView[13];
		textId = new int[] {};
		dropRelative = new LinearLayout[4];
		droprelativeId = new int[] { R.id.annelida, R.id.arthropoda,
				R.id.mollusca, R.id.hor_outer_layout_id };
		dropTextAnnelida = new TextView[6];
		dropTextArthropoda = new TextView[6];
		dropTextMollusca = new TextView[6];
		dropTextAnnelidaId = new int[] { R.id.droptext11, R.id.droptext12,
				R.id.droptext13, R.id.droptext14, R.id.droptext15,
				R.id.droptext16, };
		dropTextArthropodaId = new int[] { R.id.droptext21, R.id.droptext22,
				R.id.droptext23, R.id.droptext24, R.id.droptext25,
				R.id.droptext26, };
		dropTextMolluscaId = new int[] { R.id.droptext31, R.id.droptext32,
				R.id.droptext33, R.id.droptext34, R.id.droptext35,
				R.id.droptext36, };
		dragText = new TextView[13];
		dragtextId = new int[] { R.id.text1, R.id.text2, R.id.text3, R.id.text4,
				R.id.text5, R.id.text6, R.id.text7, R.id.text8, R.id.text9,
				R.id.text10, R.id.text11, R.id.text12, R.id.text13 };

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g09_s02_l07_t01_sct3_03_03_a_01, null);

		addView(rootContainer);

		ViewHelper.animateFloatAndShow(findViewById(R.id.heading),
				"translationY", new float[] { 0,
						ResourceUtil.getDpAsPixelX(-100) }, 0, 500, 4000);
		ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow),
				"translationY", new float[] { 0,
						ResourceUtil.getDpAsPixelX(-100) }, 0, 500, 4000);

		RelativeLayout dropScroll = (RelativeLayout) findViewById(R.id.dropScroll);
		for (int i = 0; i < dragText.length; i++) {
			dragText[i] = (TextView) findViewById(dragtextId[i]);
		}

		for (int i = 0; i < dropRelative.length; i++) {
			dropRelative[i] = (LinearLayout) findViewById(droprelativeId[i]);
		}
		for (int i = 0; i < dropTextAnnelida.length; i++) {
			dropTextAnnelida[i] = (TextView) findViewById(dropTextAnnelidaId[i]);
		}
		for (int i = 0; i < dropTextArthropoda.length; i++) {
			dropTextArthropoda[i] = (TextView) findViewById(dropTextArthropodaId[i]);
		}
		for (int i = 0; i < dropTextMollusca.length; i++) {
			dropTextMollusca[i] = (TextView) findViewById(dropTextMolluscaId[i]);
		}
		LinearLayout hor = (LinearLayout) findViewById(R.id.hor_outer_layout_id);
		// Example: the strip starts drawn 1000dp to the right, waits 1000 ms, slides to -3000dp
		// over 1000 ms, then translate's end listener brings it back to its laid-out position.
		translate(hor, ResourceUtil.getDpAsPixelX(1000), ResourceUtil.getDpAsPixelX(-3000), 0f, 0f, 1000, 1000);

		// Declared final so the anonymous completion listener can capture it.
		final LongTouchListener longTouch = new LongTouchListener(this,
				dragText, dropTextAnnelida, dropTextArthropoda,
				dropTextMollusca, dropRelative, dropScroll, context);
		// Dragging is enabled only after the intro audio finishes
		ResourceUtil.playAudio("cbse_g09_s02_l07_t3_03_03_a_85",
				new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						// Uses the strip's current child count as the number of drag texts to
						// enable; that count must not exceed 13, or dragText[i] throws
						// ArrayIndexOutOfBoundsException.
						for (int i = 0; i < dropRelative[3].getChildCount(); i++) {
							dragText[i].setOnLongClickListener(longTouch);
						}
					}
				});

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
	 * Plays a clip with an empty completion callback, so nothing is unlocked when it ends, unlike
	 * the constructor's intro clip.
	 */
	public void playAudio(String path) {
		ResourceUtil.playAudio(path, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
			}
		});
	}

	/**
	 * Moves the view's drawing, not its layout bounds, from fromX to toX after delay ms, then
	 * chains a 400 ms slide back to zero offset, so it finally sits where touches actually hit it.
	 */
	public void translate(final View view, float fromX, final float toX, final float fromY,
			final float toY, int duration, int delay) {
		TranslateAnimation transAnim = new TranslateAnimation(fromX, toX,
				fromY, toY);
		transAnim.setDuration(duration);
		transAnim.setInterpolator(new AccelerateDecelerateInterpolator());
		transAnim.setStartOffset(delay);
		transAnim.setFillAfter(true);
		view.startAnimation(transAnim);

		// Attaching the listener after startAnimation still takes effect, because the animation
		// only begins on a later frame after its start offset.
		transAnim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Slide back to the original position
				TranslateAnimation slide = new TranslateAnimation(toX, 0,
						fromY, toY);
				slide.setDuration(400);
				slide.setFillAfter(true);
				view.startAnimation(slide);
			}
		});
	}

}
