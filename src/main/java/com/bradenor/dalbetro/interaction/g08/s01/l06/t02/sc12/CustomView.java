/*
 * Runs an interactive screen where the learner covers the five digits of a number with coloured
 * bars and then checks the grouping. Bars live in an expandable list whose groups stay in step
 * with several parallel per-bar lists. A picker dialog chooses a bar's start and end digit,
 * drawBarOnNumber records the covered digits in barDrawnDigit and draws the bar on canvasLayout,
 * and a confirm dialog deletes a bar and redraws the rest. Once every digit is covered the check
 * button appears, and its handler accepts only three bars: one over digit 5 alone and two
 * two-digit bars. Fields such as startNo, endNo, barDrawnDigit and endingInActiveList are shared
 * by the outer view, both adapters and both dialogs.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l06.t02.sc12;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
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
import com.bradenor.dalbetro.interaction.g08.s01.l06.t02.sc11.DrawLine13;
import com.bradenor.dalbetro.interaction.g08.s01.l06.t02.sc11.ShowAnsDialogClass;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles clicks for the check, reset, show-answer, message and add-bar views itself; the screen
 * destroy listener registered in the constructor calls disposeAll and releases the media player.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener{

	public Context context;
	public RelativeLayout rootContainer;
	public ImageView imageView1;
	public RelativeLayout upperlayout;
	public RelativeLayout titlelayout,barlayout,noofdigitLayout;
	public TextView titleqTxtview,noOfdigitTxtview;
	public Button showAnsbtn,resetbtn,checkbtn;
	public ExpandableListView barlistView;
	/**
	 * groupList, childCollection, groupIsOpenList and isbarDrawnList hold one entry per bar at the
	 * same index, so every add, delete and reset changes all four together.
	 */
	public ArrayList<String>groupList;
	/**
	 * Each bar's children list holds one row whose two strings are the start and end digit; both
	 * are empty until the bar is drawn.
	 */
	public ArrayList<List<ArrayList<String>>> childCollection;
	public ArrayList<Boolean>groupIsOpenList,isbarDrawnList;
	/**
	 * 0-based positions in the end-digit picker that are greyed out; CustomListAdapter.getView
	 * adds to it as rows render and isEnabled reads it.
	 */
	public ArrayList<Integer>endingInActiveList;
	public List<ArrayList<String>> childList;
	public ExpandableListAdapter expListAdapter; 
	public StateListDrawable states;
	/**
	 * Seven colours each, indexed by bar position, so they cover the five bars that maxBar allows.
	 */
	public ArrayList<Integer>listColorList,subListColorList;
	public Button msgcloseBtn;
	public RelativeLayout msglayout,overlapMsglayout;
	public TextView msgtxtview,gotittextview;
	public View addbarbtn;
	public String qText="Draw bars over the digits of this square number to find\nthe number of digits in its square root.";
	/**
	 * Counts bars ever added and is not reset, so stored group names can run past 5; the shown
	 * label is rebuilt from position in getGroupView.
	 */
	public int  barno=0;
	/**
	 * expandedGroupId is -1 while no open group is recorded. startNo and endNo are 1-based digits
	 * shared with the picker and kept between dialogs. maxBar is both the bar limit and the number
	 * of digit slots.
	 */
	public int expandedGroupId=-1,maxBar=5,startNo=1,endNo=1,noNo=1;

	public View defaultlinev;
	public RelativeLayout canvasLayout;
	public int x1,y1;//starting draw bar point
	public int defaultLineColor,lineWidth;

	/**
	 * Digits (1..maxBar, counted from the right) that are currently under a bar; used to refuse
	 * overlaps, grey picker entries and detect full coverage.
	 */
	public ArrayList<Integer> barDrawnDigit;
	/**
	 * Pixel width of one digit slot; bar ends are computed as multiples of it from x1.
	 */
	public int digitLength=ResourceUtil.getDpAsPixelX(50);
	
	/**
	 * userAns starts at maxBar and drops by end-start for each drawn bar, so with all digits
	 * covered it equals the bar count: bars {5}, {3,4}, {1,2} give 5-0-1-1 = 3.
	 */
	public int correctAns=3,userAns=maxBar;
	/**
	 * The digits that must all be in barDrawnDigit before the check button is revealed.
	 */
	public ArrayList<Integer> allNoList;


	@SuppressLint({ "ClickableViewAccessibility", "InlinedApi" }) 
	public CustomView(Context context) {
		super(context);
		this.context = context;
		// Inflated without a parent and added as the only child, so the findViewById calls in
		// loadContainer search this tree.
		rootContainer = (RelativeLayout) ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cbse_g08_s01_l06_t02_sc13b, null);
		addView(rootContainer);

		loadContainer();
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		// Intro audio starts with no delay; playMyAudio unlocks upperlayout when it finishes.
		playMyAudio(1, "cbse_g08_s01_l06_02_sc13_13", 0);
	}
	/**
	 * Plays audiopath after time milliseconds. On completion the player is released, upperlayout
	 * fades out over 100 ms and stops being clickable, so it no longer takes taps.
	 */
	private void playMyAudio(final int timer,final String audiopath, int time){
		postDelayed(new Runnable() {      
			@Override
			public void run() {
				MediaPlayer.OnCompletionListener o = new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
						AlphaAnimation anim = new AlphaAnimation(1,0);
						anim.setDuration(100);  
						anim.setStartOffset(0);
						// Fill-after holds the layout at alpha 0, but the view stays in place, so
						// setClickable(false) is what stops it taking touches.
						anim.setFillAfter(true);
						upperlayout.startAnimation(anim);
						upperlayout.setClickable(false);
					}
				};
				
						ResourceUtil.playAudio(audiopath, o);

			}
		}, time);
	}

	/**
	 * Appends an empty bar only while fewer than maxBar exist; otherwise it does nothing. The open
	 * group is collapsed first, and getGroupView later expands the new last group because its
	 * groupIsOpenList entry starts false.
	 */
	@SuppressLint("NewApi") private void addBar(){
		if(groupList.size()<maxBar){
			if(expandedGroupId!=-1){
				barlistView.collapseGroup(expandedGroupId);
			}
			barno++;
			groupList.add("BAR "+barno);
			groupIsOpenList.add(false);
			isbarDrawnList.add(false);
			childList= new ArrayList<>();
			// One child row with empty start and end strings; the check and delete code skip bars
			// whose strings are empty.
			ArrayList<String>barNoStrList=new ArrayList<String>();
			barNoStrList.add("");//startNo
			barNoStrList.add("");//endingNo
			childList.add(barNoStrList);
			childCollection.add(childList);
			expListAdapter.notifyDataSetChanged();

			// The add button stays hidden until this bar is drawn; drawBarOnNumber shows it again.
			addbarbtn.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Binds every view, sets backgrounds, builds the colour lists, the expandable bar list with
	 * its footer add button and the base line, then adds the first bar. addBar must come last
	 * because it uses the adapter, addbarbtn and the lists created here.
	 */
	@SuppressLint("ClickableViewAccessibility") 
	private void loadContainer(){
		
		
		imageView1 = (ImageView)findViewById(R.id.imageView1);
		Bitmap myBitmap = ResourceUtil.getPngBitmap("t2_13_04");
		ResourceUtil.setBackgroundCompat(imageView1, new BitmapDrawable(getResources(), myBitmap));
		
		upperlayout = (RelativeLayout)findViewById(R.id.upperlayout);
		// Stays clickable until the intro audio finishes.
		upperlayout.setClickable(true);
		titlelayout = (RelativeLayout)findViewById(R.id.titlelayout);
		Bitmap myBitmap2 = ResourceUtil.getPngBitmap("t2_13_03");
		ResourceUtil.setBackgroundCompat(titlelayout, new BitmapDrawable(getResources(), myBitmap2));

		titleqTxtview = (TextView)findViewById(R.id.titleqTxtview);
		titleqTxtview.setText(qText);
		checkbtn = (Button)findViewById(R.id.checkbtn);
		Bitmap myBitmap10 = ResourceUtil.getPngBitmap("t2_13_13");
		ResourceUtil.setBackgroundCompat(checkbtn, new BitmapDrawable(getResources(), myBitmap10));
		checkbtn.setOnTouchListener(new buttonTouchListener());
		checkbtn.setOnClickListener(this);
		barlayout = (RelativeLayout)findViewById(R.id.barlayout);
		Bitmap myBitmap3 = ResourceUtil.getPngBitmap("t2_13_06");
		ResourceUtil.setBackgroundCompat(barlayout, new BitmapDrawable(getResources(), myBitmap3));

		noOfdigitTxtview = (TextView)findViewById(R.id.noOfdigitTxtview);
		drawRect(noOfdigitTxtview, "#EC1561", ResourceUtil.getDpAsPixelX(4), 1, "#EC1561");
		// Starts with correctAns; drawBarOnNumber replaces it with the bar count once all digits
		// are covered.
		noOfdigitTxtview.setText(""+correctAns);

		noofdigitLayout = (RelativeLayout)findViewById(R.id.noofdigitLayout);
		drawRect(noofdigitLayout, "#FFFFFF", ResourceUtil.getDpAsPixelX(3), 1, "#EEEEEE");
		// Hidden until every digit is covered.
		noofdigitLayout.setVisibility(View.INVISIBLE);
		listColorList=new ArrayList<>();
		ViewHelper.addParsedColor("#00BCD4", listColorList);
		ViewHelper.addParsedColor("#89C540", listColorList);
		ViewHelper.addParsedColor("#FFC300", listColorList);
		ViewHelper.addParsedColor("#FF9900", listColorList);
		ViewHelper.addParsedColor("#FF5606", listColorList);
		ViewHelper.addParsedColor("#F26092", listColorList);
		listColorList.add(Color.parseColor("#BA68C8"));

		subListColorList=new ArrayList<>();
		ViewHelper.addParsedColor("#E0F7FA", subListColorList);
		ViewHelper.addParsedColor("#F1F8E9", subListColorList);
		ViewHelper.addParsedColor("#FFF9c4", subListColorList);
		ViewHelper.addParsedColor("#FFF8E1", subListColorList);
		ViewHelper.addParsedColor("#FFE0B2", subListColorList);
		ViewHelper.addParsedColor("#FCE4EC", subListColorList);
		subListColorList.add(Color.parseColor("#F3E5F5"));

		barlistView = (ExpandableListView)findViewById(R.id.barlistView);
		states =  new StateListDrawable();
		// StateListDrawable uses the first entry whose states match, so the specific entries come
		// before the catch-all empty array on the last line.
		states.addState(new int[] {android.R.attr.state_empty },new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_13_08")));
		states.addState(new int[] {android.R.attr.state_expanded},new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_13_07")));
		states.addState(new int[] { },new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_13_08")));
		barlistView.setGroupIndicator(states);
		groupList = new ArrayList<String>();
		groupIsOpenList=new ArrayList<>();
		isbarDrawnList=new ArrayList<>();
		childCollection = new ArrayList<List<ArrayList<String>>>();
		// The adapter stores these same list objects, so edits made in this class appear after
		// notifyDataSetChanged.
		expListAdapter = new ExpandableListAdapter((Activity) context,groupList,childCollection,groupIsOpenList,isbarDrawnList);
		LayoutInflater mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Footer below the groups; onClick matches it by reference before the id switch.
		addbarbtn=mInflater.inflate(R.layout.cbse_g08_s01_l06_t02_sc13listfooter, null, false);
		Bitmap myBitmap14 = ResourceUtil.getPngBitmap("t2_13_18");
		ResourceUtil.setBackgroundCompat(addbarbtn, new BitmapDrawable(getResources(), myBitmap14));
		addbarbtn.setVisibility(View.INVISIBLE);

		addbarbtn.setOnClickListener(this);
		addbarbtn.setOnTouchListener(new buttonTouchListener());

		// Added before setAdapter, which older ListView versions require for footers.
		barlistView.addFooterView(addbarbtn);
		barlistView.setAdapter(expListAdapter);

		//---------------------Listener for Only one group is expanded--------------------------------

		barlistView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			@Override
			public void onGroupExpand(int groupPosition) {
				// Does nothing while expandedGroupId is -1; once a group is recorded, expanding a
				// different one collapses the recorded one so only one stays open.
				if (expandedGroupId != -1) {
					if (expandedGroupId != groupPosition) {
						barlistView.collapseGroup(expandedGroupId);
					}
					expandedGroupId = groupPosition;      
				}
			}
		});

		resetbtn = (Button)findViewById(R.id.resetbtn);
		drawRect(resetbtn, "#00000000", ResourceUtil.getDpAsPixelX(16), 1, "#42A5F5");
		resetbtn.setOnTouchListener(new buttonTouchListener());
		resetbtn.setOnClickListener(CustomView.this);
		showAnsbtn = (Button)findViewById(R.id.showAnsbtn);
		drawRect(showAnsbtn, "#00000000", ResourceUtil.getDpAsPixelX(16), 1, "#42A5F5");
		showAnsbtn.setOnTouchListener(new buttonTouchListener());
		showAnsbtn.setOnClickListener(CustomView.this);

		msgcloseBtn = (Button)findViewById(R.id.msgcloseBtn);
		Bitmap myBitmap11 = ResourceUtil.getPngBitmap("t2_13_12");
		ResourceUtil.setBackgroundCompat(msgcloseBtn, new BitmapDrawable(getResources(), myBitmap11));
		msgcloseBtn.setOnClickListener(this);
		msglayout = (RelativeLayout)findViewById(R.id.msglayout);
		Bitmap myBitmap12 = ResourceUtil.getPngBitmap("t2_13_11");
		ResourceUtil.setBackgroundCompat(msglayout, new BitmapDrawable(getResources(), myBitmap12));

		msgtxtview = (TextView)findViewById(R.id.msgtxtview);

		canvasLayout = (RelativeLayout)findViewById(R.id.canvasLayout);
		defaultLineColor=Color.parseColor("#20383838");
		lineWidth=ResourceUtil.getDpAsPixelX(4);
		// The grey base line spans all maxBar slots, from x1 to x1 + 5*digitLength at y1; x1 and
		// y1 are assigned inline here and reused for every bar.
		defaultlinev=new DrawLine13(context,x1=ResourceUtil.getDpAsPixelX(180),y1=ResourceUtil.getDpAsPixelX(222), x1+maxBar*digitLength, y1,defaultLineColor,lineWidth);
		// barDrawnDigit is taken from this helper's return value.
		barDrawnDigit=ViewHelper.addViewToListLayout(canvasLayout,defaultlinev);
		allNoList=new ArrayList<>();
		allNoList.add(1);
		allNoList.add(2);
		allNoList.add(3);
		allNoList.add(4);
		allNoList.add(5);
		
		overlapMsglayout=(RelativeLayout)findViewById(R.id.overlapMsglayout);

		gotittextview = (TextView)findViewById(R.id.gotittextview);
		gotittextview.setOnTouchListener(new buttonTouchListener());
		gotittextview.setOnClickListener(CustomView.this);
		endingInActiveList=new ArrayList<>();
		// Starts the screen with one empty bar.
		addBar();
	}

	public boolean isBarDraw(){
		for (int i = 0; i < childCollection.size(); i++) {
			ArrayList<String> barList = childCollection.get(i).get(0);
			String staringStr = barList.get(0);
			String endingStr = barList.get(1);
			if(staringStr.length()>0){
				endingStr.length();
			}
		}
		return false;
	}
	@SuppressLint("ClickableViewAccessibility") @Override
	public void onClick(View v) {
		int id = v.getId();

		// Any tap stops the current audio and slides away an open message first; check keeps the
		// message to show its new answer in it.
		ResourceUtil.releaseMediaPlayer();

		if(msglayout.getVisibility()==View.VISIBLE&&v!=checkbtn){
			animSet(-1, msglayout, 1, 0, 100, 0, 0, 0,0, ResourceUtil.getDpAsPixelX(66));
		}
		if(overlapMsglayout.getVisibility()==View.VISIBLE){
			animSet(-1, overlapMsglayout, 1, 0, 100, 0, 0, 0,0, ResourceUtil.getDpAsPixelX(66));
		}

		// The footer returns early, so the switch below never handles it.
		if(v==addbarbtn){
			addBar();
			return;
		}

		switch (id) {
		case R.id.gotittextview:
			if(overlapMsglayout.getVisibility()==View.VISIBLE){
				animSet(-1, overlapMsglayout, 1, 0, 50, 0, 0, 0,0, ResourceUtil.getDpAsPixelX(66));			
			}
			break;
		case R.id.msgcloseBtn:
			if(msglayout.getVisibility()==View.VISIBLE){
				animSet(-1, msglayout, 1, 0, 100, 0, 0, 0,0, ResourceUtil.getDpAsPixelX(66));			
			}
			break;
		case R.id.showAnsbtn:
			new ShowAnsDialogClass((Activity)getContext(),"t2_13_17").show();
			break;
		case R.id.checkbtn:
			boolean isCorrect=false;
			// the answer needs one single-digit bar over 5 and two two-digit bars
			int singleBarCount=0,pairBarCount=0;
			// Only three bars can pass. A bar with an empty end is skipped; a bar whose ends
			// differ by more than one, or a one-digit bar on any digit but 5, breaks the loop so
			// the counts fall short. Bars 5-5, 4-3, 2-1 give one single and two pairs and pass;
			// with 5-5, 4-4, 3-2 the loop stops at 4-4.
			if(childCollection.size()==3){
				for (int i = 0; i < childCollection.size(); i++) {
					ArrayList<String> barList = childCollection.get(i).get(0);
					String staringStr = barList.get(0);
					String endingStr = barList.get(1);
					if(staringStr.length()>0&&endingStr.length()>0){
						int staringInt=Integer.parseInt(staringStr);
						int endinginInt=Integer.parseInt(endingStr);

						if(endinginInt-staringInt==0||endinginInt-staringInt==-1||endinginInt-staringInt==1){
							if((endinginInt-staringInt)==0){
								if(endinginInt==5){
									singleBarCount++;
								}else{
									break;
								}
							}else{
								pairBarCount++;
							}
						}else{
							break;
						}
					}
				} 
				if(singleBarCount==1&&pairBarCount==2){
					isCorrect=true;
				}else{
					isCorrect=false;
				}
			}

			if(isCorrect==true){
				msgtxtview.setText("Well Done!");
				msgtxtview.setBackgroundColor(Color.parseColor("#109d59"));
				msgcloseBtn.setVisibility(View.INVISIBLE);
				msgcloseBtn.setEnabled(false);
				if(msglayout.getVisibility()==View.INVISIBLE){
					animSet(-1, msglayout, 0, 1, 100, 0, 0, 0, ResourceUtil.getDpAsPixelX(66),0);
				}

				// Clearing the drawn flags dims and disables every row's delete button; reset and
				// check are then turned off.
				for (int i = 0; i < isbarDrawnList.size(); i++) {
					isbarDrawnList.set(i, false);
				}

				expListAdapter.notifyDataSetChanged();

				resetbtn.setEnabled(false);
				checkbtn.setEnabled(false);
			}
			else{
				msgtxtview.setText("That is not correct."); 
				msgtxtview.setBackgroundColor(Color.parseColor("#e53935"));
				msgcloseBtn.setVisibility(View.VISIBLE);
				msgcloseBtn.setEnabled(true);
				// Slides the message in only if hidden; a visible message just takes the new text
				// and colour, which is why the top of onClick spares it for checkbtn.
				if(msglayout.getVisibility()==View.INVISIBLE){
					animSet(-1, msglayout, 0, 1, 100, 0, 0, 0, ResourceUtil.getDpAsPixelX(66),0);
				}
			}
			break;
		case R.id.resetbtn:
			// Returns to the starting state with one fresh bar; barno keeps counting.
			noNo=1;
			userAns=maxBar;

			// Removing all views and re-adding defaultlinev keeps the base line while dropping
			// every bar line.
			canvasLayout.removeAllViews();
			canvasLayout.addView(defaultlinev);
			groupList.clear();
			childCollection.clear();
			groupIsOpenList.clear();
			isbarDrawnList.clear();
			expListAdapter.notifyDataSetChanged();

			barDrawnDigit.clear();
			endingInActiveList.clear();

			if (checkbtn.getVisibility()==View.VISIBLE) {
				ResourceUtil.animateScaleFade(checkbtn, ResourceUtil.getDpAsPixelX(59), ResourceUtil.getDpAsPixelX(59), 1, 0, 100, 0);
			}
			if(overlapMsglayout.getVisibility()==View.VISIBLE){
				animSet(-1, overlapMsglayout, 1, 0, 50, 0, 0, 0,0, ResourceUtil.getDpAsPixelX(66));
			}

			if(noofdigitLayout.getVisibility()==View.VISIBLE){
				animSet(-1, noofdigitLayout, 1, 0, 100, 0, 0, 0,0, ResourceUtil.getDpAsPixelX(66));
			}

			addbarbtn.setVisibility(View.INVISIBLE);
			addBar();

			break;

		default:
			break;
		}
	}

	//----------------------------------------------List adapter----------------------------------------
	public class ExpandableListAdapter  extends BaseExpandableListAdapter {
		public Activity context;
		public ArrayList<List<ArrayList<String>>> childCollections;
		public ArrayList<String>barList;
		public ArrayList<Boolean>isOpenList,isdrawnList;

		/**
		 * Adapter over the outer view's parallel bar lists: each group is one bar with a single
		 * child row holding its start digit, end digit and delete button.
		 */
		public ExpandableListAdapter(Activity context, ArrayList<String> barList,
				ArrayList<List<ArrayList<String>>> childCollections,ArrayList<Boolean>isOpenList,ArrayList<Boolean>isdrawnList) {
			this.context = context;
			this.childCollections = childCollections;
			this.barList=barList;
			this.isOpenList=isOpenList;
			this.isdrawnList=isdrawnList;
		}

		//gives child value
		public Object getChild(int groupPosition, int childPosition) {
			// The child is the row ArrayList of two strings; drawBarOnNumber casts it back to edit
			// it.
			return this.childCollections.get(groupPosition).get(childPosition);
		}

		//gives child ID
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@SuppressLint({ "InflateParams", "ClickableViewAccessibility" }) 
		public View getChildView(final int groupPosition, final int childPosition,boolean isLastChild, View convertView, ViewGroup parent){
			LayoutInflater inflater = context.getLayoutInflater();
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.cbse_g08_s01_l06_t02_sc13subbar, null);
			}
			RelativeLayout subbarlayout = (RelativeLayout)convertView.findViewById(R.id.subbarlayout);
			subbarlayout.setBackgroundColor(subListColorList.get(groupPosition));

			TextView starttxtview = (TextView) convertView.findViewById(R.id.starttxtview);
			starttxtview.setText(""+childCollections.get(groupPosition).get(childPosition).get(0));
			starttxtview.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if(msglayout.getVisibility()==View.VISIBLE){
						animSet(-1, msglayout, 1, 0, 100, 0, 0, 0,0, ResourceUtil.getDpAsPixelX(66));	
					}
					if(overlapMsglayout.getVisibility()==View.VISIBLE){
						animSet(-1, overlapMsglayout, 1, 0, 50, 0, 0, 0,0, ResourceUtil.getDpAsPixelX(66));			
					}

					// The picker opens only for a bar not yet drawn; a drawn bar has to be deleted
					// first.
					if(!isdrawnList.get(groupPosition)){
						new CustomPopUp((Activity)getContext(),groupPosition).show();		
					}
				}
			});
			TextView endtxtview = (TextView) convertView.findViewById(R.id.endtxtview);
			endtxtview.setText(""+childCollections.get(groupPosition).get(childPosition).get(1));
			endtxtview.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if(msglayout.getVisibility()==View.VISIBLE){
						animSet(-1, msglayout, 1, 0, 100, 0, 0, 0,0, ResourceUtil.getDpAsPixelX(66));
					}
					if(overlapMsglayout.getVisibility()==View.VISIBLE){
						animSet(-1, overlapMsglayout, 1, 0, 50, 0, 0, 0,0, ResourceUtil.getDpAsPixelX(66));			
					}

					if(!isdrawnList.get(groupPosition)){
						new CustomPopUp((Activity)getContext(),groupPosition).show();
					}
				}
			});

			final RelativeLayout deletebarBtn = (RelativeLayout) convertView.findViewById(R.id.deletebarBtn);

			// Delete is usable only for a drawn bar.
			if(isdrawnList.get(groupPosition)){
				deletebarBtn.setAlpha(1);
				deletebarBtn.setEnabled(true);
			}else{
				deletebarBtn.setAlpha((float) 0.3);
				deletebarBtn.setEnabled(false);
			}
			deletebarBtn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if(msglayout.getVisibility()==View.VISIBLE){
						animSet(-1, msglayout, 1, 0, 100, 0, 0, 0,0, ResourceUtil.getDpAsPixelX(66));
					}
					// The confirm dialog removes the bar at groupPosition if the user picks
					// delete.
					new CustomAlertDialog((Activity)getContext(),"Delete this bar?",groupPosition).show();
				}
			});

			return convertView;
		}

		//gives child view count
		public int getChildrenCount(int groupPosition) {
			return this.childCollections.get(groupPosition).size();
		}

		//gives corresponding group value
		public Object getGroup(int groupPosition) {
			return this.barList.get(groupPosition);
		}

		//gives group count
		public int getGroupCount() {
			return this.barList.size();
		}

		//gives group ID
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@SuppressLint("InflateParams") 
		public View getGroupView(int groupPosition, boolean isExpanded,View convertView, ViewGroup parent) {
			if (convertView == null) {
				LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = infalInflater.inflate(R.layout.cbse_g08_s01_l06_t02_sc13bar, null);
			}

			RelativeLayout barlayout = (RelativeLayout)convertView.findViewById(R.id.barlayout);
			barlayout.setBackgroundColor(listColorList.get(groupPosition));
			TextView barnametxtview=(TextView) convertView.findViewById(R.id.barnametxtview);
			barnametxtview.setText("BAR "+(groupPosition+1));

			if(barList.size()>0&&(!isOpenList.get(groupPosition))){
				barlistView.expandGroup(barList.size()-1);
				isOpenList.set(groupPosition,true);
				expandedGroupId = groupPosition;   
			}

			return convertView;
		}

		public boolean hasStableIds() {
			return true;
		}

		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
	}


	//----------------------------------------------Custom Pop UP---------------------------------------------
	@SuppressLint("NewApi") 
	public class CustomPopUp extends Dialog implements OnClickListener{

		public Activity activity = null;
		public Dialog d;
		public RelativeLayout popuplayout;
		public ListView startinglistView,endinglistView;
		public Button popupcancelbtn,popupselectbtn;
		public int positiion;
		public ArrayList<Integer>startColorList,endColorList,startSizeList,endSizeList;
		public int butonbgColor=Color.parseColor("#ECEFF1");
		public int selectFrontColor=Color.parseColor("#2195F2");
		public int cancelFrontColor=Color.parseColor("#87000000");
		public int textDownColor=Color.parseColor("#FFFFFF");
		public int highTextColor=Color.parseColor("#2096F2");
		public int normalTxtColor=Color.parseColor("#737373");
		public int hightxtSize=ResourceUtil.scaledTextSize(32);
		public int normaltxtSize=ResourceUtil.scaledTextSize(24);
		public boolean isendbarenable=false;
		public int p;
		public boolean isDrawenable=false;

		/**
		 * Picker for bar p: the left list picks the start digit, the right list (hidden until
		 * then) picks the end digit, and select draws the bar through drawBarOnNumber.
		 */
		public CustomPopUp(Activity activity,int p) {
			super(activity);
			this.activity = activity;
			this.p=p;		
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			setContentView(R.layout.cbse_g08_s01_l06_t02_sc13popup);
			// Cleared so the end list's greyed positions are rebuilt from this dialog's rows.
			endingInActiveList.clear();
			
			popuplayout = (RelativeLayout)findViewById(R.id.popuplayout);
			Bitmap myBitmap3 = ResourceUtil.getPngBitmap("t2_13_10");
			ResourceUtil.setBackgroundCompat(popuplayout, new BitmapDrawable(getResources(), myBitmap3));
			startinglistView =(ListView)findViewById(R.id.startinglistView);
			endinglistView =(ListView)findViewById(R.id.endinglistView);
			endinglistView.setVisibility(View.INVISIBLE);
			endinglistView.setEnabled(false);

			startColorList=new ArrayList<>();
			endColorList=new ArrayList<>();
			startSizeList=new ArrayList<>();
			endSizeList=new ArrayList<>();

			// One colour and size entry per digit; the chosen row gets the highlight colour and
			// larger size.
			for (int i = 0; i < maxBar; i++) {
				startColorList.add(normalTxtColor);
				endColorList.add(normalTxtColor);
				startSizeList.add(normaltxtSize);
				endSizeList.add(normaltxtSize);
			}
			// Both adapters read the outer context field; the true flag gives the end list its
			// end-digit rules.
			final CustomListAdapter startAdaptor=new CustomListAdapter(context, maxBar, startColorList,startSizeList,false);
			final CustomListAdapter endAdaptor=new CustomListAdapter(context, maxBar, endColorList,endSizeList,true);
			 startinglistView.setAdapter(startAdaptor);
			 endinglistView.setAdapter(endAdaptor);

			 startinglistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				 @Override
				 public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

					 endingInActiveList.clear();

					 // startNo persists from earlier choices, so its old entry is reset before
					 // highlighting the new one; startNo is 1-based and positions are 0-based,
					 // hence the -1.
					 startColorList.set((startNo-1),normalTxtColor);
					 startSizeList.set((startNo-1),normaltxtSize);

					 startColorList.set(position,highTextColor);
					 startSizeList.set(position,hightxtSize);
					 startNo=position+1;
					 // The end list's free range depends on the new startNo, and the earlier end
					 // choice is dropped (endNo back to 1), so select stays hidden until a new end
					 // is picked.
					 endAdaptor.fillActiveNoList();
					 startAdaptor.notifyDataSetChanged();
					 endColorList.set(endNo-1,normalTxtColor);
					 endSizeList.set(endNo-1,normaltxtSize);
					 endNo=1;
					 endAdaptor.notifyDataSetChanged();


					 if(!isendbarenable){
						 isendbarenable=true;
						 endinglistView.setEnabled(isendbarenable);
						 endinglistView.setVisibility(View.VISIBLE);			
					 }

					 if(isDrawenable){
						 isDrawenable=false;
						 popupselectbtn.setEnabled(isDrawenable);
						 popupselectbtn.setVisibility(View.INVISIBLE);
					 }

				 }
			 });

			 endinglistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				 @Override
				 public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					 // Same un-highlight then highlight pattern as the start list, using the
					 // shared endNo.
					 endColorList.set(endNo-1,normalTxtColor);
					 endSizeList.set(endNo-1,normaltxtSize);
					 endColorList.set(position,highTextColor);
					 endSizeList.set(position,hightxtSize);
					 endNo=position+1;
					 endAdaptor.notifyDataSetChanged();

					 if(!isDrawenable){
						 isDrawenable=true;
						 popupselectbtn.setEnabled(isDrawenable);
						 popupselectbtn.setVisibility(View.VISIBLE);
					 }
				 }
			 });

			 popupcancelbtn=(Button)findViewById(R.id.popupcancelbtn);
			 popupcancelbtn.setOnTouchListener(new buttonTouchListener());
			 popupcancelbtn.setOnClickListener(this);
			 popupselectbtn=(Button)findViewById(R.id.popupselectbtn);
			 popupselectbtn.setOnTouchListener(new buttonTouchListener());
			 popupselectbtn.setOnClickListener(this);
			 popupselectbtn.setEnabled(false);
			 popupselectbtn.setVisibility(View.INVISIBLE);
		}

		/**
		 * Swaps pressed and released colours for the two dialog buttons; returning false lets the
		 * click still reach onClick.
		 */
		class buttonTouchListener implements OnTouchListener{

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					v.setBackgroundColor(butonbgColor);
					if(v==popupcancelbtn){
						((Button)v).setTextColor(textDownColor);
					}else if(v==popupselectbtn){
						((Button)v).setTextColor(textDownColor);
						
					}

					break;
				case MotionEvent.ACTION_UP:
					v.setBackgroundColor(Color.TRANSPARENT);
					if(v==popupcancelbtn){
						((Button)v).setTextColor(cancelFrontColor);
					}
					else if(v==popupselectbtn){
						((Button)v).setTextColor(selectFrontColor);
					}

					break;
				default:
					break;
				}
				return false;
			}
		}

		/**
		 * Select draws with the shared startNo and endNo; both buttons close the dialog.
		 */
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.popupcancelbtn:
				break;
			case R.id.popupselectbtn:
				drawBarOnNumber(startNo,endNo,p);
				break;

			default:
				break;
			}
			dismiss();
		}
	}

	//--------------------------------------------------ListAdaptor-------------------------------------------------
	public class CustomListAdapter extends BaseAdapter{
		/**
		 * Lists digits 1..num, appending through ViewHelper.addAndAdvance, whose result is also
		 * the next loop index. It then finds the min and max of barDrawnDigit and, when startNo
		 * lies strictly between them, collects the undrawn digits next to startNo into
		 * activeNoList.
		 */
		public CustomListAdapter(Context context,int num,ArrayList<Integer> colorList,ArrayList<Integer> sizeList,boolean isEndingList) {
			noList=new ArrayList<>();
			for (int i = 1; i <= num; i=ViewHelper.addAndAdvance(i, noList, i, 1)) {
			}
			this.colorList=colorList;
			this.sizeList=sizeList;
			this.isEndingList=isEndingList;

			// Shared with the other adapter and with getView, so building either adapter starts
			// the inactive positions afresh.
			endingInActiveList.clear();

			activeNoList=new ArrayList<>();
			if(barDrawnDigit.size()>0){
				min=barDrawnDigit.get(0);
				max=barDrawnDigit.get(0);
				// Starting min and max at the first element lets one pass with else-if find both.
				for (int i = 0; i < barDrawnDigit.size(); i++) {
					if(barDrawnDigit.get(i)>max){
						max=barDrawnDigit.get(i);
					}else if(barDrawnDigit.get(i)<min){
						min=barDrawnDigit.get(i);
					}
				}
				// collect the free digits on both sides of the start number up to the nearest drawn digit
				if(startNo>min&&startNo<max){
					for (int i = startNo; i > min&&!barDrawnDigit.contains(i); i=ViewHelper.addAndAdvance(i, activeNoList, i, -1)) {
					}
					for (int i = startNo; i < max&&!barDrawnDigit.contains(i); i=ViewHelper.addAndAdvance(i, activeNoList, i, 1)) {
					}
				}
			}
		}
		public ArrayList<Integer>activeNoList;
		public int min=0;
		public int max=0;

		/**
		 * Recomputes activeNoList for the current startNo, using min and max from construction;
		 * barDrawnDigit stays the same while the dialog is open, because drawing happens on
		 * select, which also dismisses it.
		 */
		private void fillActiveNoList(){
			activeNoList.clear();
			if(barDrawnDigit.size()>0&&startNo>min&&startNo<max){
				for (int i = startNo; i > min&&!barDrawnDigit.contains(i); i=ViewHelper.addAndAdvance(i, activeNoList, i, -1)) {
				}
				for (int i = startNo; i < max&&!barDrawnDigit.contains(i); i=ViewHelper.addAndAdvance(i, activeNoList, i, 1)) {
				}
			}
		}


		public ArrayList<Integer> noList;
		public ArrayList<Integer> colorList;
		public ArrayList<Integer> sizeList;
		public boolean isEndingList;
		@Override
		public boolean isEnabled(int position) {
			if(isEndingList){
				return !(endingInActiveList.contains(position));	
			}else{
				return !(barDrawnDigit.contains(position+1));
			}
		}
		@Override
		public int getCount() {
			return noList.size();
		}

		@Override
		public Object getItem(int index) {
			return null;
		}

		@Override
		public long getItemId(int index) {
			return index;
		}
		@SuppressWarnings("deprecation")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(
						R.layout.cbse_g08_s01_l06_t02_sc13popuplist,
						null);
			}

			TextView listTxtview=(TextView)convertView.findViewById(R.id.listTxtview);
			ResourceUtil.setScaledTextSize(listTxtview, sizeList.get(position));
			listTxtview.setTextColor(colorList.get(position));
			listTxtview.setText(""+String.valueOf(noList.get(position)));

			if(barDrawnDigit.contains(noList.get(position))){
				listTxtview.setAlpha(0.3f);
				// isEnabled reads these recorded positions, so greying and disabling stay in step
				// for rows that have rendered.
				endingInActiveList.add(position);
			}else{
				if(isEndingList&&barDrawnDigit.size()>0){
					if(startNo<min){
						if(noList.get(position)<min){
							listTxtview.setAlpha(1f);
						}else{
							listTxtview.setAlpha(0.3f);
							endingInActiveList.add(position);
						}
					}else if(startNo>max){
						if(noList.get(position)>max){
							listTxtview.setAlpha(1f);
						}else{
							listTxtview.setAlpha(0.3f);
							endingInActiveList.add(position);
						}
					}else{

						if(noList.get(position)<=max&&noList.get(position)>=min){
							if(((noList.get(position)-startNo)==-1)||((noList.get(position)-startNo)==0)||((noList.get(position)-startNo)==1)||((activeNoList.contains(noList.get(position))))){
								listTxtview.setAlpha(1f);
							}else{
								listTxtview.setAlpha(0.3f);
								endingInActiveList.add(position);
							}
						}else{
							listTxtview.setAlpha(0.3f);
							endingInActiveList.add(position);
						}
					}
				}else{
					listTxtview.setAlpha(1f);
				}
			}

			return convertView;
		}
	}

	//--------------------------------Delete bar------------------------------------------
	public class CustomAlertDialog extends Dialog implements  OnClickListener{
		public Activity activity = null;
		public Dialog d;
		public  Button deleteBtn,cancelbtn;
		public TextView msgTextview;
		public String msg;
		public int backgrondColor=Color.parseColor("#2094F2");
		public int textdownColor=Color.parseColor("#FFFFFF");

		public int positiion;
		/**
		 * Confirmation for deleting the bar at positiion: delete frees its digits, removes it from
		 * every parallel list and redraws the rest; cancel only closes.
		 */
		public CustomAlertDialog(Activity activity,String msg,int positiion) {
			super(activity);
			this.activity = activity;
			this.msg=msg;
			this.positiion=positiion;
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			setContentView(R.layout.cbse_g08_s01_l06_t02_sc13alert);

			View alertlayoutr = findViewById(R.id.alertlayout);
			Bitmap myBitmap3 = ResourceUtil.getPngBitmap("t1_07_53");
			ResourceUtil.setBackgroundCompat(alertlayoutr, new BitmapDrawable(getResources(), myBitmap3));

			deleteBtn =(Button)findViewById(R.id.alertdeletebtn);
			deleteBtn.setOnTouchListener(new buttonTouchListener());
			deleteBtn.setOnClickListener(this);
			cancelbtn =(Button)findViewById(R.id.alertcancelbtn);
			cancelbtn.setOnTouchListener(new buttonTouchListener());
			cancelbtn.setOnClickListener(this);
			msgTextview=(TextView)findViewById(R.id.msgTextview);
			msgTextview.setText(msg);
		}
		//-------------------------Listeners-----------------------------------------
		class buttonTouchListener implements OnTouchListener{

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					v.setBackgroundColor(backgrondColor);
					((Button) v).setTextColor(textdownColor);
					break;
				case MotionEvent.ACTION_UP:
					v.setBackgroundColor(Color.TRANSPARENT);
					((Button) v).setTextColor(backgrondColor);

					break;
				default:
					break;
				}
				return false;
			}
		}
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.alertdeletebtn:

				String staringStr = childCollection.get(positiion).get(0).get(0);
				String endingStr = childCollection.get(positiion).get(0).get(1);

				if(staringStr.length()>0&&endingStr.length()>0){
					int staringInt=Integer.parseInt(staringStr);
					int endinginInt=Integer.parseInt(endingStr);

					// The row stores ends in picking order, which can put end below start, so they
					// are ordered before use.
					if(staringInt>endinginInt){
						int temp=endinginInt;
						endinginInt=staringInt;
						staringInt=temp;
					}

					// Adds back what drawBarOnNumber subtracted for this bar.
					userAns+=endinginInt-staringInt;
					for (int i = 0; i <= (endinginInt-staringInt); i++) {
						// indexOf is used first because remove with an int argument picks the
						// by-index overload; passing the digit itself would remove the element at
						// that position.
						int indexx=(barDrawnDigit.indexOf(staringInt+i));
						if(indexx>-1){
							barDrawnDigit.remove(indexx);
						}
					}
				}
				groupList.remove(positiion);
				childCollection.remove(positiion);
				groupIsOpenList.remove(positiion);
				isbarDrawnList.remove(positiion);
				// No open group is recorded after removal, so onGroupExpand collapses nothing
				// until getGroupView records one again.
				expandedGroupId=-1;

				// All bar lines are dropped and redrawn from stored values so each bar takes the
				// colour of its new position; after deleting BAR 1, the old BAR 2 draws with
				// listColorList.get(0).
				canvasLayout.removeAllViews();
				canvasLayout.addView(defaultlinev);

				for (int i = 0; i < childCollection.size(); i++) {
					staringStr = childCollection.get(i).get(0).get(0);
					endingStr = childCollection.get(i).get(0).get(1);
					if(staringStr.length()>0&&endingStr.length()>0){
						int staringInt=Integer.parseInt(staringStr);
						int endinginInt=Integer.parseInt(endingStr);

						if(staringInt>endinginInt){
							int temp=endinginInt;
							endinginInt=staringInt;
							staringInt=temp;
						}

						// Same slot formula as drawBarOnNumber, counting digits from the right.
						DrawLine13 drawLine=new DrawLine13(context, x1+(maxBar-endinginInt)*digitLength+4, y1, x1+(maxBar-endinginInt)*digitLength+((endinginInt-staringInt)+1)*digitLength-4, y1, listColorList.get(i),lineWidth);
						canvasLayout.addView(drawLine);
					}
				}

				// isallEmpty stays true only when every remaining bar has both ends set, including
				// when no bars remain; then another bar may be added, and the check and
				// digit-count views, which need full coverage, are hidden.
				boolean isallEmpty=true;
				for (int i = 0; i < childCollection.size(); i++) {
					staringStr = childCollection.get(i).get(0).get(0);
					endingStr = childCollection.get(i).get(0).get(1);
					if(staringStr.length()==0||endingStr.length()==0){
						isallEmpty=false;
						break;
					}
				}
				if(isallEmpty){
					addbarbtn.setVisibility(View.VISIBLE);

					if (checkbtn.getVisibility()==View.VISIBLE) {
						ResourceUtil.animateScaleFade(checkbtn, ResourceUtil.getDpAsPixelX(59), ResourceUtil.getDpAsPixelX(59), 1, 0, 100, 0);
					}
					if(noofdigitLayout.getVisibility()==View.VISIBLE){
						animSet(-1, noofdigitLayout, 1, 0, 100, 0, 0, 0,0, ResourceUtil.getDpAsPixelX(66));
					}
				}else{
					addbarbtn.setVisibility(View.INVISIBLE);
				}

				expListAdapter.notifyDataSetChanged();
				break;

			default:
				break;
			}
			dismiss();
		}
	}
	/**
	 * Plays a fade from fromAlpha to toAlpha together with a translation over durationTime ms,
	 * then sets the view VISIBLE when toAlpha is 1 and INVISIBLE otherwise. Callers hide with
	 * (1,0) while moving down 66 dp, and show with (0,1) while moving up from 66 dp to 0.
	 */
	private void animSet(final int activityID,final View applyingView,final int  fromAlpha,final int  toAlpha,final int durationTime,final int StartOffsetTime,final float fromXDelta,final float  toXDelta,final float fromYDelta,final float  toYDelta){

		AlphaAnimation alpha = new AlphaAnimation(fromAlpha, toAlpha);
		alpha.setDuration(durationTime); 
		alpha.setStartOffset(StartOffsetTime);
		alpha.setFillAfter(true);

		TranslateAnimation trnslateAnim = new TranslateAnimation(fromXDelta,toXDelta,fromYDelta,toYDelta);
		trnslateAnim.setDuration(durationTime);       

		AnimationSet s = ViewHelper.createAnimationSet(trnslateAnim, StartOffsetTime, true, true);
		s.setFillAfter(true); 
		s.addAnimation(alpha);
		s.addAnimation(trnslateAnim);
		// Cancels any animation still running on the view so the new one replaces it.
		applyingView.clearAnimation();
		applyingView.startAnimation(s);

		// Set after startAnimation; it still fires because the animation ends later.
		s.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The visibility checks across this class read the value set here, so while a
				// slide runs the view still reports its old visibility.
				if(toAlpha==1){
					applyingView.setVisibility(View.VISIBLE);
				}else{
					applyingView.setVisibility(View.INVISIBLE);
				}
			}
		});


	}
	//---------------------------- Common Function ------------------------
	private void drawRect(View view, String fillColor,int roundRadius,int strokeW,String strokeColor){
		// Builds a rounded rectangle with fill, pixel corner radius and stroke, and sets it as the
		// background; colours are strings that Color.parseColor accepts.
		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setColor(Color.parseColor(fillColor));
		gradientDrawable.setShape(GradientDrawable.RECTANGLE);
		gradientDrawable.setCornerRadius(roundRadius);
		gradientDrawable.setStroke(strokeW, Color.parseColor(strokeColor));

		ResourceUtil.setBackgroundCompat(view, gradientDrawable);
	}

	/**
	 * Adding 0.5 before the int cast rounds to nearest: 11 dp at density 1.5 is 16.5, plus 0.5 is
	 * 17.0, giving 17.
	 */
	public int  GetPixelFromDips(float pixels) {
		// Get the screen's density scale
		final float scale = getResources().getDisplayMetrics().density;
		// Convert the dps to pixels, based on density scale
		return (int) (pixels * scale + 0.5f);
	}

	/**
	 * Draws a bar for group groupPositionArray over digits start to end. If any digit in the range
	 * is already drawn, the overlap message slides in and the bar is left as it was. Either way,
	 * once digits 1 to 5 are all covered, the add button hides and the check button and digit
	 * count appear.
	 */
	private void drawBarOnNumber(int startNoArray,int endingNoArray,int groupPositionArray){
		if(msglayout.getVisibility()==View.VISIBLE){
			animSet(-1, msglayout, 1, 0, 100, 0, 0, 0,0, ResourceUtil.getDpAsPixelX(66));	
		}

		if(startNoArray>endingNoArray){
			int temp=startNoArray;
			startNoArray=endingNoArray;
			endingNoArray=temp;
		}

		boolean isRangePossible=true;
		// Every digit from start to end inclusive must be free; the first taken one rejects the
		// whole range.
		for (int j = 0; j <= (endingNoArray-startNoArray); j++) {
			if(barDrawnDigit.contains(startNoArray+j)){
				isRangePossible=false;
				break;
			}
		}

		if(isRangePossible){
			for (int j = 0; j <= (endingNoArray-startNoArray); j++) {
				barDrawnDigit.add(startNoArray+j);
			}
		}else{
			if(overlapMsglayout.getVisibility()==View.INVISIBLE){
				animSet(-1, overlapMsglayout, 0, 1, 50, 0, 0, 0, ResourceUtil.getDpAsPixelX(66),0);
			} 
		}

		if(isRangePossible){
			// Digits count from the right: the left edge is x1 + (maxBar-end)*digitLength and the
			// bar spans end-start+1 slots, inset 4 px each side. Start 3, end 4 with slot width D
			// runs from x1 + D + 4 to x1 + 3D - 4.
			DrawLine13 drawLine=new DrawLine13(context, x1+(maxBar-endingNoArray)*digitLength+4, y1, x1+(maxBar-endingNoArray)*digitLength+((endingNoArray-startNoArray)+1)*digitLength-4, y1, listColorList.get(groupPositionArray),lineWidth);
			canvasLayout.addView(drawLine);
			isbarDrawnList.set(groupPositionArray,true);
			userAns-=(endingNoArray-startNoArray);

			// A drawn bar lets the learner add another.
			if(addbarbtn.getVisibility()==View.INVISIBLE){
				addbarbtn.setVisibility(View.VISIBLE);
			}


			@SuppressWarnings("unchecked")
			ArrayList<String> rowList=(ArrayList<String>) expListAdapter.getChild(groupPositionArray, 0);
			// Stores the shared startNo and endNo as picked, not the swapped values, so the check
			// and delete code handle either order.
			rowList.set(0, ""+startNo);
			rowList.set(1, ""+endNo);
			ArrayList<ArrayList<String>> rowList2= new ArrayList<ArrayList<String>>();
			rowList2.add(rowList);
			// The bar's children list is replaced with a new list holding the same edited row.
			childCollection.set(groupPositionArray, rowList2);
			expListAdapter.notifyDataSetChanged();			
		}

		boolean iscontainValue=barDrawnDigit.containsAll(allNoList);
		if(iscontainValue){
			addbarbtn.setVisibility(View.INVISIBLE);
			if (checkbtn.getVisibility() == View.INVISIBLE) {
				ResourceUtil.animateScaleFade(checkbtn, ResourceUtil.getDpAsPixelX(59), ResourceUtil.getDpAsPixelX(59), 0, 1, 100, 0);
			}
			// Shows how many bars exist once every digit is covered.
			noOfdigitTxtview.setText(""+(childCollection.size()));

			if(noofdigitLayout.getVisibility()==View.INVISIBLE){
				animSet(-1, noofdigitLayout, 0, 1, 100, 0, 0, 0, ResourceUtil.getDpAsPixelX(66),0);
			}
		}
	}

	//-------------------------Listeners-----------------------------------------
	class buttonTouchListener implements OnTouchListener{

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Swaps pressed and released looks and returns false so the touch still produces a
			// click. Reset, show answer and got-it get drawn rectangles; addbarbtn gets its own
			// bitmap pair, and the check button, the only other view using this listener, gets
			// another.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if(v==resetbtn||v==showAnsbtn){
					drawRect(v, "#00000000", ResourceUtil.getDpAsPixelX(16), 2, "#42A5F5");
				}else if(v==gotittextview){
					drawRect(v, "#15FFFFFF", ResourceUtil.getDpAsPixelX(4), 1, "#15FFFFFF");
				}else{
					String imageName = v==addbarbtn ? "t2_13_19" : "t2_13_14";
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(imageName)));
				}
				break;
			case MotionEvent.ACTION_UP:
				if(v==resetbtn||v==showAnsbtn){
					drawRect(v, "#00000000", ResourceUtil.getDpAsPixelX(16), 1, "#42A5F5");
				}else if(v==gotittextview){
					drawRect(v, "#00000000", ResourceUtil.getDpAsPixelX(4), 1, "#0042A5F5");
				}else{
					String imageName = v==addbarbtn ? "t2_13_18" : "t2_13_13";
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(imageName)));
				}
				break;
			default:
				break;
			}
			return false;
		}
	}
}
