/*
 * Builds a timed, narrated screen. It inflates a layout, styles a caption, and fills four header
 * tabs with an image and a string. It adds three rows of eleven generated icons and starts the
 * narration. Three forest images fade in and then out, because fade's end listener chains a
 * fade-out. Two delayed runnables change the caption at 5500 ms and 13000 ms. Tabs 1 to 3 pass
 * fixed numbers to ResourceUtil.requestStateW. The constructor sets the isMySwar preference to
 * false, and the destroy listener disposes the views, clears animation and releases the media
 * player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t01.sc04;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.Random;

public class CustomView extends DisposableRelativeLayout {

	public Context context;
	public RelativeLayout rootContainer;
	public LayoutInflater mInflater;
	public TextView text;
	public int[] forestId = { R.id.forestImage1, R.id.forestImage2,
			R.id.forestImage3, R.id.forestImage4 };
	public String[] forestDrawable = { "t1_3a_19", "t1_3a_20", "t1_3a_21",
			"t1_3a_22" };
	public ImageView forest[] = new ImageView[4];
	/**
	 * Base id for the generated icons: icon i gets 1000 + i, so the ids run from 1000 to 1032.
	 */
	public int initialId_CO21 = 1000;
	public int initialId_CO22 = 2000;
	public int initialId_CO23 = 3000;
	public View animView;
	public int[] co2LayerId = { R.id.CO2_layer1, R.id.CO2_layer2, R.id.CO2_layer3 };
	/**
	 * Filled by set_CO2, which must run before the 5500 ms runnable fades co2_Layer_Lay[0].
	 */
	public RelativeLayout[] co2_Layer_Lay = new RelativeLayout[3];

	/**
	 * topLayIds, topImgName and topImgTxt are parallel arrays, read together by index in the tab
	 * loop.
	 */
	public int[] topLayIds = { R.id.DropLay1, R.id.DropLay2, R.id.DropLay3,
			R.id.DropLay4 };
	public String[] topImgName = { "t1_3a_12", "t1_3a_13", "t1_3a_14", "t1_3a_15" };
	public int[] topImgTxt = { R.string.carbonEmmission, R.string.soilErosion,
			R.string.habitat, R.string.forestProduct };
	public RelativeLayout[] topRel;

	public CustomView(Context context) {

		super(context);
		this.context = context;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l07_t01_sc03a, null);
		addView(rootContainer);

		text = (TextView) findViewById(R.id.text);
		text.setBackground(convertColorIntoBitmap("#775647", "#8b2300"));
		text.setText(R.string.absorption);

		// The caption fades from 0 to 1 while rising from 200 dp below, over 500 ms after a 2000
		// ms delay. A NoOfTime value of 2 means no follow-up animation runs.
		transFade(text, 0, 1, 0, 0, ResourceUtil.getPixelsForDpX(200), 0, 500, 2000, 2);
		topRel = new RelativeLayout[4];
		// Each tab is found inside rootContainer, filled by drawTopLay, and then given its own
		// background color by index.
		for (int i = 0; i < 4; i++) {
			topRel[i] = (RelativeLayout) rootContainer
					.findViewById(topLayIds[i]);
			drawTopLay(topRel[i], topImgName[i], topImgTxt[i]);
			if (i == 0) {
				topRel[i].setBackgroundColor(Color.parseColor("#00BFFF"));
			}
			if (i == 1) {
				topRel[i].setBackgroundColor(Color.parseColor("#9f2800"));
			}
			if (i == 2) {
				topRel[i].setBackgroundColor(Color.parseColor("#8C4600"));
			}
			if (i == 3) {
				topRel[i].setBackgroundColor(Color.parseColor("#8C6900"));
			}
		}
		((ScreenBrowseActivity) context).appPrefs.setMySwar(false);
		set_CO2();
		// the helper sets the image and returns the next index
		for (int i = 0; i < 4;) {
			// The loop advances i only through the helper's return value, so each call must return
			// a larger i for the loop to end.
			forest[i] = (ImageView) findViewById(forestId[i]);
			i = ViewHelper.setImageFromAssetSum(forestDrawable[i], forest[i],
					i, 1);
		}

		// The forest images fade in at 0, 2500 and 3000 ms. A NoOfTimes value of 1 makes fade
		// chain a fade-out when each one ends.
		fade(forest[0], 0, 1.0f, 1000, 0, 1);
		fade(forest[1], 0, 1.0f, 1000, 2500, 1);
		fade(forest[2], 0, 1.0f, 1000, 3000, 1);

		// Scheduled 5500 ms after construction: the caption switches to coLevel and fades in after
		// 2000 ms, and the first icon row fades in after 1000 ms.
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				text.setText(R.string.coLevel);
				fade(text, 0, 1.0f, 1000, 2000, 1);
				fade(co2_Layer_Lay[0], 0, 1.0f, 1000, 1000, 1);
			}
		}, 5500);

		// At 13000 ms the caption switches to deadtree and fades in again.
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				text.setText(R.string.deadtree);
				fade(text, 0, 1.0f, 1000, 2000, 1);
			}
		}, 13000);
		// Tab 1 sends 3, tab 2 sends 6 and tab 3 sends 7. Tab 0 gets no listener.
		topRel[1].setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ResourceUtil.requestStateW(3);
			}
		});
		topRel[2].setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ResourceUtil.requestStateW(6);
			}
		});
		topRel[3].setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ResourceUtil.requestStateW(7);
			}
		});
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.playAudio(
				"cbse_g08_s02_l07_t01_sc03a1_vo");
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				clearAnimation();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	/**
	 * Sets the tab's image from the asset name through ViewHelper, casts the returned view to
	 * TextView, and gives it white text from the string resource.
	 */
	private void drawTopLay(RelativeLayout rel, String str, int txt) {
		ImageView dropImg = (ImageView) rel.findViewById(R.id.Img);
		TextView dropText = (TextView) ViewHelper.setImageAndFindView(str, dropImg,
				rel, R.id.Txt);
		dropText.setTextColor(Color.WHITE);
		dropText.setText(txt);
	}

	private void fade(final View view, int from, float to, int dur, int offset,
			final int NoOfTimes) {
		// The from value is an int widened to float. fillAfter keeps the final alpha after the
		// animation ends.
		AlphaAnimation anim = new AlphaAnimation(from, to);
		anim.setStartOffset(offset);
		anim.setDuration(dur);
		anim.setFillAfter(true);
		view.startAnimation(anim);
		anim.setAnimationListener(new Animation.AnimationListener() {
			@Override			
			public void onAnimationStart(Animation animation) {
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				// A value of 1 marks the first, fade-in pass. Each forest image then fades from 1
				// to 0 with NoOfTimes 2, so the chain stops there. For example, forest[1] fades in
				// from 2500 to 3500 ms, then fades out after a further 1000 ms delay. Other views
				// also pass 1, but they match no forest image, so nothing follows.
				if (NoOfTimes == 1) {
					if (view == forest[0])
						fade(forest[0], 1, 0.0f, 1000, 2000, 2);
					if (view == forest[1])
						fade(forest[1], 1, 0.0f, 1000, 1000, 2);
					if (view == forest[2])
						fade(forest[2], 1, 0.0f, 2000, 5500, 2);
				}
			}
		});
	}

	private int getRandomNumberFrom(int min, int max) {
		Random foo = new Random();
		// nextInt(max + 1 - min) + min covers both ends: for 22 and 33, nextInt(12) gives 0 to 11,
		// so the result is 22 to 33. A new Random is created on each call.
		int randomNumber = foo.nextInt((max + 1) - min) + min;
		return randomNumber;
	}

	private void set_CO2() {
		for (int i = 0; i < co2LayerId.length; i++) {
			co2_Layer_Lay[i] = (RelativeLayout) rootContainer
					.findViewById(co2LayerId[i]);
		}
		// x is in dp and resets to 20 at i = 0, 11 and 22, so each row starts over. Steps of 80
		// place the eleven icons at 20, 100, up to 820 dp.
		int x = 20;
		for (int i = 0; i < 33; i++) {
			if (i == 0 || i == 11 || i == 22) {
				x = 20;
			}
			ImageView img = new ImageView(context);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(40), ResourceUtil.getPixelsForDpX(40));
			img.setLayoutParams(params);
			img.setX(ResourceUtil.getDpAsPixelX(x));
			img.setId(initialId_CO21 + i);
			img.setImageBitmap(ResourceUtil.getPngBitmap(
					"t1_3a_17"));

			// Icons 0 to 10 go into row 0, icons 11 to 21 into row 1, and icons 22 to 32 into row
			// 2.
			if (i < 11) {
				x += 80;
				co2_Layer_Lay[0].addView(img);
			} else if (i < 22) {
				x += 80;
				co2_Layer_Lay[1].addView(img);
			} else {
				x += 80;
				co2_Layer_Lay[2].addView(img);
			}

			// Nine random draws from 22 to 33 are made for each icon, so only row-2 icons can
			// match. The icon fades out while moving down 200 dp, over 1500 ms after a 1500 ms
			// delay. Its NoOfTime value of 1 then chains a fade back in.
			for (int j = 7; j < 16; j++) {
				int randomNumber = getRandomNumberFrom(22, 33);

				if (i == randomNumber) {

					String str2 = "i value "
							+ " in if case===" + randomNumber;
					transFade(img, 1.0f, 0.0f, 0, 0, 0, ResourceUtil.getPixelsForDpX(200), 1500, 1500, 1);
				}

			}
		}
	}

	/**
	 * Builds a pressed/normal background with 8-pixel corners. The pressed state must be added
	 * before WILD_CARD, because StateListDrawable uses the first state that matches and WILD_CARD
	 * matches every state.
	 */
	public StateListDrawable convertColorIntoBitmap(String cornerColor,
			String backgroundColor) {
		GradientDrawable gd1 = new GradientDrawable(
				GradientDrawable.Orientation.TL_BR, new int[] { Color.BLUE,
						Color.rgb(255, 0, 0), Color.BLUE });
		ViewHelper.configureGradient(gd1, 1, 140.0f, 0.0f, 0.45f);
		gd1.setColor(Color.parseColor(cornerColor));
		gd1.setCornerRadii(new float[] { 8, 8, 8, 8, 8, 8, 8, 8, 8 });

		GradientDrawable gd = new GradientDrawable(
				GradientDrawable.Orientation.TL_BR, new int[] { Color.BLUE,
						Color.rgb(255, 0, 0), Color.BLUE });
		ViewHelper.configureGradient(gd, 1, 140.0f, 0.0f, 0.45f);
		gd.setColor(Color.parseColor(backgroundColor));

		StateListDrawable state = ViewHelper.setCornerRadiiDrawable(gd,
				new float[] { 8, 8, 8, 8, 8, 8, 8, 8, 8 });
		state.addState(new int[] { android.R.attr.state_pressed }, gd1);
		state.addState(StateSet.WILD_CARD, gd);
		return state;
	}

	public void transFade(final View view, float from, float to, int fromX,
			int toX, int fromY, int toY, int dur, int offset, final int NoOfTime) {
		AlphaAnimation anima = new AlphaAnimation(from, to);
		TranslateAnimation translate = new TranslateAnimation(fromX, toX,
				fromY, toY);
		// Alpha and translate run together in one set, so the offset, duration and fillAfter set
		// on it apply to both.
		AnimationSet set = ViewHelper.createAnimationSet(true, anima, translate);

		set.setStartOffset(offset);
		set.setDuration(dur);
		set.setFillAfter(true);
		view.startAnimation(set);

		// Only a NoOfTime value of 1 adds the end listener. The second call passes 2, so the
		// sequence stops after the view fades back in from 110 dp below, over 2000 ms after a 9000
		// ms delay.
		if (NoOfTime == 1) {
			set.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					transFade(view, 0, 1, 0, 0, ResourceUtil.getPixelsForDpX(110), 0, 2000, 9000, 2);
				}
			});
		}
	}
}
