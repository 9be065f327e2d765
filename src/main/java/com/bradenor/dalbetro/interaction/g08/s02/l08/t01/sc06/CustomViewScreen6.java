/*
 * Shows a home screen with a three-option menu whose choices request app state 1, 3 or 5. The
 * constructor inflates the layout, records pending state 7, binds views and builds the audio
 * completion listeners. Only when the MySwar preference is on does it lock the menu, play two
 * voice clips back to back and run the intro animation; completion of the second clip unlocks the
 * menu. Pressing an option leaves only that option enabled until release, and clicking it recolors
 * its label, requests its state and installs a teardown that disposes the screen.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t01.sc06;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen6 extends DisposableRelativeLayout {

	public RelativeLayout menuLayout;
	public RelativeLayout homeScreenLayout;
	public RelativeLayout menuOption1;
	public RelativeLayout menuOption2;
	public RelativeLayout menuOption3;

	public ImageView homeNCellImgVw;
	public ImageView homeSCellImgVw;
	public ImageView homeMCellImgVw;
	public ImageView homeBCellImgVw;

	public TextView homeNCellTxtVw;
	public TextView homeSCellTxtVw;
	public TextView homeMCellTxtVw;
	public TextView homeBCellTxtVw;

	public TextView txtVwOption1;
	public TextView txtVwOption2;
	public TextView txtVwOption3;

	public ImageView shapeHL;
	public ImageView sizeHL;
	public ImageView numberHL;

	public TranslateAnimation transAnim;
	public AlphaAnimation fadeInAnim;
	public AlphaAnimation fadeOutAnim;
	public ScaleAnimation zoomOutAnim;
	public ScaleAnimation zoomInAnim;

	public AnimationSet fadeSet;
	public AnimationSet transFadeSet;

	public final RelativeLayout rootContainer;
	public Context context;

	public String mPlayerVoice1;
	public String mPlayerVoice2;

	/**
	 * Runs after the second clip: frees the player and re-enables the menu.
	 */
	public MediaPlayer.OnCompletionListener voCompListener;
	/**
	 * Runs after the first clip: frees the player and starts the second clip with voCompListener.
	 */
	public MediaPlayer.OnCompletionListener audioMPlayer1;

	public CustomViewScreen6(Context context) {
		super(context);
		this.context = context;

		// Base RelativeLayout
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) layoutInflater.inflate(
				R.layout.cbse_g08_s02_l08_t01_sc06, null);
		addView(rootContainer);

		ResourceUtil.setPendingStateW(7);

		declareParams();
		declareAudio();

		ResourceUtil.forceGcAndNotify();
		// Must come before the ResourceUtil.playAudio call below, because it only creates
		// audioMPlayer1 and voCompListener, which would otherwise still be null.
		playAudio();

		// When the flag is off, nothing plays or animates, and the menu stays enabled from the
		// start.
		if (((ScreenBrowseActivity) context).appPrefs.isMySwar()) {
			disableClicks();
			ResourceUtil.playAudio(mPlayerVoice1, audioMPlayer1);
			animateHomeScreen();
		}
	}

	private void declareAudio() {
		mPlayerVoice1 = "cbse_g08_s02_l08_t01_f6a";
		mPlayerVoice2 = "cbse_g08_s02_l08_t01_f6a_001";
	}

	private void playAudio() {

		voCompListener = new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				ResourceUtil.releaseMediaPlayer();
				enableClicks();
			}
		};

		audioMPlayer1 = new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				ResourceUtil.releaseMediaPlayer();
				ResourceUtil.playAudio(mPlayerVoice2, voCompListener);
			}
		};
	}

	/**
	 * Flashes the highlights one after another (numberHL at 1000 ms, shapeHL at 1800 ms, sizeHL at
	 * 2600 ms) and drops the menu in from -51 at 500 ms. Cell images then slide in diagonally from
	 * 1000 ms and labels slide in sideways from 2000 ms, each over 500 ms.
	 */
	private void animateHomeScreen() {

		fadeInOutView(shapeHL, 1800);
		fadeInOutView(sizeHL, 2600);
		fadeInOutView(numberHL, 1000);
		transAnim = new TranslateAnimation(0, 0, ResourceUtil.getDpAsPixelX(-51),
				0);
		transAnim.setDuration(300);
		transAnim.setStartOffset(500);
		menuLayout.startAnimation(transAnim);
		// Arguments are xfrom, xto, yfrom, yto, offset and duration; homeNCellImgVw, for example,
		// starts at (100, 70) before conversion by getDpAsPixelX and ends at its laid-out place.
		transFadeView(homeNCellImgVw, 100, 0, 70, 0, 1000, 500, false);
		transFadeView(homeSCellImgVw, -100, 0, 70, 0, 1000, 500, false);
		transFadeView(homeMCellImgVw, -100, 0, -70, 0, 1000, 500, false);
		transFadeView(homeBCellImgVw, 100, 0, -70, 0, 1000, 500, false);
		transFadeView(homeNCellTxtVw, -50, 0, 0, 0, 2000, 500, false);
		transFadeView(homeSCellTxtVw, 50, 0, 0, 0, 2000, 500, false);
		transFadeView(homeMCellTxtVw, 50, 0, 0, 0, 2000, 500, false);
		transFadeView(homeBCellTxtVw, -50, 0, 0, 0, 2000, 500, false);
	}

	private void declareParams() {

		// Declaring menu layouts
		menuLayout = (RelativeLayout) findViewById(R.id.menuLayout);
		homeScreenLayout = (RelativeLayout) findViewById(R.id.homeScreenLayout);
		homeNCellImgVw = (ImageView) findViewById(R.id.imageViewHomeNCell);
		homeSCellImgVw = (ImageView) findViewById(R.id.imageViewHomeSCell);
		homeMCellImgVw = (ImageView) findViewById(R.id.imageViewHomeMCell);
		homeBCellImgVw = (ImageView) findViewById(R.id.imageViewHomeBCell);

		// setting bitmaps
		homeNCellImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_01"));
		homeSCellImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_02"));
		homeMCellImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_04"));

		homeNCellTxtVw = (TextView) ViewHelper.setImageAndFindView("t1_06_03",
				homeBCellImgVw, this, R.id.textViewHomeNCell);
		homeSCellTxtVw = (TextView) findViewById(R.id.textViewHomeSCell);
		homeMCellTxtVw = (TextView) findViewById(R.id.textViewHomeMCell);
		homeBCellTxtVw = (TextView) findViewById(R.id.textViewHomeBCell);

		// Declaring menu options
		menuOption1 = (RelativeLayout) findViewById(R.id.menuOption1);
		menuOption2 = (RelativeLayout) findViewById(R.id.menuOption2);
		menuOption3 = (RelativeLayout) findViewById(R.id.menuOption3);

		// Setting up click listeners
		menuOption1.setOnClickListener(new MyClickListener());
		menuOption2.setOnClickListener(new MyClickListener());
		menuOption3.setOnClickListener(new MyClickListener());

		// Setting up onTouch listeners
		menuOption1.setOnTouchListener(new MyTouchListener());
		menuOption2.setOnTouchListener(new MyTouchListener());
		menuOption3.setOnTouchListener(new MyTouchListener());

		// Declaring menu option texts
		txtVwOption1 = (TextView) findViewById(R.id.textViewOption1);
		txtVwOption2 = (TextView) findViewById(R.id.textViewOption2);
		txtVwOption3 = (TextView) findViewById(R.id.textViewOption3);

		// Declaring highlights
		numberHL = (ImageView) findViewById(R.id.imageViewNumberHL);
		sizeHL = (ImageView) findViewById(R.id.imageViewSizeHL);
		shapeHL = (ImageView) findViewById(R.id.imageViewShapeHL);
	}

	/**
	 * Option 1 requests state 1, option 2 state 3 and option 3 state 5; any other view only plays
	 * the sound and installs the teardown.
	 */
	class MyClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {

			ResourceUtil.playSfxSound();

			if (v == menuOption1) {
				txtVwOption1.setTextColor(Color.parseColor("#039AFF"));

				int state = 1;
				ResourceUtil.requestStateW(state);
			} else if (v == menuOption2) {
				txtVwOption2.setTextColor(Color.parseColor("#039AFF"));

				int state = 3;
				ResourceUtil.requestStateW(state);
			} else if (v == menuOption3) {
				txtVwOption3.setTextColor(Color.parseColor("#039AFF"));

				int state = 5;
				ResourceUtil.requestStateW(state);
			}

			ResourceUtil.forceGcAndNotify();
			// The teardown that disposes this layout, clears its animation and releases audio is
			// installed only once an option is clicked, and each click installs a new one.
			ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
				@Override
				public void onScreenDestroy() {
					disposeAll();
					clearAnimation();
					ResourceUtil.releaseMediaPlayer();
				}
			});

		}
	}

	/**
	 * Press feedback: on down, every option except the touched one is disabled, all labels return
	 * to grey and the touched option gets a blue background. On up or cancel, all options are
	 * re-enabled and the background is cleared.
	 */
	class MyTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:

				disableClicks(v);
				resetMenuHeader();

				v.setBackgroundColor(Color.parseColor("#00BFFF"));
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:

				enableClicks();
				v.setBackgroundColor(Color.TRANSPARENT);
				break;
			}
			// Returning false lets the view's own touch handling run, so the click listener still
			// fires on release.
			return false;
		}
	}

	/**
	 * Unlike CustomViewScreen5's helper, every position goes through ResourceUtil.getDpAsPixelX,
	 * the duration is a parameter and no fill-after is set, so the view returns to its laid-out
	 * state when the set ends.
	 */
	private void transFadeView(View object, int xfrom, int xto, int yfrom,
			int yto, int offset, int duration, boolean fillVisibility) {

		transAnim = new TranslateAnimation(ResourceUtil.getDpAsPixelX(xfrom),
				ResourceUtil.getDpAsPixelX(xto), ResourceUtil.getDpAsPixelX(yfrom),
				ResourceUtil.getDpAsPixelX(yto));
		transAnim.setDuration(duration);
		transAnim.setStartOffset(offset);

		fadeInAnim = new AlphaAnimation(0, 1f);
		fadeInAnim.setDuration(duration);

		fadeOutAnim = ViewHelper
				.offsetAndCreateAlpha(fadeInAnim, offset, 1f, 0f);
		fadeOutAnim.setDuration(duration);
		fadeOutAnim.setStartOffset(offset);

		transFadeSet = new AnimationSet(false);
		transFadeSet.addAnimation(transAnim);
		if (fillVisibility) {
			transFadeSet.addAnimation(fadeOutAnim);
		} else {
			transFadeSet.addAnimation(fadeInAnim);
		}
		object.startAnimation(transFadeSet);
	}

	private void enableClicks() {
		menuOption1.setEnabled(true);
		menuOption2.setEnabled(true);
		menuOption3.setEnabled(true);
	}

	/**
	 * Disables all three, then re-enables v so the option being pressed can still deliver its
	 * click; reversing the order would leave v disabled.
	 */
	private void disableClicks(View v) {
		disableClicks();
		v.setEnabled(true);

	}

	private void disableClicks() {
		menuOption1.setEnabled(false);
		menuOption2.setEnabled(false);
		menuOption3.setEnabled(false);
	}

	/**
	 * Fades in over 100 ms at offset and starts fading out 600 ms later; with offset 1000, the
	 * fade-in runs 1000 to 1100 ms and the fade-out 1600 to 1700 ms.
	 */
	private void fadeInOutView(View object, int offset) {

		fadeInAnim = new AlphaAnimation(0, 1f);
		fadeInAnim.setDuration(100);
		fadeInAnim.setStartOffset(offset);
		fadeSet = new AnimationSet(false);
		fadeSet.addAnimation(fadeInAnim);
		fadeOutAnim = new AlphaAnimation(1f, 0f);
		fadeOutAnim.setDuration(100);
		fadeOutAnim.setStartOffset(offset + 600);
		fadeSet.addAnimation(fadeOutAnim);
		object.startAnimation(fadeSet);

	}

	/**
	 * Restores the default grey label color on all options before a new one is highlighted.
	 */
	private void resetMenuHeader() {
		txtVwOption1.setTextColor(Color.parseColor("#4C494E"));
		txtVwOption2.setTextColor(Color.parseColor("#4C494E"));
		txtVwOption3.setTextColor(Color.parseColor("#4C494E"));
	}
}
