/*
 * Builds a skating screen. It inflates a layout, gathers its views into indexed arrays and defines
 * three looping step lists: one rotates the skater image, and two scale a pair of text views in
 * opposite phase. The arrays and lists go to a ClickListener, which starts the loops and handles
 * the five selector layouts. A destroy listener registered with ResourceUtil later cancels the
 * loops and clears the views' animations.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc09;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

/**
 * The Class CustomView.
 */
public class CustomView extends DisposableRelativeLayout {

	/** The root container. */
	public RelativeLayout rootContainer;

	/** The view animation. */
	public ViewAnimation viewAnimation = new ViewAnimation();

	/** The check. */
	public boolean check = false;

	/** The aims. */
	public ArrayList<ArrayList<AnimationProperty[]>> aims;

	/**
	 * Instantiates a new custom view.
	 *
	 * @param context
	 *            the context
	 */
	public CustomView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g09_s02_l11_t01_sc10, null);

		addView(rootContainer);

		// The first four image slots all point at the same skatingMan view; slot 0 is the one
		// animated, and slots 4 to 8 line up with the selector images.
		final ImageView image[] = new ImageView[9];
		int imageId[] = { R.id.skatingMan, R.id.skatingMan, R.id.skatingMan, R.id.skatingMan, R.id.TrampolineImage,
				R.id.parabolicImage, R.id.swingImage, R.id.slopeImage, R.id.seesawImage };
		final TextView text[] = new TextView[8];
		int txtId[] = { R.id.kinetic, R.id.potential, R.id.TrampolineText, R.id.parabolicText, R.id.swingText,
				R.id.slopeText, R.id.seesawText, R.id.boyText };
				
		// Slots 2 to 6 are the five clickable selectors; slot 7 is the layout that parabolic()
		// shows.
		final RelativeLayout relative[] = new RelativeLayout[8];
		int relId[] = { R.id.leftLay, R.id.rightLay, R.id.TrampolineClick, R.id.parabolicClick, R.id.swingClick,
				R.id.slopeClick, R.id.seesawClick, R.id.parabolicLay };
		// Ten drawables, loaded by name in array order; ClickListener uses index 1 for the
		// selected look and indices 5 to 9 for the selector images.
		Drawable drawable[] = new Drawable[10];
		String path[] = { "t2_2_h", "t2_2_f", "t2_2_i", "t2_2_g", "t2_2_j", "t2_2_c", "t2_2_a", "t2_2_d", "t2_2_b",
				"t2_2_e" };
		boolean clickVal[] = { false, false, false, false, false, false, false };

		findViewById(R.id.paraBackground)
				.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("skating_bg")));

		for (int i = 0; i < text.length; i++) {
			text[i] = (TextView) findViewById(txtId[i]);
		}
		// The last text view starts hidden.
		text[7].setVisibility(View.INVISIBLE);
		for (int i = 0; i < image.length; i++) {
			image[i] = (ImageView) findViewById(imageId[i]);
		}
		for (int i = 0; i < relative.length; i++) {
			relative[i] = (RelativeLayout) findViewById(relId[i]);
		}
		for (int i = 0; i < drawable.length; i++) {
			drawable[i] = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(path[i]));
		}

		for (int i = 2; i < 7; i++) {
			ResourceUtil.setBackgroundCompat(relative[i],
					ResourceUtil.createColorStateDrawable("#67defc", "#ffffff", 0));
		}
		relative[7].setVisibility(View.VISIBLE);
		ArrayList<AnimationProperty[]> str0 = new ArrayList<AnimationProperty[]>();

		int offset[] = null;
		offset = ResourceUtil.getXYByDp(85, 33);

		// Sets the rotation pivot from the dp-converted pair, so the swing turns about that point
		// of the image rather than its centre.
		image[0].setPivotY(offset[0]);
		image[0].setPivotX(offset[1]);
		// Two mirrored steps, 54 to -54 degrees and then back, each 1600 ms with 3 as the delay,
		// so one full swing takes 3200 ms plus delays.
		str0.add(new AnimationProperty[] { new AnimationProperty(54, -54, "rotation", 1600, 3) });
		str0.add(new AnimationProperty[] { new AnimationProperty(-54, 54, "rotation", 1600, 3) });
		ArrayList<AnimationProperty[]> str1 = new ArrayList<AnimationProperty[]>();
		ArrayList<AnimationProperty[]> str2 = new ArrayList<AnimationProperty[]>();
		// The lists are filled in alternation so each step of str1 is the reverse of the same step
		// in str2: when one view reaches scale 8, the other is back at 1. Four 800 ms steps give
		// 3200 ms, the same as the two swing steps.
		str1.add(new AnimationProperty[] { new AnimationProperty(1, 8, "scaleY", 800) });
		str2.add(new AnimationProperty[] { new AnimationProperty(8, 1, "scaleY", 800) });
		str1.add(new AnimationProperty[] { new AnimationProperty(8, 1, "scaleY", 800) });
		str2.add(new AnimationProperty[] { new AnimationProperty(1, 8, "scaleY", 800) });
		str1.add(new AnimationProperty[] { new AnimationProperty(1, 8, "scaleY", 800) });
		str2.add(new AnimationProperty[] { new AnimationProperty(8, 1, "scaleY", 800) });
		str1.add(new AnimationProperty[] { new AnimationProperty(8, 1, "scaleY", 800) });
		str2.add(new AnimationProperty[] { new AnimationProperty(1, 8, "scaleY", 800) });
		// Order matters: ClickListener reads index 0 for the skater image, 1 for text[0] and 2 for
		// text[1].
		aims = new ArrayList<ArrayList<AnimationProperty[]>>();
		aims.add(str0);
		aims.add(str1);
		aims.add(str2);

		// Built before the destroy listener so that listener can reach its seqAnims; constructing
		// it already sets the selector colors and calls parabolic().
		final ClickListener clickListener = new ClickListener(context, this, text, image, relative, drawable, clickVal,
				aims);
		// Only the five selector layouts, indices 2 to 6, get the listener.
		for (int i = 2; i < 7; i++)
			relative[i].setOnClickListener(clickListener);

		// Teardown runs when ResourceUtil reports that the screen is destroyed.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
				viewAnimation.cancelSeqAnim(0);
				// The skater's and both bars' loops run on the click listener's animators.
				for (ViewAnimation seqAnim : clickListener.seqAnims)
					seqAnim.cancelSeqAnim(0);
				// Requests a collection once the animators and media player have been released.
				System.gc();
				// Clearing the skater and both bars stops any view animation on them.
				image[0].clearAnimation();
				text[0].clearAnimation();
				text[1].clearAnimation();
			}
		});

		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Play audio.
	 *
	 * @param name
	 *            the name
	 */
	public void playAudio(String name) {
		// Plays the named audio with a completion listener that does nothing, so nothing follows
		// the clip.
		ResourceUtil.playAudio(name, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {

			}
		});
	}
}
