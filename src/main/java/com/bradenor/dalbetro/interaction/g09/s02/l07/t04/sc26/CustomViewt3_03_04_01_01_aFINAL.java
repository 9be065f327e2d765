/*
 * Runs a drag-and-drop sorting quiz. Fifteen attribute labels are shuffled into a grid, the
 * learner swaps two cells by dragging one onto the other, and Submit grades each cell against a
 * fixed answer key. The touch, drag and submit handlers are attached only after 4-second delays
 * posted on handler1. Grading adds one to counter for each match, starting from 10, and only a
 * full score shows Play Next. Replay and Play Next both replace this view's children with another
 * generator's view. The appPrefs flag gates the intro audio and is reset on screen destroy.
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

public class CustomViewt3_03_04_01_01_aFINAL extends DisposableRelativeLayout {

	public LayoutInflater inflator;
	public RelativeLayout rootContainer;
	public ScreenBrowseActivity screenBrowseCtx;
	/**
	 * Set on each touch-down to the adapter position of the touched cell.
	 */
	public int mydragPosition = 0;
	public GridView mygridview;
	/**
	 * Starts at 10 so that 15 correct cells give exactly 25, the value tested after grading.
	 */
	public int counter = 10;
	public TextView submitbtn, replayBtnTxtVw, playNxtBtnTxtVw,
			leftGrayTxtVw, topGrayTxtVw;
	public ViewGenerator level1;
	public ViewGenerator1 level2;
	public CustomAdapter myadaptor;
	public ArrayList<String> list;
	public Context ctx;
	public Handler handler1;
	public Runnable runnableShow, runnablegrid;
	/**
	 * Answer key in grid order, read as five rows of three. It holds the same labels, with the
	 * same repeats, as the list built below, so a fully correct arrangement exists.
	 */
	public static final String[] sCheeseCorrectPage1Strings = { "Water only",
			"Two-chambered", "Cold blooded", "Land and water",
			"Three-chambered", "Cold blooded", "Land only", "Four-chambered",
			"Cold blooded", "Land or near water", "Four-chambered",
			"Warm blooded", "Land only", "Four-chambered", "Warm blooded" };

	public CustomViewt3_03_04_01_01_aFINAL(final ScreenBrowseActivity context) {
		super(context);

		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l07_t3_03_04_01_01_a, null);
		addView(rootContainer);
		ViewHelper.animateFloatAndShow(findViewById(R.id.heading),
				"translationY", new float[] { 0,
						ResourceUtil.getDpAsPixelX(-100) }, 0, 500, 4000);
		ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow),
				"translationY", new float[] { 0,
						ResourceUtil.getDpAsPixelX(-100) }, 0, 500, 4000);

		screenBrowseCtx = context;

		mygridview = (GridView) findViewById(R.id.gridview);

		// Column width is 263 dp converted to pixels, with 1 dp gaps between cells.
		int spaceWid = ResourceUtil.getDpAsPixelX(263);

		mygridview.setColumnWidth(spaceWid);
		mygridview.setHorizontalSpacing(ResourceUtil.getDpAsPixelX(1));
		mygridview.setVerticalSpacing(ResourceUtil.getDpAsPixelX(1));

		list = new ArrayList<String>();
		list.add("Warm blooded");
		list.add("Land only");
		list.add("Four-chambered");

		list.add("Warm blooded");
		list.add("Four-chambered");
		list.add("Two-chambered");

		list.add("Cold blooded");
		list.add("Land only");
		list.add("Water only");

		list.add("Cold blooded");
		list.add("Land and water");
		list.add("Three-chambered");

		list.add("Four-chambered");
		list.add("Land or near water");
		list.add("Cold blooded");

		// The shuffle runs before the adapter is created, so the grid shows the labels in random
		// order each time the view is built.
		Collections.shuffle(list);

		ctx = context;
		myadaptor = new CustomAdapter(ctx, list);

		mygridview.setAdapter(myadaptor);

		submitbtn = (TextView) findViewById(R.id.tvSubmit11);
		replayBtnTxtVw = (TextView) findViewById(R.id.tvReplay1);
		playNxtBtnTxtVw = (TextView) findViewById(R.id.tvplaynext1);
		leftGrayTxtVw = (TextView) findViewById(R.id.tvleftgrey);
		topGrayTxtVw = (TextView) findViewById(R.id.tvtopgrey);

		// When the flag is false, as it is after Replay, the intro audio is skipped until the
		// destroy listener sets the flag back to true.
		if (context.appPrefs.isMySwar()) {
			ResourceUtil
					.playAudio("cbse_g09_s02_l07_t3_03_04_01_01_a_108");
		}

		// Submit has no click listener until this runnable runs, so clicks made in the first 4000
		// ms do nothing.
		runnableShow = new Runnable() {

			@Override
			public void run() {
				submitbtn.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						for (int i = 0; i < list.size(); i++) {
							TextView tv = (TextView) mygridview
									.getChildAt(i)
									.findViewById(R.id.name);
							// The comparison is by text and ignores case, so for a repeated label
							// such as Cold blooded, any copy in a matching slot counts.
							if (tv.getText().toString()
									.equalsIgnoreCase(sCheeseCorrectPage1Strings[i])) {
								tv.setBackgroundColor(Color
										.parseColor("#43a047"));
								// Example: 12 matches raise counter from 10 to 22, which fails the
								// check below; all 15 matches give 25.
								counter++;
							} else {
								tv.setBackgroundColor(Color
										.parseColor("#bc0404"));
							}
							tv.setEnabled(false);
						}

						submitbtn.setClickable(false);
						submitbtn.setVisibility(View.GONE);
						// Either way, every cell and the two grey labels get the pass or fail
						// colour, and Submit is hidden so grading happens once.
						if (counter == 25) {
							leftGrayTxtVw.setBackgroundColor(Color
									.parseColor("#43a047"));
							topGrayTxtVw.setBackgroundColor(Color
									.parseColor("#43a047"));
							playNxtBtnTxtVw.setVisibility(View.VISIBLE);
						} else {
							leftGrayTxtVw.setBackgroundColor(Color
									.parseColor("#bc0404"));
							topGrayTxtVw.setBackgroundColor(Color
									.parseColor("#bc0404"));
						}
						replayBtnTxtVw.setVisibility(View.VISIBLE);
						// Hands the Play Next view, its current visibility and the final counter
						// to the helper.
						ViewHelper.setVisibilityAndCreateBuilder(playNxtBtnTxtVw,
								playNxtBtnTxtVw.getVisibility(),
								"counter").append(counter);

					}
				});

			}
		};
		handler1 = new Handler();
		// The same 4000 ms delay is used by the adapter for each cell's drag handlers.
		handler1.postDelayed(runnableShow, 4000L);
		// Click of Replay Button

		replayBtnTxtVw.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Cleared before rebuilding so the intro audio is not replayed.
				context.appPrefs.setMySwar(false);
				// the helper colours the cell and returns the next index
				for (int i = 0; i < list.size();) {
					View v = mygridview.getChildAt(i);
					TextView tv1 = (TextView) v.findViewById(R.id.name);
					i = ViewHelper.setTextBackgroundColorSum(
							"#0277bd", tv1, i, 1);
				}

				// ViewGenerator here is this package's class; its view replaces every child of
				// this layout, including the grid.
				level1 = new ViewGenerator();
				View vw = level1.getView(screenBrowseCtx);
				removeAllViews();
				addView(vw);

			}
		});

		// Click of Play Next Button

		playNxtBtnTxtVw.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				level2 = new ViewGenerator1();
				View vw = level2.getView(screenBrowseCtx);
				removeAllViews();
				addView(vw);

			}
		});

		// Resetting the flag to true here means the next fresh entry to the screen plays the intro
		// audio again.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
				context.appPrefs.setMySwar(true);
			}

		});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Starts a drag only on ACTION_DOWN. Returning false for other actions lets those events pass
	 * on to other handlers.
	 */
	private final class MyTouchListener implements OnTouchListener {
		@SuppressLint("NewApi")
		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		public boolean onTouch(View view, MotionEvent motionEvent) {
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				ViewHelper.startDragWithShadow(view, ClipData.newPlainText("",
						""), view, 0);

				// The position is looked up from the grid, so it reflects where the cell sits, not
				// the label it holds.
				mydragPosition = mygridview.getPositionForView(view);

				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Returns true for every event, which keeps the cell registered for the rest of each drag so
	 * that ACTION_DROP arrives.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	class MyDragListener implements OnDragListener {
		@SuppressLint("NewApi")
		public boolean onDrag(View v, DragEvent event) {
			int action = event.getAction();
			switch (event.getAction()) {
			case DragEvent.ACTION_DRAG_STARTED:
				break;
			case DragEvent.ACTION_DRAG_ENTERED:

				break;
			case DragEvent.ACTION_DRAG_EXITED:

				break;
			case DragEvent.ACTION_DROP:

				// Dropped, swap the texts of the dragged and the target cell
				View view = (View) event.getLocalState();
				if (view != null) {

					TextView destText = (TextView) view
							.findViewById(R.id.name);
					String dragValue = (String) destText.getText();

					TextView sourceText = (TextView) v.findViewById(R.id.name);
					String dropValue = (String) sourceText.getText();

					// Swaps the two labels: the dragged cell gets the target's text and the target
					// gets the dragged text. Dropping a cell on itself leaves both unchanged.
					destText.setText(dropValue);

					sourceText.setText(dragValue);
					view.setVisibility(View.VISIBLE);

				}
				break;

			case DragEvent.ACTION_DRAG_ENDED:

				break;
			default:
				break;
			}
			return true;
		}
	}

	/**
	 * Adapts the shuffled list to grid cells, one TextView cell per label, with position used as
	 * the id.
	 */
	public class CustomAdapter extends BaseAdapter {

		public LayoutInflater mLayoutInflater = null;
		public ArrayList<String> mList;
		public Context mContext;

		public CustomAdapter(Context c, ArrayList<String> mList) {

			super();

			this.mContext = c;
			this.mList = mList;
			mLayoutInflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public int getCount() {
			return mList.size();
		}

		public Object getItem(int position) {
			return mList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		// create a draggable text cell for each item referenced by the Adapter
		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		public View getView(final int position, final View convertView,
				ViewGroup parent) {
			View v = convertView;
			// A cell is inflated, labelled and wired only when no recycled view is passed in.
			if (v == null) {

				LayoutInflater inflater = (LayoutInflater) mContext
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = inflater.inflate(
						R.layout.cbse_g09_s02_l07_t3_03_04_01_01_atxt, null);
				final TextView nametxt = (TextView) v
						.findViewById(R.id.name);
				nametxt.setText(mList.get(position));

				// Each new cell posts its own delayed runnable. The field keeps only the most
				// recent one, but every posted runnable still runs.
				runnablegrid = new Runnable() {

					@Override
					public void run() {
						nametxt.setOnTouchListener(new MyTouchListener());
						nametxt.setOnDragListener(new MyDragListener());
					}
				};

				handler1.postDelayed(runnablegrid, 4000L);

			}

			return v;

		}

	}

}
