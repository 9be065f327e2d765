/*
 * Builds an animated pie-chart screen: it inflates a layout, looks up its views, draws five
 * indicator rings, a chart circle and five arcs, then runs a timed sequence. Fixed-offset slides
 * and fades bring in the headers, example and table; the chart circle's fade then starts a chain
 * of five listeners, each popping in one indicator, sliding in its label and fading in the next
 * arc. The chain relies on alphaAnim holding the animation just started. A destroy listener
 * disposes the views and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l13.t03.sc07;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	public Context ctx = null;

	public RelativeLayout rootContainer;
	public LinearLayout middleHeaderLayout;
	public RelativeLayout exampleLayout, pieChartLayout, tableLayout;
	public TextView middleHeaderText_TV, bottomHeader;

	/**
	 * Holds indicator layouts, not ids; index i matches fruitCircleColor[i] and
	 * fruitsTextViewIdsArr[i], and chain step i uses all three.
	 */
	public RelativeLayout[] fruitCirclelayoutIdsArr;
	public TextView[] fruitsTextViewIdsArr;

	public final int RADIUS = ResourceUtil.getDpAsPixelX(130);
	public final int CENTER_X = ResourceUtil.getDpAsPixelX(131);
	public final int CENTER_Y = ResourceUtil.getDpAsPixelX(131);

	public final int RADIUS_iNDICATOR = ResourceUtil.getDpAsPixelX(10);

	public LayoutViewFactory canvasObj;
	public DrawUtils mathUtilObj;

	public TranslateAnimation translate;
	public ScaleAnimation scaleAnim;
	public AlphaAnimation alphaAnim;

	public int arcPoints[];
	/**
	 * Index 0 is the chart circle and 1 to 5 are the arcs, so chain step i fades in customViews[i
	 * + 1].
	 */
	public View[] customViews;

	// colors
	public int[] fruitCircleColor = new int[] { Color.parseColor("#f48fb1"),
			Color.parseColor("#26a69a"), Color.parseColor("#7cb342"),
			Color.parseColor("#ffab40"), Color.parseColor("#ff5722"), };

	public int pieChartColor;

	public CustomView(Context context) {
		super(context);
		this.ctx = context;
		LayoutInflater li = (LayoutInflater) this.ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Added to this layout so that findViewById on this view reaches the inflated children;
		// declareParams needs this to happen first.
		rootContainer = (RelativeLayout) li.inflate(
				R.layout.cbse_g07_s02_l13_t03_sc07, null);
		addView(rootContainer);

		// declareParams must come first: it fills every field the later steps read, including
		// pieChartColor.
		declareParams();
		setTextOnMiddleHeader();
		drawFruitCircle();
		
		// All five arcs share the arcPoints origin and radius RADIUS + 1; each gets an id so the
		// lookup below can find it.
		canvasObj.addPathWidth(ctx, pieChartLayout, arcPoints,
				fruitCircleColor[0], RADIUS + 1, 0, -90, 255).setId(
				R.id.appleArc_ID);
		canvasObj.addPathWidth(ctx, pieChartLayout, arcPoints,
				fruitCircleColor[1], RADIUS + 1, 360, 108, 255).setId(
				R.id.mangoArc_ID);
		canvasObj.addPathWidth(ctx, pieChartLayout, arcPoints,
				fruitCircleColor[2], RADIUS + 1, 108, 72, 255).setId(
				R.id.grapesArc_ID);
		canvasObj.addPathWidth(ctx, pieChartLayout, arcPoints,
				fruitCircleColor[3], RADIUS + 1, -126, -54, 255).setId(
				R.id.bananaArc_ID);
		canvasObj.addPathWidth(ctx, pieChartLayout, arcPoints,
				fruitCircleColor[4], RADIUS + 1, -90, -36, 255).setId(
				R.id.orangeArc_ID);

		// Runs only after those ids are set; an earlier findViewById would return null.
		customViews = new View[] { findViewById(R.id.pieChartCircle_ID),
				findViewById(R.id.appleArc_ID),
				findViewById(R.id.mangoArc_ID), findViewById(R.id.grapesArc_ID),
				findViewById(R.id.bananaArc_ID),
				findViewById(R.id.orangeArc_ID) };

		for (int i = 0; i < customViews.length; i++) {
			customViews[i].setVisibility(INVISIBLE);
		}
		screenAnimations();
		
		ResourceUtil.playAudio("cbse_g07_s02_l13_sc_t3_03_a");
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				CustomView.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();

	}

	/**
	 * Takes duration before offset. Pivots are fractions of the view's own size, so 0.5, 0.5 grows
	 * it about its centre; without fill-after it returns to normal size after reaching 1.3.
	 */
	private void ScaleAnimation(int duration, int offSet, float fromX,
			float toX, float fromY, float toY, float px, float py, View view,
			int visibility) {
		scaleAnim = new ScaleAnimation(fromX, toX, fromY, toY,
				Animation.RELATIVE_TO_SELF, px, Animation.RELATIVE_TO_SELF, py);
		scaleAnim.setDuration(duration);
		scaleAnim.setStartOffset(offSet);
		view.startAnimation(scaleAnim);
		view.setVisibility(visibility);
	}

	/**
	 * Takes offset before duration; visibility is set at once, VISIBLE only when to is exactly 1,
	 * so a fade to 0.5 leaves the view invisible.
	 */
	private void alphaAnimation(int offset, int duration, float from, float to,
			View view) {
		alphaAnim = new AlphaAnimation(from, to);
		alphaAnim.setDuration(duration);
		alphaAnim.setStartOffset(offset);
		view.startAnimation(alphaAnim);
		view.setVisibility(to == 1 ? VISIBLE : INVISIBLE);
	}

	/**
	 * Ring i uses fruitCircleColor[i], so the colour array must be at least as long as the layout
	 * array; the chart circle's id lets the constructor find it.
	 */
	private void drawFruitCircle() {
		int i;

		for (i = 0; i < fruitCirclelayoutIdsArr.length; i++) {

			canvasObj.addRing(ctx, fruitCirclelayoutIdsArr[i],
					fruitCircleColor[i], new int[] { RADIUS_iNDICATOR,
							RADIUS_iNDICATOR }, RADIUS_iNDICATOR, 255,
					ResourceUtil.getDpAsPixelX(2), true);
		}

		canvasObj.addRing(ctx, pieChartLayout, pieChartColor, new int[] {
				RADIUS, RADIUS }, RADIUS, 255, ResourceUtil.getDpAsPixelX(2),
				true).setId(R.id.pieChartCircle_ID);

	}

	/**
	 * Offsets count from this call, and the helpers take duration and offset in different orders:
	 * the table slides from 1000 to 7500 ms, the chart circle fades from 7500 to 8500 ms, and the
	 * chain starts then.
	 */
	private void screenAnimations() {
		/** 2. TRANSLATE ANIMATION ON MIDDLE HEADER **/
		translateAnimation(1000, 1000, middleHeaderLayout, VISIBLE, 0, 0,
				ResourceUtil.getDpAsPixelX(-100), 0);

		/** 3. TRANSLATE ANIMATION ON BOTTOM HEADER **/
		translateAnimation(3000, 1100, bottomHeader, VISIBLE, 0, 0,
				ResourceUtil.getDpAsPixelX(-120), 0);

		/**7.ALPHA ANIMATION ON EXAMPLE LAYOUT **/
		alphaAnimation(6000, 1100, 0, 1, exampleLayout);

		/**8. TRANSLATE ANIMATION ON TABLE LAYOUT **/
		translateAnimation(6500, 1000, tableLayout, VISIBLE,
				ResourceUtil.getDpAsPixelX(-369), 0, 0, 0);

		/**9. ALPHA ANIMATION ON APPLE PIECE **/
		alphaAnimation(7500, 1000, 0, 1, customViews[0]);
		// Must directly follow alphaAnimation, since alphaAnim is replaced by each call and only
		// now holds the chart circle's fade.
		alphaAnim.setAnimationListener(new AppleLayoutAnimationListener());

	}

	/**
	 * Html.fromHtml renders the b tags as bold and br as a line break.
	 */
	private void setTextOnMiddleHeader() {

		String middleText = "A<b> circular graph </b>  "
				+ "in which <b> data is shown as sectors of a circle</b>"
				+ " is called a<b> PIE CHART</b>. <br/> "
				+ "A pie chart is used when data<b> comprises of "
				+ "quanties which are parts of a whole</b> (i.e. percentage).";

		middleHeaderText_TV.setText(Html.fromHtml(middleText));

	}

	/**
	 * Takes duration before offset; visibility applies at once, not when the slide ends.
	 */
	private void translateAnimation(int duration, int offset, View view,
			int visibility, float fromX, float toX, float fromY, float toY) {
		translate = new TranslateAnimation(fromX, toX, fromY, toY);
		translate.setDuration(duration);
		translate.setStartOffset(offset);
		view.startAnimation(translate);
		view.setVisibility(visibility);
	}

	public void declareParams() {
		canvasObj = LayoutViewFactory.getInstance(ctx);
		mathUtilObj = DrawUtils.getInstance();
		arcPoints = new int[2];
		// The origin is the centre minus the radius minus one pixel; if a dp were 2 px, 262 - 260
		// - 1 gives 1 on each axis.
		arcPoints[0] = CENTER_X - RADIUS - 1;
		arcPoints[1] = CENTER_Y - RADIUS - 1;

		middleHeaderLayout = (LinearLayout) findViewById(R.id.middleHeaderLayout_c);
		pieChartLayout = (RelativeLayout) findViewById(R.id.pieChartcircle);
		exampleLayout = (RelativeLayout) findViewById(R.id.example_c);
		tableLayout = (RelativeLayout) findViewById(R.id.tableLayout);

		middleHeaderText_TV = (TextView) findViewById(R.id.tv_middleHeader_03a);
		bottomHeader = (TextView) findViewById(R.id.tv_bottomHeader_c);

		int[] fruitCirclelayoutIds = { R.id.appleCircle, R.id.mangoCircle,
				R.id.grapesCircle, R.id.bananaCircle, R.id.orangeCircle };

		fruitCirclelayoutIdsArr = new RelativeLayout[fruitCirclelayoutIds.length];

		for (int i = 0; i < fruitCirclelayoutIds.length; i++) {
			fruitCirclelayoutIdsArr[i] = (RelativeLayout) findViewById(fruitCirclelayoutIds[i]);
			// Hidden until its chain step scales it in.
			fruitCirclelayoutIdsArr[i].setVisibility(INVISIBLE);
		}

		int[] fruitsTextViewIds = { R.id.appleText_tv, R.id.mangoText_tv,
				R.id.grapesText_tv, R.id.bananaText_tv, R.id.orangeText_tv, };
		fruitsTextViewIdsArr = new TextView[fruitsTextViewIds.length];

		for (int i = 0; i < fruitsTextViewIds.length; i++) {
			fruitsTextViewIdsArr[i] = (TextView) findViewById(fruitsTextViewIds[i]);
			fruitsTextViewIdsArr[i].setVisibility(INVISIBLE);
		}

		// drawFruitCircle reads this, so it must be set before that call or the circle gets colour
		// 0.
		pieChartColor = Color.parseColor("#455a64");

	}

	/**
	 * First chain step, run when the chart circle's fade ends: it grows indicator 0 from 800 to
	 * 1300 ms, slides in its label and fades in arc 1 from 3000 ms.
	 */
	class AppleLayoutAnimationListener implements Animation.AnimationListener {

		@Override
		public void onAnimationEnd(Animation animation) {
			ScaleAnimation(500, 800, 0, 1.3f, 0, 1.3f, 0.5f, 0.5f,
					fruitCirclelayoutIdsArr[0], View.VISIBLE);
			// Posted 1500 ms later with its own 1000 ms offset, so the label moves from 2500 to
			// 2700 ms after this step starts.
			fruitCirclelayoutIdsArr[0].postDelayed(new Runnable() {

				@Override
				public void run() {
					translateAnimation(200, 1000, fruitsTextViewIdsArr[0],
							VISIBLE, ResourceUtil.getDpAsPixelX(50), 0, 0, 0);

				}

			}, 1500);

			alphaAnimation(3000, 1000, 0, 1, customViews[1]);
			// Set on the arc fade just started, so the next step waits for that arc.
			alphaAnim.setAnimationListener(new MAngoLayoutAnimationListener());

		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

		@Override
		public void onAnimationStart(Animation animation) {

		}

	}

	/**
	 * Step for index 1; from here on arc fades start after 4000 ms, not 3000.
	 */
	class MAngoLayoutAnimationListener implements Animation.AnimationListener {

		@Override
		public void onAnimationEnd(Animation animation) {
			ScaleAnimation(500, 800, 0, 1.3f, 0, 1.3f, 0.5f, 0.5f,
					fruitCirclelayoutIdsArr[1], View.VISIBLE);

			fruitCirclelayoutIdsArr[1].postDelayed(new Runnable() {

				@Override
				public void run() {
					translateAnimation(200, 1000, fruitsTextViewIdsArr[1],
							VISIBLE, ResourceUtil.getDpAsPixelX(50), 0, 0, 0);

				}

			}, 1500);

			alphaAnimation(4000, 1000, 0, 1, customViews[2]);
			alphaAnim.setAnimationListener(new GrapesAnimationListener());

		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

		@Override
		public void onAnimationStart(Animation animation) {

		}
	}

	/**
	 * Step for index 2; labels from here on slide in from 60 dp.
	 */
	class GrapesAnimationListener implements Animation.AnimationListener {

		@Override
		public void onAnimationEnd(Animation animation) {
			ScaleAnimation(500, 800, 0, 1.3f, 0, 1.3f, 0.5f, 0.5f,
					fruitCirclelayoutIdsArr[2], View.VISIBLE);

			fruitCirclelayoutIdsArr[2].postDelayed(new Runnable() {

				@Override
				public void run() {
					translateAnimation(200, 1000, fruitsTextViewIdsArr[2],
							VISIBLE, ResourceUtil.getDpAsPixelX(60), 0, 0, 0);

				}

			}, 1500);

			alphaAnimation(4000, 1000, 0, 1, customViews[3]);
			alphaAnim.setAnimationListener(new BananaAnimationListener());

		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

		@Override
		public void onAnimationStart(Animation animation) {

		}
	}

	class BananaAnimationListener implements Animation.AnimationListener {

		@Override
		public void onAnimationEnd(Animation animation) {
			ScaleAnimation(500, 800, 0, 1.3f, 0, 1.3f, 0.5f, 0.5f,
					fruitCirclelayoutIdsArr[3], View.VISIBLE);
			fruitCirclelayoutIdsArr[3].postDelayed(new Runnable() {

				@Override
				public void run() {
					translateAnimation(200, 1000, fruitsTextViewIdsArr[3],
							VISIBLE, ResourceUtil.getDpAsPixelX(60), 0, 0, 0);

				}

			}, 1500);
			alphaAnimation(4000, 1000, 0, 1, customViews[4]);

			alphaAnim.setAnimationListener(new OrangeAnimationListener());

		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

		@Override
		public void onAnimationStart(Animation animation) {

		}
	}

	/**
	 * Last step: arc 5 fades in with no listener, so the chain ends here.
	 */
	class OrangeAnimationListener implements Animation.AnimationListener {

		@Override
		public void onAnimationEnd(Animation animation) {
			ScaleAnimation(500, 800, 0, 1.3f, 0, 1.3f, 0.5f, 0.5f,
					fruitCirclelayoutIdsArr[4], View.VISIBLE);
			fruitCirclelayoutIdsArr[4].postDelayed(new Runnable() {

				@Override
				public void run() {
					translateAnimation(200, 1000, fruitsTextViewIdsArr[4],
							VISIBLE, ResourceUtil.getDpAsPixelX(60), 0, 0, 0);

				}

			}, 1500);

			alphaAnimation(4000, 1000, 0, 1, customViews[5]);

		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

		@Override
		public void onAnimationStart(Animation animation) {
		}
	}

}
