/*
 * Builds a screen that plays a timed intro animation and two narration clips, then lets the user
 * pick one of five menu items to play a matching video. The constructor inflates the layout, binds
 * views in declareParams, starts the intro with the menu disabled, and chains the two audio clips;
 * the second clip's completion enables the menu. A menu click first resets every item to its grey
 * state and cross-fades from the home layout to the video layout, on the first click only. It then
 * highlights the clicked item and plays that item's video. The animation fields are shared and
 * overwritten by each helper, so each holds only the most recent animation of its kind.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t02.sc11;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen11 extends RelativeLayout {

	public Context					context;
	public final RelativeLayout		rootContainer;

	public RelativeLayout			homeScreenLayout, videoLayout, videoAnimLayout;
	public LinearLayout				menuLayout;

	public ImageView				cellImgVw1, cellImgVw2, bottomShadow;
	public ImageView				imgVwMovtIcon, imgVwGrowthIcon, imgVwEnvIcon, imgVwEnergyIcon, imgVwReproIcon;
	public TextView					txtVwMovtIcon, txtVwGrowthIcon, txtVwEnvIcon, txtVwEnergyIcon, txtVwReproIcon;
	public LinearLayout				movtLayout, growthLayout, reproLayout, envLayout, energyLayout;

	public VideoView				screenVideoVw;
	/**
	 * Names of the two narration audio clips that playAudio plays in sequence.
	 */
	public String					mPlayer1, mPlayer2;

	/**
	 * False until the first menu click; after that, clicks only switch videos and do not repeat
	 * the cross-fade.
	 */
	public boolean					isClicked;

	/**
	 * Reassigned by every helper that builds an animation, so ScreenDestroyHandler cancels
	 * whichever object each field holds last; fadeInAnim and fadeOutAnim stay null until the first
	 * menu click.
	 */
	public Animation				transAnim, fadeAnim, fadeInAnim, fadeOutAnim;
	public AnimationSet				transFadeSet, fadeSet;

	/**
	 * Class Constructor, Initialize parameters and Animate home Screen
	 * 
	 * @param context
	 *            Context of the application
	 */
	public CustomViewScreen11(Context context) {
		super(context);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent and added as this view's only child, so findViewById on this
		// view in declareParams reaches the inflated views.
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s02_l08_t02_sc11, null);
		addView(rootContainer);

		isClicked = false;

		// Must run before animateHomeScreen, which uses the cell images, menu layout and menu
		// items bound here.
		declareParams();
		animateHomeScreen();

		ResourceUtil.forceGcAndNotify();
		// The menu stays disabled from animateHomeScreen until the second clip started here
		// completes.
		playAudio();
	}

	/**
	 * Animate cell image View. Call disableClicks()
	 */
	private void animateHomeScreen() {

		// Timeline: cellImgVw1 fades in from 500 to 1000 ms; cellImgVw2 fades in from 1500 to 2000
		// ms and out from 3000 to 3500 ms, with both of its fades in one set.
		fadeAnim = new AlphaAnimation(0, 1);
		fadeAnim.setDuration(500);
		fadeAnim.setStartOffset(500);
		cellImgVw1.startAnimation(fadeAnim);

		fadeSet = new AnimationSet(false);
		fadeAnim = new AlphaAnimation(0, 1);
		fadeAnim.setDuration(500);
		fadeAnim.setStartOffset(1500);
		fadeSet.addAnimation(fadeAnim);

		fadeAnim = new AlphaAnimation(1, 0);
		fadeAnim.setDuration(500);
		fadeAnim.setStartOffset(3000);
		fadeSet.addAnimation(fadeAnim);
		cellImgVw2.startAnimation(fadeSet);

		disableClicks();

		// At 6500 ms, cellImgVw1 slides 70 dp right while dimming to 0.3, and the menu slides in
		// from 144 dp to the left while fading in, both over 500 ms and held at their end state.
		transFadeView(cellImgVw1, 0, 70, 0, 0, 1f, 0.3f, 6500, 500);
		transFadeView(menuLayout, -144, 0, 0, 0, 0f, 1f, 6500, 500);
	}

	/**
	 * Set background and icon for selected option. Play video on the basis of
	 * videoName
	 * 
	 * @param layout
	 * @param iconView
	 * @param iconTxtWiew
	 * @param imagePath
	 * @param videoName
	 */
	private void animateVideo(View layout, ImageView iconView, TextView iconTxtWiew, String imagePath, String videoName) {
		// Marks the chosen item as selected with a blue background, highlighted icon and dark
		// text; resetMenuIcons runs first so the previously selected item returns to grey.
		layout.setBackgroundColor(Color.parseColor("#0099FF"));
		iconView.setImageBitmap(ResourceUtil.getPngBitmap(imagePath));
		iconTxtWiew.setTextColor(Color.parseColor("#272121"));

		ResourceUtil.playVideo(screenVideoVw, videoName);
	}

	private void clearScreen() {
	}

	/**
	 * Both fades share one duration and offset, so the two layouts swap within the same window;
	 * visibility is set right away, not on animation end, so afterwards out stays hidden and in
	 * stays shown.
	 */
	private void crossFadeLayouts (final View out, View in, final int duration, int offset) {
		fadeOutAnim = new AlphaAnimation(1, 0);
		fadeOutAnim.setDuration(duration);
		fadeOutAnim.setStartOffset(offset);
		out.startAnimation(fadeOutAnim);

		out.setVisibility(View.INVISIBLE);

		fadeInAnim = new AlphaAnimation(0, 1);
		fadeInAnim.setDuration(duration);
		fadeInAnim.setStartOffset(offset);
		in.startAnimation(fadeInAnim);
		in.setVisibility(View.VISIBLE);
	}

	/**
	 * Initialize.
	 */
	private void declareParams() {

		cellImgVw1 = (ImageView) findViewById(R.id.imageViewCell1);
		cellImgVw2 = (ImageView) findViewById(R.id.imageViewCell2);
		bottomShadow = (ImageView) findViewById(R.id.imageViewBottomShadow);

		cellImgVw1.setImageBitmap(ResourceUtil.getPngBitmap("t2_11_22"));
		cellImgVw2.setImageBitmap(ResourceUtil.getPngBitmap("t2_11_11"));

		// bottomShadow must already be bound here because it is passed to
		// ViewHelper.setImageAndFindView, whose result is cast to the video layout.
		videoLayout = (RelativeLayout)  ViewHelper.setImageAndFindView("t1_05_15", bottomShadow, CustomViewScreen11.this, R.id.videoLayout);
		videoAnimLayout = (RelativeLayout) findViewById(R.id.videoAnimLayout);
		homeScreenLayout = (RelativeLayout) findViewById(R.id.homeScreen);
		menuLayout = (LinearLayout) findViewById(R.id.menuIconsLayout);

		imgVwMovtIcon = (ImageView) findViewById(R.id.imageViewMovtIcon);
		imgVwGrowthIcon = (ImageView) findViewById(R.id.imageViewGrowthIcon);
		imgVwEnvIcon = (ImageView) findViewById(R.id.imageViewEnvIcon);
		imgVwEnergyIcon = (ImageView) findViewById(R.id.imageViewEnergyIcon);
		imgVwReproIcon = (ImageView) findViewById(R.id.imageViewReproIcon);


		// Only four icons get their unselected bitmaps here; imgVwReproIcon is passed to
		// ViewHelper.setImageAndFindView below with t1_04_06, the same bitmap that resetMenuIcons
		// restores for it.
		Bitmap tempBitmap1 = ResourceUtil.getPngBitmap("t1_04_08");
		imgVwMovtIcon.setImageBitmap(tempBitmap1);
		Bitmap tempBitmap2 = ResourceUtil.getPngBitmap("t1_04_07");
		imgVwGrowthIcon.setImageBitmap(tempBitmap2);
		Bitmap tempBitmap3 = ResourceUtil.getPngBitmap("t1_04_10");
		imgVwEnvIcon.setImageBitmap(tempBitmap3);
		Bitmap tempBitmap4 = ResourceUtil.getPngBitmap("t1_04_09");
		imgVwEnergyIcon.setImageBitmap(tempBitmap4);


		txtVwMovtIcon = (TextView) ViewHelper.setImageAndFindView("t1_04_06", imgVwReproIcon, CustomViewScreen11.this, R.id.textViewMovtIcon);
		txtVwGrowthIcon = (TextView) findViewById(R.id.textViewGrowthIcon);
		txtVwEnvIcon = (TextView) findViewById(R.id.textViewEnvIcon);
		txtVwEnergyIcon = (TextView) findViewById(R.id.textViewEnergyIcon);
		txtVwReproIcon = (TextView) findViewById(R.id.textViewReproIcon);



		reproLayout = (LinearLayout) findViewById(R.id.reproMenuLayout);
		growthLayout = (LinearLayout) findViewById(R.id.growthMenuLayout);
		movtLayout = (LinearLayout) findViewById(R.id.movtMenuLayout);
		energyLayout = (LinearLayout) findViewById(R.id.energyMenuLayout);
		envLayout = (LinearLayout) findViewById(R.id.envMenuLayout);

		// Each item gets its own listener instance, but the listeners keep no state of their own
		// and share isClicked through this view.
		reproLayout.setOnClickListener(new MyClickListener());
		growthLayout.setOnClickListener(new MyClickListener());
		movtLayout.setOnClickListener(new MyClickListener());
		energyLayout.setOnClickListener(new MyClickListener());
		envLayout.setOnClickListener(new MyClickListener());

		// The touch listener returns false, so the view's normal click handling still runs after
		// it and MyClickListener fires on release.
		reproLayout.setOnTouchListener(new MyTouchListener());
		growthLayout.setOnTouchListener(new MyTouchListener());
		movtLayout.setOnTouchListener(new MyTouchListener());
		energyLayout.setOnTouchListener(new MyTouchListener());
		envLayout.setOnTouchListener(new MyTouchListener());

		screenVideoVw = (VideoView) findViewById(R.id.videoView);

		mPlayer1 = "cbse_g08_s02_l08_t02_f11a";
		mPlayer2 = "cbse_g08_s02_l08_t02_f11b";
	}

	/**
	 * A disabled layout passes touches neither to its OnTouchListener nor to its click handler, so
	 * no pressed colour and no video change happen until enableClicks runs.
	 */
	private void disableClicks() {
		reproLayout.setEnabled(false);
		growthLayout.setEnabled(false);
		movtLayout.setEnabled(false);
		energyLayout.setEnabled(false);
		envLayout.setEnabled(false);
	}

	private void enableClicks() {
		reproLayout.setEnabled(true);
		growthLayout.setEnabled(true);
		movtLayout.setEnabled(true);
		energyLayout.setEnabled(true);
		envLayout.setEnabled(true);
	}

	/**
	 * Play 2 audio files one after another, starting the second when the first
	 * completes
	 */
	private void playAudio() {

		// Declared before audioFinish1 because that listener passes it to the second playAudio
		// call; releasing the player and then enabling the five menu items ends the intro.
		MediaPlayer.OnCompletionListener audioFinish2 = new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				ResourceUtil.releaseMediaPlayer();
				enableClicks();
			}
		};

		MediaPlayer.OnCompletionListener audioFinish1 = new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				// The first clip's player is released before the second clip starts with
				// audioFinish2 as its completion listener.
				ResourceUtil.releaseMediaPlayer();
				ResourceUtil.playAudio(mPlayer2, audioFinish2);

			}
		};
		ResourceUtil.playAudio(mPlayer1, audioFinish1);
	}

	/**
	 * Set grey background to menu layout and reset icons accordingly
	 */
	private void resetMenuIcons() {
		// Runs on every click and restores all five items to unselected: normal icons t1_04_06 to
		// t1_04_10, grey text and grey background, and then videoAnimLayout fades in over 500 ms.
		imgVwReproIcon.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_06"));
		imgVwGrowthIcon.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_07"));
		imgVwMovtIcon.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_08"));
		imgVwEnergyIcon.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_09"));
		imgVwEnvIcon.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_10"));

		txtVwMovtIcon.setTextColor(Color.parseColor("#CCCCCC"));
		txtVwGrowthIcon.setTextColor(Color.parseColor("#CCCCCC"));
		txtVwEnvIcon.setTextColor(Color.parseColor("#CCCCCC"));
		txtVwEnergyIcon.setTextColor(Color.parseColor("#CCCCCC"));
		txtVwReproIcon.setTextColor(Color.parseColor("#CCCCCC"));

		reproLayout.setBackgroundColor(Color.parseColor("#626060"));
		growthLayout.setBackgroundColor(Color.parseColor("#626060"));
		movtLayout.setBackgroundColor(Color.parseColor("#626060"));
		energyLayout.setBackgroundColor(Color.parseColor("#626060"));
		envLayout.setBackgroundColor(Color.parseColor("#626060"));
		fadeAnim = new AlphaAnimation(0.0f, 1.0f);
		fadeAnim.setDuration(500);
		videoAnimLayout.startAnimation(fadeAnim);

	}

	/**
	 * Translate view and Fade it on the screen
	 * 
	 * @param view
	 * @param afterX
	 * @param beforeX
	 * @param afterY
	 * @param beforeY
	 * @param alphaBefore
	 * @param alphaAfter
	 * @param endOffset
	 * @param duration
	 */
	private void transFadeView(final View view, int afterX, int beforeX, int afterY, int beforeY, float alphaBefore, float alphaAfter, int endOffset, int duration) {
		// The arguments map in order to the fromX, toX, fromY and toY deltas, so afterX is the
		// start and beforeX the end; for example, 0 and 70 move the view 70 dp right. The Y values
		// also go through getDpAsPixelX.
		transAnim = new TranslateAnimation(
				ResourceUtil.getDpAsPixelX(afterX), ResourceUtil.getDpAsPixelX(beforeX),
				ResourceUtil.getDpAsPixelX(afterY), ResourceUtil.getDpAsPixelX(beforeY));
		transAnim.setDuration(duration);
		transAnim.setStartOffset(endOffset);

		fadeAnim = new AlphaAnimation(alphaBefore, alphaAfter);
		fadeAnim.setDuration(duration);
		transFadeSet = ViewHelper.offsetAndCreateSet(fadeAnim, endOffset, false);

		transFadeSet.addAnimation(transAnim);
		transFadeSet.addAnimation(fadeAnim);
		// fillAfter keeps the drawn position and alpha at their end values after the set finishes,
		// but the view's real layout position does not change.
		transFadeSet.setFillAfter(true);
		view.startAnimation(transFadeSet);
	}

	/**
	 * Click Listener for onClick of menu Layouts
	 */
	class MyClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {

			resetMenuIcons();
			// Only the first click swaps the home layout for the video layout. For example, a
			// first tap on growthLayout resets all items, cross-fades over 500 ms, highlights
			// growth with t1_04_12 and plays the video ending in _b, while a later tap on
			// envLayout skips the cross-fade.
			if (!isClicked)
				crossFadeLayouts(homeScreenLayout, videoLayout, 500, 0);

			isClicked = true;

			if (v == reproLayout) {
				animateVideo(reproLayout, imgVwReproIcon, txtVwReproIcon,
						"t1_04_11", "cbse_g08_s02_l08_t02_sc11_a");
			} else if (v == growthLayout) {
				animateVideo(growthLayout, imgVwGrowthIcon, txtVwGrowthIcon,
						"t1_04_12", "cbse_g08_s02_l08_t02_sc11_b");
			} else if (v == movtLayout) {
				animateVideo(movtLayout, imgVwMovtIcon, txtVwMovtIcon,
						"t1_04_13", "cbse_g08_s02_l08_t02_sc11_c");
			} else if (v == energyLayout) {
				animateVideo(energyLayout, imgVwEnergyIcon, txtVwEnergyIcon,
						"t1_04_14", "cbse_g08_s02_l08_t02_sc11_d");
			} else if (v == envLayout) {
				animateVideo(envLayout, imgVwEnvIcon, txtVwEnvIcon,
						"t1_04_15", "cbse_g08_s02_l08_t02_sc11_e");
			}
		}
	}

	/**
	 * Touch Listener for touching of menu layouts.
	 */
	class MyTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			final int action = event.getAction();
			switch (action & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN:
					// Pressed colour while the finger is down; the grey set on release is replaced
					// when the click handler then resets the item and sets the selected blue.
					v.setBackgroundColor(Color.parseColor("#00BFFF"));
					break;
				case MotionEvent.ACTION_UP:
					ResourceUtil.playSfxSound();
					v.setBackgroundColor(Color.parseColor("#626060"));
					break;
				default:
					break;
			}

			return false;
		}
	}
}
