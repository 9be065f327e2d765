/*
 * Builds one lesson screen by inflating a layout into itself and filling four tiles with a picture
 * and a white label. It then runs a timed sequence: the first picture fades in, a caption slides
 * up, and at 8500 ms the second picture replaces the first while the caption text changes. Three
 * tiles request a state change through ResourceUtil when tapped, a voice-over starts, and the
 * screen-destroy listener disposes the view and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t01.sc05;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
	public Context context;
	public RelativeLayout parent;
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public boolean active;
	public TextView text;
	/**
	 * Paired by index with drawable below. image takes its length from imageId, and the bitmap
	 * loop reads drawable[i] for each image, so the two arrays must stay the same length.
	 */
	public int imageId[] = { R.id.forestImage, R.id.forestImage2 };
	public String drawable[] = { "t1_3a_05", "t1_3a_05a" };
	public ImageView image[] = new ImageView[imageId.length];
	public ViewAnimation viewAnimation = new ViewAnimation();

	public RelativeLayout topRel[];
	/**
	 * topLayIds, topImgName and topImgTxt are read with the same index for each of the four tiles,
	 * so each needs at least four entries.
	 */
	public int topLayIds[] = { R.id.DropLay1, R.id.DropLay2, R.id.DropLay3,
			R.id.DropLay4 };
	public String topImgName[] = { "t1_3a_12", "t1_3a_13", "t1_3a_14", "t1_3a_15" };
	public int topImgTxt[] = { R.string.carbonEmmission, R.string.soilErosion,
			R.string.habitat, R.string.forestProduct };

	@SuppressWarnings("deprecation")
	public CustomView(final Context context) {
		super(context);
		this.context = context;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l07_t01_sc03a1, null);

		// The root must be attached before the findViewById calls on this view, because those
		// calls search its children.
		this.addView(rootContainer);
		
		text = (TextView) findViewById(R.id.text);

		topRel = new RelativeLayout[4];
		for (int i = 0; i < topRel.length; i++) {
			topRel[i] = (RelativeLayout) rootContainer
					.findViewById(topLayIds[i]);
			drawTopLay(topRel[i], topImgName[i], topImgTxt[i]);
		}

		for (int i = 0; i < image.length; i++)
			image[i] = (ImageView) findViewById(imageId[i]);

		for (int i = 0; i < image.length; i++)
			ResourceUtil.setImageDrawable(image[i],
					new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(drawable[i])));

		text.setBackground(convertColorIntoBitmap("#775647", "#8b2300"));

		// The first picture fades in over 1000 ms after a 1000 ms delay. The caption slides up
		// from 200 px below its place over 500 ms, starting at 2000 ms.
		viewAnimation.alphaanimation(image[0], 1000, 0f, 1f, 1, 1000);
		text.setText(R.string.incairPol);
		viewAnimation.transanimation(text, 0f, 0f, 200f, 0f, 500, 2000);

		// At 8500 ms the first picture fades out and is set INVISIBLE so it stays hidden
		// afterwards, the second fades in over 1500 ms, and the caption switches text.
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				viewAnimation.alphaanimation(image[0], 1000, 1f, 0f, 2, 0);
				viewAnimation.alphaanimation(image[1], 1500, 0f, 1f, 1, 0);
				text.setText(R.string.cowarming);
			}
		}, 8500);

		// Only tiles 1, 2 and 3 get listeners, requesting states 2, 5 and 6; tile 0 has none.
		topRel[1].setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ResourceUtil.requestStateW(Integer.valueOf(2));
			}
		});

		topRel[2].setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ResourceUtil.requestStateW(Integer.valueOf(5));
			}
		});

		topRel[3].setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ResourceUtil.requestStateW(Integer.valueOf(6));
			}
		});
		ResourceUtil.forceGcAndNotify();
		playAudio("cbse_g08_s02_l07_t01_sc03a2_vo");

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	private void drawTopLay(RelativeLayout layout, String name, int id) {
		ImageView image = (ImageView) layout.findViewById(R.id.Img);
		TextView text = (TextView) ViewHelper.setImageAndFindView(name,
				image, layout, R.id.Txt);
		text.setTextColor(Color.WHITE);
		text.setText(id);
	}

	/**
	 * The colour passed as pressedColor fills the drawable registered for the pressed state, and
	 * defaultColor fills the one used for every other state. With "#775647" and "#8b2300", the
	 * caption shows #8b2300 normally and #775647 while pressed.
	 */
	public StateListDrawable convertColorIntoBitmap(String pressedColor,
			String defaultColor) {
		float[] roundedCornerLay1 = new float[] { 8, 8, 8, 8, 8, 8, 8, 8, 8 };

		GradientDrawable defaultCardType5Drawable = new GradientDrawable(
				GradientDrawable.Orientation.TL_BR, new int[] { Color.BLUE,
						Color.rgb(255, 0, 0), Color.BLUE });
		ViewHelper.configureGradient(defaultCardType5Drawable, 1, 140, 0f, 0.45f);
		defaultCardType5Drawable.setColor(Color.parseColor(pressedColor));
		defaultCardType5Drawable.setCornerRadii(roundedCornerLay1);

		GradientDrawable pressedCardType5Drawable = new GradientDrawable(
				GradientDrawable.Orientation.TL_BR, new int[] { Color.BLUE,
						Color.rgb(255, 0, 0), Color.BLUE });
		ViewHelper.configureGradient(pressedCardType5Drawable, 1, 140, 0f, 0.45f);
		pressedCardType5Drawable.setColor(Color.parseColor(defaultColor));

		StateListDrawable states = ViewHelper.setCornerRadiiDrawable(
				pressedCardType5Drawable, new float[] { 8, 8, 8, 8, 8, 8, 8,
						8, 8 });

		// The pressed entry must come before the wildcard, because StateListDrawable uses the
		// first entry that matches and the wildcard matches every state.
		states.addState(new int[] { android.R.attr.state_pressed },
				(defaultCardType5Drawable));
		states.addState(StateSet.WILD_CARD, (pressedCardType5Drawable));

		return states;
	}

	/**
	 * Starts the clip once it is prepared. On completion it releases the player and sets active,
	 * which is set nowhere else in this class.
	 */
	public void playAudio(String url) {
		ResourceUtil.playAudio(url, new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();
			}
		}, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				active = true;
			}
		});
	}
}
