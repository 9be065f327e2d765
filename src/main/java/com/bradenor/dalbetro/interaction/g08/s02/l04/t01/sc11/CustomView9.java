/*
 * Shows a grid of five tappable cells, each opening a narrated explanation panel, plus a close
 * button that returns to the grid. The constructor loads the grid and close-button bitmaps, pops
 * the cells in one after another and plays the intro clip. The cells get this view as their touch
 * listener only when that clip completes, so taps before then are ignored. onTouch routes each
 * cell to doAction with that cell's colour, image names and clip, and records the cell number in
 * currentOptionSelected. doAction reads that number on release to choose which property-list rows
 * to animate, and the close branch undoes this state so another cell can be chosen.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t01.sc11;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView9 extends DisposableRelativeLayout implements
		View.OnTouchListener {
	public RelativeLayout rootContainer;
	public Context context;

	public RelativeLayout grid_container, relativeLayout1, relativeLayout2,
			relativeLayout3, relativeLayout4, relativeLayout5,
			explanation_container, propertyList_layout;
	public ImageView top_img, below_img, right_img, close_imgVierw;
	public TextView top_img_txt, below_img_txt, right_img_txt, grid_tap_text;

	/**
	 * Number (1 to 5) of the cell last touched, and 0 before any touch. onTouch sets it after
	 * doAction, so on a release it already holds the cell from the matching press.
	 */
	public int currentOptionSelected;

	public CustomView9(Context context) {
		super(context);
		this.context = context;

		LayoutInflater li = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) li.inflate(
				R.layout.cbse_g08_s02_l04_t01_sc12, null);
		addView(rootContainer);

		((ImageView) rootContainer.findViewById(R.id.grid_item_image1))
				.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_03"));
		((ImageView) rootContainer.findViewById(R.id.grid_item_image2))
				.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_02"));
		((ImageView) rootContainer.findViewById(R.id.grid_item_image3))
				.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_01"));
		((ImageView) rootContainer.findViewById(R.id.grid_item_image4))
				.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_32"));
		((ImageView) rootContainer.findViewById(R.id.grid_item_image5))
				.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_31"));

		close_imgVierw = (ImageView) rootContainer
				.findViewById(R.id.closeBtn_imgView);
		close_imgVierw.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_11_33"));

		// The close button listens from the start, unlike the grid cells.
		close_imgVierw.setOnTouchListener(this);

		grid_tap_text = (TextView) rootContainer
				.findViewById(R.id.grid_tap_text);

		below_img_txt = (TextView) rootContainer
				.findViewById(R.id.below_img_txt);
		top_img_txt = (TextView) rootContainer.findViewById(R.id.top_img_txt);
		right_img_txt = (TextView) rootContainer
				.findViewById(R.id.right_img_txt);
		// Only option 3 shows this caption, and the close handler hides it again.
		right_img_txt.setVisibility(View.INVISIBLE);

		propertyList_layout = (RelativeLayout) findViewById(R.id.propertyList_layout);
		below_img = (ImageView) findViewById(R.id.below_img);
		top_img = (ImageView) findViewById(R.id.top_img);
		right_img = (ImageView) findViewById(R.id.right_img);

		explanation_container = (RelativeLayout) findViewById(R.id.explanation_container);
		// Stays hidden until a cell is released.
		explanation_container.setVisibility(View.INVISIBLE);

		grid_container = (RelativeLayout) rootContainer
				.findViewById(R.id.grid_container);

		relativeLayout1 = (RelativeLayout) rootContainer
				.findViewById(R.id.grid_item_container1);
		relativeLayout2 = (RelativeLayout) rootContainer
				.findViewById(R.id.grid_item_container2);
		relativeLayout3 = (RelativeLayout) rootContainer
				.findViewById(R.id.grid_item_container3);
		relativeLayout4 = (RelativeLayout) rootContainer
				.findViewById(R.id.grid_item_container4);
		relativeLayout5 = (RelativeLayout) rootContainer
				.findViewById(R.id.grid_item_container5);

		startGridAnimation();

		ResourceUtil.forceGcAndNotify();

		// On teardown, only the shared media player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
			}
		});

		// Grid cells get their listener only after this intro clip completes.
		ResourceUtil.playAudio("cbse_g08_s02_l04_t01_sc12",
				new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						relativeLayout1.setOnTouchListener(CustomView9.this);
						relativeLayout2.setOnTouchListener(CustomView9.this);
						relativeLayout3.setOnTouchListener(CustomView9.this);
						relativeLayout4.setOnTouchListener(CustomView9.this);
						relativeLayout5.setOnTouchListener(CustomView9.this);
					}
				});

	}

	/**
	 * Whatever layout and flag are passed, only grid_container is hidden; the close handler shows
	 * it again.
	 */
	private void disableEnable(ViewGroup layout, boolean flag) {
		grid_container.setVisibility(View.INVISIBLE);
	}

	/**
	 * On press, tints v with color_appear. On release, it tints v with color_dissapear and slides
	 * imageView and textView up from 50 dp below into place over 400 ms; the image ends at alpha
	 * 0.33 and the text at full alpha. Color.parseColor throws IllegalArgumentException on a
	 * string it cannot parse.
	 */
	private void doAction(final View v, MotionEvent me, ImageView imageView,
			TextView textView, String color_appear, String color_dissapear) {

		if (me.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(Color.parseColor(color_appear));
		}
		if (me.getAction() == MotionEvent.ACTION_UP) {
			v.setBackgroundColor(Color.parseColor(color_dissapear));
			transFadeView(imageView, 0, 0, 50, 0, 0, 400, 0.33f);
			transFadeView(textView, 0, 0, 50, 0, 0, 400, 1.0f);
		}
	}

	/**
	 * On press, highlights the cell and plays the click sound. On release, it plays the cell's
	 * clip, restores the cell colour, swaps the grid for the explanation panel tinted the same
	 * colour and loads the three images. It then animates rows of propertyList_layout by
	 * currentOptionSelected, with all delays counted from the release. Every branch animates rows
	 * 1 and 2 and gives one row a scale-fade; for example, option 1 scale-fades row 6 at 1000 ms,
	 * fades row 1 at 2400 ms and fades row 2 at 4500 ms.
	 */
	private void doAction(View v, MotionEvent me, final String color, String top_file, String below_file, String right_file, String audio) {

		final String color_hex = color;
		if (me.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(Color.parseColor("#3BB9FF"));
			ResourceUtil.playSfxSound();
		}

		if (me.getAction() == MotionEvent.ACTION_UP) {
			ResourceUtil.playAudio(audio);
			v.setBackgroundColor(Color.parseColor(color_hex));
			disableEnable(grid_container, false);
			explanation_container.setVisibility(View.VISIBLE);
			explanation_container.setBackgroundColor(Color.parseColor(color_hex));

			top_img.setImageBitmap(ResourceUtil.getPngBitmap(top_file));
			right_img.setImageBitmap(ResourceUtil.getPngBitmap(right_file));
			below_img.setImageBitmap(ResourceUtil.getPngBitmap(below_file));

			below_img_txt.setVisibility(View.VISIBLE);
			top_img_txt.setVisibility(View.VISIBLE);

			if (currentOptionSelected == 1) {

				scaleFadeIn(propertyList_layout.getChildAt(6), 0.2f, 1, 200, 1000);
				fadeIn(propertyList_layout.getChildAt(1), 0.2f, 1, 200, 2400);
				fadeIn(propertyList_layout.getChildAt(2), 0.2f, 1, 200, 4500);
				below_img_txt.setText("Gold coins");
				top_img_txt.setText("Jewellery");

			} else if (currentOptionSelected == 2) {

				fadeIn(propertyList_layout.getChildAt(0), 0.2f, 1, 200, 1000);
				scaleFadeIn(propertyList_layout.getChildAt(1), 0.2f, 1, 200, 7200);
				fadeIn(propertyList_layout.getChildAt(2), 0.2f, 1, 200, 9500);
				below_img_txt.setText("Grills");
				top_img_txt.setText("Locks");

			} else if (currentOptionSelected == 3) {

				scaleFadeIn(propertyList_layout.getChildAt(3), 0.2f, 1, 200, 1000);
				fadeIn(propertyList_layout.getChildAt(1), 0.2f, 1, 200, 2000);
				fadeIn(propertyList_layout.getChildAt(2), 0.2f, 1, 200, 4000);
				below_img_txt.setText("Cymbals");
				top_img_txt.setText("Bells");
				// Only option 3 shows the right caption.
				right_img_txt.setVisibility(View.VISIBLE);

			} else if (currentOptionSelected == 4) {

				scaleFadeIn(propertyList_layout.getChildAt(4), 0.2f, 1, 200, 1000);
				fadeIn(propertyList_layout.getChildAt(1), 0.2f, 1, 200, 7500);
				fadeIn(propertyList_layout.getChildAt(2), 0.2f, 1, 200, 5000);
				below_img_txt.setText("Aluminium");
				top_img_txt.setText("Copper");

			} else {

				scaleFadeIn(propertyList_layout.getChildAt(5), 0.2f, 1, 200,1500);
				fadeIn(propertyList_layout.getChildAt(1), 0.2f, 1, 200, 10000);
				fadeIn(propertyList_layout.getChildAt(2), 0.2f, 1, 200, 10700);
				below_img_txt.setVisibility(View.INVISIBLE);
				top_img_txt.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Takes the AlphaAnimation that ViewHelper builds from a and b, sets dur, offset and
	 * fill-after on it, starts it and makes v VISIBLE.
	 */
	private void fadeIn(View v, float a, float b, int dur, int offset) {
		AlphaAnimation aa = ViewHelper.createViewAlphaAnimation(v, 1, a, b);
		aa.setDuration(dur);
		aa.setStartOffset(offset);
		aa.setFillAfter(true);
		v.startAnimation(aa);
		v.setVisibility(View.VISIBLE);
	}

	/**
	 * Starts an a-to-b alpha animation after offset ms and marks v INVISIBLE in the same call.
	 */
	private void fadeOut(View v, float a, float b, int dur, int offset) {
		AlphaAnimation aa = new AlphaAnimation(a, b);
		aa.setDuration(dur);
		aa.setStartOffset(offset);
		aa.setFillAfter(true);
		v.startAnimation(aa);
		v.setVisibility(View.INVISIBLE);

	}

	private void scaleFadeIn(View v, float a, float b, int dur, int offset) {
		// The view's alpha multiplies with the animation's alpha. Setting it to 1 lets this row
		// reach full opacity even after the close handler left it at 0.2.
		v.setAlpha(1);
		// v must be a TextView or the cast throws. Size 24 marks the highlighted row, against the
		// 20 that close sets.
		ResourceUtil.setScaledTextSize((TextView) v, 24);

		AlphaAnimation aa = new AlphaAnimation(a, b);
		aa.setDuration(dur);
		aa.setStartOffset(offset);
		aa.setFillAfter(true);
		v.startAnimation(aa);
		v.setVisibility(View.VISIBLE);
	}

	/**
	 * Cells pop in 400 ms apart, each over 500 ms. The fifth starts at 2500 ms and ends at 3000
	 * ms, which is when the tap hint starts its 400 ms fade-in.
	 */
	private void startGridAnimation() {

		animatePopOutEffect(relativeLayout1, 900);
		animatePopOutEffect(relativeLayout2, 1300);
		animatePopOutEffect(relativeLayout3, 1700);
		animatePopOutEffect(relativeLayout4, 2100);
		animatePopOutEffect(relativeLayout5, 2500);
		fadeIn(grid_tap_text, 0, 1f, 400, 3000);
	}

	private void animatePopOutEffect(View v, int offset) {
		v.setVisibility(View.VISIBLE);

		// Grows v from nothing to full size around pixel (160, 135) of the view. The default
		// fill-before keeps it at scale 0 during the delay, and fill-after holds it at full size.
		ScaleAnimation sa = new ScaleAnimation(0, 1, 0, 1, 160, 135);
		sa.setDuration(500);
		sa.setStartOffset(offset);
		sa.setFillAfter(true);

		v.startAnimation(sa);
	}

	private void transFadeView(View v, int fromX, int toX, int fromY, int toY,
			int offset, int dur, float a) {
		// Start and end positions are given in dp and converted to pixels here.
		int startX = ResourceUtil.getDpAsPixelX(fromX);
		int endX = ResourceUtil.getDpAsPixelX(toX);
		int startY = ResourceUtil.getDpAsPixelX(fromY);
		int endY = ResourceUtil.getDpAsPixelX(toY);

		v.setVisibility(View.VISIBLE);
		TranslateAnimation ta = new TranslateAnimation(startX, endX, startY,
				endY);
		ta.setDuration(dur);
		ta.setStartOffset(offset);

		// Alpha runs from 0 to a with the same duration and offset as the slide; ViewHelper
		// combines both and applies them to v.
		AlphaAnimation aa = new AlphaAnimation(0, a);
		aa.setDuration(dur);
		aa.setStartOffset(offset);

		ViewHelper.createAnimationSet(false, ta, aa, true, v);
	}

	/**
	 * Unlike transFadeView, offsets here are raw pixels, and fill-after keeps v at the end
	 * position.
	 */
	private void translate(View v, int fromX, int toX, int fromY, int toY,
			int offset, int dur) {
		v.setVisibility(View.VISIBLE);
		TranslateAnimation ta = new TranslateAnimation(fromX, toX, fromY, toY);
		ta.setDuration(dur);
		ta.setFillAfter(true);
		ta.setStartOffset(offset);
		v.startAnimation(ta);
	}


	@Override
	public boolean onTouch(View v, MotionEvent me) {
		switch (v.getId()) {

			case R.id.grid_item_container1:
				doAction(v, me, "#673AB7", "t1_11_30", "t1_11_29", "t1_11_28", "cbse_g08_s02_l04_t01_sc12_a");
				// Assigned after doAction. For cell 1, the press sets 1, so the release that
				// follows runs doAction's option 1 branch.
				currentOptionSelected = 1;
				break;

			case R.id.grid_item_container2:
				doAction(v, me, "#009688", "t1_11_27", "t1_11_26", "t1_11_25", "cbse_g08_s02_l04_t01_sc12_b");
				currentOptionSelected = 2;
				break;

			case R.id.grid_item_container3:
				doAction(v, me, "#1F5A4F", "t1_11_24", "t1_11_23", "t1_11_35", "cbse_g08_s02_l04_t01_sc12_c");
				currentOptionSelected = 3;
				break;

			case R.id.grid_item_container4:
				doAction(v, me, "#1684BE", "t1_11_21", "t1_11_05", "t1_11_16", "cbse_g08_s02_l04_t01_sc12_d");
				currentOptionSelected = 4;
				break;

			case R.id.grid_item_container5:
				doAction(v, me, "#795548", "t1_11_18", "t1_11_17", "t1_11_36", "cbse_g08_s02_l04_t01_sc12_e");
				currentOptionSelected = 5;
				break;

			case R.id.closeBtn_imgView:
				// Pressing swaps the close icon to its pressed bitmap.
				if (me.getAction() == MotionEvent.ACTION_DOWN) {
					close_imgVierw.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_37"));
				}
				if (me.getAction() == MotionEvent.ACTION_UP) {
					// Resets rows 0 to 6 to the dimmed state: alpha 0.2, no running animation and
					// text size 20. propertyList_layout must have at least seven children, all
					// TextViews, or this throws.
					for (int i = 0; i <= 6; i++) {
						propertyList_layout.getChildAt(i).setAlpha(0.2f);
						propertyList_layout.getChildAt(i).clearAnimation();
						ResourceUtil.setScaledTextSize((TextView) propertyList_layout.getChildAt(i), 20);
					}
					grid_container.setVisibility(View.VISIBLE);
					explanation_container.setVisibility(View.INVISIBLE);
					right_img_txt.setVisibility(View.INVISIBLE);
					// Stops any clip still playing before the click sound.
					ResourceUtil.releaseMediaPlayer();
					ResourceUtil.playSfxSound();

					close_imgVierw.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_33"));
				}
				break;
		}
		return true;
	}
}
