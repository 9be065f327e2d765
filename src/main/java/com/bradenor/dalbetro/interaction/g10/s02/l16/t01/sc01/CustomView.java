/*
 * Runs a timed sorting game of 14 items, each to be sent to one of three bins numbered 1 (reduce),
 * 2 (recycle) and 3 (reuse). Once the intro audio ends, startObjectDisplay resets all state and
 * showNextlayout deals items in a shuffled order into slots on three sides, with at most three on
 * screen and one per side. An item leaves in one of two ways. Touching a bin makes
 * BinTouchListener score it and fade it with step 3; when its stay timer fires instead,
 * startStayTimer counts a missed attempt and fades it with step 1. The end handler in fadeInAnim
 * then deals the next item, starts another pass over the unanswered items, or calls showResult.
 * The replay button restarts the round.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l16.t01.sc01;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Per-item data sits in parallel lists indexed by item id 0 to 13, while dealing walks positions
 * in indexList, so indexList.get(position) turns a position into an item id. showingLayoutList,
 * itemNo and the listeners' itemIndex hold positions, not ids.
 */
public class CustomView extends DisposableRelativeLayout {
	public Context context;
	public RelativeLayout rootContainer;

	public RelativeLayout currentLay1;
	public RelativeLayout currentLay2;

	/**
	 * Slot view ids for side 1 (6 slots), side 2 (5) and side 3 (3). selectLayout takes them from
	 * the front after a shuffle, and renewlayout refills them.
	 */
	public ArrayList<Integer> layoutList1;
	public ArrayList<Integer> layoutList2;
	public ArrayList<Integer> layoutList3;
	/**
	 * Side of the slot taken last, which selectLayout uses to avoid two picks in a row from the
	 * same side while another side is free.
	 */
	public int preSide = 0;

	/**
	 * Position in indexList of the next item to deal. Values above 13 mean the current pass is
	 * dealt out, and shownextAttemp sets it back to 0 for another pass.
	 */
	public int itemNo = 0;

	public ArrayList<String> imageNameList;
	public ArrayList<String> firstNameList;
	public ArrayList<String> secondNameList;
	/**
	 * Correct bin per item id: 1 for ids 0 to 2, 3 for ids 3 to 7, and 2 for ids 8 to 13. These
	 * match the bin numbers that BinTouchListener receives.
	 */
	public ArrayList<Integer> ansList;

	/**
	 * Deal order, a shuffle of the ids 0 to 13.
	 */
	public ArrayList<Integer> indexList;
	/**
	 * Per item id; false once mDrawMyLayout has already dealt the next item for it, so the later
	 * step 3 fade of that item does not deal a second time.
	 */
	public ArrayList<Boolean> isNextDraw;
	/**
	 * Per item id. Each timeout adds 1 while the count is at most 1, and touching a bin sets it to
	 * 2; items above 1 are skipped, so an item is shown at most twice.
	 */
	public ArrayList<Integer> userAttempList;
	/**
	 * Bin number the player touched for each item id, 0 until a bin is touched; shown in the
	 * result list.
	 */
	public ArrayList<Integer> userAnsList;

	public BitmapDrawable binDown;
	public BitmapDrawable binUp;
	public BitmapDrawable binNormal;

	/**
	 * These start at 120, but loadContainer sets objectStayTime to 7180 * 4 = 28720 ms and
	 * nextObjectTime to 14360, then copies both into the temp fields, which startObjectDisplay
	 * restores at each round start.
	 */
	public int nextObjectTime = 120;
	public int objectStayTime = 120;
	public int tempNextObjectT = 120;
	public int tempObjectStayT = 120;
	public final int startAngle = 170;
	public final int endAngle = 205;
	public final int timerTime = 120;

	public RelativeLayout resultLayout;
	public ListView resultListView;
	public TextView scoretxtview;
	public TextView finalscoretxtview;
	public int totalScore = 0;
	public ImageView replayImgView;
	public ImageView gradeImgView;
	public RelativeLayout centerbackLayout;

	public RelativeLayout batteryLayout;

	/**
	 * Result list text colours: the first when userAnsList matches ansList for the row, the second
	 * otherwise.
	 */
	public int corrAnsColor = Color.parseColor("#43A047");
	public int wrongAnsColor = Color.parseColor("#E53935");
	/**
	 * Set by showResult and cleared by startObjectDisplay; while it is true, showNextlayout deals
	 * nothing.
	 */
	public boolean isResultShowing = false;
	/**
	 * Set when an item is answered after the pass is dealt out while other items are still on
	 * screen; a later step 1 fade for positions 0 to 12 clears it and resumes dealing.
	 */
	public boolean isRoundCompleteAndShow = false;

