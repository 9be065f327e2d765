/*
 * Runs a litmus-test quiz screen. The user picks blue or red litmus as the indicator, marks each
 * of seven items as blue or red, then submits the set to be graded against a fixed key for that
 * indicator. The constructor inflates the layout, styles the controls and leaves the screen inert
 * until the instruction audio finishes. After that, onClick drives every step through taps on the
 * instruction overlays, indicator, choices, submit and reset. Choices live in colour and the
 * picked indicator in selectRedCheck, while the submit button's label decides what the next submit
 * tap does. reset() returns the controls and the colour array to their pre-selection state so the
 * quiz can be repeated.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l05.t02.sc03;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Serves as its own click listener for every interactive view, so onClick tells taps apart only by
 * view id.
 */
public class CustomView_t2_03 extends DisposableRelativeLayout implements View.OnClickListener {

	public Context context;
	/**
	 * False after blue litmus is picked and true after red. Submit, show-answer and my-answer all
	 * read it to choose between the blue and red key and marking methods.
	 */
	public boolean selectRedCheck = false;
	/**
	 * Stays true until the colour instruction overlay is tapped. While true, picking an indicator
	 * shows that overlay after 800 ms instead of enabling the choices. reset() never sets it back,
	 * so the overlay appears only in the first round.
	 */
	public boolean firstTime = true;
	/**
	 * Each of the seven items has a Blue and a Red choice view plus a matching OutLine view. The
	 * outline frames the chosen side while choosing and is later refilled to mark it.
	 */
	public TextView submit, reset, selectBlue, selectRed, indicator,
			litmusImageText, indicatorsText, vinegarBlueOutLine,
			vinegarRedOutLine, sodaBlueOutLine, sodaRedOutLine,
			sugarBlueOutLine, sugarRedOutLine, sodiumBlueOutLine,
			sodiumRedOutLine, commonBlueOutLine, commonRedOutLine,
			lemonBlueOutLine, lemonRedOutLine, shampooBlueOutLine,
			shampooRedOutline, vinegarBlue, vinegarRed, sodaBlue, sodaRed,
			sugarBlue, sugarRed, sodiumBlue, sodiumRed, commonBlue, commonRed,
			lemonBlue, lemonRed, shampooBlue, shampooRed,
			resetButtonBack, submitButtonBack;
	/**
	 * Holds one entry per item in the order vinegar, soda, sugar, sodium, common, lemon, shampoo
	 * (indexes 0 to 6). Each entry is "blue", "red" or null; null means not chosen yet, and
	 * reset() sets every entry back to null.
	 */
	public String colour[] = new String[7];
	/**
	 * selectIndicatorLayout holds the blue/red indicator picker. instructionIndicator and
	 * instructionColor are overlays that must be tapped away before the indicator and the choices
	 * respond.
	 */
	public RelativeLayout selectIndicatorLayout, instructionIndicator,
			instructionColor;
	/**
	 * Shows the bitmap of the picked litmus paper; reset() hides it again.
	 */
	public ImageView litmusPaper;

	/**
	 * Builds the screen but wires almost nothing. The audio completion attaches the first
	 * listeners, and the indicator, choices and submit get theirs later in onClick and
	 * enableSubmit.
	 */
	public CustomView_t2_03(Context context) {
		super(context);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent and then added as this layout's child, so every findViewById
		// below searches the inflated tree.
		RelativeLayout l = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g07_s02_l05_t02_sc01_t2_03, null);
		this.addView(l);

		submitButtonBack = (TextView) findViewById(R.id.submitButtonBack);
		resetButtonBack = (TextView) findViewById(R.id.resetButtonBack);

		submit = (TextView) findViewById(R.id.submitButton);
		reset = (TextView) findViewById(R.id.resetButton);
		indicator = (TextView) findViewById(R.id.selectIndicator);
		litmusImageText = (TextView) findViewById(R.id.litmusImageText);
		indicatorsText = (TextView) findViewById(R.id.indicatorsText);

		selectBlue = (TextView) findViewById(R.id.selectBlue);
		selectRed = (TextView) findViewById(R.id.selectRed);

		vinegarBlueOutLine = (TextView) findViewById(R.id.vinegarBlueOutLine);
		vinegarRedOutLine = (TextView) findViewById(R.id.vinegarRedOutLine);
		sodaBlueOutLine = (TextView) findViewById(R.id.sodaBlueOutLine);
		sodaRedOutLine = (TextView) findViewById(R.id.sodaRedOutLine);
		sugarBlueOutLine = (TextView) findViewById(R.id.sugarBlueOutLine);
		sugarRedOutLine = (TextView) findViewById(R.id.sugarRedOutLine);
		sodiumBlueOutLine = (TextView) findViewById(R.id.sodiumBlueOutLine);
		sodiumRedOutLine = (TextView) findViewById(R.id.sodiumRedOutLine);
		commonBlueOutLine = (TextView) findViewById(R.id.commonBlueOutLine);
		commonRedOutLine = (TextView) findViewById(R.id.commonRedOutLine);
		lemonBlueOutLine = (TextView) findViewById(R.id.lemonBlueOutLine);
		lemonRedOutLine = (TextView) findViewById(R.id.lemonRedOutLine);
		shampooBlueOutLine = (TextView) findViewById(R.id.shampooBlueOutLine);
		shampooRedOutline = (TextView) findViewById(R.id.shampooRedOutLine);

		litmusPaper = (ImageView) findViewById(R.id.litmusImage);

