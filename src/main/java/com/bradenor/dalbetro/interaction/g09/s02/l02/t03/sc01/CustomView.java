/*
 * Runs a two-choice lesson screen that compares a sand mixture with a sugar mixture. The
 * constructor inflates the layout, looks up four text views and ten image views through parallel
 * id arrays, and starts narration. The two choice buttons get click listeners only after that
 * narration finishes. A click greys out the chosen button, re-enables the other and runs sand() or
 * sugar(). Each of these resets the shared views and then plays a timed sequence through
 * ViewAnimation calls and delayed runnables. The two sequences use the same slots and timing and
 * differ mainly in bitmaps, flow view and caption text.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t03.sc01;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements
		View.OnClickListener {
	public RelativeLayout rootContainer;
	public LayoutInflater inflator;
	/**
	 * Slots 0 and 1 are the sand and sugar buttons; slots 2 and 3 are the caption views that
	 * sand() and sugar() fill in.
	 */
	public TextView[] text = new TextView[4];
	/**
	 * Read in step with text: the constructor loop runs to text.length, so this array needs at
	 * least that many ids.
	 */
	public int[] textid = { R.id.sandClick, R.id.sugarClick,
			R.id.homogenousText, R.id.uniformText };
	public ViewAnimation viewAnimation = new ViewAnimation();
	public ImageView[] image = new ImageView[10];
	/**
	 * Index map used throughout: 1 saltMachine, 2 stick, 3 sandFlow, 4 sugarFlow, 5 machine, and 6
	 * to 9 beaker2 to beaker5. The order must match the image slots.
	 */
	public int[] imageid = {R.id.beaker,R.id.saltMachine,R.id.stick,
				R.id.sandFlow,R.id.sugarFlow,R.id.machine,
						R.id.beaker2,R.id.beaker3,R.id.beaker4,R.id.beaker5};
	/**
	 * Loaded once here and replayed on the stick at the 5000 ms step of each sequence.
	 */
	public Animation shake;

	public CustomView(Context context) {
		super(context);
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l02_t01_sc06, null);
		addView(rootContainer);
		for (int count = 0; count < text.length; count++) {
			text[count] = (TextView) findViewById(textid[count]);
		}			
		for (int count = 0; count < image.length; count++) {
			image[count] = (ImageView)findViewById(imageid[count]);
		}
		// Both buttons start with the blue/grey state drawable; onClick later swaps the chosen
		// button to a flat grey.
		ResourceUtil.setBackgroundCompat(text[0], ResourceUtil
				.createColorStateDrawable("#36ade6","#e0e0e0", 0));
		ResourceUtil.setBackgroundCompat(text[1], ResourceUtil
				.createColorStateDrawable("#36ade6","#e0e0e0", 0));
		shake = AnimationUtils.loadAnimation(context, R.anim.shake);
		// enable() runs from the completion callback of this narration, so clicks are ignored
		// until the narration ends.
		playAudio("cbse_g09_s02_l02_t01_sc06");
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Plays the sand timeline. First it clears animations and hides views that an earlier run may
	 * have left showing, because fill-after animations keep their end state until they are
	 * cleared. Then it assigns the sand bitmaps. Steps by time: 0 ms image[1] slides right; 1800
	 * ms sandFlow grows and image[8] fades in; 2600 ms the flow fades; 3400 ms image[1] slides
	 * back; 4500 ms the stick appears; 5000 ms the stick shakes; 6000 ms image[9] appears; 7000 ms
	 * the captions drop in.
	 */
	private void sand() {
		image[1].clearAnimation();
		image[5].clearAnimation();
		image[7].clearAnimation();
		image[8].clearAnimation();
		image[9].clearAnimation();
		image[3].clearAnimation();
		text[2].clearAnimation();
		text[3].clearAnimation();
		text[2].setVisibility(INVISIBLE);
		text[3].setVisibility(INVISIBLE);
		image[1].setVisibility(INVISIBLE);
		image[5].setVisibility(INVISIBLE);
		image [3].setVisibility(INVISIBLE);
		image[7].setVisibility(INVISIBLE);
		image[8].setVisibility(INVISIBLE);
		image[9].setVisibility(INVISIBLE);
		ResourceUtil.setBackgroundCompat(
				image[1],
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_22")));
		ResourceUtil.setBackgroundCompat(
				image[6],
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_19")));
		ResourceUtil.setBackgroundCompat(
				image[9],
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_16")));
		ResourceUtil.setBackgroundCompat(
				image[8],
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_16")));
		
		// image[1] moves on X from 0 to getDpAsPixelX(406) over 800 ms, with opacity held at 1.
		// The 3400 ms step runs the same move in reverse.
		viewAnimation.alphaTrans(image[1], 1f, 1f, 0,
				ResourceUtil.getDpAsPixelX(406), 0, 0,800 ,0 ,800, 0);
		// Scale Y goes from 0 to 1 with pivot (0, 0), the top edge, and X stays at 1, so the flow
		// grows downward. It waits 1800 ms and lasts 800 ms.
		viewAnimation.scaleTranslateObject(image[3], 0f, 0f, 0f, 0f, 1f, 1f, 0, 1f, 0f, 0f,1f,1f,800, 1800);
		viewAnimation.alphaTrans(image[8], 0f, 1f, 0f,0f, 0f, 0f,800, 1800, 800, 1800);
		// 2600 ms equals the 1800 ms offset plus the 800 ms duration of the flow animation above.
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				viewAnimation.alphaTrans(image[3], 1f, 0f,0f,0f,0f,0f,500, 0, 500, 0);
				image[3].setVisibility(INVISIBLE);
			}
		}, 2600);
		postThreadDelayed(new Runnable() {
					@Override
					public void run() {
						viewAnimation.alphaTrans(image[1], 1f, 1f,ResourceUtil.getDpAsPixelX(406),0,0,0,800, 0, 800, 0);
					}
				}, 3400);
		// Only alpha changes, from 0 to 1, so the stick fades in over 500 ms after a 4500 ms
		// offset; every scale stays at 1.
		viewAnimation.scaleTranslateObject(image[2], 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f,1f,1f,0f,1f,500, 4500);
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				viewAnimation.alphaTrans(image[8], 1f, 0f,0f,0f,0f,0f, 800, 0, 800, 0);
				viewAnimation.alphaTrans(image[6], 0f, 1f,0f,0f,0f,0f, 500, 0, 500,0);	
				// Starting shake replaces the stick's fill-after fade-in animation.
				image[2].startAnimation(shake);
			}
		}, 5000);
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				// Alpha from 1 to 0 fades the stick out. The image[9] call below uses the same
				// form with alpha from 0 to 1, so it fades in.
				viewAnimation.scaleTranslateObject(image[2], 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f,1f,1f,1f,0,500, 0);
				viewAnimation.alphaTrans(image[6], 1f, 0f,0f,0f,0f,0f, 500, 0, 500, 0);
				viewAnimation.scaleTranslateObject(image[9], 1f, 1f,1f,1f,1f,1f,1f, 1f,1f,1f,0,1f,500,0);	
			}
		}, 6000);
		text[2].setText("Heterogeneous Solution");
		text[3].setText("Non-uniform composition\nSettles  at the bottom");
		// Y starts at getDpAsPixelX(-20) and ends at 0, so each caption slides down into place
		// while it fades in over 500 ms after 7000 ms.
		viewAnimation.alphaTrans(text[2], 0f, 1f, 0f, 0f, ResourceUtil.getDpAsPixelX(-20),0f, 500, 7000, 500, 7000);
		viewAnimation.alphaTrans(text[3], 0f,1f,0f,0f,ResourceUtil.getDpAsPixelX(-20),0f, 500, 7000, 500, 7000);
	}

	
	/**
	 * Mirrors sand() for the sugar case: same slots and timings, with sugarFlow (image[4]) in
	 * place of sandFlow, sugar bitmaps and the homogeneous captions. A change to one timeline
	 * usually needs the same change in the other.
	 */
	private void sugar() {
		image[1].clearAnimation();
		image[5].clearAnimation();
		image[3].clearAnimation();
		image[4].clearAnimation();
		image[6].clearAnimation();
		image[7].clearAnimation();
		image[9].clearAnimation();
		text[2].clearAnimation();
		text[3].clearAnimation();
		text[2].setVisibility(INVISIBLE);
		text[3].setVisibility(INVISIBLE);
		image[4].setVisibility(INVISIBLE);
		image[6].setVisibility(INVISIBLE);
		image[7].setVisibility(INVISIBLE);
		image[9].setVisibility(INVISIBLE);
		image[1].setVisibility(INVISIBLE);
		image[5].setVisibility(INVISIBLE);
		image [3].setVisibility(INVISIBLE);
		
		ResourceUtil.setBackgroundCompat(image[1],new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_21")));
		ResourceUtil.setBackgroundCompat(image[6],new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_17")));
		ResourceUtil.setBackgroundCompat(image[9],new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_23")));
		ResourceUtil.setBackgroundCompat(image[8],new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_20")));
	
		viewAnimation.alphaTrans(image[1], 1f, 1f, 0,
				ResourceUtil.getDpAsPixelX(406), 0, 0,800 ,0 ,800, 0);
		// Same downward grow as sandFlow in sand(): scale Y from 0 to 1 from the top edge, running
		// from 1800 to 2600 ms.
		viewAnimation.scaleTranslateObject(image[4], 0f, 0f, 0f, 0f, 1f, 1f, 0, 1f, 0f, 0f,1f,1f,800, 1800);
		viewAnimation.alphaTrans(image[8], 0f, 1f, 0f,0f, 0f, 0f,800, 1800, 800, 1800);
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				viewAnimation.alphaTrans(image[4], 1f, 0f,0f,0f,0f,0f,500, 0, 500, 0);
				image[4].setVisibility(INVISIBLE);
			}
		}, 2600);
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				viewAnimation.alphaTrans(image[1], 1f, 1f,ResourceUtil.getDpAsPixelX(406),0,0,0,800, 0, 800, 0);
				
			}
		}, 3400);
		viewAnimation.scaleTranslateObject(image[2], 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f,1f,1f,0f,1f,500, 4500);
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				viewAnimation.alphaTrans(image[8], 1f, 0f,0f,0f,0f,0f, 800, 0, 800, 0);
				viewAnimation.alphaTrans(image[6], 0f, 1f,0f,0f,0f,0f, 500,0, 500, 0);
				image[2].startAnimation(shake);
			}
		}, 5000);
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
							viewAnimation.scaleTranslateObject(image[2], 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f,1f,1f,1f,0,500, 0);
			// This fade lasts 800 ms, where sand() uses 500 ms for the same step.
			viewAnimation.alphaTrans(image[6], 1f, 0f,0f,0f,0f,0f, 800, 0, 800, 0);
			viewAnimation.scaleTranslateObject(image[9], 1f, 1f,1f,1f,1f,1f,1f, 1f,1f,1f,0,1f,500, 0);	
			}
		}, 6000);
		text[2].setText("Homogeneous Solution");
		text[3].setText("Uniform composition\nDissolves easily");
		viewAnimation.alphaTrans(text[2], 0f, 1f, 0f, 0f, ResourceUtil.getDpAsPixelX(-20),0f, 500, 7000, 500, 7000);
		viewAnimation.alphaTrans(text[3], 0f,1f,0f,0f,ResourceUtil.getDpAsPixelX(-20),0f, 500, 7000, 500, 7000);
		}

	/**
	 * Both branches clear and hide both flow views, because either one may still be animating from
	 * the previous choice. Each branch then disables the chosen button and re-enables the other,
	 * so the same sequence cannot restart until the other choice has been picked.
	 */
	@Override
	public void onClick(final View v) {
		int id = v.getId();
		if (id == R.id.sandClick) {
			disposeAll();
			ResourceUtil.playSfxSound();
			image[3].clearAnimation();
			image[4].clearAnimation();
			image[3].setVisibility(INVISIBLE);
			image[4].setVisibility(INVISIBLE);
			text[0].setEnabled(false);
			text[1].setEnabled(true);
			// Giving both states the same colour makes the disabled button a flat grey.
			ResourceUtil.setBackgroundCompat(text[0],
					ResourceUtil.createColorStateDrawable("#828282","#828282", 0));
			ResourceUtil.setBackgroundCompat(text[1],
					ResourceUtil.createColorStateDrawable("#36ade6","#e0e0e0", 0));
			sand();
		} else if (id == R.id.sugarClick) {
			disposeAll();
			ResourceUtil.playSfxSound();
			image[3].clearAnimation();
			image[4].clearAnimation();
			image[3].setVisibility(INVISIBLE);
			image[4].setVisibility(INVISIBLE);
			text[1].setEnabled(false);
			text[0].setEnabled(true);
			ResourceUtil.setBackgroundCompat(text[0],
					ResourceUtil.createColorStateDrawable("#36ade6","#e0e0e0", 0));
			ResourceUtil.setBackgroundCompat(text[1],
					ResourceUtil.createColorStateDrawable("#828282","#828282", 0));
			sugar();
		}
	}

	/**
	 * Plays the named asset through ResourceUtil and calls enable() when playback completes.
	 */
	public void playAudio(String assetName) {
		ResourceUtil.playAudio(assetName, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				enable();
			}
		});
	}

	/**
	 * Registers this view as the click listener for both buttons; it is reached from the
	 * narration's completion callback.
	 */
	public void enable() {
		text[1].setOnClickListener(this);
		text[0].setOnClickListener(this);
	}
}
