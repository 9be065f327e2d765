/*
 * Builds a plant-tissue lesson screen. It inflates a layout, fades in a heading and four tissue
 * labels with their connector lines on a timed sequence, and plays narration. The four labels
 * become touchable only once the narration completes. A tap hides the main layout and shows a
 * popup, where a tissue picture with pointer lines, captions and bulleted facts is rebuilt and
 * animated in. The inner DrawComponents view draws each line, caption or bullet dot from raw
 * coordinates scaled through ResourceUtil, and a screen-destroy hook calls disposeAll and releases
 * the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l06.t01.sc03;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Acts as the touch listener for the four labels. The popup containers below are shared: they are
 * emptied and refilled on every tap rather than kept per label.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnTouchListener {
	public Context ctx;
	public RelativeLayout rootContainer, popupLay, tissueLay, pointLay, crossLay;
	public TextView headerTxt, headerTxtBelow;
	public ImageView tissueImg;
	/**
	 * Used only for the intro sequence in the constructor; popup animations go through alphaTrans
	 * and Animations instead.
	 */
	public AnimationHelper viewAnimation = new AnimationHelper();
	/**
	 * Slot i holds the view found for textId[i]. Slots 0 to 3 are the tappable labels and slots 4
	 * to 9 are the line views, so the two arrays must stay the same length and in the same order.
	 */
	public TextView text[] = new TextView[10];
	public int textId[] = { R.id.parenchymaClick, R.id.collenchymaClick, R.id.sclerenchymaClick, R.id.epidermisClick,
			R.id.columnarLine, R.id.equatorLine, R.id.parenchymaLine, R.id.collenchymaLine, R.id.sclerenchymaLine,
			R.id.epidermisLine };
	public RelativeLayout.LayoutParams params;

	public CustomView(Context context) {
		super(context);
		ctx = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null root, so the XML root's layout_ attributes are not applied, and
		// addView gives it default parameters.
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g09_s02_l06_t01_sc21, null);
		addView(rootContainer);
		// These lookups search this view's children, so they only succeed after the inflated tree
		// has been added above.
		popupLay = (RelativeLayout) findViewById(R.id.popupLay);
		tissueLay = (RelativeLayout) findViewById(R.id.tissueLay);
		pointLay = (RelativeLayout) findViewById(R.id.pointsLay);
		crossLay = (RelativeLayout) findViewById(R.id.crossLay);
		headerTxt = (TextView) findViewById(R.id.headerTxt);
		headerTxtBelow = (TextView) findViewById(R.id.headerTxtBelow);
		tissueImg = (ImageView) findViewById(R.id.tissueImg);
		for (int i = 0; i < text.length; i++) {
			text[i] = (TextView) findViewById(textId[i]);
		}
		RelativeLayout epiTissueHeading = (RelativeLayout) findViewById(R.id.epiTissueHeading);
		// The four label colours are repeated in ACTION_UP to undo the tap highlight, so a change
		// here must be made there too.
		text[0].setBackground(ResourceUtil.createRoundedDrawable("#9b39e4", 6));
		text[1].setBackground(ResourceUtil.createRoundedDrawable("#0996f0", 6));
		text[2].setBackground(ResourceUtil.createRoundedDrawable("#f56f0c", 6));
		text[3].setBackground(ResourceUtil.createRoundedDrawable("#3ab54a", 6));
		epiTissueHeading.setBackground(
				ResourceUtil.createColorStateDrawable("#9e003a", "#9e003a", 6));
		crossLay.setBackground(ResourceUtil.createColorStateDrawable("#63b5e6", "#273238", 0));
		// The heading starts 100dp to the left and fully transparent, then moves and fades into
		// place.
		viewAnimation.animateAlphaTranslateDelayed(epiTissueHeading, 0f, 1f, 0f, 0f, ResourceUtil.getDpAsPixelX(-100),
				0f, 500, 1000, 500, 1000);
		// The last argument rises in 500 steps and pairs each ...Line view with its label. For
		// example, parenchymaLine (text[6]) comes at 10000 and parenchymaClick (text[0]) at 10500,
		// and the epidermis pair ends the run at 13000 and 13500.
		viewAnimation.animateScaleVisible(text[4], 1, 1, 0, 1, 0, 0, 500, 8000);
		viewAnimation.animateScaleVisible(text[5], 0, 1, 1, 1, 0, 0, 500, 8000);
		viewAnimation.animateScaleVisible(text[6], 1, 1, 0, 1, 0, 0, 500, 10000);
		viewAnimation.animateAlphaTranslateDelayed(text[0], 0f, 1f, 0f, 0f, ResourceUtil.getDpAsPixelX(100), 0f, 500,
				10500, 500, 10500);
		viewAnimation.animateScaleVisible(text[7], 1, 1, 0, 1, 0, 0, 500, 11000);
		viewAnimation.animateAlphaTranslateDelayed(text[1], 0f, 1f, 0f, 0f, ResourceUtil.getDpAsPixelX(100), 0f, 500,
				11500, 500, 11500);
		viewAnimation.animateScaleVisible(text[8], 1, 1, 0, 1, 0, 0, 500, 12000);
		viewAnimation.animateAlphaTranslateDelayed(text[2], 0f, 1f, 0f, 0f, ResourceUtil.getDpAsPixelX(100), 0f, 500,
				12500, 500, 12500);
		viewAnimation.animateScaleVisible(text[9], 1, 1, 0, 1, 0, 0, 500, 13000);
		viewAnimation.animateAlphaTranslateDelayed(text[3], 0f, 1f, 0f, 0f, ResourceUtil.getDpAsPixelX(100), 0f, 500,
				13500, 500, 13500);

		// Touch listeners are attached from this narration's completion callback, so the labels
		// ignore touches while it plays.
		playAudio("cbse_g09_s02_l06_t01_sc20");

		// Runs when the screen is torn down, releasing this view's resources and the shared media
		// player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * ResourceUtil performs playback; this method only supplies the completion hook. If playback
	 * never completes, callClick never runs and the labels stay untouchable.
	 */
	public void playAudio(String path) {
		ResourceUtil.playAudio(path, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer arg0) {
				callClick();
			}
		});

	}

	/**
	 * TranslateAnimation takes X deltas first and Y deltas second, so the two "alpha" arguments
	 * are the X from/to and the two "translateX" arguments are the Y from/to. Every call here
	 * passes 0 for both X values, so the view only slides vertically. Fill-after keeps it at the
	 * end offset once the animation ends.
	 */
	public void alphaTrans(View view, float minAlpha, float maxAlpha, float translateXFrom, float translateXTo,
			int dur, int delay) {
		TranslateAnimation alpha = new TranslateAnimation(minAlpha, maxAlpha, translateXFrom, translateXTo);
		alpha.setDuration(dur);
		alpha.setStartOffset(delay);
		alpha.setFillAfter(true);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(alpha);
	}

	/**
	 * Only slots 0 to 3 are wired; the line views in slots 4 to 9 stay inert. Calling this again
	 * just sets the same listener.
	 */
	public void callClick() {
		for (int i = 0; i < 4; i++) {
			text[i].setOnTouchListener(this);

		}
	}

	/**
	 * Handles both halves of a tap itself. DOWN only gives feedback, and UP does the actual popup
	 * rebuild.
	 */
	@SuppressLint("ClickableViewAccessibility")
	@SuppressWarnings("deprecation")
	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		int action = motionEvent.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:

			// A temporary highlight on the touched label; the colour reset on ACTION_UP replaces
			// it.
			view.setBackground(ResourceUtil.createRoundedDrawable("#65b7e7", 6));
			// Stops bullet animations still running from a previous tap before the popup content
			// is removed and rebuilt.
			for (int i = 0; i < pointLay.getChildCount(); i++) {
				pointLay.getChildAt(i).clearAnimation();
			}
			// Returning true on DOWN is what makes the system deliver the matching ACTION_UP to
			// this listener.
			return true;
		case MotionEvent.ACTION_UP:
			// Dims the tapped label. Only backgrounds are reset below, so a label stays dimmed
			// after it has been opened.
			view.setAlpha((float) 0.4);
			text[0].setBackground(ResourceUtil.createRoundedDrawable("#9b39e4", 6));
			text[1].setBackground(ResourceUtil.createRoundedDrawable("#0996f0", 6));
			text[2].setBackground(ResourceUtil.createRoundedDrawable("#f56f0c", 6));
			text[3].setBackground(ResourceUtil.createRoundedDrawable("#3ab54a", 6));
			popupLay.setVisibility(View.VISIBLE);
			// The main layout is hidden rather than removed, so the close handler can simply make
			// it visible again.
			findViewById(R.id.mainLay).setVisibility(View.INVISIBLE);
			// A fresh listener is set on each tap and replaces the previous one. Closing reverses
			// the header slide from -8dp back to 0 on Y and blanks the subtitle.
			crossLay.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					popupLay.setVisibility(View.INVISIBLE);
					findViewById(R.id.mainLay).setVisibility(View.VISIBLE);
					alphaTrans(headerTxt, 0f, 0f, ResourceUtil.getDpAsPixelX(-8), 0, 200, 100);
					headerTxtBelow.setText("");
				}
			});

			// Each branch follows the same order: set the subtitle, slide the two headers, clear
			// both containers, re-add and size the image, then add lines, captions and bullets.
			// Any other view id falls through with only the common animation after the switch.
			switch (view.getId()) {
			case R.id.parenchymaClick: {
				headerTxtBelow.setText("Parenchyma");
				// The header moves up 8dp while the subtitle moves from 8dp below to its own
				// place, so the subtitle appears to slide in under the heading.
				alphaTrans(headerTxt, 0f, 0f, 0, ResourceUtil.getDpAsPixelX(-8), 200, 100);
				alphaTrans(headerTxtBelow, 0f, 0f, ResourceUtil.getDpAsPixelX(8), 0, 200, 100);
				pointLay.removeAllViews();
				// removeAllViews also takes the image out, so it is added back first. Being the
				// first child, it is drawn beneath the lines and captions added afterwards.
				tissueLay.removeAllViews();
				tissueLay.addView(tissueImg);
				// Width and height go through two different ResourceUtil converters.
				// CENTER_IN_PARENT centres the picture inside tissueLay whatever its size.
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(438),
						ResourceUtil.getPixelsForDpX(443));
				params.addRule(RelativeLayout.CENTER_IN_PARENT);
				tissueImg.setLayoutParams(params);
				tissueImg.setBackground(new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("T1_2_2a1")));

				// Lines and captions in tissueLay use raw coordinates that DrawComponents scales.
				// A caption sits just past a line's end: this line ends at x 577 and "Wall
				// thickenings" starts at 582, with its baseline at 31, five below the line's y of
				// 26.
				createLine(ctx, tissueLay, 1000, new int[][] { { 482, 26 }, { 577, 26 } }, Color.parseColor("#ffffff"),
						5);
				createLine(ctx, tissueLay, 1000, new int[][] { { 297, 96 }, { 444, 96 } }, Color.parseColor("#ffffff"),
						5);
				createLine(ctx, tissueLay, 1000, new int[][] { { 527, 274 }, { 637, 274 } },
						Color.parseColor("#ffffff"), 5);
				createLine(ctx, tissueLay, 1000, new int[][] { { 539, 346 }, { 632, 346 } },
						Color.parseColor("#ffffff"), 5);

				createText(ctx, tissueLay, 1500, new Integer[] { 582, 31 }, Color.parseColor("#ffffff"), 18,
						"Wall thickenings");

				// "Vacuole" at x 226 sits to the left of its line, which starts at 297, so
				// captions can lie on either side of the picture.
				createText(ctx, tissueLay, 1500, new Integer[] { 226, 101 }, Color.parseColor("#ffffff"), 18, "Vacuole");
				createText(ctx, tissueLay, 1500, new Integer[] { 642, 279 }, Color.parseColor("#ffffff"), 18, "Nucleus");
				createText(ctx, tissueLay, 1500, new Integer[] { 637, 351 }, Color.parseColor("#ffffff"), 18,
						"Cell wall");

				// Bullet layout: dot centre at x 580, text at x 600 with its baseline 4 below the
				// dot. A wrapped line goes 20 further down without a dot, and the next dot
				// follows, as in 70, 74, 94 and then 130.
				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[] { 580, 70 }, 4);
				createText(ctx, pointLay, 1500, new Integer[] { 600, 74 }, Color.parseColor("#ffffff"), 18,
						"Consists of unspecialized cells within");
				createText(ctx, pointLay, 1500, new Integer[] { 600, 94 }, Color.parseColor("#ffffff"), 18,
						"thin cell walls");

				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[] { 580, 130 }, 4);
				createText(ctx, pointLay, 1500, new Integer[] { 600, 134 }, Color.parseColor("#ffffff"), 18,
						"Has large intercellular space");

				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[] { 580, 170 }, 4);
				createText(ctx, pointLay, 1500, new Integer[] { 600, 174 }, Color.parseColor("#ffffff"), 18,
						"Provides support and stores food and");
				createText(ctx, pointLay, 1500, new Integer[] { 600, 194 }, Color.parseColor("#ffffff"), 18, "water");

				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[] { 580, 230 }, 4);
				createText(ctx, pointLay, 1500, new Integer[] { 600, 234 }, Color.parseColor("#ffffff"), 18,
						"Enables exchanges of gases from the");
				createText(ctx, pointLay, 1500, new Integer[] { 600, 254 }, Color.parseColor("#ffffff"), 18,
						"intercellular spaces");

				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[] { 580, 290 }, 4);
				createText(ctx, pointLay, 1500, new Integer[] { 600, 294 }, Color.parseColor("#ffffff"), 18,
						"Found in all leaves, flowers and fruits");

				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[] { 580, 330 }, 4);
				createText(ctx, pointLay, 1500, new Integer[] { 600, 334 }, Color.parseColor("#ffffff"), 18,
						"Parenchyma which performs");
				createText(ctx, pointLay, 1500, new Integer[] { 600, 354 }, Color.parseColor("#ffffff"), 18,
						"photosynthesis is called Chlorenchyma");

				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[] { 580, 390 }, 4);
				createText(ctx, pointLay, 1500, new Integer[] { 600, 394 }, Color.parseColor("#ffffff"), 18,
						"Parenchyma present in aquatic plants");
				createText(ctx, pointLay, 1500, new Integer[] { 600, 414 }, Color.parseColor("#ffffff"), 18,
						"which helps them to float is called");
				createText(ctx, pointLay, 1500, new Integer[] { 600, 434 }, Color.parseColor("#ffffff"), 18,
						"Aerenchyma");
				break;
			}
			case R.id.collenchymaClick: {
				headerTxtBelow.setText("Collenchyma");
				alphaTrans(headerTxt, 0f, 0f, 0, ResourceUtil.getDpAsPixelX(-8), 200, 100);
				alphaTrans(headerTxtBelow, 0f, 0f, ResourceUtil.getDpAsPixelX(8), 0, 200, 100);
				// The same reset and rebuild as the parenchyma branch, with a narrower image and
				// lines on both sides of it.
				pointLay.removeAllViews();
				tissueLay.removeAllViews();
				tissueLay.addView(tissueImg);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(192),
						ResourceUtil.getPixelsForDpX(363));
				params.addRule(RelativeLayout.CENTER_IN_PARENT);
				tissueImg.setLayoutParams(params);
				tissueImg.setBackground(new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("T1_2_2a2")));

				createLine(ctx, tissueLay, 1000, new int[][] { { 367, 71 }, { 412, 71 } }, Color.parseColor("#ffffff"),
						5);
				createLine(ctx, tissueLay, 1000, new int[][] { { 364, 158 }, { 424, 158 } },
						Color.parseColor("#ffffff"), 5);
				createLine(ctx, tissueLay, 1000, new int[][] { { 337, 256 }, { 392, 256 } },
						Color.parseColor("#ffffff"), 5);

				createLine(ctx, tissueLay, 1000, new int[][] { { 497, 158 }, { 572, 158 } },
						Color.parseColor("#ffffff"), 5);
				createLine(ctx, tissueLay, 1000, new int[][] { { 494, 236 }, { 569, 236 } },
						Color.parseColor("#ffffff"), 5);
				createLine(ctx, tissueLay, 1000, new int[][] { { 522, 401 }, { 582, 401 } },
						Color.parseColor("#ffffff"), 5);

				createText(ctx, tissueLay, 1500, new Integer[] { 270, 76 }, Color.parseColor("#ffffff"), 18,
						"Cytoplasm");
				createText(ctx, tissueLay, 1500, new Integer[] { 290, 163 }, Color.parseColor("#ffffff"), 18, "Nucleus");
				// A two-line caption is stacked 15 units apart, tighter than the 20-unit spacing
				// used for bullet text.
				createText(ctx, tissueLay, 1500, new Integer[] { 237, 261 }, Color.parseColor("#ffffff"), 18,
						"Intercellular");
				createText(ctx, tissueLay, 1500, new Integer[] { 237, 276 }, Color.parseColor("#ffffff"), 18, "space");

				createText(ctx, tissueLay, 1500, new Integer[] { 577, 163 }, Color.parseColor("#ffffff"), 18, "Vacuole");
				createText(ctx, tissueLay, 1500, new Integer[] { 575, 241 }, Color.parseColor("#ffffff"), 18,
						"Chloroplast");
				createText(ctx, tissueLay, 1500, new Integer[] { 587, 402 }, Color.parseColor("#ffffff"), 18,
						"Primary cell wall");

				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[] { 580, 70 }, 4);
				createText(ctx, pointLay, 1500, new Integer[] { 600, 74 }, Color.parseColor("#ffffff"), 18,
						"Consists of living, elongated cells");

				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[] { 580, 110 }, 4);
				createText(ctx, pointLay, 1500, new Integer[] { 600, 114 }, Color.parseColor("#ffffff"), 18,
						"Provides support and strength");
				createText(ctx, pointLay, 1500, new Integer[] { 600, 134 }, Color.parseColor("#ffffff"), 18,
						"to the plant");

				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[] { 580, 170 }, 4);
				createText(ctx, pointLay, 1500, new Integer[] { 600, 174 }, Color.parseColor("#ffffff"), 18,
						"Allows bending of plant without");
				createText(ctx, pointLay, 1500, new Integer[] { 600, 194 }, Color.parseColor("#ffffff"), 18,
						"it breaking");

				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[] { 580, 230 }, 4);
				createText(ctx, pointLay, 1500, new Integer[] { 600, 234 }, Color.parseColor("#ffffff"), 18,
						"Has limited intercellular spaces");

				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[] { 580, 270 }, 4);
				createText(ctx, pointLay, 1500, new Integer[] { 600, 274 }, Color.parseColor("#ffffff"), 18,
						"Has thick cell wall which thickens at");
				createText(ctx, pointLay, 1500, new Integer[] { 600, 294 }, Color.parseColor("#ffffff"), 18,
						"the corner");

				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[] { 580, 330 }, 4);
				createText(ctx, pointLay, 1500, new Integer[] { 600, 334 }, Color.parseColor("#ffffff"), 18,
						"Found in leaves below epidermis");
				createText(ctx, pointLay, 1500, new Integer[] { 600, 354 }, Color.parseColor("#ffffff"), 18,
						"(outermost layer of cells)");
				break;
			}
			case R.id.sclerenchymaClick: {
				headerTxtBelow.setText("Sclerenchyma");
				alphaTrans(headerTxt, 0f, 0f, 0, ResourceUtil.getDpAsPixelX(-8), 200, 100);
				alphaTrans(headerTxtBelow, 0f, 0f, ResourceUtil.getDpAsPixelX(8), 0, 200, 100);
				// Clearing tissueLay before pointLay here is harmless, since the two containers
				// are independent.
				tissueLay.removeAllViews();
				pointLay.removeAllViews();
				tissueLay.addView(tissueImg);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(360),
						ResourceUtil.getPixelsForDpX(348));
				params.addRule(RelativeLayout.CENTER_IN_PARENT);
				tissueImg.setLayoutParams(params);
				tissueImg.setBackground(new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("T1_2_2a3")));

				createLine(ctx, tissueLay, 1000, new int[][] { { 287, 181 }, { 387, 181 } }, Color.parseColor("#ffffff"),
						5);
				createText(ctx, tissueLay, 1500, new Integer[] { 167, 186 }, Color.parseColor("#ffffff"), 18,
						"Simple pit pair");

				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[] { 580, 70 }, 4);
				createText(ctx, pointLay, 1500, new Integer[] { 600, 74 }, Color.parseColor("#ffffff"), 18,
						"Consists of long, narrow dead cells");

				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[] { 580, 110 }, 4);
				createText(ctx, pointLay, 1500, new Integer[] { 600, 114 }, Color.parseColor("#ffffff"), 18,
						"Has thick cell walls due to the presence");
				createText(ctx, pointLay, 1500, new Integer[] { 600, 134 }, Color.parseColor("#ffffff"), 18, "of lignin");

				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[] { 580, 170 }, 4);
				createText(ctx, pointLay, 1500, new Integer[] { 600, 174 }, Color.parseColor("#ffffff"), 18,
						"Has no intercellular space");

				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[] { 580, 210 }, 4);
				createText(ctx, pointLay, 1500, new Integer[] { 600, 214 }, Color.parseColor("#ffffff"), 18,
						"Provides support");

				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[] { 580, 250 }, 4);
				createText(ctx, pointLay, 1500, new Integer[] { 600, 254 }, Color.parseColor("#ffffff"), 18,
						"Makes the plant hard and stiff");

				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[] { 580, 290 }, 4);
				createText(ctx, pointLay, 1500, new Integer[] { 600, 294 }, Color.parseColor("#ffffff"), 18,
						"Helps in the transportation of water");

				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[] { 580, 330 }, 4);
				createText(ctx, pointLay, 1500, new Integer[] { 600, 334 }, Color.parseColor("#ffffff"), 18,
						"Stores starch granules");

				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[] { 580, 370 }, 4);
				createText(ctx, pointLay, 1500, new Integer[] { 600, 374 }, Color.parseColor("#ffffff"), 18,
						"Found in stems, veins of leaves and in");
				createText(ctx, pointLay, 1500, new Integer[] { 600, 394 }, Color.parseColor("#ffffff"), 18,
						"the hard covering of seeds and nuts");
				break;
			}
			case R.id.epidermisClick: {
				headerTxtBelow.setText("Epidermis");
				alphaTrans(headerTxt, 0f, 0f, 0, ResourceUtil.getDpAsPixelX(-8), 200, 100);
				alphaTrans(headerTxtBelow, 0f, 0f, ResourceUtil.getDpAsPixelX(8), 0, 200, 100);
				pointLay.removeAllViews();
				tissueLay.removeAllViews();
				tissueLay.addView(tissueImg);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(552),
						ResourceUtil.getPixelsForDpX(215));
				params.addRule(RelativeLayout.CENTER_IN_PARENT);
				tissueImg.setLayoutParams(params);
				tissueImg.setBackground(new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("T1_2_2a4")));

				// This branch uses a vertical line (same x at both ends) and a diagonal one, so it
				// exercises all three inset cases in onDraw.
				createLine(ctx, tissueLay, 1000, new int[][] { { 637, 321 }, { 637, 376 } },
						Color.parseColor("#ffffff"), 5);
				createLine(ctx, tissueLay, 1000, new int[][] { { 262, 296 }, { 352, 296 } },
						Color.parseColor("#ffffff"), 5);
				createLine(ctx, tissueLay, 1000, new int[][] { { 282, 146 }, { 397, 196 } },
						Color.parseColor("#ffffff"), 5);

				createText(ctx, tissueLay, 1500, new Integer[] { 607, 396 }, Color.parseColor("#ffffff"), 18, "Stomata");
				createText(ctx, tissueLay, 1500, new Integer[] { 172, 301 }, Color.parseColor("#ffffff"), 18,
						"Guard cell");
				createText(ctx, tissueLay, 1500, new Integer[] { 199, 141 }, Color.parseColor("#ffffff"), 18,
						"Epidermal cell");

				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[] { 580, 70 }, 4);
				createText(ctx, pointLay, 1500, new Integer[] { 600, 74 }, Color.parseColor("#ffffff"), 18,
						"Consists of single layer of living cells");

				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[] { 580, 110 }, 4);
				createText(ctx, pointLay, 1500, new Integer[] { 600, 114 }, Color.parseColor("#ffffff"), 18,
						"Has no intercellular space");

				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[] { 580, 150 }, 4);
				createText(ctx, pointLay, 1500, new Integer[] { 600, 154 }, Color.parseColor("#ffffff"), 18,
						"Outer surface is covered with waxy,");
				createText(ctx, pointLay, 1500, new Integer[] { 600, 174 }, Color.parseColor("#ffffff"), 18,
						"waterproof cuticle layer which prevents");
				createText(ctx, pointLay, 1500, new Integer[] { 600, 194 }, Color.parseColor("#ffffff"), 18,
						"loss of water from leaves and stem");

				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[] { 580, 230 }, 4);
				createText(ctx, pointLay, 1500, new Integer[] { 600, 234 }, Color.parseColor("#ffffff"), 18,
						"Consists of stomata which are enclosed");
				createText(ctx, pointLay, 1500, new Integer[] { 600, 254 }, Color.parseColor("#ffffff"), 18,
						"by kidney shaped cells called guard cells");

				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[] { 580, 290 }, 4);
				createText(ctx, pointLay, 1500, new Integer[] { 600, 294 }, Color.parseColor("#ffffff"), 18,
						"Stomata enables exchange of gases and");
				createText(ctx, pointLay, 1500, new Integer[] { 600, 314 }, Color.parseColor("#ffffff"), 18,
						"allow transpiration");

				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[] { 580, 350 }, 4);
				createText(ctx, pointLay, 1500, new Integer[] { 600, 354 }, Color.parseColor("#ffffff"), 18,
						"Root hairs absorb water and dissolved");
				createText(ctx, pointLay, 1500, new Integer[] { 600, 374 }, Color.parseColor("#ffffff"), 18,
						"ions from the soil");
				break;
			}
			}
			// Runs after whichever branch matched and applies the same movement of -170dp and
			// timing values to the rebuilt tissue container.
			Animations.trans(tissueLay, 0, ResourceUtil.getDpAsPixelX(-170), 0, 0, 700, 2000);

			// Children are animated in insertion order, with the timing argument growing by 400
			// per child (2800, 3200, 3600, …). A bullet dot and its text lines therefore appear
			// one after another.
			for (int i = 0; i < pointLay.getChildCount(); i++) {
				Animations.transFadeView(pointLay.getChildAt(i), 0f, 1f, 0, ResourceUtil.getDpAsPixelX(20), 0, 0, 300,
						2800 + i * 400, true);
			}
			return true;
		}
		// All other actions, such as MOVE or CANCEL, are consumed without any effect.
		return true;
	}

	/**
	 * Font size comes from ResourceUtil.getScaledTextSize and is truncated to int. The id argument
	 * is applied after the view is added to the layout.
	 */
	public DrawComponents createText(Context context, RelativeLayout layout, int id, Integer textPos[], int color,
			int textSize, String text) {
		DrawComponents draw = new DrawComponents(context, textPos, text, color,
				(int) ResourceUtil.getScaledTextSize(textSize), "text");
		layout.addView(draw);
		draw.setId(id);
		return draw;
	}

	/**
	 * startStopPt must hold two points of two values each. Index 0 is the start point and index 1
	 * the stop point; a shorter array throws an ArrayIndexOutOfBoundsException.
	 */
	public DrawComponents createLine(Context context, RelativeLayout layout, int id, int[][] startStopPt, int color,
			int strokeWidth) {
		DrawComponents draw = new DrawComponents(context, startStopPt[0][0], startStopPt[0][1], startStopPt[1][0],
				startStopPt[1][1], color, strokeWidth, "line");
		layout.addView(draw);
		draw.setId(id);
		return draw;
	}

	/**
	 * Unlike the other two helpers, no id is set on circles.
	 */
	public DrawComponents createCircle(Context context, RelativeLayout layout, int color, int arcStartPt[], int radius) {
		DrawComponents draw = new DrawComponents(context, color, arcStartPt, radius, "circle");
		layout.addView(draw);
		return draw;
	}

	/**
	 * A single View class with three drawing modes chosen by the type string. It is added without
	 * layout params, so a plain View takes the size its parent offers, and coordinates count from
	 * the container's top-left corner.
	 */
	public class DrawComponents extends View {
		/**
		 * Which fields matter depends on the constructor used: lines use start/stop and
		 * strokeWidth, circles use arcStartPt and radius, and text uses textPos and text.
		 */
		public int startX, startY, stopX, stopY, strokeWidth, arcStartPt[], radius;
		public Paint paint = new Paint(), paintInner = new Paint(), circlePaint = new Paint(), textPaint = new Paint();
		public String type;
		public Integer textPos[];
		public String text;

		/**
		 * The line constructor replaces both paints from the field initialisers. The inner paint
		 * always uses the heading colour, whatever colour the caller passes.
		 */
		public DrawComponents(Context context, int startX, int startY, int stopX, int stopY, int color, int strokeWidth,
				String type) {
			super(context);
			paint = new Paint();
			paint.setColor(color);
			paint.setAntiAlias(true);
			this.startX = startX;
			this.startY = startY;

			this.stopX = stopX;
			this.stopY = stopY;
			this.strokeWidth = strokeWidth;
			this.type = type;
			paintInner = new Paint();
			paintInner.setColor(Color.parseColor("#9e003a"));
			paintInner.setAntiAlias(true);
			// Line end points are converted to pixels once, here, and both axes go through the X
			// converter. Text and circle coordinates are instead converted on every draw.
			this.startX = ResourceUtil.getDpAsPixelX(this.startX);
			this.stopX = ResourceUtil.getDpAsPixelX(this.stopX);
			this.startY = ResourceUtil.getDpAsPixelX(this.startY);
			this.stopY = ResourceUtil.getDpAsPixelX(this.stopY);

		}

		/**
		 * Keeps a reference to the caller's centre array rather than a copy; its values are scaled
		 * at draw time.
		 */
		public DrawComponents(Context context, int color, int arcStartPt[], int radius, String type2) {
			super(context);
			circlePaint.setColor(color);
			circlePaint.setAntiAlias(true);
			circlePaint.setStyle(Paint.Style.FILL);
			this.arcStartPt = arcStartPt;
			this.radius = radius;
			type = type2;
		}

		/**
		 * The text baseline, not the top, sits at textPos, since Canvas.drawText positions text by
		 * its baseline.
		 */
		public DrawComponents(Context context, Integer textPos[], String text, int color, int textSize, String type2) {
			super(context);
			textPaint.setColor(color);
			textPaint.setTextSize(textSize);
			this.textPos = textPos;
			this.text = text;
			type = type2;
			textPaint.setAntiAlias(true);
		}

		@Override
		public void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			// Any type string other than the three handled ones draws nothing.
			if (type.equals("text")) {
				canvas.drawText(text, ResourceUtil.getDpAsPixelX(textPos[0]), ResourceUtil.getDpAsPixelX(textPos[1]),
						textPaint);

			} else if (type.equals("line")) {
				// The inner stroke is 2 pixels thinner than the outer one, leaving a 1-pixel
				// border of the caller's colour on each side. For example, if 5 converts to 10
				// pixels, the outer line is 10 wide and the inner 8.
				paintInner.setStrokeWidth(ResourceUtil.getDpAsPixelX(strokeWidth) - 2);
				paint.setStrokeWidth(ResourceUtil.getDpAsPixelX(strokeWidth));
				canvas.drawLine(startX, this.startY, stopX, this.stopY, paint);

				// inner line, slightly inset along the line's direction, drawn over the outer one
				float offset = 0.3f;
				// For horizontal and vertical lines, the offset is negated when the coordinate
				// decreases, so the inner line always moves 0.3 pixels inward at both ends.
				if (startY == stopY) {
					if (startX > stopX)
						offset = -offset;
					canvas.drawLine(startX + offset, this.startY, stopX - offset, this.stopY, paintInner);
				} else if (startX == stopX) {
					if (startY > stopY)
						offset = -offset;
					canvas.drawLine(startX, this.startY + offset, stopX, this.stopY - offset, paintInner);
				} else {
					// For diagonals, each axis is shifted only when its coordinate decreases from
					// start to stop. The epidermis line from (282,146) to (397,196) increases on
					// both axes, so its inner line keeps the same end points.
					float offsetX = 0.0f, offsetY = 0.0f;
					if (startY > stopY)
						offsetY = -offset;
					if (startX > stopX)
						offsetX = -offset;
					canvas.drawLine(startX + offsetX, this.startY + offsetY, stopX - offsetX, this.stopY - offsetY,
							paintInner);
				}

			} else if (type.equals("circle")) {
				// The centre and radius are scaled on each draw, so the dot follows the same
				// dp-to-pixel conversion as the captions beside it.
				canvas.drawCircle(ResourceUtil.getDpAsPixelX(arcStartPt[0]), ResourceUtil.getDpAsPixelX(arcStartPt[1]),
						ResourceUtil.getDpAsPixelX(radius), circlePaint);
			}
		}

	}
}