		vinegarBlue = (TextView) findViewById(R.id.vinegarBlue);
		vinegarRed = (TextView) findViewById(R.id.vinegarRed);
		sodaBlue = (TextView) findViewById(R.id.sodaBlue);
		sodaRed = (TextView) findViewById(R.id.sodaRed);
		sugarBlue = (TextView) findViewById(R.id.sugarBlue);
		sugarRed = (TextView) findViewById(R.id.sugarRed);
		sodiumBlue = (TextView) findViewById(R.id.sodiumBlue);
		sodiumRed = (TextView) findViewById(R.id.sodiumRed);
		commonBlue = (TextView) findViewById(R.id.commonBlue);
		commonRed = (TextView) findViewById(R.id.commonRed);
		lemonBlue = (TextView) findViewById(R.id.lemonBlue);
		lemonRed = (TextView) findViewById(R.id.lemonRed);
		shampooBlue = (TextView) findViewById(R.id.shampooBlue);
		shampooRed = (TextView) findViewById(R.id.shampooRed);

		selectIndicatorLayout = (RelativeLayout) findViewById(R.id.selectIndicatorLayout);
		instructionIndicator = (RelativeLayout) findViewById(R.id.instructionIndicator);
		instructionColor = (RelativeLayout) findViewById(R.id.instructionColor);

		// Both button backings and faces get state drawables built from two colours and a third
		// numeric argument. The submit pair uses 6 and the reset pair 180, while the other
		// controls below use 0.
		ResourceUtil.setBackgroundCompat(
				submitButtonBack,
				ResourceUtil.createColorStateDrawable(
						"#000000", "#000000", 6));
		ResourceUtil.setBackgroundCompat(
				submit,
				ResourceUtil.createColorStateDrawable(
						"#6bc8e0", "#43a047", 6));
		ResourceUtil.setBackgroundCompat(
				resetButtonBack,
				ResourceUtil.createColorStateDrawable(
						"#000000", "#000000", 180));
		ResourceUtil.setBackgroundCompat(
				reset,
				ResourceUtil.createColorStateDrawable(
						"#6bc8e0", "#9d0b0e", 180));
		// Styles submit a second time with a different first colour; because it comes after the
		// earlier call, this is the last background applied to it here.
		ResourceUtil.setBackgroundCompat(
				submit,
				ResourceUtil.createColorStateDrawable(
						"#eee71d", "#43a047", 6));

		// indicator button
		ResourceUtil.setBackgroundCompat(
				indicator,
				ResourceUtil.createColorStateDrawable(
						"#64eaed", "#36474f", 0));

		// select blue button
		ResourceUtil.setBackgroundCompat(
				selectBlue,
				ResourceUtil.createColorStateDrawable(
						"#14df86", "#ffffff", 0));

		// select red button
		ResourceUtil.setBackgroundCompat(
				selectRed,
				ResourceUtil.createColorStateDrawable(
						"#14df86", "#ffffff", 0));

		// vinegar outlines
		ResourceUtil.setBackgroundCompat(
				vinegarBlueOutLine,
				ResourceUtil.createColorStateDrawable(
						"#eae71c", "#eae71c", 0));
		ResourceUtil.setBackgroundCompat(
				vinegarRedOutLine,
				ResourceUtil.createColorStateDrawable(
						"#eae71c", "#eae71c", 0));

		// soda outlines
		ResourceUtil.setBackgroundCompat(
				sodaBlueOutLine,
				ResourceUtil.createColorStateDrawable(
						"#eae71c", "#eae71c", 0));
		ResourceUtil.setBackgroundCompat(
				sodaRedOutLine,
				ResourceUtil.createColorStateDrawable(
						"#eae71c", "#eae71c", 0));

		// sugar outlines
		ResourceUtil.setBackgroundCompat(
				sugarBlueOutLine,
				ResourceUtil.createColorStateDrawable(
						"#eae71c", "#eae71c", 0));
		ResourceUtil.setBackgroundCompat(
				sugarRedOutLine,
				ResourceUtil.createColorStateDrawable(
						"#eae71c", "#eae71c", 0));

		// sodium outlines
		ResourceUtil.setBackgroundCompat(
				sodiumBlueOutLine,
				ResourceUtil.createColorStateDrawable(
						"#eae71c", "#eae71c", 0));
		ResourceUtil.setBackgroundCompat(
				sodiumRedOutLine,
				ResourceUtil.createColorStateDrawable(
						"#eae71c", "#eae71c", 0));

		// common outlines
		ResourceUtil.setBackgroundCompat(
				commonBlueOutLine,
				ResourceUtil.createColorStateDrawable(
						"#eae71c", "#eae71c", 0));
		ResourceUtil.setBackgroundCompat(
				commonRedOutLine,
				ResourceUtil.createColorStateDrawable(
						"#eae71c", "#eae71c", 0));

		// lemon outlines
		ResourceUtil.setBackgroundCompat(
				lemonBlueOutLine,
				ResourceUtil.createColorStateDrawable(
						"#eae71c", "#eae71c", 0));
		ResourceUtil.setBackgroundCompat(
				lemonRedOutLine,
				ResourceUtil.createColorStateDrawable(
						"#eae71c", "#eae71c", 0));

		// shampoo outlines
		ResourceUtil.setBackgroundCompat(
				shampooBlueOutLine,
				ResourceUtil.createColorStateDrawable(
						"#eae71c", "#eae71c", 0));
		ResourceUtil.setBackgroundCompat(
				shampooRedOutline,
				ResourceUtil.createColorStateDrawable(
						"#eae71c", "#eae71c", 0));

