/*
 * Runs two drag-and-drop ordering puzzles side by side: a shuffled list of element names and a
 * shuffled list of element symbols, each solved by dragging rows onto one another until every
 * entry sits at the position given by its answer array. A touch on a row starts a drag and records
 * which list it came from in the shared motionEvent fields. The drop listener for that list swaps
 * the two rows' texts, marks rows that now match and raises that list's counter. Once both lists
 * are complete, the dark backdrop fades in and the well-done panel scales up.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc02;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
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

public class CustomViewT5_2_blevel2 extends DisposableRelativeLayout {

	public Context ctx;
	public LayoutInflater inflator;
	public RelativeLayout rootContainer, welldoneRelT5_2_b2, backblqckT5_2b2Rel;
	public ListView mylistview,mylistview2;
	public ArrayList<String> list,list2;
	public CustomAdapter myadaptor;
	public CustomAdapter1 myadaptor1;

	/**
	 * Adapter position of the row where the most recent drag began, read with getPositionForView
	 * on the list the touch came from.
	 */
	public int mydragPosition=0;
	public ImageView welldoneImgVw;

	public View dragview;
	public DragEvent globalEvent;
	public TextView showandbtn;

	public MediaPlayer mp;
	public String[] strName = {"Silicon", "Carbon","Magnesium", "Uranium","Cobalt"};
	/**
	 * Answer order for the name list: the entry at index i is the one that must end up in row i.
	 */
	public String[] strNameCorr = {"Cobalt","Carbon", "Silicon", "Magnesium", "Uranium" };
	public String[]strSymbol={"U","Si","Mg","C","Co"};
	/**
	 * Answer order for the symbol list, indexed by row in the same way as strNameCorr.
	 */
	public String[]strSymbolCorr={"Co","C","Si","Mg","U"};

	/**
	 * Set by each list's drop handler once its counter reaches 14; the well-done animations run
	 * only when both are true.
	 */
	public boolean listOneDone, listTwoDone;
	public CustomViewT5_2_blevel2(Context con) {
		super(con);
		ctx=con;
		// Neither list owns a drag yet, so both adapters attach their drop listeners to the rows
		// they inflate.
		listVwOneBool=false;
		listVwTwoBool=false;
		// Counters start at 10 rather than 0, so each list is complete at 14: four counted matches
		// on top of the base.
		counterlist1=10;
		counterlist2=10;


		inflator = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l03_t5_2blevel2, null);
		this.addView(rootContainer);
		mylistview = (ListView) findViewById(R.id.listViewT5_2_1c);
		mylistview.setDividerHeight(ResourceUtil.getPixelsForDpX(10));

		mylistview2 = (ListView)findViewById(R.id.listViewT5_2_1d);
		mylistview2.setDividerHeight(ResourceUtil.getPixelsForDpX(10));


		welldoneImgVw = (ImageView) rootContainer.findViewById(R.id.ivwelldone2T5_2b);
		welldoneRelT5_2_b2=(RelativeLayout)rootContainer.findViewById(R.id.rell1welldoneT5_2_b2);
		backblqckT5_2b2Rel=(RelativeLayout) rootContainer.findViewById(R.id.relbackblqckT5_2b2);

		list = new ArrayList<String>();
		for (int i = 0; i < strName.length; i++) {
			list.add(strName[i]);
		}

		list2 = new ArrayList<String>();
		for (int i = 0; i < strSymbol.length; i++) {
			list2.add(strSymbol[i]);
		}

		ctx=con;
		// After shuffling, any entry that already sits at its answer index is counted here. For
		// example, if "Carbon" lands at index 1, it equals strNameCorr[1] and counterlist1 becomes
		// 11. The adapters mark the same rows when they first build them.
		Collections.shuffle(list);
		Collections.shuffle(list2);
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).equalsIgnoreCase(strNameCorr[i])) {
				counterlist1++;
			}
		}
		for (int i = 0; i < list2.size(); i++) {
			if (list2.get(i).equalsIgnoreCase(strSymbolCorr[i])) {
				counterlist2++;
			}
		}

        myadaptor = new CustomAdapter(ctx, list);
        mylistview.setAdapter(myadaptor);

		myadaptor1 = new CustomAdapter1(ctx, list2);
		mylistview2.setAdapter(myadaptor1);

		// Plays the level's prompt audio once the lists are built, then asks the helper to collect
		// garbage.
		ResourceUtil.playAudio("cbse_g09_s02_l03_5_2_b_27");
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Record which list the current drag started in. Each adapter reads the other list's flag when
	 * it inflates a row to decide whether to attach its drop listener.
	 */
	public boolean listVwOneBool,listVwTwoBool;



	/**
	 * Handles touches on name rows. It keeps the event in motionEventListview1 and clears
	 * motionEventListview2, so only the name list's drop handler reacts to the drop that follows.
	 */
	private final class MyTouchListener implements OnTouchListener {
		@SuppressLint("NewApi")
		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		public boolean onTouch(View view, MotionEvent motionEvent) {
			 motionEventListview1=motionEvent;
			motionEventListview2=null;
			int[] itemCurrentViewLoc = new int[2];
			// Every ACTION_DOWN is consumed by returning true, even when the touch lies outside
			// the drag band and no drag starts; other actions return false.
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				String motionEvent5 = "motionEvent.getX()"+motionEvent.getX();
				String motionEvent6 = "motionEvent.getRawX()"+motionEvent.getRawX();
				view.getLocationOnScreen(itemCurrentViewLoc);
				String motionEvent7 = "motionEvent"+itemCurrentViewLoc[1]+"&"+itemCurrentViewLoc[1];
				dragview=(TextView)view;


				// Dragging only starts when the touch falls in this horizontal screen band
				if(motionEvent.getRawX()>700 && motionEvent.getRawX()<850){
					ClipData data = ClipData.newPlainText("", "");
					// The row view is passed as the drag's local state, and the drop handler reads
					// it back with getLocalState to find the dragged text.
					ViewHelper.startDragWithShadow(view, data, view , 0);
					mydragPosition=mylistview.getPositionForView(view);

					listVwTwoBool=false;
					listVwOneBool=true;


				}


				return true;
			} else {
				return false;
			}
		}
	}
	public MotionEvent motionEventListview1,motionEventListview2;

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	class MyDragListener implements OnDragListener {
		@SuppressLint("NewApi")


		@Override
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
					// A null motionEventListview1 means the last touch was on a symbol row, so a
					// drop coming from the other list leaves this list unchanged.
					if (motionEventListview1 != null) {
						View view = (View) event.getLocalState();
						TextView vg = (TextView) view.findViewById(R.id.nameT5_2_blevel2);
						String text = (String) vg.getText();
						View sel = v;
						TextView vgg = (TextView) sel
								.findViewById(R.id.nameT5_2_blevel2);
						// Swaps the two rows' texts: the dragged row takes the target's text and
						// the target takes the dragged one.
						vg.setText((String) vgg.getText());

						vgg.setText(text);

						view.setVisibility(View.VISIBLE);

						String vgText=(String)vgg.getText();
						int posOfText = mylistview.getPositionForView(vgg);
// After the swap, the target row is checked against the answer at its own list position. A match
// is marked with the list's color through ViewHelper and counted.
if ((new StringBuilder().append(vgText).toString()).equalsIgnoreCase(strNameCorr[posOfText])) {
ViewHelper.setBackgroundColorAndEnabled("#017c68",vgg,false);
							counterlist1++;
							String droppedLog = "counterlist1tdropped"+counterlist1;

						}

						String vgText1=(String)vg.getText();
						int posOfText1 = mylistview.getPositionForView(vg);

						// The vg != vgg test stops a row dropped onto itself from being counted
						// twice. The dragged row is checked at its own position, because the swap
						// may have placed a correct entry there as well.
						if (vg != vgg && (new StringBuilder().append(vgText1).toString()).equalsIgnoreCase(strNameCorr[posOfText1])) {
							ViewHelper.setBackgroundColorAndEnabled("#017c68",vg,false);
							counterlist1++;
							String draggedLog = "counterlist1draaged"+counterlist1;

						}
						// The counter starts at 10, so 14 means the list is fully matched
						if(counterlist1>=14){

							// Only rows currently attached to the ListView are recolored, since
							// getChildCount covers visible children only.
							for (int i = 0; i < mylistview.getChildCount(); i++) {
								vg = (TextView) mylistview.getChildAt(i).findViewById(
										R.id.nameT5_2_blevel2);
								if(vg!=null){

									ViewHelper.setBackgroundColorAndCreateBuilder("#017c68",vg,"counterlist1B1").append(counterlist1).toString();

									listOneDone=true;
									if(listOneDone&&listTwoDone){
										runAnimationFade(backblqckT5_2b2Rel,0,1,500,500,1);
										ZoomOut(welldoneRelT5_2_b2,500,210,80,1);
									}

								}
							}
						}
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
	 * Adapter for the name list, backed by the shuffled list passed in. Item ids are the
	 * positions.
	 */
	public class CustomAdapter extends BaseAdapter {

		public ArrayList<String> mList;
		public LayoutInflater mLayoutInflater = null;
		public Context mContext;

		public CustomAdapter(Context context, ArrayList<String> string) {
			mContext = context;
			mList = string;
			mLayoutInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		public View getView(int position, View convertView, ViewGroup parent) {

			// Only a newly inflated row is filled and wired. A recycled convertView is returned as
			// it is, without its text being set again.
			if (convertView == null) {

				convertView = ((LayoutInflater) mContext
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
						.inflate(R.layout.cbse_g09_s02_l03_t5_2b_level2_txtvw1, null);


				TextView vg = (TextView) convertView
						.findViewById(R.id.nameT5_2_blevel2);
				vg.setText(mList.get(position));
				// Rows already in their answer slot after the shuffle are marked straight away,
				// which matches the head start counted in the constructor.
				if (mList.get(position).equalsIgnoreCase(strNameCorr[position])) {
					ViewHelper.setBackgroundColorAndEnabled("#017c68",vg,false);
				}
				vg.setOnTouchListener(new MyTouchListener());


				// The drop listener is attached only when the most recent drag did not come from
				// the symbol list.
				if(!listVwTwoBool){

					vg.setOnDragListener(new MyDragListener());

				}


			}

			return convertView;
		}

	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	class MyDragListener1 implements OnDragListener {
		@SuppressLint("NewApi")


		@Override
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
					// A null motionEventListview2 means the last touch was on a name row, so drops
					// from that list are ignored here.
					if (motionEventListview2 != null) {
						View view = (View) event.getLocalState();
						TextView vg = (TextView) view.findViewById(R.id.nameT5_2_b2level2);
						String text = (String) vg.getText();
						View sel = v;
						TextView vgg = (TextView) sel
								.findViewById(R.id.nameT5_2_b2level2);
						vg.setText((String) vgg.getText());

						vgg.setText(text);

						view.setVisibility(View.VISIBLE);

						String vgText=(String)vgg.getText();
						int posOfText = mylistview2.getPositionForView(vgg);

						// Same swap-then-check logic as the name list, using strSymbolCorr and the
						// symbol list's own color.
						if (vgText.equalsIgnoreCase(strSymbolCorr[posOfText])) {
							ViewHelper.setBackgroundColorAndEnabled("#ec407a",vgg,false);
							counterlist2++;
							String droppedLog = "counterlist1tdropped"+counterlist1;

						}

						String vgText1=(String)vg.getText();
						int posOfText1 = mylistview2.getPositionForView(vg);

						if (vg != vgg && vgText1.equalsIgnoreCase(strSymbolCorr[posOfText1])) {
							ViewHelper.setBackgroundColorAndEnabled("#ec407a",vg,false);
							counterlist2++;
							String draggedLog = "counterlist1draaged"+counterlist1;

						}
						// The counter starts at 10, so 14 means the list is fully matched
						if(counterlist2>=14){

							for (int i = 0; i < mylistview2.getChildCount(); i++) {
								vg = (TextView) mylistview2.getChildAt(i).findViewById(
										R.id.nameT5_2_b2level2);
								String selectedView = "selectedView"+vg;
								String mylistview1 = "mylistview.getChildCount()"+mylistview.getChildCount();
								if(vg!=null){

									ViewHelper.setBackgroundColorAndCreateBuilder("#ec407a", vg, "counterlist1B1").append(counterlist1).toString();

									listTwoDone=true;
									if(listOneDone&&listTwoDone){
										runAnimationFade(backblqckT5_2b2Rel,0,1,500,500,1);
										ZoomOut(welldoneRelT5_2_b2,500,210,80,1);
									}

								}
							}
						}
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
	 * Adapter for the symbol list. It mirrors CustomAdapter but uses the second row layout, the
	 * symbol answers and the symbol listeners.
	 */
	public class CustomAdapter1 extends BaseAdapter {
		public ArrayList<String> mList;
		public LayoutInflater mLayoutInflater = null;
		public Context mContext;

		public CustomAdapter1(Context context, ArrayList<String> string) {
			mContext = context;
			mList = string;
			mLayoutInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		public View getView(int position, View convertView, ViewGroup parent) {

			if (convertView == null) {

				convertView = ((LayoutInflater) mContext
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
						.inflate(R.layout.cbse_g09_s02_l03_t5_2b_level2_txtvw2, null);


				TextView vg = (TextView) convertView
						.findViewById(R.id.nameT5_2_b2level2);
				vg.setText(mList.get(position));
				if (mList.get(position).equalsIgnoreCase(strSymbolCorr[position])) {
					ViewHelper.setBackgroundColorAndEnabled("#ec407a",vg,false);
				}

				vg.setOnTouchListener(new MyTouchListener1());
				// The drop listener is attached only when the most recent drag did not come from
				// the name list.
				if(!listVwOneBool){
					vg.setOnDragListener(new MyDragListener1());
				}


			}

			return convertView;
		}
	}
	/**
	 * Handles touches on symbol rows. Unlike the name rows, any ACTION_DOWN starts a drag, with no
	 * horizontal band check. It points the shared event fields at this list.
	 */
	private final class MyTouchListener1 implements OnTouchListener {
		@SuppressLint("NewApi")
		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		public boolean onTouch(View view, MotionEvent motionEvent) {
			 motionEventListview2=motionEvent;
			motionEventListview1=null;
			dragview=(TextView)view;
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				String motionEvent1X = "motionEvent.getRawX()"+motionEvent.getRawX();

				ClipData data = ClipData.newPlainText("", "");
				ViewHelper.startDragWithShadow(view, data, view , 0);
				mydragPosition=mylistview2.getPositionForView(view);

				listVwTwoBool=true;
				listVwOneBool=false;

				return true;
			} else {
				return false;
			}
		}
	}
	/**
	 * Makes the view visible when zoomVisible is 1, then scales it from nothing to full size
	 * around the pixel pivot (x, y). The helper is given a fixed 500 ms value.
	 */
	public void ZoomOut(View view, int mseconds, int x, int y, int zoomVisible) {
		if (zoomVisible == 1) {
			view.setVisibility(View.VISIBLE);
		}

		ScaleAnimation fade = new ScaleAnimation(0f, 1f, 0f, 1f, x, y);
		ViewHelper.configureAnimation(fade, 500L, true);

		view.startAnimation(fade);
	}

	public int counterlist1,counterlist2;

	/**
	 * Animates the view's alpha from `from` to `to` over `duration` ms, after a `startOffset` ms
	 * delay. With isMagnify set to 1, the view is first made visible at alpha 0, so it does not
	 * show at full opacity before the delay ends. The callers pass 0 to 1 with 500 ms for both
	 * values.
	 */
	public void runAnimationFade(View anim,float from,float to,int duration,int startOffset,int isMagnify) {
		if (isMagnify == 1) {
			anim.setVisibility(View.VISIBLE);
			anim.setAlpha(0.0f);

		}

		AnimatorSet set = new AnimatorSet();

		ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(
				anim, "alpha", from,to);
		set.play(objectAnimator);
		set.setDuration(duration);
		set.setStartDelay(startOffset);
		set.start();
	}
}
