/*
 * Runs a paged household water-usage quiz: the view inflates its layout, hosts answer fragments in
 * a ViewPager, and moves between pages only through its own next, previous and replay touch
 * handlers. Answers live in public shared state, qAHashMap keyed by screen number (page index plus
 * one) and int fields for the two table pages, which this class reads, resets and writes back into
 * fragments but does not fill in itself. After each forward step, next is enabled only if the new
 * page already holds an answer. Reaching page 14 turns all answers into a rounded total on the
 * summary page, and replay discards every answer and rebuilds the adapter.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l16.t03.sc05;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class CustomView extends DisposableRelativeLayout implements
	View.OnTouchListener, ViewPager.OnPageChangeListener {
    public Context ctx;
    public RelativeLayout rootContainer;
    /**
     * Answer strings keyed by screen number, one more than the page index: page 0 reads key 1 and
     * page 12 reads key 13. Key 4 holds two comma-separated counts, for example "3,2".
     */
    public HashMap<Integer, String> qAHashMap;
    public CustomViewPagerAdapter customViewPagerAdapter;
    public NonSwipeableViewPager viewPager;
    public CustomView customView = this;
    public FragmentManager fragmentManager;
    public ImageView nextButton, replayButton, previousButton;
    public TextView tvNext, tvPrevious;
    /**
     * Gates the next button in onTouch; within this class only setNextButtonEnable writes it.
     */
    public boolean isNextButtonEnable;
    public RelativeLayout previousButtonLayout, nextButtonLayout, retryLayout, parentLayout;
    public T35Fragment t35Fragment;

    /**
     * One-based radio choice on pages 9 and 13, with 0 meaning none chosen; 0 also makes
     * onPageSelected skip restoring that page.
     */
    public int screen14SelectedRadioButton, screen10SelectedRadioButton;

    /**
     * Three rows for page 13, each a load and a day count; a day count of 0 shows no "Day" label
     * and is treated as 1 in the summary.
     */
    public int screen14Load1, screen14DayCount1,
	    screen14Load2, screen14DayCount2,
	    screen14Load3, screen14DayCount3;

    /**
     * The same load and day-count pairs for page 9's four rows.
     */
    public int screen10Load1, screen10DayCount1,
	    screen10Load2, screen10DayCount2,
	    screen10Load3, screen10DayCount3,
	    screen10Load4, screen10DayCount4;


    public CustomView(Context context, FragmentManager fragmentHome) {
	super(context);
	// Inflated without a parent and added as this view's child, so the findViewById calls in
	// loadContainer search the inflated tree.
	rootContainer = (RelativeLayout) ((LayoutInflater) context
		.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
			R.layout.cbse_g07_s02_l16_t3_5, null);
	this.addView(rootContainer);
	// ctx and fragmentManager must be set before loadContainer runs, because it passes both to the
	// new adapter.
	this.ctx = context;
	fragmentManager =fragmentHome;
	customView = this;
	loadContainer();


	// When the screen is destroyed, this view disposes its resources and the media player is
	// released.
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
     * Creates the empty answer map, looks up the controls, installs the adapter and registers this
     * view as touch listener on all three buttons and as page listener, so every navigation step
     * passes through onTouch and onPageSelected.
     */
    private void loadContainer() {
	qAHashMap = new HashMap<Integer, String>();
	tvNext = (TextView) findViewById(R.id.tv_next);
	tvPrevious = (TextView) findViewById(R.id.tv_previous);
	viewPager = (NonSwipeableViewPager) findViewById(R.id.view_pager);
	nextButton = (ImageView) findViewById(R.id.next_button);
	replayButton = (ImageView) findViewById(R.id.image_view_replay);
	previousButton = (ImageView) findViewById(R.id.previous_button);
	previousButtonLayout = (RelativeLayout) findViewById(R.id.previous_button_layout);
	nextButtonLayout = (RelativeLayout) findViewById(R.id.next_button_layout);
	retryLayout = (RelativeLayout) findViewById(R.id.retry_layout);
	parentLayout = (RelativeLayout) findViewById(R.id.parent_layout);

	customViewPagerAdapter = new CustomViewPagerAdapter(
		fragmentManager, ctx, this);
	viewPager.setAdapter(customViewPagerAdapter);

	nextButton.setOnTouchListener(this);
	previousButton.setOnTouchListener(this);
	replayButton.setOnTouchListener(this);
	viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * Writes saved answers back into the fragment just shown so a revisited page displays them;
     * only pages 0, 3, 9 and 13 are restored, and other pages are left as they are.
     */
    @TargetApi(16)
    @Override
    public void onPageSelected(int pageId) {
	// The cast requires every registered page fragment to be a T35Fragment.
	t35Fragment = (T35Fragment) customViewPagerAdapter.getRegisteredFragment(viewPager.getCurrentItem());

	switch (pageId) {

	    case 0:
		if (qAHashMap.get(1) != null) {
		    int noOfHumans = Integer.parseInt(qAHashMap.get(Integer.valueOf(1)));
		    // Rebuilds the human figures for the key-1 count: with answer "3" and one child
		    // already present, two more are added for three in all; with no children, three are
		    // added.
		    if (t35Fragment.humanLayout.getChildCount() == 1) {
			noOfHumans = noOfHumans - 1;
		    }
		    // More than one child means the figures were already built, so nothing is added again
		    // on a later visit.
		    if (t35Fragment.humanLayout.getChildCount() <= 1) {
			for (int i = 0; i < noOfHumans; i++) {
			    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ResourceUtil.getDpAsPixelX(60), ResourceUtil.getPixelsForDpX(122));
			    ImageView human = new ImageView(ctx);
			    ResourceUtil.setBackgroundCompat(human, 
			    (new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_5human"))));
			    t35Fragment.humanLayout.addView(human, params1);
			}
		    }
		}
		break;

	    case 3:
		// A stored key-4 answer also enables next at once; for "3,2" the bath label shows 3 and
		// the day label "2 Day", while a second value of 0 leaves the day label unchanged.
		if (qAHashMap.get(4) != null) {
		    setNextButtonEnable(true);
		    List<String> maleFemaleBath = Arrays.asList(qAHashMap.get(4).split(","));
		    int males = Integer.parseInt(maleFemaleBath.get(0));
		    int females = Integer.parseInt(maleFemaleBath.get(1));

		    t35Fragment.tvNoOfBath.setText(String.valueOf(males));
		    if (females != 0) {
			ViewHelper.setTextIntString(females, " Day", t35Fragment.tvNoOfDay);
		    }
		}
		break;

	    case 9:
		// performClick runs the radio button's own click handling, so the fragment reacts as if
		// the stored choice were tapped again. Row loads are then always written, even 0, while
		// day labels are written only when nonzero.
		if (screen10SelectedRadioButton != 0) {
		    switch (screen10SelectedRadioButton) {
			case 1:
			    t35Fragment.screen10RadioButton1.performClick();
			    break;
			case 2:
			    t35Fragment.screen10RadioButton2.performClick();
			    break;
			case 3:
			    t35Fragment.screen10RadioButton3.performClick();
			    break;
			case 4:
			    t35Fragment.screen10RadioButton4.performClick();
			    break;
		    }

		    t35Fragment.screen10Layout1TextView1.setText(
				    String.valueOf(screen10Load1));
		    t35Fragment.screen10Layout2TextView1.setText(
				    String.valueOf(screen10Load2));
		    t35Fragment.screen10Layout3TextView1.setText(
				    String.valueOf(screen10Load3));
		    t35Fragment.screen10Layout4TextView1.setText(
				    String.valueOf(screen10Load4));

		    if (screen10DayCount1 != 0)
			t35Fragment.screen10Layout1TextView2.setText(
				    screen10DayCount1 + " Day");
		    if (screen10DayCount2 != 0)
			t35Fragment.screen10Layout2TextView2.setText(
				    screen10DayCount2 + " Day");
		    if (screen10DayCount3 != 0)
			t35Fragment.screen10Layout3TextView2.setText(
				    screen10DayCount3 + " Day");
		    if (screen10DayCount4 != 0)
			t35Fragment.screen10Layout4TextView2.setText(
				    screen10DayCount4 + " Day");
		}
		break;

	    case 13:
		// The page-13 fragment's widgets carry the same screen10 names; they receive the three
		// screen14 rows, and only choices 1 to 3 are replayed.
		if (screen14SelectedRadioButton != 0) {
		    switch (screen14SelectedRadioButton) {
			case 1:
			    t35Fragment.screen10RadioButton1.performClick();
			    break;
			case 2:
			    t35Fragment.screen10RadioButton2.performClick();
			    break;
			case 3:
			    t35Fragment.screen10RadioButton3.performClick();
			    break;
		    }
		    t35Fragment.screen10Layout1TextView1.setText(
				    String.valueOf(screen14Load1));
		    t35Fragment.screen10Layout2TextView1.setText(
				    String.valueOf(screen14Load2));
		    t35Fragment.screen10Layout3TextView1.setText(
				    String.valueOf(screen14Load3));

		    if (screen14DayCount1 != 0)
			t35Fragment.screen10Layout1TextView2.setText(
				    screen14DayCount1 + " Day");
		    if (screen14DayCount2 != 0)
			t35Fragment.screen10Layout2TextView2.setText(
				    screen14DayCount2 + " Day");
		    if (screen14DayCount3 != 0)
			t35Fragment.screen10Layout3TextView2.setText(
				    screen14DayCount3 + " Day");
		}
		break;

	}
    }

    @TargetApi(16)
    @Override
    public boolean onTouch(View v, MotionEvent event) {

	// Each path falls through to return true, so every touch on these buttons is consumed here.
	switch (v.getId()) {
	    case R.id.image_view_replay:
		switch (event.getAction()) {
		    // The pressed image shows on ACTION_DOWN and the normal image returns on ACTION_UP.
		    case MotionEvent.ACTION_DOWN:
			replayButton.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_5replay_02")));
			break;
		    case MotionEvent.ACTION_UP:
			replayButton.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_5replay_01")));
			
			// Replay drops all answers by replacing the map and zeroing every counter, then
			// installs a new adapter and returns to page 0.
			qAHashMap = new HashMap<Integer, String>();

			screen10SelectedRadioButton = 0;
			screen14SelectedRadioButton = 0;

			screen10Load1 = 0;
			screen10DayCount1 = 0;

			screen10Load2 = 0;
			screen10DayCount2 = 0;

			screen10Load3 = 0;
			screen10DayCount3 = 0;

			screen10Load4 = 0;
			screen10DayCount4 = 0;

			screen14Load1 = 0;
			screen14DayCount1 = 0;

			screen14Load2 = 0;
			screen14DayCount2 = 0;

			screen14Load3 = 0;
			screen14DayCount3 = 0;

			customViewPagerAdapter = new CustomViewPagerAdapter(fragmentManager, ctx, this);
			viewPager.setAdapter(customViewPagerAdapter);
			viewPager.setCurrentItem(0);
			// Restores the starting controls: next visible but disabled, previous and retry
			// hidden, and the summary background replaced by the plain colour.
			nextButtonLayout.setVisibility(View.VISIBLE);
			setNextButtonEnable(false);
			previousButtonLayout.setVisibility(View.GONE);
			retryLayout.setVisibility(View.GONE);
			parentLayout.setBackgroundColor(getResources().getColor(R.color.light_yellow));
			replayButton.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_5replay_01")));
			break;
		}
		break;

	    case R.id.next_button:
		// While next is disabled its touches are consumed and ignored.
		if (isNextButtonEnable) {
		    switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			    ResourceUtil.setBackgroundCompat(nextButton, (new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_5next03"))));
			    break;
			case MotionEvent.ACTION_UP:
			    ResourceUtil.setBackgroundCompat(nextButton, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_5next02")));
			    int pageId = viewPager.getCurrentItem();
			    // Leaving page 0 is the only place that reveals previous; the previous handler
			    // hides it again on the way back to page 0.
			    if (pageId == 0) {
				if (previousButtonLayout.getVisibility() == View.GONE)
				    previousButtonLayout.setVisibility(View.VISIBLE);
			    }

			    if (pageId < customViewPagerAdapter.getCount()) {
				String message = "SCREEN ID -->>> " + pageId;

				String message1 = "SCREEN ID ANSWER MAP -->>> " + qAHashMap.get(pageId);

				// answer "2" on page 12 skips page 13
				if (pageId == 12 && qAHashMap.get(13).equals("2")) {
				    pageId = pageId + 2;
				} else {
				    pageId = pageId + 1;
				}
				viewPager.setCurrentItem(pageId);
			    }

			    // The check looks at the page now shown: its answer key is its index plus one,
			    // while pages 9 and 13 count as answered once any row load is nonzero.
			    boolean enableNext = false;
			    switch (viewPager.getCurrentItem()) {
				case 1:
				    if (qAHashMap.get(2) != null) enableNext = true;
				    break;
				case 2:
				    if (qAHashMap.get(3) != null) enableNext = true;
				    break;
				case 3:
				    if (qAHashMap.get(4) != null) enableNext = true;
				    break;
				case 4:
				    if (qAHashMap.get(5) != null) enableNext = true;
				    break;
				case 5:
				    if (qAHashMap.get(6) != null) enableNext = true;
				    break;
				case 6:
				    if (qAHashMap.get(7) != null) enableNext = true;
				    break;
				case 7:
				    if (qAHashMap.get(8) != null) enableNext = true;
				    break;
				case 8:
				    if (qAHashMap.get(9) != null) enableNext = true;
				    break;
				case 9:
				    if (screen10Load1 != 0 || screen10Load2 != 0 || screen10Load3 != 0 || screen10Load4 != 0)
					enableNext = true;
				    break;
				case 10:
				    if (qAHashMap.get(11) != null) enableNext = true;
				    break;
				case 11:
				    if (qAHashMap.get(12) != null) enableNext = true;
				    break;
				case 12:
				    if (qAHashMap.get(13) != null) enableNext = true;
				    break;
				case 13:
				    if (screen14Load1 != 0 || screen14Load2 != 0 || screen14Load3 != 0) enableNext = true;
				    break;
				case 14:
				    // summary page: total water usage from all answers
				    nextButtonLayout.setVisibility(View.GONE);
				    previousButtonLayout.setVisibility(View.GONE);
				    retryLayout.setVisibility(View.VISIBLE);
				    parentLayout.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_05_summary_bg")));

				    int showerFlowRate = 0;
				    int showerDuration = 0;
				    double showerConsumption = 0;

				    // Each of keys 1 to 6, 8, 9 and 11 to 13 is parsed here, so each must hold a
				    // number or parseInt throws; the key-1 value multiplies the shower, bath and
				    // flush terms.
				    showerDuration = Integer.parseInt(qAHashMap.get(Integer.valueOf(1)));

				    // Flow choices 1 to 4 give 5, 8, 13 and 15; any other value leaves 0, which
				    // zeroes the shower term.
				    int ansShowerFlowRate = Integer
						    .parseInt(qAHashMap.get(Integer.valueOf(2)));
				    switch (ansShowerFlowRate) {
					case 1:
					    showerFlowRate = 5;
					    break;
					case 2:
					    showerFlowRate = 8;
					    break;
					case 3:
					    showerFlowRate = 13;
					    break;
					case 4:
					    showerFlowRate = 15;
					    break;
				    }

				    // Key 3 picks the per-minute constant: with key 1 "4", key 2 "2" and key 3
				    // "1", the term is 8 × lowFlowShowerWaterUsagePerMIn × 4, that is 32 times the
				    // constant; a choice outside 1 to 3 adds nothing.
				    switch (Integer
						    .parseInt(qAHashMap.get(Integer.valueOf(3)))) {
					case 1:
					    showerConsumption += (double) showerFlowRate
							    * AppConstants.lowFlowShowerWaterUsagePerMIn
							    * (double) showerDuration * 1.0
							    / 1.0;
					    break;
					case 2:
					    showerConsumption += (double) showerFlowRate
							    * AppConstants.normalFlowShowerWaterUsagePerMIn
							    * (double) showerDuration * 1.0
							    / 1.0;
					    break;
					case 3:
					    showerConsumption += (double) showerFlowRate
							    * AppConstants.someShowerWaterUsagePerMIn
							    * (double) showerDuration * 1.0
							    / 1.0;
					    break;
				    }

				    // Evaluated left to right as males × bathWaterUsagePerTime ÷ females × the
				    // key-1 value; a female count of 0 is replaced by 1 to avoid dividing by zero,
				    // so "3,0" adds 3 × the constant × the key-1 value.
				    List<String> maleFemaleBath = Arrays.asList(qAHashMap.get(4)
						    .split(","));
				    int noOfMalesInFamily = Integer.parseInt(maleFemaleBath.get(0));
				    int noOfFemalesInFamily = Integer.parseInt(maleFemaleBath.get(1));
				    if (noOfFemalesInFamily == 0)
					noOfFemalesInFamily = 1;
				    showerConsumption += (double) noOfMalesInFamily
						    * AppConstants.bathWaterUsagePerTime
						    / (double) noOfFemalesInFamily
						    * (double) showerDuration;

				    // Key 5 choices 1 to 4 give 5, 8, 20 and 30, and key 6 then picks the constant
				    // this rate is multiplied by.
				    int bathFlowRate = 0;
				    switch (Integer
						    .parseInt(qAHashMap.get(Integer.valueOf(5)))) {
					case 1:
					    bathFlowRate = 5;
					    break;
					case 2:
					    bathFlowRate = 8;
					    break;
					case 3:
					    bathFlowRate = 20;
					    break;
					case 4:
					    bathFlowRate = 30;
					    break;
				    }

				    switch (Integer
						    .parseInt(qAHashMap.get(Integer.valueOf(6)))) {
					case 1:
					    showerConsumption += (double) bathFlowRate
							    * AppConstants.lowFlowBathroomTapWaterUsagePerMin
							    * (double) 1;
					    break;
					case 2:
					    showerConsumption += (double) bathFlowRate
							    * AppConstants.normalFlowBathroomTapWaterUsagePerMin
							    * (double) 1;
					    break;
					case 3:
					    showerConsumption += AppConstants.someFlowBathroomTapWaterUsagePerMin
							    * (double) bathFlowRate
							    * (double) 1;
					    break;
				    }

				    // The flush term uses only the key-8 constant times the key-1 value, with no
				    // flow rate.
				    switch (Integer
						    .parseInt(qAHashMap.get(Integer.valueOf(8)))) {
					case 1:
					    showerConsumption += AppConstants.lowFlowFlushToiletWaterUsagePerTime
							    * (double) showerDuration;
					    break;
					case 2:
					    showerConsumption += AppConstants.normalFlowFlushToiletWaterUsagePerTime
							    * (double) showerDuration;
					    break;
					case 3:
					    showerConsumption += AppConstants.someFlowFlushToiletWaterUsagePerTime
							    * (double) showerDuration;
					    break;
				    }

				    // Key 9 choices 1 to 4 map to 5, 13, 33 and 45 minutes, each multiplied by the
				    // same normal-flow kitchen constant.
				    double noOfMinuteWaterIsRunningInKitchen = 0;
				    switch (Integer
						    .parseInt(qAHashMap.get(Integer.valueOf(9)))) {
					case 1:
					    noOfMinuteWaterIsRunningInKitchen = 5;
					    showerConsumption += noOfMinuteWaterIsRunningInKitchen
							    * AppConstants.normalFlowKitchenTapWaterUsagePerMin;
					    break;
					case 2:
					    noOfMinuteWaterIsRunningInKitchen = 13;
					    showerConsumption += noOfMinuteWaterIsRunningInKitchen
							    * AppConstants.normalFlowKitchenTapWaterUsagePerMin;
					    break;
					case 3:
					    noOfMinuteWaterIsRunningInKitchen = 33;
					    showerConsumption += noOfMinuteWaterIsRunningInKitchen
							    * AppConstants.normalFlowKitchenTapWaterUsagePerMin;
					    break;
					case 4:
					    noOfMinuteWaterIsRunningInKitchen = 45;
					    showerConsumption += noOfMinuteWaterIsRunningInKitchen
							    * AppConstants.normalFlowKitchenTapWaterUsagePerMin;
					    break;
				    }

				    // A row with a load but no day count divides by 1: a load of 6 with day count
				    // 0 adds 6 × the constant, and with day count 3 it adds 2 × the constant. The
				    // 1s stay in the fields until replay.
				    if (screen10DayCount1 == 0) {
					screen10DayCount1 = 1;
				    }
				    if (screen10DayCount2 == 0) {
					screen10DayCount2 = 1;
				    }

				    if (screen10DayCount3 == 0) {
					screen10DayCount3 = 1;
				    }

				    if (screen10DayCount4 == 0) {
					screen10DayCount4 = 1;
				    }

				    showerConsumption += (double) screen10Load1
						    * AppConstants.oldDishwasherWaterUsagePerTime
						    / (double) screen10DayCount1;
				    showerConsumption += (double) screen10Load2
						    * AppConstants.waterEffDishwasherWaterUsagePerTime
						    / (double) screen10DayCount2;
				    showerConsumption += (double) screen10Load3
						    * AppConstants.handWashWaterUsagePerTime
						    / (double) screen10DayCount3;
				    showerConsumption += (double) screen10Load4
						    * AppConstants.useAndThrowWaterUsagePerTime
						    / (double) screen10DayCount4;

				    // Keys 11 and 12 each add a fixed amount only when the answer is 1.
				    if (Integer.parseInt(qAHashMap.get(Integer.valueOf(11))) == 1) {
					showerConsumption += AppConstants.plantWaterUsage;
				    }
				    if (Integer.parseInt(qAHashMap.get(Integer.valueOf(12))) == 1) {
					showerConsumption += AppConstants.rainBarrelWaterUsage;
				    }
				    // The screen14 loads count only when key 13 is "1".
				    if (Integer.parseInt(qAHashMap.get(Integer.valueOf(13))) == 1) {
					if (screen14DayCount1 == 0) {
					    screen14DayCount1 = 1;
					}
					if (screen14DayCount2 == 0) {
					    screen14DayCount2 = 1;
					}
					if (screen14DayCount3 == 0) {
					    screen14DayCount3 = 1;
					}
					showerConsumption += (double) screen14Load1
							    * AppConstants.carWashGardenWaterUsage
							    / (double) screen14DayCount1;
					showerConsumption += (double) screen14Load2
							    * AppConstants.carWashDriveWaterUsage
							    / (double) screen14DayCount2;
					showerConsumption += (double) screen14Load3
							    * AppConstants.carWashUseAndThrowWaterUsage
							    / (double) screen14DayCount3;
					String message2 = "water usage --- " + showerConsumption;
				    }

				    ((T35Fragment) customViewPagerAdapter.getRegisteredFragment(viewPager.getCurrentItem())).textViewTotalWater.setText(String.valueOf(Math.round(showerConsumption)));
				    return true;

				// Any other page returns without changing the next button's state.
				default:
				    return true;
			    }

			    if (enableNext) {
				setNextButtonEnable(true);
			    } else {
				setNextButtonEnable(false);
			    }
			    break;
		    }
		}
		break;

	    case R.id.previous_button:
		switch (event.getAction()) {
		    case MotionEvent.ACTION_DOWN:
			previousButton.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_5next03")));
			break;
		    case MotionEvent.ACTION_UP:
			// Going back re-enables next without checking answers, unlike the forward path, which
			// checks the target page's key.
			setNextButtonEnable(true);
			previousButton.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_5next02")));
			int currentItem = viewPager.getCurrentItem();
			// On page 0 nothing moves; stepping back to page 0 hides previous.
			if (currentItem > 0) {
			    if (currentItem == 1)
				previousButtonLayout.setVisibility(View.GONE);
			    viewPager.setCurrentItem(currentItem - 1);
			}
			break;
		}
		break;
	}
	return true;
    }

    /**
     * Sets the flag that onTouch checks and switches the next image and label colour to match; the
     * image alone does not decide whether touches act.
     */
    @TargetApi(16)
    public void setNextButtonEnable(boolean b) {
	if (b) {
	    isNextButtonEnable = true;
	    nextButton.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_5next02")));
	    tvNext.setTextColor(Color.parseColor("#12c3a9"));
	} else {
	    isNextButtonEnable = false;
	    nextButton.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_5next01")));
	    tvNext.setTextColor(ContextCompat.getColor(getContext(), R.color.light_grey));
	}
    }
}