	public CustomView(Context context) {
		super(context);
		this.context = context;

		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g10_s02_l16_sc16a,null);
		addView(rootContainer);
		// The heading and its shadow get the same arguments so they move together, 100 dp upward.
		ViewHelper.animateFloatAndShow(findViewById(R.id.heading), "translationY",new float[] { 0,ResourceUtil.getDpAsPixelX(-100) },View.VISIBLE ,500,4000);
		ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow), "translationY",new float[] { 0,ResourceUtil.getDpAsPixelX(-100) },View.VISIBLE ,500,4000);
		loadContainer();
		ResourceUtil.forceGcAndNotify();

		// When the screen is destroyed, the views are disposed and the shared media player is
		// released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		// The game starts only from this clip's completion callback, set up in playAudio.
		playAudio("cbse_g10_s02_l16_scl16");

	}

	/**
	 * Looks up the result views, loads the bin bitmaps and creates the empty lists. It must run
	 * before startObjectDisplay, which clears and fills those lists.
	 */
	public void loadContainer() {

		resultLayout = (RelativeLayout) findViewById(R.id.resultLayout);
		centerbackLayout = (RelativeLayout) findViewById(R.id.centerbackLayout);
		ResourceUtil.setBackgroundCompat(centerbackLayout,
				new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("l16d23")));
		replayImgView = (ImageView) findViewById(R.id.replayImgView);
		ResourceUtil.setBackgroundCompat(replayImgView,
				new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("l16d29")));
		replayImgView.setOnTouchListener(new ReplayTouchListener());
		gradeImgView = (ImageView) findViewById(R.id.gradeImgView);
		resultListView = (ListView) findViewById(R.id.resultListView);
		finalscoretxtview = (TextView) findViewById(R.id.finalscoretxtview);
		scoretxtview = (TextView) findViewById(R.id.scoretxtview);
		scoretxtview.setText(ViewHelper.newBuilderWithString("").append(totalScore).toString());

		layoutList1 = new ArrayList<Integer>();
		layoutList2 = new ArrayList<Integer>();
		layoutList3 = new ArrayList<Integer>();

		// Time each item stays on screen, 28720 ms, which is the delay that startStayTimer
		// schedules.
		objectStayTime = 7180 * 4;
		nextObjectTime = objectStayTime / 2;
		tempNextObjectT = nextObjectTime;
		tempObjectStayT = objectStayTime;

		binDown = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("l16d17"));
		binUp = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("l16d18"));
		binNormal = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("l16d16"));

		imageNameList = new ArrayList<String>();
		firstNameList = new ArrayList<String>();
		secondNameList = new ArrayList<String>();
		ansList = new ArrayList<Integer>();
		userAttempList = new ArrayList<Integer>();
		userAnsList = new ArrayList<Integer>();
		indexList = new ArrayList<Integer>();
		isNextDraw = new ArrayList<Boolean>();
		showingLayoutList = new HashMap<Integer, Integer>();
	}

	/**
	 * Plays a clip. On completion it fades the top layout from 1 to 0 over 50 ms (step -222 only
	 * hides it at the end) and then starts a round.
	 */
	public void playAudio(String audioPath) {
		ResourceUtil.playAudio(audioPath, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				fadeInAnim(-222, findViewById(R.id.toplayout), 1, 0, 50, 0, -1);
				startObjectDisplay();
			}
		});
	}

	/**
	 * Counts bins touched, plus timer expiries on items already at two attempts that are still
	 * visible. fadeInAnim ends the round once it passes 13.
	 */
	public int itemTouch = 0;
	public int maxItem = 14;

	/**
	 * Resets every piece of round state, so it serves both the first round and replay (step 111).
	 * It also restores the stay time from its temp copy and clears the previous result list.
	 */
	private void startObjectDisplay() {
		objectStayTime = tempObjectStayT;
		nextObjectTime = tempNextObjectT;

		itemTouch = 0;
		maxItem = 14;
		currentLay1 = null;
		layoutList1.clear();
		layoutList2.clear();
		layoutList3.clear();
		imageNameList.clear();
		firstNameList.clear();
		secondNameList.clear();
		ansList.clear();
		userAttempList.clear();
		userAnsList.clear();
		indexList.clear();
		isNextDraw.clear();
		showingLayoutList.clear();

		isResultShowing = false;

		k = 0;
		itemNo = 0;
		totalScore = 0;
		ViewHelper.appendIntAndSetText(ViewHelper.newBuilderWithString(""),totalScore,scoretxtview);
		// Detaching the adapter empties the previous round's result list.
		resultListView.setAdapter(null);

		preSide = 0;
		
		
		layoutList1.add(R.id.batteryLayout);
		layoutList1.add(R.id.paperbagLayout);
		layoutList1.add(R.id.blubLayout);
		layoutList1.add(R.id.computerLayout);
		layoutList1.add(R.id.plasticcontLayout);
		layoutList1.add(R.id.televisionLayout);

		layoutList2.add(R.id.bookLayout);
		layoutList2.add(R.id.bottelLayout);
		layoutList2.add(R.id.lunchboxLayout);
		layoutList2.add(R.id.foodboxLayout);
		layoutList2.add(R.id.clothLayout);

		layoutList3.add(R.id.glassbottleLayout);
		layoutList3.add(R.id.alumuniumcanLayout);
		layoutList3.add(R.id.cellphoneLayout);

		Collections.shuffle(layoutList1);
		Collections.shuffle(layoutList2);
		Collections.shuffle(layoutList3);

		// Each block adds one item id, in order 0 to 13, to all seven per-item lists. A block that
		// skipped a list would shift every later id out of line.
		imageNameList.add("l16d01");
		firstNameList.add("Light bulb");
		secondNameList.add("");
		ansList.add(1);
		indexList.add(0);
		userAttempList.add(0);
		userAnsList.add(0);
		isNextDraw.add(true);

		imageNameList.add("l16d02");
		firstNameList.add("Paper bag");
		secondNameList.add("");
		ansList.add(1);
		indexList.add(1);
		userAttempList.add(0);
		userAnsList.add(0);
		isNextDraw.add(true);

		imageNameList.add("l16d03");
		firstNameList.add("Food scraps");
		secondNameList.add("");
		ansList.add(1);
		indexList.add(2);
		userAttempList.add(0);
		userAnsList.add(0);
		isNextDraw.add(true);

		imageNameList.add("l16d04");
		firstNameList.add("Glass bottle");
		secondNameList.add("");
		ansList.add(3);
		indexList.add(3);
		userAttempList.add(0);
		userAnsList.add(0);
		isNextDraw.add(true);

		imageNameList.add("l16d05");
		firstNameList.add("Book");
		secondNameList.add("");
		ansList.add(3);
		indexList.add(4);
		userAttempList.add(0);
		userAnsList.add(0);
		isNextDraw.add(true);

		imageNameList.add("l16d06");
		firstNameList.add("Lunch box");
		secondNameList.add("");
		ansList.add(3);
		indexList.add(5);
		userAttempList.add(0);
		userAnsList.add(0);
		isNextDraw.add(true);

		imageNameList.add("l16d07");
		firstNameList.add("Plastic");
		secondNameList.add("container");
		ansList.add(3);
		indexList.add(6);
		userAttempList.add(0);
		userAnsList.add(0);
		isNextDraw.add(true);

		imageNameList.add("l16d08");
		firstNameList.add("Clothes");
		secondNameList.add("");
		ansList.add(3);
		indexList.add(7);
		userAttempList.add(0);
		userAnsList.add(0);
		isNextDraw.add(true);

		imageNameList.add("l16d09");
		firstNameList.add("Cell phone");
		secondNameList.add("");
		ansList.add(2);
		indexList.add(8);
		userAttempList.add(0);
		userAnsList.add(0);
		isNextDraw.add(true);

		imageNameList.add("l16d10");
		firstNameList.add("Computer");
		secondNameList.add("");
		ansList.add(2);
		indexList.add(9);
		userAttempList.add(0);
		userAnsList.add(0);
		isNextDraw.add(true);

		imageNameList.add("l16d11");
		firstNameList.add("Television");
		secondNameList.add("");
		ansList.add(2);
		indexList.add(10);
		userAttempList.add(0);
		userAnsList.add(0);
		isNextDraw.add(true);

		imageNameList.add("l16d12");
		firstNameList.add("Battery");
		secondNameList.add("");
		ansList.add(2);
		indexList.add(11);
		userAttempList.add(0);
		userAnsList.add(0);
		isNextDraw.add(true);

		imageNameList.add("l16d13");
		firstNameList.add("Crushed");
		secondNameList.add("plastic bottle");
		ansList.add(2);
		indexList.add(12);
		userAttempList.add(0);
		userAnsList.add(0);
		isNextDraw.add(true);

		imageNameList.add("l16d14");
		firstNameList.add("Aluminum");
		secondNameList.add("can");
		ansList.add(2);
		indexList.add(13);
		userAttempList.add(0);
		userAnsList.add(0);
		isNextDraw.add(true);

		// Only the deal order is shuffled; the per-item lists stay in id order, so they remain
		// aligned with each other.
		Collections.shuffle(indexList);

		showNextlayout();
	}

	/**
	 * Passed to each DrawArc together with the item's position. Its callback marks the item id
	 * behind that position, so that item's later fade does not deal again, and deals the next item
	 * now.
	 */
	public DrawMyLayout mDrawMyLayout = new DrawMyLayout() {

		@Override
		public void drawNextlayout(int index) {

			isNextDraw.set(indexList.get(index), false);
			showNextlayout();
		}
	};

	/**
	 * Schedules a one-shot java.util.Timer for objectStayTime ms. Its background thread posts back
	 * through a Handler created when this method runs, so the view and list work happens on that
	 * thread. If the item is still visible when it fires, one of two things happens: with at most
	 * 1 attempt, the count rises and the position leaves showingLayoutList; otherwise itemTouch
	 * rises. Either way the item then fades with step 1.
	 */
	private void startStayTimer(final View myDeleteView, final int indexNo) {
		final Timer timer = new Timer();

		final Handler handler = new Handler();

		timer.schedule(new TimerTask() {
			@Override
			public void run() {

				handler.post(new Runnable() {
					public void run() {
						if (myDeleteView != null) {
							if (myDeleteView.getVisibility() == View.VISIBLE) {
								if (userAttempList.get(indexList.get(indexNo)) <= 1) {
									userAttempList.set(indexList.get(indexNo),
											userAttempList.get(indexList
													.get(indexNo)) + 1);
									String beforeRemove = "complete circle" + String.valueOf(showingLayoutList)
											+ " " + indexNo;
									// HashMap.remove takes a key, so the int position is boxed and
									// the matching entry is dropped; it is not a list index as in
									// ArrayList.remove(int).
									showingLayoutList.remove(indexNo);
									String afterRemove = "complete circle" + String.valueOf(showingLayoutList);
								} else {
									itemTouch++;
								}
								fadeInAnim(1, myDeleteView, 1, 0, 100, 0,
										indexNo);
							}
						}

						// The timer is used once, and cancelling it ends its thread.
						timer.cancel();
						timer.purge();
					}
				});
			}
		}, objectStayTime);
	}

	/**
	 * Counts the showNextlayout calls that pass its guard.
	 */
	public int k = 0;
	/**
	 * Maps the position of each item on screen to the side it occupies. Its size caps dealing at
	 * three items, and its values are removed from the candidate sides in selectLayout.
	 */
	public HashMap<Integer, Integer> showingLayoutList;

	/**
	 * Precondition: fewer than three sides are in showingLayoutList, otherwise sideList is empty
	 * and get(0) throws. Sides 1, 2 and 3 draw slot ids from layoutList1 (6 slots), layoutList2
	 * (5) and layoutList3 (3), and each pick consumes one id. Returns null after refilling the
	 * lists when the drawn side repeats preSide while another side is free, or side 3 has no slot
	 * left; the caller retries.
	 */
	public RelativeLayout selectLayout() {
		RelativeLayout currentLayout = null;
		boolean isRenewCalled = false;

		ArrayList<Integer> sideList = new ArrayList<Integer>();
		sideList.add(1);
		sideList.add(2);
		sideList.add(3);

		Collections.shuffle(sideList);

		// drop the sides that already show an item
		for (int i = 0; i < showingLayoutList.size(); i++) {
			ViewHelper.newBuilderWithString("").append(showingLayoutList.values()).append(" ")
					.append(showingLayoutList.size()).append(" ")
					.append(preSide).toString();
			sideList.removeAll(showingLayoutList.values());
		}

		int nextSide = sideList.get(0);
		ViewHelper.logStringInt("", nextSide);

		int l1 = layoutList1.size();
		int l2 = layoutList2.size();
		int l3 = layoutList3.size();

		// When only one side's slot list still has ids, that side is forced and isRenewCalled
		// skips the same-side check. For example, sizes 2, 0, 0 give side 1 even if side 1 was
		// just used.
		if (l3 == 0 && l2 == 0 && l1 != 0) {
			nextSide = 1;
			isRenewCalled = true;
		} else if (l3 == 0 && l1 == 0 && l2 != 0) {
			nextSide = 2;
			isRenewCalled = true;
		} else if (l3 != 0 & l2 == 0 && l1 == 0) {
			nextSide = 3;
			isRenewCalled = true;
		} else {
			// All three lists are empty here, so they are refilled inline and side 3 is taken.
			if (l1 == 0 && l2 == 0 && l3 == 0) {
				layoutList1.add(R.id.batteryLayout);
				layoutList1.add(R.id.paperbagLayout);
				layoutList1.add(R.id.blubLayout);
				layoutList1.add(R.id.computerLayout);
				layoutList1.add(R.id.plasticcontLayout);
				layoutList1.add(R.id.televisionLayout);

				layoutList2.add(R.id.bookLayout);
				layoutList2.add(R.id.bottelLayout);
				layoutList2.add(R.id.lunchboxLayout);
				layoutList2.add(R.id.foodboxLayout);
				layoutList2.add(R.id.clothLayout);

				layoutList3.add(R.id.glassbottleLayout);
				layoutList3.add(R.id.alumuniumcanLayout);
				layoutList3.add(R.id.cellphoneLayout);

				Collections.shuffle(layoutList1);
				Collections.shuffle(layoutList2);
				Collections.shuffle(layoutList3);
				nextSide = 3;
				isRenewCalled = true;
			}
		}

		// Example: preSide is 2, sides 1 and 2 are free, and the shuffle puts 2 first. The lists
		// are refilled and null is returned, so the loop in showNextlayout draws again with a
		// fresh shuffle.
		if (!isRenewCalled && preSide == nextSide && sideList.size() > 1) {
			ViewHelper.newBuilderWithString("").append(showingLayoutList).toString();
			renewlayout();
		} else {

			if (nextSide == 1 && layoutList1.size() > 0) {
				currentLayout = (RelativeLayout) findViewById(layoutList1.get(0));

				layoutList1.remove(0);

			} else if (nextSide == 2 && layoutList2.size() > 0) {
				currentLayout = (RelativeLayout) findViewById(layoutList2.get(0));
				layoutList2.remove(0);
			} else {
				// Reached for side 3, and also when the drawn side 1 or 2 has no ids left. In that
				// case a side 3 slot is taken, but nextSide is still what gets recorded; for
				// example, sizes 0, 3, 2 with side 1 drawn yield a side 3 slot stored as side 1.
				if (layoutList3.size() > 0) {
					currentLayout = (RelativeLayout) findViewById(layoutList3.get(0));
					layoutList3.remove(0);
				} else {
					renewlayout();
				}
			}
			// Only a successful pick updates preSide and claims the side for this position.
			if (currentLayout != null) {
				preSide = nextSide;
				showingLayoutList.put(itemNo, nextSide);
				String shownLayouts = "" + showingLayoutList;
			}
		}

		return currentLayout;
	}

	/**
	 * Refills all three slot lists to their full 6, 5 and 3 ids in a new shuffled order,
	 * discarding whatever was left.
	 */
	private void renewlayout() {
		layoutList1.clear();
		layoutList2.clear();
		layoutList3.clear();

		layoutList1.add(R.id.batteryLayout);
		layoutList1.add(R.id.paperbagLayout);
		layoutList1.add(R.id.blubLayout);
		layoutList1.add(R.id.computerLayout);
		layoutList1.add(R.id.plasticcontLayout);
		layoutList1.add(R.id.televisionLayout);

		layoutList2.add(R.id.bookLayout);
		layoutList2.add(R.id.bottelLayout);
		layoutList2.add(R.id.lunchboxLayout);
		layoutList2.add(R.id.foodboxLayout);
		layoutList2.add(R.id.clothLayout);

		layoutList3.add(R.id.glassbottleLayout);
		layoutList3.add(R.id.alumuniumcanLayout);
		layoutList3.add(R.id.cellphoneLayout);

		Collections.shuffle(layoutList1);
		Collections.shuffle(layoutList2);
		Collections.shuffle(layoutList3);
	}

	/**
	 * Deals the item at position itemNo when fewer than three are on screen and no result is
	 * showing. It is called at round start, from mDrawMyLayout, and from fadeInAnim after an item
	 * leaves. Each dealt item gets a freshly inflated view with three bin listeners, one DrawArc
	 * and a stay timer.
	 */
	public void showNextlayout() {
		if (itemNo < 14 && !isResultShowing && showingLayoutList.size() < 3) {
			k++;

			// skip items that have used up their attempts
			while (itemNo < 14
					&& userAttempList.get(indexList.get(itemNo)) > 1) {
				// The bound of 14 keeps indexList.get in range.
				itemNo++;
			}
			// Nothing is left to deal in this pass; with the screen empty, the next pass starts
			// or the result is shown.
			if (itemNo > 13) {
				if (showingLayoutList.size() == 0) {
					if (shownextAttemp())
						showNextlayout();
					else
						showResult();
				}
				return;
			}

			// selectLayout returns null to ask for a retry, so this loops until it yields a slot.
			do {
				currentLay1 = selectLayout();
			} while (currentLay1 == null);
			if (currentLay1 != null && itemNo < 14) {
				LayoutInflater inflater = ((Activity) context)
						.getLayoutInflater();
				View layout = inflater.inflate(R.layout.cbse_g10_s02_l16_sc16a_item,null);
				
				// The slot can still hold views of earlier items that have faded out.
				for (int c = currentLay1.getChildCount() - 1; c >= 0; c--) {
					if (currentLay1.getChildAt(c).getVisibility() != View.VISIBLE)
						currentLay1.removeViewAt(c);
				}

				DrawOutLineForText itemTxt = (DrawOutLineForText) layout.findViewById(R.id.itemnametext1);
				itemTxt.setText(firstNameList.get(indexList.get(itemNo)));
				itemTxt.setTextSixe(ResourceUtil.getTextSizeForResolution(16));
				
				DrawOutLineForText itemTxt1 = (DrawOutLineForText) layout.findViewById(R.id.itemnametext2);
				itemTxt1.setText(secondNameList.get(indexList.get(itemNo)));
				itemTxt1.setTextSixe(ResourceUtil.getTextSizeForResolution(16));
				
				ImageView objectImg = (ImageView) layout.findViewById(R.id.objectimageView);
				ResourceUtil.setBackgroundCompat(objectImg,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap(imageNameList.get(indexList.get(itemNo)))));

				RelativeLayout arcLayout = (RelativeLayout) layout.findViewById(R.id.timerLayout);

				// Receives the same position as the bin listeners and the stay timer, so all three
				// refer to one item.
				DrawArc arc = new DrawArc(getContext(), Color.RED,
						Color.parseColor("#FFFFFF"), startAngle, endAngle,
						12, 4, timerTime, mDrawMyLayout, itemNo);
				arcLayout.addView(arc);

				RelativeLayout reduceLayout = (RelativeLayout) layout.findViewById(R.id.reduceLayout);
				reduceLayout.setClickable(true);
				reduceLayout.setEnabled(true);

				RelativeLayout recycleLayout = (RelativeLayout) layout.findViewById(R.id.recycleLayout);
				recycleLayout.setClickable(true);
				recycleLayout.setEnabled(true);

				RelativeLayout reuseLayout = (RelativeLayout) layout.findViewById(R.id.reuseLayout);
				reuseLayout.setClickable(true);
				reuseLayout.setEnabled(true);

				// Only the bin that matches ansList gets isAns 1, and the third argument is the
				// bin number stored as the user's answer. For example, item id 9 has ansList 2, so
				// recycleLayout is the scoring bin.
				if (ansList.get(indexList.get(itemNo)) == 1) {
					reduceLayout.setOnTouchListener(new BinTouchListener(layout, 1, 1, itemNo));
					recycleLayout.setOnTouchListener(new BinTouchListener(layout, 0, 2, itemNo));
					reuseLayout.setOnTouchListener(new BinTouchListener(layout, 0, 3, itemNo));
				}
				else if (ansList.get(indexList.get(itemNo)) == 2) {
					reduceLayout.setOnTouchListener(new BinTouchListener(layout, 0, 1, itemNo));
					recycleLayout.setOnTouchListener(new BinTouchListener(layout, 1, 2, itemNo));
					reuseLayout.setOnTouchListener(new BinTouchListener(layout, 0, 3, itemNo));
				}
				else {
					reduceLayout.setOnTouchListener(new BinTouchListener(layout, 0, 1, itemNo));
					recycleLayout.setOnTouchListener(new BinTouchListener(layout, 0, 2, itemNo));
					reuseLayout.setOnTouchListener(new BinTouchListener(layout, 1, 3, itemNo));
				}

				currentLay1.addView(layout);
				startStayTimer(layout, itemNo);
			}

			// Moves past the dealt item; the skip loop above advances only over items already at
			// two attempts.
			itemNo++;
		}
	}

	/**
	 * Fades the view between start and toalpha with fill after, then at the end sets it VISIBLE or
	 * INVISIBLE to match toalpha and acts on step. Step 111 restarts the round, step 1 handles a
	 * timeout of position myIndexNo, and step 3 handles an answered item whose id is myIndexNo;
	 * steps -111 and -222 only fade.
	 */
	private void fadeInAnim(final int step, final View view, int start,
			final int toalpha, int duration, int offset, final int myIndexNo) {
		AlphaAnimation alphaAnimation = new AlphaAnimation(start, toalpha);
		alphaAnimation.setDuration(duration);
		alphaAnimation.setStartOffset(offset);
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
				if (toalpha == 1)
					view.setVisibility(View.VISIBLE);
				else
					view.setVisibility(View.INVISIBLE);
				if (step == 111) {
					startObjectDisplay();
				} else if (step == 1) {
					ViewHelper.newBuilderWithString("").append(itemNo).append(" ").append(itemTouch)
							.append(" ").append(myIndexNo).toString();
					// Once itemTouch reaches 14, a timeout ends the round immediately, without
					// detaching the view.
					if (itemTouch > 13) {
						new StringBuilder().append("").append(itemTouch).toString();
						showResult();
						return;
					}

					ViewHelper.newBuilderWithString("").append(itemTouch).append(" ")
							.append(myIndexNo).toString();
					// The timed-out view is detached so its slot can take a new item.
					ViewGroup vg = (ViewGroup) view.getParent();
					vg.removeView(view);
					// Positions 0 to 12 resume dealing only when an answered item at the end of a
					// pass left isRoundCompleteAndShow pending. The timeout of position 13, or of
					// the last item on screen once the pass is dealt out, decides whether another
					// pass starts.
					if (myIndexNo <= 12 && (itemNo <= 13 || showingLayoutList.size() > 0)) {
						if (isRoundCompleteAndShow) {
							isRoundCompleteAndShow = false;
							showNextlayout();
						}
					} else {
						ViewHelper.newBuilderWithString("").append(itemTouch).toString();
						if (!shownextAttemp()) {
							new StringBuilder().append("").append(itemTouch).toString();
							showResult();
							return;
						}
						ViewHelper.newBuilderWithString("").append(itemTouch).toString();
						showNextlayout();
					}
				} else if (step == 3) {
					// For an answered item when itemTouch is above 13, the view is not detached
					// and showResult waits until showingLayoutList is empty.
					ViewHelper.newBuilderWithString("").append(itemNo).append(" ").append(itemTouch).toString();
					if (itemTouch > 13) {
						ViewHelper.newBuilderWithString("").append(itemNo).append(" ").append(showingLayoutList.size()).toString();
						if (showingLayoutList.size() == 0) {
							showResult();
							return;
						}
					} else {
						RelativeLayout mainLayout = (RelativeLayout) view.getParent();
						mainLayout.removeView(view);

						String itemState = itemNo + " " + showingLayoutList.size();
						// Answered after the pass is dealt out: if items remain unanswered,
						// another pass starts at once when the screen is empty. Otherwise
						// isRoundCompleteAndShow defers the pass to a later step 1 fade.
						if (itemNo > 13) {
							ViewHelper.newBuilderWithString("").append(itemNo).append(" ").append(showingLayoutList.size()).toString();
							if (shownextAttemp()) {
								if (showingLayoutList.size() == 0)
									showNextlayout();
								else
									isRoundCompleteAndShow = true;
							} else {
								if (showingLayoutList.size() == 0) {
									ViewHelper.newBuilderWithString("dfg ").append(itemNo).append(" ").append(itemTouch).toString();
									showResult();
									return;
								}
							}
						} else {
							ViewHelper.newBuilderWithString("").append(itemNo).append(" ").append(showingLayoutList.size()).toString();
							// Before the pass ends, the next item is dealt only if mDrawMyLayout
							// has not already done so for this item id.
							if (isNextDraw.get(myIndexNo))
								showNextlayout();
						}
					}
				}
			}
		});
	}

	/**
	 * Sets isNextDraw back to true for every item. It returns true, with itemNo reset to 0, when
	 * any item still has userAttempList at most 1, meaning another pass can deal it. It returns
	 * false when every item is answered or has timed out twice.
	 */
	private boolean shownextAttemp() {
		boolean isNoMoreRetryLeft = false;
		for (int i = 0; i < indexList.size(); i++) {
			ViewHelper.newBuilderWithString("").append(userAttempList.get(indexList.get(i))).toString();
			isNextDraw.set(i, true);
			if (userAttempList.get(i) <= 1) {
				isNoMoreRetryLeft = true;
				itemNo = 0;
			}
		}

		return isNoMoreRetryLeft;
	}

	/**
	 * Blocks further dealing, lists all 14 items in deal order, and picks a grade image from
	 * totalScore, which rises by 10 per correct answer.
	 */
	public void showResult() {
		ViewHelper.newBuilderWithString("").append(itemNo).append(" ").append(itemTouch).toString();
		isResultShowing = true;
		CustomAdapter adapter = new CustomAdapter((Activity) context);
		resultListView.setAdapter(adapter);

		String path = "";
		// Example: 9 correct answers give 90, which is below 100 but not below 80, so "l16d26" is
		// used; 12 or more correct answers (120 and up) reach the final else.
		if (totalScore < 50)
			path = "l16d28";
		else if (totalScore < 80)
			path = "l16d27";
		else if (totalScore < 100)
			path = "l16d26";
		else if (totalScore < 120)
			path = "l16d25";
		else
			path = "l16d24";

		gradeImgView.setImageBitmap(ResourceUtil.getPngBitmap(path));

		ViewHelper.appendIntAndSetText(ViewHelper.newBuilderWithString(""),totalScore,finalscoretxtview);

		// The result fades in only while hidden, so a repeated call does not restart the fade; the
		// end handler for step -111 only makes it visible.
		if (resultLayout.getVisibility() == View.INVISIBLE) {
			fadeInAnim(-111, resultLayout, 0, 1, 200, 0, -1);
		}
	}

	/**
	 * One listener per bin per dealt item. ans is 1 only for the correct bin, userAns is the bin
	 * number 1 to 3, and itemIndex is the item's position in indexList.
	 */
	class BinTouchListener implements View.OnTouchListener {
		public View binParentView;
		public int ans;
		public int userAns;
		public int itemIndex;

		public BinTouchListener(View parentView, int isAns, int Ans,
				int IdNoIndex) {
			binParentView = parentView;
			ans = isAns;
			userAns = Ans;
			itemIndex = IdNoIndex;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				if (v == null)
					break;
				ResourceUtil.setBackgroundCompat(v, binDown);

				break;
			}
			case MotionEvent.ACTION_UP: {

				if (v == null)
					break;
				ResourceUtil.setBackgroundCompat(v, binUp);
				// Marks the item as done, so the skip loop in showNextlayout and the check in
				// startStayTimer both treat it as finished.
				userAttempList.set(indexList.get(itemIndex), 2);
				itemTouch++;

				// Disabled views do not pass touches to their OnTouchListener, so the item's bins
				// cannot answer it a second time.
				binParentView.findViewById(R.id.reduceLayout).setEnabled(false);
				binParentView.findViewById(R.id.recycleLayout).setEnabled(false);
				binParentView.findViewById(R.id.reuseLayout).setEnabled(false);

				userAnsList.set(indexList.get(itemIndex), userAns);
				String beforeRemove = "touch bin" + String.valueOf(showingLayoutList) + " " + itemIndex;
				// Removes by key, because the int is boxed for the HashMap.
				showingLayoutList.remove(itemIndex);
				String afterRemove = "touch bin" + String.valueOf(showingLayoutList);
				// A correct answer adds 10 and plays the star animation, whose chain ends in the
				// same step 3 fade, with the item id, that a wrong answer starts at once.
				if (ans == 1) {
					ResourceUtil.playAudio("cbse_g10_s02_l16_positive_sfx1");
					totalScore += 10;
					ViewHelper.appendIntAndSetText(ViewHelper.newBuilderWithString(""), totalScore,scoretxtview);
					View starImgView = binParentView.findViewById(R.id.starimgView);
					animSet(11, starImgView, 0, 1, 0, 1, 1000, 0, 0, 0, 0,
							ResourceUtil.getPixelsForDpX(-100), binParentView,
							itemIndex);
				} else {
					ResourceUtil.playAudio("cbse_g10_s02_l16_negative_sfx");

					// The fade starts only while the item is visible, so an item already fading
					// out is not faded again.
					if (binParentView.getVisibility() == View.VISIBLE)
						fadeInAnim(3, binParentView, 1, 0, 100, 0,
								 indexList.get(itemIndex));
				}

				break;
			}
			}

			return true;
		}

	}

	class BinOnClickListner implements View.OnClickListener {

		public BinOnClickListner() {
		}

		@Override
		public void onClick(View v) {

		}
	}

	/**
	 * Gives the view a filled rectangle background with per-corner radii. GradientDrawable reads
	 * radii as x,y pairs clockwise from the top left, so each corner value is written twice.
	 */
	private void creatRoundCorner(View view, int topLeft, int topRight, int bottomRight,
			int bottomLeft, int color) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setShape(GradientDrawable.RECTANGLE);
		drawable.setColor(color);
		float[] radii = new float[8];
		radii[0] = radii[1] = topLeft;
		radii[2] = radii[3] = topRight;
		radii[4] = radii[5] = bottomRight;
		radii[6] = radii[7] = bottomLeft;
		drawable.setCornerRadii(radii);
		ResourceUtil.setBackgroundCompat(view, drawable);
	}

	/**
	 * Runs a scale pivoted on the view's centre together with a translate from (fx, fy) to (tx,
	 * ty) over duration ms. When the translate ends, it sets visibility from endx and chains: step
	 * 11 leads to step 12, which shrinks the view to nothing over 50 ms while moving it from -100
	 * dp to -130 dp. Step 12 then fades myParentView with step 3, using the item id behind
	 * myIndexNo.
	 */
	private void animSet(final int step, final View view, float startx,
			final float endx, final float starty,
			final float endy, final int duration, int offset, final float fx,
			final float tx, final float fy, final float ty, final View myParentView, final int myIndexNo) {
		view.clearAnimation();

		float pivotX = 0.5f;
		float pivotY = 0.5f;
		ScaleAnimation scG = new ScaleAnimation(startx, endx, starty, endy, Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY);
		scG.setDuration(duration);
		scG.setStartOffset(offset);
		scG.setFillAfter(true);

		TranslateAnimation ta = new TranslateAnimation(fx, tx, fy, ty);

		ta.setDuration(duration);

		AnimationSet as = ViewHelper.alphaOffsetAnimationSet(
				ta, offset, true, true);
		ViewHelper.fillAndAddTwo(as, true, scG, ta);

		view.startAnimation(as);

		ta.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation paramAnimation) {
			}

			@Override
			public void onAnimationRepeat(Animation paramAnimation) {
			}

			@Override
			public void onAnimationEnd(Animation paramAnimation) {
				if (endx == 1)
					view.setVisibility(View.VISIBLE);
				else
					view.setVisibility(View.INVISIBLE);

				if (step == 11) {
					animSet(12, view, 1.0f, 0.0f, 1.0f, 0.0f, 50, 0, 0,
							0, ResourceUtil.getPixelsForDpX(-100),
							ResourceUtil.getPixelsForDpX(-130),
							myParentView, myIndexNo);
				} else if(step == 12){
					if(myParentView.getVisibility() == View.VISIBLE)
						fadeInAnim(3,
								myParentView, 1, 0, 100, 0, indexList.get(myIndexNo));
				}
			}
		});
	}

	/**
	 * Swaps the replay image on press and release. On release, if the result is visible, it fades
	 * the result out with step 111, whose end handler restarts the round through
	 * startObjectDisplay.
	 */
	class ReplayTouchListener implements View.OnTouchListener {

		public ReplayTouchListener() {
		}

		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {

			switch (motionEvent.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				ResourceUtil.setBackgroundCompat(view, new BitmapDrawable(
						getResources(),
						ResourceUtil.getPngBitmap("l16d30")));
				break;
			}

			case MotionEvent.ACTION_UP: {
				ResourceUtil.setBackgroundCompat(view, new BitmapDrawable(
						getResources(),
						ResourceUtil.getPngBitmap("l16d29")));
				if (resultLayout.getVisibility() == View.VISIBLE)
					fadeInAnim(111, resultLayout, 1, 0, 200, 0, -1);

				break;
			}
			}
			return true;
		}
	}

	/**
	 * Supplies the result rows, one for each entry of indexList, in deal order.
	 */
	public class CustomAdapter extends BaseAdapter {
		public Activity activity;
		public LayoutInflater inflater = null;

		public CustomAdapter(Activity a) {
			activity = a;
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return indexList.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int i, View convertView, ViewGroup parent) {

			ViewHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.cbse_g10_s02_l16_sc16a_listitem, null);
				holder = new ViewHolder();
				holder.itemTextView = (TextView) convertView.findViewById(R.id.itemtxtView);
				holder.correctAnsTextView = (TextView) convertView.findViewById(R.id.correctanstxtView);
				holder.userAnsTextView = (TextView) convertView.findViewById(R.id.useranstxtView);
				convertView.setTag(holder);
			} else
				holder = (ViewHolder) convertView.getTag();
			// Row i shows the item whose id sits at deal position i.
			int nextItem = indexList.get(i);
			TextView textView = holder.itemTextView;
			ViewHelper.appendStringAndSetText(ViewHelper.newBuilderWithString(""), firstNameList.get(nextItem),textView);
			// Names in two parts get their second part on a new line.
			if (secondNameList.get(nextItem).length() > 0) {
				holder.itemTextView.append(ViewHelper.newBuilderWithString("\n").append(secondNameList.get(nextItem)).toString());
			}
			int correntAns = ansList.get(nextItem);
			String correctAnsStr = "";
			if (correntAns == 1) {
				correctAnsStr = "Reduce";
			} else if (correntAns == 2) {
				correctAnsStr = "Recycle";
			} else
				correctAnsStr = "Reuse";
			holder.correctAnsTextView.setText("" + correctAnsStr);

			// 0 means no bin was touched and shows "--"; since ansList holds only 1 to 3, such
			// rows always take wrongAnsColor.
			int useranswer = userAnsList.get(nextItem);
			String useranswerStr = "--";
			if (useranswer == 1) {
				useranswerStr = "Reduce";
			} else if (useranswer == 2) {
				useranswerStr = "Recycle";
			} else if (useranswer == 3)
				useranswerStr = "Reuse";

			holder.userAnsTextView.setTextColor((useranswer == correntAns) ? corrAnsColor : wrongAnsColor);
			holder.userAnsTextView.setText("" + useranswerStr);
			return convertView;
		}

		public class ViewHolder {

			public TextView itemTextView;
			public TextView correctAnsTextView;
			public TextView userAnsTextView;
		}
	}

	public interface RemoveLayout {
		public void removeMyLayout(int index);
	}

	/**
	 * Callback handed to each DrawArc; drawNextlayout receives the position the arc was built
	 * with.
	 */
	public interface DrawMyLayout {
		public void drawNextlayout(int index);
	}

}
