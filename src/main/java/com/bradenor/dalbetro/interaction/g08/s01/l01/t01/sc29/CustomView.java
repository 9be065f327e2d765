/*
 * Builds an exercise screen with twelve coloured grid cells and four drop-down selectors whose
 * choices are checked against fixed answers. The constructor inflates the layout, looks up views
 * and wires listeners in declareParams, then starts narration, runs staggered entrance animations
 * and registers cleanup. Spinners and the check button stay disabled until the narration
 * completes. Check colours each spinner by correctness, reset installs fresh adapters, and show
 * answer fills and scales in a panel that close answer hides again.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l01.t01.sc29;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class CustomView extends DisposableRelativeLayout{
	/**
	 * Kept so resetSpinner can build adapters after construction.
	 */
	public Context ctx;
	
	public RelativeLayout rootContainer;
	/**
	 * Audio clip name handed to ResourceUtil.playAudio; assigned in declareParams, so that method
	 * must run before playAudio.
	 */
	public String mPlayer;
	
	public MathsResourceUtil mathUtilObj;
	/**
	 * spinnerLayout holds the four cells wrapping the spinners, index-aligned with spinnerArr.
	 */
	public RelativeLayout gridLayout,ansLayout,spinnerLayout[];
	public TextView txtVwReset,txtVwShowAns,txtVwGridBtns[];
	public ImageView imgVwCheck,imgVwCloseAns;
	
	public Spinner spinnerArr[];
	/**
	 * One adapter per spinner, each with its own list, because the selection listener removes the
	 * placeholder from one adapter only.
	 */
	public ArrayAdapter<String> adapter1,adapter2,adapter3,adapter4;
	
	/**
	 * Set true by evaluateSpinner and false by resetSpinner.
	 */
	public boolean isSubmit;
	/**
	 * Scratch reference the selection listener points at the adapter of whichever spinner fired.
	 */
	public ArrayAdapter<String> commonAdapter;
	
	
	public CustomView(Context context) {
		super(context);	
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g08_s01_l01_t01_sc29, null);
		this.addView(rootContainer);
		ResourceUtil.forceGcAndNotify();
	
		this.ctx = context;	
		// Must come first: playAudio needs mPlayer, and animateScreen and resetSpinner need the
		// views found here.
		declareParams();
		playAudio();
		animateScreen();
		// Only registers a destroy listener; nothing is released at construction.
		disposeMediaPlayer();
		
	}
	
	private void animateScreen() {
		// heading fade anim
		AnimResourceUtil.transFadeView(findViewById(R.id.textViewHeading), 0.0f, 1.0f,0, -40, 0, 0, 200, 500, false);
		
		AnimResourceUtil.fadeView(findViewById(R.id.gridContentLayout), 0.0f, 1.0f, 500, 1000);		

		AnimResourceUtil.transFadeView(findViewById(R.id.bottomPanel), 0.0f, 1.0f,0, 100, 0, 0, 300, 1500, false);
				
		AnimResourceUtil.fadeView(imgVwCheck, 0.0f, 1.0f,500,2000);
		
		// Cell delays repeat by column: i%3 gives 0, 1, 2, so delays are 3000, 4000 and 5000; for
		// example, i=4 fades at 4000. The four spinner cells all fade at 6000.
		for(int i=0;i<txtVwGridBtns.length;i++){
			AnimResourceUtil.fadeView(txtVwGridBtns[i], 0.4f, 1.0f,300,(3000+1000*(i%3)));
			if(i<spinnerArr.length)AnimResourceUtil.fadeView(spinnerLayout[i], 0.4f, 1.0f,300,6000);
		}		
		// Installs the adapters and leaves every spinner disabled until the narration finishes.
		resetSpinner();
		
	}

	private void declareParams() {	
		mathUtilObj = MathsResourceUtil.getInstance();
		
		gridLayout = (RelativeLayout)findViewById(R.id.gridLayout);
		ansLayout = (RelativeLayout)findViewById(R.id.showAnsLayout);
		
		
		
		// The first three colours are used per grid column; the fourth is used for the spinner
		// cells.
		int fillColor[]={Color.parseColor("#A6E2FD"),Color.parseColor("#8AB2FD"),Color.parseColor("#FFEA7F"),Color.parseColor("#F9C7D8")};
		
		// Row-major order with three cells per row, so i%3 is the column index.
		int textViewId[]={R.id.textViewBtn11,R.id.textViewBtn12,R.id.textViewBtn13
				,R.id.textViewBtn21,R.id.textViewBtn22,R.id.textViewBtn23
				,R.id.textViewBtn31,R.id.textViewBtn32,R.id.textViewBtn33
				,R.id.textViewBtn41,R.id.textViewBtn42,R.id.textViewBtn43};
		
		int spinnerRes[]={R.id.spinner1,R.id.spinner2,R.id.spinner3,R.id.spinner4};
		
		int spinnerLayoutRes[]={R.id.cellLayout1,R.id.cellLayout2,R.id.cellLayout3,R.id.cellLayout4};
		
		txtVwGridBtns = new TextView[textViewId.length];
		spinnerArr = new Spinner[spinnerRes.length];
		spinnerLayout = new RelativeLayout[spinnerLayoutRes.length];
				
		for(int i=0;i<textViewId.length;i++){
			txtVwGridBtns[i] = (TextView) findViewById(textViewId[i]);
			mathUtilObj.fillRoundRectBgColor(txtVwGridBtns[i], fillColor[(i%3)], 4.0f);	
			// Spinners share this loop, so only the first four indices touch them.
			if(i<spinnerArr.length){
				spinnerArr[i] = (Spinner) findViewById(spinnerRes[i]);
				spinnerLayout[i] = (RelativeLayout) findViewById(spinnerLayoutRes[i]);
				mathUtilObj.fillRoundRectBgColor(spinnerLayout[i], fillColor[3], 4.0f);
			}
		}
		
		txtVwReset = (TextView) findViewById(R.id.textViewReset);
		txtVwShowAns = (TextView) findViewById(R.id.textViewShowAns);
		imgVwCheck = (ImageView) findViewById(R.id.imageViewCheck);
		imgVwCloseAns = (ImageView) findViewById(R.id.imageViewCloseAns);
		isSubmit = false;
		
		imgVwCheck.setOnTouchListener(new ToolsTouchListener());
		txtVwReset.setOnTouchListener(new ToolsTouchListener());
		txtVwShowAns.setOnTouchListener(new ToolsTouchListener());
		imgVwCloseAns.setOnTouchListener(new ToolsTouchListener());		
		ansLayout.setOnTouchListener(new ToolsTouchListener());		
		// Stays off until the audio completion listener calls enableDisableGridViews(true).
		imgVwCheck.setEnabled(false);
		mPlayer = "cbse_g08_s01_l01_t01_sc29";
		
		
		
	}
	
	private void disposeMediaPlayer() {
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
				
			}
		});
	}
	
	/**
	 * Toggles all spinners and the check button together, swapping the check image between its
	 * enabled and disabled bitmaps.
	 */
	private void enableDisableGridViews(boolean isEnabled){
		
		for(int i=0;i<spinnerArr.length;i++){
			spinnerArr[i].setEnabled(isEnabled);			
		}
		
		imgVwCheck.setEnabled(isEnabled);
		imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap(isEnabled?"t1_11_18":"t1_11_27"));
	}
	
	/*
	 * touch listener for the check, reset, show answer and close answer controls
	 */
	class ToolsTouchListener implements View.OnTouchListener{

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// DOWN shows the pressed image; UP restores it and runs the action. Returning true
			// consumes DOWN so UP is delivered to this view.
			switch(event.getAction()){
				case MotionEvent.ACTION_DOWN:
					switch(v.getId()){
						case R.id.textViewShowAns:
							txtVwShowAns.setBackground(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_11_28")));
						break;
						case R.id.textViewReset:
							txtVwReset.setBackground(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_11_28")));
						break;
						case R.id.imageViewCheck:
							imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_27"));
						break;
						case R.id.imageViewCloseAns:
							imgVwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_72"));
						break;
					}
				break;
				case MotionEvent.ACTION_UP:
					switch(v.getId()){
						case R.id.textViewShowAns:
							txtVwShowAns.setBackground(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_11_29")));
							txtVwShowAns.setEnabled(false);
							imgVwCloseAns.setEnabled(true);
							showAnswer();
						break;
						case R.id.textViewReset:
							txtVwReset.setBackground(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_11_29")));
							// resetSpinner leaves the spinners disabled, so they must be
							// re-enabled straight after.
							resetSpinner();
							enableDisableGridViews(true);
							imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_18"));
						break;
						case R.id.imageViewCheck:
							imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_18"));
							evaluateSpinner();
							txtVwReset.setEnabled(true);
						break;
						case R.id.imageViewCloseAns:
							imgVwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_71"));
							txtVwShowAns.setEnabled(true);
							imgVwCloseAns.setEnabled(false);
							// Reverses showAnswer by scaling the panel from 1 to 0 around the same
							// point.
							AnimResourceUtil.scaleFadeView(ansLayout,480,270, 1, 0, 300);
							txtVwReset.setEnabled(true);
							txtVwShowAns.setEnabled(true);
						break;
					}
				break;
			}
							
			return true;
		}
		
	}
	
	
	
	/**
	 * Compares each selected item with the expected value at the same index. The placeholder never
	 * matches, so an untouched spinner counts as wrong. Correct spinners are locked, so only wrong
	 * ones can still be changed.
	 */
	private void evaluateSpinner(){
		isSubmit = true;
		// Order must match spinner1 to spinner4.
		String[] expectedArr = {"0","1","-n","1/n"};
		for(int i=0;i<spinnerArr.length;i++){
			
			boolean isCorrect = spinnerArr[i].getSelectedItem().equals(expectedArr[i]);
			int resId = isCorrect?R.drawable.t1_11_22:R.drawable.t1_11_22a;
			spinnerArr[i].setBackgroundResource(resId);
			
			if(isCorrect)spinnerArr[i].setEnabled(false);
		}
	}
	
	private void playAudio(){
		MediaPlayer.OnCompletionListener listener = new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				ResourceUtil.releaseMediaPlayer();
				enableDisableGridViews(true);				
			}
		};
		
		ResourceUtil.playAudio(mPlayer, listener);
		
	}
	
	private void resetSpinner(){
		isSubmit = false;
		// Entry 0 is a placeholder; the listener relies on this five-item count.
		String[] stringItems = {"Select an item\t","0","1","-n","1/n"};
		
		// Each adapter is copied into an ArrayList because remove is unsupported on the fixed-size
		// list from Arrays.asList.
		adapter1 = new ArrayAdapter<String>(ctx, R.layout.rational_spinner_layout, new ArrayList<String>(Arrays.asList(stringItems)));
		adapter2 = new ArrayAdapter<String>(ctx, R.layout.rational_spinner_layout, new ArrayList<String>(Arrays.asList(stringItems)));
		adapter3 = new ArrayAdapter<String>(ctx, R.layout.rational_spinner_layout, new ArrayList<String>(Arrays.asList(stringItems)));
		adapter4 = new ArrayAdapter<String>(ctx, R.layout.rational_spinner_layout, new ArrayList<String>(Arrays.asList(stringItems)));
		
		
		initSpinner(spinnerArr[0], adapter1);	
		initSpinner(spinnerArr[1], adapter2);
		initSpinner(spinnerArr[2], adapter3);
		initSpinner(spinnerArr[3], adapter4);
		
	}
	
	private void showAnswer(){
		int ansOnScreenId[]={R.id.textViewAnsBtn1,R.id.textViewAnsBtn2,R.id.textViewAnsBtn3,R.id.textViewAnsBtn4};
		
		TextView textViewAns[] = new TextView[ansOnScreenId.length];
		
		// The last answer draws 1/n as a stacked fraction, with a dash between two lines.
		String ansArr[] = {"0","1","-n","1\n\u2014\nn"};
		
		for(int i=0;i<textViewAns.length;i++){
			textViewAns[i] = (TextView)findViewById(ansOnScreenId[i]);
			textViewAns[i].setText(ansArr[i]);
		}
		// scale in the answer layout
		AnimResourceUtil.scaleFadeView(ansLayout,480,270, 0, 1, 300);
		// Locks reset and show answer while the panel is open; close answer unlocks them.
		txtVwReset.setEnabled(false);
		txtVwShowAns.setEnabled(false);
		
		
	}
	
	
	
	/**
	 * Installs the adapter and the default background, disables the spinner, and fixes it at 164
	 * by 40 dp, centred, with a 12 dp left margin.
	 */
	public void initSpinner(Spinner spinner,final ArrayAdapter<String> arrayAdapter)
	{
		arrayAdapter.setDropDownViewResource(R.layout.rational_spinner_layout);
		spinner.setAdapter(arrayAdapter);
		spinner.setEnabled(false);	
		spinner.setBackgroundResource(R.drawable.t1_11_21);
		spinner.setOnItemSelectedListener(new SpinnerItemSelectionListener());
		RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(164),ResourceUtil.getDpAsPixelX(40));
		rParams.setMargins(ResourceUtil.getDpAsPixelX(12), 0, 0, 0);
		rParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		spinner.setLayoutParams(rParams);
		
			
	}
	
	class SpinnerItemSelectionListener implements AdapterView.OnItemSelectedListener{

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
		int position, long id) {
			// Stays -1 if the id matches no spinner.
			int spinnerPos = -1;
			switch(parent.getId()){
				case R.id.spinner1:
					commonAdapter = adapter1;
					spinnerPos=0;
				break;
				
				case R.id.spinner2:
					commonAdapter = adapter2;
					spinnerPos=1;
				break;
				
				case R.id.spinner3:
					commonAdapter = adapter3;
					spinnerPos=2;
				break;
				
				case R.id.spinner4:
					commonAdapter = adapter4;
					spinnerPos=3;
				break;
			}
			// drop the placeholder item once a real choice has been made
			if(commonAdapter.getCount()==5 && position!=0){
				// Example: with five items, picking "-n" at position 3 removes the placeholder,
				// and the items shift down one place. setSelection(2) then keeps "-n" shown. The
				// count is now 4, so later selections, including the one this call fires, skip
				// this block.
				commonAdapter.remove(commonAdapter.getItem(0));
				spinnerArr[spinnerPos].setSelection(position-1);
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			
			
		}
		
	}
	
	
}
