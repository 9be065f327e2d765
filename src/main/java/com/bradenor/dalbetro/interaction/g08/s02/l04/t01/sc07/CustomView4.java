/*
 * Builds a quiz screen of five property rows, each asking with Yes and No choices whether metals
 * and non-metals have that property. Answers live in the shared metal and non-metal arrays, and
 * activeScreens decides which rows take input; the constructor marks the preset rows at once
 * through validate with 0. Choosing in the open row fills its answers, checkEnabality reveals
 * submit once no open row holds -1, and submit calls validate with 1 to mark answers, lock every
 * row and show either the well done layout or the tap prompt. Tick images revealed beside wrong
 * answers open a video panel with narration, which closeButton closes.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t01.sc07;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Vibrator;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView4 extends DisposableRelativeLayout {
	public final RelativeLayout rootContainer;
	public final RelativeLayout container_layout;
	public RelativeLayout wellDone_layout;
	/**
	 * Expected answers and the user's answers, indexed like propertiesArray, where 1 is Yes, 0 is
	 * No and -1 means not yet chosen. Preset rows already hold the expected value, so only index 4
	 * starts at -1.
	 */
	public int[] metalCorrectAnswer = { 1, 1, 1, 1, 1 };
	public int[] metalUserAnswer = { 1, 1, 1, 1, -1 };
	/**
	 * Same scheme for the non-metal column, where every expected answer is No.
	 */
	public int[] nonMetalCorrectAnswer = { 0, 0, 0, 0, 0 };
	public int[] nonMetalUserAnswer = { 0, 0, 0, 0, -1 };
	public LinearLayout parentLinear;
	/**
	 * Row labels; its length sets how many rows are built and checked, so the four answer arrays
	 * and activeScreens need at least as many entries.
	 */
	public String propertiesArray[] = { "Hardness", "Malleability", "Ductility", "Sonority", "Electrical conductivity" };
	public Button submitButton, closeButton;
	public RelativeLayout tap_for_viedeo_Layout;
	public RelativeLayout viedeo_layout;
	public RelativeLayout video_layout_child;
	public Context context;
	public ImageView imageViewTapIcon;
	public final RelativeLayout video_transperent_layout;
	public Vibrator vibrate;
	// 1 marks a row the user answers, 0 a row shown already answered
	public int[] activeScreens = {0,0,0,0,1};
	/**
	 * Starts true and only validate clears it, on any mismatch in a marked row; showTapLayout
	 * reads it to choose the closing layout and audio. It is never reset, so it covers every call
	 * of validate.
	 */
	public boolean isWellDone = true;

	/**
	 * Builds everything in order: shared views first, then one row per property, then the marking
	 * of preset rows, the intro audio and the destroy hook. validate at the end needs parentLinear
	 * to already hold all five rows.
	 */
	public CustomView4(Context context) {
		super(context);

		this.context = context;
		// inflate the layout from XML

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g08_s02_l04_t01_sc09, null);
		addView(rootContainer);
		container_layout=(RelativeLayout)rootContainer.findViewById(R.id.container_layout);
		container_layout.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_06")));
		vibrate=(Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
		
		submitButton = (Button) rootContainer.findViewById(R.id.btnSubmit);
		submitButton.setBackground(convertColorIntoBitmap("#3BB9FF", "#2DB201"));
		submitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ResourceUtil.playSfxSound();	
				// Passing 1 marks only the rows whose activeScreens value is 1, then locks all
				// rows and ends the screen.
				validate(submitButton, 1);

			}
		});

		closeButton = (Button) rootContainer.findViewById(R.id.btnClose);
		// The close button ends a video by hiding the panel and overlay, releasing the media
		// player and showing the tap prompt again. Hiding video_transperent_layout is what lets
		// the tick images open a video again.
		setButtonState(closeButton);
		closeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				viedeo_layout.setVisibility(View.INVISIBLE);
				ResourceUtil.releaseMediaPlayer();	
				ResourceUtil.playSfxSound();
				tap_for_viedeo_Layout.setVisibility(View.VISIBLE);
				video_transperent_layout.setVisibility(View.INVISIBLE);
				closeButton.setVisibility(View.INVISIBLE);
			}
		});
		imageViewTapIcon=(ImageView)rootContainer.findViewById(R.id.imageViewTapIcon);
		imageViewTapIcon.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_01"));
		
		tap_for_viedeo_Layout = (RelativeLayout) rootContainer
				.findViewById(R.id.tap_for_viedeo);

		viedeo_layout = (RelativeLayout) rootContainer
				.findViewById(R.id.video_layout);

		video_layout_child = (RelativeLayout) rootContainer
				.findViewById(R.id.video_layout_child);

		video_transperent_layout = (RelativeLayout) rootContainer
				.findViewById(R.id.video_transperent_layout);
		// The overlay starts hidden, and the tick listeners treat INVISIBLE as meaning no video is
		// open.
		video_transperent_layout.setVisibility(INVISIBLE);
		wellDone_layout=(RelativeLayout) rootContainer
				.findViewById(R.id.wellDone_layout);
		// main layout in which we are inflating all the views 1 by 1
		parentLinear = (LinearLayout) rootContainer
				.findViewById(R.id.centralView);
		// Rows are added in array order, so each row's child index in parentLinear equals the
		// property index that validate and disableRadioBtn pass to getChildAt.
		for (int index = 0; index < propertiesArray.length; index++) {
			final int itemIndex = index;
			View view = inflater.inflate(R.layout.item_repeat, parentLinear,
					false);
			// Preset rows are dimmed; they get no answer listeners below, so only their tick
			// images can react.
			if(activeScreens[index]==0){
				view.setBackgroundColor(Color.parseColor("#70000000"));
				view.setAlpha(0.4f);
			}
				
			parentLinear.addView(view);
			RelativeLayout relativeLayoutMetalYes = (RelativeLayout) view
					.findViewById(R.id.relativeLayoutMetalYes);
			RelativeLayout relativeLayoutMetalNo = (RelativeLayout) view
					.findViewById(R.id.relativeLayoutMetalNo);
			RelativeLayout relativeLayoutNonMetalYes = (RelativeLayout) view
					.findViewById(R.id.relativeLayoutNonMetalYes);
			RelativeLayout relativeLayoutNonMetalNo = (RelativeLayout) view
					.findViewById(R.id.relativeLayoutNonMetalNo);
			// Initialise image views
			ImageView imageViewMetalYes = (ImageView) view
					.findViewById(R.id.imageViewMetalYes);
			ImageView imageViewMetalNo = (ImageView) view
					.findViewById(R.id.imageViewMetalNo);
			View metalLeft = view.findViewById(R.id.imageViewMetalLeft);
			View metalRight = view
					.findViewById(R.id.imageViewMetalRight);
			ImageView imageViewNonMetalYes = (ImageView) view
					.findViewById(R.id.imageViewNonMetalYes);
			ImageView imageViewNonMetalNo = (ImageView) view
					.findViewById(R.id.imageViewNonMetalNo);
			ImageView leftImageNonMetalNo = (ImageView) view
					.findViewById(R.id.imageViewNonMetalLeft);
			ImageView rightImageNonMetalNo = (ImageView) view
					.findViewById(R.id.imageViewNonMetalRight);
			((ImageView)metalLeft).setImageBitmap(ResourceUtil.getPngBitmap("t1_03_01"));
			((ImageView)metalRight).setImageBitmap(ResourceUtil.getPngBitmap("t1_03_01"));
			imageViewMetalNo.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_02"));
			imageViewMetalYes.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_02"));
			leftImageNonMetalNo.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_01"));
			rightImageNonMetalNo.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_01"));
			imageViewNonMetalNo.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_02"));
			imageViewNonMetalYes.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_02"));
			TextView property = (TextView) view.findViewById(R.id.tvProperty);
			property.setText(propertiesArray[index]);
			((ImageView)metalLeft).setVisibility(View.INVISIBLE);
			((ImageView)metalLeft).setClickable(false);
			((ImageView)metalRight).setVisibility(View.INVISIBLE);
			((ImageView)metalRight).setClickable(false);
			leftImageNonMetalNo.setVisibility(View.INVISIBLE);
			leftImageNonMetalNo.setClickable(false);
			rightImageNonMetalNo.setVisibility(View.INVISIBLE);
			rightImageNonMetalNo.setClickable(false);

			// Only open rows take answers. Each choice writes 1 or 0 into the user array at
			// itemIndex, swaps the pair's images and rechecks whether submit can be shown.
			if (activeScreens[index] == 1) {
				relativeLayoutMetalYes
						.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								vibrateDevice();
								metalUserAnswer[itemIndex] = 1;
								toggleRadioButtonMetal(imageViewMetalYes,
										imageViewMetalNo, true);
								checkEnabality();
								ResourceUtil.releaseMediaPlayer();

							}
						});
				relativeLayoutMetalNo
						.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								vibrateDevice();
								metalUserAnswer[itemIndex] = 0;
								toggleRadioButtonMetal(imageViewMetalYes,
										imageViewMetalNo, false);
								checkEnabality();
								ResourceUtil.releaseMediaPlayer();

							}
						});
				relativeLayoutNonMetalYes
						.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								vibrateDevice();
								nonMetalUserAnswer[itemIndex] = 1;
								toggleRadioButtonNonMetal(imageViewNonMetalYes,
										imageViewNonMetalNo, true);
								checkEnabality();
								ResourceUtil.releaseMediaPlayer();

							}
						});
				relativeLayoutNonMetalNo
						.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								vibrateDevice();
								nonMetalUserAnswer[itemIndex] = 0;
								toggleRadioButtonNonMetal(imageViewNonMetalYes,
										imageViewNonMetalNo, false);
								checkEnabality();
								ResourceUtil.releaseMediaPlayer();

							}
						});
			}
			// Tick images start INVISIBLE and only validate makes them visible beside a wrong
			// answer; setOnClickListener makes them clickable again, but an invisible view gets no
			// touches. Metal ticks pass 0 and non-metal ticks pass 1 to playViedeo.
			metalLeft.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Ignores taps while a video panel is already open.
					if(video_transperent_layout.getVisibility() == INVISIBLE){
						ResourceUtil.playSfxSound();
						playViedeo(itemIndex, 0);
					}
				}
			});
			metalRight.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if(video_transperent_layout.getVisibility() == INVISIBLE){
						ResourceUtil.playSfxSound();
						playViedeo(itemIndex, 0);
					}
				}
			});
			leftImageNonMetalNo.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if(video_transperent_layout.getVisibility() == INVISIBLE){
						ResourceUtil.playSfxSound();
						playViedeo(itemIndex, 1);
					}
				}
			});
			rightImageNonMetalNo.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if(video_transperent_layout.getVisibility() == INVISIBLE){
						ResourceUtil.playSfxSound();
						playViedeo(itemIndex, 1);
					}
				}
			});
		}
		// Marks the preset rows without locking them or ending the screen; since their user
		// answers equal the expected ones, they only get the correct-answer image and isWellDone
		// stays true.
		validate(submitButton, 0);
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.playAudio("cbse_g08_s02_l04_t01_sc09");
		
		// Releases the media player when the screen is destroyed, so the screen's audio goes with
		// it.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener(){
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();	
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	/**
	 * Shows and enables submit only when every open row has both answers. Example: after the user
	 * picks metal Yes in row 4, nonMetalUserAnswer[4] is still -1, so the method returns early and
	 * submit stays as it was.
	 */
	private void checkEnabality() {
		for (int index = 0; index < propertiesArray.length; index++) {

			if (activeScreens[index] == 1) {
				if (metalUserAnswer[index] == -1
						|| nonMetalUserAnswer[index] == -1)
					return;
			}
		}
		submitButton.setVisibility(View.VISIBLE);
		submitButton.setClickable(true);

	}

	/**
	 * Disabling the four choice areas of the row at index stops their click listeners from firing,
	 * which freezes the answers once submitted.
	 */
	private void disableRadioBtn(int index) {
		RelativeLayout relativeLayoutMetalYes = (RelativeLayout) parentLinear
				.getChildAt(index).findViewById(R.id.relativeLayoutMetalYes);
		RelativeLayout relativeLayoutMetalNo = (RelativeLayout) parentLinear
				.getChildAt(index).findViewById(R.id.relativeLayoutMetalNo);
		RelativeLayout relativeLayoutNonMetalYes = (RelativeLayout) parentLinear
				.getChildAt(index).findViewById(R.id.relativeLayoutNonMetalYes);
		RelativeLayout relativeLayoutNonMetalNo = (RelativeLayout) parentLinear
				.getChildAt(index).findViewById(R.id.relativeLayoutNonMetalNo);
		relativeLayoutMetalYes.setEnabled(false);
		relativeLayoutMetalNo.setEnabled(false);
		relativeLayoutNonMetalYes.setEnabled(false);
		relativeLayoutNonMetalNo.setEnabled(false);

	}

	/**
	 * metalOrNonMetal 0 fills the panel with the metal picture, caption and audio, and any other
	 * value with the non-metal ones. The panel children are read by position, so
	 * video_layout_child must keep icon, picture and caption as children 0, 1 and 2.
	 */
	private void playViedeo(int index, int metalOrNonMetal) {
		String fileToBePlayed ="";
		// Showing the overlay blocks further tick taps until closeButton hides it again.
		video_transperent_layout.setVisibility(VISIBLE);
		closeButton.setVisibility(View.VISIBLE);
		if (metalOrNonMetal == 0) {
			viedeo_layout.setVisibility(VISIBLE);
			ImageView imageIcon = (ImageView) video_layout_child.getChildAt(0);
			imageIcon.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_03"));
			ImageView imageVideo = (ImageView) video_layout_child.getChildAt(1);
			imageVideo.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_02"));
			TextView videoText = (TextView) video_layout_child.getChildAt(2);
			videoText.setText("Metals like iron are electrical conductors.");
			fileToBePlayed = "cbse_g08_s02_l04_t01_sc07_a";
		} else {
			viedeo_layout.setVisibility(VISIBLE);
			ImageView imageIcon = (ImageView) video_layout_child.getChildAt(0);
			imageIcon.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_01"));
			ImageView imageVideo = (ImageView) video_layout_child.getChildAt(1);
			imageVideo.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_01"));
			TextView videoText = (TextView) video_layout_child.getChildAt(2);
			videoText
					.setText("Non-metals like sulphur do not conduct electricity.");
			fileToBePlayed = "cbse_g08_s02_l04_t01_sc07_b";
		}
		ResourceUtil.playAudio(fileToBePlayed);

		// Slides the caption up into place while fading it in: it starts 100 dp below, waits 2000
		// ms, then moves and fades over 300 ms to full opacity.
		transFadeView((TextView) video_layout_child.getChildAt(2), 0, 0, 100, 0, 2000, 300, 1.0f);

	}

	/**
	 * Gives the button one image while pressed and another otherwise. The pressed entry is added
	 * first because StateListDrawable uses the first entry whose states match, and the wild card
	 * matches every state.
	 */
	private void setButtonState(Button button) {
		StateListDrawable stateListDrawable = new StateListDrawable();
		stateListDrawable = new StateListDrawable();

		stateListDrawable.addState(new int[] { android.R.attr.state_pressed },
				new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t1_11_37"))); // if pressed
		stateListDrawable.addState(StateSet.WILD_CARD, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t1_11_33"))); // default
		button.setBackground(stateListDrawable);
	}

	/**
	 * Runs after submit: any mistake shows the tap prompt so the user can open the explanation
	 * videos, otherwise the well done layout appears, each with its own audio.
	 */
	private void showTapLayout() {
		String fileToBePlayed = "";
		if(!isWellDone){
			tap_for_viedeo_Layout.setVisibility(View.VISIBLE);
			fileToBePlayed = "cbse_g08_s02_l04_t02_sc03_that_no";
		}
			
		else{
			wellDone_layout.setVisibility(View.VISIBLE);
			fileToBePlayed = "cbse_g08_s02_l04_t02_f10WellDone";
		}
		ResourceUtil.playAudio(fileToBePlayed);
	}

	// marks the answers of the rows whose activeScreens value equals isUserInput
	public void validate(Button inputButton, int isUserInput) {

		// Rows not matching isUserInput are skipped for marking, but when isUserInput is 1 each
		// row is still locked.
		for (int index = 0; index < propertiesArray.length; index++) {
			if (activeScreens[index] == isUserInput) {
				// A right answer gets the correct-answer image on the chosen side, and the
				// expected value picks which side that is.
				if (metalCorrectAnswer[index] == metalUserAnswer[index]) {
					ImageView imageView = (metalCorrectAnswer[index] == 1) ? (ImageView) parentLinear
							.getChildAt(index).findViewById(
									R.id.imageViewMetalYes)
							: (ImageView) parentLinear.getChildAt(index)
									.findViewById(R.id.imageViewMetalNo);
					imageView.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_05"));
				} else {
					// A wrong answer shows the tick on the side of the expected answer and puts
					// the wrong-answer image on the chosen side. Example: expected 1 and chosen 0
					// shows imageViewMetalRight and marks imageViewMetalNo.
					if (metalCorrectAnswer[index] == 1) {
						ImageView tickImage = (ImageView) parentLinear
								.getChildAt(index).findViewById(
										R.id.imageViewMetalRight);
						tickImage.setVisibility(View.VISIBLE);
					
						ImageView imageView = (ImageView) parentLinear
								.getChildAt(index).findViewById(
										R.id.imageViewMetalNo);
					
						imageView.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_04"));
					} else {
						ImageView tickImage = (ImageView) parentLinear
								.getChildAt(index).findViewById(
										R.id.imageViewMetalLeft);
						tickImage.setVisibility(View.VISIBLE);
					
					
						ImageView imageView = (ImageView) parentLinear
								.getChildAt(index).findViewById(
										R.id.imageViewMetalYes);
					
						imageView.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_04"));
					}
					isWellDone = false;

				}
				// The non-metal column is marked the same way with its own views; for row 4 the
				// expected answer is 0, so choosing Yes shows imageViewNonMetalLeft and marks
				// imageViewNonMetalYes.
				if (nonMetalCorrectAnswer[index] == nonMetalUserAnswer[index]) {
					ImageView imageView = (nonMetalCorrectAnswer[index] == 1) ? (ImageView) parentLinear
							.getChildAt(index).findViewById(
									R.id.imageViewNonMetalYes)
							: (ImageView) parentLinear.getChildAt(index)
									.findViewById(R.id.imageViewNonMetalNo);
					imageView.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_05"));
				} else {
					if (nonMetalCorrectAnswer[index] == 1) {
						ImageView tickImage = (ImageView) parentLinear
								.getChildAt(index).findViewById(
										R.id.imageViewNonMetalRight);
						tickImage.setVisibility(View.VISIBLE);
						
						ImageView imageView = (ImageView) parentLinear
								.getChildAt(index).findViewById(
										R.id.imageViewNonMetalNo);
						
						imageView.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_04"));
					} else {
						ImageView tickImage = (ImageView) parentLinear
								.getChildAt(index).findViewById(
										R.id.imageViewNonMetalLeft);
						tickImage.setVisibility(View.VISIBLE);
						
						
						ImageView imageView = (ImageView) parentLinear
								.getChildAt(index).findViewById(
										R.id.imageViewNonMetalYes);
						
						imageView.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_04"));
					}
					isWellDone = false;

				}

			}
			// Submitting hides the button and locks every row, the preset ones included.
			if (isUserInput == 1) {
				inputButton.setVisibility(View.INVISIBLE);
				disableRadioBtn(index);
				
			}
		}

		// showTapLayout runs after the loop so isWellDone already reflects every marked row.
		if (isUserInput == 1) {
			showTapLayout();
			
		}
		
	}

	/**
	 * isSelected true passes the two image names in one order and false in the other, so the Yes
	 * and No views swap images; the bitmap ViewHelper returns goes to the No view.
	 */
	private void toggleRadioButtonMetal(ImageView imageViewYes,
			ImageView imageViewNo, boolean isSelected) {
		if (isSelected) {

			Bitmap bmp1 = ViewHelper.setImageAndGetBitmap("t1_03_03",
					imageViewYes, "t1_03_02");
			imageViewNo.setImageBitmap(bmp1);

		} else {
			Bitmap bmp1 = ViewHelper.setImageAndGetBitmap("t1_03_02",
					imageViewYes, "t1_03_03");
			imageViewNo.setImageBitmap(bmp1);
		}

	}

	/**
	 * Same as toggleRadioButtonMetal, applied to the non-metal pair.
	 */
	private void toggleRadioButtonNonMetal(ImageView imageViewYes,
			ImageView imageViewNo, boolean isSelected) {
		if (isSelected) {
			Bitmap bmp1 = ViewHelper.setImageAndGetBitmap("t1_03_03",
					imageViewYes, "t1_03_02");
			imageViewNo.setImageBitmap(bmp1);

		} else {
			Bitmap bmp1 = ViewHelper.setImageAndGetBitmap("t1_03_02",
					imageViewYes, "t1_03_03");
			imageViewNo.setImageBitmap(bmp1);
		}

	}

	/**
	 * Makes v visible first so the animation can be seen, converts all four offsets from dp to
	 * pixels with getDpAsPixelX, then runs a translate and a 0-to-alphTo fade together through
	 * ViewHelper, both with the same offset and duration.
	 */
	private void transFadeView(View v, int fromXDelta, int toXDelta,
			int fromYDelta, int toYDelta, int startOffset, int durationMillis, float alphTo) {
		v.setVisibility(View.VISIBLE);
		fromXDelta = ResourceUtil.getDpAsPixelX(fromXDelta);
		toXDelta = ResourceUtil.getDpAsPixelX(toXDelta);
		fromYDelta = ResourceUtil.getDpAsPixelX(fromYDelta);
		toYDelta = ResourceUtil.getDpAsPixelX(toYDelta);
		TranslateAnimation transFirst = new TranslateAnimation(fromXDelta,
				toXDelta, fromYDelta, toYDelta);
		transFirst.setDuration(durationMillis);
		transFirst.setStartOffset(startOffset);
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, alphTo);
		alphaAnimation.setDuration(durationMillis);
		alphaAnimation.setStartOffset(startOffset);
		ViewHelper.createAnimationSet(false, transFirst, alphaAnimation, true, v);
	}

	/**
	 * Builds the submit button background from two colour strings. setColor replaces each gradient
	 * with the single parsed colour, so the normal state shows normalColorString and the pressed
	 * state pressedColorString; Color.parseColor throws on a malformed string.
	 */
	public StateListDrawable convertColorIntoBitmap(String pressedColorString,
			String normalColorString) {
		GradientDrawable gradientNormal = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
				new int[] { Color.BLUE, Color.rgb(255, 0, 0), Color.BLUE });
		ViewHelper.configureGradient(gradientNormal, 1, 140.0f, 0.0f, 0.45f);
		gradientNormal.setColor(Color.parseColor(normalColorString));

		GradientDrawable gradientPressed = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
				new int[] { Color.BLUE, Color.rgb(255, 0, 0), Color.BLUE });
		ViewHelper.configureGradient(gradientPressed, 1, 140.0f, 0.0f, 0.45f);
		gradientPressed.setColor(Color.parseColor(pressedColorString));
		gradientPressed
				.setCornerRadii(new float[] { 8, 8, 8, 8, 8, 8, 8, 8, 8 });

		StateListDrawable bg = ViewHelper.setCornerRadiiDrawable(gradientNormal,
				new float[] { 8, 8, 8, 8, 8, 8, 8, 8, 8 });

		// Pressed goes before the wild card, which matches every state, since StateListDrawable
		// takes the first match.
		bg.addState(new int[] { android.R.attr.state_pressed }, gradientPressed);
		bg.addState(StateSet.WILD_CARD, gradientNormal);

		return bg;
	}

	/**
	 * Short 100 ms vibration as feedback for each answer tap.
	 */
	private void vibrateDevice() {
		vibrate.vibrate(100);
	}
}
