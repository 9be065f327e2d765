/*
 * Builds a quiz screen with one inflated row per entry of propertiesArray, and each row asks yes
 * or no for a metal column and a non-metal column. The constructor wires radio clicks only on rows
 * flagged 1 in activeScreens, then calls validate in mode 0 so the prefilled rows are marked at
 * once. Radio clicks fill the user-answer arrays and call checkEnabality, which reveals submit
 * once each active row has both answers. Submit runs validate in mode 1, which marks the active
 * rows, disables the radios and plays the outcome audio. Wrong marks reveal arrow icons that open
 * a video overlay until the close button hides it.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t01.sc09;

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

/**
 * Every widget is looked up under rootContainer, which the constructor inflates and adds as a
 * child of this layout.
 */
public class CustomView3 extends DisposableRelativeLayout {

	public final RelativeLayout rootContainer;
	public final RelativeLayout container_layout;
	public Context context;
	public RelativeLayout video_transperent_layout,
			tap_for_viedeo_Layout, viedeo_layout, videoContainer,
			wellDone_layout;
	public LinearLayout parentLinear;

	public Vibrator vibrate;

	/*
	 * Correct and user answers per property: 1 = yes, 0 = no, -1 = not
	 * answered
	 */

	public int[] metalCorrectAnswer = { 1, 1, 1, 1, 1, 1 };

	/**
	 * Entries 0 to 4 already equal metalCorrectAnswer, so mode 0 marks those rows correct; entry 5
	 * starts at -1 so checkEnabality keeps submit hidden until the active row is answered.
	 */
	public int[] metalUserAnswer = { 1, 1, 1, 1, 1, -1 };

	public int[] nonMetalCorrectAnswer = { 0, 0, 0, 0, 0, 0 };

	public int[] nonMetalUserAnswer = { 0, 0, 0, 0, 0, -1 };

	/**
	 * Its length sets the row count, and every answer array and activeScreens is indexed by the
	 * same i, so each must have at least this many entries.
	 */
	public String[] propertiesArray = { "Hardness", "Malleability",
			"Ductility", "Sonority", "Electrical conductivity",
			"Heat conductivity" };

	/* 1 = row the user answers, 0 = row shown prefilled */
	public int[] activeScreens = { 0, 0, 0, 0, 0, 1 };

	public Button submitButton;

	/* Close button of the video */
	public Button closeButton;

	public TextView headerQuestText;
	public TextView gridTextView1;

	public ImageView rolling_img;
	public ImageView arrow_img;
	public ImageView imageViewTapIcon;

	/**
	 * Within this class only validate writes it, and only to false, so one mismatch in any marked
	 * row decides which layout and audio showTapLayout uses.
	 */
	public boolean isWellDone = true;

