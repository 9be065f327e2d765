/*
 * Runs a sorting exercise: appliance cards are dragged one at a time into a mains-supply area or a
 * battery area and checked against two answer lists. Construction fills the lists, shuffles every
 * name onto a stack, inflates the layout and shows the first card. Touch, drag and click listeners
 * are attached only when the intro audio completes. Each drop moves the card into a row of its
 * area and flashes it green or red for one second; a wrong name returns to the stack, and 1.4
 * seconds later the next card is dealt. Two radio buttons toggle hint labels for the categories.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l14.t01.sc01;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.util.StateSet;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Random;
import java.util.Stack;

public class CustomView extends DisposableRelativeLayout implements View.OnDragListener, View.OnTouchListener, View.OnClickListener {
	public Context context;
	public RelativeLayout rootContainer;
	/**
	 * Each area has two rows; onDrag fills row 1 until it holds three cards, then puts every
	 * further card in row 2.
	 */
	public LinearLayout llPrimaryDropLayout, llSecondaryDropLayout, llDragParentLayout, llBattery1, llBattery2,
			llMainSupply1, llMainSupply2;
	/**
	 * Answer key: onDrag decides right or wrong by whether the dropped card's label is contained
	 * in the list for the area it landed in.
	 */
	public ArrayList<String> mainSupplyArrayList = new ArrayList<String>(), batteryArrayList = new ArrayList<String>();
	/**
	 * Names still to be dealt; the top is the next card shown, and wrongly placed names are
	 * reinserted at index 0.
	 */
	public Stack<String> mainSupplyBatteryStack = new Stack<String>();
	/**
	 * Every card ever created, so the intro-audio completion callback can attach touch listeners
	 * to cards built before it ran.
	 */
	public ArrayList<LinearLayout> dragLinearLayouts = new ArrayList<LinearLayout>();
	public TextView tvRightWrong, tvMains, tvBattery;
	public RadioButton radioButton1, radioButton2;
	/**
	 * Row that received the most recent drop, read one second later to know which row to remove a
	 * wrong card from.
	 */
	public boolean isAddedToFirst = false;

	public CustomView(Context context) {
		super(context);
		this.context = context;
		rootContainer = (RelativeLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.cbse_g07_s02_l12_t1_01_sc01, null);
		this.addView(rootContainer);
		// Must run after the layout is added, since loadContainer looks up child views with
		// findViewById.
		loadContainer();
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Fills the answer lists with six mains and five battery names. It then moves the helper's
	 * returned list plus all those names onto the stack in random order.
	 */
	private void addPrimarySecondaryCellData() {
		mainSupplyArrayList.add("Refrigerator");
		mainSupplyArrayList.add("Mixer-grinder");
		mainSupplyArrayList.add("TV");
		mainSupplyArrayList.add("Desktop computer");
		mainSupplyArrayList.add("Washing machine");
		mainSupplyArrayList.add("Ceiling fan");

		batteryArrayList.add("Torch");
		batteryArrayList.add("Alarm clock");
		batteryArrayList.add("Toy car");
		batteryArrayList.add("Remote control");
		batteryArrayList.add("Mobile phone");

		ArrayList<String> randomValueArrayList = ViewHelper
				.addAndCreateList(batteryArrayList, "Video game");

		randomValueArrayList.addAll(mainSupplyArrayList);
		randomValueArrayList.addAll(batteryArrayList);

		// Shuffle all items onto the stack
		while (randomValueArrayList.size() > 0) {
			int index = new Random().nextInt(randomValueArrayList.size());
			mainSupplyBatteryStack.push(randomValueArrayList.get(index));
			randomValueArrayList.remove(index);
		}

	}

	/**
	 * Deals the top stack name as a 156x130 dp grey card holding an image over a label, and does
	 * nothing once the stack is empty. isFirstnew true skips the touch listener because the first
	 * card is built before the intro audio ends and gets its listener from the completion
	 * callback.
	 */
	private void createAndAddTextViewAndImageView(LinearLayout ll,
			boolean isFirstnew) {
		if (mainSupplyBatteryStack.size() > 0) {
			LinearLayout llInnerContainer = new LinearLayout(context);
			LinearLayout.LayoutParams innerContainerLayoutParams = new LinearLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(156),
					ResourceUtil.getPixelsForDpX(130));
			llInnerContainer.setLayoutParams(innerContainerLayoutParams);
			llInnerContainer.setOrientation(LinearLayout.VERTICAL);
			llInnerContainer.setGravity(Gravity.CENTER);
			ResourceUtil.setBackgroundCompat(llInnerContainer,
					ResourceUtil.createColorStateDrawable("#bdbdbd", "#bdbdbd",
							10.0F));
			String randomValue = mainSupplyBatteryStack.pop();

			int count = -1;

			// Two-step lookup: the name picks an index, and the index picks the image and its
			// size; e.g. "Torch" gives 1, which loads "t1_1_06" at 59x65 dp.
			switch (randomValue) {
			case "Refrigerator":
				count = 0;
				break;
			case "Mixer-grinder":
				count = 2;
				break;
			case "TV":
				count = 4;
				break;
			case "Desktop computer":
				count = 6;
				break;
			case "Washing machine":
				count = 8;
				break;
			case "Toy car":
				count = 5;
				break;
			case "Mobile phone":
				count = 9;
				break;
			case "Remote control":
				count = 7;
				break;
			case "Torch":
				count = 1;
				break;
			case "Alarm clock":
				count = 3;
				break;
			case "Ceiling fan":
				count = 10;
				break;
			case "Video game":
				count = 11;
				break;
			}

			BitmapDrawable bgDrawable = null;
			// A name with no case keeps count -1, reaches default, and gets a null image sized
			// like the whole card.
			LinearLayout.LayoutParams drawableLayoutParams = innerContainerLayoutParams;

			switch (count) {
			case 0:
				bgDrawable = new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t1_1_11"));
				drawableLayoutParams = new LinearLayout.LayoutParams(
						ResourceUtil.getDpAsPixelX(36),
						ResourceUtil.getPixelsForDpX(67));
				break;
			case 1:
				bgDrawable = new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t1_1_06"));
				drawableLayoutParams = new LinearLayout.LayoutParams(
						ResourceUtil.getDpAsPixelX(59),
						ResourceUtil.getPixelsForDpX(65));
				break;
			case 2:
				bgDrawable = new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t1_1_12"));
				drawableLayoutParams = new LinearLayout.LayoutParams(
						ResourceUtil.getDpAsPixelX(68),
						ResourceUtil.getPixelsForDpX(65));
				break;
			case 3:
				bgDrawable = new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t1_1_05"));
				drawableLayoutParams = new LinearLayout.LayoutParams(
						ResourceUtil.getDpAsPixelX(62),
						ResourceUtil.getPixelsForDpX(65));
				break;
			case 4:
				bgDrawable = new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t1_1_10"));
				drawableLayoutParams = new LinearLayout.LayoutParams(
						ResourceUtil.getDpAsPixelX(60),
						ResourceUtil.getPixelsForDpX(65));
				break;
			case 5:
				bgDrawable = new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t1_1_04"));
				drawableLayoutParams = new LinearLayout.LayoutParams(
						ResourceUtil.getDpAsPixelX(68),
						ResourceUtil.getPixelsForDpX(65));
				break;
			case 6:
				bgDrawable = new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t1_1_09"));
				drawableLayoutParams = new LinearLayout.LayoutParams(
						ResourceUtil.getDpAsPixelX(65),
						ResourceUtil.getPixelsForDpX(65));
				break;
			case 7:
				bgDrawable = new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t1_1_03"));
				drawableLayoutParams = new LinearLayout.LayoutParams(
						ResourceUtil.getDpAsPixelX(62),
						ResourceUtil.getPixelsForDpX(65));
				break;
			case 8:
				bgDrawable = new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t1_1_08"));
				drawableLayoutParams = new LinearLayout.LayoutParams(
						ResourceUtil.getDpAsPixelX(49),
						ResourceUtil.getPixelsForDpX(65));
				break;
			case 9:
				bgDrawable = new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t1_1_02"));
				drawableLayoutParams = new LinearLayout.LayoutParams(
						ResourceUtil.getDpAsPixelX(30),
						ResourceUtil.getPixelsForDpX(65));
				break;
			case 10:
				bgDrawable = new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t1_1_07"));
				drawableLayoutParams = new LinearLayout.LayoutParams(
						ResourceUtil.getDpAsPixelX(65),
						ResourceUtil.getPixelsForDpX(65));
				break;
			case 11:
				bgDrawable = new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t1_1_01"));
				drawableLayoutParams = new LinearLayout.LayoutParams(
						ResourceUtil.getDpAsPixelX(62),
						ResourceUtil.getPixelsForDpX(65));
				break;
			default:
				break;
			}

			ImageView imageView = new ImageView(context);
			imageView.setLayoutParams(drawableLayoutParams);
			imageView.setImageDrawable(bgDrawable);

			TextView tvCenter = new TextView(context);
			tvCenter.setWidth(ResourceUtil.getDpAsPixelX(156));
			tvCenter.setHeight(ResourceUtil.getPixelsForDpX(30));
			tvCenter.setTypeface(Typeface.create("sans-serif-medium",
					Typeface.NORMAL));
			tvCenter.setTextColor(Color.parseColor("#263238"));
			tvCenter.setTextSize(ResourceUtil.getTextSizeForResolution(16));
			tvCenter.setGravity(Gravity.CENTER);
			tvCenter.setText(randomValue);

			LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(156),
					ResourceUtil.getPixelsForDpX(30));
			textViewLayoutParams.setMargins(0, ResourceUtil.getDpAsPixelX(3), 0, 0);

			tvCenter.setLayoutParams(textViewLayoutParams);
			llInnerContainer.addView(imageView);
			llInnerContainer.addView(tvCenter);

			// Registered here so onDrag can later read the label back as child 1 of this
			// container.
			ll.addView(llInnerContainer);
			dragLinearLayouts.add(llInnerContainer);

			if (!isFirstnew)
				llInnerContainer.setOnTouchListener(this);
		}
	}

	/**
	 * Resolves the layout's views, styles the hint label and radio buttons, and deals the first
	 * card. The stack must already be filled, because this pops from it.
	 */
	private void initView() {
		ImageView imgShadowLine = (ImageView) findViewById(R.id.img_shadow_line);
		tvRightWrong = (TextView) findViewById(R.id.tv_right_wrong);
		gradientStartToEndColorForShadow("#4c4c4c", "#1a000000",
				imgShadowLine, GradientDrawable.Orientation.TOP_BOTTOM);

		// The primary target takes mains items and the secondary takes battery items, as onDrag
		// branches on these ids.
		llPrimaryDropLayout = (LinearLayout) findViewById(R.id.ll_asexual_drop_layout);
		llSecondaryDropLayout = (LinearLayout) findViewById(R.id.ll_sexual_drop_layout);

		tvMains = (TextView) findViewById(R.id.tv_mains);
		tvBattery = (TextView) findViewById(R.id.tv_battery);

		ResourceUtil.setBackgroundCompat(tvMains, ResourceUtil.createColorStateDrawable("#ffffff",
				"#ffffff", 6.0F));
		radioButton1 = (RadioButton) ViewHelper.setBackgroundAndFindView(
				"#ffffff", "#ffffff", 6.0F, tvBattery,
				this, R.id.radio_button1);
		radioButton2 = (RadioButton) findViewById(R.id.radio_button2);

		// Both radio buttons share one selector, so pressed, checked and idle states show the same
		// three images.
		viewSelectorWithBgImage(radioButton1, "t1_1_15c", "t1_1_15b",
				"t1_1_15a");
		viewSelectorWithBgImage(radioButton2, "t1_1_15c", "t1_1_15b",
				"t1_1_15a");

		llBattery1 = (LinearLayout) findViewById(R.id.ll_battery_1);
		llBattery2 = (LinearLayout) findViewById(R.id.ll_battery_2);

		llMainSupply1 = (LinearLayout) findViewById(R.id.ll_main_supply_1);
		llMainSupply2 = (LinearLayout) findViewById(R.id.ll_main_supply_2);

		llDragParentLayout = (LinearLayout) findViewById(R.id.ll_drag_parent_layout);
		createAndAddTextViewAndImageView(llDragParentLayout, true);
	}

	

	/**
	 * Order matters: data first so initView can deal a card, then the radio buttons are disabled
	 * so nothing responds while the intro plays.
	 */
	private void loadContainer() {
		addPrimarySecondaryCellData();
		initView();

		radioButton1.setEnabled(false);
		radioButton2.setEnabled(false);

		// Interaction is enabled only after the intro audio finishes
		ResourceUtil.playAudio("cbse_g07_s02_l14_t1_01",
				new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer arg0) {
						radioButton1.setEnabled(true);
						radioButton2.setEnabled(true);
						llSecondaryDropLayout.setOnDragListener(CustomView.this);
						llPrimaryDropLayout.setOnDragListener(CustomView.this);
						for (LinearLayout ll : dragLinearLayouts) {
							ll.setOnTouchListener(CustomView.this);
						}

						radioButton1.setOnClickListener(CustomView.this);
						radioButton2.setOnClickListener(CustomView.this);
					}
				});

		// On screen teardown, releases this view's resources and the shared media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

	}

	public static void playWellDoneSound(Context context) {
		ResourceUtil.playAudio("cbse_g07_s02_l14_welldone");
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void gradientStartToEndColorForShadow(String startColor,
			String endColor, View view, GradientDrawable.Orientation orientation) {
		// Parses both hex colours into the two-stop array the helper applies along the given
		// orientation.
		ViewHelper.setGradientBackground(orientation, new int[] {
				Color.parseColor(startColor), Color.parseColor(endColor) },
				view);
	}

	/**
	 * Each radio button toggles its own hint: a click while the label shows unchecks and hides it.
	 * A click while hidden shows it and clears the other button and label, so at most one hint is
	 * ever visible.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.radio_button1:
			if (tvMains.getVisibility() == View.VISIBLE) {
				radioButton1.setChecked(false);
				tvMains.setVisibility(View.GONE);
			} else {
				tvMains.setVisibility(View.VISIBLE);
				radioButton1.setChecked(true);
				radioButton2.setChecked(false);
				tvBattery.setVisibility(View.GONE);
			}
			break;
		case R.id.radio_button2:
			if (tvBattery.getVisibility() == View.VISIBLE) {
				radioButton2.setChecked(false);
				tvBattery.setVisibility(View.GONE);
			} else {
				tvBattery.setVisibility(View.VISIBLE);
				radioButton2.setChecked(true);
				radioButton1.setChecked(false);
				tvMains.setVisibility(View.GONE);
			}
			break;
		}
	}

	@Override
	public boolean onDrag(View view, DragEvent dragEvent) {
		// The drop branch treats this as a card from createAndAddTextViewAndImageView, reading its
		// label as child 1.
		final View v = (View) dragEvent.getLocalState();

		switch (dragEvent.getAction()) {
		case DragEvent.ACTION_DRAG_STARTED:

			// Accepts only plain-text drags, which is what onTouch starts; returning true keeps
			// this target receiving the rest of the drag's events.
			return dragEvent.getClipDescription().hasMimeType(
					ClipDescription.MIMETYPE_TEXT_PLAIN);
		case DragEvent.ACTION_DRAG_ENTERED:

			break;
		case DragEvent.ACTION_DRAG_EXITED:

			break;
		case DragEvent.ACTION_DROP:
			// Any open hint is closed on drop so the feedback text is not covered.
			if (radioButton1.isChecked()) {
				radioButton1.setChecked(false);
				tvMains.setVisibility(View.GONE);
			}

			if (radioButton2.isChecked()) {
				radioButton2.setChecked(false);
				tvBattery.setVisibility(View.GONE);
			}

			// Dropped, reassign View to ViewGroup
			ViewGroup owner = (ViewGroup) v.getParent();
			owner.removeView(v);
			// Clearing the listener stops a placed card from being dragged again.
			v.setOnTouchListener(null);

			final String text = ((TextView) ((ViewGroup) v).getChildAt(1))
					.getText().toString();

			final View llTemplate = v;

			LinearLayout.LayoutParams llLayoutParams = new LinearLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(156),
					ResourceUtil.getPixelsForDpX(130));
			llLayoutParams.leftMargin = ResourceUtil.getPixelsForDpX(2);

			llTemplate.setLayoutParams(llLayoutParams);

			if (view.getId() == R.id.ll_asexual_drop_layout) {

				// Row choice: with 0, 1 or 2 cards row 1 takes the card; from the fourth drop
				// onward row 2 does.
				if (llMainSupply1.getChildCount() < 3) {
					llMainSupply1.addView(v);
					isAddedToFirst = true;
				} else {
					llMainSupply2.addView(v);
					isAddedToFirst = false;
				}

				if (mainSupplyArrayList.contains(text)) {

					ResourceUtil.setBackgroundCompat(llTemplate,
							ResourceUtil.createColorStateDrawable("#2f7d32",
									"#2f7d32", 10.0F));

					tvRightWrong.setVisibility(View.VISIBLE);
					tvRightWrong.setText("That's Right");
					ResourceUtil.playAudio("cbse_g07_s02_l14_positive_sfx");
					// After one second the green highlight returns to the neutral grey, and the
					// card stays in place.
					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {
							tvRightWrong.setVisibility(View.GONE);
							ResourceUtil.setBackgroundCompat(llTemplate,
									ResourceUtil.createColorStateDrawable(
											"#bdbdbd", "#bdbdbd", 10.0F));

						}
					}, 1000);
				} else {
					tvRightWrong.setVisibility(View.VISIBLE);
					tvRightWrong.setText("That's Wrong");
					ResourceUtil.setBackgroundCompat(llTemplate, ResourceUtil.createColorStateDrawable(
							"#ff1844", "#ff1844", 10.0F));
					ResourceUtil.playAudio("cbse_g07_s02_l14_negative_sfx");
					// Wrong answers go back to the bottom of the stack
					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {
							tvRightWrong.setVisibility(View.GONE);
							if (isAddedToFirst) {
								llMainSupply1.removeView(v);
							} else {
								llMainSupply2.removeView(v);
							}

							mainSupplyBatteryStack.add(0, text);
						}
					}, 1000);

				}

				// The 1400 ms delay runs after the 1000 ms feedback, so a wrongly placed name is
				// already back on the stack before the next card is dealt.
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						if (mainSupplyBatteryStack.size() > 0) {
							createAndAddTextViewAndImageView(llDragParentLayout,
									false);
						} else {
							// Reached only with an empty stack; the exercise counts as finished
							// when no card is left to drag.
							if (llDragParentLayout.getChildCount() == 0) {
								tvRightWrong.setVisibility(View.VISIBLE);
								tvRightWrong.setText("Well Done !");
								playWellDoneSound(context);
							}
						}
					}
				}, 1400);

			} else if (view.getId() == R.id.ll_sexual_drop_layout) {

				if (llBattery1.getChildCount() < 3) {
					llBattery1.addView(v);
					isAddedToFirst = true;
				} else {
					llBattery2.addView(v);
					isAddedToFirst = false;
				}
				if (batteryArrayList.contains(text)) {
					tvRightWrong.setVisibility(View.VISIBLE);
					tvRightWrong.setText("That's Right");
					ResourceUtil.setBackgroundCompat(llTemplate,
							ResourceUtil.createColorStateDrawable("#2f7d32",
									"#2f7d32", 10.0F));
					ResourceUtil.playAudio("cbse_g07_s02_l14_positive_sfx");
					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {
							tvRightWrong.setVisibility(View.GONE);
							ResourceUtil.setBackgroundCompat(
									llTemplate,
									ResourceUtil.createColorStateDrawable("#bdbdbd",
											"#bdbdbd", 10.0F));
						}
					}, 1000);
				} else {
					tvRightWrong.setVisibility(View.VISIBLE);
					tvRightWrong.setText("That's Wrong");
					ResourceUtil.setBackgroundCompat(
							llTemplate,
							ResourceUtil.createColorStateDrawable("#ff1844",
									"#ff1844", 10.0F));
					ResourceUtil.playAudio("cbse_g07_s02_l14_negative_sfx");
					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {
							tvRightWrong.setVisibility(View.GONE);
							if (isAddedToFirst) {
								llBattery1.removeView(v);
							} else {
								llBattery2.removeView(v);
							}
							// Index 0 is the bottom: with [A,B] where B is top, adding X gives
							// [X,A,B], so X returns after A and B.
							mainSupplyBatteryStack.add(0, text);
						}
					}, 1000);
				}
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {

							// Called without a size check because the method does nothing on an
							// empty stack. The child count below is therefore 1 whenever a card
							// was dealt and 0 only when none remained.
							createAndAddTextViewAndImageView(llDragParentLayout,
									false);
							if (llDragParentLayout.getChildCount() == 0) {
								tvRightWrong.setVisibility(View.VISIBLE);
								tvRightWrong.setText("Well Done !");
								playWellDoneSound(context);
							}
						
					}
				}, 1400);
			}

			break;

		case DragEvent.ACTION_DRAG_ENDED:
			// Drag end is acknowledged with true whatever the result.
			dragEvent.getResult();

			return true;
		case DragEvent.ACTION_DRAG_LOCATION:
			break;

		default:
			// Unhandled actions report false, while the handled ones above fall through to true.
			return false;

		}
		return true;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			ViewHelper.startDragWithShadow(view, ClipData.newPlainText("", ""),
					view, 0);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * StateListDrawable uses the first matching state in insertion order, so pressed wins over
	 * checked and the wildcard must come last as the fallback. View.setBackground needs API 16, as
	 * the annotation marks.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void viewSelectorWithBgImage(View view, String checkedImage,
			String pressedImage, String defaultImage) {
		StateListDrawable stateDrawable = new StateListDrawable();
		BitmapDrawable checkedBgDrawable = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap(checkedImage));
		BitmapDrawable pressedBgDrawable = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap(pressedImage));
		BitmapDrawable defaultBgDrawable = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap(defaultImage));
		stateDrawable.addState(new int[] { android.R.attr.state_pressed },
				pressedBgDrawable);

		stateDrawable.addState(new int[] { android.R.attr.state_checked },
				checkedBgDrawable);

		stateDrawable.addState(StateSet.WILD_CARD, defaultBgDrawable);

		view.setBackground(stateDrawable);
	}
}
