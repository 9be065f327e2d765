/*
 * Runs one exercise screen in which the learner edits the number 0.00000132 in a custom edit text,
 * and the power of ten shown in powertxtview is checked against -6. The constructor inflates the
 * layout and wires every view in loadContainer, then plays an intro clip. Until that clip ends, a
 * covering layout absorbs touches; when it completes, the cover fades out and stops being
 * clickable. onClick drives the rest: check shows a green or red message panel with a
 * slide-and-fade animation, close and reset hide it, reset also restores the edit text, and
 * show-answer opens a dialog with answerString. A destroy listener registered with ResourceUtil
 * disposes the view and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l12.t02.sc02;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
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

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {

	public RelativeLayout rootContainer;
	public Button	resetbtn, showAnsBtn, checkbtn, msgclosebtn;
	/**
	 * Pressed and released bitmaps for the check and message-close buttons, built in loadContainer
	 * and swapped by ButtonTouchListener on down and up.
	 */
	public Drawable	msgcloseDown, checkbtnDown, checkBtnUp, msgcloseUp;

	/**
	 * Corner radius in pixels for the outlined reset and show-answer buttons, used both when they
	 * are first drawn and when ButtonTouchListener redraws them.
	 */
	public int				buttonArc	= ResourceUtil.getDpAsPixelX(16);
	/**
	 * The exponent the check accepts: 0.00000132 = 1.32 x 10^-6, because the decimal point moves
	 * six places right to leave one nonzero digit before it.
	 */
	public final int		correctPower= -6;
	/**
	 * Filled in loadContainer with a fragment using sup and small tags, then handed unchanged to
	 * ShowAnsDialogClass when show-answer is tapped.
	 */
	public String			answerString= "";

	public TextView		numberTxtview, powertxtview, msgtextview;
	/**
	 * Custom edit text that is given numberTxtview and powertxtview through setMytext; the check
	 * reads the exponent from powertxtview, not from this field.
	 */
	public EditTextCursorWatcherForNegative numberedittxt;
	public RelativeLayout	msglayout;
	/**
	 * Cover layout kept clickable during the intro audio so that touches do not reach the exercise
	 * beneath it.
	 */
	public RelativeLayout	upperlayout;

	/*****************************************************************************
	 * Constructor
	 * 
	 *****************************************************************************/
	public CustomView(Context context) {
		super(context);
		// lessonPrefix is a static field of ResourceUtil shared by every screen, so it is set
		// first, before this constructor loads the layout, bitmaps and audio.
		ResourceUtil.lessonPrefix = "cbse_g08_s01_l12";
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so the root's own layout_ attributes from the XML are not
		// applied; addView then attaches it with default parameters.
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s01_l12_t03_sc02, null);
		addView(rootContainer);

		/*****************************************************************************
		 * Load Container
		 * 
		 *****************************************************************************/
		loadContainer();
		// Type 1 marks the intro clip whose completion uncovers the exercise, and a delay of 0
		// starts it at once; it must follow loadContainer because the completion handler uses
		// upperlayout.
		playMyAudio(1, "cbse_g08_s01_l12_03_sc02_2", 0);

		ResourceUtil.forceGcAndNotify();
		// The destroy callback disposes this view's resources and releases ResourceUtil's media
		// player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				CustomView.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

	}

	/*****************************************************************************
	 * Load Container : function to load all the views . $
	 * 
	 *****************************************************************************/
	private void loadContainer() {

		/*****************************************************************************
		 * Enter Number
		 * 
		 *****************************************************************************/
		numberTxtview = (TextView) findViewById(R.id.numberTxtview);
		powertxtview = (TextView) findViewById(R.id.powertxtview);
		numberedittxt = (EditTextCursorWatcherForNegative) findViewById(R.id.numberedittxt);
		// Selectable text lets the cursor be placed by touch, while the touch and click listeners
		// below keep the soft keyboard hidden.
		numberedittxt.setTextIsSelectable(true);
		ResourceUtil.setScaledTextSize(numberedittxt, ResourceUtil.getTextSizeForResolution(64));
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) numberedittxt.getLayoutParams();
		// The margins are 20 dp at the top and 330 dp on the right, converted to pixels; the
		// params object is set back with setLayoutParams so the change takes effect.
		params.setMargins(0, ResourceUtil.getDpAsPixelX(20), ResourceUtil.getDpAsPixelX(330), 0);
		numberedittxt.setLayoutParams(params);
		numberedittxt.setText("0.00000132");
		numberedittxt.requestFocus();
		// Returning false from onCreateActionMode cancels the selection action mode, so no cut,
		// copy or paste bar appears; long-click is turned off as well.
		numberedittxt.setCustomSelectionActionModeCallback(new MyCustomSelectionActionModeCallback());
		numberedittxt.setOnTouchListener(new EditTextTouchListener());
		numberedittxt.setOnClickListener(new EditTextClickListener());
		numberedittxt.setLongClickable(false);
		// Hands both readouts to the edit text; powertxtview is what the check button later
		// parses.
		numberedittxt.setMytext(numberTxtview, powertxtview);
		// Reset repeats setInitialString and setSelection(2), so this pair defines the start
		// state; index 2 falls just after "0." in the text set above.
		numberedittxt.setInitialString();
		numberedittxt.setSelection(2);

		/*****************************************************************************
		 * $ Reset
		 * 
		 *****************************************************************************/
		resetbtn = (Button) findViewById(R.id.resetbtn);
		// A transparent fill (#00 alpha) with a 1 px blue stroke; ButtonTouchListener redraws it
		// with a 2 px stroke while pressed.
		drawRoundcornerRectStroke(resetbtn, "#00FFFFFF", buttonArc, "#2b7fd4", 1);
		resetbtn.setOnTouchListener(new ButtonTouchListener());
		resetbtn.setOnClickListener(this);

		/*****************************************************************************
		 * Show Answer
		 * 
		 *****************************************************************************/
		answerString = "0.00000132 = 1.32 x 10 <sup><small>-6</small></sup>";

		showAnsBtn = (Button) findViewById(R.id.showAnsbtn);
		drawRoundcornerRectStroke(showAnsBtn, "#00FFFFFF", buttonArc, "#2b7fd4", 1);
		showAnsBtn.setOnTouchListener(new ButtonTouchListener());
		showAnsBtn.setOnClickListener(this);

		/*****************************************************************************
		 * Check
		 * 
		 *****************************************************************************/
		checkbtnDown = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_02_02"));
		checkBtnUp = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_02_01"));
		checkbtn = (Button) findViewById(R.id.checkbtn);
		// The check button starts with the released bitmap.
		ResourceUtil.setBackgroundCompat(checkbtn, checkBtnUp);
		checkbtn.setOnTouchListener(new ButtonTouchListener());
		checkbtn.setOnClickListener(this);

		msgcloseDown = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_02_06"));
		msgcloseUp = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_02_05"));
		msglayout = (RelativeLayout) findViewById(R.id.msglayout);
		msgtextview = (TextView) findViewById(R.id.msgtextview);
		msgclosebtn = (Button) findViewById(R.id.msgclosebtn);
		ResourceUtil.setBackgroundCompat(msgclosebtn, msgcloseUp);
		msgclosebtn.setOnTouchListener(new ButtonTouchListener());
		msgclosebtn.setOnClickListener(this);

		Drawable cannonDown = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_02_03"));
		// These two images get a fixed background once and are not changed again by this class.
		ResourceUtil.setBackgroundCompat(findViewById(R.id.imageView1), cannonDown);

		Drawable cannonUp = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_02_04"));
		ResourceUtil.setBackgroundCompat(findViewById(R.id.imageView2), cannonUp);

		upperlayout = (RelativeLayout) findViewById(R.id.upperCoverlayout);
		// Clickable so the cover swallows touches until the intro clip completes; playMyAudio's
		// completion handler turns this off.
		upperlayout.setClickable(true);
	}

	/*****************************************************************************
	 * playMyAudio: function to play the audio $
	 * 
	 * @param type
	 * @param Url
	 * @param delayTime
	 *****************************************************************************/
	private void playMyAudio(final int type, final String Url, int delayTime) {

		// Playback is scheduled through postThreadDelayed with delayTime, and the completion
		// listener is built inside the runnable so it can read type.
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {

				MediaPlayer.OnCompletionListener listener = new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						// The finished player is released here, before the cover is faded, so each
						// clip frees its own player.
						mp.release();
						if (type == 1) {
							// Only the intro clip (type 1) uncovers the exercise: alpha goes from
							// 1 to 0 over 100 ms and fillAfter keeps it at 0; making the cover
							// non-clickable lets touches pass through to the views under it.
							fadeInAnim(1, upperlayout, 1, 0, 100, 0);
							upperlayout.setClickable(false);
						}
					}
				};

				ResourceUtil.playAudio(Url, listener);

			}
		}, delayTime);

	}

	/*****************************************************************************
	 * animSet: function to animate the views . $
	 * 
	 * @param inView
	 * @param startAlpha
	 * @param finishAlpha
	 * @param duration
	 * @param offset
	 * @param transXStart
	 * @param transXEnd
	 * @param transYStart
	 * @param transYEnd
	 *****************************************************************************/
	private void animSet(View inView, float startAlpha, float finishAlpha, int duration, int offset, float transXStart,
			float transXEnd, float transYStart, float transYEnd) {

		// Alpha and translation share the same duration; the offset is set on the alpha here and
		// on the set through ViewHelper. Example: the check case passes alpha 0 to 1 and Y from 60
		// dp to 0 over 200 ms, so the panel rises into place while fading in; close passes the
		// reverse.
		AlphaAnimation alphaAnim = ViewHelper.clearAndCreateAlpha(inView, startAlpha, finishAlpha);
		alphaAnim.setDuration(duration);
		alphaAnim.setStartOffset(offset);
		alphaAnim.setFillAfter(true);

		// The translation values are pixel offsets from the view's laid-out position.
		TranslateAnimation transAnim = new TranslateAnimation(transXStart, transXEnd, transYStart, transYEnd);

		transAnim.setDuration(duration);

		AnimationSet animationSet = ViewHelper.alphaOffsetAnimationSet(transAnim, offset, true, true);
		ViewHelper.fillAndAddTwo(animationSet, true, alphaAnim, transAnim);
		inView.startAnimation(animationSet);
	}

	/*****************************************************************************
	 * fadeInAnim : function for fading the views$
	 * 
	 * @param type
	 * @param inView
	 * @param startAlpha
	 * @param finishAlpha
	 * @param duration
	 * @param offset
	 *****************************************************************************/
	private void fadeInAnim(int type, View inView, int startAlpha, int finishAlpha, int duration, int offset) {
		// Only the drawn alpha changes, not the view's visibility; fillAfter holds the final alpha
		// after the animation ends.
		AlphaAnimation fadeInAnimation = new AlphaAnimation(startAlpha, finishAlpha);
		fadeInAnimation.setDuration(duration);
		fadeInAnimation.setStartOffset(offset);
		fadeInAnimation.setFillAfter(true);
		inView.startAnimation(fadeInAnimation);

		fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {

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

	/*****************************************************************************
	 * drawRoundcornerRectStroke : function to drawRoundCorner Stroke$
	 * 
	 * @param view
	 * @param color
	 * @param arc
	 * @param strokeColor
	 * @param width
	 *****************************************************************************/
	private void drawRoundcornerRectStroke(View view, String color, int arc, String strokeColor, int width) {
		// Color.parseColor takes #RRGGBB or #AARRGGBB, so "#00FFFFFF" is a fully transparent fill
		// and only the stroke shows; width and arc are in pixels. A malformed color string makes
		// parseColor throw.
		GradientDrawable bg = new GradientDrawable();
		bg.setColor(Color.parseColor(color));
		bg.setShape(GradientDrawable.RECTANGLE);
		bg.setCornerRadius(arc);
		bg.setStroke(width, Color.parseColor(strokeColor));
		ResourceUtil.setBackgroundCompat(view, bg);
	}

	/*****************************************************************************
	 * onClick : function to handle click actions $
	 * 
	 * @param v
	 *****************************************************************************/
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.checkbtn:
			// The exponent is read from powertxtview's text. If that text is empty the verdict is
			// skipped, but the panel below may still be shown with its current message; text that
			// is not a plain integer makes parseInt throw.
			String dataSt = powertxtview.getText().toString();
			if (dataSt.length() > 0) {
				if (Integer.parseInt(dataSt) == correctPower){
					// A correct answer hides and disables the close button and locks the edit text
					// and the check button, so only reset can reopen the exercise.
					if(msgclosebtn.getVisibility()==View.VISIBLE){
						msgclosebtn.setVisibility(View.INVISIBLE);
						msgclosebtn.setEnabled(false);
					}
					msgclosebtn.setEnabled(false);
					numberedittxt.setEnabled(false);
					checkbtn.setEnabled(false);
					msgtextview.setText("Well Done! That is correct.");
					msgtextview.setBackgroundColor(Color.parseColor("#0f9c59"));
				}else {
					// A wrong answer makes sure the close button is visible and enabled, so the
					// learner can dismiss the red message and try again.
					if(msgclosebtn.getVisibility()==View.INVISIBLE){
						msgclosebtn.setVisibility(View.VISIBLE);
					}
					msgclosebtn.setEnabled(true);
					msgtextview.setText("That is incorrect. Please try again.");
					msgtextview.setBackgroundColor(Color.parseColor("#f44639"));
				}

			}
			// The slide-in runs only from INVISIBLE; if the panel is already showing, a second
			// check just changes its text and color in place.
			if (msglayout.getVisibility() == View.INVISIBLE) {
				animSet(msglayout, 0, 1, 200, 0, 0, 0, ResourceUtil.getDpAsPixelX(60), 0);
				msglayout.setVisibility(View.VISIBLE);
			}
			break;

		case R.id.msgclosebtn:
			if (msglayout.getVisibility() == View.VISIBLE) {
				// Slides the panel 60 dp down while fading it out, then marks it INVISIBLE so that
				// the next check animates it in again.
				animSet(msglayout, 1, 0, 200, 0, 0, 0, 0, ResourceUtil.getDpAsPixelX(60));
				msglayout.setVisibility(View.INVISIBLE);
			}
			break;
		case R.id.resetbtn:
			// Reset hides an open panel the same way, then restores the start text and cursor with
			// the same calls as loadContainer and unlocks input; the close button's state is left
			// as it is.
			if (msglayout.getVisibility() == View.VISIBLE) {
				animSet(msglayout, 1, 0, 200, 0, 0, 0, 0, ResourceUtil.getDpAsPixelX(60));
				msglayout.setVisibility(View.INVISIBLE);
			}
			numberedittxt.setInitialString();
			numberedittxt.setSelection(2);
			numberedittxt.setEnabled(true);
			checkbtn.setEnabled(true);
			break;
		case R.id.showAnsbtn:
			// The cast requires this view to have been created with an Activity as its context.
			ShowAnsDialogClass showAnsDialog = new ShowAnsDialogClass((Activity)getContext(), answerString);
			showAnsDialog.show();
			break;
		default:
			break;
		}
	}

	/*****************************************************************************
	 * ButtonTouchListener: class to handle touch actions for buttons$
	 * 
	 *****************************************************************************/
	class ButtonTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			// Down shows the pressed look and up restores the released one; reset and show-answer
			// have no bitmaps, so a thicker 2 px stroke stands in for their pressed look.
			int action = event.getAction();
			switch (action) {
			case MotionEvent.ACTION_DOWN: {
				if (v == checkbtn) {
					ResourceUtil.setBackgroundCompat(v, checkbtnDown);
				} else if (v == msgclosebtn) {
					ResourceUtil.setBackgroundCompat(v, msgcloseDown);
				} else {
					drawRoundcornerRectStroke(v, "#00FFFFFF", buttonArc, "#2b7fd4", 2);
				}
			}
				break;
			case MotionEvent.ACTION_UP: {
				if (v == checkbtn) {
					ResourceUtil.setBackgroundCompat(v, checkBtnUp);
				} else if (v == msgclosebtn) {
					ResourceUtil.setBackgroundCompat(v, msgcloseUp);
				} else {
					drawRoundcornerRectStroke(v, "#00FFFFFF", buttonArc, "#2b7fd4", 1);
				}
			}
				break;
			default:
				break;
			}
			// Returning false does not consume the event, so the button still handles it and its
			// onClick runs.
			return false;
		}
	}

	/*****************************************************************************
	 * MyCustomSelectionActionModeCallback : class to handle touch actions for
	 * Edittexts
	 * 
	 *****************************************************************************/
	class MyCustomSelectionActionModeCallback implements ActionMode.Callback {

		/**
		 * Returning false here cancels the action mode before it starts, so selecting text in the
		 * edit text shows no menu; the remaining callbacks do nothing.
		 */
		@Override
		public boolean onCreateActionMode(ActionMode mode, Menu menu) {
			return false;
		}

		@Override
		public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
			return false;
		}

		@Override
		public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
			return false;
		}

		@Override
		public void onDestroyActionMode(ActionMode mode) {}
	}

	/**
	 * Hides the soft keyboard on each press of the edit text; returning false lets the edit text
	 * still receive the touch and place the cursor.
	 */
	class EditTextTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN && v != null) {
				InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
			return false;
		}

	}

	/**
	 * Hides the soft keyboard again on click, in addition to the touch listener's hide on press.
	 */
	class EditTextClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			if (v != null) {
				InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
		}

	}

}
