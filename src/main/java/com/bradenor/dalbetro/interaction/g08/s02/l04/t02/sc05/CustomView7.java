/*
 * Builds a two-row quiz screen where each row asks a yes/no choice for a metal and for a
 * non-metal, and only rows flagged 1 in activeScreens accept input. The constructor creates one
 * row per propertiesArray entry and wires the option, video-icon and button listeners. It then
 * calls validate with 0, so inactive rows show their preset answers as marked. Each choice writes
 * 1 or 0 into the user answer arrays, and checkEnabality reveals submit once all active rows are
 * answered. Submit runs validate with 1, which marks answers, locks rows and shows a result
 * layout; wrong answers expose icons that open a video overlay, which close dismisses.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t02.sc05;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Vibrator;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView7 extends DisposableRelativeLayout {
	public final RelativeLayout rootContainer, container_layout;
	public RelativeLayout viedeo_layout,video_transperent_layout,tap_for_viedeo_Layout,wellDone_layout;
	public Context context;
	public Button submitButton, closeButton;
	/**
	 * Both answer arrays are indexed by row, in step with propertiesArray and activeScreens. A
	 * user value of -1 means unanswered, 1 the yes option and 0 the no option. Row 0 is pre-filled
	 * to equal the correct answers because that row takes no input.
	 */
	public int[] metalCorrectAnswer = {0,0}, metalUserAnswer = {0,-1};
	public int[] nonMetalCorrectAnswer = {1,1}, nonMetalUserAnswer = {1,-1};
	public String[] propertiesArray = {"Reaction with oxygen","Reaction with water"};
	public ImageView rolling_img, arrow_img, imageViewTapIcon, imageView1,imageView2;
	public LinearLayout parentLinear;
	public TextView gridTextView1, headerQuestText;
	/**
	 * 0 marks a row shown dimmed with preset answers and 1 a row the user answers; validate and
	 * checkEnabality both pick rows by these values.
	 */
	public int[] activeScreens = {0,1};
	public Vibrator vibrate;
	public VideoView videoView;
	/**
	 * Starts true and only validate changes it, always to false. Any mismatch, even one found in
	 * the constructor's pass over inactive rows, therefore sends the submit result down the
	 * tap-for-video path.
	 */
	public boolean isWellDone = true;

	public CustomView7(Context context) {
		super(context);
		this.context = context;
		
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) layoutInflater.inflate(
				R.layout.cbse_g08_s02_l04_t02_sc03, null);
		addView(rootContainer);

		container_layout =(RelativeLayout)rootContainer.findViewById(R.id.container_layout);
		
		//Setting background
		container_layout.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_03_02")));
		vibrate = (Vibrator)this.context.getSystemService(Context.VIBRATOR_SERVICE);
		
		/**Submit button Handling**/
		submitButton = (Button) rootContainer.findViewById(R.id.btnSubmit);
		// The pressed state draws the first color and every other state the second.
		submitButton.setBackground(convertColorIntoBitmap("#3BB9FF", "#2DB201"));
		
		submitButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ResourceUtil.playSfxSound();
				// Passing 1 selects the active rows for checking and also triggers the row lock
				// and the result layout; the constructor passes 0 instead.
				validate(submitButton,1);
			}
		});
		/**Close Button Handling**/
		closeButton = (Button) rootContainer.findViewById(R.id.btnClose);
		setButtonState(closeButton);	
		closeButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Undoes playViedeo: hides the video layout and overlay, frees both players and
				// brings back the tap-for-video layout. Hiding the overlay is what lets the video
				// icons' click check pass again.
				viedeo_layout.setVisibility(INVISIBLE);
				ResourceUtil.releaseVideoPlayer();
				ResourceUtil.releaseMediaPlayer();
				ResourceUtil.playSfxSound();
				tap_for_viedeo_Layout.setVisibility(VISIBLE);
				video_transperent_layout.setVisibility(INVISIBLE);
				closeButton.setVisibility(INVISIBLE);
				
			}
		});
		/**Tap for Video Layout**/
		imageViewTapIcon =(ImageView)rootContainer.findViewById(R.id.imageViewTapIcon);
		imageViewTapIcon.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_01"));
		
		tap_for_viedeo_Layout =(RelativeLayout)rootContainer.findViewById(R.id.tap_for_viedeo);
		/**Video Handling Layout**/
		viedeo_layout =(RelativeLayout)rootContainer.findViewById(R.id.video_layout);
		
		video_transperent_layout =(RelativeLayout)rootContainer.findViewById(R.id.video_transperent_layout);
		// The overlay's visibility serves as the "video open" flag tested by every video icon
		// listener, so it must start INVISIBLE for the first tap to work.
		video_transperent_layout.setVisibility(INVISIBLE);
		/**Well Done Layout**/
		wellDone_layout =(RelativeLayout)rootContainer.findViewById(R.id.wellDone_layout);
		
		videoView=(VideoView)rootContainer.findViewById(R.id.videoView);
		imageView1 =(ImageView)rootContainer.findViewById(R.id.imageView1);
		imageView2 = (ImageView) rootContainer.findViewById(R.id.imageView2);
		imageView2.setVisibility(INVISIBLE);
		parentLinear =(LinearLayout)rootContainer.findViewById(R.id.centralView);
		
		// Row i is also child i of parentLinear, which validate and disableRadioBtn rely on when
		// they call getChildAt(i).
		for (int i=0; i<propertiesArray.length; i++) {
			View inflatedTab2Row =layoutInflater.inflate(R.layout.item_repeat_topic2, parentLinear, false);
			// Inactive rows are dimmed and, because of the check further down, get no answer
			// listeners.
			if (activeScreens[i]==0) {
				inflatedTab2Row.setBackgroundColor(Color.parseColor("#70000000"));
				inflatedTab2Row.setAlpha((float) 0.4);
				
			}
			parentLinear.addView(inflatedTab2Row);
			// Effectively final copy of the row index for the listeners below.
			final int x = i;
			
			RelativeLayout reltvLytMetalYes = (RelativeLayout) inflatedTab2Row.findViewById(R.id.relativeLayoutMetalYes),
						   reltvLytMetalNo = (RelativeLayout) inflatedTab2Row.findViewById(R.id.relativeLayoutMetalNo),
						   reltvLytNonMetalYes = (RelativeLayout) inflatedTab2Row.findViewById(R.id.relativeLayoutNonMetalYes),
						   reltvLytNonMetalNo = (RelativeLayout) inflatedTab2Row.findViewById(R.id.relativeLayoutNonMetalNo);
			
			ImageView imageViewMetalYes = (ImageView) inflatedTab2Row.findViewById(R.id.imageViewMetalYes),
					  imageViewMetalNo = (ImageView) inflatedTab2Row.findViewById(R.id.imageViewMetalNo),
					  imageViewMetalLeft = (ImageView) inflatedTab2Row.findViewById(R.id.imageViewMetalLeft),
					  imageViewMetalRight = (ImageView) inflatedTab2Row.findViewById(R.id.imageViewMetalRight),
					  							
					  imageViewNonMetalYes = (ImageView) inflatedTab2Row.findViewById(R.id.imageViewNonMetalYes),
					  imageViewNonMetalNo = (ImageView) inflatedTab2Row.findViewById(R.id.imageViewNonMetalNo),
					  imageViewNonMetalLeft = (ImageView) inflatedTab2Row.findViewById(R.id.imageViewNonMetalLeft),
					  imageViewNonMetalRight = (ImageView) inflatedTab2Row.findViewById(R.id.imageViewNonMetalRight);
						
			// Rows after the first relabel their options: the yes slot (value 1) reads "Do not
			// react" and the no slot (value 0) reads "React".
			if (i>0) {
				TextView textViewMetalYes = (TextView) inflatedTab2Row.findViewById(R.id.textViewMetalYes),
						 textViewMetalNo = (TextView) inflatedTab2Row.findViewById(R.id.textViewMetalNo),
						 textViewNonMetalYes = (TextView) inflatedTab2Row.findViewById(R.id.textViewNonMetalYes),
						 textViewNonMetalNo = (TextView) inflatedTab2Row.findViewById(R.id.textViewNonMetalNo);
						textViewMetalYes.setText("Do not react");
						textViewMetalNo.setText("React");
						textViewNonMetalYes.setText("Do not react");
						textViewNonMetalNo.setText("React");	
				}
			
			imageViewMetalLeft.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_01"));
			imageViewMetalRight.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_01"));
			imageViewMetalNo.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_02"));
			imageViewMetalYes.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_02"));
			imageViewNonMetalLeft.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_01"));
			imageViewNonMetalRight.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_01"));
			imageViewNonMetalNo.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_02"));
			imageViewNonMetalYes.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_02"));
											
			TextView tvProperty = (TextView) inflatedTab2Row.findViewById(R.id.tvProperty);
			tvProperty.setText(propertiesArray[i]);
			
			// The side icons stay hidden until validate shows the one beside a wrong answer;
			// invisible views take no taps, so their listeners stay idle until then.
			imageViewMetalLeft.setVisibility(INVISIBLE);
			imageViewMetalLeft.setClickable(false);
			imageViewMetalRight.setVisibility(INVISIBLE);
			imageViewMetalRight.setClickable(false);
			imageViewNonMetalLeft.setVisibility(INVISIBLE);
			imageViewNonMetalLeft.setClickable(false);
			imageViewNonMetalRight.setVisibility(INVISIBLE);
			imageViewNonMetalRight.setClickable(false);

			// Each option stores 1 or 0 in this row's slot of the user answer array, swaps the two
			// option images, then rechecks whether submit can be shown.
			if (activeScreens[i]==1) {
				reltvLytMetalYes.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						vibrateDevice();
						metalUserAnswer[x]=1;
						toggleRadioButtonMetal(imageViewMetalYes, imageViewMetalNo,true);
						checkEnabality();
						ResourceUtil.releaseMediaPlayer();
					}
				});
				
				reltvLytMetalNo.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						vibrateDevice();
						metalUserAnswer[x] =0;
						toggleRadioButtonMetal(imageViewMetalYes, imageViewMetalNo,false);
						checkEnabality();
						ResourceUtil.releaseMediaPlayer();
					}
				});
				
				 
				 reltvLytNonMetalYes.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							vibrateDevice();
							nonMetalUserAnswer[x] = 1;
							toggleRadioButtonNonMetal(imageViewNonMetalYes, imageViewNonMetalNo, true);
							checkEnabality();
							ResourceUtil.releaseMediaPlayer();
						}
					});
				 
				 
				 reltvLytNonMetalNo.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							vibrateDevice();
							nonMetalUserAnswer[x]=0;
							toggleRadioButtonNonMetal(imageViewNonMetalYes, imageViewNonMetalNo, false);
							checkEnabality();
							ResourceUtil.releaseMediaPlayer();
						}
					});
			}
			
			
			// Metal icons open index 0, a video, and non-metal icons open index 1, audio with a
			// still image; the visibility check ignores taps while the overlay is already open.
			imageViewMetalLeft.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(video_transperent_layout.getVisibility()==INVISIBLE){
						playViedeo(0);
						ResourceUtil.playSfxSound();
					}
					
					
				}
			});
			
			imageViewMetalRight.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(video_transperent_layout.getVisibility()==INVISIBLE){
						playViedeo(0);
						ResourceUtil.playSfxSound();
					}
					
					
				}
			});
			
			imageViewNonMetalLeft.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(video_transperent_layout.getVisibility()==INVISIBLE){
						playViedeo(1);
						ResourceUtil.playSfxSound();
					}
					
				}
			});
			
			imageViewNonMetalRight.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(video_transperent_layout.getVisibility()==INVISIBLE){
						playViedeo(1);
						ResourceUtil.playSfxSound();
					}
					
				}
			});
		}
		// Marks the preset answers of inactive rows. Row 0 holds metal 0 and non-metal 1, both
		// equal to the correct values, so row 0's imageViewMetalNo and imageViewNonMetalYes get
		// t1_03_05 and isWellDone stays true.
		validate(submitButton, 0);
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.playAudio("cbse_g08_s02_l04_t02_sc05");
		// Frees the media player when the screen is destroyed.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}
	/**
	 * A state list uses the first state that matches, so the pressed bitmap must be added before
	 * WILD_CARD, which matches every state.
	 */
	private void setButtonState(Button button){
		StateListDrawable bgImage = new StateListDrawable();
		bgImage = new StateListDrawable();
    	bgImage.addState(new int[] { android.R.attr.state_pressed }, new BitmapDrawable(
    			getResources(), ResourceUtil.getPngBitmap("t1_11_37")));
    	bgImage.addState(StateSet.WILD_CARD, new BitmapDrawable(getResources(),
    			ResourceUtil.getPngBitmap("t1_11_33")));
    	button.setBackground(bgImage);
	}
	/**
	 * Index 0 plays the sodium video in videoView; any other index hides videoView, plays audio
	 * and shows a still image in imageView1. Both paths show the overlay and close button, which
	 * blocks further icon taps until close is pressed.
	 */
	private void playViedeo(int index){
		video_transperent_layout.setVisibility(VISIBLE);
		closeButton.setVisibility(VISIBLE);
		if (index==0) {
			videoView.setVisibility(VISIBLE);
			imageView1.setVisibility(INVISIBLE);
			viedeo_layout.setVisibility(VISIBLE);
			ResourceUtil.playVideo(videoView, "cbse_g08_s02_l04_t02_sc05_sodium");
		} else {
			videoView.setVisibility(INVISIBLE);
			imageView1.setVisibility(VISIBLE);
			viedeo_layout.setVisibility(VISIBLE);
			ResourceUtil.playAudio("cbse_g08_s02_l04_t02_sc05_nonmetal");
			imageView1.setImageBitmap(ResourceUtil.getPngBitmap("t2_05_01_sulphur"));
		}
	}
	
	private void vibrateDevice() {
		// Vibrates for 100 milliseconds.
		vibrate.vibrate(100);	
	}
	
	/**
	 * Passes the yes view and two image keys to ViewHelper and puts the returned bitmap on the no
	 * view. The branches swap the keys, so the no view shows t1_03_02 when yes is chosen and
	 * t1_03_03 when no is chosen.
	 */
	private void toggleRadioButtonMetal(ImageView imageViewYes, ImageView imageViewNo, boolean value){
		if (value) {
			imageViewNo.setImageBitmap(ViewHelper.setImageAndGetBitmap("t1_03_03", imageViewYes, "t1_03_02"));
		} else {
			imageViewNo.setImageBitmap(ViewHelper.setImageAndGetBitmap("t1_03_02", imageViewYes, "t1_03_03"));
		}
    }
	
	/**
	 * The same image swap as toggleRadioButtonMetal, used for the non-metal column.
	 */
	private void toggleRadioButtonNonMetal(ImageView imageViewYes, ImageView imageViewNo, boolean value){
		if (value) {
			imageViewNo.setImageBitmap(ViewHelper.setImageAndGetBitmap("t1_03_03", imageViewYes, "t1_03_02"));
		} else {
			imageViewNo.setImageBitmap(ViewHelper.setImageAndGetBitmap("t1_03_02", imageViewYes, "t1_03_03"));
		}
    }
	
	/**
	 * Returns at the first active row still holding -1 in either column, so submit becomes visible
	 * and clickable only once every active row has both answers. Inactive rows are skipped and
	 * never block it.
	 */
	private void checkEnabality() {
		for (int i=0; i<propertiesArray.length; i++) {
			if (activeScreens[i] ==1) {
				if (metalUserAnswer[i] ==-1 || nonMetalUserAnswer[i] == -1) {
					return;
				}
			}
		}
		submitButton.setVisibility(VISIBLE);
		submitButton.setClickable(true);
	}
	
	/**
	 * Disabling the four option containers of row i stops their click listeners from firing, which
	 * freezes the answers after submit.
	 */
	private void disableRadioBtn(int i){
		((RelativeLayout) parentLinear.getChildAt(i).findViewById(R.id.relativeLayoutMetalYes)).setEnabled(false);
		((RelativeLayout) parentLinear.getChildAt(i).findViewById(R.id.relativeLayoutMetalNo)).setEnabled(false);
		((RelativeLayout) parentLinear.getChildAt(i).findViewById(R.id.relativeLayoutNonMetalYes)).setEnabled(false);
		((RelativeLayout) parentLinear.getChildAt(i).findViewById(R.id.relativeLayoutNonMetalNo)).setEnabled(false);
	}
	
	/**
	 * Pressed draws color a and every other state color b, both with the same gradient settings.
	 * The pressed entry is added before WILD_CARD because the state list uses the first match.
	 */
	public StateListDrawable convertColorIntoBitmap(String a,String b) {

		GradientDrawable pressed = new GradientDrawable(
				GradientDrawable.Orientation.TL_BR, new int[] { Color.BLUE, Color.rgb(255, 0, 0),
				Color.BLUE }); 

		ViewHelper.configureGradient(pressed, 1, 140, 0, (float) 0.45);
		pressed.setColor(Color.parseColor(a));
		pressed.setCornerRadii(new float[] {8,8,8,8,8,8,8,8,8});
		GradientDrawable unpressed = new GradientDrawable(
				GradientDrawable.Orientation.TL_BR, new int[] { Color.BLUE, Color.rgb(255, 0, 0),
				Color.BLUE }); 
		ViewHelper.configureGradient(unpressed, 1, 140, 0, (float) 0.45);
		unpressed.setColor(Color.parseColor(b));
		
		StateListDrawable temp = ViewHelper.setCornerRadiiDrawable(unpressed, new float[] {8,8,8,8,8,8,8,8,8});
		temp.addState(new int[] { android.R.attr.state_pressed }, pressed);
		temp.addState(  StateSet.WILD_CARD, unpressed);

		return temp;
	}
	/**
	 * Checks each row whose activeScreens entry equals value. A match paints the correct option
	 * with t1_03_05. A mismatch paints the chosen option with t1_03_04, shows the side icon beside
	 * it and clears isWellDone. For example, metal correct 0 with user 1 shows imageViewMetalLeft
	 * and marks imageViewMetalYes.
	 */
	public void validate(Button clickedButton,int value){
		for (int i = 0; i < propertiesArray.length; i++) {
			if (activeScreens[i] == value) 
			{
				if (metalCorrectAnswer[i] == metalUserAnswer[i]) {
					((ImageView) (metalCorrectAnswer[i] == 1 ? parentLinear.getChildAt(i).findViewById(R.id.imageViewMetalYes) : parentLinear.getChildAt(i).findViewById(R.id.imageViewMetalNo))).setImageBitmap(ResourceUtil.getPngBitmap("t1_03_05"));
				} 
				else {
					// When the correct value is 1 the user must have picked no, so the no option
					// is marked and the right icon shown; otherwise yes was picked and the left
					// icon appears.
					if (metalCorrectAnswer[i] == 1) {
						((ImageView) (parentLinear.getChildAt(i).findViewById(R.id.imageViewMetalRight))).setVisibility(VISIBLE);
						((ImageView) (parentLinear.getChildAt(i).findViewById(R.id.imageViewMetalNo))).setImageBitmap(ResourceUtil.getPngBitmap("t1_03_04"));
					} else {
						((ImageView) (parentLinear.getChildAt(i).findViewById(R.id.imageViewMetalLeft))).setVisibility(VISIBLE);
						((ImageView) (parentLinear.getChildAt(i).findViewById(R.id.imageViewMetalYes))).setImageBitmap(ResourceUtil.getPngBitmap("t1_03_04"));
					}
					isWellDone = false; 
				}
				
				if (nonMetalCorrectAnswer[i]  == nonMetalUserAnswer[i]) {
					((ImageView) (nonMetalCorrectAnswer[i] == 1 ? parentLinear.getChildAt(i).findViewById(R.id.imageViewNonMetalYes) : parentLinear.getChildAt(i).findViewById(R.id.imageViewNonMetalNo))).setImageBitmap(ResourceUtil.getPngBitmap("t1_03_05"));
				} 
				else {
					if (nonMetalCorrectAnswer[i]  == 1) {
						((ImageView) (parentLinear.getChildAt(i).findViewById(R.id.imageViewNonMetalRight))).setVisibility(VISIBLE);
						((ImageView) (parentLinear.getChildAt(i).findViewById(R.id.imageViewNonMetalNo))).setImageBitmap(ResourceUtil.getPngBitmap("t1_03_04"));
					} else {
						((ImageView) (parentLinear.getChildAt(i).findViewById(R.id.imageViewNonMetalLeft))).setVisibility(VISIBLE);
						((ImageView) (parentLinear.getChildAt(i).findViewById(R.id.imageViewNonMetalYes))).setImageBitmap(ResourceUtil.getPngBitmap("t1_03_04"));
					}
					isWellDone = false;
				}
			}
			// On submit every row, active or not, is locked and the submit button hidden.
			if (value==1) {
				clickedButton.setVisibility(INVISIBLE);
				disableRadioBtn(i);
			}
		}
		
		if (value ==1) {
			showTapLayout();
		}
	}
	
	/**
	 * Picks the result layout and its audio from isWellDone. The tap-for-video layout points the
	 * user to the side icons that validate exposed.
	 */
	private void showTapLayout(){
		String audioFileName = "";
		if( isWellDone ){
			wellDone_layout.setVisibility(View.VISIBLE);
			audioFileName = "cbse_g08_s02_l04_t02_f10WellDone";
		}
		else{
			tap_for_viedeo_Layout.setVisibility(VISIBLE);
			audioFileName = "cbse_g08_s02_l04_t02_sc03_that_no";
		}
		
		ResourceUtil.playAudio(audioFileName);
	}
}
