/*
 * Shows a four-step size-scale screen made of four stacked image panels, a zoom-in and a zoom-out
 * button, a two-part hint label and a menu of options. The constructor inflates the layout, looks
 * up the views and wires their listeners, then starts the intro. The intro plays two audio clips
 * in sequence and keeps the menu disabled until the second clip finishes. The field sizeVwCtr
 * tracks which panel is showing; each zoom click cross-fades to the next or previous panel,
 * rewrites the hint and moves the counter, and the enableSizeZoomIn/enableSizeZoomOut flags stop
 * the buttons at either end. Menu options 1 and 2 pass a state number to
 * ResourceUtil.requestStateX and register a destroy listener that disposes this view and releases
 * the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t01.sc11;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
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

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen11 extends DisposableRelativeLayout {

	public final RelativeLayout rootContainer;
	public Context context;

	public RelativeLayout menuLayout;
	public RelativeLayout sizeScreenLayout1;

	public RelativeLayout menuOption1;
	public RelativeLayout menuOption2;
	public RelativeLayout menuOption3;

	public TextView txtVwOption1, txtVwOption2, txtVwOption3;

	public String mp1SizeScreen1, mp2SizeScreen1;
	public RelativeLayout sizeFirstView;
	public RelativeLayout sizeSecondView;
	public RelativeLayout sizeThirdView;
	public RelativeLayout sizeFourthView;
	public ImageView sizeFirstViewImg;
	public ImageView sizeSecondViewImg;
	public ImageView sizeThirdViewImg;
	public ImageView sizeFourthViewImg;
	public RelativeLayout sizeTextTimesLayout;
	public ImageView sizeZoomInImgVw;
	public ImageView sizeZoomOutImgVw;
	public TextView sizeHintTxtVw;
	public TextView sizeHintTxtVwII;

	public Handler handler;

	public ScaleAnimation zoomInAnim, zoomOutAnim;
	public TranslateAnimation transAnim, transBCellAnim, transCellResp;
	public AnimationSet scaleFadeSet, transFadeSet, positiveEffectSet,
			negativeEffectSet;

	/**
	 * Index of the panel on show, 1 for sizeFirstView up to 4 for sizeFourthView; zoom in adds one
	 * and zoom out subtracts one.
	 */
	public int sizeVwCtr;
	/**
	 * Gate the zoom buttons inside enableZoomClicks: zoom in is cleared on reaching panel 4 and
	 * zoom out on returning to panel 1, which keeps the counter within 1..4 through the buttons.
	 */
	public boolean enableSizeZoomIn, enableSizeZoomOut;
	public GradientDrawable roundRect;
	public AlphaAnimation fadeAnim, fadeOutAnim, fadeInAnim;
	public AnimationSet fadeSet;

	/**
	 * Completion listeners that chain the two intro clips; both are created in playAudio and are
	 * still null until it runs.
	 */
	public MediaPlayer.OnCompletionListener voCompListener, audioSize1;

	@SuppressLint("InflateParams")
	public CustomViewScreen11(Context context) {
		super(context);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null parent and then added to this layout, so findViewById on this view
		// reaches the inflated children.
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g08_s02_l08_t01_sc11, null);
		addView(rootContainer);
		((ScreenBrowseActivity) context).appPrefs.setMySwar(false);
		ResourceUtil.setPendingStateX(5);

		// Start on panel 1, where only zoom in can work because there is no smaller step to zoom
		// out to.
		enableSizeZoomIn = true;
		enableSizeZoomOut = false;

		sizeVwCtr = 1;

		// declareParams must come first because the intro reads the views it looks up, and
		// declareAudio fills in the clip names the intro plays.
		declareParams();
		declareAudio();
		ResourceUtil.forceGcAndNotify();

		animateSizeScreen1();

	}

	private void declareAudio() {
		mp1SizeScreen1 = "cbse_g08_s02_l08_t01_f6c_01a";
		mp2SizeScreen1 = "cbse_g08_s02_l08_t01_f6c_01b";
	}

	private void declareParams() {

		menuLayout = (RelativeLayout) findViewById(R.id.menuLayout);
		sizeScreenLayout1 = (RelativeLayout) findViewById(R.id.sizeScreenLayout1);
		menuOption1 = (RelativeLayout) findViewById(R.id.menuOption1);
		menuOption2 = (RelativeLayout) findViewById(R.id.menuOption2);
		menuOption3 = (RelativeLayout) findViewById(R.id.menuOption3);

		menuOption1.setOnClickListener(new MyClickListener());
		menuOption2.setOnClickListener(new MyClickListener());
		menuOption1.setOnTouchListener(new MyTouchListener());
		menuOption2.setOnTouchListener(new MyTouchListener());

		txtVwOption1 = (TextView) findViewById(R.id.textViewOption1);
		txtVwOption2 = (TextView) findViewById(R.id.textViewOption2);
		txtVwOption3 = (TextView) findViewById(R.id.textViewOption3);

		sizeFirstViewImg = (ImageView) findViewById(R.id.imageViewSizeFirstView);
		sizeSecondViewImg = (ImageView) findViewById(R.id.imageViewSizeSecondView);
		sizeThirdViewImg = (ImageView) findViewById(R.id.imageViewSizeThirdView);
		sizeFourthViewImg = (ImageView) findViewById(R.id.imageViewSizeFourthView);

		sizeFirstViewImg.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_06_78"));
		sizeSecondViewImg.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_06_79"));
		sizeThirdViewImg.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_06_80"));

		sizeFirstView = (RelativeLayout) ViewHelper.setImageAndFindView("t1_06_81",
				sizeFourthViewImg, this, R.id.sizeFirstView);

		sizeSecondView = (RelativeLayout) findViewById(R.id.sizeSecondView);
		sizeThirdView = (RelativeLayout) findViewById(R.id.sizeThirdView);
		sizeFourthView = (RelativeLayout) findViewById(R.id.sizeFourthView);

		sizeTextTimesLayout = (RelativeLayout) findViewById(R.id.sizeTextTimesLayout);

		sizeZoomInImgVw = (ImageView) findViewById(R.id.imageViewSizeZoomIn);
		sizeZoomOutImgVw = (ImageView) findViewById(R.id.imageViewSizeZoomOut);

		sizeZoomInImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_06_70"));
		sizeZoomOutImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_06_69"));

		// Both zoom buttons share the touch highlight and the click handler that drives the panel
		// cross-fade.
		sizeZoomInImgVw.setOnTouchListener(new MyTouchListener());
		sizeZoomOutImgVw.setOnTouchListener(new MyTouchListener());
		sizeZoomInImgVw.setOnClickListener(new MyClickListener());
		sizeZoomOutImgVw.setOnClickListener(new MyClickListener());

		sizeHintTxtVw = (TextView) findViewById(R.id.textViewSizeHint);
		sizeHintTxtVwII = (TextView) findViewById(R.id.textViewSizeHintii);

	}

	/**
	 * Highlights a pressed menu or zoom view and blocks other presses while the finger is down;
	 * returning false leaves the event to normal click handling, so onClick still fires.
	 */
	class MyTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				// disableClicks also turns off the touched view, so it is re-enabled straight
				// after to let its own click be delivered.
				disableClicks();
				view.setEnabled(true);

				// Menu presses clear the previous selection colour first; zoom presses leave the
				// menu text as it is.
				if (view == menuOption1 || view == menuOption2
						|| view == menuOption3) {
					resetMenuHeader();
				}
				view.setBackgroundColor(Color.parseColor("#00BFFF"));
				break;

			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				// Release or cancel turns everything back on, with the zoom buttons still limited
				// by the zoom flags, and drops the highlight.
				enableClicks();
				view.setBackgroundColor(Color.TRANSPARENT);
			}
			return false;
		}
	}

	@SuppressLint("InlinedApi")
	class MyClickListener implements OnClickListener {
		@Override
		public void onClick(View view) {
			ResourceUtil.playSfxSound();
			// Option 1 hides the size screen and releases audio before requesting state 4; option
			// 2 requests state 2 without that reset.
			if (view == menuOption1) {
				resetScreens();
				txtVwOption1.setTextColor(Color.parseColor("#039AFF"));
				ResourceUtil.requestStateX(4);
				loadScreen();
			} else if (view == menuOption2) {
				txtVwOption2.setTextColor(Color.parseColor("#039AFF"));
				ResourceUtil.requestStateX(2);
				loadScreen();
			} else if (view == sizeZoomInImgVw) {
				// The zoom buttons are locked during the cross-fade and re-enabled by
				// delayEnableSizeZoom after 1200 ms, which is the 500 ms offset plus the 700 ms
				// duration of both zoom animations, so a second press cannot start before the
				// first transition ends.
				sizeScreenLayout1.setVisibility(RelativeLayout.VISIBLE);
				disableZoomClicks();
				animateZoomInScreen();
				delayEnableSizeZoom();

			} else if (view == sizeZoomOutImgVw) {
				sizeScreenLayout1.setVisibility(RelativeLayout.VISIBLE);
				disableZoomClicks();
				animateZoomOutScreen();
				delayEnableSizeZoom();

			}
		}
	}

	/**
	 * A new Handler is made for each press and kept in the field; enableZoomClicks still applies
	 * the zoom flags, so a button that has reached its end stays off.
	 */
	private void delayEnableSizeZoom() {
		handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				enableZoomClicks();
			}
		}, 1200);
	}

	/**
	 * Returns all three menu labels to the unselected grey before one of them is coloured blue.
	 */
	private void resetMenuHeader() {
		txtVwOption1.setTextColor(Color.parseColor("#4C494E"));
		txtVwOption2.setTextColor(Color.parseColor("#4C494E"));
		txtVwOption3.setTextColor(Color.parseColor("#4C494E"));
	}

	/**
	 * Runs the intro: it rebuilds the audio listeners, resets the panels, locks input, marks
	 * option 3 as selected and scales panel 1 in from 0 to full size while fading it in, starting
	 * at 500 ms and lasting 1000 ms.
	 */
	private void animateSizeScreen1() {

		// playAudio must run before ResourceUtil.playAudio below because it creates audioSize1; on
		// the first call that field would otherwise still be null when passed, and the second clip
		// would not be chained.
		playAudio();
		resetSizeScreen1();
		disableClicks();
		txtVwOption3.setTextColor(Color.parseColor("#039AFF"));
		ResourceUtil.playAudio(mp1SizeScreen1, audioSize1);
		sizeScreenLayout1.setVisibility(RelativeLayout.VISIBLE);

		sizeFirstView.setVisibility(RelativeLayout.VISIBLE);
		scaleFadeView(sizeFirstView, 0.0f, 1, 0.0f, 1, 480, 244, 0.0f, 1.0f,
				500, 1000);
		sizeFirstView.setVisibility(RelativeLayout.VISIBLE);

		// After disableClicks, only zoom in is switched back on, so zooming works while the clips
		// play; the menu stays off until voCompListener calls enableClicks.
		sizeZoomInImgVw.setEnabled(true);
		sizeZoomInImgVw.setAlpha(1.0f);
		sizeZoomOutImgVw.setEnabled(false);
		sizeZoomOutImgVw.setAlpha(0.4f);
		fillRoundRectBgColor(sizeTextTimesLayout, "#6A676C");
		// The zoom text block slides from a y offset of 100 (converted by getDpAsPixelX) to 0,
		// starting at 3500 ms over 500 ms; because isFadeIn is false, its alpha runs from 0 to 1.
		transFadeView(findViewById(R.id.sizeZoomTextLayout), 0, 0, 100, 0,
				3500, 500, false);

		// The exponent sits in a separate view: the first label ends in "10" and sizeHintTxtVwII
		// holds "-3".
		sizeHintTxtVw.setText("Visible through naked eye (1mm = 1 x 10");
		sizeHintTxtVwII.setText("-3");
	}

	/**
	 * Builds the intro audio chain: when the first clip ends, audioSize1 releases the player and
	 * starts mp2SizeScreen1 with voCompListener, which releases the player again and calls
	 * enableClicks, so the menu unlocks only after both clips.
	 */
	private void playAudio() {
		voCompListener = new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {
				ResourceUtil.releaseMediaPlayer();
				enableClicks();
			}
		};

		audioSize1 = new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {
				ResourceUtil.releaseMediaPlayer();
				ResourceUtil.playAudio(mp2SizeScreen1, voCompListener);
			}
		};
	}

	/**
	 * mutate() gives this view its own copy of the shared cell_round_rect drawable state, so
	 * changing the colour and radius does not recolour other views that use the same resource.
	 */
	private void fillRoundRectBgColor(View view, String roundRectColor) {
		view.setBackgroundResource(R.drawable.cell_round_rect);
		roundRect = (GradientDrawable) view.getBackground().mutate();
		roundRect.setColor(Color.parseColor(roundRectColor));
		roundRect.setCornerRadius(ResourceUtil.getDpAsPixelX(10));
	}

	/**
	 * Cross-fades one step up, from panel n to n+1, for sizeVwCtr 1, 2 or 3, which the zoom-in
	 * flag guarantees. Example with sizeVwCtr 3: panel 3 scales from 1 to 2 as it fades out, panel
	 * 4 scales from 0 to 1 as it fades in, zoom in is dimmed to 0.2 and its flag is cleared, and
	 * the counter becomes 4.
	 */
	private void animateZoomInScreen() {

		View fromView = null, toView = null;

		if (sizeVwCtr == 1) {
			fromView = sizeFirstView;
			toView = sizeSecondView;

			// micro-meter
			sizeZoomOutImgVw.setAlpha(1.0f);
			// Leaving panel 1 makes zoom out meaningful, so its flag is set and the button is
			// shown at full strength; enableZoomClicks turns it on after the delay.
			enableSizeZoomOut = true;

			sizeHintTxtVw.setText("Magnified thousand times (1\ufffdm = 1 x 10");
			sizeHintTxtVwII.setText("-6");

		} else if (sizeVwCtr == 2) {
			fromView = sizeSecondView;
			toView = sizeThirdView;
			sizeHintTxtVw.setText("Magnified million times (1\ufffdm = 1 x 10");
			sizeHintTxtVwII.setText("-6");

		} else if (sizeVwCtr == 3) {
			fromView = sizeThirdView;
			toView = sizeFourthView;
			sizeZoomInImgVw.setAlpha(0.2f);
			enableSizeZoomIn = false;
			sizeHintTxtVw.setText("Magnified billion times (1nm = 1 x 10");
			sizeHintTxtVwII.setText("-9");

		}

		// Both animations pivot on (480, 244) through getDpAsPixelX; the outgoing panel doubles in
		// size as it fades, which gives the effect of zooming past it.
		scaleFadeView(fromView, 1.0f, 2, 1.0f, 2, 480, 244, 1.0f, 0.0f, 500,
				700);
		scaleFadeView(toView, 0.0f, 1, 0.0f, 1, 480, 244, 0.0f, 1.0f, 500, 700);
		// Visibility is switched at once, while fill-after keeps each animated panel at its end
		// state.
		fromView.setVisibility(RelativeLayout.INVISIBLE);
		toView.setVisibility(RelativeLayout.VISIBLE);

		sizeVwCtr++;
	}

	/**
	 * Steps one panel down for sizeVwCtr 2, 3 or 4: the current panel shrinks from 1 to 0 and
	 * fades out while the previous one shrinks from 2 to 1 and fades in. From 4 it restores zoom
	 * in; from 2 it dims and clears zoom out, and the counter then drops to 1.
	 */
	private void animateZoomOutScreen() {

		View fromView = null, toView = null;

		if (sizeVwCtr == 2) {
			fromView = sizeSecondView;
			toView = sizeFirstView;

			sizeZoomOutImgVw.setAlpha(0.2f);
			enableSizeZoomOut = false;

			sizeHintTxtVw.setText("Visible through naked eye (1mm = 1 x 10");
			sizeHintTxtVwII.setText("-3");

		}

		else if (sizeVwCtr == 3) {

			fromView = sizeThirdView;
			toView = sizeSecondView;
			sizeHintTxtVw.setText("Magnified thousand times (1\ufffdm = 1 x 10");
			sizeHintTxtVwII.setText("-6");
		} else if (sizeVwCtr == 4) {
			fromView = sizeFourthView;
			toView = sizeThirdView;

			sizeZoomInImgVw.setAlpha(1.0f);
			enableSizeZoomIn = true;
			sizeHintTxtVw.setText("Magnified million times (1\ufffdm = 1 x 10");
			sizeHintTxtVwII.setText("-6");

		}

		scaleFadeView(fromView, 1.0f, 0, 1.0f, 0, 480, 244, 1.0f, 0.0f, 500,
				700);
		scaleFadeView(toView, 2.0f, 1, 2.0f, 1, 480, 244, 0.0f, 1.0f, 500, 700);
		fromView.setVisibility(RelativeLayout.INVISIBLE);
		toView.setVisibility(RelativeLayout.VISIBLE);

		sizeVwCtr--;
	}

	/**
	 * Releases the player held by ResourceUtil; it is used when leaving through option 1.
	 */
	private void resetAudio() {
        ResourceUtil.releaseMediaPlayer();
	}

	/**
	 * Turns the menu buttons on, and the zoom buttons only as far as the zoom flags allow.
	 */
	private void enableClicks() {
		menuOption1.setEnabled(true);
		menuOption2.setEnabled(true);
		menuOption3.setEnabled(true);
		enableZoomClicks();
	}

	/**
	 * Only switches buttons on; when a flag is cleared, that button keeps its current state, which
	 * after disableZoomClicks is off.
	 */
	private void enableZoomClicks() {
		if (enableSizeZoomIn) {
			sizeZoomInImgVw.setEnabled(true);
		}

		if (enableSizeZoomOut) {
			sizeZoomOutImgVw.setEnabled(true);
		}
	}

	/**
	 * Turns off all three menu options and both zoom buttons, whereas disableZoomClicks leaves the
	 * menu alone.
	 */
	private void disableClicks() {
		menuOption1.setEnabled(false);
		menuOption2.setEnabled(false);
		menuOption3.setEnabled(false);

		sizeZoomInImgVw.setEnabled(false);
		sizeZoomOutImgVw.setEnabled(false);
	}

	private void disableZoomClicks() {
		sizeZoomInImgVw.setEnabled(false);
		sizeZoomOutImgVw.setEnabled(false);
	}

	private void disableClicks(View view) {
		disableClicks();
		view.setEnabled(true);
	}

	/**
	 * Registers a destroy listener with ResourceUtil; when it fires, this view calls disposeAll,
	 * clears its animation and releases the player.
	 */
	private void loadScreen() {

		ResourceUtil.forceGcAndNotify();
		{
			ResourceUtil.ScreenDestroyListener listener = new ResourceUtil.ScreenDestroyListener() {

				@Override
				public void onScreenDestroy() {
					disposeAll();
					clearAnimation();
					ResourceUtil.releaseMediaPlayer();
				}
			};
			ResourceUtil.setScreenDestroyListener(listener);
		}
	}

	private void resetScreens() {

		sizeScreenLayout1.setVisibility(RelativeLayout.INVISIBLE);
		resetAudio();
	}

	/**
	 * clearAnimation is needed because scaleFadeView sets fill-after, which would otherwise hold
	 * the panels at their last scale and alpha; the counter returns to panel 1.
	 */
	private void resetSizeScreen1() {
		sizeScreenLayout1.setVisibility(RelativeLayout.INVISIBLE);
		sizeFirstView.setVisibility(RelativeLayout.INVISIBLE);
		sizeSecondView.setVisibility(RelativeLayout.INVISIBLE);
		sizeThirdView.setVisibility(RelativeLayout.INVISIBLE);
		sizeFourthView.setVisibility(RelativeLayout.INVISIBLE);

		sizeFirstView.clearAnimation();
		sizeSecondView.clearAnimation();
		sizeThirdView.clearAnimation();
		sizeFourthView.clearAnimation();
		sizeVwCtr = 1;
	}

	/**
	 * Starts a combined scale and alpha animation with the same offset and duration, so the scale
	 * and the fade end together. The int pivots pass through getDpAsPixelX, and each call replaces
	 * zoomInAnim, fadeOutAnim and scaleFadeSet, so those fields hold only the latest animation.
	 */
	private void scaleFadeView(View view, float fromX, int toX, float fromY,
			int toY, int pivotX, int pivotY, float fromAlpha, float toAlpha,
			int startOffset, int duration) {
		zoomInAnim = new ScaleAnimation(fromX, toX, fromY, toY,
				ResourceUtil.getDpAsPixelX(pivotX),
				ResourceUtil.getDpAsPixelX(pivotY));
		zoomInAnim.setDuration(duration);
		zoomInAnim.setStartOffset(startOffset);

		fadeOutAnim = new AlphaAnimation(fromAlpha, toAlpha);
		fadeOutAnim.setDuration(duration);
		fadeOutAnim.setStartOffset(startOffset);

		scaleFadeSet = new AnimationSet(false);
		scaleFadeSet.addAnimation(zoomInAnim);
		scaleFadeSet.addAnimation(fadeOutAnim);
		scaleFadeSet.setFillAfter(true);
		view.startAnimation(scaleFadeSet);
	}

	/**
	 * Slides a view between the given offsets (each passed through getDpAsPixelX) and fades it;
	 * isFadeIn true adds the 1-to-0 alpha and false the 0-to-1 alpha. No fill-after is set, so the
	 * view returns to its untransformed state when the set ends.
	 */
	private void transFadeView(View view, int fromX, int toX, int fromY,
			int toY, int startOffset, int duration, boolean isFadeIn) {

		transAnim = new TranslateAnimation(ResourceUtil.getDpAsPixelX(fromX),
				ResourceUtil.getDpAsPixelX(toX),
				ResourceUtil.getDpAsPixelX(fromY),
				ResourceUtil.getDpAsPixelX(toY));
		transAnim.setDuration(duration);
		transAnim.setStartOffset(startOffset);

		fadeInAnim = new AlphaAnimation(0.0f, 1.0f);
		fadeInAnim.setDuration(duration);
		// fadeOutAnim is produced by ViewHelper from fadeInAnim and then given its own duration
		// and offset here.
		fadeOutAnim = ViewHelper.offsetAndCreateAlpha(fadeInAnim,
				startOffset, 1.0f, 0.0f);
		fadeOutAnim.setDuration(duration);
		fadeOutAnim.setStartOffset(startOffset);

		transFadeSet = new AnimationSet(false);
		transFadeSet.addAnimation(transAnim);
		if (isFadeIn) {
			transFadeSet.addAnimation(fadeOutAnim);
		} else {
			transFadeSet.addAnimation(fadeInAnim);
		}
		view.startAnimation(transFadeSet);

	}

}
