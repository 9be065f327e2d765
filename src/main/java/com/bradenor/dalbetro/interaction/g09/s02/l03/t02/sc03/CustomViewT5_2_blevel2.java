/*
 * Builds a two-column matching exercise: one ListView of element names and one of chemical
 * symbols, each shuffled, which the learner reorders by drag and drop until every entry sits at
 * the position given by strNameCorr and strSymbolCorr. Each adapter inflates rows whose TextView
 * gets a touch listener that starts a drag and a drag listener that swaps the dragged text with
 * the drop target's text. After the swap, the drag listener colors and counts any row that is now
 * in its target position. Counters counterlist1 and counterlist2 start at 10 and gain one per
 * matched row, and a list counts as finished at 14. Once both lists are finished, a backdrop fades
 * in and a well-done panel scales up.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc03;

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

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Collections;

public class CustomViewT5_2_blevel2 extends DisposableRelativeLayout{

	public Context ctx;
	public ListView mylistview,mylistview2;
	public RelativeLayout rootContainer;
	public LayoutInflater inflator;
	/**
	 * The constructor copies these into list and list2 and shuffles them; strNameCorr and
	 * strSymbolCorr give the target order, and position i of one answer array pairs with position
	 * i of the other.
	 */
	public String strName[] = { "Silicon", "Carbon", "Magnesium","Uranium","Cobalt"};
	public String strNameCorr[] = { "Cobalt", "Carbon", "Silicon","Magnesium","Uranium"};
	public String strSymbol[] = { "U", "Si", "Mg","C","Co"};
	public String strSymbolCorr[] = { "Co", "C", "Si","Mg","U"};
	public RelativeLayout backblqckT5_2b2Rel;
	public boolean listOneDone;
	public boolean listTwoDone;
	/**
	 * These are the backing lists handed to the adapters; the drop handlers change only the row
	 * TextViews' text, never these lists.
	 */
	public ArrayList<String> list;
	public ArrayList<String> list2;
	public DragEvent globalEvent;
	public MediaPlayer mp;
		
	 public CustomAdapter myadaptor;
	 public CustomAdapter1 myadaptor1;
	 public RelativeLayout welldoneRelT5_2_b2;
	 public ImageView welldoneImgVw;
	 /**
	  * Holds the position where the latest drag started, in whichever list it came from; both
	  * touch listeners set it.
	  */
	 public int mydragPosition=0;
	 public TextView showandbtn;
	 
	 
		
	 
	public CustomViewT5_2_blevel2(Context context) {
		super(context);
		
		
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l03_t5_2blevel2, null);
		addView(rootContainer);
		mylistview= (ListView) findViewById(R.id.listViewT5_2_1c);
		mylistview.setDividerHeight(ResourceUtil.getPixelsForDpX(10));
		mylistview2 = (ListView) findViewById(R.id.listViewT5_2_1d);
		mylistview2.setDividerHeight(ResourceUtil.getPixelsForDpX(10));

		welldoneImgVw = (ImageView) rootContainer.findViewById(R.id.ivwelldone2T5_2b);
		welldoneRelT5_2_b2 = (RelativeLayout) rootContainer.findViewById(R.id.rell1welldoneT5_2_b2);

		backblqckT5_2b2Rel = (RelativeLayout) rootContainer.findViewById(R.id.relbackblqckT5_2b2);
		

		list = new ArrayList<String>();
		for (int i = 0; i < strName.length; i++) {
			list.add(strName[i]);
		}

		 list2 = new ArrayList<String>();
		for (int i = 0; i < strSymbol.length; i++) {
			list2.add(strSymbol[i]);
		}
		
	
		ctx = context;

		// Shuffling happens before the adapters are built, and rows already in their target slots
		// after the shuffle are counted at once; for example, two names landing in place raise
		// counterlist1 from 10 to 12.
		Collections.shuffle(list);
		Collections.shuffle(list2);
		counterlist1 += countMatches(list, strNameCorr);
		counterlist2 += countMatches(list2, strSymbolCorr);
		// With five rows, reaching 14 from 10 takes four matches, and four rows of a permutation
		// in place leave the fifth in place too, so a lucky shuffle can finish a list before any
		// drag.
		listOneDone = counterlist1 >= 14;
		listTwoDone = counterlist2 >= 14;

		 myadaptor = new CustomAdapter(ctx, list);
		mylistview.setAdapter(myadaptor);
		 myadaptor1 = new CustomAdapter1(ctx, list2);
		 
	
		mylistview2.setAdapter(myadaptor1);

		ResourceUtil.playAudio("cbse_g09_s02_l03_5_2_b_27");

		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Compares items and targets position by position, ignoring case; targets must be at least as
	 * long as items, or the lookup throws ArrayIndexOutOfBoundsException.
	 */
	private int countMatches(ArrayList<String> items, String[] targets) {
		int matches = 0;
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).equalsIgnoreCase(targets[i])) {
				matches++;
			}
		}
		return matches;
	}

	 /**
	  * Scales v from zero to full size around the pivot (fx, fy), given in pixels; when visible is
	  * 1 the view is made visible first so the animation can be seen.
	  */
	 public void ZoomOut(final View v, int massload, int fx, int fy, int visible) {

			if (visible == 1) {
				v.setVisibility(View.VISIBLE);
			}

			final ScaleAnimation myfadein = new ScaleAnimation(0, 1, 0, 1, fx,
					fy);

			ViewHelper.configureAnimation(myfadein, 500, true);
		
			v.startAnimation(myfadein);
		}
	 
	 
	 /**
	  * Animates alpha from a to b over dura ms after a delay of startime ms; with visible set to 1
	  * the view is shown at alpha 0 first, so it stays invisible until the fade begins.
	  */
	 public void runAnimationFade(View v, float a, float b, final int dura,
				int startime, int visible) {
		 if(visible==1){
			 v.setVisibility(View.VISIBLE);
			 v.setAlpha(0.0f);
		 }
		 AnimatorSet fade = new AnimatorSet();
		 fade.play(ObjectAnimator.ofFloat(v, "alpha", a, b));
		 fade.setDuration(dura);
		 fade.setStartDelay(startime);
		 fade.start();
	 }
	 
	 

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private final class MyTouchListener implements OnTouchListener {
		@SuppressLint("NewApi")
		public boolean onTouch(View view, MotionEvent motionEvent) {
			motionEventListview1=motionEvent;
			 motionEventListview2=null;

			String str = "motionEvent";
			// Only ACTION_DOWN is consumed; every other action returns false.
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

				str = "motionEvent.getX()" + motionEvent.getX();

				str = "motionEvent.getRawX()" + motionEvent.getRawX();
				int[] location = new int[2];

				view.getLocationOnScreen(location);

				str = "motionEvent" + location[1] + "&" + location[1];

				dragview = (TextView) view;
				// drags start only from a fixed horizontal band of the screen
				 if(motionEvent.getRawX()>700 && motionEvent.getRawX()<850){
				ClipData data = ClipData.newPlainText("", "");
				DragShadowBuilder shadowBuilder=null;
			
					  shadowBuilder = new View.DragShadowBuilder(view);
				
				// The row view itself is passed as local state so the drop listener can read it
				// back through getLocalState; a down event outside the band is still consumed, but
				// no drag starts.
				view.startDrag(data, shadowBuilder, view, 0);
				 mydragPosition=mylistview.getPositionForView(view);
					
			
				// The adapters read these flags when they inflate a row, to decide whether it gets
				// a drag listener.
				listVwTwoBool=false;
				listVwOneBool=true;
				 }
				
				return true;
			} else {
				return false;
			}
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	class MyDragListener implements OnDragListener {

		@SuppressLint("NewApi")
		@Override
		public boolean onDrag(View v, DragEvent event) {
			int action = event.getAction();
			switch (action) {

			case DragEvent.ACTION_DRAG_STARTED:

				break;

			case DragEvent.ACTION_DROP:

				// Drops are ignored unless the last touch came from the name list, so a symbol
				// dragged onto a name row changes nothing.
				if (motionEventListview1 != null) {
					View view = (View) event.getLocalState();
					TextView msg = (TextView) view
							.findViewById(R.id.nameT5_2_blevel2);
					String strNew1 = (String) msg.getText();
					TextView oldMsg = (TextView) v
							.findViewById(R.id.nameT5_2_blevel2);
					// Swaps the texts of the dragged row and the target row; when a row is dropped
					// on itself, msg and oldMsg are the same view and the text stays the same.
					msg.setText((String) oldMsg.getText());
					oldMsg.setText(strNew1);
					view.setVisibility(View.VISIBLE);
					int mPosition = mylistview.getPositionForView(oldMsg); // list item you want to color
					
					String newbuild = new StringBuilder("")
							.append((String) oldMsg.getText()).toString();
					// If the target row now holds the name expected at its list position, it is
					// colored #017c68 and counted.
					if (newbuild.equalsIgnoreCase(strNameCorr[mPosition])) {
						ViewHelper.setBackgroundColorAndEnabled("#017c68", oldMsg,false);
						counterlist1++;

					
						String newbuild2 = new StringBuilder("counterlist1tdropped"+counterlist1).toString();
					}

					int mPosition2 = mylistview.getPositionForView(msg); // list item you want to color
					String newbuild3 = new StringBuilder("")
							.append((String) msg.getText()).toString();
					// The dragged row is checked separately because one swap can put both rows in
					// place at once; the identity test keeps a self-drop from counting the same
					// row twice.
					if (msg != oldMsg && newbuild3.equalsIgnoreCase(strNameCorr[mPosition2])) {
						ViewHelper.setBackgroundColorAndEnabled("#017c68", msg,false);
						counterlist1++;
						String newbuild2 = new StringBuilder("counterlist1draaged"+counterlist1).toString();
					
					}
					
					// Once the counter reaches 14, every visible name row is colored and
					// listOneDone is set; the completion animations run only if listTwoDone is
					// already true.
					if (counterlist1 >= 14) {
						for (int i = 0; i < mylistview.getChildCount(); i++) {
							TextView selectedView = (TextView) mylistview
									.getChildAt(i).findViewById(
											R.id.nameT5_2_blevel2);
							if (selectedView != null) {
								String newbuild2 = new StringBuilder("counterlist1B1"+counterlist1).toString();
					
								ViewHelper.setBackgroundColorAndEnabled("#017c68", selectedView,	false);
						
							listOneDone = true;
								if (listOneDone && listTwoDone) {

									runAnimationFade(backblqckT5_2b2Rel, 0, 1f, 500, 500, 1);
									ZoomOut(welldoneRelT5_2_b2, 500, 210,80, 1);
								}
							}
						}
					}

				
				}
				

				break;

			case DragEvent.ACTION_DRAG_ENTERED:
				break;

			case DragEvent.ACTION_DRAG_EXITED:
				break;

			case DragEvent.ACTION_DRAG_LOCATION:
				break;

			case DragEvent.ACTION_DRAG_ENDED:
				break;

			} // /end switch

			return true;

		}

	}

	
	 public View dragview;
	 public MotionEvent motionEventListview1,motionEventListview2;
	 public boolean listVwOneBool=false,listVwTwoBool=false;
	 
	 
	
	 @TargetApi(Build.VERSION_CODES.HONEYCOMB)
		private final class MyTouchListener1 implements OnTouchListener {
			@SuppressLint("NewApi")
			public boolean onTouch(View view, MotionEvent motionEvent) {
				motionEventListview2=motionEvent;
				 motionEventListview1=null;
				 dragview = (TextView) view;

				String str = "motionEvent";
				if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

					str = "motionEvent.getRawX()" + motionEvent.getRawX();

					ClipData data = ClipData.newPlainText("", "");
					DragShadowBuilder shadowBuilder=null;
				
						  shadowBuilder = new View.DragShadowBuilder(view);
					
					view.startDrag(data, shadowBuilder, view, 0);
					 mydragPosition=mylistview2.getPositionForView(view);
					 listVwTwoBool=true;
					 listVwOneBool=false;
					
					return true;
				
				
				} else {
					return false;
				}
			}
		}

		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		class MyDragListener1 implements OnDragListener {
			
			@SuppressLint("NewApi")
			@Override
			public boolean onDrag(View v, DragEvent event) {
				int action = event.getAction();
				switch (action) {

				case DragEvent.ACTION_DRAG_STARTED:

					break;

				case DragEvent.ACTION_DROP:
				
					// Ignores drops whose drag began in the name list, since that touch cleared
					// motionEventListview2.
					if(motionEventListview2 != null){
					View view = (View) event.getLocalState();
					TextView msg = (TextView) view
							.findViewById(R.id.nameT5_2_b2level2);
					String strNew1 = (String) msg.getText();
					TextView oldMsg = (TextView) v
							.findViewById(R.id.nameT5_2_b2level2);
					msg.setText((String) oldMsg.getText());
					oldMsg.setText(strNew1);
					view.setVisibility(View.VISIBLE);
					int mPosition = mylistview2.getPositionForView(oldMsg); // list item you want to color
				
					if (((String) oldMsg.getText()).equalsIgnoreCase(strSymbolCorr[mPosition])) {
						ViewHelper.setBackgroundColorAndEnabled("#ec407a", oldMsg,false);
						counterlist2++;

					
						String newbuild2 = new StringBuilder("counterlist1tdropped"+counterlist1).toString();
					}

					int mPosition2 = mylistview2.getPositionForView(msg); // list item you want to color
					
					// Both swapped rows are checked, and the identity test stops a self-drop from
					// counting one row twice.
					if (msg != oldMsg && ((String) msg.getText()).equalsIgnoreCase(strSymbolCorr[mPosition2])) {
						ViewHelper.setBackgroundColorAndEnabled("#ec407a", msg,false);
						counterlist2++;
						String newbuild2 = new StringBuilder("counterlist1draaged"+counterlist1).toString();
					
					}
					
					// At 14, every visible symbol row is colored; the well-done sequence starts
					// only when listOneDone is also set.
					if (counterlist2 >= 14) {
						for (int i = 0; i < mylistview2.getChildCount(); i++) {
							TextView selectedView = (TextView) mylistview2
									.getChildAt(i).findViewById(
											R.id.nameT5_2_b2level2);
							String strg = "selectedView" + selectedView;
							
							String strg2= "mylistview.getChildCount()" + mylistview.getChildCount();
							
							

							if (selectedView != null) {
								String newbuild2 = new StringBuilder("counterlist1B1"+counterlist1).toString();
					
								ViewHelper.setBackgroundColorAndEnabled("#ec407a", selectedView,	false);
						
							listTwoDone = true;
								if (listOneDone && listTwoDone) {
							
									runAnimationFade(backblqckT5_2b2Rel, 0, 1f, 500, 500, 1);
									ZoomOut(welldoneRelT5_2_b2, 500, 210, 80, 1);
								}
							}
						}
					}

				
					}
					
					break;

				case DragEvent.ACTION_DRAG_ENTERED:
				
					break;

				case DragEvent.ACTION_DRAG_EXITED:
				
					break;

				case DragEvent.ACTION_DRAG_LOCATION:
					break;

				case DragEvent.ACTION_DRAG_ENDED:
					break;

				} // /end switch

				return true;

			}

		}
	/**
	 * These start at 10, not 0, so the threshold of 14 stands for four placed rows; the
	 * constructor adds any matches from the initial shuffle.
	 */
	public int counterlist1 = 10;
	public int counterlist2 = 10;
	/**
	 * Adapter for the name list; row i is marked as placed on inflation when its text equals
	 * strNameCorr[i].
	 */
	public class CustomAdapter extends BaseAdapter {

		public Context mContext;
		public LayoutInflater mLayoutInflater = null;
		public ArrayList<String> mList;
	
		public CustomAdapter(Context fragmentActivity,
				ArrayList<String> connectorsList) {

			mContext = fragmentActivity;
			mList = connectorsList;

			mLayoutInflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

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

		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View vi = convertView;

			

			// Text, listeners and coloring are applied only when a fresh row is inflated; a
			// recycled convertView is returned as it is.
			if (vi == null) {
				LayoutInflater vi1 = (LayoutInflater) mContext
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				vi = vi1.inflate(R.layout.cbse_g09_s02_l03_t5_2b_level2_txtvw1,
						null);

				 TextView name = (TextView) vi.findViewById(R.id.nameT5_2_blevel2);
				name.setText(mList.get(position));
               name.setOnTouchListener(new MyTouchListener());
               if (mList.get(position).equalsIgnoreCase(strNameCorr[position])) {
               ViewHelper.setBackgroundColorAndEnabled("#017c68", name, false);
               }
               
               // Whether a row gets a drag listener depends on listVwTwoBool at the moment it is
               // inflated; that flag becomes true when a symbol drag starts and false again when a
               // name drag starts.
               if(listVwTwoBool==false){
               name.setOnDragListener(new MyDragListener());
               }
			}
	

			return vi;
		}
	}
	

	/**
	 * Adapter for the symbol list; it matches CustomAdapter but compares with strSymbolCorr and
	 * uses the second row layout and the symbol touch and drag listeners.
	 */
	public class CustomAdapter1 extends BaseAdapter {

		public Context mContext;
		public LayoutInflater mLayoutInflater = null;
		public ArrayList<String> mList;
	
		public CustomAdapter1(Context fragmentActivity,
				ArrayList<String> connectorsList) {

			mContext = fragmentActivity;
			mList = connectorsList;

			mLayoutInflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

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

		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View vi = convertView;

			

			if (vi == null) {
				LayoutInflater vi1 = (LayoutInflater) mContext
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				vi = vi1.inflate(R.layout.cbse_g09_s02_l03_t5_2b_level2_txtvw2,
						null);

				 TextView name = (TextView) vi.findViewById(R.id.nameT5_2_b2level2);
				name.setText(mList.get(position));
               name.setOnTouchListener(new MyTouchListener1());
               if (mList.get(position).equalsIgnoreCase(strSymbolCorr[position])) {
               ViewHelper.setBackgroundColorAndEnabled("#ec407a", name, false);
               }
              
               // The drag listener is skipped if a name drag had set listVwOneBool by the time
               // this row is inflated.
               if(listVwOneBool==false){
               name.setOnDragListener(new MyDragListener1());
               }
           
               
			}
	

			return vi;
		}
	}


	
}
