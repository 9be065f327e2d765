/*
 * Builds a three-row quiz in which, for each chemical property, the learner chooses whether a
 * metal and a non-metal react, then submits for marking. The constructor inflates the layout,
 * wires the listeners and pre-grades the rows that activeScreens marks inactive by calling
 * validate with state 0. Only active rows take taps: each tap stores 1 or 0 in a user-answer
 * array, redraws that pair of choice images and calls checkEnabality, which shows the submit
 * button once every active row has both answers. Submit calls validate with state 1, which marks
 * each answer right or wrong, locks all rows and plays a well-done or retry cue. Video icons
 * revealed beside wrong answers open either the metal video or a non-metal image with narration.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t02.sc07;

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
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView8 extends DisposableRelativeLayout {
   
	/**
	 * Expected metal answers, indexed like propertiesArray. A value of 1 means the correct choice
	 * is the "Yes" slot and 0 means the "No" slot.
	 */
	public int[]  metalCorrectAnswer = { 0, 0, 0 };
	/**
	 * The learner's metal choices, where -1 means unanswered. The first two entries already equal
	 * the correct values, so the startup pre-grading marks those rows right. The -1 in the third
	 * makes checkEnabality return early until a choice is made.
	 */
	public int[]  metalUserAnswer = { 0, 0, -1 };
	/**
	 * Expected non-metal answers, using the same 1 = "Yes" slot and 0 = "No" slot encoding.
	 */
	public int[]  nonMetalCorrectAnswer = { 1, 1, 1 };
	/**
	 * The learner's non-metal choices, pre-filled and left unanswered in the same pattern as
	 * metalUserAnswer.
	 */
	public int[]  nonMetalUserAnswer = { 1, 1, -1 };
	
	
	/**
	 * Row labels. The length of this array bounds every loop here, so the four answer arrays and
	 * activeScreens need at least as many entries.
	 */
	public String[] propertiesArray = new String[] { "Reaction with oxygen",
			"Reaction with water", "Reaction with acids" };
	public Context context;
	public TextView headerQuestText, gridTextView1;
	public Button closeButton, submitButton;
	public VideoView videoView;
	public ImageView imageView1, imageView2, rolling_img, arrow_img, imageViewTapIcon;
	/**
	 * Set to false by validate for any wrong answer and never set back to true, so showTapLayout
	 * uses it to choose which cue to play.
	 */
	public boolean isWellDone=true;
	/**
	 * A 1 marks a row the learner answers and a 0 marks a dimmed, fixed row. With {0,0,1}, only
	 * "Reaction with acids" is interactive.
	 */
	public int[]  activeScreens  = { 0, 0, 1 };
	public LinearLayout parentLinear;
	public final RelativeLayout rootContainer;
	public final RelativeLayout container_layout;
	public RelativeLayout viedeo_layout, video_transperent_layout,wellDone_layout,tap_for_viedeo_Layout;
	public Vibrator vibrate;
	public CustomView8(Context context) {
		super(context);
		this.context = context;
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.rootContainer = (RelativeLayout) layoutInflater.inflate(
				R.layout.cbse_g08_s02_l04_t02_sc03,null);
		this.addView(rootContainer);

		container_layout = (RelativeLayout) rootContainer
				.findViewById(R.id.container_layout);

		container_layout.setBackground(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_03_02")));
		vibrate = (Vibrator) CustomView8.this.context.getSystemService(Context.VIBRATOR_SERVICE);
		
		submitButton = (Button) rootContainer.findViewById(R.id.btnSubmit);
		// The first colour is used when the button is pressed and the second at all other times.
		submitButton.setBackground(convertColorIntoBitmap("#3BB9FF","#2DB201"));
		
		submitButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				ResourceUtil.playSfxSound();
				validate(submitButton, 1);	
			}
		});
		
		closeButton = (Button) rootContainer.findViewById(R.id.btnClose);
		setButtonState(closeButton);
		
		closeButton.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				// Closing the player releases both players and brings back the tap prompt. Hiding
				// the overlay lets the video icons respond again.
				viedeo_layout.setVisibility(RelativeLayout.INVISIBLE);
				ResourceUtil.releaseVideoPlayer();
				ResourceUtil.releaseMediaPlayer();
				ResourceUtil.playSfxSound();
				tap_for_viedeo_Layout.setVisibility(RelativeLayout.VISIBLE);
				video_transperent_layout.setVisibility(RelativeLayout.INVISIBLE);				
				closeButton.setVisibility(RelativeLayout.INVISIBLE);
			}
		});
		
		imageViewTapIcon=(ImageView)rootContainer.findViewById(R.id.imageViewTapIcon);
		imageViewTapIcon.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_01"));
		
		tap_for_viedeo_Layout=(RelativeLayout)rootContainer.findViewById(R.id.tap_for_viedeo);
		
		viedeo_layout = (RelativeLayout) rootContainer.findViewById(R.id.video_layout);	
		video_transperent_layout=(RelativeLayout) rootContainer.findViewById(R.id.video_transperent_layout);
		// The video icon listeners only start playback while this overlay is INVISIBLE, so it
		// stays hidden until a video or image is opened.
		video_transperent_layout.setVisibility(RelativeLayout.INVISIBLE);
		
		wellDone_layout=(RelativeLayout)rootContainer.findViewById(R.id.wellDone_layout);
		
		
		videoView = (VideoView) rootContainer.findViewById(R.id.videoView);
		
		imageView1=(ImageView) rootContainer.findViewById(R.id.imageView1);
		
		imageView2=(ImageView) rootContainer.findViewById(R.id.imageView2);
		
		imageView2.setVisibility(RelativeLayout.INVISIBLE);

		parentLinear = (LinearLayout) rootContainer.findViewById(R.id.centralView);
		for (int index = 0; index < propertiesArray.length; index++) {
			// The row is inflated against the parent but not attached, then added at the end.
			// Child position therefore equals index, which validate and disableRadioBtn rely on
			// through getChildAt(index).
			View itemView = layoutInflater.inflate(R.layout.item_repeat_topic2, parentLinear, false);
			// Inactive rows are dimmed to show they hold fixed answers.
			if(activeScreens[index]==0)
			{
				itemView.setBackgroundColor(Color.parseColor("#70000000"));
				itemView.setAlpha(0.4f);
			}
			parentLinear.addView(itemView);
			final RelativeLayout metalYesLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayoutMetalYes);					
			final RelativeLayout metalNoLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayoutMetalNo);
			final RelativeLayout nonMetalYesLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayoutNonMetalYes);
			final RelativeLayout nonMetalNoLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayoutNonMetalNo);
			final ImageView imgMetalYes = (ImageView) itemView.findViewById(R.id.imageViewMetalYes);
			final ImageView imgMetalNo = (ImageView) itemView.findViewById(R.id.imageViewMetalNo);
			final ImageView imageMetalLeft=(ImageView) itemView.findViewById(R.id.imageViewMetalLeft);
			final ImageView imageMetalRight=(ImageView) itemView.findViewById(R.id.imageViewMetalRight);
			final ImageView imgNonMetalYes = (ImageView) itemView.findViewById(R.id.imageViewNonMetalYes);
			final ImageView imgNonMetalNo = (ImageView) itemView.findViewById(R.id.imageViewNonMetalNo);
			final ImageView imageNonMetalLeft=(ImageView) itemView.findViewById(R.id.imageViewNonMetalLeft);
			final ImageView imageNonMetalRight=(ImageView) itemView.findViewById(R.id.imageViewNonMetalRight);
			
			// Rows after the first relabel their choices: the "Yes" slot reads "Do not react" and
			// the "No" slot reads "React". For the acids row, metalCorrectAnswer 0 selects the
			// "React" slot, and nonMetalCorrectAnswer 1 selects "Do not react".
			if(index>0)
			{
				((TextView) itemView.findViewById(R.id.textViewMetalYes)).setText("Do not react");
				((TextView) itemView.findViewById(R.id.textViewMetalNo)).setText("React");
				((TextView) itemView.findViewById(R.id.textViewNonMetalYes)).setText("Do not react");
				((TextView) itemView.findViewById(R.id.textViewNonMetalNo)).setText("React");
			}
			   // Setting Tap to play icon on video icon button 
				imageMetalLeft.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_01"));
				imageMetalRight.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_01"));
				
				imgMetalNo.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_02"));
				imgMetalYes.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_02"));
				
				imageNonMetalLeft.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_01"));
				imageNonMetalRight.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_01"));
				
				imgNonMetalNo.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_02"));
				imgNonMetalYes.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_02"));
				((TextView) itemView.findViewById(R.id.tvProperty)).setText(propertiesArray[index]);				
				// The video icons stay hidden until validate reveals one beside a wrong answer.
				imageMetalLeft.setVisibility(RelativeLayout.INVISIBLE);
				imageMetalLeft.setClickable(false);
				imageMetalRight.setVisibility(RelativeLayout.INVISIBLE);
				imageMetalRight.setClickable(false);
				
				imageNonMetalLeft.setVisibility(RelativeLayout.INVISIBLE);
				imageNonMetalLeft.setClickable(false);
				imageNonMetalRight.setVisibility(RelativeLayout.INVISIBLE);
				imageNonMetalRight.setClickable(false);
			
			// Only active rows get choice listeners, so inactive rows keep their pre-filled
			// answers.
			if(activeScreens[index]==1)
			{
			// Gives the listeners their own copy of the row index.
			final int position = index;
			metalYesLayout.setOnClickListener(new OnClickListener() {

					
				public void onClick(View v) {
					vibrateDevice();				
					// A value of 1 records the "Yes" slot, matching the encoding of the
					// correct-answer arrays.
					metalUserAnswer[position] = 1;
					toggleRadioButtonMetal(imgMetalYes, imgMetalNo, true);
					checkEnabality();	
					// Any choice stops narration that is still playing.
					ResourceUtil.releaseMediaPlayer();
				}
			});

			metalNoLayout.setOnClickListener(new OnClickListener() {

				
				public void onClick(View v) {
					vibrateDevice();				
					metalUserAnswer[position] = 0;
					toggleRadioButtonMetal(imgMetalYes, imgMetalNo, false);
					checkEnabality();			
					ResourceUtil.releaseMediaPlayer();
				}
			});

			nonMetalYesLayout.setOnClickListener(new OnClickListener() {

				
				public void onClick(View v) {
					vibrateDevice();
					nonMetalUserAnswer[position] = 1;
					toggleRadioButtonNonMetal(imgNonMetalYes, imgNonMetalNo, true);
					checkEnabality();			
					ResourceUtil.releaseMediaPlayer();
				}
			});

			nonMetalNoLayout.setOnClickListener(new OnClickListener() {

				
				public void onClick(View v) {
					vibrateDevice();
					nonMetalUserAnswer[position] = 0;
					toggleRadioButtonNonMetal(imgNonMetalYes, imgNonMetalNo, false);
					checkEnabality();		
					ResourceUtil.releaseMediaPlayer();
				}
			});
			}
				
				// Both metal icons open video 0 and both non-metal icons open video 1, whichever
				// side is tapped. The visibility check stops a second playback starting over an
				// open one.
				imageMetalLeft.setOnClickListener(new OnClickListener() {

					
					public void onClick(View v) {
						if(video_transperent_layout.getVisibility()==RelativeLayout.INVISIBLE)
						{
							playViedeo(0);
							ResourceUtil.playSfxSound();
						}
					}
				});
				
				imageMetalRight.setOnClickListener(new OnClickListener() {

					
					public void onClick(View v) {
						if(video_transperent_layout.getVisibility()==RelativeLayout.INVISIBLE)
						{
						playViedeo(0);
						ResourceUtil.playSfxSound();
						}
					}
				});
				
				imageNonMetalLeft.setOnClickListener(new OnClickListener() {

					
					public void onClick(View v) {
						if(video_transperent_layout.getVisibility()==RelativeLayout.INVISIBLE)
						{
						playViedeo(1);
						ResourceUtil.playSfxSound();
						}
					}
				});
				
				imageNonMetalRight.setOnClickListener(new OnClickListener() {

					
					public void onClick(View v) {
						if(video_transperent_layout.getVisibility()==RelativeLayout.INVISIBLE)
						{
						playViedeo(1);
						ResourceUtil.playSfxSound();
						}
					}
				});	
			 			 
		}
		
		// Grades the inactive rows at startup. With checkState 0 the per-row hiding and locking
		// and the feedback audio are skipped.
		validate(submitButton,0);
		
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.playAudio("cbse_g08_s02_l04_t02_sc07");
		// Releases the narration player when the screen is torn down.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}
	
	private void vibrateDevice()
	{
		// Gives a 100 ms pulse as tap feedback.
		CustomView8.this.vibrate.vibrate(100);
	}
	/**
	 * Shows submit only when every active row has both a metal and a non-metal answer. For
	 * example, after picking only the metal answer in row 2, nonMetalUserAnswer[2] is still -1, so
	 * the method returns and submit stays hidden.
	 */
	private void checkEnabality()
	{		
		for(int index=0;index<propertiesArray.length;index++){
			if(activeScreens[index]==1)
		     if (metalUserAnswer[index]==-1 || nonMetalUserAnswer[index]==-1)
			      return;
		}
		submitButton.setVisibility(RelativeLayout.VISIBLE);
		submitButton.setClickable(true);
	}
	/**
	 * Disables the four choice layouts of the row at child position index.
	 */
	private void disableRadioBtn(int index)
	{
		((RelativeLayout) parentLinear.getChildAt(index).findViewById(R.id.relativeLayoutMetalYes)).setEnabled(false);					
		((RelativeLayout) parentLinear.getChildAt(index).findViewById(R.id.relativeLayoutMetalNo)).setEnabled(false);
		((RelativeLayout) parentLinear.getChildAt(index).findViewById(R.id.relativeLayoutNonMetalYes)).setEnabled(false);
		((RelativeLayout) parentLinear.getChildAt(index).findViewById(R.id.relativeLayoutNonMetalNo)).setEnabled(false);
	}
	/**
	 * A value of 0 plays the metal video in videoView. Any other value hides the video and shows a
	 * still image with narration instead. Both paths show the overlay and the close button, which
	 * blocks further video taps until close is pressed.
	 */
	private void playViedeo(final int whichVideo)
	{
		video_transperent_layout.setVisibility(RelativeLayout.VISIBLE);				
		closeButton.setVisibility(RelativeLayout.VISIBLE);			
     if(whichVideo==0){
		videoView.setVisibility(RelativeLayout.VISIBLE);
		
		imageView1.setVisibility(RelativeLayout.INVISIBLE);
		viedeo_layout.setVisibility(RelativeLayout.VISIBLE);
		
		ResourceUtil.playVideo(videoView, "cbse_g08_s02_l04_t02_sc07_sodium");
	}else{
		videoView.setVisibility(RelativeLayout.INVISIBLE);
		imageView1.setVisibility(RelativeLayout.VISIBLE);
		viedeo_layout.setVisibility(RelativeLayout.VISIBLE);
		ResourceUtil.playAudio("cbse_g08_s02_l04_t02_sc07_nonmetal");
		imageView1.setImageBitmap(ResourceUtil.getPngBitmap("t2_07_01_sulphur_ha"));
		
	}
	}
	/**
	 * The pressed state is added before WILD_CARD because a StateListDrawable uses the first state
	 * that matches, and a wildcard entry placed first would hide the pressed image.
	 */
	private void setButtonState(Button button) {
		StateListDrawable drawable = new StateListDrawable();
		drawable = new StateListDrawable();
		drawable.addState(new int[] { android.R.attr.state_pressed },
				new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t1_11_37") ));

		drawable.addState(StateSet.WILD_CARD, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_11_33")));

		button.setBackground(drawable);
	}

	/**
	 * The pressed state gets gdDefault, filled with the first argument's colour through setColor.
	 * Every other state gets gdPressed, filled with the second argument's colour, with both using
	 * the same corner radii.
	 */
	public StateListDrawable convertColorIntoBitmap(
			final String pressedColor, final String normalColor) {
		GradientDrawable gdDefault = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
				new int[] { Color.BLUE, Color.rgb(255, 0, 0), Color.BLUE });
		ViewHelper.configureGradient(gdDefault, 1, 140.0f, 0.0f, 0.45f);
		gdDefault.setColor(Color.parseColor(pressedColor));
		gdDefault.setCornerRadii(new float[] { 8.0f, 8.0f, 8.0f, 8.0f, 8.0f,
				8.0f, 8.0f, 8.0f, 8.0f });
		GradientDrawable gdPressed = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
				new int[] { Color.BLUE, Color.rgb(255, 0, 0), Color.BLUE });

		ViewHelper.configureGradient(gdPressed, 1, 140.0f, 0.0f, 0.45f);
		gdPressed.setColor(Color.parseColor(normalColor));
		StateListDrawable sld = ViewHelper.setCornerRadiiDrawable(gdPressed, new float[] {
				8.0f, 8.0f, 8.0f, 8.0f, 8.0f, 8.0f, 8.0f, 8.0f, 8.0f });

		sld.addState(new int[] { android.R.attr.state_pressed }, gdDefault);
		sld.addState(StateSet.WILD_CARD, gdPressed);
		return sld;
	}
	
	/**
	 * For each row whose activeScreens value equals checkState, compares each answer with the
	 * expected one. A right answer puts the t1_03_05 image on the correct slot. A wrong answer
	 * puts t1_03_04 on the slot the learner chose and reveals the video icon on the side of that
	 * row's correct answer. For example, row 2 metal expects 0; a learner choice of 1 marks the
	 * "Yes" slot and shows imageViewMetalLeft.
	 */
	public void validate(Button button,int checkState) {
		for (int index = 0;index < propertiesArray.length; index++) {
			if(activeScreens[index]==checkState)
			{
			if (metalCorrectAnswer[index] == metalUserAnswer[index]) {
				((ImageView) (metalCorrectAnswer[index] == 1 ? parentLinear.getChildAt(index).findViewById(R.id.imageViewMetalYes)
                        : parentLinear.getChildAt(index).findViewById(R.id.imageViewMetalNo)))
						.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_05"));
			} else {
				if (metalCorrectAnswer[index] == 1) {
					((ImageView) parentLinear.getChildAt(index).findViewById(
							R.id.imageViewMetalRight)).setVisibility(ImageView.VISIBLE);
					((ImageView) parentLinear.getChildAt(index).findViewById(
							R.id.imageViewMetalNo)).setImageBitmap(ResourceUtil
							.getPngBitmap("t1_03_04"));
				} else {
					((ImageView) parentLinear.getChildAt(index).findViewById(
							R.id.imageViewMetalLeft)).setVisibility(ImageView.VISIBLE);
					((ImageView) parentLinear.getChildAt(index).findViewById(
							R.id.imageViewMetalYes)).setImageBitmap(ResourceUtil
							.getPngBitmap("t1_03_04"));
				}
				isWellDone=false;
			}

			if (nonMetalCorrectAnswer[index] == nonMetalUserAnswer[index]) {
				((ImageView) (nonMetalCorrectAnswer[index] == 1 ? parentLinear.getChildAt(index).findViewById(R.id.imageViewNonMetalYes)
                        : parentLinear.getChildAt(index).findViewById(R.id.imageViewNonMetalNo)))
						.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_05"));
			} else {
				if (nonMetalCorrectAnswer[index] == 1) {
					((ImageView) parentLinear.getChildAt(index).findViewById(
							R.id.imageViewNonMetalRight)).setVisibility(ImageView.VISIBLE);
					((ImageView) parentLinear.getChildAt(index).findViewById(
							R.id.imageViewNonMetalNo))
							.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_04"));
				} else {
					((ImageView) parentLinear.getChildAt(index).findViewById(
							R.id.imageViewNonMetalLeft)).setVisibility(ImageView.VISIBLE);
					((ImageView) parentLinear.getChildAt(index).findViewById(
							R.id.imageViewNonMetalYes))
							.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_04"));
				}
				isWellDone=false;
			}
		  }
			// This check sits outside the checkState filter, so on submit every row is locked,
			// including the pre-graded ones.
			if(checkState==1)
			{
			 button.setVisibility(RelativeLayout.INVISIBLE);
			 disableRadioBtn(index);
			}
		}
		// Only a real submit plays feedback; the startup pre-grading stays silent.
		if(checkState==1)
			showTapLayout();
	}
	/**
	 * Shows the well-done panel when every graded answer was right, otherwise the tap-for-video
	 * prompt, and plays the matching audio cue.
	 */
	private void showTapLayout()
	{
		String soundKey="";
		if(isWellDone)
		{    wellDone_layout.setVisibility(RelativeLayout.VISIBLE);
			 soundKey="cbse_g08_s02_l04_t02_f10WellDone";
		}
		else{
			tap_for_viedeo_Layout.setVisibility(RelativeLayout.VISIBLE);
			soundKey="cbse_g08_s02_l04_t02_sc03_that_no";
		}
		
		ResourceUtil.playAudio(soundKey);
	}
	/**
	 * Passes the "Yes" image and two image keys to ViewHelper and sets the returned bitmap on the
	 * "No" image. The key order is swapped when isEnabaled is false, so the two images trade
	 * appearances.
	 */
	private void toggleRadioButtonMetal(ImageView imgMetalReactYes,
			ImageView imgMetalReactNo, boolean isEnabaled) {
		imgMetalReactNo.setImageBitmap(isEnabaled ? ViewHelper
				.setImageAndGetBitmap("t1_03_03", imgMetalReactYes, "t1_03_02")
				: ViewHelper.setImageAndGetBitmap("t1_03_02", imgMetalReactYes,
						"t1_03_03"));		
	}

	/**
	 * Performs the same image swap for the non-metal pair of a row.
	 */
	private void toggleRadioButtonNonMetal(ImageView imgNonMetalReactYes,
			ImageView imgNonMetalReactNo, boolean isEnabaled) {
		imgNonMetalReactNo.setImageBitmap(isEnabaled ? ViewHelper
				.setImageAndGetBitmap("t1_03_03", imgNonMetalReactYes, "t1_03_02")
				: ViewHelper.setImageAndGetBitmap("t1_03_02", imgNonMetalReactYes,
						"t1_03_03"));
	}
}
