/*
 * Builds an interactive screen: it inflates a layout, looks up four tappable panels, four images,
 * four row layouts and a header, then colors them and slides them into view on a staggered timer.
 * Tapping a panel passes a fixed number to ResourceUtil.requestStateW. Clicks are wired only after
 * the narration audio completes when the isMySwar preference is true, and at once otherwise. A
 * screen-destroy listener disposes the views and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t01.sc03;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements OnClickListener {
	public Context context;
	public RelativeLayout rootContainer, parent;
	public LayoutInflater mInflater;
	/**
	 * Filled from imageId in the same order, so image[i] is the view for imageId[i].
	 */
	public ImageView[] image = new ImageView[4];
	/**
	 * Filled from relativeId in order: indexes 0 to 3 are the tappable panels, 4 to 7 the row
	 * layouts and 8 the header.
	 */
	public RelativeLayout[] relative = new RelativeLayout[9];
	public int[] imageId = { R.id.carbon, R.id.soil, R.id.habitat,
			R.id.forest };
	public int[] relativeId = { R.id.carbonBack, R.id.soilBack,
			R.id.habitatBack, R.id.forestBack, R.id.firstLayout,
			R.id.secondLayout, R.id.thirdLayout, R.id.fourthLayout, R.id.header };
	/**
	 * Normal-state hex colors for panels relative[0] to relative[3], matched by index.
	 */
	public String strings[] = { "#af4d4c", "#b0654e", "#ae7e4e", "#ae964c" };
	public TextView text;
	/**
	 * Asset names passed to ResourceUtil.getPngBitmap for image[0] to image[3], matched by index.
	 */
	public String[] drawable = { "t1_03_01", "t1_03_02", "t1_03_03",
			"t1_03_04" };
	/**
	 * Gate read by onClick; it becomes true at the same moment the panel listeners are attached.
	 */
	public boolean active;
	public ViewAnimation viewAnimation = new ViewAnimation();

	public CustomView(Context context) {
		super(context);
		this.context = context;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l07_t01_sc03, null);
		addView(rootContainer);
		ResourceUtil.setPendingStateW(9);
		// The loop bound is relative.length, so relativeId must have the same nine entries or the
		// lookup fails.
		for (int i = 0; i < relative.length; i++) {
			relative[i] = (RelativeLayout) findViewById(relativeId[i]);
		}
		for (int i = 0; i < image.length; i++) {
			image[i] = (ImageView) findViewById(imageId[i]);
		}
		text = (TextView) findViewById(R.id.tapText);

		// Each panel gets a pressed/normal drawable: the pressed color is shared and the normal
		// color comes from strings[i].
		for (int i = 0; i < 4; i++) {
			relative[i].setBackground(convertColorIntoBitmap("#775647",
					strings[i]));
		}

		text.setBackground(convertColorIntoBitmap("#775647", "#010101"));

		for (int i = 0; i < 4; i++) {
			// Wrapping the bitmap with getResources() lets the drawable use the screen density.
			ResourceUtil.setBackgroundCompat(image[i], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(drawable[i])));
		}

		relative[4].setBackgroundColor(Color.parseColor("#8C0000"));
		relative[5].setBackgroundColor(Color.parseColor("#9f2800"));
		relative[6].setBackgroundColor(Color.parseColor("#8C4600"));
		relative[7].setBackgroundColor(Color.parseColor("#8C6900"));

		// Each row starts 700 dp above its place (a negative y offset) and slides down over 800
		// ms. Offsets of 500, 700, 900 and 1100 ms make the rows arrive 200 ms apart, and the
		// header follows at 1300 ms.
		viewAnimation.transanimation(relative[4], 0, 0, ResourceUtil.getPixelsForDpX(-700), 0,
				800, 500);
		viewAnimation.transanimation(relative[5], 0, 0, ResourceUtil.getPixelsForDpX(-700), 0,
				800, 700);
		viewAnimation.transanimation(relative[6], 0, 0, ResourceUtil.getPixelsForDpX(-700), 0,
				800, 900);
		viewAnimation.transanimation(relative[7], 0, 0, ResourceUtil.getPixelsForDpX(-700), 0,
				800, 1100);
		viewAnimation.transanimation(relative[8], 0, 0, ResourceUtil.getPixelsForDpX(-100), 0,
				800, 1300);
		// The tap hint rises from 200 dp below over 500 ms, starting at 1000 ms.
		viewAnimation.transanimation(text, 0, 0, ResourceUtil.getPixelsForDpX(200), 0,
				500, 1000);
		ResourceUtil.forceGcAndNotify();
		String str = "displayed screen" + ResourceUtil.getPendingStateX();
		// The cast requires the context to be a ScreenBrowseActivity. Inside the anonymous
		// listener, CustomView.this is needed because plain this would refer to the completion
		// listener.
		if (((ScreenBrowseActivity) context).appPrefs.isMySwar()) {
			ResourceUtil.playAudio("cbse_g08_s02_l07_t01_sc03_vo",
					new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							active = true;
							for (int i = 0; i < 4; i++) {
								relative[i].setOnClickListener(CustomView.this);
							}
						}
					});
		} else {
			active = true;
			for (int i = 0; i < 4; i++) {
				relative[i].setOnClickListener(this);
			}
		}

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	public StateListDrawable convertColorIntoBitmap(String cornerColor,
			String backgroundColor) {
		GradientDrawable gd1 = new GradientDrawable(
				GradientDrawable.Orientation.TL_BR, new int[] { Color.BLUE,
						Color.rgb(255, 0, 0), Color.BLUE });
		ViewHelper.configureGradient(gd1, 1, 140.0f, 0.0f, 0.45f);
		gd1.setColor(Color.parseColor(cornerColor));
		gd1.setCornerRadii(new float[] { 14, 14, 14, 14, 14, 14, 14, 14, 14 });

		GradientDrawable gd = new GradientDrawable(
				GradientDrawable.Orientation.TL_BR, new int[] { Color.BLUE,
						Color.rgb(255, 0, 0), Color.BLUE });
		ViewHelper.configureGradient(gd, 1, 140.0f, 0.0f, 0.45f);
		gd.setColor(Color.parseColor(backgroundColor));

		StateListDrawable state = ViewHelper.setCornerRadiiDrawable(gd,
				new float[] { 14, 14, 14, 14, 14, 14, 14, 14, 14 });
		state.addState(new int[] { android.R.attr.state_pressed }, gd1);
		state.addState(StateSet.WILD_CARD, gd);
		return state;

	}

	@Override
	public void onClick(View v) {
		// Each check compares the view id with one panel: carbonBack gives 1, soilBack 4,
		// habitatBack 7 and forestBack 8. A view has one id, so at most one branch runs.
		if (active) {

			if (v.getId() == R.id.carbonBack) {
				ResourceUtil.requestStateW(1);
			}
			if (v.getId() == R.id.soilBack) {
				ResourceUtil.requestStateW(4);
			}
			if (v.getId() == R.id.habitatBack) {
				ResourceUtil.requestStateW(7);
			}
			if (v.getId() == R.id.forestBack) {
				ResourceUtil.requestStateW(8);
			}
		}
	}
}
