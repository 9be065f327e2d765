/*
 * Runs a quiz screen with four property rows: Hardness, Malleability, Ductility and Sonority. Each
 * row asks yes or no in a metal column and in a non-metal column. The constructor inflates the
 * layout and builds one row per property. Only the row flagged in activeScreens gets tap
 * listeners; the other rows are dimmed and already answered. It then calls validate with 0 to mark
 * those pre-answered rows. Taps record answers in the user arrays, and checkEnabality shows submit
 * once the active row is complete. Submit calls validate with 1, which marks the active row,
 * reveals video icons beside wrong answers, locks the choices and plays feedback.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t01.sc05;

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

public class CustomView2 extends DisposableRelativeLayout {
	public final RelativeLayout rootContainer;
	public final RelativeLayout container_layout;
	public Vibrator vibrate;
	public Button submitButton;
	public Context context;
	public ImageView imageViewTapIcon;
	public RelativeLayout tap_for_viedeo_Layout;
	public RelativeLayout viedeo_layout;
	public RelativeLayout video_transperent_layout;
	public TextView headerQuestText, gridTextView1;
	public RelativeLayout videoContainer;
	public Button closeButton;
	public ImageView rolling_img, arrow_img;
	public LinearLayout parentLinear;
	public RelativeLayout wellDone_layout;
	/**
	 * Correct answer per row, indexed like propertiesArray: 1 means yes, 0 means no.
	 */
	public int metalCorrectAnswer[] = new int[] { 1, 1, 1, 1 };
	/**
	 * A value of -1 means unanswered. Rows 0 to 2 are prefilled with the correct answers, so only
	 * row 3 starts empty and must be chosen by the user.
	 */
	public int metalUserAnswer[] = new int[] { 1, 1, 1, -1 };
	public int nonMetalCorrectAnswer[] = new int[] { 0, 0, 0, 0 };
	public int nonMetalUserAnswer[] = new int[] { 0, 0, 0, -1 };

	/**
	 * Every loop runs over this array's length, so the answer arrays and activeScreens must have
	 * the same length.
	 */
	public String propertiesArray[] = { "Hardness", "Malleability", "Ductility",
			"Sonority" };
	// 1 marks the row the user still has to answer; 0 rows are shown pre-answered
	public int activeScreens[] = new int[] { 0, 0, 0, 1 };

	/**
	 * Starts true, and validate clears it on any wrong mark. Nothing sets it back to true, and
	 * showTapLayout reads it to choose the feedback.
	 */
	public boolean isWellDone = true;
	
	
	public CustomView2(Context context) {
		super(context);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g08_s02_l04_t01_sc03, null); // set item content
															// in view
		addView(rootContainer);

		container_layout = (RelativeLayout) rootContainer
				.findViewById(R.id.container_layout);
		Bitmap BImg = ResourceUtil.getPngBitmap("t1_03_06");
		BitmapDrawable BDImg = new BitmapDrawable(getResources(), BImg);

		container_layout.setBackground(BDImg);

		vibrate = (Vibrator) this.context
				.getSystemService(Context.VIBRATOR_SERVICE);

		submitButton = (Button) rootContainer.findViewById(R.id.btnSubmit);
		// The pressed state takes the first colour and every other state takes the second.
		StateListDrawable SchemeColorTextList = convertColorIntoBitmap(
				"#3BB9FF", "#2DB201");
		submitButton.setBackground(SchemeColorTextList);

		submitButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ResourceUtil.playSfxSound();
				validate(submitButton, 1);
			}
		});

		closeButton = (Button) rootContainer.findViewById(R.id.btnClose);

		setButtonState(closeButton);

		closeButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ResourceUtil.playSfxSound();
				// Hiding the transparent overlay as well re-arms the icon taps, which only start a
				// video while the overlay is invisible.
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

		tap_for_viedeo_Layout = (RelativeLayout) rootContainer
				.findViewById(R.id.tap_for_viedeo);

		video_transperent_layout = (RelativeLayout) rootContainer
				.findViewById(R.id.video_transperent_layout);
		// This overlay's visibility doubles as the "video open" flag that is checked by every icon
		// listener.
		video_transperent_layout.setVisibility(View.INVISIBLE);

		viedeo_layout = (RelativeLayout) rootContainer
				.findViewById(R.id.video_layout);

		wellDone_layout = (RelativeLayout) rootContainer
				.findViewById(R.id.wellDone_layout);

		videoContainer = (RelativeLayout) rootContainer
				.findViewById(R.id.videoContainer);
		parentLinear = (LinearLayout) rootContainer
				.findViewById(R.id.centralView);

		for (int i = 0; i < propertiesArray.length; i++) {
			// The listeners below capture this copy of the loop index to write into the answer
			// arrays and to pick the video.
			final int j = i;
			View child = inflater.inflate(R.layout.item_repeat, parentLinear,
					false);
			// Pre-answered rows are shown behind a translucent black background at 40% opacity.
			if (activeScreens[i] == 0) {
				child.setBackgroundColor(Color.parseColor("#70000000"));
				child.setAlpha((float) 0.4);
			}

			parentLinear.addView(child);

			RelativeLayout relativeLayoutMetalYes = (RelativeLayout) child
					.findViewById(R.id.relativeLayoutMetalYes);
			RelativeLayout relativeLayoutMetalNo = (RelativeLayout) child
					.findViewById(R.id.relativeLayoutMetalNo);
			RelativeLayout relativeLayoutNonMetalYes = (RelativeLayout) child
					.findViewById(R.id.relativeLayoutNonMetalYes);
			RelativeLayout relativeLayoutNonMetalNo = (RelativeLayout) child
					.findViewById(R.id.relativeLayoutNonMetalNo);

			final ImageView imageViewMetalYes = (ImageView) child
					.findViewById(R.id.imageViewMetalYes);
			final ImageView imageViewMetalNo = (ImageView) child
					.findViewById(R.id.imageViewMetalNo);

			final ImageView imageViewMetalLeft = (ImageView) child
					.findViewById(R.id.imageViewMetalLeft);
			final ImageView imageViewMetalRight = (ImageView) child
					.findViewById(R.id.imageViewMetalRight);

			ImageView imageViewNonMetalYes = (ImageView) child
					.findViewById(R.id.imageViewNonMetalYes);
			ImageView imageViewNonMetalNo = (ImageView) child
					.findViewById(R.id.imageViewNonMetalNo);

			ImageView imageViewNonMetalLeft = (ImageView) child
					.findViewById(R.id.imageViewNonMetalLeft);
			ImageView imageViewNonMetalRight = (ImageView) child
					.findViewById(R.id.imageViewNonMetalRight);

			// Each row starts with the same icon asset on all four video icons and the unchecked
			// radio asset on all four choices.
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

			final TextView textViewProperty = (TextView) child
					.findViewById(R.id.tvProperty);

			textViewProperty.setText(propertiesArray[j]);

			// The icons stay hidden until validate reveals one beside a wrong answer, and an
			// invisible view gets no taps.
			imageViewMetalLeft.setVisibility(View.INVISIBLE);
			imageViewMetalLeft.setClickable(false);
			imageViewMetalRight.setVisibility(View.INVISIBLE);
			imageViewMetalRight.setClickable(false);

			imageViewNonMetalLeft.setVisibility(View.INVISIBLE);
			imageViewNonMetalLeft.setClickable(false);
			imageViewNonMetalRight.setVisibility(View.INVISIBLE);
			imageViewNonMetalRight.setClickable(false);

			// Only the active row can be answered. Yes writes 1 and no writes 0 into the column's
			// answer array at this row's index.
			if (activeScreens[i] == 1) {

				relativeLayoutMetalYes.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Each tap vibrates, records the answer, swaps the radio images, re-checks
						// whether submit can appear and releases the media player.
						vibrateDevice();
						metalUserAnswer[j] = 1;
						toggleRadioButtonMetal(imageViewMetalYes,
								imageViewMetalNo, true);
						checkEnabality();
						ResourceUtil.releaseMediaPlayer();
					}
				});

				relativeLayoutMetalNo.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						vibrateDevice();
						metalUserAnswer[j] = 0;
						toggleRadioButtonMetal(imageViewMetalYes,
								imageViewMetalNo, false);
						checkEnabality();
						ResourceUtil.releaseMediaPlayer();
					}
				});

				relativeLayoutNonMetalYes
						.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								vibrateDevice();
								nonMetalUserAnswer[j] = 1;
								toggleRadioButtonNonMetal(imageViewNonMetalYes,
										imageViewNonMetalNo, true);
								checkEnabality();
								ResourceUtil.releaseMediaPlayer();
							}
						});

				relativeLayoutNonMetalNo
						.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								vibrateDevice();
								nonMetalUserAnswer[j] = 0;
								toggleRadioButtonNonMetal(imageViewNonMetalYes,
										imageViewNonMetalNo, false);
								checkEnabality();
								ResourceUtil.releaseMediaPlayer();
							}
						});
			}

			// Metal icons pass 0 as the column code, so they play this row's metal video. Nothing
			// plays while another video is open.
			imageViewMetalLeft.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (video_transperent_layout.getVisibility() == View.INVISIBLE) {
						ResourceUtil.playSfxSound();
						playViedeo(j, 0);

					}
				}
			});

			imageViewMetalRight.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (video_transperent_layout.getVisibility() == View.INVISIBLE) {
						ResourceUtil.playSfxSound();
						playViedeo(j, 0);

					}
				}
			});

			// Non-metal icons pass 1 as the column code.
			imageViewNonMetalLeft.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (video_transperent_layout.getVisibility() == View.INVISIBLE) {
						ResourceUtil.playSfxSound();
						playViedeo(j, 1);
					}
				}
			});

			imageViewNonMetalRight.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (video_transperent_layout.getVisibility() == View.INVISIBLE) {
						ResourceUtil.playSfxSound();
						playViedeo(j, 1);
					}
				}
			});
		}

		// Screen code 0 marks only the pre-answered rows. It skips the submit-only block, so the
		// button and the radios are left as they are.
		validate(submitButton, 0);
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.playAudio("cbse_g08_s02_l04_t01_sc05");

		// When the screen is destroyed, both the audio player and the video player are released.
		ResourceUtil
				.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

					@Override
					public void onScreenDestroy() {
						ResourceUtil.releaseMediaPlayer();
						ResourceUtil.releaseVideoPlayer();
					}
				});

	}

	/**
	 * Only rows flagged 1 are checked, and a -1 in either column keeps submit hidden. Once every
	 * active row has both answers, the button is shown and made clickable. Nothing here hides it
	 * again.
	 */
	private void checkEnabality() {
		boolean flag = true;
		for (int i = 0; i < propertiesArray.length; i++) {
			if (activeScreens[i] == 1) {
				if (metalUserAnswer[i] == -1 || nonMetalUserAnswer[i] == -1) {
					flag = false;
					break;
				}
			}
		}
		if (flag) {
			submitButton.setVisibility(View.VISIBLE);
			submitButton.setClickable(true);
		}
	}

	/**
	 * Child i of parentLinear is row i because the constructor adds rows in array order. Disabling
	 * the four choice layouts stops their click listeners from firing.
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

	/**
	 * The video name joins the column code and the row index. For example, the non-metal icon on
	 * the Sonority row (index 3) plays "cbse_g08_s02_l04_t01_03_1_3".
	 */
	private void playViedeo(int num, int metalNm) {

		video_transperent_layout.setVisibility(View.VISIBLE);
		closeButton.setVisibility(View.VISIBLE);

		// A fresh VideoView replaces any earlier one, so each playback starts in a new view that
		// fills the container.
		videoContainer.removeAllViews();
		VideoView videoView = createNewVideoView();
		videoContainer.addView(videoView);

		viedeo_layout.setVisibility(View.VISIBLE);

		if (metalNm == 0) {
			ViewHelper.logStringInt("Metal :", num);
			viedeo_layout.setVisibility(View.VISIBLE);
			ResourceUtil.playVideo(videoView,
					"cbse_g08_s02_l04_t01_03_" + metalNm + "_" + num);
		} else {
			ViewHelper.logStringInt("NonMetal :", num);
			viedeo_layout.setVisibility(View.VISIBLE);
			ResourceUtil.playVideo(videoView,
					"cbse_g08_s02_l04_t01_03_" + metalNm + "_" + num);
		}

	}

	/**
	 * StateListDrawable uses the first state that matches, so the WILD_CARD default must be added
	 * after the pressed state, or it would hide the pressed image.
	 */
	private void setButtonState(Button btn) {

		StateListDrawable stateList = new StateListDrawable();

		stateList = new StateListDrawable();
		stateList.addState(new int[] { android.R.attr.state_pressed },
				new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t1_11_37")));

		stateList.addState(StateSet.WILD_CARD, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t1_11_33")));

		btn.setBackground(stateList);

	}

	/**
	 * The "well done" layout and audio are used only if no mark in validate was wrong. Otherwise
	 * the tap-for-video layout and its audio are shown.
	 */
	private void showTapLayout() {
		String audioName = "";
		if (isWellDone) {
			wellDone_layout.setVisibility(View.VISIBLE);
			audioName = "cbse_g08_s02_l04_t02_f10WellDone";
		} else {
			tap_for_viedeo_Layout.setVisibility(View.VISIBLE);
			audioName = "cbse_g08_s02_l04_t02_sc03_that_no";
		}
		ResourceUtil.playAudio(audioName);
	}

	/**
	 * The two asset names are passed in swapped order depending on yesChecked, and the bitmap that
	 * comes back is set on the "no" image, so yes and no trade the checked and unchecked looks.
	 */
	private void toggleRadioButtonMetal(ImageView yesIV, ImageView noIV,
			boolean yesChecked) {

		String rbYesChecked = "t1_03_03";
		String rbYesUnchecked = "t1_03_02";

		if (yesChecked) {
			noIV.setImageBitmap(ViewHelper.setImageAndGetBitmap(rbYesChecked,
					yesIV, rbYesUnchecked));
		} else {

			noIV.setImageBitmap(ViewHelper.setImageAndGetBitmap(rbYesUnchecked,
					yesIV, rbYesChecked));
		}
	}

	private void toggleRadioButtonNonMetal(ImageView yesIV, ImageView noIV,
			boolean yesChecked) {

		String rbYesChecked = "t1_03_03";
		String rbYesUnchecked = "t1_03_02";

		if (yesChecked) {
			noIV.setImageBitmap(ViewHelper.setImageAndGetBitmap(rbYesChecked,
					yesIV, rbYesUnchecked));
		} else {

			noIV.setImageBitmap(ViewHelper.setImageAndGetBitmap(rbYesUnchecked,
					yesIV, rbYesChecked));
		}
	}

	/**
	 * Vibrates for 100 milliseconds.
	 */
	private void vibrateDevice() {
		vibrate.vibrate(100);
	}

	/**
	 * Both drawables get a radial gradient with the same settings. The pressed drawable is then
	 * coloured from cyanColor and the default from greenColor, and the default goes last for the
	 * same first-match reason as setButtonState.
	 */
	public StateListDrawable convertColorIntoBitmap(String cyanColor,
			String greenColor) {

		StateListDrawable drawable = null;
		GradientDrawable bluegradient_Drawable = new GradientDrawable(
				GradientDrawable.Orientation.TL_BR, new int[] { Color.BLUE, Color.rgb(255, 0, 0),
						Color.BLUE });
		ViewHelper.configureGradient(bluegradient_Drawable,
				GradientDrawable.RADIAL_GRADIENT, 140.0f, 0.00f, 0.45f);
		bluegradient_Drawable.setColor(Color.parseColor(cyanColor));
		bluegradient_Drawable.setCornerRadii(new float[] { 8, 8, 8, 8, 8, 8, 8,
				8, 8 });

		GradientDrawable greengradient_Drawable = new GradientDrawable(
				GradientDrawable.Orientation.TL_BR, new int[] { Color.BLUE, Color.rgb(255, 0, 0),
						Color.BLUE });
		ViewHelper.configureGradient(greengradient_Drawable,
				GradientDrawable.RADIAL_GRADIENT, 140.0f, 0.00f, 0.45f);
		greengradient_Drawable.setColor(Color.parseColor(greenColor));

		drawable = ViewHelper.setCornerRadiiDrawable(greengradient_Drawable,
				new float[] { 8, 8, 8, 8, 8, 8, 8, 8, 8 });
		drawable.addState(new int[] { android.R.attr.state_pressed },
				bluegradient_Drawable);
		drawable.addState(StateSet.WILD_CARD, greengradient_Drawable);

		return drawable;
	}

	/**
	 * Uses MATCH_PARENT in both directions so the video fills videoContainer.
	 */
	public VideoView createNewVideoView() {
		VideoView videoView = new VideoView(rootContainer.getContext());
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);

		videoView.setLayoutParams(lp);
		return videoView;
	}

	/**
	 * Checks only the rows whose activeScreens value equals screenNo, so 0 marks the pre-answered
	 * rows and 1 marks the user's row.
	 */
	public void validate(Button btn, int screenNo) {
		for (int i = 0; i < propertiesArray.length; i++) {
			if (activeScreens[i] == screenNo) {
				// A correct metal answer gets the correct-mark asset on the radio of the right
				// choice.
				if (metalCorrectAnswer[i] == metalUserAnswer[i]) {

					ImageView iv = null;
					if (metalCorrectAnswer[i] == 1) {
						iv = ((ImageView) parentLinear.getChildAt(i)
								.findViewById(R.id.imageViewMetalYes));

					} else {
						iv = ((ImageView) parentLinear.getChildAt(i)
								.findViewById(R.id.imageViewMetalNo));

					}

					iv.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_03_05"));

				} else {

					// A wrong answer shows the icon on the side of the right choice and marks the
					// chosen radio wrong. For example, if the correct answer is 1 and the user
					// picked 0, the right-hand icon appears and imageViewMetalNo gets the wrong
					// mark.
					View iv = null;
					if (metalCorrectAnswer[i] == 1) {
						((ImageView) parentLinear.getChildAt(i).findViewById(
								R.id.imageViewMetalRight))
								.setVisibility(View.VISIBLE);
						iv = (parentLinear.getChildAt(i).findViewById(
								R.id.imageViewMetalNo));
					} else {
						((ImageView) parentLinear.getChildAt(i).findViewById(
								R.id.imageViewMetalLeft))
								.setVisibility(View.VISIBLE);

						iv = (parentLinear.getChildAt(i).findViewById(
								R.id.imageViewMetalYes));
					}

					((ImageView) iv).setImageBitmap(ResourceUtil
							.getPngBitmap("t1_03_04"));
					isWellDone = false;
				}

				// The non-metal column is judged the same way, with its own icons and radios.
				if (nonMetalCorrectAnswer[i] == nonMetalUserAnswer[i]) {

					ImageView iv = null;
					if (nonMetalCorrectAnswer[i] == 1) {
						iv = ((ImageView) parentLinear.getChildAt(i)
								.findViewById(R.id.imageViewNonMetalYes));

					} else {
						iv = ((ImageView) parentLinear.getChildAt(i)
								.findViewById(R.id.imageViewNonMetalNo));

					}

					iv.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_03_05"));

				} else {

					View iv = null;
					if (nonMetalCorrectAnswer[i] == 1) {
						((ImageView) parentLinear.getChildAt(i).findViewById(
								R.id.imageViewNonMetalRight))
								.setVisibility(View.VISIBLE);
						iv = (parentLinear.getChildAt(i).findViewById(
								R.id.imageViewNonMetalNo));
					} else {
						((ImageView) parentLinear.getChildAt(i).findViewById(
								R.id.imageViewNonMetalLeft))
								.setVisibility(View.VISIBLE);

						iv = (parentLinear.getChildAt(i).findViewById(
								R.id.imageViewNonMetalYes));
					}

					((ImageView) iv).setImageBitmap(ResourceUtil
							.getPngBitmap("t1_03_04"));
					isWellDone = false;
				}

			}
			// This runs for every row, active or not, so after submit the button is hidden and all
			// choices are disabled.
			if (screenNo == 1) {
				btn.setVisibility((View.INVISIBLE));
				disableRadioBtn(i);
			}

		}
		// Feedback plays once, after every row has been marked, so that isWellDone reflects all of
		// them.
		if (screenNo == 1) {
			showTapLayout();
		}
	}

}
