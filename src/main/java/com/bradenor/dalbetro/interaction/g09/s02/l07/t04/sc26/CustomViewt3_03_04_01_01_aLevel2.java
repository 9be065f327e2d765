/*
 * Builds a ten-cell drag-and-drop grid. The cells start in a shuffled order and must be put into
 * the order of sCheeseCorrectPage2Strings, position by position. Touching a cell starts a platform
 * drag that carries the cell's view. Dropping it on another cell swaps the two texts, so the grid
 * always holds the same ten strings in some order. Two seconds after construction the show-answer,
 * replay and play-next listeners are wired. Show-answer scores each cell against the answer at the
 * same index, replay swaps in a fresh level-2 view through ViewGenerator1, and play-next swaps in
 * a level-3 view through ViewGenerator2.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc26;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Level 2 of the drag-and-drop matching quiz: the shuffled answers have to be
 * dragged into the order of {@link #sCheeseCorrectPage2Strings}.
 */

public class CustomViewt3_03_04_01_01_aLevel2 extends DisposableRelativeLayout
{
	public LayoutInflater inflator;
	public RelativeLayout rootContainer;
	/**
	 * Set to the grid position of the cell where a drag begins.
	 */
	public int mydragPosition = 0;
	/**
	 * Match tally that starts at 10 and gains one for each correctly placed cell when the answer
	 * is shown, so with ten cells it ends between 10 and 20. Replay builds a new instance, and
	 * that instance starts again at 10.
	 */
	public int counter = 10;
	public Context ctx;
	public GridView mygridview;
	public CustomAdapter myadaptor;
	/**
	 * Adapter data with the same ten strings as the answer array, three of them "Lungs". Drops
	 * change the cell texts, not this list, so after the constructor it keeps its shuffled order.
	 */
	public ArrayList<String> list;
	/**
	 * Expected text for each grid position, indexed like the grid's children. "Lungs" sits at
	 * indices 4, 6 and 8, so any of the three Lungs cells counts as correct in any of those slots.
	 */
	public static final String[] sCheeseCorrectPage2Strings = {
			"Gills",
			"Muscular tail and fins",
			"Gills or lungs",
			"Crawl with four limbs",
			"Lungs",
			"Crawl with four limbs or creep",
			"Lungs",
			"Fly using wings and two forelimbs",
			"Lungs",
			"Run on four limbs"

	};
	public Handler handler1;
	public Runnable runnableShow;
	public TextView showandbtn, replayBtnTxtVw, playNxtBtnTxtVw, leftGrayTxtVw, topGrayTxtVw;
	public ViewGenerator1 level2;
	public ViewGenerator2 level3;
	public ScreenBrowseActivity screenBrowseCtx;

