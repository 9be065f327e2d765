/*
 * Two ListViews show the shuffled lists through two adapters. Each row gets a touch listener that
 * starts a system drag, and usually a drag listener that handles drops. The touch listeners record
 * which list a drag began in through motionEventListview1 and motionEventListview2, and each drop
 * handler acts only when its own list's field is set. A drop swaps two rows' texts, checks both
 * against the answer arrays by position, and colors and counts matches. At the threshold it marks
 * its list done, and the second list to finish shows the panel.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc11;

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

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Two drag-and-drop lists, element names and symbols, each shuffled at start. A list completes
 * after four correct landings, counting rows the shuffle leaves in place, and only when both lists are complete does the "well done" panel
 * appear, with its link to the next view.
 */
public class CustomViewT5_2_b extends DisposableRelativeLayout{
	
	/**
	 * Each touch listener sets its own field and nulls the other, so after any row touch exactly
	 * one is non-null; the drop handlers read them to tell which list the drag came from.
	 */
	public MotionEvent motionEventListview2;
	public MotionEvent motionEventListview1;
	public DragEvent globalEvent;
	public int mydragPosition=0;
    public ListView mylistview ;
    public ListView mylistview2 ;
    public View dragview ;
	/**
	 * Answer keys by row position: row i is correct when its text equals entry i, ignoring case,
	 * so every position used as an index must be 0 to 4.
	 */
	public String[] strNameCorr={"Hydrogen", "Argon", "Zinc", "Nitrogen", "Sodium"};
	public String[] strSymbolCorr={"H", "Ar", "Zn", "N", "Na"};
	/**
	 * Which list the latest drag began in. The adapters read these only when inflating a row, and
	 * both start false, so rows built before any drag get a drop listener.
	 */
	public boolean listVwOneBool=false;
	public boolean listVwTwoBool=false;
	/**
	 * Counters start at 10, plus one per row the shuffle leaves in place, and a list completes
	 * at 14, so four correct landings or rows in place finish it. They
	 * only grow, and a row in place, at start or after a drop, is locked so it counts once.
	 */
	public int counterlist1=10;
	public int counterlist2=10;
	public RelativeLayout rootContainer ;
    public LayoutInflater inflator;
    public ArrayList<String> list;
    public ArrayList<String> list2;
    public Context ctx;
    public CustomAdapter myadaptor;
    public CustomAdapter1 myadaptor1;
	/**
	 * Set by a drop handler once its counter reaches 14 and a visible row was recolored; the panel
	 * needs both.
	 */
	public boolean listOneDone;
	public boolean listTwoDone;
	public ScreenBrowseActivity screenBrowseCtx;
	public ViewGenerator1 viewLevel2;
	public ImageView welldoneImgVw;
	public RelativeLayout welldoneRelT5_2_b1;
	public RelativeLayout backblqckT5_2b1Rel;
	public TextView Level2T5_2_bTxtVw;
	public boolean audiostart;
	public TextView nametxt;
	public TextView showandbtn;
	public TextView nametext1;
	
	public CustomViewT5_2_b(ScreenBrowseActivity screenBrowseContext) {
		super(screenBrowseContext);
		inflator = (LayoutInflater) screenBrowseContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent and added here; the Level 2 click later removes all children
		// and adds the next view in their place.
		rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l03_t5_2b, null);   
		this.addView(rootContainer);
		screenBrowseCtx=screenBrowseContext;
		mylistview = (ListView) findViewById(R.id.listViewT5_2_1a);
		mylistview.setDividerHeight(ResourceUtil.scaleDimension(10));

		mylistview2 = (ListView) findViewById(R.id.listViewT5_2_1b);
		mylistview2.setDividerHeight(ResourceUtil.scaleDimension(10));

		welldoneImgVw = (ImageView) rootContainer.findViewById(R.id.ivwelldoneT5_2b);
		welldoneRelT5_2_b1 = (RelativeLayout) rootContainer.findViewById(R.id.rell1welldoneT5_2_b1);
		backblqckT5_2b1Rel = (RelativeLayout) rootContainer.findViewById(R.id.relbackblqckT5_2b1);
		Level2T5_2_bTxtVw = (TextView) rootContainer.findViewById(R.id.tvLevel2t5_2_b);
		welldoneImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t5_2a5"));
		
