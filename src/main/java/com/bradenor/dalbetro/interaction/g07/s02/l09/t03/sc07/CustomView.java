/*
 * Runs an interactive screen where three spinners set vegetation (No/Yes), water (High/Low) and
 * slope (High/Low), and the vegetation and slope choices pick which landscape picture is shown.
 * The constructor finds every view through declareParams, starts a prompt timer, plays two audio
 * clips in turn and fades the scene in, so declareParams must come first. Once all three spinners
 * hold a real value, redArrowVisible starts a bouncing arrow and enables the tap image. A tap dims
 * and locks the controls and runs one of eight timed animation sequences, chosen by the three
 * strings; each ends with a level layout rising to a mark and then unlocks the controls again. The
 * listeners share the selection strings, the per-spinner callback counters and waterOnCount, and
 * the fields alphaAnim and translate always hold the most recently created animation, which the
 * sequences rely on when attaching end listeners.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l09.t03.sc07;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CustomView extends DisposableRelativeLayout
{
	public Context ctx = null;
	public RelativeLayout rootContainer;

	/**
	 * scaleAnim, translate and alphaAnim are overwritten by every call to the matching helper, so
	 * each holds the last animation created; waterAnimationOnDiffCondition reads translate and
	 * alphaAnim right after a helper call to attach listeners to that exact animation.
	 */
	public ScaleAnimation scaleAnim;
	public TranslateAnimation translate;
	public AlphaAnimation alphaAnim;
	public LayoutViewFactory canvasObj;
	public DrawUtils mathUtilObj;
	/**
	 * Holds the six scale labels in id order 10, 8, 6, 4, 2, 0 so textColorNormal can grey them in
	 * one loop; water10ltr_tv, water6ltr_tv and water4ltr_tv are found by the same ids, so that
	 * loop resets them as well.
	 */
	public TextView[] waterLeveltextIdsArr;
	public ImageView vegeicon_img, watericon_img, slopeicon_img, _bottomBeakerImage, _redArrow, _waterPipe, _waterOff, _waterOn, _defaultImage,
			_defaultVegeImage, _lowSlopeWithoutVege, _lowSlopeVegetation, _highSlopeWithoutVege, _highSlopeVegetaiton, _waterHighCurveImage,
			waterHighLowSlopeCurveImage, _waterLowCurveImage, waterLowSlopeLowCurveImage;
	public TextView vege_TV, water_TV, slope_TV, toast_tv, water1ltr_tv, water7ltr_tv, water10ltr_tv, water6ltr_tv, water4ltr_tv;

	/**
	 * Each holds the text of its spinner's current item; "Select" marks a spinner with no real
	 * choice yet, and every decision in the class compares these strings literally.
	 */
	public String vegeSelectedItem, waterSelectedItem, slopeSelecteditem;

	public RelativeLayout bottomBeakerlayout, slopeHighWaterHighlayout, highWaterCurveLine, trayWaterHighSlopeLayout, slopeLowWaterHighlayout,
			highWaterLowSlopeCurveLine, trayWaterLowSlopeLayout, slopeHighWaterLowLayout, lowWaterCurveLine, slopeLowWaterLowlayout,
			lowWaterSlopeLowCurveLine, trayWaterLow1ltrSlope, water10ltrLayout,
			water7ltrLayout, water6ltrLayout, water4ltrLayout, water1ltrLayout;
	public LinearLayout pinkRoundRec, waterLevelNumberLayout;
	public Spinner Vegetation_spinner, Water_spinner, Slope_spinner;
	public ArrayAdapter<String> adapterVegetation, adapterWater, adapterSlope;

	/**
	 * Backing lists of the three adapters; each loses its first entry, "Select", on the second
	 * selection callback of its spinner.
	 */
	public List<String> vegetationList, waterList, slopeList;
	public String[] vegetationArr, waterArr, slopeArr;
	/**
	 * The call counters count onItemSelected callbacks per spinner: 0 is the automatic callback a
	 * spinner makes for its initial item, 1 is the first real choice.
	 */
	public int roundRecColor, waterSupplyColor, vegeClassCallCount, waterClassCallCount, slopeClassCallCount;
	public RelativeLayout totalupperlayout;
	public CountDownTimer timer;
	/**
	 * Counts touch callbacks on the tap image; once it is at least 1, any later spinner change
	 * hides the previous result's level layouts and labels.
	 */
	public int waterOnCount = 0;

	public CustomView(Context context)
	{
		super(context);
		ctx = context;
		LayoutInflater layoutInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent means the root element's layout_ attributes are not
		// applied; addView then gives rootContainer this RelativeLayout's default layout
		// parameters.
		rootContainer = (RelativeLayout) layoutInflater.inflate(R.layout.cbse_g07_s02_l09_t03_sc06, null);
		this.addView(rootContainer);
		// Every later step uses views found here, and findViewById on this view reaches them only
		// because rootContainer was added just before.
		declareParams();
		// This is a 30 s prompt timer whose 1 s ticks do nothing. If it runs out, "Please Select"
		// fades in over 1 s and fades out again 2 s later. Every spinner selection callback
		// after the automatic first one cancels it, and it is never restarted.
		timer = new CountDownTimer(30000, 1000)
		{

			public void onTick(long millisUntilFinished)
			{

			}

			public void onFinish()
			{

				alphaAnimation(0, 1000, 0f, 1f, toast_tv);

				toast_tv.setText("Please Select");
				toast_tv.postDelayed(new Runnable()
				{

					@Override
					public void run()
					{
						alphaAnimation(0, 1000, 1f, 0f, toast_tv);
					}
				}, 2000);

			}
		};
		timer.start();
		// Both calls paint rounded coloured backgrounds: radius 12 on the pink panel and 10 on the
		// four pipe-water layouts.
		roundPinkRec();

		waterSupply();
		// Listeners are set after the adapters are in place; each spinner then delivers one
		// automatic callback for position 0, "Select", which the counters treat as call 0.
		Vegetation_spinner.setOnItemSelectedListener(new VegetationItemSelectedClass());
		Slope_spinner.setOnItemSelectedListener(new SlopeItemSelectedClass());
		Water_spinner.setOnItemSelectedListener(new WaterItemSelectedClass());
		// Android calls a view's touch listener only while the view is enabled, so the tap image
		// stays inert until redArrowVisible enables it after all three choices are made.
		_waterOff.setOnTouchListener(new WaterOnTouchClass());
		_waterOff.setEnabled(false);
		screenAnimation();

		// Clips 6a and 6b play back to back; totalupperlayout is hidden and made non-clickable
		// only after 6b completes.
		ResourceUtil.playAudio("cbse_g07_s02_l09_t3_6a", new MediaPlayer.OnCompletionListener()
		{

			@Override
			public void onCompletion(MediaPlayer mp)
			{
				ResourceUtil.playAudio("cbse_g07_s02_l09_t3_6b", new MediaPlayer.OnCompletionListener()
				{

					@Override
					public void onCompletion(MediaPlayer mp)
					{
						totalupperlayout.setVisibility(View.INVISIBLE);
						totalupperlayout.setClickable(false);

					}
				});
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Scales X from starVal to endVal and Y from startXd to endXd about a pivot given as fractions
	 * of the view's own size, after startduration ms, and fillAfter keeps the final scale. Every
	 * call here passes X 1 to 0, Y 1 to 1 and pivot 0.5/0.5, collapsing the view horizontally to
	 * its centre, with visibility set to the requested value at once.
	 */
	private void ScaleAnimation(int startduration, int duration, float starVal, float endVal, float startXd, float endXd, float px, float py,
			final View view, final int setVisibilty)
	{
		scaleAnim = new ScaleAnimation(starVal, endVal, startXd, endXd, Animation.RELATIVE_TO_SELF, px, Animation.RELATIVE_TO_SELF, py);
		scaleAnim.setDuration(duration);
		scaleAnim.setStartOffset(startduration);
		scaleAnim.setFillAfter(true);
		view.startAnimation(scaleAnim);
		view.setVisibility(setVisibilty);
	}

	/**
	 * preScale(-1, 1) mirrors along the X axis; createBitmap builds a new filtered bitmap of the
	 * same size and the image view shows that one, leaving img unchanged. It runs on every tap,
	 * making a new bitmap each time.
	 */
	public static void flipImageHorizontally(Bitmap img, ImageView imgViw)
	{
		Matrix matrix = new Matrix();
		// setup the matrix to flip the image
		matrix.preScale(-1.0f, 1.0f);
		// recreate the flipped image as a bitmap
		Bitmap flippedImage = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
		// and display the flipped image in the image view
		imgViw.setImageBitmap(flippedImage);
	}

	/**
	 * Shows exactly one of the six landscape images, chosen from the vegetation and slope strings.
	 * With both set it picks a specific picture, e.g. "Yes" with "High" shows
	 * _highSlopeVegetaiton. With only vegetation set it shows _defaultVegeImage for "Yes" or
	 * _defaultImage for "No". With only slope set it shows the without-vegetation picture for that
	 * slope. With both still "Select" no branch matches and the images keep their state.
	 */
	private void SelectVegeOrNonVegeOnDiffSlope()
	{
		if (vegeSelectedItem.equals("No") && slopeSelecteditem.equals("Low"))
		{
			_lowSlopeWithoutVege.setVisibility(View.VISIBLE);
			_lowSlopeVegetation.setVisibility(View.INVISIBLE);
			_highSlopeWithoutVege.setVisibility(View.INVISIBLE);
			_highSlopeVegetaiton.setVisibility(View.INVISIBLE);
			_defaultImage.setVisibility(View.INVISIBLE);
			_defaultVegeImage.setVisibility(View.INVISIBLE);
		}

		else if (vegeSelectedItem.equals("No") && slopeSelecteditem.equals("High"))
		{
			_lowSlopeWithoutVege.setVisibility(View.INVISIBLE);
			_highSlopeWithoutVege.setVisibility(View.VISIBLE);
			_lowSlopeVegetation.setVisibility(View.INVISIBLE);
			_highSlopeVegetaiton.setVisibility(View.INVISIBLE);
			_defaultImage.setVisibility(View.INVISIBLE);
			_defaultVegeImage.setVisibility(View.INVISIBLE);
		}

		else if (vegeSelectedItem.equals("Yes") && slopeSelecteditem.equals("Low"))
		{
			_lowSlopeWithoutVege.setVisibility(View.INVISIBLE);
			_lowSlopeVegetation.setVisibility(View.VISIBLE);
			_highSlopeWithoutVege.setVisibility(View.INVISIBLE);
			_highSlopeVegetaiton.setVisibility(View.INVISIBLE);
			_defaultImage.setVisibility(View.INVISIBLE);
			_defaultVegeImage.setVisibility(View.INVISIBLE);
		}

		else if (vegeSelectedItem.equals("Yes") && slopeSelecteditem.equals("High"))
		{
			_lowSlopeWithoutVege.setVisibility(View.INVISIBLE);
			_lowSlopeVegetation.setVisibility(View.INVISIBLE);
			_highSlopeWithoutVege.setVisibility(View.INVISIBLE);
			_highSlopeVegetaiton.setVisibility(View.VISIBLE);
			_defaultImage.setVisibility(View.INVISIBLE);
			_defaultVegeImage.setVisibility(View.INVISIBLE);
		}

		else if (vegeSelectedItem.equals("Yes"))
		{
			_lowSlopeWithoutVege.setVisibility(View.INVISIBLE);
			_lowSlopeVegetation.setVisibility(View.INVISIBLE);
			_highSlopeWithoutVege.setVisibility(View.INVISIBLE);
			_highSlopeVegetaiton.setVisibility(View.INVISIBLE);
			_defaultImage.setVisibility(View.INVISIBLE);
			_defaultVegeImage.setVisibility(View.VISIBLE);
		}

		else if (vegeSelectedItem.equals("No"))
		{
			_lowSlopeWithoutVege.setVisibility(View.INVISIBLE);
			_lowSlopeVegetation.setVisibility(View.INVISIBLE);
			_highSlopeWithoutVege.setVisibility(View.INVISIBLE);
			_highSlopeVegetaiton.setVisibility(View.INVISIBLE);
			_defaultImage.setVisibility(View.VISIBLE);
			_defaultVegeImage.setVisibility(View.INVISIBLE);
		}

		else if (slopeSelecteditem.equals("Low"))
		{
			_lowSlopeWithoutVege.setVisibility(View.VISIBLE);
			_lowSlopeVegetation.setVisibility(View.INVISIBLE);
			_highSlopeWithoutVege.setVisibility(View.INVISIBLE);
			_highSlopeVegetaiton.setVisibility(View.INVISIBLE);
			_defaultImage.setVisibility(View.INVISIBLE);
			_defaultVegeImage.setVisibility(View.INVISIBLE);
		}

		else if (slopeSelecteditem.equals("High"))
		{
			_lowSlopeWithoutVege.setVisibility(View.INVISIBLE);
			_lowSlopeVegetation.setVisibility(View.INVISIBLE);
			_highSlopeWithoutVege.setVisibility(View.VISIBLE);
			_highSlopeVegetaiton.setVisibility(View.INVISIBLE);
			_defaultImage.setVisibility(View.INVISIBLE);
			_defaultVegeImage.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * Fades targetView from startVal to endVal alpha over duration ms after startOffset ms. It
	 * sets no fillAfter, so the view's own alpha applies again once the fade is done. The new
	 * animation also replaces alphaAnim.
	 */
	private void alphaAnimation(int startOffset, final int duration, float startVal, float endVal, View targetView)
	{
		alphaAnim = new AlphaAnimation(startVal, endVal);
		alphaAnim.setDuration(duration);
		alphaAnim.setStartOffset(startOffset);
		targetView.startAnimation(alphaAnim);
		// Visibility is set to the end state at once: VISIBLE only when endVal is exactly 1.0f,
		// otherwise INVISIBLE. A parent still draws a child that has a running animation, so a
		// fade-out stays visible until it finishes.
		targetView.setVisibility(endVal == 1.0f ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * Finds and hides the screen's views, resets the counters and selection strings to their
	 * starting values, and builds the three spinner adapters; it must run before anything reads
	 * those fields.
	 */
	private void declareParams()
	{
		canvasObj = LayoutViewFactory.getInstance(ctx);
		mathUtilObj = DrawUtils.getInstance();
		vegeClassCallCount = 0;
		waterClassCallCount = 0;
		slopeClassCallCount = 0;
		// These match the first list entry, so redArrowVisible and the picture logic stay idle
		// until real choices arrive.
		vegeSelectedItem = "Select";
		waterSelectedItem = "Select";
		slopeSelecteditem = "Select";

		int waterlevelTextids[] =
		{ R.id.water10ltrTextView, R.id.water8ltrTextView, R.id.water6ltrTextView, R.id.water4ltrTextView, R.id.water2ltrTextView,
				R.id.water0ltrTextView };
		waterLeveltextIdsArr = new TextView[waterlevelTextids.length];

		for (int i = 0; i < waterlevelTextids.length; i++)
		{
			waterLeveltextIdsArr[i] = (TextView) findViewById(waterlevelTextids[i]);
		}
		vegeicon_img = (ImageView) findViewById(R.id.vege_icon);
		watericon_img = (ImageView) findViewById(R.id.water_icon);
		slopeicon_img = (ImageView) findViewById(R.id.slope_icon);
		vege_TV = (TextView) findViewById(R.id.vege_textview);
		water_TV = (TextView) findViewById(R.id.water_textview);
		slope_TV = (TextView) findViewById(R.id.slope_textview);

		toast_tv = (TextView) findViewById(R.id.toast_tv);
		pinkRoundRec = (LinearLayout) findViewById(R.id.roundPinkLayout);
		pinkRoundRec.setVisibility(View.INVISIBLE);
		slopeHighWaterHighlayout = (RelativeLayout) findViewById(R.id.slopeHighWaterHighlayout);
		slopeLowWaterHighlayout = (RelativeLayout) findViewById(R.id.slopeLowWaterHighLayout);
		slopeHighWaterLowLayout = (RelativeLayout) findViewById(R.id.slopeHighWaterLowlayout);
		slopeLowWaterLowlayout = (RelativeLayout) findViewById(R.id.slopeLowWaterLowLayout);
		slopeHighWaterHighlayout.setVisibility(View.INVISIBLE);
		slopeLowWaterHighlayout.setVisibility(View.INVISIBLE);
		slopeHighWaterLowLayout.setVisibility(View.INVISIBLE);
		slopeLowWaterLowlayout.setVisibility(View.INVISIBLE);

		Vegetation_spinner = (Spinner) findViewById(R.id.vegetation_spn);
		Water_spinner = (Spinner) findViewById(R.id.water_spn);
		Slope_spinner = (Spinner) findViewById(R.id.slope_spn);
		_waterOff = (ImageView) findViewById(R.id.wateroff_img);
		_waterOn = (ImageView) findViewById(R.id.WaterOn_img);
		_redArrow = (ImageView) findViewById(R.id.redArrow);
		_bottomBeakerImage = (ImageView) findViewById(R.id.bottomBeaker_img);
		// _waterOff starts hidden and is faded in by screenAnimation; _waterOn stays hidden until
		// a tap, and the arrow until all three choices are made.
		_waterOff.setVisibility(View.INVISIBLE);
		_waterOn.setVisibility(View.INVISIBLE);
		_redArrow.setVisibility(View.INVISIBLE);
		_defaultImage = (ImageView) findViewById(R.id.default_img);
		_defaultVegeImage = (ImageView) findViewById(R.id.defaultVege_img);
		_lowSlopeWithoutVege = (ImageView) findViewById(R.id.lowSlopeWithoutVege_img);
		_lowSlopeVegetation = (ImageView) findViewById(R.id.lowSlopeVegetation_img);
		_highSlopeWithoutVege = (ImageView) findViewById(R.id.highSlopeWithoutVege_img);
		_highSlopeVegetaiton = (ImageView) findViewById(R.id.highSlopevegetation_img);

		_defaultImage.setVisibility(View.INVISIBLE);
		_defaultVegeImage.setVisibility(View.INVISIBLE);
		_lowSlopeWithoutVege.setVisibility(View.INVISIBLE);
		_lowSlopeVegetation.setVisibility(View.INVISIBLE);
		_highSlopeWithoutVege.setVisibility(View.INVISIBLE);
		_highSlopeVegetaiton.setVisibility(View.INVISIBLE);

		_waterHighCurveImage = (ImageView) findViewById(R.id.waterHighCurve_img);
		highWaterCurveLine = (RelativeLayout) findViewById(R.id.highWaterCurveLine);
		_waterHighCurveImage.setVisibility(View.INVISIBLE);
		highWaterCurveLine.setVisibility(View.INVISIBLE);

		waterHighLowSlopeCurveImage = (ImageView) findViewById(R.id.waterHighLowSlopeCurve_img);
		highWaterLowSlopeCurveLine = (RelativeLayout) findViewById(R.id.highWaterLowSlopeCurveLine);
		waterHighLowSlopeCurveImage.setVisibility(View.INVISIBLE);
		highWaterLowSlopeCurveLine.setVisibility(View.INVISIBLE);

		_waterLowCurveImage = (ImageView) findViewById(R.id.waterLowCurve_img);
		lowWaterCurveLine = (RelativeLayout) findViewById(R.id.lowWaterCurveLine);
		_waterLowCurveImage.setVisibility(View.INVISIBLE);
		lowWaterCurveLine.setVisibility(View.INVISIBLE);

		waterLowSlopeLowCurveImage = (ImageView) findViewById(R.id.waterLowSlopeLowCurve_img);
		lowWaterSlopeLowCurveLine = (RelativeLayout) findViewById(R.id.lowWaterSlopeLowCurveLine);
		waterLowSlopeLowCurveImage.setVisibility(View.INVISIBLE);
		lowWaterSlopeLowCurveLine.setVisibility(View.INVISIBLE);

		trayWaterLowSlopeLayout = (RelativeLayout) findViewById(R.id.trayWaterLowSlope);
		trayWaterLowSlopeLayout.setVisibility(View.INVISIBLE);

		trayWaterHighSlopeLayout = (RelativeLayout) findViewById(R.id.trayWaterHighSlope);
		trayWaterHighSlopeLayout.setVisibility(View.INVISIBLE);
		trayWaterLow1ltrSlope = (RelativeLayout) findViewById(R.id.trayWaterLow1ltrSlopeLow);
		trayWaterLow1ltrSlope.setVisibility(View.INVISIBLE);
		_waterPipe = (ImageView) findViewById(R.id.waterPipe_img);
		_waterPipe.setVisibility(View.INVISIBLE);
		bottomBeakerlayout = (RelativeLayout) findViewById(R.id.bottomBeakerlayout);
		bottomBeakerlayout.setVisibility(View.INVISIBLE);

		waterLevelNumberLayout = (LinearLayout) findViewById(R.id.waterLevelNumberLayout);
		water4ltrLayout = (RelativeLayout) findViewById(R.id.water4ltrLayout);
		water6ltrLayout = (RelativeLayout) findViewById(R.id.water6ltrLayout);
		water1ltrLayout = (RelativeLayout) findViewById(R.id.water1ltrLayout);
		water7ltrLayout = (RelativeLayout) findViewById(R.id.water7ltrLayout);
		water10ltrLayout = (RelativeLayout) findViewById(R.id.water10ltrLayout);

		// All five result layouts start hidden; each run slides one of them into view.
		water4ltrLayout.setVisibility(View.INVISIBLE);
		water6ltrLayout.setVisibility(View.INVISIBLE);
		water1ltrLayout.setVisibility(View.INVISIBLE);
		water7ltrLayout.setVisibility(View.INVISIBLE);
		water10ltrLayout.setVisibility(View.INVISIBLE);

		water1ltr_tv = (TextView) findViewById(R.id.water1ltrTextView);
		water7ltr_tv = (TextView) findViewById(R.id.water7ltrTextView);
		water10ltr_tv = (TextView) findViewById(R.id.water10ltrTextView);
		water6ltr_tv = (TextView) findViewById(R.id.water6ltrTextView);
		water4ltr_tv = (TextView) findViewById(R.id.water4ltrTextView);
		// The 1 and 7 labels are not in the scale array, so they are not recoloured; instead they
		// are hidden here and faded in by the branches that reach those levels.
		water1ltr_tv.setVisibility(View.INVISIBLE);
		water7ltr_tv.setVisibility(View.INVISIBLE);
		
		roundRecColor = Color.parseColor("#d81b60");
		waterSupplyColor = Color.parseColor("#00bff3");

		// The first entry of each array is the "Select" placeholder that the listeners later drop.
		vegetationArr = new String[]
		{ "Select", "No", "Yes" };
		// Copied into an ArrayList because Arrays.asList gives a fixed-size list, and remove(0) in
		// the listeners would throw UnsupportedOperationException on it.
		vegetationList = new ArrayList<String>(Arrays.asList(vegetationArr));
		waterArr = new String[]
		{ "Select", "High", "Low" };
		waterList = new ArrayList<String>(Arrays.asList(waterArr));
		slopeArr = new String[]
		{ "Select", "High", "Low" };
		slopeList = new ArrayList<String>(Arrays.asList(slopeArr));

		// Each adapter is built on its List, so removing an element from the list changes what the
		// spinner shows at each position.
		adapterVegetation = new ArrayAdapter<String>(ctx, R.layout.cbse_g07_s02_l13_t03_sc14_default_spinner_textcolor_change, vegetationList);
		adapterVegetation
				.setDropDownViewResource(R.layout.cbse_g07_s02_l13_t03_sc14_custom_spinner_item);
		Vegetation_spinner.setAdapter(adapterVegetation);

		adapterWater = new ArrayAdapter<String>(ctx, R.layout.cbse_g07_s02_l13_t03_sc14_default_spinner_textcolor_change, waterList);
		adapterWater.setDropDownViewResource(R.layout.cbse_g07_s02_l13_t03_sc14_custom_spinner_item);
		Water_spinner.setAdapter(adapterWater);

		adapterSlope = new ArrayAdapter<String>(ctx, R.layout.cbse_g07_s02_l13_t03_sc14_default_spinner_textcolor_change, slopeList);
		adapterSlope.setDropDownViewResource(R.layout.cbse_g07_s02_l13_t03_sc14_custom_spinner_item);
		Slope_spinner.setAdapter(adapterSlope);
		totalupperlayout = (RelativeLayout) findViewById(R.id.totalupperlayout);
	}

	/**
	 * Handles vegetation choices. It stores the text, refreshes the landscape picture and the
	 * arrow, and cancels the prompt timer after the automatic callback. It also clears a previous
	 * result, and on the first real choice it removes "Select" from the list.
	 */
	class VegetationItemSelectedClass implements AdapterView.OnItemSelectedListener
	{

		@Override
		public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
		{

			vegeSelectedItem = adapterView.getItemAtPosition(position).toString();
			// Only the vegetation and slope listeners refresh the picture, since the picture does
			// not depend on water.
			SelectVegeOrNonVegeOnDiffSlope();
			redArrowVisible();
			if (vegeClassCallCount > 0)
			{
				timer.cancel();
			}
			// After at least one run, any new choice hides all result layouts and the 1 and 7
			// labels and greys the scale, so an old result is not shown beside new settings.
			if (waterOnCount >= 1)
			{
				water4ltrLayout.setVisibility(View.INVISIBLE);
				water6ltrLayout.setVisibility(View.INVISIBLE);
				water1ltrLayout.setVisibility(View.INVISIBLE);
				water7ltrLayout.setVisibility(View.INVISIBLE);
				water10ltrLayout.setVisibility(View.INVISIBLE);
				water1ltr_tv.setVisibility(View.INVISIBLE);
				water7ltr_tv.setVisibility(View.INVISIBLE);
				textColorNormal();
			}
			// On call 1, the first real choice, "Select" leaves the backing list, shifting every
			// item down by one index.
			if (vegeClassCallCount == 1)
			{
				ViewHelper.newBuilderWithString("vegeClassCallCount  in->").append(vegeClassCallCount).append("  ").append(Vegetation_spinner.getSelectedItemPosition()).toString();
				vegetationList.remove(0);
			}
			// The spinner still reports the old position, so the selection is moved back by one to
			// stay on the same item. Example: after picking "Yes" at position 2, the list becomes
			// ["No", "Yes"] and the selection is set to 1, which is still "Yes".
			if (vegeClassCallCount == 1 && Vegetation_spinner.getSelectedItemPosition() >= 1)
			{
				ViewHelper.newBuilderWithString("vegeClassCallCount out->").append(vegeClassCallCount).append("  ").append(Vegetation_spinner.getSelectedItemPosition()).toString();
				int pos = Vegetation_spinner.getSelectedItemPosition() - 1;

				Vegetation_spinner.setSelection(pos);
			}
			
			// The counter grows on every callback, so the removal and reselection above happen
			// once per spinner.
			vegeClassCallCount = vegeClassCallCount + 1;
			ViewHelper.newBuilderWithString("vegeClassCallCount getout->").append(vegeClassCallCount).append("  ").append(Vegetation_spinner.getSelectedItemPosition()).toString();
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0)
		{

		}
	}

	/**
	 * Follows the vegetation listener's counter, timer and reset rules on waterList; it updates
	 * waterSelectedItem and the arrow but not the picture.
	 */
	class WaterItemSelectedClass implements AdapterView.OnItemSelectedListener
	{

		@Override
		public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
		{

			waterSelectedItem = adapterView.getItemAtPosition(position).toString();
			redArrowVisible();
			if (waterClassCallCount > 0)
			{
				timer.cancel();
			}
			if (waterOnCount >= 1)
			{
				water4ltrLayout.setVisibility(View.INVISIBLE);
				water6ltrLayout.setVisibility(View.INVISIBLE);
				water1ltrLayout.setVisibility(View.INVISIBLE);
				water7ltrLayout.setVisibility(View.INVISIBLE);
				water10ltrLayout.setVisibility(View.INVISIBLE);
				water1ltr_tv.setVisibility(View.INVISIBLE);
				water7ltr_tv.setVisibility(View.INVISIBLE);
				textColorNormal();
			}
			if (waterClassCallCount == 1)
			{
				waterList.remove(0);
			}
			if (waterClassCallCount == 1 && Water_spinner.getSelectedItemPosition() >= 1)
			{
				int pos = Water_spinner.getSelectedItemPosition() - 1;

				Water_spinner.setSelection(pos);
			}
			
			waterClassCallCount = waterClassCallCount + 1;
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0)
		{

		}
	}

	/**
	 * Follows the vegetation listener's pattern on slopeList, and it also refreshes the landscape
	 * picture.
	 */
	class SlopeItemSelectedClass implements AdapterView.OnItemSelectedListener
	{

		@Override
		public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
		{

			slopeSelecteditem = adapterView.getItemAtPosition(position).toString();
			SelectVegeOrNonVegeOnDiffSlope();
			redArrowVisible();
			if (slopeClassCallCount > 0)
			{
				timer.cancel();
			}
			if (waterOnCount >= 1)
			{
				water4ltrLayout.setVisibility(View.INVISIBLE);
				water6ltrLayout.setVisibility(View.INVISIBLE);
				water1ltrLayout.setVisibility(View.INVISIBLE);
				water7ltrLayout.setVisibility(View.INVISIBLE);
				water10ltrLayout.setVisibility(View.INVISIBLE);
				water1ltr_tv.setVisibility(View.INVISIBLE);
				water7ltr_tv.setVisibility(View.INVISIBLE);
				textColorNormal();
			}
			if (slopeClassCallCount == 1)
			{
				slopeList.remove(0);
			}
			if (slopeClassCallCount == 1 && Slope_spinner.getSelectedItemPosition() >= 1)
			{
				int pos = Slope_spinner.getSelectedItemPosition() - 1;

				Slope_spinner.setSelection(pos);
			}

			slopeClassCallCount = slopeClassCallCount + 1;
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0)
		{

		}
	}

	/**
	 * Runs after every selection. Once none of the three strings is "Select", it restarts the
	 * arrow bounce, moving between 0 and -10 dp in Y over 150 ms per pass, and enables the tap
	 * image so its touch listener can fire.
	 */
	private void redArrowVisible()
	{
		if (!vegeSelectedItem.equals("Select") && !waterSelectedItem.equals("Select") && !slopeSelecteditem.equals("Select"))
		{
			translateAnimationBounce(0, 150, _redArrow, View.VISIBLE, 0.0f, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(-10));
			_waterOff.setEnabled(true);
		}
	}

	private void roundPinkRec()
	{
		mathUtilObj.setRoundedBackground(pinkRoundRec, roundRecColor, 12);
	}

	/**
	 * Starts a run when the tap image is touched. The listener does its work on the first event it
	 * gets; roundRecViewsAlphaDown(false) disables the image at once, so later events of the same
	 * gesture no longer reach the listener.
	 */
	class WaterOnTouchClass implements OnTouchListener
	{

		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			// The listeners only test this against 1, so counts above 1 have no further effect.
			waterOnCount++;

			roundRecViewsAlphaDown(false);
			// The bitmap named t3_6_b is mirrored and shown on _waterOn, which the line above made
			// visible.
			Bitmap B = ResourceUtil.getPngBitmap("t3_6_b");
			flipImageHorizontally(B, _waterOn);
			// Starts the timed sequence for the current three choices; the controls are unlocked
			// later, from that sequence's final end listener.
			waterAnimationOnDiffCondition();
			textColorNormal();
			// Returning false leaves the event unconsumed by the listener, so the view's own touch
			// handling still receives it.
			return false;
		}

	}

	/**
	 * false locks the controls for a run: the spinners are disabled and dimmed to 0.3 alpha,
	 * _waterOn is shown, _waterOff is hidden and disabled, and the arrow stops. true reverses
	 * this, re-enables _waterOff and restarts the arrow bounce. _waterOn stays disabled in both
	 * cases.
	 */
	private void roundRecViewsAlphaDown(boolean onOff)
	{
		Vegetation_spinner.setEnabled(onOff);
		Water_spinner.setEnabled(onOff);
		Slope_spinner.setEnabled(onOff);

		if (onOff == false)
		{

			vegeicon_img.setAlpha(0.3f);
			watericon_img.setAlpha(0.3f);
			slopeicon_img.setAlpha(0.3f);

			vege_TV.setAlpha(0.3f);
			water_TV.setAlpha(0.3f);
			slope_TV.setAlpha(0.3f);
			Vegetation_spinner.setAlpha(0.3f);
			Water_spinner.setAlpha(0.3f);
			Slope_spinner.setAlpha(0.3f);
			_waterOn.setVisibility(View.VISIBLE);
			_waterOn.setEnabled(false);
			_waterOff.setVisibility(View.INVISIBLE);
			_waterOff.setEnabled(false);
			_redArrow.setVisibility(View.INVISIBLE);
			// Setting INVISIBLE alone would not stop the bounce, since a parent still draws a
			// child that has a running animation.
			_redArrow.clearAnimation();
		}

		else if (onOff == true)
		{

			vegeicon_img.setAlpha(1.0f);
			watericon_img.setAlpha(1.0f);
			slopeicon_img.setAlpha(1.0f);

			vege_TV.setAlpha(1.0f);
			water_TV.setAlpha(1.0f);
			slope_TV.setAlpha(1.0f);
			Vegetation_spinner.setAlpha(1.0f);
			Water_spinner.setAlpha(1.0f);
			Slope_spinner.setAlpha(1.0f);
			_waterOn.setVisibility(View.INVISIBLE);
			_waterOn.setEnabled(false);
			_waterOff.setVisibility(View.VISIBLE);
			_waterOff.setEnabled(true);
			_redArrow.setVisibility(View.VISIBLE);
			translateAnimationBounce(0, 150, _redArrow, View.VISIBLE, 0.0f, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(-10));
		}
	}

	/**
	 * Unlike translateAnimation, this keeps the end position with fillAfter and uses a
	 * BounceInterpolator, so each pass settles with bounces at its end.
	 */
	private void translateAnimationBounce(int startOffset, int duration, final View target, final int visibility, float startXd, float endXd,
			float startY, float endY)
	{
		translate = new TranslateAnimation(startXd, endXd, startY, endY);
		translate.setDuration(duration);
		translate.setFillAfter(true);
		// With INFINITE and REVERSE, the target bounces between 0
		// and endY until clearAnimation is called, which roundRecViewsAlphaDown(false) does for
		// the arrow.
		translate.setRepeatCount(Animation.INFINITE);
		translate.setRepeatMode(Animation.REVERSE);
		translate.setStartOffset(startOffset);
		translate.setInterpolator(new BounceInterpolator());
		target.startAnimation(translate);
		target.setVisibility(visibility);

	}

	/**
	 * Entrance: the pipe, tap image, beaker layout and default landscape fade in from 500 ms to
	 * 1500 ms, then the pink control panel slides in from 300 dp to the right, from 1500 ms to
	 * 2500 ms.
	 */
	private void screenAnimation()
	{
		alphaAnimation(500, 1000, 0, 1, _waterPipe);
		alphaAnimation(500, 1000, 0, 1, _waterOff);
		alphaAnimation(500, 1000, 0, 1, bottomBeakerlayout);
		alphaAnimation(500, 1000, 0, 1, _defaultImage);
		translateAnimation(1500, 1000, pinkRoundRec, View.VISIBLE, ResourceUtil.getDpAsPixelX(300), 0.0f, 0.0f, 0.0f);
	}

	/**
	 * Moves target from (startXd, startY) to (endXd, endY) relative to its layout position, after
	 * startOffset ms. With no fillAfter the view ends back at its layout position, so appearing
	 * views start offset and end at zero. Visibility is set at once, and the new animation
	 * replaces translate.
	 */
	private void translateAnimation(int startOffset, int duration, final View target, final int visibility, float startXd, float endXd,
			float startY, float endY)
	{
		translate = new TranslateAnimation(startXd, endXd, startY, endY);
		translate.setDuration(duration);
		translate.setStartOffset(startOffset);
		target.startAnimation(translate);
		target.setVisibility(visibility);
	}

	/**
	 * Picks one of eight sequences from the three strings and schedules every step up front
	 * through start offsets. Each sequence drops a pipe-water layout into place, slides in a
	 * rotated tray and two curve views, and fades _waterOn out and _waterOff in. When that fade
	 * ends it collapses the water views, then raises a level layout. Level by
	 * vegetation/water/slope: No/High/High 10, No/High/Low 7, No/Low/High 6, No/Low/Low 4,
	 * Yes/High/High 7, Yes/High/Low 4, Yes/Low/High 4, Yes/Low/Low 1.
	 */
	private void waterAnimationOnDiffCondition()
	{
		if (vegeSelectedItem.equals("No") && waterSelectedItem.equals("High") && slopeSelecteditem.equals("High"))
		{

			// Timeline for this case: the pipe water drops 70 dp into place from 1000 to 2000 ms,
			// the tray moves from 1500 to 3500 ms, the curve image from 2100 to 2600 ms, and the
			// curve line drops 200 dp from 2400 to 3300 ms.
			translateAnimation(1000, 1000, slopeHighWaterHighlayout, View.VISIBLE, 0, 0.0f, ResourceUtil.getDpAsPixelX(-70), 0);
			// The tray layout is rotated before it animates: 206 degrees on every high-slope
			// branch, 187 on every low-slope one.
			trayWaterHighSlopeLayout.setRotation(206f);
			translateAnimation(1500, 2000, trayWaterHighSlopeLayout, View.VISIBLE, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(20), 0);
			translateAnimation(2100, 500, _waterHighCurveImage, View.VISIBLE, ResourceUtil.getDpAsPixelX(-10), 0, ResourceUtil.getDpAsPixelX(-3), 0);
			translateAnimation(2400, 900, highWaterCurveLine, View.VISIBLE, 0, 0.0f, ResourceUtil.getDpAsPixelX(-200), 0);
			alphaAnimation(7000, 1000, 1, 0, _waterOn);
			alphaAnimation(7000, 1000, 0, 1, _waterOff);
			// alphaAnim now holds the _waterOff fade-in from the line above, not the _waterOn
			// fade-out, so this listener fires when that fade ends at 8000 ms (7000 offset plus
			// 1000).
			alphaAnim.setAnimationListener(new AnimationListener()
			{

				@Override
				public void onAnimationStart(Animation anim)
				{

				}

				@Override
				public void onAnimationRepeat(Animation anim)
				{

				}

				@Override
				public void onAnimationEnd(Animation anim)
				{
					// Drain: the pipe water collapses horizontally starting 600 ms after the fade
					// ends, while the tray and curve views slide slightly and are set invisible.
					ScaleAnimation(600, 500, 1, 0.0f, 1, 1, 0.5f, 0.5f, slopeHighWaterHighlayout, View.INVISIBLE);
					translateAnimation(0, 1500, trayWaterHighSlopeLayout, View.INVISIBLE, 0.0f, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(20));
					translateAnimation(0, 400, _waterHighCurveImage, View.INVISIBLE, 0.0f, ResourceUtil.getDpAsPixelX(-5), 0,
							ResourceUtil.getDpAsPixelX(-3));
					translateAnimation(0, 800, highWaterCurveLine, View.INVISIBLE, 0.0f, ResourceUtil.getDpAsPixelX(-8), 0, 0.0f);

				}
			});
			// The 10 level rises 130 dp into place from 3800 ms to 9600 ms; translate is
			// reassigned here, so the listener below belongs to this rise.
			translateAnimation(3800, 5800, water10ltrLayout, View.VISIBLE, 0, 0.0f, ResourceUtil.getDpAsPixelX(130), 0.0f);
			translate.setAnimationListener(new AnimationListener()
			{

				@Override
				public void onAnimationStart(Animation animation)
				{
				}

				@Override
				public void onAnimationRepeat(Animation animation)
				{
				}

				@Override
				public void onAnimationEnd(Animation animation)
				{
					// When the rise ends, its scale label gets the highlight colour and the
					// controls unlock, allowing the next run.
					water10ltr_tv.setTextColor(Color.parseColor("#37474f"));
					roundRecViewsAlphaDown(true);

				}
			});

		}
		else if (vegeSelectedItem.equals("No") && waterSelectedItem.equals("High") && slopeSelecteditem.equals("Low"))
		{
			// Reaches the 7 mark, whose label is outside the scale array, so that label is faded
			// in separately below.
			translateAnimation(1000, 1000, slopeLowWaterHighlayout, View.VISIBLE, 0, 0.0f, ResourceUtil.getDpAsPixelX(-165), 0);
			trayWaterLowSlopeLayout.setRotation(187f);
			translateAnimation(1700, 2000, trayWaterLowSlopeLayout, View.VISIBLE, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(20), 0);
			translateAnimation(2100, 500, waterHighLowSlopeCurveImage, View.VISIBLE, ResourceUtil.getDpAsPixelX(-12), 0, 0, 0);
			translateAnimation(2400, 900, highWaterLowSlopeCurveLine, View.VISIBLE, 0, 0.0f, ResourceUtil.getDpAsPixelX(-200), 0);
			alphaAnimation(7000, 1000, 1, 0, _waterOn);
			alphaAnimation(7000, 1000, 0, 1, _waterOff);
			alphaAnim.setAnimationListener(new AnimationListener()
			{

				@Override
				public void onAnimationStart(Animation animation)
				{

				}

				@Override
				public void onAnimationRepeat(Animation animation)
				{

				}

				@Override
				public void onAnimationEnd(Animation animation)
				{
					ScaleAnimation(1000, 500, 1.0f, 0.0f, 1, 1, 0.5f, 0.5f, slopeLowWaterHighlayout, View.INVISIBLE);
					translateAnimation(0, 1500, trayWaterLowSlopeLayout, View.INVISIBLE, 0.0f, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(20));
					translateAnimation(0, 1000, waterHighLowSlopeCurveImage, View.INVISIBLE, 0.0f, ResourceUtil.getDpAsPixelX(-5), 0, 0);
					translateAnimation(0, 1500, highWaterLowSlopeCurveLine, View.INVISIBLE, 0.0f, ResourceUtil.getDpAsPixelX(-7), 0, 0);
				}
			});
			translateAnimation(3600, 6000, water7ltrLayout, View.VISIBLE, 0, 0.0f, ResourceUtil.getDpAsPixelX(110), 0);
			// This label fade is created between the rise and setAnimationListener, which does no
			// harm because alphaAnimation never touches translate; it runs from 10000 to 11000 ms,
			// after the rise ends at 9600 ms.
			alphaAnimation(10000, 1000, 0, 1, water7ltr_tv);
			translate.setAnimationListener(new AnimationListener()
			{

				@Override
				public void onAnimationStart(Animation animation)
				{
				}

				@Override
				public void onAnimationRepeat(Animation animation)
				{
				}

				@Override
				public void onAnimationEnd(Animation animation)
				{
					water7ltr_tv.setTextColor(Color.parseColor("#37474f"));
					roundRecViewsAlphaDown(true);

				}
			});

		}
		else if (vegeSelectedItem.equals("No") && waterSelectedItem.equals("Low") && slopeSelecteditem.equals("High"))
		{
			// Low water on a high slope: the _waterOn fade ends at 6000 ms instead of the 8000 ms
			// of the high-water branches, and the 6 level rises 70 dp, ending at 9500 ms.
			translateAnimation(1000, 1000, slopeHighWaterLowLayout, View.VISIBLE, 0, 0.0f, ResourceUtil.getDpAsPixelX(-50), 0);
			trayWaterHighSlopeLayout.setRotation(206f);
			translateAnimation(1500, 2000, trayWaterHighSlopeLayout, View.VISIBLE, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(20), 0);
			translateAnimation(2100, 500, _waterLowCurveImage, View.VISIBLE, ResourceUtil.getDpAsPixelX(-8), 0, ResourceUtil.getDpAsPixelX(-3), 0);
			translateAnimation(2400, 1000, lowWaterCurveLine, View.VISIBLE, 0, 0.0f, ResourceUtil.getDpAsPixelX(-200), 0);
			alphaAnimation(5000, 1000, 1, 0, _waterOn);
			alphaAnimation(5000, 1000, 0, 1, _waterOff);
			alphaAnim.setAnimationListener(new AnimationListener()
			{

				@Override
				public void onAnimationStart(Animation animation)
				{
				}

				@Override
				public void onAnimationRepeat(Animation animation)
				{

				}

				@Override
				public void onAnimationEnd(Animation animation)
				{
					// This drain is slower than the others: a 1600 ms collapse after a 1000 ms
					// delay, with tray and curve slides of 4000 to 4500 ms.
					ScaleAnimation(1000, 1600, 1.0f, 0.0f, 1, 1, 0.5f, 0.5f, slopeHighWaterLowLayout, View.INVISIBLE);
					translateAnimation(500, 4000, trayWaterHighSlopeLayout, View.INVISIBLE, 0.0f, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(20));
					translateAnimation(500, 4000, _waterLowCurveImage, View.INVISIBLE, 0.0f, ResourceUtil.getDpAsPixelX(-4), 0,
							ResourceUtil.getDpAsPixelX(-3));
					translateAnimation(500, 4500, lowWaterCurveLine, View.INVISIBLE, 0.0f, ResourceUtil.getDpAsPixelX(-5), 0, 0);
				}
			});

			translateAnimation(4500, 5000, water6ltrLayout, View.VISIBLE, 0, 0, ResourceUtil.getDpAsPixelX(70), 0.0f);
			translate.setAnimationListener(new AnimationListener()
			{

				@Override
				public void onAnimationStart(Animation animation)
				{
				}

				@Override
				public void onAnimationRepeat(Animation animation)
				{
				}

				@Override
				public void onAnimationEnd(Animation animation)
				{
					water6ltr_tv.setTextColor(Color.parseColor("#37474f"));
					roundRecViewsAlphaDown(true);

				}
			});

		}
		else if (vegeSelectedItem.equals("No") && waterSelectedItem.equals("Low") && slopeSelecteditem.equals("Low"))
		{
			// Low water on a low slope: the tray starts later, at 2500 ms, and the 4 level rises
			// 50 dp from 4500 ms to 8800 ms.
			translateAnimation(1000, 1000, slopeLowWaterLowlayout, View.VISIBLE, 0, 0.0f, ResourceUtil.getDpAsPixelX(-165), 0);
			trayWaterLowSlopeLayout.setRotation(187f);
			translateAnimation(2500, 3000, trayWaterLowSlopeLayout, View.VISIBLE, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(20), 0);
			translateAnimation(3500, 500, waterLowSlopeLowCurveImage, View.VISIBLE, ResourceUtil.getDpAsPixelX(-10), 0, ResourceUtil.getDpAsPixelX(-3), 0);
			translateAnimation(3800, 1000, lowWaterSlopeLowCurveLine, View.VISIBLE, 0, 0.0f, ResourceUtil.getDpAsPixelX(-200), 0);
			alphaAnimation(5000, 1000, 1, 0, _waterOn);
			alphaAnimation(5000, 1000, 0, 1, _waterOff);
			alphaAnim.setAnimationListener(new AnimationListener()
			{

				@Override
				public void onAnimationStart(Animation animation)
				{
				}

				@Override
				public void onAnimationRepeat(Animation animation)
				{

				}

				@Override
				public void onAnimationEnd(Animation animation)
				{
					ScaleAnimation(1000, 1000, 1.0f, 0.0f, 1, 1, 0.5f, 0.5f, slopeLowWaterLowlayout, View.INVISIBLE);
					translateAnimation(0, 2800, trayWaterLowSlopeLayout, View.INVISIBLE, 0.0f, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(20));
					translateAnimation(0, 1800, waterLowSlopeLowCurveImage, View.INVISIBLE, 0.0f, ResourceUtil.getDpAsPixelX(-4), 0,
							ResourceUtil.getDpAsPixelX(-3));
					translateAnimation(0, 2800, lowWaterSlopeLowCurveLine, View.INVISIBLE, 0.0f, ResourceUtil.getDpAsPixelX(-5), 0, 0);
				}
			});

			translateAnimation(4500, 4300, water4ltrLayout, View.VISIBLE, 0, 0, ResourceUtil.getDpAsPixelX(50), 0.0f);
			translate.setAnimationListener(new AnimationListener()
			{

				@Override
				public void onAnimationStart(Animation animation)
				{
				}

				@Override
				public void onAnimationRepeat(Animation animation)
				{
				}

				@Override
				public void onAnimationEnd(Animation animation)
				{
					water4ltr_tv.setTextColor(Color.parseColor("#37474f"));
					roundRecViewsAlphaDown(true);

				}
			});

		}
		
		else if (vegeSelectedItem.equals("Yes") && waterSelectedItem.equals("High") && slopeSelecteditem.equals("High"))
		{
			// With vegetation, the same high water and high slope reach only the 7 mark instead of
			// 10; the tray and curve line start later, and the rise runs from 5800 ms to 9100 ms.
			translateAnimation(1000, 1000, slopeHighWaterHighlayout, View.VISIBLE, 0, 0.0f, ResourceUtil.getDpAsPixelX(-70), 0);
			trayWaterHighSlopeLayout.setRotation(206f);
			translateAnimation(2200, 1500, trayWaterHighSlopeLayout, View.VISIBLE, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(20), 0);
			translateAnimation(2100, 1000, _waterHighCurveImage, View.VISIBLE, ResourceUtil.getDpAsPixelX(-10), 0, ResourceUtil.getDpAsPixelX(-3), 0);
			translateAnimation(2700, 2500, highWaterCurveLine, View.VISIBLE, 0, 0.0f, ResourceUtil.getDpAsPixelX(-200), 0);
			alphaAnimation(7000, 1000, 1, 0, _waterOn);
			alphaAnimation(7000, 1000, 0, 1, _waterOff);
			alphaAnim.setAnimationListener(new AnimationListener()
			{

				@Override
				public void onAnimationStart(Animation animation)
				{

				}

				@Override
				public void onAnimationRepeat(Animation animation)
				{

				}

				@Override
				public void onAnimationEnd(Animation animation)
				{
					ScaleAnimation(1000, 900, 1, 0.0f, 1, 1, 0.5f, 0.5f, slopeHighWaterHighlayout, View.INVISIBLE);
					translateAnimation(0, 2000, trayWaterHighSlopeLayout, View.INVISIBLE, 0.0f, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(20));
					translateAnimation(0, 1000, _waterHighCurveImage, View.INVISIBLE, 0.0f, ResourceUtil.getDpAsPixelX(-5), 0,
							ResourceUtil.getDpAsPixelX(-3));
					translateAnimation(0, 1500, highWaterCurveLine, View.INVISIBLE, 0.0f, ResourceUtil.getDpAsPixelX(-8), 0, 0);

				}
			});
			translateAnimation(5800, 3300, water7ltrLayout, View.VISIBLE, 0, 0.0f, ResourceUtil.getDpAsPixelX(110), 0.0f);
			alphaAnimation(10000, 1000, 0, 1, water7ltr_tv);
			translate.setAnimationListener(new AnimationListener()
			{

				@Override
				public void onAnimationStart(Animation animation)
				{
				}

				@Override
				public void onAnimationRepeat(Animation animation)
				{
				}

				@Override
				public void onAnimationEnd(Animation animation)
				{
					water7ltr_tv.setTextColor(Color.parseColor("#37474f"));
					roundRecViewsAlphaDown(true);

				}
			});

		}
		else if (vegeSelectedItem.equals("Yes") && waterSelectedItem.equals("High") && slopeSelecteditem.equals("Low"))
		{
			// Vegetation with high water on a low slope reaches the 4 mark, a 50 dp rise from 5000
			// ms to 9500 ms.
			translateAnimation(1000, 1000, slopeLowWaterHighlayout, View.VISIBLE, 0, 0.0f, ResourceUtil.getDpAsPixelX(-165), 0);
			trayWaterLowSlopeLayout.setRotation(187f);
			translateAnimation(2500, 2000, trayWaterLowSlopeLayout, View.VISIBLE, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(20), 0);
			translateAnimation(3000, 600, waterHighLowSlopeCurveImage, View.VISIBLE, ResourceUtil.getDpAsPixelX(-12), 0, ResourceUtil.getDpAsPixelX(-2), 0);
			translateAnimation(3300, 1500, highWaterLowSlopeCurveLine, View.VISIBLE, 0, 0.0f, ResourceUtil.getDpAsPixelX(-200), 0);
			alphaAnimation(7000, 1000, 1, 0, _waterOn);
			alphaAnimation(7000, 1000, 0, 1, _waterOff);
			alphaAnim.setAnimationListener(new AnimationListener()
			{

				@Override
				public void onAnimationStart(Animation animation)
				{

				}

				@Override
				public void onAnimationRepeat(Animation animation)
				{

				}

				@Override
				public void onAnimationEnd(Animation animation)
				{
					ScaleAnimation(800, 800, 1.0f, 0.0f, 1, 1, 0.5f, 0.5f, slopeLowWaterHighlayout, View.INVISIBLE);
					translateAnimation(0, 2000, trayWaterLowSlopeLayout, View.INVISIBLE, 0.0f, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(20));
					translateAnimation(0, 1500, waterHighLowSlopeCurveImage, View.INVISIBLE, 0.0f, ResourceUtil.getDpAsPixelX(-5), 0, 0);
					translateAnimation(0, 2200, highWaterLowSlopeCurveLine, View.INVISIBLE, 0.0f, ResourceUtil.getDpAsPixelX(-8), 0, 0);
				}
			});
			translateAnimation(5000, 4500, water4ltrLayout, View.VISIBLE, 0, 0.0f, ResourceUtil.getDpAsPixelX(50), 0.0f);
			translate.setAnimationListener(new AnimationListener()
			{

				@Override
				public void onAnimationStart(Animation animation)
				{
				}

				@Override
				public void onAnimationRepeat(Animation animation)
				{
				}

				@Override
				public void onAnimationEnd(Animation animation)
				{

					water4ltr_tv.setTextColor(Color.parseColor("#37474f"));
					roundRecViewsAlphaDown(true);

				}
			});

		}
		else if (vegeSelectedItem.equals("Yes") && waterSelectedItem.equals("Low") && slopeSelecteditem.equals("High"))
		{
			// Vegetation with low water on a high slope also reaches 4; of all eight rises this
			// one ends latest, at 10000 ms.
			translateAnimation(1000, 1000, slopeHighWaterLowLayout, View.VISIBLE, 0, 0.0f, ResourceUtil.getDpAsPixelX(-60), 0);
			trayWaterHighSlopeLayout.setRotation(206f);
			translateAnimation(2000, 2000, trayWaterHighSlopeLayout, View.VISIBLE, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(20), 0);
			translateAnimation(2500, 500, _waterLowCurveImage, View.VISIBLE, ResourceUtil.getDpAsPixelX(-8), 0, ResourceUtil.getDpAsPixelX(-3), 0);
			translateAnimation(2800, 2000, lowWaterCurveLine, View.VISIBLE, 0, 0.0f, ResourceUtil.getDpAsPixelX(-200), 0);
			alphaAnimation(5000, 1000, 1, 0, _waterOn);
			alphaAnimation(5000, 1000, 0, 1, _waterOff);
			alphaAnim.setAnimationListener(new AnimationListener()
			{

				@Override
				public void onAnimationStart(Animation animation)
				{

				}

				@Override
				public void onAnimationRepeat(Animation animation)
				{

				}

				@Override
				public void onAnimationEnd(Animation animation)
				{
					ScaleAnimation(900, 1000, 1.0f, 0.0f, 1, 1, 0.5f, 0.5f, slopeHighWaterLowLayout, View.INVISIBLE);
					translateAnimation(0, 3500, trayWaterHighSlopeLayout, View.INVISIBLE, 0.0f, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(20));
					translateAnimation(0, 3500, _waterLowCurveImage, View.INVISIBLE, 0.0f, ResourceUtil.getDpAsPixelX(-4), 0,
							ResourceUtil.getDpAsPixelX(-3));
					translateAnimation(0, 4500, lowWaterCurveLine, View.INVISIBLE, 0.0f, ResourceUtil.getDpAsPixelX(-5), 0, 0);
				}
			});

			translateAnimation(5000, 5000, water4ltrLayout, View.VISIBLE, 0, 0, ResourceUtil.getDpAsPixelX(50), 0.0f);
			translate.setAnimationListener(new AnimationListener()
			{

				@Override
				public void onAnimationStart(Animation animation)
				{
				}

				@Override
				public void onAnimationRepeat(Animation animation)
				{
				}

				@Override
				public void onAnimationEnd(Animation animation)
				{
					water4ltr_tv.setTextColor(Color.parseColor("#37474f"));
					roundRecViewsAlphaDown(true);

				}
			});

		}
		else if (vegeSelectedItem.equals("Yes") && waterSelectedItem.equals("Low") && slopeSelecteditem.equals("Low"))
		{
			// This case uses trayWaterLow1ltrSlope instead of trayWaterLowSlopeLayout, moved 17 dp
			// rather than 20, and raises the 1 level by only 15 dp, from 4000 ms to 8000 ms; its
			// label fades in from 9000 ms.
			translateAnimation(1000, 1000, slopeLowWaterLowlayout, View.VISIBLE, 0, 0.0f, ResourceUtil.getDpAsPixelX(-160), 0);
			trayWaterLow1ltrSlope.setRotation(187f);
			translateAnimation(3000, 2000, trayWaterLow1ltrSlope, View.VISIBLE, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(17), 0);
			translateAnimation(3400, 800, waterLowSlopeLowCurveImage, View.VISIBLE, ResourceUtil.getDpAsPixelX(-10), 0, ResourceUtil.getDpAsPixelX(-4), 0);
			translateAnimation(3950, 800, lowWaterSlopeLowCurveLine, View.VISIBLE, 0, 0.0f, ResourceUtil.getDpAsPixelX(-200), 0);
			alphaAnimation(5000, 1000, 1, 0, _waterOn);
			alphaAnimation(5000, 1000, 0, 1, _waterOff);
			alphaAnim.setAnimationListener(new AnimationListener()
			{

				@Override
				public void onAnimationStart(Animation animation)
				{

				}

				@Override
				public void onAnimationRepeat(Animation animation)
				{

				}

				@Override
				public void onAnimationEnd(Animation animation)
				{
					ScaleAnimation(900, 1000, 1.0f, 0.0f, 1, 1, 0.5f, 0.5f, slopeLowWaterLowlayout, View.INVISIBLE);
					translateAnimation(500, 2800, trayWaterLow1ltrSlope, View.INVISIBLE, 0.0f, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(17));
					translateAnimation(200, 1600, waterLowSlopeLowCurveImage, View.INVISIBLE, 0.0f, ResourceUtil.getDpAsPixelX(-4), 0,
							ResourceUtil.getDpAsPixelX(-4));
					translateAnimation(500, 2000, lowWaterSlopeLowCurveLine, View.INVISIBLE, 0.0f, ResourceUtil.getDpAsPixelX(-5), 0, 0);
				}
			});

			translateAnimation(4000, 4000, water1ltrLayout, View.VISIBLE, 0, 0, ResourceUtil.getDpAsPixelX(15), 0.0f);
			alphaAnimation(9000, 1000, 0, 1, water1ltr_tv);
			translate.setAnimationListener(new AnimationListener()
			{

				@Override
				public void onAnimationStart(Animation animation)
				{
				}

				@Override
				public void onAnimationRepeat(Animation animation)
				{
				}

				@Override
				public void onAnimationEnd(Animation animation)
				{
					water1ltr_tv.setTextColor(Color.parseColor("#37474f"));
					roundRecViewsAlphaDown(true);

				}
			});

		}
	}

	/**
	 * Gives the four pipe-water layouts the same rounded background in the water colour; called
	 * once from the constructor, before any run shows them.
	 */
	private void waterSupply()
	{
		mathUtilObj.setRoundedBackground(slopeHighWaterHighlayout, waterSupplyColor, 10.0f);
		mathUtilObj.setRoundedBackground(slopeLowWaterHighlayout, waterSupplyColor, 10.0f);
		mathUtilObj.setRoundedBackground(slopeHighWaterLowLayout, waterSupplyColor, 10.0f);
		mathUtilObj.setRoundedBackground(slopeLowWaterLowlayout, waterSupplyColor, 10.0f);

	}

	/**
	 * Greys all six scale labels. It runs on each tap and on selection changes after a run,
	 * undoing the highlight a previous run gave a scale label.
	 */
	private void textColorNormal()
	{
		for (int i = 0; i < waterLeveltextIdsArr.length; i++)
		{
			waterLeveltextIdsArr[i].setTextColor(Color.parseColor("#a6aaa8"));
		}
	}
}
