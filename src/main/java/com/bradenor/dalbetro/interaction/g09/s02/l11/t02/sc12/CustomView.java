/*
 * Builds the screen from its layout, collects its views, drawables and animation steps into
 * index-aligned arrays, and hands them to a ClickListener that serves the five option tiles and
 * starts the looping animations. The wheel sequence alternates rolling steps, which move the view
 * and spin it a full turn in 1000 ms, with 500 ms sway steps; the kinetic and potential sequences
 * change scaleY of two text views in opposite directions. A screen-destroy listener releases
 * resources and cancels each sequence animator the click listener recorded, which stops the
 * end-listener chains from building more steps.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc12;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

public class CustomView extends DisposableRelativeLayout {
	public RelativeLayout rootContainer;
	/**
	 * Default-constructed and never prepared here, so cancelling it in the destroy listener only
	 * clears its flag.
	 */
	public ViewAnimation viewAnimation = new ViewAnimation();
	public boolean check = false;
	public ArrayList<ArrayList<AnimationProperty[]>> aims = null;

	public CustomView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g09_s02_l11_t01_sc13, null);
		addView(rootContainer);
		// The first four entries all look up R.id.wheel, so image[0] to image[3] are the same
		// view; ClickListener animates image[2] and uses images from index 4 for the tiles.
		final ImageView[] image = new ImageView[9];
		int[] imageIds = new int[] { R.id.wheel, R.id.wheel, R.id.wheel, R.id.wheel,
				R.id.TrampolineImage, R.id.parabolicImage, R.id.swingImage, R.id.slopeImage,
				R.id.seesawImage };
		// Index 0 and 1 are the views ClickListener scales, 2 to 6 the tile labels, and 7 a label
		// hidden below.
		final TextView[] text = new TextView[8];
		int[] textIds = new int[] { R.id.kinetic, R.id.potential, R.id.TrampolineText,
				R.id.parabolicText, R.id.swingText, R.id.slopeText, R.id.seesawText, R.id.boyText };
		RelativeLayout[] relative = new RelativeLayout[8];
		// Indexes 2 to 6 are the clickable tiles, with 5 the slope tile that starts selected; 7 is
		// the layout slope() shows.
		int[] relativeId = new int[] { R.id.leftLay, R.id.rightLay, R.id.TrampolineClick,
				R.id.parabolicClick, R.id.swingClick, R.id.slopeClick, R.id.seesawClick, R.id.slopeLay };
		// Loaded in drawableStrings order; ClickListener pairs drawables 5 to 9 with images 4 to 8
		// and gives drawable 3 to the selected slope image.
		Drawable[] drawable = new Drawable[10];
		String[] drawableStrings = new String[] { "t2_2_h", "t2_2_f", "t2_2_i", "t2_2_g", "t2_2_j",
				"t2_2_c","t2_2_a", "t2_2_d", "t2_2_b", "t2_2_e" };
		boolean[] clickVal = new boolean[] { false, false, false, false, false, false, false };

		for (int i = 0; i < text.length; i++) {
			text[i] = (TextView) findViewById(textIds[i]);
		}
		text[7].setVisibility(View.INVISIBLE);
		for (int i = 0; i < image.length; i++) {
			image[i] = (ImageView) findViewById(imageIds[i]);
		}
		for (int i = 0; i < relative.length; i++) {
			relative[i] = (RelativeLayout) findViewById(relativeId[i]);
		}
		for (int i = 0; i < drawable.length; i++) {
			drawable[i] = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(drawableStrings[i]));
		}
		// the helper sets the background and returns the next index
		for (int i = 2; i < 7; ) {
			i = ViewHelper.setBackgroundStateSum("#67defc", "#ffffff", 0, relative[i], i, 1);
		}
		relative[7].setVisibility(View.VISIBLE);
		// Each array is one step whose properties play together. translationX carries on from step
		// to step, 0→119→137→296→316→430→450 dp, and each rolling step's translationY starts where
		// the last one stopped, 0→76→172→244 dp, so the wheel moves without jumps until the loop
		// wraps back to 0.
		ArrayList<AnimationProperty[]> wheelArr = new ArrayList<AnimationProperty[]>();
		wheelArr.add(new AnimationProperty[] {
				new AnimationProperty(0, ResourceUtil.getDpAsPixelX(76),	"translationY", 1000),
				new AnimationProperty(0, 360, "rotation", 1000),	// Rotation
				new AnimationProperty(0, ResourceUtil.getDpAsPixelX(119), "translationX", 1000) });
		wheelArr.add(new AnimationProperty[] {
				new AnimationProperty(0, 20, "rotation", 500),		//sway
				new AnimationProperty(ResourceUtil.getDpAsPixelX(119), ResourceUtil.getDpAsPixelX(137), "translationX", 500) });
		wheelArr.add(new AnimationProperty[] {
				new AnimationProperty(ResourceUtil.getDpAsPixelX(76), ResourceUtil.getDpAsPixelX(172), "translationY", 1000),
				new AnimationProperty(0, 360, "rotation", 1000),
				new AnimationProperty(ResourceUtil.getDpAsPixelX(137), ResourceUtil.getDpAsPixelX(296), "translationX", 1000) });
		wheelArr.add(new AnimationProperty[] {
				new AnimationProperty(0, 20, "rotation", 500),
				new AnimationProperty(ResourceUtil.getDpAsPixelX(296), ResourceUtil.getDpAsPixelX(316), "translationX", 500) });
		wheelArr.add(new AnimationProperty[] {
				new AnimationProperty(ResourceUtil.getDpAsPixelX(172), ResourceUtil.getDpAsPixelX(244), "translationY", 1000),
				new AnimationProperty(0, 360, "rotation", 1000),
				new AnimationProperty(ResourceUtil.getDpAsPixelX(316), ResourceUtil.getDpAsPixelX(430), "translationX", 1000) });
		wheelArr.add(new AnimationProperty[] {
				new AnimationProperty(0, 20, "rotation", 500),
				new AnimationProperty(ResourceUtil.getDpAsPixelX(430), ResourceUtil.getDpAsPixelX(450), "translationX", 500) });
		// Continues the path from translationY 244 dp and translationX 450 dp.
		ArrayList<AnimationProperty[]> kineticEArr = ViewHelper.addAndCreateList(wheelArr, new AnimationProperty[] {
				new AnimationProperty(ResourceUtil.getDpAsPixelX(244), ResourceUtil.getDpAsPixelX(296), "translationY", 1000),
				new AnimationProperty(0, 360, "rotation", 1000),
				new AnimationProperty(ResourceUtil.getDpAsPixelX(450), ResourceUtil.getDpAsPixelX(534), "translationX", 1000) });
		ArrayList<AnimationProperty[]> potentialEArr = new ArrayList<AnimationProperty[]>();
		// Kinetic steps raise scaleY by one each, 1 up to 8, while the matching potential steps
		// lower it, 8 down to 2; both follow the wheel's 1000 ms then 500 ms pattern, and only the
		// first step of each waits 50 ms.
		kineticEArr.add(new AnimationProperty[] { new AnimationProperty(1, 2, "scaleY", 1000,50) });
		potentialEArr.add(new AnimationProperty[] { new AnimationProperty(8, 7, "scaleY", 1000,50) });
		kineticEArr.add(new AnimationProperty[] { new AnimationProperty(2, 3, "scaleY", 500) });
		potentialEArr.add(new AnimationProperty[] { new AnimationProperty(7, 6, "scaleY", 500) });
		kineticEArr.add(new AnimationProperty[] { new AnimationProperty(3, 4, "scaleY", 1000) });
		potentialEArr.add(new AnimationProperty[] { new AnimationProperty(6, 5, "scaleY", 1000) });
		kineticEArr.add(new AnimationProperty[] { new AnimationProperty(4, 5, "scaleY", 500) });
		potentialEArr.add(new AnimationProperty[] { new AnimationProperty(5, 4, "scaleY", 500) });
		kineticEArr.add(new AnimationProperty[] { new AnimationProperty(5, 6, "scaleY", 1000) });
		potentialEArr.add(new AnimationProperty[] { new AnimationProperty(4, 3, "scaleY", 1000) });
		kineticEArr.add(new AnimationProperty[] { new AnimationProperty(6, 7, "scaleY", 500) });
		potentialEArr.add(new AnimationProperty[] { new AnimationProperty(3, 2, "scaleY", 500) });
		kineticEArr.add(new AnimationProperty[] { new AnimationProperty(7, 8, "scaleY", 1000) });
		// aims holds the wheel, kinetic and potential sequences in that order
		aims = ViewHelper.addAndCreateList(potentialEArr, new AnimationProperty[] { new AnimationProperty(2, 1, "scaleY", 1000) });
		aims.add(wheelArr);
		aims.add(kineticEArr);
		aims.add(potentialEArr);
		// final so the destroy listener below can reach its seqAnims.
		final ClickListener l1 = new ClickListener(context, this, text, image,
				relative, drawable, clickVal, aims);
		// The five tiles share one listener, which tells them apart by view id.
		for (int i = 2; i < 7; i++) {
			relative[i].setOnClickListener(l1);
		}
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
				viewAnimation.cancelSeqAnim(0);
				// The wheel's and both bars' loops run on the click listener's animators.
				for (ViewAnimation seqAnim : l1.seqAnims)
					seqAnim.cancelSeqAnim(0);
				// clearAnimation stops framework view animations on these views; the
				// property-animator loops are stopped by the cancelSeqAnim calls above.
				text[0].clearAnimation();
				text[1].clearAnimation();
				image[2].clearAnimation();
				System.gc();

			}
		});

		ResourceUtil.forceGcAndNotify();

	}

	/**
	 * Plays the named audio through ResourceUtil with a completion callback that does nothing.
	 */
	public void playAudio(String path) {
		ResourceUtil.playAudio(path, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {

			}
		});
	}
}