	public CustomViewt3_03_04_01_01_aLevel2(final ScreenBrowseActivity ctxActivity)
	{
		super(ctxActivity);


		inflator = (LayoutInflater) ctxActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent and added as this layout's only child, so the findViewById
		// calls below search inside it. Replay and play-next later drop it with removeAllViews.
		rootContainer = (RelativeLayout)inflator.inflate(R.layout.cbse_g09_s02_l07_t3_03_04_01_01_alevel2, null);
		addView(rootContainer);
		screenBrowseCtx = ctxActivity;
		mygridview = (GridView) findViewById(R.id.gridview1level2);

		mygridview.setColumnWidth(ResourceUtil.getDpAsPixelX(393));
		mygridview.setHorizontalSpacing(ResourceUtil.getDpAsPixelX(1));
		mygridview.setVerticalSpacing(ResourceUtil.getDpAsPixelX(1));
		list = new ArrayList<String>();
		list.add("Fly using wings and two forelimbs");
		list.add("Lungs");
		list.add("Crawl with four limbs or creep");
		list.add("Run on four limbs");
		list.add("Lungs");
		list.add("Muscular tail and fins");
		list.add("Gills or lungs");
		list.add("Gills");
		list.add("Crawl with four limbs");
		list.add("Lungs");

		// Shuffled once per instance, before the adapter exists, so the first layout already shows
		// the random order; by chance it can equal the answer order.
		Collections.shuffle(list);

		ctx = ctxActivity;
		myadaptor = new CustomAdapter(ctx,list);
		mygridview.setAdapter(myadaptor);
		showandbtn = (TextView) findViewById(R.id.tvShowmyans1level22);
		replayBtnTxtVw = (TextView) findViewById(R.id.tvReplay1level22);
		playNxtBtnTxtVw = (TextView) findViewById(R.id.tvplaynext1level22);
		leftGrayTxtVw = (TextView) findViewById(R.id.tvleftgrey11level2);
		topGrayTxtVw= (TextView) findViewById(R.id.tvtopgrey11level2);

		// The button listeners are attached only when this runnable runs, so taps on those buttons
		// in the first two seconds are not handled here.
		runnableShow = new Runnable() {
			public void run() {

				showandbtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Child views are read by index, which lines up with answer positions only
						// while all ten cells are laid out as children from position 0 onward,
						// because getChildAt counts from the first visible child.
						for (int i = 0; i < list.size(); i++ ) {
							View myview = mygridview.getChildAt(i);
							TextView tvlevel2 = (TextView) myview.findViewById(R.id.namelevel2);
							// The comparison ignores case. Example: if cells 0 to 6 match and 7 to
							// 9 do not, counter rises from 10 to 17 and the banners take the
							// #bc0404 branch.
							if (tvlevel2.getText().toString()
									.equalsIgnoreCase(sCheeseCorrectPage2Strings[i])) {
								tvlevel2.setBackgroundColor(Color.parseColor("#43a047"));
								counter++;
							} else {
								tvlevel2.setBackgroundColor(Color.parseColor("#bc0404"));
							}
							// A disabled view no longer has its OnTouchListener called, so no new
							// drags can start once the answer is shown.
							tvlevel2.setEnabled(false);
						}
						// The button stops responding after one click, so each instance tallies
						// counter only once.
						showandbtn.setClickable(false);
						// counter starts at 10, so 20 means every answer is in place
						if (counter == 20) {
							leftGrayTxtVw.setBackgroundColor(Color.parseColor("#43a047"));
							topGrayTxtVw.setBackgroundColor(Color.parseColor("#43a047"));
							// Play-next is made visible only for a full score of 20.
							playNxtBtnTxtVw.setVisibility(View.VISIBLE);
						}
						else {
							leftGrayTxtVw.setBackgroundColor(Color.parseColor("#bc0404"));
							topGrayTxtVw.setBackgroundColor(Color.parseColor("#bc0404"));
						}
						// Replay is shown whatever the score.
						replayBtnTxtVw.setVisibility(View.VISIBLE);
						// Play-next's own current visibility is passed in: VISIBLE after a full
						// score, otherwise what it had before the check.
						ViewHelper.setVisibilityAndCreateBuilder(playNxtBtnTxtVw, playNxtBtnTxtVw.getVisibility(), "counter")
								.append(counter)
								.toString();
					}
				});

				replayBtnTxtVw.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The index moves on only by the value the helper returns, given the cell,
						// the current index and a step of 1. Each cell is handed #0277bd before
						// the level is rebuilt.
						for (int i = 0; i < list.size(); ) {
							View myview = mygridview.getChildAt(i);
							TextView tvlevel2 = (TextView) myview.findViewById(R.id.namelevel2);
							i = ViewHelper.setTextBackgroundColorSum("#0277bd", tvlevel2, i, 1);
						}

