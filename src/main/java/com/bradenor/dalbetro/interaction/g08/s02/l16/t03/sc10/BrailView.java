/*
 * Builds a two-stage braille lesson screen whose stages are switched by timers posted from the
 * constructor. First, a title image fades over 15 seconds while a caption card (image plus two
 * text lines) slides up from below the screen and then out above it. At 15 seconds, addViews tears
 * down the view tree and builds a panel with a header, four buttons and four braille images.
 * Narration is queued 800 ms after construction, and when it completes the buttons go to full
 * opacity and Active is set, which every button touch listener checks first. onDetachedFromWindow
 * cancels the queued timers and running animators, releases both sound pools and nulls the view
 * fields that the animator callbacks check for null.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t03.sc10;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

@SuppressLint("NewApi")
@TargetApi(16)
public class BrailView extends LinearLayout implements View.OnFocusChangeListener,
		View.OnLayoutChangeListener {
	public int checkDeviceType = 0;
	public ImageView iv, iv2, footer, brail1, brail2, brail3;
	public Drawable sc1Draw, brailDr1, brailDr2, brailDr3, alphabetDr,
			buttonscrDr, headerdr, footerdr, sc2Draw1;
	public String storagePath;
	public Bitmap sc2Draw;
	public RelativeLayout rellay, rellay2, rellay3, rellayParent;
	public RelativeLayout.LayoutParams lp, lp2, lp6, lp7;
	public Button button1, button2, button3, button4, header;
	public Context context;
	public BitmapDrawable buttonbackOn, buttonbackOff;
	public WindowManager wm;
	public int height;
	public int width;
	public int density;
	public ValueAnimator anim1, anim, anim2, anim3, anim4, anim5, anim6, anim7;
	public boolean Anim1;
	public boolean Anim2;
	public TextView tv1, tv2;
	public Animation animationFade;
	public SoundPool snd;
	/**
	 * Set to true only in the narration completion callback of playAudio; until then each button's
	 * touch listener does nothing but still returns true, so touches are consumed.
	 */
	public boolean Active;
	public ImageView alphabetIv, brail4;
	/**
	 * Sound id returned by ResourceUtil.loadSfx for soundPoolClick, passed to createClickSound on
	 * every accepted button press.
	 */
	public int downSnd;
	/**
	 * handler carries the timed intro callbacks and is cleared on detach; handler1 carries only
	 * the narration runnable, and it is created at declaration so it already exists when the
	 * constructor calls setAudioHandler.
	 */
	public Handler handler, handler1 = new Handler();
	/**
	 * Holds the pending narration runnable so it can be removed before a new one is posted and
	 * when the screen is destroyed.
	 */
	public Runnable audioThread = null;
	/**
	 * Wall-clock time in milliseconds at which narration playback started, recorded in onPrepared.
	 */
	public long soundStart;
	public SoundPool soundPoolClick;

	public BrailView(Context context) {
		super(context);
		// Must be assigned before loadClickSound, which passes this.context to
		// ResourceUtil.loadSfx.
		this.context = context;
		loadClickSound();
		this.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		wm = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE));
		Display display = wm.getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		// Screen size in pixels; the slide animators multiply their fractional values by these to
		// get translations.
		this.width = size.x;
		this.height = size.y;
		snd = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
		// Queues the narration to start 800 ms from now; its completion is what enables the
		// buttons.
		setAudioHandler("cbse_g08_s02_l16_t03_f10");
		density = getResources().getDisplayMetrics().densityDpi;
		iv = new ImageView(context);
		sc1Draw = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t3_10_img_01"));
		brailDr1 = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t3_10_img_09"));
		brailDr2 = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t3_10_img_07"));
		brailDr3 = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t3_10_img_08"));
		alphabetDr = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t3_10_img_10"));

		buttonbackOn = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t3_10_img_05"));
		buttonbackOff = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t3_10_img_04"));
		headerdr = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t3_10_img_03"));
		footerdr = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t3_10_img_06"));
		ResourceUtil.setBackgroundCompat(iv, sc1Draw);

		rellay3 = new RelativeLayout(context);
		// These locals shadow the fields named lp and lp2 (the latter at the lp2 declaration
		// below), so the fields stay unset until addViews assigns them.
		LinearLayout.LayoutParams lp, llpe, llpe2;
		lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		llpe = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		llpe2 = new LinearLayout.LayoutParams((int) (width * 0.4f),
				(int) (height * 0.9f));
		// Centers the caption card (rellay2) inside rellay3 and sizes it to its contents.
		RelativeLayout.LayoutParams rl = ViewHelper.createRelativeLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, RelativeLayout.CENTER_IN_PARENT);
		// Sizes the title image to 1024 by 660 scaled units.
		RelativeLayout.LayoutParams rl2 = new RelativeLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(1024),(ResourceUtil.getDpAsPixelX(660)));
		new LinearLayout.LayoutParams((int) (width * 1f),
				(int) (height * 1f));
		iv.setLayoutParams(rl2);
		
		rellay3.setLayoutParams(lp);
		iv2 = new ImageView(context);
		sc2Draw = ResourceUtil
				.getPngBitmap("t3_10_img_02");

		// A square box of 344 scaled units, centered in the caption card, holds the caption image.
		RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(344), ResourceUtil.getPixelsForDpX(344));
		lp2.addRule(RelativeLayout.CENTER_VERTICAL);
		lp2.addRule(RelativeLayout.CENTER_HORIZONTAL);
		iv2.setLayoutParams(lp2);
		iv2.setImageBitmap(sc2Draw);
		// tv1 also gets an id (4) because tv2's RelativeLayout.BELOW rule refers to tv1.getId();
		// without an id that rule could not place tv2.
		iv2.setId(3);
		lp6 = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(344),
				ResourceUtil.getPixelsForDpX(30));
		lp6.addRule(RelativeLayout.CENTER_HORIZONTAL);
		lp7 = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(344),
				ResourceUtil.getPixelsForDpX(30));
		// A 400-unit top margin places tv1 beneath the 344-unit caption image, and tv2 is then
		// laid out directly under tv1.
		lp6.setMargins(ResourceUtil.getDpAsPixelX(0),
				ResourceUtil.getDpAsPixelX(400),
				ResourceUtil.getDpAsPixelX(0),
				ResourceUtil.getDpAsPixelX(0));
		button1 = new Button(context);
		button2 = new Button(context);
		button3 = new Button(context);
		button4 = new Button(context);
		// The buttons are created here rather than in addViews so the narration completion
		// callback can reach them at any time; they stay dimmed to 40% until that callback sets
		// them to 1.
		button1.setAlpha(0.4f);
		button2.setAlpha(0.4f);
		button3.setAlpha(0.4f);
		button4.setAlpha(0.4f);
		tv1 = new TextView(context);
		tv1.setLayoutParams(lp6);
		// The maximum width is a raw pixel value, not scaled like the other sizes here.
		tv1.setMaxWidth(400);
		tv1.setGravity(Gravity.CENTER);
		ResourceUtil.setScaledTextSize(tv1, 18);	
		tv1.setBackgroundColor(Color.parseColor("#000000"));
		tv1.setTextColor(Color.WHITE);
		tv1.setText(R.string.louise_braille);
		tv1.setId(4);
		tv1.setAlpha(0.8f);
		// tv1 gets only top padding and tv2 only bottom padding, so the two black 80%-opaque
		// strips read as one block.
		tv1.setPadding(0, ResourceUtil.getDpAsPixelX(10), 0, 0);
		lp7.addRule(RelativeLayout.CENTER_HORIZONTAL);
		lp7.addRule(RelativeLayout.BELOW, tv1.getId());
		tv2 = new TextView(context);
		tv2.setLayoutParams(lp7);
		tv2.setGravity(Gravity.CENTER);
		tv2.setBackgroundColor(Color.parseColor("#000000"));
		tv2.setMaxWidth(400);
		tv2.setPadding(0, 0, 0, ResourceUtil.getDpAsPixelX(10));
		tv2.setAlpha(0.8f);
		ResourceUtil.setScaledTextSize(tv2, 14);
		tv2.setTextColor(Color.WHITE);
		tv2.setText(R.string.life);

		rellay = new RelativeLayout(context);
		rellay2 = new RelativeLayout(context);
		rellay.setLayoutParams(llpe);
		rellay2.setLayoutParams(rl);
		// rellay holds the full-screen title image on a light grey background.
		rellay.addView(iv);
		rellay.setBackgroundColor(Color.parseColor("#CCCDCF"));

		// The platform fade-out animation is stretched to 15 seconds and starts right away, so the
		// title image has faded by the time addViews replaces the tree at the 15-second mark.
		animationFade = AnimationUtils.loadAnimation(context,
				android.R.anim.fade_out);
		animationFade.setDuration(15000);
		iv.startAnimation(animationFade);
		rellay2.addView(iv2);
		rellay2.addView(tv1);
		rellay2.addView(tv2);
		// The card starts one full screen height below its centered spot, out of view, until anim
		// moves it in.
		rellay2.setTranslationY(1f * height);
		rellay3.addView(rellay);
		rellay3.addView(rellay2);
		addView(rellay3);


		// Slides the card in over one second: translationY is value times height. For example,
		// with a height of 800 and a value of 0.5, the card is 400 px below its final place.
		anim = ValueAnimator.ofFloat(1, 0f);
		anim.setDuration(1000);
		ViewHelper.setInterpolatorValue(anim);
		anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animator) {
				ViewHelper.newBuilderWithString("Value ").append(animator.getAnimatedValue().toString()).toString();
				// Both the null check here and the null checks in the other animator listeners
				// stop updates from touching views after onDetachedFromWindow has cleared the
				// fields.
				if (rellay2 != null) {
					rellay2.setTranslationY(Float.parseFloat(animator
							.getAnimatedValue().toString()) * height);
				}
			}
		});
		// Slides the card out upward in half a second; the end value of -1.05 times a height of
		// 800 gives -840 px, slightly more than a screen height, so the card leaves the screen
		// completely.
		anim2 = ValueAnimator.ofFloat(0, -1.05f);
		anim2.setDuration(500);
		ViewHelper.setInterpolatorValue(anim2);

		anim2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animator) {
				ViewHelper.newBuilderWithString("Value ").append(animator.getAnimatedValue().toString()).toString();
				if (rellay2 != null) {
					rellay2.setTranslationY(Float.parseFloat(animator
							.getAnimatedValue().toString()) * height);
				}
			}
		});

		// Fades the whole view from opaque to transparent; it returns early once detach has set
		// context to null.
		anim3 = ValueAnimator.ofFloat(1, 0f);
		anim3.setDuration(500);
		ViewHelper.setInterpolatorValue(anim3);
		anim3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animator) {
				ViewHelper.newBuilderWithString("Value ").append(animator.getAnimatedValue().toString()).toString();
				if(context == null)
				return;
				setAlpha(Float.parseFloat(animator
						.getAnimatedValue().toString()));
			}
		});
		// Fades the whole view back in. It is posted for the same 15-second mark as anim3, and
		// both listeners write this view's alpha.
		anim4 = ValueAnimator.ofFloat(0, 1);
		anim4.setDuration(500);
		ViewHelper.setInterpolatorValue(anim4);

		anim4.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animator) {
				ViewHelper.newBuilderWithString("Value ").append(animator.getAnimatedValue().toString()).toString();
				setAlpha(Float
						.parseFloat(animator.getAnimatedValue().toString()));
			}
		});

		// Horizontal slide from -0.3 of the width to 0; with a width of 1000 it would start 300 px
		// to the left.
		anim5 = ValueAnimator.ofFloat(-0.3f, 0);
		anim5.setDuration(500);
		ViewHelper.setInterpolatorValue(anim5);
		anim5.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animator) {
				ViewHelper.newBuilderWithString("Value ").append(animator.getAnimatedValue().toString()).toString();
				if (rellay2 != null) {
					rellay2.setTranslationX(Float.parseFloat(animator
							.getAnimatedValue().toString()) * width);
				}
			}
		});
		// Only redraws on each frame; the animated value from 1 to 0.85 is not applied to
		// anything.
		anim6 = ValueAnimator.ofFloat(1, 0.85f);
		anim6.setDuration(1000);
		ViewHelper.setInterpolatorValue(anim6);

		anim6.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animator) {
				invalidate();
			}
		});
		// timed intro sequence: slide the title card in, out, then switch to the examples screen
		handler = new Handler();
		// Every delay below is measured from construction, not from the previous step: card in at
		// 7 s, out at 14 s, stage switch at 15 s, and the anim6 redraws at 19 s.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (anim != null)
					anim.start();
			}
		}, 7000);
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (anim2 != null)
					anim2.start();
			}
		}, 14000);
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (anim3 != null) {
					anim3.start();
					// The view tree is swapped in the same callback that starts the fade-out, so
					// the new panel is built while the alpha is changing.
					addViews(context);
				}
			}
		}, 15000);
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				anim4.start();
			}
		}, 15000);
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				// By now addViews has already reassigned rellay to the new container, so this
				// clears the field reference to that container; the container itself stays
				// attached under rellayParent.
				if (rellay3 != null && rellay != null && BrailView.this != null) {
					rellay = null;
					invalidate();
				}
			}
		}, 16000);
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				// anim5 is not started
				if (anim5 != null) {
				}
			}
		}, 16500);

		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (anim6 != null) {
					anim6.start();
				}
			}
		}, 19000);
		// Runs when ResourceUtil reports the screen destroyed: it drops queued narration and
		// releases the shared media player, which onDetachedFromWindow does not touch.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				handler1.removeCallbacks(audioThread);
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Returns a new bitmap with value added to each red, green and blue channel, clamped to 0–255,
	 * keeping alpha; src is not modified. For example, the pixel (200, 100, 10) becomes (255, 180,
	 * 90) with value 80, and (150, 50, 0) with value -50. It reads and writes one pixel at a time,
	 * so the cost grows with width times height.
	 */
	public Bitmap SetBrightness(Bitmap src, int value) {
		// original image size
		int width = src.getWidth();
		int height = src.getHeight();
		// create output bitmap
		Bitmap bmOut = Bitmap.createBitmap(width, height, src.getConfig());
		// color information
		int A, R, G, B;
		int pixel;

		// scan through all pixels
		for (int x = 0; x < width; ++x) {
			for (int y = 0; y < height; ++y) {
				// get pixel color
				pixel = src.getPixel(x, y);
				A = Color.alpha(pixel);
				R = Color.red(pixel);
				G = Color.green(pixel);
				B = Color.blue(pixel);

				// increase/decrease each channel
				R += value;
				if (R > 255) {
					R = 255;
				} else if (R < 0) {
					R = 0;
				}

				G += value;
				if (G > 255) {
					G = 255;
				} else if (G < 0) {
					G = 0;
				}

				B += value;
				if (B > 255) {
					B = 255;
				} else if (B < 0) {
					B = 0;
				}

				// apply new pixel color to output bitmap
				bmOut.setPixel(x, y, Color.argb(A, R, G, B));
			}
		}

		// return final image
		return bmOut;
	}

	/**
	 * Builds the second stage in place of the first: it empties and detaches the old layouts, then
	 * nests rellayParent > rellay > rellay2, where rellay2 holds the header, the four buttons
	 * reused from the constructor, and four braille images. Because the buttons are reused,
	 * whatever alpha the narration callback has given them carries over.
	 */
	public void addViews(Context context) {
		rellay3.removeAllViews();
		rellay3.invalidate();
		rellay.removeAllViews();
		rellay.invalidate();
		this.removeView(rellay);
		rellay2.removeAllViews();
		this.invalidate();
		// Detaches rellay3; the calls before this one empty the nested layouts so none of the old
		// children stay attached to them.
		this.removeAllViews();
		rellay = new RelativeLayout(context);
		rellayParent = new RelativeLayout(context);
		header = new Button(context);
		ResourceUtil.setBackgroundCompat(header, headerdr);
		RelativeLayout.LayoutParams lcontainerp = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// The setLayoutParams call two lines below replaces these params, so rellay ends up
		// matching its parent in both directions.
		RelativeLayout.LayoutParams lcontainerParent = new RelativeLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(960),
				ResourceUtil.getDpAsPixelX(540));
		lcontainerParent.addRule(RelativeLayout.CENTER_IN_PARENT, 1);
		rellay.setLayoutParams(lcontainerParent);

		rellay.setLayoutParams(lcontainerp);
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		int offset = (int) (metrics.heightPixels * 0.15f);
		// getXYByDp returns a pixel width and height pair: 214 by 60 units for the header, and 214
		// by 120 units for each button.
		int[] pWbtn = ResourceUtil.getXYByDp(214, 60);
		int[] pWbtn1 = ResourceUtil.getXYByDp(214, 120);
		String str = "check ing ggy1" + offset + metrics.heightPixels;

		lp = new RelativeLayout.LayoutParams(pWbtn[0], pWbtn[1]);
		lp2 = new RelativeLayout.LayoutParams(pWbtn1[0], pWbtn1[1]);
		button1.setPadding(ResourceUtil.getDpAsPixelX(10),
				ResourceUtil.getDpAsPixelX(40), ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(0));
		button2.setPadding(ResourceUtil.getDpAsPixelX(10),
				ResourceUtil.getDpAsPixelX(40), ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(0));
		button3.setPadding(ResourceUtil.getDpAsPixelX(10),
				ResourceUtil.getDpAsPixelX(40), ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(0));
		button4.setPadding(ResourceUtil.getDpAsPixelX(10),
				ResourceUtil.getDpAsPixelX(40), ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(0));
		header.setPadding(ResourceUtil.getDpAsPixelX(10),
				ResourceUtil.getDpAsPixelX(20), ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(0));
		// All four buttons share this one params object aligned to the left edge, so
		// RelativeLayout places them on top of each other; the global layout listener below stacks
		// them using translationY.
		lp2.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 1);
		RelativeLayout.LayoutParams lallbtns = new RelativeLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(960),
				ResourceUtil.getDpAsPixelX(540));
		// The panel is a fixed 960 by 540 unit box centered in rellay, with a dark background.
		lallbtns.addRule(RelativeLayout.CENTER_IN_PARENT, 1);

		header.setLayoutParams(lp);
		header.setTextColor(Color.WHITE);
		ResourceUtil.setScaledTextSize(header, 20);
		header.setText("Text Examples");
		header.setGravity(Gravity.LEFT);
		button1.setGravity(Gravity.LEFT);
		button2.setGravity(Gravity.LEFT);
		button3.setGravity(Gravity.LEFT);
		button4.setGravity(Gravity.LEFT);
		button1.setLayoutParams(lp2);
		button1.setTextColor(Color.WHITE);
		button1.setText("All the world's a stage");	
		ResourceUtil.setScaledTextSize(button1, 18);
		ResourceUtil.setBackgroundCompat(button1, buttonbackOff);
		button2.setLayoutParams(lp2);
		button2.setTextColor(Color.WHITE);
		ResourceUtil.setScaledTextSize(button2, 18);
		ResourceUtil.setBackgroundCompat(button2, buttonbackOff);
		button2.setText("A picture is worth a thousand words");
		button3.setLayoutParams(lp2);
		button3.setTextColor(Color.WHITE);
		ResourceUtil.setScaledTextSize(button3, 18);
		ResourceUtil.setBackgroundCompat(button3, buttonbackOff);
		button3.setText("Truth is stranger than fiction");
		button4.setLayoutParams(lp2);
		button4.setTextColor(Color.WHITE);
		button4.setText("View Braille alphabet");
		ResourceUtil.setScaledTextSize(button4, 16);
		ResourceUtil.setBackgroundCompat(button4, buttonbackOff);

		// A fresh container replaces the old caption card, which was emptied earlier in this
		// method.
		rellay2 = new RelativeLayout(context);
		rellay2.setLayoutParams(lallbtns);
		rellay2.addView(button1);
		rellay2.addView(button2);
		rellay2.addView(button3);
		rellay2.addView(button4);
		rellay2.addView(header);
		rellay2.setBackgroundColor(Color.parseColor("#2F333B"));
		alphabetIv = new ImageView(context);
		ResourceUtil.setBackgroundCompat(alphabetIv, alphabetDr);
		RelativeLayout.LayoutParams lbtnsparams = new RelativeLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(634),
				ResourceUtil.getPixelsForDpX(164));
		RelativeLayout.LayoutParams lbtnsparams2 = new RelativeLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(481),
				ResourceUtil.getPixelsForDpX(164));
		RelativeLayout.LayoutParams lbtnsparams3 = new RelativeLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(352),
				ResourceUtil.getPixelsForDpX(164));
		RelativeLayout.LayoutParams lbtnsparams4 = new RelativeLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(563),
				ResourceUtil.getPixelsForDpX(244));
		// Each braille image has its own size, and the fourth, taller one shows the same alphabet
		// drawable as alphabetIv.
		brail1 = new ImageView(context);
		brail2 = new ImageView(context);
		brail3 = new ImageView(context);
		brail4 = new ImageView(context);
		brail1.setLayoutParams(lbtnsparams3);
		brail2.setLayoutParams(lbtnsparams);
		brail3.setLayoutParams(lbtnsparams2);
		brail4.setLayoutParams(lbtnsparams4);

		ResourceUtil.setBackgroundCompat(brail1, brailDr1);
		ResourceUtil.setBackgroundCompat(brail2, brailDr2);
		ResourceUtil.setBackgroundCompat(brail3, brailDr3);
		ResourceUtil.setBackgroundCompat(brail4, alphabetDr);
		rellay2.addView(brail1);
		rellay2.addView(brail2);
		rellay2.addView(brail3);
		rellay2.addView(brail4);
		// stack the buttons under the header and place each braille image beside its button
		rellay2.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@SuppressWarnings("deprecation")
					@Override
					public void onGlobalLayout() {
						button1.setTranslationY(
								header.getTranslationY() + header.getHeight());
						button2.setTranslationY(button1.getTranslationY()
								+ button1.getHeight());
						button3.setTranslationY(button2.getTranslationY()
								+ button2.getHeight());
						button4.setTranslationY(button3.getTranslationY()
								+ button3.getHeight());
						brail1.setTranslationX(button1.getWidth() + ResourceUtil.getDpAsPixelX(200));
						brail1.setTranslationY(button1.getTranslationY()
								+ button1.getHeight() / 2
								- brail1.getHeight() / 2 + ResourceUtil.getDpAsPixelX(130));
						brail2.setTranslationX(button2.getWidth() + ResourceUtil.getDpAsPixelX(60));
						brail2.setTranslationY(button2.getTranslationY()
								+ button2.getHeight() / 2
								- brail2.getHeight() / 2 + ResourceUtil.getDpAsPixelX(20));
						brail3.setTranslationX(button3.getWidth() + ResourceUtil.getDpAsPixelX(140));
						brail3.setTranslationY(button3.getTranslationY()
								+ button3.getHeight() / 2
								- brail3.getHeight() / 2 - ResourceUtil.getDpAsPixelX(120));
						brail4.setTranslationX(button4.getWidth() + ResourceUtil.getDpAsPixelX(101));
						brail4.setTranslationY(button4.getTranslationY()
								+ button4.getHeight() / 2
								- brail4.getHeight() / 2 - 62f - ResourceUtil.getDpAsPixelX(176));
						// Removing the listener means a later size change will not restack the
						// views; the older method name is the reason for the deprecation
						// suppression above.
						rellay2.getViewTreeObserver()
								.removeGlobalOnLayoutListener(this);
					}
				});

		this.addView(rellayParent);
		rellayParent.addView(rellay);
		rellay.addView(rellay2);

		// These locals shadow the fields anim1 and anim, so the field animators from the
		// constructor are unaffected and onDetachedFromWindow does not see these.
		ValueAnimator anim1 = ValueAnimator.ofFloat(0, 0.85f);
		ValueAnimator anim = ValueAnimator.ofFloat(0.85f, 0.0f);
		anim.setDuration(1000);
		anim.setInterpolator(new AccelerateDecelerateInterpolator());
		anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animator) {
				ViewHelper.newBuilderWithString("Value ").append(animator.getAnimatedValue().toString()).toString();
			}
		});

		// On ACTION_DOWN while Active, this plays the click sound, gives only this button the "on"
		// background and shows only its braille image. The other three listeners follow the same
		// pattern for button2→brail2, button3→brail3 and button4→brail4 (the alphabet).
		button1.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (Active) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						AudioManager audioManager = (AudioManager) context
								.getSystemService(Context.AUDIO_SERVICE);
						audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
						createClickSound(downSnd);
						ResourceUtil.setBackgroundCompat(button1, buttonbackOn);
						ResourceUtil.setBackgroundCompat(button2, buttonbackOff);
						ResourceUtil.setBackgroundCompat(button3, buttonbackOff);
						ResourceUtil.setBackgroundCompat(button4, buttonbackOff);
						brail1.setVisibility(View.VISIBLE);
						brail2.setVisibility(View.INVISIBLE);
						brail3.setVisibility(View.INVISIBLE);
						brail4.setVisibility(View.INVISIBLE);

						invalidate();

					}
				}
				return true;
			}
		});

		button2.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (Active) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						ViewHelper.newBuilderWithString("in button2 ").append(context.getResources().getString(R.string.hide)).toString();
						createClickSound(downSnd);
						AudioManager audioManager = (AudioManager) context
								.getSystemService(Context.AUDIO_SERVICE);
						audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
						brail1.setVisibility(View.INVISIBLE);
						brail2.setVisibility(View.VISIBLE);
						brail3.setVisibility(View.INVISIBLE);
						brail4.setVisibility(View.INVISIBLE);
						ResourceUtil.setBackgroundCompat(button1, buttonbackOff);
						ResourceUtil.setBackgroundCompat(button2, buttonbackOn);
						ResourceUtil.setBackgroundCompat(button3, buttonbackOff);
						ResourceUtil.setBackgroundCompat(button4, buttonbackOff);

						invalidate();

					}
				}
				return true;
			}
		});
		button3.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (Active) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						createClickSound(downSnd);
						AudioManager audioManager = (AudioManager) context
								.getSystemService(Context.AUDIO_SERVICE);
						audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
						brail1.setVisibility(View.INVISIBLE);
						brail2.setVisibility(View.INVISIBLE);
						brail3.setVisibility(View.VISIBLE);
						brail4.setVisibility(View.INVISIBLE);
						ResourceUtil.setBackgroundCompat(button1, buttonbackOff);
						ResourceUtil.setBackgroundCompat(button2, buttonbackOff);
						ResourceUtil.setBackgroundCompat(button3, buttonbackOn);
						ResourceUtil.setBackgroundCompat(button4, buttonbackOff);

						invalidate();

					}
				}
				return true;
			}
		});

		button4.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (Active) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						createClickSound(downSnd);
						AudioManager audioManager = (AudioManager) context
								.getSystemService(Context.AUDIO_SERVICE);
						audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
						brail1.setVisibility(View.INVISIBLE);
						brail2.setVisibility(View.INVISIBLE);
						brail3.setVisibility(View.INVISIBLE);
						brail4.setVisibility(View.VISIBLE);
						ResourceUtil.setBackgroundCompat(button1, buttonbackOff);
						ResourceUtil.setBackgroundCompat(button2, buttonbackOff);
						ResourceUtil.setBackgroundCompat(button3, buttonbackOff);
						ResourceUtil.setBackgroundCompat(button4, buttonbackOn);

						invalidate();

					}
				}
				return true;
			}
		});

		// Every braille image starts hidden until a button is pressed.
		brail1.setVisibility(View.INVISIBLE);
		brail2.setVisibility(View.INVISIBLE);
		brail3.setVisibility(View.INVISIBLE);
		brail4.setVisibility(View.INVISIBLE);

	}

	/**
	 * Plays the preloaded click at half volume on both channels, priority 1, with no loop and a
	 * rate of 2, which is the highest playback speed SoundPool accepts.
	 */
	public void createClickSound(int downSnd) {
		soundPoolClick.play(downSnd, 0.5f, 0.5f, 1, 0, 2f);
	}

	public void loadClickSound(){
		// Allows up to 10 overlapping click streams; it is called from the constructor before any
		// button exists.
		soundPoolClick = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		downSnd = ResourceUtil.loadSfx(context, "cbse_g08_s02_l16_t03_sc010_button_click", soundPoolClick);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
	}

	/**
	 * Replaces LinearLayout's stacking: every child that is not GONE is placed at the top-left
	 * padding corner at its measured size, so children overlap. The view holds one child at a time
	 * (rellay3, then rellayParent), so in practice this just positions that child.
	 */
	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		final int count = super.getChildCount();

		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				final int childLeft = this.getPaddingLeft();
				final int childTop = this.getPaddingTop();
				child.layout(childLeft, childTop, childLeft
						+ child.getMeasuredWidth(), childTop
						+ child.getMeasuredHeight());
			}
		}
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right,
			int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

	}

	/**
	 * Removes every callback still queued on handler so no stage step fires after detach, cancels
	 * the field animators only if they are running, and nulls fields so the animator listeners'
	 * null checks stop them. The narration runnable on handler1 is left to the screen-destroy
	 * listener.
	 */
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		handler.removeCallbacksAndMessages(null);
		if (snd != null) {
			snd.release();
			snd = null;
		}
		if (soundPoolClick != null) {
			soundPoolClick.release();
		}
		if (anim != null && anim.isRunning()) {
			anim.cancel();
			anim = null;
		}
		if (anim1 != null && anim1.isRunning()) {
			anim1.cancel();
			anim1 = null;
		}
		if (anim2 != null && anim2.isRunning()) {
			anim2.cancel();
			anim2 = null;
		}
		if (anim3 != null && anim3.isRunning()) {
			anim3.cancel();
			anim3 = null;
		}
		if (anim4 != null && anim4.isRunning()) {
			anim4.cancel();
			anim4 = null;
		}
		if (anim5 != null && anim5.isRunning()) {
			anim5.cancel();
			anim5 = null;
		}

		sc1Draw = null;
		iv = null;
		iv2 = null;
		storagePath = null;
		sc2Draw = null;
		wm = null;
		rellay = null;
		rellay2 = null;
		rellay3 = null;
		handler = null;
		context = null;
		tv1 = null;
		tv2 = null;
		button1 = null;
		button2 = null;
		button3 = null;
		brailDr1 = null;
		brailDr2 = null;
		brailDr3 = null;
		alphabetDr = null;
		buttonscrDr = null;
		brail1 = null;
		brail2 = null;
		brail3 = null;
		alphabetIv = null;
	}

	/**
	 * Plays the named narration through ResourceUtil. On prepare it starts playback and records
	 * soundStart; on completion it releases the player, raises all four buttons to full opacity
	 * and sets Active, which lets the touch listeners act.
	 */
	public void playAudio(String audioName) {

		ResourceUtil.playAudio(audioName, new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();
				soundStart = System.currentTimeMillis();

			}
		}, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {
				mediaPlayer.release();
				button1.setAlpha(1f);
				button2.setAlpha(1f);
				button3.setAlpha(1f);
				button4.setAlpha(1f);
				Active = true;
			}
		});

	}

	/**
	 * Allows only one pending narration at a time: it releases any current player, removes the
	 * previously queued runnable, then queues a new one to play 800 ms later.
	 */
	public void setAudioHandler(final String audioName) {
		ResourceUtil.releaseMediaPlayer();
		handler1.removeCallbacks(audioThread);
		audioThread =  new Runnable() {
			@Override
			public void run() {
				playAudio(audioName);
			}
		};
		handler1.postDelayed(audioThread, 800);
	}

}