		// The finger hint views are shown at start; nothing in this class hides them later.
		findViewById(R.id.finger).setVisibility(VISIBLE);
		findViewById(R.id.fingerText).setVisibility(VISIBLE);
		findViewById(R.id.fingerimage).setVisibility(VISIBLE);

		// the controls only react once the instruction audio has finished
		ResourceUtil.playAudio("cbse_g07_s02_l05_2_03", new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				// The indicator itself is not wired here. It gets its listener only when
				// instructionIndicator is tapped, and choices and submit are wired later still.
				instructionIndicator.setOnClickListener(CustomView_t2_03.this);
				instructionColor.setOnClickListener(CustomView_t2_03.this);
				reset.setOnClickListener(CustomView_t2_03.this);
				selectBlue.setOnClickListener(CustomView_t2_03.this);
				selectRed.setOnClickListener(CustomView_t2_03.this);
			}
		});

		// Each of these stays locked until a later step. selectBlue and selectRed unlock when the
		// indicator is tapped, instructionColor by the delayed runnable after the first pick, and
		// reset on any submit tap.
		selectBlue.setEnabled(false);
		selectRed.setEnabled(false);
		instructionColor.setEnabled(false);
		reset.setEnabled(false);
		// Screen teardown disposes this layout's resources and releases the media player through
		// ResourceUtil.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Marks the user's answers against the blue-litmus key: red, red, blue, blue, blue, red, blue.
	 * hide() clears all outlines, then each item shows only the outline on its chosen side, filled
	 * #05ff05 where it matches the key and #ff0000 where it does not. Every colour entry must be
	 * non-null here, since equalsIgnoreCase is called on each one.
	 */
	public void callMyAnswerBlue() {
		hide();
		if (colour[0].equalsIgnoreCase("blue")) {
			vinegarBlueOutLine.setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(
					vinegarBlueOutLine,
					ResourceUtil.createColorStateDrawable(
							"#ff0000", "#ff0000", 0));
		} else if (colour[0].equalsIgnoreCase("red")) {
			vinegarRedOutLine.setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(
					vinegarRedOutLine,
					ResourceUtil.createColorStateDrawable(
							"#05ff05", "#05ff05", 0));
		}
		// For example, colour[1] = "blue" shows sodaBlueOutLine in #ff0000, because the blue key
		// expects red for soda.
		if (colour[1].equalsIgnoreCase("blue")) {
			sodaBlueOutLine.setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(
					sodaBlueOutLine,
					ResourceUtil.createColorStateDrawable(
							"#ff0000", "#ff0000", 0));
		} else if (colour[1].equalsIgnoreCase("red")) {
			sodaRedOutLine.setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(
					sodaRedOutLine,
					ResourceUtil.createColorStateDrawable(
							"#05ff05", "#05ff05", 0));
		}
		// The blue key expects blue for sugar, so the fills swap compared with vinegar and soda:
		// blue gets #05ff05 and red gets #ff0000.
		if (colour[2].equalsIgnoreCase("blue")) {
			sugarBlueOutLine.setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(
					sugarBlueOutLine,
					ResourceUtil.createColorStateDrawable(
							"#05ff05", "#05ff05", 0));
		} else if (colour[2].equalsIgnoreCase("red")) {
			sugarRedOutLine.setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(
					sugarRedOutLine,
					ResourceUtil.createColorStateDrawable(
							"#ff0000", "#ff0000", 0));
		}
		if (colour[3].equalsIgnoreCase("blue")) {
			sodiumBlueOutLine.setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(
					sodiumBlueOutLine,
					ResourceUtil.createColorStateDrawable(
							"#05ff05", "#05ff05", 0));
		} else if (colour[3].equalsIgnoreCase("red")) {
			sodiumRedOutLine.setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(
					sodiumRedOutLine,
					ResourceUtil.createColorStateDrawable(
							"#ff0000", "#ff0000", 0));
		}
		if (colour[4].equalsIgnoreCase("blue")) {
			commonBlueOutLine.setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(
					commonBlueOutLine,
					ResourceUtil.createColorStateDrawable(
							"#05ff05", "#05ff05", 0));
		} else if (colour[4].equalsIgnoreCase("red")) {
			commonRedOutLine.setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(
					commonRedOutLine,
					ResourceUtil.createColorStateDrawable(
							"#ff0000", "#ff0000", 0));
		}
		if (colour[5].equalsIgnoreCase("blue")) {
			lemonBlueOutLine.setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(
					lemonBlueOutLine,
					ResourceUtil.createColorStateDrawable(
							"#ff0000", "#ff0000", 0));
		} else if (colour[5].equalsIgnoreCase("red")) {
			lemonRedOutLine.setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(
					lemonRedOutLine,
					ResourceUtil.createColorStateDrawable(
							"#05ff05", "#05ff05", 0));
		}
		if (colour[6].equalsIgnoreCase("blue")) {
			shampooBlueOutLine.setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(
					shampooBlueOutLine,
					ResourceUtil.createColorStateDrawable(
							"#05ff05", "#05ff05", 0));
		} else if (colour[6].equalsIgnoreCase("red")) {
			shampooRedOutline.setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(
					shampooRedOutline,
					ResourceUtil.createColorStateDrawable(
							"#ff0000", "#ff0000", 0));
		}
	}
	/**
	 * Marks the answers against the red-litmus key: red, red, red, blue, red, red, blue. It
	 * differs from callMyAnswerBlue only for sugar and common, whose key is red here, so those two
	 * items swap fills. Like the blue version, it needs all seven entries non-null.
	 */
	public void callMyAnswerRed() {
		hide();
		if (colour[0].equalsIgnoreCase("blue")) {
			vinegarBlueOutLine.setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(
					vinegarBlueOutLine,
					ResourceUtil.createColorStateDrawable(
							"#ff0000", "#ff0000", 0));
		} else if (colour[0].equalsIgnoreCase("red")) {
			vinegarRedOutLine.setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(
					vinegarRedOutLine,
					ResourceUtil.createColorStateDrawable(
							"#05ff05", "#05ff05", 0));
		}
		if (colour[1].equalsIgnoreCase("blue")) {
			sodaBlueOutLine.setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(
					sodaBlueOutLine,
					ResourceUtil.createColorStateDrawable(
							"#ff0000", "#ff0000", 0));
		} else if (colour[1].equalsIgnoreCase("red")) {
			sodaRedOutLine.setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(
					sodaRedOutLine,
					ResourceUtil.createColorStateDrawable(
							"#05ff05", "#05ff05", 0));
		}
		// For example, colour[2] = "blue" shows sugarBlueOutLine in #ff0000 here, whereas
		// callMyAnswerBlue fills it with #05ff05.
		if (colour[2].equalsIgnoreCase("blue")) {
			sugarBlueOutLine.setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(
					sugarBlueOutLine,
					ResourceUtil.createColorStateDrawable(
							"#ff0000", "#ff0000", 0));
		} else if (colour[2].equalsIgnoreCase("red")) {
			sugarRedOutLine.setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(
					sugarRedOutLine,
					ResourceUtil.createColorStateDrawable(
							"#05ff05", "#05ff05", 0));
		}
		if (colour[3].equalsIgnoreCase("blue")) {
			sodiumBlueOutLine.setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(
					sodiumBlueOutLine,
					ResourceUtil.createColorStateDrawable(
							"#05ff05", "#05ff05", 0));
		} else if (colour[3].equalsIgnoreCase("red")) {
			sodiumRedOutLine.setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(
					sodiumRedOutLine,
					ResourceUtil.createColorStateDrawable(
							"#ff0000", "#ff0000", 0));
		}
		if (colour[4].equalsIgnoreCase("blue")) {
			commonBlueOutLine.setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(
					commonBlueOutLine,
					ResourceUtil.createColorStateDrawable(
							"#ff0000", "#ff0000", 0));
		} else if (colour[4].equalsIgnoreCase("red")) {
			commonRedOutLine.setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(
					commonRedOutLine,
					ResourceUtil.createColorStateDrawable(
							"#05ff05", "#05ff05", 0));
		}
		if (colour[5].equalsIgnoreCase("blue")) {
			lemonBlueOutLine.setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(
					lemonBlueOutLine,
					ResourceUtil.createColorStateDrawable(
							"#ff0000", "#ff0000", 0));
		} else if (colour[5].equalsIgnoreCase("red")) {
			lemonRedOutLine.setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(
					lemonRedOutLine,
					ResourceUtil.createColorStateDrawable(
							"#05ff05", "#05ff05", 0));
		}
		if (colour[6].equalsIgnoreCase("blue")) {
			shampooBlueOutLine.setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(
					shampooBlueOutLine,
					ResourceUtil.createColorStateDrawable(
							"#05ff05", "#05ff05", 0));
		} else if (colour[6].equalsIgnoreCase("red")) {
			shampooRedOutline.setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(
					shampooRedOutline,
					ResourceUtil.createColorStateDrawable(
							"#ff0000", "#ff0000", 0));
		}
	}

	/**
	 * Grades against the blue key, and all seven entries must match. A single mismatch takes the
	 * else branch. Success shows the well-done label, plays its audio, hides submit and its
	 * backing, and locks the choices.
	 */
	public void callSubmitBlue() {
		if (colour[0].equalsIgnoreCase("red")
				&& colour[1].equalsIgnoreCase("red")
				&& colour[2].equalsIgnoreCase("blue")
				&& colour[3].equalsIgnoreCase("blue")
				&& colour[4].equalsIgnoreCase("blue")
				&& colour[5].equalsIgnoreCase("red")
				&& colour[6].equalsIgnoreCase("blue")) {
			findViewById(R.id.welldoneText).setVisibility(VISIBLE);
			submit.setVisibility(View.INVISIBLE);
			// Success locks the choices with enable(false) before the key is drawn, so nothing can
			// be changed once graded.
			ResourceUtil.playAudio("cbse_g07_s02_l05_welldone");

			enable(false);
			submitButtonBack.setVisibility(View.INVISIBLE);

			View v = findViewById(R.id.welldoneText);

			// Fades the label from fully transparent to opaque over 500 ms, starting 100 ms after
			// the call.
			AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
			anim.setDuration(500);
			anim.setStartOffset(100);
			ViewHelper.setAnimationFillAndStart(anim, true, v, 0, anim);

			// The key is drawn after a correct answer too. Since every choice matched, its
			// outlines sit on the same sides the user picked.
			callShowAnswer(true);
		} else {
			// The new label sends the next submit tap to the show-answer branch in onClick. The
			// choices are locked before marking so the shown marks cannot go stale.
			submit.setText("Show answer");
			enable(false);
			callMyAnswerBlue();
		}
	}

	/**
	 * Grades against the red key: red, red, red, blue, red, red, blue. It follows the same flow as
	 * callSubmitBlue but hides the submit backing and draws the key before the audio and lock
	 * steps.
	 */
	public void callSubmitRed() {
		if (colour[0].equalsIgnoreCase("red")
				&& colour[1].equalsIgnoreCase("red")
				&& colour[2].equalsIgnoreCase("red")
				&& colour[3].equalsIgnoreCase("blue")
				&& colour[4].equalsIgnoreCase("red")
				&& colour[5].equalsIgnoreCase("red")
				&& colour[6].equalsIgnoreCase("blue")) {
			findViewById(R.id.welldoneText).setVisibility(VISIBLE);
			submit.setVisibility(View.INVISIBLE);
			submitButtonBack.setVisibility(View.INVISIBLE);
			callShowAnswer(false);

			ResourceUtil.playAudio("cbse_g07_s02_l05_welldone");

			enable(false);

			View v = findViewById(R.id.welldoneText);

			AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
			anim.setDuration(500);
			anim.setStartOffset(100);
			ViewHelper.setAnimationFillAndStart(anim, true, v, 0, anim);
		} else {
			submit.setText("Show answer");
			enable(false);
			callMyAnswerRed();
		}

	}

	/**
	 * Draws the key for the chosen indicator. hide() runs first, then each item gets one #05ff05
	 * outline on its correct side. The two keys agree on vinegar, soda, sodium, lemon and shampoo
	 * and differ only on sugar and common. Lemon and shampoo sit after the branch because they are
	 * the same for both keys.
	 */
	public void callShowAnswer(boolean isBlue) {
		hide();
		if (isBlue) {
			vinegarRedOutLine.setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(
					vinegarRedOutLine,
					ResourceUtil.createColorStateDrawable(
							"#05ff05", "#05ff05", 0));
			sodaRedOutLine.setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(
					sodaRedOutLine,
					ResourceUtil.createColorStateDrawable(
							"#05ff05", "#05ff05", 0));
			sugarBlueOutLine.setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(
					sugarBlueOutLine,
					ResourceUtil.createColorStateDrawable(
							"#05ff05", "#05ff05", 0));
			sodiumBlueOutLine.setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(
					sodiumBlueOutLine,
					ResourceUtil.createColorStateDrawable(
							"#05ff05", "#05ff05", 0));
			commonBlueOutLine.setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(
					commonBlueOutLine,
					ResourceUtil.createColorStateDrawable(
							"#05ff05", "#05ff05", 0));
		} else {
			vinegarRedOutLine.setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(
					vinegarRedOutLine,
					ResourceUtil.createColorStateDrawable(
							"#05ff05", "#05ff05", 0));
			sodaRedOutLine.setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(
					sodaRedOutLine,
					ResourceUtil.createColorStateDrawable(
							"#05ff05", "#05ff05", 0));
			sugarRedOutLine.setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(
					sugarRedOutLine,
					ResourceUtil.createColorStateDrawable(
							"#05ff05", "#05ff05", 0));
			sodiumBlueOutLine.setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(
					sodiumBlueOutLine,
					ResourceUtil.createColorStateDrawable(
							"#05ff05", "#05ff05", 0));
			commonRedOutLine.setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(
					commonRedOutLine,
					ResourceUtil.createColorStateDrawable(
							"#05ff05", "#05ff05", 0));
		}

		lemonRedOutLine.setVisibility(View.VISIBLE);
		ResourceUtil.setBackgroundCompat(
				lemonRedOutLine,
				ResourceUtil.createColorStateDrawable(
						"#05ff05", "#05ff05", 0));
		shampooBlueOutLine.setVisibility(View.VISIBLE);
		ResourceUtil.setBackgroundCompat(
				shampooBlueOutLine,
				ResourceUtil.createColorStateDrawable(
						"#05ff05", "#05ff05", 0));

	}

	/**
	 * With enAble true, it locks buttonA (the side just tapped), unlocks buttonB so the user can
	 * switch sides, shows imageA and hides imageB. With enAble false it only locks both buttons
	 * and never touches the images. That is why the indicator picker can pass null for them.
	 */
	public void disable(TextView buttonA, TextView buttonB, TextView imageA,
			TextView imageB, boolean enAble) {
		if (enAble) {
			buttonA.setEnabled(false);
			buttonB.setEnabled(true);
			imageA.setVisibility(View.VISIBLE);
			imageB.setVisibility(View.INVISIBLE);
		} else {
			buttonA.setEnabled(false);
			buttonB.setEnabled(false);
		}
	}

	/**
	 * true makes this view the listener of all fourteen choice views and enables them. false only
	 * disables them; a disabled view does not deliver clicks, so the listeners can stay attached.
	 * A later true call sets the same listener again, which replaces it rather than adding a
	 * second one.
	 */
	public void enable(boolean enAble) {
		if (enAble) {
			vinegarBlue.setOnClickListener(this);
			vinegarRed.setOnClickListener(this);
			sodaBlue.setOnClickListener(this);
			sodaRed.setOnClickListener(this);
			sugarBlue.setOnClickListener(this);
			sugarRed.setOnClickListener(this);
			sodiumBlue.setOnClickListener(this);
			sodiumRed.setOnClickListener(this);
			commonBlue.setOnClickListener(this);
			commonRed.setOnClickListener(this);
			lemonBlue.setOnClickListener(this);
			lemonRed.setOnClickListener(this);
			shampooBlue.setOnClickListener(this);
			shampooRed.setOnClickListener(this);
			vinegarBlue.setEnabled(true);
			vinegarRed.setEnabled(true);
			sodaBlue.setEnabled(true);
			sodaRed.setEnabled(true);
			sugarBlue.setEnabled(true);
			sugarRed.setEnabled(true);
			sodiumBlue.setEnabled(true);
			sodiumRed.setEnabled(true);
			commonBlue.setEnabled(true);
			commonRed.setEnabled(true);
			lemonBlue.setEnabled(true);
			lemonRed.setEnabled(true);
			shampooBlue.setEnabled(true);
			shampooRed.setEnabled(true);
		} else {
			vinegarBlue.setEnabled(false);
			vinegarRed.setEnabled(false);
			sodaBlue.setEnabled(false);
			sodaRed.setEnabled(false);
			sugarBlue.setEnabled(false);
			sugarRed.setEnabled(false);
			sodiumBlue.setEnabled(false);
			sodiumRed.setEnabled(false);
			commonBlue.setEnabled(false);
			commonRed.setEnabled(false);
			lemonBlue.setEnabled(false);
			lemonRed.setEnabled(false);
			shampooBlue.setEnabled(false);
			shampooRed.setEnabled(false);
		}
	}

	/**
	 * Called after every choice tap. submit becomes active only when all seven entries are
	 * non-null; for example, marking six items leaves it untouched and the seventh activates it.
	 * Changing an item's side keeps its entry non-null, so submit stays active.
	 */
	public void enableSubmit() {
		if (colour[0] != null && colour[1] != null && colour[2] != null
				&& colour[3] != null && colour[4] != null && colour[5] != null
				&& colour[6] != null) {
			submit.setEnabled(true);
			submit.setAlpha(1f);
			submit.setOnClickListener(this);
		}
	}

	/**
	 * INVISIBLE keeps each outline's layout space, so showing it again does not shift the views
	 * around it.
	 */
	public void hide() {
		vinegarBlueOutLine.setVisibility(View.INVISIBLE);
		vinegarRedOutLine.setVisibility(View.INVISIBLE);
		sodaBlueOutLine.setVisibility(View.INVISIBLE);
		sodaRedOutLine.setVisibility(View.INVISIBLE);
		sugarBlueOutLine.setVisibility(View.INVISIBLE);
		sugarRedOutLine.setVisibility(View.INVISIBLE);
		sodiumBlueOutLine.setVisibility(View.INVISIBLE);
		sodiumRedOutLine.setVisibility(View.INVISIBLE);
		commonBlueOutLine.setVisibility(View.INVISIBLE);
		commonRedOutLine.setVisibility(View.INVISIBLE);
		lemonBlueOutLine.setVisibility(View.INVISIBLE);
		lemonRedOutLine.setVisibility(View.INVISIBLE);
		shampooBlueOutLine.setVisibility(View.INVISIBLE);
		shampooRedOutline.setVisibility(View.INVISIBLE);

	}

	/**
	 * Separate if blocks test distinct view ids, so at most one block acts per tap. The else-if
	 * chains only group the mutually exclusive indicator picks and the fourteen choices.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.instructionIndicator) {

			// Removing this overlay is what wires the indicator; until it is tapped, indicator
			// taps do nothing.
			instructionIndicator.setVisibility(View.GONE);
			indicator.setOnClickListener(this);
			instructionIndicator.setEnabled(false);
		}

		if (v.getId() == R.id.selectIndicator) {
			// Opens the picker and locks the indicator so it cannot be reopened until reset()
			// re-enables it.
			selectIndicatorLayout.setVisibility(View.VISIBLE);
			selectBlue.setEnabled(true);
			selectRed.setEnabled(true);
			indicator.setEnabled(false);
			ResourceUtil.setBackgroundCompat(indicator,
					ResourceUtil.createColorStateDrawable("#64eaed", "#64eaed", 0));
		}

		// Blue litmus sets selectRedCheck to false, which sends later grading and marking to the
		// blue key.
		if (v.getId() == R.id.selectBlue) {
			selectIndicatorLayout.setVisibility(View.INVISIBLE);
			litmusPaper.setVisibility(ImageView.VISIBLE);
			selectRedCheck = false;
			// Both picker buttons lock after a pick; only the next indicator tap, reached after
			// reset(), unlocks them.
			disable(selectBlue, selectRed, null, null, false);
			ResourceUtil.setBackgroundCompat(selectBlue,
					ResourceUtil.createColorStateDrawable("#14df86", "#14df86", 0));
			ResourceUtil.setBackgroundCompat(indicator,
					ResourceUtil.createColorStateDrawable("#3492ec", "#3492ec", 0));
			ResourceUtil.setBackgroundCompat(
					litmusPaper,
					new BitmapDrawable(getResources(), ResourceUtil
							.getPngBitmap("l5_t2_3_3")));
			litmusImageText.setVisibility(View.VISIBLE);
			litmusImageText.setText("Blue litmus");
			indicator.setText("Blue litmus");
			indicatorsText.setVisibility(View.INVISIBLE);

			// On the first pick, the colour instruction appears after 800 ms and the choices stay
			// off until it is tapped. On later picks, including those after reset(), the choices
			// are enabled at once.
			if (firstTime != true) {
				enable(true);
			} else {
				postThreadDelayed(new Runnable() {

					@Override
					public void run() {
						instructionColor.setVisibility(VISIBLE);
						instructionColor.setEnabled(true);
					}
				}, 800);
			}

		} else if (v.getId() == R.id.selectRed) {
			// Red litmus sets selectRedCheck to true, which sends later grading and marking to the
			// red key.
			selectRedCheck = true;
			selectIndicatorLayout.setVisibility(View.INVISIBLE);
			disable(selectBlue, selectRed, null, null, false);
			litmusPaper.setVisibility(ImageView.VISIBLE);
			ResourceUtil.setBackgroundCompat(selectRed,
					ResourceUtil.createColorStateDrawable("#14df86", "#14df86", 0));
			ResourceUtil.setBackgroundCompat(indicator,
					ResourceUtil.createColorStateDrawable("#ef6981", "#ef6981", 0));
			ResourceUtil.setBackgroundCompat(
					litmusPaper,
					new BitmapDrawable(getResources(), ResourceUtil
							.getPngBitmap("l5_t2_3_2")));

			litmusImageText.setVisibility(View.VISIBLE);
			litmusImageText.setText("Red litmus");
			indicatorsText.setVisibility(View.INVISIBLE);
			indicator.setText("Red litmus");

			// Applies the same first-round rule as the blue pick: delayed instruction the first
			// time, immediate choices afterwards.
			if (firstTime != true) {
				enable(true);
			} else {
				postThreadDelayed(new Runnable() {

					@Override
					public void run() {
						instructionColor.setVisibility(VISIBLE);
						instructionColor.setEnabled(true);
					}
				}, 800);
			}

		}

		// This is the only place firstTime changes, and it is where the choices are first enabled.
		if (v.getId() == R.id.instructionColor) {

			firstTime = false;
			enable(true);
			instructionColor.setVisibility(View.GONE);
			instructionColor.setEnabled(false);
		}

		// Each choice follows one pattern. It swaps which side of its item is enabled and
		// outlined, records "blue" or "red" at the item's colour index, then rechecks whether
		// submit can be enabled.
		if (v.getId() == R.id.vinegarBlue) {
			disable(vinegarBlue, vinegarRed, vinegarBlueOutLine,
					vinegarRedOutLine, true);
			vinegarBlueOutLine.setVisibility(View.VISIBLE);
			colour[0] = "blue";
			enableSubmit();
		} else if (v.getId() == R.id.vinegarRed) {
			disable(vinegarRed, vinegarBlue, vinegarRedOutLine,
					vinegarBlueOutLine, true);
			vinegarRedOutLine.setVisibility(View.VISIBLE);
			colour[0] = "red";
			enableSubmit();
		} else if (v.getId() == R.id.sodaBlue) {
			disable(sodaBlue, sodaRed, sodaBlueOutLine,
					sodaRedOutLine, true);
			sodaBlueOutLine.setVisibility(View.VISIBLE);
			colour[1] = "blue";
			enableSubmit();
		} else if (v.getId() == R.id.sodaRed) {
			disable(sodaRed, sodaBlue, sodaRedOutLine,
					sodaBlueOutLine, true);
			sodaRedOutLine.setVisibility(View.VISIBLE);
			colour[1] = "red";
			enableSubmit();
		} else if (v.getId() == R.id.sugarBlue) {
			disable(sugarBlue, sugarRed, sugarBlueOutLine,
					sugarRedOutLine, true);
			sugarBlueOutLine.setVisibility(View.VISIBLE);
			colour[2] = "blue";
			enableSubmit();
		} else if (v.getId() == R.id.sugarRed) {
			disable(sugarRed, sugarBlue, sugarRedOutLine,
					sugarBlueOutLine, true);
			sugarRedOutLine.setVisibility(View.VISIBLE);
			colour[2] = "red";
			enableSubmit();
		} else if (v.getId() == R.id.sodiumBlue) {
			disable(sodiumBlue, sodiumRed, sodiumBlueOutLine,
					sodiumRedOutLine, true);
			sodiumBlueOutLine.setVisibility(View.VISIBLE);
			colour[3] = "blue";
			enableSubmit();
		} else if (v.getId() == R.id.sodiumRed) {
			disable(sodiumRed, sodiumBlue, sodiumRedOutLine,
					sodiumBlueOutLine, true);
			sodiumRedOutLine.setVisibility(View.VISIBLE);
			colour[3] = "red";
			enableSubmit();
		} else if (v.getId() == R.id.commonBlue) {
			disable(commonBlue, commonRed, commonBlueOutLine,
					commonRedOutLine, true);
			commonBlueOutLine.setVisibility(View.VISIBLE);

			colour[4] = "blue";
			enableSubmit();
		} else if (v.getId() == R.id.commonRed) {
			disable(commonRed, commonBlue, commonRedOutLine,
					commonBlueOutLine, true);
			commonRedOutLine.setVisibility(View.VISIBLE);
			colour[4] = "red";
			enableSubmit();
		} else if (v.getId() == R.id.lemonBlue) {
			disable(lemonBlue, lemonRed, lemonBlueOutLine,
					lemonRedOutLine, true);
			lemonBlueOutLine.setVisibility(View.VISIBLE);
			colour[5] = "blue";
			enableSubmit();
		} else if (v.getId() == R.id.lemonRed) {
			disable(lemonRed, lemonBlue, lemonRedOutLine,
					lemonBlueOutLine, true);
			lemonRedOutLine.setVisibility(View.VISIBLE);
			colour[5] = "red";
			enableSubmit();
		} else if (v.getId() == R.id.shampooBlue) {
			disable(shampooBlue, shampooRed, shampooBlueOutLine,
					shampooRedOutline, true);
			shampooBlueOutLine.setVisibility(View.VISIBLE);
			colour[6] = "blue";
			enableSubmit();
		} else if (v.getId() == R.id.shampooRed) {
			disable(shampooRed, shampooBlue, shampooRedOutline,
					shampooBlueOutLine, true);
			shampooRedOutline.setVisibility(View.VISIBLE);
			colour[6] = "red";
			enableSubmit();

		}
		// Any submit tap enables reset. The branch is chosen only by the button's current label:
		// Submit grades, then a wrong grade alternates Show answer and My answer. A correct grade
		// hides the button instead.
		if (v.getId() == R.id.submitButton) {
			reset.setEnabled(true);
			reset.setAlpha(1f);
			// reset() writes "Submit" with a capital letter, so this match relies on the
			// case-insensitive comparison.
			if (ViewHelper.equalsTextViewIgnoreCase(submit, "submit")) {
				if (selectRedCheck != true) {
					callSubmitBlue();
				} else {
					callSubmitRed();
				}
			} else if (ViewHelper.equalsTextViewIgnoreCase(submit, "show answer")) {
				// The label now names the other view, so the next tap switches back to the user's
				// marked answers.
				submit.setText("My answer");
				if (selectRedCheck != true) {
					callShowAnswer(true);
				} else {
					callShowAnswer(false);
				}
			} else if (ViewHelper.equalsTextViewIgnoreCase(submit, "my answer")) {
				// The label now names the key view, so the next tap switches back to the key.
				submit.setText("Show answer");
				if (selectRedCheck != true) {
					callMyAnswerBlue();
				} else {
					callMyAnswerRed();
				}
			}

		}
		if (v.getId() == R.id.resetButton) {
			reset();
		}

	}

	/**
	 * Returns the screen to where the indicator can be picked again. The indicator gets back its
	 * starting colours, text and enabled state, the choices are locked, and submit is dimmed to
	 * 0.4 alpha and disabled. firstTime is left as it is. selectRedCheck is also kept but is
	 * overwritten by the next indicator pick.
	 */
	public void reset() {
		ResourceUtil.setBackgroundCompat(indicator,
				ResourceUtil.createColorStateDrawable("#64eaed", "#36474f", 0));
		ResourceUtil.setBackgroundCompat(selectBlue,
				ResourceUtil.createColorStateDrawable("#14df86", "#ffffff", 0));
		ResourceUtil.setBackgroundCompat(selectRed,
				ResourceUtil.createColorStateDrawable("#14df86", "#ffffff", 0));
		hide();
		enable(false);
		submit.setText("Submit");
		litmusPaper.setVisibility(View.INVISIBLE);
		litmusImageText.setVisibility(View.INVISIBLE);
		indicatorsText.setVisibility(View.VISIBLE);
		indicator.setText("Select indicator");
		indicator.setEnabled(true);
		submit.setAlpha(.4f);
		submit.setEnabled(false);
		reset.setEnabled(false);
		submit.setVisibility(View.VISIBLE);
		submitButtonBack.setVisibility(View.VISIBLE);
		// Clears any fade-in left on the label by a successful submit before hiding it.
		findViewById(R.id.welldoneText).clearAnimation();
		findViewById(R.id.welldoneText).setVisibility(View.INVISIBLE);
		// Marking refilled the outlines, so they go back to the #eae71c set in the constructor for
		// choosing.
		ResourceUtil.setBackgroundCompat(vinegarBlueOutLine,
				ResourceUtil.createColorStateDrawable("#eae71c", "#eae71c", 0));
		ResourceUtil.setBackgroundCompat(vinegarRedOutLine,
				ResourceUtil.createColorStateDrawable("#eae71c", "#eae71c", 0));
		ResourceUtil.setBackgroundCompat(sodaBlueOutLine,
				ResourceUtil.createColorStateDrawable("#eae71c", "#eae71c", 0));
		ResourceUtil.setBackgroundCompat(sodaRedOutLine,
				ResourceUtil.createColorStateDrawable("#eae71c", "#eae71c", 0));
		ResourceUtil.setBackgroundCompat(sugarBlueOutLine,
				ResourceUtil.createColorStateDrawable("#eae71c", "#eae71c", 0));
		ResourceUtil.setBackgroundCompat(sugarRedOutLine,
				ResourceUtil.createColorStateDrawable("#eae71c", "#eae71c", 0));
		ResourceUtil.setBackgroundCompat(sodiumBlueOutLine,
				ResourceUtil.createColorStateDrawable("#eae71c", "#eae71c", 0));
		ResourceUtil.setBackgroundCompat(sodiumRedOutLine,
				ResourceUtil.createColorStateDrawable("#eae71c", "#eae71c", 0));
		ResourceUtil.setBackgroundCompat(commonBlueOutLine,
				ResourceUtil.createColorStateDrawable("#eae71c", "#eae71c", 0));
		ResourceUtil.setBackgroundCompat(commonRedOutLine,
				ResourceUtil.createColorStateDrawable("#eae71c", "#eae71c", 0));
		ResourceUtil.setBackgroundCompat(lemonBlueOutLine,
				ResourceUtil.createColorStateDrawable("#eae71c", "#eae71c", 0));
		ResourceUtil.setBackgroundCompat(lemonRedOutLine,
				ResourceUtil.createColorStateDrawable("#eae71c", "#eae71c", 0));
		ResourceUtil.setBackgroundCompat(shampooBlueOutLine,
				ResourceUtil.createColorStateDrawable("#eae71c", "#eae71c", 0));
		ResourceUtil.setBackgroundCompat(shampooRedOutline,
				ResourceUtil.createColorStateDrawable("#eae71c", "#eae71c", 0));

		reset.setAlpha(.4f);
		// Nulling every entry makes enableSubmit wait for seven fresh choices before submit is
		// active again.
		for (int i = 0; i < colour.length; i++) {
			colour[i] = null;
		}
	}
}
