/*
 * Builds an animated diagram screen. It inflates a layout, collects its lines, circles and labels
 * into arrays, colours some of them, then schedules timed fades and scale-ins while narration
 * plays. ViewAnimation supplies each step with its own start offset, so the offsets set the order
 * on screen, not the order of the calls. A delayed task reveals a final label, and a destroy
 * listener registered with ResourceUtil cleans up the view.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t01.sc01;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
	public RelativeLayout parent, midText;
	public boolean flag[] = { true, true, true, true, true, true },
			active;
	public Context context;
	public LayoutInflater mInflater;
	public TextView[] line = new TextView[5];
	public TextView[] text = new TextView[10];
	public TextView[] circle = new TextView[2];
	public ViewAnimation viewAnimation = new ViewAnimation();
	/**
	 * Each id array is parallel to its view array, so index i of line, circle or text is the view
	 * with the id at index i here. The loops run over the view arrays' lengths, so an id array
	 * that is shorter would throw.
	 */
	public int  lineId[] = { R.id.substanceLine, R.id.metalLineHor,
			R.id.metalLineVer, R.id.nonmetalLineHor, R.id.nonmetalLineVer },
			circleId[] = { R.id.metalCircle, R.id.nonmetalCircle },
			textId[] = { R.id.substance, R.id.demonstrateText,
					R.id.physicalText, R.id.andText, R.id.chemicalText,
					R.id.propertiesText, R.id.properties, R.id.physicalBack,
					R.id.yes, R.id.no };
	public RelativeLayout rootContainer;

	public CustomView(Context context) {
		super(context);

		this.context = context;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l04_t01_sc01, null);
		addView(rootContainer);

		parent = (RelativeLayout) findViewById(R.id.parentLayout);
		midText = (RelativeLayout) findViewById(R.id.midLayout);

		for (int i = 0; i < line.length; i++) {
			line[i] = (TextView) findViewById(lineId[i]);
		}
		for (int i = 0; i < circle.length; i++) {
			circle[i] = (TextView) findViewById(circleId[i]);
		}
		for (int i = 0; i < text.length; i++) {
			text[i] = (TextView) findViewById(textId[i]);
		}

		text[0].setBackground(convertColorIntoBitmap("#775647",
				"#775647"));
		text[7].setBackground(convertColorIntoBitmap("#dc2632",
				"#dc2632"));

		// This cast requires the circle backgrounds in the layout to be GradientDrawable shapes;
		// any other drawable throws ClassCastException here.
		GradientDrawable bgShape0 = (GradientDrawable) circle[0].getBackground();
		bgShape0.setColor(Color.parseColor("#f67b02"));
		GradientDrawable bgShape1 = (GradientDrawable) circle[1].getBackground();
		bgShape1.setColor(Color.parseColor("#00796a"));

		playAudio("cbse_g08_s02_l04_t01_sc01");

		viewAnimation.alphaanimation(parent, 400, 0f, 1f, 1, 400);
		viewAnimation.alphaanimation(text[0], 500, 0f, 1f, 1, 2400);

		// The scale arguments are fromX, toX, fromY, toY, pivotX, pivotY. Here the width stays 1
		// while the height grows from 0 to 1 around the top edge, between 2.9 s and 3.4 s.
		viewAnimation.scaleanimation(line[0], 1f, 1f, 0f, 1f, 1f, 0f, 500,
				2900);

		viewAnimation.alphaanimation(text[6], 500, 0f, 1f, 1, 3400);

		// The horizontal lines grow from zero width starting at 3.9 s, line[3] from its left edge
		// and line[1] from its right edge. The vertical lines follow at 4.4 s, when the
		// horizontals end.
		viewAnimation.scaleanimation(line[3], 0f, 1f, 1f, 1f, 0f, 1f, 500,
				3900);
		viewAnimation.scaleanimation(line[1], 0f, 1f, 1f, 1f, 1f, 0f,
				500, 3900);
		viewAnimation.scaleanimation(line[2], 1f, 1f, 0f, 1f, 1f, 0f,
				500, 4400);
		viewAnimation.scaleanimation(line[4], 1f, 1f, 0f, 1f, 1f, 0f,
				500, 4400);

		// The middle layout fades in at 5.5 s and the yes and no labels at 6.5 s, each over 500
		// ms. The circles below start earlier, at 1.4 s.
		viewAnimation.alphaanimation(midText, 500, 0f, 1f, 1, 5500);
		// Rectangle buttons
		viewAnimation.alphaanimation(text[8], 500, 0f, 1f, 1, 6500);
		viewAnimation.alphaanimation(text[9], 500, 0f, 1f, 1, 6500);

		// Circles
		viewAnimation.alphaanimation(circle[0], 500, 0f, 1f, 1, 1400);
		viewAnimation.alphaanimation(circle[1], 500, 0f, 1f, 1, 1400);

		// At 10.5 s, well after the last fade ends at 7.0 s, the physicalBack label is shown and
		// the physicalText label turns white.
		postThreadDelayed(new Runnable() {
			public void run() {
				text[7].setVisibility(View.VISIBLE);
				text[2].setTextColor(Color.WHITE);
			}
		}, 10500);

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			// Disposes the view's resources before releasing the media player.
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();

	}

	/**
	 * Returns a drawable that shows strColor1 while pressed and strColor2 otherwise, each with
	 * rounded corners; setColor replaces the gradient colours with a solid fill. The pressed state
	 * is added before the wildcard because a StateListDrawable uses the first entry that matches,
	 * so the reverse order would never show the pressed shape.
	 */
	public StateListDrawable convertColorIntoBitmap(String strColor1, String strColor2) {
		{
			int colors[] = new int[] { Color.BLUE, Color.rgb(255, 0, 0),
					Color.BLUE };
			GradientDrawable shape = new GradientDrawable(
					GradientDrawable.Orientation.TL_BR, colors);
			ViewHelper.configureGradient(shape, 1, 200, 0, 0.45f);
			shape.setColor(Color.parseColor(strColor1));
			shape.setCornerRadii(new float[] { 10f, 10f, 10f, 10f, 10f, 10f,
					10f, 10f, 10f });
			GradientDrawable shape1 = new GradientDrawable(
					GradientDrawable.Orientation.TL_BR, colors);
			ViewHelper.configureGradient(shape1, 1, 200, 0, 0.45f);
			shape1.setColor(Color.parseColor(strColor2));
			StateListDrawable stateListDrawable = ViewHelper.setCornerRadiiDrawable(shape1,
					new float[] { 10f, 10f, 10f, 10f, 10f, 10f, 10f, 10f, 10f });
			stateListDrawable.addState(new int[] { android.R.attr.state_pressed },
					shape);
			stateListDrawable.addState(StateSet.WILD_CARD, shape1);
			return stateListDrawable;
		}
	}

	/**
	 * Plays the named clip through ResourceUtil and starts it once prepared. On completion the
	 * player is released and active becomes true, so active is false while the narration is
	 * running.
	 */
	public void playAudio(String audioPath) {
		ResourceUtil.playAudio(audioPath,
				new MediaPlayer.OnPreparedListener() {
					public void onPrepared(MediaPlayer mp) {
						mp.start();
					}
				}, new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
						active = true;
					}
				}

		);
	}
}
