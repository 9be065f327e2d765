/*
 * Runs an interactive screen in which the learner picks a number from 1 to 6 in a popup and sees
 * that number and the number two above it. The pick is written into breadthEdittext, and the text
 * watcher on that field shows the value plus 2 in lenEdittext and sets a parity caption. When that
 * fade ends, fadeInAnim rebuilds a DrawRectangle in each canvas, and the check button appears. The
 * check button slides the two canvases back from their centred offsets. The end of that slide
 * starts the rectangle motion and later shows the replay button. The breadth and isInCenter fields
 * carry state between the touch handlers, the click handler and the animation callbacks.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l06.t01.sc20;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

public class CustomView extends DisposableRelativeLayout implements View.OnClickListener{
	
	public RelativeLayout rootContainer;
	public RelativeLayout mkRelativeLayout1, upperlayout;
	public Context context;
	/**
	 * Start position passed to every DrawRectangle; both initX and initY are converted with the
	 * X-axis dp helper.
	 */
	public int initX = ResourceUtil.getDpAsPixelX(100);
	public int initY = ResourceUtil.getDpAsPixelX(100);
	public RelativeLayout leftcanvasLayout, rightcanvasLayout ;
	public View rectView;
	public Button replaybtn, checkSquareBtn;
	public TextView breadthEdittext, nextnoTxtView;
	public EditText lenEdittext, lenbackEdittext, modEditTxt;
	
	public int bgColorId1 = Color.parseColor("#FFD24D");
	public int bgColorId2 = Color.parseColor("#F6BE1A");
	public int strokeColorId = Color.parseColor("#15000000");
	/**
	 * Passed to DrawRectangle and also used as a multiplier in the replay button's reveal delay.
	 */
	public int size = ResourceUtil.getDpAsPixelX(40);
	public int timeStamp = 30;
	/**
	 * The last number confirmed in the popup; 0 means nothing has been picked yet, which keeps the
	 * replay click from acting.
	 */
	public int breadth = 0;
	/**
	 * True while the canvases sit at their shifted offsets, each moved 236 dp toward the other;
	 * the check click clears it and the next touch on the breadth field restores it.
	 */
	public boolean isInCenter = true;

	public CustomView(Context context) {
		super(context);
		this.context = context;
		// The context must be an Activity, since the cast fails otherwise; the popup later relies
		// on the same cast.
		Activity myactivity = (Activity)context;
		
		myactivity.getWindow().setSoftInputMode(
		        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s01_l06_t01_sc20, null);
		this.addView(rootContainer);
		
		loadContainer();
		// Fades mkRelativeLayout1 in over 500 ms after a 10 ms offset while sliding it down from
		// 60 dp above its place; step 1 does nothing when it ends.
		animSet(1, mkRelativeLayout1, 0, 1, 500, 10, 1, 1, ResourceUtil.getDpAsPixelX(-60), 0);
		// Narration starts at once with step 2, so its completion handler is the one that clears
		// the right canvas and fades out upperlayout.
		playMyAudio(2, "cbse_g08_s01_l06_01_sc21_21b", 0);
		ResourceUtil.forceGcAndNotify();
		// On screen teardown, views are disposed and the shared media player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener(){
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
	}
	
	//find and set up the views of rootContainer
	private void loadContainer() {
		mkRelativeLayout1 = (RelativeLayout)findViewById(R.id.mkRelativeLayout1);
		upperlayout = (RelativeLayout)findViewById(R.id.upperlayout);
		// A clickable view takes the touches that land on it; the narration completion handler
		// fades this layer out and turns clicking off.
		upperlayout.setClickable(true);
		
		breadthEdittext = (TextView)findViewById(R.id.breadthEdittext);
		drawRoundcornerRect(breadthEdittext, "#FFFFFF", 4, 1, "#CECEBF");	
		// Touching the breadth field opens the number popup rather than a keyboard; the
		// constructor keeps the soft keyboard hidden.
		breadthEdittext.setOnTouchListener(new EditTextTouchListener());
		lenEdittext = (EditText)findViewById(R.id.lenEdittext);
		lenbackEdittext = (EditText)findViewById(R.id.lenbackEdittext);
		drawRoundcornerRect(lenbackEdittext, "#33000000", 4, 1, "#33000000");
		breadthEdittext.addTextChangedListener(new TextWatcher(){
			public void afterTextChanged(Editable s){
				String edittext1 = breadthEdittext.getText().toString();
				if(edittext1.length()>0){
					// The field only receives digits from the popup, for example "4", which gives
					// len 6 and the caption about the next even number, since n and n+2 share
					// parity.
					int edittextNO = Integer.parseInt(edittext1);
					int len = edittextNO+2;
					lenEdittext.setText(ViewHelper.newBuilderWithString("").append(len).toString());
					// This fade, step 2, builds the rectangles when it ends, so the drawing always
					// follows the latest text.
					fadeInAnim(2, lenEdittext, 0, 1, 100, 0);
					if(edittextNO%2 ==0)
						nextnoTxtView.setText("This is the next\neven number.");
					else
						nextnoTxtView.setText("This is the next\nodd number.");
				}
				else
				{
					// An empty field clears both the derived length and the caption.
					lenEdittext.setText(edittext1);
					nextnoTxtView.setText("");
				}
					
			}
			public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
			public void onTextChanged(CharSequence s, int start, int before, int count) { }
    	});
		
		
		checkSquareBtn = (Button)findViewById(R.id.checkSquareBtn);
		ResourceUtil.setBackgroundCompat(checkSquareBtn, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_21_15")));
		checkSquareBtn.setOnTouchListener(new CheckButtonTouchListener());
		checkSquareBtn.setOnClickListener(this);
		
		replaybtn = (Button)findViewById(R.id.replaybtn);
		ResourceUtil.setBackgroundCompat(replaybtn, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_21_17")));
		replaybtn.setOnTouchListener(new CheckButtonTouchListener());
		replaybtn.setOnClickListener(this);
		
		leftcanvasLayout = (RelativeLayout)findViewById(R.id.leftcanvasLayout);
		// Over 5 ms each canvas shifts 236 dp toward the other (left by +236, right by -236) and
		// stays there; this is the centred starting state.
		animSet(-1, leftcanvasLayout, 1, 1, 5, 0, 0, ResourceUtil.getDpAsPixelX(236), 0, 0);
		
		rightcanvasLayout = (RelativeLayout)findViewById(R.id.rightcanvasLayout);
		animSet(-2, rightcanvasLayout, 1, 1, 5, 6, 0, ResourceUtil.getDpAsPixelX(-236), 0, 0);
		
		nextnoTxtView = (TextView)findViewById(R.id.nextnoTxtView);
		
	}
	
	
	
	// For Animation.
	
		private void animSet(final int step, View view, int dhalf, int dhalf2, int i, int j, float f, float g, float h, float k) {
			// Alpha runs from dhalf to dhalf2 over i ms after a j ms offset; the translation goes
			// from (f, h) to (g, k) over the same duration.
			AlphaAnimation alpha = new AlphaAnimation(dhalf, dhalf2);
			alpha.setDuration(i);
			alpha.setStartOffset(j);
			alpha.setFillAfter(true);
			
			TranslateAnimation translate = new TranslateAnimation(f,g,h,k);
			translate.setDuration(i);
			
			AnimationSet animSet = ViewHelper.alphaOffsetAnimationSet(translate,j,true,true);
			
			ViewHelper.fillAndAddTwo(animSet,true,alpha,translate);
			
			
			view.startAnimation(animSet);
			
			//listener
			animSet.setAnimationListener(new Animation.AnimationListener(){
				// Only step 2 has an effect when it ends; steps 1, -1 and -2 do nothing.
				public void onAnimationEnd(Animation arg0) {
					
					switch (step) {
					
					case 1:
						
						break;
						
					case 2:
						// A 1-to-1 fade changes nothing visibly; it serves as a 100 ms timer whose
						// end, step 1, calls moveRect on the right rectangle.
						fadeInAnim(1, breadthEdittext, 1, 1, 100, 0);
						// The replay button appears after 100 + (breadth-1)*timeStamp*size ms; for
						// example, breadth 3 with size 60 px gives 100 + 2*30*60 = 3700 ms.
						fadeInAnim(3, replaybtn, 0, 0, 100, 100+(breadth-1)*timeStamp*size);
						
						break;
						
					default:
						break;
					}	
				}
				public void onAnimationRepeat(Animation arg0) { }
				public void onAnimationStart(Animation arg0) { }
				
			});
		}
		
		
	/**
	 * Gives the view a rounded rectangle background with a fill colour, a corner radius of rad px,
	 * and a stroke weight px wide in the stroke colour.
	 */
	private void drawRoundcornerRect(View view, String bgfillColor, int rad, int weight, String stroke) {
		GradientDrawable colorBoard = new GradientDrawable();
		colorBoard.setColor(Color.parseColor(bgfillColor));
		colorBoard.setShape(GradientDrawable.RECTANGLE);
		colorBoard.setCornerRadius(rad);
		colorBoard.setStroke(weight, Color.parseColor(stroke));
		ResourceUtil.setBackgroundCompat(view, colorBoard);
	}
		
		
	/**
	 * Plays an alpha fade from dhalf to dhalf2 lasting i ms after a j ms offset, and keeps the
	 * final alpha; step chooses what runs when it ends.
	 */
	private void fadeInAnim(final int step, View view, int dhalf, int dhalf2, int i, int j) {
		AlphaAnimation alpha = new AlphaAnimation(dhalf, dhalf2);
		alpha.setDuration(i);
		alpha.setStartOffset(j);
		alpha.setFillAfter(true);

		view.startAnimation(alpha);
		alpha.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) { 
				switch (step) {
				case 1:
					((DrawRectangle)rectView).moveRect();
				    break;

				case 2:
					// The field is read again here because it may have changed or been cleared
					// during the fade.
					String edittextText = breadthEdittext.getText().toString();
					if (!(edittextText.length() > 0)) {
						break;
					}
					int no = Integer.parseInt(edittextText);
					lenEdittext.setText(ViewHelper.newBuilderWithString("").append(no+2).toString());
					
					// The right canvas's rectangle is kept in rectView, so moveRect and
					// GotoInitial later act only on this one.
					rectView = new DrawRectangle(context, initX, initY, bgColorId1, bgColorId2, strokeColorId, 1, no, no+2, size);
					rightcanvasLayout.removeAllViews();
					rightcanvasLayout.addView(rectView);
					

					// The left canvas gets an identical rectangle that is never moved.
					View leftrectView = new DrawRectangle(context, initX, initY, bgColorId1, bgColorId2, strokeColorId, 1, no, no+2, size);
					leftcanvasLayout.removeAllViews();
					leftcanvasLayout.addView(leftrectView);
					
					// The check button is revealed only if it is currently hidden, so repeated
					// picks don't restart its animation.
					if(checkSquareBtn.getVisibility()==View.INVISIBLE){
						ResourceUtil.animateScaleFade(checkSquareBtn, ResourceUtil.getDpAsPixelX(72),
								ResourceUtil.getDpAsPixelX(74), 0, 1, 200, 0);
					}

					break;
					
				case 3:
					if(replaybtn.getVisibility()==View.INVISIBLE){
						ResourceUtil.animateScaleFade(replaybtn, ResourceUtil.getDpAsPixelX(68),
								ResourceUtil.getDpAsPixelX(25), 0, 1, 200, 0);
					}

					break;
					
				case 4:
					((DrawRectangle)rectView).moveRect();
					break;

				default:
					break;
				}

			}
			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationStart(Animation animation) {
			}

		});
	}
		
		
	/**
	 * Posts playback to run after timer ms; the step number decides what happens when the clip
	 * finishes.
	 */
	private void playMyAudio(final int step, final String sfxKey, int timer) {
        postThreadDelayed(new Runnable(){
       	public void run() {
       			
       			
                MediaPlayer.OnCompletionListener listener = new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) { 
						// Each finished player is released before anything else runs.
						mp.release();
						if (step == 1) {
                       		// Step 1 chains into the step 2 narration; the only call in this class
                       		// uses step 2 directly.
                       		playMyAudio(2, "cbse_g08_s01_l06_01_sc21_21b", 0);
						} else if (step == 2) {
						rightcanvasLayout.removeAllViews();
						AlphaAnimation alpha = new AlphaAnimation(1, 0);
						alpha.setDuration(100);
						alpha.setStartOffset(0);
						alpha.setFillAfter(true);
						upperlayout.startAnimation(alpha);
						// Once faded out, upperlayout no longer takes clicks, so touches reach the
						// views beneath it.
						upperlayout.setClickable(false);
                    
						}
					}
			    };

			    ResourceUtil.playAudio(sfxKey, listener);

          	
       	 }
       }, timer);
		
       }
		
	
	class EditTextTouchListener implements View.OnTouchListener{
		
		public boolean onTouch(View v, MotionEvent event) {
			// Only the initial press acts, so one tap opens one popup.
			if (event.getAction() != MotionEvent.ACTION_DOWN) {
				return false;
			}
			if(replaybtn.getVisibility() == View.VISIBLE){
				ResourceUtil.animateScaleFade(replaybtn, ResourceUtil.getDpAsPixelX(68),
						ResourceUtil.getDpAsPixelX(25), 1, 0, 100, 0);
			}
			if(checkSquareBtn.getVisibility() == View.VISIBLE){
				ResourceUtil.animateScaleFade(checkSquareBtn, ResourceUtil.getDpAsPixelX(72),
						ResourceUtil.getDpAsPixelX(74), 1, 0, 100, 0);
			}
			// If the check slide has moved the canvases back, they return to the centred offsets
			// before a new number is picked.
			if(!isInCenter){
				animSet(-1, leftcanvasLayout, 1, 1, 5, 0, 0, ResourceUtil.getDpAsPixelX(236), 0, 0);
				animSet(-2, rightcanvasLayout, 1, 1, 5, 6, 0, ResourceUtil.getDpAsPixelX(-236), 0, 0);
				isInCenter = true;
			}
			
			// Each tap opens a new popup, so its selection starts from none every time.
			new CustomPopUp((Activity)context).show();
			// Returning false lets the touch reach the view's own handling as well.
			return false;
		}
	}
	

	class CheckButtonTouchListener implements View.OnTouchListener
	{
		/**
		 * Swaps between the normal and pressed bitmaps for the check and replay buttons; returning
		 * false lets onClick still fire.
		 */
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
				if (v == checkSquareBtn) {
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_21_15")));
					break;
				}

				if (v == replaybtn) {
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_21_17")));
					break;
				}
				break;
	
			case MotionEvent.ACTION_DOWN:
				if (v == checkSquareBtn) {
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_21_16")));
					break;
				}

				if (v == replaybtn) {
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_21_18")));
					break;
				}
				break;
			}
			return false;
		}	
	}


	@Override
	public void onClick(View v) {
		int id = v.getId();
		// A click sound plays for every click, before the button is identified.
		ResourceUtil.playSfxSound();
		
		switch (id){
		case R.id.checkSquareBtn:
			if(checkSquareBtn.getVisibility() == View.VISIBLE){
				ResourceUtil.animateScaleFade(checkSquareBtn, ResourceUtil.getDpAsPixelX(72),
						ResourceUtil.getDpAsPixelX(74), 1, 0, 200, 0);
			}
			// Both canvases slide from their centred offsets back to their layout positions over
			// 200 ms; only the right canvas's step 2 ending triggers the rectangle motion and the
			// replay reveal.
			animSet(-2, leftcanvasLayout, 1, 1, 200, 0, ResourceUtil.getDpAsPixelX(236), 0, 0, 0);
			animSet(2, rightcanvasLayout, 1, 1, 200, 0, ResourceUtil.getDpAsPixelX(-236), 0, 0, 0);
			isInCenter = false;
			break;
			
		case R.id.replaybtn:
			// With no number confirmed there is no rectangle to reset, so the replay does nothing.
			if(breadth>0){
				((DrawRectangle)rectView).GotoInitial();
				// Resets the rectangle, then waits 200 ms and 12 ms on a no-op fade whose end,
				// step 1, runs moveRect again.
				fadeInAnim(1, replaybtn, 1, 1, 12, 200);
			}
			break;
		}
	}
	
	
	/**
	 * Popup dialog listing the numbers 1 to maxNO, which highlights the tapped one and, on select,
	 * writes it back into breadthEdittext.
	 */
	public class CustomPopUp extends Dialog implements View.OnClickListener {

		public Dialog d;
		public Activity activity;
		public RelativeLayout popuplayout;
		public ListView nolistView;
		public Button popupcancelbtn, popupselectbtn;
		/**
		 * Parallel lists read by the adapter at each list position: text colour and text size,
		 * each starting at the normal values.
		 */
		public ArrayList<Integer> startColorList, startSizeList;
		
		public int butonbgColor = Color.parseColor("#ECEFF1");
		public int selectFrontColor = Color.parseColor("#2195F2");
		public int cancelFrontColor = Color.parseColor("#87000000");
		public int textDownColor = Color.parseColor("#FFFFFF");
		public int highTextColor = Color.parseColor("#2096F2");
		public int normalTxtColor = Color.parseColor("#737373");
		public int hightxtSize = ResourceUtil.getTextSizeForResolution(32), normaltxtSize = ResourceUtil.getTextSizeForResolution(24);
		
		/**
		 * selectedNo is 1-based, so 0 means no row has been chosen yet.
		 */
		public int maxNO = 6, selectedNo = 0;
		public boolean isSelectEnable = false;
		

		public CustomPopUp(Activity activity) {
			super(activity);
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.popupcancelbtn:
				break;

			case R.id.popupselectbtn:
				// Setting the text runs the breadth field's watcher right away, which derives the
				// length and starts the rectangle build.
				ViewHelper.appendIntAndSetText(ViewHelper.newBuilderWithString(""),selectedNo, breadthEdittext);
				breadth = selectedNo;
				break;

			default:
				break;
			}
			// Cancel and select both close the popup; cancel leaves the breadth field unchanged.
			dismiss();
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			setContentView(R.layout.cbse_g08_s01_l06_t01_sc20popup);

			popuplayout = (RelativeLayout) findViewById(R.id.popuplayout);
			ResourceUtil.setBackgroundCompat(popuplayout, new BitmapDrawable(CustomView.this.getResources(), ResourceUtil.getPngBitmap("t1_21_14")));
			nolistView = (ListView) findViewById(R.id.nolistView);
			
			startColorList = new ArrayList<Integer>();
			startSizeList = new ArrayList<Integer>();
			// The adapter reads both lists at every position below maxNO, so each list needs maxNO
			// entries before the adapter is set.
			for(int i=0; i<maxNO; i=ViewHelper.addIntToList(normaltxtSize, startSizeList ,i, 1)){
				startColorList.add(normalTxtColor);
			}
			
			final CustomListAdapter noListAdaptor = new CustomListAdapter(context,
					maxNO, startColorList, startSizeList);
			nolistView.setAdapter(noListAdaptor);

			nolistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Restores the previously chosen row; for example, after picking 4 (index 3)
					// and then 2, index 3 returns to normal and index 1 is highlighted.
					if(selectedNo>0){
						startColorList.set(selectedNo-1, normalTxtColor);
						startSizeList.set(selectedNo-1, normaltxtSize);
					}
					startColorList.set(position, highTextColor);
					startSizeList.set(position, hightxtSize);
					selectedNo  = position+1;
					noListAdaptor.notifyDataSetChanged();
					
					// The select button stays hidden and disabled until the first pick; the flag
					// makes that reveal happen once.
					if(!isSelectEnable){
						isSelectEnable =true;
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

		
		class buttonTouchListener implements View.OnTouchListener {

			/**
			 * A press shows a filled background with white text; a release clears the background
			 * and restores each button's own text colour.
			 */
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_UP:
					v.setBackgroundColor(Color.TRANSPARENT);
					if (v == popupcancelbtn) {
						((Button)v).setTextColor(cancelFrontColor);
						break;
					}
					if (v == popupselectbtn) {
						((Button)v).setTextColor(selectFrontColor);
						break;
					}
					break;

				case MotionEvent.ACTION_DOWN:
					v.setBackgroundColor(butonbgColor);
					((Button)v).setTextColor(textDownColor);
					break;
				}

				return false;
			}

		}
	}
	
	
	/**
	 * Serves numbered rows "1" to maxNo, styling each row from the shared colour and size lists,
	 * so changes to those lists show after notifyDataSetChanged.
	 */
	public class CustomListAdapter extends BaseAdapter {
		public ArrayList<String> noList;
		public ArrayList<Integer> colorList, sizeList;
		
		
		public CustomListAdapter(Context context, int maxNo, ArrayList<Integer> colorList, ArrayList<Integer> sizeList) {
			this.noList = new ArrayList<String>();
			for(int i=1; i<=maxNo; i++){
				noList.add(""+i);
			}
			this.colorList = colorList;
			this.sizeList = sizeList;
		}

		public int getCount() {
			return noList.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are inflated only when there is no recycled view; a reused row is restyled
			// fully below, so no stale colour or size remains.
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.cbse_g08_s01_l06_t02_sc13popuplist, null);

			}
			TextView noTxtView = (TextView) convertView.findViewById(R.id.listTxtview);
			ResourceUtil.setScaledTextSize(noTxtView, sizeList.get(position));
			noTxtView.setTextColor(colorList.get(position));
			noTxtView.setText(noList.get(position));

			return convertView;
		}

	}
	
	
	
	
}