		list= new ArrayList<String>();
		list.add("Sodium");
		list.add("Zinc");
		list.add("Argon");
		list.add("Nitrogen");
	    
		// The symbol list starts from what the helper returns for the unshuffled name list and
		// "Hydrogen", with the five symbols appended.
		list2 = ViewHelper.addAndCreateList(list, "Hydrogen");
		list2.add("Na");
		list2.add("Zn");
		list2.add("Ar");
		list2.add("N");
		list2.add("H");
		
		ctx = screenBrowseContext;
		
		// Shuffling comes before the counting loops and the adapters, so the starting counts and
		// the rows pre-colored in getView follow the on-screen order.
		Collections.shuffle(list);
		Collections.shuffle(list2);
		
		// The min bound keeps i inside both the list and the answer array. Example: names shuffled
		// to Sodium, Argon, Zinc, Nitrogen match at indexes 1, 2 and 3, so counterlist1 becomes 13
		// and one correct landing completes the list.
		for (int i = 0; i < Math.min(list.size(), strNameCorr.length); i++) {
			if (list.get(i).equalsIgnoreCase(strNameCorr[i])) counterlist1++;
		}
		for (int i = 0; i < Math.min(list2.size(), strSymbolCorr.length); i++) {
			if (list2.get(i).equalsIgnoreCase(strSymbolCorr[i])) counterlist2++;
		}
		
		myadaptor = new CustomAdapter(ctx, list);
		mylistview.setAdapter(myadaptor);
		
		myadaptor1 = new CustomAdapter1(ctx, list2);
		mylistview2.setAdapter(myadaptor1);
		