	public CustomView3(final Context context) {

		super(context);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent and attached by the addView call below; all later findViewById
		// lookups start from it.
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g08_s02_l04_t01_sc03, null);
		addView(rootContainer);
		container_layout = (RelativeLayout) rootContainer
				.findViewById(R.id.container_layout);
		container_layout.setBackground(new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_03_06")));

		/*
		 * get System Service for Vibration
		 */
		vibrate = (Vibrator) this.context
				.getSystemService(Context.VIBRATOR_SERVICE);

		/*
		 * Declare control, get their View and add Listener
		 */
		submitButton = (Button) rootContainer.findViewById(R.id.btnSubmit);
		submitButton.setBackground(convertColorIntoBitmap("#3BB9FF", "#2DB201"));
		submitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ResourceUtil.playSfxSound();
				// Mode 1 marks only the rows whose activeScreens value is 1, then locks all rows.
				validate(submitButton, 1);

			}
		});

		closeButton = (Button) rootContainer.findViewById(R.id.btnClose);
		setButtonState(closeButton);
		closeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ResourceUtil.playSfxSound();
				// Hiding the overlay here matters because the arrow icon handlers only start a
				// video while video_transperent_layout is INVISIBLE.
				viedeo_layout.setVisibility(View.INVISIBLE);
				ResourceUtil.releaseVideoPlayer();
				tap_for_viedeo_Layout.setVisibility(View.VISIBLE);
				video_transperent_layout.setVisibility(View.INVISIBLE);
				closeButton.setVisibility(View.INVISIBLE);

			}
		});

		imageViewTapIcon = (ImageView) rootContainer
				.findViewById(R.id.imageViewTapIcon);
		imageViewTapIcon.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_03_01"));

		/* ............Tap To Play Video................ */
		video_transperent_layout = (RelativeLayout) rootContainer
				.findViewById(R.id.video_transperent_layout);
		// Starts hidden so the first tap on an arrow icon is accepted.
		video_transperent_layout.setVisibility(View.INVISIBLE);

		tap_for_viedeo_Layout = (RelativeLayout) rootContainer
				.findViewById(R.id.tap_for_viedeo);
		viedeo_layout = (RelativeLayout) rootContainer
				.findViewById(R.id.video_layout);
		videoContainer = (RelativeLayout) rootContainer
				.findViewById(R.id.videoContainer);
		wellDone_layout = (RelativeLayout) rootContainer
				.findViewById(R.id.wellDone_layout);
		parentLinear = (LinearLayout) rootContainer
				.findViewById(R.id.centralView);

		/*
		 * Inflate the Layout xml and inflate event handling
		 */
		for (int i = 0; i < propertiesArray.length; i++) {

			/*
			 * Inflate view from layout xml
			 */
			View v = inflater.inflate(R.layout.item_repeat, parentLinear, false);

			// Prefilled rows are dimmed with a translucent background and 0.4 alpha.
			if (activeScreens[i] == 0) {
				v.setBackgroundColor(Color.parseColor("#70000000"));
				v.setAlpha((float) 0.4);
			}

			/*
			 * add view to parent linearLayout
			 */
			parentLinear.addView(v);
			final RelativeLayout metalYesRadio = (RelativeLayout) v
					.findViewById(R.id.relativeLayoutMetalYes);
			final RelativeLayout metalNoRadio = (RelativeLayout) v
					.findViewById(R.id.relativeLayoutMetalNo);

			final RelativeLayout nonMetalYesRadio = (RelativeLayout) v
					.findViewById(R.id.relativeLayoutNonMetalYes);
			final RelativeLayout nonMetalNoRadio = (RelativeLayout) v
					.findViewById(R.id.relativeLayoutNonMetalNo);

			final ImageView imageViewMetalYes = (ImageView) v
					.findViewById(R.id.imageViewMetalYes);

			final ImageView imageViewMetalNo = (ImageView) v
					.findViewById(R.id.imageViewMetalNo);
			final ImageView imageViewMetalLeft = (ImageView) v
					.findViewById(R.id.imageViewMetalLeft);
			final ImageView imageViewMetalRight = (ImageView) v
					.findViewById(R.id.imageViewMetalRight);

			final ImageView imageViewNonMetalYes = (ImageView) v
					.findViewById(R.id.imageViewNonMetalYes);

			final ImageView imageViewNonMetalNo = (ImageView) v
					.findViewById(R.id.imageViewNonMetalNo);

			final ImageView imageViewNonMetalLeft = (ImageView) v
					.findViewById(R.id.imageViewNonMetalLeft);
			final ImageView imageViewNonMetalRight = (ImageView) v
					.findViewById(R.id.imageViewNonMetalRight);

			imageViewMetalLeft.setImageBitmap(ResourceUtil
					.getPngBitmap("t1_03_01"));
			imageViewMetalRight.setImageBitmap(ResourceUtil
					.getPngBitmap("t1_03_01"));
			imageViewMetalNo.setImageBitmap(ResourceUtil
					.getPngBitmap("t1_03_02"));

			imageViewMetalYes.setImageBitmap(ResourceUtil
					.getPngBitmap("t1_03_02"));

			imageViewNonMetalLeft.setImageBitmap(ResourceUtil
					.getPngBitmap("t1_03_01"));
			imageViewNonMetalRight.setImageBitmap(ResourceUtil
					.getPngBitmap("t1_03_01"));
			imageViewNonMetalNo.setImageBitmap(ResourceUtil
					.getPngBitmap("t1_03_02"));

			imageViewNonMetalYes.setImageBitmap(ResourceUtil
					.getPngBitmap("t1_03_02"));

			final TextView propertyTextView = (TextView) v
					.findViewById(R.id.tvProperty);
			propertyTextView.setText(propertiesArray[i]);

			// The arrow icons start hidden and validate later shows one beside a wrong answer.
			imageViewMetalLeft.setVisibility(View.INVISIBLE);
			imageViewMetalLeft.setClickable(false);
			imageViewMetalRight.setVisibility(View.INVISIBLE);
			imageViewMetalRight.setClickable(false);
			imageViewNonMetalLeft.setVisibility(View.INVISIBLE);
			imageViewNonMetalLeft.setClickable(false);
			imageViewNonMetalRight.setVisibility(View.INVISIBLE);
			imageViewNonMetalRight.setClickable(false);

			// Copies the loop index into a final local so the anonymous listeners can capture it.
			final int option = i;
			// Only active rows get radio listeners, so taps on prefilled rows change no answer.
			if (activeScreens[i] == 1) {

				/*
				 * Add click listener to metal YES
				 */
				metalYesRadio.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						vibrateDevice();
						// Records the answer, swaps the radio images, rechecks whether submit can
						// appear, then releases the media player.
						metalUserAnswer[option] = 1;
						toggleRadioButtonMetal(imageViewMetalYes,
								imageViewMetalNo, true);
						checkEnabality();

						ResourceUtil.releaseMediaPlayer();

					}
				});

				metalNoRadio.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						vibrateDevice();
						metalUserAnswer[option] = 0;
						toggleRadioButtonMetal(imageViewMetalYes,
								imageViewMetalNo, false);
						checkEnabality();

						ResourceUtil.releaseMediaPlayer();
					}
				});

				nonMetalYesRadio.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						vibrateDevice();
						nonMetalUserAnswer[option] = 1;
						toggleRadioButtonNonMetal(imageViewNonMetalYes,
								imageViewNonMetalNo, true);
						checkEnabality();

						ResourceUtil.releaseMediaPlayer();
					}
				});

				nonMetalNoRadio.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						vibrateDevice();
						nonMetalUserAnswer[option] = 0;
						toggleRadioButtonNonMetal(imageViewNonMetalYes,
								imageViewNonMetalNo, false);
						checkEnabality();

						ResourceUtil.releaseMediaPlayer();
					}
				});
			}

			/*
			 * Add click listener to listen to left/right buttons
			 */

			imageViewMetalLeft.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// Ignored while the video overlay is showing; the second argument 0 selects
					// the metal column's video.
					if (video_transperent_layout.getVisibility() == View.INVISIBLE) {
						ResourceUtil.playSfxSound();
						playViedeo(option, 0);
					}

				}
			});

			imageViewMetalRight.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (video_transperent_layout.getVisibility() == View.INVISIBLE) {
						ResourceUtil.playSfxSound();
						playViedeo(option, 0);
					}

				}
			});

			imageViewNonMetalLeft
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (video_transperent_layout.getVisibility() == View.INVISIBLE) {
								ResourceUtil.playSfxSound();
								// Passing 1 selects the non-metal column's video for this row.
								playViedeo(option, 1);
							}

						}
					});

			imageViewNonMetalRight
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							if (video_transperent_layout.getVisibility() == View.INVISIBLE) {
								ResourceUtil.playSfxSound();
								playViedeo(option, 1);
							}
						}
					});

		}

		/*
		 * Show the results of the prefilled (inactive) rows
		 */
		validate(submitButton, 0);

		// Runs after the mode 0 validate, so the prefilled rows are already marked when the
		// screen's audio starts.
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.playAudio("cbse_g08_s02_l04_t01_sc07");
		// Releases both players when the screen is destroyed.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {

				ResourceUtil.releaseMediaPlayer();
				ResourceUtil.releaseVideoPlayer();
			}
		});
	}

	/*
	 * set button states for the close button
	 */

	private void setButtonState(Button button) {

		StateListDrawable btnDrawable = new StateListDrawable();

		StateListDrawable btnDrawable2 = new StateListDrawable();

		// The pressed state is added before the wildcard because a StateListDrawable uses the
		// first matching entry, and WILD_CARD matches every state.
		btnDrawable2.addState(new int[] { android.R.attr.state_pressed },
				new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t1_11_37")));
		btnDrawable2.addState(StateSet.WILD_CARD, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t1_11_33")));
		button.setBackground(btnDrawable2);
	}

	/*
	 * Show the submit button once every active row is answered
	 */
	private void checkEnabality() {
		// Stops at the first active row missing either answer; with the defaults, answering only
		// the metal radio of row 5 leaves nonMetalUserAnswer[5] at -1, so submit stays hidden.
		for (int i = 0; i < propertiesArray.length; i++) {
			if (activeScreens[i] == 1
					&& (metalUserAnswer[i] == -1 || nonMetalUserAnswer[i] == -1)) {
				return;
			}
		}
		submitButton.setVisibility(View.VISIBLE);
		submitButton.setClickable(true);
	}

	/**
	 * Disables the four radio containers of row i so their click listeners no longer fire after
	 * submit.
	 */
	private void disableRadioBtn(int i) {
		((RelativeLayout) parentLinear.getChildAt(i).findViewById(
				R.id.relativeLayoutMetalYes)).setEnabled(false);
		((RelativeLayout) parentLinear.getChildAt(i).findViewById(
				R.id.relativeLayoutMetalNo)).setEnabled(false);
		((RelativeLayout) parentLinear.getChildAt(i).findViewById(
				R.id.relativeLayoutNonMetalYes)).setEnabled(false);
		((RelativeLayout) parentLinear.getChildAt(i).findViewById(
				R.id.relativeLayoutNonMetalNo)).setEnabled(false);
	}

	/*
	 * Play the viedeo
	 */
	private void playViedeo(int index, int isNonMetal) {
		// A visible overlay makes the arrow icon handlers ignore further taps until the close
		// button hides it again.
		video_transperent_layout.setVisibility(View.VISIBLE);

		closeButton.setVisibility(View.VISIBLE);
		// Clears the previous VideoView so each play starts with a fresh one.
		videoContainer.removeAllViews();
		VideoView videoView = createNewVideoView();

		videoContainer.addView(videoView);
		viedeo_layout.setVisibility(View.VISIBLE);

		if (isNonMetal == 0) {
			viedeo_layout.setVisibility(View.VISIBLE);
			// The asset name is the prefix plus isNonMetal, an underscore and the row index; for
			// example, the non-metal arrow of row 2 plays "cbse_g08_s02_l04_t01_03_1_2".
			ResourceUtil.playVideo(videoView, "cbse_g08_s02_l04_t01_03_"
					+ isNonMetal + "_" + index);

			new StringBuilder("Metal Viedeo :cbse_g08_s02_l04_t01_03_")
					.append(index).append("_").append(isNonMetal).toString();
		} else {
			viedeo_layout.setVisibility(View.VISIBLE);
			ResourceUtil.playVideo(videoView, "cbse_g08_s02_l04_t01_03_"
					+ isNonMetal + "_" + index);
			new StringBuilder("NonMetal Viedeo :cbse_g08_s02_l04_t01_03_")
					.append(index).append("_").append(isNonMetal).toString();
		}

	}

	/*
	 * Show the Tap Layout
	 */
	private void showTapLayout() {

		// Chooses the layout and audio from isWellDone, which validate has already settled.
		String source = "";
		if (isWellDone) {

			wellDone_layout.setVisibility(View.VISIBLE);
			source = "cbse_g08_s02_l04_t02_f10WellDone";

		} else {

			tap_for_viedeo_Layout.setVisibility(View.VISIBLE);
			source = "cbse_g08_s02_l04_t02_sc03_that_no";
		}

		ResourceUtil.playAudio(source);

	}

	/*
	 * Toggle the yes/no radio images between selected and unselected state
	 */
	private void toggleRadioButtonMetal(ImageView yesImage,
			ImageView noImage, boolean state) {

		// The helper receives yesImage and two image names, and the bitmap it returns goes on
		// noImage; state only swaps the order of the two names.
		noImage.setImageBitmap(state ? ViewHelper.setImageAndGetBitmap(
				"t1_03_03", yesImage, "t1_03_02") : ViewHelper
				.setImageAndGetBitmap("t1_03_02", yesImage, "t1_03_03"));

	}

	private void toggleRadioButtonNonMetal(ImageView yesImage,
			ImageView noImage, boolean state) {
		noImage.setImageBitmap(state ? ViewHelper.setImageAndGetBitmap(
				"t1_03_03", yesImage, "t1_03_02") : ViewHelper
				.setImageAndGetBitmap("t1_03_02", yesImage, "t1_03_03"));
	}

	private void vibrateDevice() {

		// Vibrator.vibrate(long) takes milliseconds, so each radio tap gives a 100 ms pulse.
		vibrate.vibrate(100);

	}

	/*
	 * Background selector with a pressed and a normal colour
	 */
	public StateListDrawable convertColorIntoBitmap(String pressedColor,
			String normalColor) {

		// The gradient colours are replaced by the solid colour set below; Color.parseColor throws
		// IllegalArgumentException on a string it cannot parse.
		GradientDrawable gradPressed = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.BLUE, Color.rgb(255, 0, 0), Color.BLUE});
		ViewHelper.configureGradient(gradPressed, 1, 140, 0, (float) 0.45);
		gradPressed.setColor(Color.parseColor(pressedColor));
		gradPressed.setCornerRadii( new float[]{8.0f, 8.0f, 8.0f, 8.0f, 8.0f, 8.0f, 8.0f, 8.0f, 8.0f} );

		GradientDrawable gradNormal = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.BLUE, Color.rgb(255, 0, 0), Color.BLUE});
		ViewHelper.configureGradient(gradNormal, 1, 140, 0, (float) 0.45);
		gradNormal.setColor(Color.parseColor(normalColor));

		StateListDrawable drawable = ViewHelper.setCornerRadiiDrawable(gradNormal,new float[]{8.0f, 8.0f, 8.0f, 8.0f, 8.0f, 8.0f, 8.0f, 8.0f, 8.0f});
		// Pressed is added before WILD_CARD so the pressed colour can match; in the reverse order
		// the wildcard would always win.
		drawable.addState(new int [] {android.R.attr.state_pressed}, gradPressed);
		drawable.addState(StateSet.WILD_CARD, gradNormal);

		return drawable;
	}

	/*
	 * Create a neww Video View
	 */
	public VideoView createNewVideoView() {

		// MATCH_PARENT on both axes makes the video fill videoContainer.
		VideoView thisNewVideoView = new VideoView(
				rootContainer.getContext());
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		thisNewVideoView.setLayoutParams(layoutParams);
		return thisNewVideoView;
	}

	/*
	 * Marks the answers of the rows whose activeScreens value equals mode.
	 * mode 0: prefilled rows, mode 1: submit (also hides the submit button,
	 * disables the radios and shows the result layout)
	 */

	public void validate(Button submitButton, int mode) {

		// For each row in the mode, a match puts the "t1_03_05" image on the correct option; a
		// mismatch shows the arrow icon on the correct side and puts "t1_03_04" on the opposite
		// option. For example, choosing metal "no" on row 5 makes MetalRight visible, changes
		// MetalNo's image and clears isWellDone.
		for (int i = 0; i < propertiesArray.length; i++) {
			if (activeScreens[i] == mode) {
				if (metalCorrectAnswer[i] == metalUserAnswer[i]) {
					(metalCorrectAnswer[i] == 1 ? ((ImageView) parentLinear
							.getChildAt(i).findViewById(
									R.id.imageViewMetalYes))
							: ((ImageView) parentLinear.getChildAt(i)
									.findViewById(R.id.imageViewMetalNo)))
							.setImageBitmap(ResourceUtil
									.getPngBitmap("t1_03_05"));
				} else {
					(metalCorrectAnswer[i] == 1 ? ((ImageView) parentLinear
							.getChildAt(i).findViewById(
									R.id.imageViewMetalRight))
							: ((ImageView) parentLinear.getChildAt(i)
									.findViewById(R.id.imageViewMetalLeft)))
							.setVisibility(View.VISIBLE);
					(metalCorrectAnswer[i] == 1 ? ((ImageView) parentLinear
							.getChildAt(i).findViewById(
									R.id.imageViewMetalNo))
							: ((ImageView) parentLinear.getChildAt(i)
									.findViewById(R.id.imageViewMetalYes)))
							.setImageBitmap(ResourceUtil
									.getPngBitmap("t1_03_04"));
					isWellDone = false;
				}

				if (nonMetalCorrectAnswer[i] == nonMetalUserAnswer[i]) {
					(nonMetalCorrectAnswer[i] == 1 ? ((ImageView) parentLinear
							.getChildAt(i).findViewById(
									R.id.imageViewNonMetalYes))
							: ((ImageView) parentLinear.getChildAt(i)
									.findViewById(R.id.imageViewNonMetalNo)))
							.setImageBitmap(ResourceUtil
									.getPngBitmap("t1_03_05"));
				} else {
					(nonMetalCorrectAnswer[i] == 1 ? ((ImageView) parentLinear
							.getChildAt(i).findViewById(
									R.id.imageViewNonMetalRight))
							: ((ImageView) parentLinear.getChildAt(i)
									.findViewById(R.id.imageViewNonMetalLeft)))
							.setVisibility(View.VISIBLE);
					(nonMetalCorrectAnswer[i] == 1 ? ((ImageView) parentLinear
							.getChildAt(i).findViewById(
									R.id.imageViewNonMetalNo))
							: ((ImageView) parentLinear.getChildAt(i)
									.findViewById(R.id.imageViewNonMetalYes)))
							.setImageBitmap(ResourceUtil
									.getPngBitmap("t1_03_04"));
					isWellDone = false;
				}
			}

			// In mode 1 every row is disabled, not only the active ones, and submit is hidden
			// again on each pass.
			if (mode == 1) {
				submitButton.setVisibility(View.INVISIBLE);

				disableRadioBtn(i);
			}
		}
		// Runs after the loop so isWellDone reflects every marked row before the result layout and
		// audio are chosen.
		if (mode == 1) {
			showTapLayout();
		}
	}

}
