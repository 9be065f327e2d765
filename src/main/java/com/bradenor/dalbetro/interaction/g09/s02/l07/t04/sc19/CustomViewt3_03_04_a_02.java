/*
 * Sets up a drag-and-sort screen. Twenty draggable text views and three groups of drop text views
 * are looked up by id, along with four drop containers. The fourth container slides across the
 * screen and back. The long-click listener LongTouchListener1 gets this view plus all of these
 * arrays and the drop scroll layout, and it is attached to the drag texts only when the intro
 * narration completes. translate drives the two-stage slide, and playAudio plays a clip whose
 * completion callback does nothing.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc19;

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
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewt3_03_04_a_02 extends DisposableRelativeLayout {
	public RelativeLayout rootContainer,header;
	public RelativeLayout[] relative = new RelativeLayout[12];
	public int[] relativeId = new int[0];
	public int dragvalue = 99;
	public ImageView image[] = new ImageView[3];
	public int[] imageId = new int[0];
	public int[] textId = new int[0];
	public MediaPlayer mp;
	public RelativeLayout scroll;
	
	public LinearLayout dropRelative[] = new LinearLayout[4];
	/**
	 * Index 3 is the container that the constructor slides in. Its child count also bounds how
	 * many drag texts get the long-click listener, so the order of these ids fixes both uses.
	 */
	public int[] droprelativeId = { R.id.echinodermata, R.id.protochordata, R.id.vertebrata, R.id.hor_outer_layout_id }; 
	
	public TextView dropTextEchinodermata[] = new TextView[7];
	public TextView dropTextProtochordata[] = new TextView[6];
	public TextView dropTextVertebrata[] = new TextView[7];
	
	/**
	 * The loops index each id array up to the length of its matching TextView array, so these
	 * arrays must hold at least 7, 6 and 7 ids respectively.
	 */
	public int[] dropTextEchinodermataId = { R.id.droptext11, R.id.droptext12, R.id.droptext13, R.id.droptext14, R.id.droptext15, R.id.droptext16, R.id.droptext17 };
	public int[] dropTextProtochordataId = { R.id.droptext21, R.id.droptext22, R.id.droptext23, R.id.droptext24, R.id.droptext25, R.id.droptext26 };
	public int[] dropTextVertebrataId = { R.id.droptext31, R.id.droptext32, R.id.droptext33, R.id.droptext34, R.id.droptext35, R.id.droptext36, R.id.droptext37 };
	
	public TextView dragText[] = new TextView[20];
	/**
	 * There are twenty ids, one for each dragText slot, because the lookup loop runs to
	 * dragText.length.
	 */
	public int[] dragtextId = {R.id.text1,R.id.text2,R.id.text3,R.id.text4,R.id.text5,R.id.text6,R.id.text7,R.id.text8,R.id.text9,R.id.text10,R.id.text11,R.id.text12,R.id.text13,R.id.text14,R.id.text15,R.id.text16,R.id.text17,R.id.text18,R.id.text19,R.id.text20 };
	
	public CustomViewt3_03_04_a_02(Context context) {
		super(context);
		LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l07_t01_sct3_03_04_a_02, null);
		addView(rootContainer);

		ViewHelper.animateFloatAndShow(findViewById(R.id.heading), "translationY", new float[]{ 0, ResourceUtil.getDpAsPixelX(-100) }, 0, 500, 4000);
		ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow), "translationY", new float[]{ 0, ResourceUtil.getDpAsPixelX(-100) }, 0, 500, 4000);

		// This view is looked up only to be handed to the long-click listener.
		RelativeLayout dropScrollLayout = (RelativeLayout) findViewById(R.id.dropScroll);
		
		// The lookups search the attached tree, so they depend on addView having run above.
		for (int i = 0; i < dragText.length; i++) {
			dragText[i] = (TextView) findViewById (dragtextId[i]);
		}
		
		for (int i = 0; i < dropRelative.length; i++) {
			dropRelative[i] = (LinearLayout) findViewById (droprelativeId[i]);
		}
		
		for (int i = 0; i < dropTextEchinodermata.length; i++) {
			dropTextEchinodermata[i] = (TextView) findViewById (dropTextEchinodermataId[i]);
		}
		
		for (int i = 0; i < dropTextProtochordata.length; i++) {
			dropTextProtochordata[i] = (TextView) findViewById (dropTextProtochordataId[i]);
		}
		
		for (int i = 0; i < dropTextVertebrata.length; i++) {
			dropTextVertebrata[i] = (TextView) findViewById (dropTextVertebrataId[i]);
		}
		
		// The container waits 1000 ms, then moves from +1000 dp to -5000 dp in pixels over 1000
		// ms. When that ends, translate returns it from -5000 dp to 0 over 400 ms.
		translate (dropRelative[3], ResourceUtil.getDpAsPixelX(1000), ResourceUtil.getDpAsPixelX(-5000), 0, 0, 1000, 1000);
		
		// It is declared final because the anonymous completion listener below captures it.
		final LongTouchListener1 longTouch = new LongTouchListener1 (CustomViewt3_03_04_a_02.this,dragText,
				dropTextEchinodermata, dropTextProtochordata, dropTextVertebrata, dropRelative, dropScrollLayout, context);
		
		// Dragging is enabled only once the intro audio has finished
		ResourceUtil.playAudio("cbse_g09_s02_l07_t3_03_04_a_101", new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				// The bound is the runtime child count of container 3, not dragText.length. For
				// example, a container with 20 children gives texts 0 to 19 a listener.
				for (int i = 0; i < dropRelative[3].getChildCount(); i++) {
					dragText[i].setOnLongClickListener(longTouch);
				}
			}
		});
		
		// On teardown, disposeAll runs before the shared media player is released.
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
	 * Plays the clip at path with an empty completion listener, so nothing follows the end of the
	 * clip.
	 */
	public void playAudio (String path) {
		ResourceUtil.playAudio(path, new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
			}
		});
	}
	
	/**
	 * Runs a single translation on view, with the deltas in pixels, after waiting startOffset ms
	 * for duration ms. When it ends, a second animation starts from toXDelta back to 0.
	 */
	public void translate (final View view, final float fromXDelta, final float toXDelta, final float fromYDelta, final float toYDelta, final int duration, final int startOffset) {
		TranslateAnimation transistion = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
		transistion.setDuration(duration);
		transistion.setInterpolator(new AccelerateDecelerateInterpolator());
		transistion.setStartOffset(startOffset);
		// setFillAfter keeps the view drawn at the end position until the return animation
		// replaces it.
		transistion.setFillAfter(true);
		view.startAnimation(transistion);
		transistion.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// Slide back from the end position to the view's own place
				TranslateAnimation move = new TranslateAnimation(toXDelta, 0, fromYDelta, toYDelta);
				// The return always lasts 400 ms, whatever duration was passed in, and it also
				// holds its end state.
				move.setDuration(400);
				move.setFillAfter(true);
				view.startAnimation(move);
			}
		});
	}
	
}
