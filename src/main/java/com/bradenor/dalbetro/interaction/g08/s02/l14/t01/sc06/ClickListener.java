/*
 * One touch handler drives a table of eight Yes/No questions: four solution panels, the
 * show-answer control and the submit button. A press tints the panel; a release resets every
 * panel, then dims and disables the one touched, swaps the circuit image and swings the compass
 * needle. Submit colors each answer cell through checkSpinner, and checkCorrectNess then takes
 * either the well-done path, which locks everything, or the try-again path, which shows the
 * incorrect banner and arms show-answer. The handler works only on the arrays the owning view
 * passes in, so their index layout must match that view's.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t01.sc06;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnTouchListener {
	
	/**
	 * Indexes used here: 1 is the show-answer control, 3 to 10 are the answer cells for spinners 0
	 * to 7, and 11 is the well-done banner.
	 */
	public TextView[] text;
	public DisposableRelativeLayout msView;
	public RelativeLayout[] relative;
	public ImageView[] image;
	public Spinner[] spinner;
	public Drawable[] drawable;
	public Context context;
	public RelativeLayout bottom;
	public Button submit;
	public String[] select;
	public ViewAnimation viewAnimation=new ViewAnimation();
	public int first=1;
	public Context mContext;
	public ClickListener(DisposableRelativeLayout custom, TextView[] text,
			ImageView[] image, RelativeLayout[] relative, RelativeLayout bottom,Drawable[] drawable, Spinner[] spinner,Button submit, String[] select,
	Context mContext) {
		this.mContext=mContext;
		this.msView=custom;
		this.relative=relative;
		this.image=image;
		this.bottom=bottom;
		this.spinner=spinner;
		this.text=text;
		this.drawable=drawable;
		this.submit=submit;
		this.select=select;
		this.context=mContext;
	}
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Only down and up are handled; any other action falls through and still returns true, so
		// the touched view keeps getting the rest of the gesture.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			switch (view.getId()) {
			case R.id.sulphuric:
				view.setBackgroundColor(Color.parseColor("#52a4d5"));
				break;
			case R.id.distilled:
				view.setBackgroundColor(Color.parseColor("#52a4d5"));
				break;
			case R.id.sodium:
				view.setBackgroundColor(Color.parseColor("#52a4d5"));
				break;
			case R.id.copper:
				view.setBackgroundColor(Color.parseColor("#52a4d5"));
				break;
			}
			break;
		case MotionEvent.ACTION_UP:
			switch (view.getId()) {
			case R.id.sulphuric:
				// setColor restores every panel's own color and re-enables it, and hide resets
				// opacity, so only the panel touched here ends up dimmed and disabled; a panel
				// disabled earlier becomes tappable again.
				setColor();
				hide();
				ResourceUtil.playSfxSound();
				arrowComapssDirection(1);
				relative[0].setAlpha(0.5f);
				relative[0].setEnabled(false);
				// The sulphuric, distilled and sodium panels all show drawable[1]; only copper
				// shows drawable[2].
				image[0].setBackground(drawable[1]);
				break;
			case R.id.distilled:
				setColor();
				hide();
				ResourceUtil.playSfxSound();
				// Distilled is the only panel whose needle animation ends at 0 degrees.
				arrowComapssDirection(2);
				relative[1].setAlpha(0.5f);
				relative[1].setEnabled(false);
				image[0].setBackground(drawable[1]);
				
				break;
			case R.id.sodium:
				setColor();
				hide();
				ResourceUtil.playSfxSound();
				arrowComapssDirection(3);
				relative[2].setAlpha(0.5f);
				relative[2].setEnabled(false);
				image[0].setBackground(drawable[1]);
				break;
			case R.id.copper:
				setColor();
				hide();
				ResourceUtil.playSfxSound();
				arrowComapssDirection(4);
				relative[3].setAlpha(0.5f);
				relative[3].setEnabled(false);
				image[0].setBackground(drawable[2]);
				break;
			case R.id.showAnswer:
				relative[0].setEnabled(false);
				relative[1].setEnabled(false);
				relative[2].setEnabled(false);
				relative[3].setEnabled(false);
				ResourceUtil.playSfxSound();
				showAnswer();
				
				break;
			case R.id.submit:
				ResourceUtil.playSfxSound();
				// spinnerText colors the cells and runs the correctness check before submit is
				// dimmed and disabled, so it cannot be submitted again until refresh re-enables
				// it.
				spinnerText();
				submit.setAlpha(0.4f);
				submit.setEnabled(false);
				
				relative[0].setEnabled(false);
				relative[1].setEnabled(false);
				relative[2].setEnabled(false);
				relative[3].setEnabled(false);
			
				break;
			}
			break;
		}

		return true;
	}

	/**
	 * Maps panels 1 to 4 to needle angles: panel 2 rotates from 0 to 0, and the others rotate from
	 * 0 to 40 degrees.
	 */
	private void arrowComapssDirection(int value) {
		switch (value) {
		case 1:
			arrowComapssRotation(0, 40, true);
			break;
		case 2:
			arrowComapssRotation(0, 0, false);
			break;
		case 3:
			arrowComapssRotation(0, 40, true);
			break;
		case 4:
			arrowComapssRotation(0, 40, true);
			break;
		}

	}

	private void arrowComapssRotation(int rotationStart, int rotationEnd,
			boolean fillAfter) {
		// Rotates around the needle image's centre, at 0.5 of its own width and height. Each call
		// starts at rotationStart, so tapping a 40-degree panel again snaps the needle back to 0
		// and swings it out once more.
		RotateAnimation rotate = new RotateAnimation(rotationStart,
				rotationEnd, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotate.setDuration(200);
		rotate.setFillAfter(true);
		// A tension of 6 pulls the needle back past the start and then overshoots the end before
		// it settles, all within the 200 ms duration.
		rotate.setInterpolator(new AnticipateOvershootInterpolator(6));

		image[1].startAnimation(rotate);
	}

	/**
	 * Called from spinnerText once the cells are colored. The first branch is tested against
	 * spinners 0 to 7 reading Yes, Yes, No, No, Yes, Yes, Yes, Yes, the same pattern as the value
	 * codes in spinnerText. On that path it shows the well-done banner, locks the spinners and
	 * panels, plays two clips 600 ms apart and dims show-answer for good.
	 */
	public void checkCorrectNess(){
		if(spinner[0].getSelectedItem().toString()=="Yes" && spinner[1].getSelectedItem().toString()=="Yes" && spinner[2].getSelectedItem().toString()=="No" &&
				spinner[3].getSelectedItem().toString()=="No" && spinner[4].getSelectedItem().toString()=="Yes"&& spinner[5].getSelectedItem().toString()=="Yes"
				&& spinner[6].getSelectedItem().toString()=="Yes"&& spinner[7].getSelectedItem().toString()=="Yes")
		{
			
			viewAnimation.alphaTrans(text[11], 1.0f, 1.0f, 0f, 0f, ResourceUtil.getPixelsForDpX(200), 0, 0, 0, 800, 500);
			for(int i=0;i<8;i++){
				spinner[i].setEnabled(false);
			}
			ResourceUtil.playAudio("cbse_g08_s02_l14_t01_welldone_music");
			msView.postThreadDelayed(new Runnable() {
				
				@Override
				public void run() {
					ResourceUtil.playAudio("cbse_g08_s02_l14_t01_welldone");
				}
			}, 600);
			
			text[1].setEnabled(false);
			text[1].setOnTouchListener(null);
			relative[0].setOnTouchListener(null);
			relative[1].setOnTouchListener(null);
			relative[2].setOnTouchListener(null);
			relative[3].setOnTouchListener(null);
			text[1].setAlpha(0.4f);
			
			
			
		}
		else{
			// This path acts only when no spinner reads Select; otherwise submit just leaves the
			// colored cells.
			if(spinner[0].getSelectedItem().toString()!="Select" && spinner[1].getSelectedItem().toString()!="Select" 
					&& spinner[2].getSelectedItem().toString()!="Select"&& spinner[3].getSelectedItem().toString()!="Select" 
					&& spinner[4].getSelectedItem().toString()!="Select" && spinner[5].getSelectedItem().toString()!="Select" 
					&& spinner[6].getSelectedItem().toString()!="Select"&& spinner[7].getSelectedItem().toString()!="Select"){
				viewAnimation.alphaTrans(bottom, 1.0f, 1.0f, 0f, 0f, ResourceUtil.getPixelsForDpX(200), 0, 0, 0, 800, 500);
				for(int i=0;i<8;i++){
					spinner[i].setEnabled(false);
				}
				relative[0].setOnTouchListener(null);
				relative[1].setOnTouchListener(null);
				relative[2].setOnTouchListener(null);
				relative[3].setOnTouchListener(null);
				
				// Unlike the well-done path, this arms show-answer with this same listener, so the
				// answers can be revealed after a wrong attempt.
				text[1].setEnabled(true);
				text[1].setOnTouchListener(this);
				text[1].setAlpha(1.0f);
				ResourceUtil.playAudio("cbse_g08_s02_l14_t01_tryagain_music");
				// After 2000 ms the same banner is animated again with the 200 dp offset moved to
				// the next argument, the same call refresh makes.
				msView.postThreadDelayed(new Runnable() {
					
					@Override
					public void run() {
						
						viewAnimation.alphaTrans(bottom, 1.0f, 1.0f, 0f, 0f, 0, ResourceUtil.getPixelsForDpX(200), 0, 0, 800, 500);
					}
				}, 2000);
				
				
				
				// Loops by spinner.length (8), so cells 3 to 10 are written; each one becomes
				// visible with its spinner's chosen text and keeps the color checkSpinner gave it.
				for(int i=0;i<spinner.length;i++){
					text[i+3].setVisibility(View.VISIBLE);
					text[i+3].setText(spinner[i].getSelectedItem().toString());
				}
			}

		}
	}
	// value 1: "Yes" is the right answer, value 2: "No" is the right answer
	public void checkSpinner(Spinner spinner,TextView text,int value){
		
		// color stays 0 only on the return paths. A selection that is not Yes, No or a single
		// space returns without touching the cell, which keeps its previous background.
		int color=0;
		switch (value) {
		case 1:
			if(spinner.getSelectedItem().toString()=="Yes"){
				// #8cc24a marks a selection that matches the expected answer and #e57275 one that
				// does not; value 2 swaps the two.
				color=Color.parseColor("#8cc24a");
				
			}
			else if(spinner.getSelectedItem().toString()=="No"){
				color=(Color.parseColor("#e57275"));
			}
			else if(spinner.getSelectedItem().toString()==" ")
			{
				color=(Color.parseColor("#dddddd"));
			}
			else {
				return;
			}
			text.setBackgroundColor(color);

			break;
		case 2:
			if(spinner.getSelectedItem().toString()=="Yes"){
				color=(Color.parseColor("#e57275"));
			}
			else if(spinner.getSelectedItem().toString()=="No"){
				color=(Color.parseColor("#8cc24a"));
			}
			else if(spinner.getSelectedItem().toString()==" ")
			{
				color=(Color.parseColor("#dddddd"));
			}
			else {
				return;
			}
			
			text.setBackgroundColor(color);
			break;
			

		}
	}
	/**
	 * Fixed pairing: spinner i is shown in text[i+3]. Spinners 2 and 3 expect No (value 2) and the
	 * rest expect Yes. These codes must stay in step with the pattern in checkCorrectNess and the
	 * answers that showAnswer writes.
	 */
	public void spinnerText()
	{
		checkSpinner(spinner[0],text[3],1);
		checkSpinner(spinner[1],text[4],1);
		checkSpinner(spinner[2],text[5],2);
		checkSpinner(spinner[3],text[6],2);
		checkSpinner(spinner[4],text[7],1);
		checkSpinner(spinner[5],text[8],1);
		checkSpinner(spinner[6],text[9],1);
		checkSpinner(spinner[7],text[10],1);
		checkCorrectNess();
	}

	/**
	 * Undoes both the pressed tint from ACTION_DOWN and any earlier dim-and-disable by giving each
	 * of the four panels its own color and enabling it.
	 */
	public void setColor(){
		relative[0].setBackgroundColor(Color.parseColor("#00a88f"));
		relative[1].setBackgroundColor(Color.parseColor("#6b439b"));
		relative[2].setBackgroundColor(Color.parseColor("#e54198"));
		relative[3].setBackgroundColor(Color.parseColor("#8b5225"));	
		relative[0].setEnabled(true);
		relative[1].setEnabled(true);
		relative[2].setEnabled(true);
		relative[3].setEnabled(true);
	}

	public void hide(){
		relative[0].setAlpha(1.0f);
		relative[1].setAlpha(1.0f);
		relative[2].setAlpha(1.0f);
		relative[3].setAlpha(1.0f);
	}

	/**
	 * Writes Yes in the match color into cells 3 to 10, then changes cells 5 and 6 to No for
	 * spinners 2 and 3. Any running banner animation is cleared before the banner is hidden, and
	 * afterwards submit, show-answer, the spinners and the panel listeners are all shut off.
	 */
	private void showAnswer() {
		bottom.clearAnimation();
		bottom.setVisibility(View.INVISIBLE);
		for(int i=3;i<11;i++){
			text[i].setVisibility(View.VISIBLE);
			text[i].setBackgroundColor(Color.parseColor("#8cc24a"));
			text[i].setText("Yes");
		}
		text[5].setText("No");
		text[6].setText("No");
		text[1].setEnabled(false);
		submit.setEnabled(false);
		text[1].setAlpha(0.4f);
		submit.setAlpha(0.4f);
		for(int i=0;i<8;i++){
			spinner[i].setEnabled(false);
			
		}
		
		relative[0].setOnTouchListener(null);
		relative[1].setOnTouchListener(null);
		relative[2].setOnTouchListener(null);
		relative[3].setOnTouchListener(null);
		
	
	}

	/**
	 * Undoes a submit: hides cells 3 to 10, re-enables the spinners, submit and show-answer, and
	 * leaves the banner GONE. The panels' touch listeners are not restored here.
	 */
	public void refresh(){
		for(int i=3;i<11;i++){
			text[i].setVisibility(View.INVISIBLE);
		}
		for(int i=0;i<spinner.length;i++){
			
			new StringBuilder("spinner position").append(spinner[i].getSelectedItemPosition()).toString();
			spinner[i].setEnabled(true);
			
			}
		viewAnimation.alphaTrans(bottom, 1.0f, 1.0f, 0f, 0f, 0, ResourceUtil.getPixelsForDpX(200), 0, 0, 800, 500);
		text[1].setOnTouchListener(this);
		submit.setAlpha(1.0f);
		submit.setEnabled(true);
		text[1].setAlpha(1.0f);
		bottom.clearAnimation();
		bottom.setVisibility(View.GONE);
		
	
	
	}

	
}
