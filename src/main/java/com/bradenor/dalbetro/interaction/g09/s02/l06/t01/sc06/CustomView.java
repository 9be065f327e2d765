/*
 * Builds a drag-and-sort screen. It inflates a layout, slides the header and its shadow upward,
 * and collects twelve draggable text views, two drop containers and two columns of six drop slots.
 * All of these go by reference to one TouchListener, which starts each drag and builds the
 * DragListener that fills the slots. Touch handling is attached only when the intro clip finishes.
 * A screen-destroy callback disposes what this layout holds and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l06.t01.sc06;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	public RelativeLayout rootContainer;
	public RelativeLayout bottomLay;
	public TouchListener longTouch;

	/**
	 * Parallel arrays: dragText[i] is the view whose id is dragTextId[i]. That index i is the
	 * dragValue TouchListener assigns, so text1 is 0 and text12 is 11.
	 */
	public TextView[] dragText = new TextView[12];
	public int[] dragTextId = { R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5, R.id.text6, R.id.text7, R.id.text8,
			R.id.text9, R.id.text10, R.id.text11, R.id.text12 };

	public CustomView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, then added to this layout. The findViewById lookups below
		// search this layout's children, so addView has to come before them.
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g09_s02_l06_t01_sc05, null);

		this.addView(rootContainer);
		
		LinearLayout[] dropRelative = new LinearLayout[2];
		int[] dropRelativeId = { R.id.xylem, R.id.phloem };

		TextView[] dropTextA = new TextView[6];
		TextView[] dropTextB = new TextView[6];
		int[] dropTextAId = { R.id.droptext11, R.id.droptext12, R.id.droptext13, R.id.droptext14, R.id.droptext15,
				R.id.droptext16 };
		int[] dropTextBId = { R.id.droptext21, R.id.droptext22, R.id.droptext23, R.id.droptext24, R.id.droptext25,
				R.id.droptext26 };

		// Animates translationY from 0 to -100 dp, converted to pixels, for both the header and
		// its shadow.
		ViewHelper.animateFloatAndShow(findViewById(R.id.Header), "translationY", new float[] { 0,
				ResourceUtil.getDpAsPixelX(-100) }, 0, 500, 4000 );
		ViewHelper.animateFloatAndShow(findViewById(R.id.shadow), "translationY", new float[] { 0,
				ResourceUtil.getDpAsPixelX(-100) }, 0, 500, 4000 );
		for (int i = 0; i < dropRelative.length; i++) {
			dropRelative[i] = (LinearLayout) findViewById(dropRelativeId[i]);

		}
		bottomLay = (RelativeLayout) findViewById(R.id.dragTextLay);
		

		for (int i = 0; i < dropTextA.length; i++) {
			dropTextA[i] = (TextView) findViewById(dropTextAId[i]);

		}

		for (int i = 0; i < dropTextB.length; i++) {
			dropTextB[i] = (TextView) findViewById(dropTextBId[i]);

		}

		for (int i = 0; i < dragText.length; i++) {
			dragText[i] = (TextView) findViewById(dragTextId[i]);

		}

		// The arrays are passed by reference, so slot text set during drag handling appears in
		// this layout's own views.
		longTouch = new TouchListener(this, dragText, dropTextA, dropTextB, dropRelative, bottomLay, context);
		playAudio("cbse_g09_s02_l06_t01_sc05");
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
	 * Plays the clip with the given id; one shared TouchListener is attached to every draggable
	 * text on completion.
	 */
	public void playAudio(String id) {

		ResourceUtil.playAudio(id,  new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				// dragging is enabled only after the intro audio has finished
				for (int j = 0; j < bottomLay.getChildCount(); j++) {
					
					dragText[j].setOnTouchListener(longTouch);
				}
			}
		});
	}

	/**
	 * Plays a TranslateAnimation from (fromx, fromy) to (tox, toy) over time ms, after delay ms,
	 * with ease-in-out; fillAfter holds it at the end. When it ends, a 400 ms animation moves x
	 * from tox back to 0 while y again runs fromy to toy. Example: translate(v, 0, 200, 0, 50,
	 * 300, 100) waits 100 ms, slides to (200, 50) in 300 ms, then ends at (0, 50).
	 */
	public void translate(final View v, float fromx, final float tox, final float fromy, final float toy, int time,
			int delay) {
		TranslateAnimation anim = new TranslateAnimation(fromx, tox, fromy, toy);

		anim.setDuration(time);
		anim.setInterpolator(new AccelerateDecelerateInterpolator());
		anim.setStartOffset(delay);
		anim.setFillAfter(true);
		v.startAnimation(anim);
		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				TranslateAnimation anim = new TranslateAnimation(tox, 0, fromy, toy);
				anim.setDuration(400);
				anim.setFillAfter(true);
				v.startAnimation(anim);

			}
		});

	}

}
