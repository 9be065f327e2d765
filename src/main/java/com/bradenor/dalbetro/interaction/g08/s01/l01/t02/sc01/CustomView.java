/*
 * Shows a question about rational numbers between 2/10 and 6/10, rendered to a bitmap with
 * JLaTeXMath, above a horizontally scrolling number line built by NumberLineSystem, then plays a
 * timed narration over it. The constructor inflates the layout, looks up its views and builds the
 * line. It registers itself as the line's UpdateParent, so the line can widen itself and scroll
 * the container through updateWidth. A chain of fadeInAnim calls keyed by step codes 101 to 104
 * works as a timer: each end callback changes the line, schedules audio and slides, and starts the
 * next step.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l01.t02.sc01;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.l01.t01.sc06.NumberLineSystem;
import com.bradenor.dalbetro.interaction.g08.s01.l01.t01.sc06.RationalNumberInsert;
import com.bradenor.dalbetro.interaction.g08.s01.l01.t01.sc06.UpdateParent;

import org.scilab.forge.jlatexmath.TeXFormula;

public class CustomView extends DisposableRelativeLayout implements
		View.OnClickListener, UpdateParent {

	public RelativeLayout rootContainer;
	public RelativeLayout ostlayout;
	public ImageView ostimgview;
	public RelativeLayout upperView;
	public RelativeLayout canvaslayout;
	public RelativeLayout ostlayout2;
	public HorizontalScrollView myScrollView;
	public NumberLineSystem lineObj;
	public View lineView;
	/**
	 * Pixel width of one line section, set in the constructor from the screen width.
	 */
	public int secLenght;
	/**
	 * Layout params of lineView, shared by the constructor and updateWidth so every width change
	 * edits the same object.
	 */
	public RelativeLayout.LayoutParams params;
	/**
	 * Computed at field initialisation, before the constructor body, so it is ready for both the
	 * question bitmap and the number line labels.
	 */
	public int textSize = ResourceUtil.getTextSizeForResolution(20);

	/**
	 * Color.parseColor throws IllegalArgumentException for a malformed colour string; the corner
	 * radius of 8 is in pixels.
	 */
	private void drawRoundRect(View v, String toprectLayout) {
		GradientDrawable gdDefault1 = new GradientDrawable();
		gdDefault1.setColor(Color.parseColor(toprectLayout));
		gdDefault1.setShape(GradientDrawable.RECTANGLE);
		gdDefault1.setCornerRadius(8);
		ResourceUtil.setBackgroundCompat(v, gdDefault1);
	}

	/**
	 * Must run after rootContainer is added, because findViewById only searches this view's
	 * children.
	 */
	private void loadContainer() {

		myScrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView1);
		upperView = (RelativeLayout) findViewById(R.id.upperView);
		upperView.setClickable(true);

		ostlayout = (RelativeLayout) findViewById(R.id.ostlayout);
		drawRoundRect(ostlayout, "#d61b60");

		ostimgview = (ImageView) findViewById(R.id.ostimgview);

		// The sentence is joined in three pieces, and the last one closes the brace opened by
		// \mbox.
		String display = ViewHelper.concatStrings("\\mbox{", "How many rational numbers are there between");
		display = ViewHelper.concatStrings(display, " \\frac{2}{10} and \\frac{6}{10}?");
		display = ViewHelper.concatStrings(display, "}");

		TeXFormula formula = new TeXFormula(display, (String) null);
		// TeXFormula.size is set through the class, so the value is shared state for formulas
		// built with this library.
		TeXFormula.size = textSize;
		display = ViewHelper.newBuilderWithString("")
				.append(TeXFormula.size).toString();
		Bitmap image = formula.createBitmap(0, Color.parseColor("#d61b60"),
				Color.WHITE, getContext());
		// A null bitmap leaves the image view as it was inflated.
		if (image != null) {
			ostimgview.setImageBitmap(image);
		}

		canvaslayout = (RelativeLayout) findViewById(R.id.canvaslayout);

		ostlayout2 = (RelativeLayout) findViewById(R.id.ostlayout2);
		drawRoundRect(ostlayout2, "#d61b60");

	}

	public CustomView(Context context) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null parent the root's XML layout attributes are not applied; addView then gives
		// it default params.
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g08_s01_l01_t02_sc01, null);

		addView(rootContainer);

		loadContainer();
		lineObj = new NumberLineSystem();
		DisplayMetrics metrics=getResources().getDisplayMetrics();
		// Integer division, for example 1080 px wide gives 1080 / 19 = 56 px per section.
		secLenght=metrics.widthPixels/19;
		// The returned view must implement RationalNumberInsert, because it is cast below to
		// register this object as its parent.
		lineView = lineObj.createInsertRationalNumberLine(getContext(), 0,
				ResourceUtil.getDpAsPixelX(100), ResourceUtil.getDpAsPixelX(2),
				-9, 9, 1, secLenght, "#eeeeee", "#383838", textSize);
		params = (RelativeLayout.LayoutParams) lineView.getLayoutParams();
		canvaslayout.addView(lineView);
		lineView.requestLayout();
		// Read again after addView, once the view is attached to canvaslayout, then widened to 960
		// dp.
		params = (RelativeLayout.LayoutParams) lineView.getLayoutParams();
		params.width = ResourceUtil.getDpAsPixelX(960);
		String text = ViewHelper.newBuilderWithString("")
				.append(params.width).toString();
		((RationalNumberInsert) lineView).setParent(this);
		// Applies the widened params; updateWidth later changes this same object.
		canvaslayout.updateViewLayout(lineView, params);
		
		
		// Alpha stays at 1 for 1 ms after a 1000 ms offset, so nothing visibly changes; the fade
		// only delays the start of step 101.
		fadeInAnim(101, canvaslayout, 1, 1, 1, 1000);

		

		ResourceUtil.forceGcAndNotify();
		
		
		
		// On screen destroy, child views are disposed and the shared media player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}

	/**
	 * The delay is passed unchanged to postThreadDelayed.
	 */
	private void playMyAudio(final int step, final String path, int seconds) {
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						// The finished player is released here as well as through ResourceUtil's
						// shared player.
						mp.release();
						ResourceUtil.releaseMediaPlayer();
					}
				};
				ResourceUtil.playAudio(path, completionListener);
			}
		}, seconds);
	}

	// Each step's fade-in end triggers the next part of the narration sequence
	private void fadeInAnim(final int step, final View view, int start,
			int end, final int opeation, final int delay) {

		// The listener is attached just after startAnimation; the end is still reported, because
		// the animation runs only on later frames.
		AlphaAnimation alphaAnimation = new AlphaAnimation(start, end);
		alphaAnimation.setDuration(opeation);
		alphaAnimation.setStartOffset(delay);
		alphaAnimation.setFillAfter(true);
		view.startAnimation(alphaAnimation);
		alphaAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (step == 101) {
					lineObj.insertRationalNumerInInsertRational(lineView, 0,
							1, new float[] { 1, 10 }, 2, 6);

					// The times are offsets from this callback, about 1001 ms after construction.
					// Audio 1 and the question slide both start at 2500, and the slide moves 100
					// dp up into place over 500 ms.
					playMyAudio(1, "cbse_g08_s01_l01_02_sc01_1", 2500);
					translatMyView(1, ostlayout, 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(100), 0, 500,
							2500);
					// The next step is timed by this fade, not by audio completion, so a longer
					// clip overlaps the following one.
					fadeInAnim(102, canvaslayout, 1, 1, 1, 17000);
					playMyAudio(2, "cbse_g08_s01_l01_02_sc01_1a", 13000);
				} else if (step == 102) {

					lineObj.modifyInsertRationalNumber(lineView, 100, 2, 6);
					fadeInAnim(103, canvaslayout, 1, 1, 1, 22000);
					playMyAudio(3, "cbse_g08_s01_l01_02_sc01_1b", 19000);
				} else if (step == 103) {
					lineObj.modifyInsertRationalNumber(lineView, 1000, 2, 6);
					fadeInAnim(104, canvaslayout, 1, 1, 1, 28000);
					playMyAudio(4, "cbse_g08_s01_l01_02_sc01_1c", 21000);
					// Position -1 slides the question 100 dp down and fades it to 0, starting
					// 19000 ms after this callback.
					translatMyView(-1, ostlayout, 1, 0, 0, 0, 0, ResourceUtil.getDpAsPixelX(100), 500,
							19000);

				} else if (step == 104) {
					// Step 104 starts no further fade, so the chain ends here.
					lineObj.printOriginalRationLine(lineView, -9, 9, 1);
					translatMyView(1, ostlayout2, 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(100), 0, 500, 500);

				}

			}
		});

	}

	private void translatMyView(final int position, View view, int fromAlpha,
			int toAlpha, final int fromX, final int toX, final int fromY,
			final int toY, final int transTime, final int startTime) {

		// The deltas are in pixels relative to the view's laid-out position, and fill-after keeps
		// the final offset.
		TranslateAnimation translateAnimation = new TranslateAnimation(fromX,
				toX, fromY, toY);
		translateAnimation.setDuration(transTime);
		translateAnimation.setStartOffset(startTime);
		translateAnimation.setFillAfter(true);
		AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
		alphaAnimation.setDuration(transTime);
		AnimationSet animationSet = ViewHelper.alphaOffsetAnimationSet(
				alphaAnimation, startTime, true, true);
		ViewHelper.fillAndAddTwo(animationSet, true, alphaAnimation,
				translateAnimation);
		view.startAnimation(animationSet);

	}

	/**
	 * The line view calls this through UpdateParent. The view is widened to lenght pixels and the
	 * scroll container moves moveBy pixels to the right. It relies on params and myScrollView,
	 * which are set in the constructor.
	 */
	@Override
	public void updateWidth(int lenght, int moveBy) {
		params.width = lenght;
		myScrollView.scrollBy(moveBy, 0);
		canvaslayout.updateViewLayout(lineView, params);
	}

}