						// A fresh level-2 view is shuffled anew and its counter starts at 10. It
						// replaces this instance's content, and this instance stays as its parent.
						level2 = new ViewGenerator1();
						final View view = level2.getView(screenBrowseCtx);
						removeAllViews();
						addView(view);
					}

				});

				playNxtBtnTxtVw.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A level-3 view is nested inside this layout in place of the level-2
						// content.
						level3 = new ViewGenerator2();
						View view = level3.getView(screenBrowseCtx);
						removeAllViews();
						addView(view);
					}
				});
			}};

			// A Handler built with no arguments posts to the looper of the thread running this
			// constructor, so the runnable runs on that same thread.
			handler1 = new Handler();
			handler1.postDelayed(runnableShow, 2000);

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Starts a drag on touch-down and passes the cell itself as local state so the drop handler
	 * can find the source. Returning true consumes the down event; every other action returns
	 * false.
	 */
	private final class  MyTouchListener implements OnTouchListener
	{
		@SuppressLint("NewApi") @TargetApi(Build.VERSION_CODES.HONEYCOMB)
		@Override
		public boolean onTouch(View view, MotionEvent event)
		{
			if (event.getAction()==MotionEvent.ACTION_DOWN)
			{
				ViewHelper.startDragWithShadow(view, ClipData.newPlainText("", ""), view, 0);
				mydragPosition = mygridview.getPositionForView(view);
				return true;
			}
			else
				return false;
		}
	}
	/**
	 * Attached to every cell, so each cell is both a drag source and a drop target. Returning true
	 * for every event, including DRAG_STARTED, is what lets the platform deliver the later DROP to
	 * a cell.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	class MyDragListener implements OnDragListener
	{

		@SuppressLint("NewApi")
		public boolean onDrag(View v, DragEvent event) {
			final int action = event.getAction();
			switch (event.getAction()) {
				case DragEvent.ACTION_DRAG_STARTED:
					break;

				case DragEvent.ACTION_DRAG_ENTERED:
					break;

				case DragEvent.ACTION_DRAG_EXITED:
					break;

				case DragEvent.ACTION_DROP:
					// swap the texts of the dragged cell and the cell it was dropped on
					View img = (View) event.getLocalState();
					TextView name1 = (TextView) img.findViewById(R.id.namelevel2);
					String s = (String) name1.getText();

					TextView name2 = (TextView) v.findViewById(R.id.namelevel2);

					name1.setText((String) name2.getText());
					name2.setText(s);

					img.setVisibility(View.VISIBLE);
					break;

				case DragEvent.ACTION_DRAG_ENDED:
				default:
					break;
			}
			return true;
		}
	}
	class CompleteListViewHolder
	{
		public TextView mTVItem;
		public CompleteListViewHolder(View base)
		{
			mTVItem = (TextView)base.findViewById(R.id.namelevel2);

		}
	}
	/**
	 * Counts and items come straight from the shared list, and each item's id is its position.
	 */
	public class CustomAdapter extends BaseAdapter
	{
		public LayoutInflater mLayoutInflater = null;
		public ArrayList<String> mList;
		public Context mContext;


		public CustomAdapter(Context context, ArrayList<String> list)
		{
			mContext = context;
			mList = list;
			mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount()
		{
			return mList.size();    }

		@Override
		public Object getItem(int i)
		{
			return mList.get(i);
		}

		@Override
		public long getItemId(int i)
		{
			return i;
		}


		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		@Override
		public View getView(int i, View view, ViewGroup viewgroup)
		{
			// Only when no recycled view is passed in does a cell get inflated, filled from the
			// list and given both listeners. A recycled view is returned as it is, keeping the
			// text and listeners it already has.
			if (view == null)
			{
				LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = inflater.inflate(R.layout.cbse_g09_s02_l07_t3_03_04_01_01_alevel2txt, null);
				TextView textView = (TextView) view.findViewById(R.id.namelevel2);
				textView.setText(mList.get(i));
				textView.setOnTouchListener(new MyTouchListener());
				textView.setOnDragListener(new MyDragListener());
			}

			return view;
		}


	}//End customadapter


}
