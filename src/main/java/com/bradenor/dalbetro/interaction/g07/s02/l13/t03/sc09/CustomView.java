/*
 * Builds an interactive pie-chart screen with five sliders, one per fruit. The constructor
 * inflates the layout, looks up its views in declareParams, draws the coloured rings, then
 * attaches a listener to each slider. Moving a slider writes its value into that fruit's circle
 * label and indicator, after which fruitsArcDraw redraws all five slices. Each angle is computed
 * from the label texts, so those labels act as the shared store of current counts.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l13.t03.sc09;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.drawing.ArcView;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public
class CustomView extends DisposableRelativeLayout
{
	public Context ctx = null;

	// declare components

	public RelativeLayout rootContainer;
	/**
	 * Top-left offset handed to the arc factory; declareParams fills it from the centre minus the
	 * radius and one extra pixel.
	 */
	public int[] arcPoints;
	/**
	 * Current sweep of each slice in degrees, in the order apple, mango, grapes, banana, orange;
	 * each slice starts where the sum of the earlier sweeps ends.
	 */
	public int[] angles;
	/**
	 * Last counts read back from the five circle labels, in the same order as angles; each
	 * calculateSumOfFruits call refreshes it, and the listener takes the counts of the fruits that
	 * did not move from here.
	 */
	public int[] fruitsValue;
	public final int RADIUS = ResourceUtil.getDpAsPixelX(150);
	public final int CENTER_X = ResourceUtil.getDpAsPixelX(151); // RADIUS + 1 dp
	public final int CENTER_Y = ResourceUtil.getDpAsPixelX(151); // RADIUS + 1 dp

	public LayoutViewFactory canvasObj;

	public SeekBar[] fruitSeekbarArr;
	public TextView[] fruitsTextIndicatorIdsArr;
	public RelativeLayout[] seekbarLayoutIdsArr, fruitCircleIdsArr;

	/**
	 * Five slice colours in fruit order, plus a sixth for the pie's outer ring; indexes 0 to 4
	 * must follow the order of the seekbar and circle arrays.
	 */
	public int[] fruitCircleColorCode;
	public DrawUtils mathUtilObj;
	public RelativeLayout pieChartCircleLayout;
	public TextView appleCircle_TV, mangoCircle_TV, grapesCircle_TV, bananaCircle_TV,
	orangeCircle_TV;

	public int appleAngle, mangoAngle, grapesAngle, bananaAngle, orangeAngle;
	public int applevalue, mangovalue, grapesvalue, bananavalue, orangevalue;

	public
	CustomView(Context context) {

		super(context);
		// The named fields are still zero here, so both arrays start as all zeros; later writes to
		// the arrays never reach those fields.
		angles = new int[] { appleAngle, mangoAngle, grapesAngle, bananaAngle, orangeAngle };
		fruitsValue = new int[] { applevalue, mangovalue, grapesvalue, bananavalue, orangevalue };

		fruitCircleColorCode =
		new int[] {
				Color.parseColor("#f48fb1"), Color.parseColor("#26a69a"),
				Color.parseColor("#7cb342"), Color.parseColor("#ffab40"),
				Color.parseColor("#ff5722"), Color.parseColor("#455a64")
		};

		this.ctx = context;
		LayoutInflater inflater =
		(LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer =
		(RelativeLayout)inflater.inflate(R.layout.cbse_g07_s02_l13_t03_sc09, null);
		// The inflated tree must be attached before declareParams, because its findViewById calls
		// search this view's children.
		addView(rootContainer);

		// declareParams fills the view arrays that drawSeekbarCircles and the listener loop below
		// index into, so it has to run first.
		declareParams();
		drawSeekbarCircles();

		// draw the arc on the seekbar slide
		for (int i = 0; i < fruitSeekbarArr.length; i++)
			fruitSeekbarArr[i].setOnSeekBarChangeListener(new SeekBarSlideActionClass());

		// play audio
		ResourceUtil.playAudio("cbse_g07_s02_l13_sc_t3_03_c");

		// When the screen is left, the drawn views are disposed and the shared media player is
		// released.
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
	 * One instance is attached to each slider; the slider's id decides which fruit takes the new
	 * progress value.
	 */
	class SeekBarSlideActionClass implements SeekBar.OnSeekBarChangeListener
	{
		public int numOfStudents = 0;

		public
		SeekBarSlideActionClass() {
			super();
		}

		@Override
		public
		void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			numOfStudents = progress;
			switch (seekBar.getId())
			{
			case R.id.skApple:

				fruitsArcDraw(appleCircle_TV, fruitsTextIndicatorIdsArr[0], progress,
				progress,
				fruitsValue[1], fruitsValue[2], fruitsValue[3], fruitsValue[4]);

				break;

			case R.id.skMango:

				// Here and in the cases below, progress takes the moved fruit's argument slot and
				// the other four come from fruitsValue.
				fruitsArcDraw(mangoCircle_TV, fruitsTextIndicatorIdsArr[1], progress,
				fruitsValue[0], progress,
				fruitsValue[2], fruitsValue[3], fruitsValue[4]);

				break;

			case R.id.skGrapes:

				fruitsArcDraw(grapesCircle_TV, fruitsTextIndicatorIdsArr[2], progress,
				fruitsValue[0], fruitsValue[1], progress,
				fruitsValue[3], fruitsValue[4]);

				break;

			case R.id.skBanana:

				fruitsArcDraw(bananaCircle_TV, fruitsTextIndicatorIdsArr[3], progress,
				fruitsValue[0], fruitsValue[1], fruitsValue[2],
				progress, fruitsValue[4]);
				break;

			case R.id.skOrange:

				fruitsArcDraw(orangeCircle_TV, fruitsTextIndicatorIdsArr[4], progress,
				fruitsValue[0], fruitsValue[1], fruitsValue[2], fruitsValue[3],
				progress);
				break;
			}
		}

		@Override
		public
		void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public
		void onStopTrackingTouch(SeekBar seekBar) {
		}
	}

	/**
	 * The labels are written before any angle is computed, because calculateAngle re-reads every
	 * label to get the total. Example: counts 2, 3, 5, 0, 0 sum to 10, giving sweeps 72, 108, 180,
	 * 0, 0 and start angles 0, 72, 180, 360, 360.
	 */
	private
	void fruitsArcDraw(TextView fruits_TV, TextView fruitsTextIndicator_tv,
	int progress, int applevalue, int mangovalue,
	int grapesvalue, int bananavalue, int orangevalue) {
		fruits_TV.setText(String.valueOf(progress));
		fruitsTextIndicator_tv.setText(String.valueOf(progress));

		// change the angle for Apple
		angles[0] = calculateAngle(applevalue);
		drawArcForEachFruit(fruitCircleColorCode[0], 0, angles[0], R.id.appleArc_ID);

		// change the angle for Mango
		angles[1] = calculateAngle(mangovalue);
		// Each start angle is the running sum of the earlier sweeps, so the slices sit edge to
		// edge in apple-to-orange order.
		drawArcForEachFruit(fruitCircleColorCode[1], angles[0], angles[1], R.id.mangoArc_ID);

		// change the angle for Grapes
		angles[2] = calculateAngle(grapesvalue);
		drawArcForEachFruit(fruitCircleColorCode[2], angles[0] + angles[1], angles[2], R.id.grapesArc_ID);

		// change the angle for Banana
		angles[3] = calculateAngle(bananavalue);
		drawArcForEachFruit(fruitCircleColorCode[3], angles[0] + angles[1] + angles[2], angles[3], R.id.bananaArc_ID);

		// change the angle for Orange
		angles[4] = calculateAngle(orangevalue);
		drawArcForEachFruit(fruitCircleColorCode[4], angles[0] + angles[1] + angles[2] + angles[3], angles[4], R.id.orangeArc_ID);
	}

	/**
	 * Parses the five circle labels, stores them in fruitsValue and returns their sum; parseInt
	 * throws NumberFormatException if a label does not hold a plain integer.
	 */
	private
	int calculateSumOfFruits() {
		int sum = 0;
		fruitsValue[0] = Integer.parseInt(appleCircle_TV.getText().toString());
		fruitsValue[1] = Integer.parseInt(mangoCircle_TV.getText().toString());
		fruitsValue[2] = Integer.parseInt(grapesCircle_TV.getText().toString());
		fruitsValue[3] = Integer.parseInt(bananaCircle_TV.getText().toString());
		fruitsValue[4] = Integer.parseInt(orangeCircle_TV.getText().toString());

		for (int i = 0; i < fruitsValue.length; i++)
			sum += fruitsValue[i];

		return sum;
	}

	private
	int calculateAngle(int value) {
		// The total is parsed again on each of the five calls per redraw. When the value and the
		// total are both zero, this is 0/0, which gives NaN, and the cast below turns that into a
		// zero sweep.
		float variableAngle = (float)value / (float)calculateSumOfFruits();
		// Rounding down keeps the total at or below 360°, so the last slice never overlaps the first.
		return (int)Math.floor(variableAngle * 360);
	}

	private
	void declareParams() {
		canvasObj = LayoutViewFactory.getInstance(ctx);
		mathUtilObj = DrawUtils.getInstance();

		arcPoints = new int[2];
		// Offset of the arc bounds from the layout's corner: the centre minus the radius, less one
		// pixel, matching the RADIUS + 1 size passed to addPathWidth.
		arcPoints[0] = CENTER_X - RADIUS - 1;
		arcPoints[1] = CENTER_Y - RADIUS - 1;

		int[] seekbarIdsArr =
		new int[] { R.id.skApple, R.id.skMango, R.id.skGrapes, R.id.skBanana, R.id.skOrange };
		int[] seekbarLayoutIds =
		new int[] { R.id.applesSeekbarCircle, R.id.mangoSeekbarCircle,
				R.id.grapesSeekbarCircle, R.id.bananaSeekbarCircle, R.id.orangeSeekbarCircle
		};
		int[] fruitsTextIndicatorIds =
		new int[] { R.id.appleTextIndicator_tv, R.id.mangoTextIndicator_tv,
				R.id.grapesTextIndicator_tv, R.id.bananaTextIndicator_tv,
				R.id.orangeTextIndicator_tv
		};
		int[] fruitCircleIds =
		new int[] { R.id.appleCircle_03, R.id.mangoCircle_03, R.id.grapesCircle_03,
				R.id.bananaCircle_03, R.id.orangeCircle_03
		};

		// Each array keeps the order of its id array, so index i refers to the same fruit
		// throughout.
		fruitSeekbarArr = new SeekBar[seekbarIdsArr.length];
		for (int i = 0; i < seekbarIdsArr.length; i++)
			fruitSeekbarArr[i] = (SeekBar)findViewById(seekbarIdsArr[i]);

		seekbarLayoutIdsArr = new RelativeLayout[seekbarLayoutIds.length];
		for (int i = 0; i < seekbarLayoutIds.length; i++)
			seekbarLayoutIdsArr[i] = (RelativeLayout)findViewById(seekbarLayoutIds[i]);

		fruitsTextIndicatorIdsArr = new TextView[fruitsTextIndicatorIds.length];
		for (int i = 0; i < fruitsTextIndicatorIds.length; i++)
			fruitsTextIndicatorIdsArr[i] = (TextView)findViewById(fruitsTextIndicatorIds[i]);

		fruitCircleIdsArr = new RelativeLayout[fruitCircleIds.length];
		for (int i = 0; i < fruitCircleIds.length; i++)
			fruitCircleIdsArr[i] = (RelativeLayout)findViewById(fruitCircleIds[i]);

		pieChartCircleLayout = (RelativeLayout)findViewById(R.id.pieChartLayout);
		appleCircle_TV = (TextView)findViewById(R.id.tv_Apple);
		mangoCircle_TV = (TextView)findViewById(R.id.tv_Mango);
		grapesCircle_TV = (TextView)findViewById(R.id.tv_Grapes);
		bananaCircle_TV = (TextView)findViewById(R.id.tv_Banana);
		orangeCircle_TV = (TextView)findViewById(R.id.tv_Orange);

	}

	private
	void drawArcForEachFruit(int fruitCircleColor, int startAngle,
	int sweepAngle, int arcIdName) {
		// The old arc with this id is removed first and the new arc gets the same id, so each
		// redraw replaces a slice instead of stacking another on top.
		pieChartCircleLayout.removeView(findViewById(arcIdName));
		ArcView applesArcLayout =
		canvasObj.addPathWidth(ctx, pieChartCircleLayout, arcPoints,
		fruitCircleColor, RADIUS + 1, startAngle,
		sweepAngle, 255);
		applesArcLayout.setId(arcIdName);
	}

	private
	void drawSeekbarCircles() {
		// Draw seekbar background circle
		for (int id = 0; id < seekbarLayoutIdsArr.length; id++) {
			// Each slider's background ring has a 25 dp centre and a 25 dp radius and takes the
			// fruit's colour from the matching index.
			canvasObj.addRing(ctx, seekbarLayoutIdsArr[id],
			fruitCircleColorCode[id],
			new int[] { ResourceUtil.getDpAsPixelX(25), ResourceUtil.getDpAsPixelX(25) },
			ResourceUtil.getDpAsPixelX(25), 255, ResourceUtil.getDpAsPixelX(2), true);
		}

		// Draw fruit circles
		for (int id = 0; id < seekbarLayoutIdsArr.length; id++) {
			// The loop bound comes from seekbarLayoutIdsArr; this works because both arrays hold
			// five entries.
			canvasObj.addRing(ctx, fruitCircleIdsArr[id], fruitCircleColorCode[id],
			new int[] { ResourceUtil.getDpAsPixelX(10), ResourceUtil.getDpAsPixelX(10) },
			ResourceUtil.getDpAsPixelX(10), 255, ResourceUtil.getDpAsPixelX(2), true);
		}

		// draw the main pie-chart
		canvasObj.addRing(ctx, pieChartCircleLayout,
		fruitCircleColorCode[5],
		new int[] { RADIUS, RADIUS },
		ResourceUtil.getDpAsPixelX(149), 255, ResourceUtil.getDpAsPixelX(2),
		false);
	}
}
