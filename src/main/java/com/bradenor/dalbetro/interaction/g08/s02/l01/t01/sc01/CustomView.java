/*
 * Builds a tile screen: an intro image slides in, five tappable tiles fade in one after another,
 * and tapping a tile opens a popup pager on that tile's page and plays that page's audio. The
 * constructor wires everything together. trans ends by calling initialAnimation, which enables the
 * tiles. Each tile's touch listener then opens the popup through getXYPivot, the pager and
 * AnimationHandler. The background view bg is enabled only while the popup is open, and touching
 * it closes the popup and restores the tiles. pressId is shared by all tile listeners, so a
 * release acts only on the tile that was last pressed.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t01.sc01;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.SoundPool;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;

import androidx.core.view.ViewPagerCustomDuration;
import androidx.viewpager.widget.ViewPager;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomView extends DisposableRelativeLayout {

	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	/**
	 * Tile ids in tile order. Tile number n (1 to 5) maps to btnIds[n - 1] and to pager page n -
	 * 1, so cell4 is not a tappable tile here.
	 */
	public int[] btnIds = { R.id.cell1, R.id.cell2, R.id.cell3, R.id.cell5,
			R.id.cell6 };
	public String[] audios;
	public HorizontalScrollView flipperLayout;
	public LinearLayout indicators;
	public float scWidth = 0;
	public float scHeight = 0;
	/**
	 * Id of the tile last pressed. 99 matches no tile number, so a release before any press opens
	 * nothing.
	 */
	public int pressId = 99;
	public boolean animFlag;
	public HashMap<ImageView, ArrayList<Float>> coords = new HashMap<ImageView, ArrayList<Float>>();
	public ViewPagerCustomDuration myPager;
	public SoundPool soundPoolClick;
	public int soundclickId;
	public static float prevTouch;
	public ProgressBar mProgressBar;
	public Bitmap img1;
	public Bitmap img2;
	public Bitmap img3;
	public Bitmap img4;
	public Bitmap img5;

	public ImageView videoImg;
	public View bg;

	public CustomView(final Context context) {
		super(context);

		// One clip per pager page, indexed by page position, so its length must cover every page
		// the adapter reports.
		audios = new String[] { "cbse_g08_s02_l01_to1fr1vo3",
				"cbse_g08_s02_l01_to1fr1vo4", "cbse_g08_s02_l01_to1fr1vo5",
				"cbse_g08_s02_l01_to1fr1vo6", "cbse_g08_s02_l01_to1fr1vo7" };

		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l01_t01_sc01, null);

		addView(rootContainer);

		// One row per pager page, each naming the images for that page's frame. The adapter's page
		// count is this array's length.
		String[][] imgArray = new String[][] {
				{ "t1_01_a_img_06", "t1_01_a_img_07" },
				{ "t1_01_a_img_08", "t1_01_a_img_09" },
				{ "t1_01_a_img_10", "t1_01_a_img_11" },
				{ "t1_01_a_img_12", "t1_01_a_img_13" },
				{ "t1_01_a_img_14", "t1_01_a_img_22" } };

		DisplayMetrics displaymetrics = context.getResources()
				.getDisplayMetrics();
		// Screen size in pixels. getXYPivot later overwrites both fields with the popup's measured
		// size.
		scWidth = displaymetrics.widthPixels;
		scHeight = displaymetrics.heightPixels;

		bg = rootContainer.findViewById(R.id.crpBg1);
		ResourceUtil.setBackgroundCompat(bg, new BitmapDrawable(context
				.getResources(), ResourceUtil.getPngBitmap(
				"t1_01_a_img_17")));
		// Disabled until a tile opens the popup, so a disabled bg does not call its touch listener
		// before then.
		bg.setEnabled(false);

		videoImg = (ImageView) findViewById(R.id.videoView);
		// The intro image slides in from -40dp, and the end of this animation starts the tile
		// sequence.
		trans(videoImg, ResourceUtil.getDpAsPixelX(-40), 0, 0, 0);

		String[] bakImgArr = new String[] { "t1_01_a_img_01",
				"t1_01_a_img_02", "t1_01_a_img_03", "t1_01_a_img_04",
				"t1_01_a_img_05" };
		// Shared by both loops, so row2 continues from the image where row1 stopped.
		int arrCount = 0;
		TableRow tbl = (TableRow) rootContainer.findViewById(R.id.row1);
		for (int i = 0; i < tbl.getChildCount(); i++, arrCount++) {
			((ImageView) ((RelativeLayout) tbl.getChildAt(i)).getChildAt(0))
					.setImageBitmap(ResourceUtil
							.getPngBitmap(bakImgArr[arrCount]));
		}
		tbl = (TableRow) rootContainer.findViewById(R.id.row2);
		// Starts at index 1, so the first cell of row2 gets no image from this loop.
		for (int i = 1; i < tbl.getChildCount(); i++, arrCount++) {
			((ImageView) ((RelativeLayout) tbl.getChildAt(i)).getChildAt(0))
					.setImageBitmap(ResourceUtil
							.getPngBitmap(bakImgArr[arrCount]));
		}

		myPager = (ViewPagerCustomDuration) rootContainer
				.findViewById(R.id.myfivepanelpager);

		ViewPagerAdapter adapter = new ViewPagerAdapter(context, rootContainer,
				imgArray, soundPoolClick, soundclickId, myPager);
		myPager.setAdapter(adapter);
		// Opens on the second page. Tile taps later move the pager to page tile - 1.
		myPager.setCurrentItem(1);
		myPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int arg0) {

				// Runs whenever a new page is selected, whether by swipe or by setCurrentItem. It
				// resets the indicators, label and text animations for the new position and plays
				// that position's clip.
				AnimationHandler.resetIndicators(arg0, rootContainer);
				AnimationHandler.fallingLabel(arg0, rootContainer, null);
				AnimationHandler.flyingText(arg0, rootContainer);
				playAudio(audios[arg0]);

			}
		});

		// A clickable view consumes the touches it receives, so taps on the popup are handled
		// there.
		rootContainer.findViewById(R.id.popupWindow).setClickable(true);
		// Closes the popup. The press only stops the audio and clicks; the release does the
		// restoring.
		bg.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				int action = event.getAction();

				switch (action) {

				case MotionEvent.ACTION_DOWN:
					ResourceUtil.releaseMediaPlayer();
					createClickSound();
					return true;
				case MotionEvent.ACTION_UP:
					setOtherTilesEnable(true);
					rootContainer.findViewById(R.id.myfivepanelpager)
							.setVisibility(INVISIBLE);
					rootContainer.findViewById(R.id.descLayout).setVisibility(
							INVISIBLE);
					rootContainer.findViewById(R.id.framesLayout)
							.setVisibility(INVISIBLE);
					rootContainer.findViewById(R.id.popupWindow)
							.setVisibility(INVISIBLE);
					// These children are addressed by position in rootContainer, so reordering the
					// layout changes which views these lines affect.
					rootContainer.getChildAt(1).setEnabled(false);
					rootContainer.getChildAt(1).setAlpha(1.0f);
					rootContainer.getChildAt(2).setEnabled(true);
					rootContainer.getChildAt(2).setAlpha(1.0f);
					rootContainer.findViewById(R.id.crpBg1).setEnabled(false);
					rootContainer.findViewById(R.id.tilesLayout).setAlpha(1.0f);
					myPager.setScrollDurationFactor(1);
					return true;

				}

				return false;
			}
		});

		// tile is 1-based so it can be compared with pressId and turned into a page index by
		// subtracting 1.
		for (int i = 0; i < btnIds.length; i++) {
			final int tile = i + 1;
			setListenerOnTouch(btnIds[i], tile);
		}

		ResourceUtil.forceGcAndNotify();
		ResourceUtil.playAudio("cbse_g08_s02_l01_t1_01a");
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	public void createClickSound() {
		ResourceUtil.playSfxSound(); // plays the click sound
	}

	/**
	 * Pressed look: a slight shrink and dimming, undone by btnTouchUp.
	 */
	public void btnTouchDown(View btn) {
		float scaleX = (float) 0.99;
		float scaleY = (float) 0.99;
		btn.setScaleX(scaleX);
		btn.setScaleY(scaleY);
		btn.setAlpha(0.6f);

	}

	public void btnTouchUp(View btn) {
		btn.setScaleX(1.0f);
		btn.setScaleY(1.0f);
		btn.setAlpha(1.0f);

	}

	/**
	 * Attaches the press and release handling for one tile. key is the view id and tile is the
	 * 1-based tile number.
	 */
	public void setListenerOnTouch(final int key, final int tile) {

		final RelativeLayout btn = (RelativeLayout) rootContainer
				.findViewById(key);

		btn.setOnTouchListener(new OnTouchListener() {
			@SuppressLint("NewApi")
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				float[] xy = null;

				int action = event.getAction();

				switch (action) {

				case MotionEvent.ACTION_DOWN:
					ResourceUtil.releaseMediaPlayer();
					// Remembers which tile was pressed, so only a release on that same tile opens
					// the popup.
					pressId = tile;
					btnTouchDown(v);
					createClickSound();
					return true;
				case MotionEvent.ACTION_UP:
					if (pressId == tile) {
						setOtherTilesEnable(false);
						btnTouchUp(v);
						// The screen positions of the tile and of the now-visible popup give the
						// pivot for the popup's opening animation.
						int[] coordinates = new int[] { 0, 0 };
						btn.getLocationOnScreen(coordinates);
						final View popUp = rootContainer
								.findViewById(R.id.popupWindow);
						popUp.setVisibility(VISIBLE);
						int[] popCoordinates = new int[] { 0, 0 };
						popUp.getLocationOnScreen(popCoordinates);
						// While the popup is open, bg is enabled so a touch on it closes the
						// popup, and the child at index 2 is disabled and dimmed.
						bg.setEnabled(true);
						bg.setAlpha(0.5f);
						rootContainer.getChildAt(2).setEnabled(false);
						rootContainer.getChildAt(2).setAlpha(0.5f);
						xy = getXYPivot(tile, coordinates, popCoordinates);

						// Moves the pager to the tapped tile's page. If the page changes, this
						// also fires onPageSelected.
						myPager.setCurrentItem(tile - 1);
						rootContainer.findViewById(R.id.tilesLayout).setAlpha(
								0.5f);

						AnimationHandler.fadeInContents(tile - 1,
								rootContainer, xy, myPager);
						playAudio(audios[tile - 1]);
					}
					return true;
				}
				return false;
			}
		});
	}

	/**
	 * A disabled view does not call its touch listener, so tiles ignore taps while the intro runs
	 * or the popup is open.
	 */
	public void setOtherTilesEnable(boolean enable) {
		for (int i = 0; i < btnIds.length; i++) {
			rootContainer.findViewById(btnIds[i]).setEnabled(enable);
		}
	}

	/**
	 * Turns a tile's screen position into a pivot given as fractions of the popup's size. The tile
	 * point is offset by 132 and 103 pixels, made relative to the popup's corner, then divided by
	 * the popup's measured width and height. Example: a tile at (200, 300) and a popup at (100,
	 * 100) measuring 800 by 600 give (232, 303), so the pivot is (0.29, 0.505).
	 */
	public float[] getXYPivot(final int key, final int[] coordinates,
			final int[] coordinates1) {

		LinearLayout btn = (LinearLayout) rootContainer
				.findViewById(R.id.popupWindow);
		// The measured size is only set after layout. A zero size makes the float division below
		// give Infinity or NaN rather than throw.
		scWidth = btn.getMeasuredWidth();
		scHeight = btn.getMeasuredHeight();

		float[] xy = { 0, 0 };

		float pressX = 0;
		float pressY = 0;
		float cordX = 0;
		float cordY = 0;

		float pivotX = 0;
		float pivotY = 0;

		pressX = coordinates[0] + 132;
		pressY = coordinates[1] + 103;

		cordX = pressX - coordinates1[0];
		cordY = pressY - coordinates1[1];

		// pivot as a fraction of the popup's measured size
		pivotX = ((cordX * 100) / scWidth) * 0.01f;
		pivotY = ((cordY * 100) / scHeight) * 0.01f;

		xy = new float[] { pivotX, pivotY };

		return xy;

	}

	/**
	 * The translation starts after a 3 second offset, runs for 10 seconds and keeps its final
	 * position. The listener is attached after starting, which still takes effect because
	 * callbacks only fire while drawing runs the animation.
	 */
	public void trans(View view, final int startX, final int endX,
			final int startY, final int endY) {
		TranslateAnimation trasAnimation = new TranslateAnimation(startX, endX,
				startY, endY);
		trasAnimation.setStartOffset(3000);
		trasAnimation.setDuration(10000);
		trasAnimation.setFillAfter(true);
		view.startAnimation(trasAnimation);
		trasAnimation.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationEnd(Animation animation) {

				// At the end, the intro layout is removed from layout, the background is shown and
				// the tile sequence begins.
				ResourceUtil.releaseMediaPlayer();
				findViewById(R.id.videoLay).setVisibility(GONE);
				bg.setVisibility(VISIBLE);

				initialAnimation();
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationStart(Animation animation) {
			}
		});
	}

	/**
	 * Fades the tiles in 500 ms apart, then fades cell4 in while it moves 20 pixels to its resting
	 * place. The tiles become enabled and the prompt plays only when cell4's fade ends. With five
	 * tiles, the fades start at 0, 500, 1000, 1500 and 2000 ms; cell4 starts at 2500 ms and ends
	 * at 3500 ms.
	 */
	@SuppressLint("NewApi")
	public void initialAnimation() {

		setOtherTilesEnable(false);
		int i = 0;
		for (i = 0; i < btnIds.length; i++) {
			final RelativeLayout parent = (RelativeLayout) rootContainer
					.findViewById(btnIds[i]);
			parent.setVisibility(VISIBLE);
			AlphaAnimation anim = ViewHelper.createAlphaAnimation(0, 1f, 1000);
			anim.setStartOffset(i * 500);
			anim.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(final Animation animation) {
					parent.setVisibility(VISIBLE);
				}

				@Override
				public void onAnimationRepeat(final Animation animation) {
				}

				@Override
				public void onAnimationEnd(final Animation animation) {
				}
			});
			parent.startAnimation(anim);
			final RelativeLayout twoParent = (RelativeLayout) rootContainer
					.findViewById(R.id.cell4);
			// cell4 is animated once, on the last pass, so its delay comes after the last tile's
			// start.
			if (i == btnIds.length - 1) {
				twoParent.setVisibility(VISIBLE);
				long timeTemp = (i + 1) * 500;
				AlphaAnimation animTwo = ViewHelper.createAlphaAnimation(0, 1f,
						1000);
				animTwo.setStartOffset(timeTemp);
				animTwo.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						setOtherTilesEnable(true);
						playAudio("cbse_g08_s02_l01_to1fr1vo2");
					}
				});

				twoParent.startAnimation(animTwo);
				ObjectAnimator slideDown = ObjectAnimator.ofFloat(twoParent,
						"translationY", 20, 0);
				slideDown.setStartDelay(timeTemp);
				slideDown.setDuration(1000);
				slideDown.setInterpolator(new AccelerateInterpolator(.5f));
				slideDown.start();
			}
		}
	}

	/**
	 * Thin wrapper so the listeners above can play a clip by name.
	 */
	public void playAudio(String name) {
		ResourceUtil.playAudio(name);
	}

	/**
	 * Stops the current audio at once and starts the named clip after 800 ms.
	 */
	public void setAudioHandler(final String name) {
		ResourceUtil.releaseMediaPlayer();
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				playAudio(name);
			}
		}, 800);

	}

}
