/*
 * Builds a one-row quiz screen where the learner marks Yes or No for a metal and for a non-metal
 * against the listed property, grades the choices, then lets them replay an illustrated reaction.
 * The constructor inflates the layout, adds one row per propertiesArray entry and wires listeners
 * that write into the parallel answer arrays. checkEnabality shows the submit button once every
 * active row is answered. validate compares answers with the correct arrays, marks each choice,
 * disables the row and calls showTapLayout, which picks praise or retry audio from isWellDone. Tap
 * icons revealed by validate run playImageSequence and drawLevel, which cross-fade four or six
 * bitmaps and fade in timed labels until the close button resets the overlay.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t02.sc03;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Vibrator;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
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

public class CustomView6 extends DisposableRelativeLayout {

	/**
	 * Answer arrays are parallel to propertiesArray and indexed by row. The correct arrays hold 1
	 * for Yes and 0 for No. The user arrays start at -1, meaning unanswered, and take 1 or 0 from
	 * the row's click listeners. Here row 0 expects No for the metal and Yes for the non-metal.
	 */
	public int[] metalCorrectAnswer = { 0 };
	public int[] metalUserAnswer = { -1 };
	public int[] nonMetalCorrectAnswer = { 1 };
	public int[] nonMetalUserAnswer = { -1 };
	public String[] propertiesArray = { "Reaction with oxygen" };
	/**
	 * A row is graded and required for submit only where its entry is 1. checkEnabality and
	 * validate skip rows with any other value, and those rows get no metal Yes listener.
	 */
	public int[] activeScreens = { 1 };

	public Context context;
	public Vibrator vibrate;
	/**
	 * Starts true and is cleared by validate on any wrong answer, so showTapLayout plays praise
	 * only when every graded choice matched.
	 */
	public boolean isWellDone = true;
	public Button submitButton;
	public Button closeButton;
	public LinearLayout parentLinear;
	public RelativeLayout wellDone_layout;
	public final RelativeLayout container_layout;
	public RelativeLayout viedeo_layout;

	public RelativeLayout tap_for_viedeo_Layout;
	public RelativeLayout video_transperent_layout;
	public ImageView imageViewTapIcon;
	public ImageView imageView1;
	public ImageView imageView2;
	public TextView litmusLabelTV;
	public VideoView videoView;
	public ImageView labelCurveArrowIV;
	public final RelativeLayout rootContainer;
	/**
	 * Groups of four dp values that drawLevel reads as label x, label y, arrow x, arrow y. Group 0
	 * (indices 0-3) places the metal label, group 1 (4-7) the first non-metal label and group 2
	 * (8-11) the second non-metal label.
	 */
	public int[] postion = { 90, 138, 204, 168, 380, 158, 480, 188, 380, 40, 372, 70 };

	public CustomView6(Context context) {
		super(context);
		this.context = context;

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent and then added, so this view holds the layout and every later
		// findViewById goes through rootContainer.
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s02_l04_t02_sc03, null);
		addView(rootContainer);
		container_layout = (RelativeLayout) rootContainer.findViewById(R.id.container_layout);
		container_layout.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_03_02")));

		vibrate = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
		labelCurveArrowIV = (ImageView) rootContainer.findViewById(R.id.labelCurveArrow);
		litmusLabelTV = (TextView) rootContainer.findViewById(R.id.litmusLabel);

		submitButton = (Button) rootContainer.findViewById(R.id.btnSubmit);
		submitButton.setBackground(convertColorIntoBitmap("#3BB9FF", "#2DB201"));
		submitButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ResourceUtil.playSfxSound();
				validate(submitButton);
			}
		});

		closeButton = (Button) rootContainer.findViewById(R.id.btnClose);
		setButtonState(closeButton);

		closeButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Closing the overlay stops playback and shows the tap layout again. Making the
				// transparent layout invisible re-arms the check that the tap icons make before
				// starting another sequence.
				viedeo_layout.setVisibility(View.INVISIBLE);
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
				ResourceUtil.playSfxSound();
				tap_for_viedeo_Layout.setVisibility(VISIBLE);
				video_transperent_layout.setVisibility(INVISIBLE);
				closeButton.setVisibility(INVISIBLE);

			}
		});

		imageViewTapIcon = (ImageView) rootContainer.findViewById(R.id.imageViewTapIcon);
		imageViewTapIcon.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_01"));

		tap_for_viedeo_Layout = (RelativeLayout) rootContainer.findViewById(R.id.tap_for_viedeo);
		video_transperent_layout = (RelativeLayout) rootContainer.findViewById(R.id.video_transperent_layout);
		video_transperent_layout.setVisibility(INVISIBLE);
		wellDone_layout = (RelativeLayout) rootContainer.findViewById(R.id.wellDone_layout);
		viedeo_layout = (RelativeLayout) rootContainer.findViewById(R.id.video_layout);
		videoView = (VideoView) rootContainer.findViewById(R.id.videoView);
		videoView.setVisibility(INVISIBLE);

		imageView1 = (ImageView) rootContainer.findViewById(R.id.imageView1);
		imageView2 = (ImageView) rootContainer.findViewById(R.id.imageView2);

		parentLinear = (LinearLayout) rootContainer.findViewById(R.id.centralView);

		// Each pass inflates one row into parentLinear in order, so child index i of parentLinear
		// is the row for propertiesArray[i]; validate and disableRadioBtn look rows up by that
		// index.
		for (int i = 0; i < propertiesArray.length; i++) {
			// Copied into a final local so the listeners below, which run later, keep this row's
			// index.
			final int j = i;
			View child1 = inflater.inflate(R.layout.item_repeat_topic2, parentLinear, false);
			parentLinear.addView(child1);

			final RelativeLayout relativeLayoutMetalYes = (RelativeLayout) child1
					.findViewById(R.id.relativeLayoutMetalYes);
			final RelativeLayout relativeLayoutMetalNo = (RelativeLayout) child1
					.findViewById(R.id.relativeLayoutMetalNo);

			final RelativeLayout relativeLayoutNonMetalYes = (RelativeLayout) child1
					.findViewById(R.id.relativeLayoutNonMetalYes);
			final RelativeLayout relativeLayoutNonMetalNo = (RelativeLayout) child1
					.findViewById(R.id.relativeLayoutNonMetalNo);

			final ImageView imageViewMetalYes = (ImageView) child1.findViewById(R.id.imageViewMetalYes);
			final ImageView imageViewMetalNo = (ImageView) child1.findViewById(R.id.imageViewMetalNo);
			final ImageView imageViewMetalLeft = (ImageView) child1.findViewById(R.id.imageViewMetalLeft);
			final ImageView imageViewMetalRight = (ImageView) child1.findViewById(R.id.imageViewMetalRight);

			final ImageView imageViewNonMetalYes = (ImageView) child1.findViewById(R.id.imageViewNonMetalYes);
			final ImageView imageViewNonMetalNo = (ImageView) child1.findViewById(R.id.imageViewNonMetalNo);
			final ImageView imageViewNonMetalLeft = (ImageView) child1.findViewById(R.id.imageViewNonMetalLeft);
			final ImageView imageViewNonMetalRight = (ImageView) child1.findViewById(R.id.imageViewNonMetalRight);

			imageViewMetalLeft.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_01"));
			imageViewMetalRight.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_01"));
			imageViewMetalNo.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_02"));
			imageViewMetalYes.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_02"));
			imageViewNonMetalLeft.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_01"));
			imageViewNonMetalRight.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_01"));
			imageViewNonMetalNo.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_02"));
			imageViewNonMetalYes.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_02"));

			TextView tvProperty = (TextView) child1.findViewById(R.id.tvProperty);
			tvProperty.setText(propertiesArray[i]);

			// The tap icons start hidden; validate makes one of them visible after a wrong answer
			// so the learner can replay the reaction.
			imageViewMetalLeft.setVisibility(View.INVISIBLE);
			imageViewMetalLeft.setClickable(false);

			imageViewMetalRight.setVisibility(View.INVISIBLE);
			imageViewMetalRight.setClickable(false);

			imageViewNonMetalLeft.setVisibility(View.INVISIBLE);
			imageViewNonMetalLeft.setClickable(false);

			imageViewNonMetalRight.setVisibility(View.INVISIBLE);
			imageViewNonMetalRight.setClickable(false);

			// listeners
			if (activeScreens[i] == 1) {
				// Only the metal Yes choice depends on the row being active; the other three
				// listeners are attached for every row.
				relativeLayoutMetalYes.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						vibrateDevice();
						// Each choice writes 1 or 0 into the user array, swaps the pair's images
						// and rechecks whether submit can appear. Answering again simply
						// overwrites the earlier value.
						metalUserAnswer[j] = 1;
						toggleRadioButtonMetal(imageViewMetalYes, imageViewMetalNo, true);
						checkEnabality();
						ResourceUtil.releaseMediaPlayer();
					}
				});
			}
			relativeLayoutMetalNo.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					vibrateDevice();
					metalUserAnswer[j] = 0;
					toggleRadioButtonMetal(imageViewMetalYes, imageViewMetalNo, false);
					checkEnabality();
					ResourceUtil.releaseMediaPlayer();
				}

			});

			relativeLayoutNonMetalYes.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					vibrateDevice();
					nonMetalUserAnswer[j] = 1;
					toggleRadioButtonNonMetal(imageViewNonMetalYes, imageViewNonMetalNo, true);
					checkEnabality();
					ResourceUtil.releaseMediaPlayer();
				}
			});
			relativeLayoutNonMetalNo.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					vibrateDevice();
					nonMetalUserAnswer[j] = 0;
					toggleRadioButtonNonMetal(imageViewNonMetalYes, imageViewNonMetalNo, false);
					checkEnabality();
					ResourceUtil.releaseMediaPlayer();
				}
			});

			imageViewMetalLeft.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					// The transparent overlay is visible while a sequence plays, so this check
					// ignores taps until the close button hides it again.
					if (video_transperent_layout.getVisibility() == View.INVISIBLE) {

					// Iron sequence: four frames and no fifth or sixth, so only the first three
					// timings are used. Frame 2 fades in at 4000 ms, frame 3 at 5400 ms and frame
					// 4 at 10800 ms.
					playImageSequence(ResourceUtil.getPngBitmap("t2_03_01_iron"), ResourceUtil.getPngBitmap("t2_03_02_iron"), ResourceUtil.getPngBitmap("t2_03_03_iron"), ResourceUtil.getPngBitmap("t2_03_04_iron"), null, null, 4000, (long) 5400, (long) 10800, (long) 13000, (long) 15600,
							"cbse_g08_s02_l04_t02_sc03_metal", labelCurveArrowIV, litmusLabelTV);

					ResourceUtil.playSfxSound();

					// Position 0 with no second label shows a single label and arrow from group 0,
					// fading in 11100 ms after the tap.
					drawLevel(labelCurveArrowIV, litmusLabelTV, "Red litmus paper turns blue", null, (long) 11100, (long) 10800, 0); 
					}

				}

			});

			imageViewMetalRight.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					if (video_transperent_layout.getVisibility() == View.INVISIBLE) {
					playImageSequence(ResourceUtil.getPngBitmap("t2_03_01_iron"), ResourceUtil.getPngBitmap("t2_03_02_iron"), ResourceUtil.getPngBitmap("t2_03_03_iron"), ResourceUtil.getPngBitmap("t2_03_04_iron"), null, null, 4000, (long) 5400, (long) 10800, (long) 13000, (long) 15200,
							"cbse_g08_s02_l04_t02_sc03_metal", labelCurveArrowIV, litmusLabelTV);

					ResourceUtil.playSfxSound();
					drawLevel(labelCurveArrowIV, litmusLabelTV, "Red litmus paper turns blue", null, (long) 11100, (long) 10800, 0); 
				}
				}
			});

			imageViewNonMetalLeft.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					if (video_transperent_layout.getVisibility() == View.INVISIBLE) {
					// Coal sequence uses all six frames, switching at 3000, 4000, 5500, 7800 and
					// 11000 ms.
					playImageSequence(ResourceUtil.getPngBitmap("t2_03_01_coal"), ResourceUtil.getPngBitmap("t2_03_02_coal"), ResourceUtil.getPngBitmap("t2_03_03_coal"), ResourceUtil.getPngBitmap("t2_03_04_coal"), ResourceUtil.getPngBitmap("t2_03_05_coal"),
							ResourceUtil.getPngBitmap("t2_03_06_coal"), 3000, (long) 4000, (long) 5500, (long) 7800, (long) 11000,
							"cbse_g08_s02_l04_t02_sc03_nonmetal", labelCurveArrowIV, litmusLabelTV);
					ResourceUtil.playSfxSound();
					// Position 1 with a second label: the first label fades in at 4300 ms, then
					// the text and arrow move to group 2 and fade in again.
					drawLevel(labelCurveArrowIV, litmusLabelTV, "Carbon dioxide", "Blue litmus paper turns red", (long) 4300,(long) 11400, 1);
					
					}
				}
			});

			imageViewNonMetalRight.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					if (video_transperent_layout.getVisibility() == View.INVISIBLE) {
					playImageSequence(ResourceUtil.getPngBitmap("t2_03_01_coal"), ResourceUtil.getPngBitmap("t2_03_02_coal"), ResourceUtil.getPngBitmap("t2_03_03_coal"), ResourceUtil.getPngBitmap("t2_03_04_coal"), ResourceUtil.getPngBitmap("t2_03_05_coal"),
							ResourceUtil.getPngBitmap("t2_03_06_coal"), 3000, (long) 4000, (long) 5500, (long) 7800, (long) 11000,
							"cbse_g08_s02_l04_t02_sc03_nonmetal", labelCurveArrowIV, litmusLabelTV);
					ResourceUtil.playSfxSound();
					drawLevel(labelCurveArrowIV, litmusLabelTV, "Carbon dioxide", "Blue litmus paper turns red", (long) 4300,(long) 11400, 1);
					}

				}
			});
		}
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.playAudio("cbse_g08_s02_l04_t02_sc03");
		// Also releases the media player when the screen is destroyed, not only when the overlay
		// is closed.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
				
			}
		});
		
		
	}

	private void vibrateDevice() {
		// Short 100 ms vibration as feedback for each answer tap.
		vibrate.vibrate(100);
	}

	/**
	 * Returns early at the first active row that has -1 in either array, so the submit button
	 * appears only once the last missing answer is given. Nothing here hides it again.
	 */
	private void checkEnabality() {
		// every active row needs both a metal and a non-metal answer
		for (int i = 0; i < propertiesArray.length; i++) {
			if (activeScreens[i] == 1) {
				if (metalUserAnswer[i] == -1 || nonMetalUserAnswer[i] == -1) {
					return;
				}
			}
		}
		// enable submit Button if all are answered
		submitButton.setVisibility(View.VISIBLE);
		submitButton.setClickable(true);
	}

	private void toggleRadioButtonMetal(ImageView imageViewMetalYes, ImageView imageViewMetalNo, boolean flag) {
		// The two resource names swap with flag, and the bitmap returned by setImageAndGetBitmap,
		// which is also given the Yes view, becomes the No view's image.
		imageViewMetalNo.setImageBitmap(flag ? ViewHelper.setImageAndGetBitmap("t1_03_03", imageViewMetalYes, "t1_03_02")
				: ViewHelper.setImageAndGetBitmap("t1_03_02", imageViewMetalYes, "t1_03_03"));
	}

	private void toggleRadioButtonNonMetal(ImageView imageViewNonMetalYes, ImageView imageViewNonMetalNo, boolean flag) {
		imageViewNonMetalNo.setImageBitmap(flag ? ViewHelper.setImageAndGetBitmap("t1_03_03", imageViewNonMetalYes, "t1_03_02")
				: ViewHelper.setImageAndGetBitmap("t1_03_02", imageViewNonMetalYes, "t1_03_03"));

	}


	/**
	 * Fades v between two alphas over time ms, starting after startoffset ms. visie 1 makes v
	 * visible at once, 2 makes it invisible, and any other value leaves visibility alone. No
	 * fill-after is set, so when the animation ends the drawn alpha returns to normal and the
	 * visibility set here is what remains.
	 */
	public void alphaanimation(View v, int time, float from, float to, int visie, int startoffset) {
		AlphaAnimation anim = null;
		anim = new AlphaAnimation(from, to);
		anim.setDuration(time);

		anim.setStartOffset(startoffset);

		if (visie == 1) {
			v.setVisibility(View.VISIBLE);
		} else if (visie == 2) {
			v.setVisibility(View.INVISIBLE);
		}

		v.startAnimation(anim);
	}

	

	private void playViedeo(int viedeoNo, int metalnonmetal) {

		video_transperent_layout.setVisibility(VISIBLE);
		closeButton.setVisibility(VISIBLE);
		String str = (metalnonmetal == 0) ? "Metal :" + viedeoNo : "NonMetal :" + viedeoNo;
		viedeo_layout.setVisibility(VISIBLE);

	}

	public StateListDrawable convertColorIntoBitmap(String greenColor, String orngColor) {

		StateListDrawable bitmapdrawableorng;

		// Pressed-state shape; setColor replaces the constructor's gradient colours with
		// greenColor as a single fill.
		GradientDrawable gdOrng = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[] { Color.BLUE,
				Color.rgb(255, 0, 0), Color.BLUE });
		ViewHelper.configureGradient(gdOrng, GradientDrawable.RADIAL_GRADIENT, 140, 0.0f, 0.45f);
		gdOrng.setColor(Color.parseColor(greenColor));
		float[] gdCornersOrng = new float[] { 8, 8, 8, 8, 8, 8, 8, 8, 8 };
		gdOrng.setCornerRadii(gdCornersOrng);

		GradientDrawable gdOrng1 = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[] { Color.BLUE,
				Color.rgb(255, 0, 0), Color.BLUE });
		ViewHelper.configureGradient(gdOrng1, GradientDrawable.RADIAL_GRADIENT, 140, 0.0f, 0.45f);
		// Default-state shape, filled with orngColor.
		gdOrng1.setColor(Color.parseColor(orngColor));
		float[] gdCornersOrng1 = new float[] { 8, 8, 8, 8, 8, 8, 8, 8, 8 };

		bitmapdrawableorng = ViewHelper.setCornerRadiiDrawable(gdOrng1, gdCornersOrng1);
		// StateListDrawable uses the first entry whose states match, so the pressed entry must
		// come before the wild card, which matches every state.
		bitmapdrawableorng.addState(new int[] { android.R.attr.state_pressed }, gdOrng);
		bitmapdrawableorng.addState(StateSet.WILD_CARD, gdOrng1);
		return bitmapdrawableorng;
	}

	/**
	 * Called once validate has graded every row: the praise layout and audio when nothing was
	 * wrong, otherwise the tap layout with the retry audio.
	 */
	private void showTapLayout() {

		if (isWellDone == true) {
			wellDone_layout.setVisibility(VISIBLE);
			ResourceUtil.playAudio("cbse_g08_s02_l04_t02_f10WellDone");
		} else {

			tap_for_viedeo_Layout.setVisibility(VISIBLE);
			ResourceUtil.playAudio("cbse_g08_s02_l04_t02_sc03_that_no");
		}
	}

	/**
	 * Grades each active row. A matching answer marks the chosen image with t1_03_05. A mismatch
	 * marks the learner's choice with t1_03_04, reveals the Right tap icon when Yes was correct or
	 * the Left one when No was, and clears isWellDone. For example, the metal expects 0, so a
	 * metal Yes (1) reveals imageViewMetalLeft and marks imageViewMetalYes.
	 */
	public void validate(final Button v) {


			for (int i = 0; i < this.propertiesArray.length; i++) {
				

				if (activeScreens[i] == 1) {

					if (metalCorrectAnswer[i] == metalUserAnswer[i]) {
						ImageView imageViewToBeChanged = (metalCorrectAnswer[i] == 1) ? (ImageView) parentLinear
								.getChildAt(i).findViewById(R.id.imageViewMetalYes) : (ImageView) parentLinear
								.getChildAt(i).findViewById(R.id.imageViewMetalNo);
						imageViewToBeChanged.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_05"));
						

					} else {

						if (metalCorrectAnswer[i] == 1) {
							((ImageView) parentLinear.getChildAt(i).findViewById(R.id.imageViewMetalRight))
									.setVisibility(View.VISIBLE);
							((ImageView) parentLinear.getChildAt(i).findViewById(R.id.imageViewMetalNo))
									.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_04"));
							
						} else {
							((ImageView) parentLinear.getChildAt(i).findViewById(R.id.imageViewMetalLeft))
									.setVisibility(View.VISIBLE);
							((ImageView) parentLinear.getChildAt(i).findViewById(R.id.imageViewMetalYes))
									.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_04"));
					
						}
						isWellDone = false;
					}

					// The non-metal check mirrors the metal one with its own views; both run, so
					// one row can clear isWellDone from either column.
					if (nonMetalCorrectAnswer[i] == nonMetalUserAnswer[i]) {
						ImageView nonMetalImageViewToBeChanged = (nonMetalCorrectAnswer[i] == 1) ? (ImageView) parentLinear
								.getChildAt(i).findViewById(R.id.imageViewNonMetalYes) : (ImageView) parentLinear
								.getChildAt(i).findViewById(R.id.imageViewNonMetalNo);
						nonMetalImageViewToBeChanged.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_05"));

					} else {
						if (nonMetalCorrectAnswer[i] == 1) {

							((ImageView) parentLinear.getChildAt(i).findViewById(R.id.imageViewNonMetalRight))
									.setVisibility(View.VISIBLE);
							((ImageView) parentLinear.getChildAt(i).findViewById(R.id.imageViewNonMetalNo))
									.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_04"));
		

						} else {

							((ImageView) parentLinear.getChildAt(i).findViewById(R.id.imageViewNonMetalLeft))
									.setVisibility(View.VISIBLE);
							((ImageView) parentLinear.getChildAt(i).findViewById(R.id.imageViewNonMetalYes))
									.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_04"));
							
						}
						isWellDone = false;
					}
				}
				
				
				// Hiding submit and disabling the row happen for every row, active or not, so no
				// answer can change after grading.
				v.setVisibility(INVISIBLE);
				disableRadioBtn(i);

			}

			showTapLayout();

		
	}

	/**
	 * Disabled layouts no longer deliver clicks, so the row's answers and images stay as graded.
	 * The tap icons are separate views and remain usable.
	 */
	private void disableRadioBtn(int i) {

		RelativeLayout relativeLayoutMetalYes = (RelativeLayout) parentLinear.getChildAt(i)
				.findViewById(R.id.relativeLayoutMetalYes);
		RelativeLayout relativeLayoutMetalNo = (RelativeLayout) parentLinear.getChildAt(i)
				.findViewById(R.id.relativeLayoutMetalNo);

		RelativeLayout relativeLayoutNonMetalYes = (RelativeLayout) parentLinear.getChildAt(i)
				.findViewById(R.id.relativeLayoutNonMetalYes);
		RelativeLayout relativeLayoutNonMetalNo = (RelativeLayout) parentLinear.getChildAt(i)
				.findViewById(R.id.relativeLayoutNonMetalNo);

		relativeLayoutMetalYes.setEnabled(false);
		relativeLayoutMetalNo.setEnabled(false);

		relativeLayoutNonMetalYes.setEnabled(false);
		relativeLayoutNonMetalNo.setEnabled(false);

	}
	
	/**
	 * Plays the narration, shows the overlay, then cross-fades between imageView1 and imageView2
	 * so one shows the current frame while the other is loaded with the next. timeInterval1 is an
	 * animation start offset. The later intervals are delays passed to postThreadDelayed, so each
	 * counts from this call rather than from the previous step. When image5 or image6 is null, its
	 * step and its interval are skipped.
	 */
	private void playImageSequence(Bitmap image1, Bitmap image2, Bitmap image3, Bitmap image4, Bitmap image5, Bitmap image6,
			int timeInterval1, long timeInterval2, long timeInterval3, long timeInterval4, long timeInterval5, String audioName,
			final ImageView arrImageView, final TextView textView) {
		
		ResourceUtil.playAudio(audioName);

		video_transperent_layout.setVisibility(View.VISIBLE);
		closeButton.setVisibility(View.VISIBLE);

		viedeo_layout.setVisibility(View.VISIBLE);
		imageView1.setVisibility(View.VISIBLE);
		imageView1.setImageBitmap(image1);
		imageView2.setImageBitmap(image2);
		alphaanimation(imageView1, 500, 1.0f, 0.0f, 2, timeInterval1);
		alphaanimation(imageView2, 500, 0.0f, 1.0f, 1, timeInterval1);

		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				// Frame 3 goes into imageView1 while it is faded out, then imageView1 fades back
				// in as imageView2 fades out.
				imageView1.setImageBitmap(image3);
				alphaanimation(imageView2, 500, 1.0f, 0.0f, 2, 0);
				alphaanimation(imageView1, 500, 0.0f, 1.0f, 1, 0);

			}
		}, timeInterval2);

		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				// Frame 4 is loaded into imageView2, which fades in over imageView1, keeping the
				// alternation.
				imageView2.setImageBitmap(image4);
				alphaanimation(imageView1, 500, 1.0f, 0.0f, 2, 0);
				alphaanimation(imageView2, 500, 0.0f, 1.0f, 1, 0);

			}
		}, timeInterval3); 
		
		if(image5!=null){
			
			postThreadDelayed(new Runnable() {

				@Override
				public void run() {
					// Fifth frame, coal only, continues the alternation back into imageView1.
					imageView1.setImageBitmap(image5);
					alphaanimation(imageView2, 500, 1.0f, 0.0f, 2, 0);
					alphaanimation(imageView1, 500, 0.0f, 1.0f, 1, 0);

				}
			}, timeInterval4); 
		}
		
		if(image6!=null){
			postThreadDelayed(new Runnable() {

				@Override
				public void run() {
					imageView2.setImageBitmap(image6);
					alphaanimation(imageView1, 500, 1.0f, 0.0f, 2, 0);
					alphaanimation(imageView2, 500, 0.0f, 1.0f, 1, 0);

				}
			}, timeInterval5); 
		}	

	}

	private void setButtonState(Button button) {

		StateListDrawable stateListDrawable = new StateListDrawable();
		// The pressed bitmap is listed first so it takes priority over the wild card, which covers
		// every other state.
		stateListDrawable.addState(new int[] { android.R.attr.state_pressed }, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_11_37")));
		stateListDrawable.addState(StateSet.WILD_CARD, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_33")));
		button.setBackground(stateListDrawable);

	}

	/**
	 * Mirrors source left to right. Scale -1 flips x and the translate shifts the result back into
	 * range, so in a 100 px wide bitmap a pixel at x 10 lands at 90.
	 */
	public Bitmap flip(Bitmap source) {
		Bitmap bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Matrix matrix = new Matrix();
		matrix.setScale(-1, 1);
		matrix.postTranslate(source.getWidth(), 0);
		canvas.drawBitmap(source, matrix, null);

		return bitmap;
	}

	/**
	 * Places the label and arrow from the position group that starts at position * 4 and fades
	 * both in after time1 ms. With string2, a second step posted at time1 + 1500 ms swaps the
	 * text, moves both views to the next group and mirrors the arrow. For coal that step runs at
	 * 5800 ms, and its 5500 ms offset shows the second label at about 11300 ms.
	 */
	private void drawLevel(final ImageView arrImageView, final TextView textView, final String string,
			final String string2, long time1, long time2, final int position) {

		textView.setText(string);
		arrImageView.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_08")));

		textView.setX(ResourceUtil.getDpAsPixelX(postion[position * 4]));
		textView.setY(ResourceUtil.getDpAsPixelX(postion[position * 4 + 1]));
		arrImageView.setX(ResourceUtil.getDpAsPixelX(postion[position * 4 + 2]));
		arrImageView.setY(ResourceUtil.getDpAsPixelX(postion[position * 4 + 3]));
		fadeIn(arrImageView, 0f, 1f, 400, time1);

		fadeIn(textView, 0f, 1f, 400, time1);

		if (string2 != null) {

			postThreadDelayed(new Runnable() {
				public void run() {

					// Restarting the fade keeps both views transparent until the new offset ends,
					// so the moved text does not appear early.
					fadeIn(arrImageView, 0f, 1f, 400, 5500L);

					fadeIn(textView, 0f, 1f, 400, 5500L);

					textView.setText(string2);

					textView.setX(ResourceUtil.getDpAsPixelX(postion[position * 4 + 4]));
					textView.setY(ResourceUtil.getDpAsPixelX(postion[position * 4 + 5]));
					arrImageView.setX(ResourceUtil.getDpAsPixelX(postion[position * 4 + 6]));
					arrImageView.setY(ResourceUtil.getDpAsPixelX(postion[position * 4 + 7]));

					ResourceUtil.setBackgroundCompat(arrImageView,
							new BitmapDrawable(getResources(), flip(ResourceUtil.getPngBitmap("t2_02_08"))));
				}

			}, time1 + 1500);

		}

	}

	/**
	 * Unlike alphaanimation, the view is made visible first and fill-after keeps the end alpha
	 * once the animation finishes. Starting a new fade on the view replaces any fade still
	 * running.
	 */
	private void fadeIn(View v, float from, float to, int duration, long startoffset) {
		v.setVisibility(View.VISIBLE);
		AlphaAnimation a = new AlphaAnimation(from, to);
		a.setDuration(duration);
		a.setStartOffset(startoffset);
		a.setFillAfter(true);
		v.startAnimation(a);
	}

}
