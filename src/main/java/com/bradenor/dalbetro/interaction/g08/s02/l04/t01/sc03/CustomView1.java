/*
 * Builds a three-row quiz screen where, for each property in propertiesArray, the learner picks
 * yes or no separately in a metal column and a non-metal column, then checks the answers. The
 * constructor inflates the layout, adds one item_repeat row per property and wires the radio
 * listeners. Each listener writes 1 or 0 into a user-answer array and calls checkEnabality, which
 * shows the submit button once every active row has both answers. validate then marks each pick,
 * reveals the video tap icon beside each wrong pick, locks the radios and calls showTapLayout.
 * Those icons open playViedeo, and the close button takes the video down again.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t01.sc03;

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

public class CustomView1 extends DisposableRelativeLayout {
	

	public final RelativeLayout rootContainer;
	public final RelativeLayout container_layout;
	public Button submitButton , closeButton;
	public Context context;
	public ImageView arrow_img;
	public TextView gridTextView1;
	public TextView headerQuestText;
	public RelativeLayout viedeo_layout , wellDone_layout, tap_for_viedeo_Layout, videoContainer, video_transperent_layout;
	/**
	 * Expected picks per row, indexed like propertiesArray: 1 means yes and 0 means no, so every
	 * row expects yes in the metal column.
	 */
	public int[] metalCorrectAnswer = {1,1,1};
	/**
	 * The learner's metal picks per row. A -1 means not answered yet, which keeps checkEnabality
	 * from showing submit.
	 */
	public int[] metalUserAnswer = {-1,-1,-1};
	/**
	 * Expected non-metal picks, indexed like propertiesArray; every row expects no.
	 */
	public int[] nonMetalCorrectAnswer = {0,0,0};
	public int[] nonMetalUserAnswer = {-1,-1,-1};
	public String[] propertiesArray = {"Hardness" , "Malleability" , "Ductility" };
	/**
	 * Only rows holding 1 here count in checkEnabality and are marked by validate; all three rows
	 * are active.
	 */
	public int[] activeScreens = {1,1,1};
	/**
	 * Starts true and only validate clears it, on any wrong pick; showTapLayout reads it to choose
	 * the feedback layout and audio.
	 */
	public boolean isWellDone = true;
	public Vibrator vibrate;
	public ImageView imageViewTapIcon;
	
	public LinearLayout parentLinear;
	public ImageView rolling_img;
	
	public CustomView1(Context context) {
		super(context);
		this.context = context;
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent, so layout_ attributes on the XML root are ignored; addView
		// then gives it this layout's default params.
		rootContainer = (RelativeLayout)inflater.inflate(R.layout.cbse_g08_s02_l04_t01_sc03, null);
		this.addView(rootContainer);
		
		container_layout = (RelativeLayout) rootContainer.findViewById(R.id.container_layout);
		container_layout.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_06")));
		
		vibrate = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
		
		submitButton = (Button) rootContainer.findViewById(R.id.btnSubmit);
		// The pressed state uses the first colour and every other state uses the second.
		StateListDrawable submitButtonSLD = convertColorIntoBitmap("#3BB9FF", "#2DB201");
		submitButton.setBackground(submitButtonSLD);
		submitButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ResourceUtil.playSfxSound(); 
				// One press marks every row at once; validate also hides this button, so it only
				// works once.
				validate(submitButton);
				
			}
		});
		
		
		closeButton = (Button) rootContainer.findViewById(R.id.btnClose);
		setButtonState(closeButton);
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ResourceUtil.playSfxSound();
				// Undoes playViedeo: it hides and frees the player and hides the overlay again, so
				// the tap icons' INVISIBLE check lets a new video start.
				viedeo_layout.setVisibility(View.INVISIBLE);
				ResourceUtil.releaseVideoPlayer();
				tap_for_viedeo_Layout.setVisibility(View.VISIBLE);
				video_transperent_layout.setVisibility(View.INVISIBLE);
				closeButton.setVisibility(View.INVISIBLE);
				
				
			}
		});
		
		imageViewTapIcon = (ImageView) rootContainer.findViewById(R.id.imageViewTapIcon);
		imageViewTapIcon.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_01"));
		
		tap_for_viedeo_Layout = (RelativeLayout) rootContainer.findViewById(R.id.tap_for_viedeo);
		video_transperent_layout = (RelativeLayout) rootContainer.findViewById(R.id.video_transperent_layout);
		// Its visibility works as the "video open" flag: icon taps only start a video while it is
		// INVISIBLE.
		video_transperent_layout.setVisibility(View.INVISIBLE);
		wellDone_layout = (RelativeLayout) rootContainer.findViewById(R.id.wellDone_layout);
		
		viedeo_layout = (RelativeLayout) rootContainer.findViewById(R.id.video_layout);
		videoContainer = (RelativeLayout) rootContainer.findViewById(R.id.videoContainer);
		parentLinear = (LinearLayout)rootContainer.findViewById(R.id.centralView);
		
		// One row per property. validate and disableRadioBtn fetch rows with getChildAt(i), so
		// they count on these rows being the only children of parentLinear, in this order.
		for(int i=0;i<propertiesArray.length;i++) {
			// Final copy of i for the listeners below, so each row's listeners write into that
			// row's own array slot.
			final int propertyIndex = i;
			View child = inflater.inflate(R.layout.item_repeat , parentLinear , false);
			parentLinear.addView(child);
			final RelativeLayout radioYesLayoutMetal  = (RelativeLayout)child.findViewById(R.id.relativeLayoutMetalYes);
			final RelativeLayout radioNoLayoutMetal = (RelativeLayout)child.findViewById(R.id.relativeLayoutMetalNo);
			final RelativeLayout radioYesLayoutNonMetal  = (RelativeLayout)child.findViewById(R.id.relativeLayoutNonMetalYes);
			final RelativeLayout radioNoLayoutNonMetal = (RelativeLayout)child.findViewById(R.id.relativeLayoutNonMetalNo);
			
			final ImageView imageYesMetal = (ImageView)child.findViewById(R.id.imageViewMetalYes);
			final ImageView imageNoMetal = (ImageView)child.findViewById(R.id.imageViewMetalNo);
			ImageView imageLeftMetal = (ImageView)child.findViewById(R.id.imageViewMetalLeft);
			ImageView imageRightMetal = (ImageView)child.findViewById(R.id.imageViewMetalRight);
			
			final ImageView imageYesNonMetal = (ImageView)child.findViewById(R.id.imageViewNonMetalYes);
			final ImageView imageNoNonMetal = (ImageView)child.findViewById(R.id.imageViewNonMetalNo);
			ImageView imageLeftNonMetal = (ImageView)child.findViewById(R.id.imageViewNonMetalLeft);
			ImageView imageRightNonMetal = (ImageView)child.findViewById(R.id.imageViewNonMetalRight);
			
			imageLeftMetal.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_01"));
			imageRightMetal.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_01"));
			imageNoMetal.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_02"));
			imageYesMetal.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_02"));
			imageLeftNonMetal.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_01"));
			imageRightNonMetal.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_01"));
			imageNoNonMetal.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_02"));
			imageYesNonMetal.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_02"));
			
			TextView property = (TextView)child.findViewById(R.id.tvProperty);
			property.setText(propertiesArray[i]);
			
			// The four tap icons start hidden; validate shows only the icon beside a wrong pick.
			imageLeftMetal.setVisibility(View.INVISIBLE);
			imageLeftMetal.setClickable(false);
			imageRightMetal.setVisibility(View.INVISIBLE);
			imageRightMetal.setClickable(false);
			
			imageLeftNonMetal.setVisibility(View.INVISIBLE);
			imageLeftNonMetal.setClickable(false);
			imageRightNonMetal.setVisibility(View.INVISIBLE);
			imageRightNonMetal.setClickable(false);
			
		
			
			radioYesLayoutMetal.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					vibrateDevice();
					// Overwriting the slot lets the learner change a pick freely until validate
					// disables the row.
					metalUserAnswer[propertyIndex] = 1;
					
					toggleRadioButtonMetal(imageYesMetal, imageNoMetal, true);
					checkEnabality();
					ResourceUtil.releaseMediaPlayer();
				}
			});
			
			radioNoLayoutMetal.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					vibrateDevice();
					metalUserAnswer[propertyIndex] = 0;
					
					toggleRadioButtonMetal(imageYesMetal, imageNoMetal, false);
					checkEnabality();
					ResourceUtil.releaseMediaPlayer();
				}
			});
			
			radioYesLayoutNonMetal.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					vibrateDevice();
					nonMetalUserAnswer[propertyIndex] = 1;
					
					toggleRadioButtonNonMetal(imageYesNonMetal, imageNoNonMetal, true);
					checkEnabality();
					ResourceUtil.releaseMediaPlayer();
				}
			});
			
			radioNoLayoutNonMetal.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					vibrateDevice();
					nonMetalUserAnswer[propertyIndex] = 0;
				
					toggleRadioButtonNonMetal(imageYesNonMetal, imageNoNonMetal, false);
					checkEnabality();
					ResourceUtil.releaseMediaPlayer();
				}
			});
			
			imageLeftMetal.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Taps are ignored while a video is open. The metal icons play clip set 0 and
					// the non-metal icons play set 1, both with this row's index.
					if(video_transperent_layout.getVisibility()==View.INVISIBLE){
						ResourceUtil.playSfxSound();
						playViedeo(propertyIndex , 0);
					}
				}
			});
			
			imageRightMetal.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(video_transperent_layout.getVisibility()==View.INVISIBLE){
						ResourceUtil.playSfxSound();
						playViedeo(propertyIndex , 0);
					} 
				}
			});
			
			imageLeftNonMetal.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(video_transperent_layout.getVisibility()==View.INVISIBLE){
						ResourceUtil.playSfxSound();
						playViedeo(propertyIndex , 1);
					} 
				}
			});
			
			imageRightNonMetal.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(video_transperent_layout.getVisibility()==View.INVISIBLE){
						ResourceUtil.playSfxSound();
						playViedeo(propertyIndex , 1);
					} 
				}
			});
		}  
		
		
		ResourceUtil.forceGcAndNotify();	
		ResourceUtil.playAudio("cbse_g08_s02_l04_t01_sc03");
		
		// Frees the audio and video players when the screen is torn down, in case a video is still
		// open.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
				ResourceUtil.releaseVideoPlayer();
			}
		});
	}
	
	
	
	
	
	// ======================== Validation ========================	
	
	
	
	
	private void checkEnabality() {
		// Scans the active rows and stops at the first one missing a metal or non-metal pick. For
		// example, metal 1 and non-metal -1 in row 0 leave enabale false, and submit is left
		// untouched. The button is only ever shown here, never hidden, because a pick cannot go
		// back to -1.
		boolean enabale = true;
		for(int i=0; i<propertiesArray.length && enabale == true; i++) {
			if(activeScreens[i]==1) {
				if((metalUserAnswer[i] == -1) || (nonMetalUserAnswer[i] == -1)) 
					enabale = false;
			}
		}
		if(enabale == true) {
			submitButton.setVisibility(View.VISIBLE);
			submitButton.setClickable(true);
		}
	}
	
	// ======================== Helper Functions ========================	

	
	private void disableRadioBtn(int index) {
		// Looks the row up by position, as validate does. Disabling these layouts stops their
		// click listeners from firing, so picks are frozen after submit.
		final RelativeLayout radioYesLayoutMetal  = (RelativeLayout)parentLinear.getChildAt(index).findViewById(R.id.relativeLayoutMetalYes);
		final RelativeLayout radioNoLayoutMetal = (RelativeLayout)parentLinear.getChildAt(index).findViewById(R.id.relativeLayoutMetalNo);
		final RelativeLayout radioYesLayoutNonMetal  = (RelativeLayout)parentLinear.getChildAt(index).findViewById(R.id.relativeLayoutNonMetalYes);
		final RelativeLayout radioNoLayoutNonMetal = (RelativeLayout)parentLinear.getChildAt(index).findViewById(R.id.relativeLayoutNonMetalNo);
		
		radioYesLayoutMetal.setEnabled(false);
		radioNoLayoutMetal.setEnabled(false);
		radioYesLayoutNonMetal.setEnabled(false);
		radioNoLayoutNonMetal.setEnabled(false);
	}
	
	private void playViedeo(int index, int j) {
		// The overlay and close button are shown first, which marks a video as open for the tap
		// icons.
		video_transperent_layout.setVisibility(View.VISIBLE);
		closeButton.setVisibility(View.VISIBLE);
		// Clears any earlier VideoView, so each play gets a fresh view and only one view sits in
		// the container.
		videoContainer.removeAllViews();
		VideoView videoView = createNewVideoView();
		videoContainer.addView(videoView);
		viedeo_layout.setVisibility(View.VISIBLE);
		ResourceUtil.resetHook();
		
		// The clip name joins column j and the row index. For example, j 1 and index 2 give
		// "cbse_g08_s02_l04_t01_03_1_2".
		if(j==0){
			viedeo_layout.setVisibility(View.VISIBLE);
			ResourceUtil.playVideo(videoView,"cbse_g08_s02_l04_t01_03_"+j+"_"+index);
		}
		else {
			viedeo_layout.setVisibility(View.VISIBLE);
			ResourceUtil.playVideo(videoView,"cbse_g08_s02_l04_t01_03_"+j+"_"+index);
		}
	}
	
	private void setButtonState(Button button) {
		// The pressed entry goes before the wildcard because a state list uses the first entry
		// that matches, and the wildcard matches every state.
		StateListDrawable stateListDrawable = new StateListDrawable();
		stateListDrawable.addState(new int[]{
			android.R.attr.state_pressed
		}, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_37")));
		stateListDrawable.addState(StateSet.WILD_CARD, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_33")));
		button.setBackground(stateListDrawable);
	}
	
	private void showTapLayout() {
		// Called once, after marking. Any wrong pick shows the tap-for-video layout with its
		// audio; otherwise the well-done layout plays its own audio.
		String audioname = null;
		
		if(!isWellDone) {
			tap_for_viedeo_Layout.setVisibility(View.VISIBLE);
			audioname = "cbse_g08_s02_l04_t02_sc03_that_no";
		} else {
			wellDone_layout.setVisibility(View.VISIBLE);
			audioname = "cbse_g08_s02_l04_t02_f10WellDone";
		}
		ResourceUtil.playAudio(audioname);
	}
	
	private void toggleRadioButtonMetal(ImageView viewYes, ImageView viewNo, boolean flag) {
		if(flag == true) {
			// The helper receives viewYes and both image names, and its return value becomes
			// viewNo's bitmap. The false branch passes the same two names in swapped order.
			viewNo.setImageBitmap(ViewHelper.setImageAndGetBitmap("t1_03_03", viewYes, "t1_03_02"));
		} else {
			viewNo.setImageBitmap(ViewHelper.setImageAndGetBitmap("t1_03_02", viewYes, "t1_03_03"));
		}
	}
	
	private void  toggleRadioButtonNonMetal(ImageView viewYes, ImageView viewNo, boolean flag) {
		if(flag == true) {
			// Uses the same image pairs as toggleRadioButtonMetal, applied to a row's non-metal
			// images.
			viewNo.setImageBitmap(ViewHelper.setImageAndGetBitmap("t1_03_03", viewYes, "t1_03_02"));
		} else {
			viewNo.setImageBitmap(ViewHelper.setImageAndGetBitmap("t1_03_02", viewYes, "t1_03_03"));
		}
	}

	private void vibrateDevice() {
		// Gives a 100 ms buzz on each pick.
		vibrate.vibrate(100);
	}
	
	public StateListDrawable convertColorIntoBitmap(String color1, String color2) {
		// gd1 becomes the pressed drawable. setColor gives it a solid color1 fill in place of the
		// three gradient colours.
		GradientDrawable gd1 = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[] {Color.BLUE, Color.rgb(255, 0, 0), Color.BLUE});
		ViewHelper.configureGradient(gd1, GradientDrawable.RADIAL_GRADIENT, 140.0f, 0, 0.45f);
		gd1.setColor(Color.parseColor(color1));
		gd1.setCornerRadii(new float[] {8, 8, 8, 8, 8, 8, 8, 8,8});

		GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[] {Color.BLUE, Color.rgb(255, 0, 0), Color.BLUE});
		ViewHelper.configureGradient(gd, GradientDrawable.RADIAL_GRADIENT, 140.0f, 0, 0.45f);
		gd.setColor(Color.parseColor(color2));
		// The default drawable, in color2, goes through the helper, and the state list it returns
		// is the one both states are added to.
		StateListDrawable states = ViewHelper.setCornerRadiiDrawable(gd, new float[] {8, 8, 8, 8, 8, 8, 8, 8,8});
		
		// Pressed is added before the wildcard, since the first matching entry wins.
		states.addState(new int[] {android.R.attr.state_pressed}, gd1);
		states.addState(StateSet.WILD_CARD, gd);
		return states;
	}
	
	public VideoView createNewVideoView () {
		// Built on the root container's context and set to fill its container in both directions.
		VideoView videoView = new VideoView(this.rootContainer.getContext());
		RelativeLayout.LayoutParams videoViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		videoView.setLayoutParams(videoViewLayoutParams);
		return videoView;
	}
	
	public void validate(Button submit) {
		// For each active row, a correct pick gets the t1_03_05 image on the expected option. A
		// wrong pick gets t1_03_04 on the option the learner chose and reveals the right tap icon
		// when yes was expected, or the left icon when no was. Example: metal expects 1, so a pick
		// of 0 marks imageViewMetalNo and shows imageViewMetalRight.
		for(int i=0;i<propertiesArray.length;i++) {
			if ( activeScreens[i] == 1){
			
				if(metalCorrectAnswer[i] == metalUserAnswer[i]) {
					ImageView metalImage = (metalCorrectAnswer[i] == 1)?(ImageView)parentLinear.getChildAt(i).findViewById(R.id.imageViewMetalYes):(ImageView)parentLinear.getChildAt(i).findViewById(R.id.imageViewMetalNo);
					metalImage.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_05"));
				} else {
					if(metalCorrectAnswer[i] == 1) {
						ImageView imageRightMetal = (ImageView)parentLinear.getChildAt(i).findViewById(R.id.imageViewMetalRight);
						imageRightMetal.setVisibility(View.VISIBLE);
						ImageView metalImage = (ImageView)parentLinear.getChildAt(i).findViewById(R.id.imageViewMetalNo);
						metalImage.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_04"));
					} else {
						ImageView imageLeftMetal = (ImageView)parentLinear.getChildAt(i).findViewById(R.id.imageViewMetalLeft);
						imageLeftMetal.setVisibility(View.VISIBLE);
						ImageView metalImage = (ImageView)parentLinear.getChildAt(i).findViewById(R.id.imageViewMetalYes);
						metalImage.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_04"));
					}
					// A single wrong pick in either column is enough to send the final feedback
					// down the tap-for-video path.
					isWellDone = false;
				}
				if(nonMetalCorrectAnswer[i] == nonMetalUserAnswer[i]) {
					ImageView nonMetalImage = (nonMetalCorrectAnswer[i] == 1)?(ImageView)parentLinear.getChildAt(i).findViewById(R.id.imageViewNonMetalYes):(ImageView)parentLinear.getChildAt(i).findViewById(R.id.imageViewNonMetalNo);
					nonMetalImage.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_05"));
				} else {
					if(nonMetalCorrectAnswer[i] == 1) {
						ImageView imageRightMetal = (ImageView)parentLinear.getChildAt(i).findViewById(R.id.imageViewNonMetalRight);
						imageRightMetal.setVisibility(View.VISIBLE);
						ImageView metalImage = (ImageView)parentLinear.getChildAt(i).findViewById(R.id.imageViewNonMetalNo);
						metalImage.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_04"));
					} else {
						ImageView imageLeftMetal = (ImageView)parentLinear.getChildAt(i).findViewById(R.id.imageViewNonMetalLeft);
						imageLeftMetal.setVisibility(View.VISIBLE);
						ImageView metalImage = (ImageView)parentLinear.getChildAt(i).findViewById(R.id.imageViewNonMetalYes);
						metalImage.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_04"));
					}
					isWellDone = false;
				}
				
			}
			// Runs for every row, active or not, so all radios lock and submit hides even for rows
			// skipped in marking.
			submit.setVisibility(View.INVISIBLE);
			disableRadioBtn(i);
			
			
		}
		// isWellDone is settled by this point, so the feedback layout and audio reflect the
		// marking of every row.
		showTapLayout();
		
	}
	
}
