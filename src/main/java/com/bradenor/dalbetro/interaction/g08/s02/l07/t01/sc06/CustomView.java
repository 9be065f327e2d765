/*
 * Builds a second lesson screen on the same pattern: an inflated layout, four labelled tiles, and
 * four pictures each paired with a caption under a title. The pictures scale in one after another
 * while their captions fade in, then the title slides up. At 5000 ms each picture's container
 * pulses in turn. Three tiles request states through ResourceUtil, a voice-over plays, the destroy
 * listener disposes the view and releases the player, and the constructor finally records a
 * pending state.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t01.sc06;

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

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
	public Context context;
	public RelativeLayout parent;
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public boolean active;
	public int imageId[] = { R.id.rainfall, R.id.melting, R.id.sealevel, R.id.habitat };
	public String drawable[] = { "t1_3a_06", "t1_3a_07", "t1_3a_08", "t1_3a_09" };
	/**
	 * Holds five entries: index 0 is the title, and 1 to 4 are the captions for image[0] to
	 * image[3]. The text array takes its length from here.
	 */
	public int textId[] = { R.id.text, R.id.rainfallText,
			R.id.meltingText, R.id.sealevelText, R.id.habitatText };
	public ImageView image[] = new ImageView[imageId.length];
	public TextView text[] = new TextView[textId.length];
	public ViewAnimation viewAnimation = new ViewAnimation();

	public RelativeLayout topRel[];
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
				R.layout.cbse_g08_s02_l07_t01_sc03a3, null);

		this.addView(rootContainer);
		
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
					new BitmapDrawable(
							getResources(),
							ResourceUtil.getPngBitmap(drawable[i])));

		for (int i = 0; i < text.length; i++)
			text[i] = (TextView) findViewById(textId[i]);

		text[0].setBackground(convertColorIntoBitmap("#775647", "#8b2300"));
		text[0].setText(R.string.globWarm);
		// Pictures scale in at 700, 1000, 1300 and 1600 ms, and their captions fade in at 1200,
		// 1700, 1800 and 2100 ms.
		viewAnimation.scaleanimation(image[0], 500, 700);
		viewAnimation.alphaanimation(text[1], 500, 0f, 1f, 1, 1200);
		viewAnimation.scaleanimation(image[1], 500, 1000);
		viewAnimation.alphaanimation(text[2], 500, 0f, 1f, 1, 1700);
		viewAnimation.scaleanimation(image[2], 500, 1300);
		viewAnimation.alphaanimation(text[3], 500, 0f, 1f, 1, 1800);
		viewAnimation.scaleanimation(image[3], 500, 1600);
		viewAnimation.alphaanimation(text[4], 500, 0f, 1f, 1, 2100);
		// The title slides up last, at 2500 ms. The cast on the next line requires the context to
		// be a ScreenBrowseActivity, which ViewGenerator supplies.
		viewAnimation.transanimation(text[0], 0f, 0f, 200f, 0f, 500, 2500);
		((ScreenBrowseActivity) context).appPrefs.setMySwar(false);

		// For each picture, its fill-after scale is cleared and its parent is pulsed from 1 to 1.1
		// about its centre over 500 ms. The offset of 1500 * i staggers the four pulses at 0,
		// 1500, 3000 and 4500 ms, and mode 1 shrinks each one back.
		postDelayed(new Runnable() {

			@Override
			public void run() {
				for (int i = 0; i < image.length; i++) {
					RelativeLayout parent = (RelativeLayout) image[i]
							.getParent();
					image[i].clearAnimation();
					viewAnimation.scale(parent, 1f, 1.1f, 1f, 1.1f, .5f, .5f,
							500, 1500 * i, 1);
				}
			}
		}, 5000);

		ResourceUtil.forceGcAndNotify();
		playAudio("cbse_g08_s02_l07_t01_sc03a3_vo");
		// Tiles 1, 2 and 3 request states 1, 4 and 5; tile 0 gets no listener.
		topRel[1].setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ResourceUtil.requestStateW(Integer.valueOf(1));
			}
		});

		topRel[2].setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ResourceUtil.requestStateW(Integer.valueOf(4));
			}
		});

		topRel[3].setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ResourceUtil.requestStateW(Integer.valueOf(5));
			}
		});

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		// Set as the constructor's last step, after the listeners are registered.
		ResourceUtil.setPendingStateW(Integer.valueOf(-3));
	}

	private void drawTopLay(RelativeLayout layout, String name, int id) {
		ImageView image = (ImageView) layout.findViewById(R.id.Img);
		TextView text = (TextView) ViewHelper.setImageAndFindView(name,
				image, layout, R.id.Txt);
		text.setTextColor(Color.WHITE);
		text.setText(id);
	}

	/**
	 * The pressedColor argument fills the pressed-state drawable, and defaultColor fills the
	 * drawable for all other states. setColor replaces the three-colour gradient with that single
	 * fill.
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

		// Pressed is added first because StateListDrawable picks the first matching entry and the
		// wildcard matches all states.
		states.addState(new int[] { android.R.attr.state_pressed },
				(defaultCardType5Drawable));
		states.addState(StateSet.WILD_CARD, (pressedCardType5Drawable));

		return states;
	}


	/**
	 * Starts the clip when it is prepared; on completion it releases the player and sets active.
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
