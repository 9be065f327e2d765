/*
 * Runs an exercise in which the learner covers the seven digit positions of a number with bars,
 * each bar spanning adjacent digits, and then checks how the digits were grouped. Each bar is one
 * index in four parallel lists: names, open flags, drawn flags and start/end strings. The
 * expandable list adapter reads these lists by position, while barDrawnDigit records which digit
 * positions are already covered. Tapping a bar's start or end field opens CustomPopUp, whose digit
 * lists are rendered by CustomListAdapter; confirming calls drawBarOnNumber, which rejects
 * overlaps, draws the bar and stores its range. CustomAlertDialog deletes a bar and redraws the
 * others, and onClick grades the finished layout.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l06.t02.sc11;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles clicks for the screen-level buttons itself. The nested dialogs and adapters read and
 * write this view's public fields directly, so those fields are the exercise's shared state.
 */
public class CustomView extends DisposableRelativeLayout implements
		View.OnClickListener {

	public Context context;
	public String qText = "Draw bars over the digits of this square number to find\nthe number of digits in its square root.";
	public ImageView imageView1;
	public RelativeLayout upperlayout, titlelayout, rootContainer, msglayout,
			barlayout, noofdigitLayout, canvasLayout, overlapMsglayout;
	public TextView titleqTxtview, noOfdigitTxtview, gotittextview, msgtxtview;
	public Button checkbtn, msgcloseBtn, resetbtn, showAnsbtn;
	public ExpandableListView barlistView;
	public ArrayList<String> groupList;
	public ArrayList<Boolean> groupIsOpenList, isbarDrawnList;
	public ArrayList<List<ArrayList<String>>> childCollection;
	public List<ArrayList<String>> childList;
	public ExpandableListAdapter expListAdapter;
	public StateListDrawable states;
	/**
	 * The add-bar footer stays hidden while the newest bar has no range; drawBarOnNumber shows it
	 * again once that bar is drawn.
	 */
	public View addbarbtn, defaultlinev;
	/**
	 * Only ever counts up, even across reset and delete, so it can differ from a bar's position;
	 * visible group labels are built from the position instead.
	 */
	public int barno = 0;
	/**
	 * A value of -1 means no expanded group is being tracked. getGroupView sets it when it
	 * auto-expands a new bar, the expand listener updates it, and a delete resets it to -1.
	 */
	public int expandedGroupId = -1;
	/**
	 * Seven is used as the digit count, the maximum number of bars, the length of each popup list
	 * and the baseline length in digit widths. Both colour lists hold exactly seven entries, so
	 * they must grow if this value does.
	 */
	public int maxBar = 7;
	/**
	 * startNo and endNo are the 1-based start and end digits chosen in the popup. They live on the
	 * outer view, so they carry over from one popup to the next.
	 */
	public int startNo = 1, endNo = 1, noNo = 1;

	/**
	 * listColorList and subListColorList are indexed by bar position. allNoList holds the digits
	 * that must be covered. barDrawnDigit holds the digit positions already under a bar.
	 * endingInActiveList holds zero-based ending rows that are dimmed and disabled.
	 */
	public ArrayList<Integer> listColorList, allNoList, subListColorList,
			barDrawnDigit, endingInActiveList;

	/**
	 * digitLength is the canvas width of one digit slot, and (x1, y1) is the left end of the
	 * baseline; all three are pixel values scaled from dp.
	 */
	public int digitLength = ResourceUtil.getDpAsPixelX(50),
			x1 = ResourceUtil.getDpAsPixelX(130),
			y1 = ResourceUtil.getDpAsPixelX(242);
	public int defaultLineColor = Color.parseColor("#20383838"),
			lineWidth = ResourceUtil.getDpAsPixelX(4);
	/**
	 * userAns starts at 7 and drops by end - start for each drawn bar, rising again on delete.
	 * Example: bars 7-7, 6-5, 4-3 and 2-1 give 7 - 0 - 1 - 1 - 1 = 4. correctAns fills the count
	 * box until a full layout replaces it.
	 */
	public int userAns = 7, correctAns = 4;

	public CustomView(Context context) {
		super(context);
		this.context = context;

		// initialize the layout
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g08_s01_l06_t02_sc13a, null);
		// The inflated tree must be attached before loadContainer runs, because its findViewById
		// calls search this view's children.
		addView(rootContainer);

		loadContainer();

		ResourceUtil.forceGcAndNotify();

		// On screen teardown, views are disposed first and the shared media player is released
		// after.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		// The intro audio starts with no delay; its completion fades out upperlayout and stops it
		// taking touches.
		playMyAudio(1, "cbse_g08_s01_l06_02_sc13_13", 0);

	}

	/**
	 * Order matters here: the colour lists, the four bar lists, the adapter and addbarbtn must all
	 * exist before the final addBar call, which uses each of them.
	 */
	private void loadContainer() {

		imageView1 = (ImageView) findViewById(R.id.imageView1);
		ResourceUtil.setBackgroundCompat(imageView1, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_13_01")));
		upperlayout = (RelativeLayout) findViewById(R.id.upperlayout);
		// While clickable, the upper layout takes touches that land on it; playMyAudio clears this
		// when the intro ends.
		upperlayout.setClickable(true);

		titlelayout = (RelativeLayout) findViewById(R.id.titlelayout);
		ResourceUtil.setBackgroundCompat(titlelayout, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_13_03")));

		titleqTxtview = (TextView) findViewById(R.id.titleqTxtview);
		titleqTxtview.setText(qText);

		checkbtn = (Button) findViewById(R.id.checkbtn);
		// The check button stays hidden until every digit is covered.
		checkbtn.setVisibility(View.INVISIBLE);
		ResourceUtil.setBackgroundCompat(checkbtn, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_13_13")));
		checkbtn.setOnTouchListener(new buttonTouchListener());
		checkbtn.setOnClickListener(this);

		barlayout = (RelativeLayout) findViewById(R.id.barlayout);
		ResourceUtil.setBackgroundCompat(barlayout, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_13_06")));

		noOfdigitTxtview = (TextView) findViewById(R.id.noOfdigitTxtview);
		drawRect(noOfdigitTxtview, "#EC1561", ResourceUtil.getDpAsPixelX(4),
				1, "#EC1561");
		// Shows correctAns at first; drawBarOnNumber overwrites it with the bar count once
		// coverage is complete.
		noOfdigitTxtview.setText(ViewHelper.newBuilderWithString("")
				.append(correctAns).toString());

		noofdigitLayout = (RelativeLayout) findViewById(R.id.noofdigitLayout);
		drawRect(noofdigitLayout, "#FFFFFF", ResourceUtil.getDpAsPixelX(3),
				1, "#EEEEEE");
		noofdigitLayout.setVisibility(View.INVISIBLE);

		// Seven bar colours, indexed by group position; the same index colours the bar's line on
		// the canvas.
		listColorList = new ArrayList<Integer>();
		ViewHelper.addParsedColor("#00BCD4", listColorList);
		ViewHelper.addParsedColor("#89C540", listColorList);
		ViewHelper.addParsedColor("#FFC300", listColorList);
		ViewHelper.addParsedColor("#FF9900", listColorList);
		ViewHelper.addParsedColor("#FF5606", listColorList);
		ViewHelper.addParsedColor("#F26092", listColorList);
		listColorList.add(Color.parseColor("#BA68C8"));

		// Paler shades for each bar's child row, indexed the same way as listColorList.
		subListColorList = new ArrayList<Integer>();
		ViewHelper.addParsedColor("#E0F7FA", subListColorList);
		ViewHelper.addParsedColor("#F1F8E9", subListColorList);
		ViewHelper.addParsedColor("#FFF9c4", subListColorList);
		ViewHelper.addParsedColor("#FFF8E1", subListColorList);
		ViewHelper.addParsedColor("#FFE0B2", subListColorList);
		ViewHelper.addParsedColor("#FCE4EC", subListColorList);
		subListColorList.add(Color.parseColor("#F3E5F5"));

		// instantiate listview
		barlistView = (ExpandableListView) findViewById(R.id.barlistView);
		// A StateListDrawable picks the first entry whose states match, so the empty and expanded
		// entries must come before the empty-array entry, which matches any state.
		states = new StateListDrawable();

		// when there are no groups
		states.addState(new int[] { android.R.attr.state_empty },
				new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t2_13_08")));

		// indicates that bars are expanded
		states.addState(
				new int[] { android.R.attr.state_expanded },
				new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t2_13_07")));

		// when bar's collapsed
		states.addState(new int[] {}, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t2_13_08")));

		barlistView.setGroupIndicator(states);

		// set group list
		groupList = new ArrayList<String>();
		// Index i in groupList, groupIsOpenList, isbarDrawnList and childCollection always
		// describes the same bar. addBar, reset and delete each change all four lists together so
		// they stay the same length.
		groupIsOpenList = new ArrayList<Boolean>();
		isbarDrawnList = new ArrayList<Boolean>();
		childCollection = new ArrayList<List<ArrayList<String>>>();

		// adapter
		expListAdapter = new ExpandableListAdapter((Activity) context,
				groupList, childCollection, groupIsOpenList, isbarDrawnList);

		// listview footer addbar button
		addbarbtn = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.cbse_g08_s01_l06_t02_sc13listfooter, null, false);
		ResourceUtil.setBackgroundCompat(
				addbarbtn,
				new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t2_13_18")));
		// Hidden until the first bar gets a range.
		addbarbtn.setVisibility(View.INVISIBLE);
		addbarbtn.setOnClickListener(this);
		addbarbtn.setOnTouchListener(new buttonTouchListener());
		// The footer is added before setAdapter, as older ListView versions require.
		barlistView.addFooterView(addbarbtn);

		barlistView.setAdapter(expListAdapter);
		barlistView
				.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
					@Override
					public void onGroupExpand(int groupPosition) {
						// Collapses the previously open group so only one stays expanded. While
						// expandedGroupId is -1, a manual expand is not recorded; tracking resumes
						// when getGroupView auto-expands a new bar.
						if (expandedGroupId != -1) {
							if (expandedGroupId != groupPosition) {
								barlistView.collapseGroup(expandedGroupId);
							}
							expandedGroupId = groupPosition;
						}
					}
				});

		resetbtn = (Button) findViewById(R.id.resetbtn);
		drawRect(resetbtn, "#00000000", ResourceUtil.getDpAsPixelX(16), 1,
				"#42A5F5");
		resetbtn.setOnTouchListener(new buttonTouchListener());
		resetbtn.setOnClickListener(this);

		showAnsbtn = (Button) findViewById(R.id.showAnsbtn);
		drawRect(showAnsbtn, "#00000000", ResourceUtil.getDpAsPixelX(16), 1,
				"#42A5F5");
		showAnsbtn.setOnTouchListener(new buttonTouchListener());
		showAnsbtn.setOnClickListener(this);

		msgcloseBtn = (Button) findViewById(R.id.msgcloseBtn);
		ResourceUtil
				.setBackgroundCompat(msgcloseBtn, new BitmapDrawable(
						getResources(), ResourceUtil
								.getPngBitmap("t2_13_12")));
		msgcloseBtn.setOnClickListener(this);

		msglayout = (RelativeLayout) findViewById(R.id.msglayout);
		ResourceUtil
				.setBackgroundCompat(msglayout, new BitmapDrawable(
						getResources(), ResourceUtil
								.getPngBitmap("t2_13_11")));

		msgtxtview = (TextView) findViewById(R.id.msgtxtview);

		canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
		// The faint baseline runs from x1 to x1 + 7 digit widths at height y1, one slot per digit.
		defaultlinev = new DrawLine13(context, x1, y1, x1 + maxBar
				* digitLength, y1, defaultLineColor, lineWidth);
		// The list returned here is then used as the list of covered digits. Reset and delete
		// re-add defaultlinev themselves after clearing the canvas.
		barDrawnDigit = ViewHelper.addViewToListLayout(canvasLayout,
				defaultlinev);

		// Coverage is complete only when barDrawnDigit contains every one of these seven digits.
		allNoList = new ArrayList<Integer>();
		allNoList.add(1);
		allNoList.add(2);
		allNoList.add(3);
		allNoList.add(4);
		allNoList.add(5);
		allNoList.add(6);
		allNoList.add(7);

		overlapMsglayout = (RelativeLayout) findViewById(R.id.overlapMsglayout);
		gotittextview = (TextView) findViewById(R.id.gotittextview);
		gotittextview.setOnTouchListener(new buttonTouchListener());
		gotittextview.setOnClickListener(this);

		endingInActiveList = new ArrayList<Integer>();

		// add First bar
		addBar();

	}

	/**
	 * Plays the tap sound, dismisses any open message, then dispatches. The footer is matched by
	 * reference before the id switch.
	 */
	@Override
	public void onClick(View v) {

		int id = v.getId();
		ResourceUtil.playSfxSound();

		// when showmsg is visible hide it, unless check is about to show its new answer in it
		if (msglayout.getVisibility() == View.VISIBLE && v != checkbtn) {
			// Hides by fading from 1 to 0 while sliding 66dp down; the view becomes INVISIBLE only
			// when the animation ends.
			animSet(-1, msglayout, 1, 0, 100, 0, 0, 0, 0,
					ResourceUtil.getDpAsPixelX(66));
		}

		// Any tap dismisses the overlap warning.
		if (overlapMsglayout.getVisibility() == View.VISIBLE) {
			animSet(-1, overlapMsglayout, 1, 0, 50, 0, 0, 0, 0,
					ResourceUtil.getDpAsPixelX(66));
		}

		if (v == addbarbtn) {

			addBar();
		} else {
			switch (id) {
			case R.id.checkbtn:

				// correct only if exactly one single-digit bar ends at 7 and three bars span two digits
				boolean isCorrect = false;
				// Exactly four bars are required. Example: 7-7, 6-5, 4-3, 2-1 gives one
				// single-digit bar ending at 7 and three spans of difference -1, so the answer is
				// correct. By contrast, 7-6, 5-4, 3-2, 1-1 has its single-digit bar at 1, which
				// breaks out as incorrect.
				if (childCollection.size() == 4) {
					int difPosAns = 0;
					int disNegAns = 0;
					int diff = 0;
					// validate correct input
					for (int i = 0; i < childCollection.size(); i++) {
						// These locals shadow the startNo and endNo fields and hold the stored
						// strings.
						String startNo = childCollection.get(i).get(0).get(0);
						String endNo = childCollection.get(i).get(0).get(1);
						// A bar with an empty start or end is skipped and counts toward neither
						// total.
						if (startNo.length() > 0 && endNo.length() > 0) {
							int start = Integer.parseInt(startNo);
							int end = Integer.parseInt(endNo);
							diff = end - start;
							if (diff == 0) {
								if (end == 7) {
									difPosAns++;
								} else {
									isCorrect = false;
									break;
								}
							} else if (diff == 1 || diff == -1) {
								disNegAns++;
							} else {
								isCorrect = false;
								break;
							}
						}
					}

					if (difPosAns == 1 && disNegAns == 3) {
						isCorrect = true;
					}

				}

				if (isCorrect) {
					msgtxtview.setText("Well Done!");
					msgtxtview.setBackgroundColor(Color.parseColor("#109d59"));
					msgcloseBtn.setVisibility(View.INVISIBLE);
					msgcloseBtn.setEnabled(false);
					if (msglayout.getVisibility() == View.INVISIBLE) {
						animSet(-1, msglayout, 0, 1, 100, 0, 0, 0,
								ResourceUtil.getDpAsPixelX(66), 0);
					}

					// lock bars
					for (int i = 0; i < isbarDrawnList.size(); i++) {
						// With every drawn flag false, getChildView dims and disables each delete
						// button on the next refresh.
						isbarDrawnList.set(i, false);
					}
					expListAdapter.notifyDataSetChanged();
					// After a correct answer, both reset and check stop responding.
					resetbtn.setEnabled(false);
					checkbtn.setEnabled(false);
				} else {
					msgtxtview.setText("That is not correct.");
					msgtxtview.setBackgroundColor(Color.parseColor("#e53935"));
					msgcloseBtn.setVisibility(View.VISIBLE);
					msgcloseBtn.setEnabled(true);
					if (msglayout.getVisibility() == View.INVISIBLE) {
						animSet(-1, msglayout, 0, 1, 100, 0, 0, 0,
								ResourceUtil.getDpAsPixelX(66), 0);
					}
				}

				break;

			case R.id.resetbtn:
				// initiate to default
				noNo = 1;
				userAns = 7;
				// Clearing the canvas removes every bar line, so the baseline has to be put back
				// by hand.
				canvasLayout.removeAllViews();
				canvasLayout.addView(defaultlinev);

				groupList.clear();
				childCollection.clear();
				groupIsOpenList.clear();
				isbarDrawnList.clear();

				// refresh listview
				expListAdapter.notifyDataSetChanged();
				// Emptying the covered digits makes every digit selectable again in later popups.
				barDrawnDigit.clear();
				endingInActiveList.clear();
				if (checkbtn.getVisibility() == View.VISIBLE) {
					ResourceUtil.animateScaleFade(checkbtn,
							ResourceUtil.getDpAsPixelX(59),
							ResourceUtil.getDpAsPixelX(59), 1, 0, 100, 0);
				}

				// hide anserlayout
				if (overlapMsglayout.getVisibility() == View.VISIBLE) {
					animSet(-1, overlapMsglayout, 1, 0, 50, 0, 0, 0, 0,
							ResourceUtil.getDpAsPixelX(66));
				}

				if (noofdigitLayout.getVisibility() == View.VISIBLE) {
					animSet(-1, noofdigitLayout, 1, 0, 100, 0, 0, 0, 0,
							ResourceUtil.getDpAsPixelX(66));
				}

				// Kept hidden until the fresh bar added below is drawn.
				addbarbtn.setVisibility(View.INVISIBLE);

				// start again with a fresh bar
				addBar();

				break;

			case R.id.showAnsbtn:
				ShowAnsDialogClass ansds = new ShowAnsDialogClass(
						((Activity) getContext()), "t2_13_15");
				ansds.show();
				break;

			case R.id.msgcloseBtn:
				if (msglayout.getVisibility() == View.VISIBLE) {
					animSet(-1, msglayout, 1, 0, 100, 0, 0, 0, 0,
							ResourceUtil.getDpAsPixelX(66));
				}
				break;

			case R.id.gotittextview:
				if (overlapMsglayout.getVisibility() == View.VISIBLE) {
					animSet(-1, overlapMsglayout, 1, 0, 50, 0, 0, 0, 0,
							ResourceUtil.getDpAsPixelX(66));
				}
				break;

			default:
				break;
			}
		}

	}

	/**
	 * Holds the outer lists by reference, so changes made elsewhere show up after
	 * notifyDataSetChanged. Each group is one bar with a single child row holding its start and
	 * end strings, which are empty until drawn.
	 */
	public class ExpandableListAdapter extends BaseExpandableListAdapter {

		public Activity context;
		public ArrayList<List<ArrayList<String>>> childCollections;
		public ArrayList<String> barList;
		public ArrayList<Boolean> isOpenList, isdrawnList;

		public ExpandableListAdapter(
				Activity context,
				ArrayList<String> barList,
				ArrayList<List<ArrayList<String>>> childCollections,
				ArrayList<Boolean> isOpenList, ArrayList<Boolean> isDawnList) {
			this.context = context;
			this.childCollections = childCollections;
			this.barList = barList;
			this.isOpenList = isOpenList;
			this.isdrawnList = isDawnList;
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			// Returns the stored [start, end] list itself, not a copy; drawBarOnNumber casts it
			// and edits it in place.
			return childCollections.get(groupPosition).get(childPosition);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public View getChildView(final int groupPosition,
				final int childPosition, boolean isLastChild, View convertView,
				ViewGroup parent) {

			LayoutInflater inflater = context.getLayoutInflater();

			// A row is inflated only when none is recycled. Texts, colours and listeners are
			// reassigned on every call, so a reused row acts for the group it now shows.
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.cbse_g08_s01_l06_t02_sc13subbar, null);

			}

			ResourceUtil.setBackgroundCompat(convertView
					.findViewById(R.id.imageView3),
					new BitmapDrawable(getResources(), ResourceUtil
							.getPngBitmap("t2_13_20")));

			RelativeLayout sublayout = (RelativeLayout) convertView
					.findViewById(R.id.subbarlayout);
			// Indexing by position stays in range because addBar never allows more than maxBar
			// groups.
			sublayout.setBackgroundColor(subListColorList.get(groupPosition));

			TextView starttxtview = (TextView) convertView
					.findViewById(R.id.starttxtview);
			starttxtview.setText(ViewHelper
					.newBuilderWithString("")
					.append(childCollections.get(groupPosition).get(0).get(0))
					.toString());
			// Tapping the start field dismisses any messages. The popup opens only for a bar not
			// yet drawn, so a drawn range can't be edited and must be deleted instead.
			starttxtview.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (msglayout.getVisibility() == View.VISIBLE) {
						animSet(-1, msglayout, 1, 0, 100, 0, 0, 0, 0,
								ResourceUtil.getDpAsPixelX(66));
					}

					if (overlapMsglayout.getVisibility() == View.VISIBLE) {
						animSet(-1, overlapMsglayout, 1, 0, 50, 0, 0, 0, 0,
								ResourceUtil.getDpAsPixelX(66));
					}
					if (!isdrawnList.get(groupPosition)) {
						CustomPopUp cpu = new CustomPopUp((Activity) getContext(), groupPosition);
						cpu.show();
					}
				}
			});
			
			TextView endtxtview = (TextView) convertView
					.findViewById(R.id.endtxtview);
			endtxtview.setText(ViewHelper
					.newBuilderWithString("")
					.append(childCollections.get(groupPosition).get(0).get(1))
					.toString());
			endtxtview.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (msglayout.getVisibility() == View.VISIBLE) {
						animSet(-1, msglayout, 1, 0, 100, 0, 0, 0, 0,
								ResourceUtil.getDpAsPixelX(66));
					}

					if (overlapMsglayout.getVisibility() == View.VISIBLE) {
						animSet(-1, overlapMsglayout, 1, 0, 50, 0, 0, 0, 0,
								ResourceUtil.getDpAsPixelX(66));
					}
					if (!isdrawnList.get(groupPosition)) {
						CustomPopUp cpu = new CustomPopUp((Activity) getContext(), groupPosition);
						cpu.show();
					}

				}
			});

			RelativeLayout deletebtn = (RelativeLayout) convertView
					.findViewById(R.id.deletebarBtn);

			// Deleting is possible only for a drawn bar; an empty bar shows a dimmed, disabled
			// button.
			if (isdrawnList.get(groupPosition)) {
				deletebtn.setAlpha(1);
				deletebtn.setEnabled(true);
			} else {
				deletebtn.setAlpha(.3f);
				deletebtn.setEnabled(false);
			}
			deletebtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (msglayout.getVisibility() == View.VISIBLE) {
						animSet(-1, msglayout, 1, 0, 100, 0, 0, 0, 0,
								ResourceUtil.getDpAsPixelX(66));
					}
					// The dialog keeps the group position and deletes that index from all four
					// lists.
					CustomAlertDialog cpu = new CustomAlertDialog(
							((Activity) getContext()), "Delete this bar?",groupPosition);
					cpu.show();
				}
			});

			return convertView;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			// Each bar holds one child in every path that builds childCollection.
			return childCollections.get(groupPosition).size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return barList.get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			return barList.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View view, ViewGroup parent) {
			if (view == null) {
				LayoutInflater inf = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = inf.inflate(R.layout.cbse_g08_s01_l06_t02_sc13bar, null);
			}
			RelativeLayout mainlayout = (RelativeLayout) view
					.findViewById(R.id.barlayout);
			// Colour comes from position, so after a delete the later bars shift colours; the
			// canvas redraw uses the same indexing, so line and header colours stay matched.
			mainlayout.setBackgroundColor(listColorList.get(groupPosition));

			TextView barnamtxtview = (TextView) view
					.findViewById(R.id.barnametxtview);
			barnamtxtview.setText(ViewHelper.newBuilderWithString("BAR ")
					.append(groupPosition + 1).toString());

			// A new bar's open flag starts false, so the first render expands the last group and
			// marks the flag. Example: after adding a third bar the flags are [true, true, false],
			// and rendering group 2 expands it and sets expandedGroupId to 2.
			if (barList.size() > 0) {
				if (isOpenList.get(groupPosition) == false) {
					barlistView.expandGroup(barList.size() - 1);
					isOpenList.set(groupPosition, true);
					expandedGroupId = groupPosition;
				}

			}

			return view;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}

	}

	/**
	 * Rounds to the nearest pixel by adding 0.5 before truncating. Example: 3 dp at density 1.5
	 * gives 4.5 + 0.5 = 5.
	 */
	public int GetPixelFromDips(float pixels) {
		// Get the screen's density scale
		final float scale = getResources().getDisplayMetrics().density;
		// Convert the dps to pixels, based on density scale
		return (int) (pixels * scale + 0.5f);
	}

	/**
	 * Posts the playback after delay ms. When the clip ends, the player is released and the upper
	 * layout fades out and turns non-clickable, so touches reach what lies below it.
	 */
	private void playMyAudio(int id, final String audiofile, int delay) {

		postDelayed(new Runnable() {

			@Override
			public void run() {

				MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer preplayer) {
						preplayer.release();
						AlphaAnimation animation = new AlphaAnimation(1, 0);
						animation.setDuration(100);
						animation.setStartOffset(0);
						animation.setFillAfter(true);
						upperlayout.startAnimation(animation);
						upperlayout.setClickable(false);

					}
				};

				ResourceUtil.playAudio(audiofile, onCompletionListener);

			}
		}, delay);

	}

	/**
	 * Runs an alpha fade together with a translate. Callers pass 0 to 1 with y from 66dp to 0 to
	 * show a view, and 1 to 0 with y from 0 to 66dp to hide one. Because visibility changes only
	 * when the animation ends, checks made during the animation still see the old state.
	 */
	private void animSet(int soundNo, final View v, int from, final int to,
			int duration, int offset, float xpos, float maxXpos, float fypos,
			float maxYpos) {

		boolean fillAfter = true;

		AlphaAnimation alpha = new AlphaAnimation(from, to);
		alpha.setDuration(duration);
		alpha.setStartOffset(offset);
		alpha.setFillAfter(fillAfter);

		TranslateAnimation movetranslate = new TranslateAnimation(xpos,
				maxXpos, fypos, maxYpos);
		movetranslate.setDuration(duration);
		AnimationSet set = ViewHelper.alphaOffsetAnimationSet(movetranslate,
				offset, true, true);
		set.setFillAfter(fillAfter);

		set.addAnimation(alpha);
		set.addAnimation(movetranslate);
		// Cancels any animation already running on the view, so a quick show and hide don't
		// overlap.
		v.clearAnimation();
		v.startAnimation(set);

		set.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Only a target alpha of 1 leaves the view VISIBLE; any other target makes it
				// INVISIBLE.
				v.setVisibility((to == 1) ? View.VISIBLE : View.INVISIBLE);

			}
		});
	}

	/**
	 * Builds a rounded rectangle background with a solid fill and a stroke, both parsed from
	 * colour strings.
	 */
	private void drawRect(View v, String bgcolor, int cornerRadius,
			int strokewidth, String strokeColorString) {
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(Color.parseColor(bgcolor)); // Changes this drawbale to use
												// a single color instead of
												// a gradient
		gd.setShape(GradientDrawable.RECTANGLE);
		gd.setCornerRadius(cornerRadius);
		gd.setStroke(strokewidth, Color.parseColor(strokeColorString)); // Set
																		// border

		ResourceUtil.setBackgroundCompat(v, gd);
	}

	private void addBar() {

		// At maxBar bars, nothing happens and nothing is added.
		if (groupList.size() < maxBar) {
			// if any bar is expanded collapse i
			if (expandedGroupId != -1) {
				// The open bar is collapsed so that getGroupView's auto-expand leaves only the new
				// one open.
				barlistView.collapseGroup(expandedGroupId);
			}

			barno++;
			groupList.add(ViewHelper.newBuilderWithString("BAR ")
					.append(barno).toString());
			groupIsOpenList.add(false);
			isbarDrawnList.add(false);

			// Two empty strings mean the bar has no start or end yet. Grading, delete and redraw
			// all skip such bars.
			childList = new ArrayList<ArrayList<String>>();
			ArrayList<String> childTempList = new ArrayList<String>();
			childTempList.add("");
			childTempList.add("");
			childList.add(childTempList);
			childCollection.add(childList);
			expListAdapter.notifyDataSetChanged();
			// Another bar can't be added until this one is drawn.
			addbarbtn.setVisibility(View.INVISIBLE);

		}
	}

	/**
	 * Swaps the pressed and released backgrounds. Returning false lets the normal click still
	 * fire.
	 */
	class buttonTouchListener implements OnTouchListener {

		public buttonTouchListener() {
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {

				if (v == resetbtn || v == showAnsbtn) {

					drawRect(v, "#00000000", ResourceUtil.getDpAsPixelX(16),
							2, "#42A5F5");

				} else if (v == gotittextview) {

					drawRect(v, "#15FFFFFF", ResourceUtil.getDpAsPixelX(4),
							1, "#15FFFFFF");

				} else {
					// Any other view using this listener, such as the check button or the footer,
					// swaps between pressed and normal images.
					String imgpath = "t2_13_14";

					if (v == addbarbtn) {
						imgpath = "t2_13_19";
					}

					BitmapDrawable mydrawable = new BitmapDrawable(
							getResources(), ResourceUtil
									.getPngBitmap(imgpath));
					ResourceUtil.setBackgroundCompat(v, mydrawable);
				}
				break;
			}

			case MotionEvent.ACTION_UP: {

				if (v == resetbtn || v == showAnsbtn) {

					drawRect(v, "#00000000", ResourceUtil.getDpAsPixelX(16),
							1, "#42A5F5");

				} else if (v == gotittextview) {

					drawRect(v, "#00000000", ResourceUtil.getDpAsPixelX(4),
							1, "#0042A5F5");
				} else {

					String imgpath = "t2_13_13";
					if (v == addbarbtn) {
						imgpath = "t2_13_18";
					}
					BitmapDrawable mydrawable = new BitmapDrawable(
							getResources(), ResourceUtil
									.getPngBitmap(imgpath));
					ResourceUtil.setBackgroundCompat(v, mydrawable);
				}

				break;
			}

			}
			return false;
		}
	}

	

	// dialog for popup
	public class CustomPopUp extends Dialog implements android.view.View.OnClickListener {

		public Activity activity;
		public Dialog d;
		public RelativeLayout popuplayout;
		public ListView startinglistView, endinglistView;
		public Button popupcancelbtn, popupselectbtn;
		/**
		 * p is the bar index this popup edits, and it is passed to drawBarOnNumber.
		 */
		public int p;
		public int positiion;
		public ArrayList<Integer> startColorList, endColorList, startSizeList,
				endSizeList;
		public int butonbgColor = Color.parseColor("#ECEFF1");
		public int selectFrontColor = Color.parseColor("#2195F2");
		public int cancelFrontColor = Color.parseColor("#87000000");
		public int textDownColor = Color.parseColor("#FFFFFF");
		public int highTextColor = Color.parseColor("#2096F2");
		public int normalTxtColor = Color.parseColor("#737373");
		/**
		 * Picked digits use the larger size and blue colour; the rest use the smaller grey style.
		 */
		public int hightxtSize = ResourceUtil.getTextSizeForResolution(32);
		public int normaltxtSize = ResourceUtil.getTextSizeForResolution(24);
		public int startSelNumber = 0;
		/**
		 * The ending list appears after the first start pick. The select button appears after an
		 * ending is picked and hides again whenever the start changes.
		 */
		public boolean isendbarenable = false;
		public boolean isDrawenable = false;

		public CustomPopUp(Activity activity, int position) {
			super(activity);

			this.activity = activity;
			p = position;

		}

		@Override
		public void onClick(View v) {

			// Both buttons dismiss the dialog; only select draws, using the shared startNo and
			// endNo.
			switch (v.getId()) {

			case R.id.popupcancelbtn:

				break;

			case R.id.popupselectbtn:

				drawBarOnNumber(startNo, endNo, p);

				break;
			}
			dismiss();
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);

			getWindow().setBackgroundDrawable(new ColorDrawable(0));

			setContentView(R.layout.cbse_g08_s01_l06_t02_sc13popup);

			// Clears leftover dimmed-ending rows before the lists render again.
			endingInActiveList.clear();

			popuplayout = (RelativeLayout) findViewById(R.id.popuplayout);
			ResourceUtil.setBackgroundCompat(popuplayout, new BitmapDrawable(
					getResources(), ResourceUtil
							.getPngBitmap("t2_13_10")));

			startinglistView = (ListView) findViewById(R.id.startinglistView);
			endinglistView = (ListView) findViewById(R.id.endinglistView);

			// The ending list stays hidden and disabled until a start digit is chosen.
			endinglistView.setEnabled(false);
			endinglistView.setVisibility(View.INVISIBLE);

			startColorList = new ArrayList<Integer>();
			endColorList = new ArrayList<Integer>();
			startSizeList = new ArrayList<Integer>();
			endSizeList = new ArrayList<Integer>();
			int i = 0;

			// The counter advances only through the value addIntToList returns. Each pass appends
			// one colour and one size to each of the four lists, one entry per digit row.
			while (i < maxBar) {
				startColorList.add(normalTxtColor);
				endColorList.add(normalTxtColor);
				startSizeList.add(normaltxtSize);
				i = ViewHelper.addIntToList(normaltxtSize, endSizeList, i,
						1);
			}
			// adapter
			final CustomListAdapter startAdaptor = new CustomListAdapter(
					context, maxBar, startColorList, startSizeList, false);
			final CustomListAdapter endAdaptor = new CustomListAdapter(context,
					maxBar, endColorList, endSizeList, true);

			startinglistView.setAdapter(startAdaptor);
			endinglistView.setAdapter(endAdaptor);

			startinglistView
					.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> arg0, View v,
								int position, long arg3) {
							// startNo is set before collectFreeDigits because that method reads
							// it. Example: with 1, 2, 6 and 7 covered and 4 picked, the free list
							// becomes [4, 3, 4, 5].
							endingInActiveList.clear();

							startSelNumber = position + 1;

							// The previous start's highlight is cleared using the old startNo
							// before the new row is highlighted.
							startColorList.set(startNo - 1, normalTxtColor);
							startSizeList.set(startNo - 1, normaltxtSize);

							startColorList.set(position, highTextColor);
							startSizeList.set(position, hightxtSize);

							startNo = startSelNumber;
							endAdaptor.collectFreeDigits();
							startAdaptor.notifyDataSetChanged();

							// The previous ending's highlight is cleared before endNo falls back
							// to 1, so a new ending must be picked.
							endColorList.set(endNo - 1, normalTxtColor);
							endSizeList.set(endNo - 1, normaltxtSize);

							endNo = 1; // reset ending number
							endAdaptor.notifyDataSetChanged();

							if (!isendbarenable) {
								isendbarenable = true;
								endinglistView.setEnabled(true);
								endinglistView.setVisibility(View.VISIBLE);

							}
							// A changed start invalidates the earlier ending, so select is hidden
							// until an ending is picked again.
							if (isDrawenable) {
								isDrawenable = false;
								popupselectbtn.setEnabled(false);
								popupselectbtn.setVisibility(View.INVISIBLE);
							}

						}

					});

			endinglistView
					.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> arg0, View v,
								int position, long arg3) {
							// Moves the highlight from the old ending to the tapped row and
							// records the 1-based ending.
							endColorList.set(endNo - 1, normalTxtColor);
							endSizeList.set(endNo - 1, normaltxtSize);

							endColorList.set(position, highTextColor);
							endSizeList.set(position, hightxtSize);

							endNo = position + 1;
							endAdaptor.notifyDataSetChanged();

							if (!isDrawenable) {
								isDrawenable = true;
								popupselectbtn.setEnabled(true);
								popupselectbtn.setVisibility(View.VISIBLE);
							}

						}

					});

			popupcancelbtn = (Button) findViewById(R.id.popupcancelbtn);
			popupcancelbtn.setOnTouchListener(new buttonTouchListener());
			popupcancelbtn.setOnClickListener(this);

			popupselectbtn = (Button) findViewById(R.id.popupselectbtn);
			popupselectbtn.setOnTouchListener(new buttonTouchListener());
			popupselectbtn.setOnClickListener(this);
			popupselectbtn.setEnabled(false);
			popupselectbtn.setVisibility(View.INVISIBLE);

		}

		class buttonTouchListener implements OnTouchListener {

			public buttonTouchListener() {
			}

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// This listener is only attached to the popup's two Buttons, so the cast holds.
				final Button btn = (Button) v;

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					btn.setBackgroundColor(butonbgColor);
					btn.setTextColor(textDownColor);

					break;
				}

				case MotionEvent.ACTION_UP: {
					btn.setBackgroundColor(Color.TRANSPARENT);

					if (v == popupcancelbtn) {
						btn.setTextColor(cancelFrontColor);
					} else if (v == popupselectbtn) {
						btn.setTextColor(selectFrontColor);
					}
					break;
				}

				}
				return false;
			}
		}

	}

	public class CustomListAdapter extends BaseAdapter {

		public ArrayList<Integer> noList;
		public ArrayList<Integer> colorList;
		public ArrayList<Integer> sizeList;
		/**
		 * activeNoList holds free digits reachable from the start without crossing a covered
		 * digit, when the start lies inside the covered span.
		 */
		public ArrayList<Integer> activeNoList;
		/**
		 * min and max are the smallest and largest covered digits; both stay 0 when nothing is
		 * covered.
		 */
		public int min = 0, max = 0;
		public boolean isEndingList = false;

		public CustomListAdapter(Context context, int maxNo,
				ArrayList<Integer> colorList, ArrayList<Integer> sizeList,
				boolean isEndingList) {
			noList = new ArrayList<Integer>();
			int i = 1;
			while (i <= maxNo) {
				// The counter advances through the value addIntToList returns.
				i = ViewHelper.addIntToList(i, noList, i, 1);
			}

			this.colorList = colorList;
			this.sizeList = sizeList;
			this.isEndingList = isEndingList;

			// The constructor clears the shared dimmed list, so both adapters start from an empty
			// one.
			endingInActiveList.clear();
			activeNoList = new ArrayList<Integer>();

			if (barDrawnDigit.size() > 0) {
				min = barDrawnDigit.get(0);
				max = barDrawnDigit.get(0);
				for (int j = 0; j < barDrawnDigit.size(); j++) {
					if (barDrawnDigit.get(j) > max) {
						max = barDrawnDigit.get(j);

					} else if (barDrawnDigit.get(j) < min) {
						min = barDrawnDigit.get(j);

					}

				}

				// The walk runs only when the start lies strictly between min and max. It steps
				// down until it hits a covered digit or reaches min, then steps up until it hits a
				// covered digit or reaches max.
				if (startNo > min && startNo < max) {
					// check for before starting no
					int pos = startNo;
					while (pos > min) {
						if (!barDrawnDigit.contains(pos)) {
							pos = ViewHelper.addIntToList(pos, activeNoList,
									pos, -1);

						} else {
							break;
						}

					}
					pos = startNo;
					while (pos < max) {
						if (!barDrawnDigit.contains(pos)) {
							pos = ViewHelper.addIntToList(pos, activeNoList,
									pos, 1);

						} else {
							break;
						}
					}

				}

			}

		}

		/**
		 * Repeats the constructor's walk for the newly picked start. Because both loops begin at
		 * startNo, a free start is added twice; contains ignores the duplicate.
		 */
		private void collectFreeDigits() {
			activeNoList.clear();
			if (startNo > min && startNo < max) {
				for (int pos = startNo; pos > min && !barDrawnDigit.contains(pos); pos--) {
					activeNoList.add(pos);
				}
				for (int pos = startNo; pos < max && !barDrawnDigit.contains(pos); pos++) {
					activeNoList.add(pos);
				}
			}
		}

		@Override
		public int getCount() {
			return noList.size();
		}

		@Override
		public boolean isEnabled(int position) {
			boolean flag = false;
			if (isEndingList) {
				// Ending rows are disabled by zero-based position from endingInActiveList, which
				// getView fills as rows render. A row's state therefore depends on what has been
				// rendered since the last clear.
				flag = !endingInActiveList.contains(position);
			} else {
				// A start row is disabled when its digit (position + 1) is already covered.
				flag = !barDrawnDigit.contains(position + 1);
			}
			return flag;
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(int position, View paramView, ViewGroup paramParent) {
			if (paramView == null) {
				paramView = LayoutInflater.from(getContext()).inflate(
						R.layout.cbse_g08_s01_l06_t02_sc13popuplist, null);
			}
			TextView Numbers = (TextView) paramView
					.findViewById(R.id.listTxtview);
			ResourceUtil.setScaledTextSize(Numbers, sizeList.get(position));
			Numbers.setTextColor(colorList.get(position));
			Numbers.setText(String.valueOf(new StringBuilder()
					.append(noList.get(position))));

			// A covered digit is always dimmed and recorded as an inactive ending.
			if (!barDrawnDigit.contains(noList.get(position))) {

				// For an ending row, a start below all covered digits allows only endings below
				// them, and a start above allows only endings above them. Inside the covered span,
				// an ending must be next to the start or among the free digits collected for it.
				if (isEndingList && barDrawnDigit.size() > 0) {

					// Example: with 5, 6 and 7 covered and start 2, endings 1 to 4 stay bright and
					// 5 to 7 are dimmed. Symmetrically, a start above max allows only endings
					// above max.
					if (startNo < min) {
						if (noList.get(position) < min) {
							Numbers.setAlpha(1);
						} else {
							Numbers.setAlpha(.3f);
							endingInActiveList.add(position);
						}

					} else if (startNo > max) {
						if (noList.get(position) > max) {
							Numbers.setAlpha(1);
						} else {
							Numbers.setAlpha(.3f);
							endingInActiveList.add(position);
						}

					} else if ((noList.get(position) <= max && noList
							.get(position) >= min)
							&& ((noList.get(position) - startNo == -1)
									|| (noList.get(position) - startNo == 0)
									|| (noList.get(position) - startNo == 1) || activeNoList
										.contains(noList.get(position)))) {
						// Inside the span, with 1, 2, 6 and 7 covered and start 4, endings 3, 4
						// and 5 stay bright.
						Numbers.setAlpha(1);
					} else {
						Numbers.setAlpha(.3f);
						endingInActiveList.add(position);
					}
				} else {
					Numbers.setAlpha(1);
				}

			} else {
				Numbers.setAlpha(.3f);
				endingInActiveList.add(position);

			}

			return paramView;
		}
	}

	/**
	 * Checks the chosen range against covered digits and either draws the bar or shows the overlap
	 * warning. In both cases it then checks whether all digits are covered.
	 */
	private void drawBarOnNumber(int start, int end, int barNo) {
		boolean isAbsent = true;

		if (msglayout.getVisibility() == View.VISIBLE) {
			animSet(-1, msglayout, 1, 0, 100, 0, 0, 0, 0,
					ResourceUtil.getDpAsPixelX(66));
		}

		// Swapping keeps start <= end, so a range picked right to left still covers the same
		// digits.
		if (start > end) {
			int temp = end;
			end = start;
			start = temp;
		}

		// A single covered digit anywhere in the range rejects the whole bar.
		for (int i = 0; i <= end - start; i++) {
			if (barDrawnDigit.contains(start + i)) {
				isAbsent = false;
				break;
			}
		}

		if (isAbsent) {

			for (int i = 0; i <= end - start; i++) {
				barDrawnDigit.add(start + i);

			}

			// Digit 7 sits in the leftmost slot and digit 1 in the rightmost. Example: start 2,
			// end 3 gives a length of 2 digit widths starting at x1 + 4 widths, with 4 px trimmed
			// at each end so neighbouring bars don't touch.
			int length = ((end - start) + 1) * digitLength;
			int lineStartX = x1 + ((maxBar - (end)) * digitLength);
			DrawLine13 dL13 = new DrawLine13(context, lineStartX + 4, y1,
					(lineStartX + length) - 4, y1, listColorList.get(barNo),
					lineWidth);
			canvasLayout.addView(dL13);
			isbarDrawnList.set(barNo, true);

			// Subtracting end - start means that, once all seven digits are covered, userAns
			// equals the number of bars.
			userAns = userAns - (end - start);

			if (addbarbtn.getVisibility() == View.INVISIBLE) {
				addbarbtn.setVisibility(View.VISIBLE);
			}

			// The child list is filled from the startNo and endNo fields in the order the user
			// picked them, not the swapped order.
			ArrayList<String> temptexList = (ArrayList<String>) expListAdapter
					.getChild(barNo, 0);
			temptexList.set(0, String.valueOf(new StringBuilder()
					.append(startNo)));
			temptexList.set(1, String.valueOf(new StringBuilder().append(endNo)));

			ArrayList<ArrayList<String>> colectiontmpList = new ArrayList<ArrayList<String>>();
			colectiontmpList.add(temptexList);
			childCollection.set(barNo, colectiontmpList);
			expListAdapter.notifyDataSetChanged();

		} else {

			// The overlap warning slides up from 66dp while fading in.
			if (overlapMsglayout.getVisibility() == View.INVISIBLE) {
				animSet(-1, overlapMsglayout, 0, 1, 50, 0, 0, 0,
						ResourceUtil.getDpAsPixelX(66), 0);
			}

		}
		// This is reached after a rejected overlap as well, so the check also runs when nothing
		// new was drawn.
		if (barDrawnDigit.containsAll(allNoList)) {
			addbarbtn.setVisibility(View.INVISIBLE);

			if (checkbtn.getVisibility() == View.INVISIBLE) {
				ResourceUtil.animateScaleFade(checkbtn,
						ResourceUtil.getDpAsPixelX(59),
						ResourceUtil.getDpAsPixelX(59), 0, 1, 100, 0);
			}

			// The count box shows how many bars exist, replacing the initial correctAns.
			String ansStr = String.valueOf(new StringBuilder().append(
					childCollection.size()).append(""));
			noOfdigitTxtview.setText(ansStr);

			if (noofdigitLayout.getVisibility() == View.INVISIBLE) {
				animSet(-1, noofdigitLayout, 0, 1, 100, 0, 0, 0,
						ResourceUtil.getDpAsPixelX(66), 0);
			}

		}

	}

	// dialog for Alert popup
	public class CustomAlertDialog extends Dialog implements android.view.View.OnClickListener {

		public Activity activity;
		public Dialog d;
		public Button deleteBtn, cancelbtn;
		public String msg;
		public TextView msgTextview;
		public int backgrondColor = Color.parseColor("#2094F2");
		public int textdownColor = Color.parseColor("#FFFFFF");
		/**
		 * The group position of the bar this dialog deletes.
		 */
		public int positiion;

		public CustomAlertDialog(Activity activity, String Msg, int position) {
			super(activity);
			this.activity = activity;
			msg = Msg;
			positiion =position;

		}

		@Override
		public void onClick(View v) {

			switch (v.getId()) {

			case R.id.alertcancelbtn:

				break;

			case R.id.alertdeletebtn:

				boolean isComplete = true;
				// These locals shadow the outer startNo and endNo fields and hold the stored
				// strings.
				String startNo = childCollection.get(positiion).get(0).get(0);
				String endNo = childCollection.get(positiion).get(0).get(1);
				if (startNo.length() > 0 && endNo.length() > 0) {
					int start = Integer.parseInt(startNo);
					int end = Integer.parseInt(endNo);
					if(start >end){
						int temp =start;
						start =end;
						end = temp;
					}
					// Undoes the subtraction made in drawBarOnNumber for this range.
					userAns = userAns + (end - start);

					for (int i = 0; i <= end - start; i++) {
						// On a list of Integer, remove(int) removes by position, so the index is
						// looked up first and only a digit actually present is removed.
						int index = barDrawnDigit.indexOf((start + i));
						if (index > -1) {
							barDrawnDigit.remove(index);
						}

					}

				}

				// The same index is removed from all four parallel lists, keeping them aligned.
				groupList.remove(positiion);
				childCollection.remove(positiion);
				groupIsOpenList.remove(positiion);
				isbarDrawnList.remove(positiion);

				expandedGroupId = -1;

				// Remove&draw on canvas
				canvasLayout.removeAllViews();
				// All remaining bars are redrawn from their stored ranges, coloured by their new
				// positions so they match the list headers.
				canvasLayout.addView(defaultlinev);
				for (int i = 0; i < childCollection.size(); i++) {
					startNo = childCollection.get(i).get(0).get(0);
					endNo = childCollection.get(i).get(0).get(1);
					if (startNo.length() > 0 && endNo.length() > 0) {
						int start = Integer.parseInt(startNo);
						int end = Integer.parseInt(endNo);
						if(start >end){
							int temp =start;
							start =end;
							end = temp;
						}
						int length = ((end - start) + 1) * digitLength;
						// Uses the same digit-to-x mapping as drawBarOnNumber.
						int lineStartX = x1 + ((maxBar - (end)) * digitLength);
						DrawLine13 dL13 = new DrawLine13(context,
								lineStartX + 4, y1, (lineStartX + length) - 4,
								y1, listColorList.get(i), lineWidth);
						canvasLayout.addView(dL13);

					}

				}

				// isComplete stays true only if every remaining bar has a range. With no bars left
				// the loop doesn't run, so the footer is shown.
				for (int i = 0; i < childCollection.size(); i++) {
					startNo = childCollection.get(i).get(0).get(0);
					endNo = childCollection.get(i).get(0).get(1);

					if (!(startNo.length() > 0 && endNo.length() > 0)) {
						isComplete = false;
						break;
					}
				}
				// A complete but smaller layout can't cover every digit any more, so the footer
				// returns and the check button and count box are hidden.
				if (isComplete) {
					addbarbtn.setVisibility(View.VISIBLE);

					if (checkbtn.getVisibility() == View.VISIBLE) {
						ResourceUtil.animateScaleFade(checkbtn,
								ResourceUtil.getDpAsPixelX(59),
								ResourceUtil.getDpAsPixelX(59), 1, 0, 100, 0);
					}

					if (noofdigitLayout.getVisibility() == View.VISIBLE) {
						animSet(-1, noofdigitLayout, 1, 0, 100, 0, 0, 0, 0,
								ResourceUtil.getDpAsPixelX(66));
					}

				} else {
					// An undrawn bar remains, so another bar can't be added yet.
					addbarbtn.setVisibility(View.INVISIBLE);
				}

				expListAdapter.notifyDataSetChanged();

				break;
			}
			dismiss();
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);

			getWindow().setBackgroundDrawable(new ColorDrawable(0));

			setContentView(R.layout.cbse_g08_s01_l06_t02_sc13alert);

			View alertlayout = findViewById(R.id.alertlayout);
			ResourceUtil.setBackgroundCompat(alertlayout, new BitmapDrawable(
					getResources(), ResourceUtil.getPngBitmap("t1_07_53")));

			deleteBtn = (Button) findViewById(R.id.alertdeletebtn);
			deleteBtn.setOnTouchListener(new buttonTouchListener());
			deleteBtn.setOnClickListener(this);
			cancelbtn = (Button) findViewById(R.id.alertcancelbtn);
			cancelbtn.setOnTouchListener(new buttonTouchListener());
			cancelbtn.setOnClickListener(this);

			msgTextview = (TextView) findViewById(R.id.msgTextview);
			msgTextview.setText(msg);
		}

		/**
		 * Pressed buttons take a blue background with white text; on release the background turns
		 * transparent and the text turns blue.
		 */
		class buttonTouchListener implements OnTouchListener {

			public buttonTouchListener() {
			}

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				final Button btn = (Button) v;

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					btn.setBackgroundColor(backgrondColor);
					btn.setTextColor(textdownColor);

					break;
				}

				case MotionEvent.ACTION_UP: {
					btn.setBackgroundColor(Color.TRANSPARENT);

					if (v == deleteBtn) {
						btn.setTextColor(backgrondColor);
					} else if (v == cancelbtn) {
						btn.setTextColor(backgrondColor);
					}
					break;
				}

				}
				return false;
			}
		}

	}

	public boolean isBarDraw() {
		boolean isvalid = false;

		for (int i = 0; i < childCollection.size(); i++) {
			ArrayList<String> subbarlist = childCollection.get(i).get(0);
			String startRange = subbarlist.get(0);
			String endRange = subbarlist.get(1);
			if (startRange.length() > 0 && endRange.length() > 0) {

			}
		}

		return isvalid;
	}
}
