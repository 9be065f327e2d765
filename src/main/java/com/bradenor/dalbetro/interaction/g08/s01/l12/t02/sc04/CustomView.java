/*
 * Builds an interactive screen where the learner moves the cursor inside 36700000000 to place a
 * decimal point, reads off the matching power of ten, and checks it. The constructor inflates the
 * layout, wires the views in loadContainer, then plays intro audio. A clickable cover layout
 * blocks touches until that audio ends and fades it away. The custom edit text writes the mantissa
 * and exponent into two text views as the cursor moves. onClick compares the exponent text with
 * correctPower and slides in a feedback message; reset restores the inputs, and show-answer opens
 * a dialog with answerString. A screen-destroy listener disposes the views and releases the media
 * player.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l12.t02.sc04;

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
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.l12.t02.sc02.ShowAnsDialogClass;

public class CustomView extends DisposableRelativeLayout implements View.OnClickListener{

	public Context context;
	public RelativeLayout rootContainer;
	public String answerString = "";
	/**
	 * The exponent expected for 36700000000 written as 3.67 x 10^10; the check button compares the
	 * parsed exponent text against it.
	 */
	public final int correctPower = 10;
	public TextView numberTxtview;
	public TextView powertxtview;
	public Button showAnsBtn;
	public EditTextCursorWatcherForPositive numberedittxt;
	public Button checkbtn,resetbtn;
	public Drawable checkbtnDown, checkBtnUp, msgcloseDown, msgcloseUp;
	public RelativeLayout msglayout,upperlayout;
	public TextView msgtextview;
	public Button msgclosebtn;
	/**
	 * Corner radius in pixels for the outlined reset and show-answer buttons, converted once from
	 * 16 dp when the view is built.
	 */
	public int buttonArc = ResourceUtil.getDpAsPixelX(16);
	
	public CustomView(Context context) {
		super(context);
		ResourceUtil.lessonPrefix = "cbse_g08_s01_l12";
		this.context = context;
		rootContainer = (RelativeLayout) ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cbse_g08_s01_l12_t03_sc04, null);
		addView(rootContainer);
		loadContainer();
		// Audio type 1 with no delay: when this clip completes, the cover layout fades out and
		// stops taking touches, so the controls become usable only after the intro.
		playMyAudio(1, "cbse_g08_s01_l12_03_sc02_2" , 0);
		ResourceUtil.forceGcAndNotify();
	
		// On screen teardown the views are disposed and the shared media player is released, so
		// audio does not outlive the screen.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				// releasing the media player
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}
	
	private void loadContainer(){
		numberTxtview = (TextView)findViewById(R.id.numberTxtview);
		numberTxtview.setText("36700000000");
		powertxtview= (TextView)findViewById(R.id.powertxtview);
		powertxtview.setText("0");
		
		//EditText
		numberedittxt = (EditTextCursorWatcherForPositive)findViewById(R.id.numberedittxt);
		// The text is selectable so the cursor can be placed by touch, while the listeners and the
		// widget itself keep the soft keyboard hidden; digits are never typed, only pointed at.
		numberedittxt.setTextIsSelectable(true);
		ResourceUtil.setScaledTextSize( numberedittxt, ResourceUtil.getTextSizeForResolution(64) );
		RelativeLayout.LayoutParams llp =(RelativeLayout.LayoutParams)numberedittxt.getLayoutParams();
		llp.setMargins(0,ResourceUtil.getDpAsPixelX(20) , ResourceUtil.getDpAsPixelX(330),0);
		numberedittxt.setLayoutParams(llp);
		numberedittxt.setText("36700000000");
		// Focus first so the cursor is visible, then hide any keyboard the focus request may have
		// raised.
		numberedittxt.requestFocus();
	    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(numberedittxt.getWindowToken(), 0);
		
		numberedittxt.setOnTouchListener(new EditTextTouchListener());
		numberedittxt.setOnClickListener(new EditTextClickListener());
		numberedittxt.setLongClickable(false);
		// setMytext records the text length as stringLen, so it must run after setText; from then
		// on every cursor move updates numberTxtview and powertxtview.
		numberedittxt.setMytext(numberTxtview, powertxtview);
		numberedittxt.setInitialString();

		// EditText setting focus to last character
		numberedittxt.setSelection(numberedittxt.getText().toString().length());
		
		//reset button
		resetbtn = (Button)findViewById(R.id.resetbtn);
		drawRoundcornerRectStroke(resetbtn, "#00FFFFFF", buttonArc, "#2b7fd4", 1);
		// The touch listener only swaps the pressed look and returns false, so this click listener
		// still fires.
		resetbtn.setOnTouchListener(new ButtonTouchListener());
		resetbtn.setOnClickListener(this);
		
		//show button
		answerString = "36700000000 = 3.67 x 10 <sup><small>10</small></sup>";
		showAnsBtn = (Button)findViewById(R.id.showAnsbtn);
		drawRoundcornerRectStroke(showAnsBtn, "#00FFFFFF", buttonArc, "#2b7fd4", 1);
		showAnsBtn.setOnTouchListener(new ButtonTouchListener());
		showAnsBtn.setOnClickListener(this);
		
		// check button
		checkbtnDown = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t3_02_02"));
		checkBtnUp = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t3_02_01"));
		checkbtn = (Button) findViewById(R.id.checkbtn);
		ResourceUtil.setBackgroundCompat(checkbtn, checkBtnUp);
		checkbtn.setOnTouchListener(new ButtonTouchListener());
		checkbtn.setOnClickListener(this);
		
		//message close button
		msgcloseDown = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t3_02_06"));
		msgcloseUp = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t3_02_05"));
		msglayout = (RelativeLayout)findViewById(R.id.msglayout);
		msgtextview=(TextView)findViewById(R.id.msgtextview);
		msgclosebtn=(Button)findViewById(R.id.msgclosebtn);
		ResourceUtil.setBackgroundCompat(msgclosebtn, msgcloseUp);
		msgclosebtn.setOnTouchListener(new ButtonTouchListener());
		msgclosebtn.setOnClickListener(this);
		
		ResourceUtil.setBackgroundCompat(findViewById(R.id.imageView1),new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t3_02_03")));
		ResourceUtil.setBackgroundCompat(findViewById(R.id.imageView2),new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t3_02_04")));
		
		upperlayout=(RelativeLayout)findViewById(R.id.upperCoverlayout);
		// Clickable so the cover swallows taps on the controls beneath it until the intro audio
		// finishes.
		upperlayout.setClickable(true);
	}
	
	/**
	 * Fades the view from start to end alpha after startoff ms; the alphas are ints, so only fully
	 * opaque (1) or fully clear (0) are possible. fillAfter keeps the final alpha once the
	 * animation stops.
	 */
	private void fadeInAnim(final int audioType, final View view , final int start , final int end , final int duration , final int startoff){
		AlphaAnimation alphaAnim= new AlphaAnimation(start, end);
		alphaAnim.setDuration(duration);
		alphaAnim.setStartOffset(startoff);
		alphaAnim.setFillAfter(true);
		view.startAnimation(alphaAnim);
		alphaAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
			}
		});
	}

	private void playMyAudio(final int audioType, final String audioPath , final int delay) {
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				MediaPlayer.OnCompletionListener MediaListener = new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						// The player is released as soon as it completes, before the follow-up
						// action for its audio type.
						mp.release();
						switch (audioType) {
						case 1:
							fadeInAnim(1, upperlayout, 1, 0,100, 0);
							// A fully faded cover must also stop being clickable, or it would
							// still block touches while invisible.
							upperlayout.setClickable(false);
							break;
						}
					}
				};
				ResourceUtil.playAudio(audioPath, MediaListener);
			}
		}, delay);
		
	}
	
	private void drawRoundcornerRectStroke(View view,String fillColor, int arc, String strokeColor, int thickness) {
		
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(Color.parseColor(fillColor)); // Changes this drawbale to use a single color instead of a
								  // gradient
		gd.setShape(GradientDrawable.RECTANGLE);
		gd.setCornerRadius(arc);
		gd.setStroke(thickness, Color.parseColor(strokeColor));
		ResourceUtil.setBackgroundCompat(view, gd);
		

	}
	
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		
		// Only the check, reset, show-answer and close buttons register this view as their click
		// listener.
		case R.id.showAnsbtn:
			ShowAnsDialogClass showanswer = new ShowAnsDialogClass((Activity) getContext(), answerString);
			showanswer.show();	
			break;
		case R.id.resetbtn: 
			// Reset hides an open message by fading it out while sliding it 60 dp down.
			if (msglayout.getVisibility() == View.VISIBLE) {
				animSet(msglayout, 1.0f, 0.0f, 200, 0, 0f, 0, 0f, ResourceUtil.getDpAsPixelX(60));
				msglayout.setVisibility(View.INVISIBLE);
			}
			// Moving the cursor back to the end makes onSelectionChanged restore the whole number
			// and a power of 0. Re-enabling undoes the lock applied after a correct answer.
			numberedittxt.setInitialString();
			numberedittxt.setSelection(numberedittxt.getText().toString().length());
			numberedittxt.setEnabled(true);
			checkbtn.setEnabled(true);
		break;
		
		case R.id.checkbtn:
			String powerString = powertxtview.getText().toString();
			// An empty exponent skips grading, but the message panel below is still shown with
			// whatever text it last held.
			if(powerString.length() >0){
				if (Integer.parseInt(powerString) == correctPower) {
					// A correct answer hides and disables the close button and locks the input and
					// check button, so only reset can continue.
					if (msgclosebtn.getVisibility() == View.VISIBLE) {
						msgclosebtn.setVisibility(View.INVISIBLE);
					}
					msgclosebtn.setEnabled(false);
					numberedittxt.setEnabled(false);
					checkbtn.setEnabled(false);
					msgtextview.setText("Well Done! That is correct.");
					msgtextview.setBackgroundColor(Color.parseColor("#0f9c59"));
				} else {
					// A wrong answer shows the close button so the learner can dismiss the message
					// and try again.
					if (msgclosebtn.getVisibility() == View.INVISIBLE) {
						msgclosebtn.setVisibility(View.VISIBLE);
					}
					msgclosebtn.setEnabled(true);

					msgtextview.setText("That is incorrect. Please try again.");
					msgtextview.setBackgroundColor(Color.parseColor("#f44639"));
				}
			}
			// The message is shown only if hidden, fading in while sliding up from 60 dp below its
			// place.
			if (msglayout.getVisibility() == View.INVISIBLE) {
				animSet(msglayout, 0.0f, 1.0f, 200, 0, 0f, 0, ResourceUtil.getDpAsPixelX(60), 0.0f);
				msglayout.setVisibility(View.VISIBLE);
			}
			
			break;
			
		case R.id.msgclosebtn:
			if (msglayout.getVisibility() == View.VISIBLE) {
				animSet(msglayout, 1.0f, 0.0f, 200, 0, 0f, 0, 0f, ResourceUtil.getDpAsPixelX(60));
				msglayout.setVisibility(View.INVISIBLE);
			}
			break;
		}
	}

	/**
	 * Clicking the number field hides the keyboard instead of opening it.
	 */
	class EditTextClickListener implements OnClickListener{

		@Override
		public void onClick(View v) {
			if(v != null){
				InputMethodManager inputManager = (InputMethodManager) getContext()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
		}
		
	}
	
	class EditTextTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			int action = event.getAction();

			switch (action) {

			// Hide the keyboard on press; returning false lets the default handling still place
			// the cursor.
			case MotionEvent.ACTION_DOWN:
				if (v != null) {
					InputMethodManager inputManager = (InputMethodManager) getContext()
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
				break;

			default:
				break;
			}

			return false;
		}
	}
	
	class EditTextLongClickListener implements OnLongClickListener{

		@Override
		public boolean onLongClick(View v) {

			v.requestFocus();
		    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
					Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			return false;
		}
	}
	
	/**
	 * Gives buttons a pressed look. The check and close buttons swap bitmaps; the other buttons
	 * thicken their outline from 1 to 2 px while held. Returning false leaves the click to the
	 * click listener.
	 */
	class ButtonTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				if (v == checkbtn) {
					ResourceUtil.setBackgroundCompat(v, checkbtnDown);
				} else if (v == msgclosebtn) {
					ResourceUtil.setBackgroundCompat(v, msgcloseDown);
				} else {
					drawRoundcornerRectStroke(v,"#00FFFFFF", buttonArc, "#2b7fd4", 2);
				}
				break;
			case MotionEvent.ACTION_UP:
				if (v == checkbtn) {
					ResourceUtil.setBackgroundCompat(v, checkBtnUp);
				} else if (v == msgclosebtn) {
					ResourceUtil.setBackgroundCompat(v, msgcloseUp);
				} else {
					drawRoundcornerRectStroke(v,"#00FFFFFF", buttonArc, "#2b7fd4", 1);
				}
				break;
			}
			return false;
		}
	}
	
	
	/**
	 * Pairs a fade and a slide of the same duration, combined through ViewHelper into one
	 * AnimationSet started on the view. Callers pass a 60 dp vertical offset so the message slides
	 * up when shown and down when hidden.
	 */
	private void animSet(final View view , final float fromAlpha , final float toAlpha , final int animTime , final int offset
			, final float fromXDelta , final float toXDelta , final float fromYDelta , final float toYDelta){
		AlphaAnimation alphaAnim = ViewHelper.clearAndCreateAlpha(view, fromAlpha, toAlpha);
		alphaAnim.setDuration(animTime);
		alphaAnim.setStartOffset(offset);
		alphaAnim.setFillAfter(true);
		TranslateAnimation translateAmin = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
		translateAmin.setDuration(animTime);
		AnimationSet animset=ViewHelper.createAnimationSet(translateAmin, offset, true , true);
		ViewHelper.fillAndAddTwo(animset, true, alphaAnim, translateAmin);
		view.startAnimation(animset);
	}
	
}