		ResourceUtil.playAudio("cbse_g09_s02_l03_5_2_b_27",new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {

			}
		});
		
		ResourceUtil.forceGcAndNotify();
		
		
	}

	
	/**
	 * Makes Iv visible when visibility is 1, then scales it from nothing to full size; the helper
	 * is given a fixed 500 for the length.
	 */
	public void ZoomOut(View Iv,int duration,int pivotX,int pivotY,int visibility)
	{

		if(visibility == 1)
			Iv.setVisibility(View.VISIBLE);
		
// With these float pivots ScaleAnimation measures the pivot in pixels from the view's left and
// top, so the callers below grow the panel out of (210, 80).
ScaleAnimation fade_in = new ScaleAnimation(0.0f, 1.0f,0.0f,1.0f,pivotX,pivotY);		
		ViewHelper.configureAnimation(fade_in, 500, true);
		
		Iv.startAnimation(fade_in);
	}
	
	/**
	 * Animates alpha from the first float argument to the second after startDelay milliseconds;
	 * callers pass 0 then 1, so it fades in.
	 */
	public void runAnimationFade(final View view, float finalAlpha, float initialAlpha, int duration, int startDelay, int visibility) {

		if(visibility == 1) {
			view.setVisibility(View.VISIBLE);
			// Zeroing alpha on reveal keeps the view from showing fully opaque during the start
			// delay.
			view.setAlpha(0);

		}
		AnimatorSet alphaAnim = new AnimatorSet();

		alphaAnim.play(ObjectAnimator.ofFloat(view, "alpha", finalAlpha, initialAlpha));
		alphaAnim.setDuration(duration);
		alphaAnim.setStartDelay(startDelay);
		alphaAnim.start(); 



	}

	
	/**
	 * Touch handler for name-list rows. Any touch marks list one as the drag source. Only
	 * ACTION_DOWN starts a drag and returns true; other actions return false.
	 */
	private final class MyTouchListener implements OnTouchListener {
		@SuppressLint("NewApi")
		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		public boolean onTouch(View view, MotionEvent motionEvent) {
			                
					int[] location = new int[2];
			        
			        motionEventListview1 =motionEvent;
			        motionEventListview2=null;
			        
			        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {   
			        
			        	ViewHelper.newBuilderWithString("motionEvent.getX()")
								.append(motionEvent.getX()).toString();
			        	
			        	
			        	String string3 = "motionEvent.getRawX()"+motionEvent.getRawX();
			        	view.getLocationOnScreen(location);
			        	
			        	String string = "motionEvent"+location[1]+"&"+location[1];
			        	
				dragview = (TextView)view;
				
				// The clip data is empty. The row view travels as local state, and the drop
				// handler reads it back with getLocalState to find the row being moved.
				ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                                view.startDrag(data, shadowBuilder, view, 0);
                                mydragPosition=mylistview.getPositionForView(view);
                                listVwTwoBool=false;
                                listVwOneBool=true;
                            
                                
                                return true;    
                        
			        } 
			        else {
			                return false;
			        }
			}
			}
	
	/**
	 * Drop handler attached to each name-list row's text view, so draggedOverView is the row
	 * dropped on.
	 */
	class MyDragListener implements OnDragListener  {
	    @SuppressLint("NewApi")
		@Override
	    public boolean onDrag(View draggedOverView, DragEvent myDragEvent) {
	    	
	    	myDragEvent.getAction();
	    	int action = myDragEvent.getAction();
	        switch (action) 
	        {
	    
		    	// Returning true for ACTION_DRAG_STARTED, through the break and the final return,
		    	// lets this view keep receiving later drag events, including ACTION_DROP.
		    	case DragEvent.ACTION_DRAG_STARTED:
										break;
		        case DragEvent.ACTION_DROP:

		        	// Only a drag begun in the name list is handled. A symbol dropped here changes
		        	// nothing, yet the drop is still reported as handled.
		        	if(motionEventListview1!=null)
		        	{
		        	View draggedItem = (View)myDragEvent.getLocalState();
		        	TextView draggedView = (TextView)draggedItem.findViewById(R.id.nameT5_2_b1);
		        	String namedragged = (String)draggedView.getText();
		        	TextView txtView = (TextView)draggedOverView.findViewById(R.id.nameT5_2_b1);
		        
		        	// Swap the texts of the dragged item and the item it was dropped on
		        	draggedView.setText((String)txtView.getText());
		        	txtView.setText(namedragged);
		        	
		        	draggedItem.setVisibility(View.VISIBLE);
					// Positions are read after the swap. Both views must be rows of this list for
					// the positions to index strNameCorr.
					int position = mylistview.getPositionForView(txtView);

					String selectedString=ViewHelper.newBuilderWithString("")
							.append((String)txtView.getText()).toString();
									
					// Both rows are checked, so one drop can add two. Example: dropping Hydrogen
					// from row 3 onto Nitrogen in row 0 leaves both rows matching, raising the
					// counter by 2.
					if(selectedString.equalsIgnoreCase(strNameCorr[position])){
						ViewHelper.setBackgroundColorAndEnabled("#017c68",txtView, false);

						counterlist1++;
						
						ViewHelper.newBuilderWithString("counterlist1tdropped")
								.append(counterlist1).toString();
					}

					int position1 = mylistview.getPositionForView(draggedView);
					
					String selectedString1=ViewHelper.newBuilderWithString("")
							.append((String)draggedView.getText()).toString();

					if(selectedString1.equalsIgnoreCase(strNameCorr[position1])){
						ViewHelper.setBackgroundColorAndEnabled("#017c68",draggedView, false);

						counterlist1++;
						ViewHelper.newBuilderWithString("counterlist1draaged")
								.append(counterlist1).toString();
					}
					
					// The counter never falls, so once past 14 this block runs again on every
					// later drop.
					if(counterlist1>=14){
							for (int i = 0; i <  mylistview.getChildCount(); i++)
							{
								View selectedView = mylistview.getChildAt(i);
								
								TextView textVw1 = (TextView)selectedView.findViewById(R.id.nameT5_2_b1);
								
								// The done flag is set only inside this check, so with no visible
								// row holding the name text view the list is not marked done.
								if(textVw1 != null)
								{

									String string3 = ViewHelper
											.setBackgroundColorAndCreateBuilder("#017c68",
													textVw1, "counterlist1B1")
											.append(counterlist1).toString();

									listOneDone=true;
									// Each list checks both flags, so whichever finishes second
									// fades in the backdrop, grows the panel and arms the Level 2
									// link.
									if(listOneDone==true && listTwoDone==true)
									{
										runAnimationFade(backblqckT5_2b1Rel,0.0f, 1.0f, 500, 500, 1);
										ZoomOut(welldoneRelT5_2_b1, 500, 210, 80, 1);
										
										Level2T5_2_bTxtVw.setOnClickListener(new OnClickListener() {

											@Override
											public void onClick(View v) {
												// The link clears this view, lists included, and
												// shows the view from ViewGenerator1 instead.
												viewLevel2 = new ViewGenerator1();
												View levelTwo = viewLevel2
														.getView(screenBrowseCtx);
												CustomViewT5_2_b.this.removeAllViews();
												CustomViewT5_2_b.this.addView(levelTwo);

											}
										});
									}
									
								}
								
							}
							
						}
						
	        }
	        
		    		return true;
		    case DragEvent.ACTION_DRAG_ENTERED:
			return true;  
	        case DragEvent.ACTION_DRAG_LOCATION:
			return true;
	        case DragEvent.ACTION_DRAG_ENDED:
		      break;
		    case DragEvent.ACTION_DRAG_EXITED:
			default:
			break;
			}
				
	        return true;
		}
	
	}
	
	
	/**
	 * Mirrors the name-list touch handler with the event fields and flags swapped.
	 */
	private final class MyTouchListener1 implements OnTouchListener {
		@SuppressLint("NewApi")
		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		public boolean onTouch(View view, MotionEvent motionEvent) {
			        
			        motionEventListview2=motionEvent;
			        motionEventListview1=null;
			        // Unlike the name list, dragview is set on every touch action, not only
			        // ACTION_DOWN.
			        dragview = (TextView)view;
			        
			        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			        
			        	ViewHelper.newBuilderWithString("motionEvent.getRawX()")
								.append(motionEvent.getRawX()).toString();
				
				ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                                view.startDrag(data, shadowBuilder, view, 0);
                                mydragPosition=mylistview2.getPositionForView(view);
                                listVwTwoBool=true;
                                listVwOneBool=false;
                                return true;    
                        
			        } 
			        else {
			                return false;
			        }
			}
	}

	/**
	 * Same swap, check and completion steps as the name list, against strSymbolCorr with its own
	 * text id and color.
	 */
	class MyDragListener1 implements OnDragListener  {
		@SuppressLint("NewApi")
		@Override
		public boolean onDrag(View draggedOverView, DragEvent myDragEvent) {
						
		    	myDragEvent.getAction();
		    	int action = myDragEvent.getAction();
		        switch (action) 
		        {
		    
		    	case DragEvent.ACTION_DRAG_STARTED:
			 			break;
		    
			case DragEvent.ACTION_DROP:
				if(motionEventListview2!=null)
				{
					View draggedItem = (View) myDragEvent.getLocalState();
					TextView draggedView = (TextView) draggedItem.findViewById(R.id.nameT5_2_b2);
					String namedragged = (String) draggedView.getText();
					TextView txtView = (TextView) draggedOverView.findViewById(R.id.nameT5_2_b2);

					// Swap the texts of the dragged item and the item it was dropped on
					draggedView.setText((String) txtView.getText());
					txtView.setText(namedragged);

					draggedItem.setVisibility(View.VISIBLE);

					int position = mylistview2.getPositionForView(txtView);
					String selectedString2 = (String) txtView.getText();

					if (selectedString2.equalsIgnoreCase(strSymbolCorr[position])) {
						ViewHelper.setBackgroundColorAndEnabled("#ec407a",txtView, false);

						counterlist2++;
						ViewHelper.newBuilderWithString("counterlist1tdropped")
								.append(counterlist1).toString();
					}

					int position1 = mylistview2.getPositionForView(draggedView);
					String selectedString3 = (String) draggedView.getText();
					if (selectedString3.equalsIgnoreCase(strSymbolCorr[position1])) {
						ViewHelper.setBackgroundColorAndEnabled("#ec407a",draggedView, false);

						counterlist2++;
						ViewHelper.newBuilderWithString("counterlist1draaged")
								.append(counterlist1).toString();
					}

					
					// Same completion rule as the name list: four correct landings, counting
					// rows the shuffle left in place.
					if(counterlist2>=14){
						
						for (int i = 0; i <  mylistview2.getChildCount(); i++)
						{
							View selectedView = mylistview2.getChildAt(i);
							
							TextView textVw = (TextView)selectedView.findViewById(R.id.nameT5_2_b2);

							String string1 = "selectedView"+textVw;
							
							String string2 = "mylistview.getChildCount()"+mylistview.getChildCount();
							
							if(textVw != null)
							{

								String string3 = ViewHelper
										.setBackgroundColorAndCreateBuilder("#ec407a",
												textVw, "counterlist1B1").append(counterlist1).toString();
							
								// Set inside the null check, as for the name list.
								listTwoDone=true;

								if(listOneDone==true && listTwoDone==true)
								{
									runAnimationFade(backblqckT5_2b1Rel,0.0f, 1.0f, 500, 500, 1);
									ZoomOut(welldoneRelT5_2_b1, 500, 210, 80, 1);
									
									Level2T5_2_bTxtVw.setOnClickListener(new OnClickListener() {

										@Override
										public void onClick(View v) {
											viewLevel2 = new ViewGenerator1();
											View levelTwo = viewLevel2
													.getView(screenBrowseCtx);
											CustomViewT5_2_b.this.removeAllViews();
											CustomViewT5_2_b.this.addView(levelTwo);

										}
									});
								}
							}
						}}

					}
				return true;

			case DragEvent.ACTION_DRAG_ENTERED:
			return true;
	      case DragEvent.ACTION_DRAG_LOCATION:
			return true;
			case DragEvent.ACTION_DRAG_EXITED:
			break;
			case DragEvent.ACTION_DRAG_ENDED:
			break;
		default: break;
		
			}
			
			return true;
		}
	}
	
	
	/**
	 * Binds the shuffled names to rows; item ids are the positions themselves.
	 */
	public class CustomAdapter extends BaseAdapter {
	    public Context mContext;
	    public ArrayList<String> mList;
	    public LayoutInflater mLayoutInflater = null;
	    public CustomAdapter(Context ctx, ArrayList<String> list){
	         mContext = ctx;
	         mList = list;
	         mLayoutInflater= (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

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
	    	// Text, coloring and listeners are set only when a new row is inflated; a recycled
	    	// convertView is returned as it is.
	    	if(convertView==null)
	    	{
	    		LayoutInflater vi = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
				convertView  = vi.inflate(R.layout.cbse_g09_s02_l03_t5_2b_txtvw1, null);  //Inflating custom row layout
	    	
	    	TextView nameTxtVw = (TextView)convertView.findViewById(R.id.nameT5_2_b1);
	    	nameTxtVw.setText(mList.get(position));
	    	// Rows already in place are colored like correct drops, the same rows the constructor
	    	// counted.
	    	if (mList.get(position).equalsIgnoreCase(strNameCorr[position]))
	    		ViewHelper.setBackgroundColorAndEnabled("#017c68", nameTxtVw, false);
	    	nameTxtVw.setOnTouchListener(new MyTouchListener());
	    	
	    	// A row inflated while the latest drag came from the symbol list gets no drop
	    	// listener.
	    	if(!listVwTwoBool)
	    	{
	    		nameTxtVw.setOnDragListener(new  MyDragListener());
	    	}
	    	
	    	}
	      return convertView;
	    }
	}
	
	/**
	 * Same binding as CustomAdapter for the symbol list, with its own layout, text id, color and
	 * listeners.
	 */
	public class CustomAdapter1 extends BaseAdapter {
	    public Context mContext;
	    public ArrayList<String> mList;
	    public LayoutInflater mLayoutInflater = null;
	    public CustomAdapter1(Context ctx, ArrayList<String> list){
	         mContext = ctx;
	         mList = list;
	         mLayoutInflater= (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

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
	    	if(convertView==null)
	    	{
	    		LayoutInflater vi = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
				convertView  = vi.inflate(R.layout.cbse_g09_s02_l03_t5_2btxtvw2, null);  //Inflating custom row layout
	    	
	    	TextView nameTxtVw2 = (TextView)convertView.findViewById(R.id.nameT5_2_b2);
	    	nameTxtVw2.setText(mList.get(position));
	    	if (mList.get(position).equalsIgnoreCase(strSymbolCorr[position]))
	    		ViewHelper.setBackgroundColorAndEnabled("#ec407a", nameTxtVw2, false);
	    	nameTxtVw2.setOnTouchListener(new MyTouchListener1());
	    	
	    	if(!listVwOneBool)
	    	{
	    		nameTxtVw2.setOnDragListener(new MyDragListener1());
	    	}
	    	}
	      return convertView;
	    }
	}

	
}
