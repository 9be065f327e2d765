/*
 * Runs a sorting exercise: twelve statements, shuffled, appear one at a time in a text view and
 * are dragged into either a respiration or a breathing list. The constructor inflates the layout
 * and calls loadContainer, which builds the option and answer lists, attaches an adapter to each
 * list, and arms dragging only when the intro audio finishes. MyDragListener handles each drop by
 * passing the dragged text to ViewHelper.addTextToList with the target's user list, then advances
 * userDropCount until all twelve are placed and the submit button shows. The submit button then
 * toggles checkAns, which MyCustomListAdapter reads to mark rows or show the answers.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l10.t02.sc02;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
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

@SuppressWarnings("deprecation")
public class CustomView extends DisposableRelativeLayout 
{
	public RelativeLayout rootContainer;
	public ListView breathingListview,respirationListview;
	public RelativeLayout respirationlayout,breathinglayout;
	public TextView optiontxtview;
	/**
	 * Submit state read on ACTION_UP: it is 3 on load, becomes 2 after a check, and goes back to 3
	 * after the answer is shown.
	 */
	public int butVar;
	public Button submitButton;
	public MyCustomListAdapter respirationAdapter,breathingAdapter,corRespirationAdapter,corBreathingAdapter;
	public ArrayList<String> optionList;
	public ArrayList<String> userBreathingList,userRespirationList,correctBreathingList,correctRespirationList;
	/**
	 * Index into optionList of the option shown next: 1 once the first option is on screen, 12
	 * after the eleventh drop.
	 */
	public int userDropCount;
	/**
	 * Row-marking mode read by every MyCustomListAdapter.getView: 0 marks nothing, 1 checks each
	 * row against its answer list, 2 marks every row correct.
	 */
	public int checkAns;
	/**
	 * Must be an Activity, because the adapters cast it; any other Context type throws
	 * ClassCastException.
	 */
	public Context myCtx;
	
	public CustomView(Context context) 
	{
		super(context);
		myCtx = context;
		
		LayoutInflater li = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) li.inflate(R.layout.cbse_g07_s02_l10_t02_sc1b, null);
		// Added to this layout before loadContainer runs, because the findViewById calls there
		// search this view's children.
		this.addView(rootContainer);
		loadContainer();
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Sets up the header shadows, the option text, the submit button, the answer lists and the drag targets.
	 */
	private void loadContainer() 
	{
		gradientStartToEndColorForShadow("#4c4c4c", "#1a000000", findViewById(R.id.headshwimgview), GradientDrawable.Orientation.TOP_BOTTOM);
		gradientStartToEndColorForShadow("#4c4c4c", "#1a000000", findViewById(R.id.respirationshwimgview), GradientDrawable.Orientation.TOP_BOTTOM);
		gradientStartToEndColorForShadow("#4c4c4c", "#1a000000", findViewById(R.id.breathingshwimgview), GradientDrawable.Orientation.TOP_BOTTOM);
		
		breathingListview = (ListView) findViewById(R.id.breathingListview);
		respirationListview = (ListView) findViewById(R.id.respirationListview);
		
		optiontxtview = (TextView) findViewById(R.id.optiontxtview);
		ResourceUtil.setBackgroundCompat(optiontxtview, new BitmapDrawable(ResourceUtil.getPngBitmap("t2_1b_1")));; 
		
		submitButton = (Button) findViewById(R.id.submitbutton);
		ResourceUtil.setBackgroundCompat(submitButton, new BitmapDrawable(ResourceUtil.getPngBitmap("t1_3_4")));
		
		
		butVar = 3;
		// Swaps the button image while it is pressed. On release it alternates, starting from 3:
		// check, show answer, check, and so on, and the label names the next action.
		submitButton.setOnTouchListener(new OnTouchListener() 
		{
			
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch (event.getAction()) 
				{
			   case MotionEvent.ACTION_DOWN:
				   ResourceUtil.setBackgroundCompat(submitButton, new BitmapDrawable(ResourceUtil.getPngBitmap("t1_3_5")));
				   break;
		        case MotionEvent.ACTION_UP:
		        	ResourceUtil.setBackgroundCompat(submitButton, new BitmapDrawable(ResourceUtil.getPngBitmap("t1_3_4")));
					if (butVar == 1) 
					{
						submitButton.setText("SHOW ANSWER");
						checkAnswer();
						butVar = 2;
						break;
					} else if (butVar == 2) 
					{
						submitButton.setText("MY ANSWER");
						showAnswer();
						butVar = 3;
						break;
					} else if (butVar == 3)
					{
						submitButton.setText("SHOW ANSWER");
						checkAnswer();
						butVar = 2;
						break;
					}
				case MotionEvent.ACTION_CANCEL:
					break;
				}
				// Consuming every event, ACTION_DOWN included, is what lets ACTION_UP reach this
				// listener.
				return true;
			}
		});
		
		
		optionList = new ArrayList<String>();
		
		optionList.add("It is a biochemical process");
		optionList.add("It is a physical process");
		optionList.add("This process is present in all organisms");
		optionList.add("Takes place in all the cells");
		optionList.add("Cannot be controlled");
		optionList.add("Energy is released in this process");
		optionList.add("No energy is released in this process");
		optionList.add("This process is absent in some organisms");
		optionList.add("Muscles are not involved in this process");
		optionList.add("Muscles are involved in this process");
		optionList.add("Takes place in the lungs");
		optionList.add("Can be controlled");
		
		// Shuffled once per build, so each run shows the statements in a new order, which
		// userDropCount walks through.
		Collections.shuffle(optionList);
		
		String shuffledOptions = ""+optionList;
		
		userBreathingList = new ArrayList<String>();
		userRespirationList = new ArrayList<String>();
		correctBreathingList = new ArrayList<String>();
		
		correctBreathingList.add("It is a physical process");
		correctBreathingList.add("No energy is released in this process");
		correctBreathingList.add("This process is absent in some organisms");
		correctBreathingList.add("Muscles are involved in this process");	
		correctBreathingList.add("Takes place in the lungs");
		
		// The respiration answers come from ViewHelper.addAndCreateList given the breathing
		// answers and one statement, then six more are added; rows are checked against the result.
		correctRespirationList = ViewHelper.addAndCreateList(correctBreathingList, "Can be controlled");
		correctRespirationList.add("It is a biochemical process");
		correctRespirationList.add("Energy is released in this process");
		correctRespirationList.add("This process is present in all organisms");
		correctRespirationList.add("Muscles are not involved in this process");
		correctRespirationList.add("Takes place in all the cells");				
		correctRespirationList.add("Cannot be controlled");
		
		userDropCount = 0;
		
		respirationlayout=(RelativeLayout)findViewById(R.id.respirationlayout);
		breathinglayout=(RelativeLayout)findViewById(R.id.breathinglayout);
	
		respirationAdapter = new MyCustomListAdapter((Activity)myCtx, userRespirationList, correctRespirationList);
		breathingAdapter = new MyCustomListAdapter((Activity)myCtx, userBreathingList, correctBreathingList);
		respirationListview.setAdapter(respirationAdapter);
		breathingListview.setAdapter(breathingAdapter);
		// Starts at 0, so rows render without marks while statements are still being dropped.
		checkAns = 0;
		corRespirationAdapter = new MyCustomListAdapter((Activity)myCtx, correctRespirationList, correctRespirationList);
		corBreathingAdapter = new MyCustomListAdapter((Activity)myCtx, correctBreathingList, correctBreathingList);

		// Shows option 0 and moves the index to 1, the option the first drop will reveal.
		optiontxtview.setText(optionList.get(userDropCount));
		userDropCount++;
		
		respirationlayout.setOnDragListener(new MyDragListener());
		breathinglayout.setOnDragListener(new MyDragListener());
		
		// Long-press dragging is armed in the completion callback, so no drag can start while the
		// intro audio plays.
		ResourceUtil.playAudio("cbse_g07_s02_l10_t2_01b", new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				optiontxtview.setOnLongClickListener(new MyTouchListener());
			}
		});
				
	}

	/**
	 * Mode 2 with the answer adapters attached, so each list shows its reference statements, all
	 * marked correct.
	 */
	private void showAnswer() 
	{
		checkAns = 2;
		
		// Detaching and re-attaching makes each ListView rebuild its rows, calling getView again
		// under the new checkAns.
		respirationListview.setAdapter(null);
		breathingListview.setAdapter(null);
		respirationListview.setAdapter(corRespirationAdapter);
		breathingListview.setAdapter(corBreathingAdapter);
	}

	/**
	 * Mode 1 with the user adapters back, so each placed statement is marked by whether that
	 * list's answers contain it.
	 */
	private void checkAnswer() 
	{
		checkAns = 1;
		
		respirationListview.setAdapter(null);
		breathingListview.setAdapter(null);
		respirationListview.setAdapter(respirationAdapter);
		breathingListview.setAdapter(breathingAdapter);
	}
	
	/**
	 * Starts a drag of the long-pressed view and passes that view as local state, so the drop
	 * handler can read and replace its text; the clip data carries nothing.
	 */
	private final class MyTouchListener implements OnLongClickListener 
	{
		
		@Override
		public boolean onLongClick(View v) 
		{
			
			ClipData data = ClipData.newPlainText("", "");
			ViewHelper.startDragWithShadow(v, data, v, 0, 0);
			return true;
		}
	}

	/**
	 * Only drops on the two target layouts act; every other drag event is accepted and ignored.
	 * Returning true to ACTION_DRAG_STARTED keeps the drag events coming through to ACTION_DROP.
	 */
	class MyDragListener implements OnDragListener 
	{

		@Override
		public boolean onDrag(View v, DragEvent event) 
		{
			int action = event.getAction();
	            switch (event.getAction()) 
	            {
	                    case DragEvent.ACTION_DRAG_STARTED:
	                    		break;
	                    case DragEvent.ACTION_DRAG_ENTERED:
	                    		break;
	                    case DragEvent.ACTION_DRAG_EXITED:
	                    		break;
	                    case DragEvent.ACTION_DROP : 
	                    	View view = (View) event.getLocalState();
	                	
			                // The drop target picks which user list and adapter receive the
			                // statement; notifyDataSetChanged redraws that list.
			                if (v == respirationlayout) 
			                {
			                	ViewHelper.addTextToList((TextView) view, userRespirationList);
			                	respirationAdapter.notifyDataSetChanged();
			                } 
			                else if (v == breathinglayout){
			                	ViewHelper.addTextToList((TextView) view, userBreathingList);
			                	breathingAdapter.notifyDataSetChanged();
			                }
			                // Twelve options fill indexes 0 to 11. The eleventh drop shows index
			                // 11 and raises the count to 12, so the twelfth drop lands here, hides
			                // the source and reveals submit.
			                if (userDropCount == 12) 
							{
			                	view.setEnabled(false);
								view.setVisibility(View.INVISIBLE);
								
								submitButton.setEnabled(true);
								submitButton.setVisibility(View.VISIBLE);
							}
							else{
								StringBuilder stringBuilder = ViewHelper.newBuilderWithString("");
								stringBuilder.append(userDropCount).append(" ");
								stringBuilder.append(optionList.get(userDropCount)).toString();
								((TextView)view).setText(optionList.get(userDropCount));
								
								userDropCount++;
							}
	                        break; 
	                    case DragEvent.ACTION_DRAG_ENDED:
	                    		break; 
	            }
	            return true;
		}
	}
	
	/**
	 * Paints v with a two-colour linear gradient. Color.parseColor takes #RRGGBB or #AARRGGBB and
	 * throws IllegalArgumentException on any other format.
	 */
	public void gradientStartToEndColorForShadow(String start,String end,View v,GradientDrawable.Orientation orientation){
		int stTocol = Color.parseColor(start);
		int endTocol = Color.parseColor(end);
		int[] colors = new int[] { stTocol, endTocol };
		GradientDrawable gradient = new GradientDrawable(orientation, colors);
		ResourceUtil.setBackgroundCompat(v, gradient);
		
	}
	
	/**
	 * Shows one list of statements and marks each row against ansList according to the outer
	 * checkAns; the outer class pairs each list with its answers.
	 */
	public class MyCustomListAdapter extends BaseAdapter{
		
		public Activity mContext;
		public ArrayList<String> mList;
		public LayoutInflater mLayoutInflater = null;
		public ArrayList<String> ansList;
		
		/**
		 * The list is kept by reference, so rows follow the drag handler's changes once
		 * notifyDataSetChanged is called.
		 */
		public MyCustomListAdapter(Activity context, ArrayList<String> list, ArrayList<String> correctList) 
		{
			mContext = context;
			mList = list;
			ansList = correctList;
			mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() 
		{
			return mList.size();
		}

		@Override
		public Object getItem(int position) 
		{
			
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) 
		{
			return position;
		}

		/**
		 * Reuses a recycled row through the holder in its tag and sets the text. The check image
		 * changes only in modes 1 and 2; in mode 0 it is left as it is.
		 */
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) 
		{
			MyListViewHolder holder;
			if (convertView == null) 
			{
				LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.cbse_g07_s02_l10_t02_sc1b_listitem, null);
				holder = new MyListViewHolder(convertView);
				convertView.setTag(holder);
			}
			else
			{
				holder = (MyListViewHolder) convertView.getTag(); 
			}
			
			// Html.fromHtml renders the statement, so any markup in a string is interpreted rather
			// than shown.
			holder.mTVItem.setText(Html.fromHtml(mList.get(position)));
			if (checkAns == 1) 
			{
				// contains compares with equals, so a placed statement counts only if its text
				// matches an answer exactly.
				if (ansList.contains(mList.get(position))) 
				{
					ResourceUtil.setBackgroundCompat(holder.mImgVItem, new BitmapDrawable(ResourceUtil.getPngBitmap("t1_3_2")));
				} 
				else 
				{
					ResourceUtil.setBackgroundCompat(holder.mImgVItem, new BitmapDrawable(ResourceUtil.getPngBitmap("t1_3_1")));
				}
			} 
			else if (checkAns == 2) 
			{
				ResourceUtil.setBackgroundCompat(holder.mImgVItem, new BitmapDrawable(ResourceUtil.getPngBitmap("t1_3_2")));
			}
			return convertView;
		}
		
		/**
		 * Caches the row's text and check-image views, so recycled rows skip findViewById.
		 */
		class MyListViewHolder
		{
			public TextView mTVItem;
			public ImageView mImgVItem;
			
			public MyListViewHolder(View item) 
			{
				mTVItem = (TextView) item.findViewById(R.id.listitemtxtview);
				mImgVItem = (ImageView) item.findViewById(R.id.checkimgview);
			}
		}
	}
}
