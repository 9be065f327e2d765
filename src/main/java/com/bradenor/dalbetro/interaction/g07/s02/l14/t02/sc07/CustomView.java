/*
 * Runs a five-question circuit quiz screen. The constructor inflates a layout, looks up five
 * circuit panels plus the option, submit, previous and next buttons, and starts an intro audio.
 * Only when that audio completes are the buttons wired to onClick. onClick works as a single state
 * machine: an option tap records selectedAnswer and arms Submit. Submit stores the answer in
 * quesAnsHashMap, changes images on the current circuit and colours the options green, red or
 * yellow. Previous and Next swap the visible circuit and replay the stored verdict, and each gate
 * flag is changed alongside the alpha and background of its button.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l14.t02.sc07;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.HashMap;

/**
 * Acts as its own click listener for all six buttons, so every click lands in onClick and is
 * routed by view id. Teardown goes through the inherited disposeAll.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {

	/**
	 * Inflated layout root, added as the only direct child of this view in the constructor;
	 * findViewById on this view searches through it.
	 */
	public RelativeLayout rootContainer;
	/**
	 * 1-based index of the question shown. Previous is inactive on question 1 and Next is inactive
	 * whenever question 5 is reached, which keeps it in 1..5. It is the key into both answer maps
	 * and picks which circuit panel is shown.
	 */
	public int currentQuestion = 1;
	/**
	 * Gates the three option handlers. Submit clears it, and so does Next when it lands on an
	 * already answered question; Next sets it again when it lands on an unanswered one. Previous
	 * leaves it as it is and instead detaches the option listeners.
	 */
	public boolean isEnableOptions = true;
	/**
	 * Gate flags for the navigation buttons. Each is set alongside its button's alpha, 1.0 when
	 * active and 0.3 when inactive, and its background. They start false, so nothing navigates or
	 * submits until an option is picked.
	 */
	public boolean isNextEnable, isPreviousEnable, isSubmitEnable;

	/**
	 * Circuit panels, one per question; after each Previous or Next only the panel for
	 * currentQuestion is made visible.
	 */
	public RelativeLayout rlParentLayout, rlCircuitParent, rlCircuit1, rlCircuit2, rlCircuit3, rlCircuit4, rlCircuit5;

	/**
	 * Per-circuit images. On every submit the switch image of the current circuit is replaced, and
	 * either its current-flow image is shown or its battery background is swapped, depending on
	 * the verdict.
	 */
	public ImageView ivCircuit1Battery, ivCircuit1Switch, ivCircuit1Bulb1, ivCircuit1Bulb2, ivCircuit1CurrentFlow;
	public ImageView ivCircuit2Battery, ivCircuit2Switch, ivCircuit2Bulb1, ivCircuit2Bulb2, ivCircuit2CurrentFlow;
	public ImageView ivCircuit3Battery, ivCircuit3Switch, ivCircuit3Bulb1, ivCircuit3Bulb2, ivCircuit3CurrentFlow;
	public ImageView ivCircuit4Battery, ivCircuit4Switch, ivCircuit4Bulb1, ivCircuit4Bulb2, ivCircuit4CurrentFlow;
	public ImageView ivCircuit5Battery, ivCircuit5Switch, ivCircuit5Bulb1, ivCircuit5Bulb2, ivCircuit5CurrentFlow;

	/**
	 * Stored answer per question, keyed 1..5 and pre-filled with empty strings in initView. An
	 * empty string means unanswered: Next tests it with length(), and the Previous replay maps it
	 * to no colouring.
	 */
	public HashMap<Integer, String> quesAnsHashMap = new HashMap<Integer, String>();
	/**
	 * Answer key per question, filled in initView. Question 2 is keyed to "C" and question 5 to
	 * "A", and these are the two questions that show option C.
	 */
	public HashMap<Integer, String> correctAnsHashMap = new HashMap<Integer, String>();
	/**
	 * selectedAnswer holds the last option tapped, "A", "B" or "C", and neither Previous nor Next
	 * clears it. rightAns is reloaded from correctAnsHashMap before each comparison.
	 */
	public String selectedAnswer = "", rightAns;

	/**
	 * Verdict colours for a wrong and a right option; an option that is neither picked nor right
	 * is painted the fixed yellow #fef200 used throughout onClick.
	 */
	public String redColor = "#fc2a2b";
	public String greenColor = "#3a8d3d";

	/**
	 * Answer options and navigation buttons. Option C is hidden with GONE for questions 1, 3 and
	 * 4, so it takes no space in the layout there.
	 */
	public TextView tvOptionA, tvOptionB, tvOptionC, tvSubmit, tvPrevious, tvNext;;

	public Context context;

	/**
	 * Builds the screen in a fixed order: inflate and attach the layout, resolve the views, then
	 * start the audio. loadContainer must run before the audio starts, because the completion
	 * callback dereferences the TextView fields it fills.
	 */
	public CustomView(Context context) {
		super(context);
		this.context = context;
		// Inflated with a null parent, so the root's own layout attributes are not turned into
		// layout params; addView just below gives it default ones.
		rootContainer = (RelativeLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.cbse_g07_s02_l12_t2_05_b_sc01, null);

		addView(rootContainer);
		loadContainer();

		// Clicks are wired only when this audio completes, so until then taps on options and
		// buttons do nothing. The listener is also attached to option C, which is hidden on
		// question 1, and to the navigation buttons, whose branches still check their gate flags.
		ResourceUtil.playAudio("cbse_g07_s02_l14_t2_05_b",
				new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {

						tvOptionA.setOnClickListener(CustomView.this);
						tvOptionB.setOnClickListener(CustomView.this);
						tvOptionC.setOnClickListener(CustomView.this);
						tvSubmit.setOnClickListener(CustomView.this);
						tvPrevious.setOnClickListener(CustomView.this);
						tvNext.setOnClickListener(CustomView.this);
					}
				});

		// On screen teardown, disposeAll frees what this layout holds and the shared media player
		// is released through ResourceUtil.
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
	 * Resolves the parent layout and then every child view. It runs after addView, because
	 * findViewById on this view only reaches the inflated tree once the tree is attached as a
	 * child.
	 */
	private void loadContainer() {

		rlParentLayout = (RelativeLayout) findViewById(R.id.rl_parent_layout);
		initView();
	}

	/**
	 * Hides each direct child of the given layout but leaves the layout itself visible. Deeper
	 * descendants keep their own visibility value, though they are not drawn while their parent is
	 * invisible.
	 */
	private void invisibleAllChild(RelativeLayout rlReference) {
		int childCount = rlReference.getChildCount();
		for (int j = 0; j < childCount; j++) {
			rlReference.getChildAt(j).setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Looks up every view, paints the static backgrounds and seeds both answer maps. It must
	 * finish before any click arrives, since onClick reads all of these fields and both maps.
	 */
	private void initView() {

		ImageView ivShadowLine = (ImageView) findViewById(R.id.iv_shadow_line);
		// The shadow line is a top-to-bottom gradient from opaque grey #4c4c4c to #1a000000, which
		// is black at alpha 0x1a, about 10 percent.
		gradientStartToEndColorForShadow("#4c4c4c", "#1a000000", ivShadowLine, GradientDrawable.Orientation.TOP_BOTTOM);

		rlCircuitParent = (RelativeLayout) findViewById(R.id.rl_circuit_parent);
		rlCircuit2 = (RelativeLayout) findViewById(R.id.rl_circuit_2);
		rlCircuit3 = (RelativeLayout) findViewById(R.id.rl_circuit_3);
		rlCircuit4 = (RelativeLayout) findViewById(R.id.rl_circuit_4);
		rlCircuit5 = (RelativeLayout) findViewById(R.id.rl_circuit_5);

		tvOptionA = (TextView) findViewById(R.id.tv_option_a);
		tvOptionB = (TextView) findViewById(R.id.tv_option_b);
		tvOptionC = (TextView) findViewById(R.id.tv_option_c);
		tvSubmit = (TextView) findViewById(R.id.tv_submit);
		tvPrevious = (TextView) findViewById(R.id.tv_previous);
		tvNext = (TextView) findViewById(R.id.tv_next);

		/***********************************Circuit 1************************************************************************/

		rlCircuit1 = (RelativeLayout) findViewById(R.id.rl_circuit_1);

		ivCircuit1Battery = (ImageView) findViewById(R.id.iv_circuit1_battery);
		ivCircuit1Switch = (ImageView) findViewById(R.id.iv_circuit1_switch);
		ivCircuit1Bulb1 = (ImageView) findViewById(R.id.iv_circuit1_bulb1);
		ivCircuit1Bulb2 = (ImageView) findViewById(R.id.iv_circuit1_bulb2);
		ivCircuit1CurrentFlow = (ImageView) findViewById(R.id.iv_circuit1_current_flow);

		/***********************************Circuit 2************************************************************************/

		rlCircuit2 = (RelativeLayout) findViewById(R.id.rl_circuit_2);

		ivCircuit2Battery = (ImageView) findViewById(R.id.iv_circuit2_battery);
		ivCircuit2Switch = (ImageView) findViewById(R.id.iv_circuit2_switch);
		ivCircuit2Bulb1 = (ImageView) findViewById(R.id.iv_circuit2_bulb1);
		ivCircuit2Bulb2 = (ImageView) findViewById(R.id.iv_circuit2_bulb2);
		ivCircuit2CurrentFlow = (ImageView) findViewById(R.id.iv_circuit2_current_flow);

		/***********************************Circuit 3************************************************************************/

		rlCircuit3 = (RelativeLayout) findViewById(R.id.rl_circuit_3);

		ivCircuit3Battery = (ImageView) findViewById(R.id.iv_circuit3_battery);
		ivCircuit3Switch = (ImageView) findViewById(R.id.iv_circuit3_switch);
		ivCircuit3Bulb1 = (ImageView) findViewById(R.id.iv_circuit3_bulb1);
		ivCircuit3Bulb2 = (ImageView) findViewById(R.id.iv_circuit3_bulb2);
		ivCircuit3CurrentFlow = (ImageView) findViewById(R.id.iv_circuit3_current_flow);

		/***********************************Circuit 4************************************************************************/

		rlCircuit4 = (RelativeLayout) findViewById(R.id.rl_circuit_4);

		ivCircuit4Battery = (ImageView) findViewById(R.id.iv_circuit4_battery);
		ivCircuit4Switch = (ImageView) findViewById(R.id.iv_circuit4_switch);
		ivCircuit4Bulb1 = (ImageView) findViewById(R.id.iv_circuit4_bulb1);
		ivCircuit4Bulb2 = (ImageView) findViewById(R.id.iv_circuit4_bulb2);
		ivCircuit4CurrentFlow = (ImageView) findViewById(R.id.iv_circuit4_current_flow);

		/***********************************Circuit 5************************************************************************/

		rlCircuit5 = (RelativeLayout) findViewById(R.id.rl_circuit_5);

		ivCircuit5Battery = (ImageView) findViewById(R.id.iv_circuit5_battery);
		ivCircuit5Switch = (ImageView) findViewById(R.id.iv_circuit5_switch);
		ivCircuit5Bulb1 = (ImageView) findViewById(R.id.iv_circuit5_bulb1);
		ivCircuit5Bulb2 = (ImageView) findViewById(R.id.iv_circuit5_bulb2);
		ivCircuit5CurrentFlow = (ImageView) findViewById(R.id.iv_circuit5_current_flow);

		/***********************************Circuit 1************************************************************************/
		TextView tvCircuit1RouteA = (TextView) findViewById(R.id.tv_circuit1_route_a);
		TextView tvCircuit1RouteB = (TextView) findViewById(R.id.tv_circuit1_route_b);

		// Every route label on all five circuits gets white in both colour slots, with the same
		// 360f third argument the option buttons use, so pressing one causes no visible change.
		Drawable circuit1RouteA = ResourceUtil.createColorStateDrawable("#ffffff",
				"#ffffff", 360f);
		ResourceUtil.setBackgroundCompat(tvCircuit1RouteA, circuit1RouteA);
		Drawable circuit1RouteB = ResourceUtil.createColorStateDrawable("#ffffff",
				"#ffffff", 360f);
		ResourceUtil.setBackgroundCompat(tvCircuit1RouteB, circuit1RouteB);

		/***********************************Circuit 2************************************************************************/
		TextView tvCircuit2RouteA = (TextView) findViewById(R.id.tv_circuit2_route_a);
		TextView tvCircuit2RouteB = (TextView) findViewById(R.id.tv_circuit2_route_b);
		TextView tvCircuit2RouteC = (TextView) findViewById(R.id.tv_circuit2_route_c);

		Drawable circuit2RouteA = ResourceUtil.createColorStateDrawable("#ffffff",
				"#ffffff", 360f);
		ResourceUtil.setBackgroundCompat(tvCircuit2RouteA, circuit2RouteA);
		Drawable circuit2RouteB = ResourceUtil.createColorStateDrawable("#ffffff",
				"#ffffff", 360f);
		ResourceUtil.setBackgroundCompat(tvCircuit2RouteB, circuit2RouteB);
		Drawable circuit2RouteC = ResourceUtil.createColorStateDrawable("#ffffff",
				"#ffffff", 360f);
		ResourceUtil.setBackgroundCompat(tvCircuit2RouteC, circuit2RouteC);

		/***********************************Circuit 3************************************************************************/
		TextView tvCircuit3RouteA = (TextView) findViewById(R.id.tv_circuit3_route_a);
		TextView tvCircuit3RouteB = (TextView) findViewById(R.id.tv_circuit3_route_b);

		Drawable circuit3RouteA = ResourceUtil.createColorStateDrawable("#ffffff",
				"#ffffff", 360f);
		ResourceUtil.setBackgroundCompat(tvCircuit3RouteA, circuit3RouteA);
		Drawable circuit3RouteB = ResourceUtil.createColorStateDrawable("#ffffff",
				"#ffffff", 360f);
		ResourceUtil.setBackgroundCompat(tvCircuit3RouteB, circuit3RouteB);

		/***********************************Circuit 4************************************************************************/
		TextView tvCircuit4RouteA = (TextView) findViewById(R.id.tv_circuit4_route_a);
		TextView tvCircuit4RouteB = (TextView) findViewById(R.id.tv_circuit4_route_b);

		Drawable circuit4RouteA = ResourceUtil.createColorStateDrawable("#ffffff",
				"#ffffff", 360f);
		ResourceUtil.setBackgroundCompat(tvCircuit4RouteA, circuit4RouteA);
		Drawable circuit4RouteB = ResourceUtil.createColorStateDrawable("#ffffff",
				"#ffffff", 360f);
		ResourceUtil.setBackgroundCompat(tvCircuit4RouteB, circuit4RouteB);

		/***********************************Circuit 5************************************************************************/
		TextView tvCircuit5RouteA = (TextView) findViewById(R.id.tv_circuit5_route_a);
		TextView tvCircuit5RouteB = (TextView) findViewById(R.id.tv_circuit5_route_b);
		TextView tvCircuit5RouteC = (TextView) findViewById(R.id.tv_circuit5_route_c);

		Drawable circuit5RouteA = ResourceUtil.createColorStateDrawable("#ffffff",
				"#ffffff", 360f);
		ResourceUtil.setBackgroundCompat(tvCircuit5RouteA, circuit5RouteA);
		Drawable circuit5RouteB = ResourceUtil.createColorStateDrawable("#ffffff",
				"#ffffff", 360f);
		ResourceUtil.setBackgroundCompat(tvCircuit5RouteB, circuit5RouteB);
		Drawable circuit5RouteC = ResourceUtil.createColorStateDrawable("#ffffff",
				"#ffffff", 360f);
		ResourceUtil.setBackgroundCompat(tvCircuit5RouteC, circuit5RouteC);

		// Options start in the neutral pair #39bafe and #fef200. onClick replaces the second
		// colour with #f58019 on the picked option and repaints all three on each pick, so only
		// one option looks picked at a time.
		Drawable optionA = ResourceUtil.createColorStateDrawable("#39bafe",
				"#fef200", 360f);
		ResourceUtil.setBackgroundCompat(tvOptionA, optionA);
		Drawable optionB = ResourceUtil.createColorStateDrawable("#39bafe",
				"#fef200", 360f);
		ResourceUtil.setBackgroundCompat(tvOptionB, optionB);
		Drawable optionC = ResourceUtil.createColorStateDrawable("#39bafe",
				"#fef200", 360f);
		ResourceUtil.setBackgroundCompat(tvOptionC, optionC);

		// Navigation buttons use a radius scaled by getPixelsForResolution(6). The inactive look
		// uses #ee6f0b in both slots and the active look uses #3bb9ff with #ee6f0b; onClick
		// switches between these two forms.
		Drawable submitDrawable = ResourceUtil.createColorStateDrawable("#ee6f0b",
				"#ee6f0b", ResourceUtil.getPixelsForResolution(6));
		ResourceUtil.setBackgroundCompat(tvSubmit, submitDrawable);
		Drawable previousDrawable = ResourceUtil.createColorStateDrawable("#ee6f0b",
				"#ee6f0b", ResourceUtil.getPixelsForResolution(6));
		ResourceUtil.setBackgroundCompat(tvPrevious, previousDrawable);
		Drawable nextDrawable = ResourceUtil.createColorStateDrawable("#ee6f0b",
				"#ee6f0b", ResourceUtil.getPixelsForResolution(6));
		ResourceUtil.setBackgroundCompat(tvNext, nextDrawable);

		// Question 1 offers only options A and B.
		tvOptionC.setVisibility(View.GONE);

		// Every question starts unanswered with an empty string, never null, so Next can call
		// length() and the replays can switch on the value without a null check.
		quesAnsHashMap.put(1, "");
		quesAnsHashMap.put(2, "");
		quesAnsHashMap.put(3, "");
		quesAnsHashMap.put(4, "");
		quesAnsHashMap.put(5, "");

		// Keys must stay 1..5 to match currentQuestion, because a missing key would leave rightAns
		// null and the equals calls in onClick would throw NullPointerException.
		correctAnsHashMap.put(1, "B");
		correctAnsHashMap.put(2, "C");
		correctAnsHashMap.put(3, "A");
		correctAnsHashMap.put(4, "B");
		correctAnsHashMap.put(5, "A");
	}

	/**
	 * Parses both colour strings with Color.parseColor, which throws IllegalArgumentException on
	 * an unknown format. It then hands the two-stop array to ViewHelper, which sets it as the
	 * view's gradient background in the given direction.
	 */
	@TargetApi(16)
	public void gradientStartToEndColorForShadow(String startColor, String endColor, View view,
			GradientDrawable.Orientation orientation) {
		int[] colors = { Color.parseColor(startColor), Color.parseColor(endColor) };
		ViewHelper.setGradientBackground(orientation, colors, view);
	}

	/**
	 * Attaches a fade from fully transparent to opaque that starts after startoffset ms and lasts
	 * duration ms. setAnimation only attaches it, so it plays once the view is next drawn rather
	 * than being started here.
	 */
	public void alphaAnimation(View view, int startoffset, int duration) {
		AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);

		anim.setStartOffset(startoffset);
		anim.setDuration(duration);
		view.setAnimation(anim);
	}

	/**
	 * Hides all five panels so the caller can then show exactly one. Previous and Next call this
	 * before making the panel for the new currentQuestion visible.
	 */
	public void invisibleAllCircuit() {
		rlCircuit1.setVisibility(View.INVISIBLE);
		rlCircuit2.setVisibility(View.INVISIBLE);
		rlCircuit3.setVisibility(View.INVISIBLE);
		rlCircuit4.setVisibility(View.INVISIBLE);
		rlCircuit5.setVisibility(View.INVISIBLE);
	}

	/**
	 * Routes every click by view id. Each branch first checks its gate flag, so a click on a
	 * dimmed button is ignored even while its listener is still attached.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		// Picking an option marks it with #f58019, resets the other two to neutral, arms Submit
		// and records the letter. Picking again before submitting just moves the mark to the new
		// option.
		case R.id.tv_option_a:
			if (isEnableOptions) {
				Drawable optionA = ResourceUtil.createColorStateDrawable("#39bafe",
						"#f58019", 360f);
				ResourceUtil.setBackgroundCompat(tvOptionA, optionA);
				Drawable optionB = ResourceUtil.createColorStateDrawable("#39bafe",
						"#fef200", 360f);
				ResourceUtil.setBackgroundCompat(tvOptionB, optionB);
				Drawable optionC = ResourceUtil.createColorStateDrawable("#39bafe",
						"#fef200", 360f);
				ResourceUtil.setBackgroundCompat(tvOptionC, optionC);

				// Alpha 1.0 plus the #3bb9ff/#ee6f0b background is the active look; isSubmitEnable
				// is what the submit branch actually checks.
				tvSubmit.setAlpha(1.0f);
				isSubmitEnable = true;
				Drawable submitDrawable = ResourceUtil.createColorStateDrawable("#3bb9ff",
						"#ee6f0b", ResourceUtil.getPixelsForResolution(6));
				ResourceUtil.setBackgroundCompat(tvSubmit, submitDrawable);

				selectedAnswer = "A";
			}
			break;

		case R.id.tv_option_b:
			if (isEnableOptions) {
				Drawable optionA = ResourceUtil.createColorStateDrawable("#39bafe",
						"#fef200", 360f);
				ResourceUtil.setBackgroundCompat(tvOptionA, optionA);
				Drawable optionB = ResourceUtil.createColorStateDrawable("#39bafe",
						"#f58019", 360f);
				ResourceUtil.setBackgroundCompat(tvOptionB, optionB);
				Drawable optionC = ResourceUtil.createColorStateDrawable("#39bafe",
						"#fef200", 360f);
				ResourceUtil.setBackgroundCompat(tvOptionC, optionC);
				tvSubmit.setAlpha(1.0f);
				isSubmitEnable = true;
				Drawable submitDrawable = ResourceUtil.createColorStateDrawable("#3bb9ff",
						"#ee6f0b", ResourceUtil.getPixelsForResolution(6));
				ResourceUtil.setBackgroundCompat(tvSubmit, submitDrawable);

				selectedAnswer = "B";
			}
			break;

		case R.id.tv_option_c:
			if (isEnableOptions) {
				Drawable optionA = ResourceUtil.createColorStateDrawable("#39bafe",
						"#fef200", 360f);
				ResourceUtil.setBackgroundCompat(tvOptionA, optionA);
				Drawable optionB = ResourceUtil.createColorStateDrawable("#39bafe",
						"#fef200", 360f);
				ResourceUtil.setBackgroundCompat(tvOptionB, optionB);
				Drawable optionC = ResourceUtil.createColorStateDrawable("#39bafe",
						"#f58019", 360f);
				ResourceUtil.setBackgroundCompat(tvOptionC, optionC);
				tvSubmit.setAlpha(1.0f);
				isSubmitEnable = true;
				Drawable submitDrawable = ResourceUtil.createColorStateDrawable("#3bb9ff",
						"#ee6f0b", ResourceUtil.getPixelsForResolution(6));
				ResourceUtil.setBackgroundCompat(tvSubmit, submitDrawable);

				selectedAnswer = "C";
			}
			break;

		// Submit records the answer, locks the options, updates the current circuit's images, sets
		// the navigation buttons and paints the verdict colours. The circuit and verdict steps
		// both read rightAns, which is loaded first here.
		case R.id.tv_submit:
			if (isSubmitEnable) {

				// Stored first so that Next and Previous can later replay this verdict when the
				// user comes back to the question.
				quesAnsHashMap.put(currentQuestion, selectedAnswer);

				rightAns = correctAnsHashMap.get(currentQuestion);

				// Options stay locked until Next reaches a question that has not been answered
				// yet.
				isEnableOptions = false;

				// Circuit feedback per question: a right answer makes the current-flow image
				// visible and a wrong one swaps the battery background to image t2_05_b_07. In
				// both cases the switch background becomes t2_05_b_09, and Next and Previous are
				// then set for this position.
				switch (currentQuestion) {
				case 1:
					if (rightAns.equals(selectedAnswer)) {
						ivCircuit1CurrentFlow.setVisibility(View.VISIBLE);
					} else {
						Drawable bgBattery = new BitmapDrawable(getResources(),
								ResourceUtil.getPngBitmap("t2_05_b_07"));
						ResourceUtil.setBackgroundCompat(ivCircuit1Battery, bgBattery);
					}
					Drawable bgSwitch = new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t2_05_b_09"));
					ResourceUtil.setBackgroundCompat(ivCircuit1Switch, bgSwitch);

					tvNext.setAlpha(1.0f);
					isNextEnable = true;
					Drawable nextDrawable = ResourceUtil.createColorStateDrawable("#3bb9ff",
							"#ee6f0b", ResourceUtil.getPixelsForResolution(6));
					ResourceUtil.setBackgroundCompat(tvNext, nextDrawable);

					// Question 1 keeps Previous inactive because there is no earlier question to
					// return to.
					isPreviousEnable = false;
					tvPrevious.setAlpha(0.3f);
					Drawable preDrawable = ResourceUtil.createColorStateDrawable("#ee6f0b",
							"#ee6f0b", ResourceUtil.getPixelsForResolution(6));
					ResourceUtil.setBackgroundCompat(tvPrevious, preDrawable);
					break;

				// Questions 2 to 4 get the same feedback and turn both Previous and Next on, since
				// a question exists on each side.
				case 2:
					if (rightAns.equals(selectedAnswer)) {
						ivCircuit2CurrentFlow.setVisibility(View.VISIBLE);
					} else {
						Drawable bgBattery = new BitmapDrawable(getResources(),
								ResourceUtil.getPngBitmap("t2_05_b_07"));
						ResourceUtil.setBackgroundCompat(ivCircuit2Battery, bgBattery);
					}
					bgSwitch = new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t2_05_b_09"));
					ResourceUtil.setBackgroundCompat(ivCircuit2Switch, bgSwitch);

					tvNext.setAlpha(1.0f);
					isNextEnable = true;
					nextDrawable = ResourceUtil.createColorStateDrawable("#3bb9ff",
							"#ee6f0b", ResourceUtil.getPixelsForResolution(6));
					ResourceUtil.setBackgroundCompat(tvNext, nextDrawable);

					isPreviousEnable = true;
					tvPrevious.setAlpha(1.0f);
					preDrawable = ResourceUtil.createColorStateDrawable("#3bb9ff",
							"#ee6f0b", ResourceUtil.getPixelsForResolution(6));
					ResourceUtil.setBackgroundCompat(tvPrevious, preDrawable);

					break;

				case 3:
					if (rightAns.equals(selectedAnswer)) {
						ivCircuit3CurrentFlow.setVisibility(View.VISIBLE);
					} else {
						Drawable bgBattery = new BitmapDrawable(getResources(),
								ResourceUtil.getPngBitmap("t2_05_b_07"));
						ResourceUtil.setBackgroundCompat(ivCircuit3Battery, bgBattery);
					}
					bgSwitch = new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t2_05_b_09"));
					ResourceUtil.setBackgroundCompat(ivCircuit3Switch, bgSwitch);

					tvNext.setAlpha(1.0f);
					isNextEnable = true;
					nextDrawable = ResourceUtil.createColorStateDrawable("#3bb9ff",
							"#ee6f0b", ResourceUtil.getPixelsForResolution(6));
					ResourceUtil.setBackgroundCompat(tvNext, nextDrawable);

					isPreviousEnable = true;
					tvPrevious.setAlpha(1.0f);
					preDrawable = ResourceUtil.createColorStateDrawable("#3bb9ff",
							"#ee6f0b", ResourceUtil.getPixelsForResolution(6));
					ResourceUtil.setBackgroundCompat(tvPrevious, preDrawable);

					break;

				case 4:
					if (rightAns.equals(selectedAnswer)) {
						ivCircuit4CurrentFlow.setVisibility(View.VISIBLE);
					} else {
						Drawable bgBattery = new BitmapDrawable(getResources(),
								ResourceUtil.getPngBitmap("t2_05_b_07"));
						ResourceUtil.setBackgroundCompat(ivCircuit4Battery, bgBattery);
					}
					bgSwitch = new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t2_05_b_09"));
					ResourceUtil.setBackgroundCompat(ivCircuit4Switch, bgSwitch);
					tvNext.setAlpha(1.0f);
					isNextEnable = true;
					nextDrawable = ResourceUtil.createColorStateDrawable("#3bb9ff",
							"#ee6f0b", ResourceUtil.getPixelsForResolution(6));
					ResourceUtil.setBackgroundCompat(tvNext, nextDrawable);

					isPreviousEnable = true;
					tvPrevious.setAlpha(1.0f);
					preDrawable = ResourceUtil.createColorStateDrawable("#3bb9ff",
							"#ee6f0b", ResourceUtil.getPixelsForResolution(6));
					ResourceUtil.setBackgroundCompat(tvPrevious, preDrawable);

					break;
				// On the last question Next is turned off, and Previous stays on so earlier
				// answers can be reviewed.
				case 5:
					if (rightAns.equals(selectedAnswer)) {
						ivCircuit5CurrentFlow.setVisibility(View.VISIBLE);
					} else {
						Drawable bgBattery = new BitmapDrawable(getResources(),
								ResourceUtil.getPngBitmap("t2_05_b_07"));
						ResourceUtil.setBackgroundCompat(ivCircuit5Battery, bgBattery);
					}
					bgSwitch = new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t2_05_b_09"));
					ResourceUtil.setBackgroundCompat(ivCircuit5Switch, bgSwitch);

					tvNext.setAlpha(0.3f);
					isNextEnable = false;
					nextDrawable = ResourceUtil.createColorStateDrawable("#ee6f0b",
							"#ee6f0b", ResourceUtil.getPixelsForResolution(6));
					ResourceUtil.setBackgroundCompat(tvNext, nextDrawable);

					isPreviousEnable = true;
					tvPrevious.setAlpha(1.0f);
					preDrawable = ResourceUtil.createColorStateDrawable("#3bb9ff",
							"#ee6f0b", ResourceUtil.getPixelsForResolution(6));
					ResourceUtil.setBackgroundCompat(tvPrevious, preDrawable);

					break;

				default:
					break;
				}

				// Verdict paint: the picked option turns greenColor if right, otherwise redColor
				// with the right one painted greenColor, and the remaining option is yellow.
				// Example: question 2 expects "C", so picking "A" paints A red, C green and B
				// yellow.
				switch (selectedAnswer) {
				case "A":
					if (rightAns.equals(selectedAnswer)) {
						Drawable grnOptionA = ResourceUtil.createColorStateDrawable(greenColor,
								greenColor, 360f);
						ResourceUtil.setBackgroundCompat(tvOptionA, grnOptionA);
						Drawable yellowOptionB = ResourceUtil.createColorStateDrawable("#fef200",
								"#fef200", 360f);
						ResourceUtil.setBackgroundCompat(tvOptionB, yellowOptionB);
						Drawable yellowOptionC = ResourceUtil.createColorStateDrawable("#fef200",
								"#fef200", 360f);
						ResourceUtil.setBackgroundCompat(tvOptionC, yellowOptionC);
					} else {
						Drawable redOptionA = ResourceUtil.createColorStateDrawable(redColor,
								redColor, 360f);
						ResourceUtil.setBackgroundCompat(tvOptionA, redOptionA);

						// A was wrong here, so the key holds B or C; each branch paints the right
						// option green and the remaining option yellow.
						if (rightAns.equals("B")) {
							Drawable correctOptionB = ResourceUtil.createColorStateDrawable(greenColor,
									greenColor, 360f);
							ResourceUtil.setBackgroundCompat(tvOptionB, correctOptionB);
							Drawable yellowOptionC = ResourceUtil.createColorStateDrawable("#fef200",
									"#fef200", 360f);
							ResourceUtil.setBackgroundCompat(tvOptionC, yellowOptionC);
						} else if (rightAns.equals("C")) {
							Drawable correctOptionC = ResourceUtil.createColorStateDrawable(greenColor,
									greenColor, 360f);
							ResourceUtil.setBackgroundCompat(tvOptionC, correctOptionC);
							Drawable yellowOptionB = ResourceUtil.createColorStateDrawable("#fef200",
									"#fef200", 360f);
							ResourceUtil.setBackgroundCompat(tvOptionB, yellowOptionB);
						}
					}

					break;
				// Same scheme with B picked: on a miss, the key is A or C, and the third option is
				// painted yellow.
				case "B":
					if (rightAns.equals(selectedAnswer)) {
						Drawable yellowOptionA = ResourceUtil.createColorStateDrawable("#fef200",
								"#fef200", 360f);
						ResourceUtil.setBackgroundCompat(tvOptionA, yellowOptionA);

						Drawable grnOptionB = ResourceUtil.createColorStateDrawable(greenColor,
								greenColor, 360f);
						ResourceUtil.setBackgroundCompat(tvOptionB, grnOptionB);
						Drawable yellowOptionC = ResourceUtil.createColorStateDrawable("#fef200",
								"#fef200", 360f);
						ResourceUtil.setBackgroundCompat(tvOptionC, yellowOptionC);
					} else {
						Drawable redOptionB = ResourceUtil.createColorStateDrawable(redColor,
								redColor, 360f);
						ResourceUtil.setBackgroundCompat(tvOptionB, redOptionB);
						if (rightAns.equals("A")) {
							Drawable correctOptionA = ResourceUtil.createColorStateDrawable(greenColor,
									greenColor, 360f);
							ResourceUtil.setBackgroundCompat(tvOptionA, correctOptionA);
							Drawable yellowOptionC = ResourceUtil.createColorStateDrawable("#fef200",
									"#fef200", 360f);
							ResourceUtil.setBackgroundCompat(tvOptionC, yellowOptionC);
						} else if (rightAns.equals("C")) {
							Drawable yellowOptionA = ResourceUtil.createColorStateDrawable(
									"#fef200", "#fef200", 360f);
							ResourceUtil.setBackgroundCompat(tvOptionA, yellowOptionA);
							Drawable correctOptionC = ResourceUtil.createColorStateDrawable(greenColor,
									greenColor, 360f);
							ResourceUtil.setBackgroundCompat(tvOptionC, correctOptionC);
						}
					}
					break;
				// Same scheme with C picked, which can only happen on questions 2 and 5 where
				// option C is visible.
				case "C":
					if (rightAns.equals(selectedAnswer)) {
						Drawable yellowOptionA = ResourceUtil.createColorStateDrawable("#fef200",
								"#fef200", 360f);
						ResourceUtil.setBackgroundCompat(tvOptionA, yellowOptionA);
						Drawable yellowOptionB = ResourceUtil.createColorStateDrawable("#fef200",
								"#fef200", 360f);
						ResourceUtil.setBackgroundCompat(tvOptionB, yellowOptionB);

						Drawable grnOptionC = ResourceUtil.createColorStateDrawable(greenColor,
								greenColor, 360f);
						ResourceUtil.setBackgroundCompat(tvOptionC, grnOptionC);
					} else {
						Drawable redOptionC = ResourceUtil.createColorStateDrawable(redColor,
								redColor, 360f);
						ResourceUtil.setBackgroundCompat(tvOptionC, redOptionC);

						if (rightAns.equals("A")) {
							Drawable yellowOptionB = ResourceUtil.createColorStateDrawable(
									"#fef200", "#fef200", 360f);
							ResourceUtil.setBackgroundCompat(tvOptionB, yellowOptionB);
							Drawable correctOptionA = ResourceUtil.createColorStateDrawable(greenColor,
									greenColor, 360f);
							ResourceUtil.setBackgroundCompat(tvOptionA, correctOptionA);
						} else if (rightAns.equals("B")) {
							Drawable yellowOptionA = ResourceUtil.createColorStateDrawable(
									"#fef200", "#fef200", 360f);
							ResourceUtil.setBackgroundCompat(tvOptionA, yellowOptionA);
							Drawable correctOptionB = ResourceUtil.createColorStateDrawable(greenColor,
									greenColor, 360f);
							ResourceUtil.setBackgroundCompat(tvOptionB, correctOptionB);
						}
					}
					break;

				default:
					break;
				}

				// Listeners are removed as well as isEnableOptions cleared, so the answered
				// options cannot be tapped again until Next rewires them on an unanswered
				// question.
				tvOptionA.setOnClickListener(null);
				tvOptionB.setOnClickListener(null);
				tvOptionC.setOnClickListener(null);

				// Submit goes inactive again. selectedAnswer keeps its value, but only a fresh
				// option tap can re-arm Submit.
				tvSubmit.setAlpha(0.3f);
				isSubmitEnable = false;
				Drawable submitDrawable = ResourceUtil.createColorStateDrawable("#ee6f0b",
						"#ee6f0b", ResourceUtil.getPixelsForResolution(6));
				ResourceUtil.setBackgroundCompat(tvSubmit, submitDrawable);
			}
			break;

		// Previous steps back one question and shows its stored verdict read-only. Next only
		// becomes active after a submit, after a Previous, or on a question that already has an
		// answer, so the question stepped back to has a stored letter to replay.
		case R.id.tv_previous:
			if (isPreviousEnable) {
				invisibleAllCircuit();

				currentQuestion--;

				// Read-only review: option listeners are removed, while isEnableOptions is left
				// unchanged.
				tvOptionA.setOnClickListener(null);
				tvOptionB.setOnClickListener(null);
				tvOptionC.setOnClickListener(null);

				isSubmitEnable = false;
				tvSubmit.setAlpha(0.3f);
				Drawable submitDrawable = ResourceUtil.createColorStateDrawable("#ee6f0b",
						"#ee6f0b", ResourceUtil.getPixelsForResolution(6));
				ResourceUtil.setBackgroundCompat(tvSubmit, submitDrawable);

				// Shows the panel for the new question and sets option C's visibility to match it;
				// landing on question 1 is the only case here that turns Previous off.
				switch (currentQuestion) {
				case 1:
					rlCircuit1.setVisibility(View.VISIBLE);
					tvOptionC.setVisibility(View.GONE);
					isPreviousEnable = false;
					tvPrevious.setAlpha(0.3f);
					Drawable preDrawable = ResourceUtil.createColorStateDrawable("#ee6f0b",
							"#ee6f0b", ResourceUtil.getPixelsForResolution(6));
					ResourceUtil.setBackgroundCompat(tvPrevious, preDrawable);
					break;
				case 2:
					rlCircuit2.setVisibility(View.VISIBLE);
					tvOptionC.setVisibility(View.VISIBLE);
					break;
				case 3:
					rlCircuit3.setVisibility(View.VISIBLE);
					tvOptionC.setVisibility(View.GONE);
					break;
				case 4:
					rlCircuit4.setVisibility(View.VISIBLE);
					tvOptionC.setVisibility(View.GONE);
					break;

				case 5:
					rlCircuit5.setVisibility(View.VISIBLE);
					tvOptionC.setVisibility(View.VISIBLE);
					break;
				default:
					break;
				}

				// Replays the stored verdict in the same colours Submit uses. The letter is first
				// mapped to 0, 1 or 2; an empty or unknown letter stays at -1, and then nothing is
				// repainted.
				String userAnsw = quesAnsHashMap.get(currentQuestion);
				rightAns = correctAnsHashMap.get(currentQuestion);

				int ans = -1;

				switch (userAnsw) {
				case "A":
					ans = 0;
					break;
				case "B":
					ans = 1;
					break;
				case "C":
					ans = 2;
					break;

				default:
					break;
				}

				// Each case paints all three options, so colours left from the question just left
				// are fully overwritten.
				switch (ans) {
				case 0:
					if (rightAns.equals(userAnsw)) {
						Drawable grnOptionA = ResourceUtil.createColorStateDrawable(greenColor,
								greenColor, 360f);
						ResourceUtil.setBackgroundCompat(tvOptionA, grnOptionA);
						Drawable yellowOptionB = ResourceUtil.createColorStateDrawable("#fef200",
								"#fef200", 360f);
						ResourceUtil.setBackgroundCompat(tvOptionB, yellowOptionB);
						Drawable yellowOptionC = ResourceUtil.createColorStateDrawable("#fef200",
								"#fef200", 360f);
						ResourceUtil.setBackgroundCompat(tvOptionC, yellowOptionC);
					} else {
						Drawable redOptionA = ResourceUtil.createColorStateDrawable(redColor,
								redColor, 360f);
						ResourceUtil.setBackgroundCompat(tvOptionA, redOptionA);
						if (rightAns.equals("B")) {
							Drawable correctOptionB = ResourceUtil.createColorStateDrawable(greenColor,
									greenColor, 360f);
							ResourceUtil.setBackgroundCompat(tvOptionB, correctOptionB);
							Drawable yellowOptionC = ResourceUtil.createColorStateDrawable("#fef200",
									"#fef200", 360f);
							ResourceUtil.setBackgroundCompat(tvOptionC, yellowOptionC);
						} else if (rightAns.equals("C")) {
							Drawable correctOptionC = ResourceUtil.createColorStateDrawable(greenColor,
									greenColor, 360f);
							ResourceUtil.setBackgroundCompat(tvOptionC, correctOptionC);
							Drawable yellowOptionB = ResourceUtil.createColorStateDrawable("#fef200",
									"#fef200", 360f);
							ResourceUtil.setBackgroundCompat(tvOptionB, yellowOptionB);
						}
					}
					break;

				case 1:
					if (rightAns.equals(userAnsw)) {
						Drawable yellowOptionA = ResourceUtil.createColorStateDrawable("#fef200",
								"#fef200", 360f);
						ResourceUtil.setBackgroundCompat(tvOptionA, yellowOptionA);
						Drawable grnOptionB = ResourceUtil.createColorStateDrawable(greenColor,
								greenColor, 360f);
						ResourceUtil.setBackgroundCompat(tvOptionB, grnOptionB);
						Drawable yellowOptionC = ResourceUtil.createColorStateDrawable("#fef200",
								"#fef200", 360f);
						ResourceUtil.setBackgroundCompat(tvOptionC, yellowOptionC);
					} else {
						Drawable redOptionB = ResourceUtil.createColorStateDrawable(redColor,
								redColor, 360f);
						ResourceUtil.setBackgroundCompat(tvOptionB, redOptionB);
						if (rightAns.equals("A")) {
							Drawable correctOptionA = ResourceUtil.createColorStateDrawable(greenColor,
									greenColor, 360f);
							ResourceUtil.setBackgroundCompat(tvOptionA, correctOptionA);
							Drawable yellowOptionC = ResourceUtil.createColorStateDrawable("#fef200",
									"#fef200", 360f);
							ResourceUtil.setBackgroundCompat(tvOptionC, yellowOptionC);
						} else if (rightAns.equals("C")) {
							Drawable yellowOptionA = ResourceUtil.createColorStateDrawable(
									"#fef200", "#fef200", 360f);
							ResourceUtil.setBackgroundCompat(tvOptionA, yellowOptionA);
							Drawable correctOptionC = ResourceUtil.createColorStateDrawable(greenColor,
									greenColor, 360f);
							ResourceUtil.setBackgroundCompat(tvOptionC, correctOptionC);
						}
					}
					break;

				case 2:
					if (rightAns.equals(userAnsw)) {
						Drawable yellowOptionA = ResourceUtil.createColorStateDrawable("#fef200",
								"#fef200", 360f);
						ResourceUtil.setBackgroundCompat(tvOptionA, yellowOptionA);
						Drawable yellowOptionB = ResourceUtil.createColorStateDrawable("#fef200",
								"#fef200", 360f);
						ResourceUtil.setBackgroundCompat(tvOptionB, yellowOptionB);

						Drawable grnOptionC = ResourceUtil.createColorStateDrawable(greenColor,
								greenColor, 360f);
						ResourceUtil.setBackgroundCompat(tvOptionC, grnOptionC);
					} else {
						Drawable redOptionC = ResourceUtil.createColorStateDrawable(redColor,
								redColor, 360f);
						ResourceUtil.setBackgroundCompat(tvOptionC, redOptionC);

						if (rightAns.equals("A")) {
							Drawable yellowOptionB = ResourceUtil.createColorStateDrawable(
									"#fef200", "#fef200", 360f);
							ResourceUtil.setBackgroundCompat(tvOptionB, yellowOptionB);
							Drawable correctOptionA = ResourceUtil.createColorStateDrawable(greenColor,
									greenColor, 360f);
							ResourceUtil.setBackgroundCompat(tvOptionA, correctOptionA);
						} else if (rightAns.equals("B")) {
							Drawable yellowOptionA = ResourceUtil.createColorStateDrawable(
									"#fef200", "#fef200", 360f);
							ResourceUtil.setBackgroundCompat(tvOptionA, yellowOptionA);
							Drawable correctOptionB = ResourceUtil.createColorStateDrawable(greenColor,
									greenColor, 360f);
							ResourceUtil.setBackgroundCompat(tvOptionB, correctOptionB);
						}
					}
					break;

				default:
					break;
				}

				// After stepping back there is always a later question to return to, so Next is
				// made active.
				isNextEnable = true;
				tvNext.setAlpha(1.0f);
				Drawable nextDrawable = ResourceUtil.createColorStateDrawable("#3bb9ff",
						"#ee6f0b", ResourceUtil.getPixelsForResolution(6));
				ResourceUtil.setBackgroundCompat(tvNext, nextDrawable);
			}
			break;

		// Next advances one question, resets all options to neutral and turns Previous on. It then
		// either replays a stored verdict or unlocks the options for a fresh answer.
		case R.id.tv_next:
			if (isNextEnable) {
				invisibleAllCircuit();
				currentQuestion++;

				// Panel and option C visibility follow the same per-question table Previous uses;
				// a case for question 1 is listed, though advancing always lands on 2 or higher.
				switch (currentQuestion) {
				case 1:
					rlCircuit1.setVisibility(View.VISIBLE);
					tvOptionC.setVisibility(View.GONE);
					break;
				case 2:
					rlCircuit2.setVisibility(View.VISIBLE);
					tvOptionC.setVisibility(View.VISIBLE);
					break;
				case 3:
					rlCircuit3.setVisibility(View.VISIBLE);
					tvOptionC.setVisibility(View.GONE);
					break;
				case 4:
					rlCircuit4.setVisibility(View.VISIBLE);
					tvOptionC.setVisibility(View.GONE);
					break;
				case 5:
					rlCircuit5.setVisibility(View.VISIBLE);
					tvOptionC.setVisibility(View.VISIBLE);
					break;
				default:
					break;
				}

				// Neutral colours are restored first so the previous question's marks never carry
				// over; an answered question then gets its verdict painted over them.
				Drawable optionA = ResourceUtil.createColorStateDrawable("#39bafe",
						"#fef200", 360f);
				ResourceUtil.setBackgroundCompat(tvOptionA, optionA);
				Drawable optionB = ResourceUtil.createColorStateDrawable("#39bafe",
						"#fef200", 360f);
				ResourceUtil.setBackgroundCompat(tvOptionB, optionB);
				Drawable optionC = ResourceUtil.createColorStateDrawable("#39bafe",
						"#fef200", 360f);
				ResourceUtil.setBackgroundCompat(tvOptionC, optionC);

				isPreviousEnable = true;
				tvPrevious.setAlpha(1.0f);
				Drawable preDrawable = ResourceUtil.createColorStateDrawable("#3bb9ff",
						"#ee6f0b", ResourceUtil.getPixelsForResolution(6));
				ResourceUtil.setBackgroundCompat(tvPrevious, preDrawable);

				// A non-empty stored answer means the question was submitted before, so the
				// options stay locked and the verdict is repainted. Example: moving forward again
				// to question 3 after answering "A" shows A green and B yellow, with C hidden.
				if (quesAnsHashMap.get(currentQuestion).length() > 0) {
					isEnableOptions = false;

					tvOptionA.setOnClickListener(null);
					tvOptionB.setOnClickListener(null);
					tvOptionC.setOnClickListener(null);

					// On the last question Next stays inactive; on any earlier one it stays active
					// so the user can keep moving through answered questions.
					if (currentQuestion == 5) {
						isNextEnable = false;
						tvNext.setAlpha(0.3f);
						Drawable nextDrawable = ResourceUtil.createColorStateDrawable("#ee6f0b",
								"#ee6f0b", ResourceUtil.getPixelsForResolution(6));
						ResourceUtil.setBackgroundCompat(tvNext, nextDrawable);
					} else {
						isNextEnable = true;
						tvNext.setAlpha(1.0f);
						Drawable nextDrawable = ResourceUtil.createColorStateDrawable("#3bb9ff",
								"#ee6f0b", ResourceUtil.getPixelsForResolution(6));
						ResourceUtil.setBackgroundCompat(tvNext, nextDrawable);
					}

					// Same letter-to-index mapping and colour scheme as the Previous replay, keyed
					// by the new currentQuestion.
					String userAnsw = quesAnsHashMap.get(currentQuestion);
					rightAns = correctAnsHashMap.get(currentQuestion);
					int ans = -1;

					switch (userAnsw) {
					case "A":
						ans = 0;
						break;
					case "B":
						ans = 1;
						break;
					case "C":
						ans = 2;
						break;

					default:
						break;
					}

					switch (ans) {
					case 0:
						if (rightAns.equals(userAnsw)) {
							Drawable grnOptionA = ResourceUtil.createColorStateDrawable(greenColor,
									greenColor, 360f);
							ResourceUtil.setBackgroundCompat(tvOptionA, grnOptionA);
							Drawable yellowOptionB = ResourceUtil.createColorStateDrawable("#fef200",
									"#fef200", 360f);
							ResourceUtil.setBackgroundCompat(tvOptionB, yellowOptionB);
							Drawable yellowOptionC = ResourceUtil.createColorStateDrawable("#fef200",
									"#fef200", 360f);
							ResourceUtil.setBackgroundCompat(tvOptionC, yellowOptionC);
						} else {
							Drawable redOptionA = ResourceUtil.createColorStateDrawable(redColor,
									redColor, 360f);
							ResourceUtil.setBackgroundCompat(tvOptionA, redOptionA);
							if (rightAns.equals("B")) {
								Drawable correctOptionB = ResourceUtil.createColorStateDrawable(
										greenColor, greenColor, 360f);
								ResourceUtil.setBackgroundCompat(tvOptionB, correctOptionB);
								Drawable yellowOptionC = ResourceUtil.createColorStateDrawable(
										"#fef200", "#fef200", 360f);
								ResourceUtil.setBackgroundCompat(tvOptionC, yellowOptionC);
							} else if (rightAns.equals("C")) {
								Drawable correctOptionC = ResourceUtil.createColorStateDrawable(
										greenColor, greenColor, 360f);
								ResourceUtil.setBackgroundCompat(tvOptionC, correctOptionC);
								Drawable yellowOptionB = ResourceUtil.createColorStateDrawable(
										"#fef200", "#fef200", 360f);
								ResourceUtil.setBackgroundCompat(tvOptionB, yellowOptionB);
							}
						}
						break;

					case 1:
						if (rightAns.equals(userAnsw)) {
							Drawable yellowOptionA = ResourceUtil.createColorStateDrawable(
									"#fef200", "#fef200", 360f);
							ResourceUtil.setBackgroundCompat(tvOptionA, yellowOptionA);
							Drawable grnOptionB = ResourceUtil.createColorStateDrawable(greenColor,
									greenColor, 360f);
							ResourceUtil.setBackgroundCompat(tvOptionB, grnOptionB);
							Drawable yellowOptionC = ResourceUtil.createColorStateDrawable(
									"#fef200", "#fef200", 360f);
							ResourceUtil.setBackgroundCompat(tvOptionC, yellowOptionC);
						} else {
							Drawable redOptionB = ResourceUtil.createColorStateDrawable(redColor,
									redColor, 360f);
							ResourceUtil.setBackgroundCompat(tvOptionB, redOptionB);

							if (rightAns.equals("A")) {
								Drawable correctOptionA = ResourceUtil.createColorStateDrawable(
										greenColor, greenColor, 360f);
								ResourceUtil.setBackgroundCompat(tvOptionA, correctOptionA);
								Drawable yellowOptionC = ResourceUtil.createColorStateDrawable(
										"#fef200", "#fef200", 360f);
								ResourceUtil.setBackgroundCompat(tvOptionC, yellowOptionC);
							} else if (rightAns.equals("C")) {
								Drawable yellowOptionA = ResourceUtil.createColorStateDrawable(
										"#fef200", "#fef200", 360f);
								ResourceUtil.setBackgroundCompat(tvOptionA, yellowOptionA);
								Drawable correctOptionC = ResourceUtil.createColorStateDrawable(
										greenColor, greenColor, 360f);
								ResourceUtil.setBackgroundCompat(tvOptionC, correctOptionC);
							}
						}
						break;

					case 2:
						if (rightAns.equals(userAnsw)) {
							Drawable yellowOptionA = ResourceUtil.createColorStateDrawable(
									"#fef200", "#fef200", 360f);
							ResourceUtil.setBackgroundCompat(tvOptionA, yellowOptionA);
							Drawable yellowOptionB = ResourceUtil.createColorStateDrawable(
									"#fef200", "#fef200", 360f);
							ResourceUtil.setBackgroundCompat(tvOptionB, yellowOptionB);

							Drawable grnOptionC = ResourceUtil.createColorStateDrawable(greenColor,
									greenColor, 360f);
							ResourceUtil.setBackgroundCompat(tvOptionC, grnOptionC);
						} else {
							Drawable redOptionC = ResourceUtil.createColorStateDrawable(redColor,
									redColor, 360f);
							ResourceUtil.setBackgroundCompat(tvOptionC, redOptionC);

							if (rightAns.equals("A")) {
								Drawable yellowOptionB = ResourceUtil.createColorStateDrawable(
										"#fef200", "#fef200", 360f);
								ResourceUtil.setBackgroundCompat(tvOptionB, yellowOptionB);
								Drawable correctOptionA = ResourceUtil.createColorStateDrawable(
										greenColor, greenColor, 360f);
								ResourceUtil.setBackgroundCompat(tvOptionA, correctOptionA);
							} else if (rightAns.equals("B")) {
								Drawable yellowOptionA = ResourceUtil.createColorStateDrawable(
										"#fef200", "#fef200", 360f);
								ResourceUtil.setBackgroundCompat(tvOptionA, yellowOptionA);
								Drawable correctOptionB = ResourceUtil.createColorStateDrawable(
										greenColor, greenColor, 360f);
								ResourceUtil.setBackgroundCompat(tvOptionB, correctOptionB);
							}
						}
						break;

					default:
						break;
					}
				} else {
					// Unanswered question: the options are rewired and enabled, and Next stays off
					// until this question is submitted.
					isEnableOptions = true;
					tvOptionA.setOnClickListener(this);
					tvOptionB.setOnClickListener(this);
					tvOptionC.setOnClickListener(this);

					isNextEnable = false;
					tvNext.setAlpha(0.3f);
					Drawable nextDrawable = ResourceUtil.createColorStateDrawable("#ee6f0b",
							"#ee6f0b", ResourceUtil.getPixelsForResolution(6));
					ResourceUtil.setBackgroundCompat(tvNext, nextDrawable);
				}

				// Submit starts inactive on every arrival. It is re-armed only by an option tap,
				// which is possible only in the unanswered case because the answered case detaches
				// the option listeners.
				isSubmitEnable = false;
				tvSubmit.setAlpha(0.3f);
				Drawable submitDrawable = ResourceUtil.createColorStateDrawable("#ee6f0b",
						"#ee6f0b", ResourceUtil.getPixelsForResolution(6));
				ResourceUtil.setBackgroundCompat(tvSubmit, submitDrawable);
			}
			break;

		default:
			break;
		}
	}
}
