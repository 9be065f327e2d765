/*
 * A practice screen where the learner moves the caret in the fixed number 0.00007348 to place its
 * decimal point; the custom EditText fills a number view and a power view, and Check compares the
 * power with -5. The constructor inflates the layout, wires the views in loadContainer, then plays
 * an intro clip; upperlayout absorbs touches until that clip ends, when it fades out and stops
 * catching clicks. Show answer opens ShowAnsDialogClass with a fixed HTML answer, Reset restores
 * the starting caret and hides the message, and a screen-destroy listener disposes views and
 * releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l12.t02.sc03;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.l12.t02.sc02.EditTextCursorWatcherForNegative;
import com.bradenor.dalbetro.interaction.g08.s01.l12.t02.sc02.ShowAnsDialogClass;

public class CustomView extends DisposableRelativeLayout implements
		View.OnClickListener {

	public Context context;
	public RelativeLayout rootContainer;
	public TextView msgtextview,powertxtview,numberTxtview;
	public RelativeLayout msglayout;
	public EditTextCursorWatcherForNegative numberedittxt;
	public Button showAnsBtn,checkbtn,resetbtn,msgclosebtn;
	public Drawable checkbtnDown,checkBtnUp,msgcloseDown,msgcloseUp;
	public RelativeLayout upperlayout;
	/**
	 * The expected exponent, since 0.00007348 equals 7.348 x 10^-5.
	 */
	public final int correctPower = -5;
	public String answerString="";
	/**
	 * Evaluated before the constructor body runs; used as the corner radius in pixels for the
	 * outlined buttons.
	 */
	public int buttonArc=ResourceUtil.getDpAsPixelX(16);
	
	public CustomView(Context context) {
		super(context);
		// The shared prefix is set before the layout is inflated and any images are fetched.
		ResourceUtil.lessonPrefix = "cbse_g08_s01_l12";
		this.context = context;
		// Inflated with no parent and then added, so the layout becomes this view's single child.
		rootContainer = (RelativeLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.cbse_g08_s01_l12_t03_sc02, null);
		addView(rootContainer);
		loadContainer();
		
		ResourceUtil.forceGcAndNotify();
		// Action 1 means the cover over the screen is removed once this clip completes.
		playMyAudio(1, "cbse_g08_s01_l12_03_sc02_2", 0);	
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	private void loadContainer() {
		numberTxtview = (TextView) findViewById(R.id.numberTxtview);
		powertxtview  = (TextView) findViewById(R.id.powertxtview);
		numberedittxt = (EditTextCursorWatcherForNegative) findViewById(R.id.numberedittxt);
		numberedittxt.setTextIsSelectable(true);
		ResourceUtil.setScaledTextSize((TextView) numberedittxt,
				ResourceUtil.getTextSizeForResolution(64));
		
		RelativeLayout.LayoutParams numberedittxt_layParaView = (RelativeLayout.LayoutParams) numberedittxt.getLayoutParams();
		numberedittxt_layParaView.setMargins(0, ResourceUtil.getDpAsPixelX(20), ResourceUtil.getDpAsPixelX(330),0);
		numberedittxt.setLayoutParams(numberedittxt_layParaView);
		
		// The text is set before setMytext so the length it records matches this number.
		numberedittxt.setText("0.00007348");
		numberedittxt.requestFocus();
		
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(numberedittxt.getWindowToken(), 0);
		numberedittxt.setOnTouchListener(new EditTextTouchListener());
		numberedittxt.setOnClickListener(new EditTextClickListener());
		numberedittxt.setLongClickable(false);
		// Order matters: bind the output views, flag the first pass, then setSelection(2) fires
		// onSelectionChanged so the caret sits just after "0." and the flagged pass shows the
		// number unchanged with power 0.
		numberedittxt.setMytext(numberTxtview,powertxtview);
		numberedittxt.setInitialString();
		numberedittxt.setSelection(2);
		
		resetbtn  = (Button) findViewById(R.id.resetbtn);
		drawRoundcornerRectStroke(resetbtn, "#00FFFFFF", buttonArc, "#2b7fd4", 1);
		resetbtn.setOnTouchListener(new ButtonTouchListener());
		resetbtn.setOnClickListener(this);
		
		// Shown through Html.fromHtml in the dialog, so the sup and small tags render the -5 as a
		// raised exponent.
		answerString="0.00007348 = 7.348 x 10 <sup><small>-5</small></sup>";
		showAnsBtn  = (Button) findViewById(R.id.showAnsbtn);
	    drawRoundcornerRectStroke(showAnsBtn, "#00FFFFFF", buttonArc, "#2b7fd4", 1);
	    showAnsBtn.setOnTouchListener(new ButtonTouchListener());
	    showAnsBtn.setOnClickListener(this);
	    
	    checkbtnDown = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_02_02"));
	    checkBtnUp = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_02_01"));
	    checkbtn  = (Button) findViewById(R.id.checkbtn);
	    ResourceUtil.setBackgroundCompat(checkbtn,checkBtnUp);
	    checkbtn.setOnTouchListener(new ButtonTouchListener());
	    checkbtn.setOnClickListener(this);
	    
	    msgcloseDown = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_02_06"));
	    msgcloseUp  = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_02_05"));
	    msglayout = (RelativeLayout) findViewById(R.id.msglayout);
	    msgtextview  = (TextView) findViewById(R.id.msgtextview);
	    msgclosebtn = (Button) findViewById(R.id.msgclosebtn);
	    
	    ResourceUtil.setBackgroundCompat(msgclosebtn, msgcloseUp);
	    msgclosebtn.setOnTouchListener(new ButtonTouchListener());
	    msgclosebtn.setOnClickListener(this);
	    
	    ResourceUtil.setBackgroundCompat(findViewById(R.id.imageView1), new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t3_02_03")));
	    ResourceUtil.setBackgroundCompat(findViewById(R.id.imageView2), new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t3_02_04")));
	    upperlayout = (RelativeLayout) findViewById(R.id.upperCoverlayout);
	    // Clickable so it swallows touches meant for the controls beneath until the intro audio
	    // finishes.
	    upperlayout.setClickable(true);
	}
	
	
	/**
	 * Plays the clip after timeDelay; on completion the player is released and, for action 1, the
	 * cover fades to invisible and lets touches through.
	 */
	private void playMyAudio(final int completeAction, final String audioName,
			int timeDelay) {

		postThreadDelayed(new Runnable() {
			public void run() {
				MediaPlayer.OnCompletionListener onCompletion = new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {

						mp.release();
						if (completeAction == 1) {
							// Alpha 1 to 0 over 100 ms with fill-after keeps the cover invisible
							// once the fade ends.
							fadeInAnim(1, upperlayout, 1, 0, 100, 0);
							upperlayout.setClickable(false);
						}
					}

				};
				ResourceUtil.playAudio(audioName, onCompletion);

			}
		}, timeDelay);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		  case R.id.checkbtn:
			  // The power view only ever holds "0" or a minus sign and digits, so parseInt gets a
			  // valid integer when the text is non-empty.
			  String string_val = powertxtview.getText().toString();
			  if(string_val.length() >0){
				   int power = Integer.parseInt(string_val);
				   if(power == correctPower ){
	    			   if(msgclosebtn.getVisibility() == View.VISIBLE){
			    		   msgclosebtn.setVisibility(View.INVISIBLE);
			    	   }
	    			   // A correct answer locks the field, the Check button and the close button
	    			   // until Reset re-enables the field and Check.
	    			   msgclosebtn.setEnabled(false);
	    			   numberedittxt.setEnabled(false);
	    			   checkbtn.setEnabled(false);
	    			   msgtextview.setText("Well Done! That is correct.");
	    			   msgtextview.setBackgroundColor(Color.parseColor("#0f9c59"));
				  }else{
					   // A wrong answer shows and enables the close button so the learner can
					   // dismiss the message and try again.
					   if(msgclosebtn.getVisibility() == View.INVISIBLE){
			    		   msgclosebtn.setVisibility(View.VISIBLE);
			    	   }  
					   msgclosebtn.setEnabled(true);
					   msgtextview.setText("That is incorrect. Please try again.");
	    			   msgtextview.setBackgroundColor(Color.parseColor("#f44639"));
				  } 
	      }
		  // The message slides in from 60 dp below only while hidden, so repeated checks do not
		  // replay the animation; with empty power text it still appears with no verdict.
		  if(msglayout.getVisibility() == View.INVISIBLE){
			  animSet(msglayout, 0.0f, 1f, 200, 0, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(60), 0.0f);
	    	  msglayout.setVisibility(View.VISIBLE);
		  }
		  break;
		  case R.id.showAnsbtn:
			   // The cast needs the context to be an Activity, which ViewGenerator supplies.
			   new ShowAnsDialogClass((Activity)getContext(),answerString).show();  
		  break;
		  case R.id.resetbtn:
			  if(msglayout.getVisibility() == View.VISIBLE){
				  animSet(msglayout, 1.0f, 0f, 200, 0, 0.0f, 0.0f,0.0f, ResourceUtil.getDpAsPixelX(60));
		    	  msglayout.setVisibility(View.INVISIBLE);
			   }
			   // setInitialString then setSelection(2) makes the next pass show the original
			   // number with power 0.
			   numberedittxt.setInitialString();
			   numberedittxt.setSelection(2);
			   numberedittxt.setEnabled(true);
			   checkbtn.setEnabled(true);
		  break;
		  
		  case R.id.msgclosebtn:
			   if(msglayout.getVisibility() == View.VISIBLE){
				   animSet(msglayout, 1.0f, 0f, 200, 0, 0.0f, 0.0f,0.0f,ResourceUtil.getDpAsPixelX(60));
		    	   msglayout.setVisibility(View.INVISIBLE);
			   }
		  break;
		}
	}

	private void fadeInAnim(final int scrType, final View clicked,
			int fromInt, int toInt, int duration, int offset) {

		// The int alpha arguments widen to float, so 1 to 0 is a full fade out.
		AlphaAnimation anim = new AlphaAnimation(fromInt, toInt);
		anim.setDuration(duration);
		anim.setStartOffset(offset);
		anim.setFillAfter(true);
		clicked.startAnimation(anim);

		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {

			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationEnd(Animation arg0) {

			}
		});
	}
	
	/**
	 * Combines an alpha fade with fill-after and a translate of the same duration, then starts the
	 * set on targetView; Y offsets are in pixels, 60 dp to 0 to show and 0 to 60 dp to hide.
	 */
	private void animSet(final View targetView, float fromAlphaFloat,
			float toAlphaFloat, int duration, int offSet, float fromXval,
			float toXval, float fromYval, float toYval) {
		
		AlphaAnimation alphaAnim = ViewHelper.clearAndCreateAlpha(targetView, fromAlphaFloat,
                toAlphaFloat);
		alphaAnim.setDuration(duration);
		alphaAnim.setStartOffset(offSet);
		alphaAnim.setFillAfter(true);

		TranslateAnimation transAnim = new TranslateAnimation(fromXval, toXval,
				fromYval,toYval);

		transAnim.setDuration(duration);
		AnimationSet finalSet = ViewHelper.alphaOffsetAnimationSet(transAnim, offSet, true, true);
                ViewHelper.fillAndAddTwo(finalSet, true, alphaAnim, transAnim);

                targetView.startAnimation(finalSet);
	
	}
    /**
     * The "#00FFFFFF" fill is transparent, so only the blue outline shows; its width is 1 px at
     * rest and 2 px while pressed.
     */
    private void drawRoundcornerRectStroke(View view, String color, int radius, String strokeColor, int width) {
				GradientDrawable shape = new GradientDrawable();
				shape.setColor(Color.parseColor(color));
				shape.setShape(GradientDrawable.RECTANGLE);
				shape.setCornerRadius(radius);
				shape.setStroke(width, Color.parseColor(strokeColor));
				ResourceUtil.setBackgroundCompat(view, shape);
			}
	
	class EditTextClickListener implements OnClickListener {

		@Override
		public void onClick(View view) {
			if(view != null){
				// Hides the keyboard on every tap so the field is moved by caret only.
				InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}		
		}
	}

	class EditTextTouchListener implements OnTouchListener {
		@Override
	    public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
	            case MotionEvent.ACTION_DOWN: {
	                if(v!= null){
	    				InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	    			    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	    			}
	                break;
	            }
	    }
			// Returning false lets the EditText handle the touch and move the caret, which drives
			// onSelectionChanged.
			return false;
		}
	}

	class EditTextLongClickListener implements OnLongClickListener{

		@Override
		public boolean onLongClick(View view) {

			view.requestFocus();
			InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

			return false;
		}

	}
	/**
	 * Gives press feedback for each button, image swaps for Check and close and a thicker outline
	 * for the rest; returning false lets onClick still fire.
	 */
	class ButtonTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			switch (motionEvent.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				if(view == checkbtn){
				   ResourceUtil.setBackgroundCompat(view,checkbtnDown);
				 }else if(view == msgclosebtn){
				   ResourceUtil.setBackgroundCompat(view,msgcloseDown);
				 }else{
					 drawRoundcornerRectStroke(view, "#00FFFFFF", buttonArc, "#2b7fd4", 2); 
				 }
				break;
			}
				
			case MotionEvent.ACTION_UP: {
				
				if(view == checkbtn){
					  ResourceUtil.setBackgroundCompat(view,checkBtnUp);
				  }else if(view == msgclosebtn){
					  ResourceUtil.setBackgroundCompat(view,msgcloseUp);
				  }else{
					  drawRoundcornerRectStroke(view, "#00FFFFFF", buttonArc, "#2b7fd4", 1); 
				  }
				break;
			}
			}
			return false;
		}
	}
}
