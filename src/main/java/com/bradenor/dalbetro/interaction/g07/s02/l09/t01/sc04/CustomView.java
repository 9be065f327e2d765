/*
 * Runs a drag-and-drop matching exercise where five soil-layer labels are dragged onto five
 * numbered slots. The options stay disabled behind a tint overlay until the intro narration
 * finishes. A touch on an option records its text and index in shared fields, and the slot's drop
 * listener then writes that text into its own index of storeDropItem and isdrop. Once all five
 * slots are filled, the Submit, Show Answer and My Answer panels appear in turn: Submit grades
 * each slot against correctAns at the same index, Show Answer writes the correct text into wrong
 * slots, and My Answer restores the learner's saved text and backgrounds.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l09.t01.sc04;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;
import app.quiz.assessment.DisposableRelativeLayout;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	public Context ctx = null;
	/**
	 * The three panel containers start hidden and are shown one at a time: Submit first, then Show
	 * Answer, which alternates with My Answer.
	 */
	public RelativeLayout rootContainer, showAnsLayout, myanslayout ,mainScreen, submitLayout
	, touchTintLayout, showans_btn, myans_btn, submit_btn;
	public LayoutViewFactory canvasObj;
	public DrawUtils mathUtilObj;
	public TextView[] dragtextviewIdsArr, droptextviewIdsArr;

	/**
	 * touchViewvalue holds the index (0 to 4) of the option last pressed, set on ACTION_DOWN and
	 * read on ACTION_DRAG_ENDED to reset that option's background.
	 */
	public int btnTouchColor,touchViewvalue;
	/**
	 * Set when an option is pressed and written into whichever slot receives the next drop, so
	 * only one drag at a time can carry it.
	 */
	public String  storeTextOnTouchEvent;                  // To store drag TextView Text
	/**
	 * Entry i is the expected label for droptextviewIdsArr[i], so the order must match the slot id
	 * order in declareParams.
	 */
	public String[] correctAns;         // To store correct answers
	/**
	 * Sizes of 40dp and 2dp converted to pixels for every button ring.
	 */
	public final int  RADIUS = ResourceUtil.getDpAsPixelX(40),STROKEWIDTH = ResourceUtil.getDpAsPixelX(2);
	/**
	 * Slot i flips to true when it receives a drop and is never reset; all five true reveals
	 * Submit.
	 */
	public boolean[] isdrop = new boolean[]{false,false,false,false,false}; 
	/**
	 * Learner's text per slot, kept so My Answer can put it back after Show Answer overwrites
	 * wrong slots.
	 */
	public String[] storeDropItem = new String[5];
	/**
	 * Filled on Submit with each slot's graded background, which My Answer restores.
	 */
	public Drawable[] storeBgImage = new Drawable[5];           // To store Drop TextView Image

	public CustomView(Context context){
		super(context);

		ctx = context;	
		LayoutInflater li = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) li.inflate(R.layout.cbse_g07_s02_l09_t01_sc3b, null);
		addView(rootContainer);


		// Must run before the listener loops below, because it fills the view arrays and button
		// fields they use.
		declareParams();

		for(int i=0;i<dragtextviewIdsArr.length;i++){
			dragtextviewIdsArr[i].setOnTouchListener(new OptionSelectFromRHSClass());
			// Options cannot be dragged until the narration's completion callback enables them.
			dragtextviewIdsArr[i].setEnabled(false);
		}

		for(int i=0;i< droptextviewIdsArr.length;i++){
			droptextviewIdsArr[i].setOnDragListener(new DropOptionOnLHSClass());
		}

		// Each ring is first drawn in white as the idle state; the touch handlers redraw it with
		// btnTouchColor while pressed.
		drawSubmitBtn();
		submit_btn.setOnTouchListener(new SubmitYoutAnswerClass());

		drawShowAnsBtn();
		showans_btn.setOnTouchListener(new ShowAnswerClass());

		drawMyAnsBtn();
		myans_btn.setOnTouchListener(new MyAnswerClass());

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();	
			}
		});				
		// Until this callback fires, the tint overlay stays visible and the options stay disabled.
		ResourceUtil.playAudio("cbse_g07_s02_l09_t1_3b", new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				touchTintLayout.setVisibility(View.GONE);
				
				for(int i=0;i<dragtextviewIdsArr.length;i++){			
					dragtextviewIdsArr[i].setEnabled(true);
				}
			}
		});
		ResourceUtil.forceGcAndNotify();

	}

	// Declare All Parameters
	public void declareParams(){
		canvasObj = LayoutViewFactory.getInstance(ctx);
		mathUtilObj = DrawUtils.getInstance();
		btnTouchColor = Color.parseColor("#3bb9ff");
		correctAns = new String[]{"Humus","Top soil","Sub soil","Parent Material","Bedrock"};

		touchTintLayout = (RelativeLayout)findViewById(R.id.tintBgScrollDownLayout);
		mainScreen = (RelativeLayout)findViewById(R.id.mainScreen);


		/* Instantiate Submit Button Layout */
		submitLayout = (RelativeLayout)findViewById(R.id.submitlayout);
		submitLayout.setVisibility(View.GONE);
		submit_btn = (RelativeLayout)findViewById(R.id.submit);

		/* Instantiate Show Answer Button Layout */
		showAnsLayout = (RelativeLayout)findViewById(R.id.showAnslayout);
		showAnsLayout.setVisibility(View.GONE);
		showans_btn = (RelativeLayout)findViewById(R.id.showans);



		/* Instantiate My Answer Button Layout */
		myanslayout = (RelativeLayout)findViewById(R.id.myanslayout);
		myanslayout.setVisibility(View.GONE);
		myans_btn = (RelativeLayout)findViewById(R.id.myans);

		/* Find All Drag TextView Layout */
		int[] tvLayoutId = {R.id.bedrocktouch_tv,R.id.topsoiltouch_tv,R.id.humustouch_tv,
				R.id.subsoiltouch_tv,R.id.parentmaterialtouch_tv,};

		dragtextviewIdsArr = new TextView[tvLayoutId.length];
		for(int i=0;i<tvLayoutId.length;i++){
			dragtextviewIdsArr[i] = (TextView)findViewById(tvLayoutId[i]);
		}

		/* Find All Drop TextView Layout */
		int[] tvdropId = {R.id.droptv1_tv,R.id.droptv2_tv,R.id.droptv3_tv,
				R.id.droptv4_tv,R.id.droptv5_tv,};

		droptextviewIdsArr = new TextView[tvdropId.length];

		for(int i=0;i<tvdropId.length;i++){
			droptextviewIdsArr[i] = (TextView)findViewById(tvdropId[i]);
		}



	}

	// Draw the ring of the submit button
	private void drawSubmitBtn(){
		canvasObj.addRing(ctx, submit_btn, Color.WHITE, new int[]{RADIUS,RADIUS}
		, RADIUS, 255, STROKEWIDTH, true).setId(R.id.submitbtn_id);
	}

	// Draw the ring of the show answer button
	private void drawShowAnsBtn(){
		canvasObj.addRing(ctx, showans_btn, Color.WHITE, new int[]{RADIUS,RADIUS}
		, RADIUS, 255, STROKEWIDTH, true).setId(R.id.showansbtn_id);
	}

	// Draw the ring of the my answer button
	private void drawMyAnsBtn(){
		canvasObj.addRing(ctx, myans_btn, Color.WHITE, new int[]{RADIUS,RADIUS}
		, RADIUS, 255, STROKEWIDTH, true).setId(R.id.myansbtn_id);
	}

	// set to drag shadow image
	private void dragItemShadow(View v){
		// The clip carries only empty text; the dragged view travels as local state instead.
		String txt = "";
		
		// Passing v as local state lets the drop listener fetch the option view through
		// getLocalState.
		ViewHelper.startDrag(v, ClipData.newPlainText(txt, txt), v, 0, 0);
	}
	
	
	
		// Find the specific Drop TextView Layout for answer
		class DropOptionOnLHSClass implements View.OnDragListener
		{

			@Override
			public boolean onDrag(View v, DragEvent event) {
			// Returning true for every event keeps each slot receiving the rest of the drag
			// events.
			final int action = event.getAction();

				switch(action) {
				case DragEvent.ACTION_DROP:
					// Add item in the drop area
					View view = (View)event.getLocalState();
					ViewGroup parents = (ViewGroup)view.getParent();
					
					// A known slot id shows the carried text, saves it at the slot's index and
					// marks that slot filled.
					switch(v.getId()) 
					{
					
					case R.id.droptv1_tv:
					
					droptextviewIdsArr[0].setText(storeTextOnTouchEvent);
					storeDropItem[0] = storeTextOnTouchEvent;
					isdrop[0] = true;
					
					break;
					
					case R.id.droptv2_tv:
					
					droptextviewIdsArr[1].setText(storeTextOnTouchEvent);
					storeDropItem[1] = storeTextOnTouchEvent;
					isdrop[1] = true;
					
					break;
					
					case R.id.droptv3_tv:
					
					droptextviewIdsArr[2].setText(storeTextOnTouchEvent);
					storeDropItem[2] = storeTextOnTouchEvent;
					isdrop[2] = true;
					
					break;
					
					case R.id.droptv4_tv:
					
					droptextviewIdsArr[3].setText(storeTextOnTouchEvent);
					storeDropItem[3] = storeTextOnTouchEvent;
					isdrop[3] = true;
					
					break;
					
					case R.id.droptv5_tv:
					
					droptextviewIdsArr[4].setText(storeTextOnTouchEvent);
					storeDropItem[4] = storeTextOnTouchEvent;
					isdrop[4] = true;
					
					break;
					
					default:
					
					viewVisibleOutsideView(view);
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(CustomView.this.getResources(),
							ResourceUtil.getPngBitmap("t1_3b_b")));
					
					break;
					}

					// The dropped option is detached and hidden, so each label can be placed only
					// once.
					parents.removeView(view);
					view.setVisibility(View.INVISIBLE);

					//Submit Your Answer
					submitYourAns();

					// The slot is disabled and returned to its idle background after taking a
					// label.
					v.setEnabled(false);
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(CustomView.this.getResources(),
							ResourceUtil.getPngBitmap("t1_3b_b")));

					break;
				// Highlight image while a drag hovers over the slot, with a different image on
				// exit.
				case DragEvent.ACTION_DRAG_ENTERED:
					switch(v.getId()) 
					{
					
					default:
					
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(CustomView.this.getResources(),
							ResourceUtil.getPngBitmap("t1_3b_g")));
					
					break;
					}
					break;
				case DragEvent.ACTION_DRAG_EXITED:
					switch(v.getId()) 
					{
					
					default:
					
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(CustomView.this.getResources(),
							ResourceUtil.getPngBitmap("t1_3b_c")));
					
					break;

					}
					break;

				// Delivered to every listening slot when a drag finishes, each resetting the
				// option at touchViewvalue to its idle image.
				case DragEvent.ACTION_DRAG_ENDED:
					// Restore the background of the dragged option
					ResourceUtil.setBackgroundCompat(dragtextviewIdsArr[touchViewvalue], new BitmapDrawable(CustomView.this.getResources(),
							ResourceUtil.getPngBitmap("t1_3b_b")));

					break;
				}
				return true;
			}

		}

		class OptionSelectFromRHSClass implements View.OnTouchListener{

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only the press is handled; returning false leaves the event to other handlers.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					switch(v.getId()) 
					{
					
					case R.id.bedrocktouch_tv:
					
					touchViewvalue = 0;
					
					break;
					
					case R.id.topsoiltouch_tv:
					
					touchViewvalue = 1;
					
					break;
					
					case R.id.humustouch_tv:
					
					touchViewvalue = 2;
					
					break;
					
					case R.id.subsoiltouch_tv:
					
					touchViewvalue = 3;
					
					break;
					
					case R.id.parentmaterialtouch_tv:
					
					touchViewvalue = 4;
					
					break;
					}

					// Select text view value which you want to move
					TextView tv = (TextView)v;
					// The text is saved before dragging starts, because the drop handler reads it
					// instead of the clip data.
					storeTextOnTouchEvent = tv.getText().toString();
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(CustomView.this.getResources(),
							ResourceUtil.getPngBitmap("t1_3b_f")));
					
					dragItemShadow(v);
				}
				return false;
			}

		}


		// Submit your answer
		private void submitYourAns(){
			// All five slots must be filled; any false flag leaves Submit hidden.
			if(isdrop[0] && isdrop[1] && isdrop[2] && isdrop[3] && isdrop[4]){
					submitLayout.setVisibility(View.VISIBLE);	
			}
		}

		// Show Submit Button Layout and set on touch listener and check for correct answers
		class SubmitYoutAnswerClass implements View.OnTouchListener{

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				final int action = event.getAction();
				switch (action)
				{
				case MotionEvent.ACTION_DOWN:
					
					// Press redraws the ring in the highlight color; release grades the answers.
					canvasObj.addRing(ctx, submit_btn, btnTouchColor, new int[]{RADIUS,RADIUS}
					, RADIUS, 255, STROKEWIDTH, true).setId(R.id.submitbtn_id);
					
					break;

				case MotionEvent.ACTION_UP:
					submitLayout.setVisibility(View.GONE);
					showAnsLayout.setVisibility(View.VISIBLE);
					for(int i=0;i<droptextviewIdsArr.length;i++){
								// Grading is by position, e.g. if slot 0 holds "Top soil" it
								// differs from "Humus" and gets the t1_3b_d image, while a match
								// gets t1_3b_e.
								if(droptextviewIdsArr[i].getText().equals(correctAns[i])){
									ResourceUtil.setBackgroundCompat(droptextviewIdsArr[i], new BitmapDrawable(CustomView.this.getResources(),
											ResourceUtil.getPngBitmap("t1_3b_e")));
									
								}else{
									ResourceUtil.setBackgroundCompat(droptextviewIdsArr[i], new BitmapDrawable(CustomView.this.getResources(),
											ResourceUtil.getPngBitmap("t1_3b_d")));
									
								}
								// Saved after the image is set, so My Answer can restore this
								// exact graded look.
								storeBgImage[i] = droptextviewIdsArr[i].getBackground();
					}
					break;
				}
				return true;
			}

		}

		// Show Anser Button Layout and set on touch listener
		class ShowAnswerClass implements View.OnTouchListener{

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				final int action = event.getAction();
				switch (action)
				{
				case MotionEvent.ACTION_DOWN:
					
					canvasObj.addRing(ctx, showans_btn, btnTouchColor, new int[]{RADIUS,RADIUS}
					, RADIUS, 255, STROKEWIDTH, true).setId(R.id.showansbtn_id);
					
					break;

				case MotionEvent.ACTION_UP:
					showAnsLayout.setVisibility(View.GONE);
					myanslayout.setVisibility(View.VISIBLE);
					for(int i=0;i<droptextviewIdsArr.length;i++){
								// Correct slots keep their text and image; wrong ones get the
								// correct label and the same image correct slots get on Submit.
								if(droptextviewIdsArr[i].getText().equals(correctAns[i])){
									continue;
								}else{
									droptextviewIdsArr[i].setText(correctAns[i]);
									ResourceUtil.setBackgroundCompat(droptextviewIdsArr[i], new BitmapDrawable(CustomView.this.getResources(),
											ResourceUtil.getPngBitmap("t1_3b_e")));
									
								}
							
					}
					break;
				}
				return true;
			}

		}


	// Show My Answer Button Layout and set on touch listener
	class MyAnswerClass implements View.OnTouchListener{

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			final int action = event.getAction();
			switch (action)
			{
			case MotionEvent.ACTION_DOWN:
				
				canvasObj.addRing(ctx, myans_btn, btnTouchColor, new int[]{RADIUS,RADIUS}
				, RADIUS, 255, STROKEWIDTH, true).setId(R.id.myansbtn_id);
				
				break;

			case MotionEvent.ACTION_UP:
				// Both rings are reset to white so neither stays highlighted when the panels swap.
				canvasObj.addRing(ctx, showans_btn, Color.WHITE, new int[]{RADIUS,RADIUS}
				, RADIUS, 255, STROKEWIDTH, true).setId(R.id.myansbtn_id);
				canvasObj.addRing(ctx, myans_btn, Color.WHITE, new int[]{RADIUS,RADIUS}
				, RADIUS, 255, STROKEWIDTH, true).setId(R.id.myansbtn_id);
			
				myanslayout.setVisibility(View.GONE);
				showAnsLayout.setVisibility(View.VISIBLE);
				// Restores the learner's text from the drops and the backgrounds saved on Submit,
				// which must have run first for storeBgImage to be filled.
				for(int i=0; i< storeDropItem.length;i++){
					droptextviewIdsArr[i].setText(storeDropItem[i]);
					droptextviewIdsArr[i].setBackground(storeBgImage[i]);
				}
				
				break;
			}
			return true;
		}

	}
		
		// Make view visible outside the view
		public void viewVisibleOutsideView(View v){
			// Removing and re-adding the view moves it to the end of its parent's child list, so
			// it draws on top of its siblings, then makes it visible.
			ViewGroup parent = (ViewGroup) v.getParent();
			parent.removeView(v);
			parent.addView(v);
			v.setVisibility(View.VISIBLE);
		}


}
