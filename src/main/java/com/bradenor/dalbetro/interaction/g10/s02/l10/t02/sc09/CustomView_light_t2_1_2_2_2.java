/*
 * Builds a two-tab lesson screen that reveals a ray diagram step by step. The constructor inflates
 * the layout, caches its views, adds four bold labels to the second tab's image layer and starts
 * narration; the tabs get their touch listener only once that audio completes. A tab release shows
 * that tab's content, starts its first animations and restarts the paragraph sequence. Each
 * release on the next button then reveals one more paragraph and animates parts for whichever of
 * forTab1 or forTab2 is visible, so that visibility is the state both listeners share.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l10.t02.sc09;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Acts as the touch listener for both tabs; disposeAll, called when the screen is destroyed, is
 * inherited from DisposableRelativeLayout.
 */
public class CustomView_light_t2_1_2_2_2 extends DisposableRelativeLayout
		implements View.OnTouchListener {
	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	public Context mContext;
	/**
	 * Parallel to tabs: tabs[i] is the view found for tabIds[i], and both the tab-colouring loop
	 * and the audio callback index them together, so the two arrays must stay the same length.
	 */
	public int[] tabIds = { R.id.tab1, R.id.tab2 };
	public TextView[] tabs;
	public ImageView defaultImg, mirrorImg, nextImg;
	public TextView para1, para2, focal1_Txt, para3, focal2_Txt,
			doubleFocal2_Txt, doubleFocal1_Txt, bottomLabelTxt;
	/**
	 * Index 0 is shown in bottomLabelTxt for tab1 and index 1 for tab2, parsed with Html.fromHtml
	 * so the small-tag subscripts render.
	 */
	public String[] OST_Txt = {
			"The image is formed  at focus F<small><small>1</small></small> and it is virtual, erect and highly\ndiminished and point sized.",
			"The image is formed between focus F<small><small>1</small></small> and O and it is virtual,\nerect and diminished in nature." };
	/**
	 * Exactly one of forTab1 and forTab2 is made visible on a tab release, and the next button's
	 * listener reads that to decide which diagram to animate.
	 */
	public RelativeLayout forTab1, forTab2, forTab1Lines, forTab2Lines,
			forTab1Images, forTab2Images;

	@SuppressWarnings("deprecation")
	public CustomView_light_t2_1_2_2_2(Context mContext) {
		super(mContext);
		this.mContext = mContext;
		inflator = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null parent the inflated root's layout attributes from the XML are not applied;
		// addView below then attaches it with default parameters.
		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g10_s02_l10_t2_1_2_2_2, null);
		// Must run before any findViewById call, since those search only this view's attached
		// hierarchy.
		addView(rootcontainer);

		tabs = new TextView[tabIds.length];
		for (int i = 0; i < tabIds.length; i++) {
			tabs[i] = (TextView) findViewById(tabIds[i]);
		}

		focal1_Txt = (TextView) findViewById(R.id.focal1_Txt);
		// Each call in this chain is passed an HTML label, the view found by the previous step and
		// the next id, and its result is cast to the next field, so the order of these calls
		// matters.
		focal2_Txt = (TextView) ViewHelper.setHtmlTextAndFindView("F<small><small>1</small></small>",
				focal1_Txt, this, R.id.focal2_Txt);

		doubleFocal2_Txt = (TextView) ViewHelper.setHtmlTextAndFindView(
				"F<small><small>2</small></small>", focal2_Txt, this, R.id.doubleFocal2_Txt);
		doubleFocal1_Txt = (TextView) ViewHelper.setHtmlTextAndFindView(
				"2F<small><small>2</small></small>", doubleFocal2_Txt, this, R.id.doubleFocal1_Txt);

		// Last link of the chain: the "2F1" label goes with doubleFocal1_Txt, and the returned
		// view is cast to an ImageView for defaultImg.
		defaultImg = (ImageView) ViewHelper
				.setHtmlTextAndFindView(
						"2F<small><small>1</small></small>", doubleFocal1_Txt, this,
						R.id.defaultImg);
		mirrorImg = (ImageView) findViewById(R.id.mirrorImg);

		bottomLabelTxt = (TextView) findViewById(R.id.bottomLabelTxt);
		// Same colour for both states, so the label's background does not change when pressed.
		bottomLabelTxt.setBackground(ResourceUtil.createColorStateDrawable(
				"#5c6bc0", "#5c6bc0", 4));

		forTab1 = (RelativeLayout) findViewById(R.id.forTab1);
		forTab2 = (RelativeLayout) findViewById(R.id.forTab2);

		forTab1Lines = (RelativeLayout) findViewById(R.id.forTab1Lines);
		forTab2Lines = (RelativeLayout) findViewById(R.id.forTab2Lines);

		forTab1Images = (RelativeLayout) findViewById(R.id.forTab1Images);
		forTab2Images = (RelativeLayout) findViewById(R.id.forTab2Images);

		para1 = (TextView) findViewById(R.id.para1Txt);
		para2 = (TextView) findViewById(R.id.para2Txt);
		para3 = (TextView) findViewById(R.id.para3Txt);

		nextImg = (ImageView) findViewById(R.id.nextImg);
		// Two-step reveal: the first release shows para2, the second shows para3; a tab release
		// resets both to GONE and brings the button back.
		nextImg.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				// Dims the button while pressed; each branch of the release path restores alpha to
				// 1.
				case MotionEvent.ACTION_DOWN:
					v.setAlpha(0.5f);
					break;
				case MotionEvent.ACTION_UP:
					// First step, taken only while para2 is still hidden.
					if (para2.getVisibility() == View.GONE) {
						para2.setVisibility(View.VISIBLE);
						v.setAlpha(1f);
						if (forTab1.getVisibility() == View.VISIBLE) {
							AppUtils.fadeViewInt(
									findViewById(R.id.tab1BottomArrow), 0, 1,
									200, 100);
							AppUtils.fadeViewInt(
									findViewById(R.id.tab1TopArrow), 0, 1,
									200, 100);
						} else if (forTab2.getVisibility() == View.VISIBLE) {
							AppUtils.animateScaleFade(findViewById(R.id.line2),
									0f, 1f, 1f, 1f, 0f, 0f, 0, 1,
									1000, 500);
							AppUtils.animateScaleFade(
									findViewById(R.id.tab2TopArrow), 1f, 1f,
									1f, 1f, 0f, 0f, 0, 1,
									1000, 1500);
							AppUtils.animateScaleFade(
									findViewById(R.id.tab2AOTopArrow), 1f, 1f,
									1f, 1f, 0f, 0f, 0, 1,
									1000, 1500);
						}
					} else if (para3.getVisibility() == View.GONE) {
						para3.setVisibility(View.VISIBLE);
						// Hiding the button ends the sequence, so no third step can follow until a
						// tab is touched again.
						v.setVisibility(View.GONE);
						v.setAlpha(1f);
						AppUtils.slideFadeView(bottomLabelTxt, 0f, 1f, 0,
								ResourceUtil.getPixelsForDpX(70), 0, 0,
								300, 1000, true);

						if (forTab1.getVisibility() == View.VISIBLE) {
							AppUtils.fadeViewInt(
									findViewById(R.id.centerF1circle), 0, 1,
									300, 300);
							para3.setText(Html
									.fromHtml("Draw the image where the<br/>two rays appear to intersect."));
						} else if (forTab2.getVisibility() == View.VISIBLE) {
							AppUtils.animateScaleFade(
									findViewById(R.id.ABDashArrowLine), 1f, 1f,
									1f, 1f, 0f, 0f, 0, 1,
									1000, 500);
							// Children 2 and 3 depend on the order views were added to
							// forTab2Images, including the four labels added in this constructor;
							// reordering those additions changes which views fade here.
							AppUtils.fadeViewInt(
									forTab2Images.getChildAt(2), 0, 1,
									800, 500);
							AppUtils.fadeViewInt(
									forTab2Images.getChildAt(3), 0, 1,
									800, 500);

						}
					}
					break;
				}
				// Returning true consumes the touch so the ACTION_UP event is delivered to this
				// listener after ACTION_DOWN.
				return true;
			}
		});

		int[][] positions = { { 00, 70 }, { 135, 140 }, { 250, 70 }, { 45, 70 },
				{ 174,140 },{ 46, 140 } };
		int[][] imgPos = { { 250, 70 }, { 250, 70 }, { 350, 10 },
				{ 350, 177 },{ 174, 125 }, { 46, 80 } };
		int[][] topLinePos = { { 70, 62,  }, };
		int[] widths = { 2, 2, 2, 2,5,9 };
		String[] type = { "line", "dashedLine","line", "line","line","line" };

		// The position pair is in dp, converted to pixels once when the label is built; size 16
		// makes the label bold.
		createText(mContext,
				(RelativeLayout) findViewById(R.id.forTab2Images), 1500,
				new Integer[] { 42, 65 }, Color.parseColor("#37474f"), 16, "A");

		createText(mContext,
				(RelativeLayout) findViewById(R.id.forTab2Images), 1500,
				new Integer[] { 42, 160 }, Color.parseColor("#37474f"), 16, "B");

		createText(mContext,
				(RelativeLayout) findViewById(R.id.forTab2Images), 1500,
				new Integer[] { 170, 110 }, Color.parseColor("#37474f"), 16, "A'");
		createText(mContext,
				(RelativeLayout) findViewById(R.id.forTab2Images), 1500,
				new Integer[] { 170, 160 }, Color.parseColor("#37474f"), 16, "B'");

		// Tabs are inert until narration finishes, because their touch listener is attached only
		// in this completion callback.
		ResourceUtil.playAudio("cbse_g10_s02_l10_t2_1_2_2_2",
				new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						for (int i = 0; i < tabIds.length; i++) {
							tabs[i].setOnTouchListener(CustomView_light_t2_1_2_2_2.this);
						}
					}
				});
		ResourceUtil.forceGcAndNotify();
		// On screen teardown, disposes this layout's resources and releases the shared media
		// player started above.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	/**
	 * Adds a PNG, loaded by resource name, to container at the given dp size and top-left margins,
	 * rotated by rotate degrees.
	 */
	private void drawImages(int width, int height, int marginLeft,
			int marginTop, String res, RelativeLayout container, float rotate) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(width),
				ResourceUtil.getPixelsForDpX(height));
		params.setMargins(ResourceUtil.getDpAsPixelX(marginLeft),
				ResourceUtil.getPixelsForDpX(marginTop), 0, 0);

		ImageView img = new ImageView(mContext);
		Bitmap bitmapForsunRise = ResourceUtil.getPngBitmap(res);
		img.setImageBitmap(bitmapForsunRise);
		img.setLayoutParams(params);
		img.setRotation(rotate);
		container.addView(img);

	}

	/*
	 * To CREATE A LINE
	 */
	public DrawComponents createLine(Context mContext,
			RelativeLayout container, int id, int[][] startPositions, int color,
			int size, String type) {

		// startPositions[0] is the start point and startPositions[1] the end point, passed through
		// unconverted, so they are drawn as raw pixels; any further rows are ignored.
		DrawComponents draw = new DrawComponents(mContext,
				startPositions[0][0], startPositions[0][1], startPositions[1][0],
				startPositions[1][1], color, size, type);
		container.addView(draw);
		draw.setId(id);
		return draw;
	}

	public DrawComponents createText(Context mContext,
			RelativeLayout container, int id, Integer[] startPositions,
			int color, int size, String text) {
		// Renders text at a dp position rather than a line; the type string "text" selects the
		// text branch in onDraw.
		DrawComponents draw = new DrawComponents(mContext, startPositions,
				text, color, size, "text");
		container.addView(draw);
		draw.setId(id);
		return draw;
	}

	/**
	 * A single view that draws either a text, a solid line or a dashed line, chosen by the type
	 * string on every onDraw.
	 */
	public class DrawComponents extends View {

		public DrawComponents(Context mContext, int startX, int startY,
				int stopX, int stopY, int color, int size, String type) {
			super(mContext);

			// Replaces the paint made by the field initializer, so each line view starts with
			// fresh paint settings.
			paint = new Paint();
			paint.setColor(color);
			paint.setAntiAlias(true);

			this.startX = startX;
			this.startY = startY;
			this.stopX = stopX;
			this.stopY = stopY;
			strokeWidth = size;
			this.type = type;

			// Path and dash effect are created only for "dashedLine", which is the only onDraw
			// branch that uses them.
			if (type.equalsIgnoreCase("dashedLine")) {
				paint.setStyle(Paint.Style.STROKE);
				path = new Path();
				paint.setColor(color);
				// Repeating pattern of 8 pixels drawn, 6 pixels skipped, starting at phase 0.
				effects = new DashPathEffect(new float[] { 8, 6, 8, 6 }, 0);
			}

		}

		public DrawComponents(Context mContext, Integer[] text_posi,
				String text, int color, int size, String type) {
			super(mContext);
			// textPaint already exists here because field initializers run after super() and
			// before the rest of the constructor body.
			this.textPaint.setColor(color);
			this.textPaint.setTextSize(ResourceUtil.getScaledTextSize(size));
			this.textPos = text_posi;
			this.text = text;
			this.type = type;
			// Positions are converted to pixels once here, so later dp or density changes are not
			// picked up in onDraw.
			this.posiOfText = ResourceUtil.getXYByDp(textPos[0], textPos[1]);

			// Size 16, used by every label in this screen, also turns bold on.
			if (size == 16)
				textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
		}

		@Override
		public void onDraw(Canvas canvas) {
			super.onDraw(canvas);

			// Type is matched ignoring case; a type other than the three handled draws nothing.
			if (type.equalsIgnoreCase("text")) {
				canvas.drawText(this.text, posiOfText[0], posiOfText[1],
						this.textPaint);

			} else if (type.equalsIgnoreCase("line")) {
				paint.setStrokeWidth(strokeWidth);
				canvas.drawLine(startX, startY, stopX, stopY, paint);

			} else if (type.equalsIgnoreCase("dashedLine")) {
				paint.setStrokeWidth(strokeWidth);
				paint.setPathEffect(effects);
				path.moveTo(startX, startY);
				path.lineTo(stopX, stopY);
				canvas.drawPath(path, paint);
			}
		}

		/**
		 * Declared after the methods but still initialized before any constructor body runs.
		 */
		public Paint paint = new Paint(), textPaint = new Paint();
		public int startX, startY, stopX, stopY, strokeWidth;
		public String type;
		public Path path;
		public PathEffect effects;
		public String text;
		public Integer[] textPos;
		public int[] posiOfText;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Everything before the action switch runs on every touch event, including ACTION_DOWN, so
		// a press alone already hides these views.
		defaultImg.setVisibility(View.INVISIBLE);
		ViewHelper.setVisibilityAndChildVisibility(mirrorImg, View.VISIBLE, this, R.id.instructionsLay, View.VISIBLE);

		ViewHelper.setChildVisibility(this, R.id.focal2_Txt, View.INVISIBLE, R.id.doubleFocal2_Txt, View.INVISIBLE);

		bottomLabelTxt.setVisibility(View.INVISIBLE);
		bottomLabelTxt.clearAnimation();

		// each step colours one tab and returns the next index
		for (int i = 0; i < tabIds.length; i = ViewHelper.setBackgroundAndAdvance("#009788", tabs[i], i, 1)) {
		}

		// After the loop above has painted every tab with the base colour, the release below
		// paints only the touched tab orange, marking it selected.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			v.setAlpha(0.4f);
			break;

		case MotionEvent.ACTION_UP:
			// Restarts the next-button sequence: with para2 and para3 GONE, the next release on
			// the button takes step one again.
			nextImg.setVisibility(View.VISIBLE);
			para2.setVisibility(View.GONE);
			para3.setVisibility(View.GONE);
			v.setAlpha(1f);
			v.setBackgroundColor(Color.parseColor("#f4511e"));
			// Only tab1 and tab2 carry this listener, so the default case is never expected to do
			// anything.
			switch (v.getId()) {
			case R.id.tab1:
				para1.setText(Html
						.fromHtml("Assume the object is placed<br/>at infinity then from the top<br/>of the object, draw the<br/>incident ray parallel to the<br/>principal axis. After refraction,<br/>make this ray appear to diverge<br/>from the principal focus point, F<small><small>1</small></small>."));
				bottomLabelTxt.setText(Html.fromHtml(OST_Txt[0]));

				forTab1.setVisibility(View.VISIBLE);
				forTab2.setVisibility(View.INVISIBLE);
				// Clears tab2's running animations first so the INVISIBLE settings below take
				// effect even if a view is mid-animation.
				findViewById(R.id.ABArrowLine).clearAnimation();
				findViewById(R.id.lineUpTab2).clearAnimation();
				findViewById(R.id.diagonalLay2).clearAnimation();
				findViewById(R.id.line2).clearAnimation();
				findViewById(R.id.tab2TopArrow).clearAnimation();
				findViewById(R.id.tab2AOTopArrow).clearAnimation();
				findViewById(R.id.ABDashArrowLine).clearAnimation();
				forTab2Images.getChildAt(2).clearAnimation();
				forTab2Images.getChildAt(3).clearAnimation();

				findViewById(R.id.ABArrowLine).setVisibility(View.INVISIBLE);
				
				ViewHelper.setChildVisibility(this, R.id.lineUpTab2, View.INVISIBLE, R.id.diagonalLay2, View.INVISIBLE);
				ViewHelper.setChildVisibility(this, R.id.line2, View.INVISIBLE, R.id.tab2TopArrow, View.INVISIBLE);
				ViewHelper.setChildVisibility(this, R.id.tab2AOTopArrow, View.INVISIBLE,
						R.id.ABDashArrowLine, View.INVISIBLE);
				
				forTab2Images.getChildAt(2).setVisibility(View.INVISIBLE);
				forTab2Images.getChildAt(3).setVisibility(View.INVISIBLE);

				// Animates tab1's upper and lower ray parts; the diagonal pieces receive the
				// larger trailing argument, 1500, versus 500 for the straight lines.
				AppUtils.animateScaleFade(findViewById(R.id.lineUp1), 0f, 1f, 1f, 1f,
						0f, 1f, 0, 1, 1000, 500);
				AppUtils.animateScaleFade(findViewById(R.id.diagonalLay), 1f, 1f, 1f, 1f,
						1f, 1f, 0, 1, 1000, 1500);

				AppUtils.animateScaleFade(findViewById(R.id.lineBot1), 0f, 1f, 1f, 1f,
						0f, 1f, 0, 1, 1000, 500);
				AppUtils.animateScaleFade(findViewById(R.id.diagonalbotLay), 1f, 1f, 1f, 1f,
						1f, 1f, 0, 1, 1000, 1500);
				break;
			case R.id.tab2:
				para1.setText(Html
						.fromHtml("From the top of the<br/>object, draw the<br/>incident ray parallel<br/>to the principal axis.<br/>After refraction, make<br/>this ray appear to<br/>diverge from the<br/>principal focus  point, F<small><small>1</small></small>."));
				bottomLabelTxt.setText(Html.fromHtml(OST_Txt[1]));

				forTab1.setVisibility(View.INVISIBLE);
				forTab2.setVisibility(View.VISIBLE);
				// Hides tab1's arrows and centre circle so they do not stay visible under tab2's
				// diagram.
				findViewById(R.id.tab1TopArrow).setVisibility(View.INVISIBLE);
				
				ViewHelper.setChildVisibility(this, R.id.tab1BottomArrow, View.INVISIBLE, R.id.centerF1circle, View.INVISIBLE);

				// Resets tab2's step-two and step-three pieces so that reselecting tab2 starts its
				// diagram again from the first stage.
				findViewById(R.id.line2).clearAnimation();
				findViewById(R.id.tab2TopArrow).clearAnimation();
				findViewById(R.id.tab2AOTopArrow).clearAnimation();
				findViewById(R.id.ABDashArrowLine).clearAnimation();
				forTab2Images.getChildAt(2).clearAnimation();
				forTab2Images.getChildAt(3).clearAnimation();
				ViewHelper.setChildVisibility(this, R.id.line2, View.INVISIBLE, R.id.tab2TopArrow, View.INVISIBLE);
				ViewHelper.setChildVisibility(this, R.id.tab2AOTopArrow, View.INVISIBLE,
						R.id.ABDashArrowLine, View.INVISIBLE);
				forTab2Images.getChildAt(2).setVisibility(View.INVISIBLE);
				forTab2Images.getChildAt(3).setVisibility(View.INVISIBLE);

				AppUtils.animateScaleFade(findViewById(R.id.ABArrowLine), 1f, 1f, 1f, 1f,
						0f, 0f, 0, 1, 0, 0);
				AppUtils.animateScaleFade(findViewById(R.id.lineUpTab2), 0f, 1f, 1f, 1f,
						0f, 0f, 0, 1, 1000, 500);
				AppUtils.animateScaleFade(findViewById(R.id.diagonalLay2), 1f, 1f, 1f, 1f,
						0f, 0f, 0, 1, 1000, 1500);

				break;

			default:
				break;
			}
			break;
		}
		// Consuming every event keeps the release arriving here after the press on the same tab.
		return true;
	}
}
